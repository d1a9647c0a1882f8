package com.veldarex.shared.data.model.paymentsmodels.corporatepayments.domain

/**
 * The saved corporate (fee and voucher) payees, as GetFCPBillsDTO.toDomain() builds them: every
 * string is non-null ("" when the response left it out).
 */
data class GetFCPBillsDomain(
    val response: String,
    val dtFCPBills: List<FCPBill>,
    val strReturnMessage: String
) {

    data class FCPBill(
        val TTName: String,
        val TTID: String,
        val consumerNo: String,
        val nick: String,
        val isPayable: String,
        val accessKey: String,
        val registeredConsumerId: String,
        val registeredAccountId: String,
        val companyName: String,
        val tcAccessKey: String,
        val payType: String,
        val payAccType: String,
        val companyType: String,
        val categoryName: String,
        val isSecurityPermitedKey: Boolean,
        val isSecurityPermitedKey2: Boolean
    )
}
