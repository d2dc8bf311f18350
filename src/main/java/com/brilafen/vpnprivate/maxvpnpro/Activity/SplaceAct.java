/*
 * Launch screen that installs the splash screen, starts MyExtKt.roundAnim on the loading view,
 * then calls ADSinit with 21, "maxvpnpro" and a listener. The listener callbacks decide what
 * happens next. Extra data is stored and parsed into VpnModel. onSuccess moves on to MainActivity,
 * onUpdate builds an UpdateDialog, onNotSafe shows a toast, and onReload only logs.
 */
package com.brilafen.vpnprivate.maxvpnpro.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.splashscreen.SplashScreen;

import com.google.ads.sdk.Ad_inti;
import com.google.ads.sdk.getDataListner;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.brilafen.vpnprivate.maxvpnpro.ApplicationClass;
import com.brilafen.vpnprivate.maxvpnpro.Dialog.UpdateDialog;
import com.brilafen.vpnprivate.maxvpnpro.Model.VpnModel;
import com.brilafen.vpnprivate.maxvpnpro.Utils.MyExtKt;
import com.brilafen.vpnprivate.maxvpnpro.databinding.SplaceScreenBinding;

public class SplaceAct extends Ad_inti {

    public SplaceScreenBinding binding;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashScreen.installSplashScreen(this);
        binding = SplaceScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());



        MyExtKt.roundAnim(binding.loading, SplaceAct.this);

        ADSinit(this, 21, "maxvpnpro", new getDataListner() {
            @Override
            public void onGetExtradata(JsonArray jsonArray) {
                try {
                    // The raw array is stored under "VModel" before parsing, so it is kept even if
                    // parsing or indexing below fails.
                    ApplicationClass.Companion.putModel("VModel",jsonArray);
                    VpnModel regions =new Gson().fromJson(jsonArray, VpnModel.class);
                    // Only the first region's flag and the name of its first city are saved. An
                    // empty region or city list throws, and the previous "flag" and "cname" values
                    // stay.
                    ApplicationClass.Companion.putString("flag",regions.get(0).getFlag());
                    ApplicationClass.Companion.putString("cname",regions.get(0).getCity().get(0).getCityname());
                }
                catch (Exception e){
                    MyExtKt.print(e);
                }


            }

            @Override
            public void onNotSafe() {
                MyExtKt.tos("Internet is Not Safe",SplaceAct.this);


            }

            @Override
            public void onReload(String s) {
                MyExtKt.log("Splace onReload");
            }

            @Override
            public void onSuccess() {
                Intent intent = new Intent(SplaceAct.this, MainActivity.class);
                // finish() removes the splash from the back stack, so back from MainActivity does
                // not return here.
                startActivity(intent);
                finish();
            }

            @Override
            public void onUpdate(String s) {
                // The dialog is only constructed here; whatever it shows happens inside
                // UpdateDialog.
                new UpdateDialog(SplaceAct.this);
            }
        });
    }
}
