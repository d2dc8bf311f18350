/*
 * Being an object, one shared instance serves every caller, and arity 0 matches Function0.
 */
package com.brilafen.vpnprivate.maxvpnpro.Activity

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Zero-argument callback that does nothing, for use where a no-op Function0 is needed.
 */
internal object NoOpLambda : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {}
}
