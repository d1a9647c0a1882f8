/*
 * Keeps a franchise payment model taken from saved navigation state, fills in its amount and
 * comment when the shared amount-comment screen reports a result, and sends one event telling the
 * UI to move on to review. The event channel is rendezvous, so each launch in
 * onAmountCommentResult suspends until a collector takes the event. The companion rebuilds the
 * saved-state key as text at construction time, using pair-wise table lookups and helper methods
 * that it calls by reflection through MethodLookup.
 */
package app.com.brd.ui.payment.franchisepayment.amountcomment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.com.brd.ui.payment.franchisepayment.custommodels.FranchiseModel
import com.veldarex.shared.base.baseamountcomment.AmountCommentBaseViewModel
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import reflect.MethodLookup
import reflect.PairCipherState
import java.lang.reflect.Method

class AmountCommentFranchisePaymentViewModel(
    savedStateHandle: SavedStateHandle,
) : AmountCommentBaseViewModel() {

    /**
     * With rendezvous capacity nothing is buffered: send waits for a receiver. Because
     * receiveAsFlow is used, each event reaches only one collector.
     */
    private val _amountCommentFranchisePaymentChannel: Channel<AmountCommentFranchisePaymentEvents> = Channel(Channel.RENDEZVOUS)
    val amountCommentFranchisePaymentChannel: Flow<AmountCommentFranchisePaymentEvents> = _amountCommentFranchisePaymentChannel.receiveAsFlow()

    /**
     * Holds the model so that onAmountCommentResult can update that same instance.
     */
    private val _franchisePaymentModel = MutableLiveData<FranchiseModel>()

    init {
        // The key is decoded with length 14 and interned. The !! makes construction throw if the
        // saved state has no model under that key.
        _franchisePaymentModel.value = savedStateHandle.get<FranchiseModel>(decodeString(charArrayOf(), 14, 120).intern())!!
    }

    override fun onAmountCommentResult(result: AmountComment) {
        vmScopeLaunch {
            // Writes into the held instance, so the event below carries the new amount and
            // comment. The !! relies on init having set the value.
            val model = _franchisePaymentModel.value!!
            model.amount = result.amount
            // A null comment is stored as an empty string, so the model's comment is never null.
            model.comment = result.comment.orEmpty()
            _amountCommentFranchisePaymentChannel.send(
                AmountCommentFranchisePaymentEvents.NavigateToReview(franchiseModel = _franchisePaymentModel.value!!),
            )
        }
    }

    sealed class AmountCommentFranchisePaymentEvents {
        data class NavigateToReview(val franchiseModel: FranchiseModel) : AmountCommentFranchisePaymentEvents()
    }

    private companion object {
        private val keyTable = charArrayOf()
        private const val keyWidth = '\u0cf2'
        private val nameBytes = byteArrayOf()

        // Decodes a string stored as character pairs looked up in a key table of width keyWidth.
        private fun decodeString(encoded: CharArray, length: Int, shift: Byte): String {
            // The reflected helpers receive this object as arguments, and the branches below read
            // the row and column fields it carries.
            val state = PairCipherState()
            val table = CharArray(keyTable.size) { mapChar(keyTable[it]) }
            val width = mapChar(keyWidth).code
            val decoded = CharArray(length)
            val pairedLength: Int
            // An odd length leaves the last character unpaired, so it is only shifted down. Length
            // 14 is even, so all 14 go through the pair loop.
            if (length % 2 != 0) {
                pairedLength = length - 1
                decoded[pairedLength] = Char(encoded[pairedLength].code - shift)
            } else {
                pairedLength = length
            }
            if (pairedLength > 1) {
                state.index = 0
                while (state.index < pairedLength) {
                    state.first = encoded[state.index]
                    state.second = encoded[state.index + 1]
                    // A pair of identical characters skips the table, and each character is
                    // shifted down by shift.
                    if (state.first == state.second) {
                        decoded[state.index] = Char(state.first.code - shift)
                        decoded[state.index + 1] = Char(state.second.code - shift)
                    } else {
                        val locatedColumn = try {
                            // The helper is looked up once by its id and cached. Comparing its
                            // result with state.secondColumn chooses the first branch.
                            val method = MethodLookup.cached(-171403031)
                                ?: MethodLookup.resolve(
                                    112, 6, Char(0), 1269103991, false, methodName(0, 0, 0),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                    ),
                                )
                            (method as Method).invoke(
                                null, state, state, width, state, state, width, state, state, width, state, state, width, state,
                            ) as Int
                        } catch (e: Throwable) {
                            // Reflection wraps the helper's exception, so the cause is rethrown
                            // and callers see the original error.
                            throw e.cause ?: e
                        }
                        if (locatedColumn == state.secondColumn) {
                            val firstIndex = try {
                                val method = MethodLookup.cached(-269196218)
                                    ?: MethodLookup.resolve(
                                        302, 6, Char(17106), 1368916440, false, methodName(3, 0, 0),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                                            Int::class.java, Any::class.java,
                                        ),
                                    )
                                (method as Method).invoke(
                                    null, state, state, width, width, state, state, width, width, state, width, state,
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // The table is indexed row-major: for a width of 5, row 2 column 3
                            // gives index 13.
                            val secondIndex = state.secondRow * width + state.secondColumn
                            decoded[state.index] = table[firstIndex]
                            decoded[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // In the same row, each column moves one step left and wraps around.
                            // For a width of 5, column 0 becomes (0+5-1)%5 = 4.
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val firstIndex = state.firstRow * width + state.firstColumn
                            val secondIndex = state.secondRow * width + state.secondColumn
                            decoded[state.index] = table[firstIndex]
                            decoded[state.index + 1] = table[secondIndex]
                        } else {
                            // In different rows and columns, each character takes the other's
                            // column while keeping its own row.
                            val firstIndex = state.firstRow * width + state.secondColumn
                            val secondIndex = state.secondRow * width + state.firstColumn
                            decoded[state.index] = table[firstIndex]
                            decoded[state.index + 1] = table[secondIndex]
                        }
                    }
                    // Moves past the pair just written. Because pairedLength is even, index + 1
                    // stays in bounds.
                    state.index += 2
                }
            }
            for (index in 0 until length) {
                // Every character, including the unpaired last one, is XORed with the same
                // constant after the table step.
                decoded[index] = Char(decoded[index].code xor 0x359a)
            }
            return String(decoded)
        }

        /**
         * Resolves a static one-int helper through the cache or resolve, then calls it with the
         * character's code and returns its Char result.
         */
        private fun mapChar(value: Char): Char {
            return try {
                val method = MethodLookup.cached(1367257159)
                    ?: MethodLookup.resolve(
                        320, 6, Char(3213), -283978279, false, methodName(2, 0, 0),
                        arrayOf<Class<*>>(Int::class.java),
                    )
                (method as Method).invoke(null, value.code) as Char
            } catch (e: Throwable) {
                // Unwraps the reflection wrapper so the helper's own exception propagates.
                throw e.cause ?: e
            }
        }

        /**
         * Builds a string of count*2+1 characters. The first byte is base+117, and each later byte
         * subtracts the next nameBytes entry, starting at position 4-offset*3. With count 0 the
         * size is 1, so it returns before nameBytes is read.
         */
        private fun methodName(base: Int, offset: Int, count: Short): String {
            var value = base + 117
            val source = nameBytes
            var position = 4 - offset * 3
            val size = count * 2 + 1
            val bytes = ByteArray(size)
            var written = 0
            while (true) {
                // toByte keeps the low 8 bits, and the and 0xff below maps each byte back to a
                // char code from 0 to 255.
                bytes[written] = value.toByte()
                if (++written == size) {
                    return String(CharArray(size) { Char(bytes[it].toInt() and 0xff) })
                }
                value -= source[position]
                position++
            }
        }
    }
}
