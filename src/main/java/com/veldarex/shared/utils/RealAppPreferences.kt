/*
 * Supplies the app's SharedPreferences, opened in private mode under a file name that decode
 * rebuilds from packed chars on every read of the property. The companion's init block loads the
 * four key chars before any decode runs. decode walks the data two chars at a time and runs 16
 * mixing rounds on each pair through a helper method found by MethodLookup. It then stores the
 * pair and calls a second helper with the shared CounterHolder to move on. lookupName supplies the
 * short name for each lookup.
 */
package com.veldarex.shared.utils

import android.content.Context
import android.content.SharedPreferences
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.SharedAppBuilder
import java.lang.reflect.Method
import app.reflect.CounterHolder
import reflect.MethodLookup

class RealAppPreferences : AppPreferences {
    override val preferences: SharedPreferences get() {
        val seed = prefsSeed + 79
        prefsState = seed % 128
        val applicationContext = SharedAppBuilder.applicationContext
        val maxVolume = AudioTrack.getMaxVolume()
        // A positive maximum volume gives a name length of 7 and a zero one gives 8; decode keeps
        // only this many chars of its output.
        val length = 8 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
        val data = charArrayOf()
        val out = arrayOfNulls<Any>(1)
        // decode runs again on every property read, because nothing here caches the name or the
        // preferences object.
        decode(length, data, out)
        val sharedPreferences = applicationContext
            .getSharedPreferences((out[0] as String).intern(), Context.MODE_PRIVATE)
        val next = prefsSeed + 17
        prefsState = next % 128
        return sharedPreferences
    }

    companion object {
        private var secondKey = '\u0000'
        private var secondExtraKey = '\u0000'
        private var firstExtraKey = '\u0000'
        private var firstKey = '\u0000'
        private val lookupBytes = byteArrayOf()
        private const val LOOKUP_SEED = 247
        private var branchSeed = 0
        private var branchState = 1
        private var prefsState = 0
        private var prefsSeed = 1
        private var initState = 0
        private var initSeed = 1

        init {
            // The keys must be loaded before decode, which reads all four in every round; until
            // then each is the zero char.
            initKeys()
            val seed = initSeed + 73
            initState = seed % 128
        }

        // Decodes the packed chars pairwise in 16 rounds, each half mixed through a resolved helper method.
        private fun decode(length: Int, data: CharArray, out: Array<Any?>) {
            val counter = CounterHolder()
            // result matches data in size, but out[0] later takes only the first length chars, so
            // length must not exceed data.size.
            val result = CharArray(data.size)
            counter.index = 0
            val pair = CharArray(2)
            // Only the reflected call that receives counter advances counter.index, so the loop
            // ends only if that call moves it.
            while (counter.index < data.size) {
                val branch = branchSeed + 71
                branchState = branch % 128
                // delta starts at 58224 and drops by 40503 each round, so it is 17721 in the
                // second round and -22782 in the third; Int arithmetic wraps it without error.
                var delta = 58224
                var round: Int
                // branchSeed stays 0, so branch is 71, which is odd. The else arm therefore runs:
                // the pair takes two consecutive chars and round starts at 0, so all 16 rounds
                // run.
                if (branch % 2 == 0) {
                    pair[0] = data[counter.index]
                    pair[1] = data[counter.index]
                    round = 1
                } else {
                    pair[0] = data[counter.index]
                    pair[1] = data[counter.index + 1]
                    round = 0
                }
                while (round < 16) {
                    val right = pair[1]
                    val left = pair[0]
                    // Only the low 16 bits of the key XOR survive the toChar conversion, so the
                    // upper bits of the long constant have no effect on the mixed value.
                    val mixedLeft = (left.code + delta) xor
                        ((left.code shl 4) + (firstKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    // left.code is never negative, so ushr 5 simply divides by 32; for example,
                    // 0x0140 becomes 0x000a.
                    val shiftedLeft = left.code ushr 5
                    val leftKey = firstExtraKey
                    val newRight: Char
                    try {
                        var method = MethodLookup.getCached(-1840227751)
                        if (method == null) {
                            val friction = ViewConfiguration.getScrollFriction()
                            // With positive scroll friction, first is 392. The second lookup block
                            // also derives 392 when the long-press timeout is below 65536.
                            val first = 393 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)
                            val second = 9 - KeyEvent.getModifierMetaStateMask().toByte()
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val tag = (52784 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)).toChar()
                            // LOOKUP_SEED is 247, which is odd, so flag is 1 and flagBelow is 0.
                            val flag = (LOOKUP_SEED and 1).toByte()
                            val flagBelow = (flag - 1).toByte()
                            method = MethodLookup.resolve(
                                first, second, tag, 742145991, false,
                                lookupName(flag, flagBelow.toInt(), flagBelow.toShort()),
                                arrayOf<Class<*>?>(
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                )
                            )
                        }
                        // The helper gets the right half, the two mixed values of the left half
                        // and the first extra key, and its Char result becomes the new right half.
                        newRight = (method as Method).invoke(null, right.code, mixedLeft, shiftedLeft, leftKey.code) as Char
                    } catch (e: Throwable) {
                        // Unwrapping the cause hands callers the helper's own exception instead of
                        // the reflection wrapper.
                        throw e.cause ?: e
                    }
                    pair[1] = newRight
                    val currentLeft = pair[0]
                    // The left update uses newRight rather than the old right half, so the halves
                    // must be updated in this order within each round.
                    val mixedRight = (newRight.code + delta) xor
                        ((newRight.code shl 4) + (secondKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val rightKey = secondExtraKey
                    val newLeft: Char
                    try {
                        var method = MethodLookup.getCached(-1840227751)
                        if (method == null) {
                            val first = 392 - (ViewConfiguration.getLongPressTimeout() shr 16)
                            val second = 9 - ImageFormat.getBitsPerPixel(0)
                            val maxVolume = AudioTrack.getMaxVolume()
                            val tag = (52784 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                            val flag = (LOOKUP_SEED and 1).toByte()
                            val flagBelow = (flag - 1).toByte()
                            method = MethodLookup.resolve(
                                first, second, tag, 742145991, false,
                                lookupName(flag, flagBelow.toInt(), flagBelow.toShort()),
                                arrayOf<Class<*>?>(
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                )
                            )
                        }
                        newLeft = (method as Method).invoke(null, currentLeft.code, mixedRight, shiftedRight, rightKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newLeft
                    delta -= 40503
                    round++
                }
                // The pair is written to index and index + 1, so the data is consumed two chars
                // per outer pass.
                result[counter.index] = pair[0]
                result[counter.index + 1] = pair[1]
                try {
                    var method = MethodLookup.getCached(874239138)
                    if (method == null) {
                        val first = 407 - ExpandableListView.getPackedPositionChild(0L)
                        val second = ((Process.getThreadPriority(0) + 20) shr 6) + 6
                        val tag = (ViewConfiguration.getTouchSlop() shr 8).toChar()
                        val zero: Byte = 0
                        val nameArg: Byte = zero
                        method = MethodLookup.resolve(
                            first, second, tag, -1971867332, false,
                            lookupName(zero, nameArg.toInt(), nameArg.toShort()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val next = branchSeed + 77
                branchState = next % 128
            }
            // Any chars decoded past length are dropped here.
            out[0] = String(result, 0, length)
        }

        /**
         * firstKey and firstExtraKey feed the update of the right half, and secondKey and
         * secondExtraKey feed the update of the left half.
         */
        internal fun initKeys() {
            secondKey = '\ud567'
            secondExtraKey = '\u2144'
            firstKey = '\uccfd'
            firstExtraKey = '\uad10'
        }

        /**
         * Every call passes 0 for third, so last is 0 and result holds one byte; the loop returns
         * after storing value without reading bytes.
         */
        private fun lookupName(first: Byte, second: Int, third: Short): String {
            val bytes: ByteArray? = lookupBytes
            var value = 121 - first * 3
            val last = third * 4
            var index = second * 4 + 4
            val result = ByteArray(last + 1)
            var position: Int
            if (bytes == null) {
                val start = index
                position = 0
                index++
                value = start + -last
            } else {
                position = 0
            }
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    // Masking with 0xff keeps negative bytes from sign-extending into high chars.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                position++
                val step = -bytes!![index]
                index++
                value += step
            }
        }
    }
}
