// Stand-in for DanmakuFlameMaster (master.flame.danmaku, not served): a plain view holding the added
// danmaku and drawing the latest few as lines of text; no scrolling engine.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuView extends View implements IDanmakuView {
    private static final int SHOWN_LINES = 3;

    private final List<BaseDanmaku> danmakus = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long startTime = -1;
    private long pausedAt = -1;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void start() {
        startTime = SystemClock.uptimeMillis();
        pausedAt = -1;
    }

    @Override
    public void pause() {
        if (pausedAt < 0) {
            pausedAt = SystemClock.uptimeMillis();
        }
    }

    @Override
    public void resume() {
        if (pausedAt >= 0 && startTime >= 0) {
            startTime += SystemClock.uptimeMillis() - pausedAt;
        }
        pausedAt = -1;
    }

    @Override
    public boolean isPaused() {
        return pausedAt >= 0;
    }

    @Override
    public void release() {
        danmakus.clear();
        startTime = -1;
        pausedAt = -1;
        invalidate();
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public void addDanmaku(BaseDanmaku item) {
        // item.time is not checked here: the item is drawn at once, while DanmakuFlameMaster shows
        // it only when its clock reaches that time.
        danmakus.add(item);
        invalidate();
    }

    @Override
    public long getCurrentTime() {
        if (startTime < 0) {
            return 0;
        }
        long now = pausedAt >= 0 ? pausedAt : SystemClock.uptimeMillis();
        return now - startTime;
    }

    /** Test reader: the texts of the danmaku added so far, oldest first. */
    public List<String> getTextsForTest() {
        List<String> texts = new ArrayList<>();
        for (BaseDanmaku item : danmakus) {
            texts.add(String.valueOf(item.text));
        }
        return texts;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = 0;
        for (int i = Math.max(0, danmakus.size() - SHOWN_LINES); i < danmakus.size(); i++) {
            BaseDanmaku item = danmakus.get(i);
            paint.setColor(item.textColor);
            paint.setTextSize(item.textSize > 0 ? item.textSize : 36f);
            y += paint.getTextSize() * 1.2f;
            canvas.drawText(String.valueOf(item.text), 0, y, paint);
        }
    }
}
