/*
 * Turns view-model events for the alias-selection screen into UI actions: an error dialog,
 * navigation to the copy screen with the mobile number, or hiding the keyboard. The dialog tag is
 * rebuilt at run time by decodeTag. decodeTag first decodes its character table through
 * decodeChar. It then walks the encoded input two characters at a time, choosing output characters
 * by row and column in that table, and XORs every result. Methods used along the way are found
 * through MethodCache, with lookupName building their names, and unwrapping rethrows the real
 * cause of a failed reflective call.
 */
package app.com.brd.ui.sidemenu.settings.aliasmanagement.selectalias

import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.hideKeyboard
import decoding.MethodCache
import decoding.PairCipherState
import java.lang.reflect.Method
import kotlinx.coroutines.flow.FlowCollector

// Lookup table and table width used to decode the dialog tag
private val encodedTable = charArrayOf()
private const val ENCODED_TABLE_WIDTH = '\u0cf4'
private val nameBytes = byteArrayOf()

/**
 * Holds the fragment so each event can reach its child fragment manager, navigation helper and
 * binding; it must only collect while the fragment's view exists, because binding throws once the
 * view is destroyed.
 */
internal class SelectRaastAliasEventCollector(private val fragment: SelectRaastAliasFragment) :
    FlowCollector<SelectRaastAliasViewModel.SelectRaastAliasEvent> {
    override suspend fun emit(event: SelectRaastAliasViewModel.SelectRaastAliasEvent) {
        when (event) {
            is SelectRaastAliasViewModel.SelectRaastAliasEvent.ShowErrorMessage -> {
                // The tag is decoded again on every error event; intern() returns the canonical
                // String instance for that text.
                DialogBox.ok(msg = event.msg).show(fragment.childFragmentManager, decodeTag(charArrayOf('\u0002', '\u0000'), 2, 100).intern())
            }

            is SelectRaastAliasViewModel.SelectRaastAliasEvent.NavigateToSelectAliasCopyScreen -> fragment.navigateNext(
                SelectRaastAliasFragmentDirections.actionSelectRaastAliasFragmentToSelectAliasCopyFragment(
                    event.mobile
                )
            )

            // HideKeyboard is matched by equality rather than a type check, so it is a single
            // instance with no payload.
            SelectRaastAliasViewModel.SelectRaastAliasEvent.HideKeyboard -> fragment.binding.tieContactNumber.hideKeyboard()
        }
    }
}

// Runs a reflective call and rethrows the underlying cause of a failure
private inline fun <T> unwrapping(block: () -> T): T =
    try {
        // Method.invoke wraps anything the target throws in an InvocationTargetException, so the
        // catch below throws the wrapped cause instead of the wrapper.
        block()
    } catch (e: Throwable) {
        throw e.cause ?: e
    }

/**
 * Maps one character through a static method that takes the char code as an Int. The method comes
 * from MethodCache.getCached, and when that returns null MethodCache.lookup resolves it.
 */
private fun decodeChar(value: Char): Char = unwrapping {
    val method = MethodCache.getCached(1367257159)
        ?: MethodCache.lookup(
            320, 6, 3213.toChar(), -283978279, false, lookupName(1, 0, 0),
            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
        )
    (method as Method).invoke(null, value.code) as Char
}

// Decodes a string stored as character pairs against the lookup table
private fun decodeTag(encoded: CharArray, length: Int, offset: Int): String {
    val objectType = Any::class.java
    val intType = Int::class.javaPrimitiveType!!
    val state = PairCipherState()
    // The whole table is decoded char by char on every call; nothing keeps the decoded copy
    // between calls.
    var table = encodedTable
    val decodedTable = CharArray(table.size)
    for (i in table.indices) {
        decodedTable[i] = decodeChar(table[i])
    }
    table = decodedTable
    val width = decodeChar(ENCODED_TABLE_WIDTH).code
    val result = CharArray(length)
    val pairedLength: Int
    // An odd length leaves one trailing character with no partner. For length 3, pairedLength is 2
    // and index 2 is only shifted down by offset.
    if (length % 2 != 0) {
        pairedLength = length - 1
        result[pairedLength] = encoded[pairedLength] - offset
    } else {
        pairedLength = length
    }
    if (pairedLength > 1) {
        state.index = 0
        // Consumes the input in pairs: index 0 and 1, then 2 and 3, until pairedLength.
        while (state.index < pairedLength) {
            state.firstChar = encoded[state.index]
            state.secondChar = encoded[state.index + 1]
            // A doubled character is not looked up in the table; both copies are just shifted down
            // by offset.
            if (state.firstChar == state.secondChar) {
                result[state.index] = state.firstChar - offset
                result[state.index + 1] = state.secondChar - offset
            } else {
                // The column comes from a reflective call that is passed the shared state and the
                // width several times over; its result picks the branch below.
                val column = unwrapping {
                    val method = MethodCache.getCached(-171403031)
                        ?: MethodCache.lookup(
                            112, 6, 0.toChar(), 1269103991, false, lookupName(3, 0, 0),
                            arrayOf(
                                objectType, objectType, intType, objectType, objectType, intType, objectType,
                                objectType, intType, objectType, objectType, intType, objectType
                            )
                        )
                    (method as Method).invoke(
                        null, state, state, width, state, state, width, state, state, width, state, state, width, state
                    ) as Int
                }
                // Same-column case: the first output index also comes from a reflective call,
                // while the second is computed directly from the second row and column.
                if (column == state.secondColumn) {
                    val firstIndex = unwrapping {
                        val method = MethodCache.getCached(-269196218)
                            ?: MethodCache.lookup(
                                302, 6, 17106.toChar(), 1368916440, false, lookupName(0, 0, 0),
                                arrayOf(
                                    objectType, objectType, intType, intType, objectType, objectType, intType,
                                    intType, objectType, intType, objectType
                                )
                            )
                        (method as Method).invoke(
                            null, state, state, width, width, state, state, width, width, state, width, state
                        ) as Int
                    }
                    // Row-major index into the table; with width 5, row 2 and column 3 give 2*5+3
                    // = 13.
                    val secondIndex = state.secondRow * width + state.secondColumn
                    result[state.index] = table[firstIndex]
                    result[state.index + 1] = table[secondIndex]
                } else if (state.firstRow == state.secondRow) {
                    // Adding width before subtracting 1 keeps the value non-negative; with width
                    // 5, column 0 becomes (0+5-1)%5 = 4, the last column.
                    state.firstColumn = (state.firstColumn + width - 1) % width
                    state.secondColumn = (state.secondColumn + width - 1) % width
                    val firstIndex = state.firstRow * width + state.firstColumn
                    val secondIndex = state.secondRow * width + state.secondColumn
                    result[state.index] = table[firstIndex]
                    result[state.index + 1] = table[secondIndex]
                } else {
                    // Corner case: each character keeps its own row but takes the other
                    // character's column.
                    val firstIndex = state.firstRow * width + state.secondColumn
                    val secondIndex = state.secondRow * width + state.firstColumn
                    result[state.index] = table[firstIndex]
                    result[state.index + 1] = table[secondIndex]
                }
            }
            state.index += 2
        }
    }
    // Runs over the full length, so doubled pairs and an odd trailing character are XORed as well;
    // XOR with the same constant is its own inverse.
    for (i in 0 until length) {
        result[i] = (result[i].code xor 0x359a).toChar()
    }
    return String(result)
}

// Builds the name of a reflectively resolved method
private fun lookupName(start: Int, offset: Int, count: Int): String {
    // Assembles count*4+1 bytes, each equal to the previous byte plus a delta from nameBytes. With
    // count 0 the length is 1, so the loop returns after writing one byte and never reads
    // nameBytes.
    val length = count * 4 + 1
    var value = 120 - start
    // position is incremented before it is used, so with offset 0 the first delta read is
    // nameBytes[4].
    var position = 3 - offset * 4
    val bytes = ByteArray(length)
    var written = 0
    while (true) {
        position++
        bytes[written] = value.toByte()
        written++
        if (written == length) {
            // Each byte becomes one char with a zero high byte
            return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
        }
        value += nameBytes[position]
    }
}
