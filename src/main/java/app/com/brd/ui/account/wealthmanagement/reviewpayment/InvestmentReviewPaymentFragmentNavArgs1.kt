/*
 * Supplies the fragment's argument Bundle to whoever asks for navigation arguments, and fails with
 * an IllegalStateException when the fragment has none. The error text is a decrypted prefix, then
 * the fragment's own toString, then a decrypted suffix. decrypt works in stages and keeps its loop
 * counter in a shared IntTriple: it offsets each input char by a base, maps it through a helper
 * resolved by reflection together with KEY, and advances the index through a second reflective
 * helper. It then rotates the result left and can reverse it. Each helper is looked up in
 * MethodLookup by a numeric id, and its name is built by decodeName from NAME_BYTES when nothing
 * is cached under that id.
 */
package app.com.brd.ui.account.wealthmanagement.reviewpayment

import android.graphics.Color
import android.os.Bundle
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.fragment.app.Fragment
import java.lang.reflect.Method
import app.reflect.IntTriple
import reflect.MethodLookup

/**
 * `navArgs` lambda of [InvestmentReviewPaymentFragment]: returns the fragment's arguments
 * or throws when it has none.
 */
class InvestmentReviewPaymentFragmentNavArgs1(
    private val fragment: Fragment
) : Function0<Bundle> {
    /**
     * Returns the arguments as they are when present. Building the message and throwing happen
     * only when they are absent.
     */
    override operator fun invoke(): Bundle {
        val arguments = fragment.arguments
        if (arguments != null) {
            return arguments
        }
        // The inputs are computed from platform calls rather than written as literals.
        // Color.red(0) is 0, so the base here is 104, and getMirror('0') returns '0' (code 48), so
        // the length is 9.
        val prefixBase = 104 - Color.red(0)
        val prefixChars = charArrayOf()
        val prefixLength = AndroidCharacter.getMirror('0').code - 39
        val prefixShift = 7 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
        val prefixOut = arrayOfNulls<Any>(1)
        decrypt(prefixBase, prefixChars, prefixLength, prefixShift, true, prefixOut)
        val prefix = (prefixOut[0] as String).intern()
        // The message reads prefix, then fragment.toString(), then suffix.
        val builder = StringBuilder(prefix).append(fragment)
        val suffixBase = 106 - View.resolveSizeAndState(0, 0, 0)
        val suffixChars = charArrayOf()
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        // The sign of the packed child position (-1, 0 or 1) plus 20 gives the suffix length.
        val suffixLength = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 20
        val suffixShift = 9 - Color.argb(0, 0, 0, 0)
        val suffixOut = arrayOfNulls<Any>(1)
        decrypt(suffixBase, suffixChars, suffixLength, suffixShift, true, suffixOut)
        val message = builder.append((suffixOut[0] as String).intern()).toString()
        // The exception carries the fragment's description so the failing screen can be
        // identified.
        throw IllegalStateException(message)
    }

    companion object {
        /** Bytes used to build the names of the reflectively called helpers. */
        private val NAME_BYTES = byteArrayOf()
        private const val NAME_SEED = 48
        /**
         * Passed as the second argument to the per-char helper in decrypt.
         */
        private const val KEY = -1215772639

        /**
         * Decrypts [length] chars of [chars] offset by [base], rotates them left by [shift],
         * optionally reverses them and stores the text in out[0].
         */
        private fun decrypt(base: Int, chars: CharArray, length: Int, shift: Int, reverse: Boolean, out: Array<Any?>) {
            // The state object carries index, value and shift. It is passed twice to the advancing
            // helper, which moves index forward, so every loop here depends on that helper to
            // terminate.
            val state = IntTriple()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.value = chars[state.index].code
                // Each char is first offset by base before the reflective mapping.
                result[state.index] = (base + state.value).toChar()
                val position = state.index
                val encrypted = result[position]
                val key = KEY
                val decrypted = try {
                    val args = arrayOf<Any?>(encrypted.code, key)
                    // The helper is looked up by id first. It is resolved by table position, key
                    // and decoded name only when that lookup returns null.
                    var method = MethodLookup.getCached(590080652)
                    if (method == null) {
                        val tableOffset = 448 - View.MeasureSpec.makeMeasureSpec(0, 0)
                        val entryLength = 6 - View.MeasureSpec.getSize(0)
                        val entryKey = (KeyEvent.getDeadChar(0, 0) + 59491).toChar()
                        val b = NAME_BYTES[0]
                        val b1 = (-b).toByte()
                        method = MethodLookup.resolve(
                            tableOffset, entryLength, entryKey, -1656254702, false,
                            decodeName((b - 1).toByte(), b1.toInt(), (b1 + 1).toByte().toInt()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps the helper's own exception, so the cause is rethrown when
                    // present and the wrapper itself otherwise.
                    throw e.cause ?: e
                }
                // The mapped char overwrites the offset char in the same slot.
                result[position] = decrypted
                // Advances state.index.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodLookup.getCached(-490233314)
                    if (method == null) {
                        val tableOffset = 507 - TextUtils.indexOf("", '0')
                        val entryLength = 3 - TextUtils.getTrimmedLength("")
                        val entryKey = (TextUtils.indexOf("", '0', 0, 0) + 22442).toChar()
                        val b = NAME_BYTES[0]
                        method = MethodLookup.resolve(
                            tableOffset, entryLength, entryKey, 1554761600, false,
                            decodeName((b - 1).toByte(), (-b).toByte().toInt(), b.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // This is a left rotation. For length 5 and shift 2, "abcde" becomes "cdeab": chars
            // from index shift onward move to the front, and the first shift chars move to the
            // end. A shift greater than length makes arraycopy throw.
            if (shift > 0) {
                state.shift = shift
                val copy = CharArray(length)
                // The copy is needed because both arraycopy calls write into result while reading
                // the original order.
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
            }
            // Reversal runs after rotation, so for the example above the final text would be
            // "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    // Advances state.index.
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = MethodLookup.getCached(-490233314)
                        if (method == null) {
                            val tableOffset = (ViewConfiguration.getLongPressTimeout() shr 16) + 508
                            val entryLength = 3 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val entryKey = (22442 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar()
                            val b = NAME_BYTES[0]
                            method = MethodLookup.resolve(
                                tableOffset, entryLength, entryKey, 1554761600, false,
                                decodeName((b - 1).toByte(), (-b).toByte().toInt(), b.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            // The result goes back through out because the function returns nothing.
            out[0] = String(result)
        }

        /** Builds a helper method name from [NAME_BYTES]. */
        private fun decodeName(sizeFactor: Byte, start: Int, seed: Int): String {
            // The output size is 1 - sizeFactor * 3, so sizeFactor -1 yields 4 bytes. The first
            // byte is 99 - seed, and each later byte subtracts the next NAME_BYTES entry, starting
            // at index start + 5.
            var index = start + 4
            val source = NAME_BYTES
            val size = 1 - sizeFactor * 3
            var value = 99 - seed
            val bytes = ByteArray(size)
            var pos: Int
            if (source == null) {
                value = index + -value
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                index++
                bytes[pos] = value.toByte()
                if (++pos == size) {
                    // Bytes are read as unsigned, so values 128 to 255 become chars in that range
                    // rather than negative codes.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                value += -source[index]
            }
        }
    }
}
