/*
 * Fills the payment-success view from a dialog model. SuccessDetailsBinder writes the amount,
 * party names, account numbers and date into the fragment's binding, and puts a separator produced
 * by decrypt between the currency and the amount. decrypt builds a char grid and its width through
 * methods found by MethodLookup, maps char pairs through that grid, and then XORs the whole
 * result. buildName derives the lookup names from NAME_BYTES. Every reflective call unwraps the
 * thrown cause before rethrowing.
 */
package com.veldarex.payanyone.presentation.payment_successful

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import app.reflect.MethodLookup
import app.reflect.ParsedFields
import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.toTitleCase
import java.lang.reflect.Method

/**
 * Source bytes that buildName walks, subtracting one entry per produced char; decrypt also reads
 * one entry as a lookup seed.
 */
private val NAME_BYTES: ByteArray = byteArrayOf()
private const val KEY_SEED: Int = 199
/**
 * Raw chars that decrypt maps one by one through a resolved method into its working grid.
 */
private val TABLE: CharArray = charArrayOf()
/**
 * Passed through the same method as the table chars; the char code of the result is the grid
 * width.
 */
private const val WIDTH_KEY: Char = '\u0cf3'

/**
 * Holds the fragment only to reach its binding; each invocation overwrites all six text fields.
 */
internal class SuccessDetailsBinder(private val fragment: PaymentSuccessfulFragment) {
    suspend operator fun invoke(model: PaymentSuccessDialogFragment.Model) = with(fragment.binding) {
        val currency = model.currency
        val formattedAmount = model.amountSent.formatAmount()
        // Thread CPU time is read only to choose the separator length; any reading of zero or more
        // gives 1, so one char is decoded.
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        val separatorLength = if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1
        val separatorShift = (TextUtils.lastIndexOf("", '0', 0, 0) + 50).toByte()
        // Reads as currency, then the decoded separator, then the formatted amount, with no spaces
        // added; intern returns the pooled copy of the separator.
        amount.text = "$currency${decrypt(charArrayOf('\u35eb'), separatorLength, separatorShift).intern()}$formattedAmount"
        // Names are title-cased; account numbers and the date are shown exactly as the model holds
        // them.
        fromAccountTitle.text = model.paidFromName.toTitleCase()
        fromAccountNumber.text = model.paidFromAccountNumber
        toAccountTitle.text = model.paidToName.toTitleCase()
        toAccountNumber.text = model.paidToAccountNumber
        date.text = model.date
    }
}

// Decodes an obfuscated string: pairwise lookups in a decoded table, then an XOR over every char.
private fun decrypt(chars: CharArray, length: Int, shift: Byte): String {
    // Shared scratch state for the pair loop: the current index, the pair's chars, and the rows
    // and columns that the branches read.
    val fields = ParsedFields()
    // Working grid, the same size as TABLE; each entry is TABLE's char mapped by a resolved
    // one-Int method, taken from MethodLookup's cache and resolved only on a miss.
    val table = CharArray(TABLE.size)
    for (i in TABLE.indices) {
        val c = TABLE[i]
        table[i] = try {
            val method = MethodLookup.cached(1367257159) ?: run {
                val size = PointF.length(0.0f, 0.0f)
                val nameSeed = (KEY_SEED and 0xa).toByte()
                val nameKey = (nameSeed - 2).toByte()
                MethodLookup.resolve(
                    TextUtils.lastIndexOf("", '0', 0, 0) + 321,
                    6 - (if (size > 0.0f) 1 else if (size == 0.0f) 0 else -1),
                    (KeyEvent.getDeadChar(0, 0) + 3213).toChar(),
                    -283978279,
                    false,
                    buildName(nameSeed.toInt(), nameKey, nameKey),
                    arrayOf<Class<*>>(Int::class.java)
                )
            }
            (method as Method).invoke(null, c.code) as Char
        } catch (e: Throwable) {
            // Method.invoke wraps a thrown exception in InvocationTargetException, so the cause is
            // rethrown to surface the original error.
            throw e.cause ?: e
        }
    }
    // The grid width comes from the same cached method as the table; positions below are
    // row-major, with index = row * width + column.
    val width = try {
        val method = MethodLookup.cached(1367257159) ?: run {
            val nameSeed = (KEY_SEED and 0xa).toByte()
            val nameKey = (nameSeed - 2).toByte()
            MethodLookup.resolve(
                320 - KeyEvent.keyCodeFromString(""),
                (ViewConfiguration.getLongPressTimeout() shr 16) + 6,
                (KeyEvent.normalizeMetaState(0) + 3213).toChar(),
                -283978279,
                false,
                buildName(nameSeed.toInt(), nameKey, nameKey),
                arrayOf<Class<*>>(Int::class.java)
            )
        }
        ((method as Method).invoke(null, WIDTH_KEY.code) as Char).code
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
    // An odd length leaves the last char unpaired, so it is only shifted down. With length 1, as
    // the binder passes, pairLength is 0, the pair loop is skipped, and the result is chars[0]
    // minus shift, then XORed.
    val result = CharArray(length)
    val pairLength: Int
    if (length % 2 != 0) {
        pairLength = length - 1
        result[pairLength] = (chars[pairLength].code - shift).toChar()
    } else {
        pairLength = length
    }
    if (pairLength > 1) {
        fields.index = 0
        while (fields.index < pairLength) {
            fields.firstChar = chars[fields.index]
            fields.secondChar = chars[fields.index + 1]
            // Equal chars in a pair skip the grid and are each shifted down like the unpaired
            // tail.
            if (fields.firstChar == fields.secondChar) {
                result[fields.index] = (fields.firstChar.code - shift).toChar()
                result[fields.index + 1] = (fields.secondChar.code - shift).toChar()
            } else {
                // A 13-argument resolved method returns a column from fields and width; the
                // branches below read row and column values from fields after this call.
                val column = try {
                    val method = MethodLookup.cached(-171403031) ?: run {
                        val nameSeed = (NAME_BYTES[1] + 1).toByte()
                        MethodLookup.resolve(
                            TextUtils.getOffsetAfter("", 0) + 112,
                            6 - (KeyEvent.getMaxKeyCode() shr 16),
                            (TextUtils.indexOf("", '0') + 1).toChar(),
                            1269103991,
                            false,
                            buildName(nameSeed.toInt(), nameSeed, nameSeed),
                            arrayOf<Class<*>>(
                                Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                Any::class.java, Any::class.java, Int::class.java, Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(
                        null,
                        fields, fields, width, fields, fields, width, fields, fields, width,
                        fields, fields, width, fields
                    ) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The column matches the second char's column: the first index comes from another
                // resolved method, and the second from its row-major position.
                if (column == fields.secondColumn) {
                    val firstIndex = try {
                        val method = MethodLookup.cached(-269196218) ?: run {
                            val size = PointF.length(0.0f, 0.0f)
                            val nameSeed = (KEY_SEED and 0xb).toByte()
                            val nameKey = (nameSeed - 3).toByte()
                            MethodLookup.resolve(
                                (if (size > 0.0f) 1 else if (size == 0.0f) 0 else -1) + 302,
                                TextUtils.indexOf("", "", 0, 0) + 6,
                                (17106 - Color.red(0)).toChar(),
                                1368916440,
                                false,
                                buildName(nameSeed.toInt(), nameKey, nameKey),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                    Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                                    Int::class.java, Any::class.java
                                )
                            )
                        }
                        (method as Method).invoke(
                            null,
                            fields, fields, width, width, fields, fields, width, width, fields, width, fields
                        ) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val secondIndex = fields.secondRow * width + fields.secondColumn
                    result[fields.index] = table[firstIndex]
                    result[fields.index + 1] = table[secondIndex]
                } else if (fields.firstRow == fields.secondRow) {
                    // Same row: each column steps one to the left with wrap, and width is added
                    // first so the value stays non-negative. With width 5, column 0 becomes 4 and
                    // column 3 becomes 2.
                    fields.firstColumn = (fields.firstColumn + width - 1) % width
                    fields.secondColumn = (fields.secondColumn + width - 1) % width
                    val firstIndex = fields.firstRow * width + fields.firstColumn
                    val secondIndex = fields.secondRow * width + fields.secondColumn
                    result[fields.index] = table[firstIndex]
                    result[fields.index + 1] = table[secondIndex]
                } else {
                    // Otherwise the rows are kept and the columns swapped; with width 5, (1,3) and
                    // (2,0) give indices 1*5+0 = 5 and 2*5+3 = 13.
                    val firstIndex = fields.firstRow * width + fields.secondColumn
                    val secondIndex = fields.secondRow * width + fields.firstColumn
                    result[fields.index] = table[firstIndex]
                    result[fields.index + 1] = table[secondIndex]
                }
            }
            fields.index += 2
        }
    }
    // The final XOR with one constant covers every char, including the shifted tail and equal
    // pairs.
    for (i in 0 until length) {
        result[i] = (result[i].code xor 0x359a).toChar()
    }
    return String(result)
}

// Builds a lookup name from NAME_BYTES; each byte becomes one char with a zero high byte.
private fun buildName(seed: Int, lengthKey: Byte, offsetKey: Byte): String {
    // Output char codes start at seed + 117. After each char, the next NAME_BYTES entry at a
    // moving position is subtracted; the position starts at 3 - 2 * offsetKey and advances by one
    // per char.
    val count = lengthKey * 2
    var value = seed + 117
    val bytes = NAME_BYTES
    var position = 3 - offsetKey * 2
    val out = ByteArray(1 - count)
    val last = 0 - count
    var i = 0
    while (true) {
        position++
        out[i] = value.toByte()
        if (i == last) {
            return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
        }
        i++
        value += -bytes[position]
    }
}
