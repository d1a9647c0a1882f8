package com.elnorel.network

/**
 * Holds the status returned by the server.
 */
internal data class SuccessResponse(var status: String)
