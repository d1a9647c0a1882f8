/*
 * Shows a payment review screen for a franchise payment. It fills a review card from the
 * navigation argument's franchise model and the temporary account, and wires the continue button
 * to the view model's pay call. The card and bottom bar animate in and out together. The
 * transaction date's format string is built at runtime by decodeString, which resolves helper
 * methods reflectively through MethodLookup and then assembles characters from a keyed table.
 * View-model output arrives through two flows collected while the fragment is started, and the
 * binding exists only between onViewCreated and onDestroyView.
 */
package app.com.brd.ui.payment.franchisepayment.reviewpay

import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.navigation.fragment.navArgs

import app.com.brd.R
import app.com.brd.databinding.FragmentFranchiseReviewPaymentBinding
import com.veldarex.shared.extensions.hideBottomNav
import com.veldarex.shared.extensions.launchWhenStarted

import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.currentDate
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.extensions.toTitleCase

import java.lang.reflect.Method

import kotlinx.coroutines.flow.collectLatest

import app.reflect.DecodeState
import app.reflect.MethodLookup

class FranchiseReviewPaymentFragment : BaseFragmentWithVm<FranchiseReviewPaymentViewModel>(
    R.layout.fragment_franchise_review_payment,
    FranchiseReviewPaymentViewModel::class.java
) {

    private var _binding: FragmentFranchiseReviewPaymentBinding? = null
    /**
     * Throws if called before onViewCreated binds the view or after onDestroyView clears it, so
     * every caller, including the exit-animation callbacks, must run inside the view lifecycle.
     */
    private fun getBinding(): FragmentFranchiseReviewPaymentBinding = _binding!!

    val args: FranchiseReviewPaymentFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hideBottomNav()

        showTitleSubtitle(getString(R.string.review_payment))
        // Binding happens before any view is filled, because everything below reaches the views
        // through getBinding.
        _binding = FragmentFranchiseReviewPaymentBinding.bind(view)
        
        val franchiseModel = args.franchiseModel

        getBinding().componentReview.apply {
            secondText.gone()
            secondTextValue.gone()
            payFromName.text = TempAccount.accountHolderName
            accountNumber.text = TempAccount.accountNumberDefault
            type.setImageResource(R.drawable.menu_pay_franchise_payment)
            // A null company name becomes an empty string before title-casing, so the payee label
            // never receives null.
            payToName.text = franchiseModel.item.companyName.orEmpty().toTitleCase()
            consumerNumberText.text = getString(R.string.account_number)
            consumerNumberValue.text = franchiseModel.franchiseId
            // The date format is decoded at runtime.
            val firstKey = -9 - View.MeasureSpec.getSize(0)
            val offset = -851725338 - android.os.Process.getGidForName("")
            val addend = (ExpandableListView.getPackedPositionChild(0L) + 1).toShort()
            val mask = TextUtils.getOffsetAfter("", 0).toByte()
            val seed = TextUtils.getOffsetBefore("", 0) - 816826070
            // decodeString returns nothing and writes its result into slot 0 of this one-element
            // array.
            val decoded = arrayOfNulls<Any>(1)
            decodeString(firstKey, offset, addend, mask, seed, decoded)
            // The cast relies on decodeString storing a String on every path that does not throw.
            transactionDate.text = currentDate(decoded[0] as String)
            gradientView.setBackgroundResource(R.drawable.rectangle_gradient_robinegg_electricpurple_round_28)
        }

        getBinding().clBottom.apply {
            totalAmount.text = franchiseModel.amount.formatAmount()
            // The button only starts the payment; the outcome comes back through the view-model
            // channel collected in addObservers.
            btnContinue.setSingleClickListener {
                getViewModel.payFranchise()
            }
        }


        // The entry animation uses the same four views as buildOutAnimation, so both transitions
        // move the same parts of the screen.
        buildIn(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
            AnimModel(getBinding().reviewCard, ComponentAnimation.CARD),
            AnimModel(getBinding().clBottom.root, ComponentAnimation.BOTTOM_BUTTON)
        )


        // Observers are registered after the views are filled, so any delivered event finds the
        // binding set.
        addObservers()

        // Back press plays the exit animation first and navigates back only in its completion
        // callback, while the views are still bound.
        registerBackPress {
            buildOutAnimation {
                navigateBack()
            }
        }
    }

    private fun addObservers() {

        launchWhenStarted {

            // collectLatest drops the handling of an earlier event when a newer one arrives, and
            // each event gets a fresh handler bound to this fragment.
            getViewModel.channel.collectLatest { FranchiseReviewPaymentFragmentAddObservers(this@FranchiseReviewPaymentFragment).invoke(it) }
        }


        launchWhenStarted {
            // Base events run in their own coroutine, so a slow handler on one flow does not hold
            // up the other.
            getViewModel.baseEvents.collectLatest { baseEvent -> handleBaseEvent(baseEvent) }
        }

    }


    /**
     * isNormal becomes buildOut's animate flag, and afterAnimation is passed as onFinished.
     */
    override fun buildOutAnimation(isNormal: Boolean, afterAnimation: () -> Unit) {
        buildOut(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
            AnimModel(getBinding().reviewCard, ComponentAnimation.CARD),
            AnimModel(getBinding().clBottom.root, ComponentAnimation.BOTTOM_BUTTON),
            animate = isNormal,
            onFinished = afterAnimation
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing after super releases the view hierarchy, and getBinding throws from here on.
        _binding = null
    }

    companion object {
        /**
         * Every table entry and key is XORed with this constant and then narrowed, so only its low
         * 8 or 16 bits affect a given read.
         */
        private const val XOR_KEY = 0x2b0eaabdaf2d6d33L

        /**
         * Set by initKeys. indexKey shifts read positions, lengthKey is added to lengths, and
         * stepKey goes to the reflective step helper.
         */
        private var indexKey = 0
        private var lengthKey = 0
        private var stepKey = 0
        /**
         * tableBytes is used whenever it is non-null, so tableShorts is read only when tableBytes
         * is null.
         */
        private var tableBytes: ByteArray? = null
        private var tableShorts: ShortArray? = null
        /**
         * Supplies the running deltas that methodName adds to build a name.
         */
        private val nameBytes = byteArrayOf()

        /**
         * Runs once when the companion is first used, so the keys are in place before any
         * decodeString call.
         */
        init {
            initKeys()
        }

        internal fun initKeys() {
            indexKey = -1645666006
            lengthKey = -1355977413
            stepKey = -1618826743
            tableBytes = byteArrayOf()
        }

        // Builds a string character by character, using reflectively resolved helper methods.
        private fun decodeString(first: Int, offset: Int, addend: Short, mask: Byte, seed: Int, out: Array<Any?>) {
            // state carries the read position, the current and previous characters, and the count
            // across the reflective step and the loop below.
            val state = DecodeState()
            val builder = StringBuilder()
            var length = try {
                val method = MethodLookup.findMethod(-1536757839) ?: MethodLookup.resolveMethod(
                    TextUtils.lastIndexOf("", '0', 0) + 185,
                    6 - (KeyEvent.getMaxKeyCode() shr 16),
                    View.MeasureSpec.getMode(0).toChar(),
                    436898351,
                    false,
                    methodName(0, 0, 0),
                    arrayOf(Integer.TYPE, Integer.TYPE)
                )
                (method as Method).invoke(null, first, lengthKey) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps a thrown exception, so rethrowing its cause surfaces the
                // helper's own exception.
                throw e.cause ?: e
            }
            // A length of -1 means the real length must be read from a table instead.
            val usesTable = length == -1
            if (usesTable) {
                var table = tableBytes
                if (table != null) {
                    val size = table.size
                    // Each byte goes through a second reflective helper into a fresh array. The
                    // check below only tests whether that array exists, and the length read uses
                    // tableBytes itself.
                    val converted = ByteArray(size)
                    for (k in 0 until size) {
                        val value = table[k]
                        converted[k] = try {
                            val method = MethodLookup.findMethod(1027704143) ?: MethodLookup.resolveMethod(
                                343 - KeyEvent.getModifierMetaStateMask().toByte(),
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 6,
                                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                                -2094145327,
                                false,
                                "",
                                arrayOf(Integer.TYPE)
                            )
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    table = converted
                }
                if (table != null) {
                    val source = tableBytes
                    // The index comes from the same helper that gave the length, here fed offset
                    // and indexKey.
                    val index = try {
                        val method = MethodLookup.findMethod(-1536757839) ?: run {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            MethodLookup.resolveMethod(
                                183 - android.os.Process.getGidForName(""),
                                6 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                                (android.os.Process.myTid() shr 22).toChar(),
                                436898351,
                                false,
                                methodName(0, 0, 0),
                                arrayOf(Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, offset, indexKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The de-keyed byte and de-keyed lengthKey are summed and narrowed to a byte,
                    // so the length wraps into -128..127. For example, 120 plus 10 gives 130,
                    // which becomes -126, and no characters are decoded.
                    length = ((source!![index].toLong() xor XOR_KEY).toInt().toByte()
                            + (lengthKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    // Same rule on the short table, wrapping to 16 bits, with offset shifted by
                    // the de-keyed indexKey.
                    length = ((tableShorts!![offset + (indexKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (lengthKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less leaves the builder empty, so out[0] becomes an empty
            // string.
            if (length > 0) {
                // Reading runs backwards from the far end of the span. With offset 10, length 5
                // and a shift of 0, start is 13 and the loop reads indices 13 down to 10, or 14
                // down to 11 on the table path.
                val start = offset + length - 2 + (indexKey.toLong() xor XOR_KEY).toInt()
                state.index = start + (if (usesTable) 1 else 0)
                // The step helper receives state, seed, stepKey and builder and returns a
                // StringBuilder. The first character is then taken from state.current.
                val result = try {
                    val method = MethodLookup.findMethod(1851659315) ?: MethodLookup.resolveMethod(
                        TextUtils.getOffsetBefore("", 0) + 142,
                        6 - ExpandableListView.getPackedPositionGroup(0L),
                        ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 28755).toChar(),
                        -802000467,
                        false,
                        methodName(0, 1, 0),
                        arrayOf(Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java)
                    )
                    (method as Method).invoke(null, state, seed, stepKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.current)
                // Each later character is a delta from the previous one, so previous must be set
                // before the loop.
                state.previous = state.current
                // As before, the converted copy only matters for being non-null, and the loop
                // de-keys tableBytes entries itself.
                var table = tableBytes
                if (table != null) {
                    val size = table.size
                    val converted = ByteArray(size)
                    for (k in 0 until size) {
                        converted[k] = (table[k].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    table = converted
                }
                val fromBytes = table != null
                // One character is already appended, so counting starts at 1 and the loop adds
                // length - 1 more.
                state.count = 1
                while (state.count < length) {
                    if (!fromBytes) {
                        // The index is post-decremented, so each pass reads one entry further
                        // back. The entry is de-keyed, shifted by addend, narrowed, XORed with
                        // mask and added to the previous code; with previous 97 and a result of 3,
                        // the new code is 100.
                        val value = (tableShorts!![state.index--].toLong() xor XOR_KEY).toInt().toShort()
                        state.current = (state.previous.code + ((value + addend).toShort().toInt() xor mask.toInt())).toChar()
                    } else {
                        // Byte narrowing here wraps value + addend into -128..127 before the XOR.
                        val value = (tableBytes!![state.index--].toLong() xor XOR_KEY).toInt().toByte()
                        state.current = (state.previous.code + ((value + addend).toByte().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // Stored even when the length was not positive, so callers always find a String in the
            // slot.
            out[0] = builder.toString()
        }

        /**
         * The result has first * 3 + 1 characters. The first is second * 2 + 108, and each later
         * one adds the next nameBytes entry, starting at index 4 - third * 3.
         */
        private fun methodName(first: Int, second: Short, third: Short): String {
            var position = 4 - third * 3
            var value = second * 2 + 108
            val bytes = nameBytes
            // With first = 1, last is 3, so four bytes are written: the start value and three
            // running sums. With first = 0 it returns after one byte.
            val last = first * 3
            val result = ByteArray(last + 1)
            var count = 0
            while (true) {
                // value is an Int running sum, so only its low byte is stored once it passes 127
                // or goes negative.
                result[count] = value.toByte()
                // The exit check comes after the write, so the final sum is included and no delta
                // beyond it is read.
                if (count == last) {
                    // Each byte becomes one character with a zero high byte.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                }
                val next = bytes[position]
                count++
                value += next
                position++
            }
        }
    }
}
