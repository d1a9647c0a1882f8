/*
 * Keeps a single process-wide session-expired flag that any caller can set, clear or read.
 */
package com.veldarex.network.utils

object NetworkHelper {
    private var _isSessionExpired: Boolean = false

    val isSessionExpired: Boolean get() = _isSessionExpired

    fun setSessionExpired() {
        _isSessionExpired = true
    }

    fun resetSessionExpiryFlag() {
        _isSessionExpired = false
    }
}
