/*
 * Wraps a bound call to the navigateBack extension as a no-argument function object, so a
 * fragment's back navigation can be passed wherever a () -> Any? is expected. The receiver is cast
 * to AddFeePaymentFragment only when the function runs. The reference's name and signature strings
 * are produced by the companion's decoding routines while the superclass is being built. Those
 * routines keep their counters and flags in companion fields, so every instance shares and
 * advances the same state. The decoding steps call methods resolved through MethodLookup and
 * invoke them by reflection.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.add.addEducationPayment

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference
import app.reflect.IntPair
import reflect.MethodLookup

// Bound reference to navigateBack on the fragment; the reference's name and signature are decoded at runtime.
internal class NavigateBackReference(receiver: Any?) :
    AdaptedFunctionReference(0, receiver, Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"), decodeName(), decodeSignature(), 9), () -> Any? {

    /**
     * Advances the shared counters, then performs the navigation; the Unit result satisfies the
     * Any? return type of the function type.
     */
    override fun invoke() {
        // The counters wrap at 128: with baseIndex at 1, this gives 50 and stores 50 in cursor.
        val invoke_counter = baseIndex + 49
        cursor = invoke_counter % 128
        val invoke_parity = invoke_counter % 2
        callNavigateBack()
        if (invoke_parity != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Performs the navigation on the bound receiver. The cast throws if the receiver is not an
     * AddFeePaymentFragment, and a null receiver also fails it.
     */
    fun callNavigateBack() {
        val call_counter = baseIndex + 105
        cursor = call_counter % 128
        (receiver as AddFeePaymentFragment).navigateBack()
        // Continues the counter chain from cursor. With baseIndex at 1, cursor becomes 106 above,
        // and this line stores (106 + 35) % 128 = 13 in baseIndex for the next call.
        val next_counter = cursor + 35
        baseIndex = next_counter % 128
    }

    /**
     * This state is shared by every instance and by both decoding routines; none of it is per
     * instance.
     */
    private companion object {
        /**
         * Byte source read by decryptLiteral at indices derived from its cipher_key.
         */
        private val encryptedData: ByteArray = ByteArray(0)
        private var encodedChars: CharArray? = CharArray(0)
        /**
         * Seed passed through a reflectively resolved method in decryptString; the method's result
         * is subtracted from every decoded char.
         */
        private var xorKey: Int = 2083946358
        /**
         * cursor and baseIndex are rolling counters, kept in 0..127 by the modulo in invoke and
         * callNavigateBack.
         */
        private var cursor: Int = 0
        private var baseIndex: Int = 1
        /**
         * isReversed and isCharSource choose which of decryptString's three input arrays is read.
         */
        private var isReversed = true
        private var stateIndexA = 0
        private var stateIndexB = 1
        private var isCharSource = true
        private val payloadSize: Int = 29
        /**
         * Produces the method name given to the superclass constructor. The key is the key-repeat
         * timeout shifted right 16 bits, plus 127. The result is interned.
         */
        @JvmStatic
        private fun decodeName(): String {
                val string_data_0 = ByteArray(0)
                val string_key_0 = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 127
                val result_size_0 = arrayOfNulls<Any>(1)
                decryptString(string_data_0, null, string_key_0, null, result_size_0)
                // decryptString writes its result into slot 0; the cast fails if that slot is left
                // null.
                return (result_size_0[0] as String).intern()
            }
        /**
         * Produces the signature string the same way, except the key is 127 minus the scroll
         * default delay shifted right 16 bits.
         */
        private fun decodeSignature(): String {
                val string_data_0 = ByteArray(0)
                val string_key_0 = 127 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                val result_size_0 = arrayOfNulls<Any>(1)
                decryptString(string_data_0, null, string_key_0, null, result_size_0)
                return (result_size_0[0] as String).intern()
            }
        /**
         * Builds a string of value_size * 2 + 1 chars, each from one byte. The first byte comes
         * from the running state, and each later byte is the state minus the next encryptedData
         * byte. Reading starts at index 4 - 3 * cipher_value.
         */
        @JvmStatic
        private fun decryptLiteral(value_size: Short, state_key: Byte, cipher_value: Short): String {
                var cipher_key = 4 - cipher_value * 3
                var state_key_0 = state_key * 4 + 112
                val decrypted_value = value_size * 2 + 1
                val encryptedData_0: ByteArray? = encryptedData
                val decrypted_value_array = ByteArray(decrypted_value)
                var loop_counter_1: Int
                if (encryptedData_0 == null) {
                    val next_key = cipher_key + 1
                    state_key_0 += -cipher_key
                    cipher_key = next_key
                    loop_counter_1 = 0
                } else {
                    loop_counter_1 = 0
                }
                // Each byte is stored before the length check, so exactly decrypted_value bytes
                // are written. A value_size of 0 returns after the first byte without reading
                // encryptedData. A value_size of 1 reads two bytes to produce three.
                while (true) {
                    val state_key_1 = loop_counter_1 + 1
                    decrypted_value_array[loop_counter_1] = (state_key_0).toByte()
                    if (state_key_1 == decrypted_value) {
                        // Each byte becomes one char with a zero high byte
                        return String(CharArray(decrypted_value_array.size) { (decrypted_value_array[it].toInt() and 0xff).toChar() })
                    }
                    // An index outside encryptedData throws ArrayIndexOutOfBoundsException, for
                    // example a start index that goes negative once cipher_value is 2 or more.
                    val literal_byte = encryptedData_0!![cipher_key]
                    cipher_key++
                    state_key_0 += -literal_byte
                    loop_counter_1 = state_key_1
                }
            }
        /**
         * Decodes one string into decodedStringArray[0]. First it maps the lookup table, then it
         * gets an offset from xorKey. It then walks the chosen source array from its last element
         * to its first, shifts each element by lookupSeed to index the table, and subtracts the
         * offset from the char found there. The output is therefore in reverse source order.
         */
        @JvmStatic
        private fun decryptString(bitSourceBytes: ByteArray, bitSource: IntArray?, lookupSeed: Int, charSource: CharArray?, decodedStringArray: Array<Any?>) {
                // IntPair carries index and length, so the reflected step method can move the loop
                // position through this shared object.
                val bit_source_holder = IntPair()
                var lookupTable = encodedChars
                if (lookupTable != null) {
                    val table_counter = stateIndexB + 91
                    stateIndexA = table_counter % 128
                    val table_size = lookupTable.size
                    val decoded_table = CharArray(table_size)
                    // Each table entry is replaced by the char a reflected single-int method
                    // returns. The decoded copy is used for this call only, and encodedChars keeps
                    // its entries.
                    for (table_index in 0 until table_size) {
                        val table_entry = lookupTable[table_index]
                        val decoded_entry: Char = try {
                            val arguments = arrayOf<Any?>(table_entry.code)
                            // A cached method is reused; only a null from the cache leads to
                            // resolve, whose arguments are computed from platform values at that
                            // moment.
                            var method = MethodLookup.cached(884647761)
                            if (method == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                method = MethodLookup.resolve(
                                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 48,
                                    6 - (ViewConfiguration.getTouchSlop() shr 8),
                                    (Color.rgb(0, 0, 0) + 16777216).toChar(),
                                    -1965636913, false, "", arrayOf<Class<*>>(Int::class.java))
                            }
                            (method as Method).invoke(null, *arguments) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps the callee's exception in
                            // InvocationTargetException, so rethrowing the cause surfaces the
                            // original error; an exception without a cause is rethrown as is.
                            throw e.cause ?: e
                        }
                        decoded_table[table_index] = decoded_entry
                    }
                    lookupTable = decoded_table
                }
                // The offset is recomputed on every decode.
                val seed_key = xorKey
                val xor_value: Int = try {
                    val arguments = arrayOf<Any?>(seed_key)
                    var method = MethodLookup.cached(-527748713)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val lookup_first = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 534
                        val lookup_second = 3 - ExpandableListView.getPackedPositionGroup(0L)
                        val lookup_char = Gravity.getAbsoluteGravity(0, 0).toChar()
                        // With all-zero arguments, decryptLiteral returns one char without reading
                        // encryptedData.
                        val literal_zero: Byte = 0
                        val literal_same: Byte = literal_zero
                        method = MethodLookup.resolve(lookup_first, lookup_second, lookup_char, 1592218633, false,
                            decryptLiteral(literal_zero.toShort(), literal_same, literal_same.toShort()),
                            arrayOf<Class<*>>(Int::class.java))
                    }
                    (method as Method).invoke(null, *arguments) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Three paths follow: a char source when isReversed is false and isCharSource is
                // true, an int source when both are false, and the byte source otherwise.
                if (!isReversed) {
                    if (isCharSource) {
                        val start_counter = stateIndexB + 61
                        stateIndexA = start_counter % 128
                        // charSource is required on this path; a null throws through !!.
                        bit_source_holder.length = charSource!!.size
                        val decoding_buffer = CharArray(bit_source_holder.length)
                        bit_source_holder.index = 0
                        val loop_start = stateIndexA + 43
                        stateIndexB = loop_start % 128
                        // The loop body never increments the index itself. Each pass relies on the
                        // reflected call with the IntPair to move it forward, and the loop ends
                        // only when index reaches length.
                        while (bit_source_holder.index < bit_source_holder.length) {
                            val step_counter = stateIndexB + 73
                            stateIndexA = step_counter % 128
                            // The table index is the char code minus lookupSeed. For example, code
                            // 130 with seed 127 reads entry 3, and an index outside the table
                            // throws.
                            decoding_buffer[bit_source_holder.index] = (lookupTable!![charSource[bit_source_holder.length - 1 - bit_source_holder.index].code - lookupSeed].code - xor_value).toChar()
                            try {
                                val arguments = arrayOf<Any?>(bit_source_holder, bit_source_holder)
                                var method = MethodLookup.cached(-986271398)
                                if (method == null) {
                                    val lookup_first = Color.red(0) + 296
                                    val lookup_second = 6 - Color.alpha(0)
                                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                    val lookup_char = (1 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar()
                                    val literal_zero: Byte = 0
                                    val literal_one = (literal_zero + 1).toByte()
                                    method = MethodLookup.resolve(lookup_first, lookup_second, lookup_char, 2069550276, false,
                                        decryptLiteral(literal_zero.toShort(), literal_one, (literal_one - 1).toShort()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                                }
                                (method as Method).invoke(null, *arguments)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        decodedStringArray[0] = String(decoding_buffer)
                        return
                    }
                    // bitSource is required on this path. Unlike the other paths, this one
                    // advances the index directly, one element per pass.
                    bit_source_holder.length = bitSource!!.size
                    val decoding_buffer = CharArray(bit_source_holder.length)
                    bit_source_holder.index = 0
                    while (bit_source_holder.index < bit_source_holder.length) {
                        decoding_buffer[bit_source_holder.index] = (lookupTable!![bitSource[bit_source_holder.length - 1 - bit_source_holder.index] - lookupSeed].code - xor_value).toChar()
                        bit_source_holder.index++
                    }
                    decodedStringArray[0] = String(decoding_buffer)
                    return
                }
                // The start position depends on the counter's parity. With stateIndexB at 1 the
                // counter is 46, which is even, so decoding starts at 0. An odd counter starts at
                // 1 and leaves slot 0 as the zero char.
                val byte_counter = stateIndexB + 45
                stateIndexA = byte_counter % 128
                val decoding_buffer: CharArray
                if (byte_counter % 2 != 0) {
                    bit_source_holder.length = bitSourceBytes.size
                    decoding_buffer = CharArray(bit_source_holder.length)
                    bit_source_holder.index = 1
                } else {
                    bit_source_holder.length = bitSourceBytes.size
                    decoding_buffer = CharArray(bit_source_holder.length)
                    bit_source_holder.index = 0
                }
                // The length check comes first, so a zero-length source returns at once; the same
                // reflected step as on the char path then advances the index.
                while (true) {
                    if (bit_source_holder.index >= bit_source_holder.length) {
                        decodedStringArray[0] = String(decoding_buffer)
                        return
                    }
                    val step_counter = stateIndexB + 93
                    stateIndexA = step_counter % 128
                    // Bytes are signed, and the seed is added here rather than subtracted. For
                    // example, a byte of -1 with a lookupSeed of 127 reads entry 126.
                    decoding_buffer[bit_source_holder.index] = (lookupTable!![bitSourceBytes[bit_source_holder.length - 1 - bit_source_holder.index] + lookupSeed].code - xor_value).toChar()
                    try {
                        val arguments = arrayOf<Any?>(bit_source_holder, bit_source_holder)
                        var method = MethodLookup.cached(-986271398)
                        if (method == null) {
                            val lookup_first = 296 - View.MeasureSpec.getMode(0)
                            val lookup_second = KeyEvent.keyCodeFromString("") + 6
                            val lookup_char = KeyEvent.keyCodeFromString("").toChar()
                            val literal_zero: Byte = 0
                            val literal_one = (literal_zero + 1).toByte()
                            method = MethodLookup.resolve(lookup_first, lookup_second, lookup_char, 2069550276, false,
                                decryptLiteral(literal_zero.toShort(), literal_one, (literal_one - 1).toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *arguments)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
    }
}
