/*
 * Holds one account record as it arrives from a JSON response, with every key kept as raw nullable
 * text in private constructor properties that Gson fills through their @SerializedName keys. A
 * small set of public getters expose some of those values, either unchanged or converted: a
 * numeric currency code becomes a three-letter code, the balance text becomes a Double and two
 * flag strings become Booleans. The same properties can be written to a Parcel through @Parcelize
 * or to a Java stream through Serializable, so an instance can be passed between Android
 * components. The hash code is built from the raw stored text rather than from the converted
 * values.
 */
package com.veldarex.shared.data.model.loginmodel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
class AccountInfo(
    @SerializedName("registered_account_id")
    private val _registeredAccountId: String? = null,

    @SerializedName(value = "account_name", alternate = ["accountName"])
    private val _accountName: String? = null,

    @SerializedName(value = "account_no", alternate = ["acctNo"])
    private val _accountNo: String? = null,

    @SerializedName("descr")
    private val _descr: String? = null,

    @SerializedName("ccy")
    private var _ccy: String? = null,

    @SerializedName("ccy_code")
    private val _ccyCode: String? = null,

    @SerializedName("balance")
    private val _balance: String? = null,

    @SerializedName("is_default")
    private val _isDefault: String? = null,

    @SerializedName("default_range")
    private val _defaultRange: String? = null,

    @SerializedName("default_order")
    private val _defaultOrder: String? = null,

    @SerializedName("branch_name")
    private val _branchName: String? = null,

    @SerializedName("branch_update")
    private val _branchUpdate: String? = null,

    @SerializedName("privileges")
    private val _privileges: String? = null,

    @SerializedName("br_code")
    private val _brCode: String? = null,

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

    @SerializedName(value = "status",alternate = ["acctStatus"])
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

    val isLinked: Boolean = false,

    @SerializedName("restraintType")
    private val _restraintType: String? = null,

    @SerializedName("referenceNO")
    private val _referenceNo: String? = null
) : Parcelable, Serializable {
    // Returns the stored value unchanged, so null when the registered_account_id key was missing.
    val registeredAccountId: String?
        get() = _registeredAccountId

    // Returns whichever of account_no or acctNo filled the property, with no trimming or
    // formatting.
    val accountNo: String?
        get() = _accountNo


    // Maps the numeric currency code to its ISO code
    val ccy: String?
        get() {
            // Copies the backing property into a local because _ccy is a var, and Kotlin does not
            // smart cast a mutable property to non-null across the comparisons below.
            val currency = _ccy
            // A missing or null ccy key is treated the same as code "0" and gives "AED", so this
            // getter never returns null even though its type is nullable.
            if (currency == null)
                return "AED"
            else if (currency.equals("0")) {
                return "AED"
            } else if (currency.equals("1")) {
                // Matching is exact string equality with no trimming or numeric parsing, so "1"
                // gives "USD" but "01" or " 1" fall through to the end unchanged.
                return "USD"
            } else if (currency.equals("30")) {
                return "GBP"
            } else if (currency.equals("19")) {
                return "JPY"
            } else if (currency.equals("2")) {
                return "EUR"
            } else if (currency.equals("24")) {
                return "INR"
            } else if (currency.equals("18")) {
                return "CHF"
            } else if (currency.equals("20")) {
                return "KRW"
            } else if (currency.equals("22")) {
                return "SGD"
            } else if (currency.equals("23")) {
                return "HKD"
            } else if (currency.equals("26")) {
                return "AUD"
            } else if (currency.equals("8")) {
                return "PKR"
            } else if (currency.equals("3")) {
                return "JOD"
            } else if (currency.equals("4")) {
                return "EGP"
            } else if (currency.equals("6")) {
                return "CAD"
            } else if (currency.equals("25")) {
                return "NZD"
            } else if (currency.equals("7")) {
                return "PHP"
            } else if (currency.equals("11")) {
                return "BHD"
            } else if (currency.equals("12")) {
                return "QAR"
            } else if (currency.equals("5")) {
                return "SAR"
            } else if (currency.equals("33")) {
                return "OMR"
            } else if (currency.equals("21")) {
                return "CNY"
            } else if (currency.equals("15")) {
                return "NPR"
            } else if (currency.equals("17")) {
                return "LKR"
            } else if (currency.equals("27")) {
                return "YER"
            } else if (currency.equals("10")) {
                return "BDT"
            } else if (currency.equals("29")) {
                return "THB"
            } else if (currency.equals("31")) {
                return "DKK"
            } else if (currency.equals("32")) {
                return "NOK"
            } else if (currency.equals("35")) {
                return "SEK"
            }
            // Any code not listed above comes back as is, so "99" returns "99", and a value
            // already stored as "USD" also passes through unchanged; callers can therefore receive
            // either a mapped code or the raw text.
            return currency
        }


    // Converts the balance key into a number, while availableBalance hands its value out as raw
    // text.
    val balance: Double
        get() {
            // Gives 0.0 when the balance key was absent or the text cannot be parsed, such as ""
            // or "N/A". Grouping commas are dropped, so "1,250.00" gives 1250.0. "1250.5" gives
            // 1250.5.
            return _balance?.replace(",", "")?.trim()?.toDoubleOrNull() ?: 0.0
        }

    val isDefault: Boolean
        get() {
            // parseBoolean gives true only for "true" in any letter case; null, "false", "1", "Y"
            // and "yes" all give false.
            return java.lang.Boolean.parseBoolean(_isDefault)
        }

    // Returns the available_balance text untouched, with no comma stripping or zero fallback, so
    // callers get null when the key was absent and must parse the text themselves.
    val availableBalance: String?
        get() {
            return _availableBalance
        }

    val isAccountAmeen: Boolean
        get() {
            // Applies the same rule as isDefault to the ISAccountAmeen text: only a
            // case-insensitive "true" gives true, and null gives false.
            return java.lang.Boolean.parseBoolean(_isAccountAmeen)
        }

    // Combines every stored property in declaration order with the multiply-by-31 scheme, where a
    // null property adds 0. Because raw fields are hashed, two records that both show "AED" from
    // ccy, one with _ccy null and one with "0", hash differently; likewise balances of "1,250.00"
    // and "1250.00" differ here even though balance returns 1250.0 for both.
    override fun hashCode(): Int {
        var result: Int
        // The first field seeds the result directly; with just two fields holding "A" (hash 65)
        // and "B" (hash 66), the steps would give 31 * 65 + 66 = 2081.
        result = _registeredAccountId?.hashCode() ?: 0
        result = 31 * result + (_accountName?.hashCode() ?: 0)
        result = 31 * result + (_accountNo?.hashCode() ?: 0)
        result = 31 * result + (_descr?.hashCode() ?: 0)
        // Hashes the raw code text, not the value produced by the ccy getter.
        result = 31 * result + (_ccy?.hashCode() ?: 0)
        result = 31 * result + (_ccyCode?.hashCode() ?: 0)
        // Raw balance text is hashed, so two formattings of the same amount change the result.
        result = 31 * result + (_balance?.hashCode() ?: 0)
        result = 31 * result + (_isDefault?.hashCode() ?: 0)
        result = 31 * result + (_defaultRange?.hashCode() ?: 0)
        result = 31 * result + (_defaultOrder?.hashCode() ?: 0)
        result = 31 * result + (_branchName?.hashCode() ?: 0)
        result = 31 * result + (_branchUpdate?.hashCode() ?: 0)
        result = 31 * result + (_privileges?.hashCode() ?: 0)
        result = 31 * result + (_brCode?.hashCode() ?: 0)
        result = 31 * result + (isOfflineBr?.hashCode() ?: 0)
        result = 31 * result + (_accountType?.hashCode() ?: 0)
        result = 31 * result + (_creditLimit?.hashCode() ?: 0)
        result = 31 * result + (_availableBalance?.hashCode() ?: 0)
        result = 31 * result + (_availableBalanceTime?.hashCode() ?: 0)
        result = 31 * result + (_beneficiaryId?.hashCode() ?: 0)
        result = 31 * result + (_cardNumber?.hashCode() ?: 0)
        result = 31 * result + (cardLimit?.hashCode() ?: 0)
        result = 31 * result + (_expiryDate?.hashCode() ?: 0)
        result = 31 * result + (_status?.hashCode() ?: 0)
        result = 31 * result + (_cardType?.hashCode() ?: 0)
        result = 31 * result + (_statementDate?.hashCode() ?: 0)
        result = 31 * result + (_billDate?.hashCode() ?: 0)
        result = 31 * result + (_embossedName?.hashCode() ?: 0)
        result = 31 * result + (_accountNature?.hashCode() ?: 0)
        result = 31 * result + (_ccBalance?.hashCode() ?: 0)
        result = 31 * result + (_ccBalanceDate?.hashCode() ?: 0)
        result = 31 * result + (_productId?.hashCode() ?: 0)
        result = 31 * result + (_accountTypeDesc?.hashCode() ?: 0)
        result = 31 * result + (_custNo?.hashCode() ?: 0)
        result = 31 * result + (_chkDigit?.hashCode() ?: 0)
        result = 31 * result + (custName?.hashCode() ?: 0)
        result = 31 * result + (_custBal?.hashCode() ?: 0)
        result = 31 * result + (_brName?.hashCode() ?: 0)
        result = 31 * result + (_addr1?.hashCode() ?: 0)
        result = 31 * result + (_addr2?.hashCode() ?: 0)
        result = 31 * result + (_addr3?.hashCode() ?: 0)
        result = 31 * result + (_addr4?.hashCode() ?: 0)
        result = 31 * result + (_custOpBal?.hashCode() ?: 0)
        result = 31 * result + (_customerAccountOpeningDate?.hashCode()
                ?: 0)
        result = 31 * result + (_customerBalanceDt?.hashCode() ?: 0)
        result = 31 * result + (_custBlockAmt?.hashCode() ?: 0)
        result = 31 * result + (_custZkt?.hashCode() ?: 0)
        result = 31 * result + (_currencyDescr?.hashCode() ?: 0)
        result = 31 * result + (_accountCurrency?.hashCode() ?: 0)
        result = 31 * result + (_accountType_?.hashCode() ?: 0)
        result = 31 * result + (_currencyPrefix?.hashCode() ?: 0)
        result = 31 * result + (_appCode?.hashCode() ?: 0)
        result = 31 * result + (_countryCode?.hashCode() ?: 0)
        result = 31 * result + (_iban?.hashCode() ?: 0)
        result = 31 * result + (_ibanWithSpace?.hashCode() ?: 0)
        result = 31 * result + (_sortOrderACC?.hashCode() ?: 0)
        result = 31 * result + (_isAccountAmeen?.hashCode() ?: 0)
        result = 31 * result + (_sortOrderCCY?.hashCode() ?: 0)
        result = 31 * result + (_sortOrderM3ACC?.hashCode() ?: 0)
        result = 31 * result + (m3Balance?.hashCode() ?: 0)
        result = 31 * result + (_m3AccountType?.hashCode() ?: 0)
        // Boolean.hashCode is 1231 for true and 1237 for false, so isLinked always adds a nonzero
        // term, unlike the nullable strings.
        result = 31 * result + isLinked.hashCode()
        result = 31 * result + (_restraintType?.hashCode() ?: 0)
        result = 31 * result + (_referenceNo?.hashCode() ?: 0)
        // Int arithmetic wraps on overflow, so the result may be negative; it stays the same for
        // the same field values.
        return result
    }

}
