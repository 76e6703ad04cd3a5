/*
 * Shows the video_hottest_fragment layout and nothing more: initView is empty and no data is
 * requested here.
 */
package com.torteren.smallwoldproject.fragment.homeTwo;

import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.base.BaseFragment;

/**
 *
 * 最火
 */
public class VideoHottestFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.video_hottest_fragment;
    }

    @Override
    protected void initView() {

    }

}
