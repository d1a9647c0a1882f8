/*
 * Adapts the fragment's navigate-back extension into a no-argument function reference: invoke
 * calls navigateBackOnce, which casts the bound receiver to ReviewPaymentFragment and calls
 * navigateBack on it. The constructor passes an owner class found by name plus two strings built
 * once, when the companion initialises, by decryptFirst and decryptSecond. Both of those run
 * decryptString, which maps a character table and a key through methods fetched via MethodLookup,
 * rebuilds the input two characters at a time, and XORs every output character with a fixed mask.
 * The companion's four counters are shared by all instances and stepped modulo 128 on each call.
 */
package app.com.brd.ui.payment.banca.reviewpayment

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.veldarex.shared.extensions.navigateBack
import reflect.CharDecodeState
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * The superclass receives arity 0, the bound receiver, the owner class, the two decrypted strings
 * as name and signature, and the flag value 9 unchanged.
 */
internal class ReviewPaymentFragmentOnViewCreatedCallback(receiver: Any?) : AdaptedFunctionReference(0, receiver, Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"), decryptFirst(), decryptSecond(), 9), () -> Any? {

    override operator fun invoke() {
        // indexA becomes (indexB + 13) % 128; for example, indexB 1 gives 14.
        val step = indexB + 13
        indexA = step % 128
        val parity = step % 2
        navigateBackOnce()
        if (parity != 0) {
            throw NullPointerException()
        }
        val nextStep = indexB + 57
        indexA = nextStep % 128
    }

    fun navigateBackOnce() {
        // Both branches cast receiver to ReviewPaymentFragment, so a receiver of any other type
        // fails with ClassCastException before navigation.
        val step = indexA + 61
        indexB = step % 128
        if (step % 2 == 0) {
            (receiver as ReviewPaymentFragment).navigateBack()
            val i3 = 79 / 0
        } else {
            (receiver as ReviewPaymentFragment).navigateBack()
        }
        // indexB is stepped again after navigation, so repeated calls keep moving it through
        // 0..127.
        val nextStep = indexA + 101
        indexB = nextStep % 128
        if (nextStep % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private val encodedBytes: ByteArray? = ByteArray(0)
        private const val decodeSeed = 233
        /**
         * These counters are only ever assigned a value % 128, so each stays within 0..127; being
         * companion fields, they are shared by every instance.
         */
        private var counterA = 0
        private var counterB = 1
        private var indexA = 0
        private var indexB = 1
        /**
         * Each decryptString call maps this table into a local copy; the field itself is not
         * replaced, so the mapping is repeated on every call.
         */
        private var charTable: CharArray? = CharArray(0)
        /**
         * Sent through the same looked-up method as the table characters; the result's code is the
         * key that sets the table's row width.
         */
        private var keyChar = '\u0cf0'

        private fun decryptFirst(): String {
            val chars = CharArray(0)
            val threadTime = SystemClock.currentThreadTimeMillis()
            // The length is 11 plus the sign of the thread CPU time, so it is 12 once any time has
            // been counted and 11 at zero; the shift is 54 because the alpha of 0 is 0.
            val length = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 11
            val shift = (54 - Color.alpha(0)).toByte()
            val objArr = arrayOfNulls<Any>(1)
            decryptString(chars, length, shift, objArr)
            // The result is interned, so both names share the pooled String instance.
            return (objArr[0] as String).intern()
        }

        private fun decryptSecond(): String {
            val chars = CharArray(0)
            // Green of 0 is 0, giving length 70; resolveSizeAndState(0, 0, 0) returns 0 in
            // unspecified mode, giving shift 86.
            val length = Color.green(0) + 70
            val shift = (86 - View.resolveSizeAndState(0, 0, 0)).toByte()
            val objArr = arrayOfNulls<Any>(1)
            decryptString(chars, length, shift, objArr)
            return (objArr[0] as String).intern()
        }

        // Decodes character pairs against a reflectively decoded lookup table, then unmasks every character.
        private fun decryptString(chars: CharArray, length: Int, shift: Byte, objArr: Array<Any?>) {
            try {
                val m = CharDecodeState()
                var table = charTable
                if (table != null) {
                    val size = table.size
                    val decodedTable = CharArray(size)
                    for (pos in 0 until size) {
                        val c = table[pos]
                        val charValue: Char
                        try {
                            val args = arrayOf<Any?>(c.code)
                            var method = MethodLookup.lookupMethod(1367257159)
                            if (method == null) {
                                val first = 320 - (KeyEvent.getMaxKeyCode() shr 16)
                                val second = Gravity.getAbsoluteGravity(0, 0) + 6
                                val marker = (View.MeasureSpec.makeMeasureSpec(0, 0) + 3213).toChar()
                                val b1: Byte = 2
                                val b2 = (b1 - 2).toByte()
                                method = MethodLookup.createMethod(first, second, marker, -283978279, false,
                                        decodeString(b1.toShort(), b2.toShort(), b2),
                                        arrayOf<Class<*>>(Int::class.java))
                            }
                            // The method is invoked statically, with a null target, and its result
                            // is taken as the mapped character.
                            charValue = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Reflection wraps the callee's exception, so its cause is rethrown
                            // when there is one, letting the real failure surface.
                            throw e.cause ?: e
                        }
                        decodedTable[pos] = charValue
                    }
                    val step = counterB + 65
                    counterA = step % 128
                    // Later lookups read this decoded copy rather than charTable.
                    table = decodedTable
                }
                val keyValue: Char
                try {
                    val args = arrayOf<Any?>(keyChar.code)
                    var method = MethodLookup.lookupMethod(1367257159)
                    if (method == null) {
                        val first = (android.os.Process.myTid() shr 22) + 320
                        val second = TextUtils.getOffsetBefore("", 0) + 6
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val marker = ((if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 3212).toChar()
                        val b1: Byte = 2
                        val b2 = (b1 - 2).toByte()
                        method = MethodLookup.createMethod(first, second, marker, -283978279, false,
                                decodeString(b1.toShort(), b2.toShort(), b2),
                                arrayOf<Class<*>>(Int::class.java))
                    }
                    keyValue = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val key = keyValue.code
                val cArr3 = CharArray(length)
                val limit: Int
                // With an odd length, the last character has no partner and is only shifted; for
                // example, length 11 gives limit 10 and cArr3[10] = chars[10] - shift.
                if (length % 2 != 0) {
                    val step = counterA + 81
                    counterB = step % 128
                    limit = length - 1
                    cArr3[limit] = (chars[limit].code - shift).toChar()
                } else {
                    limit = length
                }
                if (limit > 1) {
                    val step = counterB + 5
                    counterA = step % 128
                    // Pairing starts at index 1 when counterB + 5 is odd and at 0 otherwise; the
                    // start index then advances by two each round.
                    if (step % 2 != 0) {
                        m.index = 1
                    } else {
                        m.index = 0
                    }
                    while (m.index < limit) {
                        m.charA = chars[m.index]
                        m.charB = chars[m.index + 1]
                        // A pair of identical characters skips the table and is just shifted back
                        // by shift.
                        if (m.charA == m.charB) {
                            cArr3[m.index] = (m.charA.code - shift).toChar()
                            cArr3[m.index + 1] = (m.charB.code - shift).toChar()
                        } else {
                            val intValue: Int
                            try {
                                val args = arrayOf<Any?>(m, m, key, m, m, key, m, m, key, m, m, key, m)
                                var method = MethodLookup.lookupMethod(-171403031)
                                if (method == null) {
                                    // indexOf on an empty string gives -1 and the maximum
                                    // AudioTrack volume is 1.0, so first is 112 and second is 6.
                                    val first = 111 - TextUtils.indexOf("", '0')
                                    val maxVolume = AudioTrack.getMaxVolume()
                                    val second = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 5
                                    val marker = KeyEvent.getDeadChar(0, 0).toChar()
                                    val b1: Byte = 0
                                    val b2 = b1
                                    method = MethodLookup.createMethod(first, second, marker, 1269103991, false,
                                            decodeString(b1.toShort(), b2.toShort(), b2),
                                            arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java,
                                                    Any::class.java, Any::class.java, Int::class.java,
                                                    Any::class.java, Any::class.java, Int::class.java,
                                                    Any::class.java, Any::class.java, Int::class.java,
                                                    Any::class.java))
                                }
                                intValue = (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // The looked-up call's result is compared with m.first to choose how
                            // the two output characters are read from the table.
                            if (intValue == m.first.code) {
                                val intValue2: Int
                                try {
                                    val args = arrayOf<Any?>(m, m, key, key, m, m, key, key, m, key, m)
                                    var method = MethodLookup.lookupMethod(-269196218)
                                    if (method == null) {
                                        // The empty-string indexOf gives -1 and the scroll delay
                                        // shifted right by 16 is 0, so first is 302 and marker is
                                        // char 17106.
                                        val first = TextUtils.indexOf("", '0', 0) + 303
                                        val second = View.resolveSizeAndState(0, 0, 0) + 6
                                        val marker = ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 17106).toChar()
                                        val b1: Byte = 3
                                        val b2 = (b1 - 3).toByte()
                                        method = MethodLookup.createMethod(first, second, marker, 1368916440, false,
                                                decodeString(b1.toShort(), b2.toShort(), b2),
                                                arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java,
                                                        Int::class.java, Any::class.java, Any::class.java,
                                                        Int::class.java, Int::class.java, Any::class.java,
                                                        Int::class.java, Any::class.java))
                                    }
                                    intValue2 = (method as Method).invoke(null, *args) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                // The table is read as rows of length key: index row * key +
                                // column, so height 2, key 5 and first 3 give 13.
                                val i6 = m.height * key + m.first.code
                                cArr3[m.index] = table!![intValue2]
                                cArr3[m.index + 1] = table[i6]
                            } else if (m.width == m.height) {
                                // Both columns step back one place with wraparound; with key 5,
                                // column 0 becomes (0 + 4) % 5 = 4.
                                m.second = ((m.second.code + key - 1) % key).toChar()
                                m.first = ((m.first.code + key - 1) % key).toChar()
                                val widthIndex = m.width * key + m.second.code
                                val heightIndex = m.height * key + m.first.code
                                cArr3[m.index] = table!![widthIndex]
                                cArr3[m.index + 1] = table[heightIndex]
                            } else {
                                // Rows and columns are crossed: with key 5, width 1, height 2,
                                // first 3 and second 0, the indices are 8 and 10.
                                val widthIndex = m.width * key + m.first.code
                                val heightIndex = m.height * key + m.second.code
                                cArr3[m.index] = table!![widthIndex]
                                cArr3[m.index + 1] = table[heightIndex]
                            }
                        }
                        m.index += 2
                    }
                }
                // The XOR covers every position, including the odd tail and identical pairs, after
                // all table lookups are done.
                for (pos in 0 until length) {
                    cArr3[pos] = (cArr3[pos].code xor 0x359a).toChar()
                }
                objArr[0] = String(cArr3)
            } catch (e: Throwable) {
                // rethrow throws its argument itself, so the original Throwable propagates
                // unchanged and no new RuntimeException is created.
                throw rethrow(e)
            }
        }

        private fun decodeString(s: Short, s1: Short, b: Byte): String {
            // The output holds 1 - 2*s1 bytes; the first is s + 117, and each later byte adds the
            // next encodedBytes value starting at offset 4 - 3*b.
            val doubled = s1 * 2
            var value = s + 117
            var offset = 4 - b * 3
            val bytes = encodedBytes
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var pos: Int
            // A null table shifts the start offset by one and adds last to the first value; a
            // non-null table leaves both as set.
            if (bytes == null) {
                offset++
                value += last
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                out[pos] = value.toByte()
                val next = pos + 1
                // last equals the final index of out, so the loop writes exactly out.size bytes;
                // with s1 of 0 it returns after one byte without reading encodedBytes.
                if (pos == last) {
                    // Each byte maps to the character of the same unsigned value.
                    return String(out, Charsets.ISO_8859_1)
                }
                val delta = bytes!![offset]
                offset++
                value += delta
                pos = next
            }
        }

        private fun rethrow(thrown: Throwable): RuntimeException {
            // The declared return type lets callers write throw rethrow(e); the function itself
            // always throws its argument.
            throw thrown
        }
    }
}
