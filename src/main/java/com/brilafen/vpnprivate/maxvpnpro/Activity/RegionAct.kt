/*
 * Shows regions from the VpnModel stored in ApplicationClass under "VModel", through a
 * RegionAdapter on the RecyclerView. Picking a region shows an interstitial whose close action
 * gets code 0, this activity and the adapter's callback value. The reload button and
 * swipe-to-refresh are both wired with code 1. The back arrow and back press both use code 0.
 */
package com.brilafen.vpnprivate.maxvpnpro.Activity

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import com.google.ads.sdk.AdsManager
import com.brilafen.vpnprivate.maxvpnpro.Adapter.RegionAdapter
import com.brilafen.vpnprivate.maxvpnpro.ApplicationClass
import com.brilafen.vpnprivate.maxvpnpro.Model.VpnModel
import com.brilafen.vpnprivate.maxvpnpro.R
import com.brilafen.vpnprivate.maxvpnpro.Utils.roundAnim
import com.brilafen.vpnprivate.maxvpnpro.databinding.RegionLayoutBinding
import app.listeners.AdCloseAction
import app.listeners.ActivityClickListener
import app.listeners.ActivityEventListener

class RegionAct : BaseAct<RegionLayoutBinding>() {
    companion object{
        const val defaultCode = 0
    }

    /**
     * This is set in initUI before reloadRegions first runs. If reloadRegions runs earlier, the
     * delayed block throws about 1500 ms later when it reaches adapter.
     */
    lateinit var adapter: RegionAdapter

    @SuppressLint("NotifyDataSetChanged")
    fun reloadRegions(){
        roundAnim(bind.reload, this)
        bind.swipe.isRefreshing = true
        // For 1.5 seconds the icon spins and the swipe spinner shows, then both stop and the
        // adapter refreshes, all on the main thread.
        Handler(Looper.getMainLooper()).postDelayed({
            bind.reload.clearAnimation()
            bind.swipe.isRefreshing = false
            adapter.update()
        }, 1500)
    }

    override fun getActivityBinding(inflater: LayoutInflater): RegionLayoutBinding {
        return RegionLayoutBinding.inflate(layoutInflater)
    }

    override fun initUI() {
        bind.apply {
            backarrow.setOnClickListener(ActivityClickListener(this@RegionAct, defaultCode))
            // The adapter has to exist before reloadRegions on the line below, because that call's
            // delayed block uses it.
            adapter = RegionAdapter(this@RegionAct, ApplicationClass.getModel<VpnModel>("VModel")){
                AdsManager.getInstance().showInterstitialAd(this@RegionAct, AdCloseAction(defaultCode, this@RegionAct, it))
            }
            rv.adapter = adapter
            reloadRegions()
            reload.setOnClickListener(ActivityClickListener(this@RegionAct, 1))
            swipe.setOnRefreshListener(ActivityEventListener(this@RegionAct, 1))
        }
        AdsManager.getInstance().showNativeSmall(bind.nativeAds, R.layout.ad_unifiedfree_)
    }

    override fun onBackPressed() {
        AdsManager.getInstance().showOnbackPressAdExtra(this, ActivityEventListener(this, 0))
    }
}
