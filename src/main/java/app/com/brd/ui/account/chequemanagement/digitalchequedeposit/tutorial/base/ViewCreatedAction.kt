/*
 * Builds a Kotlin adapted function reference whose `invoke` calls `navigateBack` on a bound
 * `TutorialFragment`. Its name and signature strings come from `decryptChars`, which works in
 * stages. It optionally maps every char of `cipherChars` through a reflectively resolved method,
 * then copies a slice. Next it optionally transforms each char using the previous output char,
 * choosing one of two methods per char from a flag byte. Finally it can rotate the slice left,
 * reverse it, and subtract a shift from each char. Resolved methods are cached in `MethodLookup`,
 * and static counters shared by all instances are stepped throughout.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.tutorial.base

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AdaptedFunctionReference
import reflect.IntHolder
import reflect.MethodLookup

/**
 * The owner class is loaded without running its static initializer. Both name strings are decoded
 * again each time an instance is constructed.
 */
internal class ViewCreatedAction constructor(boundReceiver: Any?) : AdaptedFunctionReference(
    0,
    boundReceiver,
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt", false, ViewCreatedAction::class.java.classLoader),
    decodeFirstName(),
    decodeSecondName(),
    9
), Function0<Any?> {

    /**
     * This only steps the shared counters before handing off to `invoke_2`, where the navigation
     * happens.
     */
    override fun invoke() {
        val i1 = invokeToggle + 117
        invokeCounter = i1 % 128
        val i2 = i1 % 2
        invoke_2()
        if (i2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * The bound receiver must be a `TutorialFragment`, otherwise the cast throws
     * `ClassCastException`.
     */
    fun invoke_2() {
        val i1 = invokeCounter + 125
        invokeToggle = i1 % 128
        if (i1 % 2 == 0) {
            (receiver as TutorialFragment).navigateBack()
            (null as Any?)!!.hashCode()
            throw NullPointerException()
        }
        (receiver as TutorialFragment).navigateBack()
        val i2 = invokeCounter + 125
        invokeToggle = i2 % 128
        if (i2 % 2 == 0) {
            val i3 = 45 / 0
        }
    }

    /**
     * These fields are static and shared across all instances. Each counter is kept in 0..127 by
     * `% 128`.
     */
    internal companion object {
        private val byteTable: ByteArray = byteArrayOf()
        private const val tableSeed: Int = 146
        private var decodeCounter: Int = 0
        private var decodeToggle: Int = 1
        private var invokeCounter: Int = 0
        private var invokeToggle: Int = 1
        /**
         * When this is non-null, `decryptChars` first maps every char through a resolved method,
         * and the slice is then cut from that mapped copy.
         */
        private var cipherChars: CharArray? = charArrayOf()

        private fun decodeFirstName(): String {
            val intArray1: IntArray = intArrayOf()
            // Each byte is a per-char flag. A 1 selects the first transform method and any other
            // value selects the second, so this array needs at least `length` entries.
            val byteArray1: ByteArray = byteArrayOf(1, 0, 0, 1, 1, 1, 1, 0, 0, 1, 1, 1)
            val out: Array<Any?> = arrayOfNulls(1)
            // Passing `true` for `z` makes `decryptChars` reverse the slice after any rotation.
            decryptChars(intArray1, byteArray1, true, out)
            return (out[0] as String).intern()
        }

        private fun decodeSecondName(): String {
            val intArray1: IntArray = intArrayOf()
            val byteArray1: ByteArray = byteArrayOf()
            val out: Array<Any?> = arrayOfNulls(1)
            decryptChars(intArray1, byteArray1, true, out)
            return (out[0] as String).intern()
        }

        // ints holds start, length, shift and rotation; each flag picks which reflective method decodes that char.
        private fun decryptChars(ints: IntArray, bytes: ByteArray?, z: Boolean, strings: Array<Any?>) {
            val intHolder = IntHolder()
            val start = ints[0]
            val length = ints[1]
            val shift = ints[2]
            val rotation = ints[3]
            // The field is only read here. The mapped copy lives in the local variable, so every
            // call starts again from the same stored chars.
            var table: CharArray? = cipherChars
            if (table != null) {
                val size = table.size
                val decoded = CharArray(size)
                for (index in 0 until size) {
                    val c = table[index]
                    val charValue: Char = try {
                        val args = arrayOf<Any?>(c.code)
                        // The `Method` is resolved only when this id is not yet cached. After
                        // that, the cached instance is reused for every char.
                        var method = MethodLookup.getCached(848394456)
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val i6 = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 77
                            val i7 = 5 - TextUtils.indexOf("", '0', 0, 0)
                            val c1 = (Color.green(0) + 10756).toChar()
                            val b: Byte = 0
                            val b1: Byte = b
                            method = MethodLookup.resolve(
                                i6, i7, c1, -1929568954, false, align(b, b1, (b1 - 1).toByte().toShort()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // This unwraps the `InvocationTargetException` thrown by `Method.invoke`,
                        // so the target's own exception reaches the caller.
                        throw e.cause ?: e
                    }
                    decoded[index] = charValue
                }
                table = decoded
            }
            var result = CharArray(length)
            // The slice starts at `ints[0]` and is `ints[1]` chars long, so `start + length` must
            // fit inside the table.
            System.arraycopy(table, start, result, 0, length)
            if (bytes != null) {
                val i5 = decodeCounter + 117
                decodeToggle = i5 % 128
                val mixed = CharArray(length)
                intHolder.index = 0
                var previous = '\u0000'
                while (intHolder.index < length) {
                    if (bytes[intHolder.index].toInt() == 1) {
                        val index = intHolder.index
                        val c1 = result[intHolder.index]
                        val charValue: Char = try {
                            val args = arrayOf<Any?>(c1.code, previous.code)
                            var method = MethodLookup.getCached(-712647920)
                            if (method == null) {
                                val i7 = 483 - ImageFormat.getBitsPerPixel(0)
                                val i8 = Color.rgb(0, 0, 0) + 16777222
                                val c2 = (33512 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
                                val b: Byte = 0
                                val b1: Byte = (b + 2).toByte()
                                method = MethodLookup.resolve(
                                    i7, i8, c2, 1810480782, false, align(b, b1, (b1 - 3).toByte().toShort()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[index] = charValue
                    } else {
                        val index = intHolder.index
                        val c1 = result[intHolder.index]
                        val charValue: Char = try {
                            val args = arrayOf<Any?>(c1.code, previous.code)
                            var method = MethodLookup.getCached(2099920266)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    View.MeasureSpec.getMode(0) + 72,
                                    6 - KeyEvent.keyCodeFromString(""),
                                    (18001 - View.getDefaultSize(0, 0)).toChar(), -1018800108, false, "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[index] = charValue
                    }
                    // The chain uses the transformed char from `mixed`, not the input char from
                    // `result`.
                    previous = mixed[intHolder.index]
                    // Nothing else in this loop changes `intHolder.index`, so the loop relies on
                    // this reflective call, which receives the holder, to advance it.
                    try {
                        val args = arrayOf<Any?>(intHolder, intHolder)
                        var method = MethodLookup.getCached(541561906)
                        if (method == null) {
                            val i7 = 460 - Gravity.getAbsoluteGravity(0, 0)
                            val i8 = 6 - TextUtils.getCapsMode("", 0, 0)
                            val c1 = (View.resolveSize(0, 0) + 54379).toChar()
                            val b: Byte = 0
                            val b1: Byte = (b + 1).toByte()
                            method = MethodLookup.resolve(
                                i7, i8, c1, -1641287252, false, align(b, b1, (-b1).toByte().toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = mixed
            }
            // This rotates the slice left by `rotation`. For example, "abcde" with a rotation of 2
            // has its first 2 chars copied to offset 3 and the remaining 3 to offset 0, giving
            // "cdeab". A `rotation` larger than `length` makes `i5` negative and the copy throws.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val i5 = length - rotation
                System.arraycopy(copy, 0, result, i5, rotation)
                System.arraycopy(copy, rotation, result, 0, i5)
                val i6 = decodeCounter + 81
                decodeToggle = i6 % 128
            }
            // The reversal happens after rotation, so "cdeab" becomes "baedc".
            if (z) {
                val reversed = CharArray(length)
                intHolder.index = 0
                val i5 = decodeCounter + 13
                decodeToggle = i5 % 128
                while (intHolder.index < length) {
                    reversed[intHolder.index] = result[length - intHolder.index - 1]
                    intHolder.index++
                }
                result = reversed
            }
            if (shift > 0) {
                val i5 = decodeToggle + 7
                decodeCounter = i5 % 128
                if (i5 % 2 != 0) {
                    intHolder.index = 1
                } else {
                    intHolder.index = 0
                }
                while (intHolder.index < length) {
                    val i6 = decodeToggle + 97
                    decodeCounter = i6 % 128
                    val i7: Int
                    if (i6 % 2 != 0) {
                        result[intHolder.index] = (result[intHolder.index].code ushr ints[4]).toChar()
                        i7 = intHolder.index / 0
                    } else {
                        // On this path, each char is lowered by `ints[2]`. For example, 'd' (100)
                        // with a shift of 3 becomes 'a' (97).
                        result[intHolder.index] = (result[intHolder.index].code - ints[2]).toChar()
                        i7 = intHolder.index + 1
                    }
                    intHolder.index = i7
                    val i8 = decodeCounter + 83
                    decodeToggle = i8 % 128
                    if (i8 % 2 == 0) {
                    }
                }
            }
            // The string is built from the whole `result` array, so its length equals `ints[1]`.
            strings[0] = String(result)
        }

        /**
         * With every caller's arguments, `last` is 0 and `bytes` holds a single byte. That byte
         * comes from `106 - b1 * 2` (102 when `b1` is 2), and the method returns before `table` is
         * read.
         */
        private fun align(b: Byte, b1: Byte, s: Short): String {
            val last: Int = b * 2
            val table: ByteArray = byteTable
            var index: Int = s + 4
            var value: Int = 106 - b1 * 2
            val bytes = ByteArray(last + 1)
            var position: Int = -1
            if (table == null) {
                value += -index
                position = -1
            }
            while (true) {
                position++
                bytes[position] = value.toByte()
                index++
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += -table[index]
            }
        }
    }
}
