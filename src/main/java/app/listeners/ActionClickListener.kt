/*
 * Decides per click whether an ad comes first: code 2 starts ExtWebAct straight away with no ad,
 * and every other code becomes a MainNavListener action number that runs only after the
 * interstitial closes.
 */
package app.listeners

import android.content.Intent
import android.view.View

import com.google.ads.sdk.AdsManager
import com.brilafen.vpnprivate.maxvpnpro.Activity.ExtWebAct
import com.brilafen.vpnprivate.maxvpnpro.Activity.MainActivity
import com.brilafen.vpnprivate.maxvpnpro.Activity.MainNavListener

/**
 * The home screen's tiles and buttons. Code 2 opens the web screen on its default (policy) page;
 * every other code shows an interstitial whose close runs the MainNavListener action of that code.
 */
class ActionClickListener(val activity: MainActivity, val code: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        if (code == 2) {
            activity.startActivity(Intent(activity, ExtWebAct::class.java))
            return
        }
        // The codes and the action numbers differ: code 0 gives action 8 and code 9 gives action
        // 2. Any code not listed, negatives included, falls to action 9.
        val action = when (code) {
            0 -> 8   // one hour
            1 -> 1   // two hours
            3 -> 10  // simlive: video list
            4 -> 5   // u3: second interstitial
            5 -> 3   // pera: redirect
            6 -> 7   // u1: web screen
            7 -> 4   // u2: link
            8 -> 6   // menu
            9 -> 2   // region
            else -> 9 // fixnetw
        }
        AdsManager.getInstance().showInterstitialAd(activity, MainNavListener(activity, action))
    }
}
