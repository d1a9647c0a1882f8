/*
 * Filters the bills in a GetBillData response against search text for the donation and zakat
 * category, and builds at runtime the keyword strings that the search also checks. findInBucket
 * drives the flow: setQuery narrows a PickUp built from every bill's ttName and the keywords, then
 * getResults turns that narrowed PickUp into the list of matching bills. pickUpDetail is written
 * by setQuery and read by getResults, so getResults must run after at least one setQuery call. The
 * companion helpers build strings by reversing and shifting characters through lookup tables and
 * reflected methods fetched through MethodLookup.
 */
package app.com.brd.ui.localsearch.searchmodels.widgets

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.annotation.Keep
import com.veldarex.shared.constant.LocalSearchItem
import com.veldarex.shared.data.model.paymentsmodels.GetBillData
import com.veldarex.shared.localsearch.searchmodels.widgets.PickUp
import com.veldarex.shared.localsearch.searchmodels.widgets.Tags
import java.lang.reflect.Method
import java.util.Locale
import app.reflect.CharPermuter
import app.reflect.IntPair
import reflect.MethodLookup

/**
 * Holds one bills response for its lifetime; the tag list is taken from it at construction, so
 * outDTDataset must be non-null then or the !! throws.
 */
@Keep
class ObjectDonationAndZakat(private val response: GetBillData) {
    /**
     * Holds only the matched bills, without the filtered PickUp; findInBucket stores one in
     * resultsDonationAndZakat.
     */
    @Keep
    data class ResultsDonationAndZakatForDisplay(
        val objectsArray: List<GetBillData.GnbBillList>
    )

    // Keyword strings are stored encoded and decoded at runtime
    private val keywords = arrayListOf(
        decodeBytes(byteArrayOf(), null, 127 - signOf(TypedValue.complexToFloat(0)), null).intern(),
        decodeBytes(byteArrayOf(), null, 128 - signOf(SystemClock.elapsedRealtimeNanos()), null).intern(),
        decodeChars(ViewConfiguration.getKeyRepeatTimeout() shr 16, charArrayOf()).intern(),
        decodeBytes(byteArrayOf(), null, 126 - TextUtils.indexOf("", '0', 0), null).intern(),
        decodeChars(ViewConfiguration.getKeyRepeatTimeout() shr 16, charArrayOf()).intern(),
        decodeChars(signOf(TypedValue.complexToFloat(0)), charArrayOf()).intern(),
        decodeChars(signOf(AudioTrack.getMinVolume()), charArrayOf()).intern(),
        decodeBytes(byteArrayOf(), null, 127 - signOf(TypedValue.complexToFloat(0)), null).intern(),
        decodeChars(View.resolveSizeAndState(0, 0, 0), charArrayOf()).intern(),
        decodeChars(signOf(ViewConfiguration.getScrollFriction()) - 1, charArrayOf()).intern()
    )
    /**
     * Set on each findInBucket call from a separate getResults call than the one whose result is
     * returned, so the two lists have the same contents but are distinct objects.
     */
    private lateinit var resultsDonationAndZakat: ResultsDonationAndZakatForDisplay

    /**
     * Filtered PickUp from the latest setQuery; it is lateinit, so reading it in getResults before
     * any setQuery throws UninitializedPropertyAccessException.
     */
    private lateinit var pickUpDetail: PickUp

    /**
     * Returned by findInBucket: the filtered PickUp plus the matching bills; objectsArray is a
     * var, so callers can replace the list.
     */
    @Keep
    data class ResultDonationAndZakat(
        val searchObjectDetails: PickUp,
        var objectsArray: List<GetBillData.GnbBillList>
    )

    /**
     * Unfiltered baseline: each query filters from this, never from the previous result, so
     * successive searches do not narrow cumulatively. Tags keep one entry per bill, duplicates
     * included.
     */
    @Suppress("LocalVariableName")
    private var searchObjectDetails = PickUp(
        subCategory = "",
        parentCategory = LocalSearchItem.DONATION_AND_ZAKAT.value,
        searchTags = Tags(
            tags = response.outDTDataset!!.gnbBillList.map {
                it.ttName
            },
            keywords = keywords
        )
    )

    /**
     * Last text passed to setQuery; it is only stored here.
     */
    @Keep
    private var query: String = ""

    /**
     * Replaces pickUpDetail with the baseline narrowed to the tags and keywords that contain the
     * query, ignoring case. An empty query keeps everything, since every string contains the empty
     * string.
     */
    @Keep
    private fun setQuery(_query: String) {
        // Lowercases both sides with Locale.US, so matching does not depend on the device locale;
        // for example, query "ZAK" keeps the tag "Zakat Al-Fitr" and drops "Alms Fund".
        fun filterTags(previousSearchObjects: PickUp, _query: String): PickUp {
            val filteredTagsArray =
                previousSearchObjects.searchTags.tags.filter { tagName ->
                    tagName.lowercase(Locale.US).contains(_query.lowercase(Locale.US))
                }
            val filteredKeywordsArray =
                previousSearchObjects.searchTags.keywords.filter { keyword ->
                    keyword.lowercase(Locale.US).contains(_query.lowercase(Locale.US))
                }
            // Category fields pass through unchanged; only the two lists are narrowed.
            return PickUp(
                previousSearchObjects.subCategory,
                previousSearchObjects.parentCategory,
                Tags(filteredTagsArray, filteredKeywordsArray)
            )
        }

        pickUpDetail = filterTags(searchObjectDetails, _query)

        query = _query
    }

    /**
     * Chooses between two cases: if any keyword survived filtering, every bill in the response
     * matches; otherwise a bill matches when its ttName is among the surviving tags.
     */
    @Keep
    private fun getResults(): ResultDonationAndZakat {
        val matchingArray = mutableListOf<GetBillData.GnbBillList>()
        val tags = pickUpDetail.searchTags.tags

        // A keyword hit counts as a match for the whole category, so all bills are returned in
        // response order.
        if (pickUpDetail.searchTags.keywords.isNotEmpty()) {
            matchingArray
                .addAll(response.outDTDataset!!.gnbBillList)
        }

        // The list is empty here only when no keyword matched. Example: bills "Alms Fund" and
        // "Zakat Al-Fitr", query "fitr", and no keyword containing "fitr": tags become ["Zakat
        // Al-Fitr"] and only that bill is returned. Several bills sharing that ttName would all
        // match.
        if (matchingArray.isEmpty()) {

            response.outDTDataset!!.gnbBillList.forEach { objectItem ->
                if (tags.contains(objectItem.ttName)) {
                    matchingArray.add(objectItem)
                }
            }
        }
        // The returned PickUp is the filtered one, not the baseline.
        return ResultDonationAndZakat(
            searchObjectDetails = pickUpDetail,
            objectsArray = matchingArray
        )
    }

    /**
     * Public entry point: setQuery must come first because getResults reads pickUpDetail.
     * getResults is then called twice, and each call builds a fresh list from the same
     * pickUpDetail and response.
     */
    @Keep
    fun findInBucket(query: String): ResultDonationAndZakat {
        setQuery(query)
        resultsDonationAndZakat = ResultsDonationAndZakatForDisplay(
            objectsArray = getResults().objectsArray
        )
        return getResults()
    }

    /**
     * These helpers run while the keywords list is initialized, that is, during construction of
     * every instance.
     */
    private companion object {
        /**
         * Empty but non-null, so decodeBytes enters its remapping step, which then has no chars to
         * map.
         */
        private val charTable: CharArray? = charArrayOf()
        private val tableShift = 2083946459
        /**
         * Checked first in decodeBytes; while it is true, the byte branch returns before the char
         * and int branches are reached.
         */
        private val byteMode = true
        private val charMode = true
        private val charKey = 4736450332930946448L
        private val nameBytes = byteArrayOf()
        /**
         * Combined with flag bits to form the seed that buildName turns into a method name.
         */
        private val nameSeed = 33

        /**
         * Sign of a float as 1, 0 or -1; NaN fails both comparisons and yields -1.
         */
        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        /**
         * Sign of a long as -1, 0 or 1.
         */
        private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        // Reflective calls rethrow the underlying cause instead of the wrapper
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Any throwable with a cause is replaced by that cause, so a reflected method's
                // own exception reaches the caller instead of InvocationTargetException; a
                // throwable without a cause is rethrown unchanged.
                throw e.cause ?: e
            }

        /**
         * Builds a string from one of three sources, read back to front: each source code, offset
         * by shift, indexes the remapped table, and key is subtracted from the char found there.
         * Every table char first goes through a reflected Int-to-Char method, then key comes from
         * another reflected method applied to tableShift.
         */
        private fun decodeBytes(bytes: ByteArray?, ints: IntArray?, shift: Int, chars: CharArray?): String {
            val pair = IntPair()
            var table = charTable
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                for (index in 0 until length) {
                    val c = table[index]
                    mapped[index] = unwrapping {
                        // The Method is taken from the MethodLookup cache by id and resolved only
                        // on a miss; the arguments are passed through as given.
                        var method = MethodLookup.getCached(884647761)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                48 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                6 - TextUtils.indexOf("", ""),
                                Color.blue(0).toChar(),
                                -1965636913,
                                false,
                                "",
                                arrayOf(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, c.code) as Char
                    }
                }
                // Later lookups index the remapped table, not charTable.
                table = mapped
            }
            val key = unwrapping {
                var method = MethodLookup.getCached(-527748713)
                if (method == null) {
                    val seed = (nameSeed or 0xc).toByte()
                    val offset: Byte = -1
                    method = MethodLookup.resolve(
                        TextUtils.getCapsMode("", 0, 0) + 535,
                        ImageFormat.getBitsPerPixel(0) + 4,
                        (signOf(SystemClock.elapsedRealtime()) - 1).toChar(),
                        1592218633,
                        false,
                        buildName(seed.toInt(), offset.toInt(), (offset + 1).toByte().toInt()),
                        arrayOf(Int::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, tableShift) as Int
            }
            if (byteMode) {
                // bytes must be non-null here. Example: for a source of length 3, decoded[0] comes
                // from source[2] and decoded[2] from source[0], so the output order is the input
                // reversed.
                val source = bytes!!
                pair.length = source.size
                val decoded = CharArray(pair.length)
                pair.index = 0
                while (pair.index < pair.length) {
                    decoded[pair.index] =
                        (table!![source[pair.length - 1 - pair.index] + shift].code - key).toChar()
                    // The loop body never advances pair.index itself; progress depends on this
                    // reflected call, which receives pair, and without it the loop would not end.
                    unwrapping {
                        var method = MethodLookup.getCached(-986271398)
                        if (method == null) {
                            val seed = (nameSeed or 0x10).toByte()
                            val offset: Byte = -1
                            method = MethodLookup.resolve(
                                296 - View.resolveSize(0, 0),
                                6 - TextUtils.getOffsetAfter("", 0),
                                TextUtils.getOffsetAfter("", 0).toChar(),
                                2069550276,
                                false,
                                buildName(seed.toInt(), offset.toInt(), (offset + 1).toByte().toInt()),
                                arrayOf(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, pair, pair)
                    }
                }
                return String(decoded)
            }
            if (charMode) {
                val source = chars!!
                pair.length = source.size
                val decoded = CharArray(pair.length)
                pair.index = 0
                while (pair.index < pair.length) {
                    decoded[pair.index] =
                        (table!![source[pair.length - 1 - pair.index].code - shift].code - key).toChar()
                    unwrapping {
                        var method = MethodLookup.getCached(-986271398)
                        if (method == null) {
                            val seed = (nameSeed or 0x10).toByte()
                            val offset: Byte = -1
                            method = MethodLookup.resolve(
                                Color.rgb(0, 0, 0) + 16777512,
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 6,
                                (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                                2069550276,
                                false,
                                buildName(seed.toInt(), offset.toInt(), (offset + 1).toByte().toInt()),
                                arrayOf(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, pair, pair)
                    }
                }
                return String(decoded)
            }
            // Same mapping as the byte branch, but shift is subtracted and pair.index is advanced
            // locally.
            val source = ints!!
            pair.length = source.size
            val decoded = CharArray(pair.length)
            pair.index = 0
            while (pair.index < pair.length) {
                decoded[pair.index] = (table!![source[pair.length - 1 - pair.index] - shift].code - key).toChar()
                pair.index++
            }
            return String(decoded)
        }

        /**
         * Permutes the input, then uses its first four chars as a repeating key: each char from
         * position 4 on is xored with mixed[p % 4] and passed, with offset p - 4 and charKey, to a
         * reflected method whose Char result replaces it in place. The four key chars are dropped,
         * so mixed must hold at least four chars or the String constructor throws.
         */
        private fun decodeChars(count: Int, chars: CharArray): String {
            val permuter = CharPermuter()
            val mixed = CharPermuter.permute(charKey xor 0xda446ec43d8e9a58UL.toLong(), chars, count)
            permuter.position = 4
            while (permuter.position < mixed.size) {
                permuter.offset = permuter.position - 4
                val position = permuter.position
                // Example: at position 9 the partner is mixed[1] and the offset is 5.
                val value = (mixed[permuter.position].code xor mixed[permuter.position % 4].code).toLong()
                val offset = permuter.offset.toLong()
                val key = charKey
                mixed[position] = unwrapping {
                    var method = MethodLookup.getCached(-212998403)
                    if (method == null) {
                        val seed: Byte = 0
                        val nameOffset = (seed - 1).toByte()
                        method = MethodLookup.resolve(
                            Process.getGidForName("") + 107,
                            5 - MotionEvent.axisFromString(""),
                            (53785 - View.resolveSize(0, 0)).toChar(),
                            1294041955,
                            false,
                            buildName(seed.toInt(), nameOffset.toInt(), (nameOffset + 1).toByte().toInt()),
                            arrayOf(
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType
                            )
                        )
                    }
                    (method as Method).invoke(null, value, offset, key) as Char
                }
                // permuter.position is not advanced in this loop; the loop relies on this call,
                // which receives permuter, to move it forward.
                unwrapping {
                    var method = MethodLookup.getCached(1863778244)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            59 - KeyEvent.getModifierMetaStateMask().toByte(),
                            (KeyEvent.getMaxKeyCode() shr 16) + 6,
                            (43248 - TextUtils.lastIndexOf("", '0')).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, permuter, permuter)
                }
            }
            return String(mixed, 4, mixed.size - 4)
        }

        // Builds the name under which a reflected method is resolved
        private fun buildName(seed: Int, offset: Int, half: Int): String {
            // Produces count + 1 chars: the first is seed + 67, and each next one subtracts
            // nameBytes at the following index, starting at offset + 5. Every caller here passes
            // half 0, so count is 0 and the loop returns after one char without reading nameBytes.
            var index = offset + 4
            var value = seed + 67
            val count = half * 2
            val source = nameBytes
            val out = ByteArray(count + 1)
            var position = 0
            while (true) {
                index++
                out[position] = value.toByte()
                val next = position + 1
                if (position == count) {
                    // Each byte is masked with 0xff, so stored values above 127 become chars 128
                    // to 255 instead of negative codes.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                value += -source[index]
                position = next
            }
        }
    }
}
