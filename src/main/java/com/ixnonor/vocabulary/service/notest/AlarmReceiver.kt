/*
 * Handles a broadcast by posting one reminder notification, after checking that posting is
 * allowed. It ensures the reminders channel exists, builds the notification from string resources,
 * and attaches a tap action that opens the app's launch activity when the package has one. The
 * fixed notification id means a new reminder replaces the previous one instead of stacking.
 */
package com.ixnonor.vocabulary.service.notest

import android.Manifest
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.ixnonor.vocabulary.R
import com.ixnonor.vocabulary.util.getSmallIcon

/**
 * Posts the daily reminder notification that opens the app. Without POST_NOTIFICATIONS nothing is
 * posted.
 */
class AlarmReceiver : BroadcastReceiver() {

    companion object {
        /**
         * Reusing this id on each broadcast replaces any reminder still showing.
         */
        const val NOTIFICATION_ID = 123
    }

    override fun onReceive(context: Context, intent: Intent?) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
            != PackageManager.PERMISSION_GRANTED
        ) return
        val channelId = context.getString(R.string.reminders_notification_channel_id)
        val manager = NotificationManagerCompat.from(context)
        // Creating an existing channel keeps its settings, so this only adds it when missing.
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(channelId, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(context.getString(R.string.reminders_notification_channel_name))
                .build()
        )
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(getSmallIcon(context))
            .setContentTitle(context.getString(R.string.title_notification_reminder))
            .setContentText(context.getString(R.string.description_notification_reminder))
            .setAutoCancel(true)
        // If the package has no launch activity, the notification is posted without a tap action.
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            builder.setContentIntent(
                PendingIntent.getActivity(
                    context, 0, it, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
        }
        manager.notify(NOTIFICATION_ID, builder.build())
    }
}
