/*
 * On any click it starts requestNotificationPermission in an IO coroutine and, without waiting for
 * it, asks the ad manager for an interstitial whose close action is an AdCloseAction built with
 * code 1.
 */
package com.brilafen.vpnprivate.maxvpnpro.Activity

import android.view.View
import com.google.ads.sdk.AdsManager
import com.brilafen.vpnprivate.maxvpnpro.databinding.HomeScreenDsBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.listeners.AdCloseAction

class HomeScreenClickListener(val activity: MainActivity, val binding: HomeScreenDsBinding) : View.OnClickListener {
    override fun onClick(v: View?) {
        CoroutineScope(Dispatchers.IO).launch {
            requestNotificationPermission()
        }
        AdsManager.getInstance().showInterstitialAd(activity, AdCloseAction(1, binding, activity))
    }
}
