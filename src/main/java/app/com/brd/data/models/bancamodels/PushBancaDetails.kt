/*
 * Holds nine nullable string fields of a response that Gson fills through the serialized names,
 * and moves them across Android Parcels in a fixed order. toString joins each field to a text
 * label. That label is rebuilt on every call by the companion's decodeText or decodeChars, and
 * each one writes its result into a one-element array. Those decoders read tables and seeds that
 * the companion's init block sets through initTables. They also fetch helper Methods by id from
 * MethodLookup, and when none is cached they build one with a name from decodeName. Parcel writes
 * and Creator reads must keep the same field order.
 */
package app.com.brd.data.models.bancamodels

import android.graphics.Color
import android.media.AudioTrack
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
import java.lang.reflect.Method
import app.reflect.IntHolder
import reflect.MethodLookup
import app.reflect.PositionHolder

/**
 * The data class derives equals, hashCode, copy and componentN from the nine constructor
 * properties, but its generated toString is replaced by the override below.
 */
data class PushBancaDetails(
    @SerializedName("Response")
    val response: String?,
    @SerializedName("RefNo")
    val refNo: String?,
    @SerializedName("FromDate")
    val fromDate: String?,
    @SerializedName("ToDate")
    val toDate: String?,
    @SerializedName("hostCode")
    val hostCode: String?,
    @SerializedName("hostMsg")
    val hostMsg: String?,
    @SerializedName("strReturnMessage")
    val strReturnMessage: String?,
    @SerializedName("alertMessage")
    val alertMessage: String?,
    @SerializedName("alertStatus")
    val alertStatus: String?,
) : Parcelable {

    /**
     * Writes the nine fields in declaration order. Creator.createFromParcel reads them back by
     * position with readString, so adding, removing or reordering a field must change both in
     * step. A null field is written as a null string and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(response)
        parcel.writeString(refNo)
        parcel.writeString(fromDate)
        parcel.writeString(toDate)
        parcel.writeString(hostCode)
        parcel.writeString(hostMsg)
        parcel.writeString(strReturnMessage)
        parcel.writeString(alertMessage)
        parcel.writeString(alertStatus)
    }

    /**
     * Returns 0 because no field holds a file descriptor; every field is a plain String.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each field is appended after its decoded label, and a decoded suffix closes the text. A null
     * field appears as the word null, because StringBuilder.append on a null String appends that
     * word.
     */
    override fun toString(): String {
        val response = this.response
        val refNo = this.refNo
        val fromDate = this.fromDate
        val toDate = this.toDate
        val hostCode = this.hostCode
        val hostMsg = this.hostMsg
        val strReturnMessage = this.strReturnMessage
        val alertMessage = this.alertMessage
        val alertStatus = this.alertStatus

        // Each decoder returns through slot 0 of a one-element array instead of a return value.
        // The slot is cast to String, so a slot left null would make the cast throw.
        val responseLabel = arrayOfNulls<Any>(1)
        // The arguments are computed from platform calls on every invocation, and their results
        // flow straight into the length key, offset, shift, mask and seed used by decodeText.
        // Changing any of these expressions changes which label is produced.
        decodeText(
            -43 - Color.red(0),
            -1499897789 - KeyEvent.getModifierMetaStateMask().toByte(),
            (-20 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toShort(),
            (TextUtils.indexOf("", "", 0, 0) + 55).toByte(),
            1294743832 - TextUtils.indexOf("", '0', 0, 0),
            responseLabel
        )
        // intern returns the pooled instance of the decoded label, so repeated toString calls
        // share one String object per distinct label.
        val builder = StringBuilder((responseLabel[0] as String).intern()).append(response)

        // The signs of these platform results, folded to -1, 0 or 1, are added into the length and
        // key passed to decodeChars.
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val threadTime = SystemClock.currentThreadTimeMillis()
        val refNoLabel = arrayOfNulls<Any>(1)
        decodeChars(
            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 8,
            (1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar(),
            View.resolveSize(0, 0),
            refNoLabel
        )
        // Appends the second label and refNo; each later pair follows the same decode, intern and
        // append pattern.
        builder.append((refNoLabel[0] as String).intern()).append(refNo)

        val threadTime1 = SystemClock.currentThreadTimeMillis()
        val fromDateLabel = arrayOfNulls<Any>(1)
        decodeText(
            Color.red(0) - 43,
            -1499897762 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
            (View.combineMeasuredStates(0, 0) + 46).toShort(),
            (AndroidCharacter.getMirror('0').code + 20).toByte(),
            1294743798 - (if (threadTime1 < -1L) -1 else if (threadTime1 == -1L) 0 else 1),
            fromDateLabel
        )
        builder.append((fromDateLabel[0] as String).intern()).append(fromDate)

        val cpuTime = android.os.Process.getElapsedCpuTime()
        val complexValue = TypedValue.complexToFloat(0)
        val toDateLabel = arrayOfNulls<Any>(1)
        decodeText(
            Color.blue(0) - 43,
            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) - 1499897751,
            ((if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) - 46).toShort(),
            (-81 - (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1)).toByte(),
            (ViewConfiguration.getJumpTapTimeout() shr 16) + 1294743797,
            toDateLabel
        )
        builder.append((toDateLabel[0] as String).intern()).append(toDate)

        val hostCodeLabel = arrayOfNulls<Any>(1)
        decodeText(
            -43 - View.resolveSize(0, 0),
            -1499897743 - TextUtils.indexOf("", '0'),
            (-127 - TextUtils.indexOf("", '0')).toShort(),
            (-60 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toByte(),
            KeyEvent.keyCodeFromString("") + 1294743797,
            hostCodeLabel
        )
        builder.append((hostCodeLabel[0] as String).intern()).append(hostCode)

        val hostMsgLabel = arrayOfNulls<Any>(1)
        decodeChars(
            TextUtils.getOffsetAfter("", 0) + 10,
            (View.MeasureSpec.makeMeasureSpec(0, 0) + 51820).toChar(),
            8 - KeyEvent.normalizeMetaState(0),
            hostMsgLabel
        )
        builder.append((hostMsgLabel[0] as String).intern()).append(hostMsg)

        val realtime = SystemClock.elapsedRealtime()
        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
        val returnMessageLabel = arrayOfNulls<Any>(1)
        decodeText(
            -44 - ExpandableListView.getPackedPositionChild(0L),
            -1499897730 - (if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1),
            (TextUtils.lastIndexOf("", '0') + 101).toShort(),
            ((if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 66).toByte(),
            1294743797 - (ViewConfiguration.getFadingEdgeLength() shr 16),
            returnMessageLabel
        )
        builder.append((returnMessageLabel[0] as String).intern()).append(strReturnMessage)

        val alertMessageLabel = arrayOfNulls<Any>(1)
        decodeChars(
            15 - TextUtils.indexOf("", "", 0, 0),
            (42301 - Color.green(0)).toChar(),
            18 - Color.red(0),
            alertMessageLabel
        )
        builder.append((alertMessageLabel[0] as String).intern()).append(alertMessage)

        val degrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val zoomTimeout1 = ViewConfiguration.getZoomControlsTimeout()
        val alertStatusLabel = arrayOfNulls<Any>(1)
        decodeText(
            (if (degrees1 > 0.0) 1 else if (degrees1 == 0.0) 0 else -1) - 43,
            -1499897711 + KeyEvent.getModifierMetaStateMask().toByte(),
            (TextUtils.lastIndexOf("", '0') - 117).toShort(),
            (TextUtils.getOffsetBefore("", 0) - 61).toByte(),
            1294743798 - (if (zoomTimeout1 < 0L) -1 else if (zoomTimeout1 == 0L) 0 else 1),
            alertStatusLabel
        )
        builder.append((alertStatusLabel[0] as String).intern()).append(alertStatus)

        val suffix = arrayOfNulls<Any>(1)
        decodeChars(
            (android.os.Process.myPid() shr 22) + 1,
            (Color.argb(0, 0, 0, 0) + 37677).toChar(),
            33 - View.MeasureSpec.getSize(0),
            suffix
        )
        // The suffix is decoded last and closes the text after alertStatus.
        return builder.append((suffix[0] as String).intern()).toString()
    }

    /**
     * Builds instances by reading nine strings in the same order that writeToParcel wrote them.
     * Reading fewer or more would shift every later field.
     */
    class Creator : Parcelable.Creator<PushBancaDetails> {

        override fun createFromParcel(parcel: Parcel): PushBancaDetails {
            return PushBancaDetails(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires when a
         * Parcel reads a typed array.
         */
        override fun newArray(size: Int): Array<PushBancaDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * Read by decodeName; its entries are added one by one to build names longer than one
         * byte.
         */
        private val nameData = byteArrayOf()
        /**
         * Only its low three bits are used, through nameKey and 7, to form the start argument for
         * decodeName.
         */
        private const val nameKey = 225
        /**
         * These tables and seeds start empty or zero here, and initTables fills them from the init
         * block. Kotlin runs property initializers and init blocks in source order, so these
         * defaults run first and do not overwrite what initTables sets.
         */
        private var shortTable: ShortArray? = null
        private var byteTable: ByteArray? = null
        private var mixKey: Long = 0L
        private var charTable: CharArray? = null
        private var builderSeed = 0
        private var lengthSeed = 0
        private var offsetSeed = 0

        /**
         * Runs once when the companion is initialized, before any decoder can be called from
         * toString.
         */
        init {
            initTables()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PushBancaDetails> = Creator()

        /**
         * Sets the three integer seeds, the byte and char tables and mixKey. decodeText reads
         * offsetSeed, lengthSeed, builderSeed and byteTable, and decodeChars reads charTable and
         * mixKey, so both depend on this running first.
         */
        internal fun initTables() {
            offsetSeed = -162794865
            lengthSeed = -1355977447
            builderSeed = 503228932
            byteTable = byteArrayOf()
            charTable = charArrayOf()
            mixKey = 7752702636778096290L
        }

        // Decodes an encoded label from the char table through reflectively resolved helpers; result goes to out[0].
        private fun decodeChars(length: Int, key: Char, offset: Int, out: Array<Any?>) {
            // counter is an IntHolder so that the reflected helper it is passed to at the end of
            // each pass can change its value. Neither loop increments it directly, so each loop
            // ends only when that helper moves counter.value to length or beyond.
            val counter = IntHolder()
            // Holds one mixed Long per output position, which the second loop turns into
            // characters.
            val values = LongArray(length)
            counter.value = 0
            while (counter.value < length) {
                val index = counter.value
                // Reads charTable at offset plus index, so offset + length must not exceed the
                // table size or indexing throws.
                val encoded = charTable!![offset + index]
                val code = try {
                    val args = arrayOf<Any?>(encoded.code)
                    // Looks up a helper by numeric id. If none is returned, one is built with
                    // MethodLookup.create from platform-derived arguments and a name from
                    // decodeName.
                    var method = MethodLookup.cached(-723015336)
                    if (method == null) {
                        val first = 112 - TextUtils.getCapsMode("", 0, 0)
                        val second = 5 - TextUtils.lastIndexOf("", '0', 0, 0)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val third = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
                        val nameByte: Byte = 5
                        val nameShift = (nameByte - 5).toByte()
                        method = MethodLookup.create(
                            first, second, third, 1787546822, false,
                            decodeName(nameByte, nameShift.toShort(), nameShift.toInt()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Reflection wraps an exception thrown inside the helper in
                    // InvocationTargetException. Rethrowing its cause surfaces the helper's own
                    // exception, while failures with no cause are rethrown unchanged.
                    throw e.cause ?: e
                }
                val mixed = try {
                    // Passes the first helper's result together with the position, mixKey and the
                    // key char's code; the Long that comes back is stored for this position.
                    val args = arrayOf<Any?>(code, index.toLong(), mixKey, key.code)
                    var method = MethodLookup.cached(-1106379734)
                    if (method == null) {
                        val first = (ViewConfiguration.getScrollBarSize() shr 8) + 535
                        val second = 3 - ExpandableListView.getPackedPositionType(0L)
                        val third = (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()
                        val nameByte: Byte = 3
                        val nameShift = (nameByte - 3).toByte()
                        method = MethodLookup.create(
                            first, second, third, 6396340, false,
                            decodeName(nameByte, nameShift.toShort(), nameShift.toInt()),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[index] = mixed
                // This call receives counter twice and is the only thing that can advance the
                // loop.
                try {
                    val args = arrayOf<Any?>(counter, counter)
                    var method = MethodLookup.cached(-1087935850)
                    if (method == null) {
                        val complexValue = TypedValue.complexToFloat(0)
                        val first = (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) + 414
                        val second = 10 - TextUtils.getTrimmedLength("")
                        val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val third = (if (packedGroup < 0L) -1 else if (packedGroup == 0L) 0 else 1).toChar()
                        val nameByte = (nameKey and 7).toByte()
                        val nameShift = (nameByte - 1).toByte()
                        method = MethodLookup.create(
                            first, second, third, 21696264, false,
                            decodeName(nameByte, nameShift.toShort(), nameShift.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            // Reset because the first loop left counter at length or beyond.
            counter.value = 0
            while (counter.value < length) {
                // Only the low 16 bits of each stored Long survive toInt followed by toChar. For
                // example, a value of 0x10041 becomes the char with code 0x41.
                chars[counter.value] = values[counter.value].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(counter, counter)
                    // Uses the same lookup id, parameter types and creation id as the advancing
                    // call in the first loop; only the platform expressions that feed create
                    // differ.
                    var method = MethodLookup.cached(-1087935850)
                    if (method == null) {
                        val first = (android.os.Process.myTid() shr 22) + 414
                        val second = ExpandableListView.getPackedPositionChild(0L) + 11
                        val uptime = SystemClock.uptimeMillis()
                        val third = (1 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toChar()
                        val nameByte = (nameKey and 7).toByte()
                        val nameShift = (nameByte - 1).toByte()
                        method = MethodLookup.create(
                            first, second, third, 21696264, false,
                            decodeName(nameByte, nameShift.toShort(), nameShift.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Writes the decoded label into the caller's slot; the caller casts and interns it.
            out[0] = String(chars)
        }

        // Decodes an encoded label from the byte or short table through reflectively resolved helpers; result goes to out[0].
        private fun decodeText(lengthKey: Int, offset: Int, shift: Short, mask: Byte, seed: Int, out: Array<Any?>) {
            // state carries position, current, previous and count between this method and the
            // reflected helper that produces the first character.
            val state = PositionHolder()
            val builder = StringBuilder()
            // The length comes from a helper given lengthKey and lengthSeed.
            val boundary = lengthSeed
            var length = try {
                val args = arrayOf<Any?>(lengthKey, boundary)
                var method = MethodLookup.cached(-1536757839)
                if (method == null) {
                    val first = 184 - (android.os.Process.myPid() shr 22)
                    val second = 6 - View.MeasureSpec.makeMeasureSpec(0, 0)
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val third = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
                    val nameByte: Byte = 2
                    val nameShift = (nameByte - 2).toByte()
                    method = MethodLookup.create(
                        first, second, third, 436898351, false,
                        decodeName(nameByte, nameShift.toShort(), nameShift.toInt()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // A result of -1 selects the table path. useTable also adds one to the start position
            // computed below, so the first index read differs by one between the two paths.
            val useTable = if (length == -1) 1 else 0
            if (useTable != 0) {
                // Each byteTable entry is passed through a reflected Int-to-Byte helper into a
                // fresh copy, so byteTable itself is not modified here.
                var bytes = byteTable
                if (bytes != null) {
                    val copy = ByteArray(bytes.size)
                    for (index in 0 until bytes.size) {
                        val value = bytes[index]
                        copy[index] = try {
                            val args = arrayOf<Any?>(value.toInt())
                            var method = MethodLookup.cached(1027704143)
                            if (method == null) {
                                val first = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 344
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val minVolume = AudioTrack.getMinVolume()
                                method = MethodLookup.create(
                                    first,
                                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 6,
                                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                                    -2094145327, false, "",
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = copy
                }
                // bytes is non-null exactly when byteTable is, so this chooses between reading the
                // length from byteTable and reading it from shortTable.
                if (bytes != null) {
                    val table = byteTable
                    val creation = offsetSeed
                    // The table index comes from the same two-int helper used for the length, this
                    // time given offset and offsetSeed.
                    val tableIndex = try {
                        val args = arrayOf<Any?>(offset, creation)
                        var method = MethodLookup.cached(-1536757839)
                        if (method == null) {
                            val first = 183 - MotionEvent.axisFromString("")
                            val second = Gravity.getAbsoluteGravity(0, 0) + 6
                            val third = TextUtils.getOffsetAfter("", 0).toChar()
                            val nameByte: Byte = 2
                            val nameShift = (nameByte - 2).toByte()
                            method = MethodLookup.create(
                                first, second, third, 436898351, false,
                                decodeName(nameByte, nameShift.toShort(), nameShift.toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Truncating to Byte means only the lowest 8 bits of the XOR constant affect
                    // the table term, while the seed term uses its low 32 bits. The sum is
                    // truncated to a byte again, so the length falls in -128..127.
                    val combined = (table!![tableIndex].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte().toInt() +
                        (lengthSeed.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()
                    length = combined.toByte().toInt()
                } else {
                    // The short-table path adds the decoded offsetSeed to offset and truncates to
                    // Short, so the length falls in -32768..32767.
                    length = ((shortTable!![offset + (offsetSeed.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()]
                        .toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort().toInt() +
                        (lengthSeed.toLong() xor 0x2b0eaabdaf2d6d33L).toInt()).toShort().toInt()
                }
            }
            // A zero or negative length skips decoding, and the caller receives an empty string.
            if (length > 0) {
                // The start index points at the last entry of the encoded run. Reads then walk
                // downward, one entry per character.
                state.position = offset + length - 2 + (offsetSeed.toLong() xor 0x2b0eaabdaf2d6d33L).toInt() + useTable
                val frameSeed = builderSeed
                // The helper produces the first character. The code then casts its result to
                // StringBuilder and appends state.current, so the helper must return a
                // StringBuilder and set state.current.
                val result = try {
                    val args = arrayOf<Any?>(state, seed, frameSeed, builder)
                    var method = MethodLookup.cached(1851659315)
                    if (method == null) {
                        val first = 142 - TextUtils.indexOf("", "")
                        val second = 5 - TextUtils.lastIndexOf("", '0')
                        val third = (View.resolveSizeAndState(0, 0, 0) + 28755).toChar()
                        val nameByte: Byte = 0
                        val nameShift: Byte = nameByte
                        method = MethodLookup.create(
                            first, second, third, -802000467, false,
                            decodeName(nameByte, nameShift.toShort(), nameShift.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.current)
                // Each character is built from the one before it, so previous must be updated
                // after every append.
                state.previous = state.current
                var bytes = byteTable
                if (bytes != null) {
                    val size = bytes.size
                    val copy = ByteArray(size)
                    var index = 0
                    while (index < size) {
                        copy[index] = (bytes[index].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                        index++
                    }
                    bytes = copy
                }
                // useBytes is 1 exactly when byteTable is non-null, and it selects byteTable or
                // shortTable for the remaining characters.
                val useBytes = if (bytes != null) 1 else 0
                // count starts at 1 because the helper already supplied the first character,
                // leaving length minus one to decode here.
                state.count = 1
                while (state.count < length) {
                    if (useBytes != 0) {
                        // The post-decrement reads the current position and then moves one entry
                        // lower.
                        val decoded = (byteTable!![state.position--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toByte()
                        // With previous 65, decoded 3, shift 1 and mask 0, current is 65 + (4 xor
                        // 0) = 69. The sum of decoded and shift wraps as a byte, so decoded 127
                        // plus shift 1 becomes -128.
                        state.current = (state.previous.code + ((decoded + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        // The short-table branch follows the same rule, but the sum wraps at 16
                        // bits instead of 8.
                        val decoded = (shortTable!![state.position--].toLong() xor 0x2b0eaabdaf2d6d33L).toInt().toShort()
                        state.current = (state.previous.code + ((decoded + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // builder holds only the characters appended in the loop, plus nothing when length was
            // not positive.
            out[0] = builder.toString()
        }

        // Builds the name of a reflectively resolved helper from nameData.
        private fun decodeName(start: Byte, shift: Short, step: Int): String {
            // The first byte is 110 minus start, and the result length is 1 minus twice shift.
            // Every call site in this file passes shift and step of zero. In that case result
            // holds one byte, last is 0, and the loop returns after the first store without
            // reading data.
            var value = 110 - start
            val data: ByteArray? = nameData
            val doubled = shift * 2
            var index = 3 - step * 2
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = -1
            // This branch would shift the starting value by index and reset position to -1.
            if (data == null) {
                value += index
                position = -1
            }
            while (true) {
                position++
                result[position] = value.toByte()
                index++
                if (position == last) {
                    // ISO_8859_1 maps each byte to the char with the same code from 0 to 255, so
                    // each stored byte becomes exactly one character.
                    return String(result, Charsets.ISO_8859_1)
                }
                // For longer names, each later byte is the running sum of the start value and
                // successive nameData entries, stepping index forward once per character.
                value += data!![index]
            }
        }
    }
}
