/*
 * Decides whether a button should be enabled by checking that integer arguments are not negative,
 * while stepping module-level counters modulo 128 whose parity picks branches that throw
 * NullPointerException. isButtonEnable and evaluateButtonEnable share creationCounter and
 * frameCounter, so each call's checks depend on the counters left by earlier calls. decodeChars
 * rebuilds a string from charTable by passing characters through methods obtained from
 * MethodLookup, then optionally rotates, reverses and shifts them, and writes the result into
 * args[0]. buildString produces the short string arguments handed to MethodLookup.resolve from
 * STRING_DATA.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.loandetails

import android.graphics.Color
import android.graphics.PointF
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import app.reflect.IntHolder2
import reflection.MethodLookup

/**
 * buildString increments dataIndex before reading, so with offsetSeed -1 the first byte read is
 * index 4 and the array must reach index size + 2.
 */
private val STRING_DATA: ByteArray = byteArrayOf()

private const val KEY_SEED: Int = 243

// Counters updated along the control flow; their odd/even checks guard throwing branches.
private var flowIndexA: Int = 0

private var flowIndexB: Int = 1

/**
 * Written by isButtonEnable and evaluateButtonEnable and read back as the base of the next step;
 * each write applies % 128 to non-negative sums, so it stays in 0..127.
 */
private var creationCounter: Int = 0

private var frameCounter: Int = 1

/**
 * Source characters for decodeChars; each entry is mapped through a reflected method before a
 * slice is copied out.
 */
private val charTable: CharArray = charArrayOf()

/**
 * True when [reflectionContext] and [selectedItemId] are not negative and, if [isEnabled] is set,
 * [recyclerView] is not negative either.
 */
internal suspend fun isButtonEnable(reflectionContext: Int, selectedItemId: Int, recyclerView: Int, isEnabled: Boolean): Boolean {
    // On a first call frameCounter is 1, so entryStep is 96, which is even and passes the later
    // check.
    val entryStep = frameCounter + 95
    creationCounter = entryStep % 128
    // evaluateButtonEnable also writes creationCounter, and frameCounter on its false path, so
    // resultStep depends on which branch it took.
    val result = evaluateButtonEnable(reflectionContext, selectedItemId, recyclerView, isEnabled)
    val resultStep = creationCounter + 9
    frameCounter = resultStep % 128
    if (resultStep % 2 == 0) {
        throw java.lang.NullPointerException()
    }
    if (entryStep % 2 != 0) {
        throw java.lang.NullPointerException()
    }
    // Continuing the first-call trace with a true result from the isEnabled-false branch:
    // creationCounter 38 gives resultStep 47 and frameCounter 47, then exitStep 162 is even, so
    // the result is returned.
    val exitStep = frameCounter + 115
    creationCounter = exitStep % 128
    if (exitStep % 2 != 0) {
        throw java.lang.NullPointerException()
    }
    return result
}

/**
 * Returns true when reflectionContext and selectedItemId are both at least 0 and either isEnabled
 * is false or recyclerView is at least 0. For example, (0, 5, -1, false) gives true and (0, 5, -1,
 * true) gives false.
 */
private fun evaluateButtonEnable(reflectionContext: Int, selectedItemId: Int, recyclerView: Int, isEnabled: Boolean): Boolean {
    // Throws when frameCounter is even, because startStep is then odd.
    val startStep = frameCounter + 1
    creationCounter = startStep % 128
    if (startStep % 2 != 0) {
        throw java.lang.NullPointerException()
    }
    if (reflectionContext >= 0 && selectedItemId >= 0) {
        val checkStep = frameCounter + 37
        creationCounter = checkStep % 128
        if (!isEnabled) {
            return true
        }
        val enabledStep = frameCounter + 85
        creationCounter = enabledStep % 128
        if (recyclerView >= 0) {
            return true
        }
    }
    // Only reached on a false result; it moves frameCounter, so the next call starts from a
    // different parity.
    val failStep = creationCounter + 43
    frameCounter = failStep % 128
    return false
}

/**
 * Decodes a string from [charTable] as described by [chars] (offset, length, key, rotation)
 * and stores it in `args[0]`.
 */
private fun decodeChars(
    chars: IntArray,
    flags: ByteArray?,
    shouldFlip: Boolean,
    args: Array<Any?>,
) {
    // Its index is the loop counter and is also handed to the reflected method in the flags loop,
    // which has no other increment.
    val chars_counter = IntHolder2()
    // chars holds the offset into charTable, the slice length, the subtraction key and the
    // rotation count, in that order.
    val offset = chars[0]
    val length = chars[1]
    val key = chars[2]
    val rotation = chars[3]
    var table = charTable
    table = CharArray(table.size) { i ->
        val charAt = table[i].code
        try {
            // A cached Method is looked up by id; only when that yields null are arguments
            // computed and MethodLookup.resolve called.
            var method = MethodLookup.lookup(848394456)
            if (method == null) {
                val first = 78 - Color.argb(0, 0, 0, 0)
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val second = 7 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                val marker = (10756 - (android.os.Process.myTid() shr 22)).toChar()
                val seed = (-1).toByte()
                // next is 2 and lengthSeed is 0, so buildString returns a single char and reads no
                // byte of STRING_DATA.
                val next = (seed + 3).toByte()
                method = MethodLookup.resolve(
                    first,
                    second,
                    marker,
                    -1929568954,
                    false,
                    buildString(seed, next.toInt(), (next - 2).toByte().toInt()),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
                )
            }
            (method as Method).invoke(null, charAt) as Char
        } catch (e: Throwable) {
            // Rethrows the cause, so callers see the reflected method's own exception instead of
            // the reflection wrapper.
            throw e.cause ?: e
        }
    }
    var newChars = CharArray(length)
    // offset + length must not exceed charTable's size, or System.arraycopy throws
    // IndexOutOfBoundsException.
    System.arraycopy(table, offset, newChars, 0, length)
    if (flags != null) {
        val flagStep = flowIndexA + 37
        flowIndexB = flagStep % 128
        val changed = CharArray(length)
        chars_counter.index = 0
        var previous = if (flagStep % 2 == 0) '\u0001' else '\u0000'
        while (chars_counter.index < length) {
            val loopStep = flowIndexB + 107
            flowIndexA = loopStep % 128
            // A flag of 1 selects the method with id -712647920, and any other value selects
            // 2099920266; each takes the current char and the previous output char.
            if (flags[chars_counter.index].toInt() == 1) {
                val branchStep = flowIndexA + 107
                flowIndexB = branchStep % 128
                if (branchStep % 2 == 0) {
                    val position = chars_counter.index
                    val current = newChars[chars_counter.index]
                    changed[position] = try {
                        var method = MethodLookup.lookup(-712647920)
                        if (method == null) {
                            val first = 484 - ExpandableListView.getPackedPositionType(0L)
                            val second = TextUtils.indexOf("", "", 0, 0) + 6
                            val marker = (33512 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar()
                            val seed = (-1).toByte()
                            val next = (seed + 1).toByte()
                            method = MethodLookup.resolve(
                                first,
                                second,
                                marker,
                                1810480782,
                                false,
                                buildString(seed, next.toInt(), next.toInt()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!),
                            )
                        }
                        (method as Method).invoke(null, current.code, previous.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // When branchStep is even, the character is computed and the loop then throws.
                    throw java.lang.NullPointerException()
                }
                val position = chars_counter.index
                val current = newChars[chars_counter.index]
                changed[position] = try {
                    var method = MethodLookup.lookup(-712647920)
                    if (method == null) {
                        val first = Color.argb(0, 0, 0, 0) + 484
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val second = 7 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val marker = (33513 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
                        val seed = (-1).toByte()
                        val next = (seed + 1).toByte()
                        method = MethodLookup.resolve(
                            first,
                            second,
                            marker,
                            1810480782,
                            false,
                            buildString(seed, next.toInt(), next.toInt()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!),
                        )
                    }
                    (method as Method).invoke(null, current.code, previous.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else {
                val position = chars_counter.index
                val current = newChars[chars_counter.index]
                changed[position] = try {
                    var method = MethodLookup.lookup(2099920266)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 72,
                            6 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            ((ViewConfiguration.getScrollBarSize() shr 8) + 18001).toChar(),
                            -1018800108,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!),
                        )
                    }
                    (method as Method).invoke(null, current.code, previous.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Each output char feeds into the next one, so changing one output shifts every char
            // after it.
            previous = changed[chars_counter.index]
            try {
                var method = MethodLookup.lookup(541561906)
                if (method == null) {
                    val first = (ViewConfiguration.getWindowTouchSlop() shr 8) + 460
                    val second = 6 - TextUtils.getCapsMode("", 0, 0)
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val marker = ((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 54379).toChar()
                    val seed = (-1).toByte()
                    val next = (-seed).toByte()
                    method = MethodLookup.resolve(
                        first,
                        second,
                        marker,
                        -1641287252,
                        false,
                        buildString(seed, next.toInt(), (next - 1).toByte().toInt()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    )
                }
                (method as Method).invoke(null, chars_counter, chars_counter)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        flowIndexB = (flowIndexA + 79) % 128
        newChars = changed
    }

    // Moves the first rotation chars to the end; "abcde" with rotation 2 becomes "cdeab". rotation
    // must not exceed length.
    if (rotation > 0) {
        val tempChars = CharArray(length)
        System.arraycopy(newChars, 0, tempChars, 0, length)
        System.arraycopy(tempChars, 0, newChars, length - rotation, rotation)
        System.arraycopy(tempChars, rotation, newChars, 0, length - rotation)
    }

    // Reverses the chars, so "cdeab" becomes "baedc".
    if (shouldFlip) {
        val flippedChars = CharArray(length)
        chars_counter.index = 0
        while (chars_counter.index < length) {
            flowIndexA = (flowIndexB + 103) % 128
            flippedChars[chars_counter.index] = newChars[length - chars_counter.index - 1]
            chars_counter.index++
        }
        newChars = flippedChars
    }

    if (key > 0) {
        flowIndexA = (flowIndexB + 107) % 128
        chars_counter.index = 0
        while (chars_counter.index < length) {
            val c = newChars[chars_counter.index]
            // Subtracts the key from each char code, so 'e' (101) with key 4 becomes 'a' (97); a
            // negative result wraps modulo 65536 through toChar.
            newChars[chars_counter.index] = (c.code - chars[2]).toChar()
            chars_counter.index++
        }
    }

    // The string is returned through args[0] instead of a return value.
    args[0] = String(newChars)
}

/**
 * Builds a short string from [STRING_DATA]; each byte becomes one char with a zero high byte.
 */
private fun buildString(
    offsetSeed: Byte, valueSeed: Int, lengthSeed: Int
): String {
    var dataIndex = offsetSeed + 4
    // lengthSeed 0 gives 1 char and lengthSeed 1 gives 4.
    val size = lengthSeed * 3 + 1
    val data = STRING_DATA
    // The first char comes from valueSeed alone, e.g. valueSeed 0 gives 102.
    var value = valueSeed * 2 + 102
    val byteBuffer = ByteArray(size)
    var position = 0
    while (true) {
        byteBuffer[position] = value.toByte()
        dataIndex++
        if (++position == size) {
            // Masking with 0xFF keeps each char in 0..255, even for negative bytes.
            return String(CharArray(byteBuffer.size) { i ->
                (byteBuffer[i].toInt() and 0xFF).toChar()
            })
        }
        // Each later value subtracts the next data byte from the running Int, which toByte
        // truncates only when it is stored.
        value = -data[dataIndex] + value
    }
}
