/*
 * Runs a device-bound ECDSA key flow against a server registration and challenge protocol, using
 * the Android keystore and a biometric or device-credential prompt. Registration goes through
 * getRegistrationPayload, which checks device capability, prompts the user, creates a fresh key
 * pair and hands the caller a VerifyRegRequest. After the server accepts it, registerationSuccess
 * must persist the user id, which the registration checks, the logs and the challenge requests
 * read. Challenge signing goes through getChallengeSolution, which signs with a counter one above
 * the stored value and persists the new value only after a successful signature. Most steps report
 * a structured event through sendLog to the injected logger.
 */
package com.app.fortanixor

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.util.Base64
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import app.reflect.IntHolder2
import app.reflect.MethodLookup
import com.google.android.material.color.MaterialColors
import com.sdk.fortanixor.models.CreateRegResponse
import com.sdk.fortanixor.models.GetChallengeResponse
import com.sdk.fortanixor.models.VerifyChallengeRequest
import com.sdk.fortanixor.models.VerifyRegRequest
import com.sdk.fortanixor.network.FortanixorApiHelpers
import com.sdk.fortanixor.network.FortanixorApiService
import com.sdk.fortanixor.utils.ECDSAHandler
import com.sdk.fortanixor.utils.ECDSAUtils
import com.sdk.fortanixor.utils.ECDSAValidator
import com.sdk.fortanixor.utils.FortanixorDeviceFingerprint
import com.sdk.fortanixor.utils.FortanixorHelper
import com.sdk.fortanixor.utils.FortanixorLog
import com.sdk.fortanixor.utils.FortanixorPreferenceHelper
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.Method
import java.security.KeyStore
import java.security.PublicKey

/**
 * All lateinit fields are assigned only when FortanixorHelper.verifyPackage accepts the activity.
 * Otherwise they stay unset, count stays -1, and any later call that reaches context, activity,
 * logger, options or the API helpers throws UninitializedPropertyAccessException.
 */
class Fortanixor(
    activity: AppCompatActivity,
    apiKey: String,
    logger: FortanixorLog.Logger,
) {
    lateinit var logger: FortanixorLog.Logger
    lateinit var apiService: FortanixorApiService
    internal lateinit var apiHelpers: FortanixorApiHelpers

    /**
     * Signature counter. A value of -1 means no challenge has been signed since the last
     * registration, so the first challenge signs with 0. The value is loaded from preferences in
     * init and mirrored there by setCount.
     */
    private var count: Int = -1

    private lateinit var activity: AppCompatActivity

    private lateinit var context: Context
    private lateinit var fortanixorOptions: FortanixorOptions
    val version = "1.0.0"

    /**
     * The constructor parameters are copied into the fields only here. The fields are separate
     * properties that shadow the parameters of the same name.
     */
    init {
        if (FortanixorHelper.verifyPackage(activity)) {
            this.context = activity
            this.activity = activity
            this.logger = logger
            this.fortanixorOptions = FortanixorOptions()
            this.apiHelpers = FortanixorApiHelpers(this, apiKey)
            this.apiService = FortanixorApiService(apiKey)
            count = FortanixorPreferenceHelper.getCount(context)
        }
    }

    /**
     * Maps the androidx BiometricManager authenticator flags to SDK constants. AUTH_STRONG_ONLY is
     * the bitwise OR of both flags, so a prompt built with it accepts either a strong biometric or
     * the device PIN, pattern or password.
     */
    object Authenticators {
        const val AUTH_BIOMETRIC_STRONG = BIOMETRIC_STRONG
        const val AUTH_DEVICE_CREDENTIAL = DEVICE_CREDENTIAL
        const val AUTH_STRONG_ONLY = BIOMETRIC_STRONG or DEVICE_CREDENTIAL
    }

    /**
     * Mutable prompt settings. validateUser reads them each time it builds a prompt, and
     * createSignature passes them to ECDSAValidator. A setter therefore affects only prompts built
     * after it is called, not one already on screen.
     */
    class FortanixorOptions {
        var biometricPromptTitle: String = "Biometric Authentication"
        var biometricPromptSubtitle: String = "Sign challenge with private key"
        var allowedAuthenticators: Int = Authenticators.AUTH_STRONG_ONLY
    }

    /**
     * Creates a new fingerprint helper on every call. sendLog calls this for each event, so one
     * public method can compute the device id several times.
     */
    fun getDeviceId(): String {
        return FortanixorDeviceFingerprint(activity).getDeviceID()
    }

    /**
     * Writes to preferences before updating the field, so the stored counter survives process
     * death once this returns.
     */
    private fun setCount(newValue: Int) {
        FortanixorPreferenceHelper.saveCount(context, newValue)
        count = newValue
    }

    /**
     * Takes effect only on API 30 and above. On older versions validateUser ignores this value and
     * uses a negative button instead.
     */
    fun setAllowedAuthenticators(allowedAuthenticators: Int) {
        fortanixorOptions.allowedAuthenticators = allowedAuthenticators
    }

    fun setPromptTitle(biometricPromptTitle: String) {
        fortanixorOptions.biometricPromptTitle = biometricPromptTitle
    }

    fun setPromptSubTitle(biometricPromptSubtitle: String) {
        fortanixorOptions.biometricPromptSubtitle = biometricPromptSubtitle
    }

    companion object {
        /**
         * Alias that doesKeyExist looks up in AndroidKeyStore.
         */
        val KEY_ALIAS = "Fortanixor_validator_key"
        /**
         * The constants below are plain strings passed to the callbacks' onFailure, so callers
         * compare against them by value.
         */
        val ERROR_NO_STRONGBOX = "ERROR_NO_STRONGBOX"
        val ERROR_NO_DEVICE_ID = "NO_DEVICE_ID"
        val ERROR_NO_KEY_GENERATED = "ERROR_NO_KEY_GENERATED"
        val ERROR_FAILED_TO_GENERATE_REQUEST_BODY =
            "ERROR_FAILED_TO_GENERATE_REQUEST_BODY"
        val ERROR_FAILED_TO_SIGN = "ERROR_FAILED_TO_SIGN"
        val ERROR_AUTH_FAILED = "ERROR_AUTH_FAILED"
        val ERROR_NO_KEY_FOUND = "ERROR_NO_KEY_FOUND"
        val ERROR_UNAUTHORIZE = "ERROR_UNAUTHORIZE_PACKAGE"
        val ERROR_LESS_THAN_ANDROID_10_WITH_NO_BIOMETRIC_SENSOR =
            "ERROR_LESS_THAN_ANDROID_10_WITH_NO_BIOMETRIC_SENSOR"
        val KEY_GENERATION_ERROR_USER_AUTH_FAILED =
            "KEY_GENERATION_ERROR_USER_AUTH_FAILED"
        val KEY_GENERATION_ERROR_SOMETHING_WENT_WRONG =
            "KEY_GENERATION_ERROR_SOMETHING_WENT_WRONG"

        private val charTable: CharArray = charArrayOf()
        private val lookupBytes: ByteArray = byteArrayOf()

        // Rebuilds an encoded string from the char table: per-char transform, rotation,
        // reversal and shift, as selected by header and flags.
        private fun decodeString(header: IntArray, flags: ByteArray?, reverse: Boolean): String {
            // holder.value serves as the index for every loop below. In the flags loop nothing
            // else increments it, so that loop ends only if the reflectively invoked step method
            // advances the holder it receives.
            val holder = IntHolder2()
            // Header layout is [offset, length, shift, rotation], so header must have at least
            // four elements or this throws ArrayIndexOutOfBoundsException.
            val offset = header[0]
            val length = header[1]
            val shift = header[2]
            val rotation = header[3]
            // Each table character is passed through a static one-int method. The method is
            // fetched from the MethodLookup cache by id or resolved and cached on a miss, then
            // invoked with the character code.
            val table = CharArray(charTable.size)
            for (i in charTable.indices) {
                table[i] = try {
                    val method = (MethodLookup.findCached(848394456) ?: MethodLookup.resolve(
                        78 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        6 - (ViewConfiguration.getTapTimeout() shr 16),
                        (Color.red(0) + 10756).toChar(),
                        -1929568954,
                        false,
                        lookupName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )) as Method
                    method.invoke(null, charTable[i].code) as Char
                } catch (e: Throwable) {
                    // invoke wraps exceptions thrown by the target in InvocationTargetException.
                    // Rethrowing the cause lets the caller see the underlying exception.
                    throw e.cause ?: e
                }
            }
            var chars = CharArray(length)
            // Takes the slice table[offset, offset + length). If offset + length exceeds the table
            // size, arraycopy throws IndexOutOfBoundsException.
            System.arraycopy(table, offset, chars, 0, length)
            if (flags != null) {
                val transformed = CharArray(length)
                holder.value = 0
                var previous = '\u0000'
                while (holder.value < length) {
                    val position = holder.value
                    val current = chars[holder.value]
                    if (flags[holder.value] == 1.toByte()) {
                        transformed[position] = try {
                            val method = (MethodLookup.findCached(-712647920) ?: run {
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                MethodLookup.resolve(
                                    484 - (KeyEvent.getMaxKeyCode() shr 16),
                                    6 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                    ((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 33512).toChar(),
                                    1810480782,
                                    false,
                                    lookupName(0, 0, 2),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }) as Method
                            method.invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        transformed[position] = try {
                            val method = (MethodLookup.findCached(2099920266) ?: run {
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                MethodLookup.resolve(
                                    72 - Color.blue(0),
                                    KeyEvent.keyCodeFromString("") + 6,
                                    (18001 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toChar(),
                                    -1018800108,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }) as Method
                            method.invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The chain carries the transformed character forward, not the input
                    // character. Reordering these steps would change every later output.
                    previous = transformed[holder.value]
                    try {
                        val method = (MethodLookup.findCached(541561906) ?: run {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            MethodLookup.resolve(
                                460 - View.MeasureSpec.getMode(0),
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 6,
                                ((ViewConfiguration.getWindowTouchSlop() shr 8) + 54379).toChar(),
                                -1641287252,
                                false,
                                lookupName(0, 0, 1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }) as Method
                        method.invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = transformed
            }
            // Rotates left by rotation places, which must not exceed length. For example, length 5
            // and rotation 2 turn "abcde" into "cdeab": copy[0..2) moves to positions 3..4 and
            // copy[2..5) moves to 0..2.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal runs after rotation, so the order of these blocks matters. With "cdeab"
            // from the rotation example, the result is "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                holder.value = 0
                while (holder.value < length) {
                    reversed[holder.value] = chars[length - holder.value - 1]
                    holder.value++
                }
                chars = reversed
            }
            // Subtracts shift from each character code. For example, a shift of 3 turns 'd' (100)
            // into 'a' (97). This is the last step, so it applies to the rotated and reversed
            // text.
            if (shift > 0) {
                holder.value = 0
                while (holder.value < length) {
                    chars[holder.value] = (chars[holder.value].code - shift).toChar()
                    holder.value++
                }
            }
            return String(chars)
        }

        // Builds the name of a reflectively looked-up method from the lookup bytes.
        private fun lookupName(lengthSeed: Short, offsetSeed: Int, startSeed: Int): String {
            // index is where reading from lookupBytes starts, and value is the first output byte.
            // Each later byte is the running sum of the previous value and the next source byte.
            var index = offsetSeed * 3 + 4
            var value = 106 - startSeed * 2
            val scaled = lengthSeed * 3
            val source = lookupBytes
            // The output length is 1 - 3 * lengthSeed, so seed 0 gives one byte and -1 gives four.
            // A positive seed gives a negative size and throws NegativeArraySizeException.
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var pos = 0
            while (true) {
                out[pos] = value.toByte()
                val next = pos + 1
                // The loop returns once position last = -3 * lengthSeed has been written. With
                // seed -1 it writes four bytes and reads three source bytes starting at offsetSeed
                // * 3 + 4. With seed 0 it returns before reading any source byte.
                if (pos == last) {
                    // value can exceed a byte. toByte keeps the low eight bits, and masking with
                    // 0xFF maps each byte to a character in the range 0 to 255.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
                }
                val b = source[index]
                index++
                pos = next
                value = b + value
            }
        }
    }

    /**
     * The logout event is sent before preferences are cleared, so it still carries the saved user
     * id. Keystore removal comes last and logs its own event.
     */
    fun logout() {
        val logObj = JSONObject()
        logObj.put("userId", getRegisteredUserId())
        logObj.put("deviceId", getDeviceId())
        logObj.put("timestamp", System.currentTimeMillis())
        sendLog("LOG_USER_LOGGED_OUT", logObj)
        FortanixorPreferenceHelper.clear(context)
        removeKey()
    }

    /**
     * Registration here means only that a user id is saved in preferences. It does not check that
     * a keystore key exists.
     */
    fun isAlreadyRegistered(): Boolean {
        val userId = FortanixorPreferenceHelper.getUserId(context)
        if (userId == null) {
            val logObj = JSONObject()
            logObj.put("registered", false)
            logObj.put("reason", "no_saved_user_id")
            sendLog("LOG_USER_REGISTRATION_CHECK", logObj)
            return false
        }
        val logObj = JSONObject()
        logObj.put("registered", true)
        logObj.put("userId", userId)
        sendLog("LOG_USER_REGISTRATION_CHECK", logObj)
        return true
    }

    /**
     * Uses exact, case-sensitive string equality against the saved id. With no saved id it returns
     * false before comparing.
     */
    fun isAlreadyRegistered(userId: String): Boolean {
        val savedUserId = FortanixorPreferenceHelper.getUserId(context)
        if (savedUserId == null) {
            val logObj = JSONObject()
            logObj.put("registered", false)
            logObj.put("reason", "no_saved_user_id")
            logObj.put("requestedUserId", userId)
            sendLog("LOG_USER_REGISTRATION_CHECK", logObj)
            return false
        }
        val isRegistered = savedUserId == userId
        val logObj = JSONObject()
        logObj.put("registered", isRegistered)
        logObj.put("savedUserId", savedUserId)
        logObj.put("requestedUserId", userId)
        logObj.put("matches", isRegistered)
        sendLog("LOG_USER_REGISTRATION_CHECK", logObj)
        return isRegistered
    }

    /**
     * Checks run in this order: device id, key capability, then prompt and key generation. Each
     * failure calls onFailure once and returns, so the callback is invoked exactly once per path
     * that reaches it.
     */
    fun getRegistrationPayload(
        regResponse: CreateRegResponse,
        userId: String,
        callback: CreateRegistrationCallback
    ) {
        val deviceId = getDeviceId()
        // An empty device id fails before any keystore or prompt work.
        if (deviceId.isEmpty()) {
            callback.onFailure(ERROR_NO_DEVICE_ID)
            val logObj = JSONObject()
            sendLog("LOG_NO_DEVICE_ID", logObj)
            return
        }

        // canGenerateKey is not read-only: it generates a key pair and runs the hardware check.
        // The branches pick the failure reason. An insecure device on API 29 or lower with no
        // biometric sensor gets a dedicated error. Any other insecure device gets the settings
        // dialog. A secure device that still cannot produce a hardware-backed key gets
        // ERROR_NO_STRONGBOX.
        if (!canGenerateKey()) {
            if (!isDeviceSecure()) {
                if (isAndroid10OrLess()) {
                    if (!haveBiometricSensor()) {
                        val logObj = JSONObject()
                        logObj.put("userId", userId)
                        logObj.put("deviceId", deviceId)
                        logObj.put("reason", "no_biometric_sensor")
                        sendLog("LOG_DEVICE_NOT_SECURE", logObj)
                        callback.onFailure(ERROR_LESS_THAN_ANDROID_10_WITH_NO_BIOMETRIC_SENSOR)
                        return
                    }
                }

                // The dialog is shown and the failure reported at the same time. This method does
                // not wait for the user to change settings, so the caller must retry registration
                // afterwards.
                askToSecureDevice()
                val logObj = JSONObject()
                logObj.put("userId", userId)
                logObj.put("deviceId", deviceId)
                logObj.put("reason", "device_not_secure")
                sendLog("LOG_DEVICE_NOT_SECURE", logObj)
                // The failure string is the current dialog message, so setSecurityDialogMessage
                // also changes what onFailure receives on this path.
                callback.onFailure(securityDialogMessage)
                return
            }
            val logObj = JSONObject()
            logObj.put("userId", userId)
            logObj.put("deviceId", deviceId)
            logObj.put("reason", "no_strongbox_support")
            sendLog("LOG_NO_STRONGBOX", logObj)
            callback.onFailure(ERROR_NO_STRONGBOX)
            return
        }

        // generateKey reports (publicKeyBase64, null) on success or (null, errorCode) on failure.
        // Here the key string is only tested for blankness and is not passed to
        // createRegistrationRequest.
        generateKey { publicKey, keyGeneratedErrorCallback ->
            if (!publicKey.isNullOrBlank()) {
                val data = apiHelpers.createRegistrationRequest(regResponse, userId, deviceId)
                if (data != null) {
                    // Resets the counter before onSuccess, so the first challenge after this
                    // registration signs with 0. The reset happens even though the server has not
                    // yet confirmed the registration.
                    setCount(-1)
                    val logObj = JSONObject()
                    logObj.put("userId", userId)
                    logObj.put("deviceId", deviceId)
                    logObj.put("keyGenerated", true)
                    logObj.put("registrationRequestCreated", true)
                    sendLog("LOG_REGISTRATION_SUCCESS", logObj)
                    callback.onSuccess(data)
                } else {
                    val logObj = JSONObject()
                    logObj.put("userId", userId)
                    logObj.put("deviceId", deviceId)
                    logObj.put("keyGenerated", true)
                    logObj.put("registrationRequestCreated", false)
                    logObj.put(
                        decodeString(intArrayOf(), byteArrayOf(), false).intern(),
                        ERROR_FAILED_TO_GENERATE_REQUEST_BODY
                    )
                    sendLog("LOG_REGISTRATION_FAILURE", logObj)
                    callback.onFailure(ERROR_FAILED_TO_GENERATE_REQUEST_BODY)
                }
            } else {
                val logObj = JSONObject()
                logObj.put("userId", userId)
                logObj.put("deviceId", deviceId)
                logObj.put("keyGenerated", false)
                logObj.put(decodeString(intArrayOf(), byteArrayOf(), false).intern(), ERROR_NO_KEY_GENERATED)
                sendLog("LOG_NO_KEY_GENERATED", logObj)
                // Prefers the specific error from generateKey, such as a failed user
                // authentication, over the generic no-key error.
                callback.onFailure(keyGeneratedErrorCallback ?: ERROR_NO_KEY_GENERATED)
            }
        }
    }

    /**
     * Must be called after the server accepts the registration payload. Until then
     * getRegisteredUserId returns "", which the challenge request and every log entry would carry.
     */
    fun registerationSuccess(userId: String) {
        FortanixorPreferenceHelper.saveUserId(context, userId)
    }

    fun getChallengeSolution(
        challengeCreResponse: GetChallengeResponse,
        userId: String?,
        callback: CreateChallengeSolutionCallback
    ) {
        // The counter is advanced only in memory here. For example, with count 4 this signs with
        // 5. If the prompt is cancelled, count stays 4 and the next attempt signs with 5 again.
        val signCount = count + 1
        val deviceId = getDeviceId()
        val registeredUserId = getRegisteredUserId()

        val stringToSign = apiHelpers.getStringToSign(
            challengeCreResponse,
            signCount
        )

        // Fails before any prompt when the helper cannot build the string to sign.
        if (stringToSign == null) {
            val logObj = JSONObject()
            logObj.put("userId", registeredUserId)
            logObj.put("deviceId", deviceId)
            logObj.put("", userId ?: "null")
            logObj.put("count", signCount)
            logObj.put(decodeString(intArrayOf(), byteArrayOf(), false).intern(), "failed_to_create_string_to_sign")
            sendLog("LOG_FAILED_TO_SIGN", logObj)
            callback.onFailure(ERROR_FAILED_TO_SIGN)
            return
        }

        // createSignature shows the prompt through ECDSAValidator. Success requires both no error
        // and a non-null signature; anything else falls to the failure branch.
        createSignature(stringToSign) {
            if (it.error == null && it.sign != null) {
                val verifyChallengeReqObj = apiHelpers.createChallengeSubmitRequest(
                    challengeCreResponse,
                    registeredUserId,
                    deviceId,
                    userId,
                    it.sign,
                    signCount
                )
                val logObj = JSONObject()
                logObj.put("userId", registeredUserId)
                logObj.put("deviceId", deviceId)
                logObj.put("", userId ?: "null")
                logObj.put("count", signCount)
                logObj.put("signatureCreated", true)
                logObj.put("payloadCreated", true)
                sendLog("LOG_CHALLENGE_SOLUTION_SUCCESS", logObj)
                // Persists the new counter only after a signature exists, before returning the
                // request to the caller.
                setCount(signCount)
                callback.onSuccess(verifyChallengeReqObj)
            } else {
                val logObj = JSONObject()
                logObj.put("userId", registeredUserId)
                logObj.put("deviceId", deviceId)
                logObj.put("", userId ?: "null")
                logObj.put("count", signCount)
                logObj.put(decodeString(intArrayOf(), byteArrayOf(), false).intern(), it.error ?: ERROR_FAILED_TO_SIGN)
                logObj.put("signatureCreated", false)
                sendLog("LOG_CHALLENGE_SOLUTION_FAILURE", logObj)
                callback.onFailure(it.error ?: ERROR_FAILED_TO_SIGN)
            }
        }
    }

    /**
     * Base64-decodes the QR text, parses it as JSON and reads one string field. Malformed Base64
     * (IllegalArgumentException), invalid JSON or a missing field all land in the catch, get
     * logged and return null. An empty value returns null with no log.
     */
    fun getAtmSessionId(qrText: String): String? {
        return try {
            val jsonString = String(Base64.decode(qrText, Base64.DEFAULT))
            val jsonObject = JSONObject(jsonString)
            val sessionId = jsonObject.getString("")

            if (sessionId.isNotEmpty()) {
                val logObj = JSONObject()
                logObj.put("sessionId", sessionId)
                logObj.put("qrTextLength", qrText.length)
                logObj.put("success", true)
                sendLog("LOG_ATM_SESSION_DETECTED", logObj)
                sessionId
            } else {
                null
            }
        } catch (e: Exception) {
            val logObj = JSONObject()
            logObj.put("qrTextLength", qrText.length)
            logObj.put(decodeString(intArrayOf(), byteArrayOf(), false).intern(), e.message ?: "unknown")
            logObj.put("success", false)
            sendLog("LOG_ATM_SESSION_PARSE_ERROR", logObj)
            null
        }
    }

    /**
     * Same parsing as getAtmSessionId but returns a Boolean. Every parse failure inside the try is
     * caught and returns false.
     */
    @Throws(JSONException::class)
    fun isAtmSession(qrText: String): Boolean {
        try {
            val jsonString = String(Base64.decode(qrText, Base64.DEFAULT))
            val jsonObject = JSONObject(jsonString)
            val sessionId = jsonObject.getString("")

            if (sessionId.isNotEmpty()) {
                val logObj = JSONObject()
                logObj.put("", true)
                logObj.put("sessionId", sessionId)
                logObj.put("textLength", qrText.length)
                sendLog("LOG_ATM_SESSION_DETECTED", logObj)
                return true
            } else {
                return false
            }
        } catch (e: Exception) {
            val logObj = JSONObject()
            logObj.put("", false)
            logObj.put("textLength", qrText.length)
            logObj.put(decodeString(intArrayOf(), byteArrayOf(), false).intern(), e.message ?: "unknown")
            sendLog("LOG_ATM_SESSION_PARSE_ERROR", logObj)
            return false
        }
    }

    /**
     * Reads the key with no user prompt and returns null when the handler has no key pair.
     */
    fun getPublicKey(): PublicKey? {
        val key = ECDSAHandler.getKey() ?: return null
        return key.public
    }

    /**
     * keyExisted is captured before deletion, so the log records the state at the moment removeKey
     * was called.
     */
    fun removeKey() {
        val logObj = JSONObject()
        logObj.put("keyExisted", doesKeyExist())
        logObj.put("deviceId", getDeviceId())
        logObj.put("timestamp", System.currentTimeMillis())
        ECDSAHandler.removeKey()
        sendLog("LOG_KEY_REMOVED", logObj)
    }

    @Throws(JSONException::class)
    private fun generateKey(callback: (String?, String?) -> Unit) {
        val startLogObj = JSONObject()
        startLogObj.put("deviceId", getDeviceId())
        startLogObj.put("timestamp", System.currentTimeMillis())
        sendLog("LOG_KEY_GENERATION_STARTED", startLogObj)

        validateUser { userValidated ->
            if (!userValidated) {
                val logObj = JSONObject()
                logObj.put("deviceId", getDeviceId())
                logObj.put("reason", "user_validation_failed")
                logObj.put("timestamp", System.currentTimeMillis())
                sendLog("LOG_AUTH_ABORTED", logObj)
                callback(null, KEY_GENERATION_ERROR_USER_AUTH_FAILED)
                return@validateUser
            }

            try {
                // This check itself generates a key, and removeKey on the next step deletes it so
                // the pair returned below is the fresh one.
                if (!canGenerateKey()) {
                    val logObj = JSONObject()
                    logObj.put("deviceId", getDeviceId())
                    logObj.put("reason", "cannot_generate_key")
                    logObj.put("timestamp", System.currentTimeMillis())
                    sendLog("LOG_KEY_GENERATION_FAILURE", logObj)
                    callback(null, KEY_GENERATION_ERROR_SOMETHING_WENT_WRONG)
                    return@validateUser
                }


                removeKey()
                val keyPair = ECDSAHandler.generateKey()

                if (keyPair == null) {
                    val logObj = JSONObject()
                    logObj.put("deviceId", getDeviceId())
                    logObj.put("reason", "key_generation_returned_null")
                    logObj.put("timestamp", System.currentTimeMillis())
                    sendLog("LOG_KEY_GENERATION_FAILURE", logObj)
                    callback(null, KEY_GENERATION_ERROR_SOMETHING_WENT_WRONG)
                    return@validateUser
                }

                // isKeyInSecureHardware also removes the key and logs on failure, so the else
                // branch deletes an already-removed key.
                if (isKeyInSecureHardware()) {
                    val logObj = JSONObject()
                    logObj.put("deviceId", getDeviceId())
                    logObj.put("keyInSecureHardware", true)
                    logObj.put("timestamp", System.currentTimeMillis())
                    sendLog("LOG_KEY_GENERATION_SUCCESS", logObj)
                    val publicKeyBase64 = ECDSAUtils.publicKeyToBase64(keyPair.public)
                    callback(publicKeyBase64, null)
                } else {
                    ECDSAHandler.removeKey()
                    val logObj = JSONObject()
                    logObj.put("deviceId", getDeviceId())
                    logObj.put("reason", "key_not_in_secure_hardware")
                    logObj.put("timestamp", System.currentTimeMillis())
                    sendLog("LOG_KEY_GENERATION_FAILURE", logObj)
                    callback(null, KEY_GENERATION_ERROR_SOMETHING_WENT_WRONG)
                }

            } catch (e: Exception) {
                e.message
                val logObj = JSONObject()
                logObj.put("deviceId", getDeviceId())
                logObj.put("reason", "exception_occurred")
                logObj.put(decodeString(intArrayOf(), byteArrayOf(), false).intern(), e.message ?: "unknown")
                logObj.put("timestamp", System.currentTimeMillis())
                sendLog("LOG_KEY_GENERATION_FAILURE", logObj)
                callback(null, KEY_GENERATION_ERROR_SOMETHING_WENT_WRONG)
            }
        }
    }

    /**
     * These texts feed askToSecureDevice. The default message is chosen once, at construction,
     * from the API level.
     */
    private var securityDialogTitle: String = "Security Setup Required"
    private var securityDialogMessage: String = if (isAndroid10OrLess()) {
        "Please set up a biometric lock to continue."
    } else {
        "Please set up a screen lock to continue."
    }
    private var securityDialogSettingButton: String = "Go to Settings"
    private var securityDialogCancelButton: String = "Cancel"

    fun setSecurityDialogTitle(title: String) {
        securityDialogTitle = title
    }

    fun setSecurityDialogMessage(message: String) {
        securityDialogMessage = message
    }

    fun setSecurityDialogSettingButton(buttonText: String) {
        securityDialogSettingButton = buttonText
    }

    fun setSecurityDialogCancelButton(buttonText: String) {
        securityDialogCancelButton = buttonText
    }

    @Throws(JSONException::class)
    fun askToSecureDevice() {
        val logObj = JSONObject()
        logObj.put("deviceId", getDeviceId())
        logObj.put("dialogTitle", securityDialogTitle)
        logObj.put("dialogMessage", securityDialogMessage)
        logObj.put("timestamp", System.currentTimeMillis())
        sendLog("LOG_SECURITY_DIALOG_SHOWN", logObj)
        val builder = AlertDialog.Builder(context)
        builder.setTitle(securityDialogTitle)
        builder.setMessage(securityDialogMessage)
        builder.setPositiveButton(securityDialogSettingButton) { _, _ ->
            val intent = Intent(android.provider.Settings.ACTION_SECURITY_SETTINGS)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
        builder.setNegativeButton(securityDialogCancelButton, null)
        val dialog = builder.create()
        dialog.show()

        // Uses the theme's colorSurface, falling back to white when the theme does not define it.
        val surfaceColor = MaterialColors.getColor(
            context,
            com.google.android.material.R.attr.colorSurface,
            Color.WHITE
        )

        // The background is replaced after show(), since the window is created then. The new
        // background is a rectangle with a 2-pixel light gray border.
        dialog.window?.let { window ->
            val drawable = android.graphics.drawable.GradientDrawable()
            drawable.shape = android.graphics.drawable.GradientDrawable.RECTANGLE
            drawable.cornerRadius = 40f  // make the corners more rounded here
            drawable.setColor(surfaceColor)
            drawable.setStroke(2, Color.LTGRAY)
            window.setBackgroundDrawable(drawable)
        }
    }

    fun isDeviceSecure(): Boolean {
        return ECDSAUtils.isDeviceSecure(context)
    }

    fun haveBiometricSensor(): Boolean {
        return ECDSAUtils.hasBiometricSensor(context)
    }

    /**
     * SDK_INT below R means API 29 or lower, that is, Android 10 and older.
     */
    fun isAndroid10OrLess(): Boolean {
        return android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.R
    }

    /**
     * Short-circuits left to right. Only when the capability check passes does it generate a key
     * pair, and only when that succeeds does it check the hardware. A failed hardware check
     * removes the key and logs.
     */
    fun canGenerateKey(): Boolean {
        return ECDSAUtils.canGenerateKey(context) && ECDSAHandler.generateKey() != null &&
                isKeyInSecureHardware()
    }

    /**
     * Requires a successful prompt before reading the key. Then it checks the alias in
     * AndroidKeyStore and reads the pair from the handler. Each failure logs and calls back with
     * null.
     */
    fun getPublicKeyString(callback: (String?) -> Unit) {
        validateUser { userValidated ->
            if (!userValidated) {
                val logObj = JSONObject()
                logObj.put("deviceId", getDeviceId())
                logObj.put(decodeString(intArrayOf(), byteArrayOf(), false).intern(), "user_validation_failed")
                logObj.put("timestamp", System.currentTimeMillis())
                sendLog("LOG_PUBLIC_KEY_GENERATION_ERROR", logObj)
                callback(null)
                return@validateUser
            }

            if (!doesKeyExist()) {
                val logObj = JSONObject()
                logObj.put("deviceId", getDeviceId())
                logObj.put("keyExists", false)
                logObj.put(decodeString(intArrayOf(), byteArrayOf(), false).intern(), "key_does_not_exist")
                logObj.put("timestamp", System.currentTimeMillis())
                sendLog("LOG_PUBLIC_KEY_GENERATION_ERROR", logObj)
                callback(null)
                return@validateUser
            }

            val keyPair = ECDSAHandler.getKey()
            if (keyPair != null) {
                val publicKey = keyPair.public
                val publicKeyString = ECDSAUtils.publicKeyToBase64(publicKey)
                val logObj = JSONObject()
                logObj.put("deviceId", getDeviceId())
                logObj.put("keyExists", true)
                logObj.put("keyRetrieved", true)
                logObj.put("timestamp", System.currentTimeMillis())
                sendLog("LOG_PUBLIC_KEY_RETRIEVED", logObj)
                callback(publicKeyString)
            } else {
                val logObj = JSONObject()
                logObj.put("deviceId", getDeviceId())
                logObj.put("keyExists", true)
                logObj.put("keyRetrieved", false)
                logObj.put(decodeString(intArrayOf(), byteArrayOf(), false).intern(), "key_handler_returned_null")
                logObj.put("timestamp", System.currentTimeMillis())
                sendLog("LOG_PUBLIC_KEY_GENERATION_ERROR", logObj)
                callback(null)
            }
        }
    }

    /**
     * Opens AndroidKeyStore on each call. load(null) must run before containsAlias can be queried.
     */
    fun doesKeyExist(): Boolean {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        return keyStore.containsAlias(KEY_ALIAS)
    }

    /**
     * Passes the current options, so the signing prompt uses the latest title, subtitle and
     * authenticators.
     */
    private fun createSignature(
        data: ByteArray,
        callback: (ECDSAValidator.SignChallengeResponse) -> Unit
    ) {
        ECDSAValidator.signChallenge(
            data,
            activity,
            fortanixorOptions,
            callback,
        )
    }

    /**
     * Has side effects beyond the check. It logs the outcome and, when the key is not in secure
     * hardware, deletes it.
     */
    private fun isKeyInSecureHardware(): Boolean {
        val isInSecureHardware = ECDSAUtils.isKeyInSecureHardware()
        val logObj = JSONObject()
        logObj.put("deviceId", getDeviceId())
        logObj.put("isInSecureHardware", isInSecureHardware)
        logObj.put("timestamp", System.currentTimeMillis())
        if (isInSecureHardware) {
            sendLog("LOG_KEY_VALIDATION_SUCCESS", logObj)
        } else {
            sendLog("LOG_KEY_VALIDATION_FAILURE", logObj)
            removeKey()
        }
        return isInSecureHardware
    }

    /**
     * Every event is tagged with the device id and the saved user id, which is "" before
     * registration or after logout.
     */
    private fun sendLog(type: String, data: JSONObject) {
        val deviceId = getDeviceId()
        val userId = getRegisteredUserId()
        logger.onLog(FortanixorLog(userId, deviceId, type, data))
    }

    /**
     * tries counts rejected attempts. onAuthenticationFailed does not end the prompt, so the user
     * can retry, and the count goes into the success and error logs. The callback is invoked once
     * per prompt: true on success, false on any terminal error, including cancel.
     */
    private fun validateUser(callback: (Boolean) -> Unit) {
        var tries = 0
        val startLogObj = JSONObject()
        startLogObj.put("deviceId", getDeviceId())
        startLogObj.put("promptTitle", fortanixorOptions.biometricPromptTitle)
        startLogObj.put("promptSubtitle", fortanixorOptions.biometricPromptSubtitle)
        startLogObj.put("allowedAuthenticators", fortanixorOptions.allowedAuthenticators)
        startLogObj.put("timestamp", System.currentTimeMillis())
        sendLog("LOG_BIOMETRIC_PROMPT_SHOWN", startLogObj)

        // Callbacks run on the main executor, so the continuations in generateKey,
        // getPublicKeyString and the signing flow run on the UI thread.
        val bPrompt = BiometricPrompt(
            activity, ContextCompat.getMainExecutor(activity),
            object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    val logObj = JSONObject()
                    logObj.put("deviceId", getDeviceId())
                    logObj.put("tries", tries)
                    logObj.put("timestamp", System.currentTimeMillis())
                    sendLog("LOG_AUTH_SUCCESS", logObj)
                    callback(true)
                }

                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    val logObj = JSONObject()
                    logObj.put("deviceId", getDeviceId())
                    logObj.put("errorCode", errorCode)
                    logObj.put("errorString", errString.toString())
                    logObj.put("tries", tries)
                    logObj.put("timestamp", System.currentTimeMillis())
                    sendLog("LOG_BIOMETRIC_AUTH_ERROR", logObj)
                    callback(false)
                }

                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    tries++
                    val logObj = JSONObject()
                    logObj.put("deviceId", getDeviceId())
                    logObj.put("tries", tries)
                    logObj.put("timestamp", System.currentTimeMillis())
                    sendLog("LOG_AUTH_FAILURE", logObj)
                }

            })

        val builder = BiometricPrompt.PromptInfo.Builder()
        builder.setTitle(fortanixorOptions.biometricPromptTitle)
        builder.setSubtitle(fortanixorOptions.biometricPromptSubtitle)
        // On API 30 and above the allowed authenticators come from the options. Below that the
        // builder's default authenticators are used, and PromptInfo.Builder requires a negative
        // button text when device credential is not allowed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            builder.setAllowedAuthenticators(fortanixorOptions.allowedAuthenticators)
        } else {
            @Suppress("DEPRECATION")
            builder.setNegativeButtonText("Cancel")
        }
        val promptInfo = builder.build()

        bPrompt.authenticate(promptInfo)
    }

    /**
     * Returns "" rather than null when no user id is saved, so callers and logs never see null.
     */
    fun getRegisteredUserId(): String {
        return FortanixorPreferenceHelper.getUserId(context) ?: ""
    }

    /**
     * The registration callback receives either the built request or one of the error strings. In
     * the security-dialog case it receives the dialog message instead.
     */
    interface CreateRegistrationCallback {
        @Throws(JSONException::class)
        fun onSuccess(data: VerifyRegRequest)
        fun onFailure(message: String)
    }

    /**
     * Receives the signed challenge request, or an error string from ECDSAValidator or
     * ERROR_FAILED_TO_SIGN.
     */
    interface CreateChallengeSolutionCallback {
        fun onSuccess(data: VerifyChallengeRequest)
        fun onFailure(message: String)
    }
}
