/*
 * Adapts a bound function reference into a no-argument callback that casts the receiver to
 * PayProBillsListFragment and calls navigateBack on it. The owner class is loaded by name, while
 * the reference name and signature are rebuilt at construction by decode from character data in
 * the companion. decode maps each character through a method obtained from MethodLookup, steps a
 * shared CipherState through a second looked-up method, then rotates and can reverse the result.
 * All counters live in the companion, so every instance and call shares them.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.paypro

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference
import reflect.CipherState
import reflect.MethodLookup

/**
 * Arity 0 matches Function0; Class.forName runs when the instance is created, so an absent owner
 * class makes construction throw ClassNotFoundException.
 */
internal class PayProBillsListFragmentOnBackPress1(receiver: Any?) :
    AdaptedFunctionReference(
        0,
        receiver,
        Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
        referenceName(),
        referenceSignature(),
        9
    ),
    Function0<Any?> {

    /**
     * Counters stay in 0..127 through % 128; starting from invokeTurn 1, step is 22, so
     * invokeCount becomes 22 and parity is 0.
     */
    override fun invoke() {
        val step = invokeTurn + 21
        invokeCount = step % 128
        val parity = step % 2
        // In that example invoke_2 takes step 76, navigates back and sets invokeTurn to 121 from
        // 76 + 45.
        invoke_2()
        if (parity != 0) {
            throw NullPointerException()
        }
        // Uses invokeCount as left by invoke_2, not the value set above; continuing the example,
        // 76 + 15 leaves invokeTurn at 91.
        val next = invokeCount + 15
        invokeTurn = next % 128
    }

    /**
     * The cast fails if the bound receiver is null or not a PayProBillsListFragment, so navigation
     * only happens for that fragment type.
     */
    fun invoke_2() {
        val step = invokeTurn + 75
        invokeCount = step % 128
        if (step % 2 != 0) {
            (receiver as PayProBillsListFragment).navigateBack()
            throw NullPointerException()
        }
        (receiver as PayProBillsListFragment).navigateBack()
        val next = invokeCount + 45
        invokeTurn = next % 128
        if (next % 2 == 0) {
            @Suppress("DIVISION_BY_ZERO")
            val quotient = 7 / 0
        }
    }

    /**
     * Members are static because referenceName and referenceSignature run as superclass
     * constructor arguments, before any instance state exists.
     */
    companion object {
        private val methodNameBytes = byteArrayOf()

        private val methodNameSeed = 116

        // Step counters that steer the branches of decode, invoke and invoke_2.
        private var decodeCount = 0

        private var decodeTurn = 1

        private var invokeCount = 0

        private var invokeTurn = 1

        /**
         * Passed as the second int argument to the per-character transform on every call.
         */
        private val charKey = -1215772644

        /**
         * When the platform values are below 65536 the shifts add 0, and lastIndexOf on an empty
         * string gives -1, so offset is 156, length 12 and rotation 7, with reversal on.
         */
        private fun referenceName(): String {
            val offset = 156 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
            val chars = charArrayOf()
            val length = TextUtils.lastIndexOf("", '0', 0, 0) + 13
            val rotation = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 7
            val out = arrayOfNulls<Any>(1)
            decode(offset, chars, length, rotation, true, out)
            return (out[0] as String).intern()
        }

        /**
         * resolveOpacity of two equal values returns that value, 0, and indexOf of an empty string
         * is 0, giving offset 152, length 70 and rotation 10 without reversal.
         */
        private fun referenceSignature(): String {
            val offset = Drawable.resolveOpacity(0, 0) + 152
            val chars = charArrayOf()
            val length = 70 - (ViewConfiguration.getEdgeSlop() shr 16)
            val rotation = 10 - TextUtils.indexOf("", "", 0)
            val out = arrayOfNulls<Any>(1)
            decode(offset, chars, length, rotation, false, out)
            return (out[0] as String).intern()
        }

        // Decodes an encoded string: shifts each char, maps it through a looked-up method,
        // then rotates and optionally reverses the result.
        private fun decode(offset: Int, chars: CharArray, length: Int, rotation: Int, reverse: Boolean, out: Array<Any?>) {
            // One CipherState carries index, current char and rotation; nothing here increments
            // state.index, so each loop relies on the advance call to move it forward.
            val state = CipherState()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val step = decodeTurn + 123
                decodeCount = step % 128
                state.current = chars[state.index].code
                result[state.index] = (offset + state.current).toChar()
                val position = state.index
                val encoded = result[position]
                val mapped: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = charKey
                    args[0] = encoded.code
                    var transform = MethodLookup.cached(590080652)
                    if (transform == null) {
                        val first = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 448
                        val second = 5 - TextUtils.indexOf("", '0', 0, 0)
                        val third = (View.combineMeasuredStates(0, 0) + 59491).toChar()
                        val zero: Byte = 0
                        val nameSeed: Byte = zero
                        transform = MethodLookup.find(
                            first, second, third, -1656254702, false,
                            methodName(zero.toShort(), nameSeed.toInt(), nameSeed.toInt()),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    mapped = (transform as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Rethrowing the cause surfaces the looked-up method's own exception instead
                    // of the reflective wrapper.
                    throw e.cause ?: e
                }
                result[position] = mapped
                // Looked-up call that advances the state to the next character.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var advance = MethodLookup.cached(-490233314)
                    if (advance == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        // This must build the same descriptor as the lookup in the reverse loop,
                        // since both share cache id -490233314; with small platform values both
                        // give 508, 3 and char 22441.
                        val first = 508 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                        val second = (ViewConfiguration.getLongPressTimeout() shr 16) + 3
                        val third = ((ViewConfiguration.getTapTimeout() shr 16) + 22441).toChar()
                        val zero: Byte = 0
                        val one = (zero + 1).toByte()
                        advance = MethodLookup.find(
                            first, second, third, 1554761600, false,
                            methodName(zero.toShort(), one.toInt(), (one - 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left: with length 5 and rotation 2, abcde becomes cdeab, and adding reversal
            // gives baedc; a rotation above length makes arraycopy throw.
            if (rotation > 0) {
                val step = decodeCount + 75
                decodeTurn = step % 128
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var advance = MethodLookup.cached(-490233314)
                        if (advance == null) {
                            val first = (KeyEvent.getMaxKeyCode() shr 16) + 508
                            val second = TextUtils.indexOf("", '0', 0, 0) + 4
                            val third = ((ViewConfiguration.getJumpTapTimeout() shr 16) + 22441).toChar()
                            val zero: Byte = 0
                            val one = (zero + 1).toByte()
                            advance = MethodLookup.find(
                                first, second, third, 1554761600, false,
                                methodName(zero.toShort(), one.toInt(), (one - 1).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val step = decodeTurn + 93
                    decodeCount = step % 128
                }
                result = reversed
            }
            // The string is returned through out[0]; both callers cast it and intern it.
            out[0] = String(result)
        }

        // Builds a method name byte by byte from methodNameBytes.
        private fun methodName(lengthSeed: Short, valueSeed: Int, indexSeed: Int): String {
            val bytes: ByteArray? = methodNameBytes
            var index = indexSeed * 2 + 4
            var value = 99 - valueSeed
            // Both callers pass lengthSeed 0, so length is 1 and the loop writes one byte and
            // returns before reading methodNameBytes.
            val length = lengthSeed * 3 + 1
            val out = ByteArray(length)
            var position = 0
            if (bytes == null) {
                value += length
                index++
            }
            while (true) {
                val next = position + 1
                out[position] = value.toByte()
                if (next == length) {
                    // ISO-8859-1 maps each byte one-to-one to the char with the same code 0..255.
                    return String(out, Charsets.ISO_8859_1)
                }
                // Each byte is the previous value plus the table entry, wrapped by toByte, so the
                // table holds differences rather than characters.
                value += bytes!![index]
                index++
                position = next
            }
        }
    }

}
