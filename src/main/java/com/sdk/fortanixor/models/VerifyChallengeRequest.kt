/*
 * Models the request that verifies a challenge: the authenticator's assertion fields, its nested
 * AuthenticatorResponse, and user, device and optional session ids. toJsonString copies these into
 * three nested JSONObjects and returns the outer one as text. One JSON key is not written
 * literally but is produced at call time by decodeIntsToString. That method unpacks pairs of ints
 * through a 16-round Feistel structure, using subkeys derived from hashKeys. Its helper methods
 * are found by reflection through MethodLookup and cached by numeric id, and decodeStringBytes
 * supplies short names for those lookups.
 */
package com.sdk.fortanixor.models

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.math.sign
import org.json.JSONObject
import app.reflect.IntArrayUtils
import reflect.MethodLookup

/**
 * atmSessionId may be null; toJsonString then leaves its entry out of the payload.
 */
class VerifyChallengeRequest(
    val attestationResponse: VerifyChallengePayloadReponse,
    val userId: String,
    val deviceId: String,
    val atmSessionId: String?
) {
    /**
     * clientExtensionResults defaults to an empty JSONObject, so toJsonString always has an object
     * to copy.
     */
    data class VerifyChallengePayloadReponse(
        val authenticatorAttachment: String,
        val clientExtensionResults: JSONObject = JSONObject(),
        val id: String,
        val rawId: String,
        val response: AuthenticatorResponse,
        val type: String
    ) {
        /**
         * Renders every field, with clientExtensionResults and response shown through their own
         * toString.
         */
        override fun toString(): String {
            return StringBuilder("VerifyChallengePayloadReponse(authenticatorAttachment=")
                .append(authenticatorAttachment).append(", clientExtensionResults=").append(clientExtensionResults)
                .append("").append(id).append(", rawId=").append(rawId).append(", response=").append(response)
                .append(", type=").append(type).append(")").toString()
        }
    }

    /**
     * userHandle defaults to null, and org.json's put removes a key when given null, so a missing
     * handle is simply absent from the JSON.
     */
    data class AuthenticatorResponse(
        val authenticatorData: String,
        val clientDataJSON: String,
        val signature: String,
        val userHandle: String? = null
    )

    /**
     * Builds the layers from the inside out: responseJson goes into attestationResponseJson, which
     * goes into formattedPayload, and the result is compact JSON text.
     */
    fun toJsonString(): String {
        val responseJson = JSONObject().apply {
            put("authenticatorData", attestationResponse.response.authenticatorData)
            put("clientDataJSON", attestationResponse.response.clientDataJSON)
            put("signature", attestationResponse.response.signature)
            put("userHandle", attestationResponse.response.userHandle)
        }

        /**
         * Re-parsing from text gives the payload its own JSONObject instead of sharing the
         * instance held by the data class.
         */
        val clientExtensionResultsJson = JSONObject(attestationResponse.clientExtensionResults.toString())

        val attestationResponseJson = JSONObject().apply {
            put("authenticatorAttachment", attestationResponse.authenticatorAttachment)
            put("clientExtensionResults", clientExtensionResultsJson)
            put("", attestationResponse.id)
            put("rawId", attestationResponse.rawId)
            put("response", responseJson)
            // This one-slot array serves as an out-parameter, and decodeIntsToString writes its
            // result into index 0.
            val container = arrayOfNulls<Any>(1)
            // Two ints make one block, so at most four chars come back; the first argument sets
            // how many of them form the key.
            decodeIntsToString(
                3 - ExpandableListView.getPackedPositionForChild(0, 0).sign,
                intArrayOf(-928394080, -1555802699),
                container
            )
            // The cast relies on decodeIntsToString having stored a String in container[0], and
            // intern returns the canonical instance.
            put((container[0] as String).intern(), attestationResponse.type)
        }

        val formattedPayload = JSONObject().apply {
            put("AttestationResponse", attestationResponseJson)
            put("UserId", userId)
            put("DeviceId", deviceId)
            // As with userHandle, a null atmSessionId removes this entry rather than writing a
            // JSON null.
            put("", atmSessionId)
        }

        return formattedPayload.toString()
    }


    /**
     * These are byte deltas for decodeStringBytes, which reads them only when length is greater
     * than 0.
     */
    private val encodedBytes = byteArrayOf()

    // Builds a short method name from encodedBytes; each byte becomes one char (high byte 0).
    private fun decodeStringBytes(base: Int, length: Int, offset: Byte): String {
        // With length 0, lastIndex is 0, so the loop stores 101 - base and returns a one-char
        // string without reading encodedBytes.
        var keyBase = 101 - base
        val lastIndex = length * 3
        var keyIndex = offset * 2 + 4

        val decodedBytes = ByteArray(lastIndex + 1)
        var i = 0

        while (true) {
            decodedBytes[i] = keyBase.toByte()
            if (i == lastIndex) {
                return String(CharArray(decodedBytes.size) { (decodedBytes[it].toInt() and 0xFF).toChar() })
            }
            i++
            keyBase += encodedBytes[keyIndex]
            keyIndex++
        }
    }


    /**
     * This value is both the offset to the second int of a pair and the per-round step.
     */
    private val encodedRangeStart: Byte = 1
    private val decodeIndex: Int = 3
    /**
     * Subkeys are derived from these, and indices 16 and 17 are read later, so at least 18 entries
     * are needed.
     */
    private var hashKeys = intArrayOf()


    // Decrypts the packed ints in keys and stores the first charCount chars in container[0].
    private fun decodeIntsToString(charCount: Int, keys: IntArray, container: Array<Any?>): Unit {
        val arrData = IntArrayUtils()
        val tempChars = CharArray(4)
        val resultChars = CharArray(keys.size * 2)

        val encryptedKeys = hashKeys
        val encryptedKeySize = encryptedKeys.size
        val decryptedKeys = IntArray(encryptedKeySize)

        for (j in 0 until encryptedKeySize) {

            decryptedKeys[j] = try {
                // The cache is checked first, and the method is resolved only on a miss.
                var keyMethod: Any? = MethodLookup.getCached(-642622809)
                if (keyMethod == null) {
                    keyMethod = MethodLookup.resolve(
                        512 - SystemClock.elapsedRealtime().sign,
                        3 - (KeyEvent.getMaxKeyCode() shr 16),
                        (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 37198).toChar(),
                        1742618425,
                        false,
                        decodeStringBytes(1, 0, 0),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (keyMethod as Method).invoke(null, encryptedKeys[j]) as Int
            } catch (e: Throwable) {
                // Reflective calls wrap failures, so the underlying cause is rethrown when
                // present.
                throw e.cause ?: e
            }
        }

        arrData.index = 0
        // Keys are consumed in pairs, so keys.size must be even, or reading index + 1 goes out of
        // bounds.
        while (arrData.index < keys.size) {

            tempChars[0] = (keys[arrData.index] shr 16).toChar()
            tempChars[1] = keys[arrData.index].toChar()
            tempChars[2] = (keys[arrData.index + encodedRangeStart.toInt()] shr 16).toChar()
            tempChars[3] = keys[arrData.index + encodedRangeStart.toInt()].toChar()

            // Joining the two 16-bit halves rebuilds each original int, one per Feistel half.
            arrData.left = (tempChars[0].toInt() shl 16) + tempChars[1].toInt()
            arrData.right = (tempChars[2].toInt() shl 16) + tempChars[3].toInt()

            // permuteKeys runs on the subkeys both before and after each block.
            IntArrayUtils.permuteKeys(decryptedKeys)

            var rounds = 0
            while (rounds < 16) {
                // Each of the 16 rounds XORs left with subkey[rounds], mixes it, and lets the
                // reflected method combine the result with the block state.
                arrData.left = arrData.left xor decryptedKeys[rounds]

                val mixed = IntArrayUtils.mixWord(arrData.left)
                val roundResult = try {
                    var roundMethod: Any? = MethodLookup.getCached(1115630962)
                    if (roundMethod == null) {
                        roundMethod = MethodLookup.resolve(
                            535 - ExpandableListView.getPackedPositionType(0L),
                            (ViewConfiguration.getTouchSlop() shr 8) + 3,
                            TextUtils.indexOf("", "", 0, 0).toChar(),
                            -65845012,
                            false,
                            decodeStringBytes(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                        )
                    }
                    (roundMethod as Method).invoke(null, arrData, mixed, arrData, arrData) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // This is the Feistel swap: the old right becomes left, and the round result
                // becomes right.
                arrData.left = arrData.right
                arrData.right = roundResult

                rounds += encodedRangeStart.toInt()
            }

            // The swap left over from the last round is undone, then subkeys 16 and 17 are XORed
            // into the halves.
            val swapped = arrData.left
            arrData.left = arrData.right
            arrData.right = swapped
            arrData.right = arrData.right xor decryptedKeys[16]
            arrData.left = arrData.left xor decryptedKeys[17]

            tempChars[0] = (arrData.left ushr 16).toChar()
            tempChars[1] = arrData.left.toChar()
            tempChars[2] = (arrData.right ushr 16).toChar()
            tempChars[3] = arrData.right.toChar()

            IntArrayUtils.permuteKeys(decryptedKeys)

            // Block index i writes chars i*2 to i*2+3, so with a two-int keys array the block at
            // index 0 fills all four slots.
            resultChars[arrData.index * 2] = tempChars[0]
            resultChars[(arrData.index * 2) + 1] = tempChars[1]
            resultChars[(arrData.index * 2) + 2] = tempChars[decodeIndex - 1]
            resultChars[(arrData.index * 2) + 3] = tempChars[3]

            // Advances arrData.index to the next block.
            try {
                var advanceMethod: Any? = MethodLookup.getCached(-286704317)
                if (advanceMethod == null) {
                    advanceMethod = MethodLookup.resolve(
                        (ViewConfiguration.getTapTimeout() shr 16) + 24,
                        Color.green(0) + 6,
                        (10249 - Color.red(0)).toChar(),
                        1350916317,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (advanceMethod as Method).invoke(null, arrData, arrData)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // charCount must not exceed keys.size * 2, the length of resultChars.
        container[0] = String(resultChars, 0, charCount)
    }

}
