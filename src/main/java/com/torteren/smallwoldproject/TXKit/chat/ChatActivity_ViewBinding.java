/*
 * Binds three views of ChatActivity from its layout and sends taps on the gift icon to
 * target.iv_gift(). It keeps the tapped view so that unbind can detach the listener later. The
 * constructor must run after the Activity's content view is set, and afterwards unbind may run
 * once, leaving the Activity's bound fields null.
 */
package com.torteren.smallwoldproject.TXKit.chat;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.smallwoldproject.R;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;

/**
 * Binds the chat screen's message list, input bar and gift button, and the gift click. unbind
 * clears them so the Activity is not kept alive by listeners.
 */
public class ChatActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private ChatActivity target;

    private View ivGiftView;

    public ChatActivity_ViewBinding(ChatActivity target) {
        // Binds against the window's decor view, so every id must exist in the layout already set.
        this(target, target.getWindow().getDecorView());
    }

    public ChatActivity_ViewBinding(final ChatActivity target, View source) {
        this.target = target;

        View view;
        target.recy_chatView = Utils.findRequiredViewAsType(source, R.id.recy_chatView, "field 'recy_chatView'", RecyclerView.class);
        target.input_layout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'input_layout'", InputLayout.class);
        // One lookup serves both the field and the click method.
        view = Utils.findRequiredView(source, R.id.iv_gift, "field 'iv_gift' and method 'iv_gift'");
        target.iv_gift = Utils.castView(view, R.id.iv_gift, "field 'iv_gift'", ImageView.class);
        ivGiftView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a burst of taps calls iv_gift()
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iv_gift();
            }
        });
    }

    @Override
    public void unbind() {
        ChatActivity target = this.target;
        // Calling unbind a second time throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recy_chatView = null;
        target.input_layout = null;
        target.iv_gift = null;

        // The listener is removed from the kept view because the target field is already null.
        ivGiftView.setOnClickListener(null);
        ivGiftView = null;
    }
}
