/*
 * Supplies a three-argument function that inflates FragmentAggregatorConfirmDetailsBinding from a
 * LayoutInflater, an optional parent ViewGroup and an attach flag. It is exposed both as a typed
 * invoke and as a Function3 that casts its Any? arguments and delegates to the typed one. The
 * function reference's name and signature strings are built when the object is loaded by
 * decodeString. decodeString reads charTable and passes each character through helper methods
 * fetched via MethodLookup, whose names come from decodeBytes. The file-level stateSlot counters
 * are shared by every method and updated on each call, and several steps throw
 * NullPointerException when a counter sum is odd.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.confirm

import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import com.veldarex.billsandpayments.databinding.FragmentAggregatorConfirmDetailsBinding
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.math.sign
import app.reflect.IntHolder
import reflect.MethodLookup

/**
 * Passed unchanged to the mixing helper for every character in decodeString.
 */
private val seedLong: Long = -7672255117838377565L

private val charTable: CharArray = charArrayOf()

private val byteTable: ByteArray = byteArrayOf()

/**
 * Only its low three bits are used, which gives 1 as the first argument to decodeBytes for the
 * mixing helper.
 */
private const val xorMask = 65

/**
 * The stateSlot counters are shared by the object and decodeString; each update stores a sum
 * modulo 128, so stored values stay in 0..127.
 */
private var stateSlot0: Int = 0

private var stateSlot1: Int = 1

private var stateSlot2: Int = 0

private var stateSlot3: Int = 1

private var stateSlot4: Int = 0

private var stateSlot5: Int = 1

/**
 * The arguments follow FunctionReferenceImpl's order of arity, owner class, name, signature and
 * flags; the name and signature come from decodeString when the object is initialised.
 */
internal object AggregatorConfirmDetailsFragmentBindingFactory : FunctionReferenceImpl(
    3,
    FragmentAggregatorConfirmDetailsBinding::class.java,
    run {
        val offset = TextUtils.getOffsetAfter("", 0)
        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
        /**
         * A positive timeout has sign 1, so the key becomes char 0.
         */
        val key = (timeout.sign - 1).toChar()
        /**
         * As long as the double-tap timeout is below 65536 the shift yields 0, so the length is 7.
         */
        val length = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 7
        val result = arrayOfNulls<Any>(1)
        decodeString(offset, key, length, result)
        (result[0] as String).intern()
    },
    run {
        val offset = 7 - TextUtils.getCapsMode("", 0, 0)
        val key = (TextUtils.getOffsetAfter("", 0) + 27808).toChar()
        val length = 148 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
        val result = arrayOfNulls<Any>(1)
        decodeString(offset, key, length, result)
        (result[0] as String).intern()
    },
    0,
), Function3<Any?, Any?, Any?, Any?> {

    // With stateSlot5 at its initial 1 the sum is 124, which is stored in stateSlot4; 124 is even,
    // so loading the object does not throw.
    init {
        val check = stateSlot5 + 123
        stateSlot4 = check % 128
        if (check % 2 != 0) {
            throw NullPointerException()
        }
    }

    // On a first call with stateSlot3 at 1, entry is 12 and exit is 74, and each is stored in
    // stateSlot2; 74 is even, so the binding is returned.
    fun invoke(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): FragmentAggregatorConfirmDetailsBinding {
        val entry = stateSlot3 + 11
        stateSlot2 = entry % 128
        val binding = FragmentAggregatorConfirmDetailsBinding.inflate(inflater, group, attachToParent)
        val exit = stateSlot3 + 73
        stateSlot2 = exit % 128
        if (exit % 2 != 0) {
            throw NullPointerException()
        }
        return binding
    }

    // p2 may be null, but other argument types fail the casts. With the counters at their initial
    // values, stateSlot3 becomes 49, the typed call leaves stateSlot2 at 122, and exit here is
    // 164, which is even.
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val entry = stateSlot2 + 49
        stateSlot3 = entry % 128
        val binding = invoke(p1 as LayoutInflater, p2 as ViewGroup?, p3 as Boolean)
        val exit = stateSlot3 + 115
        stateSlot2 = exit % 128
        if (exit % 2 != 0) {
            throw NullPointerException()
        }
        return binding
    }
}

// Rethrows the cause of a failed reflective call, or the failure itself.
private inline fun <T> unwrapping(block: () -> T): T =
    try {
        // Method.invoke wraps a target's exception in InvocationTargetException, so rethrowing the
        // cause gives callers the helper's own exception.
        block()
    } catch (e: Throwable) {
        throw e.cause ?: e
    }

// Decodes `length` characters of charTable starting at `offset` into result[0],
// using helper methods that are resolved by reflection.
private fun decodeString(
    offset: Int,
    key: Char,
    length: Int,
    result: Array<Any?>,
) {
    val index = IntHolder()
    // Holds one transformed value per output character until the second pass converts them.
    val codes = LongArray(length)
    index.value = 0
    val start = stateSlot1 + 51
    stateSlot0 = start % 128
    // Nothing in this loop changes index.value except the third reflective call, so the loop ends
    // only if that helper moves the index forward.
    while (index.value < length) {
        val position = index.value
        // offset + length - 1 has to be a valid index into charTable, or this read throws.
        val code = charTable[offset + position]
        val expanded: Long = unwrapping {
            // Each helper is taken from MethodLookup's cache by a fixed key and is resolved only
            // on a miss.
            var method: Any? = MethodLookup.cached(-723015336)
            if (method == null) {
                val first = (ViewConfiguration.getJumpTapTimeout() shr 16) + 112
                val second = 7 - SystemClock.elapsedRealtime().sign
                val third = (TextUtils.indexOf("", '0') + 1).toChar()
                val b: Byte = 2
                // b1 is 0, so decodeBytes gets third = 0 and returns a one-character name whose
                // code is 109 - 2*first; here first is 2, which gives 105.
                val b1: Byte = (b - 2).toByte()
                method = MethodLookup.resolve(
                    first, second, third, 1787546822, false,
                    decodeBytes(b.toShort(), b1.toShort(), b1.toInt()),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
                )
            }
            (method as Method).invoke(null, code.code) as Long
        }
        val mixed: Long = unwrapping {
            var method: Any? = MethodLookup.cached(-1106379734)
            if (method == null) {
                val first = 535 - TextUtils.indexOf("", "", 0, 0)
                val second = 3 - TextUtils.getOffsetAfter("", 0)
                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                val third = packedPosition.sign.toChar()
                val b: Byte = (xorMask and 7).toByte()
                val b1: Byte = (b - 1).toByte()
                method = MethodLookup.resolve(
                    first, second, third, 6396340, false,
                    decodeBytes(b.toShort(), b1.toShort(), b1.toInt()),
                    arrayOf<Class<*>>(
                        Long::class.javaPrimitiveType!!,
                        Long::class.javaPrimitiveType!!,
                        Long::class.javaPrimitiveType!!,
                        Int::class.javaPrimitiveType!!,
                    ),
                )
            }
            (method as Method).invoke(null, expanded, position.toLong(), seedLong, key.code) as Long
        }
        // The value is stored at position and not at index.value, because the helper call below
        // may change the index.
        codes[position] = mixed
        unwrapping {
            var method: Any? = MethodLookup.cached(-1087935850)
            if (method == null) {
                val complex = TypedValue.complexToFloat(0)
                val first = (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1) + 414
                val second = 10 - Gravity.getAbsoluteGravity(0, 0)
                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                val third = packedPosition.sign.toChar()
                val b: Byte = 0
                val b1: Byte = b
                method = MethodLookup.resolve(
                    first, second, third, 21696264, false,
                    decodeBytes(b.toShort(), b1.toShort(), b1.toInt()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                )
            }
            (method as Method).invoke(null, index, index)
        }
    }
    val chars = CharArray(length)
    // Reset so that the second pass walks the same positions, again advanced by the helper.
    index.value = 0
    while (index.value < length) {
        val step = stateSlot1 + 15
        stateSlot0 = step % 128
        // Converting through toInt and toChar keeps only the low 16 bits of each Long.
        chars[index.value] = codes[index.value].toInt().toChar()
        unwrapping {
            var method: Any? = MethodLookup.cached(-1087935850)
            if (method == null) {
                val first = KeyEvent.getModifierMetaStateMask().toByte() + 415
                val second = (ViewConfiguration.getJumpTapTimeout() shr 16) + 10
                val third = View.getDefaultSize(0, 0).toChar()
                val b: Byte = 0
                val b1: Byte = b
                method = MethodLookup.resolve(
                    first, second, third, 21696264, false,
                    decodeBytes(b.toShort(), b1.toShort(), b1.toInt()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                )
            }
            (method as Method).invoke(null, index, index)
        }
    }
    result[0] = String(chars)
}

// Builds a helper method name from byteTable.
private fun decodeBytes(
    first: Short,
    second: Short,
    third: Int,
): String {
    val source: ByteArray? = byteTable
    // With third = 0, count is 0, out holds one byte and last is 0. The loop therefore writes
    // value once and returns at position 0 without reading source.
    val count = third * 4
    var value = 109 - first * 2
    var cursor = 4 - second * 4
    val out = ByteArray(1 - count)
    val last = 0 - count
    var position: Int
    if (source == null) {
        value += cursor
        cursor++
        position = 0
    } else {
        position = 0
    }
    while (true) {
        out[position] = value.toByte()
        val next = position + 1
        if (position == last) {
            // Each byte is widened as unsigned, giving 0..255, before it becomes a char.
            return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
        }
        // This line is reached only while position differs from last; each step adds the next byte
        // of source to the running value.
        value = source!![cursor] + value
        cursor++
        position = next
    }
}
