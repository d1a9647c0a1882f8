/*
 * Encrypts and decrypts strings with a keystore key that is made on the first cipher request. To
 * encrypt, call getInitializedCipherForEncryption, then encryptData once the user has
 * authenticated, then persist the wrapper. To decrypt, read the wrapper back, build a decryption
 * cipher with its IV, then call decryptData.
 */
package app.com.brd.utils.biometric

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import com.google.gson.Gson
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * The [CryptographyManager] that [CryptographyManager] builds: an AES/GCM key in the Android key store under the
 * caller's key name, usable only after the user authenticates with a biometric; the wrapped ciphertext is kept in
 * shared preferences as JSON.
 */
class CryptographyManagerImpl : CryptographyManager {

    /**
     * Provider name, used both to open the key store and to generate the key.
     */
    private val keyStore = "AndroidKeyStore"
    /**
     * Must match the block mode and padding that the key spec allows, or cipher init fails.
     */
    private val transformation =
        "${KeyProperties.KEY_ALGORITHM_AES}/${KeyProperties.BLOCK_MODE_GCM}/${KeyProperties.ENCRYPTION_PADDING_NONE}"

    override fun getInitializedCipherForEncryption(keyName: String): Cipher =
        Cipher.getInstance(transformation).apply { init(Cipher.ENCRYPT_MODE, getOrCreateSecretKey(keyName)) }

    override fun getInitializedCipherForDecryption(keyName: String, initializationVector: ByteArray): Cipher =
        Cipher.getInstance(transformation).apply {
            // The tag length is 128 bits. The IV must be the one stored with the ciphertext, or
            // doFinal fails the GCM tag check.
            init(Cipher.DECRYPT_MODE, getOrCreateSecretKey(keyName), GCMParameterSpec(128, initializationVector))
        }

    /**
     * The IV is chosen when the cipher is initialised for encryption, so it is stored beside the
     * ciphertext for later decryption.
     */
    override fun encryptData(plaintext: String, cipher: Cipher): CiphertextWrapper =
        CiphertextWrapper(cipher.doFinal(plaintext.toByteArray(Charsets.UTF_8)), cipher.iv)

    override fun decryptData(ciphertext: ByteArray, cipher: Cipher): String =
        String(cipher.doFinal(ciphertext), Charsets.UTF_8)

    override fun persistCiphertextWrapperToSharedPrefs(
        ciphertextWrapper: CiphertextWrapper,
        context: Context,
        filename: String,
        mode: Int,
        prefKey: String
    ) {
        // Replaces any wrapper already stored under prefKey; apply() writes in the background.
        context.getSharedPreferences(filename, mode).edit().putString(prefKey, Gson().toJson(ciphertextWrapper)).apply()
    }

    /**
     * Null when nothing is stored under prefKey.
     */
    override fun getCiphertextWrapperFromSharedPrefs(
        context: Context,
        filename: String,
        mode: Int,
        prefKey: String
    ): CiphertextWrapper? =
        context.getSharedPreferences(filename, mode).getString(prefKey, null)
            ?.let { Gson().fromJson(it, CiphertextWrapper::class.java) }

    private fun getOrCreateSecretKey(keyName: String): SecretKey {
        // The Android key store has to be loaded before any lookup.
        val store = KeyStore.getInstance(keyStore).apply { load(null) }
        (store.getKey(keyName, null) as? SecretKey)?.let { return it }
        // Creates a 256-bit key for both purposes that the key store releases only to a cipher
        // used after user authentication.
        val spec = KeyGenParameterSpec.Builder(keyName, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .setUserAuthenticationRequired(true)
            .build()
        // The generated key is saved in the key store under keyName, so later calls find it
        // instead of making a new one.
        return KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, keyStore).apply { init(spec) }.generateKey()
    }
}
