package com.tencent.liteav.trtcvideocalldemo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.liteav.model.CallModel;
import com.tencent.trtc.TRTCCloud;
import com.torteren.smallwoldproject.TXLive.ProfileManager;
import com.torteren.smallwoldproject.TXLive.service.CallService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

/**
 * 被叫流程：CallService 只把呼叫信令当来电（礼物等其它自定义消息不算），接听后进入信令里的 TRTC 房间，
 * 对方挂断时界面关闭；通话中再来呼叫时不打开新界面。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TRTCVideoCallActivityTest {

    private Application app;
    private ServiceController<CallService> service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // process-wide call and room state other tests of this JVM may have left set
        com.tencent.qcloud.tim.uikit.base.TXAppLication.isOnline = false;
        try {
            // sCalling is a private static field, so it is reset through reflection, and
            // setBoolean takes null as the target because the field is static.
            java.lang.reflect.Field calling = TRTCVideoCallActivity.class.getDeclaredField("sCalling");
            calling.setAccessible(true);
            calling.setBoolean(null, false);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        V2TIMManager.resetForTest();
        TRTCCloud.resetForTest();
        // The IM manager and ProfileManager are both logged in as 1001, so the service and the
        // call screen see the same identity.
        V2TIMManager.getInstance().initSDK(app, 1400474486, new V2TIMSDKConfig(), null);
        V2TIMManager.getInstance().login("1001", "sig1001", null);
        ProfileManager.getInstance().login("1001", "sig1001", null);
        service = Robolectric.buildService(CallService.class).create();
        // Creating the service posts its listener registration, so the looper is drained before
        // any message is sent.
        idle();
    }

    @After
    public void tearDown() {
        service.destroy();
        V2TIMManager.resetForTest();
        TRTCCloud.resetForTest();
    }

    @Test
    public void incomingCallIsAnsweredAndEndsWhenPeerHangsUp() {
        V2TIMManager.receiveC2CCustomMessage("2002", "{\"Type\":\"@@@@@***\",\"Img\":\"a.png\"}".getBytes(StandardCharsets.UTF_8));
        idle();
        // A custom message that does not parse as a call model must not start the call screen.
        assertNull(shadowOf(app).getNextStartedActivity());

        CallModel dialing = CallModel.newDialing("call-1", 4321, "");
        V2TIMManager.receiveC2CCustomMessage("2002", dialing.toBytes());
        idle();
        // The dialing model carries room 4321, and the started intent must carry it along with the
        // sender's ID.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        CallModel received = (CallModel) intent.getSerializableExtra(TRTCVideoCallActivity.PARAM_CALL_MODEL);
        assertEquals("2002", received.sender);

        ActivityController<TRTCVideoCallActivity> controller = Robolectric.buildActivity(TRTCVideoCallActivity.class, intent).setup();
        TRTCVideoCallActivity activity = controller.get();
        assertTrue(TRTCVideoCallActivity.isCalling());
        // The answer button is found by its visible label. If the label is not found, findButton
        // returns null and the click fails the test.
        findButton(activity.getWindow().getDecorView(), "接听").performClick();
        idle();
        TRTCCloud cloud = TRTCCloud.sharedInstance(app);
        assertTrue(cloud.isInRoom());
        // Answering enters the TRTC room named in the dialing signal.
        assertEquals(4321, cloud.getRoomParams().roomId);

        // 通话中又来一个呼叫：不打开新界面
        V2TIMManager.receiveC2CCustomMessage("3003", CallModel.newDialing("call-2", 99, "").toBytes());
        idle();
        // While sCalling is set, the second call from 3003 opens no screen.
        assertNull(shadowOf(app).getNextStartedActivity());

        V2TIMManager.receiveC2CCustomMessage("2002", received.copyWithAction(CallModel.VIDEO_CALL_ACTION_HANGUP).toBytes());
        idle();
        assertTrue(activity.isFinishing());
        // The room exit and the calling flag are checked only after the full lifecycle teardown,
        // since destroy is where they are released.
        controller.pause().stop().destroy();
        assertFalse(cloud.isInRoom());
        assertFalse(TRTCVideoCallActivity.isCalling());
    }

    private static View findButton(View view, String text) {
        // This is a depth-first search that returns the first TextView, buttons included, whose
        // text matches. contentEquals also handles styled CharSequence text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findButton(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
