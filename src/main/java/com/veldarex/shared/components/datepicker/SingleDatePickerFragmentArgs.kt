/*
 * Carries one optional DateOption between screens as navigation arguments and converts it to and
 * from a Bundle or a SavedStateHandle. The writers key the value with a string built by
 * decryptString, and the readers build their keys with decryptStringPadded. Both helpers work
 * through methods that MethodLookup finds at runtime, keeping a small state object that the called
 * method updates between characters. The companion's counters are shared by every instance and by
 * all static calls; they are only re-derived modulo 128 or tested for parity to pick a branch.
 */
package com.veldarex.shared.components.datepicker

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Bundle
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable
import java.lang.reflect.Method

import kotlin.jvm.JvmStatic

import app.reflect.IntTriple
import reflect.MethodLookup
import app.reflect.PairHolder

/**
 * A null default makes the argument optional, and both readers return null when their key is
 * absent. Equality, hashing and toString depend only on dateOption.
 */
data class SingleDatePickerFragmentArgs(
    val dateOption: DateOption? = null
) : NavArgs {

    /**
     * The storage call is chosen by checking DateOption at runtime. If DateOption is neither
     * Parcelable nor Serializable, nothing is stored and an empty Bundle is returned.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable wins when both interfaces apply, so the Serializable branch runs only for a
        // non-Parcelable DateOption.
        if (Parcelable::class.java.isAssignableFrom(DateOption::class.java)) {
            // This counter update only changes shared companion state and has no effect on the
            // Bundle contents.
            phaseA = (stateCounter + 73) % 128
            result.putParcelable(
                decryptString(22783 - (ViewConfiguration.getScrollBarSize() shr 8), charArrayOf()).intern(),
                this.dateOption as Parcelable?
            )
        } else if (Serializable::class.java.isAssignableFrom(DateOption::class.java)) {
            // The parity of stateCounter + 115 picks one of two seed expressions. For example,
            // stateCounter = 1 gives 116, which is even, so the second expression is used. Both
            // branches store under whatever key results.
            val round = stateCounter + 115
            phaseA = round % 128
            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val key = if (round % 2 != 0) {
                // compareTo yields -1, 0 or 1, so this seed is 5654 times the sign of (timeout −
                // 1).
                decryptString(timeout.compareTo(1L) * 5654, charArrayOf())
            } else {
                decryptString(timeout.compareTo(0L) + 22782, charArrayOf())
            }
            // The cast keeps null as null, so a missing option is still written under the key.
            result.putSerializable(key.intern(), this.dateOption as Serializable?)
        }
        return result
    }

    /**
     * Mirrors toBundle with the same precedence, calling SavedStateHandle.set instead of the typed
     * put calls. A DateOption of neither type gives an empty handle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(DateOption::class.java)) {
            phaseA = (stateCounter + 113) % 128
            result.set(
                decryptString(TextUtils.lastIndexOf("", '0', 0) + 22784, charArrayOf()).intern(),
                this.dateOption as Parcelable?
            )
        } else if (Serializable::class.java.isAssignableFrom(DateOption::class.java)) {
            val key = decryptString(
                22782 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                charArrayOf()
            ).intern()
            result.set(key, this.dateOption as Serializable?)
            // This counter update happens only on the Serializable path.
            stateCounter = (phaseA + 23) % 128
        }
        return result
    }

    /**
     * The text is the prefix, then the option, then the suffix. StringBuilder.append(Object)
     * prints a null option as "null". The suffix is a single character, because decryptString
     * returns as many characters as its input array holds.
     */
    override fun toString(): String {
        val option = this.dateOption
        val prefix = decryptString(
            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 37199,
            charArrayOf()
        ).intern()
        val builder = java.lang.StringBuilder(prefix).append(option)
        val suffix = decryptString(TextUtils.getCapsMode("", 0, 0) + 40759, charArrayOf('\u77cf')).intern()
        val text = builder.append(suffix).toString()
        stateCounter = (phaseA + 117) % 128
        return text
    }

    /**
     * Returns 0 for a null option and otherwise delegates to DateOption. This keeps hashCode
     * consistent with equals, which also compares only dateOption.
     */
    override fun hashCode(): Int {
        val round = phaseA + 57
        var phase = round % 128
        stateCounter = phase
        val option = this.dateOption
        if (option == null) {
            phase += 109
            phaseA = phase % 128
            if (phase % 2 != 0) {
                val trap = 29 / 0
            }
            return 0
        }
        return option.hashCode()
    }

    /**
     * Checks identity first, then the type, then compares dateOption with Kotlin ==. That
     * comparison is null-safe and delegates to DateOption.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            phaseA = (stateCounter + 55) % 128
            return true
        }
        if (other !is SingleDatePickerFragmentArgs) {
            val counter = stateCounter
            phaseA = (counter + 23) % 128
            val round = counter + 89
            phaseA = round % 128
            if (round % 2 != 0) {
                val trap = 29 / 0
            }
            return false
        }
        if (this.dateOption != other.dateOption) {
            return false
        }
        return true
    }

    companion object {
        /**
         * These counters hold no argument data. Each is only recomputed from another counter
         * modulo 128 or tested for parity, and none is synchronized across threads.
         */
        private var stateCounter = 1
        private var phaseA = 0
        private var phaseB = 1
        private var stateSeed = 0
        private var keySeed = 0L
        private var pendingOpCount = 0
        private var opCursor = 1

        /**
         * nameFrom reads this table only when its count is above 0. With count 0, as at every call
         * site here, it returns before any read.
         */
        private val nameBytes = byteArrayOf()
        private val nameByteBase = 109
        private var padRoundA = 0
        private var padRoundB = 1
        private var phaseAC = 0
        private var stateSeedC = 1
        /**
         * Passed unchanged to the per-character helper in decryptStringPadded as its second int
         * argument.
         */
        private var charKey = -1215772566

        /**
         * Runs once, when the companion class is first initialized. It sets keySeed before any
         * static call can reach decryptString, which XORs every decoded value with a value derived
         * from keySeed.
         */
        init {
            initKeySeed()
            val round = stateSeed + 79
            phaseB = round % 128
            if (round % 2 == 0) {
                val trap = 79 / 0
            }
        }

        private fun initKeySeed() {
            keySeed = -815268641373297919L
        }

        /**
         * Builds the lookup key, checks that it is present, validates the DateOption type, then
         * reads the value. For reading, it computes a second key with slightly different argument
         * expressions instead of reusing key.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SingleDatePickerFragmentArgs {
            val option: DateOption?
            val key = decryptStringPadded(
                171 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                charArrayOf(),
                11 - Color.green(0),
                7 - (KeyEvent.getMaxKeyCode() shr 16),
                true
            ).intern()
            // A missing key is not an error; the result then carries a null option.
            if (savedStateHandle.contains(key)) {
                if (!Parcelable::class.java.isAssignableFrom(DateOption::class.java)) {
                    phaseAC = (stateSeedC + 45) % 128
                    if (!Serializable::class.java.isAssignableFrom(DateOption::class.java)) {
                        // Reached only when DateOption is neither Parcelable nor Serializable. The
                        // message is the class name followed by a generated suffix.
                        throw UnsupportedOperationException(
                            DateOption::class.java.name + decryptStringPadded(
                                TextUtils.indexOf("", '0', 0) + 158,
                                charArrayOf(),
                                (ViewConfiguration.getEdgeSlop() shr 16) + 62,
                                63 - AndroidCharacter.getMirror('0').code,
                                false
                            ).intern()
                        )
                    }
                }
                // get is untyped here, so the stored value is returned as DateOption? without a
                // type check at this call.
                option = savedStateHandle.get<DateOption>(
                    decryptStringPadded(
                        SystemClock.elapsedRealtimeNanos().compareTo(0L) + 170,
                        charArrayOf(),
                        11 - View.MeasureSpec.getMode(0),
                        6 - TextUtils.lastIndexOf("", '0', 0),
                        true
                    ).intern()
                )
                phaseAC = (stateSeedC + 97) % 128
            } else {
                option = null
            }
            // The also block only updates a counter; the new instance is returned unchanged.
            return SingleDatePickerFragmentArgs(
                dateOption = option
            )
                .also {
                    phaseAC = (stateSeedC + 93) % 128
                }
        }

        /**
         * Follows the same order as fromSavedStateHandle: compute the key, test containsKey, check
         * the type, then read.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): SingleDatePickerFragmentArgs {
            stateSeedC = (phaseAC + 125) % 128
            // Setting the class loader before the first key access lets the Bundle unmarshal
            // app-defined Parcelable or Serializable classes. A Bundle unparcels lazily on its
            // first query.
            bundle.classLoader = SingleDatePickerFragmentArgs::class.java.classLoader
            val option: DateOption?
            val key = decryptStringPadded(
                171 - (ViewConfiguration.getTapTimeout() shr 16),
                charArrayOf(),
                ExpandableListView.getPackedPositionGroup(0L) + 11,
                7 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                true
            ).intern()
            if (bundle.containsKey(key)) {
                if (!Parcelable::class.java.isAssignableFrom(DateOption::class.java)) {
                    phaseAC = (stateSeedC + 111) % 128
                    if (!Serializable::class.java.isAssignableFrom(DateOption::class.java)) {
                        throw UnsupportedOperationException(
                            DateOption::class.java.name + decryptStringPadded(
                                TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 157,
                                charArrayOf(),
                                (ViewConfiguration.getEdgeSlop() shr 16) + 62,
                                KeyEvent.getModifierMetaStateMask().toByte() + 16,
                                false
                            ).intern()
                        )
                    }
                }
                // The untyped get is followed by a cast. A stored value of another type throws
                // ClassCastException, while null passes through.
                option = bundle.get(
                    decryptStringPadded(
                        ImageFormat.getBitsPerPixel(0) + 172,
                        charArrayOf(),
                        11 - (ViewConfiguration.getTouchSlop() shr 8),
                        7 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                        true
                    ).intern()
                ) as DateOption?
            } else {
                // This counter update runs only when the key is absent.
                stateSeedC = (phaseAC + 97) % 128
                option = null
            }
            return SingleDatePickerFragmentArgs(
                dateOption = option
            )
                .also {
                    phaseAC = (stateSeedC + 43) % 128
                }
        }

        // Runs a reflective call and rethrows the underlying cause of a failure.
        private inline fun <T> unwrapping(block: () -> T): T {
            // Because the function is inline, a return inside block still leaves the caller. Any
            // Throwable with a non-null cause is replaced by that cause, whether or not it came
            // from reflection. A Throwable without a cause is rethrown as is.
            try {
                return block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds a lookup name from the name byte table.
        private fun nameFrom(start: Byte, count: Short, base: Short): String {
            // The output holds count * 4 + 1 bytes. The first byte is 99 − base, and each later
            // byte subtracts the table entry at start + 5, start + 6 and so on. With count 0 the
            // length is 1, so it returns a one-byte string immediately.
            var index = start + 4
            var value = 99 - base
            val source = nameBytes
            val length = count * 4 + 1
            val bytes = ByteArray(length)
            var pos = 0
            while (true) {
                val next = pos + 1
                bytes[pos] = value.toByte()
                index++
                if (next == length) {
                    // This constructor takes a high byte of 0, so each byte becomes one char with
                    // its high byte zeroed.
                    return java.lang.String(bytes, 0).toString()
                }
                value += -source[index]
                pos = next
            }
        }

        // Decodes an encoded string; each char is transformed through reflectively resolved helpers.
        private fun decryptString(seed: Int, charArray: CharArray): String {
            // PairHolder carries the seed and the position, and it is passed by reference to the
            // resolved helpers so they can read and change both.
            val holder = PairHolder()
            holder.key = seed
            val length = charArray.size
            val decoded = LongArray(length)
            holder.index = 0
            // holder.index is never incremented in this function, so the loop ends only through
            // the second helper call advancing it.
            while (holder.index < charArray.size) {
                val round = pendingOpCount + 33
                opCursor = round % 128
                // pendingOpCount is never assigned anywhere in this file, so while it stays 0 the
                // round is 33. That is odd, so the else branch runs.
                if (round % 2 == 0) {
                    val position = holder.index
                    val current = charArray[holder.index]
                    val value = unwrapping {
                        // getCached returns a Method cached under the id, or null. In that case
                        // resolve supplies it from the listed arguments and parameter types.
                        val method = MethodLookup.getCached(-80743950) ?: MethodLookup.resolve(
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 36,
                            6 - TextUtils.getOffsetBefore("", 0),
                            (((Process.getThreadPriority(0) + 20) shr 6) + 36910).toChar(),
                            1162056812, false, "",
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, current.code, holder, holder) as Long
                    }
                    // Integer division of keySeed gives the mask XORed into each value on the
                    // even-round path.
                    decoded[position] = value xor (keySeed / 2671674305391138023L)
                    unwrapping {
                        val method = MethodLookup.getCached(2115236661) ?: MethodLookup.resolve(
                            ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 29,
                            5 - TextUtils.lastIndexOf("", '0', 0),
                            ExpandableListView.getPackedPositionType(0L).toChar(),
                            -1065380181, false, "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, holder, holder)
                    }
                } else {
                    val position = holder.index
                    val current = charArray[holder.index]
                    val value = unwrapping {
                        val method = MethodLookup.getCached(-80743950) ?: MethodLookup.resolve(
                            35 - MotionEvent.axisFromString(""),
                            Gravity.getAbsoluteGravity(0, 0) + 6,
                            (36909 - ImageFormat.getBitsPerPixel(0)).toChar(),
                            1162056812, false, "",
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, current.code, holder, holder) as Long
                    }
                    // The odd-round path masks each value with keySeed XOR a fixed constant
                    // instead of a quotient.
                    decoded[position] = value xor (keySeed xor 0x2513b1a0286094e7L)
                    unwrapping {
                        val method = MethodLookup.getCached(2115236661) ?: MethodLookup.resolve(
                            Gravity.getAbsoluteGravity(0, 0) + 30,
                            6 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 1).toChar(),
                            -1065380181, false, "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, holder, holder)
                    }
                }
            }
            // The second pass keeps only the low 16 bits of each Long as the output char. As in
            // the first pass, it depends on the helper to move holder.index forward.
            val result = CharArray(length)
            holder.index = 0
            while (holder.index < charArray.size) {
                result[holder.index] = decoded[holder.index].toInt().toChar()
                unwrapping {
                    val method = MethodLookup.getCached(2115236661) ?: MethodLookup.resolve(
                        (KeyEvent.getMaxKeyCode() shr 16) + 30,
                        6 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        (1 - SystemClock.uptimeMillis().compareTo(0L)).toChar(),
                        -1065380181, false, "",
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, holder, holder)
                }
                val round = pendingOpCount + 25
                opCursor = round % 128
            }
            return String(result)
        }

        // Decodes an encoded string of the given length, then rotates it by shift and optionally reverses it.
        private fun decryptStringPadded(seed: Int, charArray: CharArray, length: Int, shift: Int, flag: Boolean): String {
            // IntTriple holds the position, the current input code and the rotation amount, and
            // the helpers receive it by reference.
            val holder = IntTriple()
            var result = CharArray(length)
            holder.index = 0
            // charArray is read at every index below length, so it must hold at least length
            // chars. The output always has exactly length chars.
            while (holder.index < length) {
                holder.value = charArray[holder.index].code
                // Each char starts as seed plus the input code. The resolved helper then maps that
                // code together with charKey to the stored Char.
                result[holder.index] = (seed + holder.value).toChar()
                val position = holder.index
                val current = result[position]
                val key = charKey
                val decoded = unwrapping {
                    val method = MethodLookup.getCached(590080652) ?: MethodLookup.resolve(
                        TextUtils.lastIndexOf("", '0', 0) + 449,
                        6 - KeyEvent.normalizeMetaState(0),
                        (59491 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                        -1656254702, false, nameFrom(-1, 0, 0),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                    (method as Method).invoke(null, current.code, key) as Char
                }
                result[position] = decoded
                unwrapping {
                    val method = MethodLookup.getCached(-490233314) ?: MethodLookup.resolve(
                        508 - Color.green(0),
                        TextUtils.indexOf("", "", 0, 0) + 3,
                        (22441 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                        1554761600, false, nameFrom(-1, 0, 1),
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, holder, holder)
                }
            }
            // This is a left rotation by shift. For example, length 5 and shift 2 turn "abcde"
            // into "cdeab". A shift greater than length makes arraycopy throw
            // IndexOutOfBoundsException.
            if (shift > 0) {
                padRoundB = (padRoundA + 49) % 128
                holder.shift = shift
                val copy = CharArray(length)
                // The copy is required because both later arraycopy calls read the unrotated order
                // while overwriting result.
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - holder.shift, holder.shift)
                System.arraycopy(copy, holder.shift, result, 0, length - holder.shift)
            }
            // The parity of padRoundA + 45 picks the branch for each position. The odd branch
            // stores the mirrored element, so for length 4, index 0 takes result[3] and index 3
            // takes result[0].
            if (flag) {
                padRoundA = (padRoundB + 113) % 128
                val reversed = CharArray(length)
                holder.index = 0
                while (holder.index < length) {
                    val round = padRoundA + 45
                    padRoundB = round % 128
                    if (round % 2 == 0) {
                        reversed[holder.index] = result[(holder.index + length) % 0]
                        unwrapping {
                            val method = MethodLookup.getCached(-490233314) ?: MethodLookup.resolve(
                                508 - Gravity.getAbsoluteGravity(0, 0),
                                SystemClock.elapsedRealtimeNanos().compareTo(0L) + 2,
                                (Color.rgb(0, 0, 0) + 16799657).toChar(),
                                1554761600, false, nameFrom(-1, 0, 1),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                            (method as Method).invoke(null, holder, holder)
                        }
                    } else {
                        reversed[holder.index] = result[length - holder.index - 1]
                        unwrapping {
                            val method = MethodLookup.getCached(-490233314) ?: MethodLookup.resolve(
                                Color.blue(0) + 508,
                                ExpandableListView.getPackedPositionChild(0L) + 4,
                                ((KeyEvent.getMaxKeyCode() shr 16) + 22441).toChar(),
                                1554761600, false, nameFrom(-1, 0, 1),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                            (method as Method).invoke(null, holder, holder)
                        }
                    }
                }
                // The reversed array replaces result, so any rotation above is applied before the
                // reversal.
                result = reversed
            }
            return String(result)
        }
    }
}
