/*
 * Builds the ongoing, silent status-bar notification with a custom layout. The first call for an
 * index creates a builder, caches it in a static map and reuses it on later calls. Channel setup
 * and the tap intent are therefore configured once per index, while every call attaches a freshly
 * inflated remote layout before building.
 */
package app.core.support;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.util.SparseArray;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.valvovio.dsgsdfgdfgh.R;
import com.valvovio.dsgsdfgdfgh.ui.activity.SplashActivity;

public class NotificationHelper {
  /**
   * Cache of builders keyed by the caller's index. Entries are never removed here, so settings
   * made at creation persist, including the setWhen timestamp.
   */
  public static SparseArray<NotificationCompat.Builder> builders = new SparseArray<>();

  public static Notification createNotification(Context context, int index) {
    NotificationCompat.Builder builder = builders.get(index);
    if (builder == null) {
      // Android O and later require the channel to exist before posting, and its id must match the
      // one passed to the builder below.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        NotificationChannel notificationChannel =
            new NotificationChannel(
                "fengyun_notify_id", "天气实况", NotificationManager.IMPORTANCE_DEFAULT);
        notificationChannel.canBypassDnd();
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.RED);
        notificationChannel.enableVibration(false);
        notificationChannel.setShowBadge(false);
        notificationChannel.shouldShowLights();
        NotificationManager manager =
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(notificationChannel);
      }
      builder =
          new NotificationCompat.Builder(context, "fengyun_notify_id")
              .setContentTitle("")
              .setContentText("")
              .setOngoing(true)
              .setNotificationSilent()
              .setSmallIcon(R.mipmap.ic_launcher)
              .setLargeIcon(
                  BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
              .setDefaults(NotificationCompat.DEFAULT_ALL)
              .setOnlyAlertOnce(true)
              .setAutoCancel(true)
              .setWhen(System.currentTimeMillis());
      // Tapping the notification opens SplashActivity; FLAG_IMMUTABLE is required for
      // PendingIntents on newer Android releases.
      builder.setContentIntent(
          PendingIntent.getActivity(
              context, 0, new Intent(context, SplashActivity.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
      builders.put(index, builder);
    }
    // Each call makes a new RemoteViews, which replaces the previous custom view on the cached
    // builder.
    RemoteViews remoteViews =
        new RemoteViews(context.getPackageName(), R.layout.layout_notification);
    builder.setCustomContentView(remoteViews);
    return builder.build();
  }
}
