/*
 * Starts the IM SDK with a fixed SDK listener and a fixed message listener, then passes
 * kick-offline, signature-expiry and every incoming message on to a static list of
 * IMEventListeners. init must run before the other calls: it stores the application context used
 * to read the saved room code, picks the configs and clears listeners left from an earlier start.
 * login stores the user id and signature in the general config on success, and logout clears only
 * the signature; both hand SDK errors to the callback tagged with TAG. Text messages that the
 * server account posts into the saved official group and that begin with code 23 are also parsed
 * with Gson and posted on EventBus before the listeners see them.
 */
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.RoomRecePtionServerMainGifsBean;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Entry of the IM kit: starts the IM SDK, logs in and out, and hands IM events (kicked offline,
 * signature expired, new message) to the registered IMEventListeners.
 */
public class TUIKit {
    private static final String TAG = "TUIKit";
    private static Context sAppContext;
    private static TUIKitConfigs sConfigs;
    /**
     * CopyOnWriteArrayList lets a listener add or remove itself from inside a callback while the
     * SDK listeners below are iterating, with no ConcurrentModificationException;
     * addIMEventListener keeps the list free of null and duplicates.
     */
    private static final List<IMEventListener> sIMEventListeners = new CopyOnWriteArrayList<>();

    private static final V2TIMSDKListener SDK_LISTENER = new V2TIMSDKListener() {
        @Override
        public void onKickedOffline() {
            for (IMEventListener l : sIMEventListeners) {
                l.onForceOffline();
            }
        }

        @Override
        public void onUserSigExpired() {
            for (IMEventListener l : sIMEventListeners) {
                l.onUserSigExpired();
            }
        }
    };

    private static final V2TIMAdvancedMsgListener MSG_LISTENER = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            //官方群（MainActivity 存的 "RoomCode"）里后台（它的IM账号）发来的全服礼物（code 23）交给 BaseActivity 的飘屏
            if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT && msg.getGroupID() != null
                    && BaseConstants.APP_TX_ServerCode.equals(msg.getSender())
                    && msg.getGroupID().equals(SharedPreferencesUtils.getString(sAppContext, "RoomCode", ""))
                    && msg.getTextElem().getText().startsWith("{\"code\":23,")) {
                // The prefix test only filters by text, so a body that starts like code 23 but
                // fails to parse throws JsonParseException and nothing is posted on EventBus for
                // it.
                try {
                    EventBus.getDefault().post(new Gson().fromJson(msg.getTextElem().getText(), RoomRecePtionServerMainGifsBean.class));
                } catch (JsonParseException ignored) {
                    // not a gift message: it still goes to the listeners below
                }
            }
            // This loop runs for every message, gift or not, so listeners also receive the code 23
            // texts that were posted above.
            for (IMEventListener l : sIMEventListeners) {
                l.onNewMessage(msg);
            }
        }
    };

    /** Starts the IM SDK with {@code sdkAppID} and starts following messages and conversations. */
    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) {
        sAppContext = context.getApplicationContext();
        // A null configs falls back to the shared TUIKitConfigs instance, so the SDK start and
        // getConfigs() read the same object in that case.
        sConfigs = configs == null ? TUIKitConfigs.getConfigs() : configs;
        sIMEventListeners.clear(); // a new start of the kit: no listener of an earlier one stays
        V2TIMManager.getInstance().initSDK(sAppContext, sdkAppID, sConfigs.getSdkConfig(), SDK_LISTENER);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(MSG_LISTENER);
        ConversationManagerKit.getInstance().init();
    }

    /** Logs into the IM; on success the id and signature are kept in the GeneralConfig. */
    public static void login(final String userid, final String usersig, final IUIKitCallBack callback) {
        V2TIMManager.getInstance().login(userid, usersig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // Stored only after the SDK confirms the login; enterTRTCRoom in the voice room
                // reads the signature from TUIKitConfigs.getConfigs(), which is this same object
                // when init was given null configs.
                getConfigs().getGeneralConfig().setUserId(userid);
                getConfigs().getGeneralConfig().setUserSig(usersig);
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(TAG, code, desc);
                }
            }
        });
    }

    public static void logout(final IUIKitCallBack callback) {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                // Only the signature is cleared; the user id stays in the general config after
                // logout.
                getConfigs().getGeneralConfig().setUserSig(null);
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(TAG, code, desc);
                }
            }
        });
    }

    /** Forgets the conversation list and its watchers (at logout). The SDK stays started. */
    public static void unInit() {
        ConversationManagerKit.getInstance().destroyConversation();
    }

    public static void addIMEventListener(IMEventListener listener) {
        // contains relies on IMEventListener equality; a null or already registered listener is
        // ignored.
        if (listener != null && !sIMEventListeners.contains(listener)) {
            sIMEventListeners.add(listener);
        }
    }

    public static void removeIMEventListener(IMEventListener listener) {
        sIMEventListeners.remove(listener);
    }

    public static Context getAppContext() {
        return sAppContext;
    }

    public static TUIKitConfigs getConfigs() {
        // Before init has run, the shared TUIKitConfigs instance is returned instead of null.
        return sConfigs == null ? TUIKitConfigs.getConfigs() : sConfigs;
    }
}
