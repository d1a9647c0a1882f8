/*
 * Supplies a three-argument callable that inflates FragmentAddCorporatePaymentBinding from a
 * LayoutInflater, an optional parent and an attach flag, shared through INSTANCE. Building
 * INSTANCE calls referenceName and referenceSignature, which run decode to produce the reference's
 * name and signature strings. decode transforms each text character through two static methods
 * that MethodLookup resolves and caches. The companion's initializers run in textual order, so
 * decodeKey must be set before INSTANCE is created.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.add

import android.graphics.PointF
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import com.veldarex.billsandpayments.databinding.FragmentAddCorporatePaymentBinding
import app.reflect.CharPermuter
import guard.MethodLookup
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The binding inflater: a function reference to [FragmentAddCorporatePaymentBinding.inflate]
 * whose name and signature are decoded at runtime.
 */
internal class BindingInflater internal constructor() : FunctionReferenceImpl(
    3,
    FragmentAddCorporatePaymentBinding::class.java,
    referenceName(),
    referenceSignature(),
    0
), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Typed entry point, which delegates to the binding's static inflate with the same three
     * arguments.
     */
    fun invoke(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): FragmentAddCorporatePaymentBinding {
        val state = invokeSeed + 91
        invokeState = state % 128
        if (state % 2 == 0) {
            FragmentAddCorporatePaymentBinding.inflate(inflater, group, attachToParent)
            throw NullPointerException()
        }
        return FragmentAddCorporatePaymentBinding.inflate(inflater, group, attachToParent)
    }

    /**
     * Function3 entry point: p1 must be a LayoutInflater, p2 a ViewGroup or null, and p3 a
     * Boolean, or the casts throw ClassCastException before inflation.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val state = invokeSeed + 61
        invokeState = state % 128
        val remainder = state % 2
        val inflater = p1 as LayoutInflater
        val group = p2 as ViewGroup?
        val attachToParent = p3 as Boolean
        if (remainder == 0) {
            invoke(inflater, group, attachToParent)
            throw NullPointerException()
        }
        return invoke(inflater, group, attachToParent)
    }

    companion object {
        /**
         * initDecodeKey sets this value. decode XORs it with a fixed mask for prepare and also
         * passes it unchanged to every character transform.
         */
        private var decodeKey: Long = 0L
        private val seedBytes = byteArrayOf()
        private const val BYTE_SEED: Int = 19
        private var decodeState = 0
        private var decodeSeed = 1
        private var invokeSeed = 0
        private var invokeState = 1
        private var initState = 0
        private var initSeed = 1

        /**
         * This has to precede INSTANCE below, because the constructor's name and signature calls
         * read decodeKey through decode.
         */
        init {
            initDecodeKey()
        }

        @JvmField
        val INSTANCE = BindingInflater()

        init {
            val state = initSeed + 25
            initState = state % 128
            if (state % 2 != 0) {
                val ignored = 54 / 0
            }
        }

        internal fun initDecodeKey() {
            decodeKey = -8002159892579049715L
        }

        /**
         * PointF.length(0, 0) is 0, so the sign expression is 0 and offset is 1.
         */
        private fun referenceName(): String {
            val length = PointF.length(0.0f, 0.0f)
            val offset = 1 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
            val chars = charArrayOf()
            val result = arrayOfNulls<Any>(1)
            decode(offset, chars, result)
            return (result[0] as String).intern()
        }

        private fun referenceSignature(): String {
            // For any edge slop below 65536 the shift gives 0, so offset is 1.
            val offset = (ViewConfiguration.getEdgeSlop() shr 16) + 1
            val chars = charArrayOf()
            val result = arrayOfNulls<Any>(1)
            decode(offset, chars, result)
            return (result[0] as String).intern()
        }

        // Decodes an obfuscated string; the first four chars are the key, the rest is the text.
        private fun decode(offset: Int, chars: CharArray, out: Array<Any?>) {
            val permuter = CharPermuter()
            val decoded = CharPermuter.prepare(decodeKey xor 0xda446ec43d8e9a58uL.toLong(), chars, offset)
            // Text starts at index 4. Each text char at index i is XORed with key char i % 4, so
            // index 6 pairs with key char 2.
            permuter.index = 4
            var state = decodeSeed + 101
            decodeState = state % 128
            while (permuter.index < decoded.size) {
                state = decodeSeed + 81
                decodeState = state % 128
                // offset is the position within the text, so index 6 gives offset 2. It goes to
                // the char method together with the mixed value and decodeKey.
                permuter.offset = permuter.index - 4
                val position = permuter.index
                val mixed = (decoded[permuter.index].code xor decoded[permuter.index % 4].code).toLong()
                val offsetValue = permuter.offset.toLong()
                val key = decodeKey
                val charValue = try {
                    // The resolved Method is cached under this id, so resolve runs only when the
                    // cache returns null.
                    var charMethod = MethodLookup.getCached(-212998403)
                    if (charMethod == null) {
                        val lookupId = ExpandableListView.getPackedPositionChild(0L) + 107
                        val lookupLength = (ViewConfiguration.getEdgeSlop() shr 16) + 6
                        val lookupChar = (TextUtils.indexOf("", "") + 53785).toChar()
                        charMethod = MethodLookup.resolve(
                            lookupId, lookupLength, lookupChar, 1294041955, false, buildName(0, 0, 0),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    (charMethod as Method).invoke(null, mixed, offsetValue, key) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException, and
                    // rethrowing its cause surfaces the method's own exception.
                    throw e.cause ?: e
                }
                // The transformed char overwrites its slot in place, so the final String reads the
                // transformed array.
                decoded[position] = charValue
                // No other statement in the loop changes permuter.index, so this step call has to
                // advance it for the while loop to end.
                try {
                    var stepMethod = MethodLookup.getCached(1863778244)
                    if (stepMethod == null) {
                        stepMethod = MethodLookup.resolve(
                            60 - (KeyEvent.getMaxKeyCode() shr 16),
                            6 - TextUtils.indexOf("", "", 0),
                            (Process.getGidForName("") + 43250).toChar(),
                            -780494246, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (stepMethod as Method).invoke(null, permuter, permuter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four key chars, so a 10-char array yields a 6-char string.
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        /**
         * Writes size*2+1 bytes. The first is start*2+67, and each later byte is the previous
         * value minus the next seedBytes entry, read from index seed*3+4 onward. For buildName(0,
         * 0, 0) the length is 1, so seedBytes is never read.
         */
        private fun buildName(seed: Int, start: Byte, size: Byte): String {
            val source = seedBytes
            val firstValue = start * 2 + 67
            val length = size * 2 + 1
            val index = seed * 3 + 4
            val result = ByteArray(length)
            var position = 0
            result[position++] = firstValue.toByte()
            if (position != length) {
                // The first step is read only when a second byte is needed, so the empty seedBytes
                // is not indexed when size is 0.
                var step = source[index].toInt()
                var readIndex = index
                var current = firstValue
                while (true) {
                    readIndex++
                    current -= step
                    result[position++] = current.toByte()
                    if (position == length) {
                        break
                    }
                    step = source[readIndex].toInt()
                }
            }
            // Each byte becomes one char with a zero high byte.
            return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
        }
    }
}
