/*
 * Holds a four-field response that Gson fills through its SerializedName keys, and builds a text
 * form that puts decoded label strings between the field values. toString calls decodeText five
 * times, and each call writes its text into a one-element array. decodeText adds a key to each
 * source char and passes it, with the shared seed, to a method that MethodLookup finds. A second
 * method found the same way moves an IntTriple forward, and the chars may then be rotated and
 * reversed. The companion init sets seed before any decoding, and methodName builds the names of
 * the methods to look up.
 */
package app.com.brd.data.models.profilemodels

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntTriple
import app.reflect.MethodLookup
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Every field is nullable, so a missing JSON key leaves null, and StringBuilder.append writes a
 * null field as the text "null".
 */
data class DoCustomerFeedback(
    @SerializedName("Response")
    val response: String?,
    @SerializedName("Token_feedback")
    val tokenFeedback: String?,
    @SerializedName("strParaSessionID")
    val strParaSessionID: String?,
    @SerializedName("strReturnMessage")
    val strReturnMessage: String?
) {
    override fun toString(): String {
        val response = this.response
        val tokenFeedback = this.tokenFeedback
        val strParaSessionID = this.strParaSessionID
        val strReturnMessage = this.strReturnMessage

        // decodeText returns nothing; its text comes back in slot 0 of this array, which the cast
        // below reads as a String.
        val prefix = arrayOfNulls<Any>(1)
        decodeText(
            Process.getGidForName("") + 247,
            charArrayOf(),
            28 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
            12 - Color.green(0),
            true,
            prefix
        )
        // intern returns the pooled instance of the decoded label, so repeated toString calls
        // share one copy of each label.
        val builder = StringBuilder((prefix[0] as String).intern()).append(response)

        val tokenLabel = arrayOfNulls<Any>(1)
        decodeText(
            SystemClock.uptimeMillis().sign + 236,
            charArrayOf(),
            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 16,
            16 - View.MeasureSpec.getSize(0),
            false,
            tokenLabel
        )
        builder.append((tokenLabel[0] as String).intern()).append(tokenFeedback)

        val sessionLabel = arrayOfNulls<Any>(1)
        decodeText(
            TextUtils.lastIndexOf("", '0', 0, 0) + 240,
            charArrayOf(),
            Color.green(0) + 19,
            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 2,
            false,
            sessionLabel
        )
        builder.append((sessionLabel[0] as String).intern()).append(strParaSessionID)

        val messageLabel = arrayOfNulls<Any>(1)
        decodeText(
            ViewConfiguration.getGlobalActionKeyTimeout().sign + 242,
            charArrayOf(),
            (ViewConfiguration.getTouchSlop() shr 8) + 19,
            7 - ExpandableListView.getPackedPositionForChild(0, 0).sign,
            false,
            messageLabel
        )
        builder.append((messageLabel[0] as String).intern()).append(strReturnMessage)

        // Converting zero quarter-seconds gives 0.0, so the comparison below gives 0 and the shift
        // works out to 1.
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val suffix = arrayOfNulls<Any>(1)
        // Thread priorities run from -20 to 19, so adding 20 gives 0 to 39 and shifting right by 6
        // gives 0, which makes the length 1. A length of 1 with a shift of 1 rotates the single
        // char back onto itself.
        decodeText(
            188 - Color.blue(0),
            charArrayOf('\u0000'),
            1 - ((Process.getThreadPriority(0) + 20) shr 6),
            1 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
            true,
            suffix
        )
        return builder.append((suffix[0] as String).intern()).toString()
    }

    companion object {
        private val methodNameData = byteArrayOf()
        /**
         * Shared by every decodeText call and read once per char, so changing it changes every
         * decoded string.
         */
        private var seed = 0

        /**
         * Runs when the companion loads, before any decodeText call can read seed.
         */
        init {
            initSeed()
        }

        /**
         * This is internal, so code outside the class can put seed back to its starting value.
         */
        internal fun initSeed() {
            seed = -1215772488
        }

        // Decodes an encoded text: shifts each char by the key, runs it through a
        // reflectively resolved transform, then optionally rotates and reverses the result.
        private fun decodeText(
            key: Int,
            source: CharArray,
            length: Int,
            shift: Int,
            reverse: Boolean,
            result: Array<Any?>
        ) {
            // The loop below never increments index itself; it ends only because the invoked
            // advance method moves state.index forward.
            val state = IntTriple()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = source[state.index].code
                // toChar keeps the low 16 bits of key plus code; for example, code 10 with key 247
                // becomes char 257.
                chars[state.index] = (key + state.current).toChar()
                val position = state.index
                val encoded = chars[position]
                val currentSeed = seed
                try {
                    // The cache is checked first, and resolve runs only on a miss.
                    var transform = MethodLookup.cached(590080652)
                    if (transform == null) {
                        transform = MethodLookup.resolve(
                            448 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            SystemClock.elapsedRealtimeNanos().sign + 5,
                            ((KeyEvent.getMaxKeyCode() shr 16) + 59491).toChar(),
                            -1656254702,
                            false,
                            methodName(0, 0, 1),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    // The method is invoked with a null receiver, so it is static. It takes the
                    // char code and the seed, and its Char result replaces the char in the same
                    // slot.
                    chars[position] = (transform as Method).invoke(null, encoded.code, currentSeed) as Char
                } catch (e: Throwable) {
                    // Reflection wraps the target's exception, so this rethrows that cause, or the
                    // original Throwable when there is no cause.
                    throw e.cause ?: e
                }
                try {
                    var advance = MethodLookup.cached(-490233314)
                    if (advance == null) {
                        advance = MethodLookup.resolve(
                            TextUtils.indexOf("", '0') + 509,
                            ExpandableListView.getPackedPositionChild(0L) + 4,
                            ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 22441).toChar(),
                            1554761600,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by shift. For length 5, "abcde" with shift 2 becomes "cdeab". A shift
            // larger than length makes arraycopy throw.
            if (shift > 0) {
                state.shift = shift
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
            }
            // Reverses the rotated chars, so "cdeab" becomes "baedc"; index again advances only
            // through the invoked method.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        var advance = MethodLookup.cached(-490233314)
                        if (advance == null) {
                            advance = MethodLookup.resolve(
                                Process.getGidForName("") + 509,
                                3 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                (22440 - TextUtils.lastIndexOf("", '0')).toChar(),
                                1554761600,
                                false,
                                methodName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            // The caller reads this slot back and casts it to String.
            result[0] = String(chars)
        }

        // Builds the name of a reflectively looked-up method from the byte table.
        private fun methodName(length: Short, start: Byte, value: Byte): String {
            // The first byte is value plus 98, and each later byte adds the next table entry,
            // starting at offset start times 3 plus 4. The name has length times 2 plus 1 bytes,
            // so the calls above with length 0 get a one-byte name and the table is never read.
            val data = methodNameData
            var current = value + 98
            var offset = start * 3 + 4
            val size = length * 2 + 1
            val bytes = ByteArray(size)
            var count = 0
            while (true) {
                bytes[count] = current.toByte()
                if (++count == size) {
                    // ISO_8859_1 turns each byte into exactly one char, so the name has size
                    // chars.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val next = data[offset]
                offset++
                current += next
            }
        }
    }
}
