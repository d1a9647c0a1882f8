/*
 * Navigation directions from the add-mobile-bundle-payee screen to the confirm-payee screen,
 * carrying one BundlesGenericModel as the argument. The public factory in the outer companion
 * wraps the model in a private NavDirections data class, which supplies the action id and builds
 * the argument Bundle. The Bundle key, the error text for an unsupported model type and the
 * toString pieces are all produced at runtime by the nested Decoder. Decoder obtains helper
 * methods through MethodLookup and maps encoded values through a character table and a numeric
 * key, writing each result into a one-element output array.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.add

import android.graphics.Color
import android.graphics.PointF
import android.os.Bundle
import android.os.Parcelable
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.navigation.NavDirections
import app.reflect.IntPair
import app.reflect.MethodLookup
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.BundlesGenericModel
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The private constructor means no instance is ever created, so callers reach the directions only
 * through the companion factory at the bottom.
 */
class AddMobileBundlePayeeFragmentDirections private constructor() {

    /**
     * Equality, hashing and the Bundle content all depend only on bundlePayment, so two actions
     * built from equal models are interchangeable.
     */
    private data class ActionAddMobileBundlePayeeFragmentToConfirmMobilePayeeFragment(
        val bundlePayment: BundlesGenericModel
    ) : NavDirections {

        /**
         * A generated resource id; it must match an action in the navigation graph, or navigating
         * with these directions fails.
         */
        override val actionId: Int =
            R.id.action_addMobileBundlePayeeFragment_to_confirmMobilePayeeFragment

        /**
         * A new Bundle is built on each read, so changes made by a caller to one returned Bundle
         * never reach the next.
         */
        override val arguments: Bundle
            @Suppress("DEPRECATION")
            get() = Bundle().apply {
                // Parcelable is checked before Serializable, so a model type that implements both
                // is always stored with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(
                        BundlesGenericModel::class.java
                    )
                ) {
                    // decode returns its string through this one-slot array, which is why it is
                    // read back and cast below.
                    val key = arrayOfNulls<Any>(1)
                    decode(
                        byteArrayOf(),
                        null,
                        MotionEvent.axisFromString("") + 128,
                        null,
                        key
                    )
                    // The same decoded key must be used by whatever reads this argument on the
                    // confirm screen; intern returns the pooled instance of that string.
                    putParcelable(
                        (key[0] as String).intern(),
                        bundlePayment as Parcelable
                    )
                } else if (Serializable::class.java.isAssignableFrom(
                        BundlesGenericModel::class.java
                    )
                ) {
                    val key = arrayOfNulls<Any>(1)
                    decode(
                        byteArrayOf(),
                        null,
                        127 - TextUtils.indexOf("", "", 0, 0),
                        null,
                        key
                    )
                    // This branch runs only when the model type is Serializable but not
                    // Parcelable.
                    putSerializable((key[0] as String).intern(), bundlePayment as Serializable)
                } else {
                    // If the model type is neither Parcelable nor Serializable, reading arguments
                    // always throws. The message is the class name followed by a decoded suffix.
                    val name = BundlesGenericModel::class.java.name
                    val message = arrayOfNulls<Any>(1)
                    decode(
                        byteArrayOf(),
                        null,
                        127 - View.resolveSizeAndState(0, 0, 0),
                        null,
                        message
                    )
                    throw UnsupportedOperationException(name + (message[0] as String).intern())
                }
            }

        override fun toString(): String {
            // The fraction is compared with zero to pick -1, 0 or 1, and that value adjusts the
            // offset passed to decode.
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val prefix = arrayOfNulls<Any>(1)
            decode(
                byteArrayOf(),
                null,
                127 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                null,
                prefix
            )
            // The result has the form decoded prefix, then the model's own toString, then a
            // decoded suffix.
            val builder = StringBuilder((prefix[0] as String).intern()).append(bundlePayment)
            val suffix = arrayOfNulls<Any>(1)
            decode(
                byteArrayOf(-94),
                null,
                127 - (ViewConfiguration.getEdgeSlop() shr 16),
                null,
                suffix
            )
            return builder.append((suffix[0] as String).intern()).toString()
        }

        /**
         * This matches equals below, which compares only bundlePayment, so equal actions always
         * hash equally.
         */
        override fun hashCode(): Int = bundlePayment.hashCode()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionAddMobileBundlePayeeFragmentToConfirmMobilePayeeFragment) return false
            return (bundlePayment == other.bundlePayment)
        }

        /**
         * Holds the decoding routine and its fixed inputs. keySeed is the argument handed to a
         * looked-up helper that yields the subtraction key. The two boolean flags choose which
         * encoded input decode reads.
         */
        companion object Decoder {
            private val nameBytes: ByteArray? = byteArrayOf()
            private val charTableField: CharArray? = charArrayOf()
            private val keySeed = 2083946387
            private val isStackFrameEnabled = true
            private val isReflectEnabled = true

            // Decodes an encoded string through reflectively resolved helpers and stores it in output[0].
            private fun decode(
                encodedBytes: ByteArray,
                encodedInts: IntArray?,
                offset: Int,
                encodedChars: CharArray?,
                output: Array<Any?>
            ) {
                // decode runs in three stages. First it remaps every entry of the character table
                // through a looked-up helper. Next it derives an integer key from keySeed. Finally
                // it builds the output in reverse order: for position i it reads input element
                // length-1-i, applies offset to get a table index, and subtracts the key from the
                // character found there.
                val stringDecoder = IntPair()
                var charStream: CharArray? = charTableField
                if (charStream != null) {
                    val charLen = charStream.size
                    val chars = CharArray(charLen)
                    for (charIndex in 0 until charLen) {
                        chars[charIndex] = try {
                            // When getCached returns null, the method is resolved with the listed
                            // arguments, and the result is then invoked statically with the table
                            // character's code.
                            var method = MethodLookup.getCached(884647761)
                            if (method == null) {
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val cpuTime = android.os.Process.getElapsedCpuTime()
                                method = MethodLookup.resolve(
                                    48 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                    6 - (android.os.Process.myTid() shr 22),
                                    ((if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) - 1).toChar(),
                                    -1965636913,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, charStream[charIndex].code) as Char
                        } catch (e: Throwable) {
                            // A reflective invoke wraps the helper's exception, so the cause is
                            // rethrown when present; otherwise the original throwable propagates.
                            throw e.cause ?: e
                        }
                    }
                    // From here on the remapped copy replaces the table. When charTableField is
                    // null, the null table reaches the indexing below and fails on the non-null
                    // assertion.
                    charStream = chars
                }

                // The key is computed once per call and subtracted from every output character.
                val key = try {
                    var method = MethodLookup.getCached(-527748713)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val zero: Byte = 0
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getEdgeSlop() shr 16) + 535,
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 3,
                            KeyEvent.keyCodeFromString("").toChar(),
                            1592218633,
                            false,
                            methodName(zero, zero.toInt(), zero.toShort()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, keySeed) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // The flags are tested in this order and the first enabled one returns, so only
                // one encoded input is read per call. encodedBytes is the source here, and offset
                // is added to each element.
                if (isReflectEnabled) {
                    stringDecoder.length = encodedBytes.size
                    val decoded = CharArray(stringDecoder.length)
                    stringDecoder.index = 0
                    // This loop never changes index itself. It ends only when the invoked helper,
                    // which receives stringDecoder twice, advances that index.
                    while (stringDecoder.index < stringDecoder.length) {
                        decoded[stringDecoder.index] = charStream!![
                            encodedBytes[stringDecoder.length - 1 - stringDecoder.index] + offset
                        ] - key
                        try {
                            var method = MethodLookup.getCached(-986271398)
                            if (method == null) {
                                val length = PointF.length(0.0f, 0.0f)
                                val zero: Byte = 0
                                method = MethodLookup.resolve(
                                    296 - KeyEvent.normalizeMetaState(0),
                                    KeyEvent.getModifierMetaStateMask().toByte() + 7,
                                    (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar(),
                                    2069550276,
                                    false,
                                    methodName(zero, zero.toInt(), (zero + 1).toShort()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, stringDecoder, stringDecoder)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    output[0] = String(decoded)
                    return
                }
                // Reads encodedChars and subtracts offset from each character code. A null array
                // throws at the assertion.
                if (isStackFrameEnabled) {
                    stringDecoder.length = encodedChars!!.size
                    val decoded = CharArray(stringDecoder.length)
                    stringDecoder.index = 0
                    while (stringDecoder.index < stringDecoder.length) {
                        decoded[stringDecoder.index] = charStream!![
                            encodedChars[stringDecoder.length - 1 - stringDecoder.index].code - offset
                        ] - key
                        try {
                            var method = MethodLookup.getCached(-986271398)
                            if (method == null) {
                                val zero: Byte = 0
                                method = MethodLookup.resolve(
                                    296 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                    Color.blue(0) + 6,
                                    (MotionEvent.axisFromString("") + 1).toChar(),
                                    2069550276,
                                    false,
                                    methodName(zero, zero.toInt(), (zero + 1).toShort()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, stringDecoder, stringDecoder)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    output[0] = String(decoded)
                    return
                }
                // Fallback path over encodedInts. Unlike the two loops above, this loop increments
                // the index directly and calls no helper.
                stringDecoder.length = encodedInts!!.size
                val decoded = CharArray(stringDecoder.length)
                stringDecoder.index = 0
                while (stringDecoder.index < stringDecoder.length) {
                    decoded[stringDecoder.index] = charStream!![
                        encodedInts[stringDecoder.length - 1 - stringDecoder.index] - offset
                    ] - key
                    stringDecoder.index++
                }
                output[0] = String(decoded)
            }

            // Builds a helper method name from the name table.
            private fun methodName(start: Byte, position: Int, seed: Short): String {
                // Worked example for start 0, position 0 and seed 0: bytePosition is 4, value is
                // 112 and size is 1. After result[0] is written, index reaches size and the method
                // returns, so nameBytes is never read.
                var bytePosition = position * 4 + 4
                var value = seed * 4 + 112
                val source = nameBytes
                // The output length depends only on start, so start 0 always yields one byte.
                val size = 1 - start * 2
                val result = ByteArray(size)
                var index = 0
                // When the name table is null, the first byte becomes size plus value and reading
                // starts one position later. A longer output would then fail on the non-null
                // assertion.
                if (source == null) {
                    value = size + value
                    bytePosition++
                }
                while (true) {
                    result[index] = value.toByte()
                    if (++index == size) {
                        // The String(byte[], hibyte) constructor with hibyte 0 turns each byte
                        // into one char with a zero high byte.
                        return java.lang.String(result, 0).toString()
                    }
                    // Each byte after the first is the previous byte plus the next entry of
                    // nameBytes, so the output is a running sum over the table.
                    value += source!![bytePosition]
                    bytePosition++
                }
            }
        }
    }

    companion object {
        /**
         * Public entry point. The return type is NavDirections, so the concrete private class
         * stays hidden from callers.
         */
        fun actionAddMobileBundlePayeeFragmentToConfirmMobilePayeeFragment(
            bundlePayment: BundlesGenericModel
        ): NavDirections = ActionAddMobileBundlePayeeFragmentToConfirmMobilePayeeFragment(bundlePayment)
    }
}
