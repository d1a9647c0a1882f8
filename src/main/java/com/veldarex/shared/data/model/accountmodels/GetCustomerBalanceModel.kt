package com.veldarex.shared.data.model.accountmodels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Response of GetCustomerBalance (AccountsRepo.getCustomerBalance): the customer's UBL Funds
 * accounts in [outdtDataSet]. UserSession keeps it (getCustomerBalanceModel, ublFundsAccounts) and
 * the wealth-management screens pass it on as a navigation argument, hence Parcelable.
 *
 * No source in the tree gives this response's JSON names, so the fields go by their own names
 * (Gson's default). Only what the callers use is here.
 */
@Parcelize
data class GetCustomerBalanceModel(
    val outdtDataSet: List<OutdtDataset>? = null
) : Parcelable {

    /**
     * One UBL Funds account, as the all-accounts list and createAccountInfo (invest's pay-to list) read it.
     * The JSON names are given nowhere: they go by the field names (a guess, README).
     */
    @Parcelize
    data class OutdtDataset(
        val accountNo: String? = null,
        val accountName: String? = null,
        val balance: String? = null
    ) : Parcelable
}
