/*
 * Builds a title-less dialog in code and anchors it to the bottom of the screen. It holds a
 * danmaku toggle, a weighted single-line input and a fixed-size send button in one horizontal row.
 * The send button and the keyboard's send or Enter action both go through sendText. sendText trims
 * the input, answers empty text with a toast, and otherwise reports the text and toggle state to
 * the listener, then clears the field and dismisses. dismiss is overridden so the soft keyboard is
 * hidden whenever the dialog closes, whatever closes it.
 */
package com.torteren.smallwoldproject.TXLive.videoliveroom.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 房间聊天输入框：左边“弹幕”开关，中间输入框，右边“发送”。
 * 发送时把去掉首尾空格的文字和弹幕开关交给 OnTextSendListener，然后清空并关闭输入框；空内容只提示。
 */
public class InputTextMsgDialog extends Dialog {

    private final EditText mEditText;
    private final TextView mDanmuView;
    /**
     * Neither sendText nor dismiss resets this, so the choice carries over to the next message
     * sent from the same dialog instance.
     */
    private boolean mDanmuOpen = false;
    private OnTextSendListener mOnTextSendListener;

    public InputTextMsgDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Window features must be requested before setContentView, which runs at the end of the
        // constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int padding = dp2px(context, 8);
        root.setPadding(padding, padding, padding, padding);

        mDanmuView = new TextView(context);
        mDanmuView.setText("弹幕");
        mDanmuView.setTextSize(14);
        mDanmuView.setGravity(Gravity.CENTER);
        mDanmuView.setPadding(padding, 0, padding, 0);
        // Called once here so the label starts grey, matching the initial false state. Each tap
        // flips the state and recolors the label.
        updateDanmuView();
        mDanmuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDanmuOpen = !mDanmuOpen;
                updateDanmuView();
            }
        });
        root.addView(mDanmuView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp2px(context, 36)));

        mEditText = new EditText(context);
        mEditText.setHint("说点什么...");
        mEditText.setTextSize(14);
        mEditText.setSingleLine(true);
        mEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        mEditText.setImeOptions(EditorInfo.IME_ACTION_SEND);
        mEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts both the IME send action and a hardware Enter key-down. Requiring
                // ACTION_DOWN keeps the matching key-up from sending a second time. Returning true
                // consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    sendText();
                    return true;
                }
                return false;
            }
        });
        // Width 0 with weight 1 gives the input all the width left over by the two fixed-width
        // side views.
        root.addView(mEditText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        TextView send = new TextView(context);
        send.setText("发送");
        send.setTextSize(14);
        send.setTextColor(Color.WHITE);
        send.setBackgroundColor(Color.parseColor("#FF6699"));
        send.setGravity(Gravity.CENTER);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        root.addView(send, new LinearLayout.LayoutParams(dp2px(context, 60), dp2px(context, 36)));

        setContentView(root);
        Window window = getWindow();
        // getWindow may return null, so gravity is applied only when a window exists.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
    }

    public void setmOnTextSendListener(OnTextSendListener listener) {
        mOnTextSendListener = listener;
    }

    private void sendText() {
        // Trimming means input of only spaces counts as empty and is not sent. For example, "  hi
        // " is sent as "hi".
        String msg = mEditText.getText().toString().trim();
        if (TextUtils.isEmpty(msg)) {
            Toast.makeText(getContext(), "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // Without a listener the text is still cleared and the dialog closed, so the input is
        // discarded.
        if (mOnTextSendListener != null) {
            mOnTextSendListener.onTextSend(msg, mDanmuOpen);
        }
        mEditText.setText("");
        dismiss();
    }

    private void updateDanmuView() {
        mDanmuView.setTextColor(Color.parseColor(mDanmuOpen ? "#FF6699" : "#999999"));
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden through the input field's window token before the window is
        // dismissed.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
        super.dismiss();
    }

    private static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 60dp at density
        // 1.33 is 79.8, which becomes 80 px rather than 79.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnTextSendListener {
        /**
         * tanmuOpen is the toggle state at the moment of sending.
         */
        void onTextSend(String msg, boolean tanmuOpen);
    }
}
