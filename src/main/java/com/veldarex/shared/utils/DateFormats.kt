package com.veldarex.shared.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The date as day, full month name and year: "05 March 2027".
 */
fun Date.getDateInDDMMMMYYYY(): String = SimpleDateFormat("dd MMMM yyyy", Locale.US).format(this)
