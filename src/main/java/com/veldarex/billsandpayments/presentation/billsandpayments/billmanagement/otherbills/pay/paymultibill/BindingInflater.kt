/*
 * Builds a Kotlin function reference of arity three that inflates FragmentPayMultipleBillsBinding,
 * with the reference's name and signature strings produced by NameDecoder. Passing
 * `NameDecoder.first()` and `NameDecoder.second()` to the supertype constructor makes NameDecoder
 * initialize its keys and table before either string is decoded. Each string is built one
 * character at a time in `decode`, which calls helper methods through reflection. It first fetches
 * each helper from `MethodLookup.cached` and falls back to `MethodLookup.resolve` when that yields
 * null. A PositionHolder carries the read position, the count and the previous and current
 * characters between those helpers and the local loop.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay.paymultibill

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import com.veldarex.shared.databinding.FragmentPayMultipleBillsBinding
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl
import reflect.MethodLookup
import app.reflect.PositionHolder

/**
 * Function reference to [FragmentPayMultipleBillsBinding.inflate] with the
 * `(layoutInflater, parent, attachToParent) -> binding` signature.
 */
internal object BindingInflater :
    FunctionReferenceImpl(
        3,
        FragmentPayMultipleBillsBinding::class.java,
        NameDecoder.first(),
        NameDecoder.second(),
        0
    ),
    (LayoutInflater, ViewGroup?, Boolean) -> Any? {

    /**
     * Returns the concrete binding type, which still satisfies the `Any?` result of the
     * implemented function type, so callers holding the reference as a function get the binding
     * back.
     */
    override fun invoke(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attachToParent: Boolean
    ): FragmentPayMultipleBillsBinding {
        return FragmentPayMultipleBillsBinding.inflate(inflater, group, attachToParent)
    }
}

/**
 * Decodes the name and signature strings handed to [BindingInflater].
 */
private object NameDecoder {
    /**
     * Each use XORs a widened entry or key with this constant and then narrows it with `toInt()`
     * or smaller, so only its low bits affect any result.
     */
    private const val KEY = 0x2b0eaabdaf2d6d33L

    /**
     * Source for `buildName`: after the first byte, each output byte is the previous one plus the
     * next entry here.
     */
    private val nameData = byteArrayOf()
    /**
     * Assigned in `initKeys`; passed to the index helper and XORed with KEY to offset table
     * positions.
     */
    private var offsetKey = 0
    private var lengthKey = 0
    private var seedKey = 0
    /**
     * When non-null, characters are read from this table; otherwise `decode` reads from
     * `shortTable`.
     */
    private var byteTable: ByteArray? = null
    private var shortTable: ShortArray? = null

    /**
     * Runs on first access to the object, so the keys are set before `first()` or `second()` can
     * use them.
     */
    init {
        initKeys()
    }

    private fun initKeys() {
        offsetKey = -2039967671
        lengthKey = 341535822
        seedKey = 567066240
        byteTable = byteArrayOf()
    }

    /**
     * Decodes the name of the referenced function.
     */
    fun first(): String {
        // Thread priority is a nice value from -20 to 19, so adding 20 and shifting right by 6
        // gives 0, leaving 1149894282.
        val lengthIndex = ((Process.getThreadPriority(0) + 20) shr 6) + 1149894282
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // A zero quarter-second count converts to 0.0 degrees, so the sign term is 0 and start is
        // -692452730.
        val start = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) - 692452730
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val shift = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toShort()
        // The shift term is zero for any long-press timeout below 65536 ms, leaving a mask of 49.
        val mask = (49 - (ViewConfiguration.getLongPressTimeout() shr 16)).toByte()
        val extra = 1897802934 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
        val out = arrayOfNulls<Any>(1)
        decode(lengthIndex, start, shift, mask, extra, out)
        // `decode` writes a String into index 0, and interning returns the canonical instance of
        // it.
        return (out[0] as String).intern()
    }

    /**
     * Decodes the signature of the referenced function.
     */
    fun second(): String {
        val elapsed = SystemClock.elapsedRealtimeNanos()
        // Elapsed time since boot is positive, so the sign term is 1 and lengthIndex is
        // 1149894405.
        val lengthIndex = 1149894406 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)
        val threadTime = SystemClock.currentThreadTimeMillis()
        // Thread CPU time is non-negative and therefore greater than -1, so the term is 1 and
        // start is -692452724.
        val start = -692452723 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
        // A positive zoom timeout gives a sign of 1, so the shift is 0.
        val shift = ((if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) - 1).toShort()
        // The red channel of colour 0 is 0, so the mask is 37.
        val mask = (Color.red(0) + 37).toByte()
        val pointLength = PointF.length(0.0f, 0.0f)
        val extra = 1897802934 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
        val out = arrayOfNulls<Any>(1)
        decode(lengthIndex, start, shift, mask, extra, out)
        return (out[0] as String).intern()
    }

    /**
     * Decodes one string and stores it at index 0 of [out]. Failures of the reflective
     * helpers are rethrown as their cause when they have one.
     */
    private fun decode(lengthIndex: Int, start: Int, shift: Short, mask: Byte, extra: Int, out: Array<Any?>) {
        val holder = PositionHolder()
        val builder = StringBuilder()
        try {
            var lookup: Any? = MethodLookup.cached(-1536757839)
            if (lookup == null) {
                val first: Byte = 0
                val second = (first + 1).toByte()
                lookup = MethodLookup.resolve(
                    TextUtils.lastIndexOf("", '0', 0, 0) + 185,
                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 6,
                    ExpandableListView.getPackedPositionType(0L).toChar(),
                    436898351,
                    false,
                    buildName(first.toInt(), second.toInt(), second - 1),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                )
            }
            // The helper's result is the string length, except that -1 marks that the length must
            // be read from a table and that reading starts one position higher.
            var length = (lookup as Method).invoke(null, lengthIndex, lengthKey) as Int
            val reversed = if (length == -1) 1 else 0
            // True only when `reversed` is 1, that is, when the helper returned -1.
            if ((reversed xor 1) == 0) {
                var table = byteTable
                if (table != null) {
                    val decoded = ByteArray(table.size)
                    for (index in table.indices) {
                        var byteLookup: Any? = MethodLookup.cached(1027704143)
                        if (byteLookup == null) {
                            byteLookup = MethodLookup.resolve(
                                344 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                6 - Color.red(0),
                                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                                -2094145327,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        decoded[index] = (byteLookup as Method).invoke(null, table[index].toInt()) as Byte
                    }
                    table = decoded
                }
                if (table != null) {
                    val source = byteTable!!
                    var indexLookup: Any? = MethodLookup.cached(-1536757839)
                    if (indexLookup == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val first: Byte = 0
                        val second = (first + 1).toByte()
                        indexLookup = MethodLookup.resolve(
                            184 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                            5 - TextUtils.indexOf("", '0', 0, 0),
                            (48 - AndroidCharacter.getMirror('0').code).toChar(),
                            436898351,
                            false,
                            buildName(first.toInt(), second.toInt(), second - 1),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    // Reads a length byte at the helper-computed position and adds the XORed
                    // `lengthKey`. The sum is narrowed to a byte, so the length falls between -128
                    // and 127.
                    val position = (indexLookup as Method).invoke(null, start, offsetKey) as Int
                    length = ((source[position].toLong() xor KEY).toInt().toByte() +
                            (lengthKey.toLong() xor KEY).toInt()).toByte().toInt()
                } else {
                    // The short-table variant indexes by start plus the XORed `offsetKey` and
                    // narrows the sum to a short.
                    length = ((shortTable!![start + (offsetKey.toLong() xor KEY).toInt()].toLong() xor KEY)
                        .toInt().toShort() + (lengthKey.toLong() xor KEY).toInt()).toShort().toInt()
                }
            }
            // A zero or negative length skips all reading, so `out[0]` receives an empty string.
            if (length > 0) {
                // Reading starts at the string's far end and moves downward. For example, start
                // 10, length 3 and offset 0 give position 11, or 12 in the reversed case.
                val position = start + length - 2 + (offsetKey.toLong() xor KEY).toInt()
                val adjust = if (reversed != 0) 1 else 0
                holder.position = position + adjust
                var stepLookup: Any? = MethodLookup.cached(1851659315)
                if (stepLookup == null) {
                    val first: Byte = 0
                    val second = first
                    stepLookup = MethodLookup.resolve(
                        141 - MotionEvent.axisFromString(""),
                        6 - TextUtils.indexOf("", "", 0),
                        (28755 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                        -802000467,
                        false,
                        buildName(first.toInt(), second.toInt(), second.toInt()),
                        arrayOf<Class<*>>(
                            Any::class.java,
                            Int::class.javaPrimitiveType!!,
                            Int::class.javaPrimitiveType!!,
                            Any::class.java
                        )
                    )
                }
                // The step helper must leave the first character in `holder.current`, which is
                // appended to the builder it returns.
                val result = (stepLookup as Method).invoke(null, holder, extra, seedKey, builder)
                (result as StringBuilder).append(holder.current)
                // Seeds the delta chain: each later character is derived from this one.
                holder.previous = holder.current
                var table = byteTable
                if (table != null) {
                    val decoded = ByteArray(table.size)
                    for (index in table.indices) {
                        decoded[index] = (table[index].toLong() xor KEY).toInt().toByte()
                    }
                    table = decoded
                }
                // Chooses whether the loop below reads `byteTable` or `shortTable`.
                val fromBytes = if (table != null) 1 else 0
                // Starts at 1 because the first character is already appended, so the loop adds
                // length minus one more.
                holder.count = 1
                // Each further character is the previous one plus the next table entry read backwards
                while (holder.count < length) {
                    if (fromBytes != 0) {
                        // The post-decrement reads the entry and then steps down one. For example,
                        // previous 'a' (97) with an entry of 3, shift 0 and mask 0 yields 100, the
                        // character 'd'.
                        val value = (byteTable!![holder.position--].toLong() xor KEY).toInt().toByte()
                        holder.current = (holder.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (shortTable!![holder.position--].toLong() xor KEY).toInt().toShort()
                        holder.current = (holder.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(holder.current)
                    holder.previous = holder.current
                    holder.count++
                }
            }
            // Written only when no exception escapes, so callers never see a partial string.
            out[0] = builder.toString()
        } catch (e: Throwable) {
            // `Method.invoke` wraps a helper's exception in InvocationTargetException, so
            // rethrowing the cause surfaces the helper's own exception.
            val cause = e.cause
            if (cause != null) throw cause
            throw e
        }
    }

    /**
     * Builds a helper method name from [nameData], each byte taken as one Latin-1 character.
     */
    private fun buildName(offset: Int, start: Int, size: Int): String {
        // The output has `1 - 2*size` bytes, and the first byte is `110 - 2*start`. With size 0,
        // as in both callers, one byte is written and the method returns before reading
        // `nameData`.
        var index = offset * 4 + 4
        val last = size * 2
        var value = 110 - start * 2
        val data = nameData
        val bytes = ByteArray(1 - last)
        val end = 0 - last
        var position = -1
        while (true) {
            position++
            bytes[position] = value.toByte()
            if (position == end) {
                // Masking with 0xff maps each signed byte to a character from 0 to 255.
                return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
            }
            value += data[index]
            index++
        }
    }
}
