/*
 * Holds two strings and a list of strings, which Gson maps through @SerializedName to the JSON
 * keys token, p_token and comment_kuid.
 */
package com.elnorel.v2.data.model

import com.google.gson.annotations.SerializedName

data class DeleteCommentModel(@SerializedName("token")
                                       val token: String,@SerializedName("p_token")
                                       val pToken: String,@SerializedName("comment_kuid")
                                       val commentKuids: List<String>)
