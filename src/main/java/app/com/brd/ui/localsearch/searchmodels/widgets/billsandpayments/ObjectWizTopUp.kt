/*
 * Answers a wiz top-up search query by narrowing the item's search tags and keywords to those
 * containing the query and wrapping them in a Result. findInBucket is the entry point: setQuery
 * builds pickUpDetail from the filter, then getResults packages it with an empty bill list. The
 * keyword list is produced once per instance by the companion's decode, which undoes a 16-round
 * block transform over packed integer words. The transform takes its per-round work from methods
 * found by reflection, through MethodLookup.
 */
package app.com.brd.ui.localsearch.searchmodels.widgets.billsandpayments

import com.veldarex.shared.constant.LocalSearchItem
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.localsearch.searchmodels.widgets.PickUp
import com.veldarex.shared.localsearch.searchmodels.widgets.Tags
import java.lang.reflect.Method
import java.util.Locale
import reflect.BlockCipher
import reflect.MethodLookup

class ObjectWizTopUp {

    /**
     * Set only by setQuery, so getResults fails with UninitializedPropertyAccessException if it
     * runs before any query.
     */
    private lateinit var pickUpDetail : PickUp
    private var resultsWizTopUp: ResultsForDisplay? = null
    /**
     * Builds a one-element keyword list from an 8-character decoded string; decode writes its
     * result into slot 0 of the array.
     */
    private val keywords: ArrayList<String> = run {
        val decoded = arrayOfNulls<Any>(1)
        decode(8, intArrayOf(), decoded)
        arrayListOf((decoded[0] as String).intern())
    }
    /**
     * Full, unfiltered search data; setQuery reads it and never changes it, so each query filters
     * from the complete set.
     */
    private var searchObjectDetails: PickUp = PickUp(
        "",
        LocalSearchItem.WIZ_TOP_UP.value,
        Tags(mutableListOf(),
        keywords)
    )
    private var query: String = ""

    /**
     * The bill list is always a fresh empty ArrayList, so results carry only the filtered search
     * details.
     */
    private fun getResults(): Result {
        return Result(pickUpDetail, ArrayList())
    }

    /**
     * Matching is a case-insensitive substring test under Locale.US. For example, tag "TopUp" and
     * query "top" give "topup".contains("top"), so the tag is kept. An empty query keeps every tag
     * and keyword, since any string contains "".
     */
    private fun setQuery(query: String){
        val tagsSearch = searchObjectDetails.searchTags
        // Filter tags as per user query
        val tagsFiltered: MutableList<String> = ArrayList()
        for (tag in tagsSearch.tags){
            val tagLowerCase = tag.lowercase(Locale.US)
            val queryLowerCase = query.lowercase(Locale.US)
            if (tagLowerCase.contains( queryLowerCase ))
                tagsFiltered.add( tag )
        }
        // Filter keywords as per user query
        val keywordsFiltered: MutableList<String> = ArrayList()
        for (keyword in tagsSearch.keywords) {
            val keywordLowerCase = keyword.lowercase(Locale.US)
            val queryLowerCase = query.lowercase(Locale.US)
            if (keywordLowerCase.contains( queryLowerCase ))
                keywordsFiltered.add( keyword )
        }
        // Update query and filtered tags to use for searching
        pickUpDetail = PickUp(
            searchObjectDetails.subCategory,
            searchObjectDetails.parentCategory,
            Tags(tagsFiltered, keywordsFiltered))
        this.query = query
    }

    /**
     * Calling setQuery first is what makes the getResults calls below valid.
     */
    fun findInBucket(query: String): Result {
        setQuery(query)

        val matchingObjects = getResults().objectsArray
        resultsWizTopUp = ResultsForDisplay(matchingObjects)
        // Returns a second Result from getResults rather than the one read above, though both hold
        // the same details.
        return getResults()
    }

    companion object {
        private var keyTable: IntArray? = intArrayOf()
        private val nameBytes: ByteArray = byteArrayOf()

        // Decodes an encoded string literal stored as packed 32-bit words
        private fun decode(length: Int, data: IntArray, out: Array<Any?>) {
            val state = BlockCipher()
            val block = CharArray(4)
            val chars = CharArray(data.size * 2)
            // This transformed copy only fixes the schedule size. The schedule's contents come
            // from the second pass below.
            var keys = keyTable
            if (keys != null) {
                val transformed = IntArray(keys.size)
                for (index in keys.indices) {
                    transformed[index] = transformKey(keys[index])
                }
                keys = transformed
            }
            val schedule = IntArray(keys!!.size)
            var source = keyTable
            if (source != null) {
                val transformed = IntArray(source.size)
                for (index in source.indices) {
                    transformed[index] = transformKey(source[index])
                }
                source = transformed
            }
            // Copies the transformed key words into the schedule. This relies on source having at
            // least schedule.size entries.
            System.arraycopy(source, 0, schedule, 0, schedule.size)
            state.blockIndex = 0
            while (state.blockIndex < data.size) {
                // Each pair of input ints yields four 16-bit chars, high half then low half, and
                // these are rejoined into the left and right 32-bit halves.
                block[0] = (data[state.blockIndex] shr 16).toChar()
                block[1] = data[state.blockIndex].toChar()
                block[2] = (data[state.blockIndex + 1] shr 16).toChar()
                block[3] = data[state.blockIndex + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // reverseKeys runs on the schedule here and again after the output chars are
                // formed, bracketing each block's rounds.
                BlockCipher.reverseKeys(schedule)
                // Sixteen rounds use schedule[0..15], and the two final whitening steps use
                // schedule[16] and [17], so the schedule needs at least 18 entries.
                for (round in 0 until 16) {
                    state.left = state.left xor schedule[round]
                    val mixed = applyRound(state, BlockCipher.roundFunction(state.left))
                    state.left = state.right
                    state.right = mixed
                }
                // Swaps the halves back after the last round, which undoes the swap left by round
                // sixteen.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor schedule[16]
                state.left = state.left xor schedule[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipher.reverseKeys(schedule)
                // Output positions blockIndex*2 to blockIndex*2+3 match the two input words at
                // blockIndex and blockIndex+1.
                chars[state.blockIndex * 2] = block[0]
                chars[state.blockIndex * 2 + 1] = block[1]
                chars[state.blockIndex * 2 + 2] = block[2]
                chars[state.blockIndex * 2 + 3] = block[3]
                finishBlock(state)
            }
            // Only the first length chars become the string, so any trailing chars from the last
            // block are dropped.
            out[0] = String(chars, 0, length)
        }

        /**
         * Looks up the Method by its id in a cache and resolves it only on a miss. It then invokes
         * it statically and, on failure, rethrows the underlying cause, so callers see the
         * target's own exception rather than the reflection wrapper.
         */
        private fun transformKey(value: Int): Int {
            try {
                var method = MethodLookup.cached(-642622809)
                if (method == null) {
                    method = MethodLookup.resolve(511, 3, 37198.toChar(), 1742618425, false,
                        decodeName(0, 0, 0), arrayOf<Class<*>>(Int::class.java))
                }
                return (method as Method).invoke(null, value) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Same lookup-and-invoke pattern, passing the state three times together with the round
         * value.
         */
        private fun applyRound(state: BlockCipher, value: Int): Int {
            try {
                var method = MethodLookup.cached(1115630962)
                if (method == null) {
                    method = MethodLookup.resolve(535, 3, 0.toChar(), -65845012, false,
                        decodeName(0, 0, 1),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java))
                }
                return (method as Method).invoke(null, state, value, state, state) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Same lookup-and-invoke pattern with no return value. The while loop above depends on
         * this call to move state.blockIndex forward.
         */
        private fun finishBlock(state: BlockCipher) {
            try {
                var method = MethodLookup.cached(-286704317)
                if (method == null) {
                    method = MethodLookup.resolve(24, 6, 10249.toChar(), 1350916317, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds a reflective method name from the name bytes
        private fun decodeName(start: Short, offset: Int, seed: Short): String {
            // Each output byte is a running sum that starts at seed + 100 and grows by successive
            // nameBytes entries. Output length is 1 - offset*3, so offset 0 gives one byte and
            // returns on the first pass.
            val bytes = nameBytes
            var index = 3 - start * 2
            val step = offset * 3
            var value = seed + 100
            val out = ByteArray(1 - step)
            val last = 0 - step
            var position = -1
            while (true) {
                position++
                index++
                out[position] = value.toByte()
                if (position == last) {
                    // Masks with 0xff so each byte maps to a char from 0 to 255 instead of a
                    // negative value.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                value += bytes[index]
            }
        }
    }

    /**
     * Holds the matched bills. findInBucket stores one here but never reads it back.
     */
    data class ResultsForDisplay(val objectsArray: List<GetBill.GNBBill>)

        /**
         * Pairs the filtered search details with the bills. The list is a var, so holders can
         * replace it after creation.
         */
        data class Result(
            val searchObjectDetails: PickUp,
            var objectsArray: List<GetBill.GNBBill>
        )

}
