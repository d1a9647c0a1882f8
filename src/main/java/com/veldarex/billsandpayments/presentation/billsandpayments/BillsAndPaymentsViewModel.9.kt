/*
 * Defines the navigation event that opens the one-load list screen with a BillAggregatorNavModel,
 * giving it data-class style accessors, equality, copying and a text form. The event's text form
 * is built from two fragments produced by a private decode routine, which turns entries of
 * encodedChars into characters through helper methods fetched by MethodLookup. decode finds those
 * helpers through decodeName. Every accessor also moves the shared counters callStep and callState
 * forward by a fixed amount modulo 128, so each call changes what later calls see.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.domain.BillAggregatorNavModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import reflect.CounterHolder
import reflect.MethodLookup
import java.lang.reflect.Method

/**
 * View model for the bills and payments screen; its nested Events type describes the navigation
 * the screen can be asked to perform.
 */
class BillsAndPaymentsViewModel : BaseViewModel() {

    companion object {
        private val stringBytes = byteArrayOf()
        internal var stringStep = 0
        private var stringChars: CharArray? = null
        private var stringMask = 0L
        private var stringKey = '\u0000'
    }

    /**
     * Sealed, so a when over Events can list every subclass without an else branch.
     */
    sealed class Events {

        /**
         * Carries the model that the target screen needs, and compares, hashes and copies by that
         * model alone.
         */
        class NavigateToOneLoadListScreen(model: BillAggregatorNavModel) : Events() {
            private val navModel: BillAggregatorNavModel = model

            /**
             * Returns the stored model and moves callStep forward; with the starting callState of
             * 1, step is 2 and callStep becomes (1 + 99) % 128 = 100.
             */
            val model: BillAggregatorNavModel
                get() {
                    val ignored = 2 % 2
                    var state = callState
                    val step = state + 1
                    callStep = step % 128
                    if (step % 2 != 0) {
                        throw NullPointerException()
                    }
                    val current = navModel
                    state += 99
                    callStep = state % 128
                    val parity = state % 2
                    return current
                }

            /**
             * Produces prefix + model + suffix, where both fragments come from decode with an
             * offset, key and length worked out from platform calls, so no fragment text appears
             * in the source.
             */
            override fun toString(): String {
                val ignored = 2 % 2
                val current = navModel
                val prefixOffset = ViewConfiguration.getScrollDefaultDelay() shr 16
                val prefixKey = (KeyEvent.getMaxKeyCode() shr 16).toChar()
                val prefixLength = ExpandableListView.getPackedPositionGroup(0L) + 34
                val prefixOut = arrayOfNulls<Any>(1)
                // decode writes its result into slot 0 of the array instead of returning it, so
                // the slot is read and cast to String straight after the call.
                decode(prefixOffset, prefixKey, prefixLength, prefixOut)
                val prefix = (prefixOut[0] as String).intern()
                val builder = StringBuilder(prefix).append(current)
                val suffixOffset = 34 - (android.os.Process.myPid() shr 22)
                val suffixKey = (58072 - View.getDefaultSize(0, 0)).toChar()
                val suffixLength = 1 - ExpandableListView.getPackedPositionGroup(0L)
                val suffixOut = arrayOfNulls<Any>(1)
                decode(suffixOffset, suffixKey, suffixLength, suffixOut)
                // The suffix is appended after the model's own toString, so the model's text sits
                // between the two decoded fragments.
                val text = builder.append((suffixOut[0] as String).intern()).toString()
                val step = callStep + 79
                callState = step % 128
                val parity = step % 2
                return text
            }

            /**
             * Hashes by the wrapped model only, which matches equals and keeps two events with
             * equal models in the same hash bucket.
             */
            override fun hashCode(): Int {
                val ignored = 2 % 2
                val step = callState + 107
                callStep = step % 128
                val parity = step % 2
                val hash = navModel.hashCode()
                val next = callState + 77
                callStep = next % 128
                val nextParity = next % 2
                return hash
            }

            /**
             * Two events are equal when they are the same object or when their models are equal
             * under the model's own equals.
             */
            override fun equals(other: Any?): Boolean {
                val ignored = 2 % 2
                // For the same object the result depends on callState: from the starting value 1,
                // step is 122, which is even, so the result is true.
                if (this === other) {
                    val step = callState + 121
                    callStep = step % 128
                    return step % 2 == 0
                }
                // Any other type, including null, is never equal.
                if (other !is NavigateToOneLoadListScreen) {
                    return false
                }
                if (navModel == other.navModel) {
                    return true
                }
                val step = callStep + 113
                callState = step % 128
                if (step % 2 == 0) {
                    val crash = 28 / 0
                }
                return false
            }

            /**
             * Builds a new event rather than changing this one; leaving out the argument copies
             * the current model.
             */
            fun copy(model: BillAggregatorNavModel = navModel): NavigateToOneLoadListScreen {
                val ignored = 2 % 2
                val screen = NavigateToOneLoadListScreen(model)
                val step = callStep + 51
                callState = step % 128
                val parity = step % 2
                return screen
            }

            /**
             * Lets the event be destructured as val (model) = event, giving the same model as the
             * model property.
             */
            operator fun component1(): BillAggregatorNavModel {
                val ignored = 2 % 2
                val currentStep = callStep
                val step = currentStep + 111
                callState = step % 128
                val parity = step % 2
                val current = navModel
                val next = currentStep + 125
                callState = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                return current
            }

            /**
             * Holds state shared by every instance of the event: the counters touched by the
             * accessors and the inputs used by decode and decodeName.
             */
            private companion object {
                private val nameBytes: ByteArray? = byteArrayOf()
                private const val nameSeed = 246
                private var decodeStep = 0
                private var decodeState = 1
                /**
                 * callStep and callState are each kept in 0 to 127 by the % 128 on every write,
                 * and several methods write them, so their values depend on the order of earlier
                 * calls.
                 */
                private var callStep = 0
                private var callState = 1
                private var encodedChars = charArrayOf()
                /**
                 * Passed unchanged to the mixing helper for every character, so it affects every
                 * decoded string.
                 */
                private var decodeMask = -2936671427105193866L

                // Rebuilds a string from encodedChars through reflectively loaded helpers and stores it in out[0].
                private fun decode(offset: Int, key: Char, length: Int, out: Array<Any?>) {
                    val ignored = 2 % 2
                    // The loop index lives in a CounterHolder because the advance helper is handed
                    // this object by reflection and moves index forward itself; the loops end only
                    // through that call.
                    val counter = CounterHolder()
                    // One long per output character, filled in the first pass and narrowed to
                    // chars in the second.
                    val values = LongArray(length)
                    counter.index = 0
                    try {
                        while (counter.index < length) {
                            // decodeStep is always even: it starts at 0 and is only set to
                            // (decodeState + 19) % 128, where decodeState is odd. So step is
                            // always odd and the else branch, which reads encodedChars[offset +
                            // position], is the one that runs.
                            val step = decodeStep + 99
                            decodeState = step % 128
                            val position = counter.index
                            if (step % 2 == 0) {
                                val encoded = encodedChars[offset shr position]
                                // The helper comes from MethodLookup's cache when it is there;
                                // only on a null result are the lookup arguments computed and the
                                // name built with decodeName, so that work happens only on a cache
                                // miss.
                                var charLookup = MethodLookup.cached(-723015336)
                                if (charLookup == null) {
                                    val first = (ViewConfiguration.getScrollBarSize() shr 8) + 112
                                    val second = Color.alpha(0) + 6
                                    val threadTime = SystemClock.currentThreadTimeMillis()
                                    val third = ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar()
                                    charLookup = MethodLookup.load(first, second, third, 1787546822, false,
                                        decodeName(0, 0, 0), arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                                }
                                // The char's code is turned into a long by the first helper and
                                // then mixed with the position, decodeMask and key, so the same
                                // encoded char can give different output at different positions or
                                // with a different key.
                                val charValue = (charLookup as Method).invoke(null, encoded.code) as Long
                                var mixLookup = MethodLookup.cached(-1106379734)
                                if (mixLookup == null) {
                                    val first = TextUtils.getOffsetBefore("", 0) + 535
                                    val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                                    val second = (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 2
                                    val realtime = SystemClock.elapsedRealtime()
                                    val third = (1 - (if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1)).toChar()
                                    mixLookup = MethodLookup.load(first, second, third, 6396340, false,
                                        decodeName(0, 1, 0), arrayOf<Class<*>?>(Long::class.javaPrimitiveType,
                                            Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                                }
                                val mixed = (mixLookup as Method).invoke(null, charValue, position.toLong(), decodeMask, key.code) as Long
                                values[position] = mixed
                                var advanceLookup = MethodLookup.cached(-1087935850)
                                if (advanceLookup == null) {
                                    val cpuTime = android.os.Process.getElapsedCpuTime()
                                    val first = 415 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)
                                    val second = 10 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                                    val third = (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()
                                    advanceLookup = MethodLookup.load(first, second, third, 21696264, false,
                                        decodeName(0, 2, 0), arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                                }
                                (advanceLookup as Method).invoke(null, counter, counter)
                            } else {
                                // Reads the encoded chars one after another starting at offset, so
                                // a call covers encodedChars[offset] to encodedChars[offset +
                                // length - 1].
                                val encoded = encodedChars[offset + position]
                                var charLookup = MethodLookup.cached(-723015336)
                                if (charLookup == null) {
                                    val first = 112 - View.combineMeasuredStates(0, 0)
                                    val second = android.os.Process.getGidForName("") + 7
                                    val third = Gravity.getAbsoluteGravity(0, 0).toChar()
                                    charLookup = MethodLookup.load(first, second, third, 1787546822, false,
                                        decodeName(0, 0, 0), arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                                }
                                val charValue = (charLookup as Method).invoke(null, encoded.code) as Long
                                var mixLookup = MethodLookup.cached(-1106379734)
                                if (mixLookup == null) {
                                    val first = 535 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                                    val second = 3 - ExpandableListView.getPackedPositionType(0L)
                                    val third = TextUtils.getCapsMode("", 0, 0).toChar()
                                    mixLookup = MethodLookup.load(first, second, third, 6396340, false,
                                        decodeName(0, 1, 0), arrayOf<Class<*>?>(Long::class.javaPrimitiveType,
                                            Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                                }
                                val mixed = (mixLookup as Method).invoke(null, charValue, position.toLong(), decodeMask, key.code) as Long
                                values[position] = mixed
                                var advanceLookup = MethodLookup.cached(-1087935850)
                                if (advanceLookup == null) {
                                    val first = (ViewConfiguration.getWindowTouchSlop() shr 8) + 414
                                    val second = TextUtils.getOffsetAfter("", 0) + 10
                                    val third = Gravity.getAbsoluteGravity(0, 0).toChar()
                                    advanceLookup = MethodLookup.load(first, second, third, 21696264, false,
                                        decodeName(0, 2, 0), arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                                }
                                (advanceLookup as Method).invoke(null, counter, counter)
                            }
                        }
                        // The second pass resets the shared counter to 0 and keeps only the low 16
                        // bits of each mixed long as a char.
                        val result = CharArray(length)
                        counter.index = 0
                        while (counter.index < length) {
                            result[counter.index] = values[counter.index].toInt().toChar()
                            var advanceLookup = MethodLookup.cached(-1087935850)
                            if (advanceLookup == null) {
                                val first = 414 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                                val second = TextUtils.getCapsMode("", 0, 0) + 10
                                val third = TextUtils.indexOf("", "").toChar()
                                advanceLookup = MethodLookup.load(first, second, third, 21696264, false,
                                    decodeName(0, 2, 0), arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                            }
                            (advanceLookup as Method).invoke(null, counter, counter)
                        }
                        val text = String(result)
                        val step = decodeState + 19
                        decodeStep = step % 128
                        val parity = step % 2
                        // The result is stored only after both passes finish, so out[0] is left
                        // untouched if a helper call throws.
                        out[0] = text
                    } catch (e: Throwable) {
                        // Method.invoke wraps a helper's exception in InvocationTargetException,
                        // so the cause is rethrown when there is one and the original throwable
                        // otherwise.
                        throw e.cause ?: e
                    }
                }

                // Builds the name of a reflected helper from nameBytes.
                private fun decodeName(offset: Byte, start: Int, size: Int): String {
                    val bytes = nameBytes
                    var position = 3 - offset * 4
                    val scaled = size * 4
                    // With a non-null nameBytes the first byte is start * 2 + 105; for example,
                    // start 1 gives 107. When nameBytes is null, position, which is 3 - offset *
                    // 4, is added as well.
                    var value = start * 2 + 105
                    // The buffer holds 1 - size * 4 bytes, so every call here, which passes size
                    // 0, gets a one-byte name.
                    val result = ByteArray(1 - scaled)
                    val last = 0 - scaled
                    var index: Int
                    if (bytes == null) {
                        value = position + value
                        index = 0
                    } else {
                        index = 0
                    }
                    while (true) {
                        result[index] = value.toByte()
                        // last is -size * 4, which is 0 for size 0, so the loop writes result[0]
                        // and returns at once without reading nameBytes.
                        if (index == last) {
                            // Each byte is masked with 0xff before the conversion to char, so
                            // bytes above 127 map to chars 128 to 255 instead of negative values.
                            return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                        }
                        index++
                        position++
                        value += bytes!![position]
                    }
                }
            }
        }
    }
}
