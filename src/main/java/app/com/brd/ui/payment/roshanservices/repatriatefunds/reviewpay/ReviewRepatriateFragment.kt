/*
 * Shows the review screen for a fund repatriation payment, filling one card with the payee details
 * from the view model and the payer details from TempAccount, and a continue bar with the currency
 * and amount. Entry and exit animations run over the same four views: the heading, the terms text,
 * the review card and the continue bar. Tapping continue hands off to the view model, and two
 * collectors react to its event streams. The terms line is a styled, clickable span whose joining
 * text comes from a companion decoder that looks up its helper methods by reflection.
 */
package app.com.brd.ui.payment.roshanservices.repatriatefunds.reviewpay

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.MetricAffectingSpan
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentReviewRepatriateBinding
import app.com.brd.ui.activities.TermsAndConditionActivity
import app.com.brd.ui.activities.startForRepatriation
import app.com.brd.utils.goneViews
import com.veldarex.shared.extensions.hideBottomNav
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVMBP
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.currentDate
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.inCurrencyFormat
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import app.reflect.IntPair
import reflect.MethodLookup
import java.lang.reflect.Method

class ReviewRepatriateFragment : BaseFragmentVMBP<FragmentReviewRepatriateBinding, ReviewRepatriateViewModel>(
    FragmentReviewRepatriateBinding::inflate, ReviewRepatriateViewModel::class.java) {

    /**
     * Views animate in before their text is set, and observers start last, once every field is
     * populated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setBottomNavSelection(2)
        showTitleSubtitle(getString(R.string.review_payment_nxtl))
        hideBottomNav()

        buildIn(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(binding.tvTermsCondition, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.reviewPaymentLayout.root, ComponentAnimation.CARD),
            AnimModel(binding.componentContinue.root, ComponentAnimation.CARD)
        )

        with(binding) {
            reviewPaymentLayout.apply {
                payToName.text = viewModel.repatriateFundModel.accountTitle
                consumerNumberValue.text = viewModel.repatriateFundModel.ibanNumber
                secondTextValue.text = viewModel.repatriateFundModel.bankName

                gradientView.setBackgroundResource(R.drawable.gradient_rec_violetpink_skyblue)

                payFromName.text = TempAccount.accountHolderName
                accountNumber.text = TempAccount.accountNumberDefault
                consumerNumberText.text = getString(R.string.account_iban_number)
                secondText.text = getString(R.string.bank)
                transactionDate.text = currentDate()
                type.setImageResource(R.drawable.ic_icon_menu_transfer_funds)
            }

            tvTermsCondition.termAndConditionTextView()

            componentContinue.apply {
                btnContinue.setSingleClickListener { viewModel.onProceedToPayClicked() }
                ccy.text = TempAccount.account?.currency.inCurrencyFormat()
                // The double-bang throws if amountComment is null, so the view model must supply
                // it before this screen opens.
                totalAmount.text = viewModel.repatriateFundModel.amountComment!!.amount.formatAmount()
                // The background, info label and charges line are hidden because this flow shows
                // only the total.
                goneViews(viewBg, lblInfo, tvCharges)
            }

            addObservers()
        }
    }

    /**
     * Each stream gets its own coroutine because collect suspends until its flow ends, so a single
     * block would never reach the second collector.
     */
    private fun addObservers() {
        launchWhenStarted {
            viewModel.reviewRepatriateEvents.collect(ShowSuccessCollector<Any>(this@ReviewRepatriateFragment))
        }
        launchWhenStarted {
            viewModel.baseEvents.collect(ErrorMessageCollector<Any>(this@ReviewRepatriateFragment))
        }
    }

    /**
     * Builds the text as the suffix, then a decoded joining string, then the title, with bold font
     * and a click target over the title only.
     */
    private fun TextView.termAndConditionTextView() {
        val suffix = getString(R.string.repatriate_term_suffix)
        val title = getString(R.string.term_and_conditions)
        val word = SpannableStringBuilder(suffix)
        // The offset adds 127 to the high bits of the scrollbar fade duration, and that sum is
        // added to each encoded byte to index the character table.
        word.append(decodeString(byteArrayOf(-127), (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 127).intern() + title)
        val typeface = Typeface.create(ResourcesCompat.getFont(requireContext(), R.font.aspira_demi), Typeface.BOLD)
        // The range from word.length minus title.length to word.length covers exactly the appended
        // title, whatever the suffix length.
        word.setSpan(
            object : MetricAffectingSpan() {
                override fun updateMeasureState(textPaint: TextPaint) {
                    textPaint.typeface = typeface
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.typeface = typeface
                }
            },
            word.length - title.length,
            word.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Flags of 0 leave the span's expansion behaviour at the default for text typed at its
        // edges.
        word.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                TermsAndConditionActivity.startForRepatriation(requireActivity())
            }

            override fun updateDrawState(ds: TextPaint) {
                // Keeps the theme's link colour but drops the underline that ClickableSpan draws
                // by default.
                ds.color = ds.linkColor
                ds.isUnderlineText = false
            }
        }, word.length - title.length, word.length, 0)

        // Without LinkMovementMethod, touches on the TextView would not reach the ClickableSpan.
        movementMethod = LinkMovementMethod.getInstance()
        setText(word, TextView.BufferType.SPANNABLE)
    }

    /**
     * Navigates without running the exit animation; the navigation itself happens in the
     * onFinished callback.
     */
    internal fun navigate(directions: NavDirections) {
        buildOutAnimation(animate = false) {
            findNavController().navigate(directions)
        }
    }

    /**
     * Lists the same four views as the buildIn call, so everything that animated in also animates
     * out.
     */
    override fun buildOutAnimation(animate: Boolean, onFinished: () -> Unit) {
        with(binding) {
            buildOut(
                AnimModel(getHeading(), ComponentAnimation.HEADING),
                AnimModel(tvTermsCondition, ComponentAnimation.TEXT_FIELD),
                AnimModel(reviewPaymentLayout.root, ComponentAnimation.CARD),
                AnimModel(componentContinue.root, ComponentAnimation.CARD),
                animate = animate,
                onFinished = onFinished
            )
        }
    }

    /**
     * Back uses the default animate value and pops the stack only after the exit animation's
     * callback fires.
     */
    override fun onBackPressed() {
        buildOutAnimation { findNavController().popBackStack() }
    }

    companion object {
        /**
         * Each entry is passed through a reflectively resolved method to build the table that
         * decodeString indexes.
         */
        private val CHAR_TABLE = charArrayOf('\u7f26')
        private const val DECODE_KEY = 2083946246
        /**
         * Empty, so lookupName can only run with a length of 0, where it exits before reading this
         * array.
         */
        private val NAME_BYTES = byteArrayOf()

        // Calls a cached reflective method, resolving it first when needed; invocation errors are unwrapped.
        private fun invokeLookup(id: Int, resolve: () -> Any, vararg args: Any?): Any? =
            try {
                // A method resolved here is not stored by this code, so any caching depends on
                // MethodLookup. The method is invoked statically with a null receiver.
                val method = MethodLookup.cached(id) ?: resolve()
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Throws the wrapped cause, usually the target's own exception from an
                // InvocationTargetException, instead of the wrapper.
                throw e.cause ?: e
            }

        // Decodes an encoded string by reading the bytes backwards as indices into the character table.
        private fun decodeString(encoded: ByteArray, offset: Int): String {
            // Maps each CHAR_TABLE code through the looked-up method, keeping the table the same
            // size as CHAR_TABLE.
            val table = CharArray(CHAR_TABLE.size) { index ->
                invokeLookup(884647761, {
                    MethodLookup.resolve(48 - Color.green(0), 6 - TextUtils.indexOf("", ""),
                        KeyEvent.normalizeMetaState(0).toChar(), -1965636913, false, "",
                        arrayOf<Class<*>>(Integer.TYPE))
                }, CHAR_TABLE[index].code) as Char
            }
            // The key is produced at run time by passing DECODE_KEY through another looked-up
            // method.
            val key = invokeLookup(-527748713, {
                MethodLookup.resolve(536 - java.lang.Long.signum(SystemClock.uptimeMillis()),
                    3 - View.MeasureSpec.getMode(0), (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                    1592218633, false, lookupName(0, 0, 0), arrayOf<Class<*>>(Integer.TYPE))
            }, DECODE_KEY) as Int
            // The index and size live in an IntPair so the reflective call in the loop can receive
            // and update them.
            val pair = IntPair()
            pair.size = encoded.size
            val decoded = CharArray(pair.size)
            pair.index = 0
            // Nothing in this loop body changes pair.index except the reflective call, so that
            // call must advance it or the loop never ends.
            while (pair.index < pair.size) {
                // Bytes are read from last to first, so output position 0 comes from the final
                // encoded byte. Each byte plus offset must fall inside the table.
                decoded[pair.index] = table[encoded[pair.size - 1 - pair.index] + offset] - key
                invokeLookup(-986271398, {
                    MethodLookup.resolve(296 - Drawable.resolveOpacity(0, 0),
                        6 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(), 2069550276, false,
                        lookupName(0, 1, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                }, pair, pair)
            }
            return String(decoded)
        }

        // Builds the name used to look up a reflective method.
        private fun lookupName(shift: Byte, seed: Int, length: Byte): String {
            // With a length of 0, last is 0 and out holds one byte, so the loop writes value once
            // and breaks. The result is a single character that depends only on seed.
            var value = seed * 4 + 112
            val last = -(length * 4)
            var source = 4 - shift * 3
            val out = ByteArray(1 - length * 4)
            var index = 0
            while (true) {
                out[index] = value.toByte()
                if (index == last) {
                    break
                }
                // Later bytes are each the previous value minus the next NAME_BYTES entry, read
                // forward from index 4 minus shift times 3.
                val step = NAME_BYTES[source]
                index++
                source++
                value = -step + value
            }
            // Masking with 0xff maps each byte to a character from 0 to 255 instead of a
            // sign-extended value.
            return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
        }
    }
}
