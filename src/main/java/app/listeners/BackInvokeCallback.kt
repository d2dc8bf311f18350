/*
 * Runs the given lambda whenever the system dispatches a back invocation.
 */
package app.listeners

import android.window.OnBackInvokedCallback

class BackInvokeCallback(val callback: () -> Unit): OnBackInvokedCallback {
    override fun onBackInvoked() {
        callback.invoke()
    }
}
