/*
 * Receives Firebase Cloud Messaging pushes and shows each one as a system notification that opens
 * HomeActivity. onCreate registers the channel first, because every notification is posted to
 * CHANNEL_ID. Each message then passes from onMessageReceived through handleNotificationData and
 * parseNotificationData to createNotification. The title, body and link come from the message's
 * data map or its notification payload, and the link travels as an intent extra. Nothing is posted
 * while POST_NOTIFICATIONS is not granted.
 */
package com.ixnonor.vocabulary.service

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ixnonor.vocabulary.R
import com.ixnonor.vocabulary.ui.activities.HomeActivity
import com.ixnonor.vocabulary.util.getSmallIcon

class FcmService : FirebaseMessagingService() {
    companion object {
        const val CHANNEL_ID = "vocabulary.builder.learn.trainer.notification"
        const val CHANNEL_NAME = "Default Channel"
        const val CHANNEL_DESC = "Channel for all notifications"
        /**
         * Every notification is posted with this one id, so a new push replaces the one still on
         * screen instead of adding another.
         */
        const val NOTIFICATION_ID = 69
        const val NOTIFICATION_GROUP = "vocabulary.builder.learn.trainer.group"
    }

    override fun onCreate() {
        super.onCreate()
        // Runs each time the service is created. Creating a channel with an id that already exists
        // is allowed and does not reset settings the user changed.
        createNotificationChannel()
    }

    private fun createNotificationChannel() {
        val channel = NotificationChannelCompat.Builder(
            CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT
        ).apply {
            setDescription(CHANNEL_DESC)
            setName(CHANNEL_NAME)
        }.build()

        NotificationManagerCompat.from(this).createNotificationChannel(channel)
    }

    /**
     * Only forwards to the superclass; the token is not stored or sent anywhere here.
     */
    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        handleNotificationData(remoteMessage)
    }

    //Handle the notification and create the notification.
    private fun handleNotificationData(remoteMessage: RemoteMessage) {
        // Data messages take title and body from the data map, else from the notification
        // payload, and may leave them null; notification messages fall back to the app name and
        // an empty body.
        if (remoteMessage.data.isNotEmpty()) {
            var title: String? = remoteMessage.data["title"] ?: remoteMessage.notification?.title
            var body: String? = remoteMessage.data["body"] ?: remoteMessage.notification?.body
            // In both branches the image and the link come only from the data map.
            var image: String? = remoteMessage.data["image"]
            var deeplink: String? = remoteMessage.data["link"]
            Log.e("notificationdata", "Title -> 1 [$title] Body noti->  [$body]")
            parseNotificationData(title, body, image, deeplink)
        } else {
            var title: String? = remoteMessage.notification?.title ?: getString(R.string.app_name)
            var body: String? = remoteMessage.notification?.body ?: ""
            var image: String? = remoteMessage.data["image"]
            var deeplink: String? = remoteMessage.data["link"]
            Log.e("notificationdata", "Title noti [$title] Body noti [$body]")
            parseNotificationData(title, body, image, deeplink)
        }
    }

    private fun parseNotificationData(
        title: String?,
        body: String?,
        imgURL: String?,
        deeplink: String?
    ) {
        createNotification(title, body, imgURL, deeplink)
    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE (needed from Android 12): every
     * notification shares one PendingIntent, so the newest deeplink overwrites the extra for any
     * older one.
     */
    fun createPendingIntentWithActivity(context: Context, deeplink: String): PendingIntent {
        val activityIntent = Intent(context, HomeActivity::class.java)
        activityIntent.putExtra("deeplink", deeplink)
        // NEW_TASK is needed to start an Activity from a service context. CLEAR_TASK finishes the
        // app's existing task, so HomeActivity opens as its new root.
        activityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        return PendingIntent.getActivity(
            context,
            0,
            activityIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }


    private fun createNotification(
        title: String?,
        body: String?,
        imgURL: String?,
        deeplink: String?
    ) {
        // A missing link becomes an empty string, so HomeActivity still receives a deeplink extra,
        // empty when the push had no link.
        val pendingIntent = if (deeplink != null) {
            Log.e("skjhad",deeplink)
            createPendingIntentWithActivity(applicationContext, deeplink)
        } else {
            Log.e("skjhad","deep link null")
            createPendingIntentWithActivity(applicationContext, "")
        }
        val builder = NotificationCompat.Builder(this, CHANNEL_ID).apply {
            setContentTitle(title)
            setContentText(body)
            // Auto-cancel removes the notification once the user taps it.
            setAutoCancel(true)
            // The drawable from getSmallIcon serves as the small icon and, decoded to a bitmap, as
            // the large icon.
            setSmallIcon(getSmallIcon(this@FcmService))
            setLargeIcon(
                BitmapFactory.decodeResource(
                    resources,
                    getSmallIcon(this@FcmService)
                )
            )
            setPriority(NotificationCompat.PRIORITY_DEFAULT)
            setGroup(NOTIFICATION_GROUP)
            setContentIntent(pendingIntent)
        }

        val notification = builder.build()
        val notificationManagerCompat = NotificationManagerCompat.from(this)

        // Checked only after the notification is built. When permission is not granted, the method
        // returns without showing anything and the push is dropped.
        val permission = ActivityCompat.checkSelfPermission(
            applicationContext,
            Manifest.permission.POST_NOTIFICATIONS
        )

        if (permission != PackageManager.PERMISSION_GRANTED) return

        notificationManagerCompat.notify(NOTIFICATION_ID, notification)
    }




}
