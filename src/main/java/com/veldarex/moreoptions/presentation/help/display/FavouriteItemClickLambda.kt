/*
 * A two-argument suspend lambda that, when invoked with a coroutine scope and a continuation,
 * builds a fresh instance through create and runs its invokeSuspend with a successful Unit result.
 * On its first resume (label 0) it rethrows any failure held in the result, or else completes with
 * Unit. Any other label builds an error message with decodeChars and throws IllegalStateException.
 * The companion holds counters that the lambda's methods update modulo 128, plus two helpers:
 * decodeChars, which maps characters through methods resolved by reflection via MethodLookup, and
 * decodeText, which builds the names used to resolve them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.veldarex.moreoptions.presentation.help.display

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import app.reflect.IntTriple
import reflect.MethodLookup

/**
 * Arity 2 passed to SuspendLambda matches Function2, so callers see it as a function of (scope,
 * continuation).
 */
internal class FavouriteItemClickLambda(completion: Continuation<in FavouriteItemClickLambda>?) :
    SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Resume point of the state machine; only 0 leads to normal completion.
     */
    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val counter = stateCounter + 87
        stateIndex = counter % 128
        if (label == 0) {
            val next = stateCounter + 65
            stateIndex = next % 128
            // getOrThrow rethrows the exception when the coroutine resumed with a failure, so a
            // failed result propagates instead of returning Unit.
            result.getOrThrow()
            return Unit
        }
        // The message of the state error is decoded at runtime
        val base = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 230
        val encoded = charArrayOf()
        val length = 47 - View.MeasureSpec.makeMeasureSpec(0, 0)
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // Maps the sign of the scroll friction to -1, 0 or 1 before adding 45; positive friction
        // gives a rotation of 46.
        val rotation = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 45
        val decoded = arrayOfNulls<Any>(1)
        decodeChars(base, encoded, length, rotation, false, decoded)
        // intern returns the canonical pooled instance of the decoded message.
        throw IllegalStateException((decoded[0] as String).intern())
    }

    /**
     * Creating a new instance per call means each invocation starts at label 0 with its own state,
     * and Result.success(Unit) gives it the initial resume.
     */
    fun invoke(coroutineScope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val counter = stateIndex + 101
        stateCounter = counter % 128
        val parity = counter % 2
        val lambda = create(coroutineScope, completion) as FavouriteItemClickLambda
        val value = lambda.invokeSuspend(Result.success(Unit))
        if (parity != 0) {
            val trap = 72 / 0
        }
        val next = stateCounter + 93
        stateIndex = next % 128
        return value
    }

    /**
     * Function2 entry point; the casts throw ClassCastException when the arguments are not a
     * CoroutineScope and a Continuation.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val counter = stateCounter + 81
        stateIndex = counter % 128
        val parity = counter % 2
        val invoke: Any? = invoke(p1 as CoroutineScope, p2 as Continuation<Unit>)
        if (parity == 0) {
            val trap = 85 / 0
        }
        val next = stateCounter + 5
        stateIndex = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return invoke
    }

    /**
     * The scope value is not stored; the new instance only wraps the completion, and its label
     * starts at 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = FavouriteItemClickLambda(completion as Continuation<in FavouriteItemClickLambda>) as Continuation<Unit>
        val counter = stateCounter + 105
        stateIndex = counter % 128
        return continuation
    }

    companion object {
        private val encodedData: ByteArray = byteArrayOf()

        private val encodedLength: Int = 103

        /**
         * The counters in the companion are shared by every instance and stay within 0..127
         * because each update takes % 128.
         */
        private var sequenceB: Int = 0

        private var sequenceA: Int = 1

        private var stateCounter: Int = 0

        private var stateIndex: Int = 1

        private var reflectionSeed: Int = -1215772511

        // Builds a string from the encoded chars and stores it in out[0]
        private fun decodeChars(base: Int, encoded: CharArray, length: Int, rotation: Int, reverse: Boolean, out: Array<Any?>) {
            val state = IntTriple()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = encoded[state.index].code
                chars[state.index] = (base + state.current).toChar()
                val position = state.index
                val shifted = chars[position]
                val seed = reflectionSeed
                val unmasked: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = seed
                    args[0] = shifted.code
                    // Looks the method up by key first and resolves it through
                    // MethodLookup.resolve only on a miss, with a name built by decodeText and an
                    // (int, int) signature.
                    var method = MethodLookup.findCached(590080652)
                    if (method == null) {
                        val first = TextUtils.indexOf("", "", 0) + 448
                        val second = KeyEvent.keyCodeFromString("") + 6
                        val key = (Drawable.resolveOpacity(0, 0) + 59491).toChar()
                        val b: Byte = -1
                        val b1 = (-b).toByte()
                        method = MethodLookup.resolve(
                            first, second, key, -1656254702, false,
                            decodeText(b.toShort(), b1.toShort(), (b1 - 1).toByte().toShort()),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    // A null receiver means the target is a static method; its return value is
                    // unboxed as Char.
                    unmasked = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Unwraps the InvocationTargetException from reflection so the caller sees the
                    // target method's own exception.
                    throw e.cause ?: e
                }
                chars[position] = unmasked
                // Advances the state to the next char
                try {
                    // The loop has no increment of its own: state.index moves forward only through
                    // this reflected call, which receives the same IntTriple as both arguments.
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodLookup.findCached(-490233314)
                    if (method == null) {
                        val first = (Process.myPid() shr 22) + 508
                        val second = 3 - ExpandableListView.getPackedPositionGroup(0L)
                        val maxVolume = AudioTrack.getMaxVolume()
                        val key = (22442 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        method = MethodLookup.resolve(
                            first, second, key, 1554761600, false,
                            decodeText(b.toShort(), b1.toShort(), b1.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation: with length 5, rotation 2 and "abcde", copy[0..1] lands at
            // chars[3..4] and copy[2..4] at chars[0..2], giving "cdeab". A rotation larger than
            // length makes arraycopy throw.
            if (rotation > 0) {
                val next = sequenceA + 89
                sequenceB = next % 128
                state.offset = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.offset, state.offset)
                System.arraycopy(copy, state.offset, chars, 0, length - state.offset)
                val after = sequenceB + 17
                sequenceA = after % 128
            }
            // Reversal writes reversed[i] = chars[length - i - 1], with the index again advanced
            // by the reflected call, and then replaces chars.
            if (reverse) {
                val next = sequenceA + 69
                sequenceB = next % 128
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = MethodLookup.findCached(-490233314)
                        if (method == null) {
                            val first = TextUtils.lastIndexOf("", '0') + 509
                            val second = KeyEvent.keyCodeFromString("") + 3
                            val key = (TextUtils.lastIndexOf("", '0', 0, 0) + 22442).toChar()
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            method = MethodLookup.resolve(
                                first, second, key, 1554761600, false,
                                decodeText(b.toShort(), b1.toShort(), b1.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            out[0] = String(chars)
        }

        /**
         * Produces count * 4 + 1 bytes: the first is seed + 98 and each next one adds the
         * following entry of encodedData, read from index start + 5 onward because position is
         * incremented before each read. Each value keeps only its low 8 bits when stored.
         */
        private fun decodeText(start: Short, seed: Short, count: Short): String {
            val data = encodedData
            var position = start + 4
            val last = count * 4
            var value = seed + 98
            val bytes = ByteArray(last + 1)
            var index = 0
            if (data == null) {
                value = position + last
            }
            while (true) {
                bytes[index] = value.toByte()
                position++
                if (index == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string length equals
                    // the byte count.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val step = data[position]
                index++
                value += step
            }
        }
    }
}
