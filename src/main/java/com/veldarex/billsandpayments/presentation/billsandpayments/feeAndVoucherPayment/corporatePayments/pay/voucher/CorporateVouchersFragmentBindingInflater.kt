/*
 * Acts as the three-argument inflate function for the voucher screen's binding; both invoke
 * overloads end in FragmentCorporateVouchersBinding.inflate. The companion sets cipherKey, then
 * builds the single INSTANCE, whose superclass constructor takes its reference name and signature
 * from decryptChars. decryptChars permutes its input with a key. It then rewrites each character
 * from the fifth on through two helper methods, each taken from MethodLookup's cache by id or
 * loaded when absent. decodeString builds a string argument for one of those loads from the deltas
 * in encodedData.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.pay.voucher

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import com.veldarex.billsandpayments.databinding.FragmentCorporateVouchersBinding
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl
import app.reflect.CharPermuter
import reflect.MethodLookup

// Reference to FragmentCorporateVouchersBinding.inflate; its name and signature are decrypted at construction.
internal class CorporateVouchersFragmentBindingInflater :
    FunctionReferenceImpl(3, FragmentCorporateVouchersBinding::class.java, referenceName(), referenceSignature(), 0),
    Function3<Any?, Any?, Any?, Any?> {

    /**
     * The typed overload; the generic invoke casts its arguments and forwards here.
     */
    fun invoke(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attachToParent: Boolean
    ): FragmentCorporateVouchersBinding {
        val i1 = stateA + 103
        stateB = i1 % 128
        if (i1 % 2 == 0) {
            FragmentCorporateVouchersBinding.inflate(inflater, group, attachToParent)
            throw NullPointerException()
        }
        return FragmentCorporateVouchersBinding.inflate(inflater, group, attachToParent)
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val i1 = stateA + 67
        stateB = i1 % 128
        val i2 = i1 % 2
        // Each untyped argument is cast to the matching inflate parameter type. A wrong type, or a
        // null third argument, fails with an exception before any inflation.
        val inflater = p1 as LayoutInflater
        val group = p2 as ViewGroup?
        val booleanValue = p3 as Boolean
        if (i2 == 0) {
            invoke(inflater, group, booleanValue)
            throw NullPointerException()
        }
        return invoke(inflater, group, booleanValue)
    }

    companion object {
        private val encodedData: ByteArray = byteArrayOf()
        private const val KEY_SEED = 110
        private var cipherKey: Long = 0
        private var altCounterA = 0
        private var altCounterB = 1
        private var stateA = 0
        private var stateB = 1
        private var stateC = 0
        private var stateD = 1

        @JvmField
        val INSTANCE: CorporateVouchersFragmentBindingInflater

        init {
            // The key must be set before the constructor runs, because its superclass arguments
            // come from referenceName and referenceSignature, which read cipherKey through
            // decryptChars.
            initKey()
            INSTANCE = CorporateVouchersFragmentBindingInflater()
            val i = stateD + 63
            stateC = i % 128
        }

        private fun initKey() {
            cipherKey = 1160624278579628135L
        }

        /**
         * The sign of the uptime, -1, 0 or 1, is passed to decryptChars as the selector for
         * permute.
         */
        private fun referenceName(): String {
            val uptimeMillis = SystemClock.uptimeMillis()
            val i = if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1
            val chars = charArrayOf()
            val out = arrayOfNulls<Any>(1)
            decryptChars(i, chars, out)
            return (out[0] as String).intern()
        }

        private fun referenceSignature(): String {
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            // The sign of complexToFraction, from -1 to 1, is shifted to 0..2 and used as the same
            // selector argument.
            val i = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 1
            val chars = charArrayOf()
            val out = arrayOfNulls<Any>(1)
            decryptChars(i, chars, out)
            return (out[0] as String).intern()
        }

        // Decrypts the characters through reflectively resolved helpers and stores the result in out[0].
        private fun decryptChars(i: Int, chars: CharArray, out: Array<Any?>) {
            val permuter = CharPermuter()
            val result = CharPermuter.permute(cipherKey xor -0x25bb913bc27165a8L, chars, i)
            // The first four characters are not rewritten; they serve as a repeating mix pattern,
            // and the loop starts after them.
            permuter.index = 4
            while (permuter.index < result.size) {
                val i2 = altCounterA + 109
                altCounterB = i2 % 128
                permuter.offset = permuter.index - 4
                val index = permuter.index
                // Each character is XORed with one of those four: at index 9 the partner is
                // result[1], and the offset passed on is 5.
                val mixed = (result[permuter.index].code xor result[permuter.index % 4].code).toLong()
                val offset = permuter.offset.toLong()
                val key = cipherKey
                val charValue: Char
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = key
                    args[1] = offset
                    args[0] = mixed
                    // The helper taking three longs is fetched from the cache by id and loaded
                    // only when the cache has none.
                    var method = MethodLookup.getCached(-212998403)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val i4 = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 105
                        val i5 = 6 - Color.blue(0)
                        val c = (TextUtils.getOffsetAfter("", 0) + 53785).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MethodLookup.load(
                            i4, i5, c, 1294041955, false, decodeString(b, b1, b1),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!
                            )
                        )
                    }
                    // The helper is invoked as a static method (null receiver) with the mixed
                    // value, offset and key, and its result is taken as a Char.
                    charValue = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps the helper's exception, so the cause is rethrown to surface
                    // the original failure.
                    throw e.cause ?: e
                }
                result[index] = charValue
                // The loop never advances permuter.index itself, so progress through result
                // depends on this second helper, which receives the permuter twice.
                try {
                    val args = arrayOf<Any?>(permuter, permuter)
                    var method = MethodLookup.getCached(1863778244)
                    if (method == null) {
                        method = MethodLookup.load(
                            (ViewConfiguration.getTouchSlop() shr 8) + 60,
                            6 - View.MeasureSpec.getMode(0), (View.resolveSize(0, 0) + 43249).toChar(),
                            -780494246, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val i4 = altCounterA + 43
                altCounterB = i4 % 128
                if (i4 % 2 == 0) {
                    val i5 = 4 / 3
                }
            }
            // The four-character prefix is dropped: a 10-character result yields a 6-character
            // string.
            out[0] = String(result, 4, result.size - 4)
        }

        /**
         * Produces length + 1 bytes, where length is twice b5. The first byte comes from a start
         * value, and each later one adds the next delta from encodedData.
         */
        private fun decodeString(b: Byte, b2: Byte, b5: Byte): String {
            var i2 = b * 4 + 67
            val length = b5 * 2
            val bytes: ByteArray? = encodedData
            var inc = b2 * 4 + 4
            val bArr = ByteArray(length + 1)
            var i4 = -1
            if (bytes == null) {
                i2 += length
                inc++
            }
            while (true) {
                i4++
                bArr[i4] = i2.toByte()
                // With length 0, as in the call above with zero arguments, one byte is written and
                // the table is never read.
                if (i4 == length) {
                    // ISO-8859-1 maps each byte to exactly one character.
                    return String(bArr, Charsets.ISO_8859_1)
                }
                i2 += bytes!![inc]
                inc++
            }
        }
    }
}
