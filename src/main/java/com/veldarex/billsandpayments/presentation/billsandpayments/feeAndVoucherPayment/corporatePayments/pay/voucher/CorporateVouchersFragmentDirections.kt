/*
 * Supplies the navigation action from the corporate vouchers screen to the corporate payment
 * review screen, carrying one CorporatePaymentsNavModel. Callers get a NavDirections from the
 * outer companion factory. The private action class exposes a fixed action id and builds an
 * argument Bundle that stores the model under a key produced at runtime by decode. Most accessors
 * also rewrite two counters, flowCounter and flowState, which live in the private companion and
 * are therefore shared by every instance. decode resolves helper methods by reflection through
 * MethodLookup, rebuilds text from byteTable or shortTable, and writes the result into a
 * one-element array supplied by the caller.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.pay.voucher

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.domain.models.CorporatePaymentsNavModel
import java.io.Serializable
import java.lang.reflect.Method
import reflect.MethodLookup
import app.reflect.PositionHolder

/**
 * The private constructor stops the outer class from being instantiated anywhere else, so all
 * access goes through its companion factory.
 */
class CorporateVouchersFragmentDirections private constructor() {
    /**
     * Immutable holder of the model; equals, hashCode, toString, copy and component1 are written
     * out by hand in data-class style and all depend on the model alone.
     */
    private class ActionCorporateVouchersFragmentToCorporatePaymentReviewFragment(
        model: CorporatePaymentsNavModel
    ) : NavDirections {
        /**
         * Returns the stored model unchanged; the counter writes touch only companion state, and %
         * 128 keeps them in 0..127. For example, with flowCounter 0, flowState is first set to 31
         * and then to 71, so the second write wins.
         */
        val model: CorporatePaymentsNavModel = model
            get() {
                val counter = flowCounter
                val entry = counter + 31
                flowState = entry % 128
                val exit = counter + 71
                flowState = exit % 128
                return field
            }

        /**
         * Fixed at construction from the generated resource id; the getter only returns the stored
         * value after updating the shared counters.
         */
        override val actionId: Int = R.id.action_corporateVouchersFragment_to_corporatePaymentReviewFragment
            get() {
                val entry = flowCounter + 3
                flowState = entry % 128
                val exit = flowState + 43
                flowCounter = exit % 128
                return field
            }

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, so changes a caller makes to one result
                // never reach the next.
                val result = Bundle()
                // The storage form is chosen by a runtime check of the model's class: Parcelable
                // is tested first, so a type implementing both interfaces takes this branch.
                if (Parcelable::class.java.isAssignableFrom(CorporatePaymentsNavModel::class.java)) {
                    val entry = flowCounter + 71
                    flowState = entry % 128
                    val key = arrayOfNulls<Any>(1)
                    // decode writes the argument key into key[0]; its inputs come from platform
                    // calls evaluated at runtime rather than from a literal.
                    decode(
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) - 29,
                        -934841393 - (ViewConfiguration.getTapTimeout() shr 16),
                        (TextUtils.lastIndexOf("", '0', 0) + 1).toShort(),
                        (View.MeasureSpec.getSize(0) + 77).toByte(),
                        KeyEvent.getDeadChar(0, 0) + 1614197607,
                        key
                    )
                    // intern() returns the canonical instance of the decoded key; the model is
                    // stored by reference through putParcelable.
                    result.putParcelable((key[0] as String).intern(), this.model as Parcelable)
                    val exit = flowCounter + 61
                    flowState = exit % 128
                    if (exit % 2 == 0) {
                        throw NullPointerException()
                    }
                } else if (Serializable::class.java.isAssignableFrom(CorporatePaymentsNavModel::class.java)) {
                    val entry = flowState + 105
                    flowCounter = entry % 128
                    val key = arrayOfNulls<Any>(1)
                    decode(
                        View.resolveSize(0, 0) - 29,
                        -934841393 - View.getDefaultSize(0, 0),
                        TextUtils.indexOf("", "", 0).toShort(),
                        (76 - TextUtils.indexOf("", '0')).toByte(),
                        (ViewConfiguration.getScrollBarSize() shr 8) + 1614197607,
                        key
                    )
                    // Same key derivation as the Parcelable branch, but the model is stored
                    // through putSerializable.
                    result.putSerializable((key[0] as String).intern(), this.model as Serializable)
                } else {
                    // Reached only when the model type is neither Parcelable nor Serializable; the
                    // getter then throws, with a message made of the model class name followed by
                    // decoded text.
                    val cpuTime = android.os.Process.getElapsedCpuTime()
                    val message = arrayOfNulls<Any>(1)
                    decode(
                        TextUtils.indexOf("", '0') + 29,
                        -934841389 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        (KeyEvent.getModifierMetaStateMask().toByte() + 1).toShort(),
                        (114 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)).toByte(),
                        1614197530 - TextUtils.getTrimmedLength(""),
                        message
                    )
                    throw UnsupportedOperationException(CorporatePaymentsNavModel::class.java.name +
                            (message[0] as String).intern())
                }
                return result
            }

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun equals(other: Any?): Boolean {
            var state = flowState
            val entry = state + 109
            flowCounter = entry % 128
            // The identity check short-circuits before any type or model comparison.
            if (this === other) return true
            if (other !is ActionCorporateVouchersFragmentToCorporatePaymentReviewFragment) {
                state += 121
                flowCounter = state % 128
                return state % 2 != 0
            }

            other as ActionCorporateVouchersFragmentToCorporatePaymentReviewFragment
            // Equality rests entirely on the model's own equals, so two actions holding equal
            // models compare equal.
            if (model != other.model) {
                val first = flowState + 103
                flowCounter = first % 128
                val second = flowCounter + 35
                flowState = second % 128
                if (second % 2 == 0) {
                    throw NullPointerException()
                }
                return false
            }

            // Reached only when the other object is this action type and the models are equal.
            return true
        }

        override fun hashCode(): Int {
            val entry = flowState + 89
            flowCounter = entry % 128
            // The hash comes only from the model, which matches equals comparing only the model.
            var result = model.hashCode()
            val exit = flowState + 7
            flowCounter = exit % 128

            return result
        }

        override fun toString(): String {
            val prefix = arrayOfNulls<Any>(1)
            decode(
                ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 36,
                -934841328 - (ViewConfiguration.getScrollBarSize() shr 8),
                (android.os.Process.myTid() shr 22).toShort(),
                ((ViewConfiguration.getEdgeSlop() shr 16) - 100).toByte(),
                1614197563 + (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                prefix
            )
            // The text is assembled as decoded prefix, then the model's own toString, then a
            // decoded suffix.
            val result = StringBuilder((prefix[0] as String).intern()).append(model)
            val threadTime = SystemClock.currentThreadTimeMillis()
            val suffix = arrayOfNulls<Any>(1)
            decode(
                (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 34,
                -934841260 - ExpandableListView.getPackedPositionChild(0L),
                KeyEvent.keyCodeFromString("").toShort(),
                (79 - TextUtils.getTrimmedLength("")).toByte(),
                1614197540 + ExpandableListView.getPackedPositionChild(0L),
                suffix
            )
            // The suffix is appended to the same builder, and the finished string is returned
            // after one more counter update.
            val text = result.append((suffix[0] as String).intern()).toString()
            val exit = flowState + 125
            flowCounter = exit % 128
            return text
        }

        fun copy(
            model: CorporatePaymentsNavModel = this.model
        ): ActionCorporateVouchersFragmentToCorporatePaymentReviewFragment {
            // copy builds a new action that holds the given model, or this action's model when no
            // argument is passed.
            val copied = ActionCorporateVouchersFragmentToCorporatePaymentReviewFragment(model)
            val exit = flowCounter + 3
            flowState = exit % 128
            if (exit % 2 == 0) {
                throw NullPointerException()
            }
            return copied
        }

        /**
         * Allows destructuring such as val (model) = action.
         */
        operator fun component1(): CorporatePaymentsNavModel {
            val entry = flowCounter + 111
            flowState = entry % 128
            val model = this.model
            if (entry % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return model
        }

        private companion object {
            /**
             * Stored keys and table entries are XORed with this 64-bit value and then narrowed to
             * Int, Short or Byte before use.
             */
            private const val XOR_MASK = 0x2b0eaabdaf2d6d33L
            private const val TABLE_SEED = 66

            /**
             * Starts as null and is read only on the paths where byteTable is null.
             */
            private var shortTable: ShortArray? = null
            /**
             * Source bytes for methodName; it is a non-null val holding an empty array.
             */
            private val nameTable: ByteArray = byteArrayOf()
            private var decodeCounter = 0
            private var decodeStep = 1
            /**
             * flowCounter and flowState are rewritten by the action class's accessors, always
             * through % 128.
             */
            private var flowCounter = 0
            private var flowState = 1
            /**
             * offsetKey, lengthKey and seedKey are XORed with XOR_MASK before they feed positions
             * and counts, apart from the reflective calls, which receive them unchanged.
             */
            private var offsetKey = -1735007998
            private var lengthKey = -1355977455
            private var seedKey = 820256821
            private var byteTable: ByteArray? = byteArrayOf()

            // Rebuilds an encoded string through reflectively resolved helpers and stores it in out[0].
            private fun decode(length: Int, offset: Int, shift: Short, mask: Byte, seed: Int, out: Array<Any?>) {
                // The holder carries the read position, the current and previous characters, and
                // the loop count between this method and the reflectively called helper.
                val holder = PositionHolder()
                val builder = StringBuilder()
                // The first resolved helper maps (length, lengthKey) to a character count; a
                // result of -1 switches to reading the count from a table.
                var charCount: Int = try {
                    val args = arrayOf<Any?>(length, lengthKey)
                    var method = MethodLookup.cached(-1536757839)
                    if (method == null) {
                        val nameByte = nameTable[0]
                        method = MethodLookup.resolve(
                            Color.green(0) + 184,
                            6 - (KeyEvent.getMaxKeyCode() shr 16),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                            436898351,
                            false,
                            methodName((nameByte - 1).toByte().toInt(), nameByte.toShort(), (nameByte - 1).toByte()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps errors in InvocationTargetException, so rethrowing the
                    // cause surfaces the helper's own exception.
                    throw e.cause ?: e
                }
                // marker is 1 only when the count is read from a table, and it is also added to
                // the start position further down.
                val marker: Int
                if (charCount == -1) {
                    val step = decodeStep + 95
                    decodeCounter = step % 128
                    marker = 1
                } else {
                    marker = 0
                }
                if (marker != 0) {
                    // Each byte is passed through a second resolved helper into a new array; that
                    // converted copy decides only whether the byte branch runs, because the count
                    // itself is read from the unconverted byteTable.
                    var table = byteTable
                    if (table != null) {
                        val size = table.size
                        val decoded = ByteArray(size)
                        var index = 0
                        while (index < size) {
                            val value = table[index]
                            val converted: Byte = try {
                                val args = arrayOf<Any?>(value.toInt())
                                var method = MethodLookup.cached(1027704143)
                                if (method == null) {
                                    val realtime = SystemClock.elapsedRealtimeNanos()
                                    method = MethodLookup.resolve(
                                        344 - Drawable.resolveOpacity(0, 0),
                                        (if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1) + 5,
                                        (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                                        -2094145327,
                                        false,
                                        "",
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                                    )
                                }
                                (method as Method).invoke(null, *args) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[index] = converted
                            index++
                            val step = decodeStep + 113
                            decodeCounter = step % 128
                        }
                        table = decoded
                    }
                    if (table != null) {
                        val source = byteTable
                        // A third reflective call turns (offset, offsetKey) into the index of the
                        // stored count byte.
                        val position: Int = try {
                            val args = arrayOf<Any?>(offset, offsetKey)
                            var method = MethodLookup.cached(-1536757839)
                            if (method == null) {
                                val pointLength = PointF.length(0.0f, 0.0f)
                                val nameByte = nameTable[0]
                                method = MethodLookup.resolve(
                                    183 - ImageFormat.getBitsPerPixel(0),
                                    ExpandableListView.getPackedPositionChild(0L) + 7,
                                    (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(),
                                    436898351,
                                    false,
                                    methodName((nameByte - 1).toByte().toInt(), nameByte.toShort(), (nameByte - 1).toByte()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The count is the byte at that index XORed with the mask, plus lengthKey
                        // XORed with the mask, narrowed to a signed byte, so it lies in -128..127.
                        charCount = ((source!![position].toLong() xor XOR_MASK).toInt().toByte() +
                                (lengthKey.toLong() xor XOR_MASK).toInt()).toByte().toInt()
                        val step = decodeStep + 47
                        decodeCounter = step % 128
                    } else {
                        // Without byteTable, the count is read from shortTable at offset plus the
                        // unmasked offsetKey, with the same XOR and add, narrowed to a short.
                        charCount = ((shortTable!![offset + (offsetKey.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK)
                            .toInt().toShort() + (lengthKey.toLong() xor XOR_MASK).toInt()).toShort().toInt()
                    }
                }
                // A count of zero or less skips decoding entirely, and out[0] then receives an
                // empty string.
                if (charCount > 0) {
                    // Reading starts at the high end of the range and moves toward lower indexes,
                    // because the loop below post-decrements position.
                    holder.position = offset + charCount - 2 + (offsetKey.toLong() xor XOR_MASK).toInt() + marker
                    val seedValue = seedKey
                    // The resolved helper receives the holder, seed, seedKey and builder, returns
                    // the builder, and leaves the first character in holder.current.
                    val appended: Any? = try {
                        val args = arrayOf<Any?>(holder, seed, seedValue, builder)
                        var method = MethodLookup.cached(1851659315)
                        if (method == null) {
                            val nameByte = (nameTable[0] - 1).toByte()
                            method = MethodLookup.resolve(
                                142 - Gravity.getAbsoluteGravity(0, 0),
                                6 - TextUtils.getTrimmedLength(""),
                                (28755 - Color.green(0)).toChar(),
                                -802000467,
                                false,
                                methodName(nameByte.toInt(), nameByte.toShort(), nameByte),
                                arrayOf<Class<*>?>(
                                    Any::class.java,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    (appended as StringBuilder).append(holder.current)
                    holder.previous = holder.current
                    // This XOR-decoded copy is used only to set useBytes; the loop below reads
                    // byteTable directly and applies the XOR to each value itself.
                    var table = byteTable
                    if (table != null) {
                        val size = table.size
                        val decoded = ByteArray(size)
                        for (index in 0 until size) {
                            decoded[index] = (table[index].toLong() xor XOR_MASK).toInt().toByte()
                        }
                        table = decoded
                    }
                    val useBytes = table != null
                    holder.count = 1
                    // The loop adds charCount - 1 more characters. Each is the previous
                    // character's code plus ((table value + shift), narrowed, XOR mask); for
                    // example, previous 'a' (97) with a narrowed value of 3 and mask 0 gives 100,
                    // which is 'd'.
                    while (holder.count < charCount) {
                        if (useBytes) {
                            val value = (byteTable!![holder.position--].toLong() xor XOR_MASK).toInt().toByte()
                            holder.current = (holder.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                        } else {
                            val value = (shortTable!![holder.position--].toLong() xor XOR_MASK).toInt().toShort()
                            holder.current = (holder.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                        }
                        builder.append(holder.current)
                        holder.previous = holder.current
                        holder.count++
                    }
                }
                // out[0] is written on every path that returns normally, including the empty case.
                out[0] = builder.toString()
            }

            // Builds the name of a reflectively resolved method from the name table.
            private fun methodName(start: Int, base: Short, offset: Byte): String {
                // The output holds 2 * start + 1 bytes. The first is the starting value, and each
                // later one subtracts the next nameTable entry from the running value.
                val last = start * 2
                var index = 3 - offset * 3
                var value = 110 - base * 2
                val table = nameTable
                val bytes = ByteArray(last + 1)
                var position: Int
                if (table == null) {
                    value = last + -index
                    position = 0
                } else {
                    position = 0
                }
                while (true) {
                    bytes[position] = value.toByte()
                    val next = position + 1
                    if (position == last) {
                        // The two-argument String(byte[], hibyte) constructor sets each char's
                        // high byte to 0 and its low byte to the byte's unsigned value, so
                        // 0x80..0xFF map to U+0080..U+00FF.
                        return java.lang.String(bytes, 0).toString()
                    }
                    index++
                    value += -table[index]
                    position = next
                }
            }
        }
    }

    /**
     * The public entry point: it wraps the model in the private action type, which is exposed only
     * as NavDirections.
     */
    companion object {
        fun actionCorporateVouchersFragmentToCorporatePaymentReviewFragment(
            model: CorporatePaymentsNavModel
        ): NavDirections = ActionCorporateVouchersFragmentToCorporatePaymentReviewFragment(model)
    }
}
