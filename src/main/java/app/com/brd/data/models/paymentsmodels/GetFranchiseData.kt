/*
 * Holds a five-field record that Gson fills from the JSON keys named in @SerializedName, and lets
 * it be passed between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order. toString builds its text
 * from labels and the raw field values: for each label it calls decodeString, which puts its
 * result in a one-slot array. decodeString finds its per-character helper methods through
 * MethodLookup by reflection, and decodeBytes builds their lookup names from encryptedBytes.
 */
package app.com.brd.data.models.paymentsmodels

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method
import app.reflect.IntTriple
import reflect.MethodLookup

/**
 * outstrMandatoryFieldName is the only non-nullable property, so it is the only read in Creator
 * that is asserted with !!. Every other field may be null in the JSON or in the parcel.
 */
data class GetFranchiseData(
    @SerializedName("Response")
    val response: String?,
    @SerializedName("outiMandatoryField")
    val outiMandatoryField: String?,
    @SerializedName("outstrMandatoryFieldName")
    val outstrMandatoryFieldName: String,
    @SerializedName("outstrMandatoryFieldId")
    val outstrMandatoryFieldId: String?,
    @SerializedName("strReturnMessage")
    val strReturnMessage: String?
) : Parcelable {

    /**
     * This order is the wire format. Creator reads the five strings back in exactly this sequence,
     * so reordering either side silently moves values between fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(response)
        parcel.writeString(outiMandatoryField)
        parcel.writeString(outstrMandatoryFieldName)
        parcel.writeString(outstrMandatoryFieldId)
        parcel.writeString(strReturnMessage)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Each decodeString call gets a different set of three computed numbers and a flag, which
     * select how that call builds its label. The field values are appended raw between the labels,
     * so a null field shows up as the text "null".
     */
    override fun toString(): String {
        val threadTime = SystemClock.currentThreadTimeMillis()
        val responseLabel = arrayOfNulls<Any>(1)
        decodeString(
            threadTime.compareTo(-1L) + 280,
            charArrayOf(),
            TextUtils.lastIndexOf("", '0', 0) + 27,
            16 - ExpandableListView.getPackedPositionType(0L),
            true,
            responseLabel
        )
        // intern() returns the canonical pooled instance of the built label, so later calls reuse
        // one String object per distinct label.
        val builder = StringBuilder((responseLabel[0] as String).intern()).append(response)

        val mandatoryFieldLabel = arrayOfNulls<Any>(1)
        decodeString(
            278 - TextUtils.getTrimmedLength(""),
            charArrayOf(),
            TextUtils.lastIndexOf("", '0', 0, 0) + 22,
            TextUtils.indexOf("", "") + 17,
            false,
            mandatoryFieldLabel
        )
        builder.append((mandatoryFieldLabel[0] as String).intern()).append(outiMandatoryField)

        val elapsedCpuTime = Process.getElapsedCpuTime()
        val fieldNameLabel = arrayOfNulls<Any>(1)
        decodeString(
            (ViewConfiguration.getScrollBarSize() shr 8) + 280,
            charArrayOf(),
            28 - elapsedCpuTime.compareTo(0L),
            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 23,
            false,
            fieldNameLabel
        )
        builder.append((fieldNameLabel[0] as String).intern()).append(outstrMandatoryFieldName)

        val maxVolume = AudioTrack.getMaxVolume()
        val volumeSign = if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1
        val fieldIdLabel = arrayOfNulls<Any>(1)
        decodeString(
            (ViewConfiguration.getTapTimeout() shr 16) + 280,
            charArrayOf(),
            25 - (ViewConfiguration.getTouchSlop() shr 8),
            volumeSign + 3,
            false,
            fieldIdLabel
        )
        builder.append((fieldIdLabel[0] as String).intern()).append(outstrMandatoryFieldId)

        val returnMessageLabel = arrayOfNulls<Any>(1)
        decodeString(
            279 - (Process.myTid() shr 22),
            charArrayOf(),
            ((Process.getThreadPriority(0) + 20) shr 6) + 19,
            TextUtils.getOffsetBefore("", 0) + 5,
            false,
            returnMessageLabel
        )
        builder.append((returnMessageLabel[0] as String).intern()).append(strReturnMessage)

        val scrollFriction = ViewConfiguration.getScrollFriction()
        val frictionSign = if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1
        val closingLabel = arrayOfNulls<Any>(1)
        // This is the only call that passes a non-empty character array, and it closes the text
        // after the last field value.
        decodeString(
            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 224,
            charArrayOf('\u0000'),
            (ViewConfiguration.getPressedStateDuration() shr 16) + 1,
            frictionSign,
            false,
            closingLabel
        )
        return builder.append((closingLabel[0] as String).intern()).toString()
    }

    companion object {

        private val encryptedBytes = byteArrayOf()
        /**
         * This is passed as the second int argument to the character-mapping method on every
         * character. Nothing in the shown code reassigns it.
         */
        private var decodeKey: Int = -1215772516

        @JvmField
        val CREATOR: Parcelable.Creator<GetFranchiseData> = Creator()

        // Builds a lookup name from encryptedBytes
        private fun decodeBytes(arg1: Short, arg2: Short, arg3: Byte): String {
            // i0 is the read offset into source, i1 is the running value that is written out, and
            // the output length is always one more than a multiple of 4.
            var i0 = arg1 * 4 + 4
            var i1 = arg3 + 98
            val length = arg2 * 4 + 1
            val source: ByteArray? = encryptedBytes
            val decoded = ByteArray(length)
            var i6 = 0
            if (source == null) {
                i1 = -i1 + length
                i0++
            }
            while (true) {
                val next = i6 + 1
                decoded[i6] = i1.toByte()
                // With arg2 equal to 0 the length is 1, so the loop returns a one-character string
                // holding (arg3 + 98) and 0xff, without reading source.
                if (next == length) {
                    // Each byte becomes a char with a zero high byte
                    return String(CharArray(length) { (decoded[it].toInt() and 0xff).toChar() })
                }
                // Each later output byte is the previous one minus the next source byte. The value
                // is truncated to a byte on write and masked to 0..255 when turned into a char.
                i1 = -source!![i0] + i1
                i0++
                i6 = next
            }
        }

        // Decodes an obfuscated string into resultArray[0]
        private fun decodeString(
            originalLength: Int,
            inputChars: CharArray,
            decodedLength: Int,
            rotation: Int,
            identifier: Boolean,
            resultArray: Array<Any?>
        ) {
            // loopIndex holds the loop position, the current input code and the rotation amount.
            // It is passed by reference to the reflected helper, so that helper can change the
            // position.
            val loopIndex = IntTriple()
            var processedChars = CharArray(decodedLength)
            loopIndex.index = 0
            while (loopIndex.index < decodedLength) {
                loopIndex.current = inputChars[loopIndex.index].code
                // Each input char is shifted by originalLength before the mapping method sees it.
                processedChars[loopIndex.index] = (originalLength + loopIndex.current).toChar()
                val position = loopIndex.index
                val currentChar = processedChars[position]
                val mappedChar: Char
                try {
                    // The helper is loaded and its name built only when MethodLookup.find yields
                    // null. Otherwise the result found earlier is used.
                    var method: Any? = MethodLookup.find(590080652)
                    if (method == null) {
                        val byte2 = encryptedBytes[2]
                        val nameByte = (byte2 + 1).toByte()
                        method = MethodLookup.load(
                            448 - TextUtils.getTrimmedLength(""),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 7,
                            (59491 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                            -1656254702,
                            false,
                            decodeBytes(nameByte.toShort(), nameByte.toShort(), (-byte2).toByte()),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    // The reflected method takes (int, int) and is expected to return a boxed
                    // Char. A different return type fails here with ClassCastException.
                    mappedChar = (method as Method).invoke(null, currentChar.code, decodeKey) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the target throws in InvocationTargetException,
                    // so rethrowing the cause surfaces the original exception to the caller.
                    throw e.cause ?: e
                }
                processedChars[position] = mappedChar
                try {
                    // Nothing else in this loop changes loopIndex.index, so the loop ends only if
                    // this invoked helper advances the index past decodedLength.
                    var method: Any? = MethodLookup.find(-490233314)
                    if (method == null) {
                        val nameByte = (encryptedBytes[2] + 1).toByte()
                        method = MethodLookup.load(
                            Process.getGidForName("") + 509,
                            3 - (ViewConfiguration.getTapTimeout() shr 16),
                            (Color.red(0) + 22441).toChar(),
                            1554761600,
                            false,
                            decodeBytes(nameByte.toShort(), nameByte.toShort(), nameByte),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, loopIndex, loopIndex)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // This rotates left by rotation places. For example, "abcde" with rotation 2 first
            // copies "ab" into slots 3 and 4, then copies "cde" into slots 0 to 2, giving "cdeab".
            // rotation must not exceed decodedLength, or arraycopy throws.
            if (rotation > 0) {
                loopIndex.shift = rotation
                val temp = CharArray(decodedLength)
                System.arraycopy(processedChars,
                    0,
                    temp,
                    0,
                    decodedLength)
                System.arraycopy(temp,
                    0,
                    processedChars,
                    decodedLength - loopIndex.shift,
                    loopIndex.shift)
                System.arraycopy(temp,
                    loopIndex.shift,
                    processedChars,
                    0,
                    decodedLength - loopIndex.shift)
            }
            // When the flag is set, the rotated chars are reversed: slot i takes slot
            // decodedLength - 1 - i, so "cdeab" becomes "baedc".
            if (identifier) {
                val reversedChars = CharArray(decodedLength)
                loopIndex.index = 0
                while (loopIndex.index < decodedLength) {
                    reversedChars[loopIndex.index] = processedChars[decodedLength - loopIndex.index - 1]
                    try {
                        // As in the first loop, the index moves forward only through this
                        // reflected call.
                        var method: Any? = MethodLookup.find(-490233314)
                        if (method == null) {
                            val nameByte = (encryptedBytes[2] + 1).toByte()
                            method = MethodLookup.load(
                                508 - KeyEvent.keyCodeFromString(""),
                                View.resolveSize(0, 0) + 3,
                                (22441 - Drawable.resolveOpacity(0, 0)).toChar(),
                                1554761600,
                                false,
                                decodeBytes(nameByte.toShort(), nameByte.toShort(), nameByte),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, loopIndex, loopIndex)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                processedChars = reversedChars
            }
            // The result is handed back through the caller's one-element array, not as a return
            // value.
            resultArray[0] = String(processedChars)
        }
    }

    class Creator : Parcelable.Creator<GetFranchiseData> {
        override fun createFromParcel(parcel: Parcel): GetFranchiseData {
            // The five reads match the write order in writeToParcel. A null in the third slot
            // throws NullPointerException here, but a parcel written by this class always has a
            // non-null value there.
            return GetFranchiseData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * The Parcel framework calls this to size arrays of this type before filling them, so
         * every slot starts out null.
         */
        override fun newArray(size: Int): Array<GetFranchiseData?> {
            return arrayOfNulls(size)
        }
    }
}
