/*
 * Wraps the fragment's suspending location lookup in a callable object, so calling it suspends
 * until the fragment yields a LocationData.
 */
package com.veldarex.signup.presentation.setuppassword

import com.veldarex.shared.data.model.bmv.LocationData
import com.veldarex.shared.utils.extensions.awaitLocationAddress
import kotlinx.coroutines.CoroutineScope

internal class SignUpECSetUpPasswordFragmentGetLocationBPRDLocation1(private val fragment: SignUpECSetUpPasswordFragment) {
    suspend operator fun invoke(scope: CoroutineScope): LocationData {
        // The result comes straight from awaitLocationAddress on the held fragment.
        return fragment.awaitLocationAddress()
    }
}
