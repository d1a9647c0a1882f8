/*
 * Builds a fixed list of quick-action categories, each pairing a title decoded at startup with a
 * drawable icon, and matches free-text queries against those titles. findInBucket drives the flow:
 * setQuery lowercases and rewrites the query, checks it against a keyword list, filters the full
 * title list into pickUpDetail, and getResults maps the surviving titles back to their category
 * objects. Titles and keywords come from two private decoders in the companion, one working on
 * character pairs over a square table and one on 64-bit blocks through 16 rounds, with helper
 * steps resolved by reflection through MethodRegistry. Result carries the filtered PickUp with the
 * matched categories and has its own decoder for its toString text.
 */
package app.com.brd.ui.localsearch.searchmodels.widgets

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.R
import com.veldarex.shared.constant.LocalSearchItem
import com.veldarex.shared.localsearch.searchmodels.widgets.LocalSearchCategory
import com.veldarex.shared.localsearch.searchmodels.widgets.PickUp
import com.veldarex.shared.localsearch.searchmodels.widgets.Tags
import guard.BlockState
import guard.MethodRegistry
import guard.PairState
import java.lang.reflect.Method
import java.util.Locale

/**
 * Instances keep mutable search state: pickUpDetail, resultsSettings and query describe the most
 * recent findInBucket call, and each call replaces all three.
 */
class ObjectSettings {
    /**
     * Full category list from init. getResults looks categories up here by exact title, and the
     * order of matches follows the tag order of searchObjectDetails, which is built from this
     * list.
     */
    private val tags: ArrayList<LocalSearchCategory>
    /**
     * Unfiltered PickUp holding every title. It is assigned only in init and is the source that
     * setQuery filters each query from, so one search never narrows a later one.
     */
    private var searchObjectDetails: PickUp
    /**
     * Filtered PickUp built by setQuery. Because it is lateinit, reading it through getResults
     * before the first findInBucket throws UninitializedPropertyAccessException.
     */
    private lateinit var pickUpDetail: PickUp
    /**
     * Categories matched by the most recent findInBucket, taken from the first of its two
     * getResults calls.
     */
    private lateinit var resultsSettings: List<LocalSearchCategory>
    /**
     * Raw query as passed in, before lowercasing or replacement; it stays empty until the first
     * search.
     */
    private var query: String

    /**
     * Titles of tags in the same order, used as the tag list of the unfiltered PickUp.
     */
    private val stringTags: List<String>

    /**
     * Runs once per instance: it decodes every title, interns it so equal titles share one String
     * instance, and builds the unfiltered PickUp. Each decoder call gets its length and offset
     * from a platform call combined with a constant, so each title depends on what those calls
     * return at runtime.
     */
    init {
        // Seventeen entries, each a decoded title with its icon resource; their order here is the
        // order in which matches are returned.
        val localSearchCategories = arrayListOf(
            LocalSearchCategory(
                title = decodePairs(
                    charArrayOf(),
                    KeyEvent.getDeadChar(0, 0) + 23,
                    (53 - TextUtils.indexOf("", '0', 0, 0)).toByte(),
                ).intern(),
                R.drawable.ic_icon_side_menu_trans_limit,
            ),
            LocalSearchCategory(
                title = decodePairs(
                    charArrayOf(),
                    View.combineMeasuredStates(0, 0) + 16,
                    (40 - KeyEvent.getModifierMetaStateMask().toByte()).toByte(),
                ).intern(),
                R.drawable.icon_side_menu_icon_raast,
            ),
            LocalSearchCategory(
                title = decodeBlocks(
                    ((Process.getThreadPriority(0) + 20) shr 6) + 26,
                    intArrayOf(),
                ).intern(),
                R.drawable.ic_icon_side_menu_qr_trans_limit,
            ),
            LocalSearchCategory(
                title = decodeBlocks(
                    AudioTrack.getMaxVolume().compareTo(0.0f) + 17,
                    intArrayOf(),
                ).intern(),
                R.drawable.ic_icon_side_menu_default_qr_account,
            ),
            LocalSearchCategory(
                title = decodeBlocks(
                    (ViewConfiguration.getEdgeSlop() shr 16) + 8,
                    intArrayOf(),
                ).intern(),
                R.drawable.ic_icon_side_menu_touch_id,
            ),
            LocalSearchCategory(
                title = decodePairs(
                    charArrayOf(),
                    9 - ((Process.getThreadPriority(0) + 20) shr 6),
                    (20 - TextUtils.getOffsetAfter("", 0)).toByte(),
                ).intern(),
                R.drawable.ic_dashboard_setting,
            ),
            LocalSearchCategory(
                title = decodePairs(
                    charArrayOf(),
                    10 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    (37 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toByte(),
                ).intern(),
                R.drawable.ic_icon_side_menu_display,
            ),
            LocalSearchCategory(
                title = decodeBlocks(
                    SystemClock.uptimeMillis().compareTo(0L) + 5,
                    intArrayOf(),
                ).intern(),
                R.drawable.ic_icon_side_menu_motion,
            ),
            LocalSearchCategory(
                title = decodeBlocks(
                    ExpandableListView.getPackedPositionType(0L) + 8,
                    intArrayOf(),
                ).intern(),
                R.drawable.ic_language_setting,
            ),
            LocalSearchCategory(
                title = decodeBlocks(
                    8 - Color.blue(0),
                    intArrayOf(),
                ).intern(),
                R.drawable.ic_icon_go_green_leaf,
            ),
            LocalSearchCategory(
                title = decodeBlocks(
                    ExpandableListView.getPackedPositionGroup(0L) + 16,
                    intArrayOf(),
                ).intern(),
                R.drawable.ic_icon_whatsapp_banking,
            ),
            LocalSearchCategory(
                title = decodePairs(
                    charArrayOf(),
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 8,
                    (76 - Color.alpha(0)).toByte(),
                ).intern(),
                R.drawable.ic_watch,
            ),
            LocalSearchCategory(
                title = decodeBlocks(
                    16 - KeyEvent.getDeadChar(0, 0),
                    intArrayOf(),
                ).intern(),
                R.drawable.ic_internet_banking,
            ),
            LocalSearchCategory(
                title = decodePairs(
                    charArrayOf(),
                    14 - (ViewConfiguration.getTapTimeout() shr 16),
                    (View.MeasureSpec.getMode(0) + 68).toByte(),
                ).intern(),
                R.drawable.ic_icon_verify_account,
            ),
            LocalSearchCategory(
                title = decodePairs(
                    charArrayOf(),
                    (ViewConfiguration.getTouchSlop() shr 8) + 8,
                    (SystemClock.uptimeMillis().compareTo(0L) + 21).toByte(),
                ).intern(),
                R.drawable.ic_icon_side_menu_my_alerts,
            ),
            LocalSearchCategory(
                title = decodeBlocks(
                    19 - (Process.myPid() shr 22),
                    intArrayOf(),
                ).intern(),
                R.drawable.ic_notification_center,
            ),
            LocalSearchCategory(
                title = decodePairs(
                    charArrayOf(),
                    ExpandableListView.getPackedPositionChild(0L) + 26,
                    (SystemClock.elapsedRealtimeNanos().compareTo(0L) + 51).toByte(),
                ).intern(),
                R.drawable.ic_menu_account_delink,
            ),
        )

        // tags takes this same ArrayList rather than a copy.
        tags = localSearchCategories

        // The mapping keeps one title per category, so stringTags.size equals tags.size.
        stringTags = tags.map { it.title }

        // Both Tags arguments receive the titles in category order: stringTags and a second,
        // freshly mapped list of the same strings. subCategory stays empty and the parent category
        // is the quick-actions value.
        searchObjectDetails = PickUp(
            subCategory = "",
            parentCategory = LocalSearchItem.QUICK_ACTIONS.value,
            Tags(stringTags, tags.map { it.title }),
        )
        // Gives query a value before any search runs.
        query = ""
    }

    /**
     * Runs setQuery, then calls getResults twice: the first result's category list is kept in
     * resultsSettings and the second Result is returned. Both calls read the same pickUpDetail, so
     * for filtered tags [A, B] each builds Result(pickUpDetail, [category A, category B]); the two
     * compare equal but are different objects.
     */
    fun findInBucket(query: String): ObjectSettings.Result {
        // Must come first, since it sets pickUpDetail, which getResults reads.
        setQuery(query)
        resultsSettings = getResults().objectsArray
        return getResults()
    }

    /**
     * Rewrites the query, decides whether it contains any keyword, and stores the titles that
     * survive as pickUpDetail. Filtering always starts from searchObjectDetails, so each call is
     * independent of earlier ones.
     */
    private fun setQuery(query: String) {
        // Locale.US keeps lowercasing the same on every device, avoiding locale-specific mappings
        // such as the Turkish dotted and dotless i.
        val lowercaseQuery = query.lowercase(Locale.US)
        // Two literal, non-regex replacements, each of every occurrence. The second works on the
        // output of the first, so swapping them can change the result when one replacement
        // produces text the other matches.
        val normalizedQuery = lowercaseQuery.replace(
            decodePairs(
                charArrayOf(),
                3 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                (6 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)).toByte(),
            ).intern(),
            decodeBlocks(
                8 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                intArrayOf(),
            ).intern(),
        ).replace(
            decodePairs(
                charArrayOf(),
                7 - View.MeasureSpec.getMode(0),
                ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 114).toByte(),
            ).intern(),
            decodeBlocks(
                8 - TypedValue.complexToFloat(0).compareTo(0.0f),
                intArrayOf(),
            ).intern(),
        )

        // Seven decoded keywords; finding any one of them in the rewritten query turns on the
        // extra tag match in the filter below.
        val dictionary = listOf(
            decodeBlocks(
                16 - (ViewConfiguration.getTouchSlop() shr 8),
                intArrayOf(),
            ).intern(),
            decodeBlocks(
                8 - Color.blue(0),
                intArrayOf(),
            ).intern(),
            decodeBlocks(
                KeyEvent.normalizeMetaState(0) + 5,
                intArrayOf(),
            ).intern(),
            decodeBlocks(
                (KeyEvent.getMaxKeyCode() shr 16) + 17,
                intArrayOf(),
            ).intern(),
            decodePairs(
                charArrayOf(),
                TypedValue.complexToFloat(0).compareTo(0.0f) + 13,
                ((Process.myPid() shr 22) + 62).toByte(),
            ).intern(),
            decodeBlocks(
                TextUtils.indexOf("", '0', 0) + 17,
                intArrayOf(),
            ).intern(),
            decodePairs(
                charArrayOf(),
                ExpandableListView.getPackedPositionGroup(0L) + 19,
                (TextUtils.indexOf("", '0', 0) + 52).toByte(),
            ).intern(),
        )

        // These are plain substring tests, so a keyword inside a longer word still counts. In the
        // filter, each tag is lowercased and kept if it contains the rewritten query, so a query
        // that ends up empty keeps every tag. When containsKeyword is true, any tag whose
        // lowercased form equals one decoded title is also kept.
        val containsKeyword = dictionary.any { word -> normalizedQuery.contains(word) }

        // A keyword in the query also admits the one tag matched below in full
        val filteredTags = searchObjectDetails.searchTags.tags
            .filter { tag ->
                val lowercaseTag = tag.lowercase(Locale.US)
                (containsKeyword && lowercaseTag == decodeBlocks(
                    15 - TextUtils.indexOf("", '0', 0),
                    intArrayOf(),
                ).intern()) || lowercaseTag.contains(normalizedQuery)
            }

        // Keeps the unfiltered PickUp's categories and passes the filtered titles twice, in their
        // original order; duplicates in the source list stay duplicated.
        pickUpDetail = PickUp(
            subCategory = searchObjectDetails.subCategory,
            parentCategory = searchObjectDetails.parentCategory,
            Tags(filteredTags, filteredTags),
        )

        // Stores the caller's original text, not the lowercased and rewritten form used for
        // matching.
        this.query = query
    }

    /**
     * For each filtered title, finds the first category whose title is exactly equal
     * (case-sensitive) and appends it. Titles with no category are skipped, and a title listed
     * twice adds its category twice. Both return statements build the same Result, so an empty tag
     * list gives an empty objectsArray.
     */
    private fun getResults(): ObjectSettings.Result {
        // A fresh list is made on every call, so results from separate calls never share a list.
        val searchObjectCategories = arrayListOf<LocalSearchCategory>()
        // Inside run, searchTags refers to pickUpDetail's tags.
        pickUpDetail.run {
            val tagList = searchTags.tags
            tagList.forEach { tag ->
                tags.find { category -> category.title == tag }
                    ?.run { searchObjectCategories.add(this) }
            }
            if (tagList.isNotEmpty()) {
                return ObjectSettings.Result(pickUpDetail, searchObjectCategories)
            }
        }
        return ObjectSettings.Result(pickUpDetail, searchObjectCategories)
    }

    /**
     * Pairs the filtered PickUp with the categories it matched. equals, hashCode and toString are
     * written out here in place of the generated ones.
     */
    data class Result(
        val searchObjectDetails: PickUp,
        var objectsArray: List<LocalSearchCategory>,
    ) {
        /**
         * Combines the two field hashes as h1 * 31 + h2; for example, 2 and 5 give 67. Because
         * objectsArray is a var, reassigning it changes the hash, so a Result should not be
         * changed while it is held in a hash-based collection.
         */
        override fun hashCode() = searchObjectDetails.hashCode() * 31 + objectsArray.hashCode()

        override fun equals(other: Any?): Boolean {
            // Checks identity first, then type, then each field with ==, which calls equals. Two
            // Results are equal only when both the details and the category lists are equal.
            if (this === other) return true
            if (other !is ObjectSettings.Result) return false
            if (searchObjectDetails != other.searchObjectDetails) return false
            if (objectsArray != other.objectsArray) return false

            return true
        }

        /**
         * Builds the text from a decoded prefix, the details, a decoded separator, the category
         * list and a decoded suffix. The pieces come from this class's decodeText, which uses
         * Result's own table and key rather than the outer ones.
         */
        override fun toString() = buildString() {
            append(
                decodeText(
                    charArrayOf(),
                    TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 27,
                    (Color.red(0) + 83).toByte(),
                ).intern()
            )
            append(searchObjectDetails.toString())
            append(
                decodeText(
                    charArrayOf(),
                    TextUtils.getOffsetBefore("", 0) + 15,
                    (70 - ((Process.getThreadPriority(0) + 20) shr 6)).toByte(),
                ).intern()
            )
            append(objectsArray.toString())
            append(
                decodeText(
                    charArrayOf('\u35df'),
                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 1,
                    ((ViewConfiguration.getJumpTapTimeout() shr 16) + 44).toByte(),
                ).intern()
            )
        }

        /**
         * Holds Result's decoding state, kept apart from the outer companion's: a character table,
         * a key character and seed bytes for lookup names.
         */
        companion object {
            /**
             * Nullable: decodeText maps it through the reflective helper only when it is non-null,
             * but later indexes it with table!!.
             */
            private var resultCharTable: CharArray? = null
            /**
             * Mapped through the helper before use; the mapped value's code becomes the width of
             * the square table.
             */
            private var resultCharKey: Char = '\u0cf3'
            /**
             * Read by lookupName only when it builds more than one byte.
             */
            private val resultSeedBytes: ByteArray = byteArrayOf()

            /**
             * Runs when the companion is first initialized, before any decodeText call can read
             * the table.
             */
            init {
                initResultTables()
            }

            /**
             * Sets both fields to the same values as their declarations.
             */
            private fun initResultTables() {
                resultCharTable = charArrayOf()
                resultCharKey = '\u0cf3'
            }

            // Decodes text stored as substituted character pairs over a square table
            private fun decodeText(encoded: CharArray, length: Int, offset: Byte): String {
                // Carries the read position, the current pair and their rows and columns across
                // loop passes and through the reflective calls.
                val state = PairState()
                // The table is copied and each entry is passed through a reflective helper that
                // takes an Int and returns a Char. Only the local copy changes, so the field keeps
                // its stored form and the mapping is repeated on every call.
                var table = resultCharTable
                if (table != null) {
                    val count = table.size
                    val mapped = CharArray(count)
                    for (index in 0 until count) {
                        mapped[index] = try {
                            // Uses the Method that MethodRegistry has cached for this id;
                            // otherwise resolve looks it up from the given arguments. invoke with
                            // a null receiver means the method is static.
                            val method = (MethodRegistry.cached(1367257159) ?: MethodRegistry.resolve(
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 320,
                                6 - TextUtils.indexOf("", "", 0),
                                (ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 3213).toChar(),
                                -283978279,
                                false,
                                lookupName(0, 0, 2),
                                arrayOf<Class<*>>(Int::class.java),
                            )) as Method
                            method.invoke(null, table[index].code) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps exceptions from the target in
                            // InvocationTargetException. Rethrowing the cause surfaces the
                            // original exception, and the throwable itself is rethrown when it has
                            // no cause.
                            throw e.cause ?: e
                        }
                    }
                    table = mapped
                }
                // Applies the same helper and id as the table mapping to resultCharKey. key.code
                // is used below as the row width in indices of the form row * width + column and
                // as the modulus for column wraparound.
                val key = try {
                    val method = (MethodRegistry.cached(1367257159) ?: MethodRegistry.resolve(
                        320 - (ViewConfiguration.getScrollBarSize() shr 8),
                        5 - TextUtils.lastIndexOf("", '0', 0),
                        ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 3213).toChar(),
                        -283978279,
                        false,
                        lookupName(0, 0, 2),
                        arrayOf<Class<*>>(Int::class.java),
                    )) as Method
                    method.invoke(null, resultCharKey.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Holds exactly length characters, so encoded must have at least length entries.
                val decoded = CharArray(length)
                val pairedLength: Int
                // An odd length leaves one unpaired last character, which is only shifted down by
                // offset. For length 5, pairedLength is 4, decoded[4] = encoded[4] - offset, and
                // the loop handles pairs 0-1 and 2-3.
                if (length % 2 != 0) {
                    pairedLength = length - 1
                    decoded[pairedLength] = encoded[pairedLength] - offset.toInt()
                } else {
                    pairedLength = length
                }
                // Lengths 0 and 1 have no pairs, so the loop is skipped.
                if (pairedLength > 1) {
                    state.position = 0
                    while (state.position < pairedLength) {
                        state.first = encoded[state.position]
                        state.second = encoded[state.position + 1]
                        // Two equal characters are not looked up in the table; each is just
                        // shifted down by offset.
                        if (state.first == state.second) {
                            decoded[state.position] = state.first - offset.toInt()
                            decoded[state.position + 1] = state.second - offset.toInt()
                        } else {
                            // The branches below read rows and columns from state, so they rely on
                            // what this call and the next one leave in it. This call's return
                            // value is compared with the second column to pick the case.
                            val column = try {
                                val method = (MethodRegistry.cached(-171403031) ?: MethodRegistry.resolve(
                                    112 - ((Process.getThreadPriority(0) + 20) shr 6),
                                    6 - Color.green(0),
                                    (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                                    1269103991,
                                    false,
                                    lookupName(0, 0, 0),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                        Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java,
                                    ),
                                )) as Method
                                method.invoke(
                                    null, state, state, key.code, state, state, key.code, state, state,
                                    key.code, state, state, key.code, state,
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Three cases: the returned column equals the second column, both
                            // characters share a row, or neither, in which case each character
                            // takes the other's column.
                            if (column == state.secondColumn) {
                                val firstIndex = try {
                                    val method = (MethodRegistry.cached(-269196218) ?: MethodRegistry.resolve(
                                        Color.blue(0) + 302,
                                        7 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                                        (TextUtils.getCapsMode("", 0, 0) + 17106).toChar(),
                                        1368916440,
                                        false,
                                        lookupName(0, 0, 3),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Int::class.java, Any::class.java,
                                        ),
                                    )) as Method
                                    method.invoke(
                                        null, state, state, key.code, key.code, state, state, key.code,
                                        key.code, state, key.code, state,
                                    ) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                // The index is row times width plus column: with width 5, row 2
                                // and column 3 give 13.
                                val secondIndex = state.secondRow * key.code + state.secondColumn
                                // table!! requires resultCharTable to be non-null here; the null
                                // check above only skips the mapping step.
                                decoded[state.position] = table!![firstIndex]
                                decoded[state.position + 1] = table[secondIndex]
                            } else if (state.firstRow == state.secondRow) {
                                // Moves each column one step left with wraparound. Adding the
                                // width before subtracting 1 keeps the value non-negative: with
                                // width 5, column 0 becomes 4 and column 3 becomes 2.
                                state.firstColumn = (state.firstColumn + key.code - 1) % key.code
                                state.secondColumn = (state.secondColumn + key.code - 1) % key.code
                                val firstIndex = state.firstRow * key.code + state.firstColumn
                                val secondIndex = state.secondRow * key.code + state.secondColumn
                                decoded[state.position] = table!![firstIndex]
                                decoded[state.position + 1] = table[secondIndex]
                            } else {
                                // In this case each character takes the other's column: with width
                                // 5, a first character at row 1, column 3 and a second at row 2,
                                // column 0 give indices 1*5+0 = 5 and 2*5+3 = 13.
                                val firstIndex = state.firstRow * key.code + state.secondColumn
                                val secondIndex = state.secondRow * key.code + state.firstColumn
                                decoded[state.position] = table!![firstIndex]
                                decoded[state.position + 1] = table[secondIndex]
                            }
                        }
                        // Advances by a whole pair. pairedLength is even, so the loop ends exactly
                        // at it.
                        state.position += 2
                    }
                }
                // As a final step, every output character, including the unpaired last one and
                // those from equal pairs, is XORed with the same fixed 16-bit mask.
                for (index in 0 until length) {
                    decoded[index] = (decoded[index].code xor 0x359a).toChar()
                }
                return String(decoded)
            }

            // Builds a reflective lookup name from the seed bytes
            private fun lookupName(count: Byte, seed: Short, start: Short): String {
                // With count n, the name has 2n + 1 bytes: the first is start + 117 and each next
                // one subtracts the next seed byte, read from index seed * 3 + 4 onward. Every
                // call in this file passes count 0, so the name is one byte derived from start and
                // no seed bytes are read.
                var index = seed * 3 + 4
                var value = start + 117
                val source = resultSeedBytes
                val size = count * 2 + 1
                val out = ByteArray(size)
                var position = 0
                out[position++] = value.toByte()
                while (position != size) {
                    val step = source[index]
                    index++
                    value -= step
                    out[position++] = value.toByte()
                }
                // Each byte is masked to 0..255 and turned into the char with that code, so no
                // platform charset is involved.
                return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
            }
        }
    }

    /**
     * Decoding state shared by decodePairs and decodeBlocks, set up once when the class is first
     * used.
     */
    companion object {
        /**
         * Character table for decodePairs, nullable in the same way as Result's table.
         */
        private var charTable: CharArray? = null
        /**
         * Mapped through the helper before use; its code gives the table width for decodePairs.
         */
        private var charKey: Char = '\u0cf0'
        /**
         * Supplies both the key count and the round keys in decodeBlocks, which requires it to be
         * non-null.
         */
        private var intTable: IntArray? = null
        /**
         * Read by methodName only when length is above zero.
         */
        private val seedBytes: ByteArray = byteArrayOf()

        init {
            initTables()
        }

        private fun initTables() {
            charTable = charArrayOf()
            charKey = '\u0cf0'
            intTable = intArrayOf()
        }

        // Decodes text stored as substituted character pairs over a square table
        private fun decodePairs(encoded: CharArray, length: Int, offset: Byte): String {
            // Follows the same steps as Result.decodeText, but reads charTable and charKey and
            // names its helpers through methodName; a change to one decoder needs the same change
            // in the other.
            val state = PairState()
            var table = charTable
            if (table != null) {
                val count = table.size
                val mapped = CharArray(count)
                for (index in 0 until count) {
                    mapped[index] = try {
                        val method = (MethodRegistry.cached(1367257159) ?: MethodRegistry.resolve(
                            320 - (ViewConfiguration.getTapTimeout() shr 16),
                            TextUtils.indexOf("", "") + 6,
                            (3213 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f)).toChar(),
                            -283978279,
                            false,
                            methodName(0, 0x13, 0),
                            arrayOf<Class<*>>(Int::class.java),
                        )) as Method
                        method.invoke(null, table[index].code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }
            val key = try {
                val method = (MethodRegistry.cached(1367257159) ?: MethodRegistry.resolve(
                    320 - ((Process.getThreadPriority(0) + 20) shr 6),
                    7 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                    (3213 - TextUtils.indexOf("", "", 0)).toChar(),
                    -283978279,
                    false,
                    methodName(0, 0x13, 0),
                    arrayOf<Class<*>>(Int::class.java),
                )) as Method
                // The key for decodePairs comes from charKey through the same helper id as the
                // table mapping, and its code is the table width.
                method.invoke(null, charKey.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val decoded = CharArray(length)
            val pairedLength: Int
            if (length % 2 != 0) {
                pairedLength = length - 1
                // Handles an odd-length tail the same way as in decodeText: the last character is
                // shifted by offset and is not part of any pair.
                decoded[pairedLength] = encoded[pairedLength] - offset.toInt()
            } else {
                pairedLength = length
            }
            if (pairedLength > 1) {
                state.position = 0
                while (state.position < pairedLength) {
                    state.first = encoded[state.position]
                    state.second = encoded[state.position + 1]
                    if (state.first == state.second) {
                        decoded[state.position] = state.first - offset.toInt()
                        decoded[state.position + 1] = state.second - offset.toInt()
                    } else {
                        val column = try {
                            val method = (MethodRegistry.cached(-171403031) ?: MethodRegistry.resolve(
                                112 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                View.combineMeasuredStates(0, 0) + 6,
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                                1269103991,
                                false,
                                methodName(0, 0x11, 0),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                    Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                    Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                    Any::class.java,
                                ),
                            )) as Method
                            method.invoke(
                                null, state, state, key.code, state, state, key.code, state, state,
                                key.code, state, state, key.code, state,
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        if (column == state.secondColumn) {
                            val firstIndex = try {
                                val method = (MethodRegistry.cached(-269196218) ?: MethodRegistry.resolve(
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 302,
                                    6 - TextUtils.indexOf("", "", 0, 0),
                                    (TextUtils.getOffsetBefore("", 0) + 17106).toChar(),
                                    1368916440,
                                    false,
                                    methodName(0, 0x14, 0),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Int::class.java, Any::class.java,
                                    ),
                                )) as Method
                                method.invoke(
                                    null, state, state, key.code, key.code, state, state, key.code,
                                    key.code, state, key.code, state,
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * key.code + state.secondColumn
                            decoded[state.position] = table!![firstIndex]
                            decoded[state.position + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            state.firstColumn = (state.firstColumn + key.code - 1) % key.code
                            state.secondColumn = (state.secondColumn + key.code - 1) % key.code
                            val firstIndex = state.firstRow * key.code + state.firstColumn
                            val secondIndex = state.secondRow * key.code + state.secondColumn
                            decoded[state.position] = table!![firstIndex]
                            decoded[state.position + 1] = table[secondIndex]
                        } else {
                            val firstIndex = state.firstRow * key.code + state.secondColumn
                            val secondIndex = state.secondRow * key.code + state.firstColumn
                            decoded[state.position] = table!![firstIndex]
                            decoded[state.position + 1] = table[secondIndex]
                        }
                    }
                    state.position += 2
                }
            }
            for (index in 0 until length) {
                decoded[index] = (decoded[index].code xor 0x359a).toChar()
            }
            return String(decoded)
        }

        // Decodes text stored as 64-bit blocks run through 16 keyed rounds
        private fun decodeBlocks(length: Int, data: IntArray): String {
            // Holds the block index and the left and right halves shared with the reflective round
            // helpers.
            val state = BlockState()
            val block = CharArray(4)
            // Each two data ints form one 64-bit block and yield four chars, so out holds twice as
            // many chars as data has ints. data needs an even size, because each block also reads
            // data[index + 1].
            val out = CharArray(data.size * 2)
            // intTable is mapped through a reflective Int-to-Int helper; only the size of this
            // mapped copy is used, as keyCount.
            var keys = intTable
            if (keys != null) {
                val count = keys.size
                val mapped = IntArray(count)
                for (index in 0 until count) {
                    mapped[index] = try {
                        val method = (MethodRegistry.cached(-642622809) ?: MethodRegistry.resolve(
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 511,
                            3 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            (37197 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                            1742618425,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java),
                        )) as Method
                        method.invoke(null, keys[index]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                keys = mapped
            }
            // keys!! requires intTable to be non-null.
            val keyCount = keys!!.size
            val roundKeys = IntArray(keyCount)
            // The same table is mapped a second time into a separate array, and that copy supplies
            // the round keys.
            var source = intTable
            if (source != null) {
                val count = source.size
                val mapped = IntArray(count)
                for (index in 0 until count) {
                    mapped[index] = try {
                        val method = (MethodRegistry.cached(-642622809) ?: MethodRegistry.resolve(
                            511 - View.resolveSizeAndState(0, 0, 0),
                            MotionEvent.axisFromString("") + 4,
                            (37199 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toChar(),
                            1742618425,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java),
                        )) as Method
                        method.invoke(null, source[index]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                source = mapped
            }
            // Copies keyCount entries, so roundKeys ends up equal to the mapped table. The rounds
            // index it up to 17, so it needs at least 18 entries.
            System.arraycopy(source!!, 0, roundKeys, 0, keyCount)
            // state.index is not changed by the lines of this loop; it moves only through the
            // calls that receive state, so the step to the next block relies on them. With a step
            // of 2, index 2 reads data[2] and data[3] and writes out[4] to out[7].
            state.index = 0
            while (state.index < data.size) {
                // Splits each int into high and low 16-bit chars and joins them back. For example,
                // 0x00010002 gives chars 0x0001 and 0x0002, and left becomes 0x00010002 again;
                // adding the low half works because it is below 0x10000.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // swapKeyOrder is called on roundKeys before and after each block, so each block
                // starts from the arrangement left by the previous one.
                BlockState.swapKeyOrder(roundKeys)
                // Sixteen rounds: left is mixed with this round's key, the helper turns the result
                // into the next value, and the halves shift so the old right becomes left and the
                // new value becomes right.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockState.mix(state.left)
                    val next = try {
                        val method = (MethodRegistry.cached(1115630962) ?: MethodRegistry.resolve(
                            ExpandableListView.getPackedPositionChild(0L) + 536,
                            3 - (ViewConfiguration.getTapTimeout() shr 16),
                            (Process.getGidForName("") + 1).toChar(),
                            -65845012,
                            false,
                            methodName(0, 1, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java),
                        )) as Method
                        method.invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // Undoes the last round's swap, then mixes keys 16 and 17 into right and left.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // ushr takes the high halves without sign extension, and toChar keeps the low 16
                // bits.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockState.swapKeyOrder(roundKeys)
                // Writes the block's four chars starting at index * 2, matching the two ints read
                // from data.
                out[state.index * 2] = block[0]
                out[state.index * 2 + 1] = block[1]
                out[state.index * 2 + 2] = block[2]
                out[state.index * 2 + 3] = block[3]
                // Called once per block with state; its return value is not used.
                try {
                    val method = (MethodRegistry.cached(-286704317) ?: MethodRegistry.resolve(
                        25 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                        CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 6,
                        (SystemClock.uptimeMillis().compareTo(0L) + 10248).toChar(),
                        1350916317,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    )) as Method
                    method.invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Returns only the first length chars, dropping any padding in the last block; length
            // must not exceed out.size.
            return String(out, 0, length)
        }

        // Builds a reflective lookup name from the seed bytes
        private fun methodName(seed: Int, start: Int, length: Byte): String {
            // The name has length * 2 + 1 bytes: the first is start + 100 and each next one adds
            // the next seed byte, starting at index 4 - seed * 2. Every call here passes length 0,
            // so the loop returns right after the first byte and seedBytes is not read.
            val last = length * 2
            val source = seedBytes
            var value = start + 100
            var index = 4 - seed * 2
            val out = ByteArray(last + 1)
            var position = 0
            while (true) {
                out[position] = value.toByte()
                if (position == last) {
                    return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
                }
                position++
                value += source[index]
                index++
            }
        }
    }
}
