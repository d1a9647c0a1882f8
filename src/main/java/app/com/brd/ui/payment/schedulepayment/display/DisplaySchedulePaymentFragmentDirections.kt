/*
 * Builds the navigation directions that lead away from the schedule-payment display screen. One
 * direction goes to a details screen and carries a single ScheduledItem. The other goes to a
 * category screen and carries no arguments. Both constructors are private, so callers get
 * NavDirections only through the factory functions in the outer companion. Every member of the
 * details action updates the counters in its companion, so those counters are mutable state shared
 * by all instances, with no synchronization.
 */
package app.com.brd.ui.payment.schedulepayment.display

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.R
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduledItem
import reflect.MethodLookup
import app.reflect.PairHolder
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The private constructor means the outer class is never instantiated; it serves only as a
 * namespace for its companion factories.
 */
class DisplaySchedulePaymentFragmentDirections private constructor() {
    /**
     * Equality, hashing and the Bundle contents of this direction all come from the one
     * ScheduledItem it holds.
     */
    private class ActionDisplaySchedulePaymentFragmentToSPDetailsFragment(
        private val scheduledItem: ScheduledItem
    ) : NavDirections {
        val item: ScheduledItem
            get() {
                // Each counter update takes the sum modulo 128, which keeps the counters in
                // 0..127. For example, a base of 10 gives a step of 133, so flowState becomes 5.
                val base = flowCounter
                val step = base + 123
                flowState = step % 128
                val item = this.scheduledItem
                val next = base + 7
                flowState = next % 128
                return item
            }

        /**
         * The backing field holds the generated navigation id, and the getter returns that stored
         * field after moving the counters.
         */
        override val actionId: Int = R.id.action_displaySchedulePaymentFragment_to_SPDetailsFragment
            get() {
                val step = flowCounter + 19
                flowState = step % 128
                val actionId = field
                val next = flowState + 45
                flowCounter = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                return actionId
            }

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // The branch depends only on the declared type ScheduledItem, so every call takes
                // the same branch. Parcelable is tested first, so a type that implements both
                // interfaces is stored as a Parcelable.
                if (Parcelable::class.java.isAssignableFrom(ScheduledItem::class.java)) {
                    val step = flowCounter + 63
                    flowState = step % 128
                    val maxVolume = AudioTrack.getMaxVolume()
                    val volumeSign = if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1
                    // When maxVolume is positive, volumeSign is 1. An odd step then gives the key
                    // 21163 ushr 1 = 10581, and an even step gives 16547.
                    val key = if (step % 2 != 0) 21163 ushr volumeSign else volumeSign + 16546
                    val out = arrayOfNulls<Any>(1)
                    // decode writes its result into out[0], which is then cast to String, interned
                    // and used as the Bundle key for the item.
                    decode(key, charArrayOf(), out)
                    result.putParcelable((out[0] as String).intern(), this.scheduledItem as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ScheduledItem::class.java)) {
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    // The key is 16548 when the thread time is exactly -1, 16547 when it is -1 or
                    // above, and 16549 when it is below -1.
                    val key = 16548 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                    val out = arrayOfNulls<Any>(1)
                    decode(key, charArrayOf(), out)
                    result.putSerializable((out[0] as String).intern(), this.scheduledItem as Serializable)
                    val step = flowState + 67
                    flowCounter = step % 128
                } else {
                    val out = arrayOfNulls<Any>(1)
                    // For any max key code below 65536, the shift gives 0, so the key passed here
                    // is 17053.
                    decode(17053 - (KeyEvent.getMaxKeyCode() shr 16), charArrayOf(), out)
                    // This is reached only when ScheduledItem is neither Parcelable nor
                    // Serializable. The message is the class name followed by the decoded text.
                    throw UnsupportedOperationException(ScheduledItem::class.java.name +
                            (out[0] as String).intern())
                }
                return result
            }

        /**
         * The result is a decoded prefix, then the item's own toString, then a decoded suffix.
         */
        override fun toString(): String {
            val item = this.scheduledItem
            val prefixOut = arrayOfNulls<Any>(1)
            decode(Process.getGidForName("") + 22962, charArrayOf(), prefixOut)
            val prefix = (prefixOut[0] as String).intern()
            val builder = StringBuilder(prefix).append(item)
            val suffixOut = arrayOfNulls<Any>(1)
            // Unlike the other calls, this one passes a one-character array, so decode's loops run
            // once.
            decode(44838 - TextUtils.lastIndexOf("", '0'), charArrayOf('\u57df'), suffixOut)
            val text = builder.append((suffixOut[0] as String).intern()).toString()
            val step = flowCounter + 99
            flowState = step % 128
            return text
        }

        /**
         * The hash is the item's hash, which matches equals comparing only the item.
         */
        override fun hashCode(): Int {
            val step = flowState + 61
            flowCounter = step % 128
            if (step % 2 == 0) {
                scheduledItem.hashCode()
                throw NullPointerException()
            }
            val hashCode = scheduledItem.hashCode()
            val next = flowState + 21
            flowCounter = next % 128
            if (next % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return hashCode
        }

        override fun equals(other: Any?): Boolean {
            // The identity check returns true before any counter update or item comparison.
            if (this === other) {
                return true
            }
            // Any object that is not this same private direction type is unequal, including
            // another NavDirections with the same action id.
            if (other !is ActionDisplaySchedulePaymentFragmentToSPDetailsFragment) {
                val step = flowCounter + 41
                flowState = step % 128
                return false
            }
            if (scheduledItem != other.scheduledItem) {
                val step = flowCounter + 53
                flowState = step % 128
                return step % 2 != 0
            }
            return true
        }

        /**
         * Leaving out the argument reuses the current item. A new instance is returned and the
         * receiver is left unchanged.
         */
        fun copy(item: ScheduledItem = this.scheduledItem): ActionDisplaySchedulePaymentFragmentToSPDetailsFragment {
            val copied = ActionDisplaySchedulePaymentFragmentToSPDetailsFragment(item)
            val step = flowState + 123
            flowCounter = step % 128
            return copied
        }

        /**
         * This enables destructuring such as val (item) = directions.
         */
        operator fun component1(): ScheduledItem {
            val step = flowState + 123
            flowCounter = step % 128
            val item = this.scheduledItem
            val next = flowCounter + 93
            flowState = next % 128
            return item
        }

        /**
         * These counters belong to the companion, so every instance and every decode call reads
         * and writes the same values.
         */
        companion object {
            /* Counters driving the opaque branch conditions */
            private var flowCounter = 1
            private var flowState = 0
            private var decodeState = 0
            private var decodeCounter = 1
            private var decodeKey = 5096580621885096721L

            /* Decodes an obfuscated string through reflectively looked-up helpers and stores it in out[0] */
            private fun decode(key: Int, chars: CharArray, out: Array<Any?>) {
                // PairHolder carries the key and a running index between this method and the
                // helpers it invokes reflectively. The first loop turns each input character into
                // a long, and the second loop turns those longs back into characters.
                val state = PairHolder()
                state.key = key
                val length = chars.size
                val values = LongArray(length)
                state.index = 0
                val start = decodeCounter + 101
                decodeState = start % 128
                // The loop body never increments state.index itself, so the loop only ends if an
                // invoked helper moves the index forward.
                while (state.index < chars.size) {
                    val position = state.index
                    val ch = chars[state.index]
                    val decoded: Long
                    try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = state
                        args[1] = state
                        args[0] = ch.code
                        // A method cached under this id is reused. On a miss, createMethod builds
                        // one from the computed arguments, declared with one Int and two Any
                        // parameters.
                        var method: Any? = MethodLookup.getCachedMethod(-80743950)
                        if (method == null) {
                            method = MethodLookup.createMethod(TextUtils.getTrimmedLength("") + 36,
                                    6 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                    ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 36910).toChar(),
                                    1162056812, false, "", arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java))
                        }
                        // The invocation passes null as the receiver, so the resolved method is
                        // invoked as a static one, and its result is cast to Long.
                        decoded = (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        // Reflection wraps a helper's exception in InvocationTargetException, so
                        // the cause is rethrown to expose the helper's own failure. The exception
                        // itself is rethrown when it has no cause.
                        throw e.cause ?: e
                    }
                    // Each long is XORed with a constant built from decodeKey and a fixed mask
                    // before it is stored at the position read before the call.
                    values[position] = decoded xor (decodeKey xor 0x2513b1a0286094e7L)
                    try {
                        val args = arrayOf<Any?>(state, state)
                        // This helper takes only the shared state. It is the step that the loop
                        // relies on to advance the index.
                        var method: Any? = MethodLookup.getCachedMethod(2115236661)
                        if (method == null) {
                            method = MethodLookup.createMethod(AndroidCharacter.getMirror('0').code - 18,
                                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 6,
                                    View.getDefaultSize(0, 0).toChar(), -1065380181, false, "",
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The output has the same length as the input array, so an input of n characters
                // yields an n-character string.
                val result = CharArray(length)
                state.index = 0
                while (state.index < chars.size) {
                    val step = decodeState + 109
                    decodeCounter = step % 128
                    if (step % 2 == 0) {
                        result[state.index] = values[state.index].toInt().toChar()
                        try {
                            val args = arrayOf<Any?>(state, state)
                            val cached: Any? = MethodLookup.getCachedMethod(2115236661)
                            val method = cached ?: MethodLookup.createMethod((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 30,
                                    ((Process.getThreadPriority(0) + 20) shr 6) + 6,
                                    Color.alpha(0).toChar(), -1065380181, false, "",
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        throw NullPointerException()
                    }
                    // toInt().toChar() keeps only the low 16 bits of each long, so each stored
                    // long becomes exactly one UTF-16 unit.
                    result[state.index] = values[state.index].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        // This reuses the index-advancing helper cached under the same id as in
                        // the first loop, and builds it only on a cache miss.
                        var method: Any? = MethodLookup.getCachedMethod(2115236661)
                        if (method == null) {
                            val first = 30 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                            val second = Color.red(0) + 6
                            val cpuTime = Process.getElapsedCpuTime()
                            method = MethodLookup.createMethod(first, second,
                                    (1 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)).toChar(),
                                    -1065380181, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Callers read out[0] and cast it to String, so it is written only after both
                // loops finish.
                out[0] = String(result)
            }
        }
    }

    companion object {
        /**
         * The concrete type is private, so the static return type is NavDirections and callers see
         * only actionId and arguments.
         */
        fun actionDisplaySchedulePaymentFragmentToSPDetailsFragment(
            item: ScheduledItem
        ): NavDirections {
            return ActionDisplaySchedulePaymentFragmentToSPDetailsFragment(item)
        }

        /**
         * ActionOnlyNavDirections carries the action id with an empty argument Bundle.
         */
        fun actionDisplaySchedulePaymentFragmentToSPCategoryFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_displaySchedulePaymentFragment_to_SPCategoryFragment)
    }
}
