/*
 * Wraps notification building for the download progress. The constructor registers a silent,
 * low-importance channel on Android 8 and later. The chainable setters store an optional content
 * intent, custom RemoteViews, extra flags and the only-alert-once setting. getNotification then
 * applies them all to one built Notification. clearNotification removes whatever was posted under
 * DOWNLOAD_NOTIFICATION_ID.
 */
package com.bz.yilianlife.dialog.downloadApk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

/**
 * Builds the download progress notification (on its own channel from Android 8) and removes it
 * again. The setters return this so calls can be chained before getNotification.
 */
public class NotificationUtils {

    /**
     * Used both to register the channel and to build each notification, so the two always match.
     */
    public static final String CHANNEL_ID = "yilianlife_download";
    public static final String CHANNEL_NAME = "下载通知";
    /** Id the update download notification is posted under. */
    public static final int DOWNLOAD_NOTIFICATION_ID = 1;

    private final Context context;
    private NotificationManager manager;
    private PendingIntent contentIntent;
    private RemoteViews content;
    private int flags;
    private boolean onlyAlertOnce;

    public NotificationUtils(Context context) {
        // Keeps the application context when there is one, so this object does not hold on to an
        // activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Channels exist only from API 26; registering the same id again does not create a
        // duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_LOW);
            // Low importance and no sound keep repeated progress updates quiet.
            channel.setSound(null, null);
            getManager().createNotificationChannel(channel);
        }
    }

    public NotificationManager getManager() {
        // Looked up lazily on first use and then reused.
        if (manager == null) {
            manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

    public NotificationUtils setContentIntent(PendingIntent intent) {
        this.contentIntent = intent;
        return this;
    }

    public NotificationUtils setContent(RemoteViews remoteViews) {
        this.content = remoteViews;
        return this;
    }

    /** Notification.FLAG_* bits added to the built notification. */
    public NotificationUtils setFlags(int flags) {
        this.flags = flags;
        return this;
    }

    public NotificationUtils setOnlyAlertOnce(boolean onlyAlertOnce) {
        this.onlyAlertOnce = onlyAlertOnce;
        return this;
    }

    /**
     * Reads the current setter values at call time, so setters must be called before this. Later
     * changes only affect notifications built afterwards.
     */
    public Notification getNotification(String title, String text, int smallIcon) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(smallIcon)
                .setOnlyAlertOnce(onlyAlertOnce)
                .setPriority(NotificationCompat.PRIORITY_LOW);
        if (contentIntent != null) {
            builder.setContentIntent(contentIntent);
        }
        if (content != null) {
            // Custom RemoteViews replace the standard title and text layout when given.
            builder.setContent(content);
        }
        Notification notification = builder.build();
        // ORed into the flags the builder already set rather than replacing them; for example,
        // FLAG_ONGOING_EVENT | FLAG_NO_CLEAR both get added.
        notification.flags |= flags;
        return notification;
    }

    /** Removes the download notification. */
    public void clearNotification() {
        // Removes only a notification posted with id DOWNLOAD_NOTIFICATION_ID, so the poster must
        // use that id.
        getManager().cancel(DOWNLOAD_NOTIFICATION_ID);
    }
}
