/*
 * Supplies the navigation actions that leave the confirm-payee screen: one goes toward the
 * review-bundle destination and one goes toward the add-bundle-payee destination, and each carries
 * a single BundlesGenericModel. Callers reach them only through the outer companion's factories,
 * which return the private implementations typed as NavDirections, so navigation code reads just
 * actionId and arguments. When arguments is read, the model is stored under a key that is not
 * written as a literal but is rebuilt on each call by a private decodeText routine. That routine
 * resolves helper methods through MethodLookup and invokes them by reflection. Most members also
 * step two counters, guardA and guardB, which are kept modulo 128 in each nested class's own
 * companion.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.confirmdetails

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Bundle
import android.os.Parcelable
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import app.reflect.IntHolder
import reflect.MethodLookup
import app.reflect.ParsedFields
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models.BundlesGenericModel
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The private constructor means no instance of the outer class is created; the class only scopes
 * the two direction types and the companion factories.
 */
class AddBundlePayeeConfirmFragmentDirections private constructor() {
    /**
     * Value-like holder for the review-bundle action. Equality, hashing, copy and destructuring
     * all rest on the one bundlePayment field, so two instances built from equal models compare
     * equal and hash alike.
     */
    private class ActionConfirmMobilePayeeFragmentToReviewBundleFragment(bundlePayment: BundlesGenericModel) : NavDirections {
        val bundlePayment: BundlesGenericModel = bundlePayment
            get() {
                // Reading bundlePayment returns the stored model unchanged, and the arithmetic
                // only moves the shared counters. For example, with guardA = 0, guardB becomes 85
                // and guardA becomes (85 + 67) % 128 = 24.
                val i1 = guardA + 85
                val i2 = i1 % 128
                guardB = i2
                val bundlePayment = field
                val i4 = i2 + 67
                guardA = i4 % 128
                return bundlePayment
            }

        /**
         * Resource id of the navigation action that NavController looks up in the graph. The
         * getter returns the initialised field, and the counter updates around it do not change
         * the value.
         */
        override val actionId: Int = R.id.action_confirmMobilePayeeFragment_to_reviewBundleFragment
            get() {
                val guard = guardB
                val i1 = guard + 117
                guardA = i1 % 128
                val actionId = field
                val i3 = guard + 91
                guardA = i3 % 128
                return actionId
            }

        /**
         * Builds a new Bundle on every read, so callers never share one instance. Parcelable is
         * tested first, then Serializable; when the model type implements neither, reading
         * arguments throws and navigation with this action cannot proceed.
         */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // isAssignableFrom checks the declared class BundlesGenericModel, not the runtime
                // object, so the outcome is the same on every call and the later cast to
                // Parcelable or Serializable matches the branch taken.
                if (!Parcelable::class.java.isAssignableFrom(BundlesGenericModel::class.java)) {
                    if (Serializable::class.java.isAssignableFrom(BundlesGenericModel::class.java)) {
                        val i1 = guardA + 13
                        guardB = i1 % 128
                        // The parity of the counter only chooses which parameter set is handed to
                        // decodeText. Both branches then store the same model with putSerializable
                        // under the key that decodeText writes into os[0].
                        if (i1 % 2 == 0) {
                            val bundlePayment = this.bundlePayment
                            val i2 = ViewConfiguration.getJumpTapTimeout() * 20
                            val c = (ExpandableListView.getPackedPositionChild(0L) * 9838).toChar()
                            val i3 = 88 ushr TextUtils.getTrimmedLength("")
                            // decodeText returns through this one-slot array instead of a return
                            // value. os[0] is then cast to String and interned before it is used
                            // as the Bundle key.
                            val os = arrayOfNulls<Any>(1)
                            decodeText(i2, c, i3, os)
                            bundle.putSerializable((os[0] as String).intern(), bundlePayment as Serializable)
                            return bundle
                        }
                        val bundlePayment = this.bundlePayment
                        val i2 = ViewConfiguration.getJumpTapTimeout() shr 16
                        val c = (31207 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                        val i3 = TextUtils.getTrimmedLength("") + 14
                        val os = arrayOfNulls<Any>(1)
                        decodeText(i2, c, i3, os)
                        bundle.putSerializable((os[0] as String).intern(), bundlePayment as Serializable)
                        return bundle
                    }
                    // Unsupported model type: the exception message is the model's fully qualified
                    // class name followed by a decoded suffix.
                    val name = BundlesGenericModel::class.java.name
                    val builder = StringBuilder().append(name)
                    val i1 = 13 - TextUtils.indexOf("", '0', 0)
                    val c = (ExpandableListView.getPackedPositionChild(0L) + 12011).toChar()
                    val i2 = 61 - TextUtils.lastIndexOf("", '0', 0)
                    val os = arrayOfNulls<Any>(1)
                    decodeText(i1, c, i2, os)
                    val builder1 = builder.append((os[0] as String).intern())
                    throw UnsupportedOperationException(builder1.toString())
                }
                // Parcelable path, which is taken even if the model type is also Serializable,
                // because this check runs first.
                val i1 = guardA + 3
                guardB = i1 % 128
                val bundlePayment = this.bundlePayment
                val i3 = -1 - TextUtils.indexOf("", '0', 0, 0)
                val c = (31208 - Color.blue(0)).toChar()
                val i4 = (ViewConfiguration.getJumpTapTimeout() shr 16) + 14
                val os = arrayOfNulls<Any>(1)
                decodeText(i3, c, i4, os)
                // putParcelable stores the model itself under the decoded key; the receiving
                // destination must read it back with the same key and type.
                bundle.putParcelable((os[0] as String).intern(), bundlePayment as Parcelable)
                val i5 = guardB + 41
                guardA = i5 % 128
                if (i5 % 2 != 0) {
                    throw NullPointerException()
                }
                return bundle
            }

        /**
         * Produces a decoded prefix, then the model's own toString, then a decoded suffix, so the
         * text changes whenever the model's toString does. Two separate decodeText calls supply
         * the fixed parts.
         */
        override fun toString(): String {
            val bundlePayment = this.bundlePayment
            val i1 = 76 - View.MeasureSpec.getSize(0)
            val c = (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar()
            val i2 = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 69
            val os = arrayOfNulls<Any>(1)
            decodeText(i1, c, i2, os)
            val s = (os[0] as String).intern()
            val builder = StringBuilder(s).append(bundlePayment)
            val i3 = 145 - View.resolveSize(0, 0)
            val c1 = (Color.green(0) + 833).toChar()
            val i4 = -KeyEvent.getModifierMetaStateMask().toByte()
            val os1 = arrayOfNulls<Any>(1)
            decodeText(i3, c1, i4, os1)
            val s1 = builder.append((os1[0] as String).intern()).toString()
            val i5 = guardB + 71
            guardA = i5 % 128
            if (i5 % 2 != 0) {
                val i6 = 66 / 0
            }
            return s1
        }

        /**
         * Delegates to the model's hashCode, so the hash agrees with equals, which also compares
         * only bundlePayment.
         */
        override fun hashCode(): Int {
            val i1 = guardB + 79
            guardA = i1 % 128
            val hashCode = bundlePayment.hashCode()
            val i3 = guardB + 43
            guardA = i3 % 128
            return hashCode
        }

        /**
         * Checks in this order: the identity short-cut first, then the type check, then the model
         * comparison with !=, which calls the model's equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                val i1 = guardB + 65
                guardA = i1 % 128
                return true
            }
            // The is check also returns false when other is null.
            if (other !is ActionConfirmMobilePayeeFragmentToReviewBundleFragment) {
                return false
            }
            if (bundlePayment != other.bundlePayment) {
                val i1 = guardA + 55
                guardB = i1 % 128
                if (i1 % 2 == 0) {
                    throw NullPointerException()
                }
                return false
            }
            return true
        }

        /**
         * Returns a new instance. Omitting the argument keeps the current model, and this instance
         * is left unchanged.
         */
        fun copy(bundlePayment: BundlesGenericModel = this.bundlePayment): ActionConfirmMobilePayeeFragmentToReviewBundleFragment {
            val fragment = ActionConfirmMobilePayeeFragmentToReviewBundleFragment(bundlePayment)
            val i1 = guardA + 123
            guardB = i1 % 128
            return fragment
        }

        /**
         * Enables destructuring such as val (model) = directions; the value returned is the same
         * field the getter reads.
         */
        operator fun component1(): BundlesGenericModel {
            var i1 = guardA
            val i2 = i1 + 35
            guardB = i2 % 128
            val bundlePayment: BundlesGenericModel
            if (i2 % 2 == 0) {
                bundlePayment = this.bundlePayment
                val i3 = 13 / 0
            } else {
                bundlePayment = this.bundlePayment
            }
            i1 += 11
            guardB = i1 % 128
            return bundlePayment
        }

        companion object {
            /**
             * Read by lookupName only for bytes after the first one of a name.
             */
            private val encodedBytes: ByteArray = byteArrayOf()
            /**
             * Source table for decodeText, which reads the chars at positions i through i + i1 -
             * 1.
             */
            private var encodedChars: CharArray = charArrayOf()
            /**
             * Passed as the third long argument to the second reflected call for every decoded
             * character, so changing it changes every key and text that decodeText produces in
             * this class.
             */
            private var keyLong: Long = -1493426830785759678
            /**
             * cursor and nextCursor are stepped during decoding and kept within 0..127 by the %
             * 128.
             */
            private var cursor: Int = 0
            private var nextCursor: Int = 1
            private val keySeed: Int = 156

            // Opaque-predicate counters
            private var guardA: Int = 0
            private var guardB: Int = 1

            // Decodes the obfuscated string selected by the arguments into os[0]
            private fun decodeText(i: Int, c: Char, i1: Int, os: Array<Any?>) {
                // com.index is the position shared by both passes below and is reset to 0 before
                // each pass.
                val com = IntHolder()
                // One long is kept per output character: i1 is the output length and i is the
                // start offset into encodedChars.
                val longs = LongArray(i1)
                com.index = 0
                // This loop has no increment of its own, so each pass relies on the third
                // reflected call, which receives com, to advance com.index; without that the loop
                // would not end.
                while (com.index < i1) {
                    val i3 = com.index
                    val c1: Char = encodedChars[i + i3]
                    val longValue: Long = try {
                        val os1: Array<Any?> = arrayOf(c1.code)
                        // Resolved Method objects are cached by an integer id. Only when the cache
                        // returns null is the method resolved from the numeric parameters and a
                        // name built by lookupName; it is then invoked statically with a null
                        // receiver.
                        var o1: Any? = MethodLookup.cached(-723015336)
                        if (o1 == null) {
                            val i4 = 112 - View.MeasureSpec.getMode(0)
                            val i5 = 6 - Color.alpha(0)
                            val c2 = View.getDefaultSize(0, 0).toChar()
                            val b: Byte = 2
                            val b1 = (b - 2).toByte()
                            o1 = MethodLookup.resolve(i4, i5, c2, 1787546822, false, lookupName(b.toInt(), b1.toShort(), b1),
                                arrayOf<Class<*>>(Int::class.java))
                        }
                        (o1 as Method).invoke(null, *os1) as Long
                    } catch (t: Throwable) {
                        // Reflective invoke wraps any exception thrown by the target. Rethrowing
                        // the cause lets callers see the original failure rather than the wrapper.
                        val cause = t.cause
                        if (cause != null) {
                            throw cause
                        } else {
                            throw t
                        }
                    }
                    val l = i3.toLong()
                    val l1 = keyLong
                    val longValue1: Long = try {
                        // The first call's result, the position as a long, keyLong and the char
                        // parameter c together yield the value stored for this position.
                        val os1: Array<Any?> = arrayOf(longValue, l, l1, c.code)
                        var o1: Any? = MethodLookup.cached(-1106379734)
                        if (o1 == null) {
                            val i4 = View.MeasureSpec.getSize(0) + 535
                            val i5 = 3 - TextUtils.getOffsetBefore("", 0)
                            val c2 = (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                            val b: Byte = 1
                            val b1 = (b - 1).toByte()
                            o1 = MethodLookup.resolve(i4, i5, c2, 6396340, false, lookupName(b.toInt(), b1.toShort(), b1),
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java))
                        }
                        (o1 as Method).invoke(null, *os1) as Long
                    } catch (t: Throwable) {
                        val cause = t.cause
                        if (cause != null) {
                            throw cause
                        } else {
                            throw t
                        }
                    }
                    longs[i3] = longValue1
                    try {
                        // The same holder is passed twice; this call is what moves com.index
                        // forward in the first loop.
                        val os1: Array<Any?> = arrayOf(com, com)
                        var o1: Any? = MethodLookup.cached(-1087935850)
                        if (o1 == null) {
                            val i4 = TextUtils.getTrimmedLength("") + 414
                            val i5 = 9 - TextUtils.lastIndexOf("", '0', 0, 0)
                            val c2 = (ImageFormat.getBitsPerPixel(0) + 1).toChar()
                            val b: Byte = 0
                            val b1 = b
                            o1 = MethodLookup.resolve(i4, i5, c2, 21696264, false, lookupName(b.toInt(), b1.toShort(), b1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (o1 as Method).invoke(null, *os1)
                    } catch (t: Throwable) {
                        val cause = t.cause
                        if (cause != null) {
                            throw cause
                        } else {
                            throw t
                        }
                    }
                    val i4 = nextCursor + 99
                    cursor = i4 % 128
                }
                // The second pass narrows each long to a char: toInt() keeps the low 32 bits and
                // toChar() keeps the low 16, so 0x10041L becomes char 0x0041.
                val chars = CharArray(i1)
                com.index = 0
                while (com.index < i1) {
                    chars[com.index] = longs[com.index].toInt().toChar()
                    try {
                        val os1: Array<Any?> = arrayOf(com, com)
                        var o1: Any? = MethodLookup.cached(-1087935850)
                        if (o1 == null) {
                            val i3 = 414 - TextUtils.getOffsetAfter("", 0)
                            val i4 = 9 - MotionEvent.axisFromString("")
                            val c1 = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                            val b: Byte = 0
                            val b1 = b
                            o1 = MethodLookup.resolve(i3, i4, c1, 21696264, false, lookupName(b.toInt(), b1.toShort(), b1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (o1 as Method).invoke(null, *os1)
                    } catch (t: Throwable) {
                        val cause = t.cause
                        if (cause != null) {
                            throw cause
                        } else {
                            throw t
                        }
                    }
                    val i3 = cursor + 115
                    nextCursor = i3 % 128
                }
                // The string is written to os[0], so os must have at least one slot.
                val s = String(chars)
                val i3 = cursor + 9
                nextCursor = i3 % 128
                os[0] = s
            }

            // Builds the name of the reflectively resolved method
            private fun lookupName(i: Int, s: Short, b: Byte): String {
                // Builds a name of b * 2 + 1 bytes: the first byte comes from i2, and each later
                // byte adds the next encodedBytes entry, starting at index i1. Every call in this
                // class passes b = 0, so the array has one byte and the loop returns on its first
                // pass without reading encodedBytes.
                var i1 = s * 2 + 4
                var i2 = 109 - i * 2
                val i3 = b * 2
                val bs: ByteArray = encodedBytes
                val bs1 = ByteArray(i3 + 1)
                var i4: Int
                if (bs == null) {
                    i2 = i1 + i2
                    i1++
                    i4 = 0
                } else {
                    i4 = 0
                }
                while (true) {
                    // toByte keeps only the low 8 bits of the running value; for example, 300
                    // becomes 44.
                    bs1[i4] = i2.toByte()
                    if (i4 == i3) {
                        // ISO_8859_1 maps each byte to one char, so the name has exactly as many
                        // chars as the array has bytes.
                        return String(bs1, Charsets.ISO_8859_1)
                    }
                    i4++
                    i2 += bs[i1]
                    i1++
                }
            }
        }
    }

    /**
     * Same value-like contract as the review action, but for the add-bundle-payee destination,
     * with its own companion state and its own decodeText.
     */
    private class ActionConfirmMobilePayeeFragmentToAddBundlePayeeFragment(bundlePayment: BundlesGenericModel) : NavDirections {
        val bundlePayment: BundlesGenericModel = bundlePayment
            get() {
                // Same pattern as the other getter: it returns the stored model while stepping
                // guardA and guardB modulo 128.
                val i1 = guardA + 51
                var i2 = i1 % 128
                guardB = i2
                if (i1 % 2 == 0) {
                    throw NullPointerException()
                }
                val bundlePayment = field
                i2 += 61
                guardA = i2 % 128
                return bundlePayment
            }

        /**
         * Resource id of the navigation action toward the add-bundle-payee destination.
         */
        override val actionId: Int = R.id.action_confirmMobilePayeeFragment_to_addBundlePayeeFragment
            get() {
                val guard = guardB
                val i1 = guard + 111
                guardA = i1 % 128
                val result: Int = field
                val i3 = guard + 79
                guardA = i3 % 128
                return result
            }

        /**
         * Same order as the other action: a fresh Bundle on each read, Parcelable checked before
         * Serializable, and otherwise an UnsupportedOperationException naming the model class.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(BundlesGenericModel::class.java)) {
                    val bundlePayment = this.bundlePayment
                    val cs = charArrayOf()
                    val i1 = View.MeasureSpec.getMode(0) + 14
                    val b = (7 - TextUtils.lastIndexOf("", '0', 0)).toByte()
                    val os = arrayOfNulls<Any>(1)
                    // This decodeText takes the chars to decode, their count and a byte that is
                    // subtracted from unpaired or repeated chars. The interned result is used as
                    // the Bundle key.
                    decodeText(cs, i1, b, os)
                    result.putParcelable((os[0] as String).intern(), bundlePayment as Parcelable)
                    val i2 = guardB + 39
                    guardA = i2 % 128
                    if (i2 % 2 != 0) {
                        throw NullPointerException()
                    }
                    return result
                }
                if (Serializable::class.java.isAssignableFrom(BundlesGenericModel::class.java)) {
                    val i1 = guardB + 55
                    guardA = i1 % 128
                    val bundlePayment = this.bundlePayment
                    val cs = charArrayOf()
                    val i3 = 14 - View.MeasureSpec.makeMeasureSpec(0, 0)
                    val b = (8 - Color.red(0)).toByte()
                    val os = arrayOfNulls<Any>(1)
                    decodeText(cs, i3, b, os)
                    result.putSerializable((os[0] as String).intern(), bundlePayment as Serializable)
                    return result
                }
                val name = BundlesGenericModel::class.java.name
                val builder = StringBuilder().append(name)
                val cs = charArrayOf()
                val i1 = TextUtils.lastIndexOf("", '0', 0, 0) + 63
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                // Maps the packed position to its sign (-1, 0 or 1) before adding 108, and the
                // result is narrowed to a byte for decodeText.
                val b = ((if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 108).toByte()
                val os = arrayOfNulls<Any>(1)
                decodeText(cs, i1, b, os)
                val builder1 = builder.append((os[0] as String).intern())
                throw UnsupportedOperationException(builder1.toString())
            }

        /**
         * Same shape as the other toString: a decoded prefix, the model's text, then a decoded
         * suffix.
         */
        override fun toString(): String {
            val bundlePayment = this.bundlePayment
            val cs = charArrayOf()
            val i1 = TextUtils.lastIndexOf("", '0') + 72
            val b = (14 - View.MeasureSpec.getSize(0)).toByte()
            val os = arrayOfNulls<Any>(1)
            decodeText(cs, i1, b, os)
            val s = (os[0] as String).intern()
            val builder = StringBuilder(s).append(bundlePayment)
            val cs1 = charArrayOf('\u3609')
            val complexToFloat = TypedValue.complexToFloat(0)
            // Takes 1 minus the sign of complexToFloat(0), using the same sign idiom as the other
            // parameter computations.
            val i2 = 1 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
            val b1 = (View.MeasureSpec.getSize(0) + 86).toByte()
            val os1 = arrayOfNulls<Any>(1)
            decodeText(cs1, i2, b1, os1)
            val s1 = builder.append((os1[0] as String).intern()).toString()
            val i3 = guardA + 103
            guardB = i3 % 128
            if (i3 % 2 == 0) {
                throw NullPointerException()
            }
            return s1
        }

        /**
         * The hash depends only on bundlePayment, which matches equals.
         */
        override fun hashCode(): Int {
            val i1 = guardB + 97
            guardA = i1 % 128
            if (i1 % 2 != 0) {
                bundlePayment.hashCode()
                throw NullPointerException()
            }
            val hashCode = bundlePayment.hashCode()
            val i2 = guardB + 31
            guardA = i2 % 128
            if (i2 % 2 != 0) {
                throw NullPointerException()
            }
            return hashCode
        }

        /**
         * Checks identity first, then type (null fails the is test), then compares the models.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                val i1 = guardA + 49
                guardB = i1 % 128
                return true
            }
            if (other !is ActionConfirmMobilePayeeFragmentToAddBundlePayeeFragment) {
                return false
            }
            if (bundlePayment != other.bundlePayment) {
                val i1 = guardA + 91
                guardB = i1 % 128
                return i1 % 2 == 0
            }
            val i1 = guardB + 105
            guardA = i1 % 128
            return true
        }

        /**
         * Returns a new instance; the default argument keeps the current model.
         */
        fun copy(bundlePayment: BundlesGenericModel = this.bundlePayment): ActionConfirmMobilePayeeFragmentToAddBundlePayeeFragment {
            val fragment = ActionConfirmMobilePayeeFragmentToAddBundlePayeeFragment(bundlePayment)
            val i1 = guardA + 73
            guardB = i1 % 128
            if (i1 % 2 == 0) {
                val i2 = 9 / 0
            }
            return fragment
        }

        /**
         * Destructuring accessor that returns the same model the getter exposes.
         */
        operator fun component1(): BundlesGenericModel {
            var i1 = guardB
            val i2 = i1 + 63
            guardA = i2 % 128
            if (i2 % 2 != 0) {
                throw NullPointerException()
            }
            val bundlePayment = this.bundlePayment
            i1 += 7
            guardA = i1 % 128
            if (i1 % 2 != 0) {
                throw NullPointerException()
            }
            return bundlePayment
        }

        companion object {
            /**
             * Read by lookupName only for bytes after the first one of a name.
             */
            private val encodedBytes: ByteArray = byteArrayOf()
            /**
             * Masked with 1 or 3 to derive the arguments passed to lookupName.
             */
            private val keySeed: Int = 111
            private var cursor: Int = 0
            private var nextCursor: Int = 1

            // Opaque-predicate counters
            private var guardA: Int = 0
            private var guardB: Int = 1
            private var encodedChars: CharArray = charArrayOf()
            /**
             * Passed through the same resolved method as the table on each decodeText call to give
             * charValue, which is the table's row width in the pair step.
             */
            private var fillChar: Char = '\u0cf0'

            // Decodes the obfuscated characters cs (length i, offset b) into os[0]
            private fun decodeText(cs: CharArray, i: Int, b: Byte, os: Array<Any?>) {
                // ParsedFields holds the working state of the pair step: index is the pair
                // position, first and next are the two input chars, and rowSize, columnSize,
                // second and offset are the table coordinates used to pick output chars.
                val om = ParsedFields()
                // Phase one: each char of encodedChars goes through the method cached under
                // 1367257159 to build cs2, which then replaces cs1 as the lookup table.
                var cs1: CharArray = encodedChars
                if (cs1 != null) {
                    val length: Int = cs1.size
                    val cs2 = CharArray(length)
                    var i2 = 0
                    while (i2 < length) {
                        val i3 = cursor + 67
                        nextCursor = i3 % 128
                        if (i3 % 2 == 0) {
                            val c = cs1[i2]
                            val charValue: Char = try {
                                val os1: Array<Any?> = arrayOf(c.code)
                                var o1: Any? = MethodLookup.cached(1367257159)
                                if (o1 == null) {
                                    // The sign of this value (-1, 0 or 1) is added to 320 to form
                                    // the first resolve parameter.
                                    val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                    val i4 = (if (convertQuartSecToDecDegrees > 0.0) 1
                                        else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 320
                                    val i5 = 6 - ExpandableListView.getPackedPositionType(0L)
                                    val c1 = (-16774003 - Color.rgb(0, 0, 0)).toChar()
                                    val b1 = (keySeed and 1).toByte()
                                    val b2 = (b1 - 1).toByte()
                                    o1 = MethodLookup.resolve(i4, i5, c1, -283978279, false, lookupName(b1.toInt(), b2.toInt(), b2.toInt()),
                                        arrayOf<Class<*>>(Int::class.java))
                                }
                                (o1 as Method).invoke(null, *os1) as Char
                            } catch (t: Throwable) {
                                val cause = t.cause
                                if (cause != null) {
                                    throw cause
                                } else {
                                    throw t
                                }
                            }
                            cs2[i2] = charValue
                            continue
                        }
                        val c = cs1[i2]
                        val charValue: Char = try {
                            val os1: Array<Any?> = arrayOf(c.code)
                            var o1: Any? = MethodLookup.cached(1367257159)
                            if (o1 == null) {
                                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val i4 = 320 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
                                val i5 = TextUtils.indexOf("", "") + 6
                                val c1 = (3213 - (KeyEvent.getMaxKeyCode() shr 16)).toChar()
                                val b1 = (keySeed and 1).toByte()
                                val b2 = (b1 - 1).toByte()
                                o1 = MethodLookup.resolve(i4, i5, c1, -283978279, false, lookupName(b1.toInt(), b2.toInt(), b2.toInt()),
                                    arrayOf<Class<*>>(Int::class.java))
                            }
                            (o1 as Method).invoke(null, *os1) as Char
                        } catch (t: Throwable) {
                            val cause = t.cause
                            if (cause != null) {
                                throw cause
                            } else {
                                throw t
                            }
                        }
                        cs2[i2] = charValue
                        i2++
                    }
                    cs1 = cs2
                }
                // Phase two: fillChar goes through the same method to give charValue, so a table
                // position (row, col) maps to index row * charValue + col.
                val fillChar2: Char = fillChar
                val charValue: Char = try {
                    val os1: Array<Any?> = arrayOf(fillChar2.code)
                    var o1: Any? = MethodLookup.cached(1367257159)
                    if (o1 == null) {
                        val i2 = 320 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                        val i3 = TextUtils.indexOf("", "") + 6
                        val c = (3212 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                        val b1 = (keySeed and 1).toByte()
                        val b2 = (b1 - 1).toByte()
                        o1 = MethodLookup.resolve(i2, i3, c, -283978279, false, lookupName(b1.toInt(), b2.toInt(), b2.toInt()),
                            arrayOf<Class<*>>(Int::class.java))
                    }
                    (o1 as Method).invoke(null, *os1) as Char
                } catch (t: Throwable) {
                    val cause = t.cause
                    if (cause != null) {
                        throw cause
                    } else {
                        throw t
                    }
                }
                // The output has i chars. With an odd count the last char has no partner and is
                // just shifted down by b; for example, i = 5 gives pairs (0,1) and (2,3), and
                // chars2[4] = cs[4] - b.
                val chars2 = CharArray(i)
                val i8: Int
                if (i % 2 != 0) {
                    i8 = i - 1
                    chars2[i8] = (cs[i8].code - b).toChar()
                } else {
                    i8 = i
                }
                // Pairs are processed only when at least two chars remain; om.index then steps by
                // 2 per pair.
                if (i8 > 1) {
                    om.index = 0
                    while (om.index < i8) {
                        om.first = cs[om.index]
                        om.next = cs[om.index + 1]
                        // When both chars in a pair are equal, the table is skipped and each char
                        // is shifted down by b.
                        if (om.first == om.next) {
                            chars2[om.index] = (om.first.code - b).toChar()
                            chars2[om.index + 1] = (om.next.code - b).toChar()
                        } else {
                            // This call receives the holder and charValue and returns a value that
                            // is compared with om.offset. The branches below then read rowSize,
                            // columnSize, second and offset from om.
                            val intValue: Int = try {
                                val os12: Array<Any?> = arrayOf(om, om, charValue.code, om, om, charValue.code, om, om,
                                    charValue.code, om, om, charValue.code, om)
                                var o12: Any? = MethodLookup.cached(-171403031)
                                if (o12 == null) {
                                    val i3 = 112 - View.MeasureSpec.getMode(0)
                                    val i4 = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 6
                                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                    val c = (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar()
                                    val b1 = (keySeed and 3).toByte()
                                    val b2 = (b1 - 3).toByte()
                                    o12 = MethodLookup.resolve(i3, i4, c, 1269103991, false, lookupName(b1.toInt(), b2.toInt(), b2.toInt()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                            Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Any::class.java))
                                }
                                (o12 as Method).invoke(null, *os12) as Int
                            } catch (t: Throwable) {
                                val cause = t.cause
                                if (cause != null) {
                                    throw cause
                                } else {
                                    throw t
                                }
                            }
                            // When the result matches om.offset, a second call gives the table
                            // index for the first output char, and the second output char comes
                            // from row columnSize and column offset.
                            if (intValue == om.offset) {
                                val intValue1: Int = try {
                                    val os12: Array<Any?> = arrayOf(om, om, charValue.code, charValue.code, om, om,
                                        charValue.code, charValue.code, om, charValue.code, om)
                                    var o12: Any? = MethodLookup.cached(-269196218)
                                    if (o12 == null) {
                                        val i3 = Color.argb(0, 0, 0, 0) + 302
                                        val i4 = 6 - View.resolveSizeAndState(0, 0, 0)
                                        val c = ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 17106).toChar()
                                        val b1: Byte = 0
                                        val b2 = b1
                                        o12 = MethodLookup.resolve(i3, i4, c, 1368916440, false, lookupName(b1.toInt(), b2.toInt(), b2.toInt()),
                                            arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                                Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                                                Int::class.java, Any::class.java))
                                    }
                                    (o12 as Method).invoke(null, *os12) as Int
                                } catch (t: Throwable) {
                                    val cause = t.cause
                                    if (cause != null) {
                                        throw cause
                                    } else {
                                        throw t
                                    }
                                }
                                val i3 = om.columnSize * charValue.code + om.offset
                                chars2[om.index] = cs1[intValue1]
                                chars2[om.index + 1] = cs1[i3]
                            } else if (om.rowSize == om.columnSize) {
                                om.second = (om.second + charValue.code - 1) % charValue.code
                                om.offset = (om.offset + charValue.code - 1) % charValue.code
                                val i3 = om.rowSize * charValue.code + om.second
                                val i4 = om.columnSize * charValue.code + om.offset
                                chars2[om.index] = cs1[i3]
                                chars2[om.index + 1] = cs1[i4]
                            } else {
                                // Otherwise the columns are crossed: the first output takes row
                                // rowSize with column offset, and the second takes row columnSize
                                // with column second.
                                val i3 = om.rowSize * charValue.code + om.offset
                                val i4 = om.columnSize * charValue.code + om.second
                                chars2[om.index] = cs1[i3]
                                chars2[om.index + 1] = cs1[i4]
                                val i5 = nextCursor + 69
                                cursor = i5 % 128
                                val i6 = i5 % 2
                            }
                        }
                        om.index += 2
                    }
                }
                // Final pass over all i outputs, including an unpaired last char: each one is
                // XORed with 0x359a, so for example 0x3600 becomes 0x039a.
                for (i3 in 0 until i) {
                    val i4 = nextCursor + 91
                    cursor = i4 % 128
                    chars2[i3] = (chars2[i3].code xor 0x359a).toChar()
                }
                // The string is written to os[0], and the caller casts it back to String.
                os[0] = String(chars2)
            }

            // Builds the name of the reflectively resolved method
            private fun lookupName(i: Int, i1: Int, i2: Int): String {
                // Builds a name of i2 * 2 + 1 bytes: the first byte comes from 120 - i, and each
                // later byte subtracts the next encodedBytes entry. Every call here passes i2 = 0
                // (for example, keySeed 111 and 3 is 3, and 3 - 3 is 0), so the name is one byte
                // long and encodedBytes is not read.
                var i3 = 3 - i1 * 4
                var i4 = 120 - i
                val i5 = i2 * 2 + 1
                val bs: ByteArray = encodedBytes
                val bs1 = ByteArray(i5)
                var i6: Int
                if (bs == null) {
                    i4 = i3 + -i5
                    i6 = 0
                } else {
                    i6 = 0
                }
                while (true) {
                    val i7 = i6 + 1
                    bs1[i6] = i4.toByte()
                    i3++
                    if (i7 == i5) {
                        return String(bs1, Charsets.ISO_8859_1)
                    }
                    i4 += -bs[i3]
                    i6 = i7
                }
            }
        }
    }

    companion object {
        /**
         * Each call builds a new instance. The return type hides the private class, so callers see
         * only actionId, arguments and the Object members.
         */
        public final fun actionConfirmMobilePayeeFragmentToReviewBundleFragment(bundlePayment: BundlesGenericModel): NavDirections {
            return ActionConfirmMobilePayeeFragmentToReviewBundleFragment(bundlePayment)
        }

        /**
         * Same as above, but for the add-bundle-payee action.
         */
        public final fun actionConfirmMobilePayeeFragmentToAddBundlePayeeFragment(bundlePayment: BundlesGenericModel): NavDirections {
            return ActionConfirmMobilePayeeFragmentToAddBundlePayeeFragment(bundlePayment)
        }
    }
}
