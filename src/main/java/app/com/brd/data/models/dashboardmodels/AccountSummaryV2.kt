/*
 * Holds a Gson-mapped account summary response with four fields, each bound to the JSON key in its
 * @SerializedName. toString joins those fields, each preceded by a label that decodeString
 * produces into a one-slot array, and ends with a suffix from the same routine. decodeString runs
 * 16 rounds over each pair of chars and hands each half-round, and the index advance, to methods
 * that MethodLookup resolves and caches by integer id. The companion's four key chars are set by
 * initKeys from the companion initializer, and every decodeString call reads them, so they hold
 * their values before any decoding.
 */
package app.com.brd.data.models.dashboardmodels

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.CounterHolder
import reflect.MethodLookup
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method

data class AccountSummaryV2(
    @Expose
    @SerializedName("Response")
    val response: String?,
    @Expose
    @SerializedName("outdtData")
    val outData: Any,
    @Expose
    @SerializedName("")
    val outDataset: Dataset?,
    @Expose
    @SerializedName("strReturnMessage")
    val strReturnMessage: String?) {

    /**
     * Appends in a fixed order: response, outData, outDataset, strReturnMessage, then the suffix.
     * Each decoded label is cast to String and interned, so equal labels share one instance.
     */
    override fun toString(): String {
        val response = this.response
        val outData = this.outData
        val outDataset = this.outDataset
        val strReturnMessage = this.strReturnMessage
        // The labels are stored encrypted and decoded on each call
        val responseLabelLength = 26 - ExpandableListView.getPackedPositionGroup(0L)
        val responseLabelChars = charArrayOf()
        val responseLabelOut = arrayOfNulls<Any>(1)
        decodeString(responseLabelLength, responseLabelChars, responseLabelOut)
        val responseLabel = (responseLabelOut[0] as String).intern()
        val builder = StringBuilder(responseLabel).append(response)
        // For any pid below 2^22 the shift yields 0, giving 10.
        val outDataLabelLength = (android.os.Process.myPid() shr 22) + 10
        val outDataLabelChars = charArrayOf()
        val outDataLabelOut = arrayOfNulls<Any>(1)
        decodeString(outDataLabelLength, outDataLabelChars, outDataLabelOut)
        val outDataBuilder = builder.append((outDataLabelOut[0] as String).intern()).append(outData)
        // resolveSize with size 0 and an unspecified spec returns 0, so this is 13.
        val outDatasetLabelLength = View.resolveSize(0, 0) + 13
        val outDatasetLabelChars = charArrayOf()
        val outDatasetLabelOut = arrayOfNulls<Any>(1)
        decodeString(outDatasetLabelLength, outDatasetLabelChars, outDatasetLabelOut)
        val outDatasetBuilder = outDataBuilder.append((outDatasetLabelOut[0] as String).intern()).append(outDataset)
        // The fading edge length is far below 2^16, so the shift yields 0 and the length is 19.
        val messageLabelLength = (ViewConfiguration.getFadingEdgeLength() shr 16) + 19
        val messageLabelChars = charArrayOf()
        val messageLabelOut = arrayOfNulls<Any>(1)
        decodeString(messageLabelLength, messageLabelChars, messageLabelOut)
        val messageBuilder = outDatasetBuilder.append((messageLabelOut[0] as String).intern()).append(strReturnMessage)
        // The tap timeout shifts to 0, so only the first char of the decoded pair is kept.
        val suffixLength = (ViewConfiguration.getTapTimeout() shr 16) + 1
        val suffixChars = charArrayOf('\uecc6', '\u4635')
        val suffixOut = arrayOfNulls<Any>(1)
        decodeString(suffixLength, suffixChars, suffixOut)
        return messageBuilder.append((suffixOut[0] as String).intern()).toString()
    }

    companion object {
        private val cipherData: ByteArray = byteArrayOf()

        private var secondRoundMask: Char = '\u0000'
        private var secondRoundKey: Char = '\u0000'
        private var firstRoundMask: Char = '\u0000'
        private var firstRoundKey: Char = '\u0000'

        init {
            initKeys()
        }

        internal fun initKeys() {
            secondRoundMask = '\uf732'
            secondRoundKey = '\uc874'
            firstRoundMask = '\u55ea'
            firstRoundKey = '\uff88'
        }

        // Decrypts pairs of chars in 16 rounds; each half-round is done by a method resolved at runtime
        private fun decodeString(length: Int, encoded: CharArray, out: Array<Any?>) {
            // The holder's index is the loop cursor. The loop only reads it, and the method
            // resolved under id 874239138 is what moves it forward, so the loop ends only through
            // that call.
            val counterHolder = CounterHolder()
            val chars = CharArray(encoded.size)
            counterHolder.index = 0
            val block = CharArray(2)
            // Reads two chars per pass, so encoded.size must be even.
            while (counterHolder.index < encoded.size) {
                block[0] = encoded[counterHolder.index]
                block[1] = encoded[counterHolder.index + 1]
                // sum falls by 40503 each round, for example from 58224 to 17721 after the first
                // round.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = block[1]
                    val left = block[0]
                    // The new right half depends only on the current left half, sum and the
                    // first-round key chars, and the resolved method combines all four arguments
                    // into a Char.
                    val rightMix = (left.code + sum) xor
                            ((left.code shl 4) + (firstRoundMask.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val rightShift = left.code ushr 5
                    val rightKey = firstRoundKey
                    val newRight = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = rightKey.code
                        args[2] = rightShift
                        args[1] = rightMix
                        args[0] = right.code
                        // A cache hit skips resolution. On a miss the offset works out to 392,
                        // since lastIndexOf finds nothing and returns -1.
                        var method: Any? = MethodLookup.cached(-1840227751)
                        if (method == null) {
                            val offset = TextUtils.lastIndexOf("", '0', 0) + 393
                            // The jump tap timeout shifts to 0, giving size 10.
                            val size = 10 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                            val salt = (52783 - (android.os.Process.myTid() shr 22)).toChar()
                            val nameSeed = (cipherData[1] + 1).toByte()
                            method = MethodLookup.resolve(offset, size, salt, 742145991, false,
                                buildCipherString(nameSeed.toInt(), nameSeed.toInt(), nameSeed.toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Unwraps the reflective wrapper so the caller sees the invoked method's
                        // own exception, and rethrows a throwable that has no cause as it is.
                        throw e.cause ?: e
                    }
                    // The right half is stored first, because the left half-round below is
                    // computed from the new right.
                    block[1] = newRight
                    val unchangedLeft = block[0]
                    // The second-round key chars are applied the same way as the first-round ones.
                    val leftMix = (newRight.code + sum) xor
                            ((newRight.code shl 4) + (secondRoundMask.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val leftShift = newRight.code ushr 5
                    val leftKey = secondRoundKey
                    val newLeft = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = leftKey.code
                        args[2] = leftShift
                        args[1] = leftMix
                        args[0] = unchangedLeft.code
                        var method: Any? = MethodLookup.cached(-1840227751)
                        if (method == null) {
                            // resolveSizeAndState(0, 0, 0) is 0, and with Color.red(0) being 0 and
                            // a positive uptime, these are the same arguments and id as the first
                            // lookup.
                            val offset = 392 - View.resolveSizeAndState(0, 0, 0)
                            val size = Color.red(0) + 10
                            val nanos = SystemClock.elapsedRealtimeNanos()
                            val salt = (52784 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1)).toChar()
                            val nameSeed = (cipherData[1] + 1).toByte()
                            method = MethodLookup.resolve(offset, size, salt, 742145991, false,
                                buildCipherString(nameSeed.toInt(), nameSeed.toInt(), nameSeed.toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                    round++
                }
                // The pair is written back to the positions it was read from before the index
                // advances.
                chars[counterHolder.index] = block[0]
                chars[counterHolder.index + 1] = block[1]
                try {
                    val args = arrayOf<Any?>(counterHolder, counterHolder)
                    var method: Any? = MethodLookup.cached(874239138)
                    if (method == null) {
                        // getCapsMode with no requested modes returns 0, so the offset is 408.
                        val offset = TextUtils.getCapsMode("", 0, 0) + 408
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        // complexToFraction of 0 is 0, so the size is 6.
                        val size = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 6
                        val salt = (-1 - android.os.Process.getGidForName("")).toChar()
                        val nameSeed = (-cipherData[1]).toByte()
                        val nameOffset = (nameSeed - 1).toByte()
                        method = MethodLookup.resolve(offset, size, salt, -1971867332, false,
                            buildCipherString(nameSeed.toInt(), nameOffset.toInt(), nameOffset.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps the first length chars, so length must lie between 0 and encoded.size.
            out[0] = String(chars, 0, length)
        }

        /**
         * Produces 1 - 3 * count chars, so count must be 0 or below for any output. For example,
         * count -1 gives 4 chars.
         */
        private fun buildCipherString(seed: Int, offset: Int, count: Int): String {
            // Reads start at index 4 - 2 * offset, because position is incremented before the
            // first read.
            var position = 3 - offset * 2
            val source = cipherData
            val size = 1 - count * 3
            // The first char is seed * 3 + 118, and each later char is the previous value plus the
            // next cipherData byte. For seed 0 and offset 0, the output is 118, then 118 +
            // cipherData[4], then that plus cipherData[5], and so on.
            var value = seed * 3 + 118
            val bytes = ByteArray(size)
            var index = 0
            while (true) {
                position++
                val next = index + 1
                // Only the low 8 bits of value are kept, so the sum may exceed a byte without
                // failing.
                bytes[index] = value.toByte()
                if (next == size) {
                    // Each byte becomes one char with a zero high byte
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val step = source[position]
                index = next
                value += step
            }
        }
    }
}
