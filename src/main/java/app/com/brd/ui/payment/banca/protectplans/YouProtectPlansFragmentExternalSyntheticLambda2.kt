/*
 * Wraps the fragment's click handling so that each invocation runs a checksum test before it
 * forwards the clicked View to YouProtectPlansFragment.handleLambdaClick. The test reads a stored
 * int through a reflectively resolved static field. It calls a static method whose class and
 * method names come from decodeString, then hashes that result together with a value mixed from
 * this object's identity hash. On a mismatch the base value drops by 1024 and the test repeats, up
 * to ten attempts. After the tenth miss a second reflective method returns a report that is
 * compared before the click goes through. The companion's keys and counters are static, so every
 * instance reads and changes the same values.
 */
package app.com.brd.ui.payment.banca.protectplans

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Toast
import app.reflect.CounterHolder
import app.reflect.MethodLookup
import java.lang.reflect.Field
import java.lang.reflect.Method

class YouProtectPlansFragmentExternalSyntheticLambda2(
    @JvmField val `f$0`: YouProtectPlansFragment
) : (Any?) -> Any? {

    // Compares a checksum against a stored one before forwarding the click; after ten misses a reflective check runs.
    override fun invoke(p1: Any?): Any? {
        val unusedRemainder = 2 % 2
        // MethodLookup.cached is tried first and resolve runs only when it returns null; the
        // result is cast to a Field and read with getInt(null), which reads a static field.
        val storedChecksum = ((MethodLookup.cached(1540138974)
            ?: MethodLookup.resolve(
                TextUtils.getOffsetAfter("", 0) + 6,
                6 - (ViewConfiguration.getFadingEdgeLength() shr 16), View.resolveSizeAndState(0, 0, 0).toChar(),
                -442449344, false, "ArtificialStackFrames", null
            )) as Field).getInt(null)
        val classNameLength = TextUtils.indexOf("", '0', 0) + 23
        val classNameOut = arrayOfNulls<Any>(1)
        decodeString(classNameLength, charArrayOf(), classNameOut)
        val sourceClass = Class.forName((classNameOut[0] as String).intern())
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val methodNameLength = 14 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
        val methodNameOut = arrayOfNulls<Any>(1)
        decodeString(methodNameLength, charArrayOf(), methodNameOut)
        // The loaded class's no-argument static method must return a Long; clearing the low ten
        // bits makes baseValue a multiple of 1024, and the later steps of 1024 keep it that way.
        var baseValue = (sourceClass.getDeclaredMethod((methodNameOut[0] as String).intern())
            .invoke(null) as Long) and 0x3ffL.inv()
        // mixedValue is built once, outside the retry loop, from this object's identity hash and
        // fixed constants, so it is the same on every attempt within one call.
        val identityHashCode = System.identityHashCode(this)
        val allBits = -1L
        val invertedMask = allBits xor 0xd64a47c96017628aUL.toLong()
        val maskedHash = (identityHashCode.toLong() or 0xd64a47c96017628aUL.toLong()) xor allBits
        val mixedValue = -391 * 3637099296246660031L + -195 * -3005510871090240886L +
            -196 * (((invertedMask or 0x3279928a2d9afbbfL) xor allBits) or maskedHash) + 392 * -685717249526334529L +
            196 * (maskedHash or (allBits xor ((0x3279928a2d9afbbfL xor allBits) or invertedMask)))
        // attempt counts checksum misses; a match on any attempt from 0 to 9 falls through to the
        // return below without entering the else branch.
        var attempt = 0
        while (true) {
            if (attempt != 10) {
                val next = ArtificialStackFrames + 21
                checkCounter = next % 128
                val parity = next % 2
                // This lookup key differs from the one used for storedChecksum, so the hash seed
                // and the expected checksum are two separate static ints.
                var seedField = MethodLookup.cached(835721150)
                if (seedField == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    seedField = MethodLookup.resolve(
                        if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1,
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 6,
                        Color.argb(0, 0, 0, 0).toChar(), -1883475424, false, "ArtificialStackFrames", null
                    )
                }
                // The seed is read again on every attempt, so each attempt hashes from the same
                // start and only baseValue changes between attempts.
                var checksum = (seedField as Field).getInt(null)
                var current = baseValue
                var pass = 0
                // Hashes the base value first, then the mixed value.
                while (true) {
                    // Each step takes the low byte of current shifted right by 0 to 7 bits, not by
                    // whole bytes, and folds it in as checksum*65599 + byte, because shl 6 plus
                    // shl 16 minus checksum equals checksum*(64+65536-1); for example, checksum 1
                    // with byte 2 gives 2+64+65536-1 = 65601.
                    for (shift in 0 until 8) {
                        checksum = ((current shr shift).toInt() and 0xff) + (checksum shl 6) + (checksum shl 16) - checksum
                    }
                    // pass is 0 in the first round and 1 in the second, so exactly two rounds run:
                    // baseValue first, then mixedValue.
                    if (pass != 0) {
                        break
                    }
                    pass++
                    current = mixedValue
                }
                // Int arithmetic wraps silently, so the comparison uses the overflowed 32-bit
                // result.
                if (checksum != storedChecksum) {
                    // A base of 5120 is tried as 5120, then 4096, then 3072, and so on, once per
                    // attempt.
                    baseValue -= 1024L
                    attempt++
                    continue
                }
            } else {
                // Reached only after ten misses; the loaded method is called as a static with this
                // lambda as its single Any argument and must return an Int.
                val checkClassNameLength = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 16
                val checkClassNameOut = arrayOfNulls<Any>(1)
                decodeString(checkClassNameLength, charArrayOf(), checkClassNameOut)
                val checkClass = Class.forName((checkClassNameOut[0] as String).intern())
                val checkMethodNameLength = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 16
                val checkMethodNameOut = arrayOfNulls<Any>(1)
                decodeString(checkMethodNameLength, charArrayOf(), checkMethodNameOut)
                val intValue = checkClass.getMethod((checkMethodNameOut[0] as String).intern(), Any::class.java)
                    .invoke(null, this) as Int
                // The static three-int method gets (intValue, 0, -1832763025) and must return an
                // array whose slots 0 and 3 hold IntArrays; reflective failures are rethrown as
                // their cause, so the target's own exception surfaces instead of
                // InvocationTargetException.
                val report = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = -1832763025
                    args[1] = 0
                    args[0] = intValue
                    // The name decoding below runs only when MethodLookup.cached returns null for
                    // this key.
                    var checker = MethodLookup.cached(657497009)
                    if (checker == null) {
                        val lookupId = 154 - (ViewConfiguration.getPressedStateDuration() shr 16)
                        val lookupLength = TextUtils.lastIndexOf("", '0') + 7
                        val lookupKey = ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 62043).toChar()
                        val seed = checkerNameBytes[14]
                        val sameSeed = seed
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeCheckerName(seed.toInt(), sameSeed.toInt(), sameSeed.toInt(), nameOut)
                        checker = MethodLookup.resolve(
                            lookupId, lookupLength, lookupKey, -1721958865, false, nameOut[0] as String,
                            arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (checker as Method).invoke(null, *args) as Array<*>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Only the first element of each IntArray is compared, and a match goes straight
                // on to the click handler.
                val expected = (report[3] as IntArray)[0]
                val actual = (report[0] as IntArray)[0]
                if (actual != expected) {
                    val entries = ArrayList<String?>()
                    val names = report[1] as Array<String?>?
                    if (names != null) {
                        var index = 0
                        while (index < names.size) {
                            val next = ArtificialStackFrames + 119
                            checkCounter = next % 128
                            if (next % 2 == 0) {
                                entries.add(names[index])
                                index += 116
                                continue
                            }
                            entries.add(names[index])
                            index++
                        }
                    }
                    val values = IntArray(actual)
                    val last = actual - 1
                    values[last] = 1
                    Toast.makeText(null, values[actual * last % 2 - 1], 1).show()
                }
            }
            // Every path that does not throw ends here, and p1 must be a View or the cast throws
            // ClassCastException.
            return YouProtectPlansFragment.handleLambdaClick(`f$0`, p1 as View)
        }
    }

    companion object {
        private val memberNameBytes: ByteArray = byteArrayOf()
        private val memberNameSeed = 214
        private var decodeCounter = 0
        private var decodeStep = 1
        private val checkerNameBytes: ByteArray = byteArrayOf()
        private val checkerNameSeed = 7
        private var ArtificialStackFrames = 0
        private var checkCounter = 1
        /**
         * These four chars key decodeString's two half-rounds: each shift key is XORed with a
         * fixed 64-bit constant and cut to a char, and each mix key goes unchanged to the round
         * function.
         */
        private var secondShiftKey = '\u1f1c'
        private var secondMixKey = '\u5c3d'
        private var firstShiftKey = '\u5d45'
        private var firstMixKey = '\u16f7'

        // Decrypts the chars pairwise in 16 rounds; the round function and the cursor step are looked up reflectively.
        private fun decodeString(length: Int, encoded: CharArray, out: Array<Any?>) {
            val unusedRemainder = 2 % 2
            // cursor is a CounterHolder object rather than a local int, so the reflective advance
            // method can receive it and update its position.
            val cursor = CounterHolder()
            val decoded = CharArray(encoded.size)
            cursor.position = 0
            val block = CharArray(2)
            val start = decodeCounter + 41
            decodeStep = start % 128
            val startParity = start % 2
            // Chars are processed two at a time, so encoded.size must be even, or reading
            // encoded[position + 1] throws on a trailing odd char.
            while (cursor.position < encoded.size) {
                val step = decodeCounter + 109
                decodeStep = step % 128
                val stepParity = step % 2
                block[0] = encoded[cursor.position]
                block[1] = encoded[cursor.position + 1]
                // sum starts at 58224 and drops by 40503 each round, so round 0 uses 58224, round
                // 1 uses 17721 and round 2 uses -22782.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = block[1]
                    val left = block[0]
                    // The left half plus sum, XORed with its shifted form and the first shift key,
                    // becomes the mix argument; with left shifted right by 5 and the first mix
                    // key, the round function produces the new right half.
                    val leftMix = (left.code + sum) xor
                        ((left.code shl 4) + (firstShiftKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    val firstKey = firstMixKey
                    val newRight = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = firstKey.code
                        args[2] = leftShift
                        args[1] = leftMix
                        args[0] = right.code
                        // Both half-rounds look up the same cache key, so they call one round
                        // function with arguments in the order target half, mix, shift, key.
                        var roundFunction = MethodLookup.cached(-1840227751)
                        if (roundFunction == null) {
                            val lookupId = 392 - TextUtils.getTrimmedLength("")
                            val lookupLength = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 10
                            val lookupKey = (View.MeasureSpec.getSize(0) + 52783).toChar()
                            val seed: Byte = 0
                            val sameSeed: Byte = seed
                            roundFunction = MethodLookup.resolve(
                                lookupId, lookupLength, lookupKey, 742145991, false,
                                decodeMemberName(seed.toInt(), sameSeed.toInt(), sameSeed.toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (roundFunction as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[1] = newRight
                    val currentLeft = block[0]
                    // The second half-round reads the right half written just above, so the two
                    // half-rounds must run in this order.
                    val rightMix = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (secondShiftKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val rightShift = newRight.code ushr 5
                    val secondKey = secondMixKey
                    val newLeft = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = secondKey.code
                        args[2] = rightShift
                        args[1] = rightMix
                        args[0] = currentLeft.code
                        var roundFunction = MethodLookup.cached(-1840227751)
                        if (roundFunction == null) {
                            val lookupId = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 392
                            val lookupLength = 10 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                            val lookupKey = (52783 - View.resolveSizeAndState(0, 0, 0)).toChar()
                            val seed: Byte = 0
                            val sameSeed: Byte = seed
                            roundFunction = MethodLookup.resolve(
                                lookupId, lookupLength, lookupKey, 742145991, false,
                                decodeMemberName(seed.toInt(), sameSeed.toInt(), sameSeed.toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (roundFunction as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                    round++
                    val next = decodeStep + 105
                    decodeCounter = next % 128
                    if (next % 2 != 0) {
                        val unusedQuotient = 4 / 4
                    }
                }
                // Only the state after all 16 rounds is written to the output pair.
                decoded[cursor.position] = block[0]
                decoded[cursor.position + 1] = block[1]
                // Nothing else inside the loop moves cursor.position, so the loop ends only if the
                // advance method moves it forward.
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var advance = MethodLookup.cached(874239138)
                    if (advance == null) {
                        val lookupId = TextUtils.indexOf("", "", 0, 0) + 408
                        val lookupLength = 6 - TextUtils.getOffsetAfter("", 0)
                        val lookupKey = ExpandableListView.getPackedPositionGroup(0L).toChar()
                        val seed: Byte = 1
                        val lowerSeed = (seed - 1).toByte()
                        advance = MethodLookup.resolve(
                            lookupId, lookupLength, lookupKey, -1971867332, false,
                            decodeMemberName(seed.toInt(), lowerSeed.toInt(), lowerSeed.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, and a length larger than encoded.size makes
            // the String constructor throw.
            out[0] = String(decoded, 0, length)
        }

        /**
         * Builds lengthSeed*4+1 bytes: the first is valueSeed*3+118, and each later byte adds
         * memberNameBytes[index] to the running value, with index starting at indexSeed*4+4; each
         * byte is widened to a char as an unsigned value.
         */
        private fun decodeMemberName(valueSeed: Int, indexSeed: Int, lengthSeed: Int): String {
            var value = valueSeed * 3 + 118
            var index = indexSeed * 4 + 4
            val bytes = memberNameBytes
            val last = lengthSeed * 4
            val result = ByteArray(last + 1)
            var position: Int
            if (bytes == null) {
                position = 0
                value = last + value
                index++
            } else {
                position = 0
            }
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                position++
                value += bytes[index]
                index++
            }
        }

        /**
         * Works like decodeMemberName, but starts at valueSeed*4+97 with index 4-indexSeed*4 and,
         * on each step, subtracts the table byte and adds 3; it writes a string of 21-lengthSeed*4
         * bytes to out[0].
         */
        private fun decodeCheckerName(lengthSeed: Int, valueSeed: Int, indexSeed: Int, out: Array<Any?>) {
            var index = 4 - indexSeed * 4
            var value = valueSeed * 4 + 97
            val skip = lengthSeed * 4
            val bytes = checkerNameBytes
            val result = ByteArray(21 - skip)
            val last = 20 - skip
            var position: Int
            if (bytes == null) {
                var nextIndex = index
                nextIndex++
                value = last + -index + 3
                index = nextIndex
                position = 0
            } else {
                position = 0
            }
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                    return
                }
                position++
                val current = bytes[index]
                index++
                value = value + -current + 3
            }
        }
    }
}
