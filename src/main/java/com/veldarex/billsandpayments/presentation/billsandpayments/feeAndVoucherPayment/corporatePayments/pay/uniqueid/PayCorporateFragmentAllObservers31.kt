/*
 * Reacts to view-model events for PayCorporateFragment by showing error messages in an OK dialog,
 * and carries private helpers that decode character arrays. decryptChars walks its input two
 * characters at a time over a grid built from arrayState, with a width taken from charState. Along
 * the way it calls lookupColumn and lookupIndex, which share one ParsedFields object with it.
 * lookupChar, lookupColumn and lookupIndex each resolve a static method through MethodLookup, pass
 * a decodeString result as one argument, and rethrow the underlying cause on failure.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.feeAndVoucherPayment.corporatePayments.pay.uniqueid

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import java.lang.reflect.Method
import reflect.MethodLookup
import app.reflect.ParsedFields

/**
 * Keeps the fragment so error dialogs attach to its childFragmentManager.
 */
internal class PayCorporateFragmentAllObservers31(private val fragment: PayCorporateFragment) {
    private val encodedBytes = ByteArray(0)

    /**
     * Source alphabet that decryptChars maps char by char through lookupChar before indexing it as
     * row * width + column.
     */
    private var arrayState: CharArray = CharArray(0)
    /**
     * Its code, passed through lookupChar, gives the grid width used in every index computation in
     * decryptChars.
     */
    private var charState = 0x0CF3.toChar()

    /**
     * Only ShowErrorMessage is handled, and its dialog's OK callback does nothing; every other
     * event is ignored.
     */
    suspend operator fun invoke(event: BaseViewModel.BaseEvent) {
        when (event) {
            is BaseViewModel.BaseEvent.ShowErrorMessage -> {
                (DialogBox.ok(event.msg) {} as BottomSheetDialogFragment)
                    .show(fragment.childFragmentManager)
            }
            else -> Unit
        }
    }

    // Decodes the given characters and stores the resulting string in result[0].
    private fun decryptChars(encoded: CharArray, length: Int, key: Byte, result: Array<Any?>) {
        // One mutable holder for the current position, the pair's characters and their rows and
        // columns, shared with the reflective helpers.
        val state = ParsedFields()
        var alphabet = arrayState
        val mapped = CharArray(alphabet.size)
        for (index in alphabet.indices) {
            val c = alphabet.get(index)
            val mappedChar: Char = lookupChar(c.code)
            mapped[index] = mappedChar
        }
        alphabet = mapped
        val width: Char = lookupChar(charState.code)
        val decoded = CharArray(length)
        var end = length
        // For odd lengths the last character is shifted by key on its own, and the pair loop stops
        // before it. With length 7, end is 6, decoded[6] is encoded[6] minus key, and pairs cover
        // indexes 0 to 5.
        if (length % 2 != 0) {
            end = length - 1
            decoded[end] = (encoded[end].code - key).toChar()
        }
        // If end is 0 (length 0 or 1), the pair loop is skipped.
        if (end > 1) {
            state.position = 0
            while (state.position < end) {
                state.first = encoded[state.position]
                state.second = encoded[state.position + 1].code
                // A pair of identical characters skips the grid and is only shifted down by key.
                if (state.first.code == state.second) {
                    decoded[state.position] = (state.first.code - key).toChar()
                    decoded[state.position + 1] = (state.second - key).toChar()
                } else {
                    val column = lookupColumn(state, width)
                    // The branches below read the row and column fields of state as they stand
                    // after lookupColumn returns.
                    if (column == state.secondColumn) {
                        val firstIndex = lookupIndex(state, width)
                        val secondIndex = state.secondRow * width.code + state.secondColumn
                        decoded[state.position] = alphabet.get(firstIndex)
                        decoded[state.position + 1] = alphabet.get(secondIndex)
                    } else if (state.firstRow == state.secondRow) {
                        // Same row: each column moves one step left with wraparound. With width 5,
                        // column 0 becomes (0 + 5 - 1) % 5 = 4, and column 3 becomes 2.
                        state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                        state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                        val firstIndex = state.firstRow * width.code + state.firstColumn
                        val secondIndex = state.secondRow * width.code + state.secondColumn
                        decoded[state.position] = alphabet.get(firstIndex)
                        decoded[state.position + 1] = alphabet.get(secondIndex)
                    } else {
                        // Otherwise the two characters swap columns while each keeps its own row.
                        val firstIndex = state.firstRow * width.code + state.secondColumn
                        val secondIndex = state.secondRow * width.code + state.firstColumn
                        decoded[state.position] = alphabet.get(firstIndex)
                        decoded[state.position + 1] = alphabet.get(secondIndex)
                    }
                }
                state.position += 2
            }
        }
        for (index in 0 until length) {
            // Every position, including key-shifted ones, is XORed with the same fixed mask.
            decoded[index] = (decoded[index].code xor 0x359A).toChar()
        }
        result[0] = decoded.concatToString()
    }

    private fun lookupChar(code: Int): Char {
        try {
            // Looks up the cached Method first and loads it only on a miss.
            val method = MethodLookup.cached(1367257159)
                    ?: MethodLookup.load(320, 6, 3213.toChar(), (-283978279), false, decodeString(0, 2, 0), arrayOf(java.lang.Integer.TYPE))

            // The null receiver means a static method. It receives the char code and must return a
            // Char.
            return (method as Method).invoke(null, code) as Char
        } catch (e: Throwable) {
            // Method.invoke wraps failures in InvocationTargetException, so the inner cause is
            // rethrown when present.
            throw (e.cause ?: e)
        }
    }

    private fun lookupColumn(state: ParsedFields, width: Char): Int {
        try {
            val method = MethodLookup.cached(-171403031)
                    ?: MethodLookup.load(112, 6, 0.toChar(), 1269103991, false, decodeString(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java, java.lang.Integer.TYPE,
                                    Any::class.java, Any::class.java, java.lang.Integer.TYPE,
                                    Any::class.java, Any::class.java, java.lang.Integer.TYPE,
                                    Any::class.java, Any::class.java, java.lang.Integer.TYPE,
                                    Any::class.java))

            // The same state and width are passed repeatedly to match the 13 loaded parameter
            // types. The result is compared with state.secondColumn.
            return (method as Method).invoke(null, state, state, width.code, state, state, width.code,
                    state, state, width.code, state, state, width.code, state) as Int
        } catch (e: Throwable) {
            throw (e.cause ?: e)
        }
    }

    private fun lookupIndex(state: ParsedFields, width: Char): Int {
        try {
            val method = MethodLookup.cached(-269196218)
                    ?: MethodLookup.load(302, 6, 17106.toChar(), 1368916440, false, decodeString(0, 3, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java, java.lang.Integer.TYPE,
                                    java.lang.Integer.TYPE, Any::class.java, Any::class.java,
                                    java.lang.Integer.TYPE, java.lang.Integer.TYPE, Any::class.java,
                                    java.lang.Integer.TYPE, Any::class.java))

            // The argument order must match the 11 parameter types above. The result indexes the
            // mapped alphabet.
            return (method as Method).invoke(null, state, state, width.code, width.code, state, state,
                    width.code, width.code, state, width.code, state) as Int
        } catch (e: Throwable) {
            throw (e.cause ?: e)
        }
    }

    @Suppress("SameParameterValue")
    private fun decodeString(offset: Byte, seed: Byte, size: Byte): String {
        // Builds size * 4 + 1 bytes. The first comes from seed + 117, and each next one is the
        // previous value minus encodedBytes[index]. When size is 0, as at every call here, the
        // loop stores one byte and breaks before reading encodedBytes.
        var index = 3 - offset * 2
        var value = seed + 117
        val last = size * 4
        val bytes = ByteArray(last + 1)
        var pos = 0
        while (true) {
            bytes[pos] = value.toByte()
            index++
            if (pos == last) break
            pos++
            value = -encodedBytes[index] + value
        }

        // ISO_8859_1 turns each byte into exactly one char.
        return bytes.toString(Charsets.ISO_8859_1)
    }
}
