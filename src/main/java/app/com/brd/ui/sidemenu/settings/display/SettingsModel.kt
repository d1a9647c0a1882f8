/*
 * Holds the data behind a settings menu entry: an icon id, a title and a click action, with
 * hand-written equality, hashing and text form. The companion builds text pieces at runtime:
 * decodeChars walks charTable and turns each char into a new one through methods found by
 * MethodLookup, whose lookup names come from decodeString reading encodedData. toString asks
 * decodeChars for four pieces and puts them between the three fields. initTables must run after
 * the companion's property initializers, so the values it sets are not overwritten.
 */
package app.com.brd.ui.sidemenu.settings.display

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import app.reflect.IntHolder
import reflect.MethodLookup
import java.lang.reflect.Method

/**
 * Equality and hashing use all three fields, so two entries match only when their listener objects
 * also compare equal under the function object's own equals.
 */
data class SettingsModel(val icon: Int, val title: String, val onClickListener: () -> Unit) {
    companion object {
        private fun initTables() {
            charTable = CharArray(0)
            seedValue = -5167339820966072075L
        }

        private val xorKey: Int = 243
        private var seedValue: Long = 0L

        private var charTable: CharArray = CharArray(0)

        private val encodedData: ByteArray = byteArrayOf()

        /**
         * This init block comes after the property declarations, so initTables runs after their
         * initializers; placed earlier, the seedValue initializer of 0L would overwrite the value
         * set here.
         */
        init {
            initTables()
        }

        // Builds a string of the given length from charTable, each char passed
        // through helper methods that are looked up at runtime.
        private fun decodeChars(offset: Int, key: Char, length: Int, out: Array<Any?>) {
            // The loop index lives in an IntHolder so a reflective helper can advance it in place;
            // each loop depends on that call to move i forward and end.
            val intHolder = IntHolder()
            val current = LongArray(length)
            intHolder.i = 0
            while (intHolder.i < length) {
                val index = intHolder.i
                val tableChar = charTable[offset + index]
                val mixed = try {
                    // Each helper is first read from the MethodLookup cache by its int id and
                    // loaded only on a miss; the load arguments are computed from platform calls
                    // at runtime. The first helper turns the table char's code into a long.
                    val method = (MethodLookup.cachedMethod(-723015336)
                            ?: MethodLookup.loadMethod(
                                112 - TextUtils.getOffsetBefore("", 0),
                                Drawable.resolveOpacity(0, 0) + 6,
                                (1 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar(),
                                1787546822,
                                false,
                                decodeString(0, 0, -1),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )) as Method
                    method.invoke(null, tableChar.code) as Long
                } catch (th: Throwable) {
                    // Reflective invoke wraps what the target throws, so the cause is rethrown to
                    // surface the helper's own exception, falling back to the wrapper when there
                    // is no cause.
                    throw th.cause ?: th
                }
                val result = try {
                    val method = (MethodLookup.cachedMethod(-1106379734)
                            ?: MethodLookup.loadMethod(
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 535,
                                MotionEvent.axisFromString("") + 4,
                                Color.alpha(0).toChar(),
                                6396340,
                                false,
                                decodeString(0, 1, -1),
                                arrayOf<Class<*>>(
                                    Long::class.javaPrimitiveType!!,
                                    Long::class.javaPrimitiveType!!,
                                    Long::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!
                                )
                            )) as Method
                    // The second helper mixes the first result with the position, the shared
                    // seedValue and the key char; the position feeds in, so the same table char
                    // gives different output at different positions.
                    method.invoke(null, mixed, index.toLong(), seedValue, key.code) as Long
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
                current[index] = result
                // Advances intHolder.i
                try {
                    val method = (MethodLookup.cachedMethod(-1087935850)
                            ?: MethodLookup.loadMethod(
                                Process.getElapsedCpuTime().compareTo(0L) + 413,
                                10 - ((Process.getThreadPriority(0) + 20) shr 6),
                                Color.red(0).toChar(),
                                21696264,
                                false,
                                decodeString(0, 2, -1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )) as Method
                    method.invoke(null, intHolder, intHolder)
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
            }
            val cs = CharArray(length)
            intHolder.i = 0
            while (intHolder.i < length) {
                // Only the low 16 bits of each long survive, since it is narrowed to Int and then
                // to Char.
                cs[intHolder.i] = current[intHolder.i].toInt().toChar()
                // Advances intHolder.i
                try {
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val method = (MethodLookup.cachedMethod(-1087935850)
                            ?: MethodLookup.loadMethod(
                                (ViewConfiguration.getScrollBarSize() shr 8) + 414,
                                TextUtils.indexOf("", "", 0, 0) + 10,
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                                21696264,
                                false,
                                decodeString(0, 2, -1),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )) as Method
                    method.invoke(null, intHolder, intHolder)
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
            }
            // The result goes back through the caller's one-element array rather than a return
            // value.
            out[0] = String(cs)
        }

        private fun decodeString(start: Short, base: Short, index: Int): String {
            // value starts from base and is lowered by each byte read from encodedData, and each
            // byte written is the running value before that subtraction. Example: start 0 gives a
            // one-byte buffer and last 0, so the loop stores value once and returns before reading
            // any data byte.
            var value = base * 2 + 105
            var pos = index + 4
            val data = encodedData
            val doubled = start * 2
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var n = 0
            while (true) {
                pos++
                bytes[n] = value.toByte()
                val next = n + 1
                if (n == last) {
                    // Each byte becomes one char with a zero high byte
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value += -data[pos]
                n = next
            }
        }
    }

    override fun toString(): String {
        val os = arrayOfNulls<Any>(1)
        // Each piece gets its own fresh one-element array; offset, key char and length come from
        // platform calls at runtime.
        decodeChars(
            ViewConfiguration.getDoubleTapTimeout() shr 16,
            (10939 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
            19 - View.resolveSizeAndState(0, 0, 0),
            os
        )
        // The decoded pieces are interned before being appended, so repeated calls share one
        // String instance per distinct piece.
        val builder = StringBuilder((os[0] as String).intern()).append(icon)
        val os1 = arrayOfNulls<Any>(1)
        decodeChars(
            TextUtils.indexOf("", "", 0, 0) + 19,
            (8300 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
            7 - (Process.myPid() shr 22),
            os1
        )
        val builder1 = builder.append((os1[0] as String).intern()).append(title)
        val os2 = arrayOfNulls<Any>(1)
        decodeChars(
            26 - (ViewConfiguration.getEdgeSlop() shr 16),
            (28561 - SystemClock.elapsedRealtime().compareTo(0L)).toChar(),
            SystemClock.uptimeMillis().compareTo(0L) + 9,
            os2
        )
        val builder2 = builder1.append((os2[0] as String).intern()).append(onClickListener)
        val os3 = arrayOfNulls<Any>(1)
        decodeChars(
            View.MeasureSpec.makeMeasureSpec(0, 0) + 36,
            ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 21413).toChar(),
            View.MeasureSpec.getMode(0) + 1,
            os3
        )
        return builder2.append((os3[0] as String).intern()).toString()
    }

    override fun hashCode(): Int {
        // Mixes the fields with multiplier 31 in the same order equals compares them. Example:
        // icon 1, empty title (hash 0) and listener hash h give (1*31+0)*31+h = 961+h.
        return (icon * 31 + title.hashCode()) * 31 + onClickListener.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        // The identity check skips the field comparisons when an entry is compared with itself.
        if (this === other) {
            return true
        }
        if (other is SettingsModel && this.icon == other.icon && this.title == other.title
            && this.onClickListener == other.onClickListener
        ) {
            return true
        }
        return false
    }
}
