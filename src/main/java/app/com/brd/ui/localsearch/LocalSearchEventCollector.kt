/*
 * Turns each search result event from the local search dialog into a screen change or an on-screen
 * reaction. LocalSearchEventCollector receives LocalSearchEvent values and, in most branches,
 * dismisses the dialog and navigates through its NavController, sometimes after building a Bundle
 * or choosing a start destination for a nested graph. The Bundle keys and some model fields are
 * produced at run time by the companion's decodeIntString and decodeCharString. Those decoders
 * call static methods that MethodLookup resolves, and methodName builds the method names from
 * NAME_TABLE. Both decoders keep their progress in a shared state object, and the reflective calls
 * move that state forward.
 */
package app.com.brd.ui.localsearch

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.navigation.fragment.findNavController

import app.com.brd.R
import app.com.brd.databinding.FragmentLocalSearchBinding
import app.com.brd.ui.activities.ProfileManagementActivity
import app.com.brd.ui.localsearch.LocalSearchViewModel.LocalSearchEvent
import app.com.brd.utils.extensions.getDimen
import app.com.brd.utils.extensions.shareText

import com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.customModel.AddFeePaymentModel
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.launchBrowser
import com.veldarex.shared.extensions.setRoundedCorners
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.temporarilyChangeNestedGraphStartDestination
import com.veldarex.shared.extensions.visible

import reflect.BlockCipherState
import reflect.CharCursor
import reflect.MethodLookup

import java.lang.reflect.Method

import kotlin.math.sign

import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds only the dialog it acts on, so each collector serves one LocalSearchDialogFragment and
 * reaches its binding, context and NavController through it.
 */
internal class LocalSearchEventCollector(private val dialogFragment: LocalSearchDialogFragment) : FlowCollector<LocalSearchEvent> {
    /**
     * Handles one event per call, in the order the flow emits them. Every branch ends by
     * navigating, starting an activity, sharing text, opening the browser or changing views. No
     * branch returns a value or stores the event.
     */
    override suspend fun emit(value: LocalSearchEvent) {
        when (value) {
            is LocalSearchEvent.NavigateToCategorySection -> {
                // Each navigating branch calls dismiss() before it navigates, so the search dialog
                // is closed first. The share, browser and description branches skip this and leave
                // the dialog open.
                dialogFragment.dismiss()
                dialogFragment.findNavController().navigate(value.id)
            }
            is LocalSearchEvent.NavigateToPayDNZ -> {
                dialogFragment.dismiss()
                dialogFragment.findNavController().navigate(value.id, value.bundle)
            }
            is LocalSearchEvent.NavigateToPayOnlineShopping -> {
                dialogFragment.dismiss()
                val bundle = Bundle().apply {
                    // The key is decoded and then interned, which returns the pooled String
                    // instance for that text. The bill is stored under that key as a Parcelable.
                    putParcelable(
                        decodeIntString(4 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), intArrayOf(305680976, 653661144)).intern(),
                        value.bill
                    )
                }
                dialogFragment.findNavController().navigate(R.id.bills_and_payments_nav_graph, bundle)
            }
            is LocalSearchEvent.NavigateToPayToAnyone -> {
                dialogFragment.dismiss()
                // isPay picks the screen that the pay-anyone graph opens on: the pay form when
                // true, the account details screen when false.
                val startDestination = if (value.isPay) {
                    R.id.payAnyonePayFragment
                } else {
                    R.id.accountDetailsFragment
                }
                val bundle = Bundle().apply {
                    putParcelable(
                        decodeIntString(5 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), intArrayOf()).intern(),
                        value.payee
                    )
                }
                // Receives the nested graph id, the chosen start destination and a block that
                // performs the navigation. The bundle built just above goes with the navigate call
                // inside that block.
                dialogFragment.temporarilyChangeNestedGraphStartDestination(R.id.pay_anyone_nav_graph, startDestination) {
                    dialogFragment.navigateToPayAnyone(R.id.pay_anyone_nav_graph, bundle)
                }
            }
            is LocalSearchEvent.NavigateToSettingSection -> {
                dialogFragment.dismiss()
                Intent(dialogFragment.requireContext(), ProfileManagementActivity::class.java).apply {
                    // With FLAG_ACTIVITY_SINGLE_TOP, if ProfileManagementActivity is already at
                    // the top of the task, that instance gets the intent through onNewIntent
                    // instead of a new instance being created.
                    flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    putExtra(
                        decodeIntString(KeyEvent.getModifierMetaStateMask().toByte() + 23, intArrayOf()).intern(),
                        value.destination
                    )
                    // The second extra is always the boolean true. Its key is decoded the same way
                    // as the first.
                    putExtra(
                        decodeCharString(
                            SystemClock.elapsedRealtime().sign + 171,
                            false,
                            (ViewConfiguration.getEdgeSlop() shr 16) + 11,
                            charArrayOf(),
                            11 - TextUtils.indexOf("", "")
                        ).intern(),
                        true
                    )
                    dialogFragment.startActivity(this)
                }
            }
            is LocalSearchEvent.NavigateToMobileTopUp -> {
                dialogFragment.dismiss()
                val startDestination = if (value.isPay) {
                    R.id.payMobileTopUpFragment
                } else {
                    R.id.bnpPayeeDetailsFragment
                }
                val bundle = Bundle().apply {
                    putParcelable(
                        decodeIntString(53 - AndroidCharacter.getMirror('0').code, intArrayOf()).intern(),
                        value.bill
                    )
                }
                dialogFragment.temporarilyChangeNestedGraphStartDestination(R.id.mobile_payments_nav_graph, startDestination) {
                    dialogFragment.navigateToMobileTopUp(R.id.mobile_payments_nav_graph, bundle)
                }
            }
            LocalSearchEvent.NavigateToMiniStatement -> {
                dialogFragment.dismiss()
                // A new screen is opened only when exactly one account is eligible. That account
                // is stored in TempAccount and the statement list opens directly. With zero or
                // several accounts the selection screen opens instead, so first() is never reached
                // on an empty list.
                val destination = if (UserSession.eligibleAccountsForMiniStatement.size == 1) {
                    TempAccount.set(UserSession.eligibleAccountsForMiniStatement.first())
                    R.id.accountMiniStatementList
                } else {
                    R.id.accountSelection
                }
                dialogFragment.temporarilyChangeNestedGraphStartDestination(R.id.account_mini_statement_graph, destination) {
                    dialogFragment.navigateToMiniStatement()
                }
            }
            is LocalSearchEvent.NavigateToBillManagement -> {
                dialogFragment.dismiss()
                dialogFragment.temporarilyChangeNestedGraphStartDestination(value.id, R.id.billDetailsFragment) {
                    dialogFragment.navigateToBillManagement(value)
                }
            }
            is LocalSearchEvent.NavigateToSchedulePayment -> {
                dialogFragment.dismiss()
                dialogFragment.temporarilyChangeNestedGraphStartDestination(value.id, R.id.SPDetailsFragment) {
                    dialogFragment.navigateToSchedulePayment(value)
                }
            }
            is LocalSearchEvent.NavigateToOneBillPayment -> {
                dialogFragment.dismiss()
                dialogFragment.temporarilyChangeNestedGraphStartDestination(value.id, R.id.payOneBillFragment) {
                    dialogFragment.navigateToOneBillPayment(value)
                }
            }
            is LocalSearchEvent.OpenIBANShareIntent -> {
                // The dialog stays open here. The IBAN text and title are handed to the shareText
                // extension on the dialog's context.
                dialogFragment.requireContext().shareText(value.iban, value.title)
            }
            is LocalSearchEvent.NavigateToAccountStatement -> {
                dialogFragment.dismiss()
                dialogFragment.findNavController().navigate(value.id, value.bundle)
            }
            is LocalSearchEvent.NavigateToGovernmentOnline -> {
                dialogFragment.dismiss()
                dialogFragment.temporarilyChangeNestedGraphStartDestination(value.id, R.id.onlineListFragment) {
                    dialogFragment.navigateToGovernmentOnline(value)
                }
            }
            is LocalSearchEvent.LaunchBrowser -> {
                // The dialog also stays open for the browser launch, which runs on the hosting
                // activity.
                dialogFragment.requireActivity().launchBrowser(value.url)
            }
            is LocalSearchEvent.ShowAssistantDescription -> {
                val binding = dialogFragment.binding
                // The click listener on the card itself does nothing, so taps on the card do not
                // pass through to views underneath.
                binding.descriptionCard.setSingleClickListener {
                    dialogFragment.onDescriptionClick(it)
                }
                binding.descriptionCard.visible()
                // Two corner radii of the _20sdp dimension are passed, followed by two zeros.
                binding.descriptionCard.setRoundedCorners(dialogFragment.getDimen(R.dimen._20sdp), dialogFragment.getDimen(R.dimen._20sdp), 0F, 0F)
                binding.itemType.text = value.assistant.title
                binding.itemDesc.text = value.assistant.description
                // Closing the card hides it and clears both texts, so the next description event
                // fills an empty card.
                binding.closeDesc.setSingleClickListener {
                    dialogFragment.onCloseDescriptionClick(binding, it)
                }
            }
            is LocalSearchEvent.NavigateToBillsPayments -> {
                dialogFragment.dismiss()
                val bundle = Bundle().apply {
                    putParcelable(
                        decodeIntString(TextUtils.lastIndexOf("", '0') + 10, intArrayOf()).intern(),
                        value.billType
                    )
                }
                dialogFragment.temporarilyChangeNestedGraphStartDestination(value.graph, value.destination) {
                    dialogFragment.navigateToBillsPayments(value, bundle)
                }
            }
            is LocalSearchEvent.NavigateToWizTopUp -> {
                dialogFragment.dismiss()
                dialogFragment.findNavController().navigate(value.id)
            }
            is LocalSearchEvent.NavigateToEducation -> {
                dialogFragment.dismiss()
                // The model pairs the localized education title with a second string decoded at
                // run time. The model is then put into the bundle under a decoded key.
                val addPaymentModel = AddFeePaymentModel(
                    dialogFragment.getString(R.string.education_payments),
                    decodeCharString(
                        (android.os.Process.myPid() shr 22) + 175,
                        true,
                        9 - Color.alpha(0),
                        charArrayOf(),
                        SystemClock.elapsedRealtime().sign + 8
                    ).intern()
                )
                val bundle = Bundle().apply {
                    putParcelable(
                        decodeIntString(ViewConfiguration.getGlobalActionKeyTimeout().sign + 17, intArrayOf()).intern(),
                        addPaymentModel
                    )
                }
                dialogFragment.findNavController().navigate(value.id, bundle)
            }
            is LocalSearchEvent.NavigateToRealEstate -> {
                dialogFragment.dismiss()
                val addPaymentModel = AddFeePaymentModel(
                    dialogFragment.getString(R.string.real_estate_payment),
                    decodeCharString(
                        TextUtils.indexOf("", "", 0) + 167,
                        true,
                        ViewConfiguration.getGlobalActionKeyTimeout().sign + 4,
                        charArrayOf(),
                        View.MeasureSpec.getMode(0) + 11
                    ).intern()
                )
                val bundle = Bundle().apply {
                    putParcelable(
                        decodeIntString(TextUtils.indexOf("", "", 0, 0) + 18, intArrayOf()).intern(),
                        addPaymentModel
                    )
                }
                dialogFragment.findNavController().navigate(value.id, bundle)
            }
            is LocalSearchEvent.NavigateToPersonalDetails -> {
                dialogFragment.dismiss()
                dialogFragment.startProfileManagementActivity()
            }
            is LocalSearchEvent.NavigateToMobilePayments -> {
                dialogFragment.dismiss()
                dialogFragment.findNavController().navigate(value.id, value.bundle)
            }
            is LocalSearchEvent.NavigateToCertificates -> {
                dialogFragment.dismiss()
                dialogFragment.findNavController().navigate(value.id, value.bundle)
            }
            is LocalSearchEvent.NavigateToAddOneBillScreen -> {
                dialogFragment.dismiss()
                val bundle = Bundle()
                // This bundle carries two entries: the bill under one decoded key and the bill
                // data under a key from decodeCharString.
                bundle.putParcelable(
                    decodeIntString((android.os.Process.myPid() shr 22) + 4, intArrayOf(305680976, 653661144)).intern(),
                    value.bill
                )
                bundle.putParcelable(
                    decodeCharString(
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 175,
                        false,
                        1 - TextUtils.getCapsMode("", 0, 0),
                        charArrayOf(),
                        9 - View.getDefaultSize(0, 0)
                    ).intern(),
                    value.billData
                )
                dialogFragment.temporarilyChangeNestedGraphStartDestination(
                    R.id.bills_and_payments_nav_graph,
                    R.id.addOneBillFragment
                ) {
                    dialogFragment.navigateToAddOneBill(bundle)
                }
            }
            is LocalSearchEvent.NavigateToOneLoadListScreen -> {
                dialogFragment.dismiss()
                val bundle = Bundle()
                bundle.putParcelable(
                    decodeIntString(5 - (KeyEvent.getMaxKeyCode() shr 16), intArrayOf()).intern(),
                    value.model
                )
                dialogFragment.temporarilyChangeNestedGraphStartDestination(
                    R.id.bills_and_payments_nav_graph,
                    R.id.oneloadBillsListFragment
                ) {
                    dialogFragment.navigateToOneLoadList(bundle)
                }
            }
            is LocalSearchEvent.NavigateToPayProListScreen -> {
                dialogFragment.dismiss()
                val bundle = Bundle()
                bundle.putParcelable(
                    decodeIntString((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 5, intArrayOf()).intern(),
                    value.model
                )
                dialogFragment.temporarilyChangeNestedGraphStartDestination(
                    R.id.bills_and_payments_nav_graph,
                    R.id.payProBillsListFragment
                ) {
                    dialogFragment.navigateToPayProList(bundle)
                }
            }
            is LocalSearchEvent.NavigateToQuickPayBillListScreen -> {
                dialogFragment.dismiss()
                val bundle = Bundle()
                bundle.putParcelable(
                    decodeIntString(TextUtils.indexOf("", '0') + 6, intArrayOf()).intern(),
                    value.model
                )
                dialogFragment.temporarilyChangeNestedGraphStartDestination(
                    R.id.bills_and_payments_nav_graph,
                    R.id.billersListFragment
                ) {
                    dialogFragment.navigateToQuickPayBillList(bundle)
                }
            }
            is LocalSearchEvent.NavigateToGovernmentAndTaxes -> {
                dialogFragment.dismiss()
                dialogFragment.temporarilyChangeNestedGraphStartDestination(value.graph, value.destination) {
                    dialogFragment.navigateToGovernmentAndTaxes(value)
                }
            }
            is LocalSearchEvent.NavigateMTAGPayment -> {
                dialogFragment.dismiss()
                dialogFragment.temporarilyChangeNestedGraphStartDestination(value.graph, value.destination) {
                    dialogFragment.navigateToMTAGPayment(value)
                }
            }
            is LocalSearchEvent.NavigateToCorporatePayment -> {
                dialogFragment.dismiss()
                dialogFragment.findNavController().navigate(R.id.corporate_payments_graph)
            }
            is LocalSearchEvent.NavigateToStaffLoanDetailsScreen -> {
                dialogFragment.dismiss()
                dialogFragment.findNavController().navigate(R.id.payment_staff_loan_nav_graph)
            }
        }
    }

    /**
     * These helpers navigate to the id they are given, with the bundle they are given or the one
     * carried on the event. Each is called inside the block passed to
     * temporarilyChangeNestedGraphStartDestination.
     */
    private fun LocalSearchDialogFragment.navigateToPayAnyone(id: Int, bundle: Bundle) = findNavController().navigate(id, bundle)

    private fun LocalSearchDialogFragment.navigateToMobileTopUp(id: Int, bundle: Bundle) = findNavController().navigate(id, bundle)

    private fun LocalSearchDialogFragment.navigateToBillManagement(value: LocalSearchEvent.NavigateToBillManagement) = findNavController().navigate(value.id, value.bundle)

    private fun LocalSearchDialogFragment.navigateToSchedulePayment(value: LocalSearchEvent.NavigateToSchedulePayment) = findNavController().navigate(value.id, value.bundle)

    private fun LocalSearchDialogFragment.navigateToOneBillPayment(value: LocalSearchEvent.NavigateToOneBillPayment) = findNavController().navigate(value.id, value.bundle)

    private fun LocalSearchDialogFragment.navigateToGovernmentOnline(value: LocalSearchEvent.NavigateToGovernmentOnline) = findNavController().navigate(value.id, value.bundle)

    // Clicks on the description card itself are consumed without any action
    private fun LocalSearchDialogFragment.onDescriptionClick(it: View) {}

    /**
     * Clears both text fields as well as hiding the card, so no stale title or description remains
     * if the card is shown again.
     */
    private fun LocalSearchDialogFragment.onCloseDescriptionClick(binding: FragmentLocalSearchBinding, it: View) {
        binding.descriptionCard.gone()
        binding.itemType.text = ""
        binding.itemDesc.text = ""
    }

    /**
     * The parameter is typed as the base event and cast here. It is called only from the
     * NavigateToBillsPayments branch, so the cast holds. Any other event would raise
     * ClassCastException.
     */
    private fun LocalSearchDialogFragment.navigateToBillsPayments(value: LocalSearchEvent, bundle: Bundle) {
        findNavController().navigate((value as LocalSearchEvent.NavigateToBillsPayments).graph, bundle)
    }

    /**
     * This helper and the next three all navigate to the same bills and payments graph. What
     * differs is the bundle and the start destination set by their callers.
     */
    private fun LocalSearchDialogFragment.navigateToAddOneBill(bundle: Bundle) {
        findNavController().navigate(R.id.bills_and_payments_nav_graph, bundle)
    }

    private fun LocalSearchDialogFragment.navigateToOneLoadList(bundle: Bundle) {
        findNavController().navigate(R.id.bills_and_payments_nav_graph, bundle)
    }

    private fun LocalSearchDialogFragment.navigateToPayProList(bundle: Bundle) {
        findNavController().navigate(R.id.bills_and_payments_nav_graph, bundle)
    }

    private fun LocalSearchDialogFragment.navigateToQuickPayBillList(bundle: Bundle) {
        findNavController().navigate(R.id.bills_and_payments_nav_graph, bundle)
    }

    private fun LocalSearchDialogFragment.navigateToGovernmentAndTaxes(value: LocalSearchEvent.NavigateToGovernmentAndTaxes) {
        findNavController().navigate(value.graph, value.bundle)
    }

    private fun LocalSearchDialogFragment.navigateToMTAGPayment(value: LocalSearchEvent.NavigateMTAGPayment) {
        findNavController().navigate(value.graph, value.bundle)
    }

    /**
     * Navigates to the mini statement graph without arguments. The account choice was already made
     * through TempAccount and the start destination.
     */
    private fun LocalSearchDialogFragment.navigateToMiniStatement() {
        findNavController().navigate(R.id.account_mini_statement_graph)
    }

    companion object {
        /**
         * Supplies the byte increments that methodName adds between characters. It is read only
         * when the requested name is longer than one character.
         */
        private val NAME_TABLE = byteArrayOf()
        /**
         * Each entry is passed through a resolved one-int static method to build the round
         * schedule in decodeIntString.
         */
        private val KEY_TABLE = intArrayOf()
        /**
         * Passed as the second int argument to the per-character method in decodeCharString.
         */
        private const val CHAR_KEY = -1215772574

        // Runs a reflective call and rethrows the underlying cause of any failure
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                // Catching Throwable covers both lookup failures and the call itself.
                // Method.invoke wraps exceptions in InvocationTargetException, so rethrowing the
                // cause surfaces the real error. When there is no cause, the exception is rethrown
                // unchanged.
                block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        // Decodes a string packed as pairs of ints with a 16-round Feistel network
        private fun decodeIntString(length: Int, data: IntArray): String {
            // The cipher state holds the current index and the left and right halves. The
            // reflective calls read and advance it.
            val state = BlockCipherState()
            val block = CharArray(4)
            // Each int holds two 16-bit chars, so the output has twice as many slots as data has
            // entries.
            val out = CharArray(data.size * 2)

            // Only the size of this pass is used further on
            val firstPass = IntArray(KEY_TABLE.size)
            for (i in KEY_TABLE.indices) {
                firstPass[i] = unwrapping {
                    val method = MethodLookup.find(-642622809) ?: MethodLookup.resolve(
                        ExpandableListView.getPackedPositionForGroup(0).sign + 511,
                        SystemClock.elapsedRealtime().sign + 2,
                        (37197 - android.os.Process.getGidForName("")).toChar(),
                        1742618425,
                        false,
                        methodName(0, 2, 0),
                        arrayOf(Int::class.javaPrimitiveType)
                    )
                    (method as Method).invoke(null, KEY_TABLE[i]) as Int
                }
            }

            // The schedule has one slot per KEY_TABLE entry. The rounds read indices 0 to 17, so
            // at least 18 entries are needed whenever data is not empty.
            val schedule = IntArray(firstPass.size)
            val secondPass = IntArray(KEY_TABLE.size)
            for (i in KEY_TABLE.indices) {
                secondPass[i] = unwrapping {
                    val fraction = TypedValue.complexToFraction(0, 0F, 0F)
                    val method = MethodLookup.find(-642622809) ?: MethodLookup.resolve(
                        (ViewConfiguration.getTapTimeout() shr 16) + 511,
                        Color.red(0) + 3,
                        (37198 - (if (fraction > 0F) 1 else if (fraction == 0F) 0 else -1)).toChar(),
                        1742618425,
                        false,
                        methodName(0, 2, 0),
                        arrayOf(Int::class.javaPrimitiveType)
                    )
                    (method as Method).invoke(null, KEY_TABLE[i]) as Int
                }
            }
            // Only the second pass is copied into the schedule. Its length is taken from the first
            // pass, which has the same size.
            System.arraycopy(secondPass, 0, schedule, 0, firstPass.size)

            state.index = 0
            // Data is consumed two ints at a time, since data[index + 1] is read, so data must
            // have an even size.
            while (state.index < data.size) {
                // Each int is split into its high and low 16 bits. For example, 0x00410042 gives
                // the chars 0x0041 and 0x0042.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                // The chars are rejoined into two 32-bit halves. This recovers the original pair
                // of ints as left and right.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // The schedule is permuted before and after every block. The next block therefore
                // sees a schedule that depends on how many blocks came before.
                BlockCipherState.permute(schedule)
                // Each round XORs the left half with that round's schedule entry and mixes it. A
                // resolved method then combines it with the state, and the halves trade places:
                // the old right becomes left and the result becomes right.
                for (round in 0 until 16) {
                    state.left = state.left xor schedule[round]
                    val mixed = BlockCipherState.mix(state.left)
                    val next = unwrapping {
                        val method = MethodLookup.find(1115630962) ?: MethodLookup.resolve(
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 535,
                            3 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            Color.argb(0, 0, 0, 0).toChar(),
                            -65845012,
                            false,
                            methodName(0, 3, 0),
                            arrayOf(Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    }
                    state.left = state.right
                    state.right = next
                }
                // This swap undoes the exchange from the last round. Then schedule entries 16 and
                // 17 are XORed into the right and left halves.
                val swapped = state.left
                state.left = state.right
                state.right = swapped
                state.right = state.right xor schedule[16]
                state.left = state.left xor schedule[17]
                // Each half is split back into two chars with ushr, so sign bits are not carried
                // into the high char.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipherState.permute(schedule)
                // The four chars go to positions index*2 to index*2+3. The output is filled
                // without gaps only if the index advances by two for each pair.
                out[state.index * 2] = block[0]
                out[state.index * 2 + 1] = block[1]
                out[state.index * 2 + 2] = block[2]
                out[state.index * 2 + 3] = block[3]
                // Moves the state on to the next pair of ints
                unwrapping {
                    val friction = ViewConfiguration.getScrollFriction()
                    val method = MethodLookup.find(-286704317) ?: MethodLookup.resolve(
                        24 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        TextUtils.indexOf("", "") + 6,
                        (10250 - (if (friction > 0F) 1 else if (friction == 0F) 0 else -1)).toChar(),
                        1350916317,
                        false,
                        "",
                        arrayOf(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, state, state)
                }
            }
            // Only the first length chars are kept. Length must not exceed twice the data size,
            // and any chars past it are dropped.
            return String(out, 0, length)
        }

        // Decodes a string from shifted chars, optionally rotated and reversed
        private fun decodeCharString(offset: Int, reverse: Boolean, shift: Int, chars: CharArray, count: Int): String {
            // The cursor holds the index, the current char and the rotation amount. A resolved
            // method advances it, which is what ends the loops.
            val cursor = CharCursor()
            var result = CharArray(count)
            cursor.index = 0
            // Reads count chars from chars, so chars must hold at least count entries.
            while (cursor.index < count) {
                cursor.current = chars[cursor.index]
                result[cursor.index] = (offset + cursor.current.code).toChar()
                val position = cursor.index
                val encoded = result[position]
                // The offset-shifted char is replaced by the result of a resolved two-int method,
                // called with the char code and CHAR_KEY.
                result[position] = unwrapping {
                    val method = MethodLookup.find(590080652) ?: MethodLookup.resolve(
                        ExpandableListView.getPackedPositionForGroup(0).sign + 448,
                        6 - Color.blue(0),
                        (59492 - ViewConfiguration.getGlobalActionKeyTimeout().sign).toChar(),
                        -1656254702,
                        false,
                        methodName(0, 1, 0),
                        arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                    (method as Method).invoke(null, encoded.code, CHAR_KEY) as Char
                }
                // Moves the cursor on to the next char
                unwrapping {
                    val method = MethodLookup.find(-490233314) ?: MethodLookup.resolve(
                        TextUtils.lastIndexOf("", '0') + 509,
                        SystemClock.uptimeMillis().sign + 2,
                        ((ViewConfiguration.getLongPressTimeout() shr 16) + 22441).toChar(),
                        1554761600,
                        false,
                        methodName(0, 0, 0),
                        arrayOf(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, cursor, cursor)
                }
            }
            // Rotates left by shift. For example, with count 5 and shift 2, "abcde" becomes
            // "cdeab". Shift must not exceed count.
            if (shift > 0) {
                cursor.shift = shift
                val copy = CharArray(count)
                System.arraycopy(result, 0, copy, 0, count)
                // The first shift chars of the copy move to the end, and the remaining chars move
                // to the front.
                System.arraycopy(copy, 0, result, count - cursor.shift, cursor.shift)
                System.arraycopy(copy, cursor.shift, result, 0, count - cursor.shift)
            }
            // Reversal runs after any rotation, so it acts on the rotated text.
            if (reverse) {
                val reversed = CharArray(count)
                cursor.index = 0
                while (cursor.index < count) {
                    // Fills from the back of result. The loop ends only because the reflective
                    // call below advances cursor.index.
                    reversed[cursor.index] = result[count - cursor.index - 1]
                    unwrapping {
                        val method = MethodLookup.find(-490233314) ?: MethodLookup.resolve(
                            Color.argb(0, 0, 0, 0) + 508,
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 3,
                            (SystemClock.elapsedRealtime().sign + 22440).toChar(),
                            1554761600,
                            false,
                            methodName(0, 0, 0),
                            arrayOf(Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, cursor, cursor)
                    }
                }
                result = reversed
            }
            return String(result)
        }

        // Builds the name of a reflectively resolved method from NAME_TABLE
        private fun methodName(seed: Short, start: Int, offset: Int): String {
            // The first char has code start + 98. For example, start 2 gives code 100.
            var value = start + 98
            var position = offset * 3 + 4
            // With seed 0 the length is 1, so the loop returns after one char and NAME_TABLE is
            // never read. A larger seed gives a length below 1 and no usable array.
            val length = 1 - seed * 4
            val bytes = ByteArray(length)
            var index = 0
            while (true) {
                // Each byte is widened with a mask of 0xFF, which maps it to a char code from 0 to
                // 255.
                bytes[index] = value.toByte()
                if (++index == length) {
                    return String(CharArray(length) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                // For names longer than one char, each later char code is the previous one plus
                // the next NAME_TABLE byte, starting at offset * 3 + 4.
                value += NAME_TABLE[position]
                position++
            }
        }
    }
}
