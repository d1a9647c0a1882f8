/*
 * Holds one crash report for submission: the token, crash title and description, screen and device
 * facts, memory and battery readings kept as strings, a list of Event records, permissions as a
 * JSONObject, and session and signature strings. Each SerializedName annotation fixes the JSON key
 * Gson uses for that property.
 */
package com.elnorel.logging.data.model

import com.google.gson.annotations.SerializedName
import com.elnorel.roomdb.tables.Event
import org.json.JSONObject

/**
 * All sixteen properties are non-null and have no defaults, so a caller must supply every value to
 * build a request.
 */
data class SubmitCrashRequest(
    @SerializedName("token")
    val token: String,

    @SerializedName("crashDescription")
    val crashDescription: String,

    @SerializedName("crashTitle")
    val crashTitle: String,

    @SerializedName("screenDensity")
    val screenDensity: String,

    @SerializedName("screenResolution")
    val screenResolution: String,

    @SerializedName("userActivityLogs")
    val userActivityLogs: List<Event>,

    @SerializedName("isSignedRelease")
    val isSignedRelease: Boolean,

    @SerializedName("isEmulator")
    val isEmulator: Boolean,

    @SerializedName("isRooted")
    val isRooted: Boolean,

    @SerializedName("freeMemory")
    val freeMemory: String,

    @SerializedName("freeDiskMemory")
    val freeDiskMemory: String,

    @SerializedName("isOnBattery")
    val isOnBattery: Boolean,

    @SerializedName("batteryLevel")
    val batteryLevel: String,

    @SerializedName("appPermissions")
    val appPermissions: JSONObject,

    @SerializedName("eventSession")
    val eventSession: String,

    @SerializedName("familySignature")
    val familySignature: String

)
