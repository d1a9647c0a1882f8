/*
 * TNCModel carries four document path strings and two flags, and crosses process or component
 * boundaries as a Parcelable. writeToParcel and the nested Creator must read and write the six
 * fields in the same order. toString builds its text from pieces made by two private decoders in
 * the companion object, with the field values placed between them. The decoders share mutable
 * companion state (counters, an int table and three seed values) that the init block sets once.
 * Their helper methods are found by reflection through MethodLookup, which is checked for a cached
 * method before a new lookup is made.
 */
package app.com.brd.utils

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.CharIntHolder
import app.reflect.IntArrayUtils
import reflect.MethodLookup
import java.lang.reflect.Method

/**
 * Every constructor parameter has a default, so TNCModel() is a valid instance with empty paths,
 * language switching allowed and isTNP false; equals and copy come from the data class, while
 * hashCode and toString are written by hand below.
 */
data class TNCModel(
    val englishLightPath : String = "",
    val englishDarkPath : String = "",
    val urduLightPath : String = "",
    val urduDarkPath : String = "",
    val canChangeLanguage : Boolean = true,
    val isTNP : Boolean = false
) : Parcelable {

    /**
     * The order here is the wire format: four strings, then two ints. Creator.createFromParcel
     * reads in the same order, so reordering or adding a field means changing both sides together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest)  {
        writeString(englishLightPath)
        writeString(englishDarkPath)
        writeString(urduLightPath)
        writeString(urduDarkPath)
        // Booleans go out as ints, true as 1 and false as 0; the reader treats any nonzero int as
        // true.
        writeInt(if (canChangeLanguage) 1 else 0)
        writeInt(if (isTNP) 1 else 0)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    /**
     * Seven decoded pieces are appended with the six fields between them in constructor order,
     * then one final piece. Each decoder hands back its result through a one-element array, which
     * is cast to String and interned.
     */
    override fun toString(): String {
        val firstPart = arrayOfNulls<Any>(1)
        // TextUtils.getTrimmedLength("") is 0, so the requested length is 26 characters.
        decodeStringA(TextUtils.getTrimmedLength("") + 26, intArrayOf(), firstPart)
        val builder = StringBuilder((firstPart[0] as String).intern()).append(englishLightPath)

        val secondPart = arrayOfNulls<Any>(1)
        // TextUtils.lastIndexOf("", '0') finds nothing and returns -1, so the shift is 0;
        // MeasureSpec.getMode(0) is 0, so the mask is char 51003.
        decodeStringB(
            charArrayOf(),
            charArrayOf(),
            TextUtils.lastIndexOf("", '0') + 1,
            charArrayOf(),
            (51003 - View.MeasureSpec.getMode(0)).toChar(),
            secondPart
        )
        builder.append((secondPart[0] as String).intern()).append(englishDarkPath)

        val thirdPart = arrayOfNulls<Any>(1)
        decodeStringB(
            charArrayOf(),
            charArrayOf(),
            android.os.Process.myTid() shr 22,
            charArrayOf(),
            (61781 - TextUtils.getTrimmedLength("")).toChar(),
            thirdPart
        )
        builder.append((thirdPart[0] as String).intern()).append(urduLightPath)

        val fourthPart = arrayOfNulls<Any>(1)
        // Color.rgb(0, 0, 0) is opaque black, -16777216, so the length works out to -16777201 +
        // 16777216 = 15.
        decodeStringA(-16777201 - Color.rgb(0, 0, 0), intArrayOf(), fourthPart)
        builder.append((fourthPart[0] as String).intern()).append(urduDarkPath)

        // A packed child position sets the top bit of the long, so it is negative and
        // compareTo(0L) gives -1, making the length 19 + 1 = 20.
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val fifthPart = arrayOfNulls<Any>(1)
        decodeStringA(19 - packedPositionForChild.compareTo(0L), intArrayOf(), fifthPart)
        builder.append((fifthPart[0] as String).intern()).append(canChangeLanguage)

        val sixthPart = arrayOfNulls<Any>(1)
        // Color.argb(0, 0, 0, 0) is 0, so eight characters are kept.
        decodeStringA(Color.argb(0, 0, 0, 0) + 8, intArrayOf(), sixthPart)
        builder.append((sixthPart[0] as String).intern()).append(isTNP)

        val seventhPart = arrayOfNulls<Any>(1)
        // Color.red(0) is 0, so the shift is exactly 446806532; the input holds a single char, so
        // this piece has length one.
        decodeStringB(
            charArrayOf(),
            charArrayOf(),
            Color.red(0) + 446806532,
            charArrayOf('\ueb55'),
            ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 62410).toChar(),
            seventhPart
        )
        return builder.append((seventhPart[0] as String).intern()).toString()
    }

    /**
     * The fields are folded in constructor order with the usual multiplier of 31, so two instances
     * that are equal under the data class equals get the same hash. The Boolean terms give 1231
     * for true and 1237 for false.
     */
    override fun hashCode(): Int {
        var result =(englishLightPath?.hashCode() ?: 0)
        result = 31 * result + (englishDarkPath?.hashCode() ?: 0)
        result = 31 * result + (urduLightPath?.hashCode() ?: 0)
        result = 31 * result + (urduDarkPath?.hashCode() ?: 0)
        result = 31 * result + canChangeLanguage.hashCode()
        result = 31 * result + isTNP.hashCode()
        return result
    }

    /**
     * The Parcelable contract requires this factory; it rebuilds a TNCModel from values read in
     * the same order that writeToParcel wrote them.
     */
    class Creator : Parcelable.Creator<TNCModel> {
        override fun createFromParcel(parcel: Parcel): TNCModel = with(parcel) {
            TNCModel(
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readInt() != 0,
                readInt() != 0
            )
        }

        /**
         * Parcelable.Creator requires newArray for typed arrays; its slots start out null.
         */
        override fun newArray(size: Int): Array<TNCModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * altCounterA and altCounterB are each set from the other plus a constant, modulo 128, at
         * several points in the decoders, so they always stay in the range 0 to 127.
         */
        private var altCounterA = 0
        private var altCounterB = 1

        /**
         * tableInts is set by initTables. decodeStringA uses it both as the table whose size sets
         * the key length and as the source of the key values.
         */
        private var tableInts: IntArray? = null

        private val encodedData: ByteArray = byteArrayOf()

        private val KEY_SEED = 240
        /**
         * The seed values start at zero and are set by initTables. decodeStringB mixes them into
         * every output character.
         */
        private var seedLong = 0L
        private var seedInt: Int = 0
        private var seedChar: Char = '\u0000'

        /**
         * Runs when the companion is first used, so the table and seeds are set before toString
         * calls either decoder.
         */
        init {
            initTables()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TNCModel> = Creator()

        /**
         * tableInts, seedLong, seedInt and seedChar are assigned only here, and the init block
         * calls this once.
         */
        private fun initTables()  {
            tableInts = intArrayOf()
            seedLong = 4970463725918451325L
            seedInt = -1849033606
            seedChar = '\u767d'
        }

        // Builds the short method name used for a reflective lookup.
        private fun decodeLiteral(offset: Int, size: Byte, base: Byte): String {
            // Reading from encodedData starts at offset * 3 + 4. The result holds -size * 4 + 1
            // bytes, so a size of 0 writes only the starting byte and returns a one-character
            // string without reading encodedData.
            var dataIndex = (offset * 3) + 4
            val last = -size * 4
            val data = encodedData
            var current = 122 - base
            val result = ByteArray(-size * 4 + 1)
            var pos = 0
            while (true) {
                result[pos] = current.toByte()
                if (pos == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                // Each further byte is the previous value minus the next data byte. Bytes are
                // mapped one-to-one to chars through ISO_8859_1.
                pos++
                val delta = data[dataIndex]
                dataIndex++
                current += -delta
            }
        }

        // Block-decodes an int-packed literal and stores the first `length` chars in out[0].
        private fun decodeStringA(length: Int, input: IntArray, out: Array<Any?>)  {
            // state carries pos, left and right through each block and is also handed to the
            // reflective helpers.
            val state = IntArrayUtils()
            val block = CharArray(4)
            // Each input int yields two chars, so the output has twice as many slots as the input
            // has ints.
            val output = CharArray(input.size * 2)

            // When tableInts is set, each entry is passed through a reflectively found method that
            // takes one int. The Method is looked up once under a fixed cache id and reused after
            // that.
            var table = tableInts
            if (table != null) {
                val size = table.size
                val transformed = IntArray(size)
                altCounterB = (altCounterA + 15) % 128
                for (index in 0 until size) {
                    val original = table[index]
                    transformed[index] = try {
                        var method: Any? = MethodLookup.cached(-642622809)
                        if (method == null) {
                            val cpuTime = android.os.Process.getElapsedCpuTime()
                            method = MethodLookup.load(
                                ExpandableListView.getPackedPositionGroup(0L) + 511,
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 3,
                                (37199 - cpuTime.compareTo(0L)).toChar(),
                                1742618425,
                                false,
                                decodeLiteral(0, 0, 0x16),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, original) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps the target's exception in InvocationTargetException,
                        // so its cause is thrown instead, and the caller sees the original error.
                        throw e.cause ?: e
                    }
                }
                table = transformed
            }

            // The length of the transformed table sets the key length.
            val tableSize = table!!.size
            val key = IntArray(tableSize)

            // The key values go through the same per-entry transform as the table, and then
            // tableSize of them are copied into key.
            var keySource = tableInts
            if (keySource != null) {
                val size = keySource.size
                val transformed = IntArray(size)
                for (index in 0 until size) {
                    val original = keySource[index]
                    transformed[index] = try {
                        var method: Any? = MethodLookup.cached(-642622809)
                        if (method == null) {
                            method = MethodLookup.load(
                                ExpandableListView.getPackedPositionChild(0L) + 512,
                                3 - TextUtils.indexOf("", "", 0),
                                (37198 - (android.os.Process.myTid() shr 22)).toChar(),
                                1742618425,
                                false,
                                decodeLiteral(0, 0, 0x16),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, original) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                altCounterA = (altCounterB + 21) % 128
                keySource = transformed
            }

            System.arraycopy(keySource, 0, key, 0, tableSize)

            // Each pass reads input[pos] and input[pos + 1], so the input must hold an even number
            // of ints.
            state.pos = 0
            while (state.pos < input.size) {
                // Each int is split into its high and low 16-bit halves, which are then joined
                // again into the left and right 32-bit words.
                block[0] = (input[state.pos] shr 16).toChar()
                block[1] = input[state.pos].toChar()
                block[2] = (input[state.pos + 1] shr 16).toChar()
                block[3] = input[state.pos + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                IntArrayUtils.expandKey(key)

                // Sixteen rounds follow the same pattern. Left is XORed with the key entry for
                // that round and sent through encryptBlock, a reflective helper turns the result
                // into next, and then the halves swap. This needs at least 18 key entries, because
                // key[16] and key[17] are used afterwards.
                for (round in 0 until 16) {
                    state.left = state.left xor key[round]
                    val mixed = IntArrayUtils.encryptBlock(state.left)
                    val next = try {
                        var method: Any? = MethodLookup.cached(1115630962)
                        if (method == null) {
                            val realtime = SystemClock.elapsedRealtime()
                            method = MethodLookup.load(
                                (ViewConfiguration.getScrollBarSize() shr 8) + 535,
                                2 - android.os.Process.getGidForName(""),
                                (1 - realtime.compareTo(0L)).toChar(),
                                -65845012,
                                false,
                                decodeLiteral(0, 0, 0x15),
                                arrayOf<Class<*>>(
                                    Any::class.java,
                                    Int::class.javaPrimitiveType!!,
                                    Any::class.java,
                                    Any::class.java
                                )
                            )
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                    altCounterB = (altCounterA + 7) % 128
                }

                // The swap after the last round is undone, and then the two halves are XORed with
                // key[16] and key[17].
                val temp = state.left
                state.left = state.right
                state.right = temp
                state.right = state.right xor key[16]
                state.left = state.left xor key[17]
                // ushr takes the high half without sign extension before it is cut down to a
                // 16-bit char.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                IntArrayUtils.expandKey(key)
                // The block's four chars are written starting at pos * 2, so each int of input
                // fills two output slots.
                output[state.pos * 2] = block[0]
                output[state.pos * 2 + 1] = block[1]
                output[state.pos * 2 + 2] = block[2]
                output[state.pos * 2 + 3] = block[3]

                // Moves the state on to the next block.
                try {
                    var method: Any? = MethodLookup.cached(-286704317)
                    if (method == null) {
                        method = MethodLookup.load(
                            24 - View.MeasureSpec.getSize(0),
                            (ViewConfiguration.getScrollBarSize() shr 8) + 6,
                            (TextUtils.getOffsetBefore("", 0) + 10249).toChar(),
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

            // Only the first length chars are kept, so length must not be greater than the output
            // size, or the String constructor throws.
            out[0] = String(output, 0, length)
        }

        // Stream-decodes a char literal with the given keys and stores the result in out[0].
        private fun decodeStringB(keyA: CharArray, keyB: CharArray, shift: Int, input: CharArray, mask: Char, out: Array<Any?>)  {

            // holder carries the index of the current character and a char value that the
            // reflective helpers share. The holder.value read further down is whatever those
            // helpers left there.
            val holder = CharIntHolder()

            // The key arrays are copied, so the caller's arrays are never changed. keyA needs at
            // least one entry and keyB at least three.
            val keyCopy = keyA.copyOf(keyA.size)
            val tableCopy = keyB.copyOf(keyB.size)

            // The mask changes only the first key char, and the shift is added only to the third
            // table char.
            keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
            tableCopy[2] = (tableCopy[2].code + shift).toChar()

            val size = input.size
            val output = CharArray(size)

            holder.index = 0
            while (holder.index < size) {
                altCounterB = (altCounterA + 21) % 128

                // Both tableIndex and keyIndex come from helpers that are given the holder, so
                // they can depend on the current position.
                val tableIndex = try {
                    var method: Any? = MethodLookup.cached(-616750766)
                    if (method == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        method = MethodLookup.load(
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 362,
                            6 - (ViewConfiguration.getTapTimeout() shr 16),
                            (48927 - packedPositionForGroup.compareTo(0L)).toChar(),
                            1699824844,
                            false,
                            decodeLiteral(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                val keyIndex = try {
                    var method: Any? = MethodLookup.cached(-2127209001)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        method = MethodLookup.load(
                            61 - uptimeMillis.compareTo(0L),
                            6 - (KeyEvent.getMaxKeyCode() shr 16),
                            (View.resolveSizeAndState(0, 0, 0) + 43249).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // The key char at position index mod 4, multiplied by 32718, is passed with the
                // current table char to a helper that works on the holder in place.
                val product = keyCopy[holder.index % 4].code * 32718
                val tableChar = tableCopy[tableIndex]
                try {
                    var method: Any? = MethodLookup.cached(1900689338)
                    if (method == null) {
                        method = MethodLookup.load(
                            TextUtils.lastIndexOf("", '0', 0, 0) + 375,
                            TextUtils.indexOf("", "", 0) + 6,
                            (58976 - Color.alpha(0)).toChar(),
                            -819572188,
                            false,
                            decodeLiteral(0, 0, 0x38),
                            arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, holder, product, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // A replacement table char is worked out from the key char at keyIndex and the
                // table char. It is stored back into tableCopy, so later characters see the
                // updated table.
                val keyProduct = keyCopy[keyIndex].code * 32718
                val indexedChar = tableCopy[tableIndex]
                val replacement = try {
                    var method: Any? = MethodLookup.cached(622277679)
                    if (method == null) {
                        method = MethodLookup.load(
                            448 - (android.os.Process.myPid() shr 22),
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 6,
                            (59490 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            -1686416975,
                            false,
                            decodeLiteral(0, 0, 0x34),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, keyProduct, indexedChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                tableCopy[keyIndex] = replacement
                // The key also changes with every character: the slot at keyIndex takes the
                // holder's value before that slot is used to XOR the input.
                keyCopy[keyIndex] = holder.value
                // Each seed term is XORed with the same 64-bit constant and cut down step by step.
                // The final cast to Char keeps only the low 16 bits of the combined value.
                output[holder.index] = ((input[holder.index].code xor keyCopy[keyIndex].code).toLong() xor
                        (seedLong xor 0x44faa26c9055767dL) xor
                        (seedInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong() xor
                        (seedChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt().toChar()
                // The index moves forward here, once per character, which moves the loop toward
                // size.
                holder.index++
                altCounterA = (altCounterB + 45) % 128
            }

            // The output has exactly as many chars as the input, and the whole array becomes the
            // result string.
            out[0] = String(output)
        }
    }
}
