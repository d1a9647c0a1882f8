/*
 * Exposes the generated binding's three-argument inflate as a function object whose invocation
 * inflates the input-email layout and returns the binding. Its name and signature strings reach
 * the reference superclass through decodeRef, which fills a one-slot out array from decodeString.
 * decodeString first remaps the shared character table through a reflectively resolved method,
 * derives a shift from seedValue through another, and then builds a string from one of three
 * inputs read back to front. decodeLiteral supplies the short strings passed to those method
 * lookups, built from encodedData.
 */
package app.com.brd.ui.smartaccount.accountinfo.inputemail

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView

import app.com.brd.databinding.FragmentSaInputEmailBinding

import app.reflect.IntPair
import reflect.MethodLookup

import java.lang.reflect.Method

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.math.sign

/** Function reference to [FragmentSaInputEmailBinding.inflate]; its name and signature are stored encoded. */
object BindingInflater : FunctionReferenceImpl(
    3,
    FragmentSaInputEmailBinding::class.java,
    decodeRef(175 - AndroidCharacter.getMirror('0').code),
    decodeRef(AudioTrack.getMaxVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 126),
    0
), Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {
    // Runs once, when the object is first used, and records a value derived from boundaryB into
    // creationCounter.
    init {
        val step = boundaryB + 109
        creationCounter = step % 128
        if (step % 2 == 0) {
            41 / 0
        }
    }

    // Delegates straight to the binding's own inflate with the same three arguments, so a null
    // parent and attachToParent behave exactly as the binding defines; the counter writes around
    // the call do not change the returned binding.
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentSaInputEmailBinding {
        val before = boundaryA + 61
        counterD = before % 128
        val binding = FragmentSaInputEmailBinding.inflate(inflater, parent, attachToParent)
        val after = boundaryA + 27
        counterD = after % 128
        if (after % 2 == 0) {
            44 / 0
        }
        return binding
    }
}

private var counterA = 0

private var counterB: Int = 1

private val encodedData = ByteArray(0)

private var counterD: Int = 1

private const val KEY_SEED: Int = 61

private var charTable: CharArray? = CharArray(0)

private val boundaryA: Int = 0

private val boundaryB: Int = 0

private var creationCounter = 1

private var seedValue = 2083946374

/**
 * Wraps decodeString for the single-string case: it passes the given offset and a one-slot out
 * array, then interns the result so that equal names share one instance.
 */
private fun decodeRef(offset: Int): String {
    val p = arrayOfNulls<Any>(1)
    decodeString(ByteArray(0), null, offset, null, p)
    return (p[0] as String).intern()
}

/**
 * Decodes one of [key], [buffer] or [value] (read back to front) through the character table
 * and stores the result in out[0].
 */
private fun decodeString(key: ByteArray?, value: IntArray?, op: Int, buffer: CharArray?, out: Array<Any?>) {
    // i holds both the length and the current index, so they can be handed as one object to the
    // reflected call inside the loops below.
    val i = IntPair()
    var table = charTable
    // When charTable is null, the remapping step is skipped.
    if (table != null) {
        val step = counterA + 61
        counterB = step % 128
        val length = table.size
        val chars = CharArray(length)
        // The parity of step picks the first slot to remap: an odd step starts at 0, and an even
        // one starts at 1 and leaves slot 0 as the default char. For example, counterA at 0 gives
        // step 61, which is odd, so every slot is remapped.
        var cIndex = if (step % 2 == 0) 1 else 0
        while (cIndex < length) {
            val c = table[cIndex]
            val decoded = try {
                // The Method is looked up by id in the cache and is resolved with these arguments
                // only on a miss; its result for each char's code becomes the remapped char.
                var method = MethodLookup.cached(884647761)
                if (method == null) {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                    method = MethodLookup.resolve(
                        ExpandableListView.getPackedPositionChild(0L) + 49,
                        6 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                        (1 - zoomTimeout.sign).toChar(),
                        -1965636913, false, "", arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, c.code) as Char
            } catch (e: Throwable) {
                // Reflection wraps the callee's exception, so the cause is rethrown to surface the
                // original error.
                throw e.cause ?: e
            }
            chars[cIndex] = decoded
            cIndex++
        }
        // Only the local reference is replaced; charTable itself keeps its contents for the next
        // call.
        table = chars
    }
    // shift comes from a reflected method applied to seedValue, and it is subtracted after every
    // table lookup below.
    val shift = try {
        var method = MethodLookup.cached(-527748713)
        if (method == null) {
            val uptime = SystemClock.uptimeMillis()
            val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            method = MethodLookup.resolve(
                uptime.sign + 534,
                2 - TextUtils.indexOf("", '0'),
                (1 - keyTimeout.sign).toChar(),
                1592218633, false, decodeLiteral(0, -1, 1), arrayOf<Class<*>>(Int::class.java)
            )
        }
        (method as Method).invoke(null, seedValue) as Int
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
    // useForward and useReverse both start true and are not reassigned in this code, so the key
    // branch is the one that runs.
    if (useForward) {
        i.length = key!!.size
        val chars = CharArray(i.length)
        i.index = 0
        while (i.index < i.length) {
            // Each output char takes the key byte from the opposite end, adds op, uses the sum as
            // a table index and subtracts shift.
            chars[i.index] = table!![key[i.length - 1 - i.index] + op] - shift
            // The loop body never increments i.index itself; advancing is left to the reflected
            // call, which receives i twice.
            try {
                var method = MethodLookup.cached(-986271398)
                if (method == null) {
                    method = MethodLookup.resolve(
                        -16776920 - Color.rgb(0, 0, 0),
                        (android.os.Process.myPid() shr 22) + 6,
                        TextUtils.indexOf("", "").toChar(),
                        2069550276, false, decodeLiteral(0, -1, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, i, i)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        val result = String(chars)
        val step = counterA + 77
        counterB = step % 128
        out[0] = result
        return
    }
    // Reads buffer chars back to front, subtracting op instead of adding it.
    if (useReverse) {
        i.length = buffer!!.size
        val chars = CharArray(i.length)
        i.index = 0
        while (i.index < i.length) {
            val step = counterA + 121
            counterB = step % 128
            chars[i.index] = table!![buffer[i.length - 1 - i.index].code - op] - shift
            try {
                var method = MethodLookup.cached(-986271398)
                if (method == null) {
                    method = MethodLookup.resolve(
                        296 - (ViewConfiguration.getScrollBarSize() shr 8),
                        KeyEvent.normalizeMetaState(0) + 6,
                        (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                        2069550276, false, decodeLiteral(0, -1, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, i, i)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        out[0] = String(chars)
        return
    }
    // This fallback for int input advances the index directly, unlike the other two branches.
    i.length = value!!.size
    val chars = CharArray(i.length)
    i.index = 0
    while (i.index < i.length) {
        val step = counterB + 81
        counterA = step % 128
        chars[i.index] = table!![value[i.length - 1 - i.index] - op] - shift
        i.index++
    }
    out[0] = String(chars)
}

private var useReverse = true

private var useForward = true

/** Builds a string of count * 2 + 1 characters from [encodedData], starting at [base]. */
private fun decodeLiteral(count: Byte, start: Short, base: Int): String {
    // The first byte is 116 minus four times base, and each later byte adds the next encodedData
    // entry, read from index start + 5 onward, to the running value.
    var current = 116 - base * 4
    var position = start + 4
    val literalData = encodedData
    // The buffer holds count * 2 + 1 bytes; with count 0, the loop writes one byte and exits
    // before reading encodedData.
    val buffer = ByteArray((count * 2) + 1)
    var i = -1
    while (true) {
        i++
        buffer[i] = current.toByte()
        if (i == (count * 2)) {
            break
        }

        position++
        current += literalData[position]
    }
    // ISO-8859-1 maps each byte to exactly one char, so the string's length equals the buffer
    // size.
    return String(buffer, 0, buffer.size, Charsets.ISO_8859_1)
}
