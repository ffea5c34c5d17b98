/*
 * When the broadcast arrives and no foreground process lists this app's package, it loads every
 * stored word on the IO dispatcher and picks one at random. Back on the main thread, it posts a
 * notification showing the word and its meaning. Tapping the notification opens HomeActivity with
 * the chosen word serialized as JSON in the "word" extra. If the app is in the foreground, it only
 * writes a log line. The top-level constants supply the channel and the notification id that every
 * post shares.
 */
package com.ixnonor.vocabulary.service

import android.app.ActivityManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.gson.Gson
import com.ixnonor.vocabulary.R
import com.ixnonor.vocabulary.app.Vocabulary
import com.ixnonor.vocabulary.models.VWord
import com.ixnonor.vocabulary.ui.activities.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

const val titleExtra = "titleExtra"
const val messageExtra = "messageExtra"
const val channelID = "Vocabulary App Main Channel"
/**
 * Every post reuses this id, so a new word replaces the previous notification instead of stacking
 * a second one.
 */
const val notificationID = 1

class MyNotification: BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        Log.e("dkjhfsd","onReceive")
        try {
            // A null context fails the !! check and lands in the outer catch, which only logs the
            // message.
            if(isAppInBackground(context!!)){
                Log.e("dkjhfsd","onReceive")
                // launch returns at once, so onReceive finishes before the query runs, and the
                // outer try/catch does not see exceptions thrown inside the coroutine.
                MainScope().launch {
                    withContext(Dispatchers.IO){
                        // The cast requires the DAO's list to be an ArrayList, otherwise a
                        // ClassCastException is thrown inside the coroutine.
                        val allVWordData = Vocabulary.appDb.vWordDao().getAllVWordData() as ArrayList<VWord>
                        // Picks a uniform index in [0, size); with no stored word nothing is posted.
                        if (allVWordData.isEmpty()) return@withContext
                        val index = (0 until allVWordData.size).random()
                        val vWord = allVWordData[index]
                        Log.e("dkjhfsd",vWord.word)
                        withContext(Dispatchers.Main){
                            Log.e("dkjhfsd","here")
                            val mainIntent = Intent(context,HomeActivity::class.java)
                            mainIntent.putExtra("word",Gson().toJson(vWord))
                            // Request code 1 with FLAG_UPDATE_CURRENT means each new post rewrites
                            // the extras of the same PendingIntent, so it carries the most
                            // recently chosen word; FLAG_IMMUTABLE is required for apps targeting
                            // Android 12 or later.
                            val mainPendingIntent = PendingIntent.getActivity(context,1,mainIntent,PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

                            try {
                                // Expanded Notification with BigText
                                val style: NotificationCompat.Style = NotificationCompat.BigTextStyle()
                                    .bigText(vWord.meaning)
                                    .setBigContentTitle(vWord.word)
                                    .setSummaryText("Daily Words")
                                // Collapsed, the notification shows the word as title and the
                                // meaning as text; BigTextStyle lets the expanded view show the
                                // full meaning, and auto-cancel removes it once tapped.
                                val notification = NotificationCompat.Builder(context, channelID)
                                    .setSmallIcon(R.mipmap.app_icon_voc_round)
                                    .setContentTitle(vWord.word)
                                    .setContentText(vWord.meaning)
                                    .setContentIntent(mainPendingIntent)
                                    .setPriority(NotificationCompat.PRIORITY_MAX)
                                    .setAutoCancel(true)
                                    .setStyle(style).build()
                                // Show notification
                                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                                notificationManager.notify(notificationID,notification)
                                Log.e("dkjhfsd","notify")
                            } catch (e: Exception) {
                                Log.e("dkjhfsd","exception 2 ${e.message}")
                            }
                        }
                    }
                }
            }
            else{
                Log.e("dkjhfsd","false")
            }
        }
        catch (e:Exception){
            Log.e("dkjhfsd","reciever exception ${e.message}")
        }
    }

    /**
     * Returns false only if some IMPORTANCE_FOREGROUND process lists this package; if
     * runningAppProcesses is null, iterating it throws and the catch reports background (true).
     */
    private fun isAppInBackground(context: Context): Boolean {
        var isInBackground = true
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningProcesses = am.runningAppProcesses
        try {
            for (processInfo in runningProcesses) {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (pkgName in processInfo.pkgList) {
                        if (pkgName == context.packageName) {
                            isInBackground = false
                        }
                    }
                }
            }
        }
        catch (e:Exception){
            isInBackground = true
        }
        return isInBackground
    }
}
