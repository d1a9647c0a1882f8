/*
 * Shows a review screen for a currency exchange payment, filling a summary card and a bottom
 * continue panel from the view model's model, then handing submission to the view model when the
 * user continues. onViewReady fills the views and starts the entry animations, and setObservers is
 * passed as their completion callback. Back press runs the exit animation before popping the
 * navigation back stack. Several texts come from a companion decoder that builds strings from char
 * arrays, an integer key and static helpers resolved by reflection and cached by id.
 */
package app.com.brd.ui.payment.currencyexchange.reviewpayee

import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentReviewCurrencyExchangeBinding
import com.veldarex.shared.extensions.hideBottomNav
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.color
import com.veldarex.shared.extensions.currentDate
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.launchBrowser
import com.veldarex.shared.extensions.setClick
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import java.lang.reflect.Method
import java.text.DecimalFormat
import java.text.NumberFormat
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.reflect.IntTriple
import reflect.MethodLookup

class ReviewCurrencyExchangeFragment : BaseFragmentVBDIBP<FragmentReviewCurrencyExchangeBinding, ReviewCurrencyExchangeViewModel>(
    FragmentReviewCurrencyExchangeBinding::inflate
) {

    /**
     * Supplied through Koin's viewModel delegate; its model provides the account names, numbers,
     * currencies, rates and amount read below.
     */
    override val viewModel: ReviewCurrencyExchangeViewModel by viewModel()

    override fun onViewReady() {
        showTitleSubtitle(getString(R.string.review_payment_plain))
        hideBottomNav()

        binding.reviewPaymentLayoutreviewPaymentLayout.apply {
            payFromName.text = viewModel.model.fromAccountName
            accountNumber.text = viewModel.model.fromAccountNo
            payToName.text = viewModel.model.toAccountName
            consumerNumberText.text = getString(R.string.account_number)
            consumerNumberValue.text = viewModel.model.toAccountNo
            type.setImageResource(R.drawable.ic_deposit_accounts)
            secondText.text = getString(R.string.exchange_rate)
            // Shows the destination currency unless it equals the decoded code, in which case the
            // source currency is shown; both branches format the same currentConversionRate.
            secondTextValue.text = if (viewModel.model.toAccountCCY != decode(155, charArrayOf(), 3, 3, false).intern()) {
                getString(R.string._1_rs,viewModel.model.toAccountCCY,viewModel.model.currentConversionRate)
            } else {
                getString(R.string._1_rs,viewModel.model.fromAccountCCY,viewModel.model.currentConversionRate)
            }
            transactionDate.text = currentDate()
        }

        binding.componentContinue.apply {

            totalAmount.text = viewModel.model.conversionRate.formatAmount()
            val pattern = decode(123, charArrayOf(), 6, 1, true).intern()
            val decimalFormat: NumberFormat = DecimalFormat(pattern)
            ccy.text = viewModel.model.toAccountCCY
            // conversionRate is formatted by a DecimalFormat built from the decoded pattern, then
            // passed through formatAmount, and the result replaces the text set on totalAmount
            // above.
            val parseDouble = decimalFormat.format(viewModel.model.conversionRate)
            totalAmount.text = parseDouble.formatAmount()
            tvUsdExchangeValue.text = getString(
                R.string.from_account_dot_to_account,
                viewModel.model.fromAccountCCY,
                viewModel.model.amount.formatAmount()
            )
            val msg = decode(412, charArrayOf(), 33, 19, true).intern()

            // The clickable span covers the last 19 characters, so msg must be at least 19 long;
            // decode returns exactly 33 characters here, giving start 14 and end 33.
            val start = msg.length - 19
            val end = msg.length

            // LinkMovementMethod lets the TextView route taps to its clickable spans; without it
            // the browser lambda would not fire.
            lblInfo.movementMethod = LinkMovementMethod.getInstance()
            lblInfo.setText(
                msg.setClick(
                    start,
                    end,
                    color(R.color.lochmara)
                ) { requireContext().launchBrowser(decode(173, charArrayOf(), 49, 19, false).intern()) },
                TextView.BufferType.SPANNABLE
            )

            // The fragment only triggers the submit; any result is left to the view model.
            btnContinue.setSingleClickListener {
                viewModel.payConfirmSubmit()
            }
        }

        buildIn(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON),
            AnimModel(binding.reviewPaymentLayoutreviewPaymentLayout.root, ComponentAnimation.CARD),
            AnimModel(binding.componentContinue.root, ComponentAnimation.BOTTOM_BUTTON)
        ) {
            setObservers()
        }

    }

    private fun setObservers() {

        // The when has only an empty else branch, so collected events leave the screen unchanged.
        launchWhenStarted {
            viewModel.reviewCurrencyEvent.collect {
                when (it) {
                    else -> {}
                }
            }
        }
    }

    /**
     * Exits card first, then heading, then the continue panel, which here animates as CARD rather
     * than BOTTOM_BUTTON.
     */
    override fun buildOutAnimation(reverse: Boolean, onComplete: () -> Unit) {
        buildOut(
            arrayListOf(
                AnimModel(binding.reviewPaymentLayoutreviewPaymentLayout.root, ComponentAnimation.CARD),
                AnimModel(getHeading(), ComponentAnimation.HEADING),
                AnimModel(binding.componentContinue.root, ComponentAnimation.CARD),
            ),
            reverse, onComplete
        )
    }

    override fun onBackPress() {
        // The pop runs in the animation's completion callback, so the screen leaves after
        // animating out.
        buildOutAnimation { findNavController().popBackStack() }
    }

    companion object {
        // Key mixed into every decoded character.
        private const val STRING_KEY = -1215772569
        /**
         * Step table added to the running byte value in methodName.
         */
        private val NAME_BYTES = byteArrayOf()

        // Turns an encoded char array into text: shift by offset, mix each char with the key,
        // then optionally rotate left and reverse.
        private fun decode(offset: Int, chars: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
            // state carries the loop index, the current input code and the rotation; advance
            // changes it through a reflected helper, so both loops end only if that helper moves
            // index forward.
            val state = IntTriple()
            var decoded = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.value = chars[state.index].code
                // Each output char starts as offset plus the input code, for example offset 155
                // and code 10 gives 165, before key mixing.
                decoded[state.index] = (offset + state.value).toChar()
                val position = state.index
                // The helper is looked up by id in MethodLookup's cache, with the resolve lambda
                // run only when that returns null, then called statically with the char code and
                // STRING_KEY; its result is cast to Char.
                decoded[position] = invokeCached(590080652, decoded[position].code, STRING_KEY) {
                    MethodLookup.resolve(
                        448, 6, 59491.toChar(), -1656254702, false, methodName(0, -1, 0),
                        arrayOf(Integer.TYPE, Integer.TYPE)
                    )
                } as Char
                advance(state)
            }
            // Moves the first rotation chars to the end: length 6, rotation 1 turns "abcdef" into
            // "bcdefa". Rotation equal to length, as on the exchange-rate line, leaves the text
            // unchanged; rotation above length would make a negative copy length.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation)
            }
            // Reversal reuses the same state and advance step as the decoding loop.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = decoded[length - state.index - 1]
                    advance(state)
                }
                decoded = reversed
            }
            return String(decoded)
        }

        // Moves the decoding state on to the next character.
        private fun advance(state: IntTriple) {
            invokeCached(-490233314, state, state) {
                MethodLookup.resolve(
                    508, 3, 22441.toChar(), 1554761600, false, methodName(0, -1, 1),
                    arrayOf(Any::class.java, Any::class.java)
                )
            }
        }

        // Calls a static helper looked up by id, resolving it on first use;
        // failures inside the helper are rethrown as their cause.
        private fun invokeCached(id: Int, vararg args: Any?, resolve: () -> Any?): Any? {
            try {
                // A null-receiver invoke calls a static method; if neither the cache nor resolve
                // yields a Method, the cast throws.
                val method = (MethodLookup.cached(id) ?: resolve()) as Method
                return method.invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps helper exceptions in InvocationTargetException, so rethrowing
                // the cause surfaces the helper's own exception.
                throw e.cause ?: e
            }
        }

        // Builds the name of a helper method from a seed and the name byte table.
        private fun methodName(b: Byte, start: Int, seed: Short): String {
            // position starts at start+4 and is incremented before each table read, so the first
            // entry read is start+5.
            var position = start + 4
            // b of 0 gives a one-byte result whose byte is 99 minus seed; i reaches length after
            // that first write, so the method returns before reading NAME_BYTES.
            val length = 1 - b * 4
            var current = 99 - seed
            val bytes = ByteArray(length)
            var i = 0
            while (true) {
                position++
                bytes[i++] = current.toByte()
                if (i == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                current += NAME_BYTES[position]
            }
        }
    }

}
