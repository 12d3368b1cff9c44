/*
 * Opens the standalone web view through its static opener from a plain host activity and builds
 * the screen from the intent it started. The test then checks that the screen loads the given URL
 * unchanged and starts finishing only when the close icon is clicked.
 */
package com.prirovia.gateway.screens.smallplug

import android.app.Activity
import com.prirovia.gateway.screens.smallplug.activity.StandaloneWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StandaloneWebViewTest {
    @Test
    fun loadsTheUrlAndTheCloseIconFinishes() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        StandaloneWebViewActivity.openStandaloneWebview(host, "http://127.0.0.1:9/help?topic=fees")
        val started = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(StandaloneWebViewActivity::class.java, started).setup().get()
        val screen = activity.standaloneWebViewActivity
        assertEquals("http://127.0.0.1:9/help?topic=fees", shadowOf(screen.standaloneWebview).lastLoadedUrl)
        assertFalse(activity.isFinishing)
        // performClick runs the icon's click listener at once, so isFinishing can be checked on
        // the next line.
        screen.standaloneWebviewCloseIcon.performClick()
        assertTrue(activity.isFinishing)
    }
}
