/*
 * Holds one account or card entry as parsed from JSON. Every field is a nullable String, and its
 * @SerializedName key tells Gson which JSON property fills it; a field missing from the JSON stays
 * null. Fields in the first region are read directly or through a read-only getter, while the
 * second region keeps its values behind private properties. Moving the object between Android
 * components goes through the companion Parceler, which packs the whole instance with Java
 * serialization instead of writing it field by field, so the class needs both Serializable and
 * Parcelable.
 */
package com.veldarex.shared.data.model.loginmodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
class AccountInfo() : Serializable, Parcelable {

    // #region Default access
    @SerializedName("default_range")
    val _defaultRange: String? = null

    @SerializedName("default_order")
    val _defaultOrder: String? = null

    @SerializedName("branch_name")
    val _branchName: String? = null

    @SerializedName("branch_update")
    val _branchUpdate: String? = null

    @SerializedName("privileges")
    val _privileges: String? = null

    @SerializedName("br_code")
    val _brCode: String? = null

    /**
     * This backing field is private and exposed only through the read-only isOfflineBr getter
     * below, so outside code can read it but never reassign it. card_limit and Cust_Name follow
     * the same pattern.
     */
    @SerializedName("is_Offline_br")
    private val _isOfflineBr: String? = null
    val isOfflineBr: String?
        get() = _isOfflineBr

    @SerializedName("account_type")
    val _accountType: String? = null

    @SerializedName("credit_limit")
    val _creditLimit: String? = null

    /**
     * This is the only var in this region, so callers can overwrite the parsed available balance
     * after deserialization while the other fields here stay fixed.
     */
    @SerializedName("available_balance")
    var _availableBalance: String? = null

    @SerializedName("available_balance_time")
    val _availableBalanceTime: String? = null

    @SerializedName("beneficiary_id")
    val _beneficiaryId: String? = null

    @SerializedName("card_number")
    val _cardNumber: String? = null

    @SerializedName("card_limit")
    private val _cardLimit: String? = null
    val cardLimit: String?
        get() = _cardLimit

    @SerializedName("expiry_date")
    val _expiryDate: String? = null

    /**
     * Gson fills this field from either "status" or "acctStatus". If a payload carries both keys,
     * the one read last wins.
     */
    @SerializedName(value = "status", alternate = ["acctStatus"])
    val _status: String? = null

    @SerializedName("card_type")
    val _cardType: String? = null

    @SerializedName("statement_date")
    val _statementDate: String? = null

    @SerializedName("bill_date")
    val _billDate: String? = null

    @SerializedName("embossed_name")
    val _embossedName: String? = null

    @SerializedName("account_nature")
    val _accountNature: String? = null

    @SerializedName("cc_balance")
    val _ccBalance: String? = null

    @SerializedName("cc_balance_date")
    val _ccBalanceDate: String? = null

    @SerializedName("product_id")
    val _productId: String? = null

    @SerializedName("account_type_desc")
    val _accountTypeDesc: String? = null

    @SerializedName("Cust_No")
    val _custNo: String? = null

    @SerializedName("Chk_Digit")
    val _chkDigit: String? = null

    @SerializedName("Cust_Name")
    private val _custName: String? = null
    val custName: String?
        get() = _custName

    @SerializedName("Cust_Bal")
    val _custBal: String? = null

    @SerializedName("Br_Name")
    val _brName: String? = null

    @SerializedName("Addr1")
    val _addr1: String? = null

    @SerializedName("Addr2")
    val _addr2: String? = null

    @SerializedName("Addr3")
    val _addr3: String? = null

    @SerializedName("Addr4")
    val _addr4: String? = null

    @SerializedName("Cust_Op_Bal")
    val _custOpBal: String? = null

    @SerializedName("Cust_Acop_Dt")
    val _customerAccountOpeningDate: String? = null

    @SerializedName("Cust_Bal_Dt")
    val _customerBalanceDt: String? = null

    @SerializedName("Cust_Block_Amt")
    val _custBlockAmt: String? = null

    @SerializedName("Cust_Zkt")
    val _custZkt: String? = null

    @SerializedName("currencyDescr")
    val _currencyDescr: String? = null

    @SerializedName("AccountCurrency")
    val _accountCurrency: String? = null

    // #endregion


    // #region All , no public access
    @SerializedName("account_no")
    private var _accountNo: String? = null
    /**
     * The getter and setter only forward to _accountNo and are private, so reads and writes stay
     * inside this class. Gson sets the backing field directly through reflection, not through this
     * setter. The other properties in this region follow the same shape.
     */
    private var accountNo: String?
        get() = _accountNo
        set(accountNo) {
            _accountNo = accountNo
        }

    @SerializedName("card_pan")
    private var _cardPan: String? = null
    private var cardPan: String?
        get() = _cardPan
        set(cardPan) {
            _cardPan = cardPan
        }

    @SerializedName("card_exp_date")
    private var _cardExpDate: String? = null
    private var cardExpDate: String?
        get() = _cardExpDate
        set(cardExpDate) {
            _cardExpDate = cardExpDate
        }

    @SerializedName("iban")
    private var _iban: String? = null
    private var iban: String?
        get() = _iban
        set(iban) {
            _iban = iban
        }

    @SerializedName("currency")
    private var _currency: String? = null
    private var currency: String?
        get() = _currency
        set(currency) {
            _currency = currency
        }

    @SerializedName("branch_code")
    private var _branchCode: String? = null
    private var branchCode: String?
        get() = _branchCode
        set(branchCode) {
            _branchCode = branchCode
        }

    @SerializedName("limit")
    private var _limit: String? = null
    private var limit: String?
        get() = _limit
        set(limitStr) {
            _limit = limitStr
        }

    @SerializedName("balance")
    private var _balance: String? = null
    private var balance: String?
        get() = _balance
        set(balance) {
            _balance = balance
        }

    @SerializedName("ledger_balance")
    private var _ledgerBalance: String? = null
    private var ledgerBalance: String?
        get() = _ledgerBalance
        set(ledgerBalance) {
            _ledgerBalance = ledgerBalance
        }

    @SerializedName("origin_branch_code")
    private var _originBranchCode: String? = null
    private var originBranchCode: String?
        get() = _originBranchCode
        set(originBranchCode) {
            _originBranchCode = originBranchCode
        }

    @SerializedName("transfer_limit")
    private var _transferLimit: String? = null
    private var transferLimit: String?
        get() = _transferLimit
        set(transferLimit) {
            _transferLimit = transferLimit
        }

    /**
     * The JSON key "accountType" lands here, separate from "account_type" stored in _accountType,
     * so the two spellings never overwrite each other.
     */
    @SerializedName("accountType")
    private var _temp: String? = null
    private var temp: String?
        get() = _temp
        set(temp) {
            _temp = temp
        }

    @SerializedName("maxAmtPerTransaction")
    private var _maxAmtPerTransaction: String? = null
    private var maxAmtPerTransaction: String?
        get() = _maxAmtPerTransaction
        set(maxAmtPerTransaction) {
            _maxAmtPerTransaction = maxAmtPerTransaction
        }

    @SerializedName("maxAmtPerday")
    private var _maxAmtPerday: String? = null
    private var maxAmtPerday: String?
        get() = _maxAmtPerday
        set(maxAmtPerday) {
            _maxAmtPerday = maxAmtPerday
        }

    @SerializedName("minbalance")
    private var _minbalance: String? = null
    private var minbalance: String?
        get() = _minbalance
        set(minbalance) {
            _minbalance = minbalance
        }

    @SerializedName("linked")
    private var _linked: String? = null
    private var linked: String?
        get() = _linked
        set(linked) {
            _linked = linked
        }
    // #endregion


    companion object : Parceler<AccountInfo> {
        /**
         * Because this class implements Serializable, one call can put the whole object into the
         * parcel; the flags argument plays no part.
         */
        override fun AccountInfo.write(parcel: Parcel, flags: Int) {
            // This writes the whole instance as one Serializable, including the private backing
            // fields. Every field is a String, so the object graph serializes with no custom
            // handling.
            parcel.writeSerializable(this)
        }

        override fun create(parcel: Parcel): AccountInfo {
            // This reads back the object stored by write and casts it. A null or a different type
            // in the parcel makes the non-null cast throw instead of returning an empty
            // AccountInfo.
            return parcel.readSerializable() as AccountInfo
        }
    }

    /**
     * Returns the embossed_name value as the base name, or null when the JSON had no such key.
     */
    fun getBaseName(): String? {
        return _embossedName
    }

}
