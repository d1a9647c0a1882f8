/*
 * Adapts the fragment's navigateBack extension into a no-argument function returning Unit, so it
 * can be passed wherever a Function0 is expected. The superclass gets the bound fragment, the
 * owning extension class, and a name and signature that the companion builds during construction
 * from a char table through reflectively resolved helpers. Calling invoke goes through
 * invokeSecond, which casts the receiver and navigates back. Both methods read and write counters
 * kept in the companion, so their values carry over between calls and between instances.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.review

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.math.sign
import app.reflect.IntHolder
import reflect.MethodLookup

/**
 * nameArgument and signatureArgument run before the superclass constructor, so a failure while
 * building them aborts construction; the receiver must be a ReviewPayUtilityBillFragment, and any
 * other type fails with ClassCastException only when invoked.
 */
internal class ReviewPayUtilityBillFragmentOnBackPress1(receiver: Any?) : AdaptedFunctionReference(
    0,
    receiver,
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
    nameArgument(),
    signatureArgument(),
    9
), Function0<Any?> {

    /**
     * Each call advances cursorCounter and stateFlag modulo 128 and branches on parity. From the
     * initial 0 and 1: i2 is 109 (odd), invokeSecond leaves stateFlag at 53, then i4 is 168
     * (even), so Unit is returned.
     */
    override fun invoke(): Any {
        val i2 = cursorCounter + 109
        stateFlag = i2 % 128
        val parity = i2 % 2
        invokeSecond()
        if (parity == 0) {
            throw NullPointerException()
        }
        val unit = Unit
        val i4 = stateFlag + 115
        cursorCounter = i4 % 128
        if (i4 % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return unit
    }

    /**
     * Calls navigateBack on the cast receiver on both branches; the stateFlag it writes is the
     * value invoke reads next.
     */
    fun invokeSecond() {
        val i2 = stateFlag + 17
        cursorCounter = i2 % 128
        if (i2 % 2 != 0) {
            (receiver as ReviewPayUtilityBillFragment).navigateBack()
            throw NullPointerException()
        }
        (receiver as ReviewPayUtilityBillFragment).navigateBack()
        val i4 = cursorCounter + 55
        stateFlag = i4 % 128
    }

    /**
     * Every instance of the class shares these fields.
     */
    private companion object {
        private val encodedBytes: ByteArray? = byteArrayOf()
        private const val decodeKeyLength = 16
        private var sequenceCursor = 0
        private var sequenceBase = 1
        private var cursorCounter = 0
        private var stateFlag = 1
        private var charTable = charArrayOf()
        private val seedValue = 7209424228984397477L

        /**
         * Builds the name argument for the superclass; decodeString writes its result into out[0],
         * which is then cast to String.
         */
        fun nameArgument(): String {
            val out = arrayOfNulls<Any>(1)
            decodeString(
                KeyEvent.keyCodeFromString(""),
                (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                12 - (KeyEvent.getMaxKeyCode() shr 16),
                out
            )
            // intern returns the pooled instance, so equal names are the same object.
            return (out[0] as String).intern()
        }

        /**
         * Builds the signature argument through the same decodeString path with its own offset,
         * key and length.
         */
        fun signatureArgument(): String {
            val out = arrayOfNulls<Any>(1)
            decodeString(
                (ViewConfiguration.getWindowTouchSlop() shr 8) + 12,
                (17302 - KeyEvent.getDeadChar(0, 0)).toChar(),
                (Process.myPid() shr 22) + 70,
                out
            )
            return (out[0] as String).intern()
        }

        // Builds a string from the char table; each step goes through reflectively resolved helpers.
        private fun decodeString(offset: Int, key: Char, length: Int, out: Array<Any?>) {
            // holder is the index for both loops and is handed to a reflective helper rather than
            // incremented here.
            val holder = IntHolder()
            val values = LongArray(length)
            holder.value = 0
            // The loop body never changes holder.value itself, so it ends only if the helper
            // called at the bottom advances it; values keeps one long per position.
            while (holder.value < length) {
                val index = holder.value
                // Reads charTable from offset up to offset + length - 1, so it must hold at least
                // offset + length entries or ArrayIndexOutOfBoundsException is thrown.
                val encoded = charTable[offset + index]
                val charValue = try {
                    // When lookup returns null for this id, resolve builds the Method from these
                    // arguments and a one-character name from decodeName; it is then invoked
                    // statically with the char code.
                    var method = MethodLookup.lookup(-723015336)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            112 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            6 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                            1787546822,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps the target's exception in InvocationTargetException, so
                    // rethrowing the cause surfaces the helper's own exception; other failures
                    // pass through unchanged.
                    throw e.cause ?: e
                }
                val position = index.toLong()
                val seed = seedValue
                // The second helper receives the converted char, its position, seedValue and
                // key.code, so its result can depend on all four.
                val decoded = try {
                    var method = MethodLookup.lookup(-1106379734)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            535 - (Process.myPid() shr 22),
                            3 - Color.green(0),
                            Color.green(0).toChar(),
                            6396340,
                            false,
                            decodeName(0, 0, 1),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, charValue, position, seed, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[index] = decoded
                // Called with holder as both arguments; this is the only step in the loop that can
                // move holder.value forward.
                try {
                    var method = MethodLookup.lookup(-1087935850)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        method = MethodLookup.resolve(
                            414 - View.resolveSize(0, 0),
                            10 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                            (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                            21696264,
                            false,
                            decodeName(0, 0, 2),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            holder.value = 0
            val step = sequenceBase + 105
            sequenceCursor = step % 128
            while (holder.value < length) {
                val branch = sequenceBase + 7
                sequenceCursor = branch % 128
                if (branch % 2 != 0) {
                    chars[holder.value] = values[holder.value].toInt().toChar()
                    try {
                        var method = MethodLookup.lookup(-1087935850)
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            method = MethodLookup.resolve(
                                TextUtils.lastIndexOf("", '0') + 415,
                                packedPosition.sign + 10,
                                (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                                21696264,
                                false,
                                decodeName(0, 0, 2),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    throw NullPointerException()
                }
                // toInt().toChar() keeps the low 16 bits of each long; for example 65601 (0x10041)
                // becomes char code 65 (0x41).
                chars[holder.value] = values[holder.value].toInt().toChar()
                try {
                    var method = MethodLookup.lookup(-1087935850)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        method = MethodLookup.resolve(
                            uptimeMillis.sign + 413,
                            9 - TextUtils.lastIndexOf("", '0', 0, 0),
                            ExpandableListView.getPackedPositionForGroup(0).sign.toChar(),
                            21696264,
                            false,
                            decodeName(0, 0, 2),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result goes back through out[0] instead of a return value; callers read and cast
            // that slot.
            out[0] = String(chars)
        }

        // Builds a short name from the encoded byte table.
        private fun decodeName(first: Int, second: Int, third: Int): String {
            var position = 4 - second * 3
            val source = encodedBytes
            // length is 1 - 3 * first; every call here passes 0, giving 1, while a positive first
            // gives a negative size and ByteArray throws.
            val length = 1 - first * 3
            var current = third * 2 + 105
            val result = ByteArray(length)
            var index: Int
            if (source == null) {
                var next = position
                next++
                index = 0
                current = position + length
                position = next
            } else {
                index = 0
            }
            while (true) {
                val next = index + 1
                result[index] = current.toByte()
                // With length 1 the loop returns on its first pass after storing current, so
                // encodedBytes is not read for these names.
                if (next == length) {
                    // each byte becomes one char with a zero high byte
                    return String(CharArray(length) { (result[it].toInt() and 0xff).toChar() })
                }
                val b = source!![position]
                position++
                index = next
                // For longer names each later byte adds the next source byte to the running value,
                // and toByte keeps its low 8 bits.
                current = b + current
            }
        }
    }
}
