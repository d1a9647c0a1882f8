/*
 * Defines a two-argument suspend lambda bound to a SignUpECSetUpPasswordFragment, whose only
 * normal work is asking that fragment to hide its loader. The coroutine runtime enters through
 * invoke(p1, p2), which casts its arguments and delegates to invoke(scope, continuation). That
 * method builds a fresh instance via create and starts it by calling invokeSuspend with a
 * successful Unit result. Each of these entry points also advances the companion counters
 * counterBase and counterStep modulo 128, and those counters are shared by every instance. When
 * invokeSuspend sees any label other than 0, it builds a message with decodeString and throws
 * IllegalStateException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.veldarex.signup.presentation.setuppassword

import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import reflect.MethodLookup
import app.reflect.ParsedFields
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * The arity 2 passed to SuspendLambda matches the Function2 it implements, whose two arguments are
 * a CoroutineScope and a Continuation.
 */
internal class SignUpECSetUpPasswordFragmentGetLocationBPRD4(
    private val fragment: SignUpECSetUpPasswordFragment,
    continuation: Continuation<Any?>,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * Position in the state machine, read by invokeSuspend; only 0 leads to the normal path, and
     * no code in this class assigns it.
     */
    var label = 0

    /**
     * Returns a new instance that shares this fragment but reports to completion; value (the
     * scope) is not stored. Also sets counterStep to (counterBase + 35) mod 128, so a counterBase
     * of 100 gives 135 % 128 = 7.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val created = SignUpECSetUpPasswordFragmentGetLocationBPRD4(
            fragment,
            completion as Continuation<Any?>,
        ) as Continuation<Unit>
        val next = counterBase + 35
        counterStep = next % 128
        return created
    }

    /**
     * Typed entry point: it always runs a fresh instance from create, so this instance's own label
     * is never advanced, and it returns whatever invokeSuspend returns.
     */
    fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? {
        val before = counterStep + 65
        counterBase = before % 128
        val result = (create(
            scope,
            continuation,
        ) as SignUpECSetUpPasswordFragmentGetLocationBPRD4).invokeSuspend(
            Result.success(Unit),
        )
        val after = counterStep + 31
        counterBase = after % 128
        if (after % 2 != 0) {
            22 / 0
        }
        return result
    }

    /**
     * Generic entry used by the coroutine runtime; p1 must be a CoroutineScope and p2 a
     * Continuation, or the casts throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val next = counterStep + 111
        counterBase = next % 128
        val scope = p1 as CoroutineScope
        @Suppress("UNCHECKED_CAST")
        val continuation = p2 as Continuation<Unit>
        if (next % 2 != 0) {
            invoke(scope, continuation)
            throw NullPointerException()
        }
        return invoke(scope, continuation)
    }

    /**
     * Body of the lambda; before doing anything else it sets counterStep from counterBase + 65
     * modulo 128.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val next = counterBase + 65
        counterStep = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        // On the first run the only work is hiding the loader, and returning Unit rather than a
        // suspension marker completes the coroutine at once.
        if (label == 0) {
            fragment.hideLoader()
            val unit = Unit
            val after = counterStep + 79
            counterBase = after % 128
            if (after % 2 != 0) {
                throw NullPointerException()
            }
            return unit
        }
        // Any other label counts as an invalid state. indexOf on an empty string returns -1, so
        // length is 47, and shift is 93 when the CPU time is positive or 94 when it is zero.
        val encoded = charArrayOf()
        val length = 46 - TextUtils.indexOf("", '0')
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        val shift = (94 - elapsedCpuTime.compareTo(0L)).toByte()
        val out = arrayOfNulls<Any>(1)
        decodeString(encoded, length, shift, out)
        // intern() hands back the pooled canonical instance of the decoded message.
        throw IllegalStateException((out[0] as String).intern())
    }

    /**
     * State shared by all instances: the counters are plain fields rewritten on every call, and
     * the table fields feed decodeString.
     */
    private companion object {
        private val nameBytes: ByteArray? = byteArrayOf()
        private const val SEED = 222
        private var counter1 = 0
        private var counter2 = 1
        var counterBase = 0
        var counterStep = 1
        private var encodedTable: CharArray? = charArrayOf()
        /**
         * Passed through the same reflective char mapping as the table to give width, the column
         * count used for all row and column arithmetic below.
         */
        private var tableWidth = '\u0cf3'

        // Decodes an obfuscated string: pairwise table substitution followed by an XOR mask.
        fun decodeString(input: CharArray, length: Int, shift: Byte, out: Array<Any?>) {
            // Carries the current pair: index, the two chars and the row and column fields. The
            // rows and columns are not assigned in this method before they are read, except where
            // the same-row branch rewrites the columns.
            val state = ParsedFields()
            var table = encodedTable
            // A null table skips the remapping and stays null, so the table!! reads below require
            // a non-null encodedTable whenever a pair reaches them.
            if (table != null) {
                val decoded = CharArray(table.size)
                for (i in table.indices) {
                    val next = counter2 + 5
                    counter1 = next % 128
                    val c = table[i]
                    val value = try {
                        // The method is fetched from MethodLookup.cached, and load arguments are
                        // assembled only on a cache miss; width below uses the same key.
                        var method = MethodLookup.cached(1367257159)
                        if (method == null) {
                            val nameLength = (KeyEvent.getMaxKeyCode() shr 16) + 320
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val nameOffset = 7 - uptimeMillis.compareTo(0L)
                            val marker = (3213 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()
                            val start: Byte = 0
                            val step = (start + 1).toByte()
                            method = MethodLookup.load(
                                nameLength, nameOffset, marker, -283978279, false,
                                methodName(start, step.toShort(), step - 1),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType),
                            )
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Unwraps the InvocationTargetException thrown by Method.invoke so callers
                        // see the target's own exception.
                        throw e.cause ?: e
                    }
                    decoded[i] = value
                }
                table = decoded
            }
            val width = try {
                var method = MethodLookup.cached(1367257159)
                if (method == null) {
                    val nameLength = (ViewConfiguration.getTapTimeout() shr 16) + 320
                    val nameOffset = 6 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                    val marker = (3213 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar()
                    val start: Byte = 0
                    val step = (start + 1).toByte()
                    method = MethodLookup.load(
                        nameLength, nameOffset, marker, -283978279, false,
                        methodName(start, step.toShort(), step - 1),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType),
                    )
                }
                (method as Method).invoke(null, tableWidth.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val result = CharArray(length)
            val pairLength: Int
            if (length % 2 != 0) {
                val next = counter1 + 23
                counter2 = next % 128
                if (next % 2 == 0) {
                    pairLength = length + 72
                    result[pairLength] = (input[pairLength].code ushr shift.toInt()).toChar()
                } else {
                    // The unpaired last char is only shifted down, and pairLength drops to the
                    // even prefix: with length 47, pairLength is 46 and result[46] = input[46] -
                    // shift.
                    pairLength = length - 1
                    result[pairLength] = (input[pairLength].code - shift).toChar()
                }
            } else {
                pairLength = length
            }
            // With pairLength 0 or 1 no pair is decoded, and result holds only what the odd-length
            // step wrote.
            if (pairLength > 1) {
                state.index = 0
                while (state.index < pairLength) {
                    val next = counter2 + 13
                    counter1 = next % 128
                    state.first = input[state.index]
                    state.second = input[state.index + 1].code
                    // Equal pair members bypass the table and are each shifted down; two 'z' chars
                    // (122) with shift 93 both become code 29.
                    if (state.first.code == state.second) {
                        result[state.index] = (state.first.code - shift).toChar()
                        result[state.index + 1] = (state.second - shift).toChar()
                    } else {
                        // A reflective 13-argument call on state and width yields a value that is
                        // compared with column2 to choose the first case.
                        val sameColumnCheck = try {
                            var method = MethodLookup.cached(-171403031)
                            if (method == null) {
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val nameLength = zoomControlsTimeout.compareTo(0L) + 111
                                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                val nameOffset = 5 - packedPosition.compareTo(0L)
                                val marker = View.combineMeasuredStates(0, 0).toChar()
                                val start: Byte = 0
                                val step = (start + 3).toByte()
                                method = MethodLookup.load(
                                    nameLength, nameOffset, marker, 1269103991, false,
                                    methodName(start, step.toShort(), step - 3),
                                    arrayOf<Class<*>?>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java,
                                    ),
                                )
                            }
                            (method as Method).invoke(
                                null,
                                state, state, width.code, state, state, width.code, state,
                                state, width.code, state, state, width.code, state,
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // In this case the first index comes from another reflective call, while
                        // the second is the row-major position of row2 and column2.
                        if (sameColumnCheck == state.column2) {
                            val firstIndex = try {
                                var method = MethodLookup.cached(-269196218)
                                if (method == null) {
                                    val scrollFriction = ViewConfiguration.getScrollFriction()
                                    val nameLength = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 301
                                    val nameOffset = ImageFormat.getBitsPerPixel(0) + 7
                                    val marker = ((ViewConfiguration.getScrollBarSize() shr 8) + 17106).toChar()
                                    val start: Byte = 0
                                    val step = start
                                    method = MethodLookup.load(
                                        nameLength, nameOffset, marker, 1368916440, false,
                                        methodName(start, step.toShort(), step.toInt()),
                                        arrayOf<Class<*>?>(
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                                        ),
                                    )
                                }
                                (method as Method).invoke(
                                    null,
                                    state, state, width.code, width.code, state, state,
                                    width.code, width.code, state, width.code, state,
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Row-major cell index: with width 5, row 2 and column 3 give 2 * 5 +
                            // 3 = 13.
                            val secondIndex = state.row2 * width.code + state.column2
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else if (state.row1 == state.row2) {
                            // Same row: both columns step one left with wraparound, and these
                            // writes go back into state. Adding width - 1 before the modulo keeps
                            // the value non-negative, so with width 5, column 0 becomes (0 + 4) %
                            // 5 = 4.
                            state.column1 = (state.column1 + width.code - 1) % width.code
                            state.column2 = (state.column2 + width.code - 1) % width.code
                            val firstIndex = state.row1 * width.code + state.column1
                            val secondIndex = state.row2 * width.code + state.column2
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else {
                            // Different rows and columns: each char takes the cell in its own row
                            // but in the other char's column, the opposite corners of their
                            // rectangle.
                            val firstIndex = state.row1 * width.code + state.column2
                            val secondIndex = state.row2 * width.code + state.column1
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        }
                    }
                    state.index += 2
                }
            }
            // The mask covers every position, including the single odd char; XOR with the same
            // constant is its own inverse, so 0x0000 becomes 0x359a and back.
            for (i in 0 until length) {
                val next = counter2 + 75
                counter1 = next % 128
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            out[0] = String(result)
        }

        // Builds a reflective method name from nameBytes.
        private fun methodName(b: Byte, s: Short, i: Int): String {
            var index = i * 3 + 4
            var value = 120 - s
            val last = b * 3
            val source = nameBytes
            val bytes = ByteArray(last + 1)
            var pos = -1
            // With null nameBytes the first value becomes last - index instead. This is only
            // reachable without a crash while last is 0, since the loop would otherwise
            // dereference source.
            if (source == null) {
                value = last + -index
                index++
                pos = -1
            }
            while (true) {
                pos++
                bytes[pos] = value.toByte()
                if (pos == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += -source!![index]
                index++
            }
        }
    }
}
