package app.com.brd.utils

import android.content.Context

import app.com.brd.R

/**
 * It greets with a random message for the afternoon
 */
class Afternoon(context: Context) : Greeting {
    override fun greet(): String {
        return afternoon.random()
    }

    /**
     * Strings are read once at construction; greet picks one of these four.
     */
    private val afternoon = arrayOf(
        context.getString(R.string.good_afternoon),
        context.getString(R.string.greetings),
        context.getString(R.string.hello),
        context.getString(R.string.welcome)
    )
}
