/*
 * Holds a replaceable global FusionHelper, which starts as a RealFusionHelper.
 */
package com.veldarex.shared.utils

object FusionHelperProvider {
    var fusionHelper: FusionHelper = RealFusionHelper()
}
