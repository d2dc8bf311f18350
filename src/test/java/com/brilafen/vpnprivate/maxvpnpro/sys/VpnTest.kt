/*
 * Robolectric tests of the VPN path. The home screen's button starts IntraVpnService. Its resolve
 * turns a raw IPv4/UDP DNS packet into a DNS-over-HTTPS POST to a MockWebServer and builds the
 * reply packet. The indicator's text and colour follow the service state. Robolectric only records
 * service starts, so each test builds the service from the recorded intent.
 */
package com.brilafen.vpnprivate.maxvpnpro.sys

import android.widget.FrameLayout
import com.brilafen.vpnprivate.maxvpnpro.R
import com.brilafen.vpnprivate.maxvpnpro.Ui
import com.brilafen.vpnprivate.maxvpnpro.cons
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService

@RunWith(RobolectricTestRunner::class)
class VpnTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        // With a null prepare result, VpnService.prepare reports permission as granted, so no
        // consent screen opens and the button goes straight to starting the service.
        ShadowVpnService.setPrepareResult(null)
        cons.urldns = server.url("/dns-query").toString()
    }

    @After
    fun tearDown() = server.shutdown()

    private fun startedService() = shadowOf(Ui.app).nextStartedService.also {
        assertEquals(IntraVpnService::class.java.name, it.component!!.className)
    }

    private fun bytes(vararg b: Int) = ByteArray(b.size) { b[it].toByte() }

    @Test
    fun switchOnAnswersDnsOverHttpsAndOff() {
        val home = Ui.home()
        val indicator = home.bind.indicator
        Ui.click(home.bind.greebtn)
        val service = Robolectric.buildService(IntraVpnService::class.java, startedService()).create().startCommand(0, 1)
        Ui.idle()
        assertEquals(home.getString(R.string.indicator_on), indicator.text.toString())
        assertEquals(home.getColor(R.color.accent_good), indicator.currentTextColor)

        // IPv4 10.111.222.1:40000 -> 10.111.222.2:53, query id 0x1234 for "a" A IN
        val dns = bytes(0x12, 0x34, 1, 0, 0, 1, 0, 0, 0, 0, 0, 0, 1, 'a'.code, 0, 0, 1, 0, 1)
        // Total length 47 = 20-byte IP header + 8-byte UDP header + 19-byte query, and UDP length
        // 27 = 8 + 19; the IP checksum bytes are left at zero.
        val packet = bytes(0x45, 0, 0, 47, 0, 0, 0, 0, 64, 17, 0, 0, 10, 111, 222, 1, 10, 111, 222, 2,
            0x9c, 0x40, 0, 53, 0, 27, 0, 0) + dns
        val answer = dns.copyOf().also { it[0] = 0; it[1] = 0; it[2] = 0x81.toByte() }
        server.enqueue(MockResponse().setHeader("Content-Type", "application/dns-message").setBody(Buffer().write(answer)))
        val reply = service.get().resolve(packet)!!
        val request = server.takeRequest()
        assertEquals("application/dns-message", request.getHeader("Content-Type"))
        // The query goes out with its id cleared to 0; the later reply check shows the original id
        // 0x1234 put back.
        assertArrayEquals(dns.copyOf().also { it[0] = 0; it[1] = 0 }, request.body.readByteArray())
        // The reply swaps the request's addresses: its bytes 12–15 equal the request's 16–19, and
        // its 16–19 equal the request's 12–15.
        assertArrayEquals(packet.copyOfRange(16, 20) + packet.copyOfRange(12, 16), reply.copyOfRange(12, 20))
        // Ports are swapped to 53 -> 40000, and the UDP length 27 = 8 + the 19-byte answer; the
        // UDP checksum bytes 26–27 are not compared.
        assertArrayEquals(bytes(0, 53, 0x9c, 0x40, 0, 27), reply.copyOfRange(20, 26))
        assertArrayEquals(answer.copyOf().also { it[0] = 0x12; it[1] = 0x34 }, reply.copyOfRange(28, reply.size))
        // Adds the ten 16-bit words of the IP header and folds carries back in; a header with a
        // correct checksum field sums to 0xffff.
        var sum = (0 until 20 step 2).sumOf { (reply[it].toInt() and 0xff shl 8) + (reply[it + 1].toInt() and 0xff) }
        while (sum > 0xffff) sum = (sum and 0xffff) + (sum shr 16)
        assertEquals("IPv4 header checksum", 0xffff, sum)

        // A server error makes resolve return null and sets the service to FAILING, which the
        // indicator shows only after the looper runs.
        server.enqueue(MockResponse().setResponseCode(500))
        assertNull(service.get().resolve(packet))
        Ui.idle()
        assertEquals(IntraVpnService.State.FAILING, service.get().state)
        assertEquals(home.getColor(R.color.accent_bad), indicator.currentTextColor)

        Ui.click(home.bind.greebtn)
        assertEquals(IntraVpnService::class.java.name, shadowOf(Ui.app).nextStoppedService.component!!.className)
        service.destroy()
        Ui.idle()
        assertEquals(home.getString(R.string.indicator_off), indicator.text.toString())
    }

    @Test
    fun requestedVpnRestartsAndNotificationDisconnects() {
        // Activation is requested before any screen exists; the home screen must then start the
        // service a second time, which the second startedService asserts.
        VpnController.getInstance().start(Ui.app)
        startedService()
        Ui.home()
        val service = Robolectric.buildService(IntraVpnService::class.java, startedService()).create().startCommand(0, 1)
        val big = shadowOf(service.get()).lastForegroundNotification.bigContentView
        big.apply(Ui.app, FrameLayout(Ui.app)).findViewById<android.view.View>(R.id.disconect).performClick()
        Ui.idle()
        assertEquals(false, VpnController.getInstance().getState(Ui.app).activationRequested)
        service.destroy()
    }
}
