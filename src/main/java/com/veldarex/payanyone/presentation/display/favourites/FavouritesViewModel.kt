/*
 * Holds the payee list for the favourites screen and lets it be searched and have a payee's
 * favourite flag toggled. Collecting filteredPayeeList starts a load that reads the JSON cached in
 * CachedResponse.PAY_TO_ANYONE or, when that is blank, asks PayAnyoneRepo and caches the reply.
 * The full list lives in _payeeList and the shown list in _filteredPayeeList. Searching rebuilds
 * the shown list from the full one, while a favourite change edits the shown list in place and
 * blanks the cache. The action values sent to the repo come from decryptString in the private
 * companion object.
 */
package com.veldarex.payanyone.presentation.display.favourites

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.veldarex.network.utils.Result
import com.veldarex.payanyone.data.repo.PayAnyoneRepo
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.CachedResponse
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import app.reflect.CharIntHolder
import reflect.MethodLookup
import java.lang.reflect.Method

class FavouritesViewModel(private val payAnyoneRepo: PayAnyoneRepo) : BaseViewModel() {
    /**
     * Complete list from the last load; every search filters from here, so an earlier query never
     * narrows a later one.
     */
    private val _payeeList = MutableStateFlow<List<GetPayeeDetails.GnbPayAnyOne>>(emptyList())
    private val payeeList = _payeeList.asStateFlow()

    private val _filteredPayeeList = MutableStateFlow<List<GetPayeeDetails.GnbPayAnyOne>>(emptyList())
    /**
     * onStart runs getPayeeDetails when collection begins; with Long.MAX_VALUE as the stop timeout
     * the upstream is never stopped once started, so the load runs for the first collector only,
     * not on each resubscribe.
     */
    val filteredPayeeList = _filteredPayeeList
        .asStateFlow()
        .onStart {
            getPayeeDetails()
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(Long.MAX_VALUE),
            initialValue = emptyList()
        )

    /**
     * Latest query text, exposed as a flow for the UI to read back.
     */
    var searchQuery = MutableStateFlow("")

    fun onSearchQueryChanged(query: String) {
        searchQuery.value = query
        // An empty query shows the full list; otherwise account names are matched
        // case-insensitively as substrings, so "ann" keeps "Joanne".
        _filteredPayeeList.value = if (query.isEmpty()){
            _payeeList.value
        } else {
            payeeList.value.filter {
                it.accountName.contains(searchQuery.value, ignoreCase = true)
            }
        }
    }

    private fun getPayeeDetails() = vmScopeLaunch {
        // A non-blank cache skips the repo call and the loader entirely; it holds the whole
        // response serialized after the last successful fetch.
        if (CachedResponse.PAY_TO_ANYONE.isNotBlank()) {
            val result = Gson().fromJson(CachedResponse.PAY_TO_ANYONE, GetPayeeDetails::class.java)
            // A missing dataset or list gives an empty list rather than null.
            _payeeList.value = result.outDTDataset?.gnbPayAnyOneList ?: emptyList()
            _filteredPayeeList.value = result.outDTDataset?.gnbPayAnyOneList ?: emptyList()
        } else {
            // The loader is shown only on the network path.
            showLoader()
            when (val getPayeeDetailsApiResult = payAnyoneRepo.getPayeeDetails()) {
                is Result.Success -> {
                    getPayeeDetailsApiResult.data.apply {
                        // A Success result can still carry a failed response, in which case the
                        // reply's own message is sent as the error.
                        if (response.isSuccessful()) {
                            val payees = outDTDataset!!.gnbPayAnyOneList
                            // toList takes a copy, so later changes to the response object do not
                            // reach the state flows.
                            _payeeList.value = payees?.toList() ?: emptyList()
                            _filteredPayeeList.value = payees?.toList() ?: emptyList()
                            // Only successful replies are cached, so a failed load tries the repo
                            // again next time.
                            CachedResponse.PAY_TO_ANYONE = Gson().toJson(this)
                            hideLoader()
                        } else sendErrorEvent(strReturnMessage)
                    }
                }

                is Result.Error -> {
                    sendErrorEvent(getPayeeDetailsApiResult.error)
                }
            }
        }
    }

    /**
     * Sends an action chosen from the payee's current isFavorite flag and, on success, writes that
     * same value into isFavourite of the shown payee with the same userAccountId.
     */
    fun setFavouritePayee(payAnyOne: GetPayeeDetails.GnbPayAnyOne) = vmScopeLaunch {
        showLoader()
        when (val setFavouritePayeeApiResult = payAnyoneRepo.setFavouritePayee(
            payeeId = payAnyOne.userAccountId.orEmpty().trimDot(),
            action = if (payAnyOne.isFavorite) {
                // Which of the two decoded values is sent depends only on isFavorite; the same
                // pair is decoded again below for the local update.
                decryptString(charArrayOf(), charArrayOf('\u09f8'), 7653.toChar(), -1745506060, charArrayOf()).intern()
            } else {
                decryptString(charArrayOf(), charArrayOf('\u9965'), 57226.toChar(), 254036601, charArrayOf()).intern()
            }
        )) {
            is Result.Success -> {
                setFavouritePayeeApiResult.data.apply {
                    if (response.isSuccessful()) {
                        // Only the shown list is rewritten; payees are matched by userAccountId
                        // and all others keep their isFavourite value.
                        _filteredPayeeList.value = _filteredPayeeList.value.map {
                            it.copy(
                                isFavourite = if (it.userAccountId == payAnyOne.userAccountId) {
                                    if (payAnyOne.isFavorite) {
                                        decryptString(charArrayOf(), charArrayOf('\u09f8'), 7653.toChar(), -1745506060, charArrayOf()).intern()
                                    } else {
                                        decryptString(charArrayOf(), charArrayOf('\u9965'), 57226.toChar(), 254036601, charArrayOf()).intern()
                                    }
                                } else it.isFavourite
                            )
                        }
                        // Blanking the cache makes the next getPayeeDetails go to the repo instead
                        // of reusing the old JSON.
                        CachedResponse.PAY_TO_ANYONE = ""
                        // Flags through UserSession that the payee data has changed.
                        UserSession.setPayeesChanged()
                        hideLoader()
                    } else {
                        // This path sends ShowErrorMessage directly instead of via sendErrorEvent,
                        // turning a null message into an empty string.
                        baseEventsChannel.send(BaseEvent.ShowErrorMessage(strReturnMessage.orEmpty()))
                    }
                }
            }

            is Result.Error -> {
                sendErrorEvent(setFavouritePayeeApiResult.error)
            }
        }
    }

    private companion object {
        private val METHOD_NAME_BYTES = byteArrayOf()
        private const val CIPHER_LONG_KEY = 4970463725918451325L
        private const val CIPHER_INT_KEY = -1873447299
        private const val CIPHER_CHAR_KEY = '\u667b'
        private const val CIPHER_MASK = 0x44faa26c9055767dL

        // Decodes a build-time encrypted string; the cipher steps run through reflectively resolved methods.
        private fun decryptString(key: CharArray, data: CharArray, keyChar: Char, keyInt: Int, state: CharArray): String {
            // holder carries the loop index and a current char that the reflective calls read and
            // update.
            val holder = CharIntHolder()
            // Working copies leave the caller's arrays unchanged while key and state cells are
            // rewritten each round.
            val keyCopy = CharArray(key.size)
            val stateCopy = CharArray(state.size)
            System.arraycopy(key, 0, keyCopy, 0, key.size)
            System.arraycopy(state, 0, stateCopy, 0, state.size)
            keyCopy[0] = (keyCopy[0].code xor keyChar.code).toChar()
            stateCopy[2] = (stateCopy[2].code + keyInt).toChar()
            val result = CharArray(data.size)
            holder.index = 0
            // Each round fills one output char at holder.index, so the result has exactly
            // data.size chars.
            while (holder.index < data.size) {
                val first = try {
                    // Each method is taken from MethodLookup's cache by id and resolved from its
                    // parameters only when the cache has no entry.
                    val method = MethodLookup.cached(-616750766)
                        ?: MethodLookup.resolve(362, 6, 48927.toChar(), 1699824844, false,
                            methodName(0, 0, 0), arrayOf<Class<*>?>(Any::class.java))
                    (method as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps what the target throws in InvocationTargetException;
                    // rethrowing the cause surfaces the underlying exception to the caller.
                    throw e.cause ?: e
                }
                val second = try {
                    val method = MethodLookup.cached(-2127209001)
                        ?: MethodLookup.resolve(60, 6, 43249.toChar(), 1062811721, false,
                            "", arrayOf<Class<*>?>(Any::class.java))
                    (method as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val firstProduct = keyCopy[holder.index % 4].code * 32718
                val firstCell = stateCopy[first]
                try {
                    val method = MethodLookup.cached(1900689338)
                        ?: MethodLookup.resolve(374, 6, 58976.toChar(), -819572188, false,
                            methodName(0, 0, 0xe),
                            arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                    (method as Method).invoke(null, holder, firstProduct, firstCell.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val secondProduct = keyCopy[second].code * 32718
                val secondCell = stateCopy[first]
                val mixedChar = try {
                    val method = MethodLookup.cached(622277679)
                        ?: MethodLookup.resolve(448, 6, 59491.toChar(), -1686416975, false,
                            methodName(0, 0, 0xd),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                    (method as Method).invoke(null, secondProduct, secondCell.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // A state cell takes the mixed char and a key cell takes holder.current, so each
                // round depends on the ones before it.
                stateCopy[second] = mixedChar
                keyCopy[second] = holder.current
                // The input char is XORed with the updated key cell and with three values derived
                // from the class constants by XOR with CIPHER_MASK, then cut back to 16 bits by
                // toInt().toChar().
                result[holder.index] = (data[holder.index].code.toLong()
                        xor keyCopy[second].code.toLong()
                        xor (CIPHER_LONG_KEY xor CIPHER_MASK)
                        xor (CIPHER_INT_KEY.toLong() xor CIPHER_MASK).toInt().toLong()
                        xor (CIPHER_CHAR_KEY.code.toLong() xor CIPHER_MASK).toInt().toChar().code.toLong())
                    .toInt().toChar()
                holder.index++
            }
            return String(result)
        }

        // Builds the name of a reflectively resolved method from the embedded byte table.
        private fun methodName(count: Byte, offset: Byte, seed: Int): String {
            // The name has count*2+1 bytes: the first is 122 - seed*4, and each later one is the
            // previous minus the next table entry, read from index 4 - offset*2 onward.
            var position = 4 - offset * 2
            var value = 122 - seed * 4
            val length = count * 2 + 1
            val bytes = ByteArray(length)
            var index = 0
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                // With count 0 the length is 1, so the loop returns after the first byte and never
                // reads METHOD_NAME_BYTES.
                if (next == length) {
                    // ISO_8859_1 maps each byte to one char, so the string is exactly length chars
                    // long.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val delta = METHOD_NAME_BYTES[position]
                position++
                index = next
                value = -delta + value
            }
        }
    }
}
