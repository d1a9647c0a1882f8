/*
 * Sends a CIF update form through the profile API service, and holds a string decoder used to
 * build an exception message. The decoder walks a char array twice. The first pass turns each char
 * into a long through a reflectively resolved method that shares one PairHolder with a second
 * method. The second pass narrows those longs back to chars. Two top-level counters persist
 * between decoder calls and choose which arithmetic branch the first pass takes.
 */
package app.com.brd.data.repo

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import reflect.MethodLookup
import app.reflect.PairHolder

import okhttp3.FormBody

import retrofit2.Response

import java.lang.reflect.Method

/**
 * DECODE_KEY is never used on its own; each branch first combines it with another constant, by xor
 * in one branch and by subtraction in the other.
 */
private const val DECODE_KEY = -5493618142849274111L

// Parity counters that select the branch taken while decoding.
private var decodeTurn = 0
/**
 * decodeRound carries over from one decodeChars call to the next because each call rewrites it at
 * its end, so the branch choice depends on earlier calls.
 */
private var decodeRound = 1

/**
 * Suspends until the Retrofit call completes; with a Response return type, an HTTP error status
 * arrives as a Response rather than as an exception.
 */
internal suspend fun cifUpdateRequest(body: FormBody): Response<String> {
    return ProfileRepo.profileApiService.cifUpdate(body)
}

/**
 * Never returns normally: it decodes a message into out[0] and throws IllegalStateException with
 * it, and intern() hands back the pooled String instance for that text.
 */
private fun unexpectedState(): Nothing {
    val out = arrayOfNulls<Any>(1)
    decodeChars(30497 - KeyEvent.keyCodeFromString(""), charArrayOf(), out)
    throw IllegalStateException((out[0] as String).intern())
}

/**
 * Each signOf maps a value to -1, 0 or 1; the Float and Double forms test > 0 and == 0 first, so
 * NaN falls through to -1.
 */
private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

// Uses the cached method for the id, or resolves it when none is cached yet.
private inline fun lookupMethod(id: Int, resolve: () -> Any?): Method =
    (MethodLookup.cached(id) ?: resolve()) as Method

// Rethrows the cause of a failed reflective call instead of its wrapper.
private inline fun <T> unwrapped(block: () -> T): T =
    try {
        block()
    } catch (e: Throwable) {
        // Any Throwable that has a cause is unwrapped, not only reflective wrappers, so callers
        // see an InvocationTargetException's target exception directly.
        throw e.cause ?: e
    }

// Rebuilds an obfuscated string: every char is mixed with the key through looked-up methods,
// then the result is written to out[0].
private fun decodeChars(key: Int, chars: CharArray, out: Array<Any?>) {
    // state carries both the key and the running index into the reflective calls, which receive it
    // as both of their object arguments.
    val state = PairHolder()
    state.key = key
    val length = chars.size
    val values = LongArray(length)
    state.index = 0
    var step = decodeRound + 31
    decodeTurn = step % 128
    // Nothing in this loop body increments state.index itself, so the loop ends only when the
    // second reflective call, given state, moves the index forward.
    while (state.index < chars.size) {
        // step is recomputed from decodeRound on every pass: with decodeRound = 1 it is 116, which
        // is even and selects the xor branch.
        step = decodeRound + 115
        decodeTurn = step % 128
        val index = state.index
        val c = chars[state.index]
        if (step % 2 == 0) {
            val mixed = unwrapped {
                lookupMethod(-80743950) {
                    MethodLookup.resolve(
                        35 - TextUtils.indexOf("", '0', 0, 0),
                        (KeyEvent.getMaxKeyCode() shr 16) + 6,
                        (signOf(SystemClock.elapsedRealtimeNanos()) + 36909).toChar(),
                        1162056812, false, "",
                        arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                    )
                }.invoke(null, c.code, state, state) as Long
            }
            values[index] = mixed xor (DECODE_KEY xor 0x2513b1a0286094e7L)
            unwrapped {
                lookupMethod(2115236661) {
                    MethodLookup.resolve(
                        31 - signOf(AudioTrack.getMaxVolume()),
                        Process.getGidForName("") + 7,
                        signOf(TypedValue.complexToFloat(0)).toChar(),
                        -1065380181, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }.invoke(null, state, state)
            }
        } else {
            val mixed = unwrapped {
                lookupMethod(-80743950) {
                    MethodLookup.resolve(
                        AndroidCharacter.getMirror('0').code - 12,
                        signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 6,
                        (signOf(ViewConfiguration.getZoomControlsTimeout()) + 36909).toChar(),
                        1162056812, false, "",
                        arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                    )
                }.invoke(null, c.code, state, state) as Long
            }
            values[index] = mixed / (DECODE_KEY - 2671674305391138023L)
            unwrapped {
                lookupMethod(2115236661) {
                    MethodLookup.resolve(
                        -16777186 - Color.rgb(0, 0, 0),
                        6 - TextUtils.getOffsetAfter("", 0),
                        (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                        -1065380181, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }.invoke(null, state, state)
            }
        }
    }
    val result = CharArray(length)
    state.index = 0
    // Sets up the next call: with decodeTurn = 116, decodeRound becomes (116 + 41) % 128 = 29,
    // which is still odd.
    step = decodeTurn + 41
    decodeRound = step % 128
    while (state.index < chars.size) {
        // toInt().toChar() keeps only the low 16 bits of each long, so higher bits left by the
        // mixing step are dropped.
        result[state.index] = values[state.index].toInt().toChar()
        unwrapped {
            lookupMethod(2115236661) {
                MethodLookup.resolve(
                    signOf(SystemClock.elapsedRealtime()) + 29,
                    View.getDefaultSize(0, 0) + 6,
                    (signOf(Process.getElapsedCpuTime()) - 1).toChar(),
                    -1065380181, false, "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }.invoke(null, state, state)
        }
    }
    // Writing to out[0] instead of returning lets a caller pass a one-slot array, as
    // unexpectedState does.
    out[0] = String(result)
}
