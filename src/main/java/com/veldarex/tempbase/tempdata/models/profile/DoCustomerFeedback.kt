/*
 * Holds the four nullable strings of a customer feedback response, filled by Gson from the
 * SerializedName keys. toString builds its text by alternating decoded pieces with the field
 * values. Each piece comes from decodeString, which runs a per-character loop over its input
 * arrays using methods that MethodLookup finds at run time, together with the companion's key
 * fields. methodName builds the name passed to some of those lookups from decodeTable. Each
 * decoded piece is interned before it is appended.
 */
package com.veldarex.tempbase.tempdata.models.profile

import android.graphics.Color
import android.graphics.PointF
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import com.google.gson.annotations.SerializedName

import java.lang.reflect.Method

import app.reflect.CharIntHolder
import reflect.MethodLookup

data class DoCustomerFeedback(
    @SerializedName("Response")
    val response: String?,
    @SerializedName("Token_feedback")
    val tokenFeedback: String?,
    @SerializedName("strParaSessionID")
    val strParaSessionID: String?,
    @SerializedName("strReturnMessage")
    val strReturnMessage: String?
) {

    companion object {

        private val decodeTable = byteArrayOf()
        private val keyLong = -204746811053178892L
        private val keyInt = -1873447299
        private val keyChar = '\u767d'

        /** Decodes [cipherChars] with the given keys and tables; the text is stored in out[0]. */
        private fun decodeString(
            seedChars: CharArray,
            cipherChars: CharArray,
            xorKey: Char,
            addKey: Int,
            tableChars: CharArray,
            out: Array<Any?>
        ) {
            // holder carries the loop index and a current char between this loop and the
            // reflectively invoked methods, which all receive it.
            val holder = CharIntHolder()
            // Works on copies, so the caller's arrays are left unchanged while the loop rewrites
            // slots.
            val charArray = seedChars.copyOf()
            val charArray2 = tableChars.copyOf()
            charArray[0] = (charArray[0].code xor xorKey.code).toChar()
            charArray2[2] = (charArray2[2].code + addKey).toChar()
            val charArray3 = CharArray(cipherChars.size)
            holder.index = 0
            while (holder.index < cipherChars.size) {
                try {
                    // Each of the four methods is resolved only when MethodLookup.cached returns
                    // null, so later iterations and calls reuse the first lookup.
                    var method = MethodLookup.cached(-616750766)
                    if (method == null) {
                        // PointF.length(0, 0) is 0, so the second resolve argument comes out as 6.
                        val length = PointF.length(0.0f, 0.0f)
                        method = MethodLookup.resolve(
                            Color.rgb(0, 0, 0) + 16777578,
                            6 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                            (48926 - TextUtils.lastIndexOf("", '0')).toChar(),
                            1699824844,
                            false,
                            methodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    val tableIndex = (method as Method).invoke(null, holder) as Int
                    var method2 = MethodLookup.cached(-2127209001)
                    if (method2 == null) {
                        method2 = MethodLookup.resolve(
                            60 - (ViewConfiguration.getTouchSlop() shr 8),
                            6 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            (43249 - View.getDefaultSize(0, 0)).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    val nextIndex = (method2 as Method).invoke(null, holder) as Int
                    // The seed slot cycles through indices 0 to 3 by position; for example,
                    // holder.index 5 uses slot 1.
                    val mixed = charArray[holder.index % 4].code * 32718
                    val tableChar = charArray2[tableIndex]
                    var method3 = MethodLookup.cached(1900689338)
                    if (method3 == null) {
                        method3 = MethodLookup.resolve(
                            android.os.Process.getGidForName("") + 375,
                            TextUtils.indexOf("", "") + 6,
                            (58976 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                            -819572188,
                            false,
                            methodName(0, 0, 0xe),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (method3 as Method).invoke(null, holder, mixed, tableChar.code)
                    // holder has been passed to the third method before holder.current is read
                    // into the seed array below.
                    val mixed2 = charArray[nextIndex].code * 32718
                    val tableChar2 = charArray2[tableIndex]
                    var method4 = MethodLookup.cached(622277679)
                    if (method4 == null) {
                        method4 = MethodLookup.resolve(
                            View.MeasureSpec.getSize(0) + 448,
                            6 - Color.blue(0),
                            (59490 - TextUtils.indexOf("", '0')).toChar(),
                            -1686416975,
                            false,
                            methodName(0, 0, 0xd),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    // Storing the result at nextIndex means later iterations read the updated
                    // table slot, not the original one.
                    val newChar = (method4 as Method).invoke(null, mixed2, tableChar2.code) as Char
                    charArray2[nextIndex] = newChar
                    charArray[nextIndex] = holder.current
                    // Each output char is the cipher char XORed with the seed char just written
                    // and with three key terms. Each key term is first XORed with the same 64-bit
                    // constant. The int term keeps its low 32 bits and the char term its low 16.
                    // The final toInt().toChar() keeps only the low 16 bits of the whole result.
                    charArray3[holder.index] = (cipherChars[holder.index].code.toLong()
                            xor charArray[nextIndex].code.toLong()
                            xor (keyLong xor 0x44faa26c9055767dL)
                            xor (keyInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                            xor (keyChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()
                            ).toInt().toChar()
                    holder.index++
                } catch (th: Throwable) {
                    // Reflective calls wrap the real failure; rethrow that one
                    val cause = th.cause
                    // Method.invoke wraps a failure thrown inside the target in
                    // InvocationTargetException, so the cause is the error the target raised.
                    if (cause != null) {
                        throw cause
                    }
                    throw th
                }
            }
            // The result goes back through the one-slot array, which the caller reads and casts to
            // String.
            out[0] = String(charArray3)
        }

        private fun methodName(tableOffset: Int, lengthKey: Short, startKey: Short): String {
            // startKey lowers the first byte value by 4 per unit. tableOffset moves the starting
            // table position back by 2 per unit, and lengthKey sets the length to 1 - 3 *
            // lengthKey. With all three at 0, the length is 1.
            var value = 122 - startKey * 4
            var tableIndex = 3 - tableOffset * 2
            val length = 1 - lengthKey * 3
            val table = decodeTable
            val bytes = ByteArray(length)
            var position = 0
            while (true) {
                // The index is bumped before any read, so the first table byte used sits at 4 - 2
                // * tableOffset.
                tableIndex++
                val next = position + 1
                bytes[position] = value.toByte()
                // With a length of 1, as in every call here, the method returns after the first
                // byte and never reads decodeTable.
                if (next == length) {
                    // Each byte becomes the char of the same unsigned value
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // Each later byte is the previous value plus the next table byte, a running sum
                // truncated by toByte.
                value += table[tableIndex]
                position = next
            }
        }
    }

    /**
     * Appends five decoded pieces interleaved with the four fields. A null field is appended as
     * the text "null" by StringBuilder.
     */
    override fun toString(): String {
        val c = (30159 - TextUtils.getTrimmedLength("")).toChar()
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        val out = arrayOfNulls<Any>(1)
        decodeString(charArrayOf(), charArrayOf(), c,
            1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
            charArrayOf(), out)
        val builder = StringBuilder((out[0] as String).intern()).append(response)
        val c1 = (24732 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar()
        // Shifting right by 22 gives 0 for any pid below 4194304.
        val i1 = android.os.Process.myPid() shr 22
        val out1 = arrayOfNulls<Any>(1)
        decodeString(charArrayOf(), charArrayOf(), c1, i1, charArrayOf(), out1)
        builder.append((out1[0] as String).intern()).append(tokenFeedback)
        val c2 = (50325 - Color.red(0)).toChar()
        val i2 = (ViewConfiguration.getJumpTapTimeout() shr 16) + 617464565
        val out2 = arrayOfNulls<Any>(1)
        decodeString(charArrayOf(), charArrayOf(), c2, i2, charArrayOf(), out2)
        builder.append((out2[0] as String).intern()).append(strParaSessionID)
        val c3 = ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 59430).toChar()
        val i3 = View.getDefaultSize(0, 0) - 2094773481
        val out3 = arrayOfNulls<Any>(1)
        decodeString(charArrayOf(), charArrayOf(), c3, i3, charArrayOf(), out3)
        builder.append((out3[0] as String).intern()).append(strReturnMessage)
        val c4 = (TextUtils.getCapsMode("", 0, 0) + 14746).toChar()
        val i4 = KeyEvent.getDeadChar(0, 0) + 928521172
        val out4 = arrayOfNulls<Any>(1)
        // Only this call passes a non-empty cipher array, so its loop runs once and yields one
        // char.
        decodeString(charArrayOf(), charArrayOf('\udd78'), c4, i4, charArrayOf(), out4)
        return builder.append((out4[0] as String).intern()).toString()
    }
}
