/*
 * Builds the navigation action that carries a RemitReviewPaymentModel from the remittance
 * select-account screen to the additional-details screen. Callers get a NavDirections only through
 * the outer companion factory, which wraps the model in a private action class. That class reports
 * a fixed action id. Each time its arguments are read, it builds a new Bundle holding the model
 * under a key that the companion's decode routine produces at runtime. decode gets per-character
 * helpers by reflection through MethodCache and names them with buildName. Most members also read
 * and write the shared counters held in the inner companion.
 */
package app.com.brd.ui.payment.oftt.receiver.selectAccount

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.payment.oftt.receiver.model.RemitReviewPaymentModel
import runtime.DecodeState
import runtime.MethodCache
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The private constructor leaves the companion factory as the only way to obtain directions.
 */
class RemittanceSelectAccountFragmentDirections private constructor() {
    /**
     * Holds a single model, and equality, hashing, copy and destructuring all go through that one
     * field.
     */
    private class ActionRemittanceSelectAccountFragmentToRemittancesAdditionalDetails(
        private val remitReviewModel: RemitReviewPaymentModel
    ) : NavDirections {
        /**
         * The id comes from the generated R class, so it matches the action declared in the
         * navigation graph.
         */
        private val actionIdValue: Int = R.id.action_remittanceSelectAccountFragment_to_remittancesAdditionalDetails

        /**
         * Advances branchState from branchCounter, then returns the model given at construction.
         */
        fun getRemitReviewModel(): RemitReviewPaymentModel {
            val step = branchCounter + 21
            branchState = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return remitReviewModel
        }

        /**
         * Reads the stored id after updating branchCounter and then branchState from the shared
         * counters.
         */
        override val actionId: Int get() {
            val step = branchState + 63
            var counter = step % 128
            branchCounter = counter
            val result = this.actionIdValue
            if (step % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            counter += 27
            branchState = counter % 128
            if (counter % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }

        /**
         * The Parcelable check runs before the Serializable check, so a model type that implements
         * both is stored as Parcelable. A type that implements neither makes this getter throw
         * instead of returning a Bundle.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(RemitReviewPaymentModel::class.java)) {
                var step = branchCounter + 39
                branchState = step % 128
                step % 2
                val remitReviewPaymentModel = this.remitReviewModel
                // The length passed to decode is derived from this timeout's sign and the scroll
                // bar size, not written as a constant, so editing these expressions changes the
                // decoded key.
                val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val key = arrayOfNulls<Any>(1)
                decode(
                    257 - AndroidCharacter.getMirror('0').code,
                    charArrayOf(),
                    17 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1),
                    12 - (ViewConfiguration.getScrollBarSize() shr 8),
                    true,
                    key
                )
                // decode always sets out[0] to a String when it returns normally, so the cast
                // holds. The interned text becomes the Bundle key for the model.
                result.putParcelable((key[0] as String).intern(), remitReviewPaymentModel as Parcelable)
                step = branchState + 99
                branchCounter = step % 128
                step % 2
                return result
            } else if (Serializable::class.java.isAssignableFrom(RemitReviewPaymentModel::class.java)) {
                val step = branchCounter + 117
                branchState = step % 128
                step % 2
                val remitReviewPaymentModel = this.remitReviewModel
                val key = arrayOfNulls<Any>(1)
                // This branch computes the length and rotation from the key repeat timeout shifted
                // right by 16, with the same offset and reverse flag as the Parcelable branch.
                decode(
                    257 - AndroidCharacter.getMirror('0').code,
                    charArrayOf(),
                    16 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 12,
                    true,
                    key
                )
                // The model is stored with putSerializable under the key that decode produced for
                // this branch.
                result.putSerializable((key[0] as String).intern(), remitReviewPaymentModel as Serializable)
                return result
            } else {
                // The exception message starts with the model's class name, and decoded text is
                // appended after it at the throw.
                val name = RemitReviewPaymentModel::class.java.name
                val builder = StringBuilder().append(name)
                val friction = ViewConfiguration.getScrollFriction()
                val message = arrayOfNulls<Any>(1)
                decode(
                    View.combineMeasuredStates(0, 0) + 197,
                    charArrayOf(),
                    (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 61,
                    51 - View.MeasureSpec.getSize(0),
                    false,
                    message
                )
                throw UnsupportedOperationException(builder.append((message[0] as String).intern()).toString())
            }
        }

        /**
         * Produces decoded prefix text, then the model's own string form, then decoded suffix
         * text.
         */
        override fun toString(): String {
            val remitReviewPaymentModel = this.remitReviewModel
            val prefix = arrayOfNulls<Any>(1)
            decode(
                205 - TextUtils.lastIndexOf("", '0', 0, 0),
                charArrayOf(),
                KeyEvent.getModifierMetaStateMask().toByte() + 86,
                (ViewConfiguration.getWindowTouchSlop() shr 8) + 47,
                true,
                prefix
            )
            val builder = StringBuilder((prefix[0] as String).intern()).append(remitReviewPaymentModel)
            val friction = ViewConfiguration.getScrollFriction()
            val suffix = arrayOfNulls<Any>(1)
            // This second decode call is given a one-character input and a rotation of 1, and does
            // not reverse.
            decode(
                146 - (ViewConfiguration.getTouchSlop() shr 8),
                charArrayOf('\u0000'),
                if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1,
                View.getDefaultSize(0, 0) + 1,
                false,
                suffix
            )
            val text = builder.append((suffix[0] as String).intern()).toString()
            val step = branchCounter + 61
            branchState = step % 128
            step % 2
            return text
        }

        /**
         * Hashes only the model, so equal models give equal hashes, which agrees with equals.
         */
        override fun hashCode(): Int {
            var step = branchState + 19
            branchCounter = step % 128
            step % 2
            val hashCode = this.remitReviewModel.hashCode()
            step = branchCounter + 95
            branchState = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return hashCode
        }

        /**
         * Identity returns true at once; otherwise the result is decided by comparing the two
         * models with their own equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                val step = branchState + 51
                branchCounter = step % 128
                step % 2
                return true
            }
            if (other !is ActionRemittanceSelectAccountFragmentToRemittancesAdditionalDetails) {
                val step = branchCounter + 93
                branchState = step % 128
                return step % 2 == 0
            }
            // The smart cast from the type check lets other's private model be read directly here.
            if (this.remitReviewModel != other.remitReviewModel) {
                return false
            }
            return true
        }

        /**
         * Returns a new action around the given model and leaves this instance unchanged.
         */
        fun copy(remitReviewModel: RemitReviewPaymentModel): ActionRemittanceSelectAccountFragmentToRemittancesAdditionalDetails {
            val copy = ActionRemittanceSelectAccountFragmentToRemittancesAdditionalDetails(remitReviewModel)
            val step = branchCounter + 85
            branchState = step % 128
            if (step % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return copy
        }

        /**
         * Allows destructuring such as val (model) = action, returning the same wrapped model.
         */
        operator fun component1(): RemitReviewPaymentModel {
            var counter = branchCounter
            val step = counter + 57
            branchState = step % 128
            val remitReviewModel = this.remitReviewModel
            if (step % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            counter += 61
            branchState = counter % 128
            counter % 2
            return remitReviewModel
        }

        /**
         * These counters and the key are shared by every instance and by each decode call. Every
         * member that touches them changes their values for the next caller.
         */
        companion object {
            private val nameBytes = byteArrayOf()
            private val nameSeed = 64
            private var decodeCounter = 0
            private var decodeState = 1
            private var branchCounter = 0
            private var branchState = 1
            /**
             * Passed as the second argument to the per-character helper that decode resolves by
             * reflection.
             */
            private var decodeKey = -1215772606

            /**
             * Bit 0 of mask means the caller left out the model argument, so the current model is
             * reused. Otherwise the passed model is used, and the !! turns a null argument into an
             * exception.
             */
            @JvmStatic
            fun `copy$default`(
                details: ActionRemittanceSelectAccountFragmentToRemittancesAdditionalDetails,
                model: RemitReviewPaymentModel?,
                mask: Int,
                unused: Any?
            ): ActionRemittanceSelectAccountFragmentToRemittancesAdditionalDetails {
                val step = branchState + 87
                var counter = step % 128
                branchCounter = counter
                step % 2
                var value = model
                if ((mask and 1) != 0) {
                    val inner = counter + 11
                    branchState = inner % 128
                    inner % 2
                    value = details.remitReviewModel
                    counter += 51
                    branchState = counter % 128
                    counter % 2
                }
                return details.copy(value!!)
            }

            // Decodes an obfuscated string and stores it in out[0].
            private fun decode(
                offset: Int,
                encoded: CharArray,
                length: Int,
                rotation: Int,
                reverse: Boolean,
                out: Array<Any?>
            ) {
                // Each character is first shifted by offset and then transformed by a helper found
                // by reflection with decodeKey. A second helper, given the state, moves to the
                // next character. The loop never increments state.index itself and relies on that
                // second call to advance it.
                val state = DecodeState()
                var chars = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val step = decodeState + 57
                    decodeCounter = step % 128
                    step % 2
                    state.current = encoded[state.index]
                    chars[state.index] = (offset + state.current.code).toChar()
                    val position = state.index
                    val current = chars[position]
                    val charValue: Char
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = decodeKey
                        args[0] = current.code
                        // The lookup by id returns a cached Method when present, so
                        // MethodCache.resolve runs only on a cache miss.
                        var method: Any? = MethodCache.getCached(590080652)
                        if (method == null) {
                            method = MethodCache.resolve(
                                TextUtils.lastIndexOf("", '0', 0) + 449,
                                6 - KeyEvent.keyCodeFromString(""),
                                (View.combineMeasuredStates(0, 0) + 59491).toChar(),
                                -1656254702,
                                false,
                                buildName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps failures in InvocationTargetException, so the cause
                        // is rethrown to show callers the helper's own exception.
                        throw e.cause ?: e
                    }
                    chars[position] = charValue
                    try {
                        var method: Any? = MethodCache.getCached(-490233314)
                        if (method == null) {
                            method = MethodCache.resolve(
                                556 - AndroidCharacter.getMirror('0').code,
                                2 - TextUtils.indexOf("", '0'),
                                (22440 - TextUtils.lastIndexOf("", '0')).toChar(),
                                1554761600,
                                false,
                                buildName(0, 0, 1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Rotates left by rotation places. For example, with length 3, rotation 1 and
                // chars [a, b, c], copy[0] lands at index 2 and copy[1..2] lands at indices 0 and
                // 1, giving [b, c, a].
                if (rotation > 0) {
                    state.rotation = rotation
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                    System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
                    val step = decodeState + 105
                    decodeCounter = step % 128
                    step % 2
                }
                // Fills reversed from the end of chars, so [b, c, a] becomes [a, c, b]. As in the
                // first loop, the index advances only through the reflected helper.
                if (reverse) {
                    val reversed = CharArray(length)
                    state.index = 0
                    while (state.index < length) {
                        reversed[state.index] = chars[length - state.index - 1]
                        try {
                            var method: Any? = MethodCache.getCached(-490233314)
                            if (method == null) {
                                val complex = TypedValue.complexToFloat(0)
                                method = MethodCache.resolve(
                                    508 - (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1),
                                    3 - Color.red(0),
                                    (View.MeasureSpec.getSize(0) + 22441).toChar(),
                                    1554761600,
                                    false,
                                    buildName(0, 0, 1),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    chars = reversed
                }
                // The caller reads the result from out[0] rather than from a return value.
                out[0] = String(chars)
            }

            // Builds the name of a method resolved through reflection.
            private fun buildName(first: Short, second: Byte, third: Byte): String {
                val source = nameBytes
                var value = 99 - third
                var position = 3 - first * 2
                val size = second * 2 + 1
                val bytes = ByteArray(size)
                var count: Int
                if (source == null) {
                    count = 0
                    value = position + size
                } else {
                    count = 0
                }
                while (true) {
                    val next = count + 1
                    bytes[count] = value.toByte()
                    position++
                    if (next == size) {
                        // This String constructor uses 0 as the high byte of each char, so each
                        // byte maps directly to one character.
                        return java.lang.String(bytes, 0).toString()
                    }
                    val item = source[position]
                    count = next
                    value = item + value
                }
            }
        }
    }

    /**
     * The only public entry point, which hides the private action type behind the NavDirections
     * interface.
     */
    companion object {
        fun actionRemittanceSelectAccountFragmentToRemittancesAdditionalDetails(
            remitReviewModel: RemitReviewPaymentModel
        ): NavDirections {
            return ActionRemittanceSelectAccountFragmentToRemittancesAdditionalDetails(remitReviewModel)
        }
    }
}
