/*
 * Builds a horizontal input bar entirely in code: an EditText that takes the spare width, with a
 * send button beside it. A click checks the text, builds a text MessageInfo through
 * MessageInfoUtil and passes it to the handler given to setMessageHandler. The field is then
 * emptied.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

/**
 * The chat input bar: a text field and a send button. Send turns the text into a text
 * MessageInfo and hands it to the MessageHandler (which sends it), then clears the field.
 */
public class InputLayout extends LinearLayout {
    private final EditText mInputText;
    private final Button mSendButton;
    /**
     * Null until setMessageHandler is called; while it is null, send still clears the field and
     * the text is lost.
     */
    private MessageHandler mMessageHandler;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 8dp in pixels for this screen, e.g. 24 at density 3.
        int pad = dp(8);
        setPadding(pad, pad, pad, pad);
        setBackgroundColor(Color.parseColor("#F6F6F6"));

        mInputText = new EditText(context);
        mInputText.setHint("请输入消息");
        mInputText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // The field grows up to four lines.
        mInputText.setMaxLines(4);
        // Width 0 with weight 1 makes the field take all the width the button leaves.
        addView(mInputText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mSendButton = new Button(context);
        mSendButton.setText("发送");
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = dp(8);
        addView(mSendButton, lp);
        mSendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    public void setMessageHandler(MessageHandler handler) {
        mMessageHandler = handler;
    }

    public EditText getInputText() {
        return mInputText;
    }

    public Button getSendButton() {
        return mSendButton;
    }

    private void send() {
        String text = mInputText.getText().toString();
        // Text made only of spaces is rejected, but the untrimmed text is what gets sent.
        if (TextUtils.isEmpty(text.trim())) {
            ToastUtil.toastShortMessage("不能发送空白消息");
            return;
        }
        if (mMessageHandler != null) {
            mMessageHandler.sendMessage(MessageInfoUtil.buildTextMessage(text));
        }
        // Cleared once the message is handed off, whether or not the send later succeeds.
        mInputText.setText("");
    }

    private int dp(float value) {
        // The cast drops the fraction instead of rounding, e.g. 5dp at density 2.75 is 13.75,
        // which gives 13.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Sends what the input bar produced. */
    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }
}
