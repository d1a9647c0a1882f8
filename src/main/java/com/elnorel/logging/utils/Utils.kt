package com.elnorel.logging.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object Utils {

    /**
     * Returns Current Time
     * Format: `hh:mm EEE, MMM dd, yyyy`
     */
    fun currentTime(): String {
        val calendar = Calendar.getInstance()
        val sdf = SimpleDateFormat(
            "hh:mm EEE, MMM dd, yyyy",
            Locale.getDefault()
        )
        // Uses the default locale, so day and month names follow it; hh is 12-hour with no AM/PM
        // marker.
        return sdf.format(calendar.time)
    }
}
