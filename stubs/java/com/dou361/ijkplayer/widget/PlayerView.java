// Stand-in for the dou361 ijkplayer video player (com.dou361.ijkplayer, not served; native decoder): it
// keeps the play source and the playing state; no video is decoded or shown.
package com.dou361.ijkplayer.widget;

import android.app.Activity;

public class PlayerView {
    private String playSource;
    private boolean playing;

    public PlayerView(Activity activity) {
    }

    public PlayerView setScaleType(int scaleType) {
        return this;
    }

    public PlayerView hideMenu(boolean hide) {
        return this;
    }

    public PlayerView forbidTouch(boolean forbid) {
        return this;
    }

    public PlayerView setPlaySource(String url) {
        this.playSource = url;
        return this;
    }

    public PlayerView startPlay() {
        playing = playSource != null;
        return this;
    }

    public PlayerView stopPlay() {
        playing = false;
        return this;
    }
}
