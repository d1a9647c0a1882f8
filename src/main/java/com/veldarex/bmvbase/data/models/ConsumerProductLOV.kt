package com.veldarex.bmvbase.data.models

import com.google.gson.annotations.SerializedName

/**
 * The purposes a biometric verification can be made for (GetConsumerProductLOV), listed on the
 * verify-type screen.
 */
data class ConsumerProductLOV(
    @SerializedName("Response") val response: String?,
    @SerializedName("strReturnMessage") val strReturnMessage: String?,
    @SerializedName("ProductCodeDetail") val productCodeDetail: List<DataTable>?
) {
    data class DataTable(
        val productCode: String?,
        val productName: String?
    ) {
        /**
         * Whether this purpose is the verification of the bank's own account, which goes through the
         * CNIC and fingerprint screens; the product code that marks it is hidden data.
         */
        fun isVeldaRexAccount(): Boolean =
            throw IllegalStateException("the product code of the bank's own account is hidden data that is not part of this build")
    }
}
