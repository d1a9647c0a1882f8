/*
 * Adapts the static inflate factory of FragmentSaManualBranchSelectionBinding to a three-argument
 * function object, so a caller holding a Function3 can build the branch selection binding from an
 * inflater, an optional parent and an attach flag. The untyped invoke casts its arguments and
 * forwards them to the typed invoke, which calls inflate. The name and signature strings passed to
 * FunctionReferenceImpl come from decodeString during class initialisation. decodeString reads
 * charTable and seedChar, which initDecodeTable sets in the first companion init block, so that
 * block must run before INSTANCE is built. The companion's counters are mutable state shared by
 * every call of invoke and decodeString.
 */
package app.com.brd.ui.smartaccount.accountinfo.selectbranch

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import app.com.brd.databinding.FragmentSaManualBranchSelectionBinding
import reflect.MethodLookup
import app.reflect.ParsedFields
import java.lang.reflect.Method
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

/** Function reference to [FragmentSaManualBranchSelectionBinding.inflate]. */
internal class BindingInflater : FunctionReferenceImpl(
    3,
    FragmentSaManualBranchSelectionBinding::class.java,
    decodeName(),
    decodeSignature(),
    0
), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Typed entry point that returns the binding built by
     * FragmentSaManualBranchSelectionBinding.inflate, passing all three arguments through
     * unchanged.
     */
    fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentSaManualBranchSelectionBinding {
        // Updates the shared helperIndex to (boundary + 95) mod 128; with boundary at its initial
        // 1 this gives 96.
        val next = boundary + 95
        helperIndex = next % 128
        if (next % 2 != 0) {
            FragmentSaManualBranchSelectionBinding.inflate(inflater, parent, attachToParent)
            throw NullPointerException()
        }
        return FragmentSaManualBranchSelectionBinding.inflate(inflater, parent, attachToParent)
    }

    /**
     * Function3 bridge: the unchecked casts throw if p1 is not a LayoutInflater, if p2 is neither
     * null nor a ViewGroup, or if p3 is not a non-null Boolean.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val next = boundary + 105
        helperIndex = next % 128
        val inflater = p1 as LayoutInflater
        val parent = p2 as ViewGroup?
        val attachToParent = p3 as Boolean
        if (next % 2 != 0) {
            invoke(inflater, parent, attachToParent)
            throw NullPointerException()
        }
        return invoke(inflater, parent, attachToParent)
    }

    companion object {
        /**
         * Char whose mapped value becomes the row width of the substitution table in decodeString;
         * initDecodeTable sets it.
         */
        private var seedChar = '\u0000'
        /**
         * Substitution table read by decodeString; it stays null until initDecodeTable runs, and
         * while it is null the remapping loop is skipped.
         */
        private var charTable: CharArray? = null
        /**
         * Source of the increments that unpackString adds to its running sum.
         */
        private val encodedBytes = byteArrayOf()
        private val nameSeed = 29
        /**
         * rotatingIndexA and rotatingIndexB are rewritten mod 128 at many steps of decodeString,
         * so both stay within 0..127.
         */
        private var rotatingIndexA = 0
        private var rotatingIndexB = 1
        private var helperIndex = 0
        private var boundary = 1
        private var counter = 0
        private var stateIndex = 1

        /**
         * Must come before INSTANCE, because the BindingInflater constructor calls decodeName and
         * decodeSignature, which read charTable and seedChar.
         */
        init {
            initDecodeTable()
        }

        /**
         * Shared singleton; building it runs both decoders once during class initialisation.
         */
        @JvmField
        val INSTANCE = BindingInflater()

        /**
         * Updates stateIndex to (counter + 71) mod 128, which is 71 while counter is 0.
         */
        init {
            val next = counter + 71
            stateIndex = next % 128
        }

        /**
         * Exposed as a static method; calling it again resets charTable and seedChar to these same
         * values.
         */
        @JvmStatic
        internal fun initDecodeTable() {
            charTable = charArrayOf()
            seedChar = '\u0cf0'
        }

        /**
         * The result is interned, so every decode of the same text returns one shared String
         * instance.
         */
        private fun decodeName(): String =
            decodeString(
                charArrayOf(),
                7 - KeyEvent.normalizeMetaState(0),
                (47 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toByte()
            ).intern()

        private fun decodeSignature(): String {
            val length = PointF.length(0.0f, 0.0f)
            // Turns the sign of the computed length into -1, 0 or 1 and adds 127 to get the output
            // size.
            val size = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 127
            return decodeString(
                charArrayOf(),
                size,
                (TextUtils.indexOf("", '0') + 85).toByte()
            ).intern()
        }

        /**
         * Decodes an obfuscated string: character pairs are substituted through the
         * character table (rows as wide as the mapped seed char) and the result is XOR-masked.
         * Failures of the reflective helpers are rethrown as their underlying cause.
         */
        private fun decodeString(input: CharArray, size: Int, shift: Byte): String {
            // holder carries the current pair's index, its chars and its row and column values
            // between this method and the helpers called through reflection, which receive holder
            // as an argument.
            val holder = ParsedFields()
            val source = charTable
            var table = source
            if (source != null) {
                val length = source.size
                val mapped = CharArray(length)
                val start = rotatingIndexB + 71
                rotatingIndexA = start % 128
                var position = 0
                // Each slot of charTable is passed through the same Int-to-Char method, and the
                // results form the table that the pair lookups below use.
                while (position < length) {
                    val step = rotatingIndexA + 43
                    rotatingIndexB = step % 128
                    if (step % 2 == 0) {
                        val original = source[position]
                        val decoded = try {
                            // The method is taken from a cache by its numeric id and is resolved
                            // by name and parameter types only when the cache has no entry.
                            var method = MethodLookup.findCachedMethod(1367257159)
                            if (method == null) {
                                val first = TextUtils.indexOf("", '0') + 321
                                val second = 6 - Color.alpha(0)
                                val third = (TextUtils.indexOf("", '0') + 3214).toChar()
                                val low: Byte = 0
                                val high = (low + 1).toByte()
                                method = MethodLookup.resolveMethod(
                                    first, second, third, -283978279, false,
                                    unpackString(low.toShort(), high, (-high).toByte()),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, original.code) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps an exception thrown by the target in
                            // InvocationTargetException; rethrowing the cause gives callers the
                            // original exception.
                            throw e.cause ?: e
                        }
                        mapped[position] = decoded
                        // the position is not advanced here, so this slot is mapped again
                        continue
                    }
                    // Same cached-or-resolved lookup as above; each successful mapping stores the
                    // mapped char and moves on to the next slot.
                    val original = source[position]
                    val decoded = try {
                        var method = MethodLookup.findCachedMethod(1367257159)
                        if (method == null) {
                            val first = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 320
                            val second = TextUtils.getOffsetBefore("", 0) + 6
                            val third = (KeyEvent.getDeadChar(0, 0) + 3213).toChar()
                            val low: Byte = 0
                            val high = (low + 1).toByte()
                            method = MethodLookup.resolveMethod(
                                first, second, third, -283978279, false,
                                unpackString(low.toShort(), high, (-high).toByte()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, original.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[position] = decoded
                    position++
                }
                table = mapped
            }

            // The table's row width is seedChar mapped through the same method, and all later row
            // and column arithmetic uses width.code.
            val width = try {
                var method = MethodLookup.findCachedMethod(1367257159)
                if (method == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val first = 321 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                    val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val second = (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1) + 5
                    val third = (Color.blue(0) + 3213).toChar()
                    val low: Byte = 0
                    val high = (low + 1).toByte()
                    method = MethodLookup.resolveMethod(
                        first, second, third, -283978279, false,
                        unpackString(low.toShort(), high, (-high).toByte()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, seedChar.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val output = CharArray(size)
            val limit: Int
            // With an odd size the last char has no partner and is shifted on its own, so only the
            // chars before limit are processed in pairs.
            if (size % 2 != 0) {
                val step = rotatingIndexA + 15
                rotatingIndexB = step % 128
                if (step % 2 == 0) {
                    limit = size + 47
                    output[limit] = (input[limit].code / shift).toChar()
                } else {
                    // For example, size 7 gives limit 6, and output[6] becomes input[6] minus
                    // shift.
                    limit = size - 1
                    output[limit] = (input[limit].code - shift).toChar()
                }
            } else {
                // With an even size every char belongs to a pair.
                limit = size
            }

            if (limit > 1) {
                holder.index = 0
                while (holder.index < limit) {
                    val step = rotatingIndexB + 55
                    rotatingIndexA = step % 128
                    holder.first = input[holder.index]
                    holder.second = input[holder.index + 1].code
                    // A pair of two equal chars is not looked up in the table; both chars are just
                    // shifted down, so with shift 3 the pair 'd','d' becomes 'a','a'.
                    if (holder.first.code == holder.second) {
                        output[holder.index] = (holder.first.code - shift).toChar()
                        output[holder.index + 1] = (holder.second - shift).toChar()
                        val next = rotatingIndexB + 53
                        rotatingIndexA = next % 128
                    } else {
                        // The helper is given holder and width and returns a column, and the
                        // branches below compare that column and read holder's row and column
                        // fields for the current pair.
                        val column = try {
                            val args = arrayOf<Any?>(
                                holder, holder, width.code, holder, holder, width.code, holder,
                                holder, width.code, holder, holder, width.code, holder
                            )
                            var method = MethodLookup.findCachedMethod(-171403031)
                            if (method == null) {
                                val first = 112 - TextUtils.getOffsetBefore("", 0)
                                val second = 6 - View.combineMeasuredStates(0, 0)
                                val third = View.resolveSize(0, 0).toChar()
                                val low: Byte = 0
                                val high = (low + 3).toByte()
                                method = MethodLookup.resolveMethod(
                                    first, second, third, 1269103991, false,
                                    unpackString(low.toShort(), high, (high - 4).toByte()),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                        Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // When the returned column equals secondColumn, another helper supplies
                        // the first table index and the second is computed directly.
                        if (column == holder.secondColumn) {
                            val next = rotatingIndexA + 61
                            rotatingIndexB = next % 128
                            val firstIndex = try {
                                val args = arrayOf<Any?>(
                                    holder, holder, width.code, width.code, holder, holder,
                                    width.code, width.code, holder, width.code, holder
                                )
                                var method = MethodLookup.findCachedMethod(-269196218)
                                if (method == null) {
                                    val first = TextUtils.indexOf("", "") + 302
                                    val second = KeyEvent.keyCodeFromString("") + 6
                                    val third = (17106 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
                                    val low: Byte = 0
                                    val high = low
                                    method = MethodLookup.resolveMethod(
                                        first, second, third, 1368916440, false,
                                        unpackString(low.toShort(), high, (high - 1).toByte()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Int::class.java, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Row-major index into the table: with width 5, row 2 and column 3
                            // give 13.
                            val secondIndex = holder.secondRow * width.code + holder.secondColumn
                            output[holder.index] = table!![firstIndex]
                            output[holder.index + 1] = table[secondIndex]
                        } else if (holder.firstRow == holder.secondRow) {
                            val next = rotatingIndexA + 69
                            rotatingIndexB = next % 128
                            holder.firstColumn = (holder.firstColumn + width.code - 1) % width.code
                            holder.secondColumn = (holder.secondColumn + width.code - 1) % width.code
                            val firstIndex = holder.firstRow * width.code + holder.firstColumn
                            val secondIndex = holder.secondRow * width.code + holder.secondColumn
                            output[holder.index] = table!![firstIndex]
                            output[holder.index + 1] = table[secondIndex]
                            val after = rotatingIndexB + 51
                            rotatingIndexA = after % 128
                        } else {
                            // When rows and columns both differ, each char takes the other's
                            // column within its own row: (1,2) and (3,0) become (1,0) and (3,2).
                            val firstIndex = holder.firstRow * width.code + holder.secondColumn
                            val secondIndex = holder.secondRow * width.code + holder.firstColumn
                            output[holder.index] = table!![firstIndex]
                            output[holder.index + 1] = table[secondIndex]
                        }
                    }
                    // limit is even in both cases above, so stepping by two reaches limit exactly.
                    holder.index += 2
                }
            }

            // Each char of output is XOR-masked in place before the String is built, and the mask
            // constant depends on the parity of the rotating counter.
            var index = 0
            while (index < size) {
                val step = rotatingIndexB + 3
                rotatingIndexA = step % 128
                if (step % 2 != 0) {
                    output[index] = (output[index].code xor 0x30fa).toChar()
                    index += 86
                    continue
                }
                output[index] = (output[index].code xor 0x359a).toChar()
                index++
            }
            // output has exactly size chars, so the returned String has length size.
            return String(output)
        }

        /** Builds a short name from running sums over [encodedBytes]. */
        private fun unpackString(length: Short, offset: Byte, start: Byte): String {
            // Produces count = 1 - 3 * length bytes; when length is 0, count is 1, so the single
            // byte 120 - offset is written and the loop returns before reading encodedBytes.
            var position = start + 4
            val bytes = encodedBytes
            var value = 120 - offset
            val count = 1 - length * 3
            val result = ByteArray(count)
            var written: Int
            if (bytes == null) {
                value = count + position
                written = 0
            } else {
                written = 0
            }
            while (true) {
                position++
                val next = written + 1
                result[written] = value.toByte()
                if (next == count) {
                    // The String(bytes, hibyte) constructor with hibyte 0 turns each byte into the
                    // char that has that byte as its low 8 bits and a zero high byte.
                    return java.lang.String(result, 0).toString()
                }
                // Running sum: each later byte is the previous value plus the encodedBytes entry
                // at the next position, starting from index start + 5.
                value += bytes[position]
                written = next
            }
        }
    }
}
