package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The IM conversation list of the message tab: one row per conversation (avatar, name, last
 * message, time, unread badge), newest first, kept current from ConversationManagerKit while
 * attached. A row tap marks the conversation read and opens the chat
 * (hmf://com.torteren.smallwoldproject/chat with extra "chatInfo") unless an
 * OnItemClickListener is set.
 */
public class ConversationLayout extends FrameLayout implements ConversationManagerKit.MessageUnreadWatcher {
    private final RecyclerView mRecyclerView;
    private final TextView mEmptyView;
    private final ConversationAdapter mAdapter = new ConversationAdapter();
    private OnItemClickListener mOnItemClickListener;

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConversationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mEmptyView = new TextView(context);
        mEmptyView.setText("暂无消息");
        mEmptyView.setTextColor(Color.parseColor("#999999"));
        mEmptyView.setGravity(Gravity.CENTER);
        addView(mEmptyView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(120)));
        refresh();
    }

    /** Loads the list from the IM and shows it. */
    public void initDefault() {
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                refresh();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                refresh();
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public RecyclerView getConversationList() {
        return mRecyclerView;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ConversationManagerKit.getInstance().addUnreadWatcher(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        ConversationManagerKit.getInstance().removeUnreadWatcher(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void updateUnread(int count) {
        refresh();
    }

    private void refresh() {
        mAdapter.setData(ConversationManagerKit.getInstance().getConversationList());
        mEmptyView.setVisibility(mAdapter.getItemCount() == 0 ? VISIBLE : GONE);
    }

    private void onRowClick(View view, int position, V2TIMConversation conversation) {
        if (conversation.getType() == V2TIMConversation.V2TIM_GROUP) {
            V2TIMManager.getMessageManager().markGroupMessageAsRead(conversation.getGroupID(), null);
        } else {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(conversation.getUserID(), null);
        }
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, position, conversation);
            return;
        }
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(conversation.getType());
        chatInfo.setId(conversation.getType() == V2TIMConversation.V2TIM_GROUP ? conversation.getGroupID() : conversation.getUserID());
        chatInfo.setChatName(conversation.getShowName());
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("hmf://com.torteren.smallwoldproject/chat"));
        intent.setPackage(getContext().getPackageName());
        intent.putExtra("chatInfo", chatInfo);
        if (!(getContext() instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.toastShortMessage("无法打开聊天");
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Text shown for the last message of a row. */
    static String lastMessageText(V2TIMMessage msg) {
        if (msg == null) {
            return "";
        }
        if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT && msg.getTextElem() != null) {
            return msg.getTextElem().getText();
        }
        return "[自定义消息]";
    }

    private static String timeText(V2TIMMessage msg) {
        if (msg == null) {
            return "";
        }
        long ms = msg.getTimestamp() * 1000;
        String pattern = DateUtils.isToday(ms) ? "HH:mm" : "MM-dd";
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(ms));
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, V2TIMConversation conversation);
    }

    private static final class RowHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;
        final TextView message;
        final TextView time;
        final TextView unread;

        RowHolder(View itemView, ImageView avatar, TextView name, TextView message, TextView time, TextView unread) {
            super(itemView);
            this.avatar = avatar;
            this.name = name;
            this.message = message;
            this.time = time;
            this.unread = unread;
        }
    }

    private final class ConversationAdapter extends RecyclerView.Adapter<RowHolder> {
        private final List<V2TIMConversation> data = new ArrayList<>();

        void setData(List<V2TIMConversation> list) {
            data.clear();
            data.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context ctx = parent.getContext();
            LinearLayout row = new LinearLayout(ctx);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(15), dp(10), dp(15), dp(10));
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            ImageView avatar = new ImageView(ctx);
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(avatar, new LinearLayout.LayoutParams(dp(48), dp(48)));

            LinearLayout texts = new LinearLayout(ctx);
            texts.setOrientation(LinearLayout.VERTICAL);
            LinearLayout.LayoutParams textsLp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            textsLp.leftMargin = dp(12);
            row.addView(texts, textsLp);
            TextView name = new TextView(ctx);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            name.setTextColor(Color.parseColor("#333333"));
            name.setSingleLine(true);
            name.setEllipsize(TextUtils.TruncateAt.END);
            texts.addView(name);
            TextView message = new TextView(ctx);
            message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            message.setTextColor(Color.parseColor("#999999"));
            message.setSingleLine(true);
            message.setEllipsize(TextUtils.TruncateAt.END);
            texts.addView(message);

            LinearLayout right = new LinearLayout(ctx);
            right.setOrientation(LinearLayout.VERTICAL);
            right.setGravity(Gravity.END);
            row.addView(right, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView time = new TextView(ctx);
            time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            time.setTextColor(Color.parseColor("#999999"));
            right.addView(time);
            TextView unread = new TextView(ctx);
            unread.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            unread.setTextColor(Color.WHITE);
            unread.setGravity(Gravity.CENTER);
            unread.setMinWidth(dp(18));
            unread.setPadding(dp(4), 0, dp(4), 0);
            GradientDrawable badge = new GradientDrawable();
            badge.setColor(Color.parseColor("#F74C31"));
            badge.setCornerRadius(dp(9));
            unread.setBackground(badge);
            LinearLayout.LayoutParams unreadLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(18));
            unreadLp.topMargin = dp(4);
            right.addView(unread, unreadLp);
            return new RowHolder(row, avatar, name, message, time, unread);
        }

        @Override
        public void onBindViewHolder(@NonNull final RowHolder holder, int position) {
            final V2TIMConversation c = data.get(position);
            holder.name.setText(c.getShowName());
            holder.message.setText(lastMessageText(c.getLastMessage()));
            holder.time.setText(timeText(c.getLastMessage()));
            int unread = c.getUnreadCount();
            holder.unread.setVisibility(unread > 0 ? VISIBLE : GONE);
            holder.unread.setText(unread > 99 ? "99+" : String.valueOf(unread));
            if (!TextUtils.isEmpty(c.getFaceUrl())) {
                Glide.with(holder.avatar.getContext()).load(c.getFaceUrl()).into(holder.avatar);
            } else {
                holder.avatar.setImageDrawable(null);
                holder.avatar.setBackgroundColor(Color.parseColor("#EEEEEE"));
            }
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) {
                        onRowClick(v, pos, data.get(pos));
                    }
                }
            });
        }
    }
}
