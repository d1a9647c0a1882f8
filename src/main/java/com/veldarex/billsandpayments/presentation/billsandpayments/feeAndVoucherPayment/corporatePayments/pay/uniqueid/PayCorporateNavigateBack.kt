/*
 * Wraps a call to navigateBack() on a PayCorporateFragment receiver as a zero-argument function
 * object, built on AdaptedFunctionReference with ExtFragmentKt as the owner class. The reference's
 * name and signature strings come from decode. decode rewrites each char through a reflectively
 * resolved static method, then advances a CharPermuter through a second one. invoke hands off to
 * invoke_2, and both update shared companion counters by adding a constant and reducing modulo
 * 128. Because the counters live in the companion, every instance reads and writes the same
 * values.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.pay.uniqueid

import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.veldarex.shared.extensions.navigateBack

import app.reflect.CharPermuter
import reflect.MethodLookup

import java.lang.reflect.Method

import kotlin.jvm.internal.AdaptedFunctionReference

// Bound reference to the fragment's navigateBack(); name and signature are decoded at construction.
internal class PayCorporateNavigateBack(
    receiver: Any?
) : AdaptedFunctionReference(
    0,
    receiver,
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
    decode((ViewConfiguration.getJumpTapTimeout() shr 16) + 1, charArrayOf()).intern(),
    decode(1 - KeyEvent.keyCodeFromString(""), charArrayOf()).intern(),
    9
), Function0<Any?> {

    override fun invoke() {
        // Starting from altCounterB = 0, step is 73, so altCounterA becomes 73 % 128 = 73.
        val step = altCounterB + 73
        altCounterA = step % 128
        invoke_2()
        val next = altCounterA + 67
        altCounterB = next % 128
    }

    fun invoke_2() {
        val step = altCounterB + 17
        altCounterA = step % 128
        if (step % 2 == 0) {
            (receiver as PayCorporateFragment).navigateBack()
            throw NullPointerException()
        }
        (receiver as PayCorporateFragment).navigateBack()
        val next = altCounterA + 67
        altCounterB = next % 128
    }

    private companion object {
        private var altCounterA = 1
        private var altCounterB = 0
        private var loopCounter = 0
        private var stepCounter = 1
        private val nameTable = byteArrayOf()
        private var keySeed = -4826027735002173357L

        // Decodes an encoded string; the first four chars of the decoded buffer are a header.
        private fun decode(offset: Int, input: CharArray): String {
            val permuter = CharPermuter()
            val chars = CharPermuter.prepare(keySeed xor 0xda446ec43d8e9a58uL.toLong(), input, offset)
            // Payload starts at index 4 because chars 0 to 3 are the header.
            permuter.index = 4
            // Nothing in the loop body increments index directly, so the loop depends on the
            // advance method invoked below to move it forward.
            while (permuter.index < chars.size) {
                val step = stepCounter + 7
                loopCounter = step % 128
                // The position starts at 0 for the first payload char.
                permuter.position = permuter.index - 4
                val index = permuter.index
                // Each payload char is XORed with a header char chosen by index % 4. For example,
                // index 6 mixes with chars[2].
                val mixed = (chars[permuter.index].code xor chars[permuter.index % 4].code).toLong()
                val position = permuter.position.toLong()
                val key = keySeed
                try {
                    // The Method is taken from MethodLookup's cache by id and resolved only when
                    // the cache returns null.
                    var charLookup: Any? = MethodLookup.cached(-212998403)
                    if (charLookup == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        charLookup = MethodLookup.resolve(
                            106 - packedPosition.compareTo(0L),
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 6,
                            ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 53785).toChar(),
                            1294041955,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!
                            )
                        )
                    }
                    // The method is called statically with three longs, matching the parameter
                    // types requested above. Only indices of 4 and above are written, so every mix
                    // reads an unchanged header.
                    chars[index] = (charLookup as Method).invoke(null, mixed, position, key) as Char

                    var advance: Any? = MethodLookup.cached(1863778244)
                    if (advance == null) {
                        advance = MethodLookup.resolve(
                            59 - TextUtils.indexOf("", '0'),
                            6 - KeyEvent.keyCodeFromString(""),
                            (43248 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, permuter, permuter)
                } catch (e: Throwable) {
                    // Reflection wraps failures, so the cause is rethrown when present and callers
                    // see the underlying exception.
                    throw e.cause ?: e
                }
                val next = loopCounter + 29
                stepCounter = next % 128
            }
            // The header is dropped, leaving chars.size - 4 decoded chars.
            return String(chars, 4, chars.size - 4)
        }

        // Builds a method name from the byte table; each byte becomes one char with a zero high byte.
        private fun decodeName(s: Short, s1: Short, i: Int): String {
            // With i = 0 the first char code is 67. With s1 = 0 the length is 1.
            var value = 67 - i * 3
            val length = s1 * 4 + 1
            val table = nameTable
            // The table read begins at s * 4 + 4.
            var tablePosition = s * 4 + 4
            val out = ByteArray(length)
            var written = 0
            while (true) {
                val next = written + 1
                out[written] = value.toByte()
                // The method returns as soon as length chars are written, so decodeName(0, 0, 0)
                // produces one char and never reads the table.
                if (next == length) {
                    return String(CharArray(length) { (out[it].toInt() and 0xff).toChar() })
                }
                // Each following char code is the previous one plus a signed byte delta from the
                // table.
                val delta = table[tablePosition]
                tablePosition++
                value += delta
                written = next
            }
        }
    }
}
