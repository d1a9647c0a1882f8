/*
 * Wraps a form body in a suspend call that sends it to checkOTPReqQRDailyLimit on the service held
 * by QRRepo and returns the raw Retrofit string response. The companion holds counters and encoded
 * tables used by two private helpers. decodeString builds short names from a byte table.
 * decodeBlocks turns an int array into a string by round-key mixing. Its key preparation,
 * per-round function and index step are methods that MethodLookup looks up by id, and they are
 * resolved only when that lookup returns null.
 */
package app.com.brd.data.repo

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import app.com.brd.data.api.services.BaseQrApiService
import okhttp3.FormBody
import app.reflect.IntArrayUtils
import reflect.MethodLookup
import retrofit2.Response
import java.lang.reflect.Method

internal class CheckOTPReqQRDailyLimitLambda(private val body: FormBody) {

    /**
     * Calling an instance like a function runs one request. The guard computes altCounterB + 71,
     * which is 72 while altCounterB is 1. It stores that in altCounterA, and because 72 is even
     * the request goes ahead. QRRepo.qrApiService is read afresh on each call, so whichever
     * service QRRepo holds at that moment is used.
     */
    suspend operator fun invoke(): Response<String> {
        val i1 = altCounterB + 71
        altCounterA = i1 % 128
        if (i1 % 2 != 0) {
            throw NullPointerException()
        }
        val service: BaseQrApiService = QRRepo.qrApiService
        // The Retrofit Response is returned as is, and no status code is checked here, so callers
        // must inspect isSuccessful and the body themselves.
        return service.checkOTPReqQRDailyLimit(body)
    }

    companion object {
        private val encodedData: ByteArray = byteArrayOf()
        /**
         * Only the low bit of this value is used, through KEY_SEED and 1.
         */
        private val KEY_SEED: Int = 0xB7
        private var stateIndex: Int = 0
        /**
         * This is the base added to each step offset in decodeBlocks, and the parity of each sum
         * picks a branch. With value 1, 1 + 75 and 1 + 77 are both even.
         */
        private var opIndex: Int = 1
        private var altCounterA: Int = 0
        private var altCounterB: Int = 1
        /**
         * These are the source values for the round keys, and each one is passed through the
         * reflectively resolved int-to-int method before use.
         */
        private val encodedInts: IntArray = intArrayOf()

        // Builds a short string from encodedData; each step subtracts the next byte from a running value.
        private fun decodeString(i: Int, i1: Int, b: Byte): String {
            val i2 = i1 * 2
            val bs = encodedData
            var i3 = 101 - i
            var i4 = 4 - b * 4
            // The buffer size is 1 - 2 * i1, so i1 must be zero or negative; a positive value
            // makes the size negative and the allocation throws. For example, i1 = -2 gives 5
            // bytes and i5 = 4. The loop then writes indexes 0 to 4 and returns on the fifth
            // write, after consuming four bytes of encodedData starting at index 4 - 4 * b.
            val bs1 = ByteArray(1 - i2)
            val i5 = 0 - i2
            var i6 = 0
            if (bs == null) {
                i3 += -i4
                i4++
            }
            while (true) {
                bs1[i6] = i3.toByte()
                val i7 = i6 + 1
                if (i6 == i5) {
                    return String(bs1, Charsets.ISO_8859_1)
                }
                // Bytes are signed, so a negative entry raises the running value. Only its low 8
                // bits land in the output, which ISO_8859_1 maps one byte to one char.
                i3 += -bs[i4]
                i4++
                i6 = i7
            }
        }

        // Block-decodes [ints] into a string of length [i] stored in os[0]; the round keys and
        // the per-round function are resolved reflectively through MethodLookup.
        private fun decodeBlocks(i: Int, ints: IntArray, os: Array<Any?>) {
            val state = IntArrayUtils()
            val block = CharArray(4)
            val out = CharArray(ints.size * 2)
            var keys = encodedInts
            if (keys != null) {
                val firstStep = opIndex + 75
                stateIndex = firstStep % 128
                val keyCount: Int
                val decoded: IntArray
                var index: Int
                // Even parity starts at index 0. Odd parity would skip element 0 and leave
                // decoded[0] at zero.
                if (firstStep % 2 != 0) {
                    keyCount = keys.size
                    decoded = IntArray(keyCount)
                    index = 1
                } else {
                    keyCount = keys.size
                    decoded = IntArray(keyCount)
                    index = 0
                }
                while (index < keyCount) {
                    val value = keys[index]
                    val intValue = try {
                        val args = arrayOf<Any?>(value)
                        // A null from getMethod triggers resolveMethod, using the platform-derived
                        // arguments below and a name from decodeString; the Method it returns is
                        // invoked statically.
                        var method = MethodLookup.getMethod(-642622809)
                        if (method == null) {
                            val nanos = SystemClock.elapsedRealtimeNanos()
                            val i5 = (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 510
                            val i6 = 3 - (ViewConfiguration.getLongPressTimeout() shr 16)
                            val c = ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 37198).toChar()
                            val b = (KEY_SEED and 1).toByte()
                            val b1 = (b - 1).toByte()
                            method = MethodLookup.resolveMethod(i5, i6, c, 1742618425, false,
                                decodeString(b.toInt(), b1.toInt(), b1),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps failures of the invoked method, so the cause is
                        // rethrown to let callers see the original exception type.
                        throw e.cause ?: e
                    }
                    decoded[index] = intValue
                    index++
                }
                keys = decoded
            }

            // keys and source both come from encodedInts through the same mapping, so they have
            // equal length and the copy below fills roundKeys completely.
            val length = keys.size
            val roundKeys = IntArray(length)
            var source = encodedInts
            if (source != null) {
                val secondStep = opIndex + 111
                stateIndex = secondStep % 128
                val sourceLength = source.size
                val decoded = IntArray(sourceLength)
                for (index in 0 until sourceLength) {
                    val loopStep = opIndex + 9
                    stateIndex = loopStep % 128
                    val value = source[index]
                    val intValue = try {
                        val args = arrayOf<Any?>(value)
                        var method = MethodLookup.getMethod(-642622809)
                        if (method == null) {
                            val i8 = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 511
                            val i9 = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 3
                            val c = (37198 - Color.alpha(0)).toChar()
                            val b = (KEY_SEED and 1).toByte()
                            val b1 = (b - 1).toByte()
                            method = MethodLookup.resolveMethod(i8, i9, c, 1742618425, false,
                                decodeString(b.toInt(), b1.toInt(), b1),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = intValue
                }
                source = decoded
            }
            System.arraycopy(source, 0, roundKeys, 0, length)

            // This resets the index on the local IntArrayUtils object, which is separate from the
            // companion's stateIndex field.
            state.stateIndex = 0
            val startStep = opIndex + 123
            stateIndex = startStep % 128
            // The reflective call at the end of each pass advances state.stateIndex.
            while (state.stateIndex < ints.size) {
                val blockStep = opIndex + 55
                stateIndex = blockStep % 128
                // Each int is split into two 16-bit chars and then rebuilt. For example,
                // 0x00410042 becomes chars 0x41 and 0x42, and left becomes 0x00410042 again.
                block[0] = (ints[state.stateIndex] shr 16).toChar()
                block[1] = ints[state.stateIndex].toChar()
                block[2] = (ints[state.stateIndex + 1] shr 16).toChar()
                block[3] = ints[state.stateIndex + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                IntArrayUtils.expandKey(roundKeys)
                var round = 0
                // This is a Feistel pattern: left is mixed with the round key and the function
                // result, then the halves swap. With opIndex at 1 every step takes the else branch
                // and runs 16 rounds, whereas the odd branch's jump of 55 would end the loop after
                // one round.
                while (round < 16) {
                    val roundStep = opIndex + 77
                    stateIndex = roundStep % 128
                    if (roundStep % 2 != 0) {
                        state.left = state.left xor roundKeys[round]
                        val transformed = IntArrayUtils.transform(state.left)
                        val intValue = try {
                            // The argument order is state, transformed, state, state, matching the
                            // parameter types Any, int, Any, Any given to resolveMethod.
                            val args = arrayOfNulls<Any>(4)
                            args[3] = state
                            args[2] = state
                            args[1] = transformed
                            args[0] = state
                            var method = MethodLookup.getMethod(1115630962)
                            if (method == null) {
                                val i8 = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 535
                                val i9 = View.resolveSizeAndState(0, 0, 0) + 3
                                val c = TextUtils.getTrimmedLength("").toChar()
                                val b: Byte = 0
                                val b1: Byte = b
                                method = MethodLookup.resolveMethod(i8, i9, c, -65845012, false,
                                    decodeString(b.toInt(), b1.toInt(), b1),
                                    arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        state.left = state.right
                        state.right = intValue
                        round += 55
                    } else {
                        state.left = state.left xor roundKeys[round]
                        val transformed = IntArrayUtils.transform(state.left)
                        val intValue = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = state
                            args[2] = state
                            args[1] = transformed
                            args[0] = state
                            var method = MethodLookup.getMethod(1115630962)
                            if (method == null) {
                                val i8 = 535 - Color.argb(0, 0, 0, 0)
                                val i9 = Color.blue(0) + 3
                                val c = (TextUtils.indexOf("", '0', 0) + 1).toChar()
                                val b: Byte = 0
                                val b1: Byte = b
                                method = MethodLookup.resolveMethod(i8, i9, c, -65845012, false,
                                    decodeString(b.toInt(), b1.toInt(), b1),
                                    arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        state.left = state.right
                        state.right = intValue
                        round++
                    }
                    val endStep = opIndex + 59
                    stateIndex = endStep % 128
                }
                // This swap undoes the exchange made by the last round before the final two keys
                // are applied, so roundKeys must hold at least 18 entries.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                IntArrayUtils.expandKey(roundKeys)
                // Two input ints give four output chars at index stateIndex * 2, which is why out
                // is sized ints.size * 2.
                out[state.stateIndex * 2] = block[0]
                out[state.stateIndex * 2 + 1] = block[1]
                out[state.stateIndex * 2 + 2] = block[2]
                out[state.stateIndex * 2 + 3] = block[3]
                // The (state, state) call must come after the chars are stored, since it moves
                // state.stateIndex on to the next block.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodLookup.getMethod(-286704317)
                    if (method == null) {
                        method = MethodLookup.resolveMethod(android.os.Process.getGidForName("") + 25,
                            6 - Color.alpha(0),
                            (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 10249).toChar(),
                            1350916317, false, "", arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first i chars are kept, and i must not exceed ints.size * 2. For example, 4
            // ints give 8 chars and i = 7 drops the last one.
            os[0] = String(out, 0, i)
        }
    }
}
