/*
 * Holds a bill-payment response of three nullable strings, which Gson fills from the JSON keys in
 * the annotations and which Android passes between components through a Parcel. writeToParcel and
 * the nested Creator move the fields in one shared order. toString joins the three values with
 * four text pieces that the private decode routine builds from char arrays. decode depends on four
 * key chars that the companion's init block sets, and on helper methods that MethodLookup finds by
 * reflection and caches under fixed numeric ids.
 */
package app.com.brd.data.models.paymentsmodels

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import reflect.DecodeState3
import reflect.MethodLookup
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method
import kotlin.math.sign

data class MultipleBillsDetail(

    @SerializedName("Response")
    val response: String?, @SerializedName("strReturnMessage")
    val strReturnMessage: String?, @SerializedName("strSumOfBill")
    val strSumOfBill: String?
) : Parcelable {

    /**
     * Writes the fields in the order response, strReturnMessage, strSumOfBill, which
     * createFromParcel reads back. Changing the order on one side only would swap the values on
     * the other side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(response)
        parcel.writeString(strReturnMessage)
        parcel.writeString(strSumOfBill)
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilds a MultipleBillsDetail from a Parcel. Android reaches it through the CREATOR field
     * below.
     */
    class Creator : Parcelable.Creator<MultipleBillsDetail> {
        override fun createFromParcel(parcel: Parcel): MultipleBillsDetail {
            return MultipleBillsDetail(parcel.readString(), parcel.readString(), parcel.readString())
        }

        /**
         * Returns an array of the requested size in which every slot is null.
         */
        override fun newArray(size: Int): Array<MultipleBillsDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Supplies the values that decodeName subtracts byte by byte. It is read only when a call
         * asks for more than one byte.
         */
        private val nameTable = byteArrayOf()
        private const val nameSeed = 1

        /**
         * The four keys start as zero chars. decode must not run until initKeys has replaced them.
         */
        private var secondMixKey = '\u0000'
        private var secondFoldKey = '\u0000'
        private var firstMixKey = '\u0000'
        private var firstFoldKey = '\u0000'

        /**
         * Companion property initializers and init blocks run in the order they are written, so
         * the keys are set during class initialization, before toString can call decode.
         */
        init {
            initKeys()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<MultipleBillsDetail> = Creator()

        private fun initKeys() {
            secondMixKey = '\u62fd'
            secondFoldKey = '\u80bb'
            firstMixKey = '\u048d'
            firstFoldKey = '\u82e9'
        }

        // Decodes character pairs in 16 rounds; each half-round is done by a reflectively resolved helper.
        private fun decode(length: Int, input: CharArray): String {
            // The input is read two chars at a time, so its length must be even. Otherwise
            // input[position + 1] fails on the last pair. Only the helper invoked after each pair
            // can move state.position forward, because nothing else in this loop changes it.
            val state = DecodeState3()
            val output = CharArray(input.size)
            state.position = 0
            val block = CharArray(2)
            while (state.position < input.size) {
                block[0] = input[state.position]
                block[1] = input[state.position + 1]
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds. Int
                // arithmetic lets it run below zero.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    // Each half-round mixes one half with sum and with a key derived from
                    // firstMixKey. The helper combines that result with the other half, the
                    // shifted value and firstFoldKey, and its returned char replaces block[1].
                    val firstMixed = (left.code + sum) xor
                            ((left.code shl 4) + (firstMixKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val firstShifted = left.code ushr 5
                    val newRight = try {
                        var method = MethodLookup.getCached(-1840227751)
                        if (method == null) {
                            val cpuTime = android.os.Process.getElapsedCpuTime()
                            val seed = nameSeed.toByte()
                            val seedLess = (seed - 1).toByte()
                            method = MethodLookup.resolve(
                                393 - cpuTime.sign,
                                (ViewConfiguration.getEdgeSlop() shr 16) + 10,
                                (52782 - TextUtils.lastIndexOf("", '0')).toChar(),
                                742145991,
                                false,
                                decodeName(seed.toInt(), seedLess.toInt(), seedLess.toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, right.code, firstMixed, firstShifted, firstFoldKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The new right half feeds the second half-round. The order right-then-left
                    // within a round therefore matters.
                    block[1] = newRight
                    val currentLeft = block[0]
                    val secondMixed = (newRight.code + sum) xor
                            ((newRight.code shl 4) + (secondMixKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val secondShifted = newRight.code ushr 5
                    val newLeft = try {
                        var method = MethodLookup.getCached(-1840227751)
                        if (method == null) {
                            val seed = nameSeed.toByte()
                            val seedLess = (seed - 1).toByte()
                            method = MethodLookup.resolve(
                                392 - View.resolveSize(0, 0),
                                (ViewConfiguration.getEdgeSlop() shr 16) + 10,
                                (52783 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                                742145991,
                                false,
                                decodeName(seed.toInt(), seedLess.toInt(), seedLess.toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, currentLeft.code, secondMixed, secondShifted, secondFoldKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                }
                output[state.position] = block[0]
                output[state.position + 1] = block[1]
                // After all 16 rounds the pair is stored, and then a second helper receives state
                // twice. This is the step the loop depends on to advance.
                try {
                    var method = MethodLookup.getCached(874239138)
                    if (method == null) {
                        val complexValue = TypedValue.complexToFloat(0)
                        val seed = (nameSeed - 1).toByte()
                        method = MethodLookup.resolve(
                            Color.argb(0, 0, 0, 0) + 408,
                            (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) + 6,
                            (android.os.Process.myPid() shr 22).toChar(),
                            -1971867332,
                            false,
                            decodeName(seed.toInt(), seed.toInt(), seed.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars of the output are kept.
            return String(output, 0, length)
        }

        /**
         * Builds a byte string of count * 3 + 1 bytes. The first byte is 121 - base * 3, and each
         * later byte is the previous one minus the next nameTable entry, starting at index 4 -
         * offset * 3. When count is 0, as in every call in decode, the method returns one byte
         * right away and never reads the table.
         */
        private fun decodeName(base: Int, offset: Int, count: Int): String {
            var value = 121 - base * 3
            val table = nameTable
            var index = 4 - offset * 3
            val lastIndex = count * 3
            val bytes = ByteArray(lastIndex + 1)
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                if (position == lastIndex) {
                    // Masks each byte with 0xff, so negative bytes become chars in the range 0 to
                    // 255 instead of sign-extended values.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                position++
                value -= table[index]
                index++
            }
        }
    }

    override fun toString(): String {
        // Each text piece is produced by decode and interned. The length argument comes from the
        // expression passed in.
        val head = decode((ViewConfiguration.getDoubleTapTimeout() shr 16) + 29, charArrayOf()).intern()
        val afterResponse = decode(View.MeasureSpec.getSize(0) + 19, charArrayOf()).intern()
        val afterReturnMessage = decode(android.os.Process.getElapsedCpuTime().sign + 14, charArrayOf()).intern()
        val tail = decode(Drawable.resolveOpacity(0, 0) + 1, charArrayOf('\ue7f9', '\u4a1a')).intern()
        // Null fields appear as the text "null" through Kotlin string templates.
        return "$head$response$afterResponse$strReturnMessage$afterReturnMessage$strSumOfBill$tail"
    }
}
