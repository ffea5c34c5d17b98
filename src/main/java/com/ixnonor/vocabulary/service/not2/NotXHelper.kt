/*
 * Schedules one wake-up broadcast to AlarmReceiver for each fixed trigger time returned by
 * getTimeStamps.
 */
package com.ixnonor.vocabulary.service.not2

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import com.ixnonor.vocabulary.service.notest.AlarmReceiver

class NotXHelper(val mContext:Context){

    fun init(timeStamp:Long){
        Log.e("ALARMLOGGER",timeStamp.toString())
        for (ts in getTimeStamps()){
            mContext.registerReceiver(AlarmReceiver(), IntentFilter())
            val intent = Intent(mContext, AlarmReceiver::class.java)
            // AlarmReceiver receives this extra in the intent delivered when the alarm fires.
            intent.putExtra("test","this is the data")
            val alarmManager: AlarmManager = mContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Each timestamp is its own request code, so every alarm is kept, not replaced.
            val pendingIntent: PendingIntent = PendingIntent.getBroadcast(mContext,ts.toInt(), intent, PendingIntent.FLAG_IMMUTABLE)
            // RTC_WAKEUP reads ts as wall-clock milliseconds and wakes the device; a time already
            // in the past fires at once.
            alarmManager.set(AlarmManager.RTC_WAKEUP,ts,pendingIntent)
        }
    }

    /**
     * Returns six fixed values in ascending order, each 60000 ms after the previous one.
     */
    fun getTimeStamps(): ArrayList<Long> {
        val stamps = ArrayList<Long>()
        stamps.add(1668566465000)
        stamps.add(1668566525000)
        stamps.add(1668566585000)
        stamps.add(1668566645000)
        stamps.add(1668566705000)
        stamps.add(1668566765000)
        return stamps
    }
}
