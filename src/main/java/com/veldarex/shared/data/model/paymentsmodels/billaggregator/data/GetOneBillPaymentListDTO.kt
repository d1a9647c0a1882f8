/*
 * Converts nullable bill-list transfer objects into domain objects, turning each missing string
 * into an empty string and a missing list into an empty list. Each bill also gets a Boolean
 * computed by comparing its payment-mode id with a string that decodeString builds at run time.
 * decodeString walks charTable in two passes that share one IntHolder index: the first turns each
 * char into a Long through two reflectively resolved methods, and the second narrows those Longs
 * to chars. The names given to MethodLookup.resolve come from decodeName, and each method is
 * looked up with MethodLookup.cached first, so resolve runs only when that returns null.
 */
package com.veldarex.shared.data.model.paymentsmodels.billaggregator.data

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntHolder
import app.reflect.MethodLookup
import com.veldarex.shared.data.model.paymentsmodels.billaggregator.domain.GetOneBillPaymentLists
import java.lang.reflect.Method

/**
 * Source bytes that decodeName adds into its running value, one byte per output char after the
 * first.
 */
private val encodedBytes: ByteArray = byteArrayOf()
/**
 * Only the low three bits are used: 193 and 7 gives 1 at the second lookup.
 */
private val byteMask: Int = 193

/**
 * Read by decodeString at start plus position, so that range must lie inside the array.
 */
private var charTable: CharArray = charArrayOf()
/**
 * Passed as the third Long argument to the second reflective method for every char.
 */
private var seedValue: Long = 721663733356601596L

/**
 * The nested list is mapped element by element, so one null field inside a bill never drops the
 * whole list.
 */
fun GetOneBillPaymentListDTO.toDomainModel(): GetOneBillPaymentLists =
    run {
        GetOneBillPaymentLists(
            response ?: "",
            dtOneBillList?.map { it.toDomainModel() } ?: run { emptyList() },
            strReturnMessage ?: ""
        )
    }

/**
 * Every nullable field defaults to an empty string, so the domain object never holds null.
 */
fun GetOneBillPaymentListDTO.DtOneBillListDTO.toDomainModel(): GetOneBillPaymentLists.DtOneBillList =
    run {
        GetOneBillPaymentLists.DtOneBillList(
            accessKey ?: "",
            billId ?: "",
            companyName ?: "",
            consumerNumber ?: "",
            dueData ?: "",
            isPayable ?: "",
            nick ?: "",
            payableAmount ?: "",
            payType ?: "",
            registeredConsumerId ?: "",
            ttId ?: "",
            ttName ?: "",
            paymentStatus ?: "",
            paymentStatusDesc ?: "",
            isPrepaid ?: "",
            billFullAmount ?: "",
            registeredAccountId ?: "",
            tcAccessKey ?: "",
            typeName ?: "",
            inStock ?: "",
            typeNarration ?: "",
            typeValidation ?: "",
            typeMinValue ?: "",
            typeMaxValue ?: "",
            paymentModeId ?: "",
            paymentModeDescription ?: "",
            (paymentModeId ?: "") == decodeString(
                ViewConfiguration.getJumpTapTimeout() shr 16,
                TextUtils.getCapsMode("", 0, 0).toChar(),
                3 - Gravity.getAbsoluteGravity(0, 0)
            ).intern()
        )
    }

// Decodes `length` chars of charTable starting at `start`, using reflectively resolved helpers.
private fun decodeString(start: Int, key: Char, length: Int): String {
    // Shared loop counter, handed to a reflective method that advances it; both loops end only
    // because of that call.
    val holder = IntHolder()
    val values = LongArray(length)
    holder.value = 0
    while (holder.value < length) {
        // Taken before the counter moves, so the charTable index, the method argument and the
        // values slot all use the same position.
        val position = holder.value
        val encoded = charTable[start + position]
        val mixed = try {
            var method = MethodLookup.cached(-723015336)
            if (method == null) {
                val timeout = ViewConfiguration.getZoomControlsTimeout()
                val sign = if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1
                val first: Byte = 2
                val second = (first - 3).toByte()
                method = MethodLookup.resolve(
                    ExpandableListView.getPackedPositionChild(0L) + 113,
                    6 - ExpandableListView.getPackedPositionType(0L),
                    (1 - sign).toChar(),
                    1787546822,
                    false,
                    decodeName(first.toInt(), second, (second + 1).toByte().toInt()),
                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                )
            }
            (method as Method).invoke(null, encoded.code) as Long
        } catch (e: Throwable) {
            // Reflective invoke wraps errors thrown by the target, so the cause is rethrown to
            // surface the original exception.
            throw e.cause ?: e
        }
        val decoded = try {
            var method = MethodLookup.cached(-1106379734)
            if (method == null) {
                // base is 1 and negated is -1, so decodeName gets start 1, offset -1 and length 0.
                val base = (byteMask and 7).toByte()
                val negated = (-base).toByte()
                method = MethodLookup.resolve(
                    535 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                    3 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                    Color.argb(0, 0, 0, 0).toChar(),
                    6396340,
                    false,
                    decodeName(base.toInt(), negated, (negated + 1).toByte().toInt()),
                    arrayOf<Class<*>?>(
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                )
            }
            (method as Method).invoke(null, mixed, position.toLong(), seedValue, key.code) as Long
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Kept as a Long until the second pass narrows it.
        values[position] = decoded
        try {
            var method = MethodLookup.cached(-1087935850)
            if (method == null) {
                val first: Byte = 0
                val second = (first - 1).toByte()
                method = MethodLookup.resolve(
                    414 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                    TextUtils.lastIndexOf("", '0', 0, 0) + 11,
                    (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                    21696264,
                    false,
                    decodeName(first.toInt(), second, (second + 1).toByte().toInt()),
                    arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                )
            }
            // Advances holder.value
            (method as Method).invoke(null, holder, holder)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Second pass, run only after every position has its Long.
    val chars = CharArray(length)
    // Reset because the first loop left the counter at length.
    holder.value = 0
    while (holder.value < length) {
        // Converting through Int to Char keeps only the low 16 bits of the Long.
        chars[holder.value] = values[holder.value].toInt().toChar()
        try {
            var method = MethodLookup.cached(-1087935850)
            if (method == null) {
                val complex = TypedValue.complexToFloat(0)
                val sign = if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1
                val first: Byte = 0
                val second = (first - 1).toByte()
                method = MethodLookup.resolve(
                    414 - Color.blue(0),
                    10 - (android.os.Process.myTid() shr 22),
                    sign.toChar(),
                    21696264,
                    false,
                    decodeName(first.toInt(), second, (second + 1).toByte().toInt()),
                    arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                )
            }
            // Advances holder.value
            (method as Method).invoke(null, holder, holder)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    return String(chars)
}

// Builds a reflective member name from encodedBytes; each byte becomes a char with a zero high byte.
private fun decodeName(start: Int, offset: Byte, length: Int): String {
    // Pre-incremented before each read, so the first byte read is at offset plus 5.
    var index = offset + 4
    val source = encodedBytes
    // The first output byte depends only on start: start 0 gives 109, start 1 gives 107.
    var current = 109 - start * 2
    val doubled = length * 2
    // With length 0 the array has one slot, so the loop writes current once and returns without
    // reading source.
    val out = ByteArray(1 - doubled)
    val last = 0 - doubled
    var position = -1
    while (true) {
        position++
        out[position] = current.toByte()
        // Return happens when position reaches last, so the result has exactly out.size chars.
        if (position == last) {
            // Masking with 0xff treats each byte as unsigned, so every char falls in 0 to 255.
            return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
        }
        // Each later byte adds the next source byte to the running total, with wraparound when
        // narrowed to Byte.
        index++
        current += source[index]
    }
}
