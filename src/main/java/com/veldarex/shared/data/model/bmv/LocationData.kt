package com.veldarex.shared.data.model.bmv

import com.google.android.gms.maps.model.LatLng

/** Where the device is: the point, its region and city, and whether it lies inside the bank's service area. */
data class LocationData(
    var isPK: Boolean = false,
    var latLng: LatLng = LatLng(0.0, 0.0),
    var state: String = "",
    var city: String = "",
    var country: String = "",
    var isDialerValidationRequired: Boolean = false
) {
    var area: String = ""
    var hasLocation: Boolean = false
}
