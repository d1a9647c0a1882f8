/*
 * AccountInfo holds one account record that Gson fills from the JSON keys named in
 * @SerializedName, and it derives display values from those raw strings. Plain getters return the
 * stored strings unchanged. accountName chooses between the embossed, customer and account names,
 * while displayBalance and balance choose between credit limit, balance and m3 balance. Both
 * balance properties compare against, and fall back to, strings built at runtime by decodeString.
 * decodeString reads the companion's shared encodedChars table and decodeSeed, and resolves its
 * helper methods through MethodLookup the first time they are needed.
 */
package com.veldarex.shared.data.model.loginmodel

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Parcelable
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.google.gson.annotations.SerializedName
import com.veldarex.shared.extensions.isCreditCardAcc
import com.veldarex.shared.extensions.justName
import com.veldarex.shared.extensions.toTitleCase

import app.reflect.IntHolder
import reflect.MethodLookup

import java.io.Serializable
import java.lang.reflect.Method

/**
 * Every serialized field is a nullable String that defaults to null, so a key missing from the
 * JSON stays null and each derived property must handle that.
 */
class AccountInfo : Parcelable, Serializable {


    /**
     * Gson accepts either account_name or accountName for this field.
     */
    @SerializedName("account_name", alternate = ["accountName"])
    private val _accountName: String? = null

    @SerializedName("balance")
    private val _balance: String? = null

    @SerializedName("credit_limit")
    private val _creditLimit: String? = null

    @SerializedName("embossed_name")
    private val _embossedName: String? = null

    /**
     * When non-null, custName takes priority over _accountName in accountName and is returned
     * without title-casing.
     */
    @SerializedName("Cust_Name")
    private val custName: String? = null

    @SerializedName("AccountType")
    private val _accountType_: String? = null

    @SerializedName("CurrencyPrefix")
    private val _currencyPrefix: String? = null

    @SerializedName("App_Code")
    private val _appCode: String? = null

    @SerializedName("Country_Code")
    private val _countryCode: String? = null

    @SerializedName("iban")
    private val _iban: String? = null

    @SerializedName("ibanwithspace")
    private val _ibanWithSpace: String? = null

    @SerializedName("Sort_Order_ACC")
    private val _sortOrderACC: String? = null

    /**
     * This is the only mutable serialized field, changed through set_isAccountAmeen.
     */
    @SerializedName("ISAccountAmeen")
    private var _isAccountAmeen: String? = null

    @SerializedName("Sort_Order_CCY")
    private val _sortOrderCCY: String? = null

    @SerializedName("Sort_Order_M3ACC")
    private val _sortOrderM3ACC: String? = null

    /**
     * m3Balance is the second choice in both balance properties, used when _balance is blank or
     * rejected.
     */
    @SerializedName("m3_balance")
    private val m3Balance: String? = null

    @SerializedName("M3AccountType")
    private val _m3AccountType: String? = null


    val isLinked: Boolean = false

    @SerializedName("restraintType")
    private val _restraintType: String? = null

    @SerializedName("referenceNO")
    private val _referenceNo: String? = null

    /**
     * These underscore-named getters return the server strings exactly as parsed, with no trimming
     * or defaulting.
     */
    fun get_accountType_(): String? {
        return _accountType_
    }

    fun get_currencyPrefix(): String? = _currencyPrefix

    fun get_appCode(): String? = _appCode

    fun get_countryCode(): String? = _countryCode

    fun get_iban(): String? = _iban

    fun get_ibanWithSpace(): String? = _ibanWithSpace

    fun get_sortOrderACC(): String? = _sortOrderACC

    fun get_isAccountAmeen(): String? {
        return _isAccountAmeen
    }

    fun set_isAccountAmeen(_isAccountAmeen: String?) {
        this._isAccountAmeen = _isAccountAmeen
    }

    fun get_sortOrderCCY(): String? = _sortOrderCCY

    fun get_sortOrderM3ACC(): String? = _sortOrderM3ACC

    fun getM3Balance(): String? = m3Balance

    fun get_m3AccountType(): String? = _m3AccountType


    fun get_restraintType(): String? {
        return _restraintType
    }

    fun get_referenceNo(): String? {
        return _referenceNo
    }

    /**
     * For a credit-card account, as judged by isCreditCardAcc, the result is the title-cased
     * embossed name. Otherwise custName is returned if present, else the account name is
     * title-cased and then passed through justName. A missing name falls back to "" before
     * formatting, so the formatting helpers never receive null.
     */
    val accountName: String?
        get() = if (isCreditCardAcc(this)) {
            toTitleCase(_embossedName ?: "")
        } else {
            custName ?: justName(toTitleCase(_accountName ?: ""))
        }

    /**
     * Order of choice: _balance if it is non-blank and differs from the first decoded string, then
     * any non-blank m3Balance, then the second decoded string.
     */
    val displayBalance: String?
        get() {
            if (!_balance.isNullOrBlank()) {
                // A one-slot array is used because decodeString writes its result into out[0]
                // instead of returning it.
                val out = arrayOfNulls<Any>(1)
                decodeString(
                    82 - View.resolveSizeAndState(0, 0, 0),
                    Color.argb(0, 0, 0, 0).toChar(),
                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1,
                    out
                )
                // In Kotlin, != compares contents with equals, so any balance text equal to the
                // decoded string is rejected whether or not it is the interned copy.
                if (_balance != (out[0] as String).intern()) {
                    return _balance
                }
            }
            // Unlike in balance, m3Balance is returned here without being compared to a decoded
            // string.
            if (!m3Balance.isNullOrBlank()) {
                return m3Balance
            }
            val out = arrayOfNulls<Any>(1)
            decodeString(
                Color.green(0) + 82,
                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1,
                out
            )
            return (out[0] as String).intern()
        }

    /**
     * Credit-card accounts are resolved entirely inside the first branch and never reach the
     * balance or m3 checks.
     */
    val balance: String?
        get() {
            if (isCreditCardAcc(this)) {
                // isNullOrEmpty is used here, so a whitespace-only credit limit is still returned,
                // whereas the balance checks below use isNullOrBlank.
                if (!_creditLimit.isNullOrEmpty()) {
                    return _creditLimit
                }
                val out = arrayOfNulls<Any>(1)
                decodeString(
                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 82,
                    KeyEvent.getDeadChar(0, 0).toChar(),
                    -ImageFormat.getBitsPerPixel(0),
                    out
                )
                return (out[0] as String).intern()
            }
            // A non-blank balance is returned only if it differs from the decoded string.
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
            // m3Balance gets the same treatment, but is compared with its own separately decoded
            // string.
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
            // The last fallback runs when both stored balances are blank or were rejected.
            val out = arrayOfNulls<Any>(1)
            decodeString(
                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 82,
                (android.os.Process.myTid() shr 22).toChar(),
                1 - (android.os.Process.myPid() shr 22),
                out
            )
            return (out[0] as String).intern()
        }

    /**
     * Companion state is shared by every AccountInfo instance and every decodeString call.
     */
    companion object {
        /**
         * decodeSeed is passed to the mix step for every character, so changing it changes every
         * decoded string.
         */
        private var decodeSeed: Long = 0L
        /**
         * encodedChars must be assigned before any decodeString call, because reading a lateinit
         * property earlier throws UninitializedPropertyAccessException.
         */
        private lateinit var encodedChars: CharArray
        /**
         * Only the low two bits of nameKey are used, when the mix method is resolved.
         */
        private val nameKey: Int

        /**
         * Decodes [length] characters of the encoded table starting at [offset]
         * through reflectively resolved helpers and stores the result in out[0].
         */
        private fun decodeString(offset: Int, key: Char, length: Int, out: Array<Any?>) {
            // The holder carries the loop index. Nothing in either loop body changes holder.index
            // except the advance method, so each loop ends only if advance moves the index
            // forward.
            val holder = IntHolder()
            // Each slot holds one mixed value, which becomes one output character in the second
            // pass.
            val decoded = LongArray(length)
            holder.index = 0
            while (holder.index < length) {
                val position = holder.index
                // offset + position must fall inside encodedChars; this read is outside the try,
                // so an out-of-range index throws directly.
                val encoded = encodedChars[offset + position]
                try {
                    // A cached Method is reused when present, and resolve runs only on a cache
                    // miss.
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
                    // Invoking with a null receiver requires a static method, and its result is
                    // unboxed as a Long.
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
                    // Each decoded value depends on the character's code, its position, decodeSeed
                    // and the key character.
                    decoded[position] = (mix as Method).invoke(null, charValue, position.toLong(), decodeSeed, key.code) as Long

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
                    // InvocationTargetException. This line rethrows the underlying cause when
                    // there is one, otherwise the caught throwable itself.
                    throw e.cause ?: e
                }
            }
            // The second pass narrows each Long to a Char by keeping its low 16 bits. For example,
            // 0x10041L becomes 65601 as an Int and then 'A', since 65601 minus 65536 is 65.
            val chars = CharArray(length)
            // The index is reset because the first loop left it at length.
            holder.index = 0
            while (holder.index < length) {
                chars[holder.index] = decoded[holder.index].toInt().toChar()
                try {
                    var advance = MethodLookup.cached(-1087935850)
                    if (advance == null) {
                        val nameSeed: Byte = 2
                        val nameSeedNext = (nameSeed - 2).toByte()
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
            // The finished characters become a new String in out[0], which callers then cast and
            // intern.
            out[0] = String(chars)
        }
    }
}
