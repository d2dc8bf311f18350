/*
 * Base activity that inflates the binding a subclass supplies, makes it the content view, sets
 * window flags for edge-to-edge or fullscreen display, may block screen capture, and then calls
 * the subclass's initUI. bind is assigned before initUI runs, so initUI may use it.
 */
package com.brilafen.vpnprivate.maxvpnpro.Activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.google.ads.sdk.AppManager

abstract class BaseAct<T : ViewBinding> : AppCompatActivity() {
    lateinit var bind: T

    abstract fun getActivityBinding(inflater: LayoutInflater): T
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bind = getActivityBinding(layoutInflater)
        setContentView(bind.root)

        // On API 30 and above the status bar turns transparent and content is laid out behind it.
        // Older versions hide the status bar with the fullscreen flag instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            this.window
                .clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

            this.window
                .addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            this.window.statusBarColor = Color.TRANSPARENT
        } else {
            this.window
                .setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
                )
        }

        // Remote switch that blocks screenshots and screen recording
        if (AppManager.getBoolean("ss")) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }

        // Called last, so the binding and all window flags are already in place.
        initUI()

    }

    abstract fun initUI()

}
