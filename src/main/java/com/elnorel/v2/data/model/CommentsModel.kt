/*
 * Gson-mapped strings naming an issue by issueKuid and issueType, alongside token and p_token
 * values.
 */
package com.elnorel.v2.data.model

import com.google.gson.annotations.SerializedName

data class CommentsModel
	(
	@SerializedName("token")
	val token: String,

	@SerializedName("p_token")
	val pToken: String,

	@SerializedName("issueKuid")
	val issueKuid: String,

	@SerializedName("issueType")
	val issueType: String

)
