/*
 * Describes device identity and OS version values that callers can read.
 */
package com.veldarex.shared.data.api.helper

interface DeviceInfo {
    val deviceId: String
    val brand: String
    val model: String
    val manufacturer: String
    val sdkIntVersion: Int
    val releaseVersion: String
}
