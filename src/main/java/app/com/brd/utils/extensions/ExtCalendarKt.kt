/*
 * Moves a calendar to midnight of its current day, in place, and returns it.
 */
package app.com.brd.utils.extensions

import java.util.Calendar

fun Calendar.resetTime(): Calendar {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
    return this
}
