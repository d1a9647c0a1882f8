/*
 * Supplies the navigation action that carries an MTagDetailModel from the single-tag pay screen to
 * the amount and comment screen. The companion factory wraps the model in a private data class
 * whose actionId names the destination and whose arguments bundle stores the model as a Parcelable
 * or a Serializable. Every string key, message and label passes through the private decrypt
 * helper. That helper runs each pair of chars through 16 rounds of mixing, calling helper methods
 * that are looked up or built through MethodLookup.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.paymtag

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.navigation.NavDirections
import app.reflect.CounterHolder
import reflect.MethodLookup
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.billsandpayments.mtag.domain.MTagDetailModel
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The private constructor blocks instances, so callers get actions only through the companion
 * factory.
 */
class PayToMTagFragmentDirections private constructor() {

    /**
     * Being a data class, two actions compare equal exactly when their payModel values are equal.
     */
    private data class ActionPayOneMTagFragmentToMTagAmountCommentFragment(val payModel: MTagDetailModel) : NavDirections {
        override val actionId: Int = R.id.action_payOneMTagFragment_to_MTagAmountCommentFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                // Parcelable is checked before Serializable, so a model type that implements both
                // is stored as a Parcelable.
                if (Parcelable::class.java.isAssignableFrom(MTagDetailModel::class.java)) {
                    putParcelable(decrypt(KeyEvent.normalizeMetaState(0) + 9, charArrayOf()).intern(), payModel as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MTagDetailModel::class.java)) {
                    putSerializable(decrypt(8 - TextUtils.indexOf("", '0', 0, 0), charArrayOf()).intern(), payModel as Serializable)
                } else {
                    // The message length is 62 plus the sign of the minimum volume: 63 if it is
                    // positive, 62 if zero, 61 if negative.
                    val minVolume = AudioTrack.getMinVolume()
                    val length = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 62
                    // A model type that is neither Parcelable nor Serializable fails here each
                    // time arguments is read, not when the action is built.
                    throw UnsupportedOperationException(MTagDetailModel::class.java.name + decrypt(length, charArrayOf()).intern())
                }
            }

        /**
         * The text is a decrypted prefix, then the model's own toString, then a decrypted two-char
         * suffix.
         */
        override fun toString(): String {
            val prefix = decrypt(61 - Color.green(0), charArrayOf()).intern()
            val builder = StringBuilder(prefix).append(payModel)
            val suffix = decrypt(1 - (ViewConfiguration.getWindowTouchSlop() shr 8), charArrayOf('\u8a12', '\uf4bc')).intern()
            return builder.append(suffix).toString()
        }

        companion object {
            private val NAME_BYTES = byteArrayOf()
            private const val KEY_0 = '\u6432'
            private const val KEY_1 = '\u0a03'
            private const val KEY_2 = '\u60a4'
            private const val KEY_3 = '\ud79a'

            // Decodes an encrypted string block by block (16 rounds per pair of chars) through reflectively resolved helpers.
            private fun decrypt(length: Int, data: CharArray): String {
                // The holder's index is the read and write position into data and output. The only
                // statement in the outer loop that can change it is the helper call invoked with
                // the holder.
                val holder = CounterHolder()
                val output = CharArray(data.size)
                holder.index = 0
                val block = CharArray(2)
                // Chars are read in pairs at index and index + 1, so data must have an even
                // length.
                while (holder.index < data.size) {
                    block[0] = data[holder.index]
                    block[1] = data[holder.index + 1]
                    // The round value starts at 58224 and drops by 40503 after each of the 16
                    // rounds. Each round updates block[1] from block[0] first, then block[0] from
                    // the new block[1].
                    var sum = 58224
                    var round = 0
                    while (round < 16) {
                        val right = block[1]
                        val left = block[0]
                        // The key char is XORed with a long constant and cut back to a char before
                        // it joins the left-shifted code.
                        val mixedLeft = (left.code + sum) xor ((left.code shl 4) + (KEY_0.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                        val shiftedLeft = left.code ushr 5
                        val newRight = try {
                            val args = arrayOf<Any?>(right.code, mixedLeft, shiftedLeft, KEY_1.code)
                            // When find returns null for this id, a Method taking four ints is
                            // built through create with the computed start, count and seed.
                            var method = MethodLookup.find(-1840227751)
                            if (method == null) {
                                val start = 391 - TextUtils.indexOf("", '0')
                                val minVolume = AudioTrack.getMinVolume()
                                val count = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 10
                                val seed = ((ViewConfiguration.getFadingEdgeLength() shr 16) + 52783).toChar()
                                method = MethodLookup.create(
                                    start, count, seed, 742145991, false,
                                    buildMethodName(0, 0, 0),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps anything the helper throws, so the cause is
                            // rethrown to bring up the helper's own exception.
                            throw e.cause ?: e
                        }
                        block[1] = newRight
                        val currentLeft = block[0]
                        // This is the mirror of the first half-round, using the updated right char
                        // and the third key.
                        val mixedRight = (newRight.code + sum) xor ((newRight.code shl 4) + (KEY_2.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                        val shiftedRight = newRight.code ushr 5
                        val newLeft = try {
                            val args = arrayOf<Any?>(currentLeft.code, mixedRight, shiftedRight, KEY_3.code)
                            var method = MethodLookup.find(-1840227751)
                            if (method == null) {
                                val uptimeMillis = SystemClock.uptimeMillis()
                                // The start is 393 minus the sign of the uptime: 392 for a
                                // positive uptime.
                                val start = 393 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                                val count = Color.rgb(0, 0, 0) + 16777226
                                val seed = (KeyEvent.keyCodeFromString("") + 52783).toChar()
                                method = MethodLookup.create(
                                    start, count, seed, 742145991, false,
                                    buildMethodName(0, 0, 0),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        block[0] = newLeft
                        sum -= 40503
                        round++
                    }
                    // Both transformed chars are written back at the same positions they were read
                    // from.
                    output[holder.index] = block[0]
                    output[holder.index + 1] = block[1]
                    try {
                        // This helper takes the holder twice as its arguments. It is the step that
                        // moves the loop on to the next pair.
                        var method = MethodLookup.find(874239138)
                        if (method == null) {
                            val start = 407 - TextUtils.lastIndexOf("", '0', 0, 0)
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val count = 7 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                            val seed = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                            method = MethodLookup.create(
                                start, count, seed, -1971867332, false,
                                buildMethodName(0, 1, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Only the first length chars of the output become the result.
                return String(output, 0, length)
            }

            // Builds the name of a reflectively resolved helper from NAME_BYTES.
            private fun buildMethodName(offset: Int, seed: Short, step: Int): String {
                // With offset 0, as in every call here, bytes has one slot and last is 0. The loop
                // writes value once and returns before it reads NAME_BYTES, which is empty.
                var index = 3 - step * 2
                // For seed 0 the single char code is 118, and for seed 1 it is 121.
                var value = seed * 3 + 118
                val source = NAME_BYTES
                val scaled = offset * 3
                val bytes = ByteArray(1 - scaled)
                val last = 0 - scaled
                var position = 0
                while (true) {
                    bytes[position] = value.toByte()
                    if (position == last) {
                        // Each byte is masked to 0 to 255 before it becomes a char, so negative
                        // bytes map to codes 128 to 255.
                        return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                    }
                    index++
                    val next = source[index]
                    position++
                    value = next + value
                }
            }
        }
    }

    companion object {
        /**
         * The factory returns the private class as a plain NavDirections, so callers see only
         * actionId and arguments.
         */
        fun actionPayOneMTagFragmentToMTagAmountCommentFragment(payModel: MTagDetailModel): NavDirections = ActionPayOneMTagFragmentToMTagAmountCommentFragment(payModel)
    }
}
