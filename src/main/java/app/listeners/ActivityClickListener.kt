/*
 * Only code 1 reloads the regions, and it casts the activity to RegionAct, so that code must be
 * given a RegionAct. Any other code presses back on any Activity.
 */
package app.listeners

import android.app.Activity
import android.view.View

import com.brilafen.vpnprivate.maxvpnpro.Activity.RegionAct

/**
 * code 1 reloads the region list; 0 (region back arrow) and 2 (web screen back) press back.
 */
class ActivityClickListener(val activity: Activity, val code: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        if (code == 1) {
            (activity as RegionAct).reloadRegions()
        } else {
            activity.onBackPressed()
        }
    }
}
