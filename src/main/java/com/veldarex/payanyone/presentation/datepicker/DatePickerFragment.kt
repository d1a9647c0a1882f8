/*
 * Drives a two-date range picker: the start and end dates are each chosen by snapping through
 * three looping lists of days, months and years, and each half is backed by its own view model.
 * onViewCreated wires everything in a fixed order: it binds the view and creates both view models,
 * sets the continue handler, builds the adapters, attaches them to their lists, and then starts
 * collecting the view model flows that fill those lists. On continue, the chosen dates are checked
 * in a fixed order of rules, and any failing rule shows a dialog. When all rules pass, both dates
 * are published as a fragment result and the screen animates out before popping the back stack.
 * The companion object holds string decoders that rebuild text at run time through reflectively
 * resolved methods, and the click handler uses them for its dialog texts and result keys.
 */
package com.veldarex.payanyone.presentation.datepicker

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearSnapHelper
import com.veldarex.shared.R
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragment
import com.veldarex.shared.components.datepicker.DPDaysNameAdapter
import com.veldarex.shared.components.datepicker.DPMonthsAdapter
import com.veldarex.shared.components.datepicker.DPYearsAdapter
import com.veldarex.shared.components.datepicker.DatePickerEndDateViewModel
import com.veldarex.shared.components.datepicker.DatePickerItemDecoration
import com.veldarex.shared.components.datepicker.DatePickerStartDateViewModel
import com.veldarex.shared.components.datepicker.attachSnapHelperWithListener
import com.veldarex.shared.components.datepicker.getIndexPosition
import com.veldarex.shared.components.datepicker.scrollSmoothTo
import com.veldarex.shared.components.datepicker.updateAdapters
import com.veldarex.shared.components.datepicker.wrapItemDaysName
import com.veldarex.shared.components.datepicker.wrapItemMonths
import com.veldarex.shared.components.datepicker.wrapItemYears
import com.veldarex.shared.databinding.FragmentDatePickerBinding
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.convertToDateFormat
import com.veldarex.shared.extensions.getCalendarInstanceMidnight
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.isBeforeJan1_2025
import com.veldarex.shared.extensions.isToday
import com.veldarex.shared.extensions.monthsAgo
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.toDateObject
import com.veldarex.shared.extensions.toTwoDigitString
import guard.MethodCache
import guard.PairState
import guard.XorState
import java.lang.reflect.Method
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch

/**
 * Six adapters are kept, a days, months and years adapter for each date, so that start and end
 * lists scroll independently. The click lambdas read their own adapter's currentList, which is why
 * each adapter is a field and not a local.
 */
class DatePickerFragment : BaseFragment(R.layout.fragment_date_picker) {
    private lateinit var adapterMonths: DPMonthsAdapter
    private lateinit var adapterDaysName: DPDaysNameAdapter
    private lateinit var adapterYears: DPYearsAdapter
    private lateinit var adapterMonthsEnd: DPMonthsAdapter
    private lateinit var adapterDaysNameEnd: DPDaysNameAdapter
    private lateinit var adapterYearsEnd: DPYearsAdapter
    /**
     * Both view models are scoped to this fragment through ViewModelProvider(this), so they
     * survive configuration changes with the fragment but are not shared with other screens.
     */
    private lateinit var startDateViewModel: DatePickerStartDateViewModel
    private lateinit var endDateViewModel: DatePickerEndDateViewModel

    /**
     * Set in onViewCreated and cleared in onDestroyView. Coroutines and posted runnables reach it
     * through binding and would throw if they ran outside that window.
     */
    private var _binding: FragmentDatePickerBinding? = null

    // This property is only valid between onViewCreated and onDestroyView.
    private val binding get() = _binding!!

    /**
     * Order matters: the view models must exist before initAdapter, because its lambdas call them,
     * and the adapters must exist before initRecyclerView and the observers that submit lists to
     * them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The shared generic button is hidden because this screen supplies its own continue
        // button, and the subtitle starts on the start-date label until dateOption replaces it.
        hideGenericButton()
        showTitleSubtitle(getString(R.string.starting_date))
        _binding = FragmentDatePickerBinding.bind(view)

        startDateViewModel = ViewModelProvider(this)[DatePickerStartDateViewModel::class.java]
        endDateViewModel = ViewModelProvider(this)[DatePickerEndDateViewModel::class.java]

        // Checks the dates in this order: start past the allowed limit, end before start, then the
        // optional checks behind shouldCheckDates. Only when none of them apply is the result
        // sent. setSingleClickListener guards against repeated taps.
        binding.componentContinue.btnContinue.setSingleClickListener {
            // The output format follows the selected dateOption and falls back to DD_MMM_YYYY when
            // no option has been posted yet. Comparisons below always parse DD_MMM_YYYY strings,
            // whatever format is returned.
            val dateFormat =
                startDateViewModel.dateOption.value?.dateFormat
                    ?: DatePickerStartDateViewModel.DateFormat.DD_MMM_YYYY
            // toDateObject is asserted non-null, so a date string it cannot parse throws here
            // instead of reaching a dialog.
            val startDate = startDateViewModel
                .getDate(DatePickerStartDateViewModel.DateFormat.DD_MMM_YYYY)
                .toDateObject()!!

            val endDate =
                endDateViewModel.getDate(DatePickerStartDateViewModel.DateFormat.DD_MMM_YYYY)
                    .toDateObject()!!
            // Builds the limit that startDate is tested against: midnight today, one day back,
            // then passed to monthsAgo with maxMonths. The result is held in tomorrow.
            val cal = getCalendarInstanceMidnight()
            // day before today
            cal.add(
                Calendar.DATE,
                -1
            )
            cal.monthsAgo(startDateViewModel.maxMonths)
            val tomorrow: Date? = cal.time
            // A start date strictly after that limit fails the first rule. A start equal to the
            // limit passes, because Date.after is strict.
            if (startDate.after(
                    tomorrow
                )
            ) {
                // Text for the range dialog: a decoded string is converted with
                // convertToDateFormat using two more decoded arguments, and the result is
                // interned.
                val start =
                    playfairDecode(
                        charArrayOf(),
                        10 - TextUtils.getOffsetAfter("", 0),
                        (92 - (ViewConfiguration.getPressedStateDuration() shr 16)).toByte(),
                    ).intern().convertToDateFormat(
                        xorDecode(1 - Color.argb(0, 0, 0, 0), charArrayOf()).intern(),
                        playfairDecode(
                            charArrayOf(),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 12,
                            (AndroidCharacter.getMirror('0').code - 27).toByte(),
                        ).intern(),
                    )
                // The end text is assembled from the view model fields as day, separator, month,
                // separator, year. currentMonth is shifted by one before padding, so day 5 with a
                // stored month 0 becomes 05 and 01 ahead of the year.
                val end =
                    (
                        endDateViewModel.currentDay.toTwoDigitString() +
                            xorDecode(1 - (ViewConfiguration.getJumpTapTimeout() shr 16), charArrayOf()).intern() +
                            (endDateViewModel.currentMonth + 1).toTwoDigitString() +
                            xorDecode(KeyEvent.getDeadChar(0, 0) + 1, charArrayOf()).intern() +
                            endDateViewModel.currentYear
                        ).convertToDateFormat(
                        xorDecode(-TextUtils.lastIndexOf("", '0'), charArrayOf()).intern(),
                        playfairDecode(
                            charArrayOf(),
                            Drawable.resolveOpacity(0, 0) + 12,
                            (22 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toByte(),
                        ).intern(),
                    )
                // The sign of AudioTrack.getMinVolume() is folded to -1, 0 or 1 and feeds the
                // length given to the decoder for the dialog prefix.
                val minVolume = AudioTrack.getMinVolume()
                // The dialog message is decoded prefix, start text, decoded middle, end text. It
                // is shown on childFragmentManager so that it belongs to this fragment.
                DialogBox.ok(
                    xorDecode(
                        1 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                        charArrayOf(),
                    ).intern() + start +
                        playfairDecode(
                            charArrayOf(),
                            4 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            (SystemClock.elapsedRealtime().compareTo(0L) + 109).toByte(),
                        ).intern() + end,
                ).show(childFragmentManager)
            } else if (endDate.before(startDate)) {
                // Second rule: an end date earlier than the start date shows the localized error.
                // Equal dates pass, because before is strict.
                DialogBox.ok(
                    getString(R.string.date_picker_error_message),
                ).show(childFragmentManager)
            } else if (startDateViewModel.shouldCheckDates && (endDate.isToday() || startDate.isBeforeJan1_2025())) {
                // Third rule, applied only when shouldCheckDates is set: it trips when the end
                // date is today or when the start date fails the shared start check. Its dialog
                // text is built the same way as in the first rule.
                val start =
                    playfairDecode(
                        charArrayOf(),
                        10 - View.resolveSize(0, 0),
                        (91 - TextUtils.indexOf("", '0', 0, 0)).toByte(),
                    ).intern().convertToDateFormat(
                        xorDecode((ViewConfiguration.getScrollBarSize() shr 8) + 1, charArrayOf()).intern(),
                        playfairDecode(
                            charArrayOf(),
                            ImageFormat.getBitsPerPixel(0) + 13,
                            (21 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toByte(),
                        ).intern(),
                    )
                // Same day, month plus one, year layout as the first rule's end text, with
                // separators and format arguments taken from separately decoded strings.
                val end =
                    (
                        endDateViewModel.currentDay.toTwoDigitString() +
                            xorDecode(1 - KeyEvent.keyCodeFromString(""), charArrayOf()).intern() +
                            (endDateViewModel.currentMonth + 1).toTwoDigitString() +
                            xorDecode((ViewConfiguration.getLongPressTimeout() shr 16) + 1, charArrayOf()).intern() +
                            endDateViewModel.currentYear
                        ).convertToDateFormat(
                        xorDecode(Gravity.getAbsoluteGravity(0, 0) + 1, charArrayOf()).intern(),
                        playfairDecode(
                            charArrayOf(),
                            MotionEvent.axisFromString("") + 13,
                            (22 - android.os.Process.getElapsedCpuTime().compareTo(0L)).toByte(),
                        ).intern(),
                    )
                // Message layout is prefix, start, middle, end, matching the first rule's dialog.
                DialogBox.ok(
                    xorDecode(-TextUtils.indexOf("", '0', 0), charArrayOf()).intern() + start +
                        playfairDecode(
                            charArrayOf(),
                            ExpandableListView.getPackedPositionGroup(0L) + 4,
                            (110 - ExpandableListView.getPackedPositionGroup(0L)).toByte(),
                        ).intern() + end,
                ).show(childFragmentManager)
            } else {
                // Set result and navigate back.
                val result =
                    bundleOf(
                        xorDecode(1 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), charArrayOf()).intern() to
                            startDateViewModel.getDate(dateFormat),
                        xorDecode(Color.rgb(0, 0, 0) + 16777217, charArrayOf()).intern() to
                            endDateViewModel.getDate(dateFormat),
                    )
                // The result bundle is published under a decoded request key. Both bundle keys are
                // decoded too, and both values use the dateFormat chosen above, so the listener
                // receives two strings in the same format.
                setFragmentResult(
                    playfairDecode(
                        charArrayOf(),
                        12 - (android.os.Process.myPid() shr 22),
                        (98 - TextUtils.indexOf("", '0')).toByte(),
                    ).intern(),
                    result,
                )
                // The back stack is popped only in the animation's completion callback, so the
                // exit animation finishes before navigation.
                buildOutAnimation {
                    findNavController().popBackStack()
                }
            }
        }

        // Animates the heading in. buildOutAnimation reverses the heading and also animates clRoot
        // out.
        buildIn(
            AnimModel(
                heading,
                ComponentAnimation.HEADING,
            ),
        )

        // initAdapter must run before initRecyclerView, because the latter assigns these adapter
        // fields and would fail on uninitialised lateinit properties.
        initAdapter()
        initRecyclerView()
        addObservers()
        addObserversEnd()
        // Back presses take the same animated exit as a successful continue, but publish no
        // fragment result.
        registerBackPress {
            buildOutAnimation {
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Each click lambda turns the raw list position into a view model index and then asks
     * updateAdapters to move the list. The modulo maps a position in the repeated list back into
     * range: with 12 months, position 25 becomes 1. An empty currentList would make the modulo
     * throw.
     */
    private fun initAdapter() {
        adapterDaysName = DPDaysNameAdapter { index ->
            val adapterIndex = index % adapterDaysName.currentList.size
            startDateViewModel.onDayNameClicked(adapterIndex)
            // A day click only moves the days list, because choosing a day does not change the
            // other columns.
            updateAdapters(
                index,
                binding.startDateView.recyclerViewDays,
            )
        }
        adapterMonths = DPMonthsAdapter { index ->
            val adapterIndex = index % adapterMonths.currentList.size
            startDateViewModel.onMonthClicked(adapterIndex)
            // Month and year clicks also pass true together with the days list and its adapter, so
            // the days column is updated when the month or year changes.
            updateAdapters(
                index,
                binding.startDateView.recyclerViewMonths,
                true,
                binding.startDateView.recyclerViewDays,
                adapterDaysName,
            )
        }
        adapterYears = DPYearsAdapter { index ->
            val adapterIndex = index % adapterYears.currentList.size
            startDateViewModel.onYearClicked(adapterIndex)
            updateAdapters(
                index,
                binding.startDateView.recyclerYears,
                true,
                binding.startDateView.recyclerViewDays,
                adapterDaysName,
            )
        }

        // The end-date adapters repeat the start-date wiring exactly, but call endDateViewModel
        // and the endDateView lists.
        adapterDaysNameEnd = DPDaysNameAdapter { index ->
            val adapterIndex = index % adapterDaysNameEnd.currentList.size
            endDateViewModel.onDayNameClicked(adapterIndex)
            updateAdapters(
                index,
                binding.endDateView.recyclerViewDays,
            )
        }
        adapterMonthsEnd = DPMonthsAdapter { index ->
            val adapterIndex = index % adapterMonthsEnd.currentList.size
            endDateViewModel.onMonthClicked(adapterIndex)
            updateAdapters(
                index,
                binding.endDateView.recyclerViewMonths,
                true,
                binding.endDateView.recyclerViewDays,
                adapterDaysNameEnd,
            )
        }
        adapterYearsEnd = DPYearsAdapter { index ->
            val adapterIndex = index % adapterYearsEnd.currentList.size
            endDateViewModel.onYearClicked(adapterIndex)
            updateAdapters(
                index,
                binding.endDateView.recyclerYears,
                true,
                binding.endDateView.recyclerViewDays,
                adapterDaysNameEnd,
            )
        }
    }

    /**
     * All six lists get the same setup. Each gets its own LinearSnapHelper instance, because one
     * helper attaches to a single RecyclerView.
     */
    private fun initRecyclerView() {
        binding.apply {
            startDateView.recyclerViewMonths.apply {
                // No item animator and a fixed size keep snapping and smooth scrolling free of
                // change animations and of relayouts caused by content size.
                itemAnimator = null
                setHasFixedSize(true)
                adapter = adapterMonths
                attachSnapHelperWithListener(LinearSnapHelper())
            }
            startDateView.recyclerViewDays.apply {
                itemAnimator = null
                setHasFixedSize(true)
                adapter = adapterDaysName
                attachSnapHelperWithListener(LinearSnapHelper())
            }
            startDateView.recyclerYears.apply {
                itemAnimator = null
                setHasFixedSize(true)
                adapter = adapterYears
                attachSnapHelperWithListener(LinearSnapHelper())
            }

            endDateView.recyclerViewMonths.apply {
                itemAnimator = null
                setHasFixedSize(true)
                adapter = adapterMonthsEnd
                attachSnapHelperWithListener(LinearSnapHelper())
            }
            endDateView.recyclerYears.apply {
                itemAnimator = null
                setHasFixedSize(true)
                adapter = adapterYearsEnd
                attachSnapHelperWithListener(LinearSnapHelper())
            }
            endDateView.recyclerViewDays.apply {
                itemAnimator = null
                setHasFixedSize(true)
                adapter = adapterDaysNameEnd
                attachSnapHelperWithListener(LinearSnapHelper())
            }
        }
    }

    /**
     * Collectors run inside repeatWhenStarted, so they stop when the view leaves the started state
     * and restart on return. Each launch collects one flow independently, so the three lists
     * refresh in any order.
     */
    private fun addObservers() {
        repeatWhenStarted {
            launch {
                // On each emission the list is resubmitted from wrapItemDaysName and a decoration
                // is added. The scroll to the selected index is posted so that it runs after the
                // current layout pass.
                startDateViewModel.renderData().collect {
                    adapterDaysName.submitList(wrapItemDaysName())
                    // addItemDecoration adds a new DatePickerItemDecoration on every emission, not
                    // once per list.
                    binding.startDateView.recyclerViewDays.addItemDecoration(
                        DatePickerItemDecoration(),
                    )
                    // getIndexPosition reports a position through its callback, and scrollSmoothTo
                    // moves the list there. Deferring with post lets both see the list after the
                    // submitted change.
                    binding.startDateView.recyclerViewDays.post {
                        binding.startDateView.recyclerViewDays.getIndexPosition { id ->
                            binding.startDateView.recyclerViewDays.scrollSmoothTo(id)
                        }
                    }
                }
            }
            launch {
                startDateViewModel.renderDataMonth().collect {
                    adapterMonths.submitList(wrapItemMonths())
                    binding.startDateView.recyclerViewMonths.addItemDecoration(
                        DatePickerItemDecoration(),
                    )
                    binding.startDateView.recyclerViewMonths.post {
                        binding.startDateView.recyclerViewMonths.getIndexPosition { id ->
                            binding.startDateView.recyclerViewMonths.scrollSmoothTo(id)
                        }
                    }
                }
            }
            launch {
                startDateViewModel.renderDataYear().collect {
                    adapterYears.submitList(wrapItemYears())
                    binding.startDateView.recyclerYears.addItemDecoration(
                        DatePickerItemDecoration(),
                    )
                    binding.startDateView.recyclerYears.post {
                        binding.startDateView.recyclerYears.getIndexPosition { id ->
                            binding.startDateView.recyclerYears.scrollSmoothTo(id)
                        }
                    }
                }
            }
            // This flow is collected with an empty body, so it stays active while started, but no
            // value from it is used here.
            launch {
                startDateViewModel.renderDataLiveData().collect {
                }
            }
        }
        // The title follows dateOption through LiveData bound to viewLifecycleOwner. A null option
        // leaves the current title unchanged.
        startDateViewModel.dateOption.observe(
            viewLifecycleOwner,
        ) { dateOption ->
            dateOption?.let {
                showTitleSubtitle(it.title)
            }
        }
    }

    /**
     * Mirror of addObservers for the end date, but with no dateOption observer, so the title is
     * driven only by the start view model.
     */
    private fun addObserversEnd() {
        repeatWhenStarted {
            launch {
                endDateViewModel.renderData().collect {
                    adapterDaysNameEnd.submitList(wrapItemDaysName())
                    binding.endDateView.recyclerViewDays.addItemDecoration(
                        DatePickerItemDecoration(),
                    )
                    binding.endDateView.recyclerViewDays.post {
                        binding.endDateView.recyclerViewDays.getIndexPosition { id ->
                            binding.endDateView.recyclerViewDays.scrollSmoothTo(id)
                        }
                    }
                }
            }
            launch {
                endDateViewModel.renderDataMonth().collect {
                    adapterMonthsEnd.submitList(wrapItemMonths())
                    binding.endDateView.recyclerViewMonths.addItemDecoration(
                        DatePickerItemDecoration(),
                    )
                    binding.endDateView.recyclerViewMonths.post {
                        binding.endDateView.recyclerViewMonths.getIndexPosition { id ->
                            binding.endDateView.recyclerViewMonths.scrollSmoothTo(id)
                        }
                    }
                }
            }
            launch {
                endDateViewModel.renderDataYear().collect {
                    adapterYearsEnd.submitList(wrapItemYears())
                    binding.endDateView.recyclerYears.addItemDecoration(
                        DatePickerItemDecoration(),
                    )
                    binding.endDateView.recyclerYears.post {
                        binding.endDateView.recyclerYears.getIndexPosition { id ->
                            binding.endDateView.recyclerYears.scrollSmoothTo(id)
                        }
                    }
                }
            }
            // Collected with an empty body, as on the start side.
            launch {
                endDateViewModel.renderDataLiveData().collect {
                }
            }
        }
    }

    /**
     * Animates the heading and the root card out together, then calls onCompletion, which the
     * callers use to pop the back stack.
     */
    override fun buildOutAnimation(animate: Boolean, onCompletion: () -> Unit) {
        buildOut(
            AnimModel(
                heading,
                ComponentAnimation.HEADING,
            ),
            AnimModel(binding.clRoot, ComponentAnimation.CARD),
            animate = animate,
            onCompletion = onCompletion,
        )
    }

    /**
     * Nulling the binding after super.onDestroyView releases the view tree while the fragment
     * instance may live on in the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Holds the inputs for the run-time string decoders: bytes for method names, a grid alphabet,
     * a width key and a long key.
     */
    companion object {
        /**
         * Read by methodName as successive deltas added to a running byte value.
         */
        private val methodNameBytes = byteArrayOf()
        /**
         * Each char is mapped through a reflectively resolved method to build the grid used by
         * playfairDecode.
         */
        private val playfairAlphabet = charArrayOf()
        /**
         * Mapped through the same method as the alphabet, and the mapped char code becomes the
         * grid width.
         */
        private val playfairWidthKey = '\u0cf3'
        /**
         * Used twice: combined with a constant to seed XorState.initialBuffer, and passed as the
         * third argument to each per-char method call.
         */
        private val xorKey = 2568807243975092235L

        // Decodes a string by XOR-ing each char with a key stream produced by a reflectively resolved method.
        private fun xorDecode(length: Int, chars: CharArray): String {
            // The loop relies on the second reflective call to advance state.index. Without it,
            // the while condition would never change.
            val state = XorState()
            // The buffer holds four leading seed chars followed by the encoded chars, which is why
            // processing and the returned string both start at index 4.
            val buffer = XorState.initialBuffer(xorKey xor 0xda446ec43d8e9a58uL.toLong(), chars, length)
            // Starting at 4 skips the seed. offset counts from 0 for the first real char.
            state.index = 4
            while (state.index < buffer.size) {
                state.offset = state.index - 4
                val position = state.index
                // Each char is first XORed with one of the four seed chars picked by index % 4, so
                // the position cycles through seeds 0 to 3.
                val mixed = (buffer[state.index].code xor buffer[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                buffer[position] = try {
                    // MethodCache.lookup is tried first, and resolve is called only when it
                    // returns null. The Method is invoked statically with three longs and must
                    // return a Char.
                    var method = MethodCache.lookup(-212998403)
                    if (method == null) {
                        method = MethodCache.resolve(
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 106,
                            ExpandableListView.getPackedPositionGroup(0L) + 6,
                            (53784 - ImageFormat.getBitsPerPixel(0)).toChar(),
                            1294041955,
                            false,
                            methodName(0, 0, methodNameBytes[0].toInt()),
                            arrayOf<Class<*>?>(
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                            ),
                        )
                    }
                    (method as Method).invoke(null, mixed, offset, xorKey) as Char
                } catch (e: Throwable) {
                    // Reflection wraps failures in InvocationTargetException. Rethrowing the cause
                    // makes callers see the original exception.
                    throw e.cause ?: e
                }
                // Called with state for both arguments after each char is written. Its result is
                // ignored; only its effect on state matters.
                try {
                    var method = MethodCache.lookup(1863778244)
                    if (method == null) {
                        method = MethodCache.resolve(
                            59 - TextUtils.indexOf("", '0', 0),
                            android.os.Process.getGidForName("") + 7,
                            (TextUtils.lastIndexOf("", '0', 0) + 43250).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four seed chars and returns only the decoded part.
            return String(buffer, 4, buffer.size - 4)
        }

        // Decodes a string pairwise against a char grid, then XORs every char with a fixed mask.
        private fun playfairDecode(chars: CharArray, length: Int, shift: Byte): String {
            // PairState carries the current position, the two chars of a pair, and the rows and
            // columns that reflective calls fill in.
            val state = PairState()
            // The working alphabet is a mapped copy, so playfairAlphabet itself is never changed.
            val alphabet = CharArray(playfairAlphabet.size)
            for (i in playfairAlphabet.indices) {
                alphabet[i] = try {
                    var method = MethodCache.lookup(1367257159)
                    if (method == null) {
                        method = MethodCache.resolve(
                            320 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            Color.red(0) + 6,
                            (3213 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                            -283978279,
                            false,
                            methodName(0, 0, 1),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType),
                        )
                    }
                    (method as Method).invoke(null, playfairAlphabet[i].code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Uses the same cached method as the alphabet loop, with identical lookup id and
            // argument types, so both go through one resolution.
            val width = try {
                var method = MethodCache.lookup(1367257159)
                if (method == null) {
                    method = MethodCache.resolve(
                        KeyEvent.normalizeMetaState(0) + 320,
                        TextUtils.indexOf("", "") + 6,
                        (3213 - TextUtils.indexOf("", "", 0)).toChar(),
                        -283978279,
                        false,
                        methodName(0, 0, 1),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType),
                    )
                }
                ((method as Method).invoke(null, playfairWidthKey.code) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // For an odd length the last char has no partner and only has shift subtracted. With
            // length 7, pairLength is 6, result[6] comes from chars[6], and pairs start at 0, 2
            // and 4.
            val result = CharArray(length)
            val pairLength: Int
            if (length % 2 != 0) {
                pairLength = length - 1
                result[pairLength] = (chars[pairLength].code - shift).toChar()
            } else {
                pairLength = length
            }
            // A length of 0 or 1 skips pair processing, leaving only the final mask step.
            if (pairLength > 1) {
                state.position = 0
                while (state.position < pairLength) {
                    state.firstChar = chars[state.position]
                    state.secondChar = chars[state.position + 1]
                    // A pair of equal chars is not looked up in the grid; shift is subtracted from
                    // each char instead.
                    if (state.firstChar == state.secondChar) {
                        result[state.position] = (state.firstChar.code - shift).toChar()
                        result[state.position + 1] = (state.secondChar.code - shift).toChar()
                    } else {
                        // This call receives state and width and returns a column. It is also
                        // expected to set the rows and columns in state that the branches below
                        // read.
                        val lookedUpColumn = try {
                            var method = MethodCache.lookup(-171403031)
                            if (method == null) {
                                val pointLength = PointF.length(0.0f, 0.0f)
                                method = MethodCache.resolve(
                                    (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 112,
                                    6 - TextUtils.getCapsMode("", 0, 0),
                                    TextUtils.getOffsetBefore("", 0).toChar(),
                                    1269103991,
                                    false,
                                    methodName(0, 0, 3),
                                    arrayOf<Class<*>?>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java,
                                    ),
                                )
                            }
                            (method as Method).invoke(
                                null,
                                state, state, width,
                                state, state, width,
                                state, state, width,
                                state, state, width,
                                state,
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Three grid cases are told apart: a matching column, a shared row, and
                        // otherwise a rectangle. In the first case the first index comes from
                        // another reflective call, and the second is computed directly from row
                        // and column.
                        if (lookedUpColumn == state.secondColumn) {
                            val firstIndex = try {
                                var method = MethodCache.lookup(-269196218)
                                if (method == null) {
                                    val maxVolume = AudioTrack.getMaxVolume()
                                    method = MethodCache.resolve(
                                        (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 301,
                                        TextUtils.getOffsetBefore("", 0) + 6,
                                        ((android.os.Process.myTid() shr 22) + 17106).toChar(),
                                        1368916440,
                                        false,
                                        methodName(0, 0, 0),
                                        arrayOf<Class<*>?>(
                                            Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                                        ),
                                    )
                                }
                                (method as Method).invoke(
                                    null,
                                    state, state, width, width,
                                    state, state, width, width,
                                    state, width, state,
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Grid cells are stored row-major: row 2, column 3 with width 5 gives
                            // index 13.
                            val secondIndex = state.secondRow * width + state.secondColumn
                            result[state.position] = alphabet[firstIndex]
                            result[state.position + 1] = alphabet[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: both columns step one to the left with wraparound. Adding
                            // width first avoids a negative remainder, so with width 5 column 0
                            // goes to (0 + 5 - 1) % 5 = 4.
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val firstIndex = state.firstRow * width + state.firstColumn
                            val secondIndex = state.secondRow * width + state.secondColumn
                            result[state.position] = alphabet[firstIndex]
                            result[state.position + 1] = alphabet[secondIndex]
                        } else {
                            // Rectangle case: each char keeps its own row and takes the other
                            // char's column.
                            val firstIndex = state.firstRow * width + state.secondColumn
                            val secondIndex = state.secondRow * width + state.firstColumn
                            result[state.position] = alphabet[firstIndex]
                            result[state.position + 1] = alphabet[secondIndex]
                        }
                    }
                    // Steps to the next pair. The loop bound pairLength is even, so position + 1
                    // is always a valid index.
                    state.position += 2
                }
            }
            // Every output char, including equal-pair and odd-tail chars, is XORed with the same
            // 16-bit mask before the string is built.
            for (i in 0 until length) {
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            return String(result)
        }

        // Builds the name of a reflectively resolved method from methodNameBytes.
        private fun methodName(first: Byte, second: Byte, third: Int): String {
            // The first byte is 120 minus third. Later bytes add deltas from methodNameBytes,
            // starting at index 4 - first * 3.
            var value = 120 - third
            var index = 4 - first * 3
            val last = second * 3
            // The name is last + 1 bytes long, with last = second * 3. With second 0 only one byte
            // is written, and the loop returns before methodNameBytes is read.
            val bytes = ByteArray(last + 1)
            var position = 0
            while (true) {
                // Storing into a Byte keeps only the low 8 bits of the running value, so any carry
                // past 255 wraps.
                bytes[position] = value.toByte()
                // Each byte is masked with 0xff before becoming a char, so bytes stored as
                // negative become chars 128 to 255 instead of sign-extended values.
                if (position == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // The next delta is read only after the exit check, so methodNameBytes needs
                // exactly last entries starting at the computed index.
                position++
                val next = methodNameBytes[index]
                index++
                value += next
            }
        }
    }
}
