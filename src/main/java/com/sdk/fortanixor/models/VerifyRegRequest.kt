/*
 * Serializes an attestation credential, a user ID and a device ID into one nested JSON string
 * through toJsonString. The property getters and toJsonString read and update the counters stateA
 * and stateB, which live in the companion object and so are shared by every instance. The getters
 * return their value or throw, depending on the parity of a counter sum. toJsonString gets one key
 * name from the private decode routine, which maps each input char through methods looked up via
 * MethodLookup, XORs the results with a mask and hands back a String in out[0].
 */
package com.sdk.fortanixor.models

import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import app.reflect.MethodLookup
import app.reflect.PairHolder
import java.lang.reflect.Method
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The constructor parameters are copied into private fields; the public properties of the same
 * names read those fields only through the counter-checking getters.
 */
class VerifyRegRequest(attestationResponse: Attestation, userId: String, deviceId: String) {
    private val attestationResponseValue: Attestation = attestationResponse
    private val userIdValue: String = userId
    private val deviceIdValue: String = deviceId

    val attestationResponse: Attestation
        get() {
            val current = stateA
            // This assignment is overwritten two lines later, so only check % 128 remains in
            // stateB.
            stateB = (current + 113) % 128
            // With stateA at its initial 1, check is 94, which is even, so the getter returns the
            // value and leaves stateB at 94.
            val check = current + 93
            stateB = check % 128
            if (check % 2 != 0) {
                throw NullPointerException()
            }
            return attestationResponseValue
        }

    val userId: String
        get() {
            val current = stateA
            stateB = (current + 99) % 128
            // With stateA at its initial 1, check is 38, which is even, so the value is returned
            // and stateB becomes 38.
            val check = current + 37
            stateB = check % 128
            if (check % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return userIdValue
        }

    val deviceId: String
        get() {
            // With stateB at its initial 0, check is 97, which is odd, so the value is returned
            // and stateA becomes 97.
            val check = stateB + 97
            stateA = check % 128
            if (check % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return deviceIdValue
        }

    data class Attestation(
        val id: String,
        val rawId: String,
        val type: String,
        val extensions: Map<String, Any>,
        val response: AttestationResponseData
    )

    data class AttestationResponseData(
        val attestationObject: String,
        val clientDataJSON: String,
        val transports: List<String>
    )

    @Throws(JSONException::class)
    fun toJsonString(): String {
        val responseObject = JSONObject().apply {
            put("attestationObject", attestationResponseValue.response.attestationObject)
            put("clientDataJSON", attestationResponseValue.response.clientDataJSON)
            put("transports", JSONArray(attestationResponseValue.response.transports))
        }

        /**
         * The extensions map is converted by org.json's map constructor, so its keys become the
         * object's keys.
         */
        val extensionsObject = JSONObject(attestationResponseValue.extensions)

        val credentialObject = JSONObject().apply {
            put("id", attestationResponseValue.id)
            put("rawId", attestationResponseValue.rawId)
            // decode writes its output into slot 0 of this one-element array; the cast below
            // assumes it produced a String.
            val decoded = arrayOfNulls<Any>(1)
            // View.combineMeasuredStates(0, 0) returns 0, so the seed passed is 51137.
            decode(51137 - View.combineMeasuredStates(0, 0),
                charArrayOf('\u3f7e', '\uf8b2', '\ub0f8', '\u682c'), decoded)
            put((decoded[0] as String).intern(), attestationResponseValue.type)
            put("extensions", extensionsObject)
            put("response", responseObject)
        }

        /**
         * The top-level object wraps the credential under AttestationResponse and adds the raw
         * user and device IDs.
         */
        val json = JSONObject().apply {
            put("AttestationResponse", credentialObject)
            put("UserId", userIdValue)
            put("DeviceId", deviceIdValue)
        }.toString()
        stateB = (stateA + 37) % 128
        return json
    }

    companion object {
        private var decodeStateA: Int = 0
        private var decodeStateB: Int = 1
        private var stateA: Int = 1
        /**
         * The mask is not used directly; it is XORed with a second constant in decode before being
         * applied to each value.
         */
        private var keyMask: Long = -180009804374168595L
        private var stateB: Int = 0

        // Decodes an obfuscated string and stores the result in out[0].
        private fun decode(seed: Int, chars: CharArray, out: Array<Any?>) {
            // The holder carries the seed and the current index and is shared with the reflected
            // methods. Neither loop increments state.index itself, so each loop ends only if the
            // invoked method advances it.
            val state = PairHolder()
            state.seed = seed
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val position = state.index
                val current = chars[state.index]
                val value: Long
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = state
                    args[1] = state
                    args[0] = current.code
                    // The method is looked up in the cache by a numeric key and is resolved and
                    // stored only when the cache has no entry for it.
                    var method = MethodLookup.getCachedMethod(-80743950)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        method = MethodLookup.resolveMethod(View.resolveSizeAndState(0, 0, 0) + 36,
                            6 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            ((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 36910).toChar(),
                            1162056812, false, "q",
                            arrayOf(Int::class.java, Any::class.java, Any::class.java))
                    }
                    // The resolved method receives the char code and the holder twice, and its
                    // result must be a Long.
                    value = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the target, so the cause is rethrown
                    // when there is one.
                    throw e.cause ?: e
                }
                // Each Long is stored at the position captured before the call, even if the call
                // changed state.index.
                values[position] = value xor (keyMask xor 0x2513b1a0286094e7L)
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodLookup.getCachedMethod(2115236661)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        method = MethodLookup.resolveMethod(
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 30,
                            5 - KeyEvent.getModifierMetaStateMask().toByte(),
                            Gravity.getAbsoluteGravity(0, 0).toChar(), -1065380181, false, "s",
                            arrayOf(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // This counter update does not affect the decoded values.
                val next = decodeStateA + 11
                decodeStateB = next % 128
            }
            val result = CharArray(length)
            state.index = 0
            // Each value is narrowed to its low 16 bits through toInt().toChar().
            while (state.index < chars.size) {
                val next = decodeStateB + 97
                decodeStateA = next % 128
                // After the first loop decodeStateB is 11 (0 + 11), so next is 108, which is even,
                // and this branch is skipped with the initial counters.
                if (next % 2 != 0) {
                    result[state.index] = values[state.index].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        val method = MethodLookup.getCachedMethod(2115236661)
                            ?: MethodLookup.resolveMethod(30 - TextUtils.getTrimmedLength(""),
                                6 - View.MeasureSpec.getMode(0),
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(), -1065380181, false,
                                "s", arrayOf(Any::class.java, Any::class.java))
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    throw NullPointerException()
                }
                result[state.index] = values[state.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodLookup.getCachedMethod(2115236661)
                    if (method == null) {
                        method = MethodLookup.resolveMethod(30 - (Process.myTid() shr 22),
                            6 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            TextUtils.indexOf("", "", 0, 0).toChar(), -1065380181, false, "s",
                            arrayOf(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The decoded characters become a new String that is handed back through out[0].
            out[0] = String(result)
        }
    }
}
