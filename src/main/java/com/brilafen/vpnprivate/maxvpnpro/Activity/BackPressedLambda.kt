package com.brilafen.vpnprivate.maxvpnpro.Activity

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Back-press action that closes the given MainActivity by calling finish when invoked.
 */
internal class BackPressedLambda(
    private val activity: MainActivity
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}
