/*
 * Builds the navigation action that moves from the review-payments screen to the pay-one screen
 * carrying a single MTagDetailModel. The public factory hides a private NavDirections data class,
 * whose actionId and arguments the navigation component reads. The arguments getter chooses
 * Parcelable or Serializable storage by checking the model class at runtime. The bundle key, the
 * exception text and the toString pieces are produced at runtime by decodeString, which calls
 * decodeName while resolving its helper method.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.mtagreviewpayments

import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import app.reflect.CharPermuter
import reflect.MethodLookup
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.billsandpayments.mtag.domain.MTagDetailModel
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The private constructor means only the companion factory is used.
 */
class MTagReviewPaymentsFragmentDirections private constructor() {
    companion object {
        /**
         * The declared return type is NavDirections, so callers never see the concrete action
         * class.
         */
        fun actionMTagReviewPaymentsFragmentToPayOneMTagFragment(payModel: MTagDetailModel): NavDirections =
            ActionMTagReviewPaymentsFragmentToPayOneMTagFragment(payModel)
    }

    private data class ActionMTagReviewPaymentsFragmentToPayOneMTagFragment(
        val payModel: MTagDetailModel
    ) : NavDirections {
        override val actionId: Int = R.id.action_MTagReviewPaymentsFragment_to_payOneMTagFragment

        /**
         * A fresh Bundle is built on every read, so changing one returned bundle does not affect
         * later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tested first, so a model that implements both interfaces is stored
                // as a Parcelable.
                if (Parcelable::class.java.isAssignableFrom(MTagDetailModel::class.java)) {
                    result.putParcelable(
                        decodeString(1 - (ViewConfiguration.getWindowTouchSlop() shr 8), charArrayOf()).intern(),
                        this.payModel as Parcelable
                    )
                } else if (Serializable::class.java.isAssignableFrom(MTagDetailModel::class.java)) {
                    result.putSerializable(
                        decodeString(TextUtils.indexOf("", "") + 1, charArrayOf()).intern(),
                        this.payModel as Serializable
                    )
                } else {
                    // The failure happens only when arguments is read, not when the action is
                    // created.
                    throw UnsupportedOperationException(
                        MTagDetailModel::class.java.name +
                            decodeString(-ExpandableListView.getPackedPositionChild(0L), charArrayOf()).intern()
                    )
                }
                return result
            }

        /**
         * Equality depends only on payModel, because actionId is the same for every instance.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionMTagReviewPaymentsFragmentToPayOneMTagFragment) return false

            if (payModel != other.payModel) return false

            return true
        }

        /**
         * This matches equals, so two actions with equal models hash the same.
         */
        override fun hashCode(): Int {
            return payModel.hashCode()
        }

        /**
         * The result is a decoded prefix, the model's own toString, and a decoded suffix.
         */
        override fun toString(): String {
            return decodeString(
                -ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                charArrayOf()
            ).intern() +
                payModel +
                decodeString((ViewConfiguration.getLongPressTimeout() shr 16) + 1, charArrayOf()).intern()
        }

        private companion object {
            private val lookupBytes = byteArrayOf()
            private const val STRING_KEY = 1823001513877955251L

            // Decodes an obfuscated string constant through reflectively resolved helpers.
            @JvmStatic
            private fun decodeString(length: Int, encoded: CharArray): String {
                val permuter = CharPermuter()
                val chars = CharPermuter.prepare(STRING_KEY xor 0xda446ec43d8e9a58uL.toLong(), encoded, length)
                // Elements 0 to 3 serve as a repeating key, so output characters start at index 4.
                permuter.index = 4
                // This loop never increments permuter.index itself; it moves forward only if the
                // invoked step method changes it.
                while (permuter.index < chars.size) {
                    permuter.offset = permuter.index - 4
                    // The index is saved before the reflective calls so the write-back targets
                    // this element even if the step call moves the index.
                    val current = permuter.index
                    // Each character is XORed with key slot index % 4, so index 5 pairs with
                    // chars[1] and index 8 with chars[0].
                    val mixed = (chars[permuter.index].code xor chars[permuter.index % 4].code).toLong()
                    val offset = permuter.offset.toLong()
                    val decoded: Char
                    try {
                        // The resolved method is taken from the cache when present, and resolve
                        // runs only on a miss.
                        val charMethod = MethodLookup.getCached(-212998403) ?: MethodLookup.resolve(
                            SystemClock.currentThreadTimeMillis().compareTo(-1L) + 105,
                            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 6,
                            (TextUtils.getOffsetAfter("", 0) + 53785).toChar(),
                            1294041955,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf(
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType
                            )
                        )
                        // A null receiver means the resolved method is static and takes three long
                        // arguments.
                        decoded = (charMethod as Method).invoke(null, mixed, offset, STRING_KEY) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps failures, so the cause is rethrown when present, and
                        // otherwise the wrapper itself.
                        throw e.cause ?: e
                    }
                    // Only indexes of 4 and above are overwritten, so the key slots stay unchanged
                    // for later iterations.
                    chars[current] = decoded
                    try {
                        val stepMethod = MethodLookup.getCached(1863778244) ?: MethodLookup.resolve(
                            59 - android.os.Process.getGidForName(""),
                            6 - (ViewConfiguration.getTouchSlop() shr 8),
                            (43249 - KeyEvent.keyCodeFromString("")).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf(Any::class.java, Any::class.java)
                        )
                        (stepMethod as Method).invoke(null, permuter, permuter)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The four key characters are dropped, so a prepared array of 7 chars gives a
                // 3-character string.
                return String(chars, 4, chars.size - 4)
            }

            // Builds the lookup name passed to the reflective resolver from the embedded bytes.
            @JvmStatic
            @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
            private fun decodeName(start: Short, count: Short, seed: Byte): String {
                // Reading starts at start * 2 + 4, so source must hold count * 2 bytes from that
                // point.
                var position = start * 2 + 4
                var value = seed * 4 + 67
                val source = lookupBytes
                // The output is always an odd number of bytes: count 0 gives 1 and count 2 gives
                // 5.
                val length = count * 2 + 1
                val result = ByteArray(length)
                var written = 0
                while (true) {
                    val next = written + 1
                    // A byte is written before the length check, so at least one byte is produced
                    // and a count of 0 never reads source.
                    result[written] = value.toByte()
                    if (next == length) {
                        // This deprecated constructor sets the high byte of each char to 0, which
                        // is why deprecation is suppressed.
                        return java.lang.String(result, 0).toString()
                    }
                    // value accumulates a running Int sum and is cut to its low 8 bits only when
                    // written.
                    value += source[position]
                    position++
                    written = next
                }
            }
        }
    }
}
