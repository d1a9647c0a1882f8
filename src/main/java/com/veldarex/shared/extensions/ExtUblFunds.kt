package com.veldarex.shared.extensions

import com.veldarex.shared.data.model.accountmodels.GetCustomerBalanceModel
import com.veldarex.shared.data.model.loginmodel.AccountInfo

/** A UBL Funds account as the account chooser shows it (invest's pay-to list): its number, name and balance. */
fun GetCustomerBalanceModel.OutdtDataset.createAccountInfo() =
    AccountInfo(_accountName = accountName, _accountNo = accountNo, _balance = balance)
