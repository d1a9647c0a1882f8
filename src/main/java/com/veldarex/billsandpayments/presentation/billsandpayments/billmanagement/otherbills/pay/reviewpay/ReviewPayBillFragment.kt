/*
 * Shows the review step for paying a saved bill and passes the user's choice back to
 * ReviewPayBillViewModel. onViewReady sets up the screen chrome, wires the continue button, starts
 * the observers and plays the entry animation. The bill LiveData fills the card with payer
 * account, payee, consumer number, company and amount, then picks label text, icon and gradient
 * from the bill type and from comparing the company name with strings that decodeString builds at
 * run time. While started, two flows are collected: canSchedule values go to a fragment-bound
 * collector, and events start payment, open the schedule graph, or go to another collector.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay.reviewpay

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.veldarex.billsandpayments.R
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.databinding.FragmentReviewPaymentBinding
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.currentDate
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.genericButton
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.hideBottomNav
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.extensions.visible
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import com.veldarex.shared.utils.goneViews
import com.veldarex.shared.utils.schedulepayment.BillType
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.reflect.IntTriple
import reflect.MethodLookup
import java.lang.reflect.Method

internal class ReviewPayBillFragment : BaseFragmentVBDIBP<FragmentReviewPaymentBinding, ReviewPayBillViewModel>(FragmentReviewPaymentBinding::inflate) {

    /**
     * Screen-scoped view model from Koin; it owns the bill data, canSchedule and the event flow
     * this fragment reacts to.
     */
    override val viewModel: ReviewPayBillViewModel by viewModel()
    /**
     * Activity-scoped view model, shared with the host activity so the bottom menu selection
     * survives across fragments.
     */
    internal val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()

    override fun onViewReady() {
        // Marks PAYMENTS as selected even though the bottom nav is hidden right after, so it shows
        // correctly when a later screen reveals it.
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        showTitleSubtitle(getString(R.string.review_payment))
        hideBottomNav()

        // Initial gradient and icon; the bill observer replaces both once data arrives.
        binding.reviewPaymentLayout.gradientView.setBackgroundResource(R.drawable.unpaid_bill_gradient)
        binding.reviewPaymentLayout.type.setImageResource(R.drawable.ic_icon_utility_bills)

        // setSingleClickListener guards against repeated taps starting more than one payment
        // request.
        binding.componentContinue.btnContinue.setSingleClickListener {
            viewModel.onProceedToPayClicked()
        }
        // Observers are attached before the entry animation, so data may arrive while the card is
        // still animating in.
        addObservers()
        buildInAnimation {}
    }

    private fun addObservers() {
        with(viewModel) {
            // Runs each time the view model posts a bill, and rewrites every field on the card so
            // a later emission fully replaces the earlier one.
            bill.observe(viewLifecycleOwner) {
                with(binding.reviewPaymentLayout) {
                    payFromName.text = it.account.accountName
                    accountNumber.text = it.account.accountNo
                    val bill = it.bill
                    with(binding.reviewPaymentLayout) {

                        // The !! operators make nick and companyName preconditions: a bill with
                        // either one null throws a NullPointerException inside the observer.
                        payToName.text = bill.nick!!.toTitleCase()
                        consumerNumberText.text = getString(R.string.consumer_number)
                        consumerNumberValue.text = bill.consumerNo
                        secondText.text = getString(R.string.company)
                        secondTextValue.text = bill.companyName!!.toTitleCase()
                        // The date shown is the device's current date at display time, not a date
                        // taken from the bill.
                        transactionDate.text = currentDate()
                        // Default gradient for every bill; only the utility branch below replaces
                        // it.
                        gradientView.setBackgroundResource(R.drawable.gradient_rec_brightblue_greenishturquoise)

                        // decodeString writes its result into slot 0 of this one-element array,
                        // which is then cast to String.
                        val decodedName = arrayOfNulls<Any>(1)
                        decodeString(
                            147 - TextUtils.indexOf("", "", 0),
                            charArrayOf(),
                            15 - (ViewConfiguration.getTouchSlop() shr 8),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 6,
                            true,
                            decodedName
                        )
                        // Kotlin's == calls equals, so this matches by content; on a match the
                        // company name is shown without title casing, the credit card icon is used
                        // and the payment type row is revealed.
                        if (bill.companyName == (decodedName[0] as String).intern()) {
                            secondTextValue.text = bill.companyName
                            type.setImageResource(R.drawable.ic_icon_credit_card_bill)
                            paymentTypeText.visible()
                            paymentTypeValue.visible()
                            paymentTypeValue.text = it.paymentType
                        }
                        when (bill.billType) {
                            // Utility bills get one of two alternate gradients when the company
                            // name equals one of two decoded names, checked in order; otherwise
                            // the default gradient stays.
                            BillType.UTILITY_BILL -> {
                                consumerNumberText.text = getString(R.string.consumer_number)
                                val utilityName = arrayOfNulls<Any>(1)
                                decodeString(
                                    View.resolveSize(0, 0) + 137,
                                    charArrayOf(),
                                    (ViewConfiguration.getTapTimeout() shr 16) + 5,
                                    3 - ((Process.getThreadPriority(0) + 20) shr 6),
                                    true,
                                    utilityName
                                )
                                if (bill.companyName == (utilityName[0] as String).intern()) {
                                    gradientView.setBackgroundResource(R.drawable.gradient_rec_carnationpink_lightroyalblue)
                                } else {
                                    // getMinVolume feeds only the offset argument through its
                                    // sign.
                                    val minVolume = AudioTrack.getMinVolume()
                                    val otherUtilityName = arrayOfNulls<Any>(1)
                                    decodeString(
                                        (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1) + 140,
                                        charArrayOf(),
                                        TextUtils.lastIndexOf("", '0', 0) + 6,
                                        2 - Color.alpha(0),
                                        true,
                                        otherUtilityName
                                    )
                                    if (bill.companyName == (otherUtilityName[0] as String).intern()) {
                                        gradientView.setBackgroundResource(R.drawable.gradient_rec_bubblegum_peach)
                                    }
                                }
                            }
                            BillType.MOBILE_BILL -> {
                                consumerNumberText.text = getString(R.string.mobile_number)
                            }
                            BillType.ISP_BILL -> {
                                consumerNumberText.text = getString(R.string.mdn_number)
                            }
                            // These bills show an account number label unless the company matches
                            // the decoded name, in which case the card number label and the menu
                            // icon are used instead.
                            BillType.UBL_BILL -> {
                                consumerNumberText.text = getString(R.string.account_number)
                                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                val cardName = arrayOfNulls<Any>(1)
                                decodeString(
                                    packedPositionForGroup.compareTo(0L) + 147,
                                    charArrayOf(),
                                    15 - Color.alpha(0),
                                    6 - (ViewConfiguration.getEdgeSlop() shr 16),
                                    true,
                                    cardName
                                )
                                if (bill.companyName == (cardName[0] as String).intern()) {
                                    consumerNumberText.text = getString(R.string.card_number)
                                    type.setImageResource(R.drawable.ic_icon_menu_ubl_bills)
                                }
                            }
                            BillType.CREDIT_CARD -> {
                                consumerNumberText.text = getString(R.string.card_number)
                            }
                            else -> {
                                gradientView.setBackgroundResource(R.drawable.gradient_rec_brightblue_greenishturquoise)
                            }
                        }
                    }
                }

                with(binding.componentContinue) {
                    // The charges row and its background are hidden, so only the total amount and
                    // currency remain in the bottom component.
                    goneViews(viewBg, tvCharges, lblInfo)
                    // Amount comes from amountComment and the currency from the paying account,
                    // not from the bill.
                    totalAmount.text = it.amountComment.amount.formatAmount()
                    ccy.text = it.account.currency
                }
            }
            // launchWhenStarted ties each collection to the started state, so collection stops
            // when the view is no longer started.
            launchWhenStarted {
                // Each canSchedule value is handed to a collector built with this fragment.
                canSchedule.collect(ReviewPayBillFragmentAddObservers21<Boolean>(this@ReviewPayBillFragment))
            }
            launchWhenStarted {
                // Only the two navigation events are handled here; every other event is emitted to
                // a ReviewPayBillCollector created with this fragment.
                reviewPayBillEvents.collect {
                    when (it) {
                        ReviewPayBillViewModel.ReviewPayBillEvent.NavigateToVPINProceedWithPayment -> {
                            launchVPINProceedPayment()
                        }
                        ReviewPayBillViewModel.ReviewPayBillEvent.NavigateToVPINScheduleWithPayment -> {
                            launchVPINScheduleSubmitPayment()
                        }
                        else -> ReviewPayBillCollector<Any>(this@ReviewPayBillFragment).emit(it)
                    }
                }
            }
        }
    }


    // No VPIN step exists in this tree: proceeding pays (asking for the OTP when needed), scheduling opens the schedule graph.
    private fun launchVPINProceedPayment() = viewModel.onProceedToPayClicked()

    /**
     * Opens the schedule payment navigation graph on top of the current back stack.
     */
    private fun launchVPINScheduleSubmitPayment() = findNavController().navigate(R.id.payment_schedule_payment_graph)

    /**
     * Entry animation order: heading, card, then the bottom button; onComplete is passed straight
     * to buildIn.
     */
    private fun buildInAnimation(onComplete: () -> Unit) {
        buildIn(
            arrayListOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(binding.reviewPaymentLayout.root, ComponentAnimation.CARD),
                AnimModel(binding.componentContinue.root, ComponentAnimation.BOTTOM_BUTTON),
            ),
            onComplete
        )
    }

    /**
     * Exit animation for the same views, invoked by onBackPress and by the base class with
     * isCustomBackPress passed through.
     */
    override fun buildOutAnimation(isCustomBackPress: Boolean, callback: () -> Unit) {
        buildOut(
            arrayListOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(binding.reviewPaymentLayout.root, ComponentAnimation.CARD),
                AnimModel(binding.componentContinue.root, ComponentAnimation.CARD)
            ).also {
                // canSchedule is read at exit time, so the shared generic button is animated out
                // only while scheduling is currently allowed.
                if(viewModel.canSchedule.value) it.add(AnimModel(genericButton, ComponentAnimation.GEN_BUTTON))
            },
            isCustomBackPress,
            callback)
    }

    override fun onBackPress() {
        // popBackStack runs inside the callback, so navigation happens only after the exit
        // animation finishes.
        buildOutAnimation {
            findNavController().popBackStack()
        }
    }

    companion object {
        /**
         * Byte table read by lookupName after the first output byte; each entry is subtracted from
         * the running value.
         */
        private val lookupBytes = byteArrayOf()
        /**
         * Passed as the second int argument to the reflected per-character method in decodeString.
         */
        private const val DECODE_KEY = -1215772652

        // Decodes an obfuscated string into out[0] through reflectively resolved helpers.
        private fun decodeString(offset: Int, encoded: CharArray, length: Int, rotation: Int, reverse: Boolean, out: Array<Any?>) {
            // IntTriple holds the loop index, the current char code and the rotation, and is
            // handed to the reflected step method, so the index advance depends on that method.
            val state = IntTriple()
            var chars = CharArray(length)
            state.index = 0
            // Each pass adds offset to an input char code and then replaces the char with what the
            // reflected (int, int) method returns for it and DECODE_KEY.
            while (state.index < length) {
                state.current = encoded[state.index].code
                chars[state.index] = (offset + state.current).toChar()
                val position = state.index
                val ch = chars[position]
                val decodedChar = try {
                    // The method is looked up in MethodLookup's cache by id first and resolved
                    // only on a miss, with a name from lookupName and an (int, int) signature.
                    var method = MethodLookup.cached(590080652)
                    if (method == null) {
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        method = MethodLookup.resolve(
                            449 - elapsedCpuTime.compareTo(0L),
                            View.combineMeasuredStates(0, 0) + 6,
                            (MotionEvent.axisFromString("") + 59492).toChar(),
                            -1656254702,
                            false,
                            lookupName(0, 0, 1),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, ch.code, DECODE_KEY) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException; rethrowing the cause surfaces the original
                    // exception.
                    throw e.cause ?: e
                }
                // Stored back at the saved position, not at state.index, because state.index may
                // change during the reflected call.
                chars[position] = decodedChar
                // Advances state.index.
                try {
                    // Resolves the step method the same way, by cache id first, with an (Object,
                    // Object) signature, and calls it with state in both positions.
                    var method = MethodLookup.cached(-490233314)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 508,
                            2 - TextUtils.indexOf("", '0'),
                            (22441 - TextUtils.indexOf("", "", 0)).toChar(),
                            1554761600,
                            false,
                            lookupName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation: with "abcde" and rotation 2, copy[2..5) "cde" moves to the
            // front and copy[0..2) "ab" to the end, giving "cdeab". rotation must not exceed
            // length, or arraycopy throws IndexOutOfBoundsException.
            if (rotation > 0) {
                state.rotation = rotation
                // A separate copy is needed because both arraycopy calls below read from the
                // unrotated chars while writing into chars.
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            }
            // Reverses the chars into a new array, so "cdeab" becomes "baedc"; this step runs
            // after rotation, so the order of the two steps matters.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    // Advances state.index.
                    try {
                        var method = MethodLookup.cached(-490233314)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                508 - TextUtils.indexOf("", "", 0, 0),
                                3 - (ViewConfiguration.getTouchSlop() shr 8),
                                (ImageFormat.getBitsPerPixel(0) + 22442).toChar(),
                                1554761600,
                                false,
                                lookupName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // chars is replaced by the reversed array rather than copied back, which is why it
                // is declared var.
                chars = reversed
            }
            // The result is returned through out[0] instead of a return value.
            out[0] = String(chars)
        }

        // Builds the name of a reflectively resolved helper method.
        private fun lookupName(scale: Byte, start: Short, base: Int): String {
            // position starts at start * 2 + 4, the first index read from lookupBytes.
            var position = start * 2 + 4
            val bytes = lookupBytes
            // The first output byte is base plus 98; each later byte is the previous value minus
            // the next lookupBytes entry.
            var value = base + 98
            val scaled = scale * 4
            // The output holds 1 - 4 * scale bytes, so scale must be zero or negative to give a
            // non-empty array.
            val result = ByteArray(1 - scaled)
            // last is the final output index; the loop writes a byte and returns as soon as index
            // reaches it.
            val last = 0 - scaled
            var index: Int
            if (bytes == null) {
                index = 0
                value += -last
                position++
            } else {
                index = 0
            }
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    // ISO_8859_1 maps each byte to one char of the same unsigned value, so
                    // negative bytes become chars 128 to 255.
                    return String(result, Charsets.ISO_8859_1)
                }
                // Read only after the first byte has been written, so a one-byte result never
                // reads lookupBytes.
                val next = bytes[position]
                index++
                value += -next
                position++
            }
        }
    }

}
