/*
 * Models one bank or card account as Gson reads it from JSON, and passes it between Android
 * components as a Parcelable. Every raw field is private and nullable. Public getters turn nulls
 * into empty strings, except currency, available balance and credit card balance, which fall back
 * to strings produced by decodeString. Balance getters choose card or non-card figures through the
 * isCreditCardAcc extension and format amounts with formatAmount and inCurrencyFormat.
 * writeToParcel and CREATOR must handle the 23 fields in the same constructor order.
 */
package com.veldarex.shared.data.model.loginmodel

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.inCurrencyFormat
import com.veldarex.shared.extensions.isCreditCardAcc
import java.io.Serializable

/**
 * Gson fills these private fields by their SerializedName keys; account_no and status also accept
 * the alternate keys acctNo and acctStatus.
 */
data class AccountInfo(

    @SerializedName("registered_account_id")
    private val _registeredAccountId: String?,

    @SerializedName(value = "account_no", alternate = ["acctNo"])
    private val _accountNo: String?,

    @SerializedName("descr")
    private val _descr: String?,

    @SerializedName("ccy")
    private var _ccy: String?,

    @SerializedName("is_default")
    private val _isDefault: String?,

    @SerializedName("branch_name")
    private val _branchName: String?,

    @SerializedName("privileges")
    private val _privileges: String?,

    @SerializedName("br_code")
    private val _brCode: String?,

    @SerializedName("account_type")
    private val _accountType: String?,

    @SerializedName("credit_limit")
    private val _creditLimit: String?,

    @SerializedName("available_balance")
    private var _availableBalance: String?,

    @SerializedName("card_number")
    private val _cardNumber: String?,

    @SerializedName("expiry_date")
    private val _expiryDate: String?,

    @SerializedName(value = "status", alternate = ["acctStatus"])
    private val _status: String?,

    @SerializedName("card_type")
    private val _cardType: String?,

    @SerializedName("cc_balance")
    private val _ccBalance: String?,

    @SerializedName("account_type_desc")
    private val _accountTypeDesc: String?,

    @SerializedName("Chk_Digit")
    private val _chkDigit: String?,

    @SerializedName("Addr1")
    private val _addr1: String?,

    @SerializedName("iban")
    private val _iban: String?,

    @SerializedName("ISAccountAmeen")
    private var _isAccountAmeen: String?,

    @SerializedName("restraintType")
    private val _restraintType: String?,

    @SerializedName("referenceNO")
    private val _referenceNo: String?

) : Parcelable, Serializable {
    // Each plain getter here and below maps a null raw value to "", so callers never receive null.
    val registeredAccountId: String get() = _registeredAccountId ?: ""

    val accountNo: String get() = _accountNo ?: ""

    val descr: String get() = _descr ?: ""

    val isDefault: String get() = _isDefault ?: ""

    val privileges: String get() = _privileges ?: ""

    val brCode: String get() = _brCode ?: ""

    val accountType: String get() = _accountType ?: ""

    val creditLimit: String get() = _creditLimit ?: ""

    val cardNumber: String get() = _cardNumber ?: ""

    val expiryDate: String get() = _expiryDate ?: ""

    val status: String get() = _status ?: ""

    val cardType: String get() = _cardType ?: ""

    val ccBalance: String get() = _ccBalance ?: ""

    val accountTypeDesc: String get() = _accountTypeDesc ?: ""

    val chkDigit: String get() = _chkDigit ?: ""

    val addr1: String get() = _addr1 ?: ""

    val iban: String get() = _iban ?: ""

    val isAccountAmeen: String get() = _isAccountAmeen ?: ""

    val restraintType: String get() = _restraintType ?: ""

    val referenceNo: String get() = _referenceNo ?: ""

    // Falls back to an encoded default currency code when none was sent.
    val ccy: String
        get() = _ccy ?: run {
            // decodeString stores its result in slot 0 of this one-element array; the cast expects
            // a String there, and intern() returns the pooled copy of it.
            val os = arrayOfNulls<Any>(1)
            decodeString(
                Gravity.getAbsoluteGravity(0, 0) + 83,
                (33335 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                3 - TextUtils.getCapsMode("", 0, 0),
                os
            )
            (os[0] as String).intern()
        }

    val branchName: String get() = _branchName ?: ""

    // A blank value counts as missing here, not only null: "" or "   " gets the decoded fallback,
    // while "125.50" is returned unchanged.
    val availableBalance: String
        get() = if (_availableBalance.isNullOrBlank()) {
            val os = arrayOfNulls<Any>(1)
            decodeString(
                81 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                View.resolveSizeAndState(0, 0, 0).toChar(),
                Process.getElapsedCpuTime().compareTo(0L),
                os
            )
            (os[0] as String).intern()
        } else {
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

    // Returns the raw credit limit string when it is present and not blank, so the !! cannot
    // throw; otherwise a decoded fallback is returned.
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

    // Card accounts, as judged by isCreditCardAcc, report creditCardBalance; all others report
    // balance.
    val accountBalance get() = if (isCreditCardAcc()) creditCardBalance else balance

    // Trace: for a card account with balance " -250.5 ", trimmed is "-250.5" and amount is -250.5,
    // which is negated to 250.5 before its string goes to formatAmount. A zero or positive card
    // amount returns the decoded string instead. Unparsable text counts as 0.0, so a card account
    // then also gets the decoded string. A non-card account formats the trimmed text directly.
    val formattedBalance: String
        get() {
            val trimmed = balance.trim()
            val amount = trimmed.toDoubleOrNull() ?: 0.0
            return if (isCreditCardAcc()) amount.let {
                if (it < 0.0) (-1 * it).toString().formatAmount()
                else {
                    val os = arrayOfNulls<Any>(1)
                    decodeString(
                        82 - (Process.myPid() shr 22),
                        (Color.rgb(0, 0, 0) + 16777216).toChar(),
                        (Process.myTid() shr 22) + 1,
                        os
                    )
                    (os[0] as String).intern()
                }
            } else trimmed.formatAmount()
        }

    // Text that does not parse as a number yields 0.0 rather than throwing.
    val balanceInDoubleFormat: Double get() = balance.toDoubleOrNull() ?: 0.0

    // A missing IBAN maps to "", which gives false, but a whitespace-only value counts as present.
    val hasIban: Boolean get() = iban.isNotEmpty()

    // Returns ccy as is, including its decoded fallback; currency below passes the same value
    // through inCurrencyFormat.
    val unformattedCurrency get() = ccy

    val currency get() = ccy.inCurrencyFormat()

    // 0 means the parcel carries no file descriptors.
    override fun describeContents(): Int = 0

    // Writes the raw nullable fields rather than the getters, so a null survives the round trip
    // instead of becoming "" or a decoded fallback. The order here must match createFromParcel
    // exactly.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        listOf(
            _registeredAccountId, _accountNo, _descr, _ccy, _isDefault, _branchName,
            _privileges, _brCode, _accountType, _creditLimit, _availableBalance, _cardNumber,
            _expiryDate, _status, _cardType, _ccBalance, _accountTypeDesc, _chkDigit,
            _addr1, _iban, _isAccountAmeen, _restraintType, _referenceNo
        ).forEach { dest.writeString(it) }
    }

    // Parcel reads are positional: the 23 readString calls fill the constructor in declaration
    // order. Adding a field means adding it at the same position here, in writeToParcel and in the
    // constructor.
    companion object CREATOR : Parcelable.Creator<AccountInfo> {
        override fun createFromParcel(source: Parcel): AccountInfo = AccountInfo(
            source.readString(), source.readString(), source.readString(), source.readString(),
            source.readString(), source.readString(), source.readString(), source.readString(),
            source.readString(), source.readString(), source.readString(), source.readString(),
            source.readString(), source.readString(), source.readString(), source.readString(),
            source.readString(), source.readString(), source.readString(), source.readString(),
            source.readString(), source.readString(), source.readString()
        )

        /**
         * Returns an array of null slots for the framework to fill.
         */
        override fun newArray(size: Int): Array<AccountInfo?> = arrayOfNulls(size)
    }
}
