/*
 * Shows a given WeChat ID in a dialog that onCreate builds in code, with a title, the selectable
 * ID, a divider and two equal-width buttons. The ID and the listener are fixed at construction.
 * Both buttons pass the same ID to the listener, with true for copy and false for cancel. Neither
 * button dismisses the dialog, copies to the clipboard or changes the view; the caller does that
 * inside the listener.
 */
package com.torteren.smallwoldproject.TXLive.voiceliveroom.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 展示对方微信号的对话框。“复制”回调 onClick(true, 微信号)，“取消”回调 onClick(false, 微信号)；
 * 是否关闭由调用方决定。
 */
public class MyWeiXinZhanTieDialog extends Dialog {

    /**
     * May be null, and clicks are then ignored.
     */
    private final OncloseListener listener;
    /**
     * May be null: the dialog then shows empty text, but the listener still receives null.
     */
    private final String weChatNumber;

    public MyWeiXinZhanTieDialog(Context context, int theme, OncloseListener listener, String weChatNumber) {
        // The theme resource goes straight to Dialog and sets the window's look.
        super(context, theme);
        this.listener = listener;
        this.weChatNumber = weChatNumber;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is called before the setContentView at the end of onCreate, which feature requests
        // require.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // The minimum width keeps the dialog from shrinking around a short ID; 280dp at density 2
        // is 560px.
        root.setMinimumWidth(dp2px(context, 280));

        TextView title = new TextView(context);
        title.setText("TA的微信号");
        title.setTextSize(17);
        title.setTextColor(Color.parseColor("#333333"));
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, dp2px(context, 20), 0, dp2px(context, 10));
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView number = new TextView(context);
        number.setText(weChatNumber == null ? "" : weChatNumber);
        number.setTextSize(16);
        number.setTextColor(Color.parseColor("#FF6699"));
        number.setGravity(Gravity.CENTER);
        // Selectable text lets the user long-press and copy the ID without using the copy button.
        number.setTextIsSelectable(true);
        number.setPadding(0, 0, 0, dp2px(context, 20));
        root.addView(number, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = createButton(context, "取消", "#999999");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(false, weChatNumber);
                }
            }
        });
        TextView copy = createButton(context, "复制", "#FF6699");
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(true, weChatNumber);
                }
            }
        });
        buttons.addView(cancel);
        buttons.addView(copy);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(context, 48)));

        setContentView(root);
    }

    private TextView createButton(Context context, String text, String color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(Color.parseColor(color));
        button.setGravity(Gravity.CENTER);
        // Zero width with weight 1 splits the row evenly between the two buttons.
        button.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return button;
    }

    private static int dp2px(Context context, float dp) {
        // Adds 0.5 before truncating, to round: 20dp at density 1.5 is 30 + 0.5 = 30.5, which
        // becomes 30.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OncloseListener {
        void onClick(boolean confirm, String weChatNumber);
    }
}
