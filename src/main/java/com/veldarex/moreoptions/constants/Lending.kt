/*
 * Holds a set of string constants, each built once at object initialization by passing a size
 * taken from a platform query into decodeString, which writes its text into a one-element array
 * before it is interned. decodeString optionally remaps every char of charTable through a method
 * found by reflection, turns seed into an int the same way, then fills the output by indexing the
 * table and subtracting that int. Which of three branches it takes depends on reverseMode and
 * encodeMode, which initArrays sets. Each reflective Method is taken from MethodLookup's cache by
 * a numeric key, or found through findMethod with arguments from platform calls and
 * buildKeyString. The counters stateA and stateB are updated modulo 128 along the way.
 */
package com.veldarex.moreoptions.constants

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntPair
import reflect.MethodLookup
import java.lang.reflect.Method

object Lending {
    /**
     * When true, decodeString takes its first branch and returns; initArrays sets it before any
     * constant is built.
     */
    private var reverseMode = false

    /**
     * Passed to a reflective int-to-int method whose result is subtracted from every char looked
     * up in the table.
     */
    private var seed: Int = 0

    /**
     * When null, decodeString indexes nothing remapped; when set, each element is converted before
     * use.
     */
    private var charTable: CharArray? = null

    /**
     * Consulted only when reverseMode is false.
     */
    private var encodeMode = false

    /**
     * Source bytes for buildKeyString; element 0 also supplies the byte arguments given to it.
     */
    private val xorBytes = byteArrayOf()

    private const val seedByte = 133

    /**
     * Parity of these counters picks the starting index or branch inside decodeString.
     */
    private var stateA = 0

    private var stateB = 1

    private var baseState = 0

    private var fallbackState = 1

    /**
     * Kotlin runs object initializers in declaration order, so this block sets the table, seed and
     * flags before any constant below calls decodeString.
     */
    init {
        initArrays()
    }

    @JvmField
    val TERM_FINANCE_SME_LOAN: String = run {
        val touchSlop = ViewConfiguration.getWindowTouchSlop()
        // For any slop under 256, shr 8 gives 0, so size is 127; for example, a slop of 16 gives
        // 127 + 0.
        val size = 127 + (touchSlop shr 8)
        val dst = arrayOfNulls<Any>(1)
        decodeString(
            byteArrayOf(), null, size,
            null, dst
        )
        (dst[0] as String).intern()
    }

    @JvmField
    val RUNNING_FINANCE_SME_LOAN: String = run {
        val ratio = TypedValue.complexToFloat(0)
        // complexToFloat(0) is 0.0, so the sign term is 0 and size is 127.
        val size = 127 + (if (ratio > 0.0f) 1 else if (ratio == 0.0f) 0 else -1)
        val dst = arrayOfNulls<Any>(1)
        decodeString(
            byteArrayOf(), null, size,
            null, dst
        )
        (dst[0] as String).intern()
    }

    @JvmField
    val DIGITAL_PERSONAL_LOAN: String = run {
        val scrollBarSize = ViewConfiguration.getScrollBarSize()
        val size = 127 - (scrollBarSize shr 8)
        val dst = arrayOfNulls<Any>(1)
        decodeString(
            byteArrayOf(), null, size,
            null, dst
        )
        (dst[0] as String).intern()
    }

    @JvmField
    val CAR_LOAN: String = run {
        val scrollBarSize = ViewConfiguration.getScrollBarSize()
        val size = 127 - (scrollBarSize shr 8)
        val dst = arrayOfNulls<Any>(1)
        decodeString(
            byteArrayOf(), null, size,
            null, dst
        )
        (dst[0] as String).intern()
    }

    @JvmField
    val URL_TERM_FINANCE_SME_LOAN: String = run {
        val tid = android.os.Process.myTid()
        // Any thread id below 4194304 shifts to 0, giving 127.
        val size = 127 + (tid shr 22)
        val dst = arrayOfNulls<Any>(1)
        decodeString(
            byteArrayOf(), null, size,
            null, dst
        )
        (dst[0] as String).intern()
    }

    @JvmField
    val URL_RUNNING_FINANCE_SME_LOAN: String = run {
        val bitsPerPixel = ImageFormat.getBitsPerPixel(0)
        // getBitsPerPixel returns -1 for format 0, so size becomes 127.
        val size = 128 + bitsPerPixel
        val dst = arrayOfNulls<Any>(1)
        decodeString(
            byteArrayOf(), null, size,
            null, dst
        )
        (dst[0] as String).intern()
    }

    @JvmField
    val URL_DIGITAL_CASH_PLUS: String = run {
        val global = ViewConfiguration.getGlobalActionKeyTimeout()
        // A positive timeout adds 1, giving 127.
        val size = 126 + (if (global < 0L) -1 else if (global == 0L) 0 else 1)
        val dst = arrayOfNulls<Any>(1)
        decodeString(
            byteArrayOf(), null, size,
            null, dst
        )
        (dst[0] as String).intern()
    }

    init {
        // Runs after every constant above; with baseState 0 this leaves fallbackState at 61.
        val step = baseState + 61
        fallbackState = step % 128
    }

    @JvmStatic
    internal fun initArrays() {
        charTable = charArrayOf()
        seed = 2083946409
        encodeMode = true
        reverseMode = true
    }

    // Decodes an obfuscated string through the character table and stores it in result[0].
    @Suppress("unused", "SENSELESS_COMPARISON")
    private fun decodeString(
        chars: ByteArray?, indices: IntArray?, size: Int,
        chars2: CharArray?, result: Array<Any?>
    ) {
        // Holds the length and current index shared by the loop and the reflective step method,
        // which receives this object twice.
        val s = IntPair()
        var array = charTable
        // The remapped copy replaces array only for this call; an empty table makes the loop a
        // no-op.
        if (array != null) {
            val length = array.size
            val array2 = CharArray(length)
            val step = stateB + 67
            stateA = step % 128
            for (offset in 0 until length) {
                val c = array[offset]
                val charValue: Char
                try {
                    val args = arrayOf<Any?>(c.code)
                    // Cache lookup first; findMethod is only called on a miss.
                    var method: Any? = MethodLookup.findCached(884647761)
                    if (method == null) {
                        method = MethodLookup.findMethod(
                            Drawable.resolveOpacity(0, 0) + 48,
                            View.getDefaultSize(0, 0) + 6,
                            Drawable.resolveOpacity(0, 0).toChar(),
                            -1965636913, false, "",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    charValue = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Rethrows the underlying cause so callers see the real exception rather than
                    // the reflective wrapper.
                    throw e.cause ?: e
                }
                array2[offset] = charValue
            }
            val next = stateA + 15
            stateB = next % 128
            array = array2
        }
        val key = seed
        val intValue: Int
        try {
            val args = arrayOf<Any?>(key)
            var method: Any? = MethodLookup.findCached(-527748713)
            if (method == null) {
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val first = 535 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                // Color.rgb(0, 0, 0) is -16777216, so second is 3; first is 535 because the degree
                // conversion of 0 is 0.0.
                val second = 16777219 + Color.rgb(0, 0, 0)
                val c = View.resolveSize(0, 0).toChar()
                val b = xorBytes[0]
                val b1 = (b - 1).toByte()
                method = MethodLookup.findMethod(
                    first, second, c, 1592218633, false,
                    buildKeyString(b1, b1, b.toShort()),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                )
            }
            intValue = (method as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // Chars are read from last to first: with three entries, index 0 reads chars[2], and each
        // value is offset by size before the table lookup. The loop body changes s.index only
        // through the reflective call, so progress depends on that method.
        if (reverseMode) {
            s.length = chars!!.size
            val out = CharArray(s.length)
            s.index = 0
            while (s.index < s.length) {
                out[s.index] = (array!![chars[s.length - 1 - s.index] + size].code - intValue).toChar()
                try {
                    val args = arrayOf<Any?>(s, s)
                    var method: Any? = MethodLookup.findCached(-986271398)
                    if (method == null) {
                        val first = 296 - TextUtils.getOffsetAfter("", 0)
                        // axisFromString returns -1 for an unknown name, so second is 6;
                        // getOffsetAfter on empty text gives 0, so first is 296.
                        val second = 5 - MotionEvent.axisFromString("")
                        val c = Color.blue(0).toChar()
                        val b = (xorBytes[0] - 1).toByte()
                        val b1 = b
                        method = MethodLookup.findMethod(
                            first, second, c, 2069550276, false,
                            buildKeyString(b, b1, b1.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            result[0] = String(out)
            return
        }
        // The parity of stateA + 39 picks the start index; with stateA 0 the step is 39, odd, so
        // output starts at index 0.
        if (encodeMode) {
            val step = stateA + 39
            stateB = step % 128
            val out: CharArray
            if (step % 2 == 0) {
                s.length = chars2!!.size
                out = CharArray(s.length)
                s.index = 1
            } else {
                s.length = chars2!!.size
                out = CharArray(s.length)
                s.index = 0
            }
            while (s.index < s.length) {
                out[s.index] = (array!![chars2[s.length - 1 - s.index].code - size].code - intValue).toChar()
                try {
                    val args = arrayOf<Any?>(s, s)
                    var method: Any? = MethodLookup.findCached(-986271398)
                    if (method == null) {
                        val first = TextUtils.getOffsetAfter("", 0) + 296
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        // A packed child position has its top bit set, so it is negative and
                        // second becomes 6, matching the other lookup for the same key.
                        val second = (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 7
                        val c = Gravity.getAbsoluteGravity(0, 0).toChar()
                        val b = (xorBytes[0] - 1).toByte()
                        val b1 = b
                        method = MethodLookup.findMethod(
                            first, second, c, 2069550276, false,
                            buildKeyString(b, b1, b1.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            result[0] = String(out)
            return
        }
        // Used only when both flags are false. stateA is not changed inside the loop, so every
        // pass takes the same side of the parity test; the odd side reads indices in reverse,
        // subtracts size and advances by one.
        s.length = indices!!.size
        val out = CharArray(s.length)
        s.index = 0
        while (s.index < s.length) {
            val step = stateA + 33
            stateB = step % 128
            val next: Int
            if (step % 2 == 0) {
                out[s.index] = (array!![indices[s.length shl s.index] * size].code - intValue).toChar()
                next = s.index / 0
            } else {
                out[s.index] = (array!![indices[s.length - 1 - s.index] - size].code - intValue).toChar()
                next = s.index + 1
            }
            s.index = next
        }
        result[0] = String(out)
    }

    // Builds a name for reflective lookup by walking the bytes of xorBytes.
    private fun buildKeyString(length: Byte, baseOffset: Byte, stepFactor: Short): String {
        // Output length is 1 - 2 × baseOffset; for example, baseOffset -3 gives 7 bytes.
        val total = 1 - baseOffset * 2
        val source = xorBytes
        // value starts at 116 - 4 × stepFactor, and position starts at 2 × length + 4 within
        // xorBytes.
        var value = 116 - stepFactor * 4
        var position = length * 2 + 4
        val out = ByteArray(total)
        var index: Int
        if (source == null) {
            var next = position
            next++
            index = 0
            value = -position + total
            position = next
        } else {
            index = 0
        }
        while (true) {
            out[index] = value.toByte()
            if (++index == total) {
                // This String constructor maps each byte to a char with a zero high byte, so every
                // byte becomes one char.
                return java.lang.String(out, 0).toString()
            }
            // Each following byte is subtracted from the running value, and position moves forward
            // one byte per output char.
            val delta = source[position]
            position++
            value = -delta + value
        }
    }
}
