/*
 * Posts the app's instant-messaging notifications: one for ordinary chat messages and one for
 * incoming audio/video call invitations, each on its own high-importance channel. A single lazily
 * created instance holds the system NotificationManager, both channel ids read from string
 * resources, and a main-thread Handler. On Android O and later, createNotificationChannel should
 * run before anything is posted, so the channels carry their sound, light and vibration settings.
 * notifyAVCall schedules a 30-second timeout on the Handler for pre-O devices, and notifyMessage
 * and cancelTimeout clear it by removing every pending Handler callback. Chat and call
 * notifications each use a fixed tag-and-id pair, so a new one replaces the previous one of its
 * kind.
 */
package com.torteren.smallwoldproject.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.crossgate.push.R;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.liteav.model.CallModel;
import com.tencent.liteav.trtcvideocalldemo.ui.TRTCVideoCallActivity;
import com.tencent.qcloud.tim.uikit.base.TXAppLication;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

public class MessageNotification {
    private final static String TAG = "====MesNotification===";

    /**
     * Channel ids double as notification tags, so the chat and call notifications live in separate
     * slots of the manager's tag-plus-id key.
     */
    private final String NOTIF_CHANNEL_ID_COMMON;
    private final String NOTIF_CHANNEL_ID_CALL;
    /**
     * Every chat message reuses 4096 and every call reuses 4097, so each new notification replaces
     * the one shown before it.
     */
    private static final int NOTIFICATION_ID_COMMON = 4096;
    private static final int NOTIFICATION_ID_CALL = 4097;

    /**
     * 30 000 ms is how long a call invitation stays up: through setTimeoutAfter on O and later,
     * and through the Handler timeout below O.
     */
    private static final int DIALING_DURATION = 30 * 1000;

    private NotificationManager mManager;
    /**
     * Bound to the main looper; it only ever holds the pre-O call timeout, which
     * removeCallbacksAndMessages(null) clears.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Does nothing when the system service was unavailable; otherwise registers the chat channel,
     * then the call channel. Re-creating an existing channel only updates its name and
     * description, so the sound and vibration apply only the first time a channel id is created.
     */
    public void createNotificationChannel(Context context) {
        if (mManager == null) {
            Log.e(TAG, "get NotificationManager failed");
            return;
        }
        createNotificationChannel(context, false);
        createNotificationChannel(context, true);

    }

    public static MessageNotification getInstance() {
        return MessageNotification.InstanceHolder.INSTANCE;
    }

    /**
     * Defers construction until getInstance is first called; class initialisation runs the
     * constructor once even with concurrent callers.
     */
    private static class InstanceHolder {
        private static final MessageNotification INSTANCE = new MessageNotification();
    }

    /**
     * Needs TXAppLication.getAppContext() to already return a context, because the channel ids and
     * the manager are read from it here.
     */
    private MessageNotification() {
        Context context = TXAppLication.getAppContext();
        NOTIF_CHANNEL_ID_COMMON = context.getString(R.string.default_notif_channel_id);
        NOTIF_CHANNEL_ID_CALL = context.getString(R.string.trtc_notif_channel_id);
        mManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * 创建通知渠道
     */
    private void createNotificationChannel(Context context, boolean isCall) {
        if (mManager == null) {
            return;
        }
        // NotificationChannel exists only from API 26; older releases take sound and vibration
        // from each notification's defaults instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        String notificationId = isCall ? NOTIF_CHANNEL_ID_CALL : NOTIF_CHANNEL_ID_COMMON;
        int notificationName = isCall ? R.string.trtc_notif_channel : R.string.default_notif_channel;
        int notificationDesc = isCall ? R.string.trtc_notif_channel_desc : R.string.default_notif_channel_desc;
        NotificationChannel channel = new NotificationChannel(notificationId, context.getString(notificationName), NotificationManager.IMPORTANCE_HIGH);

        channel.setDescription(context.getString(notificationDesc));

        // 设置通知出现时的闪灯（如果 android 设备支持的话）
        channel.enableLights(true);
        channel.setLightColor(Color.MAGENTA);

        // 设置通知出现时的震动（如果 android 设备支持的话）
        channel.enableVibration(true);

        AudioAttributes audioAttributes;
        Uri sound;
        if (isCall) {
            // Vibration pattern is off/on durations in ms: start at once, buzz 1 s, pause 1 s,
            // buzz 1 s, pause 1 s.
            channel.setVibrationPattern(new long[]{0, 1000, 1000, 1000, 1000});

            // 电话采用默认铃声和音频属性
            sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
            audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_REQUEST)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
        } else {
            // Wait 100 ms, buzz 300 ms, pause 200 ms, buzz 300 ms.
            channel.setVibrationPattern(new long[]{100, 300, 200, 300});

            // 默认铃声和音频属性
            sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
        }
        // Must be set before the channel is created; its sound cannot be changed afterwards.
        channel.setSound(sound, audioAttributes);
        mManager.createNotificationChannel(channel);
    }

    /**
     * Renders the drawable at its intrinsic size onto an ARGB_8888 bitmap for the large icon;
     * returns null when the resource yields no drawable.
     */
    private Bitmap vectorToBitmap(Context context, int drawableId) {
        final Drawable drawable = ContextCompat.getDrawable(context, drawableId);

        if (drawable == null) {
            return null;
        }

        final Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            return null;
        }

        final Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    public void notifyMessage(V2TIMMessage message, NotifyData data) {
        if (mManager == null) {
            return;
        }

        // Drops any pending pre-O call timeout, so it cannot repost the call notification after a
        // chat message arrives.
        mHandler.removeCallbacksAndMessages(null);
        final Context context = TXAppLication.getAppContext();
        final ChatInfo chatInfo = new ChatInfo();
        // A non-empty group id marks a group conversation; otherwise the sender's user id is used
        // for a one-to-one chat.
        if (!TextUtils.isEmpty(message.getGroupID())) {
            chatInfo.setId(message.getGroupID());
            chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
        } else {
            chatInfo.setId(message.getUserID());
            chatInfo.setType(V2TIMConversation.V2TIM_C2C);
        }
        chatInfo.setChatName(data.title);

        // Resolved through its custom-scheme URI, so whichever activity handles this scheme and
        // path receives the chatInfo extra.
        Intent intent2 = new Intent(Intent.ACTION_VIEW);
        intent2.setData(Uri.parse("hmf://com.torteren.smallwoldproject/chat"));
        intent2.putExtra("chatInfo", chatInfo);
        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        // With request code 0 and FLAG_UPDATE_CURRENT, each new message overwrites the extras of
        // the same PendingIntent. The call intent also uses 0, but its data URI differs, so the
        // two stay separate.
        PendingIntent intent = PendingIntent.getActivity(context, 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT);

        final NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle()
                .bigText(data.desc);

        final Bitmap bitmap = vectorToBitmap(context, R.drawable.vd_icon_notification);
        final Notification notification = new NotificationCompat.Builder(context, NOTIF_CHANNEL_ID_COMMON)
                .setLargeIcon(bitmap)
                .setSmallIcon(R.drawable.vd_icon_notification)
                .setStyle(style)
                .setContentTitle(data.title)
                .setContentText(data.desc)
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentIntent(intent)
                .setAutoCancel(true)
                .setTicker(context.getString(R.string.default_notif_chat_message))
                .setWhen(System.currentTimeMillis())
                .build();

        // A chat message removes any ringing call notification before the chat notification is
        // shown.
        mManager.cancel(NOTIF_CHANNEL_ID_CALL, NOTIFICATION_ID_CALL);
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // Pre-O devices take sound, vibration and light from these defaults rather than from a
        // channel.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            notification.defaults = Notification.DEFAULT_ALL;
        }
        mManager.notify(NOTIF_CHANNEL_ID_COMMON, NOTIFICATION_ID_COMMON, notification);
    }

    /**
     * Shows a ringing invitation; a tap opens the call URI with the CallModel attached.
     */
    public void notifyAVCall(CallModel callModel, NotifyData data) {
        if (mManager == null) {
            return;
        }

        final Context context = TXAppLication.getAppContext();
        final NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle()
                .bigText(data.desc);

        final Intent intent2 = new Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse("hmf://com.torteren.smallwoldproject/call"))
                .putExtra(TRTCVideoCallActivity.PARAM_CALL_MODEL, callModel)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        PendingIntent intent = PendingIntent.getActivity(context, 0,
                intent2,
                PendingIntent.FLAG_UPDATE_CURRENT);

        final Bitmap bitmap = vectorToBitmap(context, R.drawable.vd_icon_notification);

        // Kept as a variable because the pre-O timeout rebuilds the notification from it with
        // different text.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIF_CHANNEL_ID_CALL)
                .setLargeIcon(bitmap)
                .setSmallIcon(R.drawable.vd_icon_notification)
                .setStyle(style)
                .setContentTitle(data.title)
                .setContentText(data.desc)
                .setTimeoutAfter(DIALING_DURATION)
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentIntent(intent)
                .setTicker(context.getString(R.string.default_notif_chat_message))
                .setWhen(System.currentTimeMillis());
        Notification notification = builder.build();

        // FLAG_INSISTENT repeats the sound until the notification is cancelled or the notification
        // shade is opened.
        notification.flags |= Notification.FLAG_INSISTENT; // 1<<2;
        // Below O, setTimeoutAfter has no effect, so after 30 s the Handler cancels the call
        // notification and reposts it with fixed text.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // 旧版本手动取消通知
            mHandler.postDelayed(() -> {
                mManager.cancel(NOTIF_CHANNEL_ID_CALL, NOTIFICATION_ID_CALL);
                builder.setContentText("通话失去响应");
                Notification canceledNotification = builder.build();
                // Assigning rather than OR-ing drops FLAG_INSISTENT, so the replacement alerts
                // once and stops ringing.
                canceledNotification.flags = Notification.FLAG_ONLY_ALERT_ONCE;
                canceledNotification.defaults = Notification.DEFAULT_ALL;
                mManager.notify(NOTIF_CHANNEL_ID_CALL, NOTIFICATION_ID_CALL, canceledNotification);
            }, DIALING_DURATION);
        }
        // Uses the same tag and id as the delayed repost, which therefore replaces this
        // notification.
        mManager.notify(NOTIF_CHANNEL_ID_CALL, NOTIFICATION_ID_CALL, notification);
    }

    /**
     * Without this call, a pending pre-O timeout still reposts the call notification 30 s after
     * notifyAVCall.
     */
    public void cancelTimeout() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
