/*
 * Holds a three-string server reply about a QR code and lets Android pass it between components
 * through Parcel. Gson fills the properties from JSON keys, writeToParcel and Creator move them in
 * a fixed order, and toString joins the three values with label text produced at run time by
 * decryptString. That decoder reads the key in creation, set once when the companion object
 * initializes, and resolves its per-character helpers by reflection through MethodLookup, with
 * lookup names built by buildKeyString. A failure inside a reflective call is rethrown to the
 * toString caller, unwrapped to its cause when one exists.
 */
package app.com.brd.data.models.qrmodels

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method
import app.reflect.IntTriple
import reflect.MethodLookup

/**
 * All three properties are nullable, so each can hold null when the JSON value is null or absent.
 */
data class QRStringModel(
    @SerializedName("Response")
    val response: String?,
    @SerializedName("strReturnMessage")
    val strReturnMessage: String?,
    @SerializedName("QRstring")
    val qr: String?
) : Parcelable {

    /**
     * Writes the three strings in declaration order, and createFromParcel reads them back in the
     * same order, so reordering either side swaps values after a round trip; flags is not used.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(response)
        parcel.writeString(strReturnMessage)
        parcel.writeString(qr)
    }

    override fun toString(): String {
        val response = this.response
        val strReturnMessage = this.strReturnMessage
        val qr = this.qr
        // decryptString returns nothing, so each call hands its text back through a fresh
        // one-element array; the slot is cast to String and interned before use.
        val out = arrayOfNulls<Any>(1)
        decryptString(
            ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 233,
            charArrayOf(),
            22 - TextUtils.indexOf("", '0'),
            SystemClock.elapsedRealtime().compareTo(0L),
            true,
            out
        )
        // The result is label, response, label, strReturnMessage, label, qr, then closing text; a
        // null property is appended by StringBuilder as "null".
        val builder = StringBuilder((out[0] as String).intern()).append(response)
        val maxVolume = AudioTrack.getMaxVolume()
        val out1 = arrayOfNulls<Any>(1)
        decryptString(
            232 - (KeyEvent.getMaxKeyCode() shr 16),
            charArrayOf(),
            (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1) + 18,
            View.resolveSize(0, 0) + 3,
            true,
            out1
        )
        builder.append((out1[0] as String).intern()).append(strReturnMessage)
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val out2 = arrayOfNulls<Any>(1)
        decryptString(
            209 - (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1),
            charArrayOf(),
            ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 4,
            Drawable.resolveOpacity(0, 0) + 2,
            true,
            out2
        )
        builder.append((out2[0] as String).intern()).append(qr)
        val out3 = arrayOfNulls<Any>(1)
        decryptString(
            177 - (KeyEvent.getMaxKeyCode() shr 16),
            charArrayOf('\u0000'),
            1 - Color.alpha(0),
            TextUtils.indexOf("", "") + 1,
            false,
            out3
        )
        // This decode passes false for reverse, so its characters are not reversed after shifting.
        return builder.append((out3[0] as String).intern()).toString()
    }

    /**
     * Zero declares that the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<QRStringModel> {
        override fun createFromParcel(parcel: Parcel): QRStringModel {
            // Reads in the order writeToParcel wrote; readString gives null where a null was
            // written, which the nullable properties accept.
            return QRStringModel(parcel.readString(), parcel.readString(), parcel.readString())
        }

        /**
         * Returns an all-null array of the requested size, as the newArray contract expects.
         */
        override fun newArray(size: Int): Array<QRStringModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Key passed to the per-character helper; it starts at zero and is replaced by initKey
         * during companion initialization.
         */
        private var creation: Int = 0
        private const val keySeed: Int = 37
        private val encodedBytes: ByteArray = byteArrayOf()

        /**
         * Runs when the companion object is first initialized, so creation already holds its key
         * before toString can reach decryptString.
         */
        init {
            initKey()
        }

        /**
         * JvmField exposes CREATOR as a static field of QRStringModel, which is where the Android
         * Parcelable machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<QRStringModel> = Creator()

        // Sets the key passed to the character decoder.
        private fun initKey() {
            creation = -1215772509
        }

        // Decodes the given characters through reflectively resolved helpers and stores the result in out[0].
        private fun decryptString(
            shift: Int,
            chars: CharArray,
            length: Int,
            offset: Int,
            reverse: Boolean,
            out: Array<Any?>
        ) {
            // ints carries the loop index, the current character and the rotation amount, and it
            // is passed by reference to the reflective helper, which can therefore change
            // ints.index.
            val ints = IntTriple()
            var decoded = CharArray(length)
            ints.index = 0
            var pending: Throwable? = null
            // Labeled so that a failure in the later reverse pass can leave this loop with
            // break@l1 and reach the rethrow after it.
            l1@ while (true) {
                if (ints.index < length) {
                    // First step per character: add shift to the input character code, then
                    // replace the result with what the helper returns for that char and creation.
                    ints.value = chars[ints.index].toInt()
                    decoded[ints.index] = (shift + ints.value).toChar()
                    val index = ints.index
                    val shifted = decoded[index]
                    val creationValue = creation
                    val charValue: Char
                    try {
                        val args = arrayOf<Any?>(shifted.toInt(), creationValue)
                        // Resolved methods are cached under a numeric id, so the lookup arguments
                        // are computed only on a cache miss.
                        var method: Any? = MethodLookup.cachedMethod(590080652)
                        if (method == null) {
                            method = MethodLookup.resolveMethod(
                                (448 + (ViewConfiguration.getFadingEdgeLength() shr 16)),
                                (6 + TextUtils.indexOf("", "")),
                                ((59491 - (ViewConfiguration.getTapTimeout() shr 16)).toChar()),
                                -1656254702,
                                false,
                                buildKeyString(
                                    ((keySeed and 3).toByte()).toInt(),
                                    (((((keySeed and 3).toByte()) - 1).toByte())).toInt(),
                                    (((((keySeed and 3).toByte()) - 1).toByte())).toInt()
                                ),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (thrown: Throwable) {
                        // Stores the failure and leaves the loop, so the code after it rethrows
                        // instead of writing out[0].
                        pending = thrown
                        break
                    }
                    decoded[index] = charValue
                    try {
                        // Nothing in this loop body increments ints.index, so progress to the next
                        // character depends on this call, whose return value is ignored.
                        val args = arrayOf<Any?>(ints, ints)
                        var method: Any? = MethodLookup.cachedMethod(-490233314)
                        if (method == null) {
                            val complexToFraction = TypedValue.complexToFraction(0, 0f, 0f)
                            method = MethodLookup.resolveMethod(
                                (508 - (ViewConfiguration.getTouchSlop() shr 8)),
                                (3 - (ViewConfiguration.getScrollDefaultDelay() shr 16)),
                                ((22441 - (if (complexToFraction > 0f) 1 else if (complexToFraction == 0f) 0 else -1)).toChar()),
                                1554761600,
                                false,
                                buildKeyString(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (thrown: Throwable) {
                        pending = thrown
                        break
                    }
                    continue
                }
                // Rotates left by offset. For example, with length 5, offset 2 and "abcde", buffer
                // is a copy; its first two chars go to positions 3 and 4 and chars 2 to 4 go to
                // positions 0 to 2, giving "cdeab". An offset above length gives a negative copy
                // length, and arraycopy throws IndexOutOfBoundsException.
                if (offset > 0) {
                    ints.limit = offset
                    val buffer = CharArray(length)
                    System.arraycopy(decoded, 0, buffer, 0, length)
                    System.arraycopy(
                        buffer,
                        0,
                        decoded,
                        (length - ints.limit),
                        ints.limit
                    )
                    System.arraycopy(buffer, ints.limit, decoded, 0, length - ints.limit)
                }
                // Copies decoded back to front into a new buffer, so "cdeab" becomes "baedc"; as
                // above, the index advances only through the helper call.
                if (reverse) {
                    val buffer = CharArray(length)
                    ints.index = 0
                    while (ints.index < length) {
                        buffer[ints.index] = decoded[(length - ints.index) - 1]
                        try {
                            val args = arrayOf<Any?>(ints, ints)
                            var method: Any? = MethodLookup.cachedMethod(-490233314)
                            if (method == null) {
                                method = MethodLookup.resolveMethod(
                                    (508 - (View.MeasureSpec.getSize(0))),
                                    (4 - (android.os.Process.getElapsedCpuTime()).compareTo(0L)),
                                    ((22441 + (Color.blue(0))).toChar()),
                                    1554761600,
                                    false,
                                    buildKeyString(0, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (thrown: Throwable) {
                            pending = thrown
                            // break@l1 leaves the outer loop, not just this inner one, so the
                            // error reaches the rethrow instead of a partly reversed string being
                            // stored.
                            break@l1
                        }
                    }
                    decoded = buffer
                }
                // Reached only when every step succeeded, so out is left untouched on failure.
                out[0] = String(decoded)
                return
            }
            // pending is non-null here because the loop ends this way only through a break that
            // set it. Reflection wraps an exception thrown by the invoked method in
            // InvocationTargetException, so the cause is thrown when present, surfacing the
            // helper's own exception.
            val error = pending!!
            val cause = error.cause
            if (cause != null) {
                throw cause
            }
            throw error
        }

        // Builds a lookup key string from encodedBytes, one char per byte.
        private fun buildKeyString(seed: Int, start: Int, count: Int): String {
            // value starts at seed + 98 and becomes the first byte; each later byte is the
            // previous value minus the next byte of encodedBytes, read from position 4 - 2 * start
            // onward.
            var value = seed + 98
            var position = 4 - start * 2
            val last = count * 4
            val bytes = encodedBytes
            // The result holds count * 4 + 1 bytes; with count 0 it returns right after one byte,
            // reading nothing from encodedBytes.
            val result = ByteArray(last + 1)
            var index = -1
            while (true) {
                index++
                result[index] = value.toByte()
                // Masking with 0xff maps each signed byte into 0..255, so a byte of -1 becomes
                // char 255 rather than a negative code.
                if (index == last) {
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                value += -bytes[position++]
            }
        }
    }

}
