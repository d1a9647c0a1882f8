/*
 * Wraps a receiver as a no-argument function that casts it to BranchTransactionFragment and calls
 * that fragment's navigateBack. The constructor fills nameText and signatureText by running
 * decodeText and interning what it leaves in slot 0 of a one-element array. decodeText copies a
 * slice of a character table, optionally passing each table character and each slice character
 * through methods looked up by id in MethodCache and called by reflection. It then rotates the
 * slice, reverses it and subtracts a shift from every character. The counters in the companion are
 * shared by all instances and are updated on every call.
 */
package app.com.brd.ui.sidemenu.settings.branchtransaction

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import app.reflect.IntHolder2
import cipher.MethodCache
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method

/**
 * Serves as a Kotlin function type, so an instance can be passed wherever a () -> Unit callback is
 * expected.
 */
private class NavigateBackReference(private val receiver: Any) : () -> Unit {
    private val nameText: String
    private val signatureText: String

    init {
        val ints = IntArray(0)
        val bs = byteArrayOf(0, 0, 0, 1, 1, 1, 1, 0, 0, 1, 1, 1)
        val objArray = arrayOfNulls<Any>(1)
        // decodeText writes its result into objArray[0], and the cast below requires that result
        // to be a String.
        decodeText(ints, bs, true, objArray)
        // intern() returns the canonical pooled instance, so equal decoded texts share one String
        // object.
        nameText = (objArray[0] as String).intern()

        val ints2 = IntArray(0)
        val bs2 = ByteArray(0)
        val objArray2 = arrayOfNulls<Any>(1)
        decodeText(ints2, bs2, true, objArray2)
        signatureText = (objArray2[0] as String).intern()
    }

    /**
     * Called through the function type; the real work is delegated to navigateBack, and the
     * counter arithmetic around it changes no view state.
     */
    override fun invoke() {
        val i1 = counterD + 77
        counterE = i1 % 128
        val i2 = i1 % 2
        navigateBack()
        if (i2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * The cast below throws ClassCastException if the receiver passed to the constructor is not a
     * BranchTransactionFragment.
     */
    fun navigateBack() {
        val i1 = counterD + 29
        counterE = i1 % 128
        (receiver as BranchTransactionFragment).navigateBack()
        val i3 = counterE + 117
        counterD = i3 % 128
    }

    private companion object {
        private val emptyBytes: ByteArray = byteArrayOf()
        private const val key: Int = 254
        /**
         * These four counters are reduced modulo 128 whenever they are assigned, so each stays in
         * 0..127; they only feed one another and the parity checks in this class.
         */
        private var stateA: Int = 0
        private var stateB: Int = 1
        private var counterD: Int = 0
        private var counterE: Int = 1
        /**
         * When this is null, decodeText uses no table transform at all; when it is non-null, every
         * character is first mapped through a reflected method.
         */
        private var charTable: CharArray? = charArrayOf()

        /**
         * Builds a byte array of length b1 * 2 + 1, whose first byte comes from b and whose later
         * bytes each subtract the next entry of bs, and reads it as ISO-8859-1. When b1 is 0 the
         * array holds one byte, so the loop returns before it reads bs.
         */
        private fun decodeName(b: Byte, b1: Byte, i: Int): String {
            val bs = emptyBytes
            var i3 = b * 2 + 102
            var i4 = 3 - i * 3
            val i5 = b1 * 2
            val bs2 = ByteArray(i5 + 1)

            if (bs == null) {
                i3 += -i5
            }
            var i6 = -1
            while (true) {
                i6 += 1
                bs2[i6] = i3.toByte()
                if (i6 == i5) {
                    return String(bs2, Charsets.ISO_8859_1)
                }
                i4 += 1
                i3 += -bs[i4]
            }
        }

        /**
         * Declared to return Nothing, so the compiler treats the catch block that calls it as
         * never completing; the throwable leaves unchanged.
         */
        private fun rethrow(thrown: Throwable): Nothing = throw thrown

        // Decodes an encoded string: table lookup, per-character transforms, rotation, reversal and shift.
        private fun decodeText(ints: IntArray, bs: ByteArray?, z: Boolean, os: Array<Any?>) {
            try {
                val cursor = IntHolder2()
                // ints[0] is the start offset into the table, ints[1] the slice length, ints[2]
                // the shift subtracted at the end, and ints[3] the rotation amount.
                val i3 = ints[0]
                val length = ints[1]
                val i4 = ints[2]
                val i5 = ints[3]
                var table = charTable
                if (table != null) {
                    val result = CharArray(table.size)
                    for (i9 in 0 until table.size) {
                        val c = table[i9]
                        val charValue = try {
                            val os1 = arrayOf<Any?>(c.code)
                            // The transform is fetched by numeric id; only when find returns null
                            // is it built with MethodCache.load, which receives the parameter
                            // types it is called with below.
                            var method = MethodCache.find(848394456)
                            if (method == null) {
                                val i6 = 78 - (ViewConfiguration.getPressedStateDuration() shr 16)
                                val i7 = TextUtils.indexOf("", '0') + 7
                                val c1 = (-16766460 - Color.rgb(0, 0, 0)).toChar()
                                // Masking with 3 keeps b in 0..3; b1 ends up as 0 here, so
                                // decodeName produces a one-byte string.
                                val b = (key and 3).toByte()
                                val b1 = (b - 2).toByte()
                                method = MethodCache.load(
                                    i6, i7, c1, -1929568954, false, decodeName(b, b1, b1.toInt()),
                                    arrayOf<Class<*>>(java.lang.Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, *os1) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps an exception thrown by the target in
                            // InvocationTargetException, so the cause is unwrapped and rethrown to
                            // surface the original error.
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        result[i9] = charValue
                    }
                    table = result
                }
                var s2 = CharArray(length)
                // Needs i3 + length to be at most the table size; otherwise arraycopy throws
                // IndexOutOfBoundsException.
                System.arraycopy(table, i3, s2, 0, length)
                // A null bs skips the per-character pass; otherwise bs[k] chooses which transform
                // handles character k, so bs must be at least length long.
                if (bs != null) {
                    run {
                        val i6 = stateB + 77
                        stateA = i6 % 128
                        val i7 = i6 % 2
                    }
                    val decoded = CharArray(length)
                    cursor.index = 0

                    // Holds the previously decoded character, starting at code 0, so each output
                    // character depends on the one before it.
                    var c = 0.toChar()
                    while (cursor.index < length) {
                        // Flag 1 selects the transform with id -712647920, and any other byte
                        // selects id 2099920266; both take the current character code and the
                        // previous decoded one.
                        if (bs[cursor.index] == 1.toByte()) {
                            run {
                                val i7 = stateB + 107
                                stateA = i7 % 128
                                val i8 = i7 % 2
                            }
                            val index = cursor.index
                            val c1 = s2[cursor.index]
                            val charValue = try {
                                val os1 = arrayOfNulls<Any>(2)
                                os1[1] = c.code
                                os1[0] = c1.code
                                var method = MethodCache.find(-712647920)
                                if (method == null) {
                                    val i9 = Color.green(0) + 484
                                    val minVolume = AudioTrack.getMinVolume()
                                    val i10 = 6 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                                    val elapsedRealtime = SystemClock.elapsedRealtime()
                                    val c2 = ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                                            + 33511).toChar()
                                    val b: Byte = 0
                                    val b1: Byte = b
                                    method = MethodCache.load(
                                        i9, i10, c2, 1810480782, false, decodeName(b, b1, b1.toInt()),
                                        arrayOf<Class<*>>(java.lang.Integer.TYPE, java.lang.Integer.TYPE)
                                    )
                                }
                                (method as Method).invoke(null, *os1) as Char
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            decoded[index] = charValue
                        } else {
                            val index = cursor.index
                            val c1 = s2[cursor.index]
                            val charValue = try {
                                val os1 = arrayOfNulls<Any>(2)
                                os1[1] = c.code
                                os1[0] = c1.code
                                var method = MethodCache.find(2099920266)
                                if (method == null) {
                                    val i7 = 72 - Color.red(0)
                                    val i8 = 6 - KeyEvent.keyCodeFromString("")
                                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                    method = MethodCache.load(
                                        i7, i8,
                                        (18002 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar(),
                                        -1018800108, false, "",
                                        arrayOf<Class<*>>(java.lang.Integer.TYPE, java.lang.Integer.TYPE)
                                    )
                                }
                                (method as Method).invoke(null, *os1) as Char
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            decoded[index] = charValue
                        }
                        // Carries the character just produced into the next iteration as the
                        // chaining input.
                        c = decoded[cursor.index]
                        // The loop has no increment of its own, so it ends only if this reflected
                        // call, given the cursor twice, moves cursor.index forward.
                        try {
                            val os1 = arrayOf<Any?>(cursor, cursor)
                            var method = MethodCache.find(541561906)
                            if (method == null) {
                                val i7 = (ViewConfiguration.getLongPressTimeout() shr 16) + 460
                                val i8 = android.os.Process.getGidForName("") + 7
                                val c1 = (TextUtils.getOffsetBefore("", 0) + 54379).toChar()
                                val b: Byte = 1
                                val b1 = (b - 1).toByte()
                                method = MethodCache.load(
                                    i7, i8, c1, -1641287252, false, decodeName(b, b1, b1.toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *os1)
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                    }
                    s2 = decoded
                }
                var next: Int
                // Rotates left by i5. For example, length 5 and i5 2 turn "abcde" into "cdeab":
                // copy[0..1] goes to the end and copy[2..4] to the front.
                if (i5 > 0) {
                    run {
                        val i6 = stateA + 35
                        stateB = i6 % 128
                        val i7 = i6 % 2
                    }
                    val copy = CharArray(length)
                    next = 0
                    System.arraycopy(s2, 0, copy, 0, length)
                    val i6 = length - i5
                    System.arraycopy(copy, 0, s2, i6, i5)
                    System.arraycopy(copy, i5, s2, 0, i6)
                } else {
                    next = 0
                }
                // When z is true the slice is written back to front, so "abc" becomes "cba".
                if (z) {
                    val reversed = CharArray(length)
                    while (true) {
                        cursor.index = next
                        if (cursor.index >= length) {
                            break
                        }
                        val i6 = stateB + 3
                        stateA = i6 % 128
                        if (i6 % 2 != 0) {
                            reversed[cursor.index] = s2[0]
                            next = cursor.index
                            continue
                        }
                        reversed[cursor.index] = s2[length - cursor.index - 1]
                        next = cursor.index + 1
                    }
                    s2 = reversed
                }
                // Subtracts ints[2] from every character it visits, so a shift of 3 turns 'd' into
                // 'a'.
                if (i4 > 0) {
                    run {
                        val i6 = stateA + 125
                        stateB = i6 % 128
                        cursor.index = if (i6 % 2 == 0) 1 else 0
                    }
                    while (cursor.index < length) {
                        s2[cursor.index] = s2[cursor.index] - ints[2]
                        cursor.index++
                    }
                }

                // The result is returned through os[0] rather than as a return value, which is why
                // every caller reads and casts that slot.
                os[0] = String(s2)
            } catch (undeclared: Throwable) {
                rethrow(undeclared)
            }
        }
    }
}
