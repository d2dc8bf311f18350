/*
 * Registers the disconnect receiver once and unregisters it when the view model is cleared. A
 * received broadcast stops the service and clears the stored request.
 */
package com.brilafen.vpnprivate.maxvpnpro.viewmodel

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import com.brilafen.vpnprivate.maxvpnpro.sys.IntraVpnService
import com.brilafen.vpnprivate.maxvpnpro.sys.VpnController

/** Listens for the VPN notification's disconnect action while the home screen lives. */
class MainViewModel(application: Application) : AndroidViewModel(application) {
    private val disconnectReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            VpnController.getInstance().stop(context)
        }
    }
    private var listening = false

    fun startListenBroadcast() {
        // The flag keeps repeated calls from registering twice. It also limits onCleared to
        // unregistering a receiver that was actually registered.
        if (listening) return
        listening = true
        ContextCompat.registerReceiver(getApplication(), disconnectReceiver,
            IntentFilter(IntraVpnService.ACTION_DISCONNECT), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onCleared() {
        if (listening) getApplication<Application>().unregisterReceiver(disconnectReceiver)
    }
}
