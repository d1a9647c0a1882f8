/*
 * Builds the navigation actions that lead from the corporate payment confirm-details screen to two
 * other screens, each action carrying one CorporatePaymentsNavModel. The public companion
 * factories wrap the model in a private NavDirections implementation, so callers see only actionId
 * and arguments, which the navigation library reads to pick the action and hand over the model.
 * arguments puts the model into a Bundle as a Parcelable or Serializable under a key that is built
 * at run time by a decoder in each action class, and that decoder resolves its steps reflectively
 * through MethodLookup. Each action class keeps its own companion counters; its accessors advance
 * them, and their parity picks the branch that runs.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.confirm

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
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
import protection.FeistelState
import app.reflect.IntHolder
import protection.MethodLookup

/**
 * The private constructor means no instance of this holder is ever made. Its only use is the
 * companion factories at the end of the file.
 */
class CorporatePaymentConfirmDetailsFragmentDirections private constructor() {

    /**
     * Immutable action that holds one model. Equality, hashing and copying all go through navModel
     * alone.
     */
    private class ActionCorporatePaymentConfirmDetailsFragmentToCorporateVouchersFragment(
        private val navModel: CorporatePaymentsNavModel
    ) : NavDirections {

        /**
         * Updates both shared counters on every read. For example, starting from flowState 0, i1
         * and i2 are 69 (stored in flowCheck) and i4 is 116, so flowState becomes 116 and, with i4
         * even, the getter returns the model.
         */
        val model: CorporatePaymentsNavModel
            get() {
                val i1 = flowState + 69
                val i2 = i1 % 128
                flowCheck = i2
                val model = navModel
                val i4 = i2 + 47
                flowState = i4 % 128
                if (i4 % 2 != 0) {
                    throw NullPointerException()
                }
                return model
            }

        /**
         * The backing field is fixed at construction, and the getter only advances flowCheck. From
         * flowState 0, i2 is 15 and i3 is 43; both are odd, so the stored id is returned.
         */
        override val actionId: Int =
            R.id.action_corporatePaymentConfirmDetailsFragment_to_corporateVouchersFragment
            get() {
                val i1 = flowState
                val i2 = i1 + 15
                flowCheck = i2 % 128
                val actionId = field
                if (i2 % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
                val i3 = i1 + 43
                flowCheck = i3 % 128
                if (i3 % 2 == 0) {
                    throw NullPointerException()
                }
                return actionId
            }

        /**
         * Builds a fresh Bundle on every read, so callers never share one. Which put method is
         * used depends only on the model's class, never on the instance.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // isAssignableFrom checks the model class itself. If CorporatePaymentsNavModel
                // implements Parcelable, this branch wins even when it is also Serializable.
                if (Parcelable::class.java.isAssignableFrom(CorporatePaymentsNavModel::class.java)) {
                    val i1 = flowState + 63
                    flowCheck = i1 % 128
                    // Both sub-branches store the same model. They differ only in how the
                    // decoder's offset, key and length are derived from platform values, so the
                    // Bundle key depends on which branch the counter parity selects.
                    if (i1 % 2 == 0) {
                        val offset = ViewConfiguration.getMaximumFlingVelocity() % 27
                        TextUtils.lastIndexOf("", '+')
                        val length = ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) * 2
                        result.putParcelable(decodeChars(offset, 0.toChar(), length).intern(), navModel as Parcelable)
                    } else {
                        val offset = ViewConfiguration.getMaximumFlingVelocity() shr 16
                        val key = (TextUtils.lastIndexOf("", '0') + 1).toChar()
                        val length = ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 4
                        result.putParcelable(decodeChars(offset, key, length).intern(), navModel as Parcelable)
                    }
                    return result
                }
                // Used only when the model is not Parcelable. The model is cast and stored with
                // putSerializable under a decoded key.
                if (Serializable::class.java.isAssignableFrom(CorporatePaymentsNavModel::class.java)) {
                    val offset = ImageFormat.getBitsPerPixel(0) + 1
                    val key = (-1 - TextUtils.lastIndexOf("", '0')).toChar()
                    val length = View.combineMeasuredStates(0, 0) + 5
                    result.putSerializable(decodeChars(offset, key, length).intern(), navModel as Serializable)
                    val i3 = flowCheck + 77
                    flowState = i3 % 128
                    return result
                }
                // When the model is neither Parcelable nor Serializable, there is no way to put it
                // in a Bundle. The exception message is the class name followed by a decoded
                // suffix.
                val name = CorporatePaymentsNavModel::class.java.name
                val offset = (ViewConfiguration.getJumpTapTimeout() shr 16) + 5
                val key = (14111 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar()
                val length = 61 - Process.getGidForName("")
                throw UnsupportedOperationException(name + decodeChars(offset, key, length).intern())
            }

        /**
         * The result is the decoded prefix, then the model's own toString, then a decoded suffix.
         * The counter update happens after the text is built, so any exception from the decoder
         * leaves flowCheck untouched.
         */
        override fun toString(): String {
            val model = navModel
            val prefix = decodeChars(
                Color.green(0) + 67,
                (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                78 - Color.red(0)
            ).intern()
            val builder = StringBuilder(prefix).append(model)
            val suffix = decodeChars(
                145 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                View.resolveSize(0, 0).toChar(),
                View.resolveSizeAndState(0, 0, 0) + 1
            ).intern()
            val text = builder.append(suffix).toString()
            val i5 = flowState + 25
            flowCheck = i5 % 128
            if (i5 % 2 == 0) {
                throw NullPointerException()
            }
            return text
        }

        /**
         * Delegates to the model's hash, which matches equals below as long as the model's equals
         * and hashCode agree with each other.
         */
        override fun hashCode(): Int {
            val i1 = flowCheck + 33
            flowState = i1 % 128
            val hashCode = navModel.hashCode()
            val i3 = flowCheck + 17
            flowState = i3 % 128
            if (i3 % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return hashCode
        }

        /**
         * Two actions are equal when they are the same object, or when both are this class and
         * their models compare equal with ==, which is equals. The counter writes on the way do
         * not change the result.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                flowState = (flowCheck + 71) % 128
                return true
            }
            if (other !is ActionCorporatePaymentConfirmDetailsFragmentToCorporateVouchersFragment) {
                return false
            }
            if (navModel != other.navModel) {
                flowState = (flowCheck + 7) % 128
                return false
            }
            flowState = (flowCheck + 55) % 128
            return true
        }

        /**
         * Returns a new action; by default it reuses the same model reference. The receiver stays
         * unchanged because navModel is a val.
         */
        fun copy(model: CorporatePaymentsNavModel = navModel): ActionCorporatePaymentConfirmDetailsFragmentToCorporateVouchersFragment {
            val copied = ActionCorporatePaymentConfirmDetailsFragmentToCorporateVouchersFragment(model)
            flowCheck = (flowState + 21) % 128
            return copied
        }

        /**
         * Enables destructuring as val (model) = action. From flowState 0, i1 is 13, which is odd,
         * so the model is returned.
         */
        operator fun component1(): CorporatePaymentsNavModel {
            val i1 = flowState + 13
            flowCheck = i1 % 128
            if (i1 % 2 == 0) {
                throw NullPointerException()
            }
            return navModel
        }

        private companion object {
            /**
             * Name table that methodName reads backwards-and-forwards by index. Every reflective
             * helper name in this class is built from it.
             */
            private val nameBytes = byteArrayOf()
            /**
             * Source characters for decodeChars. Each decoded string reads the slice from offset
             * to offset plus length.
             */
            private val encryptedChars = charArrayOf()
            /**
             * Passed unchanged to the mixer for every character, alongside that character's index
             * and the caller's key.
             */
            private const val CHAR_KEY = -4486534868418181149L

            // Control-flow state that selects between equivalent code paths.
            private var flowState = 0
            private var flowCheck = 1
            /**
             * decodeCheck is never assigned in this class, so it stays 1. That makes i3 equal 122
             * and i5 equal 74, which is even, so decodeChars always takes the lower path of its
             * second loop.
             */
            private var decodeState = 0
            private var decodeCheck = 1

            // Decodes an obfuscated string through reflectively resolved helpers;
            // reflective failures surface as their cause.
            private fun decodeChars(offset: Int, key: Char, length: Int): String {
                try {
                    // Shared index cell: the reflective advance step receives the holder object
                    // itself. The loops end only when that call moves holder.value forward.
                    val holder = IntHolder()
                    // Holds the mixed value for each character as a Long. The second pass narrows
                    // these values to chars.
                    val decoded = LongArray(length)
                    holder.value = 0
                    val i3 = decodeCheck + 121
                    decodeState = i3 % 128
                    while (holder.value < length) {
                        val index = holder.value
                        val encrypted = encryptedChars[offset + index]

                        // The helper is fetched from MethodLookup's cache by id. If the cache
                        // returns null, it is built from a name produced by methodName and a
                        // single Int parameter type.
                        var lookup = MethodLookup.cachedMethod(-723015336)
                        if (lookup == null) {
                            val nameStart = (nameBytes[3] - 1).toByte()
                            lookup = MethodLookup.createMethod(
                                160 - AndroidCharacter.getMirror('0').code,
                                TextUtils.getTrimmedLength("") + 6,
                                ExpandableListView.getPackedPositionType(0L).toChar(),
                                1787546822, false,
                                methodName(nameStart.toShort(), nameStart.toInt(), nameStart),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        // First stage: the source char code is mapped through the static helper.
                        // That is why invoke gets null as its receiver.
                        val mapped = (lookup as Method).invoke(null, encrypted.code) as Long

                        var mixer = MethodLookup.cachedMethod(-1106379734)
                        if (mixer == null) {
                            val nameStart = nameBytes[3]
                            mixer = MethodLookup.createMethod(
                                535 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                TextUtils.indexOf("", '0', 0, 0) + 4,
                                Gravity.getAbsoluteGravity(0, 0).toChar(),
                                6396340, false,
                                methodName((nameStart - 1).toByte().toShort(), nameStart.toInt(), (nameStart - 1).toByte()),
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                            )
                        }
                        // Second stage: the mapped value is mixed with the position, CHAR_KEY and
                        // the caller's key. As a result, the same source char decodes differently
                        // at different indexes.
                        decoded[index] = (mixer as Method).invoke(null, mapped, index.toLong(), CHAR_KEY, key.code) as Long

                        var advance = MethodLookup.cachedMethod(-1087935850)
                        if (advance == null) {
                            val nameStart = (nameBytes[3] - 1).toByte()
                            val nameLength = (nameStart + 2).toByte()
                            advance = MethodLookup.createMethod(
                                Color.green(0) + 414,
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 10,
                                TextUtils.getOffsetBefore("", 0).toChar(),
                                21696264, false,
                                methodName(nameStart.toShort(), nameLength.toInt(), (nameLength - 2).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, holder, holder)
                    }

                    // Second pass converts each Long to Int and then to Char. Only the low 16 bits
                    // survive, so for example a value of 65601 becomes char code 65.
                    val chars = CharArray(length)
                    holder.value = 0
                    while (holder.value < length) {
                        val i5 = decodeCheck + 73
                        decodeState = i5 % 128
                        if (i5 % 2 != 0) {
                            // This upper path writes the same char as the lower path. It is never
                            // reached here, because i5 is always even.
                            chars[holder.value] = decoded[holder.value].toInt().toChar()
                            var advance = MethodLookup.cachedMethod(-1087935850)
                            if (advance == null) {
                                val nameStart = (nameBytes[3] - 1).toByte()
                                val nameLength = (nameStart + 2).toByte()
                                advance = MethodLookup.createMethod(
                                    414 - (ViewConfiguration.getTouchSlop() shr 8),
                                    TextUtils.indexOf("", "", 0, 0) + 10,
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                                    21696264, false,
                                    methodName(nameStart.toShort(), nameLength.toInt(), (nameLength - 2).toByte()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (advance as Method).invoke(null, holder, holder)
                            throw NullPointerException()
                        }
                        // Writes position holder.value, then advances the holder reflectively, in
                        // the same way as the first loop.
                        chars[holder.value] = decoded[holder.value].toInt().toChar()
                        var advance = MethodLookup.cachedMethod(-1087935850)
                        if (advance == null) {
                            val nameStart = (nameBytes[3] - 1).toByte()
                            val nameLength = (nameStart + 2).toByte()
                            advance = MethodLookup.createMethod(
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 414,
                                58 - AndroidCharacter.getMirror('0').code,
                                View.MeasureSpec.getMode(0).toChar(),
                                21696264, false,
                                methodName(nameStart.toShort(), nameLength.toInt(), (nameLength - 2).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, holder, holder)
                    }
                    // The result has exactly length chars. The key passed to putParcelable and the
                    // other callers is interned by the caller, not here.
                    return String(chars)
                } catch (e: Throwable) {
                    // Method.invoke wraps any exception thrown by a helper in
                    // InvocationTargetException. Rethrowing the cause gives callers the helper's
                    // own exception type.
                    throw e.cause ?: e
                }
            }

            // Builds a method name from the encoded name table; each byte becomes one char.
            private fun methodName(start: Short, seed: Int, size: Byte): String {
                // Starts at index 4 minus three times start, with a first byte of seed times 2
                // plus 105. Each later byte subtracts the next table byte from the running value.
                var index = 4 - start * 3
                var value = seed * 2 + 105
                val source = nameBytes
                val last = size * 3
                // The output holds size times 3 plus 1 bytes. For example, size 2 gives last 6 and
                // a 7-byte name whose bytes are written at positions 0 through 6.
                val out = ByteArray(last + 1)
                var position = 0
                while (true) {
                    out[position] = value.toByte()
                    if (position == last) {
                        return String(out, Charsets.ISO_8859_1)
                    }
                    // Because the value is a running total, each byte depends on every table byte
                    // read before it. Only the low 8 bits of the value are kept when it is written
                    // out.
                    value = -source[index] + value
                    index++
                    position++
                }
            }
        }
    }

    /**
     * Second action with the same shape as the first: one model, with equality, hashing and
     * copying based on it. Its Bundle keys and text come from the Feistel-based keyInts decoder
     * instead.
     */
    private class ActionCorporatePaymentConfirmDetailsFragmentToPayCorporateFragment(
        private val navModel: CorporatePaymentsNavModel
    ) : NavDirections {

        /**
         * From flowCheck 1, i1 is 124, which is even, so flowState becomes 124. i2 then becomes
         * 155, so flowCheck becomes 27, and because 155 is odd the model is returned.
         */
        val model: CorporatePaymentsNavModel
            get() {
                val i1 = flowCheck + 123
                var i2 = i1 % 128
                flowState = i2
                if (i1 % 2 != 0) {
                    throw NullPointerException()
                }
                val model = navModel
                i2 += 31
                flowCheck = i2 % 128
                if (i2 % 2 == 0) {
                    throw NullPointerException()
                }
                return model
            }

        /**
         * The stored id is returned when flowState plus 49 is odd. From flowState 0 that sum is
         * 49, so the id is returned and flowCheck becomes 49.
         */
        override val actionId: Int =
            R.id.action_corporatePaymentConfirmDetailsFragment_to_payCorporateFragment
            get() {
                val i1 = flowState + 49
                flowCheck = i1 % 128
                val actionId = field
                if (i1 % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
                return actionId
            }

        /**
         * Same selection order as the first action: Parcelable first, then Serializable, otherwise
         * an exception. The key string comes from keyInts with an empty text array.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(CorporatePaymentsNavModel::class.java)) {
                    val i1 = flowState + 35
                    flowCheck = i1 % 128
                    val length = 5 - View.MeasureSpec.getMode(0)
                    result.putParcelable(keyInts(length, intArrayOf()).intern(), navModel as Parcelable)
                    val i4 = flowState + 99
                    flowCheck = i4 % 128
                    return result
                }
                // The parity of flowCheck plus 41 only changes the length passed to keyInts. The
                // model is stored with putSerializable either way.
                if (Serializable::class.java.isAssignableFrom(CorporatePaymentsNavModel::class.java)) {
                    val i1 = flowCheck + 41
                    flowState = i1 % 128
                    val key: String
                    if (i1 % 2 != 0) {
                        val length = 74 shl ViewConfiguration.getZoomControlsTimeout().compareTo(0L)
                        key = keyInts(length, intArrayOf())
                    } else {
                        val length = 6 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)
                        key = keyInts(length, intArrayOf())
                    }
                    result.putSerializable(key.intern(), navModel as Serializable)
                    return result
                }
                // The message is the model class name followed by a decoded suffix, matching the
                // first action's error path.
                val name = CorporatePaymentsNavModel::class.java.name
                val length = (ViewConfiguration.getJumpTapTimeout() shr 16) + 62
                throw UnsupportedOperationException(name + keyInts(length, intArrayOf()).intern())
            }

        /**
         * The prefix and suffix are both decoded by keyInts. The suffix is the only call here that
         * passes a non-empty text, two ints, which is one block of the cipher.
         */
        override fun toString(): String {
            val model = navModel
            val prefix = keyInts(73 - (KeyEvent.getMaxKeyCode() shr 16), intArrayOf()).intern()
            val builder = StringBuilder(prefix).append(model)
            val suffix = keyInts(-16777215 - Color.rgb(0, 0, 0), intArrayOf(2047321999, -794644333)).intern()
            val text = builder.append(suffix).toString()
            val i3 = flowCheck + 69
            flowState = i3 % 128
            return text
        }

        /**
         * Hash comes only from the model, which keeps it consistent with equals. Both counters are
         * advanced along the way.
         */
        override fun hashCode(): Int {
            val i1 = flowCheck + 75
            flowState = i1 % 128
            val hashCode = navModel.hashCode()
            val i3 = flowState + 85
            flowCheck = i3 % 128
            if (i3 % 2 == 0) {
                throw NullPointerException()
            }
            return hashCode
        }

        /**
         * Equal only for the same object, or for another instance of this class with an equal
         * model. The counter writes on the false paths do not affect the result.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ActionCorporatePaymentConfirmDetailsFragmentToPayCorporateFragment) {
                flowCheck = (flowState + 115) % 128
                return false
            }
            if (navModel != other.navModel) {
                flowCheck = (flowState + 67) % 128
                return false
            }
            return true
        }

        /**
         * Builds a new action with the given model, or with the same model reference by default.
         */
        fun copy(model: CorporatePaymentsNavModel = navModel): ActionCorporatePaymentConfirmDetailsFragmentToPayCorporateFragment {
            val copied = ActionCorporatePaymentConfirmDetailsFragmentToPayCorporateFragment(model)
            flowCheck = (flowState + 93) % 128
            return copied
        }

        /**
         * From flowCheck 1, i1 and i2 are 58, so flowState becomes 58. i4 is then 109, which is
         * odd, so the model is returned.
         */
        operator fun component1(): CorporatePaymentsNavModel {
            val i1 = flowCheck + 57
            val i2 = i1 % 128
            flowState = i2
            val model = navModel
            val i4 = i2 + 51
            flowCheck = i4 % 128
            if (i4 % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return model
        }

        private companion object {
            private val nameBytes = byteArrayOf()
            /**
             * Raw key schedule. keyInts maps every entry through a reflective helper before using
             * it as round subkeys.
             */
            private val keySchedule = intArrayOf()

            // Control-flow state that selects between equivalent code paths.
            private var flowState = 0
            private var flowCheck = 1
            private var decodeState = 0
            /**
             * Unlike the first action, both decode counters are rewritten inside keyInts, so each
             * call can leave them in a different state.
             */
            private var decodeCheck = 1

            // Decodes an obfuscated string with a 16-round Feistel cipher whose
            // steps are resolved reflectively; reflective failures surface as their cause.
            private fun keyInts(length: Int, text: IntArray): String {
                try {
                    // Holds the running left and right halves and the read position shared with
                    // the reflective round and advance steps.
                    val state = FeistelState()
                    val block = CharArray(4)
                    // Each input Int yields two chars, so two Ints per block fill four output
                    // slots.
                    val output = CharArray(text.size * 2)

                    var schedule = keySchedule
                    val first = decodeCheck + 21
                    decodeState = first % 128
                    val count = schedule.size
                    val transformed = IntArray(count)
                    decodeCheck = (decodeState + 33) % 128
                    // Maps every schedule entry through the cached helper. The first pass builds
                    // transformed, which only fixes the size of subkeys.
                    for (i in 0 until count) {
                        decodeState = (decodeCheck + 31) % 128
                        val entry = schedule[i]
                        var lookup = MethodLookup.cachedMethod(-642622809)
                        if (lookup == null) {
                            val id = 511 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val size = 4 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                            val key = (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 37197).toChar()
                            lookup = MethodLookup.createMethod(
                                id, size, key, 1742618425, false,
                                methodName(0, -1, 1),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        transformed[i] = (lookup as Method).invoke(null, entry) as Int
                    }
                    schedule = transformed

                    val size = schedule.size
                    val subkeys = IntArray(size)
                    var source = keySchedule
                    val sourceCount = source.size
                    val sourceTransformed = IntArray(sourceCount)
                    // The same mapping runs again over keySchedule, and its result is what is
                    // copied into subkeys. Both passes read the same source array, so they produce
                    // arrays of the same size.
                    for (i in 0 until sourceCount) {
                        val entry = source[i]
                        var lookup = MethodLookup.cachedMethod(-642622809)
                        if (lookup == null) {
                            val id = ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 510
                            val keySize = 4 - SystemClock.currentThreadTimeMillis().compareTo(-1L)
                            val key = ((ViewConfiguration.getFadingEdgeLength() shr 16) + 37198).toChar()
                            lookup = MethodLookup.createMethod(
                                id, keySize, key, 1742618425, false,
                                methodName(0, -1, 1),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        sourceTransformed[i] = (lookup as Method).invoke(null, entry) as Int
                    }
                    source = sourceTransformed
                    System.arraycopy(source, 0, subkeys, 0, size)

                    // Blocks are read at state.position and state.position plus 1, so text needs
                    // an even number of Ints. The loop ends only when the reflective advance moves
                    // position up to text.size.
                    state.position = 0
                    while (state.position < text.size) {
                        decodeState = (decodeCheck + 111) % 128
                        block[0] = (text[state.position] shr 16).toChar()
                        block[1] = text[state.position].toChar()
                        block[2] = (text[state.position + 1] shr 16).toChar()
                        block[3] = text[state.position + 1].toChar()
                        state.left = (block[0].code shl 16) + block[1].code
                        state.right = (block[2].code shl 16) + block[3].code
                        // Subkeys are permuted before each block and again after it. Their order
                        // therefore changes between blocks, and every call to keyInts works on its
                        // own copy.
                        FeistelState.permuteKeys(subkeys)
                        var round = 0
                        // Sixteen rounds: XOR the left half with the round subkey, pass it through
                        // roundFunction, combine the result reflectively, then swap the halves.
                        // subkeys must hold at least 18 entries, because indexes 16 and 17 are
                        // used after the rounds.
                        while (round < 16) {
                            state.left = state.left xor subkeys[round]
                            val mixed = FeistelState.roundFunction(state.left)
                            var roundMethod = MethodLookup.cachedMethod(1115630962)
                            if (roundMethod == null) {
                                roundMethod = MethodLookup.createMethod(
                                    535 - TextUtils.getOffsetAfter("", 0),
                                    3 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                    Color.argb(0, 0, 0, 0).toChar(),
                                    -65845012, false,
                                    methodName(0, -1, 0),
                                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                                )
                            }
                            // The round helper receives the state object and the mixed value. Its
                            // Int result becomes the new right half, while the old right half
                            // moves to the left.
                            val next = (roundMethod as Method).invoke(null, state, mixed, state, state) as Int
                            state.left = state.right
                            state.right = next
                            round++
                            decodeCheck = (decodeState + 59) % 128
                        }
                        // Undoing the final swap, then XORing in subkeys 16 and 17, completes the
                        // block.
                        val swap = state.left
                        state.left = state.right
                        state.right = swap
                        state.right = state.right xor subkeys[16]
                        state.left = state.left xor subkeys[17]
                        // ushr takes the top 16 bits without sign extension. Each Int half splits
                        // back into two chars, so the block writes four chars.
                        block[0] = (state.left ushr 16).toChar()
                        block[1] = state.left.toChar()
                        block[2] = (state.right ushr 16).toChar()
                        block[3] = state.right.toChar()
                        FeistelState.permuteKeys(subkeys)
                        // Output slots are position times 2 through position times 2 plus 3. For
                        // example, the block at position 2 fills indexes 4 to 7, which fits only
                        // if position advances by two per block.
                        output[state.position * 2] = block[0]
                        output[state.position * 2 + 1] = block[1]
                        output[state.position * 2 + 2] = block[2]
                        output[state.position * 2 + 3] = block[3]

                        var advance = MethodLookup.cachedMethod(-286704317)
                        if (advance == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val complexToFloat = TypedValue.complexToFloat(0)
                            advance = MethodLookup.createMethod(
                                elapsedRealtimeNanos.compareTo(0L) + 23,
                                6 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                ((ViewConfiguration.getTouchSlop() shr 8) + 10249).toChar(),
                                1350916317, false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, state, state)
                    }
                    // Only the first length chars are returned. length must not exceed twice
                    // text.size.
                    return String(output, 0, length)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Builds a method name from the encoded name table; each byte becomes one char.
            private fun methodName(size: Int, start: Byte, seed: Short): String {
                // Every call in this class passes size 0, so last is 0. One byte, 101 minus seed,
                // is written and returned before nameBytes is ever read.
                val source = nameBytes
                var index = start + 4
                val last = size * 3
                var value = 101 - seed
                val out = ByteArray(last + 1)
                // Position and index are both advanced before each write. When a subtraction does
                // happen, it therefore reads nameBytes starting at start plus 5.
                var position = -1
                while (true) {
                    position++
                    index++
                    out[position] = value.toByte()
                    if (position == last) {
                        return String(out, Charsets.ISO_8859_1)
                    }
                    value = -source[index] + value
                }
            }
        }
    }

    /**
     * Public entry points. Each returns the private action typed as NavDirections, so callers can
     * only navigate with it or read actionId and arguments.
     */
    companion object {
        /**
         * Wraps the model in the pay-corporate action.
         */
        fun actionCorporatePaymentConfirmDetailsFragmentToPayCorporateFragment(
            model: CorporatePaymentsNavModel
        ): NavDirections = ActionCorporatePaymentConfirmDetailsFragmentToPayCorporateFragment(model)

        /**
         * Wraps the model in the corporate-vouchers action.
         */
        fun actionCorporatePaymentConfirmDetailsFragmentToCorporateVouchersFragment(
            model: CorporatePaymentsNavModel
        ): NavDirections =
            ActionCorporatePaymentConfirmDetailsFragmentToCorporateVouchersFragment(model)
    }
}
