/*
 * Supplies a three-argument function object that inflates a DialogRequestSubmittedBinding from a
 * LayoutInflater, an optional parent and an attach flag by passing them to the binding's static
 * inflate. The name and signature strings handed to the FunctionReferenceImpl constructor come
 * from firstName and secondName, which each call decodeChars with an offset, key and length built
 * from platform calls. decodeChars walks frameChars, transforms each char through methods found by
 * MethodLookup, and writes the resulting string into a one-element array. The names used for those
 * lookups come from decryptString. The file-level counter pairs are updated modulo 128 on each
 * call, and the two invoke methods share one pair.
 */
package com.veldarex.shared.dialogs

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import app.reflect.IntHolder
import app.reflect.MethodLookup
import com.veldarex.shared.databinding.DialogRequestSubmittedBinding
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference to DialogRequestSubmittedBinding.inflate; its name and signature are decoded at construction.
internal object RequestSubmittedBindingFactory :
    FunctionReferenceImpl(3, DialogRequestSubmittedBinding::class.java, firstName(), secondName(), 0),
    Function3<Any?, Any?, Any?, Any?> {

    /**
     * The superclass constructor arguments are evaluated first, so this runs after both names are
     * decoded; starting from 0, initToggle becomes 81.
     */
    init {
        val counter = initCounter + 81
        initToggle = counter % 128
    }

    /**
     * invokeToggle is only read in this file, so it stays 1 and counter is always 62, which is
     * even; the final return is the path taken, and invokeCounter ends at 62.
     */
    fun invoke(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): DialogRequestSubmittedBinding {
        val counter = invokeToggle + 61
        invokeCounter = counter % 128
        if (counter % 2 != 0) {
            DialogRequestSubmittedBinding.inflate(inflater, group, attachToParent)
            throw NullPointerException()
        }
        return DialogRequestSubmittedBinding.inflate(inflater, group, attachToParent)
    }

    /**
     * This is the erased Function3 entry point; the casts throw if the first argument is not a
     * LayoutInflater or the third is not a non-null Boolean, while a null parent is allowed.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val counter = invokeToggle + 27
        invokeCounter = counter % 128
        val binding = invoke(p1 as LayoutInflater, p2 as ViewGroup?, p3 as Boolean)
        // A second counter update, (1 + 69) % 128 = 70, which does not affect the returned
        // binding.
        val nextCounter = invokeToggle + 69
        invokeCounter = nextCounter % 128
        return binding
    }
}

/**
 * The byte source that decryptString reads by index after the first byte it writes.
 */
private val encodedBytes = byteArrayOf()

/**
 * Masked to give decryptString arguments: 103 and 0xa is 2, and 103 and 1 is 1; subtracting 2 or 1
 * gives 0 for both off and len.
 */
private val seedValue = 103

/**
 * Each decode call stores decodeCounter + 49 here, and each loop step stores decodeToggle + 83
 * back, so both values stay below 128.
 */
private var decodeCounter: Int = 0

private var decodeToggle: Int = 1

private var invokeCounter: Int = 0

private var invokeToggle: Int = 1

private var initCounter: Int = 0

private var initToggle: Int = 1

/**
 * Encoded source chars; decodeChars reads length of them, starting at its offset.
 */
private var frameChars: CharArray = charArrayOf()

/**
 * Passed unchanged as the third argument of the per-char transform.
 */
private var frameKey: Long = 6659945555555111205

/**
 * length is 7 because View.getDefaultSize returns 0 for size 0 with mode 0; the result is interned
 * so equal names share one String instance.
 */
private fun firstName(): String {
    val offset = -1 - TextUtils.indexOf("", '0', 0, 0)
    val maxVolume = AudioTrack.getMaxVolume()
    val key = (52392 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
    val length = 7 - View.getDefaultSize(0, 0)
    val out = arrayOfNulls<Any>(1)
    decodeChars(offset, key, length, out)
    return (out[0] as String).intern()
}

/**
 * Shifting these small configuration values right by 16 yields 0 for values under 65536, so offset
 * is 7 and length is 128 on such devices.
 */
private fun secondName(): String {
    val offset = 7 - (ViewConfiguration.getPressedStateDuration() shr 16)
    val key = View.MeasureSpec.getMode(0).toChar()
    val length = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 128
    val out = arrayOfNulls<Any>(1)
    decodeChars(offset, key, length, out)
    return (out[0] as String).intern()
}

// Decodes length chars of frameChars from offset with the given key through reflective helpers; the result goes to out[0].
private fun decodeChars(offset: Int, key: Char, length: Int, out: Array<Any?>) {
    // holder.index is the loop position for both passes; after each reset, only the reflectively
    // invoked method that receives holder twice moves it forward.
    val holder = IntHolder()
    // The first pass fills one long per output char; the second pass narrows them to chars.
    val values = LongArray(length)
    holder.index = 0
    val counter = decodeCounter + 49
    decodeToggle = counter % 128
    while (true) {
        if (holder.index >= length) {
            val chars = CharArray(length)
            holder.index = 0
            while (true) {
                // Narrowing Long to Int and then to Char keeps the low 16 bits of each value.
                if (holder.index >= length) {
                    out[0] = String(chars)
                    return
                }
                chars[holder.index] = values[holder.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(holder, holder)
                    // The lookup id matches the advance step of the first pass, so the same method
                    // moves holder.index in both passes.
                    var method = MethodLookup.findCached(-1087935850)
                    if (method == null) {
                        val lookupBase = View.combineMeasuredStates(0, 0) + 414
                        val lookupSize = 10 - Color.green(0)
                        val lookupChar = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MethodLookup.resolve(lookupBase, lookupSize, lookupChar, 21696264, false,
                            decryptString(b, b1.toShort(), b1.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the callee, so the cause is rethrown
                    // when present; otherwise the lookup or invoke failure itself propagates.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
        } else {
            val next = decodeToggle + 83
            decodeCounter = next % 128
            // decodeToggle is always odd here, because decodeCounter stays even: with start
            // values, decodeToggle is 49, next is 132, and decodeCounter becomes 4; odd plus 83 is
            // always even, so this branch runs on every step.
            if (next % 2 == 0) {
                val position = holder.index
                // An offset plus length beyond frameChars.size throws
                // ArrayIndexOutOfBoundsException.
                val encoded = frameChars[offset + position]
                val longValue = try {
                    // The char code is boxed as an Int to match the resolved Integer.TYPE
                    // parameter, and the result is unboxed as Long.
                    val args = arrayOf<Any?>(encoded.code)
                    var method = MethodLookup.findCached(-723015336)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val lookupBase = 113 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                        val lookupSize = TextUtils.lastIndexOf("", '0') + 7
                        val lookupChar = Drawable.resolveOpacity(0, 0).toChar()
                        val b = (seedValue and 0xa).toByte()
                        val b1 = (b - 2).toByte()
                        method = MethodLookup.resolve(lookupBase, lookupSize, lookupChar, 1787546822, false,
                            decryptString(b, b1.toShort(), b1.toInt()),
                            arrayOf<Class<*>>(Integer.TYPE))
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val l = position.toLong()
                val l1 = frameKey
                val longValue1 = try {
                    // The argument order must match the resolved parameter types long, long, long,
                    // int: transformed value, position, frameKey, key code.
                    val args = arrayOfNulls<Any>(4)
                    args[3] = key.code
                    args[2] = l1
                    args[1] = l
                    args[0] = longValue
                    var method = MethodLookup.findCached(-1106379734)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val lookupBase = 535 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                        val lookupSize = AndroidCharacter.getMirror('0').code - 45
                        val lookupChar = KeyEvent.keyCodeFromString("").toChar()
                        val b = (seedValue and 1).toByte()
                        val b1 = (b - 1).toByte()
                        method = MethodLookup.resolve(lookupBase, lookupSize, lookupChar, 6396340, false,
                            decryptString(b, b1.toShort(), b1.toInt()),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE))
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Stored at the position read before the call, not at holder.index afterwards.
                values[position] = longValue1
                try {
                    val args = arrayOf<Any?>(holder, holder)
                    var method = MethodLookup.findCached(-1087935850)
                    if (method == null) {
                        val lookupBase = 413 - TextUtils.indexOf("", '0', 0)
                        val lookupSize = View.combineMeasuredStates(0, 0) + 10
                        val lookupChar = Color.red(0).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MethodLookup.resolve(lookupBase, lookupSize, lookupChar, 21696264, false,
                            decryptString(b, b1.toShort(), b1.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Skips the alternate branch below so each step does a single
                // read-transform-advance round.
                continue
            }
            val position = holder.index
            // This alternate path repeats the same three reflective calls, with a different index
            // expression and different lookup arguments.
            val encoded = frameChars[offset ushr position]
            val longValue = try {
                val args = arrayOf<Any?>(encoded.code)
                var method = MethodLookup.findCached(-723015336)
                if (method == null) {
                    val lookupBase = 112 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                    val lookupSize = 6 - (ViewConfiguration.getTouchSlop() shr 8)
                    val lookupChar = KeyEvent.getDeadChar(0, 0).toChar()
                    val b = (seedValue and 0xa).toByte()
                    val b1 = (b - 2).toByte()
                    method = MethodLookup.resolve(lookupBase, lookupSize, lookupChar, 1787546822, false,
                        decryptString(b, b1.toShort(), b1.toInt()),
                        arrayOf<Class<*>>(Integer.TYPE))
                }
                (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            val l = position.toLong()
            val l1 = frameKey
            val longValue1 = try {
                val args = arrayOfNulls<Any>(4)
                args[3] = key.code
                args[2] = l1
                args[1] = l
                args[0] = longValue
                var method = MethodLookup.findCached(-1106379734)
                if (method == null) {
                    val lookupBase = TextUtils.indexOf("", "", 0) + 535
                    val lookupSize = (android.os.Process.myTid() shr 22) + 3
                    val lookupChar = TextUtils.indexOf("", "").toChar()
                    val b = (seedValue and 1).toByte()
                    val b1 = (b - 1).toByte()
                    method = MethodLookup.resolve(lookupBase, lookupSize, lookupChar, 6396340, false,
                        decryptString(b, b1.toShort(), b1.toInt()),
                        arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE))
                }
                (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            // Filled in the same way as in the branch above before holder.index is advanced.
            values[position] = longValue1
            try {
                val args = arrayOf<Any?>(holder, holder)
                var method = MethodLookup.findCached(-1087935850)
                if (method == null) {
                    val lookupBase = (android.os.Process.myPid() shr 22) + 414
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val lookupSize = 11 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                    val lookupChar = View.MeasureSpec.getSize(0).toChar()
                    val b: Byte = 0
                    val b1: Byte = b
                    method = MethodLookup.resolve(lookupBase, lookupSize, lookupChar, 21696264, false,
                        decryptString(b, b1.toShort(), b1.toInt()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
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
    }
}

// Builds a name for reflective lookup from encodedBytes.
private fun decryptString(shift: Byte, off: Short, len: Int): String {
    // The first output byte depends only on shift; later bytes depend on encodedBytes.
    var value = 109 - shift * 2
    val last = len * 3
    // With off 0, reading starts at index 4 of encodedBytes.
    var idx = 4 - off * 3
    val source = encodedBytes
    // Holds last + 1 bytes, so len 0 gives a one-byte buffer.
    val buffer = ByteArray(last + 1)
    var pos: Int
    if (source == null) {
        idx++
        value = -value + last
        pos = 0
    } else {
        pos = 0
    }
    while (true) {
        buffer[pos] = value.toByte()
        // With len 0, this returns on the first pass, before encodedBytes is read, giving a
        // one-char string.
        if (pos == last) {
            // Each byte becomes one char with a zero high byte.
            return String(CharArray(buffer.size) { (buffer[it].toInt() and 0xff).toChar() })
        }
        pos++
        val b1 = source[idx]
        idx++
        value = -b1 + value
    }
}
