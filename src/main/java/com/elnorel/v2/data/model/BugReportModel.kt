/*
 * Holds one bug report as a Gson-mapped data class, covering the reportee, title and description,
 * device and build state, recorded user activity events, permissions and assignment keys. Every
 * property carries an explicit serialized name, so the JSON keys stay fixed even if a Kotlin
 * property is renamed.
 */
package com.elnorel.v2.data.model

import com.google.gson.annotations.SerializedName
import com.elnorel.roomdb.tables.Event
import org.json.JSONObject

/**
 * Three JSON keys are snake case and differ from their property names: assignee_kuid, tag_kuid and
 * test_case_ids. testCaseIds becomes an empty list when a caller constructing the model leaves it
 * out.
 */
data class BugReportModel
	(
	@SerializedName("token")
	val token: String,

	@SerializedName("reporteeName")
	val reporteeName: String,

	@SerializedName("reporteeEmail")
	val reporteeEmail: String,

	@SerializedName("assignedTo")
	val assignedTo: String,

	@SerializedName("bugDescription")
	val bugDescription: String,

	@SerializedName("bugTitle")
	val bugTitle: String,

	@SerializedName("isSignedRelease")
	val isSignedRelease: Boolean,

	@SerializedName("screenDensity")
	val screenDensity: String,

	@SerializedName("screenResolution")
	val screenResolution: String,

	@SerializedName("userActivityLogs")
	val userActivityLogs: List<Event>,

	@SerializedName("isEmulator")
	val isEmulator: Boolean,

	@SerializedName("isRooted")
	val isRooted: Boolean,

	@SerializedName("freeMemory")
	val freeMemory: String,

	@SerializedName("freeDiskMemory")
	val freeDiskMemory: String,

	@SerializedName("totalMemory")
	val totalMemory: String,

	@SerializedName("totalDisk")
	val totalDisk: String,

	@SerializedName("batteryLevel")
	val batteryLevel: String,

	@SerializedName("isOnBattery")
	val isOnBattery: Boolean,

	@SerializedName("appPermissions")
	val appPermissions: JSONObject,

	@SerializedName("assignee_kuid")
	val assigneeKuid: String,

	@SerializedName("tag_kuid")
	val tagKuids: String,

	@SerializedName("hostAppVersion")
	val hostAppVersion: String,

	@SerializedName("suggestingAnImprovement")
	val suggestingAnImprovement: Int,

	@SerializedName("test_case_ids")
	val testCaseIds: List<String> = emptyList()
)
