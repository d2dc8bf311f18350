/*
 * Turns a view click into one of four actions chosen by type, casting value and value2 to what
 * that action needs; a type paired with the wrong objects fails with a ClassCastException only
 * when clicked. Any type other than 0 to 2 runs value as a lambda and then dismisses value2's exit
 * dialog.
 */
package app.listeners

import android.view.View

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.brilafen.vpnprivate.maxvpnpro.Adapter.CityAdapter
import com.brilafen.vpnprivate.maxvpnpro.Adapter.RegionAdapter
import com.brilafen.vpnprivate.maxvpnpro.ApplicationClass
import com.brilafen.vpnprivate.maxvpnpro.Dialog.ExitDialog
import com.brilafen.vpnprivate.maxvpnpro.Model.City
import com.brilafen.vpnprivate.maxvpnpro.Model.VpnModelItem

// [type] selects the click action; [value] is the item or action, [value2] its owner.
class ActionClickListener2(val type: Int,val value:Any,val value2:Any): View.OnClickListener {


    override fun onClick(v: View) {
        when (type){

            0 ->{
                val bar = value as Snackbar
                (value2 as View.OnClickListener).onClick(v)
                // The wrapped listener runs first, then the bar is dismissed with
                // DISMISS_EVENT_ACTION so its callbacks see an action-driven dismissal.
                HiddenMembers.call(bar, BaseTransientBottomBar::class.java, "dispatchDismiss", arrayOf(Int::class.java), BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION)
            }
            1 ->{
                val city= value as City
                val adapter = value2 as CityAdapter
                ApplicationClass.putString("cname", city.cityname)
                adapter.onItemClick.invoke(city.ip)
            }
            2 ->{
                val datavpn =value as VpnModelItem
                val vpnAdapter =value2 as RegionAdapter
                // Flips the item's flag and refreshes the whole list, since no item position is
                // known here.
                datavpn.isExpand = !datavpn.isExpand
                vpnAdapter.notifyDataSetChanged()
            }
            else-> {
                (value as () -> Unit).invoke()
                (value2 as ExitDialog).dialog.dismiss()
            }
        }
    }
}
