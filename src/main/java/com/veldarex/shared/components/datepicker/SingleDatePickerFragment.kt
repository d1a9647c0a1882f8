/*
 * Shows a date picker with day, month and year columns, sends each column's clicks to the view
 * model, and on continue returns the chosen date as a fragment result before navigating back.
 * onViewCreated first sets the header and the continue handler, then builds the adapters, attaches
 * them to their recycler views and starts the observers, in that order because the later two steps
 * read the lateinit adapters. Data flows from view-model flows into each adapter's submitList,
 * while clicks flow back through the companion handlers. The result keys are built at runtime by
 * decode.
 */
package com.veldarex.shared.components.datepicker

import android.graphics.Color
import android.graphics.PointF
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearSnapHelper
import com.veldarex.shared.R
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVMBP
import com.veldarex.shared.databinding.FragmentSingleDatePickerBinding
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import app.reflect.IntPair
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlinx.coroutines.launch

class SingleDatePickerFragment :
    BaseFragmentVMBP<FragmentSingleDatePickerBinding, DatePickerStartDateViewModel>(
        FragmentSingleDatePickerBinding::inflate, DatePickerStartDateViewModel::class.java
    ) {
    /**
     * Set only in initAdapter; reading any of the three adapters before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapterDaysName: DPDaysNameAdapter
    private lateinit var adapterMonths: DPMonthsAdapter
    private lateinit var adapterYears: DPYearsAdapter

    companion object {
        /**
         * The raw position is reduced modulo the current list size before it reaches the view
         * model, so with 7 day names position 15 becomes index 1. An empty list makes the modulo
         * throw ArithmeticException.
         */
        internal fun handleLambda2(fragment: SingleDatePickerFragment, i: Int) = with(fragment) {
            val size = adapterDaysName.currentList.size
            viewModel.onDayNameClicked(i % size)
            updateAdapters(i, binding.startDateView.recyclerViewDays)
        }

        /**
         * Uses the same modulo mapping as the day handler, but also hands updateAdapters the day
         * recycler and its adapter, so a month change can act on the day column too.
         */
        internal fun handleLambda3(fragment: SingleDatePickerFragment, i: Int) = with(fragment) {
            val size = adapterMonths.currentList.size
            viewModel.onMonthClicked(i % size)
            updateAdapters(
                i, binding.startDateView.recyclerViewMonths, true, binding.startDateView.recyclerViewDays, adapterDaysName
            )
        }

        /**
         * Mirrors the month handler for years, and also passes the day column along.
         */
        internal fun handleLambda4(fragment: SingleDatePickerFragment, i: Int) = with(fragment) {
            val size = adapterYears.currentList.size
            viewModel.onYearClicked(i % size)
            updateAdapters(
                i, binding.startDateView.recyclerYears, true, binding.startDateView.recyclerViewDays, adapterDaysName
            )
        }

        /**
         * Combined by XOR with a second long constant inside decode to form the mask applied to
         * every decoded value.
         */
        private const val STRING_KEY = 7225799440922351943L

        // Decodes an encoded string; every char goes through methods resolved at runtime.
        private fun decode(key: Int, data: CharArray): String {
            // state carries the key and the loop index and is passed to each reflected call;
            // neither loop increments state.index itself, so progress depends on those calls.
            val state = IntPair()
            state.key = key
            val length = data.size
            val decoded = LongArray(length)
            state.index = 0
            while (state.index < data.size) {
                val position = state.index
                val c = data[state.index]
                val value = try {
                    // The method is looked up in a cache by id and resolved from computed
                    // arguments only on a miss, then invoked statically with the char code and
                    // state, returning a Long.
                    val method = MethodLookup.cached(-80743950) ?: run {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        MethodLookup.resolve(
                            36 - Color.alpha(0),
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 6,
                            (36910 - Color.argb(0, 0, 0, 0)).toChar(),
                            1162056812, false, "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, c.code, state, state) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions in InvocationTargetException; rethrowing the
                    // cause surfaces the original error.
                    throw e.cause ?: e
                }
                // Stored at the position captured before the call, because the reflected calls can
                // move state.index.
                decoded[position] = value xor (STRING_KEY xor 0x2513b1a0286094e7L)
                try {
                    val method = MethodLookup.cached(2115236661) ?: MethodLookup.resolve(
                        29 - TextUtils.lastIndexOf("", '0'),
                        View.MeasureSpec.getMode(0) + 6,
                        ExpandableListView.getPackedPositionGroup(0L).toChar(),
                        -1065380181, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The index is reset because the first pass leaves it at the end of the data.
            val chars = CharArray(length)
            state.index = 0
            while (state.index < data.size) {
                // Converting Long to Int to Char keeps only the low 16 bits of each masked value.
                chars[state.index] = decoded[state.index].toInt().toChar()
                try {
                    val method = MethodLookup.cached(2115236661) ?: run {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        MethodLookup.resolve(
                            30 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            6 - (ViewConfiguration.getTouchSlop() shr 8),
                            ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 1).toChar(),
                            -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTitleSubtitle(getString(R.string.select_date))
        hideGenericButton()
        binding.componentContinue.btnContinue.setSingleClickListener {
            // If dateOption has no value, MM_DD_YYYY is used as the format.
            val dateFormat = viewModel.dateOption.value?.dateFormat
                ?: DatePickerStartDateViewModel.DateFormat.MM_DD_YYYY
            val result = bundleOf(
                decode(-16765293 - Color.rgb(0, 0, 0), charArrayOf()).intern() to viewModel.getDate(dateFormat)
            )
            // The result is set before navigateBack so that it is already posted when this
            // fragment leaves.
            setFragmentResult(
                decode(46049 - ExpandableListView.getPackedPositionType(0L), charArrayOf()).intern(), result
            )
            navigateBack()
        }
        initAdapter()
        initRecyclerView()
        addObservers()
    }

    private fun initAdapter() {
        adapterDaysName = DPDaysNameAdapter(SingleDatePickerFragmentLambda2(this))
        adapterMonths = DPMonthsAdapter(SingleDatePickerFragmentLambda3(this))
        adapterYears = DPYearsAdapter(SingleDatePickerFragmentLambda4(this))
    }

    private fun initRecyclerView() {
        // Recycler View Months
        binding.startDateView.recyclerViewMonths.apply {
            // Without an item animator, list swaps from submitList are not animated; fixed size
            // tells RecyclerView that adapter changes don't resize it.
            itemAnimator = null
            setHasFixedSize(true)
            adapter = adapterMonths
            attachSnapHelperWithListener(
                LinearSnapHelper()
            )
        }

        // Recycler View Days
        binding.startDateView.recyclerViewDays.apply {
            itemAnimator = null
            setHasFixedSize(true)
            adapter = adapterDaysName
            attachSnapHelperWithListener(
                LinearSnapHelper()
            )
        }

        // Recycler View yearsName
        binding.startDateView.recyclerYears.apply {
            itemAnimator = null
            setHasFixedSize(true)
            adapter = adapterYears
            attachSnapHelperWithListener(
                LinearSnapHelper()
            )
        }
    }

    private fun addObservers() {
        // Each collect suspends, so every flow gets its own launch to avoid blocking the others.
        // stateDaysName and stateDaysNumber both feed adapterDaysName, so whichever emits last
        // decides the day column.
        repeatWhenStarted {
            launch { AddObserversCollector(this@SingleDatePickerFragment).collectEvents() }
            launch { viewModel.stateDaysName.collect { adapterDaysName.submitList(it) } }
            launch { viewModel.stateDaysNumber.collect { adapterDaysName.submitList(it) } }
            launch { viewModel.stateMonths.collect { adapterMonths.submitList(it) } }
            launch { viewModel.stateYears.collect { adapterYears.submitList(it) } }
        }
        // Tied to viewLifecycleOwner so updates stop with the view; null options are ignored,
        // otherwise the title is shown and the heading animated.
        viewModel.dateOption.observe(
            viewLifecycleOwner
        ) { item ->
            if (item != null) {
                showTitleSubtitle(item.title)
                buildIn(AnimModel(heading, ComponentAnimation.HEADING))
            }
        }
    }

    override fun onBackPressed() {
        // Leaves without calling setFragmentResult, so no date is delivered on back.
        navigateBack()
    }
}
