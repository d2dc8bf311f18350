/*
 * Acts only on a check change that differs from the controller's activationRequested flag. Turning
 * the switch on goes through MainActivity.startVpnConnection, and turning it off calls
 * VpnController.stop. Both use the activity as context.
 */
package app.listeners

import android.widget.CompoundButton

import com.brilafen.vpnprivate.maxvpnpro.Activity.MainActivity
import com.brilafen.vpnprivate.maxvpnpro.sys.VpnController

/**
 * The home screen's dns switch. refreshState sets the switch to the current state, so a change
 * that matches the state does nothing.
 */
class VpnSwitchListener(val activity: MainActivity) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked == VpnController.getInstance().getState(activity).activationRequested) {
            return
        }
        if (isChecked) {
            activity.startVpnConnection()
        } else {
            VpnController.getInstance().stop(activity)
        }
    }
}
