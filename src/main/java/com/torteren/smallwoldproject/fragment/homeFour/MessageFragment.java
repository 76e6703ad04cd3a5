/*
 * Message tab showing the user's avatar and name, unread counts for likes, comments and notices,
 * entries to their lists and to the official support chat, and the IM conversation list. initView
 * registers for EventBus, fills the header and adds an unread watcher to ConversationManagerKit
 * that toggles the empty placeholder; onDestroyView removes that watcher. Unread counts are
 * fetched from the server on every onResume, and opening a list hides its badge at once. EventBus
 * events either reload the conversation list or mark all unread conversations as read.
 */
package com.torteren.smallwoldproject.fragment.homeFour;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TXKit.chat.ChatActivity;
import com.torteren.smallwoldproject.activity.message.CommentNoticeActivity;
import com.torteren.smallwoldproject.activity.message.LikeNotificationActivity;
import com.torteren.smallwoldproject.activity.message.SystemMessageActivity;
import com.torteren.smallwoldproject.activity.message.TerraceListActivity;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.base.BaseFragment;
import com.torteren.smallwoldproject.bean.DesignatedUserBean;
import com.torteren.smallwoldproject.bean.EventBusBean;
import com.torteren.smallwoldproject.utils.HelperGlide;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.MessageListUpdataEvent;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 消息页第一页：点赞、评论、通知入口（未读数），平台活动入口，官方客服，IM 会话列表。
 */
public class MessageFragment extends BaseFragment {

    /** 页面根布局 */
    @BindView(R.id.user_linyout)
    RelativeLayout user_linyout;
    /**
     * Empty-state image, shown while the conversation list has no items.
     */
    @BindView(R.id.iv_xiaoxiZW)
    ImageView iv_xiaoxiZW;
    @BindView(R.id.conversation_layout)
    ConversationLayout mConversationLayout;
    /**
     * Badge on rv_zan, filled from weiduzannum.
     */
    @BindView(R.id.tv_message_number)
    TextView tv_message_number;
    @BindView(R.id.tv_message_pinglun)
    TextView tv_message_pinglun;
    @BindView(R.id.tv_message_tongzhi)
    TextView tv_message_tongzhi;
    @BindView(R.id.rv_zan)
    RelativeLayout rv_zan;
    @BindView(R.id.rv_pinglun)
    RelativeLayout rv_pinglun;
    @BindView(R.id.rv_tongzhi)
    RelativeLayout rv_tongzhi;
    @BindView(R.id.rv_pingtai)
    RelativeLayout rv_pingtai;
    @BindView(R.id.head_image_mine)
    SimpleDraweeView head_image_mine;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.ll_kefu)
    LinearLayout ll_kefu;

    /** 会话数变化时切换空页面占位图 */
    private final ConversationManagerKit.MessageUnreadWatcher unreadWatcher = new ConversationManagerKit.MessageUnreadWatcher() {
        @Override
        public void updateUnread(int count) {
            // The count itself is unused; showEmpty only checks whether any conversation exists.
            showEmpty();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView() {
        // EventBus throws when the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // 顶部：我的头像和昵称
        HelperGlide.loadHead(getActivity(), userDataBean.getPic(), head_image_mine);
        // Without a token the name shows "未登录". With a token, a missing nickname shows as an empty
        // string instead of null.
        tv_name.setText(TextUtils.isEmpty(userDataBean.getToken()) ? "未登录"
                : "" + (TextUtils.isEmpty(userDataBean.getNick()) ? "" : userDataBean.getNick()));
        // Loads conversations into the list. The watcher added next keeps the placeholder in step
        // with later changes.
        mConversationLayout.initDefault();
        ConversationManagerKit.getInstance().addUnreadWatcher(unreadWatcher);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从点赞/评论/通知页回来时刷新未读数
        getNoticeNum();
    }

    @Override
    public void onDestroyView() {
        // The watcher lives in the ConversationManagerKit singleton, so it is removed here to stop
        // callbacks for a view that is going away.
        ConversationManagerKit.getInstance().removeUnreadWatcher(unreadWatcher);
        super.onDestroyView();
    }

    private void showEmpty() {
        // Returns early when the view field is not bound.
        if (iv_xiaoxiZW == null) {
            return;
        }
        boolean empty = ConversationManagerKit.getInstance().getConversationList().isEmpty();
        iv_xiaoxiZW.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /** 未读的点赞、评论、通知数（个人资料里的 weiduzannum / weiduplnum / weidunum） */
    private void getNoticeNum() {
        // No request is sent without a login token.
        if (TextUtils.isEmpty(userDataBean.getToken())) {
            return;
        }
        EasyHttp.post(BaseNetWorkAllApi.APP_lookTinfo)
                .params("userid", "" + userDataBean.getUserId())
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        Log.i("=====未读消息数=onError==", e.getMessage() + "==");
                    }

                    @Override
                    public void onSuccess(String s) {
                        Log.i("=====未读消息数=onSuccess==", "==" + s);
                        // A null badge means the views are no longer bound, so the response is
                        // dropped.
                        if (tv_message_number == null) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Only code 0 updates the badges and code 1001 logs the user out; any
                            // other code is ignored.
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                DesignatedUserBean bean = new Gson().fromJson(s, DesignatedUserBean.class);
                                if (bean.getData() != null) {
                                    setNum(tv_message_number, bean.getData().getWeiduzannum());
                                    setNum(tv_message_pinglun, bean.getData().getWeiduplnum());
                                    setNum(tv_message_tongzhi, bean.getData().getWeidunum());
                                }
                            } else if (code == 1001) {
                                BaseActivity.logout(getActivity());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /** 0 不显示，超过 99 显示 99+ */
    private void setNum(TextView textView, int num) {
        // Zero or a negative number hides the badge. For example, 5 shows "5" and 150 shows "99+".
        if (num <= 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(num > 99 ? "99+" : "" + num);
        }
    }

    @OnClick(R.id.rv_zan)
    public void rv_zan() {
        // Hides the badge at once; onResume fetches the real count again when the user comes back.
        tv_message_number.setVisibility(View.GONE);
        startActivity(new Intent(getActivity(), LikeNotificationActivity.class));
    }

    @OnClick(R.id.rv_pinglun)
    public void rv_pinglun() {
        tv_message_pinglun.setVisibility(View.GONE);
        startActivity(new Intent(getActivity(), CommentNoticeActivity.class));
    }

    @OnClick(R.id.rv_tongzhi)
    public void rv_tongzhi() {
        tv_message_tongzhi.setVisibility(View.GONE);
        startActivity(new Intent(getActivity(), SystemMessageActivity.class));
    }

    @OnClick(R.id.rv_pingtai)
    public void rv_pingtai() {
        startActivity(new Intent(getActivity(), TerraceListActivity.class));
    }

    /** 官方客服：MainActivity 存的客服腾讯码 "GFKFcode" */
    @OnClick(R.id.ll_kefu)
    public void ll_kefu() {
        // An empty code means no support account was stored, so a toast is shown instead of
        // opening a chat.
        String kfCode = SharedPreferencesUtils.getString(getActivity(), "GFKFcode", "");
        if (TextUtils.isEmpty(kfCode)) {
            ToastshowUtils.showToastSafe("暂无客服");
            return;
        }
        ChatInfo chatInfo = new ChatInfo();
        // Opens a one-to-one chat with the stored code as the peer id and a fixed display name.
        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
        chatInfo.setId(kfCode);
        chatInfo.setChatName("官方客服");
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        startActivity(intent);
    }

    /** IM 登录后会话加载完成，刷新列表 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageListUpdata(MessageListUpdataEvent event) {
        if (mConversationLayout != null) {
            // IM conversations may load after initView, so the list is rebuilt when this event
            // arrives.
            mConversationLayout.initDefault();
        }
    }

    /** MessageThreeFragment 的“清除未读”（type "1"）：所有会话标为已读 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClearMessage(EventBusBean eventBusBean) {
        // EventBusBean carries other types as well; only type "1" clears unread messages.
        if (!"1".equals(eventBusBean.getType())) {
            return;
        }
        for (V2TIMConversation conversation : ConversationManagerKit.getInstance().getConversationList()) {
            // Conversations already at zero unread are skipped, so no call is made for them.
            if (conversation.getUnreadCount() <= 0) {
                continue;
            }
            // Group and one-to-one conversations use different mark-read calls, keyed by group id
            // or user id. The callbacks are null, so results are not checked.
            if (conversation.getType() == V2TIMConversation.V2TIM_GROUP) {
                V2TIMManager.getMessageManager().markGroupMessageAsRead(conversation.getGroupID(), null);
            } else {
                V2TIMManager.getMessageManager().markC2CMessageAsRead(conversation.getUserID(), null);
            }
        }
        // The toast appears right after the calls are issued, without waiting for any result.
        ToastshowUtils.showToastSafe("已清除未读消息");
    }
}
