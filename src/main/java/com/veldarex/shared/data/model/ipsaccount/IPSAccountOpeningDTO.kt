/*
 * Carries the IPS account-opening reply parsed by Gson and lets it pass between Android components
 * as a Parcelable. The three nullable strings are written, then read back by the nested Creator
 * (exposed as CREATOR), in one fixed order. toString assembles its labels at runtime: decode turns
 * char pairs into text over 16 rounds, and each half-round is a method found by reflection under a
 * name that methodName builds from nameBytes.
 */
package com.veldarex.shared.data.model.ipsaccount

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.CounterHolder
import reflect.MethodLookup
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

data class IPSAccountOpeningDTO(

    @SerializedName("Response")
    val response: String?,

    @SerializedName("Return value")
    val returnValue: String?,

    @SerializedName("strReturnMessage")
    val strReturnMessage: String?
) : Parcelable {

    /**
     * The write order must match createFromParcel: response, returnValue, then strReturnMessage.
     * Swapping two writes would silently swap those fields on the reading side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(response)
        parcel.writeString(returnValue)
        parcel.writeString(strReturnMessage)
    }

    /**
     * Zero, because the parcel holds only strings and no file descriptors.
     */
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<IPSAccountOpeningDTO> {
        /**
         * Reads the strings in write order; readString may return null, which the nullable fields
         * accept.
         */
        override fun createFromParcel(parcel: Parcel): IPSAccountOpeningDTO {
            return IPSAccountOpeningDTO(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Gives a typed array whose slots stay null until the caller fills them.
         */
        override fun newArray(size: Int): Array<IPSAccountOpeningDTO?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each label is decoded into a one-element array, cast to String and interned, then
     * interleaved with the three field values; the length arguments come from framework calls on
     * constant zero or empty inputs.
     */
    override fun toString(): String {
        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
        val firstPart = arrayOfNulls<Any>(1)
        decode((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 30, charArrayOf(), firstPart)
        val builder = StringBuilder((firstPart[0] as String).intern()).append(response)
        val secondPart = arrayOfNulls<Any>(1)
        // lastIndexOf finds no '0' in the empty string and returns -1, so this length is 14.
        decode(TextUtils.lastIndexOf("", '0') + 15, charArrayOf(), secondPart)
        builder.append((secondPart[0] as String).intern()).append(returnValue)
        val thirdPart = arrayOfNulls<Any>(1)
        // The trimmed length of "" is 0, giving a length of 19.
        decode(TextUtils.getTrimmedLength("") + 19, charArrayOf(), thirdPart)
        builder.append((thirdPart[0] as String).intern()).append(strReturnMessage)
        val complexValue = TypedValue.complexToFloat(0)
        val lastPart = arrayOfNulls<Any>(1)
        // complexToFloat(0) is 0f, so the length is 1 and only the first of the two decoded chars
        // is kept.
        decode(
            1 - (if (complexValue > 0f) 1 else if (complexValue == 0f) 0 else -1),
            charArrayOf('\ua889', '\uf8c1'),
            lastPart
        )
        return builder.append((lastPart[0] as String).intern()).toString()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IPSAccountOpeningDTO> = Creator()

        /**
         * Empty, so methodName works only when it reads no byte; its length argument is 0 in every
         * call here.
         */
        private val nameBytes = byteArrayOf()

        /**
         * The Mix keys enter the mixing terms, and the Round keys are passed to the reflected
         * half-round methods.
         */
        private val firstMixKey = '\ufd12'
        private val firstRoundKey = '\u4aa4'
        private val secondMixKey = '\u22b3'
        private val secondRoundKey = '\u22e0'

        // Decrypts pairs of chars in 16 rounds; each half round is computed by a method looked up at runtime.
        private fun decode(length: Int, chars: CharArray, out: Array<Any?>) {
            // The pair index lives in this holder, and only the reflected step call changes it, so
            // the outer loop relies on that call to end.
            val counter = CounterHolder()
            // Pairs are read at index and index+1, so chars needs an even length.
            val result = CharArray(chars.size)
            counter.index = 0
            val block = CharArray(2)
            while (counter.index < chars.size) {
                block[0] = chars[counter.index]
                block[1] = chars[counter.index + 1]
                var round = 0
                // sum starts at 58224 and drops by 40503 each round in Int arithmetic: 17721 after
                // round one, -22782 after round two.
                var sum = 58224
                while (round < 16) {
                    val high = block[1]
                    val low = block[0]
                    val firstMix = (low.code + sum) xor
                            ((low.code shl 4) + (firstMixKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val firstShift = low.code ushr 5
                    val firstValue = try {
                        // The cache is checked first, and resolve runs only when nothing is stored
                        // under this key.
                        var method = MethodLookup.findCached(-1840227751)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                ExpandableListView.getPackedPositionGroup(0L) + 392,
                                ExpandableListView.getPackedPositionType(0L) + 10,
                                (52783 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                                742145991,
                                false,
                                methodName(0, 0, 0),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, high.code, firstMix, firstShift, firstRoundKey.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions from the target method, so rethrowing the
                        // cause passes the original error to the caller.
                        throw e.cause ?: e
                    }
                    // The new right half goes into block[1] before the second half-round uses it
                    // as firstValue.
                    block[1] = firstValue
                    val current = block[0]
                    val secondMix = (firstValue.code + sum) xor
                            ((firstValue.code shl 4) + (secondMixKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val secondShift = firstValue.code ushr 5
                    val secondValue = try {
                        // This is the same cache key as the first half-round, so once a method is
                        // cached, both halves invoke it.
                        var method = MethodLookup.findCached(-1840227751)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                392 - ExpandableListView.getPackedPositionGroup(0L),
                                10 - Color.green(0),
                                (52783 - TextUtils.getTrimmedLength("")).toChar(),
                                742145991,
                                false,
                                methodName(0, 0, 0),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, current.code, secondMix, secondShift, secondRoundKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = secondValue
                    sum -= 40503
                    round++
                }
                // After 16 rounds, the pair is stored at its original positions in result.
                result[counter.index] = block[0]
                result[counter.index + 1] = block[1]
                try {
                    var method = MethodLookup.findCached(874239138)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            TextUtils.indexOf("", '0', 0) + 409,
                            TextUtils.indexOf("", '0', 0) + 7,
                            TextUtils.indexOf("", "", 0, 0).toChar(),
                            -1971867332,
                            false,
                            methodName(1, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    // advances the counter to the next pair
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length decoded chars become the string.
            out[0] = String(result, 0, length)
        }

        /**
         * Builds count+1 bytes. The first is seed*3+118, and each later one adds the next
         * nameBytes entry to a running total, reading from index 4-offset*2. With length 0, count
         * is 0, so the loop returns after one byte: methodName(0,0,0) gives one char of code 118,
         * and methodName(1,0,0) gives one of code 121.
         */
        private fun methodName(seed: Int, length: Byte, offset: Int): String {
            val count = length * 3
            var value = seed * 3 + 118
            val source = nameBytes
            var position = 4 - offset * 2
            val result = ByteArray(count + 1)
            var index = -1
            while (true) {
                index++
                result[index] = value.toByte()
                if (index == count) {
                    // each byte becomes one char with a zero high byte
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                // This is reached only when count is above 0, and nameBytes must then hold count
                // entries from the current position onward.
                val next = source[position]
                position++
                value += next
            }
        }
    }
}
