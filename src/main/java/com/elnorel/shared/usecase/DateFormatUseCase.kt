package com.elnorel.shared.usecase

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Turns the server's UTC timestamps into the short text shown beside comments and reports:
 * "Just now", "5 min ago", "3 h ago", and the date itself after a day.
 */
class DateFormatUseCase {

    private val serverPatterns = listOf(
        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
        "yyyy-MM-dd'T'HH:mm:ss'Z'",
        "yyyy-MM-dd'T'HH:mm:ss",
        "yyyy-MM-dd HH:mm:ss"
    )

    /** Text that can't be read as a timestamp is returned as it came. */
    fun execute(date: String): String {
        val parsed = parse(date) ?: return date
        val elapsed = System.currentTimeMillis() - parsed.time
        return when {
            elapsed < TimeUnit.MINUTES.toMillis(1) -> "Just now"
            elapsed < TimeUnit.HOURS.toMillis(1) -> "${TimeUnit.MILLISECONDS.toMinutes(elapsed)} min ago"
            elapsed < TimeUnit.DAYS.toMillis(1) -> "${TimeUnit.MILLISECONDS.toHours(elapsed)} h ago"
            else -> SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(parsed)
        }
    }

    private fun parse(date: String): Date? {
        for (pattern in serverPatterns) {
            val format = SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
            try {
                return format.parse(date)
            } catch (e: ParseException) {
                // try the next pattern
            }
        }
        return null
    }
}
