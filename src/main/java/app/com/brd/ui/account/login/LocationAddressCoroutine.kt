/*
 * Lets a coroutine suspend until the login fragment's location address lookup yields LocationData.
 */
package app.com.brd.ui.account.login

import com.veldarex.shared.data.model.bmv.LocationData
import com.veldarex.shared.utils.extensions.awaitLocationAddress

class LocationAddressCoroutine(private val fragment: LoginFragment) {
    suspend fun run(): LocationData = fragment.awaitLocationAddress()
}
