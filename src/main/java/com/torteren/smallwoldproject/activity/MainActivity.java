/*
 * Runs the app's main screen after login: a bottom bar with five tabs switches between fragments
 * kept alive in one container, and a back press exits only when repeated within two seconds. On
 * creation it registers the device for push, then asks the server for login codes and chains a
 * media login, an IM login, group joining and profile sync on top of them. Setup also fetches
 * support, profile and app-version data, storing results in SharedPreferences, the local greenDAO
 * store and the shared userDataBean. EventBus events drive push-click navigation and a floating
 * bubble for a minimized voice or video room. Most network and SDK work is asynchronous, so the
 * order in which these callbacks finish is not fixed.
 */
package com.torteren.smallwoldproject.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torteren.smallwoldproject.OfflineMessageDispatcher;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.SqlitUtils.sqlitbean.DaoMaster;
import com.torteren.smallwoldproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.smallwoldproject.TXKit.UserInfo;
import com.torteren.smallwoldproject.TXLive.ProfileManager;
import com.torteren.smallwoldproject.TXLive.floatview.RoomFloatView;
import com.torteren.smallwoldproject.TXLive.service.CallService;
import com.torteren.smallwoldproject.activity.dongtai.MyDynamicListActivity;
import com.torteren.smallwoldproject.activity.login.PerfecttheinformationActivity;
import com.torteren.smallwoldproject.activity.message.CommentNoticeActivity;
import com.torteren.smallwoldproject.activity.message.LikeNotificationActivity;
import com.torteren.smallwoldproject.activity.message.SystemMessageActivity;
import com.torteren.smallwoldproject.activity.mine.AssociationDetailsActivity;
import com.torteren.smallwoldproject.activity.mine.CharmDetailListActivity;
import com.torteren.smallwoldproject.activity.mine.MyOrderActivity;
import com.torteren.smallwoldproject.activity.mine.WithdrawDepositActivity;
import com.torteren.smallwoldproject.base.BaseActivity;
import com.torteren.smallwoldproject.base.BaseAppLication;
import com.torteren.smallwoldproject.bean.MinePersonalBean;
import com.torteren.smallwoldproject.bean.RoomMinimalityEvent;
import com.torteren.smallwoldproject.fragment.DynamicTwoFragment;
import com.torteren.smallwoldproject.fragment.HomeCenterFragment;
import com.torteren.smallwoldproject.fragment.HomePageOneFragment;
import com.torteren.smallwoldproject.fragment.MessageThreeFragment;
import com.torteren.smallwoldproject.fragment.MineFourFragment;
import com.torteren.smallwoldproject.push.PushSDK;
import com.torteren.smallwoldproject.utils.ToastshowUtils;
import com.torteren.smallwoldproject.view.NoScrollViewPager;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.android.tpush.NotificationAction;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.liteav.login.UserModel;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.base.TXAppLication;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.dialog.CheckUpDialog;
import com.tencent.qcloud.tim.uikit.modules.MessageListUpdataEvent;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.tpns.mqttchannel.api.MqttConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The overridden hooks come from BaseActivity, and so do userDataBean, hideLoading and statusbar,
 * which this class uses without declaring them.
 */
public class MainActivity extends BaseActivity {
    private HomePageAdapter homePageAdapter;
    private ArrayList<Fragment> fragmentList;
    @BindView(R.id.view_pager)
    NoScrollViewPager view_pager;
    @BindView(R.id.iv_tab1)
    ImageView iv_tab1;
    @BindView(R.id.iv_tab2)
    ImageView iv_tab2;
    @BindView(R.id.iv_tab3)
    ImageView iv_tab3;
    @BindView(R.id.iv_tab4)
    ImageView iv_tab4;
    @BindView(R.id.iv_tab_center)
    ImageView iv_tab_center;
    @BindView(R.id.tv_tab_one)
    TextView tv_tab_one;
    @BindView(R.id.tv_tab_two)
    TextView tv_tab_two;
    @BindView(R.id.tv_tab_cancel)
    TextView tv_tab_cancel;
    @BindView(R.id.tv_tab_three)
    TextView tv_tab_three;
    @BindView(R.id.tv_tab_four)
    TextView tv_tab_four;
    /**
     * The tab fragments are created once in initData and then only hidden or shown by
     * showFragment, never replaced, so each keeps its state across tab switches.
     */
    private HomePageOneFragment homePageOneFragment;
    private MessageThreeFragment messageThreeFragment;
    private MineFourFragment mineFourFragment;
    private DynamicTwoFragment dynamicTwoFragment;//动态
    private HomeCenterFragment homeCenterFragment;
    /**
     * Holds the most recently built update dialog; each showPopVersionSJ call replaces it, and
     * that dialog's click listeners read this field to dismiss it.
     */
    private CheckUpDialog dialogPayDail;
    /**
     * Unread-message badge on the bottom bar; the unread watcher set up after IM login is what
     * changes its text and visibility.
     */
    @BindView(R.id.tv_MessageNum)
    TextView tv_MessageNum;


    /**
     * Non-null only while the minimized-room bubble exists; roomMin creates it, and both teardown
     * paths set it back to null, so later events know whether a bubble is already up.
     */
    public RoomFloatView roomFloatView;

    /**
     * Filled by the push registration callback with the device token, which is then also saved
     * under "token" and bound as the push account.
     */
    private String pushToken = "";

    @Override
    protected int getLayoutId() {
        // Layout that BaseActivity inflates for this screen; every @BindView id above must exist
        // in it.
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass must run first, because the base activity owns the layout and the shared
        // state the later calls use.
        super.onCreate(savedInstanceState);

        // EventBus throws when the same subscriber is registered twice, so the check keeps a
        // repeated onCreate on this instance from failing; registering makes jumpContent and
        // roomMin live.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // PushSDK.init receives pushToken before the registration below has set it, so it gets the
        // field's starting value, not the device token.
        PushSDK.init(this, pushToken);
        // Registration is asynchronous: onSuccess may run well after onCreate returns, and the
        // code after this call does not wait for it.
        XGPushManager.registerPush(this, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                Log.d("TPush", "注册成功，设备token为：" + data);
                // The token is kept in the field and in SharedPreferences so later screens can
                // read it without registering again.
                pushToken = data.toString();
                SharedPreferencesUtils.saveString(MainActivity.this, "token", pushToken);
                XGIOperateCallback xgAccountPushOperatorCallback = new XGIOperateCallback() {
                    @Override
                    public void onSuccess(Object data, int flag) {
                        Log.i("TPush", "onSuccess, data:" + data + ", flag:" + flag);
                    }

                    @Override
                    public void onFail(Object data, int code, String msg) {
                        Log.w("TPush", "onFail, data:" + data + ", code:" + code + ", msg:" + msg);
                    }
                };

                // 绑定账号
                List<XGPushManager.AccountInfo> accounts = new ArrayList<>();
                // The device token itself is used as the account name, with an UNKNOWN account
                // type, so the push account is tied to this device rather than to the user.
                accounts.add(new XGPushManager.AccountInfo(XGPushManager.AccountType.UNKNOWN.getValue(), pushToken));
                // Account binding reports back through a callback that only logs, so a failure
                // here changes nothing on screen.
                XGPushManager.upsertAccounts(MainActivity.this, accounts, xgAccountPushOperatorCallback);

            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.d("TPush", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
            }

        });
        // Starts the login chain (user sig, then TXKitLogin) at once, in parallel with push
        // registration rather than after it.
        getVideoLiveUserSig();

    }

    /**
     * 推送跳转
     *
     * @param message
     */

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void jumpContent(XGPushClickedResult message) {
        // The subscription is sticky, so a click result posted before this activity registered is
        // still delivered; removing it stops it from being delivered again on a later
        // registration.
        EventBus.getDefault().removeStickyEvent(message);
        Log.d("LogTag", "XGPushClickedResult =" + message);
        // Only clicks whose action type is an intent and whose activity name is non-empty lead
        // anywhere; any other click result is consumed and ignored.
        if (message.getNotificationActionType() == NotificationAction.intent.getType()) {
            if (!TextUtils.isEmpty(message.getActivityName())) {
                // The one-second delay on the main looper lets the activity finish coming up
                // before another screen is started on top of it.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        jumpToChat(message);
                    }
                }, 1000);
            }
        }
    }

    private void jumpToChat(XGPushClickedResult message) {
        // The activity name carries a URI whose query parameters describe the notification; title
        // picks the target screen and content is only logged.
        Uri uri = Uri.parse(message.getActivityName());

        String title = uri.getQueryParameter("title");
        // A missing title becomes empty so the contains checks below cannot throw; an empty title
        // matches no keyword and falls to the last branch.
        if (title == null) {
            title = "";
        }
        String content = uri.getQueryParameter("content");

        Log.w("MainActivity", String.format("startScheme: title = %s, content = %s", title, content));

        // Keywords are tested in order and the first match wins; a title holding both the "下单" and
        // "接单" keywords opens MyOrderActivity with type "1", and one holding "动态审核" reaches the
        // task-center branch before the "动态评论" test. The first branch opens MainActivity again.
        if (title.contains("附近人")) {
            Intent intent = new Intent(MainActivity.this, MainActivity.class);
            startActivity(intent);
        } else if (title.contains("下单")) {
            Intent intent = new Intent(MainActivity.this, MyOrderActivity.class);
            intent.putExtra("type", "1");
            startActivity(intent);
        } else if (title.contains("接单")) {
            Intent intent = new Intent(MainActivity.this, MyOrderActivity.class);
            intent.putExtra("type", "2");
            startActivity(intent);
        } else if (title.contains("提现")) {
            Intent intent = new Intent(MainActivity.this, WithdrawDepositActivity.class);
            startActivity(intent);
        } else if (title.contains("魅力值明细")) {
            Intent intent = new Intent(MainActivity.this, CharmDetailListActivity.class);
            startActivity(intent);
        } else if (title.contains("用户访问")) {
            Intent intent = new Intent(MainActivity.this, MyDynamicListActivity.class);
            startActivity(intent);
        } else if (title.contains("认证") || title.contains("任务") || title.contains("动态审核")) {
            Intent intent = new Intent(MainActivity.this, TaskCenterActivity.class);
            startActivity(intent);
        } else if (title.contains("公会")) {
            Intent intent = new Intent(MainActivity.this, AssociationDetailsActivity.class);
            startActivity(intent);
        } else if (title.contains("点赞")) {
            Intent intent = new Intent(MainActivity.this, LikeNotificationActivity.class);
            startActivity(intent);
        } else if (title.contains("动态评论")) {
            Intent intent = new Intent(MainActivity.this, CommentNoticeActivity.class);
            startActivity(intent);
        } else {
            // Any title that matches no keyword, including an empty one, opens the system message
            // screen.
            Intent intent = new Intent(MainActivity.this, SystemMessageActivity.class);
            startActivity(intent);
        }

    }

    // 接收房间最小化事件，在主线程执行
    private long floatTime = 0;

    /**
     * Handles room-minimize events on the main thread: with isCloseRoomFloat true it shows or
     * refreshes the floating bubble, otherwise it removes the bubble and closes every room
     * activity. A null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void roomMin(RoomMinimalityEvent minimalityEvent) {
        if (minimalityEvent == null) {
            return;
        }
        Log.i("====房间最小化===", minimalityEvent.getRoomType() + "==" + minimalityEvent.isCloseRoomFloat());
        // The bubble is built only while roomFloatView is null, so its callbacks keep the event
        // captured at creation; later events only change the head image and show it again.
        if (minimalityEvent.isCloseRoomFloat()) {
            if (roomFloatView == null) {
                roomFloatView = new RoomFloatView(MainActivity.this, new RoomFloatView.FloatViewCb() {
                    @Override
                    public void enter() {
                        // enter and close share floatTime, so taps within 1000 ms of the last
                        // accepted one are dropped; a tap at 5,000 ms is taken, one at 5,600 ms is
                        // ignored, one at 6,100 ms is taken.
                        long currTime = System.currentTimeMillis();
                        if (currTime - floatTime >= 1000) {
                            floatTime = currTime;
                            // Room type 1 opens a voice room and type 2 a video room, each as host
                            // or audience by isAnchor; any other type does nothing even though the
                            // tap was counted for the debounce.
                            if (minimalityEvent.getRoomType() == 1) {
                                if (minimalityEvent.isAnchor()) {
                                    Intent intent = new Intent(MainActivity.this, VoiceRoomMasterActivity.class);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(MainActivity.this, VoiceRoomNewAudienceActivity.class);
                                    startActivity(intent);
                                }
                            } else if (minimalityEvent.getRoomType() == 2) {
                                if (minimalityEvent.isAnchor()) {
                                    Intent intent = new Intent(MainActivity.this, VideoLiveRoomMasterActivity.class);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(MainActivity.this, VideoLiveRoomAudienceActivity.class);
                                    startActivity(intent);
                                }
                            }
                        }
                    }

                    @Override
                    public void close() {
                        // Closing uses the same one-second debounce window as enter, so a close
                        // just after an accepted enter is dropped.
                        long currTime = System.currentTimeMillis();
                        if (currTime - floatTime >= 1000) {
                            floatTime = currTime;
                            // hide runs before the field is cleared because it goes through the
                            // reference; afterwards the next event will build a fresh bubble.
                            roomFloatView.hide();
                            TXAppLication.isOnline = false;
                            roomFloatView = null;
                            BaseAppLication.destoryActivity("VoiceAudienceRoom");
                            BaseAppLication.destoryActivity("VoiceMasterRoom");
                            BaseAppLication.destoryActivity("VideoAudienceRoom");
                            BaseAppLication.destoryActivity("VideoMasterRoom");
                        }
                    }
                });
            }
            if (minimalityEvent != null) {
                roomFloatView.sethead(minimalityEvent.getRoomImageFM());
            } else {
                roomFloatView.sethead(R.mipmap.heard);
            }
            // show runs for both new and reused bubbles, so a repeated event redisplays the
            // existing view with its updated image.
            roomFloatView.show();

        } else {
            // The non-bubble path tears down with destory instead of hide, clears the online flag
            // and closes the four room activities by name, the same set the close callback closes.
            if (roomFloatView != null) {
                roomFloatView.destory();
                roomFloatView = null;
                TXAppLication.isOnline = false;
                BaseAppLication.destoryActivity("VoiceAudienceRoom");
                BaseAppLication.destoryActivity("VoiceMasterRoom");
                BaseAppLication.destoryActivity("VideoAudienceRoom");
                BaseAppLication.destoryActivity("VideoMasterRoom");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // getIntent returns the intent that started the activity, so an offline-message extra put
        // there by a notification launch is read on the first resume.
        Intent intent = getIntent();
        OfflineMessageBean messageBean = (OfflineMessageBean) intent.getSerializableExtra("offline_message");
        if (messageBean != null) {
            // The message is captured in a local before the extra is removed, so the delayed
            // redirect still gets it; the one-second delay is posted through a bound view and runs
            // on the main thread.
            tv_tab_cancel.postDelayed(() -> {
                OfflineMessageDispatcher.redirect(MainActivity.this, messageBean);
            }, 1000);
            // Removing the extra keeps later resumes of this activity from redirecting again for
            // the same message.
            intent.removeExtra("offline_message");
        }
    }

    @Override
    protected void initData() {
        // The support-account request is sent first, but its reply may arrive in any order
        // relative to the other requests sent here.
        getkefu();
        homePageOneFragment = new HomePageOneFragment();
        dynamicTwoFragment = new DynamicTwoFragment();
        homeCenterFragment = new HomeCenterFragment();
        messageThreeFragment = new MessageThreeFragment();
        mineFourFragment = new MineFourFragment();

        // currentFragment must be set before the first showFragment call, since showFragment hides
        // whatever it points to.
        currentFragment = homePageOneFragment;
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        iv_tab1.setSelected(true);
        tv_tab_one.setTextColor(getResources().getColor(R.color.black));
        // The home fragment is added and shown directly; the other fragments are added only when
        // their tab is first opened.
        beginTransaction.add(R.id.container, homePageOneFragment).show(homePageOneFragment).commit();
        // Applies tab 1's icons and colors; because currentFragment already equals
        // homePageOneFragment, its showFragment call starts no transaction. It also overrides the
        // black text color set just above.
        ll_tab1();

        // Profile, conversation-start and version-check requests follow; each reply is handled on
        // its own and they do not wait for one another.
        getPersonalMessage();
        upAccostData();
        upAppUpData();
    }

    private void getVideoLiveUserSig() {
        // Fetches the login codes and signature; with reply code 0 it caches them and starts
        // TXKitLogin, otherwise it shows the server's msg as a toast.
        EasyHttp.post(BaseNetWorkAllApi.APP_getUserSig)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("===获取UserSig=onError==", e.getMessage() + "==");
                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        Log.i("====获取UserSig=onSucce==", "===" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            // The data member is read as a string and parsed again, so the server
                            // may send it as a nested JSON object; a missing key throws
                            // JSONException, which is only printed.
                            if (code == 0) {
                                String object = jsonObject.getString("data");
                                JSONObject jsonObject1 = new JSONObject(object);
                                String logincode = jsonObject1.getString("logincode");
                                String userSig = jsonObject1.getString("userSig");
                                String glqun = jsonObject1.getString("glqun");
                                String gfqun = jsonObject1.getString("gfqun");
                                SharedPreferencesUtils.saveString(MainActivity.this, "logincode", logincode);
                                // logincode is stored both as text in preferences and as a number
                                // on userDataBean, so it must be a numeric string for
                                // Integer.parseInt.
                                userDataBean.setTengxuncode(Integer.parseInt(logincode));//腾讯云
                                // glqun and gfqun pass through to TXKitLogin, which stores them
                                // and joins gfqun.
                                TXKitLogin(logincode, userSig, glqun, gfqun);
                            } else {
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void getkefu() {
        // Fetches the support account; its txcode is cached under "GFKFcode" for other screens,
        // and a non-zero reply code only shows the server message.
        EasyHttp.post(BaseNetWorkAllApi.APP_gpingtai_getGuanfang)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        Log.i("===客服=onError==", e.getMessage() + "==");
                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                String object = jsonObject.getString("data");
                                JSONObject jsonObject1 = new JSONObject(object);
                                String txcode = jsonObject1.getString("txcode");
                                SharedPreferencesUtils.saveString(MainActivity.this, "GFKFcode", txcode);
                            } else {
                                ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }


    private void TXKitLogin(String logincode, String userSig, String glqun, String gfqun) {
        // Two logins in a row: the ProfileManager login must succeed before the IM login starts,
        // and everything else waits for IM login success. A failure at either step only logs, so
        // no badge, group or profile setup happens.
        ProfileManager.getInstance().login(logincode, userSig, new ProfileManager.ActionCallback() {
            @Override
            public void onSuccess() {
                // IM登录
                TUIKit.login(logincode, userSig, new IUIKitCallBack() {
                    @Override
                    public void onError(String module, int code, String desc) {
                        Log.i("===IMlogin==登录失败", code + "===" + desc);

                    }

                    @Override
                    public void onSuccess(Object data) {
                        Log.i("===IMlogin==onSuccess", "===");
                        // After IM login: the push keep-alive is set to 10, the call service is
                        // started, and conversations are loaded so the message tab can refresh.
                        MqttConfig.setKeepAliveInterval(MainActivity.this, 10);
                        CallService.start(MainActivity.this);
                        // When loading succeeds a MessageListUpdataEvent is posted for subscribers
                        // to refresh their lists; a load error is ignored.
                        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
                            @Override
                            public void onSuccess(Object data) {
                                MessageListUpdataEvent messageListUpdataEvent = new MessageListUpdataEvent();
                                EventBus.getDefault().post(messageListUpdataEvent);
                            }

                            @Override
                            public void onError(String module, int code, String desc) {

                            }
                        });
                        ConversationManagerKit.getInstance().addUnreadWatcher(new ConversationManagerKit.MessageUnreadWatcher() {
                            @Override
                            public void updateUnread(int count) {
                                // The callback's count is not used; the total is read again from
                                // ConversationManagerKit. A total of 0 hides the badge, 42 shows
                                // "42", and 150 shows "99+".
                                int totalUnreadCount = ConversationManagerKit.getInstance().getUnreadTotal();
                                if (totalUnreadCount > 0) {
                                    tv_MessageNum.setVisibility(View.VISIBLE);
                                    if (totalUnreadCount > 99) {
                                        tv_MessageNum.setText("99+");
                                    } else {
                                        tv_MessageNum.setText(totalUnreadCount + "");
                                    }
                                } else {
                                    tv_MessageNum.setVisibility(View.GONE);
                                }
                            }
                        });
                        // The two group codes are cached under "RoomCode" and "PublicChatcode"
                        // before joining, so they are saved even if the join fails.
                        SharedPreferencesUtils.saveString(MainActivity.this, "RoomCode", gfqun);
                        SharedPreferencesUtils.saveString(MainActivity.this, "PublicChatcode", glqun);
                        // Joins the gfqun group with an empty message; success and failure are
                        // only logged.
                        V2TIMManager.getInstance().joinGroup(gfqun, "", new V2TIMCallback() {
                            @Override
                            public void onError(int code, String desc) {
                                Log.i("===加入公共Live群==", "joinGroup=onError=" + code + "===" + desc);

                            }

                            @Override
                            public void onSuccess() {
                                Log.i("===加入公共Live群==", "joinGroup=onSuccess=");

                            }
                        });
                        // 将用户信息存储在本地
                        UserInfo.getInstance().setUserId(logincode);
                        UserInfo.getInstance().setAutoLogin(true);
                        // The call profile uses logincode as both userId and phone, and the avatar
                        // and nickname come from whatever userDataBean holds when IM login
                        // succeeds, which may be before or after getPersonalMessage has refreshed
                        // it.
                        UserModel userModel = new UserModel();
                        userModel.userId = logincode;
                        userModel.userAvatar = userDataBean.getPic();
                        userModel.userName = userDataBean.getNick();
                        userModel.phone = logincode;
                        userModel.userSig = userSig;
                        ProfileManager.getInstance().setUserModel(userModel);
                        // Only non-empty avatar and nickname are set on the IM profile, so an
                        // empty value leaves the server-side one as is.
                        V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
                        // 头像
                        if (!TextUtils.isEmpty(userDataBean.getPic())) {
                            v2TIMUserFullInfo.setFaceUrl(userDataBean.getPic());
                            UserInfo.getInstance().setAvatar(userDataBean.getPic());
                        }
                        // 昵称
                        if (!TextUtils.isEmpty(userDataBean.getNick())) {
                            v2TIMUserFullInfo.setNickname(userDataBean.getNick());
                        }
                        // The local TUIKit config is updated only after the server accepts the
                        // profile, so the two stay in step; an error just logs.
                        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
                            @Override
                            public void onSuccess() {
                                //更新我的头像啊，昵称
                                TUIKitConfigs configs = TUIKitConfigs.getConfigs();
                                configs.getGeneralConfig().setUserFaceUrl(userDataBean.getPic());
                                configs.getGeneralConfig().setUserNickname(userDataBean.getNick());
                            }

                            @Override
                            public void onError(int code, String desc) {
                                Log.i("===IM==setSelfInfo==", logincode + "==onError==" + desc);
                            }
                        });
                    }
                });

            }

            @Override
            public void onFailed(int code, String msg) {
                Log.i("====TXKitLogin===", "onFailed==" + code + "==" + msg);

            }
        });
    }

    private void getPersonalMessage() {
        // Sends the user's token as a header and, on reply code 0, copies the profile into
        // userDataBean, preferences and the local database; a non-zero code does nothing here.
        EasyHttp.post(BaseNetWorkAllApi.APP_getMessage)
                .headers("token", "" + userDataBean.getToken())
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            // The whole reply is mapped into MinePersonalBean with Gson, and all
                            // values below come from its data part.
                            if (code == 0) {
                                MinePersonalBean editDataBean = new Gson().fromJson(response, MinePersonalBean.class);
                                // Opens a DAO session on the database named "USER_DATA_BEAN"; the
                                // bean written through it is the same one userDataBean points to.
                                UserDataBeanDao userDataBeanDao = DaoMaster.newDevSession(MainActivity.this, "USER_DATA_BEAN").getUserDataBeanDao();
                                userDataBean.setStates(1);
                                // The "" + prefix turns numbers into text for string fields; by
                                // Java string concatenation a null value becomes the text "null".
                                userDataBean.setCharmvalue("" + editDataBean.getData().getCharmvalue());
                                userDataBean.setCode(editDataBean.getData().getCode());
                                userDataBean.setCreatetime(editDataBean.getData().getCreatetime());
                                userDataBean.setDiamonds("" + editDataBean.getData().getDiamonds());
                                userDataBean.setDongtai("" + editDataBean.getData().getDongtai());
                                userDataBean.setDongtaiall("" + editDataBean.getData().getDongtaiall());
                                userDataBean.setEndonlinetime("" + editDataBean.getData().getEndonlinetime());
                                userDataBean.setFansnumall("" + editDataBean.getData().getFansnumall());
                                userDataBean.setGiftfunction("" + editDataBean.getData().getGiftfunction());
                                userDataBean.setGuanzhu("" + editDataBean.getData().getGuanzhu());
                                userDataBean.setInvitationcode("" + editDataBean.getData().getInvitationcode());
                                userDataBean.setJinbi("" + editDataBean.getData().getJinbi());
                                userDataBean.setLoginname("" + editDataBean.getData().getLoginname());
                                userDataBean.setMessagealert("" + editDataBean.getData().getMessagealert());
                                userDataBean.setMi("" + editDataBean.getData().getMi());
                                userDataBean.setNearfunction("" + editDataBean.getData().getNearfunction());
                                userDataBean.setOnlinestatus("" + editDataBean.getData().getOnlinestatus());
                                userDataBean.setStatus(editDataBean.getData().getStatus());
                                userDataBean.setPic("" + editDataBean.getData().getPic());
                                userDataBean.setSex("" + editDataBean.getData().getSex());
                                userDataBean.setShipinstate("" + editDataBean.getData().getShipinstate());
                                userDataBean.setShipinzb("" + editDataBean.getData().getShipinzb());
                                userDataBean.setTeenagers("" + editDataBean.getData().getTeenagers());
                                userDataBean.setUsercode("" + editDataBean.getData().getUsercode());
                                userDataBean.setYinpinzb("" + editDataBean.getData().getYinpinzb());
                                userDataBean.setAddress(editDataBean.getData().getAddress());
                                userDataBean.setXingxiang(editDataBean.getData().getXingxiang());//星相
                                userDataBean.setBirthday(editDataBean.getData().getBirthday());//生日
                                userDataBean.setMysign(editDataBean.getData().getMysign());//个人签名
                                userDataBean.setNick(editDataBean.getData().getNick());//昵称
                                userDataBean.setUserId(editDataBean.getData().getId());

                                userDataBean.setTengxuncode(editDataBean.getData().getTengxuncode());//腾讯云

                                userDataBean.setFansnum(editDataBean.getData().getFansnum());//粉丝数量

                                userDataBean.setLat(editDataBean.getData().getLat());//纬度
                                userDataBean.setLon(editDataBean.getData().getLon());//经度

                                userDataBean.setBiaoqianname(editDataBean.getData().getBiaoqianname());//个性标签
                                userDataBean.setNianshouru(editDataBean.getData().getNianshouru());
                                userDataBean.setShengao(editDataBean.getData().getShengao());
                                userDataBean.setZhiyename(editDataBean.getData().getZhiyename());
                                userDataBean.setTizhong(editDataBean.getData().getTizhong());
                                userDataBean.setIsguizu(editDataBean.getData().getIsguizu());//是否贵族
                                userDataBean.setMedal(editDataBean.getData().getMedal());//勋章字符串
                                userDataBean.setGuizutime(editDataBean.getData().getGuizutime());//贵族时间
                                userDataBean.setNobleid(editDataBean.getData().getNobleid());//贵族ID
                                userDataBean.setHeadWear(editDataBean.getData().getHeadWear());//头像框

                                //收藏房间数量
                                userDataBean.setRoomcollectnum(editDataBean.getData().getRoomcollectnum());
                                userDataBean.setIswanshan(editDataBean.getData().getIswanshan());
                                //是否可以发图  0禁止  1开启
                                userDataBean.setIssendimg(editDataBean.getData().getIssendimg());
                                //禁止发图说明
                                userDataBean.setMinimgmoney(editDataBean.getData().getMinimgmoney());
                                userDataBean.setWxhao(editDataBean.getData().getWxhao());
                                userDataBean.setIsbangdingwx(editDataBean.getData().getIsbangdingwx());
                                userDataBean.setIsvip(editDataBean.getData().getIsvip());
                                userDataBean.setViptime(editDataBean.getData().getViptime());
                                userDataBean.setGonghuitxcode(editDataBean.getData().getGonghuitxcode());
                                // The user id is saved under both "UserId" and "APP_UserId", so
                                // readers of either key see the same value.
                                SharedPreferencesUtils.saveString(MainActivity.this, "UserId", "" + editDataBean.getData().getId());//个人ID
                                SharedPreferencesUtils.saveString(MainActivity.this, "APP_UserId", "" + editDataBean.getData().getId());//个人信息ID
                                SharedPreferencesUtils.saveString(MainActivity.this, "APP_GongGuiId", editDataBean.getData().getGonghuiid());//公会ID
                                SharedPreferencesUtils.saveInt(MainActivity.this, "APP_GongGuiCode", editDataBean.getData().getGonghuitxcode());//公会腾讯云code
                                SharedPreferencesUtils.saveInt(MainActivity.this, "isSendFile", editDataBean.getData().getIssendimg());//是否可以发图  0禁止  1开启
                                SharedPreferencesUtils.saveString(MainActivity.this, "isSendFileExplain", editDataBean.getData().getMinimgmoney());//禁止发图说明
                                //认证0:未提交审核,1:提交审核申请中,2:审核失败,3:审核成功,4:主播驳回重新提交审核'
                                SharedPreferencesUtils.saveInt(MainActivity.this, "Shimingrenzheng", editDataBean.getData().getStatus());
                                SharedPreferencesUtils.saveInt(MainActivity.this, "UserSex", editDataBean.getData().getSex());//性别
                                // insertOrReplace writes the bean after all fields are set, so the
                                // stored row replaces any earlier one with the same key.
                                userDataBeanDao.insertOrReplace(userDataBean);
                                // With iswanshan equal to 2 the user is sent to the
                                // profile-completion screen and the IM profile update below is
                                // skipped; the data was already saved above.
                                if (userDataBean.getIswanshan() == 2) {
                                    Intent intent = new Intent(MainActivity.this, PerfecttheinformationActivity.class);
                                    startActivity(intent);
                                    return;
                                }
                                // Mirrors the IM profile update in TXKitLogin, but uses the
                                // freshly fetched values rather than userDataBean.
                                V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
                                // 头像
                                if (!TextUtils.isEmpty(editDataBean.getData().getPic())) {
                                    v2TIMUserFullInfo.setFaceUrl(editDataBean.getData().getPic());
                                    UserInfo.getInstance().setAvatar(editDataBean.getData().getPic());
                                }
                                // 昵称
                                if (!TextUtils.isEmpty(editDataBean.getData().getNick())) {
                                    v2TIMUserFullInfo.setNickname(editDataBean.getData().getNick());
                                }
                                V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
                                    @Override
                                    public void onSuccess() {
                                        //更新我的头像啊，昵称
                                        TUIKitConfigs configs = TUIKitConfigs.getConfigs();
                                        configs.getGeneralConfig().setUserFaceUrl(editDataBean.getData().getPic());
                                        configs.getGeneralConfig().setUserNickname(editDataBean.getData().getNick());
                                    }

                                    @Override
                                    public void onError(int code, String desc) {
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }


    /**
     * Each tab handler sets all four tab icons and all five labels at once, giving its own tab its
     * alternate drawable and the main_bottom_menu color and resetting the rest, so there is no
     * state to undo from the previous tab.
     */
    @OnClick(R.id.ll_tab1)
    public void ll_tab1() {
        iv_tab1.setBackground(getResources().getDrawable(R.drawable.zu_14679_2));
        iv_tab2.setBackground(getResources().getDrawable(R.drawable.zu_14683_2));
        iv_tab3.setBackground(getResources().getDrawable(R.drawable.zu_14684_2));
        iv_tab4.setBackground(getResources().getDrawable(R.drawable.zu_14685_2));

        tv_tab_one.setTextColor(getResources().getColor(R.color.main_bottom_menu));
        tv_tab_two.setTextColor(getResources().getColor(R.color.main_text9));
        tv_tab_cancel.setTextColor(getResources().getColor(R.color.main_text9));
        tv_tab_three.setTextColor(getResources().getColor(R.color.main_text9));
        tv_tab_four.setTextColor(getResources().getColor(R.color.main_text9));
        // statusbar(false) for the first four tabs and statusbar(true) only for the last; both
        // come from the base activity.
        statusbar(false);
        showFragment(homePageOneFragment);
    }

    @OnClick(R.id.ll_tab2)
    public void ll_tab2() {
        iv_tab1.setBackground(getResources().getDrawable(R.drawable.zu_14646_2));
        iv_tab2.setBackground(getResources().getDrawable(R.drawable.zu_14680_2));
        iv_tab3.setBackground(getResources().getDrawable(R.drawable.zu_14684_2));
        iv_tab4.setBackground(getResources().getDrawable(R.drawable.zu_14685_2));

        tv_tab_one.setTextColor(getResources().getColor(R.color.main_text9));
        tv_tab_two.setTextColor(getResources().getColor(R.color.main_bottom_menu));
        tv_tab_cancel.setTextColor(getResources().getColor(R.color.main_text9));
        tv_tab_three.setTextColor(getResources().getColor(R.color.main_text9));
        tv_tab_four.setTextColor(getResources().getColor(R.color.main_text9));
        statusbar(false);
        showFragment(dynamicTwoFragment);

    }

    @OnClick(R.id.ll_tab_center)
    public void ll_tab_center() {
        // The center tab leaves all four side icons at their default drawables and marks itself
        // only through tv_tab_cancel, which acts as its label; iv_tab_center is not changed.
        iv_tab1.setBackground(getResources().getDrawable(R.drawable.zu_14646_2));
        iv_tab2.setBackground(getResources().getDrawable(R.drawable.zu_14683_2));
        iv_tab3.setBackground(getResources().getDrawable(R.drawable.zu_14684_2));
        iv_tab4.setBackground(getResources().getDrawable(R.drawable.zu_14685_2));

        tv_tab_cancel.setTextColor(getResources().getColor(R.color.main_bottom_menu));
        tv_tab_one.setTextColor(getResources().getColor(R.color.main_text9));
        tv_tab_two.setTextColor(getResources().getColor(R.color.main_text9));
        tv_tab_three.setTextColor(getResources().getColor(R.color.main_text9));
        tv_tab_four.setTextColor(getResources().getColor(R.color.main_text9));
        statusbar(false);
        showFragment(homeCenterFragment);

    }

    @OnClick(R.id.ll_tab3)
    public void ll_tab3() {
        iv_tab1.setBackground(getResources().getDrawable(R.drawable.zu_14646_2));
        iv_tab2.setBackground(getResources().getDrawable(R.drawable.zu_14683_2));
        iv_tab3.setBackground(getResources().getDrawable(R.drawable.zu_14681_2));
        iv_tab4.setBackground(getResources().getDrawable(R.drawable.zu_14685_2));

        tv_tab_one.setTextColor(getResources().getColor(R.color.main_text9));
        tv_tab_two.setTextColor(getResources().getColor(R.color.main_text9));
        tv_tab_cancel.setTextColor(getResources().getColor(R.color.main_text9));
        tv_tab_three.setTextColor(getResources().getColor(R.color.main_bottom_menu));
        tv_tab_four.setTextColor(getResources().getColor(R.color.main_text9));
        statusbar(false);
        showFragment(messageThreeFragment);
    }

    @OnClick(R.id.ll_tab4)
    public void ll_tab4() {

        iv_tab1.setBackground(getResources().getDrawable(R.drawable.zu_14646_2));
        iv_tab2.setBackground(getResources().getDrawable(R.drawable.zu_14683_2));
        iv_tab3.setBackground(getResources().getDrawable(R.drawable.zu_14684_2));
        iv_tab4.setBackground(getResources().getDrawable(R.drawable.zu_14682_2));

        tv_tab_one.setTextColor(getResources().getColor(R.color.main_text9));
        tv_tab_two.setTextColor(getResources().getColor(R.color.main_text9));
        tv_tab_cancel.setTextColor(getResources().getColor(R.color.main_text9));
        tv_tab_three.setTextColor(getResources().getColor(R.color.main_text9));
        tv_tab_four.setTextColor(getResources().getColor(R.color.main_bottom_menu));
        // Only the fourth tab passes true to statusbar, so it differs from the others in that
        // setting.
        statusbar(true);
        showFragment(mineFourFragment);
    }

    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's down event is consumed here; other keys, and back key events of
        // other actions, go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // exitTime starts at 0, so the first press always shows the toast; a press at 10,000
            // ms sets exitTime, one at 11,500 ms (1,500 apart) finishes, and one at 12,500 ms
            // (2,500 apart) shows the toast again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    Fragment currentFragment;

    private void showFragment(Fragment view) {
        // Selecting the tab already shown starts no transaction at all.
        if (currentFragment != view) {
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            beginTransaction.hide(currentFragment);
            currentFragment = view;
            // A fragment is added to the container the first time it is shown and only shown
            // afterwards, so each fragment instance is added once.
            if (!view.isAdded()) {
                beginTransaction.add(R.id.container, view).show(view).commit();
            } else {
                beginTransaction.show(view).commit();
            }
        }

    }


    /**
     * Pages by position over fragmentList: getItem returns the fragment at that index and getCount
     * reports the list size.
     */
    class HomePageAdapter extends FragmentPagerAdapter {

        public HomePageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // position is used as a direct index, so it must be below fragmentList.size().
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }


    }

    private void upAccostData() {
        // Sends the conversation-start request; the reply's code is read, and any parsing
        // exception is swallowed, so the screen does not change either way.
        EasyHttp.post(BaseNetWorkAllApi.APP_strikeUpAConversation)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                        } catch (Exception e) {
                        }
                    }
                });
    }

    private void upAppUpData() {
        Log.e("cersionCode", String.valueOf(getVersion()));
        // Sends the installed versionCode from getVersion as verint with qudaoid "1"; the reply
        // decides whether an update dialog appears.
        EasyHttp.post(BaseNetWorkAllApi.APP_appversion)
                .params("qudaoid", "1")
                .params("verint", String.valueOf(getVersion()))
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                String dataStr = jsonObject.getString("data");
                                JSONObject dataJson = new JSONObject(dataStr);
                                String content = dataJson.getString("content");
                                int updatestate = dataJson.getInt("updatestate");
                                String url = dataJson.getString("url");
                                String verint = dataJson.getString("verint");
                                String vername = dataJson.getString("vername");
                                // updatestate 1 shows a dialog that cannot be dismissed, 2 shows
                                // one with a close button, and any other value shows nothing; a
                                // missing key throws inside the try, so no dialog appears.
                                if (updatestate == 1) {
                                    showPopVersionSJ(false, content, url);
                                } else if (updatestate == 2) {
                                    showPopVersionSJ(true, content, url);
                                }
                            }
                        } catch (Exception e) {

                        }

                    }
                });
    }

    public int getVersion() {
        try {
            // Reads this app's own package info from the package manager and returns its
            // versionCode.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            int versionCode = packageInfo.versionCode;
            String versionName = packageInfo.versionName;
            Log.e("versionCode", versionCode + "");
            return versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            // 0 is returned when the package info cannot be read, and that 0 is then sent as
            // verint.
            return 0;
        }
    }

    // 版本更新弹窗，cancelable 为 true 时可取消并显示关闭按钮
    private void showPopVersionSJ(boolean cancelable, String content, String url) {
        // A new dialog is built on every call and stored in dialogPayDail, which the listeners
        // below read when dismissing.
        dialogPayDail = new CheckUpDialog(this, R.style.MyDialog);
        dialogPayDail.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogPayDail.setContentView(R.layout.room_version_updata_layout);
        // cancelable controls both the back-key dismissal and the close button, so a forced update
        // leaves only the update button.
        dialogPayDail.setCancelable(cancelable);
        ((TextView) dialogPayDail.findViewById(R.id.tv_versionText)).setText(content + "");
        if (cancelable) {
            dialogPayDail.findViewById(R.id.tv_close).setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE still keeps the close button's space in the layout, so the dialog keeps
            // the same size in both modes.
            dialogPayDail.findViewById(R.id.tv_close).setVisibility(View.INVISIBLE);
        }
        dialogPayDail.findViewById(R.id.tv_versionSJ).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPayDail.dismiss();
                // The dialog is dismissed before the url check, so an empty url only closes it.
                if (url.equals("")) {
                    return;
                }
                Intent intent = new Intent();
                // Opens the url through an ACTION_VIEW intent, letting the system pick the app
                // that handles it.
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                startActivity(intent);
            }
        });
        dialogPayDail.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPayDail.dismiss();
            }
        });
        dialogPayDail.show();
    }

}
