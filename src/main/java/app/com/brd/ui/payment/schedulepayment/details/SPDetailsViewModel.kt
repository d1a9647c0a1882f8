/*
 * Reads one scheduled item from saved navigation state and serves detail and delete requests for
 * it through the payments repository. The item is either a scheduled bill or a standing order.
 * Each request runs in a vmScopeLaunch coroutine that shows the loader, calls the repository,
 * hides the loader and sends exactly one SPDetailsEvent to a channel that the screen collects as a
 * flow. The isBill flag is set once when the item is read and picks the delete path; the two
 * detail methods cast the item themselves, so the caller must invoke the one that matches the
 * item's type. The companion rebuilds the saved-state key and the success messages at runtime
 * through helper methods that it looks up and invokes by reflection.
 */
package app.com.brd.ui.payment.schedulepayment.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.models.paymentsmodels.SPBillDetail
import app.com.brd.data.models.paymentsmodels.SPFundDetail
import app.com.brd.data.repo.payments.PaymentsRepoImpl
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduledItem
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.DisplayStandingOrder
import com.veldarex.shared.data.model.paymentsmodels.ScheduledBills
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import app.reflect.CharIntHolder
import app.reflect.CharPermuter
import reflect.MethodLookup
import app.reflect.PositionHolder
import java.lang.reflect.Method
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Uses SavedStateHandle only to read the item during construction; nothing in this class writes
 * the item again afterwards.
 */
class SPDetailsViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    /**
     * Stays false unless the restored item is a ScheduledBills.ScheduledBill, so every other type,
     * a standing order included, sends delete down the fund path.
     */
    private var isBill = false
    private val _item = MutableLiveData<Any>().apply {
        // The key is decoded at runtime, and the !! throws NullPointerException during
        // construction if the entry is absent, so the screen must be opened with that argument
        // present.
        value = savedStateHandle.get<ScheduledItem>(
            decodeMixedString(charArrayOf(), charArrayOf(), 12971.toChar(), 0, charArrayOf()).intern()
        )!!.item.also {
            // Runs inside also, so the type check happens while the item itself is still returned
            // as the LiveData value.
            if (it is ScheduledBills.ScheduledBill)
                isBill = true
        }
    }

    /**
     * Exposed as Any, so observers must check the concrete type themselves, the same way the
     * methods below cast it.
     */
    val item: LiveData<Any> = _item

    /**
     * Built on the first repository call, so a screen that only displays the item never creates
     * the repository.
     */
    private val repoPay by lazy { PaymentsRepoImpl() }

    /**
     * Created with the default rendezvous capacity, so each send suspends until a collector
     * receives the event instead of dropping it.
     */
    private val spDetailsEventsChannel = Channel<SPDetailsEvent>()

    /**
     * With receiveAsFlow, each event goes to a single collector; if two collectors are active,
     * they split the events between them rather than each seeing all of them.
     */
    val spDetailsEvents = spDetailsEventsChannel.receiveAsFlow()


    /**
     * Needs a ScheduledBill with non-null soId, tcAccessKey and ttAccessKey; any other item fails
     * the cast, and a missing field fails its !! assertion.
     */
    fun viewScheduleBill() = vmScopeLaunch {
        showLoader()
        val bill = _item.value!! as ScheduledBills.ScheduledBill
        when (val result = repoPay.viewScheduleBillPayment(
            bill.soId!!.trimDot(),
            bill.tcAccessKey!!,
            bill.ttAccessKey!!

        )) {
            is Result.Success -> {
                val detail = result.data
                hideLoader()
                // A Success result can still carry a failed response code. In that case the server
                // message is shown, or an empty string when that message is null.
                if (!detail.response.isSuccessful()) {
                    spDetailsEventsChannel.send(SPDetailsEvent.ShowErrorMessage(detail.strReturnMessage ?: ""))
                } else {
                    // Only the first entry of data is shown. A null list fails the !! assertion
                    // and an empty list throws IndexOutOfBoundsException.
                    spDetailsEventsChannel.send(SPDetailsEvent.ShowBillDetail(detail.data?.get(0)!!))
                }
            }
            is Result.Error -> {
                hideLoader()
                spDetailsEventsChannel.send(SPDetailsEvent.ShowErrorMessage(result.error))
            }
        }
    }

    /**
     * The standing-order counterpart of viewScheduleBill; it needs a StandingOrder with a non-null
     * soId and sends only the first order of the reply.
     */
    fun detailStandingOrder() = vmScopeLaunch {
        showLoader()
        when (val result = repoPay.detailStandingOrder(
            (_item.value!! as DisplayStandingOrder.StandingOrder).soId!!.trimDot()
        )) {
            is Result.Success -> {
                val detail = result.data
                hideLoader()
                if (!detail.response.isSuccessful()) {
                    spDetailsEventsChannel.send(SPDetailsEvent.ShowErrorMessage(detail.strReturnMessage ?: ""))
                } else {
                    spDetailsEventsChannel.send(SPDetailsEvent.ShowFundDetail(detail.detailStandingOrder!!.orders!![0]))
                }
            }
            is Result.Error -> {
                hideLoader()
                spDetailsEventsChannel.send(SPDetailsEvent.ShowErrorMessage(result.error))
            }
        }
    }

    /**
     * The outer coroutine only launches the inner one through the private helpers, so it completes
     * before the repository call does.
     */
    fun delete() = vmScopeLaunch {
        if (isBill) deleteScheduledBill() else deleteScheduledFund()
    }

    /**
     * Sends BillDeletedSuccessful with a message rebuilt by decodeBlockString, truncated to 52
     * characters.
     */
    private fun deleteScheduledBill() = vmScopeLaunch {
        showLoader()
        when (val result = repoPay.deleteScheduledBill(
            (_item.value!! as ScheduledBills.ScheduledBill).soId!!.trimDot()
        )) {
            is Result.Success -> {
                hideLoader()
                val model = result.data
                if (!model.response.isSuccessful()) {
                    spDetailsEventsChannel.send(SPDetailsEvent.ShowErrorMessage(model.strReturnMessage ?: ""))
                } else {
                    spDetailsEventsChannel.send(
                        SPDetailsEvent.BillDeletedSuccessful(decodeBlockString(52, charArrayOf()).intern())
                    )
                }
            }
            is Result.Error -> {
                hideLoader()
                spDetailsEventsChannel.send(SPDetailsEvent.ShowErrorMessage(result.error))
            }
        }
    }

    /**
     * Sends the same BillDeletedSuccessful event as the bill path; its message comes from
     * decodePermutedString instead.
     */
    private fun deleteScheduledFund() = vmScopeLaunch {
        showLoader()
        when (val result = repoPay.deleteScheduledFund(
            (_item.value!! as DisplayStandingOrder.StandingOrder).soId!!.trimDot()
        )) {
            is Result.Success -> {
                hideLoader()
                val model = result.data
                if (!model.response.isSuccessful()) {
                    spDetailsEventsChannel.send(SPDetailsEvent.ShowErrorMessage(model.strReturnMessage ?: ""))
                } else {
                    spDetailsEventsChannel.send(
                        SPDetailsEvent.BillDeletedSuccessful(decodePermutedString(1, charArrayOf()).intern())
                    )
                }
            }
            is Result.Error -> {
                hideLoader()
                spDetailsEventsChannel.send(SPDetailsEvent.ShowErrorMessage(result.error))
            }
        }
    }


    /**
     * Sealed, so a when over the collected events on the screen can be exhaustive without an else
     * branch.
     */
    sealed class SPDetailsEvent {
        data class ShowErrorMessage(val msg: String) : SPDetailsEvent()
        data class BillDeletedSuccessful(val msg: String) : SPDetailsEvent()
        data class ShowBillDetail(val bill:SPBillDetail.Data) : SPDetailsEvent()
        data class ShowFundDetail(val fund:SPFundDetail.DetailStandingOrder) : SPDetailsEvent()

    }

    companion object {
        /**
         * The MIX constants are never used directly; decodeMixedString xors each one with MIX_MASK
         * before combining them.
         */
        private const val MIX_MASK = 0x44faa26c9055767dL
        private const val MIX_LONG = 4970463725918451325L
        private const val MIX_INT = -1873447299
        private const val MIX_CHAR = '\ubae3'
        private val MIX_NAME_BYTES = byteArrayOf()

        private const val BLOCK_MASK = 0x6ca76092893fc2dL
        private const val BLOCK_KEY_0 = '\udf9c'
        private const val BLOCK_KEY_1 = '\u8111'
        private const val BLOCK_KEY_2 = '\u43f7'
        private const val BLOCK_KEY_3 = '\u2577'
        private val BLOCK_NAME_BYTES = byteArrayOf()

        // 0xda446ec43d8e9a58 as a signed long
        private const val PERMUTE_MASK = -0x25bb913bc27165a8L
        private const val PERMUTE_KEY = 6351120541738162607L
        private val PERMUTE_NAME_BYTES = byteArrayOf()

        // Looks up a cached helper method (loading it on a miss) and calls it statically,
        // rethrowing the underlying cause of a failed invocation.
        private fun callCached(key: Int, load: () -> Any?, vararg args: Any?): Any? =
            try {
                ((MethodLookup.cached(key) ?: load()) as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // A ClassCastException from a lookup result that is not a Method has no cause, so
                // it is rethrown as itself.
                throw e.cause ?: e
            }

        // Builds a string from bytes the way String(byte[], 0) does.
        private fun latin1String(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

        // Rebuilds an obfuscated string by mixing each character with a rolling key table.
        private fun decodeMixedString(seed: CharArray, data: CharArray, mask: Char, shift: Int, table: CharArray): String {
            // state carries the loop index and a value that the reflective helpers receive as an
            // argument; the value left in it becomes the key for the current position.
            val state = CharIntHolder()
            // Both arrays are copied so that the caller's seed and table stay unchanged. The
            // method needs at least one seed character and three table characters.
            val keys = seed.copyOf()
            val mixer = table.copyOf()
            keys[0] = (keys[0].code xor mask.code).toChar()
            mixer[2] = mixer[2] + shift
            val out = CharArray(data.size)
            state.index = 0
            // Keys are picked with index % 4, so only the first four seed positions take part in
            // the cycle.
            while (state.index < data.size) {
                val first = callCached(-616750766, {
                    MethodLookup.load(362, 6, 48927.toChar(), 1699824844, false, mixMethodName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java))
                }, state) as Int
                val second = callCached(-2127209001, {
                    MethodLookup.load(60, 6, 43249.toChar(), 1062811721, false, "",
                        arrayOf<Class<*>>(Any::class.java))
                }, state) as Int
                callCached(1900689338, {
                    MethodLookup.load(374, 6, 58976.toChar(), -819572188, false, mixMethodName(0, 0, 14),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java))
                }, state, keys[state.index % 4].code * 32718, mixer[first].code)
                mixer[second] = callCached(622277679, {
                    MethodLookup.load(448, 6, 59491.toChar(), -1686416975, false, mixMethodName(0, 0, 13),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java))
                }, keys[second].code * 32718, mixer[first].code) as Char
                keys[second] = state.value
                // The character is data xored with the fresh key, then with a constant built only
                // from the MIX fields, which is the same for every position.
                val mixed = (data[state.index].code xor keys[second].code).toLong() xor
                    (MIX_LONG xor MIX_MASK) xor
                    (MIX_INT.toLong() xor MIX_MASK).toInt().toLong() xor
                    (MIX_CHAR.code.toLong() xor MIX_MASK).toInt().toChar().code.toLong()
                // Only the low 16 bits of the mixed long survive the conversion to Char.
                out[state.index] = mixed.toInt().toChar()
                state.index++
            }
            return String(out)
        }

        /**
         * Writes second * 4 + 1 bytes. The index is advanced before each table read, so the first
         * read lands one position after the starting index; with second = 0 a single byte is
         * returned and no table read happens.
         */
        private fun mixMethodName(first: Int, second: Int, third: Int): String {
            var value = 122 - third * 4
            var index = 3 - first * 3
            val last = second * 4
            val bytes = ByteArray(last + 1)
            var i = 0
            while (true) {
                bytes[i] = value.toByte()
                index++
                if (i == last) return latin1String(bytes)
                i++
                value = -MIX_NAME_BYTES[index] + value
            }
        }

        // Rebuilds an obfuscated string by running 16 cipher rounds over each pair of characters.
        private fun decodeBlockString(length: Int, data: CharArray): String {
            val holder = PositionHolder()
            val out = CharArray(data.size)
            holder.position = 0
            val block = CharArray(2)
            while (holder.position < data.size) {
                block[0] = data[holder.position]
                // Characters are consumed in pairs, so data must have an even length or the second
                // read runs past the end.
                block[1] = data[holder.position + 1]
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, and each
                // half of the pair is updated from the other half in turn.
                var sum = 58224
                for (round in 0 until 16) {
                    val left = block[0]
                    block[1] = callCached(-1840227751, {
                        MethodLookup.load(392, 10, 52783.toChar(), 742145991, false, blockMethodName(0, 1, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                    },
                        block[1].code,
                        (left.code + sum) xor
                            ((left.code shl 4) + (BLOCK_KEY_2.code.toLong() xor BLOCK_MASK).toInt().toChar().code),
                        left.code ushr 5,
                        BLOCK_KEY_3.code
                    ) as Char
                    val right = block[1]
                    block[0] = callCached(-1840227751, {
                        MethodLookup.load(392, 10, 52783.toChar(), 742145991, false, blockMethodName(0, 1, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                    },
                        block[0].code,
                        (right.code + sum) xor
                            ((right.code shl 4) + (BLOCK_KEY_0.code.toLong() xor BLOCK_MASK).toInt().toChar().code),
                        right.code ushr 5,
                        BLOCK_KEY_1.code
                    ) as Char
                    sum -= 40503
                }
                out[holder.position] = block[0]
                out[holder.position + 1] = block[1]
                // The position only advances through this helper call on holder, so the loop ends
                // only if that helper moves the position forward.
                callCached(874239138, {
                    MethodLookup.load(408, 6, 0.toChar(), -1971867332, false, blockMethodName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                }, holder, holder)
            }
            // Only the first length characters are kept, which drops the padding that pairing
            // adds.
            return String(out, 0, length)
        }

        /**
         * Writes third * 4 + 1 bytes, starting the table at first * 4 + 4 and subtracting each
         * table entry from the running value.
         */
        private fun blockMethodName(first: Int, second: Int, third: Int): String {
            var value = 121 - second * 3
            var index = first * 4 + 4
            val last = third * 4
            val bytes = ByteArray(last + 1)
            var i = 0
            while (true) {
                bytes[i] = value.toByte()
                if (i == last) return latin1String(bytes)
                value -= BLOCK_NAME_BYTES[index]
                index++
                i++
            }
        }

        // Rebuilds an obfuscated string from a permuted character array; the first four characters are a header.
        private fun decodePermutedString(length: Int, data: CharArray): String {
            val cursor = CharPermuter()
            // The combined long from PERMUTE_KEY xor PERMUTE_MASK drives the permutation of data,
            // and length is passed along with it.
            val chars = CharPermuter.permute(PERMUTE_KEY xor PERMUTE_MASK, data, length)
            // The first four characters act as a header; every later character is xored with
            // header character index % 4.
            cursor.position = 4
            while (cursor.position < chars.size) {
                cursor.offset = cursor.position - 4
                val index = cursor.position
                chars[index] = callCached(-212998403, {
                    MethodLookup.load(106, 6, 53785.toChar(), 1294041955, false, permuteMethodName(0, 0, 0),
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java))
                },
                    (chars[index].code xor chars[index % 4].code).toLong(),
                    cursor.offset.toLong(),
                    PERMUTE_KEY
                ) as Char
                // The cursor advances only through this call, so the loop ends only if that helper
                // moves cursor.position forward.
                callCached(1863778244, {
                    MethodLookup.load(60, 6, 43249.toChar(), -780494246, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                }, cursor, cursor)
            }
            // The four header characters are dropped from the returned string.
            return String(chars, 4, chars.size - 4)
        }

        /**
         * Writes second * 3 + 1 bytes, and the size check comes before each table read, so a
         * one-byte name reads nothing from the table.
         */
        private fun permuteMethodName(first: Int, second: Int, third: Int): String {
            var value = third * 2 + 67
            val size = second * 3 + 1
            var index = 4 - first * 2
            val bytes = ByteArray(size)
            var i = 0
            while (true) {
                bytes[i] = value.toByte()
                if (++i == size) return latin1String(bytes)
                value += PERMUTE_NAME_BYTES[index]
                index++
            }
        }
    }
}
