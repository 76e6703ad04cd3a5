// Stand-in for DanmakuFlameMaster (master.flame.danmaku, not served): one danmaku (a bullet comment).
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    public CharSequence text;
    public int textColor;
    public float textSize;
    /** Time on the danmaku clock (ms) at which it is shown. */
    public long time;
}
