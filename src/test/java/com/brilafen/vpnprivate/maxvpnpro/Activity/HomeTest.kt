/*
 * Checks the home screen's tiles and dialogs under different ads settings, each given as a JSON
 * string to Ui.settings before the screen is opened. Which tiles show, and where each one leads,
 * follows from the keys present. A test opens Home, clicks a view, then inspects the next started
 * intent or the latest dialog. opens and zezz wrap the two recurring checks: a started activity of
 * a given class, and one more zezzCalls on AdsManager.
 */
package com.brilafen.vpnprivate.maxvpnpro.Activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.brilafen.vpnprivate.maxvpnpro.R
import com.brilafen.vpnprivate.maxvpnpro.Ui
import com.google.ads.sdk.AdsManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * Clears the ads.settings system property, so a value left there by one test cannot reach the
     * next.
     */
    @After
    fun defaults() { System.clearProperty("ads.settings") }

    /**
     * Clicks, then requires the next started intent to name cls, and hands that intent back for
     * further checks.
     */
    private fun opens(v: View, cls: Class<*>): Intent = Ui.click(v).let { Ui.next().also { assertEquals(cls.name, it.component!!.className) } }

    private fun zezz(v: View) {
        val before = AdsManager.getInstance().zezzCalls
        Ui.click(v)
        // Each click must add exactly one to zezzCalls.
        assertEquals(before + 1, AdsManager.getInstance().zezzCalls)
    }

    @Test
    fun tilesLeadWhereTheirKeysSay() {
        // All five value keys are present, so every tile is shown.
        Ui.settings("""{"values": {"simlive": "http://127.0.0.1:1/l/", "u3": "x", "pera": "p", "u1": "http://127.0.0.1:1/u1",
            "u2": "http://127.0.0.1:1/u2"}, "extra": []}""")
        val home = Ui.home()
        with(home.bind) {
            listOf(etx, etx1, ext2, ext3).forEach { assertEquals(View.VISIBLE, it.visibility) }
            // fixnetw shows only in direct mode, as the second test checks.
            assertEquals(View.GONE, fixnetw.visibility)
            opens(etx, ListActivity::class.java)
            zezz(etx1) // u3: second interstitial, then the direct link
            assertEquals("http://127.0.0.1:1/u1", opens(ext2, ExtWebAct::class.java).getStringExtra("url"))
            Ui.click(ext3)
            // ext3 opens u2 as intent data rather than through ExtWebAct.
            assertEquals("http://127.0.0.1:1/u2", Ui.next().dataString)
            opens(menu, PrivacyAct::class.java)
            opens(region, RegionAct::class.java)
            // The policy link opens ExtWebAct with no url extra.
            assertFalse(opens(privacypolicy, ExtWebAct::class.java).hasExtra("url"))
        }
        // pera alone: the tile redirects in a browser and leaves the app
        Ui.settings("""{"values": {"pera": "p"}}""")
        val pera = Ui.home()
        // With only pera set, the other three tiles hide and etx1 remains.
        listOf(pera.bind.etx, pera.bind.ext2, pera.bind.ext3).forEach { assertEquals(View.GONE, it.visibility) }
        Ui.click(pera.bind.etx1)
        assertTrue(Ui.next().dataString!!.startsWith("https://redirect.example/?mstag="))
        assertTrue(pera.isFinishing)
    }

    @Test
    fun updateDirectModeHoursAndExitDialogs() {
        // With update set to true, SplaceAct shows the update dialog, and its button opens this
        // app's own store listing.
        Ui.settings("""{"update": true}""")
        Ui.start(SplaceAct::class.java)
        Ui.click(ShadowDialog.getLatestDialog().findViewById(R.id.update))
        assertEquals("market://details?id=com.brilafen.vpnprivate.maxvpnpro", Ui.next().dataString)

        // Direct mode hides all four tiles and shows fixnetw instead.
        Ui.settings("""{"isdirect": true, "values": {"simlive": "http://127.0.0.1:1/l/", "u1": "u"}}""")
        val home = Ui.home()
        with(home.bind) {
            listOf(etx, etx1, ext2, ext3).forEach { assertEquals(View.GONE, it.visibility) }
            zezz(fixnetw)
            // Each hours button shows the same dialog with its own label, and gotit dismisses that
            // dialog.
            for ((button, text) in listOf(oneHource to "1 Hour", twohours to "2 Hours")) {
                Ui.click(button)
                val dialog = ShadowDialog.getLatestDialog()
                assertEquals(text, dialog.findViewById<TextView>(R.id.tvhours).text.toString())
                Ui.click(dialog.findViewById(R.id.gotit))
                assertFalse(dialog.isShowing)
            }
        }
        home.onBackPressedDispatcher.onBackPressed()
        // No closes the exit dialog and keeps Home running.
        Ui.click(ShadowDialog.getLatestDialog().findViewById(R.id.no))
        assertFalse(ShadowDialog.getLatestDialog().isShowing || home.isFinishing)
        home.onBackPressedDispatcher.onBackPressed()
        val exit = ShadowDialog.getLatestDialog()
        // Yes both dismisses the dialog and finishes Home.
        Ui.click(exit.findViewById(R.id.yes))
        assertTrue(home.isFinishing)
        assertFalse(exit.isShowing)
    }
}
