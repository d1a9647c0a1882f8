/*
 * Turns stored key characters into strings. decodeInto walks length positions of keyChars and
 * passes each character through two reflectively resolved methods, together with keySeed and the
 * caller's key. It then narrows the resulting longs into chars. Each method is fetched from
 * MethodLookup.cached by a numeric id; on a miss it is resolved with MethodLookup.resolve, using a
 * name that decodeString builds from encodedBytes. A shared IntHolder serves as the loop index and
 * is handed to a third resolved method, while the step counters choose which of two equivalent
 * code paths runs. initKeys must run before decodeInto, and the object's init block makes sure it
 * does.
 */
package app.com.brd.ui.account.wealthmanagement.statements

import android.graphics.Color
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntHolder
import reflect.MethodLookup
import java.lang.reflect.Method

internal object FundsStatementDecoder {
    /**
     * Seed passed as the third argument of the per-character mixing call; only initKeys sets it.
     */
    private var keySeed: Long = 0L
    /**
     * Source characters for decodeInto; as a lateinit property, reading it before initKeys has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var keyChars: CharArray
    /**
     * Deltas read by decodeString, each added to a running byte value.
     */
    private val encodedBytes: ByteArray = byteArrayOf()
    private val byteOffset: Int = 105

    // Step counters that pick between the equivalent branches below.
    private var altStepCounter = 0
    private var stepCounter = 1

    /**
     * Runs when the object is first accessed, so keyChars and keySeed are set before any
     * decodeInto call.
     */
    init {
        initKeys()
    }

    /**
     * Decodes [length] chars of [keyChars] starting at [offset] with [key] and stores the result in `out[0]`.
     * Used by [FundsStatementNames] for its first and second field.
     */
    fun decodeInto(offset: Int, key: Char, length: Int, out: Array<Any?>) {
        // The holder is the loop index for both loops and is also passed by reference to the third
        // resolved method, so its value can change outside this method.
        val holder = IntHolder()
        // Holds one mixed long per output character; the first loop fills it and the second
        // narrows each entry to a char.
        val longs = LongArray(length)
        holder.value = 0
        // Nothing in this loop body changes holder.value except the third reflective call, so the
        // loop ends only if that call moves the index to length or beyond.
        while (holder.value < length) {
            // With the starting values, step is 0 + 77 = 77, which is odd, so the lower path
            // reading keyChars[offset + index] runs; this loop never writes altStepCounter, so
            // every iteration makes the same choice.
            val step = altStepCounter + 77
            stepCounter = step % 128
            if (step % 2 == 0) {
                val index = holder.value
                // This path shifts offset right by index instead of adding them, so offset 7 and
                // index 1 read slot 3 rather than slot 8.
                val keyChar = keyChars[offset shr index]
                val charValue: Long
                try {
                    val args = arrayOf<Any?>(keyChar.code)
                    // The cache is tried first; on a miss the method is resolved from the computed
                    // arguments and a decoded name, with a single Int parameter.
                    var method = MethodLookup.cached(-723015336)
                    if (method == null) {
                        val base = 112 - TextUtils.indexOf("", "", 0)
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val span = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 5
                        val flag = (TextUtils.indexOf("", '0') + 1).toChar()
                        val zero: Byte = 0
                        val nameSeed = (zero + 2).toByte()
                        method = MethodLookup.resolve(
                            base, span, flag, 1787546822, false,
                            decodeString(zero, nameSeed.toShort(), (nameSeed - 2).toByte().toInt()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    // The char's code goes in and a Long comes out; a wrong result type throws
                    // ClassCastException, which the catch below rethrows.
                    charValue = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown inside the target in
                    // InvocationTargetException, so the cause is rethrown to surface the original
                    // error; an exception without a cause propagates as it is.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val position = index.toLong()
                val seed = keySeed
                val mixed: Long
                try {
                    // Arguments follow the resolved signature's order: char value, position,
                    // keySeed, then the caller's key code.
                    val args = arrayOfNulls<Any>(4)
                    args[3] = key.code
                    args[2] = seed
                    args[1] = position
                    args[0] = charValue
                    var method = MethodLookup.cached(-1106379734)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val base = 535 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                        val span = 3 - TextUtils.getTrimmedLength("")
                        val flag = TextUtils.indexOf("", "").toChar()
                        val zero: Byte = 0
                        val nameSeed = (zero + 1).toByte()
                        method = MethodLookup.resolve(
                            base, span, flag, 6396340, false,
                            decodeString(zero, nameSeed.toShort(), (nameSeed - 1).toByte().toInt()),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    mixed = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                longs[index] = mixed
                try {
                    // Passes the same holder twice; this is the call the loop relies on to advance
                    // the index.
                    val args = arrayOf<Any?>(holder, holder)
                    var method = MethodLookup.cached(-1087935850)
                    if (method == null) {
                        val base = 413 - ExpandableListView.getPackedPositionChild(0L)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val span = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 10
                        val flag = View.combineMeasuredStates(0, 0).toChar()
                        val zero: Byte = 0
                        val nameSeed: Byte = zero
                        method = MethodLookup.resolve(
                            base, span, flag, 21696264, false,
                            decodeString(zero, nameSeed.toShort(), nameSeed.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                    // Skips the lower path so that each index is processed only once per
                    // iteration.
                    continue
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // Runs the same three calls as the upper path, but adds index to offset; the resolve
            // arguments are built from other platform calls.
            val index = holder.value
            val keyChar = keyChars[offset + index]
            val charValue: Long
            try {
                val args = arrayOf<Any?>(keyChar.code)
                var method = MethodLookup.cached(-723015336)
                if (method == null) {
                    val base = ExpandableListView.getPackedPositionType(0L) + 112
                    val span = (ViewConfiguration.getEdgeSlop() shr 16) + 6
                    val flag = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                    val zero: Byte = 0
                    val nameSeed = (zero + 2).toByte()
                    method = MethodLookup.resolve(
                        base, span, flag, 1787546822, false,
                        decodeString(zero, nameSeed.toShort(), (nameSeed - 2).toByte().toInt()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                charValue = (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            val position = index.toLong()
            val seed = keySeed
            val mixed: Long
            try {
                val args = arrayOfNulls<Any>(4)
                args[3] = key.code
                args[2] = seed
                args[1] = position
                args[0] = charValue
                var method = MethodLookup.cached(-1106379734)
                if (method == null) {
                    val base = 535 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                    val span = (ViewConfiguration.getScrollBarSize() shr 8) + 3
                    val flag = View.MeasureSpec.getMode(0).toChar()
                    val zero: Byte = 0
                    val nameSeed = (zero + 1).toByte()
                    method = MethodLookup.resolve(
                        base, span, flag, 6396340, false,
                        decodeString(zero, nameSeed.toShort(), (nameSeed - 1).toByte().toInt()),
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                    )
                }
                mixed = (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            // Each slot of longs is written with the index that was current when this iteration
            // began.
            longs[index] = mixed
            try {
                val args = arrayOf<Any?>(holder, holder)
                var method = MethodLookup.cached(-1087935850)
                if (method == null) {
                    val base = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 414
                    val span = 10 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                    val flag = View.MeasureSpec.getMode(0).toChar()
                    val zero: Byte = 0
                    val nameSeed: Byte = zero
                    method = MethodLookup.resolve(
                        base, span, flag, 21696264, false,
                        decodeString(zero, nameSeed.toShort(), nameSeed.toInt()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }
        // The second pass narrows each long: toInt keeps the low 32 bits and toChar the low 16, so
        // 0x10041 becomes 0x0041.
        val chars = CharArray(length)
        holder.value = 0
        while (holder.value < length) {
            // After the first loop stepCounter is 77, so step is 128, which is even, and the lower
            // path runs; this also sets altStepCounter back to 0 for the next call.
            val step = stepCounter + 51
            altStepCounter = step % 128
            if (step % 2 != 0) {
                chars[holder.value] = longs[holder.value].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(holder, holder)
                    var method = MethodLookup.cached(-1087935850)
                    if (method == null) {
                        val base = Color.alpha(0) + 414
                        val span = 9 - TextUtils.indexOf("", '0', 0)
                        val flag = (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                        val zero: Byte = 0
                        val nameSeed: Byte = zero
                        method = MethodLookup.resolve(
                            base, span, flag, 21696264, false,
                            decodeString(zero, nameSeed.toShort(), nameSeed.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                throw NullPointerException()
            }
            chars[holder.value] = longs[holder.value].toInt().toChar()
            try {
                val args = arrayOf<Any?>(holder, holder)
                var method = MethodLookup.cached(-1087935850)
                if (method == null) {
                    val base = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 414
                    val span = View.getDefaultSize(0, 0) + 10
                    val flag = (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                    val zero: Byte = 0
                    val nameSeed: Byte = zero
                    method = MethodLookup.resolve(
                        base, span, flag, 21696264, false,
                        decodeString(zero, nameSeed.toShort(), nameSeed.toInt()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }
        // The result goes back through out[0] rather than as a return value; a length of 0 skips
        // both loops and yields an empty string.
        out[0] = String(chars)
    }

    /**
     * Called from init; calling it again sets both fields to the same values.
     */
    fun initKeys() {
        keyChars = charArrayOf()
        keySeed = -5815821592169132220L
    }

    /**
     * Decode the encrypted strings from [encodedBytes].
     */
    private fun decodeString(base: Byte, seed: Short, count: Int): String {
        // Builds count * 4 + 1 bytes as a running sum: the first is 109 - seed * 2, and each later
        // byte adds the next delta from encodedBytes, starting at base * 4 + 4; with base 0 and
        // count 1 that gives 5 bytes using the deltas at positions 4 to 7.
        val bytes = encodedBytes
        val last = count * 4
        var position = base * 4 + 4
        var current = 109 - seed * 2
        val result = ByteArray(last + 1)
        var index: Int
        if (bytes == null) {
            val skipped = position
            index = 0
            position++
            current += skipped
        } else {
            index = 0
        }
        while (true) {
            // toByte keeps only the low 8 bits, so a running sum of 300 is stored as 44.
            result[index] = current.toByte()
            // With count 0 this returns on the first pass with one byte and reads no deltas.
            if (index == last) {
                // Every byte becomes one char with a zero high byte.
                return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
            }
            index++
            val delta = bytes[position]
            position++
            current += delta
        }
    }
}
