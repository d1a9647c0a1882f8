/*
 * Maps a three-field JSON response through Gson, picks a display message from two of its fields,
 * and builds a text form in toString by interleaving the field values with strings produced by
 * decrypt. decrypt walks its input two chars at a time, running 16 rounds per pair in which each
 * half is rebuilt by a reflectively found static method that takes four ints. Those methods are
 * fetched from MethodLookup by an integer key and created only when no cached entry exists, with
 * names built by decodeName. Each decoded string reaches its caller through a one-element array
 * rather than a return value.
 */
package app.com.brd.data.models.smartaccount

import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import app.reflect.CounterHolder
import reflect.MethodLookup
import java.lang.reflect.Method

/**
 * Gson fills each property from the JSON key in its SerializedName, and any of the three may be
 * null when the key is absent; Expose only has an effect if the Gson instance excludes fields
 * without it.
 */
data class SAGenericModel(

    @SerializedName("Response")
    @Expose
    val response: String?,

    @SerializedName("returnMessage")
    @Expose
    val returnMessage: String?,

    @SerializedName("strReturnMessage")
    @Expose
    val strReturnMessage: String?
) {
    companion object {

        /**
         * Source bytes that decodeName adds step by step onto its running value, read from an
         * index derived from its first argument.
         */
        private val nameData = byteArrayOf()

        /**
         * The FIRST pair of constants feeds the update of the second char of each block, and the
         * SECOND pair feeds the update of the first char.
         */
        private const val FIRST_MIX_KEY = '\u8a94'
        private const val FIRST_SHIFT_KEY = '\u90b1'
        private const val SECOND_MIX_KEY = '\ue599'
        private const val SECOND_SHIFT_KEY = '\u763c'

        // Decodes an obfuscated string block by block; the round functions are resolved reflectively.
        private fun decrypt(length: Int, data: CharArray, out: Array<Any?>) {
            // The index lives in a holder object so that the reflective call at the end of each
            // block, which receives the holder as both arguments, can act on it; that call is the
            // only step in the loop that can change counter.index.
            val counter = CounterHolder()
            val result = CharArray(data.size)
            counter.index = 0
            val block = CharArray(2)
            while (counter.index < data.size) {
                var sum = 58224
                block[0] = data[counter.index]
                // Reads two chars per block, so data must have an even length or this read goes
                // past the end.
                block[1] = data[counter.index + 1]
                for (round in 0 until 16) {
                    val second = block[1].code
                    val first = block[0].code
                    // Mixes the block's first char with the running sum and with its own code
                    // shifted left by four plus a key term cut down to a 16-bit char code.
                    val firstMixed = (first + sum) xor
                            ((first shl 4) + (FIRST_MIX_KEY.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val firstShifted = first ushr 5
                    val firstResult: Char
                    try {
                        // The same key serves both half updates, so once one lookup has been
                        // cached the create branch below is skipped.
                        var method = MethodLookup.cached(-1840227751)
                        if (method == null) {
                            val nameByte = 0.toByte()
                            method = MethodLookup.create(
                                391 - TextUtils.indexOf("", '0', 0, 0),
                                View.combineMeasuredStates(0, 0) + 10,
                                (52783 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                                742145991,
                                false,
                                decodeName(nameByte.toShort(), nameByte, (nameByte + 1).toByte()),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                            )
                        }
                        firstResult = (method as Method).invoke(
                            null, second, firstMixed, firstShifted, FIRST_SHIFT_KEY.code
                        ) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps anything the target throws in an
                        // InvocationTargetException, so its cause is rethrown where there is one
                        // and the caught throwable itself otherwise.
                        throw e.cause ?: e
                    }
                    block[1] = firstResult
                    val left = block[0].code
                    // Built from firstResult rather than the old second char, so the two half
                    // updates must run in this order.
                    val secondMixed = (firstResult.code + sum) xor
                            ((firstResult.code shl 4) + (SECOND_MIX_KEY.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val secondShifted = firstResult.code ushr 5
                    val secondResult: Char
                    try {
                        var method = MethodLookup.cached(-1840227751)
                        if (method == null) {
                            val nameByte = 0.toByte()
                            method = MethodLookup.create(
                                440 - AndroidCharacter.getMirror('0').code,
                                -16777206 - Color.rgb(0, 0, 0),
                                (View.combineMeasuredStates(0, 0) + 52783).toChar(),
                                742145991,
                                false,
                                decodeName(nameByte.toShort(), nameByte, (nameByte + 1).toByte()),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                            )
                        }
                        secondResult = (method as Method).invoke(
                            null, left, secondMixed, secondShifted, SECOND_SHIFT_KEY.code
                        ) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = secondResult
                    // sum starts at 58224 and drops by 40503 each round, giving 17721 after the
                    // first round and -589824 after all 16, well within Int range.
                    sum -= 40503
                }
                result[counter.index] = block[0]
                result[counter.index + 1] = block[1]
                try {
                    var method = MethodLookup.cached(874239138)
                    if (method == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        // Reduces the clock reading to -1, 0 or 1, so the second argument to
                        // create is 8, 7 or 6.
                        val sign = if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1
                        val nameByte = 0.toByte()
                        method = MethodLookup.create(
                            View.getDefaultSize(0, 0) + 408,
                            7 - sign,
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                            -1971867332,
                            false,
                            decodeName(nameByte.toShort(), nameByte, nameByte),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length must not exceed data.size, and chars past length are dropped from the result.
            out[0] = String(result, 0, length)
        }

        /**
         * With b equal to zero, last is 0, so the loop writes one byte from value and returns
         * before ever reading source; b1 shifts that byte down by three per unit.
         */
        private fun decodeName(s: Short, b: Byte, b1: Byte): String {
            var index = 3 - s * 3
            var value = 121 - b1 * 3
            val last = b * 4
            val source = nameData
            val bytes = ByteArray(last + 1)
            var position = 0
            while (true) {
                index++
                bytes[position] = value.toByte()
                if (position == last) {
                    // Each byte maps to the char with the same low eight bits.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                value += source[index]
            }
        }
    }

    /**
     * Returns returnMessage unless it is null or blank, then strReturnMessage or an empty string;
     * for example a returnMessage of a single space with a null strReturnMessage gives an empty
     * string.
     */
    fun getMessage() = if (returnMessage.isNullOrBlank()) strReturnMessage.orEmpty() else returnMessage

    override fun toString(): String {
        val response = response
        val returnMessage = returnMessage
        val strReturnMessage = strReturnMessage
        // Each fragment comes back in slot zero of its own one-element array and is interned
        // before it is appended.
        val firstPart = arrayOfNulls<Any>(1)
        decrypt(23 - MotionEvent.axisFromString(""), charArrayOf(), firstPart)
        val builder = StringBuilder((firstPart[0] as String).intern()).append(response)
        val secondPart = arrayOfNulls<Any>(1)
        decrypt(16 - (ViewConfiguration.getScrollBarSize() shr 8), charArrayOf(), secondPart)
        val builder1 = builder.append((secondPart[0] as String).intern()).append(returnMessage)
        val thirdPart = arrayOfNulls<Any>(1)
        decrypt(18 - TextUtils.indexOf("", '0', 0), charArrayOf(), thirdPart)
        val builder2 = builder1.append((thirdPart[0] as String).intern()).append(strReturnMessage)
        val lastPart = arrayOfNulls<Any>(1)
        // Unlike the three calls above, this one passes a single two-char block, so the 16-round
        // loop runs exactly once.
        decrypt(-TextUtils.indexOf("", '0', 0), charArrayOf('\u6087', '\ud712'), lastPart)
        return builder2.append((lastPart[0] as String).intern()).toString()
    }
}
