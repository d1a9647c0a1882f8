/*
 * Holds the four string fields of a bill-add reply. The fields carry Gson SerializedName keys that
 * map JSON names to them, and the class moves between Android components as a Parcelable. Most
 * members also advance guardA and guardB, two counters in the companion object shared by every
 * instance. Each update adds a positive constant and reduces the sum modulo 128, and some paths
 * branch on the parity of that sum. toString builds its text from five segments made by decode,
 * which reads charTable. For that reason the companion's init must run initTables first, because
 * charTable is lateinit.
 */
package com.veldarex.shared.data.model.billmanagement

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import app.reflect.IntHolder
import app.reflect.MethodLookup
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

/**
 * All four values are nullable strings. isConfirmationRequired is kept as the raw string from the
 * payload and is never turned into a Boolean, so callers must read it themselves.
 */
class AddBillDetail(
    @SerializedName("Response")
    private val response: String?,
    @SerializedName("strReturnMessage")
    private val strReturnMessage: String?,
    @SerializedName("bIsConfirmationRequired")
    private val isConfirmationRequired: String?,
    @SerializedName("outtxtNickCL")
    private val nick: String?
) : Parcelable {

    /**
     * Both counter updates come from one snapshot of guardA. For example, guardA = 0 sets guardB
     * to 111 and then to 25, and the stored response is returned unchanged.
     */
    fun getResponse(): String? {
        val snapshot = guardA
        val first = snapshot + 111
        guardB = first % 128
        val response = this.response
        val second = snapshot + 25
        guardB = second % 128
        if (second % 2 == 0) {
            val unused = 34 / 0
        }
        return response
    }

    /**
     * guardA becomes (guardB + 85) % 128 and guardB then becomes that value plus 105, modulo 128.
     * If guardB + 85 is odd, the method throws NullPointerException before reading the field. For
     * example, guardB = 1 gives 86, which is even, so guardA becomes 86, guardB becomes 63 and the
     * message is returned.
     */
    fun getStrReturnMessage(): String? {
        val first = guardB + 85
        var next = first % 128
        guardA = next
        if (first % 2 != 0) {
            throw NullPointerException()
        }
        val strReturnMessage = this.strReturnMessage
        next += 105
        guardB = next % 128
        return strReturnMessage
    }

    /**
     * Throws NullPointerException when guardA + 33 is even. For example, guardA = 0 gives 33,
     * which is odd, so guardB becomes 33 and guardA becomes 52.
     */
    fun isConfirmationRequired(): String? {
        val first = guardA + 33
        var next = first % 128
        guardB = next
        if (first % 2 == 0) {
            throw NullPointerException()
        }
        val isConfirmationRequired = this.isConfirmationRequired
        next += 19
        guardA = next % 128
        if (next % 2 != 0) {
            val unused = 75 / 0
        }
        return isConfirmationRequired
    }

    /**
     * Both updates come from one guardB snapshot. For example, guardB = 1 sets guardA to 54 and
     * then to 88; 88 is even, so the nick is returned.
     */
    fun getNick(): String? {
        val snapshot = guardB
        val first = snapshot + 53
        guardA = first % 128
        val nick = this.nick
        val second = snapshot + 87
        guardA = second % 128
        if (second % 2 != 0) {
            val unused = 32 / 0
        }
        return nick
    }

    /**
     * Writes the four strings in constructor order. Creator.createFromParcel reads them back in
     * that same order, so reordering either side would swap fields. The flags argument is not
     * used.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val first = guardB + 59
        guardA = first % 128
        parcel.writeString(response)
        parcel.writeString(strReturnMessage)
        parcel.writeString(isConfirmationRequired)
        parcel.writeString(nick)
        if (first % 2 != 0) {
            val unused = 76 / 0
        }
        val second = guardA + 71
        guardB = second % 128
        if (second % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Builds segment1 + response + segment2 + strReturnMessage + segment3 + isConfirmationRequired
     * + segment4 + nick + segment5. StringBuilder.append writes "null" for a null field.
     */
    override fun toString(): String {
        val response = this.response
        val strReturnMessage = this.strReturnMessage
        val isConfirmationRequired = this.isConfirmationRequired
        val nick = this.nick

        val scrollFriction = ViewConfiguration.getScrollFriction()
        // offset1 is 1 minus the sign of the scroll friction. A positive friction gives 0, zero
        // gives 1 and a negative friction gives 2.
        val offset1 = 1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
        val maxVolume = AudioTrack.getMaxVolume()
        val key1 = (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
        val length1 = MotionEvent.axisFromString("") + 24
        val out1 = arrayOfNulls<Any>(1)
        decode(offset1, key1, length1, out1)
        // decode always stores a String in out[0] before it returns, so this cast depends on
        // decode finishing normally. The segment is interned before it is appended.
        val prefix = (out1[0] as String).intern()
        val builder = StringBuilder(prefix).append(response)

        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val offset2 = 24 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
        val scrollFriction1 = ViewConfiguration.getScrollFriction()
        val key2 = (1 - (if (scrollFriction1 > 0.0f) 1 else if (scrollFriction1 == 0.0f) 0 else -1)).toChar()
        val decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val length2 = (if (decDegrees > 0.0) 1 else if (decDegrees == 0.0) 0 else -1) + 19
        val out2 = arrayOfNulls<Any>(1)
        decode(offset2, key2, length2, out2)
        val builder1 = builder.append((out2[0] as String).intern()).append(strReturnMessage)

        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val offset3 = 42 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
        // The scroll bar size is shifted right by 8 bits before it is subtracted, so any size
        // below 256 leaves key3 at 59845.
        val key3 = (59845 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar()
        val length3 = Gravity.getAbsoluteGravity(0, 0) + 25
        val out3 = arrayOfNulls<Any>(1)
        decode(offset3, key3, length3, out3)
        val builder2 = builder1.append((out3[0] as String).intern()).append(isConfirmationRequired)

        val offset4 = View.resolveSize(0, 0) + 67
        // Any fling velocity below 65536 shifts down to 0, giving key4 the char code 0.
        val key4 = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
        val pointLength = PointF.length(0.0f, 0.0f)
        val length4 = 7 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
        val out4 = arrayOfNulls<Any>(1)
        decode(offset4, key4, length4, out4)
        val builder3 = builder2.append((out4[0] as String).intern()).append(nick)

        val offset5 = (ViewConfiguration.getScrollBarSize() shr 8) + 74
        val key5 = Color.alpha(0).toChar()
        // A long-press timeout below 65536 shifts to 0, which gives length5 = 1, a one-character
        // closing segment.
        val length5 = 1 - (ViewConfiguration.getLongPressTimeout() shr 16)
        val out5 = arrayOfNulls<Any>(1)
        decode(offset5, key5, length5, out5)
        val result = builder3.append((out5[0] as String).intern()).toString()

        val step = guardB + 1
        guardA = step % 128
        return result
    }

    /**
     * Combines the field hashes with multiplier 31 in constructor order. For example, hashes 1, 2,
     * 3 and 4 give ((1·31+2)·31+3)·31+4 = 31810.
     */
    override fun hashCode(): Int {
        val response = this.response
        var strReturnMessageHash = 1
        var nickHash = 0
        val responseHash: Int
        if (response == null) {
            val step = guardB + 95
            guardA = step % 128
            responseHash = if (step % 2 != 0) 1 else 0
        } else {
            responseHash = response.hashCode()
        }
        val strReturnMessage = this.strReturnMessage
        if (strReturnMessage == null) {
            val step = guardB + 69
            guardA = step % 128
            if (step % 2 == 0) {
                strReturnMessageHash = 0
            }
        } else {
            strReturnMessageHash = strReturnMessage.hashCode()
        }
        val isConfirmationRequired = this.isConfirmationRequired
        // A null isConfirmationRequired contributes 0.
        val confirmationHash = isConfirmationRequired?.hashCode() ?: 0
        val nick = this.nick
        if (nick != null) {
            val step = guardA + 11
            guardB = step % 128
            if (step % 2 == 0) {
                nick.hashCode()
                throw NullPointerException()
            }
            nickHash = nick.hashCode()
            val next = guardA + 123
            guardB = next % 128
        }
        return ((responseHash * 31 + strReturnMessageHash) * 31 + confirmationHash) * 31 + nickHash
    }

    /**
     * Checks identity first, then type. After that it compares the fields in constructor order
     * with Kotlin's null-safe ==, returning at the first mismatch, so two null fields count as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        val step = guardA + 29
        guardB = step % 128
        if (this === other) {
            return true
        }
        if (other !is AddBillDetail) {
            return false
        }
        if (response != other.response) {
            val next = guardA + 59
            guardB = next % 128
            return false
        }
        if (strReturnMessage != other.strReturnMessage) {
            return false
        }
        if (isConfirmationRequired != other.isConfirmationRequired) {
            return false
        }
        return nick == other.nick
    }

    /**
     * Always returns 0, because the parcel holds only strings and no file descriptors. Between
     * them, the two counter updates leave guardB at (guardB + 194) % 128.
     */
    override fun describeContents(): Int {
        val first = guardB + 81
        val next = first % 128
        guardA = next
        val second = next + 113
        guardB = second % 128
        return 0
    }

    /**
     * Each parameter defaults to the current value, so copy(nick = "x") keeps the other three
     * fields. The new object is built before the counter update.
     */
    fun copy(
        response: String? = this.response,
        strReturnMessage: String? = this.strReturnMessage,
        isConfirmationRequired: String? = this.isConfirmationRequired,
        nick: String? = this.nick
    ): AddBillDetail {
        val detail = AddBillDetail(response, strReturnMessage, isConfirmationRequired, nick)
        val step = guardA + 65
        guardB = step % 128
        return detail
    }

    /**
     * Destructuring follows constructor order: component1 is response, component2 is
     * strReturnMessage, component3 is isConfirmationRequired and component4 is nick.
     */
    operator fun component4(): String? {
        var snapshot = guardA
        val step = snapshot + 21
        guardB = step % 128
        val nick = this.nick
        if (step % 2 == 0) {
            val unused = 39 / 0
        }
        snapshot += 81
        guardB = snapshot % 128
        return nick
    }

    operator fun component3(): String? {
        val snapshot = guardB
        val first = snapshot + 121
        guardA = first % 128
        val isConfirmationRequired = this.isConfirmationRequired
        val second = snapshot + 39
        guardA = second % 128
        return isConfirmationRequired
    }

    /**
     * Throws NullPointerException when guardA + 83 is even. Otherwise guardB ends at (guardA + 71)
     * % 128.
     */
    operator fun component2(): String? {
        var snapshot = guardA
        val step = snapshot + 83
        guardB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        val strReturnMessage = this.strReturnMessage
        snapshot += 71
        guardB = snapshot % 128
        return strReturnMessage
    }

    operator fun component1(): String? {
        var snapshot = guardA
        val step = snapshot + 59
        guardB = step % 128
        val response = this.response
        if (step % 2 == 0) {
            val unused = 62 / 0
        }
        snapshot += 49
        guardB = snapshot % 128
        return response
    }

    class Creator : Parcelable.Creator<AddBillDetail> {
        /**
         * Returns an array of the requested size in which every slot is null, as the
         * Parcelable.Creator contract requires.
         */
        override fun newArray(size: Int): Array<AddBillDetail?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): AddBillDetail {
            // Kotlin evaluates arguments left to right, so the four readString calls fill the
            // fields in the same order writeToParcel wrote them.
            return AddBillDetail(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }
    }

    companion object {

        private val encodedBytes: ByteArray = byteArrayOf()

        private val encodingKey: Int = 106
        /**
         * Assigned by initTables. decode reads the entry at offset + position for each output
         * character, so offset + length must stay within the table.
         */
        private lateinit var charTable: CharArray
        /**
         * Set by initTables and passed unchanged to the second helper for every character that
         * decode produces.
         */
        private var seedValue: Long = 0L
        private var stateIndex = 0
        private var stateNext = 1
        /**
         * These live in the companion, so every instance and every call reads and writes the same
         * values. Because they start at 0 and 1 and only positive constants are added, each stored
         * value stays in 0..127.
         */
        private var guardA = 0
        private var guardB = 1
        private var guardC = 0
        private var guardD = 1

        /**
         * Companion initializers run in the order they appear, so initTables finishes before
         * CREATOR is created and before the second init block runs.
         */
        init {
            initTables()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<AddBillDetail> = Creator()

        init {
            // With guardC at its starting value of 0, step is 57, which is odd, so guardD becomes
            // 57 and no exception is thrown.
            val step = guardC + 57
            guardD = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        private fun initTables() {
            charTable = charArrayOf()
            seedValue = -691095293238661935L
        }

        // Rebuilds a string from the character table through reflectively resolved helpers.
        private fun decode(offset: Int, key: Char, length: Int, out: Array<Any?>) {
            // The IntHolder's index drives both loops. Only the third reflective call changes that
            // index, so each loop ends only if that call raises holder.index toward length.
            val holder = IntHolder()
            // Holds one long per output character; the second pass narrows these values to chars.
            val values = LongArray(length)
            holder.index = 0
            while (holder.index < length) {
                val step = stateIndex + 77
                stateNext = step % 128
                val position = holder.index
                // position is read before the helper advances holder.index, so it names the slot
                // being filled on this pass.
                val encoded = charTable[offset + position]
                val charValue: Long
                try {
                    // getCached returns null until a method is registered under this id. In that
                    // case createMethod resolves it from the given arguments, and the Class array
                    // gives its parameter types.
                    var method = MethodLookup.getCached(-723015336)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        method = MethodLookup.createMethod(
                            113 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                            TextUtils.indexOf("", '0', 0, 0) + 7,
                            (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                            1787546822, false, decipherString(0, 2, 0),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                    }
                    // Invoked with a null receiver, so the resolved method is static. It takes the
                    // character code as an Int and returns a Long.
                    charValue = (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the target throws in InvocationTargetException.
                    // Rethrowing its cause surfaces the original exception, and the exception
                    // itself is rethrown when there is no cause.
                    throw e.cause ?: e
                }
                val mixedValue: Long
                try {
                    var method = MethodLookup.getCached(-1106379734)
                    if (method == null) {
                        val decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        method = MethodLookup.createMethod(
                            TextUtils.lastIndexOf("", '0', 0) + 536,
                            TextUtils.getOffsetBefore("", 0) + 3,
                            (if (decDegrees > 0.0) 1 else if (decDegrees == 0.0) 0 else -1).toChar(),
                            6396340, false, decipherString(0, 1, 0),
                            arrayOf<Class<*>?>(
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                        )
                    }
                    // Passes the first helper's result, the character's position, seedValue and
                    // the code of the key argument, in that order, to match the four-parameter
                    // signature given above.
                    mixedValue = (method as Method).invoke(
                        null, charValue, position.toLong(), seedValue, key.code
                    ) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[position] = mixedValue
                try {
                    var method = MethodLookup.getCached(-1087935850)
                    if (method == null) {
                        method = MethodLookup.createMethod(
                            414 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            View.combineMeasuredStates(0, 0) + 10,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                            21696264, false, decipherString(0, 0, 0),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            // The index is reset because the first loop left it at length. The second loop
            // advances it through the same helper id.
            holder.index = 0
            val step = stateIndex + 27
            stateNext = step % 128
            while (holder.index < length) {
                // toInt followed by toChar keeps the low 16 bits. For example, 0x10041 becomes
                // 65601, and 65601 as a char has code 65.
                chars[holder.index] = values[holder.index].toInt().toChar()
                try {
                    var method = MethodLookup.getCached(-1087935850)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        method = MethodLookup.createMethod(
                            Color.red(0) + 414,
                            11 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                            TextUtils.getOffsetBefore("", 0).toChar(),
                            21696264, false, decipherString(0, 0, 0),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The decoded text is written to out[0], and toString reads it from there.
            out[0] = String(chars)
        }

        // Builds a name from the encoded byte table; each byte becomes the low byte of a char.
        private fun decipherString(s: Short, i: Int, b: Byte): String {
            val bytesArray = encodedBytes
            // The first output byte comes from i alone. Later bytes add successive entries of
            // encodedBytes to a running sum.
            var value = 109 - i * 2
            // When s is 0, count is 0, so returnBytes has one slot and last is 0. The loop then
            // returns on its first pass without reading encodedBytes.
            val count = s * 3
            var position = b * 3 + 4
            val returnBytes = ByteArray(1 - count)
            val last = 0 - count
            var index = -1
            if (bytesArray == null) {
                value += position
                position++
                index = -1
            }
            while (true) {
                index++
                returnBytes[index] = value.toByte()
                if (index == last) {
                    // Masking with 0xff turns a negative byte into a char from 128 to 255 instead
                    // of sign-extending it.
                    return String(CharArray(returnBytes.size) { (returnBytes[it].toInt() and 0xff).toChar() })
                }
                // Each later output byte is the previous value plus the next table entry, with
                // position stepping forward one entry at a time from b · 3 + 4.
                value += bytesArray[position]
                position++
            }
        }
    }
}
