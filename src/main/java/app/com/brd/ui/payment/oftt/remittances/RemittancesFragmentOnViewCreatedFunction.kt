/*
 * Provides a zero-argument function reference bound to a RemittancesFragment; invoking it
 * navigates the fragment back and returns Unit. The reference's name and signature are passed to
 * the AdaptedFunctionReference constructor with owner class ExtFragmentKt, and both are produced
 * during construction by the companion's decrypt routine. decrypt turns a char array into a String
 * through a key table whose entries and width each pass through decodeChar, and it gets pair
 * positions from locatePair and sameColumnIndex. Those three helpers resolve a static method
 * through MethodLookup, reuse a cached one when there is one, and invoke it reflectively, with
 * decodeName supplying the method name.
 */
package app.com.brd.ui.payment.oftt.remittances

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference
import reflect.MethodLookup
import app.reflect.ParsedFields

/**
 * The leading 0 is the arity, matching Function0. The bound receiver is the fragment that
 * navigateBackSafely later casts.
 */
internal class RemittancesFragmentOnViewCreatedFunction internal constructor(boundReceiver: Any?) :
    AdaptedFunctionReference(
        0,
        boundReceiver,
        Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
        referenceName(),
        referenceSignature(),
        9
    ),
    Function0<Any?> {

    override fun invoke(): Any? {
        navigateBackSafely()
        // Unit is returned explicitly because invoke must yield Any? regardless of what
        // navigateBack returns.
        return Unit
    }

    /**
     * Throws ClassCastException if the bound receiver is not a RemittancesFragment.
     */
    fun navigateBackSafely() {
        (receiver as RemittancesFragment).navigateBack()
    }

    companion object {
        /**
         * Source bytes for decodeName: each byte after the first adds the next entry to a running
         * sum.
         */
        private val NAME_BYTES: ByteArray? = byteArrayOf()
        /**
         * Key table that decrypt reads row by row, with TABLE_WIDTH entries per row once decoded.
         */
        private var TABLE: CharArray? = charArrayOf()
        private var TABLE_WIDTH: Char = '\u0cf0'

        /**
         * Parameter types used to match the reflectively loaded methods' signatures.
         */
        private val OBJECT_TYPE: Class<*> = Any::class.java
        private val INT_TYPE: Class<*> = Int::class.javaPrimitiveType!!

        private fun referenceName(): String {
            val result = arrayOfNulls<Any>(1)
            decrypt(
                charArrayOf(),
                11 - KeyEvent.getModifierMetaStateMask().toByte(),
                ((Process.myPid() shr 22) + 23).toByte(),
                result
            )
            // The decoded text is written into the one-slot result array and then interned, so
            // equal names share one String instance.
            return (result[0] as String).intern()
        }

        private fun referenceSignature(): String {
            val result = arrayOfNulls<Any>(1)
            decrypt(
                charArrayOf(),
                70 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                ((ViewConfiguration.getTapTimeout() shr 16) + 123).toByte(),
                result
            )
            return (result[0] as String).intern()
        }

        // Decodes the key table, then reads the text in pairs against that table and unmasks every char.
        private fun decrypt(encoded: CharArray, length: Int, shift: Byte, result: Array<Any?>) {
            // state holds the current position, the pair's two chars and their rows and columns,
            // and decrypt shares it with the reflective helpers.
            val state = ParsedFields()
            var table = TABLE
            // TABLE itself is never changed; each call decodes a fresh copy of it.
            if (table != null) {
                val decodedTable = CharArray(table.size)
                for (index in table.indices) {
                    decodedTable[index] = decodeChar(table[index])
                }
                table = decodedTable
            }
            val width = decodeChar(TABLE_WIDTH)
            val decoded = CharArray(length)
            val pairedLength: Int
            // An odd length leaves one trailing char outside the pairs, and that char is only
            // shifted. For length 7, indices 0 to 5 are handled as pairs and index 6 is shifted.
            if (length % 2 != 0) {
                pairedLength = length - 1
                decoded[pairedLength] = (encoded[pairedLength].code - shift).toChar()
            } else {
                pairedLength = length
            }
            if (pairedLength > 1) {
                state.position = 0
                while (state.position < pairedLength) {
                    state.firstChar = encoded[state.position]
                    state.secondChar = encoded[state.position + 1]
                    // Two identical chars are not looked up in the table; both are simply lowered
                    // by shift.
                    if (state.firstChar == state.secondChar) {
                        decoded[state.position] = (state.firstChar.code - shift).toChar()
                        decoded[state.position + 1] = (state.secondChar.code - shift).toChar()
                    } else {
                        val column = locatePair(state, width)
                        // If the first char's column equals the second's, the first index comes
                        // from sameColumnIndex and the second is read straight from its row and
                        // column.
                        if (column == state.secondColumn) {
                            val firstIndex = sameColumnIndex(state, width)
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            decoded[state.position] = table!![firstIndex]
                            decoded[state.position + 1] = table!![secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val firstIndex = state.firstRow * width.code + state.firstColumn
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            decoded[state.position] = table!![firstIndex]
                            decoded[state.position + 1] = table!![secondIndex]
                        } else {
                            val firstIndex = state.firstRow * width.code + state.secondColumn
                            val secondIndex = state.secondRow * width.code + state.firstColumn
                            decoded[state.position] = table!![firstIndex]
                            decoded[state.position + 1] = table!![secondIndex]
                        }
                    }
                    state.position += 2
                }
            }
            // The xor runs over every position, including ones already shifted or looked up, so it
            // is the last step for every char.
            for (index in 0 until length) {
                decoded[index] = (decoded[index].code xor 0x359a).toChar()
            }
            result[0] = String(decoded)
        }

        // Runs one char through the reflectively loaded char decoder.
        private fun decodeChar(value: Char): Char {
            try {
                // A cached Method is reused. Only a cache miss calls MethodLookup.load, whose
                // arguments are computed from platform calls.
                var method = MethodLookup.cached(1367257159)
                if (method == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    method = MethodLookup.load(
                        (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 320,
                        Color.blue(0) + 6,
                        (3213 - TextUtils.getTrimmedLength("")).toChar(),
                        -283978279,
                        false,
                        decodeName(0, 0, 2),
                        arrayOf(INT_TYPE)
                    )
                }
                // The method is static, hence the null receiver. The char goes in as its Int code
                // and a Char comes back.
                return (method as Method).invoke(null, value.code) as Char
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown inside the method, so the cause is rethrown
                // when present and the underlying error surfaces.
                throw e.cause ?: e
            }
        }

        // Locates both chars of the current pair in the table and returns the first one's column.
        private fun locatePair(state: ParsedFields, width: Char): Int {
            try {
                var method = MethodLookup.cached(-171403031)
                if (method == null) {
                    method = MethodLookup.load(
                        112 - KeyEvent.getDeadChar(0, 0),
                        6 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        TextUtils.getOffsetBefore("", 0).toChar(),
                        1269103991,
                        false,
                        decodeName(0, 0, 0),
                        arrayOf(
                            OBJECT_TYPE, OBJECT_TYPE, INT_TYPE, OBJECT_TYPE,
                            OBJECT_TYPE, INT_TYPE, OBJECT_TYPE, OBJECT_TYPE, INT_TYPE,
                            OBJECT_TYPE, OBJECT_TYPE, INT_TYPE, OBJECT_TYPE
                        )
                    )
                }
                // The same ParsedFields instance and width fill every argument slot, so the method
                // works on shared state. decrypt reads that state's rows and columns after this
                // call returns.
                return (method as Method).invoke(
                    null,
                    state, state, width.code, state, state, width.code, state,
                    state, width.code, state, state, width.code, state
                ) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Table index of the first char when both chars share a column.
        private fun sameColumnIndex(state: ParsedFields, width: Char): Int {
            try {
                var method = MethodLookup.cached(-269196218)
                if (method == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    method = MethodLookup.load(
                        302 - TextUtils.indexOf("", ""),
                        AndroidCharacter.getMirror('0').code - 42,
                        (17107 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                        1368916440,
                        false,
                        decodeName(0, 0, 3),
                        arrayOf(
                            OBJECT_TYPE, OBJECT_TYPE, INT_TYPE, INT_TYPE,
                            OBJECT_TYPE, OBJECT_TYPE, INT_TYPE, INT_TYPE, OBJECT_TYPE,
                            INT_TYPE, OBJECT_TYPE
                        )
                    )
                }
                // As with locatePair, the shared state and width are passed in every slot, and the
                // Int result is used directly as a table index.
                return (method as Method).invoke(
                    null,
                    state, state, width.code, width.code, state, state,
                    width.code, width.code, state, width.code, state
                ) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        private fun decodeName(seed: Short, offset: Int, base: Short): String {
            // The output length is 1 - 4*seed and the loop stops at position -4*seed. So seed 0
            // yields a single byte, and the loop returns before NAME_BYTES is read.
            var index = 3 - offset * 3
            var value = base + 117
            val bytes = NAME_BYTES
            val scaled = seed * 4
            val out = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position: Int
            if (bytes == null) {
                position = 0
                value = last + value
            } else {
                position = 0
            }
            while (true) {
                out[position] = value.toByte()
                if (position == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                // The index is incremented before the read, so the first entry used is at 4 -
                // 3*offset. Each later byte is the previous value plus that entry.
                index++
                val next = bytes!![index]
                position++
                value += next
            }
        }
    }
}
