package com.ixnonor.vocabulary

import android.app.Activity
import android.content.Intent
import com.ixnonor.vocabulary.ui.activities.HomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start under Robolectric, its host here (`./run`, not part of the test run): the
 * manifest's launcher activity is started as a launcher would, and each activity it opens in turn
 * until home; every screen's text is printed and drawn to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart : AppTest() {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The walk starts from the manifest's launcher intent, as a launcher would start it.
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var step = 0
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            val shadow = shadowOf(activity)
            var next: Intent? = null
            // Each screen gets up to 30 s either to start the next screen or, on home, to show
            // more than two texts, which counts as loaded.
            idleUntil(30000) {
                next = shadow.nextStartedActivity
                next != null || activity is HomeActivity && screenText(activity.window.decorView).size > 2
            }
            // Home gets extra time so its cards settle before the picture is taken.
            if (activity is HomeActivity) idleFor(1500)
            val root = activity.window.decorView
            // The step number prefix keeps the pictures in the order the screens opened.
            val png = savePng(root, "${step++}-${type.simpleName}")
            println("== screen ${type.name} (${png.path})")
            screenText(root).forEach { println("   $it") }
            // Home ends the walk. Any other screen that starts nothing ends it too, because next
            // stays null.
            intent = if (activity is HomeActivity) null else next
        }
    }
}
