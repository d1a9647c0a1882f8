/*
 * Runs the screen for adding a utility bill. The user picks a company from a chooser, types a
 * consumer number (or gets one from a barcode result) and a nickname, then saves. Every keystroke
 * and the company choice are pushed into the view model, and its LiveData and flows drive button
 * state, scan controls and events back into the view. Saving first refreshes the shared FidoHelper
 * fields through initFido and then either asks the view model for an OTP or runs a passkey and
 * device-security flow. The companion holds the chooser's selection handler and a reflective
 * string decoder that supplies dialog tags, a message, a button label and an intent action.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.add

import android.content.Intent
import android.os.Process
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.app.fortanixor.Fortanixor
import com.sdk.fortanixor.utils.FortanixorLog
import com.veldarex.billsandpayments.R
import com.veldarex.network.utils.AppURLs
import com.veldarex.network.utils.decrypt
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.components.SingleItemChooserComponent
import com.veldarex.shared.data.api.helper.APIHelper
import com.veldarex.shared.data.api.helper.FidoHelper
import com.veldarex.shared.databinding.FragmentAddNewUtilityBillBinding
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.dialogs.IntroSDKDialog
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.clear
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.isEnabled
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.setBillBarcodeFragmentResultListener
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setMaxLength
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.extensions.visibility
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import com.veldarex.shared.utils.EmojiExcludeFilter
import com.veldarex.shared.utils.inputfilters.NoLeadingSpaceInputFilter
import com.veldarex.shared.utils.inputfilters.NoSpaceInputFilter
import com.veldarex.shared.utils.inputfilters.SingleSpaceInputFilter
import app.reflect.MethodLookup
import app.reflect.IntPair
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.reflect.Method

/**
 * Screen for adding a utility bill, with view binding inflated from
 * FragmentAddNewUtilityBillBinding and a view model resolved by Koin.
 */
class AddNewUtilityBillFragment :
    BaseFragmentVBDIBP<FragmentAddNewUtilityBillBinding, AddNewUtilityBillViewModel>(
        FragmentAddNewUtilityBillBinding::inflate
    ) {
    override val viewModel: AddNewUtilityBillViewModel by viewModel()
    /**
     * Scoped to the host activity, so the bottom-navigation selection set here is seen by the
     * activity and its other fragments.
     */
    private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()
    /**
     * Kept as a field so the close and skip callbacks can dismiss the intro dialog; it stays null
     * until checkSecurityOrInitiateFido builds one.
     */
    private var introDialog: IntroSDKDialog? = null

    /**
     * Sets up the title, the input filters, the listeners and the save flow, then plays the entry
     * animation; observers are attached only once that animation ends.
     */
    override fun onViewReady() {
        hideGenericButton()
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        showTitleSubtitle(getString(R.string.add_new_bill), getString(R.string.utility_bill))
        binding.apply {
            // Starts hidden; the btnEnableState observer shows or hides it later, together with
            // btnScan.
            tvScanBarcode.gone()
            consumerNumber.apply {
                // Replaces any filters set in the layout: at most 22 characters, no spaces and no
                // emoji, so the view model never receives a value that breaks these rules.
                filters = arrayOf(
                    InputFilter.LengthFilter(22),
                    NoSpaceInputFilter(),
                    EmojiExcludeFilter()
                )
                addTextChangedListener(
                    object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                            // Sends the full current text on each change, not the delta, so the
                            // view model's value always matches the field, including after setText
                            // from a barcode.
                            viewModel.consumerNumber.value = s.toString()
                        }

                        override fun afterTextChanged(s: Editable?) {}
                    }
                )
            }

            nickName.apply {
                // Nickname rules: at most 30 characters, no leading space and only single spaces
                // between words.
                filters = arrayOf(
                    InputFilter.LengthFilter(30),
                    NoLeadingSpaceInputFilter(),
                    SingleSpaceInputFilter(),
                    EmojiExcludeFilter()
                )
                addTextChangedListener(
                    object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                            viewModel.billNick.value = s.toString()
                        }

                        override fun afterTextChanged(s: Editable?) {}
                    }
                )
            }

            componentContinue.btnContinue.apply {
                text = getString(R.string.save)
                // The save button starts disabled and is re-enabled elsewhere from the
                // form-validity flow.
                isEnabled(false)
                // On each tap, initFido builds a new Fortanixor and refreshes FidoHelper before it
                // is read. A user id that is already registered goes through the security check;
                // any other case requests an OTP directly.
                setSingleClickListener {
                    initFido()
                    val fortanixor = FidoHelper.fortonixor
                    if (fortanixor == null) {
                        viewModel.generateOTPForAddition()
                    } else {
                        // The stored user id is decrypted before the registration lookup.
                        if (fortanixor.isAlreadyRegistered(APIHelper.userId.decrypt())) {
                            checkSecurityOrInitiateFido()
                        } else {
                            viewModel.generateOTPForAddition()
                        }
                    }
                }
            }
            root.setKeyboardHideOnClickListener()
            // The scan button starts hidden; a tap only notifies the view model, which decides
            // what follows.
            btnScan.run {
                gone()
                setSingleClickListener {
                    viewModel.onScanClicked()
                }
            }
            // A scanned barcode goes through setText, so the consumer-number filters and text
            // watcher also apply to it.
            setBillBarcodeFragmentResultListener {
                binding.consumerNumber.setText(it)
            }
        }
        // The addObservers call sits in the completion callback, so no LiveData or flow updates
        // the view while the entry animation runs.
        buildIn(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.component.root, ComponentAnimation.CARD),
            AnimModel(binding.consumerNumberIl, ComponentAnimation.CARD),
            AnimModel(binding.btnScan, ComponentAnimation.CARD),
            AnimModel(binding.tvScanBarcode, ComponentAnimation.CARD),
            AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON_DISABLED)
        ) {
            addObservers()
        }
    }

    /**
     * Attaches every observer and collector to the view lifecycle.
     */
    private fun addObservers() {
        // The same flag sets the visibility of both the scan button and its label.
        viewModel.btnEnableState.observe(
            viewLifecycleOwner,
            {
                binding.btnScan.visibility(it)
                binding.tvScanBarcode.visibility(it)
            }
        )
        // Each new bills list builds a fresh chooser on the same binding and restores the stored
        // selection, or -1 when nothing is selected yet.
        viewModel.bills.observe(
            viewLifecycleOwner,
            { billsList ->
                binding.apply {
                    SingleItemChooserComponent(
                        binding = component,
                        title = getString(R.string.select_company),
                        subtitle = getString(R.string.company),
                        icon = R.drawable.ic_icon_utility_bills,
                        items = billsList,
                        actionState = BillFragmentLambda(this@AddNewUtilityBillFragment)
                    ).setSelectedValue(viewModel.selectedItemPosition.value ?: -1)
                }
            }
        )

        launchWhenStarted {
            // collectLatest drops the handling of an older validity value once a newer one
            // arrives; each value gets its own AddNewUtilityBillObserver.
            viewModel.isFormValid().collectLatest {
                AddNewUtilityBillObserver(this@AddNewUtilityBillFragment)(it)
            }
        }

        launchWhenStarted {
            // Routes the view model's shared base events to a collector bound to this fragment.
            viewModel.baseEvents.collectLatest {
                AddNewUtilityBillFragmentEventCollector(this@AddNewUtilityBillFragment).onEvent(it)
            }
        }

        launchWhenStarted {
            viewModel.addNewUtilityBillEvents.collect {
            }
        }
    }

    /**
     * Shows the create-passkey intro only when the device is not secure and the user has not
     * skipped before; otherwise it goes straight to OTP generation.
     */
    private fun checkSecurityOrInitiateFido() {
        val fortonixor = FidoHelper.fortonixor
        if (fortonixor != null && !fortonixor.isDeviceSecure() && !FidoHelper.isSkip) {
            FidoHelper.isSkip = false
            // Closing the intro marks it skipped, so the next save goes straight to OTP, then pops
            // back to displayUtilityBillsFragment and keeps that screen.
            introDialog = IntroSDKDialog.newInstance(
                heading = getString(R.string.create_passkey),
                details = getString(R.string.passkey_details),
                btnText = getString(R.string.create_passkey),
                icon = R.drawable.dashboard_splash,
                onCloseAction = {
                    FidoHelper.isSkip = true
                    introDialog?.dismiss()
                    findNavController().popBackStack(R.id.displayUtilityBillsFragment, false)
                },
                action = {
                    initiateFido()
                }
            )
            introDialog?.let { dialog ->
                val fragmentManager = childFragmentManager
                // decodeString returns its result through a one-slot array, and the result is cast
                // to String and interned to use as the fragment tag.
                val tagOut = arrayOfNulls<Any>(1)
                decodeString(byteArrayOf(), null, TextUtils.getTrimmedLength("") + 127, null, tagOut)
                dialog.show(fragmentManager, (tagOut[0] as String).intern())
            }
        } else {
            viewModel.generateOTPForAddition()
        }
    }

    /**
     * An insecure device gets a choice dialog instead of registration. Skip or dismiss behave like
     * closing the intro, while the negative button starts an activity for a decoded intent action.
     * A secure device, or a missing Fortanixor, starts FIDO registration through the view model.
     */
    private fun initiateFido() {
        val fortonixor = FidoHelper.fortonixor
        if (fortonixor != null) {
            if (!fortonixor.isDeviceSecure()) {
                val skipLabel = getString(R.string.skip)
                // Message, cancel label and dialog tag are each decoded into their own one-slot
                // array and interned; the skip label comes from resources.
                val messageOut = arrayOfNulls<Any>(1)
                decodeString(byteArrayOf(), null, 126 - TextUtils.indexOf("", '0', 0), null, messageOut)
                val message = (messageOut[0] as String).intern()
                val cancelOut = arrayOfNulls<Any>(1)
                decodeString(byteArrayOf(), null, 127 - View.MeasureSpec.getMode(0), null, cancelOut)
                val cancelLabel = (cancelOut[0] as String).intern()
                val tagOut = arrayOfNulls<Any>(1)
                decodeString(byteArrayOf(), null, (ViewConfiguration.getScrollBarSize() shr 8) + 127, null, tagOut)
                DialogBox.okCancel(
                    message = message,
                    positiveText = skipLabel,
                    negativeText = cancelLabel,
                    onPositiveClick = {
                        FidoHelper.isSkip = true
                        introDialog?.dismiss()
                        findNavController().popBackStack(R.id.displayUtilityBillsFragment, false)
                    },
                    onNegativeClick = {
                        val actionOut = arrayOfNulls<Any>(1)
                        decodeString(byteArrayOf(), null, 127 - (Process.myTid() shr 22), null, actionOut)
                        startActivity(Intent((actionOut[0] as String).intern()))
                    },
                    onDismiss = {
                        FidoHelper.isSkip = true
                        introDialog?.dismiss()
                        findNavController().popBackStack(R.id.displayUtilityBillsFragment, false)
                    }
                ).show(childFragmentManager)
                // Returning here keeps registration from starting while the insecure-device dialog
                // is showing.
                return
            }
        }
        viewModel.fidoInitiateRegistration()
    }

    /**
     * Builds a new Fortanixor bound to the host activity and the FIDO base URL with a logger that
     * discards output. It then caches the device id (empty when absent), the registration state of
     * the decrypted user id and the device-security flag in FidoHelper.
     */
    private fun initFido() {
        FidoHelper.fortonixor =
            Fortanixor(
                requireActivity() as AppCompatActivity,
                AppURLs.baseUrlFIDO,
                object : FortanixorLog.Logger {
                    override fun onLog(log: FortanixorLog) {}
                }
            )
        FidoHelper.fidoDeviceId = FidoHelper.fortonixor?.getDeviceId() ?: ""
        FidoHelper.isFidoEnabled =
            FidoHelper.fortonixor?.isAlreadyRegistered(APIHelper.userId.decrypt()) ?: false
        FidoHelper.isDeviceSecured = FidoHelper.fortonixor?.isDeviceSecure() ?: false
    }

    /**
     * Animates the same views out, but only when leaving by back press; onFinished runs the
     * caller's continuation either way.
     */
    override fun buildOutAnimation(
        backPress: Boolean,
        isAnimationEnded: () -> Unit
    ) {
        buildOut(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.component.root, ComponentAnimation.CARD),
            AnimModel(binding.consumerNumberIl, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.nickNameIl, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.btnScan, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.tvScanBarcode, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.CARD),
            animate = backPress,
            onFinished = isAnimationEnded
        )
    }

    /**
     * The back stack is popped only after the exit animation's callback.
     */
    override fun onBackPress() {
        buildOutAnimation {
            findNavController().popBackStack()
        }
    }

    companion object {
        // The company chooser's action (BillFragmentLambda).
        @JvmStatic
        fun handleLambda(fragment: AddNewUtilityBillFragment, isTouched: Boolean, pos: Int): Unit = with(fragment) {
            binding.run {
                viewModel.selectedItemPosition.value = pos
                // This non-null assertion throws if btnEnableState has no value yet when the
                // chooser fires.
                if (viewModel.btnEnableState.value!!) {
                    groupInCaseOfScan.visibility(!isTouched)
                } else {
                    group.visibility(!isTouched)
                    buildIn(
                        AnimModel(componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON_DISABLED)
                    )
                }
                if (pos != -1) {
                    buildIn(
                        AnimModel(componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON_DISABLED)
                    )
                    // Throws if listOfBills is null, and throws an index error if pos is past the
                    // end of the list.
                    val table = viewModel.listOfBills.value?.get(pos)!!
                    if (table.lengthMax != null) {
                        consumerNumber.apply {
                            clear()
                            setMaxLength(22)
                        }
                    }
                }
            }
        }

        private val nameBytes: ByteArray = byteArrayOf()
        /**
         * Source table for decodeString; each of its characters is run through a reflected method
         * before any lookup.
         */
        private var charTable: CharArray? = charArrayOf()
        /**
         * Input to the reflected method that yields the per-call subtraction key.
         */
        private var tableKey = 2083946329
        private var readCharInput = true
        /**
         * With both flags as set here, decodeString always takes the byte-array branch and returns
         * from it.
         */
        private var readByteInput = true

        // Maps the given indices, last to first, through the decoded character table and stores the result in out[0].
        private fun decodeString(bytes: ByteArray, ints: IntArray?, offset: Int, chars: CharArray?, out: Array<Any?>) {
            // pair holds the length and current index for the byte and char loops; those loops
            // never increment pair.index themselves and end only once the reflected call they pass
            // pair to changes it.
            val pair = IntPair()
            var table: CharArray? = charTable
            // Each table character is transformed by a reflected single-Int method. It is looked
            // up in the cache first and resolved only on a miss.
            if (table != null) {
                val length = table.size
                val decoded = CharArray(length)
                for (index in 0 until length) {
                    val c = table[index]
                    decoded[index] = try {
                        var method = MethodLookup.findCached(884647761)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                48 - (ViewConfiguration.getEdgeSlop() shr 16),
                                6 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                TextUtils.indexOf("", "", 0, 0).toChar(),
                                -1965636913,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a thrown exception in an invocation wrapper; rethrowing
                        // the cause surfaces the original exception to the caller.
                        throw e.cause ?: e
                    }
                }
                table = decoded
            }
            // The key subtracted from every looked-up character is derived once per call from
            // tableKey through another reflected method.
            val key = try {
                var method = MethodLookup.findCached(-527748713)
                if (method == null) {
                    val base: Byte = 0
                    val next = base
                    method = MethodLookup.resolve(
                        View.resolveSize(0, 0) + 535,
                        View.MeasureSpec.getSize(0) + 3,
                        (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                        1592218633,
                        false,
                        decodeName(base.toShort(), next, next.toShort()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, tableKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Reads the input from last to first, so output position 0 comes from the final byte.
            // Each byte plus offset indexes the transformed table, and the key is subtracted from
            // that character.
            if (readByteInput) {
                pair.count = bytes.size
                val decoded = CharArray(pair.count)
                pair.index = 0
                while (pair.index < pair.count) {
                    decoded[pair.index] =
                        (table!![bytes[pair.count - 1 - pair.index] + offset].code - key).toChar()
                    try {
                        var method = MethodLookup.findCached(-986271398)
                        if (method == null) {
                            val base: Byte = 0
                            val next = (base + 1).toByte()
                            method = MethodLookup.resolve(
                                296 - (KeyEvent.getMaxKeyCode() shr 16),
                                (Process.myTid() shr 22) + 6,
                                TextUtils.getCapsMode("", 0, 0).toChar(),
                                2069550276,
                                false,
                                decodeName(base.toShort(), next, (next - 1).toByte().toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, pair, pair)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decoded)
                return
            }
            // Same reversed mapping for a char array, except each char code minus offset forms the
            // index; chars must be non-null here.
            if (readCharInput) {
                pair.count = chars!!.size
                val decoded = CharArray(pair.count)
                pair.index = 0
                while (pair.index < pair.count) {
                    decoded[pair.index] =
                        (table!![chars[pair.count - 1 - pair.index].code - offset].code - key).toChar()
                    try {
                        var method = MethodLookup.findCached(-986271398)
                        if (method == null) {
                            val base: Byte = 0
                            val next = (base + 1).toByte()
                            method = MethodLookup.resolve(
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 296,
                                5 - TextUtils.lastIndexOf("", '0', 0, 0),
                                View.resolveSizeAndState(0, 0, 0).toChar(),
                                2069550276,
                                false,
                                decodeName(base.toShort(), next, (next - 1).toByte().toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, pair, pair)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decoded)
                return
            }
            // Int-array fallback: index minus offset, key subtracted, and the loop advances its
            // own index, unlike the two branches above.
            pair.count = ints!!.size
            val decoded = CharArray(pair.count)
            pair.index = 0
            while (pair.index < pair.count) {
                decoded[pair.index] = (table!![ints[pair.count - 1 - pair.index] - offset].code - key).toChar()
                pair.index++
            }
            out[0] = String(decoded)
        }

        // Builds the short name under which a helper method is looked up reflectively.
        private fun decodeName(s: Short, b: Byte, s1: Short): String {
            // Start position in nameBytes, output length and first byte value are all derived from
            // the three arguments.
            var position = s * 3 + 4
            val source: ByteArray? = nameBytes
            val length = s1 * 4
            var value = b * 4 + 112
            // When s1 is 0, result holds exactly one byte and the loop returns before reading
            // nameBytes, which is how both calls in decodeString use it.
            val result = ByteArray(1 - length)
            val last = 0 - length
            var index = -1
            if (source == null) {
                value = position++ + -value
            }
            while (true) {
                index++
                result[index] = value.toByte()
                if (index == last) {
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                // Each further output byte subtracts the next source byte from the running value;
                // source must be non-null by this point.
                val step = source!![position]
                position++
                value += -step
            }
        }
    }
}
