/*
 * Answers a local search in the certificates category: findInBucket matches the trimmed query,
 * ignoring case, against a fixed set of tags and keywords and wraps the matches in result objects.
 * The keyword literals and the text of both result classes' toString are stored encoded and
 * rebuilt at runtime by 16-round two-half ciphers, one per companion object. Each cipher gets its
 * round helper and its index-advancing helper by reflection through MethodLookup, keyed by a
 * numeric id, with the method name assembled from a byte array. Every companion's init block fills
 * its key fields after their zero defaults, so later decode calls see the keys.
 */
package app.com.brd.ui.localsearch.searchmodels.widgets.certificates

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.constant.LocalSearchItem
import com.veldarex.shared.data.model.accountmodels.domain.AccMaintenanceCertificatePDFDTO
import com.veldarex.shared.localsearch.searchmodels.widgets.PickUp
import com.veldarex.shared.localsearch.searchmodels.widgets.Tags
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.HashSet
import java.util.Locale
import app.reflect.CounterHolder
import app.reflect.IntArrayUtils
import reflect.MethodLookup

/**
 * One instance keeps search state between calls: the last raw query, the filtered PickUp and the
 * last display result, all replaced by each findInBucket call.
 */
class ObjectCertificates {
    /**
     * Its initializers and init block run when the class is loaded, before any instance builds its
     * keywords list, so decrypt runs with the keys already set.
     */
    companion object {
        /**
         * Byte source read by restoreQuickSettings; a call with style 0 returns before reading it.
         */
        private val encodedBytes = ByteArray(0)

        /**
         * Zero until initMainSettings runs; C and A feed the mixing terms of the right and left
         * updates, while D and B are passed to the reflective round helper.
         */
        private var maskCharA = 0.toChar()
        private var maskCharB = 0.toChar()
        private var maskCharC = 0.toChar()
        private var maskCharD = 0.toChar()

        // Keys of the string cipher used by decrypt
        private fun initMainSettings() {
            maskCharA = '\u552f'
            maskCharB = '\u14ec'
            maskCharC = '\u7401'
            maskCharD = '\ub019'
        }

        // Builds the name of a cipher method from encodedBytes
        private fun restoreQuickSettings(slot: Short, style: Short, mode: Short): String {
            // The first output byte is 121 - mode * 3, and each later byte adds the next entry of
            // snapshot, read from slot * 4 + 4 onward; the result holds style * 4 + 1 bytes.
            var accessFlags = 121 - mode * 3
            var cookie = slot * 4 + 4
            val size = style * 4
            val snapshot = encodedBytes
            val dataMap = ByteArray(size + 1)
            // Starts at -1 so the first pass of the loop writes index 0.
            var pageState = -1
            if (snapshot == null) {
                cookie++
                accessFlags += size
            }
            // Writes the current value, stops once size + 1 bytes are written, otherwise adds the
            // next delta; with style 0, as in every call here, one byte is written and snapshot is
            // never read.
            while (true) {
                pageState++
                dataMap[pageState] = accessFlags.toByte()
                if (pageState == size) {
                    // ISO_8859_1 maps each byte to one char, so the name has exactly size + 1
                    // chars.
                    return String(dataMap, Charsets.ISO_8859_1)
                }
                val step = snapshot[cookie]
                cookie++
                accessFlags += step
            }
        }

        // Decodes an encrypted string literal, two chars per block
        private fun decrypt(length: Int, encoded: CharArray): String {
            // counter.index is moved only by the reflective helper invoked at the end of each
            // block, which receives the holder itself; the loop ends once that call pushes it to
            // encoded.size or beyond.
            val counter = CounterHolder()
            // Output has the same size as the input; length trims it at the end.
            val decoded = CharArray(encoded.size)
            counter.index = 0
            val block = CharArray(2)
            // Input is consumed two chars at a time, so encoded must have an even size or the read
            // at counter.index + 1 throws ArrayIndexOutOfBoundsException.
            while (counter.index < encoded.size) {
                block[0] = encoded[counter.index]
                block[1] = encoded[counter.index + 1]
                // Each block restarts the running sum at the same value, so blocks decode
                // independently; it drops by 40503 after each of the 16 rounds, for example 58224,
                // then 17721, then -22782.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    // Mixing term: the left char plus the running sum, XORed with the left shifted
                    // up 4 bits plus the low 16 bits of key C XORed with a fixed Long.
                    val mixedLeft = (left.code + sum) xor
                            ((left.code shl 4) + (maskCharC.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    // Unsigned shift, so the vacated high bits are zero.
                    val shiftedLeft = left.code ushr 5
                    // The new right half comes from the static helper with id -1840227751, which
                    // combines the old right, the mixing term, the shifted left and key D.
                    val newRight = try {
                        var method = MethodLookup.find(-1840227751)
                        // When find has nothing for this id, load resolves the helper from the
                        // name built by restoreQuickSettings and a four-Int signature.
                        if (method == null) {
                            method = MethodLookup.load(
                                (Process.myTid() shr 22) + 392,
                                ImageFormat.getBitsPerPixel(0) + 11,
                                ((ViewConfiguration.getLongPressTimeout() shr 16) + 52783).toChar(),
                                742145991,
                                false,
                                restoreQuickSettings(0, 0, 1),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, right.code, mixedLeft, shiftedLeft, maskCharD.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps an exception thrown inside the helper in
                        // InvocationTargetException, so its cause is rethrown to hand callers the
                        // original exception; a throwable without a cause passes through as is.
                        throw e.cause ?: e
                    }
                    // The right half is replaced before the second update, so the left update
                    // below uses the new right, as in a Feistel round.
                    block[1] = newRight
                    val leftValue = block[0]
                    // Same mixing with roles swapped: driven by the new right and key A, with key
                    // B going to the helper.
                    val mixedRight = (newRight.code + sum) xor
                            ((newRight.code shl 4) + (maskCharA.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val newLeft = try {
                        var method = MethodLookup.find(-1840227751)
                        if (method == null) {
                            method = MethodLookup.load(
                                TextUtils.getOffsetBefore("", 0) + 392,
                                TextUtils.indexOf("", "", 0, 0) + 10,
                                (52783 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                                742145991,
                                false,
                                restoreQuickSettings(0, 0, 1),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, leftValue.code, mixedRight, shiftedRight, maskCharB.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                }
                // The decoded block is written back at the offset it was read from.
                decoded[counter.index] = block[0]
                decoded[counter.index + 1] = block[1]
                // Helper 874239138 receives the counter holder twice and is the only step that
                // advances counter.index; without it the loop would decode the same block forever.
                try {
                    var method = MethodLookup.find(874239138)
                    if (method == null) {
                        method = MethodLookup.load(
                            ExpandableListView.getPackedPositionChild(0L) + 409,
                            Color.blue(0) + 6,
                            TextUtils.indexOf("", "", 0).toChar(),
                            -1971867332,
                            false,
                            restoreQuickSettings(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Trims the output to length chars; String throws StringIndexOutOfBoundsException if
            // length is negative or larger than encoded.size.
            return String(decoded, 0, length)
        }

        /**
         * Placed after the key declarations so their zero defaults are set first and then
         * replaced; above them, the defaults would overwrite the keys.
         */
        init {
            initMainSettings()
        }
    }

    /**
     * Category keywords, decoded once per instance and interned so equal keywords share one
     * String; each length argument is computed from platform calls.
     */
    private val keywords = arrayListOf(
        decrypt(12 - (ViewConfiguration.getTouchSlop() shr 8), charArrayOf()).intern(),
        decrypt(7 - (ViewConfiguration.getEdgeSlop() shr 16), charArrayOf()).intern(),
        decrypt(19 - TextUtils.getCapsMode("", 0, 0), charArrayOf()).intern(),
        decrypt(14 - Process.getGidForName(""), charArrayOf()).intern(),
        decrypt(((Process.getThreadPriority(0) + 20) shr 6) + 3, charArrayOf()).intern()
    )
    /**
     * Raw query of the last search, kept untrimmed.
     */
    private var query = ""
    /**
     * Unfiltered search object: empty subcategory, the certificates category value, no tags and
     * the decoded keywords; setQuery only reads it and builds filtered lists from it.
     */
    private var searchObjectDetails =
        PickUp(
            "",
            LocalSearchItem.CERTIFICATES.value,
            Tags(
                ArrayList<String>(),
                keywords
            )
        )

    /**
     * Filtered search object from the last setQuery; lateinit, so getResults before any setQuery
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var pickUpDetail: PickUp
    /**
     * setQuery must run first because getResults reads pickUpDetail. getResults runs twice,
     * building two separate ResultCertificates from the same state: the first only supplies the
     * list wrapped into resultCertificates, and the second is returned.
     */
    fun findInBucket(search: String): ResultCertificates {
        setQuery(search)
        resultCertificates = ResultCertificatesForDisplay(getResults().objectsArray)
        return getResults()
    }

    /**
     * Keeps only tags and keywords containing the trimmed query as a substring, ignoring case.
     * Example: query " PDF " becomes "pdf", so a keyword "Certificate PDF" is kept and "Report" is
     * dropped. An empty or blank query keeps every entry, since the empty string is contained in
     * any string.
     */
    private fun setQuery(query: String) {
        // The query is trimmed and lowercased again for every element; Locale.US keeps the case
        // mapping independent of the device locale.
        val tags = searchObjectDetails.searchTags.tags.filter {
            it.lowercase(Locale.US).contains(query.trim().lowercase(Locale.US))
        }
        val keywords = searchObjectDetails.searchTags.keywords.filter {
            it.lowercase(Locale.US).contains(query.trim().lowercase(Locale.US))
        }
        // Each call replaces the previous PickUp; subcategory and category are copied from the
        // unfiltered object.
        this.pickUpDetail = PickUp(
            searchObjectDetails.subCategory,
            searchObjectDetails.parentCategory,
            Tags(tags, keywords))


        this.query = query
    }

    /**
     * Display form of the latest search; null before the first findInBucket.
     */
    private var resultCertificates: ResultCertificatesForDisplay? = null

    /**
     * Builds a new result from pickUpDetail; the certificate set is created empty and nothing is
     * added, so objectsArray is always an empty list here.
     */
    private fun getResults(): ResultCertificates {
        val objectsToDisplay = HashSet<AccMaintenanceCertificatePDFDTO>()
        return ResultCertificates(
            searchObjectDetails = pickUpDetail,
            objectsArray = objectsToDisplay.toList()
        )

    }

    /**
     * equals and hashCode are generated from both properties, and objectsArray is a var, so
     * reassigning it changes the hash of an instance already stored in a hash-based collection.
     */
    data class ResultCertificates(
        val searchObjectDetails: PickUp,
        var objectsArray: List<AccMaintenanceCertificatePDFDTO>
    ) {
        /**
         * Replaces the generated toString with a decoded prefix, the search object, a decoded
         * separator, the list and a decoded closing text, in that order.
         */
        override fun toString(): String {
            return StringBuilder(decode(TextUtils.lastIndexOf("", '0') + 40, charArrayOf()).intern())
                .append(searchObjectDetails)
                .append(decode(15 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), charArrayOf()).intern())
                .append(objectsArray)
                .append(
                    decode(
                        1 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        charArrayOf('\u9f62', '\u4d2f')
                    ).intern()
                )
                .toString()
        }

        /**
         * Initialized when ResultCertificates is loaded, so the keys are set before toString can
         * call decode.
         */
        companion object {
            private val nameBytes = ByteArray(0)

            /**
             * Zero until initCipherKeys runs; the mix keys feed the mixing terms and the round
             * keys go to the reflective helper.
             */
            private var firstMixKey = 0.toChar()
            private var firstRoundKey = 0.toChar()
            private var secondMixKey = 0.toChar()
            private var secondRoundKey = 0.toChar()

            // Keys of the string cipher used by decode
            private fun initCipherKeys() {
                secondMixKey = '\u7c7b'
                secondRoundKey = '\ufb19'
                firstMixKey = '\u09c8'
                firstRoundKey = '\ueb5a'
            }

            // Builds the name of a cipher method from nameBytes
            private fun cipherMethodName(shift: Int, offset: Byte, count: Short): String {
                // Reads nameBytes from offset + 5 onward, because index is incremented before each
                // read; the first byte is 121 - shift * 3, and each later byte subtracts the next
                // entry.
                var index = offset + 4
                var value = 121 - shift * 3
                val source = nameBytes
                val scaled = count * 4
                // The buffer holds 1 - count * 4 bytes, so count must be zero or negative: count
                // -1 gives 5 bytes at positions 0 to 4, and count 0, as in both calls here, gives
                // one byte and returns before nameBytes is read.
                val out = ByteArray(1 - scaled)
                val last = 0 - scaled
                val position0 = 0
                var position = position0
                if (source == null) {
                    value = index + -last
                }
                while (true) {
                    index++
                    out[position] = value.toByte()
                    if (position == last) {
                        return String(out, Charsets.ISO_8859_1)
                    }
                    val step = source[index]
                    position++
                    value += -step
                }
            }

            // Decodes an encrypted string literal, two chars per block
            private fun decode(length: Int, encoded: CharArray): String {
                // Same two-half, 16-round decoder as decrypt, with firstMixKey and firstRoundKey
                // driving the right-half update and secondMixKey and secondRoundKey the left-half
                // update.
                val counter = CounterHolder()
                val decoded = CharArray(encoded.size)
                counter.index = 0
                val block = CharArray(2)
                // encoded must have an even size; counter.index moves only inside helper 874239138
                // at the end of each block.
                while (counter.index < encoded.size) {
                    var sum = 58224
                    block[0] = encoded[counter.index]
                    block[1] = encoded[counter.index + 1]
                    for (round in 0 until 16) {
                        val right = block[1]
                        val left = block[0]
                        val mixedLeft = (left.code + sum) xor
                                ((left.code shl 4) + (firstMixKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                        val shiftedLeft = left.code ushr 5
                        // Helper -1840227751, the same id decrypt uses, combines the old right,
                        // the mixing term, the shifted left and firstRoundKey into the new right
                        // half.
                        val newRight = try {
                            var method = MethodLookup.find(-1840227751)
                            if (method == null) {
                                method = MethodLookup.load(
                                    Drawable.resolveOpacity(0, 0) + 392,
                                    10 - KeyEvent.keyCodeFromString(""),
                                    ((ViewConfiguration.getEdgeSlop() shr 16) + 52783).toChar(),
                                    742145991,
                                    false,
                                    cipherMethodName(1, -1, 0),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, right.code, mixedLeft, shiftedLeft, firstRoundKey.code) as Char
                        } catch (e: Throwable) {
                            // Unwraps the exception from Method.invoke, as in decrypt.
                            throw e.cause ?: e
                        }
                        block[1] = newRight
                        val leftValue = block[0]
                        val mixedRight = (newRight.code + sum) xor
                                ((newRight.code shl 4) + (secondMixKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                        val shiftedRight = newRight.code ushr 5
                        val newLeft = try {
                            var method = MethodLookup.find(-1840227751)
                            if (method == null) {
                                // The sign of the minimum volume (-1, 0 or 1) is added to load's
                                // char argument; it is read only when the helper is not yet found.
                                val minVolume = AudioTrack.getMinVolume()
                                method = MethodLookup.load(
                                    391 - TextUtils.lastIndexOf("", '0'),
                                    10 - KeyEvent.getDeadChar(0, 0),
                                    ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 52783).toChar(),
                                    742145991,
                                    false,
                                    cipherMethodName(1, -1, 0),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, leftValue.code, mixedRight, shiftedRight, secondRoundKey.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        block[0] = newLeft
                        sum -= 40503
                    }
                    // Decoded halves go back to the offsets they came from.
                    decoded[counter.index] = block[0]
                    decoded[counter.index + 1] = block[1]
                    try {
                        var method = MethodLookup.find(874239138)
                        if (method == null) {
                            method = MethodLookup.load(
                                Drawable.resolveOpacity(0, 0) + 408,
                                5 - TextUtils.indexOf("", '0', 0),
                                (-1 - MotionEvent.axisFromString("")).toChar(),
                                -1971867332,
                                false,
                                cipherMethodName(0, -1, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, counter, counter)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // length must lie between zero and encoded.size.
                return String(decoded, 0, length)
            }

            /**
             * Runs after the key declarations, so the zero defaults are replaced and not the other
             * way round.
             */
            init {
                initCipherKeys()
            }
        }
    }

    /**
     * Display wrapper holding only the certificate list, without the search object.
     */
    data class ResultCertificatesForDisplay(
        val objectsArray: List<AccMaintenanceCertificatePDFDTO>
    ) {
        /**
         * The prefix length is 42 plus the sign of the fraction (-1, 0 or 1), so 41, 42 or 43,
         * followed by the list and a decoded suffix.
         */
        override fun toString(): String {
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            return StringBuilder(
                decodeBlocks((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 42, intArrayOf()).intern()
            )
                .append(objectsArray)
                .append(
                    decodeBlocks(
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1,
                        intArrayOf(-1831074186, 1770134647)
                    ).intern()
                )
                .toString()
        }

        /**
         * State of a separate block decoder that works on pairs of Ints instead of pairs of chars.
         */
        companion object {
            private val nameSeedBytes = ByteArray(0)
            /**
             * decodeBlocks needs this non-null with at least 18 entries: the rounds use indices 0
             * to 15 and the final step 16 and 17.
             */
            private var blockKeys: IntArray? = null

            // Key table of the block cipher used by decodeBlocks
            private fun initBlockKeys() {
                blockKeys = intArrayOf()
            }

            // Builds the name of a cipher method from nameSeedBytes
            private fun blockMethodName(shift: Byte, offset: Short, count: Short): String {
                // First byte is 101 - shift; each later byte subtracts the next nameSeedBytes
                // entry from offset + 5 onward, count * 4 + 1 bytes in all.
                val source = nameSeedBytes
                var index = offset + 4
                var value = 101 - shift
                val size = count * 4 + 1
                val out = ByteArray(size)
                var position = 0
                if (source == null) {
                    value = -value + size
                }
                while (true) {
                    val next = position + 1
                    index++
                    out[position] = value.toByte()
                    // Checked before the read, so count 0 writes one byte and never touches
                    // nameSeedBytes.
                    if (next == size) {
                        return String(out, Charsets.ISO_8859_1)
                    }
                    value = -source[index] + value
                    position = next
                }
            }

            // Decodes an encrypted string literal stored as pairs of ints
            private fun decodeBlocks(length: Int, encoded: IntArray): String {
                // Carries the index and both 32-bit halves and is passed whole to the round and
                // advancing helpers.
                val state = IntArrayUtils()
                val block = CharArray(4)
                val decoded = CharArray(encoded.size * 2)
                // Each key goes through helper -642622809 into a new array; blockKeys itself is
                // not reassigned here.
                var keys = blockKeys
                if (keys != null) {
                    val transformed = IntArray(keys.size)
                    for (index in keys.indices) {
                        val key = keys[index]
                        transformed[index] = try {
                            var method = MethodLookup.find(-642622809)
                            if (method == null) {
                                method = MethodLookup.load(
                                    511 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                    KeyEvent.normalizeMetaState(0) + 3,
                                    (37198 - Color.blue(0)).toChar(),
                                    1742618425,
                                    false,
                                    blockMethodName(1, -1, 0),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, key) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    keys = transformed
                }
                // keys!! throws NullPointerException when blockKeys is null; keyCount comes from
                // the first transformed copy.
                val keyCount = keys!!.size
                val roundKeys = IntArray(keyCount)
                // A second transformed copy, built the same way, supplies the round keys.
                var source = blockKeys
                if (source != null) {
                    val transformed = IntArray(source.size)
                    for (index in source.indices) {
                        val key = source[index]
                        transformed[index] = try {
                            var method = MethodLookup.find(-642622809)
                            if (method == null) {
                                method = MethodLookup.load(
                                    Color.rgb(0, 0, 0) + 16777727,
                                    Color.argb(0, 0, 0, 0) + 3,
                                    (Color.green(0) + 37198).toChar(),
                                    1742618425,
                                    false,
                                    blockMethodName(1, -1, 0),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, key) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    source = transformed
                }
                // Both copies come from the same blockKeys, so copying keyCount entries fits.
                System.arraycopy(source, 0, roundKeys, 0, keyCount)
                state.index = 0
                // Each step takes two Ints, so encoded must have an even size or the read at
                // state.index + 1 fails.
                while (state.index < encoded.size) {
                    // Each Int is split into high and low chars and rejoined, so the halves equal
                    // the input Ints. Example: 0x00010002 gives chars 0x0001 and 0x0002 and
                    // rejoins to 0x00010002.
                    block[0] = (encoded[state.index] shr 16).toChar()
                    block[1] = encoded[state.index].toChar()
                    block[2] = (encoded[state.index + 1] shr 16).toChar()
                    block[3] = encoded[state.index + 1].toChar()
                    state.left = (block[0].code shl 16) + block[1].code
                    state.right = (block[2].code shl 16) + block[3].code
                    // roundKeys goes through IntArrayUtils.reverse before the rounds and once more
                    // after the block is written.
                    IntArrayUtils.reverse(roundKeys)
                    // Per round: XOR left with the round key, pass the mixed value and state to
                    // helper 1115630962, then move right into left and store the helper's result
                    // as the new right.
                    for (round in 0 until 16) {
                        state.left = state.left xor roundKeys[round]
                        val mixed = IntArrayUtils.mix(state.left)
                        val result = try {
                            var method = MethodLookup.find(1115630962)
                            if (method == null) {
                                method = MethodLookup.load(
                                    534 - TextUtils.indexOf("", '0', 0, 0),
                                    KeyEvent.getModifierMetaStateMask().toByte() + 4,
                                    View.MeasureSpec.getMode(0).toChar(),
                                    -65845012,
                                    false,
                                    blockMethodName(0, -1, 0),
                                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, state, mixed, state, state) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        state.left = state.right
                        state.right = result
                    }
                    // Undoes the last round's swap before XORing right with key 16 and left with
                    // key 17.
                    val swap = state.left
                    state.left = state.right
                    state.right = swap
                    state.right = state.right xor roundKeys[16]
                    state.left = state.left xor roundKeys[17]
                    // ushr splits each half back into high and low chars, with no sign bits copied
                    // in.
                    block[0] = (state.left ushr 16).toChar()
                    block[1] = state.left.toChar()
                    block[2] = (state.right ushr 16).toChar()
                    block[3] = state.right.toChar()
                    IntArrayUtils.reverse(roundKeys)
                    // Output offsets are state.index * 2, so four chars land per pair only if the
                    // helper below moves the index by 2: index 0 fills 0 to 3 and index 2 fills 4
                    // to 7.
                    decoded[state.index * 2] = block[0]
                    decoded[state.index * 2 + 1] = block[1]
                    decoded[state.index * 2 + 2] = block[2]
                    decoded[state.index * 2 + 3] = block[3]
                    // Helper -286704317 receives state twice and is the only step that moves
                    // state.index.
                    try {
                        var method = MethodLookup.find(-286704317)
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            method = MethodLookup.load(
                                25 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                                6 - TextUtils.getOffsetBefore("", 0),
                                (10248 - TextUtils.lastIndexOf("", '0')).toChar(),
                                1350916317,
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
                // decoded holds two chars per input Int; length trims it.
                return String(decoded, 0, length)
            }

            /**
             * Runs after the null declaration above, so blockKeys ends non-null.
             */
            init {
                initBlockKeys()
            }
        }
    }

}
