/*
 * Wraps a call to navigateBack on a FavouritesFragment as a no-argument function object that also
 * carries Kotlin function-reference metadata. The constructor gives AdaptedFunctionReference the
 * receiver, the facade class loaded by name, and a name and a signature string, each produced by
 * decode and interned. invoke calls navigate, which casts the bound receiver and calls
 * navigateBack, and then returns Unit. decode makes two passes over its input, calling helper
 * methods that MethodLookup resolves at runtime, and writes the text into a one-element array. The
 * counters in the companion are static, so every instance and every decode call reads and writes
 * the same values.
 */
package com.veldarex.payanyone.presentation.display.favourites

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference
import reflect.MethodLookup
import app.reflect.PairHolder

// Bound reference to navigateBack; its name and signature are decoded at construction.
internal class FavouritesOnBackPressAction(receiver: Any?) : AdaptedFunctionReference(
    0,
    receiver,
    // File facade class of navigateBack, which Kotlin code can't name directly.
    Class.forName(
        "com.veldarex.shared.extensions.ExtFragmentKt",
        false,
        FavouritesOnBackPressAction::class.java.classLoader
    ),
    (arrayOfNulls<Any>(1).also {
        /**
         * The sign of the scroll friction, as -1, 0 or 1, is added to the base seed, so a positive
         * friction gives 51659.
         */
        val scrollFriction = ViewConfiguration.getScrollFriction()
        decode((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 51658, charArrayOf(), it)
    }[0] as String).intern(),
    (arrayOfNulls<Any>(1).also {
        // Shifting the default delay right by 16 bits adds nothing for any delay below 65536,
        // which leaves the seed at 21991.
        decode((ViewConfiguration.getScrollDefaultDelay() shr 16) + 21991, charArrayOf(), it)
    }[0] as String).intern(),
    9
), () -> Any? {
    // navigate runs before Unit is produced, and each call writes invokeState from the shared
    // invokeCounter.
    override fun invoke(): Any? {
        val step = invokeCounter + 75
        invokeState = step % 128
        val parity = step % 2
        navigate()
        val unit = Unit
        if (parity == 0) {
            throw NullPointerException()
        }
        return unit
    }

    // The bound receiver is cast to FavouritesFragment, so a receiver of any other type fails with
    // ClassCastException before any navigation happens.
    fun navigate() {
        val step = invokeCounter + 55
        invokeState = step % 128
        (receiver as FavouritesFragment).navigateBack()
        val nextStep = invokeCounter + 107
        invokeState = nextStep % 128
        if (nextStep % 2 == 0) {
            val quotient = 2 / 0
        }
    }

    companion object {
        private var decodeCounter = 0
        private var decodeState = 1
        private var invokeCounter = 0
        private var invokeState = 1
        private var decodeKey = -1617769679860396178L

        // Decodes the characters through reflectively resolved helpers and stores the text in output[0].
        private fun decode(seed: Int, input: CharArray, output: Array<Any?>) {
            // PairHolder carries the seed in argument and the loop cursor in index, and it is
            // passed to the reflected helpers.
            val state = PairHolder()
            state.argument = seed
            val length = input.size
            // mixed holds one long per input character from the first pass, and the second pass
            // turns these into chars.
            val mixed = LongArray(length)
            state.index = 0
            while (state.index < input.size) {
                val step = decodeCounter + 57
                decodeState = step % 128
                val position = state.index
                val c = input[state.index]
                val value = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = state
                    args[1] = state
                    args[0] = c.code
                    // find is tried first, and create is called only when it returns null, with
                    // arguments computed from platform values.
                    var method = MethodLookup.find(-80743950)
                    if (method == null) {
                        // Color.red(0) is 0, so first is 36.
                        val first = 36 - Color.red(0)
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = MethodLookup.create(
                            first,
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 6,
                            (36911 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                            1162056812, false, "", arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps an exception thrown by the helper in
                    // InvocationTargetException, so rethrowing the cause brings back the helper's
                    // own error; a Throwable with no cause is rethrown as it is.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The helper's long is XORed with decodeKey XOR a constant, so changing decodeKey
                // changes every decoded value.
                mixed[position] = value xor (decodeKey xor 0x2513b1a0286094e7L)
                try {
                    val args = arrayOf<Any?>(state, state)
                    // This helper receives the state twice, and nothing else in the loop changes
                    // state.index, so the loop ends only if this call moves it forward.
                    var method = MethodLookup.find(2115236661)
                    if (method == null) {
                        // Any maximum fling velocity below 65536 shifts to 0, which leaves first
                        // at 30.
                        val first = 30 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                        // resolveSizeAndState with a zero spec, size and child state returns 0, so
                        // second is 6.
                        val second = 6 - View.resolveSizeAndState(0, 0, 0)
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        method = MethodLookup.create(
                            first, second,
                            (1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar(),
                            -1065380181, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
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
                val nextStep = decodeCounter + 89
                decodeState = nextStep % 128
            }
            // Second pass: each long is narrowed to an Int and then to a Char, which keeps its low
            // 16 bits.
            val chars = CharArray(length)
            // index is reset because the first pass left it at the end of the input.
            state.index = 0
            while (state.index < input.size) {
                val step = decodeState + 9
                decodeCounter = step % 128
                if (step % 2 != 0) {
                    chars[state.index] = mixed[state.index].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        val method = MethodLookup.find(2115236661)
                        ((method ?: MethodLookup.create(
                            TextUtils.getOffsetAfter("", 0) + 30,
                            (ViewConfiguration.getTouchSlop() shr 8) + 6,
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(), -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )) as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    throw NullPointerException()
                }
                // Each character is stored before the same advancing helper from the first pass is
                // called.
                chars[state.index] = mixed[state.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodLookup.find(2115236661)
                    if (method == null) {
                        // getMaxVolume is positive, so first is 30, the same first argument the
                        // first pass computes.
                        val maxVolume = AudioTrack.getMaxVolume()
                        // Thread priorities run from -20 to 19, so adding 20 gives 0 to 39, and
                        // shifting right by 6 gives character 0.
                        method = MethodLookup.create(
                            31 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            6 - ExpandableListView.getPackedPositionType(0L),
                            ((Process.getThreadPriority(0) + 20) shr 6).toChar(), -1065380181, false, "",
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
            // decode returns nothing, so the text goes into output[0], and the constructor reads
            // element 0 back and casts it to String.
            val result = String(chars)
            val step = decodeCounter + 115
            decodeState = step % 128
            output[0] = result
        }
    }
}
