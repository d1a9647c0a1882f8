/*
 * Holds one account or card record received as JSON. Every value is a nullable string except the
 * isLinked flag. Gson fills the constructor properties from the keys named in each SerializedName
 * annotation. Where an alternate is listed, either spelling of the key is accepted, so two
 * response shapes map onto this one type. An instance can then be passed between Android
 * components as a Parcelable or through Java serialization. No parsing, validation or conversion
 * happens here, so balances, dates and flags stay as the received text.
 */
package com.veldarex.shared.data.model.loginmodel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * Parcelize generates the parcel writing and reading code from the primary constructor, so every
 * parameter, private ones included, goes into the parcel in constructor order. As a data class,
 * its equals, hashCode and copy also cover every parameter. Every parameter has a default, so the
 * class can be built with no arguments, and a key missing from the JSON leaves its field null, or
 * false for isLinked. isLinked has no annotation, so Gson matches it by its field name. Callers
 * must parse text fields such as _balance, _availableBalance and _creditLimit before doing any
 * arithmetic.
 */
@Parcelize
data class AccountInfo(
    @SerializedName("registered_account_id")
    val _registeredAccountId: String? = null,
    @SerializedName(value = "account_name", alternate = ["accountName"])
    private val _accountName: String? = null,
    @SerializedName(value = "account_no", alternate = ["acctNo"])
    private val _accountNo: String? = null,
    @SerializedName("descr")
    private val _descr: String? = null,
    @SerializedName("ccy")
    private var _ccy : String? = null,
    @SerializedName("ccy_code")
    private val _ccyCode: String? = null,
    @SerializedName("balance")
    private val _balance: String? = null,
    @SerializedName("is_default")
    private val _isDefault: String? = null,
    @SerializedName("default_range")
    private val _defaultRange: String? = null,
    @SerializedName("default_order")
    val _defaultOrder: String? = null,
    @SerializedName("branch_name")
    val _branchName: String? = null,
    @SerializedName("branch_update")
    val _branchUpdate: String? = null,
    @SerializedName("privileges")
    val _privileges: String? = null,
    @SerializedName("br_code")
    val _brCode: String? = null,
    @SerializedName("is_Offline_br")
    private val isOfflineBr: String? = null,
    @SerializedName("account_type")
    private val _accountType: String? = null,
    @SerializedName("credit_limit")
    private val _creditLimit: String? = null,
    @SerializedName("available_balance")
    private var _availableBalance: String? = null,
    @SerializedName("available_balance_time")
    private val _availableBalanceTime: String? = null,
    @SerializedName("beneficiary_id")
    private val _beneficiaryId: String? = null,
    @SerializedName("card_number")
    private val _cardNumber: String? = null,
    @SerializedName("card_limit")
    private val cardLimit: String? = null,
    @SerializedName("expiry_date")
    private val _expiryDate: String? = null,
    @SerializedName(value = "status", alternate = ["acctStatus"])
    private val _status: String? = null,
    @SerializedName("card_type")
    private val _cardType: String? = null,
    @SerializedName("statement_date")
    private val _statementDate: String? = null,
    @SerializedName("bill_date")
    private val _billDate: String? = null,
    @SerializedName("embossed_name")
    private val _embossedName: String? = null,
    @SerializedName("account_nature")
    private val _accountNature: String? = null,
    @SerializedName("cc_balance")
    private val _ccBalance: String? = null,
    @SerializedName("cc_balance_date")
    private val _ccBalanceDate: String? = null,
    @SerializedName("product_id")
    private val _productId: String? = null,
    @SerializedName("account_type_desc")
    private val _accountTypeDesc: String? = null,
    @SerializedName("Cust_No")
    private val _custNo: String? = null,
    @SerializedName("Chk_Digit")
    private val _chkDigit: String? = null,
    @SerializedName("Cust_Name")
    private val custName: String? = null,
    @SerializedName("Cust_Bal")
    private val _custBal: String? = null,
    @SerializedName("Br_Name")
    private val _brName: String? = null,
    @SerializedName("Addr1")
    private val _addr1: String? = null,
    @SerializedName("Addr2")
    private val _addr2: String? = null,
    @SerializedName("Addr3")
    private val _addr3: String? = null,
    @SerializedName("Addr4")
    private val _addr4: String? = null,
    @SerializedName("Cust_Op_Bal")
    private val _custOpBal: String? = null,
    @SerializedName("Cust_Acop_Dt")
    private val _customerAccountOpeningDate: String? = null,
    @SerializedName("Cust_Bal_Dt")
    private val _customerBalanceDt: String? = null,
    @SerializedName("Cust_Block_Amt")
    private val _custBlockAmt: String? = null,
    @SerializedName("Cust_Zkt")
    private val _custZkt: String? = null,
    @SerializedName("currencyDescr")
    private val _currencyDescr: String? = null,
    @SerializedName("AccountCurrency")
    private val _accountCurrency: String? = null,
    @SerializedName("AccountType")
    private val _accountType_: String? = null,
    @SerializedName("CurrencyPrefix")
    private val _currencyPrefix: String? = null,
    @SerializedName("App_Code")
    private val _appCode: String? = null,
    @SerializedName("Country_Code")
    private val _countryCode: String? = null,
    @SerializedName("iban")
    private val _iban: String? = null,
    @SerializedName("ibanwithspace")
    private val _ibanWithSpace: String? = null,
    @SerializedName("Sort_Order_ACC")
    private val _sortOrderACC: String? = null,
    @SerializedName("ISAccountAmeen")
    private var _isAccountAmeen: String? = null,
    @SerializedName("Sort_Order_CCY")
    private val _sortOrderCCY: String? = null,
    @SerializedName("Sort_Order_M3ACC")
    private val _sortOrderM3ACC: String? = null,
    @SerializedName("m3_balance")
    private val m3Balance: String? = null,
    @SerializedName("M3AccountType")
    private val _m3AccountType: String? = null,
    private val isLinked : Boolean = false,
    @SerializedName("restraintType")
    private val _restraintType: String? = null,
    @SerializedName("referenceNO")
    private val _referenceNo: String? = null,

    ): Parcelable, Serializable
