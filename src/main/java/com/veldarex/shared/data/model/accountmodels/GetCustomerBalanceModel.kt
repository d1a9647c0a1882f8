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
     * One UBL Funds account. No caller in the tree reads a field of it yet (the AllAccounts list
     * adapter and the createAccountInfo extension that map it are absent), so it holds none.
     */
    @Parcelize
    class OutdtDataset : Parcelable
}
