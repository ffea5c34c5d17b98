/*
 * Top-level helpers used across the app for loading images, checking connectivity, formatting
 * money and dates, tweaking views, and picking icons for the running package. The functions hold
 * no fields of their own. Each date helper builds a fresh Calendar in Locale.ENGLISH, sets it from
 * a Date or from epoch milliseconds, and renders it with an Android DateFormat pattern. The String
 * parsers first read the text with SimpleDateFormat, then reuse those Date formatters. Currency
 * text reads currencySymbol from the repo package, and the report file name reads the session
 * username from Vocabulary.appPref. Most failures are caught here and turned into fallback values
 * instead of being thrown.
 */
package com.ixnonor.vocabulary.util

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ixnonor.vocabulary.R
import com.ixnonor.vocabulary.app.Vocabulary
import com.ixnonor.vocabulary.repo.currencySymbol
import com.ixnonor.vocabulary.ui.onboarding.MainActivity
import es.dmoral.toasty.Toasty
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Top level utility functions
 */

fun ImageView.setImageFromUrl(imgUrl: String) {
    // Placeholder and error use the same drawable, so a failed load still leaves the placeholder
    // showing instead of an empty view.
    val options = RequestOptions()
        .placeholder(R.drawable.ic_placeholder)
        .error(R.drawable.ic_placeholder)
    // Glide ties the request to the context's lifecycle and loads into this ImageView, replacing
    // any earlier request on it.
    Glide.with(context)
        .load(imgUrl)
        .apply(options)
        .into(this)
}

// Falls back to reporting online when the connectivity check itself fails
fun Context.isOnline() = try {
    val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // activeNetworkInfo is null when no network is active, and that counts as offline here.
    val networkInfo = connectivityManager.activeNetworkInfo
    networkInfo != null && networkInfo.isConnected
} catch (e: Exception) {
    e.printStackTrace()
    true
}

/**
 * Unlike isOnline, failures here are not caught, and only the transport type of the active network
 * decides the result, not whether that network is actually connected.
 */
fun isInternetAvailable(context: Context): Boolean {
    // Get the ConnectivityManager instance
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // Check for API level 23+ (M)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // Get the active network and its capabilities
        val network: Network = connectivityManager.activeNetwork ?: return false  // No active network
        val capabilities: NetworkCapabilities =
            connectivityManager.getNetworkCapabilities(network) ?: return false  // Cannot get capabilities for network

        // A network with none of these three transports, for example one reporting only Bluetooth,
        // yields false.
        return when {
            // Check if connected via Wi-Fi, Cellular, or Ethernet
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false  // Unknown transport type
        }
    }
    // For API levels < 23 (deprecated)
    else {
        // Get the active network info (deprecated)
        @Suppress("DEPRECATION") val networkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo

        // Check based on network type
        when (networkInfo?.type) {
            // On older releases only the type of the active network is checked; a null networkInfo
            // matches no branch and gives false.
            ConnectivityManager.TYPE_WIFI -> return true
            ConnectivityManager.TYPE_MOBILE -> return true
            ConnectivityManager.TYPE_ETHERNET -> return true
            else -> return false
        }
    }
}

/**
 * Focus is switched off while the field stays clickable, so it takes no keyboard input but still
 * receives taps; enable swaps both flags back.
 */
fun EditText.disable() {
    isFocusable = false
    isClickable = true
}

fun EditText.enable() {
    isFocusable = true
    isClickable = false
}

fun Context.toast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

fun Context.toasty(message: String) {
    Toasty.custom(this, message, R.drawable.icon_add, R.color.colorAccent, 200, false, true).show()
}

/**
 * A null Int still goes through the string template, so it prints as the symbol followed by the
 * text null.
 */
fun Int?.showCurrency(): String {
    return "$currencySymbol$this"
}

/**
 * Floats and doubles keep their default toString form, so 2.5 shows as the symbol plus 2.5 and 3.0
 * as the symbol plus 3.0, with no rounding to two decimals.
 */
fun Float.showCurrency(): String {
    return "$currencySymbol$this"
}

fun Double.showCurrency(): String {
    return "$currencySymbol$this"
}

/**
 * Setting the calendar to a new Date and reading it back yields the current epoch milliseconds.
 */
fun getTodayTimeStamp(): Long {
    val cal = Calendar.getInstance(Locale.ENGLISH)
    cal.time = Date()
    return cal.time.time
}

fun getToday(): String {
    val cal = Calendar.getInstance(Locale.ENGLISH)
    cal.time = Date()
    return android.text.format.DateFormat.format("yyyy-MM-dd", cal).toString()
}

fun Date.toDateYmd(): String {
    val cal = Calendar.getInstance(Locale.ENGLISH)
    cal.time = this
    return android.text.format.DateFormat.format("yyyy-MM-dd", cal).toString()
}

fun Date.toDateDmy(): String {
    val cal = Calendar.getInstance(Locale.ENGLISH)
    cal.time = this
    return android.text.format.DateFormat.format("dd/MM/yyyy", cal).toString()
}

fun Date.toDateTimeString(): String {
    val cal = Calendar.getInstance(Locale.ENGLISH)
    cal.time = this
    return android.text.format.DateFormat.format("yyyy-MM-ddTHH:mm:ss", cal).toString()
}

fun Date.toSimplifiedView(): String {
    val cal = Calendar.getInstance(Locale.ENGLISH)
    cal.time = this
    return android.text.format.DateFormat.format("dd MMM yyyy", cal).toString()
}

fun Date.toSimplifiedTime(): String {
    val cal = Calendar.getInstance(Locale.ENGLISH)
    cal.time = this
    return android.text.format.DateFormat.format("HH:mm", cal).toString()
}

fun timeStampToDateHHMM(timeStamp: Long): String {
    val cal = Calendar.getInstance(Locale.ENGLISH)
    cal.timeInMillis = timeStamp
    return android.text.format.DateFormat.format("HH:mm", cal).toString()
}

/**
 * timeStampToDate and getDate give the same 12-hour text: 14:05 renders as 02:05 PM after the day,
 * the short month and the year.
 */
fun timeStampToDate(timeStamp: Long): String {
    val cal = Calendar.getInstance(Locale.ENGLISH)
    cal.timeInMillis = timeStamp
    return android.text.format.DateFormat.format("dd MMM yyyy hh:mm a", cal).toString()
}

fun getDate(time: Long): String {
    val cal = Calendar.getInstance(Locale.ENGLISH)
    cal.timeInMillis = time
    return android.text.format.DateFormat.format("dd MMM yyyy hh:mm a", cal).toString()
}

fun Date.toSimplifiedDateTime(): String {
    val cal = Calendar.getInstance(Locale.ENGLISH)
    cal.time = this
    return android.text.format.DateFormat.format("dd MMM yyyy hh:mm a", cal)
        .toString()
}

fun Date.toSimplifiedDateMonth(): String {
    val cal = Calendar.getInstance(Locale.ENGLISH)
    cal.time = this
    return android.text.format.DateFormat.format("MMMM yyyy", cal).toString()
}

/**
 * Expects text without fractional seconds or zone. A ParseException yields the text <No Date>,
 * while other exceptions from parse are not caught.
 */
fun String.convertToDisplayDateRemark(): String {
    try {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        val date = sdf.parse(this)
        return date.toSimplifiedDateTime()
    } catch (e: ParseException) {
        e.printStackTrace()
        return "<No Date>"
    }
}

fun String.convertToDisplayDate(): String {
    try {
        // The quoted Z is matched as a literal letter, so the parsed time is read in the device's
        // default time zone, not as UTC.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        val date = sdf.parse(this)
        return date.toSimplifiedDateTime()
    } catch (e: ParseException) {
        e.printStackTrace()
        return "<No Date>"
    }
}

fun String.convertToDisplayDateView(): String {
    try {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val date = sdf.parse(this)
        return date.toSimplifiedView()
    } catch (e: ParseException) {
        e.printStackTrace()
        return "<No Date>"
    }
}

/**
 * Both patterns come from the caller. On a ParseException this returns an empty string, not the
 * <No Date> text used by the other parsers.
 */
fun String.convertDateCustom(fromPattern: String, toPattern: String): String {
    try {
        val sdf = SimpleDateFormat(fromPattern)
        val date = sdf.parse(this)
        val cal = Calendar.getInstance(Locale.ENGLISH)
        cal.time = date
        return android.text.format.DateFormat.format(toPattern, cal).toString()
    } catch (e: ParseException) {
        e.printStackTrace()
        return ""
    }
}

fun String.convertDateToDayAndMonth(): String {
    try {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val date = sdf.parse(this)
        return date.toSimplifiedDateMonth()
    } catch (e: ParseException) {
        e.printStackTrace()
        return "<No Date>"
    }
}

fun getFormattedMonthYear(timestamp: Long): String {
    val date = Date()
    date.time = timestamp
    return SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).format(date)
}

fun getReportDownloadFileName(): String {
    val cal = Calendar.getInstance(Locale.ENGLISH)
    cal.time = Date()
    // The stamp uses underscores and the 12-hour clock with AM or PM, so it contains no slashes,
    // colons or spaces.
    val todayDate = android.text.format.DateFormat.format("dd_MMM_yyyy_hh_mm_a", cal).toString()
    // Reads the username from the current session on every call, so a session must exist before
    // this runs.
    return "Northwind_Report_Orders_${Vocabulary.appPref.userSession.username}_$todayDate.xls"
}

fun dpToPx(context: Context, dp: Int): Int {
    val scale = context.resources.displayMetrics.density
    // Adding 0.5 before truncation rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 +
    // 0.5 = 28.0, so 28 px.
    return ((dp * scale) + 0.5f).toInt()
}

fun View.hide() {
    this.visibility = View.GONE
}

fun View.show() {
    this.visibility = View.VISIBLE
}

fun TextView.bold() {
    this.setTypeface(null, Typeface.BOLD)
}

fun TextView.unbold() {
    this.setTypeface(null, Typeface.NORMAL)
}

fun View.setBottomMargin(bottomMargin: Int) {
    // The cast throws ClassCastException if the layout params are not MarginLayoutParams, so only
    // call this on views whose parent uses margin params.
    val marginLayoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
    marginLayoutParams.bottomMargin = bottomMargin
    // Assigning the params back makes the view request a new layout; changing the field alone
    // would not.
    this.layoutParams = marginLayoutParams
}

fun checkDigit(number: Int): String {
    // Any value up to 9 gets a leading zero, so 7 becomes 07 and 12 stays 12; negatives are
    // prefixed too, so -3 becomes 0-3.
    return if (number <= 9) {
        "0$number"
    } else {
        number.toString()
    }
}

/**
 * Shows a two-button dialog. The positive button clears the premiumFromSettings flag in prefs.xml
 * and opens MainActivity with the fromCardView extra, while the negative button only dismisses.
 */
fun Context.showPremiumPop() {
    val dialogClickListener = DialogInterface.OnClickListener { dialog, which ->
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> {
                try {
                    getSharedPreferences("prefs.xml", Context.MODE_PRIVATE).edit().putBoolean("premiumFromSettings", false).apply()
                    val intent = Intent(this, MainActivity::class.java)
                    intent.putExtra("fromCardView", "fromCardView")
                    startActivity(intent)
                } catch (e: java.lang.Exception) {
                    // A failure while writing the flag or starting the activity is printed and
                    // swallowed, so the tap then does nothing visible.
                    e.printStackTrace()
                }
            }
            DialogInterface.BUTTON_NEGATIVE -> {
                dialog.dismiss()
            }
        }
    }
    AlertDialog.Builder(this).setMessage(resources.getString(R.string.premium_feature))
        .setPositiveButton(resources.getString(R.string.get_premium), dialogClickListener)
        .setNegativeButton(resources.getString(R.string.cancel), dialogClickListener).show()
}

/**
 * App icon, its background and the notification icon for the running package, chosen as
 * SplashScreen.setLoadingImage does; any other package gets the vocabulary ones.
 */
fun getAppIcon(context: Context): Int = when (context.packageName) {
    Vocabulary.PACKAGE_NEW_YEAR_QUOTES -> R.mipmap.app_icon_new_year_quotes_01_foreground
    Vocabulary.PACKAGE_DAILY_FACTS -> R.mipmap.app_icon_daily_facts_foreground
    Vocabulary.PACKAGE_BIBLE_QUOTES -> R.mipmap.app_icon_bible_verses_01_foreground
    else -> R.mipmap.app_icon_voc_foreground
}

/**
 * Unlike the other two lookups, the fallback here is a colour resource, not a mipmap.
 */
fun getAppIconBg(context: Context): Int = when (context.packageName) {
    Vocabulary.PACKAGE_NEW_YEAR_QUOTES -> R.mipmap.app_icon_new_year_quotes_01_background
    Vocabulary.PACKAGE_DAILY_FACTS -> R.mipmap.app_icon_daily_facts_background
    Vocabulary.PACKAGE_BIBLE_QUOTES -> R.mipmap.app_icon_bible_verses_01_background
    else -> R.color.app_icon_voc_01_background
}

/**
 * Returns the round launcher variants for use as the small icon.
 */
fun getSmallIcon(context: Context): Int = when (context.packageName) {
    Vocabulary.PACKAGE_NEW_YEAR_QUOTES -> R.mipmap.app_icon_new_year_quotes_01_round
    Vocabulary.PACKAGE_DAILY_FACTS -> R.mipmap.app_icon_daily_facts_round
    Vocabulary.PACKAGE_BIBLE_QUOTES -> R.mipmap.app_icon_bible_verses_01_round
    else -> R.mipmap.app_icon_voc_round
}
