/*
 * Computes a Boolean from the view model's current CNIC each time the combined flows produce
 * values, and emits it downstream as a resumable suspend lambda. invoke builds a fresh instance,
 * stores the collector and values in it, and runs invokeSuspend, whose label records whether it is
 * starting (0), resuming after the emit (1) or in any other state. The flag is true only when the
 * CNIC text is exactly 13 characters long and does not start with a prefix string produced by
 * decodeString. decodeString rebuilds strings from the companion's shared character table and
 * counters by calling helpers found through MethodLookup, whose names come from buildName.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.veldarex.moreoptions.presentation.bmv.cnic

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import protection.CounterHolder
import protection.MethodLookup
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Method

/**
 * Transform step of the combined CNIC flow: emits whether the current CNIC is valid.
 */
class VerifyCNICViewModelSpecialInlinedCombine13(
    completion: kotlin.coroutines.Continuation<Any?>?,
    private val model: VerifyCNICViewModel
) : kotlin.coroutines.jvm.internal.SuspendLambda(3, completion),
    kotlin.jvm.functions.Function3<FlowCollector<Any?>, Array<Any?>, kotlin.coroutines.Continuation<Any?>?, Any?> {
    override fun invoke(
        collector: FlowCollector<Any?>,
        values: Array<Any?>,
        completion: kotlin.coroutines.Continuation<Any?>?
    ): Any? {
        // A new instance is made for each call, so every run gets its own label and collector
        // rather than reusing this object's state.
        val lambda =
            VerifyCNICViewModelSpecialInlinedCombine13(completion, this.model)
        lambda.flowCollector = collector
        lambda.values = values
        // Starts the state machine at label 0 with a successful Unit result; the return value is
        // Unit, or COROUTINE_SUSPENDED when the emit suspends.
        return lambda.invokeSuspend(Result.success(kotlin.Unit))
    }

    /**
     * Set by invoke before invokeSuspend runs; it is read only in the label 0 branch.
     */
    private var flowCollector: FlowCollector<Any?>? = null
    var values: Array<Any?>? = null
    /**
     * State-machine position: 0 before the emit and 1 after resuming from it; any other value
     * reaches the exception branch.
     */
    var label = 0

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                // Rethrows if the coroutine was started with a failed result.
                result.getOrThrow()
                val collector = flowCollector as FlowCollector<Boolean>

                // decodeString hands back its string through index 0 of this one-element array.
                val prefixOut = arrayOfNulls<Any>(1)
                // convertQuartSecToDecDegrees(0) gives 0.0, so the sign expression below evaluates
                // to 0 and the length passed is 1.
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                decodeString(
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 47,
                    (SystemClock.elapsedRealtimeNanos().compareTo(0L) + 43096).toChar(),
                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 1,
                    prefixOut
                )
                // Both conditions must hold: for example, a 12-character CNIC gives false whatever
                // its prefix, and a 13-character one gives true only if it lacks the decoded
                // prefix.
                val flag = !model.cnic.value.startsWith((prefixOut[0] as String).intern()) &&
                        model.cnic.value.length == 13
                // label is set before the emit starts, so a resume after suspension lands in
                // branch 1 instead of recomputing.
                label = 1
                // Emit on a child coroutine that resumes this one once the collector is done
                val emitFlag: suspend FlowCollector<Boolean>.() -> Unit = { emit(flag) }
                // If the emit suspends, COROUTINE_SUSPENDED is passed up and this continuation is
                // resumed later; otherwise control falls through to return Unit at once.
                if (emitFlag.startCoroutineUninterceptedOrReturn(
                        collector,
                        this as kotlin.coroutines.Continuation<Unit>
                    ) === COROUTINE_SUSPENDED
                ) {
                    return COROUTINE_SUSPENDED
                }
            }

            // Resumed after the emit completed; a failed emit is rethrown here, and a successful
            // one falls through to return Unit.
            1 -> result.getOrThrow()
            else -> {
                // Reached only for a label other than 0 or 1; the exception message is also
                // produced by decodeString.
                val messageOut = arrayOfNulls<Any>(1)
                decodeString(
                    ViewConfiguration.getKeyRepeatDelay() shr 16,
                    (1 - SystemClock.elapsedRealtime().compareTo(0L)).toChar(),
                    SystemClock.elapsedRealtimeNanos().compareTo(0L) + 46,
                    messageOut
                )
                throw java.lang.IllegalStateException((messageOut[0] as String).intern())
            }
        }

        return kotlin.Unit
    }

    companion object {
        /**
         * Byte source that buildName steps through after writing its first byte.
         */
        private val nameBytes = byteArrayOf()
        /**
         * NAME_SEED and 3 is 1, so the second helper's name is built with first 1 and second and
         * third 0.
         */
        private const val NAME_SEED = 29
        /**
         * loopCounter and loopToggle persist across calls and change on every iteration, so the
         * branch taken in decodeString depends on earlier calls as well as on the arguments.
         */
        private var loopCounter = 0
        private var loopToggle = 1
        /**
         * Character table that decodeString reads at positions derived from offset and index.
         */
        private var encodedChars = charArrayOf()
        /**
         * Passed with each character's position to the second helper.
         */
        private var decodeKey = 2097061650667470096L

        /**
         * Decodes an obfuscated string through reflectively resolved helpers and stores it in [out] at index 0.
         */
        @JvmStatic
        private fun decodeString(offset: Int, key: Char, length: Int, out: Array<Any?>) {
            // The cursor is never incremented in this method; the loops end only because the third
            // helper, called with the cursor, changes counter.
            val cursor = CounterHolder()
            val decoded = LongArray(length)
            cursor.counter = 0
            while (cursor.counter < length) {
                // Step parity picks the branch. Starting from loopCounter 0, step is 71, which is
                // odd, so the else branch runs and loopCounter becomes (71 + 5) % 128 = 76.
                val step = loopCounter + 71
                loopToggle = step % 128
                val index = cursor.counter
                // Both branches make the same three helper calls; they differ in how the table
                // position is derived (offset % index here, offset + index below) and in the
                // arguments given to resolve.
                if (step % 2 == 0) {
                    val encoded = encodedChars[offset % index]
                    val charValue = try {
                        // findCached returns a Method already resolved for this id; otherwise
                        // resolve is called with lookup arguments and a name from buildName, and
                        // the Method is then invoked statically with a null receiver.
                        var method = MethodLookup.findCached(-723015336)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 111,
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 6,
                                (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                                1787546822, false, buildName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, encoded.code) as Long
                    } catch (e: Throwable) {
                        // Method.invoke wraps a helper's exception in InvocationTargetException;
                        // rethrowing the cause passes on the helper's own exception.
                        throw e.cause ?: e
                    }
                    // Combines the first helper's Long with the position, decodeKey and the key
                    // character into the decoded value for this slot.
                    val decodedValue = try {
                        var method = MethodLookup.findCached(-1106379734)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                534 - TextUtils.lastIndexOf("", '0', 0, 0),
                                3 - View.getDefaultSize(0, 0),
                                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                                6396340, false,
                                buildName(
                                    (NAME_SEED and 3).toShort(),
                                    ((NAME_SEED and 3) - 1).toShort(),
                                    ((NAME_SEED and 3) - 1).toShort()
                                ),
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, charValue, index.toLong(), decodeKey, key.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = decodedValue
                    // Receives the cursor twice; the loop's exit depends on this call changing
                    // cursor.counter.
                    try {
                        var method = MethodLookup.findCached(-1087935850)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 413,
                                10 - KeyEvent.getDeadChar(0, 0),
                                Color.blue(0).toChar(),
                                21696264, false, buildName(2, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    // Reads consecutive table entries starting at offset, one per position.
                    val encoded = encodedChars[offset + index]
                    val charValue = try {
                        var method = MethodLookup.findCached(-723015336)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 112,
                                TextUtils.indexOf("", "") + 6,
                                Color.alpha(0).toChar(),
                                1787546822, false, buildName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, encoded.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val decodedValue = try {
                        var method = MethodLookup.findCached(-1106379734)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                535 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                                4 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                                Color.blue(0).toChar(),
                                6396340, false,
                                buildName(
                                    (NAME_SEED and 3).toShort(),
                                    ((NAME_SEED and 3) - 1).toShort(),
                                    ((NAME_SEED and 3) - 1).toShort()
                                ),
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, charValue, index.toLong(), decodeKey, key.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = decodedValue
                    try {
                        var method = MethodLookup.findCached(-1087935850)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                KeyEvent.keyCodeFromString("") + 414,
                                10 - ExpandableListView.getPackedPositionGroup(0L),
                                View.getDefaultSize(0, 0).toChar(),
                                21696264, false, buildName(2, 0, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Advances the shared counters for the next iteration and for later calls.
                val next = loopToggle + 5
                loopCounter = next % 128
            }
            // The second pass turns each decoded Long into a char, keeping its low 16 bits through
            // toInt and then toChar.
            val chars = CharArray(length)
            cursor.counter = 0
            while (cursor.counter < length) {
                chars[cursor.counter] = decoded[cursor.counter].toInt().toChar()
                // The same cursor-advancing helper as in the first pass.
                try {
                    var method = MethodLookup.findCached(-1087935850)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        method = MethodLookup.resolve(
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 414,
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 10,
                            (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 1).toChar(),
                            21696264, false, buildName(2, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Callers read the result from out[0] and cast it to String.
            out[0] = String(chars)
        }

        /**
         * Builds the name of a reflectively resolved helper from [nameBytes].
         */
        @JvmStatic
        private fun buildName(first: Short, second: Short, third: Short): String {
            // With the arguments used here (first 0, 1 or 2; second and third 0), size is 1, so
            // the loop stores only the starting byte and returns before nameBytes is read.
            var current = first * 2 + 105
            var position = second * 4 + 4
            val size = 1 - third * 2
            val source = nameBytes
            val result = ByteArray(size)
            if (source == null) {
                current = size + position
                position++
            }
            var written = 0
            while (true) {
                // Each pass writes current and then adds the next source byte to it; the loop ends
                // once size bytes have been written.
                val next = written + 1
                result[written] = current.toByte()
                if (next == size) {
                    // Each byte becomes one char with a zero high byte
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                current += source[position]
                position++
                written = next
            }
        }
    }
}
