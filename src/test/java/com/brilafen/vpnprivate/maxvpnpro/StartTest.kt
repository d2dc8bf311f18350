/*
 * Robolectric tests of the launch path. The first goes from the launcher to the home screen,
 * checks the region, flag and model values stored on the way, and sends an event to the analytics
 * receiver the manifest declares. The second points AppManager at settings with the update flag
 * and then the notSafe flag. It checks that the launcher shows a dialog or a toast and opens no
 * further screen.
 */
package com.brilafen.vpnprivate.maxvpnpro

import android.content.Intent
import com.brilafen.vpnprivate.maxvpnpro.Activity.SplaceAct
import com.brilafen.vpnprivate.maxvpnpro.Model.VpnModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @After
    fun defaults() {
        // Without this, a later test would still read this test's temporary settings file instead
        // of the class-path /ads-settings.json.
        System.clearProperty("ads.settings")
    }

    @Test
    fun launcherStoresRegionsAndOpensHome() {
        val home = Ui.home()
        assertEquals("New York", home.bind.cname.text.toString())
        assertEquals("http://127.0.0.1/flags/us.png", ApplicationClass.getString("flag"))
        assertEquals("Frankfurt", ApplicationClass.getModel<VpnModel>("VModel")[1].city[0].cityname)
        // The analytics receiver is reached through the manifest.
        val event = Intent("myevent").putExtra("eventName", "test")
        assertTrue(shadowOf(Ui.app).hasReceiverForIntent(event))
        Ui.app.sendBroadcast(event)
        Ui.idle()
    }

    @Test
    fun updateShowsDialogAndNotSafeToasts() {
        Ui.settings("""{"update": true, "extra": []}""")
        Ui.start(SplaceAct::class.java)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertNull(shadowOf(Ui.app).nextStartedActivity)

        Ui.settings("""{"notSafe": true, "extra": []}""")
        Ui.start(SplaceAct::class.java)
        assertEquals("Internet is Not Safe", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(Ui.app).nextStartedActivity)
    }
}
