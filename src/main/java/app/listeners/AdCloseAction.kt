/*
 * Which constructor built the object decides which fields are set: the home constructor sets
 * binding, the region constructor sets activity and ip, and the upload constructor sets uploader
 * and context and keeps the attempt in code. onClose tests binding first and otherwise relies on
 * the region fields. execute relies only on the upload fields.
 */
package app.listeners

import android.app.Activity
import android.content.Intent

import com.google.ads.sdk.OnAdsListner
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.brilafen.vpnprivate.maxvpnpro.Activity.MainActivity
import com.brilafen.vpnprivate.maxvpnpro.Activity.RegionAct
import com.brilafen.vpnprivate.maxvpnpro.ApplicationClass
import com.brilafen.vpnprivate.maxvpnpro.Model.VpnModel
import com.brilafen.vpnprivate.maxvpnpro.databinding.HomeScreenDsBinding

/**
 * Three uses, one per constructor: after the home screen's green-button ad it toggles the VPN the
 * way the switch does; after a city's ad it stores the region's flag and returns the ip to home;
 * as UploadTask's critical section it schedules the context again with the next attempt number.
 */
class AdCloseAction private constructor(
    val code: Int,
    val binding: HomeScreenDsBinding?,
    val activity: Activity?,
    val ip: String?,
    val uploader: Uploader?,
    val context: TransportContext?
) : OnAdsListner, SynchronizationGuard.CriticalSection<Any?> {

    constructor(code: Int, binding: HomeScreenDsBinding, activity: MainActivity) :
        this(code, binding, activity, null, null, null)

    constructor(code: Int, activity: RegionAct, ip: String) : this(code, null, activity, ip, null, null)

    constructor(uploader: Uploader, context: TransportContext, attempt: Int) :
        this(attempt, null, null, null, uploader, context)

    override fun onClose() {
        if (binding != null) {
            // The switch's listener starts or stops the VPN.
            binding.dnsSwitch.toggle()
            return
        }
        // Takes the first region that has a city with this ip. first throws NoSuchElementException
        // when no region does, so the ip must come from the stored list.
        val region = ApplicationClass.getModel<VpnModel>("VModel").first { item -> item.city.any { it.ip == ip } }
        ApplicationClass.putString("flag", region.flag)
        // The chosen ip goes back to the screen that started this one, under the extra key data.
        activity!!.setResult(Activity.RESULT_OK, Intent().putExtra("data", ip))
        activity.finish()
    }

    override fun execute(): Any? {
        // Reads the Uploader's non-public workScheduler field through HiddenMembers. A missing
        // field throws IllegalStateException.
        val scheduler = HiddenMembers.get(uploader, Uploader::class.java, "workScheduler") as WorkScheduler
        // For example, an object built with attempt 2 schedules the context with attempt 3.
        scheduler.schedule(context, code + 1)
        return null
    }
}
