/*
 * Sends an add-transaction-alert form through the shared alerts API service, and its companion
 * holds a private character-pair decoder. invoke reads MyAlertsRepo.myAlertsAPIService and returns
 * the Retrofit response of addTransactionAlert for the FormBody given at construction.
 * decodeString runs each pair of characters through 16 rounds. In each round both halves are
 * updated by a static method that MethodLookup finds and that is then invoked by reflection.
 * decodeStringTable builds the string argument passed to each MethodLookup.resolve call, and the
 * companion counters are shared by every call on the class.
 */
package app.com.brd.data.repo

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.ViewConfiguration

import app.com.brd.data.api.services.BaseMyAlertsAPIService

import java.lang.reflect.Method

import reflect.DecodeState3
import reflect.MethodLookup

import okhttp3.FormBody

import retrofit2.Response

internal class MyAlertsRepoAddTransactionAlertLambda(private val body: FormBody) {

    suspend fun `invoke`(): Response<String> {
        // frameOffset starts at 1, so step is 124 and frameIndex becomes 124.
        val step = frameOffset + 123
        frameIndex = step % 128
        // frameOffset is never changed, so this branch is not taken
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        // The service comes from the MyAlertsRepo companion, so this lambda holds no client of its
        // own; the call suspends until Retrofit returns the response.
        val service: BaseMyAlertsAPIService = MyAlertsRepo.myAlertsAPIService
        return service.addTransactionAlert(body)
    }

    companion object {
        private const val tableSize: Int = 166

        private var charKeyC: Char = '\ua502'

        private var charKeyD: Char = '\ue1d1'

        private var flowCounterB: Int = 1

        private var charKeyB: Char = '\u9ee4'

        private var frameOffset: Int = 1

        private val encodedBytes: ByteArray =
                        byteArrayOf()

        private var charKeyA: Char = '\uae76'

        private var frameIndex: Int = 0

        private var flowCounterA: Int = 0

        // Decodes the characters pair by pair in 16 rounds; the round function and the
        // step to the next pair are looked up through MethodLookup.
        private fun decodeString(
            length: Int,
            data: CharArray,
            out: Array<Any?>
        ) {
            // DecodeState3 carries the read position. decoded has the same size as data, and only
            // the first length characters become the result.
            val state = DecodeState3()
            val decoded = CharArray(data.size)
            state.index = 0
            val pair = CharArray(2)
            while (state.index < data.size) {
                // These counter updates never feed into the decoded characters.
                flowCounterB = (flowCounterA + 107) % 128
                pair[0] = data[state.index]
                // Each pass reads state.index and state.index + 1, so data is consumed two
                // characters at a time.
                pair[1] = data[state.index + 1]
                var sum = 58224
                var round = 0
                while (round < 16) {
                    flowCounterA = (flowCounterB + 121) % 128
                    val right = pair[1]
                    val left = pair[0]
                    // The key term keeps only the low 16 bits of charKeyC xored with the constant,
                    // through toInt().toChar(). It is added to left shifted by 4, and the result
                    // is xored with left plus the running sum.
                    val mixedLeft = (left.code + sum) xor
                            ((left.code shl 4) + (charKeyC.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    val keyD = charKeyD
                    // The new right half comes from the method cached under -1840227751, called
                    // with (right, mixedLeft, shiftedLeft, keyD) as ints, and its result must be a
                    // Char.
                    val newRight = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = keyD.code
                        args[2] = shiftedLeft
                        args[1] = mixedLeft
                        args[0] = right.code
                        var method = MethodLookup.cached(-1840227751)
                        if (method == null) {
                            // With usual thread ids, a positive uptime and Color.red(0) equal to
                            // 0, the arguments work out to 392, 10 and the char 52783. The lookup
                            // at 121 yields the same values from other calls.
                            val first = 392 - (Process.myTid() shr 22)
                            val second = Color.red(0) + 10
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val third = (52784 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()
                            val zero: Byte = 0
                            val one = (zero + 1).toByte()
                            method = MethodLookup.resolve(first, second, third, 742145991, false,
                                decodeStringTable(zero, one.toShort(), (one - 1).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                        }

                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown by the target in
                        // InvocationTargetException; rethrowing the cause lets the caller see the
                        // original exception.
                        throw e.cause ?: e
                    }

                    pair[1] = newRight
                    val leftAgain = pair[0]
                    // The second half mirrors the first: the freshly computed right half, the
                    // running sum and charKeyA produce the new left half.
                    val mixedRight = (newRight.code + sum) xor
                            ((newRight.code shl 4) + (charKeyA.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val keyB = charKeyB
                    val newLeft = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = keyB.code
                        args[2] = shiftedRight
                        args[1] = mixedRight
                        args[0] = leftAgain.code
                        var method = MethodLookup.cached(-1840227751)
                        if (method == null) {
                            val first = TextUtils.indexOf("", "") + 392
                            val second = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 10
                            val third = (52782 - MotionEvent.axisFromString("")).toChar()
                            val zero: Byte = 0
                            val one = (zero + 1).toByte()
                            method = MethodLookup.resolve(first, second, third, 742145991, false,
                                decodeStringTable(zero, one.toShort(), (one - 1).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                        }

                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }

                    pair[0] = newLeft
                    // sum is an Int that starts at 58224 and drops by 40503 per round, reaching
                    // 58224 − 16 × 40503 = −589824 after the last round, with no overflow.
                    sum -= 40503
                    round++
                }

                // The pair is written back at the same positions it was read from, so the output
                // keeps the input's order.
                decoded[state.index] = pair[0]
                decoded[state.index + 1] = pair[1]
                try {
                    val args = arrayOf<Any?>(state, state)
                    // This method receives state twice and must advance state.index; the outer
                    // loop ends only when it moves state.index past data.size.
                    var method = MethodLookup.cached(874239138)
                    if (method == null) {
                        // With usual process ids, a zero-length PointF and a positive scroll
                        // friction, the arguments work out to 408, 6 and the char 0.
                        val first = (Process.myPid() shr 22) + 408
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val second = 6 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val third = (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
                        val zero: Byte = 0
                        val same = zero
                        method = MethodLookup.resolve(first, second, third, -1971867332, false,
                            decodeStringTable(zero, same.toShort(), same.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }

                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // length must not exceed data.size, or String throws.
            out[0] = String(decoded, 0, length)
        }

        /**
         * Builds a string of lengthSeed × 3 + 1 bytes. The first byte is 121 − valueSeed × 3, and
         * each following byte subtracts the next entry of encodedBytes, starting at index 4 −
         * indexSeed × 2.
         */
        private fun decodeStringTable(lengthSeed: Byte, valueSeed: Short, indexSeed: Int): String {
            var index = 4 - indexSeed * 2
            val last = lengthSeed * 3
            var value = 121 - valueSeed * 3
            val table: ByteArray? = encodedBytes
            val bytes = ByteArray(last + 1)
            var position: Int
            if (table == null) {
                val start = index
                position = 0
                index++
                value = start + -last
            } else {
                position = 0
            }
            while (true) {
                // With lengthSeed 0, last is 0, so the method returns after this one byte without
                // indexing encodedBytes. The call at 98 gives the byte value 118, and the call at
                // 155 gives 121.
                bytes[position] = value.toByte()
                if (position == last) {
                    // ISO_8859_1 maps each byte to one character, so the string length equals last
                    // + 1.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                val step = table!![index]
                index++
                value += -step
            }
        }
    }
}
