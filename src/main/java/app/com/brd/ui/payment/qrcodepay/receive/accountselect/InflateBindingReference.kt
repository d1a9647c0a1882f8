/*
 * Builds a three-argument function object that inflates the account-selection binding, exposed as
 * the shared INSTANCE. Its name and signature pair comes from names(), which runs decode() over
 * stored char arrays while the class initializes. decode() reads encodedTable and encodedWidth, so
 * initTable() must run first. It also finds helper methods through MethodLookup and falls back to
 * a name built by lookupName(). The counter and seed fields are mutable state shared across calls,
 * and decode() and invoke() update them in steps kept within 0..127 by modulo 128.
 */
package app.com.brd.ui.payment.qrcodepay.receive.accountselect

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView

import app.com.brd.databinding.FragmentReceieveMoneyAccountSelectBinding

import reflection.MethodLookup
import app.reflect.ParsedFields

import java.lang.reflect.Method

import kotlin.jvm.internal.FunctionReferenceImpl

/** Function reference to [FragmentReceieveMoneyAccountSelectBinding.inflate]; its name and signature are stored encoded. */
internal class InflateBindingReference private constructor(names: Pair<String, String>) : FunctionReferenceImpl(3, FragmentReceieveMoneyAccountSelectBinding::class.java, names.first, names.second, 0), Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {
    companion object {
        private val nameBytes = byteArrayOf()
        private const val nameSeed = 111
        /**
         * decodeCounter and decodeSeed overwrite each other inside decode(). decodeCounter starts
         * at 0 and is only ever set to an odd seed plus 9 or 17, so it always holds an even value.
         */
        private var decodeCounter = 0
        private var decodeSeed = 1
        private var invokeCounter = 0
        private var invokeSeed = 1
        private var initCounter = 0
        private var initSeed = 1
        /**
         * decode() turns this encoded character, through the same reflected one-Int-argument
         * method used for the table, into the row width of the digraph table.
         */
        private var encodedWidth = '\u0000'
        private var encodedTable: CharArray? = null

        /**
         * Companion init blocks and property initializers run in source order, so the table and
         * width are set before INSTANCE calls names().
         */
        init {
            initTable()
        }

        /**
         * Building this instance runs names() and decode() once while the class loads, so any
         * exception they throw fails class initialization.
         */
        @JvmField
        val INSTANCE = InflateBindingReference(names())

        /**
         * Runs after INSTANCE exists; with initSeed at 1 it sets initCounter to 24, because (1 +
         * 23) % 128 = 24.
         */
        init {
            val step = initSeed + 23
            initCounter = step % 128
        }

        private fun initTable() {
            encodedTable = charArrayOf()
            encodedWidth = '\u0cf0'
        }

        /**
         * Each length and shift is an offset plus the sign (-1, 0 or 1) of a platform value. For
         * example, a positive elapsedRealtime gives nameShift 64 - 1 = 63.
         */
        private fun names(): Pair<String, String> {
            val nameChars = charArrayOf()
            val nameLength = TextUtils.indexOf("", "", 0) + 7
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val nameShift = (64 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toByte()
            val nameOut = arrayOfNulls<Any>(1)
            decode(nameChars, nameLength, nameShift, nameOut)
            // Interning makes equal decoded strings share one instance.
            val name = (nameOut[0] as String).intern()
            val signatureChars = charArrayOf()
            val threadTime = SystemClock.currentThreadTimeMillis()
            // A thread CPU time of 0 or more gives sign 1, so the signature length is 130.
            val signatureLength = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 129
            val signatureShift = ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 26).toByte()
            val signatureOut = arrayOfNulls<Any>(1)
            decode(signatureChars, signatureLength, signatureShift, signatureOut)
            return Pair(name, (signatureOut[0] as String).intern())
        }

        /** Decodes [length] characters of [encoded] with a digraph table and stores the string in out[0]. */
        private fun decode(encoded: CharArray, length: Int, shift: Byte, out: Array<Any?>) {
            // ParsedFields carries the pair cursor, the two current characters and their row and
            // column fields, and the reflected helpers below receive it.
            val state = ParsedFields()
            var table = encodedTable
            // When a table is set, each table character is mapped through the reflected method
            // into a fresh array. Only the local reference switches to the decoded copy, and
            // encodedTable itself is not changed.
            if (table != null) {
                val step = decodeCounter + 39
                decodeSeed = step % 128
                val size = table.size
                val decodedTable = CharArray(size)
                for (position in 0 until size) {
                    val keyChar = table[position]
                    val plain = try {
                        val args = arrayOf<Any?>(keyChar.code)
                        // A cached method is looked up by numeric key first; only when that
                        // returns null is it resolved from a computed start, length, key and
                        // lookupName() result.
                        var method = MethodLookup.find(1367257159)
                        if (method == null) {
                            val nameStart = Color.alpha(0) + 320
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val nameLength = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 5
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val nameKey = ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 3214).toChar()
                            val startByte = (nameSeed and 1).toByte()
                            val countByte = (startByte - 1).toByte()
                            method = MethodLookup.resolve(nameStart, nameLength, nameKey, -283978279, false,
                                lookupName(startByte.toShort(), countByte.toInt(), (countByte - 1).toByte()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps the helper's own exception, so rethrowing the cause
                        // brings up the original error.
                        throw e.cause ?: e
                    }
                    decodedTable[position] = plain
                }
                table = decodedTable
            }
            // Decodes the width once per call; it serves both as the modulus for wrapping columns
            // and as the row stride for table positions.
            val keyChar = encodedWidth
            val width = try {
                val args = arrayOf<Any?>(keyChar.code)
                var method = MethodLookup.find(1367257159)
                if (method == null) {
                    val nameStart = 320 - ExpandableListView.getPackedPositionGroup(0L)
                    val nameLength = TextUtils.indexOf("", '0', 0, 0) + 7
                    val nameKey = (3213 - View.getDefaultSize(0, 0)).toChar()
                    val startByte = (nameSeed and 1).toByte()
                    val countByte = (startByte - 1).toByte()
                    method = MethodLookup.resolve(nameStart, nameLength, nameKey, -283978279, false,
                        lookupName(startByte.toShort(), countByte.toInt(), (countByte - 1).toByte()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                }
                ((method as Method).invoke(null, *args) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Holds exactly length characters; each one is written by the odd tail step, the
            // equal-pair step or a table lookup.
            val result = CharArray(length)
            val limit: Int
            // An odd length leaves one character without a partner. Since decodeCounter is always
            // even, step is odd, so the last character at length - 1 is shifted down alone and
            // kept out of the pair loop.
            if (length % 2 != 0) {
                val step = decodeCounter + 43
                decodeSeed = step % 128
                if (step % 2 == 0) {
                    limit = length + 110
                    result[limit] = (encoded[limit].code + shift).toChar()
                } else {
                    limit = length - 1
                    result[limit] = (encoded[limit].code - shift).toChar()
                }
            } else {
                // With an even length, every character belongs to a pair.
                limit = length
            }
            // Walks the input two characters at a time up to limit; a limit of 0 or 1 skips the
            // loop entirely.
            if (limit > 1) {
                state.index = 0
                while (state.index < limit) {
                    val pairStep = decodeSeed + 9
                    decodeCounter = pairStep % 128
                    state.first = encoded[state.index]
                    state.second = encoded[state.index + 1].code
                    // Two equal characters skip the table and are each shifted down; for example
                    // 'c','c' with shift 2 gives 'a','a'.
                    if (state.first.code == state.second) {
                        result[state.index] = (state.first.code - shift).toChar()
                        result[state.index + 1] = (state.second - shift).toChar()
                    } else {
                        // The helper's result is compared with state.secondColumn to choose among
                        // the three pair cases below.
                        val column = try {
                            val args = arrayOf<Any?>(state, state, width, state, state, width, state, state, width,
                                state, state, width, state)
                            var method = MethodLookup.find(-171403031)
                            if (method == null) {
                                val nameStart = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 112
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val nameLength = 6 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                                val nameKey = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                                val startByte = (nameSeed and 3).toByte()
                                val countByte = (startByte - 3).toByte()
                                method = MethodLookup.resolve(nameStart, nameLength, nameKey, 1269103991, false,
                                    lookupName(startByte.toShort(), countByte.toInt(), (countByte - 1).toByte()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                        Any::class.java))
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Same-column case: a second helper computes the first position, and the
                        // second is computed inline.
                        if (column == state.secondColumn) {
                            val firstPosition = try {
                                val args = arrayOf<Any?>(state, state, width, width, state, state, width, width,
                                    state, width, state)
                                var method = MethodLookup.find(-269196218)
                                if (method == null) {
                                    val nameStart = 302 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                                    val nameLength = Color.green(0) + 6
                                    val nameKey = (TextUtils.indexOf("", '0', 0) + 17107).toChar()
                                    val startByte: Byte = 0
                                    val countByte = startByte
                                    method = MethodLookup.resolve(nameStart, nameLength, nameKey, 1368916440, false,
                                        lookupName(startByte.toShort(), countByte.toInt(), (countByte - 1).toByte()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                            Int::class.javaPrimitiveType!!, Any::class.java,
                                            Int::class.javaPrimitiveType!!, Any::class.java))
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Table positions are row-major: row r, column c sits at r * width +
                            // c, so width 5, row 2, column 3 gives 13.
                            val secondPosition = state.secondRow * width + state.secondColumn
                            result[state.index] = table!![firstPosition]
                            result[state.index + 1] = table!![secondPosition]
                        } else if (state.firstRow == state.secondRow) {
                            // Same-row case: each column moves one step left and wraps; with width
                            // 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val firstPosition = state.firstRow * width + state.firstColumn
                            val secondPosition = state.secondRow * width + state.secondColumn
                            result[state.index] = table!![firstPosition]
                            result[state.index + 1] = table!![secondPosition]
                        } else {
                            // Otherwise the two characters swap columns and keep their own rows.
                            val firstPosition = state.firstRow * width + state.secondColumn
                            val secondPosition = state.secondRow * width + state.firstColumn
                            result[state.index] = table!![firstPosition]
                            result[state.index + 1] = table!![secondPosition]
                            val cornerStep = decodeCounter + 71
                            decodeSeed = cornerStep % 128
                        }
                    }
                    // Moves the cursor past the pair just written.
                    state.index += 2
                }
            }
            val finalStep = decodeSeed + 17
            decodeCounter = finalStep % 128
            // Every character is XORed with 0x359a, including the lone tail character and equal
            // pairs.
            for (position in 0 until length) {
                result[position] = (result[position].code xor 0x359a).toChar()
            }
            // Callers read out[0] and cast it to String.
            out[0] = String(result)
        }

        /** Builds the name passed to the method lookup from [nameBytes]. */
        private fun lookupName(start: Short, count: Int, offset: Byte): String {
            // Starts at 120 - start and adds the next byte of nameBytes for each further output
            // byte. With count 0, which every caller here passes, the array has one byte; the loop
            // writes 120 - start and returns at once without reading nameBytes.
            val scaled = count * 4
            val source = nameBytes
            var value = 120 - start
            var position = offset + 4
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index: Int
            if (source == null) {
                value = last + position
                index = 0
            } else {
                index = 0
            }
            while (true) {
                position++
                result[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    // ISO-8859-1 maps each byte to the character with the same value, so the
                    // string has exactly as many characters as the array has bytes.
                    return String(result, Charsets.ISO_8859_1)
                }
                value += source[position]
                index = next
            }
        }
    }

    /**
     * invokeCounter starts at 0 and is only ever set to an even value, so step is always odd and
     * invokeSeed odd, making nextStep even. For example, 0 + 119 = 119, then 119 + 35 = 154 leaves
     * invokeCounter at 26. Each call therefore inflates once and returns the binding.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentReceieveMoneyAccountSelectBinding {
        val step = invokeCounter + 119
        invokeSeed = step % 128
        if (step % 2 == 0) {
            FragmentReceieveMoneyAccountSelectBinding.inflate(inflater, parent, attachToParent)
            throw NullPointerException()
        }
        val binding = FragmentReceieveMoneyAccountSelectBinding.inflate(inflater, parent, attachToParent)
        val nextStep = invokeSeed + 35
        invokeCounter = nextStep % 128
        if (nextStep % 2 != 0) {
            throw NullPointerException()
        }
        return binding
    }
}
