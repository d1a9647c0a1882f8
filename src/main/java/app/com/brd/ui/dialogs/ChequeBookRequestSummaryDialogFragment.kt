/*
 * Shows a bottom-sheet summary of a cheque book request (number of leaves, delivery address and
 * date) and calls back when the user closes it. The display function packs the three values into
 * the fragment arguments under string keys, and onViewCreated reads them back under the EXTRA_
 * keys, so both sets of keys have to decode to the same strings. Those keys come from decodeKey
 * and decodeText, which rebuild text from character tables with the help of static methods fetched
 * by reflection through invokeHidden. The close callback is kept in the companion, so it is shared
 * by every instance.
 */
package app.com.brd.ui.dialogs

import android.os.Bundle
import android.view.View
import app.com.brd.R
import app.com.brd.databinding.FragmentChequebookRequestSummaryDialogBinding
import cipher.IndexCursor
import cipher.MethodLookup
import cipher.PairCipherState
import com.veldarex.shared.base.bottomsheets.BaseBottomSheetDialogFragment
import com.veldarex.shared.extensions.currentDate
import com.veldarex.shared.extensions.setSingleClickListener
import java.lang.reflect.Method

class ChequeBookRequestSummaryDialogFragment : BaseBottomSheetDialogFragment<FragmentChequebookRequestSummaryDialogBinding>(
    FragmentChequebookRequestSummaryDialogBinding::inflate
) {

    companion object {
        /**
         * Parameter types for the reflective lookups; INT_TYPE is the primitive int class, so it
         * matches int parameters rather than Integer ones.
         */
        private val OBJECT_TYPE: Class<*> = Any::class.java
        private val INT_TYPE: Class<*> = Int::class.javaPrimitiveType!!

        private val KEY_NAME_BYTES = byteArrayOf()
        private var keyTable: CharArray? = charArrayOf()
        /**
         * Passed through decodeTableChar, and the code of the result becomes the grid width used
         * in decodeKey.
         */
        private var keyTableWidth: Char = '\u0cf2'

        private val TEXT_NAME_BYTES = byteArrayOf()
        private var textTable: CharArray? = charArrayOf()
        /**
         * Passed to a reflected method in decodeText, whose result is subtracted from each table
         * character.
         */
        private var textKeySeed: Int = 2083946323

        /**
         * Held in the companion, so each call to display replaces the callback for every instance,
         * including ones already shown.
         */
        private lateinit var onClose: () -> Unit

        /**
         * The default date is computed again on each call that leaves it out, not once.
         */
        fun display(
            numberOfLeaves: String,
            deliveryAddress: String,
            date: String = currentDate(decodeText(byteArrayOf(), 127).intern()),
            onClose: () -> Unit
        ): ChequeBookRequestSummaryDialogFragment {
            val args = Bundle()
            args.putString(decodeText(byteArrayOf(), 127).intern(), numberOfLeaves)
            args.putString(decodeText(byteArrayOf(), 127).intern(), deliveryAddress)
            args.putString(decodeText(byteArrayOf(), 127).intern(), date)

            // Stored before the fragment exists, so onViewCreated can rely on the callback being
            // set once display has run.
            this.onClose = onClose

            val fragment = ChequeBookRequestSummaryDialogFragment()
            fragment.arguments = args
            return fragment
        }

        private val EXTRA_NUM_OF_LEAVES = decodeKey(charArrayOf(), 13, 49).intern()
        private val EXTRA_DELIVERY_ADDRESS = decodeKey(charArrayOf(), 16, 88).intern()
        private val EXTRA_DATE = decodeKey(charArrayOf(), 4, 64).intern()

        /**
         * Looks up a cached hidden method by id, loading it on first use, and invokes it
         * statically. Reflection wrappers are unwrapped to their cause.
         */
        private fun invokeHidden(
            id: Int,
            first: Int,
            second: Int,
            third: Char,
            key: Int,
            name: () -> String,
            types: Array<Class<*>>,
            vararg args: Any?
        ): Any? {
            try {
                val method = MethodLookup.cachedMethod(id)
                    ?: MethodLookup.loadMethod(first, second, third, key, false, name(), types)
                // The receiver is null, so the loaded method has to be static.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown by the target, so the cause is rethrown to
                // surface the target's own exception.
                throw e.cause ?: e
            }
        }

        private fun decodeTableChar(value: Char): Char =
            invokeHidden(
                1367257159, 320, 6, 3213.toChar(), -283978279, { keyMethodNameFor(3) },
                arrayOf<Class<*>>(INT_TYPE), value.code
            ) as Char

        /** Decodes a string pair by pair through the substitution table, then unmasks it. */
        private fun decodeKey(chars: CharArray, length: Int, shift: Int): String {
            val state = PairCipherState()
            // The decoded copy is rebuilt on every call; keyTable itself is never overwritten.
            var table = keyTable
            if (table != null) {
                val decoded = CharArray(table.size)
                for (i in table.indices) {
                    decoded[i] = decodeTableChar(table[i])
                }
                table = decoded
            }
            val width = decodeTableChar(keyTableWidth).code
            val out = CharArray(length)
            val end: Int
            // Odd lengths leave one trailing character outside the pairs, and it is only
            // unshifted. For example, length 13 gives end 12, pairs cover indices 0 to 11, and
            // out[12] is chars[12] minus shift.
            if (length % 2 != 0) {
                end = length - 1
                out[end] = (chars[end].code - shift).toChar()
            } else {
                end = length
            }
            // With a length of 0 or 1, end is at most 1 and no pairs are processed.
            if (end > 1) {
                state.index = 0
                while (state.index < end) {
                    state.first = chars[state.index]
                    state.second = chars[state.index + 1]
                    // A pair of equal characters skips the table and is only unshifted.
                    if (state.first == state.second) {
                        out[state.index] = (state.first.code - shift).toChar()
                        out[state.index + 1] = (state.second.code - shift).toChar()
                    } else {
                        // The branches below read the row and column fields of state after this
                        // call, and its result is compared with col2 to detect the same-column
                        // case.
                        val column = invokeHidden(
                            -171403031, 112, 6, '\u0000', 1269103991, { keyMethodNameFor(1) },
                            arrayOf<Class<*>>(
                                OBJECT_TYPE, OBJECT_TYPE, INT_TYPE, OBJECT_TYPE, OBJECT_TYPE, INT_TYPE, OBJECT_TYPE,
                                OBJECT_TYPE, INT_TYPE, OBJECT_TYPE, OBJECT_TYPE, INT_TYPE, OBJECT_TYPE
                            ),
                            state, state, width, state, state, width, state, state, width, state, state, width, state
                        ) as Int
                        if (column == state.col2) {
                            val firstIndex = invokeHidden(
                                -269196218, 302, 6, 17106.toChar(), 1368916440, { keyMethodNameFor(4) },
                                arrayOf<Class<*>>(
                                    OBJECT_TYPE, OBJECT_TYPE, INT_TYPE, INT_TYPE, OBJECT_TYPE, OBJECT_TYPE, INT_TYPE,
                                    INT_TYPE, OBJECT_TYPE, INT_TYPE, OBJECT_TYPE
                                ),
                                state, state, width, width, state, state, width, width, state, width, state
                            ) as Int
                            // Cells are stored row by row: with width 5, row 2 and column 3 give
                            // index 13.
                            val secondIndex = state.row2 * width + state.col2
                            out[state.index] = table!![firstIndex]
                            out[state.index + 1] = table[secondIndex]
                        } else if (state.row1 == state.row2) {
                            // Same row: shift both columns one step to the left.
                            state.col1 = (state.col1 + width - 1) % width
                            // Adding width before the modulo keeps the result non-negative. With
                            // width 5, column 0 becomes (0 + 4) % 5 = 4, which wraps to the last
                            // column.
                            state.col2 = (state.col2 + width - 1) % width
                            val firstIndex = state.row1 * width + state.col1
                            val secondIndex = state.row2 * width + state.col2
                            out[state.index] = table!![firstIndex]
                            out[state.index + 1] = table[secondIndex]
                        } else {
                            // Rectangle: swap the columns.
                            val firstIndex = state.row1 * width + state.col2
                            val secondIndex = state.row2 * width + state.col1
                            out[state.index] = table!![firstIndex]
                            out[state.index + 1] = table[secondIndex]
                        }
                    }
                    state.index += 2
                }
            }
            // Applied to every output character, including equal pairs and the odd trailing one,
            // after the substitution.
            for (i in 0 until length) {
                out[i] = (out[i].code xor 0x359a).toChar()
            }
            return String(out)
        }

        private fun keyMethodNameFor(step: Int): String {
            // Needs KEY_NAME_BYTES to hold at least two bytes; the method name is derived from the
            // byte at index 1 and the step.
            val seed = KEY_NAME_BYTES[1]
            val negated = (-seed).toByte()
            return keyMethodName((seed - 1).toByte().toInt(), negated.toInt(), (negated + step).toByte().toInt())
        }

        /**
         * Builds start * 4 + 1 bytes. Each byte after the first is the previous value minus a
         * table byte, read from offset + 5 onward, because position is incremented before its
         * first use.
         */
        private fun keyMethodName(start: Int, offset: Int, last: Int): String {
            var value = last + 117
            var position = offset + 4
            val end = start * 4
            val bytes = ByteArray(end + 1)
            var i = -1
            while (true) {
                i++
                position++
                bytes[i] = value.toByte()
                if (i == end) {
                    // ISO-8859-1 maps each byte to exactly one character, so the string length
                    // equals the byte count.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value = -KEY_NAME_BYTES[position] + value
            }
        }

        /** Decodes a string by reading the table backwards through the given indices. */
        private fun decodeText(bytes: ByteArray, offset: Int): String {
            val cursor = IndexCursor()
            var table = textTable
            if (table != null) {
                val decoded = CharArray(table.size)
                for (i in table.indices) {
                    decoded[i] = invokeHidden(
                        884647761, 48, 6, '\u0000', -1965636913, { "" },
                        arrayOf<Class<*>>(INT_TYPE), table[i].code
                    ) as Char
                }
                table = decoded
            }
            val key = invokeHidden(
                -527748713, 535, 3, '\u0000', 1592218633, { textMethodName(0, 1, 0) },
                arrayOf<Class<*>>(INT_TYPE), textKeySeed
            ) as Int
            cursor.length = bytes.size
            val out = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                // Bytes are read from the end, so output index 0 uses the last byte. Each byte
                // plus offset selects a table cell, and the key is subtracted from its code.
                out[cursor.index] = (table!![bytes[cursor.length - 1 - cursor.index] + offset].code - key).toChar()
                // Advances the cursor.
                invokeHidden(
                    -986271398, 296, 6, '\u0000', 2069550276, { textMethodName(0, 0, 0) },
                    arrayOf<Class<*>>(OBJECT_TYPE, OBJECT_TYPE), cursor, cursor
                )
            }
            return String(out)
        }

        /**
         * A count of 0 yields a one-byte name taken straight from the starting value, without
         * reading TEXT_NAME_BYTES.
         */
        private fun textMethodName(start: Int, step: Int, count: Int): String {
            val size = count * 3 + 1
            var position = start * 2 + 4
            var value = 116 - step * 4
            val bytes = ByteArray(size)
            var i = 0
            while (true) {
                bytes[i] = value.toByte()
                if (++i == size) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val next = TEXT_NAME_BYTES[position]
                position++
                value = -next + value
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments nothing is bound, and neither button gets a listener.
        arguments?.run {
            binding.textNumberOfLeaves.text = getString(EXTRA_NUM_OF_LEAVES)
            binding.textDeliveryAddress.text = getString(EXTRA_DELIVERY_ADDRESS)
            binding.textDate.text = getString(EXTRA_DATE)
            binding.labelDescription.text = getText(R.string.chequebook_delivery_description)
            // Both buttons run the shared callback before dismissing the sheet, so the caller
            // reacts while the fragment is still attached.
            binding.btnClose.setSingleClickListener {
                onClose()
                dismiss()
            }
            binding.btnDone.setSingleClickListener {
                onClose()
                dismiss()
            }
        }
    }
}
