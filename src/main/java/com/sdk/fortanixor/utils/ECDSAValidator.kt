/*
 * Signs a challenge with the keystore private key once the user passes a BiometricPrompt. A
 * Signature is initialised up front and wrapped in a CryptoObject, and only the object handed back
 * in onAuthenticationSucceeded is updated with the challenge and signed. Every outcome reaches the
 * caller through callback as a SignChallengeResponse holding either sign or error.
 */
package com.sdk.fortanixor.utils

import android.os.Build
import android.util.Base64

import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat

import com.app.fortanixor.Fortanixor

import java.security.KeyStore
import java.security.Signature
import java.security.UnrecoverableKeyException

internal object ECDSAValidator {

    /**
     * Each response built in this file fills exactly one of the two fields.
     */
    data class SignChallengeResponse(val sign : String? =  null,val error: String? = null)

    fun signChallenge(
        challenge: ByteArray,
        activity: AppCompatActivity,
        options: Fortanixor.FortanixorOptions,
        callback: (SignChallengeResponse) -> Unit
    ) {
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }

        /**
         * An unrecoverable key is handled like a missing one and reported as ERROR_NO_KEY_FOUND.
         */
        val privateKeyEntry = try{
            keyStore.getEntry(Fortanixor.KEY_ALIAS, null) as? KeyStore.PrivateKeyEntry
        }catch (e : UnrecoverableKeyException){
            null
        }

        if (privateKeyEntry == null) {
            callback.invoke(SignChallengeResponse(error = Fortanixor.ERROR_NO_KEY_FOUND))
            return
        }

        val signature = Signature.getInstance("").apply {
            initSign(privateKeyEntry.privateKey)
        }

        val biometricPrompt = BiometricPrompt(
            activity,
            ContextCompat.getMainExecutor(activity),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    try {
                        val cryptoObject = result.cryptoObject
                        // A null crypto object or signature throws here and is reported below with
                        // the exception message, which may itself be null.
                        val s = cryptoObject!!.signature
                        s!!.update(challenge)
                        val signedBytes = s.sign()

                        // A 70-byte DER signature becomes 94 characters, with no '=' padding and
                        // no line breaks.
                        val encodedSignature = Base64.encodeToString(
                            signedBytes,
                            Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
                        )

                        callback.invoke(SignChallengeResponse(sign = encodedSignature))
                    } catch (e: Exception) {
                        callback.invoke(SignChallengeResponse(error = e.message))
                    }
                }

                // Cancellation and every other error code map to ERROR_AUTH_FAILED, and errorCode
                // is discarded.
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    callback.invoke(SignChallengeResponse(null, Fortanixor.ERROR_AUTH_FAILED))
                }
            }
        )

        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(options.biometricPromptTitle)
            .setSubtitle(options.biometricPromptSubtitle)
            .apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    setAllowedAuthenticators(options.allowedAuthenticators)
                } else {
                    // Without device credential as an allowed authenticator, the prompt requires a
                    // negative button text.
                    setNegativeButtonText("Cancel")
                }
            }
            .build()

        /**
         * Callbacks run on the activity's main executor.
         */
        biometricPrompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(signature))
    }
}
