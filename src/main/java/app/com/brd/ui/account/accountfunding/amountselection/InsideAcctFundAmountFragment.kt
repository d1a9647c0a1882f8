/*
 * Lets the user pick or type a funding amount and passes it to FundYourAccountViewModel, whose
 * outputs then drive the screen. onViewCreated binds the layout and wires the amount list and
 * continue button to onContinueClick. addObservers then fills the list from LiveData and handles
 * error and navigation events from two flows. The view binding exists only between onViewCreated
 * and onDestroyView, so animation and UI calls must fall inside that window. decryptString,
 * invokeStatic and keyName together build the success dialog's message at runtime from the
 * companion tables.
 */
package app.com.brd.ui.account.accountfunding.amountselection

import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.com.brd.R
import app.com.brd.databinding.FragmentInsideAccFundAmountBinding
import app.com.brd.ui.outside.ssdob.mobileaccount.fundyouraccount.amountselection.FundYourAccountViewModel
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigate
import app.com.brd.utils.extensions.setBottomNavSelection
import app.com.brd.utils.extensions.setRange
import com.veldarex.shared.extensions.showTopHeader
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle
import java.lang.reflect.Method
import kotlin.math.sign
import runtime.CharCursor
import runtime.MethodCache

class InsideAcctFundAmountFragment :
    BaseFragmentWithVm<FundYourAccountViewModel>(R.layout.fragment_inside_acc_fund_amount, FundYourAccountViewModel::class.java) {
    /**
     * Assigned in onViewCreated before addObservers runs, because the amounts observer and the row
     * callback both use it.
     */
    private lateinit var mAmountAdapter: AmountSelectionAdapter

    private var _binding: FragmentInsideAccFundAmountBinding? = null
    /**
     * Throws if read before onViewCreated binds the view or after onDestroyView clears _binding.
     */
    private val binding get() = _binding!!

    private companion object {
        // Encrypted character table read by decryptString
        val cipherTable = charArrayOf()
        /**
         * Read only by keyName, which indexes it from start + 5 onward.
         */
        val keyBytes = byteArrayOf()
        /**
         * Only its low four bits are used, as keyBase in decryptString.
         */
        const val KEY_SEED = 242
    }

    override fun buildOutAnimation(isForwardTransition: Boolean, onAnimationComplete: () -> Unit) {
        // Plays the heading and root card out together. The animation runs only for forward
        // transitions, and onAnimationComplete is handed on as the finish callback.
        buildOut(
            animModels = arrayOf(
                AnimModel(view = getHeading(), animType = ComponentAnimation.HEADING),
                AnimModel(view = binding.clRoot, animType = ComponentAnimation.CARD),
            ), animate = isForwardTransition, onFinished = onAnimationComplete
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomNavSelection(0)
        showTopHeader()
        showTitleSubtitle(title = getString(R.string.account_funding))

        _binding = FragmentInsideAccFundAmountBinding.bind(view)

        // The top header belongs to the activity rather than this layout, so it is looked up
        // through requireActivity().
        requireActivity().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.top_header)
            .setBackgroundResource(R.color.concrete)

        buildIn(
            animModels = arrayOf(
                AnimModel(
                    view = getHeading(),
                    animType = ComponentAnimation.HEADING
                ),
            )
        )

        // A row tap and the continue button both call onContinueClick with the adapter's current
        // list and the amount field's text as typed.
        with(binding) {
            // RecyclerView
            mAmountAdapter = AmountSelectionAdapter { model ->
                getViewModel.onContinueClick(limits = mAmountAdapter.currentList, selectedAmount = binding.amount.text.toString())
            }
            rvAmounts.layoutManager = LinearLayoutManager(requireContext())
            rvAmounts.adapter = mAmountAdapter

            // Limits the amount field to 0 through 10000 using the setRange extension.
            amount.setRange(0..10000)

            // Button
            compContinue.root.setSingleClickListener {
                getViewModel.onContinueClick(limits = mAmountAdapter.currentList, selectedAmount = binding.amount.text.toString())
            }

            // Must come after the adapter is assigned, since the amounts observer calls submitList
            // on it.
            addObservers()
        }

        // Back press
        registerBackPress {
            // Back press plays the out animation first and only navigates back once it finishes.
            buildOutAnimation {
                navigateBack()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Avoid memory leaks: clean up any references to the binding
        _binding = null
    }

    private fun addObservers() {
        // Data
        getViewModel.amounts.observe(
            viewLifecycleOwner, Observer {
                // Observed with viewLifecycleOwner, so list updates stop when the view is
                // destroyed.
                mAmountAdapter.submitList(it)
            }
        )

        // Events
        launchWhenStarted {
            // Only ShowErrorMessage is handled here, and every other base event is ignored.
            getViewModel.baseEvents.collect { event ->
                if (event is BaseViewModel.BaseEvent.ShowErrorMessage) {
                    DialogBox.ok(event.msg) { }.show(childFragmentManager)
                }
            }
        }
        launchWhenStarted {
            getViewModel.channel.collect { event ->
                when (event) {
                    // The success message comes from decryptString with reverse set. Navigation to
                    // the dashboard container happens only when the dialog's button is clicked.
                    FundYourAccountViewModel.Event.AccountFundingSuccess -> {
                        DialogBox.ok(
                            title = "",
                            msg = decryptString(intArrayOf(), byteArrayOf(), true).intern(),
                            onClick = {
                                navigate(id = R.id.dashboardFragmentContainer)
                            }
                        ).show(childFragmentManager)
                    }

                    FundYourAccountViewModel.Event.NavigateToDashboard -> {
                        // no-op
                    }
                    is FundYourAccountViewModel.Event.NavigateToWebView -> {
                        // Runs the forward out animation and navigates to the web view screen when
                        // it completes.
                        buildOutAnimation(true) {
                            findNavController().navigate(InsideAcctFundAmountFragmentDirections.actionInsideAccFundAmountFragmentToInsideAccFundWebviewFragment())
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a string in stages. It maps every cipherTable char through a method resolved at
     * runtime, copies a slice, optionally combines each char with the previous decoded one,
     * rotates, optionally reverses, and finally subtracts a shift. Each runtime method is taken
     * from MethodCache.cached, and MethodCache.load is called only when that returns null.
     */
    private fun decryptString(params: IntArray, flags: ByteArray?, reverse: Boolean): String {
        val cursor = CharCursor()
        // params holds, in order, the slice offset, slice length, char shift and rotation amount.
        val offset = params[0]
        val length = params[1]
        val shift = params[2]
        val rotation = params[3]
        val keyBase = KEY_SEED and 0xf

        // Every table char is first passed through a method resolved at runtime
        val table = CharArray(cipherTable.size) { index ->
            invokeStatic(
                MethodCache.cached(848394456) ?: MethodCache.load(
                    View.combineMeasuredStates(0, 0) + 78,
                    View.resolveSize(0, 0) + 6,
                    ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 10756).toChar(),
                    -1929568954, false,
                    keyName(keyBase, keyBase - 2, keyBase - 3),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                ),
                cipherTable[index].code
            ) as Char
        }

        // Keeps only table[offset until offset + length].
        var chars = CharArray(length)
        System.arraycopy(table, offset, chars, 0, length)

        if (flags != null) {
            val decoded = CharArray(length)
            cursor.index = 0
            var previous = '\u0000'
            while (cursor.index < length) {
                val position = cursor.index
                decoded[position] = if (flags[position] == 1.toByte()) {
                    invokeStatic(
                        MethodCache.cached(-712647920) ?: MethodCache.load(
                            SystemClock.elapsedRealtime().sign + 483,
                            ViewConfiguration.getZoomControlsTimeout().sign + 5,
                            ((Process.myPid() shr 22) + 33512).toChar(),
                            1810480782, false,
                            keyName(0, 0, -1),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        ),
                        chars[position].code, previous.code
                    ) as Char
                } else {
                    invokeStatic(
                        MethodCache.cached(2099920266) ?: MethodCache.load(
                            71 - ExpandableListView.getPackedPositionForChild(0, 0).sign,
                            View.combineMeasuredStates(0, 0) + 6,
                            (View.combineMeasuredStates(0, 0) + 18001).toChar(),
                            -1018800108, false, "",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        ),
                        chars[position].code, previous.code
                    ) as Char
                }
                // The previous value is the decoded char, not the input char, so every output
                // depends on all earlier outputs.
                previous = decoded[cursor.index]
                // Moves the cursor to the next position
                invokeStatic(
                    MethodCache.cached(541561906) ?: MethodCache.load(
                        KeyEvent.keyCodeFromString("") + 460,
                        6 - View.combineMeasuredStates(0, 0),
                        ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 54379).toChar(),
                        -1641287252, false,
                        keyName(1, 0, -1),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    ),
                    cursor, cursor
                )
            }
            chars = decoded
        }

        // This is a left rotation. For example, with length 5 and rotation 2, "abcde" becomes
        // "cdeab": the first 2 chars move to the end.
        if (rotation > 0) {
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            System.arraycopy(copy, 0, chars, length - rotation, rotation)
            System.arraycopy(copy, rotation, chars, 0, length - rotation)
        }

        // Reversal happens after rotation, so changing the order of these steps changes the
        // result.
        if (reverse) {
            val reversed = CharArray(length)
            for (i in 0 until length) {
                reversed[i] = chars[length - i - 1]
            }
            chars = reversed
        }

        // Each char code is lowered by the shift, for example 'd' with shift 3 becomes 'a'.
        // Non-positive shifts leave the chars unchanged.
        if (shift > 0) {
            for (i in 0 until length) {
                chars[i] = chars[i] - params[2]
            }
        }
        return String(chars)
    }

    /**
     * Invokes with a null receiver, so the resolved method must be static.
     */
    private fun invokeStatic(method: Any, vararg args: Any?): Any? = try {
        (method as Method).invoke(null, *args)
    } catch (e: Throwable) {
        // Reflection wraps the target's exception, so its cause is rethrown when present and the
        // original throwable otherwise.
        throw e.cause ?: e
    }

    /**
     * Builds a string of size bytes. The first byte is base * 2 + 102, and each later byte adds
     * the next keyBytes entry to the running value. Each byte maps to one char in 0 to 255.
     */
    private fun keyName(base: Int, count: Int, start: Int): String {
        var index = start + 4
        // With count 0, size is 1, so only the first byte is written, the loop breaks before
        // touching keyBytes, and start is not used.
        val size = 1 - count * 4
        var value = base * 2 + 102
        val bytes = ByteArray(size)
        var position = 0
        while (true) {
            bytes[position] = value.toByte()
            if (++position == size) break
            index++
            value += keyBytes[index]
        }
        // Each byte becomes one char with a zero high byte
        return String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
    }
}
