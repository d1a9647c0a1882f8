/*
 * Runs a local search over a fixed real-estate keyword set and returns the filtered category
 * description with a list of bills. findInBucket first calls setQuery, which filters the
 * template's tags and keywords by case-insensitive substring and stores the result in
 * pickUpDetail; getResults then wraps that value with a new empty bill list. The search needs that
 * order, because pickUpDetail is lateinit and is only assigned by setQuery. Keyword and toString
 * text is produced at runtime by decoding routines in each companion. These routines call helper
 * methods fetched through MethodLookup and invoked reflectively, and unwrapping surfaces the
 * helper's own exception.
 */
package app.com.brd.ui.localsearch.searchmodels.widgets.billsandpayments

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.CharIntHolder
import app.reflect.CounterHolder
import app.reflect.IntHolder2
import reflect.MethodLookup
import com.veldarex.shared.constant.LocalSearchItem
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.localsearch.searchmodels.widgets.PickUp
import com.veldarex.shared.localsearch.searchmodels.widgets.Tags
import java.lang.reflect.Method
import java.util.Locale

/**
 * Each searcher keeps searchObjectDetails as the unfiltered template and pickUpDetail as the
 * filtered copy from the latest query, which each findInBucket call replaces.
 */
class ObjectRealEstate {

    /**
     * Reading this before setQuery has run throws UninitializedPropertyAccessException, so
     * getResults depends on setQuery being called first.
     */
    private lateinit var pickUpDetail: PickUp

    /**
     * Holds one keyword decoded once when the instance is built. The same list object is handed to
     * the template's Tags, so the template reads whatever this list contains.
     */
    private val keywords: ArrayList<String> = arrayListOf(
        decodeInto(intArrayOf(), byteArrayOf(1, 1, 1, 1, 1, 1, 1, 0, 1), true).intern()
    )

    /**
     * Template for every search: its tag list is empty, so only the keywords can ever produce
     * hits, and setQuery copies its two category values into each filtered PickUp.
     */
    private var searchObjectDetails = PickUp(
        "",
        LocalSearchItem.REAL_ESTATE.value,
        Tags(
            ArrayList<String>(),
            keywords
        )
    )

    /**
     * Assigned at the end of setQuery, after filtering has used the parameter directly.
     */
    private var query: String = ""

    /**
     * Pairs the filtered PickUp with the bills found. objectsArray is a var, and the generated
     * equals and hashCode use both properties.
     */
    data class Result(val searchObjectDetails: PickUp,
                      var objectsArray: List<GetBill.GNBBill>) {
        /**
         * Builds a decoded prefix, the PickUp, a decoded separator, the bill list and a decoded
         * suffix, so the fixed text never sits as a plain literal here.
         */
        override fun toString(): String = StringBuilder(
            decodeChars(
                charArrayOf(), charArrayOf(),
                (View.MeasureSpec.getMode(0) + 39786).toChar(),
                744626611 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                charArrayOf()
            ).intern()
        ).append(searchObjectDetails)
            .append(
                decodeChars(
                    charArrayOf(), charArrayOf(),
                    (signOf(SystemClock.uptimeMillis()) + 51277).toChar(),
                    View.resolveSize(0, 0) + 1968643852,
                    charArrayOf()
                ).intern()
            )
            .append(objectsArray)
            .append(
                decodeChars(
                    charArrayOf(), charArrayOf('\u87e4'),
                    (5854 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                    Color.blue(0) - 1491714070,
                    charArrayOf()
                ).intern()
            )
            .toString()

        private companion object {
            // XORed with each seed inside decodeChars. Only the low 16 bits of each product reach
            // the output char.
            private const val MIX_MASK = 0x44faa26c9055767dL
            private val nameBytes: ByteArray? = byteArrayOf()
            // Together with seedInt and seedChar, forms a constant term XORed into every decoded
            // character.
            private val seedLong = 4970463725918451325L
            private val seedInt = -1873447299
            private val seedChar = '\u9201'

            // Decodes an obfuscated string constant with a key stream advanced through reflected methods
            fun decodeChars(key: CharArray, encrypted: CharArray, keyMask: Char, tableOffset: Int, table: CharArray): String {
                // Carries the loop position and a key char between decodeChars and the reflected
                // helpers, which read and update it through the Any parameter.
                val state = CharIntHolder()
                // Works on copies so the caller's arrays stay unchanged. The indexing below needs
                // key to have at least one element and table at least three.
                val keyCopy = CharArray(key.size)
                val tableCopy = CharArray(table.size)
                System.arraycopy(key, 0, keyCopy, 0, key.size)
                System.arraycopy(table, 0, tableCopy, 0, table.size)
                // Only the first key char is masked and only the third table entry offset, so
                // these two arguments make each call's key material differ.
                keyCopy[0] = (keyCopy[0].code xor keyMask.code).toChar()
                tableCopy[2] = (tableCopy[2].code + tableOffset).toChar()
                val out = CharArray(encrypted.size)
                state.position = 0
                // One pass per encrypted char, and state.position doubles as the output index.
                while (state.position < encrypted.size) {
                    // The reflected helpers choose tableIndex and keyIndex from the shared state,
                    // so the indices can change from one character to the next.
                    val tableIndex = unwrapping {
                        lookupMethod(-616750766) {
                            MethodLookup.resolve(
                                signOf(AudioTrack.getMaxVolume()) + 361,
                                ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 6,
                                (TextUtils.getCapsMode("", 0, 0) + 48927).toChar(),
                                1699824844, false, methodName(0, 0, 0),
                                arrayOf<Class<*>?>(Any::class.java)
                            )
                        }.invoke(null, state) as Int
                    }
                    val keyIndex = unwrapping {
                        lookupMethod(-2127209001) {
                            MethodLookup.resolve(
                                60 - TextUtils.indexOf("", "", 0),
                                6 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                (43249 - View.MeasureSpec.getMode(0)).toChar(),
                                1062811721, false, "",
                                arrayOf<Class<*>?>(Any::class.java)
                            )
                        }.invoke(null, state) as Int
                    }
                    // The key cycles with period 4. At position 5, for example, this reads
                    // keyCopy[1].
                    val keyMix = keyCopy[state.position % 4].code * 32718
                    val tableEntry = tableCopy[tableIndex]
                    // The return value is discarded, so this call only affects the result through
                    // what it writes into state.
                    unwrapping {
                        lookupMethod(1900689338) {
                            MethodLookup.resolve(
                                375 - signOf(ViewConfiguration.getScrollFriction()),
                                ExpandableListView.getPackedPositionType(0L) + 6,
                                (58977 - signOf(ViewConfiguration.getGlobalActionKeyTimeout())).toChar(),
                                -819572188, false, methodName(0, 14, 0),
                                arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        }.invoke(null, state, keyMix, tableEntry.code)
                    }
                    val nextMix = keyCopy[keyIndex].code * 32718
                    val nextEntry = tableCopy[tableIndex]
                    // Overwrites a table entry on every character, so later characters depend on
                    // all earlier steps and the table cannot be shared between concurrent calls.
                    tableCopy[keyIndex] = unwrapping {
                        lookupMethod(622277679) {
                            MethodLookup.resolve(
                                448 - View.combineMeasuredStates(0, 0),
                                5 - TextUtils.lastIndexOf("", '0'),
                                (59490 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                                -1686416975, false, methodName(0, 13, 0),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        }.invoke(null, nextMix, nextEntry.code) as Char
                    }
                    // The key char that the earlier call stored in state is written back into the
                    // key. It is then used for this position's XOR.
                    keyCopy[keyIndex] = state.keyChar
                    // XORs the encrypted char with the current key char and the seed-derived
                    // constant. The final toChar keeps only 16 bits, so higher bits of the long
                    // terms have no effect.
                    out[state.position] = (encrypted[state.position].code.toLong()
                            xor keyCopy[keyIndex].code.toLong()
                            xor (seedLong xor MIX_MASK)
                            xor (seedInt.toLong() xor MIX_MASK).toInt().toLong()
                            xor (seedChar.code.toLong() xor MIX_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                    state.position++
                }
                return String(out)
            }

            // Builds the name of a reflected method from the name table
            fun methodName(count: Int, base: Int, offset: Int): String {
                // Builds a method name byte by byte: the first byte is value, and each later byte
                // subtracts the next nameBytes entry from the running value.
                var position = 4 - offset * 2
                var value = 122 - base * 4
                val bytes = nameBytes
                // With count 0 the array holds one byte, so the calls here return one-character
                // names. For example, base 0 yields code 122 and base 14 yields 66.
                val size = count * 4 + 1
                val out = ByteArray(size)
                var index: Int
                if (bytes == null) {
                    value = position + -value
                    position++
                    index = 0
                } else {
                    index = 0
                }
                while (true) {
                    val next = index + 1
                    out[index] = value.toByte()
                    // Returns as soon as the last slot is filled, so a one-byte name never reads
                    // nameBytes.
                    if (next == size) {
                        return asciiString(out)
                    }
                    // Subtracts the table step, whereas the other two methodName functions add
                    // theirs.
                    value += -bytes!![position]
                    position++
                    index = next
                }
            }
        }
    }

    /**
     * Display copy of the bill list only, without the PickUp that Result carries.
     */
    data class ResultsForDisplay(
        val objectsArray: List<GetBill.GNBBill>
    ) {
        /**
         * Wraps the list between two decoded strings. The first decodes zero chars but takes
         * length 31, so it relies on decodePairs handling that length.
         */
        override fun toString(): String = StringBuilder(
            decodePairs(31 - View.resolveSize(0, 0), charArrayOf()).intern()
        ).append(objectsArray)
            .append(
                decodePairs((ViewConfiguration.getEdgeSlop() shr 16) + 1, charArrayOf('\u0958', '\ud1d9')).intern()
            )
            .toString()

        private companion object {
            // XORed with each shift key, and only the low 16 bits survive the toChar conversion.
            private const val SHIFT_MASK = 0x6ca76092893fc2dL
            private val nameBytes: ByteArray? = byteArrayOf()
            private val firstShiftKey = '\ue79e'
            private val firstMixKey = '\uec45'
            private val secondShiftKey = '\u125c'
            private val secondMixKey = '\ua097'

            // Decodes an obfuscated string constant two characters at a time over 16 rounds
            fun decodePairs(length: Int, encrypted: CharArray): String {
                // Holds the pair offset. It is passed to a reflected helper, which moves it
                // forward between pairs.
                val cursor = IntHolder2()
                val out = CharArray(encrypted.size)
                cursor.offset = 0
                val pair = CharArray(2)
                // Reads offset and offset+1, so encrypted must have an even length or the second
                // read goes out of bounds.
                while (cursor.offset < encrypted.size) {
                    pair[0] = encrypted[cursor.offset]
                    pair[1] = encrypted[cursor.offset + 1]
                    // Round constant for this pair. It falls by 40503 each round, going 58224,
                    // 17721, -22782 and so on, and Int arithmetic lets it go negative.
                    var sum = 58224
                    var round = 0
                    while (round < 16) {
                        val right = pair[1]
                        val left = pair[0]
                        // Mixes the left half with the round sum and a shifted copy plus the first
                        // shift key. The helper below combines this with the right half.
                        val mixedLeft = (left.code + sum) xor
                                ((left.code shl 4) + (firstShiftKey.code.toLong() xor SHIFT_MASK).toInt().toChar().code)
                        val shiftedLeft = left.code ushr 5
                        // New right half from the old right, both mixed terms and firstMixKey.
                        // Both halves pass the same cache key to lookupMethod.
                        val newRight = unwrapping {
                            lookupMethod(-1840227751) {
                                MethodLookup.resolve(
                                    ImageFormat.getBitsPerPixel(0) + 393,
                                    10 - TextUtils.indexOf("", "", 0, 0),
                                    ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 52783).toChar(),
                                    742145991, false, methodName(0, 0, 0),
                                    arrayOf<Class<*>?>(
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                    )
                                )
                            }.invoke(null, right.code, mixedLeft, shiftedLeft, firstMixKey.code) as Char
                        }
                        // The right half is updated first, so the left update below mixes in the
                        // new right half rather than the old one.
                        pair[1] = newRight
                        val currentLeft = pair[0]
                        val mixedRight = (newRight.code + sum) xor
                                ((newRight.code shl 4) + (secondShiftKey.code.toLong() xor SHIFT_MASK).toInt().toChar().code)
                        val shiftedRight = newRight.code ushr 5
                        // New left half from the old left, the mixed new right and secondMixKey,
                        // completing one of the 16 rounds.
                        pair[0] = unwrapping {
                            lookupMethod(-1840227751) {
                                MethodLookup.resolve(
                                    AndroidCharacter.getMirror('0').code + 344,
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 11,
                                    (52783 - View.combineMeasuredStates(0, 0)).toChar(),
                                    742145991, false, methodName(0, 0, 0),
                                    arrayOf<Class<*>?>(
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                    )
                                )
                            }.invoke(null, currentLeft.code, mixedRight, shiftedRight, secondMixKey.code) as Char
                        }
                        // Changes the sum so that each round mixes with a different constant.
                        sum -= 40503
                        round++
                    }
                    // The finished pair goes back to the same two positions, so output order
                    // matches input order.
                    out[cursor.offset] = pair[0]
                    out[cursor.offset + 1] = pair[1]
                    // Advances the cursor to the next pair
                    unwrapping {
                        lookupMethod(874239138) {
                            MethodLookup.resolve(
                                408 - KeyEvent.getDeadChar(0, 0),
                                ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 6,
                                Color.blue(0).toChar(),
                                -1971867332, false, methodName(1, 0, 0),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }.invoke(null, cursor, cursor)
                    }
                }
                // Trims to length, so padding used to fill the last pair is dropped. For example,
                // three real chars in a four-char array need length 3.
                return String(out, 0, length)
            }

            // Builds the name of a reflected method from the name table
            fun methodName(count: Int, base: Int, offset: Int): String {
                // Same one-byte-first layout as Result.methodName, but it adds table steps. Here
                // offset, not count, sets the length: offset 0 gives one byte, and count 1 only
                // raises the starting value from 118 to 121.
                var position = 4 - base * 3
                var value = count * 3 + 118
                val bytes = nameBytes
                // The last index is offset*3, so the name has offset*3+1 bytes.
                val last = offset * 3
                val out = ByteArray(last + 1)
                var index: Int
                if (bytes == null) {
                    index = 0
                    position++
                    value += last
                } else {
                    index = 0
                }
                while (true) {
                    out[index] = value.toByte()
                    // Checked before reading nameBytes, so a one-byte name never touches the
                    // table.
                    if (index == last) {
                        return asciiString(out)
                    }
                    val step = bytes!![position]
                    index++
                    position++
                    value += step
                }
            }
        }
    }

    /**
     * Filters with query, stores a display copy and returns a Result. Both Results are built from
     * the same pickUpDetail and each gets its own new empty list.
     */
    fun findInBucket(query: String): Result {
        setQuery(query)
        // Must follow setQuery, because getResults reads the lateinit pickUpDetail.
        resultsRealEstatePayments = ResultsForDisplay(getResults().objectsArray)
        // Calls getResults again, so the returned Result is a different object from the one used
        // for the display copy.
        return getResults()
    }

    private var resultsRealEstatePayments: ResultsForDisplay? = null

    /**
     * Pairs the filtered PickUp with a new empty mutable list on every call, so the caller gets a
     * bill list it can change.
     */
    private fun getResults(): Result {
        val mockGBNBill = mutableListOf<GetBill.GNBBill>()

        return Result(pickUpDetail, mockGBNBill)
    }

    /**
     * Lowercases both sides with Locale.US, so the match does not depend on the device locale;
     * "HOUSE" and "house" match the same entries.
     */
    private fun setQuery(query: String) {
        // An empty query is contained in every string, so it keeps all tags and keywords.
        val hits = searchObjectDetails.searchTags.tags.filter { it.lowercase(Locale.US).contains(query.lowercase(Locale.US)) }
        val matchedKeywords = searchObjectDetails.searchTags.keywords.filter { it.lowercase(Locale.US).contains(query.lowercase(Locale.US)) }

        // Keeps the template's two category values unchanged and replaces only the tag and keyword
        // lists with the matches.
        pickUpDetail = PickUp(
            searchObjectDetails.subCategory,
            searchObjectDetails.parentCategory,
            Tags(
                hits,
                matchedKeywords
            )
        )
        this.query = query
    }

    private companion object {
        /**
         * Source table for decodeInto. Each entry is converted again on every call, and the
         * converted copy is never stored back.
         */
        private var encodedChars: CharArray? = charArrayOf()
        private val nameBytes: ByteArray? = byteArrayOf()

        // Decodes an obfuscated string constant from the shared character table
        fun decodeInto(initial: IntArray, flags: ByteArray?, reverse: Boolean): String {
            // Index holder passed to a reflected helper, which advances it in the flags pass.
            val counter = CounterHolder()
            // The initial array is read as start, length, shift and rotation, so it needs at least
            // four elements.
            val start = initial[0]
            val length = initial[1]
            val shift = initial[2]
            val rotation = initial[3]
            val raw = encodedChars
            // Builds a converted copy of the whole table through a one-argument reflected helper
            // before any slicing.
            val source = if (raw != null) {
                val converted = CharArray(raw.size)
                for (index in raw.indices) {
                    val encoded = raw[index]
                    converted[index] = unwrapping {
                        lookupMethod(848394456) {
                            MethodLookup.resolve(
                                78 - Color.green(0),
                                6 - signOf(TypedValue.complexToFloat(0)),
                                (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 10756).toChar(),
                                -1929568954, false, methodName(0, 0, 0),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }.invoke(null, encoded.code) as Char
                    }
                }
                converted
            } else {
                raw
            }
            var result = CharArray(length)
            // Copies length chars starting at start, so start+length must lie within the table.
            System.arraycopy(source, start, result, 0, length)
            if (flags != null) {
                val mixed = CharArray(length)
                counter.index = 0
                // Holds the previous output char, starting at zero, so each char's transform
                // depends on the decoded char before it.
                var previous = '\u0000'
                while (counter.index < length) {
                    val position = counter.index
                    val current = result[counter.index]
                    // A flag of 1 selects one two-argument helper and any other value selects
                    // another. flags needs at least length entries.
                    mixed[position] = if (flags[counter.index] == 1.toByte()) {
                        unwrapping {
                            lookupMethod(-712647920) {
                                MethodLookup.resolve(
                                    483 - ImageFormat.getBitsPerPixel(0),
                                    6 - TextUtils.getCapsMode("", 0, 0),
                                    (33512 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                                    1810480782, false, methodName(0, 2, 0),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            }.invoke(null, current.code, previous.code) as Char
                        }
                    } else {
                        unwrapping {
                            lookupMethod(2099920266) {
                                MethodLookup.resolve(
                                    72 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                    ExpandableListView.getPackedPositionGroup(0L) + 6,
                                    (Color.blue(0) + 18001).toChar(),
                                    -1018800108, false, "",
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            }.invoke(null, current.code, previous.code) as Char
                        }
                    }
                    // Takes the just-produced char, not the input char, as the next character's
                    // predecessor.
                    previous = mixed[counter.index]
                    // Advances the counter to the next character
                    unwrapping {
                        lookupMethod(541561906) {
                            MethodLookup.resolve(
                                460 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                                signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)) + 6,
                                ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 54379).toChar(),
                                -1641287252, false, methodName(0, 1, 0),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }.invoke(null, counter, counter)
                    }
                }
                result = mixed
            }
            // Rotates left by rotation: with length 5 and rotation 2, "abcde" becomes "cdeab". A
            // rotation greater than length makes split negative and arraycopy throws.
            if (rotation > 0) {
                val temp = CharArray(length)
                System.arraycopy(result, 0, temp, 0, length)
                val split = length - rotation
                System.arraycopy(temp, 0, result, split, rotation)
                System.arraycopy(temp, rotation, result, 0, split)
            }
            // Reverses after rotating, so these two steps must stay in this order.
            if (reverse) {
                val reversed = CharArray(length)
                counter.index = 0
                while (counter.index < length) {
                    reversed[counter.index] = result[length - counter.index - 1]
                    counter.index++
                }
                result = reversed
            }
            // Subtracts the shift from each char code last, after reordering. For example, a shift
            // of 3 turns code 100 into 97.
            if (shift > 0) {
                counter.index = 0
                while (counter.index < length) {
                    result[counter.index] = (result[counter.index].code - initial[2]).toChar()
                    counter.index++
                }
            }
            return String(result)
        }

        // Builds the name of a reflected method from the name table
        fun methodName(count: Int, base: Int, offset: Int): String {
            // Adds each nameBytes step to the running value. The calls here pass count 0, so each
            // returns one byte of 106 - base*2, which is 106, 104 or 102.
            val bytes = nameBytes
            val last = count * 2
            var position = offset * 4 + 4
            var value = 106 - base * 2
            val out = ByteArray(last + 1)
            var index: Int
            if (bytes == null) {
                value = position + value
                position++
                index = 0
            } else {
                index = 0
            }
            while (true) {
                // Writes before the bound check, so the final byte is stored before returning.
                out[index] = value.toByte()
                if (index == last) {
                    return asciiString(out)
                }
                index++
                value += bytes!![position]
                position++
            }
        }
    }

}

// Rethrows the cause of a failed reflective call, or the failure itself
private inline fun <T> unwrapping(block: () -> T): T {
    // Inline, so a return in block returns from the caller and reified types are unaffected.
    try {
        return block()
    } catch (e: Throwable) {
        // Method.invoke wraps the callee's exception in InvocationTargetException, so rethrowing
        // the cause surfaces the original exception. A failure with no cause, such as a bad cast,
        // is rethrown as it is.
        throw e.cause ?: e
    }
}

/**
 * Tries the MethodLookup cache under key first and runs resolve only when that returns null. The
 * result is cast to Method, so a value of another type throws ClassCastException.
 */
private fun lookupMethod(key: Int, resolve: () -> Any): Method =
    (MethodLookup.cached(key) ?: resolve()) as Method

/**
 * NaN fails both comparisons and maps to -1, the same as a negative value.
 */
private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

/**
 * Returns -1, 0 or 1 for negative, zero and positive values, so Long.MIN_VALUE cannot overflow as
 * it would with negation.
 */
private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

// Same as String(bytes, 0): each byte becomes the low half of a char
private fun asciiString(bytes: ByteArray): String =
    String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
