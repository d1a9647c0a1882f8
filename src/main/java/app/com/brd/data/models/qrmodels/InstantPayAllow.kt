/*
 * Holds one server reply about instant-pay permission as twelve nullable strings that Gson fills
 * from JSON keys, and moves it between Android components through a Parcel. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order, because a Parcel has no field
 * names and each read takes the next value written. equals and hashCode cover the same twelve
 * fields. toString joins the field values with label fragments that the companion's decoders build
 * at run time from its tables. Those decoders get their helpers from MethodLookup and invoke them
 * by reflection.
 */
package app.com.brd.data.models.qrmodels

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method
import app.reflect.IntHolder
import reflect.MethodLookup
import app.reflect.PositionHolder

/**
 * Every property is a nullable String, so a JSON key that is absent or null leaves that property
 * null rather than failing Gson parsing. Flags such as isCredit and isInstantPay stay raw strings,
 * so callers must read their text themselves.
 */
data class InstantPayAllow(
        @SerializedName("Response") val response: String?,
        @SerializedName("strReturnMessage") val strReturnMessage: String?,
        @SerializedName("Token") val token: String?,
        @SerializedName("isCredit") val isCredit: String?,
        @SerializedName("isDebit") val isDebit: String?,
        @SerializedName("is_InstantPay") val isInstantPay: String?,
        @SerializedName("strAccountTitle") val accountTitle: String?,
        @SerializedName("strDefaultAccQRCode") val defaultAccQRCode: String?,
        @SerializedName("strDefaultAccountMask") val defaultAccountMask: String?,
        @SerializedName("strMobileNo") val mobile: String?,
        @SerializedName("strRetSessionId") val retSessionId: String?,
        @SerializedName("strUserId") val strUserId: String?
) : Parcelable {

    /**
     * Writes each field as one string entry in constructor order, from response to strUserId. Null
     * values are written as null strings, so createFromParcel can rebuild them as null. Adding,
     * removing or reordering a field here needs the same change in Creator.createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(response)
        parcel.writeString(strReturnMessage)
        parcel.writeString(token)
        parcel.writeString(isCredit)
        parcel.writeString(isDebit)
        parcel.writeString(isInstantPay)
        parcel.writeString(accountTitle)
        parcel.writeString(defaultAccQRCode)
        parcel.writeString(defaultAccountMask)
        parcel.writeString(mobile)
        parcel.writeString(retSessionId)
        parcel.writeString(strUserId)
    }

    /**
     * Zero means the parcel carries no file descriptors, which holds because every field is a
     * String.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Builds the text by putting a decoded fragment before each field value, so the output follows
     * the constructor order. Every argument to the decoders is a constant adjusted by the result
     * of a platform call, so the exact table positions are only known at run time.
     */
    override fun toString(): String {
        // intern() returns the pooled copy of each decoded fragment, so repeated toString calls
        // share one instance per distinct fragment text. Null fields appear as the text "null"
        // through string templates.
        return decodeFragment(
                -26 - TextUtils.indexOf("", "", 0, 0),
                TypedValue.complexToFloat(0).compareTo(0f) - 1441834930,
                (TextUtils.lastIndexOf("", '0') + 1).toShort(),
                (ViewConfiguration.getFadingEdgeLength() shr 16).toByte(),
                617823916 - TextUtils.getOffsetBefore("", 0)
        ).intern() + "$response${decodeFragment(
                TextUtils.indexOf("", "", 0, 0) - 32,
                AudioTrack.getMaxVolume().compareTo(0f) - 1441834907,
                (ViewConfiguration.getLongPressTimeout() shr 16).toShort(),
                (1 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toByte(),
                617823887 - PointF.length(0f, 0f).compareTo(0f)
        ).intern()}$strReturnMessage${decodeFragment(
                -42 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1441834889,
                (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toShort(),
                (ExpandableListView.getPackedPositionChild(0L) + 1).toByte(),
                Color.green(0) + 617823887
        ).intern()}$token${decodeFragment(
                -40 - (ViewConfiguration.getPressedStateDuration() shr 16),
                -1441834881 - View.MeasureSpec.makeMeasureSpec(0, 0),
                (ViewConfiguration.getScrollFriction().compareTo(0f) - 1).toShort(),
                (1 - SystemClock.elapsedRealtime().compareTo(0L)).toByte(),
                617823887 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
        ).intern()}$isCredit${decodeFragment(
                -41 - Drawable.resolveOpacity(0, 0),
                -1441834871 - View.resolveSizeAndState(0, 0, 0),
                View.MeasureSpec.makeMeasureSpec(0, 0).toShort(),
                Color.red(0).toByte(),
                617823887 - KeyEvent.normalizeMetaState(0)
        ).intern()}$isDebit${decodeChars(
                14 + SystemClock.elapsedRealtimeNanos().compareTo(0L),
                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                ViewConfiguration.getKeyRepeatTimeout() shr 16
        ).intern()}$isInstantPay${decodeFragment(
                (ViewConfiguration.getJumpTapTimeout() shr 16) - 36,
                -1441834862 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                (ViewConfiguration.getLongPressTimeout() shr 16).toShort(),
                (KeyEvent.getModifierMetaStateMask() + 1).toByte(),
                617823887 - TextUtils.getTrimmedLength("")
        ).intern()}$accountTitle${decodeChars(
                20 + ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                (54703 +
                SystemClock.elapsedRealtimeNanos().compareTo(0L)).toChar(),
                15 - TypedValue.complexToFraction(0, 0f, 0f).compareTo(0f)
        ).intern()}$defaultAccQRCode${decodeChars(
                21 - (android.os.Process.getThreadPriority(0) + 20 shr 6),
                TypedValue.complexToFraction(0, 0f, 0f).compareTo(0f).toChar(),
                ImageFormat.getBitsPerPixel(0) + 35
        ).intern()}$defaultAccountMask${decodeChars(
                9 + TextUtils.indexOf("", "", 0),
                (13174 +
                ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toChar(),
                54 + SystemClock.elapsedRealtimeNanos().compareTo(0L)
        ).intern()}$mobile${decodeChars(
                15 - (ExpandableListView.getPackedPositionForGroup(0)).compareTo(0L),
                Color.red(0).toChar(),
                16 + AndroidCharacter.getMirror('0').code
        ).intern()}$retSessionId${decodeFragment(
                (android.os.Process.myTid() shr 22) - 39,
                -1441834800 - AndroidCharacter.getMirror('0').code,
                (AudioTrack.getMaxVolume().compareTo(0f) - 1).toShort(),
                (1 - SystemClock.uptimeMillis().compareTo(0L)).toByte(),
                617823886 + SystemClock.uptimeMillis().compareTo(0L)
        ).intern()}$strUserId${decodeChars(
                1 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                (50132 +
                KeyEvent.normalizeMetaState(0)).toChar(),
                79 + (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
        ).intern()}"
    }

    /**
     * Uses the usual 31-multiplier fold in field order, with a null field adding 0. If every field
     * but strUserId is null, the result is strUserId.hashCode(), because each earlier step
     * multiplies 0 by 31. Overflow wraps silently in Int arithmetic.
     */
    override fun hashCode(): Int {
        var result = response?.hashCode() ?: 0
        result = 31 * result + (strReturnMessage?.hashCode() ?: 0)
        result = 31 * result + (token?.hashCode() ?: 0)
        result = 31 * result + (isCredit?.hashCode() ?: 0)
        result = 31 * result + (isDebit?.hashCode() ?: 0)
        result = 31 * result + (isInstantPay?.hashCode() ?: 0)
        result = 31 * result + (accountTitle?.hashCode() ?: 0)
        result = 31 * result + (defaultAccQRCode?.hashCode() ?: 0)
        result = 31 * result + (defaultAccountMask?.hashCode() ?: 0)
        result = 31 * result + (mobile?.hashCode() ?: 0)
        result = 31 * result + (retSessionId?.hashCode() ?: 0)
        result = 31 * result + (strUserId?.hashCode() ?: 0)
        return result
    }

    /**
     * Checks the same twelve fields that hashCode combines, so equal objects always produce equal
     * hash codes. The is-check means an instance of any other type is never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstantPayAllow) return false

        if (response != other.response) return false
        if (strReturnMessage != other.strReturnMessage) return false
        if (token != other.token) return false
        if (isCredit != other.isCredit) return false
        if (isDebit != other.isDebit) return false
        if (isInstantPay != other.isInstantPay) return false
        if (accountTitle != other.accountTitle) return false
        if (defaultAccQRCode != other.defaultAccQRCode) return false
        if (defaultAccountMask != other.defaultAccountMask) return false
        if (mobile != other.mobile) return false
        if (retSessionId != other.retSessionId) return false
        if (strUserId != other.strUserId) return false

        return true
    }

    class Creator : Parcelable.Creator<InstantPayAllow> {
        /**
         * Calls readString twelve times in constructor argument order. This must match the write
         * order in writeToParcel, or values shift into the wrong properties.
         */
        override fun createFromParcel(parcel: Parcel): InstantPayAllow {
            return InstantPayAllow(
                    parcel.readString(),
                    parcel.readString(),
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
         * Gives the framework a correctly typed array of nulls. The framework fills it when it
         * reads a typed list or array of these objects.
         */
        override fun newArray(size: Int): Array<InstantPayAllow?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Each table value is XORed with MASK and then cut back to a byte or short. Only the low 8
         * or 16 bits of MASK affect the results.
         */
        private const val MASK = 0x2b0eaabdaf2d6d33L
        private val nameData = byteArrayOf()
        private val shortData: ShortArray? = null
        private val indexKey = -86127999
        private val dataKey = -1355977472
        private val stepKey = 1946266798
        private val byteData: ByteArray? = byteArrayOf()
        private val charData = charArrayOf()
        private val charSeed = 2717316811951761181L

        @JvmField
        val CREATOR: Parcelable.Creator<InstantPayAllow> = Creator()

        // Rebuilds a text fragment from the byte table, or from the short table when no byte table is present.
        private fun decodeFragment(lookup: Int, start: Int, shift: Short, xorValue: Byte, step: Int): String {
            // Every reflective call below runs inside this try.
            try {
                val cursor = PositionHolder()
                val builder = StringBuilder()
                // The helper is looked up by an integer id. If find returns null, it is built from
                // the given arguments. It is then cast to Method and invoked with a null receiver,
                // so it must be static.
                val lengthMethod = (MethodLookup.find(-1536757839) ?: MethodLookup.create(
                        TextUtils.lastIndexOf("", '0', 0) + 185,
                        6 - KeyEvent.normalizeMetaState(0),
                        (1 - AudioTrack.getMaxVolume().compareTo(0f)).toChar(),
                        436898351, false, decodeName(0, 2, -1),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                )) as Method
                // A result of -1 switches to the indexed path, where the fragment length is read
                // from a table instead of coming from this call.
                var count = lengthMethod.invoke(null, lookup, dataKey) as Int
                val indexed = count == -1
                if (indexed) {
                    // When byteData is present, each byte is mapped through a second looked-up
                    // helper into a new array, one call per byte.
                    var bytes = byteData
                    if (bytes != null) {
                        val length = bytes.size
                        val decoded = ByteArray(length)
                        var index = 0
                        while (index < length) {
                            val value = bytes[index]
                            val byteMethod = (MethodLookup.find(1027704143) ?: MethodLookup.create(
                                    344 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                    View.MeasureSpec.getSize(0) + 6,
                                    (1 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toChar(),
                                    -2094145327, false, "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )) as Method
                            decoded[index] = byteMethod.invoke(null, value.toInt()) as Byte
                            index++
                        }
                        bytes = decoded
                    }
                    if (bytes != null) {
                        val source = byteData
                        val indexMethod = (MethodLookup.find(-1536757839) ?: MethodLookup.create(
                                CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 184,
                                SystemClock.currentThreadTimeMillis().compareTo(-1L) + 5,
                                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                                436898351, false, decodeName(0, 2, -1),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )) as Method
                        // The start position is turned into a table offset by the same helper as
                        // the first call, this time keyed with indexKey.
                        val offset = indexMethod.invoke(null, start, indexKey) as Int
                        // The length is the masked table entry plus the masked dataKey, cut back
                        // to a byte. It therefore always falls between -128 and 127.
                        count = ((source!![offset].toLong() xor MASK).toInt().toByte()
                                + (dataKey.toLong() xor MASK).toInt()).toByte().toInt()
                    } else {
                        // This branch runs only when byteData is null, so shortData must be
                        // present here. The result is cut back to a short.
                        count = ((shortData!![start + (indexKey.toLong() xor MASK).toInt()].toLong() xor MASK)
                                .toInt().toShort() + (dataKey.toLong() xor MASK).toInt()).toShort().toInt()
                    }
                }
                // A zero or negative length skips decoding, and the method returns an empty
                // string.
                if (count > 0) {
                    // The cursor starts at the far end of the fragment because the loop below
                    // reads the table backwards. It starts one position further along on the
                    // indexed path.
                    cursor.index = start + count - 2 + (indexKey.toLong() xor MASK).toInt() + (if (indexed) 1 else 0)
                    // The helper receives the cursor and the builder. It is expected to set
                    // cursor.current to the first character, and the returned builder then has
                    // that character appended.
                    val firstMethod = (MethodLookup.find(1851659315) ?: MethodLookup.create(
                            142 - (ViewConfiguration.getTapTimeout() shr 16),
                            (android.os.Process.getThreadPriority(0) + 20 shr 6) + 6,
                            (28754 - android.os.Process.getGidForName("")).toChar(),
                            -802000467, false, decodeName(0, 0, -1),
                            arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!, Any::class.java)
                    )) as Method
                    (firstMethod.invoke(null, cursor, step, stepKey, builder) as StringBuilder).append(cursor.current)
                    // Each later character is stored as a difference from the one before it, so
                    // previous must hold the first character before the loop starts.
                    cursor.previous = cursor.current
                    // A masked copy of byteData is built here, but only whether it is null is used
                    // afterwards: it chooses between the byte and short tables.
                    var table = byteData
                    if (table != null) {
                        val source = table
                        table = ByteArray(source.size) { (source[it].toLong() xor MASK).toInt().toByte() }
                    }
                    val fromBytes = table != null
                    cursor.count = 1
                    while (cursor.count < count) {
                        if (fromBytes) {
                            // cursor.index is decremented after each read, so the table is
                            // consumed from high to low index. Example: with previous 'A' (65),
                            // value + shift = 3 and xorValue 2, 3 xor 2 gives 1, so the new
                            // character is 'B' (66).
                            val value = (byteData!![cursor.index--].toLong() xor MASK).toInt().toByte()
                            cursor.current = (cursor.previous.code
                                    + ((value + shift).toByte().toInt() xor xorValue.toInt())).toChar()
                        } else {
                            // Same as the byte path, but the sum is cut back to a short before the
                            // XOR, so differences can exceed the byte range.
                            val value = (shortData!![cursor.index--].toLong() xor MASK).toInt().toShort()
                            cursor.current = (cursor.previous.code
                                    + ((value + shift).toShort().toInt() xor xorValue.toInt())).toChar()
                        }
                        builder.append(cursor.current)
                        cursor.previous = cursor.current
                        cursor.count++
                    }
                }
                // The loop stops once cursor.count reaches the length found above, so the string
                // holds exactly count characters when count is positive.
                return builder.toString()
            } catch (e: Throwable) {
                // Method.invoke wraps any exception a helper throws inside
                // InvocationTargetException. Rethrowing the cause gives callers the original
                // exception.
                throw e.cause ?: e
            }
        }

        // Rebuilds a text fragment from the char table; the looked-up step method advances the counter.
        private fun decodeChars(length: Int, key: Char, offset: Int): String {
            // The first pass computes one long per position and the second pass narrows them to
            // characters. Both passes index from 0 to length - 1, so charData must hold at least
            // offset + length entries.
            try {
                val counter = IntHolder()
                val values = LongArray(length)
                counter.value = 0
                while (counter.value < length) {
                    val index = counter.value
                    val encoded = charData[offset + index]
                    val widenMethod = (MethodLookup.find(-723015336) ?: MethodLookup.create(
                            112 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            (KeyEvent.getMaxKeyCode() shr 16) + 6,
                            KeyEvent.normalizeMetaState(0).toChar(),
                            1787546822, false, decodeName(0, 5, -1),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )) as Method
                    // Each stored character is first widened to a long by one helper. A second
                    // helper then combines it with its position, charSeed and key, so the same
                    // stored character can give different results at different positions.
                    val widened = widenMethod.invoke(null, encoded.code) as Long
                    val valueMethod = (MethodLookup.find(-1106379734) ?: MethodLookup.create(
                            534 - ImageFormat.getBitsPerPixel(0),
                            2 - TextUtils.lastIndexOf("", '0'),
                            (1 - SystemClock.uptimeMillis().compareTo(0L)).toChar(),
                            6396340, false, decodeName(0, 3, -1),
                            arrayOf<Class<*>>(Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!,
                                    Long::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )) as Method
                    // Every position is computed before any character is produced, which fills
                    // values completely before the second pass reads it.
                    values[index] = valueMethod.invoke(null, widened, index.toLong(), charSeed, key.code) as Long
                    val stepMethod = (MethodLookup.find(-1087935850) ?: MethodLookup.create(
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 414,
                            10 - (android.os.Process.getThreadPriority(0) + 20 shr 6),
                            View.resolveSize(0, 0).toChar(),
                            21696264, false, decodeName(0, 1, -1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )) as Method
                    stepMethod.invoke(null, counter, counter)
                }
                val chars = CharArray(length)
                counter.value = 0
                while (counter.value < length) {
                    // toInt().toChar() keeps only the low 16 bits. For example, 0x10041 becomes
                    // 0x0041, which is 'A'.
                    chars[counter.value] = values[counter.value].toInt().toChar()
                    val stepMethod = (MethodLookup.find(-1087935850) ?: MethodLookup.create(
                            (KeyEvent.getMaxKeyCode() shr 16) + 414,
                            View.MeasureSpec.getMode(0) + 10,
                            (1 - ViewConfiguration.getScrollFriction().compareTo(0f)).toChar(),
                            21696264, false, decodeName(0, 1, -1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )) as Method
                    // The counter is reset to 0 before this loop and advanced only by this helper,
                    // just as in the first pass.
                    stepMethod.invoke(null, counter, counter)
                }
                return String(chars)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds a method name for the lookup from the name table.
        private fun decodeName(start: Int, shift: Short, offset: Short): String {
            // The buffer holds 1 - 4 * start characters, so start must be 0 or negative. A
            // positive start gives a negative array size and throws.
            var index = offset + 4
            val quadrupled = start * 4
            val data = nameData
            var value = 110 - shift
            // With start 0, as in every call here, the buffer holds one character, and the loop
            // returns on its first pass because position equals last, which is 0. The name is then
            // the single character whose code is 110 minus shift, masked to 8 bits, and nameData
            // is never read.
            val chars = CharArray(1 - quadrupled)
            val last = 0 - quadrupled
            var position = 0
            while (true) {
                // Only the low 8 bits of the running value are kept. Each later character adds the
                // next nameData entry to the previous value, starting from index offset + 5.
                chars[position] = (value and 0xff).toChar()
                index++
                if (position == last) {
                    return String(chars)
                }
                position++
                value += data[index]
            }
        }
    }
}
