/*
 * Lets the payee details screen rename a postpaid mobile payee and turns encoded character data
 * into text for its messages. editPayee runs in the view-model scope: it shows the loader, sends
 * the new name with the current bill's identifiers to the repository, and then emits either an
 * error event or a success event. On success it also updates the nickname on the stored bill and
 * resets the cached bills-and-payments response. The companion's helpers call static methods found
 * by reflection and use them to turn encoded character arrays into strings, such as the error
 * message sent when the update response is unsuccessful.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.payeedetails

import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.CachedResponse
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import guard.PairCursor
import guard.ReflectiveMethods
import kotlinx.coroutines.Job
import java.lang.reflect.Method

class MobilePayeeDetailsViewModel(val repoPay: PaymentsRepo) : BaseViewModel() {

    companion object {
        /**
         * Running differences that methodName subtracts, one per output byte after the first.
         */
        private val nameBytes = byteArrayOf()
        /**
         * Source characters that decodeString passes through mapChar to build its lookup grid.
         */
        private val decodeTable = CharArray(0)
        /**
         * Passed through mapChar, its code becomes the grid width used for the row and column
         * arithmetic in decodeString.
         */
        private const val decodeKey = '\u0cf3'

        // Builds the name of a reflectively resolved method from the byte table
        private fun methodName(offset: Short, start: Int, size: Byte): String {
            // The output is size * 4 + 1 bytes long, so size 0 gives a one-byte name. The first
            // byte is start + 117, and each later byte subtracts the next nameBytes entry from the
            // one before. position is pre-incremented, so the first entry read is at 4 - offset *
            // 3.
            var position = 3 - offset * 3
            val length = size * 4 + 1
            var current = start + 117
            val bytes = ByteArray(length)
            var written = 0
            while (true) {
                position++
                bytes[written++] = current.toByte()
                if (written == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                current = -nameBytes[position] + current
            }
        }

        // Looks up a cached method (or resolves it) and invokes it, rethrowing the underlying cause
        private fun callCached(id: Int, args: Array<Any>, resolve: () -> Any?): Any? {
            try {
                // The resolve lambda runs only when the cache has nothing for this id.
                val method = ReflectiveMethods.cached(id) ?: resolve()
                // The receiver is null, so the resolved method must be static.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // A throwable with no cause is rethrown as it is.
                throw e.cause ?: e
            }
        }

        /**
         * Each character is converted by a reflectively resolved static method that takes an int
         * code and returns a Char.
         */
        private fun mapChar(value: Char): Char =
            callCached(1367257159, arrayOf<Any>(value.code)) {
                ReflectiveMethods.resolve(
                    320, 6, 3213.toChar(), -283978279, false,
                    methodName(0, 2, 0),
                    arrayOf<Class<*>>(Integer.TYPE)
                )
            } as Char

        // Pairwise table substitution followed by an XOR mask
        private fun decodeString(chars: CharArray, length: Int, shift: Byte): String {
            val cursor = PairCursor()
            // The grid is rebuilt on every call, and each entry is converted through mapChar.
            val table = CharArray(decodeTable.size) { mapChar(decodeTable[it]) }
            val key = mapChar(decodeKey).code
            val result = CharArray(length)
            var pairEnd = length
            // With an odd length, the last character gets only the shift. For example, a length of
            // 15 leaves pairs at indices 0 through 13 and shifts index 14 alone.
            if (length % 2 != 0) {
                pairEnd = length - 1
                result[pairEnd] = (chars[pairEnd].code - shift).toChar()
            }
            if (pairEnd > 1) {
                cursor.index = 0
                while (cursor.index < pairEnd) {
                    cursor.first = chars[cursor.index]
                    cursor.second = chars[cursor.index + 1]
                    // Two equal characters skip the grid and are only shifted.
                    if (cursor.first == cursor.second) {
                        result[cursor.index] = (cursor.first.code - shift).toChar()
                        result[cursor.index + 1] = (cursor.second.code - shift).toChar()
                    } else {
                        // The resolved method reads and fills in the cursor's row and column
                        // fields. It returns a column that is compared with secondColumn.
                        val located = callCached(
                            -171403031,
                            arrayOf<Any>(
                                cursor, cursor, key, cursor, cursor, key, cursor,
                                cursor, key, cursor, cursor, key, cursor
                            )
                        ) {
                            ReflectiveMethods.resolve(
                                112, 6, '\u0000', 1269103991, false,
                                methodName(0, 0, 0),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                                    Any::class.java, Integer.TYPE, Any::class.java, Any::class.java,
                                    Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
                                    Any::class.java
                                )
                            )
                        } as Int
                        // Column match: a second resolved method supplies the first output index,
                        // and the second index is read straight from the cursor as row * key +
                        // column.
                        if (located == cursor.secondColumn) {
                            val firstIndex = callCached(
                                -269196218,
                                arrayOf<Any>(
                                    cursor, cursor, key, key, cursor, cursor,
                                    key, key, cursor, key, cursor
                                )
                            ) {
                                ReflectiveMethods.resolve(
                                    302, 6, 17106.toChar(), 1368916440, false,
                                    methodName(0, 3, 0),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                        Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                        Any::class.java, Integer.TYPE, Any::class.java
                                    )
                                )
                            } as Int
                            val secondIndex = cursor.secondRow * key + cursor.secondColumn
                            result[cursor.index] = table[firstIndex]
                            result[cursor.index + 1] = table[secondIndex]
                        } else if (cursor.firstRow == cursor.secondRow) {
                            cursor.firstColumn = (cursor.firstColumn + key - 1) % key
                            cursor.secondColumn = (cursor.secondColumn + key - 1) % key
                            result[cursor.index] = table[cursor.firstRow * key + cursor.firstColumn]
                            result[cursor.index + 1] = table[cursor.secondRow * key + cursor.secondColumn]
                        } else {
                            result[cursor.index] = table[cursor.firstRow * key + cursor.secondColumn]
                            result[cursor.index + 1] = table[cursor.secondRow * key + cursor.firstColumn]
                        }
                    }
                    cursor.index += 2
                }
            }
            // Every character, including the shifted ones, is XOR-masked after the grid step.
            for (i in 0 until length) {
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            return String(result)
        }
    }

    fun editPayee(name: String): Job {
        return vmScopeLaunch {

            showLoader()
            // A missing bill gives empty strings through orEmpty, and trimDot is applied to the
            // ttId before the call.
            when (val result =
                repoPay.updateBills(
                    name,
                    postpaidBillModel.value?.bill?.consumerNo.orEmpty(),
                    postpaidBillModel.value?.bill?.ttId.orEmpty().trimDot()
                )) {
                is Result.Success -> {
                    hideLoader()

                    // A transport success can still carry an unsuccessful response. In that case
                    // an error event is sent, and the nickname and cache stay unchanged.
                    if (!result.data.response.isSuccessful()) {
                        sendErrorEvent(decodeString(CharArray(0), 15, 111.toByte()))
                        return@vmScopeLaunch
                    }

                    mobilePayeeDetailsEventChannel.send(
                        MobilePayeeDetailsEvent.MobilePayeeEditedSuccessfully(
                            name
                        )
                    )
                    // The non-null assertion means postpaidBillModel must still hold a value when
                    // the update returns, otherwise this throws.
                    postpaidBillModel.value!!.bill.apply {
                        setNick(name)
                    }
                    // Resetting the cached response means the next read of bills and payments does
                    // not reuse data that still has the old nickname.
                    CachedResponse.BILLS_AND_PAYMENTS = ""
                }
                is Result.Error -> {
                    // The repository's error is forwarded as it is.
                    sendErrorEvent(result.error)
                }
            }
        }
    }
}
