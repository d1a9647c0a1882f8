/*
 * Adds a show extension to BMVHelpDialog that gets its tag from a private routine and then calls
 * the dialog's two-argument show. The routine fills a one-slot array by running 16 mixing rounds
 * over each pair of input chars; each round calls, through reflection, a method found by id in
 * MethodLookup or resolved with a name from buildName. buildName accumulates bytes from the file's
 * byte table into a Latin-1 string. The counters at the top are shared mutable state that these
 * functions update modulo 128.
 */
package com.veldarex.bmvbase.extension

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.fragment.app.FragmentManager
import com.veldarex.shared.dialogs.bmv.BMVHelpDialog
import app.reflect.CounterHolder
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.math.sign

private val encodedBytes = byteArrayOf()
private val encodedSeed = 208
private var decodeState = 0
private var decodeToggle = 1
private var callState = 0
private var callToggle = 1
private val secondMaskKey = '\ue291'
private val secondArgKey = '\u80c7'
private val firstMaskKey = '\u269f'
private val firstArgKey = '\u36ac'

/**
 * BMV Help Dialog Show extension
 *
 * @param fragmentManager FragmentManager used to show the dialog
 */
fun BMVHelpDialog.show(fragmentManager: FragmentManager) {
    callToggle = (callState + 61) % 128
    val tagResult = arrayOfNulls<Any>(1)
    // getGlobalActionKeyTimeout() returns a positive timeout, so its sign is 1 and the length
    // passed is 13.
    decodeString(ViewConfiguration.getGlobalActionKeyTimeout().sign + 12, charArrayOf(), tagResult)
    val dialogTag = (tagResult[0] as String).intern()
    // Calls the dialog's own two-argument show with the decoded tag, not this extension, because a
    // member with that signature takes priority.
    show(fragmentManager, dialogTag)
    val next = callState + 49
    callToggle = next % 128
    // Throws whenever callState + 49 is even, that is, whenever callState is odd.
    if (next % 2 == 0) {
        throw NullPointerException()
    }
}

/**
 * Decodes [input] into a string of [length] chars and stores it in result[0].
 */
private fun decodeString(length: Int, input: CharArray, result: Array<Any?>) {
    // holder.index is advanced only by the reflective call at the end of each pass, so the loop's
    // progress depends on it.
    val holder = CounterHolder()
    val output = CharArray(input.size)
    holder.index = 0
    val block = CharArray(2)
    while (holder.index < input.size) {
        // Unlike the Fragment version, both halves are always loaded from the current pair.
        block[0] = input[holder.index]
        block[1] = input[holder.index + 1]
        // sum begins at 58224 and loses 40503 per round across the 16 rounds.
        var sum = 58224
        var round = 0
        while (round < 16) {
            decodeToggle = (decodeState + 63) % 128
            val right = block[1]
            val left = block[0].code
            // Mixing term: (left + sum) XOR ((left shl 4) + low 16 bits of the mask key XOR the
            // long constant).
            val firstMixed = (left + sum) xor
                    ((left shl 4) + ((firstMaskKey.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xFFFF))
            val firstShifted = left ushr 5
            val firstKey = firstArgKey
            val newRight = try {
                val args = arrayOfNulls<Any>(4)
                args[3] = firstKey.code
                args[2] = firstShifted
                args[1] = firstMixed
                args[0] = right.code
                // The id is looked up first; resolution with computed parameters and a buildName
                // result happens only on a cache miss.
                var method: Any? = MethodLookup.findCached(-1840227751)
                if (method == null) {
                    val lookupOffset = 392 - (ViewConfiguration.getEdgeSlop() shr 16)
                    val lookupSize = ImageFormat.getBitsPerPixel(0) + 11
                    val lookupSalt = (52782 - MotionEvent.axisFromString("")).toChar()
                    val nameByte = encodedBytes[0]
                    val nextByte = (nameByte - 1).toByte()
                    method = MethodLookup.resolve(
                        lookupOffset, lookupSize, lookupSalt, 742145991, false,
                        buildName(nameByte.toInt(), nextByte.toInt(), nextByte.toInt()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                // The wrapped cause from Method.invoke is rethrown so the caller sees the target's
                // own exception.
                throw e.cause ?: e
            }
            // newRight is stored before secondMixed is computed from it; swapping these steps
            // would mix the stale half.
            block[1] = newRight
            val nextLeft = block[0]
            val secondMixed = (newRight.code + sum) xor
                    ((newRight.code shl 4) + ((secondMaskKey.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xFFFF))
            val secondShifted = newRight.code ushr 5
            val secondKey = secondArgKey
            val newLeft = try {
                val args = arrayOfNulls<Any>(4)
                args[3] = secondKey.code
                args[2] = secondShifted
                args[1] = secondMixed
                args[0] = nextLeft.code
                var method: Any? = MethodLookup.findCached(-1840227751)
                if (method == null) {
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val lookupOffset = 393 - uptimeMillis.sign
                    val lookupSize = 10 - View.MeasureSpec.getMode(0)
                    val lookupSalt = (52783 - TextUtils.indexOf("", "", 0)).toChar()
                    val nameByte = encodedBytes[0]
                    val nextByte = (nameByte - 1).toByte()
                    method = MethodLookup.resolve(
                        lookupOffset, lookupSize, lookupSalt, 742145991, false,
                        buildName(nameByte.toInt(), nextByte.toInt(), nextByte.toInt()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            block[0] = newLeft
            sum -= 40503
            round++
            decodeToggle = (decodeState + 81) % 128
        }
        // The pair is written back to the positions it came from.
        output[holder.index] = block[0]
        output[holder.index + 1] = block[1]
        try {
            val args = arrayOf<Any?>(holder, holder)
            var method: Any? = MethodLookup.findCached(874239138)
            if (method == null) {
                // getPackedPositionChild(0L) on a packed group position gives -1, so the offset is
                // 408.
                val lookupOffset = ExpandableListView.getPackedPositionChild(0L) + 409
                val lookupSize = 6 - TextUtils.getOffsetBefore("", 0)
                val lookupSalt = Color.red(0).toChar()
                val nameByte = (encodedBytes[0] - 1).toByte()
                method = MethodLookup.resolve(
                    lookupOffset, lookupSize, lookupSalt, -1971867332, false,
                    buildName(nameByte.toInt(), nameByte.toInt(), nameByte.toInt()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Only the first length chars of output are kept.
    result[0] = String(output, 0, length)
}

/**
 * Builds a lookup name from [encodedBytes].
 */
private fun buildName(start: Int, offset: Int, size: Int): String {
    val source: ByteArray? = encodedBytes
    // The first byte is 121 - start * 3; each later byte adds the next source byte, starting at
    // index offset * 3 + 4.
    var value = 121 - start * 3
    var index = offset * 3 + 4
    // Size s gives 1 - s * 4 bytes. For example, s = 0 yields one byte, and s = -1 yields five.
    val length = 1 - size * 4
    val bytes = ByteArray(length)
    var position: Int
    if (source == null) {
        value = length + value
        index++
        position = 0
    } else {
        position = 0
    }
    while (true) {
        val next = position + 1
        bytes[position] = value.toByte()
        if (next == length) {
            // Bytes are masked to 0..255, so each char is in the Latin-1 range.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
        }
        value += source!![index]
        index++
        position = next
    }
}
