package com.ixnonor.vocabulary

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.ixnonor.vocabulary.app.Vocabulary
import com.ixnonor.vocabulary.databinding.AdapterItemHomeVwordBinding
import com.ixnonor.vocabulary.models.NotiSchedule
import com.ixnonor.vocabulary.models.VWord
import com.ixnonor.vocabulary.service.FcmService
import com.ixnonor.vocabulary.service.MyNotification
import com.ixnonor.vocabulary.service.notest.AlarmReceiver
import com.ixnonor.vocabulary.ui.activities.HomeActivity
import com.ixnonor.vocabulary.ui.activities.ScheduleNotificationActivity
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
    private val alarms get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
    private val notifications get() =
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Before
    fun storeWordsAndAllowNotifications() {
        Vocabulary.appDb.vWordDao().insertVWord(VWord("apple", "An apple a day.", "a round fruit", "nouns", "en"))
        Vocabulary.appDb.vWordDao().insertVWord(VWord("run", "They run daily.", "move fast on foot", "verbs", "en"))
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun today(hour: Int, minute: Int) = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    private fun scheduleScreen(count: Int, start: Long, end: Long): ScheduleNotificationActivity {
        Vocabulary.appPref.currentScheduleTime = NotiSchedule(count, start, end)
        return Robolectric.buildActivity(ScheduleNotificationActivity::class.java).setup().get()
    }

    private fun Notification.open(): Intent = shadowOf(contentIntent).savedIntent

    @Test
    fun continueSchedulesTheWordAlarmsAndTheDailyReminder() {
        val screen = Robolectric.buildActivity(ScheduleNotificationActivity::class.java).setup().get()
        assertEquals("10X", screen.binding.tvWordCount.text.toString())
        assertEquals("09:00", screen.binding.tvStartTime.text.toString())
        assertEquals("22:00", screen.binding.tvEndTime.text.toString())
        screen.binding.btnContinue.performClick()
        assertTrue(screen.isFinishing)

        val targets = alarms.map { shadowOf(it.operation).savedIntent.component!!.className }
        assertEquals(10, targets.count { it == MyNotification::class.java.name })
        assertEquals(1, targets.count { it == AlarmReceiver::class.java.name })
        val stored = Vocabulary.appPref.currentScheduleTime
        assertEquals(10, stored.noOfNotification)
        val times = Gson().fromJson(stored.currentData, Array<Long>::class.java)
        assertEquals(today(22, 0) / 1000, times.last() / 1000)
        assertEquals(today(10, 18) / 1000, times.first() / 1000)
    }

    @Test
    fun steppersKeepTheirLimits() {
        var screen = scheduleScreen(10, today(21, 30), today(22, 0))
        val b = { screen.binding }
        // two 16-minute steps reach past a 30-minute window, so ten reminders are lowered to two
        assertEquals("2X", b().tvWordCount.text.toString())
        b().clickStartPlus.performClick()
        assertEquals("Start Time cannot be same as End Time", b().tvErrorMessage.text.toString())
        b().clickEndMinus.performClick()
        assertEquals("Start Time cannot be same as End Time", b().tvErrorMessage.text.toString())
        b().clickHowPlus.performClick()
        assertEquals("Maximum number of reminders cannot be more than 2 in this selected period",
            b().tvErrorMessage.text.toString())
        assertEquals(View.VISIBLE, b().tvErrorMessage.visibility)
        b().clickEndPlus.performClick()
        assertEquals("22:30", b().tvEndTime.text.toString())
        assertEquals(View.GONE, b().tvErrorMessage.visibility)
        b().clickHowPlus.performClick()
        assertEquals("3X", b().tvWordCount.text.toString())
        repeat(3) { b().clickHowMinus.performClick() }
        assertEquals("0X", b().tvWordCount.text.toString())
        assertEquals(View.GONE, b().layoutStart.visibility)

        screen = scheduleScreen(2, today(0, 30), today(23, 30))
        b().clickStartMinus.performClick()
        assertEquals("Select a time between 00:30 and 23:30", b().tvErrorMessage.text.toString())
        assertEquals("00:30", b().tvStartTime.text.toString())
        b().clickEndPlus.performClick()
        assertEquals("Select a time between 00:30 and 23:30", b().tvErrorMessage.text.toString())
        assertEquals("23:30", b().tvEndTime.text.toString())
    }

    @Test
    fun aWordAlarmPostsAStoredWordThatOpensHomeFirst() {
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager).setProcesses(emptyList())
        MyNotification().onReceive(app, Intent(app, MyNotification::class.java))
        idleUntil { notifications.isNotEmpty() }
        val notification = notifications.single()
        val word = shadowOf(notification).contentTitle.toString()
        assertTrue(word == "apple" || word == "run")

        val home = Robolectric.buildActivity(HomeActivity::class.java, notification.open()).setup().get()
        idleUntil { home.binding.rcViewCards.adapter != null }
        idleFor(100)
        val first = AdapterItemHomeVwordBinding.bind(home.binding.rcViewCards.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals(word, first.tvWord.text.toString())
    }

    @Test
    fun theDailyReminderOpensTheApp() {
        AlarmReceiver().onReceive(app, Intent(app, AlarmReceiver::class.java))
        val notification = notifications.single()
        assertEquals(app.getString(R.string.title_notification_reminder), shadowOf(notification).contentTitle)
        assertEquals(app.getString(R.string.description_notification_reminder), shadowOf(notification).contentText)
        assertEquals(SplashScreen::class.java.name, notification.open().component!!.className)
    }

    @Test
    fun aPushMessageOpensHomeWithItsDeeplink() {
        val service = Robolectric.setupService(FcmService::class.java)
        service.onMessageReceived(RemoteMessage(mapOf("title" to "New words", "body" to "Come back", "link" to "https://quotes-host.example/buypremium"), null))
        val notification = notifications.single()
        assertEquals("New words", shadowOf(notification).contentTitle)
        val open = notification.open()
        assertEquals("https://quotes-host.example/buypremium", open.getStringExtra("deeplink"))

        val home = Robolectric.buildActivity(HomeActivity::class.java, open).setup().get()
        val premium = shadowOf(home).nextStartedActivity
        assertEquals(MainActivity::class.java.name, premium.component!!.className)
        assertEquals("fromCardView", premium.getStringExtra("fromCardView"))

        // a notification message falls back to its own title and body
        service.onMessageReceived(RemoteMessage(null, RemoteMessage.Notification("Hello", "Words await")))
        assertEquals("Words await", shadowOf(notifications.single()).contentText)
        assertEquals("", notifications.single().open().getStringExtra("deeplink"))
    }
}
