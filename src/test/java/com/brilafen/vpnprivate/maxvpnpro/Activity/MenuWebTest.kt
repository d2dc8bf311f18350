/*
 * Follows the menu screen's links and the web screen's JavaScript bridge, and checks each one by
 * the intent it starts or by the URL the WebView shadow last loaded.
 */
package com.brilafen.vpnprivate.maxvpnpro.Activity

import android.content.Intent
import com.brilafen.vpnprivate.maxvpnpro.Ui
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MenuWebTest {
    @Test
    fun menuPrivacyRateShareAndBack() {
        Ui.click(Ui.home().bind.menu)
        val menu = Ui.follow(PrivacyAct::class.java)
        Ui.click(menu.bind.tvprivacy)
        val web = Ui.follow(ExtWebAct::class.java)
        // Without a url extra, the web screen loads its default policy page.
        assertEquals("https://policy.example/home", shadowOf(web.binding.webView).lastLoadedUrl)
        Ui.click(web.binding.back)
        assertTrue(web.isFinishing)
        Ui.click(menu.bind.rateus)
        assertEquals("market://details?id=com.brilafen.vpnprivate.maxvpnpro", Ui.next().dataString)
        Ui.click(menu.bind.sharetv)
        // Share goes through a chooser rather than a direct send.
        assertEquals(Intent.ACTION_CHOOSER, Ui.next().action)
        menu.onBackPressed()
        assertTrue(menu.isFinishing)
    }

    @Test
    fun webBridgeHandlesListApp2dnAndLinks() {
        // The url extra replaces the default page.
        val web = Ui.start(ExtWebAct::class.java, Intent(Ui.app, ExtWebAct::class.java).putExtra("url", "http://127.0.0.1:1/page"))
        val view = shadowOf(web.binding.webView)
        assertEquals("http://127.0.0.1:1/page", view.lastLoadedUrl)
        // The bridge is registered under the name Android.
        val bridge = view.getJavascriptInterface("Android") as ExtWebAct.WebAppInterface
        // local: targets stay inside the app, while other links open as view intents.
        bridge.handleClick("local:list")
        assertEquals(ListActivity::class.java.name, Ui.next().component!!.className)
        bridge.handleClick("http://127.0.0.1:1/other")
        assertEquals("http://127.0.0.1:1/other", Ui.next().dataString)
        // app2dn opens a landing page in one named browser package and finishes the web screen.
        bridge.handleClick("local:app2dn")
        val landing = Ui.next()
        assertEquals("com.android.chrome", landing.`package`)
        assertTrue(landing.dataString!!.startsWith("https://landing.example/?mstag="))
        assertTrue(web.isFinishing)
    }
}
