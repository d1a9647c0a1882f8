/*
 * Location helpers for the CNIC step. getLocation wraps the fused provider's one-shot
 * current-location request in a coroutine. The Fragment extensions reverse-geocode a latitude and
 * longitude into an area, a country, or the isPK answer of handleAddressResult. Each extension
 * makes its own geocoder request and keeps only the first address.
 */
package com.veldarex.moreoptions.presentation.bmv.cnic

import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import androidx.fragment.app.Fragment
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import com.veldarex.shared.utils.extensions.getRegion
import com.veldarex.shared.utils.extensions.handleAddressResult
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/** The device location for VerifyCNICFragment.getLocation (its only caller): the fused provider's current one, or null. */
internal object LocationHelperClass {
    /**
     * No permission check is made here, so the caller must already hold location permission. The
     * request uses low-power priority and no cancellation token, and a failed task resumes with
     * null.
     */
    @SuppressLint("MissingPermission")
    suspend fun getLocation(context: Context): Location? = suspendCoroutine { continuation ->
        LocationServices.getFusedLocationProviderClient(context).getCurrentLocation(Priority.PRIORITY_LOW_POWER, null)
            .addOnCompleteListener { continuation.resume(if (it.isSuccessful) it.result else null) }
    }
}

// What VerifyCNICFragment.getLocation reads for a location: the geocoder's address, read as the shared location code reads it.
@Suppress("DEPRECATION")
private fun Fragment.addressAt(latitude: Double, longitude: Double): Address? =
    Geocoder(requireContext(), Locale.getDefault()).getFromLocation(latitude, longitude, 1)?.firstOrNull()

/**
 * Gives an empty string when the geocoder returns null or no address.
 */
internal fun Fragment.getAreaName(latitude: Double, longitude: Double): String =
    addressAt(latitude, longitude)?.let { getRegion(it) }.orEmpty()

internal fun Fragment.getCountryName(latitude: Double, longitude: Double): String =
    addressAt(latitude, longitude)?.countryName.orEmpty()

internal fun getLocalizedCountry(country: String): String = country

/**
 * handleAddressResult must resume the continuation exactly once; otherwise this call never
 * returns, or fails on a second resume.
 */
internal suspend fun Fragment.isPakistan(latitude: Double, longitude: Double): Boolean =
    suspendCoroutine { handleAddressResult(LatLng(latitude, longitude), addressAt(latitude, longitude), it) }.isPK
