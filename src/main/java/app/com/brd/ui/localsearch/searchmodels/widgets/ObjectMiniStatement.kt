/*
 * Answers a local-search query for the Mini Statement category by case-insensitively filtering a
 * fixed set of keywords and tags and wrapping the matches in a PickUp inside a Result.
 * findInBucket must drive each search: setQuery builds pickUpDetail from the unchanging
 * searchObjectDetails, and getResults then reads that lateinit field. The keyword strings are
 * produced by decode when an instance is built; decode calls static helper methods reached through
 * invokeHelper, whose method names come from methodName.
 */
package app.com.brd.ui.localsearch.searchmodels.widgets

import com.veldarex.shared.constant.LocalSearchItem
import com.veldarex.shared.localsearch.searchmodels.widgets.PickUp
import com.veldarex.shared.localsearch.searchmodels.widgets.Tags
import app.reflect.IntHolder
import reflect.MethodLookup
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Locale

/** Holds the Mini Statement [keywords] and the last [query], and filters them by a search query. */

class ObjectMiniStatement {

    // will create a shadow list by filtering, and create a shadow search tag data object
    private lateinit var pickUpDetail: PickUp

    /**
     * Each entry is built by decode from the slice of encodedChars given by its offset and length,
     * and interned so equal strings share one instance.
     */
    private val keywords: ArrayList<String> = arrayListOf(
        decode(0, 0.toChar(), 9).intern(),
        decode(9, 0.toChar(), 14).intern(),
        decode(23, 55143.toChar(), 17).intern()
    )

    // set in constructor and don't change it
    private var searchObjectDetails: PickUp = PickUp(
        parentCategory = LocalSearchItem.MINI_STATEMENT.value,
        subCategory = "",
        searchTags = Tags(keywords = keywords, tags = ArrayList<String>()))

    private var query = ""

    /**
     * Each call replaces the previous filtered PickUp, so a Result from an earlier call reflects
     * only its own query.
     */
    fun findInBucket(query: String): Result {
        // create a new list of search tags
        setQuery(query)

        return getResults()
    }

    private fun getResults() : Result {
        return Result(
            searchObjectDetails = pickUpDetail)
    }

    /**
     * Both lists are matched by lowercasing item and query with Locale.US and testing substring
     * containment, so an item "Abc" matches "B" or "bc", and an empty query matches every item.
     * Tags start as an empty list, so filteredTags stays empty unless that list gains entries.
     */
    private fun setQuery(newQuery: String) {
        // tags
        val filteredTags = searchObjectDetails
            .searchTags
            .tags
            .filter { item -> item.lowercase(Locale.US).contains(newQuery.lowercase(Locale.US)) }

        // keywords
        val filteredKeywords = searchObjectDetails
            .searchTags
            .keywords
            .filter { item -> item.lowercase(Locale.US).contains(newQuery.lowercase(Locale.US)) }

        // Category fields are copied unchanged, so only the two lists differ from
        // searchObjectDetails.
        pickUpDetail = PickUp(
            parentCategory = searchObjectDetails.parentCategory,
            subCategory = searchObjectDetails.subCategory,
            searchTags = Tags(tags = filteredTags, keywords = filteredKeywords)
        )
        query = newQuery
    }

    data class Result(val searchObjectDetails: PickUp)

    companion object {
        private val encodedChars: CharArray = charArrayOf()
        private const val DECODE_KEY = 5706316642706073648L
        private val nameBytes: ByteArray = byteArrayOf()

        // Decodes a keyword stored in encodedChars through reflectively resolved helper methods.
        private fun decode(offset: Int, key: Char, length: Int): String {
            val holder = IntHolder()
            val values = LongArray(length)
            holder.index = 0
            // holder.index is the counter for both loops; each loop ends only because the helper
            // call at the end of its body moves the index forward.
            while (holder.index < length) {
                val index = holder.index
                // First pass: each input char code is mapped to a long, which is then combined
                // with its position, DECODE_KEY and key to give the value stored for that
                // position.
                val mapped = invokeHelper(
                    -723015336, 112, 6, 1787546822, 2,
                    arrayOf<Class<*>>(Int::class.java),
                    encodedChars[offset + index].code
                ) as Long
                values[index] = invokeHelper(
                    -1106379734, 535, 3, 6396340, 1,
                    arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java),
                    mapped, index.toLong(), DECODE_KEY, key.code
                ) as Long
                // advances holder.index
                invokeHelper(
                    -1087935850, 414, 10, 21696264, 0,
                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    holder, holder
                )
            }
            val chars = CharArray(length)
            holder.index = 0
            while (holder.index < length) {
                // Second pass keeps only the low 16 bits of each long when narrowing to Char.
                chars[holder.index] = values[holder.index].toInt().toChar()
                invokeHelper(
                    -1087935850, 414, 10, 21696264, 0,
                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    holder, holder
                )
            }
            return String(chars)
        }

        // Looks up (or resolves and caches) a static helper method and invokes it, rethrowing the underlying cause.
        private fun invokeHelper(
            id: Int,
            first: Int,
            second: Int,
            hash: Int,
            nameSelector: Int,
            parameterTypes: Array<Class<*>>,
            vararg args: Any?
        ): Any? {
            try {
                // If MethodLookup.lookup returns a method for id it is used; otherwise one is
                // resolved from the numeric arguments, the name from methodName and the parameter
                // types.
                var method = MethodLookup.lookup(id)
                if (method == null) {
                    method = MethodLookup.resolve(
                        first, second, 0.toChar(), hash, false,
                        methodName(0, 0, nameSelector), parameterTypes
                    )
                }
                // The receiver is null, so the resolved method has to be static; a result that is
                // not a Method makes the cast throw.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown by the target in InvocationTargetException,
                // so rethrowing the cause surfaces the helper's own exception; a throwable without
                // a cause is rethrown as is.
                throw e.cause ?: e
            }
        }

        /**
         * Builds a name byte by byte: the first byte is 109 minus twice third, and each later byte
         * is the previous one minus the next nameBytes entry. With second set to 0, as in every
         * call here, lastIndex is 0 and the result holds only that first byte, so nameBytes is
         * never read.
         */
        private fun methodName(first: Int, second: Int, third: Int): String {
            val source = nameBytes
            var sourceIndex = 3 - first * 2
            var value = 109 - third * 2
            val lastIndex = -(second * 3)
            val result = ByteArray(1 - second * 3)
            var index = 0
            while (true) {
                result[index] = value.toByte()
                sourceIndex++
                if (index == lastIndex) {
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                value -= source[sourceIndex]
            }
        }
    }

}
