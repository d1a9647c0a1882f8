/*
 * Builds the navigation action from the bill confirmation screen to the pay-bill screen, carrying
 * one GNBBill. The companion factory is the way in, and it returns a private data class whose
 * actionId names the graph action and whose arguments getter packs the bill into a Bundle. The
 * Bundle key and the toString text both come from decodeString. That function permutes a character
 * array, transforms each character through a method resolved by reflection and cached by
 * MethodLookup, and drops the first four characters. The seeds passed to it come from platform
 * calls on fixed inputs.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.add.reviewadd

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import app.reflect.CharPermuter
import reflect.MethodLookup
import com.veldarex.billsandpayments.R
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import java.io.Serializable
import java.lang.reflect.Method

class AddBillConfirmFragmentDirections private constructor() {
    companion object {
        public fun actionAddBillConfirmFragmentToPayBillFragment(
            bill: GetBill.GNBBill
        ): NavDirections = ActionAddBillConfirmFragmentToPayBillFragment(bill)
    }

    private data class ActionAddBillConfirmFragmentToPayBillFragment(
        public val bill: GetBill.GNBBill
    ) : NavDirections {
        public override val actionId: Int = R.id.action_addBillConfirmFragment_to_payBillFragment

        public override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments, so a caller can change it
                // without affecting later reads.
                val result = Bundle()

                // Parcelable is tested before Serializable, so a bill class implementing both is
                // stored as Parcelable; the test is on the declared class, not the instance.
                if (Parcelable::class.java.isAssignableFrom(GetBill.GNBBill::class.java)) {
                    // complexToFraction with zero data yields 0.0, so the sign branch picks 0 and
                    // the seed is 1.
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val seed = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 1
                    result.putParcelable(decodeString(seed, charArrayOf()).intern(), this.bill as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(GetBill.GNBBill::class.java)) {
                    // Thread priorities run from -20 to 19, so the sum is 0 to 39 and shifting
                    // right by 6 gives 0, making the seed 1.
                    val seed = 1 - ((Process.getThreadPriority(0) + 20) shr 6)
                    result.putSerializable(decodeString(seed, charArrayOf()).intern(), this.bill as Serializable)
                } else {
                    // Reached only when GNBBill is neither Parcelable nor Serializable;
                    // resolveOpacity returns its argument when both are equal, so the seed here is
                    // 1.
                    throw UnsupportedOperationException(GetBill.GNBBill::class.java.name +
                    decodeString(1 - Drawable.resolveOpacity(0, 0), charArrayOf()).intern())
                }

                return result
            }

        override fun toString(): String {
            // getPackedPositionChild returns -1 for packed position 0, so the prefix seed is 1.
            val prefix = decodeString(-ExpandableListView.getPackedPositionChild(0L), charArrayOf()).intern()
            val builder = StringBuilder(prefix).append(bill)
            val threadTime = SystemClock.currentThreadTimeMillis()
            // A non-negative thread time, for example 0, gives a suffix seed of 1.
            val suffixSeed = if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1
            return builder.append(decodeString(suffixSeed, charArrayOf()).intern()).toString()
        }

        companion object {
            /**
             * Used in two places: XOR-combined as the permutation key, and passed as the third
             * argument of each per-character transform.
             */
            private const val STRING_KEY = -1213960536065940787L
            private val METHOD_NAME_BYTES = byteArrayOf()

            // Restores an encoded string; the first four characters of the permuted array act as its key.
            private fun decodeString(seed: Int, encoded: CharArray): String {
                // The permuter holds the loop cursor: position indexes the character being
                // transformed, and offset is its distance past the four-character header.
                val permuter = CharPermuter()
                val chars = CharPermuter.permute(STRING_KEY xor -0x25bb913bc27165a8L, encoded, seed)
                permuter.position = 4
                // The loop body never increments position itself, so the loop ends only through
                // the reflected advance call that receives the permuter.
                while (permuter.position < chars.size) {
                    permuter.offset = permuter.position - 4
                    val position = permuter.position
                    // Each character past the header is XORed with one of the four header
                    // characters, cycling by position mod 4; for example, position 6 uses header
                    // character 2.
                    val value = (chars[permuter.position].code xor chars[permuter.position % 4].code).toLong()
                    val offset = permuter.offset.toLong()
                    try {
                        // The method is looked up by id in MethodLookup's cache first and is
                        // resolved only on a miss.
                        var decodeMethod = MethodLookup.cachedMethod(-212998403)
                        if (decodeMethod == null) {
                            val first = TextUtils.getTrimmedLength("") + 106
                            val second = ExpandableListView.getPackedPositionChild(0L) + 7
                            val marker = (KeyEvent.getModifierMetaStateMask().toByte() + 53786).toChar()
                            val zero: Byte = 0
                            decodeMethod = MethodLookup.resolveMethod(
                                first, second, marker, 1294041955, false,
                                methodName(zero.toInt(), zero.toInt(), zero),
                                arrayOf(
                                    Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType
                                )
                            )
                        }
                        // The boxed Char result is written back in place, so later iterations see
                        // the transformed array.
                        chars[position] = (decodeMethod as Method).invoke(null, value, offset, STRING_KEY) as Char

                        var advanceMethod = MethodLookup.cachedMethod(1863778244)
                        if (advanceMethod == null) {
                            advanceMethod = MethodLookup.resolveMethod(
                                TextUtils.indexOf("", "") + 60,
                                View.resolveSize(0, 0) + 6,
                                (TextUtils.indexOf("", "") + 43249).toChar(),
                                -780494246, false, "",
                                arrayOf(Any::class.java, Any::class.java)
                            )
                        }
                        (advanceMethod as Method).invoke(null, permuter, permuter)
                    } catch (e: Throwable) {
                        // Method.invoke wraps failures in InvocationTargetException, so rethrowing
                        // the cause surfaces the underlying error; a throwable with no cause is
                        // rethrown as is.
                        throw e.cause ?: e
                    }
                }
                // The array must hold at least four characters, because the header is cut off the
                // returned string.
                return String(chars, 4, chars.size - 4)
            }

            /**
             * Writes third*3 + 1 bytes, starting at 67 - 3*second and adding METHOD_NAME_BYTES
             * entries from index 4 - 3*first onward; with all arguments zero, as at its one call,
             * a single byte is written and it returns before reading the array.
             */
            private fun methodName(first: Int, second: Int, third: Byte): String {
                var value = 67 - second * 3
                val lastIndex = third * 3
                var source = 4 - first * 3
                val result = ByteArray(lastIndex + 1)
                var index = -1
                while (true) {
                    index++
                    result[index] = value.toByte()
                    if (index == lastIndex) {
                        // Masking with 0xff maps each byte to a char from 0 to 255 instead of a
                        // sign-extended negative value.
                        return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                    }
                    value += METHOD_NAME_BYTES[source]
                    source++
                }
            }
        }
    }
}
