package com.veldarex.bmvbase.data.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the customer-details screens collect for a biometric verification made for another product:
 * the purpose's product code, then name, CNIC and mobile number; the reference number comes back
 * from SaveConsumerProductDetails.
 */
@Parcelize
data class BmvConsumerProductModel(
    var productCode: String = "",
    var name: String = "",
    var cnic: String = "",
    var phoneNum: String = "",
    var refNumber: String = ""
) : Parcelable
