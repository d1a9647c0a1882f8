/*
 * Supplies a randomly chosen evening greeting from four string resources.
 */
package app.com.brd.utils

import android.content.Context
import app.com.brd.R
import kotlin.collections.random

class Evening(
    context: Context
): Greeting{
    /**
     * The strings are resolved once, when the object is constructed, so later locale changes are
     * not reflected.
     */
    private val evening = arrayOf(
        context.getString(R.string.good_evening),
        context.getString(R.string.greetings),
        context.getString(R.string.hello),
        context.getString(R.string.welcome)
    )

    override fun greet(): String {
        return evening.random()
    }
}
