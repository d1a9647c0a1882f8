/*
 * Turns the ActivityResult of a scan activity into a call on
 * MABMVScanViewModel.onBMVResponseReceived, passing an int extra from the returned intent together
 * with the result code. The extra's name is not held as plain text: handleResult gets it from
 * decodeString, which runs char pairs through sixteen rounds each, every round calling a static
 * method fetched by reflection through MethodLookup and cached under a fixed id. The companion
 * counters are shared by all instances and updated on each call, so overlapping calls on different
 * threads touch the same state.
 */
package app.com.brd.ui.accountopening.maBmv

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.activity.result.ActivityResult
import kotlinx.coroutines.CoroutineScope
import app.reflect.CounterHolder
import reflect.MethodLookup
import java.lang.reflect.Method

internal class OnBmvResponseReceived(
    private val result : ActivityResult,
    private val model: MABMVScanViewModel
) {
    /**
     * Callable as a function through the operator modifier; it hands the work to handleResult and
     * updates the shared counters before and after.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        creationStep = (creationIndex + 13) % 128
        creationStep = (creationIndex + 23) % 128
        handleResult()
        val tail = creationIndex + 3
        creationStep = tail % 128
        if (tail % 2 == 0) {
            throw NullPointerException()
        }
    }

    private fun handleResult() {
        creationIndex = (creationStep + 103) % 128
        val check = creationIndex + 121
        creationStep = check % 128
        val data = result.data
        if (check % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        // With no intent returned, -1 goes to the view model, the same default getIntExtra gives
        // for a missing key, so both cases reach the model as one value.
        if (data == null) {
            model.onBMVResponseReceived(-1, result.resultCode)
            return
        }
        // The parity of keyStep picks a branch; both call decodeString with the same char array
        // and differ only in the requested length, derived from the window touch slop.
        val keyStep = creationStep + 51
        creationIndex = keyStep % 128
        val key: Any?
        if (keyStep % 2 != 0) {
            val length = 83 % (ViewConfiguration.getWindowTouchSlop() * 16)
            val out = arrayOfNulls<Any>(1)
            decodeString(length, charArrayOf(), out)
            key = out[0]
        } else {
            val length = 25 - (ViewConfiguration.getWindowTouchSlop() shr 8)
            val out = arrayOfNulls<Any>(1)
            decodeString(length, charArrayOf(), out)
            key = out[0]
        }
        // The decoded name is interned before use as the key; the local result shadows the
        // property, which is why the next line reads the result code through this.result.
        val result = data.getIntExtra((key as String).intern(), -1)
        model.onBMVResponseReceived(result, this.result.resultCode)
    }

    companion object {
        /**
         * Key chars for the rounds: A and C pass through keyed before mixing, while B and D go to
         * the reflected method as plain codes.
         */
        private var xorKeyA = '\ud046'
        private var xorKeyB = '\ub161'
        private var xorKeyC = '\udf3e'
        private var xorKeyD = '\u028f'

        private const val KEY_SEED = 158

        /**
         * Companion state shared by all instances; every write takes its value modulo 128, so
         * these counters stay in 0..127.
         */
        private var altCounterA = 0
        private var altCounterB = 1

        private var creationIndex = 0
        private var creationStep = 1

        /**
         * Table read by decodeByteString, where each entry is added to the running value before
         * the next byte is stored.
         */
        private val encodedData = byteArrayOf(

        )
    }

    /**
     * Flips bits of the char code with a fixed 64-bit mask, then truncates to a char, so the
     * result always lies in 0..65535.
     */
    private fun keyed(ref: Char): Int {
        return (ref.code.toLong() xor 0x6CA76092893FC2DL).toInt().toChar().code
    }

    // Builds a short name from the byte table; each byte is taken as an unsigned char.
    private fun decodeByteString(ref: Int, split: Int, delta: Byte): String {
        val data = encodedData
        // With ref 0, as at every call site, the array holds one byte and last is 0, so the loop
        // stores the starting value and returns on its first pass without reading the table.
        var value = 121 - split * 3
        val doubled = ref * 2
        var i = delta + 4
        val bytes = ByteArray(1 - doubled)
        val last = 0 - doubled
        var counter = -1
        if (data == null) {
            value += last
        }
        while (true) {
            counter++
            i++
            bytes[counter] = value.toByte()
            if (counter == last) {
                // Masking with 0xFF turns bytes 128..255 into chars of the same code instead of
                // negative values.
                return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
            }
            value += data[i]
        }
    }

    // Deciphers the char pairs of split in 16 rounds each and stores the first ref chars in ab[0].
    private fun decodeString(ref: Int, split: CharArray, ab: Array<Any?>) {
        val normalValue = CounterHolder()
        val result = CharArray(split.size)
        normalValue.index = 0
        val buffer = CharArray(2)
        // Reads split two chars at a time, so it needs an even length; the index is advanced by
        // the reflected call at the bottom of the loop, not here.
        while (normalValue.index < split.size) {
            buffer[0] = split[normalValue.index]
            buffer[1] = split[normalValue.index + 1]
            // The round constant starts at 58224 and drops by 40503 after each round, so the
            // second round uses 17721.
            var tempExceptionValue = 58224
            for (j in 0 until 16) {
                altCounterB = (altCounterA + 125) % 128
                val right = buffer[1]
                val left = buffer[0]
                val mixedLeft = (left.code + tempExceptionValue) xor ((left.code shl 4) + keyed(xorKeyC))
                val shiftedLeft = left.code ushr 5
                val keyD = xorKeyD
                val newRight = try {
                    val args = arrayOf<Any?>(right.code, mixedLeft, shiftedLeft, keyD.code)
                    // Served from MethodLookup's cache by id; load runs only when the cache
                    // returns null.
                    var method: Any? = MethodLookup.cached(-1840227751)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val first = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 392
                        val second = 10 - Color.blue(0)
                        val marker = (52782 - ImageFormat.getBitsPerPixel(0)).toChar()
                        val b: Byte = 0
                        val b1 = (b + 1).toByte()
                        method = MethodLookup.load(
                            first, second, marker, 742145991, false,
                            decodeByteString(b.toInt(), b1.toInt(), (-b1).toByte()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Unwraps the reflection wrapper so callers see the exception thrown inside
                    // the invoked method.
                    throw e.cause ?: e
                }
                // Written back before the left half is computed, because that step reads the new
                // right half.
                buffer[1] = newRight

                val currentLeft = buffer[0]
                val mixedRight = (newRight.code + tempExceptionValue) xor ((newRight.code shl 4) + keyed(xorKeyA))
                val shiftedRight = newRight.code ushr 5
                val keyB = xorKeyB
                val newLeft = try {
                    val args = arrayOf<Any?>(currentLeft.code, mixedRight, shiftedRight, keyB.code)
                    var method: Any? = MethodLookup.cached(-1840227751)
                    if (method == null) {
                        val first = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 392
                        val second = 10 - KeyEvent.keyCodeFromString("")
                        val marker = (52783 - (android.os.Process.myTid() shr 22)).toChar()
                        val b: Byte = 0
                        val b1 = (b + 1).toByte()
                        method = MethodLookup.load(
                            first, second, marker, 742145991, false,
                            decodeByteString(b.toInt(), b1.toInt(), (-b1).toByte()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                buffer[0] = newLeft

                tempExceptionValue -= 40503
            }
            // After sixteen rounds the pair goes back to the positions it was read from.
            result[normalValue.index] = buffer[0]
            result[normalValue.index + 1] = buffer[1]
            try {
                var method: Any? = MethodLookup.cached(874239138)
                if (method == null) {
                    val first = 408 - View.combineMeasuredStates(0, 0)
                    val second = ImageFormat.getBitsPerPixel(0) + 7
                    val marker = TextUtils.indexOf("", "").toChar()
                    val b: Byte = 0
                    val b1 = b
                    method = MethodLookup.load(
                        first, second, marker, -1971867332, false,
                        decodeByteString(b.toInt(), b1.toInt(), (b1 - 1).toByte()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                // Moves the holder on to the next char pair.
                (method as Method).invoke(null, normalValue, normalValue)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Keeps only the first ref chars, so ref must not exceed split.size or the String
        // constructor throws.
        val decoded = String(result, 0, ref)
        altCounterA = (altCounterB + 109) % 128
        ab[0] = decoded
    }
}
