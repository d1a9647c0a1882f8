package com.veldarex.shared.components.datepicker

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What a date picker opens with: its title, the preselected start (from*) and end (to*) dates,
 * the result format and the limits of the year list. Months are 0-based, as in [java.util.Calendar].
 */
@Parcelize
data class DateOption(
    val title: String = "",
    val fromDate: Int? = null,
    val fromMonth: Int? = null,
    val fromYear: Int? = null,
    val toDate: Int? = null,
    val toMonth: Int? = null,
    val toYear: Int? = null,
    val dateFormat: DatePickerStartDateViewModel.DateFormat = DatePickerStartDateViewModel.DateFormat.DD_MMM_YYYY,
    val startYear: Int? = null,
    val minAllowedYear: Int? = null,
    val allowFutureDates: Boolean = true,
    val monthFilterRangeForStartDatePickerOnly: Int? = null,
    val isRangePicker: Boolean = false,
    val primaryButtonTitle: String? = null
) : Parcelable
