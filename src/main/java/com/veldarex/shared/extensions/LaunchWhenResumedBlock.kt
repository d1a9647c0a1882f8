/*
 * Runs a single call to a stored action as a resumable coroutine body and supplies a companion of
 * helpers that build the text of its error message. `invoke` copies the block through `create` and
 * starts it with a successful Unit result. `invokeSuspend` then moves through `label` states 0 and
 * 1. Every entry point also steps the shared `flowCounterA` and `flowCounterB` counters modulo
 * 128, and their parity picks which branch runs. That makes the outcome depend on the order of
 * earlier calls. The error path calls `decryptString`, which resolves its mixing steps through
 * cached reflective lookups and writes the result into a one-slot array.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "DIVISION_BY_ZERO")

package com.veldarex.shared.extensions

import android.media.AudioTrack
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import app.reflect.CharIntHolder
import reflect.MethodLookup

/**
 * Coroutine body started by `launchWhenResumed`: invokes [action] once with this block as its continuation.
 */
internal class LaunchWhenResumedBlock(
    private val action: (Continuation<Unit>) -> Any?,
    continuation: Continuation<LaunchWhenResumedBlock>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Holds the resume state. It is 0 before the action starts and 1 once the action has been
     * entered. Any other value reaches the IllegalStateException branch.
     */
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // With both counters at their starting values, `entryStep` is 93. That is odd, so the
        // plain branch runs and `flowCounterB` becomes 93.
        val entryStep = flowCounterA + 93
        flowCounterB = entryStep % 128
        val suspended: Any
        val state: Int
        // On an even step, the integer division by zero raises ArithmeticException before `state`
        // is used.
        if (entryStep % 2 == 0) {
            suspended = COROUTINE_SUSPENDED
            state = label
            25 / 0
        } else {
            suspended = COROUTINE_SUSPENDED
            state = label
        }
        if (state != 0) {
            // State 1 is a resumption after the action suspended. `getOrThrow` rethrows any
            // failure the action ended with. Otherwise the block completes with Unit.
            if (state == 1) {
                val resumeStep = flowCounterA + 29
                flowCounterB = resumeStep % 128
                if (resumeStep % 2 == 0) {
                    result.getOrThrow()
                    throw NullPointerException()
                }
                result.getOrThrow()
                return Unit
            }
            // `compareTo` returns -1, 0 or 1, so `keyMask` is one of the chars 0 to 2. Likewise,
            // `tableShift` moves the base constant by the sign of `AudioTrack`'s minimum volume.
            val packed = ExpandableListView.getPackedPositionForChild(0, 0)
            val keyMask = (packed.compareTo(0L) + 1).toChar()
            val minVolume = AudioTrack.getMinVolume()
            val tableShift = -2133975411 + (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
            val message = arrayOfNulls<Any>(1)
            decryptString(charArrayOf(), charArrayOf(), keyMask, tableShift, charArrayOf(), message)
            throw IllegalStateException((message[0] as String).intern())
        }
        // On a first run, this rethrows a failed incoming result before any state changes.
        result.getOrThrow()
        // `label` is set before the action runs. If the action suspends and later resumes this
        // continuation, execution goes to the state 1 branch instead of starting the action a
        // second time.
        label = 1
        // The action receives this block as its continuation. Returning the `COROUTINE_SUSPENDED`
        // marker tells the caller that completion will arrive later through `resumeWith`.
        if (action(this) === suspended) {
            val suspendStep = flowCounterB + 115
            flowCounterA = suspendStep % 128
            if (suspendStep % 2 != 0) {
                86 / 0
            }
            return suspended
        }
        return Unit
    }

    /**
     * Builds a fresh copy through `create` and runs its first step at once. The instance that
     * receives the call is used only as a template for `action`.
     */
    fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val before = flowCounterB + 41
        flowCounterA = before % 128
        val outcome = (create(scope, continuation) as LaunchWhenResumedBlock).invokeSuspend(Result.success(Unit))
        val after = flowCounterB + 45
        flowCounterA = after % 128
        return outcome
    }

    /**
     * Untyped entry used through `Function2`. It casts its arguments and delegates. When `before`
     * is odd, the division after the call throws, and the coroutine's result is discarded.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val before = flowCounterB + 59
        flowCounterA = before % 128
        val parity = before % 2
        val outcome = invoke(p1 as CoroutineScope, p2 as Continuation<Unit>)
        if (parity != 0) {
            29 / 0
        }
        val after = flowCounterA + 51
        flowCounterB = after % 128
        return outcome
    }

    /**
     * Each copy shares the same `action` and completes into the given continuation. For example,
     * `flowCounterA` 0 gives `createStep` 7, which is odd, so the copy is returned. An even step
     * throws NullPointerException instead.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val block: Continuation<Unit> =
            LaunchWhenResumedBlock(action, completion as Continuation<LaunchWhenResumedBlock>)
        val createStep = flowCounterA + 7
        flowCounterB = createStep % 128
        if (createStep % 2 == 0) {
            throw NullPointerException()
        }
        return block
    }

    /**
     * Each counter update is a sum taken modulo 128. As long as the counters start non-negative,
     * they stay in 0 to 127.
     */
    companion object {
        private val encodedBytes = byteArrayOf()
        private val encodedSeed = 214
        private var altCounterA = 0
        private var altCounterB = 1
        private var flowCounterA = 0
        private var flowCounterB = 1
        private val keyLong = 4970463725918451325L
        private val keyInt = -1873447299
        private val encodedKey = '\uea2e'

        /** Builds a short string from [encodedBytes], one byte per character. */
        private fun decodeString(lengthSeed: Byte, offsetSeed: Byte, valueSeed: Short): String {
            // `lengthSeed` 0 gives length 1. The loop then writes one byte and returns before it
            // reads `source`. Larger negative seeds lengthen the output by 4 per step.
            val length = 1 - lengthSeed * 4
            var index = 3 - offsetSeed * 4
            val source = encodedBytes
            var value = valueSeed * 4 + 66
            val bytes = ByteArray(length)
            var position: Int
            if (source == null) {
                value += -length
                position = 0
            } else {
                position = 0
            }
            // Each pass stores the running `value` and then subtracts the next source byte, so
            // output byte n is the start value minus the sum of the bytes read so far.
            while (true) {
                index++
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += -source[index]
                position = next
            }
        }

        /**
         * Decodes [data] into out[0]; the mixing steps are resolved reflectively through [MethodLookup].
         */
        private fun decryptString(
            key: CharArray,
            data: CharArray,
            keyMask: Char,
            tableShift: Int,
            table: CharArray,
            out: Array<Any?>
        ) {
            // `holder` carries the loop index and a char value between the reflective steps. The
            // two `copyOf` calls keep the caller's arrays unchanged.
            val holder = CharIntHolder()
            val keyCopy = key.copyOf()
            val tableCopy = table.copyOf()
            keyCopy[0] = (keyCopy[0].code xor keyMask.code).toChar()
            tableCopy[2] = (tableCopy[2].code + tableShift).toChar()
            val result = CharArray(data.size)
            holder.index = 0
            while (holder.index < data.size) {
                altCounterA = (altCounterB + 27) % 128
                val first: Int
                val second: Int
                try {
                    // `cachedMethod` yields null until a method has been resolved. Only then does
                    // `lookupMethod` run, with arguments derived from platform calls.
                    var firstMethod: Any? = MethodLookup.cachedMethod(-616750766)
                    if (firstMethod == null) {
                        val gravityBase = Gravity.getAbsoluteGravity(0, 0) + 362
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val packedBase = packed.compareTo(0L) + 7
                        val lookupChar = (TextUtils.lastIndexOf("", '0', 0) + 48928).toChar()
                        firstMethod = MethodLookup.lookupMethod(
                            gravityBase,
                            packedBase,
                            lookupChar,
                            1699824844,
                            false,
                            decodeString(0, 0, 0xe),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    // `first` indexes into `tableCopy`, and `second` indexes into both `keyCopy`
                    // and `tableCopy`. Both come from methods that read `holder`.
                    first = (firstMethod as Method).invoke(null, holder) as Int
                    var secondMethod: Any? = MethodLookup.cachedMethod(-2127209001)
                    if (secondMethod == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        secondMethod = MethodLookup.lookupMethod(
                            60 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                            packed.compareTo(0L) + 7,
                            (43250 - zoomControlsTimeout.compareTo(0L)).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    second = (secondMethod as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    // This unwraps the reflective wrapper, so the underlying exception reaches the
                    // caller. If there is no cause, the throwable itself is rethrown.
                    throw e.cause ?: e
                }
                // The key slot cycles through the first four entries as the index advances, for
                // example index 5 reads `keyCopy[1]`.
                val mixedKey = keyCopy[holder.index % 4].code * 32718
                val tableChar = tableCopy[first]
                try {
                    var stepMethod: Any? = MethodLookup.cachedMethod(1900689338)
                    if (stepMethod == null) {
                        val fadingBase = (ViewConfiguration.getFadingEdgeLength() shr 16) + 374
                        val specBase = 6 - View.MeasureSpec.makeMeasureSpec(0, 0)
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val lookupChar = (packed.compareTo(0L) + 58977).toChar()
                        stepMethod = MethodLookup.lookupMethod(
                            fadingBase,
                            specBase,
                            lookupChar,
                            -819572188,
                            false,
                            decodeString(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (stepMethod as Method).invoke(null, holder, mixedKey, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixedEntry = keyCopy[second].code * 32718
                val entryChar = tableCopy[first]
                val charValue: Char
                try {
                    var mixMethod: Any? = MethodLookup.cachedMethod(622277679)
                    if (mixMethod == null) {
                        val delayBase = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 448
                        val sizeBase = 6 - View.MeasureSpec.getSize(0)
                        val lookupChar = (59490 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                        mixMethod = MethodLookup.lookupMethod(
                            delayBase,
                            sizeBase,
                            lookupChar,
                            -1686416975,
                            false,
                            decodeString(0, 0, 1),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    charValue = (mixMethod as Method).invoke(null, mixedEntry, entryChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // These writes update the table and key state that later iterations read. So each
                // output char depends on every char decoded before it.
                tableCopy[second] = charValue
                keyCopy[second] = holder.charValue
                // The data char is XORed with the updated key char and with fixed values recovered
                // by XOR against one shared mask. It is then narrowed back to a char.
                result[holder.index] = ((data[holder.index].code xor keyCopy[second].code).toLong() xor
                        (keyLong xor 0x44FAA26C9055767DL) xor
                        (keyInt.toLong() xor 0x44FAA26C9055767DL).toInt().toLong() xor
                        (encodedKey.code.toLong() xor 0x44FAA26C9055767DL).toInt().toChar().code.toLong())
                    .toInt().toChar()
                holder.index++
            }
            val decoded = String(result)
            // This update runs once per decode, after the loop. `altCounterA` changes on every
            // loop pass.
            altCounterB = (altCounterA + 39) % 128
            out[0] = decoded
        }
    }
}
