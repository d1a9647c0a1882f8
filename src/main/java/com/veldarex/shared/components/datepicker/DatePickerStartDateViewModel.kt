/*
 * Keeps a day, month and year picker in step with one selected date, held in currentDay,
 * currentMonth and currentYear. On creation, initCalendar takes the option's from* date or today,
 * and getYears then runs the chain getYears, getMonths, getDays. Each step publishes its list to a
 * StateFlow and also sends it as an event on the buffered channel. A click changes one of the
 * three values and reruns the chain from that level down, so the day list and
 * dateDisplayInCalendar are rebuilt after every change.
 */
package com.veldarex.shared.components.datepicker

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * State of one day/month/year wheel of the date pickers: the three endless lists, the selected
 * date and its formatting. [DatePickerEndDateViewModel] starts from the option's end date instead.
 */
open class DatePickerStartDateViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    /**
     * Patterns are applied with Locale.US, so 5 March 2024 becomes "05 Mar 2024", "05/03/2024" or
     * "03/05/2024".
     */
    enum class DateFormat(val pattern: String) {
        DD_MMM_YYYY("dd MMM yyyy"),
        DD_MM_YYYY("dd/MM/yyyy"),
        MM_DD_YYYY("MM/dd/yyyy")
    }

    sealed class DatePickerEvent {
        data object ShowCalender : DatePickerEvent()
        data class DataReady(val list: List<Month>) : DatePickerEvent()
        data class DaysListFound(val daysNameList: List<DayName>) : DatePickerEvent()
        data class YearsListFound(val yearList: List<Year>) : DatePickerEvent()
    }

    val dateOption = MutableLiveData(SingleDatePickerFragmentArgs.fromSavedStateHandle(savedStateHandle).dateOption)

    protected val calender: Calendar = Calendar.getInstance()
    var currentDay = calender.get(Calendar.DAY_OF_MONTH)
    var currentMonth = calender.get(Calendar.MONTH)
    var currentYear = calender.get(Calendar.YEAR)
    /**
     * These hold the day number, the 0-based month and the year itself, not list indices.
     */
    protected var dayPosition = currentDay
    protected var monthPosition = currentMonth
    protected var yearPosition = currentYear

    val maxMonths: Int get() = dateOption.value?.monthFilterRangeForStartDatePickerOnly ?: 0
    val shouldCheckDates: Boolean get() = dateOption.value?.monthFilterRangeForStartDatePickerOnly != null

    /**
     * receiveAsFlow hands each event to only one collector, and events sent before collection
     * starts wait in the buffer.
     */
    val datePickerEventsChannel = Channel<DatePickerEvent>(Channel.BUFFERED)
    val datePickerEvents: Flow<DatePickerEvent> = datePickerEventsChannel.receiveAsFlow()

    private val _monthsList = MutableStateFlow<List<Month>>(emptyList())
    val monthsList: StateFlow<List<Month>> = _monthsList
    private val _yearsList = MutableStateFlow<List<Year>>(emptyList())
    val yearsList: StateFlow<List<Year>> = _yearsList
    private val _daysNameList = MutableStateFlow<List<DayName>>(emptyList())
    val daysNameList: StateFlow<List<DayName>> = _daysNameList
    private val _dateDisplayInCalendar = MutableStateFlow("")
    val dateDisplayInCalendar: StateFlow<String> = _dateDisplayInCalendar

    val stateDaysName: StateFlow<List<DayName>> get() = daysNameList
    val stateDaysNumber: StateFlow<List<DayName>> get() = daysNameList
    val stateMonths: StateFlow<List<Month>> get() = monthsList
    val stateYears: StateFlow<List<Year>> get() = yearsList

    /**
     * This runs after every property initialiser above, which the calls need because they read
     * dateOption and write the StateFlows. Because initCalendar is open, an override runs here
     * before a subclass's own properties are set.
     */
    init {
        initCalendar()
        getYears()
    }

    open fun initCalendar() {
        // Calendar is lenient, so an out-of-range from* date rolls over: year 2023, month 1, date
        // 31 becomes 3 March 2023, which the reads below then take as the start.
        calender.set(
            dateOption.value?.fromYear ?: currentYear,
            dateOption.value?.fromMonth ?: currentMonth,
            dateOption.value?.fromDate ?: currentDay
        )
        currentDay = calender.get(Calendar.DAY_OF_MONTH)
        currentMonth = calender.get(Calendar.MONTH)
        currentYear = calender.get(Calendar.YEAR)
        dayPosition = currentDay
        monthPosition = currentMonth
        yearPosition = currentYear
        vmScopeLaunch {
            datePickerEventsChannel.send(DatePickerEvent.ShowCalender)
        }
    }

    /** Fills the year list and, from it, the month and day lists. */
    fun getYears() {
        val thisYear = Calendar.getInstance().get(Calendar.YEAR)
        val first = dateOption.value?.startYear ?: dateOption.value?.minAllowedYear ?: (thisYear - 10)
        // With this year 2025 and no options, the range is 2015 to 2025. With allowFutureDates
        // false, the last year stays 2025 even when currentYear is later, and then no entry is
        // selected.
        val last = if (dateOption.value?.allowFutureDates == false) thisYear else maxOf(thisYear, currentYear)
        val years = (minOf(first, currentYear)..last).map { Year(it, it.toString(), it == currentYear) }
        _yearsList.value = years
        vmScopeLaunch { datePickerEventsChannel.send(DatePickerEvent.YearsListFound(years)) }
        getMonths()
    }

    private fun getMonths() {
        // US short month names have thirteen entries, the last one empty, so take(12) keeps
        // January to December.
        val names = DateFormatSymbols(Locale.US).shortMonths.take(12)
        val months = names.mapIndexed { index, name -> Month(index, name, index == currentMonth) }
        _monthsList.value = months
        vmScopeLaunch { datePickerEventsChannel.send(DatePickerEvent.DataReady(months)) }
        getDays()
    }

    private fun getDays() {
        // Day 1 is set so that the month's length is read without a rollover into the next month.
        val month = Calendar.getInstance().apply { set(currentYear, currentMonth, 1) }
        val dayCount = month.getActualMaximum(Calendar.DAY_OF_MONTH)
        // Clamps the day when the month is shorter: 31 with February 2024 becomes 29.
        if (currentDay > dayCount) currentDay = dayCount
        val dayNameFormat = SimpleDateFormat("EEE", Locale.US)
        val days = (1..dayCount).map { day ->
            month.set(Calendar.DAY_OF_MONTH, day)
            DayName(dayNameFormat.format(month.time), day.toString(), day == currentDay, day.toString())
        }
        _daysNameList.value = days
        // The display string is refreshed only here, so every click path ends in getDays.
        _dateDisplayInCalendar.value = getDate(dateOption.value?.dateFormat ?: DateFormat.DD_MMM_YYYY)
        vmScopeLaunch { datePickerEventsChannel.send(DatePickerEvent.DaysListFound(days)) }
    }

    fun onDayNameClicked(position: Int) {
        // position is the 0-based row, so row 0 selects day 1; only the day list is rebuilt.
        currentDay = position + 1
        dayPosition = currentDay
        getDays()
    }

    fun onMonthClicked(position: Int) {
        currentMonth = position
        monthPosition = currentMonth
        getMonths()
    }

    fun onYearClicked(position: Int) {
        // position indexes the current year list and must lie within it; the chosen year then
        // rebuilds all three lists.
        currentYear = _yearsList.value[position].id
        yearPosition = currentYear
        getYears()
    }

    fun getDate(format: DateFormat): String {
        val date = Calendar.getInstance().apply { set(currentYear, currentMonth, currentDay) }
        return SimpleDateFormat(format.pattern, Locale.US).format(date.time)
    }
}
