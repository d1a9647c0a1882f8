package com.veldarex.shared.data.model.loginmodel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class AccountInfo(
    @SerializedName("registered_account_id") val _registeredAccountId: String? = "",
    @SerializedName(value = "account_name",alternate = ["accountName"]) val _accountName: String? = "",
    @SerializedName(value = "account_no",alternate = ["acctNo"]) val _accountNo: String? = "",
    @SerializedName("descr") val _descr: String? = "",
    @SerializedName("ccy") var _ccy: String?,
    @SerializedName("ccy_code") val _ccyCode: String? = "",
    @SerializedName("balance") val _balance: String?,
    @SerializedName("is_default") val _isDefault: String? = "",
    @SerializedName("default_range") val _defaultRange: String? = "",
    @SerializedName("default_order") val _defaultOrder: String? = "",
    @SerializedName("branch_name") val _branchName: String?,
    @SerializedName("branch_update") val _branchUpdate: String? = "",
    @SerializedName("privileges") val _privileges: String? = "",
    @SerializedName("br_code") val _brCode: String? = "",
    @SerializedName("is_Offline_br") val isOfflineBr: String?,

    @SerializedName("account_type") val _accountType: String? = "",
    @SerializedName("credit_limit") val _creditLimit: String?,
    @SerializedName("available_balance") var _availableBalance: String? = "",
    @SerializedName("available_balance_time") val _availableBalanceTime: String? = "",
    @SerializedName("beneficiary_id") val _beneficiaryId: String? = "",

    @SerializedName("card_number") val _cardNumber: String? = "",
    @SerializedName("card_limit") private val cardLimit: String?,
    @SerializedName("expiry_date") val _expiryDate: String? = "",
    @SerializedName(value = "status",alternate = ["acctStatus"]) val _status: String? = "",
    @SerializedName("card_type") val _cardType: String? = "",
    @SerializedName("statement_date") val _statementDate: String? = "",
    @SerializedName("bill_date") val _billDate: String? = "",
    @SerializedName("embossed_name") val _embossedName: String? = "",
    @SerializedName("account_nature") val _accountNature: String? = "",
    @SerializedName("cc_balance") val _ccBalance: String? = "",
    @SerializedName("cc_balance_date") val _ccBalanceDate: String? = "",
    @SerializedName("product_id") val _productId: String? = "",

    @SerializedName("account_type_desc") val _accountTypeDesc: String? = "",

    @SerializedName("Cust_No") val _custNo: String? = "",
    @SerializedName("Chk_Digit") val _chkDigit: String?,
    @SerializedName("Cust_Name") private val custName: String?,
    @SerializedName("Cust_Bal") val _custBal: String? = "",
    @SerializedName("Br_Name") val _brName: String? = "",
    @SerializedName("Addr1") val _addr1: String?,
    @SerializedName("Addr2") val _addr2: String? = "",
    @SerializedName("Addr3") val _addr3: String? = "",
    @SerializedName("Addr4") val _addr4: String? = "",
    @SerializedName("Cust_Op_Bal") val _custOpBal: String? = "",
    @SerializedName("Cust_Acop_Dt") val _customerAccountOpeningDate: String? = "",
    @SerializedName("Cust_Bal_Dt") val _customerBalanceDt: String? = "",
    @SerializedName("Cust_Block_Amt") val _custBlockAmt: String? = "",
    @SerializedName("Cust_Zkt") val _custZkt: String? = "",
    @SerializedName("currencyDescr") private val _currencyDescr: String? = "",
    @SerializedName("AccountCurrency") private val _accountCurrency: String? = "",
    @SerializedName("AccountType") private val _accountType_: String? = "",
    @SerializedName("CurrencyPrefix") private val _currencyPrefix: String? = "",
    @SerializedName("App_Code") private val _appCode: String? = "",
    @SerializedName("Country_Code") private val _countryCode: String? = "",
    @SerializedName("iban") private val _iban: String?,
    @SerializedName("ibanwithspace") private val _ibanWithSpace: String? = "",
    @SerializedName("Sort_Order_ACC") private val _sortOrderACC: String? = "",
    @SerializedName("ISAccountAmeen") private var _isAccountAmeen: String? = null,
    @SerializedName("Sort_Order_CCY") private val _sortOrderCCY: String? = "",
    @SerializedName("Sort_Order_M3ACC") private val _sortOrderM3ACC: String? = "",
    @SerializedName("m3_balance") val m3Balance: String?,
    @SerializedName("M3AccountType") val _m3AccountType: String? = "",
    val isLinked: Boolean = false,
    @SerializedName("restraintType") private val _restraintType: String? = "",
    @SerializedName("referenceNO") private val _referenceNo: String? = "",

    ) : Parcelable, Serializable {
    val registeredAccountId: String? get() = _registeredAccountId
    val accountName: String? get() = _accountName
    val accountNo: String? get() = _accountNo
    val descr: String? get() = _descr
    var ccy: String? get() = _ccy
        set(value) {
            _ccy = value
        }
    val ccyCode: String? get() = _ccyCode
    val isDefault: String? get() = _isDefault
    val defaultRange: String? get() = _defaultRange
    val defaultOrder: String? get() = _defaultOrder
    val branchName: String? get() = _branchName
    val branchUpdate: String? get() = _branchUpdate
    val privileges: String? get() = _privileges
    val brCode: String? get() = _brCode
    fun getIsOfflineBr(): String? = isOfflineBr


    val accountType: String? get() = _accountType
    val creditLimit: String? get() = _creditLimit
    var availableBalance: String?
        get() = _availableBalance
        set(value) {
            _availableBalance = value
        }
    val availableBalanceTime: String? get() = _availableBalanceTime
    val beneficiaryId: String? get() = _beneficiaryId

    val cardNumber: String? get() = _cardNumber
    fun getCardLimit(): String? = cardLimit
    val expiryDate: String? get() = _expiryDate
    val status: String? get() = _status
    val cardType: String? get() = _cardType
    val statementDate: String? get() = _statementDate
    val billDate: String? get() = _billDate
    val embossedName: String? get() = _embossedName
    val accountNature: String? get() = _accountNature
    val ccBalance: String? get() = _ccBalance
    val ccBalanceDate: String? get() = _ccBalanceDate
    val productId: String? get() = _productId

    val accountTypeDesc: String? get() = _accountTypeDesc

    val custNo: String? get() = _custNo
    val chkDigit: String? get() = _chkDigit
    fun getCustName(): String? = custName
    val custBal: String? get() = _custBal
    val brName: String? get() = _brName
    val addr1: String? get() = _addr1
    val addr2: String? get() = _addr2
    val addr3: String? get() = _addr3
    val addr4: String? get() = _addr4
    val custOpBal: String? get() = _custOpBal
    val customerAccountOpeningDate: String? get() = _customerAccountOpeningDate
    val customerBalanceDt: String? get() = _customerBalanceDt
    val custBlockAmt: String? get() = _custBlockAmt
    val custZkt: String? get() = _custZkt

    val currencyDescr: String? get() = _currencyDescr
    fun getAccountCurrency(): String? = _accountCurrency
    val accountType_: String? get() = _accountType_

    val currencyPrefix: String? get() = _currencyPrefix
    val appCode : String? get() = _appCode
    val countryCode : String? get() = _countryCode
    val iban : String? get() = _iban

    val ibanWithSpace : String? get() = _ibanWithSpace

    val sortOrderACC : String? get() = _sortOrderACC
    val isAccountAmeen : String? get() = _isAccountAmeen

    val sortOrderCCY : String? get() = _sortOrderCCY

    val sortOrderM3ACC : String? get() = _sortOrderM3ACC

    val restraintType: String? get() = _restraintType
    val referenceNo: String? get() = _referenceNo

}
