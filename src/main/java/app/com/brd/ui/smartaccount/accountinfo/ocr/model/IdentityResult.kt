/*
 * Holds the outcome of an identity check that combines document OCR data with facial capture data,
 * and reports whether every part is present and both face checks passed. toString builds its text
 * by appending each property after a label produced by the companion's private decode routine.
 * decode needs the four key chars that initKeys sets while the companion initializes. For each
 * pair of chars, decode runs sixteen rounds, each calling a reflectively loaded static method
 * twice. It then hands the shared position counter to a second reflectively loaded method, and the
 * loop relies on that call to move position.index forward.
 */
package app.com.brd.ui.smartaccount.accountinfo.ocr.model

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.extensions.orFalse
import com.veldarex.shared.ocr.model.FacialResultData
import com.veldarex.shared.ocr.model.OcrResultData
import app.reflect.CounterHolder
import reflect.MethodLookup
import java.lang.reflect.Method

data class IdentityResult(
    val resultCode: Int,
    val ocrImageData: OcrImageData? = null,
    val ocrResultData: OcrResultData? = null,
    val facialResultData: FacialResultData? = null,
    val facialImageCaptureData: FacialImageCaptureData? = null
) {

    /**
     * Returns true only when all four optional parts are non-null and both isFaceRecognised and
     * isExpressionsVerified are true. orFalse turns a null flag into false, and resultCode is
     * never consulted.
     */
    fun isSuccess(): Boolean {
        if (ocrImageData == null) {
            return false
        } else if (ocrResultData == null) {
            return false
        } else if (facialResultData == null) {
            return false
        } else if (facialImageCaptureData == null) {
            return false
        } else if (facialResultData.isFaceRecognised.orFalse()
                .not() || facialResultData.isExpressionsVerified
                .orFalse()
                .not()
        ) {
            return false
        }
        return true
    }

    override fun toString(): String {
        // Each label comes back through slot 0 of a one-element array that decode fills. The cast
        // to String below assumes decode wrote a String there.
        val prefix = arrayOfNulls<Any>(1)
        decode(26 - KeyEvent.normalizeMetaState(0), charArrayOf(), prefix)
        val sb = StringBuilder((prefix[0] as String).intern()).append(resultCode)
        val afterResultCode = arrayOfNulls<Any>(1)
        decode(TextUtils.indexOf("", "", 0) + 15, charArrayOf(), afterResultCode)
        sb.append((afterResultCode[0] as String).intern()).append(ocrImageData)
        val afterImageData = arrayOfNulls<Any>(1)
        decode(Process.getGidForName("") + 17, charArrayOf(), afterImageData)
        sb.append((afterImageData[0] as String).intern()).append(ocrResultData)
        val afterResultData = arrayOfNulls<Any>(1)
        decode(View.MeasureSpec.makeMeasureSpec(0, 0) + 19, charArrayOf(), afterResultData)
        sb.append((afterResultData[0] as String).intern()).append(facialResultData)
        val afterFacialResult = arrayOfNulls<Any>(1)
        decode(24 - TextUtils.indexOf("", '0', 0), charArrayOf(), afterFacialResult)
        sb.append((afterFacialResult[0] as String).intern()).append(facialImageCaptureData)
        val suffix = arrayOfNulls<Any>(1)
        decode(-Process.getGidForName(""), charArrayOf('\ud4b3', '\u76b9'), suffix)
        return sb.append((suffix[0] as String).intern()).toString()
    }

    companion object {
        /**
         * All four keys start at zero and are overwritten by initKeys before any decode runs. The
         * round keys feed the mixing expressions, and the invoke keys are passed as the fourth
         * argument of the reflective call.
         */
        private var firstRoundKey: Char = '\u0000'
        private var firstInvokeKey: Char = '\u0000'
        private var secondRoundKey: Char = '\u0000'
        private var secondInvokeKey: Char = '\u0000'
        /**
         * methodName reads from this array. Every call in this class passes first as 0, which
         * gives a result size of 1, so it returns before indexing nameBytes.
         */
        private val nameBytes = byteArrayOf()

        init {
            initKeys()
        }

        /**
         * Called from the companion init block, so the keys hold these values before toString can
         * reach decode.
         */
        internal fun initKeys() {
            secondRoundKey = '\u1beb'
            secondInvokeKey = '\ua8cd'
            firstRoundKey = '\u8387'
            firstInvokeKey = '\ua17f'
        }

        // Decodes an obfuscated string of the given length into out[0]; the round steps are looked up reflectively.
        private fun decode(length: Int, encoded: CharArray, out: Array<Any?>) {
            // The same CounterHolder drives the loop condition and is passed to the reflective
            // call after each pair.
            val position = CounterHolder()
            val decoded = CharArray(encoded.size)
            position.index = 0
            val pair = CharArray(2)
            // Each pass reads encoded[index] and encoded[index + 1] and later writes the
            // transformed pair back to those same positions in decoded.
            while (position.index < encoded.size) {
                // delta is reset for every pair and decreases by 40503 each round. After sixteen
                // rounds it reaches 58224 - 16 * 40503 = -589824, well within Int range.
                var delta = 58224
                pair[0] = encoded[position.index]
                pair[1] = encoded[position.index + 1]
                var round = 0
                while (round < 16) {
                    val high = pair[1]
                    val low = pair[0]
                    // mixed combines low plus delta with low shifted left by 4, plus a term taken
                    // from firstRoundKey XOR a Long constant, truncated to Int and then to Char.
                    val mixed = (low.code + delta) xor ((low.code shl 4) +
                            (firstRoundKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shifted = low.code ushr 5
                    val firstKey = firstInvokeKey
                    // The static method is fetched from MethodLookup by id and loaded only on a
                    // miss. It takes four ints and returns the new high Char.
                    val newHigh = try {
                        val args = arrayOf<Any?>(high.code, mixed, shifted, firstKey.code)
                        var method: Any? = MethodLookup.find(-1840227751)
                        if (method == null) {
                            val nameIndex = TextUtils.indexOf("", "") + 392
                            val nameLength = Color.argb(0, 0, 0, 0) + 10
                            val packed = ExpandableListView.getPackedPositionForGroup(0)
                            val nameKey = (52783 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)).toChar()
                            method = MethodLookup.load(
                                nameIndex, nameLength, nameKey, 742145991, false,
                                methodName(0, 0, 1),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Unwraps the cause so that an exception thrown inside the invoked method
                        // propagates as itself rather than as a reflection wrapper.
                        throw e.cause ?: e
                    }
                    // The high half is written before the second half-step so that mixedHigh is
                    // built from the fresh value, not the one read at the start of the round.
                    pair[1] = newHigh
                    val oldLow = pair[0]
                    val mixedHigh = (newHigh.code + delta) xor ((newHigh.code shl 4) +
                            (secondRoundKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shiftedHigh = newHigh.code ushr 5
                    val secondKey = secondInvokeKey
                    val newLow = try {
                        val args = arrayOf<Any?>(oldLow.code, mixedHigh, shiftedHigh, secondKey.code)
                        var method: Any? = MethodLookup.find(-1840227751)
                        if (method == null) {
                            val nameIndex = 392 - ExpandableListView.getPackedPositionType(0L)
                            val uptime = SystemClock.uptimeMillis()
                            val nameLength = 11 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)
                            val nameKey = (52783 - TextUtils.getOffsetAfter("", 0)).toChar()
                            method = MethodLookup.load(
                                nameIndex, nameLength, nameKey, 742145991, false,
                                methodName(0, 0, 1),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Storing the new low completes one round. The next round reads both halves
                    // from pair.
                    pair[0] = newLow
                    delta -= 40503
                    round++
                }
                // Only the result after all sixteen rounds is stored.
                decoded[position.index] = pair[0]
                decoded[position.index + 1] = pair[1]
                try {
                    // The same CounterHolder is passed as both arguments to the method loaded
                    // under id 874239138.
                    val args = arrayOf<Any?>(position, position)
                    var method: Any? = MethodLookup.find(874239138)
                    if (method == null) {
                        val nameIndex = View.MeasureSpec.getSize(0) + 408
                        val nameLength = 6 - (ViewConfiguration.getLongPressTimeout() shr 16)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val nameKey = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
                        method = MethodLookup.load(
                            nameIndex, nameLength, nameKey, -1971867332, false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Takes the first length chars of decoded. A length larger than decoded.size throws
            // StringIndexOutOfBoundsException.
            out[0] = String(decoded, 0, length)
        }

        // Builds the name of a reflectively looked-up method from nameBytes.
        private fun methodName(first: Byte, second: Byte, offset: Int): String {
            // With offset 1 the first byte is 121 - 3 = 118. With first 0, size is 1, so
            // methodName(0, 0, 1) returns a one-byte string holding 118, and methodName(0, 0, 0)
            // returns one holding 121.
            var value = 121 - offset * 3
            var index = 3 - second * 2
            val size = 1 - first * 2
            val bytes = nameBytes
            val result = ByteArray(size)
            var pos = 0
            while (true) {
                val next = pos + 1
                result[pos] = value.toByte()
                if (next == size) {
                    // ISO-8859-1 maps each byte to the char with the same unsigned code.
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                val current = bytes[index]
                pos = next
                // For longer names, each following byte is the previous value minus the next entry
                // of nameBytes, starting after index 3 - second * 2.
                value = -current + value
            }
        }
    }
}
