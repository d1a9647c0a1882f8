/*
 * Provides a zero-argument callable bound to a receiver that, when invoked, has that receiver
 * navigate back and then returns Unit. The superclass gets arity 0, the receiver, an owner class
 * loaded by name, two strings built at construction by decodeString, and the flag 9. decodeString
 * fills its output one character at a time by calling static helpers, each fetched with
 * findCachedMethod by an integer key and, when that gives null, obtained from lookupMethod;
 * decodeSubstring supplies name arguments for some of those lookups. The companion's counters are
 * shared mutable state, rewritten modulo 128 on each call.
 */
package app.com.brd.ui.account.wealthmanagementmain.display

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import app.reflect.CharIntHolder
import app.reflect.MethodLookup
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * The receiver must be a WealthManagementMainDisplayFragment, because goBack casts it to that type
 * and any other type throws ClassCastException.
 */
internal class OnViewReadyAction(receiver: Any?) : AdaptedFunctionReference(
    0,
    receiver,
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
    run {
        /**
         * decodeString writes its result into this single slot, which is then cast to String and
         * interned.
         */
        val out = arrayOfNulls<Any>(1)
        decodeString(
            charArrayOf(),
            charArrayOf(),
            (-16777216 - Color.rgb(0, 0, 0)).toChar(),
            ViewConfiguration.getMaximumDrawingCacheSize() shr 24,
            charArrayOf(),
            out,
        )
        (out[0] as String).intern()
    },
    run {
        val out = arrayOfNulls<Any>(1)
        decodeString(
            charArrayOf(),
            charArrayOf(),
            ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 39903).toChar(),
            SystemClock.elapsedRealtimeNanos().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 } - 1,
            charArrayOf(),
            out,
        )
        (out[0] as String).intern()
    },
    9,
), Function0<Any?> {

    // stateCounter becomes (stepFlag + 61) % 128; with stepFlag at 1 that is 62, so parity is 0
    // and the method returns Unit.
    override fun invoke(): Any? {
        val entry = stepFlag + 61
        stateCounter = entry % 128
        val parity = entry % 2
        // Navigation runs before the parity check, so it has already happened even on the path
        // that throws.
        goBack()
        val result = Unit
        // Not taken while stepFlag keeps its initial value.
        if (parity != 0) {
            throw ArithmeticException("/ by zero")
        }
        return result
    }

    // Moves stateCounter before and after the navigation; while stepFlag is 1 it becomes 34 and
    // then 70.
    fun goBack() {
        val entry = stepFlag + 33
        stateCounter = entry % 128
        (receiver as WealthManagementMainDisplayFragment).navigateBack()
        val exit = stepFlag + 69
        stateCounter = exit % 128
    }

    companion object {

        /**
         * decodeSubstring reads this table byte by byte at increasing positions.
         */
        private val encodedData = byteArrayOf()

        private val encodedSize = 112

        /**
         * slotIndex and slotNext are advanced modulo 128 only inside decodeString, where each
         * update reads one of the pair and writes the other.
         */
        private var slotIndex = 0

        private var slotNext = 1

        /**
         * invoke and goBack write stateCounter, while stepFlag is only read here.
         */
        private var stateCounter = 0

        private var stepFlag = 1

        /**
         * keyLong, keyInt and keyChar feed the per-character XOR in decodeString and are never
         * changed in the code shown.
         */
        private var keyLong = -4244306247310875223L

        private var keyInt = -1873447299

        private var keyChar = '\u767d'

        // Decodes an encrypted string with reflectively resolved helpers and stores it in out[0].
        private fun decodeString(
            xorKey: CharArray,
            transform: CharArray,
            mask: Char,
            base: Int,
            keyCharsA: CharArray,
            out: Array<Any?>,
        ) {
            // holder carries the loop position in index, and the helpers leave a character in
            // holder.value, which is read back afterwards.
            val holder = CharIntHolder()
            // Copies keep the caller's arrays unchanged while buffer and xorChars are rewritten
            // during the loop.
            val buffer = xorKey.copyOf()
            val xorChars = keyCharsA.copyOf()
            // Only buffer slot 0 is XORed with mask and only xorChars slot 2 is shifted by base,
            // and both happen before any helper runs.
            buffer[0] = (buffer[0].code xor mask.code).toChar()
            xorChars[2] = (xorChars[2].code + base).toChar()
            // One output character is produced per entry of transform, so the decoded length
            // equals transform.size.
            val text = CharArray(size = transform.size)
            holder.index = 0
            val start = slotIndex + 121
            slotNext = start % 128
            while (holder.index < transform.size) {
                val step = slotNext + 111
                slotIndex = step % 128
                // getOrElse rethrows the cause when there is one, so an exception raised inside
                // the reflectively invoked helper surfaces as itself rather than as the reflection
                // wrapper.
                val first = runCatching {
                    var method: Any? = MethodLookup.findCachedMethod(-616750766)
                    if (method == null) {
                        method = MethodLookup.lookupMethod(
                            362 - (ViewConfiguration.getScrollBarSize() shr 8),
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 6,
                            (Drawable.resolveOpacity(0, 0) + 48927).toChar(),
                            1699824844,
                            false,
                            decodeSubstring(14, 0, 0),
                            arrayOf<Class<*>>(Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, holder) as Int
                }.getOrElse { throwable ->
                    throw throwable.cause ?: throwable
                }
                // second picks the slot of buffer and xorChars that this iteration overwrites.
                val second = runCatching {
                    var method: Any? = MethodLookup.findCachedMethod(-2127209001)
                    if (method == null) {
                        method = MethodLookup.lookupMethod(
                            60 - TypedValue.complexToFloat(0).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                            TextUtils.getCapsMode("", 0, 0) + 6,
                            (SystemClock.elapsedRealtime().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 } + 43248).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, holder) as Int
                }.getOrElse { throwable ->
                    throw throwable.cause ?: throwable
                }
                // Buffer slots repeat every four positions, so for example index 5 reads slot 1.
                val processed = buffer[holder.index % 4].code * 32718
                val extra = xorChars[first]
                // This helper's return value is discarded; holder is passed in, and holder.value
                // is read from it later in the same iteration.
                runCatching {
                    var method: Any? = MethodLookup.findCachedMethod(1900689338)
                    if (method == null) {
                        method = MethodLookup.lookupMethod(
                            422 - AndroidCharacter.getMirror('0').code,
                            6 - TypedValue.complexToFraction(0, 0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                            (58976 - Color.blue(0)).toChar(),
                            -819572188,
                            false,
                            decodeSubstring(0, 0, 0),
                            arrayOf<Class<*>>(
                                Any::class.java,
                                Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!,
                            ),
                        )
                    }
                    (method as Method).invoke(null, holder, processed, extra.code)
                }.getOrElse { throwable ->
                    throw throwable.cause ?: throwable
                }
                // Unlike processed above, this reads the slot chosen by second, not index mod 4.
                val processed1 = buffer[second].code * 32718
                val extra1 = xorChars[first]
                val replacement = runCatching {
                    var method: Any? = MethodLookup.findCachedMethod(622277679)
                    if (method == null) {
                        method = MethodLookup.lookupMethod(
                            448 - Color.blue(0),
                            6 - Color.blue(0),
                            (59491 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                            -1686416975,
                            false,
                            decodeSubstring(1, 0, 0),
                            arrayOf<Class<*>>(
                                Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!,
                            ),
                        )
                    }
                    (method as Method).invoke(null, processed1, extra1.code) as Char
                }.getOrElse { throwable ->
                    throw throwable.cause ?: throwable
                }
                // Both arrays are rewritten at the same index, so later iterations read the
                // updated entries.
                xorChars[second] = replacement
                buffer[second] = holder.value
                // Within one call the key-derived terms stay the same, so only transform[index]
                // and the freshly stored buffer entry change from one character to the next.
                text[holder.index] = (transform[holder.index].code.toLong() xor
                        buffer[second].code.toLong() xor
                        (keyLong xor 0x44faa26c9055767dL) xor
                        (keyInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong() xor
                        (keyChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt().toChar()
                holder.index++
            }
            val decoded = String(text)
            val finish = slotIndex + 107
            slotNext = finish % 128
            if (finish % 2 == 0) {
                throw NullPointerException()
            }
            // The result is returned through out[0] rather than as a return value.
            out[0] = decoded
        }

        // Builds a short method name from the encoded byte table.
        private fun decodeSubstring(key: Int, offsetSeed: Byte, stepSeed: Byte): String {
            val src: ByteArray? = encodedData
            val offset = offsetSeed * 4
            var pos = 3 - stepSeed * 2
            var sum = key * 4 + 66
            // With offsetSeed 0 the output holds one byte and end is 0, so the loop returns on its
            // first pass before reading encodedData.
            val out = ByteArray(1 - offset)
            val end = 0 - offset
            var index = 0
            if (src == null) {
                sum = pos + end
            }
            while (true) {
                // pos is incremented before each byte is stored, so the first byte read from
                // encodedData is at 4 - stepSeed * 2.
                pos++
                out[index] = sum.toByte()
                if (index == end) {
                    // Masking with 255 maps each byte to a character from 0 to 255 instead of a
                    // negative value.
                    return String(CharArray(out.size) { i -> (out[i].toInt() and 255).toChar() })
                }
                val next = src!![pos]
                index++
                sum += next
            }
        }
    }
}
