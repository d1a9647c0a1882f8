@file:JvmName("CryptographyManagerKt")

package app.com.brd.utils.biometric

/**
 * Builder-like top-level function to return the CryptographyManager to use.
 */
fun CryptographyManager(): CryptographyManager = CryptographyManagerImpl()
