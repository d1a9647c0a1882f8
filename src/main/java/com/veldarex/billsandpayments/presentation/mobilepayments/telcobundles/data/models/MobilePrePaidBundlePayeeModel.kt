/*
 * Gson maps the saved prepaid-bundle payee response onto these classes: a response code, a return
 * message, and the payee list, each entry with nick, consumer number and registered consumer id.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models

import com.google.gson.annotations.SerializedName

data class MobilePrePaidBundlePayeeModel(
    @SerializedName("Response")
    val response: String?,
    @SerializedName("strReturnMessage")
    val strReturnMessage: String?,
    @SerializedName("dtPrePaidBundleList")
    val dtPrePaidBundleList: List<MobileBundleListResponse>?
) {

    data class MobileBundleListResponse(
        val NICK: String? = "",
        val CONSUMER_NO: String? = "",
        val REGISTERED_CONSUMERS_ID: String? = "",
    )
}
