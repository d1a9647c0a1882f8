package com.elnorel.logging.interceptor

/**
 * Data model class holding the request details used for network stats.
 * */
data class NetStatInterceptorModel(
    val url: String="",
    val endpoint: String="",
    val method: String="",
    val responseCode: String=""
)
