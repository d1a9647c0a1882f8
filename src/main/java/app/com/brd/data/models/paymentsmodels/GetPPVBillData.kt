/*
 * Models a pay-per-view bill response that Gson fills from JSON and that Android components pass
 * to each other as a Parcelable. GetPPVBillData holds a response text, a return message and an
 * optional OutdtDataset, which holds an optional list of GnbPPVList entries. Each level writes its
 * own fields to the Parcel and then writes the level below inline, and each CREATOR reads them
 * back in the same order. equals and hashCode cover every constructor field, while toString joins
 * the field values with labels that private decode helpers build through methods looked up at
 * runtime via MethodCache. Parcel reads must match the writes field for field, so a field added on
 * one side must be added on the other at the same position.
 */
package app.com.brd.data.models.paymentsmodels

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import decoder.KeyState
import decoder.MethodCache
import decoder.PoolState
import decoder.ShiftState
import java.lang.reflect.Method
import java.util.ArrayList

data class GetPPVBillData(
        @Expose
        @SerializedName(value = "Response")
        val response: String?,
        @Expose
        @SerializedName(value = "strReturnMessage")
        val strReturnMessage: String?,
        @Expose
        @SerializedName(value = "")
        val dataset: OutdtDataset?
) : Parcelable {

    /**
     * Writes the two strings first and then a presence flag for the nested dataset.
     * createFromParcel reads them in this exact order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(response)
        parcel.writeString(strReturnMessage)
        // The int flag lets a null dataset survive the round trip. A 0 means nothing more is
        // written, and a 1 means the dataset's own fields follow right after it.
        if (dataset == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested fields are written inline, not through writeParcelable, so no class name
            // goes into the Parcel and the reader must call OutdtDataset.CREATOR directly.
            dataset.writeToParcel(parcel, flags)
        }
    }

    /**
     * No field holds a file descriptor, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each label comes from decode with its own char-array and numeric arguments, and intern()
     * pools it. The field values are appended between the labels, so null fields show as the text
     * null.
     */
    override fun toString(): String {
        return StringBuilder(decode(charArrayOf(), charArrayOf(), 0.toChar(), 0, charArrayOf()).intern())
                .append(response)
                .append(decode(charArrayOf(), charArrayOf(), 47595.toChar(), -2064920882, charArrayOf()).intern())
                .append(strReturnMessage)
                .append(decode(charArrayOf(), charArrayOf(), 0.toChar(), 0, charArrayOf()).intern())
                .append(dataset)
                .append(decode(charArrayOf(), charArrayOf('\u3d4c'), 37241.toChar(), -401071411, charArrayOf()).intern())
                .toString()
    }

    /**
     * After the identity and type checks, the three fields are compared structurally. The dataset
     * comparison goes through OutdtDataset.equals and so down to its list.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetPPVBillData) return false

        if (response != other.response) return false
        if (strReturnMessage != other.strReturnMessage) return false
        if (dataset != other.dataset) return false

        return true
    }

    /**
     * This combines the same fields as equals with the usual 31 multiplier, and a null field
     * counts as 0. With only response set, to hash h, the result is 31*(31*h) = 961h.
     */
    override fun hashCode(): Int {
        var result = response?.hashCode() ?: 0
        result = 31 * result + (strReturnMessage?.hashCode() ?: 0)
        result = 31 * result + (dataset?.hashCode() ?: 0)
        return result
    }

    /**
     * Android finds the Creator through the static CREATOR field, and this named companion fills
     * that role. It also holds the constants and byte table used by decode and methodName.
     */
    companion object CREATOR : Parcelable.Creator<GetPPVBillData> {
        /**
         * decode XORs each seed constant with MASK and mixes the results into every output char.
         */
        private const val MASK = 0x44faa26c9055767dL
        private const val SEED_LONG = 4970463725918451325L
        private const val SEED_INT = -1873447299
        private const val SEED_CHAR = '*'
        /**
         * methodName reads this table to build the name strings that MethodCache.load receives.
         */
        private val nameBytes = byteArrayOf()

        // Decodes an obfuscated string through runtime-resolved helper methods.
        private fun decode(key: CharArray, data: CharArray, seed: Char, offset: Int, table: CharArray): String {
            // KeyState carries the loop index and an output char between the reflective helper
            // calls and this loop.
            val state = KeyState()
            // The copies keep the caller's arrays unchanged while the loop rewrites keyCopy and
            // tableCopy. keyCopy needs at least one element and tableCopy at least three for these
            // two writes.
            val keyCopy = key.copyOf()
            val tableCopy = table.copyOf()
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + offset).toChar()
            val result = CharArray(data.size)
            state.index = 0
            // One output char is produced per data char, so empty data gives an empty string.
            while (state.index < data.size) {
                val first = try {
                    // Each lookup block follows the same pattern. MethodCache.find checks for a
                    // cached Method under an int key, MethodCache.load resolves one if none is
                    // found, and the Method is then invoked statically.
                    var method = MethodCache.find(-616750766)
                    if (method == null) {
                        method = MethodCache.load(362, 6, 48927.toChar(), 1699824844, false, methodName(14, 0, 0),
                                arrayOf<Class<*>>(Any::class.java))
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException. Rethrowing the
                    // cause passes the helper's own exception to the caller, and the throwable
                    // itself is rethrown when it has no cause.
                    throw e.cause ?: e
                }
                // Like first, this is an index into keyCopy and tableCopy for the current step.
                val second = try {
                    var method = MethodCache.find(-2127209001)
                    if (method == null) {
                        method = MethodCache.load(60, 6, 43249.toChar(), 1062811721, false, "",
                                arrayOf<Class<*>>(Any::class.java))
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The return value is discarded. The call gets the state, the key char at index %
                // 4 scaled by 32718, and the table char at first. For example, index 6 uses
                // keyCopy[2].
                try {
                    var method = MethodCache.find(1900689338)
                    if (method == null) {
                        method = MethodCache.load(374, 6, 58976.toChar(), -819572188, false, methodName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, state, keyCopy[state.index % 4].code * 32718, tableCopy[first].code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // This char is derived from keyCopy[second] scaled by 32718 and tableCopy[first],
                // and it is stored into tableCopy[second] below.
                val next = try {
                    var method = MethodCache.find(622277679)
                    if (method == null) {
                        method = MethodCache.load(448, 6, 59491.toChar(), -1686416975, false, methodName(1, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, keyCopy[second].code * 32718, tableCopy[first].code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Both arrays change on every step, so each output char depends on all earlier
                // steps, and the characters must be processed in order.
                tableCopy[second] = next
                keyCopy[second] = state.output
                // The data char is XORed with the updated key char and the three masked seeds. The
                // long result is cut to Int and then Char, so only the low 16 bits remain; for
                // example, 0x10041 becomes 0x41.
                result[state.index] = (data[state.index].code.toLong()
                        xor keyCopy[second].code.toLong()
                        xor (SEED_LONG xor MASK)
                        xor (SEED_INT.toLong() xor MASK).toInt().toLong()
                        xor (SEED_CHAR.code.toLong() xor MASK).toInt().toChar().code.toLong()).toInt().toChar()
                // The helper calls read state.index as well, so it advances only after every use
                // in this step.
                state.index++
            }
            return String(result)
        }

        /**
         * Builds an ISO-8859-1 string of 1 - third*2 bytes. The first byte is first*4+66, and each
         * later byte adds nameBytes[cursor] to the previous value, starting at cursor second*2+4.
         * With third 0, only one byte is written and nameBytes is never read. For example,
         * methodName(14, 0, 0) gives the single byte 122.
         */
        private fun methodName(first: Int, second: Int, third: Int): String {
            var value = first * 4 + 66
            var cursor = second * 2 + 4
            val bytes = nameBytes
            val last = 0 - third * 2
            val result = ByteArray(1 - third * 2)
            var index = 0
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value += bytes[cursor++]
                index++
            }
        }

        /**
         * Reads in write order. A 0 flag gives a null dataset, and any other value reads the
         * nested fields through OutdtDataset.CREATOR.
         */
        override fun createFromParcel(parcel: Parcel): GetPPVBillData {
            val response = parcel.readString()
            val strReturnMessage = parcel.readString()
            val dataset = if (parcel.readInt() == 0) null else OutdtDataset.CREATOR.createFromParcel(parcel)
            return GetPPVBillData(response, strReturnMessage, dataset)
        }

        /**
         * Parcel uses this to allocate typed arrays of this class. Every slot starts as null.
         */
        override fun newArray(size: Int): Array<GetPPVBillData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Wraps the optional list. A null list and an empty list stay distinct through the Parcel.
     */
    data class OutdtDataset(
            @Expose
            @SerializedName(value = "GnbPPVList")
            val gnbPPVList: List<GnbPPVList>?
    ) : Parcelable {

        /**
         * A null list writes only the flag 0. Otherwise the output is 1, then the size, then each
         * element inline, so an empty list writes 1 followed by 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (gnbPPVList == null) {
                parcel.writeInt(0)
                return
            }
            parcel.writeInt(1)
            // The reader loops exactly this many times, so the count must match the number of
            // elements written next.
            parcel.writeInt(gnbPPVList.size)
            for (list in gnbPPVList) {
                list.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The list's own toString is appended between two decoded labels.
         */
        override fun toString(): String {
            return StringBuilder(decode(-2, 83719759, (-11).toShort(), 0.toByte(), -1290215105).intern())
                    .append(gnbPPVList)
                    .append(decode(-1, 83719783, 112.toShort(), 0.toByte(), -1290215143).intern())
                    .toString()
        }

        /**
         * List equality compares elements in order through GnbPPVList.equals, so the same entries
         * in a different order are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OutdtDataset) return false

            if (gnbPPVList != other.gnbPPVList) return false

            return true
        }

        /**
         * A null list hashes to 0, and otherwise List.hashCode combines the element hashes in
         * order.
         */
        override fun hashCode(): Int {
            return gnbPPVList?.hashCode() ?: 0
        }

        companion object CREATOR : Parcelable.Creator<OutdtDataset> {
            private const val MASK = 0x2b0eaabdaf2d6d33L
            private const val SEED_A = 1412424834
            private const val SEED_B = -1355977421
            private const val SEED_C = -473271773
            private val nameBytes = byteArrayOf()
            /**
             * decode reads chars from poolBytes when it is non-null and from shortPool otherwise.
             */
            private val poolBytes: ByteArray? = byteArrayOf()
            private val shortPool: ShortArray? = null

            // Decodes an obfuscated string through runtime-resolved helper methods.
            private fun decode(lookup: Int, start: Int, addend: Short, xorMask: Byte, extra: Int): String {
                // PoolState holds the read position, the current and previous chars, and a loop
                // counter.
                val state = PoolState()
                val builder = StringBuilder()
                // The helper maps lookup and SEED_B to the char count. A result of -1 means the
                // count must be read from the pool.
                var count = try {
                    var method = MethodCache.find(-1536757839)
                    if (method == null) {
                        method = MethodCache.load(184, 6, 0.toChar(), 436898351, false, methodName(0, 0, -1),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, lookup, SEED_B) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // fromPool is 1 only when the count came from the pool. It is added to the start
                // position below.
                val fromPool = if (count == -1) 1 else 0
                if (fromPool != 0) {
                    var bytes = poolBytes
                    if (bytes != null) {
                        val decoded = ByteArray(bytes.size)
                        var index = 0
                        while (index < bytes.size) {
                            decoded[index] = try {
                                var method = MethodCache.find(1027704143)
                                if (method == null) {
                                    method = MethodCache.load(344, 6, 0.toChar(), -2094145327, false, "",
                                            arrayOf<Class<*>>(Int::class.java))
                                }
                                (method as Method).invoke(null, bytes[index].toInt()) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            index++
                        }
                        bytes = decoded
                    }
                    // The count comes from poolBytes at a position the helper computes from start,
                    // or from shortPool at start plus the masked SEED_A. Either way it is offset
                    // by the masked SEED_B and cut to byte or short width.
                    count = if (bytes != null) {
                        val source = poolBytes
                        val position = try {
                            var method = MethodCache.find(-1536757839)
                            if (method == null) {
                                method = MethodCache.load(184, 6, 0.toChar(), 436898351, false, methodName(0, 0, -1),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java))
                            }
                            (method as Method).invoke(null, start, SEED_A) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        ((source!![position].toLong() xor MASK).toInt().toByte()
                                + (SEED_B.toLong() xor MASK).toInt()).toByte().toInt()
                    } else {
                        ((shortPool!![start + (SEED_A.toLong() xor MASK).toInt()].toLong() xor MASK).toInt().toShort()
                                + (SEED_B.toLong() xor MASK).toInt()).toShort().toInt()
                    }
                }
                // A count of zero or less returns an empty string.
                if (count > 0) {
                    // The position starts at the far end of the run and moves down. With count 3
                    // and fromPool 1, it is start + 2 + k, where k is (SEED_A xor MASK).toInt().
                    state.position = start + count - 2 + (SEED_A.toLong() xor MASK).toInt() + fromPool
                    // The helper gets the state, extra, SEED_C and the builder, and it returns the
                    // StringBuilder that receives the first char.
                    val target = try {
                        var method = MethodCache.find(1851659315)
                        if (method == null) {
                            method = MethodCache.load(142, 6, 28755.toChar(), -802000467, false, methodName(0, 1, -1),
                                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, state, extra, SEED_C, builder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    (target as StringBuilder).append(state.current)
                    state.previous = state.current
                    var bytes = poolBytes
                    if (bytes != null) {
                        val decoded = ByteArray(bytes.size)
                        for (index in bytes.indices) {
                            decoded[index] = (bytes[index].toLong() xor MASK).toInt().toByte()
                        }
                        bytes = decoded
                    }
                    // This picks the byte pool or the short pool for every char after the first.
                    val fromBytes = bytes != null
                    state.counter = 1
                    // The counter starts at 1 because the first char is already appended, so count
                    // chars are produced in total.
                    while (state.counter < count) {
                        if (fromBytes) {
                            // The position is read and then decremented, so the pool is walked
                            // backward. Each char is the previous char plus ((value + addend) cut
                            // to width, XOR xorMask). For example, previous 97 with value 2 and
                            // addend and xorMask both 0 gives 99.
                            val value = (poolBytes!![state.position--].toLong() xor MASK).toInt().toByte()
                            state.current = (state.previous.code
                                    + ((value + addend).toByte().toInt() xor xorMask.toInt())).toChar()
                        } else {
                            val value = (shortPool!![state.position--].toLong() xor MASK).toInt().toShort()
                            state.current = (state.previous.code
                                    + ((value + addend).toShort().toInt() xor xorMask.toInt())).toChar()
                        }
                        builder.append(state.current)
                        state.previous = state.current
                        state.counter++
                    }
                }
                return builder.toString()
            }

            /**
             * Builds first*4+1 bytes, starting at second*2+108 and subtracting nameBytes[cursor]
             * for each later byte. cursor is incremented before the read, so the first read is at
             * third+5. When first is 0, only one byte is written and nameBytes is never read.
             */
            private fun methodName(first: Int, second: Int, third: Int): String {
                val bytes = nameBytes
                var cursor = third + 4
                var value = second * 2 + 108
                val last = first * 4
                val result = ByteArray(last + 1)
                var index = 0
                while (true) {
                    cursor++
                    result[index] = value.toByte()
                    if (index == last) {
                        return String(result, Charsets.ISO_8859_1)
                    }
                    val next = bytes[cursor]
                    index++
                    value -= next
                }
            }

            /**
             * A 0 flag gives a null list. Otherwise the size is read and exactly that many
             * elements follow, each read through GnbPPVList.CREATOR.
             */
            override fun createFromParcel(parcel: Parcel): OutdtDataset {
                var list: ArrayList<GnbPPVList>? = null
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    list = ArrayList(size)
                    var index = 0
                    while (index != size) {
                        list.add(GnbPPVList.CREATOR.createFromParcel(parcel))
                        index++
                    }
                }
                return OutdtDataset(list)
            }

            override fun newArray(size: Int): Array<OutdtDataset?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A single list entry. ttId is a non-null Int, so it is written without a presence flag, while
     * the three strings may be null.
     */
    data class GnbPPVList(
            @SerializedName(value = "TT_ID")
            val ttId: Int,
            @SerializedName(value = "NAME")
            val name: String?,
            @SerializedName(value = "ACCESS_KEY")
            val accessKey: String?,
            @SerializedName(value = "TC_ACCESS_KEY")
            val tcAccessKey: String?
    ) : Parcelable {

        /**
         * The write order ttId, name, accessKey, tcAccessKey must match the argument order in
         * createFromParcel.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(ttId)
            parcel.writeString(name)
            parcel.writeString(accessKey)
            parcel.writeString(tcAccessKey)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The four field values alternate with five decoded labels, and each decode call takes its
         * own offset, length, rotation and reverse flag.
         */
        override fun toString(): String {
            return StringBuilder(decode(151, charArrayOf(), 16, 8, true).intern())
                    .append(ttId)
                    .append(decode(140, charArrayOf(), 7, 3, false).intern())
                    .append(name)
                    .append(decode(149, charArrayOf(), 12, 5, false).intern())
                    .append(accessKey)
                    .append(decode(149, charArrayOf(), 14, 1, false).intern())
                    .append(tcAccessKey)
                    .append(decode(102, charArrayOf('\u0000'), 1, 1, true).intern())
                    .toString()
        }

        /**
         * All four fields must match. ttId is compared by value, and the strings by equals with
         * null allowed.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GnbPPVList) return false

            if (ttId != other.ttId) return false
            if (name != other.name) return false
            if (accessKey != other.accessKey) return false
            if (tcAccessKey != other.tcAccessKey) return false

            return true
        }

        /**
         * ttId seeds the hash. With ttId 5 and all strings null, the result is 5*31*31*31 =
         * 148955.
         */
        override fun hashCode(): Int {
            var result = ttId
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (accessKey?.hashCode() ?: 0)
            result = 31 * result + (tcAccessKey?.hashCode() ?: 0)
            return result
        }

        companion object CREATOR : Parcelable.Creator<GnbPPVList> {
            /**
             * This is the second argument of the per-char helper in decode.
             */
            private const val SEED = -1215772650
            private val nameBytes = byteArrayOf()

            // Decodes an obfuscated string through runtime-resolved helper methods.
            private fun decode(offset: Int, source: CharArray, length: Int, rotation: Int, reverse: Boolean): String {
                // ShiftState carries the index, the current char and the rotation shift between
                // this loop and the helpers.
                val state = ShiftState()
                var chars = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    state.current = source[state.index]
                    // Each output char starts as source[index] plus offset. The helper below then
                    // replaces it using SEED.
                    chars[state.index] = (offset + state.current.code).toChar()
                    val position = state.index
                    chars[position] = try {
                        var method = MethodCache.find(590080652)
                        if (method == null) {
                            val first = nameBytes[2]
                            val second = (first - 1).toByte()
                            method = MethodCache.load(448, 6, 59491.toChar(), -1656254702, false,
                                    methodName(first.toInt(), second.toInt(), (-second).toByte().toInt()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, chars[position].code, SEED) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Nothing else in this loop changes state.index, so the loop ends only if this
                    // call advances it.
                    try {
                        var method = MethodCache.find(-490233314)
                        if (method == null) {
                            val first = nameBytes[2]
                            method = MethodCache.load(508, 3, 22441.toChar(), 1554761600, false,
                                    methodName(first.toInt(), (first - 1).toByte().toInt(), first.toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // This rotates left by rotation, so it must not exceed length. For example, abcde
                // with rotation 2 becomes cdeab, because the first two chars move to the end.
                if (rotation > 0) {
                    state.shift = rotation
                    val copy = chars.copyOf()
                    System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                    System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
                }
                // reversed[i] takes chars[length-1-i]. The same state-advancing helper steps the
                // index here as well.
                if (reverse) {
                    val reversed = CharArray(length)
                    state.index = 0
                    while (state.index < length) {
                        reversed[state.index] = chars[length - state.index - 1]
                        try {
                            var method = MethodCache.find(-490233314)
                            if (method == null) {
                                val first = nameBytes[2]
                                method = MethodCache.load(508, 3, 22441.toChar(), 1554761600, false,
                                        methodName(first.toInt(), (first - 1).toByte().toInt(), first.toInt()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    chars = reversed
                }
                return String(chars)
            }

            /**
             * Builds first*4+1 bytes, starting at third+98 and subtracting nameBytes[cursor] from
             * each next byte. cursor begins at second+5 on the first read.
             */
            private fun methodName(first: Int, second: Int, third: Int): String {
                val bytes = nameBytes
                val length = first * 4 + 1
                var value = third + 98
                var cursor = second + 4
                val result = ByteArray(length)
                var index = 0
                while (true) {
                    cursor++
                    result[index++] = value.toByte()
                    if (index == length) {
                        return String(result, Charsets.ISO_8859_1)
                    }
                    value -= bytes[cursor]
                }
            }

            /**
             * The constructor arguments are read in the order writeToParcel wrote them.
             */
            override fun createFromParcel(parcel: Parcel): GnbPPVList {
                return GnbPPVList(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<GnbPPVList?> {
                return arrayOfNulls(size)
            }
        }
    }
}
