/*
 * Each instance is fixed to one action code and serves two roles: it is the result callback for a
 * launched activity, and it is the ad listener whose onClose dispatches on that code.
 * onActivityResult treats the "data" extra only as a presence check. The flag and country name it
 * shows are read from ApplicationClass under "flag" and "cname", so they must already be stored
 * there when the result arrives. Code 5 nests a second listener, so one click can pass through two
 * ads before code 11 runs.
 */
package com.brilafen.vpnprivate.maxvpnpro.Activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.ads.sdk.AdsManager
import com.google.ads.sdk.AppManager
import com.google.ads.sdk.OnAdsListner
import com.google.firebase.analytics.FirebaseAnalytics
import com.brilafen.vpnprivate.maxvpnpro.ApplicationClass
import com.brilafen.vpnprivate.maxvpnpro.Dialog.ExitDialog
import com.brilafen.vpnprivate.maxvpnpro.Dialog.HoursDialog
import com.brilafen.vpnprivate.maxvpnpro.Utils.load
import com.brilafen.vpnprivate.maxvpnpro.Utils.log
import com.brilafen.vpnprivate.maxvpnpro.Utils.toAct

// Handles region results and the actions run after an ad closes, chosen by the action code.
class MainNavListener(val activity: MainActivity, val action: Int) : ActivityResultCallback<ActivityResult>, OnAdsListner {
    override fun onActivityResult(result: ActivityResult) {
        val data = result.data?.getStringExtra("data")
        // A missing or empty extra leaves the flag and name unchanged and only logs.
        if (data != null && data.isNotEmpty()) {
            load(activity.bind.flag, ApplicationClass.getString("flag"))
            activity.bind.cname.text = ApplicationClass.getString("cname")
        } else {
            log("is Empty String")
        }
    }

    override fun onClose() {
        // Codes 1 to 11 each have a branch, and any other code, such as 0, opens the exit dialog.
        when (action) {
            3 -> {
                activity.gotosite()
            }

            2 -> {
                val intent = Intent(activity, RegionAct::class.java)
                // The region screen is started through activityLauncher so that a result comes
                // back, unlike codes 7 and 10, which use plain startActivity.
                activity.activityLauncher.launch(intent)
            }

            4 -> {
                AdsManager.getInstance().__vzcl(activity, AppManager.getString("u2"))
            }

            5 -> {
                // Code 5 shows another interstitial, and when that one closes its listener runs
                // code 11.
                AdsManager.getInstance().showInterstitialAd(activity, MainNavListener(activity, 11))
            }

            1 -> {
                val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
                val bundle = Bundle()
                // Only code 1 logs this screen-view event before its dialog. Code 8 opens the
                // "one" dialog without logging.
                bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "twohrbtnclk")
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
                HoursDialog(activity, "two", NoOpLambda)
            }

            8 -> {
                HoursDialog(activity, "one", NoOpLambda)
            }

            9 -> {
                AdsManager.getInstance().__zezz(activity)
            }

            6 -> {
                toAct(activity, PrivacyAct::class.java)
            }

            7 -> {
                val intent = Intent(activity, ExtWebAct::class.java)
                intent.putExtra("url", AppManager.getString("u1"))
                activity.startActivity(intent)
            }

            10 -> {
                val intent = Intent(activity, ListActivity::class.java)
                activity.startActivity(intent)
            }

            11 -> {
                // Code 11 makes the same call as code 9.
                AdsManager.getInstance().__zezz(activity)
            }

            else -> {
                ExitDialog(activity, BackPressedLambda(activity))
            }
        }
    }
}
