/*
 * Drives VoiceRoomNewAudienceActivity under Robolectric as a listener in voice room 1, whose live
 * IM group is built directly through V2TIMManager's test hooks while TestServer's store holds the
 * accounts, room rows, gifts and records that the screen's HTTP requests read and change. Each
 * test first calls listener to register and sign in an account and put the owner's group live,
 * then adjusts the room row or store tables, and then calls open to build and lay out the screen.
 * It then taps views and polls with TestServer.waitFor until the group attributes, store rows or
 * views show the result. Seat state is read back through seat, which decodes the group attributes,
 * and tearDown resets the IM and TRTC singletons between tests.
 */
package com.torteren.smallwoldproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.trtc.TRTCCloud;
import com.torteren.smallwoldproject.R;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.impl.base.TXSeatInfo;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.impl.room.impl.IMProtocol;
import com.torteren.smallwoldproject.TestServer;
import com.torteren.smallwoldproject.bean.RoomMessageDataBean;
import com.torteren.smallwoldproject.fragment.IMRoomGiftFragment;
import com.torteren.smallwoldproject.utils.FileUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;

/**
 * A listener in 小世界's live voice room 1 (owner IM 110001): the room password is checked, a
 * free seat is taken, chat reaches the room; a gift to the owner's seat is charged and ranks; a
 * user on the room's blacklist is turned away.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceRoomNewAudienceActivityTest {
    /**
     * One value serves as both the room's IM group id and the owner's IM user id: open passes it
     * as tengxunCode, ownerGoesLive creates the group under it, and every membership, attribute
     * and message call keys on it.
     */
    static final String OWNER = "110001";

    /**
     * Resetting both singletons after every test clears the groups, members, attributes and TRTC
     * shared instance, so one test's live room never leaks into the next.
     */
    @After
    public void tearDown() {
        V2TIMManager.resetForTest();
        TRTCCloud.resetForTest();
    }

    @Test
    public void passwordThenSeatThenChat() {
        // Zero diamonds is enough here because this test sends no gift.
        String imId = listener("13900000521", "听众小李", 0);
        // passstate 1 together with roompass makes the screen ask for a password; the other tests
        // set 2 and never answer a prompt.
        room().addProperty("passstate", 1);
        room().addProperty("roompass", "1234");
        VoiceRoomNewAudienceActivity screen = open();

        // The prompt appears only after the screen's asynchronous loading, so the test polls for
        // the popup instead of reading it once.
        TestServer.waitFor(() -> org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow ask = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        EditText pass = ask.getContentView().findViewById(R.id.et_RoomPass);
        pass.setText("0000");
        ask.getContentView().findViewById(R.id.tv_queding).performClick();
        // A wrong entry must be rejected with a toast and must not join the group; membership is
        // checked right away because nothing should be pending.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(V2TIMManager.getGroupMembersForTest(OWNER).contains(imId));
        pass.setText("1234");
        ask.getContentView().findViewById(R.id.tv_queding).performClick();
        // Only the correct password leads to the IM group join, which happens asynchronously and
        // is therefore polled.
        TestServer.waitFor(() -> V2TIMManager.getGroupMembersForTest(OWNER).contains(imId));
        TestServer.waitFor(() -> VideoRoomTesting.shows(screen.findViewById(R.id.tv_room_Name), "小世界的语音房"));

        // The host seat shows the owner; the listener takes free seat 3.
        RecyclerView seats = screen.findViewById(R.id.recy_SeatView);
        // Rows bind only after the seat data arrives; the owner's name on the host seat (index 0
        // in ownerGoesLive) shows that the list is filled.
        TestServer.waitFor(() -> VideoRoomTesting.shows(seats, "小世界"));
        // The adapter position matches the seat index that seat reads, so tapping row 3 should
        // fill attribute seat 3.
        seats.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.rl_seatItem).performClick();
        TestServer.waitFor(() -> imId.equals(seat(3).user));
        assertEquals(TXSeatInfo.STATUS_USED, seat(3).status);

        // Room chat.
        screen.findViewById(R.id.ll_SendImMsg).performClick();
        // Running the main looper lets the input dialog be shown before getLatestDialog reads it.
        ShadowLooper.idleMainLooper();
        Dialog input = ShadowDialog.getLatestDialog();
        VideoRoomTesting.editText(input.getWindow().getDecorView()).setText("大家好呀");
        VideoRoomTesting.withText(input.getWindow().getDecorView(), "发送").performClick();
        TestServer.waitFor(() -> VideoRoomTesting.shows(screen.findViewById(R.id.recy_IM_View), "大家好呀"));
    }

    @Test
    public void giftToOwnerSeatIsChargedAndRanked() {
        // The listener gets 50 diamonds; one rose to the single used seat should cost exactly one,
        // leaving 49.
        String imId = listener("13900000522", "土豪小张", 50);
        // passstate 2 lets the screen enter without a password prompt.
        room().addProperty("passstate", 2);
        VoiceRoomNewAudienceActivity screen = open();
        RecyclerView seats = screen.findViewById(R.id.recy_SeatView);
        TestServer.waitFor(() -> VideoRoomTesting.shows(seats, "小世界"));
        // User 10001 is the store row whose charm the rose to the host seat raises, so it is read
        // before sending.
        int charmBefore = TestServer.store().userById(10001).get("charmvalue").getAsInt();

        View sheet = openGiftSheet(screen);
        // Only the host seat is in use, so "every seat" means a single recipient here.
        sendRoseToEverySeat(sheet);

        JsonObject me = TestServer.store().userByLoginname("13900000522");
        TestServer.waitFor(() -> me.get("diamonds").getAsInt() == 49);
        // One rose adds one to the receiver's charm, matching the single diamond charged.
        assertEquals(charmBefore + 1, TestServer.store().userById(10001).get("charmvalue").getAsInt());
        // The replacement's gift notice reaches the room: the chat shows the gift.
        TestServer.waitFor(() -> VideoRoomTesting.shows(screen.findViewById(R.id.recy_IM_View), "玫瑰"));

        // The room's contribution ranking shows the sender.
        RoomRanKingListActivity ranking = Robolectric.buildActivity(RoomRanKingListActivity.class,
                new Intent().putExtra("identity", "audience").putExtra("type", "1").putExtra("roomid", "1")).setup().get();
        // The ranking screen is opened as an audience member for room 1 and type 1, and it must
        // list the sender by nickname.
        TestServer.waitFor(() -> VideoRoomTesting.shows(ranking.getWindow().getDecorView(), "土豪小张"));
    }

    @Test
    public void giftPickedBeforeSwitchingToTheFanTabIsNotSent() {
        listener("13900000530", "手快小吴", 50);
        room().addProperty("passstate", 2);
        VoiceRoomNewAudienceActivity screen = open();
        TestServer.waitFor(() -> VideoRoomTesting.shows(screen.findViewById(R.id.recy_SeatView), "小世界"));
        JsonObject me = TestServer.store().userByLoginname("13900000530");
        // This baseline lets the test prove later that no gift record was written.
        int records = TestServer.store().table("giftRecords").size();
        View sheet = openGiftSheet(screen);

        // The rose and every seat are picked, then the fan tab is opened and send pressed without picking there.
        pickRoseForEverySeat(sheet);
        sheet.findViewById(R.id.tv_GiftTypeTwo).performClick();
        TestServer.waitFor(() -> VideoRoomTesting.shows(sheet, "粉丝灯牌"));
        // The blankj Utils library is initialised with the application before the send press.
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        sheet.findViewById(R.id.tv_sendFigt).performClick();
        // The wait ends on either outcome, a refusal toast or a changed balance, so a wrongful
        // charge fails the assertions below instead of hanging the test.
        TestServer.waitFor(() -> VideoRoomTesting.toastSays("请选择礼物") || me.get("diamonds").getAsInt() != 50);

        // Both the balance and the gift record count must be unchanged: a gift picked on the
        // earlier tab must not be sent from the fan tab.
        assertEquals(50, me.get("diamonds").getAsInt());
        assertEquals(records, TestServer.store().table("giftRecords").size());
        // Lets any request still in flight finish before tearDown resets the IM state.
        TestServer.settleEarlierRequests();
    }

    @Test
    public void joinNoticeThenEmojiOnOwnSeatThenLeaveSeat() {
        String imId = listener("13900000524", "表情达人", 0);
        room().addProperty("passstate", 2);
        VoiceRoomNewAudienceActivity screen = open();
        RecyclerView chat = screen.findViewById(R.id.recy_IM_View);
        // The listener's own entry shows in the chat as "<nick>加入直播间", which shows the join
        // message reached the room.
        TestServer.waitFor(() -> VideoRoomTesting.shows(chat, "表情达人加入直播间"));
        RecyclerView seats = screen.findViewById(R.id.recy_SeatView);
        TestServer.waitFor(() -> VideoRoomTesting.shows(seats, "小世界"));
        seats.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.rl_seatItem).performClick();
        // Seat 4 is taken the same way as seat 3 in the password test.
        TestServer.waitFor(() -> imId.equals(seat(4).user));

        // An emoji: sent to the room as a type-8 message and listed.
        int rows = chat.getAdapter().getItemCount();
        screen.findViewById(R.id.btn_emoji).performClick();
        ShadowLooper.idleMainLooper();
        View panel = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView emojis = VideoRoomTesting.first(panel, RecyclerView.class);
        VideoRoomTesting.texts(emojis);
        emojis.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The emoji counts as sent once the chat gains exactly one row.
        TestServer.waitFor(() -> chat.getAdapter().getItemCount() == rows + 1);

        // Tapping the own seat offers "下麦".
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        VideoRoomTesting.texts(seats);
        seats.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.rl_seatItem).performClick();
        ShadowLooper.idleMainLooper();
        VideoRoomTesting.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "下麦").performClick();
        // Choosing "下麦" must free seat 4 in the group attributes, not just in the view.
        TestServer.waitFor(() -> seat(4).status == TXSeatInfo.STATUS_UNUSED);
    }

    @Test
    public void blacklistedUserIsTurnedAway() {
        listener("13900000523", "捣乱者", 0);
        JsonObject me = TestServer.store().userByLoginname("13900000523");
        // A roomBlacklist row for room 1 and this user's store id puts the account on the room's
        // blacklist before the screen opens.
        JsonObject row = new JsonObject();
        row.addProperty("roomid", 1);
        row.addProperty("userid", me.get("id").getAsInt());
        TestServer.store().table("roomBlacklist").add(row);
        VoiceRoomNewAudienceActivity screen = open();
        // The screen must close by itself and never join the owner's group under the user's IM id.
        TestServer.waitFor(screen::isFinishing);
        assertFalse(V2TIMManager.getGroupMembersForTest(OWNER).contains(me.get("tengxuncode").getAsString()));
    }

    @Test
    public void riderEntryShowsNoticeAndPlaysTheMount() {
        listener("13900000525", "看客小周", 0);
        // The watching listener enters without a password so that the chat is reachable.
        room().addProperty("passstate", 2);
        // Another user buys a mount and wears it: the room detail hands it to that user's room screen.
        String riderToken = TestServer.register("13900000526", "123456");
        JsonObject rider = TestServer.store().userByToken(riderToken);
        rider.addProperty("nick", "骑士小吴");
        // 100 diamonds let the rider buy mount goods 1 (type 1); the dressups row the purchase
        // creates is then made the default.
        rider.addProperty("diamonds", 100);
        TestServer.post(BaseNetWorkAllApi.APP_buyMountsOrHeadwear, riderToken, "goodid", "1", "type", "1");
        String owned = TestServer.store().find("dressups", "userid", rider.get("id").getAsString()).get("id").getAsString();
        TestServer.post(BaseNetWorkAllApi.APP_dressupDefault, riderToken, "type", "1", "dressupid", owned);
        // The room detail, asked for with the rider's token, must now name the worn mount in
        // defaultzuoqi; the screen later receives this value as a type-14 message.
        String mount = TestServer.post(BaseNetWorkAllApi.APP_getRoomDetail, riderToken, "roomid", "1")
                .getAsJsonObject("data").get("defaultzuoqi").getAsString();
        assertFalse(mount.isEmpty());

        VoiceRoomNewAudienceActivity screen = open();
        RecyclerView chat = screen.findViewById(R.id.recy_IM_View);
        TestServer.waitFor(() -> VideoRoomTesting.shows(chat, "看客小周加入直播间"));
        // The rider's screen sends its entry (type 3) and its mount (type 14).
        String riderIm = rider.get("tengxuncode").getAsString();
        // The shared tail makes both messages appear to come from the rider, with room role 3 and
        // the rider's IM id.
        String from = ",\"name\":\"骑士小吴\",\"roomrole\":\"3\",\"TXuserId\":\"" + riderIm + "\"}";
        // A type-3 message with text 加入直播间 is an entry notice; the screen shows it in the chat and
        // in the rl_joinRoom banner.
        V2TIMManager.receiveGroupTextMessage(OWNER, riderIm, "{\"message\":\"加入直播间\",\"messageType\":3" + from);
        TestServer.waitFor(() -> VideoRoomTesting.shows(chat, "骑士小吴加入直播间"));
        SignedIn.await(() -> VideoRoomTesting.shows(screen.findViewById(R.id.rl_joinRoom), "骑士小吴加入直播间"));

        // The mount's effect is fetched on its first entry and played from then on.
        String ride = "{\"message\":\"" + mount + "\",\"messageType\":14" + from;
        V2TIMManager.receiveGroupTextMessage(OWNER, riderIm, ride);
        // The effect file is expected in Save_gift_path under the name FileUtils derives from the
        // mount URL; the first type-14 message only downloads it.
        java.io.File effect = new java.io.File(BaseConstants.Save_gift_path + FileUtils.getFileName(mount));
        TestServer.waitFor(effect::exists);
        // The second identical message finds the file already present, so the effect plays: the
        // gift top view is attached under rl_svgaLayout and made visible.
        V2TIMManager.receiveGroupTextMessage(OWNER, riderIm, ride);
        TestServer.waitFor(() -> screen.getGiftTopViewNew().getParent() == screen.findViewById(R.id.rl_svgaLayout));
        assertTrue(screen.getGiftTopViewNew().findViewById(R.id.rl_giftSvagAll).getVisibility() == View.VISIBLE);
    }

    @Test
    public void backpackGiftToTwoSeatsRaisesTheGiverInTheFanClub() {
        String imId = listener("13900000527", "粉丝小郑", 0);
        room().addProperty("passstate", 2);
        JsonObject me = TestServer.store().userByLoginname("13900000527");
        JsonObject gift = new JsonObject();
        // A knapsack row holding 5 roses worth 1 each belongs to the listener, so this gift comes
        // from the backpack and not from diamonds.
        gift.addProperty("id", TestServer.store().nextId("knapsack"));
        gift.addProperty("userid", me.get("id").getAsInt());
        gift.addProperty("giftname", "玫瑰");
        gift.addProperty("picture", TestServer.store().url("files/default_avatar.png"));
        gift.addProperty("goldmoney", 1);
        gift.addProperty("liwushuliang", 5);
        TestServer.store().table("knapsack").add(gift);
        // Two fans of the room: 阿杰 joined first, then this listener.
        for (int fan : new int[]{10002, me.get("id").getAsInt()}) {
            JsonObject row = new JsonObject();
            row.addProperty("roomid", 1);
            row.addProperty("userid", fan);
            TestServer.store().table("roomFans").add(row);
        }
        // 阿杰 (IM 110002) sits on seat 2 beside the owner.
        TXSeatInfo taken = new TXSeatInfo();
        // A used seat record for IM 110002 is written to the group as seat 2, so two seats are
        // used: the host seat and seat 2.
        taken.status = TXSeatInfo.STATUS_USED;
        taken.user = "110002";
        // The user info supplies the nickname that the seat list shows for IM 110002.
        V2TIMUserFullInfo info = new V2TIMUserFullInfo("110002");
        info.setNickname("阿杰");
        V2TIMManager.putUserInfo(info);
        V2TIMManager.joinGroupAs("110002", OWNER);
        // The attribute write runs as that user, who has just joined the group, as on their own
        // phone.
        V2TIMManager.runAs("110002", () -> V2TIMManager.getGroupManager().setGroupAttributes(OWNER, IMProtocol.getSeatInfoJsonStr(2, taken), null));
        VoiceRoomNewAudienceActivity screen = open();
        TestServer.waitFor(() -> V2TIMManager.getGroupMembersForTest(OWNER).contains(imId));
        TestServer.waitFor(() -> VideoRoomTesting.shows(screen.findViewById(R.id.recy_SeatView), "阿杰"));
        // Store user 10002 is the account on seat 2; its charm is read before the gift.
        int charmBefore = TestServer.store().userById(10002).get("charmvalue").getAsInt();

        // The gift sheet's backpack: the rose to every seat.
        View sheet = openGiftSheet(screen);
        TestServer.waitFor(() -> { // the backpack tab shows what the backpack request, which may answer last, stored
            sheet.findViewById(R.id.tv_GiftTypeThree).performClick();
            return VideoRoomTesting.shows(sheet, "玫瑰");
        });
        // Two used seats each take one rose, so the backpack count should drop from 5 to 3.
        sendRoseToEverySeat(sheet);
        TestServer.waitFor(() -> gift.get("liwushuliang").getAsInt() == 3);
        // The seat-2 receiver gains one charm for the one rose it got.
        assertEquals(charmBefore + 1, TestServer.store().userById(10002).get("charmvalue").getAsInt());

        // The fan club lists the giver first.
        com.torteren.smallwoldproject.bean.RoomFansTuanActivity fans = Robolectric.buildActivity(com.torteren.smallwoldproject.bean.RoomFansTuanActivity.class,
                new Intent().putExtra("identity", "audience").putExtra("userRoomId", "1")).setup().get();
        RecyclerView list = fans.findViewById(R.id.recyview_blackList);
        TestServer.waitFor(() -> VideoRoomTesting.shows(list, "阿杰"));
        // The giver must come before the fan who joined earlier, since the gift ranks the fan
        // club.
        assertTrue(VideoRoomTesting.texts(list).indexOf("粉丝小郑") < VideoRoomTesting.texts(list).indexOf("阿杰"));
    }

    @Test
    public void listenerJoinsTheSeatQueue() {
        // Queueing needs no diamonds; the listener only taps the wheat area.
        String imId = listener("13900000528", "排队小冯", 0);
        room().addProperty("passstate", 2);
        VoiceRoomNewAudienceActivity screen = open();
        // Group membership is awaited first, because the queue request goes through the room's IM
        // group.
        TestServer.waitFor(() -> V2TIMManager.getGroupMembersForTest(OWNER).contains(imId));
        screen.findViewById(R.id.rl_wheatView).performClick();
        ShadowLooper.idleMainLooper();
        // "申请排麦" asks to join the queue; the tap after it should offer "取消排麦" instead.
        VideoRoomTesting.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "申请排麦").performClick();
        // Once the IM has taken the type-2 "上麦" to the room (the owner's queue takes it from there), the next tap offers to cancel.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        screen.findViewById(R.id.rl_wheatView).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(VideoRoomTesting.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消排麦"));
    }

    @Test
    public void adminTakesAQueuedListenerUp() {
        listener("13900000529", "管理小陈", 0);
        room().addProperty("passstate", 2);
        JsonObject admin = new JsonObject();
        admin.addProperty("roomid", 1);
        // Adding a roomAdmins row for room 1 and this user makes the listener an admin, who sees
        // the queue and can approve requests.
        admin.addProperty("userid", TestServer.store().userByLoginname("13900000529").get("id").getAsInt());
        TestServer.store().table("roomAdmins").add(admin);
        VoiceRoomNewAudienceActivity screen = open();
        TestServer.waitFor(() -> VideoRoomTesting.shows(screen.findViewById(R.id.recy_SeatView), "小世界"));

        // A listener asks twice for the queue (no seat named, maiId 9): one entry.
        String apply = "{\"message\":\"上麦\",\"messageType\":2,\"maiId\":\"9\",\"name\":\"排麦小何\",\"TXuserId\":\"120077\"}";
        V2TIMManager.receiveGroupTextMessage(OWNER, "120077", apply);
        // The same request is delivered twice; the queue counter must still show 1, so duplicates
        // from one IM user are merged.
        V2TIMManager.receiveGroupTextMessage(OWNER, "120077", apply);
        ShadowLooper.idleMainLooper();
        TestServer.waitFor(() -> "1".equals(((android.widget.TextView) screen.findViewById(R.id.tv_textPMNum)).getText().toString()));
        screen.findViewById(R.id.rl_wheatView).performClick();
        // The wheat area opens the queue as a PopupWindow; its recy_wheatapplyforView lists the
        // requests.
        RecyclerView queue = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.recy_wheatapplyforView);
        TestServer.waitFor(() -> VideoRoomTesting.shows(queue, "排麦小何"));
        assertEquals(1, queue.getAdapter().getItemCount());
        queue.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_consent).performClick();
        // Approving moves IM 120077 onto seat 1, the first seat after the host seat.
        TestServer.waitFor(() -> "120077".equals(seat(1).user));
    }

    @Test
    public void aListenersKickAndGiftNoticeChangeNothingButTheOwnersKickPutsHimOut() {
        String imId = listener("13900000531", "安静小周", 0);
        room().addProperty("passstate", 2);
        VoiceRoomNewAudienceActivity screen = open();
        TestServer.waitFor(() -> VideoRoomTesting.shows(screen.findViewById(R.id.recy_SeatView), "小世界"));

        // A code-20 gift notice sent into the group by another listener (IM 120099), not by the
        // server path, is expected to be ignored.
        String notice = "{\"code\":20,\"msg\":\"礼物\",\"data\":[{\"songliUserNiCheng\":\"捣乱小钱\",\"shouliUser\":110001,\"shouliUserNiCheng\":\"小世界\","
                + "\"giftName\":\"火箭\",\"giftNum\":1,\"giftTexiao\":\"\",\"xiaoxi\":\"捣乱小钱赠送给小世界火箭x1\"}]}";
        // A type-7 message whose text is the listener's IM id asks to remove that listener from
        // the room.
        RoomMessageDataBean.MessageDataBean kick = new RoomMessageDataBean.MessageDataBean();
        kick.setMessageType(7);
        kick.setMessage(imId);
        V2TIMManager.receiveGroupTextMessage(OWNER, "120099", notice);
        V2TIMManager.receiveGroupTextMessage(OWNER, "120099", new Gson().toJson(kick));
        // Lets any work triggered by the two messages finish before the assertions that nothing
        // changed.
        TestServer.settleEarlierRequests();
        assertFalse(screen.isFinishing());
        assertFalse(VideoRoomTesting.shows(screen.findViewById(R.id.recy_IM_View), "火箭"));

        // The same kick sent by the owner's IM id must close the screen, so only the owner's kick
        // takes effect.
        V2TIMManager.receiveGroupTextMessage(OWNER, OWNER, new Gson().toJson(kick));
        TestServer.waitFor(screen::isFinishing);
    }

    // ---- helpers ----

    /** A new account signed in on this device (greenDAO, logincode, IM) while the owner's room 1 is live; answers its IM id. */
    static String listener(String phone, String nick, int diamonds) {
        // Registration gives the account its store row, token and IM id (tengxuncode).
        String token = TestServer.register(phone, "123456");
        JsonObject me = TestServer.store().userByToken(token);
        me.addProperty("nick", nick);
        // nick, iswanshan and diamonds are set on the store row before sign-in so the screen's
        // requests see them.
        me.addProperty("iswanshan", 1);
        me.addProperty("diamonds", diamonds);
        String imId = me.get("tengxuncode").getAsString();
        VideoRoomTesting.signIn(phone, imId);
        // The owner's group is created after the listener signs in, with the listener's IM login
        // still current.
        ownerGoesLive();
        return imId;
    }

    /** 小世界's phone has opened room 1: the IM group with its room info and her on the host seat. */
    static void ownerGoesLive() {
        // The owner's nickname is stored so the host seat can show "小世界".
        V2TIMUserFullInfo info = new V2TIMUserFullInfo(OWNER);
        info.setNickname("小世界");
        V2TIMManager.putUserInfo(info);
        HashMap<String, String> attrs = new HashMap<>();
        // seatSize 9 matches the count seat passes to getSeatListFromAttr; needRequest false is
        // stored in the room info.
        attrs.put("roomInfo", "{\"seatSize\":9,\"ownerId\":\"" + OWNER + "\",\"needRequest\":false}");
        TXSeatInfo host = new TXSeatInfo();
        host.status = TXSeatInfo.STATUS_USED;
        host.user = OWNER;
        // Seat 0 holds the owner as used, making it the host seat the tests wait to see.
        attrs.putAll(IMProtocol.getSeatInfoJsonStr(0, host));
        // Group creation and attribute setup run as the owner, so the group belongs to the owner's
        // IM id.
        V2TIMManager.runAs(OWNER, () -> {
            V2TIMManager.getInstance().createGroup(V2TIMManager.GROUP_TYPE_AVCHATROOM, OWNER, "房间", null);
            V2TIMManager.getGroupManager().initGroupAttributes(OWNER, attrs, null);
        });
        // Running the main looper delivers any callbacks from group creation before the test goes
        // on.
        ShadowLooper.idleMainLooper();
    }

    static JsonObject room() {
        // Tests set passstate and roompass on this row before open, so the room detail the screen
        // loads includes them.
        return TestServer.store().find("rooms", "id", "1");
    }

    static VoiceRoomNewAudienceActivity open() {
        // userRoomId is the store room id and tengxunCode the IM group to join; both point at the
        // same live room.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoiceRoomNewAudienceActivity.class)
                .putExtra("userRoomId", "1").putExtra("tengxunCode", OWNER);
        VoiceRoomNewAudienceActivity screen = Robolectric.buildActivity(VoiceRoomNewAudienceActivity.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        // A fixed 1080×2400 layout gives the views a size so that RecyclerViews bind rows;
        // findViewHolderForAdapterPosition returns a holder only for rows that are laid out.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2400);
        return screen;
    }

    static TXSeatInfo seat(int index) {
        // The attributes are decoded with 9 seats, matching seatSize, and index 0 is the host
        // seat.
        List<TXSeatInfo> seats = IMProtocol.getSeatListFromAttr(V2TIMManager.getGroupAttributesForTest(OWNER), 9);
        return seats.get(index);
    }

    /** In the open gift sheet: the rose, every used seat, send. */
    private static void sendRoseToEverySeat(View sheet) {
        pickRoseForEverySeat(sheet);
        sheet.findViewById(R.id.tv_sendFigt).performClick();
    }

    /** In the open gift sheet: the rose and every used seat. */
    private static void pickRoseForEverySeat(View sheet) {
        // The gift name is a text inside its cell; the loop climbs parents until it reaches the
        // ll_giftXZLine cell, which is then clicked to pick the gift.
        View cell = VideoRoomTesting.withText(sheet, "玫瑰");
        while (cell.getId() != R.id.ll_giftXZLine) cell = (View) cell.getParent();
        cell.performClick();
        // rl_AllWheat selects every used seat as a recipient; the looper is then run so the
        // selection settles before send.
        sheet.findViewById(R.id.rl_AllWheat).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The gift button's sheet, once its gifts and quantity list are in (it sends only then). */
    private static View openGiftSheet(VoiceRoomNewAudienceActivity screen) {
        screen.findViewById(R.id.btn_gift).performClick();
        ShadowLooper.idleMainLooper();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Waits until the sheet's IMRoomGiftFragment has its quantity list, since sending works
        // only after it has loaded.
        VideoRoomTesting.waitForQuantities(screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof IMRoomGiftFragment).findFirst().get());
        TestServer.waitFor(() -> VideoRoomTesting.shows(sheet, "玫瑰")); // lays the gift list out after its last update
        return sheet;
    }
}
