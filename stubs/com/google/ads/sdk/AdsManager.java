// Stand-in for the ad and remote-settings SDK, which no registry serves: only the members the app calls.
package com.google.ads.sdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

/** Shows no ads: each ad call runs its listener's onClose() at once. */
public class AdsManager {
    private static final AdsManager INSTANCE = new AdsManager();
    /** How often __zezz was called (it has no visible result). */
    public int zezzCalls;

    public static AdsManager getInstance() {
        return INSTANCE;
    }

    public void showInterstitialAd(Activity activity, OnAdsListner listener) {
        listener.onClose();
    }

    public void showOnbackPressAdExtra(Activity activity, OnAdsListner listener) {
        listener.onClose();
    }

    public void showNativeSmall(ViewGroup container, int layoutId) {
    }

    public void __vzcl(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void __zezz(Activity activity) {
        zezzCalls++;
    }
}
