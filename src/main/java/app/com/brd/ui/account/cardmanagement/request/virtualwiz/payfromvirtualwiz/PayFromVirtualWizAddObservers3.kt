/*
 * Reacts to PayFromVirtualViz events as a coroutine lambda. create() builds a fresh instance
 * holding the event in savedEvents, and the typed invoke runs that instance's invokeSuspend.
 * invokeSuspend accepts only NavigateToAmountScreen: it builds directions from the event's model
 * and passes the fragment a callback that navigates to the amount screen. Companion counters
 * (tickA/tickB and stackFrameCounter/frameIndex) are updated mod 128 on most paths, and their
 * parity picks branches. When label is not 0, invokeSuspend builds a message through decodeChars,
 * which resolves helper methods via MethodLookup and decodeBytesToString, and throws it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.com.brd.ui.account.cardmanagement.request.virtualwiz.payfromvirtualwiz

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.reflect.IntHolder
import app.reflect.MethodLookup
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import java.lang.reflect.Method

// Handles PayFromVirtualViz events by playing the out animation and navigating to the amount screen.
internal class PayFromVirtualWizAddObservers3(
    private val fragment: PayFromVirtualWizFragment,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Event handed to create(); invokeSuspend reads it once and casts it to a nullable
     * PayFromVirtualVizEvents.
     */
    private var savedEvents: Any? = null
    /**
     * Only the value 0 leads to navigation; any other value takes the exception path at the end of
     * invokeSuspend.
     */
    private var label = 0

    companion object {
        /**
         * Read by decodeBytesToString from index indexSeed + 5 onward, and only when more than one
         * char is produced.
         */
        private val encodedBytes: ByteArray = byteArrayOf()

        private val keySeed: Int = 141

        /**
         * tickA and tickB are used only by decodeChars; each update adds a constant to one and
         * stores the sum mod 128 in the other, so both stay in 0..127.
         */
        private var tickA: Int = 0

        private var tickB: Int = 1

        /**
         * stackFrameCounter and frameIndex are shared by navigateTo, invokeSuspend, both invoke
         * overloads, create and the animation callback, updated in the same add-then-mod-128 way.
         */
        private var stackFrameCounter: Int = 0

        private var frameIndex: Int = 1

        /**
         * Source chars for decodeChars, read at offset + index; offset + length must not exceed
         * its size.
         */
        private var decodedChars: CharArray = charArrayOf()

        /**
         * Passed unchanged as the third argument to the per-char helper.
         */
        private var decodeSeed: Long = -2402492812666677364

        // Decodes [length] chars of decodedChars starting at [offset] through reflectively resolved helpers; result goes to out[0].
        private fun decodeChars(offset: Int, key: Char, length: Int, out: Array<Any?>) {
            2 % 2
            // A holder is used so the helper resolved under -1087935850 can advance it by
            // reference; the loop body never increments counter.value itself, so the loop ends
            // only if that call moves it forward.
            val counter = IntHolder()
            // One Long per output char, filled in the first pass and narrowed to chars in the
            // second.
            val mixed = LongArray(length)
            counter.value = 0
            while (counter.value < length) {
                val index = counter.value
                val encodedChar = decodedChars[offset + index]
                val expanded = try {
                    val args = arrayOf<Any?>(encodedChar.code)
                    // Checks the method cache by id first; only on a miss is the method loaded
                    // with the computed arguments and a one-char name from decodeBytesToString.
                    var method = MethodLookup.cached(-723015336)
                    if (method == null) {
                        val lookupId = 112 - View.MeasureSpec.getMode(0)
                        // TextUtils.lastIndexOf on an empty string returns -1, so lookupSize is 6.
                        val lookupSize = 5 - TextUtils.lastIndexOf("", '0')
                        val lookupChar = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = MethodLookup.load(
                            lookupId,
                            lookupSize,
                            lookupChar,
                            1787546822,
                            false,
                            decodeBytesToString(zero, minusOne, (minusOne + 3).toByte().toShort()),
                            arrayOf<Class<*>>(Int::class.java),
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (throwable: Throwable) {
                    // Reflection wraps the helper's exception; rethrowing its cause lets the
                    // original error propagate, and the throwable itself is rethrown if there is
                    // no cause.
                    throw throwable.cause ?: throwable
                }
                val step = index.toLong()
                val seed = decodeSeed
                val decoded = try {
                    // Argument order is expanded, step, seed and key code, matching the Long,
                    // Long, Long, Int parameter types passed to the lookup.
                    val args = arrayOfNulls<Any>(4)
                    args[3] = key.code
                    args[2] = seed
                    args[1] = step
                    args[0] = expanded
                    var method = MethodLookup.cached(-1106379734)
                    if (method == null) {
                        val lookupId = MotionEvent.axisFromString("") + 536
                        val lookupSize = 3 - View.resolveSizeAndState(0, 0, 0)
                        val lookupChar = (ViewConfiguration.getTapTimeout() shr 16).toChar()
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = MethodLookup.load(
                            lookupId,
                            lookupSize,
                            lookupChar,
                            6396340,
                            false,
                            decodeBytesToString(zero, minusOne, (-minusOne).toByte().toShort()),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java),
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (throwable: Throwable) {
                    throw throwable.cause ?: throwable
                }
                mixed[index] = decoded
                try {
                    // The same holder is passed as both arguments; this call is what advances the
                    // loop index.
                    val args = arrayOf<Any?>(counter, counter)
                    var method = MethodLookup.cached(-1087935850)
                    if (method == null) {
                        val lookupId = 414 - TextUtils.getCapsMode("", 0, 0)
                        val lookupSize = 10 - TextUtils.indexOf("", "", 0, 0)
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        // Process CPU time is normally positive, so signum gives 1 and lookupChar
                        // is char 0.
                        val lookupChar = (1 - java.lang.Long.signum(elapsedCpuTime)).toChar()
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = MethodLookup.load(
                            lookupId,
                            lookupSize,
                            lookupChar,
                            21696264,
                            false,
                            decodeBytesToString(zero, minusOne, (minusOne + 1).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (throwable: Throwable) {
                    throw throwable.cause ?: throwable
                }
            }
            val chars = CharArray(length)
            counter.value = 0
            // Updates tickB from tickA before the second pass; the remainder on the next line is
            // computed and discarded.
            val tick = tickA + 109
            tickB = tick % 128
            tick % 2
            while (counter.value < length) {
                // Adds 79 to tickB and stores the result mod 128 in tickA; the parity of the sum
                // selects which branch runs.
                val loopTick = tickB + 79
                tickA = loopTick % 128
                if (loopTick % 2 != 0) {
                    chars[counter.value] = mixed[counter.value].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(counter, counter)
                        var method = MethodLookup.cached(-1087935850)
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val lookupId = 415 - java.lang.Long.signum(uptimeMillis)
                            val lookupSize = TextUtils.getCapsMode("", 0, 0) + 10
                            val lookupChar = (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            method = MethodLookup.load(
                                lookupId,
                                lookupSize,
                                lookupChar,
                                21696264,
                                false,
                                decodeBytesToString(zero, minusOne, (minusOne + 1).toByte().toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java),
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (throwable: Throwable) {
                        throw throwable.cause ?: throwable
                    }
                    val unreachable = 57 / 0
                    continue
                }
                // Narrowing keeps the low 16 bits: for example, 0x10041L becomes Int 65601 and
                // then char 0x0041.
                chars[counter.value] = mixed[counter.value].toInt().toChar()
                // Advances counter.value through the same cached helper as the first pass.
                try {
                    val args = arrayOf<Any?>(counter, counter)
                    var method = MethodLookup.cached(-1087935850)
                    if (method == null) {
                        val lookupId = ExpandableListView.getPackedPositionType(0L) + 414
                        val lookupSize = 10 - (ViewConfiguration.getScrollBarSize() shr 8)
                        val lookupChar = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = MethodLookup.load(
                            lookupId,
                            lookupSize,
                            lookupChar,
                            21696264,
                            false,
                            decodeBytesToString(zero, minusOne, (minusOne + 1).toByte().toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (throwable: Throwable) {
                    throw throwable.cause ?: throwable
                }
            }
            val text = String(chars)
            // Updates tickB once more; the parity of endTick decides whether the method throws
            // NullPointerException or stores the string.
            val endTick = tickA + 93
            tickB = endTick % 128
            if (endTick % 2 == 0) {
                throw NullPointerException()
            }
            // The result goes back through out[0] because the function itself returns Unit.
            out[0] = text
        }

        // Builds a name from encodedBytes; each byte becomes one char (high byte zero).
        private fun decodeBytesToString(
            lengthSeed: Byte,
            indexSeed: Byte,
            valueSeed: Short,
        ): String {
            // value starts at 109 - 2*valueSeed, the output length is 1 - 2*lengthSeed, and the
            // last index is -2*lengthSeed. For example, (0, -1, 2) gives value 105, one byte and
            // last index 0, so the method returns after the first write without reading data.
            val data: ByteArray = encodedBytes
            var value = 109 - valueSeed * 2
            var index = indexSeed + 4
            val doubled = lengthSeed * 2
            val decodedStringBytesArray = ByteArray(1 - doubled)
            val lastIndex = 0 - doubled
            var outStringBytesIndex: Int
            if (data == null) {
                outStringBytesIndex = 0
                value = index + value
            } else {
                outStringBytesIndex = 0
            }
            // Each later byte is the running value plus the next data byte, so the output is a
            // cumulative sum truncated to 8 bits by toByte.
            while (true) {
                decodedStringBytesArray[outStringBytesIndex] = value.toByte()
                if (outStringBytesIndex == lastIndex) {
                    // ISO_8859_1 maps each byte to the char with the same unsigned code, 0 to 255.
                    return String(decodedStringBytesArray, Charsets.ISO_8859_1)
                }
                index++
                outStringBytesIndex++
                value = data[index] + value
            }
        }

        /**
         * Updates the shared counters and navigates with the fragment's NavController; it is
         * called only from the out-animation callback.
         */
        private fun navigateTo(fragment: PayFromVirtualWizFragment, directions: NavDirections): Unit {
            2 % 2
            val tick = stackFrameCounter + 37
            frameIndex = tick % 128
            tick % 2
            // findNavController throws IllegalStateException if the fragment is not hosted in a
            // NavHost.
            fragment.findNavController().navigate(directions)
            val unit = Unit
            val endTick = frameIndex + 63
            stackFrameCounter = endTick % 128
            if (endTick % 2 != 0) {
                val unreachable = 72 / 0
            }
            return unit
        }
    }

    /**
     * Runs once per instance built by create(); label 0 performs the navigation setup and returns
     * Unit without suspending.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        2 % 2
        if (label == 0) {
            val tick = frameIndex + 109
            stackFrameCounter = tick % 128
            val parity = tick % 2
            // The cast is to a nullable type, so null passes here and is rejected by the type
            // check below.
            val payFromVirtualVizEvents: PayFromVirtualWizViewModel.PayFromVirtualVizEvents? =
                savedEvents as PayFromVirtualWizViewModel.PayFromVirtualVizEvents?
            if (parity != 0) {
                payFromVirtualVizEvents is PayFromVirtualWizViewModel.PayFromVirtualVizEvents.NavigateToAmountScreen
                throw NullPointerException()
            }
            // Any event other than NavigateToAmountScreen, including null, ends in
            // NoWhenBranchMatchedException.
            if (payFromVirtualVizEvents !is PayFromVirtualWizViewModel.PayFromVirtualVizEvents.NavigateToAmountScreen) {
                throw NoWhenBranchMatchedException()
            }
            // The directions carry the event's model as the argument to the amount-comment screen.
            val actionPayFromVirtualWizFragmentToAmountCommentVirtualWizCardFragment =
                PayFromVirtualWizFragmentDirections.actionPayFromVirtualWizFragmentToAmountCommentVirtualWizCardFragment(
                    payFromVirtualVizEvents.model,
                )
            // Navigation is deferred: it happens only when buildOutAnimation invokes this
            // callback, not when invokeSuspend returns.
            this.fragment.buildOutAnimation(true, object : Function0<Unit> {
                override fun invoke() {
                    2 % 2
                    // Adds 115 to stackFrameCounter and stores it mod 128 in frameIndex; the
                    // parity chooses between the two navigateTo calls.
                    val animationTick = stackFrameCounter + 115
                    frameIndex = animationTick % 128
                    if (animationTick % 2 == 0) {
                        navigateTo(fragment, actionPayFromVirtualWizFragmentToAmountCommentVirtualWizCardFragment)
                        throw NullPointerException()
                    }
                    navigateTo(fragment, actionPayFromVirtualWizFragmentToAmountCommentVirtualWizCardFragment)
                }
            })
            // Returning Unit rather than a suspension marker completes the coroutine at once.
            val unit = Unit
            val endTick = frameIndex + 45
            stackFrameCounter = endTick % 128
            endTick % 2
            return unit
        }
        val offset = ViewConfiguration.getScrollBarSize() shr 8
        // Color.rgb(0,0,0) is 0xFF000000, which is -16777216 as an Int, so adding 16777216 makes
        // the key char 0.
        val key = (Color.rgb(0, 0, 0) + 16777216).toChar()
        // The minimum fling velocity is far below 65536, so the shift gives 0 and length is 47.
        val length = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 47
        val out = arrayOfNulls<Any>(1)
        decodeChars(offset, key, length, out)
        // The decoded text becomes the message of the thrown IllegalStateException.
        val message = (out[0] as String).intern()
        throw IllegalStateException(message)
    }

    /**
     * Untyped entry point: casts both arguments and delegates to the typed invoke; a non-event p1
     * fails the cast with ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        2 % 2
        val tick = frameIndex + 123
        stackFrameCounter = tick % 128
        tick % 2
        val result = invoke(
            p1 as PayFromVirtualWizViewModel.PayFromVirtualVizEvents?,
            p2 as Continuation<Unit>,
        )
        val endTick = stackFrameCounter + 65
        frameIndex = endTick % 128
        endTick % 2
        return result
    }

    /**
     * Each call builds a new instance through create(), so each event runs on its own copy and
     * never reuses another call's savedEvents or label.
     */
    operator fun invoke(
        payFromVirtualVizEvents: PayFromVirtualWizViewModel.PayFromVirtualVizEvents?,
        continuation: Continuation<Unit>,
    ): Any? {
        2 % 2
        val tick = stackFrameCounter + 9
        frameIndex = tick % 128
        val parity = tick % 2
        val lambda = create(
            payFromVirtualVizEvents,
            continuation,
        ) as PayFromVirtualWizAddObservers3
        if (parity == 0) {
            lambda.invokeSuspend(Result.success(Unit))
            throw NullPointerException()
        }
        return lambda.invokeSuspend(Result.success(Unit))
    }

    /**
     * The new instance shares the same fragment and stores value as its event before being
     * returned as a Continuation.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        2 % 2
        val lambda = PayFromVirtualWizAddObservers3(this.fragment, completion)
        lambda.savedEvents = value
        val continuation = lambda as Continuation<Unit>
        val tick = frameIndex + 39
        stackFrameCounter = tick % 128
        tick % 2
        return continuation
    }
}
