/*
 * Holds a Gson-mapped, parcelable record of a return message, a FromAcct object and a response
 * string, and renders it as text. toString joins four generated text pieces with the three field
 * values in a fixed order. Each piece comes from assembleText, which writes its result into slot 0
 * of a one-element array instead of returning it. assembleText runs each source char through a
 * static method found by reflection through MethodLookup, together with charKey, and may then
 * rotate and reverse the chars. unpackString builds a String argument for those lookups as a
 * running sum over tableBytes.
 */
package app.com.brd.data.models.paymentsmodels

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Parcelable
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method
import kotlinx.parcelize.Parcelize
import app.reflect.IntTriple
import reflect.MethodLookup

/**
 * The SerializedName keys tie each property to a JSON key; all three are nullable, and a null one
 * is appended as the text null by toString.
 */
@Parcelize
data class QuickTransferFcyFromAccount(

    @SerializedName("strReturnMessage")
    val strReturnMessage: String?,
    @SerializedName("fromAcct")
    val fromAcct: FromAcct?,
    @SerializedName("Response")
    val response: String?
) : Parcelable {

    override fun toString(): String {
        // assembleText returns nothing, so a fresh one-slot array is created before each call and
        // its slot 0 is read afterwards.
        val prefixOut = arrayOfNulls<Any>(1)
        assembleText(
            (ViewConfiguration.getEdgeSlop() shr 16) + 252,
            charArrayOf(),
            45 - View.MeasureSpec.getSize(0),
            (android.os.Process.myPid() shr 22) + 27,
            false,
            prefixOut
        )
        // The cast assumes assembleText stored a String there; intern() returns the pooled
        // instance of equal text.
        val prefix = (prefixOut[0] as String).intern()
        val builder = StringBuilder(prefix).append(strReturnMessage)

        val fromAcctLabelOut = arrayOfNulls<Any>(1)
        // The volume is read once so that both sign tests compare the same value; 6 minus that
        // sign gives the rotation argument.
        val maxVolume = AudioTrack.getMaxVolume()
        assembleText(
            237 - ExpandableListView.getPackedPositionGroup(0L),
            charArrayOf(),
            ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 10,
            6 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
            true,
            fromAcctLabelOut
        )
        // Appending fromAcct uses its own toString.
        val builder1 = builder.append((fromAcctLabelOut[0] as String).intern()).append(fromAcct)

        val responseLabelOut = arrayOfNulls<Any>(1)
        assembleText(
            243 - (ViewConfiguration.getWindowTouchSlop() shr 8),
            charArrayOf(),
            10 - ImageFormat.getBitsPerPixel(0),
            2 - Color.red(0),
            false,
            responseLabelOut
        )
        val builder2 = builder1.append((responseLabelOut[0] as String).intern()).append(response)

        val suffixOut = arrayOfNulls<Any>(1)
        // Unlike the other three calls, this one passes a one-char source array.
        assembleText(
            192 - (ViewConfiguration.getFadingEdgeLength() shr 16),
            charArrayOf('\u0000'),
            ExpandableListView.getPackedPositionGroup(0L) + 1,
            KeyEvent.keyCodeFromString("") + 1,
            true,
            suffixOut
        )
        return builder2.append((suffixOut[0] as String).intern()).toString()
    }

    companion object {
        /**
         * Passed as the second int argument to the per-char method for every char assembleText
         * handles.
         */
        private var charKey = -1215772484
        private val tableBytes = byteArrayOf()

        private const val tableSize = 179
        /**
         * Starts from third + 98 and adds successive table bytes from index 3 - second * 3 + 1,
         * storing each running value as one byte; the result holds 1 - first * 2 bytes. With first
         * = 0, only the start value is written and the string is returned without reading the
         * table.
         */
        private fun unpackString(first: Byte, second: Byte, third: Byte): String {
            val offset = 3 - second * 3
            val count = first * 2
            val table = tableBytes
            val start = third + 98
            val result = ByteArray(1 - count)
            val last = 0 - count
            var writeIndex = 0
            var value = start
            var tableIndex = offset
            while (true) {
                // The index is raised before the table is read, so the first byte used sits at
                // offset + 1.
                tableIndex++
                result[writeIndex] = value.toByte()
                // last is the final write index, so the loop stops after filling every slot.
                if (writeIndex == last) {
                    // each byte becomes one char with a zero high byte
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                writeIndex++
                value += table[tableIndex]
            }
        }

        // Builds a string from the encoded chars in source and stores it in out[0].
        private fun assembleText(
            offset: Int,
            source: CharArray,
            length: Int,
            rotation: Int,
            reverse: Boolean,
            out: Array<Any?>
        ) {
            // state carries the position, the current source char code and the rotation shift, and
            // is passed to the reflected method as both of its arguments.
            val state = IntTriple()
            val chars = CharArray(length)
            state.index = 0
            // error is read only after a break out of the loop, and every break happens right
            // after a catch block assigns it.
            lateinit var error: Throwable
            outer@ while (true) {
                // Once every position is filled, the chars are rotated and reversed as asked and
                // then published.
                if (state.index >= length) {
                    // Rotates left by rotation. For length 4, "abcd" with rotation 1 becomes
                    // "bcda". rotation must not exceed length, or arraycopy throws
                    // IndexOutOfBoundsException.
                    if (rotation > 0) {
                        state.shift = rotation
                        val copy = CharArray(length)
                        System.arraycopy(chars, 0, copy, 0, length)
                        System.arraycopy(
                            copy,
                            0,
                            chars,
                            length - state.shift,
                            state.shift
                        )
                        System.arraycopy(
                            copy,
                            state.shift,
                            chars,
                            0,
                            length - state.shift
                        )
                    }
                    if (reverse) {
                        val reversed = CharArray(length)
                        state.index = 0
                        while (state.index < length) {
                            // Nothing in this loop increments state.index, so the loop advances
                            // only through the reflected call that receives state, or ends when an
                            // exception breaks out.
                            reversed[state.index] =
                                chars[length - state.index - 1]
                            try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = state
                                args[0] = state
                                // resolve is called only when getCached returns null for this
                                // numeric key.
                                var found = MethodLookup.getCached(-490233314)
                                if (null == found) {
                                    val start = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 508
                                    val count =
                                        4 - android.os.Process.getElapsedCpuTime().compareTo(0L)
                                    val marker =
                                        (ExpandableListView.getPackedPositionForGroup(0).compareTo(
                                            0L
                                        )
                                                + 22441).toChar()
                                    val parameterTypes = arrayOfNulls<Class<*>>(2)
                                    parameterTypes[1] = Any::class.java
                                    parameterTypes[0] = Any::class.java
                                    found =
                                        MethodLookup.resolve(start, count, marker, 1554761600, false, unpackString(0, 0, 0), parameterTypes)
                                }
                                // invoke with a null receiver needs a static method; any failure,
                                // including InvocationTargetException, is caught below.
                                val method = found as Method
                                method.invoke(null, *args)
                            } catch (th: Throwable) {
                                error = th
                                // The labeled break leaves the outer loop, so the error is
                                // rethrown instead of a string being stored.
                                break@outer
                            }
                        }
                        // The reversed chars are copied back so the String below is built from
                        // chars.
                        val indices: IntRange = chars.indices
                        for (position in indices) {
                            chars[position] = reversed[position]
                        }
                    }
                    out[0] = String(chars)
                    return
                } else {
                    // Each source char code is shifted by offset. For example, offset 10 and
                    // source code 5 give char code 15, which is then passed on.
                    state.current = source[state.index].code
                    chars[state.index] = (offset + state.current).toChar()
                    val position = state.index
                    val current = chars[position]
                    val key = charKey
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = key
                        // The shifted code and charKey go in as two ints, matching the
                        // Integer.TYPE parameter types; the result must be a Char, or the cast
                        // throws.
                        args[0] = current.code
                        var found = MethodLookup.getCached(590080652)
                        if (null == found) {
                            val start =
                                448 - Color.argb(0, 0, 0, 0)
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val count =
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 6
                            val marker =
                                (59490 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(
                                    0L
                                )).toChar()
                            val parameterTypes = arrayOfNulls<Class<*>>(2)
                            parameterTypes[1] = Integer.TYPE
                            parameterTypes[0] = Integer.TYPE
                            found =
                                MethodLookup.resolve(start, count, marker, -1656254702, false, unpackString(0, 0, 1), parameterTypes)
                        }
                        val method = Method::class.java.cast(found)
                        // The returned char replaces the shifted one in place.
                        chars[position] = method.invoke(null, *args) as Char
                        // The second call gets state twice, as in the reverse loop; state.index is
                        // not incremented in this branch, so moving to the next char rests on this
                        // call.
                        try {
                            val args2 = arrayOfNulls<Any>(2)
                            args2[1] = state
                            args2[0] = state
                            var found2 = MethodLookup.getCached(-490233314)
                            if (null == found2) {
                                val start2 =
                                    AndroidCharacter.getMirror('0').code + 460
                                val count2 =
                                    TextUtils.indexOf(
                                        "",
                                        ""
                                    ) + 3
                                val marker2 =
                                    (ViewConfiguration.getZoomControlsTimeout()
                                        .compareTo(0L) + 22440).toChar()
                                val parameterTypes2 = arrayOfNulls<Class<*>>(2)
                                parameterTypes2[1] = Any::class.java
                                parameterTypes2[0] = Any::class.java
                                found2 =
                                    MethodLookup.resolve(
                                        start2,
                                        count2,
                                        marker2,
                                        1554761600,
                                        false,
                                        unpackString(0, 0, 0),
                                        parameterTypes2
                                    )
                            }
                            val method2 = found2 as Method
                            method2.invoke(null, *args2)
                        } catch (th2: Throwable) {
                            error = th2
                            // This break leaves the outer while, because the surrounding try
                            // blocks are not loops.
                            break
                        }
                    } catch (th4: Throwable) {
                        error = th4
                        break
                    }
                }
            }
            // Reflection wraps an exception thrown by the invoked method in
            // InvocationTargetException, so its cause is rethrown when present; otherwise the
            // caught throwable itself is rethrown.
            val cause = error.cause
            if (cause != null) {
                throw cause
            }
            throw error
        }
    }
}
