package com.veldarex.signup.presentation.setuppassword

import android.content.Context
import android.location.Geocoder
import com.google.android.gms.maps.model.LatLng
import com.veldarex.moreoptions.presentation.bmv.cnic.LocationHelperClass
import com.veldarex.shared.data.model.bmv.LocationData
import com.veldarex.shared.utils.extensions.handleAddressResult
import java.util.Locale
import kotlin.coroutines.suspendCoroutine

/**
 * The location of sign-up's password step (SignUpECSetUpPasswordFragment.getLocationBPRD, its caller): the fused
 * provider's current location and its address, read as the shared location code reads it (no location: an empty
 * LocationData). It asks for nothing: the screen has checked the permission and the location setting before.
 */
class LocationHelper {
    @Suppress("DEPRECATION")
    suspend fun locationInformationWithOutPrompt(context: Context): LocationData {
        val location = LocationHelperClass.getLocation(context) ?: return LocationData()
        val point = LatLng(location.latitude, location.longitude)
        val address = runCatching {
            Geocoder(context, Locale.getDefault()).getFromLocation(point.latitude, point.longitude, 1)?.firstOrNull()
        }.getOrNull()
        // A found location counts, as VerifyCNICFragment.getLocation counts it; the area is the address's region.
        return suspendCoroutine<LocationData> { handleAddressResult(point, address, it) }.apply {
            latLng = point
            area = state
            hasLocation = true
        }
    }
}
