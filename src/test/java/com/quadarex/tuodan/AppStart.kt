/*
 * A Robolectric run of the app's first screens, saving a PNG of the launcher, login and main
 * screens. start accepts the launcher's consent dialog, ticks the protocol box and taps login. It
 * then starts each requested activity until MainActivity comes up. screenshot draws a window into
 * target/screenshots, with any showing dialog centred on top.
 */
package com.quadarex.tuodan

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.mh.quadarex.ui.acticity.LauncherActivity
import com.mh.quadarex.ui.acticity.MainActivity
import com.mh.quadarex.ui.acticity.WXLoginActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The start command (README): the app from its launcher to its main screen, with a screenshot of each. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    private fun screenshot(activity: Activity, name: String) {
        val view = activity.window.decorView
        // Sizes come from the laid-out decor view. A zero width would make createBitmap throw,
        // which is why the main screen is waited on before its screenshot.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        (ShadowDialog.getLatestDialog()?.takeIf { it.isShowing })?.window?.decorView?.let { dialog ->
            val canvas = Canvas(bitmap)
            // Centres the dialog. For example, a 1080-wide window with an 880-wide dialog shifts
            // it by (1080 - 880) / 2 = 100 px.
            canvas.translate((view.width - dialog.width) / 2f, (view.height - dialog.height) / 2f)
            dialog.draw(canvas)
        }
        // The path is relative to the working directory; mkdirs creates target/screenshots on
        // first use.
        val file = File("target/screenshots/$name.png")
        file.parentFile.mkdirs()
        // PNG is lossless, so the 100 only fills the quality argument.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }

    @Test
    fun start() {
        // Starts the backend and sets backend.url before the launcher reads it.
        Backend.server
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        screenshot(launcher, "1-launcher")
        // The launcher shows a MaterialDialog; its positive button accepts and leads on to login.
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        val login = startNext() as WXLoginActivity
        screenshot(login, "2-login")
        // The protocol box must be ticked before the login tap.
        login.binding.cbProtocol.isChecked = true
        login.binding.tvLogin.performClick()
        // The login tap starts an activity that in turn starts MainActivity. That first activity
        // is launched and passed over.
        startNext()
        val main = startNext()
        assertTrue(main is MainActivity)
        // MainActivity's window may not be laid out yet, so wait for a width before drawing it.
        waitUntil { main.window.decorView.width > 0 }
        screenshot(main, "3-main")
    }
}
