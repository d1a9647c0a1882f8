/*
 * Builds the Navigation-component directions that lead from the review-payment screen to the
 * payment-success screen and carry a PaymentSuccessDialogFragment.Model. The outer companion's
 * factory wraps the model in a private NavDirections implementation. Its arguments getter puts the
 * model into a Bundle as a Parcelable or a Serializable, whichever the model class supports, under
 * a key that decryptString produces at runtime. decryptString reads chars from charTable and
 * passes each one through two static methods found by reflection, while a third reflective call
 * advances a shared IntHolder index. Most members also update the companion counters stateIndex
 * and altStateIndex, which modulo 128 keeps in 0..127, and some members throw depending on whether
 * a counter sum is even or odd.
 */
package com.veldarex.payanyone.presentation.review_payment

import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import com.veldarex.payanyone.R
import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import app.reflect.IntHolder
import reflect.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The constructor is private, so callers use only the companion factory, which returns the nested
 * NavDirections type.
 */
class ReviewPaymentFragmentDirections private constructor() {
    /**
     * Carries one model as its only instance state, and equals and hashCode are based on that
     * model.
     */
    private class ActionReviewPaymentFragmentToPaymentSuccessfulFragment(
        private val model: PaymentSuccessDialogFragment.Model,
    ) : NavDirections {
        /**
         * Returns the model only when stateIndex + 93 is odd; otherwise it throws
         * ArithmeticException. Example: stateIndex 0 gives 93, which is odd, so the model is
         * returned and altStateIndex becomes 93. stateIndex 1 gives 94, which is even, so it
         * throws.
         */
        val successModel: PaymentSuccessDialogFragment.Model
            get() {
                val state = stateIndex
                altStateIndex = (state + 25) % 128
                val successModel = this.model
                val next = state + 93
                altStateIndex = next % 128
                if (next % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
                return successModel
            }

        /**
         * The backing field holds the navigation action's resource id. The getter returns that
         * field unchanged and only rewrites altStateIndex along the way.
         */
        override val actionId: Int = R.id.action_reviewPaymentFragment_to_paymentSuccessfulFragment
            get() {
                val state = stateIndex
                altStateIndex = (state + 109) % 128
                val actionId = field
                altStateIndex = (state + 99) % 128
                return actionId
            }

        /**
         * @return this action's arguments as a [Bundle]
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every access, so changing the returned Bundle does not
                // affect later calls.
                val result = Bundle()
                // Parcelable is tested first, so a model class that implements both Parcelable and
                // Serializable always goes into the Bundle as a Parcelable.
                if (Parcelable::class.java.isAssignableFrom(PaymentSuccessDialogFragment.Model::class.java)) {
                    stateIndex = (altStateIndex + 87) % 128
                    val successModel = this.model
                    // The offset, key char and length given to decryptString are all computed from
                    // platform calls, not written as constants.
                    val defaultSize = View.getDefaultSize(0, 0)
                    val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val key = ((if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1) + 10082).toChar()
                    val length = 12 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                    val out = arrayOfNulls<Any>(1)
                    // decryptString stores its text in out[0]. That text is interned and then used
                    // as the Bundle key.
                    decryptString(defaultSize, key, length, out)
                    result.putParcelable((out[0] as String).intern(), successModel as Parcelable)
                    altStateIndex = (stateIndex + 11) % 128
                    return result
                } else if (Serializable::class.java.isAssignableFrom(PaymentSuccessDialogFragment.Model::class.java)) {
                    altStateIndex = (stateIndex + 15) % 128
                    val successModel = this.model
                    val offset = android.os.Process.getGidForName("") + 1
                    val key = (TextUtils.getCapsMode("", 0, 0) + 10082).toChar()
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val length = 12 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                    val out = arrayOfNulls<Any>(1)
                    decryptString(offset, key, length, out)
                    result.putSerializable((out[0] as String).intern(), successModel as Serializable)
                    return result
                } else {
                    // If the model class is neither Parcelable nor Serializable, every access
                    // throws UnsupportedOperationException. Its message is the class name followed
                    // by decoded text.
                    val name = PaymentSuccessDialogFragment.Model::class.java.name
                    val builder = StringBuilder().append(name)
                    val offset = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 12
                    val key = (12494 - KeyEvent.normalizeMetaState(0)).toChar()
                    val length = 62 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                    val out = arrayOfNulls<Any>(1)
                    decryptString(offset, key, length, out)
                    throw UnsupportedOperationException(builder.append((out[0] as String).intern()).toString())
                }
            }

        /**
         * Works through two parity checks on altStateIndex. Example: altStateIndex 1 gives 102,
         * which is even, so model.hashCode() is taken. Then 1 + 33 = 34, also even, so that hash
         * is returned. An odd sum at either check throws instead.
         */
        override fun hashCode(): Int {
            val next = altStateIndex + 101
            stateIndex = next % 128
            if (next % 2 != 0) {
                this.model.hashCode()
                throw NullPointerException()
            }
            val result = this.model.hashCode()
            val after = altStateIndex + 33
            stateIndex = after % 128
            if (after % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return result
        }

        /**
         * @return human-readable string that represents this object for debug purposes
         */
        override fun toString(): String {
            // The result is a decoded prefix, then the model's own toString, then a decoded
            // suffix, and the last parity check on altStateIndex + 19 can still throw after the
            // text is built.
            val successModel = this.model
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val prefixOffset = 75 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
            val prefixKey = (MotionEvent.axisFromString("") + 63591).toChar()
            val prefixLength = (ViewConfiguration.getWindowTouchSlop() shr 8) + 68
            val prefixOut = arrayOfNulls<Any>(1)
            decryptString(prefixOffset, prefixKey, prefixLength, prefixOut)
            val prefix = (prefixOut[0] as String).intern()
            val builder = StringBuilder(prefix).append(successModel)
            val suffixOffset = 190 - AndroidCharacter.getMirror('0').code
            val maxVolume = AudioTrack.getMaxVolume()
            val suffixKey = (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
            val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val suffixLength = (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1) + 1
            val suffixOut = arrayOfNulls<Any>(1)
            decryptString(suffixOffset, suffixKey, suffixLength, suffixOut)
            val text = builder.append((suffixOut[0] as String).intern()).toString()
            val next = altStateIndex + 19
            stateIndex = next % 128
            if (next % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return text
        }

        /**
         * @return true if this and other are equal
         */
        override fun equals(other: Any?): Boolean {
            // Checks identity first, then type, then model equality. The counters are touched only
            // on the path where the models differ.
            if (this === other) return true
            if (other !is ActionReviewPaymentFragmentToPaymentSuccessfulFragment) { return false
            } else {
                if (this.model != other.model) {
                    val state = altStateIndex
                    stateIndex = (state + 101) % 128
                    stateIndex = (state + 67) % 128
                    return false
                }
            }
            return true
        }

        /**
         * Makes a new directions object. If no model is passed, it keeps the current one, and it
         * does not check parity.
         */
        fun copy(
            successModel: PaymentSuccessDialogFragment.Model = this.model,
        ): ActionReviewPaymentFragmentToPaymentSuccessfulFragment {
            val fragment = ActionReviewPaymentFragmentToPaymentSuccessfulFragment(successModel)
            stateIndex = (altStateIndex + 61) % 128
            return fragment
        }

        /**
         * Supports destructuring such as val (model) = directions and returns the same model as
         * the successModel getter.
         */
        operator fun component1(): PaymentSuccessDialogFragment.Model {
            stateIndex = (altStateIndex + 105) % 128
            val successModel = this.model
            altStateIndex = (stateIndex + 23) % 128
            return successModel
        }

        /**
         * Everything here is shared by every instance, so the counters and the decoding state are
         * process-wide, not per action.
         */
        companion object {
            /**
             * decryptString uses KEY_SEED and 3, which is 1, as the name offset for its second
             * reflective lookup, and 1 - 1 = 0 as that lookup's name length.
             */
            private const val KEY_SEED: Int = 21
            private val encodedData: ByteArray = byteArrayOf()

            // Counters driving the obfuscated control flow
            private var altCounterA: Int = 0
            /**
             * altCounterA and altCounterB are rewritten only inside decryptString's two loops,
             * each derived from the other modulo 128.
             */
            private var altCounterB: Int = 1
            private var stateIndex: Int = 0
            private var altStateIndex: Int = 1

            private var charTable: CharArray = charArrayOf()
            /**
             * This value is passed unchanged as the third argument of the per-char mixing method,
             * so every decoded string depends on it.
             */
            private var keyLong: Long = 5227862325357525319L

            // Builds the name of a reflectively loaded method from encodedData
            private fun decodeText(offset: Short, length: Int, key: Short): String {
                // Fills a byte array of size 1 - length * 4 by adding bytes from encodedData to a
                // running value, and returns it read as ISO-8859-1. With length 0, which every
                // caller here passes, the array has one byte and last is 0. The loop then stores
                // the starting value and returns at index 0 without reading any data.
                var value = 109 - offset * 2
                var position = 3 - key * 4
                val scaled = length * 4
                val data = encodedData
                val array = ByteArray(1 - scaled)
                val last = 0 - scaled
                var index: Int
                if (data == null) {
                    value = last + value
                    index = 0
                } else {
                    index = 0
                }
                while (true) {
                    array[index] = value.toByte()
                    val nextIndex = index + 1
                    position++
                    if (index == last) {
                        // Each byte maps to the char with the same low byte and a zero high byte
                        return String(array, Charsets.ISO_8859_1)
                    }
                    value += data[position]
                    index = nextIndex
                }
            }

            // Decodes length chars of charTable starting at offset, storing the text in out[0]
            private fun decryptString(offset: Int, key: Char, length: Int, out: Array<Any?>) {
                // The loop index lives in an IntHolder, not a local, because a reflective method
                // receives the holder and advances it. The loop ends only if that call raises
                // holder.value.
                val holder = IntHolder()
                val values = LongArray(length)
                holder.value = 0
                while (holder.value < length) {
                    altCounterA = (altCounterB + 95) % 128
                    val index = holder.value
                    // offset + index must fall inside charTable for every index below length, or
                    // the read fails.
                    val encoded = charTable[offset + index]
                    val decoded: Long = try {
                        val args = arrayOf<Any?>(encoded.code)
                        // MethodLookup.cached is tried first. Only when it returns null is the
                        // method resolved from the computed arguments and a decoded name.
                        var method = MethodLookup.cached(-723015336)
                        if (method == null) {
                            val first = TextUtils.lastIndexOf("", '0', 0, 0) + 113
                            val second = TextUtils.lastIndexOf("", '0') + 7
                            val marker = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                            val nameOffset: Byte = 2
                            val nameLength = (nameOffset - 2).toByte()
                            method = MethodLookup.resolve(
                                first, second, marker, 1787546822, false,
                                decodeText(nameOffset.toShort(), nameLength.toInt(), nameLength.toShort()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
                            )
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // The mixing call receives the first call's result, the char's position,
                    // keyLong and the key char's code, in that argument order.
                    val position = index.toLong()
                    val seed = keyLong
                    val mixed: Long = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = key.code
                        args[2] = seed
                        args[1] = position
                        args[0] = decoded
                        var method = MethodLookup.cached(-1106379734)
                        if (method == null) {
                            val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val first = (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1) + 535
                            val second = KeyEvent.getModifierMetaStateMask().toByte() + 4
                            val marker = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                            val nameOffset = (KEY_SEED and 3).toByte()
                            val nameLength = (nameOffset - 1).toByte()
                            method = MethodLookup.resolve(
                                first, second, marker, 6396340, false,
                                decodeText(nameOffset.toShort(), nameLength.toInt(), nameLength.toShort()),
                                arrayOf<Class<*>>(
                                    Long::class.javaPrimitiveType!!,
                                    Long::class.javaPrimitiveType!!,
                                    Long::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                ),
                            )
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // The mixed long is stored and converted to a char only in the second loop,
                    // after every position has been processed.
                    values[index] = mixed
                    // The holder is passed twice as both arguments. This call is the only thing
                    // that moves the first loop forward.
                    try {
                        val args = arrayOf<Any?>(holder, holder)
                        var method = MethodLookup.cached(-1087935850)
                        if (method == null) {
                            val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val first = 413 - (if (childPosition < 0L) -1 else if (childPosition == 0L) 0 else 1)
                            val second = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 10
                            val marker = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                            val nameOffset: Byte = 0
                            val nameLength = nameOffset
                            method = MethodLookup.resolve(
                                first, second, marker, 21696264, false,
                                decodeText(nameOffset.toShort(), nameLength.toInt(), nameLength.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java),
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
                // The second pass reuses the same holder reset to 0, and it also depends on the
                // reflective call to move forward.
                val arrayOfChar = CharArray(length)
                holder.value = 0
                while (holder.value < length) {
                    altCounterB = (altCounterA + 121) % 128
                    // Only the low 16 bits survive, through toInt and then toChar. Example:
                    // 0x10041L becomes 65601, then char 0x0041.
                    arrayOfChar[holder.value] = values[holder.value].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(holder, holder)
                        var method = MethodLookup.cached(-1087935850)
                        if (method == null) {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            // This pass uses different resolve arguments from the first pass but
                            // the same cache id and name offset as the first pass's third call.
                            val first = 415 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                            val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val second = (if (childPosition < 0L) -1 else if (childPosition == 0L) 0 else 1) + 11
                            val marker = KeyEvent.normalizeMetaState(0).toChar()
                            val nameOffset: Byte = 0
                            val nameLength = nameOffset
                            method = MethodLookup.resolve(
                                first, second, marker, 21696264, false,
                                decodeText(nameOffset.toShort(), nameLength.toInt(), nameLength.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java),
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
                // The result always has exactly length chars and is returned through out[0]
                // instead of a return value.
                out[0] = String(arrayOfChar)
            }
        }
    }

    companion object {
        /**
         * The only public entry point. It creates a new directions object for each call and does
         * not touch the counters.
         */
        fun actionReviewPaymentFragmentToPaymentSuccessfulFragment(model: PaymentSuccessDialogFragment.Model): NavDirections = ActionReviewPaymentFragmentToPaymentSuccessfulFragment(model)

    }
}
