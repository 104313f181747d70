package com.quadarex.tuodan

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import backend.BackendStandIn
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The backend stand-in of this test JVM; the app is pointed at it through the backend.url setting. */
object Backend {
    val server: BackendStandIn by lazy {
        // Set before the app reads the setting; the lazy start runs once per JVM.
        BackendStandIn.start().also { System.setProperty("backend.url", it.url) }
    }
}

fun app(): Application = RuntimeEnvironment.getApplication()

/** Runs the main looper (and its clock) until the condition holds; network answers come on other threads. */
fun waitUntil(timeoutMs: Long = 15000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        if (System.currentTimeMillis() > end) throw AssertionError("condition not reached in time")
        // Advances the looper clock, so both posted and delayed tasks run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // Gives network threads time to post their answers.
        Thread.sleep(10)
    }
}

/** Starts, as Android would, the activity that the app asked for last, and returns it. */
fun startNext(): Activity {
    var intent: Intent? = null
    // nextStartedActivity removes the intent it returns, so each call uses up one start.
    waitUntil { shadowOf(app()).nextStartedActivity?.also { intent = it } != null }
    @Suppress("UNCHECKED_CAST")
    val clazz = Class.forName(intent!!.component!!.className) as Class<Activity>
    // setup runs create, start and resume, as Android would.
    return Robolectric.buildActivity(clazz, intent).setup().get()
}

/** Texts of all TextViews under a view. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Signs in as the app itself does: launcher, consent, WeChat login through the sign-in stand-in; returns Main. */
fun signIn(): com.mh.quadarex.ui.acticity.MainActivity {
    Backend.server
    // Runs before the launcher, so only this test's activities subscribe.
    freshEventBus()
    Robolectric.buildActivity(com.mh.quadarex.ui.acticity.LauncherActivity::class.java).setup()
    val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as com.afollestad.materialdialogs.MaterialDialog
    dialog.getActionButton(WhichButton.POSITIVE).performClick()
    val login = startNext() as com.mh.quadarex.ui.acticity.WXLoginActivity
    login.binding.cbProtocol.isChecked = true
    login.binding.tvLogin.performClick()
    startNext()
    return startNext() as com.mh.quadarex.ui.acticity.MainActivity
}

/** Activities of earlier tests are never destroyed here, so their subscribers would answer this test's events. */
fun freshEventBus() {
    // Clearing the singleton makes EventBus.getDefault build a new bus.
    EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
}
