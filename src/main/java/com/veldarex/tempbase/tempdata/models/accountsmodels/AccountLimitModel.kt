/*
 * Holds an account-limit reply (a response value, a return message and an optional list of limit
 * rows) mapped from JSON keys through Gson's SerializedName, and carries it between Android
 * components as a Parcelable. writeToParcel and Creator.createFromParcel must agree on one field
 * order: two strings, a presence flag, then a count and that many LimitModel records, each written
 * by LimitModel.writeToParcel and read back through LimitModel.CREATOR. LimitModel also turns its
 * total and available strings into a used-limit percentage. Both toString methods build their text
 * from fragments returned by private decoding helpers. Those helpers depend on key fields that
 * each companion's init block sets, and on methods fetched through MethodLookup and invoked
 * reflectively.
 */
package com.veldarex.tempbase.tempdata.models.accountsmodels

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import app.reflect.CharPermuter
import reflection.MethodLookup
import app.reflect.PositionHolder
import java.lang.reflect.Method

/**
 * Equality and hashing are overridden explicitly. Both use the same three properties, so equal
 * models always hash alike.
 */
data class AccountLimitModel(

    @SerializedName("Response")
    val response: String?,
    @SerializedName("strReturnMessage")
    val strReturnMessage: String?,
    @SerializedName("dtLimit")
    val outDataSet: List<LimitModel>?
): Parcelable {

    /**
     * The order written here is the exact order Creator.createFromParcel reads back, so any new
     * property must be added to both in the same place.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(response)
        parcel.writeString(strReturnMessage)
        val dataSet = outDataSet
        // A null list writes only the flag 0 and stops. An empty list writes 1 followed by a size
        // of 0, so null and empty stay distinct after a round trip.
        if (dataSet == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        // The size comes before the items so the reader knows how many LimitModel records to pull.
        // Each record writes its own four strings.
        parcel.writeInt(dataSet.size)
        for (item in dataSet) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The text is a decoded fragment, then response, a fragment, strReturnMessage, a fragment,
     * outDataSet and a closing fragment. Every decryptString argument mixes a constant with the
     * result of a platform call. Null properties are appended as the text "null". The list is
     * rendered through List.toString, which calls LimitModel.toString for each row.
     */
    override fun toString(): String {
        val elapsed = SystemClock.elapsedRealtime()
        val prefix = decryptString(
            Color.blue(0) - 114,
            Color.red(0) + 2003646584,
            (10 - TextUtils.indexOf("", '0')).toShort(),
            ((if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) - 115).toByte(),
            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 32809079
        ).intern()
        val builder = StringBuilder(prefix).append(response)
        val uptime = SystemClock.uptimeMillis()
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        builder.append(
            decryptString(
                (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) - 115,
                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 2003646611,
                (-16 - ExpandableListView.getPackedPositionType(0L)).toShort(),
                (76 - (android.os.Process.myTid() shr 22)).toByte(),
                View.MeasureSpec.getSize(0) + 32809058
            ).intern()
        ).append(strReturnMessage)
        builder.append(
            decryptString(
                -115 - TextUtils.indexOf("", '0'),
                2003646630 - KeyEvent.getDeadChar(0, 0),
                (-19 - Gravity.getAbsoluteGravity(0, 0)).toShort(),
                ((ViewConfiguration.getDoubleTapTimeout() shr 16) - 57).toByte(),
                (ViewConfiguration.getEdgeSlop() shr 16) + 32809058
            ).intern()
        ).append(outDataSet)
        builder.append(
            decryptString(
                ((android.os.Process.getThreadPriority(0) + 20) shr 6) - 114,
                2003646691 - AndroidCharacter.getMirror('0').code,
                (18 - (ViewConfiguration.getLongPressTimeout() shr 16)).toShort(),
                (-31 - View.resolveSize(0, 0)).toByte(),
                32809055 - TextUtils.indexOf("", "", 0, 0)
            ).intern()
        )
        return builder.toString()
    }

    /**
     * Uses the usual 31-multiplier fold over the three properties, with each null counting as 0.
     * For example, a model whose properties are all null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = response?.hashCode() ?: 0
        result = 31 * result + (strReturnMessage?.hashCode() ?: 0)
        result = 31 * result + (outDataSet?.hashCode() ?: 0)
        return result
    }

    /**
     * Properties are compared with Kotlin's ==, so two null values match, and lists match when
     * they hold equal LimitModel rows in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountLimitModel) return false

        if (response != other.response) return false
        if (strReturnMessage != other.strReturnMessage) return false
        if (outDataSet != other.outDataSet) return false

        return true
    }

    /**
     * Produces AccountLimitModel instances from a Parcel. The companion exposes it as CREATOR.
     */
    class Creator : Parcelable.Creator<AccountLimitModel> {
        override fun newArray(size: Int): Array<AccountLimitModel?> {
            return arrayOfNulls(size)
        }

        /**
         * Reads the two strings first, then the flag. A flag of 0 yields a null list. Any other
         * value is followed by a size and that many LimitModel records.
         */
        override fun createFromParcel(parcel: Parcel): AccountLimitModel {
            val response = parcel.readString()
            val strReturnMessage = parcel.readString()
            val list: ArrayList<LimitModel>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                // The list is presized to the stored count. Each record is rebuilt with the nested
                // CREATOR, which must consume exactly the four strings LimitModel.writeToParcel
                // wrote.
                list = ArrayList(size)
                repeat(size) {
                    list.add(LimitModel.CREATOR.createFromParcel(parcel))
                }
            }
            return AccountLimitModel(response, strReturnMessage, list)
        }
    }

    /**
     * One row of daily limits, with total and available amounts for two categories. Every amount
     * is kept as a nullable string.
     */
    data class LimitModel(
        @SerializedName("TOTAL_DAILY_NB_LIMIT")
        val totalDailyNBLimit: String?,
        @SerializedName("AVAILABLE_DAILY_NB_LIMIT")
        val availableDailyNBLimit: String?,
        @SerializedName("TOTAL_DAILY_IBFT_LIMIT")
        val totalDailyIBFTLimit: String?,
        @SerializedName("AVAILABLE_DAILY_IBFT_LIMIT")
        val availableDailyIBFTLimit: String?
    ):Parcelable{

        /**
         * Returns the used share of the limit as a percent: (total − available) / total × 100,
         * formatted with Double.toString. For example, total "1000" and available "250" give 750 /
         * 1000 × 100 = "75.0". A null field throws NullPointerException through !!. Text that does
         * not parse counts as 0.0, so a total of "0" with available "0" gives 0 / 0 = "NaN".
         */
        fun getNBLimit():String{
            return (((totalDailyNBLimit!!.toDoubleOrNull()?:0.0) - (availableDailyNBLimit!!.toDoubleOrNull()?:0.0)) / (totalDailyNBLimit.toDoubleOrNull()?:0.0) * 100).toString()
        }
        /**
         * Same calculation for the IBFT fields. For example, total "500" and available "500" give
         * 0 / 500 × 100 = "0.0", and total "500" with available "100" gives "80.0".
         */
        fun getIBFTLimit():String{
            return (((totalDailyIBFTLimit!!.toDoubleOrNull()?:0.0) - (availableDailyIBFTLimit!!.toDoubleOrNull()?:0.0)) / (totalDailyIBFTLimit.toDoubleOrNull()?:0.0) * 100).toString()
        }

        /**
         * Four strings in a fixed order. Creator.createFromParcel below reads them back
         * positionally in the same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(totalDailyNBLimit)
            parcel.writeString(availableDailyNBLimit)
            parcel.writeString(totalDailyIBFTLimit)
            parcel.writeString(availableDailyIBFTLimit)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Interleaves five decoded fragments with the four limit fields. Each fragment comes from
         * decryptChars with an empty character array and a seed computed from a platform call.
         */
        override fun toString(): String {
            return StringBuilder(decryptChars(View.combineMeasuredStates(0, 0), charArrayOf()).intern())
                .append(totalDailyNBLimit)
                .append(decryptChars(-1 - TextUtils.indexOf("", '0'), charArrayOf()).intern())
                .append(availableDailyNBLimit)
                .append(decryptChars(TextUtils.indexOf("", "", 0), charArrayOf()).intern())
                .append(totalDailyIBFTLimit)
                .append(decryptChars(android.os.Process.myTid() shr 22, charArrayOf()).intern())
                .append(availableDailyIBFTLimit)
                .append(decryptChars(View.resolveSizeAndState(0, 0, 0), charArrayOf()).intern())
                .toString()
        }

        class Creator : Parcelable.Creator<LimitModel> {
            override fun newArray(size: Int): Array<LimitModel?> {
                return arrayOfNulls(size)
            }

            /**
             * Kotlin evaluates constructor arguments left to right, so the four reads match the
             * write order in writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel): LimitModel {
                return LimitModel(parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString())
            }
        }

        /**
         * Kotlin runs companion initializers in textual order. The init block therefore sets
         * charKey before CREATOR is created and before any toString call can reach decryptChars.
         */
        companion object {
            /**
             * This value is XORed with charKey to form the key passed to CharPermuter.permute.
             */
            private const val CHAR_XOR_KEY = -0x25BB913BC27165A8L
            private val methodNameBytes = byteArrayOf()
            private var charKey = 0L

            init {
                initKeys()
            }

            @JvmField
            val CREATOR: Parcelable.Creator<LimitModel> = Creator()

            /**
             * Assigns charKey its working value. Until this runs, charKey is 0.
             */
            private fun initKeys() {
                charKey = -2190197225059851134L
            }

            // Decodes an obfuscated text fragment; each character is resolved through reflective helpers.
            private fun decryptChars(seed: Int, chars: CharArray): String {
                // The CharPermuter instance carries position and offset between loop steps and
                // into the second reflective call.
                val state = CharPermuter()
                // The permuted buffer is decoded in place. Its first four characters act as a
                // header that is mixed into every later character but never returned.
                val buffer = CharPermuter.permute(charKey xor CHAR_XOR_KEY, chars, seed)
                state.position = 4
                while (state.position < buffer.size) {
                    state.offset = state.position - 4
                    val position = state.position
                    // Each character is XORed with one of the four header characters, picked by
                    // position % 4. With position 9, for example, header index 1 is used.
                    val mixed = (buffer[state.position].code xor buffer[state.position % 4].code).toLong()
                    val index = state.offset.toLong()
                    val key = charKey
                    // The per-character method is taken from MethodLookup's cache. Only when the
                    // cache yields null is it loaded, with a name built by decodeName, and it is
                    // then invoked with the mixed value, the offset and charKey.
                    val decoded: Char = try {
                        var method: Any? = MethodLookup.getCached(-212998403)
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val first: Byte = 0
                            val second: Byte = first
                            method = MethodLookup.load(
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 106,
                                (ViewConfiguration.getTapTimeout() shr 16) + 6,
                                ((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 53785).toChar(),
                                1294041955, false,
                                decodeName(first.toShort(), second.toShort(), second.toInt()),
                                arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                            )
                        }
                        (method as Method).invoke(null, mixed, index, key) as Char
                    } catch (e: Throwable) {
                        // Reflective invoke wraps failures in InvocationTargetException.
                        // Rethrowing the cause surfaces the original exception, and falls back to
                        // the wrapper itself when there is no cause.
                        throw e.cause ?: e
                    }
                    buffer[position] = decoded
                    try {
                        // This second method receives the state object twice. Nothing else in the
                        // loop changes state.position, so the loop ends only if this call advances
                        // it.
                        var method: Any? = MethodLookup.getCached(1863778244)
                        if (method == null) {
                            val first = 59 - MotionEvent.axisFromString("")
                            val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                            method = MethodLookup.load(
                                first,
                                (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 7,
                                (View.MeasureSpec.getSize(0) + 43249).toChar(),
                                -780494246, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Drops the four header characters. The buffer must hold at least four, or the
                // String constructor throws on a negative count.
                return String(buffer, 4, buffer.size - 4)
            }

            /**
             * Builds a byte array of length 1 − 2 × count. The first byte is start × 4 + 67 and
             * each later byte subtracts the next methodNameBytes entry. With count 0, the array
             * has one byte and the loop returns before reading methodNameBytes.
             */
            private fun decodeName(start: Short, count: Short, offset: Int): String {
                var index = 3 - offset * 4
                val bytes = methodNameBytes
                val doubled = count * 2
                var value = start * 4 + 67
                val result = ByteArray(1 - doubled)
                val last = 0 - doubled
                var position = 0
                while (true) {
                    result[position] = value.toByte()
                    val next = position + 1
                    index++
                    if (position == last) {
                        return String(result, Charsets.ISO_8859_1)
                    }
                    value += -bytes[index]
                    position = next
                }
            }
        }
    }

    companion object {
        /**
         * Every stored key and every array entry is XORed with this constant before use. The
         * result is truncated to Int, Byte or Short as needed.
         */
        private const val XOR_KEY = 0x2b0eaabdaf2d6d33L
        private val methodNameBytes = byteArrayOf()
        private var lengthKey = 0
        private var indexKey = 0
        private var builderKey = 0
        private var encryptedBytes: ByteArray? = null
        /**
         * This array is read only on the short-based paths of decryptString.
         */
        private val encryptedShorts: ShortArray? = null

        init {
            initKeys()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<AccountLimitModel> = Creator()

        /**
         * Sets the masked keys and the byte table. The companion init block runs this before
         * CREATOR is assigned.
         */
        private fun initKeys() {
            indexKey = 666872507
            lengthKey = -1355977406
            builderKey = 1361457913
            encryptedBytes = byteArrayOf()
        }

        // Decodes an obfuscated text fragment; length, start index and first character come from reflective helpers.
        private fun decryptString(lengthSeed: Int, start: Int, delta: Short, mask: Byte, salt: Int): String {
            // The holder carries index, count, current and previous characters between the
            // reflective call and the loop below.
            val holder = PositionHolder()
            val builder = StringBuilder()
            val seedKey = lengthKey
            // The fragment length comes from a reflective method applied to lengthSeed and
            // lengthKey.
            var length: Int = try {
                var method: Any? = MethodLookup.getCached(-1536757839)
                if (method == null) {
                    val first: Byte = 0
                    val second: Byte = first
                    method = MethodLookup.load(
                        TextUtils.indexOf("", '0') + 185,
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 6,
                        TextUtils.indexOf("", "", 0).toChar(),
                        436898351, false,
                        decodeName(first.toShort(), second.toInt(), second.toInt()),
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                    )
                }
                (method as Method).invoke(null, lengthSeed, seedKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // A length of −1 means the real length must be read from the stored arrays. The same
            // flag later shifts the start index by one.
            val fromBytes = if (length == -1) 1 else 0
            if (fromBytes != 0) {
                // Each stored byte is passed through a reflectively loaded one-argument method
                // into a new array.
                var bytes = encryptedBytes
                if (bytes != null) {
                    val mapped = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        mapped[index] = try {
                            var method: Any? = MethodLookup.getCached(1027704143)
                            if (method == null) {
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                method = MethodLookup.load(
                                    345 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                                    6 - ExpandableListView.getPackedPositionGroup(0L),
                                    View.combineMeasuredStates(0, 0).toChar(),
                                    -2094145327, false, "",
                                    arrayOf<Class<*>>(Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, bytes[index].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = mapped
                }
                if (bytes != null) {
                    val source = encryptedBytes
                    val key = indexKey
                    // Finds which stored entry holds the length by passing start and indexKey to
                    // the same cached method used for the first length.
                    val index: Int = try {
                        var method: Any? = MethodLookup.getCached(-1536757839)
                        if (method == null) {
                            val first: Byte = 0
                            val second: Byte = first
                            method = MethodLookup.load(
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 184,
                                5 - TextUtils.lastIndexOf("", '0', 0),
                                (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                                436898351, false,
                                decodeName(first.toShort(), second.toInt(), second.toInt()),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, start, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The length is the unmasked stored byte plus the unmasked lengthKey,
                    // truncated to a byte, so it always falls in −128..127.
                    length = ((source!![index].toLong() xor XOR_KEY).toInt().toByte() +
                            (lengthKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    length = ((encryptedShorts!![start + (indexKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (lengthKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips decoding, and the method returns an empty string.
            if (length > 0) {
                // Reading starts near the end of the fragment and walks backward through
                // holder.index--. For example, with start 10, length 3, fromBytes 0 and unmasked
                // indexKey k, the first loop read is at 11 + k and the next at 10 + k.
                holder.index = start + length - 2 + (indexKey.toLong() xor XOR_KEY).toInt() + fromBytes
                val key = builderKey
                // The reflective call gets the holder, salt, builderKey and the builder. It
                // returns an object that is cast to StringBuilder, and the first character is
                // taken from holder.current.
                val target: Any? = try {
                    var method: Any? = MethodLookup.getCached(1851659315)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val first: Byte = 0
                        val second = (first + 1).toByte()
                        method = MethodLookup.load(
                            KeyEvent.normalizeMetaState(0) + 142,
                            6 - View.combineMeasuredStates(0, 0),
                            (28755 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toChar(),
                            -802000467, false,
                            decodeName(first.toShort(), second.toInt(), (second - 1).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, salt, key, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(holder.current)
                holder.previous = holder.current
                var bytes = encryptedBytes
                if (bytes != null) {
                    val xored = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        xored[index] = (bytes[index].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    bytes = xored
                }
                // Picks the byte table whenever encryptedBytes is non-null. Otherwise the short
                // table is used.
                val useBytes = if (bytes != null) 1 else 0
                holder.count = 1
                // Each later character is the previous character's code plus ((entry + delta)
                // truncated, XOR mask). For example, previous 100, entry 5, delta 3 and mask 0
                // give 100 + 8 = 108.
                while (holder.count < length) {
                    if (useBytes != 0) {
                        val value = (encryptedBytes!![holder.index--].toLong() xor XOR_KEY).toInt().toByte()
                        holder.current = (holder.previous.code + ((value + delta).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (encryptedShorts!![holder.index--].toLong() xor XOR_KEY).toInt().toShort()
                        holder.current = (holder.previous.code + ((value + delta).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(holder.current)
                    holder.previous = holder.current
                    holder.count++
                }
            }
            return builder.toString()
        }

        /**
         * Builds 2 × count + 1 bytes. The first byte is start × 2 + 108 and each later byte adds
         * the next methodNameBytes entry, read from index 4 − offset × 2 onward. With count 0,
         * only the first byte is written and the table is never read.
         */
        private fun decodeName(count: Short, start: Int, offset: Int): String {
            var value = start * 2 + 108
            val last = count * 2
            var index = 4 - offset * 2
            val bytes = methodNameBytes
            val result = ByteArray(last + 1)
            var position = 0
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                val next = bytes[index]
                position++
                value += next
                index++
            }
        }

    }

}
