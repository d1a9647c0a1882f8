/*
 * Searches the utility bills in a GetBill response by free text for local search. The constructor
 * collects each bill's nickname as a tag and pairs these tags with four keyword strings built by
 * the companion's decode. findInBucket filters both lists by case-insensitive substring match and
 * then chooses the bills. A keyword hit returns every bill; otherwise only bills whose nickname
 * equals a matched tag are returned. setQuery must run before getResults because it sets the
 * pickUpDetail that getResults reads.
 */
package app.com.brd.ui.localsearch.searchmodels.widgets.billsandpayments

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import reflect.MethodLookup
import app.reflect.PositionHolder
import com.veldarex.shared.constant.LocalSearchItem
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.localsearch.searchmodels.widgets.PickUp
import com.veldarex.shared.localsearch.searchmodels.widgets.Tags
import java.lang.reflect.Method
import java.util.Locale

class ObjectUtilityBills(private val response: GetBill?) {

    /**
     * Holds the unfiltered tags and keywords, built once in init; setQuery filters from it on
     * every search.
     */
    private var searchObjectDetails: PickUp

    private var query: String

    /**
     * Filtered copy set by setQuery; reading it in getResults before any setQuery call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pickUpDetail: PickUp

    /**
     * Holds the bills found by the latest search and is overwritten on each findInBucket call.
     */
    private var resultsUtilityBills: ResultsForDisplay? = null

    /**
     * Four interned strings produced by decode; setQuery matches them against the query in the
     * same way as the nicknames.
     */
    private val keywords =
        arrayListOf<String>(
            decode(
                signOf(ViewConfiguration.getZoomControlsTimeout()) + 237, charArrayOf(),
                13 - TextUtils.getOffsetAfter("", 0), 9 - ((Process.getThreadPriority(0) + 20) shr 6), false
            ).intern(),
            decode(
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 243, charArrayOf(),
                TextUtils.indexOf("", "", 0) + 13, 4 - MotionEvent.axisFromString(""), false
            ).intern(),
            decode(
                signOf(ViewConfiguration.getScrollFriction()) + 241, charArrayOf(),
                12 - (ViewConfiguration.getScrollBarSize() shr 8), 2 - (Process.myPid() shr 22), false
            ).intern(),
            decode(
                TextUtils.indexOf("", "", 0, 0) + 251, charArrayOf(),
                7 - TextUtils.getOffsetAfter("", 0), signOf(TypedValue.complexToFloat(0)) + 7, false
            ).intern()
        )

    init {
        // Bill nicknames become the search tags
        val utilities = arrayListOf<String>()
        response?.datasetUBP?.utilityBills?.let {
            if (it.isNotEmpty()) {
                for (utilityBills in it) {
                    // A null nickname becomes an empty tag, which survives setQuery only for an
                    // empty query and never equals the bill's null nick in getResults, so that
                    // bill is found only through a keyword hit.
                    val nick = utilityBills.nick ?: ""

                    utilities.add(nick)
                }
            }
        }

        val searchTags = Tags(utilities, keywords)
        val subcategory = LocalSearchItem.UTILITY_BILLS.value
        val parentCategory = ""


        searchObjectDetails = PickUp(parentCategory, subcategory, searchTags)
        query = ""
    }

    public fun findInBucket(text: String): Result {
        // setQuery has to come first, because getResults reads the pickUpDetail it assigns.
        setQuery(text)
        // getResults runs twice, so the stored display list and the returned Result hold separate
        // lists built from the same pickUpDetail.
        resultsUtilityBills = ResultsForDisplay(getResults().objectsArray)
        return getResults()
    }

    private fun setQuery(text1: String) {
        val tags = arrayListOf<String>()
        for (temp in searchObjectDetails.searchTags.tags) {
            // Both sides are lowercased under Locale.US, so query "WAT" keeps tag "Water Home"
            // because "water home" contains "wat"; an empty query keeps every tag.
            if (temp.lowercase(Locale.US).contains(text1.lowercase(Locale.US))) {
                tags.add(temp)
            }
        }

        val keys = arrayListOf<String>()
        for (temp in searchObjectDetails.searchTags.keywords) {
            if (temp.lowercase(Locale.US).contains(text1.lowercase(Locale.US))) {
                keys.add(temp)
            }
        }

        val category = searchObjectDetails.subCategory
        val subcategory = searchObjectDetails.parentCategory
        pickUpDetail = PickUp(category, subcategory, Tags(tags, keys))
        query = text1
    }

    private fun getResults(): Result {
        val utilityBills = arrayListOf<GetBill.GNBBill>()

        val searchTags = pickUpDetail.searchTags.tags
        // Any matched keyword short-circuits tag matching and adds every bill in the response.
        if (pickUpDetail.searchTags.keywords.isNotEmpty()) {
            response?.datasetUBP?.utilityBills?.let {
                if (it.isNotEmpty()) {
                    utilityBills.addAll(response.datasetUBP?.utilityBills!!)
                }
            }
        }
        // Also reached when a keyword matched but the response has no bills, in which case the tag
        // loop finds nothing either.
        if (utilityBills.isEmpty()) {
            response?.datasetUBP?.utilityBills?.let {
                if (it.isNotEmpty()) {
                    for (bills in response.datasetUBP?.utilityBills!!) {
                        // If two bills are both nicknamed "Home", the tag list holds "Home" twice;
                        // distinct keeps each bill from being added once per copy.
                        for (temp in searchTags.distinct()) {
                            if (bills.nick == temp) {
                                utilityBills.add(bills)
                            }
                        }
                    }
                }
            }
        }

        val searchObjectDetails = pickUpDetail
        val result = Result(searchObjectDetails, utilityBills)

        return result
    }

    data class Result(
        val searchObjectDetails: PickUp, var objectsArray: MutableList<GetBill.GNBBill>
    )

    data class ResultsForDisplay(
        val objectsArray: MutableList<GetBill.GNBBill>
    )

    companion object {
        // Key passed to the character transform for every decoded character
        private const val CHAR_KEY = -1215772512

        private val nameBytes = byteArrayOf()

        /**
         * Reduces a Long to -1, 0 or 1 so that platform values can feed small integer arguments.
         */
        private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        /**
         * A NaN input fails both comparisons and maps to -1.
         */
        private fun signOf(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

        // Builds a string from shifted characters, optionally rotated and reversed
        private fun decode(offset: Int, chars: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
            // The same cursor is passed to the second invoked method, and the loop depends on that
            // call to advance cursor.position, since nothing in the loop body increments it.
            val cursor = PositionHolder()
            var result = CharArray(length)
            cursor.position = 0
            while (cursor.position < length) {
                cursor.current = chars[cursor.position]
                // Each character starts as the input character plus offset and is then replaced by
                // what the first invoked method returns for that code and CHAR_KEY.
                result[cursor.position] = (offset + cursor.current.code).toChar()
                val index = cursor.position
                val mixed = try {
                    // Uses the cached Method when getCached returns one and otherwise falls back
                    // to MethodLookup.load; invoke gets a null receiver, so a static method is
                    // expected.
                    val method = MethodLookup.getCached(590080652)
                        ?: MethodLookup.load(
                            ExpandableListView.getPackedPositionChild(0L) + 449,
                            6 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            (signOf(ViewConfiguration.getScrollFriction()) + 59490).toChar(),
                            -1656254702, false, decodeName(0, 0, 1),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    (method as Method).invoke(null, result[index].code, CHAR_KEY) as Char
                } catch (e: Throwable) {
                    // Reflection wraps a thrown exception in InvocationTargetException, so
                    // rethrowing its cause gives decode's caller the original exception.
                    throw e.cause ?: e
                }
                result[index] = mixed
                try {
                    val method = MethodLookup.getCached(-490233314)
                        ?: MethodLookup.load(
                            508 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            3 - signOf(ExpandableListView.getPackedPositionForGroup(0)),
                            (signOf(SystemClock.elapsedRealtime()) + 22440).toChar(),
                            1554761600, false, decodeName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation: with length 5 and rotation 2, the first two characters
            // move to the end, so "abcde" becomes "cdeab".
            if (rotation > 0) {
                cursor.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - cursor.shift, cursor.shift)
                System.arraycopy(copy, cursor.shift, result, 0, length - cursor.shift)
            }
            // Writes the characters back to front into a new array, again advancing the cursor
            // through the invoked method.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.position = 0
                while (cursor.position < length) {
                    reversed[cursor.position] = result[length - cursor.position - 1]
                    try {
                        val method = MethodLookup.getCached(-490233314)
                            ?: MethodLookup.load(
                                signOf(ExpandableListView.getPackedPositionForChild(0, 0)) + 509,
                                2 - signOf(ExpandableListView.getPackedPositionForChild(0, 0)),
                                (View.MeasureSpec.getMode(0) + 22441).toChar(),
                                1554761600, false, decodeName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            return String(result)
        }

        // Builds a lookup name from the stored byte deltas
        private fun decodeName(count: Int, start: Int, base: Int): String {
            // With count 0, last is 0, so the loop writes one byte, base + 98, and returns before
            // nameBytes is ever read.
            val last = count * 4
            var index = 4 - start * 2
            var value = base + 98
            val bytes = ByteArray(last + 1)
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                value -= nameBytes[index]
                index++
            }
        }
    }
}
