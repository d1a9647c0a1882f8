/*
 * Keeps one process-wide, mutable set of account fields that other code reads for the account
 * currently in use. It is filled either from DefaultAccount through setWithDefaultAccount or from
 * an AccountInfo through set, and whichever ran last supplies the values. Neither method clears
 * fields first.
 */
package com.veldarex.shared.data.api.helper

import com.veldarex.shared.data.model.loginmodel.AccountInfo

/**
 * Singleton holding temporary account data.
 */
object TempAccount {
    /**
     * Only set assigns this, so after setWithDefaultAccount it still holds the AccountInfo last
     * passed to set and can disagree with the string fields.
     */
    var account: AccountInfo? = null
    /**
     * String fields start as empty strings, while account and card_number start as null.
     */
    var iban: String? = ""
    var branchName: String? = ""
    var accountType: String? = ""
    var customerName: String? = ""
    var baseCCYPayee: String? = ""
    var branchCodePayee: String? = ""

    var defaultAccountId: String? = ""

    var accountHolderName: String? = ""

    var payAnyOneAccountId: String? = ""


    var accountNumberDefault: String? = ""
    var defaultAccountCurrency: String? = ""
    var balanceInDefaultAccount: String? = ""


    var accountHolderNameDefault: String? = ""


    var accountNumberDefaultNonPkr: String? = ""
    var balanceInDefaultAccountNonPkr: String? = ""
    var card_number: String? = null


    /**
     * Copies each string field one to one from DefaultAccount, overwriting whatever set stored
     * earlier.
     */
    fun setWithDefaultAccount() {
        iban = DefaultAccount.iban
        branchName = DefaultAccount.branchName
        accountType = DefaultAccount.accountType
        customerName = DefaultAccount.customerName
        baseCCYPayee = DefaultAccount.baseCCYPayee
        branchCodePayee = DefaultAccount.branchCodePayee
        defaultAccountId = DefaultAccount.defaultAccountId
        accountHolderName = DefaultAccount.accountHolderName
        payAnyOneAccountId = DefaultAccount.payAnyOneAccountId
        accountNumberDefault = DefaultAccount.accountNumberDefault
        defaultAccountCurrency = DefaultAccount.defaultAccountCurrency
        balanceInDefaultAccount = DefaultAccount.balanceInDefaultAccount
        accountHolderNameDefault = DefaultAccount.accountHolderNameDefault
        accountNumberDefaultNonPkr = DefaultAccount.accountNumberDefaultNonPkr
        balanceInDefaultAccountNonPkr = DefaultAccount.balanceInDefaultAccountNonPkr
        card_number = DefaultAccount.cardNumber
        card_number = DefaultAccount.cardNumber
    }

    /**
     * Several fields receive the same source value: accountName fills customerName,
     * accountHolderName and accountHolderNameDefault; registeredAccountId fills defaultAccountId
     * and payAnyOneAccountId; accountNo and m3Balance fill both the default and NonPkr variants;
     * ccy fills baseCCYPayee and defaultAccountCurrency.
     */
    fun set(account: AccountInfo?) {
        // A null argument is ignored, so the previous account's values stay in place rather than
        // being cleared.
        if (account != null) {
            this.account = account
            iban = account.iban
            branchName = account.branchName
            accountType = account.accountType
            customerName = account.accountName
            baseCCYPayee = account.ccy
            branchCodePayee = account.brCode
            defaultAccountId = account.registeredAccountId
            accountHolderName = account.accountName
            payAnyOneAccountId = account.registeredAccountId
            accountNumberDefault = account.accountNo
            defaultAccountCurrency = account.ccy
            balanceInDefaultAccount = account.m3Balance
            accountHolderNameDefault = account.accountName
            accountNumberDefaultNonPkr = account.accountNo
            balanceInDefaultAccountNonPkr = account.m3Balance
            card_number = account.cardNumber
        }
    }

}
