package com.veldarex.forgotpassword.presentation.verifyaccount

import com.veldarex.shared.data.model.bmv.LocationData
import com.veldarex.shared.utils.extensions.awaitLocationAddress

/**
 * Looks up the current location address for [VerifyAccountFragment].
 */
internal class VerifyAccountLocationLookup(private val fragment: VerifyAccountFragment) {

    /**
     * Returns the location address delivered by [awaitLocationAddress] for the fragment.
     *
     * @return device location
     */
    suspend fun lookupLocation(): LocationData {
        // Suspends until the location address is available.
        val locationData = fragment.awaitLocationAddress()
        return locationData
    }
}
