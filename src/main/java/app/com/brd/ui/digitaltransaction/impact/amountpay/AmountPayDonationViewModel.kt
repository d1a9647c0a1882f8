/*
 * Reads two strings and a bill entry from saved state and passes the strings to the base
 * amount/comment view model as non-editable. When the base reports a result, it sends a review
 * navigation event with the bill and that result through a channel, which is exposed as a flow.
 * The saved-state keys come from decodeText, which builds each character from an offset and input
 * data. Each character is then mapped through a reflectively loaded method and the index is
 * advanced by another, after which the result may be rotated and reversed.
 */
package app.com.brd.ui.digitaltransaction.impact.amountpay

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import app.com.brd.ui.digitaltransaction.customModel.PayDonationsModel
import com.veldarex.shared.base.baseamountcomment.AmountCommentBaseViewModel
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.data.model.paymentsmodels.GetBillData
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import kotlin.math.sign
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import app.reflect.IntTriple
import reflect.MethodLookup

/**
 * Each key lookup uses !!, so a missing entry throws NullPointerException while the view model is
 * being constructed.
 */
class AmountPayDonationViewModel(handle: SavedStateHandle) : AmountCommentBaseViewModel(
    handle.get<String>(decodeLookupKey())!!,
    handle.get<String>(decodeLookupKeyTwo())!!,
    isEditable = false
) {

    /**
     * Read once at construction and reused for every event; a missing entry fails construction
     * rather than a later payment.
     */
    private val gnb: GetBillData.GnbBillList =
        handle.get<GetBillData.GnbBillList>(decodeLookupKeyThree())!!

    /**
     * A sealed hierarchy with one event, so a when over it is exhaustive with a single branch.
     */
    sealed class AmountPayDonationEvents {
        data class NavigateToReview(val payDonationsModel: PayDonationsModel) :
            AmountPayDonationEvents()
    }

    /**
     * A default Channel has no buffer, so send suspends until a collector receives. receiveAsFlow
     * hands each event to one collector and does not replay it.
     */
    private val _amountCommentPayToAnyoneChannel =
        Channel<AmountPayDonationEvents>()
    val amountCommentPayToAnyoneChannel: Flow<AmountPayDonationEvents> =
        _amountCommentPayToAnyoneChannel.receiveAsFlow()

    override fun onAmountCommentResult(result: AmountComment) {
        payAccount(result)
    }

    /**
     * Channel.send suspends, so it is called inside the block given to vmScopeLaunch rather than
     * directly.
     */
    private fun payAccount(amountComment: AmountComment) = vmScopeLaunch {
        _amountCommentPayToAnyoneChannel.send(
            AmountPayDonationEvents.NavigateToReview(
                PayDonationsModel(
                    gnb, amountComment
                )
            )
        )
    }

    companion object {
        // Key passed to the reflective character decoder
        private var counterSeed = -1215772556

        internal fun decodeLookupKey(): String {
            return decodeText(
                View.resolveSize(0, 0) + 200,
                charArrayOf(),
                (ViewConfiguration.getPressedStateDuration() shr 16) + 8,
                7 - (ViewConfiguration.getTouchSlop() shr 8),
                true
            ).intern()
        }

        internal fun decodeLookupKeyTwo(): String {
            return decodeText(
                204 - (ViewConfiguration.getEdgeSlop() shr 16),
                charArrayOf(),
                5 - View.getDefaultSize(0, 0),
                1 - Drawable.resolveOpacity(0, 0),
                true
            ).intern()
        }

        internal fun decodeLookupKeyThree(): String {
            return decodeText(
                (android.os.Process.myPid() shr 22) + 198,
                charArrayOf(),
                4 - ViewConfiguration.getGlobalActionKeyTimeout().sign,
                1 - TextUtils.indexOf("", "", 0, 0),
                true
            ).intern()
        }

        // Shifts each char by the offset, decodes it through a reflectively resolved method,
        // then optionally rotates and reverses the result
        private fun decodeText(
            offset: Int,
            data: CharArray,
            length: Int,
            rotation: Int,
            reverse: Boolean,
        ): String {
            // IntTriple carries the loop index, the current input code and the rotation shift.
            val state = IntTriple()
            var chars = CharArray(length)
            state.index = 0
            // The loop ends only through the reflective call below moving state.index forward.
            while (state.index < length) {
                state.current = data[state.index].code
                // toChar keeps the low 16 bits of the sum; for example, offset 5 plus 'A' (65)
                // gives 70, which is 'F'.
                chars[state.index] = (offset + state.current).toChar()
                val position = state.index
                val encoded = chars[position]
                val key = counterSeed
                val decoded = try {
                    // A null from getCached falls through to load. The Method is invoked
                    // statically with the character code and counterSeed, and its result is cast
                    // to Char.
                    val method = MethodLookup.getCached(590080652) ?: MethodLookup.load(
                        448 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        5 - ExpandableListView.getPackedPositionForChild(0, 0).sign,
                        ((ViewConfiguration.getPressedStateDuration() shr 16) + 59491).toChar(),
                        -1656254702,
                        false,
                        0.toShort().decodeConstant(1, 0),
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                    )
                    (method as Method).invoke(null, encoded.code, key) as Char
                } catch (pattern: Throwable) {
                    // Reflection wraps errors thrown by the target, so the cause is rethrown when
                    // present and the throwable itself otherwise.
                    throw pattern.cause ?: pattern
                }
                // Replaces the intermediate shifted character with the mapped one.
                chars[position] = decoded
                // Advances state.index
                try {
                    val method = MethodLookup.getCached(-490233314) ?: MethodLookup.load(
                        TextUtils.indexOf("", '0') + 509,
                        4 - ViewConfiguration.getZoomControlsTimeout().sign,
                        (TextUtils.getTrimmedLength("") + 22441).toChar(),
                        1554761600,
                        false,
                        0.toShort().decodeConstant(0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, state, state)
                } catch (pattern: Throwable) {
                    throw pattern.cause ?: pattern
                }
            }
            // Rotates left by rotation. The copy cs2 is needed because chars is overwritten; for
            // example, "abcde" with rotation 2 becomes "cdeab".
            if (rotation > 0) {
                state.shift = rotation
                val cs2 = CharArray(length)
                System.arraycopy(chars, 0, cs2, 0, length)
                System.arraycopy(cs2, 0, chars, length - state.shift, state.shift)
                System.arraycopy(cs2, state.shift, chars, 0, length - state.shift)
            }
            // Reverses into a fresh array, so "cdeab" becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    // Advances state.index
                    try {
                        // Uses the same cache id and parameter types as the advance call in the
                        // first loop.
                        val method = MethodLookup.getCached(-490233314) ?: MethodLookup.load(
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 508,
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 3,
                            (22441 - ExpandableListView.getPackedPositionForGroup(0).sign).toChar(),
                            1554761600,
                            false,
                            0.toShort().decodeConstant(0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, state, state)
                    } catch (pattern: Throwable) {
                        throw pattern.cause ?: pattern
                    }
                }
                chars = reversed
            }
            return String(chars)
        }

        /**
         * With transformSeed 0, decodeConstant returns before reading this array.
         */
        private val encodedData = byteArrayOf()

        // Builds the name of a reflectively resolved method from encodedData
        private fun Short.decodeConstant(
            constantIndex: Int,
            transformSeed: Byte,
        ): String {
            // The receiver moves the start offset back by four per unit, so a receiver of 0 starts
            // reading at index 4.
            var offset = 4 - this * 4
            // The output holds 1 - 2 * transformSeed bytes, and the loop stops once index reaches
            // this value; a seed of 0 gives one byte.
            val constDecodeSize = -(transformSeed * 2)
            var o4 = constantIndex + 98
            val decBlob1 = ByteArray(1 - transformSeed * 2)
            var index = 0
            while (true) {
                // Each byte after the first is the previous value plus the next encodedData byte,
                // a running sum truncated by toByte.
                decBlob1[index] = o4.toByte()
                if (index == constDecodeSize) {
                    // ISO_8859_1 maps each byte to exactly one character, so the string length
                    // equals the array size.
                    return String(decBlob1, Charsets.ISO_8859_1)
                }
                index++
                o4 += encodedData[offset]
                offset++
            }
        }
    }
}
