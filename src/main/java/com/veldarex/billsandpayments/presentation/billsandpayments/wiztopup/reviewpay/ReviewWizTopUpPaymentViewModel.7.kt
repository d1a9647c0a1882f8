/*
 * Defines a top-up payment view model and its sealed set of UI events: a singleton ShowOTPDialog
 * and a ShowTransactionSuccessMessage that carries a payment success model. ShowOTPDialog's
 * companion builds its table and key, then creates INSTANCE. Its toString produces text by passing
 * chars of that table through methods that MethodLookup resolves by reflection and caches under
 * integer keys. Names for those methods come from decodeName, which walks a byte table. toString,
 * hashCode and equals also advance shared companion counters kept in the range 0..127 by `% 128`.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.reviewpay

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import java.lang.reflect.Method
import app.reflect.IntHolder
import reflect.MethodLookup

class ReviewWizTopUpPaymentViewModel : BaseViewModel() {

    companion object {
        private val nameTable = byteArrayOf()
        private val nameSeed: Int
        private var stepA = 0
        private var stepB = 0
        private var callCounter = 0
        private var decodeKey = 0L
    }

    /**
     * The private constructor lets only the nested classes declared here extend the sealed class,
     * so a `when` over events can be exhaustive with ShowOTPDialog and
     * ShowTransactionSuccessMessage.
     */
    sealed class ReviewWizTopUpPaymentEvents private constructor() {

        /**
         * The private constructor means the companion's INSTANCE is the only ShowOTPDialog, which
         * is why equals and hashCode treat every ShowOTPDialog alike.
         */
        class ShowOTPDialog private constructor() : ReviewWizTopUpPaymentEvents() {

            companion object {
                /**
                 * Set by initDecodeTable and passed as the third argument of the second resolved
                 * method for each character, so it affects every decoded char.
                 */
                private var decodeKey = 0L
                /**
                 * lateinit, so decode must not run before initDecodeTable assigns it, or Kotlin
                 * throws UninitializedPropertyAccessException.
                 */
                private lateinit var encodedChars: CharArray
                private val nameTable = byteArrayOf()
                private val nameSeed: Int
                private var stepA: Int
                private var stepB: Int
                private var callCounterA: Int
                private var callCounterB: Int
                private var initCounterA: Int
                private var initCounterB: Int

                @JvmField
                val INSTANCE: ShowOTPDialog

                /**
                 * initDecodeTable runs before INSTANCE is built, so encodedChars and decodeKey are
                 * already assigned whenever the instance's toString calls decode.
                 */
                init {
                    nameSeed = 153
                    stepA = 0
                    stepB = 1
                    callCounterA = 0
                    callCounterB = 1
                    initCounterA = 0
                    initCounterB = 1
                    initDecodeTable()
                    INSTANCE = ShowOTPDialog()
                    // With initCounterB at 1 this gives 126, so initCounterA ends as 126.
                    val next = initCounterB + 125
                    initCounterA = next % 128
                    val parity = next % 2
                }

                // Decodes `length` chars starting at `offset` of the encoded table into out[0],
                // using methods looked up by key and resolved on first use.
                private fun decode(offset: Int, key: Char, length: Int, out: Array<Any?>) {
                    val zero = 2 % 2
                    val holder = IntHolder()
                    // Holds one Long per output char. The first loop fills it and the second loop
                    // narrows each value to a Char.
                    val values = LongArray(length)
                    holder.value = 0
                    // The index is kept in an IntHolder rather than a local var because the
                    // resolved method at the end of the body takes the holder and is what moves
                    // holder.value forward. The loop depends on that call to reach length.
                    while (holder.value < length) {
                        val index = holder.value
                        val encoded = encodedChars[offset + index]
                        val mixed = try {
                            val args = arrayOf<Any?>(encoded.code)
                            // First step per character: the encoded char's code goes through the
                            // method cached under this key and comes back as a Long.
                            var method = MethodLookup.find(-723015336)
                            if (method == null) {
                                val first = TextUtils.indexOf("", '0', 0) + 113
                                val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val second = 6 - (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1)
                                val marker = (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                                val seed: Byte = 0
                                val shift: Byte = seed
                                method = MethodLookup.resolve(
                                    first, second, marker, 1787546822, false,
                                    decodeName(seed.toShort(), shift, shift.toInt()),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            // Method.invoke wraps exceptions thrown inside the target in
                            // InvocationTargetException. Rethrowing the cause surfaces the
                            // original exception, and `?: e` rethrows errors without a cause, such
                            // as a failed cast, as they are.
                            throw e.cause ?: e
                        }
                        val position = index.toLong()
                        val currentKey = decodeKey
                        val result = try {
                            // Combining the first step's Long with the char's position, decodeKey
                            // and the caller's key lets the same encoded char yield different
                            // output at different positions or keys.
                            val args = arrayOf<Any?>(mixed, position, currentKey, key.code)
                            var method = MethodLookup.find(-1106379734)
                            if (method == null) {
                                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                                val first = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 535
                                val second = TextUtils.indexOf("", '0', 0) + 4
                                val marker = Color.blue(0).toChar()
                                val seed = (nameSeed and 7).toByte()
                                val shift = (seed - 1).toByte()
                                method = MethodLookup.resolve(
                                    first, second, marker, 6396340, false,
                                    decodeName(seed.toShort(), shift, shift.toInt()),
                                    arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        values[index] = result
                        // Advances holder.value
                        try {
                            // The same holder goes in as both arguments, so the resolved method
                            // reads and updates one shared counter.
                            val args = arrayOf<Any?>(holder, holder)
                            var method = MethodLookup.find(-1087935850)
                            if (method == null) {
                                val first = 414 - (android.os.Process.myTid() shr 22)
                                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                                val second = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 10
                                val marker = (ViewConfiguration.getTapTimeout() shr 16).toChar()
                                val seed: Byte = 2
                                val shift = (seed - 2).toByte()
                                method = MethodLookup.resolve(
                                    first, second, marker, 21696264, false,
                                    decodeName(seed.toShort(), shift, shift.toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The second pass restarts holder.value at 0 and reuses the same advancing
                    // method to walk values.
                    val chars = CharArray(length)
                    holder.value = 0
                    while (holder.value < length) {
                        // stepA and stepB are only read to compute each other, and `% 128` keeps
                        // both in 0..127.
                        val next = stepB + 41
                        stepA = next % 128
                        val parity = next % 2
                        // toInt().toChar() keeps the low 16 bits of each Long, which is what
                        // becomes the output char.
                        chars[holder.value] = values[holder.value].toInt().toChar()
                        try {
                            val args = arrayOf<Any?>(holder, holder)
                            var method = MethodLookup.find(-1087935850)
                            if (method == null) {
                                // indexOf on an empty string returns -1, so first is 414. The
                                // lookup key matches the first pass, so MethodLookup.find normally
                                // returns the method cached there and this block is skipped.
                                val first = TextUtils.indexOf("", '0', 0) + 415
                                val second = 10 - TextUtils.getCapsMode("", 0, 0)
                                val marker = TextUtils.indexOf("", "").toChar()
                                val seed: Byte = 2
                                val shift = (seed - 2).toByte()
                                method = MethodLookup.resolve(
                                    first, second, marker, 21696264, false,
                                    decodeName(seed.toShort(), shift, shift.toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    val decoded = String(chars)
                    val next = stepA + 9
                    stepB = next % 128
                    val parity = next % 2
                    // The result goes back through the caller's one-slot array instead of a return
                    // value. toString reads out[0] right after the call.
                    out[0] = decoded
                }

                /**
                 * internal visibility lets the companion's init call it. It assigns the two values
                 * decode reads, so it must run before any decode.
                 */
                internal fun initDecodeTable() {
                    encodedChars = charArrayOf()
                    decodeKey = -1571151295148940042L
                }

                // Builds a name from the byte table by running differences; bytes map to chars 0..255.
                private fun decodeName(seed: Short, offset: Byte, half: Int): String {
                    // length is always odd. For example, half 0 gives 1 and half 2 gives 5. With
                    // offset 0, reading starts at table index 4.
                    val length = half * 2 + 1
                    var index = 4 - offset * 3
                    var value = seed * 2 + 105
                    val table = nameTable
                    val bytes = ByteArray(length)
                    var pos = 0
                    run fill@{
                        var delta: Int
                        if (table == null) {
                            delta = length
                        } else {
                            // The first byte is the starting value itself. For length 1, the
                            // function returns here without reading the table.
                            bytes[pos++] = value.toByte()
                            if (pos == length) {
                                return@fill
                            }
                            delta = table[index].toInt()
                        }
                        while (true) {
                            // Each later byte is the previous value minus the next table entry, so
                            // the table stores differences between consecutive chars.
                            value += -delta
                            index++
                            bytes[pos++] = value.toByte()
                            if (pos == length) {
                                break
                            }
                            delta = table[index].toInt()
                        }
                    }
                    return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                }
            }

            /**
             * The parity of callCounterA + 109 picks one of two sets of decode arguments. Example:
             * with callCounterA at 0, next is 109 (odd), so the second branch runs. There
             * lastIndexOf on an empty string is -1, so key is char 40669, and length is 13 while
             * the maximum fling velocity is below 65536.
             */
            override fun toString(): String {
                val zero = 2 % 2
                val next = callCounterA + 109
                callCounterB = next % 128
                val result: Any?
                if (next % 2 == 0) {
                    val offset = ViewConfiguration.getJumpTapTimeout() * 108
                    val key = (40668 shr TextUtils.lastIndexOf("", '\u0005', 0)).toChar()
                    val length = 87 - ViewConfiguration.getMaximumFlingVelocity() / 3
                    val out = arrayOfNulls<Any>(1)
                    decode(offset, key, length, out)
                    result = out[0]
                } else {
                    val offset = ViewConfiguration.getJumpTapTimeout() shr 16
                    val key = (40668 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                    val length = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 13
                    val out = arrayOfNulls<Any>(1)
                    decode(offset, key, length, out)
                    result = out[0]
                }
                // intern() returns the canonical String for this text, so equal results from
                // repeated calls share one reference.
                val text = (result as String).intern()
                // Continuing the example, callCounterB was set to 109, so after is 166 and
                // callCounterA becomes 38.
                val after = callCounterB + 57
                callCounterA = after % 128
                val parity = after % 2
                return text
            }

            override fun hashCode(): Int {
                val zero = 2 % 2
                val next = callCounterA + 67
                var wrapped = next % 128
                callCounterB = wrapped
                if (next % 2 == 0) {
                    val quotient = 97 / 0
                }
                wrapped += 65
                callCounterA = wrapped % 128
                if (wrapped % 2 != 0) {
                    throw NullPointerException()
                }
                // The value is fixed rather than derived from fields, which fits a class with a
                // single instance.
                return 22108363
            }

            override fun equals(other: Any?): Boolean {
                val zero = 2 % 2
                var counter = callCounterB
                val next = counter + 31
                var wrapped = next % 128
                callCounterA = wrapped
                val parity = next % 2
                if (this === other) {
                    wrapped += 27
                    val stored = wrapped % 128
                    callCounterB = stored
                    val storedParity = wrapped % 2
                    val after = stored + 71
                    callCounterA = after % 128
                    if (after % 2 != 0) {
                        throw NullPointerException()
                    }
                    return true
                }
                // Any object that is not a ShowOTPDialog is unequal, including null, since `!is`
                // is true for null.
                if (other !is ShowOTPDialog) {
                    counter += 71
                    callCounterA = counter % 128
                    val missParity = counter % 2
                    return false
                }
                // Reached only by another ShowOTPDialog reference that is not identical. Such
                // objects are treated as equal because the class has no per-instance state.
                return true
            }
        }

        /**
         * The model is a private val, so only code inside this class can read it. No equals or
         * hashCode override is shown here, so two events with the same model compare by identity.
         */
        class ShowTransactionSuccessMessage(
            private val model: PaymentSuccessDialogFragment.Model
        ) : ReviewWizTopUpPaymentEvents() {

            companion object {
                private val nameTable = byteArrayOf()
                private val nameSeed: Int
                private var stepA: Int
                private var stepB: Int
                private val keyTable: ByteArray
                private val keySeed: Int
                private var callCounterA: Int
                private var callCounterB: Int
                private var encodedChars: CharArray
                private var decodeKey: Char

                /**
                 * Sets the companion's seeds, tables and key once, when the class is first
                 * initialized.
                 */
                init {
                    nameSeed = 115
                    stepA = 0
                    stepB = 1
                    keyTable = byteArrayOf()
                    keySeed = 192
                    callCounterA = 0
                    callCounterB = 1
                    encodedChars = charArrayOf()
                    decodeKey = '\u0cf0'
                }
            }
        }
    }
}
