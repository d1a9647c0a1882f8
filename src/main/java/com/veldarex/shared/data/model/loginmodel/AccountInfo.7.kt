/*
 * Holds one account or card record as Gson parses it from JSON, with every value kept as a
 * nullable string except one boolean flag. Gson matches each private field to the key in its
 * @SerializedName, and also accepts any listed alternate keys on input. An instance can be
 * flattened into an Android Parcel by writeToParcel, or written by Java serialization. toString
 * puts all fields into one text, placing a fragment from decodeString before each value. Each
 * toString call also updates a static counter field in the companion object, which every instance
 * shares.
 */
package com.veldarex.shared.data.model.loginmodel

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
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

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Parcel output goes only through writeToParcel, in its fixed order. Java serialization writes the
 * instance fields by name. The companion's fields compile to statics, so neither the parcel nor
 * Java serialization stores them.
 */
class AccountInfo : Parcelable, Serializable {

    /**
     * Each String field starts as null, so a key missing from the JSON stays null here. Gson sets
     * these by reflection even though most are declared val. Gson's string handling also accepts a
     * JSON number or boolean, storing its text, such as "true" or "12.5".
     */
    @SerializedName(value = "registered_account_id")
    private val _registeredAccountId: String? = null

    /**
     * On input either "account_name" or "accountName" fills this field, and when both appear in
     * one object the last one read wins. On output Gson writes only "account_name". The trailing
     * comma in the array adds no third name.
     */
    @SerializedName(value = "account_name", alternate = ["accountName",])
    private val _accountName: String? = null

    /**
     * Accepts "account_no" or "acctNo" on input and writes "account_no" on output. If both keys
     * are present, the later one in the JSON decides the value.
     */
    @SerializedName(value = "account_no", alternate = ["acctNo"])
    private val _accountNo: String? = null

    @SerializedName("descr")
    private val _descr: String? = null

    @SerializedName("ccy")
    private var _ccy: String? = null

    /**
     * "ccy" and "ccy_code" are separate keys filling separate fields. Nothing here keeps the two
     * consistent with each other.
     */
    @SerializedName("ccy_code")
    private val _ccyCode: String? = null

    /**
     * Amounts are stored exactly as the JSON gave them, with no parsing or rounding. Any
     * arithmetic or numeric sort needs an explicit conversion by the caller, and must handle null
     * and non-numeric text.
     */
    @SerializedName("balance")
    private val _balance: String? = null

    /**
     * Kept as text even though it reads like a flag. A JSON boolean true arrives as the string
     * "true", and a missing key leaves null rather than false.
     */
    @SerializedName("is_default")
    private val _isDefault: String? = null

    @SerializedName("default_range")
    private val _defaultRange: String? = null

    @SerializedName("default_order")
    private val _defaultOrder: String? = null

    @SerializedName(value = "branch_name")
    private val _branchName: String? = null

    @SerializedName(value = "branch_update")
    private val _branchUpdate: String? = null

    @SerializedName(value = "privileges")
    private val _privileges: String? = null

    @SerializedName(value = "br_code")
    private val _brCode: String? = null

    /**
     * Gson matches keys case-sensitively, so "is_Offline_br" fills this field only when the JSON
     * spells it with exactly this mixed case. The field name has no leading underscore, unlike its
     * neighbours; toString reads it as this.isOfflineBr because a local of the same name shadows
     * it.
     */
    @SerializedName(value = "is_Offline_br")
    private val isOfflineBr: String? = null

    /**
     * Not the same field as _accountType_ further down, which is filled from "AccountType". Both
     * can be present at once, and toString prints this one first.
     */
    @SerializedName("account_type")
    private val _accountType: String? = null

    @SerializedName("credit_limit")
    private val _creditLimit: String? = null

    /**
     * Like _ccy and _isAccountAmeen, declared var, while the other String fields are val. The
     * value still comes only from JSON, from Java deserialization, or from its default of null.
     */
    @SerializedName("available_balance")
    private var _availableBalance: String? = null

    @SerializedName("available_balance_time")
    private val _availableBalanceTime: String? = null

    @SerializedName("beneficiary_id")
    private val _beneficiaryId: String? = null

    @SerializedName("card_number")
    private val _cardNumber: String? = null

    @SerializedName(value = "card_limit")
    private val cardLimit: String? = null

    @SerializedName("expiry_date")
    private val _expiryDate: String? = null

    /**
     * Filled from "status" or, on input only, from "acctStatus". Gson writes it back out under
     * "status".
     */
    @SerializedName(value = "status", alternate = ["acctStatus",])
    private val _status: String? = null

    @SerializedName("card_type")
    private val _cardType: String? = null

    @SerializedName("statement_date")
    private val _statementDate: String? = null

    @SerializedName("bill_date")
    private val _billDate: String? = null

    @SerializedName("embossed_name")
    private val _embossedName: String? = null

    @SerializedName("account_nature")
    private val _accountNature: String? = null

    @SerializedName("cc_balance")
    private val _ccBalance: String? = null

    @SerializedName("cc_balance_date")
    private val _ccBalanceDate: String? = null

    @SerializedName("product_id")
    private val _productId: String? = null

    @SerializedName("account_type_desc")
    private val _accountTypeDesc: String? = null

    /**
     * The capitalised keys from "Cust_No" onward must match the JSON case exactly, or the fields
     * stay null.
     */
    @SerializedName("Cust_No")
    private val _custNo: String? = null

    @SerializedName("Chk_Digit")
    private val _chkDigit: String? = null

    @SerializedName("Cust_Name")
    private val custName: String? = null

    @SerializedName("Cust_Bal")
    private val _custBal: String? = null

    @SerializedName("Br_Name")
    private val _brName: String? = null

    @SerializedName("Addr1")
    private val _addr1: String? = null

    @SerializedName("Addr2")
    private val _addr2: String? = null

    @SerializedName("Addr3")
    private val _addr3: String? = null

    @SerializedName("Addr4")
    private val _addr4: String? = null

    @SerializedName("Cust_Op_Bal")
    private val _custOpBal: String? = null

    @SerializedName("Cust_Acop_Dt")
    private val _customerAccountOpeningDate: String? = null

    @SerializedName("Cust_Bal_Dt")
    private val _customerBalanceDt: String? = null

    @SerializedName("Cust_Block_Amt")
    private val _custBlockAmt: String? = null

    @SerializedName("Cust_Zkt")
    private val _custZkt: String? = null

    @SerializedName("currencyDescr")
    private val _currencyDescr: String? = null

    @SerializedName("AccountCurrency")
    private val _accountCurrency: String? = null

    /**
     * Separate from _accountType: this one takes the key "AccountType", the other "account_type".
     * toString copies it into a local named accountTypeCode, so the two appear as distinct entries
     * in the text.
     */
    @SerializedName("AccountType")
    private val _accountType_: String? = null

    @SerializedName("CurrencyPrefix")
    private val _currencyPrefix: String? = null

    @SerializedName("App_Code")
    private val _appCode: String? = null

    @SerializedName("Country_Code")
    private val _countryCode: String? = null

    /**
     * The plain and spaced forms come from two independent keys. Neither is derived from the
     * other, so they can disagree or one can be null.
     */
    @SerializedName("iban")
    private val _iban: String? = null

    @SerializedName("ibanwithspace")
    private val _ibanWithSpace: String? = null

    /**
     * Sort orders are kept as strings. Comparing them directly orders text, where "10" comes
     * before "9", so numeric ordering needs parsing first.
     */
    @SerializedName("Sort_Order_ACC")
    private val _sortOrderACC: String? = null

    @SerializedName("ISAccountAmeen")
    private var _isAccountAmeen: String? = null

    @SerializedName("Sort_Order_CCY")
    private val _sortOrderCCY: String? = null

    @SerializedName("Sort_Order_M3ACC")
    private val _sortOrderM3ACC: String? = null

    @SerializedName("m3_balance")
    private val m3Balance: String? = null

    @SerializedName("M3AccountType")
    private val _m3AccountType: String? = null

    private val isLinked: Boolean = false

    @SerializedName("restraintType")
    private val _restraintType: String? = null

    @SerializedName("referenceNO")
    private val _referenceNo: String? = null

    // Parcelable code
    override fun describeContents(): Int = 0

    /**
     * Writes every field into the parcel in one fixed order: 63 strings and one byte, 64 writes in
     * all, and flags is ignored. A Parcel records no field names, so any reader must take the
     * values back in exactly this order with the same types. Inserting, removing or reordering one
     * line here without the matching change on the read side shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel.writeString accepts null, so a missing value comes back as null from a matching
        // readString rather than as an empty string.
        parcel.writeString(_registeredAccountId)
        parcel.writeString(_accountName)
        parcel.writeString(_accountNo)
        parcel.writeString(_descr)
        // From here the order repeats the field declaration order. Adding a field means adding a
        // write in the same relative place as its read.
        parcel.writeString(_ccy)
        parcel.writeString(_ccyCode)
        parcel.writeString(_balance)
        parcel.writeString(_isDefault)
        parcel.writeString(_defaultRange)
        parcel.writeString(_defaultOrder)
        parcel.writeString(_branchName)
        parcel.writeString(_branchUpdate)
        parcel.writeString(_privileges)
        parcel.writeString(_brCode)
        parcel.writeString(isOfflineBr)
        parcel.writeString(_accountType)
        parcel.writeString(_creditLimit)
        parcel.writeString(_availableBalance)
        parcel.writeString(_availableBalanceTime)
        parcel.writeString(_beneficiaryId)
        parcel.writeString(_cardNumber)
        parcel.writeString(cardLimit)
        parcel.writeString(_expiryDate)
        parcel.writeString(_status)
        parcel.writeString(_cardType)
        parcel.writeString(_statementDate)
        parcel.writeString(_billDate)
        parcel.writeString(_embossedName)
        parcel.writeString(_accountNature)
        parcel.writeString(_ccBalance)
        parcel.writeString(_ccBalanceDate)
        parcel.writeString(_productId)
        parcel.writeString(_accountTypeDesc)
        parcel.writeString(_custNo)
        parcel.writeString(_chkDigit)
        parcel.writeString(custName)
        parcel.writeString(_custBal)
        parcel.writeString(_brName)
        parcel.writeString(_addr1)
        parcel.writeString(_addr2)
        parcel.writeString(_addr3)
        parcel.writeString(_addr4)
        parcel.writeString(_custOpBal)
        parcel.writeString(_customerAccountOpeningDate)
        parcel.writeString(_customerBalanceDt)
        parcel.writeString(_custBlockAmt)
        parcel.writeString(_custZkt)
        parcel.writeString(_currencyDescr)
        parcel.writeString(_accountCurrency)
        // _accountType_ is written well after _accountType. A reader that confuses the two
        // positions swaps their values without any error.
        parcel.writeString(_accountType_)
        parcel.writeString(_currencyPrefix)
        parcel.writeString(_appCode)
        parcel.writeString(_countryCode)
        parcel.writeString(_iban)
        parcel.writeString(_ibanWithSpace)
        parcel.writeString(_sortOrderACC)
        parcel.writeString(_isAccountAmeen)
        parcel.writeString(_sortOrderCCY)
        parcel.writeString(_sortOrderM3ACC)
        parcel.writeString(m3Balance)
        parcel.writeString(_m3AccountType)
        // Write 62 of 64: true becomes byte 1 and false becomes 0. The reader must rebuild the
        // flag from a byte, for example by comparing it with 0, at exactly this position, between
        // the _m3AccountType and _restraintType strings.
        parcel.writeByte(if (isLinked) 1 else 0)
        // These last two strings follow the byte. Reading them before the byte would misalign the
        // rest of the parcel.
        parcel.writeString(_restraintType)
        parcel.writeString(_referenceNo)
    }

    /**
     * Produces one text from all 64 fields. It copies each field into a local, then calls
     * decodeString 65 times: once before each value, plus once after the last. Each fragment is
     * appended ahead of its value on a single StringBuilder. Null values print as "null" and
     * isLinked prints as "true" or "false". After the text is built, the method updates the static
     * opaqueState. Whether it returns or throws depends on the parity of opaqueCounter + 95.
     */
    override fun toString(): String {
        val zero = 2 % 2
        // Each local below copies one field, and only the locals are appended later. A new field
        // therefore needs a local here, its own fragment step and an append, in addition to its
        // parcel write.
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
        // Written as this.isOfflineBr because the local of the same name would otherwise shadow
        // the field. The same applies to cardLimit, custName, m3Balance and isLinked below.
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
        // The field _accountType_ is read into a local called accountTypeCode, so it does not
        // clash with the accountType local above.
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
        // A Boolean local, so the builder appends it as "true" or "false" and never as "null".
        val isLinked = this.isLinked
        val restraintType = _restraintType
        val referenceNo = _referenceNo
        // The text is built from fragments decoded at runtime, interleaved with the field values.
        val beforeRegisteredAccountIdStart = TextUtils.lastIndexOf("", '0', 0, 0) + 87
        // Every step below follows one pattern. It computes a start Int, a Char key and a length
        // Int from literals combined with Android library calls. It passes them with a fresh
        // one-slot array to decodeString, then reads slot 0 back as a String. Here the key comes
        // from KeyEvent.getDeadChar(0, 0), which returns 0 when both arguments are equal.
        val beforeRegisteredAccountIdKey = KeyEvent.getDeadChar(0, 0).toChar()
        // Worked values: TextUtils.lastIndexOf on an empty string gives -1, so the start above is
        // 87 - 1 = 86. The length here is 33 - 0 = 33. Start plus length, 86 + 33 = 119, equals
        // the literal start used for the next step.
        val beforeRegisteredAccountIdLength = 33 - KeyEvent.getDeadChar(0, 0)
        // A fresh one-element array serves as an out-parameter for each call, so no step can read
        // a value left over from an earlier step.
        val beforeRegisteredAccountIdText = arrayOfNulls<Any>(1)
        decodeString(beforeRegisteredAccountIdStart, beforeRegisteredAccountIdKey, beforeRegisteredAccountIdLength, beforeRegisteredAccountIdText)
        // The cast fails if decodeString leaves slot 0 null or fills it with something other than
        // a String. intern returns the pooled instance with the same content, so repeated calls
        // yield the identical object.
        val openingLabel = (beforeRegisteredAccountIdText[0] as String).intern()
        // The builder starts with the first fragment. appending a null String adds the four
        // characters "null" instead of failing.
        val withRegisteredAccountId = StringBuilder(openingLabel).append(registeredAccountId)
        // Start 119 is adjusted by the touch slop shifted right by eight bits. The deprecated
        // static getTouchSlop value is below 256, so this adds nothing.
        val beforeAccountNameStart = 119 - (ViewConfiguration.getTouchSlop() shr 8)
        val beforeAccountNameKey = ((ViewConfiguration.getLongPressTimeout() shr 16) + 11172).toChar()
        // View.resolveSizeAndState(0, 0, 0) returns 0 in unspecified mode, so the length is 15,
        // and 119 + 15 = 134 matches the next step's literal start.
        val beforeAccountNameLength = View.resolveSizeAndState(0, 0, 0) + 15
        val beforeAccountNameText = arrayOfNulls<Any>(1)
        decodeString(beforeAccountNameStart, beforeAccountNameKey, beforeAccountNameLength, beforeAccountNameText)
        // StringBuilder.append returns the same builder, so every withX name from here on refers
        // to one object. Reading any earlier withX later shows the whole accumulated text, not a
        // snapshot.
        val withAccountName = withRegisteredAccountId.append((beforeAccountNameText[0] as String).intern()).append(accountName)
        // Color.alpha(0) takes the top byte of 0, which is 0, so the start is 134.
        val beforeAccountNoStart = Color.alpha(0) + 134
        val beforeAccountNoKey = (ImageFormat.getBitsPerPixel(0) + 5533).toChar()
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        // The nested if maps a Long to -1, 0 or 1 by its sign. This pattern recurs throughout. For
        // example, a positive packed position adds 1 and gives a length of 14.
        val beforeAccountNoLength = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 13
        val beforeAccountNoText = arrayOfNulls<Any>(1)
        decodeString(beforeAccountNoStart, beforeAccountNoKey, beforeAccountNoLength, beforeAccountNoText)
        val withAccountNo = withAccountName.append((beforeAccountNoText[0] as String).intern()).append(accountNo)
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val beforeDescrStart = (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 148
        val beforeDescrKey = ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar()
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        // The comparison here is against -1, not 0, so any thread CPU time of 0 or more maps to 1,
        // giving a length of 9.
        val beforeDescrLength = (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 8
        val beforeDescrText = arrayOfNulls<Any>(1)
        decodeString(beforeDescrStart, beforeDescrKey, beforeDescrLength, beforeDescrText)
        val withDescr = withAccountNo.append((beforeDescrText[0] as String).intern()).append(descr)
        // ViewConfiguration durations shifted right by 16 contribute only when the duration
        // reaches 65536 milliseconds. Below that they add 0.
        val beforeCcyStart = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 156
        val beforeCcyKey = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
        val beforeCcyLength = KeyEvent.getDeadChar(0, 0) + 7
        val beforeCcyText = arrayOfNulls<Any>(1)
        decodeString(beforeCcyStart, beforeCcyKey, beforeCcyLength, beforeCcyText)
        val withCcy = withDescr.append((beforeCcyText[0] as String).intern()).append(ccy)
        val packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0)
        val beforeCcyCodeStart = 163 - (if (packedPositionForGroup1 < 0L) -1 else if (packedPositionForGroup1 == 0L) 0 else 1)
        // TextUtils.indexOf with an empty needle returns the start index, here 0, so this key is
        // the Char with code 0.
        val beforeCcyCodeKey = TextUtils.indexOf("", "", 0).toChar()
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val beforeCcyCodeLength = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 10
        val beforeCcyCodeText = arrayOfNulls<Any>(1)
        decodeString(beforeCcyCodeStart, beforeCcyCodeKey, beforeCcyCodeLength, beforeCcyCodeText)
        val withCcyCode = withCcy.append((beforeCcyCodeText[0] as String).intern()).append(ccyCode)
        // TextUtils.getCapsMode on an empty string with no requested modes yields 0, leaving the
        // start at 174.
        val beforeBalanceStart = TextUtils.getCapsMode("", 0, 0) + 174
        val beforeBalanceKey = TextUtils.getTrimmedLength("").toChar()
        val length = PointF.length(0.0F, 0.0F)
        // PointF.length(0, 0) is the hypotenuse of a zero vector, 0.0, so the sign term is 0 and
        // the length stays 11.
        val beforeBalanceLength = (if (length > 0.0F) 1 else if (length == 0.0F) 0 else -1) + 11
        val beforeBalanceText = arrayOfNulls<Any>(1)
        decodeString(beforeBalanceStart, beforeBalanceKey, beforeBalanceLength, beforeBalanceText)
        val withBalance = withCcyCode.append((beforeBalanceText[0] as String).intern()).append(balance)
        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // convertQuartSecToDecDegrees(0) divides 0 and returns 0.0, so the sign is 0 and the start
        // stays at 185.
        val beforeIsDefaultStart = 185 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)
        val beforeIsDefaultKey = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
        val beforeIsDefaultLength = ExpandableListView.getPackedPositionGroup(0L) + 13
        val beforeIsDefaultText = arrayOfNulls<Any>(1)
        decodeString(beforeIsDefaultStart, beforeIsDefaultKey, beforeIsDefaultLength, beforeIsDefaultText)
        val withIsDefault = withBalance.append((beforeIsDefaultText[0] as String).intern()).append(isDefault)
        // TextUtils.lastIndexOf on an empty string returns -1, so the start is 197 - (-1) = 198.
        val beforeDefaultRangeStart = 197 - TextUtils.lastIndexOf("", '0', 0, 0)
        val beforeDefaultRangeKey = Drawable.resolveOpacity(0, 0).toChar()
        val beforeDefaultRangeLength = 16 - View.getDefaultSize(0, 0)
        val beforeDefaultRangeText = arrayOfNulls<Any>(1)
        decodeString(beforeDefaultRangeStart, beforeDefaultRangeKey, beforeDefaultRangeLength, beforeDefaultRangeText)
        val withDefaultRange = withIsDefault.append((beforeDefaultRangeText[0] as String).intern()).append(defaultRange)
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        val beforeDefaultOrderStart = 215 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
        val maxVolume = AudioTrack.getMaxVolume()
        // AudioTrack.getMaxVolume() is positive, so its sign is 1, and 1 - 1 gives a key with Char
        // code 0.
        val beforeDefaultOrderKey = ((if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1) - 1).toChar()
        val beforeDefaultOrderLength = TextUtils.indexOf("", "", 0) + 16
        val beforeDefaultOrderText = arrayOfNulls<Any>(1)
        decodeString(beforeDefaultOrderStart, beforeDefaultOrderKey, beforeDefaultOrderLength, beforeDefaultOrderText)
        val withDefaultOrder = withDefaultRange.append((beforeDefaultOrderText[0] as String).intern()).append(defaultOrder)
        // The two-argument lastIndexOf on an empty string is also -1, so the start is 230.
        val beforeBranchNameStart = TextUtils.lastIndexOf("", '0') + 231
        val beforeBranchNameKey = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 8461).toChar()
        val beforeBranchNameLength = 14 - (ViewConfiguration.getJumpTapTimeout() shr 16)
        val beforeBranchNameText = arrayOfNulls<Any>(1)
        decodeString(beforeBranchNameStart, beforeBranchNameKey, beforeBranchNameLength, beforeBranchNameText)
        val withBranchName = withDefaultOrder.append((beforeBranchNameText[0] as String).intern()).append(branchName)
        val beforeBranchUpdateStart = 244 - TextUtils.getCapsMode("", 0, 0)
        val uptimeMillis = SystemClock.uptimeMillis()
        // uptimeMillis is positive on a running device, so the key is built from 58856 - 1 =
        // 58855.
        val beforeBranchUpdateKey = (58856 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
        // toByte keeps only the low eight bits of the modifier mask before subtracting from 15,
        // and may turn those bits negative.
        val beforeBranchUpdateLength = 15 - KeyEvent.getModifierMetaStateMask().toByte()
        val beforeBranchUpdateText = arrayOfNulls<Any>(1)
        decodeString(beforeBranchUpdateStart, beforeBranchUpdateKey, beforeBranchUpdateLength, beforeBranchUpdateText)
        val withBranchUpdate = withBranchName.append((beforeBranchUpdateText[0] as String).intern()).append(branchUpdate)
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216 as an Int. So the
        // start is -16776956 + 16777216 = 260.
        val beforePrivilegesStart = -16776956 - Color.rgb(0, 0, 0)
        val beforePrivilegesKey = TextUtils.getCapsMode("", 0, 0).toChar()
        val beforePrivilegesLength = (ViewConfiguration.getEdgeSlop() shr 16) + 14
        val beforePrivilegesText = arrayOfNulls<Any>(1)
        decodeString(beforePrivilegesStart, beforePrivilegesKey, beforePrivilegesLength, beforePrivilegesText)
        val withPrivileges = withBranchUpdate.append((beforePrivilegesText[0] as String).intern()).append(privileges)
        val uptimeMillis1 = SystemClock.uptimeMillis()
        // With a positive uptime the sign is 1, giving a start of 275 - 1 = 274.
        val beforeBrCodeStart = 275 - (if (uptimeMillis1 < 0L) -1 else if (uptimeMillis1 == 0L) 0 else 1)
        val beforeBrCodeKey = View.MeasureSpec.getMode(0).toChar()
        val packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0)
        val beforeBrCodeLength = (if (packedPositionForChild1 < 0L) -1 else if (packedPositionForChild1 == 0L) 0 else 1) + 11
        val beforeBrCodeText = arrayOfNulls<Any>(1)
        decodeString(beforeBrCodeStart, beforeBrCodeKey, beforeBrCodeLength, beforeBrCodeText)
        val withBrCode = withPrivileges.append((beforeBrCodeText[0] as String).intern()).append(brCode)
        // getMirror('0') returns '0' unchanged because a digit has no mirrored form. Its code is
        // 48, so the start is 332 - 48 = 284.
        val beforeIsOfflineBrStart = 332 - AndroidCharacter.getMirror('0').code
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val beforeIsOfflineBrKey = (13278 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar()
        // Opaque black is -16777216, so the length is -16777216 + 16777230 = 14.
        val beforeIsOfflineBrLength = Color.rgb(0, 0, 0) + 16777230
        val beforeIsOfflineBrText = arrayOfNulls<Any>(1)
        decodeString(beforeIsOfflineBrStart, beforeIsOfflineBrKey, beforeIsOfflineBrLength, beforeIsOfflineBrText)
        val withIsOfflineBr = withBrCode.append((beforeIsOfflineBrText[0] as String).intern()).append(isOfflineBr)
        val beforeAccountTypeStart = 298 - (KeyEvent.getMaxKeyCode() shr 16)
        val beforeAccountTypeKey = (TextUtils.indexOf("", "", 0, 0) + 54032).toChar()
        val beforeAccountTypeLength = KeyEvent.normalizeMetaState(0) + 15
        val beforeAccountTypeText = arrayOfNulls<Any>(1)
        decodeString(beforeAccountTypeStart, beforeAccountTypeKey, beforeAccountTypeLength, beforeAccountTypeText)
        val withAccountType = withIsOfflineBr.append((beforeAccountTypeText[0] as String).intern()).append(accountType)
        // Color.red(0) extracts bits 16 to 23 of 0, which is 0, so the start is 313.
        val beforeCreditLimitStart = Color.red(0) + 313
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // The scroll friction is positive, so the sign minus one gives a key with code 0.
        val beforeCreditLimitKey = ((if (scrollFriction > 0.0F) 1 else if (scrollFriction == 0.0F) 0 else -1) - 1).toChar()
        val beforeCreditLimitLength = 14 - ExpandableListView.getPackedPositionChild(0L)
        val beforeCreditLimitText = arrayOfNulls<Any>(1)
        decodeString(beforeCreditLimitStart, beforeCreditLimitKey, beforeCreditLimitLength, beforeCreditLimitText)
        val withCreditLimit = withAccountType.append((beforeCreditLimitText[0] as String).intern()).append(creditLimit)
        // indexOf with an empty needle returns its start of 0, so the start is 328.
        val beforeAvailableBalanceStart = TextUtils.indexOf("", "", 0) + 328
        val packedPositionForGroup2 = ExpandableListView.getPackedPositionForGroup(0)
        val beforeAvailableBalanceKey = (8857 - (if (packedPositionForGroup2 < 0L) -1 else if (packedPositionForGroup2 == 0L) 0 else 1)).toChar()
        val beforeAvailableBalanceLength = 20 - (ViewConfiguration.getPressedStateDuration() shr 16)
        val beforeAvailableBalanceText = arrayOfNulls<Any>(1)
        decodeString(beforeAvailableBalanceStart, beforeAvailableBalanceKey, beforeAvailableBalanceLength, beforeAvailableBalanceText)
        val withAvailableBalance = withCreditLimit.append((beforeAvailableBalanceText[0] as String).intern()).append(availableBalance)
        val beforeAvailableBalanceTimeStart = 348 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
        // As at the earlier use of the modifier mask, only its low byte takes part, here added to
        // 34310.
        val beforeAvailableBalanceTimeKey = (KeyEvent.getModifierMetaStateMask().toByte() + 34310).toChar()
        val complexToFloat = TypedValue.complexToFloat(0)
        val beforeAvailableBalanceTimeLength = (if (complexToFloat > 0.0F) 1 else if (complexToFloat == 0.0F) 0 else -1) + 24
        val beforeAvailableBalanceTimeText = arrayOfNulls<Any>(1)
        decodeString(beforeAvailableBalanceTimeStart, beforeAvailableBalanceTimeKey, beforeAvailableBalanceTimeLength, beforeAvailableBalanceTimeText)
        val withAvailableBalanceTime = withAvailableBalance.append((beforeAvailableBalanceTimeText[0] as String).intern()).append(availableBalanceTime)
        // combineMeasuredStates(0, 0) ORs two zeros, so the start is 372.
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
        // AudioTrack.getMinVolume() is 0.0, so the sign is 0 and the length is 12.
        val beforeCardLimitLength = 12 - (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1)
        val beforeCardLimitText = arrayOfNulls<Any>(1)
        decodeString(beforeCardLimitStart, beforeCardLimitKey, beforeCardLimitLength, beforeCardLimitText)
        val withCardLimit = withCardNumber.append((beforeCardLimitText[0] as String).intern()).append(cardLimit)
        val beforeExpiryDateStart = (KeyEvent.getMaxKeyCode() shr 16) + 415
        // -1 minus the -1 from lastIndexOf on an empty string gives 0, so this key is the Char
        // with code 0.
        val beforeExpiryDateKey = (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
        val beforeExpiryDateLength = 14 - KeyEvent.keyCodeFromString("")
        val beforeExpiryDateText = arrayOfNulls<Any>(1)
        decodeString(beforeExpiryDateStart, beforeExpiryDateKey, beforeExpiryDateLength, beforeExpiryDateText)
        val withExpiryDate = withCardLimit.append((beforeExpiryDateText[0] as String).intern()).append(expiryDate)
        // With getMirror('0') at 48, the start is 477 - 48 = 429.
        val beforeStatusStart = 477 - AndroidCharacter.getMirror('0').code
        val beforeStatusKey = (15826 - TextUtils.getCapsMode("", 0, 0)).toChar()
        val beforeStatusLength = View.MeasureSpec.getSize(0) + 10
        val beforeStatusText = arrayOfNulls<Any>(1)
        decodeString(beforeStatusStart, beforeStatusKey, beforeStatusLength, beforeStatusText)
        val withStatus = withExpiryDate.append((beforeStatusText[0] as String).intern()).append(status)
        val length1 = PointF.length(0.0F, 0.0F)
        // The zero-vector length again contributes 0, so the start is 439.
        val beforeCardTypeStart = (if (length1 > 0.0F) 1 else if (length1 == 0.0F) 0 else -1) + 439
        val beforeCardTypeKey = ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 16864).toChar()
        val beforeCardTypeLength = 12 - View.resolveSizeAndState(0, 0, 0)
        val beforeCardTypeText = arrayOfNulls<Any>(1)
        decodeString(beforeCardTypeStart, beforeCardTypeKey, beforeCardTypeLength, beforeCardTypeText)
        val withCardType = withStatus.append((beforeCardTypeText[0] as String).intern()).append(cardType)
        // makeMeasureSpec(0, 0) packs size 0 with mode 0 into 0, so the start is 451.
        val beforeStatementDateStart = View.MeasureSpec.makeMeasureSpec(0, 0) + 451
        // getMaximumDrawingCacheSize() shifted right by 24 is 0 for any cache size under 16777216
        // bytes. The same expression is reused for the next two keys.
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
        // Color.argb(0, 0, 0, 0) packs four zero channels into 0, so the start is 513.
        val beforeCcBalanceStart = 513 - Color.argb(0, 0, 0, 0)
        // Opaque black plus 16777216 is exactly 0, so the key has code 0.
        val beforeCcBalanceKey = (Color.rgb(0, 0, 0) + 16777216).toChar()
        val beforeCcBalanceLength = View.resolveSizeAndState(0, 0, 0) + 13
        val beforeCcBalanceText = arrayOfNulls<Any>(1)
        decodeString(beforeCcBalanceStart, beforeCcBalanceKey, beforeCcBalanceLength, beforeCcBalanceText)
        val withCcBalance = withAccountNature.append((beforeCcBalanceText[0] as String).intern()).append(ccBalance)
        // 574 - 48 gives a start of 526 for this step.
        val beforeCcBalanceDateStart = 574 - AndroidCharacter.getMirror('0').code
        val beforeCcBalanceDateKey = (15961 - (ViewConfiguration.getTapTimeout() shr 16)).toChar()
        val beforeCcBalanceDateLength = KeyEvent.keyCodeFromString("") + 17
        val beforeCcBalanceDateText = arrayOfNulls<Any>(1)
        decodeString(beforeCcBalanceDateStart, beforeCcBalanceDateKey, beforeCcBalanceDateLength, beforeCcBalanceDateText)
        val withCcBalanceDate = withCcBalance.append((beforeCcBalanceDateText[0] as String).intern()).append(ccBalanceDate)
        // View.resolveSize(0, 0) returns 0 for an unspecified zero spec, leaving 543.
        val beforeProductIdStart = 543 - View.resolveSize(0, 0)
        val beforeProductIdKey = (44087 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
        val beforeProductIdLength = TextUtils.getTrimmedLength("") + 13
        val beforeProductIdText = arrayOfNulls<Any>(1)
        decodeString(beforeProductIdStart, beforeProductIdKey, beforeProductIdLength, beforeProductIdText)
        val withProductId = withCcBalanceDate.append((beforeProductIdText[0] as String).intern()).append(productId)
        // indexOf("", "") starts at 0 and returns 0, so the start is 556.
        val beforeAccountTypeDescStart = 556 - TextUtils.indexOf("", "")
        val beforeAccountTypeDescKey = Gravity.getAbsoluteGravity(0, 0).toChar()
        val maxVolume1 = AudioTrack.getMaxVolume()
        val beforeAccountTypeDescLength = 20 - (if (maxVolume1 > 0.0F) 1 else if (maxVolume1 == 0.0F) 0 else -1)
        val beforeAccountTypeDescText = arrayOfNulls<Any>(1)
        decodeString(beforeAccountTypeDescStart, beforeAccountTypeDescKey, beforeAccountTypeDescLength, beforeAccountTypeDescText)
        val withAccountTypeDesc = withProductId.append((beforeAccountTypeDescText[0] as String).intern()).append(accountTypeDesc)
        val beforeCustNoStart = Color.alpha(0) + 575
        // Process.myTid() shifted right by 22 is 0 for any thread id below 4194304, leaving 55011
        // as the key value.
        val beforeCustNoKey = (55011 - (android.os.Process.myTid() shr 22)).toChar()
        val beforeCustNoLength = Drawable.resolveOpacity(0, 0) + 10
        val beforeCustNoText = arrayOfNulls<Any>(1)
        decodeString(beforeCustNoStart, beforeCustNoKey, beforeCustNoLength, beforeCustNoText)
        val withCustNo = withAccountTypeDesc.append((beforeCustNoText[0] as String).intern()).append(custNo)
        val beforeChkDigitStart = 585 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
        val maxVolume2 = AudioTrack.getMaxVolume()
        // A positive maximum volume gives 1 - 1, a key with code 0.
        val beforeChkDigitKey = (1 - (if (maxVolume2 > 0.0F) 1 else if (maxVolume2 == 0.0F) 0 else -1)).toChar()
        val beforeChkDigitLength = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 12
        val beforeChkDigitText = arrayOfNulls<Any>(1)
        decodeString(beforeChkDigitStart, beforeChkDigitKey, beforeChkDigitLength, beforeChkDigitText)
        val withChkDigit = withCustNo.append((beforeChkDigitText[0] as String).intern()).append(chkDigit)
        val complexToFloat1 = TypedValue.complexToFloat(0)
        // complexToFloat(0) yields 0.0, so the start stays 597.
        val beforeCustNameStart = 597 - (if (complexToFloat1 > 0.0F) 1 else if (complexToFloat1 == 0.0F) 0 else -1)
        val beforeCustNameKey = Drawable.resolveOpacity(0, 0).toChar()
        val beforeCustNameLength = TextUtils.getCapsMode("", 0, 0) + 11
        val beforeCustNameText = arrayOfNulls<Any>(1)
        decodeString(beforeCustNameStart, beforeCustNameKey, beforeCustNameLength, beforeCustNameText)
        val withCustName = withChkDigit.append((beforeCustNameText[0] as String).intern()).append(custName)
        val beforeCustBalStart = View.resolveSizeAndState(0, 0, 0) + 608
        val beforeCustBalKey = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
        val beforeCustBalLength = 11 - (ViewConfiguration.getTapTimeout() shr 16)
        val beforeCustBalText = arrayOfNulls<Any>(1)
        decodeString(beforeCustBalStart, beforeCustBalKey, beforeCustBalLength, beforeCustBalText)
        val withCustBal = withCustName.append((beforeCustBalText[0] as String).intern()).append(custBal)
        // The maximum fling velocity shifted right by 16 is 0 for values under 65536, giving a
        // start of 619.
        val beforeBrNameStart = 619 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
        val beforeBrNameKey = Drawable.resolveOpacity(0, 0).toChar()
        // 58 - 48 gives a length of 10.
        val beforeBrNameLength = 58 - AndroidCharacter.getMirror('0').code
        val beforeBrNameText = arrayOfNulls<Any>(1)
        decodeString(beforeBrNameStart, beforeBrNameKey, beforeBrNameLength, beforeBrNameText)
        val withBrName = withCustBal.append((beforeBrNameText[0] as String).intern()).append(brName)
        val beforeAddr1Start = (ViewConfiguration.getTouchSlop() shr 8) + 629
        val beforeAddr1Key = (51515 - ExpandableListView.getPackedPositionType(0L)).toChar()
        // Color.blue(0) is the low byte of 0, so the length is 9.
        val beforeAddr1Length = Color.blue(0) + 9
        val beforeAddr1Text = arrayOfNulls<Any>(1)
        decodeString(beforeAddr1Start, beforeAddr1Key, beforeAddr1Length, beforeAddr1Text)
        val withAddr1 = withBrName.append((beforeAddr1Text[0] as String).intern()).append(addr1)
        val elapsedCpuTime2 = android.os.Process.getElapsedCpuTime()
        // Elapsed CPU time is normally positive, giving a start of 638. At exactly 0 it would stay
        // at 637.
        val beforeAddr2Start = (if (elapsedCpuTime2 < 0L) -1 else if (elapsedCpuTime2 == 0L) 0 else 1) + 637
        val beforeAddr2Key = (TextUtils.indexOf("", '0', 0) + 1).toChar()
        // 9 - Color.alpha(0) leaves 9.
        val beforeAddr2Length = 9 - Color.alpha(0)
        val beforeAddr2Text = arrayOfNulls<Any>(1)
        decodeString(beforeAddr2Start, beforeAddr2Key, beforeAddr2Length, beforeAddr2Text)
        val withAddr2 = withAddr1.append((beforeAddr2Text[0] as String).intern()).append(addr2)
        // indexOf("", '0') finds nothing and returns -1, so the start is 647.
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
        // Color.blue(0) is 0, so the start is 665, and Color.alpha(0) below makes the key code 0.
        val beforeCustOpBalStart = 665 - Color.blue(0)
        val beforeCustOpBalKey = Color.alpha(0).toChar()
        val beforeCustOpBalLength = TextUtils.getCapsMode("", 0, 0) + 13
        val beforeCustOpBalText = arrayOfNulls<Any>(1)
        decodeString(beforeCustOpBalStart, beforeCustOpBalKey, beforeCustOpBalLength, beforeCustOpBalText)
        val withCustOpBal = withAddr4.append((beforeCustOpBalText[0] as String).intern()).append(custOpBal)
        val beforeCustomerAccountOpeningDateStart = KeyEvent.getDeadChar(0, 0) + 678
        val length2 = PointF.length(0.0F, 0.0F)
        // The zero-vector length has sign 0, so this key has code 0.
        val beforeCustomerAccountOpeningDateKey = (if (length2 > 0.0F) 1 else if (length2 == 0.0F) 0 else -1).toChar()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // elapsedRealtime is positive, so the length is 31 - 1 = 30.
        val beforeCustomerAccountOpeningDateLength = 31 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
        val beforeCustomerAccountOpeningDateText = arrayOfNulls<Any>(1)
        decodeString(beforeCustomerAccountOpeningDateStart, beforeCustomerAccountOpeningDateKey, beforeCustomerAccountOpeningDateLength, beforeCustomerAccountOpeningDateText)
        val withCustomerAccountOpeningDate = withCustOpBal.append((beforeCustomerAccountOpeningDateText[0] as String).intern()).append(customerAccountOpeningDate)
        val beforeCustomerBalanceDtStart = 708 - (ViewConfiguration.getJumpTapTimeout() shr 16)
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val beforeCustomerBalanceDtKey = ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1).toChar()
        // The mirror of '0' is 48, giving 48 - 27 = 21.
        val beforeCustomerBalanceDtLength = AndroidCharacter.getMirror('0').code - 27
        val beforeCustomerBalanceDtText = arrayOfNulls<Any>(1)
        decodeString(beforeCustomerBalanceDtStart, beforeCustomerBalanceDtKey, beforeCustomerBalanceDtLength, beforeCustomerBalanceDtText)
        val withCustomerBalanceDt = withCustomerAccountOpeningDate.append((beforeCustomerBalanceDtText[0] as String).intern()).append(customerBalanceDt)
        // -1 from the empty-string search gives a start of 729.
        val beforeCustBlockAmtStart = TextUtils.indexOf("", '0') + 730
        val beforeCustBlockAmtKey = ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 9049).toChar()
        val beforeCustBlockAmtLength = 16 - TextUtils.getCapsMode("", 0, 0)
        val beforeCustBlockAmtText = arrayOfNulls<Any>(1)
        decodeString(beforeCustBlockAmtStart, beforeCustBlockAmtKey, beforeCustBlockAmtLength, beforeCustBlockAmtText)
        val withCustBlockAmt = withCustomerBalanceDt.append((beforeCustBlockAmtText[0] as String).intern()).append(custBlockAmt)
        val beforeCustZktStart = TextUtils.getCapsMode("", 0, 0) + 745
        val globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout()
        // A positive global action timeout gives 1 - 1, so the key has code 0.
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
        // Subtracting the -1 from indexOf("", '0') gives a length of 16.
        val beforeAccountTypeCodeLength = 15 - TextUtils.indexOf("", '0')
        val beforeAccountTypeCodeText = arrayOfNulls<Any>(1)
        decodeString(beforeAccountTypeCodeStart, beforeAccountTypeCodeKey, beforeAccountTypeCodeLength, beforeAccountTypeCodeText)
        val withAccountTypeCode = withAccountCurrency.append((beforeAccountTypeCodeText[0] as String).intern()).append(accountTypeCode)
        // The three-argument lastIndexOf on an empty string returns -1, so the start is 808.
        val beforeCurrencyPrefixStart = TextUtils.lastIndexOf("", '0', 0) + 809
        val beforeCurrencyPrefixKey = (29351 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()
        val beforeCurrencyPrefixLength = TextUtils.getCapsMode("", 0, 0) + 18
        val beforeCurrencyPrefixText = arrayOfNulls<Any>(1)
        decodeString(beforeCurrencyPrefixStart, beforeCurrencyPrefixKey, beforeCurrencyPrefixLength, beforeCurrencyPrefixText)
        val withCurrencyPrefix = withAccountTypeCode.append((beforeCurrencyPrefixText[0] as String).intern()).append(currencyPrefix)
        val complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
        val beforeAppCodeStart = (if (complexToFraction > 0.0F) 1 else if (complexToFraction == 0.0F) 0 else -1) + 826
        val beforeAppCodeKey = (63920 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
        // Thread priorities range from -20 to 19, so adding 20 and shifting right by 6 gives 0.
        // The length stays 11.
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
        // A positive global action timeout gives 853 - 1 = 852.
        val beforeIbanStart = 853 - (if (globalActionKeyTimeout2 < 0L) -1 else if (globalActionKeyTimeout2 == 0L) 0 else 1)
        val elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos()
        val beforeIbanKey = ((if (elapsedRealtimeNanos1 < 0L) -1 else if (elapsedRealtimeNanos1 == 0L) 0 else 1) + 30155).toChar()
        val beforeIbanLength = (ViewConfiguration.getFadingEdgeLength() shr 16) + 8
        val beforeIbanText = arrayOfNulls<Any>(1)
        decodeString(beforeIbanStart, beforeIbanKey, beforeIbanLength, beforeIbanText)
        val withIban = withCountryCode.append((beforeIbanText[0] as String).intern()).append(iban)
        // Subtracting -1 gives a start of 860.
        val beforeIbanWithSpaceStart = 859 - TextUtils.lastIndexOf("", '0')
        val beforeIbanWithSpaceKey = (57337 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar()
        val elapsedRealtimeNanos2 = SystemClock.elapsedRealtimeNanos()
        // Elapsed nanoseconds are positive, so the length is 17.
        val beforeIbanWithSpaceLength = (if (elapsedRealtimeNanos2 < 0L) -1 else if (elapsedRealtimeNanos2 == 0L) 0 else 1) + 16
        val beforeIbanWithSpaceText = arrayOfNulls<Any>(1)
        decodeString(beforeIbanWithSpaceStart, beforeIbanWithSpaceKey, beforeIbanWithSpaceLength, beforeIbanWithSpaceText)
        val withIbanWithSpace = withIban.append((beforeIbanWithSpaceText[0] as String).intern()).append(ibanWithSpace)
        val elapsedCpuTime3 = android.os.Process.getElapsedCpuTime()
        val beforeSortOrderACCStart = 878 - (if (elapsedCpuTime3 < 0L) -1 else if (elapsedCpuTime3 == 0L) 0 else 1)
        val packedPositionForGroup3 = ExpandableListView.getPackedPositionForGroup(0)
        val beforeSortOrderACCKey = ((if (packedPositionForGroup3 < 0L) -1 else if (packedPositionForGroup3 == 0L) 0 else 1) + 34338).toChar()
        // The result of axisFromString("") is added to 17, so the length depends on what that
        // lookup returns for an empty name.
        val beforeSortOrderACCLength = MotionEvent.axisFromString("") + 17
        val beforeSortOrderACCText = arrayOfNulls<Any>(1)
        decodeString(beforeSortOrderACCStart, beforeSortOrderACCKey, beforeSortOrderACCLength, beforeSortOrderACCText)
        val withSortOrderACC = withIbanWithSpace.append((beforeSortOrderACCText[0] as String).intern()).append(sortOrderACC)
        // The four-argument indexOf on an empty string is -1, giving a start of 893.
        val beforeIsAccountAmeenStart = TextUtils.indexOf("", '0', 0, 0) + 894
        val beforeIsAccountAmeenKey = (KeyEvent.keyCodeFromString("") + 53471).toChar()
        val beforeIsAccountAmeenLength = 18 - (ViewConfiguration.getTouchSlop() shr 8)
        val beforeIsAccountAmeenText = arrayOfNulls<Any>(1)
        decodeString(beforeIsAccountAmeenStart, beforeIsAccountAmeenKey, beforeIsAccountAmeenLength, beforeIsAccountAmeenText)
        val withIsAccountAmeen = withSortOrderACC.append((beforeIsAccountAmeenText[0] as String).intern()).append(isAccountAmeen)
        // Color.green(0) takes bits 8 to 15 of 0, which is 0, so the start is 911.
        val beforeSortOrderCCYStart = 911 - Color.green(0)
        val beforeSortOrderCCYKey = TextUtils.indexOf("", "", 0, 0).toChar()
        val packedPositionForGroup4 = ExpandableListView.getPackedPositionForGroup(0)
        val beforeSortOrderCCYLength = 16 - (if (packedPositionForGroup4 < 0L) -1 else if (packedPositionForGroup4 == 0L) 0 else 1)
        val beforeSortOrderCCYText = arrayOfNulls<Any>(1)
        decodeString(beforeSortOrderCCYStart, beforeSortOrderCCYKey, beforeSortOrderCCYLength, beforeSortOrderCCYText)
        val withSortOrderCCY = withIsAccountAmeen.append((beforeSortOrderCCYText[0] as String).intern()).append(sortOrderCCY)
        val beforeSortOrderM3ACCStart = View.resolveSize(0, 0) + 927
        val beforeSortOrderM3ACCKey = TextUtils.getTrimmedLength("").toChar()
        // The empty-string lastIndexOf gives -1, so the length is 17 - (-1) = 18.
        val beforeSortOrderM3ACCLength = 17 - TextUtils.lastIndexOf("", '0')
        val beforeSortOrderM3ACCText = arrayOfNulls<Any>(1)
        decodeString(beforeSortOrderM3ACCStart, beforeSortOrderM3ACCKey, beforeSortOrderM3ACCLength, beforeSortOrderM3ACCText)
        val withSortOrderM3ACC = withSortOrderCCY.append((beforeSortOrderM3ACCText[0] as String).intern()).append(sortOrderM3ACC)
        // Color.green(0) adds 0, so the start is 945.
        val beforeM3BalanceStart = Color.green(0) + 945
        val beforeM3BalanceKey = (3319 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar()
        val beforeM3BalanceLength = TextUtils.indexOf("", '0', 0, 0) + 13
        val beforeM3BalanceText = arrayOfNulls<Any>(1)
        decodeString(beforeM3BalanceStart, beforeM3BalanceKey, beforeM3BalanceLength, beforeM3BalanceText)
        val withM3Balance = withSortOrderM3ACC.append((beforeM3BalanceText[0] as String).intern()).append(m3Balance)
        val beforeM3AccountTypeStart = TextUtils.indexOf("", '0', 0, 0) + 958
        // -1 minus the -1 from indexOf gives 0, so this key has code 0.
        val beforeM3AccountTypeKey = (-1 - TextUtils.indexOf("", '0', 0)).toChar()
        // getPackedPositionGroup(0L) extracts a group of 0 from a packed value of 0, so the length
        // is 17.
        val beforeM3AccountTypeLength = 17 - ExpandableListView.getPackedPositionGroup(0L)
        val beforeM3AccountTypeText = arrayOfNulls<Any>(1)
        decodeString(beforeM3AccountTypeStart, beforeM3AccountTypeKey, beforeM3AccountTypeLength, beforeM3AccountTypeText)
        val withM3AccountType = withM3Balance.append((beforeM3AccountTypeText[0] as String).intern()).append(m3AccountType)
        val beforeIsLinkedStart = KeyEvent.getDeadChar(0, 0) + 974
        // Color.argb(0, 0, 0, 0) is 0, so this key has code 0.
        val beforeIsLinkedKey = Color.argb(0, 0, 0, 0).toChar()
        val elapsedRealtimeNanos3 = SystemClock.elapsedRealtimeNanos()
        val beforeIsLinkedLength = 12 - (if (elapsedRealtimeNanos3 < 0L) -1 else if (elapsedRealtimeNanos3 == 0L) 0 else 1)
        val beforeIsLinkedText = arrayOfNulls<Any>(1)
        decodeString(beforeIsLinkedStart, beforeIsLinkedKey, beforeIsLinkedLength, beforeIsLinkedText)
        // isLinked goes through the Boolean overload of append, so this segment ends in "true" or
        // "false".
        val withIsLinked = withM3AccountType.append((beforeIsLinkedText[0] as String).intern()).append(isLinked)
        val beforeRestraintTypeStart = Color.blue(0) + 985
        // indexOf("", "") adds 0, so the key value is 18551.
        val beforeRestraintTypeKey = (TextUtils.indexOf("", "") + 18551).toChar()
        val beforeRestraintTypeLength = 17 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
        val beforeRestraintTypeText = arrayOfNulls<Any>(1)
        decodeString(beforeRestraintTypeStart, beforeRestraintTypeKey, beforeRestraintTypeLength, beforeRestraintTypeText)
        val withRestraintType = withIsLinked.append((beforeRestraintTypeText[0] as String).intern()).append(restraintType)
        val convertQuartSecToDecDegrees2 = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // A zero conversion has sign 0, so the start is 1002.
        val beforeReferenceNoStart = (if (convertQuartSecToDecDegrees2 > 0.0) 1 else if (convertQuartSecToDecDegrees2 == 0.0) 0 else -1) + 1002
        val complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F)
        val beforeReferenceNoKey = (54461 - (if (complexToFraction1 > 0.0F) 1 else if (complexToFraction1 == 0.0F) 0 else -1)).toChar()
        val beforeReferenceNoLength = ImageFormat.getBitsPerPixel(0) + 16
        val beforeReferenceNoText = arrayOfNulls<Any>(1)
        decodeString(beforeReferenceNoStart, beforeReferenceNoKey, beforeReferenceNoLength, beforeReferenceNoText)
        val withReferenceNo = withRestraintType.append((beforeReferenceNoText[0] as String).intern()).append(referenceNo)
        // A final fragment follows the last value, with nothing appended after it. trailingLength
        // is 1 - 0 = 1.
        val trailingStart = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1017
        val trailingKey = (42362 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar()
        val trailingLength = 1 - TextUtils.indexOf("", "", 0)
        val trailingText = arrayOfNulls<Any>(1)
        decodeString(trailingStart, trailingKey, trailingLength, trailingText)
        // StringBuilder.toString copies the accumulated characters into a new String. Later
        // changes to the builder would not alter result.
        val result = withReferenceNo.append((trailingText[0] as String).intern()).toString()
        // Obfuscation counter; an even value deliberately throws.
        val counterNext = opaqueCounter + 95
        // opaqueCounter is private and only read in this class, so it stays 0. counterNext is
        // therefore 95, and every call stores 95 % 128 = 95 in the shared opaqueState.
        opaqueState = counterNext % 128
        // With counterNext at 95 the remainder is 1, so this block is skipped and the text is
        // returned. A change that makes the sum even would make every toString call throw instead.
        if (counterNext % 2 == 0) {
            (null as Any?)!!.hashCode()
            throw NullPointerException()
        }
        // The text is returned only after the counter check above, so a caller never gets the
        // string when that check throws.
        return result
    }

    /**
     * Both fields are private to the companion and compile to statics. Every instance and thread
     * shares them, and neither the parcel nor Java serialization stores them.
     */
    companion object {
        /**
         * Read by toString to form counterNext. Nothing in this class assigns it, so it keeps its
         * starting value of 0.
         */
        private var opaqueCounter = 0
        /**
         * Overwritten on each toString call with (opaqueCounter + 95) % 128. It is 95 while
         * opaqueCounter stays 0.
         */
        private var opaqueState = 0
    }
}
