package com.sdk.fortanixor.utils

import android.graphics.Color
import android.media.AudioTrack
import android.os.Build
import android.os.SystemClock
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.text.TextUtils
import android.view.KeyEvent
import android.widget.ExpandableListView

import app.reflect.CharPermuter
import reflect.MethodLookup

import com.app.fortanixor.Fortanixor

import java.lang.reflect.Method
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.UnrecoverableKeyException
import java.security.spec.ECGenParameterSpec

/**
 * Handles ECDSA keypair generation and retrieval from Android Keystore
 */
internal object ECDSAHandler {

    private val stringKey = -4226100118405347205L

    private val nameBytes = byteArrayOf()

    /**
     * Removes an existing ECDSA keypair from Android Keystore.
     *
     * Deletes the keypair stored under [Fortanixor.KEY_ALIAS]
     * if it exists in the `AndroidKeyStore`.
     *
     * @throws KeyStoreException If an error occurs while loading or deleting the key.
     */
    fun removeKey() {
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        if (keyStore.containsAlias(Fortanixor.KEY_ALIAS)) {
            keyStore.deleteEntry(Fortanixor.KEY_ALIAS)
        }
    }

    /**
     * Gets the ECDSA keypair stored in Android Keystore.
     *
     * @return A [KeyPair] if the key exists, or `null` if no key is found.
     * @throws KeyStoreException If an error occurs while accessing the keystore.
     */
    fun getKey(): KeyPair? {
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        if (!keyStore.containsAlias(Fortanixor.KEY_ALIAS)) return null

        val privateKeyEntry = try {
            keyStore.getEntry(Fortanixor.KEY_ALIAS, null)
        } catch (e: UnrecoverableKeyException) {
            return null
        } as? KeyStore.PrivateKeyEntry ?: return null

        val privateKey = privateKeyEntry.privateKey
        val publicKey = privateKeyEntry.certificate.publicKey

        return KeyPair(publicKey, privateKey)
    }

    /**
     * Generates a new ECDSA keypair inside the Android Keystore.
     *
     * - Marks the key as **user-authentication required**.
     * - On **API 30+**, it uses `setUserAuthenticationParameters()` instead of `setUserAuthenticationValidityDurationSeconds()`.
     *
     * @return A newly generated [KeyPair] from the Keystore.
     * @throws NoSuchAlgorithmException If the algorithm is not available.
     * @throws InvalidAlgorithmParameterException If key parameters are invalid.
     */
    fun generateKey(): KeyPair {

        val keyPairGenerator = KeyPairGenerator.getInstance("", "AndroidKeyStore")

        val builder = KeyGenParameterSpec.Builder(
            Fortanixor.KEY_ALIAS, KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY
        ).run {
            setAlgorithmParameterSpec(ECGenParameterSpec(""))
            setDigests(decodeString((KeyEvent.getMaxKeyCode() shr 16) + 1, charArrayOf()).intern())
            setUserAuthenticationRequired(true) // Require authentication

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                setInvalidatedByBiometricEnrollment(false)
            }
            // ✅ Handle API 30+ properly
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                setUserAuthenticationParameters(
                    0,
                    KeyProperties.AUTH_DEVICE_CREDENTIAL or KeyProperties.AUTH_BIOMETRIC_STRONG
                )
            } else {
                @Suppress("DEPRECATION")
                setUserAuthenticationValidityDurationSeconds(-1) // Requires auth every time
            }
        }
        keyPairGenerator.initialize(builder.build())

        return keyPairGenerator.generateKeyPair()
    }

    /**
     * Decodes an obfuscated string. The per-character transform and the index step
     * are methods resolved reflectively through [MethodLookup].
     */
    private fun decodeString(offset: Int, chars: CharArray): String {
        val permuter = CharPermuter()
        val decoded = CharPermuter.permute(stringKey xor 0xda446ec43d8e9a58uL.toLong(), chars, offset)
        permuter.index = 4
        while (permuter.index < decoded.size) {
            permuter.relativeIndex = permuter.index - 4
            val position = permuter.index
            val mixed = (decoded[permuter.index].code xor decoded[permuter.index % 4].code).toLong()
            val relative = permuter.relativeIndex.toLong()
            val key = stringKey
            val decodedChar = try {
                var transform = MethodLookup.find(-212998403)
                if (transform == null) {
                    val minVolume = AudioTrack.getMinVolume()
                    transform = MethodLookup.resolve(
                        ExpandableListView.getPackedPositionGroup(0L) + 106,
                        6 - (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1),
                        (53785 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                        1294041955,
                        false,
                        buildName(-1, 0, 0),
                        arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                    )
                }
                (transform as Method).invoke(null, mixed, relative, key) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            decoded[position] = decodedChar
            try {
                var step = MethodLookup.find(1863778244)
                if (step == null) {
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    step = MethodLookup.resolve(
                        Color.red(0) + 60,
                        TextUtils.getOffsetBefore("", 0) + 6,
                        ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 43248).toChar(),
                        -780494246,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (step as Method).invoke(null, permuter, permuter)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        return String(decoded, 4, decoded.size - 4)
    }

    /** Builds the name of a reflectively resolved method from [nameBytes]. */
    private fun buildName(start: Int, length: Short, seed: Byte): String {
        val source = nameBytes
        val end = length * 2
        var value = seed * 3 + 67
        var sourceIndex = start + 4
        val out = ByteArray(end + 1)
        var outIndex = 0
        while (true) {
            out[outIndex] = value.toByte()
            sourceIndex++
            if (outIndex == end) {
                // Each byte becomes the char with the same low eight bits
                return String(out, Charsets.ISO_8859_1)
            }
            val next = source[sourceIndex]
            outIndex++
            value += next
        }
    }

}
