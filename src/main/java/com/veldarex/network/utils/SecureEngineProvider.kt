package com.veldarex.network.utils

/**
 * Provides a singleton instance of [SecureEngine].
 *
 * This provider holds the current implementation of the secure engine and allows
 * it to be replaced.
 */
object SecureEngineProvider {

    /**
     * Current instance of the [SecureEngine] implementation.
     * Defaults to [RealSecureEngine].
     */
    var secureEngine: SecureEngine = RealSecureEngine()
}
