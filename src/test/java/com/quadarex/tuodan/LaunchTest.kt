package com.quadarex.tuodan

import com.mh.quadarex.ui.acticity.LauncherActivity
import com.mh.quadarex.ui.app.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @Before
    fun backend() {
        Backend.server
    }

    @Test
    fun firstLaunchShowsNameAndConsent() {
        val app = app() as App
        assertTrue(app.commonInit != null && app.cache != null)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        assertTrue(launcher.adConfig != null && launcher.thirdLogin != null && launcher.call != null)
        assertEquals("脱单盲盒", launcher.binding.tvAppname.text.toString())
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(texts(dialog.window!!.decorView).contains("温馨提示"))
    }
}
