/*
 * A Gson-mapped, Serializable record of four nullable strings read from the JSON keys
 * CR_TRAN_AMOUNT, DR_TRAN_AMOUNT, CR_TRAN_DATE and DR_TRAN_DATE. equals and hashCode compare all
 * four fields. toString interleaves the field values with text built at run time by decodeString,
 * which walks its input characters with help from methods fetched through MethodLookup. lookupName
 * builds name strings that are passed to MethodLookup.resolve.
 */
package com.veldarex.tempbase.tempdata.models.dashboardmodels

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.CharIntHolder
import reflect.MethodLookup
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.lang.reflect.Method

data class Table(
    @SerializedName("CR_TRAN_AMOUNT") @Expose val crTranAmount: String?,
    @SerializedName("DR_TRAN_AMOUNT") @Expose val drTranAmount: String?,
    @SerializedName("CR_TRAN_DATE") @Expose val crTranDate: String?,
    @SerializedName("DR_TRAN_DATE") @Expose val drTranDate: String?
) : Serializable {

    companion object {
        /**
         * This table is empty, so lookupName can only read it when its length argument is above
         * zero.
         */
        private val cipherBytes = byteArrayOf()
        private val mask = 62
        private val streamKeyLong = -5698741706165756578L
        private val streamKeyInt = -1873447299
        private val streamKeyChar = '\u767d'

        // Decodes an obfuscated string into out[0]; the per-character steps are resolved by reflection.
        private fun decodeString(str1: CharArray, str2: CharArray, length: Char, key: Int, str3: CharArray, out: Array<Any?>) {
            // The holder carries the loop index and the value produced by the step method; the
            // reflected methods read and update it in place.
            val state = CharIntHolder()
            val savedArray = CharArray(str1.size)
            val foundArray = CharArray(str3.size)
            str1.copyInto(savedArray, 0, 0, savedArray.size)
            str3.copyInto(foundArray, 0, 0, foundArray.size)
            savedArray[0] = savedArray[0].code.xor(length.code).toChar()
            foundArray[2] = foundArray[2].code.plus(key).toChar()
            val resultArray = CharArray(str2.size)
            state.index = 0
            while (state.index < str2.size) {
                try {
                    // Each lookup first tries the cache by its int id and only resolves the method
                    // from its arguments when the cache returns null.
                    var firstIndexMethod = MethodLookup.findCached(-616750766)
                    if (firstIndexMethod == null) {
                        firstIndexMethod = MethodLookup.resolve(
                            362 - Color.alpha(0),
                            6 - (KeyEvent.getMaxKeyCode() shr 16),
                            (48927 - TextUtils.indexOf("", "", 0)).toChar(),
                            1699824844, false, lookupName((mask and 0xf).toByte(), 0, 0),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    // req and res are indices into foundArray and savedArray computed by the
                    // reflected methods from the current state.
                    val req = (firstIndexMethod as Method).invoke(null, state) as Int
                    var secondIndexMethod = MethodLookup.findCached(-2127209001)
                    if (secondIndexMethod == null) {
                        secondIndexMethod = MethodLookup.resolve(
                            61 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                            6 - ExpandableListView.getPackedPositionType(0L),
                            (43248 - MotionEvent.axisFromString("")).toChar(),
                            1062811721, false, "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    val res = (secondIndexMethod as Method).invoke(null, state) as Int
                    // Only the first four saved chars feed x, because the index is taken modulo 4.
                    val x = savedArray[state.index % 4].code * 32718
                    val y = foundArray[req]
                    var stepMethod = MethodLookup.findCached(1900689338)
                    if (stepMethod == null) {
                        stepMethod = MethodLookup.resolve(
                            374 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            6 - Color.alpha(0),
                            (59024 - AndroidCharacter.getMirror('0').code).toChar(),
                            -819572188, false, lookupName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (stepMethod as Method).invoke(null, state, x, y.code)
                    // The step call above may have changed state, so this mix uses values read
                    // after it ran.
                    val mixed = savedArray[res].code * 32718
                    val tableChar = foundArray[req]
                    var mixMethod = MethodLookup.findCached(622277679)
                    if (mixMethod == null) {
                        mixMethod = MethodLookup.resolve(
                            View.MeasureSpec.getSize(0) + 448,
                            6 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            (59491 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                            -1686416975, false, lookupName(1, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    val charValue = (mixMethod as Method).invoke(null, mixed, tableChar.code) as Char
                    foundArray[res] = charValue
                    // The saved slot is overwritten with the state value, so the XOR below uses
                    // the newly updated char.
                    savedArray[res] = state.value
                    // The input char is XORed with the updated saved char and three constants
                    // derived from the stream keys. The .toInt().toChar() conversions keep only
                    // the low 16 bits, so the high bits of the Long constants never reach the
                    // output.
                    resultArray[state.index] = (str2[state.index].code.toLong() xor
                            savedArray[res].code.toLong() xor
                            (streamKeyLong xor 0x44faa26c9055767dL) xor
                            (streamKeyInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong() xor
                            (streamKeyChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt().toChar()
                    state.index++
                } catch (e: Throwable) {
                    // Reflective calls wrap failures in InvocationTargetException; rethrowing the
                    // cause when present surfaces the underlying exception instead of the wrapper.
                    throw e.cause ?: e
                }
            }
            // An empty str2 skips the loop and yields an empty string here.
            out[0] = resultArray.joinToString("")
        }

        /**
         * The first output byte is start * 4 + 66. Each later byte subtracts the next table entry,
         * starting at index 4 - offset * 3. With length 0 the loop returns after one byte and
         * never touches the table.
         */
        private fun lookupName(start: Byte, length: Byte, offset: Short): String {
            var i = 3 - offset * 3
            val last = length * 3
            val table = cipherBytes
            var value = start * 4 + 66
            val bytes = ByteArray(last + 1)
            var pos = 0
            while (true) {
                bytes[pos] = value.toByte()
                i++
                if (pos == last) {
                    // Masking with 0xff maps each byte to a char in the range 0 to 255 instead of
                    // sign-extending negative bytes.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                pos++
                value += -table[i]
            }
        }
    }

    /**
     * Separators come from decodeString and are joined with the fields in this order: credit
     * amount, debit amount, credit date, debit date. A null field is written as the text "null" by
     * string concatenation.
     */
    override fun toString(): String {
        var out = arrayOf<Any?>("")
        // compareTo returns -1, 0 or 1, so the key differs from the constant by at most one.
        var key = SystemClock.elapsedRealtimeNanos().compareTo(0L.toLong()).plus(0x2b32).toChar()
        decodeString(charArrayOf(), charArrayOf(), key, 1579262689 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L.toLong()), charArrayOf(), out)
        // intern returns the pooled instance of the decoded text.
        val x1: String = (out[0] as String).intern()
        var message = x1
        out = arrayOf<Any?>("")
        key = (0x6eb0 - Process.getElapsedCpuTime().compareTo(0L.toLong())).toChar()
        decodeString(charArrayOf(), charArrayOf(), key, View.combineMeasuredStates(0, 0).plus(-763147229), charArrayOf(), out)
        val x4: String = (out[0] as String).intern()
        message = message + crTranAmount + x4 + drTranAmount
        out = arrayOf<Any?>("")
        key = (0x5ba4 - Color.alpha(0)).toChar()
        decodeString(charArrayOf(), charArrayOf(), key, -759996296 - View.resolveSize(0, 0), charArrayOf(), out)
        val x7: String = (out[0] as String).intern()
        message += x7
        message += crTranDate
        out = arrayOf<Any?>("")
        key = (ViewConfiguration.getWindowTouchSlop().shr(0x8).plus(65049)).toChar()
        decodeString(charArrayOf(), charArrayOf(), key, ViewConfiguration.getLongPressTimeout().shr(0x10).plus(1363789912), charArrayOf(), out)
        val x10: String = (out[0] as String).intern()
        message += x10
        message += drTranDate
        out = arrayOf<Any?>("")
        key = (56023 - Process.getElapsedCpuTime().compareTo(0L.toLong())).toChar()
        // This is the only call that passes a non-empty str2, one char long, so it is the only one
        // whose loop body runs.
        decodeString(charArrayOf(), charArrayOf('\u251A'), key, TextUtils.indexOf("", "", 0, 0).plus(-1781239355), charArrayOf(), out)
        val x13: String = (out[0] as String).intern()
        message += x13
        return message
    }

    /**
     * Combines the fields with the usual 31 multiplier, counting null as 0. Tables that are equal
     * under equals therefore always get the same hash.
     */
    override fun hashCode(): Int {
        var result = crTranAmount?.hashCode() ?: 0
        result = 31 * result + (drTranAmount?.hashCode() ?: 0)
        result = 31 * result + (crTranDate?.hashCode() ?: 0)
        result = 31 * result + (drTranDate?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        // Identity is checked first as a shortcut. Any non-Table, including null, is unequal.
        // After that, the four fields are compared in declaration order and the first mismatch
        // returns false.
        if (this === other) return true
        if (other !is Table) return false
        when {
            crTranAmount != other.crTranAmount -> return false
            drTranAmount != other.drTranAmount -> return false
            crTranDate != other.crTranDate -> return false
            drTranDate != other.drTranDate -> return false
            else -> return true
        }
    }
}
