// Stand-in for the Fortanixor SDK's host-package (licence) check (vendor SDK; not part of this build).
package com.sdk.fortanixor.utils

import android.content.Context

object FortanixorHelper {
    /**
     * The vendor's package/licence check is not part of this build. The check stays in force: it always refuses,
     * so Fortanixor's init leaves the SDK unset, as it does for a host package the vendor has not licensed.
     */
    @JvmStatic
    fun verifyPackage(context: Context): Boolean = false
}
