/*
 * Builds the navigation action that carries a TopUpModel from the add-mobile-top-up screen to the
 * review screen. The public factory in the outer companion wraps the model in a private data class
 * that implements NavDirections. That class supplies a fixed action id and packs the model into a
 * Bundle as a Parcelable or a Serializable, depending on which one the model class implements. The
 * Bundle keys, the exception message and the toString text all come from decodeString.
 * decodeString runs a 16-round transform over pairs of chars, and each half-round and each index
 * step calls a method fetched through MethodLookup by a numeric id. methodName builds the names
 * used for those lookups from nameBytes.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.addmobiletopup

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import app.reflect.CounterHolder
import reflect.MethodLookup
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.mobilepayments.models.TopUpModel
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The private constructor prevents instances, so callers reach the action only through the
 * companion factory.
 */
class BNPAddMobileTopUpFragmentDirections private constructor() {
    /**
     * As a data class, two instances with equal TopUpData compare and hash as equal.
     */
    private data class ActionBnpAddMobileTopUpFragmentToReviewTopUpFragment(
        val TopUpData: TopUpModel,
    ) : NavDirections {
        override val actionId: Int = R.id.action_bnpAddMobileTopUpFragment_to_reviewTopUpFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is made on the model class, not the instance. Parcelable is tried
                // first, so a model implementing both interfaces is stored as a Parcelable.
                if (Parcelable::class.java.isAssignableFrom(TopUpModel::class.java)) {
                    val parcelable = TopUpData as Parcelable
                    val complex = TypedValue.complexToFloat(0)
                    // complexToFloat(0) yields 0.0f, so the sign branch adds 0 and keyLength is 9.
                    val keyLength = (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1) + 9
                    result.putParcelable(decodeString(keyLength, charArrayOf()).intern(), parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TopUpModel::class.java)) {
                    // Color.rgb(0, 0, 0) is -16777216, so this length also works out to 9,
                    // matching the Parcelable branch.
                    result.putSerializable(
                        decodeString(-16777207 - Color.rgb(0, 0, 0), charArrayOf()).intern(),
                        (TopUpData as Serializable)
                    )
                } else {
                    // Reached only when TopUpModel is neither Parcelable nor Serializable; the
                    // message starts with the model's class name.
                    throw UnsupportedOperationException(
                        TopUpModel::class.java.name +
                            decodeString(62 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), charArrayOf()).intern()
                    )
                }
                return result
            }

        /**
         * Places the model's own string form between a decoded prefix and a decoded suffix.
         */
        override fun toString(): String {
            val prefix = decodeString(TextUtils.indexOf("", "", 0, 0) + 63, charArrayOf()).intern()
            val suffix = decodeString(-KeyEvent.getModifierMetaStateMask().toByte(), charArrayOf('\uf31c', '\u3e90')).intern()
            return StringBuilder(prefix).append(TopUpData).append(suffix).toString()
        }

        private companion object {
            /**
             * Round constants: KEY_PART_0 and KEY_PART_2 are XORed with KEY_MASK and cut to a char
             * before mixing, while KEY_PART_1 and KEY_PART_3 are passed unchanged to the fetched
             * method.
             */
            private const val KEY_MASK = 0x6ca76092893fc2dL
            private const val KEY_PART_0 = '\u76a9'
            private const val KEY_PART_1 = '\u36ae'
            private const val KEY_PART_2 = '\u7827'
            private const val KEY_PART_3 = '\u48a5'

            /**
             * Source for methodName. Its first byte sets the start, base and count of every name
             * built here.
             */
            private val nameBytes = byteArrayOf()

            // Decodes pairs of chars over 16 rounds; each half-round runs through a reflectively resolved method.
            private fun decodeString(length: Int, chars: CharArray): String {
                // The index lives in a CounterHolder so that the method invoked after each pair
                // can change it. The while loop ends only if that call moves counter.index
                // forward.
                val counter = CounterHolder()
                val decoded = CharArray(chars.size)
                counter.index = 0
                val pair = CharArray(2)
                while (counter.index < chars.size) {
                    // Each pass reads two chars, at index and index + 1, so chars is treated as a
                    // sequence of pairs.
                    pair[0] = chars[counter.index]
                    pair[1] = chars[counter.index + 1]
                    // sum starts at 58224 and drops by 40503 after every round, giving each of the
                    // 16 rounds a different offset.
                    var sum = 58224
                    for (round in 0 until 16) {
                        val right = pair[1]
                        val left = pair[0]
                        // Adds sum to the left char and XORs that with the left char shifted up 4
                        // bits plus a masked key char.
                        val mixedLeft = (left.code + sum) xor
                            ((left.code shl 4) + (KEY_PART_0.code.toLong() xor KEY_MASK).toInt().toChar().code)
                        val shiftedLeft = left.code ushr 5
                        val newRight = try {
                            // The method is resolved only when the cache has nothing for this id,
                            // so later rounds reuse the same Method object.
                            var method = MethodLookup.getCached(-1840227751)
                            if (method == null) {
                                val first = nameBytes[0]
                                method = MethodLookup.resolve(
                                    393 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                                    ExpandableListView.getPackedPositionGroup(0L) + 10,
                                    (52784 - Process.getElapsedCpuTime().compareTo(0L)).toChar(),
                                    742145991,
                                    false,
                                    methodName((first - 1).toByte().toInt(), first.toInt(), (first - 1).toByte()),
                                    arrayOf<Class<*>?>(
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType
                                    )
                                )
                            }
                            (method as Method).invoke(null, right.code, mixedLeft, shiftedLeft, KEY_PART_1.code) as Char
                        } catch (e: Throwable) {
                            // Reflection wraps thrown errors, so the cause is rethrown when
                            // present to surface the original exception.
                            throw e.cause ?: e
                        }
                        pair[1] = newRight
                        // The second half-round works from the right char just written, so the two
                        // halves must run in this order.
                        val currentLeft = pair[0]
                        val mixedRight = (newRight.code + sum) xor
                            ((newRight.code shl 4) + (KEY_PART_2.code.toLong() xor KEY_MASK).toInt().toChar().code)
                        val shiftedRight = newRight.code ushr 5
                        val newLeft = try {
                            var method = MethodLookup.getCached(-1840227751)
                            if (method == null) {
                                val first = nameBytes[0]
                                method = MethodLookup.resolve(
                                    440 - AndroidCharacter.getMirror('0').code,
                                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 10,
                                    (52782 - TextUtils.lastIndexOf("", '0')).toChar(),
                                    742145991,
                                    false,
                                    methodName((first - 1).toByte().toInt(), first.toInt(), (first - 1).toByte()),
                                    arrayOf<Class<*>?>(
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType
                                    )
                                )
                            }
                            (method as Method).invoke(null, currentLeft.code, mixedRight, shiftedRight, KEY_PART_3.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        pair[0] = newLeft
                        sum -= 40503
                    }
                    // The transformed pair goes back into the same two positions it was read from.
                    decoded[counter.index] = pair[0]
                    decoded[counter.index + 1] = pair[1]
                    try {
                        // This second lookup uses its own id and a two-Object signature. Its only
                        // argument is the shared counter, passed twice.
                        var method = MethodLookup.getCached(874239138)
                        if (method == null) {
                            val nameByte = (nameBytes[0] - 1).toByte()
                            method = MethodLookup.resolve(
                                TextUtils.indexOf("", '0') + 409,
                                6 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                KeyEvent.keyCodeFromString("").toChar(),
                                -1971867332,
                                false,
                                methodName(nameByte.toInt(), nameByte.toInt(), nameByte),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, counter, counter)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Only the first length chars are returned, so the result can be shorter than
                // chars.
                return String(decoded, 0, length)
            }

            // Builds the name of the reflectively resolved method from nameBytes.
            private fun methodName(start: Int, base: Int, count: Byte): String {
                // Reading from nameBytes begins at start * 3 + 4.
                var index = start * 3 + 4
                // The name holds count * 4 + 1 bytes; for example, a count of 1 gives 5 bytes.
                val last = count * 4
                // The first byte is 121 - base * 3. Each later byte is the running sum of the
                // previous value and the next nameBytes entry, truncated to a byte.
                var value = 121 - base * 3
                val result = ByteArray(last + 1)
                var position = 0
                result[position] = value.toByte()
                while (position != last) {
                    value += nameBytes[index]
                    index++
                    position++
                    result[position] = value.toByte()
                }
                // ISO_8859_1 maps each byte to exactly one char, so the name length equals the
                // byte count.
                return String(result, Charsets.ISO_8859_1)
            }
        }
    }

    companion object {
        /**
         * The only public way to create the action: it wraps the given model for the review-screen
         * navigation.
         */
        fun actionBnpAddMobileTopUpFragmentToReviewTopUpFragment(topUpModel: TopUpModel): NavDirections = ActionBnpAddMobileTopUpFragmentToReviewTopUpFragment(topUpModel)
    }
}
