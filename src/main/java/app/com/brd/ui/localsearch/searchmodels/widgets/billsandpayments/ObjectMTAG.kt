/*
 * Builds a local-search model for bill payments: the constructor gathers every bill's nick as a
 * tag, adds four decoded keyword strings, and wraps both in a PickUp under the M_tag category.
 * findInBucket is the entry point. It calls setQuery, which keeps only the tags and keywords that
 * contain the query and stores them in pickUpDetail. Then getResults reads pickUpDetail: if any
 * keyword survived, every bill is returned; otherwise only bills whose nick equals a surviving
 * tag. Keyword and toString text is produced at run time by decoders in the companion objects,
 * which call helper methods found through MethodLookup inside unwrapped.
 */
package app.com.brd.ui.localsearch.searchmodels.widgets.billsandpayments

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.constant.LocalSearchItem
import com.veldarex.shared.data.model.paymentsmodels.GetOneBillPaymentList
import com.veldarex.shared.localsearch.searchmodels.widgets.PickUp
import com.veldarex.shared.localsearch.searchmodels.widgets.Tags
import app.reflect.CharPermuter
import reflect.IndexedKey
import reflect.MethodLookup
import reflect.StreamKey
import java.lang.reflect.Method
import java.util.Locale

/**
 * Holds one bill-list response and answers text queries against the nicks of its bills and a fixed
 * set of keywords.
 */
class ObjectMTAG(private val response: GetOneBillPaymentList?) {

    /**
     * The full, unfiltered tag and keyword set, built once in init. setQuery always filters from
     * this copy, so one query never narrows the results of the next.
     */
    private var searchObjectDetails: PickUp
    private val keywords: ArrayList<String> = ArrayList()
    /**
     * Assigned only by setQuery. getResults reads it, so calling getResults before any setQuery
     * would throw UninitializedPropertyAccessException; findInBucket keeps the right order.
     */
    private lateinit var pickUpDetail: PickUp

    private var query: String = ""
    /**
     * Set by findInBucket to the bills of the latest search.
     */
    private var resultsOneBills: ResultsForDisplay? = null
    init {
        // Each keyword comes from decryptPairs and is interned. Its length and shift arguments are
        // computed from framework calls with fixed inputs rather than written as literals.
        keywords.add(
            decryptPairs(
                charArrayOf(),
                View.MeasureSpec.makeMeasureSpec(0, 0) + 4,
                (TextUtils.getOffsetBefore("", 0) + 12).toByte()
            ).intern()
        )
        keywords.add(
            decryptPairs(
                charArrayOf(),
                5 - KeyEvent.keyCodeFromString(""),
                (ImageFormat.getBitsPerPixel(0) + 6).toByte()
            ).intern()
        )
        keywords.add(
            decryptPairs(
                charArrayOf(),
                4 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                (112 - (ViewConfiguration.getPressedStateDuration() shr 16)).toByte()
            ).intern()
        )
        keywords.add(
            decryptPairs(
                charArrayOf(),
                5 - View.MeasureSpec.getMode(0),
                (100 - TextUtils.lastIndexOf("", '0')).toByte()
            ).intern()
        )
        // One entry per bill, in response order. A null nick becomes an empty string. Duplicate
        // nicks are kept here and collapsed only later, in getResults.
        val tagsArray: ArrayList<String> = ArrayList()
        // A null response or a null or empty list leaves the tags empty, but the four keywords are
        // still added, so keyword matches can still occur.
        if (response?.dtOneBillList != null) {
            if (!response.dtOneBillList.isNullOrEmpty()) {
                for (tags in response.dtOneBillList!!) {
                    val nickName = if (tags.nick == null) "" else tags.nick as String
                    tagsArray.add(nickName)
                }
            }
        }

        // The subcategory is empty and the parent category is the M_tag value. setQuery copies
        // both unchanged into every filtered PickUp.
        searchObjectDetails =
            PickUp("", LocalSearchItem.M_tag.value, Tags(tagsArray, keywords))
    }

    /**
     * Wraps the bills found by one search. equals and hashCode depend only on objectsArray, so two
     * instances holding equal lists compare equal.
     */
    data class ResultsForDisplay(val objectsArray: List<GetOneBillPaymentList.GnbBillListDTO>) {

        override fun hashCode(): Int {
            return objectsArray.hashCode()
        }

        override fun toString(): String {
            // The list's own toString is placed between two strings that decryptKeyed produces at
            // run time.
            return (decryptKeyed(ViewConfiguration.getKeyRepeatTimeout() shr 16, charArrayOf()).intern() +
                    objectsArray +
                    decryptKeyed(TextUtils.indexOf("", ""), charArrayOf()).intern())
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ResultsForDisplay) return false

            if (objectsArray != other.objectsArray) return false

            return true
        }

        companion object {
            private const val nameOffset = 48
            /**
             * Read by decodeShortName as a table of byte steps.
             */
            private val nameData: ByteArray = byteArrayOf()
            private var streamSeed: Long = 0L

            /**
             * Companion initializers run in text order the first time the companion is loaded, so
             * streamSeed is set before any decryptKeyed call can read it.
             */
            init {
                initStreamSeed()
            }

            private fun initStreamSeed() {
                streamSeed = -472738150959317506L
            }

            /* Decodes a string from a seeded key stream, skipping the four leading key chars. */
            private fun decryptKeyed(offset: Int, encoded: CharArray): String {
                // StreamKey.unpack builds the working char array from the seed combined with a
                // constant, plus the encoded chars and the offset. The first four chars of that
                // array serve as a repeating key.
                val state = StreamKey()
                val decoded = StreamKey.unpack(streamSeed xor 0xda446ec43d8e9a58UL.toLong(), encoded, offset)
                // Starting at 4 skips the key chars. Each later char is XORed with the key char at
                // index % 4, so index 5 uses decoded[1] and gets position 1.
                state.index = 4
                while (state.index < decoded.size) {
                    state.position = state.index - 4
                    val index = state.index
                    val mixed = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
                    val position = state.position.toLong()
                    val seed = streamSeed
                    // The reflective helper turns the mixed value, the position and the seed into
                    // the final char, which overwrites the same slot in place.
                    decoded[index] = unwrapped {
                        val method = MethodLookup.cached(-212998403) ?: MethodLookup.resolve(
                            106 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            6 - KeyEvent.keyCodeFromString(""),
                            (53785 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                            1294041955, false, decodeShortName(-1, 0, 0),
                            arrayOf<Class<*>?>(
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType
                            )
                        )
                        (method as Method).invoke(null, mixed, position, seed) as Char
                    }
                    // Nothing else in the loop body changes state.index, so the loop relies on
                    // this call, made with the shared state, to move to the next char.
                    unwrapped {
                        val method = MethodLookup.cached(1863778244) ?: run {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            MethodLookup.resolve(
                                60 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 5,
                                (Color.argb(0, 0, 0, 0) + 43249).toChar(),
                                -780494246, false, "",
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    }
                }
                // Drops the four key chars, so the returned string has decoded.size − 4 chars.
                return String(decoded, 4, decoded.size - 4)
            }

            /**
             * Writes size = 2 * second + 1 bytes. The first byte is derived from third, and each
             * later byte subtracts the next nameData step from the previous value, starting at
             * first + 5. With second 0 only one byte is written and nameData is never read.
             */
            private fun decodeShortName(first: Short, second: Int, third: Int): String {
                var value = third * 3 + 67
                val size = second * 2 + 1
                var position = first + 4
                val bytes = ByteArray(size)
                var count = 0
                while (true) {
                    val next = count + 1
                    bytes[count] = value.toByte()
                    position++
                    if (next == size) {
                        // Masking with 0xFF turns each byte into a char from 0 to 255, instead of
                        // the negative value a signed byte would give.
                        return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                    }
                    val step = nameData[position]
                    count = next
                    value -= step
                }
            }
        }
    }

    /**
     * Pairs the PickUp used for a search with the bills it matched. objectsArray is a var, so the
     * list can be replaced after construction.
     */
    data class Result(val searchObjectDetails: PickUp, var objectsArray: List<GetOneBillPaymentList.GnbBillListDTO>) {

        override fun hashCode(): Int {
            // Combines the two fields with the same 31-multiplier formula a data class would use
            // for them.
            return 31 * searchObjectDetails.hashCode() + objectsArray.hashCode()
        }


        override fun toString(): String {
            // Interleaves the two fields with three strings decoded by decryptMixed, one before
            // each field and one at the end.
            return (decryptMixed(52571 - ExpandableListView.getPackedPositionType(0L), charArrayOf()).intern() +
                    searchObjectDetails +
                    decryptMixed(34319 - (ViewConfiguration.getTapTimeout() shr 16), charArrayOf()).intern() +
                    objectsArray +
                    decryptMixed(TextUtils.lastIndexOf("", '0', 0, 0) + 20930, charArrayOf('\u4c30')).intern())
        }


       /**
        * Equal only when both the PickUp and the list are equal, which matches hashCode.
        */
       override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Result) return false
            if (searchObjectDetails != other.searchObjectDetails) return false
            if (objectsArray != other.objectsArray) return false

            return true
        }

        companion object {
            private var mixSeed: Long = 0L

            init {
                // Runs when the companion is first loaded, so mixSeed is set before decryptMixed
                // reads it.
                initMixSeed()
            }

            private fun initMixSeed() {
                mixSeed = 6736744285548435710L
            }

            /* Decodes a string char by char, mixing each value with the seed. */
            private fun decryptMixed(key: Int, encoded: CharArray): String {
                // The shared IndexedKey carries the key and the loop index between this method and
                // the reflective helpers it calls.
                val state = IndexedKey()
                state.key = key
                val length = encoded.size
                val mixed = LongArray(length)
                state.index = 0
                while (state.index < encoded.size) {
                    val index = state.index
                    val encodedChar = encoded[state.index]
                    // The first pass asks a reflective helper for a long value for each encoded
                    // char, then masks it with mixSeed combined with a constant.
                    val value = unwrapped {
                        val method = MethodLookup.cached(-80743950) ?: MethodLookup.resolve(
                            36 - KeyEvent.keyCodeFromString(""),
                            7 - SystemClock.elapsedRealtime().compareTo(0L),
                            (36911 - SystemClock.uptimeMillis().compareTo(0L)).toChar(),
                            1162056812, false, "",
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, encodedChar.code, state, state) as Long
                    }
                    mixed[index] = value xor (mixSeed xor 0x2513b1a0286094e7L)
                    // As in the other decoders, state.index is only advanced through this
                    // reflective call.
                    unwrapped {
                        val method = MethodLookup.cached(2115236661) ?: MethodLookup.resolve(
                            30 - View.resolveSizeAndState(0, 0, 0),
                            5 - TextUtils.indexOf("", '0', 0),
                            KeyEvent.normalizeMetaState(0).toChar(),
                            -1065380181, false, "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, state, state)
                    }
                }
                val decoded = CharArray(length)
                // The index is reset because the second pass walks the array again from the start,
                // using the same advancing call.
                state.index = 0
                while (state.index < encoded.size) {
                    // Each mixed long is cut to an Int and then to a Char, so only its low 16 bits
                    // survive.
                    decoded[state.index] = mixed[state.index].toInt().toChar()
                    unwrapped {
                        val method = MethodLookup.cached(2115236661) ?: MethodLookup.resolve(
                            TextUtils.getCapsMode("", 0, 0) + 30,
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 6,
                            (MotionEvent.axisFromString("") + 1).toChar(),
                            -1065380181, false, "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, state, state)
                    }
                }
                return String(decoded)
            }
        }
    }

    /*
      Returns every bill when a keyword matches the query, otherwise the bills whose nick
      equals one of the matching tags.
   */
    private fun getResults(): Result {
        // Collects the matching bills in response order.
        val mTagsContainedInResults: MutableList<GetOneBillPaymentList.GnbBillListDTO> =
            ArrayList()
        val currentTags = pickUpDetail.searchTags.tags
        // Any keyword that survived setQuery makes the whole bill list the result. An empty query
        // is one such case: every string contains "", so all keywords survive and every bill is
        // returned.
        if (pickUpDetail.searchTags.keywords.isNotEmpty()) {
            val rewardListDTOS: List<GetOneBillPaymentList.GnbBillListDTO>? = response?.dtOneBillList
            if (rewardListDTOS != null && rewardListDTOS.isNotEmpty()) {
                mTagsContainedInResults.addAll(rewardListDTOS!!)
            }
        }

        // Tag matching runs only when the keyword branch added nothing. That includes the case
        // where keywords matched but the list itself was empty, in which case this branch also
        // finds nothing.
        if (mTagsContainedInResults.isEmpty()) {
            val rewardListDTOS: List<GetOneBillPaymentList.GnbBillListDTO>? = response?.dtOneBillList
            if (rewardListDTOS != null) {
                if (rewardListDTOS.isNotEmpty()) {
                    for (mTagDTO in rewardListDTOS) {
                        // distinct keeps a bill from being added once per duplicate tag. For
                        // example, filtered tags ["Home","Home"] become ["Home"], so each bill
                        // with nick "Home" is added once. A bill with a null nick never equals a
                        // tag, even though its "" entry is among the tags.
                        for (tag in currentTags.distinct()) {
                            if (mTagDTO.nick == tag) {
                                mTagsContainedInResults.add(mTagDTO)
                            }
                        }
                    }
                }
            }
        }
        return Result(pickUpDetail, mTagsContainedInResults)
    }



    /*
  Keeps the tags and keywords that contain the query, ignoring case.
   */
    private fun setQuery(q: String) {
        val currentSearchDetails = searchObjectDetails
        // Both sides are lowercased with Locale.US, so matching does not change with the device
        // locale; for example, "I" always lowercases to "i".
        val filteredTags = currentSearchDetails.searchTags.tags.filter {
            it.lowercase(Locale.US).contains(q.lowercase(Locale.US))
        }
        val filteredKeywords =
            currentSearchDetails.searchTags.keywords.filter {
                it.lowercase(Locale.US).contains(q.lowercase(Locale.US))
            }
        // Builds a fresh PickUp on every call instead of changing searchObjectDetails, so the
        // unfiltered set stays intact.
        pickUpDetail = PickUp(
            currentSearchDetails.subCategory,
            currentSearchDetails.parentCategory,
            Tags(filteredTags, filteredKeywords)
        )
        query = q
    }
    /*
     Filters by the query and returns the matching bills.
     */
    fun findInBucket(q: String): Result {
        // Must run first: getResults reads the pickUpDetail that this call assigns.
        setQuery(q)
        // getResults is evaluated twice from the same pickUpDetail and response. The stored
        // display wrapper and the returned Result are separate objects holding equal lists.
        resultsOneBills = ResultsForDisplay(
            getResults().objectsArray
        )
        return getResults()
    }

    companion object {

        /*
        Tables for decoding the keyword strings.
         */
        private const val encodedOffset = 48
        /**
         * Read by decodeName as byte steps between successive output bytes.
         */
        private val encodedData: ByteArray = byteArrayOf()
        /**
         * Character table used by decryptPairs. When it is null, the mapping step there is
         * skipped.
         */
        private var decodeTable: CharArray? = null
        private var decodeKey: Char = '\u0000'

        /**
         * Sets decodeTable and decodeKey when the companion first loads, before decryptPairs is
         * called from the outer class's init.
         */
        init {
            initDecodeTables()
        }

        private fun initDecodeTables() {
            decodeTable = charArrayOf()
            decodeKey = '\u0cf5'
        }

        /**
         * Writes 1 − 2 * third bytes, starting from a value derived from first. Each later byte
         * subtracts the next encodedData step, beginning at index 4 − 4 * second. With third 0 the
         * array has one byte and encodedData is never read.
         */
        private fun decodeName(first: Short, second: Short, third: Short): String {
            var position = 4 - second * 4
            var value = 120 - first
            val last = -(third * 2)
            val bytes = ByteArray(1 - third * 2)
            bytes[0] = value.toByte()
            var count = 1
            if (last != 0) {
                var step = encodedData[position].toInt()
                while (true) {
                    value -= step
                    position++
                    val index = count
                    bytes[index] = value.toByte()
                    count = index + 1
                    if (index == last) break
                    step = encodedData[position].toInt()
                }
            }
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
        }

        /* Decodes a string pair by pair through a permuted character table. */
        private fun decryptPairs(encoded: CharArray, length: Int, shift: Byte): String {
            val state = CharPermuter()
            // Each table char is passed through a reflective helper. The mapped copy then replaces
            // the table for this call only; decodeTable itself is unchanged.
            var table = decodeTable
            val source = table
            if (source != null) {
                val mapped = CharArray(source.size)
                for (index in source.indices) {
                    mapped[index] = unwrapped {
                        val method = MethodLookup.cached(1367257159) ?: MethodLookup.resolve(
                            320 - View.MeasureSpec.getSize(0),
                            6 - View.MeasureSpec.getSize(0),
                            (3213 - (KeyEvent.getMaxKeyCode() shr 16)).toChar(),
                            -283978279, false, decodeName(1, 0, 0),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                        (method as Method).invoke(null, source[index].code) as Char
                    }
                }
                table = mapped
            }
            // The same helper turns decodeKey into the key char. Its code is used below as the row
            // width of the table, so index = row * key + column.
            val key = unwrapped {
                val method = MethodLookup.cached(1367257159) ?: MethodLookup.resolve(
                    ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 320,
                    7 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                    (3212 - TextUtils.indexOf("", '0')).toChar(),
                    -283978279, false, decodeName(1, 0, 0),
                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                )
                (method as Method).invoke(null, decodeKey.code) as Char
            }
            val decoded = CharArray(length)
            val pairLength: Int
            // With an odd length, the last char has no partner, so it is decoded on its own by
            // subtracting shift. Pairs then cover only the first length − 1 chars.
            if (length % 2 != 0) {
                pairLength = length - 1
                decoded[pairLength] = (encoded[pairLength].code - shift).toChar()
            } else {
                pairLength = length
            }
            // For lengths 0 and 1 there is no complete pair, so the pair loop is skipped.
            if (pairLength > 1) {
                state.index = 0
                while (state.index < pairLength) {
                    state.first = encoded[state.index]
                    state.second = encoded[state.index + 1]
                    // Two identical chars in a pair are each just shifted down, without using the
                    // table.
                    if (state.first == state.second) {
                        decoded[state.index] = (state.first.code - shift).toChar()
                        decoded[state.index + 1] = (state.second.code - shift).toChar()
                    } else {
                        // A reflective helper receives the shared state and the key and returns a
                        // column. The branches below compare it with state.secondColumn and also
                        // read the rows and columns stored on state.
                        val column = unwrapped {
                            val method = MethodLookup.cached(-171403031) ?: run {
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val complexToFloat = TypedValue.complexToFloat(0)
                                MethodLookup.resolve(
                                    112 - (Process.myPid() shr 22),
                                    7 - elapsedRealtime.compareTo(0L),
                                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(),
                                    1269103991, false, decodeName(3, 0, 0),
                                    arrayOf<Class<*>?>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(
                                null, state, state, key.code, state, state, key.code,
                                state, state, key.code, state, state, key.code, state
                            ) as Int
                        }
                        if (column == state.secondColumn) {
                            // Same column
                            val firstIndex = unwrapped {
                                val method = MethodLookup.cached(-269196218) ?: MethodLookup.resolve(
                                    302 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                    Gravity.getAbsoluteGravity(0, 0) + 6,
                                    (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 17107).toChar(),
                                    1368916440, false, decodeName(0, 0, 0),
                                    arrayOf<Class<*>?>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                    )
                                )
                                (method as Method).invoke(
                                    null, state, state, key.code, key.code, state, state,
                                    key.code, key.code, state, key.code, state
                                ) as Int
                            }
                            // The second char keeps its own row and column. Only the first index
                            // comes from the helper.
                            val secondIndex = state.secondRow * key.code + state.secondColumn
                            decoded[state.index] = table!![firstIndex]
                            decoded[state.index + 1] = table!![secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: step both columns back
                            state.firstColumn = (state.firstColumn + key.code - 1) % key.code
                            state.secondColumn = (state.secondColumn + key.code - 1) % key.code
                            val firstIndex = state.firstRow * key.code + state.firstColumn
                            val secondIndex = state.secondRow * key.code + state.secondColumn
                            decoded[state.index] = table!![firstIndex]
                            decoded[state.index + 1] = table!![secondIndex]
                        } else {
                            // Rectangle: swap the columns
                            val firstIndex = state.firstRow * key.code + state.secondColumn
                            val secondIndex = state.secondRow * key.code + state.firstColumn
                            decoded[state.index] = table!![firstIndex]
                            decoded[state.index + 1] = table!![secondIndex]
                        }
                    }
                    state.index += 2
                }
            }
            // The final XOR applies to every char, including the unpaired last one and any chars
            // from the identical-pair branch.
            for (i in 0 until length) {
                decoded[i] = (decoded[i].code xor 0x359a).toChar()
            }
            return String(decoded)
        }
    }
}

/* Runs a reflective call and rethrows the cause of a wrapped failure. */
private inline fun <T> unwrapped(block: () -> T): T =
    try {
        // Method.invoke wraps a failure of the invoked method in InvocationTargetException;
        // rethrowing the cause surfaces the original exception. A throwable with no cause is
        // rethrown as is.
        block()
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
