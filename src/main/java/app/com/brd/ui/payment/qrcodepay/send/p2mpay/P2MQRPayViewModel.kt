/*
 * Reads a QRPayModel from the SavedStateHandle, exposes it as a StateFlow and, when continue is
 * pressed, emits one of two navigation events carrying a new QRPayModel copied from the saved one.
 * Which event is sent depends on whether the P2M account already holds a non-blank amount. The
 * saved-state key and the type string are built at runtime by decodeKey and decodeText in the
 * companion. Those helpers call routines found through MethodCache by reflection, and the loops
 * depend on some of those routines to advance the shared cursor index.
 */
package app.com.brd.ui.payment.qrcodepay.send.p2mpay

import androidx.lifecycle.SavedStateHandle
import app.com.brd.ui.outside.qrpay.QRPayModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.extensions.vmScopeLaunch
import decoder.KeyCursor
import decoder.MethodCache
import decoder.TextCursor
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import java.lang.reflect.Method

class P2MQRPayViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    /**
     * The key is built by decodeKey from the first nine entries of keyTable; the !! makes
     * construction throw if nothing is stored under that key.
     */
    private val _payModel: QRPayModel = savedStateHandle[decodeKey(0, '\u0000', 9).intern()]!!
    /**
     * The saved model is wrapped once and typed as a read-only StateFlow, and nothing in this
     * class pushes a new value into it.
     */
    val payModel: StateFlow<QRPayModel> = MutableStateFlow(_payModel)
    /**
     * Starts at position 0; this class never writes it after creation, so screens set it directly.
     */
    val selectedAccountPosition: MutableStateFlow<Int> = MutableStateFlow(0)

    /**
     * With no replay and no buffer, emit suspends until every current collector takes the event,
     * and an event emitted while nothing collects is lost.
     */
    private val _event: MutableSharedFlow<Events> = MutableSharedFlow()
    val event = _event.asSharedFlow()

    fun onContinueClicked() = vmScopeLaunch {

        // A non-null, non-blank amount goes straight to review with an AmountComment made from
        // that amount and an empty comment; a null accountP2M, or an amount such as "" or "  ",
        // goes to the amount screen instead.
        if (!_payModel.accountP2M?.amount.isNullOrBlank()) {
            _event.emit(
                P2MQRPayViewModel.Events.NavigateToReviewQRPayFragment(
                    QRPayModel(
                        qrString = _payModel.qrString,
                        accountP2M = _payModel.accountP2M,
                        amountComment = AmountComment(
                            amount = _payModel.accountP2M.amount,
                            comment = ""
                        ),
                        strType = decodeText(intArrayOf(), byteArrayOf(), false).intern()
                    )
                )
            )
        } else {
            // This path keeps qrString and accountP2M but leaves amountComment at whatever
            // QRPayModel gives by default.
            _event.emit(
                Events.NavigateToAmountCommentFragment(
                    QRPayModel(
                        qrString = _payModel.qrString,
                        accountP2M = _payModel.accountP2M,
                        strType = decodeText(intArrayOf(), byteArrayOf(), false).intern()
                    )
                )
            )
        }
    }


    /**
     * Being sealed, the event set is closed, so a collector's when over Events can be exhaustive.
     */
    sealed class Events {
        data class NavigateToAmountCommentFragment(
            val payModel: QRPayModel,
        ) : Events()

        data class NavigateToReviewQRPayFragment(
            val payModel: QRPayModel,
        ) : Events()
    }

    companion object {
        // Encoded characters read by decodeKey
        private val keyTable: CharArray = charArrayOf()
        /**
         * Passed as the third long argument to the mixing routine for every character decodeKey
         * produces.
         */
        private const val KEY_SEED = -3631440709010904445L

        // Encoded characters read by decodeText
        private val textTable: CharArray? = charArrayOf()

        // Byte steps for the routine names built by keyMethodName and textMethodName
        private val keyNameTable: ByteArray? = byteArrayOf()
        /**
         * The name builders check these tables for null and start from different values when one
         * is null.
         */
        private val textNameTable: ByteArray? = byteArrayOf()

        // Looks up a decoding routine through MethodCache and calls it; a failure rethrows its cause
        private fun invokeRuntime(
            cacheId: Int,
            offset: Int,
            length: Int,
            key: Char,
            loadId: Int,
            name: String,
            parameterTypes: Array<Class<*>>,
            vararg args: Any?
        ): Any? {
            // The cache is checked by cacheId first, and only a miss loads the routine using the
            // other arguments; invoke is given a null receiver, so the routine must be static.
            try {
                var method = MethodCache.cached(cacheId)
                if (method == null) {
                    method = MethodCache.load(offset, length, key, loadId, false, name, parameterTypes)
                }
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Method.invoke wraps the routine's own exception, so its cause is rethrown; with
                // no cause the caught throwable is rethrown as it is.
                throw e.cause ?: e
            }
        }

        internal fun decodeKey(offset: Int, salt: Char, length: Int): String {
            val cursor = KeyCursor()
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val position = cursor.index
                val raw = invokeRuntime(
                    -723015336, 112, 6, '\u0000', 1787546822, keyMethodName(0, 0, 2),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
                    keyTable[offset + position].code
                ) as Long
                // The position is captured before the advancing routine runs, so each result is
                // stored at the index it was computed for.
                values[position] = invokeRuntime(
                    -1106379734, 535, 3, '\u0000', 6396340, keyMethodName(0, 0, 1),
                    arrayOf<Class<*>>(
                        Long::class.javaPrimitiveType!!,
                        Long::class.javaPrimitiveType!!,
                        Long::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType!!
                    ),
                    raw, position.toLong(), KEY_SEED, salt.code
                ) as Long
                // The routine moves cursor.index forward
                invokeRuntime(
                    -1087935850, 414, 10, '\u0000', 21696264, keyMethodName(0, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    cursor, cursor
                )
            }
            val chars = CharArray(length)
            // The first loop left the index at length or beyond, so it has to be reset or the
            // second loop would not run.
            cursor.index = 0
            while (cursor.index < length) {
                // toInt().toChar() keeps only the low 16 bits of each Long.
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                invokeRuntime(
                    -1087935850, 414, 10, '\u0000', 21696264, keyMethodName(0, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    cursor, cursor
                )
            }
            return String(chars)
        }

        // params holds start, length, shift and rotation of the text in textTable
        private fun decodeText(params: IntArray, mask: ByteArray?, reverse: Boolean): String {
            val cursor = TextCursor()
            // params must hold at least four entries, in the order start, length, shift, rotation.
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = textTable
            // The entire table is decoded on every call, even though only length chars starting at
            // start are used.
            if (table != null) {
                val decoded = CharArray(table.size)
                for (i in table.indices) {
                    decoded[i] = invokeRuntime(
                        848394456, 78, 6, 10756.toChar(), -1929568954, textMethodName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
                        table[i].code
                    ) as Char
                }
                table = decoded
            }
            var chars = CharArray(length)
            // Throws IndexOutOfBoundsException when start + length is larger than the table.
            System.arraycopy(table, start, chars, 0, length)
            if (mask != null) {
                val mixed = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (cursor.index < length) {
                    val position = cursor.index
                    mixed[position] = if (mask[position] == 1.toByte()) {
                        invokeRuntime(
                            -712647920, 484, 6, 33512.toChar(), 1810480782, textMethodName(0, 2, 0),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!),
                            chars[position].code, previous.code
                        ) as Char
                    } else {
                        invokeRuntime(
                            2099920266, 72, 6, 18001.toChar(), -1018800108, "",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!),
                            chars[position].code, previous.code
                        ) as Char
                    }
                    // The chain carries the mixed output forward, not the input char.
                    previous = mixed[cursor.index]
                    // The routine moves cursor.index forward
                    invokeRuntime(
                        541561906, 460, 6, 54379.toChar(), -1641287252, textMethodName(0, 1, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        cursor, cursor
                    )
                }
                chars = mixed
            }
            // This rotates left by rotation: with "abcde" and rotation 2, "ab" moves to positions
            // 3 and 4 and "cde" to positions 0 to 2, which gives "cdeab"; a rotation larger than
            // length throws.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - rotation, rotation)
                System.arraycopy(copy, rotation, chars, 0, length - rotation)
            }
            // Reversal runs after rotation, so "cdeab" becomes "baedc"; swapping the two steps
            // would change the result.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    cursor.index++
                }
                chars = reversed
            }
            // Each char code is reduced by shift, so 'd' (100) with shift 3 becomes 'a' (97).
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    chars[cursor.index] = (chars[cursor.index].code - shift).toChar()
                    cursor.index++
                }
            }
            return String(chars)
        }

        private fun keyMethodName(count: Byte, tableOffset: Short, base: Int): String {
            // Builds count * 2 + 1 bytes, starting at 109 - base * 2 and adding a step from
            // keyNameTable read from tableOffset * 4 + 4. With count 0 it returns one byte at
            // once: 109, 107 or 105 for base 0, 1 or 2.
            var index = tableOffset * 4 + 4
            val table = keyNameTable
            var value = 109 - base * 2
            val last = count * 2
            val bytes = ByteArray(last + 1)
            var position = 0
            // With a null table the start value becomes last plus the old index, and the index
            // moves on by one.
            if (table == null) {
                val previous = index
                index++
                value = last + previous
            }
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    return asciiString(bytes)
                }
                position++
                val step = table!![index]
                index++
                value += step
            }
        }

        /**
         * Works like keyMethodName, but starts at 106 - base * 2 and reads steps from
         * textNameTable beginning at 4 - tableOffset * 2. With count 0 the single byte is 106 for
         * base 0 and 102 for base 2.
         */
        private fun textMethodName(count: Short, base: Short, tableOffset: Int): String {
            val size = count * 2 + 1
            var value = 106 - base * 2
            val table = textNameTable
            var index = 4 - tableOffset * 2
            val bytes = ByteArray(size)
            var position = 0
            // With a null table the start value becomes index + size, and reading begins one entry
            // later.
            if (table == null) {
                val next = index + 1
                value = index + size
                index = next
            }
            while (true) {
                val nextPosition = position + 1
                bytes[position] = value.toByte()
                if (nextPosition == size) {
                    return asciiString(bytes)
                }
                val step = table!![index]
                index++
                position = nextPosition
                value += step
            }
        }

        // Each byte becomes one char with a zero high byte
        private fun asciiString(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
    }
}
