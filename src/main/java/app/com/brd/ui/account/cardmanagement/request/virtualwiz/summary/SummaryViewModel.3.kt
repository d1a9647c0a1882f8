/*
 * Starts an OTP resend for a requested card and holds a character decoding routine in the
 * companion object. onResendOtp picks the sendEvent flag from the shared flowCounter and calls
 * generateOtp. generateOtp launches a view-model coroutine that shows the loader and returns that
 * Job. decodeChars rebuilds a string from a char array and writes it into out[0], using helpers it
 * resolves reflectively and caches. flowCounter and flowState are static fields that both OTP
 * methods read or write.
 */
package app.com.brd.ui.account.cardmanagement.request.virtualwiz.summary

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import app.com.brd.data.models.accountsmodels.RequestWizCard
import java.lang.reflect.Method
import kotlinx.coroutines.Job
import app.reflect.CounterHolder
import reflect.MethodLookup

class SummaryViewModel : BaseViewModel() {

    /**
     * Only flowCounter is read here, so the branch depends on it alone. For example, flowCounter 4
     * gives step 5, so flowState becomes 5 and generateOtp gets false.
     */
    fun onResendOtp(card: RequestWizCard, cnic: String) {
        val step = flowCounter + 1
        flowState = step % 128
        // the event flag follows the parity of the shared flow counter
        if (step % 2 == 0) {
            generateOtp(true, card, cnic)
        } else {
            generateOtp(false, card, cnic)
        }
        // With flowCounter 4 this stores (4 + 115) % 128 = 119. The % 128 keeps flowState in
        // 0..127.
        flowState = (flowCounter + 115) % 128
    }

    /**
     * The Job returned is the outer launch, which calls showLoader before starting its nested
     * launch.
     */
    private fun generateOtp(sendEvent: Boolean = true, data: RequestWizCard, cnic: String): Job {
        val job = vmScopeLaunch {
            showLoader()
            vmScopeLaunch {
            }
        }
        val step = flowCounter + 125
        flowState = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return job
    }

    companion object {
        /**
         * The three mask fields are read only by the final XOR in decodeChars.
         */
        private var maskLong = 0L
        private var maskInt = 0
        private var maskChar = '\u0000'
        private val lookupNameBytes = byteArrayOf()
        /**
         * decodeTick and decodeTock are stepped on each loop pass but never feed into the decoded
         * characters.
         */
        private var decodeTick = 0
        private var decodeTock = 0

        @JvmField
        internal var flowCounter = 0

        @JvmField
        internal var flowState = 0

        // Decodes the input chars with a key and table stream; the mixing helpers are resolved reflectively and cached.
        private fun decodeChars(
            key: CharArray,
            input: CharArray,
            seed: Char,
            offset: Int,
            table: CharArray,
            out: Array<Any?>
        ) {
            // The holder carries the loop index and a value between this method and the reflective
            // helpers; holder.index drives the loop.
            val holder = CounterHolder()
            val length = key.size
            // Working copies keep the caller's key and table unchanged while both are updated
            // during decoding. key must have at least four chars because of index % 4, and table
            // at least three.
            val keyCopy = CharArray(length)
            val tableLength = table.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(key, 0, keyCopy, 0, length)
            System.arraycopy(table, 0, tableCopy, 0, tableLength)
            // The seed is XORed into the first key char. For example, 'B' (66) XOR 'A' (65) gives
            // char 3.
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + offset.toChar().code).toChar()
            val inputLength = input.size
            val result = CharArray(inputLength)
            holder.index = 0
            var step = decodeTock + 37
            decodeTick = step % 128
            while (holder.index < inputLength) {
                step = decodeTock + 53
                decodeTick = step % 128
                val first = try {
                    // Each helper is fetched from the cache by its id and is resolved only on a
                    // miss. The first two return Ints that are then used as indexes into tableCopy
                    // and keyCopy, so those Ints must stay within the array bounds.
                    var method: Any? = MethodLookup.cached(-616750766)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val b: Byte = 0
                        method = MethodLookup.resolve(
                            362 - Color.blue(0),
                            7 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                            (TextUtils.lastIndexOf("", '0', 0, 0) + 48928).toChar(),
                            1699824844,
                            false,
                            decodeLookupName(b.toShort(), b, b.toShort()),
                            arrayOf<Class<*>?>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    // Reflective invoke wraps a helper's exception, so the cause is rethrown to
                    // surface the helper's own error.
                    throw e.cause ?: e
                }
                val second = try {
                    var method: Any? = MethodLookup.cached(-2127209001)
                    if (method == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        method = MethodLookup.resolve(
                            (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 59,
                            6 - TextUtils.getCapsMode("", 0, 0),
                            (KeyEvent.normalizeMetaState(0) + 43249).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>?>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key char is chosen by index % 4 and scaled before it goes to the third
                // helper, together with the table char at first.
                val scaledKey = keyCopy[holder.index % 4].code * 32718
                val tableChar = tableCopy[first]
                // This helper's return value is discarded, so it changes the decoding only through
                // the holder it receives.
                try {
                    var method: Any? = MethodLookup.cached(1900689338)
                    if (method == null) {
                        val b: Byte = 0
                        method = MethodLookup.resolve(
                            374 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            5 - MotionEvent.axisFromString(""),
                            (58976 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                            -819572188,
                            false,
                            decodeLookupName(b.toShort(), (b.toInt() or 0xe).toByte(), b.toShort()),
                            arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, holder, scaledKey, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val scaledSecond = keyCopy[second].code * 32718
                // This reads the same slot, tableCopy[first], that tableChar read before the third
                // helper ran.
                val secondTableChar = tableCopy[first]
                val mixed = try {
                    var method: Any? = MethodLookup.cached(622277679)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val b: Byte = 0
                        method = MethodLookup.resolve(
                            Color.green(0) + 448,
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 5,
                            (59491 - TextUtils.indexOf("", "")).toChar(),
                            -1686416975,
                            false,
                            decodeLookupName(b.toShort(), (b.toInt() or 0xd).toByte(), b.toShort()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, scaledSecond, secondTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The mixed char and holder.value are written back, so each later pass works with
                // the updated table and key.
                tableCopy[second] = mixed
                keyCopy[second] = holder.value.toChar()
                // The output char is the input char XORed with the updated key char and three
                // terms built from the mask fields. The result is truncated to 16 bits by
                // toInt().toChar().
                result[holder.index] = (input[holder.index].code.toLong()
                        xor keyCopy[second].code.toLong()
                        xor (maskLong xor 0x44faa26c9055767dL)
                        xor (maskInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                        xor (maskChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                    .toInt().toChar()
                holder.index++
                step = decodeTick + 39
                decodeTock = step % 128
            }
            // out needs at least one slot. An empty input skips the loop and yields an empty
            // string, but key must still be non-empty.
            out[0] = String(result)
        }
    }
}
