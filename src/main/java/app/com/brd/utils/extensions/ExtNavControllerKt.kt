/*
 * Reports whether destinationId has a back stack entry; any exception from getBackStackEntry means
 * false.
 */
package app.com.brd.utils.extensions

import androidx.navigation.NavController

fun NavController.isOnBackStack(destinationId: Int): Boolean {
    return try {
        getBackStackEntry(destinationId)
        true
    } catch (throwable: Throwable) {
        false
    }
}
