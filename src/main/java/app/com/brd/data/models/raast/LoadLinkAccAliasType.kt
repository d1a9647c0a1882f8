/*
 * Describes a server reply, read by Gson through the @SerializedName keys, made of a response
 * string, a return message and an optional data set. The data set carries two lists: ID/value
 * options and linked-account records of ten strings each. Every class can travel in an Android
 * Parcel: writeToParcel emits fields in a fixed order, with an int flag before each nullable
 * nested part and a count before each list, and the nested Creator reads them back in exactly that
 * order. The toString methods mix field values with label text rebuilt at call time by private
 * companion helpers, which run character tables through methods fetched from MethodLookup and
 * invoked reflectively.
 */
package app.com.brd.data.models.raast

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method
import app.reflect.CharIntHolder
import app.reflect.IntHolder2
import app.reflect.IntPair
import reflect.MethodLookup

/**
 * All three properties are nullable, so a JSON reply that lacks a key still deserialises with null
 * there. Gson matches JSON keys by the annotation text, not by the Kotlin property name, so
 * editing an annotation changes which key is read.
 */
data class LoadLinkAccAliasType(
    @SerializedName("Response")
    val response: String?,
    @SerializedName("strReturnMessage")
    val strReturnMessage: String?,
    @SerializedName("dsOut")
    val dataSet: DataSet?
) : Parcelable {

    /**
     * Writes response and strReturnMessage first, then a presence flag: 1 followed by the data
     * set's own fields, or 0 alone when dataSet is null. Creator.createFromParcel reads in this
     * same order, so a change here must be mirrored there or every later value is read into the
     * wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(response)
        parcel.writeString(strReturnMessage)
        // dataSet is written in place instead of through writeParcelable, so no class name goes
        // into the parcel. The reader therefore has to call DataSet.CREATOR directly, as Creator
        // does.
        dataSet?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run { parcel.writeInt(0) }
    }

    /**
     * Returns 0 because none of these classes puts file descriptors or other special objects into
     * the parcel, so no content flags apply.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Builds label, response, label, strReturnMessage, label, dataSet, then closing text, where
     * each label comes from decodeString through a one-slot results array. StringBuilder appends a
     * null field as the text null. Any exception raised by the reflective calls inside
     * decodeString escapes from toString, so logging or string templates that touch this object
     * can throw.
     */
    override fun toString(): String {
        // decodeString has no return value; it writes its output into slot 0 of the array it is
        // given, and every branch fills that slot before returning normally.
        val beforeResponse = arrayOfNulls<Any>(1)
        // The third argument is the decodeType offset that decodeString adds to each byte index it
        // reads. Here it is computed from platform calls.
        decodeString(byteArrayOf(), null, (ViewConfiguration.getEdgeSlop() shr 16) + 127, null, beforeResponse)
        // intern() returns the pooled instance of the decoded label; the text appended is the same
        // either way.
        val builder = StringBuilder((beforeResponse[0] as String).intern()).append(response)
        val beforeStrReturnMessage = arrayOfNulls<Any>(1)
        decodeString(byteArrayOf(), null, 127 - KeyEvent.normalizeMetaState(0), null, beforeStrReturnMessage)
        builder.append((beforeStrReturnMessage[0] as String).intern()).append(strReturnMessage)
        val beforeDataSet = arrayOfNulls<Any>(1)
        decodeString(byteArrayOf(), null, 126 - TextUtils.lastIndexOf("", '0', 0, 0), null, beforeDataSet)
        builder.append((beforeDataSet[0] as String).intern()).append(dataSet)
        val afterDataSet = arrayOfNulls<Any>(1)
        decodeString(
            byteArrayOf(-101),
            null,
            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 127,
            null,
            afterDataSet
        )
        return builder.append((afterDataSet[0] as String).intern()).toString()
    }

    /**
     * Standard 31-multiplier combination with 0 for a null field, consistent with equals below.
     * Example: response "a" (hash 97) with the other two null gives 97, then 31*97 = 3007, then
     * 31*3007 = 93217. Int overflow simply wraps, so large results can be negative.
     */
    override fun hashCode(): Int {
        var result = response?.hashCode() ?: 0
        result = 31 * result + (strReturnMessage?.hashCode() ?: 0)
        result = 31 * result + (dataSet?.hashCode() ?: 0)
        return result
    }

    /**
     * Equal only to another LoadLinkAccAliasType whose three properties compare equal. The dataSet
     * comparison uses DataSet's data-class equality, which compares both lists element by element
     * and in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoadLinkAccAliasType) return false

        if (response != other.response) return false
        if (strReturnMessage != other.strReturnMessage) return false
        if (dataSet != other.dataSet) return false

        return true
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoadLinkAccAliasType> = Creator()

        private const val tableLength: Int = 252
        private val decodeBytes: ByteArray = byteArrayOf()
        /**
         * Source table for decodeString. Each call maps every entry through a reflected method, so
         * the work per call grows with the table's length, not with the length of the label being
         * produced.
         */
        private var encodedChars: CharArray = charArrayOf()
        /**
         * Passed to a reflected method in decodeString; the int that comes back is subtracted from
         * every output character.
         */
        private var seedInt: Int = 2083946480
        /**
         * useNegated picks the char-array branch of decodeString only when useReverse is false;
         * when both are false, the int-array branch runs.
         */
        private var useNegated: Boolean = true
        /**
         * Tested first in decodeString. Nothing in this class assigns it, so the byte-array branch
         * is the one taken.
         */
        private var useReverse: Boolean = true

        /**
         * Builds an ISO-8859-1 string of 1 - 3*seed bytes. The first byte is derived from value,
         * and each later byte subtracts the next decodeBytes entry. The index starts at offset + 4
         * and is bumped before each read, so the first entry read is offset + 5. ISO-8859-1 maps
         * each byte to the char of the same unsigned value, so a negative byte becomes a char from
         * 128 to 255.
         */
        private fun decodeBytesToString(seed: Byte, offset: Int, value: Int): String {
            val tableLength = 1 - (3 * seed)
            var decodeBytesIndex = offset + 4
            val decodeBytesLocal = decodeBytes
            var currentChar = 116 - (4 * value)
            // The length must be positive: seed 1 gives 1 - 3 = -2 and ByteArray throws
            // NegativeArraySizeException. With seed 0, as in the call from decodeString, the
            // length is 1.
            val resultBytes = ByteArray(tableLength)
            var index = 0

            // The break sits between the store and the next read, so exactly length bytes are
            // written and decodeBytes is read length - 1 times. With the one-byte length used
            // here, decodeBytes is never indexed.
            while (true) {
                resultBytes[index] = currentChar.toByte()
                index++

                if (index == tableLength) {
                    break
                }

                decodeBytesIndex++
                currentChar += -decodeBytesLocal[decodeBytesIndex]
            }

            return String(resultBytes, Charsets.ISO_8859_1)
        }

        // Decodes an obfuscated string: the character table is passed through a runtime-resolved
        // transform, then read in reverse order through the given index array.
        private fun decodeString(
            byteNums: ByteArray?,
            intNums: IntArray?,
            decodeType: Int,
            charNums: CharArray?,
            results: Array<Any?>
        ) {
            // holderInt holds the loop index and length. The first two branches hand it to a
            // reflected method, and their loops depend on that call to move the index.
            val holderInt = IntPair()
            val sourceChars = encodedChars
            // Maps every char of encodedChars through a reflected one-int method, producing a
            // table of the same length. The branches below read this transformed copy and never
            // encodedChars itself.
            val encodedCharsLocal = CharArray(sourceChars.size) { index ->
                try {
                    // cachedMethod is consulted first for every element, and loadMethod runs only
                    // when it yields null. The result is cast to Method and invoked with a null
                    // receiver, which calls it as a static method.
                    val methodReference = MethodLookup.cachedMethod(884647761) ?: run {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        MethodLookup.loadMethod(
                            TextUtils.getCapsMode("", 0, 0) + 48,
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 6,
                            (threadTime.compareTo(-1L) - 1).toChar(),
                            -1965636913,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (methodReference as Method).invoke(null, sourceChars[index].code) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the target throws in InvocationTargetException.
                    // Rethrowing the cause surfaces the original exception, while an exception
                    // with no cause, such as one from the lookup itself, is rethrown unchanged.
                    throw e.cause ?: e
                }
            }

            // decodedSeed is fetched once per call, by invoking a one-int method with seedInt, and
            // is subtracted from every output char in whichever branch runs.
            val decodedSeed = try {
                val methodReference = MethodLookup.cachedMethod(-527748713) ?: run {
                    val maxVolume = AudioTrack.getMaxVolume()
                    MethodLookup.loadMethod(
                        535 - View.resolveSize(0, 0),
                        (ViewConfiguration.getLongPressTimeout() shr 16) + 3,
                        ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar(),
                        1592218633,
                        false,
                        decodeBytesToString(0, -1, 1),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                (methodReference as Method).invoke(null, seedInt) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            when {
                // Reads byteNums back to front: output position i takes table entry
                // byteNums[n-1-i] + decodeType. Bytes are signed, so an entry of -5 with
                // decodeType 20 reads position 15, and the sum must land inside the table or
                // indexing throws. Subtracting decodedSeed and converting with toChar keeps only
                // the low 16 bits, so a negative difference wraps to a high char.
                useReverse -> {
                    // byteNums is required in this branch; passing null makes !! throw
                    // NullPointerException.
                    holderInt.length = byteNums!!.size
                    val decodedChars = CharArray(holderInt.length)
                    holderInt.index = 0

                    // Nothing in the loop body changes holderInt.index except the reflected call
                    // below, so the loop ends only if that call moves the index forward to the
                    // length.
                    while (holderInt.index < holderInt.length) {
                        decodedChars[holderInt.index] =
                            (encodedCharsLocal[byteNums[holderInt.length - 1 - holderInt.index] +
                                    decodeType].code - decodedSeed).toChar()
                        // Advances the holder's index.
                        try {
                            val methodReference = MethodLookup.cachedMethod(-986271398) ?: run {
                                val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val uptime = SystemClock.uptimeMillis()
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                MethodLookup.loadMethod(
                                    297 - actionTimeout.compareTo(0L),
                                    uptime.compareTo(0L) + 5,
                                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                                    2069550276,
                                    false,
                                    decodeBytesToString(0, -1, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (methodReference as Method).invoke(null, holderInt, holderInt)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }

                    // String(CharArray) copies the chars, so the result does not share
                    // decodedChars.
                    results[0] = String(decodedChars)
                }
                // Same pattern with charNums, but each char's code minus decodeType is the table
                // index. Example: chars with codes 40 and 35 and decodeType 30 give table[5] first
                // and then table[10], each minus decodedSeed.
                useNegated -> {
                    holderInt.length = charNums!!.size
                    val decodedChars = CharArray(holderInt.length)
                    holderInt.index = 0

                    while (holderInt.index < holderInt.length) {
                        decodedChars[holderInt.index] =
                            (encodedCharsLocal[charNums[holderInt.length - 1 - holderInt.index].code -
                                    decodeType].code - decodedSeed).toChar()
                        // Advances the holder's index.
                        try {
                            val methodReference = MethodLookup.cachedMethod(-986271398) ?: run {
                                val complex = TypedValue.complexToFloat(0)
                                MethodLookup.loadMethod(
                                    296 - TextUtils.indexOf("", "", 0),
                                    6 - (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1),
                                    View.MeasureSpec.getMode(0).toChar(),
                                    2069550276,
                                    false,
                                    decodeBytesToString(0, -1, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (methodReference as Method).invoke(null, holderInt, holderInt)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }

                    results[0] = String(decodedChars)
                }
                else -> {
                    // Reached only when both flags are false. It uses intNums minus decodeType and
                    // advances its own index with a plain increment instead of a reflected call.
                    holderInt.length = intNums!!.size
                    val decodedChars = CharArray(holderInt.length)
                    holderInt.index = 0

                    while (holderInt.index < holderInt.length) {
                        decodedChars[holderInt.index] =
                            (encodedCharsLocal[intNums[holderInt.length - 1 - holderInt.index] -
                                    decodeType].code - decodedSeed).toChar()
                        holderInt.index++
                    }

                    results[0] = String(decodedChars)
                }
            }
        }
    }

    /**
     * Reads response, strReturnMessage and the presence flag in writeToParcel's order. A flag of 0
     * yields a null dataSet; any other value makes DataSet.CREATOR consume the nested fields that
     * follow.
     */
    class Creator : Parcelable.Creator<LoadLinkAccAliasType> {
        override fun createFromParcel(parcel: Parcel): LoadLinkAccAliasType {
            return LoadLinkAccAliasType(
                response = parcel.readString(),
                strReturnMessage = parcel.readString(),
                dataSet = if (parcel.readInt() == 0) null else DataSet.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Used by the Parcel framework to build typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<LoadLinkAccAliasType?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Carries the two lists. The JSON key for linkedAccount contains a space, so the Kotlin name
     * and the key differ, and only the annotation ties them together.
     */
    data class DataSet(
        @SerializedName("Options")
        val options: List<Option>?,
        @SerializedName("Linked Accounts")
        val linkedAccount: List<LinkedAccount>?
    ) : Parcelable {

        /**
         * Each list is written as a flag (0 for null, 1 otherwise), then its size, then each
         * element through its own writeToParcel with no class name. An empty list therefore
         * travels as 1, 0 and comes back empty, while null comes back as null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            options?.let { list ->
                parcel.writeInt(1)
                parcel.writeInt(list.size)
                list.forEach { it.writeToParcel(parcel, flags) }
            } ?: run { parcel.writeInt(0) }
            linkedAccount?.let { list ->
                parcel.writeInt(1)
                parcel.writeInt(list.size)
                list.forEach { it.writeToParcel(parcel, flags) }
            } ?: run { parcel.writeInt(0) }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The three label pieces come from decodeData. The Boolean argument turns on the reversal
         * step, and the byte array drives the per-character choice in the unshuffle step.
         * Exceptions raised while decoding, such as index errors, propagate out of toString.
         */
        override fun toString(): String {
            val beforeOptions = arrayOfNulls<Any>(1)
            decodeData(intArrayOf(), byteArrayOf(), true, beforeOptions)
            val builder = StringBuilder((beforeOptions[0] as String).intern()).append(options)
            val beforeLinkedAccount = arrayOfNulls<Any>(1)
            decodeData(
                intArrayOf(),
                byteArrayOf(0, 0, 0, 1, 1, 1, 0, 1, 1, 0, 0, 0, 0, 1, 0, 1),
                false,
                beforeLinkedAccount
            )
            builder.append((beforeLinkedAccount[0] as String).intern()).append(linkedAccount)
            val afterLinkedAccount = arrayOfNulls<Any>(1)
            decodeData(intArrayOf(), byteArrayOf(0), true, afterLinkedAccount)
            return builder.append((afterLinkedAccount[0] as String).intern()).toString()
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DataSet> = Creator()

            /**
             * Used only as a bit source in decodeData: 171 and 6 gives 2, and 171 and 5 gives 1.
             * These results seed decodeShortsToString.
             */
            private const val tableLength: Int = 171
            private val decodeBytes: ByteArray = byteArrayOf()
            /**
             * Every decodeData call transforms all of charTable, not just the slice it keeps.
             */
            private var charTable: CharArray = charArrayOf()

            // Decodes an obfuscated string from a slice of the character table; the slice can be
            // unshuffled, rotated, reversed and shifted.
            private fun decodeData(
                decodeData: IntArray,
                shuffledArray: ByteArray?,
                useRotate: Boolean,
                result: Array<Any?>
            ) {
                // decodeData must hold at least four entries: a start offset into the transformed
                // table, the slice length, a shift subtracted from each char and a left-rotation
                // amount. Fewer entries throw ArrayIndexOutOfBoundsException on these reads.
                val holderInt = IntHolder2()
                val startOffset = decodeData[0]
                val dataLength = decodeData[1]
                val obfuscatedSum = decodeData[2]
                val rotationValue = decodeData[3]

                val table = charTable
                // As in decodeString, every char of charTable passes through a reflected one-int
                // method before the slice is taken.
                val sourceString = CharArray(table.size) { index ->
                    try {
                        val methodReference = MethodLookup.cachedMethod(848394456) ?: run {
                            // 171 and 6 = 2, and 2 - 2 = 0, so the call becomes
                            // decodeShortsToString(2, 0, 0). An incrementIndex of 0 means a
                            // one-byte result.
                            val seed = (tableLength and 6).toByte()
                            val offset = (seed - 2).toByte()
                            MethodLookup.loadMethod(
                                TextUtils.indexOf("", '0') + 79,
                                (android.os.Process.myPid() shr 22) + 6,
                                (KeyEvent.getDeadChar(0, 0) + 10756).toChar(),
                                -1929568954,
                                false,
                                decodeShortsToString(seed.toInt(), offset.toShort(), offset.toShort()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (methodReference as Method).invoke(null, table[index].code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }

                var decodedChars = CharArray(dataLength)
                // Copies dataLength chars starting at startOffset. arraycopy throws
                // IndexOutOfBoundsException if the slice runs past the table end, and every later
                // step works on this copy.
                System.arraycopy(sourceString, startOffset, decodedChars, 0, dataLength)

                // Each output char is computed from the current char and the previous output char
                // by one of two reflected two-int methods, chosen by whether shuffledArray[i] is
                // 1. Because previous is the last output and not the last input, each char depends
                // on every earlier result, so the positions must be handled in index order.
                // shuffledArray needs at least dataLength entries.
                if (shuffledArray != null) {
                    val unshuffledChars = CharArray(dataLength)
                    holderInt.index = 0
                    // The first character is combined with a previous value of code 0.
                    var previous = '\u0000'

                    while (holderInt.index < dataLength) {
                        if (shuffledArray[holderInt.index] == 1.toByte()) {
                            val position = holderInt.index
                            val current = decodedChars[holderInt.index]
                            unshuffledChars[position] = try {
                                val methodReference = MethodLookup.cachedMethod(-712647920) ?: run {
                                    MethodLookup.loadMethod(
                                        ExpandableListView.getPackedPositionChild(0L) + 485,
                                        6 - Color.blue(0),
                                        (Gravity.getAbsoluteGravity(0, 0) + 33512).toChar(),
                                        1810480782,
                                        false,
                                        decodeShortsToString(0, 0, 0),
                                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                    )
                                }
                                (methodReference as Method).invoke(null, current.code, previous.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        } else {
                            val position = holderInt.index
                            val current = decodedChars[holderInt.index]
                            unshuffledChars[position] = try {
                                val methodReference = MethodLookup.cachedMethod(2099920266) ?: run {
                                    val length = PointF.length(0.0f, 0.0f)
                                    MethodLookup.loadMethod(
                                        72 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                                        View.MeasureSpec.getSize(0) + 6,
                                        (Color.green(0) + 18001).toChar(),
                                        -1018800108,
                                        false,
                                        "",
                                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                    )
                                }
                                (methodReference as Method).invoke(null, current.code, previous.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        // Stores this output as the chaining input for the next position.
                        previous = unshuffledChars[holderInt.index]
                        // Advances the holder's index.
                        try {
                            // 171 and 5 = 1, and 1 - 1 = 0, so this call is
                            // decodeShortsToString(1, 0, 0), which gives a one-byte result.
                            val methodReference = MethodLookup.cachedMethod(541561906) ?: run {
                                val seed = (tableLength and 5).toByte()
                                val offset = (seed - 1).toByte()
                                MethodLookup.loadMethod(
                                    TextUtils.indexOf("", '0', 0, 0) + 461,
                                    6 - ExpandableListView.getPackedPositionGroup(0L),
                                    ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 54379).toChar(),
                                    -1641287252,
                                    false,
                                    decodeShortsToString(seed.toInt(), offset.toShort(), offset.toShort()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (methodReference as Method).invoke(null, holderInt, holderInt)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // From here on, the unshuffled chars replace the copied slice.
                    decodedChars = unshuffledChars
                }

                // Left rotation by rotationValue: the first rotationValue chars move to the end.
                // Example: dataLength 5 and rotationValue 2 turn abcde into cdeab. A rotationValue
                // greater than dataLength makes an arraycopy length negative, and the copy throws.
                if (rotationValue > 0) {
                    val temp = CharArray(dataLength)
                    System.arraycopy(decodedChars, 0, temp, 0, dataLength)
                    System.arraycopy(temp, 0, decodedChars, dataLength - rotationValue, rotationValue)
                    System.arraycopy(temp, rotationValue, decodedChars, 0, dataLength - rotationValue)
                }

                // When useRotate is true, the chars are reversed so that position i takes
                // dataLength-1-i. For example, cdeab becomes baedc.
                if (useRotate) {
                    val reversed = CharArray(dataLength)
                    holderInt.index = 0
                    while (holderInt.index < dataLength) {
                        reversed[holderInt.index] = decodedChars[dataLength - holderInt.index - 1]
                        holderInt.index++
                    }
                    decodedChars = reversed
                }

                // A positive decodeData[2] is subtracted from every char code; zero or a negative
                // value skips the step entirely. Example: a shift of 3 turns code 100 into 97.
                if (obfuscatedSum > 0) {
                    holderInt.index = 0
                    while (holderInt.index < dataLength) {
                        decodedChars[holderInt.index] = (decodedChars[holderInt.index].code - decodeData[2]).toChar()
                        holderInt.index++
                    }
                }

                result[0] = String(decodedChars)
            }

            /**
             * Makes an ISO-8859-1 string of 4*incrementIndex + 1 bytes. The first byte comes from
             * lengthIndex, and each later byte subtracts decodeBytes[k], with k starting at 4 -
             * 3*offsetIndex and rising by one. Every call here passes incrementIndex 0, so the
             * result has one byte and decodeBytes is never indexed.
             */
            private fun decodeShortsToString(
                lengthIndex: Int,
                offsetIndex: Short,
                incrementIndex: Short
            ): String {
                var xorKey = (4 - (3 * offsetIndex))
                val resultLength = ((4 * incrementIndex) + 1)
                var charCode = ((2 * lengthIndex) + 102)
                val resultByteArray = ByteArray(resultLength)
                var index = 0
                while (true) {
                    resultByteArray[index] = charCode.toByte()
                    index++
                    if (index == resultLength) {
                        break
                    }
                    charCode += -1 * decodeBytes[xorKey]
                    xorKey++
                }
                return String(resultByteArray, Charsets.ISO_8859_1)
            }
        }

        /**
         * Mirrors DataSet.writeToParcel. For each list, a 0 flag gives null; otherwise a count
         * follows, then that many elements read directly through the element CREATOR. A negative
         * count makes the ArrayList constructor throw IllegalArgumentException.
         */
        class Creator : Parcelable.Creator<DataSet> {
            override fun createFromParcel(parcel: Parcel): DataSet {
                val options = parcel.readInt().let {
                    if (it == 0) null else {
                        val count = parcel.readInt()
                        val list = ArrayList<Option>(count)
                        // The elements come from Option.CREATOR, not readParcelable, because
                        // writeToParcel stored them without class names.
                        repeat(count) { list.add(Option.CREATOR.createFromParcel(parcel)) }
                        list
                    }
                }
                val linkedAccount = parcel.readInt().let {
                    if (it == 0) null else {
                        val count = parcel.readInt()
                        val list = ArrayList<LinkedAccount>(count)
                        repeat(count) { list.add(LinkedAccount.CREATOR.createFromParcel(parcel)) }
                        list
                    }
                }
                return DataSet(options, linkedAccount)
            }

            override fun newArray(size: Int): Array<DataSet?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * One ID/value pair of nullable strings, written and read in the order iD, Value.
         */
        data class Option(
            @SerializedName("ID")
            val iD: String?,
            @SerializedName("Value")
            val Value: String?
        ) : Parcelable {

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(iD)
                parcel.writeString(Value)
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Three label pieces from decodeOption surround iD and Value. The first call has
             * reversal off, and the other two have it on.
             */
            override fun toString(): String {
                val beforeId = arrayOfNulls<Any>(1)
                decodeOption(intArrayOf(), byteArrayOf(), false, beforeId)
                val builder = StringBuilder((beforeId[0] as String).intern()).append(iD)
                val beforeValue = arrayOfNulls<Any>(1)
                decodeOption(intArrayOf(), byteArrayOf(), true, beforeValue)
                builder.append((beforeValue[0] as String).intern()).append(Value)
                val afterValue = arrayOfNulls<Any>(1)
                decodeOption(intArrayOf(), byteArrayOf(1), true, afterValue)
                return builder.append((afterValue[0] as String).intern()).toString()
            }

            /**
             * Example: iD "a" (hash 97) with Value null gives 31*97 = 3007; with both fields null,
             * the hash is 0.
             */
            override fun hashCode(): Int {
                var result = iD?.hashCode() ?: 0
                result = 31 * result + (Value?.hashCode() ?: 0)
                return result
            }

            /**
             * Both fields must match; two options whose fields are all null are equal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Option) return false

                if (iD != other.iD) return false
                if (Value != other.Value) return false

                return true
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Option> = Creator()

                /**
                 * Used only as a bit source: 137 and 7 = 1 seeds decodeByteKey inside
                 * decodeOption.
                 */
                private const val tableLength: Int = 137
                private val decodeBytes: ByteArray = byteArrayOf()
                private var charTable: CharArray = charArrayOf()

                /**
                 * Returns 2*index1 + 1 ISO-8859-1 bytes. The first byte comes from seed, and each
                 * later byte adds, rather than subtracts, a decodeBytes entry. The index starts at
                 * 4 + index2 and is bumped before each read. Every call here passes index1 0, so
                 * the result is one byte and nothing is read from decodeBytes.
                 */
                private fun decodeByteKey(seed: Byte, index1: Byte, index2: Byte): String {
                    var decodeBytesIndex = 4 + index2
                    val decodeBytesLocal = decodeBytes
                    var currentChar = (2 * seed) + 102
                    val resultByteArray = ByteArray((2 * index1) + 1)
                    var index = 0
                    while (true) {
                        resultByteArray[index] = currentChar.toByte()
                        index++
                        if (index == (2 * index1) + 1) {
                            return String(resultByteArray, Charsets.ISO_8859_1)
                        }
                        decodeBytesIndex++
                        currentChar += decodeBytesLocal[decodeBytesIndex]
                    }
                }

                // Decodes an obfuscated string from a slice of the character table; the slice can be
                // unshuffled, rotated, reversed and shifted.
                private fun decodeOption(
                    decodeData: IntArray,
                    shuffledArray: ByteArray?,
                    useRotate: Boolean,
                    result: Array<Any?>
                ) {
                    // Same four-entry contract and step order as DataSet.decodeData: slice,
                    // optional unshuffle, rotation, optional reversal, then shift. It also passes
                    // the same cachedMethod keys for the table transform, the two unshuffle
                    // methods and the index step.
                    val holderInt = IntHolder2()
                    val startOffset = decodeData[0]
                    val dataLength = decodeData[1]
                    val obfuscatedSum = decodeData[2]
                    val rotationValue = decodeData[3]

                    val table = charTable
                    // Transforms all of charTable through the reflected one-int method before the
                    // slice is copied out.
                    val sourceString = CharArray(table.size) { index ->
                        try {
                            val methodReference = MethodLookup.cachedMethod(848394456) ?: run {
                                MethodLookup.loadMethod(
                                    Gravity.getAbsoluteGravity(0, 0) + 78,
                                    6 - View.MeasureSpec.getMode(0),
                                    (TextUtils.getOffsetAfter("", 0) + 10756).toChar(),
                                    -1929568954,
                                    false,
                                    decodeByteKey(2, 0, -1),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (methodReference as Method).invoke(null, table[index].code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }

                    var decodedChars = CharArray(dataLength)
                    System.arraycopy(sourceString, startOffset, decodedChars, 0, dataLength)

                    if (shuffledArray != null) {
                        val unshuffledChars = CharArray(dataLength)
                        holderInt.index = 0
                        var previous = '\u0000'

                        while (holderInt.index < dataLength) {
                            if (shuffledArray[holderInt.index] == 1.toByte()) {
                                val position = holderInt.index
                                val current = decodedChars[holderInt.index]
                                unshuffledChars[position] = try {
                                    val methodReference = MethodLookup.cachedMethod(-712647920) ?: run {
                                        MethodLookup.loadMethod(
                                            484 - (android.os.Process.myTid() shr 22),
                                            Color.argb(0, 0, 0, 0) + 6,
                                            (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 33512).toChar(),
                                            1810480782,
                                            false,
                                            decodeByteKey(0, 0, -1),
                                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                        )
                                    }
                                    (methodReference as Method).invoke(null, current.code, previous.code) as Char
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                            } else {
                                val position = holderInt.index
                                val current = decodedChars[holderInt.index]
                                unshuffledChars[position] = try {
                                    val methodReference = MethodLookup.cachedMethod(2099920266) ?: run {
                                        MethodLookup.loadMethod(
                                            TextUtils.indexOf("", '0') + 73,
                                            6 - ExpandableListView.getPackedPositionType(0L),
                                            ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 18001).toChar(),
                                            -1018800108,
                                            false,
                                            "",
                                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                        )
                                    }
                                    (methodReference as Method).invoke(null, current.code, previous.code) as Char
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                            }
                            previous = unshuffledChars[holderInt.index]
                            // Advances the holder's index.
                            try {
                                val methodReference = MethodLookup.cachedMethod(541561906) ?: run {
                                    // 137 and 7 = 1, giving offset 0 and index2 -1, so
                                    // decodeByteKey returns a single byte here as well.
                                    val seed = (tableLength and 7).toByte()
                                    val offset = (seed - 1).toByte()
                                    MethodLookup.loadMethod(
                                        460 - TextUtils.getOffsetAfter("", 0),
                                        (ViewConfiguration.getEdgeSlop() shr 16) + 6,
                                        (Color.green(0) + 54379).toChar(),
                                        -1641287252,
                                        false,
                                        decodeByteKey(seed, offset, (offset - 1).toByte()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                    )
                                }
                                (methodReference as Method).invoke(null, holderInt, holderInt)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        decodedChars = unshuffledChars
                    }

                    // The same left rotation as in decodeData: with dataLength 4 and rotationValue
                    // 1, wxyz becomes xyzw.
                    if (rotationValue > 0) {
                        val temp = CharArray(dataLength)
                        System.arraycopy(decodedChars, 0, temp, 0, dataLength)
                        System.arraycopy(
                            temp,
                            0,
                            decodedChars,
                            dataLength - rotationValue,
                            rotationValue
                        )
                        System.arraycopy(
                            temp,
                            rotationValue,
                            decodedChars,
                            0,
                            dataLength - rotationValue
                        )
                    }

                    if (useRotate) {
                        val reversed = CharArray(dataLength)
                        holderInt.index = 0
                        while (holderInt.index < dataLength) {
                            reversed[holderInt.index] = decodedChars[dataLength - holderInt.index - 1]
                            holderInt.index++
                        }
                        decodedChars = reversed
                    }

                    // Only a positive shift is applied. The value subtracted below is
                    // decodeData[2], the same entry already read into the local at the top.
                    if (obfuscatedSum > 0) {
                        holderInt.index = 0
                        while (holderInt.index < dataLength) {
                            decodedChars[holderInt.index] = (decodedChars[holderInt.index].code - decodeData[2]).toChar()
                            holderInt.index++
                        }
                    }

                    result[0] = String(decodedChars)
                }
            }

            /**
             * Kotlin evaluates arguments left to right, so iD is read before Value, matching
             * writeToParcel.
             */
            class Creator : Parcelable.Creator<Option> {
                override fun createFromParcel(parcel: Parcel): Option {
                    return Option(parcel.readString(), parcel.readString())
                }

                override fun newArray(size: Int): Array<Option?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Ten nullable strings. accType is fed by the account_type key, the only property here
         * whose Kotlin name differs from its JSON key.
         */
        data class LinkedAccount(
            @SerializedName("cnic")
            val cnic: String?,
            @SerializedName("account_name")
            val account_name: String?,
            @SerializedName("account_nature")
            val account_nature: String?,
            @SerializedName("account_no")
            val account_no: String?,
            @SerializedName("br_code")
            val br_code: String?,
            @SerializedName("ccy")
            val ccy: String?,
            @SerializedName("account_type")
            val accType: String?,
            @SerializedName("client_no")
            val client_no: String?,
            @SerializedName("product_id")
            val product_id: String?,
            @SerializedName("registered_account_id")
            val registered_account_id: String?
        ) : Parcelable {

            /**
             * Writes all ten strings in constructor order. Creator reads them by position, so
             * inserting or reordering a field here must be matched there.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(cnic)
                parcel.writeString(account_name)
                parcel.writeString(account_nature)
                parcel.writeString(account_no)
                parcel.writeString(br_code)
                parcel.writeString(ccy)
                parcel.writeString(accType)
                parcel.writeString(client_no)
                parcel.writeString(product_id)
                parcel.writeString(registered_account_id)
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Eleven label pieces surround the ten fields: three come from decodeCharsWithKey,
             * seven from decodeWithOffset, and a final decodeWithOffset call adds closing text
             * after registered_account_id.
             */
            override fun toString(): String {
                val beforeCnic = arrayOfNulls<Any>(1)
                // The arguments are, in order: key chars, source chars, a char xored into the
                // first key char, an int added to the third state char, the state array, and the
                // one-slot results array.
                decodeCharsWithKey(
                    charArrayOf(),
                    charArrayOf(),
                    ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 15046).toChar(),
                    View.MeasureSpec.getSize(0) - 1671199284,
                    charArrayOf(),
                    beforeCnic
                )
                val builder = StringBuilder((beforeCnic[0] as String).intern()).append(cnic)
                val beforeAccountName = arrayOfNulls<Any>(1)
                decodeWithOffset(127 - (android.os.Process.myTid() shr 22), null, byteArrayOf(), null, beforeAccountName)
                builder.append((beforeAccountName[0] as String).intern()).append(account_name)
                val beforeAccountNature = arrayOfNulls<Any>(1)
                val threadTime = SystemClock.currentThreadTimeMillis()
                decodeCharsWithKey(
                    charArrayOf(),
                    charArrayOf(),
                    (12906 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                    -170301307 - threadTime.compareTo(-1L),
                    charArrayOf(),
                    beforeAccountNature
                )
                builder.append((beforeAccountNature[0] as String).intern()).append(account_nature)
                val beforeAccountNo = arrayOfNulls<Any>(1)
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                decodeCharsWithKey(
                    charArrayOf(),
                    charArrayOf(),
                    (packedPosition.compareTo(0L) + 37189).toChar(),
                    433431594 - (ViewConfiguration.getEdgeSlop() shr 16),
                    charArrayOf(),
                    beforeAccountNo
                )
                builder.append((beforeAccountNo[0] as String).intern()).append(account_no)
                val beforeBrCode = arrayOfNulls<Any>(1)
                decodeWithOffset(127 - Color.alpha(0), null, byteArrayOf(), null, beforeBrCode)
                builder.append((beforeBrCode[0] as String).intern()).append(br_code)
                val beforeCcy = arrayOfNulls<Any>(1)
                decodeWithOffset(127 - Color.argb(0, 0, 0, 0), null, byteArrayOf(), null, beforeCcy)
                builder.append((beforeCcy[0] as String).intern()).append(ccy)
                val beforeAccType = arrayOfNulls<Any>(1)
                decodeWithOffset(ExpandableListView.getPackedPositionType(0L) + 127, null, byteArrayOf(), null, beforeAccType)
                builder.append((beforeAccType[0] as String).intern()).append(accType)
                val beforeClientNo = arrayOfNulls<Any>(1)
                decodeWithOffset(TextUtils.getOffsetBefore("", 0) + 127, null, byteArrayOf(), null, beforeClientNo)
                builder.append((beforeClientNo[0] as String).intern()).append(client_no)
                val beforeProductId = arrayOfNulls<Any>(1)
                decodeWithOffset(127 - Color.red(0), null, byteArrayOf(), null, beforeProductId)
                builder.append((beforeProductId[0] as String).intern()).append(product_id)
                val beforeRegisteredAccountId = arrayOfNulls<Any>(1)
                decodeWithOffset(
                    ExpandableListView.getPackedPositionGroup(0L) + 127,
                    null,
                    byteArrayOf(),
                    null,
                    beforeRegisteredAccountId
                )
                builder.append((beforeRegisteredAccountId[0] as String).intern()).append(registered_account_id)
                val afterRegisteredAccountId = arrayOfNulls<Any>(1)
                val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                decodeWithOffset(zoomTimeout.compareTo(0L) + 126, null, byteArrayOf(-105), null, afterRegisteredAccountId)
                return builder.append((afterRegisteredAccountId[0] as String).intern()).toString()
            }

            /**
             * Folds the ten fields in declaration order with multiplier 31 and 0 for null.
             * Overflow wraps in Int arithmetic, so the hash can be negative.
             */
            override fun hashCode(): Int {
                var result = cnic?.hashCode() ?: 0
                result = 31 * result + (account_name?.hashCode() ?: 0)
                result = 31 * result + (account_nature?.hashCode() ?: 0)
                result = 31 * result + (account_no?.hashCode() ?: 0)
                result = 31 * result + (br_code?.hashCode() ?: 0)
                result = 31 * result + (ccy?.hashCode() ?: 0)
                result = 31 * result + (accType?.hashCode() ?: 0)
                result = 31 * result + (client_no?.hashCode() ?: 0)
                result = 31 * result + (product_id?.hashCode() ?: 0)
                result = 31 * result + (registered_account_id?.hashCode() ?: 0)
                return result
            }

            /**
             * All ten fields must match pairwise; the comparison stops at the first that differs.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is LinkedAccount) return false

                if (cnic != other.cnic) return false
                if (account_name != other.account_name) return false
                if (account_nature != other.account_nature) return false
                if (account_no != other.account_no) return false
                if (br_code != other.br_code) return false
                if (ccy != other.ccy) return false
                if (accType != other.accType) return false
                if (client_no != other.client_no) return false
                if (product_id != other.product_id) return false
                if (registered_account_id != other.registered_account_id) return false

                return true
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<LinkedAccount> = Creator()

                /**
                 * Used as keyBase = tableLength - 4 = 0 in both helpers below, so every
                 * decodeIntKey call gets seed 0 and index1 0.
                 */
                private const val tableLength: Int = 4
                private val decodeBytes: ByteArray = byteArrayOf()
                private var charTable: CharArray = charArrayOf()
                /**
                 * Passed to a reflected method in decodeWithOffset; the returned int is subtracted
                 * from each output char.
                 */
                private var seedInt2: Int = 2083946289
                /**
                 * keyInt, keyChar and keyLong enter only the final xor in decodeCharsWithKey, each
                 * after being xored with the same 64-bit constant.
                 */
                private var keyInt: Int = -1873447299
                private var keyChar: Char = CharArray(1) { '\uDB33' }[0]
                private var keyLong: Long = LongArray(1) { 4970463725918451325L }[0]
                /**
                 * offsetMode is tested first in decodeWithOffset, then reverseEnabled. Both start
                 * true and nothing in this class assigns them, so the byteArray branch is the one
                 * taken.
                 */
                private var offsetMode: Boolean = true
                private var reverseEnabled: Boolean = true

                /**
                 * Returns 4*seed + 1 ISO-8859-1 bytes. The first byte depends on index2, and later
                 * bytes subtract decodeBytes entries starting after index 3 - 3*index1. Every call
                 * passes seed 0, so only index2 varies and the result is a single byte.
                 */
                private fun decodeIntKey(seed: Int, index1: Int, index2: Short): String {
                    val decodeBytesLocal = decodeBytes
                    var currentChar = 122 - (index2 * 2)

                    var decodeBytesIndex = 3 - (index1 * 3)
                    val resultByte = ByteArray((4 * seed) + 1)
                    var index = 0

                    while (true) {
                        resultByte[index] = currentChar.toByte()
                        index++

                        if (index == (4 * seed) + 1) {
                            break
                        }

                        decodeBytesIndex++
                        currentChar += -decodeBytesLocal[decodeBytesIndex]
                    }

                    return String(resultByte, Charsets.ISO_8859_1)
                }

                // Decodes an obfuscated string with a keyed stream whose state is updated through
                // runtime-resolved methods.
                private fun decodeCharsWithKey(
                    byteNums: CharArray,
                    charNums: CharArray,
                    position1: Char,
                    index1: Int,
                    position2: CharArray,
                    results: Array<Any?>
                ) {
                    // Preconditions: byteNums needs at least 4 entries, because index % 4 reads up
                    // to position 3, and position2 needs at least 3, because slot 2 is adjusted.
                    // Both arrays are copied, so the caller's arrays are left unchanged.
                    val decodeCharHolder = CharIntHolder()
                    val decodedChars1 = byteNums.copyOf()
                    val decodedChars2 = position2.copyOf()

                    // Perturbs the first key char with position1 and the third state char with the
                    // low 16 bits of index1. Char plus Int stays a Char, so the sum wraps within
                    // 16 bits.
                    decodedChars1[0] = (decodedChars1[0].code xor position1.code).toChar()
                    decodedChars2[2] = decodedChars2[2] + index1.toChar().code

                    val decodedChars3 = CharArray(charNums.size)
                    decodeCharHolder.index = 0
                    // Produces one output char per charNums entry. Each pass asks two reflected
                    // methods for indices into the key and state arrays, updates both arrays, then
                    // xors the source char with the updated key char.
                    while (decodeCharHolder.index < charNums.size) {
                        // Evaluates to 0 because tableLength is 4.
                        val keyBase = (tableLength - 4).toByte()
                        val firstIndex = try {
                            val methodReference = MethodLookup.cachedMethod(-616750766) ?: run {
                                val nanos = SystemClock.elapsedRealtimeNanos()
                                MethodLookup.loadMethod(
                                    362 - TextUtils.indexOf("", "", 0),
                                    7 - nanos.compareTo(0L),
                                    (48927 - Drawable.resolveOpacity(0, 0)).toChar(),
                                    1699824844,
                                    false,
                                    decodeIntKey(keyBase.toInt(), keyBase.toInt(), keyBase.toShort()),
                                    arrayOf<Class<*>>(Any::class.java)
                                )
                            }
                            (methodReference as Method).invoke(null, decodeCharHolder) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondIndex = try {
                            val methodReference = MethodLookup.cachedMethod(-2127209001) ?: run {
                                MethodLookup.loadMethod(
                                    60 - TextUtils.getTrimmedLength(""),
                                    Color.blue(0) + 6,
                                    ((ViewConfiguration.getPressedStateDuration() shr 16) + 43249).toChar(),
                                    1062811721,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Any::class.java)
                                )
                            }
                            (methodReference as Method).invoke(null, decodeCharHolder) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }

                        // The key chars are used cyclically: pass 5 reads decodedChars1[1].
                        // Multiplying by 32718 stays within Int for any char code, since 65535 *
                        // 32718 = 2144174130, which is below Int.MAX_VALUE.
                        val mixedKey = decodedChars1[decodeCharHolder.index % 4].code * 32718
                        val stateChar = decodedChars2[firstIndex]
                        // The return value of this call is discarded. Of its inputs, only
                        // decodeCharHolder is an object, and that holder's value field is read two
                        // steps later.
                        try {
                            val methodReference = MethodLookup.cachedMethod(1900689338) ?: run {
                                val length = PointF.length(0.0f, 0.0f)
                                MethodLookup.loadMethod(
                                    (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 374,
                                    6 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    (KeyEvent.keyCodeFromString("") + 58976).toChar(),
                                    -819572188,
                                    false,
                                    decodeIntKey(keyBase.toInt(), keyBase.toInt(), (keyBase.toInt() or 0x1c).toShort()),
                                    arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (methodReference as Method).invoke(null, decodeCharHolder, mixedKey, stateChar.code)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }

                        val mixedState = decodedChars1[secondIndex].code * 32718
                        // nextStateChar reads the same slot as stateChar, and nothing writes
                        // decodedChars2 in between, so both hold the same char.
                        val nextStateChar = decodedChars2[firstIndex]
                        decodedChars2[secondIndex] = try {
                            val methodReference = MethodLookup.cachedMethod(622277679) ?: run {
                                val complex = TypedValue.complexToFloat(0)
                                MethodLookup.loadMethod(
                                    448 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                    (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1) + 6,
                                    (59491 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                                    -1686416975,
                                    false,
                                    decodeIntKey(keyBase.toInt(), keyBase.toInt(), (keyBase.toInt() or 0x1a).toShort()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (methodReference as Method).invoke(null, mixedState, nextStateChar.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Writes the holder's value back into the key array, so later passes that
                        // land on secondIndex see the updated key char.
                        decodedChars1[secondIndex] = decodeCharHolder.value

                        // Xors the source char with the just-updated key char and three constant
                        // terms. The int term is cut to 32 bits and the char term to 16 before the
                        // xor, and the final toInt().toChar() keeps only the low 16 bits of the
                        // combined long.
                        decodedChars3[decodeCharHolder.index] =
                            ((charNums[decodeCharHolder.index].code xor decodedChars1[secondIndex].code).toLong()
                                    xor (keyLong xor 0x44faa26c9055767dL)
                                    xor (keyInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                                    xor (keyChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                                .toInt().toChar()

                        decodeCharHolder.index++
                    }

                    results[0] = String(decodedChars3)
                }

                // Decodes an obfuscated string: the character table is passed through a runtime-resolved
                // transform, then read in reverse order through the given index array.
                private fun decodeWithOffset(
                    decodeData: Int,
                    shuffledArray: IntArray?,
                    byteArray: ByteArray?,
                    charArray: CharArray?,
                    result: Array<Any?>
                ) {
                    // Follows the same flow as LoadLinkAccAliasType.decodeString: transform the
                    // whole table, fetch a shift using seedInt2, then read an index array back to
                    // front. The first branch adds decodeData to each byte, while the other two
                    // subtract it.
                    val holderInt = IntPair()
                    val keyBase = (tableLength - 4).toByte()
                    val table = charTable
                    val sourceString = CharArray(table.size) { index ->
                        try {
                            val methodReference = MethodLookup.cachedMethod(884647761) ?: run {
                                MethodLookup.loadMethod(
                                    TextUtils.getOffsetBefore("", 0) + 48,
                                    6 - TextUtils.indexOf("", "", 0),
                                    TextUtils.getTrimmedLength("").toChar(),
                                    -1965636913,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (methodReference as Method).invoke(null, table[index].code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }

                    val shiftValue = try {
                        val methodReference = MethodLookup.cachedMethod(-527748713) ?: run {
                            val nanos = SystemClock.elapsedRealtimeNanos()
                            MethodLookup.loadMethod(
                                536 - nanos.compareTo(0L),
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 3,
                                Color.blue(0).toChar(),
                                1592218633,
                                false,
                                decodeIntKey(keyBase.toInt(), keyBase.toInt(), (keyBase + 5).toShort()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (methodReference as Method).invoke(null, seedInt2) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }

                    when {
                        // Taken while offsetMode is true, and byteArray must be non-null. Example:
                        // byteArray [3, 7] with decodeData 10 gives sourceString[17] first and
                        // then sourceString[13], each minus shiftValue.
                        offsetMode -> {
                            holderInt.length = byteArray!!.size
                            val decodedChars = CharArray(holderInt.length)
                            holderInt.index = 0
                            // Only the reflected call in the body moves holderInt.index, so the
                            // loop ends only when that call brings the index to the length.
                            while (holderInt.index < holderInt.length) {
                                decodedChars[holderInt.index] =
                                    (sourceString[byteArray[holderInt.length - 1 - holderInt.index] + decodeData].code -
                                            shiftValue).toChar()
                                // Advances the holder's index.
                                try {
                                    val methodReference = MethodLookup.cachedMethod(-986271398) ?: run {
                                        MethodLookup.loadMethod(
                                            295 - TextUtils.lastIndexOf("", '0', 0),
                                            (android.os.Process.myPid() shr 22) + 6,
                                            TextUtils.indexOf("", "", 0, 0).toChar(),
                                            2069550276,
                                            false,
                                            decodeIntKey(keyBase.toInt(), keyBase.toInt(), (keyBase + 3).toShort()),
                                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                        )
                                    }
                                    (methodReference as Method).invoke(null, holderInt, holderInt)
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                            }
                            result[0] = String(decodedChars)
                        }
                        // Used only when offsetMode is false. It indexes by each char's code minus
                        // decodeData, so the code must be at least decodeData and the difference
                        // must fall inside the table.
                        reverseEnabled -> {
                            holderInt.length = charArray!!.size
                            val decodedChars = CharArray(holderInt.length)
                            holderInt.index = 0
                            while (holderInt.index < holderInt.length) {
                                decodedChars[holderInt.index] =
                                    (sourceString[charArray[holderInt.length - 1 - holderInt.index].code - decodeData].code -
                                            shiftValue).toChar()
                                // Advances the holder's index.
                                try {
                                    val methodReference = MethodLookup.cachedMethod(-986271398) ?: run {
                                        MethodLookup.loadMethod(
                                            295 - KeyEvent.getModifierMetaStateMask().toByte(),
                                            6 - ExpandableListView.getPackedPositionType(0L),
                                            KeyEvent.getDeadChar(0, 0).toChar(),
                                            2069550276,
                                            false,
                                            decodeIntKey(keyBase.toInt(), keyBase.toInt(), (keyBase + 3).toShort()),
                                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                        )
                                    }
                                    (methodReference as Method).invoke(null, holderInt, holderInt)
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                            }
                            result[0] = String(decodedChars)
                        }
                        else -> {
                            // Reached only when offsetMode and reverseEnabled are both false.
                            // shuffledArray supplies int indices, and the index advances with a
                            // plain increment.
                            holderInt.length = shuffledArray!!.size
                            val decodedChars = CharArray(holderInt.length)
                            holderInt.index = 0
                            while (holderInt.index < holderInt.length) {
                                decodedChars[holderInt.index] =
                                    (sourceString[shuffledArray[holderInt.length - 1 - holderInt.index] - decodeData].code -
                                            shiftValue).toChar()
                                holderInt.index++
                            }
                            result[0] = String(decodedChars)
                        }
                    }
                }
            }

            class Creator : Parcelable.Creator<LinkedAccount> {
                /**
                 * Ten readString calls, evaluated left to right, fill the constructor in
                 * declaration order, which matches writeToParcel.
                 */
                override fun createFromParcel(parcel: Parcel): LinkedAccount {
                    return LinkedAccount(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                /**
                 * Every slot of the returned array starts as null.
                 */
                override fun newArray(size: Int): Array<LinkedAccount?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
