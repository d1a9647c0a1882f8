/*
 * Provides local search over a user's mobile postpaid bills held in a GetBill response. The
 * constructor builds one PickUp whose tags are the bill nicknames and whose keywords come from
 * strings decoded by the companion helpers. findInBucket first narrows those tags and keywords to
 * the ones containing the query and stores the result in pickUpDetail. getResults then picks bills
 * from the response using that narrowed PickUp. Decoding runs once per instance, in init, and
 * calls methods found at runtime through MethodCache.
 */
package app.com.brd.ui.localsearch.searchmodels.widgets.mobilepayments

import com.veldarex.shared.constant.LocalSearchItem
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.localsearch.searchmodels.widgets.PickUp
import com.veldarex.shared.localsearch.searchmodels.widgets.Tags
import java.lang.reflect.Method
import java.util.Locale
import runtime.BlockCursor
import runtime.MethodCache
import runtime.ShiftCursor

/**
 * A null response is allowed because every read goes through safe calls, so an instance with no
 * response returns empty bill lists.
 */
class ObjectMobilePostPaidBills(private val response: GetBill?) {

    /**
     * Unfiltered search data built once in init; setQuery reads it on each call and never modifies
     * it.
     */
    private var searchObjectDetails: PickUp
    private var resultsMobileTopUp: ResultsMobileTopUpForDisplay? = null
    private val keywords: ArrayList<String>
    private var query: String = ""
    /**
     * Set only by setQuery, so getResults throws UninitializedPropertyAccessException if it runs
     * before any findInBucket call.
     */
    private lateinit var pickUpDetail: PickUp

    init {
        // Seven fixed keywords. Every instance decodes them afresh, so each construction pays for
        // the reflective calls in the companion decoders.
        keywords =
            arrayListOf( decodeWithShift(280,charArrayOf(),21,5,true)
                ,decodeWithShift(280,charArrayOf(),20,6,false)
                ,decodeWithShift(283,charArrayOf(),15,7,false)
                ,decodeWithShift(288,charArrayOf(),14,10,false)
                ,decodeChars(18,charArrayOf())
                ,decodeWithShift(288,charArrayOf(),19,1,false)
                ,decodeWithShift(276,charArrayOf(),21,21,false)
            )

        var nickNameList: ArrayList<String> = arrayListOf()

        // A bill with a null nick still adds an empty tag, and duplicate nicknames give duplicate
        // tags.
        response?.datasetOB?.mobileBills?.let {

            if (it.isNotEmpty()) {
                for (mobileBills in it) {
                    nickNameList.add(mobileBills.nick ?: "")
                }
            }

        }

        // subCategory is empty; parentCategory ties this object to the postpaid bill entry of
        // LocalSearchItem.
        searchObjectDetails = PickUp(
            subCategory = "",
            parentCategory = LocalSearchItem.MOBILE_POSTPAID_BILL.value,
            searchTags = Tags(tags = nickNameList, keywords = keywords)
        )
    }

    /**
     * There are two paths. If any keyword survived the query filter, every bill in the response is
     * returned in response order. Only when none did are bills matched by nickname against the
     * surviving tags.
     */
    private fun getResults(): ResultMobileTopUp {


        val searchableTags = pickUpDetail.searchTags.tags
        val objectList: ArrayList<GetBill.GNBBill> = arrayListOf()
        if (pickUpDetail.searchTags.keywords.isNotEmpty()) {

            if (response?.datasetOB?.mobileBills?.isNotEmpty() == true) {
                objectList.addAll(response?.datasetOB?.mobileBills!!)
            }
        }

        if (objectList.isEmpty()) {


            if (!response?.datasetOB?.mobileBills.isNullOrEmpty()) {

                // Matching is exact and case-sensitive against the original nick, and each
                // matching tag adds the bill once. Two bills both nicknamed Home with query ho,
                // and no keyword containing ho, give four entries, each bill twice. A null nick
                // never equals a tag, since Kotlin's nullable equals is true only when both sides
                // are null.
                for (mobileBill in response?.datasetOB?.mobileBills!!) {
                    for (searchObjectKey in searchableTags) {
                        if (mobileBill.nick.equals(searchObjectKey)) {
                            objectList.add(mobileBill)
                        }
                    }
                }
            }
        }

        return ResultMobileTopUp(pickUpDetail, objectList)

    }

    /**
     * Filters tags and keywords by case-insensitive substring match. Lowercasing both sides with
     * Locale.US keeps the result independent of the device locale. An empty query matches every
     * entry, so all keywords survive and getResults returns every bill.
     */
    private fun setQuery(query: String) {
        val searchableTags = searchObjectDetails.searchTags.tags
        val filterdTags: ArrayList<String> = arrayListOf()
        for (searcableTags in searchableTags) {
            if (searcableTags.lowercase(Locale.US).contains(query.lowercase(Locale.US))) {
                filterdTags.add(searcableTags)
            }
        }

        val searchbaleKey = searchObjectDetails.searchTags.keywords
        val filterdkey: ArrayList<String> = arrayListOf()
        for (keys in searchbaleKey) {
            if (keys.lowercase(Locale.US).contains(query.lowercase(Locale.US))) {
                filterdkey.add(keys)
            }
        }
        val subCategory = searchObjectDetails.subCategory
        val parentCategory = searchObjectDetails.parentCategory
        // Builds a fresh PickUp on each call rather than editing searchObjectDetails, so
        // successive queries always filter from the full lists.
        pickUpDetail = PickUp(subCategory, parentCategory, Tags(filterdTags, filterdkey))

        this.query = query
    }


    /**
     * Calls getResults twice, once for the stored display copy and once for the returned value.
     * Both read the same pickUpDetail, so the two lists have the same contents.
     */
    fun findInBucket(query: String): ResultMobileTopUp {
        setQuery(query)
        resultsMobileTopUp = ResultsMobileTopUpForDisplay(getResults().objectsArray)
        return getResults()
    }

    /**
     * objectsArray is a var, so callers can replace the list after the search.
     */
    data class ResultMobileTopUp(
        val searchObjectDetails: PickUp,
        var objectsArray: List<GetBill.GNBBill>

    )
    data class ResultsMobileTopUpForDisplay(
        val objectsArray: List<GetBill.GNBBill>
    )

    companion object {
        /**
         * Passed as the second argument of every per-character call in decodeWithShift.
         */
        private val shiftKey = -1215772514
        /**
         * Each block key is XORed with a fixed long and cut to its low 16 bits before use in
         * decodeChars. The salts go in as the last argument of the round calls.
         */
        private val blockKeyA = '\u6262'
        private val blockSaltA = '\u4ded'
        private val blockKeyB = '\u387c'
        private val blockSaltB = '\ub374'
        /**
         * Indexed by methodName and by the seed arithmetic in both decoders.
         */
        private val nameTable = byteArrayOf()

        // Decodes a string by a reflective per-character transform, then an optional rotation and reversal.
        private fun decodeWithShift(offset: Int, input: CharArray, length: Int, shift: Int, reverse: Boolean): String {
            val cursor = ShiftCursor()
            var output = CharArray(length)
            cursor.position = 0
            while (cursor.position < length) {
                cursor.current = input[cursor.position]
                // Each output char starts as offset plus the input char code, then is replaced by
                // the result of the reflective call below.
                output[cursor.position] = (offset + cursor.current.code).toChar()
                val position = cursor.position
                val encoded = output[position]
                val decoded = try {
                    // Uses the cached Method when lookup finds one and resolves it by name only
                    // when lookup returns null.
                    val method = MethodCache.lookup(590080652) ?: MethodCache.resolve(
                        448, 6, 59491.toChar(), -1656254702, false,
                        methodName((nameTable[3] - 1).toByte().toInt(), 0, 0),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                    (method as Method).invoke(null, encoded.code, shiftKey) as Char
                } catch (e: Throwable) {
                    // Reflection wraps a thrown exception in InvocationTargetException; rethrowing
                    // its cause lets callers see the invoked method's own exception.
                    throw e.cause ?: e
                }
                output[position] = decoded
                // Nothing else in this loop changes cursor.position, so this call must move it
                // forward or the loop never ends.
                try {
                    val method = MethodCache.lookup(-490233314) ?: MethodCache.resolve(
                        508, 3, 22441.toChar(), 1554761600, false,
                        methodName(nameTable[3].toInt(), 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by shift, so for length 5 and shift 2, abcde becomes cdeab. shift must
            // not exceed length, or arraycopy throws IndexOutOfBoundsException.
            if (shift > 0) {
                cursor.shift = shift
                val copy = CharArray(length)
                System.arraycopy(output, 0, copy, 0, length)
                System.arraycopy(copy, 0, output, length - cursor.shift, cursor.shift)
                System.arraycopy(copy, cursor.shift, output, 0, length - cursor.shift)
            }
            // Reversal runs after rotation, so with reverse set, cdeab becomes baedc.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.position = 0
                while (cursor.position < length) {
                    reversed[cursor.position] = output[length - cursor.position - 1]
                    try {
                        val method = MethodCache.lookup(-490233314) ?: MethodCache.resolve(
                            508, 3, 22441.toChar(), 1554761600, false,
                            methodName(nameTable[3].toInt(), 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                output = reversed
            }
            return String(output)
        }

        // Decodes a string in two-character blocks over 16 reflective rounds.
        private fun decodeChars(length: Int, input: CharArray): String {
            val cursor = BlockCursor()
            val output = CharArray(input.size)
            cursor.position = 0
            val block = CharArray(2)
            // Input is read in pairs, so its size must be even. The result keeps only the first
            // length chars, which requires length to be at most input.size.
            while (cursor.position < input.size) {
                block[0] = input[cursor.position]
                block[1] = input[cursor.position + 1]
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, ending at
                // -589824, well within Int range. Within a round, both halves use the same current
                // value.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    // The right half is rewritten from a mix of the left half: the left value plus
                    // sum, XORed with the left value shifted left by 4 plus key A, and separately
                    // the left value shifted right by 5.
                    val leftMix = (left.code + sum) xor
                        ((left.code shl 4) + (blockKeyA.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    val newRight = try {
                        val method = MethodCache.lookup(-1840227751) ?: run {
                            val seed = (nameTable[0] + 1).toByte()
                            val nameOffset = (seed - 3).toByte()
                            MethodCache.resolve(
                                392, 10, 52783.toChar(), 742145991, false,
                                methodName(seed.toInt(), nameOffset.toInt(), nameOffset.toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, right.code, leftMix, leftShift, blockSaltA.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[1] = newRight
                    val nextLeft = block[0]
                    // The left half then gets the same treatment, mixed from the new right half
                    // with key B and salt B, so the two halves alternate within each round.
                    val rightMix = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (blockKeyB.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val rightShift = newRight.code ushr 5
                    val newLeft = try {
                        val method = MethodCache.lookup(-1840227751) ?: run {
                            val seed = (nameTable[0] + 1).toByte()
                            val nameOffset = (seed - 3).toByte()
                            MethodCache.resolve(
                                392, 10, 52783.toChar(), 742145991, false,
                                methodName(seed.toInt(), nameOffset.toInt(), nameOffset.toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, nextLeft.code, rightMix, rightShift, blockSaltB.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                }
                output[cursor.position] = block[0]
                output[cursor.position + 1] = block[1]
                // As in decodeWithShift, only this call moves cursor.position between blocks.
                try {
                    val method = MethodCache.lookup(874239138) ?: MethodCache.resolve(
                        408, 6, 0.toChar(), -1971867332, false,
                        methodName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(output, 0, length)
        }

        // Builds a reflective method name from the name table.
        private fun methodName(seed: Int, offset: Int, count: Int): String {
            // The start index steps back by 4 for each unit of offset, so offset 0 begins at index
            // 4.
            var index = 4 - offset * 4
            // A count of 0 gives a one-char name and reads no table byte; a count of 1 gives three
            // chars and reads two bytes.
            val length = count * 2 + 1
            val table: ByteArray? = nameTable
            // The first char is 121 minus seed, and each later char subtracts the next table byte
            // from the one before.
            var value = 121 - seed
            val out = ByteArray(length)
            if (table == null) {
                value = index + -value
                index++
            }
            var position = 0
            while (true) {
                val next = position + 1
                out[position] = value.toByte()
                if (next == length) {
                    // Masking with 0xff maps each byte to a char from 0 to 255, so negative bytes
                    // do not become negative codes.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                value += -table!![index]
                index++
                position = next
            }
        }
    }
}
