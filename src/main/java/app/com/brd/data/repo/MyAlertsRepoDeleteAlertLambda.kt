/*
 * Sends a delete-alert form through the shared alerts API service, and its companion holds a
 * private character decoder. invoke takes MyAlertsRepo.myAlertsAPIService and returns the Retrofit
 * response of deleteAlert for the FormBody passed to the constructor. decodeString works in two
 * passes over one PairHolder. The first pass turns each character into a masked long through a
 * method resolved by MethodLookup. The second narrows each long back into a character, and both
 * passes rely on a second looked-up method to move state.index forward.
 */
package app.com.brd.data.repo

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration

import app.com.brd.data.api.services.BaseMyAlertsAPIService

import java.lang.reflect.Method

import reflect.MethodLookup
import app.reflect.PairHolder

import okhttp3.FormBody

import retrofit2.Response

internal class MyAlertsRepoDeleteAlertLambda(private val body: FormBody) {

    suspend fun `invoke`(): Response<String> {
        val service: BaseMyAlertsAPIService = MyAlertsRepo.myAlertsAPIService
        return service.deleteAlert(body)
    }

    companion object {
        private var keyMask: Long = -4156480821568709251L

        private var stackOffset: Int = 1

        private var flowCounterB: Int = 1

        private var flowCounterA: Int = 0

        private var stackIndex: Int = 0

        // Decodes each character into a long through a method looked up by MethodLookup,
        // unmasks it with keyMask and narrows it back to a character.
        private fun decodeString(
            key: Int,
            data: CharArray,
            out: Array<Any?>
        ) {
            // PairHolder carries the caller's key and the read position to every reflective call.
            val state = PairHolder()
            state.key = key
            val length = data.size
            val values = LongArray(length)
            state.index = 0
            while (state.index < data.size) {
                flowCounterA = (flowCounterB + 77) % 128
                val position = state.index
                val ch = data[state.index]
                // The method cached under -80743950 is called with (character code, state, state)
                // and must return a Long.
                val value = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = state
                    args[1] = state
                    args[0] = ch.code
                    var method = MethodLookup.cached(-80743950)
                    if (method == null) {
                        // With a small touch slop and TextUtils.indexOf returning 0 and −1, the
                        // arguments work out to 36, 6 and the char 36910, with an empty name
                        // string.
                        method = MethodLookup.resolve(36 - TextUtils.indexOf("", ""),
                            6 - (ViewConfiguration.getTouchSlop() shr 8),
                            (36909 - TextUtils.indexOf("", '0', 0, 0)).toChar(), 1162056812, false, "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java))
                    }

                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Unwrapping the reflective exception rethrows what the target method itself
                    // threw.
                    throw e.cause ?: e
                }

                // The mask is keyMask xored with a fixed constant. keyMask is a mutable companion
                // field, so any change to it alters every decoded value.
                values[position] = value xor (keyMask xor 0x2513b1a0286094e7L)
                try {
                    val args = arrayOf<Any?>(state, state)
                    // The method under 2115236661 receives state twice and must advance
                    // state.index, or this loop never ends.
                    var method = MethodLookup.cached(2115236661)
                    if (method == null) {
                        // A short key-repeat timeout, Color.blue(0) equal to 0 and a positive
                        // uptime give 30, 6 and the char 0.
                        val first = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 30
                        val second = 6 - Color.blue(0)
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        method = MethodLookup.resolve(first, second,
                            ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1).toChar(),
                            -1065380181, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }

                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            val decoded = CharArray(length)
            // The second pass restarts from position 0 over the values filled above.
            state.index = 0
            flowCounterA = (flowCounterB + 73) % 128

            while (state.index < data.size) {
                val step = flowCounterA + 69
                flowCounterB = step % 128
                if (step % 2 == 0) {
                    decoded[state.index] = values[state.index].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = MethodLookup.cached(2115236661)
                        if (method == null) {
                            method = MethodLookup.resolve((ViewConfiguration.getKeyRepeatDelay() shr 16) + 30,
                                6 - Color.argb(0, 0, 0, 0), TextUtils.indexOf("", "", 0).toChar(), -1065380181, false,
                                "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }

                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    throw NullPointerException()
                }
                // toInt().toChar() keeps only the low 16 bits of each unmasked long.
                decoded[state.index] = values[state.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodLookup.cached(2115236661)
                    if (method == null) {
                        // Other platform calls yield the same arguments as at 272: 30, then 7
                        // minus 1, then −1 plus 1 as the char.
                        val first = 30 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        method = MethodLookup.resolve(first,
                            7 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                            (TextUtils.indexOf("", '0', 0) + 1).toChar(), -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }

                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // The result has exactly data.size characters; unlike the transaction decoder, no
            // length argument trims it.
            out[0] = String(decoded)
        }
    }
}
