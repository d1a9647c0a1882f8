/*
 * Matches a search query against a fixed education-category descriptor, keeping only the tags and
 * keywords that contain the query, ignoring case, and pairs that filtered descriptor with a bill
 * list. findInBucket runs setQuery first, which builds pickUpDetail, then calls getResults, which
 * reads it. The keyword strings are decoded once per instance through the companion's block
 * cipher, whose key words and mixing steps come from static methods found through ReflectionCache.
 */
package app.com.brd.ui.localsearch.searchmodels.widgets.billsandpayments

import com.veldarex.shared.constant.LocalSearchItem
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.localsearch.searchmodels.widgets.PickUp
import com.veldarex.shared.localsearch.searchmodels.widgets.Tags
import support.BlockState
import support.ReflectionCache
import java.lang.reflect.Method
import java.util.Locale

class ObjectEducation {
    /**
     * Assigned only in setQuery, so getResults throws if it runs before any query has been set.
     */
    private lateinit var pickUpDetail: PickUp

    // Keyword strings are stored encrypted and decoded at runtime.
    private val keywords = arrayListOf(
            decodeString(19, intArrayOf()).intern(),
            decodeString(11, intArrayOf()).intern())
    /**
     * The unfiltered template, with an empty subcategory, the education parent category and the
     * decoded keywords; setQuery filters from it and never replaces it.
     */
    private var searchObjectDetails: PickUp =
            PickUp(subCategory = "", parentCategory = LocalSearchItem.EDUCATION.value, searchTags = Tags(arrayListOf(), keywords))

    /**
     * Overwritten on every findInBucket call with the bill list from that call.
     */
    private var resultsEducationPayments: ResultsForDisplay? = null
    private var query = ""

    /**
     * Each call builds a new, empty mutable list, so two calls never share a list.
     */
    private fun getResults(): Result {
        val results: MutableList<GetBill.GNBBill> =
                mutableListOf()
        return Result(pickUpDetail, results)
    }


    /**
     * Both sides are lowercased with Locale.US, so matching does not depend on the device locale.
     * A query of "Sch" keeps an entry containing "school", and an empty query keeps every entry,
     * because contains("") is true.
     */
    private fun setQuery(query: String) {
        val searchResult: List<String> =
                searchObjectDetails.searchTags.tags.filter { it.lowercase(Locale.US).contains(query.lowercase(Locale.US)) }
        val searchObjectCopyDetails: List<String> =
            searchObjectDetails.searchTags.keywords.filter { it.lowercase(Locale.US).contains(query.lowercase(Locale.US)) }
        pickUpDetail = PickUp(searchObjectDetails.subCategory, searchObjectDetails.parentCategory,
                Tags(searchResult, searchObjectCopyDetails))
        this.query = query
    }

    /**
     * getResults runs twice, so the display list and the returned list are separate instances.
     */
    fun findInBucket(query: String): Result {
        setQuery(query)

        resultsEducationPayments = ResultsForDisplay(getResults().objectsArray)

        return getResults()
    }

data class Result(
    val searchObjectDetails: PickUp,
    var objectsArray: MutableList<GetBill.GNBBill>)

data class ResultsForDisplay(
    val objectsArray: MutableList<GetBill.GNBBill>)

    companion object {
        /**
         * Each word goes through decodeKeyWord before decodeString uses it as a round key.
         */
        private var cipherKey: IntArray = intArrayOf()
        private val nameData = byteArrayOf()

        // Decodes a string from pairs of 32-bit words with a 16-round Feistel cipher.
        private fun decodeString(length: Int, data: IntArray): String {
            val state = BlockState()
            val block = CharArray(4)
            // Each pair of input ints yields four chars.
            val out = CharArray(data.size * 2)
            var key = cipherKey
            // Only this array's size is used below; roundKeys is filled from decodedKey.
            key = IntArray(key.size) { decodeKeyWord(key[it]) }
            val roundKeys = IntArray(key.size)
            val decodedKey = IntArray(cipherKey.size) { decodeKeyWord(cipherKey[it]) }
            System.arraycopy(decodedKey, 0, roundKeys, 0, key.size)
            state.index = 0
            // Nothing in this loop body changes state.index except what the final call does with
            // the state it receives.
            while (state.index < data.size) {
                // Each int is split into its high and low 16-bit halves.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                BlockState.transformKey(roundKeys)
                // Each round XORs the left half with its round key, mixes it, combines the result
                // through a reflective call and shifts the halves.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockState.roundFunction(state.left)
                    val result = invokeResolved(1115630962, 535, 3, 0.toChar(), -65845012, lookupName(0, 0, 0),
                            arrayOf(Any::class.java, Integer.TYPE, Any::class.java, Any::class.java),
                            state, mixed, state, state) as Int
                    state.left = state.right
                    state.right = result
                }
                // Undoes the last round's swap, then whitens with entries 16 and 17, so roundKeys
                // needs at least 18 entries.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // ushr stops sign extension from filling the high char.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockState.transformKey(roundKeys)
                out[state.index * 2] = block[0]
                out[state.index * 2 + 1] = block[1]
                out[state.index * 2 + 2] = block[2]
                out[state.index * 2 + 3] = block[3]
                invokeResolved(-286704317, 24, 6, 10249.toChar(), 1350916317, "",
                        arrayOf(Any::class.java, Any::class.java), state, state)
            }
            // Cuts off padding, so length must not exceed out.size.
            return String(out, 0, length)
        }

        private fun decodeKeyWord(word: Int): Int =
                invokeResolved(-642622809, 511, 3, 37198.toChar(), 1742618425, lookupName(0, 0, 1),
                        arrayOf(Integer.TYPE), word) as Int

        // Looks up a cached reflective method (or resolves it) and invokes it statically, rethrowing the real cause.
        private fun invokeResolved(id: Int, first: Int, second: Int, marker: Char, hash: Int, name: String,
                                   types: Array<Class<*>>, vararg args: Any?): Any? {
            try {
                var resolved = ReflectionCache.lookup(id)
                if (resolved == null) {
                    resolved = ReflectionCache.resolve(first, second, marker, hash, false, name, types)
                }
                // A null receiver means the resolved method is static.
                return (resolved as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Rethrows the cause that reflection wraps, or the throwable itself when there is
                // no cause.
                throw e.cause ?: e
            }
        }

        /**
         * Builds count*4+1 chars. The first char is 101 minus seed, and each later char is the
         * previous value minus the next nameData byte, starting at offset*2+4. For example, count
         * 1 gives 5 chars and reads 4 bytes.
         */
        private fun lookupName(offset: Int, count: Int, seed: Int): String {
            var index = offset * 2 + 4
            val length = count * 4 + 1
            var value = 101 - seed
            val bytes = ByteArray(length)
            var pos = 0
            while (true) {
                val next = pos + 1
                bytes[pos] = value.toByte()
                if (next == length) {
                    // Masking with 0xFF maps negative bytes to char codes 128–255.
                    return String(CharArray(length) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                val delta = nameData[index]
                index++
                pos = next
                value = -delta + value
            }
        }
    }

}
