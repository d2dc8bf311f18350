// Stand-in for the ad and remote-settings SDK, which no registry serves: only the members the app calls.
package com.google.ads.sdk;

import com.google.gson.JsonArray;

public interface getDataListner {
    void onGetExtradata(JsonArray jsonArray);

    void onNotSafe();

    void onReload(String s);

    void onSuccess();

    void onUpdate(String s);
}
