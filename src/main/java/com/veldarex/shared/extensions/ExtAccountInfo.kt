package com.veldarex.shared.extensions

import com.veldarex.shared.data.model.loginmodel.AccountInfo

// Account kinds, read from the fields of AccountInfo.
//
// Only the currency checks are here. isCreditCardAcc, isRDA, isOmni, isUBLWiz, isDepositAcc and
// depositAccounts compare the account type with codes that exist only as hidden strings in this
// tree (UserSession.addAccounts, ipsAccounts, ...), so they are not written (see the part's report).

/**
 * The account is held in rupees: its currency, as AccountInfo shows it ([AccountInfo.currency]:
 * the ISO code of ccy, and PKR when that is blank), is PKR.
 */
fun AccountInfo.isPkr(): Boolean = currency == "PKR"

/**
 * A foreign-currency account: any currency other than PKR.
 */
fun AccountInfo.isFcy(): Boolean = !isPkr()
