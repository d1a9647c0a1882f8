/*
 * Holds a two-field Gson-mapped response and builds its toString text from three fragments that
 * are produced at run time rather than written as literals. The companion object sets four key
 * chars once when it initializes. decryptString then runs each pair of input chars through sixteen
 * rounds that mix in those keys, making two reflective calls per round and one more per pair.
 * decodeString builds the name argument for those lookups. Each toString call passes its own
 * output array and reads the fragment back from index 0.
 */
package app.com.brd.data.models.paymentsmodels

import android.graphics.ImageFormat
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method
import app.reflect.CounterHolder
import reflect.MethodLookup

data class PayConfirmSubmitCOCOL(
    @SerializedName("Response")
    val response: String,
    @SerializedName("strReturnMessage")
    val strReturnMessage: String
) {
    override fun toString(): String {
        val response = this.response
        val strReturnMessage = this.strReturnMessage
        // Each one-slot array serves as an out-parameter: decryptString writes the finished
        // fragment into index 0, and the cast to String depends on that write having happened.
        val prefix = arrayOfNulls<Any>(1)
        decryptString(30 - TextUtils.lastIndexOf("", '0', 0, 0), charArrayOf(), prefix)
        // The final text is the prefix, response, the separator, strReturnMessage and the suffix,
        // in that order.
        val builder = StringBuilder((prefix[0] as String).intern()).append(response)
        val separator = arrayOfNulls<Any>(1)
        decryptString(TextUtils.getOffsetAfter("", 0) + 19, charArrayOf(), separator)
        builder.append((separator[0] as String).intern()).append(strReturnMessage)
        val suffix = arrayOfNulls<Any>(1)
        decryptString(((Process.getThreadPriority(0) + 20) shr 6) + 1, charArrayOf('\ue494', '\u0509'), suffix)
        return builder.append((suffix[0] as String).intern()).toString()
    }

    private companion object {

        /**
         * With length 0, decodeString returns before it reads this array, so the current callers
         * never index into it.
         */
        val ENCODED_BYTES = byteArrayOf()

        private val encodedLength = 155

        private var key0 = '\u0000'
        private var key1 = '\u0000'
        private var key2 = '\u0000'
        private var key3 = '\u0000'

        init {
            initChars()
        }

        // Decrypts the chars pairwise, sixteen rounds per pair, and stores the first n chars in out[0].
        private fun decryptString(n: Int, chars: CharArray, out: Array<Any?>) {
            val holder = CounterHolder()
            val outputs = CharArray(chars.size)
            holder.index = 0
            val pair = CharArray(2)
            // Each pass reads chars[index] and chars[index + 1], so the loop expects an
            // even-length array. Nothing in this method changes holder.index; the loop depends on
            // the reflective call at the end of each pass to move it forward.
            while (holder.index < chars.size) {
                pair[0] = chars[holder.index]
                pair[1] = chars[holder.index + 1]
                // sum starts at 58224 and drops by 40503 each round. After round one it is 17721,
                // and after sixteen rounds it is -589824, which stays well within Int range.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val high = pair[1]
                    val low = pair[0]
                    val mixed = (low.code + sum) xor
                        ((low.code shl 4) + (key0.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shifted = low.code ushr 5
                    val first = try {
                        // Method lookups are cached by an int id. resolve runs only when the cache
                        // returns null.
                        var method = MethodLookup.getCached(-1840227751)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                392 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                ImageFormat.getBitsPerPixel(0) + 11,
                                (52783 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                                742145991,
                                false,
                                decodeString(0, 0, 1),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, high.code, mixed, shifted, key1.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown by the invoked method. Rethrowing the
                        // cause lets the caller see the original exception instead of the wrapper.
                        throw e.cause ?: e
                    }
                    // The output of the first half-step becomes the new high char. The second
                    // half-step then mixes the old low char with it, using key2 and key3.
                    pair[1] = first
                    val low2 = pair[0]
                    val mixed2 = (first.code + sum) xor
                        ((first.code shl 4) + (key2.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shifted2 = first.code ushr 5
                    val second = try {
                        var method = MethodLookup.getCached(-1840227751)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                392 - Gravity.getAbsoluteGravity(0, 0),
                                10 - (Process.myTid() shr 22),
                                (TextUtils.indexOf("", '0', 0) + 52784).toChar(),
                                742145991,
                                false,
                                decodeString(0, 0, 1),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, low2.code, mixed2, shifted2, key3.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = second
                    sum -= 40503
                    round++
                }
                outputs[holder.index] = pair[0]
                outputs[holder.index + 1] = pair[1]
                try {
                    var method = MethodLookup.getCached(874239138)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            408 - ExpandableListView.getPackedPositionType(0L),
                            54 - AndroidCharacter.getMirror('0').code,
                            ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                            -1971867332,
                            false,
                            decodeString(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // n must not exceed outputs.size, because String(CharArray, offset, count) throws when
            // the range falls outside the array.
            out[0] = String(outputs, 0, n)
        }

        private fun initChars() {
            key2 = '\uc611'
            key3 = '\u67e7'
            key0 = '\u6327'
            key1 = '\u5d2a'
        }

        private fun decodeString(id: Short, length: Short, length2: Int): String {
            // The read position starts at 4 - id * 3, and the first stored byte is 121 - length2 *
            // 3.
            var index = 4 - id * 3
            val bArr = ENCODED_BYTES
            var value = 121 - length2 * 3
            val scaled = length * 3
            // When length is 0, result holds one byte and last is 0. The loop stores that byte and
            // returns on its first pass, so it never reaches bArr[index].
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var i = 0
            while (true) {
                result[i] = value.toByte()
                if (i == last) {
                    // each byte becomes the char with the same low eight bits
                    return String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                }
                val b = bArr[index]
                i++
                value += b
                index++
            }
        }

    }
}
