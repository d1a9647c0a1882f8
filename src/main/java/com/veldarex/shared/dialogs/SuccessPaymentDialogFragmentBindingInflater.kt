/*
 * Wraps FragmentSuccessDialogBinding.inflate as a three-argument Kotlin function reference,
 * exposed as INSTANCE, so it can be passed wherever an (inflater, parent, attach) function is
 * expected. The untyped invoke casts its arguments and forwards them to the typed one, which
 * inflates the binding. During companion init, initKeys sets the char table, key and flags before
 * the instance is built. Its construction calls firstName and secondName, which run decodeString
 * through methods found with MethodLookup. Every counter, parity and key lives in the companion
 * and is shared by all calls without locking.
 */
package com.veldarex.shared.dialogs

import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import com.veldarex.shared.databinding.FragmentSuccessDialogBinding
import java.lang.reflect.Method
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl
import app.reflect.IntPair
import reflect.MethodLookup

/**
 * Arity 3 matches the three-parameter inflate. The owner, name and signature passed here are what
 * this reference reports and compares on.
 */
class SuccessPaymentDialogFragmentBindingInflater private constructor() :
    FunctionReferenceImpl(3, FragmentSuccessDialogBinding::class.java, firstName(), secondName(), 0),
    Function3<Any?, Any?, Any?, Any?> {

    fun invoke(inflater: LayoutInflater, group: ViewGroup?, attach: Boolean): FragmentSuccessDialogBinding {
        // invokeCounter starts at 1 and stays odd, so step is always even and the first branch is
        // skipped. invokeParity becomes even, so next is odd, nothing is thrown, and the stored
        // counter is odd again. For example, a counter of 1 gives step 62, next 151 and a new
        // counter of 23.
        val step = invokeCounter + 61
        invokeParity = step % 128
        val binding: FragmentSuccessDialogBinding
        if (step % 2 != 0) {
            binding = FragmentSuccessDialogBinding.inflate(inflater, group, attach)
            val crash = 20 / 0
        } else {
            binding = FragmentSuccessDialogBinding.inflate(inflater, group, attach)
        }
        val next = invokeParity + 89
        invokeCounter = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return binding
    }

    /**
     * The entry point reached through Function3. A wrong argument type throws ClassCastException,
     * and a null p1 or p3 fails its non-null cast.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val step = invokeCounter + 119
        invokeParity = step % 128
        val binding = invoke(p1 as LayoutInflater, p2 as ViewGroup?, p3 as Boolean)
        // An odd counter plus 53 is even, so invokeParity stays even for the next typed call.
        val next = invokeCounter + 53
        invokeParity = next % 128
        return binding
    }

    companion object {
        /**
         * Set by initKeys before any decoding, and then read by decodeString.
         */
        private var key = 0
        private var charTable: CharArray? = null
        private var useChars = false
        private var useBytes = false
        /**
         * Read by decodeName.
         */
        private val decodeTable = byteArrayOf()
        private const val DECODE_SEED = 46
        private var decodeParity = 0
        private var decodeCounter = 1
        private var invokeParity = 0
        private var invokeCounter = 1
        private var initCounter = 0
        private var initParity = 1

        @JvmField
        val INSTANCE: SuccessPaymentDialogFragmentBindingInflater

        /**
         * initCounter starts at 0, so step is 69, which is odd, and init completes with initParity
         * at 69.
         */
        init {
            // The decoding keys must be set before the instance decodes its names.
            initKeys()
            INSTANCE = SuccessPaymentDialogFragmentBindingInflater()
            val step = initCounter + 69
            initParity = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * For any pressed-state duration under 65536 the shift gives 0, so offset is 127. intern
         * makes equal names share one String instance.
         */
        private fun firstName(): String {
            val bytes = byteArrayOf()
            val offset = (ViewConfiguration.getPressedStateDuration() shr 16) + 127
            val out = arrayOfNulls<Any>(1)
            decodeString(bytes, null, offset, null, out)
            return (out[0] as String).intern()
        }

        private fun secondName(): String {
            val bytes = byteArrayOf()
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            // currentThreadTimeMillis is never negative, so the sign term is 0 or 1. offset is
            // therefore 128 at time zero and 127 after.
            val offset = 128 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
            val out = arrayOfNulls<Any>(1)
            decodeString(bytes, null, offset, null, out)
            return (out[0] as String).intern()
        }

        /**
         * Sets useBytes, so from here on decodeString always takes the byte path and returns from
         * it.
         */
        private fun initKeys() {
            charTable = charArrayOf()
            key = 2083946299
            useChars = true
            useBytes = true
        }

        // Decodes one of the three index arrays through the char table and stores the result in out[0].
        private fun decodeString(bytes: ByteArray, ints: IntArray?, offset: Int, chars: CharArray?, out: Array<Any?>) {
            val pair = IntPair()
            var table = charTable
            // When charTable is set, each char is mapped through a resolved one-int method. The
            // mapped copy replaces table for this call only; charTable itself is not changed.
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                for (index in 0 until length) {
                    val step = decodeCounter + 59
                    decodeParity = step % 128
                    val c = table[index]
                    val charValue: Char
                    try {
                        val args = arrayOf<Any?>(c.code)
                        // A non-null cached Method is used as is. Only null leads to resolve,
                        // whose arguments come from the framework calls listed.
                        var method = MethodLookup.getCached(884647761)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                48 - (ViewConfiguration.getScrollBarSize() shr 8),
                                KeyEvent.normalizeMetaState(0) + 6, Drawable.resolveOpacity(0, 0).toChar(),
                                -1965636913, false, "", arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps the target's exception in InvocationTargetException;
                        // rethrowing the cause surfaces the original exception.
                        throw e.cause ?: e
                    }
                    mapped[index] = charValue
                }
                table = mapped
            }
            val keyValue = key
            val intValue: Int
            try {
                // key passes through another resolved one-int method, and the result is subtracted
                // from every output char below.
                val args = arrayOf<Any?>(keyValue)
                var method = MethodLookup.getCached(-527748713)
                if (method == null) {
                    val first = 535 - (ViewConfiguration.getTapTimeout() shr 16)
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val second = 3 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
                    val third = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                    val zero: Byte = 0
                    val zeroCopy: Byte = zero
                    method = MethodLookup.resolve(
                        first, second, third, 1592218633, false,
                        decodeName(zero.toShort(), zeroCopy.toShort(), zeroCopy.toShort()),
                        arrayOf<Class<*>>(Integer.TYPE)
                    )
                }
                intValue = (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (useBytes) {
                val step = decodeParity + 15
                decodeCounter = step % 128
                // Output char i comes from bytes[length - 1 - i] + offset, used as an index into
                // table, minus intValue. With a length of 3, mapped[0] uses bytes[2].
                pair.length = bytes.size
                val mapped = CharArray(pair.length)
                pair.index = 0
                // The index is advanced by the reflectively resolved method.
                while (pair.index < pair.length) {
                    // If a byte plus offset falls outside the table, this throws
                    // ArrayIndexOutOfBoundsException.
                    mapped[pair.index] = (table!![bytes[pair.length - 1 - pair.index] + offset].code - intValue).toChar()
                    try {
                        val args = arrayOf<Any?>(pair, pair)
                        var method = MethodLookup.getCached(-986271398)
                        if (method == null) {
                            val first = 296 - ExpandableListView.getPackedPositionType(0L)
                            val second = TextUtils.indexOf("", '0', 0) + 7
                            val minVolume = AudioTrack.getMinVolume()
                            val third = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                            val one: Byte = 1
                            val zero = (one - 1).toByte()
                            method = MethodLookup.resolve(
                                first, second, third, 2069550276, false,
                                decodeName(one.toShort(), zero.toShort(), zero.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(mapped)
                return
            }
            // The int path, taken only when useBytes and useChars are both false. Here each index
            // is the int minus offset, and the loop advances pair.index itself.
            if (!useChars) {
                pair.length = ints!!.size
                val mapped = CharArray(pair.length)
                pair.index = 0
                while (pair.index < pair.length) {
                    mapped[pair.index] = (table!![ints[pair.length - 1 - pair.index] - offset].code - intValue).toChar()
                    pair.index++
                }
                out[0] = String(mapped)
                return
            }
            // The char path, taken when useBytes is false and useChars is true. Each char's code
            // minus offset is the table index.
            val step = decodeParity + 91
            decodeCounter = step % 128
            pair.length = chars!!.size
            val mapped = CharArray(pair.length)
            pair.index = 0
            while (true) {
                if (pair.index >= pair.length) {
                    val s = String(mapped)
                    val next = decodeCounter + 17
                    decodeParity = next % 128
                    // decodeCounter + 17 decides whether the string is stored in out[0] or a
                    // NullPointerException is thrown instead.
                    if (next % 2 != 0) {
                        throw NullPointerException()
                    }
                    out[0] = s
                    return
                }
                mapped[pair.index] = (table!![chars[pair.length - 1 - pair.index].code - offset].code - intValue).toChar()
                try {
                    val args = arrayOf<Any?>(pair, pair)
                    var method = MethodLookup.getCached(-986271398)
                    if (method == null) {
                        val first = 296 - View.MeasureSpec.makeMeasureSpec(0, 0)
                        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val second = 6 - (if (convertQuartSecToDecDegrees > 0.0) 1
                        else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)
                        val third = (ImageFormat.getBitsPerPixel(0) + 1).toChar()
                        val one: Byte = 1
                        val zero = (one - 1).toByte()
                        method = MethodLookup.resolve(
                            first, second, third, 2069550276, false,
                            decodeName(one.toShort(), zero.toShort(), zero.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        /**
         * Builds 1 - 2*s1 bytes. The first is s*4 + 112, and each later byte adds the next
         * decodeTable byte, read from position 4 - 2*s2 onward. With s1 = 0 the loop stores one
         * byte and returns before reading decodeTable.
         */
        private fun decodeName(s: Short, s1: Short, s2: Short): String {
            val doubled = s1 * 2
            val source = decodeTable
            var value = s * 4 + 112
            var position = 4 - s2 * 2
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index: Int
            if (source == null) {
                index = 0
                position++
                value += last
            } else {
                index = 0
            }
            while (true) {
                result[index] = value.toByte()
                // Stops when index reaches last, 0 - 2*s1. For s1 = -1 that is 2, so three bytes
                // are written.
                if (index == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                }
                index++
                val b = source[position]
                position++
                value += b
            }
        }
    }
}
