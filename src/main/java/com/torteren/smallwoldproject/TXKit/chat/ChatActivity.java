/*
 * Shows one conversation, one-to-one or group, as a RecyclerView of MessageInfo bubbles, and sends
 * text and gift messages. initData reads the Intent; initView builds the chat manager, adapter and
 * SDK listener, then loads one page of history and marks the conversation read. The list is
 * ChatProvider's data source, shared by history loading, live receipt and local sends; each change
 * redraws the whole list and scrolls to the end. Gifts need the peer's user ID, fetched from the
 * server on the first tap and cached in giftUserId. The listener is added in initView and removed
 * in onDestroy.
 */
package com.torteren.smallwoldproject.TXKit.chat;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.base.BaseRVAdapter;
import com.torteren.smallwoldproject.base.BaseViewHolder;
import com.torteren.smallwoldproject.bean.RoomUserDataBean;
import com.torteren.smallwoldproject.bean.SendGifts1v1Bean;
import com.torteren.smallwoldproject.fragment.IM1V1GiftFragment;
import com.torteren.smallwoldproject.utils.HelperGlide;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 聊天页面：单聊、群聊（公聊大厅）。Intent 参数 "chatInfo"（ChatInfo），可选 "identity"（送礼后去充值时带回）。
 */
public class ChatActivity extends BaseActivity {

    @BindView(R.id.recy_chatView)
    RecyclerView recy_chatView;
    @BindView(R.id.input_layout)
    InputLayout input_layout;
    @BindView(R.id.iv_gift)
    ImageView iv_gift;

    /** 一页历史消息条数 */
    private static final int PAGE_SIZE = 20;
    /** 两条消息相隔超过 5 分钟时显示时间 */
    private static final long TIME_GAP = 5 * 60;

    private ChatInfo mChatInfo;
    private String identity;
    /**
     * Its data source is the very list the adapter renders, so every change must be followed by a
     * notify call.
     */
    private final ChatProvider mChatProvider = new ChatProvider();
    private ChatManagerKit mChatManager;
    private BaseRVAdapter adapter;
    private IM1V1GiftFragment imGifDialog;
    /** 对方的用户ID（送礼接口用），第一次点礼物时按腾讯码查询 */
    private String giftUserId;

    /**
     * The SDK calls this for every new message in any conversation, so it filters by conversation
     * first.
     */
    private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (!isThisChat(msg)) {
                return;
            }
            MessageInfo info = MessageInfoUtil.createMessageInfo(msg);
            if (info == null) {
                return;
            }
            // Replaces the group flag with this screen's chat type.
            info.setGroup(isGroup());
            addMessage(info);
            markRead();
        }
    };

    /** 输入框和礼物面板发出的消息都走这里：先显示，再发送 */
    private final InputLayout.MessageHandler messageHandler = new InputLayout.MessageHandler() {
        @Override
        public void sendMessage(MessageInfo msg) {
            if (msg == null || mChatManager == null) {
                return;
            }
            // Added before sending so it shows at once with sending status; the callbacks below
            // only redraw and do not change the item themselves.
            addMessage(msg);
            mChatManager.sendMessage(msg, new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    Log.i("=====发送消息=onError==", errCode + "==" + errMsg);
                    adapter.notifyDataSetChanged();
                    ToastshowUtils.showToastSafe("发送失败");
                }
            });
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initData() {
        // Null when the activity was started without the extra; initView then finishes.
        mChatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        identity = getIntent().getStringExtra("identity");
        // Defaults to "Chat"; the value is only passed on to the gift dialog.
        if (TextUtils.isEmpty(identity)) {
            identity = "Chat";
        }
    }

    @Override
    protected void initView() {
        if (mChatInfo == null || TextUtils.isEmpty(mChatInfo.getId())) {
            ToastshowUtils.showToastSafe("会话不存在");
            finish();
            return;
        }
        initTitle(TextUtils.isEmpty(mChatInfo.getChatName()) ? mChatInfo.getId() : mChatInfo.getChatName(), "", false);
        // 礼物只在一对一聊天里送
        iv_gift.setVisibility(isGroup() || mChatInfo.isPublicChat() ? View.GONE : View.VISIBLE);

        // Anonymous subclass that ties the manager to this screen's ChatInfo and group test.
        mChatManager = new ChatManagerKit() {
            @Override
            public ChatInfo getCurrentChatInfo() {
                return mChatInfo;
            }

            @Override
            protected boolean isGroup() {
                return ChatActivity.this.isGroup();
            }
        };
        input_layout.setMessageHandler(messageHandler);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Stacking from the end keeps a short list pinned to the bottom, as a chat expects.
        layoutManager.setStackFromEnd(true);
        recy_chatView.setLayoutManager(layoutManager);
        adapter = new BaseRVAdapter<MessageInfo>(this, mChatProvider.getDataSource()) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_chat_message_item;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                bindMessage(holder, position);
            }
        };
        recy_chatView.setAdapter(adapter);

        // The listener is added before history loads, so messages that arrive during the load are
        // kept; isShown later drops them from the history page.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
        loadHistory();
        markRead();
    }

    @Override
    protected void onDestroy() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        super.onDestroy();
    }

    private boolean isGroup() {
        // Null-safe, since the listener and the history callback also call it.
        return mChatInfo != null && mChatInfo.getType() == V2TIMConversation.V2TIM_GROUP;
    }

    /** 收到的消息是否属于本会话 */
    private boolean isThisChat(V2TIMMessage msg) {
        if (msg == null || mChatInfo == null) {
            return false;
        }
        if (isGroup()) {
            // A group chat matches on the group ID alone.
            return mChatInfo.getId().equals(msg.getGroupID());
        }
        // A one-to-one chat matches a message with no group ID whose userID or sender equals the
        // chat ID.
        return TextUtils.isEmpty(msg.getGroupID())
                && (mChatInfo.getId().equals(msg.getUserID()) || mChatInfo.getId().equals(msg.getSender()));
    }

    private void loadHistory() {
        V2TIMValueCallback<List<V2TIMMessage>> callback = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                // 接口按新到旧返回，列表按旧到新显示
                List<MessageInfo> infos = MessageInfoUtil.TIMMessages2MessageInfos(v2TIMMessages, isGroup());
                // After reversing, index 0 is the oldest message of the page.
                Collections.reverse(infos);
                // Removes duplicates, e.g. page [m1, m2, m3] with m3 already received live gives
                // older = [m1, m2], which go in front of m3.
                List<MessageInfo> older = new ArrayList<>();
                for (MessageInfo info : infos) {
                    if (!isShown(info)) {
                        older.add(info);
                    }
                }
                // Inserted at index 0, so messages already received or sent during the load stay
                // after the history.
                mChatProvider.getDataSource().addAll(0, older);
                adapter.notifyDataSetChanged();
                scrollToEnd();
            }

            @Override
            public void onError(int i, String s) {
                Log.i("=====历史消息=onError==", i + "==" + s);
            }
        };
        if (isGroup()) {
            // A null last message asks for the newest PAGE_SIZE messages; only this one page is
            // loaded.
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(mChatInfo.getId(), PAGE_SIZE, null, callback);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(mChatInfo.getId(), PAGE_SIZE, null, callback);
        }
    }

    /** 历史里的这条是否已经在列表中（打开页面时刚好收到的消息） */
    private boolean isShown(MessageInfo info) {
        // A message without an ID cannot be matched and is always kept.
        if (TextUtils.isEmpty(info.getId())) {
            return false;
        }
        // A linear scan over the shown list for each history message; cheap with a page of 20.
        for (MessageInfo shown : mChatProvider.getDataSource()) {
            if (info.getId().equals(shown.getId())) {
                return true;
            }
        }
        return false;
    }

    private void addMessage(MessageInfo info) {
        // Goes through ChatProvider rather than the list directly, then redraws and scrolls.
        mChatProvider.addMessageInfo(info);
        adapter.notifyDataSetChanged();
        scrollToEnd();
    }

    private void scrollToEnd() {
        // Guards an empty list, where the last position would be -1.
        if (adapter.getItemCount() > 0) {
            recy_chatView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /** 进入会话和在会话中收到消息时，都标记为已读 */
    private void markRead() {
        if (isGroup()) {
            // A null callback means a failed read mark is ignored.
            V2TIMManager.getMessageManager().markGroupMessageAsRead(mChatInfo.getId(), null);
        } else {
            V2TIMManager.getMessageManager().markC2CMessageAsRead(mChatInfo.getId(), null);
        }
    }

    private void bindMessage(BaseViewHolder holder, int position) {
        List<MessageInfo> list = mChatProvider.getDataSource();
        MessageInfo info = list.get(position);
        // The first item always shows its time; others show it only when the gap is strictly
        // greater, e.g. previous 100 s and this 401 s gives 301 and shows, but 400 s gives exactly
        // 300 and does not.
        boolean showTime = position == 0 || info.getMsgTime() - list.get(position - 1).getMsgTime() > TIME_GAP;
        holder.setVisibility(R.id.tv_messageTime, showTime);
        if (showTime) {
            holder.setTextView(R.id.tv_messageTime, timeText(info.getMsgTime()));
        }
        String content = messageText(info);
        if (info.isSelf()) {
            holder.setVisibility(R.id.ll_left_message, false);
            holder.setVisibility(R.id.ll_right_message, true);
            holder.setTextView(R.id.tv_right_content, content);
            TextView tv_sendFail = holder.getTextView(R.id.tv_sendFail);
            tv_sendFail.setVisibility(info.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL ? View.VISIBLE : View.GONE);
            // The own avatar comes from the global config, not from the message's faceUrl.
            HelperGlide.loadHead(this, TUIKitConfigs.getConfigs().getGeneralConfig().getUserFaceUrl(), holder.getImageView(R.id.iv_right_head));
        } else {
            holder.setVisibility(R.id.ll_left_message, true);
            holder.setVisibility(R.id.ll_right_message, false);
            // 群里显示发言人昵称
            holder.setVisibility(R.id.tv_left_name, isGroup());
            // The "" prefix passes the text "null" rather than null when both nickname and sender
            // are missing.
            holder.setTextView(R.id.tv_left_name, "" + info.getAliasOrName());
            holder.setTextView(R.id.tv_left_content, content);
            HelperGlide.loadHead(this, info.getFaceUrl(), holder.getImageView(R.id.iv_left_head));
        }
    }

    /** 文字消息显示文字；礼物消息显示礼物名和数量 */
    private String messageText(MessageInfo info) {
        String extra = info.getExtra() == null ? "" : info.getExtra().toString();
        if (info.getMsgType() == MessageInfo.MSG_TYPE_TEXT) {
            return extra;
        }
        // Only custom payloads containing this marker are parsed as gift JSON; any other payload,
        // or a parse failure, shows the generic label.
        if (extra.contains("@@@@@***")) {
            try {
                SendGifts1v1Bean gift = new Gson().fromJson(extra, SendGifts1v1Bean.class);
                return "[礼物] " + gift.getGiftsName() + " x" + gift.getGiftsNum();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "[自定义消息]";
    }

    private static String timeText(long seconds) {
        // Seconds go back to milliseconds for Date; the pattern shows month, day and time without
        // the year.
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000));
    }

    @OnClick(R.id.iv_gift)
    public void iv_gift() {
        // The first tap fetches the ID and opens the dialog from the callback; later taps open it
        // directly.
        if (TextUtils.isEmpty(giftUserId)) {
            getGiftUserId();
        } else {
            showGiftDialog();
        }
    }

    /** 按腾讯码查对方的用户ID，送礼接口要用 */
    private void getGiftUserId() {
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_txCodelookTinfo)
                .params("txcode", "" + mChatInfo.getId())
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("=====用户信息=onError==", e.getMessage() + "==");
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("=====用户信息=onSuccess==", "======" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            // Code 0 caches the ID and opens the dialog, 1001 logs the user out,
                            // anything else toasts the server message; a parse error is swallowed,
                            // so nothing opens.
                            if (code == 0) {
                                RoomUserDataBean dataBean = new Gson().fromJson(s, RoomUserDataBean.class);
                                // With code 0 but no data, giftUserId stays empty and the next tap
                                // asks again.
                                if (dataBean.getData() != null) {
                                    giftUserId = "" + dataBean.getData().getId();
                                    showGiftDialog();
                                }
                            } else if (code == 1001) {
                                BaseActivity.logout(ChatActivity.this);
                            } else {
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void showGiftDialog() {
        // The server callback can arrive after the activity has begun finishing, when showing a
        // dialog is pointless.
        if (isFinishing()) {
            return;
        }
        // One dialog is kept and reused; setUserid runs on every show so it always has the current
        // handler and IDs.
        if (imGifDialog == null) {
            imGifDialog = new IM1V1GiftFragment();
        }
        // 礼物消息经本页的 messageHandler 发出，会显示在列表里
        imGifDialog.setUserid(messageHandler, giftUserId, mChatInfo.getId(), identity);
        imGifDialog.show(getSupportFragmentManager());
    }
}
