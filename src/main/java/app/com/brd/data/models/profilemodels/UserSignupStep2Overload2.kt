/*
 * Holds a four-string server response that Gson fills through @SerializedName, and lets it pass
 * between Android components as a Parcelable. writeToParcel and the nested Creator must handle the
 * fields in the same order, so a parcel written by one is read back correctly by the other.
 * toString builds its text from five decodeString calls, each filling a one-slot array with a
 * String that is appended before or between the field values.
 */
package app.com.brd.data.models.profilemodels

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method
import kotlin.math.sign
import reflect.MethodLookup
import app.reflect.PairHolder

/**
 * Every field is nullable because Gson leaves a field null when its key is absent; locked takes
 * the intUserLockInSeconds key and existingUser takes the strReturnMessage2 key, and both are read
 * as strings.
 */
data class UserSignupStep2Overload2 (

    @SerializedName("Response")
    val response: String?,

    @SerializedName("strReturnMessage")
    val strReturnMessage: String?,

    @SerializedName("intUserLockInSeconds")
    val locked: String?,

    @SerializedName("strReturnMessage2")
    val existingUser: String?

): Parcelable {

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the four strings in constructor order. Creator.createFromParcel reads them back by
     * position, so reordering either side would swap field values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.response)
        dest.writeString(this.strReturnMessage)
        dest.writeString(this.locked)
        dest.writeString(this.existingUser)
    }

    companion object {

        /**
         * A static field because the Android Parcelable machinery looks up CREATOR by reflection.
         */
        @JvmField val CREATOR: Parcelable.Creator<UserSignupStep2Overload2> = Creator()
        private var xorKey = 9149450814010274512L

        // Each character is transformed by a reflectively resolved method; a second one advances h.index.
        private fun decodeString(key: Int, chars: CharArray, out: Array<Any?>) {
            // The loop tests h.index, not a local, and its body never changes h.index itself; it
            // only passes h to the invoked methods, so the loop ends only if those calls advance
            // it. skip pins the position for the current pass.
            val h = PairHolder()
            h.key = key
            val l = LongArray(chars.size)
            h.index = 0
            while (h.index < chars.size) {
                val skip = h.index
                val value = try {
                    val method = MethodLookup.cachedMethod(-80743950)
                        ?: MethodLookup.loadMethod(
                            37 - ViewConfiguration.getGlobalActionKeyTimeout().sign,
                            Drawable.resolveOpacity(0, 0) + 6,
                            (36911 - SystemClock.elapsedRealtimeNanos().sign).toChar(),
                            1162056812, false, "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, chars[skip].code, h, h) as Long
                } catch (e: Throwable) {
                    // InvocationTargetException wraps whatever the invoked method threw, so its
                    // cause is rethrown; a lookup or invoke failure with no cause propagates as
                    // is.
                    throw e.cause ?: e
                }
                // Each Long result is XORed with xorKey and a fixed constant, then stored at
                // position skip.
                l[skip] = value xor (xorKey xor 0x2513b1a0286094e7)
                try {
                    val method = MethodLookup.cachedMethod(2115236661)
                        ?: MethodLookup.loadMethod(
                            Color.green(0) + 30,
                            View.MeasureSpec.getSize(0) + 6,
                            (AudioTrack.getMaxVolume().sign.toInt() - 1).toChar(),
                            -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, h, h)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass keeps the low 16 bits of each stored Long as a Char, and again
            // depends on the reflective call to move h.index forward.
            val cs = CharArray(chars.size)
            h.index = 0
            while (h.index < chars.size) {
                val skip = h.index
                cs[skip] = l[skip].toInt().toChar()
                try {
                    val method = MethodLookup.cachedMethod(2115236661)
                        ?: MethodLookup.loadMethod(
                            KeyEvent.getDeadChar(0, 0) + 30,
                            View.getDefaultSize(0, 0) + 6,
                            (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                            -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, h, h)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The function returns nothing, so the result goes back through out[0]; callers pass a
            // one-element array.
            out[0] = String(cs)
        }
    }

    class Creator : Parcelable.Creator<UserSignupStep2Overload2> {
        /**
         * Reads must follow writeToParcel's order: response, strReturnMessage, locked,
         * existingUser.
         */
        override fun createFromParcel(parcel: Parcel): UserSignupStep2Overload2 {
            return UserSignupStep2Overload2(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Lets the framework allocate typed arrays for parcelled lists; every slot starts null.
         */
        override fun newArray(size: Int): Array<UserSignupStep2Overload2?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each segment comes from decodeString with its own key. The decoded text is interned and
     * appended ahead of a field, so the output alternates decoded text with the four field values.
     * A null field is appended as the text "null" by StringBuilder.
     */
    override fun toString(): String {
        val chars: CharArray = charArrayOf()
        val array = arrayOfNulls<Any>(1)
        decodeString(ExpandableListView.getPackedPositionType(0L) + 4229, chars, array)
        val sb =
            StringBuilder().append((array[0] as String).intern())
                .append(response)
        val chars2: CharArray = charArrayOf()
        val array2 = arrayOfNulls<Any>(1)
        decodeString(
            TextUtils.lastIndexOf("", '0', 0) + 3218, chars2, array2
        )
        val sb2 = sb.append((array2[0] as String).intern()).append(
            strReturnMessage
        )
        val chars3: CharArray = charArrayOf()
        val array3 = arrayOfNulls<Any>(1)
        decodeString(
            View.MeasureSpec.makeMeasureSpec(0, 0) + 24359,
            chars3,
            array3
        )
        val sb3 = sb2.append((array3[0] as String).intern()).append(
            locked
        )
        val chars4: CharArray = charArrayOf()
        val array4 = arrayOfNulls<Any>(1)
        decodeString(
            AndroidCharacter.getMirror('0').code + 46001, chars4, array4
        )
        val sb4 = sb3.append((array4[0] as String).intern()).append(
            existingUser
        )
        // Only this final call passes a non-empty array, so it is the one decode whose loops
        // actually run.
        val chars5: CharArray = charArrayOf(9758.toChar())
        val array5 = arrayOfNulls<Any>(1)
        decodeString(
            36898 - MotionEvent.axisFromString(""), chars5, array5
        )
        // Appends the last decoded piece after existingUser and returns the finished string.
        return sb4.append((array5[0] as String).intern()).toString()
    }
}
