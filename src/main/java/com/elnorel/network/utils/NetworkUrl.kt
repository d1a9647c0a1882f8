/*
 * Immutable holder of four base URL strings with data-class value equality.
 */
package com.elnorel.network.utils

data class NetworkUrl(
    val handShakeBaseUrl: String,
    val sdkBaseUrl: String,
    val crashBaseUrl: String,
    val surveysBaseUrl: String
)
