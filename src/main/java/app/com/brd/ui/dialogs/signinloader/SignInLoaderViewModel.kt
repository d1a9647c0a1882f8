/*
 * Backs a sign-in loading dialog with a message flow that changes once a second and a dismiss flag
 * raised at the end. Each text is built at run time from a char table. The first message comes
 * from decodeMessage in the companion, which maps, slices, chain-decodes, rotates, reverses and
 * shifts a slice. Later ones come from MessageTicker.decodeChars, whose per-character steps are
 * methods fetched from MethodLookup by an int id, falling back to resolve, and called by
 * reflection. Both decoders write their result into os[0] of a one-element array, and every
 * reflective invoke runs inside unwrapped.
 */
package app.com.brd.ui.dialogs.signinloader

import androidx.lifecycle.ViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import reflect.CursorHolder
import app.reflect.IntHolder
import reflect.MethodLookup

// Runs a reflective call and rethrows the underlying cause of its failure.
private inline fun <T> unwrapped(block: () -> T): T =
    try {
        // Method.invoke wraps an exception thrown by the target in InvocationTargetException, so
        // rethrowing the cause lets callers see the target's own exception; a throwable with no
        // cause is rethrown unchanged.
        block()
    } catch (e: Throwable) {
        throw e.cause ?: e
    }

/**
 * Holds the table and helpers behind the timed messages; decodeChars is the only member the view
 * model calls.
 */
private object MessageTicker {

    private val nameBytes = byteArrayOf()
    private const val nameKey = 197
    private var progressTable = charArrayOf()
    /**
     * Passed unchanged as the third argument of the combining call for every character, so all
     * slices decoded here share it.
     */
    private var progressSeed = -6925608842835706750L

    // Decodes an entry of the encrypted progress text table into os[0].
    fun decodeChars(offset: Int, key: Char, count: Int, os: Array<Any?>) {
        // Works in two passes over count chars read from progressTable at offset onward, so
        // offset+count must stay within the table. Both loops rely on advance to move
        // holder.index.
        val holder = IntHolder()
        val ls = LongArray(count)
        holder.index = 0
        while (holder.index < count) {
            val index = holder.index
            val ch = progressTable[offset + index]
            val mapped = unwrapped {
                val method = MethodLookup.cached(-723015336)
                    ?: MethodLookup.resolve(
                        112, 6, '\u0000', 1787546822, false, decodeText(0, 0, 0),
                        arrayOf<Class<*>>(Integer.TYPE),
                    )
                (method as Method).invoke(null, ch.code) as Long
            }
            // Feeds the first call's Long together with the position, progressSeed and key.code to
            // a second method; its Long is what gets stored.
            val combined = unwrapped {
                val method = MethodLookup.cached(-1106379734)
                    ?: MethodLookup.resolve(
                        535, 3, '\u0000', 6396340, false, decodeText((nameKey and 3).toShort(), 0, 0),
                        arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE),
                    )
                (method as Method).invoke(null, mapped, index.toLong(), progressSeed, key.code) as Long
            }
            ls[index] = combined
            advance(holder)
        }
        val cs = CharArray(count)
        holder.index = 0
        while (holder.index < count) {
            // Narrowing to Int and then Char keeps only the low 16 bits of each Long.
            cs[holder.index] = ls[holder.index].toInt().toChar()
            advance(holder)
        }
        // Written into the caller's array rather than returned; callers cast os[0] to String.
        os[0] = String(cs)
    }

    // Moves the holder to the next position through the resolved counter method.
    private fun advance(holder: IntHolder) {
        unwrapped {
            val method = MethodLookup.cached(-1087935850)
                ?: MethodLookup.resolve(
                    414, 10, '\u0000', 21696264, false, decodeText(2, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                )
            (method as Method).invoke(null, holder, holder)
        }
    }

    /**
     * Builds lengthKey*3+1 bytes: the first is seed*2+105, and each later one subtracts the next
     * nameBytes entry, read from offsetKey*4+4 onward. With lengthKey 0 it returns after one byte
     * without reading the table. ISO-8859-1 maps each byte to one char.
     */
    private fun decodeText(seed: Short, lengthKey: Int, offsetKey: Int): String {
        val last = lengthKey * 3
        var position = offsetKey * 4 + 4
        val bytes = nameBytes
        var value = seed * 2 + 105
        val out = ByteArray(last + 1)
        var k = 0
        while (true) {
            out[k] = value.toByte()
            if (k == last) {
                return String(out, Charsets.ISO_8859_1)
            }
            k++
            val next = bytes[position]
            position++
            value += -next
        }
    }
}

class SignInLoaderViewModel : ViewModel() {
    val message: MutableStateFlow<String>

    /**
     * message has no initializer, so this block must stay above the second init, whose else branch
     * reads message.value; Kotlin runs initializers and init blocks in declaration order.
     */
    init {
        val os = arrayOfNulls<Any>(1)
        decodeMessage(intArrayOf(), byteArrayOf(), true, os)
        message = MutableStateFlow((os[0] as String).intern())
    }

    val dismiss = MutableStateFlow(false)

    init {
        // Ticks 40 times. when takes the first matching branch, so index 10 fits both 0..10 and
        // 10..20 but gets the 14-char text: indexes 0 to 10 give that text, 11 to 20 the 32-char
        // one, 21 to 38 re-emit the current value, and 39 the 64-char one.
        vmScopeLaunch {
            (0..39).forEach { index ->
                delay(1000)
                message.emit(
                    when (index) {
                        in 0..10 -> {
                            val os = arrayOfNulls<Any>(1)
                            // The three slices are adjacent: 47+14 = 61 and 61+32 = 93, so
                            // progressTable must hold at least 93+64 = 157 chars.
                            MessageTicker.decodeChars(47, '\u0000', 14, os)
                            (os[0] as String).intern()
                        }
                        in 10..20 -> {
                            val os = arrayOfNulls<Any>(1)
                            MessageTicker.decodeChars(61, '\u0000', 32, os)
                            (os[0] as String).intern()
                        }
                        39 -> {
                            val os = arrayOfNulls<Any>(1)
                            MessageTicker.decodeChars(93, '\u0000', 64, os)
                            (os[0] as String).intern()
                        }
                        else -> message.value
                    },
                )
                // The dialog stays up three more seconds after the last message, so dismiss turns
                // true about 43 seconds after launch.
                if (index == 39) {
                    delay(3000)
                    dismiss.emit(true)
                }
            }
        }
    }

    private companion object {
        private val nameBytes = byteArrayOf()
        /**
         * When non-null, decodeMessage maps each of its chars into a fresh array before slicing,
         * leaving this table unchanged.
         */
        private var messageTable: CharArray? = charArrayOf()

        // params holds start, length, shift and rotation of the encrypted slice.
        private fun decodeMessage(params: IntArray, flags: ByteArray?, reverse: Boolean, os: Array<Any?>) {
            // The steps run in a fixed order (map the table, copy length chars from start,
            // chain-decode, rotate, reverse, shift), and reordering them changes the output.
            // params needs at least four entries.
            val holder = CursorHolder()
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = messageTable
            if (table != null) {
                val source: CharArray = table
                val mappedTable = CharArray(source.size)
                for (k in source.indices) {
                    val ch = source[k]
                    mappedTable[k] = unwrapped {
                        val method = MethodLookup.cached(848394456)
                            ?: MethodLookup.resolve(
                                78, 6, 10756.toChar(), -1929568954, false, decodeName(-1, 2, 0),
                                arrayOf<Class<*>>(Integer.TYPE),
                            )
                        (method as Method).invoke(null, ch.code) as Char
                    }
                }
                table = mappedTable
            }
            var chars = CharArray(length)
            System.arraycopy(table, start, chars, 0, length)
            if (flags != null) {
                val decoded = CharArray(length)
                holder.index = 0
                var previous = '\u0000'
                while (holder.index < length) {
                    val index = holder.index
                    val ch = chars[holder.index]
                    if (flags[holder.index] == 1.toByte()) {
                        decoded[index] = unwrapped {
                            val method = MethodLookup.cached(-712647920)
                                ?: MethodLookup.resolve(
                                    484, 6, 33512.toChar(), 1810480782, false, decodeName(-1, 0, 0),
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE),
                                )
                            (method as Method).invoke(null, ch.code, previous.code) as Char
                        }
                    } else {
                        decoded[index] = unwrapped {
                            val method = MethodLookup.cached(2099920266)
                                ?: MethodLookup.resolve(
                                    72, 6, 18001.toChar(), -1018800108, false, "",
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE),
                                )
                            (method as Method).invoke(null, ch.code, previous.code) as Char
                        }
                    }
                    // Read from decoded before advancing, because the next iteration passes it as
                    // previous.
                    previous = decoded[holder.index]
                    unwrapped {
                        val method = MethodLookup.cached(541561906)
                            ?: MethodLookup.resolve(
                                460, 6, 54379.toChar(), -1641287252, false, decodeName(-1, 1, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java),
                            )
                        (method as Method).invoke(null, holder, holder)
                    }
                }
                chars = decoded
            }
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                // Moves the first rotation chars to the end: with length 5 and rotation 2, split
                // is 3 and "abcde" becomes "cdeab". rotation must not exceed length.
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            if (reverse) {
                val reversed = CharArray(length)
                holder.index = 0
                while (holder.index < length) {
                    reversed[holder.index] = chars[length - holder.index - 1]
                    holder.index++
                }
                chars = reversed
            }
            if (shift > 0) {
                holder.index = 0
                while (holder.index < length) {
                    // Subtracts the shift from every char code; params[2] holds the same value as
                    // shift.
                    chars[holder.index] = chars[holder.index] - params[2]
                    holder.index++
                }
            }
            os[0] = String(chars)
        }

        /**
         * Works like decodeText but adds bytes instead: it builds lengthKey*2+1 bytes starting at
         * seed*2+102. position is incremented before each read, so the first read is at
         * offsetKey+5. With lengthKey 0 it returns one byte and reads nothing.
         */
        private fun decodeName(offsetKey: Byte, seed: Short, lengthKey: Int): String {
            val last = lengthKey * 2
            var value = seed * 2 + 102
            val bytes = nameBytes
            var position = offsetKey + 4
            val out = ByteArray(last + 1)
            var k = 0
            while (true) {
                position++
                out[k] = value.toByte()
                if (k == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val next = bytes[position]
                k++
                value += next
            }
        }
    }
}
