/*
 * Turns an add-bill view-model event into navigation to the confirm-details destination, which
 * runs only after the fragment's exit animation. invoke builds a fresh collector holding the event
 * through create, then runs invokeSuspend on that copy, which checks the event type and hands a
 * navigation callback to buildOutAnimation. The companion counters frameCounter and
 * boundaryCounter are shared by every instance and are stepped modulo 128 on each call, and their
 * parity decides whether some calls throw. decryptText and lookupName rebuild a message string
 * through reflective character transforms, reached only when label is not 0.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.add

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.fragment.findNavController
import app.reflect.IntHolder2
import app.reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Handles view model events for the add bill screen by navigating once the exit animation has run.
 */
internal class AllObserversEventCollector(private val fragment: AggregatorAddBillFragment) {
    /**
     * Set only on the copy made by create, so invokeSuspend reads the event from that copy and not
     * from the instance invoke was called on.
     */
    private var lastEvents: AggregatorAddBillViewModel.Events? = null

    /**
     * Selects the branch in invokeSuspend: 0 dispatches the event, and any other value builds a
     * message and throws IllegalStateException. It is private and never reassigned, so it stays 0.
     */
    private var label: Int = 0

    suspend operator fun invoke(events: AggregatorAddBillViewModel.Events) {
        // Worked trace from the starting values, with boundaryCounter at 1: counter is 48 and
        // frameCounter becomes 48. create then sets frameCounter to 118, and invokeSuspend
        // computes 119, so boundaryCounter becomes 119, which is odd, and no NullPointerException
        // is thrown there.
        val counter = boundaryCounter + 47
        frameCounter = counter % 128
        // Parity is taken here, before create and invokeSuspend change frameCounter, so the check
        // below uses the value from entry.
        val odd = counter % 2
        // Dispatch and the scheduling of navigation happen before the odd check, so a throw here
        // comes after the animation callback is already registered.
        create(events).invokeSuspend()
        if (odd != 0) {
            throw ArithmeticException("/ by zero")
        }
        // Uses frameCounter as invokeSuspend and create left it.
        val next = frameCounter + 123
        boundaryCounter = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * The new instance shares this fragment and starts with label 0. Only frameCounter is stepped
     * here, and its parity is not checked.
     */
    private fun create(events: AggregatorAddBillViewModel.Events): AllObserversEventCollector {
        val collector = AllObserversEventCollector(fragment)
        collector.lastEvents = events
        val counter = boundaryCounter + 117
        frameCounter = counter % 128
        return collector
    }

    /**
     * Throws when frameCounter + 1 is even. Otherwise it dispatches on lastEvents while label is
     * 0, or falls into the error path.
     */
    private fun invokeSuspend() {
        val counter = frameCounter + 1
        boundaryCounter = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        if (label == 0) {
            // NavigateToConfirmDetailsScreen is the only type handled. Any other event, or a null
            // lastEvents, throws NoWhenBranchMatchedException.
            when (val events = lastEvents) {
                is AggregatorAddBillViewModel.Events.NavigateToConfirmDetailsScreen ->
                    fragment.buildOutAnimation(true) {
                        // The callback runs from buildOutAnimation(true). Both parity branches
                        // navigate first, and only the odd branch then throws
                        // NullPointerException.
                        val next = boundaryCounter + 33
                        frameCounter = next % 128
                        if (next % 2 != 0) {
                            navigateToConfirmDetails(events, fragment)
                            throw NullPointerException()
                        }
                        navigateToConfirmDetails(events, fragment)
                    }
                else -> throw NoWhenBranchMatchedException()
            }
            // Steps the shared counter after the animation callback has been handed over, whether
            // or not that callback has run yet.
            val next = frameCounter + 117
            boundaryCounter = next % 128
            return
        }
        // Single slot that decryptText fills with the finished string.
        val out = arrayOfNulls<Any>(1)
        decryptText(intArrayOf(), byteArrayOf(), true, out)
        // Message text comes from the slot and is interned before being thrown.
        throw IllegalStateException((out[0] as String).intern())
    }

    companion object {
        private val encodedData: ByteArray? = byteArrayOf()
        private val encodedSeed: Int = 184
        private var cursorPrimary: Int = 0
        private var cursorSecondary: Int = 1
        /**
         * frameCounter and boundaryCounter belong to the companion, so every collector and every
         * call reads and advances the same pair. Each update reduces the value modulo 128.
         */
        private var frameCounter: Int = 0
        private var boundaryCounter: Int = 1
        /**
         * When it is non-null, each char is first passed through a reflective transform, and the
         * params slice is then taken from the result.
         */
        private var encodedChars: CharArray? = charArrayOf()

        private fun navigateToConfirmDetails(
            events: AggregatorAddBillViewModel.Events.NavigateToConfirmDetailsScreen,
            fragment: AggregatorAddBillFragment
        ) {
            // Steps boundaryCounter before navigating. The parity test below uses the value after
            // navigation.
            val counter = frameCounter + 103
            boundaryCounter = counter % 128
            val directions =
                AggregatorAddBillFragmentDirections.actionAddBillFragmentToAggregatorConfirmDetailsFragment(events.model)
            // Navigates with the fragment's NavController, using Safe Args directions that carry
            // events.model.
            fragment.findNavController().navigate(directions)
            val next = boundaryCounter + 67
            frameCounter = next % 128
            // An odd result throws only after navigate has already been called.
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * params holds offset, length, shift and rotation at indexes 0 to 3. The steps are: map
         * the source chars, copy the slice, chain each char through the flag transforms, rotate
         * left, optionally reverse, then subtract shift.
         */
        private fun decryptText(params: IntArray, flags: ByteArray?, reverse: Boolean, out: Array<Any?>) {
            // Mutable loop index handed to the reflective calls, so those calls can read or change
            // it.
            val holder = IntHolder2()
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var source: CharArray? = encodedChars
            if (source != null) {
                val counter = cursorSecondary + 41
                cursorPrimary = counter % 128
                val decoded = CharArray(source.size)
                for (i in source.indices) {
                    val result: Char
                    try {
                        // A method is looked up by its numeric key, and resolve is called only on
                        // a cache miss.
                        var method = MethodLookup.getCached(848394456)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                78 - (Process.myPid() shr 22),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 7,
                                (10755 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                                -1929568954,
                                false,
                                lookupName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        result = (method as Method).invoke(null, source[i].code) as Char
                    } catch (e: Throwable) {
                        // Unwraps the cause, so the exception thrown by the invoked method
                        // surfaces instead of its reflection wrapper.
                        throw e.cause ?: e
                    }
                    decoded[i] = result
                }
                source = decoded
            }
            var chars = CharArray(length)
            // Requires offset + length to fit within source. If source is null, System.arraycopy
            // throws NullPointerException.
            System.arraycopy(source, offset, chars, 0, length)
            if (flags != null) {
                val mixed = CharArray(length)
                holder.value = 0
                var previous = '\u0000'
                while (holder.value < length) {
                    if (flags[holder.value] == 1.toByte()) {
                        val position = holder.value
                        val current = chars[holder.value]
                        val result: Char
                        try {
                            var method = MethodLookup.getCached(-712647920)
                            if (method == null) {
                                val uptimeMillis = SystemClock.uptimeMillis()
                                method = MethodLookup.resolve(
                                    484 - Drawable.resolveOpacity(0, 0),
                                    Color.argb(0, 0, 0, 0) + 6,
                                    (uptimeMillis.sign + 33511).toChar(),
                                    1810480782,
                                    false,
                                    lookupName(0, 2, 0),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            result = (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[position] = result
                    } else {
                        val position = holder.value
                        val current = chars[holder.value]
                        val result: Char
                        try {
                            var method = MethodLookup.getCached(2099920266)
                            if (method == null) {
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val first = uptimeMillis.sign + 71
                                val second = KeyEvent.normalizeMetaState(0) + 6
                                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                                method = MethodLookup.resolve(
                                    first,
                                    second,
                                    (packedPosition.sign + 18001).toChar(),
                                    -1018800108,
                                    false,
                                    "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            result = (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[position] = result
                    }
                    // The new output becomes the input for the next position's transform.
                    previous = mixed[holder.value]
                    try {
                        var method = MethodLookup.getCached(541561906)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                459 - MotionEvent.axisFromString(""),
                                6 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                (54379 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                                -1641287252,
                                false,
                                lookupName(0, 1, 0),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        // Nothing else in this loop changes holder.value, so the loop ends only
                        // when the reflective call above advances it.
                        throw e.cause ?: e
                    }
                }
                chars = mixed
            }
            var index: Int
            // Rotates left by rotation, which must not exceed length. Example: "abcde" with
            // rotation 2 gives split 3, copy[0..1] lands at positions 3 and 4, and copy[2..4]
            // lands at positions 0 to 2, giving "cdeab".
            if (rotation > 0) {
                val counter = cursorSecondary + 73
                cursorPrimary = counter % 128
                val copy = CharArray(length)
                index = 0
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            } else {
                index = 0
            }
            // Writes chars in reverse order. Example: with length 3, reversed[0] is chars[2] and
            // reversed[2] is chars[0].
            if (reverse) {
                val reversed = CharArray(length)
                while (true) {
                    holder.value = index
                    if (holder.value >= length) {
                        break
                    }
                    val counter = cursorSecondary + 5
                    cursorPrimary = counter % 128
                    reversed[holder.value] = chars[length - holder.value - 1]
                    index = holder.value + 1
                }
                val counter = cursorPrimary + 3
                cursorSecondary = counter % 128
                chars = reversed
            }
            if (shift > 0) {
                var position = 0
                while (true) {
                    holder.value = position
                    if (holder.value >= length) {
                        break
                    }
                    // Char minus Int gives a Char, so each code drops by shift. Example: 'd' with
                    // shift 3 becomes 'a'.
                    chars[holder.value] = chars[holder.value] - params[2]
                    position = holder.value + 1
                }
            }
            out[0] = String(chars)
        }

        /**
         * The result holds 1 - size * 4 bytes, and each byte after the first is a running sum of
         * data values. With size 0 there is one byte and last is 0, so the loop stores 106 -
         * second * 2 and returns without reading data. For example, second 1 gives a byte of 104.
         */
        private fun lookupName(first: Byte, second: Byte, size: Int): String {
            var index = 4 - first * 3
            val scaled = size * 4
            val data: ByteArray? = encodedData
            var value = 106 - second * 2
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position: Int
            // With null data, the start value is first raised by index, and index moves on by one.
            if (data == null) {
                position = 0
                value = index + value
                index++
            } else {
                position = 0
            }
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                }
                position++
                value += data!![index]
                index++
            }
        }
    }
}
