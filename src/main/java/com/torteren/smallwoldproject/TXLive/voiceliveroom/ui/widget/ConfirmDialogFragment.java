/*
 * Builds a confirmation dialog in code when the fragment creates its dialog: a centred message, a
 * divider, and two equal-width buttons side by side. The setters store the message and both
 * listeners in fields, and onCreateDialog reads them, so they must be set before the dialog is
 * shown. They are kept only in fields, so a fragment that the system re-creates through the
 * no-argument constructor starts with a null message and no listeners. Neither button closes the
 * dialog itself.
 */
package com.torteren.smallwoldproject.TXLive.voiceliveroom.ui.widget;

import android.app.Dialog;
import android.app.DialogFragment;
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
 * 确认对话框：一段提示和“拒绝”“同意”两个按钮。按钮只回调监听，由调用方关闭对话框。
 */
public class ConfirmDialogFragment extends DialogFragment {

    private String mMessage;
    private NegativeClickListener mNegativeClickListener;
    private PositiveClickListener mPositiveClickListener;

    /**
     * The framework uses this public no-argument constructor when it re-creates the fragment; all
     * setup goes through the setters.
     */
    public ConfirmDialogFragment() {
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public void setNegativeClickListener(NegativeClickListener listener) {
        mNegativeClickListener = listener;
    }

    public void setPositiveClickListener(PositiveClickListener listener) {
        mPositiveClickListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        Dialog dialog = new Dialog(context);
        // This is called before setContentView, since window features cannot be requested once the
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        TextView message = new TextView(context);
        // A null message leaves the text empty.
        message.setText(mMessage);
        message.setTextSize(16);
        message.setTextColor(Color.parseColor("#333333"));
        message.setGravity(Gravity.CENTER);
        int padding = dp2px(context, 24);
        message.setPadding(padding, padding, padding, padding);
        root.addView(message, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView negative = createButton(context, "拒绝", "#999999");
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks never dismiss; with no listener set, the button does nothing.
                if (mNegativeClickListener != null) {
                    mNegativeClickListener.onClick();
                }
            }
        });
        TextView positive = createButton(context, "同意", "#FF6699");
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPositiveClickListener != null) {
                    mPositiveClickListener.onClick();
                }
            }
        });
        buttons.addView(negative);
        buttons.addView(positive);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(context, 48)));

        dialog.setContentView(root);
        return dialog;
    }

    private TextView createButton(Context context, String text, String color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(Color.parseColor(color));
        button.setGravity(Gravity.CENTER);
        // Zero width with weight 1 makes both buttons share the row equally, whatever the length
        // of their text.
        button.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return button;
    }

    private static int dp2px(Context context, float dp) {
        // Rounds dp to the nearest pixel: 24dp at density 3 gives 72 + 0.5 = 72.5, which becomes
        // 72.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface NegativeClickListener {
        void onClick();
    }

    public interface PositiveClickListener {
        void onClick();
    }
}
