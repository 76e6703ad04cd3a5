/*
 * Plays both sides of a link-mic session in one process. Two TRTCLiveRoomImpl instances share one
 * IM and one TRTCCloud, and recording delegates turn their callbacks into strings the test asserts
 * on. Each step logs in the side that should receive, then acts for the other through runAs. The
 * shared result callback writes its code into lastCode, and idle() must run before that code or
 * any event is read. roomStatusInGroup parses the room info stored as a group attribute of the
 * anchor's room, so the status can be followed from 1 to 2 and back to 1.
 */
package com.torteren.smallwoldproject.TXLive.videoliveroom.model.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.torteren.smallwoldproject.TXLive.videoliveroom.model.TRTCLiveRoomCallback;
import com.torteren.smallwoldproject.TXLive.videoliveroom.model.TRTCLiveRoomDef;
import com.torteren.smallwoldproject.TXLive.videoliveroom.model.TRTCLiveRoomDelegate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Link-mic between two devices of the in-process IM: the audience's request reaches the anchor's
 * delegate, the anchor's accept reaches the audience's callback, only then may the audience publish,
 * and the anchor's kick makes the audience stop publishing by itself. The IM delivers a message only
 * to the logged-in user, so each step logs in the receiving side and the sender acts through
 * V2TIMManager.runAs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TRTCLiveRoomLinkMicTest {
    private static final String ANCHOR = "1001";
    private static final String AUDIENCE = "2002";

    /**
     * Event strings recorded by each side's delegate, in arrival order.
     */
    private final List<String> anchorEvents = new ArrayList<>();
    private final List<String> audienceEvents = new ArrayList<>();
    /**
     * Answers the audience's ResponseCallback receives, formatted as "agree=<bool> <reason>".
     */
    private final List<String> responses = new ArrayList<>();
    /**
     * A one-element array so the anonymous callback can write it; it holds the code of the latest
     * finished action.
     */
    private final int[] lastCode = new int[1];

    /**
     * Shared by every action in the test, so each assertion on lastCode concerns only the action
     * just before it.
     */
    private final TRTCLiveRoomCallback.ActionCallback result = new TRTCLiveRoomCallback.ActionCallback() {
        @Override
        public void onCallback(int code, String msg) {
            lastCode[0] = code;
        }
    };

    @Before
    public void setUp() {
        V2TIMManager.resetForTest();
        // TRTCCloud is reset as well, because sharedInstance hands both sides the same object.
        TRTCCloud.resetForTest();
        // Initialises the IM with a default config; no one is logged in until the test's first
        // login.
        V2TIMManager.getInstance().initSDK(RuntimeEnvironment.getApplication(), 1400474486, new V2TIMSDKConfig(), null);
    }

    @After
    public void tearDown() {
        V2TIMManager.resetForTest();
        TRTCCloud.resetForTest();
    }

    @Test
    public void requestReachesAnchorAcceptReachesAudienceKickStopsPublishing() {
        // The one instance both sides use; role and audio state are checked here after each
        // audience action.
        TRTCCloud trtc = TRTCCloud.sharedInstance(RuntimeEnvironment.getApplication());

        // Anchor's device: 1001 opens room 1001.
        login(ANCHOR);
        final TRTCLiveRoomImpl anchor = new TRTCLiveRoomImpl(RuntimeEnvironment.getApplication());
        anchor.setDelegate(new RecordingDelegate(anchorEvents));
        TRTCLiveRoomDef.TRTCCreateRoomParam param = new TRTCLiveRoomDef.TRTCCreateRoomParam();
        param.roomName = "直播间";
        // The room id 1001 matches ANCHOR, the group id under which roomStatusInGroup reads the
        // attributes.
        anchor.createRoom(1001, param, result);
        idle();
        assertEquals(0, lastCode[0]);
        assertTrue(anchorEvents.contains("roomStatus 1"));
        // A freshly created room has status 1 in the group's stored room info.
        assertEquals(1, roomStatusInGroup());

        // Audience's device: 2002 enters; publishing is refused before the anchor agrees.
        login(AUDIENCE);
        final TRTCLiveRoomImpl audience = new TRTCLiveRoomImpl(RuntimeEnvironment.getApplication());
        audience.setDelegate(new RecordingDelegate(audienceEvents));
        audience.enterRoom(1001, result);
        idle();
        assertEquals(0, lastCode[0]);
        // Entering a room leaves the TRTC role as audience.
        assertEquals(TRTCCloudDef.TRTCRoleAudience, trtc.getRole());
        audience.startPublish(null, result);
        idle();
        // Before the anchor agrees, startPublish reports a nonzero code.
        assertNotEquals(0, lastCode[0]);

        // Anchor's device: the request 2002 sends reaches the anchor's delegate.
        login(ANCHOR);
        // runAs sends as AUDIENCE while ANCHOR is logged in, so the anchor's delegate receives the
        // request. The 15 is the timeout the delegate records.
        V2TIMManager.runAs(AUDIENCE, () -> audience.requestJoinAnchor("想连麦", 15, new TRTCLiveRoomCallback.ResponseCallback() {
            @Override
            public void onResponse(boolean agree, String reason) {
                responses.add("agree=" + agree + " " + reason);
            }
        }));
        idle();
        assertTrue(anchorEvents.contains("requestJoinAnchor 2002 想连麦 15"));
        // No answer reaches the audience until the anchor responds.
        assertTrue(responses.isEmpty());

        // Audience's device: the accept 1001 sends reaches the audience's callback; the room is link-mic.
        login(AUDIENCE);
        // The anchor's accept is sent while AUDIENCE is logged in, so the audience's
        // ResponseCallback receives it.
        V2TIMManager.runAs(ANCHOR, () -> anchor.responseJoinAnchor(AUDIENCE, true, "来吧"));
        idle();
        assertEquals(Collections.singletonList("agree=true 来吧"), responses);
        // The accept switches the room to status 2, and the anchor's delegate hears it as its
        // latest event.
        assertEquals(2, roomStatusInGroup());
        assertEquals("roomStatus 2", anchorEvents.get(anchorEvents.size() - 1));

        // Accepted: the audience publishes as a TRTC anchor.
        audience.startPublish(null, result);
        idle();
        assertEquals(0, lastCode[0]);
        // Publishing after the accept switches the role to anchor and starts local audio.
        assertEquals(TRTCCloudDef.TRTCRoleAnchor, trtc.getRole());
        assertTrue(trtc.isLocalAudioStarted());

        // The anchor kicks 2002: it stops publishing by itself and hears the kick; the room is single again.
        V2TIMManager.runAs(ANCHOR, () -> anchor.kickoutJoinAnchor(AUDIENCE, null));
        // Lets the kick's delivery and the audience's reaction run before the audience's state is
        // checked.
        idle();
        assertTrue(audienceEvents.contains("kickout"));
        assertEquals(TRTCCloudDef.TRTCRoleAudience, trtc.getRole());
        // The audience stopped its own audio and went back to the audience role without any call
        // from the test.
        assertFalse(trtc.isLocalAudioStarted());
        assertEquals(1, roomStatusInGroup());

        // Without a new accept the audience can't publish again.
        audience.startPublish(null, result);
        idle();
        // The earlier accept no longer counts after the kick, so publishing fails again.
        assertNotEquals(0, lastCode[0]);
    }

    // ------------------------------------------------------------------ helpers

    private static void idle() {
        // Runs every task already due on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void login(String userId) {
        // The login result is not checked; idle lets it finish before the next step.
        V2TIMManager.getInstance().login(userId, "sig", null);
        idle();
    }

    private static int roomStatusInGroup() {
        // The room info JSON is read from the anchor's group attributes under KEY_ROOM_INFO and
        // mapped with Gson.
        String json = V2TIMManager.getGroupAttributesForTest(ANCHOR).get(TRTCLiveRoomImpl.KEY_ROOM_INFO);
        return new Gson().fromJson(json, TRTCLiveRoomDef.TRTCLiveRoomInfo.class).roomStatus;
    }

    /**
     * Records only the callbacks the test asserts on; the others are left empty.
     */
    private static class RecordingDelegate implements TRTCLiveRoomDelegate {
        private final List<String> events;

        RecordingDelegate(List<String> events) {
            this.events = events;
        }

        @Override
        public void onError(int code, String message) {
            // Errors are recorded so an unexpected error shows up in the side's event list.
            events.add("error " + code);
        }

        @Override
        public void onWarning(int code, String message) {
        }

        @Override
        public void onDebugLog(String message) {
        }

        @Override
        public void onRoomInfoChange(TRTCLiveRoomDef.TRTCLiveRoomInfo roomInfo) {
            events.add("roomStatus " + roomInfo.roomStatus);
        }

        @Override
        public void onRoomDestroy(String roomId) {
            events.add("roomDestroy " + roomId);
        }

        @Override
        public void onAnchorEnter(String userId) {
        }

        @Override
        public void onAnchorExit(String userId) {
        }

        @Override
        public void onAudienceEnter(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        }

        @Override
        public void onAudienceExit(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        }

        @Override
        public void onRequestJoinAnchor(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, String reason, int timeout) {
            // The format "requestJoinAnchor <userId> <reason> <timeout>" is what the anchor-side
            // assertion matches.
            events.add("requestJoinAnchor " + userInfo.userId + " " + reason + " " + timeout);
        }

        @Override
        public void onKickoutJoinAnchor() {
            events.add("kickout");
        }

        @Override
        public void onRequestRoomPK(TRTCLiveRoomDef.TRTCLiveUserInfo userInfo, int timeout) {
        }

        @Override
        public void onQuitRoomPK() {
        }

        @Override
        public void onRecvRoomTextMsg(String message, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        }

        @Override
        public void onRecvRoomCustomMsg(String cmd, String message, TRTCLiveRoomDef.TRTCLiveUserInfo userInfo) {
        }
    }
}
