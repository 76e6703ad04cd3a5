/*
 * Plays a video whose address arrives in the `videoUrl` intent extra, and offers a finish view
 * that closes the screen. `initData` builds and starts the player only when the address is
 * non-empty, and `onDestroy` stops it.
 */
package com.torteren.smallwoldproject.activity.mine;

import android.text.TextUtils;

import butterknife.OnClick;

import com.dou361.ijkplayer.widget.PlayerView;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.base.BaseActivity;

public class VideoActivity extends BaseActivity {

    private PlayerView player;
    private String videoUrl = "";

    @Override
    protected void initData() {
        // `getStringExtra` may return null. `TextUtils.isEmpty` treats null as empty, so with no
        // address the player stays null.
        videoUrl = getIntent().getStringExtra("videoUrl");
        if (!TextUtils.isEmpty(videoUrl)){
            player = new PlayerView(this)
                    .setScaleType(0)
                    .hideMenu(false)
                    .forbidTouch(false)
                    .setPlaySource(videoUrl);
            player.startPlay();
        }
    }

    @OnClick(R.id.tv_finish)
    public void tv_finish(){
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 未传入视频地址时播放器未创建
        if (player != null) {
            player.stopPlay();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected void initView() {

    }
}
