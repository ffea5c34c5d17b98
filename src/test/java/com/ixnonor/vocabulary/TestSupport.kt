package com.ixnonor.vocabulary

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.ixnonor.vocabulary.repo.dbRoom.AppDatabase
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import org.junit.After
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/**
 * Test helpers: waits that keep the paused main looper running, its clock going with real time,
 * while Room, coroutines and OkHttp work on their own threads, and ways to read and draw what a
 * screen shows.
 */
fun idleUntil(timeoutMs: Long = 15000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // Each 20 ms step advances the looper clock, and the sleep keeps that clock in step with
        // real time for the worker threads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return
        // Checked after done(), so a condition met on the last pass still counts.
        check(System.currentTimeMillis() < end) { "condition not reached within $timeoutMs ms" }
        Thread.sleep(20)
    }
}

/** Lets ms pass, on the main looper's clock too, so that delayed posts run. */
fun idleFor(ms: Long) {
    // Rounds down to 20 ms steps: 50 gives 2 steps (40 ms), and less than 20 gives none.
    repeat((ms / 20).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
}

/** The texts of the visible TextViews below root, in layout order. */
fun screenText(root: View): List<String> =
    if (root.visibility != View.VISIBLE) emptyList()
    else if (root is TextView) listOf(root.text.toString()).filter { it.isNotBlank() }
    else if (root is ViewGroup) (0 until root.childCount).flatMap { screenText(root.getChildAt(it)) }
    else emptyList()

/** Draws root into target/screens/<name>.png. */
fun savePng(root: View, name: String): File {
    // The view must already be laid out, since a zero width or height makes createBitmap throw.
    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    val out = File("target/screens/$name.png").apply { parentFile!!.mkdirs() }
    FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return out
}

/** The root views of the windows shown now (activities, dialogs, popups), oldest first. */
fun windows(): List<View> = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews")

/**
 * Each test gets a new application and data folder: the database singleton must follow it, and
 * what a test added to the billing stand-in goes with the test.
 */
abstract class AppTest {
    @After
    fun closeDatabase() {
        // Closed and dropped so the next test's new application opens a fresh database instead of
        // this closed one.
        AppDatabase.getINSTANCE()?.close()
        AppDatabase.destroyDataBase()
        BillingClient.clearForTest()
    }
}
