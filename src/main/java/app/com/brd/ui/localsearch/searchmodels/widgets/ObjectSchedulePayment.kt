/*
 * Searches the bills and standing orders of a SchedulePayment response for a text query.
 * Construction collects the nicks of both lists as tags and pairs them with a fixed keyword list
 * inside a PickUp. findInBucket first narrows those tags and keywords to the ones containing the
 * query and stores them in pickUpDetail, then reads the results getter, which builds the matching
 * list from pickUpDetail. The companion object supplies the keyword strings through decoding
 * helpers that invoke methods looked up through MethodLookup. Reading results before the first
 * findInBucket call fails, because pickUpDetail is lateinit.
 */
package app.com.brd.ui.localsearch.searchmodels.widgets

import com.veldarex.shared.constant.LocalSearchItem
import com.veldarex.shared.data.model.paymentsmodels.SchedulePayment
import com.veldarex.shared.localsearch.searchmodels.widgets.PickUp
import com.veldarex.shared.localsearch.searchmodels.widgets.Tags
import java.lang.reflect.Method
import java.util.Locale
import reflect.MethodLookup
import reflect.ShiftDecodeState
import reflect.XorDecodeState

/**
 * response may be null; then no tags are collected, both result loops are skipped and every search
 * returns an empty objectsArray.
 */
class ObjectSchedulePayment(private val response: SchedulePayment?) {

    /**
     * Returned by the findInBucket method.
     * Holds the matching elements [Result.objectsArray]
     * and information about the search [Result.searchObjectDetails].
     * Actual elements are of type [Any]. Please cast objects to the appropriate data-type.
     *
     * Parameters : [searchObjectDetails] - an object of type [PickUp], which provides
     * additional/useful information about the search
     * [objectsArray] - an array of type [Any]. This holds all
     * matching elements.
     */
    data class Result(

            val searchObjectDetails: PickUp,
            var objectsArray: List<Any>)

    /**
     * Holds the matching elements of the last search.
     */
    data class ResultsForDisplay(val objectsArray: List<Any>)

    /**
     * Replaced on every findInBucket call with the objects found by that search.
     */
    private var resultsSchedulePayment: ResultsForDisplay? = null

    /**
     * Keywords that, when matched by the query, select all bills and standing orders.
     */
    private val keywords: ArrayList<String> =
        arrayListOf(
            decodeShifted(-27, 1154420782, 0, 0, -730241015).intern(),
            decodeXored(28933, charArrayOf()).intern(),
            decodeShifted(-31, 1154420793, 0, 0, -730241015).intern(),
            decodeShifted(-31, 1154420800, 0, 0, -730241012).intern(),
            decodeShifted(-27, 1154420807, 0, 0, -730241018).intern(),
            decodeXored(45817, charArrayOf()).intern(),
            decodeShifted(-28, 1154420818, 0, 0, -730241016).intern(),
            decodeXored(4861, charArrayOf()).intern(),
            decodeShifted(-26, 1154420828, 0, 0, -730241010).intern(),
            decodeXored(65099, charArrayOf()).intern(),
            decodeShifted(-25, 1154420840, 0, 0, -730241022).intern(),
            decodeXored(45053, charArrayOf()).intern(),
            decodeXored(42023, charArrayOf()).intern(),
            decodeXored(37747, charArrayOf()).intern(),
            decodeShifted(-31, 1154420853, 0, 0, -730241027).intern())


    /**
     * Assigned only by setQuery, so accessing results before the first findInBucket throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pickUpDetail: PickUp

    /**
     * Returns the elements matching the current query.
     */
    private val results: Result
        get() {
            // The getter rebuilds this list from scratch on each read, so two reads give two
            // separate lists with equal contents.
            val origin = ArrayList<Any>()
            val tagsForValidation = pickUpDetail.searchTags.tags

            // Keywords that survive the query filter act as a catch-all: if any remain, every bill
            // and every standing order is added, whatever the tags are.
            if (pickUpDetail.searchTags.keywords.isNotEmpty()) {
                response?.bills?.data?.let {
                    origin.addAll(
                        it
                    )
                }
                response?.funds?.data?.standingOrders?.let {
                    origin.addAll(
                        it
                    )
                }
            }

            // Tag matching runs when no keyword matched, and also when a keyword matched but both
            // lists were null or empty.
            if (origin.isEmpty()) {

                response?.bills?.data?.let {
                    for (index in it) {
                        // Tags come from nicks, so a shared nick yields one tag per owner. If
                        // bills A and B are both nicked Rent and the query is ren, the tags are
                        // Rent and Rent, and A and B are each added twice.
                        for (nick in tagsForValidation) {
                            // The comparison is exact and case-sensitive against the stored tag. A
                            // bill with a null nick was given the tag "" in init, but its null
                            // nick never equals a string, so it is never found this way.
                            if (index.nick == nick) {
                                origin.add(index)
                            }
                        }
                    }
                }

                response?.funds?.data?.standingOrders?.let {
                    for (index in it) {
                        for (nick in tagsForValidation) {
                            if (index.nick == nick) {
                                origin.add(index)
                            }
                        }
                    }
                }
            }

            // The PickUp that is returned is the filtered one from setQuery, not the full set held
            // in searchObjectDetails.
            return Result(
                pickUpDetail, origin)
        }

    private var searchObjectDetails: PickUp
    private var query: String

    /**
     * Fills searchObjectDetails with the complete tag and keyword lists. setQuery reads them again
     * on every call, so each query filters the full lists rather than the previous result.
     */
    init {
        //Nicks of the bills and standing orders serve as search tags.
        val rawTags = ArrayList<String>()
        val billData = response?.bills?.data
        if (billData != null && !billData.isEmpty()) {
            for (i in billData.indices) {
                // A missing bill nick becomes "", which keeps the tag list aligned with the bills
                // without failing.
                rawTags.add(billData[i].nick ?: "")
            }
        }

        val standingOrderData = response?.funds?.data?.standingOrders

        if (standingOrderData != null && !standingOrderData.isEmpty()) {
            for (i in standingOrderData.indices) {
                // Standing order nicks must be non-null here; a null one throws
                // NullPointerException during construction.
                rawTags.add(standingOrderData[i].nick!!)
            }
        }

        val inputTags = Tags(rawTags, keywords)
        // The arguments are subcategory, parent category and tags, in the same order that setQuery
        // rebuilds them.
        searchObjectDetails =
            PickUp(
                "",
                LocalSearchItem.SCHEDULE_PAYMENTS.value,
                inputTags
            )
        query = ""
    }

    /**
     * Keeps the tags and keywords that contain the query, ignoring case.
     */
    private fun setQuery(query: String) {
        // Despite its name this holds the nick tags; the next line holds the keywords.
        val keywordsForValidation = searchObjectDetails.searchTags.tags
        val keywordsKeys = searchObjectDetails.searchTags.keywords

        val tagsForValidationPost = ArrayList<String>()
        val keywordsKeysPost = ArrayList<String>()

        for (i in keywordsForValidation) {
            // Matching is a case-insensitive substring test under Locale.US, so it does not depend
            // on the device language. Query RENT keeps the tag Monthly rent. An empty query is
            // contained in every string, so it keeps all tags and keywords.
            if (i.lowercase(Locale.US).contains(query.lowercase(Locale.US))) {
                tagsForValidationPost.add(i)
            }
        }

        for (i in keywordsKeys) {
            if (i.lowercase(Locale.US).contains(query.lowercase(Locale.US))) {
                keywordsKeysPost.add(i)
            }
        }

        val subCategory = searchObjectDetails.subCategory
        val parentCategory = searchObjectDetails.parentCategory

        val inputTags = Tags(tagsForValidationPost, keywordsKeysPost)
        // Each call builds a new PickUp, so only the latest query's filter is kept.
        pickUpDetail =
                PickUp(subCategory, parentCategory, inputTags)
        this.query = query
    }

    /**
     * Sets the query parameter and returns the actual results from the search.
     *
     * Parameters :
     * [query] - a [String] containing the query
     *
     * Returns :
     * [Result] - a [Result] that holds all matching elements of the search along with additional information related to the search.
     */
    fun findInBucket(query: String): Result {
        // setQuery must run first, because the results getter reads the pickUpDetail it sets.
        this.setQuery(query)
        // Reads the getter once to store the display copy. The return statement reads it again, so
        // the matching is done twice on the same state.
        resultsSchedulePayment = ResultsForDisplay(results.objectsArray)
        return results
    }

    companion object {
        private var encodedShorts: ShortArray? = null
        private var positionSeed = 0
        private var encodedBytes: ByteArray? = null
        private var lengthSeed = 0
        private var appendSeed = 0
        private var charKey = 0L
        private val nameTable = byteArrayOf()

        /**
         * Runs in the class's static initialization, before any instance exists, so the seeds are
         * set before the keyword initializers call the decoders.
         */
        init {
            initKeys()
        }

        /**
         * Sets the seeds used by decodeShifted and the charKey used by decodeXored.
         */
        private fun initKeys() {
            positionSeed = 337478369
            lengthSeed = -1355977452
            appendSeed = -2069105292
            encodedBytes = byteArrayOf()
            charKey = 6165737993862344672L
        }

        // Decodes a string from its char codes through methods resolved at runtime.
        private fun decodeXored(key: Int, chars: CharArray): String {
            // The state object carries key and index between this loop and the methods it invokes.
            val state = XorDecodeState()
            state.key = key
            val length = chars.size
            val codes = LongArray(length)
            state.index = 0
            // The loop has no increment of its own. state.index moves only through the method
            // invoked further down, so the loop ends only if that method advances it.
            while (state.index < chars.size) {
                val position = state.index
                val code = chars[state.index]
                val value = try {
                    // A method is resolved only when find returns null, and it is then invoked
                    // statically with the char code and the state.
                    var method = MethodLookup.find(-80743950)
                    if (method == null) {
                        method = MethodLookup.resolve(36, 6, Char(36910), 1162056812, false, "",
                                arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, code.code, state, state) as Long
                } catch (e: Throwable) {
                    // Rethrowing the cause unwraps the InvocationTargetException added by
                    // reflection, so callers see the exception the invoked method threw.
                    throw e.cause ?: e
                }
                // The mask is fixed once charKey is set, so equal raw values always decode to
                // equal codes.
                codes[position] = value xor (0x2513b1a0286094e7L xor charKey)
                try {
                    var method = MethodLookup.find(2115236661)
                    if (method == null) {
                        method = MethodLookup.resolve(30, 6, Char(0), -1065380181, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val result = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                // Only the low 16 bits of each long survive the toInt().toChar() conversion.
                result[state.index] = codes[state.index].toInt().toChar()
                try {
                    var method = MethodLookup.find(2115236661)
                    if (method == null) {
                        method = MethodLookup.resolve(30, 6, Char(0), -1065380181, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(result)
        }

        // Decodes a string by walking the encoded table backwards from a computed position.
        private fun decodeShifted(lengthKey: Int, position: Int, delta: Short, mask: Byte, seedKey: Int): String {
            val state = ShiftDecodeState()
            val builder = StringBuilder()
            // The length of the string is computed from lengthKey and lengthSeed by a method
            // resolved at runtime.
            var count = try {
                var method = MethodLookup.find(-1536757839)
                if (method == null) {
                    method = MethodLookup.resolve(184, 6, Char(0), 436898351, false, decodeName(0, 0, 1),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java))
                }
                (method as Method).invoke(null, lengthKey, lengthSeed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // A computed length of -1 means the real length must be read from a table.
            val fromTable = count == -1
            if (fromTable) {
                var bytes = encodedBytes
                if (bytes != null) {
                    // Each byte goes through a resolved method into a new array; encodedBytes
                    // itself is left unchanged.
                    val decoded = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        decoded[index] = try {
                            var method = MethodLookup.find(1027704143)
                            if (method == null) {
                                method = MethodLookup.resolve(344, 6, Char(0), -2094145327, false, "",
                                        arrayOf<Class<*>>(Int::class.java))
                            }
                            (method as Method).invoke(null, bytes[index].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = decoded
                }
                // If the byte table exists, a resolved method maps position to an index, and the
                // stored byte there, unmasked and offset by the unmasked lengthSeed, is the
                // length. Otherwise the length is read from encodedShorts at the offset position.
                count = if (bytes != null) {
                    val index = try {
                        var method = MethodLookup.find(-1536757839)
                        if (method == null) {
                            method = MethodLookup.resolve(184, 6, Char(0), 436898351, false, decodeName(0, 0, 1),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, position, positionSeed) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    ((encodedBytes!![index].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                            + (lengthSeed.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toByte().toInt()
                } else {
                    ((encodedShorts!![position + (positionSeed.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()].toLong()
                            xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                            + (lengthSeed.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips decoding and returns an empty string.
            if (count > 0) {
                // Points at the last stored element of the run, one further when the length came
                // from the table, because the loop below reads backwards.
                state.position = position + count - 2 + (positionSeed.toLong() xor 0x2b0eaabdaf2d6d33L).toInt() +
                        if (fromTable) 1 else 0
                // The invoked method receives the state, seedKey, appendSeed and the builder; its
                // return value is cast to StringBuilder, and state.current is appended as the
                // first character.
                val appended = try {
                    var method = MethodLookup.find(1851659315)
                    if (method == null) {
                        method = MethodLookup.resolve(142, 6, Char(28755), -802000467, false, decodeName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, seedKey, appendSeed, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.current)
                state.previous = state.current
                var bytes = encodedBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        decoded[index] = (bytes[index].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                    }
                    bytes = decoded
                }
                // Decides between the byte table and the short table for the rest of the
                // characters.
                val hasBytes = bytes != null
                state.count = 1
                // The first character is already appended, so the counter starts at 1 and adds
                // count minus one more.
                while (state.count < count) {
                    if (hasBytes) {
                        val value = (encodedBytes!![state.position--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                        // Each character is stored as a difference from the previous one. With
                        // previous a (97), value plus delta of 3 and mask 0, the next character is
                        // d (100). The sum wraps to a byte first, so 130 becomes -126.
                        state.current = (state.previous.code + ((value + delta).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        // Same step for the short table, wrapping at 16 bits instead of 8.
                        val value = (encodedShorts!![state.position--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                        state.current = (state.previous.code + ((value + delta).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            return builder.toString()
        }

        // Builds the name of a method that is resolved at runtime.
        private fun decodeName(base: Short, size: Int, start: Byte): String {
            // The starting byte depends only on start; each later byte subtracts the next
            // nameTable entry from the value before it.
            var value = 110 - start * 2
            val table = nameTable
            // With size 0, as in every call here, the length is 1, so the loop stores the starting
            // byte and returns before it reads nameTable.
            val length = size * 4 + 1
            var index = base * 3 + 4
            val bytes = ByteArray(length)
            var position = 0
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == length) {
                    // The deprecated String(bytes, hibyte) constructor with hibyte 0 maps each
                    // byte to the char of the same unsigned value.
                    return java.lang.String(bytes, 0).toString()
                }
                value = -table[index] + value
                index++
                position = next
            }
        }
    }
}
