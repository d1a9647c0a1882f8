/*
 * Shows a list of digital transactions with tabs and a date-range filter, and navigates to a
 * details screen when a row is tapped. Tab changes and picked date ranges go to the view model,
 * and its list, navigation, tab and error streams come back through an observer and collectors
 * registered in onViewReady. Every exit, whether a row tap or a back press, runs buildOutAnimation
 * first and navigates only in its completion callback. The companion builds the date-format
 * strings at runtime by calling static methods looked up through ReflectionCache.
 */
package app.com.brd.ui.digitaltransaction.display

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import app.com.brd.ManagementProfileNavigationDirections
import app.com.brd.R
import app.com.brd.databinding.FragmentDigitalTransactionBinding
import app.com.brd.ui.digitaltransaction.customModel.Details
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setBottomNavSelection

import com.google.android.material.tabs.TabLayout
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.components.datepicker.DateOption
import com.veldarex.shared.components.datepicker.DatePickerStartDateViewModel
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.genericButton
import com.veldarex.shared.extensions.getCalendarInstanceMidnight
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.orZero
import com.veldarex.shared.extensions.setDatePickerFragmentResultListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showGenericButton
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.toDateFormat

import java.lang.reflect.Method
import java.util.Calendar

import org.koin.androidx.viewmodel.ext.android.viewModel

import guard.DecoderState
import guard.ReflectionCache

class DigitalTransactionFragment: BaseFragmentVBDIBP<FragmentDigitalTransactionBinding, DigitalTransactionViewModel>(FragmentDigitalTransactionBinding::inflate) {

    override val viewModel: DigitalTransactionViewModel by viewModel()
    /**
     * The row-click callback wraps the tapped item in Details and passes it as the argument of the
     * directions to the details screen.
     */
    private val mAdapter = DigitalTransactionAdapter { item ->
        item.let {
            val action = DigitalTransactionFragmentDirections.actionDigitalTransactionFragmentToDigitalTransactionDetailsFragment(
                Details(item))
            // Navigation runs only after the exit animation finishes, so the views animate out
            // before the details screen replaces them.
            buildOutAnimation(true) { findNavController().navigate(action) }
        }
    }

    /**
     * Only selection is forwarded; reselecting the current tab does not send its position to the
     * view model again.
     */
    private val tabListener = object : TabLayout.OnTabSelectedListener {

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            // If the tab is null, tab?.position is null, and that null is what setTabState
            // receives.
            viewModel.setTabState(tab?.position)
        }
    }
    /**
     * Order matters: the tab listener, the date-result listener and the observers are all
     * registered before the view is first started.
     */
    override fun onViewReady() {
        setBottomNavSelection(0)
        showTitleSubtitle(getString(R.string.digital_transaction_title))
        showGenericButton(getString(R.string.impact),R.drawable.ic_icon_impact){ viewModel.impactBtnClicked() }

        (buildIn(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(genericButton, ComponentAnimation.GEN_BUTTON),
            AnimModel(binding.tabLayout, ComponentAnimation.CARD),
            AnimModel(binding.filterDate, ComponentAnimation.CARD),
            AnimModel(binding.rvTransactions, ComponentAnimation.CARD)
        ))

        binding.tabLayout.addOnTabSelectedListener(tabListener)
        binding.filterDate.setSingleClickListener {
            // The calendar is set to midnight and moved back one day, so the picker receives
            // yesterday's day of month; on the 1st this is the last day of the previous month.
            with(getCalendarInstanceMidnight()){
                add(Calendar.DAY_OF_MONTH, -1)
                // The earliest selectable date comes from UserSession's
                // account-opening-or-12-months-back getters, and orZero turns a null result into 0
                // before it reaches DateOption.
                findNavController().navigate(
                    ManagementProfileNavigationDirections.actionGlobalDatePickerFragment(
                        dateOption = DateOption(getString(R.string.select_date),
                            UserSession.getAccountOpeningDayOrDayBeforeGivenMonths(12).orZero(),
                            UserSession.getAccountOpeningMonthOrMonthBeforeGivenMonths(12).orZero(),
                            UserSession.getAccountOpeningYearOrYearBeforeGivenMonths(12).orZero(),
                            get(Calendar.DAY_OF_MONTH),
                            dateFormat = DatePickerStartDateViewModel.DateFormat.DD_MMM_YYYY,
                            monthFilterRangeForStartDatePickerOnly = 12,
                            isRangePicker = true
                        )
                    )
                )
            }
        }

        // The layout manager and adapter are attached here rather than in the layout, and
        // setHasFixedSize(false) lets the list resize as submitted lists change length.
        binding.rvTransactions.layoutManager = LinearLayoutManager(binding.rvTransactions.context)
        binding.rvTransactions.setHasFixedSize(false)
        binding.rvTransactions.adapter = mAdapter
        // Both picked dates are formatted with the same pair of decoded arguments, and the !!
        // makes a null from toDateFormat throw instead of requesting transactions.
        setDatePickerFragmentResultListener { fromDate, toDate ->
            viewModel.getTransactions(
                fromDate.toDateFormat(
                    decodeString(intArrayOf(), byteArrayOf(0, 0, 1, 0, 1, 0, 0, 0, 0, 0, 0), false).intern(),
                    decodeString(intArrayOf(), byteArrayOf(), true).intern())!!,
                toDate.toDateFormat(
                    decodeString(intArrayOf(), byteArrayOf(0, 0, 1, 0, 1, 0, 0, 0, 0, 0, 0), false).intern(),
                    decodeString(intArrayOf(), byteArrayOf(), true).intern())!!
            )
        }
        addObservers()
    }


    private fun addObservers() {
        // Each stream gets its own collector that holds a reference to this fragment and handles
        // the emitted values.
        launchWhenStarted { viewModel.channel.collect(DigitalTransactionNavigationCollector(this@DigitalTransactionFragment)) }

        launchWhenStarted { viewModel.tabState.collect(DigitalTransactionTabCollector(this@DigitalTransactionFragment)) }

        // A null list is ignored, so the adapter keeps showing the previously submitted items.
        viewModel.listToShow.observe(viewLifecycleOwner){
            if (it != null) {
                mAdapter.submitList(it)
            }
        }
        launchWhenStarted { viewModel.baseEvents.collect(DigitalTransactionErrorCollector(this@DigitalTransactionFragment)) }
    }

    /**
     * The five views are listed in the same order as in the build-in call, and they animate only
     * when isGoingBack is true.
     */
    override fun buildOutAnimation(isGoingBack: Boolean, onAnimationFinished: () -> Unit) {
        buildOut(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(genericButton, ComponentAnimation.GEN_BUTTON),
            AnimModel(binding.tabLayout, ComponentAnimation.CARD),
            AnimModel(binding.filterDate, ComponentAnimation.CARD),
            AnimModel(binding.rvTransactions, ComponentAnimation.CARD),
            animate = isGoingBack,
            onFinished = onAnimationFinished
        )
    }

    override fun onBackPress() {
        // No isGoingBack is passed here, so the base class's default value decides whether the
        // views animate before OnBackPressAction runs.
        buildOutAnimation { OnBackPressAction(this).invoke() }
    }

    /**
     * Lets any NavDirections value be navigated to after the animated build-out, the same way the
     * row click does it.
     */
    private fun NavDirections.navigate() { buildOutAnimation(true){ findNavController().navigate(this) } }

    companion object {
        /**
         * encodedChars is the character table that decodeString slices, and nameBytes holds the
         * step values that methodName adds.
         */
        private val encodedChars = charArrayOf()
        private val nameBytes = byteArrayOf()

        // Rebuilds an encoded string from the shared char table: per-char transform,
        // optional flag-driven mixing, rotation, reversal and shift.
        private fun decodeString(data: IntArray, flags: ByteArray?, reverse: Boolean): String {
            // data must hold at least four entries: offset, length, shift and rotation. offset
            // plus length must not exceed the size of encodedChars, or System.arraycopy throws.
            val state = DecoderState()
            val offset = data[0]
            val length = data[1]
            val shift = data[2]
            val rotation = data[3]
            // Every char in the table is passed through a reflected single-int method before
            // slicing, so all later steps work on the transformed characters.
            val source = CharArray(encodedChars.size) { i ->
                callCached(848394456, arrayOf<Any?>(encodedChars[i].code)) {
                    ReflectionCache.loadMethod(78, 6, 10756.toChar(), -1929568954, false,
                        methodName(0, 0, 0), arrayOf<Class<*>>(Integer.TYPE))
                } as Char
            }
            var result = CharArray(length)
            System.arraycopy(source, offset, result, 0, length)
            // When flags is given, each output char depends on the char before it, so the chars
            // must be processed strictly in order. flags needs at least length entries.
            if (flags != null) {
                val mixed = CharArray(length)
                state.index = 0
                var previous = '\u0000'
                while (state.index < length) {
                    val position = state.index
                    val current = result[state.index]
                    // A flag of 1 picks one two-int method and any other value picks the other.
                    // The first char is paired with code 0 as its predecessor.
                    mixed[position] = if (flags[state.index].toInt() == 1) {
                        callCached(-712647920, arrayOf<Any?>(current.code, previous.code)) {
                            ReflectionCache.loadMethod(484, 6, 33512.toChar(), 1810480782, false,
                                methodName(2, 0, 0), arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                        } as Char
                    } else {
                        callCached(2099920266, arrayOf<Any?>(current.code, previous.code)) {
                            ReflectionCache.loadMethod(72, 6, 18001.toChar(), -1018800108, false,
                                "", arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE))
                        } as Char
                    }
                    previous = mixed[state.index]
                    // advances state.index
                    callCached(541561906, arrayOf<Any?>(state, state)) {
                        ReflectionCache.loadMethod(460, 6, 54379.toChar(), -1641287252, false,
                            methodName(1, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                }
                result = mixed
            }
            // This rotates left by rotation places. For length 5 and rotation 2, split is 3, so
            // abcde becomes cdeab. rotation must not exceed length.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }
            if (reverse) {
                val reversed = CharArray(length)
                for (i in 0 until length) {
                    reversed[i] = result[length - i - 1]
                }
                result = reversed
            }
            // The shift is subtracted from each char code after rotation and reversal.
            if (shift > 0) {
                for (i in 0 until length) {
                    result[i] = (result[i].code - shift).toChar()
                }
            }
            return String(result)
        }

        // Invokes a cached static method, loading it on first use; unwraps reflection exceptions.
        private fun callCached(id: Int, args: Array<Any?>, load: () -> Any?): Any? {
            // The method is looked up by id, and load() supplies it when there is no cached entry.
            // It is invoked as a static method with a null receiver.
            try {
                val method = ReflectionCache.getCached(id) ?: load()
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // An exception thrown inside the invoked method is usually wrapped by reflection;
                // throwing its cause gives the caller that original exception.
                throw e.cause ?: e
            }
        }

        private fun methodName(start: Int, offset: Byte, count: Byte): String {
            // The result has 1 - 3 * count characters, so count must be zero or negative; a
            // positive count makes the array size negative and throws.
            val last = -(count * 3)
            val bytes = ByteArray(1 + last)
            // The first byte is 106 - 2 * start. Each later byte adds the next nameBytes entry,
            // reading from index offset * 3 + 4 onward.
            var value = 106 - start * 2
            var index = offset * 3 + 4
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    break
                }
                value += nameBytes[index]
                position++
                index++
            }
            // Each byte is read as an unsigned value from 0 to 255 before it becomes a char, so
            // negative bytes do not give negative char codes.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
        }
    }
}
