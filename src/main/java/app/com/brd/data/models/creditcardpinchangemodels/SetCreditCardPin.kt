/*
 * Holds the two-string reply of a PIN-set call, filled by Gson through the @SerializedName keys,
 * and makes it Parcelable so it can pass between Android components. writeToParcel writes response
 * and then strReturnMessage, and CREATOR.createFromParcel reads them back in that same order.
 * equals and hashCode both look at the same two nullable fields. toString builds its text from
 * three fixed pieces made at runtime by decryptInto. decryptInto converts its key characters
 * through methods fetched by MethodLookup, runs a pairwise table lookup over the input characters
 * and XORs each result, while decodeString supplies the name argument that MethodLookup.load
 * needs.
 */
package app.com.brd.data.models.creditcardpinchangemodels

import android.os.Parcel
import android.os.Parcelable
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import reflect.MethodLookup
import app.reflect.ParsedFields
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

/**
 * Both properties are nullable because Gson leaves a property null when its key is absent from the
 * JSON.
 */
data class SetCreditCardPin(

        @SerializedName("Response")
        val response: String?,
        @SerializedName("strReturnMessage")
        val strReturnMessage: String?
) : Parcelable {

    /**
     * The write order must match the read order in createFromParcel, or the two values come back
     * swapped.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(response)
        parcel.writeString(strReturnMessage)
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each decryptInto call writes its result into a one-element array, and intern() then returns
     * the canonical pooled instance of that text.
     */
    override fun toString(): String {
        val os = arrayOfNulls<Any>(1)
        decryptInto(charArrayOf(), 26 - (ViewConfiguration.getTapTimeout() shr 16), (View.resolveSizeAndState(0, 0, 0) + 94).toByte(), os)
        val s = (os[0] as String).intern()
        val os1 = arrayOfNulls<Any>(1)
        decryptInto(charArrayOf(), TextUtils.indexOf("", '0', 0, 0) + 20, (MotionEvent.axisFromString("") + 98).toByte(), os1)
        val s1 = (os1[0] as String).intern()
        val os2 = arrayOfNulls<Any>(1)
        decryptInto(charArrayOf('\u35dd'), 1 - (ViewConfiguration.getKeyRepeatDelay() shr 16), ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 42).toByte(), os2)
        val s2 = (os2[0] as String).intern()
        // A null property is joined as the text "null", because Kotlin's String.plus calls
        // toString on a nullable argument.
        return s + response + s1 + strReturnMessage + s2
    }

    /**
     * Uses the 31-multiplier scheme with 0 for null, so response "a" (hash 97) with a null message
     * gives 31 * 97 + 0 = 3007.
     */
    override fun hashCode(): Int {
        var result = response?.hashCode() ?: 0
        result = 31 * result + (strReturnMessage?.hashCode() ?: 0)
        return result
    }

    /**
     * Identity is checked first as a fast path, and then each property is compared with ==, which
     * is null-safe in Kotlin.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetCreditCardPin) return false
        if (response != other.response) return false
        if (strReturnMessage != other.strReturnMessage) return false
        return true
    }


    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that the Parcelable
     * framework looks up by name.
     */
    companion object CREATOR : Parcelable.Creator<SetCreditCardPin> {
        override fun createFromParcel(parcel: Parcel): SetCreditCardPin {
            // readString may return null, which the nullable constructor parameters accept, and
            // the two calls must stay in writeToParcel's order.
            return SetCreditCardPin(parcel.readString(), parcel.readString())
        }

        /**
         * Elements start as null, which is why the return type is Array<SetCreditCardPin?>.
         */
        override fun newArray(size: Int): Array<SetCreditCardPin?> {
            return arrayOfNulls(size)
        }


        //密钥字符表
        private var keyChars = charArrayOf()
        //密钥字符，转换后作为密钥表的宽度
        private var keyChar = '\u0cf3'
        //密钥表，字节数组
        private val keyTable: ByteArray = byteArrayOf()

        /**
         * cs is the input, i is the output length, b is a shift subtracted in the pass-through
         * cases, and os[0] receives the result. Key characters are converted first, then the width
         * character, then the pairs are transformed, and last every character is XORed.
         */
        private fun decryptInto(cs: CharArray, i: Int, b: Byte, os: Array<Any?>) {

            // One instance holds the pair cursor and the two current characters, and it is passed
            // as most of the arguments to the reflected calls below.
            val omStringDecoder = ParsedFields()

            //先用反射方法逐个转换密钥字符
            var table = keyChars
            // Every key character goes through the same looked-up method, id 1367257159, and the
            // results form the lookup table used for the pair outputs.
            val length = table.size
            val convertedKeys = CharArray(length)
            var index = 0
            while (index < length) {
                val c = table[index]
                val charValue = try {
                    val os1 = arrayOf<Any?>(c.code)
                    // find returns a cached Method or null, and only on null is the method loaded
                    // with computed arguments and a name built by decodeString.
                    var o1 = MethodLookup.find(1367257159)
                    if (o1 == null) {
                        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val i6 = 320 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)
                        val i7 = ExpandableListView.getPackedPositionChild(0L) + 7
                        val c1 = (View.resolveSize(0, 0) + 3213).toChar()
                        val b1: Byte = 0
                        val b2 = (b1 + 1).toByte()
                        o1 = MethodLookup.load(i6, i7, c1, -283978279, false,
                                decodeString(b1.toShort(), b2.toShort(), (b2 - 1).toByte()),
                                arrayOf<Class<*>>(Int::class.java))
                    }
                    (o1 as Method).invoke(null, *os1) as Char
                } catch (e: Throwable) {
                    // invoke wraps any exception the target throws, so the cause is rethrown to
                    // surface the real error.
                    throw e.cause ?: e
                }
                convertedKeys[index] = charValue
                index++
            }
            // From here on, table holds the converted characters and no longer the raw keyChars.
            table = convertedKeys

            // The converted keyChar is the table width: it is the modulus for column shifts and
            // the multiplier in every row * width + column index.
            val c = keyChar
            val charValue = try {
                val os1 = arrayOf<Any?>(c.code)
                var o1 = MethodLookup.find(1367257159)
                if (o1 == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val i2 = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 320
                    val i3 = 6 - View.MeasureSpec.makeMeasureSpec(0, 0)
                    val c1 = (3213 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()
                    val b1: Byte = 0
                    val b2 = (b1 + 1).toByte()
                    o1 = MethodLookup.load(i2, i3, c1, -283978279, false,
                            decodeString(b1.toShort(), b2.toShort(), (b2 - 1).toByte()),
                            arrayOf<Class<*>>(Int::class.java))
                }
                (o1 as Method).invoke(null, *os1) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // The output holds i characters, and each one is written by exactly one branch below.
            val cs1 = CharArray(i)
            val iT: Int
            // With an odd length, the last character has no partner, so it is only shifted by b.
            // For i = 1, iT is 0, cs1[0] = cs[0] - b, and the pair loop is skipped.
            if (i % 2 != 0) {
                iT = i - 1
                cs1[iT] = (cs[iT].code - b).toChar()
            } else {
                iT = i
            }
            // The pair loop runs only when at least one full pair exists.
            if (iT > 1) {
                omStringDecoder.position = 0
                while (omStringDecoder.position < iT) {
                    omStringDecoder.first = cs[omStringDecoder.position]
                    omStringDecoder.second = cs[omStringDecoder.position + 1].code
                    // A pair of identical characters skips the table lookup, and both characters
                    // are just shifted down by b.
                    if (omStringDecoder.first.code == omStringDecoder.second) {
                        cs1[omStringDecoder.position] = (omStringDecoder.first.code - b).toChar()
                        cs1[omStringDecoder.position + 1] = (omStringDecoder.second - b).toChar()
                    } else {
                        val intValue = try {
                            val os1 = arrayOf<Any?>(omStringDecoder, omStringDecoder, charValue.code,
                                    omStringDecoder, omStringDecoder, charValue.code,
                                    omStringDecoder, omStringDecoder, charValue.code,
                                    omStringDecoder, omStringDecoder, charValue.code,
                                    omStringDecoder)
                            // This reflected result is compared with secondColumn to choose among
                            // the three table cases.
                            var o1 = MethodLookup.find(-171403031)
                            if (o1 == null) {
                                val i3 = ExpandableListView.getPackedPositionGroup(0L) + 112
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                val i4 = 7 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                                val c1 = View.getDefaultSize(0, 0).toChar()
                                val b1: Byte = 0
                                val b2 = (b1 + 3).toByte()
                                o1 = MethodLookup.load(i3, i4, c1, 1269103991, false,
                                        decodeString(b1.toShort(), b2.toShort(), (b2 - 3).toByte()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                                Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                                Any::class.java, Any::class.java, Int::class.java, Any::class.java))
                            }
                            (o1 as Method).invoke(null, *os1) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // On a match, the first output index comes from another reflected call,
                        // and the second uses the row-major formula.
                        if (intValue == omStringDecoder.secondColumn) {
                            val intValue1 = try {
                                val os1 = arrayOf<Any?>(omStringDecoder, omStringDecoder, charValue.code,
                                        charValue.code, omStringDecoder, omStringDecoder, charValue.code,
                                        charValue.code, omStringDecoder, charValue.code, omStringDecoder)
                                var o1 = MethodLookup.find(-269196218)
                                if (o1 == null) {
                                    val i3 = TextUtils.indexOf("", '0', 0) + 303
                                    val i4 = 5 - KeyEvent.getModifierMetaStateMask().toByte()
                                    val c1 = (17106 - TextUtils.getOffsetAfter("", 0)).toChar()
                                    val b1: Byte = 0
                                    val b2: Byte = b1
                                    o1 = MethodLookup.load(i3, i4, c1, 1368916440, false,
                                            decodeString(b1.toShort(), b2.toShort(), b2),
                                            arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                                    Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                                                    Int::class.java, Any::class.java))
                                }
                                (o1 as Method).invoke(null, *os1) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // The index is row-major, so with width 5, secondRow 2 and
                            // secondColumn 3 the index is 2 * 5 + 3 = 13.
                            val i3 = omStringDecoder.secondRow * charValue.code + omStringDecoder.secondColumn
                            cs1[omStringDecoder.position] = table[intValue1]
                            cs1[omStringDecoder.position + 1] = table[i3]
                        } else if (omStringDecoder.firstRow == omStringDecoder.secondRow) {
                            //同一行：两个列号各自循环左移一位
                            omStringDecoder.firstColumn = (omStringDecoder.firstColumn + charValue.code - 1) % charValue.code
                            // Adding width - 1 before the modulo keeps the value non-negative, so
                            // with width 5, column 0 becomes (0 + 4) % 5 = 4 and wraps to the last
                            // column.
                            omStringDecoder.secondColumn = (omStringDecoder.secondColumn + charValue.code - 1) % charValue.code
                            // The shifted columns are stored back into omStringDecoder, so they
                            // are part of its state after this step.
                            val i3 = omStringDecoder.firstRow * charValue.code + omStringDecoder.firstColumn
                            val i4 = omStringDecoder.secondRow * charValue.code + omStringDecoder.secondColumn
                            cs1[omStringDecoder.position] = table[i3]
                            cs1[omStringDecoder.position + 1] = table[i4]
                        } else {
                            //不同行：交换两个字符的列号
                            val i3 = omStringDecoder.firstRow * charValue.code + omStringDecoder.secondColumn
                            val i4 = omStringDecoder.secondRow * charValue.code + omStringDecoder.firstColumn
                            cs1[omStringDecoder.position] = table[i3]
                            cs1[omStringDecoder.position + 1] = table[i4]
                        }
                    }
                    // The cursor advances by a whole pair, and it stops before iT, so an odd
                    // trailing character is never read as a pair.
                    omStringDecoder.position += 2
                }
            }
            var i5 = 0
            while (i5 < i) {
                // The XOR with 0x359a is applied to all i characters, including the odd tail and
                // the shifted equal pairs.
                cs1[i5] = (cs1[i5].code xor 0x359a).toChar()
                i5++
            }
            // The method returns Unit, so the caller gets the string through the os array it
            // passed in.
            os[0] = String(cs1)

        }


        //解码字符串
        private fun decodeString(s: Short, s1:Short, b: Byte): String {

            // The first byte written is 120 - s1, and each later byte subtracts the next keyTable
            // entry from the running value.
            var stableDecode = 120 - s1
            // The output has s * 4 + 1 bytes, so when s is 0 the loop writes one byte and stops
            // before reading keyTable.
            val i = s * 4
            //解码后字符串的长度
            val decodeStrWithNullsLenght = i + 1
            //密钥表偏移
            var offset = b*4+4
            val bs = keyTable
            //创建字节数组，用来存储解码后的字符
            val bs1 = ByteArray(decodeStrWithNullsLenght)
            var j = -1
            if (bs == null) {
                stableDecode = -stableDecode + i
                offset++
                j = -1
            }
            do {
                j++
                //写入当前字符
                bs1[j] = stableDecode.toByte()
                // The loop stops right after writing index i, which is the final slot of bs1.
                if (j == i) break
                //用密钥表计算下一个字符
                stableDecode -= bs[offset]
                offset++
            } while (true)

            // ISO_8859_1 maps each byte to exactly one character in 0 to 255, so the string length
            // equals the array length.
            return String(bs1, Charsets.ISO_8859_1)

        }

    }
}
