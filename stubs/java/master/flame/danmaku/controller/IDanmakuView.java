// Stand-in for DanmakuFlameMaster (master.flame.danmaku, not served): the danmaku overlay the app binds
// (layouts hold master.flame.danmaku.ui.widget.DanmakuView, which implements it).
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public interface IDanmakuView {
    void start();

    void pause();

    void resume();

    boolean isPaused();

    void release();

    void show();

    void hide();

    void setVisibility(int visibility);

    void addDanmaku(BaseDanmaku item);

    /** The danmaku clock (ms since start). */
    long getCurrentTime();
}
