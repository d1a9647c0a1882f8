/*
 * Holds a boolean response flag and an optional return message, read from JSON through Gson's
 * SerializedName keys and passed between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must agree on field order: an int for the flag, then the nullable
 * string. equals and hashCode compare both fields. toString builds its text from three pieces
 * produced by the private decode routine, which rebuilds characters through methods that
 * MethodLookup finds at runtime.
 */
package app.com.brd.data.models.loginmodels

import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.os.Process
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method
import kotlin.math.sign
import app.reflect.CharPermuter
import reflect.MethodLookup

data class UserMobMpinRegRooted(

    @SerializedName("Response")
    val response: Boolean,

    @SerializedName("strReturnMessage")
    val strReturnMessage: String?
) : Parcelable {

    /**
     * Output is prefix, response, separator, message, suffix. Each fixed piece comes from decode
     * writing into a one-slot array, with a seed taken from platform values.
     */
    override fun toString(): String {
        val response = this.response
        val strReturnMessage = this.strReturnMessage
        val prefix = arrayOfNulls<Any>(1)
        decode(ViewConfiguration.getWindowTouchSlop() shr 8, charArrayOf(), prefix)
        val builder = StringBuilder((prefix[0] as String).intern()).append(response)
        val minVolume = AudioTrack.getMinVolume()
        val separator = arrayOfNulls<Any>(1)
        // This seed is the sign of the minimum AudioTrack volume: 1, 0 or -1.
        decode(if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1, charArrayOf(), separator)
        builder.append((separator[0] as String).intern()).append(strReturnMessage)
        val suffix = arrayOfNulls<Any>(1)
        decode(ViewConfiguration.getTouchSlop() shr 8, charArrayOf(), suffix)
        return builder.append((suffix[0] as String).intern()).toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is written as 1 or 0, and createFromParcel reads any nonzero int back as true,
        // so the write order here must match the read order there.
        parcel.writeInt(if (response) 1 else 0)
        parcel.writeString(strReturnMessage)
    }

    override fun describeContents(): Int = 0

    override fun hashCode(): Int {
        var result = response.hashCode()
        // Uses the usual 31-multiplier combination, and a null message contributes 0. For example,
        // (true, null) gives 31 * 1231 + 0 = 38161.
        result = 31 * result + (strReturnMessage?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserMobMpinRegRooted) return false
        if (response != other.response) return false
        if (strReturnMessage != other.strReturnMessage) return false
        return true
    }

    class Creator : Parcelable.Creator<UserMobMpinRegRooted> {
        /**
         * Reads in the same order that writeToParcel writes. readString can yield null, which the
         * nullable field accepts.
         */
        override fun createFromParcel(parcel: Parcel): UserMobMpinRegRooted =
            UserMobMpinRegRooted(parcel.readInt() != 0, parcel.readString())

        override fun newArray(size: Int): Array<UserMobMpinRegRooted?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is the name the Parcelable machinery
         * looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserMobMpinRegRooted> = Creator()

        private const val seedValue = 97
        private const val decodeKey = -4280977608755150094L
        private val nameBytes = byteArrayOf()

        // Decodes an encoded char array into a string, written to out[0]
        private fun decode(seed: Int, encoded: CharArray, out: Array<Any?>) {
            val state = CharPermuter()
            // The first four chars of the permuted array act as a repeating mask. Each later char
            // is XORed with chars[index % 4], then passed with its offset (index - 4) and
            // decodeKey to a looked-up method that returns the final char.
            val chars = CharPermuter.permute(decodeKey xor 0xda446ec43d8e9a58uL.toLong(), encoded, seed)
            state.index = 4
            while (state.index < chars.size) {
                state.offset = state.index - 4
                val position = state.index
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = decodeKey
                val decoded: Char
                try {
                    // The method is fetched from a cache by id and resolved only when it is
                    // absent. Its declared parameter types are three longs, matching the invoke
                    // call below.
                    var method = MethodLookup.cached(-212998403)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val nameByte = nameBytes[2]
                        method = MethodLookup.resolve(
                            packedPosition.sign + 106,
                            6 - View.MeasureSpec.getMode(0),
                            ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 53785).toChar(),
                            1294041955,
                            false,
                            methodName(nameByte, nameByte.toInt(), nameByte.toShort()),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    decoded = (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // Reflection wraps failures in InvocationTargetException, so rethrowing the
                    // cause surfaces the underlying exception to the caller.
                    throw e.cause ?: e
                }
                chars[position] = decoded
                // Advances the permutation state
                try {
                    // Nothing else in this loop increments state.index, so the loop ends only if
                    // this call moves it forward.
                    var method = MethodLookup.cached(1863778244)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getTapTimeout() shr 16) + 60,
                            ((Process.getThreadPriority(0) + 20) shr 6) + 6,
                            (43249 - (Process.myPid() shr 22)).toChar(),
                            -780494246,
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
            // Skips the four mask chars, so the result is always four shorter than the permuted
            // array.
            out[0] = String(chars, 4, chars.size - 4)
        }

        // Builds the name of the reflectively looked-up method from nameBytes
        private fun methodName(lengthSeed: Byte, indexSeed: Int, valueSeed: Short): String {
            // The length is 1 - 3 * lengthSeed, so a lengthSeed of -1 gives 4 bytes. The first
            // byte is 67 - 4 * valueSeed, and reading starts at index 4 * indexSeed + 4.
            val length = 1 - lengthSeed * 3
            var index = indexSeed * 4 + 4
            val bytes = nameBytes
            var value = 67 - valueSeed * 4
            val result = ByteArray(length)
            var count = 0
            if (bytes == null) {
                value = index + value
                index++
            }
            while (true) {
                val next = count + 1
                // The running value is truncated to a byte here, so sums above 127 wrap.
                result[count] = value.toByte()
                if (next == length) {
                    // Each byte becomes one char with a zero high byte
                    return String(CharArray(length) { (result[it].toInt() and 0xff).toChar() })
                }
                // Each byte is the previous value plus a delta from nameBytes, so every char
                // depends on all earlier deltas.
                value += bytes[index]
                index++
                count = next
            }
        }
    }
}
