/*
 * Shows a view model's error message in a dialog and rebuilds strings from encoded data.
 * decodeChars maps every charTable character into a lookup table and charKey into a width n
 * through a method found by reflection. It then rewrites the input two characters at a time using
 * that table, the key and further reflective calls on a shared ParsedFields object, and finally
 * XORs every character. decodeString supplies an argument for each of those lookups. A method is
 * taken from MethodLookup's cache when present and resolved only on a miss.
 */
package com.veldarex.payanyone.presentation.voice_reviewpayment

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import reflect.MethodLookup
import app.reflect.ParsedFields
import java.lang.reflect.Method

/**
 * Byte source that decodeString reads as running deltas.
 */
private val encodedBytes = byteArrayOf()

private const val decodeKey = 160

private var charTable = CharArray(0)
/**
 * Mapped through the same reflective method as the table entries to give the width n.
 */
private var charKey = '\u0cf3'

internal suspend fun ReviewPaymentVoiceCommandFragment.showErrorMessage(event: BaseViewModel.BaseEvent) {
    // Events of any other kind are ignored, so every BaseEvent can be passed in.
    if (event !is BaseViewModel.BaseEvent.ShowErrorMessage) return

    // The click callback is empty, so pressing OK triggers no extra work here.
    DialogBox.ok(event.msg) {
    }.show(childFragmentManager)
}

// Decodes an encoded char sequence into result[0], using methods resolved by reflection.
private fun decodeChars(
    encoded: CharArray,
    length: Int,
    key: Byte,
    result: Array<Any?>
) {
    // One ParsedFields object carries the index and current pair and is passed by reference to the
    // reflective calls; offset, second, stepA and stepB are read below without being set here.
    val p = ParsedFields()
    // Map every table character through the resolved method.
    val numsLookup = CharArray(charTable.size)
    for (i in charTable.indices) {
        numsLookup[i] = try {
            val args = arrayOf<Any?>(charTable[i].code)
            var method = MethodLookup.cached(1367257159)
            if (method == null) {
                method = MethodLookup.resolve(
                    320 - TextUtils.indexOf("", ""),
                    6 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    (TextUtils.lastIndexOf("", '0') + 3214).toChar(),
                    -283978279,
                    false,
                    decodeString(0, 0, 1),
                    arrayOf<Class<*>>(Int::class.java)
                )
            }
            (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
            // Unwraps the exception thrown inside the invoked method, so callers see that error
            // rather than the reflection wrapper.
            throw e.cause ?: e
        }
    }
    val nIdx = try {
        val args = arrayOf<Any?>(charKey.code)
        var method = MethodLookup.cached(1367257159)
        if (method == null) {
            method = MethodLookup.resolve(
                View.MeasureSpec.getSize(0) + 320,
                6 - Color.red(0),
                (3213 - View.getDefaultSize(0, 0)).toChar(),
                -283978279,
                false,
                decodeString(0, 0, 1),
                arrayOf<Class<*>>(Int::class.java)
            )
        }
        (method as Method).invoke(null, *args) as Char
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
    // A zero n would make the % n steps below throw ArithmeticException.
    val n = nIdx.code
    val clean = CharArray(length)
    var pair = length
    // An odd length leaves one unpaired last character that is only shifted down by key; length 5
    // gives pair 4 and clean[4] = encoded[4] - key.
    if (length % 2 != 0) {
        pair = length - 1
        clean[pair] = (encoded[pair].code - key).toChar()
    }
    if (pair > 1) {
        p.index = 0
        while (p.index < pair) {
            p.first = encoded[p.index]
            p.next = encoded[p.index + 1]
            // Two equal characters bypass the table and are each shifted down by key.
            if (p.first == p.next) {
                clean[p.index] = (p.first.code - key).toChar()
                clean[p.index + 1] = (p.next.code - key).toChar()
            } else {
                val position = try {
                    val args = arrayOf<Any?>(p, p, n, p, p, n, p, p, n, p, p, n, p)
                    var method = MethodLookup.cached(-171403031)
                    if (method == null) {
                        val distance = PointF.length(0.0f, 0.0f)
                        method = MethodLookup.resolve(
                            112 - (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1),
                            6 - ExpandableListView.getPackedPositionGroup(0L),
                            (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                            1269103991,
                            false,
                            decodeString(0, 0, 3),
                            arrayOf<Class<*>>(
                                Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // A position equal to offset takes the first index from the second reflective call
                // and the second from row stepA, column offset.
                if (position == p.offset) {
                    val idx = try {
                        val args = arrayOf<Any?>(p, p, n, n, p, p, n, n, p, n, p)
                        var method = MethodLookup.cached(-269196218)
                        if (method == null) {
                            val uptime = SystemClock.uptimeMillis()
                            method = MethodLookup.resolve(
                                302 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 6,
                                (17107 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toChar(),
                                1368916440,
                                false,
                                decodeString(0, 0, 0),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                    Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                    Any::class.java, Int::class.java, Any::class.java
                                )
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val next = p.stepA * n + p.offset
                    clean[p.index] = numsLookup[idx]
                    clean[p.index + 1] = numsLookup[next]
                } else {
                    // Same row: both columns move one place left with wraparound; with n = 5,
                    // column 0 becomes (0 + 4) % 5 = 4. Adding n - 1 instead of subtracting 1
                    // keeps the value non-negative.
                    if (p.stepB == p.stepA) {
                        p.second = (p.second + n - 1) % n
                        p.offset = (p.offset + n - 1) % n
                        val idx = p.stepB * n + p.second
                        val next = p.stepA * n + p.offset
                        clean[p.index] = numsLookup[idx]
                        clean[p.index + 1] = numsLookup[next]
                    } else {
                        // Rows stay stepB then stepA as in the branch above, but the columns are
                        // taken crosswise: offset for the first character, second for the next.
                        val idx = p.stepB * n + p.offset
                        val next = p.stepA * n + p.second
                        clean[p.index] = numsLookup[idx]
                        clean[p.index + 1] = numsLookup[next]
                    }
                }
            }
            p.index += 2
        }
    }
    // Runs after the pairs and the odd tail, so every output character passes through the same
    // XOR.
    for (i in 0 until length) {
        clean[i] = (clean[i].code xor 13722).toChar()
    }
    // The result comes back through the first array slot, so the caller must pass an array of at
    // least one element.
    result[0] =
        String(clean)
}

/**
 * Builds 1 - 3 * count bytes. The first is 120 - base, and each later byte adds the next source
 * byte to the previous total, reading from index 4 - 2 * start. With count 0, as in every call
 * here, it yields one byte and reads no source; count -1 with start 0 yields four bytes using
 * source[4..6].
 */
private fun decodeString(start: Byte, count: Short, base: Byte): String {
    val source = encodedBytes
    val out = ByteArray(1 - count * 3)
    var acc = 120 - base
    var inIdx = 4 - start * 2
    var outIdx = 0
    val limit = (0) - count * 3
    while (true) {
        out[outIdx++] = acc.toByte()
        if (outIdx - 1 == limit) break
        acc = acc + source[inIdx++].toInt()
    }
    // ISO-8859-1 maps each byte to exactly one char.
    return String(out, charset("ISO-8859-1"))
}
