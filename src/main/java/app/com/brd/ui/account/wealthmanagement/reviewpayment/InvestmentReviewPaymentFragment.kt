/*
 * Fills a payment review screen from the navigation argument model: payee details (hidden when
 * there is no target account), the paying account, the fund name, today's date and the amount. It
 * then wires the pay button and the view model's event flows. The heading, card and bottom button
 * animate in on creation and animate out before leaving for the dashboard on back press. The view
 * binding is held only between onViewCreated and onDestroyView. The companion object builds the
 * date pattern at runtime, looking up its helper routines by reflection.
 */
package app.com.brd.ui.account.wealthmanagement.reviewpayment

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import app.com.brd.R
import app.com.brd.databinding.FragmentInvestmentReviewPaymentBinding
import app.com.brd.utils.Utils
import com.veldarex.shared.extensions.hideBottomNav
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigate

import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle

import java.lang.reflect.Method

import app.reflect.CharIntHolder
import reflect.MethodLookup

class InvestmentReviewPaymentFragment :
    BaseFragmentWithVm<InvestmentReviewPaymentViewModel>(
        R.layout.fragment_investment_review_payment, InvestmentReviewPaymentViewModel::class.java
    ) {

    /**
     * Nullable backing field so the binding can be dropped in onDestroyView; the non-null getter
     * throws if it is used outside the view's lifetime.
     */
    private var _binding: FragmentInvestmentReviewPaymentBinding? = null
    private val binding get() = _binding!!
    /**
     * Read lazily from the fragment arguments; its reviewFundPaymentModel supplies every value
     * shown on the screen.
     */
    val args: InvestmentReviewPaymentFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTitleSubtitle(getString(R.string.review_payment))
        hideBottomNav()
        // bind attaches to the view that already exists instead of inflating a second one.
        _binding = FragmentInvestmentReviewPaymentBinding.bind(view)
        // The same three views, with the same animation kinds, are animated out again in
        // buildOutAnimation.
        buildIn(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(binding.reviewPaymentLayout.root, ComponentAnimation.CARD),
            AnimModel(binding.clBottom.root, ComponentAnimation.BOTTOM_BUTTON)
        )

        val layout = binding.reviewPaymentLayout
        layout.gradientView.setBackgroundResource(R.drawable.gradient_rec_bluepurple_palepeach)

        // The label is set even without a target account; the check below hides it in that case.
        layout.consumerNumberText.text = getString(R.string.account_number)
        val objReviewFundPayment = args.reviewFundPaymentModel
        // run executes only for a non-null toAccount, so the payee name and number are left unset
        // when it is null.
        objReviewFundPayment.toAccount?.run {
            layout.payToName.text = accountName
            layout.consumerNumberValue.text = accountNo
        }
        if (objReviewFundPayment.toAccount == null) {
            layout.tvPayTo.gone()
            layout.payToName.gone()
            layout.consumerNumberText.gone()
            layout.consumerNumberValue.gone()
        }

        layout.payFromName.text = objReviewFundPayment.fromAccount.accountName
        layout.accountNumber.text = objReviewFundPayment.fromAccount.accountNo
        layout.secondText.text = getString(R.string.fund)
        // Falls back to ttName when the scheme has no name.
        layout.secondTextValue.text =
            objReviewFundPayment.scheme.name ?: objReviewFundPayment.scheme.ttName
        // The current time is formatted with a pattern string that decryptString produces at
        // runtime; intern returns the pooled instance of that string.
        layout.transactionDate.text = Utils.formatDate(
            System.currentTimeMillis(),
            decryptString(
                charArrayOf(),
                charArrayOf(),
                (View.MeasureSpec.getSize(0) + 8803).toChar(),
                187289032 - KeyEvent.getDeadChar(0, 0),
                charArrayOf()
            ).intern()
        )
        binding.clBottom.totalAmount.text = objReviewFundPayment.amount.formatAmount()
        // A click goes through the lambda class to handleViewClick and then to the view model's
        // onPayClick.
        binding.clBottom.btnContinue.setSingleClickListener(action = InvestmentReviewPaymentFragmentLambda1(this))
        addObservers()

        // The back press plays the exit animation and then calls navigateToDashboard, which runs
        // buildOutAnimation a second time before navigating.
        registerBackPress {
            buildOutAnimation {
                navigateToDashboard()
            }
        }
    }

    /**
     * Two separate coroutines collect the flows, each started with the fragment's started state:
     * base events go to the error collector and channel events to the other collector, and both
     * receive this fragment.
     */
    private fun addObservers() {
        launchWhenStarted {
            getViewModel.baseEvents.collect(ErrorEventCollector(this@InvestmentReviewPaymentFragment))
        }

        launchWhenStarted {
            getViewModel.channel.collect(AddObserversCollector(this@InvestmentReviewPaymentFragment))
        }
    }

    // The pay button's action (InvestmentReviewPaymentFragmentLambda1).
    internal fun handleViewClick(view: View) {
        getViewModel.onPayClick()
    }

    // The OTP dialog's resend action (InvestmentReviewPaymentFragmentLambda2).
    internal fun handleRetry() {
        getViewModel.onResendOTP()
    }

    /**
     * Navigation runs only from the exit animation's finish callback.
     */
    internal fun navigateToDashboard() {
        buildOutAnimation {
            navigate(R.id.dashboardFragmentContainer)
        }
    }

    /**
     * The flag decides whether buildOut animates, and the navigate lambda runs as its onFinished
     * callback.
     */
    override fun buildOutAnimation(shouldRemoveFramesBetweenState: Boolean, navigate: () -> Unit) {
        buildOut(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(binding.reviewPaymentLayout.root, ComponentAnimation.CARD),
            AnimModel(binding.clBottom.root, ComponentAnimation.BOTTOM_BUTTON),
            animate = shouldRemoveFramesBetweenState, onFinished = navigate
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the binding does not outlive the view.
        _binding = null
    }

    companion object {
        /**
         * Subtracting 2 from this gives the start byte for the first reflective method name.
         */
        private const val NAME_SEED = 16
        private val encodedNameBytes = byteArrayOf()
        private const val KEY_LONG = 4970463725918451325L
        private const val KEY_INT = -1318037385
        private const val KEY_CHAR = '\u767d'

        /**
         * Returns 1 when the value is above zero and 0 when it equals zero; anything else, NaN
         * included, returns -1 because both comparisons are false for NaN.
         */
        private fun signOf(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

        // Decodes an obfuscated string constant, resolving its helper routines reflectively.
        private fun decryptString(
            key: CharArray,
            data: CharArray,
            seed: Char,
            offset: Int,
            table: CharArray
        ): String {
            // The holder carries the loop index and a value between the reflective helpers; the
            // index also drives the loop itself.
            val state = CharIntHolder()
            // The key and table are copied, so the mutations below never reach the caller's
            // arrays.
            val keyCopy = key.copyOf()
            val tableCopy = table.copyOf()
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] = tableCopy[2] + offset
            // Exactly one output character is produced per data character, so the result length
            // equals the data length.
            val result = CharArray(data.size)
            state.index = 0
            while (state.index < data.size) {
                // Each helper is first looked up in a cache by an integer id and resolved
                // reflectively only on a miss; this helper receives the state and returns an Int
                // index into the table.
                val first = try {
                    var lookup = MethodLookup.getCachedMethod(-616750766)
                    if (lookup == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        lookup = MethodLookup.resolveMethod(
                            Color.alpha(0) + 362,
                            6 - KeyEvent.keyCodeFromString(""),
                            (signOf(complexToFloat) + 48927).toChar(),
                            1699824844,
                            false,
                            methodName((NAME_SEED - 2).toByte(), 0, 0),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Rethrowing the cause unwraps the reflective invocation wrapper, so the
                    // helper's own exception reaches the caller.
                    throw e.cause ?: e
                }
                val second = try {
                    var lookup = MethodLookup.getCachedMethod(-2127209001)
                    if (lookup == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        lookup = MethodLookup.resolveMethod(
                            61 - signOf(maxVolume),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 6,
                            (43249 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key character is chosen cyclically by index modulo 4; for example, index 5
                // reads keyCopy[1].
                val mixedKey = keyCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[first]
                // The return value of this helper is discarded, so any effect it has reaches the
                // loop only through the state holder.
                try {
                    var lookup = MethodLookup.getCachedMethod(1900689338)
                    if (lookup == null) {
                        lookup = MethodLookup.resolveMethod(
                            Color.rgb(0, 0, 0) + 16777590,
                            (android.os.Process.myPid() shr 22) + 6,
                            ((ViewConfiguration.getWindowTouchSlop() shr 8) + 58976).toChar(),
                            -819572188,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (lookup as Method).invoke(null, state, mixedKey, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // This reads the key at the helper-supplied position rather than the cyclic one
                // used above.
                val mixedSecond = keyCopy[second].code * 32718
                val secondTableChar = tableCopy[first]
                val nextChar = try {
                    var lookup = MethodLookup.getCachedMethod(622277679)
                    if (lookup == null) {
                        lookup = MethodLookup.resolveMethod(
                            KeyEvent.normalizeMetaState(0) + 448,
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 6,
                            (59491 - TextUtils.indexOf("", "", 0)).toChar(),
                            -1686416975,
                            false,
                            methodName(1, 0, 0),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (lookup as Method).invoke(null, mixedSecond, secondTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The results are written back into the copies, so later iterations read the
                // updated table and key.
                tableCopy[second] = nextChar
                keyCopy[second] = state.value
                // The data character is XORed with the updated key character and then with three
                // constants, each first XORed with the same mask; the last two are cut to 32 and
                // 16 bits before joining in.
                result[state.index] = ((data[state.index].code xor keyCopy[second].code).toLong()
                        xor (KEY_LONG xor 0x44faa26c9055767dL)
                        xor (KEY_INT.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                        xor (KEY_CHAR.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                    .toInt().toChar()
                // Advancing the shared index here also moves the position that the helpers see on
                // the next pass.
                state.index++
            }
            return String(result)
        }

        // Builds a reflective method name from the encoded name bytes.
        private fun methodName(start: Byte, position: Int, length: Short): String {
            // The output has length*4+1 bytes; with length 0 the loop returns a single byte on its
            // first pass and never reads the source array.
            val last = length * 4
            val source = encodedNameBytes
            // The first byte is start*4+66; each following byte adds the next source byte to this
            // running total, and toByte keeps only the low 8 bits.
            var value = start * 4 + 66
            // Reading begins at position*4+4 in the source, and index advances by one for each
            // byte written after the first.
            var index = position * 4 + 4
            val out = ByteArray(last + 1)
            var written = 0
            while (true) {
                out[written] = value.toByte()
                if (written == last) {
                    // Decoding with ISO-8859-1 maps each byte to one character, so the string
                    // length equals the number of bytes written.
                    return String(out, Charsets.ISO_8859_1)
                }
                val next = source[index]
                written++
                index++
                value += next
            }
        }
    }
}
