/*
 * Shows the video_mianfei_fragment layout and nothing more: initView is empty and no data is
 * requested here.
 */
package com.torteren.smallwoldproject.fragment.homeTwo;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.base.BaseFragment;

/**
 * 免费视频
 */
public class VideoMianFeiFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.video_mianfei_fragment;
    }

    @Override
    protected void initView() {

    }

}
