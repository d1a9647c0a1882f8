/*
 * Holds the payee list for a pay-anyone screen and a separate filtered copy that search and a
 * search-mode flag drive. Collecting payeeList runs initData, which reads a stored user id from
 * preferences. If one is stored, that payee is deleted first and the details are loaded
 * afterwards; otherwise the details load at once. Details come from the in-memory JSON string in
 * CachedResponse when it is non-blank, and from the repository otherwise. setData puts the dummy
 * item first in both lists and rewrites the local search file when the response differs from the
 * stored copy. The companion object builds the dummy item's strings and the preference keys at
 * runtime, through methods that MethodCache returns and that are called by reflection.
 */
package com.veldarex.payanyone.presentation.display.mypayees

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.veldarex.network.utils.Result
import com.veldarex.payanyone.data.repo.PayAnyoneRepo
import com.veldarex.shared.analytics.AnalyticsProvider
import com.veldarex.shared.analytics.FirebaseEvents
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.CachedResponse
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails.GnbPayAnyOne
import com.veldarex.shared.extensions.getStringDecrypted
import com.veldarex.shared.extensions.vmPreference
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.putAny
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.shared.utils.LocalSearchProvider
import guard.IndexCursor
import guard.MethodCache
import guard.ShuffleCursor
import guard.TableCursor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import java.lang.reflect.Method

/**
 * Exposes payee state as flows; every network call goes through the injected repository.
 */
class MyPayeesViewModel(
    private val payAnyoneRepo: PayAnyoneRepo
) : BaseViewModel() {

    // Original list holder
    private val _payeeList = MutableStateFlow<List<GnbPayAnyOne>?>(null)
    /**
     * onStart runs initData each time this flow's upstream starts collecting. With
     * WhileSubscribed(1000L), the upstream stops one second after the last collector leaves, so a
     * later collector triggers a fresh load. A null value means nothing has loaded yet.
     */
    val payeeList: StateFlow<List<GnbPayAnyOne>?> = _payeeList.asStateFlow().onStart { initData() }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(1000L),
        null
    )

    // Filtered payee list
    private val _filteredPayeeList = MutableStateFlow<List<GnbPayAnyOne>?>(null)
    /**
     * This is the list the screen should render. setData, onSearchQueryChanged, toggleDummyItem
     * and the failed-response branch of getPayeeDetails all overwrite it.
     */
    val filteredPayeeList: StateFlow<List<GnbPayAnyOne>?> = _filteredPayeeList.asStateFlow()

    /**
     * Holds the latest query even when the list is not loaded yet, because onSearchQueryChanged
     * stores the query before its early return.
     */
    var searchQuery = MutableStateFlow("")

    /**
     * Only read in this class, so callers must set it before calling onSearchQueryChanged with a
     * blank query.
     */
    val isSearchMode = MutableStateFlow(false)

    /**
     * The filters recognise this item by comparing userAccountId with the same decodeText(22,
     * 9393, 6) value that is passed twice in this call. Kotlin's != on strings compares content,
     * so intern() does not change those results.
     */
    private val gnbPayAnyOneDummyItem: GnbPayAnyOne = GnbPayAnyOne(
        decodeText(0, 3529.toChar(), 10).intern(),
        decodeText(10, 9089.toChar(), 9).intern(),
        decodeText(19, 1876.toChar(), 3).intern(),
        decodeText(22, 9393.toChar(), 6).intern(),
        decodeText(28, 21840.toChar(), 7).intern(),
        decodeText(28, 21840.toChar(), 7).intern(),
        decodeTable(127, null, byteArrayOf(), null).intern(),
        decodeText(22, 9393.toChar(), 6).intern(),
        decodeText(35, 1975.toChar(), 3).intern(),
        true
    )

    /**
     * Look out for the users id of oneTimePayee
     * If Userid is present then delete oneTimePayee and call data api
     * If not present, then call data api
     */
    private fun initData() {
        // The getter reads and decrypts the preference on every access; deletePayee reads it again
        // later.
        val userId = oneTimePayeeUserId

        // A missing preference comes back as an empty string, which selects the plain load.
        if (userId.isEmpty()) {
            getPayeeDetails()
        } else {
            // The delete must finish before the fetch; deletePayeeAndGetPayeeDetails enforces that
            // order.
            deletePayeeAndGetPayeeDetails()
        }
    }

    /*
    * User's Id of OneTimePayee
    * */
    private val oneTimePayeeUserId: String
        get() = vmPreference.getStringDecrypted(decodeTable(127, null, byteArrayOf(), null).intern(), null) ?: ""

    /*
    * Filter the payee list based on search query
    * */
    fun onSearchQueryChanged(query: String) {
        // The early return leaves the filtered list untouched until the original list has loaded.
        searchQuery.value = query
        val originalList = _payeeList.value ?: return

        // A non-blank query keeps items whose isDummy flag is false and whose accountName contains
        // the query, ignoring case. For example, "jo" matches both "John" and "Major". A query
        // made only of spaces counts as blank and takes the else branch.
        val filteredList = if (query.isNotBlank()) {
            // When searching, filter actual payees ONLY
            originalList.filter { payee ->
                !payee.isDummy &&
                        payee.accountName.contains(query, ignoreCase = true)
            }
        } else {
            // With a blank query in search mode, the dummy is dropped by matching userAccountId,
            // not the isDummy flag used above.
            if (isSearchMode.value) {
                // If in search mode, filter out dummy items
                originalList.filter { payee ->
                    payee.userAccountId != decodeText(22, 9393.toChar(), 6).intern()
                }
            } else {
                // Normal mode - show regular list
                originalList
            }
        }

        _filteredPayeeList.value = filteredList
    }

    /**
     * Works from the original list rather than the filtered one, so any filtering applied earlier
     * by a query is replaced whenever something is written here.
     */
    fun toggleDummyItem(isSearching: Boolean) {
        val list = _payeeList.value ?: return

        // Create a new list instead of modifying the existing one
        val newList = list.toMutableList()

        // When isSearching is false and the original list already holds the dummy, nothing is
        // written, and the filtered list keeps its previous contents.
        if (isSearching) {
            // Remove dummy items when searching
            _filteredPayeeList.value = newList.filter { payee ->
                payee.userAccountId != decodeText(22, 9393.toChar(), 6).intern()
            }
        } else {
            // Add dummy item back when not searching (if not already present)
            val hasDummyItem = newList.any { it.userAccountId == decodeText(22, 9393.toChar(), 6).intern() }
            // setData always puts the dummy into the original list. This insert therefore only
            // happens for a list that lacks it.
            if (!hasDummyItem) {
                val updatedList = newList.toMutableList()
                // Index 0 keeps the same ordering that setData produces.
                updatedList.add(0, gnbPayAnyOneDummyItem) // Add dummy at the beginning
                _filteredPayeeList.value = updatedList
            }
        }
    }

    /**
     * Returns the Job from vmScopeLaunch so that deletePayeeAndGetPayeeDetails can join it. The
     * analytics event fires on any Success result, before the response body is checked, while an
     * Error result is dropped without any action.
     */
    fun deletePayee() = vmScopeLaunch {
        when (val response = payAnyoneRepo.deletePayee(oneTimePayeeUserId)) {
            is Result.Success<*> -> {
                AnalyticsProvider.analytics.sendUIEvents(FirebaseEvents.Payments.ONE_TIME_PAYMENT)
                // A Success whose data is not a GenericModel throws ClassCastException here.
                val genericModel = response.data as GenericModel
                if (genericModel.response.isSuccessful()) {
                    // Clearing the cached JSON makes the next getPayeeDetails call go to the
                    // repository instead of reusing stale payees.
                    CachedResponse.PAY_TO_ANYONE = ""
                    // Writes an empty string under a key built by decodeShuffled; an unsuccessful
                    // response leaves both this key and the cache unchanged.
                    vmPreference.putAny(decodeShuffled(intArrayOf(), byteArrayOf(), true).intern(), "")
                }
            }

            is Result.Error -> {}
        }
    }

    /**
     * The outer loader covers both calls. The inner fetch also shows and hides its own loader, so
     * hideLoader can run before this one does.
     */
    private fun deletePayeeAndGetPayeeDetails() = vmScopeLaunch {
        showLoader()
        // Joining makes sure the cache has been cleared before the fetch checks it.
        deletePayee().join()
        getPayeeDetails().join()
        hideLoader()
    }

    /**
     * The cached path calls neither showLoader nor the repository and fills the lists straight
     * from the stored JSON.
     */
    private fun getPayeeDetails() = vmScopeLaunch {
        if (CachedResponse.PAY_TO_ANYONE.isNotBlank()) {
            // Malformed cached JSON makes Gson throw inside the launched coroutine.
            val model = Gson().fromJson(CachedResponse.PAY_TO_ANYONE, GetPayeeDetails::class.java)
            setData(model)
        } else {
            showLoader()
            when (val response = payAnyoneRepo.getPayeeDetails()) {
                is Result.Success<*> -> {
                    // A Success carrying any other type throws ClassCastException.
                    val data = response.data as GetPayeeDetails
                    if (data.response.isSuccessful()) {
                        setData(data)
                        // The cache is written only after a successful response has been applied,
                        // so a failed call never fills it.
                        CachedResponse.PAY_TO_ANYONE = Gson().toJson(data)
                    } else {
                        // When the response isn't successful, only the dummy item is shown
                        mutableListOf(gnbPayAnyOneDummyItem).also {
                            // Each flow gets its own copy, so both lists hold only the dummy.
                            _payeeList.value = it.toList()
                            _filteredPayeeList.value = it.toList()
                        }
                    }
                    hideLoader()
                }

                is Result.Error -> sendErrorEvent(response.error)
            }
        }
    }

    /**
     * Replaces both lists with the response payees, puts the dummy first, and keeps the local
     * search file in step with the response.
     */
    private fun setData(data: GetPayeeDetails) {
        // If outDTDataset or its list is null, both lists become empty with no dummy. Three
        // payees, for example, give four items with the dummy at index 0.
        val newPayees = data.outDTDataset?.gnbPayAnyOneList?.toMutableList()
        // Dummy item goes first
        newPayees?.add(0, gnbPayAnyOneDummyItem)

        // Set both lists
        _payeeList.value = newPayees?.toList() ?: emptyList()
        // A second toList gives the filtered flow its own list object, separate from the original.
        _filteredPayeeList.value = newPayees?.toList() ?: emptyList()

        // Local Cache
        val file = LocalSearchProvider.localSearch.getLocalSearchFile()
        // The file is rewritten only when the stored payToAnyone does not equal the new data,
        // which avoids a write on every load.
        val localObj = LocalSearchProvider.localSearch.getLocalSearchObject(file)
        if (localObj.payToAnyone != data) {
            localObj.payToAnyone = data
            file.writeText(localObj.toJson())
        }
    }

    /**
     * Holds the data arrays and keys the decoders read. Each helper call asks MethodCache.cached
     * for a method by id and only calls MethodCache.load when that returns null.
     */
    companion object {
        private val nameBytes: ByteArray = byteArrayOf()
        private val encodedChars: CharArray = charArrayOf()
        private const val charKey: Long = -4016949580538463827L
        private val tableChars: CharArray = charArrayOf()
        private const val tableKey: Int = 2083946316
        private val decodeByteIndices: Boolean = true
        private val decodeCharIndices: Boolean = true
        private val shuffleNameBytes: ByteArray = byteArrayOf()
        private val shuffleChars: CharArray = charArrayOf()

        // Reflection failures surface as their underlying cause
        private inline fun <T> unwrapCause(block: () -> T): T =
            try {
                // The catch also covers the casts inside the block; a ClassCastException has no
                // cause, so it is rethrown unchanged.
                block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        // Each byte becomes one char with a zero high byte
        private fun hibyteString(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

        /**
         * Starts at i + 105 and adds successive nameBytes entries from index s + 5 onwards, one
         * output byte per step. Every call here passes s1 = 0, which gives a one-byte array. The
         * loop never runs in that case, so methodName(-1, 0, 2) is a one-char string with code
         * 107.
         */
        private fun methodName(s: Int, s1: Int, i: Int): String {
            var index = s + 4
            var value = i + 105
            val size = s1 * 4
            val out = ByteArray(1 - size)
            val last = 0 - size
            var pos = 0
            out[pos] = value.toByte()
            // pos moves from 0 towards last; when last is 0, the first value is the whole result.
            while (pos != last) {
                index++
                value += nameBytes[index]
                pos++
                out[pos] = value.toByte()
            }
            return hibyteString(out)
        }

        /**
         * Uses the same scheme as methodName, starting at 106 - 2 * b1 and reading
         * shuffleNameBytes from index 4 - 2 * i. When b is 0, the result is one char with code 106
         * - 2 * b1.
         */
        private fun shuffleMethodName(i: Int, b: Int, b1: Int): String {
            var index = 4 - i * 2
            val size = b * 4
            var value = 106 - b1 * 2
            val out = ByteArray(1 - size)
            val last = 0 - size
            var pos = 0
            out[pos] = value.toByte()
            while (pos != last) {
                pos++
                value += shuffleNameBytes[index]
                index++
                out[pos] = value.toByte()
            }
            return hibyteString(out)
        }

        /**
         * Decodes [length] chars of [encodedChars] starting at [offset] through runtime-loaded helpers.
         */
        private fun decodeText(offset: Int, key: Char, length: Int): String {
            // Works in two passes. The first sends each char code through one reflected method to
            // get a Long, then mixes that Long with the position, charKey and key through a second
            // method. The second pass turns each Long into a char.
            val cursor = IndexCursor()
            val values = LongArray(length)
            cursor.position = 0
            while (cursor.position < length) {
                val index = cursor.position
                // The caller must keep offset + length within encodedChars; otherwise this index
                // throws.
                val encoded = encodedChars[offset + index]
                val mixed = unwrapCause {
                    val method = (MethodCache.cached(-723015336)
                        ?: MethodCache.load(112, 6, '\u0000', 1787546822, false, methodName(-1, 0, 0),
                            arrayOf<Class<*>>(Int::class.java))) as Method
                    method.invoke(null, encoded.code) as Long
                }
                values[index] = unwrapCause {
                    val method = (MethodCache.cached(-1106379734)
                        ?: MethodCache.load(535, 3, '\u0000', 6396340, false, methodName(-1, 0, 2),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java))) as Method
                    method.invoke(null, mixed, index.toLong(), charKey, key.code) as Long
                }
                // Only this reflected call changes cursor.position inside the loop, so the loop
                // ends only when that call advances the cursor.
                advanceIndex(cursor)
            }
            val chars = CharArray(length)
            cursor.position = 0
            while (cursor.position < length) {
                // toInt().toChar() keeps just the low 16 bits of each mixed value.
                chars[cursor.position] = values[cursor.position].toInt().toChar()
                advanceIndex(cursor)
            }
            return String(chars)
        }

        private fun advanceIndex(cursor: IndexCursor) {
            unwrapCause {
                val method = (MethodCache.cached(-1087935850)
                    ?: MethodCache.load(414, 10, '\u0000', 21696264, false,
                        methodName(-1, 0, nameBytes.size.toByte().toInt()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java))) as Method
                // The same cursor goes in as both arguments; the invoked method is what moves its
                // position.
                method.invoke(null, cursor, cursor)
            }
        }

        /**
         * Decodes a string by looking up [tableChars] with the given indices, read back to front.
         */
        private fun decodeTable(offset: Int, intIndices: IntArray?, byteIndices: ByteArray?, charIndices: CharArray?): String {
            // Sends every tableChars entry through a reflected method into table and gets the
            // shift from tableKey. It then builds the result from byte, char or int indices,
            // checked in that order. Each output char is a table entry's code minus shift.
            val cursor = TableCursor()
            val table = CharArray(tableChars.size)
            for (i in tableChars.indices) {
                table[i] = unwrapCause {
                    val method = (MethodCache.cached(884647761)
                        ?: MethodCache.load(48, 6, '\u0000', -1965636913, false, "",
                            arrayOf<Class<*>>(Int::class.java))) as Method
                    method.invoke(null, tableChars[i].code) as Char
                }
            }
            val shift = unwrapCause {
                val method = (MethodCache.cached(-527748713)
                    ?: MethodCache.load(535, 3, '\u0000', 1592218633, false, methodName(-1, 0, 7),
                        arrayOf<Class<*>>(Int::class.java))) as Method
                method.invoke(null, tableKey) as Int
            }
            if (decodeByteIndices) {
                val indices = byteIndices!!
                cursor.length = indices.size
                val chars = CharArray(cursor.length)
                cursor.position = 0
                while (cursor.position < cursor.length) {
                    // Indices are read back to front: with three indices, position 0 reads
                    // indices[2]. Byte indices are signed and have offset added, while the other
                    // two modes subtract offset.
                    chars[cursor.position] =
                        (table[indices[cursor.length - 1 - cursor.position] + offset].code - shift).toChar()
                    advanceTable(cursor)
                }
                return String(chars)
            }
            if (decodeCharIndices) {
                val indices = charIndices!!
                cursor.length = indices.size
                val chars = CharArray(cursor.length)
                cursor.position = 0
                while (cursor.position < cursor.length) {
                    chars[cursor.position] =
                        (table[indices[cursor.length - 1 - cursor.position].code - offset].code - shift).toChar()
                    advanceTable(cursor)
                }
                return String(chars)
            }
            val indices = intIndices!!
            cursor.length = indices.size
            val chars = CharArray(cursor.length)
            cursor.position = 0
            while (cursor.position < cursor.length) {
                chars[cursor.position] =
                    (table[indices[cursor.length - 1 - cursor.position] - offset].code - shift).toChar()
                // This path advances the cursor directly instead of through advanceTable.
                cursor.position++
            }
            return String(chars)
        }

        private fun advanceTable(cursor: TableCursor) {
            unwrapCause {
                val method = (MethodCache.cached(-986271398)
                    ?: MethodCache.load(296, 6, '\u0000', 2069550276, false, methodName(-1, 0, 11),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java))) as Method
                // Both arguments are the cursor; the reflected method moves its position forward.
                method.invoke(null, cursor, cursor)
            }
        }

        /**
         * Decodes a slice of [shuffleChars]: params are start, length, subtracted amount and rotation.
         */
        private fun decodeShuffled(params: IntArray, flags: ByteArray?, reverse: Boolean): String {
            // Reads params as start, length, subtract and rotation, so the array needs at least
            // four entries. Every shuffleChars entry goes through a reflected method, and then
            // length chars starting at start are sliced out. The slice may pass through an
            // optional flag-driven transform, and is then rotated, reversed and shifted down, in
            // that order.
            val cursor = ShuffleCursor()
            val start = params[0]
            val length = params[1]
            val subtract = params[2]
            val rotation = params[3]
            val table = CharArray(shuffleChars.size)
            for (i in shuffleChars.indices) {
                table[i] = unwrapCause {
                    val method = (MethodCache.cached(848394456) ?: run {
                        val b = (shuffleNameBytes[3] - 1).toByte().toInt()
                        MethodCache.load(78, 6, 10756.toChar(), -1929568954, false, shuffleMethodName(b, b, b),
                            arrayOf<Class<*>>(Int::class.java))
                    }) as Method
                    method.invoke(null, shuffleChars[i].code) as Char
                }
            }
            var chars = CharArray(length)
            // Throws if start + length runs past the end of the table.
            System.arraycopy(table, start, chars, 0, length)
            if (flags != null) {
                val out = CharArray(length)
                cursor.position = 0
                var previous = '\u0000'
                while (cursor.position < length) {
                    val index = cursor.position
                    val current = chars[index]
                    // A flag equal to 1 picks one reflected method and any other value picks
                    // another; both receive the current char and the previous output char.
                    out[index] = if (flags[index].toInt() == 1) {
                        unwrapCause {
                            val method = (MethodCache.cached(-712647920) ?: run {
                                val b = (shuffleNameBytes[3] - 1).toByte().toInt()
                                MethodCache.load(484, 6, 33512.toChar(), 1810480782, false,
                                    shuffleMethodName(b, b, (b + 2).toByte().toInt()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java))
                            }) as Method
                            method.invoke(null, current.code, previous.code) as Char
                        }
                    } else {
                        unwrapCause {
                            val method = (MethodCache.cached(2099920266)
                                ?: MethodCache.load(72, 6, 18001.toChar(), -1018800108, false, "",
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java))) as Method
                            method.invoke(null, current.code, previous.code) as Char
                        }
                    }
                    previous = out[cursor.position]
                    unwrapCause {
                        val method = (MethodCache.cached(541561906) ?: run {
                            val b = shuffleNameBytes[3].toInt()
                            val b1 = (b - 1).toByte().toInt()
                            MethodCache.load(460, 6, 54379.toChar(), -1641287252, false, shuffleMethodName(b1, b1, b),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }) as Method
                        method.invoke(null, cursor, cursor)
                    }
                }
                chars = out
            }
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                // Rotates left: "ABCDE" with rotation 2 gives split 3 and becomes "CDEAB".
                // rotation must not exceed length, or split goes negative and arraycopy throws.
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            if (reverse) {
                val reversed = CharArray(length)
                cursor.position = 0
                while (cursor.position < length) {
                    // Reversal runs after rotation, so "CDEAB" becomes "BAEDC".
                    reversed[cursor.position] = chars[length - cursor.position - 1]
                    cursor.position = cursor.position + 1
                }
                chars = reversed
            }
            if (subtract > 0) {
                cursor.position = 0
                while (cursor.position < length) {
                    // Lowers every char code by subtract, the last step before the string is
                    // built.
                    chars[cursor.position] = (chars[cursor.position].code - subtract).toChar()
                    cursor.position = cursor.position + 1
                }
            }
            return String(chars)
        }
    }
}
