// Stand-in for the Tencent IM SDK's V2TIMManager: an in-process IM with no network. It keeps, per
// process (static state): the logged-in user, every user's profile, each user's C2C and group
// conversations with their messages and unread counts, groups with members, info and attributes,
// and open invitations. Results and listener calls are posted to the main thread (Handler on the
// main Looper), as the SDK answers. The device user is the logged-in user; other users act through
// the public test hooks at the end of this file (runAs, receive*, putUserInfo, joinGroupAs, ...),
// and resetForTest() clears everything.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    public static final String GROUP_TYPE_WORK = "Work";
    public static final String GROUP_TYPE_PUBLIC = "Public";
    public static final String GROUP_TYPE_MEETING = "Meeting";
    public static final String GROUP_TYPE_AVCHATROOM = "AVChatRoom";

    public static final int V2TIM_PRIORITY_DEFAULT = 0;
    public static final int V2TIM_PRIORITY_HIGH = 1;
    public static final int V2TIM_PRIORITY_NORMAL = 2;
    public static final int V2TIM_PRIORITY_LOW = 3;

    // Error codes this stand-in answers with.
    public static final int ERR_SDK_NOT_INITIALIZED = 6013;
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    public static final int ERR_INVALID_PARAMETERS = 6017;
    public static final int ERR_NO_PERMISSION = 10007;
    public static final int ERR_GROUP_NOT_FOUND = 10010;
    public static final int ERR_GROUP_ID_IN_USE = 10025;
    public static final int ERR_INVITATION_NOT_FOUND = 8010;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMGroupManager GROUP_MANAGER = new V2TIMGroupManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();
    private static final V2TIMOfflinePushManager OFFLINE_PUSH_MANAGER = new V2TIMOfflinePushManager();
    private static final V2TIMSignalingManager SIGNALING_MANAGER = new V2TIMSignalingManager();

    static final class Group {
        final V2TIMGroupInfo info = new V2TIMGroupInfo();
        /** userID -> member (role, join time), in join order. */
        final LinkedHashMap<String, V2TIMGroupMemberFullInfo> members = new LinkedHashMap<>();
        final HashMap<String, String> attributes = new HashMap<>();
        /** Every message sent to the group, AVChatRoom ones too (what the IM service sees), oldest first. */
        final List<V2TIMMessage> sent = new ArrayList<>();

        boolean keepsMessages() {
            return !GROUP_TYPE_AVCHATROOM.equals(info.groupType);
        }
    }

    static final class Invitation {
        String inviter;
        String groupID;
        List<String> invitees;
    }

    static Context context;
    static int sdkAppID;
    static boolean initialized;
    static String loginUser;
    static int loginStatus = V2TIM_STATUS_LOGOUT;
    /** While set (runAs), API calls act as this user instead of the logged-in one. */
    static String actingUser;
    static long counter;

    static final Map<String, V2TIMUserFullInfo> users = new HashMap<>();
    static final Map<String, Group> groups = new LinkedHashMap<>();
    /** owner userID -> conversationID -> conversation. */
    static final Map<String, Map<String, V2TIMConversation>> conversationsByUser = new HashMap<>();
    static final Map<String, Invitation> invitations = new HashMap<>();

    static V2TIMSDKListener sdkListener;
    static final List<V2TIMSimpleMsgListener> simpleMsgListeners = new CopyOnWriteArrayList<>();
    static final List<V2TIMAdvancedMsgListener> advancedMsgListeners = new CopyOnWriteArrayList<>();
    static final List<V2TIMGroupListener> groupListeners = new CopyOnWriteArrayList<>();
    static final List<V2TIMConversationListener> conversationListeners = new CopyOnWriteArrayList<>();
    static final List<V2TIMSignalingListener> signalingListeners = new CopyOnWriteArrayList<>();

    protected V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMGroupManager getGroupManager() {
        return GROUP_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return OFFLINE_PUSH_MANAGER;
    }

    public static V2TIMSignalingManager getSignalingManager() {
        return SIGNALING_MANAGER;
    }

    // ------------------------------------------------------------------ SDK and account

    /** Keeps the context and app id; {@code listener} replaces the one given before. */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        synchronized (V2TIMManager.class) {
            // config is never read in this stub; in the SDK it sets options such as the log level.
            V2TIMManager.context = context == null ? null : context.getApplicationContext();
            V2TIMManager.sdkAppID = sdkAppID;
            V2TIMManager.initialized = true;
            sdkListener = listener;
            if (listener != null) {
                post(listener::onConnecting);
                post(listener::onConnectSuccess);
            }
            return true;
        }
    }

    public void unInitSDK() {
        synchronized (V2TIMManager.class) {
            initialized = false;
            loginUser = null;
            loginStatus = V2TIM_STATUS_LOGOUT;
            sdkListener = null;
        }
    }

    /** Any non-empty user id and sig are accepted; a user logged in before is logged out. */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        synchronized (V2TIMManager.class) {
            if (!initialized) {
                fail(callback, ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
                return;
            }
            if (isEmpty(userID) || isEmpty(userSig)) {
                fail(callback, ERR_INVALID_PARAMETERS, "userID or userSig is empty");
                return;
            }
            if (loginUser != null && !loginUser.equals(userID)) {
                leaveAVChatRooms(loginUser);
            }
            loginUser = userID;
            loginStatus = V2TIM_STATUS_LOGINED;
            profile(userID);
            succeed(callback);
        }
    }

    /** Leaves the AVChatRoom groups the user is in, as the SDK does. */
    public void logout(V2TIMCallback callback) {
        synchronized (V2TIMManager.class) {
            if (loginUser != null) {
                leaveAVChatRooms(loginUser);
            }
            loginUser = null;
            loginStatus = V2TIM_STATUS_LOGOUT;
            succeed(callback);
        }
    }

    public String getLoginUser() {
        synchronized (V2TIMManager.class) {
            return loginUser;
        }
    }

    public int getLoginStatus() {
        synchronized (V2TIMManager.class) {
            return loginStatus;
        }
    }

    public int getSDKAppID() {
        return sdkAppID;
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        addListener(simpleMsgListeners, listener);
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        simpleMsgListeners.remove(listener);
    }

    public void addGroupListener(V2TIMGroupListener listener) {
        addListener(groupListeners, listener);
    }

    public void removeGroupListener(V2TIMGroupListener listener) {
        groupListeners.remove(listener);
    }

    // ------------------------------------------------------------------ profiles

    /** Takes over the fields set in {@code info} (null fields stay as they are). */
    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        synchronized (V2TIMManager.class) {
            String me = actor();
            if (me == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (info == null) {
                fail(callback, ERR_INVALID_PARAMETERS, "info is null");
                return;
            }
            V2TIMUserFullInfo p = profile(me);
            p.merge(info);
            V2TIMSDKListener l = sdkListener;
            if (l != null && me.equals(loginUser)) {
                V2TIMUserFullInfo copy = p.copy();
                post(() -> l.onSelfInfoUpdated(copy));
            }
            succeed(callback);
        }
    }

    /** One profile per id, in order; an id never seen gets a profile with only its id. */
    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        synchronized (V2TIMManager.class) {
            if (userIDList == null) {
                fail(callback, ERR_INVALID_PARAMETERS, "userIDList is null");
                return;
            }
            List<V2TIMUserFullInfo> out = new ArrayList<>();
            for (String id : userIDList) {
                out.add(profile(id).copy());
            }
            succeed(callback, out);
        }
    }

    // ------------------------------------------------------------------ simple messages

    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        return send(actor(), getMessageManager().createTextMessage(text), userID, null, false, null, callback);
    }

    public String sendC2CCustomMessage(byte[] customData, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        return send(actor(), getMessageManager().createCustomMessage(customData), userID, null, false, null, callback);
    }

    /**
     * priority is ignored here and in sendGroupCustomMessage; in the SDK it sets the message's
     * priority within the group.
     */
    public String sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        return send(actor(), getMessageManager().createTextMessage(text), null, groupID, false, null, callback);
    }

    public String sendGroupCustomMessage(byte[] customData, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        return send(actor(), getMessageManager().createCustomMessage(customData), null, groupID, false, null, callback);
    }

    // ------------------------------------------------------------------ groups

    /**
     * Creates the group with the acting user as owner and only member. An empty id gets a
     * generated one; an id in use answers 10025.
     */
    public void createGroup(String groupType, String groupID, String groupName, V2TIMValueCallback<String> callback) {
        synchronized (V2TIMManager.class) {
            String me = actor();
            if (me == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (isEmpty(groupID)) {
                groupID = "@TGS#" + (++counter);
            }
            if (groups.containsKey(groupID)) {
                fail(callback, ERR_GROUP_ID_IN_USE, "group id has been used");
                return;
            }
            Group g = newGroup(groupID, isEmpty(groupType) ? GROUP_TYPE_PUBLIC : groupType, groupName);
            g.info.owner = me;
            addMember(g, me, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER);
            succeed(callback, groupID);
        }
    }

    /**
     * Joins the group. A group this process has never seen stands for one that exists on the
     * server: it is created as an AVChatRoom without owner. Every member's group listener hears
     * onMemberEnter, the joining user's own too.
     */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        synchronized (V2TIMManager.class) {
            String me = actor();
            if (me == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            if (isEmpty(groupID)) {
                fail(callback, ERR_INVALID_PARAMETERS, "groupID is empty");
                return;
            }
            Group g = groups.get(groupID);
            if (g == null) {
                g = newGroup(groupID, GROUP_TYPE_AVCHATROOM, groupID);
            }
            // Any existing group is joined at once in this stub. In the SDK a Work group cannot be
            // joined this way, only by invitation.
            if (!g.members.containsKey(me)) {
                addMember(g, me, V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_MEMBER);
                if (isLoginUserIn(g)) {
                    List<V2TIMGroupMemberInfo> entered = Collections.singletonList(memberInfo(g, me));
                    String id = groupID;
                    for (V2TIMGroupListener l : groupListeners) {
                        post(() -> l.onMemberEnter(id, entered));
                    }
                }
            }
            succeed(callback);
        }
    }

    /** The remaining members' group listeners hear onMemberLeave. */
    public void quitGroup(String groupID, V2TIMCallback callback) {
        synchronized (V2TIMManager.class) {
            String me = actor();
            if (me == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            Group g = groupFor(groupID, callback);
            if (g == null) {
                return;
            }
            if (!g.members.containsKey(me)) {
                fail(callback, ERR_NO_PERMISSION, "not a group member");
                return;
            }
            removeMember(g, me);
            succeed(callback);
        }
    }

    /** Only the owner may dismiss; every member's group listener hears onGroupDismissed. */
    public void dismissGroup(String groupID, V2TIMCallback callback) {
        synchronized (V2TIMManager.class) {
            String me = actor();
            if (me == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            Group g = groupFor(groupID, callback);
            if (g == null) {
                return;
            }
            if (!me.equals(g.info.owner)) {
                fail(callback, ERR_NO_PERMISSION, "only the group owner can dismiss the group");
                return;
            }
            boolean tell = isLoginUserIn(g);
            V2TIMGroupMemberInfo op = memberInfo(g, me);
            groups.remove(groupID);
            if (tell) {
                for (V2TIMGroupListener l : groupListeners) {
                    post(() -> l.onGroupDismissed(groupID, op));
                }
            }
            succeed(callback);
        }
    }

    // ================================================================== test hooks (public)

    /**
     * Test hook: runs {@code action} as user {@code userID} (another user of the IM): every API
     * call made inside it is made by that user, e.g. sending a message to the logged-in user,
     * joining a group, setting group attributes, inviting. Listeners still belong to the
     * logged-in user and hear what concerns it.
     */
    public static void runAs(String userID, Runnable action) {
        synchronized (V2TIMManager.class) {
            String before = actingUser;
            actingUser = userID;
            try {
                action.run();
            } finally {
                actingUser = before;
            }
        }
    }

    /** Test hook: a C2C text message from {@code fromUserID} to the logged-in user. */
    public static V2TIMMessage receiveC2CTextMessage(String fromUserID, String text) {
        return sendAs(fromUserID, getMessageManager().createTextMessage(text), loginUser, null, null);
    }

    /** Test hook: a C2C custom message from {@code fromUserID} to the logged-in user. */
    public static V2TIMMessage receiveC2CCustomMessage(String fromUserID, byte[] data) {
        return sendAs(fromUserID, getMessageManager().createCustomMessage(data), loginUser, null, null);
    }

    /** Test hook: a group text message from {@code fromUserID}, who joins the group first if needed. */
    public static V2TIMMessage receiveGroupTextMessage(String groupID, String fromUserID, String text) {
        joinGroupAs(fromUserID, groupID);
        return sendAs(fromUserID, getMessageManager().createTextMessage(text), null, groupID, null);
    }

    /** Test hook: a group custom message from {@code fromUserID}, who joins the group first if needed. */
    public static V2TIMMessage receiveGroupCustomMessage(String groupID, String fromUserID, byte[] data) {
        joinGroupAs(fromUserID, groupID);
        return sendAs(fromUserID, getMessageManager().createCustomMessage(data), null, groupID, null);
    }

    /**
     * Test hook: any message (made with getMessageManager().createTextMessage/createCustomMessage)
     * sent by {@code fromUserID} to user {@code toUserID} or to group {@code groupID}, with an
     * optional offline push info. Returns the sender's copy, or null when it could not be sent.
     */
    public static V2TIMMessage sendAs(String fromUserID, V2TIMMessage message, String toUserID, String groupID,
                                      V2TIMOfflinePushInfo offlinePushInfo) {
        synchronized (V2TIMManager.class) {
            String id = send(fromUserID, message, toUserID, groupID, false, offlinePushInfo, null);
            return id == null ? null : message;
        }
    }

    /** Test hook: stores (merges) another user's profile, e.g. nickname and avatar. */
    public static void putUserInfo(V2TIMUserFullInfo info) {
        synchronized (V2TIMManager.class) {
            profile(info.getUserID()).merge(info);
        }
    }

    /** Test hook: {@code userID} joins {@code groupID} (created as an AVChatRoom if unknown). */
    public static void joinGroupAs(String userID, String groupID) {
        runAs(userID, () -> getInstance().joinGroup(groupID, "", null));
    }

    /** Test hook: {@code userID} leaves {@code groupID}. */
    public static void quitGroupAs(String userID, String groupID) {
        runAs(userID, () -> getInstance().quitGroup(groupID, null));
    }

    /** Test hook: the user ids in {@code groupID}, in join order (empty if no such group). */
    public static List<String> getGroupMembersForTest(String groupID) {
        synchronized (V2TIMManager.class) {
            Group g = groups.get(groupID);
            return g == null ? new ArrayList<String>() : new ArrayList<>(g.members.keySet());
        }
    }

    /** Test hook: the messages sent to {@code groupID}, oldest first (empty if no such group). */
    public static List<V2TIMMessage> getGroupMessagesForTest(String groupID) {
        synchronized (V2TIMManager.class) {
            Group g = groups.get(groupID);
            return g == null ? new ArrayList<V2TIMMessage>() : new ArrayList<>(g.sent);
        }
    }

    /** Test hook: a copy of the attributes of {@code groupID} (empty if no such group). */
    public static Map<String, String> getGroupAttributesForTest(String groupID) {
        synchronized (V2TIMManager.class) {
            Group g = groups.get(groupID);
            return g == null ? new HashMap<String, String>() : new HashMap<>(g.attributes);
        }
    }

    /** Test hook: the logged-in user is logged out and its SDK listener hears onKickedOffline. */
    public static void kickOffline() {
        synchronized (V2TIMManager.class) {
            loginUser = null;
            loginStatus = V2TIM_STATUS_LOGOUT;
            V2TIMSDKListener l = sdkListener;
            if (l != null) {
                post(l::onKickedOffline);
            }
        }
    }

    /** Test hook: the logged-in user is logged out and its SDK listener hears onUserSigExpired. */
    public static void expireUserSig() {
        synchronized (V2TIMManager.class) {
            loginUser = null;
            loginStatus = V2TIM_STATUS_LOGOUT;
            V2TIMSDKListener l = sdkListener;
            if (l != null) {
                post(l::onUserSigExpired);
            }
        }
    }

    /**
     * Test hook: forgets everything (login, init, profiles, groups, conversations, invitations,
     * the offline push config) and drops every listener. Call it after a test (or before, then
     * initialise and log in again).
     */
    public static void resetForTest() {
        synchronized (V2TIMManager.class) {
            context = null;
            sdkAppID = 0;
            initialized = false;
            loginUser = null;
            loginStatus = V2TIM_STATUS_LOGOUT;
            actingUser = null;
            counter = 0;
            users.clear();
            groups.clear();
            conversationsByUser.clear();
            invitations.clear();
            sdkListener = null;
            simpleMsgListeners.clear();
            advancedMsgListeners.clear();
            groupListeners.clear();
            conversationListeners.clear();
            signalingListeners.clear();
            V2TIMOfflinePushManager.reset();
        }
    }

    // ================================================================== internals

    static String actor() {
        synchronized (V2TIMManager.class) {
            return actingUser != null ? actingUser : loginUser;
        }
    }

    static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void succeed(V2TIMCallback cb) {
        if (cb != null) {
            post(cb::onSuccess);
        }
    }

    static <T> void succeed(V2TIMValueCallback<T> cb, T value) {
        if (cb != null) {
            post(() -> cb.onSuccess(value));
        }
    }

    static void fail(V2TIMCallback cb, int code, String desc) {
        if (cb != null) {
            post(() -> cb.onError(code, desc));
        }
    }

    static void fail(V2TIMValueCallback<?> cb, int code, String desc) {
        if (cb != null) {
            post(() -> cb.onError(code, desc));
        }
    }

    static boolean notLoggedIn(V2TIMCallback cb) {
        if (loginUser == null) {
            fail(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return true;
        }
        return false;
    }

    static boolean notLoggedIn(V2TIMValueCallback<?> cb) {
        if (loginUser == null) {
            fail(cb, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return true;
        }
        return false;
    }

    static <L> void addListener(List<L> list, L listener) {
        if (listener != null && !list.contains(listener)) {
            list.add(listener);
        }
    }

    static V2TIMUserFullInfo profile(String userID) {
        V2TIMUserFullInfo p = users.get(userID);
        if (p == null) {
            p = new V2TIMUserFullInfo(userID);
            users.put(userID, p);
        }
        return p;
    }

    static Map<String, V2TIMConversation> conversations(String owner) {
        Map<String, V2TIMConversation> m = conversationsByUser.get(owner);
        if (m == null) {
            m = new LinkedHashMap<>();
            conversationsByUser.put(owner, m);
        }
        return m;
    }

    static List<V2TIMConversation> sortedConversations(String owner) {
        List<V2TIMConversation> list = new ArrayList<>(conversations(owner).values());
        Collections.sort(list, (a, b) -> Long.compare(b.orderKey, a.orderKey));
        return list;
    }

    static String showName(int type, String id) {
        synchronized (V2TIMManager.class) {
            if (type == V2TIMConversation.V2TIM_C2C) {
                V2TIMUserFullInfo p = users.get(id);
                return p != null && !isEmpty(p.nickName) ? p.nickName : id;
            }
            Group g = groups.get(id);
            return g != null && !isEmpty(g.info.groupName) ? g.info.groupName : id;
        }
    }

    static String faceUrl(int type, String id) {
        synchronized (V2TIMManager.class) {
            if (type == V2TIMConversation.V2TIM_C2C) {
                V2TIMUserFullInfo p = users.get(id);
                return p == null ? null : p.faceUrl;
            }
            Group g = groups.get(id);
            return g == null ? null : g.info.faceUrl;
        }
    }

    static String groupType(String groupID) {
        synchronized (V2TIMManager.class) {
            Group g = groups.get(groupID);
            return g == null ? null : g.info.groupType;
        }
    }

    static Group newGroup(String groupID, String type, String name) {
        Group g = new Group();
        g.info.groupID = groupID;
        g.info.groupType = type;
        g.info.groupName = name;
        groups.put(groupID, g);
        return g;
    }

    /** The group, or null after answering 10010 (or 6017 for an empty id). */
    static Group groupFor(String groupID, Object callback) {
        String desc = null;
        int code = 0;
        Group g = null;
        if (isEmpty(groupID)) {
            code = ERR_INVALID_PARAMETERS;
            desc = "groupID is empty";
        } else {
            g = groups.get(groupID);
            if (g == null) {
                code = ERR_GROUP_NOT_FOUND;
                desc = "group not found";
            }
        }
        if (g == null) {
            if (callback instanceof V2TIMCallback) {
                fail((V2TIMCallback) callback, code, desc);
            } else if (callback instanceof V2TIMValueCallback) {
                fail((V2TIMValueCallback<?>) callback, code, desc);
            }
        }
        return g;
    }

    static V2TIMGroupInfo groupInfo(Group g) {
        V2TIMGroupInfo c = g.info.copy();
        c.memberCount = g.members.size();
        return c;
    }

    static void addMember(Group g, String userID, int role) {
        V2TIMGroupMemberFullInfo m = new V2TIMGroupMemberFullInfo();
        m.userID = userID;
        m.role = role;
        m.joinTime = System.currentTimeMillis() / 1000;
        g.members.put(userID, m);
    }

    static void removeMember(Group g, String userID) {
        V2TIMGroupMemberInfo left = memberInfo(g, userID);
        g.members.remove(userID);
        if (isLoginUserIn(g)) {
            String id = g.info.groupID;
            for (V2TIMGroupListener l : groupListeners) {
                post(() -> l.onMemberLeave(id, left));
            }
        }
    }

    /** A snapshot of the member with its current profile. */
    static V2TIMGroupMemberFullInfo memberInfo(Group g, String userID) {
        V2TIMGroupMemberFullInfo stored = g.members.get(userID);
        V2TIMUserFullInfo p = profile(userID);
        V2TIMGroupMemberFullInfo m = new V2TIMGroupMemberFullInfo();
        m.userID = userID;
        m.nickName = p.nickName;
        m.faceUrl = p.faceUrl;
        // The member's custom info is copied from the user's profile here. In the SDK,
        // V2TIMGroupMemberFullInfo.getCustomInfo holds that member's custom fields for the group,
        // kept apart from the profile.
        m.customInfo = new HashMap<>(p.customInfo);
        if (stored != null) {
            m.role = stored.role;
            m.joinTime = stored.joinTime;
            m.nameCard = stored.nameCard;
        }
        return m;
    }

    static boolean isLoginUserIn(Group g) {
        return loginUser != null && g.members.containsKey(loginUser);
    }

    static void leaveAVChatRooms(String userID) {
        for (Group g : new ArrayList<>(groups.values())) {
            if (!g.keepsMessages() && g.members.containsKey(userID)) {
                g.members.remove(userID);
            }
        }
    }

    static void attributesChanged(Group g) {
        if (!isLoginUserIn(g)) {
            return;
        }
        String id = g.info.groupID;
        Map<String, String> copy = new HashMap<>(g.attributes);
        for (V2TIMGroupListener l : groupListeners) {
            post(() -> l.onGroupAttributeChanged(id, copy));
        }
    }

    static void groupInfoChanged(Group g) {
        if (!isLoginUserIn(g)) {
            return;
        }
        String id = g.info.groupID;
        for (V2TIMGroupListener l : groupListeners) {
            post(() -> l.onGroupInfoChanged(id));
        }
    }

    /**
     * Sends {@code message} from {@code sender} to {@code receiver} or {@code groupID}: stores a
     * copy in the conversations concerned and tells the logged-in user's listeners. Returns the
     * message id, or null after answering an error.
     */
    static String send(String sender, V2TIMMessage message, String receiver, String groupID, boolean onlineUserOnly,
                       V2TIMOfflinePushInfo offlinePushInfo, V2TIMValueCallback<V2TIMMessage> callback) {
        synchronized (V2TIMManager.class) {
            if (sender == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return null;
            }
            if (message == null || (isEmpty(receiver) && isEmpty(groupID))) {
                fail(callback, ERR_INVALID_PARAMETERS, "no message or no receiver");
                return null;
            }
            Group g = null;
            if (!isEmpty(groupID)) {
                g = groupFor(groupID, callback);
                if (g == null) {
                    return null;
                }
                if (!g.members.containsKey(sender)) {
                    fail(callback, ERR_NO_PERMISSION, "not a group member");
                    return null;
                }
            }
            V2TIMUserFullInfo p = profile(sender);
            message.msgID = "msg-" + (++counter);
            message.seq = counter;
            message.timestamp = System.currentTimeMillis() / 1000;
            message.sender = sender;
            message.nickName = p.nickName;
            message.faceUrl = p.faceUrl;
            message.groupID = g == null ? null : groupID;
            message.userID = g == null ? receiver : null;
            message.self = true;
            message.read = true;
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
            if (offlinePushInfo != null) {
                message.offlinePushInfo = offlinePushInfo;
            }

            V2TIMMessage received = null;
            if (g == null) {
                if (!onlineUserOnly) {
                    store(sender, V2TIMConversation.V2TIM_C2C, receiver, message);
                    received = message.copyFor(receiver, receiver);
                    store(receiver, V2TIMConversation.V2TIM_C2C, sender, received);
                }
                if (receiver.equals(loginUser) && !sender.equals(loginUser)) {
                    tellReceived(received != null ? received : message.copyFor(receiver, receiver));
                }
            } else {
                g.sent.add(message);
                if (g.keepsMessages() && !onlineUserOnly) {
                    store(sender, V2TIMConversation.V2TIM_GROUP, groupID, message);
                    for (String member : g.members.keySet()) {
                        if (!member.equals(sender)) {
                            V2TIMMessage copy = message.copyFor(member, null);
                            store(member, V2TIMConversation.V2TIM_GROUP, groupID, copy);
                            if (member.equals(loginUser)) {
                                received = copy;
                            }
                        }
                    }
                }
                if (isLoginUserIn(g) && !sender.equals(loginUser)) {
                    tellReceived(received != null ? received : message.copyFor(loginUser, null));
                }
            }
            succeed(callback, message);
            return message.msgID;
        }
    }

    /** Appends to {@code owner}'s conversation; tells the logged-in user's conversation listeners. */
    private static void store(String owner, int type, String peer, V2TIMMessage m) {
        Map<String, V2TIMConversation> convs = conversations(owner);
        String key = (type == V2TIMConversation.V2TIM_C2C ? "c2c_" : "group_") + peer;
        V2TIMConversation c = convs.get(key);
        boolean isNew = c == null;
        if (isNew) {
            c = new V2TIMConversation(type, peer);
            convs.put(key, c);
        }
        c.messages.add(m);
        c.orderKey = m.seq;
        if (!m.self) {
            c.unreadCount++;
        }
        if (owner.equals(loginUser)) {
            List<V2TIMConversation> changed = Collections.singletonList(c);
            for (V2TIMConversationListener l : conversationListeners) {
                if (isNew) {
                    post(() -> l.onNewConversation(changed));
                } else {
                    post(() -> l.onConversationChanged(changed));
                }
            }
        }
    }

    private static void tellReceived(V2TIMMessage m) {
        for (V2TIMAdvancedMsgListener l : advancedMsgListeners) {
            post(() -> l.onRecvNewMessage(m));
        }
        if (simpleMsgListeners.isEmpty()) {
            return;
        }
        Group g = m.groupID == null ? null : groups.get(m.groupID);
        V2TIMGroupMemberInfo member = g == null ? null : memberInfo(g, m.sender);
        V2TIMUserInfo user = profile(m.sender).copy();
        for (V2TIMSimpleMsgListener l : simpleMsgListeners) {
            if (m.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                String text = m.textElem.text;
                if (member != null) {
                    post(() -> l.onRecvGroupTextMessage(m.msgID, m.groupID, member, text));
                } else {
                    post(() -> l.onRecvC2CTextMessage(m.msgID, user, text));
                }
            } else if (m.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                byte[] data = m.customElem.data;
                if (member != null) {
                    post(() -> l.onRecvGroupCustomMessage(m.msgID, m.groupID, member, data));
                } else {
                    post(() -> l.onRecvC2CCustomMessage(m.msgID, user, data));
                }
            }
        }
    }

    static void markRead(String conversationID, V2TIMCallback callback) {
        synchronized (V2TIMManager.class) {
            if (notLoggedIn(callback)) {
                return;
            }
            V2TIMConversation c = conversations(loginUser).get(conversationID);
            if (c != null && c.unreadCount > 0) {
                c.unreadCount = 0;
                for (V2TIMMessage m : c.messages) {
                    m.read = true;
                }
                List<V2TIMConversation> changed = Collections.singletonList(c);
                for (V2TIMConversationListener l : conversationListeners) {
                    post(() -> l.onConversationChanged(changed));
                }
            }
            succeed(callback);
        }
    }

    static String invite(String groupID, List<String> invitees, String data, V2TIMCallback callback) {
        synchronized (V2TIMManager.class) {
            String me = actor();
            if (me == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return null;
            }
            if (invitees.isEmpty() || invitees.contains(null)) {
                fail(callback, ERR_INVALID_PARAMETERS, "no invitee");
                return null;
            }
            Invitation inv = new Invitation();
            inv.inviter = me;
            inv.groupID = groupID;
            inv.invitees = new ArrayList<>(invitees);
            String inviteID = "invite-" + (++counter);
            // Invitations here never time out. The SDK's invite takes a timeout, and when it runs
            // out the signaling listeners hear onInvitationTimeout.
            invitations.put(inviteID, inv);
            if (inv.invitees.contains(loginUser) && !me.equals(loginUser)) {
                List<String> list = new ArrayList<>(inv.invitees);
                for (V2TIMSignalingListener l : signalingListeners) {
                    post(() -> l.onReceiveNewInvitation(inviteID, me, groupID, list, data));
                }
            }
            succeed(callback);
            return inviteID;
        }
    }

    static void answerInvitation(String inviteID, boolean accept, String data, V2TIMCallback callback) {
        synchronized (V2TIMManager.class) {
            String me = actor();
            if (me == null) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            Invitation inv = invitations.get(inviteID);
            if (inv == null || !inv.invitees.contains(me)) {
                fail(callback, ERR_INVITATION_NOT_FOUND, "invitation not found");
                return;
            }
            inv.invitees.remove(me);
            if (inv.invitees.isEmpty()) {
                invitations.remove(inviteID);
            }
            if (inv.inviter.equals(loginUser) && !me.equals(loginUser)) {
                for (V2TIMSignalingListener l : signalingListeners) {
                    if (accept) {
                        post(() -> l.onInviteeAccepted(inviteID, me, data));
                    } else {
                        post(() -> l.onInviteeRejected(inviteID, me, data));
                    }
                }
            }
            succeed(callback);
        }
    }

    static void cancelInvitation(String inviteID, String data, V2TIMCallback callback) {
        synchronized (V2TIMManager.class) {
            String me = actor();
            Invitation inv = invitations.get(inviteID);
            if (me == null || inv == null || !inv.inviter.equals(me)) {
                fail(callback, ERR_INVITATION_NOT_FOUND, "invitation not found");
                return;
            }
            invitations.remove(inviteID);
            if (inv.invitees.contains(loginUser) && !me.equals(loginUser)) {
                for (V2TIMSignalingListener l : signalingListeners) {
                    post(() -> l.onInvitationCancelled(inviteID, me, data));
                }
            }
            succeed(callback);
        }
    }
}
