package com.veldarex.shared.data.api.helper

/**
 * The signed-in user's default account, filled from the login response: the account marked
 * default, and the first account allowed to pay when the default one isn't.
 */
object DefaultAccount {
    var iban: String = ""
    var branchName: String = ""
    var branchCode: String = ""
    var accountType: String = ""
    var customerName: String = ""
    var accountAmeen: Boolean = false
    var cardNumber: String = ""

    var baseCCYPayee: String = ""
    var branchCodePayee: String = ""

    var defaultAccountId: String = ""
    var defaultAccountCurrency: String = ""
    var payAnyOneAccountId: String = ""

    var accountHolderName: String = ""
    var accountHolderNameDefault: String = ""
    var accountNumberDefault: String = ""
    var balanceInDefaultAccount: String = ""

    var accountNumberDefaultNonPkr: String = ""
    var balanceInDefaultAccountNonPkr: String = ""

    /**
     * The branch code as four digits, as it leads the account number ("12" -> "0012").
     */
    fun getFormattedBranchCode(): String = branchCode.padStart(4, '0')
}
