/*
 * Builds the navigation directions that take the amount-and-comment screen to the review screen,
 * carrying one CurrencyExchangeModel. Outside code gets instances only through the outer companion
 * factory, because the directions class is private. Bundle keys and the toString text are produced
 * at runtime by decodeString. decodeString builds each character through methods looked up by
 * reflection, then can rotate and reverse the result. Nearly every accessor also advances the
 * stateA/stateB counters, which live in the nested companion and are shared by all instances.
 */
package app.com.brd.ui.payment.currencyexchange.amountcomment

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.payment.currencyexchange.model.CurrencyExchangeModel
import app.reflect.IntTriple
import reflect.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * The private constructor means no instance of this outer class exists; only its companion factory
 * is used.
 */
class AmountCommentCurrencyExchangeFragmentDirections private constructor() {

    /**
     * Wraps a single model; equality, hashing and destructuring all delegate to that model.
     */
    private class ActionAmountCommentCurrencyExchangeFragmentToReviewCurrencyExchangeFragment(
        private val model: CurrencyExchangeModel
    ) : NavDirections {

        /**
         * Reading the model also moves stateB to (stateA + 19) modulo 128.
         */
        val exchangeModel: CurrencyExchangeModel
            get() {
                val step = stateA + 19
                stateB = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                return model
            }

        /**
         * The backing field holds the generated navigation action id, and the getter returns that
         * field unchanged. Each read still updates stateA and stateB from the previous stateB.
         */
        override val actionId: Int =
            R.id.action_amountCommentCurrencyExchangeFragment_to_reviewCurrencyExchangeFragment
            get() {
                val step = stateB + 17
                val next = step % 128
                stateA = next
                val actionId = field
                val after = next + 7
                stateB = after % 128
                if (after % 2 == 0) {
                    throw NullPointerException()
                }
                return actionId
            }

        /**
         * A fresh Bundle is built on every read. The model is stored as Parcelable if its class
         * allows it, otherwise as Serializable, and any other class throws
         * UnsupportedOperationException.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                // Parcelable is tested first, so a model class that implements both interfaces is
                // always stored through putParcelable.
                if (Parcelable::class.java.isAssignableFrom(CurrencyExchangeModel::class.java)) {
                    val out = arrayOfNulls<Any>(1)
                    // The bundle key is not a literal. decodeString writes it into out[0], and the
                    // next step reads it back from there.
                    decodeString(
                        TextUtils.lastIndexOf("", '0', 0) + 270,
                        charArrayOf(),
                        Color.blue(0) + 13,
                        5 - Gravity.getAbsoluteGravity(0, 0),
                        true,
                        out
                    )
                    // The cast cannot fail here because the isAssignableFrom check above already
                    // confirmed the model's class.
                    putParcelable(
                        (out[0] as String).intern(),
                        this@ActionAmountCommentCurrencyExchangeFragmentToReviewCurrencyExchangeFragment.model as Parcelable
                    )
                } else if (Serializable::class.java.isAssignableFrom(CurrencyExchangeModel::class.java)) {
                    val step = stateB + 63
                    stateA = step % 128
                    val out = arrayOfNulls<Any>(1)
                    decodeString(
                        KeyEvent.normalizeMetaState(0) + 269,
                        charArrayOf(),
                        ExpandableListView.getPackedPositionForGroup(0).sign + 13,
                        TextUtils.getTrimmedLength("") + 5,
                        true,
                        out
                    )
                    // This is the same key-then-put sequence as the Parcelable branch, using the
                    // Serializable cast that the branch condition guarantees.
                    putSerializable(
                        (out[0] as String).intern(),
                        this@ActionAmountCommentCurrencyExchangeFragmentToReviewCurrencyExchangeFragment.model as Serializable
                    )
                    val after = stateA + 85
                    stateB = after % 128
                } else {
                    val out = arrayOfNulls<Any>(1)
                    decodeString(
                        259 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        charArrayOf(),
                        62 - TextUtils.indexOf("", "", 0, 0),
                        16 - TextUtils.indexOf("", "", 0),
                        false,
                        out
                    )
                    // The exception message is the model's class name followed by decoded text, so
                    // a failure names the type that could not be stored.
                    throw UnsupportedOperationException(
                        CurrencyExchangeModel::class.java.name + (out[0] as String).intern()
                    )
                }
            }

        /**
         * Produces decoded prefix, then the model's own toString, then decoded suffix, joined by
         * one StringBuilder.
         */
        override fun toString(): String {
            val model = this.model
            val prefixOut = arrayOfNulls<Any>(1)
            decodeString(
                TextUtils.getOffsetBefore("", 0) + 268,
                charArrayOf(),
                89 - MotionEvent.axisFromString(""),
                -ExpandableListView.getPackedPositionChild(0L),
                true,
                prefixOut
            )
            val prefix = (prefixOut[0] as String).intern()
            val builder = StringBuilder(prefix).append(model)
            val suffixOut = arrayOfNulls<Any>(1)
            decodeString(
                208 - Color.argb(0, 0, 0, 0),
                charArrayOf('\u0000'),
                Process.getElapsedCpuTime().sign,
                View.MeasureSpec.getMode(0) + 1,
                false,
                suffixOut
            )
            // Both decoded pieces are interned before use, matching how the bundle keys are
            // handled.
            val text = builder.append((suffixOut[0] as String).intern()).toString()
            val step = stateB + 77
            stateA = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return text
        }

        /**
         * The hash is the model's hash alone, which keeps it consistent with equals below.
         */
        override fun hashCode(): Int {
            val step = stateB + 35
            stateA = step % 128
            val parity = step % 2
            val hashCode = model.hashCode()
            if (parity != 0) {
                throw ArithmeticException("/ by zero")
            }
            return hashCode
        }

        /**
         * Two directions are equal when they are the same object, or when both are this type and
         * hold models that are equal by the models' equals.
         */
        override fun equals(other: Any?): Boolean {
            var current = stateB
            val step = current + 7
            var next = step % 128
            stateA = next
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            if (this === other) {
                current += 31
                stateA = current % 128
                if (current % 2 != 0) {
                    throw NullPointerException()
                }
                return true
            }
            if (other !is ActionAmountCommentCurrencyExchangeFragmentToReviewCurrencyExchangeFragment) {
                next += 109
                stateB = next % 128
                return false
            }
            if (model != other.model) {
                val after = stateB + 5
                stateA = after % 128
                return false
            }
            return true
        }

        /**
         * Returns a new instance and leaves this one untouched. Calling it with no argument reuses
         * the current model.
         */
        fun copy(
            exchangeModel: CurrencyExchangeModel = this.model
        ): ActionAmountCommentCurrencyExchangeFragmentToReviewCurrencyExchangeFragment {
            val directions = ActionAmountCommentCurrencyExchangeFragmentToReviewCurrencyExchangeFragment(exchangeModel)
            val step = stateA + 51
            stateB = step % 128
            return directions
        }

        /**
         * Lets callers destructure an instance as val (model) = directions.
         */
        operator fun component1(): CurrencyExchangeModel {
            val current = stateB
            val step = current + 91
            stateA = step % 128
            val model = this.model
            val after = current + 3
            stateA = after % 128
            return model
        }

        /**
         * This state is shared by every instance and by decodeString. Each counter update takes a
         * sum modulo 128, so the counters stay between 0 and 127.
         */
        companion object {
            private val methodNameBytes = byteArrayOf()
            private const val nameSeed = 64
            private var decodeStateA = 0
            private var decodeStateB = 1
            private var stateA = 0
            private var stateB = 1
            /**
             * Passed as the second int argument to the per-character method that decodeString
             * invokes.
             */
            private var charKey = -1215772532

            // Decodes an encoded string and stores the result in out[0].
            private fun decodeString(
                base: Int,
                chars: CharArray,
                length: Int,
                rotation: Int,
                reverse: Boolean,
                out: Array<Any?>
            ) {
                // The IntTriple carries the loop index, the current input code and the rotation
                // shift between steps. Its index is advanced only by a reflectively invoked
                // method, so the loop ends only if that method moves it forward.
                val state = IntTriple()
                var result = CharArray(length)
                state.index = 0
                val step = decodeStateA + 91
                decodeStateB = step % 128
                while (state.index < length) {
                    val loopStep = decodeStateB + 23
                    decodeStateA = loopStep % 128
                    state.value = chars[state.index].code
                    // Each output character starts as base plus the input character's code, then
                    // is replaced by the reflective call below.
                    result[state.index] = (base + state.value).toChar()
                    val position = state.index
                    val current = result[position]
                    val key = charKey
                    val decoded = try {
                        // The cached Method is tried first. On a miss, lookup is called with a
                        // name from decodeMethodName and a signature of two primitive ints.
                        var method = MethodLookup.getCached(590080652)
                        if (method == null) {
                            val b: Byte = 0
                            method = MethodLookup.lookup(
                                KeyEvent.normalizeMetaState(0) + 448,
                                6 - Color.green(0),
                                ((ViewConfiguration.getFadingEdgeLength() shr 16) + 59491).toChar(),
                                -1656254702,
                                false,
                                decodeMethodName(b.toShort(), b, b.toShort()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, current.code, key) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a thrown exception in InvocationTargetException.
                        // Rethrowing the cause lets callers see the original exception.
                        throw e.cause ?: e
                    }
                    result[position] = decoded
                    // Advances state.index
                    try {
                        // A second cached method, taking two Object parameters, receives the state
                        // object twice and is the step that advances state.index.
                        var method = MethodLookup.getCached(-490233314)
                        if (method == null) {
                            val b: Byte = 0
                            method = MethodLookup.lookup(
                                ExpandableListView.getPackedPositionType(0L) + 508,
                                ExpandableListView.getPackedPositionGroup(0L) + 3,
                                (SystemClock.uptimeMillis().sign + 22440).toChar(),
                                1554761600,
                                false,
                                decodeMethodName(b.toShort(), b, (b + 1).toShort()),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Rotates left by rotation places; rotation must not exceed length. Example: with
                // length 5 and rotation 2, "abcde" copies "ab" to positions 3–4 and "cde" to
                // positions 0–2, giving "cdeab".
                if (rotation > 0) {
                    state.shift = rotation
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 0, length)
                    System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                    System.arraycopy(copy, state.shift, result, 0, length - state.shift)
                }
                // Reversal runs after rotation, so the order matters. For example, "cdeab" becomes
                // "baedc", whereas reversing first and then rotating would give a different
                // string.
                if (reverse) {
                    val reverseStep = decodeStateA + 31
                    decodeStateB = reverseStep % 128
                    val reversed = CharArray(length)
                    state.index = 0
                    while (state.index < length) {
                        val loopStep = decodeStateB + 15
                        decodeStateA = loopStep % 128
                        // Reads from the end of result so that reversed[i] equals result[length -
                        // i - 1].
                        reversed[state.index] = result[length - state.index - 1]
                        try {
                            // This uses the same index-advancing method as the first loop; without
                            // it this loop would never end.
                            var method = MethodLookup.getCached(-490233314)
                            if (method == null) {
                                val b: Byte = 0
                                method = MethodLookup.lookup(
                                    View.getDefaultSize(0, 0) + 508,
                                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 3,
                                    (22441 - ExpandableListView.getPackedPositionForGroup(0).sign).toChar(),
                                    1554761600,
                                    false,
                                    decodeMethodName(b.toShort(), b, (b + 1).toShort()),
                                    arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    result = reversed
                }
                // Callers read the decoded text only through out[0], set on the last line.
                val text = String(result)
                val finalStep = decodeStateB + 31
                decodeStateA = finalStep % 128
                if (finalStep % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                out[0] = text
            }

            // Builds the name of a reflectively looked-up method.
            private fun decodeMethodName(offset: Short, lengthHalf: Byte, start: Short): String {
                val bytes = methodNameBytes
                var value = 99 - start
                val doubled = lengthHalf * 2
                var index = 4 - offset * 2
                // With lengthHalf 0, as every caller here passes, the array holds one byte, and
                // the loop returns on its first pass without reading methodNameBytes.
                val result = ByteArray(1 - doubled)
                val last = 0 - doubled
                var position = -1
                if (bytes == null) {
                    value = index++ + value
                }
                while (true) {
                    position++
                    result[position] = value.toByte()
                    // position counts up from 0 and last equals −2·lengthHalf, so the loop ends
                    // exactly when the final byte is written.
                    if (position == last) {
                        return String(result, Charsets.ISO_8859_1)
                    }
                    val delta = bytes[index]
                    index++
                    value += delta
                }
            }
        }
    }

    companion object {
        /**
         * The result is exposed only as NavDirections, which hides the private concrete type from
         * callers.
         */
        fun actionAmountCommentCurrencyExchangeFragmentToReviewCurrencyExchangeFragment(
            exchangeModel: CurrencyExchangeModel
        ): NavDirections =
            ActionAmountCommentCurrencyExchangeFragmentToReviewCurrencyExchangeFragment(
                exchangeModel
            )
    }
}
