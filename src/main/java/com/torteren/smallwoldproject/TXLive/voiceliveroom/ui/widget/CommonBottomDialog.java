/*
 * Builds a bottom action sheet entirely in code. The constructor lays out an empty button area, a
 * grey gap and a fixed cancel row, and setButton later fills the button area. Each labelled button
 * reports its position and text to one listener and leaves closing to the caller, while the cancel
 * row only dismisses. The window is made full width, given a transparent background and pinned to
 * the bottom, so the white content sits flush with the screen edge.
 */
package com.torteren.smallwoldproject.TXLive.voiceliveroom.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 底部操作菜单：每个按钮一行，最下面是“取消”。
 * 点按钮回调 onClick(序号, 文字)，由调用方决定是否关闭；“取消”直接关闭。
 */
public class CommonBottomDialog extends Dialog {

    /**
     * Holds only the caller's buttons and the divider lines; setButton clears and refills it, and
     * the cancel row sits outside it.
     */
    private final LinearLayout mButtonLayout;

    public CommonBottomDialog(Context context) {
        super(context);
        // This must run before setContentView, because requesting a window feature after the
        // content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        mButtonLayout = new LinearLayout(context);
        mButtonLayout.setOrientation(LinearLayout.VERTICAL);
        root.addView(mButtonLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        View gap = new View(context);
        gap.setBackgroundColor(Color.parseColor("#F2F2F2"));
        root.addView(gap, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(context, 8)));

        TextView cancel = createButton(context, "取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(cancel);
        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            // A transparent window background replaces the default dialog frame, so only the white
            // root shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * 依次放入按钮，重复调用会替换原来的按钮。
     */
    public void setButton(final OnButtonClickListener listener, String... labels) {
        mButtonLayout.removeAllViews();
        for (int i = 0; i < labels.length; i++) {
            // A divider goes only between buttons, so three labels give two 1px lines and a single
            // label gives none.
            if (i > 0) {
                View line = new View(getContext());
                line.setBackgroundColor(Color.parseColor("#E5E5E5"));
                mButtonLayout.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            // The loop index and label are copied into finals so that each click listener reports
            // its own row.
            final int index = i;
            final String text = labels[i];
            TextView button = createButton(getContext(), text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(index, text);
                    }
                }
            });
            mButtonLayout.addView(button);
        }
    }

    private TextView createButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(Color.parseColor("#333333"));
        button.setGravity(Gravity.CENTER);
        button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(context, 50)));
        return button;
    }

    private static int dp2px(Context context, float dp) {
        // Adds 0.5 before truncating, to round to the nearest pixel: 8dp at density 2.75 is 22 +
        // 0.5 = 22.5, which becomes 22.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnButtonClickListener {
        void onClick(int index, String text);
    }
}
