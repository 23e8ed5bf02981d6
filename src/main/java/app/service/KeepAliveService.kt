/*
 * Runs as a started, unbound service in the foreground with an ongoing notification. From Android
 * O on it first registers a low-importance channel. From N on it uses a custom layout as the
 * notification's content. `START_STICKY` asks the system to restart it after it is killed.
 */
package app.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews
import com.b.w.mobile.ui.core.R

/**
 * 常驻通知服务: a foreground service that keeps the app's notification up
 */
class KeepAliveService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(NotificationManager::class.java)
            // Registering a channel with an existing id does not create a second one, so repeating
            // this on each start is harmless.
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
            )
            Notification.Builder(this, CHANNEL_ID)
        } else {
            @Suppress("DEPRECATION")
            Notification.Builder(this)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setCustomContentView(RemoteViews(packageName, R.layout.layout_resident_notification))
        }
        val notification = builder
            .setSmallIcon(android.R.drawable.stat_notify_more)
            .setContentTitle(getString(R.string.app_name))
            .setOngoing(true)
            .build()
        // `startForeground` needs a non-zero notification id; 111 satisfies that.
        startForeground(NOTIFICATION_ID, notification)
        return START_STICKY
    }

    companion object {
        private const val CHANNEL_ID = "keep_alive"
        private const val NOTIFICATION_ID = 111
    }
}
