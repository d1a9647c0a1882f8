/*
 * Builds the TNC_MODEL string when the file class loads: it reads characters from charTable,
 * passes each one through three static helpers found by reflection, and assembles the results into
 * a String. The initializer calls initCharTable first, because decode reads both charTable and
 * stackFrames. decode finds each helper with MethodLookup.findMethod and, when that returns null,
 * with MethodLookup.lookupMethod, whose name argument comes from unpackString over the data table.
 * The step counters are file-level mutable vars with no synchronization, so every function here
 * shares and rewrites them.
 */
package app.com.brd.ui.activities

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntHolder
import reflect.MethodLookup
import java.lang.reflect.Method

/**
 * Value mixed into every second helper call; only initCharTable sets it, so it stays 0 until
 * TNC_MODEL's initializer runs.
 */
private var stackFrames: Long = 0L

/**
 * Language codes held in selectedLang, which starts as ENGLISH.
 */
private const val ENGLISH: Int = 0
private const val URDU: Int = 1

/**
 * Characters that decode reads, starting at offset; initCharTable replaces this array before
 * decode runs.
 */
private var charTable: CharArray = CharArray(0)

private var selectedLang: Int = ENGLISH

/**
 * Byte deltas that unpackString adds up, starting at index 4; when the count is zero, no entry is
 * read.
 */
private val data = byteArrayOf(
        )

private val dataSeed = 168

/**
 * Read but never assigned in this file, so it stays 0 and every step computed from it is a fixed
 * number.
 */
private var stepCounter: Int = 0
/**
 * decode writes step % 128 here on every pass of its loops.
 */
private var stepIndex = 1

private var flowState = 0
private var expK = 1

private var boundary = 0

/**
 * Only TNC_MODEL's initializer reads this: 1 + 13 = 14, which is even, so the NullPointerException
 * branch is skipped.
 */
private var artificialFrame = 1

// Decoded once when the file class is loaded.
@JvmField
val TNC_MODEL: String = run {
    // Must run before decode, which reads charTable and stackFrames.
    initCharTable()
    // With a zero size and an unspecified measure spec, resolveSizeAndState returns the size, so
    // the start offset is 0.
    val offset = View.resolveSizeAndState(0, 0, 0)
    // The shift drops the low 16 bits of the platform value, so for any value below 65536 the key
    // is the constant alone.
    val key = ((ViewConfiguration.getFadingEdgeLength() shr 16) + 38968).toChar()
    val length = 8 - KeyEvent.keyCodeFromString("")
    // Single-slot array through which decode hands back its String.
    val result = arrayOfNulls<Any>(1)
    decode(offset, key, length, result)
    // intern returns the JVM's pooled instance for an equal string.
    val model = (result[0] as String).intern()
    val step = artificialFrame + 13
    boundary = step % 128
    // With artificialFrame at its initial 1, step is 14 here, so this branch does not run.
    if (step % 2 != 0) {
        throw NullPointerException()
    }
    model
}

// Turns a slice of the char table into a string through reflectively resolved helpers.
private fun decode(offset: Int, key: Char, length: Int, out: Array<Any?>) {
    // IntHolder carries the position. The loop advances only through the reflective call that gets
    // holder as both arguments, so that call must raise holder.value or the loop never ends.
    val holder = IntHolder()
    val values = LongArray(length)
    holder.value = 0
    // stepCounter is 0, so step is 39, which is odd, and every pass takes the else branch that
    // reads charTable[offset + index].
    while (holder.value < length) {
        val step = stepCounter + 39
        stepIndex = step % 128
        if (step % 2 == 0) {
            val index = holder.value
            val encoded = charTable[offset / index]
            val plain = try {
                // findMethod is tried first; the lookup arguments are computed and lookupMethod
                // called only when it returns null.
                var method = MethodLookup.findMethod(-723015336)
                if (method == null) {
                    val lookupId = (ViewConfiguration.getEdgeSlop() shr 16) + 112
                    val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                    // The sign test maps the packed position to -1, 0 or 1 before it is subtracted
                    // from 6.
                    val lookupSize = 6 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                    val lookupChar = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                    val nameStart: Byte = 2
                    val nameCount = (nameStart - 2).toByte()
                    method = MethodLookup.lookupMethod(
                        lookupId,
                        lookupSize,
                        lookupChar,
                        1787546822,
                        false,
                        unpackString(nameStart.toShort(), nameCount.toShort(), nameCount),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, encoded.code) as Long
            } catch (e: Throwable) {
                // Reflection wraps a helper's exception in InvocationTargetException; rethrowing
                // the cause brings up the helper's own exception, or the throwable itself if it
                // has no cause.
                throw e.cause ?: e
            }
            val position = index.toLong()
            val frames = stackFrames
            val mixed = try {
                var method = MethodLookup.findMethod(-1106379734)
                if (method == null) {
                    val lookupId = TextUtils.lastIndexOf("", '0') + 536
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val lookupSize = 4 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                    val lookupChar = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                    val nameStart: Byte = 1
                    val nameCount = (nameStart - 1).toByte()
                    method = MethodLookup.lookupMethod(
                        lookupId,
                        lookupSize,
                        lookupChar,
                        6396340,
                        false,
                        unpackString(nameStart.toShort(), nameCount.toShort(), nameCount),
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, plain, position, frames, key.code) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Stored by position so the second loop can read the values back in order.
            values[index] = mixed
            try {
                var method = MethodLookup.findMethod(-1087935850)
                if (method == null) {
                    val lookupId = Drawable.resolveOpacity(0, 0) + 414
                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    val lookupSize = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 9
                    val lookupChar = (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                    val nameStart: Byte = 0
                    val nameCount = nameStart
                    method = MethodLookup.lookupMethod(
                        lookupId,
                        lookupSize,
                        lookupChar,
                        21696264,
                        false,
                        unpackString(nameStart.toShort(), nameCount.toShort(), nameCount),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, holder, holder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        } else {
            val index = holder.value
            // Reads in sequence from offset, so charTable must hold at least offset + length
            // characters.
            val encoded = charTable[offset + index]
            val plain = try {
                var method = MethodLookup.findMethod(-723015336)
                if (method == null) {
                    val lookupId = Color.alpha(0) + 112
                    // myPid shr 22 is 0 for any pid below 4194304, which leaves lookupSize at 6.
                    val lookupSize = 6 - (android.os.Process.myPid() shr 22)
                    val lookupChar = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                    val nameStart: Byte = 2
                    val nameCount = (nameStart - 2).toByte()
                    method = MethodLookup.lookupMethod(
                        lookupId,
                        lookupSize,
                        lookupChar,
                        1787546822,
                        false,
                        unpackString(nameStart.toShort(), nameCount.toShort(), nameCount),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, encoded.code) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val position = index.toLong()
            val frames = stackFrames
            // Same helper and argument order as the first branch; only the platform calls that
            // produce the lookup arguments differ.
            val mixed = try {
                var method = MethodLookup.findMethod(-1106379734)
                if (method == null) {
                    val lookupId = (ViewConfiguration.getFadingEdgeLength() shr 16) + 535
                    val lookupSize = TextUtils.indexOf("", "", 0) + 3
                    val lookupChar = ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar()
                    val nameStart: Byte = 1
                    val nameCount = (nameStart - 1).toByte()
                    method = MethodLookup.lookupMethod(
                        lookupId,
                        lookupSize,
                        lookupChar,
                        6396340,
                        false,
                        unpackString(nameStart.toShort(), nameCount.toShort(), nameCount),
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, plain, position, frames, key.code) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            values[index] = mixed
            try {
                var method = MethodLookup.findMethod(-1087935850)
                if (method == null) {
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val lookupId = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 413
                    val lookupSize = TextUtils.indexOf("", "", 0) + 10
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    // The sign of the timeout, minus 1, becomes the lookup character.
                    val lookupChar = ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) - 1).toChar()
                    val nameStart: Byte = 0
                    val nameCount = nameStart
                    method = MethodLookup.lookupMethod(
                        lookupId,
                        lookupSize,
                        lookupChar,
                        21696264,
                        false,
                        unpackString(nameStart.toShort(), nameCount.toShort(), nameCount),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, holder, holder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }
    val chars = CharArray(length)
    holder.value = 0
    // The second pass turns each mixed Long into a char from its low 16 bits. holder is reset to 0
    // and again advances only through the reflective call.
    while (holder.value < length) {
        val step = stepCounter + 21
        stepIndex = step % 128
        chars[holder.value] = values[holder.value].toInt().toChar()
        try {
            var method = MethodLookup.findMethod(-1087935850)
            if (method == null) {
                val lookupId = TextUtils.indexOf("", "", 0, 0) + 414
                val scrollFriction = ViewConfiguration.getScrollFriction()
                // A positive scroll friction gives 11 - 1 = 10, the same size the other branches
                // compute for this helper.
                val lookupSize = 11 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                val lookupChar = (-1 - TextUtils.indexOf("", '0')).toChar()
                val nameStart: Byte = 0
                val nameCount = nameStart
                method = MethodLookup.lookupMethod(
                    lookupId,
                    lookupSize,
                    lookupChar,
                    21696264,
                    false,
                    unpackString(nameStart.toShort(), nameCount.toShort(), nameCount),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, holder, holder)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    val decoded = String(chars)
    val step = stepCounter + 47
    stepIndex = step % 128
    // The result leaves through out[0] instead of a return value.
    out[0] = decoded
}

private fun initCharTable() {
    // Sets the two values decode reads; stackFrames gets a fixed 64-bit constant.
    charTable = charArrayOf()
    stackFrames = -3340675155418765296L
}

// Builds a short name from running sums over the data table.
private fun unpackString(start: Short, count: Short, offset: Byte): String {
    val source = data
    // Every caller in this file passes a count of 0, so doubled is 0, result holds one byte and
    // last is 0.
    val doubled = count * 2
    // With an offset of 0, position starts at 3 and is incremented before use, so the first data
    // index that could be read is 4.
    var position = 3 - offset * 4
    // A start of 2, 1 or 0 gives a first byte of 105, 107 or 109.
    var current = 109 - start * 2
    val result = ByteArray(1 - doubled)
    val last = 0 - doubled
    var index: Int
    if (source == null) {
        current = last + position
        index = 0
    } else {
        index = 0
    }
    while (true) {
        position++
        result[index] = current.toByte()
        val next = index + 1
        // This check comes before any read from source, so when last is 0 the single byte is
        // returned without indexing data.
        if (index == last) {
            // ISO_8859_1 maps each byte to the char with the same unsigned value.
            return String(result, Charsets.ISO_8859_1)
        }
        current += source[position]
        index = next
    }
}
