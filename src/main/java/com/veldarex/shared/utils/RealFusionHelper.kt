/*
 * Reports the login wait time by reading Fusion.waitTime, which may be null.
 */
package com.veldarex.shared.utils

import com.elnorel.fusioninspect.core.Fusion

class RealFusionHelper : FusionHelper {
    override val loginWaitTime: String?
        get() = Fusion.waitTime
}
