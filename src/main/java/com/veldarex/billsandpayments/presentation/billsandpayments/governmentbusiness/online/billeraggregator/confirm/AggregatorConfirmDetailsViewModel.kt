/*
 * Drives the confirm step of a biller-aggregator payment. The navigation model is read once from
 * saved state and exposed as a state flow, and a yes/no choice plus an optional nickname decide
 * what Continue does. On yes, the biller is registered through the payments repository and the
 * outcome becomes a success-dialog event or an error event. On no, a navigation event carrying the
 * model is emitted. Events go through a shared flow with no replay, so only collectors active at
 * the moment of emission receive them. The companion rebuilds constant strings at runtime through
 * methods resolved from a cache.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.confirm

import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.data.repo.PaymentsRepoImpl
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.domain.BillAggregatorNavModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.billaggregator.data.toDomainModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import guard.ByteCipherState
import guard.MethodCache
import guard.PairCipherState
import java.lang.reflect.Method
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow

class AggregatorConfirmDetailsViewModel(
    private val repoPay: PaymentsRepoImpl,
    savedStateHandle: SavedStateHandle,
): BaseViewModel() {
    /**
     * The saved-state key is rebuilt by decodePairs, and the `!!` makes construction throw if the
     * entry is absent, so the screen must be opened with this argument.
     */
    private val data: BillAggregatorNavModel =
        savedStateHandle.get<BillAggregatorNavModel>(decodePairs(charArrayOf(), 5, 44))!!

    private val _payModel: MutableStateFlow<BillAggregatorNavModel> = MutableStateFlow(data)
    val payModel: StateFlow<BillAggregatorNavModel> = _payModel

    /**
     * Default MutableSharedFlow settings have zero replay and no buffer, so an event emitted while
     * nothing collects is not kept for later collectors.
     */
    private val _events = MutableSharedFlow<Events>()
    val events = _events.asSharedFlow()

    /**
     * Starts at yes, so Continue registers the biller unless onNoClick runs first.
     */
    internal val selectedButtonPosition = MutableStateFlow(1) // 1 is yes, 0 is no
    /**
     * Returns the mutable flow itself, so callers can also write the selection.
     */
    fun getSelectedButtonPosition() = selectedButtonPosition

    /**
     * Stays empty unless the screen writes to it, and an empty or blank value makes
     * addBillCompanies fall back to the consumer name.
     */
    internal val consumerNick = MutableStateFlow("")
    fun getConsumerNick() = consumerNick

    sealed class Events {
        data class NavigateToAggregatorReviewPaymentScreen(val model: BillAggregatorNavModel): Events()
        data class ShowSuccessDialog(val msg: String): Events()
    }

    fun onYesClick() {
        selectedButtonPosition.value = 1
    }

    fun onNoClick() {
        selectedButtonPosition.value = 0
    }

    /**
     * Reads the selection at the moment of the click, and each call launches its own coroutine, so
     * two clicks on yes start two registration requests.
     */
    fun onContinueClicked() = vmScopeLaunch {
        if(selectedButtonPosition.value == 1) {
            addBillCompanies()
        } else {
            navigateToReviewScreen()
        }
    }

    /**
     * Shows the loader, registers the biller, then turns the repository result into exactly one
     * event.
     */
    private fun addBillCompanies() = vmScopeLaunch {
        showLoader()
        // Blank input also falls back: a nickname of "   " is not empty but is blank, so
        // data.consumerName is sent instead.
        val nick = if(consumerNick.value.isNotEmpty() && !consumerNick.value.isBlank()) {
            consumerNick.value
        } else {
            data.consumerName
        }
        // The ttId goes through trimDot before it is sent, the third argument is always an empty
        // string, and the last one is a constant rebuilt by decodeBytes.
        val res = repoPay.addBillsCompanies(
            data.ttId.trimDot(),
            data.accessKey,
            "",
            nick,
            data.consumerNumber,
            decodeBytes(-93, 1061601951, 0, -36, -2065869907)
        )
        // A transport-level Error and a Success whose payload reports failure both end in
        // sendErrorEvent, but with different message sources.
        when(res) {
            is Result.Success -> {
                // The loader is hidden before the payload is checked, so it closes whether the
                // server accepted or rejected the request.
                hideLoader()
                val result = res.data.toDomainModel()
                if(result.response.isSuccessful()) {
                    // A null return message becomes an empty string, so the dialog is still
                    // emitted with blank text.
                    _events.emit(Events.ShowSuccessDialog(result.strReturnMessage.orEmpty()))
                } else {
                    sendErrorEvent(result.strReturnMessage)
                }
            }
            is Result.Error -> {
                sendErrorEvent(res.error)
            }
        }
    }

    /**
     * Public so the UI can navigate directly. It sends the model read at construction, not
     * anything written to _payModel.
     */
    fun navigateToReviewScreen() = vmScopeLaunch {
        _events.emit(Events.NavigateToAggregatorReviewPaymentScreen(data))
    }

    companion object {
        private val PAIR_TABLE: CharArray? = charArrayOf()
        private const val PAIR_WIDTH = '\u0cf5'

        private val BYTE_TABLE: ByteArray? = byteArrayOf()
        private val SHORT_TABLE: ShortArray? = null
        /**
         * The three seeds are xored with MASK before use, so their stored values are never used
         * directly as indices or offsets.
         */
        private const val BYTE_KEY_SEED = -1355977361
        private const val BYTE_INDEX_SEED = 1871990947
        private const val BYTE_STEP_SEED = -737164873
        private const val MASK = 0x2b0eaabdaf2d6d33L

        // Looks up a cached static method and calls it, rethrowing the cause of a failed call.
        private fun invokeCached(
            id: Int,
            start: Int,
            count: Int,
            tag: Char,
            key: Int,
            name: String,
            types: Array<Class<*>>,
            vararg args: Any?
        ): Any? =
            try {
                // The id is checked in the cache first, and only on a miss is the method resolved
                // from the remaining arguments. The result is invoked as a static method (null
                // receiver).
                val method = MethodCache.get(id) ?: MethodCache.resolve(start, count, tag, key, false, name, types)
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps an exception thrown inside the target in another exception, and
                // unwrapping the cause lets the callee's own exception reach the caller.
                throw e.cause ?: e
            }

        /**
         * Sends the character code as an Int and casts the reply back to Char, so a reply of any
         * other type fails with a ClassCastException.
         */
        private fun mapChar(value: Char): Char =
            invokeCached(
                1367257159, 320, 6, 3213.toChar(), -283978279, "w",
                arrayOf<Class<*>>(Int::class.java),
                value.code
            ) as Char

        // Rebuilds an encoded string from a table of characters, two characters at a time.
        private fun decodePairs(input: CharArray, length: Int, offset: Byte): String {
            // The state object carries the current index, the pair of characters and their rows
            // and columns, and the cached methods receive this same instance to read and fill
            // those fields.
            val state = PairCipherState()
            var table = PAIR_TABLE
            if (table != null) {
                val source = table
                // Builds a mapped copy through mapChar rather than changing PAIR_TABLE, so every
                // call starts from the same stored table.
                table = CharArray(source.size) { index -> mapChar(source[index]) }
            }
            // The mapped width is the row length of the grid view of the table: position = row *
            // width + column.
            val width = mapChar(PAIR_WIDTH).code
            val out = CharArray(length)
            val pairs: Int
            // An odd length leaves the last character unpaired. For length 5, indices 0–3 go
            // through the pair loop and index 4 is only shifted down by offset here.
            if (length % 2 != 0) {
                pairs = length - 1
                out[pairs] = (input[pairs].code - offset).toChar()
            } else {
                pairs = length
            }
            if (pairs > 1) {
                state.index = 0
                while (state.index < pairs) {
                    state.first = input[state.index]
                    state.second = input[state.index + 1]
                    // Two equal characters are not looked up in the grid and are only shifted by
                    // offset.
                    if (state.first == state.second) {
                        out[state.index] = (state.first.code - offset).toChar()
                        out[state.index + 1] = (state.second.code - offset).toChar()
                    } else {
                        // The cached call fills the state's row and column fields for the pair and
                        // returns a column, which is compared with the second character's column
                        // to choose the case.
                        val column = invokeCached(
                            -171403031, 112, 6, '\u0000', 1269103991, "u",
                            arrayOf<Class<*>>(
                                Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                Any::class.java
                            ),
                            state, state, width, state, state, width, state, state, width, state, state, width, state
                        ) as Int
                        if (column == state.secondColumn) {
                            val firstIndex = invokeCached(
                                -269196218, 302, 6, 17106.toChar(), 1368916440, "x",
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                    Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                    Any::class.java, Int::class.java, Any::class.java
                                ),
                                state, state, width, width, state, state, width, width, state, width, state
                            ) as Int
                            val secondIndex = state.secondRow * width + state.secondColumn
                            out[state.index] = table!![firstIndex]
                            out[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: each column moves one step left with wraparound, and
                            // adding width - 1 keeps the value non-negative. With width 5, column
                            // 0 becomes (0 + 4) % 5 = 4.
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val firstIndex = state.firstRow * width + state.firstColumn
                            val secondIndex = state.secondRow * width + state.secondColumn
                            out[state.index] = table!![firstIndex]
                            out[state.index + 1] = table[secondIndex]
                        } else {
                            // Different row and column: each character keeps its row and takes the
                            // other character's column.
                            val firstIndex = state.firstRow * width + state.secondColumn
                            val secondIndex = state.secondRow * width + state.firstColumn
                            out[state.index] = table!![firstIndex]
                            out[state.index + 1] = table[secondIndex]
                        }
                    }
                    state.index += 2
                }
            }
            // The xor runs over every position, including the unpaired last character.
            for (i in 0 until length) {
                out[i] = (out[i].code xor 0x359a).toChar()
            }
            return String(out)
        }

        private fun lookupIndex(value: Int, seed: Int): Int =
            invokeCached(
                -1536757839, 184, 6, '\u0000', 436898351, "l",
                arrayOf<Class<*>>(Int::class.java, Int::class.java),
                value, seed
            ) as Int

        // Rebuilds an encoded string by adding masked table steps to each previous character.
        private fun decodeBytes(seed: Int, start: Int, shift: Short, mask: Byte, key: Int): String {
            val state = ByteCipherState()
            val builder = StringBuilder()
            // A lookup result of -1 means the length must come from the tables, and flag records
            // this so it can also shift the start index below.
            var length = lookupIndex(seed, BYTE_KEY_SEED)
            val flag = if (length == -1) 1 else 0
            if (flag != 0) {
                val source = BYTE_TABLE
                val bytes = if (source != null) {
                    ByteArray(source.size) { index ->
                        invokeCached(
                            1027704143, 344, 6, '\u0000', -2094145327, "",
                            arrayOf<Class<*>>(Int::class.java),
                            source[index].toInt()
                        ) as Byte
                    }
                } else {
                    null
                }
                // The byte table is used when it exists, otherwise the short table. In both cases
                // the entry and the key seed are xored with MASK and summed with narrowing to byte
                // or short.
                length = if (bytes != null) {
                    val index = lookupIndex(start, BYTE_INDEX_SEED)
                    ((BYTE_TABLE!![index].toLong() xor MASK).toInt().toByte() +
                            (BYTE_KEY_SEED.toLong() xor MASK).toInt()).toByte().toInt()
                } else {
                    ((SHORT_TABLE!![start + (BYTE_INDEX_SEED.toLong() xor MASK).toInt()].toLong() xor MASK)
                        .toInt().toShort() + (BYTE_KEY_SEED.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips decoding, and an empty string is returned.
            if (length > 0) {
                // The index starts near the end of the span and is decremented on each read, so
                // the table is walked backwards.
                state.index = start + length - 2 + (BYTE_INDEX_SEED.toLong() xor MASK).toInt() + flag
                val target = invokeCached(
                    1851659315, 142, 6, 28755.toChar(), -802000467, "n",
                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java),
                    state, key, BYTE_STEP_SEED, builder
                ) as StringBuilder
                // The first character comes from state.current after the cached call, which is why
                // the count below starts at 1.
                target.append(state.current)
                state.previous = state.current
                val source = BYTE_TABLE
                val bytes = if (source != null) {
                    ByteArray(source.size) { index -> (source[index].toLong() xor MASK).toInt().toByte() }
                } else {
                    null
                }
                val useBytes = bytes != null
                state.count = 1
                while (state.count < length) {
                    if (useBytes) {
                        val value = (BYTE_TABLE!![state.index--].toLong() xor MASK).toInt().toByte()
                        // Each character is the previous one plus (value + shift), narrowed to a
                        // byte and then xored with mask. Narrowing wraps: 127 + 3 = 130 becomes
                        // -126 before the xor.
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        // Same step for the short table, where narrowing to a short wraps at 32767
                        // instead.
                        val value = (SHORT_TABLE!![state.index--].toLong() xor MASK).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            return builder.toString()
        }
    }
}
