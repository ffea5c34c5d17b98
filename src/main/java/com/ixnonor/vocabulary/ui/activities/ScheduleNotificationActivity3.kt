/*
 * Lets the user choose how many daily reminders to get and a start and end time in 30-minute
 * steps, then spreads that many exact alarms evenly across the window. onCreate inflates the
 * layout and calls initialize, which loads the stored NotiSchedule, moves its times onto today and
 * wires the plus and minus buttons. Those buttons change local start and end dates held by the
 * listener closures, plus the noOfNotification and maxCount fields. Continue cancels the alarms
 * whose ids were saved as JSON in the schedule's currentData, sets one alarm per slot, saves the
 * new schedule with the new ids and closes the screen.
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

class ScheduleNotificationActivity3 : AppCompatActivity() {
    /**
     * Set in onCreate before initialize runs; reading it earlier throws because it is lateinit.
     */
    lateinit var binding : ActivityScheduleNotificationBinding
    /**
     * Chosen reminder count. It is replaced by the stored value in initialize and is kept between
     * 0 and maxCount by the buttons.
     */
    var noOfNotification:Int = 10
    /**
     * Only written, as the HH:mm text of the start label after a start button changes it.
     */
    var strTime = "09:00"
    var endTime = "22:00"
    /**
     * Largest count the current window allows, from getMaxNotifCount. updateCount recomputes it,
     * and the count buttons compare against it.
     */
    var maxCount :Int = 1
    /**
     * Collects each slot's millis as it is scheduled. The full list becomes the saved currentData,
     * which the next save reads back to cancel these alarms.
     */
    var listOfTimeInMills  = arrayListOf<Long>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScheduleNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initialize()
    }

    /**
     * With show true, puts msg in the error view and shows it. With false, hides the view and
     * leaves its text as it was.
     */
    fun showError(show: Boolean, msg: String? = null) {
        if (show){
            binding.tvErrorMessage.text  = msg
            binding.tvErrorMessage.show()
        }else{
            binding.tvErrorMessage.hide()
        }
    }

    private fun initialize() {
        // Sets a title only for these three package names; any other package keeps the layout's
        // own title.
        when (packageName) {
            "daily.facts.app.fun.know" -> {
                binding.tvTitle.text = "Set Daily Facts Reminders"
            }
            "positive.happy.new.year.quotes" -> {
                binding.tvTitle.text = "Set Daily New Year Quotes"
            }
            "inspiring.bible.verses.quotes" -> {
                binding.tvTitle.text = "Set Daily Bible Verse Reminders"
            }
        }
        val currentNotisSchedule = Vocabulary.appPref.getCurrentScheduleTime()

        // Select the Calender Range period
        val maxDate = getMaxDate()
        var minDate = getMinDate()
        val startCalendar = Calendar.getInstance()
        val endCalendar = Calendar.getInstance()
        Log.e("dateeewweee", "startCalendar 1st -> ${startCalendar.time}")
        Log.e("dateeewweee", "endCalender 1st -> ${endCalendar.time}")
        Log.e("dateeeee", "startCalendar 1st -> ${startCalendar.time}")

        // The stored schedule must have noOfNotification set. A null there throws.
        startCalendar.timeInMillis = currentNotisSchedule.startTime
        endCalendar.timeInMillis = currentNotisSchedule.endTime
        // A schedule saved on an earlier day keeps its times but moves to today, where the bounds
        // are.
        val today = Calendar.getInstance()
        for (c in listOf(startCalendar, endCalendar)) c.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DATE))
        // The stored count becomes the starting value for the count buttons.
        noOfNotification = currentNotisSchedule.noOfNotification!!

        // Both are vars captured by every listener below. Each time button swaps in a new Date, so
        // Continue always sees the latest window.
        var startDate = startCalendar.time
        var endDate = endCalendar.time

        Log.e("dateeewweee", "startCalendar 0th -> ${startCalendar.time} || ${currentNotisSchedule.startTime}")
        Log.e("dateeewweee", "endCalender 0th -> ${endCalendar.time} || ${currentNotisSchedule.endTime}")

        binding.tvWordCount.text = "${currentNotisSchedule.noOfNotification}X"
        binding.tvStartTime.text = startDate.toSimplifiedTime()

        binding.tvEndTime.text = endDate.toSimplifiedTime()

        // Recomputes maxCount for the current window and only ever lowers noOfNotification to fit
        // it, for example from 10 to 3 for a 45-minute window.
        fun updateCount() {
            maxCount = getMaxNotifCount(startDate,endDate)
            if (noOfNotification > maxCount){
                noOfNotification  = maxCount
                binding.tvWordCount.text = "${maxCount}X"
            }
        }

        // Clamps the stored count to the stored window before the user touches anything.
        updateCount()

        binding.btnContinue.setOnClickListener {
            Log.e("dateeewweee", "startCalendar 2nd -> ${startCalendar.time}")
            Log.e("dateeewweee", "endCalender 2nd -> ${endCalendar.time}")
            createNotificationsChannels()
            // Runs before the start/end check, so this alarm at 00:07 with id 123 is set even when
            // the window is rejected.
            startReminder(applicationContext)
            Log.e("dateeewweee", "startCalendar 3rd -> ${startCalendar.time}")
            Log.e("dateeewweee", "endCalender 3rd -> ${endCalendar.time}")

            // Equal start and end only shows an error; nothing is cancelled, scheduled or saved,
            // and the screen stays open.
            if (startDate.compareTo(endDate) == 0){
                showError(true, "Start Time cannot be same as End Time")
            }else{
                scheduleNotificationByTimeGap(startDate, endDate, noOfNotification)
                Log.e("sadflkjh", "start->${startDate.toSimplifiedTime()} || ${startDate.time }")
                Log.e("sadflkjh", "end-> ${endDate.toSimplifiedTime()} || ${endDate.time }")

            }
        }

        // Calls updateCount first so the cap reflects the current window. The count drops by one
        // but not below 0.
        binding.clickHowMinus.setOnClickListener {
            updateCount()
            if (noOfNotification > 0) {
                noOfNotification--
                binding.tvWordCount.text = "${noOfNotification}X"
                // At 0 reminders the time pickers are hidden. Saving then cancels the old alarms
                // and stores a schedule with no slots.
                if (noOfNotification==0){
                    binding.layoutStart.hide()
                    binding.layoutEnd.hide()
                }else{
                    binding.layoutStart.show()
                    binding.layoutEnd.show()
                }
            }

            if (noOfNotification  <= maxCount){
                showError(false)
            }else {
                showError(true, "Maximum number of reminders cannot be more than $maxCount in this selected period")
                noOfNotification = maxCount
                binding.tvWordCount.text = "${maxCount}X"
            }

        }


        // Adds one only while the count is below maxCount. At the cap it shows the error and puts
        // the capped value back in the label.
        binding.clickHowPlus.setOnClickListener {
            updateCount()
            if (noOfNotification < maxCount) {
                if (noOfNotification >= 0){
                    noOfNotification++
                    binding.tvWordCount.text = "${noOfNotification}X"

                    if (noOfNotification>0){
                        binding.layoutStart.show()
                        binding.layoutEnd.show()
                    }else{
                        binding.layoutStart.hide()
                        binding.layoutEnd.hide()
                    }
                    showError(false)
                }
            }else{
                showError(true, "Maximum number of reminders cannot be more than $maxCount in this selected period")
                noOfNotification = maxCount
                binding.tvWordCount.text = "${maxCount}X"
            }


        }

        binding.clickStartMinus.setOnClickListener {
            Log.e("dateeeee", "satrt-> $startDate")
            Log.e("dateeeee", "mindate-> $minDate")
            Log.e("dateeeee", "maxDate-> $maxDate")
            Log.e("dateeeee", "startCalendar-> ${startCalendar.time}")
            // minDate and maxDate are built once in onCreate, on today's date, where the stored
            // start and end were moved too.
            if (startDate.after(minDate)) {
                Log.e("dateerror", "start-> true")
                startCalendar.time = startDate
                startCalendar.add(Calendar.MINUTE, -30)
                strTime = SimpleDateFormat("HH:mm").format(startCalendar.time)

                startDate = startCalendar.time

                binding.tvStartTime.text = strTime
                showError(false)
                // Moving the start earlier widens the window. maxCount is refreshed only when more
                // slots now fit than it records.
                if (getMaxNotifCount(startDate,endDate) > maxCount){
                    updateCount()
                }
            } else {
                Log.e("dateerror", "start-> false")
                Log.e("dateerror", "start-> ${startDate.toSimplifiedTime()}")
                Log.e("dateerror", "mindate-> ${minDate.toSimplifiedTime()}")
                showError(true, "Select a time between 00:30 and 23:30")
            }
        }

        binding.clickStartPlus.setOnClickListener {
                // Refuses a step that would make start equal end. With start 21:30 and end 22:00,
                // the step would land on 22:00, so the error is shown.
                if (getFutureTime(startDate, 30).compareTo(endDate) == 0) {
                    showError(true, "Start Time cannot be same as End Time")
                } else{
                    // The start moves only while it is still before the end.
                    if (startDate.before(endDate)) {

                        startCalendar.time = startDate
                        startCalendar.add(Calendar.MINUTE, 30)
                        strTime =
                            SimpleDateFormat("HH:mm").format(startCalendar.time)
                        startDate = startCalendar.time
                        binding.tvStartTime.text = strTime

                        showError(false)
                        if (getMaxNotifCount(startDate, endDate) > maxCount) {
                            updateCount()
                        }
                    } else {
                        showError(true, "Select a time between 00:30 and 23:30")
                    }

                }


        }
        binding.clickEndMinus.setOnClickListener {

            // Mirror of the start-plus check: with end 09:30 and start 09:00, stepping back would
            // reach the start, so it is refused.
            if (getPastTime(endDate, 30)
                    .compareTo(startDate) == 0
            ) {
                showError(true, "Start Time cannot be same as End Time")
            } else {
                // The end moves only while it is still after the start.
                if (endDate.after(startDate)) {
                    Log.e("skldjlasd", "after")

                    endCalendar.time = endDate
                    endCalendar.add(Calendar.MINUTE, -30)
                    endTime =
                        SimpleDateFormat("HH:mm").format(endCalendar.time)
                    endDate = endCalendar.time
                    binding.tvEndTime.text = endTime
                    showError(false)
                    if (getMaxNotifCount(startDate, endDate) > maxCount) {
                        updateCount()
                    }
                } else {
                    showError(true, "Select a time between 00:30 and 23:30")
                    Log.e("skldjlasd", "before")
                }
            }
        }

        binding.clickEndPlus.setOnClickListener {
            // The check is strict against 23:30 today. From 23:00 one press gives 23:30, and the
            // next press is refused.
            if (endDate.before(maxDate)){
                endCalendar.time = endDate
                endCalendar.add(Calendar.MINUTE, 30)
                endTime = SimpleDateFormat("HH:mm").format(endCalendar.time)
                endDate = endCalendar.time
                binding.tvEndTime.text = endTime
                showError(false)
                if (getMaxNotifCount(startDate,endDate) > maxCount){
                    updateCount()
                }
            }else {
                showError(true, "Select a time between 00:30 and 23:30")
            }

        }
    }

    /**
     * Works on its own Calendar and returns a new Date, so the argument is not changed.
     */
    fun getFutureTime(date: Date, min: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.MINUTE, min)

        return calendar.time
    }

    /**
     * Same as getFutureTime but subtracts min minutes.
     */
    fun getPastTime(date: Date, min: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.MINUTE, -min)
        return calendar.time
    }

    /**
     * Saves noOfNotification in the schedule but spaces the slots by number; the only caller
     * passes the same value for both.
     */
    private fun scheduleNotificationByTimeGap(startDate: Date, endDate: Date, number: Int) {
        var schedule = NotiSchedule(noOfNotification, startDate.time, endDate.time)

        Log.e("skljfa", (endDate.time - startDate.time ).toString())

        // Gap between reminders in milliseconds. For 09:00 to 22:00 with 10 reminders: 46,800,000
        // / 10 = 4,680,000 ms (78 minutes). With no reminders there is no gap.
        val gap = ((endDate.time - startDate.time)/maxOf(number, 1)).toInt()

        createNotificationChannel()
        // The reminders of the schedule saved before are cancelled, so only the new ones fire. With
        // none the loop below does not run, and the schedule is saved and the screen closed here.
        Gson().fromJson(Vocabulary.appPref.getCurrentScheduleTime().currentData, Array<Long>::class.java)?.forEach {
            // Converts each saved millis value to an id with toInt, the same conversion
            // scheduleNotification uses, so the request codes match the alarms set last time.
            stopReminder(applicationContext, it.toInt())
        }
        if (number == 0) {
            Vocabulary.appPref.setCurrentScheduleTime(schedule)
            finish()
        }
        // Slots start at startDate + gap and end exactly at endDate, so no reminder fires at the
        // start time itself. With 10 reminders from 09:00 the first is at 10:18 and the last at
        // 22:00.
        for (i in 1..number){
            // gap*i is computed as an Int. Its largest value, at i = number, is at most the window
            // length, so it stays within range.
            var slotTime = startDate.time+(gap*i)
            val slot = Calendar.getInstance()
            slot.timeInMillis = slotTime
            Log.e("dsfdasf","${slot.time.toSimplifiedTime()} | ${slot.timeInMillis}")
            listOfTimeInMills.add(slot.timeInMillis)
            scheduleNotification(slot.timeInMillis)
            // Only on the last slot is the whole list written to currentData and saved, and then
            // the screen closes.
            if (i == number) {
                Log.e("dfkjhskf", i.toString())
                schedule.currentData = Gson().toJson(listOfTimeInMills)
                Vocabulary.appPref.setCurrentScheduleTime(schedule)
                finish()
            }
        }
    }



    // Counts the 16-minute steps that fit between the two dates
    fun getMaxNotifCount(startTime: Date, endTime: Date): Int {
        // Example: 09:00 to 22:00 is 780 minutes. After 48 steps (768 minutes) the time is still
        // before the end, and step 49 reaches 784 minutes, so the result is 49. If start is not
        // before end, the result is 0.
        val calendar = Calendar.getInstance()
        calendar.time = startTime
        var nextTime = startTime
        var count =0
        while (nextTime.before(endTime)){
            calendar.add(Calendar.MINUTE, 16)
             nextTime = calendar.time
             Log.e("lkdsjfld", nextTime.toSimplifiedTime())
         count++
        }
        return count
    }

    fun scheduleNotification(time: Long) {
        // Uses the slot's millis truncated to Int as the request code, so each slot gets its own
        // PendingIntent.
        startReminder2(applicationContext,time,time.toInt())
        Log.e("fkjhsdf", "time-> $time")
    }

    /**
     * Sets a daily repeating RTC_WAKEUP alarm that sends a broadcast to MyNotification, using
     * time.toInt() as the request code. Any exception is only logged.
     */
    private fun scheduleNotification2(time: Long) {
        Log.e("dkjhfsd", "scheduleNotification")
        try {
            val intent = Intent(applicationContext, MyNotification::class.java)
            val pendingIntent = PendingIntent.getBroadcast(
                applicationContext,
                time.toInt(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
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

    /**
     * Returns the current time plus 10 seconds, in millis.
     */
    private fun getTime(): Long {
        val now = Calendar.getInstance()
        now.timeInMillis = System.currentTimeMillis()
        now.add(Calendar.SECOND, 10)
        return now.timeInMillis
    }

     /**
      * Notification channels exist only from API 26 (O). Creating a channel with an id that
      * already exists is allowed on the platform and does not add a second channel.
      */
     private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = "Vocabulary App Main Channel"
            val name: CharSequence = "Default Notifications"
            val description = "Vocabulary App Word Notifications"
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(channelId, name, importance)
            channel.description = description
            val notificationManager = getSystemService(
                NOTIFICATION_SERVICE
            ) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Upper bound for the end time is 23:30:00.000 today.
     */
    fun getMaxDate(): Date {
        val cal = Calendar.getInstance()
        cal[Calendar.HOUR_OF_DAY] = 23
        cal[Calendar.MINUTE] = 30
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
        return cal.time
    }

    /**
     * Lower bound for the start time is 00:30:00.000 today.
     */
    fun getMinDate(): Date {
        val cal = Calendar.getInstance()
        cal[Calendar.HOUR_OF_DAY] = 0
        cal[Calendar.MINUTE] = 30
        cal[Calendar.SECOND] = 0
        cal[Calendar.MILLISECOND] = 0
        return cal.time
    }

    /*
     * @param reminderTime is in 24hrs format e.g for 5:31PM -> 17:31
     * @param reminderId unique reminder id
     *
     */

    fun startReminder(
        context: Context,
        reminderTime: String = "00:07",
        reminderId: Int = 123
    ) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Splits the string on ":" and reads both parts as Ints, so "00:07" gives hour 0 and
        // minute 7. A string without a colon, or with a non-number, throws here.
        val (hour, minute) = reminderTime.split(":").map { it.toInt() }
        val intent = Intent(context.applicationContext, AlarmReceiver::class.java)
        val pendingIntent = PendingIntent.getBroadcast(
            context.applicationContext,
            reminderId,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        // Only the hour and minute are set; the seconds and millis stay at those of the current
        // moment.
        val calendar = Calendar.getInstance(Locale.ENGLISH).apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
        }

        // add 1 day if time has passed
        val now = Calendar.getInstance(Locale.ENGLISH)
        // The target must be at least one minute ahead. At 10:00 today, 00:07 has passed, so the
        // alarm moves to 00:07 tomorrow.
        now.add(Calendar.MINUTE,1)
        if (now.timeInMillis - calendar.timeInMillis > 0) {
            calendar.add(Calendar.DATE, 1)
        }
        val alarmClockInfo = AlarmManager.AlarmClockInfo(calendar.timeInMillis, pendingIntent)
        // setAlarmClock sets an exact alarm that the system shows as an upcoming alarm clock. The
        // same broadcast PendingIntent is passed as the intent to show for it.
        alarmManager.setAlarmClock(alarmClockInfo, pendingIntent)
    }

    /**
     * Same as startReminder, but takes an absolute time in millis instead of an HH:mm string.
     */
    fun startReminder2(
        context: Context,
        reminderTime: Long,
        reminderId: Int = 123
    ) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val intent = Intent(context.applicationContext, AlarmReceiver::class.java)
        // Calls with the same request code and target share one PendingIntent, so a later alarm
        // set through this takes the place of an earlier one; each slot passes its own code.
        val pendingIntent = PendingIntent.getBroadcast(
            context.applicationContext,
            reminderId,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        val calendar = Calendar.getInstance(Locale.ENGLISH).apply {
            timeInMillis = reminderTime
        }

        // add 1 day if time has passed
        val now = Calendar.getInstance(Locale.ENGLISH)
        now.add(Calendar.MINUTE,1)
        // A slot that has passed, or falls within the next minute, moves one day ahead. A 10:18
        // slot saved at 11:00 first fires at 10:18 the next day.
        if (now.timeInMillis - calendar.timeInMillis > 0) {
            calendar.add(Calendar.DATE, 1)
        }
        val alarmClockInfo = AlarmManager.AlarmClockInfo(calendar.timeInMillis, pendingIntent)
        alarmManager.setAlarmClock(alarmClockInfo, pendingIntent)
    }


    /**
     * The default id 123 matches the default used by startReminder.
     */
    fun stopReminder(context: Context,reminderId: Int = 123) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context,
            AlarmReceiver::class.java)
        // The same request code and target match the PendingIntent made by startReminder and
        // startReminder2, so cancel removes that alarm.
        val pendingIntent = PendingIntent.getBroadcast(
            context, reminderId, intent, PendingIntent.FLAG_IMMUTABLE)
        alarmManager.cancel(pendingIntent)
    }

    /**
     * Creates the reminders channel, whose id and name come from string resources, next to the
     * channel made by createNotificationChannel. The lookup may return null, so the call is
     * null-safe.
     */
    private fun createNotificationsChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val reminderChannel = NotificationChannel(
                getString(R.string.reminders_notification_channel_id),
                getString(R.string.reminders_notification_channel_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            val notificationManager = ContextCompat.getSystemService(this,
                NotificationManager::class.java)
            notificationManager?.createNotificationChannel(reminderChannel)
        }
    }
}
