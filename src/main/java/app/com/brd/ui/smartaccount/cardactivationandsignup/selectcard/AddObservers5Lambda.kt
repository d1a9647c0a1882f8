/*
 * Runs a two-argument suspend lambda that takes a pair of strings and passes its first and second
 * values to the option chooser's setOptions. The Function2 invoke casts its arguments and calls
 * the typed invoke, which builds a fresh instance through create, stores the pair in pairArgument
 * and runs invokeSuspend on it. invokeSuspend only does work in state 0; any other state builds a
 * message through decodeString and throws IllegalStateException. decodeString and decodeName
 * resolve helper methods reflectively through MethodLookup, and most methods update the shared
 * companion counters modulo 128.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.com.brd.ui.smartaccount.cardactivationandsignup.selectcard

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.ui.smartaccount.components.SingleButtonOptionChooserComponent
import reflect.DecodeState
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.math.sign

/**
 * Collects (first, second) option labels and pushes them into the option chooser component.
 */
internal class AddObservers5Lambda(
    private val singleButtonOptionChooserComponent: SingleButtonOptionChooserComponent,
    continuation: Continuation<in AddObservers5Lambda>?
) : SuspendLambda(2, continuation as Continuation<Any?>?),
    Function2<Any?, Any?, Any?> {

    // The pair handed to this lambda by create()
    var pairArgument: Any? = null
    /**
     * Coroutine state read by invokeSuspend; 0 is the only value that reaches setOptions.
     */
    var label: Int = 0

    public final override fun invokeSuspend(result: Result<Any?>): Any? {
        val step = stepCounterA + 123
        stepCounterB = step % 128
        COROUTINE_SUSPENDED
        if (label == 0) {
            val nextStep = stepCounterB + 39
            stepCounterA = nextStep % 128
            // getOrThrow rethrows any failure carried in result before the pair is touched; the
            // typed invoke always passes Result.success(Unit).
            result.getOrThrow()
            // pairArgument is filled in by create; the cast throws if it is null or not a Pair,
            // and the String casts on the next line throw if either component is not a String.
            val pair = pairArgument as Pair<*, *>
            singleButtonOptionChooserComponent.setOptions(pair.first as String, pair.second as String)
            val unit = Unit
            val lastStep = stepCounterA + 101
            stepCounterB = lastStep % 128
            return unit
        }
        // Reached for any state other than 0. The arguments work out to fixed values:
        // getOffsetBefore("", 0) gives 0 so shift is 142, resolveSizeAndState(0, 0, 0) gives 0 so
        // length is 47, and getPackedPositionType(0L) gives 0 so rotation is 2.
        val shift = TextUtils.getOffsetBefore("", 0) + 142
        val encoded = charArrayOf()
        val length = 47 - View.resolveSizeAndState(0, 0, 0)
        val rotation = ExpandableListView.getPackedPositionType(0L) + 2
        val out = arrayOfNulls<Any>(1)
        decodeString(shift, encoded, length, rotation, true, out)
        // decodeString returns nothing and writes its result into out[0]; intern gives the pooled
        // instance of that message.
        val message = (out[0] as String).intern()
        throw IllegalStateException(message)
    }

    /**
     * Each call runs on a new instance made by create and bound to the given pair, so the
     * receiver's own pairArgument and label are never used here.
     */
    fun invoke(pair: Pair<String, String>, continuation: Continuation<Unit>): Any? {
        val step = stepCounterB + 65
        stepCounterA = step % 128
        val parity = step % 2
        val lambda = create(pair, continuation) as AddObservers5Lambda
        val unit = Unit
        if (parity != 0) {
            lambda.invokeSuspend(Result.success(unit))
            throw NullPointerException()
        }
        val value = lambda.invokeSuspend(Result.success(unit))
        val nextStep = stepCounterB + 19
        stepCounterA = nextStep % 128
        return value
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val step = stepCounterA + 115
        stepCounterB = step % 128
        // The cast only checks for Pair; components that are not Strings pass here and fail later
        // inside invokeSuspend.
        val value = invoke(p1 as Pair<String, String>, p2 as Continuation<Unit>)
        val nextStep = stepCounterB + 21
        stepCounterA = nextStep % 128
        if (nextStep % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    public final override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The completion becomes the new instance's parent continuation, so the lambda's result is
        // delivered to it.
        val lambda = AddObservers5Lambda(
            singleButtonOptionChooserComponent,
            completion as Continuation<AddObservers5Lambda>
        )
        // Stored untyped; its type is first checked when invokeSuspend casts it.
        lambda.pairArgument = value
        val continuation: Continuation<Unit> = lambda
        val step = stepCounterA + 93
        stepCounterB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return continuation
    }

    /**
     * Members here are shared by every instance and every call, so the counters carry over between
     * invocations.
     */
    companion object {
        private val byteData: ByteArray = byteArrayOf()
        private const val SEED = 196
        private var decodeCounterA = 0
        private var decodeCounterB = 1
        private var stepCounterA = 0
        private var stepCounterB = 1
        private var decodeKey: Int = -1215772647

        // Decodes a shifted char array through reflectively resolved helpers, then rotates and optionally reverses it.
        private fun decodeString(
            shift: Int,
            encoded: CharArray,
            length: Int,
            rotation: Int,
            reverse: Boolean,
            out: Array<Any?>
        ) {
            // DecodeState holds the loop index, the current char and the rotation. The loop body
            // never increments index itself; only the reflective call that receives state can
            // change it.
            val state = DecodeState()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val step = decodeCounterB + 61
                decodeCounterA = step % 128
                state.current = encoded[state.index]
                // Each input char is shifted by adding shift to its code, then replaced by the
                // value the resolved helper returns for that code and decodeKey.
                chars[state.index] = (shift + state.current.code).toChar()
                val position = state.index
                val current = chars[position]
                val decoded: Char
                try {
                    // The cache is tried first and resolve runs only when nothing is stored under
                    // this id; resolve's arguments are built from platform calls.
                    var method: Any? = MethodLookup.getCached(590080652)
                    if (method == null) {
                        val elapsed = SystemClock.elapsedRealtimeNanos()
                        method = MethodLookup.resolve(
                            448 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            Color.blue(0) + 6,
                            (elapsed.sign + 59490).toChar(),
                            -1656254702,
                            false,
                            decodeName(0, 0, 1),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    decoded = (method as Method).invoke(null, current.code, decodeKey) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException, so the underlying
                    // cause is rethrown when there is one.
                    throw e.cause ?: e
                }
                chars[position] = decoded
                try {
                    var advance: Any? = MethodLookup.getCached(-490233314)
                    if (advance == null) {
                        val friction = ViewConfiguration.getScrollFriction()
                        advance = MethodLookup.resolve(
                            509 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1),
                            2 - KeyEvent.getModifierMetaStateMask().toByte(),
                            (TextUtils.indexOf("", '0') + 22442).toChar(),
                            1554761600,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation: with length 5 and rotation 2, abcde becomes cdeab, because
            // the first two chars of the copy go to the tail and the rest move to the front. A
            // rotation larger than length makes arraycopy throw.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            }
            if (reverse) {
                val step = decodeCounterB + 15
                decodeCounterA = step % 128
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val loopStep = decodeCounterA + 21
                    decodeCounterB = loopStep % 128
                    // Reads from the end, so cdeab becomes baedc.
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        var advance: Any? = MethodLookup.getCached(-490233314)
                        if (advance == null) {
                            advance = MethodLookup.resolve(
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 508,
                                (ViewConfiguration.getScrollBarSize() shr 8) + 3,
                                (View.resolveSizeAndState(0, 0, 0) + 22441).toChar(),
                                1554761600,
                                false,
                                decodeName(0, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            // The result goes into out[0], since the function returns nothing.
            out[0] = String(chars)
        }

        // Builds a short name from the byte table, used as the helper method name to resolve.
        private fun decodeName(first: Byte, count: Short, offset: Byte): String {
            // Builds count * 4 + 1 bytes, each one the running value: it starts at offset + 98 and
            // then adds each following table entry, read from position 3 - first * 3 onward. With
            // count 0, as in every shown call, the loop writes one byte and returns before reading
            // the table.
            var value = offset + 98
            val data = byteData
            var position = 3 - first * 3
            val size = count * 4
            val bytes = ByteArray(size + 1)
            var index: Int
            if (data == null) {
                index = 0
                value = position + value
            } else {
                index = 0
            }
            while (true) {
                position++
                bytes[index] = value.toByte()
                if (index == size) {
                    // The hibyte constructor turns each byte into a char whose high byte is 0.
                    return java.lang.String(bytes, 0).toString()
                }
                val next = data[position]
                index++
                value += next
            }
        }
    }
}
