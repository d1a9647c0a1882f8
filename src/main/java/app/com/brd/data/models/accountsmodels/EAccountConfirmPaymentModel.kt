/*
 * Holds the three string fields of a payment-confirmation response read through Gson, with
 * hand-written equality, hashing and text form. The companion object prepares a character table
 * and a key in its initializer, and toString asks decodeString for each label it places before a
 * field value. decodeString runs every table character and the key through a method fetched by
 * reflection, then turns the encoded characters into text two at a time using row and column
 * positions, and finally XORs every result character. buildName supplies the one-character name
 * argument passed to each reflective lookup.
 */
package app.com.brd.data.models.accountsmodels

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method
import reflection.DualMap
import reflection.MethodLookup

/**
 * Every field is nullable, and equals, hashCode and toString below all handle null values
 * explicitly.
 */
data class EAccountConfirmPaymentModel(
    @field:SerializedName("Response")
    val response: String?,
    @field:SerializedName("result")
    val result: String?,
    @field:SerializedName("strReturnMessage")
    val strReturnMessage: String?
) {
    companion object {

        /**
         * Read only by buildName, and only when its count argument is above zero, which no call
         * here uses.
         */
        private val nameBytes: ByteArray = byteArrayOf()
        /**
         * Null until the companion initializer runs; decodeString skips its table-mapping step
         * only when this is null.
         */
        private var decodeChars: CharArray? = null
        /**
         * Passed through the reflective mapping method in decodeString; the mapped value becomes
         * the row width for all position arithmetic.
         */
        private var decodeKey: Char = '\u0000'

        /**
         * Runs when the companion is first touched, so the table and key are set before toString
         * can reach decodeString.
         */
        init {
            initDecodeTables()
        }

        private fun initDecodeTables() {
            decodeChars = charArrayOf()
            decodeKey = '\u0cf0'
        }

        // Decodes an obfuscated character block and stores the resulting string in output[0].
        private fun decodeString(encodedData: CharArray, decodeLength: Int, offset: Byte, output: Array<Any?>) {
            // Shared holder for the current pair position, its two characters and their rows and
            // columns; the reflective calls below receive it as arguments.
            val charDict = DualMap()
            var baseMapChars: CharArray? = decodeChars
            // Each table character is replaced by its mapped value in a fresh array, so the stored
            // table itself is left unchanged.
            if (baseMapChars != null) {
                val length = baseMapChars.size
                val decryptedTempArray = CharArray(length)
                var index = 0
                while (index < length) {
                    val mapped = try {
                        // Reuses a method already found for this id; otherwise it is loaded with
                        // arguments computed from runtime values.
                        var method = MethodLookup.cached(1367257159)
                        if (method == null) {
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            // With a positive CPU time the sign term is 1, giving 320; a touch
                            // slop under 256 shifts to 0, giving 6.
                            val first = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 319
                            val second = (ViewConfiguration.getTouchSlop() shr 8) + 6
                            // Color.rgb(0, 0, 0) is the Int -16777216, so adding 16780429 gives
                            // 3213, the same value the key lookup below reaches when the scroll
                            // bar size is under 256.
                            val third = (Color.rgb(0, 0, 0) + 16780429).toChar()
                            method = MethodLookup.load(
                                first, second, third, -283978279, false, buildName(0, 0, 2),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, baseMapChars[index].code) as Char
                    } catch (e: Throwable) {
                        // Unwraps the reflection wrapper so callers see the exception thrown by
                        // the invoked method itself.
                        throw e.cause ?: e
                    }
                    decryptedTempArray[index] = mapped
                    index++
                }
                baseMapChars = decryptedTempArray
            }
            // The key goes through the same method id as the table, so under normal runtime values
            // both lookups compute matching load arguments of 320, 6 and 3213.
            val decodeVal = try {
                var method = MethodLookup.cached(1367257159)
                if (method == null) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val first = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 319
                    val second = 6 - (ViewConfiguration.getTapTimeout() shr 16)
                    val third = ((ViewConfiguration.getScrollBarSize() shr 8) + 3213).toChar()
                    method = MethodLookup.load(
                        first, second, third, -283978279, false, buildName(0, 0, 2),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, decodeKey.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Used as the row width: a table index is row times keyCode plus column.
            val keyCode = decodeVal.code
            val decodedMessage = CharArray(decodeLength)
            val enIndex: Int
            // An odd length leaves one unpaired character at the end, which is only shifted down
            // by offset; an even length is handled entirely in pairs.
            if (decodeLength % 2 != 0) {
                enIndex = decodeLength - 1
                decodedMessage[enIndex] = (encodedData[enIndex].code - offset).toChar()
            } else {
                enIndex = decodeLength
            }
            // Walks encodedData two characters at a time up to enIndex; encodedData must hold at
            // least decodeLength characters.
            if (enIndex > 1) {
                charDict.position = 0
                while (charDict.position < enIndex) {
                    charDict.charA = encodedData[charDict.position]
                    charDict.charB = encodedData[charDict.position + 1]
                    // A pair of identical characters skips the table and is shifted down by
                    // offset, like the unpaired last character.
                    if (charDict.charA == charDict.charB) {
                        decodedMessage[charDict.position] = (charDict.charA.code - offset).toChar()
                        decodedMessage[charDict.position + 1] = (charDict.charB.code - offset).toChar()
                    } else {
                        // The returned Int is compared with charDict.secondColumn to choose among
                        // three cases; the row and column fields read below are not assigned in
                        // this method before this call, so their values are those charDict holds
                        // afterwards.
                        val compMachine = try {
                            val args = arrayOf<Any?>(
                                charDict, charDict, keyCode, charDict, charDict, keyCode,
                                charDict, charDict, keyCode, charDict, charDict, keyCode, charDict
                            )
                            var method = MethodLookup.cached(-171403031)
                            if (method == null) {
                                val first = 111 - TextUtils.indexOf("", '0')
                                val second = 6 - Color.blue(0)
                                val third = (-1 - MotionEvent.axisFromString("")).toChar()
                                method = MethodLookup.load(
                                    first, second, third, 1269103991, false, buildName(0, 0, 0),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                        Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Matching columns: the first output character comes from a second
                        // reflective index, the second from the pair's own row and column.
                        if (compMachine == charDict.secondColumn) {
                            val compMachine1 = try {
                                val args = arrayOf<Any?>(
                                    charDict, charDict, keyCode, keyCode, charDict, charDict,
                                    keyCode, keyCode, charDict, keyCode, charDict
                                )
                                var method = MethodLookup.cached(-269196218)
                                if (method == null) {
                                    val complexToFloat = TypedValue.complexToFloat(0)
                                    // complexToFloat(0) is 0.0, so the sign term is 0 and first is
                                    // 302; the packed position type of 0L gives second 6, and the
                                    // zero fraction gives 17106.
                                    val first = 302 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                                    val second = 6 - ExpandableListView.getPackedPositionType(0L)
                                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                    val third = (17106 -
                                            (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)).toChar()
                                    method = MethodLookup.load(
                                        first, second, third, 1368916440, false, buildName(0, 0, 3),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Int::class.java, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val compMachine2 = (charDict.secondRow * keyCode) + charDict.secondColumn
                            decodedMessage[charDict.position] = baseMapChars!![compMachine1]
                            decodedMessage[charDict.position + 1] = baseMapChars[compMachine2]
                        } else if (charDict.firstRow == charDict.secondRow) {
                            charDict.firstColumn = (charDict.firstColumn + keyCode - 1) % keyCode
                            charDict.secondColumn = (charDict.secondColumn + keyCode - 1) % keyCode
                            val compMachine1 = (charDict.firstRow * keyCode) + charDict.firstColumn
                            val compMachine2 = (charDict.secondRow * keyCode) + charDict.secondColumn
                            decodedMessage[charDict.position] = baseMapChars!![compMachine1]
                            decodedMessage[charDict.position + 1] = baseMapChars[compMachine2]
                        } else {
                            // Different rows and columns: each character keeps its own row and
                            // takes the other character's column.
                            val compMachine1 = (charDict.firstRow * keyCode) + charDict.secondColumn
                            val compMachine2 = (charDict.secondRow * keyCode) + charDict.firstColumn
                            decodedMessage[charDict.position] = baseMapChars!![compMachine1]
                            decodedMessage[charDict.position + 1] = baseMapChars[compMachine2]
                        }
                    }
                    charDict.position += 2
                }
            }
            // Applied to every position, including the unpaired and identical-pair characters, so
            // all output passes through the same XOR.
            for (i in 0 until decodeLength) {
                decodedMessage[i] = (decodedMessage[i].code xor 0x359a).toChar()
            }
            // The result comes back through the one-element array rather than as a return value.
            output[0] = String(decodedMessage)
        }

        // Builds a reflective method name from the name bytes, one char per byte (high byte zero).
        private fun buildName(count: Int, start: Int, offset: Byte): String {
            // Every call here passes count 0 and start 0, so length is 0 and the loop writes
            // offset + 117 once and returns; buildName(0, 0, 2) yields a single character with
            // code 119.
            var value = offset + 117
            var index = 4 - start * 4
            val length = count * 3
            val source = nameBytes
            val nameOut = ByteArray(length + 1)
            var position = 0
            while (true) {
                nameOut[position] = value.toByte()
                if (position == length) {
                    // Masking with 0xFF keeps byte values above 127 from becoming negative char
                    // codes.
                    return String(CharArray(nameOut.size) { (nameOut[it].toInt() and 0xFF).toChar() })
                }
                position++
                val step = source[index]
                index++
                value -= step
            }
        }
    }

    /**
     * Folds the three fields with the usual 31 multiplier, counting a null field as 0, so models
     * that are equal under equals also get equal hashes.
     */
    override fun hashCode(): Int {
        var result = response?.hashCode() ?: 0
        result = 31 * result + (this.result?.hashCode() ?: 0)
        result = 31 * result + (strReturnMessage?.hashCode() ?: 0)
        return result
    }

    /**
     * Equal only to another instance of this class whose three fields all compare equal, with two
     * nulls counting as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EAccountConfirmPaymentModel) return false

        if (response != other.response) return false
        if (result != other.result) return false
        if (strReturnMessage != other.strReturnMessage) return false

        return true
    }

    /**
     * Builds label-then-value text for the three fields, each label coming from decodeString and
     * interned, and ends with one more decoded string. A null field is appended as the text null.
     */
    override fun toString(): String {
        val decodeResult25 = arrayOfNulls<Any>(1)
        // View.resolveSize(0, 0) gives 0, so this label is decoded at length 37, with offset 75
        // when the touch slop is under 256.
        decodeString(
            charArrayOf(),
            37 - View.resolveSize(0, 0),
            ((ViewConfiguration.getTouchSlop() shr 8) + 75).toByte(),
            decodeResult25
        )
        val builder = StringBuilder((decodeResult25[0] as String).intern()).append(response)
        val decodeResult26 = arrayOfNulls<Any>(1)
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        // Color.green(0) is 0, giving length 9; the zero fraction makes the offset 45.
        decodeString(
            charArrayOf(),
            9 - Color.green(0),
            ((if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 45).toByte(),
            decodeResult26
        )
        builder.append((decodeResult26[0] as String).intern()).append(result)
        val decodeResult27 = arrayOfNulls<Any>(1)
        // Gives length 19 and offset 14 when the fling velocity and scroll delay are each under
        // 65536.
        decodeString(
            charArrayOf(),
            19 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
            ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 14).toByte(),
            decodeResult27
        )
        builder.append((decodeResult27[0] as String).intern()).append(strReturnMessage)
        val decodeResult28 = arrayOfNulls<Any>(1)
        val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // getOffsetBefore("", 0) is 0, so the length is 1 and the odd-length branch alone produces
        // the only character, shifted by an offset of 0 because the converted degrees are 0.0.
        decodeString(
            charArrayOf('\u35b3'),
            1 - TextUtils.getOffsetBefore("", 0),
            (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1).toByte(),
            decodeResult28
        )
        return builder.append((decodeResult28[0] as String).intern()).toString()
    }
}
