package com.veldarex.shared.data.model.paymentsmodels.payanyone

import com.google.gson.annotations.SerializedName

/**
 * The title of an account (or Raast id) that the bank's switch returns.
 */
data class TitleFetchSOA(
    @SerializedName("Response") val response: String?,
    @SerializedName("strReturnMessage") val strReturnMessage: String?
) {

    /**
     * The data set of the answer.
     */
    class DsOut
}
