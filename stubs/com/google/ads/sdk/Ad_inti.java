// Stand-in for the ad and remote-settings SDK, which no registry serves: only the members the app calls.
package com.google.ads.sdk;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** Reads the settings file afresh and answers as the remote settings would. */
public class Ad_inti extends AppCompatActivity {

    public void ADSinit(Activity activity, int versionCode, String appKey, getDataListner listener) {
        JsonObject settings = AppManager.load();
        listener.onGetExtradata(settings.has("extra") ? settings.getAsJsonArray("extra") : new JsonArray());
        if (AppManager.flag(settings, "notSafe")) {
            listener.onNotSafe();
        } else if (AppManager.flag(settings, "update")) {
            listener.onUpdate("https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        } else {
            listener.onSuccess();
        }
    }
}
