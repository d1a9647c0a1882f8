/*
 * Returns a fragment's arguments Bundle, and when there are none it builds an
 * IllegalStateException message from two decoded text pieces placed around the fragment's string
 * form, then throws it. The decode helper runs a per-character loop driven by a CharIntHolder.
 * Each step fetches helper methods from MethodLookup.cached and calls MethodLookup.resolve on a
 * miss. It invokes those helpers reflectively with the holder and mixes their results into copies
 * of the key and table arrays. lookupName builds the method-name strings passed to resolve from
 * NAME_BYTES. Per-call state lives only in locals and the holder, while the companion object holds
 * the constants.
 */
package app.com.brd.ui.payment.franchisepayment.reviewpay

import android.graphics.Color
import android.os.Bundle
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.fragment.app.Fragment
import app.reflect.CharIntHolder
import app.reflect.MethodLookup
import java.lang.reflect.Method

/**
 * Supplies the fragment's navigation arguments and fails when the fragment was started without any.
 */
class FranchiseReviewPaymentNavArgs(private val fragment: Fragment) : () -> Bundle {

    /**
     * Present arguments are returned as they are, so only a null Bundle reaches the
     * message-building path below.
     */
    override fun invoke(): Bundle {
        val arguments = fragment.arguments
        if (arguments != null) {
            return arguments
        }
        // decode reports its string through element 0 of this one-slot array, and the cast on the
        // next use reads that slot back.
        val prefix = arrayOfNulls<Any>(1)
        decode(
            charArrayOf(),
            charArrayOf(),
            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
            1576660596 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
            charArrayOf(),
            prefix,
        )
        // The fragment's toString value sits between the two decoded pieces of the message.
        val builder = StringBuilder((prefix[0] as String).intern()).append(fragment)
        val suffix = arrayOfNulls<Any>(1)
        decode(
            charArrayOf(),
            charArrayOf(),
            (45828 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
            View.MeasureSpec.makeMeasureSpec(0, 0) + 1596674007,
            charArrayOf(),
            suffix,
        )
        val message = builder.append((suffix[0] as String).intern()).toString()
        // Missing arguments end in an exception rather than a substitute Bundle, so callers never
        // receive a placeholder.
        throw IllegalStateException(message)
    }

    private companion object {
        private val NAME_BYTES = byteArrayOf()
        /**
         * These constants are used only in the final xor step of decode, and each one is xored
         * with KEY_MASK first.
         */
        private const val KEY_LONG = 4970463725918451325L
        private const val KEY_INT = 984709004
        private const val KEY_CHAR = '\u767d'
        private const val KEY_MASK = 0x44faa26c9055767dL

        /** Decodes [data] with the given key material and stores the resulting string in `out[0]`. */
        private fun decode(
            key: CharArray,
            data: CharArray,
            keyChar: Char,
            shift: Int,
            table: CharArray,
            out: Array<Any?>,
        ) {
            // The holder is shared with the reflectively invoked helpers: its index drives the
            // loop, and its value is read back after the update call.
            val holder = CharIntHolder()
            val keyLength = key.size
            // Only these copies are written below, so the caller's key and table arrays keep their
            // contents.
            val keyCopy = CharArray(keyLength)
            val tableLength = table.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(key, 0, keyCopy, 0, keyLength)
            System.arraycopy(table, 0, tableCopy, 0, tableLength)
            // keyChar is mixed into the first key char, and shift, truncated to a Char, is added
            // to the third table char before any character is produced.
            keyCopy[0] = (keyCopy[0].code xor keyChar.code).toChar()
            tableCopy[2] = (tableCopy[2].code + shift.toChar().code).toChar()
            val dataLength = data.size
            val result = CharArray(dataLength)
            holder.index = 0
            while (holder.index < dataLength) {
                val tableIndex: Int
                val keyIndex: Int
                try {
                    // Each lookup is cached under an integer id, and resolve runs only when cached
                    // returns null.
                    var first: Any? = MethodLookup.cached(-616750766)
                    if (first == null) {
                        val packed = ExpandableListView.getPackedPositionForGroup(0)
                        val zero: Byte = 0
                        first = MethodLookup.resolve(
                            362 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            6 - (android.os.Process.myPid() shr 22),
                            ((if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 48927).toChar(),
                            1699824844,
                            false,
                            lookupName(zero, zero, zero.toInt() or 0xe),
                            arrayOf<Class<*>>(Any::class.java),
                        )
                    }
                    // The first helper yields an index into tableCopy and the second an index into
                    // keyCopy, both computed from the holder's current state.
                    tableIndex = (first as Method).invoke(null, holder) as Int
                    var second: Any? = MethodLookup.cached(-2127209001)
                    if (second == null) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        second = MethodLookup.resolve(
                            (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 59,
                            6 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            (43249 - Color.red(0)).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java),
                        )
                    }
                    keyIndex = (second as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    // Reflective invocation wraps a helper's exception, so the cause is rethrown
                    // when present to surface the helper's own error.
                    throw e.cause ?: e
                }
                // The key position cycles every four characters; for example, index 5 reads
                // keyCopy[1].
                val scaledKey = keyCopy[holder.index % 4].code * 32718
                val tableChar = tableCopy[tableIndex]
                try {
                    var update: Any? = MethodLookup.cached(1900689338)
                    if (update == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val zero: Byte = 0
                        update = MethodLookup.resolve(
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 373,
                            TextUtils.getOffsetAfter("", 0) + 6,
                            (59024 - AndroidCharacter.getMirror('0').code).toChar(),
                            -819572188,
                            false,
                            lookupName(zero, zero, zero.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java),
                        )
                    }
                    (update as Method).invoke(null, holder, scaledKey, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val scaledEntry = keyCopy[keyIndex].code * 32718
                val entryChar = tableCopy[tableIndex]
                val mixed: Char
                try {
                    var mix: Any? = MethodLookup.cached(622277679)
                    if (mix == null) {
                        val zero: Byte = 0
                        mix = MethodLookup.resolve(
                            447 - android.os.Process.getGidForName(""),
                            TextUtils.getOffsetAfter("", 0) + 6,
                            (59491 - Color.alpha(0)).toChar(),
                            -1686416975,
                            false,
                            lookupName(zero, zero, zero + 1),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java),
                        )
                    }
                    mixed = (mix as Method).invoke(null, scaledEntry, entryChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Both arrays are updated at keyIndex so later characters see the new state, and
                // this write must come before the result line because that line reads
                // keyCopy[keyIndex].
                tableCopy[keyIndex] = mixed
                keyCopy[keyIndex] = holder.value
                // Each output char is the data char xored with the just-updated key char and the
                // three constant terms, and only the low 16 bits survive the final toChar.
                result[holder.index] = ((data[holder.index].code xor keyCopy[keyIndex].code).toLong()
                        xor (KEY_LONG xor KEY_MASK)
                        xor (KEY_INT.toLong() xor KEY_MASK).toInt().toLong()
                        xor (KEY_CHAR.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                holder.index++
            }
            out[0] = String(result)
        }

        /** Builds the name of a reflectively resolved method from [NAME_BYTES]. */
        private fun lookupName(first: Byte, second: Byte, third: Int): String {
            // With first, second and third all zero, index starts at 4, value at 66 and the length
            // at 1, so the loop writes one byte and returns before reading NAME_BYTES.
            var index = 4 - first * 3
            var value = third * 4 + 66
            val bytes = NAME_BYTES
            val size = 1 - second * 2
            val out = ByteArray(size)
            var position = 0
            while (true) {
                val next = position + 1
                out[position] = value.toByte()
                if (next == size) {
                    // The hibyte constructor turns each byte into one char with a zero high byte.
                    return java.lang.String(out, 0).toString()
                }
                // Each later byte is a delta added to the previous value, so NAME_BYTES holds
                // differences between successive bytes rather than the bytes themselves.
                val delta = bytes[index]
                index++
                value += delta
                position = next
            }
        }
    }
}
