/*
 * Wraps the app's single preference file: plain flags and counters are stored directly, and
 * category, theme, schedule and session objects are stored as JSON through Gson. Each getter for
 * an object type falls back to a default when nothing is stored, except getUserSession. Each write
 * uses apply, so it is saved in the background but visible at once to later reads through the same
 * preferences.
 */
package com.ixnonor.vocabulary.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixnonor.vocabulary.models.NotiSchedule;
import com.ixnonor.vocabulary.models.UserSession;
import com.ixnonor.vocabulary.models.VCategory;
import com.ixnonor.vocabulary.models.VTheme;
import com.ixnonor.vocabulary.repo.LocalDataKt;

import java.util.Calendar;

/**
 * Everything lives in "prefs.xml", the file the activities and billing helpers read directly;
 * objects are kept as JSON.
 */
public final class AppPref {
    private final Context context;

    private final SharedPreferences prefs;

    private final Gson gson = new Gson();

    public AppPref(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("prefs.xml", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        // A key that was never written reads as false.
        return prefs.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    // A missing value gives "", which Gson parses to null.
    public String getData(String key) {
        // Returns "" when the key is absent.
        return prefs.getString(key, "");
    }

    public void putData(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    // True only when a purchase flag stored by the billing code is set.
    public boolean isUserHasPremium() {
        // Any one of the five flags is enough for true.
        return getBoolean("purchased") || getBoolean("monthlySubscribed") || getBoolean("sixMonthSubscribed")
                || getBoolean("onetimeSubscribed") || getBoolean("ConsumablePremiumFullApp");
    }

    public int getAppOpenedCount() {
        return prefs.getInt("appOpenedCount", 0);
    }

    public void updateAppOpened() {
        // Read, increment and write: a stored 4 becomes 5, and a missing count becomes 1. Two
        // callers racing can lose an increment.
        putInt("appOpenedCount", getAppOpenedCount() + 1);
    }

    public VCategory getCurrentCategory() {
        final VCategory category = gson.fromJson(getData("currentCategory"), VCategory.class);
        // With nothing stored, the default is the "all" category.
        return category != null ? category : new VCategory("all");
    }

    public void setCurrentCategory(VCategory category) {
        putData("currentCategory", gson.toJson(category));
    }

    public VTheme getCurrentTheme() {
        final VTheme theme = gson.fromJson(getData("currentTheme"), VTheme.class);
        // With nothing stored, the default is the first theme listed for this package.
        return theme != null ? theme : LocalDataKt.getThemes(context.getPackageName()).get(0);
    }

    public void setCurrentTheme(VTheme theme) {
        putData("currentTheme", gson.toJson(theme));
    }

    // Default: 10 reminders from 09:00 to 22:00 today.
    public NotiSchedule getCurrentScheduleTime() {
        final NotiSchedule schedule = gson.fromJson(getData("currentScheduleTime"), NotiSchedule.class);
        if (schedule != null) {
            return schedule;
        }
        final Calendar start = Calendar.getInstance();
        // The start is set to exactly 09:00:00.000 today in the device's time zone.
        start.set(Calendar.HOUR_OF_DAY, 9);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        // Cloned so that changing the hour on end leaves start untouched; end falls 13 hours after
        // start.
        final Calendar end = (Calendar) start.clone();
        end.set(Calendar.HOUR_OF_DAY, 22);
        return new NotiSchedule(10, start.getTimeInMillis(), end.getTimeInMillis(), "");
    }

    public void setCurrentScheduleTime(NotiSchedule schedule) {
        putData("currentScheduleTime", gson.toJson(schedule));
    }

    public UserSession getUserSession() {
        // Returns null when no session has been stored.
        return gson.fromJson(getData("userSession"), UserSession.class);
    }
}
