/*
 * Holds a status reply whose fields Gson fills from the JSON keys in each @SerializedName, and
 * lets Android pass it between components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must use the same order: three strings, then an int flag, then a second
 * int only when showPopUp is non-null. equals and hashCode use the same four fields, so equal
 * models hash alike. toString puts text from the companion's decode helper between the field
 * values, and decode passes buildName's output to MethodResolver.resolve.
 */
package app.com.brd.data.models.gogreenmodels

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import com.google.gson.annotations.SerializedName
import decoder.DecoderState
import decoder.MethodResolver
import java.lang.reflect.Method

data class GoGreenStatusResponseModel(

        @SerializedName("Response")
        val response: String?,

        @SerializedName("strReturnMessage")
        val strReturnMessage: String?,

        @SerializedName("userStatus")
        val userStatus: String?,

        @SerializedName("showPopUp")
        val showPopUp: Boolean?

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(response)
            writeString(strReturnMessage)
            writeString(userStatus)
            // A null Boolean is written as a 0 flag alone; true is written as 1 then 1, and false
            // as 1 then 0.
            if (showPopUp == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (showPopUp) 1 else 0)
            }
        }
    }

    /**
     * Zero reports that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each label comes from decode with an empty char array, seeded by a platform call; the same
     * seed expression opens and closes the text.
     */
    override fun toString(): String {
        return buildString {
            append(decode(View.resolveSizeAndState(0, 0, 0), charArrayOf()).intern())
            append(response)
            append(decode(TextUtils.getOffsetBefore("", 0), charArrayOf()).intern())
            append(strReturnMessage)
            append(decode(ViewConfiguration.getWindowTouchSlop() shr 8, charArrayOf()).intern())
            append(userStatus)
            append(decode(ViewConfiguration.getEdgeSlop() shr 16, charArrayOf()).intern())
            append(showPopUp)
            append(decode(View.resolveSizeAndState(0, 0, 0), charArrayOf()).intern())
        }
    }

    /**
     * Null fields add 0, and the running value is multiplied by 31 before each later field is
     * added.
     */
    override fun hashCode(): Int {
        var result = response?.hashCode() ?: 0
        result = 31 * result + (strReturnMessage?.hashCode() ?: 0)
        result = 31 * result + (userStatus?.hashCode() ?: 0)
        result = 31 * result + (showPopUp?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GoGreenStatusResponseModel) return false

        return response == other.response &&
                strReturnMessage == other.strReturnMessage &&
                userStatus == other.userStatus &&
                showPopUp == other.showPopUp
    }

    class Creator : Parcelable.Creator<GoGreenStatusResponseModel> {
        override fun createFromParcel(parcel: Parcel): GoGreenStatusResponseModel {
            // The fourth argument reads the flag first and reads the value only when the flag is
            // not 0, mirroring writeToParcel.
            return GoGreenStatusResponseModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<GoGreenStatusResponseModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoGreenStatusResponseModel> = Creator()

        /**
         * The key is XOR-combined for DECODE_KEY's use in prepare, and passed unchanged to the
         * per-char transform.
         */
        private const val DECODE_KEY = 4436576164416713564L

        /**
         * buildName adds entries from this table, in order, to its running byte value.
         */
        private val NAME_TABLE = byteArrayOf()

        // Decodes an encoded string constant; the first four chars of the prepared data are the seed block
        private fun decode(seed: Int, data: CharArray): String {
            val state = DecoderState()
            val chars = DecoderState.prepare(DECODE_KEY xor 0xda446ec43d8e9a58uL.toLong(), data, seed)
            // Chars 0 to 3 form the seed block, so decoding starts at index 4.
            state.index = 4
            // The loop body never increments state.index; only the advance call, which receives
            // state, can move it forward.
            while (state.index < chars.size) {
                state.offset = state.index - 4
                val target = state.index
                // For example, at index 5 the char is XORed with seed char 1, and its position is
                // 1.
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val position = state.offset.toLong()
                val key = DECODE_KEY
                val decoded = try {
                    // The method is looked up by its id first and resolved only when the cache has
                    // nothing for it.
                    var transform = MethodResolver.cached(-212998403)
                    if (transform == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        transform = MethodResolver.resolve(
                                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 106,
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 6,
                                (TextUtils.getTrimmedLength("") + 53785).toChar(),
                                1294041955,
                                false,
                                buildName(0, -1, 0),
                                arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    (transform as Method).invoke(null, mixed, position, key) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps errors in InvocationTargetException, so the cause is
                    // thrown when it exists.
                    throw e.cause ?: e
                }
                chars[target] = decoded
                try {
                    var advance = MethodResolver.cached(1863778244)
                    if (advance == null) {
                        advance = MethodResolver.resolve(
                                60 - (android.os.Process.myTid() shr 22),
                                6 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                (43249 - TextUtils.getOffsetAfter("", 0)).toChar(),
                                -780494246,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result drops the four seed chars.
            return String(chars, 4, chars.size - 4)
        }

        // Builds a method name from the byte table
        private fun buildName(start: Int, offset: Short, length: Int): String {
            // In the call buildName(0, -1, 0), value starts at 67, index at 3 and last at 0, so
            // one byte is written and the method returns before reading NAME_TABLE.
            var value = start * 3 + 67
            var index = offset + 4
            val last = length * 2
            // The method writes length * 2 + 1 bytes, one for each position from 0 through last.
            val bytes = ByteArray(last + 1)
            var position = 0
            while (true) {
                // index moves up before each table read, so the first entry read is at offset + 5.
                index++
                bytes[position] = value.toByte()
                // The check comes before the table lookup, so the final byte needs no further
                // entry.
                if (position == last) {
                    // Each byte becomes one char with a zero high byte
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                position++
                value += NAME_TABLE[index]
            }
        }
    }
}
