/*
 * Defines the view model for schedule-payment options and its sealed event type, whose only event,
 * ShowAmountScreen, builds its text form from decoded pieces. toString calls decode twice: once
 * for a prefix before the name and once for a suffix after it. decode turns a table of characters
 * into a lookup square through reflectively resolved single-int methods and gets the square's
 * width the same way. It then maps the input two characters at a time to positions in that square
 * and XORs every output character with one mask. All passes share one ParsedFields instance, which
 * holds the pair being decoded and its row and column values.
 */
package app.com.brd.ui.payment.schedulepayment.add.options

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.veldarex.shared.base.viewmodels.BaseViewModel
import java.lang.reflect.Method
import reflect.MethodLookup
import app.reflect.ParsedFields

/**
 * Adds only the nested event type to BaseViewModel; it declares no state or methods of its own.
 */
class SchedulePaymentOptionViewModel : BaseViewModel() {

    /**
     * Sealed, so a when over SPOptionEvent is exhaustive with the single ShowAmountScreen case.
     */
    sealed class SPOptionEvent {
        data class ShowAmountScreen(val name: String) : SPOptionEvent() {

            /**
             * Overrides the toString that the data class would generate, so equals and hashCode
             * still use name, but the text form is prefix + name + suffix, each affix built by
             * decode.
             */
            override fun toString(): String {
                val name = this.name
                val prefixChars = charArrayOf()
                // The length passed to decode is 22 minus the edge slop shifted right by 16 bits,
                // so it depends on that platform value rather than a literal.
                val prefixLength = 22 - (ViewConfiguration.getEdgeSlop() shr 16)
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                // The key is 76 adjusted by the sign of the fraction (minus one, zero or plus
                // one), then narrowed to a byte.
                val prefixKey = (76 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toByte()
                val prefixOut = arrayOfNulls<Any>(1)
                decode(prefixChars, prefixLength, prefixKey, prefixOut)
                // decode leaves its result in slot 0 of the out array, so the slot is read back
                // and cast to String; intern returns the pooled copy.
                val prefix = (prefixOut[0] as String).intern()
                val builder = StringBuilder(prefix).append(name)
                val suffixChars = charArrayOf('\u35b6')
                // The suffix length comes from View.getDefaultSize, and decode reads that many
                // entries from suffixChars, so the length must not exceed the array size.
                val suffixLength = 1 - View.getDefaultSize(0, 0)
                val suffixKey = (3 - TextUtils.indexOf("", "")).toByte()
                val suffixOut = arrayOfNulls<Any>(1)
                decode(suffixChars, suffixLength, suffixKey, suffixOut)
                // The suffix is appended after the name, so the name sits between the two decoded
                // affixes.
                return builder.append((suffixOut[0] as String).intern()).toString()
            }

            companion object {
                /**
                 * Source bytes that methodName walks through, reading each one as a step to
                 * subtract.
                 */
                private val nameBytes = byteArrayOf()
                /**
                 * Encoded characters that decode maps one by one into the square it looks pairs up
                 * in.
                 */
                private val table = charArrayOf()
                /**
                 * Passed through the same reflective method as the table to get the square's
                 * width.
                 */
                private val encodedWidth = '\u0cf2'

                // Rebuilds a string from encoded character pairs, looking them up in a decoded square table.
                private fun decode(chars: CharArray, length: Int, key: Byte, out: Array<Any?>) {
                    // One mutable holder is shared by the whole pair loop and passed to the
                    // reflective helpers, which carries the index, both characters and the row and
                    // column values between steps.
                    val fields = ParsedFields()
                    // Built again on every call, one entry for each table entry at the same
                    // position.
                    val decodedTable = CharArray(table.size)
                    for (i in table.indices) {
                        val decodedChar = try {
                            // The method is looked up by its id first, and only a null result
                            // leads to resolving it from the arguments below.
                            var method = MethodLookup.cached(1367257159)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    319 - KeyEvent.getModifierMetaStateMask().toByte(),
                                    6 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                    (3213 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                                    -283978279,
                                    false,
                                    methodName(1, 0, 0),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, table[i].code) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps what the target throws, so the cause is rethrown
                            // to surface the original exception; a failure with no cause is
                            // rethrown as is.
                            throw e.cause ?: e
                        }
                        decodedTable[i] = decodedChar
                    }

                    // The width fixes how positions become indices (row × width + column) and is
                    // also the modulus in the same-row case.
                    val width = try {
                        var method = MethodLookup.cached(1367257159)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            method = MethodLookup.resolve(
                                319 - MotionEvent.axisFromString(""),
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 6,
                                ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 3213).toChar(),
                                -283978279,
                                false,
                                methodName(1, 0, 0),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        ((method as Method).invoke(null, encodedWidth.code) as Char).code
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }

                    val result = CharArray(length)
                    val evenLength: Int
                    // With an odd length the last character has no partner, so it is only shifted
                    // down by the key; for length 5 it is index 4, and pairs cover 0 to 3.
                    if (length % 2 != 0) {
                        evenLength = length - 1
                        result[evenLength] = (chars[evenLength].code - key).toChar()
                    } else {
                        evenLength = length
                    }
                    // A length of 0 or 1 skips the pair loop, leaving only the key shift and the
                    // mask.
                    if (evenLength > 1) {
                        fields.index = 0
                        while (fields.index < evenLength) {
                            fields.first = chars[fields.index]
                            fields.second = chars[fields.index + 1]
                            // A pair of identical characters is not looked up in the square; each
                            // is just shifted down by the key.
                            if (fields.first == fields.second) {
                                result[fields.index] = (fields.first.code - key).toChar()
                                result[fields.index + 1] = (fields.second.code - key).toChar()
                            } else {
                                // The reflective call receives fields and width in a fixed
                                // pattern, and the int it returns is compared with fields.column2
                                // below; the row and column branches then read fields, so they use
                                // whatever values are in it after this call.
                                val column = try {
                                    val args = arrayOf<Any?>(
                                        fields, fields, width, fields, fields, width, fields,
                                        fields, width, fields, fields, width, fields
                                    )
                                    var method = MethodLookup.cached(-171403031)
                                    if (method == null) {
                                        val complexToFloat = TypedValue.complexToFloat(0)
                                        val uptimeMillis = SystemClock.uptimeMillis()
                                        method = MethodLookup.resolve(
                                            Color.argb(0, 0, 0, 0) + 112,
                                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 6,
                                            ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1).toChar(),
                                            1269103991,
                                            false,
                                            methodName(3, 0, 0),
                                            arrayOf<Class<*>>(
                                                Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                                Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                                Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                                Any::class.java
                                            )
                                        )
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                // Same column: the first index comes from another reflective call,
                                // and the second is computed directly from row2 and column2.
                                if (column == fields.column2) {
                                    val firstIndex = try {
                                        val args = arrayOf<Any?>(
                                            fields, fields, width, width, fields, fields,
                                            width, width, fields, width, fields
                                        )
                                        var method = MethodLookup.cached(-269196218)
                                        if (method == null) {
                                            val threadTime = SystemClock.currentThreadTimeMillis()
                                            method = MethodLookup.resolve(
                                                (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 301,
                                                6 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                                (Color.green(0) + 17106).toChar(),
                                                1368916440,
                                                false,
                                                methodName(0, 0, 0),
                                                arrayOf<Class<*>>(
                                                    Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                                    Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                                    Any::class.java, Int::class.java, Any::class.java
                                                )
                                            )
                                        }
                                        (method as Method).invoke(null, *args) as Int
                                    } catch (e: Throwable) {
                                        throw e.cause ?: e
                                    }
                                    // Row-major index; with width 5, row2 = 3 and column2 = 2, the
                                    // index is 17.
                                    val secondIndex = fields.row2 * width + fields.column2
                                    result[fields.index] = decodedTable[firstIndex]
                                    result[fields.index + 1] = decodedTable[secondIndex]
                                } else if (fields.row1 == fields.row2) {
                                    // Same row: each column moves one place left with wrap-around;
                                    // adding width - 1 keeps the value non-negative, so with width
                                    // 5 column 0 becomes 4 and column 3 becomes 2.
                                    fields.column1 = (fields.column1 + width - 1) % width
                                    fields.column2 = (fields.column2 + width - 1) % width
                                    val firstIndex = fields.row1 * width + fields.column1
                                    val secondIndex = fields.row2 * width + fields.column2
                                    result[fields.index] = decodedTable[firstIndex]
                                    result[fields.index + 1] = decodedTable[secondIndex]
                                } else {
                                    // Different row and column: each character keeps its row and
                                    // takes the other's column, so with width 5, (1,0) and (3,2)
                                    // become indices 7 and 15.
                                    val firstIndex = fields.row1 * width + fields.column2
                                    val secondIndex = fields.row2 * width + fields.column1
                                    result[fields.index] = decodedTable[firstIndex]
                                    result[fields.index + 1] = decodedTable[secondIndex]
                                }
                            }
                            // Moves to the next pair; the loop stops at evenLength, so chars[index
                            // + 1] stays in range.
                            fields.index += 2
                        }
                    }
                    // The mask is applied to every position after the pair loop, including
                    // key-shifted characters and the lone last one.
                    for (i in 0 until length) {
                        result[i] = (result[i].code xor 0x359a).toChar()
                    }
                    // The result is handed back through slot 0 of out, where the caller reads it.
                    out[0] = String(result)
                }

                // Builds the name of a reflectively resolved method from the name bytes.
                private fun methodName(base: Short, offset: Short, half: Int): String {
                    // The output has count + 1 bytes: one starting value plus one for each step
                    // read.
                    val count = half * 2
                    // Reading starts at offset * 2 + 4 in nameBytes, so offset picks a slice of
                    // two-byte steps.
                    var position = offset * 2 + 4
                    // The first byte is 120 minus base; each later byte is the previous one minus
                    // the next source byte.
                    var value = 120 - base
                    val source = nameBytes
                    val bytes = ByteArray(count + 1)
                    var index = -1
                    while (true) {
                        index++
                        bytes[index] = value.toByte()
                        // The check follows the store, so index 0 is always written; with half 0,
                        // as in every call here, the loop ends after one byte without reading
                        // nameBytes.
                        if (index == count) {
                            // Masking with 0xff maps each byte to a character from 0 to 255
                            // instead of sign-extending negative bytes.
                            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                        }
                        // Each step is subtracted from the running value, and the sum wraps when
                        // narrowed to a byte.
                        val step = source[position]
                        position++
                        value += -step
                    }
                }
            }
        }
    }
}
