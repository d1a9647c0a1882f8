/*
 * Plain data classes with no JSON or parcel code of their own. The response holds a return message
 * and a dtCompanies wrapper whose table has one Table row per institution, with every field a
 * non-null String.
 */
package com.veldarex.shared.data.model.paymentsmodels

/** The fee-payment institutions (billing companies) of a site, as the screens use them. */
data class GetFCPBillingCompanies(
    val response: String,
    val dtCompanies: OutdtDataset,
    val strReturnMessage: String
) {
    data class OutdtDataset(val table: List<Table>) {
        data class Table(
            val tTID: String,
            val instituteName: String,
            val name: String,
            val tcAccessKey: String,
            val ttAccessKey: String,
            val showConsumerNo: String,
            val merchantId: String,
            val companyName: String,
            val payType: String,
            val companyType: String,
            val payAccType: String,
            val categoryName: String,
            val referenceId: String,
            val minLength: String,
            val maxLength: String
        )
    }
}
