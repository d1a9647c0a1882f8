/*
 * Supplies reified inline factories that create a PeriodicWorkRequest.Builder for worker class W.
 * The repeat interval comes as Long plus TimeUnit or as Duration, and an optional flex interval
 * can be added. Before building, each factory computes a length, passes a fixed two-char array to
 * decodeChars and interns the resulting string. After building, it steps the shared counter and
 * frameCounter pair modulo 128. decodeChars runs each input pair through 16 rounds of calls to
 * methods found through MethodLookup, with names built by decodeName, and mutates file-level state
 * on every call.
 */
package androidx.work

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import app.reflect.CounterHolder
import reflect.MethodLookup
import java.lang.reflect.Method
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * Table that decodeName reads one byte per step after its first output byte.
 */
private val encodedBytes = byteArrayOf()
private val baseValue = 97
private var stateA = 0
private var stateB = 1
/**
 * PublishedApi lets the public inline factories, whose bodies are copied into callers, read and
 * write this internal var.
 */
@PublishedApi
internal var counter = 0
@PublishedApi
internal var frameCounter = 1
/**
 * Char keys fed into the decodeChars rounds: mask and seedA are XORed with a long constant and cut
 * to a char, while keyA and seedB are passed as call arguments.
 */
private val seedA = 9230.toChar()
private val seedB = 17278.toChar()
private val mask = 55237.toChar()
private val keyA = 49774.toChar()

/**
 * Construct a [PeriodicWorkRequest].
 *
 * @param repeatInterval The repeat interval for the [WorkRequest].
 * @param repeatIntervalTimeUnit The units for repeatInterval.
 * @return New instance of [WorkRequest].
 */
inline fun <reified W : ListenableWorker> PeriodicWorkRequestBuilder(
    repeatInterval: Long,
    repeatIntervalTimeUnit: TimeUnit,
): PeriodicWorkRequest.Builder {
    val i = 2 % 2
    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
    // For a zero complex value the fraction is 0, so the sign term is 0 and length is 1.
    val length = 1 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
    val output = arrayOfNulls<Any>(1)
    // decodeChars writes its result string, cut to length chars, into output[0].
    decodeChars(length, charArrayOf('\u2cd7', '\u287d'), output)
    // Decoded marker string, interned and otherwise unused.
    (output[0] as String).intern()
    // W::class.java is available only because W is reified in this inline function.
    val builder = PeriodicWorkRequest.Builder(
        workerClass = W::class.java,
        repeatInterval = repeatInterval,
        repeatIntervalTimeUnit = repeatIntervalTimeUnit,
    )
    // Adds to counter and keeps the remainder mod 128 in frameCounter, so for a non-negative
    // counter frameCounter stays within 0..127.
    val i2 = androidx.work.counter + 17
    androidx.work.frameCounter = i2 % 128
    val i3 = i2 % 2
    return builder
}

/**
 * Construct a [PeriodicWorkRequest].
 *
 * @param repeatInterval The repeat interval for the [WorkRequest].
 * @return New instance of [WorkRequest].
 */
inline fun <reified W : ListenableWorker> PeriodicWorkRequestBuilder(
    repeatInterval: Duration,
): PeriodicWorkRequest.Builder {
    val i = 2 % 2
    // Color.blue(0) is 0, so length is 1.
    val length = 1 - Color.blue(0)
    val output = arrayOfNulls<Any>(1)
    decodeChars(length, charArrayOf('\u2cd7', '\u287d'), output)
    // Decoded marker string, interned and otherwise unused.
    (output[0] as String).intern()
    val builder = PeriodicWorkRequest.Builder(W::class.java, repeatInterval)
    val i2 = androidx.work.counter + 125
    androidx.work.frameCounter = i2 % 128
    val i3 = i2 % 2
    return builder
}

/**
 * Constructs a [PeriodicWorkRequest] for periodWork with its own flex period.
 *
 * @param repeatInterval The repeat interval for the [WorkRequest].
 * @param repeatIntervalTimeUnit the units for repeatInterval.
 * @param flexInterval the length of the flex period
 * @param flexIntervalTimeUnit the units for flexInterval
 * @return New instance of [WorkRequest].
 */
inline fun <reified W : ListenableWorker> PeriodicWorkRequestBuilder(
    repeatInterval: Long,
    repeatIntervalTimeUnit: TimeUnit,
    flexInterval: Long,
    flexIntervalTimeUnit: TimeUnit,
): PeriodicWorkRequest.Builder {
    val i = 2 % 2
    val length = -(KeyEvent.getModifierMetaStateMask().toByte())
    val output = arrayOfNulls<Any>(1)
    decodeChars(length, charArrayOf('\u2cd7', '\u287d'), output)
    // Decoded marker string, interned and otherwise unused.
    (output[0] as String).intern()
    val builder = PeriodicWorkRequest.Builder(
        workerClass = W::class.java,
        repeatInterval = repeatInterval,
        repeatIntervalTimeUnit = repeatIntervalTimeUnit,
        flexInterval = flexInterval,
        flexIntervalTimeUnit = flexIntervalTimeUnit,
    )
    // Unlike the other overloads, this one reads frameCounter and writes the remainder into
    // counter.
    val i2 = androidx.work.frameCounter + 45
    androidx.work.counter = i2 % 128
    if (i2 % 2 != 0) {
        val i3 = 8 / 0
    }
    return builder
}

/**
 * Decodes [input] pairwise in 16 rounds through reflectively resolved methods
 * and stores the first [length] chars as a string in `output[0]`.
 */
@PublishedApi
internal fun decodeChars(length: Int, input: CharArray, output: Array<Any?>) {
    val i1 = 2 % 2
    // holder.index marks the current pair; nothing in this loop body advances it except the
    // reflective call at the end.
    val holder = CounterHolder()
    val result = CharArray(input.size)
    holder.index = 0
    val pair = CharArray(2)
    val i2 = stateB + 71
    stateA = i2 % 128
    val i3 = i2 % 2
    // Pairs are read at index and index + 1, so input needs an even size; an odd size makes
    // input[index + 1] throw ArrayIndexOutOfBoundsException.
    while (holder.index < input.size) {
        val i4 = stateA + 51
        stateB = i4 % 128
        val i5 = i4 % 2
        pair[0] = input[holder.index]
        pair[1] = input[holder.index + 1]
        // sum drops by 40503 after each of the 16 rounds and may go negative: 58224, then 17721,
        // then -22782.
        var sum = 58224
        // Each round first replaces pair[1] using the current pair[0], then replaces pair[0] using
        // that new pair[1], so the two halves feed each other.
        for (round in 0 until 16) {
            val c = pair[1]
            val c1 = pair[0]
            // Mixes c1 with sum and with c1 shifted left by 4 plus the mask-derived key; i9 below
            // is c1 shifted right by 5 without sign extension.
            val i8 = (c1.code + sum) xor
                ((c1.code shl 4) + (mask.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
            val i9 = c1.code ushr 5
            val first: Char = try {
                val args = arrayOfNulls<Any>(4)
                args[3] = keyA.code
                args[2] = i9
                args[1] = i8
                args[0] = c.code
                // Uses the method cached under this id; on a miss it resolves it by a decodeName
                // result and a four-int signature. The same id is used in the second half of the
                // round.
                var method: Any? = MethodLookup.cached(-1840227751)
                if (method == null) {
                    val i10 = (ViewConfiguration.getTouchSlop() shr 8) + 392
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val i11 = 11 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                    val c2 = (52783 - KeyEvent.normalizeMetaState(0)).toChar()
                    val b: Byte = 0
                    val b1: Byte = b
                    method = MethodLookup.resolve(
                        i10, i11, c2, 742145991, false, decodeName(b, b1.toShort(), b1.toShort()),
                        arrayOf<Class<*>?>(
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        ),
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions from the target in InvocationTargetException;
                // rethrowing the cause lets callers see the original exception.
                throw e.cause ?: e
            }
            pair[1] = first
            val c2 = pair[0]
            // Same mixing as above, but on the freshly produced char and with the seedA-derived
            // key.
            val i10 = (first.code + sum) xor
                ((first.code shl 4) + (seedA.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
            val i11 = first.code ushr 5
            val second: Char = try {
                val args = arrayOfNulls<Any>(4)
                args[3] = seedB.code
                args[2] = i11
                args[1] = i10
                args[0] = c2.code
                var method: Any? = MethodLookup.cached(-1840227751)
                if (method == null) {
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val i12 = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 392
                    val maxVolume = AudioTrack.getMaxVolume()
                    val i13 = 11 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val c3 = ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 52782).toChar()
                    val b: Byte = 0
                    val b1: Byte = b
                    method = MethodLookup.resolve(
                        i12, i13, c3, 742145991, false, decodeName(b, b1.toShort(), b1.toShort()),
                        arrayOf<Class<*>?>(
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        ),
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            pair[0] = second
            sum -= 40503
        }
        // After 16 rounds the transformed pair is written back at the same positions it was read
        // from.
        result[holder.index] = pair[0]
        result[holder.index + 1] = pair[1]
        try {
            // The same holder is passed twice to a two-Object method resolved under a different
            // id. This call is the loop's only route for changing holder.index, so the loop ends
            // only if it advances the index past input.size.
            val args = arrayOf<Any?>(holder, holder)
            var method: Any? = MethodLookup.cached(874239138)
            if (method == null) {
                val i8 = 408 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                val i9 = (Process.myPid() shr 22) + 6
                val pointLength = PointF.length(0.0f, 0.0f)
                val c = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar()
                val b: Byte = 0
                val b1: Byte = b
                method = MethodLookup.resolve(
                    i8, i9, c, -1971867332, false, decodeName(b, b1.toShort(), (b1 + 1).toByte().toShort()),
                    arrayOf<Class<*>?>(Any::class.java, Any::class.java),
                )
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // length must not exceed result.size or the String constructor throws; the factories pass 1,
    // keeping only the first decoded char.
    output[0] = String(result, 0, length)
}

/**
 * Construct a [PeriodicWorkRequest].
 *
 * @param repeatInterval The repeat interval for the [WorkRequest].
 * @param flexInterval the length of the flex period
 * @return New instance of [WorkRequest].
 */
inline fun <reified W : ListenableWorker> PeriodicWorkRequestBuilder(
    repeatInterval: Duration,
    flexInterval: Duration,
): PeriodicWorkRequest.Builder {
    val i = 2 % 2
    val length = View.MeasureSpec.getSize(0) + 1
    val output = arrayOfNulls<Any>(1)
    decodeChars(length, charArrayOf('\u2cd7', '\u287d'), output)
    // Decoded marker string, interned and otherwise unused.
    (output[0] as String).intern()
    val builder = PeriodicWorkRequest.Builder(W::class.java, repeatInterval, flexInterval)
    val i2 = androidx.work.counter + 59
    androidx.work.frameCounter = i2 % 128
    if (i2 % 2 == 0) {
        throw NullPointerException()
    }
    return builder
}

/** Builds a string from [encodedBytes], each byte taken as a char with a zero high byte. */
private fun decodeName(b: Byte, s: Short, s1: Short): String {
    // i is the read position in bytes, out has 1 - b * 3 slots, and i2 is the running value, 118 +
    // s1 * 3. With b = 0, as every caller passes, out has one slot and the loop returns on its
    // first pass without reading bytes.
    var i = s * 2 + 4
    val i1 = b * 3
    val bytes = encodedBytes
    var i2 = s1 * 3 + 118
    val out = ByteArray(1 - i1)
    val last = 0 - i1
    var pos: Int
    if (bytes == null) {
        var next = i
        next++
        pos = 0
        i2 = i + i2
        i = next
    } else {
        pos = 0
    }
    while (true) {
        // Each value is cut to a byte here and read back unsigned at the return, so 200 is stored
        // as -56 and becomes char code 200.
        out[pos] = i2.toByte()
        if (pos == last) {
            return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
        }
        pos++
        val b1 = bytes[i]
        i++
        i2 = b1 + i2
    }
}
