/*
 * Holds a biometric registration response that Gson fills from the keys Response, strReturnMessage
 * and Touch_token. Its toString joins four decoded label strings with the three field values. Each
 * label comes from decodeChars, which shifts the chars, maps each one through a reflectively
 * resolved method that takes two ints, and may then rotate and reverse the array. decodeName
 * builds a name that is passed to that method resolution. The companion counters are shared by
 * every instance and are rewritten while decoding runs, so calls from several threads write the
 * same fields.
 */
package com.veldarex.tempbase.tempdata.models.bmv

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method
import app.reflect.IntTriple
import reflect.MethodLookup

/**
 * Each field maps to its JSON key through SerializedName and is nullable, so a key missing from
 * the payload leaves that field null.
 */
data class RegBiometric(
    @SerializedName("Response")
    val response: String?,

    @SerializedName("strReturnMessage")
    val strReturnMessage: String?,

    @SerializedName("Touch_token")
    val touchToken: String?
) {

    companion object {
        private var frameCount: Int = 1
        private var readIndex: Int = 0
        /**
         * frameKey is the second int passed to the per-character method in decodeChars, so every
         * character of every label is mapped with the same key.
         */
        private var frameKey: Int = -1215772521
        private var frameIndex: Int = 0
        /**
         * readIndex and writeIndex feed each other: the rotation step sets writeIndex to
         * (readIndex + 85) mod 128, and the reversal step sets readIndex to (writeIndex + 105) mod
         * 128.
         */
        private var writeIndex: Int = 1
        private val encodedData: ByteArray = byteArrayOf()
        private val xorKey: Int = 138
    }

    override fun toString(): String {
        val response = this.response
        val strReturnMessage = this.strReturnMessage
        val touchToken = this.touchToken
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val objArr: Array<Any?> = arrayOfNulls(1)
        // decodeChars returns nothing and writes its string into objArr[0], so the cast and intern
        // after each call read that slot.
        decodeChars(
            286 - TextUtils.indexOf("", '0'),
            CharArray(0),
            21 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
            14 - View.combineMeasuredStates(0, 0),
            true,
            objArr
        )
        // StringBuilder.append with a null String writes the text null, so a null field still
        // produces the full string.
        val sb = StringBuilder((objArr[0] as String).intern()).append(response)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val objArr2: Array<Any?> = arrayOfNulls(1)
        decodeChars(
            Color.rgb(0, 0, 0) + 16777500,
            CharArray(0),
            View.resolveSize(0, 0) + 19,
            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 7,
            false,
            objArr2
        )
        val sb2 = sb.append((objArr2[0] as String).intern()).append(strReturnMessage)
        val objArr3: Array<Any?> = arrayOfNulls(1)
        decodeChars(
            279 - ExpandableListView.getPackedPositionChild(0L),
            CharArray(0),
            Color.rgb(0, 0, 0) + 16777229,
            5 - TextUtils.getOffsetAfter("", 0),
            true,
            objArr3
        )
        val sb3 = sb2.append((objArr3[0] as String).intern()).append(touchToken)
        val minVolume = AudioTrack.getMinVolume()
        val objArr4: Array<Any?> = arrayOfNulls(1)
        decodeChars(
            229 - View.combineMeasuredStates(0, 0),
            charArrayOf('\u0000'),
            (KeyEvent.getMaxKeyCode() shr 16) + 1,
            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1,
            false,
            objArr4
        )
        val result = sb3.append((objArr4[0] as String).intern()).toString()
        val i14 = frameIndex + 51
        // frameCount is overwritten on each call with (frameIndex + 51) mod 128, and frameIndex is
        // never assigned in this class.
        frameCount = i14 % 128
        if (i14 % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    // Shifts each char by the offset, maps it through a reflectively resolved method,
    // then optionally rotates and reverses the result; the string is stored in objArr[0].
    private fun decodeChars(
        offset: Int,
        charArr: CharArray,
        len: Int,
        modValue: Int,
        maybeReversePrivate: Boolean,
        objArr: Array<Any?>
    ) {
        val intTriple = IntTriple()
        var copy = CharArray(len)
        intTriple.index = 0
        while (intTriple.index < len) {
            intTriple.current = charArr[intTriple.index].code
            // The offset is added to the source char code before mapping. For example, offset 10
            // and code 65 give 75, which is then passed with frameKey to the looked-up method, and
            // that method's Char result replaces it.
            copy[intTriple.index] = (offset + intTriple.current).toChar()
            val key = intTriple.index
            val current = copy[key]
            try {
                val args = arrayOf<Any?>(current.code, frameKey)
                // The cached lookup is tried first, and resolve is called only when it returns
                // null.
                var method = MethodLookup.cached(590080652)
                if (method == null) {
                    val zero: Byte = 0
                    val one = (zero + 1).toByte()
                    method = MethodLookup.resolve(
                        (Process.myTid() shr 22) + 448,
                        6 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        (59490 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                        -1656254702,
                        false,
                        decodeName(zero.toInt(), one.toInt(), (one - 1).toByte().toInt()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                copy[key] = (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps any exception thrown by the invoked method, so the cause is
                // rethrown when present and the caller sees the original exception.
                throw e.cause ?: e
            }
            // Advances intTriple.index
            try {
                val args = arrayOf<Any?>(intTriple, intTriple)
                var method = MethodLookup.cached(-490233314)
                if (method == null) {
                    val zero: Byte = 0
                    method = MethodLookup.resolve(
                        508 - (KeyEvent.getMaxKeyCode() shr 16),
                        TextUtils.getCapsMode("", 0, 0) + 3,
                        (22441 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                        1554761600,
                        false,
                        decodeName(zero.toInt(), zero.toInt(), zero.toInt()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // This is a left rotation by modValue. For len 5 and shift 2, copy abcde goes into
        // scratch, the first two chars move to slots 3 and 4, and the other three move to slots 0
        // to 2, giving cdeab.
        if (modValue > 0) {
            val counter = readIndex + 85
            writeIndex = counter % 128
            intTriple.shift = modValue
            val scratch = CharArray(len)
            System.arraycopy(copy, 0, scratch, 0, len)
            System.arraycopy(scratch, 0, copy, len - intTriple.shift, intTriple.shift)
            System.arraycopy(scratch, intTriple.shift, copy, 0, len - intTriple.shift)
        }
        // The order reverses, so abc becomes cba. This runs after any rotation.
        if (maybeReversePrivate) {
            val counter = writeIndex + 105
            readIndex = counter % 128
            val reversed = CharArray(len)
            intTriple.index = 0
            // Nothing in this loop increments intTriple.index itself, so the loop ends only
            // through the invoked method's change to it.
            while (intTriple.index < len) {
                reversed[intTriple.index] = copy[len - intTriple.index - 1]
                try {
                    val args = arrayOf<Any?>(intTriple, intTriple)
                    var method = MethodLookup.cached(-490233314)
                    if (method == null) {
                        val zero: Byte = 0
                        method = MethodLookup.resolve(
                            TextUtils.lastIndexOf("", '0') + 509,
                            Color.green(0) + 3,
                            (KeyEvent.normalizeMetaState(0) + 22441).toChar(),
                            1554761600,
                            false,
                            decodeName(zero.toInt(), zero.toInt(), zero.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Until this assignment copy still holds the unreversed chars, which is why the loop
            // reads from copy while it writes into reversed.
            copy = reversed
        }
        objArr[0] = String(copy)
    }

    /**
     * The name is built as total + 1 bytes, where total is withParam times 3. The first byte is
     * byMul + 98, and each later byte adds the encodedData entry that starts at index n * 4 + 4 to
     * the running value. With withParam 0 the loop stops after the first byte, and the bytes are
     * read as ISO-8859-1, so each byte becomes one char.
     */
    private fun decodeName(withParam: Int, byMul: Int, n: Int): String {
        val baseOffset = byMul + 98
        val total = withParam * 3
        val keys = encodedData
        val stride = n * 4 + 4
        val outBytes = ByteArray(total + 1)
        var idx = 0
        var pos = stride
        var value = baseOffset
        while (true) {
            outBytes[idx] = value.toByte()
            if (idx == total) break
            idx++
            pos++
            value += keys[pos - 1].toInt()
        }
        return String(outBytes, Charsets.ISO_8859_1)
    }
}
