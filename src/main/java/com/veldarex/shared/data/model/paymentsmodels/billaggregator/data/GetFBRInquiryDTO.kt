/*
 * Maps bill-inquiry DTOs to domain models, replacing each null field with an empty string or empty
 * list. The DTF mapper also derives a formatted display date and a partial-payment flag. Both rely
 * on string constants rebuilt at runtime by decryptString. decryptString rebuilds each character
 * through three helper methods looked up by reflection, and the names of those helpers come from
 * methodName.
 */
package com.veldarex.shared.data.model.paymentsmodels.billaggregator.data

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntHolder
import reflect.MethodLookup
import com.veldarex.shared.data.model.paymentsmodels.billaggregator.domain.DTFbr
import com.veldarex.shared.data.model.paymentsmodels.billaggregator.domain.GetFBRInquiry
import com.veldarex.shared.extensions.toDateFormat
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * The dataset is mapped element by element; a null dataset becomes an empty list rather than null.
 */
fun GetFBRInquiryDTO.toDomainModel(): GetFBRInquiry =
    GetFBRInquiry(response = response ?: "", strReturnMessage = strReturnMessage ?: "", dataset = dataset?.map {
        it.toDomainModel()
    } ?: listOf(), )

/**
 * displayTo is empty when dueDate is null or when toDateFormat returns null. isPartial is true
 * only when partialPaymentAllowed equals the rebuilt constant, so a null field gives false.
 */
fun DTFbrDTO.toDomainModel(): DTFbr = DTFbr(
    consumerName = this.consumerName ?: "",
    dueDate = this.dueDate ?: "",
    payableAmount = this.payableAmount ?: "",
    partialPaymentAllowed = this.partialPaymentAllowed ?: "",
    displayTo = this.dueDate?.toDateFormat(
        inputFormat = decryptString(
            ViewConfiguration.getMinimumFlingVelocity() shr 16,
            (2176 - SystemClock.uptimeMillis().sign).toChar(),
            TypedValue.complexToFraction(0, 0.0f, 0.0f).let {
                // Reduces the fraction to its sign (1, 0 or -1) before adding it to the length
                // argument.
                when {
                    it > 0.0f -> 1
                    it == 0.0f -> 0
                    else -> -1
                }
            } + 11
        ).intern(),
        outputFormat = decryptString(
            10 - TextUtils.indexOf("", '0'),
            Color.alpha(0).toChar(),
            13 - KeyEvent.getDeadChar(0, 0)
        ).intern()
    ) ?: "",
    isPartial = this.partialPaymentAllowed == decryptString(
        TextUtils.lastIndexOf("", '0', 0, 0) + 25,
        (44586 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
        4 - Color.argb(0, 0, 0, 0)
    ).intern()
)

/**
 * Source bytes for methodName, read from index 4 * first + 4 onward.
 */
private val encodedBytes = byteArrayOf()
/**
 * Encoded characters that decryptString reads at offset plus position.
 */
private val charTable = charArrayOf()
/**
 * Passed unchanged to the second helper for every character.
 */
private const val seed = -6829331042914666181L

/**
 * Decodes an obfuscated string constant of [length] characters, starting at [offset] in the
 * character table, using helper methods resolved through reflection.
 */
private fun decryptString(offset: Int, key: Char, length: Int): String {
    // The holder is shared with the third helper, which receives it as both arguments. Each loop
    // ends only if that call changes counter.value.
    val counter = IntHolder()
    val values = LongArray(length)
    counter.value = 0
    while (counter.value < length) {
        val position = counter.value
        val encoded = charTable[offset + position]
        // The first helper turns the character's code into a Long.
        val looked: Long = try {
            // A cached Method is reused by id; resolve runs only when the cache returns null.
            var method = MethodLookup.getCached(-723015336)
            if (method == null) {
                method = MethodLookup.resolve(
                    112 - Color.alpha(0),
                    6 - Color.red(0),
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                    1787546822,
                    false,
                    methodName(0, 0, 0),
                    arrayOf<Class<*>>(Int::class.java)
                )
            }
            (method as Method).invoke(null, encoded.code) as Long
        } catch (e: Throwable) {
            // Rethrows the underlying cause, so callers see the helper's own exception rather than
            // the reflection wrapper.
            throw e.cause ?: e
        }
        // The second helper combines the looked-up value, the character's position, seed and the
        // key's code.
        val mixed: Long = try {
            var method = MethodLookup.getCached(-1106379734)
            if (method == null) {
                method = MethodLookup.resolve(
                    535 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                    SystemClock.uptimeMillis().sign + 2,
                    (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                    6396340,
                    false,
                    methodName(0, 0, 1),
                    arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                )
            }
            (method as Method).invoke(null, looked, position.toLong(), seed, key.code) as Long
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Indexed by position, which is captured before the helper call changes counter.
        values[position] = mixed
        try {
            var method = MethodLookup.getCached(-1087935850)
            if (method == null) {
                method = MethodLookup.resolve(
                    414 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                    10 - Color.argb(0, 0, 0, 0),
                    (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                    21696264,
                    false,
                    methodName(0, 0, 2),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, counter, counter)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // A second pass keeps only the low bits of each Long, through Int and then Char.
    val out = CharArray(length)
    // The counter is reset because the first loop left it at or past length.
    counter.value = 0
    while (counter.value < length) {
        out[counter.value] = values[counter.value].toInt().toChar()
        try {
            var method = MethodLookup.getCached(-1087935850)
            if (method == null) {
                method = MethodLookup.resolve(
                    413 - MotionEvent.axisFromString(""),
                    16777226 + Color.rgb(0, 0, 0),
                    (android.os.Process.myTid() shr 22).toChar(),
                    21696264,
                    false,
                    methodName(0, 0, 2),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, counter, counter)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // The result holds exactly length characters.
    return String(out)
}

/** Builds the name of a reflectively resolved helper method from the encoded byte table. */
private fun methodName(first: Short, second: Int, third: Short): String {
    // The output has 1 - 3 * second bytes and the first byte is 2 * third + 105. Each later byte
    // adds the next source byte to the previous value. With second = 0, as in every call here, the
    // length is 1. The loop then returns after writing one byte, without reading the source.
    var index = first * 4 + 4
    val scaled = second * 3
    var current = third * 2 + 105
    val source = encodedBytes
    val out = ByteArray(1 - scaled)
    val last = 0 - scaled
    var position = 0
    while (true) {
        out[position] = current.toByte()
        if (position == last) {
            // Each byte becomes one character with a zero high byte.
            return String(out, Charsets.ISO_8859_1)
        }
        // This runs only when more bytes remain, so the source is read once per extra output byte.
        val next = source[index]
        position++
        index++
        current += next
    }
}
