/*
 * Builds two strings on demand by running one shared decoder and interning what it writes to the
 * output slot. decodeString first maps every char of charTable and the integer keyValue through
 * static methods fetched by numeric id from MethodLookup, resolving one only when the cache lookup
 * returns null. It then walks one of three inputs from the last element to the first, choosing the
 * branch by decodeFromBytes, then decodeFromChars, then the int array fallback. Each output char
 * is a mapped table char, picked by the input element offset by altSource, minus the mapped key.
 * decodeLiteral builds the short string argument passed to resolve.
 */
package com.veldarex.shared.dialogs

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import app.reflect.IntPair
import reflect.MethodLookup
import java.lang.reflect.Method

/**
 * Decodes the obfuscated name and signature of the payment dialog's binding reference.
 */
internal object PaymentStringDecoder {

    private var keyValue: Int = 2083946310
    /**
     * Every entry is mapped into a local copy on each decodeString call, so this field itself
     * keeps its original contents.
     */
    private var charTable: CharArray = CharArray(0)

    /**
     * Checked only after decodeFromBytes; when both flags are false decodeString uses the int
     * array branch.
     */
    private var decodeFromChars = true
    private var decodeFromBytes = true

    private val encData = ByteArray(0)

    /**
     * Returns size*4+1 Latin-1 bytes: the first is start*4+112, and each later byte adds the next
     * encData entry, starting at offset+5. With size 0 it returns after that one byte, so encData
     * is never indexed and offset -1 is never used.
     */
    private fun decodeLiteral(start: Short, size: Int, offset: Short): String {
        var cur = start * 4 + 112
        val limit = size * 4
        var pos = offset + 4
        val data = encData
        val result = ByteArray(limit + 1)
        var count = 0
        while (true) {
            result[count] = cur.toByte()
            pos++
            if (count == limit) {
                return String(result, Charsets.ISO_8859_1)
            }
            count++
            cur += data[pos]
        }
    }

    fun baseString(): String {
        val out = arrayOfNulls<Any>(1)
        // MeasureSpec.getSize(0) is 0, so altSource is 127.
        decodeString(ByteArray(0), null, View.MeasureSpec.getSize(0) + 127, null, out)
        // The decoder reports its result only through out[0], which is why a one-slot array is
        // passed.
        return (out[0] as String).intern()
    }

    fun secondString(): String {
        val out = arrayOfNulls<Any>(1)
        // getOffsetAfter on empty text at offset 0 returns 0, so altSource is again 127.
        decodeString(ByteArray(0), null, TextUtils.getOffsetAfter("", 0) + 127, null, out)
        return (out[0] as String).intern()
    }

    private fun decodeString(
        key: ByteArray?,
        altKey: IntArray?,
        altSource: Int,
        encoded: CharArray?,
        out: Array<Any?>,
    ) {
        // Holds index and length together so that a reflected call can advance the index between
        // iterations.
        val position = IntPair()
        var table = charTable

        // Each table char is first mapped through a looked-up method
        val mapped = CharArray(table.size)
        for (i in table.indices) {
            val charValue: Char
            try {
                var method = MethodLookup.getCached(884647761)
                if (method == null) {
                    // The resolve arguments come from calls with fixed results:
                    // getTrimmedLength("") is 0 and complexToFraction(0, ...) is 0, so the values
                    // are 48, 6 and char 0.
                    val first = 48 - TextUtils.getTrimmedLength("")
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val fraction1 = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    method = MethodLookup.resolve(
                        first,
                        6 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                        (if (fraction1 > 0.0f) 1 else if (fraction1 == 0.0f) 0 else -1).toChar(),
                        -1965636913,
                        false,
                        "",
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
                    )
                }
                charValue = (method as Method).invoke(null, table[i].code) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps a thrown error in InvocationTargetException; rethrowing its
                // cause surfaces the error that was actually thrown.
                throw e.cause ?: e
            }
            mapped[i] = charValue
        }
        table = mapped

        // The key is also mapped through a looked-up method
        val decodeKey: Int
        try {
            var method = MethodLookup.getCached(-527748713)
            if (method == null) {
                // Color.rgb(0, 0, 0) is -16777216, so first is 535.
                val first = -16776681 - Color.rgb(0, 0, 0)
                val elapsed = SystemClock.elapsedRealtimeNanos()
                // A positive elapsed time since boot gives second = 3.
                val second = (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 2
                val third = TextUtils.getTrimmedLength("").toChar()
                method = MethodLookup.resolve(
                    first,
                    second,
                    third,
                    1592218633,
                    false,
                    decodeLiteral(0, 0, -1),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
                )
            }
            // The mapped value, not keyValue itself, is subtracted from every output char below.
            decodeKey = (method as Method).invoke(null, keyValue) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        if (decodeFromBytes) {
            // Throws NullPointerException if this branch runs with a null key.
            position.length = key!!.size
            val result = CharArray(position.length)
            position.index = 0
            // Nothing in this loop changes position.index except the reflected call, so the loop
            // ends only through that call.
            while (position.index < position.length) {
                result[position.index] =
                    (table[key[position.length - 1 - position.index] + altSource].code - decodeKey).toChar()
                try {
                    var method = MethodLookup.getCached(-986271398)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            Color.blue(0) + 296,
                            KeyEvent.normalizeMetaState(0) + 6,
                            TextUtils.indexOf("", "", 0, 0).toChar(),
                            2069550276,
                            false,
                            decodeLiteral(1, 0, -1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    // The looked-up method moves the position on
                    (method as Method).invoke(null, position, position)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Returning here means the char and int array branches never run while decodeFromBytes
            // is true.
            out[0] = String(result)
            return
        }

        if (decodeFromChars) {
            position.length = encoded!!.size
            val result = CharArray(position.length)
            position.index = 0
            while (position.index < position.length) {
                result[position.index] =
                    (table[encoded[position.length - 1 - position.index].code - altSource].code - decodeKey).toChar()
                try {
                    var method = MethodLookup.getCached(-986271398)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            296 - TextUtils.indexOf("", ""),
                            6 - (ViewConfiguration.getScrollBarSize() shr 8),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                            2069550276,
                            false,
                            decodeLiteral(1, 0, -1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java),
                        )
                    }
                    // The looked-up method moves the position on
                    (method as Method).invoke(null, position, position)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(result)
            return
        }

        // This fallback needs a non-null altKey, and !! throws otherwise.
        position.length = altKey!!.size
        val result = CharArray(position.length)
        position.index = 0
        while (position.index < position.length) {
            result[position.index] =
                (table[altKey[position.length - 1 - position.index] - altSource].code - decodeKey).toChar()
            // Unlike the branches above, this loop advances its own index without reflection.
            position.index++
        }
        out[0] = String(result)
    }
}
