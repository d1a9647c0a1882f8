/*
 * Wraps a fragment as a zero-argument function value by passing Kotlin's AdaptedFunctionReference
 * the fragment as its bound receiver, an owner class looked up by name, and a name and a signature
 * string that decodeAt builds during construction. decodeAt calls decode, which turns the payload
 * ints into round keys through helper methods fetched by reflection. It then runs each pair of
 * encoded ints through a sixteen-round Feistel structure and collects the output chars. invoke
 * calls runAction, which casts the receiver to BranchTransactionFragment and calls navigateBack on
 * it. The companion's counters are shared by all instances and are stepped modulo 128 by decode,
 * invoke and runAction, and their parity picks the branch each call takes.
 */
package app.com.brd.ui.sidemenu.settings.branchtransaction

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewConfiguration
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference
import app.reflect.IntArrayUtils
import reflect.MethodLookup

/**
 * Bound, adapted reference to the fragment's navigateBack extension.
 */
private class BranchTransactionFragmentObserver(branchTransactionFragment: Any?) :
    AdaptedFunctionReference(
        0,
        branchTransactionFragment,
        Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
        decodeAt(12 - (Process.myTid() shr 22), intArrayOf()),
        decodeAt(-16777146 - Color.rgb(0, 0, 0), intArrayOf()),
        9
    ), Function0<Any?> {
    companion object {
        /**
         * Byte source for decodeString, which indexes it only when it must produce more than one
         * byte.
         */
        private val encodedData: ByteArray = byteArrayOf()

        private const val KEY_SEED: Int = 246

        /**
         * Step counters shared across calls: each update adds a constant and reduces modulo 128,
         * so values starting at 0 or 1 stay in 0..127, and the order of calls decides which parity
         * each method sees.
         */
        private var altCounterA: Int = 0

        private var altCounterB: Int = 1

        private var invokeCounter: Int = 0

        private var altCounterC: Int = 1

        /**
         * Key material for decode. If it is null, both conversion loops are skipped, but decode
         * then throws at keys!!.
         */
        private var payload: IntArray? = intArrayOf()

        // Decodes the block-encoded ints into a string of the given length and stores it in out[0].
        private fun decode(length: Int, encoded: IntArray, out: Array<Any?>) {
            // state holds the two block halves and the read position, and it is handed to the
            // reflective helpers between rounds and blocks.
            val state = IntArrayUtils()
            val block = CharArray(4)
            val chars = CharArray(encoded.size * 2)
            var keys = payload
            if (keys != null) {
                val step = altCounterB + 13
                altCounterA = step % 128
                val size: Int
                val converted: IntArray
                // Both branches build an array of the same size, so only the counter update above
                // depends on step.
                if (step % 2 != 0) {
                    size = keys.size
                    converted = IntArray(size)
                } else {
                    size = keys.size
                    converted = IntArray(size)
                }
                var keyIndex = 0
                while (keyIndex < size) {
                    val key = keys[keyIndex]
                    val value: Int
                    try {
                        // MethodLookup caches helpers by id; when this one is absent it is defined
                        // from the arguments below and then called statically with one int per
                        // key.
                        var method = MethodLookup.lookup(-642622809)
                        if (method == null) {
                            // Gravity.getAbsoluteGravity(0, 0) returns 0, so o is 511.
                            val o = 511 - Gravity.getAbsoluteGravity(0, 0)
                            val o2 = 3 - TextUtils.getOffsetBefore("", 0)
                            val d = (37198 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar()
                            val b: Byte = 0
                            val b1: Byte = b
                            method = MethodLookup.defineMethod(
                                o,
                                o2,
                                d,
                                1742618425,
                                false,
                                decodeString(b.toInt(), b1.toInt(), b1),
                                arrayOf<Class<*>>(
                                    Int::class.javaPrimitiveType!!
                                )
                            )
                        }
                        value = (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        // A reflective call wraps the helper's own exception in
                        // InvocationTargetException, so the cause is rethrown to let callers see
                        // the original error.
                        throw e.cause ?: e
                    }
                    converted[keyIndex] = value
                    keyIndex++
                }
                keys = converted
            }
            // roundKeys must hold at least 18 entries, because the rounds use indices 0..15 and
            // the final step uses 16 and 17.
            val keyCount = keys!!.size
            val roundKeys = IntArray(keyCount)
            // A second pass converts payload again with the same helper, and its result fills
            // roundKeys.
            var source = payload
            if (source != null) {
                val sourceLength = source.size
                val converted = IntArray(sourceLength)
                var keyIndex = 0
                while (keyIndex < sourceLength) {
                    val key = source[keyIndex]
                    val value: Int
                    try {
                        var method = MethodLookup.lookup(-642622809)
                        if (method == null) {
                            val o = 511 - (ViewConfiguration.getLongPressTimeout() shr 16)
                            val o2 = 2 - TextUtils.indexOf("", '0', 0, 0)
                            val d = ((ViewConfiguration.getTouchSlop() shr 8) + 37198).toChar()
                            val b: Byte = 0
                            val b1: Byte = b
                            method = MethodLookup.defineMethod(
                                o,
                                o2,
                                d,
                                1742618425,
                                false,
                                decodeString(b.toInt(), b1.toInt(), b1),
                                arrayOf<Class<*>>(
                                    Int::class.javaPrimitiveType!!
                                )
                            )
                        }
                        value = (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    converted[keyIndex] = value
                    keyIndex++
                }
                source = converted
            }
            // source must hold at least keyCount entries, and a null source throws here.
            System.arraycopy(source, 0, roundKeys, 0, keyCount)
            state.index = 0
            val step = altCounterA + 21
            altCounterB = step % 128
            // Each block reads encoded[index] and encoded[index + 1], so the array needs an even
            // length. Each int is split into its high and low 16 bits as two chars.
            while (state.index < encoded.size) {
                block[0] = (encoded[state.index] shr 16).toChar()
                block[1] = encoded[state.index].toChar()
                block[2] = (encoded[state.index + 1] shr 16).toChar()
                block[3] = encoded[state.index + 1].toChar()
                // Recombining works like this: chars 0x1234 and 0x5678 give left = 0x12345678.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // keySchedule receives roundKeys before the rounds and again after the output
                // chars are formed, so any change it makes carries into the next block.
                IntArrayUtils.keySchedule(roundKeys)
                var round = 0
                // Each round XORs left with its round key, passes the result through substitute,
                // and combines it through the reflective helper. Right then moves into left and
                // the helper's result into right.
                while (round < 16) {
                    state.left = state.left xor roundKeys[round]
                    val substitute = IntArrayUtils.substitute(state.left)
                    val op1: Int
                    try {
                        var method = MethodLookup.lookup(1115630962)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val o = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 534
                            // Color.green(0) is 0, so o2 is 3.
                            val o2 = 3 - Color.green(0)
                            val maxVolume = AudioTrack.getMaxVolume()
                            val d = (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                            val b: Byte = 0
                            val b1: Byte = b
                            method = MethodLookup.defineMethod(
                                o,
                                o2,
                                d,
                                -65845012,
                                false,
                                decodeString(b.toInt(), b1.toInt(), (b1 + 1).toByte()),
                                arrayOf<Class<*>>(
                                    Any::class.java,
                                    Int::class.javaPrimitiveType!!,
                                    Any::class.java,
                                    Any::class.java
                                )
                            )
                        }
                        op1 = (method as Method).invoke(
                            null,
                            state,
                            substitute,
                            state,
                            state
                        ) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = op1
                    round++
                }
                // This swap undoes the final round's exchange before the halves are XORed with
                // keys 16 and 17.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                val finalLeft = state.left
                val finalRight = state.right
                // The output halves are split back into 16-bit chars and written from index * 2
                // onward into chars, which is sized at twice the encoded length.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                IntArrayUtils.keySchedule(roundKeys)
                chars[state.index * 2] = block[0]
                chars[(state.index * 2) + 1] = block[1]
                chars[(state.index * 2) + 2] = block[2]
                chars[(state.index * 2) + 3] = block[3]
                try {
                    // Apart from the reset before the loop, nothing shown here writes state.index,
                    // so the helpers that receive state must advance it for this loop to end.
                    var method = MethodLookup.lookup(-286704317)
                    if (method == null) {
                        method = MethodLookup.defineMethod(
                            Drawable.resolveOpacity(0, 0) + 24,
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 6,
                            ((ViewConfiguration.getPressedStateDuration() shr 16) + 10249).toChar(),
                            1350916317,
                            false,
                            "",
                            arrayOf<Class<*>>(
                                Any::class.java,
                                Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length can trim the tail of the last block, but it must not exceed chars.size or the
            // String constructor throws.
            out[0] = String(chars, 0, length)
        }

        /**
         * Produces count = 1 - 2 * sizeArg bytes. The first byte is baseArg + 100, and each later
         * byte subtracts the next source byte, read from offsetArg * 2 + 4, from the running
         * value. With sizeArg 0, as in every call here, count is 1 and no source byte is read. The
         * String(bytes, hibyte) constructor with hibyte 0 maps each byte to a char whose high byte
         * is zero.
         */
        private fun decodeString(sizeArg: Int, offsetArg: Int, baseArg: Byte): String {
            val source = encodedData
            val count = 1 - sizeArg * 2
            var value = baseArg + 100
            var position = offsetArg * 2 + 4
            val result = ByteArray(count)
            var outIndex: Int
            if (source == null) {
                var next = position
                next++
                outIndex = 0
                value = -position + value
                position = next
            } else {
                outIndex = 0
            }
            while (true) {
                val next = outIndex + 1
                result[outIndex] = value.toByte()
                if (next == count) {
                    return java.lang.String(result, 0).toString()
                }
                val current = source[position]
                position++
                outIndex = next
                value = -current + value
            }
        }

        /**
         * Unwraps decode's out-parameter and interns the result so that equal strings share one
         * instance. The constructor asks for length 12 - (tid shr 22), which is 12 for thread ids
         * below 2^22, and for -16777146 - Color.rgb(0, 0, 0). Since Color.rgb(0, 0, 0) is
         * -16777216, the second length is 70.
         */
        private fun decodeAt(length: Int, encoded: IntArray): String {
            val out = arrayOfNulls<Any>(1)
            decode(length, encoded, out)
            return (out[0] as String).intern()
        }
    }


    /**
     * Implements Function0. It steps invokeCounter and altCounterC on either side of runAction,
     * and the parity of each step selects the path taken.
     */
    override fun invoke(): Any? {
        val step = altCounterC + 9
        invokeCounter = step % 128
        val parity = step % 2
        runAction()
        val unit: Unit
        if (parity != 0) {
            unit = Unit
            val never = 17 / 0
        } else {
            unit = Unit
        }
        val next = invokeCounter + 67
        altCounterC = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return unit
    }

    /**
     * The receiver is cast on both paths, so a bound object that is not a
     * BranchTransactionFragment throws ClassCastException before navigateBack runs.
     */
    fun runAction() {
        val step = invokeCounter + 81
        altCounterC = step % 128
        if (step % 2 == 0) {
            (this.receiver as BranchTransactionFragment).navigateBack()
            throw NullPointerException()
        }
        (this.receiver as BranchTransactionFragment).navigateBack()
        // Steps invokeCounter from the value written above, which shapes the parity invoke reads
        // next.
        val next = altCounterC + 13
        invokeCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }
}
