/*
 * Building the object sets the layout, wires both buttons and shows the dialog at once. The yes
 * button hands code 3, the action and this ExitDialog to ActionClickListener2, and this
 * ExitDialog's public dialog field can be reached from it.
 */
package com.brilafen.vpnprivate.maxvpnpro.Dialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.brilafen.vpnprivate.maxvpnpro.R
import kotlin.jvm.functions.Function0
import app.listeners.ActionClickListener2

/**
 * Asks before leaving: yes runs [action] and dismisses, no only dismisses. Shown when constructed.
 */
class ExitDialog(activity: Activity, action: Function0<Unit>) {
    val dialog = Dialog(activity)

    init {
        dialog.setContentView(R.layout.exitdialog)
        dialog.findViewById<View>(R.id.yes).setOnClickListener(ActionClickListener2(3, action, this))
        dialog.findViewById<View>(R.id.no).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
