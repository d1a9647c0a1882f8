/*
 * Supplies a function reference that inflates the contact verification fragment binding from an
 * inflater, an optional parent and an attach flag. Its name and signature strings are built once,
 * when the object initialises, by decode. For each char, decode adds an offset, passes the result
 * and decodeKey to a method fetched through MethodCache, and steps a shared DecodeState through
 * advance. It then rotates the chars and, for the name, reverses them. The top-level counters are
 * rewritten on each pass, and the reverse step's start index depends on their parity.
 */
package com.veldarex.forgotpassword.presentation.conactverification

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import com.veldarex.forgotpassword.databinding.FragmentContactVerificationFragmentBinding
import decoder.DecodeState
import decoder.MethodCache
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Passed unchanged as the second argument of the per-character mix call.
 */
private var decodeKey = -1215772653
private const val NAME_SEED = 135
private val nameBytes = byteArrayOf()
/**
 * These counters are always stored modulo 128, so they stay in 0..127.
 */
private var decodeTick = 0
private var decodeTock = 1
private var invokeTock = 0
private var invokeTick = 1
private var initTock = 0
private var initTick = 1

/**
 * Arity 3 matches the three parameters of the implemented function type.
 */
internal object BindingInflateReference : FunctionReferenceImpl(
    3,
    FragmentContactVerificationFragmentBinding::class.java,
    referenceName(),
    referenceSignature(),
    0,
), (LayoutInflater, ViewGroup?, Boolean) -> Any? {

    init {
        val tick = initTick + 49
        initTock = tick % 128
    }

    /**
     * Delegates to the binding's static inflate, so attachToParent only has effect when parent is
     * non-null.
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentContactVerificationFragmentBinding {
        val tick = invokeTick + 51
        invokeTock = tick % 128
        val binding = FragmentContactVerificationFragmentBinding.inflate(inflater, parent, attachToParent)
        val tock = invokeTick + 23
        invokeTock = tock % 128
        return binding
    }
}

/**
 * For the default colour 0, Color.green gives 0, so offset is 161. getOffsetBefore on empty text
 * at 0 gives 0, so length is 7. A positive uptime gives shift 4.
 */
private fun referenceName(): String {
    val offset = 161 - Color.green(0)
    val chars = charArrayOf()
    val length = 7 - TextUtils.getOffsetBefore("", 0)
    val uptimeMillis = SystemClock.uptimeMillis()
    val shift = 5 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
    return decode(offset, chars, length, shift, true).intern()
}

/**
 * A positive global action key timeout gives offset 155. indexOf of empty in empty returns 0, so
 * length is 149 and shift is 52. The signature is not reversed.
 */
private fun referenceSignature(): String {
    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
    val offset = 156 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
    val chars = charArrayOf()
    val length = TextUtils.indexOf("", "", 0) + 149
    val shift = TextUtils.indexOf("", "", 0) + 52
    return decode(offset, chars, length, shift, false).intern()
}

// Reflection failures are rethrown as their underlying cause when there is one.
private inline fun <T> unwrapping(block: () -> T): T =
    try {
        block()
    } catch (e: Throwable) {
        // Method.invoke wraps the target's exception as the cause, so this rethrows the invoked
        // method's own error, and a throwable without a cause is rethrown as is.
        throw e.cause ?: e
    }

// Advances the decoder state through a method resolved at runtime by id.
private fun advance(state: DecodeState, lookupClassOffset: Int, lookupLength: Int, lookupChar: Char) {
    unwrapping {
        val stepArgs = arrayOf<Any?>(state, state)
        // The cache is checked first, and the method is loaded only when find returns null.
        var stepMethod: Any? = MethodCache.find(-490233314)
        if (stepMethod == null) {
            // NAME_SEED and 1 is 1, so next is 0 and buildName gets count 0.
            val seed = (NAME_SEED and 1).toByte()
            val next = (seed - 1).toByte()
            stepMethod = MethodCache.load(
                lookupClassOffset,
                lookupLength,
                lookupChar,
                1554761600,
                false,
                buildName(seed, next.toInt(), next.toShort()),
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
        }
        (stepMethod as Method).invoke(null, *stepArgs)
    }
}

private fun decode(offset: Int, chars: CharArray, length: Int, shift: Int, reverse: Boolean): String {
    val state = DecodeState()
    var result = CharArray(length)
    state.index = 0
    // The loop never increments state.index itself, so it moves forward only through the advance
    // call at its end.
    while (state.index < length) {
        state.current = chars[state.index]
        result[state.index] = (offset + state.current.code).toChar()
        val position = state.index
        val encoded = result[position]
        val key = decodeKey
        val decoded = unwrapping {
            val mixArgs = arrayOfNulls<Any>(2)
            mixArgs[1] = key
            mixArgs[0] = encoded.code
            var mixMethod: Any? = MethodCache.find(590080652)
            if (mixMethod == null) {
                val classOffset = 448 - Gravity.getAbsoluteGravity(0, 0)
                val classLength = View.getDefaultSize(0, 0) + 6
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val lookupChar = (59492 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
                val seed: Byte = 0
                val next: Byte = seed
                mixMethod = MethodCache.load(
                    classOffset,
                    classLength,
                    lookupChar,
                    -1656254702,
                    false,
                    buildName(seed, next.toInt(), next.toShort()),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                )
            }
            (mixMethod as Method).invoke(null, *mixArgs) as Char
        }
        result[position] = decoded
        // The sign of the maximum volume shifts the lookup char by one.
        val maxVolume = AudioTrack.getMaxVolume()
        advance(
            state,
            (Process.myPid() shr 22) + 508,
            TextUtils.lastIndexOf("", '0') + 4,
            ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 22440).toChar()
        )
    }
    // Rotates left by shift, for example with length 7 and shift 4: chars 4..6 move to 0..2 and
    // chars 0..3 move to 3..6. Shift must not exceed length.
    if (shift > 0) {
        val tick = decodeTick + 47
        decodeTock = tick % 128
        state.shift = shift
        val copy = CharArray(length)
        System.arraycopy(result, 0, copy, 0, length)
        System.arraycopy(copy, 0, result, length - state.shift, state.shift)
        System.arraycopy(copy, state.shift, result, 0, length - state.shift)
    }
    if (reverse) {
        val tick = decodeTock + 81
        decodeTick = tick % 128
        val reversed: CharArray
        if (tick % 2 != 0) {
            reversed = CharArray(length)
            state.index = 1
        } else {
            reversed = CharArray(length)
            state.index = 0
        }
        while (state.index < length) {
            val step = decodeTick + 23
            decodeTock = step % 128
            // Mirrors the rotated array, so with length 4, index 0 takes result[3].
            reversed[state.index] = result[length - state.index - 1]
            advance(
                state,
                TextUtils.lastIndexOf("", '0', 0, 0) + 509,
                3 - TextUtils.indexOf("", "", 0),
                (ExpandableListView.getPackedPositionType(0L) + 22441).toChar()
            )
        }
        result = reversed
    }
    return String(result)
}

// Builds a name from the byte table, one byte per character with a zero high byte.
private fun buildName(seed: Byte, start: Int, count: Short): String {
    // With count 0, last is 0, so one byte of value 99 - seed is written and the table is never
    // read.
    val source = nameBytes
    var value = 99 - seed
    val last = count * 4
    var position = 4 - start * 4
    val out = ByteArray(last + 1)
    var index = -1
    while (true) {
        index++
        out[index] = value.toByte()
        if (index == last) {
            return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
        }
        // Each further byte is the previous value minus the next table byte, read from position 4
        // - start * 4 onward.
        val delta = source[position]
        position++
        value += -delta
    }
}
