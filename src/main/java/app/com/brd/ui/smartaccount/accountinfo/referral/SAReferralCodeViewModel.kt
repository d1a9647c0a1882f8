/*
 * Checks a referral code the user entered and reports the result to the screen through a stream of
 * one-off events. onContinueClick runs in the view model's coroutine scope. An empty or too-short
 * code produces an error event, and decryptChars rebuilds that error's message text at runtime. A
 * valid code is stored in SmartAccountSession and followed by an OnSuccess event. decryptChars
 * mixes characters two at a time using keys held in the companion object, and calls helper methods
 * found by reflection whose names come from methodName.
 */
package app.com.brd.ui.smartaccount.accountinfo.referral

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import app.com.brd.data.api.helpers.SmartAccountSession
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import app.reflect.CounterHolder
import reflect.MethodLookup

class SAReferralCodeViewModel : BaseViewModel() {

    /**
     * The channel has the default capacity, so send suspends until a collector takes the event,
     * and receiveAsFlow hands each event to a single collector rather than replaying it.
     */
    private val _channel = Channel<Events>()
    val channel = _channel.receiveAsFlow()

    /**
     * Returns the launched Job, so callers can wait for or cancel the check.
     */
    fun onContinueClick(referralCode: String): Job = vmScopeLaunch {
        // The empty check comes first, so a blank code gets its own message instead of the
        // short-code one; any code of five or more characters is accepted.
        when {
            referralCode.isEmpty() -> {
                val length = PointF.length(0.0f, 0.0f)
                // One-slot array that decryptChars fills with the decoded String.
                val result = arrayOfNulls<Any>(1)
                decryptChars(22 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1), charArrayOf(), result)
                sendErrorEvent((result[0] as String).intern())
            }
            referralCode.length < 5 -> {
                val result = arrayOfNulls<Any>(1)
                // combineMeasuredStates(0, 0) is 0, so the requested length is 49.
                decryptChars(View.combineMeasuredStates(0, 0) + 49, charArrayOf(), result)
                sendErrorEvent((result[0] as String).intern())
            }
            else -> {
                // The code is stored before OnSuccess is sent, so whoever reacts to the event can
                // already read it from the session.
                SmartAccountSession.referralCode = referralCode
                _channel.send(Events.OnSuccess())
            }
        }
    }

    /**
     * Only OnSuccess travels through the channel; errors go through sendErrorEvent instead.
     */
    sealed class Events {
        class OnSuccess : Events()
    }

    companion object {
        private const val seedValue = 116
        private val encodedData = byteArrayOf()
        private val charKeyA = '\ud22c'
        private val charKeyB = '\u2707'
        private val charKeyC = '\ub834'
        private val charKeyD = '\u7a4d'

        // Decodes an obfuscated string pairwise over 16 rounds; the text is returned in result[0].
        private fun decryptChars(length: Int, encoded: CharArray, result: Array<Any?>) {
            // Characters are read in pairs, so encoded must have an even length. Each pair runs
            // through 16 rounds in which sum starts at 58224 and drops by 40503 per round, and the
            // mixed pair is written back at the same position.
            val holder = CounterHolder()
            val decoded = CharArray(encoded.size)
            holder.position = 0
            val pair = CharArray(2)
            while (holder.position < encoded.size) {
                pair[0] = encoded[holder.position]
                pair[1] = encoded[holder.position + 1]
                var sum = 58224
                try {
                    for (round in 0 until 16) {
                        val second = pair[1]
                        val first = pair[0]
                        // Mixes the first char with the round sum and with its own value shifted
                        // left by four plus a char derived from charKeyC; the reflective call then
                        // folds this into the second char together with charKeyD.
                        val mixedFirst = (first.code + sum) xor
                            ((first.code shl 4) + (charKeyC.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                        var firstMethod = MethodLookup.getCached(-1840227751)
                        if (firstMethod == null) {
                            // The method is resolved only when the cache lookup misses;
                            // elapsedRealtimeNanos is positive, so the first argument becomes 392.
                            val nanos = SystemClock.elapsedRealtimeNanos()
                            firstMethod = MethodLookup.resolve(
                                (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 391,
                                10 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                ((Process.myPid() shr 22) + 52783).toChar(),
                                742145991,
                                false,
                                methodName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        val newSecond = (firstMethod as Method).invoke(
                            null, second.code, mixedFirst, first.code ushr 5, charKeyD.code
                        ) as Char
                        pair[1] = newSecond
                        val current = pair[0]
                        val mixedSecond = (newSecond.code + sum) xor
                            ((newSecond.code shl 4) + (charKeyA.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                        // Uses the same cache key as the first lookup, so both halves of a round
                        // go through the same method; here it updates the first char from
                        // mixedSecond and charKeyB.
                        var secondMethod = MethodLookup.getCached(-1840227751)
                        if (secondMethod == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            secondMethod = MethodLookup.resolve(
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 392,
                                Color.green(0) + 10,
                                (52783 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar(),
                                742145991,
                                false,
                                methodName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        pair[0] = (secondMethod as Method).invoke(
                            null, current.code, mixedSecond, newSecond.code ushr 5, charKeyB.code
                        ) as Char
                        sum -= 40503
                    }
                    decoded[holder.position] = pair[0]
                    decoded[holder.position + 1] = pair[1]
                    // Moves the holder on to the next pair
                    var advanceMethod = MethodLookup.getCached(874239138)
                    if (advanceMethod == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        advanceMethod = MethodLookup.resolve(
                            (ViewConfiguration.getTouchSlop() shr 8) + 408,
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 6,
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                            -1971867332,
                            false,
                            methodName(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    // Reflection wraps an exception thrown by the invoked method in
                    // InvocationTargetException; rethrowing its cause surfaces the original error.
                    throw e.cause ?: e
                }
            }
            // Only the first length chars of the decoded buffer form the returned text.
            result[0] = String(decoded, 0, length)
        }

        // Builds the name of a reflectively resolved method; each byte becomes one char.
        private fun methodName(seed: Byte, count: Short, offset: Byte): String {
            // Builds count * 3 + 1 chars from a running value that starts at offset * 3 + 118,
            // subtracting each following byte of encodedData, read from index 4 when seed is 0.
            // With count 0, as in every call shown, last is 0, so one byte is stored and the
            // string is returned before any data is read.
            var index = 3 - seed * 2
            val data = encodedData
            val last = count * 3
            var value = offset * 3 + 118
            val bytes = ByteArray(last + 1)
            var position = -1
            while (true) {
                position++
                index++
                bytes[position] = value.toByte()
                if (position == last) {
                    // Masks each byte to 0..255, so negative bytes become chars 128 to 255 instead
                    // of sign-extending.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value = -data[index] + value
            }
        }
    }
}
