/*
 * Holds a customer account record that Gson deserializes, and derives display and lookup values
 * from it. Raw nullable fields arrive under backend names. Getters expose them and replace null
 * with an empty string, and every derived member reads those getters. The opening-date members
 * parse customerAccountOpeningDate and fall back to a fixed or computed date when it is empty or
 * unparseable. The account-type lookup matches accountTypeDesc against a small ordered table,
 * whose strings, like the date patterns, decodeString produces at call time into one-element
 * arrays.
 */
package com.veldarex.shared.data.model.loginmodel

import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import com.veldarex.shared.extensions.coerceNotOlderThan
import com.veldarex.shared.extensions.getCalendarInstanceMidnight
import com.veldarex.shared.extensions.monthsAgo
import com.veldarex.shared.extensions.toDate
import com.veldarex.shared.extensions.toMonth
import com.veldarex.shared.extensions.toOpeningDateOrNull
import com.veldarex.shared.extensions.toYear
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Every constructor field is nullable because Gson may leave any of them unset; each private field
 * is paired with a public getter so callers never see null.
 */
data class AccountInfo(

        @SerializedName("Cust_No")
        private val _custNo: String?,

        @SerializedName("Addr3")
        private val _addr3: String?,

        @SerializedName("Addr4")
        private val _addr4: String?,

        @SerializedName("Cust_Acop_Dt")
        private val _customerAccountOpeningDate: String?,

        @SerializedName("Cust_Zkt")
        private val _custZkt: String?,

        @SerializedName("AccountCurrency")
        private val _accountCurrency: String?

) : Parcelable, Serializable {
    /**
     * Each of these getters returns "" for a missing value, so downstream checks use isNotEmpty or
     * length rather than null tests.
     */
    val custNo
        get() = _custNo ?: ""

    val addr3
        get() = _addr3 ?: ""

    val addr4
        get() = _addr4 ?: ""

    val customerAccountOpeningDate
        get() = _customerAccountOpeningDate ?: ""

    val custZkt
        get() = _custZkt ?: ""

    val accountCurrency
        get() = _accountCurrency ?: ""

    /**
     * The three flags read positions 0, 1 and 2 of privileges and are true only for the character
     * '1'; for "101" the account is active, debit is off and credit is on.
     */
    val isActiveAccount: Boolean
        get() = privileges.get(0) == '1'

    val isDebitAllow: Boolean
        get() = privileges.get(1) == '1'

    val isCreditAllow: Boolean
        get() = privileges.get(2) == '1'

    // Year the account was opened, or 2017 when the date is missing or cannot be parsed
    val accountOpeningYear: Int
        get() {
            // Any exception from decoding, parsing or toInt lands in the catch and yields the same
            // fallback as an empty date.
            return try {
                if (customerAccountOpeningDate.isNotEmpty()) {
                    val backendDateFormat = arrayOfNulls<Any>(1)
                    // decodeString writes its result into slot 0 of the array; that value is cast
                    // to String, interned and used as the SimpleDateFormat pattern for the stored
                    // date.
                    decodeString(
                            TextUtils.indexOf("", "", 0, 0),
                            ((ViewConfiguration.getScrollBarSize() shr 8) + 46278).toChar(),
                            22 - KeyEvent.keyCodeFromString(""),
                            backendDateFormat
                    )
                    // Locale.US keeps parsing independent of the device locale.
                    val backendDateFormatter = SimpleDateFormat((backendDateFormat[0] as String).intern(), Locale.US)
                    val yearFormat = arrayOfNulls<Any>(1)
                    // A second pattern is obtained the same way; it formats the parsed Date so
                    // that only the year text remains, which toInt then turns into the result.
                    decodeString(
                            22 - KeyEvent.keyCodeFromString(""),
                            (10226 - View.MeasureSpec.getMode(0)).toChar(),
                            4 - KeyEvent.normalizeMetaState(0),
                            yearFormat
                    )
                    val yearFormatter = SimpleDateFormat((yearFormat[0] as String).intern(), Locale.US)
                    backendDateFormatter.parse(customerAccountOpeningDate)
                            .let { yearFormatter.format(it) }
                            .toInt()
                } else {
                    2017
                }
            } catch (exception: Exception) {
                2017
            }
        }

    /**
     * Reads the year from customerAccountOpeningDateOr1Jan2025, so an empty or unparseable stored
     * date gives that property's fallback year; the month and day variants below follow the same
     * path with toMonth and toDate.
     */
    fun accountOpeningYearOrYearBeforeGivenMonths(months: Int): Int {
        val accountOpeningDate = customerAccountOpeningDateOr1Jan2025
        return accountOpeningDate.toYear()
    }

    fun accountOpeningMonthOrMonthBeforeGivenMonths(months: Int): Int {
        val accountOpeningDate = customerAccountOpeningDateOr1Jan2025
        return accountOpeningDate.toMonth()
    }

    fun accountOpeningDayOrDayBeforeGivenMonths(months: Int): Int {
        val accountOpeningDate = customerAccountOpeningDateOr1Jan2025
        return accountOpeningDate.toDate()
    }

    // Returns account type for the database
    fun getAccountTypeForWidgetDB(): String {
        // Each key and value of the lookup table comes from a separate decodeString call and is
        // interned before being paired.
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

        // mapOf keeps insertion order, so the loop below tests the first pair before the second,
        // third and fourth; a repeated key would keep its first position but take the later value.
        val accountsTypeMap = mapOf(
                firstPair,
                secondPair,
                thirdPair,
                (fourthKey[0] as String).intern() to (fourthValue[0] as String).intern()
        )

        // Matching is a case-insensitive substring test on accountTypeDesc, and the first match
        // returns at once; when no key matches, execution falls through to the default decoded
        // string.
        accountsTypeMap.forEach { if (accountTypeDesc.contains(it.key, true)) return it.value }

        val defaultType = arrayOfNulls<Any>(1)
        decodeString(
                (ViewConfiguration.getFadingEdgeLength() shr 16) + 33,
                (AndroidCharacter.getMirror('0').code - 48).toChar(),
                (ViewConfiguration.getScrollBarSize() shr 8) + 7,
                defaultType
        )
        return (defaultType[0] as String).intern()
    }

    fun getCustomerAccountOpeningDateOrDateBeforeGivenMonths(months: Int): Date {
        // The midnight calendar is moved back one day before it is handed to monthsAgo, which
        // derives the lower bound from the given months count.
        val firstDayOfCurrentMonthInMidnightCalendar: Calendar = getCalendarInstanceMidnight().apply {
            add(Calendar.DAY_OF_MONTH, -1)
        }
        val dateLowerMax: Date = monthsAgo(firstDayOfCurrentMonthInMidnightCalendar, months)
        // An empty opening date becomes null so that toOpeningDateOrNull is skipped; that case and
        // a date toOpeningDateOrNull returns null for both fall back to dateLowerMax.
        val accountOpeningDate:Date = customerAccountOpeningDate.let {
            if (it.length <= 0) {
                null
            } else {
                it
            }
        }?.let {
            toOpeningDateOrNull(it)
        } ?: dateLowerMax

        // The chosen date goes through coerceNotOlderThan with dateLowerMax as the bound; in the
        // fallback case the date is compared with itself.
        return accountOpeningDate.coerceNotOlderThan(dateLowerMax)
    }

    val customerAccountOpeningDateOr1Jan2025: Date
        get() {
            // The fallback and bound here is midnight on 1 January 2024, set field by field on the
            // midnight calendar.
            val dateHigherMin: Date = getCalendarInstanceMidnight().apply {
                set(Calendar.YEAR, 2024)
                set(Calendar.MONTH, Calendar.JANUARY)
                set(Calendar.DAY_OF_MONTH, 1)
            }.time
            // Follows the same empty-to-null, parse-or-fallback path as
            // getCustomerAccountOpeningDateOrDateBeforeGivenMonths, but with the fixed date in
            // place of a months-based one.
            val accountOpeningDate: Date = customerAccountOpeningDate.let {
                if (it.length <= 0) {
                    null
                } else {
                    it
                }
            }?.let {
                toOpeningDateOrNull(it)
            } ?: dateHigherMin
            // The result passes through coerceNotOlderThan with that fixed date as the bound, so
            // the year, month and day helpers above all read a date that went through this check.
            return accountOpeningDate.coerceNotOlderThan(dateHigherMin)
        }

}
