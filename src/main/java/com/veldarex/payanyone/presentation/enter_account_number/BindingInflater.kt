/*
 * Supplies a three-argument function object that inflates PaFragmentEnterAccountNumberBinding from
 * a LayoutInflater, an optional parent and an attach flag. The object's name and signature strings
 * are built when it is created, by decodeFirstName and decodeSecondName, which both go through
 * decodeString. decodeString maps a shared character table through reflectively resolved methods,
 * gets an integer key the same way, and then builds its text from bytes, chars or ints, depending
 * on boundaryMode and creationMode. The file-level counters are rewritten on each call and read by
 * the next, so the branch a call takes depends on the calls made before it.
 */
package com.veldarex.payanyone.presentation.enter_account_number

import android.graphics.ImageFormat
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import app.reflect.IntPair
import app.reflect.MethodLookup
import com.veldarex.payanyone.databinding.PaFragmentEnterAccountNumberBinding
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

private const val mask = 156
private val encodedBytes: ByteArray = byteArrayOf()

/**
 * decodeCounter and decodeParity are only ever set to the other's value plus a constant, modulo
 * 128, so each stays within 0..127.
 */
private var decodeCounter: Int = 0

private var decodeParity: Int = 1

/**
 * stateTrace and stateCounter follow the same modulo-128 scheme for BindingInflater's two invoke
 * methods.
 */
private var stateTrace: Int = 0

private var stateCounter: Int = 1

/**
 * zeroSlot and oneSlot are read and written only by BindingInflater's init block.
 */
private var zeroSlot: Int = 0

private var oneSlot: Int = 1

/**
 * Stays null until initTables runs. When it is set, decodeString maps every character through a
 * reflective call before it uses the table.
 */
private var charTable: CharArray? = null
/**
 * Passed to a reflectively resolved method, whose Int result is the intValue that each decode
 * branch applies to every character.
 */
private var tableKey: Int = 0
/**
 * Selects the decode branch. boundaryMode is tested first, so when both flags are true, as
 * initTables sets them, the byte branch is used.
 */
private var creationMode: Boolean = false
private var boundaryMode: Boolean = false

// Fills the decoding tables when this file's state is first touched.
private val tablesReady: Unit = initTables()

/**
 * Runs once, through the tablesReady initializer, so the table, key and flags are set before any
 * decode reads them.
 */
private fun initTables() {
    charTable = charArrayOf()
    tableKey = 2083946242
    creationMode = true
    boundaryMode = true
}

/**
 * A FunctionReferenceImpl of arity 3 whose owner is the binding class, with decoded name and
 * signature strings and flags 0. Because it also implements Function3, it can be passed wherever a
 * generic three-argument function is taken.
 */
private object BindingInflater : FunctionReferenceImpl(
    3,
    PaFragmentEnterAccountNumberBinding::class.java,
    decodeFirstName(),
    decodeSecondName(),
    0
), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Derives oneSlot from zeroSlot. With zeroSlot at 0, tick is 25 and oneSlot becomes 25.
     */
    init {
        val tick = zeroSlot + 25
        oneSlot = tick % 128
        if (tick % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Gets its result from the generated inflate method. With stateCounter at 1, tick is 72, which
     * is even, so the call goes straight to the inflate on the next path and then updates
     * stateTrace.
     */
    fun invoke(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attachToParent: Boolean
    ): PaFragmentEnterAccountNumberBinding {
        val tick = stateCounter + 71
        stateTrace = tick % 128
        if (tick % 2 != 0) {
            PaFragmentEnterAccountNumberBinding.inflate(inflater, group, attachToParent)
            throw NullPointerException()
        }
        // Inflate attaches the root to group only when attachToParent is true and group is
        // non-null.
        val binding = PaFragmentEnterAccountNumberBinding.inflate(inflater, group, attachToParent)
        val nextTick = stateCounter + 9
        stateTrace = nextTick % 128
        return binding
    }

    /**
     * The generic Function3 entry point. It casts each argument and forwards to the typed
     * overload, so a null or non-Boolean third argument, or a non-LayoutInflater first one, fails
     * at the cast.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val tick = stateCounter + 55
        stateTrace = tick % 128
        val binding = invoke(p1 as LayoutInflater, p2 as ViewGroup?, p3 as Boolean)
        val nextTick = stateTrace + 89
        stateCounter = nextTick % 128
        if (nextTick % 2 == 0) {
            val crash = 87 / 0
        }
        return binding
    }
}

/**
 * Because complexToFraction of data 0 yields 0, the sign test picks 0 and offset is 127.
 */
private fun decodeFirstName(): String {
    val bytes: ByteArray = byteArrayOf()
    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
    val offset = 127 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
    val out = arrayOfNulls<Any>(1)
    decodeString(bytes, null, offset, null, out)
    // The decoded text is interned, so equal names share one String instance.
    return (out[0] as String).intern()
}

/**
 * indexOf on an empty string finds nothing and returns -1, so offset is 127.
 */
private fun decodeSecondName(): String {
    val bytes: ByteArray = byteArrayOf()
    val offset = TextUtils.indexOf("", '0', 0, 0) + 128
    val out = arrayOfNulls<Any>(1)
    decodeString(bytes, null, offset, null, out)
    return (out[0] as String).intern()
}

// Decodes a string through the character table; the result is stored in out[0].
private fun decodeString(
    bytes: ByteArray,
    ints: IntArray?,
    offset: Int,
    chars: CharArray?,
    out: Array<Any?>
) {
    // Holds the loop length and index. In the byte and char branches, state is changed inside the
    // loop only through the reflectively invoked method, so that method must move state.index
    // forward or the loop does not end.
    val state = IntPair()
    var table = charTable
    // Builds a mapped copy of the table rather than altering charTable, so the shared table keeps
    // its contents between calls.
    if (table != null) {
        val tick = decodeCounter + 99
        decodeParity = tick % 128
        val length: Int
        val mapped: CharArray
        if (tick % 2 == 0) {
            length = table.size
            mapped = CharArray(length)
        } else {
            length = table.size
            mapped = CharArray(length)
        }
        for (position in 0 until length) {
            val c = table[position]
            val charValue = try {
                val args = arrayOf<Any?>(c.code)
                // Reuses a cached Method for this id when there is one. Otherwise it resolves the
                // method through lookupMethod, with arguments assembled from platform calls.
                var method: Any? = MethodLookup.cachedMethod(884647761)
                if (method == null) {
                    method = MethodLookup.lookupMethod(
                        Gravity.getAbsoluteGravity(0, 0) + 48,
                        TextUtils.getOffsetBefore("", 0) + 6,
                        TextUtils.getOffsetBefore("", 0).toChar(),
                        -1965636913,
                        false,
                        "",
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                // Reflective invoke wraps exceptions thrown by the target. Rethrowing the cause
                // lets the original exception reach the caller, and the Throwable itself is used
                // when there is no cause.
                throw e.cause ?: e
            }
            mapped[position] = charValue
        }
        table = mapped
    }
    // The key is turned into intValue once per call. That value is then applied to each output
    // character in whichever branch runs.
    val key = tableKey
    val intValue = try {
        val args = arrayOf<Any?>(key)
        var method: Any? = MethodLookup.cachedMethod(-527748713)
        if (method == null) {
            val first = (ViewConfiguration.getJumpTapTimeout() shr 16) + 535
            val second = ImageFormat.getBitsPerPixel(0) + 4
            val c = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
            val b: Byte = 0
            val b1 = (b - 1).toByte()
            method = MethodLookup.lookupMethod(
                first, second, c, 1592218633, false,
                decodeName(b.toInt(), b1, (b1 + 1).toByte().toShort()),
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
            )
        }
        (method as Method).invoke(null, *args) as Int
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
    // Decodes from the bytes argument. Each character comes from the table at a byte shifted by
    // offset, and then intValue is applied to it.
    if (boundaryMode) {
        val tick = decodeParity + 69
        decodeCounter = tick % 128
        state.length = bytes.size
        val result = CharArray(state.length)
        state.index = 0
        while (state.index < state.length) {
            val step = decodeCounter + 35
            decodeParity = step % 128
            if (step % 2 == 0) {
                result[state.index] =
                    (table!![bytes[state.length / state.index] - offset].code shl intValue).toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = MethodLookup.cachedMethod(-986271398)
                    if (method == null) {
                        val first = TextUtils.indexOf("", '0', 0, 0) + 297
                        val second = 5 - MotionEvent.axisFromString("")
                        val c = View.resolveSizeAndState(0, 0, 0).toChar()
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        method = MethodLookup.lookupMethod(
                            first, second, c, 2069550276, false,
                            decodeName(b.toInt(), b1, (-b1).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else {
                // On this path the output is filled from the end of the input. For a length of 3,
                // position 0 reads bytes[2].
                result[state.index] =
                    (table!![bytes[state.length - 1 - state.index] + offset].code - intValue).toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = MethodLookup.cachedMethod(-986271398)
                    if (method == null) {
                        val first = 296 - (ViewConfiguration.getLongPressTimeout() shr 16)
                        val second = (ViewConfiguration.getWindowTouchSlop() shr 8) + 6
                        val c = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        method = MethodLookup.lookupMethod(
                            first, second, c, 2069550276, false,
                            decodeName(b.toInt(), b1, (-b1).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
        // The first branch that runs writes the result to out[0] and returns, so at most one of
        // the three branches runs per call.
        out[0] = String(result)
        return
    }
    // Decodes from chars, which must be non-null here, or the !! throws. Each character code,
    // minus offset, indexes the table.
    if (creationMode) {
        val tick = decodeParity + 47
        decodeCounter = tick % 128
        val result: CharArray
        if (tick % 2 != 0) {
            state.length = chars!!.size
            result = CharArray(state.length)
            state.index = 1
        } else {
            state.length = chars!!.size
            result = CharArray(state.length)
            state.index = 0
        }
        while (state.index < state.length) {
            val step = decodeParity + 59
            decodeCounter = step % 128
            if (step % 2 != 0) {
                result[state.index] =
                    (table!![chars[state.length ushr state.index].code - offset].code / intValue).toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = MethodLookup.cachedMethod(-986271398)
                    if (method == null) {
                        val first = 296 - TextUtils.indexOf("", "", 0, 0)
                        val second = (ViewConfiguration.getEdgeSlop() shr 16) + 6
                        val c = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        method = MethodLookup.lookupMethod(
                            first, second, c, 2069550276, false,
                            decodeName(b.toInt(), b1, (-b1).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else {
                // Reads the input in reverse, and subtracts intValue from the table character.
                result[state.index] =
                    (table!![chars[state.length - 1 - state.index].code - offset].code - intValue).toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = MethodLookup.cachedMethod(-986271398)
                    if (method == null) {
                        val first = 296 - (android.os.Process.myTid() shr 22)
                        val second = 54 - AndroidCharacter.getMirror('0').code
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val c = ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 1).toChar()
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        method = MethodLookup.lookupMethod(
                            first, second, c, 2069550276, false,
                            decodeName(b.toInt(), b1, (-b1).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
        out[0] = String(result)
        return
    }
    // Decodes from ints, which must be non-null here. Unlike the other branches, this loop sets
    // state.index itself through next, with no reflective call.
    state.length = ints!!.size
    val result = CharArray(state.length)
    state.index = 0
    val tick = decodeCounter + 35
    decodeParity = tick % 128
    while (state.index < state.length) {
        val step = decodeParity + 87
        decodeCounter = step % 128
        val next: Int
        if (step % 2 != 0) {
            result[state.index] =
                (table!![ints[state.length shl state.index] - offset].code - intValue).toChar()
            next = state.index
        } else {
            // This path reads ints from the end and moves the index forward by one. For a length
            // of 2, position 0 reads ints[1] and position 1 reads ints[0].
            result[state.index] =
                (table!![ints[state.length - 1 - state.index] - offset].code - intValue).toChar()
            next = state.index + 1
        }
        state.index = next
    }
    // Written without a return, since this is the last branch.
    out[0] = String(result)
}

/**
 * Builds an ISO-8859-1 string whose length is 1 - 3 * span. The first byte is base * 4 + 112. Each
 * later byte adds the next delta from encodedBytes, read from position start + 5 onward. Every
 * caller passes span 0, so the result is a single byte, the loop stops before reading any delta,
 * and encodedBytes is never read.
 */
private fun decodeName(span: Int, start: Byte, base: Short): String {
    var value = base * 4 + 112
    val source = encodedBytes
    var position = start + 4
    val scaled = span * 3
    val result = ByteArray(1 - scaled)
    val last = 0 - scaled
    var index: Int
    if (source == null) {
        index = 0
        value = position + last
    } else {
        index = 0
    }
    while (true) {
        result[index] = value.toByte()
        // The loop ends when index reaches last, which is -3 * span. Every byte up to and
        // including that index has been written by then.
        if (index == last) {
            return String(result, Charsets.ISO_8859_1)
        }
        position++
        val delta = source[position]
        index++
        value += delta
    }
}
