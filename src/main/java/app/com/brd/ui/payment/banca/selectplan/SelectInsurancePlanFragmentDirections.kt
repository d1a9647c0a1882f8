/*
 * Builds the navigation action from the plan-selection screen to the protection-plans screen,
 * carrying one AccountInfo. The companion factory returns a private action class typed as
 * NavDirections, whose members expose the stored AccountInfo as a Bundle argument, a string, a
 * hash and an equality test. Every member also steps two shared counters, memberStateLow and
 * memberStateHigh, and several throw when a counter sum has a given parity. Bundle keys and text
 * pieces are rebuilt at run time by decode, which maps each char through a method obtained from
 * MethodLookup and can then rotate and reverse the chars; decodeName builds the method names
 * handed to that lookup.
 */
package app.com.brd.ui.payment.banca.selectplan

import android.graphics.PointF
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.navigation.NavDirections
import app.com.brd.R
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import java.io.Serializable
import java.lang.reflect.Method
import app.reflect.IntTriple
import reflect.MethodLookup

class SelectInsurancePlanFragmentDirections private constructor() {
    companion object {
        /**
         * The return type is NavDirections, so code outside this file reaches accountsInfo, copy
         * and component1 only through this file.
         */
        fun actionSelectInsurancePlanFragmentToYouProtectPlansFragment(accountsInfo: AccountInfo): NavDirections = ActionSelectInsurancePlanFragmentToYouProtectPlansFragment(accountsInfo)
    }

    /**
     * Keeps a single AccountInfo. The counters live in the companion, so a call on one action
     * instance changes the state that every other instance reads.
     */
    private class ActionSelectInsurancePlanFragmentToYouProtectPlansFragment(
        private val accountsInfoValue: AccountInfo
    ) : NavDirections {
        val accountsInfo: AccountInfo
            get() {
                // Trace from fresh counters (memberStateLow 0): sum is 89, which is odd, so there
                // is no throw. next becomes 89 and then 102, memberStateLow ends at 102, which is
                // even, and the value is returned. If nothing else moves the counter, the next
                // call gives sum 191, then next is 63 and then 76, and the value is returned
                // again.
                val sum = memberStateLow + 89
                var next = sum % 128
                memberStateHigh = next
                val value = accountsInfoValue
                if (sum % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
                next += 13
                memberStateLow = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                return value
            }

        override val actionId: Int = R.id.action_selectInsurancePlanFragment_to_youProtectPlansFragment
            get() {
                val low = memberStateLow
                memberStateHigh = (low + 57) % 128
                val value = field
                memberStateHigh = (low + 25) % 128
                return value
            }

        override val arguments: Bundle
            get() {
                // A new Bundle is built on each read. Parcelable is tested first, so an
                // AccountInfo that is both Parcelable and Serializable is stored as Parcelable.
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(AccountInfo::class.java)) {
                    val accountsInfo = this.accountsInfoValue
                    result.putParcelable(decode(146 - TextUtils.indexOf("", '0', 0), charArrayOf(), 12 - KeyEvent.normalizeMetaState(0), (ViewConfiguration.getWindowTouchSlop() shr 8) + 10, true).intern(), accountsInfo as Parcelable)
                    return result
                }
                // Reached only when AccountInfo is not Parcelable.
                if (Serializable::class.java.isAssignableFrom(AccountInfo::class.java)) {
                    memberStateHigh = (memberStateLow + 109) % 128
                    val accountsInfo = this.accountsInfoValue
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    result.putSerializable(decode(147 - View.getDefaultSize(0, 0), charArrayOf(), 12 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1), (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 10, true).intern(), accountsInfo as Serializable)
                    memberStateLow = (memberStateHigh + 93) % 128
                    return result
                }
                // When AccountInfo is neither Parcelable nor Serializable, the exception message
                // is the class name followed by a decoded suffix.
                throw UnsupportedOperationException(AccountInfo::class.java.name + decode(134 - (ViewConfiguration.getLongPressTimeout() shr 16), charArrayOf(), 62 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), 53 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), true).intern())
            }

        override fun toString(): String {
            val accountsInfo = this.accountsInfoValue
            val elapsed = SystemClock.elapsedRealtime()
            // The text is a decoded prefix, then the AccountInfo, then a decoded suffix.
            val prefix = decode(144 - elapsed.compareTo(0L), charArrayOf(), 71 - TextUtils.lastIndexOf("", '0', 0, 0), View.combineMeasuredStates(0, 0) + 21, true).intern()
            val builder = StringBuilder(prefix).append(accountsInfo)
            val complexValue = TypedValue.complexToFloat(0)
            val result = builder.append(decode(82 - KeyEvent.getModifierMetaStateMask().toByte(), charArrayOf('\u0000'), (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) + 1, 1 - (ViewConfiguration.getKeyRepeatDelay() shr 16), true).intern()).toString()
            memberStateHigh = (memberStateLow + 69) % 128
            return result
        }

        override fun hashCode(): Int {
            memberStateHigh = (memberStateLow + 45) % 128
            // Delegates to the AccountInfo hash, so actions holding equal AccountInfo values
            // produce the same hash when the method returns.
            val hash = accountsInfoValue.hashCode()
            val sum = memberStateHigh + 59
            memberStateLow = sum % 128
            if (sum % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return hash
        }

        override fun equals(other: Any?): Boolean {
            val low = memberStateLow
            memberStateHigh = (low + 91) % 128
            // Identity is checked first. A null or foreign argument fails the type test and
            // returns false.
            if (this === other) {
                memberStateHigh = (low + 123) % 128
                return true
            }
            if (other !is ActionSelectInsurancePlanFragmentToYouProtectPlansFragment) {
                memberStateHigh = (low + 65) % 128
                return false
            }
            // Kotlin == here calls AccountInfo.equals on the two stored values.
            if (accountsInfoValue == other.accountsInfoValue) {
                val sum = memberStateLow + 73
                memberStateHigh = sum % 128
                if (sum % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
                return true
            }
            return false
        }

        /**
         * Builds a new action from the given AccountInfo, or from the current one when none is
         * passed. The counter step reads memberStateHigh rather than memberStateLow.
         */
        fun copy(accountsInfo: AccountInfo = this.accountsInfoValue): ActionSelectInsurancePlanFragmentToYouProtectPlansFragment {
            val result = ActionSelectInsurancePlanFragmentToYouProtectPlansFragment(accountsInfo)
            val sum = memberStateHigh + 17
            memberStateLow = sum % 128
            if (sum % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return result
        }

        /**
         * Supports destructuring such as val (info) = action, for code in this file.
         */
        operator fun component1(): AccountInfo {
            val sum = memberStateLow + 109
            memberStateHigh = sum % 128
            if (sum % 2 == 0) {
                throw NullPointerException()
            }
            return accountsInfoValue
        }

        private companion object {
            val encodedBytes: ByteArray? = ByteArray(0)
            val key = 205

            // Counters that only feed the inserted parity checks.
            var stateLow = 0
            var stateHigh = 1
            var memberStateLow = 0
            var memberStateHigh = 1
            /**
             * Passed as the second int argument to the transform method, for every char.
             */
            val charKey = -1215772671

            // Rebuilds an encoded string: shifts each char, maps it through a reflected method,
            // then optionally rotates and reverses the result.
            fun decode(offset: Int, chars: CharArray, size: Int, shift: Int, reverse: Boolean): String {
                // IntTriple holds index, current and shift. Nothing in the loops below changes
                // index directly, so each loop ends only if the reflected advance method moves it
                // forward.
                val state = IntTriple()
                var output = CharArray(size)
                state.index = 0
                stateHigh = (stateLow + 69) % 128
                while (state.index < size) {
                    // chars must hold at least size elements, otherwise this read throws
                    // ArrayIndexOutOfBoundsException.
                    state.current = chars[state.index].code
                    // Each output char starts as offset plus the input char code, and the
                    // transform result then overwrites it.
                    output[state.index] = (offset + state.current).toChar()
                    val position = state.index
                    val current = output[position]
                    val key = charKey
                    try {
                        // A cached Method is reused. Only on a miss is it resolved, with arguments
                        // computed from framework calls made with zero inputs.
                        val transform = MethodLookup.getCached(590080652) ?: run {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val distance = PointF.length(0.0f, 0.0f)
                            MethodLookup.resolve(448 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1), 6 - (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1), ((ViewConfiguration.getTapTimeout() shr 16) + 59491).toChar(), -1656254702, false, decodeName(0, 1, 0), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                        }
                        // The method is static (invoked with a null receiver), takes the char code
                        // and charKey, and returns a Char.
                        output[position] = (transform as Method).invoke(null, current.code, key) as Char
                    } catch (e: Throwable) {
                        // Rethrows the cause, such as the target's exception from an
                        // InvocationTargetException, so callers see the real error; without a
                        // cause the caught throwable itself is rethrown.
                        throw e.cause ?: e
                    }
                    try {
                        val advance = MethodLookup.getCached(-490233314) ?: MethodLookup.resolve((ViewConfiguration.getWindowTouchSlop() shr 8) + 508, KeyEvent.getDeadChar(0, 0) + 3, ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 22441).toChar(), 1554761600, false, decodeName(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        (advance as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    stateHigh = (stateLow + 107) % 128
                }
                // Rotates left by shift. For size 5 and shift 2, ABCDE is copied, AB goes to the
                // last two slots and CDE to the first three, giving CDEAB. A shift larger than
                // size makes arraycopy throw.
                if (shift > 0) {
                    state.shift = shift
                    val rotated = CharArray(size)
                    System.arraycopy(output, 0, rotated, 0, size)
                    System.arraycopy(rotated, 0, output, size - state.shift, state.shift)
                    System.arraycopy(rotated, state.shift, output, 0, size - state.shift)
                }
                // Fills a new array from the end of output, so index 0 receives the last char.
                // index is reset first, because the earlier loop left it at size.
                if (reverse) {
                    stateLow = (stateHigh + 121) % 128
                    val reversed = CharArray(size)
                    state.index = 0
                    while (state.index < size) {
                        reversed[state.index] = output[size - state.index - 1]
                        try {
                            val advance = MethodLookup.getCached(-490233314) ?: run {
                                val uptime = SystemClock.uptimeMillis()
                                MethodLookup.resolve((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 508, 3 - View.resolveSize(0, 0), (uptime.compareTo(0L) + 22440).toChar(), 1554761600, false, decodeName(0, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                            }
                            (advance as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Swapping the reference replaces output; the old array is not modified.
                    output = reversed
                }
                val result = String(output)
                val sum = stateHigh + 23
                stateLow = sum % 128
                if (sum % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                return result
            }

            /**
             * Walks encodedBytes, subtracting each byte from a running value and storing each
             * running value as a byte, until count equals end (the negated triple of third). With
             * third 0, bytes has one slot and end is 0, so one byte is written and the method
             * returns before source is read.
             */
            fun decodeName(first: Short, second: Short, third: Short): String {
                val last = third * 3
                val source = encodedBytes
                var value = second + 98
                var position = first * 4 + 4
                val bytes = ByteArray(1 - last)
                val end = 0 - last
                var count: Int
                // For a null source, the start value and position are adjusted before the loop
                // instead of reading a byte.
                if (source == null) {
                    val step = position
                    count = 0
                    position++
                    value += -step
                } else {
                    count = 0
                }
                while (true) {
                    bytes[count] = value.toByte()
                    if (count == end) {
                        // Masking with 0xFF maps each byte to a char from 0 to 255 instead of a
                        // sign-extended negative value.
                        return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                    }
                    val next = source!![position]
                    count++
                    position++
                    value += -next
                }
            }
        }
    }
}
