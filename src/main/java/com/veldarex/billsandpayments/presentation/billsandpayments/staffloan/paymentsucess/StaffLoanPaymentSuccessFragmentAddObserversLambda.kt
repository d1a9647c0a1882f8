/*
 * Fills the staff loan payment success screen from a dialog model: the amount with currency and a
 * decoded separator, the sender and recipient names and numbers, and the date. decodeString builds
 * the separator in four steps. It remaps a copy of the frameChars table through a reflectively
 * resolved method, decodes the source in pairs using row and column arithmetic over that table,
 * subtracts a key, and then XORs every char. decodeName builds the method names passed to those
 * reflective lookups from encodedData. The companion's flipState counters are shared mutable state
 * that each decode rewrites, but the decoded text never depends on them.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.paymentsucess

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.toTitleCase
import reflect.MethodLookup
import app.reflect.ParsedFields
import java.lang.reflect.Method

class StaffLoanPaymentSuccessFragmentAddObserversLambda(
    private val fragment: StaffLoanPaymentSuccessFragment
) : suspend (PaymentSuccessDialogFragment.Model) -> Unit {
    /**
     * Runs with the fragment's binding as receiver, so the bare names below are views on that
     * binding, and it must run while the binding is available.
     */
    override suspend fun invoke(model: PaymentSuccessDialogFragment.Model) {
        with(fragment.binding) {
            val currency = model.currency
            val formattedAmount = model.amountSent.formatAmount()
            // decodeString returns nothing and writes its text into slot 0 of this one-slot array.
            val decoded = arrayOfNulls<Any>(1)
            // When length is 1, decoding takes only the odd-length path: the single char minus the
            // key, then the XOR. The pair loop is skipped, but the table remap and the charAfter
            // lookup still run.
            decodeString(
                charArrayOf('\u35e2'),
                KeyEvent.normalizeMetaState(0) + 1,
                (TextUtils.getTrimmedLength("") + 40).toByte(),
                decoded
            )
            // Joins the currency, the decoded separator and the formatted amount with no extra
            // spacing. For example, currency "NGN" and formatted amount "1,000.00" give "NGN",
            // then the separator, then "1,000.00".
            amount.text = "$currency${(decoded[0] as String).intern()}$formattedAmount"
            fromAccountTitle.text = model.paidFromName.toTitleCase()
            fromAccountNumber.text = model.paidFromAccountNumber
            toAccountTitle.text = model.paidToName.toTitleCase()
            toAccountNumber.text = model.paidToAccountNumber
            // The date is shown exactly as the model holds it, with no formatting here.
            date.text = model.date
        }
    }

    companion object {
        /**
         * These are the source bytes for decodeName, read from offset + 4 onward, one signed byte
         * per char after the first.
         */
        private val encodedData = byteArrayOf(
        )

        // Builds the name of a reflected method from encodedData, one byte per step
        private fun decodeName(offset: Int, lengthSeed: Int, seed: Short): String {
            // Every caller passes offset -1, lengthSeed 0 and a small seed, so length is 1. The
            // loop returns after the first byte and never reads data.
            var index = offset + 4
            val data = encodedData
            // length is 1 - 2 * lengthSeed, so a lengthSeed of 0 gives 1 and a lengthSeed of -1
            // gives 3.
            val length = 1 - lengthSeed * 2
            // The first char comes straight from the seed. The seeds passed are 0, 2 and 3, which
            // give 117, 119 and 120.
            var value = seed + 117
            val bArr = ByteArray(length)
            var pos = 0
            if (data == null) {
                value = -index + length
            }
            while (true) {
                // Only the low 8 bits of the running value are kept for each position.
                bArr[pos] = value.toByte()
                index++
                if (++pos == length) {
                    // Each byte is taken as unsigned (0..255) and becomes one char, so every char
                    // of the name is in that range.
                    return String(CharArray(length) { (bArr[it].toInt() and 0xff).toChar() })
                }
                // Each next value is the previous value minus the next data byte, a running
                // difference over encodedData.
                value = -data[index] + value
            }
        }

        /**
         * Both counters are written during each decode and read only by each other; nothing in the
         * result depends on them.
         */
        private var flipStateA = 0
        private var flipStateB = 1

        /**
         * This is the substitution table. Each decode remaps a fresh copy of it and indexes that
         * copy as a grid whose width is charAfter.code.
         */
        private val frameChars: CharArray? = charArrayOf()
        /**
         * This char is passed through the same reflected method as the table chars, and the result
         * becomes charAfter, the grid width and modulus.
         */
        private val creationChar = '\u0cf3'

        // Decodes an obfuscated string through reflectively resolved lookups and stores it in result[0]
        private fun decodeString(
            source: CharArray,
            length: Int,
            key: Byte,
            result: Array<Any?>
        ) {
            // Holds how many leading source chars are decoded in pairs. For an odd length the last
            // char is left to direct key subtraction.
            val intBefore: Int
            // A scratch object passed into each reflected call. The branches below then read its
            // row, second, width and height.
            val fieldParsed = ParsedFields()
            // The remap writes into a new array, so the companion's frameChars itself stays
            // unchanged between decodes.
            var table = frameChars
            if (table != null) {
                val size = table.size
                val chars = CharArray(size)
                for (pos in 0 until size) {
                    val c = table[pos]
                    chars[pos] = try {
                        ((MethodLookup.cached(1367257159)
                            ?: run {
                                // start, step and tag are computed from platform calls at runtime
                                // instead of being written as constants.
                                val start = 320 - KeyEvent.keyCodeFromString("")
                                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                val step = (if (packedPositionForGroup < 0L) -1
                                    else if (packedPositionForGroup == 0L) 0 else 1) + 6
                                val minVolume = AudioTrack.getMinVolume()
                                val tag = ((if (minVolume > 0.0f) 1
                                    else if (minVolume == 0.0f) 0 else -1) + 3213).toChar()
                                val b1: Byte = -1
                                val b2 = (b1 + 1).toByte()
                                MethodLookup.resolve(
                                    start,
                                    step,
                                    tag,
                                    -283978279,
                                    false,
                                    decodeName(b1.toInt(), b2.toInt(), (b2 + 2).toByte().toShort()),
                                    arrayOf<Class<*>>(Integer.TYPE)
                                )
                            })
                            as Method)
                            .invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps what the target throws in InvocationTargetException,
                        // so rethrowing the cause surfaces the original error. Any other throwable
                        // is rethrown as is.
                        throw e.cause ?: e
                    }
                }
                // All later index lookups go through this remapped copy, not the raw table.
                table = chars
            }
            // This uses the same cache key and resolve key as the table remap, so the same method
            // maps creationChar to charAfter.
            val charAfter: Char = try {
                ((MethodLookup.cached(1367257159)
                    ?: run {
                        val start = View.combineMeasuredStates(0, 0) + 320
                        val step = (ViewConfiguration.getWindowTouchSlop() shr 8) + 6
                        val tag = (TextUtils.indexOf("", '0', 0, 0) + 3214).toChar()
                        val b1: Byte = -1
                        val b2 = (b1 + 1).toByte()
                        MethodLookup.resolve(
                            start,
                            step,
                            tag,
                            -283978279,
                            false,
                            decodeName(b1.toInt(), b2.toInt(), (b2 + 2).toByte().toShort()),
                            arrayOf<Class<*>>(Integer.TYPE)
                        )
                    })
                    as Method)
                    .invoke(null, creationChar.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The output buffer has exactly length chars; every slot is filled before the final
            // XOR.
            val chars2 = CharArray(length)
            // For length 5, intBefore is 4: chars2[4] becomes source[4] minus key, and the pairs
            // (0,1) and (2,3) go through the loop.
            if (length % 2 != 0) {
                intBefore = length - 1
                chars2[intBefore] = (source[intBefore].code - key).toChar()
            } else {
                intBefore = length
            }
            // This runs only when there are at least two chars. Because intBefore is always even,
            // stepping by 2 never reads past source.
            if (intBefore > 1) {
                fieldParsed.index = 0
                while (fieldParsed.index < intBefore) {
                    flipStateA = (flipStateB + 101) % 128
                    fieldParsed.first = source[fieldParsed.index]
                    fieldParsed.charB = source[fieldParsed.index + 1]
                    // An equal pair skips the grid: each char is just its code minus the key.
                    if (fieldParsed.first == fieldParsed.charB) {
                        chars2[fieldParsed.index] =
                            (fieldParsed.first.code - key).toChar()
                        chars2[fieldParsed.index + 1] =
                            (fieldParsed.charB.code - key).toChar()
                    } else {
                        // A thirteen-argument reflected call on fieldParsed and the grid width
                        // returns a row. Comparing it with fieldParsed.row picks one of the three
                        // cases below.
                        val lookupRow: Int = try {
                            ((MethodLookup.cached(-171403031)
                                ?: run {
                                    val start = (KeyEvent.getMaxKeyCode() shr 16) + 112
                                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                    val step = (if (complexToFraction > 0.0f) 1
                                        else if (complexToFraction == 0.0f) 0 else -1) + 6
                                    val maxVolume = AudioTrack.getMaxVolume()
                                    val tag = (1 - (if (maxVolume > 0.0f) 1
                                        else if (maxVolume == 0.0f) 0 else -1)).toChar()
                                    val b1: Byte = -1
                                    val b2 = (b1 + 1).toByte()
                                    MethodLookup.resolve(
                                        start,
                                        step,
                                        tag,
                                        1269103991,
                                        false,
                                        decodeName(b1.toInt(), b2.toInt(), b2.toShort()),
                                        arrayOf<Class<*>>(
                                            Object::class.java,
                                            Object::class.java,
                                            Integer.TYPE,
                                            Object::class.java,
                                            Object::class.java,
                                            Integer.TYPE,
                                            Object::class.java,
                                            Object::class.java,
                                            Integer.TYPE,
                                            Object::class.java,
                                            Object::class.java,
                                            Integer.TYPE,
                                            Object::class.java
                                        )
                                    )
                                })
                                as Method)
                                .invoke(
                                    null,
                                    fieldParsed,
                                    fieldParsed,
                                    charAfter.code,
                                    fieldParsed,
                                    fieldParsed,
                                    charAfter.code,
                                    fieldParsed,
                                    fieldParsed,
                                    charAfter.code,
                                    fieldParsed,
                                    fieldParsed,
                                    charAfter.code,
                                    fieldParsed
                                ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // In the matching-row case, the first index comes from a second reflected
                        // call, and the second index is computed directly.
                        if (lookupRow == fieldParsed.row) {
                            val intValue: Int = try {
                                ((MethodLookup.cached(-269196218)
                                    ?: run {
                                        val start = (ViewConfiguration.getScrollBarSize() shr 8) + 302
                                        val step = TextUtils.indexOf("", '0', 0, 0) + 7
                                        val tag = (Color.argb(0, 0, 0, 0) + 17106).toChar()
                                        val b1: Byte = -1
                                        val b2 = (b1 + 1).toByte()
                                        MethodLookup.resolve(
                                            start,
                                            step,
                                            tag,
                                            1368916440,
                                            false,
                                            decodeName(b1.toInt(), b2.toInt(), (b2 + 3).toByte().toShort()),
                                            arrayOf<Class<*>>(
                                                Object::class.java,
                                                Object::class.java,
                                                Integer.TYPE,
                                                Integer.TYPE,
                                                Object::class.java,
                                                Object::class.java,
                                                Integer.TYPE,
                                                Integer.TYPE,
                                                Object::class.java,
                                                Integer.TYPE,
                                                Object::class.java
                                            )
                                        )
                                    })
                                    as Method)
                                    .invoke(
                                        null,
                                        fieldParsed,
                                        fieldParsed,
                                        charAfter.code,
                                        charAfter.code,
                                        fieldParsed,
                                        fieldParsed,
                                        charAfter.code,
                                        charAfter.code,
                                        fieldParsed,
                                        charAfter.code,
                                        fieldParsed
                                    ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // This is the grid position (height, row). For example, width 5,
                            // height 2 and row 3 give 2 * 5 + 3 = 13.
                            val intValue2: Int =
                                (fieldParsed.height * charAfter.code) + fieldParsed.row
                            chars2[fieldParsed.index] = table!![intValue]
                            chars2[fieldParsed.index + 1] = table!![intValue2]
                        } else if (fieldParsed.width == fieldParsed.height) {
                            flipStateB = (flipStateA + 87) % 128
                            fieldParsed.second =
                                ((fieldParsed.second + charAfter.code) - 1) % charAfter.code
                            fieldParsed.row =
                                ((fieldParsed.row + charAfter.code) - 1) % charAfter.code
                            chars2[fieldParsed.index] =
                                table!![(fieldParsed.width * charAfter.code) + fieldParsed.second]
                            chars2[fieldParsed.index + 1] =
                                table!![(fieldParsed.height * charAfter.code) + fieldParsed.row]
                        } else {
                            chars2[fieldParsed.index] =
                                table!![(fieldParsed.width * charAfter.code) + fieldParsed.row]
                            chars2[fieldParsed.index + 1] =
                                table!![(fieldParsed.height * charAfter.code) + fieldParsed.second]
                        }
                    }
                    // The index advances past both chars of the pair just written.
                    fieldParsed.index = fieldParsed.index + 2
                }
            }
            // The XOR covers every position, including an odd trailing char that was only
            // key-subtracted.
            for (intBefore2 in 0 until length) {
                chars2[intBefore2] = (chars2[intBefore2].code xor 0x359a).toChar()
                flipStateB = (flipStateA + 43) % 128
            }
            // The text goes into slot 0; the caller casts it back to String.
            result[0] = String(chars2)
        }
    }
}
