/*
 * Posts a single general-purpose notification with a caller-chosen channel, title, text and id.
 * The lazily created instance holds the system NotificationManager. showNotification builds the
 * notification, registers the caller's channel just before posting on Android O and later, then
 * notifies with the given id.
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
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.crossgate.push.R;
import com.tencent.qcloud.tim.uikit.base.TXAppLication;

/**
 * 系统通知辅助类
 */
public class NotificationHelper {

    /**
     * Public id constant; showNotification takes its id as a parameter and does not read this
     * field.
     */
    public static final int NOTIFICATION_ID_MESSAGE = 4097;

    private final NotificationManager mNotifyManager;

    private NotificationHelper() {
        mNotifyManager = (NotificationManager) TXAppLication.getAppContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static NotificationHelper instance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static final NotificationHelper INSTANCE = new NotificationHelper();
    }

    /**
     * 展示通知
     */
    public void showNotification(Context context, String notificationId, int notificationName,
                                 int notificationDesc, String title, String message, int notifyId) {
        // Empty or null text posts nothing.
        if (TextUtils.isEmpty(message)) {
            return;
        }

        final NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle()
                .bigText(message);
        // ACTION_VIEW with no data or component; with flags 0, a later call reuses the existing
        // matching PendingIntent unchanged.
        PendingIntent intent2 = PendingIntent.getActivity(context, 0,
                new Intent(Intent.ACTION_VIEW).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK), 0);

        final Bitmap bitmap = vectorToBitmap(context, R.drawable.vd_icon_notification);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, notificationId)
                .setLargeIcon(bitmap)
                .setSmallIcon(R.drawable.vd_icon_notification)
                .setStyle(style)
                .setContentTitle(title)
                .setContentText(message)
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentIntent(intent2)
                .setAutoCancel(true);

        // The channel is registered on every call before notify, because O and later show nothing
        // posted to an unregistered channel; re-registering the same id keeps the sound and
        // vibration set the first time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(context, notificationId, notificationName, notificationDesc);
        }

        Notification notification = builder.build();
        // No tag is given, so this never replaces the tagged chat or call notifications in
        // MessageNotification, even when the numeric id matches.
        mNotifyManager.notify(notifyId, notification);
    }

    /**
     * 创建通知渠道
     */
    public void createNotificationChannel(Context context, String notificationId, int notificationName, int notificationDesc) {

        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        NotificationChannel channel = new NotificationChannel(notificationId, context.getString(notificationName), NotificationManager.IMPORTANCE_HIGH);

        // 设置通知出现时的闪灯（如果 android 设备支持的话）
        channel.enableLights(true);
        channel.setLightColor(Color.MAGENTA);

        // 设置通知出现时的震动（如果 android 设备支持的话）
        channel.enableVibration(true);
        // Wait 100 ms, buzz 300 ms, pause 200 ms, buzz 300 ms.
        channel.setVibrationPattern(new long[]{100, 300, 200, 300});
        channel.setSound(sound, audioAttributes);
        channel.setDescription(context.getString(notificationDesc));
        mNotifyManager.createNotificationChannel(channel);

    }

    /**
     * Draws the drawable at its intrinsic size into an ARGB_8888 bitmap for the large icon;
     * returns null when the resource gives no drawable.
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
}
