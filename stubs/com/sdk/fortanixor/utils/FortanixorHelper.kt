// Stand-in for the Fortanixor SDK's host-package (licence) check (vendor SDK; not part of this build).
package com.sdk.fortanixor.utils

import android.content.Context

object FortanixorHelper {
    /** The vendor's package check is not part of this build; it is neither passed nor faked. */
    @JvmStatic
    fun verifyPackage(context: Context): Boolean =
        throw UnsupportedOperationException("The Fortanixor package check is not part of this build")
}
