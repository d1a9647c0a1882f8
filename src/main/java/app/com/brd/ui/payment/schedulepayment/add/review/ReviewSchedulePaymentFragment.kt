/*
 * Shows the summary screen for a scheduled payment before it is submitted: it fills the pay-from
 * card, the payee details, the amount and the date from the view model's scheduleData, and hands
 * the continue button to the view model. Events from reviewSPEvents either open an OTP dialog,
 * whose entered code goes back to schedule, or navigate through the parent fragment's nav
 * controller to a success or failed screen. Entrance and exit animations run over the same views,
 * one of which is found by a tag string. The companion object builds that tag, the icon-matching
 * keys, the currency prefix and the date patterns at runtime through reflectively loaded helpers.
 */
package app.com.brd.ui.payment.schedulepayment.add.review

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentReviewSchedulePaymentBinding
import app.com.brd.ui.payment.schedulepayment.add.review.ReviewSchedulePaymentViewModel.ReviewSPEvent
import com.veldarex.shared.extensions.hideBottomNav
import app.com.brd.utils.extensions.setBottomNavSelection
import app.reflect.CharPermuter
import app.reflect.IntPair
import app.reflect.MethodLookup
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduleData
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduleTransferDropdown
import com.veldarex.shared.dialogs.otp.OTPDialog
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.toDateFormat
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.utils.schedulepayment.BillType
import com.veldarex.tempbase.tempdata.models.common.SGPayToAccount
import java.lang.reflect.Method

/**
 * getViewModel comes from BaseFragmentWithVm; the layout id passed here is the one whose inflated
 * view is bound in onViewCreated.
 */
class ReviewSchedulePaymentFragment : BaseFragmentWithVm<ReviewSchedulePaymentViewModel>(
    R.layout.fragment_review_schedule_payment,
    ReviewSchedulePaymentViewModel::class.java
) {

    /**
     * _binding only holds a value between onViewCreated and onDestroyView, so the binding getter
     * throws a NullPointerException if it is read outside that window, for example from a callback
     * that runs after the view is gone.
     */
    private var _binding: FragmentReviewSchedulePaymentBinding? = null
    private val binding get() = _binding!!

    /**
     * The order matters: the binding must exist before buildIn and addObservers touch it, and the
     * back-press handler is registered last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setBottomNavSelection(1)
        hideBottomNav()
        showTitleSubtitle(getString(R.string.schedule_summary))

        // Binds the already-inflated view rather than inflating a new one, so every later binding
        // access refers to the views that are on screen.
        _binding = FragmentReviewSchedulePaymentBinding.bind(view)

        // The entrance animation covers five views in order: heading, pay-from card, details card,
        // a view looked up by tag, and the continue button. The tag comes from indexedText with an
        // offset computed at runtime from ViewConfiguration.getWindowTouchSlop(). findViewWithTag
        // returns null when no view carries that tag.
        buildIn(
            AnimModel(
                heading,
                ComponentAnimation.HEADING
            ),
            AnimModel(binding.componentPayFrom.root, ComponentAnimation.CARD),
            AnimModel(binding.detailsCard, ComponentAnimation.CARD),
            AnimModel(
                view.findViewWithTag<View>(indexedText(127 - (ViewConfiguration.getWindowTouchSlop() shr 8))),
                ComponentAnimation.CARD
            ),
            AnimModel(binding.componentContinue.root, ComponentAnimation.BOTTOM_BUTTON)
        )

        // The click only notifies the view model; what follows (OTP dialog, success or failure)
        // comes back as an event collected in addObservers.
        binding.componentContinue.btnContinue.setSingleClickListener {
            getViewModel.onContinueClicked()
        }

        addObservers()
        // Back press plays the exit animation first and pops the back stack only from its
        // onFinished callback, so the screen stays visible until the animation ends.
        registerBackPress {
            buildOutAnimation(onFinished = {
                findNavController().popBackStack()
            })
        }
    }

    /**
     * Sets up two channels: LiveData for the data shown on screen and a flow for one-off
     * navigation and dialog events.
     */
    private fun addObservers() {
        // Observed with viewLifecycleOwner, so updates stop once the view is destroyed and binding
        // would be null.
        getViewModel.scheduleData.observe(viewLifecycleOwner) { data ->
            addObserverUI(data)
        }

        // launchWhenStarted suspends collection while the view is below STARTED, so navigation and
        // dialog events are not acted on while the fragment is stopped.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            getViewModel.reviewSPEvents.collect {
                when (it) {
                    is ReviewSPEvent.ShowSuccessMessage -> {
                        // Navigation goes through the parent fragment's controller; with no parent
                        // fragment the safe calls turn the event into a no-op.
                        parentFragment?.findNavController()?.navigate(
                            ReviewSchedulePaymentFragmentDirections.actionReviewSPToSchedulePaymentTransferSuccess()
                        )
                    }
                    is ReviewSPEvent.ShowErrorMessage -> {
                        parentFragment?.findNavController()?.navigate(
                            ReviewSchedulePaymentFragmentDirections.actionReviewSPToSchedulePaymentTransferFailed()
                        )
                    }
                    // The dialog's close callback passes the entered code to schedule, and the
                    // resend callback does nothing.
                    ReviewSPEvent.ShowOTPDialog -> {
                        OTPDialog(close = { otp -> getViewModel.schedule(otp) }, resendAction = {}).show(childFragmentManager)
                    }
                }
            }
        }
    }


    /**
     * Fills every field from one ScheduleData. The payee block depends on whether the selected
     * item is a bill-payment Table or a transfer PayTo; for any other type, name, number, company,
     * icon and frequency fields are left as they were.
     */
    private fun addObserverUI(data: ScheduleData) {
        // Reads the binding getter once into a local; this still throws if the method runs after
        // onDestroyView.
        val binding = binding
        with(binding.componentPayFrom) {
            accountTitle.text = data.account.accountName
            accountNumber.text = data.account.accountNo
        }

        val any = data.selectedCompanyAndContent.any
        val content = data.selectedCompanyAndContent.content
        if (any is SGPayToAccount.Table) {
            // Donations show name, utility bills the company nickname and every other bill type
            // nick; the chosen field must be non-null or the !! throws.
            binding.name.text = if (content.name == BillType.DONATION.value) {
                any.name!!.toTitleCase()
            } else if (content.name == BillType.UTILITY_BILL.value) {
                any.companyNick!!.toTitleCase()
            } else {
                any.nick!!.toTitleCase()
            }
            binding.number.text = any.consumerNo
            // company shows the raw accessKey, the same field that some of the icon checks below
            // search.
            binding.company.text = any.accessKey
            val tcAccessKey = any.tcAccessKey

            // Picks the bill icon and header background from the company's access keys
            run typeIcon@{
                // Checks run top to bottom and the first branch that sets an icon wins.
                // return@typeIcon leaves the block early when a nested accessKey test passes;
                // otherwise control falls through to later checks. If nothing matches, the icon
                // and background keep whatever they already had.
                if (tcAccessKey == charsText(1 - (Process.myTid() shr 22))) {
                    binding.type.setImageResource(R.drawable.ic_icon_utility_bills)
                    binding.upperLayout.setBackgroundResource(R.drawable.unpaid_bill_gradient)
                } else {
                    // For this tcAccessKey the postpaid icon is used only when accessKey also
                    // contains a further substring. If it does not, control falls through to the
                    // following checks even though tcAccessKey already matched.
                    if (tcAccessKey == charsText(1 - View.combineMeasuredStates(0, 0))) {
                        if (any.accessKey!!.contains(charsText(1 - View.MeasureSpec.getMode(0)))) {
                            binding.type.setImageResource(R.drawable.ic_icon_mobile_postpaid_bill)
                            binding.upperLayout.setBackgroundResource(R.drawable.unpaid_bill_gradient)
                            return@typeIcon
                        }
                    }
                    if (tcAccessKey == charsText(-TextUtils.indexOf("", '0'))) {
                        binding.type.setImageResource(R.drawable.ic_icon_isp_bill)
                        binding.upperLayout.setBackgroundResource(R.drawable.unpaid_bill_gradient)
                    } else if (tcAccessKey == indexedText(127 - (ViewConfiguration.getFadingEdgeLength() shr 16))) {
                        binding.type.setImageResource(R.drawable.ic_icon_menu_ubl_bills)
                        binding.upperLayout.setBackgroundResource(R.drawable.unpaid_bill_gradient)
                    } else if (tcAccessKey == indexedText((ViewConfiguration.getTouchSlop() shr 8) + 127)) {
                        binding.type.setImageResource(R.drawable.ic_icon_credit_card_bill)
                        binding.upperLayout.setBackgroundResource(R.drawable.unpaid_bill_gradient)
                    } else {
                        // Same pattern as the postpaid check: a tcAccessKey match plus an
                        // accessKey substring returns early with the top-up icon and the bubblegum
                        // peach gradient.
                        if (tcAccessKey == charsText(1 - (ViewConfiguration.getKeyRepeatTimeout() shr 16))) {
                            if (any.accessKey!!.contains(indexedText(127 - TextUtils.indexOf("", "")))) {
                                binding.type.setImageResource(R.drawable.ic_icon_menu_mobile_top_up)
                                binding.upperLayout.setBackgroundResource(R.drawable.gradient_rec_bubblegum_peach)
                                return@typeIcon
                            }
                        }
                        // Reached only when no earlier branch set an icon, and accessKey must be
                        // non-null here. If accessKey contains the given substring, the top-up
                        // icon is used regardless of tcAccessKey; otherwise only the two
                        // tcAccessKey matches below set an icon.
                        val accessKey = any.accessKey!!
                        if (!accessKey.contains(charsText(-TextUtils.indexOf("", '0', 0)))) {
                            if (tcAccessKey == indexedText(127 - View.MeasureSpec.getMode(0))) {
                                binding.type.setImageResource(R.drawable.ic_icon_menu_wiz_top_up)
                                binding.upperLayout.setBackgroundResource(R.drawable.gradient_sunset_pink)
                            } else if (tcAccessKey == charsText(SystemClock.elapsedRealtimeNanos().compareTo(0L))) {
                                binding.type.setImageResource(R.drawable.ic_icon_menu_donation)
                                binding.upperLayout.setBackgroundResource(R.drawable.unpaid_bill_gradient)
                            }
                        } else {
                            binding.type.setImageResource(R.drawable.ic_icon_menu_mobile_top_up)
                            binding.upperLayout.setBackgroundResource(R.drawable.gradient_rec_bubblegum_peach)
                        }
                    }
                }
            }

            // Bill payments label these fields with each dropdown's text, while the transfer
            // branch uses value. A null timeFactor or frequency leaves the label empty.
            binding.frequency.text = data.timeFactor?.text
            binding.timeFactor.text = data.frequency?.text
        } else if (any is ScheduleTransferDropdown.PayTo) {
            binding.name.text = any.accountName!!.toTitleCase()
            binding.number.text = any.accountNo
            binding.company.text = any.ttAccessKey
            // Transfers pick one of two icons by comparing ttAccessKey with a single runtime-built
            // key. The header background is not changed in this branch.
            if (any.ttAccessKey == charsText(View.MeasureSpec.makeMeasureSpec(0, 0) + 1)) {
                binding.type.setImageResource(R.drawable.ic_icon_menu_funds_cnic)
            } else {
                binding.type.setImageResource(R.drawable.ic_icon_menu_transfer_funds)
            }
            binding.frequency.text = data.timeFactor?.value
            binding.timeFactor.text = data.frequency?.value
        }

        val formattedAmount = data.amount.formatAmount()
        // The prefix uses the same indexedText argument expression as the wiz top-up check above,
        // and it is placed before the formatted amount.
        val currency = indexedText(127 - View.MeasureSpec.getMode(0))
        binding.amount.text = StringBuilder(currency).append(formattedAmount).toString()

        // Each date part calls toDateFormat with two runtime-built strings, and data.date must be
        // non-null or its !! throws. Here the second key is the sign of AudioTrack.getMinVolume(),
        // mapped to -1, 0 or 1 and then raised by one, so a zero minimum volume gives
        // charsText(1).
        val monthNamePattern = charsText(1 - KeyEvent.getDeadChar(0, 0))
        val minVolume = AudioTrack.getMinVolume()
        val minVolumeSign = if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1
        binding.monthName.text = data.date!!.toDateFormat(monthNamePattern, charsText(minVolumeSign + 1))

        // monthDay and year follow the same scheme, with both of their keys taken from other
        // platform calls.
        val monthDayPattern = charsText(-MotionEvent.axisFromString(""))
        binding.monthDay.text = data.date!!.toDateFormat(
            monthDayPattern,
            charsText(SystemClock.currentThreadTimeMillis().compareTo(-1L))
        )

        val yearPattern = charsText(1 - (ViewConfiguration.getPressedStateDuration() shr 16))
        binding.year.text = data.date!!.toDateFormat(
            yearPattern,
            charsText(1 - (ViewConfiguration.getScrollDefaultDelay() shr 16))
        )
    }

    /**
     * Mirrors the entrance set with two differences: the last view gets CARD instead of
     * BOTTOM_BUTTON, and the tagged view is searched under view, which yields null for that entry
     * if the view is already gone.
     */
    override fun buildOutAnimation(animate: Boolean, onFinished: () -> Unit) {
        val models = arrayOf(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(binding.componentPayFrom.root, ComponentAnimation.CARD),
            AnimModel(binding.detailsCard, ComponentAnimation.CARD),
            AnimModel(
                view?.let { root ->
                    val maxVolume = AudioTrack.getMaxVolume()
                    // Maps the maximum volume to its sign and subtracts it from 128 to form the
                    // tag offset; for example, a positive maximum volume gives indexedText(127).
                    val maxVolumeSign = if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1
                    root.findViewWithTag<View>(indexedText(128 - maxVolumeSign))
                },
                ComponentAnimation.CARD
            ),
            AnimModel(binding.componentContinue.root, ComponentAnimation.CARD)
        )
        // animate and onFinished are passed through unchanged, so the back-stack pop in
        // onViewCreated waits on buildOut.
        buildOut(models, animate, onFinished)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the fragment no longer holds references into the destroyed view
        // hierarchy.
        _binding = null
    }

    /**
     * Holds the state read by charsText and indexedText; the init block runs initKeys when the
     * companion is first initialized, before any of those calls.
     */
    companion object {
        private val NAME_BYTES = byteArrayOf()
        private var useCharIndices = false
        private var tableKey = 0
        private var charTable: CharArray? = null
        private var useByteIndices = false
        private var seed = 0L

        init {
            initKeys()
        }

        /**
         * Sets the seed, the table key, a non-null charTable and both index flags. With
         * useByteIndices true, decodeIndexed takes its byte path as long as these fields keep
         * these values.
         */
        internal fun initKeys() {
            seed = -6888421380115893075L
            charTable = charArrayOf()
            tableKey = 2083946404
            useCharIndices = true
            useByteIndices = true
        }

        /**
         * Wraps decodeChars through a one-slot out array and interns the result. Equal strings
         * then share one instance, and the == checks in addObserverUI still compare content.
         */
        private fun charsText(key: Int): String {
            val out = arrayOfNulls<Any>(1)
            decodeChars(key, charArrayOf(), out)
            return (out[0] as String).intern()
        }

        /**
         * Passes offset and a byte array, with indices and chars set to null. This relies on
         * useByteIndices being true, because the other two paths dereference those nulls with !!.
         */
        private fun indexedText(offset: Int): String {
            val out = arrayOfNulls<Any>(1)
            decodeIndexed(offset, null, byteArrayOf(), null, out)
            return (out[0] as String).intern()
        }

        // Decodes an obfuscated string literal through reflectively loaded helpers
        private fun decodeChars(key: Int, chars: CharArray, out: Array<Any?>) {
            val state = CharPermuter()
            // The input is first permuted using the key and the seed XORed with a fixed constant.
            // The first four chars of the permuted array only serve as a repeating mask and are
            // dropped from the output.
            val decoded = CharPermuter.permute(seed xor 0xDA446EC43D8E9A58uL.toLong(), chars, key)
            // Decoding starts at index 4, and each later char is XORed with the char at index % 4;
            // for example, index 6 uses index 2.
            state.index = 4
            while (state.index < decoded.size) {
                // offset is the position counted from the first output char, so index 4 gives
                // offset 0.
                state.offset = state.index - 4
                val position = state.index
                val mixed = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val currentSeed = seed
                val value: Char
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = currentSeed
                    args[1] = offset
                    args[0] = mixed
                    // The helper takes mixed, offset and seed as three longs. It is taken from
                    // MethodLookup by id and loaded only when that lookup returns null, and its
                    // Char result replaces the current position.
                    var method = MethodLookup.find(-212998403)
                    if (method == null) {
                        val uptime = SystemClock.uptimeMillis()
                        method = MethodLookup.load(
                            106 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            6 - (ViewConfiguration.getEdgeSlop() shr 16),
                            (53786 - uptime.compareTo(0L)).toChar(),
                            1294041955,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!
                            )
                        )
                    }
                    value = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Rethrows the cause so the caller sees the helper's own exception rather than
                    // the reflection wrapper.
                    throw e.cause ?: e
                }
                decoded[position] = value
                try {
                    // The second helper receives the state object twice. The loop has no increment
                    // of its own, so it only ends if this call moves state.index forward.
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodLookup.find(1863778244)
                    if (method == null) {
                        method = MethodLookup.load(
                            -16777156 - Color.rgb(0, 0, 0),
                            5 - KeyEvent.getModifierMetaStateMask().toByte(),
                            (43249 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Skips the four mask chars, so decoded must hold at least four chars or the negative
            // length makes String throw.
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        // Decodes an obfuscated string literal from indices into the character table
        private fun decodeIndexed(offset: Int, indices: IntArray?, bytes: ByteArray?, chars: CharArray?, out: Array<Any?>) {
            val state = IntPair()
            // When charTable is set, each char is passed through a helper and the mapped copy is
            // used from then on; charTable itself is not modified.
            var table = charTable
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                for (i in 0 until length) {
                    val c = table[i]
                    val value: Char
                    try {
                        val args = arrayOf<Any?>(c.code)
                        var method = MethodLookup.find(884647761)
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            method = MethodLookup.load(
                                packedPosition.compareTo(0L) + 48,
                                Gravity.getAbsoluteGravity(0, 0) + 6,
                                (-1 - TextUtils.indexOf("", '0')).toChar(),
                                -1965636913,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        value = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[i] = value
                }
                table = mapped
            }
            // A helper turns tableKey into shift, which is subtracted from every char looked up in
            // the table.
            val key = tableKey
            val shift: Int
            try {
                val args = arrayOf<Any?>(key)
                var method = MethodLookup.find(-527748713)
                if (method == null) {
                    val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                    method = MethodLookup.load(
                        packedPosition.compareTo(0L) + 535,
                        3 - (ViewConfiguration.getScrollBarSize() shr 8),
                        KeyEvent.normalizeMetaState(0).toChar(),
                        1592218633,
                        false,
                        methodName(0, 0 or 0x2d, 0),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                shift = (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Byte path: walks the bytes back to front, adds offset to get the table index and
            // subtracts shift. For example, with length 3, result[0] comes from bytes[2]. As in
            // decodeChars, the index only advances through the helper call.
            if (useByteIndices) {
                state.length = bytes!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    result[state.index] =
                        (table!![bytes[state.length - 1 - state.index] + offset].code - shift).toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = MethodLookup.find(-986271398)
                        if (method == null) {
                            method = MethodLookup.load(
                                TextUtils.lastIndexOf("", '0', 0, 0) + 297,
                                6 - ExpandableListView.getPackedPositionGroup(0L),
                                TextUtils.indexOf("", "", 0, 0).toChar(),
                                2069550276,
                                false,
                                methodName(0, 0 or 0x31, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            // Char path: same reverse walk, but the table index is the char code minus offset.
            if (useCharIndices) {
                state.length = chars!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    result[state.index] =
                        (table!![chars[state.length - 1 - state.index].code - offset].code - shift).toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = MethodLookup.find(-986271398)
                        if (method == null) {
                            val cpuTime = Process.getElapsedCpuTime()
                            method = MethodLookup.load(
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 296,
                                cpuTime.compareTo(0L) + 5,
                                (Color.rgb(0, 0, 0) + 16777216).toChar(),
                                2069550276,
                                false,
                                methodName(0, 0 or 0x31, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }
            // Int path: each entry minus offset is used as the table index, and here the index is
            // advanced locally instead of through a helper.
            state.length = indices!!.size
            val result = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                result[state.index] = (table!![indices[state.length - 1 - state.index] - offset].code - shift).toChar()
                state.index++
            }
            out[0] = String(result)
        }

        // Builds the name of a reflectively loaded helper method
        private fun methodName(start: Int, base: Int, size: Int): String {
            // Every caller here passes size 0, which gives a one-byte result and last equal to 0.
            // The loop therefore writes base + 67 and returns on its first pass without reading
            // NAME_BYTES. Larger sizes would subtract each following NAME_BYTES entry from the
            // running value.
            var index = start * 4 + 4
            var value = base + 67
            val doubled = size * 2
            val source = NAME_BYTES
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = 0
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string length equals
                    // the byte count.
                    return String(result, Charsets.ISO_8859_1)
                }
                position++
                val next = source[index]
                index++
                value = -next + value
            }
        }
    }
}
