/*
 * Builds a no-argument callable bound to a receiver that invoke() casts to DatePickerFragment and
 * calls navigateBack() on. The name and signature strings handed to AdaptedFunctionReference are
 * produced at construction by decodeName. decodeName runs a 16-round Feistel decode over an int
 * array, using keys taken from the companion's state30 table after each entry is passed through a
 * reflectively resolved static method. decodeBytes supplies the descriptor strings given to
 * MethodLookup.resolve whenever MethodLookup.cached returns null. Both invoke and decodeName
 * overwrite companion counters with a running sum modulo 128.
 */
package com.veldarex.payanyone.presentation.datepicker

import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import cipher.FeistelBlock
import cipher.MethodLookup
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference

// Adapted reference to the fragment's navigateBack(); the reference name and signature are stored encoded
internal class DatePickerFragmentOnViewCreatedLambda(receiver: Any?) : AdaptedFunctionReference(
    0,
    receiver,
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
    run {
        /**
         * The one-slot array receives the decoded text; the char count is 12 minus the window
         * touch slop shifted right by 8, so it stays 12 while the slop is below 256.
         */
        val out = arrayOfNulls<Any>(1)
        decodeName(12 - (ViewConfiguration.getWindowTouchSlop() shr 8), intArrayOf(), out)
        (out[0] as String).intern()
    },
    run {
        val out = arrayOfNulls<Any>(1)
        // The char count here is 70 minus the key repeat delay shifted right by 16, so it is 70
        // for any delay under 65536.
        decodeName(70 - (ViewConfiguration.getKeyRepeatDelay() shr 16), intArrayOf(), out)
        (out[0] as String).intern()
    },
    9
), () -> Unit {

    // Both branches below make the same single navigateBack() call; the arithmetic around them
    // only rewrites stateB. With state at 0, second is 107, third 65 and fourth 111, all odd, so
    // the else branch runs and neither later branch is entered.
    override fun invoke() {
        val unusedZero = 2 % 2
        val first = state + 113
        stateB = first % 128
        val firstParity = first % 2
        val unusedZeroB = 2 % 2
        val second = state + 107
        stateB = second % 128
        if (second % 2 == 0) {
            (receiver as DatePickerFragment).navigateBack()
            val unreachable = 66 / 0
        } else {
            (receiver as DatePickerFragment).navigateBack()
        }
        val third = state + 65
        stateB = third % 128
        if (third % 2 == 0) {
            throw NullPointerException()
        }
        val fourth = state + 111
        stateB = fourth % 128
        if (fourth % 2 == 0) {
            val unreachable = 55 / 0
        }
    }

    companion object {
        /**
         * bytes is the source that decodeBytes subtracts from, and state30 is the key table that
         * decodeName transforms; no code here assigns state after it is initialised to 0.
         */
        private val bytes: ByteArray? = byteArrayOf()
        private val byteSeed: Int = 135
        private var counterA: Int = 0
        private var counterB: Int = 1
        private var state: Int = 0
        private var stateB: Int = 1
        private var state30: IntArray? = intArrayOf()

        // Decodes an encoded string with a 16-round Feistel cipher whose key and round steps are resolved reflectively
        private fun decodeName(charCount: Int, encoded: IntArray, out: Array<Any?>) {
            val unusedZero = 2 % 2
            val block = FeistelBlock()
            val chars = CharArray(4)
            val result = CharArray(encoded.size * 2)
            // The first pass maps every state30 entry through the Int-to-Int method under cache id
            // -642622809; only its length is used afterwards, as keyCount.
            var firstPass = state30
            if (firstPass != null) {
                val size = firstPass.size
                val transformed = IntArray(size)
                for (i in 0 until size) {
                    val key = firstPass[i]
                    val value = try {
                        val args = arrayOf<Any?>(key)
                        // When cached yields null, the method is resolved from computed arguments
                        // plus a descriptor from decodeBytes and a single Int parameter type.
                        var method = MethodLookup.cached(-642622809)
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val first = 511 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                            val friction = ViewConfiguration.getScrollFriction()
                            val second = 4 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)
                            val marker = (37198 - (KeyEvent.getMaxKeyCode() shr 16)).toChar()
                            val startByte: Byte = -1
                            val countByte = (startByte + 1).toByte()
                            method = MethodLookup.resolve(first, second, marker, 1742618425, false,
                                decodeBytes(startByte.toInt(), countByte.toShort(), (countByte + 1).toByte()),
                                arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps the target's exception, so its cause is rethrown to
                        // surface the original failure; the wrapper itself is rethrown only when
                        // there is no cause.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    transformed[i] = value
                }
                firstPass = transformed
            }
            // keyCount equals the length of state30, because both passes build arrays of the same
            // size.
            val keyCount = firstPass!!.size
            val keys = IntArray(keyCount)
            // The second pass repeats the same transform, and its output becomes the round keys.
            // The rounds read keys[0] to keys[15] and then keys[16] and keys[17], so the table
            // needs at least 18 entries.
            var secondPass = state30
            if (secondPass != null) {
                val counter = counterA + 31
                counterB = counter % 128
                val parity = counter % 2
                val size = secondPass.size
                val transformed = IntArray(size)
                for (i in 0 until size) {
                    val key = secondPass[i]
                    val value = try {
                        val args = arrayOf<Any?>(key)
                        var method = MethodLookup.cached(-642622809)
                        if (method == null) {
                            val first = 511 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                            val second = 3 - TextUtils.getOffsetBefore("", 0)
                            val cpuTime = Process.getElapsedCpuTime()
                            val marker = (37199 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)).toChar()
                            val startByte: Byte = -1
                            val countByte = (startByte + 1).toByte()
                            method = MethodLookup.resolve(first, second, marker, 1742618425, false,
                                decodeBytes(startByte.toInt(), countByte.toShort(), (countByte + 1).toByte()),
                                arrayOf<Class<*>>(Int::class.java))
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    transformed[i] = value
                }
                secondPass = transformed
            }
            System.arraycopy(secondPass, 0, keys, 0, keyCount)
            block.index = 0
            // Each block consumes two ints, split into four 16-bit chars with the high half first,
            // so encoded is read in pairs.
            while (block.index < encoded.size) {
                chars[0] = (encoded[block.index] shr 16).toChar()
                chars[1] = encoded[block.index].toChar()
                chars[2] = (encoded[block.index + 1] shr 16).toChar()
                chars[3] = encoded[block.index + 1].toChar()
                // The halves are packed back from the chars. For example, chars 0x0001 and 0x0002
                // give left = 0x00010002.
                block.left = (chars[0].code shl 16) + chars[1].code
                block.right = (chars[2].code shl 16) + chars[3].code
                // Keys are permuted before and after every block, so each block is decoded with a
                // key order that depends on its position.
                FeistelBlock.permuteKeys(keys)
                val counter = counterA + 41
                counterB = counter % 128
                val parity = counter % 2
                // In each round, left is XORed with that round's key and mixed, and the reflective
                // call combines the result with the block to give the new right half, while the
                // old right half becomes left.
                for (round in 0 until 16) {
                    block.left = block.left xor keys[round]
                    val mixed = FeistelBlock.mix(block.left)
                    val next = try {
                        val args = arrayOf<Any?>(block, mixed, block, block)
                        var method = MethodLookup.cached(1115630962)
                        if (method == null) {
                            val first = View.combineMeasuredStates(0, 0) + 535
                            val second = 2 - TextUtils.indexOf("", '0')
                            val marker = TextUtils.getOffsetAfter("", 0).toChar()
                            val startByte: Byte = -1
                            val countByte = (startByte + 1).toByte()
                            method = MethodLookup.resolve(first, second, marker, -65845012, false,
                                decodeBytes(startByte.toInt(), countByte.toShort(), countByte),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    block.left = block.right
                    block.right = next
                }
                // Undoes the final round's swap and then whitens the two halves with keys[16] and
                // keys[17].
                val swap = block.left
                block.left = block.right
                block.right = swap
                block.right = block.right xor keys[16]
                block.left = block.left xor keys[17]
                val finalLeft = block.left
                val finalRight = block.right
                // ushr splits each 32-bit half back into two chars without sign extension.
                chars[0] = (block.left ushr 16).toChar()
                chars[1] = block.left.toChar()
                chars[2] = (block.right ushr 16).toChar()
                chars[3] = block.right.toChar()
                FeistelBlock.permuteKeys(keys)
                // block.index advances by two ints per block while four chars are produced, so the
                // output offset is index times 2.
                result[block.index * 2] = chars[0]
                result[block.index * 2 + 1] = chars[1]
                result[block.index * 2 + 2] = chars[2]
                result[block.index * 2 + 3] = chars[3]
                // Advances the block position
                try {
                    // block.index is changed inside this loop only by this call, so the loop exits
                    // only once the call moves the index to encoded.size or beyond.
                    val args = arrayOf<Any?>(block, block)
                    var method = MethodLookup.cached(-286704317)
                    if (method == null) {
                        val first = View.getDefaultSize(0, 0) + 24
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val friction = ViewConfiguration.getScrollFriction()
                        method = MethodLookup.resolve(first,
                            6 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                            (10250 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)).toChar(),
                            1350916317, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // Only the first charCount chars are kept, which drops any padding in the last block.
            out[0] = String(result, 0, charCount)
        }

        /**
         * Builds an ISO-8859-1 string of 1 - count*3 bytes, where each byte after the first is the
         * previous one minus the next source byte. With count 0, size is 1, and the single byte
         * (101 minus seed) is written and returned before source is read. The calls above pass a
         * seed of 1 or 0.
         */
        private fun decodeBytes(start: Int, count: Short, seed: Byte): String {
            val source = bytes
            var position = start + 4
            val size = 1 - count * 3
            var value = 101 - seed
            val decoded = ByteArray(size)
            var index: Int
            // With a null source, the starting value is shifted by minus the position; source is
            // read only when more than one byte is requested.
            if (source == null) {
                index = 0
                value = -position + value
            } else {
                index = 0
            }
            while (true) {
                val next = index + 1
                decoded[index] = value.toByte()
                position++
                if (next == size) {
                    return String(decoded, Charsets.ISO_8859_1)
                }
                val current = source!![position]
                index = next
                value = -current + value
            }
        }
    }
}
