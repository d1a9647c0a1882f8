/*
 * Wraps a ListOfAlertsFragment as a zero-argument function reference whose invocation runs the
 * navigateBack extension on it. The superclass gets the owner class loaded by name, and a name and
 * a signature that the companion's decode routine builds. decode walks the data one character at a
 * time. Each step calls statically resolved methods that share a CharIntHolder: its index drives
 * the loop, and its value feeds back into the working key. methodName builds the names used for
 * those lookups.
 */
package app.com.brd.ui.sidemenu.settings.myalerts.transactionalerts.alertslist

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.math.sign
import app.reflect.CharIntHolder
import reflect.MethodLookup

/**
 * The arity 0 matches the argument-free invoke, and the final 9 goes to AdaptedFunctionReference
 * as its flags.
 */
internal class AlertsNavigateBackReference(
    receiver: Any?
) : AdaptedFunctionReference(
    0,
    receiver,
    // Kotlin file facade holding the navigateBack extension
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
    decode(
        charArrayOf(),
        charArrayOf(),
        (Color.rgb(0, 0, 0) + 16777216).toChar(),
        ExpandableListView.getPackedPositionType(0L),
        charArrayOf()
    ).intern(),
    decode(
        charArrayOf(),
        charArrayOf(),
        (58171 - ExpandableListView.getPackedPositionType(0L)).toChar(),
        ViewConfiguration.getJumpTapTimeout() shr 16,
        charArrayOf()
    ).intern(),
    9
), () -> Any? {

    /**
     * Satisfies the () -> Any? contract by delegating to navigateBackStep.
     */
    public override fun invoke() {
       navigateBackStep()
    }

    /**
     * The cast fails if the constructor received anything other than a ListOfAlertsFragment,
     * including null.
     */
    fun navigateBackStep() {
        (this.receiver as ListOfAlertsFragment).navigateBack()
    }

    /**
     * The constants and the table here are read only by decode and methodName.
     */
    private companion object {
        private val NAME_TABLE = byteArrayOf()
        /**
         * decode never uses this constant directly; it is XORed with the 64-bit mask
         * 0x44faa26c9055767d first.
         */
        private const val KEY_LONG = 4970463725918451325L
        private const val KEY_INT = -399840792
        private const val KEY_CHAR = '\u767d'

        // Decodes an encoded string; the per-character steps are methods resolved reflectively.
        private fun decode(key: CharArray, data: CharArray, keySeed: Char, tableSeed: Int, table: CharArray): String {
            // The holder's index is the loop counter, and the reflective calls read or update its
            // value.
            val holder = CharIntHolder()
            // The key and the table are copied because both are rewritten below, and the caller's
            // arrays must not change.
            val keyCopy = CharArray(key.size)
            val tableCopy = CharArray(table.size)
            System.arraycopy(key, 0, keyCopy, 0, key.size)
            System.arraycopy(table, 0, tableCopy, 0, table.size)
            keyCopy[0] = (keyCopy[0].code xor keySeed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + tableSeed.toChar().code).toChar()
            val out = CharArray(data.size)
            holder.index = 0
            // When data is empty, no reflective lookup runs.
            while (holder.index < data.size) {
                val tableIndex = try {
                    // A method is looked up by its id in the cache, and is resolved only on a
                    // miss.
                    var method: Any? = MethodLookup.cached(-616750766)
                    if (method == null) {
                        val first = (ViewConfiguration.getPressedStateDuration() shr 16) + 362
                        val second = 6 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                        val uptimeMillis = SystemClock.uptimeMillis()
                        // sign yields -1, 0 or 1, so the seed sits within one of 48928.
                        val seed = (48928 - uptimeMillis.sign).toChar()
                        val low: Byte = -1
                        val zero = (low + 1).toByte()
                        method = MethodLookup.resolve(
                            first, second, seed, 1699824844, false,
                            methodName(low.toShort(), zero.toShort(), (zero.toInt() or 0xe).toByte().toInt()),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps thrown exceptions in InvocationTargetException, so the
                    // cause is rethrown to surface the real error; other failures are rethrown as
                    // they are.
                    throw e.cause ?: e
                }
                val keyIndex = try {
                    var method: Any? = MethodLookup.cached(-2127209001)
                    if (method == null) {
                        val first = 60 - KeyEvent.getDeadChar(0, 0)
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val uptimeMillis = SystemClock.uptimeMillis()
                        method = MethodLookup.resolve(
                            first,
                            7 - elapsedRealtime.sign,
                            (uptimeMillis.sign + 43248).toChar(), 1062811721,
                            false, "", arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key is indexed by index % 4, so data longer than three characters needs a
                // key of at least four.
                val mixed = keyCopy[holder.index % 4].code * 32718
                val tableChar = tableCopy[tableIndex]
                // This call returns nothing used here, and it runs only for its effect on the
                // holder, whose value is read below.
                try {
                    var method: Any? = MethodLookup.cached(1900689338)
                    if (method == null) {
                        val first = 374 - ExpandableListView.getPackedPositionType(0L)
                        val second = ExpandableListView.getPackedPositionChild(0L) + 7
                        val seed = (Drawable.resolveOpacity(0, 0) + 58976).toChar()
                        val low: Byte = -1
                        val zero = (low + 1).toByte()
                        method = MethodLookup.resolve(
                            first, second, seed, -819572188, false,
                            methodName(low.toShort(), zero.toShort(), zero.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, holder, mixed, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixedKey = keyCopy[keyIndex].code * 32718
                val keyTableChar = tableCopy[tableIndex]
                // The returned char becomes the new table entry at keyIndex.
                val next = try {
                    var method: Any? = MethodLookup.cached(622277679)
                    if (method == null) {
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val first = (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 447
                        val second = 6 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                        val seed = (59491 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
                        val low: Byte = -1
                        val zero = (low + 1).toByte()
                        method = MethodLookup.resolve(
                            first, second, seed, -1686416975, false,
                            methodName(low.toShort(), zero.toShort(), (zero + 1).toByte().toInt()),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, mixedKey, keyTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing back to the table and the key makes later iterations depend on earlier
                // ones.
                tableCopy[keyIndex] = next
                keyCopy[keyIndex] = holder.value
                // Each output character is the data char XORed with the updated key char and with
                // three terms derived from the constants, which are the same on every iteration.
                out[holder.index] = (data[holder.index].code.toLong()
                        xor keyCopy[keyIndex].code.toLong()
                        xor (KEY_LONG xor 0x44faa26c9055767dL)
                        xor (KEY_INT.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                        xor (KEY_CHAR.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt().toChar()
                holder.index++
            }
            return String(out)
        }

        // Builds a reflective method name from the encoded name table.
        private fun methodName(start: Short, lengthSeed: Short, base: Int): String {
            // Trace for lengthSeed 0: span is 0, bytes has length 1, and last is 0, so the single
            // byte base*4+66 is returned and NAME_TABLE is never read.
            var position = start + 4
            val table = NAME_TABLE
            var accumulator = base * 4 + 66
            val span = lengthSeed * 3
            // The length is 1 - 3*lengthSeed, so a longer name needs a negative lengthSeed.
            val bytes = ByteArray(1 - span)
            val last = 0 - span
            var index = 0
            while (true) {
                // position is incremented before any table read, so the first entry read is at
                // start + 5.
                position++
                bytes[index] = accumulator.toByte()
                if (index == last) {
                    // The String(byte[], hibyte) constructor with hibyte 0 maps each byte straight
                    // to a char from 0 to 255, without any charset decoding.
                    return java.lang.String(bytes, 0).toString()
                }
                // Each later byte is the previous accumulator minus the next table entry.
                index++
                accumulator = -table[position] + accumulator
            }
        }
    }
}
