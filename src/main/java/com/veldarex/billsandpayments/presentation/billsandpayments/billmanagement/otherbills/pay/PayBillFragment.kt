/*
 * Shows the pay-bill screen: the user picks a source account, sees a pay-to card filled from the
 * view model's bill, optionally picks a payment type, then continues. onViewReady wires the
 * account chooser, the animated continue button and the amount/comment result listener, then calls
 * addObservers, which redraws the pay-to card on every bill emission and collects form validity
 * and one-off events. Several branches compare the bill's company name against strings built at
 * run time by the companion's decodeRotated and decodeKeyed, which call static methods found by
 * reflection through MethodLookup. Both the build-in and build-out animations add the payment type
 * view only when the bill carries a ublPaymentType.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.veldarex.billsandpayments.R
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.components.SingleItemChooserComponent
import com.veldarex.shared.components.chooser.AccountChooserComponent
import com.veldarex.shared.databinding.FragmentPayBillBinding
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.currentDate
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.isUBLCreditCardBill
import com.veldarex.shared.extensions.launchWhenCreated
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setAmountCommentFragmentResultListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.toDateObject
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.extensions.visibility
import com.veldarex.shared.extensions.visible
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import com.veldarex.shared.components.datepicker.DatePickerStartDateViewModel
import com.veldarex.shared.components.datepicker.getDateInDDMMMYYYYShortFormCommaSeparated
import com.veldarex.shared.constant.Currencies
import com.veldarex.shared.utils.schedulepayment.BillType
import app.reflect.CharIntHolder
import app.reflect.IntTriple
import guard.MethodLookup
import java.lang.reflect.Method
import kotlin.math.sign
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The binding is created through FragmentPayBillBinding::inflate by the base class, which also
 * receives the screen's view model type here.
 */
class PayBillFragment : BaseFragmentVBDIBP<FragmentPayBillBinding, PayBillViewModel>(FragmentPayBillBinding::inflate) {
    /**
     * Injected by Koin and scoped to this fragment, while mainActivitySharedViewModel below is
     * scoped to the host activity and so is shared with its other fragments.
     */
    override val viewModel: PayBillViewModel by viewModel()
    internal val mainActivitySharedViewModel by activityViewModels<MainActivitySharedViewModel>()

    /**
     * Order matters: the account chooser callback and the observers both read viewModel.bill.value
     * with !!, so the bill must already be set when this runs or when the chooser first reports.
     */
    override fun onViewReady() {
        // Keeps the host's bottom navigation on the payments tab while this screen is shown.
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        showTitleSubtitle(getString(R.string.pay))

        // The callback stores the chosen position and passes the inverse of its first flag to the
        // detail groups, so a true value hides them and a false value shows them again; the
        // initial selection is restored from selectedAccountPosition.
        AccountChooserComponent(binding.includeSelectAccount,
            actionState = { amount: Boolean, position: Int? ->
                position?.let { viewModel.selectedAccountPosition.value = it }

                if (viewModel.bill.value!!.billType == BillType.CREDIT_CARD) {
                    val companyName = viewModel.bill.value!!.companyName
                    // The decoded name is interned so it is the same string instance each time;
                    // the comparison below still uses != and so checks content.
                    val cardCompanyName = decodeRotated(
                        209 - (ViewConfiguration.getTapTimeout() shr 16),
                        charArrayOf(),
                        ExpandableListView.getPackedPositionChild(0L) + 26,
                        12 - SystemClock.uptimeMillis().sign,
                        false
                    ).intern()
                    // Credit card bills whose company differs from the decoded name are drawn in
                    // the separate credit card card, so groupCC is toggled for them and group for
                    // every other bill.
                    if (companyName != cardCompanyName) {
                        binding.groupCC.visibility(!amount)
                    } else {
                        binding.group.visibility(!amount)
                    }
                } else {
                    binding.group.visibility(!amount)
                }

                // The payment type chooser follows the same visibility, except for UBL credit card bills
                if (viewModel.bill.value!!.ublPaymentType != null && viewModel.bill.value!!.isUBLCreditCardBill
                        .not()) {
                    binding.componentPaymentType.root.visibility(!amount)
                }

            }).setSelectedValue(viewModel.selectedAccountPosition.value)


        // The continue click listener is attached only in the build-in completion callback, so the
        // button has no listener until the entry animation ends.
        buildInAnimation {
            binding.componentContinue.btnContinue.setSingleClickListener { viewModel.onContinueClicked() }
        }

        // Results from the amount/comment screen go straight to the view model, which owns the
        // form state.
        setAmountCommentFragmentResultListener { viewModel.onAmountCommentResult(it) }

        // Runs last, after the views it touches have been set up above.
        addObservers()
    }

    /**
     * Binds the bill LiveData to the view, form validity to the continue button, and one-off view
     * model events to PayBillEventCollector.
     */
    private fun addObservers() {
        /**observing observers**/
        viewModel.bill.observe(
            viewLifecycleOwner,
            Observer {
                // Every emission first resets the shared fields, hides the credit card card and
                // sets the default gradient; the when below then overrides only what each bill
                // type needs.
                with(binding.includePayToDetails) {
                    name.text = it.nick!!.toTitleCase()
                    // The date shown is today's date from currentDate, not a date taken from the
                    // bill.
                    dateValue.text = currentDate()
                    accountNumber.text = it.consumerNoUnmap
                    bankName.text = it.companyName!!.toTitleCase()
                    binding.includePayToDetailsCc.root.gone()
                    parent.setBackgroundResource(R.drawable.gradient_rec_brightblue_greenishturquoise)
                    // Each branch sets the icon and the two row labels; bill types with no branch
                    // only get the utility icon and keep the labels from the layout.
                    when (it.billType) {
                        BillType.UTILITY_BILL -> {
                            icon.setImageResource(R.drawable.ic_icon_utility_bills)
                            // Utility bills switch to the unpaid gradient, which stays unless the
                            // company matches one of the two decoded names below.
                            parent.setBackgroundResource(R.drawable.unpaid_bill_gradient)
                            an.text = getString(R.string.consumer_number)
                            bank.text = getString(R.string.company)
                            val companyName = it.companyName
                            // The first matching name wins; a company equal to neither keeps
                            // unpaid_bill_gradient.
                            if (companyName == decodeKeyed(
                                    charArrayOf(),
                                    charArrayOf(),
                                    -1432875869 - Color.green(0),
                                    charArrayOf(),
                                    (Drawable.resolveOpacity(0, 0) + 11505).toChar()
                                ).intern()
                            ) {
                                parent.setBackgroundResource(R.drawable.gradient_rec_carnationpink_lightroyalblue)
                            } else if (companyName == decodeRotated(
                                    (ViewConfiguration.getTapTimeout() shr 16) + 196,
                                    charArrayOf(),
                                    Color.red(0) + 5,
                                    Gravity.getAbsoluteGravity(0, 0) + 1,
                                    false
                                ).intern()
                            ) {
                                parent.setBackgroundResource(R.drawable.gradient_rec_bubblegum_peach)
                            }
                        }
                        BillType.MOBILE_BILL -> {
                            icon.setImageResource(R.drawable.ic_icon_mobile_postpaid_bill)
                            an.text = getString(R.string.mobile_number)
                            bank.text = getString(R.string.company)
                        }
                        BillType.ISP_BILL -> {
                            icon.setImageResource(R.drawable.ic_icon_isp_bill)
                            an.text = getString(R.string.mdn_number)
                            bank.text = getString(R.string.company)
                        }
                        BillType.UBL_BILL -> {
                            icon.setImageResource(R.drawable.ic_icon_menu_ubl_bills)
                            if (it.isUBLCreditCardBill) {
                                binding.componentPaymentType.root.gone()
                                an.text = getString(R.string.card_number)
                                bank.text = getString(R.string.company)
                                bankName.text = it.companyName
                            }
                        }
                        BillType.CREDIT_CARD -> {
                            val companyName = it.companyName
                            // A credit card from the decoded company keeps the standard pay-to
                            // card; every other card company gets the credit card layout.
                            if (companyName == decodeRotated(
                                    Color.red(0) + 209,
                                    charArrayOf(),
                                    25 - (ViewConfiguration.getTapTimeout() shr 16),
                                    11 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                    false
                                ).intern()
                            ) {
                                binding.includePayToDetails.root.visible()
                                binding.includePayToDetailsCc.root.gone()
                            } else {
                                // The payment type chooser is hidden here, but the payment type
                                // block after the when can make it visible again for bills that
                                // have a ublPaymentType and are not UBL credit card bills.
                                binding.componentPaymentType.root.gone()
                                binding.includePayToDetailsCc.outstandingBalanceLabel.text =
                                    getString(R.string.last_statement_balance)
                                binding.includePayToDetails.root.gone()
                                with(binding.includePayToDetailsCc) {
                                    root.visible()
                                    name.text = it.nick!!.toTitleCase()
                                    // The due date is parsed with the DD_MMM_YYYY pattern and
                                    // reformatted; if parsing gives null the safe call leaves the
                                    // text null and the view shows nothing, while a null dueDate
                                    // itself throws at the !!.
                                    dueDate.text = it.dueDate!!.toDateObject(DatePickerStartDateViewModel.DateFormat.DD_MMM_YYYY.pattern)
                                        ?.getDateInDDMMMYYYYShortFormCommaSeparated()
                                    creditCardNumber.text = it.consumerNoUnmap
                                    val currency = Currencies.PKR
                                    // Null when the bill has no ublPaymentType or no full amount.
                                    val formattedAmount = it.ublPaymentType?.full?.formatAmount()
                                    val separator = decodeRotated(
                                        151 - View.combineMeasuredStates(0, 0),
                                        charArrayOf('\u0000'),
                                        -ExpandableListView.getPackedPositionChild(0L),
                                        1 - (ViewConfiguration.getScrollBarSize() shr 8),
                                        false
                                    ).intern()
                                    // Joins currency, decoded separator and amount, then trims
                                    // whitespace from both ends of the result.
                                    outstandingBalance.text = "$currency$separator$formattedAmount".trim()
                                }
                            }
                        }
                        else -> icon.setImageResource(R.drawable.ic_icon_utility_bills)
                    }

                    //Set the Payment Type View
                    val ublPaymentType = it.ublPaymentType
                    // The chooser is built only for bills with a payment type; without one it
                    // keeps whatever visibility earlier code gave it.
                    if (ublPaymentType != null) {
                        if (viewModel.bill.value!!.isUBLCreditCardBill.not()) {
                            binding.componentPaymentType.root.visible()
                        }
                        // A company other than the decoded one gets three fixed options built at
                        // run time; that company uses the list held by the view model instead.
                        val paymentTypeList = if (ublPaymentType.company != decodeKeyed(
                                charArrayOf(),
                                charArrayOf(),
                                TextUtils.getOffsetBefore("", 0) - 1935971180,
                                charArrayOf(),
                                (TextUtils.getCapsMode("", 0, 0) + 53053).toChar()
                            ).intern()
                        ) {
                            listOf(
                                decodeKeyed(
                                    charArrayOf(),
                                    charArrayOf(),
                                    1037323238 - View.MeasureSpec.getMode(0),
                                    charArrayOf(),
                                    TypedValue.complexToFloat(0).compareTo(0f).toChar()
                                ).intern(),
                                decodeRotated(
                                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 209,
                                    charArrayOf(),
                                    (ViewConfiguration.getPressedStateDuration() shr 16) + 22,
                                    9 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0),
                                    true
                                ).intern(),
                                decodeRotated(
                                    214 - ExpandableListView.getPackedPositionForChild(0, 0).sign,
                                    charArrayOf(),
                                    14 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                    View.MeasureSpec.getMode(0) + 11,
                                    false
                                ).intern()
                            )
                        } else {
                            viewModel.paymentTypeListForCC
                        }
                        // A new chooser is built on every bill emission and restores its selection
                        // from selectedItemPosition, so the pick survives redraws.
                        SingleItemChooserComponent(binding.componentPaymentType,
                            getString(R.string.select_payment_type),
                            getString(R.string.payment_type),
                            0,
                            false,
                            false,
                            paymentTypeList
                        ) { isExpanded: Boolean, position: Int ->
                            viewModel.selectedItemPosition.value = position

                            // Repeats the account chooser's group rule, so the same groups hide
                            // while either chooser is expanded.
                            if (viewModel.bill.value!!.billType == BillType.CREDIT_CARD) {
                                val companyName = viewModel.bill.value!!.companyName
                                val cardCompanyName = decodeRotated(
                                    TextUtils.indexOf("", "") + 209,
                                    charArrayOf(),
                                    25 - (Process.myPid() shr 22),
                                    Process.getGidForName("") + 12,
                                    false
                                ).intern()
                                if (companyName != cardCompanyName) {
                                    binding.groupCC.visibility(!isExpanded)
                                } else {
                                    binding.group.visibility(!isExpanded)
                                }
                            } else {
                                binding.group.visibility(!isExpanded)
                            }
                            // The pay-from group is hidden as well while the payment type list is
                            // open.
                            binding.groupFrom.visibility(!isExpanded)
                        }.setSelectedValue(viewModel.selectedItemPosition.value)
                    }
                }
            })

        //Continue button events
        repeatWhenStarted { viewModel.isFormValid.collect { binding.componentContinue.btnContinue.isEnabled = it } }

        //Fragment events
        launchWhenCreated {
            // Events are collected from the created state and handled by PayBillEventCollector,
            // which holds a reference to this fragment.
            viewModel.payBillEvents.collect(PayBillEventCollector(this@PayBillFragment))
        }

    }

    /**
     * Collects the views to animate out in order and passes them to buildOut, which calls
     * buildOutCompleted when done.
     */
    override fun buildOutAnimation(isBuildAfterDeleteOrAdd: Boolean, buildOutCompleted: () -> Unit) {
        val listOfViewsAndAnimations = arrayListOf<AnimModel>()
        with(listOfViewsAndAnimations) {
            add(AnimModel(heading, ComponentAnimation.HEADING))
            add(AnimModel(binding.payFrom, ComponentAnimation.CARD))
            add(
                AnimModel(
                    binding.includeSelectAccount.root,
                    ComponentAnimation.CARD
                )
            )
            add(AnimModel(binding.payTo, ComponentAnimation.CARD))
            add(AnimModel(binding.includePayToDetails.root, ComponentAnimation.CARD))
            add(AnimModel(binding.includePayToDetailsCc.root, ComponentAnimation.CARD))
            // The button is animated as a card on exit but as BOTTOM_BUTTON on entry in
            // buildInAnimation.
            add(AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.CARD))

            //Check if the bill has a payment type
            if (viewModel.bill.value?.ublPaymentType != null) {
                add(AnimModel(binding.componentPaymentType.root, ComponentAnimation.CARD))
            }
        }
        buildOut(listOfViewsAndAnimations, isBuildAfterDeleteOrAdd, buildOutCompleted)
    }

    /**
     * Back first plays the exit animation; PayBillFragmentBackAction then runs as its completion
     * callback.
     */
    override fun onBackPress() = buildOutAnimation(false, PayBillFragmentBackAction(this))

    /**
     * Same views as buildOutAnimation, but the continue button is second and uses BOTTOM_BUTTON;
     * buildInCompleted runs after buildIn.
     */
    private fun buildInAnimation(buildInCompleted: () -> Unit) {
        val listOfViewsAndAnimations = arrayListOf<AnimModel>()
        with(listOfViewsAndAnimations) {
            add(AnimModel(heading, ComponentAnimation.HEADING))
            add(AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON))
            add(AnimModel(binding.payFrom, ComponentAnimation.CARD))
            add(AnimModel(binding.includeSelectAccount.root, ComponentAnimation.CARD))
            add(AnimModel(binding.payTo, ComponentAnimation.CARD))
            add(AnimModel(binding.includePayToDetails.root, ComponentAnimation.CARD))
            add(AnimModel(binding.includePayToDetailsCc.root, ComponentAnimation.CARD))

            //Check if the bill has a payment type
            if (viewModel.bill.value?.ublPaymentType != null) {
                add(AnimModel(binding.componentPaymentType.root, ComponentAnimation.CARD))
            }
        }
        buildIn(listOfViewsAndAnimations, buildInCompleted)
    }

    companion object {
        /**
         * Read by lookupName; its size is also passed as lookupName's third argument when
         * decodeKeyed resolves its fourth helper.
         */
        private val LOOKUP_BYTES = byteArrayOf()
        /**
         * CHAR_MIX_KEY is passed to the per-character helper in decodeRotated; LONG_KEY, INT_KEY
         * and CHAR_KEY are each XORed with KEY_MASK and folded into every character in
         * decodeKeyed.
         */
        private const val CHAR_MIX_KEY = -1215772580
        private const val LONG_KEY = 4970463725918451325L
        private const val INT_KEY = -1873447299
        private const val CHAR_KEY = '\u3231'
        private const val KEY_MASK = 0x44faa26c9055767dL

        /** Runs a reflective call and rethrows the underlying cause of any failure. */
        private inline fun callUnwrapped(call: () -> Any?): Any? =
            try {
                // Method.invoke wraps any exception thrown by the target in an
                // InvocationTargetException; rethrowing its cause surfaces the target's own
                // exception, and exceptions without a cause are rethrown as they are.
                call()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        /** Decodes an obfuscated string constant: shift, mix each char, rotate and optionally reverse. */
        private fun decodeRotated(offset: Int, source: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
            // For each index the source character is shifted by offset and replaced by the result
            // of a reflectively resolved two-int helper called with CHAR_MIX_KEY; the array is
            // then rotated left by rotation and, if reverse is set, reversed.
            val state = IntTriple()
            var chars = CharArray(length)
            state.index = 0
            // The loop never increments state.index itself, so it ends only because the second
            // helper, called with state, advances it.
            while (state.index < length) {
                state.current = source[state.index].code
                // Char plus Int adds offset to the code, so 'a' + 2 gives 'c'.
                chars[state.index] = state.current.toChar() + offset
                val position = state.index
                val current = chars[position]
                chars[position] = callUnwrapped {
                    // MethodLookup.cached is tried first by id; resolve runs only when nothing is
                    // cached for it.
                    val method = MethodLookup.cached(590080652) ?: MethodLookup.resolve(
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 448,
                        6 - TextUtils.getOffsetAfter("", 0),
                        (59491 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                        -1656254702,
                        false,
                        lookupName(0, 0, 0x21),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                    (method as Method).invoke(null, current.code, CHAR_MIX_KEY)
                } as Char
                callUnwrapped {
                    val method = MethodLookup.cached(-490233314) ?: MethodLookup.resolve(
                        508 - TypedValue.complexToFloat(0).compareTo(0f),
                        View.MeasureSpec.getSize(0) + 3,
                        (22441 - View.MeasureSpec.getSize(0)).toChar(),
                        1554761600,
                        false,
                        lookupName(0, 0, 0x20),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, state, state)
                }
            }
            // Left rotation by rotation places: for "ABCDE" and 2, the first two chars go to the
            // end and the rest move to the front, giving "CDEAB"; rotation must not exceed length,
            // or arraycopy gets a negative length and throws.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                // A copy is needed because both arraycopy calls below read from the original order
                // while writing into chars.
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            }
            // Fills a new array from the end, so "CDEAB" becomes "BAEDC"; as in the first loop,
            // the index advances only through the helper called with state.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    callUnwrapped {
                        val method = MethodLookup.cached(-490233314) ?: MethodLookup.resolve(
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 508,
                            Drawable.resolveOpacity(0, 0) + 3,
                            (22441 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                            1554761600,
                            false,
                            lookupName(0, 0, 0x20),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, state, state)
                    }
                }
                chars = reversed
            }
            return String(chars)
        }

        /** Decodes an obfuscated string constant with a rolling key table. */
        private fun decodeKeyed(keySeed: CharArray, tableSeed: CharArray, tableKey: Int, data: CharArray, seedMask: Char): String {
            val state = CharIntHolder()
            val keys = CharArray(keySeed.size)
            val table = CharArray(tableSeed.size)
            System.arraycopy(keySeed, 0, keys, 0, keySeed.size)
            System.arraycopy(tableSeed, 0, table, 0, tableSeed.size)
            // Only the first key and the third table slot are changed before the loop: keys[0] is
            // XORed with seedMask and table[2] is raised by tableKey.
            keys[0] = (keys[0].code xor seedMask.code).toChar()
            table[2] = table[2] + tableKey
            val decoded = CharArray(data.size)
            state.index = 0
            while (state.index < data.size) {
                // first and second are derived from state by two resolved helpers and used as
                // indexes into table and keys, so they must stay within those arrays.
                val first = callUnwrapped {
                    val method = MethodLookup.cached(-616750766) ?: MethodLookup.resolve(
                        361 - MotionEvent.axisFromString(""),
                        7 - SystemClock.uptimeMillis().sign,
                        (48927 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                        1699824844,
                        false,
                        lookupName(0, 0, 0x38),
                        arrayOf<Class<*>>(Any::class.java)
                    )
                    (method as Method).invoke(null, state)
                } as Int
                val second = callUnwrapped {
                    val method = MethodLookup.cached(-2127209001) ?: MethodLookup.resolve(
                        TextUtils.indexOf("", "") + 60,
                        TextUtils.indexOf("", '0', 0) + 7,
                        (43248 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                        1062811721,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java)
                    )
                    (method as Method).invoke(null, state)
                } as Int
                // The key used cycles with the index: at index 5 it is keys[1], then multiplied by
                // 32718.
                val mixed = keys[state.index % 4].code * 32718
                val tableChar = table[first]
                callUnwrapped {
                    val method = MethodLookup.cached(1900689338) ?: MethodLookup.resolve(
                        TextUtils.lastIndexOf("", '0', 0) + 375,
                        TextUtils.indexOf("", '0') + 7,
                        (View.MeasureSpec.getMode(0) + 58976).toChar(),
                        -819572188,
                        false,
                        lookupName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                    (method as Method).invoke(null, state, mixed, tableChar.code)
                }
                val nextMixed = keys[second].code * 32718
                val nextTableChar = table[first]
                val next = callUnwrapped {
                    val method = MethodLookup.cached(622277679) ?: MethodLookup.resolve(
                        447 - KeyEvent.getModifierMetaStateMask().toByte(),
                        5 - KeyEvent.getModifierMetaStateMask().toByte(),
                        (59490 - ExpandableListView.getPackedPositionForChild(0, 0).sign).toChar(),
                        -1686416975,
                        false,
                        lookupName(0, 0, LOOKUP_BYTES.size),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                    (method as Method).invoke(null, nextMixed, nextTableChar.code)
                } as Char
                // The results feed back into table and keys, so each character's key depends on
                // every earlier step and the order of steps cannot change.
                table[second] = next
                keys[second] = state.value
                // Each output char is the data char XORed with the updated key and the three
                // constant keys, each folded with KEY_MASK; the final toInt().toChar() keeps only
                // the low 16 bits.
                decoded[state.index] = (data[state.index].code.toLong()
                        xor keys[second].code.toLong()
                        xor (LONG_KEY xor KEY_MASK)
                        xor (INT_KEY.toLong() xor KEY_MASK).toInt().toLong()
                        xor (CHAR_KEY.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                // Unlike decodeRotated, this loop advances the index itself after the helper
                // calls.
                state.index++
            }
            return String(decoded)
        }

        /** Builds the name of a reflectively resolved method from [LOOKUP_BYTES]. */
        private fun lookupName(first: Int, second: Int, third: Int): String {
            val bytes = LOOKUP_BYTES
            var index = first * 3 + 4
            var value = third + 66
            // With second equal to 0, last is 0 and the buffer holds one byte, so the loop returns
            // after its first write and never reads LOOKUP_BYTES; every call in this file passes
            // 0.
            val last = 0 - second * 3
            val out = ByteArray(1 - second * 3)
            var position = -1
            while (true) {
                position++
                out[position] = value.toByte()
                if (position == last) {
                    // Each byte is masked to 0..255 and mapped to the char with that code, without
                    // using a charset.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                value -= bytes[index]
                index++
            }
        }
    }

}
