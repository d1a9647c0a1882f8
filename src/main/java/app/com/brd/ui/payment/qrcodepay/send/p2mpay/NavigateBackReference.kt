/*
 * Adapts the fragment's navigateBack into a zero-argument Kotlin function reference bound to one
 * receiver, so it can be passed where a Function0 is expected. The superclass gets an owner class
 * plus a name and signature string that the companion decrypts while the constructor runs, through
 * internedDecode. That routine runs a 16-round block routine over packed ints and fetches its
 * helper methods by reflection. invoke forwards to navigateBack, which casts the bound receiver
 * and calls navigateBack on it. The counter fields live in the companion, so all instances share
 * them.
 */
package app.com.brd.ui.payment.qrcodepay.send.p2mpay

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference
import app.reflect.IntArrayUtils
import reflect.MethodLookup

/**
 * Arity 0 matches Function0. The owner is loaded with Class.forName, so construction throws
 * ClassNotFoundException if that class is absent. Both strings are decoded again on every
 * construction.
 */
internal class NavigateBackReference(boundReceiver: Any?) :
    AdaptedFunctionReference(
        0,
        boundReceiver,
        Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
        referenceName(),
        referenceSignature(),
        9
    ),
    Function0<Any?> {

    /**
     * Returns Unit after one navigation. The parity checks never fire: invokeCounter is only set
     * to an odd value plus an odd constant mod 128, so it stays even, and invokeGuard is set to an
     * even value plus 41 mod 128, so it stays odd. From the start values, 1+19=20 gives parity 0,
     * and later 61+11=72 is even.
     */
    override fun invoke(): Any? {
        val first = invokeGuard + 19
        invokeCounter = first % 128
        val parity = first % 2
        navigateBack()
        if (parity != 0) {
            throw NullPointerException()
        }
        val unit = Unit
        val second = invokeGuard + 11
        invokeCounter = second % 128
        if (second % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return unit
    }

    /**
     * Casting the bound receiver throws if it is null or not a P2MQRPayFragment. The same parity
     * invariant keeps the check at the end from throwing: 61+115=176 is even.
     */
    fun navigateBack() {
        val first = invokeCounter + 41
        invokeGuard = first % 128
        (receiver as P2MQRPayFragment).navigateBack()
        val second = invokeGuard + 115
        invokeCounter = second % 128
        if (second % 2 != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * Source table for buildMethodName. The calls in this file request one-byte names, so the
         * table is not indexed.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        private const val NAME_SEED = 71
        /**
         * Each write to these counters goes through % 128, keeping them in 0..127.
         */
        private var decodeCounter = 0
        private var decodeGuard = 1
        private var invokeCounter = 0
        private var invokeGuard = 1
        /**
         * Read twice by internedDecode and not written in this file. Each entry is mapped through
         * a reflected int-to-int method before use.
         */
        private var keyData: IntArray? = intArrayOf()

        /**
         * Color.blue(0) is 0, so the name is decoded with length 12. Interning returns the pooled
         * instance, so equal results share one String.
         */
        private fun referenceName(): String {
            val length = Color.blue(0) + 12
            val data = intArrayOf()
            val out = arrayOfNulls<Any>(1)
            internedDecode(length, data, out)
            return (out[0] as String).intern()
        }

        /**
         * The sign of getElapsedCpuTime contributes -1, 0 or 1, so a process with positive CPU
         * time decodes 70 characters.
         */
        private fun referenceSignature(): String {
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val length = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 69
            val data = intArrayOf()
            val out = arrayOfNulls<Any>(1)
            internedDecode(length, data, out)
            return (out[0] as String).intern()
        }

        // Decrypts an obfuscated string with the key schedule in keyData; the result is stored in out[0].
        private fun internedDecode(length: Int, data: IntArray, out: Array<Any?>) {
            val state = IntArrayUtils()
            val block = CharArray(4)
            val chars = CharArray(data.size * 2)
            // First pass over keyData. Only the size of its result is used later, as the length of
            // buffer.
            var key = keyData
            if (key != null) {
                val tick = decodeCounter + 51
                decodeGuard = tick % 128
                val count = key.size
                val decoded = IntArray(count)
                for (i in 0 until count) {
                    val value = key[i]
                    val intValue: Int
                    try {
                        val args = arrayOf<Any?>(value)
                        var method: Any? = MethodLookup.cachedMethod(-642622809)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val first = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 510
                            val second = 3 - Color.argb(0, 0, 0, 0)
                            val c = (TextUtils.getOffsetBefore("", 0) + 37198).toChar()
                            val b: Byte = 0
                            val b1 = (b + 1).toByte()
                            // The name argument comes from buildMethodName with s=0, b=1 and i=0,
                            // so it is one byte long.
                            method = MethodLookup.resolveMethod(
                                first, second, c, 1742618425, false,
                                buildMethodName(b.toShort(), b1, (b1 - 1).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        intValue = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps the target's exception in InvocationTargetException,
                        // and rethrowing its cause surfaces the original. Any other failure, such
                        // as a failed cast, is rethrown as is.
                        throw e.cause ?: e
                    }
                    decoded[i] = intValue
                }
                key = decoded
            }
            // The rounds read buffer[0] through buffer[17], so keyData needs at least 18 entries.
            // Otherwise the indexing below throws.
            val size = key!!.size
            val buffer = IntArray(size)
            // Second pass repeats the mapping on keyData. These values, not the first pass's, are
            // what get copied into buffer.
            var key2 = keyData
            if (key2 != null) {
                val tick = decodeGuard + 69
                decodeCounter = tick % 128
                val count: Int
                val decoded: IntArray
                if (tick % 2 != 0) {
                    count = key2.size
                    decoded = IntArray(count)
                } else {
                    count = key2.size
                    decoded = IntArray(count)
                }
                for (i in 0 until count) {
                    val value = key2[i]
                    val intValue: Int
                    try {
                        val args = arrayOf<Any?>(value)
                        var method: Any? = MethodLookup.cachedMethod(-642622809)
                        if (method == null) {
                            val first = KeyEvent.getDeadChar(0, 0) + 511
                            val second = View.MeasureSpec.makeMeasureSpec(0, 0) + 3
                            val c = (37198 - Drawable.resolveOpacity(0, 0)).toChar()
                            val b: Byte = 0
                            val b1 = (b + 1).toByte()
                            method = MethodLookup.resolveMethod(
                                first, second, c, 1742618425, false,
                                buildMethodName(b.toShort(), b1, (b1 - 1).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        intValue = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[i] = intValue
                }
                key2 = decoded
            }
            System.arraycopy(key2, 0, buffer, 0, size)
            state.index = 0
            // Each iteration consumes two ints as one 64-bit block, so data.size must be even or
            // data[state.index + 1] runs past the array. Nothing else in this body changes
            // state.index; state is handed to the reflective call at the end.
            while (state.index < data.size) {
                // Each int is split into its high and low 16 bits and then recombined into left
                // and right. For example, 0x12345678 gives chars 0x1234 and 0x5678, which rebuild
                // 0x12345678.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                IntArrayUtils.expandKey(buffer)
                var round = 0
                // In each of the sixteen rounds, left is mixed with buffer[round], substituted,
                // and passed with state to the reflected method. Then the halves rotate: the old
                // right becomes left and the method's result becomes right.
                while (round < 16) {
                    val tick = decodeCounter + 59
                    decodeGuard = tick % 128
                    state.left = state.left xor buffer[round]
                    val substituted = IntArrayUtils.substitute(state.left)
                    val intValue: Int
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = substituted
                        args[0] = state
                        var method: Any? = MethodLookup.cachedMethod(1115630962)
                        if (method == null) {
                            val first = AndroidCharacter.getMirror('0').code + 487
                            val second = 3 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                            val c = KeyEvent.keyCodeFromString("").toChar()
                            val b: Byte = 0
                            val b1: Byte = b
                            method = MethodLookup.resolveMethod(
                                first, second, c, -65845012, false,
                                buildMethodName(b.toShort(), b1, b1.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                            )
                        }
                        intValue = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = intValue
                    round++
                    val tock = decodeGuard + 37
                    decodeCounter = tock % 128
                }
                // The swap cancels the final rotation. Then buffer[16] is XORed into right and
                // buffer[17] into left.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor buffer[16]
                state.left = state.left xor buffer[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                IntArrayUtils.expandKey(buffer)
                // Two ints yield four chars, so int index k maps to chars 2k through 2k+3. For
                // example, index 2 writes chars 4 to 7, which fills chars exactly when data.size
                // is even.
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                try {
                    val args = arrayOf<Any?>(state, state)
                    // Unlike the other lookups, this one passes an empty name and two Object
                    // parameters, and any return value is discarded.
                    var method: Any? = MethodLookup.cachedMethod(-286704317)
                    if (method == null) {
                        val first = 24 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        method = MethodLookup.resolveMethod(
                            first,
                            7 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                            (10249 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(), 1350916317, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars become the string, so block chars beyond it are dropped.
            // length must not exceed data.size * 2.
            val s = String(chars, 0, length)
            val tick = decodeCounter + 45
            decodeGuard = tick % 128
            out[0] = s
        }

        // Builds a method name for the lookup from the bytes in nameBytes.
        private fun buildMethodName(s: Short, b: Byte, i: Int): String {
            // The first output byte is 101 - b, so b=1 gives 100 and b=0 gives 101. size is 3i+1,
            // so i=0, as in every call here, yields one byte, and the loop below is skipped.
            val start = 101 - b
            val size = i * 3 + 1
            var value = 4 - s * 2
            val source = nameBytes
            val result = ByteArray(size)
            var delta = 0
            var written: Int
            var cursor = 0
            var done = false
            if (source == null) {
                delta = start
                written = 0
                cursor = value
            } else {
                written = 1
                result[0] = start.toByte()
                if (written == size) {
                    done = true
                } else {
                    // Later bytes form a running difference. Byte 1 is start minus source[4 - 2s],
                    // and each following byte subtracts the next source entry from the previous
                    // byte.
                    delta = source[value].toInt()
                    cursor = value
                    value = start
                }
            }
            if (!done) {
                while (true) {
                    cursor++
                    value += -delta
                    result[written++] = value.toByte()
                    if (written == size) {
                        break
                    }
                    delta = source!![cursor].toInt()
                }
            }
            // Each byte is masked to 0..255 and widened to a char, so negative bytes map to chars
            // 128..255 instead of sign-extended values.
            return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
        }
    }
}
