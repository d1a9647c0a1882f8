/*
 * A zero-argument function object that, when invoked, casts its bound receiver to
 * AggregatorAddBillFragment, calls navigateBack on it and returns Unit. It extends
 * AdaptedFunctionReference and passes that base constructor an owner class loaded by name plus two
 * names that parseStringAt builds at construction time. parseStringAt maps each entry of a shared
 * char table through reflectively resolved static methods, caching each method by an integer id.
 * lookupName supplies the method names used for those lookups. Both invoke paths step the shared
 * companion counters modulo 128.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.add

import android.graphics.Color
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference
import app.reflect.IntHolder
import reflect.MethodLookup

internal class AggregatorAddBillFragmentOnBackPress1 : AdaptedFunctionReference, () -> Any? {

    /**
     * Hands arity 0, the bound receiver fr, the owner class and the two built names to the
     * AdaptedFunctionReference constructor; Class.forName throws ClassNotFoundException if the
     * owner class is absent.
     */
    constructor(fr: Any?) : super(
        0,
        fr,
        Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
        parseStringAt(
            -1 - TextUtils.lastIndexOf("", '0', 0),
            ExpandableListView.getPackedPositionForGroup(0).let { if (it < 0L) -1 else if (it == 0L) 0 else 1 }.toChar(),
            MotionEvent.axisFromString("") + 13
        ).intern(),
        parseStringAt(
            12 - View.resolveSize(0, 0),
            AndroidCharacter.getMirror('0') - 48,
            TextUtils.indexOf("", "", 0, 0) + 70
        ).intern(),
        9
    )

    override fun invoke(): Any {
        // With slotB at 0, step is 45, slotA becomes 45 and parity is 1, so Unit is returned.
        val step = slotB + 45
        slotA = step % 128
        val parity = step % 2
        invokeNavigateBack()
        val unit = Unit
        // An even step ends the call with NullPointerException, and navigateBack has already run
        // by then.
        if (parity == 0) {
            throw NullPointerException()
        }
        return unit
    }

    fun invokeNavigateBack() {
        val step = slotB + 65
        slotA = step % 128
        (this.receiver as AggregatorAddBillFragment).navigateBack()
        val next = slotA + 31
        slotB = next % 128
    }

    companion object {
        /**
         * Read by parseStringAt at index plus position, so index and len must stay inside its
         * bounds.
         */
        private var charTable: CharArray = charArrayOf()

        private var counterA: Int = 0

        private var counterB: Int = 1

        /**
         * Read by lookupName, one byte per character after the first.
         */
        private val encodedBytes: ByteArray = byteArrayOf()
        private var slotA: Int = 1

        private var slotB: Int = 0
        private val seedValue: Int = 168

        /**
         * Passed as the third argument to the second reflected method for every character.
         */
        private var longKey: Long = -3819327957592863736L

        //Decryption function
        private fun parseStringAt(index: Int, ch: Char, len: Int): String {
            // The loops never advance counter.index themselves; only the third reflected call,
            // which receives the holder, can move it toward len.
            val counter = IntHolder()
            val values = LongArray(len)
            counter.index = 0
            while (counter.index < len) {
                val position = counter.index
                val current = charTable[index + position]
                val mixed: Long = try {
                    val args = arrayOf<Any?>(current.code)
                    // On a cache miss, the method is resolved through MethodLookup.resolve with a
                    // name from lookupName and the listed parameter types.
                    var method = MethodLookup.getCached(-723015336)
                    if (method == null) {
                        val offset = (Process.myTid() shr 22) + 112
                        val length = 6 - TextUtils.getTrimmedLength("")
                        val tag = TextUtils.indexOf("", "", 0, 0).toChar()
                        val seed: Byte = 2
                        val zero = (seed - 2).toByte()
                        method = MethodLookup.resolve(offset, length, tag, 1787546822, false,
                            lookupName(seed, zero.toShort(), zero), arrayOf<Class<*>>(Int::class.java))
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (t: Throwable) {
                    // Reflection wraps exceptions thrown by the target in an
                    // InvocationTargetException, so the cause is rethrown to surface the original
                    // error.
                    throw t.cause ?: t
                }
                val positionValue = position.toLong()
                val key = longKey
                // Combines the first result with the character's position, longKey and the char
                // argument's code.
                val keyed: Long = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = ch.code
                    args[2] = key
                    args[1] = positionValue
                    args[0] = mixed
                    var method = MethodLookup.getCached(-1106379734)
                    if (method == null) {
                        val offset = Color.red(0) + 535
                        val length = 3 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                        val tag = KeyEvent.keyCodeFromString("").toChar()
                        val seed: Byte = 1
                        val zero = (seed - 1).toByte()
                        method = MethodLookup.resolve(offset, length, tag, 6396340, false,
                            lookupName(seed, zero.toShort(), zero),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                values[position] = keyed
                try {
                    val args = arrayOf<Any?>(counter, counter)
                    var method = MethodLookup.getCached(-1087935850)
                    if (method == null) {
                        val offset = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 414
                        val length = 10 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                        val tag = (Color.rgb(0, 0, 0) + 16777216).toChar()
                        val seed: Byte = 0
                        val zero = seed
                        method = MethodLookup.resolve(offset, length, tag, 21696264, false,
                            lookupName(seed, zero.toShort(), zero), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                // The counterA and counterB steps here and in the second loop are modulo 128.
                val step = counterA + 97
                counterB = step % 128
            }
            val chars = CharArray(len)
            counter.index = 0
            while (counter.index < len) {
                val step = counterB + 107
                counterA = step % 128
                // Each long result is truncated to Int, and toChar then keeps its low 16 bits as
                // the character.
                chars[counter.index] = values[counter.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(counter, counter)
                    var method = MethodLookup.getCached(-1087935850)
                    if (method == null) {
                        val offset = 414 - TextUtils.getOffsetAfter("", 0)
                        val length = Process.getGidForName("") + 11
                        val tag = (Color.rgb(0, 0, 0) + 16777216).toChar()
                        val seed: Byte = 0
                        val zero = seed
                        method = MethodLookup.resolve(offset, length, tag, 21696264, false,
                            lookupName(seed, zero.toShort(), zero), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
            return String(chars)
        }

        // Builds a method name from the encoded byte table
        private fun lookupName(seed: Byte, lengthSeed: Short, offsetSeed: Byte): String {
            val bytes = encodedBytes
            // Every caller passes zero for lengthSeed and offsetSeed, so count is 0, the result
            // holds one byte, last is 0 and the first pass returns.
            val count = lengthSeed * 3
            var value = 109 - seed * 2
            // Starting index into encodedBytes for the bytes after the first.
            var position = 4 - offsetSeed * 3
            val result = ByteArray(1 - count)
            val last = 0 - count
            var written = -1
            if (bytes == null) {
                position++
                value += last
            }
            while (true) {
                written++
                result[written] = value.toByte()
                if (written == last) {
                    // This String(byte[], hibyte) constructor uses 0 as each character's high byte
                    // and the stored byte as its low byte.
                    return java.lang.String(result, 0).toString()
                }
                // Each later character is the running value plus the next table byte, truncated to
                // a byte when it is stored.
                val next = bytes[position]
                position++
                value += next
            }
        }
    }
}
