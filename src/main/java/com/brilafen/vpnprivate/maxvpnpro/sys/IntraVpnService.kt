/*
 * Runs a foreground VPN whose only route is a single DNS server address. A reader thread copies
 * each packet off the tunnel and hands it to a pool of four workers. Each worker sends the query
 * over HTTPS, rebuilds an IPv4/UDP reply around the answer, and writes it back under a lock on the
 * shared output stream. The outcome of each answer moves state between WORKING and FAILING. Every
 * change, and also creation and destruction, is broadcast as DNS_STATUS, and VpnController holds
 * the instance from onCreate until onDestroy.
 */
package com.brilafen.vpnprivate.maxvpnpro.sys

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.net.VpnService
import android.os.Build
import android.os.ParcelFileDescriptor
import android.util.Log
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.brilafen.vpnprivate.maxvpnpro.R
import com.brilafen.vpnprivate.maxvpnpro.cons
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.InetAddress
import java.util.concurrent.Executors
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * A DNS-only VPN: the tunnel carries the traffic to its own DNS server address, and each IPv4 UDP
 * query read from it is answered by DNS over HTTPS (RFC 8484 POST) to [cons.urldns].
 */
class IntraVpnService : VpnService() {
    /** NEW until the first answer; WORKING after an answered query, FAILING after a failed one. */
    enum class State { NEW, WORKING, FAILING }

    /**
     * Written by worker threads and read by VpnController.getState on other threads, hence
     * volatile.
     */
    @Volatile
    var state = State.NEW
        private set
    private var tunnel: ParcelFileDescriptor? = null
    private val client = OkHttpClient()
    /**
     * At most four queries are resolved at once and later packets wait in the queue. shutdownNow
     * in onDestroy drops whatever is still queued.
     */
    private val workers = Executors.newFixedThreadPool(4)

    override fun onCreate() {
        super.onCreate()
        VpnController.getInstance().service = this
        notifyStatus()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // This runs first on every start command, because a service started with
        // startForegroundService must enter the foreground promptly.
        startForeground(NOTIFICATION_ID, notification())
        // A repeated start command while a tunnel is open only refreshes the notification and
        // keeps the existing tunnel.
        if (tunnel == null) {
            val builder = Builder().setSession(getString(R.string.app_name))
                .addAddress(address(1), 24).addDnsServer(address(2)).addRoute(address(2), 32)
            try {
                // The service's own DoH requests go around the tunnel.
                builder.addDisallowedApplication(packageName)
            } catch (e: Exception) {
                // The package could not be checked (no package manager under Robolectric).
                Log.w(TAG, "app not excluded from the tunnel", e)
            }
            tunnel = builder.establish()
            // No descriptor (the VPN is not prepared): there is no tunnel to read.
            tunnel?.let { fd -> Thread({ readLoop(fd) }, "tunnel").start() } ?: Log.w(TAG, "no tunnel")
        }
        // START_STICKY makes the system recreate the service after it is killed. The new instance
        // starts with tunnel null, so it builds a fresh tunnel here.
        return START_STICKY
    }

    override fun onDestroy() {
        VpnController.getInstance().service = null
        // The read loop ends only on end of stream or an exception, so it depends on the tunnel
        // being closed after the workers are stopped.
        workers.shutdownNow()
        tunnel?.close()
        tunnel = null
        notifyStatus()
        super.onDestroy()
    }

    private fun readLoop(fd: ParcelFileDescriptor) {
        val input = FileInputStream(fd.fileDescriptor)
        val output = FileOutputStream(fd.fileDescriptor)
        // One buffer is reused for every read, so each packet is copied to its own array before a
        // worker gets it. Without the copy, the next read would overwrite a query that is still
        // being resolved.
        val buffer = ByteArray(32767)
        try {
            while (true) {
                val n = input.read(buffer)
                if (n < 0) break
                val packet = buffer.copyOf(n)
                workers.execute {
                    val reply = resolve(packet)
                    // Replies from different workers share one stream. The lock makes each reply
                    // packet go out as a single uninterrupted write.
                    if (reply != null) synchronized(output) { output.write(reply) }
                }
            }
        } catch (e: Exception) {
            Log.d(TAG, "tunnel closed", e)
        }
    }

    /**
     * Answers one IPv4 UDP packet to port 53, as read from the tunnel, with the reply packet to
     * write back; null when the packet is no such query or no answer came.
     */
    fun resolve(packet: ByteArray): ByteArray? {
        // The low four bits of the first byte count 32-bit header words. For example, 0x45 gives 5
        // × 4 = 20, so the UDP header starts at offset 20.
        val ihl = (packet[0].toInt() and 0x0f) * 4
        // A packet passes only if it is version 4, protocol 17 (UDP), long enough for an 8-byte
        // UDP header plus a 12-byte DNS header, and sent to destination port 53, which is read at
        // ihl + 2.
        if (packet[0].toInt() shr 4 != 4 || packet[9].toInt() != 17 || packet.size < ihl + 20 || u16(packet, ihl + 2) != 53) return null
        // This keeps only the DNS message. The whole packet is left intact so its ID, addresses
        // and ports can be used when building the reply.
        val query = packet.copyOfRange(ihl + 8, packet.size)
        // RFC 8484 4.1: DNS ID 0 in the request; the reply gets the query's own ID back.
        query[0] = 0
        query[1] = 0
        val answer = try {
            client.newCall(Request.Builder().url(cons.urldns).header("Accept", DNS_MESSAGE)
                .post(query.toRequestBody(DNS_MESSAGE.toMediaType())).build()).execute()
                .use { if (it.isSuccessful) it.body?.bytes() else null }
        } catch (e: IOException) {
            null
        }
        // RESULT is sent for every query that reaches this point, whether it was answered or not.
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(InternalNames.RESULT.name))
        // A body shorter than 12 bytes cannot hold a DNS header, so it counts as a failure, the
        // same as a non-2xx status or an IOException.
        if (answer == null || answer.size < 12) {
            setState(State.FAILING)
            return null
        }
        setState(State.WORKING)
        answer[0] = packet[ihl + 8]
        answer[1] = packet[ihl + 9]
        return reply(packet, ihl, answer)
    }

    /** IPv4 + UDP headers from the query's addresses and ports swapped, around [dns]. */
    private fun reply(query: ByteArray, ihl: Int, dns: ByteArray): ByteArray {
        // 28 bytes are a 20-byte IPv4 header with no options plus the 8-byte UDP header. Any IP
        // options in the query are not carried over.
        val out = ByteArray(28 + dns.size)
        // Version 4 with a five-word header. Bytes left zero mean no TOS, ID, flags or offset, and
        // the zero checksum field adds nothing to the sum below.
        out[0] = 0x45
        put16(out, 2, out.size)
        out[8] = 64
        out[9] = 17
        // The addresses are swapped. The query's destination at offset 16 becomes the reply's
        // source at 12, and its source becomes the reply's destination.
        System.arraycopy(query, 16, out, 12, 4)
        System.arraycopy(query, 12, out, 16, 4)
        var sum = 0
        // This is the one's-complement header checksum: add the ten 16-bit words, fold any carry
        // back in until none is left, then store the inverse. For example, a sum of 0x12345 folds
        // to 0x2346, and 0xDCB9 is stored.
        for (i in 0 until 20 step 2) sum += u16(out, i)
        while (sum shr 16 != 0) sum = (sum and 0xffff) + (sum shr 16)
        put16(out, 10, sum.inv())
        // The ports are swapped the same way, read from the query's UDP header at ihl.
        put16(out, 20, u16(query, ihl + 2))
        put16(out, 22, u16(query, ihl))
        // UDP checksum 0: none (allowed over IPv4).
        put16(out, 24, 8 + dns.size)
        System.arraycopy(dns, 0, out, 28, dns.size)
        return out
    }

    /**
     * Infix and and shl have the same precedence and apply left to right, so each byte is masked
     * before it is shifted. For example, bytes 0x01 and 0xBB give 443.
     */
    private fun u16(b: ByteArray, i: Int) = (b[i].toInt() and 0xff shl 8) or (b[i + 1].toInt() and 0xff)

    private fun put16(b: ByteArray, i: Int, v: Int) {
        // toByte keeps only the low 16 bits, which the checksum store relies on when it passes the
        // full inverted Int.
        b[i] = (v shr 8).toByte()
        b[i + 1] = v.toByte()
    }

    private fun setState(s: State) {
        // A broadcast goes out only on an actual change, so a run of answered queries sends one
        // DNS_STATUS, not one per query.
        if (state != s) {
            state = s
            notifyStatus()
        }
    }

    private fun notifyStatus() =
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(InternalNames.DNS_STATUS.name))

    private fun notification(): Notification {
        // Notification channels exist from API 26. Creating the same channel ID again on each
        // start command does not duplicate it.
        if (Build.VERSION.SDK_INT >= 26) {
            getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel(CHANNEL, getString(R.string.notification_channel_vpn), NotificationManager.IMPORTANCE_LOW)
                    .apply { description = getString(R.string.notification_channel_vpn_description) })
        }
        // setPackage keeps the broadcast inside this app, matching the not-exported receiver in
        // MainViewModel. A mutability flag is required from API 31.
        val disconnect = PendingIntent.getBroadcast(this, 0, Intent(ACTION_DISCONNECT).setPackage(packageName), PendingIntent.FLAG_IMMUTABLE)
        val big = RemoteViews(packageName, R.layout.layout_disconectnotification_remote).apply {
            setTextViewText(R.id.disconect, getString(R.string.action_disconnect))
            setOnClickPendingIntent(R.id.disconect, disconnect)
        }
        return NotificationCompat.Builder(this, CHANNEL)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(getString(R.string.notification_title))
            .setContentText(getString(R.string.notification_content))
            .setCustomContentView(RemoteViews(packageName, R.layout.layout_notification_remote))
            .setCustomBigContentView(big)
            .setOngoing(true)
            .build()
    }

    companion object {
        /** The notification's disconnect action, handled by MainViewModel. */
        const val ACTION_DISCONNECT = "com.brilafen.vpnprivate.maxvpnpro.DISCONNECT"
        private const val DNS_MESSAGE = "application/dns-message"
        private const val CHANNEL = "vpn"
        private const val NOTIFICATION_ID = 1
        private const val TAG = "IntraVpnService"

        /**
         * The tunnel's addresses differ only in the last byte: 1 for the interface itself, and 2
         * for the DNS server, which is also the only route.
         */
        private fun address(last: Int) = InetAddress.getByAddress(byteArrayOf(10, 111, 222.toByte(), last.toByte()))
    }
}
