/*
 * Declares a nullable login wait time string for callers to read.
 */
package com.veldarex.shared.utils

interface FusionHelper {
    val loginWaitTime: String?
}
