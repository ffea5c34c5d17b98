/*
 * Lets the user pick how many daily reminders to get and the clock window they fall in, then books
 * one repeating alarm per reminder. `initialize` loads the saved schedule, moves its start and end
 * onto today's date, and wires the plus and minus buttons. Those buttons move the local `start`
 * and `end` in 30-minute steps and keep `noOfNotification` within `maxCount` through
 * `getMaxNotifCount`. On continue, `scheduleNotificationByTimeGap` cancels the alarms listed in
 * the saved schedule, spreads the new ones evenly up to the end time, and saves the new schedule
 * with those alarm times as JSON.
 */
package com.ixnonor.vocabulary.ui.activities

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.ixnonor.vocabulary.R
import com.ixnonor.vocabulary.app.Vocabulary
import com.ixnonor.vocabulary.databinding.ActivityScheduleNotificationBinding
import com.ixnonor.vocabulary.models.NotiSchedule
import com.ixnonor.vocabulary.service.MyNotification
import com.ixnonor.vocabulary.service.notest.AlarmReceiver
import com.ixnonor.vocabulary.util.hide
import com.ixnonor.vocabulary.util.show
import com.ixnonor.vocabulary.util.toSimplifiedTime
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The fields below are state shared by the click listeners in `initialize` and by
 * `scheduleNotificationByTimeGap`, so a listener's change is seen by the next tap.
 */
class ScheduleNotificationActivity : AppCompatActivity() {

    lateinit var binding: ActivityScheduleNotificationBinding
    /**
     * The default of 10 is replaced in `initialize` by the count from the saved schedule.
     */
    var noOfNotification: Int = 10
    var strTime = "09:00"
    var endTime = "22:00"
    /**
     * Upper limit on `noOfNotification` for the current window. `updateCount` refreshes it from
     * `getMaxNotifCount`.
     */
    var maxCount = 1
    /**
     * This list is never cleared, so it grows across every scheduling run made by this activity
     * instance.
     */
    var listOfTimeInMills = ArrayList<Long>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScheduleNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initialize()
    }

    /**
     * `msg` is only read when `show` is true. Hiding leaves the last text in place.
     */
    fun showError(show: Boolean, msg: String? = null) {
        if (show) {
            binding.tvErrorMessage.text = msg
            binding.tvErrorMessage.show()
        } else {
            binding.tvErrorMessage.hide()
        }
    }

    private fun initialize() {

        // Only three package names change the title. Any other package keeps the title from the
        // layout.
        when (packageName) {
            "inspiring.bible.verses.quotes" -> {
                binding.tvTitle.text = "Set Daily Bible Verse Reminders"
            }
            "positive.happy.new.year.quotes" -> {
                binding.tvTitle.text = "Set Daily New Year Quotes"
            }
            "daily.facts.app.fun.know" -> {
                binding.tvTitle.text = "Set Daily Facts Reminders"
            }
        }
        val prefSchedule = Vocabulary.appPref.currentScheduleTime
        // The bounds are today's 23:30 and 00:30, to the millisecond.
        val maxDate = getMaxDate()
        val minDate = getMinDate()
        val startCalendar = Calendar.getInstance()
        val endCalendar = Calendar.getInstance()
        Log.e("dateeeee", "startCalendar 1st -> ${startCalendar.time}")
        // The saved start and end are epoch milliseconds. The calendars take their hour and minute
        // from them before the date is reset to today.
        startCalendar.timeInMillis = prefSchedule.startTime
        endCalendar.timeInMillis = prefSchedule.endTime
        // A schedule saved on an earlier day keeps its times but moves to today, where the bounds
        // are.
        val today = Calendar.getInstance()
        for (c in listOf(startCalendar, endCalendar)) c.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DATE))
        // Throws if the saved schedule has no count.
        noOfNotification = prefSchedule.noOfNotification!!
        // start and end are captured by every click listener below and replaced on each 30-minute
        // step. Comparisons use the full instant, on today's date like the bounds.
        var start = startCalendar.time
        var end = endCalendar.time
        // This shows the saved count before `updateCount` runs. If the count is too high for the
        // window, `updateCount` replaces the text just below.
        binding.tvWordCount.text = "${prefSchedule.noOfNotification}X"
        binding.tvStartTime.text = start.toSimplifiedTime()
        binding.tvEndTime.text = end.toSimplifiedTime()
        Log.e("sadflkjh", "start->${start.toSimplifiedTime()}")
        Log.e("sadflkjh", "end-> ${end.toSimplifiedTime()}")

        // Only lowers `noOfNotification` to the new `maxCount`. It never raises it, so widening
        // the window leaves the chosen count as it is.
        fun updateCount() {
            maxCount = getMaxNotifCount(start, end)
            if (noOfNotification <= maxCount) {
            } else {
                noOfNotification = maxCount
                binding.tvWordCount.text = "${maxCount}X"
            }
        }
        updateCount()

        // The channels and the daily `AlarmReceiver` reminder are set up on each tap, before the
        // equal-times check. They are set up even when the error is shown.
        binding.btnContinue.setOnClickListener {
            createNotificationsChannels()
            startReminder(applicationContext)
            // `compareTo` needs an exact millisecond match. Both times sit on today's date and
            // change in 30-minute steps, so equal clock times compare equal.
            if (start.compareTo(end) == 0) {
                showError(true, "Start Time cannot be same as End Time")
            } else {
                showError(false)
                scheduleNotificationByTimeGap(start, end, noOfNotification)
                finish()
            }
        }
        // `updateCount` runs first, so the decrement starts from a count already clamped to the
        // current window. When the count reaches 0, the time pickers are hidden.
        binding.clickHowMinus.setOnClickListener {
            updateCount()
            if (noOfNotification > 0) {
                noOfNotification--
                binding.tvWordCount.text = "${noOfNotification}X"
                if (noOfNotification == 0) {
                    binding.layoutStart.hide()
                    binding.layoutEnd.hide()
                } else {
                    binding.layoutStart.show()
                    binding.layoutEnd.show()
                }
            }
            if (noOfNotification <= maxCount) {
                showError(false)
            } else {
                showError(
                    true,
                    "Maximum number of reminders cannot be more than $maxCount in this selected period"
                )
                noOfNotification = maxCount
                binding.tvWordCount.text = "${maxCount}X"
            }
        }
        // The count rises by one only while it is below `maxCount`. At the limit the error is
        // shown and the count is pinned to `maxCount`.
        binding.clickHowPlus.setOnClickListener {
            updateCount()
            if (noOfNotification < maxCount) {
                if (noOfNotification >= 0) {
                    noOfNotification++
                    binding.tvWordCount.text = "${noOfNotification}X"
                    if (noOfNotification > 0) {
                        binding.layoutStart.show()
                        binding.layoutEnd.show()
                    } else {
                        binding.layoutStart.hide()
                        binding.layoutEnd.hide()
                    }
                    showError(false)
                }
            } else {
                showError(
                    true,
                    "Maximum number of reminders cannot be more than $maxCount in this selected period"
                )
                noOfNotification = maxCount
                binding.tvWordCount.text = "${maxCount}X"
            }
        }
        binding.clickStartMinus.setOnClickListener {
            Log.e("dateeeee", "satrt-> $start")
            Log.e("dateeeee", "mindate-> $minDate")
            Log.e("dateeeee", "maxDate-> $maxDate")
            Log.e("dateeeee", "startCalendar-> ${startCalendar.time}")

            // The step back is allowed only while `start` is strictly after 00:30. From 01:00 it
            // goes to 00:30, and from 00:30 it is refused.
            if (start.after(minDate)) {
                Log.e("dateerror", "start-> true")
                startCalendar.time = start
                startCalendar.add(Calendar.MINUTE, -30)
                val dateFormat = SimpleDateFormat("HH:mm")
                val date = startCalendar.time

                strTime = dateFormat.format(date)
                start = date

                binding.tvStartTime.text = strTime
                showError(false)
                // Moving `start` earlier can only widen the window. `updateCount` then raises
                // `maxCount` and keeps the chosen count.
                if (getMaxNotifCount(start, end) > maxCount) {
                    updateCount()
                }
            } else {
                Log.e("dateerror", "start-> false")
                Log.e("dateerror", "start-> ${start.toSimplifiedTime()}")
                Log.e("dateerror", "mindate-> ${minDate.toSimplifiedTime()}")
                showError(true, "Select a time between 00:30 and 23:30")
            }
        }
        binding.clickStartPlus.setOnClickListener {
            // Refused when the step would land exactly on `end`. For example, `start` 21:30 with
            // `end` 22:00 gives the "same as End Time" error.
            if (start.getFutureTime(30)
                    .compareTo(end) == 0
            ) {
                showError(true, "Start Time cannot be same as End Time")
            } else if (start.before(end)) {
                startCalendar.time = start
                startCalendar.add(Calendar.MINUTE, 30)
                val dateFormat = SimpleDateFormat("HH:mm")
                val date = startCalendar.time

                strTime = dateFormat.format(date)
                start = date

                binding.tvStartTime.text = strTime
                showError(false)
                // A later `start` shrinks the window, so `updateCount` may lower
                // `noOfNotification` to the new maximum.
                if (getMaxNotifCount(start, end) != maxCount) {
                    updateCount()
                }
            } else {
                showError(true, "Select a time between 00:30 and 23:30")
            }
        }
        binding.clickEndMinus.setOnClickListener {
            // This mirrors `clickStartPlus`. For example, `end` 09:30 with `start` 09:00 is
            // refused, because the step would make the two times equal.
            if (end.getPastTime(30)
                    .compareTo(start) == 0
            ) {
                showError(true, "Start Time cannot be same as End Time")
            } else if (end.after(start)) {
                Log.e("skldjlasd", "after")
                endCalendar.time = end
                endCalendar.add(Calendar.MINUTE, -30)
                val dateFormat = SimpleDateFormat("HH:mm")
                val date = endCalendar.time

                endTime = dateFormat.format(date)
                end = date

                binding.tvEndTime.text = endTime
                showError(false)
                if (getMaxNotifCount(start, end) != maxCount) {
                    updateCount()
                }
            } else {
                showError(true, "Select a time between 00:30 and 23:30")
                Log.e("skldjlasd", "before")
            }
        }
        binding.clickEndPlus.setOnClickListener {
            // The step forward is allowed only while `end` is strictly before 23:30, so 23:30 is
            // the latest end reachable.
            if (end.before(maxDate)) {
                endCalendar.time = end
                endCalendar.add(Calendar.MINUTE, 30)
                val dateFormat = SimpleDateFormat("HH:mm")
                val date = endCalendar.time

                endTime = dateFormat.format(date)
                end = date

                binding.tvEndTime.text = endTime
                showError(false)
                if (getMaxNotifCount(start, end) > maxCount) {
                    updateCount()
                }
            } else {
                showError(true, "Select a time between 00:30 and 23:30")
            }
        }
    }

    /**
     * `getFutureTime` and `getPastTime` add or subtract minutes through a fresh `Calendar`. The
     * receiver `Date` is not changed.
     */
    fun Date.getFutureTime(min: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.time = this
        calendar.add(Calendar.MINUTE, min)
        return calendar.time
    }

    fun Date.getPastTime(min: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.time = this
        calendar.add(Calendar.MINUTE, -min)
        return calendar.time
    }

    /**
     * The saved `NotiSchedule` takes its count from the field `noOfNotification`. The loop uses
     * the `number` argument, and the one call passes that same field.
     */
    private fun scheduleNotificationByTimeGap(startDate: Date, endDate: Date, number: Int) {
        var schedule =
            NotiSchedule(
                noOfNotification,
                startDate.time,
                endDate.time
            )
        Log.e("skljfa", "${endDate.time - startDate.time}")
        val diff = endDate.time - startDate.time
        // The gap is split evenly. For 09:00 to 22:00 with 10 reminders, diff is 46,800,000 ms and
        // interval is 4,680,000 ms (78 min). With no reminders there is no gap.
        val interval = (diff / maxOf(number, 1)).toInt()
        createNotificationChannel()
        // The alarms of the schedule saved before are cancelled, so only the new ones fire. With no
        // reminders the loop below does not run, and the schedule is saved here.
        Gson().fromJson(Vocabulary.appPref.currentScheduleTime.currentData, Array<Long>::class.java)?.forEach {
            (getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(PendingIntent.getBroadcast(applicationContext,
                it.toInt(), Intent(applicationContext, MyNotification::class.java), PendingIntent.FLAG_IMMUTABLE))
        }
        if (number == 0) Vocabulary.appPref.currentScheduleTime = schedule
        // Slots run from `start + interval` up to `start + interval * number`, so the first slot
        // comes one gap after the start and the last falls on the end. With 09:00 to 22:00 and 10
        // reminders, that gives 10:18, 11:36 and so on up to 22:00.
        for (i in 1..number) {
            val slotTime = startDate.time + (interval) * i

            val slot = Calendar.getInstance()
            slot.timeInMillis = slotTime
            // A time already past today starts tomorrow, so it does not fire at once.
            if (slot.timeInMillis < System.currentTimeMillis()) slot.add(Calendar.DATE, 1)
            Log.e("dsfdasf", slot.time.toSimplifiedTime())
            // This appends to the activity's list, so the saved JSON holds every time added to
            // this instance so far.
            listOfTimeInMills.add(slot.timeInMillis)
            scheduleNotification(slot.timeInMillis)
            // The schedule is saved once, after the last alarm is booked, so its JSON lists every
            // slot of this run.
            if (i == number) {
                Log.e("sdklasd", "$i save")
                schedule.currentData = Gson().toJson(listOfTimeInMills)
                Vocabulary.appPref.currentScheduleTime = schedule
            }
        }
    }

    // Counts how many 16-minute steps fit between the two times.
    fun getMaxNotifCount(startDate: Date, endDate: Date): Int {
        // The loop counts steps until the running time reaches or passes `endDate`, so a partial
        // step counts as one. For 09:00 to 22:00 (780 minutes), 48 steps reach 21:48, and a 49th
        // reaches 22:04, so the result is 49.
        val interval = 16
        val calendar = Calendar.getInstance()
        calendar.time = startDate
        var count = 0
        var nextTime = startDate
        // Returns 0 when `startDate` is not before `endDate`.
        while (nextTime.before(endDate)) {
            calendar.add(Calendar.MINUTE, interval)
            nextTime = calendar.time
            Log.e("lkdsjfld", nextTime.toSimplifiedTime())
            count++
        }
        return count
    }

    /**
     * Any exception from building or booking the alarm is logged and swallowed. The caller still
     * counts the slot and saves it.
     */
    private fun scheduleNotification(time: Long) {
        Log.e("dkjhfsd", "scheduleNotification")
        try {
            val intent = Intent(applicationContext, MyNotification::class.java)
            // The request code is the epoch time cut to an `Int`. The cancel loop in
            // `scheduleNotificationByTimeGap` uses the same conversion, so it matches these alarms
            // to cancel them. `FLAG_UPDATE_CURRENT` replaces the extras of an existing matching
            // `PendingIntent`.
            val pendingIntent = PendingIntent.getBroadcast(
                applicationContext,
                time.toInt(),
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // The alarm repeats every AlarmManager.INTERVAL_DAY = 86,400,000 ms, so each slot
            // fires once a day at the same clock time.
            alarmManager.setRepeating(
                AlarmManager.RTC_WAKEUP,
                time,
                AlarmManager.INTERVAL_DAY,
                pendingIntent
            )
        } catch (e: Exception) {
            Log.e("dkjhfsd", "exception ${e.message}")
        }
    }

    private fun getTime(): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        calendar.add(Calendar.SECOND, 10)
        return calendar.timeInMillis
    }

    /**
     * Runs only on Android O and later, where channels exist. On every version the method is safe
     * to call again. Creating a channel whose id already exists does not add a second one.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = "Vocabulary App Main Channel"
            val channelName =
                "Default Notifications" //The user-visible name of the channel.
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(channelId, channelName, importance)
            channel.description = "Vocabulary App Word Notifications"
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * `getMaxDate` and `getMinDate` set the fields on a `Calendar` for now, so the bounds fall on
     * the current date, the same date `initialize` gives the schedule times.
     */
    fun getMaxDate(): Date {
        val maxCalendar = Calendar.getInstance()
        maxCalendar.set(Calendar.HOUR_OF_DAY, 23)
        maxCalendar.set(Calendar.MINUTE, 30)
        maxCalendar.set(Calendar.SECOND, 0)
        maxCalendar.set(Calendar.MILLISECOND, 0)
        return maxCalendar.time
    }

    fun getMinDate(): Date {
        val minCalendar = Calendar.getInstance()
        minCalendar.set(Calendar.HOUR_OF_DAY, 0)
        minCalendar.set(Calendar.MINUTE, 30)
        minCalendar.set(Calendar.SECOND, 0)
        minCalendar.set(Calendar.MILLISECOND, 0)
        return minCalendar.time
    }

    /**
     * Books one inexact daily broadcast to `AlarmReceiver` at the clock time `reminderTime`.
     * Calling again with the same `reminderId` gives a matching `PendingIntent`, so the earlier
     * alarm is replaced instead of a second one being added.
     */
    fun startReminder(context: Context, reminderTime: String = "00:07", reminderId: Int = 123) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // `reminderTime` must be "HH:mm" with numbers only. Any other form throws on `toInt` or on
        // the destructuring.
        val (hour, minute) = reminderTime.split(":").map { it.toInt() }

        val intent = Intent(context.applicationContext, AlarmReceiver::class.java)

        val pendingIntent = PendingIntent.getBroadcast(
            context.applicationContext,
            reminderId,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )

        val cal = Calendar.getInstance(Locale.ENGLISH)
        cal.set(Calendar.HOUR_OF_DAY, hour)
        cal.set(Calendar.MINUTE, minute)
        cal.set(Calendar.SECOND, 0)

        val now = Calendar.getInstance(Locale.ENGLISH)
        now.add(Calendar.MINUTE, 1)
        // A time that is less than one minute ahead, or already past, moves to tomorrow. With the
        // default 00:07 and a current time of 10:00, the first broadcast falls tomorrow at 00:07.
        if ((now.timeInMillis - cal.timeInMillis) > 0) {
            cal.add(Calendar.DATE, 1)
        }

        // Inexact repeating lets the system shift delivery within the day, so the broadcast time
        // is not exact.
        alarmManager.setInexactRepeating(
            AlarmManager.RTC_WAKEUP,
            cal.timeInMillis,
            AlarmManager.INTERVAL_DAY,
            pendingIntent
        )
    }

    fun startReminderOld(context: Context, reminderTime: String = "00:07", reminderId: Int = 123) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val (hour, minute) = reminderTime.split(":").map { it.toInt() }

        val intent = Intent(context.applicationContext, AlarmReceiver::class.java)

        val pendingIntent = PendingIntent.getBroadcast(
            context.applicationContext,
            reminderId,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )

        val cal = Calendar.getInstance(Locale.ENGLISH)
        cal.set(Calendar.HOUR_OF_DAY, hour)
        cal.set(Calendar.MINUTE, minute)

        val now = Calendar.getInstance(Locale.ENGLISH)
        now.add(Calendar.MINUTE, 1)
        if ((now.timeInMillis - cal.timeInMillis) > 0) {
            cal.add(Calendar.DATE, 1)
        }

        alarmManager.setAlarmClock(AlarmManager.AlarmClockInfo(cal.timeInMillis, pendingIntent), pendingIntent)
    }

    /**
     * Unlike `createNotificationChannel`, this reads the channel id and name from string
     * resources. It also gets the manager through `ContextCompat`, which may return null, hence
     * the safe call.
     */
    private fun createNotificationsChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                getString(R.string.reminders_notification_channel_id),
                getString(R.string.reminders_notification_channel_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            val notificationManager = ContextCompat.getSystemService(
                this,
                NotificationManager::class.java
            )
            notificationManager?.createNotificationChannel(channel)
        }
    }
}
