/*
 * Whatever its code, closing the ad finishes the given activity without setting a result.
 */
package app.listeners

import android.app.Activity

import com.google.ads.sdk.OnAdsListner

/**
 * Closes a screen once its back-press ad is closed (0 web screen, 1 video list, 2 menu screen).
 */
class PrivacyBackAction(val activity: Activity, val code: Int) : OnAdsListner {

    override fun onClose() {
        activity.finish()
    }
}
