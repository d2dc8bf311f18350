/*
 * Helpers that drive activities as a user would on Robolectric's paused main looper. start builds
 * and resumes an activity, then drains the work it posted. next and follow take the intent that
 * the last step recorded and launch its target, and home chains the launcher into MainActivity.
 * settings writes the JSON that the next ADSinit reads through AppManager.
 */
package com.brilafen.vpnprivate.maxvpnpro

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.brilafen.vpnprivate.maxvpnpro.Activity.MainActivity
import com.brilafen.vpnprivate.maxvpnpro.Activity.SplaceAct
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Shared test helper: start the app as a user does, click, idle, follow started activities. */
object Ui {
    val app get() = RuntimeEnvironment.getApplication()

    /**
     * With no ms, this runs only tasks already due. With ms > 0, it moves the looper clock ahead
     * by that many milliseconds and runs what falls due, e.g. idle(1000) fires an 800 ms
     * postDelayed.
     */
    fun idle(ms: Long = 0) = if (ms > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)) else shadowOf(Looper.getMainLooper()).idle()

    /** Points the ad stand-in at settings made of [json] (read at the next ADSinit). */
    fun settings(json: String) {
        val f = File.createTempFile("ads", ".json").apply { writeText(json); deleteOnExit() }
        System.setProperty("ads.settings", f.path)
    }

    fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get().also { idle() }

    /** The intent of the next activity that was started; fails when none was. */
    fun next(): Intent = shadowOf(app).nextStartedActivity ?: error("no activity started")

    /** The next activity that was started, created and resumed; fails when it is not of [cls]. */
    fun <T : Activity> follow(cls: Class<T>): T {
        val next = next()
        // start would build cls whatever the intent's component says, so the names are compared
        // here and a launch of another screen fails with both names.
        check(next.component?.className == cls.name) { "started ${next.component} not $cls" }
        return start(cls, next)
    }

    /** Launcher to home screen (the default settings of the stand-in unless [settings] was called). */
    fun home(): MainActivity = start(SplaceAct::class.java).let { follow(MainActivity::class.java) }

    fun click(v: View) { check(v.performClick()) { "no click listener on $v" }; idle() }
}
