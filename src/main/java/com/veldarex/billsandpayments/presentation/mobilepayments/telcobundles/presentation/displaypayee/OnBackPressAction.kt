/*
 * Acts as a zero-argument function that calls navigateBack on a BundlePayeeDisplayFragment held as
 * the reference receiver. At construction, decodeString produces the callable name and signature
 * given to AdaptedFunctionReference. It writes each result into a one-element array that the
 * constructor casts and interns. decodeString turns each table character into a key through two
 * static methods resolved by reflection and looked up in MethodLookup by integer id, and it
 * advances its IntHolder cursor through a third. The companion counters index and flag, and
 * stepIndex and stepCounter, are stepped modulo 128 on each call and shared by all instances.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.displaypayee

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.veldarex.shared.extensions.navigateBack

import java.lang.reflect.Method

import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.math.sign

import app.reflect.IntHolder
import reflect.MethodLookup

// Adapted reference to navigateBack() on the display fragment; its name and signature are decoded on construction.
internal class OnBackPressAction(
    receiver: Any?,
) : AdaptedFunctionReference(
    0,
    receiver,
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
    (arrayOfNulls<Any>(1).also {
        /**
         * Evaluated while the superclass arguments are built, so the name exists before the
         * reference does. arrayOfNulls(1) gives decodeString the slot it fills.
         */
        decodeString(
            ViewConfiguration.getKeyRepeatTimeout() shr 16,
            Drawable.resolveOpacity(0, 0).toChar(),
            12 - (ViewConfiguration.getEdgeSlop() shr 16),
            it,
        )
    }[0] as String).intern(),
    (arrayOfNulls<Any>(1).also {
        // Same pattern for the signature string. intern makes equal decoded strings share one
        // instance.
        decodeString(
            MotionEvent.axisFromString("") + 13,
            (ViewConfiguration.getZoomControlsTimeout().sign + 53909).toChar(),
            70 - (ViewConfiguration.getFadingEdgeLength() shr 16),
            it,
        )
    }[0] as String).intern(),
    9,
), () -> Any? {
    override fun invoke() {
        val next: Int = flag + 91
        index = next % 128
        val parity: Int = next % 2
        goBack()
        if (parity != 0) {
            throw NullPointerException()
        }
        val after: Int = index + 71
        flag = after % 128
    }

    // Casts the receiver, so a receiver of any other type fails with ClassCastException before
    // navigation. With index even, after is odd; for index 92 it is 173.
    fun goBack() {
        val before: Int = index + 71
        flag = before % 128
        (receiver as BundlePayeeDisplayFragment).navigateBack()
        val after: Int = index + 81
        flag = after % 128
        if (after % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * Set to stepCounter plus 95 mod 128, which is even whenever stepCounter is odd.
         */
        private var stepIndex: Int = 0

        /**
         * Starts odd and is only reassigned to stepIndex plus 69 with stepIndex even, so it stays
         * odd.
         */
        private var stepCounter: Int = 1

        /**
         * Masked with 3 in decodeString to give the byte 2 passed to unscrambleText.
         */
        private const val byteMask: Int = 254

        /**
         * unscrambleText reads this from position b*2+4 onward, but only when it builds a name
         * longer than one byte.
         */
        private val encodedData: ByteArray = byteArrayOf()

        private var index: Int = 0

        private var flag: Int = 1

        /**
         * Passed unchanged as the third argument of the second per-character method.
         */
        private var seed: Long = -3388608962802868690L

        /**
         * decodeString reads this from index i onward, so i plus i1 must not exceed its size, or
         * indexing throws ArrayIndexOutOfBoundsException.
         */
        private var chars: CharArray = charArrayOf()

        // Builds a method name from the encoded byte table.
        private fun unscrambleText(i: Int, b: Byte, i1: Int): String {
            // The first output byte is 109 minus twice i. Each later byte adds the next table byte
            // to the running value and wraps when converted to Byte. For i1 = 0 the loop writes
            // one byte and returns before touching the table, which is the case for every call in
            // this file.
            var positionToSubtract: Int = 109 - i * 2
            var initialIndex: Int = b * 2 + 4
            val totalLength: Int = i1 * 4
            val source: ByteArray? = encodedData
            // Holds totalLength + 1 bytes because the loop writes once more than it adds. For
            // example, i1 = 2 gives 9 bytes built from 8 table entries.
            val resultArray: ByteArray = ByteArray(totalLength + 1)
            if (source == null) {
                initialIndex++
                positionToSubtract = totalLength + positionToSubtract
            }
            var counter: Int = 0
            while (true) {
                resultArray[counter] = positionToSubtract.toByte()
                if (counter == totalLength) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has totalLength +
                    // 1 characters.
                    return String(resultArray, Charsets.ISO_8859_1)
                }
                positionToSubtract += source!![initialIndex]
                initialIndex++
                counter++
            }
        }

        // Decodes i1 characters of the char table starting at i, keyed with c, into objectArray[0].
        @JvmStatic private fun decodeString(
            i: Int,
            c: Char,
            i1: Int,
            objectArray: Array<Any?>,
        ) {
            // offset is handed by reference to the third resolved method. Nothing here changes
            // offset.value directly, so each loop relies on that call to advance it.
            val offset: IntHolder = IntHolder()
            // Holds one Long per output character, filled by the first loop and narrowed by the
            // second.
            val decodingKey: LongArray = LongArray(i1)
            offset.value = 0
            while (offset.value < i1) {
                val currentOffset: Int = offset.value
                val encodedChar: Char = chars[i + currentOffset]
                val charValue: Long = try {
                    val args: Array<Any?> = arrayOf(encodedChar.code)
                    // Looked up by id first and resolved only when the lookup returns null. The
                    // Method is invoked as static with the character code and must return a Long.
                    var method: Any? = MethodLookup.getCached(-723015336)
                    if (method == null) {
                        val i2: Int = 112 - Color.blue(0)
                        val i3: Int = 5 - ExpandableListView.getPackedPositionForChild(0, 0).sign
                        val c1: Char = Color.red(0).toChar()
                        val b: Byte = (byteMask and 3).toByte()
                        val b1: Byte = (b - 2).toByte()
                        method = MethodLookup.resolve(
                            i2,
                            i3,
                            c1,
                            1787546822,
                            false,
                            unscrambleText(b.toInt(), b1, b1.toInt()),
                            arrayOf<Class<*>>(Int::class.java),
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Reflection wraps a callee's exception in InvocationTargetException, so
                    // rethrowing the cause surfaces the original. Failures with no cause are
                    // rethrown unchanged.
                    throw e.cause ?: e
                }
                // The second method receives the character value, its position, the shared seed
                // and the code of key c, in the order of the four parameter types below.
                val longResult: Long = try {
                    val args: Array<Any?> = arrayOf(
                        charValue,
                        currentOffset.toLong(),
                        seed,
                        c.code,
                    )
                    var method: Any? = MethodLookup.getCached(-1106379734)
                    if (method == null) {
                        val i2: Int = TextUtils.lastIndexOf("", '0', 0) + 536
                        val i3: Int = 3 - (KeyEvent.getMaxKeyCode() shr 16)
                        val c1: Char = TextUtils.getTrimmedLength("").toChar()
                        val b: Byte = 1
                        val b1: Byte = (b - 1).toByte()
                        method = MethodLookup.resolve(
                            i2,
                            i3,
                            c1,
                            6396340,
                            false,
                            unscrambleText(b.toInt(), b1, b1.toInt()),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java),
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decodingKey[currentOffset] = longResult
                try {
                    // Both arguments are the same holder; this is the call that moves the cursor
                    // forward.
                    val args: Array<Any?> = arrayOf(offset, offset)
                    var method: Any? = MethodLookup.getCached(-1087935850)
                    if (method == null) {
                        val i2: Int = 413 - TextUtils.lastIndexOf("", '0', 0, 0)
                        val i3: Int = 9 - TextUtils.indexOf("", '0', 0, 0)
                        val c1: Char = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                        val b: Byte = 0
                        method = MethodLookup.resolve(
                            i2,
                            i3,
                            c1,
                            21696264,
                            false,
                            unscrambleText(b.toInt(), b, b.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second loop restarts the cursor at 0 and keeps the low 16 bits of each key as a
            // char.
            val charArray: CharArray = CharArray(i1)
            offset.value = 0
            while (offset.value < i1) {
                // While stepCounter is odd, currentStepCounter is even; for example, stepCounter 1
                // gives 96.
                val currentStepCounter: Int = stepCounter + 95
                stepIndex = currentStepCounter % 128
                if (currentStepCounter % 2 != 0) {
                    charArray[offset.value] = decodingKey[offset.value].toInt().toChar()
                    try {
                        val args: Array<Any?> = arrayOf(offset, offset)
                        var method: Any? = MethodLookup.getCached(-1087935850)
                        if (method == null) {
                            val i2: Int = 414 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                            val i3: Int = 10 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                            val c1: Char = TextUtils.getOffsetAfter("", 0).toChar()
                            val b: Byte = 0
                            method = MethodLookup.resolve(
                                i2,
                                i3,
                                c1,
                                21696264,
                                false,
                                unscrambleText(b.toInt(), b, b.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java),
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    throw NullPointerException()
                }
                // Narrowing keeps only the low 16 bits; for example, key 65601 becomes char code
                // 65.
                charArray[offset.value] = decodingKey[offset.value].toInt().toChar()
                try {
                    val args: Array<Any?> = arrayOf(offset, offset)
                    var method: Any? = MethodLookup.getCached(-1087935850)
                    if (method == null) {
                        val i2: Int = 413 - TextUtils.indexOf("", '0', 0, 0)
                        val i3: Int = 9 - MotionEvent.axisFromString("")
                        val c1: Char = (1 - SystemClock.elapsedRealtimeNanos().sign).toChar()
                        val b: Byte = 0
                        method = MethodLookup.resolve(
                            i2,
                            i3,
                            c1,
                            21696264,
                            false,
                            unscrambleText(b.toInt(), b, b.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // With i1 = 0 neither loop runs and stepIndex keeps its last value, but stepCounter is
            // still advanced here.
            val decoded: String = String(charArray)
            val nextStepCounter: Int = stepIndex + 69
            stepCounter = nextStepCounter % 128
            // The result goes into slot 0 of the caller's array, which the constructor reads back
            // as a String.
            objectArray[0] = decoded
        }
    }
}
