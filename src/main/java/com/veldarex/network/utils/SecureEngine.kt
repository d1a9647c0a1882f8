package com.veldarex.network.utils

/**
 * Interface defining encryption and decryption operations.
 */
interface SecureEngine {

    /**
     * Encrypts the given plain text.
     *
     * @param plainText The text to be encrypted.
     * @return Encrypted string.
     */
    fun encrypt(plainText: String): String

    /**
     * Decrypts the given encrypted text.
     *
     * @param encryptedText The text to be decrypted.
     * @return Decrypted plain text.
     */
    fun decrypt(encryptedText: String): String
}
