/*
 * Builds a string from a slice of the companion's character table and stores it in ctx[0]. Every
 * table character is first mapped through a method found by MethodLookup, then the slice is copied
 * out. Next it may be run through one of two more two-argument methods chosen by arr, rotated,
 * reversed and shifted per character. buildName turns bytes of encodedData into the name strings
 * handed to MethodLookup.load. The decode lambda and buildName share the tables set in init, and
 * decode also updates altCounterA and altCounterB in its loops.
 */
package app.com.brd.ui.account.cardmanagement.requestcreditcard.selectcity

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import app.reflect.IntHolder2
import reflect.MethodLookup
import java.lang.reflect.Method

internal class SelectCityCombineDecoder {
    companion object {
        private lateinit var encodedData: ByteArray
        private lateinit var encodedChars: CharArray
        private const val KEY_SEED = 11
        private var altCounterA: Int = 0
        private var altCounterB: Int = 1
        private var altCounterC: Int = 0
        private var altCounterD: Int = 1

        init {
            encodedData = byteArrayOf()
            encodedChars = charArrayOf()
        }

        // Rebuilds a string from a slice of the encoded character table and stores it in ctx[0].
        private val decode = { params: IntArray, arr: ByteArray?, sw: Boolean, ctx: Array<Any?> ->
            val idx = IntHolder2()
            val start = params[0]
            val length = params[1]
            val mode = params[2]
            val rotation = params[3]

            val mapped = encodedChars.map { ch ->
                try {
                    // Each reflective call first asks MethodLookup.cached with a fixed id and
                    // calls MethodLookup.load only when that returns null; the same pattern
                    // repeats for every call below.
                    var method = MethodLookup.cached(848394456)
                    if (method == null) {
                        val b: Byte = -1
                        val b1 = (b + 3).toByte()
                        method = MethodLookup.load(
                            78 - (ViewConfiguration.getJumpTapTimeout() shr 16), 6 - Color.alpha(0),
                            (10756 - View.resolveSizeAndState(0, 0, 0)).toChar(), -1929568954, false,
                            buildName(b.toShort(), b1, (b1 - 2).toByte().toShort()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, ch.code) as Char
                } catch (e: Throwable) {
                    // Reflection wraps an exception thrown by the invoked method in
                    // InvocationTargetException, so its cause is rethrown to surface the real
                    // error; a Throwable without a cause is rethrown as is.
                    throw e.cause ?: e
                }
            }.toCharArray()

            val segment = CharArray(length)
            System.arraycopy(mapped, start, segment, 0, length)

            val filtered = if (arr != null) {
                val out = CharArray(length)
                idx.index = 0
                var last: Char = '\u0000'
                while (idx.index < length) {
                    altCounterB = (altCounterA + 121) % 128
                    out[idx.index] =
                        if (arr[idx.index].toInt() == 1) {
                            try {
                                var method = MethodLookup.cached(-712647920)
                                if (method == null) {
                                    val b: Byte = -1
                                    val b1 = (b + 1).toByte()
                                    method = MethodLookup.load(
                                        484 - TextUtils.indexOf("", "", 0), View.resolveSizeAndState(0, 0, 0) + 6,
                                        (Color.rgb(0, 0, 0) + 16810728).toChar(), 1810480782, false,
                                        buildName(b.toShort(), b1, b1.toShort()),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                    )
                                }
                                (method as Method).invoke(null, segment[idx.index].code, last.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        } else {
                            try {
                                var method = MethodLookup.cached(2099920266)
                                if (method == null) {
                                    method = MethodLookup.load(
                                        View.MeasureSpec.makeMeasureSpec(0, 0) + 72,
                                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 6,
                                        (TextUtils.indexOf("", '0') + 18002).toChar(), -1018800108, false, "",
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                    )
                                }
                                (method as Method).invoke(null, segment[idx.index].code, last.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                    // last is updated before the index moves on, so the next character is paired
                    // with this output rather than with the input.
                    last = out[idx.index]
                    // Nothing else in this loop changes idx.index, so the loop ends only if this
                    // call, which receives idx twice, moves it forward.
                    try {
                        var method = MethodLookup.cached(541561906)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val b: Byte = -1
                            val b1 = (-b).toByte()
                            method = MethodLookup.load(
                                461 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                6 - TextUtils.getOffsetBefore("", 0),
                                (54379 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(), -1641287252, false,
                                buildName(b.toShort(), b1, (b1 - 1).toByte().toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, idx, idx)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out
            } else segment

            val shifted = if (rotation > 0) {
                // The slice is rotated left by rotation, with temp keeping the original because
                // filtered is overwritten in place; with length 5 and rotation 2, "abcde" becomes
                // "cdeab". rotation must not exceed length.
                val temp = CharArray(length)
                System.arraycopy(filtered, 0, temp, 0, length)
                System.arraycopy(temp, 0, filtered, length - rotation, rotation)
                System.arraycopy(temp, rotation, filtered, 0, length - rotation)
                filtered
            } else filtered

            val adjusted = if (sw) {
                // The characters are written in reverse order into a new array, so "abc" becomes
                // "cba".
                val rev = CharArray(length)
                idx.index = 0
                while (idx.index < length) {
                    rev[idx.index] = shifted[length - idx.index - 1]; idx.index++
                }
                rev
            } else shifted

            val result = if (mode > 0) {
                // step depends only on altCounterB, which stays fixed for the whole loop, so every
                // pass takes the same branch. For example, if altCounterA is 0, altCounterB
                // becomes 73 and step is 116, which is even. Each character then has params[2]
                // subtracted, so 'd' (100) with params[2] = 3 becomes 'a' (97).
                altCounterB = (altCounterA + 73) % 128
                idx.index = 0
                while (idx.index < length) {
                    val step = altCounterB + 43
                    altCounterA = step % 128
                    val next: Int
                    if (step % 2 != 0) {
                        adjusted[idx.index] = (adjusted[idx.index].code shr params[4]).toChar()
                        next = idx.index
                    } else {
                        adjusted[idx.index] = (adjusted[idx.index].code - params[2]).toChar()
                        next = idx.index + 1
                    }
                    idx.index = next
                }
                adjusted
            } else adjusted

            ctx[0] = result.concatToString()
        }

        /**
         * The output holds size*3+1 bytes. The first byte is step*2+102, and each later byte is
         * the previous one minus the encodedData byte at the next position, truncated to a byte.
         * For example, seed 0, step 1 and size 0 give the single byte 104.
         */
        private fun buildName(seed: Short, step: Byte, size: Short): String {
            val source: ByteArray? = encodedData
            val last = size * 3
            var value = step * 2 + 102
            var pos = seed + 4
            val out = ByteArray(last + 1)
            var i = 0
            if (source == null) {
                value = pos + -last
            }
            while (true) {
                pos++
                out[i] = value.toByte()
                if (i == last) {
                    // Each byte becomes one character in the range 0..255.
                    return String(out, Charsets.ISO_8859_1)
                }
                // The bytes are read from encodedData at indices seed+5 through seed+4+size*3, so
                // for any size above 0 the table must reach that far. With size 0 no byte is read
                // at all.
                i++
                value += -source!![pos]
            }
        }
    }
}
