/*
 * Wraps one form-encoded request to the alerts service as a callable object, and holds a private
 * routine that turns a char array into a String. Calling the instance runs the request with the
 * stored form body. The companion's decode walks the input two chars at a time and mixes each pair
 * over 16 rounds through a static step resolved by reflection. After each pair it calls another
 * resolved method to move the shared counter. buildName supplies the name argument for those
 * lookups, and decode hands its text back through the first slot of the caller's array.
 */
package app.com.brd.data.repo

import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import app.reflect.CounterHolder
import reflect.MethodLookup
import okhttp3.FormBody
import retrofit2.Response
import java.lang.reflect.Method

internal class DeleteSecondaryEmailLambda(private val body: FormBody) {
    /**
     * Being an operator, the instance is called like a function; with a Retrofit Response return,
     * an HTTP error status comes back inside the Response rather than as an exception, while
     * transport failures still throw from this suspend call.
     */
    suspend operator fun invoke(): Response<String> = MyAlertsRepo.myAlertsAPIService.deleteSecondaryEmail(
        body
    )

    companion object {
        private val MAGIC_BYTES: ByteArray = byteArrayOf()
        private val MAGIC_SHORT = 199
        private val decodeSeed = 0
        private var decodeCounter = 1
        private val SECOND_SHIFT_KEY = '\u9bb1'
        private val SECOND_ROUND_KEY = '\udab6'
        private val FIRST_SHIFT_KEY = '\uc7f4'
        private val FIRST_ROUND_KEY = '\u3851'
        // Each key char is xored with this mask as a Long and then cut back to Int and Char, so
        // only the mask's low 16 bits reach the mixed value.
        private const val KEY_MASK = 0x6ca76092893fc2dL

        // Decodes the chars in pairs through 16 rounds whose steps are looked up by reflection.
        private fun decode(length: Int, input: CharArray, result: Array<Any?>) {
            // The counter is an object rather than a local Int because the advance step receives
            // it by reflection and is the only code here that moves its index; the outer loop ends
            // only once that step brings index to input.size or past it.
            val counter = CounterHolder()
            val output = CharArray(input.size)
            counter.index = 0
            val pair = CharArray(2)
            while (counter.index < input.size) {
                pair[0] = input[counter.index]
                // Reads index+1 without a check, so input must hold an even number of chars.
                pair[1] = input[counter.index + 1]
                decodeCounter = (decodeSeed + 9) % 128
                // sum starts at 58224 and drops by 40503 after every round as an Int: 58224,
                // 17721, -22782, and so on through the 16 rounds.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = pair[1]
                    val left = pair[0]
                    val leftMix = (left.code + sum) xor
                        ((left.code shl 4) + (FIRST_SHIFT_KEY.code.toLong() xor KEY_MASK).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    // The new right char comes from the four-int step, given the old right char,
                    // the mixed left value, the left shifted down by 5 and the first round key;
                    // when the cache returns null, the method is resolved from the values computed
                    // just before.
                    val newRight = try {
                        var step = MethodLookup.cached(-1840227751)
                        if (step == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val first = 393 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                            val maxVolume = AudioTrack.getMaxVolume()
                            val second = (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1) + 9
                            val tag = (52782 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                            step = MethodLookup.resolve(
                                first, second, tag, 742145991, false, buildName(0, 0, 0),
                                arrayOf<Class<*>?>(
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                )
                            )
                        }
                        (step as Method).invoke(null, right.code, leftMix, leftShift, FIRST_ROUND_KEY.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps anything the step throws, so the cause is rethrown to
                        // surface the step's own exception.
                        throw e.cause ?: e
                    }
                    pair[1] = newRight
                    val oldLeft = pair[0]
                    // This half-round mixes the right char produced just above, so the two steps
                    // in a round must stay in this order.
                    val rightMix = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (SECOND_SHIFT_KEY.code.toLong() xor KEY_MASK).toInt().toChar().code)
                    val rightShift = newRight.code ushr 5
                    val newLeft = try {
                        var step = MethodLookup.cached(-1840227751)
                        if (step == null) {
                            val pointLength = PointF.length(0f, 0f)
                            val first = (if (pointLength > 0f) 1 else if (pointLength == 0f) 0 else -1) + 392
                            val second = 10 - TextUtils.indexOf("", "", 0)
                            val tag = (TextUtils.lastIndexOf("", '0', 0, 0) + 52784).toChar()
                            step = MethodLookup.resolve(
                                first, second, tag, 742145991, false, buildName(0, 0, 0),
                                arrayOf<Class<*>?>(
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                )
                            )
                        }
                        (step as Method).invoke(null, oldLeft.code, rightMix, rightShift, SECOND_ROUND_KEY.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newLeft
                    sum -= 40503
                }
                // The pair is stored at the same index it was read from, before the counter is
                // advanced.
                output[counter.index] = pair[0]
                output[counter.index + 1] = pair[1]
                try {
                    var advance = MethodLookup.cached(874239138)
                    if (advance == null) {
                        val first = 408 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                        val second = 5 - TextUtils.indexOf("", '0')
                        val tag = KeyEvent.keyCodeFromString("").toChar()
                        advance = MethodLookup.resolve(
                            first, second, tag, -1971867332, false, buildName(0, 1, 0),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, so trailing chars of the last pair can be
            // dropped; a length above input.size throws.
            val text = String(output, 0, length)
            decodeCounter = (decodeSeed + 39) % 128
            // The text is returned through result[0], so callers must pass an array with at least
            // one slot.
            result[0] = text
        }

        // Starts from seed*3+118 and stores it, then subtracts the next table byte for each later
        // position; the result has halfLength*2+1 chars. With halfLength 0, as in every call here,
        // the loop stops after one byte and never reads the table, so seed 0 gives the single char
        // with code 118 and seed 1 the one with code 121.
        private fun buildName(tableOffset: Int, seed: Int, halfLength: Byte): String {
            val table = MAGIC_BYTES
            var index = 3 - tableOffset * 2
            val last = halfLength * 2
            var value = seed * 3 + 118
            val bytes = ByteArray(last + 1)
            var position = -1
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == last) break
                index++
                value = -table[index] + value
            }
            // Each byte is masked with 0xff, so values that wrapped negative map to chars 128 to
            // 255 instead of negative codes.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
    }
}
