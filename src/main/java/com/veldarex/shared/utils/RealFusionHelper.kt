package com.veldarex.shared.utils

import com.elnorel.fusioninspect.core.Fusion

class RealFusionHelper : FusionHelper {
    override fun getLoginWaitTime(): String {
        return Fusion.getWaitTime()
    }
}
