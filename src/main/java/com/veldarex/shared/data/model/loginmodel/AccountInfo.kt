/*
 * Holds one account or card record as parsed from JSON by Gson, passed between Android components
 * as a Parcelable and also marked Serializable. The constructor properties keep the raw server
 * strings, mostly nullable, and the public getters turn them into display values: nulls become
 * empty strings, numeric currency codes become ISO codes, and the balance, name and date getters
 * pick a source by account kind and fall back to defaults. Several fallbacks and every toString
 * label come from the companion's decodeString, which reads a character table through reflectively
 * looked-up methods and returns its text in a one-slot array. equals and hashCode compare the raw
 * backing fields, not the mapped getter values. The companion's state is shared by every instance.
 */
package com.veldarex.shared.data.model.loginmodel

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntHolder
import com.google.gson.annotations.SerializedName
import com.veldarex.shared.extensions.coerceNotOlderThan
import com.veldarex.shared.extensions.getCalendarInstanceMidnight
import com.veldarex.shared.extensions.inCurrencyFormat
import com.veldarex.shared.extensions.isCreditCardAcc
import com.veldarex.shared.extensions.justName
import com.veldarex.shared.extensions.toDate
import com.veldarex.shared.extensions.toMonth
import com.veldarex.shared.extensions.toOpeningDateOrNull
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.extensions.toYear
import kotlinx.parcelize.Parcelize
import reflect.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Gson fills the constructor properties by their SerializedName keys. Where alternate names are
 * listed (account_name or accountName, account_no or acctNo, status or acctStatus), either key in
 * the JSON lands in the same property. isLinked has no annotation, so it is matched by its own
 * name. Three properties are var (_ccy, _availableBalance, _isAccountAmeen) and can change after
 * parsing. Because they take part in equals and hashCode, changing one while the object is a key
 * in a hash-based set or map leaves it filed under the old hash.
 */
@Parcelize
data class AccountInfo(
    @SerializedName("registered_account_id") val _registeredAccountId: String? = "",
    @SerializedName(value = "account_name",alternate = ["accountName"]) val _accountName: String? = "",
    @SerializedName(value = "account_no",alternate = ["acctNo"]) val _accountNo: String? = "",
    @SerializedName("descr") val _descr: String? = "",
    @SerializedName("ccy") var _ccy: String? = null,
    @SerializedName("ccy_code") val _ccyCode: String? = "",
    @SerializedName("balance") val _balance: String? = null,
    @SerializedName("is_default") val _isDefault: String? = "",
    @SerializedName("default_range") val _defaultRange: String? = "",
    @SerializedName("default_order") val _defaultOrder: String? = "",
    @SerializedName("branch_name") val _branchName: String? = null,
    @SerializedName("branch_update") val _branchUpdate: String? = "",
    @SerializedName("privileges") val _privileges: String? = "",
    @SerializedName("br_code") val _brCode: String? = "",
    @SerializedName("is_Offline_br") val isOfflineBr: String? = null,

    @SerializedName("account_type") val _accountType: String? = "",
    @SerializedName("credit_limit") val _creditLimit: String? = null,
    @SerializedName("available_balance") var _availableBalance: String? = "",
    @SerializedName("available_balance_time") val _availableBalanceTime: String? = "",
    @SerializedName("beneficiary_id") val _beneficiaryId: String? = "",

    @SerializedName("card_number") val _cardNumber: String? = "",
    @SerializedName("card_limit") private val cardLimit: String? = null,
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
    @SerializedName("Chk_Digit") val _chkDigit: String? = null,
    @SerializedName("Cust_Name") private val custName: String? = null,
    @SerializedName("Cust_Bal") val _custBal: String? = "",
    @SerializedName("Br_Name") val _brName: String? = "",
    @SerializedName("Addr1") val _addr1: String? = null,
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
    @SerializedName("iban") private val _iban: String? = null,
    @SerializedName("ibanwithspace") private val _ibanWithSpace: String? = "",
    @SerializedName("Sort_Order_ACC") private val _sortOrderACC: String? = "",
    @SerializedName("ISAccountAmeen") var _isAccountAmeen: String? = null,
    @SerializedName("Sort_Order_CCY") private val _sortOrderCCY: String? = "",
    @SerializedName("Sort_Order_M3ACC") private val _sortOrderM3ACC: String? = "",
    @SerializedName("m3_balance") val m3Balance: String? = null,
    @SerializedName("M3AccountType") val _m3AccountType: String? = "",
    val isLinked: Boolean = false,
    @SerializedName("restraintType") private val _restraintType: String? = "",
    @SerializedName("referenceNO") private val _referenceNo: String? = "",

    ) : Parcelable, Serializable {
    // Every getter below that ends in `?: ""` maps a missing JSON value to "", so callers never
    // see null from it.
    val registeredAccountId: String get() = _registeredAccountId ?: ""

    // For credit card accounts, as decided by the isCreditCardAcc extension, the name comes from
    // the embossed name, title-cased. A null embossed name gives the title-casing of an empty
    // string.
    val accountName: String
        get() = if (isCreditCardAcc()) {
            (_embossedName ?: "").toTitleCase()
        } else {
            // custName wins whenever it is non-null, even when it is empty, and it is returned
            // without toTitleCase or justName. Only when it is null does the account_name value go
            // through toTitleCase and then justName.
            custName ?: (_accountName ?: "").toTitleCase().justName()
        }
    // accountNo and descr follow the same null-to-empty rule as registeredAccountId, so callers
    // can use string operations on them without null checks.
    val accountNo: String get() = _accountNo ?: ""
    val descr: String get() = _descr ?: ""

    // Maps the numeric currency code to its ISO code
    var ccy: String
        get() {
            // The raw code is read once into a local, so the null check and every comparison below
            // see the same value even though _ccy is a var.
            val currency = _ccy
            if (currency == null)
                // A missing code is treated like code 0 and gives AED, so an account with no ccy
                // in the JSON reads as AED.
                return "AED"
            else if (currency.equals("0")) {
                // Each branch compares the whole string with equals, so padded or differently
                // written codes such as " 1" or "01" match nothing and fall through unchanged. For
                // example, _ccy = "30" returns "GBP" and _ccy = "2" returns "EUR".
                return "AED"
            } else if (currency.equals("1")) {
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
            // Codes with no branch above, and values that are already ISO codes, are returned as
            // stored: _ccy = "99" reads back as "99", and _ccy = "USD" reads back as "USD".
            return currency
        }
        set(value) {
            // The setter stores the given text as the raw code, and the code is mapped again on
            // the next read. Setting "1" makes ccy return "USD", and setting "USD" also returns
            // "USD" because unmapped values pass through. The new value also changes equals and
            // hashCode.
            _ccy = value
        }
    // Unlike ccy, ccyCode returns the ccy_code field unchanged, null included, and it is not
    // derived from _ccy.
    val ccyCode: String? get() = _ccyCode
    // isDefault is kept as text; the getter only replaces null with an empty string and does not
    // interpret the value.
    val isDefault: String get() = _isDefault ?: ""
    // defaultRange, defaultOrder and branchUpdate keep their nullable raw values, so callers must
    // handle null themselves.
    val defaultRange: String? get() = _defaultRange
    val defaultOrder: String? get() = _defaultOrder
    // branch_name defaults to null in the constructor, so without that key the getter gives an
    // empty string.
    val branchName: String get() = _branchName ?: ""
    val branchUpdate: String? get() = _branchUpdate
    // privileges keeps its position-coded text. isActiveAccount, isDebitAllow and isCreditAllow
    // each read one character from it by index.
    val privileges: String get() = _privileges ?: ""
    val brCode: String get() = _brCode ?: ""
    // Returns the is_Offline_br value as parsed, null included. Unlike most getters here, it does
    // not map null to an empty string.
    fun getIsOfflineBr(): String? = isOfflineBr


    // accountType reads account_type. The separate AccountType key lands in _accountType_ and is
    // exposed as accountType_, so the two are independent values.
    val accountType: String get() = _accountType ?: ""
    // creditLimit maps a missing limit to an empty string, whereas creditCardBalance and balance
    // put a decoded fallback in its place.
    val creditLimit: String get() = _creditLimit ?: ""

    // Returns the stored available balance when it has visible text. A null, empty or
    // whitespace-only value is replaced by a fallback string decoded at runtime, so blank stored
    // text is never returned from here.
    var availableBalance: String
        get() = if (_availableBalance.isNullOrBlank()) {
            val os = arrayOfNulls<Any>(1)
            // decodeString sets os[0] as its last step, so when the call returns normally the slot
            // holds the decoded String. intern then returns the pooled copy of that text.
            decodeString(
                81 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                View.resolveSizeAndState(0, 0, 0).toChar(),
                Process.getElapsedCpuTime().compareTo(0L),
                os
            )
            (os[0] as String).intern()
        } else {
            // This branch is reached only when isNullOrBlank was false, so _availableBalance holds
            // non-blank text and that text is returned as stored.
            _availableBalance ?: run {
                val os = arrayOfNulls<Any>(1)
                decodeString(
                    TypedValue.complexToFloat(0).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 82,
                    (-1 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toChar(),
                    View.resolveSizeAndState(0, 0, 0) + 1,
                    os
                )
                (os[0] as String).intern()
            }
        }
        set(value) {
            // Writing availableBalance replaces the raw field, so a later read returns the new
            // text unless it is null or blank. The field takes part in equals and hashCode, so the
            // write also changes equality.
            _availableBalance = value
        }
    // availableBalanceTime and beneficiaryId are passed through as nullable raw values.
    val availableBalanceTime: String? get() = _availableBalanceTime
    val beneficiaryId: String? get() = _beneficiaryId

    // cardNumber, expiryDate, status and cardType map null to an empty string. status is filled
    // from either the status or the acctStatus JSON key.
    val cardNumber: String get() = _cardNumber ?: ""
    // Exposes the private card_limit value, null included. Apart from this getter, only equals,
    // hashCode and toString read the field.
    fun getCardLimit(): String? = cardLimit
    val expiryDate: String get() = _expiryDate ?: ""
    val status: String get() = _status ?: ""
    val cardType: String get() = _cardType ?: ""
    // statementDate, billDate, embossedName, accountNature, ccBalanceDate and productId return the
    // raw nullable text with no conversion.
    val statementDate: String? get() = _statementDate
    val billDate: String? get() = _billDate
    // embossedName may be null here, while accountName for a credit card account puts an empty
    // string in its place before title-casing.
    val embossedName: String? get() = _embossedName
    val accountNature: String? get() = _accountNature
    // ccBalance is kept as text with null mapped to empty. balance, displayBalance and
    // accountBalance do not consult it.
    val ccBalance: String get() = _ccBalance ?: ""
    val ccBalanceDate: String? get() = _ccBalanceDate
    val productId: String? get() = _productId

    // accountTypeDesc is the text that getAccountTypeForWidgetDB searches for its keys, so a null
    // account_type_desc is searched as an empty string.
    val accountTypeDesc: String get() = _accountTypeDesc ?: ""

    // custNo has no declared type; it is inferred as String from the elvis with an empty string.
    // addr3, addr4, customerAccountOpeningDate, custZkt and accountCurrency below work the same
    // way.
    val custNo
        get() = _custNo ?: ""
    // chkDigit defaults to null in the constructor and becomes an empty string here.
    val chkDigit: String get() = _chkDigit ?: ""
    // Returns the private Cust_Name value unchanged. For accounts that are not credit cards,
    // accountName uses this same field in preference to account_name.
    fun getCustName(): String? = custName
    val custBal: String? get() = _custBal
    val brName: String? get() = _brName
    // addr1 maps null to empty while addr2 stays nullable, so the four address getters do not
    // share one null rule.
    val addr1: String get() = _addr1 ?: ""
    val addr2: String? get() = _addr2

    val addr3
        get() = _addr3 ?: ""

    val addr4
        get() = _addr4 ?: ""
    val custOpBal: String? get() = _custOpBal

    // customerAccountOpeningDate is the raw Cust_Acop_Dt text. accountOpeningYear parses it with a
    // pattern decoded at runtime, while customerAccountOpeningDateOr1Jan2025 parses it with
    // toOpeningDateOrNull, so the two can treat the same input differently.
    val customerAccountOpeningDate
        get() = _customerAccountOpeningDate ?: ""
    val customerBalanceDt: String? get() = _customerBalanceDt
    val custBlockAmt: String? get() = _custBlockAmt

    val custZkt
        get() = _custZkt ?: ""

    // currencyDescr, currencyPrefix, appCode, countryCode, ibanWithSpace and the sort order
    // getters expose private fields without changing them, null included.
    val currencyDescr: String? get() = _currencyDescr

    val accountCurrency
        get() = _accountCurrency ?: ""
    // accountType_ holds the AccountType key, which is distinct from the account_type value behind
    // accountType; only the trailing underscore separates the two names.
    val accountType_: String? get() = _accountType_

    val currencyPrefix: String? get() = _currencyPrefix
    val appCode : String? get() = _appCode
    val countryCode : String? get() = _countryCode
    // iban maps null to empty, and that is the value hasIban tests.
    val iban: String get() = _iban ?: ""

    val ibanWithSpace : String? get() = _ibanWithSpace

    val sortOrderACC : String? get() = _sortOrderACC
    // Returns ISAccountAmeen as text, with null turned into an empty string. The backing
    // _isAccountAmeen is a public var, so callers may also set it directly.
    fun isAccountAmeen(): String = _isAccountAmeen ?: ""

    val sortOrderCCY : String? get() = _sortOrderCCY

    val sortOrderM3ACC : String? get() = _sortOrderM3ACC

    // restraintType and referenceNo are private fields exposed with null mapped to empty.
    val restraintType: String get() = _restraintType ?: ""
    val referenceNo: String get() = _referenceNo ?: ""

    // For a null, empty or whitespace-only credit limit, the result is a fallback string decoded
    // at runtime. Otherwise the credit limit text is returned as stored, and the non-null
    // assertion holds because isNullOrBlank was false.
    val creditCardBalance: String
        get() =
            if (_creditLimit.isNullOrBlank()) {
                val os = arrayOfNulls<Any>(1)
                decodeString(
                    81 - MotionEvent.axisFromString(""),
                    View.getDefaultSize(0, 0).toChar(),
                    -KeyEvent.getModifierMetaStateMask().toByte(),
                    os
                )
                (os[0] as String).intern()
            }
            else _creditLimit!!

    // Uses creditCardBalance for credit card accounts and balance for the rest. The two differ for
    // a whitespace-only credit limit: creditCardBalance treats "  " as missing and returns the
    // decoded fallback, while balance, which checks isNullOrEmpty, returns "  ".
    val accountBalance get() = if (isCreditCardAcc()) creditCardBalance else balance

    // True for any non-empty IBAN text, whitespace included. A null iban counts as absent because
    // the iban getter maps it to an empty string.
    val hasIban: Boolean get() = iban.isNotEmpty()

    // Holds the currency code as ccy gives it, before inCurrencyFormat.
    val unformattedCurrency get() = ccy

    // Formats the mapped ISO code through inCurrencyFormat, so a raw code such as "1" is formatted
    // as USD and not as the digit.
    val currency get() = ccy.inCurrencyFormat()

    // Unlike balance, displayBalance does not check whether the account is a credit card and never
    // reads the credit limit. It tries the stored balance first, then m3_balance, then a fallback
    // string decoded at runtime.
    val displayBalance: String
        get() {
            // A stored balance is used only when it has visible text and also differs from a value
            // decoded at runtime. Equal text is treated as absent, and the getter moves on to
            // m3Balance.
            if (!_balance.isNullOrBlank()) {
                val out = arrayOfNulls<Any>(1)
                decodeString(
                    82 - View.resolveSizeAndState(0, 0, 0),
                    Color.argb(0, 0, 0, 0).toChar(),
                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1,
                    out
                )
                // Kotlin's != on strings compares content, so the match against the decoded text
                // does not depend on intern.
                if (_balance != (out[0] as String).intern()) {
                    return _balance
                }
            }
            // Any non-blank m3Balance is returned here, without the comparison against decoded
            // text that balance applies to it.
            if (!m3Balance.isNullOrBlank()) {
                return m3Balance
            }
            // Reached when neither the stored balance nor m3Balance supplied usable text. The
            // fallback is decoded again on every such read and is not cached.
            val out = arrayOfNulls<Any>(1)
            decodeString(
                Color.green(0) + 82,
                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1,
                out
            )
            return (out[0] as String).intern()
        }

    // Resolves the balance in a fixed order. A credit card account gets only its credit limit or a
    // decoded fallback. Any other account gets the stored balance, then m3_balance, each skipped
    // when blank or equal to a value decoded at runtime, and last a decoded fallback.
    val balance: String
        get() {
            if (isCreditCardAcc()) {
                // A whitespace-only credit limit passes this isNullOrEmpty check and is returned
                // as is, whereas creditCardBalance, which uses isNullOrBlank, replaces it.
                if (!_creditLimit.isNullOrEmpty()) {
                    return _creditLimit
                }
                // With no credit limit, a credit card account gets the decoded fallback and never
                // falls through to _balance or m3Balance.
                val out = arrayOfNulls<Any>(1)
                decodeString(
                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 82,
                    KeyEvent.getDeadChar(0, 0).toChar(),
                    -ImageFormat.getBitsPerPixel(0),
                    out
                )
                return (out[0] as String).intern()
            }
            // For example, a _balance of "1500.00" that differs from the decoded text is returned
            // as "1500.00". If _balance equals the decoded text, the getter carries on to
            // m3Balance.
            if (!_balance.isNullOrBlank()) {
                val out = arrayOfNulls<Any>(1)
                decodeString(
                    KeyEvent.normalizeMetaState(0) + 82,
                    (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                    android.os.Process.getElapsedCpuTime().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 },
                    out
                )
                if (_balance != (out[0] as String).intern()) {
                    return _balance
                }
            }
            // m3Balance gets the same two tests as _balance: it must be non-blank, and it must
            // differ from its own decoded comparison text.
            if (!m3Balance.isNullOrBlank()) {
                val out = arrayOfNulls<Any>(1)
                decodeString(
                    TextUtils.lastIndexOf("", '0') + 83,
                    Drawable.resolveOpacity(0, 0).toChar(),
                    1 - (android.os.Process.myPid() shr 22),
                    out
                )
                if (m3Balance != (out[0] as String).intern()) {
                    return m3Balance
                }
            }
            // Every path that finds no usable value ends here with another decoded fallback, so
            // balance never returns null.
            val out = arrayOfNulls<Any>(1)
            decodeString(
                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 82,
                (android.os.Process.myTid() shr 22).toChar(),
                1 - (android.os.Process.myPid() shr 22),
                out
            )
            return (out[0] as String).intern()
        }


    // Reads the first character of privileges; the account counts as active only when that
    // character is exactly '1'. An empty privileges string makes get(0) throw
    // StringIndexOutOfBoundsException.
    val isActiveAccount: Boolean
        get() = privileges.get(0) == '1'

    // The second character of privileges allows debits when it is '1'. This needs at least two
    // characters, so privileges "1" throws here even though isActiveAccount works on it.
    val isDebitAllow: Boolean
        get() = privileges.get(1) == '1'

    // The third character of privileges allows credits when it is '1'. For privileges "110", the
    // three getters report active, debit allowed and credit not allowed. Any character other than
    // '1', such as '0' or 'Y', counts as false.
    val isCreditAllow: Boolean
        get() = privileges.get(2) == '1'

    // Year the account was opened, or 2017 when the date is missing or cannot be parsed
    val accountOpeningYear: Int
        get() {
            // Any Exception inside the try ends in 2017. That covers a failure while decoding the
            // two patterns, a parse failure and a year text that is not a number, so this getter
            // does not throw an Exception.
            return try {
                // An empty opening date skips parsing. A non-empty date that does not match the
                // decoded pattern fails inside parse and is caught below.
                if (customerAccountOpeningDate.isNotEmpty()) {
                    val backendDateFormat = arrayOfNulls<Any>(1)
                    decodeString(
                            TextUtils.indexOf("", "", 0, 0),
                            ((ViewConfiguration.getScrollBarSize() shr 8) + 46278).toChar(),
                            22 - KeyEvent.keyCodeFromString(""),
                            backendDateFormat
                    )
                    // Both formatters are built on each call with Locale.US. They are not shared
                    // between threads, and the year is written with ASCII digits that toInt can
                    // read.
                    val backendDateFormatter = SimpleDateFormat((backendDateFormat[0] as String).intern(), Locale.US)
                    val yearFormat = arrayOfNulls<Any>(1)
                    decodeString(
                            22 - KeyEvent.keyCodeFromString(""),
                            (10226 - View.MeasureSpec.getMode(0)).toChar(),
                            4 - KeyEvent.normalizeMetaState(0),
                            yearFormat
                    )
                    val yearFormatter = SimpleDateFormat((yearFormat[0] as String).intern(), Locale.US)
                    // The opening date is parsed with the backend pattern, the resulting Date is
                    // formatted again with the year pattern, and that text goes through toInt. A
                    // result that is not a number throws NumberFormatException, which the catch
                    // also turns into 2017.
                    backendDateFormatter.parse(customerAccountOpeningDate)
                            .let { yearFormatter.format(it) }
                            .toInt()
                } else {
                    // 2017 is the fixed fallback, used both for an empty date and in the catch
                    // below.
                    2017
                }
            } catch (exception: Exception) {
                2017
            }
        }

    // Returns the year of customerAccountOpeningDateOr1Jan2025 through the toYear extension. An
    // empty or unreadable opening date therefore yields the year of the floor date set up in that
    // getter.
    fun accountOpeningYearOrYearBeforeGivenMonths(months: Int): Int {
        val accountOpeningDate = customerAccountOpeningDateOr1Jan2025
        return accountOpeningDate.toYear()
    }

    // Reads the same source date as the year function; the month value comes from the toMonth
    // extension, and its numbering is defined there.
    fun accountOpeningMonthOrMonthBeforeGivenMonths(months: Int): Int {
        val accountOpeningDate = customerAccountOpeningDateOr1Jan2025
        return accountOpeningDate.toMonth()
    }

    // Reads the same source date again, with the day value from toDate. Because the date is
    // computed afresh on each call, the three functions describe one date only while the object's
    // opening date text is unchanged.
    fun accountOpeningDayOrDayBeforeGivenMonths(months: Int): Int {
        val accountOpeningDate = customerAccountOpeningDateOr1Jan2025
        return accountOpeningDate.toDate()
    }

    // Returns account type for the database
    fun getAccountTypeForWidgetDB(): String {
        // Each key and value is decoded at runtime from the character table. The keys are matched
        // against accountTypeDesc, and the values are what this function returns.
        val firstKey = arrayOfNulls<Any>(1)
        decodeString(
                SystemClock.elapsedRealtime().compareTo(0L) + 25,
                (AndroidCharacter.getMirror('0').code + 30752).toChar(),
                7 - TextUtils.getCapsMode("", 0, 0),
                firstKey
        )
        val firstValue = arrayOfNulls<Any>(1)
        decodeString(
                33 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                (1 - ViewConfiguration.getScrollFriction().compareTo(0f)).toChar(),
                View.combineMeasuredStates(0, 0) + 7,
                firstValue
        )
        // The decoded key and value are paired here; the pairs go into the map only after all four
        // are built.
        val firstPair = (firstKey[0] as String).intern() to (firstValue[0] as String).intern()

        val secondKey = arrayOfNulls<Any>(1)
        decodeString(
                View.combineMeasuredStates(0, 0) + 40,
                (60371 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                SystemClock.elapsedRealtime().compareTo(0L) + 4,
                secondKey
        )
        val secondValue = arrayOfNulls<Any>(1)
        decodeString(
                ((Process.getThreadPriority(0) + 20) shr 6) + 45,
                (1 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toChar(),
                9 - View.MeasureSpec.getMode(0),
                secondValue
        )
        val secondPair = (secondKey[0] as String).intern() to (secondValue[0] as String).intern()

        val thirdKey = arrayOfNulls<Any>(1)
        decodeString(
                54 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                (29445 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                6 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                thirdKey
        )
        val thirdValue = arrayOfNulls<Any>(1)
        decodeString(
                60 - (ViewConfiguration.getTapTimeout() shr 16),
                TextUtils.getTrimmedLength("").toChar(),
                View.combineMeasuredStates(0, 0) + 11,
                thirdValue
        )
        val thirdPair = (thirdKey[0] as String).intern() to (thirdValue[0] as String).intern()

        val fourthKey = arrayOfNulls<Any>(1)
        decodeString(
                TextUtils.indexOf("", "") + 71,
                (SystemClock.elapsedRealtime().compareTo(0L) + 10548).toChar(),
                3 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0),
                fourthKey
        )
        val fourthValue = arrayOfNulls<Any>(1)
        decodeString(
                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 74,
                (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                7 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                fourthValue
        )

        // mapOf keeps insertion order, so the loop below tests the keys from first to fourth. If
        // two decoded keys were equal, the later value would replace the earlier one.
        val accountsTypeMap = mapOf(
                firstPair,
                secondPair,
                thirdPair,
                (fourthKey[0] as String).intern() to (fourthValue[0] as String).intern()
        )

        // The return inside forEach leaves getAccountTypeForWidgetDB itself, because forEach is
        // inline. The test is a case-insensitive substring search, so the first key in map order
        // that occurs anywhere in accountTypeDesc decides the result. A description that contains
        // both the second and the fourth key gets the second value.
        accountsTypeMap.forEach { if (accountTypeDesc.contains(it.key, true)) return it.value }

        // No key matched, so a separately decoded default type is returned. The function always
        // returns a non-null string.
        val defaultType = arrayOfNulls<Any>(1)
        decodeString(
                (ViewConfiguration.getFadingEdgeLength() shr 16) + 33,
                (AndroidCharacter.getMirror('0').code - 48).toChar(),
                (ViewConfiguration.getScrollBarSize() shr 8) + 7,
                defaultType
        )
        return (defaultType[0] as String).intern()
    }

    // Builds a floor date of 1 January 2024 from getCalendarInstanceMidnight. That date is used
    // when the opening date text is empty or when toOpeningDateOrNull returns null. Whichever date
    // results is then passed through coerceNotOlderThan, with the floor as its bound.
    val customerAccountOpeningDateOr1Jan2025: Date
        get() {
            // A new Calendar is built and adjusted on every read, so the floor date is not cached
            // and no calendar is shared between calls.
            val dateHigherMin: Date = getCalendarInstanceMidnight().apply {
                set(Calendar.YEAR, 2024)
                set(Calendar.MONTH, Calendar.JANUARY)
                set(Calendar.DAY_OF_MONTH, 1)
            }.time
            val accountOpeningDate: Date = customerAccountOpeningDate.let {
                // Only an empty string is turned into null here. Whitespace-only text goes on to
                // toOpeningDateOrNull and succeeds or fails there.
                if (it.length <= 0) {
                    null
                } else {
                    it
                }
            }?.let {
                // Text that toOpeningDateOrNull cannot read gives null, and the elvis operator
                // then puts the floor date in its place.
                it.toOpeningDateOrNull()
            } ?: dateHigherMin
            // In the fallback case, the coercion receives the floor date twice: once as the value
            // and once as the bound.
            return accountOpeningDate.coerceNotOlderThan(dateHigherMin)
        }


    // Combines every constructor property with the 31-multiplier scheme, starting from
    // _registeredAccountId and treating null as 0. It hashes the raw fields, not the mapped
    // getters, so _ccy "0" and _ccy null give different hashes although ccy returns AED for both.
    // Any property added to the constructor must be added here and in equals in the same way.
    override fun hashCode(): Int {
        var result: Int
        result = _registeredAccountId?.hashCode() ?: 0
        result = 31 * result + (_accountName?.hashCode() ?: 0)
        result = 31 * result + (_accountNo?.hashCode() ?: 0)
        result = 31 * result + (_descr?.hashCode() ?: 0)
        result = 31 * result + (_ccy?.hashCode() ?: 0)
        result = 31 * result + (_ccyCode?.hashCode() ?: 0)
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
        // isLinked contributes its Boolean hash, so two objects that differ only in this flag hash
        // differently.
        result = 31 * result + isLinked.hashCode()
        result = 31 * result + (_restraintType?.hashCode() ?: 0)
        result = 31 * result + (_referenceNo?.hashCode() ?: 0)
        return result
    }

    // Compares the same raw fields as hashCode, one by one, and stops at the first difference.
    // Because both methods use the same set of fields, equal objects always have equal hash codes.
    // Two accounts with _ccy "0" and null are unequal even though ccy reports AED for both.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any object that is not an AccountInfo, null included, is unequal.
        if (other !is AccountInfo) return false
        if (_registeredAccountId != other._registeredAccountId) return false
        if (_accountName != other._accountName) return false
        if (_accountNo != other._accountNo) return false
        if (_descr != other._descr) return false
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
        if (_accountType_ != other._accountType_) return false
        if (_currencyPrefix != other._currencyPrefix) return false
        if (_appCode != other._appCode) return false
        if (_countryCode != other._countryCode) return false
        if (_iban != other._iban) return false
        if (_ibanWithSpace != other._ibanWithSpace) return false
        if (_sortOrderACC != other._sortOrderACC) return false
        if (_isAccountAmeen != other._isAccountAmeen) return false
        if (_sortOrderCCY != other._sortOrderCCY) return false
        if (_sortOrderM3ACC != other._sortOrderM3ACC) return false
        if (m3Balance != other.m3Balance) return false
        if (_m3AccountType != other._m3AccountType) return false
        if (isLinked != other.isLinked) return false
        if (_restraintType != other._restraintType) return false
        if (_referenceNo != other._referenceNo) return false

        return true
    }

    // Returns 0 because the parcel carries no file descriptors; writeToParcel and the creator come
    // from @Parcelize.
    override fun describeContents(): Int {
        return 0
    }

    // Copies every raw field into a local named like the getter. The locals shadow the getters, so
    // the text shows stored values: ccy shows "1" rather than USD, and balance shows _balance
    // rather than the resolved balance.
    override fun toString(): String {
        val registeredAccountId = _registeredAccountId
        val accountName = _accountName
        val accountNo = _accountNo
        val descr = _descr
        val ccy = _ccy
        val ccyCode = _ccyCode
        val balance = _balance
        val isDefault = _isDefault
        val defaultRange = _defaultRange
        val defaultOrder = _defaultOrder
        val branchName = _branchName
        val branchUpdate = _branchUpdate
        val privileges = _privileges
        val brCode = _brCode
        val isOfflineBr = this.isOfflineBr
        val accountType = _accountType
        val creditLimit = _creditLimit
        val availableBalance = _availableBalance
        val availableBalanceTime = _availableBalanceTime
        val beneficiaryId = _beneficiaryId
        val cardNumber = _cardNumber
        val cardLimit = this.cardLimit
        val expiryDate = _expiryDate
        val status = _status
        val cardType = _cardType
        val statementDate = _statementDate
        val billDate = _billDate
        val embossedName = _embossedName
        val accountNature = _accountNature
        val ccBalance = _ccBalance
        val ccBalanceDate = _ccBalanceDate
        val productId = _productId
        val accountTypeDesc = _accountTypeDesc
        val custNo = _custNo
        val chkDigit = _chkDigit
        val custName = this.custName
        val custBal = _custBal
        val brName = _brName
        val addr1 = _addr1
        val addr2 = _addr2
        val addr3 = _addr3
        val addr4 = _addr4
        val custOpBal = _custOpBal
        val customerAccountOpeningDate = _customerAccountOpeningDate
        val customerBalanceDt = _customerBalanceDt
        val custBlockAmt = _custBlockAmt
        val custZkt = _custZkt
        val currencyDescr = _currencyDescr
        val accountCurrency = _accountCurrency
        val accountTypeCode = _accountType_
        val currencyPrefix = _currencyPrefix
        val appCode = _appCode
        val countryCode = _countryCode
        val iban = _iban
        val ibanWithSpace = _ibanWithSpace
        val sortOrderACC = _sortOrderACC
        val isAccountAmeen = _isAccountAmeen
        val sortOrderCCY = _sortOrderCCY
        val sortOrderM3ACC = _sortOrderM3ACC
        val m3Balance = this.m3Balance
        val m3AccountType = _m3AccountType
        val isLinked = this.isLinked
        val restraintType = _restraintType
        val referenceNo = _referenceNo
        // The text is built from fragments decoded at runtime, interleaved with the field values.
        val beforeRegisteredAccountIdStart = TextUtils.lastIndexOf("", '0', 0, 0) + 87
        val beforeRegisteredAccountIdKey = KeyEvent.getDeadChar(0, 0).toChar()
        val beforeRegisteredAccountIdLength = 33 - KeyEvent.getDeadChar(0, 0)
        val beforeRegisteredAccountIdText = arrayOfNulls<Any>(1)
        // Each label is produced by decodeString from its own start, key and length, with one call
        // per field plus one for the closing text. If any call throws, toString throws and returns
        // nothing. String templates and logging call toString implicitly, so they are affected
        // too.
        decodeString(beforeRegisteredAccountIdStart, beforeRegisteredAccountIdKey, beforeRegisteredAccountIdLength, beforeRegisteredAccountIdText)
        val openingLabel = (beforeRegisteredAccountIdText[0] as String).intern()
        // StringBuilder.append returns the same builder, so withRegisteredAccountId and every
        // later with-value are one StringBuilder growing in place; the names only mark progress.
        // Appending a null String writes the four characters null.
        val withRegisteredAccountId = StringBuilder(openingLabel).append(registeredAccountId)
        val beforeAccountNameStart = 119 - (ViewConfiguration.getTouchSlop() shr 8)
        val beforeAccountNameKey = ((ViewConfiguration.getLongPressTimeout() shr 16) + 11172).toChar()
        val beforeAccountNameLength = View.resolveSizeAndState(0, 0, 0) + 15
        val beforeAccountNameText = arrayOfNulls<Any>(1)
        decodeString(beforeAccountNameStart, beforeAccountNameKey, beforeAccountNameLength, beforeAccountNameText)
        val withAccountName = withRegisteredAccountId.append((beforeAccountNameText[0] as String).intern()).append(accountName)
        val beforeAccountNoStart = Color.alpha(0) + 134
        val beforeAccountNoKey = (ImageFormat.getBitsPerPixel(0) + 5533).toChar()
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val beforeAccountNoLength = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 13
        val beforeAccountNoText = arrayOfNulls<Any>(1)
        decodeString(beforeAccountNoStart, beforeAccountNoKey, beforeAccountNoLength, beforeAccountNoText)
        val withAccountNo = withAccountName.append((beforeAccountNoText[0] as String).intern()).append(accountNo)
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val beforeDescrStart = (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 148
        val beforeDescrKey = ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar()
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        val beforeDescrLength = (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 8
        val beforeDescrText = arrayOfNulls<Any>(1)
        decodeString(beforeDescrStart, beforeDescrKey, beforeDescrLength, beforeDescrText)
        val withDescr = withAccountNo.append((beforeDescrText[0] as String).intern()).append(descr)
        val beforeCcyStart = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 156
        val beforeCcyKey = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
        val beforeCcyLength = KeyEvent.getDeadChar(0, 0) + 7
        val beforeCcyText = arrayOfNulls<Any>(1)
        decodeString(beforeCcyStart, beforeCcyKey, beforeCcyLength, beforeCcyText)
        // ccy here is the local copy of _ccy, not the mapped getter, so the raw numeric code is
        // printed.
        val withCcy = withDescr.append((beforeCcyText[0] as String).intern()).append(ccy)
        val packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0)
        val beforeCcyCodeStart = 163 - (if (packedPositionForGroup1 < 0L) -1 else if (packedPositionForGroup1 == 0L) 0 else 1)
        val beforeCcyCodeKey = TextUtils.indexOf("", "", 0).toChar()
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val beforeCcyCodeLength = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 10
        val beforeCcyCodeText = arrayOfNulls<Any>(1)
        decodeString(beforeCcyCodeStart, beforeCcyCodeKey, beforeCcyCodeLength, beforeCcyCodeText)
        val withCcyCode = withCcy.append((beforeCcyCodeText[0] as String).intern()).append(ccyCode)
        val beforeBalanceStart = TextUtils.getCapsMode("", 0, 0) + 174
        val beforeBalanceKey = TextUtils.getTrimmedLength("").toChar()
        val length = PointF.length(0.0F, 0.0F)
        val beforeBalanceLength = (if (length > 0.0F) 1 else if (length == 0.0F) 0 else -1) + 11
        val beforeBalanceText = arrayOfNulls<Any>(1)
        decodeString(beforeBalanceStart, beforeBalanceKey, beforeBalanceLength, beforeBalanceText)
        // balance is the local copy of _balance, so neither the credit card branch nor the m3
        // fallback of the balance getter applies to this text.
        val withBalance = withCcyCode.append((beforeBalanceText[0] as String).intern()).append(balance)
        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val beforeIsDefaultStart = 185 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)
        val beforeIsDefaultKey = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
        val beforeIsDefaultLength = ExpandableListView.getPackedPositionGroup(0L) + 13
        val beforeIsDefaultText = arrayOfNulls<Any>(1)
        decodeString(beforeIsDefaultStart, beforeIsDefaultKey, beforeIsDefaultLength, beforeIsDefaultText)
        val withIsDefault = withBalance.append((beforeIsDefaultText[0] as String).intern()).append(isDefault)
        val beforeDefaultRangeStart = 197 - TextUtils.lastIndexOf("", '0', 0, 0)
        val beforeDefaultRangeKey = Drawable.resolveOpacity(0, 0).toChar()
        val beforeDefaultRangeLength = 16 - View.getDefaultSize(0, 0)
        val beforeDefaultRangeText = arrayOfNulls<Any>(1)
        decodeString(beforeDefaultRangeStart, beforeDefaultRangeKey, beforeDefaultRangeLength, beforeDefaultRangeText)
        val withDefaultRange = withIsDefault.append((beforeDefaultRangeText[0] as String).intern()).append(defaultRange)
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        val beforeDefaultOrderStart = 215 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
        val maxVolume = AudioTrack.getMaxVolume()
        val beforeDefaultOrderKey = ((if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1) - 1).toChar()
        val beforeDefaultOrderLength = TextUtils.indexOf("", "", 0) + 16
        val beforeDefaultOrderText = arrayOfNulls<Any>(1)
        decodeString(beforeDefaultOrderStart, beforeDefaultOrderKey, beforeDefaultOrderLength, beforeDefaultOrderText)
        val withDefaultOrder = withDefaultRange.append((beforeDefaultOrderText[0] as String).intern()).append(defaultOrder)
        val beforeBranchNameStart = TextUtils.lastIndexOf("", '0') + 231
        val beforeBranchNameKey = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 8461).toChar()
        val beforeBranchNameLength = 14 - (ViewConfiguration.getJumpTapTimeout() shr 16)
        val beforeBranchNameText = arrayOfNulls<Any>(1)
        decodeString(beforeBranchNameStart, beforeBranchNameKey, beforeBranchNameLength, beforeBranchNameText)
        val withBranchName = withDefaultOrder.append((beforeBranchNameText[0] as String).intern()).append(branchName)
        val beforeBranchUpdateStart = 244 - TextUtils.getCapsMode("", 0, 0)
        val uptimeMillis = SystemClock.uptimeMillis()
        val beforeBranchUpdateKey = (58856 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
        val beforeBranchUpdateLength = 15 - KeyEvent.getModifierMetaStateMask().toByte()
        val beforeBranchUpdateText = arrayOfNulls<Any>(1)
        decodeString(beforeBranchUpdateStart, beforeBranchUpdateKey, beforeBranchUpdateLength, beforeBranchUpdateText)
        val withBranchUpdate = withBranchName.append((beforeBranchUpdateText[0] as String).intern()).append(branchUpdate)
        val beforePrivilegesStart = -16776956 - Color.rgb(0, 0, 0)
        val beforePrivilegesKey = TextUtils.getCapsMode("", 0, 0).toChar()
        val beforePrivilegesLength = (ViewConfiguration.getEdgeSlop() shr 16) + 14
        val beforePrivilegesText = arrayOfNulls<Any>(1)
        decodeString(beforePrivilegesStart, beforePrivilegesKey, beforePrivilegesLength, beforePrivilegesText)
        val withPrivileges = withBranchUpdate.append((beforePrivilegesText[0] as String).intern()).append(privileges)
        val uptimeMillis1 = SystemClock.uptimeMillis()
        val beforeBrCodeStart = 275 - (if (uptimeMillis1 < 0L) -1 else if (uptimeMillis1 == 0L) 0 else 1)
        val beforeBrCodeKey = View.MeasureSpec.getMode(0).toChar()
        val packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0)
        val beforeBrCodeLength = (if (packedPositionForChild1 < 0L) -1 else if (packedPositionForChild1 == 0L) 0 else 1) + 11
        val beforeBrCodeText = arrayOfNulls<Any>(1)
        decodeString(beforeBrCodeStart, beforeBrCodeKey, beforeBrCodeLength, beforeBrCodeText)
        val withBrCode = withPrivileges.append((beforeBrCodeText[0] as String).intern()).append(brCode)
        val beforeIsOfflineBrStart = 332 - AndroidCharacter.getMirror('0').code
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val beforeIsOfflineBrKey = (13278 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar()
        val beforeIsOfflineBrLength = Color.rgb(0, 0, 0) + 16777230
        val beforeIsOfflineBrText = arrayOfNulls<Any>(1)
        decodeString(beforeIsOfflineBrStart, beforeIsOfflineBrKey, beforeIsOfflineBrLength, beforeIsOfflineBrText)
        // Like every other nullable local here, a missing isOfflineBr appears as null in the text
        // rather than as an empty string.
        val withIsOfflineBr = withBrCode.append((beforeIsOfflineBrText[0] as String).intern()).append(isOfflineBr)
        val beforeAccountTypeStart = 298 - (KeyEvent.getMaxKeyCode() shr 16)
        val beforeAccountTypeKey = (TextUtils.indexOf("", "", 0, 0) + 54032).toChar()
        val beforeAccountTypeLength = KeyEvent.normalizeMetaState(0) + 15
        val beforeAccountTypeText = arrayOfNulls<Any>(1)
        decodeString(beforeAccountTypeStart, beforeAccountTypeKey, beforeAccountTypeLength, beforeAccountTypeText)
        val withAccountType = withIsOfflineBr.append((beforeAccountTypeText[0] as String).intern()).append(accountType)
        val beforeCreditLimitStart = Color.red(0) + 313
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val beforeCreditLimitKey = ((if (scrollFriction > 0.0F) 1 else if (scrollFriction == 0.0F) 0 else -1) - 1).toChar()
        val beforeCreditLimitLength = 14 - ExpandableListView.getPackedPositionChild(0L)
        val beforeCreditLimitText = arrayOfNulls<Any>(1)
        decodeString(beforeCreditLimitStart, beforeCreditLimitKey, beforeCreditLimitLength, beforeCreditLimitText)
        val withCreditLimit = withAccountType.append((beforeCreditLimitText[0] as String).intern()).append(creditLimit)
        val beforeAvailableBalanceStart = TextUtils.indexOf("", "", 0) + 328
        val packedPositionForGroup2 = ExpandableListView.getPackedPositionForGroup(0)
        val beforeAvailableBalanceKey = (8857 - (if (packedPositionForGroup2 < 0L) -1 else if (packedPositionForGroup2 == 0L) 0 else 1)).toChar()
        val beforeAvailableBalanceLength = 20 - (ViewConfiguration.getPressedStateDuration() shr 16)
        val beforeAvailableBalanceText = arrayOfNulls<Any>(1)
        decodeString(beforeAvailableBalanceStart, beforeAvailableBalanceKey, beforeAvailableBalanceLength, beforeAvailableBalanceText)
        // The raw _availableBalance is printed, so a blank stored value appears blank here even
        // though the availableBalance getter would return a decoded fallback.
        val withAvailableBalance = withCreditLimit.append((beforeAvailableBalanceText[0] as String).intern()).append(availableBalance)
        val beforeAvailableBalanceTimeStart = 348 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
        val beforeAvailableBalanceTimeKey = (KeyEvent.getModifierMetaStateMask().toByte() + 34310).toChar()
        val complexToFloat = TypedValue.complexToFloat(0)
        val beforeAvailableBalanceTimeLength = (if (complexToFloat > 0.0F) 1 else if (complexToFloat == 0.0F) 0 else -1) + 24
        val beforeAvailableBalanceTimeText = arrayOfNulls<Any>(1)
        decodeString(beforeAvailableBalanceTimeStart, beforeAvailableBalanceTimeKey, beforeAvailableBalanceTimeLength, beforeAvailableBalanceTimeText)
        val withAvailableBalanceTime = withAvailableBalance.append((beforeAvailableBalanceTimeText[0] as String).intern()).append(availableBalanceTime)
        val beforeBeneficiaryIdStart = 372 - View.combineMeasuredStates(0, 0)
        val beforeBeneficiaryIdKey = (AndroidCharacter.getMirror('0').code + 5612).toChar()
        val beforeBeneficiaryIdLength = 17 - (ViewConfiguration.getTouchSlop() shr 8)
        val beforeBeneficiaryIdText = arrayOfNulls<Any>(1)
        decodeString(beforeBeneficiaryIdStart, beforeBeneficiaryIdKey, beforeBeneficiaryIdLength, beforeBeneficiaryIdText)
        val withBeneficiaryId = withAvailableBalanceTime.append((beforeBeneficiaryIdText[0] as String).intern()).append(beneficiaryId)
        val elapsedCpuTime1 = android.os.Process.getElapsedCpuTime()
        val beforeCardNumberStart = 390 - (if (elapsedCpuTime1 < 0L) -1 else if (elapsedCpuTime1 == 0L) 0 else 1)
        val beforeCardNumberKey = ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 59920).toChar()
        val beforeCardNumberLength = 14 - (ViewConfiguration.getJumpTapTimeout() shr 16)
        val beforeCardNumberText = arrayOfNulls<Any>(1)
        decodeString(beforeCardNumberStart, beforeCardNumberKey, beforeCardNumberLength, beforeCardNumberText)
        val withCardNumber = withBeneficiaryId.append((beforeCardNumberText[0] as String).intern()).append(cardNumber)
        val beforeCardLimitStart = 403 - TextUtils.getOffsetAfter("", 0)
        val convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val beforeCardLimitKey = (if (convertQuartSecToDecDegrees1 > 0.0) 1 else if (convertQuartSecToDecDegrees1 == 0.0) 0 else -1).toChar()
        val minVolume = AudioTrack.getMinVolume()
        val beforeCardLimitLength = 12 - (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1)
        val beforeCardLimitText = arrayOfNulls<Any>(1)
        decodeString(beforeCardLimitStart, beforeCardLimitKey, beforeCardLimitLength, beforeCardLimitText)
        val withCardLimit = withCardNumber.append((beforeCardLimitText[0] as String).intern()).append(cardLimit)
        val beforeExpiryDateStart = (KeyEvent.getMaxKeyCode() shr 16) + 415
        val beforeExpiryDateKey = (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
        val beforeExpiryDateLength = 14 - KeyEvent.keyCodeFromString("")
        val beforeExpiryDateText = arrayOfNulls<Any>(1)
        decodeString(beforeExpiryDateStart, beforeExpiryDateKey, beforeExpiryDateLength, beforeExpiryDateText)
        val withExpiryDate = withCardLimit.append((beforeExpiryDateText[0] as String).intern()).append(expiryDate)
        val beforeStatusStart = 477 - AndroidCharacter.getMirror('0').code
        val beforeStatusKey = (15826 - TextUtils.getCapsMode("", 0, 0)).toChar()
        val beforeStatusLength = View.MeasureSpec.getSize(0) + 10
        val beforeStatusText = arrayOfNulls<Any>(1)
        decodeString(beforeStatusStart, beforeStatusKey, beforeStatusLength, beforeStatusText)
        val withStatus = withExpiryDate.append((beforeStatusText[0] as String).intern()).append(status)
        val length1 = PointF.length(0.0F, 0.0F)
        val beforeCardTypeStart = (if (length1 > 0.0F) 1 else if (length1 == 0.0F) 0 else -1) + 439
        val beforeCardTypeKey = ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 16864).toChar()
        val beforeCardTypeLength = 12 - View.resolveSizeAndState(0, 0, 0)
        val beforeCardTypeText = arrayOfNulls<Any>(1)
        decodeString(beforeCardTypeStart, beforeCardTypeKey, beforeCardTypeLength, beforeCardTypeText)
        val withCardType = withStatus.append((beforeCardTypeText[0] as String).intern()).append(cardType)
        val beforeStatementDateStart = View.MeasureSpec.makeMeasureSpec(0, 0) + 451
        val beforeStatementDateKey = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
        val beforeStatementDateLength = 17 - View.combineMeasuredStates(0, 0)
        val beforeStatementDateText = arrayOfNulls<Any>(1)
        decodeString(beforeStatementDateStart, beforeStatementDateKey, beforeStatementDateLength, beforeStatementDateText)
        val withStatementDate = withCardType.append((beforeStatementDateText[0] as String).intern()).append(statementDate)
        val beforeBillDateStart = (ViewConfiguration.getLongPressTimeout() shr 16) + 468
        val beforeBillDateKey = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
        val beforeBillDateLength = 12 - (ViewConfiguration.getTapTimeout() shr 16)
        val beforeBillDateText = arrayOfNulls<Any>(1)
        decodeString(beforeBillDateStart, beforeBillDateKey, beforeBillDateLength, beforeBillDateText)
        val withBillDate = withStatementDate.append((beforeBillDateText[0] as String).intern()).append(billDate)
        val beforeEmbossedNameStart = 479 - TextUtils.indexOf("", '0', 0, 0)
        val beforeEmbossedNameKey = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
        val beforeEmbossedNameLength = 16 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
        val beforeEmbossedNameText = arrayOfNulls<Any>(1)
        decodeString(beforeEmbossedNameStart, beforeEmbossedNameKey, beforeEmbossedNameLength, beforeEmbossedNameText)
        val withEmbossedName = withBillDate.append((beforeEmbossedNameText[0] as String).intern()).append(embossedName)
        val beforeAccountNatureStart = KeyEvent.normalizeMetaState(0) + 496
        val beforeAccountNatureKey = (TextUtils.indexOf("", "", 0) + 39995).toChar()
        val beforeAccountNatureLength = 17 - (ViewConfiguration.getTapTimeout() shr 16)
        val beforeAccountNatureText = arrayOfNulls<Any>(1)
        decodeString(beforeAccountNatureStart, beforeAccountNatureKey, beforeAccountNatureLength, beforeAccountNatureText)
        val withAccountNature = withEmbossedName.append((beforeAccountNatureText[0] as String).intern()).append(accountNature)
        val beforeCcBalanceStart = 513 - Color.argb(0, 0, 0, 0)
        val beforeCcBalanceKey = (Color.rgb(0, 0, 0) + 16777216).toChar()
        val beforeCcBalanceLength = View.resolveSizeAndState(0, 0, 0) + 13
        val beforeCcBalanceText = arrayOfNulls<Any>(1)
        decodeString(beforeCcBalanceStart, beforeCcBalanceKey, beforeCcBalanceLength, beforeCcBalanceText)
        val withCcBalance = withAccountNature.append((beforeCcBalanceText[0] as String).intern()).append(ccBalance)
        val beforeCcBalanceDateStart = 574 - AndroidCharacter.getMirror('0').code
        val beforeCcBalanceDateKey = (15961 - (ViewConfiguration.getTapTimeout() shr 16)).toChar()
        val beforeCcBalanceDateLength = KeyEvent.keyCodeFromString("") + 17
        val beforeCcBalanceDateText = arrayOfNulls<Any>(1)
        decodeString(beforeCcBalanceDateStart, beforeCcBalanceDateKey, beforeCcBalanceDateLength, beforeCcBalanceDateText)
        val withCcBalanceDate = withCcBalance.append((beforeCcBalanceDateText[0] as String).intern()).append(ccBalanceDate)
        val beforeProductIdStart = 543 - View.resolveSize(0, 0)
        val beforeProductIdKey = (44087 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
        val beforeProductIdLength = TextUtils.getTrimmedLength("") + 13
        val beforeProductIdText = arrayOfNulls<Any>(1)
        decodeString(beforeProductIdStart, beforeProductIdKey, beforeProductIdLength, beforeProductIdText)
        val withProductId = withCcBalanceDate.append((beforeProductIdText[0] as String).intern()).append(productId)
        val beforeAccountTypeDescStart = 556 - TextUtils.indexOf("", "")
        val beforeAccountTypeDescKey = Gravity.getAbsoluteGravity(0, 0).toChar()
        val maxVolume1 = AudioTrack.getMaxVolume()
        val beforeAccountTypeDescLength = 20 - (if (maxVolume1 > 0.0F) 1 else if (maxVolume1 == 0.0F) 0 else -1)
        val beforeAccountTypeDescText = arrayOfNulls<Any>(1)
        decodeString(beforeAccountTypeDescStart, beforeAccountTypeDescKey, beforeAccountTypeDescLength, beforeAccountTypeDescText)
        val withAccountTypeDesc = withProductId.append((beforeAccountTypeDescText[0] as String).intern()).append(accountTypeDesc)
        val beforeCustNoStart = Color.alpha(0) + 575
        val beforeCustNoKey = (55011 - (android.os.Process.myTid() shr 22)).toChar()
        val beforeCustNoLength = Drawable.resolveOpacity(0, 0) + 10
        val beforeCustNoText = arrayOfNulls<Any>(1)
        decodeString(beforeCustNoStart, beforeCustNoKey, beforeCustNoLength, beforeCustNoText)
        val withCustNo = withAccountTypeDesc.append((beforeCustNoText[0] as String).intern()).append(custNo)
        val beforeChkDigitStart = 585 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
        val maxVolume2 = AudioTrack.getMaxVolume()
        val beforeChkDigitKey = (1 - (if (maxVolume2 > 0.0F) 1 else if (maxVolume2 == 0.0F) 0 else -1)).toChar()
        val beforeChkDigitLength = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 12
        val beforeChkDigitText = arrayOfNulls<Any>(1)
        decodeString(beforeChkDigitStart, beforeChkDigitKey, beforeChkDigitLength, beforeChkDigitText)
        val withChkDigit = withCustNo.append((beforeChkDigitText[0] as String).intern()).append(chkDigit)
        val complexToFloat1 = TypedValue.complexToFloat(0)
        val beforeCustNameStart = 597 - (if (complexToFloat1 > 0.0F) 1 else if (complexToFloat1 == 0.0F) 0 else -1)
        val beforeCustNameKey = Drawable.resolveOpacity(0, 0).toChar()
        val beforeCustNameLength = TextUtils.getCapsMode("", 0, 0) + 11
        val beforeCustNameText = arrayOfNulls<Any>(1)
        decodeString(beforeCustNameStart, beforeCustNameKey, beforeCustNameLength, beforeCustNameText)
        // custName is the private Cust_Name field, and its local copy is printed whether or not
        // accountName would use it.
        val withCustName = withChkDigit.append((beforeCustNameText[0] as String).intern()).append(custName)
        val beforeCustBalStart = View.resolveSizeAndState(0, 0, 0) + 608
        val beforeCustBalKey = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
        val beforeCustBalLength = 11 - (ViewConfiguration.getTapTimeout() shr 16)
        val beforeCustBalText = arrayOfNulls<Any>(1)
        decodeString(beforeCustBalStart, beforeCustBalKey, beforeCustBalLength, beforeCustBalText)
        val withCustBal = withCustName.append((beforeCustBalText[0] as String).intern()).append(custBal)
        val beforeBrNameStart = 619 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
        val beforeBrNameKey = Drawable.resolveOpacity(0, 0).toChar()
        val beforeBrNameLength = 58 - AndroidCharacter.getMirror('0').code
        val beforeBrNameText = arrayOfNulls<Any>(1)
        decodeString(beforeBrNameStart, beforeBrNameKey, beforeBrNameLength, beforeBrNameText)
        val withBrName = withCustBal.append((beforeBrNameText[0] as String).intern()).append(brName)
        val beforeAddr1Start = (ViewConfiguration.getTouchSlop() shr 8) + 629
        val beforeAddr1Key = (51515 - ExpandableListView.getPackedPositionType(0L)).toChar()
        val beforeAddr1Length = Color.blue(0) + 9
        val beforeAddr1Text = arrayOfNulls<Any>(1)
        decodeString(beforeAddr1Start, beforeAddr1Key, beforeAddr1Length, beforeAddr1Text)
        val withAddr1 = withBrName.append((beforeAddr1Text[0] as String).intern()).append(addr1)
        val elapsedCpuTime2 = android.os.Process.getElapsedCpuTime()
        val beforeAddr2Start = (if (elapsedCpuTime2 < 0L) -1 else if (elapsedCpuTime2 == 0L) 0 else 1) + 637
        val beforeAddr2Key = (TextUtils.indexOf("", '0', 0) + 1).toChar()
        val beforeAddr2Length = 9 - Color.alpha(0)
        val beforeAddr2Text = arrayOfNulls<Any>(1)
        decodeString(beforeAddr2Start, beforeAddr2Key, beforeAddr2Length, beforeAddr2Text)
        val withAddr2 = withAddr1.append((beforeAddr2Text[0] as String).intern()).append(addr2)
        val beforeAddr3Start = TextUtils.indexOf("", '0') + 648
        val beforeAddr3Key = TextUtils.getOffsetAfter("", 0).toChar()
        val maxVolume3 = AudioTrack.getMaxVolume()
        val beforeAddr3Length = (if (maxVolume3 > 0.0F) 1 else if (maxVolume3 == 0.0F) 0 else -1) + 8
        val beforeAddr3Text = arrayOfNulls<Any>(1)
        decodeString(beforeAddr3Start, beforeAddr3Key, beforeAddr3Length, beforeAddr3Text)
        val withAddr3 = withAddr2.append((beforeAddr3Text[0] as String).intern()).append(addr3)
        val beforeAddr4Start = 656 - View.combineMeasuredStates(0, 0)
        val packedPositionForChild2 = ExpandableListView.getPackedPositionForChild(0, 0)
        val beforeAddr4Key = ((if (packedPositionForChild2 < 0L) -1 else if (packedPositionForChild2 == 0L) 0 else 1) + 6259).toChar()
        val beforeAddr4Length = ImageFormat.getBitsPerPixel(0) + 10
        val beforeAddr4Text = arrayOfNulls<Any>(1)
        decodeString(beforeAddr4Start, beforeAddr4Key, beforeAddr4Length, beforeAddr4Text)
        val withAddr4 = withAddr3.append((beforeAddr4Text[0] as String).intern()).append(addr4)
        val beforeCustOpBalStart = 665 - Color.blue(0)
        val beforeCustOpBalKey = Color.alpha(0).toChar()
        val beforeCustOpBalLength = TextUtils.getCapsMode("", 0, 0) + 13
        val beforeCustOpBalText = arrayOfNulls<Any>(1)
        decodeString(beforeCustOpBalStart, beforeCustOpBalKey, beforeCustOpBalLength, beforeCustOpBalText)
        val withCustOpBal = withAddr4.append((beforeCustOpBalText[0] as String).intern()).append(custOpBal)
        val beforeCustomerAccountOpeningDateStart = KeyEvent.getDeadChar(0, 0) + 678
        val length2 = PointF.length(0.0F, 0.0F)
        val beforeCustomerAccountOpeningDateKey = (if (length2 > 0.0F) 1 else if (length2 == 0.0F) 0 else -1).toChar()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val beforeCustomerAccountOpeningDateLength = 31 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
        val beforeCustomerAccountOpeningDateText = arrayOfNulls<Any>(1)
        decodeString(beforeCustomerAccountOpeningDateStart, beforeCustomerAccountOpeningDateKey, beforeCustomerAccountOpeningDateLength, beforeCustomerAccountOpeningDateText)
        val withCustomerAccountOpeningDate = withCustOpBal.append((beforeCustomerAccountOpeningDateText[0] as String).intern()).append(customerAccountOpeningDate)
        val beforeCustomerBalanceDtStart = 708 - (ViewConfiguration.getJumpTapTimeout() shr 16)
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val beforeCustomerBalanceDtKey = ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1).toChar()
        val beforeCustomerBalanceDtLength = AndroidCharacter.getMirror('0').code - 27
        val beforeCustomerBalanceDtText = arrayOfNulls<Any>(1)
        decodeString(beforeCustomerBalanceDtStart, beforeCustomerBalanceDtKey, beforeCustomerBalanceDtLength, beforeCustomerBalanceDtText)
        val withCustomerBalanceDt = withCustomerAccountOpeningDate.append((beforeCustomerBalanceDtText[0] as String).intern()).append(customerBalanceDt)
        val beforeCustBlockAmtStart = TextUtils.indexOf("", '0') + 730
        val beforeCustBlockAmtKey = ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 9049).toChar()
        val beforeCustBlockAmtLength = 16 - TextUtils.getCapsMode("", 0, 0)
        val beforeCustBlockAmtText = arrayOfNulls<Any>(1)
        decodeString(beforeCustBlockAmtStart, beforeCustBlockAmtKey, beforeCustBlockAmtLength, beforeCustBlockAmtText)
        val withCustBlockAmt = withCustomerBalanceDt.append((beforeCustBlockAmtText[0] as String).intern()).append(custBlockAmt)
        val beforeCustZktStart = TextUtils.getCapsMode("", 0, 0) + 745
        val globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout()
        val beforeCustZktKey = ((if (globalActionKeyTimeout1 < 0L) -1 else if (globalActionKeyTimeout1 == 0L) 0 else 1) - 1).toChar()
        val beforeCustZktLength = (ViewConfiguration.getTouchSlop() shr 8) + 11
        val beforeCustZktText = arrayOfNulls<Any>(1)
        decodeString(beforeCustZktStart, beforeCustZktKey, beforeCustZktLength, beforeCustZktText)
        val withCustZkt = withCustBlockAmt.append((beforeCustZktText[0] as String).intern()).append(custZkt)
        val beforeCurrencyDescrStart = 756 - (ViewConfiguration.getEdgeSlop() shr 16)
        val beforeCurrencyDescrKey = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
        val beforeCurrencyDescrLength = 16 - ImageFormat.getBitsPerPixel(0)
        val beforeCurrencyDescrText = arrayOfNulls<Any>(1)
        decodeString(beforeCurrencyDescrStart, beforeCurrencyDescrKey, beforeCurrencyDescrLength, beforeCurrencyDescrText)
        val withCurrencyDescr = withCustZkt.append((beforeCurrencyDescrText[0] as String).intern()).append(currencyDescr)
        val beforeAccountCurrencyStart = (KeyEvent.getMaxKeyCode() shr 16) + 773
        val beforeAccountCurrencyKey = (23120 - View.resolveSize(0, 0)).toChar()
        val beforeAccountCurrencyLength = 19 - View.MeasureSpec.getMode(0)
        val beforeAccountCurrencyText = arrayOfNulls<Any>(1)
        decodeString(beforeAccountCurrencyStart, beforeAccountCurrencyKey, beforeAccountCurrencyLength, beforeAccountCurrencyText)
        val withAccountCurrency = withCurrencyDescr.append((beforeAccountCurrencyText[0] as String).intern()).append(accountCurrency)
        val beforeAccountTypeCodeStart = 792 - TextUtils.getTrimmedLength("")
        val beforeAccountTypeCodeKey = (KeyEvent.keyCodeFromString("") + 63987).toChar()
        val beforeAccountTypeCodeLength = 15 - TextUtils.indexOf("", '0')
        val beforeAccountTypeCodeText = arrayOfNulls<Any>(1)
        decodeString(beforeAccountTypeCodeStart, beforeAccountTypeCodeKey, beforeAccountTypeCodeLength, beforeAccountTypeCodeText)
        // The local accountTypeCode holds _accountType_, the AccountType key, which is separate
        // from the account_type value printed earlier.
        val withAccountTypeCode = withAccountCurrency.append((beforeAccountTypeCodeText[0] as String).intern()).append(accountTypeCode)
        val beforeCurrencyPrefixStart = TextUtils.lastIndexOf("", '0', 0) + 809
        val beforeCurrencyPrefixKey = (29351 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()
        val beforeCurrencyPrefixLength = TextUtils.getCapsMode("", 0, 0) + 18
        val beforeCurrencyPrefixText = arrayOfNulls<Any>(1)
        decodeString(beforeCurrencyPrefixStart, beforeCurrencyPrefixKey, beforeCurrencyPrefixLength, beforeCurrencyPrefixText)
        val withCurrencyPrefix = withAccountTypeCode.append((beforeCurrencyPrefixText[0] as String).intern()).append(currencyPrefix)
        val complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
        val beforeAppCodeStart = (if (complexToFraction > 0.0F) 1 else if (complexToFraction == 0.0F) 0 else -1) + 826
        val beforeAppCodeKey = (63920 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
        val beforeAppCodeLength = 11 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
        val beforeAppCodeText = arrayOfNulls<Any>(1)
        decodeString(beforeAppCodeStart, beforeAppCodeKey, beforeAppCodeLength, beforeAppCodeText)
        val withAppCode = withCurrencyPrefix.append((beforeAppCodeText[0] as String).intern()).append(appCode)
        val beforeCountryCodeStart = 837 - View.MeasureSpec.makeMeasureSpec(0, 0)
        val beforeCountryCodeKey = (ViewConfiguration.getTouchSlop() shr 8).toChar()
        val beforeCountryCodeLength = ExpandableListView.getPackedPositionGroup(0L) + 15
        val beforeCountryCodeText = arrayOfNulls<Any>(1)
        decodeString(beforeCountryCodeStart, beforeCountryCodeKey, beforeCountryCodeLength, beforeCountryCodeText)
        val withCountryCode = withAppCode.append((beforeCountryCodeText[0] as String).intern()).append(countryCode)
        val globalActionKeyTimeout2 = ViewConfiguration.getGlobalActionKeyTimeout()
        val beforeIbanStart = 853 - (if (globalActionKeyTimeout2 < 0L) -1 else if (globalActionKeyTimeout2 == 0L) 0 else 1)
        val elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos()
        val beforeIbanKey = ((if (elapsedRealtimeNanos1 < 0L) -1 else if (elapsedRealtimeNanos1 == 0L) 0 else 1) + 30155).toChar()
        val beforeIbanLength = (ViewConfiguration.getFadingEdgeLength() shr 16) + 8
        val beforeIbanText = arrayOfNulls<Any>(1)
        decodeString(beforeIbanStart, beforeIbanKey, beforeIbanLength, beforeIbanText)
        val withIban = withCountryCode.append((beforeIbanText[0] as String).intern()).append(iban)
        val beforeIbanWithSpaceStart = 859 - TextUtils.lastIndexOf("", '0')
        val beforeIbanWithSpaceKey = (57337 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar()
        val elapsedRealtimeNanos2 = SystemClock.elapsedRealtimeNanos()
        val beforeIbanWithSpaceLength = (if (elapsedRealtimeNanos2 < 0L) -1 else if (elapsedRealtimeNanos2 == 0L) 0 else 1) + 16
        val beforeIbanWithSpaceText = arrayOfNulls<Any>(1)
        decodeString(beforeIbanWithSpaceStart, beforeIbanWithSpaceKey, beforeIbanWithSpaceLength, beforeIbanWithSpaceText)
        val withIbanWithSpace = withIban.append((beforeIbanWithSpaceText[0] as String).intern()).append(ibanWithSpace)
        val elapsedCpuTime3 = android.os.Process.getElapsedCpuTime()
        val beforeSortOrderACCStart = 878 - (if (elapsedCpuTime3 < 0L) -1 else if (elapsedCpuTime3 == 0L) 0 else 1)
        val packedPositionForGroup3 = ExpandableListView.getPackedPositionForGroup(0)
        val beforeSortOrderACCKey = ((if (packedPositionForGroup3 < 0L) -1 else if (packedPositionForGroup3 == 0L) 0 else 1) + 34338).toChar()
        val beforeSortOrderACCLength = MotionEvent.axisFromString("") + 17
        val beforeSortOrderACCText = arrayOfNulls<Any>(1)
        decodeString(beforeSortOrderACCStart, beforeSortOrderACCKey, beforeSortOrderACCLength, beforeSortOrderACCText)
        val withSortOrderACC = withIbanWithSpace.append((beforeSortOrderACCText[0] as String).intern()).append(sortOrderACC)
        val beforeIsAccountAmeenStart = TextUtils.indexOf("", '0', 0, 0) + 894
        val beforeIsAccountAmeenKey = (KeyEvent.keyCodeFromString("") + 53471).toChar()
        val beforeIsAccountAmeenLength = 18 - (ViewConfiguration.getTouchSlop() shr 8)
        val beforeIsAccountAmeenText = arrayOfNulls<Any>(1)
        decodeString(beforeIsAccountAmeenStart, beforeIsAccountAmeenKey, beforeIsAccountAmeenLength, beforeIsAccountAmeenText)
        val withIsAccountAmeen = withSortOrderACC.append((beforeIsAccountAmeenText[0] as String).intern()).append(isAccountAmeen)
        val beforeSortOrderCCYStart = 911 - Color.green(0)
        val beforeSortOrderCCYKey = TextUtils.indexOf("", "", 0, 0).toChar()
        val packedPositionForGroup4 = ExpandableListView.getPackedPositionForGroup(0)
        val beforeSortOrderCCYLength = 16 - (if (packedPositionForGroup4 < 0L) -1 else if (packedPositionForGroup4 == 0L) 0 else 1)
        val beforeSortOrderCCYText = arrayOfNulls<Any>(1)
        decodeString(beforeSortOrderCCYStart, beforeSortOrderCCYKey, beforeSortOrderCCYLength, beforeSortOrderCCYText)
        val withSortOrderCCY = withIsAccountAmeen.append((beforeSortOrderCCYText[0] as String).intern()).append(sortOrderCCY)
        val beforeSortOrderM3ACCStart = View.resolveSize(0, 0) + 927
        val beforeSortOrderM3ACCKey = TextUtils.getTrimmedLength("").toChar()
        val beforeSortOrderM3ACCLength = 17 - TextUtils.lastIndexOf("", '0')
        val beforeSortOrderM3ACCText = arrayOfNulls<Any>(1)
        decodeString(beforeSortOrderM3ACCStart, beforeSortOrderM3ACCKey, beforeSortOrderM3ACCLength, beforeSortOrderM3ACCText)
        val withSortOrderM3ACC = withSortOrderCCY.append((beforeSortOrderM3ACCText[0] as String).intern()).append(sortOrderM3ACC)
        val beforeM3BalanceStart = Color.green(0) + 945
        val beforeM3BalanceKey = (3319 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar()
        val beforeM3BalanceLength = TextUtils.indexOf("", '0', 0, 0) + 13
        val beforeM3BalanceText = arrayOfNulls<Any>(1)
        decodeString(beforeM3BalanceStart, beforeM3BalanceKey, beforeM3BalanceLength, beforeM3BalanceText)
        val withM3Balance = withSortOrderM3ACC.append((beforeM3BalanceText[0] as String).intern()).append(m3Balance)
        val beforeM3AccountTypeStart = TextUtils.indexOf("", '0', 0, 0) + 958
        val beforeM3AccountTypeKey = (-1 - TextUtils.indexOf("", '0', 0)).toChar()
        val beforeM3AccountTypeLength = 17 - ExpandableListView.getPackedPositionGroup(0L)
        val beforeM3AccountTypeText = arrayOfNulls<Any>(1)
        decodeString(beforeM3AccountTypeStart, beforeM3AccountTypeKey, beforeM3AccountTypeLength, beforeM3AccountTypeText)
        val withM3AccountType = withM3Balance.append((beforeM3AccountTypeText[0] as String).intern()).append(m3AccountType)
        val beforeIsLinkedStart = KeyEvent.getDeadChar(0, 0) + 974
        val beforeIsLinkedKey = Color.argb(0, 0, 0, 0).toChar()
        val elapsedRealtimeNanos3 = SystemClock.elapsedRealtimeNanos()
        val beforeIsLinkedLength = 12 - (if (elapsedRealtimeNanos3 < 0L) -1 else if (elapsedRealtimeNanos3 == 0L) 0 else 1)
        val beforeIsLinkedText = arrayOfNulls<Any>(1)
        decodeString(beforeIsLinkedStart, beforeIsLinkedKey, beforeIsLinkedLength, beforeIsLinkedText)
        // isLinked is a Boolean, so this append writes true or false.
        val withIsLinked = withM3AccountType.append((beforeIsLinkedText[0] as String).intern()).append(isLinked)
        val beforeRestraintTypeStart = Color.blue(0) + 985
        val beforeRestraintTypeKey = (TextUtils.indexOf("", "") + 18551).toChar()
        val beforeRestraintTypeLength = 17 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
        val beforeRestraintTypeText = arrayOfNulls<Any>(1)
        decodeString(beforeRestraintTypeStart, beforeRestraintTypeKey, beforeRestraintTypeLength, beforeRestraintTypeText)
        val withRestraintType = withIsLinked.append((beforeRestraintTypeText[0] as String).intern()).append(restraintType)
        val convertQuartSecToDecDegrees2 = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val beforeReferenceNoStart = (if (convertQuartSecToDecDegrees2 > 0.0) 1 else if (convertQuartSecToDecDegrees2 == 0.0) 0 else -1) + 1002
        val complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F)
        val beforeReferenceNoKey = (54461 - (if (complexToFraction1 > 0.0F) 1 else if (complexToFraction1 == 0.0F) 0 else -1)).toChar()
        val beforeReferenceNoLength = ImageFormat.getBitsPerPixel(0) + 16
        val beforeReferenceNoText = arrayOfNulls<Any>(1)
        decodeString(beforeReferenceNoStart, beforeReferenceNoKey, beforeReferenceNoLength, beforeReferenceNoText)
        val withReferenceNo = withRestraintType.append((beforeReferenceNoText[0] as String).intern()).append(referenceNo)
        val trailingStart = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1017
        val trailingKey = (42362 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar()
        val trailingLength = 1 - TextUtils.indexOf("", "", 0)
        val trailingText = arrayOfNulls<Any>(1)
        decodeString(trailingStart, trailingKey, trailingLength, trailingText)
        // The closing fragment is appended, and the builder is converted to a String once, after
        // all the fields.
        val result = withReferenceNo.append((trailingText[0] as String).intern()).toString()
        // Obfuscation counter; an even value deliberately throws.
        val counterNext = opaqueCounter + 95
        // The counters live in the companion, so every AccountInfo shares them, and this update is
        // not synchronized between concurrent toString calls.
        opaqueState = counterNext % 128
        if (counterNext % 2 == 0) {
            (null as Any?)!!.hashCode()
            throw NullPointerException()
        }
        return result
    }

    // The companion holds the decoding table, its seed and key, and the counters used by toString.
    // All of it is static state shared by every AccountInfo.
    companion object {
        /**
         * decodeSeed is passed unchanged to the mix method for every character of every string.
         */
        private var decodeSeed: Long = 0L
        /**
         * encodedChars is lateinit, so reading it before it is set throws
         * UninitializedPropertyAccessException, and the first table access in decodeString would
         * raise it.
         */
        private lateinit var encodedChars: CharArray
        /**
         * nameKey is masked with 3 to form the byte seeds for the name lookup of the mix method.
         */
        private val nameKey: Int = 0

        /**
         * Decodes [length] characters of the encoded table starting at [offset]
         * through reflectively resolved helpers and stores the result in out[0].
         */
        private fun decodeString(offset: Int, key: Char, length: Int, out: Array<Any?>) {
            // holder.index is the loop counter for both loops. Neither loop increments it
            // directly, so each pass relies on the advance method, invoked at the end of the try
            // block, to move it forward.
            val holder = IntHolder()
            // One Long per output character holds the mixed value until the second loop narrows it
            // to a Char.
            val decoded = LongArray(length)
            holder.index = 0
            while (holder.index < length) {
                val position = holder.index
                // Characters are read from offset up to offset + length - 1. An offset or length
                // that runs past the table throws ArrayIndexOutOfBoundsException before any
                // reflection happens for that character.
                val encoded = encodedChars[offset + position]
                try {
                    // A cached Method is looked up by a fixed id first, and resolve is called only
                    // when the cache returns null. Building the arguments for resolve calls
                    // lookupName, which throws IllegalStateException, so decoding proceeds only
                    // for ids already present in the cache.
                    var toLong = MethodLookup.cached(-723015336)
                    if (toLong == null) {
                        val nameSeed: Byte = 0
                        toLong = MethodLookup.resolve(
                            112 - ExpandableListView.getPackedPositionType(0L),
                            (android.os.Process.myPid() shr 22) + 6,
                            AudioTrack.getMinVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }.toChar(),
                            1787546822,
                            false,
                            lookupName(nameSeed, nameSeed, nameSeed.toInt()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    // invoke with a null receiver calls a static method. The boxed result is cast
                    // to Long, and a different return type would raise ClassCastException inside
                    // the try.
                    val charValue = (toLong as Method).invoke(null, encoded.code) as Long

                    var mix = MethodLookup.cached(-1106379734)
                    if (mix == null) {
                        val nameSeed = (nameKey and 3).toByte()
                        val nameSeedNext = (nameSeed - 1).toByte()
                        mix = MethodLookup.resolve(
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 535,
                            3 - CdmaCellLocation.convertQuartSecToDecDegrees(0).let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 },
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                            6396340,
                            false,
                            lookupName(nameSeed, nameSeedNext, nameSeedNext.toInt()),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!
                            )
                        )
                    }
                    // The mixed value depends on the converted table character, its position
                    // within this string, the shared seed and the per-call key. The same table
                    // characters therefore decode differently at a different position or with a
                    // different key.
                    decoded[position] = (mix as Method).invoke(null, charValue, position.toLong(), decodeSeed, key.code) as Long

                    // The advance method receives the holder twice, and its effect on holder.index
                    // is what ends this loop.
                    var advance = MethodLookup.cached(-1087935850)
                    if (advance == null) {
                        val nameSeed: Byte = 2
                        val nameSeedNext = (nameSeed - 2).toByte()
                        advance = MethodLookup.resolve(
                            TextUtils.indexOf("", "") + 414,
                            10 - (android.os.Process.myTid() shr 22),
                            PointF.length(0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }.toChar(),
                            21696264,
                            false,
                            lookupName(nameSeed, nameSeedNext, nameSeedNext.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException, and rethrowing the cause surfaces the original
                    // exception. An exception without a cause, such as the IllegalStateException
                    // from lookupName, is rethrown as it is.
                    throw e.cause ?: e
                }
            }
            // The second pass reuses the same holder, reset to 0, and the same advance method to
            // walk the decoded values.
            val chars = CharArray(length)
            holder.index = 0
            while (holder.index < length) {
                // toInt keeps the low 32 bits and toChar the low 16, so a mixed value of 0x10041
                // becomes the character 'A' (0x0041).
                chars[holder.index] = decoded[holder.index].toInt().toChar()
                try {
                    var advance = MethodLookup.cached(-1087935850)
                    if (advance == null) {
                        val nameSeed: Byte = 2
                        val nameSeedNext = (nameSeed - 2).toByte()
                        // These resolve arguments are computed differently from those in the first
                        // loop, but the cache id is the same, so a Method found in the cache
                        // serves both loops.
                        advance = MethodLookup.resolve(
                            413 - TextUtils.indexOf("", '0', 0, 0),
                            58 - AndroidCharacter.getMirror('0').code,
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                            21696264,
                            false,
                            lookupName(nameSeed, nameSeedNext, nameSeedNext.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result is stored only after both loops finish. If anything throws, out[0] keeps
            // its previous content and the exception reaches the caller.
            out[0] = String(chars)
        }

        // No piece of AccountInfo holds the name builder that decodeString passes to
        // MethodLookup.resolve (its byte table is absent, like every other hidden table here). It
        // throws the way the obfuscator runtime's stand-ins do; it decodes nothing.
        @Suppress("UNUSED_PARAMETER")
        private fun lookupName(first: Byte, second: Byte, third: Int): String {
            // Because every call ends here, any path through decodeString that needs resolve fails
            // with this exception. accountOpeningYear catches it and falls back to 2017, while
            // toString, getAccountTypeForWidgetDB and the balance getters let it propagate.
            throw IllegalStateException("protected member table is not part of this build")
        }

        /**
         * toString reads opaqueCounter to compute its next value and stores that value modulo 128
         * in opaqueState.
         */
        private var opaqueCounter = 0
        private var opaqueState = 0
    }
}
