/*
 * Maps a reply that carries only a response code and a message to the app's GenericModel, leaving
 * reqId, trackingNum and transactionID null.
 */
package com.veldarex.shared.data.model.paymentsmodels.billaggregator.data

import com.google.gson.annotations.SerializedName
import com.veldarex.shared.data.model.misc.GenericModel

data class GenericModelDTO(
    @SerializedName("Response") val response: String?,
    @SerializedName("strReturnMessage") val strReturnMessage: String?
)

fun GenericModelDTO.toDomainModel(): GenericModel =
    GenericModel(response = response, strReturnMessage = strReturnMessage, reqId = null, trackingNum = null, transactionID = null)
