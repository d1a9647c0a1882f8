/*
 * Holds a response with three nullable strings, mapped to JSON keys through Gson's SerializedName
 * and marked Serializable for kotlinx.serialization. Equality and hashing compare the three fields
 * by value. toString builds its text from four decoded segments placed between the field values.
 * Each segment comes from decodeChars, which reads a slice of frameChars, passes every character
 * through reflectively resolved methods seeded by frameSeed and a key, and writes the String into
 * a one-element out array. decryptString supplies the method names those lookups need.
 */
package com.veldarex.shared.data.model.fido

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntHolder
import app.reflect.MethodLookup
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method
import kotlinx.serialization.Serializable

/**
 * Although this is a data class, toString, hashCode and equals are written out below, so they
 * replace the generated versions.
 */
@Serializable
data class GenerateOtpForAdditionOLDTO(
    @SerializedName("Response")
    val response: String? = null,
    @SerializedName("fidoAttestation")
    val fidoAttestation: String? = null,
    @SerializedName("strReturnMessage")
    val strReturnMessage: String? = null
) {
    /**
     * State here is shared by every instance and is read-only after initialisation.
     */
    companion object {
        /**
         * Byte source that decryptString reads from when it needs more than one byte.
         */
        private val encodedBytes = byteArrayOf()

        /**
         * Decodes [count] characters of [frameChars] starting at [offset], passing each one through
         * reflectively resolved transforms keyed by [key], and stores the result in [out] at index 0.
         */
        @JvmStatic
        private fun decodeChars(offset: Int, key: Char, count: Int, out: Array<Any?>) {
            // The counter lives in a holder object because the reflective increment call below
            // takes it as an argument; nothing else in the first loop advances it, so the loop
            // ends only if that call raises value.
            val intHolder = IntHolder()
            val decoded = LongArray(count)
            intHolder.value = 0
            while (intHolder.value < count) {
                val index = intHolder.value
                // offset plus count must stay within frameChars, or this read throws.
                val encoded = frameChars[offset + index]
                val mixed: Long = try {
                    // A method is looked up by id first and built only on a cache miss;
                    // PointF.length(0, 0) is 0, so the char argument here is 0.
                    var lookup: Any? = MethodLookup.getCachedMethod(-723015336)
                    if (lookup == null) {
                        val length = PointF.length(0.0f, 0.0f)
                        lookup = MethodLookup.createMethod(
                            112 - (ViewConfiguration.getTouchSlop() shr 8),
                            View.getDefaultSize(0, 0) + 6,
                            (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar(),
                            1787546822,
                            false,
                            decryptString(0, 0, 0),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, encoded.code) as Long
                } catch (th: Throwable) {
                    // Method.invoke wraps failures, so the cause is rethrown when present to
                    // surface the original exception.
                    var cause = th
                    if (th.cause != null) {
                        cause = th.cause!!
                    }
                    throw cause
                }
                // The second transform mixes the first result with the position, frameSeed and the
                // key code, so the same character decodes differently at each index.
                val transformed: Long = try {
                    var lookup: Any? = MethodLookup.getCachedMethod(-1106379734)
                    if (lookup == null) {
                        lookup = MethodLookup.createMethod(
                            535 - Color.blue(0),
                            3 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            (-1 - TextUtils.indexOf("", '0')).toChar(),
                            6396340,
                            false,
                            decryptString(0, 1, 0),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, mixed, index.toLong(), frameSeed, key.code) as Long
                } catch (th: Throwable) {
                    var cause = th
                    if (th.cause != null) {
                        cause = th.cause!!
                    }
                    throw cause
                }
                decoded[index] = transformed
                try {
                    var lookup: Any? = MethodLookup.getCachedMethod(-1087935850)
                    if (lookup == null) {
                        lookup = MethodLookup.createMethod(
                            View.resolveSize(0, 0) + 414,
                            10 - (ViewConfiguration.getEdgeSlop() shr 16),
                            (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                            21696264,
                            false,
                            decryptString(0, 2, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, intHolder, intHolder)
                } catch (th: Throwable) {
                    var cause = th
                    if (th.cause != null) {
                        cause = th.cause!!
                    }
                    throw cause
                }
            }
            // Each Long is narrowed to Int and then Char, keeping only the low 16 bits; for
            // example 0x10041 becomes 0x0041.
            val cArr = CharArray(count)
            // The counter is reset because the first loop left it at count.
            intHolder.value = 0
            while (intHolder.value < count) {
                cArr[intHolder.value] = decoded[intHolder.value].toInt().toChar()
                try {
                    var lookup: Any? = MethodLookup.getCachedMethod(-1087935850)
                    if (lookup == null) {
                        lookup = MethodLookup.createMethod(
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 414,
                            View.resolveSizeAndState(0, 0, 0) + 10,
                            (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                            21696264,
                            false,
                            decryptString(0, 2, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (lookup as Method).invoke(null, intHolder, intHolder)
                } catch (th2: Throwable) {
                    var cause2 = th2
                    if (th2.cause != null) {
                        cause2 = th2.cause!!
                    }
                    throw cause2
                }
            }
            // The result is returned through out[0] rather than as a return value.
            out[0] = String(cArr)
        }

        private val frameChars: CharArray = charArrayOf()
        /**
         * Fixed seed passed to the second transform for every character.
         */
        private val frameSeed: Long = -8485153964121476802L

        /** Builds a method name from [encodedBytes], one byte per character. */
        @JvmStatic
        private fun decryptString(lengthSeed: Short, startSeed: Byte, offsetSeed: Int): String {
            // With lengthSeed 0, as in all three calls above, scaled is 0, the result holds one
            // byte and last is 0, so the loop returns after its first write without reading
            // source.
            var index = offsetSeed * 3 + 4
            var value = startSeed * 2 + 105
            val source = encodedBytes
            val scaled = lengthSeed * 3
            // The result length is 1 - 3 * lengthSeed, so only lengthSeed 0 or negative values
            // give a non-empty array.
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position: Int
            if (source == null) {
                val previous = index
                position = 0
                index++
                value += previous
            } else {
                position = 0
            }
            while (true) {
                // Each step stores the running value and then adds the next source byte to it, so
                // every byte depends on all earlier ones.
                result[position] = value.toByte()

                if (position == last) {
                    // Masking with 0xFF maps negative bytes to 128–255 before they become
                    // characters.
                    return String(CharArray(result.size) { idx ->
                        (result[idx].toInt() and 0xFF).toChar()
                    })
                }

                position++
                val next = source[index]
                index++
                value += next
            }
        }
    }

    override fun toString(): String {
        // The sign of maxVolume, as -1, 0 or 1, is added to 36 to give the length of the first
        // segment.
        val maxVolume = AudioTrack.getMaxVolume()
        val prefix = arrayOfNulls<Any>(1)
        decodeChars(
            View.MeasureSpec.getMode(0),
            (TextUtils.lastIndexOf("", '0', 0) + 19252).toChar(),
            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 36,
            prefix
        )
        // Segments are interned, so repeated calls share one String instance per decoded text.
        val stringBuilder: StringBuilder = StringBuilder((prefix[0] as String).intern())
        // StringBuilder.append appends "null" when the field is null, and the same holds for the
        // other two fields.
        stringBuilder.append(response)
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val afterResponse = arrayOfNulls<Any>(1)
        // Offset, key and count each depend only on the sign of a platform value; for example, a
        // positive elapsedRealtimeNanos gives offset 37.
        decodeChars(
            38 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
            (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
            18 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
            afterResponse
        )
        stringBuilder.append((afterResponse[0] as String).intern())
        stringBuilder.append(fidoAttestation)
        val uptimeMillis = SystemClock.uptimeMillis()
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val afterAttestation = arrayOfNulls<Any>(1)
        // A positive uptimeMillis gives offset 55, and a zero result from
        // convertQuartSecToDecDegrees(0) gives count 19.
        decodeChars(
            (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 54,
            ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) - 1).toChar(),
            (if (decDegrees > 0.0) 1 else if (decDegrees == 0.0) 0 else -1) + 19,
            afterAttestation
        )
        stringBuilder.append((afterAttestation[0] as String).intern())
        stringBuilder.append(strReturnMessage)
        val suffix = arrayOfNulls<Any>(1)
        // Color.alpha(0) and Color.red(0) are both 0, so the last segment starts at offset 74 with
        // key 0.
        decodeChars(
            Color.alpha(0) + 74,
            Color.red(0).toChar(),
            ExpandableListView.getPackedPositionType(0L) + 1,
            suffix
        )
        stringBuilder.append((suffix[0] as String).intern())
        return stringBuilder.toString()
    }

    override fun hashCode(): Int {
        // A null field contributes 0, and fields are combined with multiplier 31 in declaration
        // order, so three null fields hash to 0.
        val hashCode: Int = (if (response == null) 0 else response.hashCode()) * 31 + (if (fidoAttestation == null) 0 else fidoAttestation.hashCode())
        return hashCode * 31 + (strReturnMessage?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // Instances of any other type are never equal, and the fields are then compared in
        // declaration order.
        if (other !is GenerateOtpForAdditionOLDTO) return false

        if (response != other.response) {
            return false
        }

        if (fidoAttestation != other.fidoAttestation) {
            return false
        }

        // Two null strReturnMessage values count as equal, just as the earlier checks treat nulls.
        return strReturnMessage == other.strReturnMessage
    }
}
