/*
 * Holds the PIN screen's state: a PINModel restored from SavedStateHandle, the entered OTP text, a
 * Boolean flow telling whether that OTP is valid, and a stream of AccountVerificationEvent values.
 * The saved-state key is not written literally; the instance init gets it from decryptString,
 * which runs each pair of chars through sixteen rounds whose half-steps are methods fetched by
 * MethodLookup, with buildName producing the names passed to those lookups. The companion's init
 * sets the four char seeds before any instance exists, so decryptString sees them set. Every
 * property getter also moves the companion's shared counters, and three of the four getters can
 * throw depending on their parity.
 */
package app.com.brd.ui.components.pin

import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.veldarex.shared.base.viewmodels.BaseViewModel
import java.lang.reflect.Method
import kotlin.math.sign
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import reflect.IndexHolder
import reflect.MethodLookup

class PINViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    // The counter updates in the getters only feed the parity checks that follow them.
    val pinModel: LiveData<PINModel>
        get() {
            // Both writes to stateCounterA come from this one snapshot, so only the second
            // survives; with stateCounterB at 1 it goes to 92, then to 12, and this getter never
            // throws.
            val current = stateCounterB
            val entry = current + 91
            stateCounterA = entry % 128
            val value = field
            val exit = current + 11
            stateCounterA = exit % 128
            return value
        }

    /**
     * The first argument is how many decoded chars to keep; Gravity.getAbsoluteGravity(0, 0)
     * returns 0, so it asks for 9. The key lands in decodedKey[0] and is interned before the
     * lookup, and pinModel starts with whatever PINModel the handle holds under it, or null when
     * nothing is stored there.
     */
    init {
        val decodedKey = arrayOfNulls<Any>(1)
        decryptString(9 - Gravity.getAbsoluteGravity(0, 0), charArrayOf(), decodedKey)
        pinModel = MutableLiveData<PINModel>(savedStateHandle.get<PINModel>((decodedKey[0] as String).intern()))
    }

    /**
     * otp exposes this same instance and isValidOTP is combined over it, so a value written
     * through otp reaches isValidOTP's collectors.
     */
    private val otpFlow: MutableStateFlow<String> = MutableStateFlow("")

    val otp: MutableStateFlow<String>
        get() {
            val current = stateCounterB
            val entry = current + 17
            stateCounterA = entry % 128
            val value = otpFlow
            val exit = current + 49
            stateCounterA = exit % 128
            // exit has the same parity as the stored exit % 128, since 128 is even. Starting from
            // stateCounterB = 1, exit is 50, which is even, so the flow is returned.
            if (exit % 2 != 0) {
                throw NullPointerException()
            }
            return value
        }

    /**
     * Built once per view model, but PINViewModelCombineFlow starts a fresh combine on each
     * collect; it gets this view model so the transform can read otp directly.
     */
    val isValidOTP: Flow<Boolean> = PINViewModelCombineFlow(arrayOf<Flow<String>>(otpFlow), this)
        get() {
            val entry = stateCounterB + 67
            val current = entry % 128
            stateCounterA = current
            val value = field
            val exit = current + 113
            stateCounterB = exit % 128
            // Here an even exit throws. From stateCounterB = 1: entry is 68, current is 68 and
            // exit is 181, which is odd, so the flow is returned and stateCounterB becomes 53.
            if (exit % 2 == 0) {
                throw NullPointerException()
            }
            return value
        }

    /**
     * A default Channel is a rendezvous channel, so a send suspends until a collector takes the
     * event; receiveAsFlow hands each event to only one collector even when several collect.
     */
    private val accountVerificationEventsChannel = Channel<AccountVerificationEvent>()
    val accountVerificationEvents: Flow<AccountVerificationEvent> = accountVerificationEventsChannel.receiveAsFlow()
        get() {
            val entry = stateCounterB + 95
            var current = entry % 128
            stateCounterA = current
            val value = field
            // The check uses entry, not entry % 128. From stateCounterB = 53: entry 148 is even,
            // current is 20, and stateCounterB ends at 51.
            if (entry % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            current += 31
            stateCounterB = current % 128
            return value
        }

    sealed class AccountVerificationEvent

    /**
     * Everything here is static, so the counters and char seeds are shared by every PINViewModel
     * instance and updated from all of them.
     */
    companion object {

        private val decodeSeed: Int = 61
        private val encodedBytes34: ByteArray = byteArrayOf()
        private var counterA: Int = 0
        private var counterB: Int = 1
        private var stateCounterA: Int = 0
        private var stateCounterB: Int = 1
        private var initBlockCounter: Int = 0
        private var frameState: Int = 1
        private var charSeedA: Char = '\u0000'
        private var charSeedB: Char = '\u0000'
        private var charSeedC: Char = '\u0000'
        private var charSeedD: Char = '\u0000'

        /**
         * Runs initKeys before any decode can read the seeds; frameState ends at 43 because
         * initBlockCounter starts at 0.
         */
        init {
            initKeys()
            val step = initBlockCounter + 43
            frameState = step % 128
        }

        internal fun initKeys() {
            charSeedA = '\u52aa'
            charSeedB = '\u6f10'
            charSeedC = '\u33c3'
            charSeedD = '\u551d'
        }

        // Decodes an obfuscated string in 16-round blocks of two chars; each half-round runs through a reflectively resolved helper.
        private fun decryptString(length: Int, encoded: CharArray, out: Array<Any?>) {
            // holder.index is moved only by the method invoked at the end of each outer pass,
            // which gets holder as both arguments; nothing in this function increments it.
            val holder = IndexHolder()
            val decoded = CharArray(encoded.size)
            holder.index = 0
            val block = CharArray(2)
            val start = counterB + 9
            counterA = start % 128
            // Chars are read two at a time, so encoded must have an even size; with an odd size,
            // reading the second char of the last pair fails.
            while (holder.index < encoded.size) {
                val outerStep = counterA + 95
                counterB = outerStep % 128
                block[0] = encoded[holder.index]
                block[1] = encoded[holder.index + 1]
                // sum falls by 40503 each round, so the rounds use 58224, 17721, -22782 and so on,
                // one value per round.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val roundStep = counterA + 41
                    counterB = roundStep % 128
                    val high = block[1]
                    val low = block[0]
                    // Only the low 16 bits of the seed term are used, because of the and 0xFFFF
                    // applied after truncating to Int.
                    val lowMix = (low.code + sum) xor
                        ((low.code shl 4) + ((charSeedC.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xFFFF))
                    val lowShift = low.code ushr 5
                    val keyD = charSeedD
                    val newHigh = try {
                        val args = arrayOf<Any?>(high.code, lowMix, lowShift, keyD.code)
                        // The cached method is preferred; the values computed below feed
                        // MethodLookup.resolve only on a miss, and both half-steps ask for the
                        // same id.
                        var method: Any? = MethodLookup.cached(-1840227751)
                        if (method == null) {
                            val cpuTime = Process.getElapsedCpuTime()
                            val first = 393 - cpuTime.sign
                            val realtime = SystemClock.elapsedRealtimeNanos()
                            val second = 11 - realtime.sign
                            val tag = (MotionEvent.axisFromString("") + 52784).toChar()
                            val b: Byte = 0
                            val b1: Byte = b
                            method = MethodLookup.resolve(
                                first, second, tag, 742145991, false,
                                buildName(b, b1.toInt(), (b1 - 1).toByte().toShort()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a helper's exception in InvocationTargetException;
                        // rethrowing the cause lets callers see the helper's own exception.
                        throw e.cause ?: e
                    }
                    // The new high char is stored before the second half-step, which mixes it with
                    // charSeedA and charSeedB, mirroring the first half's use of charSeedC and
                    // charSeedD.
                    block[1] = newHigh
                    val lowAgain = block[0]
                    val highMix = (newHigh.code + sum) xor
                        ((newHigh.code shl 4) + ((charSeedA.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xFFFF))
                    val highShift = newHigh.code ushr 5
                    val keyB = charSeedB
                    val newLow = try {
                        val args = arrayOf<Any?>(lowAgain.code, highMix, highShift, keyB.code)
                        var method: Any? = MethodLookup.cached(-1840227751)
                        if (method == null) {
                            val uptime = SystemClock.uptimeMillis()
                            val first = uptime.sign + 391
                            val minVolume = AudioTrack.getMinVolume()
                            val second = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 10
                            val maxVolume = AudioTrack.getMaxVolume()
                            val tag = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 52782).toChar()
                            val b: Byte = 0
                            val b1: Byte = b
                            method = MethodLookup.resolve(
                                first, second, tag, 742145991, false,
                                buildName(b, b1.toInt(), (b1 - 1).toByte().toShort()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLow
                    sum -= 40503
                    round++
                }
                // After sixteen rounds the pair is written back at the positions it was read from.
                decoded[holder.index] = block[0]
                decoded[holder.index + 1] = block[1]
                try {
                    val args = arrayOf<Any?>(holder, holder)
                    var method: Any? = MethodLookup.cached(874239138)
                    if (method == null) {
                        val first = (ViewConfiguration.getScrollBarSize() shr 8) + 408
                        val second = (ViewConfiguration.getJumpTapTimeout() shr 16) + 6
                        val tag = View.MeasureSpec.getMode(0).toChar()
                        val b: Byte = 0
                        val b1 = (b + 1).toByte()
                        method = MethodLookup.resolve(
                            first, second, tag, -1971867332, false,
                            buildName(b, b1.toInt(), (-b1).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length must not exceed encoded.size, or the String constructor throws; a smaller
            // length drops the trailing decoded chars.
            out[0] = String(decoded, 0, length)
        }

        // Builds the name of a reflectively resolved helper from the encoded byte table.
        private fun buildName(b: Byte, i: Int, s: Short): String {
            // With the arguments passed from decryptString, b is 0, so last is 0, result has one
            // byte and the loop returns on its first pass without reading the table.
            var value = i * 3 + 118
            var index = s + 4
            val bytes = encodedBytes34
            val last = b * 3
            val result = ByteArray(last + 1)
            var position = -1
            if (bytes == null) {
                value = index + last
            }
            while (true) {
                position++
                result[position] = value.toByte()
                index++
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                // Each later byte is the previous value plus the next table entry, cut to a byte
                // when it is stored.
                value += bytes[index]
            }
        }
    }
}
