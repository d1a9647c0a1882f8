/*
 * Shows the payee's utility bills in a list where the user can open a bill, select several bills
 * for one review, or add a new bill. onViewReady wires the list, the multi-bill switch and the
 * review button to LoadBillsSharedViewModel. addObservers then starts coroutines that feed the
 * view model's flows back into the views through collector objects that are given this fragment. A
 * tapped bill goes to the view model unless its payment status equals a string that decodeString
 * builds at run time, in which case a pending-payment dialog appears instead. Navigation and back
 * press both run the build-out animation first and act only in its completion callback.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.display

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentDisplayUtilityBillsBinding
import com.veldarex.billsandpayments.presentation.adapters.UtilityBillsAdapter
import com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.sharedmodels.LoadBillsSharedViewModel
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.genericButton
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setPayeeChangedListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showGenericButton
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import com.veldarex.shared.utils.UBLLinearLayoutManager
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel
import protection.DecoderState
import protection.MethodRegistry
import java.lang.reflect.Method

/**
 * BaseFragmentVBDIBP receives the binding inflater and the view model type, and it declares the
 * onViewReady, onBackPress and buildOutAnimation hooks that this class overrides.
 */
class DisplayUtilityBillsFragment :
    BaseFragmentVBDIBP<FragmentDisplayUtilityBillsBinding, LoadBillsSharedViewModel>(FragmentDisplayUtilityBillsBinding::inflate) {

    /**
     * Obtained with activityViewModels, so the bottom-navigation selection made here lives in the
     * activity-scoped instance shared with the host.
     */
    private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()
    /**
     * Created through Koin and scoped to this fragment, unlike the activity-level model above.
     */
    override val viewModel: LoadBillsSharedViewModel by viewModel()

    /**
     * Created with two callbacks: the first handles a tap on a bill row, the second a tap on that
     * row's selector.
     */
    internal var adapter = UtilityBillsAdapter(
        { bill ->
            val paymentStatus = bill.paymentStatus
            // Decode the status value the bill is compared against
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            // One-slot array that decodeString fills. The arguments mix constants with values read
            // from the platform, and they feed the decoder's seed, table index, shift, mask and
            // step in that order.
            val decoded = arrayOfNulls<Any>(1)
            decodeString(
                -82 - (Process.myPid() shr 22),
                1055375987 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                (-99 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toShort(),
                (TextUtils.indexOf("", '0') - 60).toByte(),
                (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 50219688,
                decoded
            )
            // Kotlin's != compares content, so intern() does not change the outcome. Any status
            // other than the decoded one, including null, is passed to onBillClicked, and only an
            // equal status shows the pending dialog.
            if (paymentStatus != (decoded[0] as String).intern()) {
                viewModel.onBillClicked(bill)
            } else {
                showBillPendingDialog()
            }
        },
        { bill -> viewModel.onBillSelectorClicked(bill) }
    )

    /**
     * Sets up the screen in order: the payments tab is selected, the header and add button are
     * animated in, then the list, switch and review button are wired, the observers start, and the
     * payee listener is registered.
     */
    override fun onViewReady() {
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)

        showTitleSubtitle(getString(R.string.utility_bills))

        // The add button goes through navigateTo, so the exit animation plays before the add-bill
        // screen opens.
        showGenericButton(getString(R.string.add_new_bill)) { navigateTo(DisplayUtilityBillsFragmentDirections.actionDisplayUtilityBillsFragmentToAddNewUtilityBillFragment()) }
        buildIn(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
            AnimModel(genericButton, ComponentAnimation.GEN_BUTTON)
        )
        // The layout manager hands this callback the views to animate. Inserting the
        // multiple-bills row at index 0 makes it the first view in the stack-from-top entry.
        binding.recyclerView.layoutManager = UBLLinearLayoutManager(requireContext(), false) { listOfComponents ->
            listOfComponents.add(0, binding.multipleBills)
            buildIn(AnimModel(viewsList = listOfComponents, animType = ComponentAnimation.STACK_FROM_TOP))
        }
        // A null item animator turns off RecyclerView's default add, remove and change animations,
        // so the stack animation is the only entry motion.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
        // The switch updates both the view model's handler and its isMultiMode value, so every
        // collector of isMultiMode, the review-layout one included, sees the change.
        binding.switchMultipleBills.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onSwitchChanged(isChecked)
            viewModel.isMultiMode.value = isChecked
        }
        binding.multiReviewLayout.btnReviewPayment.setSingleClickListener {
            viewModel.onReviewPaymentClicked()
        }
        addObservers()

        // Reload the bills list when the payee changes
        setPayeeChangedListener {
            viewModel.getBills()
        }
    }

    /**
     * The dialog only informs, since dismissal does nothing. It is shown through
     * childFragmentManager, so it belongs to this fragment rather than to the activity.
     */
    private fun showBillPendingDialog() {
        DialogBox.ok(
            msg = getString(R.string.desc_bill_payment_pending),
            title = getString(R.string.title_bill_payment_pending),
            buttonText = getString(R.string.done),
            onDismiss = {},
        ).show(childFragmentManager)
    }

    /**
     * Each flow gets its own coroutine. The bills flow uses repeatWhenStarted with collectLatest,
     * so a newer list cancels handling of the previous one, while the other flows use
     * launchWhenStarted with plain collect.
     */
    private fun addObservers() {
        repeatWhenStarted {
            viewModel.bills.collectLatest(BillSelectionSync(this@DisplayUtilityBillsFragment))
        }
        launchWhenStarted { viewModel.isMultiMode.collect(ReviewLayoutVisibilityCollector(this@DisplayUtilityBillsFragment)) }
        launchWhenStarted { viewModel.counter.collect(CounterCollector(this@DisplayUtilityBillsFragment)) }
        launchWhenStarted { viewModel.reviewPayment.collect(ReviewButtonCollector(this@DisplayUtilityBillsFragment)) }
        launchWhenStarted { viewModel.sumOfBills.collect { } }
        launchWhenStarted { viewModel.noUnpaidBillFound.collect(MultipleBillsVisibilityCollector(this@DisplayUtilityBillsFragment)) }
        launchWhenStarted { viewModel.noDataFound.collect(AddBillVisibilityCollector(this@DisplayUtilityBillsFragment)) }
        launchWhenStarted { viewModel.loadBillsEvents.collect(NavigationEventCollector(this@DisplayUtilityBillsFragment)) }
        launchWhenStarted { viewModel.baseEvents.collect(ErrorMessageCollector(this@DisplayUtilityBillsFragment)) }
    }

    /**
     * The navigate call runs inside the build-out callback. Navigating directly would replace the
     * screen before its exit animation finished.
     */
    internal fun navigateTo(directions: NavDirections) {
        buildOutAnimation(true) {
            val navController = findNavController()
            navController.navigate(directions)
        }
    }

    /**
     * beginDelayedTransition records the review layout's current state, so this must run before
     * the views change. The next change inside that layout is then animated over 300 ms.
     */
    internal fun transition() {
        val transition = AutoTransition().setDuration(300)
        TransitionManager.beginDelayedTransition(binding.multiReviewLayout.reviewLayout, transition)
    }

    /**
     * animate is left at the base class default, and the completion work is handed to
     * DisplayUtilityBillsBackPress, which receives this fragment.
     */
    override fun onBackPress() {
        buildOutAnimation(onComplete = DisplayUtilityBillsBackPress(this))
    }

    /**
     * The heading, subheading, add button and root layout leave together. animate is passed
     * through unchanged, and onComplete is given to buildOut as its onFinished callback.
     */
    override fun buildOutAnimation(animate: Boolean, onComplete: () -> Unit) {
        buildOut(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
            AnimModel(genericButton, ComponentAnimation.GEN_BUTTON),
            AnimModel(binding.clRoot, ComponentAnimation.SQUARE_BTN_WITH_ICON_VIEWGROUP),
            animate = animate,
            onFinished = onComplete
        )
    }

    companion object {
        /**
         * Table entries, tableOffset and tableKey are XORed with this 64-bit mask and then
         * truncated to the width in use before they take part in any arithmetic.
         */
        private const val TABLE_MASK = 0x2b0eaabdaf2d6d33L

        /**
         * Read by buildName only from its second byte onward, which a length argument of 0 never
         * reaches.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        private val tableKey = -1355977374
        private val tableOffset = 1848987838
        private val decoderKey = 1378670747
        private val byteTable: ByteArray? = byteArrayOf(-125)
        private val shortTable: ShortArray? = null

        // Reflective failures are rethrown as their underlying cause
        private inline fun <T> unwrapped(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps an exception thrown by the invoked method in
                // InvocationTargetException, so rethrowing the cause surfaces the real error. A
                // throwable with no cause is rethrown unchanged.
                throw e.cause ?: e
            }

        // Decodes an encoded string into out[0]; the helper methods are resolved reflectively
        private fun decodeString(seed: Int, tableIndex: Int, shift: Short, mask: Byte, step: Int, out: Array<Any?>) {
            val state = DecoderState()
            val builder = StringBuilder()
            var count = unwrapped {
                var method = MethodRegistry.lookup(-1536757839)
                if (method == null) {
                    val minVolume = AudioTrack.getMinVolume()
                    method = MethodRegistry.resolve(
                        KeyEvent.keyCodeFromString("") + 184,
                        Color.blue(0) + 6,
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                        436898351, false, buildName(0, 0, 0),
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                    )
                }
                (method as Method).invoke(null, seed, tableKey) as Int
            }
            // A count of -1 from the first call means the real count must be read from a table.
            val fromTable = count == -1
            if (fromTable) {
                var table = byteTable
                if (table != null) {
                    val decodedTable = ByteArray(table.size)
                    for (position in table.indices) {
                        val raw = table[position]
                        decodedTable[position] = unwrapped {
                            var method = MethodRegistry.lookup(1027704143)
                            if (method == null) {
                                method = MethodRegistry.resolve(
                                    344 - Color.red(0),
                                    5 - Process.getGidForName(""),
                                    Color.alpha(0).toChar(),
                                    -2094145327, false, "",
                                    arrayOf<Class<*>>(Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, raw.toInt()) as Byte
                        }
                    }
                    table = decodedTable
                }
                // With a byte table, a second call maps tableIndex and tableOffset to an index,
                // and the count is the masked byte plus the masked tableKey, kept to 8 bits.
                // Otherwise the short entry at tableIndex plus the masked offset is used, kept to
                // 16 bits.
                count = if (table != null) {
                    val index = unwrapped {
                        var method = MethodRegistry.lookup(-1536757839)
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            method = MethodRegistry.resolve(
                                TextUtils.indexOf("", "", 0) + 184,
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 6,
                                (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                                436898351, false, buildName(0, 0, 0),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, tableIndex, tableOffset) as Int
                    }
                    ((byteTable!![index].toLong() xor TABLE_MASK).toInt().toByte() +
                        (tableKey.toLong() xor TABLE_MASK).toInt()).toByte().toInt()
                } else {
                    ((shortTable!![tableIndex + (tableOffset.toLong() xor TABLE_MASK).toInt()].toLong() xor TABLE_MASK)
                        .toInt().toShort() + (tableKey.toLong() xor TABLE_MASK).toInt()).toShort().toInt()
                }
            }
            // When the count is zero or negative, the builder stays empty and out[0] receives an
            // empty string.
            if (count > 0) {
                // The index starts at the last entry to read: tableIndex plus count, minus two,
                // plus the masked offset. It is one further along when the count came from a
                // table, and the loop then walks it downward.
                state.index = tableIndex + count - 2 + (tableOffset.toLong() xor TABLE_MASK).toInt() +
                    (if (fromTable) 1 else 0)
                // The helper receives the state, step, decoderKey and builder and returns a
                // StringBuilder. state.current is appended to that builder as the first character.
                val result = unwrapped {
                    var method = MethodRegistry.lookup(1851659315)
                    if (method == null) {
                        method = MethodRegistry.resolve(
                            AndroidCharacter.getMirror('0').code + 94,
                            6 - View.resolveSizeAndState(0, 0, 0),
                            (28755 - Color.blue(0)).toChar(),
                            -802000467, false, buildName(0, 1, 0),
                            arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, step, decoderKey, builder)
                }
                (result as StringBuilder).append(state.current)
                state.previous = state.current
                var table = byteTable
                if (table != null) {
                    val maskedTable = ByteArray(table.size)
                    for (position in table.indices) {
                        maskedTable[position] = (table[position].toLong() xor TABLE_MASK).toInt().toByte()
                    }
                    table = maskedTable
                }
                val useByteTable = table != null
                // Positions 1 through count-1 are chained. Each character is the previous code
                // plus ((table value + shift) XOR mask), truncated to byte or short width before
                // the XOR. For example, a previous code of 97 with value + shift of 5 and mask 0
                // gives 102. An error in any one step shifts every later character.
                state.position = 1
                while (state.position < count) {
                    if (useByteTable) {
                        val value = (byteTable!![state.index--].toLong() xor TABLE_MASK).toInt().toByte()
                        state.current =
                            (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (shortTable!![state.index--].toLong() xor TABLE_MASK).toInt().toShort()
                        state.current =
                            (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.position++
                }
            }
            out[0] = builder.toString()
        }

        /**
         * Builds 1 - 4*length bytes, so a length of 0 yields one byte. The first byte is 108 +
         * 2*step, so step 1 gives 110, and each later byte adds the nameBytes entry at source,
         * which starts at 4 - 3*base.
         */
        private fun buildName(base: Byte, step: Int, length: Short): String {
            var source = 4 - base * 3
            val bytes = nameBytes
            val scaled = length * 4
            var value = step * 2 + 108
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = 0
            // Only when nameBytes is null is the starting source folded into the first byte, and
            // source then advances past it.
            if (bytes == null) {
                value = source++ + value
            }
            while (true) {
                result[index] = value.toByte()
                // last equals result.size - 1, so the loop returns right after filling the final
                // slot. For a length of 0 this happens on the first pass.
                if (index == last) {
                    // Each byte becomes one character with a zero high byte
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                index++
                value += bytes!![source]
                source++
            }
        }
    }
}
