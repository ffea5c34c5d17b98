/*
 * Robolectric tests for scheduled word notifications, the daily reminder and push messages. Before
 * each test, two words are stored and POST_NOTIFICATIONS is granted. Schedule screens get a
 * NotiSchedule through Vocabulary.appPref before they are built, because a screen reads it when it
 * is set up. Each test clicks steppers and Continue, or calls a receiver or service directly, and
 * then reads alarms and notifications from Robolectric's shadows. alarmsOf splits the alarms by
 * target receiver, so word alarms and reminder alarms are counted separately.
 */
package com.ixnonor.vocabulary

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.ixnonor.vocabulary.app.Vocabulary
import com.ixnonor.vocabulary.databinding.AdapterItemHomeVwordBinding
import com.ixnonor.vocabulary.models.NotiSchedule
import com.ixnonor.vocabulary.models.VWord
import com.ixnonor.vocabulary.service.FcmService
import com.ixnonor.vocabulary.service.MyNotification
import com.ixnonor.vocabulary.service.not2.NotXHelper
import com.ixnonor.vocabulary.service.notest.AlarmReceiver
import com.ixnonor.vocabulary.ui.activities.HomeActivity
import com.ixnonor.vocabulary.ui.activities.ScheduleNotificationActivity
import com.ixnonor.vocabulary.ui.activities.ScheduleNotificationActivity2
import com.ixnonor.vocabulary.ui.activities.ScheduleNotificationActivity3
import com.ixnonor.vocabulary.ui.activities.SplashScreen
import com.ixnonor.vocabulary.ui.onboarding.MainActivity
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationsTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * These are getters, so each read sees the alarms and notifications as they are at that
     * moment.
     */
    private val alarms get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
    private val notifications get() =
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Before
    fun storeWordsAndAllowNotifications() {
        Vocabulary.appDb.vWordDao().insertVWord(VWord("apple", "An apple a day.", "a round fruit", "nouns", "en"))
        Vocabulary.appDb.vWordDao().insertVWord(VWord("run", "They run daily.", "move fast on foot", "verbs", "en"))
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * Seconds and milliseconds are cleared, e.g. today(21, 30) is 21:30:00.000 of the current day.
     */
    private fun today(hour: Int, minute: Int) = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /**
     * Adds whole calendar days to a time. A negative count goes back, so -1 gives the same clock
     * time yesterday.
     */
    private fun plusDays(time: Long, days: Int) = Calendar.getInstance().apply { timeInMillis = time; add(Calendar.DATE, days) }.timeInMillis

    /** Today's time, or tomorrow's where it has passed. */
    private fun next(hour: Int, minute: Int) = today(hour, minute).let { if (it < System.currentTimeMillis()) plusDays(it, 1) else it }

    /**
     * The schedule is stored before the build because the screen reads currentScheduleTime during
     * setup. The overload below fixes the screen to ScheduleNotificationActivity.
     */
    private fun <T : Activity> scheduleScreen(count: Int, start: Long, end: Long, screen: Class<T>): T {
        Vocabulary.appPref.currentScheduleTime = NotiSchedule(count, start, end)
        return Robolectric.buildActivity(screen).setup().get()
    }

    private fun scheduleScreen(count: Int, start: Long, end: Long) =
        scheduleScreen(count, start, end, ScheduleNotificationActivity::class.java)

    /**
     * An alarm belongs to a receiver when the saved intent of its PendingIntent names that class.
     */
    private fun alarmsOf(receiver: Class<*>) = alarms.filter { shadowOf(it.operation).savedIntent.component!!.className == receiver.name }

    /**
     * The intent the notification starts when tapped.
     */
    private fun Notification.open(): Intent = shadowOf(contentIntent).savedIntent

    @Test
    fun continueSchedulesTheWordAlarmsAndTheDailyReminder() {
        val screen = Robolectric.buildActivity(ScheduleNotificationActivity::class.java).setup().get()
        // With nothing stored, the screen offers 10 reminders between 09:00 and 22:00.
        assertEquals("10X", screen.binding.tvWordCount.text.toString())
        assertEquals("09:00", screen.binding.tvStartTime.text.toString())
        assertEquals("22:00", screen.binding.tvEndTime.text.toString())
        screen.binding.btnContinue.performClick()
        assertTrue(screen.isFinishing)

        // Continue sets one alarm for each of the ten word notifications and a single alarm for
        // the daily reminder.
        assertEquals(10, alarmsOf(MyNotification::class.java).size)
        assertEquals(1, alarmsOf(AlarmReceiver::class.java).size)
        val stored = Vocabulary.appPref.currentScheduleTime
        assertEquals(10, stored.noOfNotification)
        // a time that has passed today starts tomorrow
        val times = Gson().fromJson(stored.currentData, Array<Long>::class.java)
        // Dividing by 1000 compares whole seconds only. The last time is the end, 22:00, and the
        // first is 10:18: (22:00 − 09:00) / 10 gives 78 minutes, and 09:00 + 78 minutes is 10:18.
        assertEquals(next(22, 0) / 1000, times.last() / 1000)
        assertEquals(next(10, 18) / 1000, times.first() / 1000)

        // a new schedule replaces the alarms of the one before; its time, past today, starts tomorrow
        Vocabulary.appPref.currentScheduleTime = NotiSchedule(1, today(0, 0), today(0, 1), stored.currentData)
        Robolectric.buildActivity(ScheduleNotificationActivity::class.java).setup().get().binding.btnContinue.performClick()
        // single() fails unless exactly one word alarm remains, so all ten from before were
        // removed.
        val word = alarmsOf(MyNotification::class.java).single()
        // Midnight today has already passed, so a future trigger means the alarm moved to
        // tomorrow.
        assertTrue(word.triggerAtTime > System.currentTimeMillis())
    }

    @Test
    fun steppersKeepTheirLimits() {
        var screen = scheduleScreen(10, today(21, 30), today(22, 0))
        val b = { screen.binding }
        // two 16-minute steps reach past a 30-minute window, so ten reminders are lowered to two
        assertEquals("2X", b().tvWordCount.text.toString())
        // One step moves the start from 21:30 onto the 22:00 end, so the change is refused with
        // this message.
        b().clickStartPlus.performClick()
        assertEquals("Start Time cannot be same as End Time", b().tvErrorMessage.text.toString())
        // Lowering the end by a step would likewise meet the start, so it is refused the same way.
        b().clickEndMinus.performClick()
        assertEquals("Start Time cannot be same as End Time", b().tvErrorMessage.text.toString())
        // A third reminder does not fit the 30-minute window, so the count stays at two and the
        // message names that limit.
        b().clickHowPlus.performClick()
        assertEquals("Maximum number of reminders cannot be more than 2 in this selected period",
            b().tvErrorMessage.text.toString())
        assertEquals(View.VISIBLE, b().tvErrorMessage.visibility)
        // Moving the end to 22:30 clears the error, and the hour-long window now takes a third
        // reminder.
        b().clickEndPlus.performClick()
        assertEquals("22:30", b().tvEndTime.text.toString())
        assertEquals(View.GONE, b().tvErrorMessage.visibility)
        b().clickHowPlus.performClick()
        assertEquals("3X", b().tvWordCount.text.toString())
        // Going down to zero hides the start row, and Continue still saves a schedule with zero
        // notifications.
        repeat(3) { b().clickHowMinus.performClick() }
        assertEquals("0X", b().tvWordCount.text.toString())
        assertEquals(View.GONE, b().layoutStart.visibility)
        b().btnContinue.performClick()
        assertTrue(screen.isFinishing)
        assertEquals(0, Vocabulary.appPref.currentScheduleTime.noOfNotification)

        // 00:30 and 23:30 are the outer bounds. Stepping past them keeps the time and shows the
        // allowed range.
        screen = scheduleScreen(2, today(0, 30), today(23, 30))
        b().clickStartMinus.performClick()
        assertEquals("Select a time between 00:30 and 23:30", b().tvErrorMessage.text.toString())
        assertEquals("00:30", b().tvStartTime.text.toString())
        b().clickEndPlus.performClick()
        assertEquals("Select a time between 00:30 and 23:30", b().tvErrorMessage.text.toString())
        assertEquals("23:30", b().tvEndTime.text.toString())

        // a schedule saved yesterday is bounded like today's
        screen = scheduleScreen(2, plusDays(today(10, 0), -1), plusDays(today(23, 30), -1))
        b().clickStartMinus.performClick()
        // The 10:00 stored yesterday steps down to 09:30, and 23:30 cannot go higher, exactly as
        // with today's times.
        assertEquals("09:30", b().tvStartTime.text.toString())
        b().clickEndPlus.performClick()
        assertEquals("23:30", b().tvEndTime.text.toString())
    }

    @Test
    fun theOtherSchedulersKeepEachReminder() {
        // Both screens use the same view ids, so one loop drives the same steps on each.
        for (screen in listOf(ScheduleNotificationActivity2::class.java, ScheduleNotificationActivity3::class.java)) {
            // saved yesterday: the times move to today, and those already past start tomorrow
            var activity = scheduleScreen(3, plusDays(today(10, 0), -1), plusDays(today(23, 30), -1), screen)
            activity.findViewById<View>(R.id.clickStartMinus).performClick()
            activity.findViewById<View>(R.id.clickEndPlus).performClick()
            assertEquals("09:30", activity.findViewById<TextView>(R.id.tvStartTime).text.toString())
            assertEquals("23:30", activity.findViewById<TextView>(R.id.tvEndTime).text.toString())
            activity.findViewById<View>(R.id.btnContinue).performClick()
            assertTrue(activity.isFinishing)
            // each reminder keeps its own alarm beside the daily one
            val reminders = alarmsOf(AlarmReceiver::class.java)
            // Three reminders plus the daily one make four AlarmReceiver alarms, all in the
            // future.
            assertEquals(4, reminders.size)
            assertTrue(reminders.all { it.triggerAtTime > System.currentTimeMillis() })

            // no reminders: the ones before are cancelled, the daily one stays
            activity = Robolectric.buildActivity(screen).setup().get()
            // Three decrements take the reminders to none. Continue then leaves only the daily
            // alarm.
            repeat(3) { activity.findViewById<View>(R.id.clickHowMinus).performClick() }
            activity.findViewById<View>(R.id.btnContinue).performClick()
            assertTrue(activity.isFinishing)
            assertEquals(1, alarmsOf(AlarmReceiver::class.java).size)
        }
        // The test checks only the count of AlarmReceiver alarms after init(0), which is seven.
        NotXHelper(app).init(0)
        assertEquals(7, alarmsOf(AlarmReceiver::class.java).size)
    }

    @Test
    fun aWordAlarmPostsAStoredWordThatOpensHomeFirst() {
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager).setProcesses(emptyList())
        // onReceive is called directly, with the ActivityManager's process list emptied first. The
        // notification is posted later, so the test waits for it.
        MyNotification().onReceive(app, Intent(app, MyNotification::class.java))
        idleUntil { notifications.isNotEmpty() }
        val notification = notifications.single()
        val word = shadowOf(notification).contentTitle.toString()
        // Either stored word may be picked, so both are accepted.
        assertTrue(word == "apple" || word == "run")

        val home = Robolectric.buildActivity(HomeActivity::class.java, notification.open()).setup().get()
        idleUntil { home.binding.rcViewCards.adapter != null }
        idleFor(100)
        val first = AdapterItemHomeVwordBinding.bind(home.binding.rcViewCards.findViewHolderForAdapterPosition(0)!!.itemView)
        // Opening the notification's intent puts that word at position 0 of home's list.
        assertEquals(word, first.tvWord.text.toString())
    }

    @Test
    fun theDailyReminderOpensTheApp() {
        AlarmReceiver().onReceive(app, Intent(app, AlarmReceiver::class.java))
        val notification = notifications.single()
        // The reminder's title and text come from string resources, and a tap opens SplashScreen.
        assertEquals(app.getString(R.string.title_notification_reminder), shadowOf(notification).contentTitle)
        assertEquals(app.getString(R.string.description_notification_reminder), shadowOf(notification).contentText)
        assertEquals(SplashScreen::class.java.name, notification.open().component!!.className)
    }

    @Test
    fun aPushMessageOpensHomeWithItsDeeplink() {
        val service = Robolectric.setupService(FcmService::class.java)
        // A data message with title, body and link. The link reaches the open intent as the
        // deeplink extra.
        service.onMessageReceived(RemoteMessage(mapOf("title" to "New words", "body" to "Come back", "link" to "https://quotes-host.example/buypremium"), null))
        val notification = notifications.single()
        assertEquals("New words", shadowOf(notification).contentTitle)
        val open = notification.open()
        assertEquals("https://quotes-host.example/buypremium", open.getStringExtra("deeplink"))

        val home = Robolectric.buildActivity(HomeActivity::class.java, open).setup().get()
        // Home acts on this deeplink as soon as it is set up, starting MainActivity with
        // fromCardView set.
        val premium = shadowOf(home).nextStartedActivity
        assertEquals(MainActivity::class.java.name, premium.component!!.className)
        assertEquals("fromCardView", premium.getStringExtra("fromCardView"))

        // a data map with a link alone takes the title from the notification part
        service.onMessageReceived(RemoteMessage(mapOf("link" to "x"), RemoteMessage.Notification("Hello", "Words await")))
        assertEquals("Hello", shadowOf(notifications.single()).contentTitle)

        // a notification message falls back to its own title and body
        service.onMessageReceived(RemoteMessage(null, RemoteMessage.Notification("Hello", "Words await")))
        assertEquals("Words await", shadowOf(notifications.single()).contentText)
        // With no link, the deeplink extra is an empty string rather than missing.
        assertEquals("", notifications.single().open().getStringExtra("deeplink"))
    }
}
