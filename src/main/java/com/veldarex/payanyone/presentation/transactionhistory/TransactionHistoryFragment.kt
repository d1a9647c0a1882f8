/*
 * Shows a payee's transaction history: the screen sets up its header, binds a RecyclerView to
 * TransactionHistoryAdapter, and passes tab selections and date-picker results to
 * TransactionHistoryViewModel. The view model updates the screen through LiveData. gnb fills the
 * account header and caches the account number and branch code, while sortByStatus,
 * transactionList and sortByDate each replace the adapter's list. Item clicks go to the view
 * model, which emits a navigation event that addObservers collects to open the details screen.
 * Every navigation away runs buildOutAnimation first and navigates only in its completion
 * callback.
 */
package com.veldarex.payanyone.presentation.transactionhistory

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.veldarex.payanyone.R
import com.veldarex.payanyone.databinding.PaFragmentTransactionHistoryBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.components.datepicker.DateOption
import com.veldarex.shared.components.datepicker.DatePickerStartDateViewModel
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getCalendarInstanceMidnight
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.orZero
import com.veldarex.shared.extensions.setDatePickerFragmentResultListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import runtime.CharCursor
import runtime.MethodCache
import java.lang.reflect.Method
import java.util.Calendar
import kotlin.math.sign

/**
 * Screen for one account's transactions, with the view model injected through Koin and a shared
 * view model scoped to the hosting activity.
 */
class TransactionHistoryFragment :
    BaseFragmentVBDIBP<PaFragmentTransactionHistoryBinding, TransactionHistoryViewModel>(PaFragmentTransactionHistoryBinding::inflate) {

    override val viewModel: TransactionHistoryViewModel by viewModel()
    private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()

    private lateinit var transactionAdapter: TransactionHistoryAdapter
    /**
     * Stays empty until the gnb observer runs, so a first-tab selection before then sends an empty
     * account number and a blank branch code.
     */
    private var accountNo: String = ""
    private var branchCode: String? = ""

    /**
     * Screen setup runs in a fixed order: chrome and entry animation, then the list and listeners,
     * then observers, then the entry animation for the content views.
     */
    override fun onViewReady() {
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        hideGenericButton()
        showTitleSubtitle(getString(R.string.transaction_history))
        buildIn(AnimModel(heading, ComponentAnimation.HEADING))

        // The click lambda reads gnb.value at click time, not at setup, so it passes whatever
        // account data has arrived by then, or null if none has.
        transactionAdapter = TransactionHistoryAdapter {
            viewModel.onItemClickedInRecyclerView(
                item = it,
                gnb = viewModel.gnb.value,
            )
        }
        // Hands the fragment lifecycle to the adapter for its own use.
        transactionAdapter.lifeCycle = lifecycle
        binding.recyclerView.let {
            it.adapter = transactionAdapter
            it.layoutManager = LinearLayoutManager(requireContext())
            it.setHasFixedSize(false)
        }
        binding.tabLayout.addOnTabSelectedListener(tabListener)
        binding.filterDate.setSingleClickListener {
            // The picker's latest selectable day is yesterday: midnight today minus one day, so on
            // the 15th of a month toDate is 14. Only the day of month goes into DateOption.
            val defaultStartDate = getCalendarInstanceMidnight()
            defaultStartDate.add(Calendar.DAY_OF_MONTH, -1)
            val label = getString(R.string.starting_date)

            // The earliest date is the account opening date or the date 12 months back, as
            // UserSession supplies it. orZero turns a missing part into 0.
            val dateOption = DateOption(
                title = label,
                fromDate = UserSession.getAccountOpeningDayOrDayBeforeGivenMonths(12).orZero(),
                fromMonth = UserSession.getAccountOpeningMonthOrMonthBeforeGivenMonths(12).orZero(),
                fromYear = UserSession.getAccountOpeningYearOrYearBeforeGivenMonths(12).orZero(),
                toDate = defaultStartDate.get(Calendar.DAY_OF_MONTH),
                dateFormat = DatePickerStartDateViewModel.DateFormat.DD_MMM_YYYY,
                monthFilterRangeForStartDatePickerOnly = 12
            )
            val action =
                TransactionHistoryFragmentDirections.actionTransactionHistoryFragmentToDatePickerFragment(
                    dateOption = dateOption
                )
            // Navigation waits for the exit animation to finish, so views are not torn down
            // mid-animation.
            buildOutAnimation(true) {
                findNavController().navigate(action)
            }
        }

        // The picker's chosen range comes back here and goes to sortByDate, whose LiveData is
        // observed in addObservers.
        setDatePickerFragmentResultListener { fromDate, toDate ->
            viewModel.sortByDate(fromDate, toDate)
        }

        addObservers()
        buildIn(
            AnimModel(binding.card, ComponentAnimation.CARD),
            AnimModel(binding.tabLayout, ComponentAnimation.CARD),
            AnimModel(binding.tabLayout, ComponentAnimation.CARD),
            AnimModel(binding.filterDate, ComponentAnimation.CARD),
        )
    }

    /**
     * Wires LiveData to views through viewLifecycleOwner, so no update reaches a destroyed view.
     * Event collection is tied to the started state.
     */
    fun addObservers() {
        viewModel.gnb.observe(viewLifecycleOwner) { item ->
            binding.name.text = item.accountName.toTitleCase()
            binding.accountNo.text = item.accountNo
            binding.companyName.text = item.bankTitle
            // Assumes gnb always carries an account number. A null value throws here because of
            // the non-null assertion.
            accountNo = item.accountNo!!
            branchCode = item.branchCode
        }

        // Status and date results re-attach the same adapter and a new LinearLayoutManager before
        // submitting, which resets the list layout for each sorted result.
        viewModel.sortByStatus.observe(viewLifecycleOwner) {
            binding.recyclerView.let { recView ->
                recView.adapter = transactionAdapter
                recView.layoutManager = LinearLayoutManager(requireContext())
                recView.setHasFixedSize(false)
            }
            transactionAdapter.submitList(it)
        }

        // The unfiltered list is submitted without re-attaching, so the existing layout manager
        // and its state stay in place.
        viewModel.transactionList.observe(viewLifecycleOwner) {
            transactionAdapter.submitList(it)
        }

        viewModel.sortByDate.observe(viewLifecycleOwner) {
            binding.recyclerView.let { recView ->
                recView.adapter = transactionAdapter
                recView.layoutManager = LinearLayoutManager(requireContext())
                recView.setHasFixedSize(false)
            }
            transactionAdapter.submitList(it)
        }

        // launchWhenStarted suspends collection while the view is below STARTED, so a navigation
        // event is not acted on while the screen is stopped.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.payeeTransactionHistoryEvents.collect {
                when (it) {
                    is TransactionHistoryViewModel.PayeeTransactionHistoryEvents.NavigateToDetailScreen -> {
                        val action =
                            TransactionHistoryFragmentDirections.actionTransactionHistoryFragmentToTransactionDetailsFragment(
                                transaction = it.item,
                                gnb = it.gnb
                            )
                        buildOutAnimation(true) {
                            findNavController().navigate(action)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Maps each tab to a list query. Tab 0 reloads through checkBranchCode with the cached
     * account, and tabs 1 to 3 filter by a status string that decode builds at selection time.
     */
    private val tabListener = object : TabLayout.OnTabSelectedListener {
        // Inputs for the decode and methodName helpers: nameBytes is read by methodName, nameSeed
        // derives the arguments for methodName, and charKey is the second argument of each
        // per-character transform call.
        private val nameBytes = byteArrayOf()
        private val nameSeed = 149
        private val charKey = -1215772504

        override fun onTabSelected(tab: TabLayout.Tab?) {
            // A null tab gives a null position and falls to the empty else branch, so nothing
            // happens.
            when (tab?.position) {
                0 -> {
                    viewModel.checkBranchCode(accountNo, branchCode)
                }
                1 -> {
                    // The result is interned, so each selection of the same tab passes the view
                    // model the same String instance.
                    viewModel.sortByStatus(
                        decode(
                            TextUtils.indexOf("", '0', 0) + 237,
                            charArrayOf(),
                            10 - Color.blue(0),
                            ExpandableListView.getPackedPositionForGroup(0).sign + 8,
                            true
                        ).intern()
                    )
                }
                2 -> {
                    viewModel.sortByStatus(
                        decode(
                            ViewConfiguration.getScrollFriction().sign.toInt() + 231,
                            charArrayOf(),
                            TextUtils.lastIndexOf("", '0', 0) + 8,
                            3 - ExpandableListView.getPackedPositionForChild(0, 0).sign,
                            true
                        ).intern()
                    )
                }
                3 -> {
                    viewModel.sortByStatus(
                        decode(
                            View.combineMeasuredStates(0, 0) + 231,
                            charArrayOf(),
                            8 - TextUtils.getCapsMode("", 0, 0),
                            PointF.length(0.0f, 0.0f).sign.toInt() + 5,
                            true
                        ).intern()
                    )
                }
                else -> {
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}

        override fun onTabReselected(tab: TabLayout.Tab?) {}

        // Decodes an encoded string: each char is shifted, passed through a reflectively
        // loaded transform, then optionally rotated and reversed.
        private fun decode(
            offset: Int,
            chars: CharArray,
            length: Int,
            rotation: Int,
            reverse: Boolean
        ): String {
            // The cursor holds the loop index, the current char and the rotation amount. It is
            // passed to the reflectively invoked advance method, so that state is shared with that
            // method.
            val cursor = CharCursor()
            var result = CharArray(length)
            cursor.index = 0
            // The loop never increments the index itself. It ends only because each advance call
            // changes cursor.index, so this loop depends on that method.
            while (cursor.index < length) {
                cursor.value = chars[cursor.index]
                // The first step adds offset to the source char's code before the reflective
                // transform runs on the result.
                result[cursor.index] = (offset + cursor.value.code).toChar()
                val position = cursor.index
                val current = result[position]
                try {
                    // Lookups are cached by an integer key, so the method is loaded through
                    // MethodCache only on a miss. Later characters reuse the cached Method.
                    var transform = MethodCache.get(590080652)
                    if (transform == null) {
                        val seed = (nameSeed and 3).toByte()
                        val shifted = (seed - 1).toByte()
                        transform = MethodCache.load(
                            AudioTrack.getMaxVolume().sign.toInt() + 447,
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 6,
                            (59491 - View.getDefaultSize(0, 0)).toChar(),
                            -1656254702,
                            false,
                            methodName(seed.toInt(), shifted, shifted.toShort()),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    // The null receiver means the loaded method is static. It takes the char code
                    // and charKey as two ints, and its result must be a Char or the cast throws.
                    result[position] = (transform as Method).invoke(null, current.code, charKey) as Char
                } catch (e: Throwable) {
                    // Unwraps the reflection wrapper so callers see the invoked method's own
                    // exception rather than an InvocationTargetException.
                    throw e.cause ?: e
                }
                try {
                    var advance = MethodCache.get(-490233314)
                    if (advance == null) {
                        advance = MethodCache.load(
                            507 - TextUtils.lastIndexOf("", '0'),
                            TextUtils.indexOf("", '0', 0) + 4,
                            (22442 - ViewConfiguration.getZoomControlsTimeout().sign).toChar(),
                            1554761600,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // A left rotation by rotation places: with length 5 and rotation 2, chars 0 and 1 move
            // to the end, so "abcde" becomes "cdeab". The rotation must not exceed length, or
            // arraycopy throws.
            if (rotation > 0) {
                cursor.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - cursor.shift, cursor.shift)
                System.arraycopy(copy, cursor.shift, result, 0, length - cursor.shift)
            }
            // Reverses the buffer into a new array, turning "cdeab" into "baedc". It uses the same
            // cursor and the same advance call to step the index.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = result[length - cursor.index - 1]
                    try {
                        var advance = MethodCache.get(-490233314)
                        if (advance == null) {
                            advance = MethodCache.load(
                                ViewConfiguration.getGlobalActionKeyTimeout().sign + 507,
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 3,
                                ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 22441).toChar(),
                                1554761600,
                                false,
                                methodName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            // Returns the finished buffer as a String of exactly length chars.
            return String(result)
        }

        // Builds the name of a reflectively loaded method from the name bytes.
        private fun methodName(start: Int, count: Byte, step: Short): String {
            // Builds 1 - count*4 bytes. The first byte is start + 98, and each later byte
            // subtracts the next nameBytes entry from the previous value. Reading begins just
            // after index 3 - step*2.
            val bytes = nameBytes
            val last = 0 - count * 4
            var value = start + 98
            var position = 3 - step * 2
            val out = ByteArray(1 - count * 4)
            var index = 0
            while (true) {
                out[index] = value.toByte()
                // Stops when index reaches -count*4. With count 0 it returns after the first byte
                // and never reads nameBytes.
                if (index == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                position++
                index++
                value = -bytes[position] + value
            }
        }
    }


    /**
     * Exits the heading, list, account card, tabs and date filter together. isFromForeground
     * decides whether the exit is animated, and the callback runs when it finishes.
     */
    override fun buildOutAnimation(
        isFromForeground: Boolean,
        onBuildOutCompleted: () -> Unit
    ) {
        buildOut(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(binding.recyclerView, ComponentAnimation.CARD),
            AnimModel(binding.card, ComponentAnimation.CARD),
            AnimModel(binding.tabLayout, ComponentAnimation.CARD),
            AnimModel(binding.filterDate, ComponentAnimation.CARD),
            animate = isFromForeground,
            onFinished = onBuildOutCompleted
        )
    }

    /**
     * Back navigation omits the animate flag, so it uses the base class's default for
     * isFromForeground, then pops the back stack once the exit completes.
     */
    override fun onBackPress() {
        buildOutAnimation {
            navigateBack()
        }
    }
}
