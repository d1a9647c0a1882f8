/*
 * Holds a view together with its animation type and an optional list of views, as a data class
 * with hand-written equality, hashing and text form. The text form is built from four label
 * strings that toString produces at run time through decodeString. decodeString maps each input
 * code through a shared char table, subtracts a key fetched by reflection, and fills its output
 * from the last input element backwards into a one-element array. The companion's init block sets
 * the table, key and mode flags before any decoding runs, and decodeLiteral supplies string
 * arguments for the reflective lookups.
 */
package com.veldarex.shared.animation

import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.IntPair
import app.reflect.MethodLookup
import java.lang.reflect.Method

/**
 * All three properties default to null, so an instance may carry only a view and a type, as the
 * View extensions in AnimModelKt create.
 */
data class AnimModel(
    val view: View? = null,
    val animType: ComponentAnimation? = null,
    val viewsList: ArrayList<View>? = null
) {
    override fun toString(): String {
        val beforeView = arrayOfNulls<Any>(1)
        // Each label comes back through a one-element out array, and its shift argument is
        // computed from platform calls.
        decodeString(byteArrayOf(), null, 127 - KeyEvent.getDeadChar(0, 0), null, beforeView)
        val beforeAnimType = arrayOfNulls<Any>(1)
        decodeString(byteArrayOf(), null, 127 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), null, beforeAnimType)
        val beforeViewsList = arrayOfNulls<Any>(1)
        decodeString(byteArrayOf(), null, TextUtils.indexOf("", "") + 127, null, beforeViewsList)
        val closing = arrayOfNulls<Any>(1)
        decodeString(byteArrayOf(-105), null, (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 127, null, closing)
        // The four labels are interned before they are appended, and a null property is appended
        // by StringBuilder as the text null.
        return StringBuilder((beforeView[0] as String).intern()).append(view)
            .append((beforeAnimType[0] as String).intern()).append(animType)
            .append((beforeViewsList[0] as String).intern()).append(viewsList)
            .append((closing[0] as String).intern())
            .toString()
    }

    override fun hashCode(): Int {
        // Combines the three property hashes with the usual 31 multiplier and treats null as 0;
        // for example, with only view set and its hash 5, the result is 31*(31*5+0)+0 = 4805.
        var result = view?.hashCode() ?: 0
        result = 31 * result + (animType?.hashCode() ?: 0)
        result = 31 * result + (viewsList?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnimModel) return false

        // Each property is compared with ==, so the views and the list match by their own equals,
        // in line with hashCode using the same three fields.
        if (view != other.view) return false
        if (animType != other.animType) return false
        if (viewsList != other.viewsList) return false

        return true
    }
companion object {
/**
 * Source bytes that decodeLiteral subtracts from its running value, one per step after the first.
 */
private val encodedBytes: ByteArray? = byteArrayOf()
/**
 * Table that decodeString indexes with each input code plus or minus shift; set by initTables.
 */
private var charTable: CharArray? = null
/**
 * The flags choose the decodeString branch: byteMode is checked first, then charMode, and the int
 * array is used only when both are false.
 */
private var charMode: Boolean = false
private var byteMode: Boolean = false
/**
 * Passed through a reflected method to get the value subtracted from every looked-up char.
 */
private var lookupKey: Int = 0

/**
 * Runs initTables once when the companion is first loaded, before any toString call can read the
 * tables.
 */
init {
    initTables()
}

// Decodes an obfuscated string from one of bytes, ints or chars into out[0].
private fun decodeString(bytes: ByteArray, ints: IntArray?, shift: Int, chars: CharArray?, out: Array<Any?>) {
    // Cursor holding length and index; only the int branch changes index here, while the byte and
    // char branches pass the cursor to a reflected method after each char.
    val state = IntPair()
    var table = charTable
    // Each table char is replaced by the result of a reflected int-to-char method, which builds a
    // new array, so charTable itself is left unchanged.
    if (table != null) {
        val size = table.size
        val converted = CharArray(size)
        for (i in 0 until size) {
            val code = table[i].code
            converted[i] = try {
                var method = MethodLookup.findCached(884647761)
                if (method == null) {
                    method = MethodLookup.resolve(View.MeasureSpec.makeMeasureSpec(0, 0) + 48, (ViewConfiguration.getJumpTapTimeout() shr 16) + 6, (android.os.Process.myPid() shr 22).toChar(), -1965636913, false, "", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                }
                (method as Method).invoke(null, code) as Char
            } catch (e: Throwable) {
                // Rethrows the cause when one is present, so an exception raised inside the
                // invoked method surfaces instead of its reflection wrapper.
                throw e.cause ?: e
            }
        }
        table = converted
    }
    // The key is computed once per call, before any branch, so every output char has the same
    // value subtracted.
    val keyForOp = try {
        var method = MethodLookup.findCached(-527748713)
        if (method == null) {
            val packed = ExpandableListView.getPackedPositionForChild(0, 0)
            method = MethodLookup.resolve(535 - TextUtils.indexOf("", ""), TextUtils.getOffsetAfter("", 0) + 3, (-1 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)).toChar(), 1592218633, false, decodeLiteral(-1, 0, 1), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
        }
        (method as Method).invoke(null, lookupKey) as Int
    } catch (e: Throwable) {
        throw e.cause ?: e
    }

    // Byte values are signed, so, for example, a byte of -5 with a shift of 10 reads table
    // position 5.
    if (byteMode) {
        state.length = bytes.size
        val outBuf = CharArray(state.length)
        state.index = 0
        while (state.index < state.length) {
            // The input is read from its end, so with length 3 output index 0 takes element 2.
            val idx = state.length - 1 - state.index

            val rawIOp = bytes[idx]

            val mapped = table!![rawIOp + shift]
            // Converting the difference to Char keeps only its low 16 bits.
            val diff = mapped.code - keyForOp
            outBuf[state.index] = diff.toChar()

            try {
                var method = MethodLookup.findCached(-986271398)
                if (method == null) {
                    val packed = ExpandableListView.getPackedPositionForGroup(0)
                    method = MethodLookup.resolve(296 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1), 6 - (ViewConfiguration.getJumpTapTimeout() shr 16), (-1 - TextUtils.indexOf("", '0', 0)).toChar(), 2069550276, false, decodeLiteral(-1, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        out[0] = String(outBuf)
        return
    }
    // Char input subtracts shift from each code, where the byte branch adds it.
    if (charMode) {
        state.length = chars!!.size
        val outBuf = CharArray(state.length)
        state.index = 0
        while (state.index < state.length) {
            val idx = state.length - 1 - state.index
            val c = chars[idx]
            val orig = c.code
            val mapped = table!![orig - shift]
            val diff = mapped.code - keyForOp
            outBuf[state.index] = diff.toChar()

            try {
                var method = MethodLookup.findCached(-986271398)
                if (method == null) {
                    method = MethodLookup.resolve(ExpandableListView.getPackedPositionType(0L) + 296, 6 - Gravity.getAbsoluteGravity(0, 0), (ViewConfiguration.getScrollBarSize() shr 8).toChar(), 2069550276, false, decodeLiteral(-1, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java))
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        out[0] = String(outBuf)
        return
    }
    // Reached only when neither flag is set, and ints must then be non-null or the !! throws.
    state.length = ints!!.size
    val outBuf = CharArray(state.length)
    state.index = 0
    while (state.index < state.length) {
        val idx = state.length - 1 - state.index
        val rawKey = ints[idx]
        val mapped = table!![rawKey - shift]
        val diff = mapped.code - keyForOp
        outBuf[state.index] = diff.toChar()

        // Unlike the other two branches, this loop advances the cursor itself.
        state.index++
    }
    out[0] = String(outBuf)
}
/**
 * Builds count*4+1 chars. The first char comes from 116 - seed*4. Each later char is the previous
 * value minus the next source byte, starting at source index start+5. With count 0, only the first
 * value is stored before the loop stops.
 */
private fun decodeLiteral(start: Int, count: Short, seed: Int): String {
    var acc = 116 - seed * 4
    var idx = start + 4
    val last = count * 4
    val source = encodedBytes
    val store = ByteArray(last + 1)
    var loop = 0
    // With no source, acc is replaced by start+4 minus the seed-based value.
    if (source == null) {
        acc = idx - acc
    }
    while (true) {
        store[loop] = acc.toByte()
        idx++
        if (loop == last) break
        loop++
        acc -= source!![idx]
    }
    // Each byte becomes one char with a zero high byte.
    return String(CharArray(store.size) { (store[it].toInt() and 0xff).toChar() })
}

/**
 * Sets the key and turns on both flags, so decodeString takes its byte branch as long as these
 * values stand.
 */
private fun initTables() {
    charTable = charArrayOf()
    lookupKey = 2083946014
    charMode = true
    byteMode = true
}
    }
}
