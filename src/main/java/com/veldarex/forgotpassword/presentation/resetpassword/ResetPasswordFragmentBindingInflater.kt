/*
 * Provides a function object that inflates FragmentResetPasswordCrdBinding from an inflater, a
 * parent and an attach flag, shaped as a three-argument function reference. Its name and signature
 * strings are produced when the class is constructed, by decode(). decode() maps each char of
 * substitutionTable, and tableWidth, through methods fetched by reflection from MethodCache. It
 * then undoes a pair substitution over the mapped grid and XORs every char with a fixed mask.
 * nameOf() builds the reflective method names from running sums over encodedData. The file-level
 * counters change as side effects, and the parity of some of them chooses branches.
 */
package com.veldarex.forgotpassword.presentation.resetpassword

import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import com.veldarex.forgotpassword.databinding.FragmentResetPasswordCrdBinding
import decoder.MethodCache
import decoder.PairState
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

// State for the string decoder
private val KEY_SEED = 252
/**
 * Source bytes for nameOf(); it reads them by index and sums them, so their order decides the
 * names it builds.
 */
private val encodedData = byteArrayOf()
/**
 * Row length of the substitution grid; decode() maps it through the same reflective method as the
 * table entries before using it.
 */
private var tableWidth = '\u0cf0'
/**
 * Grid chars stored row by row, so a cell sits at index row * width + column.
 */
private var substitutionTable = charArrayOf()
/**
 * Each counter is rewritten as a sum modulo 128, which keeps it in 0 to 127; the parity of the
 * sums picks between branches.
 */
private var decodeCounterA = 0
private var decodeCounterB = 1
private var invokeCounterA = 0
private var invokeCounterB = 1
private var initCounterA = 0
private var initCounterB = 1

// Reverses the pair substitution over the lookup table, then removes the XOR mask
private fun decode(chars: CharArray, length: Int, shift: Byte, result: Array<Any?>) {
    // PairState carries the position, the two current chars and their rows and columns between the
    // reflective helpers and the index arithmetic below.
    val state = PairState()
    var table = substitutionTable
    val tableStep = decodeCounterA + 1
    decodeCounterB = tableStep % 128
    val tableSize = table.size
    val decodedTable = CharArray(tableSize)
    var tableIndex = 0
    while (tableIndex < tableSize) {
        val loopStep = decodeCounterA + 53
        decodeCounterB = loopStep % 128
        // Both branches map the entry with the same cached method id; they differ only in how the
        // arguments to MethodCache.load are computed when that method is not cached yet.
        if (loopStep % 2 == 0) {
            val entry = table[tableIndex]
            val charValue = try {
                val args = arrayOf<Any?>(entry.code)
                // cached() gives null until a method has been loaded under this id; after that the
                // stored Method is reused and load() is skipped.
                var method = MethodCache.cached(1367257159)
                if (method == null) {
                    val first = 320 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                    val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val second = (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 5
                    val key = (3213 - View.resolveSizeAndState(0, 0, 0)).toChar()
                    val b1: Byte = 2
                    val b2 = (b1 - 2).toByte()
                    method = MethodCache.load(
                        first, second, key, -283978279, false,
                        nameOf(b1.toShort(), b2.toInt(), b2.toShort()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                // Reflection wraps whatever the target throws; rethrowing the cause surfaces the
                // target's own exception instead of the wrapper.
                throw e.cause ?: e
            }
            decodedTable[tableIndex] = charValue
            continue
        }
        val entry = table[tableIndex]
        val charValue = try {
            val args = arrayOf<Any?>(entry.code)
            var method = MethodCache.cached(1367257159)
            if (method == null) {
                val first = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 320
                val second = TextUtils.indexOf("", "") + 6
                val key = (TextUtils.lastIndexOf("", '0') + 3214).toChar()
                val b1: Byte = 2
                val b2 = (b1 - 2).toByte()
                method = MethodCache.load(
                    first, second, key, -283978279, false,
                    nameOf(b1.toShort(), b2.toInt(), b2.toShort()),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                )
            }
            (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        decodedTable[tableIndex] = charValue
        tableIndex++
    }
    // From here on, every index lookup reads the mapped table, not the raw one.
    table = decodedTable

    val rawWidth = tableWidth
    val width = try {
        val args = arrayOf<Any?>(rawWidth.code)
        var method = MethodCache.cached(1367257159)
        if (method == null) {
            val maxVolume = AudioTrack.getMaxVolume()
            val first = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 319
            val second = 6 - ExpandableListView.getPackedPositionType(0L)
            val distance = PointF.length(0.0f, 0.0f)
            val key = ((if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1) + 3213).toChar()
            val b1: Byte = 2
            val b2 = (b1 - 2).toByte()
            method = MethodCache.load(
                first, second, key, -283978279, false,
                nameOf(b1.toShort(), b2.toInt(), b2.toShort()),
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
            )
        }
        (method as Method).invoke(null, *args) as Char
    } catch (e: Throwable) {
        throw e.cause ?: e
    }

    // In the subtracting branch, an odd length handles its final char on its own, so the pair loop
    // sees only full pairs. For example, length 7 gives pairs at 0 to 5 and out[6] = chars[6] -
    // shift.
    val out = CharArray(length)
    val limit: Int
    if (length % 2 != 0) {
        val oddStep = decodeCounterB + 125
        decodeCounterA = oddStep % 128
        if (oddStep % 2 != 0) {
            limit = length + 6
            out[limit] = (chars[limit].code shl shift.toInt()).toChar()
        } else {
            limit = length - 1
            out[limit] = (chars[limit].code - shift).toChar()
        }
    } else {
        limit = length
    }

    // Walks the input two chars at a time; each pair is undone by one of the rules below, chosen
    // by where the two chars sit in the grid.
    if (limit > 1) {
        val pairStep = decodeCounterB + 43
        decodeCounterA = pairStep % 128
        state.position = 0
        while (state.position < limit) {
            state.first = chars[state.position]
            state.second = chars[state.position + 1]
            // A pair of identical chars skips the grid: both are simply shifted down by shift.
            if (state.first == state.second) {
                val sameStep = decodeCounterB + 1
                decodeCounterA = sameStep % 128
                out[state.position] = state.first - shift.toInt()
                out[state.position + 1] = state.second - shift.toInt()
            } else {
                // This helper receives the state and the width; its Int result is compared with
                // state.secondColumn to choose the rule, and the rows and columns used below are
                // read from state after the call.
                val column = try {
                    val args = arrayOf<Any?>(
                        state, state, width.code, state, state, width.code, state,
                        state, width.code, state, state, width.code, state
                    )
                    var method = MethodCache.cached(-171403031)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val first = 112 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                        val second = 6 - TextUtils.indexOf("", "", 0)
                        val key = View.getDefaultSize(0, 0).toChar()
                        val b1: Byte = 0
                        val b2 = b1
                        method = MethodCache.load(
                            first, second, key, 1269103991, false,
                            nameOf(b1.toShort(), b2.toInt(), b2.toShort()),
                            arrayOf<Class<*>>(
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // In this case the first index comes from another reflective helper, while the
                // second is secondRow * width + secondColumn.
                if (column == state.secondColumn) {
                    val firstIndex = try {
                        val args = arrayOf<Any?>(
                            state, state, width.code, width.code, state, state,
                            width.code, width.code, state, width.code, state
                        )
                        var method = MethodCache.cached(-269196218)
                        if (method == null) {
                            val first = 301 - TextUtils.indexOf("", '0', 0, 0)
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val second = 7 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)
                            val key = (17105 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                            val b1 = (encodedData[0] - 1).toByte()
                            val b2 = (b1 - 3).toByte()
                            method = MethodCache.load(
                                first, second, key, 1368916440, false,
                                nameOf(b1.toShort(), b2.toInt(), b2.toShort()),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                    Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java
                                )
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Row-major index: with width 5, row 2 and column 3 give 13.
                    val secondIndex = state.secondRow * width.code + state.secondColumn
                    out[state.position] = table[firstIndex]
                    out[state.position + 1] = table[secondIndex]
                } else if (state.firstRow == state.secondRow) {
                    // Each column steps one place left and wraps around. For example, with width
                    // 5, column 0 becomes 4 and column 3 becomes 2; adding width before the modulo
                    // keeps the value from going negative.
                    state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                    state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                    val firstIndex = state.firstRow * width.code + state.firstColumn
                    val secondIndex = state.secondRow * width.code + state.secondColumn
                    out[state.position] = table[firstIndex]
                    out[state.position + 1] = table[secondIndex]
                } else {
                    // Each char takes the other char's column within its own row. For example,
                    // (row 1, col 0) and (row 2, col 3) become (1, 3) and (2, 0).
                    val firstIndex = state.firstRow * width.code + state.secondColumn
                    val secondIndex = state.secondRow * width.code + state.firstColumn
                    out[state.position] = table[firstIndex]
                    out[state.position + 1] = table[secondIndex]
                }
            }
            // Moves to the next pair.
            state.position += 2
        }
    }

    // The mask covers the full length, including an odd trailing char that was handled outside the
    // pair loop.
    var maskIndex = 0
    while (maskIndex < length) {
        out[maskIndex] = (out[maskIndex].code xor 0x359a).toChar()
        maskIndex++
        val maskStep = decodeCounterB + 89
        decodeCounterA = maskStep % 128
    }
    // The string is returned through result[0], which is why callers pass a one-slot array.
    result[0] = String(out)
}

// Builds a reflective method name from the encoded bytes
private fun nameOf(base: Short, count: Int, start: Short): String {
    // The output has 1 - 3 * count bytes. The first byte is base + 117, cut to a byte; each later
    // byte adds the next source byte to the running value, reading from index 4 - 3 * start. With
    // count 0 the loop writes one byte and returns at once.
    val scaled = count * 3
    var value = base + 117
    val source = encodedData
    var index = 4 - start * 3
    val bytes = ByteArray(1 - scaled)
    val last = 0 - scaled
    var position = -1
    while (true) {
        position++
        bytes[position] = value.toByte()
        if (position == last) {
            // Each byte becomes a char with a zero high byte
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
        // Sums are cut to a byte only when stored, so the running value itself can exceed the byte
        // range.
        val next = source[index]
        index++
        value = next + value
    }
}

/**
 * The function-reference base receives arity 3, the binding class as owner, the decoded name and
 * signature strings (interned), and flags 0.
 */
internal object ResetPasswordFragmentBindingInflater : FunctionReferenceImpl(
    3,
    FragmentResetPasswordCrdBinding::class.java,
    (arrayOfNulls<Any>(1).also {
        /**
         * The arguments to decode are computed from platform calls while the class initializes;
         * the string is read back from the one-slot array.
         */
        decode(charArrayOf(), (Process.myTid() shr 22) + 7, (View.getDefaultSize(0, 0) + 126).toByte(), it)
    }[0] as String).intern(),
    (arrayOfNulls<Any>(1).also {
        decode(
            charArrayOf(),
            ExpandableListView.getPackedPositionType(0L) + 138,
            (82 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toByte(),
            it
        )
    }[0] as String).intern(),
    0
), Function3<Any?, Any?, Any?, Any?> {
    init {
        val step = initCounterA + 71
        initCounterB = step % 128
    }

    // The typed path calls FragmentResetPasswordCrdBinding.inflate with the same three arguments;
    // the counter writes around the call do not change what it returns.
    fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentResetPasswordCrdBinding {
        val step = invokeCounterA + 5
        invokeCounterB = step % 128
        val inflate = FragmentResetPasswordCrdBinding.inflate(inflater, parent, attachToParent)
        val nextStep = invokeCounterA + 93
        invokeCounterB = nextStep % 128
        return  inflate
    }

    // Entry point for the erased Function3 call: it casts the three arguments and delegates to the
    // typed invoke, so an argument of the wrong type fails with ClassCastException.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val step = invokeCounterA + 87
        invokeCounterB = step % 128
        val parity = step % 2
        val binding = invoke(p1 as LayoutInflater, p2 as ViewGroup?, p3 as Boolean)
        if (parity == 0) {
            val unreachable = 65 / 0
        }
        return binding
    }
}
