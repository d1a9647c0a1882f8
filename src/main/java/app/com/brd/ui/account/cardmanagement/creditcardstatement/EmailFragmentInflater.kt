/*
 * Provides a three-argument function reference that inflates FragmentEmailBinding from an
 * inflater, an optional parent and an attach flag. When the object is created, decodeInterned
 * produces the reference's name and signature strings. It does this through decodeChars, which
 * permutes a character array, replaces every character after the first four through reflectively
 * loaded methods, and keeps the remaining text. The object's state fields change on each call but
 * never feed into the returned binding.
 */
package app.com.brd.ui.account.cardmanagement.creditcardstatement

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import app.com.brd.databinding.FragmentEmailBinding
import app.reflect.CharPermuter
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

private val decodeTable: ByteArray = byteArrayOf()
private val decodeMask = 235

private var longKey = -3997607731991328098L

private var counterA = 0
private var counterB = 1

// Decodes an encoded character array into a string, resolving the helper methods reflectively.
private fun decodeChars(int: Int, `object`: CharArray, objectArray: Array<Any?>) {
    val permuter = CharPermuter()
    val decryptedChars = CharPermuter.permute(longKey xor 0xda446ec43d8e9a58uL.toLong(), `object`, int)
    permuter.index = 4
    while (permuter.index < decryptedChars.size) {
        counterA = (counterB + 69) % 128
        // The offset is the position within the output text, so index 5 gives offset 1.
        permuter.offset = permuter.index - 4
        val index = permuter.index
        // The first four characters act as a key. Each later character is XORed with the key
        // character at index % 4, so index 6 uses key character 2.
        val decoded = (decryptedChars[permuter.index].code xor decryptedChars[permuter.index % 4].code).toLong()
        val offset = permuter.offset.toLong()
        val key = longKey
        val charValue = try {
            val args = arrayOfNulls<Any>(3)
            args[2] = key
            args[1] = offset
            args[0] = decoded
            // The cached Method is tried first, and loadMethod runs only when the cache returns
            // null.
            var method: Any? = MethodLookup.findCachedMethod(-212998403)
            if (method == null) {
                val b: Byte = -1
                val b1 = (b + 1).toByte()
                method = MethodLookup.loadMethod(
                    (ViewConfiguration.getTouchSlop() shr 8) + 106,
                    Color.rgb(0, 0, 0) + 16777222,
                    (53785 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                    1294041955,
                    false,
                    decodeBytesToString(b.toInt(), b1, b1.toShort()),
                    arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                )
            }
            (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
            // Reflective invocation wraps the callee's exception, so the cause is rethrown. The
            // throwable itself is used when it has no cause.
            throw e.cause ?: e
        }
        // Only positions 4 and up are overwritten, so the key characters read through index % 4
        // stay unchanged for the whole loop.
        decryptedChars[index] = charValue
        try {
            // Nothing else in the loop body changes permuter.index, so this call is what moves the
            // loop forward.
            val args = arrayOf<Any?>(permuter, permuter)
            var method: Any? = MethodLookup.findCachedMethod(1863778244)
            if (method == null) {
                method = MethodLookup.loadMethod(
                    View.resolveSize(0, 0) + 60,
                    6 - (ViewConfiguration.getEdgeSlop() shr 16),
                    (43249 - View.combineMeasuredStates(0, 0)).toChar(),
                    -780494246,
                    false,
                    "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Drops the four leading key characters, leaving only the decoded text.
    val string = String(decryptedChars, 4, decryptedChars.size - 4)
    val next = counterA + 105
    counterB = next % 128
    if (next % 2 == 0) {
        throw NullPointerException()
    }
    // The result goes back through the caller's array rather than a return value, and
    // decodeInterned reads it from slot 0.
    objectArray[0] = string
}

private fun decodeInterned(int: Int): String {
    val `object` = CharArray(0)
    val objectArray = arrayOfNulls<Any>(1)
    decodeChars(int, `object`, objectArray)
    // Interning makes equal decoded strings share one instance.
    return (objectArray[0] as String).intern()
}

/**
 * Builds short * 3 + 1 bytes, starting from 67 - byte * 4 and subtracting successive table
 * entries, then reads them as ISO-8859-1 text.
 */
private fun decodeBytesToString(int: Int, byte: Byte, short: Short): String {
    val table: ByteArray? = decodeTable
    val last = short * 3
    var position = int + 4
    var value = 67 - byte * 4
    val bytes = ByteArray(last + 1)
    var index = 0
    if (table == null) {
        value = position - last
    }
    while (true) {
        bytes[index] = value.toByte()
        // The length check comes before the table read, so when last is 0 a single byte is
        // produced and the table is never touched.
        if (index == last) {
            return bytes.toString(Charsets.ISO_8859_1)
        }
        position++
        index++
        value += -table!![position]
    }
}

internal object EmailFragmentInflater : Function3<@ParameterName("p1") LayoutInflater, @ParameterName("p2") ViewGroup?, @ParameterName("p3") Boolean, Any?>,
    FunctionReferenceImpl(
        3,
        FragmentEmailBinding::class.java,
        decodeInterned(ViewConfiguration.getKeyRepeatTimeout() shr 16),
        decodeInterned(Gravity.getAbsoluteGravity(0, 0)),
        0
    ) {
    /**
     * Passes the same three arguments to FragmentEmailBinding.inflate. The state updates around
     * that call do not alter the binding it returns.
     */
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentEmailBinding {
        stateB = (stateA + 123) % 128
        val binding = FragmentEmailBinding.inflate(p1, p2, p3)
        stateA = (stateB + 83) % 128
        return binding
    }

    private var stateA = 0
    private var stateB = 1
    private var stateC = 0
    private var stateD = 1

    init {
        stateC = (stateD + 37) % 128
    }
}
