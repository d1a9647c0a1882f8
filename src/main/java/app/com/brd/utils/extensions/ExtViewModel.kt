/*
 * Provides ViewModel helpers that launch coroutines in viewModelScope and build QR bitmaps, plus
 * private routines that turn encoded data into strings. getQr runs on the I/O dispatcher, asks
 * Utils for a bitmap and, on failure or in night mode, gets strings from decodeText before it
 * calls back. decodeText maps each character through static methods found by reflection, then may
 * rotate and reverse the result. decodeStringFromTable supplies a string argument for each of
 * those lookups. The byte table and the seed are shared by these routines, and nothing here
 * reassigns either.
 */
package app.com.brd.utils.extensions

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.com.brd.utils.Utils
import app.reflect.IntTriple
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Byte table read by decodeStringFromTable, where each entry read is subtracted from the running
 * byte value.
 */
private val encodedBytes = byteArrayOf()

/**
 * Builds a string of end * 2 + 1 bytes read as ISO-8859-1, starting from key + 98 and changing the
 * value by one table entry per further byte.
 */
private fun decodeStringFromTable(key: Int, start: Int, end: Int): String {
    var value = key + 98
    // The callers here pass end 0, so length is 1 and the loop returns after writing only the
    // first byte, before any table entry is read.
    val length = (end * 2 + 1)
    var position = start + 4
    val table = encodedBytes
    val bytes = ByteArray(length)
    var index = 0
    while (true) {
        val next = index + 1
        bytes[index] = value.toByte()
        position++
        if (next == length) {
            return String(bytes, Charsets.ISO_8859_1)
        }
        // The position is moved before this read, so the first entry used is at start + 5.
        value = -table[position] + value
        index = next
    }
}

/**
 * Passed as the second argument to the per-character method in decodeText; no code in this file
 * assigns it.
 */
private var stackSeed = -1215772560

/**
 * Decodes an obfuscated string with helpers that are resolved through reflection
 * and stores the result in [result].
 */
private fun decodeText(offset: Int, encoded: CharArray, length: Int, shift: Int, reverse: Boolean, result: Array<Any?>) {
    // Shared with the reflective calls as the loop counter and shift holder, because those calls
    // take it by reference and can update its fields.
    val state = IntTriple()
    var decodedChars = CharArray(length)
    state.index = 0
    while (state.index < length) {
        state.current = encoded[state.index].code
        // First step for each character: add offset to its code, then pass the result through the
        // reflective method below.
        decodedChars[state.index] = (offset + state.current).toChar()
        val position = state.index
        val encodedChar = decodedChars[position]
        val seed = stackSeed
        val charValue = try {
            val args = arrayOfNulls<Any>(2)
            args[1] = seed
            args[0] = encodedChar.code
            // The method is looked up by id first and is resolved only when that lookup returns
            // null.
            var method = MethodLookup.cached(590080652)
            if (method == null) {
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val first: Byte = 1
                val second = (-first).toByte()
                method = MethodLookup.resolve(
                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 448,
                    Color.rgb(0, 0, 0) + 16777222,
                    (59492 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                    -1656254702,
                    false,
                    decodeStringFromTable(first.toInt(), second.toInt(), (second + 1).toByte().toInt()),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                )
            }
            (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
            // Reflection wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is rethrown to surface the original error.
            throw e.cause ?: e
        }
        decodedChars[position] = charValue
        // The loop relies on this call to move state.index forward, because nothing else in the
        // loop changes it.
        try {
            val args = arrayOf<Any?>(state, state)
            var method = MethodLookup.cached(-490233314)
            if (method == null) {
                val first: Byte = 0
                val second = (first - 1).toByte()
                method = MethodLookup.resolve(
                    508 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                    3 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    ((ViewConfiguration.getScrollBarSize() shr 8) + 22441).toChar(),
                    1554761600,
                    false,
                    decodeStringFromTable(first.toInt(), second.toInt(), (second + 1).toByte().toInt()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Rotates left by shift, so with length 5 and shift 2 the text abcde becomes cdeab.
    if (shift > 0) {
        state.shift = shift
        val temp = CharArray(length)
        System.arraycopy(decodedChars, 0, temp, 0, length)
        // The first shift characters go to the end, and the next line moves the rest to the front;
        // the copy in temp keeps the two steps from overwriting each other.
        System.arraycopy(temp, 0, decodedChars, length - state.shift, state.shift)
        System.arraycopy(temp, state.shift, decodedChars, 0, length - state.shift)
    }
    // As in the first loop, the reflective call inside is what advances state.index.
    if (reverse) {
        val reversed = CharArray(length)
        state.index = 0
        while (state.index < length) {
            reversed[state.index] = decodedChars[length - state.index - 1]
            try {
                val args = arrayOf<Any?>(state, state)
                var method = MethodLookup.cached(-490233314)
                if (method == null) {
                    val first: Byte = 0
                    val second = (first - 1).toByte()
                    method = MethodLookup.resolve(
                        508 - (Process.myPid() shr 22),
                        Color.red(0) + 3,
                        (22441 - TextUtils.getOffsetAfter("", 0)).toChar(),
                        1554761600,
                        false,
                        decodeStringFromTable(first.toInt(), second.toInt(), (second + 1).toByte().toInt()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        decodedChars = reversed
    }
    // The string is returned through the caller's one-element array, because the function itself
    // returns Unit.
    result[0] = (String(decodedChars))
}

/**
 * Launches a coroutine on the I/O dispatcher with the provided [block].
 *
 * Example:
 * ```
 * ioScope { /* perform I/O operations */ }
 * ```
 *
 * @param block The suspend function to execute inside the coroutine scope.
 */
fun ViewModel.ioScope(
    context: CoroutineContext = Dispatchers.IO,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
) {
    // Running in viewModelScope ties the job to the ViewModel, so it is cancelled when the
    // ViewModel is cleared; context and start can override the defaults.
    viewModelScope.launch(context, start, block)
}

/**
 * Launches a coroutine on the Default dispatcher with the provided [block].
 *
 * Example:
 * ```
 * defaultScope { /* perform background work */ }
 * ```
 *
 * @param block The suspend function to execute inside the coroutine scope.
 */
fun ViewModel.defaultScope(
    context: CoroutineContext = Dispatchers.Default,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
) {
    // Same as ioScope but on Dispatchers.Default, which suits CPU-bound work rather than blocking
    // I/O.
    viewModelScope.launch(context, start, block)
}

/**
 * Generates a QR code bitmap on a background thread and delivers the result to [action].
 *
 * @param text The text to be encoded into the QR code.
 * @param startColor The first color passed to the QR generator.
 * @param endColor The second color passed to the QR generator.
 * @param nightMode Whether a second QR bitmap is generated for night mode.
 * @param action Callback that receives the generation status along with optional bitmaps.
 */
fun ViewModel.getQr(
    text: String,
    startColor: Int,
    endColor: Int,
    nightMode: Boolean,
    action: (

        isGenerated: Boolean, qr: Bitmap?, iconBitmap: Bitmap?, startIconUrl: String?

    ) -> Unit
) {
    // Only the first generation call is made on the I/O dispatcher; the thread that runs the
    // callback is chosen by Utils.getQrBitmapForModes.
    viewModelScope.launch(Dispatchers.IO) {
        Utils.getQrBitmapForModes(
            text,
            startColor,
            endColor
        ) { isGenerated, bitmap ->
            if (!isGenerated) {
                // On failure the callback gets false, no bitmaps, and a decoded string as its
                // fourth argument.
                val decoded = arrayOfNulls<Any>(1)
                decodeText(
                    TextUtils.indexOf("", '0', 0, 0) + 184,
                    charArrayOf(),
                    24 - TextUtils.lastIndexOf("", '0', 0, 0),
                    1 - TextUtils.indexOf("", '0'),
                    true,
                    decoded
                )
                action.invoke(false, null, null, (decoded[0] as String).intern())
            }
            else if (nightMode) {
                // Night mode decodes two colour strings and makes a second bitmap with them.
                val length = PointF.length(0.0f, 0.0f)
                val foreColorText = arrayOfNulls<Any>(1)
                decodeText(
                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 144,
                    charArrayOf(),
                    7 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 2,
                    true,
                    foreColorText
                )
                // Color.parseColor throws IllegalArgumentException if the decoded text is not a
                // colour it understands.
                val foreColor = Color.parseColor((foreColorText[0] as String).intern())

                val backColorText = arrayOfNulls<Any>(1)
                decodeText(
                    152 - (KeyEvent.getMaxKeyCode() shr 16),
                    charArrayOf(),
                    7 - (ViewConfiguration.getTapTimeout() shr 16),
                    5 - KeyEvent.keyCodeFromString(""),
                    false,
                    backColorText
                )
                val backColor = Color.parseColor((backColorText[0] as String).intern())

                // The success flag of this second call is ignored, so action reports the flag of
                // the first call and relies on bitmap being non-null when it succeeded.
                Utils.getQrBitmapForModes(text, foreColor, backColor) { _, nightBitmap ->
                    action.invoke(isGenerated, bitmap!!, nightBitmap, null)
                }
            }
            else {
                // Day mode returns only the first bitmap; the non-null assertion assumes a
                // successful call always supplies one.
                action.invoke(true, bitmap!!, null, null)
            }
        }

    }


}
