/*
 * Checks an entered amount against the current account balance and, if it passes, emits an event
 * carrying the repatriate model with the amount and comment attached. The model is read from
 * SavedStateHandle when the view model is built, and onProceedToPayClicked works on that stored
 * copy. Failed checks go to sendErrorEvent from BaseViewModel. A successful check sends
 * ProceedToNavigate on a channel that the UI collects as a flow. Key and message strings come from
 * companion helpers that build them from character arrays, calling helper methods that are
 * resolved by reflection through MethodLookup and cached by id.
 */
package app.com.brd.ui.payment.roshanservices.repatriatefunds.amountcomment

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.SavedStateHandle
import app.com.brd.ui.payment.roshanservices.model.RepatriateModel
import app.reflect.CharIntHolder
import app.reflect.MethodLookup
import app.reflect.PairHolder
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.extensions.unFormatAmount
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class AmountCommentRepatriateViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    /**
     * The `!!` throws NullPointerException during construction if the saved state has no model
     * under the built key, so the screen must receive the model before this view model is created.
     */
    private val repatriateFundModel: RepatriateModel = savedStateHandle.get<RepatriateModel>(
        decodeString(
            charArrayOf(),
            charArrayOf(),
            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
            ViewConfiguration.getDoubleTapTimeout() shr 16,
            charArrayOf()
        ).intern()
    )!!

    /**
     * A default Channel is a rendezvous channel, so each send suspends until the UI receives the
     * event. receiveAsFlow hands each event to exactly one collector.
     */
    private val amountCommentEventsChannel = Channel<Events>()
    val amountCommentEvents: Flow<Events> = amountCommentEventsChannel.receiveAsFlow()
    /**
     * Returns the launched Job so the caller can cancel or join it. The checks run in this order:
     * blank or matching a built sentinel string, then the balance check, then navigation.
     */
    fun onProceedToPayClicked(amount: String, comment: String = ""): Job {

        return vmScopeLaunch {
            if (amount.isBlank() ||
                amount == decodeMessage(23117 - KeyEvent.getDeadChar(0, 0), charArrayOf('\ua61d')).intern()
            ) {
                // Errors go through BaseViewModel and not through amountCommentEventsChannel, so
                // collectors of amountCommentEvents only ever see successful results.
                sendErrorEvent(
                    decodeMessage(
                        64602 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                        charArrayOf()
                    ).intern()
                )
            } else {
                // `!!` throws inside the coroutine if no account has been loaded. A balance that
                // cannot be parsed as a double also throws here.
                val balance = TempAccount.account!!.balance.toDouble()
                // Only an amount strictly greater than the balance fails. With a balance of 500.0,
                // an input that unformats to 500 passes and 500.01 is rejected.
                if (amount.unFormatAmount().toDouble() > balance) {
                    sendErrorEvent(
                        decodeMessage(
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 13967,
                            charArrayOf()
                        ).intern()
                    )
                } else {
                    // copy replaces only amountComment and keeps every other field. The model in
                    // repatriateFundModel is not modified, so a later click starts from the same
                    // base.
                    val requestFundModel =
                        repatriateFundModel.copy(amountComment = AmountComment(amount, comment))
                    // Suspends until the UI collects, so navigation happens only when something is
                    // listening.
                    amountCommentEventsChannel.send(
                        Events.ProceedToNavigate(requestFundModel)
                    )
                }
            }

        }
    }

    /**
     * ProceedToNavigate is the only subtype, so a `when` over Events needs just one branch.
     */
    sealed class Events {
        data class ProceedToNavigate(val repatriateFundModel: RepatriateModel) : Events()
    }

    companion object {
        /**
         * These six constants are used only inside the two decoders below, where each key is XORed
         * with its mask.
         */
        private const val KEY_MASK = 0x44faa26c9055767dL
        private const val STREAM_KEY = 4970463725918451325L
        private const val INT_KEY = -1873447299
        private const val CHAR_KEY = '\uf8e8'
        private const val MESSAGE_KEY = 5026561696938144458L
        private const val MESSAGE_MASK = 0x2513b1a0286094e7L
        /**
         * Holds the step values that methodName adds to its running byte, read from the offset it
         * computes.
         */
        private val nameBytes = byteArrayOf()

        // Rethrows the underlying cause of a failed reflective call.
        private inline fun <T> unwrapInvocation(block: () -> T): T =
            try {
                // Reflective invoke wraps a helper's exception in InvocationTargetException.
                // Rethrowing the cause lets the helper's own exception through, and a throwable
                // with no cause is rethrown unchanged.
                block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        // Returns the cached helper method for the id, resolving it when not cached yet.
        private inline fun hiddenMethod(id: Int, resolve: () -> Any?): Method =
            (MethodLookup.cached(id) ?: resolve()) as Method

        // Builds the name of a reflectively resolved helper method.
        private fun methodName(first: Int, second: Int, third: Int): String {
            // value starts at 122 - first*4 and the output length is 1 - third*2. With third 0 the
            // loop writes only out[0], so first 0 gives 122, 14 gives 66 and 13 gives 70, and it
            // returns before reading nameBytes.
            var value = 122 - first * 4
            var offset = 4 - second * 3
            val last = -(third * 2)
            val out = ByteArray(1 + last)
            var index = 0
            while (true) {
                out[index] = value.toByte()
                if (index == last) {
                    // Masking with 0xff maps each byte to 0..255 so negative bytes are not
                    // sign-extended into other characters.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                val step = nameBytes[offset]
                index++
                value += step
                offset++
            }
        }

        // Decodes an obfuscated string using the keyed substitution table.
        internal fun decodeString(
            seed: CharArray,
            data: CharArray,
            seedMask: Char,
            tableShift: Int,
            table: CharArray
        ): String {
            // state carries the loop index and a char value that the reflective helpers read and
            // write. This shared object is how they pass results back to this method.
            val state = CharIntHolder()
            val keys = CharArray(seed.size)
            val box = CharArray(table.size)
            // The copies keep the caller's seed and table arrays unchanged, because the steps
            // below modify keys and box.
            System.arraycopy(seed, 0, keys, 0, seed.size)
            System.arraycopy(table, 0, box, 0, table.size)
            // Only the first key character is changed by seedMask, and only table entry 2 is
            // shifted by tableShift.
            keys[0] = (keys[0].code xor seedMask.code).toChar()
            box[2] = box[2] + tableShift
            val result = CharArray(data.size)
            state.index = 0
            // On each pass the first two helpers return table and key indices computed from state.
            // The third helper updates state, and the fourth produces the character to store in
            // the table.
            while (state.index < data.size) {
                val first = unwrapInvocation {
                    hiddenMethod(-616750766) {
                        MethodLookup.resolve(
                            361 - TextUtils.lastIndexOf("", '0', 0, 0),
                            6 - (ViewConfiguration.getScrollBarSize() shr 8),
                            (TextUtils.indexOf("", "") + 48927).toChar(),
                            1699824844, false, methodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }.invoke(null, state) as Int
                }
                val second = unwrapInvocation {
                    hiddenMethod(-2127209001) {
                        MethodLookup.resolve(
                            60 - View.MeasureSpec.getSize(0),
                            6 - Color.green(0),
                            (43248 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                            1062811721, false, "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }.invoke(null, state) as Int
                }
                // Using index % 4 cycles through the first four key characters, repeating every
                // four positions.
                val mixed = keys[state.index % 4].code * 32718
                val boxed = box[first]
                unwrapInvocation {
                    hiddenMethod(1900689338) {
                        MethodLookup.resolve(
                            375 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                            Color.red(0) + 6,
                            (58975 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                            -819572188, false, methodName(14, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }.invoke(null, state, mixed, boxed.code)
                }
                val nextMixed = keys[second].code * 32718
                val nextBoxed = box[first]
                val swapped = unwrapInvocation {
                    hiddenMethod(622277679) {
                        MethodLookup.resolve(
                            Color.argb(0, 0, 0, 0) + 448,
                            6 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            (59491 - TextUtils.indexOf("", "", 0)).toChar(),
                            -1686416975, false, methodName(13, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }.invoke(null, nextMixed, nextBoxed.code) as Char
                }
                // Writing back here means later positions see the updated table and keys, so each
                // output character depends on all the earlier ones.
                box[second] = swapped
                // state.value was set by the helper invoked at the earlier step, so that call must
                // come before this line.
                keys[second] = state.value
                // The data character is XORed with the current key character and with the constant
                // terms. Converting through toInt().toChar() keeps only the low 16 bits.
                result[state.index] = (data[state.index].code.toLong()
                        xor keys[second].code.toLong()
                        xor (STREAM_KEY xor KEY_MASK)
                        xor (INT_KEY.toLong() xor KEY_MASK).toInt().toLong()
                        xor (CHAR_KEY.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            }
            return String(result)
        }

        // Decodes an obfuscated message with the given key.
        private fun decodeMessage(key: Int, data: CharArray): String {
            // state keeps the key and the running index, and both are passed to the helpers by
            // reference.
            val state = PairHolder()
            state.key = key
            val decoded = LongArray(data.size)
            state.index = 0
            while (state.index < data.size) {
                // position is saved before the helper calls. This loop never increments
                // state.index itself, so it depends on the helper below to move it forward.
                val position = state.index
                val encoded = data[state.index]
                val value = unwrapInvocation {
                    hiddenMethod(-80743950) {
                        MethodLookup.resolve(
                            36 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            Color.rgb(0, 0, 0) + 16777222,
                            (36910 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                            1162056812, false, "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    }.invoke(null, encoded.code, state, state) as Long
                }
                // The value is stored as a Long and XORed with the combined message key. It is
                // narrowed to a char only in the second pass.
                decoded[position] = value xor (MESSAGE_KEY xor MESSAGE_MASK)
                unwrapInvocation {
                    hiddenMethod(2115236661) {
                        MethodLookup.resolve(
                            (KeyEvent.getMaxKeyCode() shr 16) + 30,
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 6,
                            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                            -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }.invoke(null, state, state)
                }
            }
            // The second pass resets the index and converts each decoded Long to a Char, keeping
            // the low 16 bits, again moving forward through the same helper.
            val chars = CharArray(data.size)
            state.index = 0
            while (state.index < data.size) {
                chars[state.index] = decoded[state.index].toInt().toChar()
                unwrapInvocation {
                    hiddenMethod(2115236661) {
                        MethodLookup.resolve(
                            29 - TextUtils.lastIndexOf("", '0', 0),
                            (ViewConfiguration.getTapTimeout() shr 16) + 6,
                            (Process.myTid() shr 22).toChar(),
                            -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }.invoke(null, state, state)
                }
            }
            return String(chars)
        }
    }
}
