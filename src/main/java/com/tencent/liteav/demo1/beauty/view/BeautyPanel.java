/*
 * Builds a white panel in code with a title and three slider rows for smoothing, whitening and
 * ruddiness. Each slider change goes at once to the TXBeautyManager set through setBeautyManager;
 * changes made before a manager is set are not replayed later.
 */
package com.tencent.liteav.demo1.beauty.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tencent.liteav.beauty.TXBeautyManager;

/**
 * 主播端的美颜面板（布局里的 beauty_panel）：磨皮、美白、红润三档滑条（0-9），每次改动交给直播间的美颜管理器。
 */
public class BeautyPanel extends LinearLayout {

    private TXBeautyManager mBeautyManager;

    public BeautyPanel(Context context) {
        this(context, null);
    }

    public BeautyPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        setClickable(true);
        TextView title = new TextView(context);
        title.setText("美颜");
        title.setTextSize(16);
        title.setTextColor(Color.parseColor("#333333"));
        title.setGravity(Gravity.CENTER);
        // Converts 12 dp to pixels by truncation, for example 36 at density 3.0 or 18 at 1.5.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        title.setPadding(0, padding, 0, padding);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addLevelRow("磨皮", 0);
        addLevelRow("美白", 1);
        addLevelRow("红润", 2);
    }

    public void setBeautyManager(TXBeautyManager beautyManager) {
        // Only stores the manager; current slider positions are not pushed to it, so effects
        // change on the next slider move.
        mBeautyManager = beautyManager;
    }

    /**
     * kind picks the effect: 0 smoothing, 1 whitening, any other value ruddiness.
     */
    private void addLevelRow(String label, final int kind) {
        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        TextView name = new TextView(getContext());
        name.setText(label);
        name.setTextColor(Color.parseColor("#333333"));
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        name.setPadding(padding, 0, padding, 0);
        row.addView(name);
        SeekBar bar = new SeekBar(getContext());
        // Levels run from 0 to 9, and the progress value is passed on unchanged.
        bar.setMax(9);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mBeautyManager == null) {
                    return;
                }
                if (kind == 0) {
                    mBeautyManager.setBeautyLevel(progress);
                } else if (kind == 1) {
                    mBeautyManager.setWhitenessLevel(progress);
                } else {
                    mBeautyManager.setRuddyLevel(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Zero width with weight 1 lets the bar fill whatever the label leaves.
        row.addView(bar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
