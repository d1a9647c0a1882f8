/*
 * Collects a start and an end date from two sets of scrolling wheel lists and returns them to the
 * calling screen as a fragment result. Two view models hold the selections, and six list adapters,
 * three per date, forward item taps to them. Flows and LiveData from the view models keep the
 * adapters and the title current. On Continue the dates are checked against each other and against
 * a few date rules, and the screen then either shows a dialog or sends the result and pops itself.
 * Dialog texts and result keys are built at runtime by the string decoders in the companion
 * object.
 */
package com.veldarex.shared.components.datepicker

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.reflect.IntPair
import app.reflect.MethodLookup
import app.reflect.ParsedFields
import com.veldarex.shared.R
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragment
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
import java.lang.reflect.Method
import java.util.Calendar
import kotlin.math.sign
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Holds the binding, both view models and the six adapters that the observer helper classes reach
 * through their internal visibility.
 */
class DatePickerFragment : BaseFragment(R.layout.fragment_date_picker) {

    // Data properties
    private var _binding: FragmentDatePickerBinding? = null
    /**
     * Non-null view of _binding, usable only between the bind in onViewCreated and the reset in
     * onDestroyView; reading it outside that window throws a NullPointerException.
     */
    internal val binding get() = _binding!!

    /**
     * Tracks the start date; it also supplies dateOption, maxMonths and shouldCheckDates, which
     * steer the Continue checks for both dates.
     */
    internal lateinit var startDateViewModel: DatePickerStartDateViewModel
    internal lateinit var endDateViewModel: DatePickerEndDateViewModel

    /**
     * Start-date adapters; each is built with a callback into one of the onItemClick methods
     * below.
     */
    internal lateinit var adapterDaysName: DPDaysNameAdapter
    internal lateinit var adapterMonths: DPMonthsAdapter
    internal lateinit var adapterYears: DPYearsAdapter

    /**
     * End-date adapters, built the same way as the start set but routed to the end view model.
     */
    internal lateinit var adapterDaysNameEnd: DPDaysNameAdapter
    internal lateinit var adapterMonthsEnd: DPMonthsAdapter
    internal lateinit var adapterYearsEnd: DPYearsAdapter

    // Lifecycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hideGenericButton()

        showTitleSubtitle(getString(R.string.starting_date))

        // The binding is created here, so nothing earlier in this method may read binding.
        _binding = FragmentDatePickerBinding.bind(view)

        // Both view models are scoped to this fragment, so the two selections survive
        // configuration changes but not leaving the screen.
        startDateViewModel = ViewModelProvider(this)[DatePickerStartDateViewModel::class.java]
        endDateViewModel = ViewModelProvider(this)[DatePickerEndDateViewModel::class.java]

        // Continue runs three outcomes in turn: end before start gives an error dialog, a
        // date-rule hit gives an informational dialog, and otherwise the result is sent and the
        // screen closes.
        binding.componentContinue.btnContinue.setSingleClickListener {

            // A missing date option falls back to DD_MMM_YYYY when the result strings are
            // formatted below.
            val dateFormat = startDateViewModel.dateOption.value?.dateFormat

            // Both dates are read back in DD_MMM_YYYY and parsed with the same pattern, so the
            // comparison does not depend on dateOption; a parse that returns null throws here
            // because of the non-null assertion.
            val selectedDate =
                startDateViewModel.getDate(DatePickerStartDateViewModel.DateFormat.DD_MMM_YYYY).toDateObject(DatePickerStartDateViewModel.DateFormat.DD_MMM_YYYY.pattern)!!

            val endDate =
                endDateViewModel.getDate(DatePickerStartDateViewModel.DateFormat.DD_MMM_YYYY).toDateObject(DatePickerStartDateViewModel.DateFormat.DD_MMM_YYYY.pattern)!!

            val oneDayBefore = getCalendarInstanceMidnight().apply {
                add(Calendar.DAY_OF_MONTH, -1)
            }
            oneDayBefore.monthsAgo(startDateViewModel.maxMonths)

            // before() is strict, so an end date equal to the start date is accepted.
            if (endDate.before(selectedDate)) {
                DialogBox.ok(getString(R.string.date_picker_error_message))
                    .show(childFragmentManager)
            } else if (startDateViewModel.shouldCheckDates) {

                // These checks run only when shouldCheckDates is set: an end date of today or a
                // start date before 1 Jan 2025 stops the result and shows a dialog.
                if (endDate.isToday() || selectedDate.isBeforeJan1_2025()) {
                    // Takes a decoded fixed date string and converts it between two decoded
                    // formats for use in the dialog text.
                    val formattedFixedDate = (pairString(charArrayOf(), Color.alpha(0) + 10, (92 - View.resolveSize(0, 0)).toByte())).convertToDateFormat(
                        pairString(
                            charArrayOf(),
                            10 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            (100 - TextUtils.indexOf("", "")).toByte()
                        ),
                        pairString(charArrayOf(), Color.blue(0) + 12, (104 - KeyEvent.keyCodeFromString("")).toByte())
                    )
                    // The end date is rebuilt from the view model's current day, month and year
                    // rather than from the parsed endDate.
                    val day = endDateViewModel.currentDay.toTwoDigitString()
                    // The month is shifted by one before padding, so a currentMonth of 0 becomes
                    // "01" and 11 becomes "12".
                    val month = (endDateViewModel.currentMonth + 1).toTwoDigitString()
                    val year = endDateViewModel.currentYear
                    // Joins day, month and year with decoded separators, for example "05", "01"
                    // and the year, then converts the joined string between two decoded formats.
                    val formattedEndDate = (day +
                                pairString(
                                    charArrayOf('\u35c5'),
                                    1 - (ViewConfiguration.getScrollBarSize() shr 8),
                                    (17 - Process.getElapsedCpuTime().sign).toByte()
                                ) +
                                month +
                                pairString(
                                    charArrayOf('\u35c5'),
                                    TextUtils.getOffsetBefore("", 0) + 1,
                                    (Gravity.getAbsoluteGravity(0, 0) + 16).toByte()
                                ) +
                                year).convertToDateFormat(
                        pairString(
                            charArrayOf(),
                            10 - Color.blue(0),
                            (ExpandableListView.getPackedPositionChild(0L) + 101).toByte()
                        ),
                        pairString(
                            charArrayOf(),
                            (Process.myTid() shr 22) + 12,
                            (152 - AndroidCharacter.getMirror('0').code).toByte()
                        )
                    )
                    // The message is a decoded prefix, the converted fixed date, a decoded joiner
                    // and the converted end date, shown in a child dialog while the picker stays
                    // open.
                    DialogBox.ok(
                        pairString(
                            charArrayOf(),
                            18 - View.combineMeasuredStates(0, 0),
                            (78 - TextUtils.indexOf("", '0', 0)).toByte()
                        ) +
                                formattedFixedDate +
                                indexedString(TextUtils.indexOf("", "", 0, 0) + 127, byteArrayOf()) +
                                formattedEndDate
                    ).show(childFragmentManager)
                } else {

                    // Sends both dates under a decoded request key, each under its own decoded
                    // bundle key, formatted with the chosen date option.
                    setFragmentResult(
                        pairString(
                            charArrayOf(),
                            TextUtils.getCapsMode("", 0, 0) + 12,
                            (KeyEvent.keyCodeFromString("") + 16).toByte()
                        ),
                        bundleOf(
                            indexedString(127 - TextUtils.indexOf("", "", 0), byteArrayOf()) to startDateViewModel.getDate(
                                dateFormat ?: DatePickerStartDateViewModel.DateFormat.DD_MMM_YYYY
                            ),
                            pairString(
                                charArrayOf(),
                                Process.getGidForName("") + 16,
                                (74 - Color.red(0)).toByte()
                            ) to endDateViewModel.getDate(
                                dateFormat ?: DatePickerStartDateViewModel.DateFormat.DD_MMM_YYYY
                            )
                        )
                    )
                    // The back stack is popped only after the exit animation reports completion.
                    buildOutAnimation {
                        findNavController().popBackStack()
                    }

                }

            } else {
                // Same result and exit as the checked branch; it is reached when shouldCheckDates
                // is false and the end date is not before the start.
                setFragmentResult(
                    pairString(
                        charArrayOf(),
                        TextUtils.getCapsMode("", 0, 0) + 12,
                        (KeyEvent.keyCodeFromString("") + 16).toByte()
                    ),
                    bundleOf(
                        indexedString(127 - TextUtils.indexOf("", "", 0), byteArrayOf()) to startDateViewModel.getDate(
                            dateFormat ?: DatePickerStartDateViewModel.DateFormat.DD_MMM_YYYY
                        ),
                        pairString(
                            charArrayOf(),
                            Process.getGidForName("") + 16,
                            (74 - Color.red(0)).toByte()
                        ) to endDateViewModel.getDate(
                            dateFormat ?: DatePickerStartDateViewModel.DateFormat.DD_MMM_YYYY
                        )
                    )
                )
                buildOutAnimation {
                    findNavController().popBackStack()
                }
            }
        }

        // Animates the shared heading in; buildOutAnimation animates the same heading out again.
        buildIn(
            AnimModel(heading, ComponentAnimation.HEADING)
        )

        // Order matters: the adapters must exist before the lists are set up and before the
        // collectors submit to them, otherwise the lateinit fields throw
        // UninitializedPropertyAccessException.
        initAdapter()
        initRecyclerView()
        addObservers()
        addObserversEnd()

        // Back does not simply pop: it plays the exit animation and then moves to the
        // nc_start_date_preselected destination.
        registerBackPress {
            buildOutAnimation {
                findNavController().navigate(
                    R.id.nc_start_date_preselected,
                    null,
                    navOptions {
                        // Pops back to the nav_graph root and, with single-top launch and state
                        // restore, reuses any saved state of that destination instead of stacking
                        // a new copy.
                        popUpTo(R.id.nav_graph)
                        launchSingleTop = true
                        restoreState = true
                    }
                )
            }
        }
    }

    /**
     * Animates the heading and the card root out together; doShowLoader is passed on as the
     * animate flag and onAnimationEnd runs when buildOut finishes.
     */
    override fun buildOutAnimation(doShowLoader: Boolean, onAnimationEnd: () -> Unit) {
        buildOut(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(binding.clRoot, ComponentAnimation.CARD),
            animate = doShowLoader,
            onFinished = onAnimationEnd
        )
    }

    /**
     * Dropping the binding here keeps the fragment from holding views after they are destroyed;
     * binding must not be read after this point.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    // Adapters
    private fun initAdapter() {
        // Every adapter gets a lambda object bound to this fragment, whose invoke routes a tapped
        // position to the matching onItemClick method.
        adapterDaysName = DPDaysNameAdapter(DatePickerFragmentLambda4(this)::invoke)
        adapterMonths = DPMonthsAdapter(DatePickerFragmentLambda5(this)::invoke)
        adapterYears = DPYearsAdapter(DatePickerFragmentLambda6(this)::invoke)
        adapterDaysNameEnd = DPDaysNameAdapter(DatePickerFragmentLambda7(this)::invoke)
        adapterMonthsEnd = DPMonthsAdapter(DatePickerFragmentLambda8(this)::invoke)
        adapterYearsEnd = DPYearsAdapter(DatePickerFragmentLambda9(this)::invoke)
    }

    /**
     * The raw adapter position is reduced modulo the list size before it reaches the view model,
     * so with 7 items position 9 selects index 2; an empty list would make the modulo throw
     * ArithmeticException.
     */
    internal fun onItemClick4(it: Int) {
        val count = adapterDaysName.currentList.size
        startDateViewModel.onDayNameClicked(it % count)
        // The unreduced position goes to updateAdapters together with the list that was tapped.
        updateAdapters(it, binding.startDateView.recyclerViewDays)
    }

    /**
     * With 12 months, position 14 maps to month index 2; the day list and its adapter are passed
     * along with the true flag, because a change of month goes with a refresh of the days.
     */
    internal fun onItemClick5(it: Int) {
        val count = adapterMonths.currentList.size
        startDateViewModel.onMonthClicked(it % count)
        updateAdapters(
            it, binding.startDateView.recyclerViewMonths, true, binding.startDateView.recyclerViewDays, adapterDaysName
        )
    }

    /**
     * Same modulo mapping for years; a year change also passes the start day list and adapter, as
     * the month handler does.
     */
    internal fun onItemClick6(it: Int) {
        val count = adapterYears.currentList.size
        startDateViewModel.onYearClicked(it % count)
        updateAdapters(
            it, binding.startDateView.recyclerYears, true, binding.startDateView.recyclerViewDays, adapterDaysName
        )
    }

    /**
     * End-date counterpart of onItemClick4, driving endDateViewModel and the end day list.
     */
    internal fun onItemClick7(it: Int) {
        val count = adapterDaysNameEnd.currentList.size
        endDateViewModel.onDayNameClicked(it % count)
        updateAdapters(it, binding.endDateView.recyclerViewDays)
    }

    /**
     * End-date counterpart of onItemClick5; it passes the end day list and adapterDaysNameEnd.
     */
    internal fun onItemClick8(it: Int) {
        val count = adapterMonthsEnd.currentList.size
        endDateViewModel.onMonthClicked(it % count)
        updateAdapters(
            it, binding.endDateView.recyclerViewMonths, true, binding.endDateView.recyclerViewDays, adapterDaysNameEnd
        )
    }

    /**
     * End-date counterpart of onItemClick6, again passing the end day list for refresh.
     */
    internal fun onItemClick9(it: Int) {
        val count = adapterYearsEnd.currentList.size
        endDateViewModel.onYearClicked(it % count)
        updateAdapters(
            it, binding.endDateView.recyclerYears, true, binding.endDateView.recyclerViewDays, adapterDaysNameEnd
        )
    }


    // RecyclerView Setup
    private fun initRecyclerView() = with(binding) {
        // Every wheel list gets the same setup; only the pairing of list and adapter differs.
        startDateView.recyclerViewMonths.setup(adapterMonths)
        startDateView.recyclerViewDays.setup(adapterDaysName)
        startDateView.recyclerYears.setup(adapterYears)

        endDateView.recyclerViewMonths.setup(adapterMonthsEnd)
        endDateView.recyclerYears.setup(adapterYearsEnd)
        endDateView.recyclerViewDays.setup(adapterDaysNameEnd)
    }

    private fun RecyclerView.setup(adapter: ListAdapter<*, *>) {
        // With no item animator, a submitted list is shown without change animations.
        itemAnimator = null
        // Fixed size lets the RecyclerView skip a re-layout of itself when the adapter content
        // changes.
        setHasFixedSize(true)
        this.adapter = adapter
        // A LinearSnapHelper per list makes scrolling settle on a single item, attached through
        // the attachSnapHelperWithListener helper.
        attachSnapHelperWithListener(LinearSnapHelper())
    }

    // Observers
    private fun addObservers() {
        // The collectors run only while the view is at least started and are restarted each time
        // it starts again.
        repeatWhenStarted {
            // Start-date events are handled by a separate observer class that works on this
            // fragment through its internal members.
            launch { DatePickerObserverStartStep(this@DatePickerFragment).observe() }

            launch {
                startDateViewModel.dateDisplayInCalendar.collectLatest {
                }
            }

            // collectLatest hands each new months list to the adapter, which diffs it against the
            // current list.
            launch {
                startDateViewModel.monthsList.collectLatest {
                    adapterMonths.submitList(it)
                }
            }

            launch {
                startDateViewModel.yearsList.collectLatest {
                    adapterYears.submitList(it)
                }
            }

            launch {
                startDateViewModel.daysNameList.collectLatest {
                    adapterDaysName.submitList(it)
                }
            }
        }

        // The dateOption title replaces the starting-date title set in onViewCreated; null values
        // are ignored, so the last title stays.
        startDateViewModel.dateOption.observe(viewLifecycleOwner) {
            if (it != null) {
                showTitleSubtitle(it.title)
            }
        }
    }

    /**
     * Mirrors addObservers for the end date; it has no dateOption observer, so the title follows
     * the start view model only.
     */
    private fun addObserversEnd() {
        repeatWhenStarted {
            // End-date events go through their own collector class, which also works on this
            // fragment.
            launch { AddObserversEndCollector(this@DatePickerFragment).collectEvents() }

            launch {
                endDateViewModel.dateDisplayInCalendar.collectLatest {

                }
            }

            launch {
                // Keeps the end-date month, year and day adapters in step with the end view
                // model's lists.
                endDateViewModel.monthsList.collectLatest {
                    adapterMonthsEnd.submitList(it)
                }
            }

            launch {
                endDateViewModel.yearsList.collectLatest {
                    adapterYearsEnd.submitList(it)
                }
            }

            launch {
                endDateViewModel.daysNameList.collectLatest {
                    adapterDaysNameEnd.submitList(it)
                }
            }
        }
    }

    /**
     * Runtime string decoders used for the result keys, dialog texts and decoded formats above.
     */
    companion object {
        // Tables and seeds for the string decoders below
        private val pairTable: CharArray? = charArrayOf()
        /**
         * Passed through a looked-up method in decodePairs; the char returned sets the width of
         * the square pair table.
         */
        private val encodedWidth = '\u0cf3'
        private val substitutionTable: CharArray? = charArrayOf()
        /**
         * Passed through a looked-up method in decodeIndexed; the int returned is subtracted from
         * every decoded character.
         */
        private val encodedKey = 2083946491
        /**
         * These two flags choose which index array decodeIndexed reads; the byte branch is checked
         * first and returns when it is taken.
         */
        private val useCharIndices = true
        private val useByteIndices = true
        private val nameBytes = byteArrayOf()

        /**
         * Runs decodePairs into a one-slot array and interns the string, so equal decoded strings
         * share one instance.
         */
        private fun pairString(input: CharArray, length: Int, shift: Byte): String {
            val out = arrayOfNulls<Any>(1)
            decodePairs(input, length, shift, out)
            return (out[0] as String).intern()
        }

        /**
         * Runs decodeIndexed with only the byte index array and interns the result in the same
         * way.
         */
        private fun indexedString(offset: Int, byteIndices: ByteArray): String {
            val out = arrayOfNulls<Any>(1)
            decodeIndexed(offset, null, byteIndices, null, out)
            return (out[0] as String).intern()
        }

        // Decodes a string by looking up its characters in the substitution table, walking the indices backwards
        private fun decodeIndexed(
            offset: Int,
            intIndices: IntArray?,
            byteIndices: ByteArray?,
            charIndices: CharArray?,
            out: Array<Any?>
        ) {
            // Every lookup below goes through MethodLookup and is invoked reflectively with a null
            // receiver, so the targets are static methods.
            try {
                val state = IntPair()
                var table = substitutionTable
                // When a table is present, each of its characters is mapped through a looked-up
                // method into a fresh array; this happens on every call and leaves
                // substitutionTable unchanged.
                if (table != null) {
                    val decoded = CharArray(table.size)
                    for (index in table.indices) {
                        val method = MethodLookup.getCached(884647761) ?: MethodLookup.load(
                            48 - KeyEvent.getDeadChar(0, 0),
                            7 - Process.getElapsedCpuTime().sign,
                            Color.argb(0, 0, 0, 0).toChar(),
                            -1965636913, false, "", arrayOf<Class<*>>(Int::class.java)
                        )
                        decoded[index] = (method as Method).invoke(null, table[index].code) as Char
                    }
                    table = decoded
                }
                val keyMethod = MethodLookup.getCached(-527748713) ?: MethodLookup.load(
                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 535,
                    4 - ViewConfiguration.getGlobalActionKeyTimeout().sign,
                    (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                    1592218633, false, decodeName(0, 0, 0), arrayOf<Class<*>>(Int::class.java)
                )
                // The key is computed once per call and then subtracted from each table character
                // taken.
                val key = (keyMethod as Method).invoke(null, encodedKey) as Int
                if (useByteIndices) {
                    state.size = byteIndices!!.size
                    val result = CharArray(state.size)
                    state.index = 0
                    while (state.index < state.size) {
                        // Indices are read from the end, so the output is reversed: with three
                        // indices, output 0 uses byteIndices[2], output 1 uses [1] and output 2
                        // uses [0]; offset is added to each index before the table lookup.
                        result[state.index] =
                            (table!![byteIndices[state.size - 1 - state.index] + offset].code - key).toChar()
                        // state.index is not increased in this loop itself; it only changes
                        // through the looked-up step method, which receives state as both
                        // arguments.
                        val stepMethod = MethodLookup.getCached(-986271398) ?: MethodLookup.load(
                            Color.red(0) + 296,
                            6 - Color.green(0),
                            TextUtils.indexOf("", "", 0).toChar(),
                            2069550276, false,
                            decodeName(0, nameBytes.size.toByte(), (nameBytes.size.toByte() - 4).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                        (stepMethod as Method).invoke(null, state, state)
                    }
                    out[0] = String(result)
                    return
                }
                // The char-index path matches the byte path, except that offset is subtracted from
                // each index code rather than added.
                if (useCharIndices) {
                    state.size = charIndices!!.size
                    val result = CharArray(state.size)
                    state.index = 0
                    while (state.index < state.size) {
                        result[state.index] =
                            (table!![charIndices[state.size - 1 - state.index].code - offset].code - key).toChar()
                        val stepMethod = MethodLookup.getCached(-986271398) ?: MethodLookup.load(
                            296 - PointF.length(0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                            5 - TextUtils.lastIndexOf("", '0'),
                            (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                            2069550276, false,
                            decodeName(0, nameBytes.size.toByte(), (nameBytes.size.toByte() - 4).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                        (stepMethod as Method).invoke(null, state, state)
                    }
                    out[0] = String(result)
                    return
                }
                // The int-index path advances its counter directly and also subtracts offset from
                // each index.
                state.size = intIndices!!.size
                val result = CharArray(state.size)
                state.index = 0
                while (state.index < state.size) {
                    result[state.index] = (table!![intIndices[state.size - 1 - state.index] - offset].code - key).toChar()
                    state.index++
                }
                out[0] = String(result)
            } catch (e: Throwable) {
                // Reflective calls wrap failures, so the cause is rethrown when there is one,
                // which surfaces the original exception to callers.
                throw e.cause ?: e
            }
        }

        // Decodes a string pair by pair through a square lookup table, then unmasks every character
        private fun decodePairs(input: CharArray, length: Int, shift: Byte, out: Array<Any?>) {
            // The pair table is remapped per call through a looked-up method, in the same way as
            // the substitution table.
            try {
                val state = ParsedFields()
                var table = pairTable
                if (table != null) {
                    val decoded = CharArray(table.size)
                    for (index in table.indices) {
                        val method = MethodLookup.getCached(1367257159) ?: MethodLookup.load(
                            TextUtils.getCapsMode("", 0, 0) + 320,
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 6,
                            (3213 - AudioTrack.getMinVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }).toChar(),
                            -283978279, false, decodeName(0, 7, 0), arrayOf<Class<*>>(Int::class.java)
                        )
                        decoded[index] = (method as Method).invoke(null, table[index].code) as Char
                    }
                    table = decoded
                }
                val widthMethod = MethodLookup.getCached(1367257159) ?: MethodLookup.load(
                    320 - KeyEvent.keyCodeFromString(""),
                    6 - View.combineMeasuredStates(0, 0),
                    (3213 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                    -283978279, false, decodeName(0, 7, 0), arrayOf<Class<*>>(Int::class.java)
                )
                // tableWidth is the side of the square table, so row r and column c map to index r
                // * tableWidth + c.
                val tableWidth = (widthMethod as Method).invoke(null, encodedWidth.code) as Char
                val result = CharArray(length)
                val pairedLength: Int
                // For an odd length the final character has no partner and is only reduced by
                // shift; for example, with length 5, index 4 is done here and pairs 0-1 and 2-3 go
                // through the table.
                if (length % 2 != 0) {
                    pairedLength = length - 1
                    result[pairedLength] = (input[pairedLength].code - shift).toChar()
                } else {
                    pairedLength = length
                }
                // A length of 0 or 1 skips pair handling entirely, leaving only the shift on the
                // odd character, if any, and the final mask.
                if (pairedLength > 1) {
                    state.index = 0
                    while (state.index < pairedLength) {
                        state.first = input[state.index]
                        state.second = input[state.index + 1].code
                        // Two equal characters are not looked up in the table; each is reduced by
                        // shift instead.
                        if (state.first.code == state.second) {
                            result[state.index] = (state.first.code - shift).toChar()
                            result[state.index + 1] = (state.second - shift).toChar()
                        } else {
                            // Unequal pairs go through a looked-up method with state and
                            // tableWidth; it returns a column, and the branches below read row and
                            // column fields of state that this method does not set itself.
                            val columnMethod = MethodLookup.getCached(-171403031) ?: MethodLookup.load(
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 112,
                                6 - ((Process.getThreadPriority(0) + 20) shr 6),
                                (SystemClock.elapsedRealtimeNanos().sign - 1).toChar(),
                                1269103991, false, decodeName(0, 5, 0),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                    Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                    Any::class.java, Any::class.java, Int::class.java, Any::class.java
                                )
                            )
                            val column = (columnMethod as Method).invoke(
                                null, state, state, tableWidth.code, state, state, tableWidth.code, state, state,
                                tableWidth.code, state, state, tableWidth.code, state
                            ) as Int
                            // When the returned column equals col2, the first index comes from
                            // another looked-up method, and the second is row2 * tableWidth +
                            // col2.
                            if (column == state.col2) {
                                val indexMethod = MethodLookup.getCached(-269196218) ?: MethodLookup.load(
                                    AndroidCharacter.getMirror('0').code + 254,
                                    (ViewConfiguration.getLongPressTimeout() shr 16) + 6,
                                    (17106 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                                    1368916440, false, decodeName(0, nameBytes[1], 0),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Int::class.java, Any::class.java
                                    )
                                )
                                val firstIndex = (indexMethod as Method).invoke(
                                    null, state, state, tableWidth.code, tableWidth.code, state, state,
                                    tableWidth.code, tableWidth.code, state, tableWidth.code, state
                                ) as Int
                                val secondIndex = state.row2 * tableWidth.code + state.col2
                                result[state.index] = table!![firstIndex]
                                result[state.index + 1] = table[secondIndex]
                            } else if (state.row1 == state.row2) {
                                // For a pair in the same row, each column moves one to the left
                                // with wrap-around: with width 5, column 0 becomes (0 + 5 - 1) % 5
                                // = 4 and column 3 becomes 2.
                                state.col1 = (state.col1 + tableWidth.code - 1) % tableWidth.code
                                state.col2 = (state.col2 + tableWidth.code - 1) % tableWidth.code
                                val firstIndex = state.row1 * tableWidth.code + state.col1
                                val secondIndex = state.row2 * tableWidth.code + state.col2
                                result[state.index] = table!![firstIndex]
                                result[state.index + 1] = table[secondIndex]
                            } else {
                                // Otherwise the two characters take the opposite corners of their
                                // rectangle: row1 is paired with col2 and row2 with col1.
                                val firstIndex = state.row1 * tableWidth.code + state.col2
                                val secondIndex = state.row2 * tableWidth.code + state.col1
                                result[state.index] = table!![firstIndex]
                                result[state.index + 1] = table[secondIndex]
                            }
                        }
                        state.index += 2
                    }
                }
                // Every output character, paired, shifted or odd, is finally XORed with the same
                // fixed mask.
                for (position in 0 until length) {
                    result[position] = (result[position].code xor 0x359a).toChar()
                }
                out[0] = String(result)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds a method name by summing successive bytes of nameBytes
        private fun decodeName(count: Int, start: Byte, offset: Byte): String {
            // Reading of nameBytes starts at index offset * 4 + 4, four bytes per offset step.
            var index = offset * 4 + 4
            // start + 112 is the first character's code; each later character is the running sum
            // after adding the next byte, kept to its low 8 bits.
            var value = start + 112
            // The name has count * 4 + 1 characters; with count 0 the loop does not run and the
            // single character comes from start alone, while count 1 reads four bytes and yields
            // five characters.
            val last = count * 4
            val chars = CharArray(last + 1)
            var position = 0
            chars[position] = (value and 0xFF).toChar()
            while (position != last) {
                position++
                value += nameBytes[index]
                index++
                chars[position] = (value and 0xFF).toChar()
            }
            // The name is passed to MethodLookup.load together with the numeric arguments and the
            // parameter types of the wanted method.
            return String(chars)
        }
    }
}
