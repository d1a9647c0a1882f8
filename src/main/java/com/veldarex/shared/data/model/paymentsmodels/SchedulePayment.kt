/*
 * Holds a scheduled payment made of optional bills and standing-order funds, and streams it to and
 * from JSON through Gson using numeric field ids in place of names. read walks one JSON object,
 * asks the IntFieldReader for each key's id and hands the value to readField, while write opens an
 * object and lets writeFields emit both fields through the IntWriter. The companion holds four
 * char keys set once by initKeys plus a byte table, from which decodeArray and decodeText rebuild
 * the text pieces toString joins around the two fields, calling helper methods fetched or built
 * through MethodLookup.
 */
package com.veldarex.shared.data.model.paymentsmodels

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets
import app.reflect.CounterHolder
import app.reflect.IntFieldReader
import app.reflect.IntWriter
import support.MethodLookup
import app.reflect.TypeAdapterResolver

data class SchedulePayment(
        var bills :  ScheduledBills? = null,
        var funds: DisplayStandingOrder? = null
) {
    /**
     * Shared by every instance: the keys are only read inside decodeArray, so they must be set
     * before the first toString call.
     */
    companion object {
        private var secondMixKey: Char = 0.toChar()
        private var secondRoundKey: Char = 0.toChar()
        private var firstMixKey: Char = 0.toChar()
        private var firstRoundKey: Char = 0.toChar()
        private val encodedData = byteArrayOf()

        /**
         * Runs after the property initializers above, so the zero values they assign are replaced
         * by the real keys rather than the other way round.
         */
        init {
            initKeys()
        }

        // Decodes an obfuscated literal two chars at a time over 16 rounds; the round
        // function is looked up reflectively.
        private fun decodeArray(length: Int, raw: CharArray, out: Array<Any?>) {
            // The counter lives in a holder object so the reflective call at the end of each pass
            // can change counter.index in place.
            val counter = CounterHolder()
            val result = CharArray(raw.size)
            counter.index = 0
            val pair = CharArray(2)
            // Characters are consumed in pairs, so raw must have an even size or raw[counter.index
            // + 1] runs past the end.
            while (counter.index < raw.size) {
                pair[0] = raw[counter.index]
                pair[1] = raw[counter.index + 1]
                // delta drops by 40503 after each round, so it is 58224 in round one, 17721 in
                // round two and keeps falling; both halves of a round use the same delta.
                var delta = 58224
                // Each of the 16 rounds first rewrites pair[1] from pair[0], then rewrites pair[0]
                // from the new pair[1], so the order of the two halves matters.
                for (roundIdx in 0 until 16) {
                    val encoded = pair[1]
                    val decodedChar = pair[0]
                    // The mix value combines the current char, the round's delta and the first mix
                    // key, and is passed to the helper together with the char shifted right by
                    // five and the first round key.
                    val mix = (decodedChar.code + delta) xor
                            ((decodedChar.code shl 4) + (firstMixKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shift5 = decodedChar.code ushr 5
                    val roundKey = firstRoundKey
                    val decodedHigh = try {
                        // The helper is cached under this id; it is only built on the first miss,
                        // and later rounds reuse the cached Method.
                        var method = MethodLookup.lookup(-1840227751)
                        if (method == null) {
                            // View.combineMeasuredStates(0, 0) is 0 and Color.blue(0) is 0, so
                            // offset is 392 and count is 10.
                            val offset = 392 - View.combineMeasuredStates(0, 0)
                            val count = 10 - Color.blue(0)
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val marker = ((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 52783).toChar()
                            val seed = encodedData[2]
                            method = MethodLookup.createMethod(
                                    offset,
                                    count,
                                    marker,
                                    742145991,
                                    false,
                                    decodeText((seed - 1).toByte(), seed.toInt(), (seed + 1).toByte().toShort()),
                                    arrayOf(
                                            Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType
                                    )
                            )
                        }
                        (method as Method).invoke(null, encoded.code, mix, shift5, roundKey.code) as Char
                    } catch (error: Throwable) {
                        // Reflection wraps the helper's own exception, so its cause is rethrown to
                        // let callers see the real failure.
                        throw error.cause ?: error
                    }
                    // The new value must be stored before the second half, which reads it as
                    // decodedHigh.
                    pair[1] = decodedHigh
                    val encodedB = pair[0]
                    val mixB = (decodedHigh.code + delta) xor
                            ((decodedHigh.code shl 4) + (secondMixKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shift5B = decodedHigh.code ushr 5
                    val roundKeyB = secondRoundKey
                    // Same helper as the first half, but fed from the updated pair[1] and the
                    // second pair of keys.
                    val decodedLow = try {
                        var method = MethodLookup.lookup(-1840227751)
                        if (method == null) {
                            val offset = TextUtils.lastIndexOf("", '0', 0) + 393
                            val minVolume = AudioTrack.getMinVolume()
                            val count = 10 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                            val marker = ((ViewConfiguration.getLongPressTimeout() shr 16) + 52783).toChar()
                            val seed = encodedData[2]
                            method = MethodLookup.createMethod(
                                    offset,
                                    count,
                                    marker,
                                    742145991,
                                    false,
                                    decodeText((seed - 1).toByte(), seed.toInt(), (seed + 1).toByte().toShort()),
                                    arrayOf(
                                            Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType
                                    )
                            )
                        }
                        (method as Method).invoke(null, encodedB.code, mixB, shift5B, roundKeyB.code) as Char
                    } catch (error: Throwable) {
                        throw error.cause ?: error
                    }
                    pair[0] = decodedLow
                    delta -= 40503
                }

                // After all 16 rounds the finished pair goes into the same positions it was read
                // from.
                result[counter.index] = pair[0]
                result[counter.index + 1] = pair[1]
                try {
                    // Nothing else in the loop changes counter.index, so the loop depends on this
                    // reflective call to move it forward.
                    var method = MethodLookup.lookup(874239138)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val offset = 408 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                        val count = 6 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                        val marker = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                        val seed = encodedData[2]
                        method = MethodLookup.createMethod(
                                offset,
                                count,
                                marker,
                                -1971867332,
                                false,
                                decodeText((seed - 1).toByte(), seed.toInt(), seed.toShort()),
                                arrayOf(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (error: Throwable) {
                    throw error.cause ?: error
                }
            }
            // Only the first length chars are kept, so a length shorter than raw drops trailing
            // chars, and a longer one makes String throw.
            out[0] = String(result, 0, length)
        }

        /**
         * Kept separate from the property declarations so the keys are assigned in one place at
         * class initialization.
         */
        private fun initKeys() {
            secondMixKey = '\ub814'
            secondRoundKey = '\ue54e'
            firstMixKey = '\u79f2'
            firstRoundKey = '\u5cf2'
        }

        /**
         * Builds a string byte by byte from a running sum: sum starts at 121 - seed * 3 and each
         * later byte adds the next entry of encodedData.
         */
        private fun decodeText(shift: Byte, lenAdj: Int, seed: Short): String {
            val data = encodedData
            var idx = shift + 4
            var sum = 121 - seed * 3
            // The output holds 1 - lenAdj * 4 bytes, so lenAdj must be zero or negative; for
            // example lenAdj = -2 gives 9 bytes and end = 8.
            val out = ByteArray(1 - lenAdj * 4)
            val end = 0 - (lenAdj * 4)
            var pos: Int
            if (data == null) {
                pos = 0
                sum += end
            } else {
                pos = 0
            }
            // idx is advanced before it is used, so the first table entry read is at shift + 5.
            while (true) {
                idx++
                out[pos] = sum.toByte()
                if (pos == end) {
                    // ISO_8859_1 maps each byte to exactly one char, so the string length equals
                    // the byte count.
                    return String(out, StandardCharsets.ISO_8859_1)
                }
                pos++
                sum += data[idx]
            }
        }
    }

    /**
     * Expects the reader to be positioned at the start of an object and leaves it just past the
     * matching end.
     */
    @Throws(IOException::class)
    fun read(deserializer: Gson, localReader: JsonReader, modelIdReader: IntFieldReader){
        localReader.beginObject()
        while (localReader.hasNext()) {
            // The id comes from the key name via modelIdReader, so readField only sees numbers and
            // never the raw key.
            readField(deserializer, localReader, modelIdReader.readId(localReader))
        }
        localReader.endObject()
    }

    fun write(localSerializer: Gson, localSegmentWriter: JsonWriter, localWriteDispatcher: IntWriter){
        localSegmentWriter.beginObject()
        writeFields(localSerializer, localSegmentWriter, localWriteDispatcher)
        localSegmentWriter.endObject()
    }

    private fun readField(deserializer: Gson,localReader: JsonReader, modelId: Int){
        // Peeking here leaves the token unread, so each branch below must still consume it, either
        // through an adapter or nextNull.
        val hasValue = localReader.peek() != JsonToken.NULL

        // Only ids 444 and 533 are mapped. Any other id is skipped, so unknown keys don't fail the
        // read, and a repeated key simply overwrites the earlier value.
        when(modelId){
            444 -> {
                if(hasValue) {
                    funds =
                        deserializer.getAdapter(DisplayStandingOrder::class.java).read(localReader)
                }else{
                    funds = null
                    // The explicit null has to be consumed, otherwise the next hasNext or key read
                    // would see the leftover token.
                    localReader.nextNull()
                }
            }
            533 -> {
                if(hasValue) {
                    bills =
                        deserializer.getAdapter(ScheduledBills::class.java).read(localReader)
                }else{
                    bills = null
                    localReader.nextNull()
                }
            }
            else -> localReader.skipValue()
        }
    }

    @Throws(IOException::class)
    private fun writeFields(deserializer: Gson, localSegmentWriter: JsonWriter, localWriteDispatcher: IntWriter){
        // Both fields are written on every call, even when null, each preceded by its numeric id.
        localWriteDispatcher.writeId(localSegmentWriter, 487)
        val bills = this.bills
        // The adapter is resolved with the current value as well as the declared type, so the
        // resolver can pick an adapter for the value's own class.
        TypeAdapterResolver.resolve(deserializer, ScheduledBills::class.java, bills).write(localSegmentWriter, bills)
        localWriteDispatcher.writeId(localSegmentWriter, 323)
        val funds = this.funds
        TypeAdapterResolver.resolve(deserializer, DisplayStandingOrder::class.java, funds).write(localSegmentWriter, funds)
    }


    /**
     * The result is a decoded prefix, bills, a decoded separator, funds and a decoded suffix, in
     * that order.
     */
    override fun toString(): String{
        val bills = this.bills
        val funds = this.funds
        val maxVolume = AudioTrack.getMaxVolume()
        // AudioTrack.getMaxVolume() returns 1.0, so the sign term is 1 and prefixLength is 22.
        val prefixLength = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 21
        val prefix = arrayOfNulls<Any>(1)
        decodeArray(prefixLength, charArrayOf(), prefix)
        val builder = StringBuilder((prefix[0] as String).intern()).append(bills)
        // Color.argb(0, 0, 0, 0) is 0, so the separator is 8 chars long.
        val separatorLength = Color.argb(0, 0, 0, 0) + 8
        val separator = arrayOfNulls<Any>(1)
        decodeArray(separatorLength, charArrayOf(), separator)
        builder.append((separator[0] as String).intern()).append(funds)
        val maxVolumeAgain = AudioTrack.getMaxVolume()
        // Again based on a maximum volume of 1.0, so the suffix is a single char taken from the
        // one decoded pair.
        val suffixLength = if (maxVolumeAgain > 0.0f) 1 else if (maxVolumeAgain == 0.0f) 0 else -1
        val suffix = arrayOfNulls<Any>(1)
        decodeArray(suffixLength, charArrayOf('\ufdc2', '\u4029'), suffix)
        return builder.append((suffix[0] as String).intern()).toString()
    }
}
