/*
 * Drives TRTCVoiceRoomImpl against in-process IM and TRTC test doubles, which are reset before and
 * after each test. Every delegate callback is recorded as a short string in events, so assertions
 * can check what the room screen was told. Each action passes the shared result callback, which
 * keeps only the last code in lastCode. idle() must run the main looper before that code or any
 * event is read. Other users act through V2TIMManager.runAs, writing group attributes that the
 * room reacts to. Seat state is checked by decoding those attributes with IMProtocol and
 * formatting them the way the delegate formats its seat events.
 */
package com.torteren.smallwoldproject.TXLive.voiceliveroom.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.TRTCVoiceRoomCallback;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.TRTCVoiceRoomDef;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.TRTCVoiceRoomDelegate;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.impl.base.TXSeatInfo;
import com.torteren.smallwoldproject.TXLive.voiceliveroom.impl.room.impl.IMProtocol;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Seat rules of the voice room engine on the in-process IM: one user per seat and one seat per user,
 * closed seats refuse, and every change goes through the group attributes, so a second listener of
 * the group sees the same seats as the room screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TRTCVoiceRoomSeatTest {
    /**
     * The test user's ID and the ID it creates the room under are the same string.
     */
    private static final String SELF = "1001";
    /**
     * Matches the room ID passed to createRoom. Other users' seat writes and the final attribute
     * read address it as a group ID, and the room reports those writes, so it is the room's group.
     */
    private static final String GROUP = "1001";

    /**
     * Kept in arrival order: contains() checks ignore order and duplicates, while lastSeatsEvent
     * scans from the end for the newest seat list.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * A one-element array so the anonymous callback can write it. It holds only the latest code,
     * so a call that never calls back leaves the previous value in place, and each check must come
     * right after that call's idle().
     */
    private final int[] lastCode = new int[1];
    /**
     * Holds the map from the most recent onGroupAttributeChanged. It stays null until the first
     * change after the listener is added.
     */
    private Map<String, String> secondListenerAttrs;
    private TRTCVoiceRoomImpl room;

    /**
     * Shared by every room action in both tests. Zero counts as success, and any other value
     * counts as a refusal.
     */
    private final TRTCVoiceRoomCallback.ActionCallback result = new TRTCVoiceRoomCallback.ActionCallback() {
        @Override
        public void onCallback(int code, String msg) {
            lastCode[0] = code;
        }
    };

    /**
     * The order matters: reset both doubles, initialise the IM SDK, log in, then build the room.
     * The delegate is set before any action, so no callback goes unrecorded.
     */
    @Before
    public void setUp() {
        V2TIMManager.resetForTest();
        TRTCCloud.resetForTest();
        V2TIMManager.getInstance().initSDK(RuntimeEnvironment.getApplication(), 1400474486, new V2TIMSDKConfig(), null);
        V2TIMManager.getInstance().login(SELF, "sig", null);
        // Lets the login finish before the room is constructed.
        idle();
        room = new TRTCVoiceRoomImpl(RuntimeEnvironment.getApplication());
        room.setDelegate(new RecordingDelegate());
    }

    /**
     * Clears groups, attributes and TRTC state so the next test starts empty.
     */
    @After
    public void tearDown() {
        V2TIMManager.resetForTest();
        TRTCCloud.resetForTest();
    }

    /**
     * A single scenario whose steps build on each other. Seats taken earlier stay taken for the
     * refusal checks that follow, so the steps cannot be reordered freely.
     */
    @Test
    public void seatRulesHoldAndSecondListenerSeesTheSameSeats() {
        TRTCVoiceRoomDef.RoomParam param = new TRTCVoiceRoomDef.RoomParam();
        param.roomName = "房间";
        param.seatCount = 9;
        // With seatCount 9 the first seat event must list nine empty seats, i:0 for i from 0 to 8.
        room.createRoom(1001, param, result);
        idle();
        assertEquals(0, lastCode[0]);
        assertTrue(events.contains("roomInfo owner=1001"));
        // Each entry is index, colon, status, then "m" if muted, then the user. An empty seat with
        // status 0, no mute and no user prints as 0:0.
        assertTrue(events.contains("seats 0:0 1:0 2:0 3:0 4:0 5:0 6:0 7:0 8:0"));
        assertTrue(events.contains("audienceEnter 1001"));

        // A second client of the room only listens to the group attributes.
        V2TIMManager.getInstance().addGroupListener(new V2TIMGroupListener() {
            @Override
            public void onGroupAttributeChanged(String groupID, Map<String, String> map) {
                secondListenerAttrs = map;
            }
        });

        // The owner takes the host seat: TRTC anchor with local audio.
        room.enterSeat(0, result);
        // A successful enterSeat by the owner makes it a TRTC anchor with local audio started.
        idle();
        assertEquals(0, lastCode[0]);
        assertTrue(events.contains("enterSeat 0 1001"));
        // sharedInstance returns the single TRTCCloud the room uses, so its role and audio flags
        // reflect the room's calls.
        TRTCCloud trtc = TRTCCloud.sharedInstance(RuntimeEnvironment.getApplication());
        assertEquals(TRTCCloudDef.TRTCRoleAnchor, trtc.getRole());
        assertTrue(trtc.isLocalAudioStarted());

        // Another listener takes seat 3 by writing the attribute, as the room screens do.
        V2TIMManager.joinGroupAs("2002", GROUP);
        V2TIMManager.runAs("2002", () -> V2TIMManager.getGroupManager()
                .setGroupAttributes(GROUP, IMProtocol.getSeatInfoJsonStr(3, seat(TXSeatInfo.STATUS_USED, "2002")), null));
        idle();
        assertTrue(events.contains("enterSeat 3 2002"));

        // Nobody else can be put on the taken seat, and 2002 can't sit on a second seat.
        room.pickSeat(3, "3003", result);
        // Seat 3 is held by 2002, so any user picked onto it must be refused. Only a nonzero code
        // is required, not a particular one.
        idle();
        assertNotEquals(0, lastCode[0]);
        // 2002 already holds seat 3, so picking it onto seat 5 breaks one-seat-per-user and must
        // fail.
        room.pickSeat(5, "2002", result);
        idle();
        assertNotEquals(0, lastCode[0]);
        // The owner can't take a second seat either.
        room.enterSeat(4, result);
        // The owner already sits on seat 0, so seat 4 is refused for the same rule.
        idle();
        assertNotEquals(0, lastCode[0]);

        // A closed seat refuses until it is opened again.
        room.closeSeat(6, true, result);
        idle();
        assertTrue(events.contains("seatClose 6 true"));
        room.pickSeat(6, "3003", result);
        idle();
        // While seat 6 is closed, pickSeat must fail even though the seat is empty.
        assertNotEquals(0, lastCode[0]);
        room.closeSeat(6, false, result);
        idle();
        room.pickSeat(6, "3003", result);
        idle();
        // After reopening, the same pick succeeds. This shows the earlier refusal came from the
        // close flag alone.
        assertEquals(0, lastCode[0]);
        assertTrue(events.contains("enterSeat 6 3003"));

        // Seat mute reaches the seated owner's microphone.
        room.muteSeat(0, true, result);
        // Muting seat 0 must mute the owner's local TRTC audio, because the owner sits there.
        idle();
        assertTrue(events.contains("seatMute 0 true"));
        assertTrue(trtc.isLocalAudioMuted());

        // Kicking frees the seat.
        room.kickSeat(3, result);
        // kickSeat frees seat 3 and is reported as 2002 leaving it.
        idle();
        assertTrue(events.contains("leaveSeat 3 2002"));

        // The second listener's view of the group attributes is the screen's view.
        assertNotNull(secondListenerAttrs);
        // The seat count comes from the room info attribute rather than the constant 9, so the
        // size check also tests that attribute.
        List<TXSeatInfo> seats = IMProtocol.getSeatListFromAttr(secondListenerAttrs,
                IMProtocol.getRoomInfoFromAttr(secondListenerAttrs).seatSize);
        assertEquals(9, seats.size());
        assertEquals("1001", seats.get(0).user);
        assertTrue(seats.get(0).mute);
        assertEquals(TXSeatInfo.STATUS_UNUSED, seats.get(3).status);
        // A kicked seat decodes with an empty user string, not null.
        assertEquals("", seats.get(3).user);
        assertEquals("3003", seats.get(6).user);
        // Compares the screen's newest seat list with the attribute view, both formatted by
        // describe. For example, the muted owner's seat would print as 0, colon, its status, then
        // m1001 on both sides. Any change the room missed shows up as a mismatch.
        assertEquals(lastSeatsEvent(), "seats " + describe(seats));

        // Leaving the room takes the owner off its seat and out of TRTC.
        room.exitRoom(result);
        // exitRoom must report success before the attributes and TRTC state are checked.
        idle();
        assertEquals(0, lastCode[0]);
        // Reads the stored attributes directly. The seat count 9 is passed in because room info is
        // not decoded here.
        List<TXSeatInfo> after = IMProtocol.getSeatListFromAttr(V2TIMManager.getGroupAttributesForTest(GROUP), 9);
        assertEquals(TXSeatInfo.STATUS_UNUSED, after.get(0).status);
        assertFalse(trtc.isInRoom());
    }

    @Test
    public void audienceEntersOpenRoomOnlyAndHearsItsDestruction() {
        // The owner's group exists but holds no room info yet: the owner is not live, entering fails.
        V2TIMManager.runAs("3003", () -> V2TIMManager.getInstance()
                .createGroup(V2TIMManager.GROUP_TYPE_AVCHATROOM, "3003", "房间", null));
        // Group 3003 exists but has no roomInfo attribute. Entering must fail, report no audience
        // entry, and leave SELF out of the group's members.
        room.enterRoom(3003, result);
        idle();
        assertNotEquals(0, lastCode[0]);
        assertFalse(events.contains("audienceEnter 1001"));
        assertFalse(V2TIMManager.getGroupMembersForTest("3003").contains(SELF));

        // Owner 3003 goes live: room info, and the owner on the host seat.
        HashMap<String, String> attrs = new HashMap<>();
        // needRequest false, so entering does not require a request.
        attrs.put("roomInfo", "{\"seatSize\":9,\"ownerId\":\"3003\",\"needRequest\":false}");
        attrs.putAll(IMProtocol.getSeatInfoJsonStr(0, seat(TXSeatInfo.STATUS_USED, "3003")));
        // 3003 writes room info and its own host seat in one initialisation. The listener's later
        // enterRoom reads both.
        V2TIMManager.runAs("3003", () -> V2TIMManager.getGroupManager().initGroupAttributes("3003", attrs, null));
        idle();

        // Now entering succeeds. The existing host seat is reported as enterSeat 0 3003 on entry.
        room.enterRoom(3003, result);
        idle();
        assertEquals(0, lastCode[0]);
        assertTrue(events.contains("audienceEnter 1001"));
        assertTrue(events.contains("enterSeat 0 3003"));
        TRTCCloud trtc = TRTCCloud.sharedInstance(RuntimeEnvironment.getApplication());
        assertTrue(trtc.isInRoom());
        // A listener joins TRTC as audience. Only taking a seat turns it into an anchor.
        assertEquals(TRTCCloudDef.TRTCRoleAudience, trtc.getRole());

        // The host seat is taken; the listener sits on seat 2.
        room.enterSeat(0, result);
        // Seat 0 is held by the owner, so the listener's attempt fails.
        idle();
        assertNotEquals(0, lastCode[0]);
        room.enterSeat(2, result);
        idle();
        assertEquals(0, lastCode[0]);
        // A free seat is taken, and the role switches to anchor.
        assertEquals(TRTCCloudDef.TRTCRoleAnchor, trtc.getRole());

        // The owner dismisses the group: the room is gone for the listener.
        V2TIMManager.runAs("3003", () -> V2TIMManager.getInstance().dismissGroup("3003", null));
        // Dismissing the group must reach the listener as a room destroy and take it out of TRTC.
        idle();
        assertTrue(events.contains("roomDestroy 3003"));
        assertFalse(trtc.isInRoom());
    }

    // ------------------------------------------------------------------ helpers

    private static void idle() {
        // Runs every task currently queued on the main looper, which delivers the doubles'
        // callbacks and the room's delegate calls.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds seat data for writing attributes. mute is left at its default of false.
     */
    private static TXSeatInfo seat(int status, String user) {
        TXSeatInfo info = new TXSeatInfo();
        info.status = status;
        info.user = user;
        return info;
    }

    /**
     * Returns the newest "seats " event, or null if none was recorded. A null makes the comparison
     * in the first test fail.
     */
    private String lastSeatsEvent() {
        for (int i = events.size() - 1; i >= 0; i--) {
            if (events.get(i).startsWith("seats ")) {
                return events.get(i);
            }
        }
        return null;
    }

    /**
     * Formats seats as space-separated index:status, an optional "m", then the user, with null
     * users printed as nothing. Two empty seats with status 0 give "0:0 1:0": the trailing space
     * is trimmed away.
     */
    private static String describe(List<TXSeatInfo> seats) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < seats.size(); i++) {
            TXSeatInfo s = seats.get(i);
            sb.append(i).append(':').append(s.status).append(s.mute ? "m" : "").append(s.user == null ? "" : s.user).append(' ');
        }
        return sb.toString().trim();
    }

    /**
     * Records only the callbacks the tests assert on. Warnings, logs, volumes, messages and
     * invitations are ignored.
     */
    private class RecordingDelegate implements TRTCVoiceRoomDelegate {
        @Override
        public void onError(int code, String message) {
            events.add("error " + code);
        }

        @Override
        public void onWarning(int code, String message) {
        }

        @Override
        public void onDebugLog(String message) {
        }

        @Override
        public void onRoomDestroy(String roomId) {
            events.add("roomDestroy " + roomId);
        }

        @Override
        public void onRoomInfoChange(TRTCVoiceRoomDef.RoomInfo roomInfo) {
            events.add("roomInfo owner=" + roomInfo.ownerId);
        }

        @Override
        public void onSeatListChange(List<TRTCVoiceRoomDef.SeatInfo> seatInfoList) {
            // Copies each seat into a TXSeatInfo so describe formats the screen's list exactly
            // like the attribute list.
            List<TXSeatInfo> seats = new ArrayList<>();
            for (TRTCVoiceRoomDef.SeatInfo s : seatInfoList) {
                TXSeatInfo t = new TXSeatInfo();
                t.status = s.status;
                t.mute = s.mute;
                t.user = s.userId;
                seats.add(t);
            }
            events.add("seats " + describe(seats));
        }

        @Override
        public void onAnchorEnterSeat(int index, TRTCVoiceRoomDef.UserInfo user) {
            events.add("enterSeat " + index + " " + user.userId);
        }

        @Override
        public void onAnchorLeaveSeat(int index, TRTCVoiceRoomDef.UserInfo user) {
            events.add("leaveSeat " + index + " " + user.userId);
        }

        @Override
        public void onSeatMute(int index, boolean isMute) {
            events.add("seatMute " + index + " " + isMute);
        }

        @Override
        public void onSeatClose(int index, boolean isClose) {
            events.add("seatClose " + index + " " + isClose);
        }

        @Override
        public void onAudienceEnter(TRTCVoiceRoomDef.UserInfo userInfo) {
            events.add("audienceEnter " + userInfo.userId);
        }

        @Override
        public void onAudienceExit(TRTCVoiceRoomDef.UserInfo userInfo) {
            events.add("audienceExit " + userInfo.userId);
        }

        @Override
        public void onUserVolumeUpdate(String userId, int volume) {
        }

        @Override
        public void onRecvRoomTextMsg(String message, TRTCVoiceRoomDef.UserInfo userInfo) {
        }

        @Override
        public void onRecvRoomCustomMsg(String cmd, String message, TRTCVoiceRoomDef.UserInfo userInfo) {
        }

        @Override
        public void onReceiveNewInvitation(String id, String inviter, String cmd, String content) {
        }

        @Override
        public void onInviteeAccepted(String id, String invitee) {
        }

        @Override
        public void onInviteeRejected(String id, String invitee) {
        }

        @Override
        public void onInvitationCancelled(String id, String inviter) {
        }
    }
}
