/*
 * Filters one fixed search entry against a query and wraps the outcome in result objects for
 * display. At construction the keyword list is filled with one string from the outer companion's
 * decodeString. findInBucket runs setQuery, which keeps the tags and keywords that contain the
 * query, ignoring case, and stores a narrowed PickUp; getResults then wraps that PickUp with an
 * empty bill list. Each of the three companion objects has its own decodeString, which builds text
 * by calling methods found through MethodCache under names made by its methodName; the two data
 * classes use theirs only in toString.
 */
package app.com.brd.ui.localsearch.searchmodels.widgets.billsandpayments

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.constant.LocalSearchItem
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.localsearch.searchmodels.widgets.PickUp
import com.veldarex.shared.localsearch.searchmodels.widgets.Tags
import app.reflect.CharPermuter
import app.reflect.IntHolder
import reflect.MethodCache
import reflect.MethodLookup
import java.lang.reflect.Method
import java.util.Locale

/**
 * Instances carry mutable state. pickUpDetail is lateinit and is assigned only in setQuery, so
 * getResults must not run before setQuery has run once; findInBucket keeps that order.
 */
class ObjectOneLoad {

    private lateinit var pickUpDetail: PickUp

    /**
     * Holds exactly one keyword, produced at construction by the outer companion's decodeString.
     * That routine always fills slot 0 unless it throws, so the cast sees a String. intern() makes
     * equal decoded strings share one instance.
     */
    private val keywords: ArrayList<String> = arrayListOf(run {
        val decoded = arrayOfNulls<Any>(1)
        decodeString((ViewConfiguration.getTapTimeout() shr 16) + 1, charArrayOf(), decoded)
        (decoded[0] as String).intern()
    })

    /**
     * Unfiltered template for every search. setQuery never changes it: it reads its tags and
     * keywords and copies its two category fields unchanged into each narrowed copy.
     */
    private var searchObjectDetails = PickUp(
        "",
        LocalSearchItem.ONE_LOAD.value,
        Tags(arrayListOf(), keywords)
    )

    private var query: String = ""

    private var resultsOneLoad: ResultsForDisplay? = null

    /**
     * Builds a new Result on each call, always with an empty bill list, so two calls return equal
     * but distinct objects that share the current pickUpDetail.
     */
    private fun getResults() = Result(pickUpDetail, arrayListOf())

    /**
     * Case-insensitive substring filter. Both sides are lowercased with Locale.US so the result
     * does not depend on the device locale's case rules. An empty search matches every entry,
     * because any string contains "". Example: the keyword "Bills" with the search "ILL" compares
     * "bills" with "ill" and is kept.
     */
    private fun setQuery(search: String) {
        val filteredTags = ArrayList<String>()
        searchObjectDetails.searchTags.tags.forEach {
            if (it.lowercase(Locale.US).contains(search.lowercase(Locale.US))) {
                filteredTags.add(it)
            }
        }

        // Keywords are filtered with the same rule as the tags, so a query can match in either
        // list.
        val filteredKeywords = ArrayList<String>()
        searchObjectDetails.searchTags.keywords.forEach {
            if (it.lowercase(Locale.US).contains(search.lowercase(Locale.US)))
                filteredKeywords.add(it)
        }
        val subCategory = searchObjectDetails.subCategory
        val parentCategory = searchObjectDetails.parentCategory

        // Replaces pickUpDetail with a new object instead of narrowing the previous one. Each
        // query therefore filters the full template, and a later, broader query can bring back
        // entries that an earlier query removed.
        pickUpDetail = PickUp(
            subCategory,
            parentCategory,
            Tags(filteredTags, filteredKeywords)
        )

        query = search
    }

    /**
     * Runs setQuery first, because getResults reads pickUpDetail, which setQuery assigns. The
     * returned Result is a fresh object, not the one whose list was used to build resultsOneLoad.
     */
    fun findInBucket(search: String): Result {
        setQuery(search)
        // Built from the list of a Result made just for this purpose, so the display wrapper
        // always starts with an empty list.
        resultsOneLoad = ResultsForDisplay(getResults().objectsArray)
        return getResults()
    }

    /**
     * objectsArray is a var, so callers can fill in bills after the search. toString puts the two
     * fields between three decoded fragments: first fragment, details, second fragment, list,
     * third fragment.
     */
    data class Result(val searchObjectDetails: PickUp, var objectsArray: List<GetBill.GNBBill>) {

        override fun toString(): String {
            val searchObjectDetails = this.searchObjectDetails
            val objectsArray = this.objectsArray
            val first = arrayOfNulls<Any>(1)
            // Each argument is computed from platform calls at the time of the call. The text
            // comes back in the one-element array, because decodeString returns nothing itself.
            decodeString(
                Process.myPid() shr 22,
                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                27 - ((Process.getThreadPriority(0) + 20) shr 6),
                first
            )
            val builder = StringBuilder((first[0] as String).intern()).append(searchObjectDetails)
            val uptimeMillis = SystemClock.uptimeMillis()
            val second = arrayOfNulls<Any>(1)
            decodeString(
                28 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                View.MeasureSpec.getSize(0) + 15,
                second
            )
            // The second fragment separates the details from the bill list in the output.
            builder.append((second[0] as String).intern()).append(objectsArray)
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val third = arrayOfNulls<Any>(1)
            decodeString(
                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 42,
                TextUtils.getCapsMode("", 0, 0).toChar(),
                Color.green(0) + 1,
                third
            )
            // The third fragment ends the text; intern() is applied to each fragment before it is
            // appended.
            return builder.append((third[0] as String).intern()).toString()
        }

        companion object {
            private const val NAME_SEED: Int = 22
            private val stringKey: Long = 6906997816925959239L
            private val encodedChars: CharArray = charArrayOf()
            private val nameBytes: ByteArray = byteArrayOf()

            // Decodes a text fragment: each char is expanded and mixed through reflectively resolved routines
            private fun decodeString(offset: Int, key: Char, length: Int, out: Array<Any?>) {
                // state.index is the loop counter. Nothing in this method increments it. Each pass
                // ends with a reflective call that receives state, so the loop stops only if that
                // call moves index forward.
                val state = IntHolder()
                val values = LongArray(length)
                state.index = 0
                while (state.index < length) {
                    val position = state.index
                    // Reads from position offset onward, so offset plus length must not go past
                    // the end of encodedChars, or this throws ArrayIndexOutOfBoundsException.
                    val encoded = encodedChars[offset + position]
                    // The method is looked up in the cache first and built with resolve only if
                    // the lookup returns null. It is invoked with a null receiver, so it must be
                    // static. It takes the char code and returns a Long.
                    val expanded = try {
                        var method = MethodCache.find(-723015336)
                        if (method == null) {
                            // 22 and 0xb is 2, so valueSeed is 2 and sizeSeed is 0. With sizeSeed
                            // 0, methodName writes a single byte and reads no entry of the name
                            // table.
                            val valueSeed = (NAME_SEED and 0xb).toByte()
                            val sizeSeed = (valueSeed - 2).toByte()
                            method = MethodCache.resolve(
                                MotionEvent.axisFromString("") + 113,
                                View.combineMeasuredStates(0, 0) + 6,
                                TextUtils.getCapsMode("", 0, 0).toChar(),
                                1787546822,
                                false,
                                methodName(valueSeed, sizeSeed.toShort(), sizeSeed.toShort()),
                                arrayOf<Class<*>>(java.lang.Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, encoded.code) as Long
                    } catch (e: Throwable) {
                        // Method.invoke wraps any exception the target throws in
                        // InvocationTargetException. Rethrowing the cause surfaces the original
                        // exception; a throwable without a cause, such as one from the lookup
                        // itself, is rethrown as it is.
                        throw e.cause ?: e
                    }
                    // Second step: mixes the expanded value with the char's position, stringKey
                    // and the key char's code, so the same encoded char gives different output at
                    // different positions.
                    val mixed = try {
                        var method = MethodCache.find(-1106379734)
                        if (method == null) {
                            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val valueSeed: Byte = 1
                            val sizeSeed = (valueSeed - 1).toByte()
                            method = MethodCache.resolve(
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 535,
                                4 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1),
                                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                                6396340,
                                false,
                                methodName(valueSeed, sizeSeed.toShort(), sizeSeed.toShort()),
                                arrayOf<Class<*>>(
                                    java.lang.Long.TYPE,
                                    java.lang.Long.TYPE,
                                    java.lang.Long.TYPE,
                                    java.lang.Integer.TYPE
                                )
                            )
                        }
                        (method as Method).invoke(null, expanded, position.toLong(), stringKey, key.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Results are kept as longs and turned into chars only in the second pass.
                    values[position] = mixed
                    try {
                        var method = MethodCache.find(-1087935850)
                        if (method == null) {
                            method = MethodCache.resolve(
                                414 - ExpandableListView.getPackedPositionGroup(0L),
                                10 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                                21696264,
                                false,
                                methodName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Second pass. index is reset to 0 and again advanced only by the reflective call
                // at the end of each pass.
                val chars = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    // toInt().toChar() keeps the low 16 bits. Example: 0x10041L becomes the int
                    // 65601, whose low 16 bits are 0x0041.
                    chars[state.index] = values[state.index].toInt().toChar()
                    try {
                        var method = MethodCache.find(-1087935850)
                        if (method == null) {
                            val packed = ExpandableListView.getPackedPositionForGroup(0)
                            method = MethodCache.resolve(
                                414 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1),
                                10 - View.combineMeasuredStates(0, 0),
                                View.resolveSizeAndState(0, 0, 0).toChar(),
                                21696264,
                                false,
                                methodName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Sets the caller's slot only after both passes have finished, so an exception
                // leaves the slot null.
                out[0] = String(chars)
            }

            // Builds the name of a reflectively resolved method from the name table
            private fun methodName(valueSeed: Byte, sizeSeed: Short, offsetSeed: Short): String {
                // value stays an Int and is cut to a byte at each store, so steps that push it
                // past 127 wrap around in the stored byte.
                var value = 109 - valueSeed * 2
                val last = sizeSeed * 4
                // position starts at 3 times offsetSeed plus 4, and each later byte adds the next
                // table entry to the running value.
                var position = offsetSeed * 3 + 4
                val table = nameBytes
                val name = ByteArray(last + 1)
                var index = 0
                while (true) {
                    name[index] = value.toByte()
                    val next = index + 1
                    // The name has last + 1 bytes, and the loop returns after writing index last.
                    // When sizeSeed is 0 it returns after the first byte, before any table read.
                    if (index == last) {
                        // ISO-8859-1 maps each byte to the char with the same unsigned value, so
                        // the name has exactly one char per byte.
                        return String(name, Charsets.ISO_8859_1)
                    }
                    val step = table[position]
                    position++
                    index = next
                    value += step
                }
            }
        }
    }

    /**
     * Display wrapper around the bill list. toString puts the list between two fragments decoded
     * by this class's own decodeString.
     */
    data class ResultsForDisplay(val objectsArray: List<GetBill.GNBBill>) {

        override fun toString(): String {
            val objectsArray = this.objectsArray
            val first = arrayOfNulls<Any>(1)
            decodeString(
                charArrayOf(),
                Process.getGidForName("") + 32,
                (71 - MotionEvent.axisFromString("")).toByte(),
                first
            )
            val builder = StringBuilder((first[0] as String).intern()).append(objectsArray)
            val second = arrayOfNulls<Any>(1)
            decodeString(
                charArrayOf('\u361b'),
                -KeyEvent.getModifierMetaStateMask().toByte(),
                (103 - Process.getGidForName("")).toByte(),
                second
            )
            return builder.append((second[0] as String).intern()).toString()
        }

        companion object {
            private val gridSeed: Char = '\u0cf3'
            private val alphabet: CharArray = charArrayOf()
            private val nameBytes: ByteArray = byteArrayOf()

            // Decodes a text fragment by substituting char pairs through a square table built from the alphabet
            private fun decodeString(encoded: CharArray, length: Int, shift: Byte, out: Array<Any?>) {
                // The CharPermuter carries the pair index, the two current chars and the row and
                // column fields that the branches below read. It is passed to the reflective calls
                // in place of separate values.
                val state = CharPermuter()
                val source = alphabet
                // Builds the substitution table from the alphabet, mapping each char through the
                // resolved char-to-char method. table indices then run from 0 to alphabet.size -
                // 1.
                val table = CharArray(source.size)
                for (i in source.indices) {
                    val mapped = try {
                        var method = MethodCache.find(1367257159)
                        if (method == null) {
                            method = MethodCache.resolve(
                                320 - View.resolveSize(0, 0),
                                6 - (KeyEvent.getMaxKeyCode() shr 16),
                                ((ViewConfiguration.getLongPressTimeout() shr 16) + 3213).toChar(),
                                -283978279,
                                false,
                                methodName(0, 0, 1),
                                arrayOf<Class<*>>(java.lang.Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, source[i].code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    table[i] = mapped
                }
                // The side length of the square grid comes from gridSeed through the same mapping
                // method. A cell at row r and column c is at index r times size plus c, so size
                // squared should not exceed the table length.
                val gridSize = try {
                    var method = MethodCache.find(1367257159)
                    if (method == null) {
                        method = MethodCache.resolve(
                            TextUtils.getOffsetBefore("", 0) + 320,
                            5 - MotionEvent.axisFromString(""),
                            ((ViewConfiguration.getEdgeSlop() shr 16) + 3213).toChar(),
                            -283978279,
                            false,
                            methodName(0, 0, 1),
                            arrayOf<Class<*>>(java.lang.Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, gridSeed.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val size = gridSize.code
                val decoded = CharArray(length)
                val pairEnd: Int
                // With an odd length the last char has no partner: it is only shifted back.
                // Example: length 5 gives pairEnd 4, and decoded[4] is encoded[4] minus shift.
                if (length % 2 != 0) {
                    pairEnd = length - 1
                    decoded[pairEnd] = (encoded[pairEnd].code - shift).toChar()
                } else {
                    pairEnd = length
                }
                // With length 0 or 1, pairEnd is 0 and the pair loop is skipped; only the tail
                // shift and the final XOR apply.
                if (pairEnd > 1) {
                    state.index = 0
                    while (state.index < pairEnd) {
                        state.first = encoded[state.index]
                        state.second = encoded[state.index + 1]
                        // A pair of identical chars is not looked up in the grid; each char is
                        // only shifted back.
                        if (state.first == state.second) {
                            decoded[state.index] = (state.first.code - shift).toChar()
                            decoded[state.index + 1] = (state.second.code - shift).toChar()
                        } else {
                            // This call receives state and size. The branches after it compare its
                            // result and read row and column fields that this method has not
                            // assigned before this point.
                            val located = try {
                                var method = MethodCache.find(-171403031)
                                if (method == null) {
                                    val packed = ExpandableListView.getPackedPositionForGroup(0)
                                    method = MethodCache.resolve(
                                        Color.alpha(0) + 112,
                                        ExpandableListView.getPackedPositionGroup(0L) + 6,
                                        (if (packed < 0L) -1 else if (packed == 0L) 0 else 1).toChar(),
                                        1269103991,
                                        false,
                                        methodName(0, 0, 3),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, java.lang.Integer.TYPE,
                                            Any::class.java, Any::class.java, java.lang.Integer.TYPE,
                                            Any::class.java, Any::class.java, java.lang.Integer.TYPE,
                                            Any::class.java, Any::class.java, java.lang.Integer.TYPE,
                                            Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(
                                    null,
                                    state, state, size,
                                    state, state, size,
                                    state, state, size,
                                    state, state, size,
                                    state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            if (located == state.secondColumn) {
                                val firstIndex = try {
                                    var method = MethodCache.find(-269196218)
                                    if (method == null) {
                                        method = MethodCache.resolve(
                                            TextUtils.indexOf("", '0') + 303,
                                            Color.red(0) + 6,
                                            (Color.green(0) + 17106).toChar(),
                                            1368916440,
                                            false,
                                            methodName(0, 0, 0),
                                            arrayOf<Class<*>>(
                                                Any::class.java, Any::class.java,
                                                java.lang.Integer.TYPE, java.lang.Integer.TYPE,
                                                Any::class.java, Any::class.java,
                                                java.lang.Integer.TYPE, java.lang.Integer.TYPE,
                                                Any::class.java, java.lang.Integer.TYPE,
                                                Any::class.java
                                            )
                                        )
                                    }
                                    (method as Method).invoke(
                                        null,
                                        state, state, size, size,
                                        state, state, size, size,
                                        state, size, state
                                    ) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                // Only the first index comes from the reflective call; the second
                                // cell is taken directly from the second row and column.
                                val secondIndex = state.secondRow * size + state.secondColumn
                                decoded[state.index] = table[firstIndex]
                                decoded[state.index + 1] = table[secondIndex]
                            } else if (state.firstRow == state.secondRow) {
                                // Same row: both columns move one to the left and wrap around.
                                // size - 1 is added before the remainder to keep the result
                                // non-negative. Example: size 5 and column 0 give (0 + 4) % 5,
                                // which is 4.
                                state.firstColumn = (state.firstColumn + size - 1) % size
                                state.secondColumn = (state.secondColumn + size - 1) % size
                                val firstIndex = state.firstRow * size + state.firstColumn
                                val secondIndex = state.secondRow * size + state.secondColumn
                                decoded[state.index] = table[firstIndex]
                                decoded[state.index + 1] = table[secondIndex]
                            } else {
                                // Different rows and columns: the two chars swap columns and keep
                                // their rows. Example: size 5, rows 1 and 3, columns 2 and 0 give
                                // indices 1*5+0 = 5 and 3*5+2 = 17.
                                val firstIndex = state.firstRow * size + state.secondColumn
                                val secondIndex = state.secondRow * size + state.firstColumn
                                decoded[state.index] = table[firstIndex]
                                decoded[state.index + 1] = table[secondIndex]
                            }
                        }
                        // Moves to the next pair. pairEnd is even, so index never points at the
                        // unpaired tail.
                        state.index += 2
                    }
                }
                for (i in 0 until length) {
                    // The final XOR is applied to every char, including the shifted tail and
                    // identical pairs, after all substitution is done.
                    decoded[i] = (decoded[i].code xor 0x359a).toChar()
                }
                out[0] = String(decoded)
            }

            // Builds the name of a reflectively resolved method from the name table
            private fun methodName(sizeSeed: Int, offsetSeed: Short, valueSeed: Int): String {
                // Works like the other name builders but subtracts the table entries. position is
                // incremented before each write, so the first table read is at 4 minus 4 times
                // offsetSeed.
                var value = 120 - valueSeed
                val table = nameBytes
                val last = sizeSeed * 4
                var position = 3 - offsetSeed * 4
                val name = ByteArray(last + 1)
                var index = 0
                while (true) {
                    position++
                    name[index] = value.toByte()
                    val next = index + 1
                    if (index == last) {
                        return String(name, Charsets.ISO_8859_1)
                    }
                    value += -table[position]
                    index = next
                }
            }
        }
    }

    companion object {
        /**
         * Read on each pass as the key for the reflective step. decodeString also XORs it with a
         * constant before passing it to decodeWithKey.
         */
        private val stringKey: Long = 1446765505359508037L
        private val nameBytes: ByteArray = byteArrayOf()

        // Decodes a keyword: the key-derived chars are unmixed one by one through reflectively resolved routines
        private fun decodeString(seed: Int, encoded: CharArray, out: Array<Any?>) {
            val state = MethodLookup()
            // decodeWithKey returns a working array. Its first four chars are a header that the
            // loop only reads, as a rolling key, and never overwrites; index therefore starts at
            // 4.
            val chars: CharArray = MethodLookup.decodeWithKey(stringKey xor -0x25bb913bc27165a8L, encoded, seed)
            state.index = 4
            while (state.index < chars.size) {
                state.offset = state.index - 4
                val target = state.index
                // Each char is XORed with one of the four header chars, chosen by index mod 4.
                // Example: index 6 uses header char 2.
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = stringKey
                val decoded = try {
                    var method = MethodCache.find(-212998403)
                    if (method == null) {
                        val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = MethodCache.resolve(
                            KeyEvent.keyCodeFromString("") + 106,
                            (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1) + 5,
                            (53786 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                            1294041955,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The decoded char is written back in place, at an index of 4 or more, so the
                // header stays intact.
                chars[target] = decoded
                // The loop relies on this call, which receives state, to advance state.index; no
                // other line in the loop changes it.
                try {
                    var method = MethodCache.find(1863778244)
                    if (method == null) {
                        method = MethodCache.resolve(
                            60 - TextUtils.getOffsetBefore("", 0),
                            KeyEvent.getModifierMetaStateMask().toByte() + 7,
                            ((ViewConfiguration.getJumpTapTimeout() shr 16) + 43249).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four-char header. A result of exactly four chars yields an empty string,
            // and a shorter one makes the String constructor throw, because the count would be
            // negative.
            out[0] = String(chars, 4, chars.size - 4)
        }

        // Builds the name of a reflectively resolved method from the name table
        private fun methodName(sizeSeed: Short, offsetSeed: Byte, valueSeed: Short): String {
            // Allocates 1 - 4*sizeSeed bytes. Negative sizes make longer names; for example,
            // sizeSeed -1 gives 5 bytes, with last at index 4. The callers here pass 0, so the
            // loop writes one byte and reads no table entry.
            var value = 67 - valueSeed * 2
            val table = nameBytes
            val scaled = sizeSeed * 4
            var position = 4 - offsetSeed * 2
            val name = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = 0
            while (true) {
                name[index] = value.toByte()
                if (index == last) {
                    return String(name, Charsets.ISO_8859_1)
                }
                index++
                value += -table[position]
                position++
            }
        }
    }

}
