/*
 * Searches the UBL card and loan bills of one bill response by a user query. The constructor
 * collects each bill's nick as a tag and pairs those tags with a fixed keyword list. findInBucket
 * then calls setQuery, which filters both lists by case-insensitive substring into pickUpDetail,
 * and getResults, which turns the filtered lists into bills. pickUpDetail is lateinit and set only
 * by setQuery, so getResults must not run before a query has been set. The companion's helpers
 * build the keyword strings and find their worker methods reflectively through MethodLookup.
 */
package app.com.brd.ui.localsearch.searchmodels.widgets.billsandpayments

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.veldarex.shared.constant.LocalSearchItem
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.localsearch.searchmodels.widgets.PickUp
import com.veldarex.shared.localsearch.searchmodels.widgets.Tags
import java.lang.reflect.Method
import java.util.Locale
import app.reflect.CounterHolder
import reflect.MethodLookup
import app.reflect.ParsedFields

/**
 * The response may be null; then the constructor collects no tags and getResults always returns an
 * empty bill list.
 */
class ObjectUBLCardLoan(private val response: GetBill?) {

    // Details filtered by the last query
    private lateinit var pickUpDetail: PickUp
    // Results kept for display
    private lateinit var resultsUBLBills: ResultsForDisplay
    // Initial details and keywords.
    private var searchObjectDetails: PickUp
    // Last query
    private var query: String

    /**
     * Each of the six keywords is produced the same way: a decode helper writes its result into
     * slot 0 of a one-element array, which is read back, cast to String and interned. The length
     * and shift arguments are computed from Android platform calls rather than written as
     * literals. The list is built for each instance before the init block runs, so it is ready
     * when the init block passes it into Tags.
     */
    private val keywords: ArrayList<String> = arrayListOf(
        (arrayOfNulls<Any>(1).also {
            decodeBlocks((ViewConfiguration.getEdgeSlop() shr 16) + 9, charArrayOf(), it)
        }[0] as String).intern(),
        (arrayOfNulls<Any>(1).also {
            decodeBlocks(ViewConfiguration.getScrollFriction().let { friction ->
                if (friction > 0f) 1 else if (friction == 0f) 0 else -1
            } + 2, charArrayOf(), it)
        }[0] as String).intern(),
        (arrayOfNulls<Any>(1).also {
            decodeBlocks(AudioTrack.getMaxVolume().let { volume ->
                if (volume > 0f) 1 else if (volume == 0f) 0 else -1
            } + 14, charArrayOf(), it)
        }[0] as String).intern(),
        (arrayOfNulls<Any>(1).also {
            // decodeBytes takes a shift byte first, then the output length, unlike decodeBlocks,
            // which takes only the length.
            decodeBytes(((ViewConfiguration.getTouchSlop() shr 8) + 56).toByte(),
                KeyEvent.getDeadChar(0, 0) + 7, charArrayOf(), it)
        }[0] as String).intern(),
        (arrayOfNulls<Any>(1).also {
            decodeBytes((KeyEvent.getModifierMetaStateMask().toByte() + 115).toByte(),
                5 - View.MeasureSpec.makeMeasureSpec(0, 0), charArrayOf(), it)
        }[0] as String).intern(),
        (arrayOfNulls<Any>(1).also {
            decodeBytes((45 - View.MeasureSpec.getMode(0)).toByte(),
                4 - android.os.Process.getGidForName(""), charArrayOf(), it)
        }[0] as String).intern())

    init {

        // Initial details
        val searchObjectKeywords= arrayListOf<String>()
        // Simple check if this is empty or not!
        val gnbBills = response?.datasetUBLBP?.ublBills
        // This emptiness check is what makes the !! on the next line non-throwing.
        if (!gnbBills.isNullOrEmpty()){
            for (nick in response?.datasetUBLBP?.ublBills!!) {
                // A bill with a null nick adds an empty-string tag, and because every string
                // contains "", that tag survives any query in setQuery.
                val newItem: String = nick.nick ?: ""
                searchObjectKeywords.add(newItem)
            }
        }

        // The subcategory is empty and the parent category is the UBL card and loan item value;
        // setQuery copies both unchanged into each filtered PickUp.
        searchObjectDetails = PickUp("", LocalSearchItem.UBL_CARDS_LOANS.value,
            Tags(searchObjectKeywords, keywords))

        // Records the last query; setQuery overwrites it on each search.
        query = ""
    }

    // This method should work based on initial details or response results.
    private fun getResults(): Result {
        // Reads pickUpDetail, so calling this before setQuery throws
        // UninitializedPropertyAccessException.
        val tempBillData = arrayListOf<GetBill.GNBBill>()
        val tagsChoice = pickUpDetail.searchTags.tags
        val keywords = pickUpDetail.searchTags.keywords

        // When any keyword matches, all bills are taken.
        if (keywords.isNotEmpty() && response != null) {

            // If even one keyword survived the query filter, every bill is returned, whatever the
            // tags are.
            if (!response.datasetUBLBP?.ublBills.isNullOrEmpty()) {
                tempBillData.addAll(response.datasetUBLBP?.ublBills!!)
            }
        }
        // The tag pass also runs when keywords matched but the bill list was null or empty; in
        // that case it finds no bills either.
        if (tempBillData.isEmpty() && response != null){
            if (!response.datasetUBLBP?.ublBills.isNullOrEmpty()) {
                // Otherwise only the bills whose nick equals a matching tag.
                for (item in response.datasetUBLBP?.ublBills!!){
                    // distinct stops a bill from being added more than once when several bills
                    // share a nick. For tags ["Card", "Card", "Loan"], a bill with nick "Card" is
                    // added once, not twice.
                    for (tag in tagsChoice.distinct()){
                        // Matching is exact and case-sensitive. A bill with a null nick never
                        // matches, because its tag is "" and null is not equal to "".
                        if (item.nick == tag){tempBillData.add(item)}
                    }
                }
            }
        }
        // The Result carries the filtered PickUp, so callers see which tags and keywords matched.
        return Result(pickUpDetail, tempBillData)
    }


    /*
       Here we filter the tags and keywords by the query
    */
    private fun setQuery(string: String){
        // The according filters for this object type
        val searchDetailData = searchObjectDetails

        // Preparing choice list and keywords list.
        val updatedTagsChoice =  searchDetailData.searchTags.tags.filter {
            // Both sides are lowercased with Locale.US so the match does not depend on the device
            // locale. For example, query "CAR" matches tag "My Card" because "my card" contains
            // "car". An empty query keeps every tag and keyword.
            it.lowercase(Locale.US).contains(string.lowercase(Locale.US))
        }
        val updatedKeywords =  searchDetailData.searchTags.keywords.filter {
            it.lowercase(Locale.US).contains(string.lowercase(Locale.US))
        }
        // A new PickUp is built from the unfiltered searchObjectDetails on each call, so queries
        // never narrow one another; each starts from the full lists.
        pickUpDetail = PickUp(searchObjectDetails.subCategory, searchObjectDetails.parentCategory,
            Tags(updatedTagsChoice,
                updatedKeywords))
        query = string
    }

    /* Filters by the query and returns the matching bills. */
    fun findInBucket(userQuery: String): Result {
        // setQuery must come first, because getResults reads the pickUpDetail it sets.
        setQuery(userQuery)
        // Here is for filtering purpose
        val response = getResults()
        val orders: List<GetBill.GNBBill> = response.objectsArray
        // resultsUBLBills is set from the first getResults call.
        resultsUBLBills = ResultsForDisplay(orders) // set dataset for UI display
        // getResults runs a second time on the same pickUpDetail. Nothing changes between the two
        // calls, so the returned bills equal the ones stored for display.
        return getResults() // returns final search result object
    }

    // Bills kept for display
    data class ResultsForDisplay(val objectsArray: List<GetBill.GNBBill>)

    /**
     * objectsArray is a var, so holders of a Result can replace its bill list.
     */
    data class Result(val searchObjectDetails: PickUp, var objectsArray: List<GetBill.GNBBill>)

    companion object {
        /**
         * Source bytes for decodeString. When the count is 0, decodeString returns before reading
         * them.
         */
        private val encodedBytes: ByteArray = byteArrayOf()
        /**
         * Every lookup computes its nameStart as encodedOffset - 5, which is 0.
         */
        private val encodedOffset: Int = 5
        /**
         * The four key chars A to D are mixed into the rounds of decodeBlocks: C and D in the
         * first half-step, A and B in the second.
         */
        private var decodeKeyA: Char = '\u9e39'
        private var decodeKeyB: Char = '\u3bb3'
        private var decodeKeyC: Char = '\u47ef'
        private var decodeKeyD: Char = '\u621d'
        // Width of the lookup table
        private var decodeKeyE: Char = '\u0cf2'
        /**
         * decodeBytes passes each char of this table through a looked-up method before using it as
         * its lookup grid.
         */
        private var decodeTable: CharArray = charArrayOf()

        // Builds the name of a lookup method from the encoded bytes.
        private fun decodeString(count: Short, offset: Short, seed: Byte): String {
            // Builds count * 4 + 1 bytes. The first byte is seed + 117 and each later byte adds
            // the next source byte to a running total. Every caller passes count 0, so last is 0
            // and the loop returns a one-byte ISO-8859-1 string on its first pass.
            var current = seed + 117
            var index = offset * 2 + 4
            val source: ByteArray? = encodedBytes
            val last = count * 4
            val bytes = ByteArray(last + 1)
            var position = 0
            if (source == null) {
                current += last
                index++
            }
            while (true) {
                bytes[position] = current.toByte()
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                current += source!![index]
                index++
            }
        }

        // Decodes a string stored as enciphered two-char blocks, 16 rounds per block.
        private fun decodeBlocks(length: Int, chars: CharArray, out: Array<Any?>) {
            // CounterHolder carries the block index. The loop advances it only through the method
            // invoked with state at the end of each block, so the loop ends only once that call
            // moves index to chars.size or past it.
            val state = CounterHolder()
            val decoded = CharArray(chars.size)
            state.index = 0
            val block = CharArray(2)
            while (state.index < chars.size) {
                block[0] = chars[state.index]
                block[1] = chars[state.index + 1]
                // Each block gets 16 rounds. sum starts at 58224 and drops by 40503 after each
                // round.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    // The left char's code plus sum is xored with (left shifted left 4) plus key C
                    // masked to 16 bits. This value and left unsigned-shifted right 5 are the
                    // inputs that produce the new right char.
                    val leftMix = (left.code + sum) xor
                        ((left.code shl 4) + ((decodeKeyC.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xffff))
                    val leftShift = left.code ushr 5
                    block[1] = try {
                        // The Method is fetched from MethodLookup's cache by id. Only on a miss is
                        // it resolved from computed arguments, a name from decodeString and four
                        // int parameter types.
                        var method = MethodLookup.cached(-1840227751)
                        if (method == null) {
                            val nameStart = (encodedOffset - 5).toByte()
                            method = MethodLookup.resolve(
                                391 - android.os.Process.getGidForName(""),
                                10 - TextUtils.getTrimmedLength(""),
                                ((ViewConfiguration.getTapTimeout() shr 16) + 52783).toChar(),
                                742145991, false,
                                decodeString(nameStart.toShort(), nameStart.toShort(), (nameStart + 1).toByte()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, right.code, leftMix, leftShift, decodeKeyD.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps errors thrown inside the invoked method; rethrowing the
                        // cause lets the original exception reach the caller.
                        throw e.cause ?: e
                    }
                    val newRight = block[1]
                    // The second half-step mirrors the first: it mixes the new right char with key
                    // A, and the invoked method combines the old left char with key B to give the
                    // new left char.
                    val rightMix = (newRight.code + sum) xor
                        ((newRight.code shl 4) + ((decodeKeyA.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xffff))
                    val rightShift = newRight.code ushr 5
                    block[0] = try {
                        var method = MethodLookup.cached(-1840227751)
                        if (method == null) {
                            val nameStart = (encodedOffset - 5).toByte()
                            method = MethodLookup.resolve(
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 392,
                                TextUtils.indexOf("", '0') + 11,
                                (52783 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                                742145991, false,
                                decodeString(nameStart.toShort(), nameStart.toShort(), (nameStart + 1).toByte()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, block[0].code, rightMix, rightShift, decodeKeyB.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Lowering sum after each round makes every round mix in a different constant.
                    sum -= 40503
                }
                // The finished pair goes back to the same two positions it was read from.
                decoded[state.index] = block[0]
                decoded[state.index + 1] = block[1]
                try {
                    var method = MethodLookup.cached(874239138)
                    if (method == null) {
                        val nameStart = (encodedOffset - 5).toByte()
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 408,
                            ImageFormat.getBitsPerPixel(0) + 7,
                            (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                            -1971867332, false,
                            decodeString(nameStart.toShort(), nameStart.toShort(), encodedBytes.size.toByte()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length decoded chars become the result.
            out[0] = String(decoded, 0, length)
        }

        // Decodes a string through a char table looked up in pairs, then xors every char.
        private fun decodeBytes(shift: Byte, length: Int, chars: CharArray, out: Array<Any?>) {
            // ParsedFields carries the pair index, the two chars being decoded, and the row and
            // column values the lookups work with.
            val state = ParsedFields()
            var table = decodeTable
            val decodedTable = CharArray(table.size)
            // Each table char is mapped through a looked-up Int-to-Char method before use, so the
            // stored decodeTable is never used directly.
            for (i in table.indices) {
                decodedTable[i] = try {
                    var method = MethodLookup.cached(1367257159)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val nameStart = (encodedOffset - 5).toByte()
                        method = MethodLookup.resolve(
                            (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 319,
                            6 - TextUtils.indexOf("", ""),
                            ((ViewConfiguration.getTapTimeout() shr 16) + 3213).toChar(),
                            -283978279, false,
                            decodeString(nameStart.toShort(), nameStart.toShort(), (nameStart + 2).toByte()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                    }
                    (method as Method).invoke(null, table[i].code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            table = decodedTable
            // The grid width comes from mapping decodeKeyE through the same method used for the
            // table chars.
            val width: Int = try {
                var method = MethodLookup.cached(1367257159)
                if (method == null) {
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val nameStart = (encodedOffset - 5).toByte()
                    method = MethodLookup.resolve(
                        319 - TextUtils.lastIndexOf("", '0'),
                        6 - Color.argb(0, 0, 0, 0),
                        (3214 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar(),
                        -283978279, false,
                        decodeString(nameStart.toShort(), nameStart.toShort(), (nameStart + 2).toByte()),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                }
                ((method as Method).invoke(null, decodeKeyE.code) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val decoded = CharArray(length)
            val pairEnd: Int
            // With an odd length the last char has no partner, so it only has shift subtracted and
            // the pair loop stops before it. For length 7, pairEnd is 6 and chars[6] is handled
            // here.
            if (length % 2 != 0) {
                pairEnd = length - 1
                decoded[pairEnd] = (chars[pairEnd].code - shift).toChar()
            } else {
                pairEnd = length
            }
            if (pairEnd > 1) {
                state.index = 0
                while (state.index < pairEnd) {
                    state.first = chars[state.index]
                    state.second = chars[state.index + 1].code
                    // Two equal chars are not looked up in the table; each only has shift
                    // subtracted.
                    if (state.first.code == state.second) {
                        decoded[state.index] = (state.first.code - shift).toChar()
                        decoded[state.index + 1] = (state.second - shift).toChar()
                    } else {
                        // The looked-up method gets state in several argument slots and width. Its
                        // return value is compared with state.secondCol, and the row and column
                        // fields read below come from state after this call.
                        val column: Int = try {
                            var method = MethodLookup.cached(-171403031)
                            if (method == null) {
                                val nameStart = (encodedOffset - 5).toByte()
                                method = MethodLookup.resolve(
                                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 112,
                                    (KeyEvent.getMaxKeyCode() shr 16) + 6,
                                    TextUtils.indexOf("", "").toChar(),
                                    1269103991, false,
                                    decodeString(nameStart.toShort(), nameStart.toShort(), nameStart),
                                    arrayOf<Class<*>?>(Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java))
                            }
                            (method as Method).invoke(null, state, state, width, state, state, width,
                                state, state, width, state, state, width, state) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Same-column case: the first char's index comes from another lookup, and
                        // the second char's index is its row times width plus its column.
                        if (column == state.secondCol) {
                            val firstIndex: Int = try {
                                var method = MethodLookup.cached(-269196218)
                                if (method == null) {
                                    val nameStart = (encodedOffset - 5).toByte()
                                    method = MethodLookup.resolve(
                                        (android.os.Process.myTid() shr 22) + 302,
                                        5 - KeyEvent.getModifierMetaStateMask().toByte(),
                                        (17106 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                                        1368916440, false,
                                        decodeString(nameStart.toShort(), nameStart.toShort(), (nameStart + 3).toByte()),
                                        arrayOf<Class<*>?>(Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Int::class.javaPrimitiveType, Any::class.java))
                                }
                                (method as Method).invoke(null, state, state, width, width, state, state,
                                    width, width, state, width, state) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * width + state.secondCol
                            decoded[state.index] = table[firstIndex]
                            decoded[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: both columns move one step back.
                            state.firstCol = (state.firstCol + width - 1) % width
                            // Adding width before taking the modulo keeps column 0 in range. With
                            // width 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
                            state.secondCol = (state.secondCol + width - 1) % width
                            val firstIndex = state.firstRow * width + state.firstCol
                            val secondIndex = state.secondRow * width + state.secondCol
                            decoded[state.index] = table[firstIndex]
                            decoded[state.index + 1] = table[secondIndex]
                        } else {
                            // Different row and column: each char keeps its row and takes the
                            // other char's column. With width 5, rows 1 and 3 and columns 2 and 4
                            // give indices 1 * 5 + 4 = 9 and 3 * 5 + 2 = 17.
                            val firstIndex = state.firstRow * width + state.secondCol
                            val secondIndex = state.secondRow * width + state.firstCol
                            decoded[state.index] = table[firstIndex]
                            decoded[state.index + 1] = table[secondIndex]
                        }
                    }
                    // Moves on to the next pair; an odd final char was already handled before the
                    // loop.
                    state.index += 2
                }
            }
            for (i in 0 until length) {
                // Every char, including the unpaired last one and the equal-pair chars, is xored
                // with 0x359a as the final step.
                decoded[i] = (decoded[i].code xor 0x359a).toChar()
            }
            out[0] = String(decoded)
        }
    }
}
