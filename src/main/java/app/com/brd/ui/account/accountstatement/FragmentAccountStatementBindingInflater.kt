/*
 * Supplies a three-argument function reference that inflates FragmentAccountStatementBinding; its
 * name and signature strings are rebuilt by decode when the object is initialised. decode makes
 * two passes over a slice of encodedChars. The first pass runs each char through two reflectively
 * resolved static methods and stores one Long per position. The second pass narrows those Longs to
 * chars. methodName builds the names handed to MethodLookup.resolve, and a third reflected call
 * advances the IntHolder counter shared by both passes.
 */
package app.com.brd.ui.account.accountstatement

import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView

import app.com.brd.databinding.FragmentAccountStatementBinding

import app.reflect.IntHolder
import reflect.MethodLookup

import java.lang.reflect.Method

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

private val encodedChars: CharArray = charArrayOf()
/**
 * Passed unchanged to every second-stage call in decode.
 */
private val decodeSeed: Long = 7418160600240933487L
private val nameBytes: ByteArray = byteArrayOf()
/**
 * Masked with 1 or 2 to build the methodName arguments in decode.
 */
private const val NAME_KEY = 31

// Decodes a string from the encoded character table through reflectively resolved helpers.
private fun decode(offset: Int, key: Char, length: Int): String {
    // A mutable holder lets the reflected step call change the loop counter; values keeps one Long
    // per output char.
    val index = IntHolder()
    val values = LongArray(length)
    index.value = 0
    while (index.value < length) {
        val position = index.value
        val encoded = encodedChars[offset + position]
        val mixed: Long = try {
            // Each method comes from MethodLookup.cached by its key and is resolved by name and
            // parameter types only when that lookup returns null.
            var method: Any? = MethodLookup.cached(-723015336)
            if (method == null) {
                val b = (NAME_KEY and 2).toByte()
                val b1 = (b - 2).toByte()
                method = MethodLookup.resolve(TextUtils.lastIndexOf("", '0') + 113, 54 - AndroidCharacter.getMirror('0').code, View.MeasureSpec.makeMeasureSpec(0, 0).toChar(), 1787546822, false, methodName(b.toShort(), b1, b1.toInt()), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
            }
            (method as Method).invoke(null, encoded.code) as Long
        } catch (e: Throwable) {
            // Method.invoke wraps exceptions thrown by the target, so the cause is rethrown when
            // present, otherwise the throwable itself.
            throw e.cause ?: e
        }
        // The second stage receives the first-stage result, the position, decodeSeed and the key's
        // char code as its four arguments.
        val decoded: Long = try {
            var method: Any? = MethodLookup.cached(-1106379734)
            if (method == null) {
                val b = (NAME_KEY and 1).toByte()
                val b1 = (b - 1).toByte()
                method = MethodLookup.resolve(534 - ExpandableListView.getPackedPositionChild(0L), ExpandableListView.getPackedPositionGroup(0L) + 3, TextUtils.getCapsMode("", 0, 0).toChar(), 6396340, false, methodName(b.toShort(), b1, b1.toInt()), arrayOf<Class<*>>(Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
            }
            (method as Method).invoke(null, mixed, position.toLong(), decodeSeed, key.code) as Long
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        values[position] = decoded
        // Nothing else in this loop changes index.value, so the loop ends only if this call
        // advances the holder.
        try {
            var method: Any? = MethodLookup.cached(-1087935850)
            if (method == null) {
                val b: Byte = 0
                val b1 = b
                method = MethodLookup.resolve(View.MeasureSpec.makeMeasureSpec(0, 0) + 414, (ViewConfiguration.getPressedStateDuration() shr 16) + 10, View.MeasureSpec.makeMeasureSpec(0, 0).toChar(), 21696264, false, methodName(b.toShort(), b1, b1.toInt()), arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, index, index)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // The second pass keeps only the low 16 bits of each Long, narrowing through Int to Char.
    val chars = CharArray(length)
    // The counter is reset because the first pass leaves it at length.
    index.value = 0
    while (index.value < length) {
        chars[index.value] = values[index.value].toInt().toChar()
        try {
            var method: Any? = MethodLookup.cached(-1087935850)
            if (method == null) {
                val b: Byte = 0
                val b1 = b
                method = MethodLookup.resolve(TextUtils.indexOf("", '0') + 415, TextUtils.lastIndexOf("", '0') + 11, ExpandableListView.getPackedPositionGroup(0L).toChar(), 21696264, false, methodName(b.toShort(), b1, b1.toInt()), arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, index, index)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    return String(chars)
}

// Builds a lookup name from the name byte table; each byte becomes a char with a zero high byte.
private fun methodName(start: Short, count: Byte, offset: Int): String {
    // With count 0, length is 1, and the loop returns after writing only the starting value,
    // without reading nameBytes; a count of 1 or more makes length negative, so ByteArray throws.
    var value = 109 - start * 2
    val length = 1 - count * 2
    // Table reads start at twice offset plus 4.
    var index = offset * 2 + 4
    val source = nameBytes
    val result = ByteArray(length)
    var position: Int
    if (source == null) {
        value = length + index
        index++
        position = 0
    } else {
        position = 0
    }
    while (true) {
        val next = position + 1
        result[position] = value.toByte()
        if (next == length) {
            // Each byte is masked to 0 to 255, so negative bytes become chars 128 to 255 rather
            // than sign-extended values.
            return String(CharArray(length) { (result[it].toInt() and 0xff).toChar() })
        }
        // Each later char is the previous value plus the next table byte, read as signed.
        value += source[index]
        index++
        position = next
    }
}

/**
 * Arity 3 matches invoke; both decoded strings are interned before being passed as the reference's
 * name and signature.
 */
internal object FragmentAccountStatementBindingInflater : FunctionReferenceImpl(
    3,
    FragmentAccountStatementBinding::class.java,
    decode(Process.myTid() shr 22, (28651 - TextUtils.indexOf("", '0', 0, 0)).toChar(), (ViewConfiguration.getScrollDefaultDelay() shr 16) + 7).intern(),
    decode(8 - SystemClock.elapsedRealtimeNanos().compareTo(0L), TextUtils.indexOf("", "", 0, 0).toChar(), (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 120).intern(),
    0
), Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {
    /**
     * Delegates to the binding's generated inflate, passing parent and attachToParent through
     * unchanged.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentAccountStatementBinding = FragmentAccountStatementBinding.inflate(inflater, parent, attachToParent)
}
