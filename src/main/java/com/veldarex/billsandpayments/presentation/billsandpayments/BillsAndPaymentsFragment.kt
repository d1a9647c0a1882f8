/*
 * Shows the bills-and-payments menu list and routes each tapped row, by its psmId, to a navigation
 * destination, a view-model call or a passkey setup flow. onViewReady sets the title, binds the
 * adapter and runs an entry animation, and only when that animation ends does it start collecting
 * the view model's flows for errors, the menu list and one-off events. Every navigation goes
 * through buildOutAnimation, so the exit animation runs before the nav controller moves. The
 * passkey path first fills the shared FidoHelper flags through initFido, then either opens utility
 * bills directly or shows an intro dialog. Dialog tags, bundle keys, dialog texts and an intent
 * action are rebuilt at runtime by the companion's decodeText and decodeChars, which write their
 * result into a one-element array that the caller then reads.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments

import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.app.fortanixor.Fortanixor
import com.sdk.fortanixor.utils.FortanixorLog
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentPaymentMenuListBinding
import com.veldarex.billsandpayments.presentation.adapters.BillsAndPaymentsMenuAdapter
import com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.customModel.AddFeePaymentModel
import com.veldarex.network.utils.AppURLs
import com.veldarex.network.utils.decrypt
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.APIHelper
import com.veldarex.shared.data.api.helper.FidoHelper
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.dialogs.IntroSDKDialog
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import com.veldarex.shared.utils.schedulepayment.BillType
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel
import protection.CharDecoderState
import protection.MethodCache
import protection.TextDecoderState
import java.lang.reflect.Method

/**
 * Binds FragmentPaymentMenuListBinding and overrides the base hooks onViewReady, onBackPress and
 * buildOutAnimation.
 */
class BillsAndPaymentsFragment :
    BaseFragmentVBDIBP<FragmentPaymentMenuListBinding, BillsAndPaymentsViewModel>(FragmentPaymentMenuListBinding::inflate) {

    /**
     * Resolved through Koin and scoped to this fragment.
     */
    override val viewModel: BillsAndPaymentsViewModel by viewModel()

    /**
     * Activity-scoped, so it is the same instance the host activity and sibling fragments receive.
     */
    internal val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()
    /**
     * Kept in a field so that the dialog's own skip callback and the dialogs raised by
     * checkSecurityOrInitiateFido can dismiss it. It stays null until the passkey prompt is first
     * built.
     */
    internal var introDialog: IntroSDKDialog? = null
    /**
     * Row click handler. psmId is compared as a Double, so each branch matches one exact whole
     * number, and any id not listed falls into the empty else and does nothing. run makes the nav
     * controller the receiver, so bare navigate calls inside go to it.
     */
    private val paymentsAdapter = BillsAndPaymentsMenuAdapter {
        findNavController().run {

            when (it.psmId) {
                1.0 -> {
                    // Must run before the flag check below, because initFido is what sets
                    // isFidoEnabled and isDeviceSecured on FidoHelper.
                    initFido()
                    // Cleared on every tap, so a skip chosen on an earlier tap does not carry
                    // over.
                    FidoHelper.isSkip = false
                    // Both conditions are needed to bypass the prompt. For example, a user who is
                    // registered but whose device reports as not secure still gets the intro
                    // dialog.
                    if (FidoHelper.isFidoEnabled && FidoHelper.isDeviceSecured) {
                        navigateToDisplayUtilityBillsFragment()
                    } else {
                        // The first lambda records a skip and goes to utility bills. The second
                        // starts the security check that leads either to a device-security dialog
                        // or to FIDO registration.
                        introDialog = IntroSDKDialog.newInstance(
                            getString(R.string.create_passkey),
                            getString(R.string.passkey_details),
                            getString(R.string.create_passkey),
                            R.drawable.dashboard_splash,
                            {
                                // Set on the shared helper before the dialog closes and navigation
                                // starts.
                                FidoHelper.isSkip = true
                                introDialog?.dismiss()
                                val directions =
                                    BillsAndPaymentsFragmentDirections.actionBillPaymentsSubMenuFragmentToDisplayUtilityBillsFragment(
                                        BillType.UTILITY_BILL
                                    )
                                // navigate here resolves to the nav controller taken as receiver
                                // by run above.
                                buildOutAnimation {
                                    navigate(directions)
                                }
                            },
                            {
                                //yes
                                checkSecurityOrInitiateFido()
                            }
                        )
                        // The dialog's fragment tag is not a literal. It is rebuilt into tagText
                        // and interned just before show.
                        introDialog?.let { dialog ->
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val tagText = arrayOfNulls<Any>(1)
                            // decodeText always writes a String into out[0], even an empty one, so
                            // the cast on the next use cannot meet null.
                            decodeText(
                                packedPositionForChild.compareTo(0L) - 644938326,
                                -231994138 - TextUtils.indexOf("", '0', 0, 0),
                                (105 - TextUtils.lastIndexOf("", '0', 0, 0)).toShort(),
                                (-119 - elapsedRealtimeNanos.compareTo(0L)).toByte(),
                                -806731230 - (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1),
                                tagText
                            )
                            dialog.show(childFragmentManager, (tagText[0] as String).intern())
                        }

                    }
                }

                // Credit cards reuse the other-bills screen. Only the BillType argument differs
                // from the 6.0 and 11.0 branches.
                2.0 -> {
                    buildOutAnimation {
                        navigate(
                            BillsAndPaymentsFragmentDirections.actionBillPaymentsSubMenuFragmentToDisplayOtherBillsFragment(
                                BillType.CREDIT_CARD
                            )
                        )
                    }
                }


                // These four ids do not navigate here. The view model decides what follows, and
                // anything it emits on event reaches EventHandler through addObservers.
                3.0, 4.0, 7.0, 10.0 -> {

                    viewModel.onOnlinePaymentsOptionClicked(it)

                }

                // Government payments use a generated direction that takes no arguments.
                5.0 -> {

                    buildOutAnimation {
                        navigate(
                            BillsAndPaymentsFragmentDirections.actionBillsAndPaymentsFragmentToGovernmentListFragment()
                        )
                    }
                }

                // Same destination as the credit-card branch, with UBL_BILL.
                6.0 -> {

                    buildOutAnimation {
                        navigate(
                            BillsAndPaymentsFragmentDirections.actionBillPaymentsSubMenuFragmentToDisplayOtherBillsFragment(
                                BillType.UBL_BILL,
                            )
                        )
                    }

                }

                // Same destination again, with ISP_BILL.
                11.0 -> {

                    buildOutAnimation {
                        navigate(
                            BillsAndPaymentsFragmentDirections.actionBillPaymentsSubMenuFragmentToDisplayOtherBillsFragment(
                                BillType.ISP_BILL,
                            )
                        )
                    }

                }

                // Enters a whole nested graph by id rather than a generated direction, so no
                // arguments are passed.
                12.0 -> {

                    buildOutAnimation {
                        navigate(R.id.payment_wiz_top_up_graph)
                    }

                }
                // Nested graph entry without arguments, like 12.0.
                17.0 -> {

                    buildOutAnimation {
                        navigate(R.id.m_tag_bill_payment_navigation_graph)
                    }

                }


                // Online payments list, reached through a direction that takes no arguments.
                13.0 -> {

                    buildOutAnimation {
                        navigate(
                            BillsAndPaymentsFragmentDirections.actionBillsAndPaymentsFragmentToOnlineListFragment()
                        )
                    }

                }

                // Nested graph entry without arguments.
                14.0 -> buildOutAnimation {
                    navigate(R.id.mobile_payments_nav_graph)
                }


                // Nested graph entry without arguments.
                15.0 -> {
                    buildOutAnimation {
                        navigate(R.id.payment_mobile_payments_graph)
                    }
                }

                // Passes true, which buildOutAnimation forwards as the animate flag of buildOut.
                // findNavController() returns the same controller as the run receiver.
                16.0 -> {
                    buildOutAnimation(true) {
                        findNavController().navigate(R.id.payment_mobile_bundles_graph)
                    }
                }
                // Corporate payments graph, entered with the default animation flag.
                19.0->{
                    buildOutAnimation {
                        navigate(R.id.corporate_payments_graph)
                    }
                }
                // Like 16.0, this passes true for the animate flag.
                18.0 -> {
                    buildOutAnimation(true) {
                        findNavController().navigate(R.id.payment_staff_loan_nav_graph)
                    }
                }
                // Fee payment. It builds an AddFeePaymentModel from a string resource and a
                // decoded second value, stores it in a Bundle under a decoded key, and opens the
                // fee-and-voucher graph with that bundle.
                8.0 -> {
                    val feeText = arrayOfNulls<Any>(1)
                    decodeText(
                        -644938333 - TextUtils.indexOf("", '0'),
                        ExpandableListView.getPackedPositionType(0L) - 231994124,
                        (Process.getGidForName("") + 113).toShort(),
                        (105 - TextUtils.lastIndexOf("", '0', 0, 0)).toByte(),
                        -806731234 - TextUtils.getCapsMode("", 0, 0),
                        feeText
                    )
                    // A named first argument may be followed by a positional one because
                    // educationType stays in its own position.
                    val data = AddFeePaymentModel(
                        educationType = getString(R.string.education_payments),
                        (feeText[0] as String).intern(),
                    )
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val maxVolume = AudioTrack.getMaxVolume()
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    val keyText = arrayOfNulls<Any>(1)
                    // keyText receives the bundle key. decodeChars reads length characters from
                    // source, so source and length must agree.
                    decodeChars(
                        275 - zoomControlsTimeout.compareTo(0L),
                        true,
                        if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1,
                        charArrayOf(),
                        elapsedCpuTime.compareTo(0L) + 17,
                        keyText
                    )
                    val bundle = Bundle().apply {
                        // The cast to Parcelable is unchecked. If AddFeePaymentModel did not
                        // implement it, this would throw ClassCastException before any navigation.
                        putParcelable((keyText[0] as String).intern(), data as Parcelable)
                    }
                    buildOutAnimation {
                        navigate(R.id.payment_fee_and_voucher_graph, bundle)
                    }
                }

                // Same flow as 8.0 into the same graph. Only the label resource and the decoded
                // arguments differ.
                9.0 -> {
                    val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val feeText = arrayOfNulls<Any>(1)
                    decodeText(
                        (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1) - 644938330,
                        (ViewConfiguration.getTouchSlop() shr 8) - 231994116,
                        (-3 - KeyEvent.normalizeMetaState(0)).toShort(),
                        (91 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)).toByte(),
                        -806731221 - ExpandableListView.getPackedPositionGroup(0L),
                        feeText
                    )
                    // The label here is real_estate_payment, so the fee-and-voucher graph receives
                    // a model that differs from the 8.0 one in both fields.
                    val data = AddFeePaymentModel(
                        educationType = getString(R.string.real_estate_payment),
                        (feeText[0] as String).intern(),
                    )
                    val keyText = arrayOfNulls<Any>(1)
                    decodeChars(
                        274 - View.getDefaultSize(0, 0),
                        true,
                        1 - TextUtils.indexOf("", "", 0),
                        charArrayOf(),
                        TextUtils.getOffsetBefore("", 0) + 18,
                        keyText
                    )
                    // The bundle key is decoded on its own for this branch rather than shared with
                    // 8.0.
                    val bundle = Bundle().apply {
                        putParcelable((keyText[0] as String).intern(), data as Parcelable)
                    }
                    buildOutAnimation {
                        navigate(R.id.payment_fee_and_voucher_graph, bundle)
                    }
                }

                else -> {
                }
            }
        }
    }


    /**
     * Shared by the passkey-ready branch and the security dialog's skip callbacks, so every route
     * to utility bills passes UTILITY_BILL and waits for the exit animation.
     */
    fun navigateToDisplayUtilityBillsFragment() {
        val directions =
            BillsAndPaymentsFragmentDirections.actionBillPaymentsSubMenuFragmentToDisplayUtilityBillsFragment(
                BillType.UTILITY_BILL
            )
        buildOutAnimation {
            findNavController().navigate(directions)
        }
    }


    /**
     * Runs from the intro dialog's create action. It shows a three-button dialog only when
     * FidoHelper holds a client that reports the device as not secure. Otherwise, including when
     * the client is null, it asks the view model to start FIDO registration.
     */
    private fun checkSecurityOrInitiateFido() {
        // check if the device is secured or not
        val fortonixor = FidoHelper.fortonixor
        // A null client skips the dialog and goes to registration, because the whole condition is
        // false.
        if (fortonixor != null && !fortonixor.isDeviceSecure()) {
            val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val quartSecAgain = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            // The dialog's message and its two button labels are each rebuilt into their own
            // one-element array before the dialog is created.
            val messageText = arrayOfNulls<Any>(1)
            decodeText(
                (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1) - 644938335,
                -231994331 - TextUtils.lastIndexOf("", '0', 0, 0),
                (Process.getGidForName("") - 15).toShort(),
                (-101 - (if (quartSecAgain > 0.0) 1 else if (quartSecAgain == 0.0) 0 else -1)).toByte(),
                -806731239 - TextUtils.lastIndexOf("", '0'),
                messageText
            )
            val labelText = arrayOfNulls<Any>(1)
            decodeText(
                (ViewConfiguration.getKeyRepeatTimeout() shr 16) - 644938331,
                -231994325 - View.MeasureSpec.getSize(0),
                ((KeyEvent.getMaxKeyCode() shr 16) - 121).toShort(),
                (95 - (ViewConfiguration.getLongPressTimeout() shr 16)).toByte(),
                View.getDefaultSize(0, 0) - 806731220,
                labelText
            )
            val secondLabelText = arrayOfNulls<Any>(1)
            decodeText(
                -644938194 - (ViewConfiguration.getScrollBarSize() shr 8),
                (ViewConfiguration.getTapTimeout() shr 16) - 231994316,
                (31 - ((Process.getThreadPriority(0) + 20) shr 6)).toShort(),
                (View.MeasureSpec.getMode(0) + 115).toByte(),
                View.MeasureSpec.getSize(0) - 806731227,
                secondLabelText
            )
            // Receives three callbacks. The first and third both record a skip, close the intro
            // dialog and open utility bills. The middle one starts an activity.
            DialogBox.okCancel(
                null,
                (messageText[0] as String).intern(),
                getString(R.string.skip),
                (labelText[0] as String).intern(),
                (secondLabelText[0] as String).intern(),
                {
                    // Closing the intro dialog here stops it from staying open over the utility
                    // bills screen.
                    FidoHelper.isSkip = true
                    introDialog?.dismiss()
                    navigateToDisplayUtilityBillsFragment()
                },
                {
                    // The intent action is decoded only when this button is pressed.
                    val actionText = arrayOfNulls<Any>(1)
                    decodeText(
                        KeyEvent.getDeadChar(0, 0) - 644938307,
                        -231994170 - TextUtils.getCapsMode("", 0, 0),
                        (Color.green(0) + 88).toShort(),
                        (Drawable.resolveOpacity(0, 0) - 44).toByte(),
                        -806731207 - TextUtils.indexOf("", '0', 0, 0),
                        actionText
                    )
                    // An implicit Intent with only an action. If no activity matches,
                    // startActivity throws ActivityNotFoundException.
                    startActivity(Intent((actionText[0] as String).intern()))
                },
                {
                    FidoHelper.isSkip = true
                    introDialog?.dismiss()
                    navigateToDisplayUtilityBillsFragment()
                },
            ).show(childFragmentManager)
        } else {
            // initiate FIDO registration
            viewModel.fidoInitiateRegistration()
        }
    }


    /**
     * Creates a new client on every call, replacing any client already on FidoHelper, then derives
     * the device id and both flags from that new client.
     */
    private fun initFido() {
        FidoHelper.fortonixor = Fortanixor(
            requireActivity() as AppCompatActivity,
            AppURLs.baseUrlFIDO,
            object : FortanixorLog.Logger {
                // Log output from the client is dropped.
                override fun onLog(log: FortanixorLog) {}
            }
        )
        // Falls back to an empty id when the client is null.
        FidoHelper.fidoDeviceId = FidoHelper.fortonixor?.getDeviceId() ?: ""
        // The stored user id is decrypted before it is passed to the registration lookup.
        val isAlreadyRegistered: Boolean? = FidoHelper.fortonixor
            ?.isAlreadyRegistered(APIHelper.userId.decrypt())
        // A null result from the lookup counts as not registered, the same as false.
        FidoHelper.isFidoEnabled = (isAlreadyRegistered != null && isAlreadyRegistered)
        FidoHelper.isDeviceSecured = FidoHelper.fortonixor?.isDeviceSecure() ?: false
    }

    /**
     * The title depends on paymentMenuSeqId. The value 2 shows bills_and_payments, and any other
     * value shows bnp_mobile_payments.
     */
    override fun onViewReady() {
        val bnpTitle =
            if (viewModel.paymentMenuSeqId == 2) R.string.bills_and_payments else R.string.bnp_mobile_payments
        showTitleSubtitle(getString(bnpTitle))
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        // The adapter is given the fragment's lifecycle before it is attached to the RecyclerView.
        paymentsAdapter.lifeCycle = lifecycle
        binding.rvPaymentSubMenu.adapter = paymentsAdapter
        // Observers are added in the completion lambda, so the list only fills and events are only
        // handled after the entry animation finishes.
        buildIn(
            AnimModel(
                heading,
                ComponentAnimation.HEADING
            ),
            AnimModel(
                binding.rvPaymentSubMenu,
                ComponentAnimation.CARD
            )
        ) {
            addObservers()
        }
    }

    /**
     * Sets up three separate collectors, each wrapped in repeatWhenStarted, for errors, the menu
     * list and one-off events.
     */
    private fun addObservers() {
        repeatWhenStarted {
            // Only ShowErrorMessage is acted on and shown in an OK dialog. Other base events are
            // ignored here. collectLatest cancels an unfinished handler when a newer event
            // arrives.
            viewModel.baseEvents.collectLatest { baseEvents ->
                if (baseEvents is BaseViewModel.BaseEvent.ShowErrorMessage) {
                    DialogBox.ok(baseEvents.msg).show(childFragmentManager)
                }
            }
        }
        repeatWhenStarted {
            // Each emission replaces the adapter's whole list.
            viewModel.paymentMenuList.collectLatest { list ->
                paymentsAdapter.submitList(list)
            }
        }
        repeatWhenStarted {
            // collect, unlike collectLatest, handles every event in order. A new EventHandler is
            // built for each event.
            viewModel.event.collect { EventHandler(this@BillsAndPaymentsFragment)(it) }
        }
    }

    /**
     * The back press waits for the exit animation before popping the back stack.
     */
    override fun onBackPress() {
        buildOutAnimation { findNavController().popBackStack() }
    }

    /**
     * popUptoRoot only controls the animate flag. The callback is passed as onFinished, so the
     * navigation it holds runs after the exit animation.
     */
    override fun buildOutAnimation(popUptoRoot: Boolean, callback: () -> Unit) {
        buildOut(
            AnimModel(
                heading,
                ComponentAnimation.HEADING,
            ),
            AnimModel(
                binding.rvPaymentSubMenu,
                ComponentAnimation.CARD,
            ), animate = popUptoRoot, onFinished = callback
        )
    }

    // Runtime rebuilding of the protected strings used by this screen.
    companion object {
        /**
         * Unmasks table entries and the Int keys below. For example, (offsetKey xor
         * XOR_KEY).toInt() is the correction added to the start index in decodeText.
         */
        private const val XOR_KEY = 0x2b0eaabdaf2d6d33L
        /**
         * Source bytes read by decodeName.
         */
        private val nameBytes: ByteArray = byteArrayOf()
        /**
         * Null, so decodeText takes its byte-table branches whenever byteTable is non-null.
         */
        private val shortTable: ShortArray? = null
        private val byteTable: ByteArray? = byteArrayOf()
        private val offsetKey = -1560371479
        private val lengthKey = -1990355114
        private val charKey = -1623665900
        private val charMaskKey = -1215772539

        // Calls a reflectively resolved static method, rethrowing the underlying cause of a failure.
        private fun callProtected(vararg args: Any?, resolve: () -> Any?): Any? =
            try {
                (resolve() as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        /**
         * Builds a string into out[0]. It first asks a resolved method for the character count. A
         * result of -1 sends it to the table fallback, a positive count builds the characters, and
         * zero or a negative count leaves out[0] empty.
         */
        private fun decodeText(start: Int, offset: Int, shift: Short, mask: Byte, seed: Int, out: Array<Any?>) {
            val state = TextDecoderState()
            val builder = StringBuilder()
            var count = callProtected(start, lengthKey) {
                MethodCache.cached(-1536757839) ?: MethodCache.resolve(
                    Process.getGidForName("") + 185,
                    6 - (KeyEvent.getMaxKeyCode() shr 16),
                    TextUtils.indexOf("", "", 0).toChar(),
                    436898351, false, decodeName(0, 10, 0),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                )
            } as Int
            // -1 is the only value that selects the fallback path.
            val fromBytes = count == -1
            if (fromBytes) {
                var table = byteTable
                // Each entry is passed through a resolved method. Only whether table is null
                // steers the branch at 489, because the count is then read from byteTable itself.
                if (table != null) {
                    val decoded = ByteArray(table.size)
                    for (index in table.indices) {
                        decoded[index] = callProtected(table[index].toInt()) {
                            MethodCache.cached(1027704143) ?: MethodCache.resolve(
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 344,
                                6 - TextUtils.getOffsetAfter("", 0),
                                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                                -2094145327, false, "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        } as Byte
                    }
                    table = decoded
                }
                // With byteTable present, the count comes from one unmasked byte at a resolved
                // position plus the unmasked lengthKey. Otherwise it comes from shortTable at
                // offset plus the unmasked offsetKey.
                count = if (table != null) {
                    val position = callProtected(offset, offsetKey) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        MethodCache.cached(-1536757839) ?: MethodCache.resolve(
                            ((Process.getThreadPriority(0) + 20) shr 6) + 184,
                            TextUtils.indexOf("", '0', 0, 0) + 7,
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(),
                            436898351, false, decodeName(0, 10, 0),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    } as Int
                    ((byteTable!![position].toLong() xor XOR_KEY).toInt().toByte() +
                            (lengthKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    ((shortTable!![offset + (offsetKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (lengthKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // A count of zero or below skips the loop, and out[0] becomes an empty string.
            if (count > 0) {
                // The table is read backwards from this index. The byte path starts one entry
                // further along than the short path.
                state.index = offset + count - 2 + (offsetKey.toLong() xor XOR_KEY).toInt() + if (fromBytes) 1 else 0
                // The resolved call returns a builder, and state.current is appended to it, so the
                // first character comes from the state.
                val appended = callProtected(state, seed, charKey, builder) {
                    MethodCache.cached(1851659315) ?: MethodCache.resolve(
                        Color.rgb(0, 0, 0) + 16777358,
                        6 - TextUtils.indexOf("", "", 0, 0),
                        (SystemClock.uptimeMillis().compareTo(0L) + 28754).toChar(),
                        -802000467, false, decodeName(0, 12, 0),
                        arrayOf<Class<*>>(
                            Any::class.java,
                            Int::class.javaPrimitiveType!!,
                            Int::class.javaPrimitiveType!!,
                            Any::class.java
                        )
                    )
                } as StringBuilder
                // appended may be the same object as builder; the characters added later go to
                // builder.
                appended.append(state.current)
                state.previous = state.current
                // As at 474, only whether table is null matters here. It sets useBytes, and the
                // reads below still use byteTable or shortTable.
                var table = byteTable
                if (table != null) {
                    val decoded = ByteArray(table.size)
                    for (index in table.indices) {
                        decoded[index] = (table[index].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    table = decoded
                }
                val useBytes = table != null
                // Starts at 1 because the first character is already appended.
                state.count = 1
                while (state.count < count) {
                    if (useBytes) {
                        // Each further character is the previous character's code plus ((entry +
                        // shift) xor mask). For example, previous 65, entry plus shift 3 and mask
                        // 0 give 68.
                        val value = (byteTable!![state.index--].toLong() xor XOR_KEY).toInt().toByte()
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (shortTable!![state.index--].toLong() xor XOR_KEY).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            out[0] = builder.toString()
        }

        /**
         * Produces length characters. Each source character is offset by base and passed through a
         * resolved method. The result is then rotated left by rotation when positive, and finally
         * reversed if reverse is set.
         */
        private fun decodeChars(
            base: Int,
            reverse: Boolean,
            rotation: Int,
            source: CharArray,
            length: Int,
            out: Array<Any?>
        ) {
            val state = CharDecoderState()
            // If source is shorter than length, reading source[state.index] throws
            // ArrayIndexOutOfBoundsException.
            var chars = CharArray(length)
            state.index = 0
            // This loop never changes state.index itself. It depends on the resolved call at 576,
            // which receives state, to move it forward.
            while (state.index < length) {
                state.current = source[state.index]
                // base is added to the code before the masking call below.
                chars[state.index] = (base + state.current.code).toChar()
                val position = state.index
                val value = chars[position]
                chars[position] = callProtected(value.code, charMaskKey) {
                    MethodCache.cached(590080652) ?: MethodCache.resolve(
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 448,
                        View.MeasureSpec.getMode(0) + 6,
                        (59491 - KeyEvent.getDeadChar(0, 0)).toChar(),
                        -1656254702, false, decodeName(0, 1, 0),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                } as Char
                callProtected(state, state) {
                    MethodCache.cached(-490233314) ?: MethodCache.resolve(
                        509 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                        2 - TextUtils.lastIndexOf("", '0', 0, 0),
                        (SystemClock.elapsedRealtime().compareTo(0L) + 22440).toChar(),
                        1554761600, false, decodeName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
            }
            // Rotates left. For example, "abcde" with rotation 2 has its first two characters
            // copied to the end and the rest to the front, giving "cdeab". rotation must not
            // exceed length.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
            }
            // Each slot takes the mirrored character. As in the first loop, moving state.index
            // forward is left to the resolved call.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    callProtected(state, state) {
                        MethodCache.cached(-490233314) ?: MethodCache.resolve(
                            TextUtils.getTrimmedLength("") + 508,
                            TextUtils.lastIndexOf("", '0', 0) + 4,
                            (22440 - ImageFormat.getBitsPerPixel(0)).toChar(),
                            1554761600, false, decodeName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                }
                chars = reversed
            }
            // The caller reads out[0] and casts it to String.
            out[0] = String(chars)
        }

        /**
         * The output has 1 - seed * 4 bytes. With seed 0 it holds exactly one byte, the loop
         * returns on its first pass, and the result is the single ISO-8859-1 character whose code
         * is offset + 98, so nameBytes is not read.
         */
        private fun decodeName(seed: Int, offset: Int, start: Int): String {
            var index = 4 - start * 2
            var value = offset + 98
            val step = seed * 4
            val source: ByteArray? = nameBytes
            val bytes = ByteArray(1 - step)
            val last = 0 - step
            var position = 0
            // The null branch only applies when nameBytes is null. It negates value and moves the
            // start index on by one.
            if (source == null) {
                value = index + -value
                index++
            }
            while (true) {
                bytes[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // Each later byte is the previous value minus the next source byte, taken in order
                // from the start index.
                value += -source!![index]
                index++
                position = next
            }
        }
    }

}
