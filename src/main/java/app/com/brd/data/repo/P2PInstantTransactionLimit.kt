/*
 * Sends a form-encoded limit request to one of two endpoints on `QRRepo.qrApiService` and returns
 * the Retrofit response as it comes back. The file also holds a two-pass character decoder. Each
 * pass calls helper methods found through `MethodLookup` and shares one `PairHolder` with them.
 * The file-level counters are changed by both functions, each time by modular arithmetic.
 */
package app.com.brd.data.repo

import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import app.reflect.MethodLookup
import app.reflect.PairHolder
import java.lang.reflect.Method
import okhttp3.FormBody
import retrofit2.Response

private var altCounterA: Int = 0

private var coroutineDebugCounter: Int = 1

/**
 * Each use XORs this with a fixed constant to build the mask applied to every decoded value, so
 * changing it changes all decoder output.
 */
private var artificialStackFrames: Long = -8281808245149122335L

private var altCounterB: Int = 1

private var counter: Int = 0

// Each character is decoded by a reflectively resolved helper, which also advances holder.index.
private fun decodeChars(key: Int, encoded: CharArray, result: Array<Any?>) {
    // The loops below never increment `holder.index` themselves, so they finish only because the
    // invoked helpers change it.
    val holder = PairHolder()
    holder.key = key
    val length = encoded.size
    val values = LongArray(length)
    holder.index = 0
    while (holder.index < encoded.size) {
        // The index is saved before the call because the helper receives `holder` and may change
        // its index before the result is stored.
        val position = holder.index
        val ch = encoded[holder.index]
        val value = try {
            // `find` returns null when no method is cached under this id, and only then is `load`
            // called with the computed arguments.
            var method = MethodLookup.find(-80743950)
            if (method == null) {
                method = MethodLookup.load(
                    36 - (Process.myTid() shr 22),
                    6 - (ViewConfiguration.getTapTimeout() shr 16),
                    (AndroidCharacter.getMirror('0').code + 36862).toChar(),
                    1162056812,
                    false,
                    "",
                    arrayOf(Int::class.java, Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, ch.code, holder, holder) as Long
        } catch (th: Throwable) {
            // Reflective calls wrap failures in `InvocationTargetException`, so rethrowing the
            // cause surfaces the helper's own exception.
            throw th.cause ?: th
        }
        values[position] = value xor (artificialStackFrames xor 0x2513b1a0286094e7L)
        try {
            var method = MethodLookup.find(2115236661)
            if (method == null) {
                val uptime = SystemClock.uptimeMillis()
                method = MethodLookup.load(
                    TextUtils.lastIndexOf("", '0') + 31,
                    (ViewConfiguration.getScrollBarSize() shr 8) + 6,
                    ((if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) - 1).toChar(),
                    -1065380181,
                    false,
                    "",
                    arrayOf(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, holder, holder)
        } catch (th: Throwable) {
            throw th.cause ?: th
        }
    }
    // The second pass keeps the low 16 bits of each long as a char, e.g. 0x10041 becomes char
    // 0x0041.
    val chars = CharArray(length)
    holder.index = 0
    while (holder.index < encoded.size) {
        altCounterA = (altCounterB + 39) % 128
        chars[holder.index] = values[holder.index].toInt().toChar()
        try {
            var method = MethodLookup.find(2115236661)
            if (method == null) {
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val maxVolume = AudioTrack.getMaxVolume()
                method = MethodLookup.load(
                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 30,
                    KeyEvent.getModifierMetaStateMask().toByte() + 7,
                    ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar(),
                    -1065380181,
                    false,
                    "",
                    arrayOf(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, holder, holder)
        } catch (th2: Throwable) {
            throw th2.cause ?: th2
        }
        altCounterA = (altCounterB + 61) % 128
    }
    // The caller must pass an array with at least one slot and reads the decoded string from index
    // 0.
    result[0] = String(chars)
}

/**
 * This is a suspend call, so it must run inside a coroutine, and the response body is not
 * inspected here.
 */
internal suspend fun p2PInstantTransactionLimit(isOutside:Boolean,body: FormBody): Response<String>{
    coroutineDebugCounter = (counter + 3) % 128
    var response: retrofit2.Response<String>

    // `true` selects the instant-limit endpoint, `false` the ordinary transaction-limit endpoint.
    if (isOutside){
        coroutineDebugCounter = (counter + 23) % 128
        response = QRRepo.qrApiService.p2PInstantTransactionLimit(body)
    }else{
        response = QRRepo.qrApiService.p2PTransactionLimit(body)
        // With `coroutineDebugCounter` non-negative, the `% 128` keeps `counter` in 0..127.
        val next = coroutineDebugCounter + 89
        counter = next % 128
        if (next % 2 != 0) {
            76 / 0
        }
    }

    return response
}
