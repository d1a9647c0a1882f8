/*
 * Holds one complaint report for JSON serialization with Gson, whose @SerializedName annotations
 * fix each wire key regardless of the Kotlin property name. It bundles the reporter and assignee
 * fields, the complaint text, device state flags and measurements, and two lists of Event records
 * from the Room tables package.
 */
package com.dev.ccm.data.model

import com.google.gson.annotations.SerializedName
import com.elnorel.roomdb.tables.Event
import org.json.JSONObject

/**
 * Most wire keys match the property names, but assigneeKuid, tagKuids and testCaseIds are sent as
 * snake_case keys, so renaming a property leaves the JSON unchanged. testCaseIds is the only
 * parameter with a default, an empty list.
 */
data class ComplaintReportModel(

    @SerializedName("token") val token: String,
    @SerializedName("reporteeName") val reporteeName: String,
    @SerializedName("reporteeEmail") val reporteeEmail: String,
    @SerializedName("assignedTo") val assignedTo: String,
    @SerializedName("complaintDescription") val complaintDescription: String,
    @SerializedName("complaintTitle") val complaintTitle: String,
    @SerializedName("accountNumber") val accountNumber: String,
    @SerializedName("isSignedRelease") val isSignedRelease: Boolean,
    @SerializedName("screenDensity") val screenDensity: String,
    @SerializedName("screenResolution") val screenResolution: String,
    @SerializedName("userActivityLogs") val userActivityLogs: List<Event>,
    @SerializedName("previousActivityLogs") val previousActivityLogs: List<Event>,
    @SerializedName("isEmulator") val isEmulator: Boolean,
    @SerializedName("isRooted") val isRooted: Boolean,
    @SerializedName("freeMemory") val freeMemory: String,
    @SerializedName("freeDiskMemory") val freeDiskMemory: String,
    @SerializedName("batteryLevel") val batteryLevel: String,
    @SerializedName("isOnBattery") val isOnBattery: Boolean,
    @SerializedName("appPermissions") val appPermissions: JSONObject,
    @SerializedName("assignee_kuid") val assigneeKuid: String,
    @SerializedName("tag_kuid") val tagKuids: String,
    @SerializedName("hostAppVersion") val hostAppVersion: String,
    @SerializedName("suggestingAnImprovement") val suggestingAnImprovement: Int,
    @SerializedName("test_case_ids") val testCaseIds: List<String> = emptyList()
)
