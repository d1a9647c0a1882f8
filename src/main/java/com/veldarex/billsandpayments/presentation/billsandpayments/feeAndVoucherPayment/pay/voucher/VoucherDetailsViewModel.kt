/*
 * Reads an AddFeePaymentModel from saved state under a decoded key and exposes flows for the
 * company name, a prefixed formatted payable amount, the voucher number and two reformatted dates,
 * all taken from that model when the view model is built. onContinueClick stores the payable
 * amount with an empty comment on the model and sends a NavigateToReview event through a channel
 * that the UI collects as a flow. Key and text pieces come from companion helpers that pass each
 * character through methods fetched via MethodLookup. Property initializers run in declaration
 * order, so model is set before the flows below read it.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.pay.voucher

import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.customModel.AddFeePaymentModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.toDateFormat
import com.veldarex.shared.extensions.vmScopeLaunch
import app.reflect.IntHolder
import app.reflect.IntPair
import reflect.MethodLookup
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.lang.reflect.Method

class VoucherDetailsViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    /**
     * The saved-state get returns null when no entry exists under the key, and the later
     * initializers apply !! to model, so building the view model then throws NullPointerException.
     */
    val model: AddFeePaymentModel? =
        savedStateHandle.get<AddFeePaymentModel>(decodeText(byteArrayOf(), null, 127, null).intern())

    /**
     * The UI receives these events once each through channel, and NavigateToReview is the only
     * case, carrying the model to show on the review step.
     */
    sealed class Events {
        data class NavigateToReview(val model: AddFeePaymentModel) : Events() {
            /**
             * Wraps the model text between two decoded pieces: 23 characters from the start of
             * sourceChars, then the single character at index 23, each decoded with its own seed.
             */
            override fun toString(): String =
                decodeChars(0, '\u0000', 23).intern() + model + decodeChars(23, '\u8eaf', 1).intern()

            companion object {
                private val lookupNameBytes: ByteArray? = byteArrayOf()
                private val sourceChars: CharArray = charArrayOf()
                // Passed unchanged to the second resolved method for every character, together
                // with that character's position and the caller's seed.
                private val mixKey: Long = 6264571333972925853L

                // Decodes an obfuscated string; each character runs through reflectively resolved methods.
                private fun decodeChars(start: Int, seed: Char, length: Int): String {
                    // The cursor is a holder object rather than a local Int so that the resolved
                    // method can advance it, and values keeps a full Long per character until the
                    // second pass narrows it.
                    val cursor = IntHolder()
                    val values = LongArray(length)
                    cursor.value = 0
                    // First pass: each source char code goes through the first method to get a
                    // Long, then the second method mixes that Long with the position, mixKey and
                    // seed.
                    while (cursor.value < length) {
                        val position = cursor.value
                        val source = sourceChars[start + position]
                        val mapped = try {
                            // Each step checks the cache by its numeric key first and calls
                            // resolve with the listed parameter types only on a miss.
                            var method = MethodLookup.cached(-723015336)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    112, 6, '\u0000', 1787546822, false, buildLookupName(0, 0, 0),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, source.code) as Long
                        } catch (e: Throwable) {
                            // Method.invoke wraps whatever the target throws in an
                            // InvocationTargetException, so rethrowing the cause surfaces the
                            // original exception, and the wrapper itself is rethrown when it has
                            // no cause.
                            throw e.cause ?: e
                        }
                        values[position] = try {
                            var method = MethodLookup.cached(-1106379734)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    535, 3, '\u0000', 6396340, false, buildLookupName(0, 1, 0),
                                    arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, mapped, position.toLong(), mixKey, seed.code) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The looked-up method moves the cursor on.
                        try {
                            var method = MethodLookup.cached(-1087935850)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    414, 10, '\u0000', 21696264, false, buildLookupName(0, 2, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Second pass keeps only the low 16 bits of each Long, so 0x10041 becomes
                    // toInt 65601 and then the char with code 0x41.
                    val result = CharArray(length)
                    // Reset is required because the first loop left the cursor at length.
                    cursor.value = 0
                    while (cursor.value < length) {
                        result[cursor.value] = values[cursor.value].toInt().toChar()
                        try {
                            var method = MethodLookup.cached(-1087935850)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    414, 10, '\u0000', 21696264, false, buildLookupName(0, 2, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    return String(result)
                }

                // The output length is first * 4 + 1, and every call passes first = 0, so one byte
                // is produced and returned before source is ever indexed.
                private fun buildLookupName(first: Byte, second: Int, third: Short): String {
                    val source = lookupNameBytes
                    val length = first * 4 + 1
                    var index = 3 - third * 3
                    var value = second * 2 + 105
                    val result = ByteArray(length)
                    // With source null the start value becomes length minus index, which is 1 - 3
                    // = -2 for the arguments used here.
                    if (source == null) {
                        value = length + -index
                    }
                    var position = 0
                    while (true) {
                        index++
                        val next = position + 1
                        result[position] = value.toByte()
                        if (next == length) {
                            // Each byte becomes the low byte of a char, the high byte is zero.
                            return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                        }
                        // For longer outputs each further byte is the previous value minus
                        // source[index], where index was already advanced at the top of the loop
                        // and so starts reading at 4 when third is 0.
                        value += -source!![index]
                        position = next
                    }
                }
            }
        }
    }

    /**
     * A default Channel has no buffer, so send suspends until a collector takes the event, and
     * receiveAsFlow hands each event to exactly one collector.
     */
    private val _channel = Channel<Events>()
    val channel: Flow<Events> = _channel.receiveAsFlow()
    /**
     * The company name is read once here, so later changes to model do not update this flow.
     */
    val companyName = MutableStateFlow(
        model!!.fcpBills!!.companyName
    ).asStateFlow()
    /**
     * Builds the displayed amount as a decoded prefix followed by the formatted payable amount of
     * row 0 of dataTable, and every !! in the chain throws if that value is null.
     */
    val amount = MutableStateFlow(
        decodeText(byteArrayOf(), null, 127, null).intern() + model!!.getAutoTypeInquiry!!.dataTable!!.get(
            0
        ).payableAmount!!.formatAmount()
    ).asStateFlow()

    val voucherNumber = MutableStateFlow(
        model!!.voucherNumber
    ).asStateFlow()

    /**
     * Reformats row 0's due date by passing two decoded strings to toDateFormat, and this property
     * is kept as a MutableStateFlow rather than being wrapped as read-only.
     */
    val dueDate = MutableStateFlow(
        model!!.getAutoTypeInquiry!!.dataTable!!.get(
            0
        ).dueDate
            .toDateFormat(
                decodeText(byteArrayOf(), null, 127, null).intern(),
                decodeText(byteArrayOf(), null, 127, null).intern()
            )
    )
    /**
     * Same conversion as dueDate, applied to row 0's validity date.
     */
    val validityDate = MutableStateFlow(
        model!!.getAutoTypeInquiry!!.dataTable!!.get(
            0
        ).validityDate
            .toDateFormat(
                decodeText(byteArrayOf(), null, 127, null).intern(),
                decodeText(byteArrayOf(), null, 127, null).intern()
            )
    )
    /**
     * The amount is set on the model before the event is sent, so the review step receives a model
     * that already carries the payable amount with an empty comment.
     */
    fun onContinueClick() {
        vmScopeLaunch {
            model?.amountComment = AmountComment(
                model!!.getAutoTypeInquiry!!.dataTable!!.get(
                    0
                ).payableAmount!!, ""
            )
            // Suspends inside the launched coroutine until the UI collects the event.
            _channel.send(Events.NavigateToReview(model!!))
        }
    }

    companion object {
        private val methodNameBytes: ByteArray? = byteArrayOf()
        private val charTable: CharArray? = charArrayOf()
        private val charKey: Int = 2083946424
        /**
         * Because this is a constant true, decodeText always returns from the byte branch, and the
         * char and int branches are never reached.
         */
        private val useByteInput: Boolean = true
        private val useCharInput: Boolean = true

        // Decodes an obfuscated string; the table and key pass through reflectively resolved methods.
        private fun decodeText(bytes: ByteArray?, ints: IntArray?, offset: Int, chars: CharArray?): String {
            // The IntPair holds count and index so that the resolved method can advance index by
            // reference.
            val cursor = IntPair()
            var table = charTable
            // When charTable is present, every char is mapped through a resolved method into a new
            // array, and table then points at that copy while charTable is left unchanged.
            if (table != null) {
                val decoded = CharArray(table.size)
                for (index in table.indices) {
                    decoded[index] = try {
                        var method = MethodLookup.cached(884647761)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                48, 6, '\u0000', -1965636913, false, "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, table[index].code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = decoded
            }
            // The key is derived once per call from charKey and is subtracted from every looked-up
            // table char.
            val key = try {
                var method = MethodLookup.cached(-527748713)
                if (method == null) {
                    method = MethodLookup.resolve(
                        535, 3, '\u0000', 1592218633, false, buildMethodName(1, 0, 0),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, charKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (useByteInput) {
                // Input is read back to front: with three bytes, result[0] uses bytes[2] and
                // result[2] uses bytes[0], each adding offset to form the table index.
                cursor.count = bytes!!.size
                val result = CharArray(cursor.count)
                cursor.index = 0
                while (cursor.index < cursor.count) {
                    result[cursor.index] =
                        (table!![bytes[cursor.count - 1 - cursor.index] + offset].code - key).toChar()
                    // The looked-up method moves the cursor on.
                    try {
                        var method = MethodLookup.cached(-986271398)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                296, 6, '\u0000', 2069550276, false, buildMethodName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(result)
            }
            if (useCharInput) {
                // Like the byte branch, except that the table index is the char code minus offset
                // instead of the byte value plus offset.
                cursor.count = chars!!.size
                val result = CharArray(cursor.count)
                cursor.index = 0
                while (cursor.index < cursor.count) {
                    result[cursor.index] =
                        (table!![chars[cursor.count - 1 - cursor.index].code - offset].code - key).toChar()
                    try {
                        var method = MethodLookup.cached(-986271398)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                296, 6, '\u0000', 2069550276, false, buildMethodName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(result)
            }
            // The int branch advances index with ++ directly instead of through a resolved method.
            cursor.count = ints!!.size
            val result = CharArray(cursor.count)
            cursor.index = 0
            while (cursor.index < cursor.count) {
                result[cursor.index] = (table!![ints[cursor.count - 1 - cursor.index] - offset].code - key).toChar()
                cursor.index++
            }
            return String(result)
        }

        /**
         * The output length is 1 - third * 4, which is one byte for third = 0 as in every call
         * here, and the start value is 116 - first * 4.
         */
        private fun buildMethodName(first: Int, second: Short, third: Byte): String {
            val length = 1 - third * 4
            var value = 116 - first * 4
            var index = 3 - second * 3
            val source = methodNameBytes
            val result = ByteArray(length)
            if (source == null) {
                value = -value + length
            }
            var position = 0
            while (true) {
                val next = position + 1
                result[position] = value.toByte()
                if (next == length) {
                    // Each byte becomes the low byte of a char, the high byte is zero.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                // Index increases before the read, so when second is 0 the first source byte used
                // is source[4].
                index++
                value = -source!![index] + value
                position = next
            }
        }
    }
}
