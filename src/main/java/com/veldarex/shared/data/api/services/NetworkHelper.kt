/*
 * Wraps NetworkBuilder.safeApiCall so each result goes through analytics reporting and
 * session-expiry handling, then is returned unchanged. Event names, the expiry marker text and an
 * activity class name are built at run time by decodeString. decodeString maps a character table
 * and derives a key through methods resolved by MethodLookup, decodes characters in pairs, then
 * XORs every character. methodName supplies the names used to resolve those methods. The expiry
 * callback is shared object state: when it is set, it replaces the built-in path that clears the
 * session and restarts the app.
 */
package com.veldarex.shared.data.api.services

import android.content.Intent
import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import reflect.MethodLookup
import app.reflect.ParsedFields
import com.veldarex.network.NetworkBuilder
import com.veldarex.network.utils.Result
import com.veldarex.shared.SharedAppBuilder
import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.data.api.helper.APIHelper
import okhttp3.FormBody
import retrofit2.Response
import java.lang.reflect.Method

object NetworkHelper {
    /**
     * When non-null, this replaces the default expiry handling in safeApiCall, so the session is
     * not cleared and no activity is started.
     */
    private var smartAccountSessionExpiredCallback: (() -> Unit)? = null

    // Lookup table and key used by decodeString
    private val alphabet: CharArray = charArrayOf()
    private const val alphabetKey: Char = '\u0cf0'

    // Source bytes used by methodName
    private val methodNameBytes: ByteArray = byteArrayOf()

    fun getSmartAccountSessionExpiredCallback(): (() -> Unit)? {
        return smartAccountSessionExpiredCallback
    }

    /**
     * Passing null restores the default expiry handling. Because this is a singleton, the last
     * caller's callback wins.
     */
    fun setSmartAccountSessionExpiredCallback(callback: (() -> Unit)?) {
        smartAccountSessionExpiredCallback = callback
    }

    suspend fun <T : Any> safeApiCall(
        formBody: FormBody,
        call: suspend () -> Response<String>,
        clazz: Class<T>
    ): Result<T> {
        // Delegation comes first; everything below only reacts to the returned Result and never
        // changes it.
        val result = NetworkBuilder.safeApiCall(
            formBody,
            call,
            clazz
        )
        when (result) {
            is Result.Success -> {
                // Success events are sent for every successful call, even when apiName is empty,
                // unlike the error branch.
                AnalyticsProvider.analytics.sendAPIEvents(
                    decodeString(
                        charArrayOf(),
                        7 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                        ((ViewConfiguration.getTouchSlop() shr 8) + 37).toByte()
                    ).intern(),
                    result.apiName
                )
            }

            is Result.Error -> {
                // Error events are sent only when the result names an API; the expiry check below
                // runs either way.
                if (result.apiName.isNotEmpty()) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    AnalyticsProvider.analytics.sendAPIEvents(
                        decodeString(
                            charArrayOf(),
                            6 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            (SystemClock.elapsedRealtimeNanos().compareTo(0L) + 28).toByte()
                        ).intern(),
                        result.apiName
                    )
                }
                // The length and offset arguments are computed expressions, so decodeString
                // receives them only at run time.
                val sessionExpiredText = decodeString(
                    charArrayOf(),
                    15 - KeyEvent.getDeadChar(0, 0),
                    (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 103).toByte()
                ).intern()
                // The match is a case-sensitive substring test on the error message, so any error
                // text containing the decoded marker counts as an expired session.
                if (result.error.contains(sessionExpiredText, ignoreCase = false)) {
                    if (smartAccountSessionExpiredCallback != null) {
                        // The safe call re-reads the field, so if it was cleared between the check
                        // and the call, nothing is invoked.
                        smartAccountSessionExpiredCallback?.invoke()
                    } else {
                        // The session is cleared before the activity starts, so the new screen
                        // never sees the old session.
                        APIHelper.clearSession()
                        SharedAppBuilder.applicationContext.startActivity(
                            Intent(
                                SharedAppBuilder.applicationContext,
                                Class.forName(
                                    decodeString(
                                        charArrayOf(),
                                        38 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                        ((ViewConfiguration.getScrollBarSize() shr 8) + 99).toByte()
                                    ).intern()
                                )
                            ).apply {
                                // An activity started from the application context, rather than an
                                // activity, needs FLAG_ACTIVITY_NEW_TASK. CLEAR_TASK discards the
                                // existing task, so back navigation cannot return to screens from
                                // before the reset.
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            })
                    }
                }
            }
        }
        // Callers get the same Result on both branches, so their own error handling still runs
        // after an expiry.
        return result
    }

    // Rethrows the cause of a failed reflective call, or the failure itself
    private inline fun <R> unwrapping(block: () -> R): R =
        try {
            block()
        } catch (e: Throwable) {
            // Method.invoke wraps exceptions from the target in InvocationTargetException.
            // Rethrowing its cause lets callers see the original exception type.
            throw e.cause ?: e
        }

    // Decodes an encoded string pairwise through the lookup table, then removes the XOR mask
    private fun decodeString(encoded: CharArray, length: Int, offset: Byte): String {
        // A single state object carries the index, both characters and the row and column fields
        // for each pair. It is also passed whole to the reflective calls.
        val state = ParsedFields()
        var table = alphabet
        val mappedTable = CharArray(table.size)
        for (i in table.indices) {
            // Each table character is replaced by the result of a resolved one-int method, so
            // lookups below use the mapped table, not alphabet directly.
            mappedTable[i] = unwrapping {
                val method = MethodLookup.findCached(1367257159) ?: MethodLookup.resolveMethod(
                    320 - (KeyEvent.getMaxKeyCode() shr 16),
                    6 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                    (3261 - AndroidCharacter.getMirror('0').code).toChar(),
                    -283978279,
                    false,
                    methodName(0, 1, 0),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                )
                (method as Method).invoke(null, table[i].code) as Char
            }
        }
        table = mappedTable

        // The key is the grid width for the row and column arithmetic below. It comes from the
        // same resolved method applied to alphabetKey.
        val key = unwrapping {
            val method = MethodLookup.findCached(1367257159) ?: MethodLookup.resolveMethod(
                320 - TextUtils.indexOf("", "", 0),
                Process.getGidForName("") + 7,
                ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 3213).toChar(),
                -283978279,
                false,
                methodName(0, 1, 0),
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
            )
            (method as Method).invoke(null, alphabetKey.code) as Char
        }.code

        val decoded = CharArray(length)
        val pairedLength: Int
        // An odd length leaves one unpaired last character, which is only shifted back by offset.
        // For example, length 5 gives pairs at 0 and 2, and index 4 is handled here.
        if (length % 2 != 0) {
            pairedLength = length - 1
            decoded[pairedLength] = encoded[pairedLength] - offset.toInt()
        } else {
            pairedLength = length
        }

        // A length of 0 or 1 skips pair decoding entirely, and only the XOR pass below runs.
        if (pairedLength > 1) {
            state.index = 0
            while (state.index < pairedLength) {
                state.firstChar = encoded[state.index]
                state.secondChar = encoded[state.index + 1]
                // A pair of identical characters bypasses the table and is only shifted by offset.
                if (state.firstChar == state.secondChar) {
                    decoded[state.index] = state.firstChar - offset.toInt()
                    decoded[state.index + 1] = state.secondChar - offset.toInt()
                } else {
                    val firstResult = unwrapping {
                        val method = MethodLookup.findCached(-171403031) ?: MethodLookup.resolveMethod(
                            111 - MotionEvent.axisFromString(""),
                            6 - TextUtils.getOffsetAfter("", 0),
                            (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                            1269103991,
                            false,
                            methodName(0, 3, 0),
                            arrayOf<Class<*>>(
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                Any::class.java
                            )
                        )
                        (method as Method).invoke(
                            null,
                            state, state, key, state, state, key, state, state, key, state, state, key, state
                        ) as Int
                    }
                    // The row and column fields are read from state, which was passed to the
                    // resolved method just above.
                    if (firstResult == state.secondColumn) {
                        val secondResult = unwrapping {
                            val method = MethodLookup.findCached(-269196218) ?: MethodLookup.resolveMethod(
                                302 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                Color.red(0) + 6,
                                (ExpandableListView.getPackedPositionType(0L) + 17106).toChar(),
                                1368916440,
                                false,
                                methodName(0, 0, 0),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                    Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java
                                )
                            )
                            (method as Method).invoke(
                                null,
                                state, state, key, key, state, state, key, key, state, key, state
                            ) as Int
                        }
                        // In this case the first character comes from the index computed by the
                        // second resolved method, and the second from row times key plus column.
                        val secondIndex = state.secondRow * key + state.secondColumn
                        decoded[state.index] = table[secondResult]
                        decoded[state.index + 1] = table[secondIndex]
                    } else if (state.firstRow == state.secondRow) {
                        // Same row: each column moves one step left, wrapping around. With key 5,
                        // column 0 becomes (0 + 4) % 5 = 4, and column 3 becomes 2. Adding key - 1
                        // instead of subtracting 1 keeps the value non-negative.
                        state.firstColumn = (state.firstColumn + key - 1) % key
                        state.secondColumn = (state.secondColumn + key - 1) % key
                        val firstIndex = state.firstRow * key + state.firstColumn
                        val secondIndex = state.secondRow * key + state.secondColumn
                        decoded[state.index] = table[firstIndex]
                        decoded[state.index + 1] = table[secondIndex]
                    } else {
                        // Different rows and columns: each character keeps its row and takes the
                        // other character's column, like opposite corners of a rectangle.
                        val firstIndex = state.firstRow * key + state.secondColumn
                        val secondIndex = state.secondRow * key + state.firstColumn
                        decoded[state.index] = table[firstIndex]
                        decoded[state.index + 1] = table[secondIndex]
                    }
                }
                // Advancing by two means pairedLength, which is always even, ends the loop
                // exactly. Without the odd-length trim, encoded[index + 1] would run past the
                // pairs.
                state.index += 2
            }
        }

        for (i in 0 until length) {
            // The XOR covers every position, including the odd last character and same-character
            // pairs. It is the last step of decoding.
            decoded[i] = (decoded[i].code xor 0x359a).toChar()
        }
        return String(decoded)
    }

    // Builds the name of a reflectively resolved method from methodNameBytes
    private fun methodName(b: Byte, s: Short, b1: Byte): String {
        // The output size is 1 - 3 * b1, so the loop can end only when b1 is zero or negative.
        // With b1 = 0, last is 0, and the method returns right after the first write.
        val count = b1 * 3
        var position = b * 3 + 4
        // With b1 = 0, the result is a single character with code 120 - s, for example 119 for s =
        // 1, and methodNameBytes is never read.
        var value = 120 - s
        val source = methodNameBytes
        val out = ByteArray(1 - count)
        val last = 0 - count
        var index = 0
        while (true) {
            out[index] = value.toByte()
            if (index == last) {
                // Masking with 0xff maps each byte to a character in 0..255 instead of
                // sign-extending negative bytes.
                return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
            }
            // Each later output byte is the previous value minus the next source byte, read from 4
            // + 3 * b onward.
            val next = source[position]
            index++
            position++
            value = -next + value
        }
    }
}
