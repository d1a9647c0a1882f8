/*
 * Provides an AppInfo whose hCode is built once, when the instance is created, by a decode routine
 * that runs 16 rounds over each pair of characters. Each round step is computed by a method that
 * MethodResolver looks up by a numeric id, resolving it reflectively only when no cached entry
 * exists. The companion's init sets the four round keys before any instance can call decode,
 * because decode reads them. The decode loop and the getter update the companion's mod-128
 * counters, and every instance shares those counters. decodeName builds one string argument for
 * each resolver call.
 */
package com.veldarex.shared.data.api.helper

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import guard.DecodeState
import guard.MethodResolver
import java.lang.reflect.Method

class FakeAppInfo : AppInfo {

    /**
     * String(result, 0, length) in decode keeps only the first length characters, so the first
     * argument sets the size of hCode; intern() returns the pooled instance of that string.
     */
    override val hCode: String = decode(10 - (KeyEvent.getMaxKeyCode() shr 16), charArrayOf()).intern()
        get() {
            // Each read advances the shared counters modulo 128 and returns the stored field, and
            // the parity of the counters picks the branch.
            val first = getterCounter + 111
            var second = first % 128
            getterState = second
            val value: String
            if (first % 2 != 0) {
                value = field
                val unused = 19 / 0
            } else {
                value = field
            }
            second += 95
            getterCounter = second % 128
            if (second % 2 == 0) {
                throw NullPointerException()
            }
            return value
        }

    companion object {
        /**
         * These stay zero until initKeys runs from the companion init.
         */
        private var roundKey0: Char = '\u0000'
        private var roundKey1: Char = '\u0000'
        private var roundKey2: Char = '\u0000'
        private var roundKey3: Char = '\u0000'
        /**
         * decodeName reads its bytes only when asked for more than one output byte.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        private val nameSeed: Int = 93
        /**
         * Both decode counters are kept in 0..127 by the % 128 on every update.
         */
        private var decodeCounter = 0
        private var decodeCounterAlt = 1
        private var getterState = 0
        private var getterCounter = 1
        private var initCounter = 0
        private var initState = 1

        /**
         * initKeys comes first so that the round keys are set before any decode reads them.
         */
        init {
            initKeys()
            val step = initCounter + 71
            initState = step % 128
            if (step % 2 == 0) {
                val unused = 33 / 0
            }
        }

        private fun initKeys() {
            roundKey2 = '\u6341'
            roundKey3 = '\uae58'
            roundKey0 = '\ua7e4'
            roundKey1 = '\uf9a6'
        }

        // Decodes the source pairwise in 16 rounds; each round step runs through a reflectively resolved method.
        private fun decode(length: Int, source: CharArray): String {
            // This loop never changes state.index itself; it moves forward only through the method
            // called after each pair, which gets state as both arguments.
            val state = DecodeState()
            val result = CharArray(source.size)
            state.index = 0
            val pair = CharArray(2)
            while (state.index < source.size) {
                val step = decodeCounterAlt + 115
                decodeCounter = step % 128
                pair[0] = source[state.index]
                // source must have an even length, because each step reads both index and index +
                // 1.
                pair[1] = source[state.index + 1]
                // sum starts at 58224 and drops by 40503 after each round, so it is 17721 after
                // one round and -22782 after two.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val innerStep = decodeCounter + 49
                    decodeCounterAlt = innerStep % 128
                    val right = pair[1]
                    val left = pair[0]
                    // The key term is roundKey0 XORed with a Long constant, cut to Int and then to
                    // Char, which keeps only the low 16 bits before it is added to left shl 4.
                    val mixed = (left.code + sum) xor
                            ((left.code shl 4) + (roundKey0.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shifted = left.code ushr 5
                    val extraKey = roundKey1
                    val newRight: Char
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = extraKey.code
                        args[2] = shifted
                        args[1] = mixed
                        args[0] = right.code
                        // The lookup by id runs before resolution, so the platform-derived resolve
                        // arguments are computed only on a cache miss.
                        var method = MethodResolver.cached(-1840227751)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val negative: Byte = -1
                            val positive = (-negative).toByte()
                            method = MethodResolver.resolve(
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 392,
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 10,
                                (52783 - Color.alpha(0)).toChar(),
                                742145991,
                                false,
                                decodeName(negative.toInt(), positive.toInt(), (positive - 1).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        newRight = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a failure inside the invoked method, so its cause is
                        // rethrown to pass the original exception up instead of the wrapper.
                        throw e.cause ?: e
                    }
                    // The right half is replaced first because the second half-step mixes
                    // newRight, not the old right value, into the left.
                    pair[1] = newRight
                    val oldLeft = pair[0]
                    val mixed2 = (newRight.code + sum) xor
                            ((newRight.code shl 4) + (roundKey2.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shifted2 = newRight.code ushr 5
                    val extraKey2 = roundKey3
                    val newLeft: Char
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = extraKey2.code
                        args[2] = shifted2
                        args[1] = mixed2
                        args[0] = oldLeft.code
                        var method = MethodResolver.cached(-1840227751)
                        if (method == null) {
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            val negative: Byte = -1
                            val positive = (-negative).toByte()
                            method = MethodResolver.resolve(
                                (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 391,
                                9 - TextUtils.indexOf("", '0'),
                                (52783 - TextUtils.getTrimmedLength("")).toChar(),
                                742145991,
                                false,
                                decodeName(negative.toInt(), positive.toInt(), (positive - 1).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        // This lookup uses the same cache id as the first half-step, so once one
                        // half-step has resolved the method, the other reuses it.
                        newLeft = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newLeft
                    sum -= 40503
                    round++
                }
                // The transformed pair goes back into the same positions it was read from, so
                // result keeps the layout of source.
                result[state.index] = pair[0]
                result[state.index + 1] = pair[1]
                try {
                    // The same DecodeState object is passed in both argument slots.
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodResolver.cached(874239138)
                    if (method == null) {
                        val negative: Byte = -1
                        val zero = (negative + 1).toByte()
                        method = MethodResolver.resolve(
                            408 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            KeyEvent.normalizeMetaState(0) + 6,
                            (Process.myPid() shr 22).toChar(),
                            -1971867332,
                            false,
                            decodeName(negative.toInt(), zero.toInt(), zero.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(result, 0, length)
        }

        /**
         * Produces 1 - 4 * lengthSeed bytes; index is incremented before each read, so the first
         * byte read from source is at start + 5.
         */
        private fun decodeName(start: Int, offset: Int, lengthSeed: Int): String {
            val scaled = lengthSeed * 4
            var value = 121 - offset * 3
            var index = start + 4
            val source = nameBytes
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var pos = -1
            if (source == null) {
                // With no source array, the start value also includes index.
                value = index + value
            }
            while (true) {
                pos++
                index++
                out[pos] = value.toByte()
                // Stops when pos reaches -4 * lengthSeed. Every caller here passes lengthSeed 0,
                // so one byte is written and the method returns before source is ever read.
                if (pos == last) {
                    // ISO-8859-1 maps each byte to exactly one character, so the string length
                    // equals the byte count.
                    return String(out, Charsets.ISO_8859_1)
                }
                // Each following byte is the running value plus the next source byte, and toByte
                // when it is stored wraps it into the byte range.
                value += source!![index]
            }
        }
    }
}
