/*
 * Logs Firebase Analytics events on request: for each broadcast with action "myevent", it reads
 * the intent's eventName extra and logs a screen view plus a custom event named after it.
 */
package com.brilafen.vpnprivate.maxvpnpro;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseEventBroadcastReceiverApp extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action != null && action.equals("myevent")) {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            String eventName = intent.getStringExtra("eventName");
            Bundle bundle = new Bundle();
            // Concatenating with "" turns a missing extra into the text "null" rather than a null
            // value.
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "" + eventName);
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
            // The same bundle is reused, so the custom event carries both keys.
            bundle.putString("custom_event", eventName + "_event");
            firebaseAnalytics.logEvent(eventName + "_event", bundle);
        }
    }
}
