package com.veldarex.shared.extensions

import com.veldarex.shared.data.model.loginmodel.AccountInfo

// Account kinds, read from the fields of AccountInfo.

/**
 * The account is held in rupees: its currency, as AccountInfo shows it ([AccountInfo.currency]:
 * the ISO code of ccy, and PKR when that is blank), is PKR.
 */
fun AccountInfo.isPkr(): Boolean = currency == "PKR"

/**
 * A foreign-currency account: any currency other than PKR.
 */
fun AccountInfo.isFcy(): Boolean = !isPkr()

// The other kinds compare the account type with codes that this tree holds only as hidden strings
// (as UserSession.addAccounts does); that data is not part of this build, so these checks stop there.
private fun AccountInfo.isHiddenKind(kind: String): Boolean =
    throw IllegalStateException("the $kind account-type code of $accountType is hidden data that is not part of this build")

fun AccountInfo.isCreditCardAcc(): Boolean = isHiddenKind("credit card")

fun AccountInfo.isRDA(): Boolean = isHiddenKind("RDA")

fun AccountInfo.isOmni(): Boolean = isHiddenKind("Omni")

fun AccountInfo.isUBLWiz(): Boolean = isHiddenKind("Wiz")

fun AccountInfo.isDepositAcc(): Boolean = isHiddenKind("deposit")

fun AccountInfo.depositAccounts(): Boolean = isHiddenKind("deposit-account")

// The certificate (NPC) investment limits of an account are given nowhere in this tree: a guess (README),
// the same for every account: at least 1,000, in steps of 1,000.
fun AccountInfo.minimumNpcInvestmentAmount(): Double = 1000.0

fun AccountInfo.multipleNpcInvestmentAmount(): Double = 1000.0
