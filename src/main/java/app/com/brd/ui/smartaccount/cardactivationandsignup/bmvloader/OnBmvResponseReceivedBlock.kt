/*
 * Runs when a fingerprint capture reports back, either storing the returned WSQ images in the view
 * model and starting verification, or sending it an error message. When responseCode is positive
 * and resultCode matches the WSQ-export success code, the response stored under responseCode is
 * read, each image's base64 is copied into a biometricData slot by finger position, and
 * verifyBiometric is called. Any other positive result gets its error text from decodeString, and
 * a non-positive responseCode uses a string resource. decodeString runs a 16-round Feistel-style
 * transform over pairs of ints, with keys taken from roundKeys and passed through a method found
 * by reflection. decodeName builds the names of those methods from nameBytes.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.bmvloader

import android.graphics.Color
import android.graphics.PointF
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import app.com.brd.App
import app.com.brd.R
import app.com.brd.utils.extensions.getBase64
import com.veldarex.shared.extensions.base64
import app.com.brd.utils.extensions.isDebug

import com.zenvonix.faceoff.fingerprint.FingerprintResponse
import com.zenvonix.faceoff.fingerprint.ResultIPC

import java.lang.reflect.Method

import kotlinx.coroutines.CoroutineScope

import helpers.MethodLookup
import app.reflect.IntArrayUtils

/**
 * Bytes that decodeName reads only when it must produce more than one byte.
 */
private val nameBytes: ByteArray? = byteArrayOf()

/**
 * Source of the key schedule; decodeString reads it twice, and a null value makes the `keys!!`
 * step throw.
 */
private val roundKeys: IntArray? = intArrayOf()

/**
 * Implements the suspend function type itself, so an instance can be passed directly as a
 * coroutine block; the scope argument is not used.
 */
internal class OnBmvResponseReceivedBlock(
    private val responseCode: Int,
    private val resultCode: Int,
    private val model: SABmvVerifyingViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // responseCode is both the success test and the key used to fetch the stored fingerprint
        // response.
        if (responseCode > 0) {
            if (resultCode == FingerprintResponse.Response.SUCCESS_WSQ_EXPORT.getResponseCode()) {
                isDebug()
                // If nothing is stored for this code, apply is skipped, yet verifyBiometric still
                // runs with whatever biometricData already holds.
                ResultIPC.getInstance().getFingerprintResponse(responseCode)?.apply {
                    // Codes 1 to 5 fill the right-hand slots and 6 to 10 the left-hand ones; other
                    // codes are ignored, and a repeated position overwrites the earlier image.
                    wsqList?.forEach { wsq ->
                        when (wsq.fingerPositionCode) {
                            1 -> model.biometricData.rightFirst = wsq.base64
                            2 -> model.biometricData.rightSecond = wsq.base64
                            3 -> model.biometricData.rightThird = wsq.base64
                            4 -> model.biometricData.rightFourth = wsq.base64
                            5 -> model.biometricData.rightFifth = wsq.base64

                            6 -> model.biometricData.leftFirst = wsq.base64
                            7 -> model.biometricData.leftSecond = wsq.base64
                            8 -> model.biometricData.leftThird = wsq.base64
                            9 -> model.biometricData.leftFourth = wsq.base64
                            10 -> model.biometricData.leftFifth = wsq.base64
                        }
                    }
                }
                model.verifyBiometric()
            } else {
                val result = arrayOfNulls<Any>(1)
                // The length works out to 27, because packed position 0 has group 0.
                decodeString(27 - ExpandableListView.getPackedPositionGroup(0L), intArrayOf(), result)
                model.sendErrorEvent((result[0] as String).intern())
            }
        } else {
            // A non-positive responseCode means no response arrived.
            val errorMsg = App.getString(R.string.could_not_receive_response)
            model.sendErrorEvent(errorMsg)
        }
    }
}

/**
 * Decodes an encrypted string of [length] chars from [encoded] and stores it in result[0].
 */
private fun decodeString(length: Int, encoded: IntArray, result: Array<Any?>) {
    // Holds the two 32-bit halves and the read position, and is shared with the reflectively
    // invoked methods.
    val state = IntArrayUtils()
    val block = CharArray(4)
    // Each input int yields two chars of output.
    val chars = CharArray(encoded.size * 2)
    var keys = roundKeys
    if (keys != null) {
        val transformed = IntArray(keys.size)
        // Each key is replaced by the result of a static method called with that key.
        for (index in keys.indices) {
            val key = keys[index]
            val value = try {
                var method = MethodLookup.getCachedMethod(-642622809)
                if (method == null) {
                    val pointLength = PointF.length(0.0f, 0.0f)
                    // The length of a zero vector is 0, so first is 511.
                    val first = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 511
                    val second = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 3
                    val marker = (37198 - TextUtils.indexOf("", "")).toChar()
                    val zero: Byte = 0
                    val minusOne = (zero - 1).toByte()
                    method = MethodLookup.resolveMethod(first, second, marker, 1742618425, false,
                            decodeName(zero.toInt(), minusOne, (minusOne + 1).toByte()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                }
                (method as Method).invoke(null, key) as Int
            } catch (e: Throwable) {
                // Unwraps the reflection wrapper so the caller sees the underlying exception.
                throw e.cause ?: e
            }
            transformed[index] = value
        }
        keys = transformed
    }
    // The first pass only sets the schedule size; the contents come from the second pass.
    val keyCount = keys!!.size
    val schedule = IntArray(keyCount)
    var source = roundKeys
    if (source != null) {
        val transformed = IntArray(source.size)
        for (index in source.indices) {
            val key = source[index]
            val value = try {
                var method = MethodLookup.getCachedMethod(-642622809)
                if (method == null) {
                    val first = 511 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                    val second = ExpandableListView.getPackedPositionGroup(0L) + 3
                    val marker = ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 37198).toChar()
                    val zero: Byte = 0
                    val minusOne = (zero - 1).toByte()
                    method = MethodLookup.resolveMethod(first, second, marker, 1742618425, false,
                            decodeName(zero.toInt(), minusOne, (minusOne + 1).toByte()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                }
                (method as Method).invoke(null, key) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            transformed[index] = value
        }
        source = transformed
    }
    // Both passes have the same length, so the whole transformed array is copied.
    System.arraycopy(source, 0, schedule, 0, keyCount)
    state.position = 0
    while (state.position < encoded.size) {
        block[0] = (encoded[state.position] shr 16).toChar()
        block[1] = encoded[state.position].toChar()
        block[2] = (encoded[state.position + 1] shr 16).toChar()
        block[3] = encoded[state.position + 1].toChar()
        // Splitting and rejoining gives back the input int unchanged, e.g. 0x00120034 becomes
        // chars 0x0012 and 0x0034 and then 0x00120034 again.
        state.left = (block[0].code shl 16) + block[1].code
        state.right = (block[2].code shl 16) + block[3].code
        // Reversed here and restored at the end of the block, so every block starts from the same
        // order and the rounds use the keys from the end. The schedule needs at least 18 entries.
        IntArrayUtils.reverse(schedule)
        for (round in 0 until 16) {
            state.left = state.left xor schedule[round]
            // The mixed left half and the state go to a reflective call whose result becomes the
            // new right half, while the old right half moves left.
            val mixed = IntArrayUtils.mix(state.left)
            val next = try {
                var method = MethodLookup.getCachedMethod(1115630962)
                if (method == null) {
                    val first = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 535
                    val second = Color.alpha(0) + 3
                    val marker = TextUtils.getOffsetBefore("", 0).toChar()
                    val zero: Byte = 0
                    val minusOne = (zero - 1).toByte()
                    method = MethodLookup.resolveMethod(first, second, marker, -65845012, false,
                            decodeName(zero.toInt(), minusOne, (-minusOne).toByte()),
                            arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java))
                }
                (method as Method).invoke(null, state, mixed, state, state) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            state.left = state.right
            state.right = next
        }
        // Swaps the halves back after the last round, then applies the two remaining schedule
        // entries.
        val swap = state.left
        state.left = state.right
        state.right = swap
        state.right = state.right xor schedule[16]
        state.left = state.left xor schedule[17]
        // ushr keeps the high half from being sign-extended before it is cut to a char.
        block[0] = (state.left ushr 16).toChar()
        block[1] = state.left.toChar()
        block[2] = (state.right ushr 16).toChar()
        block[3] = state.right.toChar()
        IntArrayUtils.reverse(schedule)
        // Output starts at twice the input position because each int gives two chars.
        chars[state.position * 2] = block[0]
        chars[state.position * 2 + 1] = block[1]
        chars[state.position * 2 + 2] = block[2]
        chars[state.position * 2 + 3] = block[3]
        // Advances the state to the next encoded block
        try {
            var method = MethodLookup.getCachedMethod(-286704317)
            if (method == null) {
                // Resolved with an empty name string, unlike the calls that use decodeName.
                method = MethodLookup.resolveMethod(24 - TextUtils.getTrimmedLength(""),
                        6 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                        (View.MeasureSpec.makeMeasureSpec(0, 0) + 10249).toChar(), 1350916317, false, "",
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Keeps only the first length chars and drops any chars left over from the last block.
    result[0] = String(chars, 0, length)
}

/**
 * Builds the name of a reflectively resolved method.
 */
private fun decodeName(offset: Int, start: Byte, seed: Byte): String {
    var value = seed + 100
    var index = start + 4
    val source = nameBytes
    // With offset 0, as in every call here, size is 1, so the loop writes one byte and returns
    // before it reads source.
    val size = 1 - offset * 3
    val bytes = ByteArray(size)
    var written: Int
    if (source == null) {
        written = 0
        value = index + value
    } else {
        written = 0
    }
    while (true) {
        index++
        val next = written + 1
        bytes[written] = value.toByte()
        if (next == size) {
            return String(bytes, Charsets.ISO_8859_1)
        }
        // Reached only when size is greater than 1; each output byte is the running sum of the
        // previous value and the next source byte.
        val current = source!![index]
        written = next
        value = current + value
    }
}
