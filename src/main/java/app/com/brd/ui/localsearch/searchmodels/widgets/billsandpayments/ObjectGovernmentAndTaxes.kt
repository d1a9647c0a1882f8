/*
 * Builds a search entry for the government-and-taxes bill category and answers text queries
 * against it. Construction decodes nine keyword strings through the companion decoders, interns
 * them and wraps them in a PickUp whose parent category comes from
 * LocalSearchItem.GOVERNMENT_AND_TAXES. findInBucket first runs setQuery, which keeps only the
 * tags and keywords that contain the query case-insensitively and stores them in pickUpDetail. It
 * then calls getResults, which pairs that PickUp with a bill list inside a Result. The three
 * companion objects rebuild strings from char, byte or int arrays by calling helper methods found
 * through MethodLookup and invoked by reflection, and the two data classes use them for the fixed
 * text in their toString output.
 */
package app.com.brd.ui.localsearch.searchmodels.widgets.billsandpayments

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.constant.LocalSearchItem
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import com.veldarex.shared.localsearch.searchmodels.widgets.PickUp
import com.veldarex.shared.localsearch.searchmodels.widgets.Tags
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Locale
import kotlin.math.sign
import app.reflect.CharIntHolder
import reflect.IndexHolder
import app.reflect.IntPair
import reflect.MethodLookup

/**
 * State is filled in two stages: keywords and searchObjectDetails at construction, and
 * pickUpDetail and resultsGovernmentAndTaxes only once findInBucket runs, so neither lateinit
 * field may be read before the first query.
 */
class ObjectGovernmentAndTaxes(private val response: GetBill) {
    /**
     * Filtered copy of searchObjectDetails for the latest query; getResults reads it, so setQuery
     * has to assign it first or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var pickUpDetail: PickUp
    /**
     * Written by each findInBucket call from the bill list of its own getResults call, not from
     * the Result that findInBucket returns.
     */
    private lateinit var resultsGovernmentAndTaxes: ResultsForDisplay
    /**
     * Decoded keyword list, built once in init and handed to the Tags of searchObjectDetails.
     */
    private val keywords: ArrayList<String>
    /**
     * Unfiltered entry that every query starts from; setQuery reads it but never replaces it, so
     * repeated queries do not narrow each other's results.
     */
    private var searchObjectDetails: PickUp
    /**
     * Last query given to setQuery, kept alongside pickUpDetail.
     */
    private var query: String

    init {
        // Each decoder writes its result into out[0], so this one-slot array is reused and every
        // value is taken right after the call that produced it, before the next call overwrites
        // it.
        val list = ArrayList<String>()
        val out = arrayOfNulls<Any>(1)
        decodeIndexed(intArrayOf(), byteArrayOf(), true, out)
        // Interning makes equal keyword strings share one canonical instance.
        list.add((out[0] as String).intern())
        decodeIndexed(intArrayOf(), byteArrayOf(), true, out)
        list.add((out[0] as String).intern())
        decodeChars(
            charArrayOf(), charArrayOf(), Color.red(0), charArrayOf(),
            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(), out
        )
        list.add((out[0] as String).intern())
        decodeChars(
            charArrayOf(), charArrayOf(), SystemClock.uptimeMillis().sign - 330069073, charArrayOf(),
            TextUtils.indexOf("", "").toChar(), out
        )
        list.add((out[0] as String).intern())
        // A flag array is passed here, so decodeIndexed runs its chained step, where a flag of 1
        // picks one helper and any other value picks the other.
        decodeIndexed(intArrayOf(), byteArrayOf(0, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 0, 0, 1, 1, 0), false, out)
        list.add((out[0] as String).intern())
        // A null flag array skips the chained step, leaving only the slice, rotation, reverse and
        // shift steps.
        decodeIndexed(intArrayOf(), null, true, out)
        list.add((out[0] as String).intern())
        decodeChars(
            charArrayOf(), charArrayOf(), Color.alpha(0), charArrayOf(),
            ((ViewConfiguration.getPressedStateDuration() shr 16) + 40008).toChar(), out
        )
        list.add((out[0] as String).intern())
        decodeIndexed(intArrayOf(), byteArrayOf(), true, out)
        list.add((out[0] as String).intern())
        decodeIndexed(intArrayOf(), byteArrayOf(), false, out)
        list.add((out[0] as String).intern())
        // The order of the add calls fixes the order of keywords, and setQuery's filter keeps that
        // order.
        keywords = list
        // The tags list passed here is new and empty, and subCategory starts empty; setQuery
        // copies both categories unchanged into every filtered entry.
        searchObjectDetails = PickUp(
            subCategory = "",
            parentCategory = LocalSearchItem.GOVERNMENT_AND_TAXES.value,
            searchTags = Tags(tags = ArrayList<String>(), keywords = keywords)
        )
        query = ""
    }

    /**
     * Pairs the PickUp a query produced with its bill list; objectsArray is a var, so callers may
     * swap the list later, and the data-class equals and hashCode follow whichever list is
     * current.
     */
    data class Result(val searchObjectDetails: PickUp, var objectsArray: List<GetBill.GNBBill>) {

        /**
         * Replaces the default data-class format by interleaving three decoded pieces of text with
         * the two properties: prefix, searchObjectDetails, middle text, objectsArray, suffix.
         */
        override fun toString(): String {
            val searchObjectDetails = this.searchObjectDetails
            val objectsArray = this.objectsArray
            val out = arrayOfNulls<Any>(1)
            decodeText(
                charArrayOf(), charArrayOf(), ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 41833).toChar(),
                -1899065149 - View.MeasureSpec.makeMeasureSpec(0, 0), charArrayOf(), out
            )
            val builder = StringBuilder((out[0] as String).intern()).append(searchObjectDetails)
            decodeText(
                charArrayOf(), charArrayOf(), (61379 - View.MeasureSpec.getMode(0)).toChar(),
                TextUtils.indexOf("", '0', 0, 0) - 1619864563, charArrayOf(), out
            )
            builder.append((out[0] as String).intern()).append(objectsArray)
            // The second array here holds one character, so decodeText's loop runs once for this
            // piece and the suffix is one character long.
            decodeText(
                charArrayOf(), charArrayOf('\u8de6'), (Process.getElapsedCpuTime().sign + 25552).toChar(),
                1212276300 - View.getDefaultSize(0, 0), charArrayOf(), out
            )
            return builder.append((out[0] as String).intern()).toString()
        }

        /**
         * State read by decodeText: nameBytes feeds buildName, and the three xorKey fields enter
         * every output character. They are vars shared by all Result instances, so changing one
         * alters every string decoded afterwards.
         */
        companion object {
            private val nameBytes = byteArrayOf()
            private var xorKeyLong = 4970463725918451325L
            private var xorKeyInt = -1873447299
            private var xorKeyChar = '\uec2c'

            // Decodes an obfuscated string into out[0] using reflectively resolved helpers.
            private fun decodeText(
                key: CharArray,
                encoded: CharArray,
                mask: Char,
                offset: Int,
                table: CharArray,
                out: Array<Any?>
            ) {
                // Works on copies of key and table, so the caller's arrays stay unchanged and the
                // XOR into keyCopy[0] and the offset added to tableCopy[2] affect only this call.
                // The table must have at least three entries, and the key is indexed by position
                // modulo 4.
                val holder = CharIntHolder()
                val keyCopy = CharArray(key.size)
                val tableCopy = CharArray(table.size)
                System.arraycopy(key, 0, keyCopy, 0, key.size)
                System.arraycopy(table, 0, tableCopy, 0, table.size)
                keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
                tableCopy[2] = tableCopy[2] + offset
                val result = CharArray(encoded.size)
                // holder carries the loop position and a char value between this loop and the
                // reflective helpers. The helpers receive this same object, so they see the index
                // set here.
                holder.index = 0
                while (holder.index < encoded.size) {
                    // Each helper is first looked up by a numeric id in MethodLookup's cache, and
                    // resolve is called only when the cache gives null. decodeChars asks for the
                    // same ids, so an id and its resolve arguments must stay paired with the same
                    // helper in both decoders.
                    val first = try {
                        var lookup = MethodLookup.getCached(-616750766)
                        if (lookup == null) {
                            lookup = MethodLookup.resolve(
                                (ViewConfiguration.getTapTimeout() shr 16) + 362,
                                6 - ((Process.getThreadPriority(0) + 20) shr 6),
                                (Color.red(0) + 48927).toChar(),
                                1699824844, false, buildName(0, 0, 0), arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        (lookup as Method).invoke(null, holder) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps a helper's exception in InvocationTargetException.
                        // Rethrowing the cause surfaces the helper's own exception, and the elvis
                        // operator keeps the original throwable when it has no cause.
                        throw e.cause ?: e
                    }
                    // first and second are positions the helpers pick from the state in holder;
                    // first indexes tableCopy, while second indexes both keyCopy and tableCopy.
                    val second = try {
                        var lookup = MethodLookup.getCached(-2127209001)
                        if (lookup == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            lookup = MethodLookup.resolve(
                                (ViewConfiguration.getTapTimeout() shr 16) + 60,
                                (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1) + 6,
                                (Color.argb(0, 0, 0, 0) + 43249).toChar(),
                                1062811721, false, "", arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        (lookup as Method).invoke(null, holder) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Key characters are taken cyclically by output position: position 5 reads
                    // keyCopy[1], since 5 % 4 is 1.
                    val mixed = keyCopy[holder.index % 4].code * 32718
                    val tableChar = tableCopy[first]
                    // This helper gets holder, the mixed key value and a table character, and its
                    // return value is discarded. The later read of holder.value takes whatever
                    // this call leaves in holder.
                    try {
                        var lookup = MethodLookup.getCached(1900689338)
                        if (lookup == null) {
                            val length = PointF.length(0f, 0f)
                            lookup = MethodLookup.resolve(
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 374,
                                6 - (if (length > 0f) 1 else if (length == 0f) 0 else -1),
                                (ExpandableListView.getPackedPositionForChild(0, 0).sign + 58977).toChar(),
                                -819572188, false, buildName(0, 0, 14),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (lookup as Method).invoke(null, holder, mixed, tableChar.code)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val mixedSecond = keyCopy[second].code * 32718
                    val tableCharSecond = tableCopy[first]
                    // tableCopy is changed in place, so later positions see the table as altered
                    // by earlier ones. The output therefore depends on processing positions in
                    // order from 0 upward.
                    tableCopy[second] = try {
                        var lookup = MethodLookup.getCached(622277679)
                        if (lookup == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            lookup = MethodLookup.resolve(
                                449 - (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1),
                                6 - (Process.myTid() shr 22),
                                (59492 - ViewConfiguration.getZoomControlsTimeout().sign).toChar(),
                                -1686416975, false, buildName(0, 0, 13),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (lookup as Method).invoke(null, mixedSecond, tableCharSecond.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Overwriting keyCopy[second] makes the key change with every character, so no
                    // position can be decoded on its own.
                    keyCopy[second] = holder.value
                    // The output character XORs the encoded character with the updated key
                    // character and with three values derived from xorKeyLong, xorKeyInt and
                    // xorKeyChar, each first XORed with the same 64-bit constant. The final
                    // toInt().toChar() keeps only the low 16 bits of the combined value.
                    result[holder.index] = ((encoded[holder.index].code xor keyCopy[second].code).toLong() xor
                            (xorKeyLong xor 0x44faa26c9055767dL) xor
                            (xorKeyInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong() xor
                            (xorKeyChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                        .toInt().toChar()
                    // The index moves once per output character, after every helper call for that
                    // position has read it.
                    holder.index++
                }
                out[0] = String(result)
            }

            // Builds a method name from the embedded byte table.
            private fun buildName(start: Int, count: Short, base: Short): String {
                // Reads nameBytes as a run of deltas. Each loop step writes value as one byte and
                // then adds the next table byte, so the name has count * 2 + 1 characters. With
                // count 0, as in every call here, the loop writes a single byte and returns before
                // nameBytes is read.
                var pos = 3 - start * 4
                var value = 122 - base * 4
                val size = count * 2 + 1
                val bytes = nameBytes
                val result = ByteArray(size)
                var index = 0
                if (bytes == null) {
                    value = pos + size
                }
                while (true) {
                    // pos is advanced before any read, so the first delta would come from index 4
                    // - start * 4; for start 0 that is index 4.
                    pos++
                    result[index] = value.toByte()
                    if (++index == size) {
                        // Each byte is masked with 0xff before it becomes a char, so byte values
                        // 128 to 255 map to chars 128 to 255 rather than to negative codes.
                        return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                    }
                    value += bytes[pos]
                }
            }
        }
    }

    /**
     * Builds a new Result from pickUpDetail with a fresh ArrayList on every call, so two calls
     * never share a bill list. pickUpDetail must already have been set by setQuery.
     */
    private fun getResults(): Result {
        val list = ArrayList<GetBill.GNBBill>()
        return Result(pickUpDetail, list)
    }

    /**
     * Filters both lists of the full searchObjectDetails, keeping entries whose lowercase form
     * contains the lowercase query. For example, the query "Tax" keeps a keyword "property tax".
     * Locale.US keeps the case mapping the same whatever the device locale, and duplicates and
     * order are kept as they were.
     */
    private fun setQuery(query: String) {
        val searchObjectDetails = this.searchObjectDetails
        val tags = searchObjectDetails.searchTags.tags.filter {
            it.lowercase(Locale.US).contains(query.lowercase(Locale.US))
        }
        val keywords = searchObjectDetails.searchTags.keywords.filter {
            it.lowercase(Locale.US).contains(query.lowercase(Locale.US))
        }
        // Only tags and keywords are filtered; subCategory and parentCategory are copied from the
        // full entry, so every filtered entry keeps the government-and-taxes parent category.
        pickUpDetail = PickUp(
            subCategory = this.searchObjectDetails.subCategory,
            parentCategory = this.searchObjectDetails.parentCategory,
            searchTags = Tags(tags = tags, keywords = keywords)
        )
        // Assigned after pickUpDetail, so once the method returns, query and pickUpDetail describe
        // the same search.
        this.query = query
    }

    /**
     * setQuery must run before either getResults call, because both calls read pickUpDetail. The
     * two getResults calls build separate Result objects, so the returned Result and
     * resultsGovernmentAndTaxes hold distinct list instances.
     */
    fun findInBucket(query: String): Result {
        setQuery(query)
        resultsGovernmentAndTaxes = ResultsForDisplay(getResults().objectsArray)
        return getResults()
    }

    /**
     * Wraps a bill list for display. As a data class, its equality follows the list contents, and
     * toString places the list between two decoded pieces of text.
     */
    data class ResultsForDisplay(val objectsArray: List<GetBill.GNBBill>) {

        override fun toString(): String {
            val objectsArray = this.objectsArray
            val out = arrayOfNulls<Any>(1)
            // useBytes is set, so decodeFromTable takes the byte-array branch here; only the byte
            // array and the offset affect the result, and the int and char inputs may be null.
            decodeFromTable(byteArrayOf(), null, 127 - (ViewConfiguration.getScrollDefaultDelay() shr 16), null, out)
            val builder = StringBuilder((out[0] as String).intern()).append(objectsArray)
            // This call passes one byte, so the suffix is one character long.
            decodeFromTable(byteArrayOf(-107), null, 126 - TextUtils.indexOf("", '0'), null, out)
            return builder.append((out[0] as String).intern()).toString()
        }

        /**
         * charTable is decoded afresh on every call while the stored array stays as it is,
         * xorKeyInt is turned into a subtraction key, and the two flags choose which input array
         * decodeFromTable reads.
         */
        companion object {
            private val nameBytes = byteArrayOf()
            private var charTable: CharArray? = charArrayOf()
            private var xorKeyInt = 2083946364
            private var useChars = true
            private var useBytes = true

            // Decodes an obfuscated string into out[0] by indexing a decoded character table.
            private fun decodeFromTable(
                bytes: ByteArray?,
                ints: IntArray?,
                offset: Int,
                chars: CharArray?,
                out: Array<Any?>
            ) {
                // pair carries the length and the loop index between this function and the helper
                // called in the loops below. When charTable is present, each of its characters
                // goes through a helper into a new array, leaving the companion field unchanged.
                val pair = IntPair()
                var table = charTable
                if (table != null) {
                    val decodedTable = CharArray(table.size)
                    for (i in table.indices) {
                        val c = table[i]
                        decodedTable[i] = try {
                            var lookup = MethodLookup.getCached(884647761)
                            if (lookup == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                lookup = MethodLookup.resolve(
                                    48 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                    (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1) + 5,
                                    (TextUtils.indexOf("", '0') + 1).toChar(),
                                    -1965636913, false, "", arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (lookup as Method).invoke(null, c.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    table = decodedTable
                }
                // The key comes from passing xorKeyInt through a helper and is subtracted from
                // every table character picked below.
                val keyInt = xorKeyInt
                val key = try {
                    var lookup = MethodLookup.getCached(-527748713)
                    if (lookup == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        lookup = MethodLookup.resolve(
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 535,
                            (if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1) + 3,
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                            1592218633, false, composeName(0, -1, 0), arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, keyInt) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The byte branch runs first when useBytes is set and then returns. useChars is
                // only checked when useBytes is false, and the int array is used only when both
                // flags are false.
                if (useBytes) {
                    pair.length = bytes!!.size
                    val result = CharArray(pair.length)
                    pair.index = 0
                    while (pair.index < pair.length) {
                        // Input is read back to front and shifted by offset before it indexes the
                        // table: for a three-byte input, result[0] comes from bytes[2] and
                        // result[2] from bytes[0]. Bytes are signed, so offset must bring every
                        // value into the table's index range.
                        result[pair.index] = table!![bytes[pair.length - 1 - pair.index] + offset] - key
                        // This loop has no increment of its own. It relies on the helper, which is
                        // given pair twice, to advance pair.index, and it would not end otherwise.
                        try {
                            var lookup = MethodLookup.getCached(-986271398)
                            if (lookup == null) {
                                lookup = MethodLookup.resolve(
                                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 296,
                                    ExpandableListView.getPackedPositionForGroup(0).sign + 6,
                                    Color.green(0).toChar(),
                                    2069550276, false, composeName(0, -1, 1),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (lookup as Method).invoke(null, pair, pair)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    out[0] = String(result)
                    return
                }
                if (useChars) {
                    pair.length = chars!!.size
                    val result = CharArray(pair.length)
                    pair.index = 0
                    while (pair.index < pair.length) {
                        // Uses the same reversal as the byte branch, but subtracts offset from
                        // each char code instead of adding it to a signed byte.
                        result[pair.index] = table!![chars[pair.length - 1 - pair.index].code - offset] - key
                        try {
                            var lookup = MethodLookup.getCached(-986271398)
                            if (lookup == null) {
                                lookup = MethodLookup.resolve(
                                    TextUtils.indexOf("", '0') + 297,
                                    View.MeasureSpec.getSize(0) + 6,
                                    (Process.myTid() shr 22).toChar(),
                                    2069550276, false, composeName(0, -1, 1),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (lookup as Method).invoke(null, pair, pair)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    out[0] = String(result)
                    return
                }
                pair.length = ints!!.size
                val result = CharArray(pair.length)
                pair.index = 0
                while (pair.index < pair.length) {
                    // Unlike the other two branches, this one advances pair.index itself and calls
                    // no helper per character.
                    result[pair.index] = table!![ints[pair.length - 1 - pair.index] - offset] - key
                    pair.index++
                }
                out[0] = String(result)
            }

            // Builds a method name from the embedded byte table.
            private fun composeName(count: Short, start: Int, base: Int): String {
                // Works like buildName but subtracts each delta, and the name has count * 4 + 1
                // characters. Every call here passes count 0, so it returns one character built
                // from base without reading nameBytes.
                val bytes = nameBytes
                var value = base * 4 + 112
                val last = count * 4
                // With start -1, as in the calls here, pos begins at 3 and is raised to 4 before
                // the first read.
                var pos = start + 4
                val result = ByteArray(last + 1)
                var index = 0
                if (bytes == null) {
                    value = -pos + value
                }
                while (true) {
                    pos++
                    result[index] = value.toByte()
                    // The length check comes before the read, so writing the last byte never
                    // triggers a read past it.
                    if (index == last) {
                        return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                    }
                    val b = bytes[pos]
                    index++
                    value = -b + value
                }
            }
        }
    }

    /**
     * Decoder state for the init block: nameBytes feeds decodeName, charTable is the source table
     * of decodeIndexed, and the xorKey fields enter every character decodeChars produces.
     */
    companion object {
        private val nameBytes = byteArrayOf()
        private var charTable: CharArray? = charArrayOf()
        private var xorKeyLong = 4970463725918451325L
        private var xorKeyInt = 1085024486
        private var xorKeyChar = '\u767d'

        // Decodes an obfuscated string into out[0] using reflectively resolved helpers.
        private fun decodeChars(
            key: CharArray,
            table: CharArray,
            offset: Int,
            encoded: CharArray,
            mask: Char,
            out: Array<Any?>
        ) {
            // Follows the same steps as decodeText in Result's companion, with the parameters in a
            // different order and helper names built by decodeName. It asks MethodLookup for the
            // same cache ids, and it copies key and table so the caller's arrays are not changed.
            val holder = CharIntHolder()
            val keyCopy = CharArray(key.size)
            val tableCopy = CharArray(table.size)
            System.arraycopy(key, 0, keyCopy, 0, key.size)
            System.arraycopy(table, 0, tableCopy, 0, table.size)
            keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
            tableCopy[2] = tableCopy[2] + offset
            val result = CharArray(encoded.size)
            holder.index = 0
            while (holder.index < encoded.size) {
                val first = try {
                    var lookup = MethodLookup.getCached(-616750766)
                    if (lookup == null) {
                        lookup = MethodLookup.resolve(
                            TextUtils.indexOf("", '0', 0, 0) + 363,
                            ExpandableListView.getPackedPositionGroup(0L) + 6,
                            (TextUtils.indexOf("", '0', 0, 0) + 48928).toChar(),
                            1699824844, false, decodeName(0, 28, 0), arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val second = try {
                    var lookup = MethodLookup.getCached(-2127209001)
                    if (lookup == null) {
                        lookup = MethodLookup.resolve(
                            60 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            7 - Process.getElapsedCpuTime().sign,
                            (TextUtils.indexOf("", "", 0) + 43249).toChar(),
                            1062811721, false, "", arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // As in decodeText, the key is read cyclically: position 6 uses keyCopy[2].
                val mixed = keyCopy[holder.index % 4].code * 32718
                val tableChar = tableCopy[first]
                try {
                    var lookup = MethodLookup.getCached(1900689338)
                    if (lookup == null) {
                        lookup = MethodLookup.resolve(
                            374 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 6,
                            (58977 - SystemClock.uptimeMillis().sign).toChar(),
                            -819572188, false, decodeName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, holder, mixed, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixedSecond = keyCopy[second].code * 32718
                val tableCharSecond = tableCopy[first]
                // Together with the key update below, this in-place table change makes each
                // character depend on all earlier ones, so positions must be decoded in order.
                tableCopy[second] = try {
                    var lookup = MethodLookup.getCached(622277679)
                    if (lookup == null) {
                        lookup = MethodLookup.resolve(
                            ExpandableListView.getPackedPositionForGroup(0).sign + 448,
                            TextUtils.getCapsMode("", 0, 0) + 6,
                            (59491 - View.resolveSize(0, 0)).toChar(),
                            -1686416975, false, decodeName(0, 2, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, mixedSecond, tableCharSecond.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                keyCopy[second] = holder.value
                // Combines the encoded character, the evolved key character and the three
                // companion key fields, keeping only the low 16 bits at the end.
                result[holder.index] = ((encoded[holder.index].code xor keyCopy[second].code).toLong() xor
                        (xorKeyLong xor 0x44faa26c9055767dL) xor
                        (xorKeyInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong() xor
                        (xorKeyChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                    .toInt().toChar()
                holder.index++
            }
            out[0] = String(result)
        }

        // Decodes an obfuscated string into out[0]: params holds start, length, shift and rotation.
        private fun decodeIndexed(params: IntArray, flags: ByteArray?, reverse: Boolean, out: Array<Any?>) {
            // params must hold at least four ints. The steps always run in the same sequence:
            // table decode, slice, chained decode, rotation, reverse, then shift. Rotation and
            // reverse do not commute, so reordering them would change every result.
            val holder = IndexHolder()
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            // Every call decodes the whole charTable into a new array before slicing, so the
            // companion field itself is never modified.
            var table = charTable
            if (table != null) {
                val decodedTable = CharArray(table.size)
                for (i in table.indices) {
                    val c = table[i]
                    decodedTable[i] = try {
                        var lookup = MethodLookup.getCached(848394456)
                        if (lookup == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            lookup = MethodLookup.resolve(
                                View.getDefaultSize(0, 0) + 78,
                                5 - TextUtils.lastIndexOf("", '0', 0),
                                ((if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1) + 10756).toChar(),
                                -1929568954, false, decodeName(0, 20, 0), arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (lookup as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = decodedTable
            }
            var chars = CharArray(length)
            // The slice must fit inside the table: start + length may not exceed its size, or
            // arraycopy throws IndexOutOfBoundsException.
            System.arraycopy(table, start, chars, 0, length)
            if (flags != null) {
                val decoded = CharArray(length)
                holder.index = 0
                var previous = '\u0000'
                while (holder.index < length) {
                    val index = holder.index
                    val current = chars[holder.index]
                    // A flag of exactly 1 selects the first helper; 0 or any other value selects
                    // the second. flags must be at least as long as length.
                    if (flags[holder.index].toInt() == 1) {
                        decoded[index] = try {
                            var lookup = MethodLookup.getCached(-712647920)
                            if (lookup == null) {
                                val fraction = TypedValue.complexToFraction(0, 0f, 0f)
                                lookup = MethodLookup.resolve(
                                    484 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    6 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                    ((if (fraction > 0f) 1 else if (fraction == 0f) 0 else -1) + 33512).toChar(),
                                    1810480782, false, decodeName(0, 18, 0),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (lookup as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        decoded[index] = try {
                            var lookup = MethodLookup.getCached(2099920266)
                            if (lookup == null) {
                                lookup = MethodLookup.resolve(
                                    View.MeasureSpec.getMode(0) + 72,
                                    Gravity.getAbsoluteGravity(0, 0) + 6,
                                    (18001 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                                    -1018800108, false, "",
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (lookup as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // previous takes the decoded value rather than the input, so the chain runs on
                    // output characters.
                    previous = decoded[holder.index]
                    // No explicit increment follows. This helper is handed holder twice, and the
                    // loop depends on it advancing holder.index.
                    try {
                        var lookup = MethodLookup.getCached(541561906)
                        if (lookup == null) {
                            lookup = MethodLookup.resolve(
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 460,
                                ViewConfiguration.getGlobalActionKeyTimeout().sign + 5,
                                (TextUtils.indexOf("", '0', 0) + 54380).toChar(),
                                -1641287252, false, decodeName(0, 19, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (lookup as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }
            // Rotates left by rotation places. For "abcde" with rotation 2, split is 3, so
            // copy[0..1] lands at 3..4 and copy[2..4] at 0..2, giving "cdeab". rotation must not
            // exceed length.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal runs after rotation: "abcde" rotated by 2 and then reversed gives "baedc",
            // whereas reversing first and then rotating would give "cbaed".
            if (reverse) {
                val reversed = CharArray(length)
                holder.index = 0
                while (holder.index < length) {
                    reversed[holder.index] = chars[length - holder.index - 1]
                    holder.index++
                }
                chars = reversed
            }
            // Only a positive shift changes characters. Each char code is lowered by params[2],
            // the same value as shift; zero or a negative value leaves the characters as they are.
            if (shift > 0) {
                holder.index = 0
                while (holder.index < length) {
                    chars[holder.index] = chars[holder.index] - params[2]
                    holder.index++
                }
            }
            out[0] = String(chars)
        }

        // Builds a method name from the embedded byte table.
        private fun decodeName(start: Byte, base: Byte, count: Int): String {
            // Builds the name like the other two builders, but subtracts each delta, starting from
            // base * 2 + 66, and gives count * 4 + 1 characters. Every call here passes count 0,
            // so one character derived from base is returned and nameBytes is not read.
            val last = count * 4
            var value = base * 2 + 66
            val bytes = nameBytes
            var pos = start * 2 + 4
            val result = ByteArray(last + 1)
            var index = 0
            if (bytes == null) {
                value = pos++ - value
            }
            while (true) {
                result[index] = value.toByte()
                // The length check precedes the read, and pos is advanced only after each read, so
                // the first delta would come from index start * 2 + 4.
                if (index == last) {
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                index++
                value -= bytes[pos]
                pos++
            }
        }
    }
}
