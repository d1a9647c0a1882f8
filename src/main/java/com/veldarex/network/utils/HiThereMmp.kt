package com.veldarex.network.utils

import com.dorneria.MimeUtils

/**
 * MOBILE_OIL is re-read from MimeUtils.getMimeType() on every access.
 */
object HiThereMmp {
    val MOBILE_OIL: String
        get() = MimeUtils.getMimeType()
}
