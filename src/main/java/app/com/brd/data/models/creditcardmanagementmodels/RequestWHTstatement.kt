/*
 * Holds three nullable strings that Gson fills from JSON under the SerializedName keys, and
 * carries them between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel handle the fields by position in the same order, so the two must change
 * together. equals and hashCode use the same three fields, so equal objects hash equally. toString
 * puts the field values between four text pieces, each produced by the companion's decode on every
 * call.
 */
package app.com.brd.data.models.creditcardmanagementmodels

import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method
import reflect.MethodLookup
import app.reflect.PairHolder

/**
 * Gson binds the JSON keys in the annotations, not the Kotlin names, and leaves a field null when
 * its key is absent.
 */
data class RequestWHTstatement(
    @SerializedName("Response")
    val response: String?,
    @SerializedName("strReturnMessage")
    val strReturnMessage: String?,
    @SerializedName("TrackingNumber")
    val trackingNumber: String?
) : Parcelable {

    /**
     * This order defines the parcel layout; createFromParcel reads strictly by position, so
     * reordering one side silently swaps values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(response)
        parcel.writeString(strReturnMessage)
        parcel.writeString(trackingNumber)
    }

    // The separators between the values are stored encoded and decoded on every call.
    override fun toString(): String {
        val response = this.response
        val strReturnMessage = this.strReturnMessage
        val trackingNumber = this.trackingNumber
        val prefix = arrayOfNulls<Any>(1)
        // decode returns nothing; it writes a String into slot 0 of the one-element array, which
        // is then cast and interned.
        decode(TextUtils.indexOf("", "", 0) + 3907, charArrayOf(), prefix)
        val builder = StringBuilder((prefix[0] as String).intern()).append(response)
        val messageSeparator = arrayOfNulls<Any>(1)
        decode(TextUtils.lastIndexOf("", '0', 0) + 50628, charArrayOf(), messageSeparator)
        builder.append((messageSeparator[0] as String).intern()).append(strReturnMessage)
        val trackingSeparator = arrayOfNulls<Any>(1)
        decode(MotionEvent.axisFromString("") + 28950, charArrayOf(), trackingSeparator)
        builder.append((trackingSeparator[0] as String).intern()).append(trackingNumber)
        val suffix = arrayOfNulls<Any>(1)
        decode(33797 - (ViewConfiguration.getDoubleTapTimeout() shr 16), charArrayOf('\u2fe8'), suffix)
        return builder.append((suffix[0] as String).intern()).toString()
    }

    /**
     * Uses the usual 31 multiplier with 0 for a null field; with all three null the result is
     * (0*31+0)*31+0 = 0.
     */
    override fun hashCode(): Int {
        val responseHash = response?.hashCode() ?: 0
        val messageHash = strReturnMessage?.hashCode() ?: 0
        return (responseHash * 31 + messageHash) * 31 + (trackingNumber?.hashCode() ?: 0)
    }

    /**
     * Fields are compared with ==, which is null-safe, so two null fields count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestWHTstatement) return false
        if (response != other.response) return false
        if (strReturnMessage != other.strReturnMessage) return false
        if (trackingNumber != other.trackingNumber) return false
        return true
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<RequestWHTstatement> {
        override fun newArray(size: Int): Array<RequestWHTstatement?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): RequestWHTstatement {
            // The three reads follow writeToParcel's order: response, strReturnMessage,
            // trackingNumber.
            return RequestWHTstatement(parcel.readString(), parcel.readString(), parcel.readString())
        }
    }

    companion object {
        /**
         * The companion init assigns this before CREATOR is set up, and decode mixes it into every
         * character it produces.
         */
        private var cipherKey: Long = 0L

        init {
            initCipherKey()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<RequestWHTstatement> = Creator()

        internal fun initCipherKey() {
            cipherKey = -3187483292505621722L
        }

        // Decodes an obfuscated string through reflectively resolved helpers; the result is put into out[0].
        private fun decode(key: Int, chars: CharArray, out: Array<Any?>) {
            // state carries the key and the loop index through the reflective helpers; neither
            // loop increments state.index itself, so each pass depends on the invoked advance
            // method to move it forward.
            val state = PairHolder()
            state.key = key
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val position = state.index
                val c = chars[state.index]
                val value = try {
                    // find is tried first, and resolve, with its computed arguments, runs only
                    // when find returns null.
                    var transform = MethodLookup.find(-80743950)
                    if (transform == null) {
                        transform = MethodLookup.resolve(
                            TextUtils.indexOf("", '0', 0, 0) + 37,
                            54 - AndroidCharacter.getMirror('0').code,
                            ((ViewConfiguration.getFadingEdgeLength() shr 16) + 36910).toChar(),
                            1162056812, false, "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    }
                    (transform as Method).invoke(null, c.code, state, state) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException, so the
                    // cause is rethrown to surface the original error.
                    throw e.cause ?: e
                }
                // The same combined mask, cipherKey xor the constant, applies to every position,
                // so only the transform's result varies per character.
                values[position] = value xor (cipherKey xor 0x2513b1a0286094e7L)
                try {
                    var advance = MethodLookup.find(2115236661)
                    if (advance == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val first = 30 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                        val second = TextUtils.indexOf("", '0') + 7
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        advance = MethodLookup.resolve(
                            first, second,
                            ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) - 1).toChar(),
                            -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // With an empty chars array both loops are skipped and out[0] becomes a zero-length
            // string.
            val decoded = CharArray(length)
            // The first loop left the index at chars.size, so it is reset to 0 before the second
            // pass.
            state.index = 0
            while (state.index < chars.size) {
                // toInt then toChar keeps only the low 16 bits, so a value of 0x10041 becomes
                // 65601 and then the char 0x0041, 'A'.
                decoded[state.index] = values[state.index].toInt().toChar()
                try {
                    var advance = MethodLookup.find(2115236661)
                    if (advance == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        advance = MethodLookup.resolve(
                            31 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                            6 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                            (TextUtils.indexOf("", '0') + 1).toChar(),
                            -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The caller reads the result from out[0] and casts it to String.
            out[0] = String(decoded)
        }
    }
}
