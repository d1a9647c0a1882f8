package com.veldarex.shared.data.model.paymentsmodels.payanyone

import com.google.gson.annotations.SerializedName

/**
 * The server's answer to the inquiry about a CNIC (account-to-person) beneficiary.
 */
data class AddA2PBeneficiaryInquiry(
    @SerializedName("Response") val response: String?,
    @SerializedName("strReturnMessage") val strReturnMessage: String?,
    @SerializedName("strRelationshipId") val strRelationshipId: String? = null
)
