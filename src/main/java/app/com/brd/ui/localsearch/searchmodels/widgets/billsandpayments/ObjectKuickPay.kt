/*
 * Matches a query against a list of bill payments for local search and returns the matching bills
 * along with the filtered search details. findInBucket first filters the fixed tags (bill
 * nicknames) and the decoded keywords by case-insensitive substring into pickUpDetail. getResults
 * then turns those matches into bills: any keyword hit returns every bill, otherwise only bills
 * whose nickname equals a matched tag. The companion builds the keyword strings from packed int
 * blocks through a 16-round cipher whose key and round step come from methods resolved by
 * reflection and cached.
 */
package app.com.brd.ui.localsearch.searchmodels.widgets.billsandpayments

import com.veldarex.shared.constant.LocalSearchItem
import com.veldarex.shared.data.model.paymentsmodels.GetOneBillPaymentList
import com.veldarex.shared.extensions.orFalse
import com.veldarex.shared.localsearch.searchmodels.widgets.PickUp
import com.veldarex.shared.localsearch.searchmodels.widgets.Tags
import app.reflect.IntTriple
import app.reflect.MethodLookup
import java.lang.reflect.Method
import java.util.Locale

class ObjectKuickPay(private val response: GetOneBillPaymentList?) {
    companion object {
        // Masked key schedule for decode; each entry is unmasked through a looked-up method before use
        private val keySchedule = intArrayOf()
        /**
         * Each entry is added to a running byte value, so every generated byte depends on all
         * earlier entries.
         */
        private val nameBytes = byteArrayOf()

        // Builds the name of a looked-up method from a seed byte and the name table
        private fun methodName(offset: Int, size: Int, seed: Int): String {
            var position = 4 - offset * 4
            // With offset 0 and size 0, count is 1, so the loop returns after writing the single
            // byte seed + 100 and never reads nameBytes.
            val count = 1 - size * 2
            var value = seed + 100
            val bytes = ByteArray(count)
            var written = 0
            while (true) {
                bytes[written++] = value.toByte()
                if (written == count) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += nameBytes[position++]
            }
        }

        // Resolves a cached method (loading it on first use) and invokes it statically, rethrowing the underlying cause
        private fun invokeHidden(cacheId: Int, load: () -> Any?, vararg args: Any?): Any? {
            try {
                val method = (MethodLookup.cached(cacheId) ?: load()) as Method
                return method.invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown by the target in an
                // InvocationTargetException, so the cause is rethrown to surface the original
                // error; a throwable with no cause propagates unchanged.
                throw e.cause ?: e
            }
        }

        /**
         * Produces a new array of the same size, mapping each entry through the one-int method, so
         * keySchedule itself is not modified.
         */
        private fun unmaskKey(source: IntArray): IntArray = IntArray(source.size) { index ->
            invokeHidden(
                -642622809,
                {
                    MethodLookup.load(
                        511, 3, 37198.toChar(), 1742618425, false, methodName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                },
                source[index]
            ) as Int
        }

        // Decodes an obfuscated string literal from pairs of packed int blocks
        private fun decode(length: Int, blocks: IntArray): String {
            val state = IntTriple()
            val chunk = CharArray(4)
            val chars = CharArray(blocks.size * 2)
            val keyLength = unmaskKey(keySchedule).size
            val key = IntArray(keyLength)
            // The key must hold at least 18 entries, because the rounds read key[0] to key[15] and
            // the final step reads key[16] and key[17].
            System.arraycopy(unmaskKey(keySchedule), 0, key, 0, keyLength)
            state.index = 0
            // Each pass consumes a pair of ints, blocks[i] and blocks[i + 1], and yields four
            // chars, so an odd-sized blocks array would read past its end.
            while (state.index < blocks.size) {
                chunk[0] = (blocks[state.index] shr 16).toChar()
                chunk[1] = blocks[state.index].toChar()
                chunk[2] = (blocks[state.index + 1] shr 16).toChar()
                chunk[3] = blocks[state.index + 1].toChar()
                state.left = (chunk[0].code shl 16) + chunk[1].code
                state.right = (chunk[2].code shl 16) + chunk[3].code
                IntTriple.reorderKey(key)
                // Each round XORs a key word into left, mixes it, derives a new value from the
                // state, and shifts right into left, which is a Feistel-style exchange.
                for (round in 0 until 16) {
                    state.left = state.left xor key[round]
                    val mixed = IntTriple.mix(state.left)
                    val next = invokeHidden(
                        1115630962,
                        {
                            MethodLookup.load(
                                535, 3, 0.toChar(), -65845012, false, methodName(0, 0, 1),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        },
                        state, mixed, state, state
                    ) as Int
                    state.left = state.right
                    state.right = next
                }
                // The final swap undoes the exchange made by the last round before the two extra
                // key words are applied.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor key[16]
                state.left = state.left xor key[17]
                chunk[0] = (state.left ushr 16).toChar()
                chunk[1] = state.left.toChar()
                chunk[2] = (state.right ushr 16).toChar()
                chunk[3] = state.right.toChar()
                IntTriple.reorderKey(key)
                // Chars go to index * 2 through index * 2 + 3, which fits in the blocks.size * 2
                // buffer as long as index steps by two.
                chars[state.index * 2] = chunk[0]
                chars[state.index * 2 + 1] = chunk[1]
                chars[state.index * 2 + 2] = chunk[2]
                chars[state.index * 2 + 3] = chunk[3]
                // Advances state.index to the next block pair
                invokeHidden(
                    -286704317,
                    {
                        MethodLookup.load(
                            24, 6, 10249.toChar(), 1350916317, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    },
                    state, state
                )
            }
            // Only the first length chars are kept, so length must not exceed blocks.size * 2.
            return String(chars, 0, length)
        }
    }
    /**
     * Pairs the filtered PickUp used for a search with the bills it matched.
     */
    data class Result(val searchObjectDetails: PickUp, var objectsArray: List<GetOneBillPaymentList.GnbBillListDTO>)

data class ResultsForDisplay(val objectsArray: List<GetOneBillPaymentList.GnbBillListDTO>)

    /**
     * The three decoded strings become the fixed keywords for this search item and are passed into
     * searchObjectDetails below.
     */
    private val keywords = arrayListOf(
        decode(9, intArrayOf()).intern(),
        decode(5, intArrayOf()).intern(),
        decode(8, intArrayOf()).intern()
    )
    private var resultsKuickPayBills: ResultsForDisplay? = null
    private lateinit var pickUpDetail: PickUp

    private fun getResults(): Result {
        val resultsArray = arrayListOf<GetOneBillPaymentList.GnbBillListDTO>()
        val tags = pickUpDetail.searchTags.tags
        val keywords = pickUpDetail.searchTags.keywords
        // Any matched keyword selects the whole bill list, so the tag pass below is skipped.
        if (keywords.isNotEmpty()) {
            if (response != null && !response.dtOneBillList.isNullOrEmpty().orFalse()) {
                resultsArray.addAll(response.dtOneBillList!!)
            }
        }
        // A bill is added once for each distinct tag equal to its nick, and bills sharing a nick
        // are each added.
        if (resultsArray.isEmpty() && response?.dtOneBillList.orEmpty().isNotEmpty()) {
            response?.dtOneBillList?.forEach { billDto ->
                tags.distinct().forEach { tag ->
                    if (billDto.nick == tag) {
                        resultsArray.add(billDto)
                    }
                }
            }
        }
        val searchObjectDetails = pickUpDetail
        return ObjectKuickPay.Result(searchObjectDetails, resultsArray)
    }

    /**
     * Built once at construction, with an empty sub category and a nick per bill (a null nick
     * becomes an empty string). setQuery filters from this base every time, so one narrowed search
     * does not narrow the next.
     */
    private var searchObjectDetails: PickUp = PickUp(
        "",
        LocalSearchItem.KUICK_PAY.value,
        Tags(response?.dtOneBillList?.map { it.nick.orEmpty() }.orEmpty(), keywords)
    )

    private var query: String = ""

    private fun setQuery(query: String) {
        // An empty query is contained in every string, so all tags and keywords match; with any
        // keywords present, getResults then returns every bill.
        val tagsFound = searchObjectDetails.searchTags.tags.filter { it.lowercase(Locale.US).contains(query.lowercase(Locale.US)) }
        val keywordsFound = searchObjectDetails.searchTags.keywords.filter { it.lowercase(Locale.US).contains(query.lowercase(Locale.US)) }
        val subCategory = searchObjectDetails.subCategory
        val parentCategory = searchObjectDetails.parentCategory
        val tags = Tags(tagsFound, keywordsFound)
        pickUpDetail = PickUp(
            subCategory,
            parentCategory,
            tags
        )
        this.query = query
    }
    /**
     * setQuery must run first, because getResults reads the lateinit pickUpDetail. For example,
     * with nicks ["Electric", "Water"] and query "ele", no keyword matches, the tags reduce to
     * ["Electric"], and only that bill is returned.
     */
    fun findInBucket(query: String): Result {
        setQuery(query)
        resultsKuickPayBills = ResultsForDisplay(getResults().objectsArray)
        return getResults()
    }


}
