/*
 * Keeps location-type work in the foreground. The companion's start asks the system to launch the
 * service. onStartCommand then creates a low-importance channel and posts an ongoing notification
 * titled with the app name before going foreground. stop ends the service, and since binding
 * returns null, callers only use start and stop.
 */
package com.seldezo

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.IBinder

/** Keeps sport tracking going in the foreground while the app is in the background. */
class SportTrackingService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val title = getString(R.string.app_name)
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel that already exists with the same id does nothing harmful, so every
        // start may repeat it.
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_LOW),
        )
        val notification =
            Notification.Builder(this, CHANNEL_ID)
                .setContentTitle(title)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setOngoing(true)
                .build()
        startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
        // START_STICKY asks the system to recreate the service after killing it, calling
        // onStartCommand again, possibly with a null intent, which is never read here.
        return START_STICKY
    }

    companion object {
        private const val CHANNEL_ID = "sport_tracking"
        private const val NOTIFICATION_ID = 1

        fun start(context: Context) {
            context.startForegroundService(Intent(context, SportTrackingService::class.java))
        }

        fun stop(context: Context) {
            context.stopService(Intent(context, SportTrackingService::class.java))
        }
    }
}
