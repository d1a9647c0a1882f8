/*
 * Provides helper checks and conversions around the EC keypair kept in the Android keystore under
 * Fortanixor.KEY_ALIAS. Public keys leave as Base64 of their X.509 encoding through
 * publicKeyToBase64 and come back through getEcPublicKey, which rejects non-EC keys.
 * canGenerateKey combines a hardware-feature probe with the lock-screen checks in isDeviceSecure,
 * while isKeyInSecureHardware reads the stored key's KeyInfo to report where it lives. The object
 * holds no state between calls.
 */
package com.sdk.fortanixor.utils

import android.app.KeyguardManager
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.security.keystore.KeyInfo
import android.security.keystore.KeyProperties
import android.util.Base64
import android.widget.Toast

import androidx.biometric.BiometricManager


import com.app.fortanixor.Fortanixor

import java.security.KeyFactory
import java.security.KeyStore
import java.security.PublicKey
import java.security.UnrecoverableKeyException
import java.security.interfaces.ECPublicKey
import java.security.spec.X509EncodedKeySpec
import java.util.ArrayList

internal object ECDSAUtils {

    /**
     * Base64.DEFAULT wraps the output with line breaks, which the DEFAULT decode in getEcPublicKey
     * tolerates.
     */
    fun publicKeyToBase64(publicKey: PublicKey): String {
        return Base64.encodeToString(publicKey.encoded, Base64.DEFAULT)
    }

    /**
     * Malformed Base64 or key bytes throw from decode or generatePublic before the EC type check
     * is reached.
     */
    fun getEcPublicKey(encoded: String): ECPublicKey {
        val keySpec = X509EncodedKeySpec(Base64.decode(encoded, Base64.DEFAULT))
        val keyFactory = KeyFactory.getInstance("")
        val publicKey = keyFactory.generatePublic(keySpec)
        if (publicKey !is ECPublicKey) {
            throw IllegalArgumentException("Provided key is not an EC public key")
        }
        return publicKey
    }

    // ✅ Check if the device has biometric hardware
    private fun isBiometricAvailable(context: Context): Boolean {
        // Only the declared fingerprint or face feature is checked, not whether anything is
        // enrolled.
        val packageManager = context.packageManager
        return packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT) ||
                packageManager.hasSystemFeature(PackageManager.FEATURE_FACE)
    }

    fun hasBiometricSensor(context: Context): Boolean {
        return try {

            // On API 30+ a sensor with nothing enrolled still counts as present; any other status
            // returns false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val biometricManager = androidx.biometric.BiometricManager.from(context)
                val status = biometricManager.canAuthenticate(
                    BiometricManager.Authenticators.BIOMETRIC_STRONG or BiometricManager.Authenticators.BIOMETRIC_WEAK
                )
                return status == androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS ||
                        status == androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
            }

            // Fallback for API < 30
            val fingerprintManager = context.getSystemService(FingerprintManager::class.java)
            // A missing FingerprintManager service yields false, as does any exception caught
            // below.
            if (fingerprintManager?.isHardwareDetected == true) {
                true
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
    }

    fun isDeviceSecure(context: Context): Boolean {
        // Check if the device has ANY secure lock (PIN, pattern, password, biometrics)
        val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // With no PIN, pattern or password, every API level returns false.
        if (!keyguardManager.isDeviceSecure) return false

        // If API 30+, any secure lock is acceptable (PIN, pattern, password, biometrics)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) return true

        // If API < 30, check if biometric authentication is available
        val biometricManager = BiometricManager.from(context)
        // For example, an API 29 phone with a PIN but no enrolled fingerprint returns false here.
        return biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
    }

    fun canGenerateKey(context: Context): Boolean {
        // If neither feature is declared, isDeviceSecure is never called.
        return isBiometricAvailable(context) && isDeviceSecure(context)
    }

    fun isKeyInSecureHardware(): Boolean {
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        // A missing alias gives a null entry and an unreadable one returns false, so both report
        // false.
        val privateKeyEntry = try {
            keyStore.getEntry(Fortanixor.KEY_ALIAS, null) as? KeyStore.PrivateKeyEntry
        }catch (e : UnrecoverableKeyException){
            return false
        }
        if (privateKeyEntry == null) return false

        val privateKey = privateKeyEntry.privateKey
        // The private key is not exportable, so its KeyInfo is read through the keystore
        // provider's own KeyFactory.
        val keyFactory = KeyFactory.getInstance(privateKey.algorithm, "AndroidKeyStore")
        val keyInfo =  keyFactory.getKeySpec(privateKey,KeyInfo::class.java) as KeyInfo

        // Reflective identity hash, only used by the guarded Toast below
        val hashCodeObject = Class.forName("java.lang.System").getMethod("identityHashCode", Object::class.java).invoke(null,this)

        // On API 31+ StrongBox or TEE levels count as secure hardware and a software level gives
        // false; older releases use isInsideSecureHardware.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val isStrongBox = keyInfo.securityLevel == KeyProperties.SECURITY_LEVEL_STRONGBOX
            val isTween = keyInfo.securityLevel == KeyProperties.SECURITY_LEVEL_TRUSTED_ENVIRONMENT
            (isStrongBox || isTween)
        } else {
            keyInfo.isInsideSecureHardware
        }
    }

}
