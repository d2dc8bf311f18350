/*
 * A single controller shared by the UI. start and stop record the user's request and then start or
 * stop the service. getState combines that stored request with whichever service instance has
 * registered itself.
 */
package com.brilafen.vpnprivate.maxvpnpro.sys

import android.content.Context
import android.content.Intent
import android.os.Build

/**
 * Starts and stops IntraVpnService. Whether the user asked for the VPN is kept in
 * SharedPreferences, so a requested VPN can be restarted after the app restarts.
 */
class VpnController private constructor() {
    /**
     * on tells whether a service instance exists. connectionState is that instance's state, or
     * null when no instance exists.
     */
    class VpnState(val activationRequested: Boolean, val on: Boolean, val connectionState: IntraVpnService.State?)

    /** The running service, set by the service itself. */
    @Volatile
    var service: IntraVpnService? = null

    fun start(context: Context) {
        setRequested(context, true)
        val intent = Intent(context, IntraVpnService::class.java)
        // From API 26 the service has to be started with startForegroundService, and the service
        // answers by calling startForeground.
        if (Build.VERSION.SDK_INT >= 26) context.startForegroundService(intent) else context.startService(intent)
    }

    fun stop(context: Context) {
        setRequested(context, false)
        context.stopService(Intent(context, IntraVpnService::class.java))
    }

    fun getState(context: Context): VpnState {
        // The field is read once, so on and connectionState come from the same instance.
        val running = service
        return VpnState(prefs(context).getBoolean(REQUESTED, false), running != null, running?.state)
    }

    private fun setRequested(context: Context, requested: Boolean) =
        prefs(context).edit().putBoolean(REQUESTED, requested).apply()

    private fun prefs(context: Context) = context.getSharedPreferences("vpn_controller", Context.MODE_PRIVATE)

    companion object {
        private const val REQUESTED = "activationRequested"
        private val INSTANCE = VpnController()

        fun getInstance() = INSTANCE
    }
}
