/*
 * Handles the result of a fingerprint capture activity. It reads a request id from the returned
 * intent and fetches the matching fingerprint response. On the success code, each WSQ image is
 * stored as Base64 on the view model's biometric data by finger position, then verification starts
 * and success is logged; otherwise an error message goes to the view model and failure is logged.
 * The intent extra's key comes from decodeString, which calls reflectively loaded methods, named
 * through decodeMethodName, for the key transform, each round step and a per-block state update.
 */
package com.veldarex.bmvbase.base.bmv

import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration

import androidx.activity.result.ActivityResult

import com.veldarex.shared.R
import com.veldarex.shared.SharedAppBuilder
import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.analytics.FirebaseEvents
import com.veldarex.shared.extensions.getBase64
import com.zenvonix.faceoff.fingerprint.FingerprintResponse
import com.zenvonix.faceoff.fingerprint.ResultIPC

import protection.CipherState
import protection.ReflectionCache

import java.lang.reflect.Method

// Key material for the string decoder.
private val KEY_SCHEDULE = intArrayOf()

// Encoded bytes of the reflectively loaded method names.
private val METHOD_NAME_BYTES = byteArrayOf()

internal suspend fun handleBmvResponse(result: ActivityResult, viewModel: BMVBaseViewModel) {
    val data = result.data
    // A null intent or an absent extra both give -1, which sends control to the error branch
    // below.
    val requestId = data?.getIntExtra(decodeString(25 - (Process.myPid() shr 22), intArrayOf()).intern(), -1) ?: -1
    // Ids of zero or below count as no response at all.
    if (requestId > 0) {
        // The response may be null; then the success branch stores no images but still calls
        // verifyBiometric and logs success.
        val response = ResultIPC.getInstance().getFingerprintResponse(requestId.toString())

        if (result.resultCode == FingerprintResponse.Response.SUCCESS_WSQ_EXPORT.responseCode) {
            response?.wsqList?.forEach() {
                // Only codes 2 to 5 and 7 to 10 are stored; any other position code is skipped
                // without error.
                when (it.fingerPositionCode) {
                    2 -> viewModel?.biometricData?.rightSecond = it.getBase64()
                    3 -> viewModel?.biometricData?.rightThird = it.getBase64()
                    4 -> viewModel?.biometricData?.rightFourth = it.getBase64()
                    5 -> viewModel?.biometricData?.rightFifth = it.getBase64()
                    7 -> viewModel?.biometricData?.leftSecond = it.getBase64()
                    8 -> viewModel?.biometricData?.leftThird = it.getBase64()
                    9 -> viewModel?.biometricData?.leftFourth = it.getBase64()
                    10 -> viewModel?.biometricData?.leftFifth = it.getBase64()
                }
            }

            // Runs once, after every image in the list has been assigned.
            viewModel?.verifyBiometric()

            AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.ZenvonixDK.ZENVONIX_SDK_SUCCESS)
        } else {
            // The text matches the missing-id branch, so a user cannot tell the two failures apart
            // from the message.
            viewModel.sendErrorEvent(
                SharedAppBuilder.applicationContext.getString(
                    R.string.could_not_receive_response
                )
            )
            AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.ZenvonixDK.ZENVONIX_SDK_FAILURE)
        }
    } else {
        viewModel.sendErrorEvent(SharedAppBuilder.applicationContext.getString(R.string.could_not_receive_response))
        AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.ZenvonixDK.ZENVONIX_SDK_FAILURE)
    }
}

// Runs a reflective call and rethrows the underlying cause of any failure.
private inline fun <T> rethrowingCause(block: () -> T): T =
    try {
        block()
    } catch (e: Throwable) {
        // Reflective invoke wraps the target's exception, so the cause is thrown when present and
        // the caught throwable itself otherwise.
        throw e.cause ?: e
    }

/**
 * The cached method is looked up by id, loaded on a miss with one primitive int parameter, then
 * invoked statically with the key.
 */
private fun transformKey(key: Int): Int = rethrowingCause {
    val method = ReflectionCache.getMethod(-642622809)
        ?: ReflectionCache.loadMethod(
            TextUtils.lastIndexOf("", '0') + 512,
            TextUtils.indexOf("", "", 0, 0) + 3,
            (37198 - TextUtils.indexOf("", "")).toChar(),
            1742618425,
            false,
            decodeMethodName(0, 0, 0),
            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
        )
    (method as Method).invoke(null, key) as Int
}

/**
 * Makes one transformKey call per element, keeping order and size.
 */
private fun transformKeys(source: IntArray): IntArray = IntArray(source.size) { transformKey(source[it]) }

// Decodes an encrypted string: each pair of ints is one 16-round Feistel block of four chars.
private fun decodeString(length: Int, encrypted: IntArray): String {
    val state = CipherState()
    val block = CharArray(4)
    val out = CharArray(encrypted.size * 2)

    // The schedule is transformed twice: the first result gives only the size, and the second
    // supplies the copied values.
    val keyCount = transformKeys(KEY_SCHEDULE).size
    val keys = IntArray(keyCount)
    System.arraycopy(transformKeys(KEY_SCHEDULE), 0, keys, 0, keyCount)

    // The index counts input ints, two per block, while output positions are index times two
    // because each int yields two chars.
    state.index = 0
    while (state.index < encrypted.size) {
        // Each int splits into its high and low 16 bits; for example 0x00410042 gives chars 0x41
        // and 0x42.
        block[0] = (encrypted[state.index] shr 16).toChar()
        block[1] = encrypted[state.index].toChar()
        block[2] = (encrypted[state.index + 1] shr 16).toChar()
        block[3] = encrypted[state.index + 1].toChar()
        // Rebuilding from the chars restores the original two ints as the block halves.
        state.left = (block[0].code shl 16) + block[1].code
        state.right = (block[2].code shl 16) + block[3].code
        // Keys are permuted before and after each block, so the key order a block sees depends on
        // its position.
        CipherState.permuteKeys(keys)
        // Each round XORs the left half with a round key and passes the round function's value to
        // the loaded method, whose result becomes the new right half while the old right moves
        // left.
        for (round in 0 until 16) {
            state.left = state.left xor keys[round]
            val roundValue = CipherState.roundFunction(state.left)
            val next = rethrowingCause {
                val method = ReflectionCache.getMethod(1115630962)
                    ?: run {
                        val minVolume = AudioTrack.getMinVolume()
                        ReflectionCache.loadMethod(
                            535 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                            3 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                            -65845012,
                            false,
                            decodeMethodName(0, 1, 0),
                            arrayOf<Class<*>>(
                                Any::class.java,
                                Int::class.javaPrimitiveType!!,
                                Any::class.java,
                                Any::class.java
                            )
                        )
                    }
                (method as Method).invoke(null, state, roundValue, state, state) as Int
            }
            state.left = state.right
            state.right = next
        }
        // This undoes the last round's swap; the two whitening XORs need a schedule of at least 18
        // keys.
        val swapped = state.left
        state.left = state.right
        state.right = swapped
        state.right = state.right xor keys[16]
        state.left = state.left xor keys[17]
        block[0] = (state.left ushr 16).toChar()
        block[1] = state.left.toChar()
        block[2] = (state.right ushr 16).toChar()
        block[3] = state.right.toChar()
        CipherState.permuteKeys(keys)
        // The four decoded chars fill output slots index*2 through index*2+3.
        out[state.index * 2] = block[0]
        out[state.index * 2 + 1] = block[1]
        out[state.index * 2 + 2] = block[2]
        out[state.index * 2 + 3] = block[3]
        rethrowingCause {
            val method = ReflectionCache.getMethod(-286704317)
                ?: run {
                    val uptimeMillis = SystemClock.uptimeMillis()
                    ReflectionCache.loadMethod(
                        TextUtils.lastIndexOf("", '0', 0) + 25,
                        6 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 10248).toChar(),
                        1350916317,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
            (method as Method).invoke(null, state, state)
        }
    }
    // Length must not exceed twice the input size, or the String constructor throws.
    return String(out, 0, length)
}

// Builds the name of a reflectively loaded method from the encoded name bytes.
private fun decodeMethodName(start: Int, seed: Int, count: Int): String {
    // The result size is 1 minus four times count; a count of 0 gives one byte, written before any
    // source byte is read.
    var sourceIndex = start * 2 + 4
    val sizeOffset = count * 4
    val source = METHOD_NAME_BYTES
    var value = seed + 100
    val bytes = ByteArray(1 - sizeOffset)
    val last = 0 - sizeOffset
    var position = 0
    while (true) {
        bytes[position] = value.toByte()
        // Stops once position reaches minus four times count, which is the last slot of the array.
        if (position == last) {
            // Each byte becomes one char in the range 0..255.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
        }
        val next = source[sourceIndex]
        position++
        value += -next
        sourceIndex++
    }
}
