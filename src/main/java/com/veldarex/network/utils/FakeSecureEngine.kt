/*
 * SecureEngine implementation whose encrypt and decrypt return their input unchanged.
 */
package com.veldarex.network.utils

class FakeSecureEngine : SecureEngine {
    override fun encrypt(value: String): String {
        return value
    }

    override fun decrypt(value: String): String {
        return value
    }
}
