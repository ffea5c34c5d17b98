/*
 * Lets the user pick how many daily reminders to get and the window they fall in, then books them
 * as alarm clocks. On create, the saved schedule from Vocabulary.appPref is loaded, its times are
 * moved to today, and it is shown. The plus and minus buttons change the count or move the start
 * or end by 30 minutes, and getMaxNotifCount, through updateCount, bounds the count. Continue
 * creates the notification channels and sets a fixed alarm. It then calls
 * scheduleNotificationByTimeGap, which cancels the alarms listed in the saved schedule, spreads
 * the new ones across the window through startReminder2, saves the schedule with their times and
 * closes the screen.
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
import java.util.concurrent.TimeUnit

class ScheduleNotificationActivity2 : AppCompatActivity() {
    lateinit var binding: ActivityScheduleNotificationBinding
    /**
     * Replaced in initialize by the saved count, then changed by the count buttons and clamped to
     * maxCount.
     */
    var noOfNotification = 10
    /**
     * strTime and endTime get the start or end in HH:mm each time that time moves; this class only
     * writes them.
     */
    var strTime = "09:00"
    var endTime = "22:00"
    /**
     * Largest count allowed for the current window, as found by getMaxNotifCount; the starting 1
     * is replaced by updateCount during initialize.
     */
    var maxCount = 1
    /**
     * Epoch ms times of the reminders booked by scheduleNotificationByTimeGap, saved as JSON in
     * the schedule so the next run can cancel them.
     */
    var listOfTimeInMills = ArrayList<Long>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScheduleNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initialize()
    }


    /**
     * Shows msg in the error line, or hides the line when show is false; msg is not needed for
     * hiding.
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
        // Only these package names get a custom title; any other package keeps the title from the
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

        // Saved schedule: start and end in epoch ms, the count, and the JSON list of the times
        // booked last.
        val currentScheduleTime = Vocabulary.appPref.currentScheduleTime
        // setup data

        val maxDate = getMaxDate()
        val minDate = getMinDate()
        var startCalendar = Calendar.getInstance()
        var endCalendar = Calendar.getInstance()
        Log.e("dateeewweee","startCalendar 1st -> ${startCalendar.time}")
        Log.e("dateeewweee","endCalender 1st -> ${endCalendar.time}")
        Log.e("dateeeee","startCalendar 1st -> ${startCalendar.time}")

        // The saved schedule must already hold a count. It is force-unwrapped below.
        startCalendar.timeInMillis = currentScheduleTime.startTime
        endCalendar.timeInMillis = currentScheduleTime.endTime
        // A schedule saved on an earlier day keeps its times but moves to today, where the bounds
        // are.
        val today = Calendar.getInstance()
        for (c in listOf(startCalendar, endCalendar)) c.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DATE))
        noOfNotification = currentScheduleTime.noOfNotification!!
        // startDate and endDate are local vars captured by all the click listeners below; each
        // button reassigns them, and the other buttons and Continue read the current values.
        var startDate = startCalendar.time
        var endDate = endCalendar.time
        Log.e("dateeewweee","startCalendar 0th -> ${startCalendar.time} || ${currentScheduleTime.startTime}")
        Log.e("dateeewweee","endCalender 0th -> ${endCalendar.time} || ${currentScheduleTime.endTime}")


        // Shows the saved count; updateCount below overwrites this label if the saved count is
        // more than the window allows.
        binding.tvWordCount.text = "${(currentScheduleTime.noOfNotification)}X"
        binding.tvStartTime.text = startDate.toSimplifiedTime()
        binding.tvEndTime.text = endDate.toSimplifiedTime()


        // Sets maxCount for the loaded window and clamps the count to it. For example, 09:00 to
        // 22:00 gives 49.
        updateCount(startDate, endDate)

        binding.btnContinue.setOnClickListener {
            Log.e("dateeewweee","startCalendar 2nd -> ${startCalendar.time}")
            Log.e("dateeewweee","endCalender 2nd -> ${endCalendar.time}")
            // The channels and the fixed alarm of startReminder (00:07 by default, id 123) are set
            // before the times are checked, so they are set even when start equals end.
            createNotificationsChannels()
            startReminder(applicationContext)
            Log.e("dateeewweee","startCalendar 3rd -> ${startCalendar.time}")
            Log.e("dateeewweee","endCalender 3rd -> ${endCalendar.time}")
            // Equal to the millisecond; an equal window would leave no gap between reminders.
            if (startDate.compareTo(endDate) == 0) {
                showError(true, "Start Time cannot be same as End Time")
            } else {
                scheduleNotificationByTimeGap(startDate, endDate, noOfNotification)
                Log.e("sadflkjh", "start->" + startDate.toSimplifiedTime() + " || " + (startDate.time))
                Log.e("sadflkjh", "end-> " + endDate.toSimplifiedTime() + " || " + (endDate.time))

            }
        }
        // updateCount runs first, so maxCount matches the current window before the count is
        // lowered; at 0 the start and end rows are hidden.
        binding.clickHowMinus.setOnClickListener {
            updateCount(startDate, endDate)
            if (noOfNotification > 0) {
                noOfNotification -= 1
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
                showError(true, "Maximum number of reminders cannot be more than $maxCount in this selected period")
                noOfNotification = maxCount
                binding.tvWordCount.text = "${maxCount}X"
            }

        }

        // Below maxCount the count rises by one and the time rows are shown; at maxCount the error
        // is shown and the count stays at maxCount.
        binding.clickHowPlus.setOnClickListener {
            updateCount(startDate, endDate)
            if (noOfNotification < maxCount) {
                if (noOfNotification >= 0) {
                    noOfNotification += 1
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
                showError(true, "Maximum number of reminders cannot be more than $maxCount in this selected period")
                noOfNotification = maxCount
                binding.tvWordCount.text = "${maxCount}X"
            }

        }
        // Moves the start 30 minutes earlier while it is after 00:30 today, so 01:00 can reach
        // 00:30 but 00:30 cannot go lower.
        binding.clickStartMinus.setOnClickListener {
            Log.e("dateeeee", "satrt-> $startDate")
            Log.e("dateeeee", "mindate-> $minDate")
            Log.e("dateeeee", "maxDate-> $maxDate")
            Log.e("dateeeee", "startCalendar-> ${startCalendar.time}")
            if (startDate.after(minDate)) {
                Log.e("dateerror", "start-> true")
                startCalendar.time = startDate
                startCalendar.add(Calendar.MINUTE, -30)
                strTime = SimpleDateFormat("HH:mm").format(startCalendar.time)
                startDate = startCalendar.time
                binding.tvStartTime.text = strTime
                showError(false)
                // An earlier start can only widen the window, so when the new window allows more
                // than maxCount, updateCount raises maxCount.
                if (getMaxNotifCount(startDate, endDate) > maxCount) {
                    updateCount(startDate, endDate)
                }
            } else {
                Log.e("dateerror", "start-> false")
                Log.e("dateerror", "start-> ${startDate.toSimplifiedTime()}")
                Log.e("dateerror", "mindate-> ${minDate.toSimplifiedTime()}")
                showError(true, "Select a time between 00:30 and 23:30")
            }
        }
        binding.clickStartPlus.setOnClickListener {
            // Refuses the step that would make start equal end, e.g. start 21:30 with end 22:00.
            if (startDate.getFutureTime(30).compareTo(endDate) == 0) {
                showError(true, "Start Time cannot be same as End Time")
            } else {
                if (startDate.before(endDate)) {

                    startCalendar.time = startDate
                    startCalendar.add(Calendar.MINUTE, 30)
                    strTime = SimpleDateFormat("HH:mm").format(startCalendar.time)
                    startDate = startCalendar.time
                    binding.tvStartTime.text = strTime
                    showError(false)
                    // A later start narrows the window, so maxCount stays at or above the new
                    // maximum; it is lowered the next time a count button calls updateCount.
                    if (getMaxNotifCount(startDate, endDate) > maxCount) {
                        updateCount(startDate, endDate)
                    }
                } else {
                    showError(true, "Select a time between 00:30 and 23:30")
                }
            }
        }

        binding.clickEndMinus.setOnClickListener {
            // Refuses the step that would make end equal start, e.g. end 09:30 with start 09:00.
            if (endDate.getPastTime(30).compareTo(startDate) == 0) {
                showError(true, "Start Time cannot be same as End Time")
            } else {
                if (endDate.after(startDate)) {
                    Log.e("skldjlasd", "after")
                    endCalendar.time = endDate
                    endCalendar.add(Calendar.MINUTE, -30)
                    endTime = SimpleDateFormat("HH:mm").format(endCalendar.time)
                    endDate = endCalendar.time
                    binding.tvEndTime.text = endTime
                    showError(false)
                    if (getMaxNotifCount(startDate, endDate) > maxCount) {
                        updateCount(startDate, endDate)
                    }
                } else {
                    showError(true, "Select a time between 00:30 and 23:30")
                    Log.e("skldjlasd", "before")
                }
            }
        }
        binding.clickEndPlus.setOnClickListener {
            // Moves the end 30 minutes later while it is before 23:30 today; 23:30 itself cannot
            // go higher.
            if (endDate.before(maxDate)) {
                endCalendar.time = endDate
                endCalendar.add(Calendar.MINUTE, 30)
                endTime = SimpleDateFormat("HH:mm").format(endCalendar.time)
                endDate = endCalendar.time
                binding.tvEndTime.text = endTime
                showError(false)
                if (getMaxNotifCount(startDate, endDate) > maxCount) {
                    updateCount(startDate, endDate)
                }
            } else {
                showError(true, "Select a time between 00:30 and 23:30")
            }
        }
    }

    /**
     * Recomputes maxCount for the window, and lowers the count and its label only when the count
     * is above the new maximum.
     */
    private fun updateCount(startDate: Date, endDate: Date) {
        maxCount = getMaxNotifCount(startDate, endDate)
        if (noOfNotification > maxCount) {
            noOfNotification = maxCount
            binding.tvWordCount.text = "${maxCount}X"
        }
    }

    /**
     * Returns a new Date min minutes after this one; the receiver is left unchanged.
     */
    fun Date.getFutureTime(min: Int): Date {
        var calendar = Calendar.getInstance()
        calendar.time = this
        calendar.add(Calendar.MINUTE, min)
        return calendar.time
    }

    /**
     * Returns a new Date min minutes before this one; the receiver is left unchanged.
     */
    fun Date.getPastTime(min: Int): Date {
        var calendar = Calendar.getInstance()
        calendar.time = this
        calendar.add(Calendar.MINUTE, -min)
        return calendar.time
    }

    /**
     * Places the reminders one gap apart, so the first is one gap after start, not at start.
     * Example: 09:00 to 22:00 with 10 gives a gap of 4,680,000 ms (78 minutes), so the reminders
     * fall at 10:18, 11:36 and so on up to 22:00.
     */
    private fun scheduleNotificationByTimeGap(startDate: Date, endDate: Date, number: Int) {
        var time = 0L
        // Built before the loop with the count, start and end; the JSON list of booked times is
        // added after the last reminder.
        var schedule = NotiSchedule(noOfNotification, startDate.time, endDate.time)
        Log.e("skljfa", "${(endDate.time - startDate.time)}")
        // The gap is whole milliseconds. The remainder of the division is dropped, so the last
        // time can be up to number - 1 ms before the end. With no reminders there is no gap.
        val gap = ((endDate.time - startDate.time) / maxOf(number, 1)).toInt()
        createNotificationChannel()
        // The reminders of the schedule saved before are cancelled, so only the new ones fire. With
        // none the loop below does not run, and the schedule is saved and the screen closed here.
        Gson().fromJson(Vocabulary.appPref.currentScheduleTime.currentData, Array<Long>::class.java)?.forEach {
            // The id is the saved epoch time cut to Int, the same id startReminder2 got through
            // scheduleNotification, so the matching PendingIntent is found and cancelled.
            stopReminder(applicationContext, it.toInt())
        }
        if (number == 0) {
            Vocabulary.appPref.currentScheduleTime = schedule
            finish()
        }
        for (i in 1..number) {
            // gap times i is at most end minus start, which fits in an Int for a window within one
            // day; adding startDate.time makes the sum a Long.
            time = startDate.time + (gap * i)
            val slot = Calendar.getInstance()
            slot.timeInMillis = time
            Log.e("dsfdasf", "${slot.time.toSimplifiedTime()} | ${slot.timeInMillis}")
            listOfTimeInMills.add(slot.timeInMillis)
            scheduleNotification(slot.timeInMillis)
            // After the last reminder, the full list is saved as JSON with the schedule and the
            // screen closes.
            if (i == number) {
                Log.e("dfkjhskf", "$i")
                schedule.currentData = Gson().toJson(listOfTimeInMills)
                Vocabulary.appPref.currentScheduleTime = schedule
                finish()
            }
        }
    }

    /**
     * Counts 16-minute steps from start until the end is reached or passed, which is the window in
     * minutes divided by 16 and rounded up: 780 minutes gives 48.75, so 49. A 30-minute window
     * gives 2, and a start at or after the end gives 0.
     */
    fun getMaxNotifCount(startDate: Date, endDate: Date): Int {
        val calendar = Calendar.getInstance()
        calendar.time = startDate
        var count = 0
        var nextTime = startDate
        while (nextTime.before(endDate)) {
            calendar.add(Calendar.MINUTE, 16)
            nextTime = calendar.time
            Log.e("lkdsjfld", nextTime.toSimplifiedTime())
            count++
        }
        return count
    }


    /**
     * The epoch time cut to Int serves as the alarm id, the same value stopReminder later receives
     * from the saved list.
     */
    fun scheduleNotification(time: Long) {
        startReminder2(applicationContext, time, time.toInt())
        Log.e("fkjhsdf", "time-> $time")
    }

    /**
     * Sets a daily repeating RTC_WAKEUP broadcast to MyNotification, with the time cut to Int as
     * request code; any exception is only logged.
     */
    private fun scheduleNotification2(time: Long) {
        Log.e("dkjhfsd", "scheduleNotification")

        try {

            val notificationIntent = Intent(applicationContext, MyNotification::class.java)
            val pendingIntent = PendingIntent.getBroadcast(applicationContext, time.toInt(), notificationIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
            alarmManager.setRepeating(
                AlarmManager.RTC_WAKEUP,
                time,
                TimeUnit.DAYS.toMillis(1),
                pendingIntent
            )

        } catch (e: Exception) {
            Log.e("dkjhfsd", "exception ${e.message}")
        }
    }

    /**
     * Returns the current time plus 10 seconds, in epoch ms.
     */
    private fun getTime(): Long {
        val calendar: Calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        calendar.add(Calendar.SECOND, 10)
        return calendar.timeInMillis
    }

    private fun createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        // this should be called atleast once and before displaying notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            // Uses a fixed string as the channel id, while createNotificationsChannels takes its
            // id from string resources.
            val channel = NotificationChannel(
                "Vocabulary App Main Channel",
                "Default Notifications",
                importance
            ).apply {
                description = "Vocabulary App Word Notifications"
            }
            val notificationManager: NotificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)

        }
    }

    /**
     * Today at 23:30:00.000 is the upper bound for the end time.
     */
    fun getMaxDate(): Date {

        // Adding the data into the Calendar instance
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 30)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.time
    }

    /**
     * Today at 00:30:00.000 is the lower bound for the start time.
     */
    fun getMinDate(): Date {

        // Adding the data into the Calendar instance
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0) // 12AM
        calendar.set(Calendar.MINUTE, 30)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.time
    }


    /**
     * Sets up an alarm clock at the [reminderTime], moved to the next day if that time has passed.
     * An existing alarm with the same [reminderId] is replaced.
     */
    fun startReminder(
        context: Context,
        reminderTime: String = "00:07",
        reminderId: Int = 123
    ) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Needs exactly an hour and a minute part; a missing or non-numeric part throws here.
        val (hourOfDay, minute) = reminderTime.split(":").map { it.toInt() }

        val intent = Intent(context.applicationContext, AlarmReceiver::class.java)
        val alarmIntent = PendingIntent.getBroadcast(
            context.applicationContext, reminderId, intent, PendingIntent.FLAG_IMMUTABLE
        )
        // Only the hour and minute are set, so the seconds and milliseconds of now are kept.
        val calendar = Calendar.getInstance(Locale.ENGLISH).apply {
            set(Calendar.HOUR_OF_DAY, hourOfDay)
            set(Calendar.MINUTE, minute)
        }
        val now: Calendar = Calendar.getInstance(Locale.ENGLISH)
        now.add(Calendar.MINUTE, 1)

        // Moves the alarm to tomorrow unless it is at least one minute ahead; at 10:00 the default
        // 00:07 becomes 00:07 tomorrow.
        if (now.timeInMillis - calendar.timeInMillis > 0) {
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }

        alarmManager.setAlarmClock(AlarmManager.AlarmClockInfo(calendar.timeInMillis, alarmIntent), alarmIntent)
    }

    /**
     * Sets up an alarm clock at the [reminderTime] in milliseconds.
     * An existing alarm with the same [reminderId] is replaced.
     */
    fun startReminder2(
        context: Context,
        reminderTime: Long,
        reminderId: Int = 123
    ) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val intent = Intent(context.applicationContext, AlarmReceiver::class.java)
        val alarmIntent = PendingIntent.getBroadcast(
            context.applicationContext, reminderId, intent, PendingIntent.FLAG_IMMUTABLE
        )
        val calendar = Calendar.getInstance(Locale.ENGLISH).apply {
            timeInMillis = reminderTime
        }
        val now: Calendar = Calendar.getInstance(Locale.ENGLISH)
        now.add(Calendar.MINUTE, 1)

        // A slot in the past or less than a minute ahead is booked for the same clock time
        // tomorrow. For example, at 15:00 a 10:18 slot fires at 10:18 the next day. setAlarmClock
        // fires once, so each slot fires a single time.
        if (now.timeInMillis - calendar.timeInMillis > 0) {
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }

        alarmManager.setAlarmClock(AlarmManager.AlarmClockInfo(calendar.timeInMillis, alarmIntent), alarmIntent)
    }
    /**
     * Cancels the alarm for the given [reminderId]
     */
    fun stopReminder(context: Context, reminderId: Int = 123) {
        // The cancel only finds the alarm when this PendingIntent matches the one from
        // startReminder or startReminder2: the same AlarmReceiver intent and the same id.
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(
            PendingIntent.getBroadcast(
                context,
                reminderId,
                Intent(context, AlarmReceiver::class.java),
                PendingIntent.FLAG_IMMUTABLE
            )
        )
    }


    private fun createNotificationsChannels() {
        // Create the NotificationChannels, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id and name come from string resources; below API 26 no channel is
            // created.
            val notificationChannel = NotificationChannel(
                getString(R.string.reminders_notification_channel_id),
                getString(R.string.reminders_notification_channel_name),
                NotificationManager.IMPORTANCE_HIGH
            )

            val notificationManager = ContextCompat.getSystemService(
                this,
                NotificationManager::class.java
            )
            // ContextCompat.getSystemService can return null, and then no channel is created.
            notificationManager?.createNotificationChannel(notificationChannel)
        }
    }


}
