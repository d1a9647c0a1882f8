/*
 * The Gson shape of the mini statement: two wrappers that each hold one list. Reaching the first
 * account therefore takes dataset1?.gnbRefreshAcct?.firstOrNull(), and the rows take
 * dataset2?.transactionDetails. Every value is a nullable String.
 */
package com.veldarex.tempbase.tempdata.models.accountsmodels

import com.google.gson.annotations.SerializedName

/**
 * Response of AccountsRepo.ntbAccountStatement (mini statement): the account in dataset1 and its last
 * transactions in dataset2.
 */
data class NTBAccountStatementV2(
    @SerializedName("response")
    val response: String?,
    @SerializedName("strReturnMessage")
    val strReturnMessage: String?,
    @SerializedName("dataset1")
    val dataset1: Dataset1?,
    @SerializedName("dataset2")
    val dataset2: Dataset2?
) {
    data class Dataset1(
        @SerializedName("gnbRefreshAcct")
        val gnbRefreshAcct: List<AccountInfo>?
    )

    /**
     * The property names keep the leading underscores of their JSON keys.
     */
    data class AccountInfo(
        @SerializedName("_accountName")
        val _accountName: String?,
        @SerializedName("_accountNo")
        val _accountNo: String?,
        @SerializedName("_ccy")
        val _ccy: String?
    )

    data class Dataset2(
        @SerializedName("transactionDetails")
        val transactionDetails: List<TransactionDetail>?
    )

    /**
     * tranAmt and runBal are text, so any sum or sort needs a parse first; seqNo defaults to null,
     * so a row without that key still builds.
     */
    data class TransactionDetail(
        @SerializedName("tranDate")
        val tranDate: String?,
        @SerializedName("particulars")
        val particulars: String?,
        @SerializedName("crdr")
        val crdr: String?,
        @SerializedName("tranAmt")
        val tranAmt: String?,
        @SerializedName("runBal")
        val runBal: String?,
        @SerializedName("seqNo")
        val seqNo: String? = null
    )
}
