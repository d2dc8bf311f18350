// Stand-in for the ad and remote-settings SDK, which no registry serves: only the members the app calls.
package com.google.ads.sdk;

public interface OnAdsListner {
    void onClose();
}
