/*
 * Adapts PayGovernmentFragment.navigateBack into a zero-argument function object. invoke calls
 * invokeNavigateBack, which casts the bound receiver to the fragment, calls navigateBack and then
 * returns Unit. The reference's name and signature are not literals: referenceName and
 * referenceSignature build them through decrypt while the superclass constructor arguments are
 * evaluated. decrypt rewrites each char through a Method found via MethodLookup and may then
 * rotate and reverse the array, and decodeName supplies the method names from NAME_DATA. The
 * counters in the companion are shared by all instances and change on every call.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.pay

import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference
import protection.CharScrambler
import protection.MethodLookup

/**
 * The first argument gives arity 0 and the owner is ExtFragmentKt. The name and signature strings
 * are computed in the companion before the superclass constructor runs.
 */
internal class OnViewCreatedReference(receiver: Any?) : AdaptedFunctionReference(
    0,
    receiver,
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
    referenceName(),
    referenceSignature(),
    9
), () -> Any? {

    override fun invoke(): Any {
        val first = invokeSeed + 109
        invokeState = first % 128
        // navigateBack runs before the return value is built, so the fragment has already
        // navigated when Unit is returned.
        invokeNavigateBack()
        val unit = Unit
        // The counters keep this parity check from ever failing.
        val second = invokeSeed + 97
        invokeState = second % 128
        if (second % 2 != 0) {
            throw NullPointerException()
        }
        return unit
    }

    /**
     * invokeSeed starts odd and stays odd. With seed 1, invoke sets state to (1+109)%128=110, and
     * here the seed becomes (110+61)%128=43. So seed+119 is always even, and state+61 is always
     * odd.
     */
    fun invokeNavigateBack() {
        val first = invokeSeed + 119
        invokeState = first % 128
        if (first % 2 != 0) {
            (receiver as PayGovernmentFragment).navigateBack()
            throw NullPointerException()
        }
        (receiver as PayGovernmentFragment).navigateBack()
        val second = invokeState + 61
        invokeSeed = second % 128
        if (second % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * NAME_DATA is the byte source that decodeName reads, using negative steps.
         */
        private val NAME_DATA: ByteArray? = byteArrayOf()
        private const val NAME_SEED = 242
        private var decryptSeed = 0
        private var decryptState = 1
        private var invokeState = 0
        private var invokeSeed = 1
        /**
         * CHAR_KEY is passed as the second int argument to the per-char Method.
         */
        private const val CHAR_KEY = -1215772485

        private fun referenceName(): String {
            val out = arrayOfNulls<Any>(1)
            decrypt(
                245 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                charArrayOf(),
                12 - TextUtils.getCapsMode("", 0, 0),
                2 - TextUtils.indexOf("", ""),
                true,
                out
            )
            // intern returns the pooled String instance for this text.
            return (out[0] as String).intern()
        }

        private fun referenceSignature(): String {
            val out = arrayOfNulls<Any>(1)
            decrypt(
                View.MeasureSpec.makeMeasureSpec(0, 0) + 241,
                charArrayOf(),
                69 - TextUtils.lastIndexOf("", '0'),
                17 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                true,
                out
            )
            return (out[0] as String).intern()
        }

        /**
         * Decodes [length] chars of [source] shifted by [offset], optionally rotated by [rotation]
         * and reversed, and stores the text in [out]. Each step runs a reflectively resolved
         * routine that advances [CharScrambler.index].
         */
        private fun decrypt(
            offset: Int,
            source: CharArray,
            length: Int,
            rotation: Int,
            reverse: Boolean,
            out: Array<Any?>
        ) {
            val state = CharScrambler()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = source[state.index]
                // The char code is offset plus the source code, cut to 16 bits. For example,
                // offset 245 and code 10 give 255 before the Method rewrites it.
                chars[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val encoded = chars[position]
                val key = CHAR_KEY
                val decoded = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = encoded.code
                    // getCached returns null when no Method is stored for this id, and only then
                    // is create called.
                    var method = MethodLookup.getCached(590080652)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        method = MethodLookup.create(
                            448 - ExpandableListView.getPackedPositionGroup(0L),
                            KeyEvent.normalizeMetaState(0) + 6,
                            (59492 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar(),
                            -1656254702,
                            false,
                            decodeName(b, b1.toShort(), b1.toInt()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException, so this
                    // rethrows the inner cause. If there is no cause it rethrows the original.
                    throw e.cause ?: e
                }
                chars[position] = decoded
                // The while loops have no increment of their own, so they end only because this
                // call advances state.index.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodLookup.getCached(-490233314)
                    if (method == null) {
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        method = MethodLookup.create(
                            508 - KeyEvent.keyCodeFromString(""),
                            2 - Process.getGidForName(""),
                            (22441 - View.MeasureSpec.getSize(0)).toChar(),
                            1554761600,
                            false,
                            decodeName(b, b1.toShort(), (b1 + 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val step = decryptSeed + 19
                decryptState = step % 128
            }
            // The array rotates left by rotation. For example, "abcde" with shift 2 becomes
            // "cdeab".
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                // The first shift chars move to the end.
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                // The remaining chars move to the front.
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
            }
            // Reversing happens after rotation. For example, "cdeab" becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    // Position i takes the char at length-1-i.
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = MethodLookup.getCached(-490233314)
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            method = MethodLookup.create(
                                (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 507,
                                AndroidCharacter.getMirror('0').code - 45,
                                (View.combineMeasuredStates(0, 0) + 22441).toChar(),
                                1554761600,
                                false,
                                decodeName(b, b1.toShort(), (b1 + 1).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val step = decryptState + 113
                decryptSeed = step % 128
                chars = reversed
            }
            // The result goes back through out[0] because the function returns nothing.
            out[0] = String(chars)
        }

        /**
         * Builds 2*halfLength+1 bytes. The first byte is 99-start, and each later byte is the
         * previous value minus the next NAME_DATA byte, read from index base+5 onward.
         */
        private fun decodeName(base: Byte, halfLength: Short, start: Int): String {
            val length = halfLength * 2
            val data: ByteArray? = NAME_DATA
            var value = 99 - start
            var position = base + 4
            val bytes = ByteArray(length + 1)
            // When there is no data, the start value becomes length minus its original value.
            if (data == null) {
                value = -value + length
            }
            var index = 0
            while (true) {
                position++
                bytes[index] = value.toByte()
                // The loop stops right after writing index length, so the last byte of the array
                // is filled.
                if (index == length) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                index++
                value = -data!![position] + value
            }
        }
    }
}
