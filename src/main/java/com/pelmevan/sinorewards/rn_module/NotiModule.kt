/*
 * Bridge module that posts a high-priority notification with expandable big text. Tapping it opens
 * MainActivity and dismisses it.
 */
package com.pelmevan.sinorewards.rn_module

import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.pelmevan.sinorewards.MainActivity
import com.pelmevan.sinorewards.R

import kotlin.random.Random

class NotiModule(val ctx:ReactApplicationContext): ReactContextBaseJavaModule(ctx) {

    override fun getName(): String {
        return "NotiModule"
    }

    @ReactMethod
    fun showBigTextNoti(title: String, msg: String, bigText: String) {
        val intent = Intent(ctx, MainActivity::class.java)
        // Request code 0 and an identical intent give every notification the same PendingIntent.
        // FLAG_IMMUTABLE keeps the receiving side from altering the intent.
        val pendingIntent =
            PendingIntent.getActivity(ctx, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        // The "Default" channel must already exist on Android versions that use notification
        // channels, or the notification is not shown.
        val notification = NotificationCompat.Builder(ctx, "Default")
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(msg)
            .setLargeIcon(BitmapFactory.decodeResource(ctx.resources, R.drawable.ic_stat_ic_notification))
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(bigText)
            )
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()

        with(NotificationManagerCompat.from(ctx)) {
            // A random id means each call posts a separate notification instead of replacing the
            // last one. Only a repeated id would replace an earlier notification.
            notify(Random.nextInt(), notification)
        }
    }
}
