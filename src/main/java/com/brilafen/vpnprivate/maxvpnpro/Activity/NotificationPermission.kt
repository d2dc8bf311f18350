/*
 * Asks OneSignal to show the notification permission prompt; it must be called from a coroutine.
 */
package com.brilafen.vpnprivate.maxvpnpro.Activity

import com.onesignal.OneSignal

suspend fun requestNotificationPermission() {
    OneSignal.Notifications.requestPermission(true)
}
