/*
 * Pressing update does not dismiss the dialog. It calls rateUs, which tries the store app and
 * falls back to the store's web page.
 */
package com.brilafen.vpnprivate.maxvpnpro.Dialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.brilafen.vpnprivate.maxvpnpro.R
import com.brilafen.vpnprivate.maxvpnpro.Utils.rateUs

/**
 * Tells that a new version is out; update opens the app's store page. Shown when constructed.
 */
class UpdateDialog(activity: Activity) {
    init {
        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.appupdate_dialog)
        dialog.findViewById<View>(R.id.update).setOnClickListener { rateUs(activity) }
        dialog.show()
    }
}
