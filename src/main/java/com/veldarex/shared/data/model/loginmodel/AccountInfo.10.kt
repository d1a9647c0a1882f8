/*
 * Holds one account or card record as Gson reads it, with every value kept as a String, including
 * balances, limits and dates. Each property takes its JSON key from its SerializedName annotation.
 * Where alternates are listed, Gson accepts either key when reading but writes only the primary
 * name. The class implements both Parcelable and Serializable, so the same object can be passed
 * between Android components or through Java serialization.
 */
package com.veldarex.shared.data.model.loginmodel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * Parcelize generates the parcel code from the primary constructor, so every property added here
 * must be of a type it can write to a parcel. Only _ccy and _availableBalance are var. Both take
 * part in the generated equals and hashCode, so changing either after the object is stored in a
 * hash-based set or map breaks lookup. Gson matches keys case-sensitively, so account_type and
 * AccountType fill two separate properties, _accountType and _accountType_.
 */
@Parcelize
data class AccountInfo(
    @SerializedName(value = "account_name", alternate = ["accountName"])
    val _accountName: String,
    @SerializedName(value = "account_no", alternate = ["acctNo"])
    val _accountNo: String,
    @SerializedName("descr")
    val _descr: String,
    @SerializedName("ccy")
    var _ccy: String,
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
    @SerializedName(
        value = "status",
        alternate = ["acctStatus"]
    )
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
    val _ibanWithSpace: String
) : Parcelable, Serializable
