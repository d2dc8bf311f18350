/*
 * Shows a web page in an in-app WebView with JavaScript on, loading a fixed policy address unless
 * the launching intent carries a "url" extra. Page script calls handleClick through the object
 * exposed as "Android". Each call first goes through AdsManager.showInterstitialAd, and the url is
 * acted on only in that ad's onClose callback. A "local:app2dn" url opens a built link in an
 * external browser and closes this screen, "local:list" opens ListActivity, and any other
 * non-empty url goes to AdsManager.__vzcl.
 */
package com.brilafen.vpnprivate.maxvpnpro.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.ads.sdk.AdsManager;
import com.google.ads.sdk.AppManager;
import com.google.ads.sdk.OnAdsListner;
import com.brilafen.vpnprivate.maxvpnpro.databinding.ExtwebScreenBinding;

import java.nio.charset.StandardCharsets;

import app.listeners.ActivityClickListener;
import app.listeners.PrivacyBackAction;

public class ExtWebAct extends AppCompatActivity {
    public final static int DEFAULT_FLAG = 0;
    public ExtwebScreenBinding binding;
    /**
     * Overwritten in onCreate before loading, so it always holds the address actually given to
     * loadUrl.
     */
    public String currentUrl ="";

    // Base64-encodes the input and inserts an 'e' at index 2 (appended if the result is shorter).
    public final String encodeToBase64(String input) {
        // Example: "ab" encodes to "YWI=" plus the trailing newline that Base64.DEFAULT adds, and
        // becomes "YWeI=" plus that newline after the insert. Only an empty input gives fewer than
        // two characters, since any non-empty input yields at least four.
        String  encoded = Base64.encodeToString(input.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        StringBuilder builder = new StringBuilder(encoded);
        if (encoded.length() >= 2) {
            builder.insert(2, 'e');
        } else {
            builder.append('e');
        }
        return builder.toString();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ExtwebScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        currentUrl = "https://policy.example/home";
        // A "url" extra replaces the default address; without it the default page is shown.
        if (getIntent().hasExtra("url")){
            currentUrl=getIntent().getStringExtra("url");
        }

        // JavaScript must be on for the page to reach the "Android" interface added below.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // a browser app.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient());

        // Only methods marked @JavascriptInterface, here handleClick, can be called by page script
        // through "Android".
        binding.webView.addJavascriptInterface(new WebAppInterface(), "Android");
        binding.webView.loadUrl(currentUrl);

       binding.back.setOnClickListener(new ActivityClickListener(this,2));

    }


    @Override
    public void onBackPressed() {
       // super.onBackPressed is not called, so leaving this screen is left entirely to the ad call
       // and PrivacyBackAction.
       AdsManager.getInstance().showOnbackPressAdExtra(this,new PrivacyBackAction(this,0));
    }

    public class WebAppInterface {
        @JavascriptInterface
        public void handleClick(String url) {
            AdsManager.getInstance().showInterstitialAd(ExtWebAct.this, new OnAdsListner() {
                @Override
                public void onClose() {
                    // An empty url does nothing once the ad closes.
                    if (url.length()>0){
                        if (url.contains("local:app2dn")){
                            // Both query values go through encodeToBase64: mstag from
                            // AppManager.getString("pera"), userid from the current time in
                            // milliseconds.
                            String finalUrl="https://landing.example/?mstag="+encodeToBase64( AppManager.getString("pera"))+"&userid="+encodeToBase64(String.valueOf(System.currentTimeMillis()));
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl));
                            // Chrome is tried first. On ActivityNotFoundException the package is
                            // cleared so any app that handles the link can open it; if none can,
                            // the second startActivity throws out of onClose.
                            i.setPackage("com.android.chrome");
                            try {
                                startActivity(i);
                            }
                            catch (ActivityNotFoundException e) {
                                i.setPackage(null);
                                startActivity(i);
                            }
                            // Only this branch closes the activity; the other branches leave it
                            // open underneath.
                            finish();
                        }else {
                            // Checked only when "local:app2dn" is absent, so a url containing both
                            // markers takes the first branch.
                            if (url.contains("local:list")){
                                Intent intent=new Intent(ExtWebAct.this,ListActivity.class);
                                startActivity(intent);
                            }else{
                                AdsManager.getInstance().__vzcl(ExtWebAct.this,url);
                            }
                        }
                    }

                }
            });

        }
    }

}
