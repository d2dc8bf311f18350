/*
 * The dialog exists only inside init, and any hours value other than "one" shows the two-hour
 * text.
 */
package com.brilafen.vpnprivate.maxvpnpro.Dialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.brilafen.vpnprivate.maxvpnpro.R
import kotlin.jvm.functions.Function0

/**
 * The one-hour ("one") or two-hour dialog; its button dismisses it and runs [onDone]. Shown when
 * constructed.
 */
class HoursDialog(activity: Activity, hours: String, onDone: Function0<Unit>) {
    init {
        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.onehours_dialog)
        dialog.findViewById<TextView>(R.id.tvhours).text = if (hours == "one") "1 Hour" else "2 Hours"
        dialog.findViewById<View>(R.id.gotit).setOnClickListener {
            // The dialog is dismissed before onDone runs, so the callback can open another dialog
            // or screen without this one left on top.
            dialog.dismiss()
            onDone()
        }
        dialog.show()
    }
}
