/*
 * Adapts a Kotlin function to a LiveData Observer: it forwards each changed value to the function
 * and bases equality and hashing on that function.
 */
package app.com.brd.ui.activities.bottommenu

import androidx.lifecycle.Observer

internal class BottomMenuObserver(private val function: (Any?) -> Unit) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        function(value)
    }

    // Observers wrapping the same function are equal.
    override fun equals(other: Any?): Boolean {
        if (other is BottomMenuObserver) {
            return function == other.function
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
