/*
 * Shows a bottom sheet that confirms a linked account, filling in the account text and a date from
 * a Model passed through the fragment arguments. Callers use display, which puts the model in a
 * new Bundle, stores the close callback in a companion field and returns the dialog without
 * showing it. onViewCreated then reads the model back and wires the close button. Both bundle keys
 * are built at runtime: decodeKey unmasks KEY_TABLE entries through reflectively resolved static
 * methods, and decodePairs maps character pairs onto a grid built from PAIR_TABLE.
 */
package app.com.brd.ui.sidemenu.settings.accountlinking.successdialog

import android.os.Bundle
import android.os.Parcelable
import android.view.View

import app.com.brd.databinding.FragmentLinkingAccountSuccessBinding

import com.veldarex.shared.base.bottomsheets.BaseBottomSheetDialogFragment
import com.veldarex.shared.extensions.currentDate
import com.veldarex.shared.extensions.setSingleClickListener

import java.lang.reflect.Method

import kotlinx.parcelize.Parcelize

import runtime.IndexCursor
import runtime.MethodCache
import runtime.PairCursor

class LinkingAccountSuccessDialog :
    BaseBottomSheetDialogFragment<FragmentLinkingAccountSuccessBinding>(
         FragmentLinkingAccountSuccessBinding::inflate
    ) {

    /**
     * Nothing is bound when arguments is null. If the entry under EXTRA_MODEL is missing or is not
     * a Model, the cast throws, so the key built in display must equal EXTRA_MODEL.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.run {
            binding.apply {
                val model = getParcelable<Parcelable>(EXTRA_MODEL) as Model
                linkingAccount.text = model.linkingAccount
                dateTime.text = model.date

                // onClose is the companion field, so the click runs the callback from the most
                // recent display call. A click before any display call in this process throws
                // UninitializedPropertyAccessException.
                btnClose.setSingleClickListener {
                    onClose()
                    dismiss()
                }
            }
        }
    }

    @Parcelize
    data class Model(
         val linkingAccount: String = "",
         var date: String = currentDate()
    ) : Parcelable

    companion object {
        // Masked table and seed behind the bundle key
        private val KEY_TABLE = charArrayOf()
        private const val KEY_SEED = -1627482494156933454L
        private val KEY_NAME_BYTES = byteArrayOf()

        // Masked pair table and grid width used when storing the model
        private val PAIR_TABLE = charArrayOf()
        private const val PAIR_WIDTH = '\u0cf5'
        private val PAIR_NAME_BYTES = byteArrayOf()

        /**
         * Computed once, when the companion initializes, from the first five KEY_TABLE positions
         * and the given seed.
         */
        private val EXTRA_MODEL = decodeKey(0, 49752.toChar(), 5)

        /**
         * Shared by every instance of the dialog; each display call replaces the previous
         * callback.
         */
        private lateinit var onClose: () -> Unit

        fun display(
            model: Model,
            onClose: () -> Unit
        ): LinkingAccountSuccessDialog {
            // The storage key comes from decodePairs with a length of 5 and an offset of 70.
            val bundle = Bundle().apply {
                putParcelable(decodePairs(charArrayOf(), 5, 70), model)
            }
            this.onClose = onClose

            // The instance is returned unshown, so the caller must show it.
            val dialogFragment = LinkingAccountSuccessDialog()
            dialogFragment.arguments = bundle
            return dialogFragment
        }

        // Calls a reflectively resolved static method, rethrowing the cause of a failed call
        private fun invokeStatic(method: Any, vararg args: Any?): Any? =
            try {
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException. Rethrowing the cause lets the target's own exception
                // propagate, while an exception without a cause is rethrown unchanged.
                throw e.cause ?: e
            }

        // Rebuilds a string from the masked table, one unmasked value per position
        private fun decodeKey(start: Int, seed: Char, length: Int): String {
            // Works in two passes. The first turns each table character into a Long through one
            // resolved method, then combines it with the position, KEY_SEED and seed through a
            // second method. The second pass narrows each Long into a character.
            val cursor = IndexCursor()
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val position = cursor.index
                // Each lookup tries MethodCache.find by id and falls back to MethodCache.load only
                // when find returns null.
                val masked = invokeStatic(
                    MethodCache.find(-723015336) ?: MethodCache.load(
                        112, 6, 0.toChar(), 1787546822, false, keyMethodName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.java)
                    ),
                    KEY_TABLE[start + position].code
                ) as Long
                values[position] = invokeStatic(
                    MethodCache.find(-1106379734) ?: MethodCache.load(
                        535, 3, 0.toChar(), 6396340, false, keyMethodName(0, 1, 0),
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                    ),
                    masked, position.toLong(), KEY_SEED, seed.code
                ) as Long
                // The index is advanced by a resolved method that receives the cursor twice. The
                // loop ends only if that call raises cursor.index.
                advanceCursor(cursor)
            }
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                // Converting toInt().toChar() keeps only the low 16 bits of each value.
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                advanceCursor(cursor)
            }
            return String(chars).intern()
        }

        private fun advanceCursor(cursor: IndexCursor) {
            invokeStatic(
                MethodCache.find(-1087935850) ?: MethodCache.load(
                    414, 10, 0.toChar(), 21696264, false, keyMethodName(0, 2, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                ),
                cursor, cursor
            )
        }

        /**
         * Starts at byte value first*2+105 and table index tableOffset*3+4, then subtracts
         * KEY_NAME_BYTES entries for each later byte, producing lastIndex*2+1 bytes. Every call
         * here passes lastIndex 0, so the loop returns after the first byte; for example, first 1
         * gives a single byte of 107, and KEY_NAME_BYTES is never read.
         */
        private fun keyMethodName(tableOffset: Int, first: Int, lastIndex: Int): String {
            var index = tableOffset * 3 + 4
            var value = first * 2 + 105
            val last = lastIndex * 2
            val bytes = ByteArray(last + 1)
            var position = -1
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    return asciiString(bytes)
                }
                value -= KEY_NAME_BYTES[index]
                index++
            }
        }

        // Rebuilds a string by resolving character pairs against a grid of unmasked table entries
        private fun decodePairs(encoded: CharArray, length: Int, offset: Byte): String {
            // The alphabet grid is rebuilt by unmasking every PAIR_TABLE entry on each call. The
            // width is the unmasked PAIR_WIDTH, and cell (row, column) is
            // alphabet[row*width+column].
            val state = PairCursor()
            val alphabet = CharArray(PAIR_TABLE.size) { unmaskPairChar(PAIR_TABLE[it]) }
            val width = unmaskPairChar(PAIR_WIDTH).code
            val chars = CharArray(length)
            var pairedLength = length
            // With an odd length, the last character skips pairing and only has the offset
            // subtracted; for example, length 5 pairs positions 0-1 and 2-3 and handles position 4
            // alone.
            if (length % 2 != 0) {
                pairedLength = length - 1
                chars[pairedLength] = (encoded[pairedLength].code - offset).toChar()
            }
            if (pairedLength > 1) {
                state.position = 0
                while (state.position < pairedLength) {
                    state.first = encoded[state.position]
                    state.second = encoded[state.position + 1]
                    // When both characters of a pair are equal, each one only has the offset
                    // subtracted, with no grid lookup.
                    if (state.first == state.second) {
                        chars[state.position] = (state.first.code - offset).toChar()
                        chars[state.position + 1] = (state.second.code - offset).toChar()
                    } else {
                        // The branches below read the row and column fields of state, which this
                        // method never assigns, so they rely on the resolved calls to fill them
                        // in. The Int result is compared with state.secondColumn.
                        val column = invokeStatic(
                            MethodCache.find(-171403031) ?: MethodCache.load(
                                112, 6, 0.toChar(), 1269103991, false, pairMethodName(0, 3, 0),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                    Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                    Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                    Any::class.java
                                )
                            ),
                            state, state, width, state, state, width, state, state, width, state, state,
                            width, state
                        ) as Int
                        if (column == state.secondColumn) {
                            // Only in the matching-column case does the first index come from a
                            // resolved call; the second is computed directly from the row and
                            // column.
                            val firstIndex = invokeStatic(
                                MethodCache.find(-269196218) ?: MethodCache.load(
                                    302, 6, 17106.toChar(), 1368916440, false, pairMethodName(0, 0, 0),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Int::class.java, Any::class.java
                                    )
                                ),
                                state, state, width, width, state, state, width, width, state, width, state
                            ) as Int
                            val secondIndex = state.secondRow * width + state.secondColumn
                            chars[state.position] = alphabet[firstIndex]
                            chars[state.position + 1] = alphabet[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // In the same-row case, both columns shift one step left and wrap
                            // around; for example, with width 5, column 0 becomes (0+5-1)%5 = 4.
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            chars[state.position] = alphabet[state.firstRow * width + state.firstColumn]
                            chars[state.position + 1] = alphabet[state.secondRow * width + state.secondColumn]
                        } else {
                            // Otherwise each character keeps its own row and takes the other
                            // character's column.
                            chars[state.position] = alphabet[state.firstRow * width + state.secondColumn]
                            chars[state.position + 1] = alphabet[state.secondRow * width + state.firstColumn]
                        }
                    }
                    state.position += 2
                }
            }
            for (index in 0 until length) {
                // The XOR applies to all length characters, including the odd tail and the equal
                // pairs.
                chars[index] = (chars[index].code xor 0x359a).toChar()
            }
            return String(chars).intern()
        }

        /**
         * Unmasks a single character through one resolved method that takes its code as an Int.
         */
        private fun unmaskPairChar(masked: Char): Char =
            invokeStatic(
                MethodCache.find(1367257159) ?: MethodCache.load(
                    320, 6, 3213.toChar(), -283978279, false, pairMethodName(0, 1, 0),
                    arrayOf<Class<*>>(Int::class.java)
                ),
                masked.code
            ) as Char

        /**
         * Works like keyMethodName, but starts at index 4-tableOffset*3 and value 120-first, and
         * adds PAIR_NAME_BYTES entries. With lastIndex 0, only one byte is produced: first 0, 1
         * and 3 give 120, 119 and 117.
         */
        private fun pairMethodName(tableOffset: Int, first: Int, lastIndex: Int): String {
            var index = 4 - tableOffset * 3
            var value = 120 - first
            val last = lastIndex * 2
            val bytes = ByteArray(last + 1)
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    return asciiString(bytes)
                }
                value += PAIR_NAME_BYTES[index]
                index++
                position++
            }
        }

        // Each byte becomes one character with a zero high byte
        private fun asciiString(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
    }
}
