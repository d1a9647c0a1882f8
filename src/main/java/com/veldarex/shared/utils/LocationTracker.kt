package com.veldarex.shared.utils

import android.annotation.SuppressLint
import android.content.Context
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng

/**
 * Fetches the device's current location once; LatLng(0.0, 0.0) when none can be had.
 */
object LocationTracker {

    interface OnLocationChangeListener {
        fun onComplete(lng: LatLng)
    }

    @SuppressLint("MissingPermission")
    fun getCurrentLocation(context: Context, listener: OnLocationChangeListener) {
        try {
            LocationServices.getFusedLocationProviderClient(context)
                .getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null)
                .addOnSuccessListener { location ->
                    listener.onComplete(
                        if (location != null) LatLng(location.latitude, location.longitude) else LatLng(0.0, 0.0)
                    )
                }
                .addOnFailureListener { listener.onComplete(LatLng(0.0, 0.0)) }
        } catch (e: SecurityException) {
            listener.onComplete(LatLng(0.0, 0.0))
        }
    }
}
