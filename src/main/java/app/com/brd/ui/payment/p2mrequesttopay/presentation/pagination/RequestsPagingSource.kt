/*
 * Loads pages of request-to-pay history for the Paging library by asking the repository for one
 * numbered page at a time, with a status filter and a date pair. load sets the shared isLoading
 * flow to true before each request and back to false on every outcome, and it tells the view model
 * when a page comes back empty. Its previous and next keys come from the page count that the
 * response reports. The companion's decode builds the default status filter from an int array,
 * using helpers resolved by reflection, and methodName supplies the member names for those
 * lookups.
 */
package app.com.brd.ui.payment.p2mrequesttopay.presentation.pagination

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.com.brd.ui.payment.p2mrequesttopay.data.repo.P2MRequestToPayRepo
import app.com.brd.ui.payment.p2mrequesttopay.presentation.requesthistory.P2MRequestHistoryViewModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.data.model.p2m.P2MRequestHistory.RTPHistory
import com.veldarex.shared.data.model.p2m.toDomain
import kotlinx.coroutines.flow.MutableStateFlow
import app.reflect.IntArrayUtils
import app.reflect.MethodLookup
import java.lang.reflect.Method

/**
 * isLoading is shared with whoever created this source, so progress shown there follows every load
 * call. The default dateRange sends empty strings for both bounds.
 */
class RequestsPagingSource(
    private val isLoading: MutableStateFlow<Boolean>,
    private val p2MRequestToPayRepo: P2MRequestToPayRepo,
    private val viewModel: P2MRequestHistoryViewModel,
    private val statusFilter: String? = decode(
        ImageFormat.getBitsPerPixel(0) + 4,
        intArrayOf(-1608655371, 1373211100)
    ).intern(),
    private val dateRange: Pair<String, String> = Pair("", "")
) : PagingSource<Int, RTPHistory>() {

    /**
     * Returns null when nothing has been displayed yet. If the closest page has prevKey 2, the
     * refresh key is 3. If that page is the first one, its nextKey of 2 gives a refresh key of 1.
     */
    override fun getRefreshKey(state: PagingState<Int, RTPHistory>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        return state.closestPageToPosition(anchorPosition)?.prevKey?.plus(other = 1) ?: state.closestPageToPosition(
            anchorPosition
        )?.nextKey?.minus(other = 1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, RTPHistory> {
        try {
            // Pages are 1-based, and the first load has no key, so it asks for page 1.
            val page = params.key ?: 1
            isLoading.value = true
            // A null statusFilter becomes the text "null" through toString, and every argument is
            // sent as a string.
            return when (val response = p2MRequestToPayRepo.getRTPPaymentRequestHistory(
                statusFilter.toString(),
                page.toString(),
                dateRange.first,
                dateRange.second
            )) {
                is Result.Error -> {
                    isLoading.value = false
                    // Wraps the repository's error value so that Paging can move to its error
                    // state.
                    LoadResult.Error(Exception(response.error))
                }
                is Result.Success -> {
                    isLoading.value = false
                    val domainModel = response.data.toDomain()
                    val transactionList =  domainModel.dtP2MHistory
                    // The empty page is still returned after the view model gets the server's
                    // message, so the list simply shows nothing.
                    if (transactionList.isEmpty()) viewModel.onEmptyList(domainModel.strReturnMessage)
                    // If noOfPages is not numeric, the source treats the result as a single page,
                    // so no next key is offered.
                    val currentPageSize = domainModel.noOfPages.toIntOrNull() ?: 1

                    // For page 1 of "5", prevKey is null and nextKey is 2. For page 3 of "3",
                    // prevKey is 2 and nextKey is null, which ends appending.
                    LoadResult.Page(
                        data = transactionList,
                        prevKey = if (page == 1) null else page.minus(other = 1),
                        nextKey = if (page >= currentPageSize) null else page.inc()
                    )
                }
            }
        } catch (e: Exception) {
            // Resets the flag so that a thrown failure, cancellation included, does not leave the
            // indicator spinning.
            isLoading.value = false
            return LoadResult.Error(e)
        }
    }

    private companion object {
        private val keySchedule = intArrayOf()
        private val nameBytes = byteArrayOf()

        /**
         * Decodes an obfuscated string constant with a 16-round Feistel scheme whose
         * helper steps are resolved reflectively.
         */
        private fun decode(length: Int, data: IntArray): String {
            // state carries index, left and right between this loop and the reflectively called
            // helpers, which receive state itself as their arguments.
            val state = IntArrayUtils()
            val block = CharArray(4)
            val out = CharArray(data.size * 2)

            // Each keySchedule entry is passed through a single-int static method. The method is
            // looked up once by its id and then reused from MethodLookup's cache.
            val firstPass = IntArray(keySchedule.size)
            for (i in keySchedule.indices) {
                firstPass[i] = try {
                    var method = MethodLookup.getCached(-642622809)
                    if (method == null) {
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        method = MethodLookup.resolve(
                            TextUtils.getCapsMode("", 0, 0) + 511,
                            4 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1),
                            (37198 - TextUtils.indexOf("", "", 0)).toChar(),
                            1742618425,
                            false,
                            methodName(b, b1, (b1 + 1).toByte()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, keySchedule[i]) as Int
                } catch (e: Throwable) {
                    // Reflection wraps a helper's exception in InvocationTargetException, so the
                    // cause is rethrown and callers see the original error.
                    throw e.cause ?: e
                }
            }

            val keys = IntArray(firstPass.size)
            val secondPass = IntArray(keySchedule.size)
            for (i in keySchedule.indices) {
                secondPass[i] = try {
                    var method = MethodLookup.getCached(-642622809)
                    if (method == null) {
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        method = MethodLookup.resolve(
                            511 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            3 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            (37198 - Color.red(0)).toChar(),
                            1742618425,
                            false,
                            methodName(b, b1, (b1 + 1).toByte()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, keySchedule[i]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only secondPass ends up in keys, and firstPass serves just as the length of the
            // copy.
            System.arraycopy(secondPass, 0, keys, 0, firstPass.size)

            state.index = 0
            // The loop never increments state.index itself. Moving to the next pair depends on the
            // helper that is called with state after each block.
            while (state.index < data.size) {
                // Each pair of ints is split into four 16-bit chars and rejoined into two 32-bit
                // halves. For example, 0x00010002 yields chars 0x0001 and 0x0002.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                IntArrayUtils.permute(keys)
                // Each round XORs the left half with its round key, mixes it, and gets the new
                // right half from the helper. The old right half then becomes the left.
                for (round in 0 until 16) {
                    state.left = state.left xor keys[round]
                    val mixed = IntArrayUtils.roundFunction(state.left)
                    val next = try {
                        var method = MethodLookup.getCached(1115630962)
                        if (method == null) {
                            val b: Byte = 0
                            val b1 = (b - 1).toByte()
                            method = MethodLookup.resolve(
                                535 - KeyEvent.keyCodeFromString(""),
                                ((Process.getThreadPriority(0) + 20) shr 6) + 3,
                                (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                                -65845012,
                                false,
                                methodName(b, b1, (-b1).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // The last round's shift is undone by the swap, and keys[16] and keys[17] are
                // XORed in, so keys must hold at least 18 entries.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                IntArrayUtils.permute(keys)
                // Two input ints become four output chars, so out holds twice as many chars as
                // data holds ints.
                out[state.index * 2] = block[0]
                out[state.index * 2 + 1] = block[1]
                out[state.index * 2 + 2] = block[2]
                out[state.index * 2 + 3] = block[3]
                try {
                    var method = MethodLookup.getCached(-286704317)
                    if (method == null) {
                        val uptime = SystemClock.elapsedRealtime()
                        method = MethodLookup.resolve(
                            25 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1),
                            5 - TextUtils.lastIndexOf("", '0', 0, 0),
                            (10249 - (Process.myTid() shr 22)).toChar(),
                            1350916317,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length cuts off the trailing chars that fill out the last four-char block.
            return String(out, 0, length)
        }

        /** Builds a reflective member name from the encoded name bytes. */
        private fun methodName(b: Byte, b1: Byte, b2: Byte): String {
            val bytes = nameBytes
            var index = b1 + 4
            var value = b2 + 100
            val scaled = b * 4
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = -1
            while (true) {
                position++
                result[position] = value.toByte()
                if (position == last) {
                    // Each byte is read as unsigned, 0 to 255, and turned into the char with that
                    // code.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                index++
                value -= bytes[index]
            }
        }
    }
}
