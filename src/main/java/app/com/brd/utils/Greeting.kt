/*
 * A common interface, so callers can pick a time-of-day greeting source and call greet() without
 * knowing which one it is.
 */
package app.com.brd.utils

interface Greeting {
    fun greet(): String
}
