/*
 * A menu screen with a small native ad and three pairs of views, a text and a button in each pair.
 * Each pair shares one action: open the policy page in ExtWebAct, rate, or share. The activity
 * itself listens to all six views and picks the action by view id. Back press goes through the ad
 * manager's back-press ad with a PrivacyBackAction carrying code 2.
 */
package com.brilafen.vpnprivate.maxvpnpro.Activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.google.ads.sdk.AdsManager
import com.brilafen.vpnprivate.maxvpnpro.R
import com.brilafen.vpnprivate.maxvpnpro.Utils.rateUs
import com.brilafen.vpnprivate.maxvpnpro.Utils.shareUs
import com.brilafen.vpnprivate.maxvpnpro.databinding.MenuLayoutBinding
import app.listeners.PrivacyBackAction

class PrivacyAct : BaseAct<MenuLayoutBinding>(), View.OnClickListener{

    companion object {
        const val defaultCode = 0
    }

    override fun initUI() {
        AdsManager.getInstance().showNativeSmall(bind.nativeads, R.layout.ad_unifiedfree_)

        bind.apply {
            privacypolicy.setOnClickListener(this@PrivacyAct)
            tvprivacy.setOnClickListener(this@PrivacyAct)
            tvrate.setOnClickListener(this@PrivacyAct)
            rateus.setOnClickListener(this@PrivacyAct)
            sharetv.setOnClickListener(this@PrivacyAct)
            sharebtn.setOnClickListener(this@PrivacyAct)
        }
    }

    override fun getActivityBinding(inflater: LayoutInflater): MenuLayoutBinding {
        // This inflates with the activity's own layoutInflater and ignores the inflater parameter.
        return MenuLayoutBinding.inflate(layoutInflater)
    }

    override fun onClick(view: View){
        // A view whose id matches none of the three pairs does nothing.
        when(view.id){
            bind.privacypolicy.id,bind.tvprivacy.id -> {
                val intent = Intent(this, ExtWebAct::class.java)
                // ExtWebAct reads the page address under the "url" key, the same key
                // MainNavListener code 7 uses.
                intent.putExtra("url", "https://policy.example/home")
                startActivity(intent)
            }
            bind.tvrate.id,bind.rateus.id -> {
                rateUs(this)
            }
            bind.sharebtn.id,bind.sharetv.id -> {
                shareUs(this)
            }
        }
    }


    override fun onBackPressed() {
        // super.onBackPressed is not called, so nothing here finishes the activity.
        AdsManager.getInstance().showOnbackPressAdExtra(this, PrivacyBackAction(this,2))
    }
}
