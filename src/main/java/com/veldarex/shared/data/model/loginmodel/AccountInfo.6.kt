/*
 * Holds one account record that Gson fills from JSON, with every value kept as a nullable string
 * except one linked flag, and copies it into an Android Parcel so it can be passed between
 * components. Gson sets the private fields by reflection, matching each field to the JSON key
 * named in its @SerializedName, and for three fields also to an alternate key. writeToParcel
 * writes the fields into the Parcel in a fixed order, so any reader must take the same sequence of
 * strings and the one int in that order. Around those writes, a counter held in the companion
 * object is recomputed from a seed.
 */
package com.veldarex.shared.data.model.loginmodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AccountInfo : Parcelable, Serializable {

    /**
     * A key missing from the JSON leaves its field at null, and writeToParcel hands that null
     * straight to writeString.
     */
    @SerializedName("registered_account_id")
    private var _registeredAccountId: String? = null

    /**
     * When reading, Gson accepts either account_name or accountName, and it writes account_name
     * when serializing; the same scheme applies to account_no/acctNo and status/acctStatus below.
     */
    @SerializedName(value = "account_name", alternate = ["accountName"])
    private var _accountName: String? = null

    @SerializedName(value = "account_no", alternate = ["acctNo"])
    private var _accountNo: String? = null

    @SerializedName("descr")
    private var _descr: String? = null

    @SerializedName("ccy")
    private var _ccy: String? = null


    @SerializedName("ccy_code")
    private var _ccyCode: String? = null

    @SerializedName("balance")
    private var _balance: String? = null

    @SerializedName("is_default")
    private var _isDefault: String? = null

    @SerializedName("default_range")
    private var _defaultRange: String? = null

    @SerializedName("default_order")
    private var _defaultOrder: String? = null

    @SerializedName("branch_name")
    private var _branchName: String? = null

    @SerializedName("branch_update")
    private var _branchUpdate: String? = null

    @SerializedName("privileges")
    private var _privileges: String? = null

    @SerializedName("br_code")
    private var _brCode: String? = null

    /**
     * Gson matches keys case-sensitively, so only the exact spelling is_Offline_br fills this
     * field.
     */
    @SerializedName("is_Offline_br")
    private var isOfflineBr: String? = null

    @SerializedName("account_type")
    private var _accountType: String? = null

    @SerializedName("credit_limit")
    private var _creditLimit: String? = null

    @SerializedName("available_balance")
    private var _availableBalance: String? = null

    @SerializedName("available_balance_time")
    private var _availableBalanceTime: String? = null

    @SerializedName("beneficiary_id")
    private var _beneficiaryId: String? = null

    @SerializedName("card_number")
    private var _cardNumber: String? = null

    @SerializedName("card_limit")
    private var cardLimit: String? = null

    @SerializedName("expiry_date")
    private var _expiryDate: String? = null

    @SerializedName(value = "status", alternate = ["acctStatus"])
    private var _status: String? = null

    @SerializedName("card_type")
    private var _cardType: String? = null

    @SerializedName("statement_date")
    private var _statementDate: String? = null

    @SerializedName("bill_date")
    private var _billDate: String? = null

    @SerializedName("embossed_name")
    private var _embossedName: String? = null

    @SerializedName("account_nature")
    private var _accountNature: String? = null

    @SerializedName("cc_balance")
    private var _ccBalance: String? = null

    @SerializedName("cc_balance_date")
    private var _ccBalanceDate: String? = null

    @SerializedName("product_id")
    private var _productId: String? = null

    @SerializedName("account_type_desc")
    private var _accountTypeDesc: String? = null

    /**
     * Keys from here on begin with capitals, as in Cust_No and Br_Name, and must arrive in exactly
     * that case to be picked up.
     */
    @SerializedName("Cust_No")
    private var _custNo: String? = null

    @SerializedName("Chk_Digit")
    private var _chkDigit: String? = null

    @SerializedName("Cust_Name")
    private var custName: String? = null

    @SerializedName("Cust_Bal")
    private var _custBal: String? = null

    @SerializedName("Br_Name")
    private var _brName: String? = null

    @SerializedName("Addr1")
    private var _addr1: String? = null

    @SerializedName("Addr2")
    private var _addr2: String? = null

    @SerializedName("Addr3")
    private var _addr3: String? = null

    @SerializedName("Addr4")
    private var _addr4: String? = null

    @SerializedName("Cust_Op_Bal")
    private var _custOpBal: String? = null

    @SerializedName("Cust_Acop_Dt")
    private var _customerAccountOpeningDate: String? = null

    @SerializedName("Cust_Bal_Dt")
    private var _customerBalanceDt: String? = null

    @SerializedName("Cust_Block_Amt")
    private var _custBlockAmt: String? = null

    @SerializedName("Cust_Zkt")
    private var _custZkt: String? = null

    @SerializedName("currencyDescr")
    private var _currencyDescr: String? = null

    @SerializedName("AccountCurrency")
    private var _accountCurrency: String? = null

    /**
     * This field is bound to AccountType and is separate from _accountType, which is bound to
     * account_type; one JSON object can set both, and both are written to the Parcel.
     */
    @SerializedName("AccountType")
    private var _accountType_: String? = null

    @SerializedName("CurrencyPrefix")
    private var _currencyPrefix: String? = null

    @SerializedName("App_Code")
    private var _appCode: String? = null

    @SerializedName("Country_Code")
    private var _countryCode: String? = null

    @SerializedName("iban")
    private var _iban: String? = null

    @SerializedName("ibanwithspace")
    private var _ibanWithSpace: String? = null

    @SerializedName("Sort_Order_ACC")
    private var _sortOrderACC: String? = null

    @SerializedName("ISAccountAmeen")
    private var _isAccountAmeen: String? = null

    @SerializedName("Sort_Order_CCY")
    private var _sortOrderCCY: String? = null

    @SerializedName("Sort_Order_M3ACC")
    private var _sortOrderM3ACC: String? = null

    @SerializedName("m3_balance")
    private var m3Balance: String? = null

    @SerializedName("M3AccountType")
    private var _m3AccountType: String? = null

    private var isLinked: Boolean = false

    @SerializedName("restraintType")
    private var _restraintType: String? = null

    @SerializedName("referenceNO")
    private var _referenceNo: String? = null


    /**
     * Writes the fields in declaration order, with isLinked as an int between _m3AccountType and
     * _restraintType, and does not consult flags. The Parcel stores no field names, so a reader
     * must take the 63 strings and one int in exactly this order. A new field has to go into the
     * same position on both the writing and reading side.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // counterSeed is never reassigned in this class, so it stays 0 here: startValue is 5, and
        // counterState becomes 5 % 128 = 5 before any field is written.
        val startValue = counterSeed + 5
        counterState = startValue % 128
        dest.writeString(_registeredAccountId)
        dest.writeString(_accountName)
        dest.writeString(_accountNo)
        dest.writeString(_descr)
        dest.writeString(_ccy)
        dest.writeString(_ccyCode)
        dest.writeString(_balance)
        dest.writeString(_isDefault)
        dest.writeString(_defaultRange)
        dest.writeString(_defaultOrder)
        dest.writeString(_branchName)
        dest.writeString(_branchUpdate)
        dest.writeString(_privileges)
        dest.writeString(_brCode)
        dest.writeString(isOfflineBr)
        dest.writeString(_accountType)
        dest.writeString(_creditLimit)
        dest.writeString(_availableBalance)
        dest.writeString(_availableBalanceTime)
        dest.writeString(_beneficiaryId)
        dest.writeString(_cardNumber)
        dest.writeString(cardLimit)
        dest.writeString(_expiryDate)
        dest.writeString(_status)
        dest.writeString(_cardType)
        dest.writeString(_statementDate)
        dest.writeString(_billDate)
        dest.writeString(_embossedName)
        dest.writeString(_accountNature)
        dest.writeString(_ccBalance)
        dest.writeString(_ccBalanceDate)
        dest.writeString(_productId)
        dest.writeString(_accountTypeDesc)
        dest.writeString(_custNo)
        dest.writeString(_chkDigit)
        dest.writeString(custName)
        dest.writeString(_custBal)
        dest.writeString(_brName)
        dest.writeString(_addr1)
        dest.writeString(_addr2)
        dest.writeString(_addr3)
        dest.writeString(_addr4)
        dest.writeString(_custOpBal)
        dest.writeString(_customerAccountOpeningDate)
        dest.writeString(_customerBalanceDt)
        dest.writeString(_custBlockAmt)
        dest.writeString(_custZkt)
        dest.writeString(_currencyDescr)
        dest.writeString(_accountCurrency)
        dest.writeString(_accountType_)
        dest.writeString(_currencyPrefix)
        dest.writeString(_appCode)
        dest.writeString(_countryCode)
        dest.writeString(_iban)
        dest.writeString(_ibanWithSpace)
        dest.writeString(_sortOrderACC)
        dest.writeString(_isAccountAmeen)
        dest.writeString(_sortOrderCCY)
        dest.writeString(_sortOrderM3ACC)

        dest.writeString(m3Balance)
        dest.writeString(_m3AccountType)

        // The flag is written as an int, 1 for true and 0 for false, so a reader recovers it by
        // comparing the int with 1 or 0.
        dest.writeInt((if (isLinked) 1 else 0))
        dest.writeString(_restraintType)
        dest.writeString(_referenceNo)
        // With counterSeed at 0, endValue is 121 and counterState becomes 121 % 128 = 121. Because
        // 121 is odd, the check below does not throw, and the method returns after all fields are
        // written.
        val endValue = counterSeed + 121
        counterState = endValue % 128
        // An even counter value aborts with a NullPointerException
        if (endValue % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {

        /**
         * Only read, by writeToParcel, and never assigned after this initializer, so it stays 0
         * for every call.
         */
        private var counterSeed: Int = 0
        /**
         * Lives in the companion object, so every instance shares it; each writeToParcel call sets
         * it twice, first to 5 and then to 121.
         */
        private var counterState: Int = 0

    }


}
