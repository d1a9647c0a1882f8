/*
 * Builds the navigation directions that lead from the fee and voucher payment review screen to the
 * fee and voucher list, carrying one AddFeePaymentModel argument. The public companion factory
 * wraps the model in a private NavDirections data class. Its arguments getter stores the model in
 * a Bundle as a Parcelable or a Serializable, checking Parcelable first, and throws if the model's
 * class is neither. The Bundle key and the toString text come from decryptString at run time.
 * decryptString resolves helper methods through MethodLookup, using decodeName to build some of
 * the names, and passes results back through one-element arrays.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.pay.review

import android.graphics.Color
import android.graphics.PointF
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.customModel.AddFeePaymentModel
import app.reflect.CharIntHolder
import reflect.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The private constructor means instances can't be created, so callers reach the directions only
 * through the companion factory.
 */
class ReviewFeeAndVoucherPaymentFragmentDirections private constructor() {

    /**
     * The only property is the model, so two directions objects are equal exactly when their
     * models are equal.
     */
    private data class ActionReviewFeeAndVoucherPaymentFragmentToFeeAndVoucherList(
        val addFeePaymentModel: AddFeePaymentModel,
    ) : NavDirections {
        /**
         * The NavController uses this resource id to pick the navigation action to run.
         */
        override val actionId: Int =
            R.id.action_reviewFeeAndVoucherPaymentFragment_to_feeAndVoucherList
        /**
         * The getter builds a new Bundle on every access. The model is tested with
         * isAssignableFrom at run time, so a class that implements both Parcelable and
         * Serializable is stored as a Parcelable.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.customModel.AddFeePaymentModel::class.java)) {
                    val length = PointF.length(0.0f, 0.0f)
                    val output = arrayOfNulls<Any>(1)
                    // The Bundle key is written into output[0]. The char and int arguments come
                    // from platform calls with fixed inputs, so they stay the same from call to
                    // call.
                    decryptString(
                        charArrayOf(),
                        charArrayOf(),
                        (11580 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).toChar(),
                        TextUtils.getOffsetBefore("", 0),
                        charArrayOf(),
                        output
                    )
                    // The key is interned before use. The destination must read the argument under
                    // this same key and type, or it will not find the model.
                    result.putParcelable((output[0] as String).intern(), this.addFeePaymentModel as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.customModel.AddFeePaymentModel::class.java)) {
                    val output = arrayOfNulls<Any>(1)
                    decryptString(
                        charArrayOf(),
                        charArrayOf(),
                        (11580 - Color.alpha(0)).toChar(),
                        KeyEvent.keyCodeFromString(""),
                        charArrayOf(),
                        output
                    )
                    // This branch runs only when the class is not Parcelable but is Serializable,
                    // and it stores the model under a key that decryptString makes the same way.
                    result.putSerializable((output[0] as String).intern(), this.addFeePaymentModel as Serializable)
                } else {
                    // The class name is captured so the exception message can say which model type
                    // could not be stored.
                    val name = AddFeePaymentModel::class.java.name
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val output = arrayOfNulls<Any>(1)
                    decryptString(
                        charArrayOf(),
                        charArrayOf(),
                        TextUtils.getOffsetBefore("", 0).toChar(),
                        if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1,
                        charArrayOf(),
                        output
                    )
                    // For a model that is neither Parcelable nor Serializable, reading arguments
                    // fails with this exception instead of dropping the argument without a sign.
                    throw UnsupportedOperationException(name + (output[0] as String).intern())
                }
                return result
            }

        /**
         * This follows the data class contract, comparing only addFeePaymentModel after the
         * identity and type checks.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionReviewFeeAndVoucherPaymentFragmentToFeeAndVoucherList) return false
            if (addFeePaymentModel != other.addFeePaymentModel) return false
            return true
        }

        /**
         * The hash comes only from the model, which keeps it consistent with equals.
         */
        override fun hashCode(): Int {
            var result = addFeePaymentModel.hashCode()

            return result
        }

        /**
         * The result is the model's own string wrapped between a prefix and a suffix, both
         * produced at run time by decryptString.
         */
        override fun toString(): String {
            val prefix = arrayOfNulls<Any>(1)
            decryptString(
                charArrayOf(),
                charArrayOf(),
                (KeyEvent.getDeadChar(0, 0) + 49868).toChar(),
                -961741016 - TextUtils.getOffsetAfter("", 0),
                charArrayOf(),
                prefix
            )
            val builder = StringBuilder((prefix[0] as String).intern()).append(addFeePaymentModel)
            val suffix = arrayOfNulls<Any>(1)
            decryptString(
                charArrayOf(),
                charArrayOf('\u1437'),
                (KeyEvent.getDeadChar(0, 0) + 39147).toChar(),
                467458329 - (ViewConfiguration.getTapTimeout() shr 16),
                charArrayOf(),
                suffix
            )
            return builder.append((suffix[0] as String).intern()).toString()
        }

        /**
         * This companion state is shared by every decryptString and decodeName call in the class.
         * decryptString reads the three key fields in its XOR step, and decodeName reads
         * encodedBytes.
         */
        private companion object {
            private val encodedBytes: ByteArray = byteArrayOf()

            private var keyLong = -7702890969148206118
            private var keyInt = -1873447299
            private var keyChar: Char = '\u767d'

            // Rebuilds an obfuscated string from the given char tables and stores it in output[0].
            private fun decryptString(
                keyChars: CharArray,
                encodedChars: CharArray,
                xorKey: Char,
                shift: Int,
                tableChars: CharArray,
                output: Array<Any?>
            ) {
                // state carries the loop index and a char result that the reflectively invoked
                // methods read and update between steps.
                val state = CharIntHolder()
                val keyBuffer = CharArray(keyChars.size)
                val tableBuffer = CharArray(tableChars.size)
                // The arrays are copied first, so the changes made to the key and table chars stay
                // in local buffers and the caller's arrays are left untouched.
                System.arraycopy(keyChars, 0, keyBuffer, 0, keyChars.size)
                System.arraycopy(tableChars, 0, tableBuffer, 0, tableChars.size)
                keyBuffer[0] = (keyBuffer[0].code xor xorKey.code).toChar()
                tableBuffer[2] = (tableBuffer[2].code + shift).toChar()

                // There is exactly one output char per encoded char, so the result string has the
                // length of encodedChars.
                val modulatedChars = CharArray(encodedChars.size)
                state.index = 0

                while (state.index < encodedChars.size) {
                    val firstIndex = try {
                        // Each helper is looked up in a cache by a numeric id. On a miss it is
                        // resolved by MethodLookup.resolve with its parameter types, and it is
                        // then invoked statically with a null receiver.
                        var method = MethodLookup.getCached(-616750766)
                        if (method == null) {
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            method = MethodLookup.resolve(
                                361 - android.os.Process.getGidForName(""),
                                (ViewConfiguration.getScrollBarSize() shr 8) + 6,
                                ((if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 48926).toChar(),
                                1699824844,
                                false,
                                decodeName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps failures in InvocationTargetException, so rethrowing
                        // the cause passes the helper's own exception to the caller.
                        throw e.cause ?: e
                    }
                    val secondIndex = try {
                        var method = MethodLookup.getCached(-2127209001)
                        if (method == null) {
                            val value = TypedValue.complexToFloat(0)
                            method = MethodLookup.resolve(
                                TextUtils.lastIndexOf("", '0', 0, 0) + 61,
                                6 - (if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1),
                                (43249 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                                1062811721,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }

                    // The index state.index % 4 cycles through the first four key chars, so
                    // keyBuffer needs at least four entries.
                    val keyProduct = keyBuffer[state.index % 4].code * 32718
                    val tableChar = tableBuffer[firstIndex]
                    // The return value of this call is ignored. Its effect shows up through state,
                    // whose charValue is read back a few lines later.
                    try {
                        var method = MethodLookup.getCached(1900689338)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                373 - MotionEvent.axisFromString(""),
                                6 - Color.red(0),
                                (View.resolveSize(0, 0) + 58976).toChar(),
                                -819572188,
                                false,
                                decodeName(0, 14, 0),
                                arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, state, keyProduct, tableChar.code)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }

                    val secondProduct = keyBuffer[secondIndex].code * 32718
                    val secondTableChar = tableBuffer[firstIndex]
                    val mixedChar = try {
                        var method = MethodLookup.getCached(622277679)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                448 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                (ViewConfiguration.getTouchSlop() shr 8) + 6,
                                (TextUtils.indexOf("", '0', 0, 0) + 59492).toChar(),
                                -1686416975,
                                false,
                                decodeName(0, 13, 0),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, secondProduct, secondTableChar.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }

                    // Writing the mixed char and state.charValue back at secondIndex makes each
                    // later iteration depend on all the ones before it.
                    tableBuffer[secondIndex] = mixedChar
                    keyBuffer[secondIndex] = state.charValue

                    // The output char is the encoded char XORed with the updated key char. It is
                    // then XORed again with keyLong, keyInt and keyChar, each first combined with
                    // the same 64-bit constant. Only the low 16 bits are kept by toChar.
                    val mixed = (encodedChars[state.index].code xor keyBuffer[secondIndex].code).toLong() xor
                            (keyLong xor 0x44faa26c9055767dL) xor
                            (keyInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong() xor
                            (keyChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()
                    modulatedChars[state.index] = mixed.toInt().toChar()

                    state.index += 1
                }

                // Callers cast output[0] to String and intern it.
                output[0] = String(modulatedChars)
            }

            // Builds a short member name for the reflective lookups from encodedBytes.
            private fun decodeName(positionSeed: Byte, valueSeed: Byte, lengthSeed: Byte): String {
                // The length is lengthSeed * 4 + 1, so a zero lengthSeed, as in every call here,
                // gives one byte. The method then returns before any byte of encodedBytes is read.
                val length = lengthSeed * 4 + 1
                var value = 122 - valueSeed * 4
                var position = 3 - positionSeed * 3
                val bytes = ByteArray(length)
                var written = 0
                while (true) {
                    val next = written + 1
                    // position is increased before the read below, so the first entry read is one
                    // past the starting position.
                    position++
                    bytes[written] = value.toByte()
                    if (next == length) {
                        // ISO_8859_1 maps each byte to exactly one char, so the string length
                        // equals the computed length.
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    // Each following byte is the previous value minus the encodedBytes entry at
                    // the current position.
                    value = -encodedBytes[position] + value
                    written = next
                }
            }
        }
    }

    companion object {
        /**
         * This is the public entry point. It returns the NavDirections interface, so callers never
         * depend on the private data class.
         */
        fun actionReviewFeeAndVoucherPaymentFragmentToFeeAndVoucherList(
            addFeePaymentModel: AddFeePaymentModel,
        ): NavDirections =
            ActionReviewFeeAndVoucherPaymentFragmentToFeeAndVoucherList(addFeePaymentModel,)
    }
}
