/*
 * Holds one account or card record parsed from JSON by Gson, with every value kept as a String
 * except the Boolean isLinked. Each constructor property is bound to a JSON key through
 * SerializedName, and a few also accept an alternate key when parsing. The same object can be
 * passed between Android components as a Parcelable, with the parceling code generated by
 * Parcelize, or written through Java serialization. Equality is value based over all properties,
 * so two records built from the same values compare equal.
 */
package com.veldarex.shared.data.model.loginmodel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * Keys are case sensitive, so "account_type" feeds _accountType while "AccountType" feeds
 * _accountType_, and the two stay separate. For alternate keys, Gson reads either name but writes
 * the value name: a payload with "acctNo":"123" fills _accountNo with "123", and serializing it
 * back emits "account_no":"123". isLinked has no annotation, so Gson matches it by its Kotlin
 * field name. _ccy, _availableBalance and _isAccountAmeen are var and can change after parsing.
 * Equality and the data class hashCode both read them, so changing one on an object held in a
 * hash-based set or map leaves it under its old hash.
 */
@Parcelize
data class AccountInfo(
    @SerializedName("registered_account_id")
        val _registeredAccountId: String,
    @SerializedName(value = "account_name", alternate = ["accountName"])
        val _accountName: String,
    @SerializedName(value = "account_no", alternate = ["acctNo"])
        val _accountNo: String,
    @SerializedName("descr")
        val _descr: String,
    @SerializedName("ccy")
        var _ccy: String,
    @SerializedName("ccy_code")
        val _ccyCode: String,
    @SerializedName("balance")
        val _balance: String,
    @SerializedName("is_default")
        val _isDefault: String,
    @SerializedName("default_range")
        val _defaultRange: String,
    @SerializedName("default_order")
        val _defaultOrder: String,
    @SerializedName("branch_name")
        val _branchName: String,
    @SerializedName("branch_update")
        val _branchUpdate: String,
    @SerializedName("privileges")
        val _privileges: String,
    @SerializedName("br_code")
        val _brCode: String,
    @SerializedName("is_Offline_br")
        val isOfflineBr: String,
    @SerializedName("account_type")
        val _accountType: String,
    @SerializedName("credit_limit")
        val _creditLimit: String,
    @SerializedName("available_balance")
        var _availableBalance: String,
    @SerializedName("available_balance_time")
        val _availableBalanceTime: String,
    @SerializedName("beneficiary_id")
        val _beneficiaryId: String,
    @SerializedName("card_number")
        val _cardNumber: String,
    @SerializedName("card_limit")
        val cardLimit: String,
    @SerializedName("expiry_date")
        val _expiryDate: String,
    @SerializedName(value = "status", alternate = ["acctStatus"])
        val _status: String,
    @SerializedName("card_type")
        val _cardType: String,
    @SerializedName("statement_date")
        val _statementDate: String,
    @SerializedName("bill_date")
        val _billDate: String,
    @SerializedName("embossed_name")
        val _embossedName: String,
    @SerializedName("account_nature")
        val _accountNature: String,
    @SerializedName("cc_balance")
        val _ccBalance: String,
    @SerializedName("cc_balance_date")
        val _ccBalanceDate: String,
    @SerializedName("product_id")
        val _productId: String,
    @SerializedName("account_type_desc")
        val _accountTypeDesc: String,
    @SerializedName("Cust_No")
        val _custNo: String,
    @SerializedName("Chk_Digit")
        val _chkDigit: String,
    @SerializedName("Cust_Name")
        val custName: String,
    @SerializedName("Cust_Bal")
        val _custBal: String,
    @SerializedName("Br_Name")
        val _brName: String,
    @SerializedName("Addr1")
        val _addr1: String,
    @SerializedName("Addr2")
        val _addr2: String,
    @SerializedName("Addr3")
        val _addr3: String,
    @SerializedName("Addr4")
        val _addr4: String,
    @SerializedName("Cust_Op_Bal")
        val _custOpBal: String,
    @SerializedName("Cust_Acop_Dt")
        val _customerAccountOpeningDate: String,
    @SerializedName("Cust_Bal_Dt")
        val _customerBalanceDt: String,
    @SerializedName("Cust_Block_Amt")
        val _custBlockAmt: String,
    @SerializedName("Cust_Zkt")
        val _custZkt: String,
    @SerializedName("currencyDescr")
        val _currencyDescr: String,
    @SerializedName("AccountCurrency")
        val _accountCurrency: String,
    @SerializedName("AccountType")
        val _accountType_: String,
    @SerializedName("CurrencyPrefix")
        val _currencyPrefix: String,
    @SerializedName("App_Code")
        val _appCode: String,
    @SerializedName("Country_Code")
        val _countryCode: String,
    @SerializedName("iban")
        val _iban: String,
    @SerializedName("ibanwithspace")
        val _ibanWithSpace: String,
    @SerializedName("Sort_Order_ACC")
        val _sortOrderACC: String,
    @SerializedName("ISAccountAmeen")
        var _isAccountAmeen: String,
    @SerializedName("Sort_Order_CCY")
        val _sortOrderCCY: String,
    @SerializedName("Sort_Order_M3ACC")
        val _sortOrderM3ACC: String,
    @SerializedName("m3_balance")
        val m3Balance: String,
    @SerializedName("M3AccountType")
        val _m3AccountType: String,
    val isLinked: Boolean,
    @SerializedName("restraintType")
        val _restraintType: String,
    @SerializedName("referenceNO")
        val _referenceNo: String,
) : Parcelable, Serializable {

    // Returns true for the same reference. Otherwise the other object must be an AccountInfo and
    // every property must match, with Strings compared by content and isLinked by value. The
    // checks stop at the first difference, so their order affects only how much work is done, not
    // the result. For example, two records that differ only in _availableBalance, "100.00" against
    // "100.0", are unequal, because amounts are compared as text rather than as numbers.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // AccountInfo is a final data class, so this check admits only AccountInfo instances, and
        // it also rejects null.
        if (other !is AccountInfo) return false
        if (_registeredAccountId != other._registeredAccountId) return false
        if (_accountName != other._accountName) return false
        if (_accountNo != other._accountNo) return false
        if (_descr != other._descr) return false
        // _ccy is mutable, so this comparison can give a different answer later if either object's
        // currency is reassigned.
        if (_ccy != other._ccy) return false
        if (_ccyCode != other._ccyCode) return false
        if (_balance != other._balance) return false
        if (_isDefault != other._isDefault) return false
        if (_defaultRange != other._defaultRange) return false
        if (_defaultOrder != other._defaultOrder) return false
        if (_branchName != other._branchName) return false
        if (_branchUpdate != other._branchUpdate) return false
        if (_privileges != other._privileges) return false
        if (_brCode != other._brCode) return false
        if (isOfflineBr != other.isOfflineBr) return false
        if (_accountType != other._accountType) return false
        if (_creditLimit != other._creditLimit) return false
        // _availableBalance is also mutable, so reassigning the balance on either object can flip
        // the outcome of a later comparison.
        if (_availableBalance != other._availableBalance) return false
        if (_availableBalanceTime != other._availableBalanceTime) return false
        if (_beneficiaryId != other._beneficiaryId) return false
        if (_cardNumber != other._cardNumber) return false
        if (cardLimit != other.cardLimit) return false
        if (_expiryDate != other._expiryDate) return false
        if (_status != other._status) return false
        if (_cardType != other._cardType) return false
        if (_statementDate != other._statementDate) return false
        if (_billDate != other._billDate) return false
        if (_embossedName != other._embossedName) return false
        if (_accountNature != other._accountNature) return false
        if (_ccBalance != other._ccBalance) return false
        if (_ccBalanceDate != other._ccBalanceDate) return false
        if (_productId != other._productId) return false
        if (_accountTypeDesc != other._accountTypeDesc) return false
        if (_custNo != other._custNo) return false
        if (_chkDigit != other._chkDigit) return false
        if (custName != other.custName) return false
        if (_custBal != other._custBal) return false
        if (_brName != other._brName) return false
        if (_addr1 != other._addr1) return false
        if (_addr2 != other._addr2) return false
        if (_addr3 != other._addr3) return false
        if (_addr4 != other._addr4) return false
        if (_custOpBal != other._custOpBal) return false
        if (_customerAccountOpeningDate != other._customerAccountOpeningDate) return false
        if (_customerBalanceDt != other._customerBalanceDt) return false
        if (_custBlockAmt != other._custBlockAmt) return false
        if (_custZkt != other._custZkt) return false
        if (_currencyDescr != other._currencyDescr) return false
        if (_accountCurrency != other._accountCurrency) return false
        // _accountType_ carries the "AccountType" key and is compared separately from
        // _accountType, which carries "account_type". A record can match on one and differ on the
        // other.
        if (_accountType_ != other._accountType_) return false
        if (_currencyPrefix != other._currencyPrefix) return false
        if (_appCode != other._appCode) return false
        if (_countryCode != other._countryCode) return false
        if (_iban != other._iban) return false
        if (_ibanWithSpace != other._ibanWithSpace) return false
        if (_sortOrderACC != other._sortOrderACC) return false
        // _isAccountAmeen is the third mutable property, so it has the same sensitivity to
        // reassignment as _ccy and _availableBalance.
        if (_isAccountAmeen != other._isAccountAmeen) return false
        if (_sortOrderCCY != other._sortOrderCCY) return false
        if (_sortOrderM3ACC != other._sortOrderM3ACC) return false
        if (m3Balance != other.m3Balance) return false
        if (_m3AccountType != other._m3AccountType) return false
        // isLinked is the only non-String property and is compared as a Boolean.
        if (isLinked != other.isLinked) return false
        if (_restraintType != other._restraintType) return false
        if (_referenceNo != other._referenceNo) return false

        // Reached only when every property comparison above has matched.
        return true
    }

    // Returning 0 declares that the parcel written for this object carries no file descriptors,
    // which fits because every property is a String or a Boolean.
    override fun describeContents(): Int {
        return 0
    }

}
