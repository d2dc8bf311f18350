/*
 * One object serves as both the region list's swipe-refresh listener and an ad-close listener.
 * Both callbacks share run(), so only the code set at construction picks the effect, and any code
 * other than 1 finishes the screen.
 */
package app.listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.ads.sdk.OnAdsListner
import com.brilafen.vpnprivate.maxvpnpro.Activity.RegionAct

/**
 * Region screen events: code 1 (swipe refresh) reloads the list, code 0 (back-press ad closed)
 * finishes the screen.
 */
class ActivityEventListener(val activity: RegionAct, val code: Int) : SwipeRefreshLayout.OnRefreshListener, OnAdsListner {

    override fun onRefresh() {
        run()
    }

    override fun onClose() {
        run()
    }

    private fun run() {
        if (code == 1) {
            activity.reloadRegions()
        } else {
            activity.finish()
        }
    }
}
