/*
 * Builds the three-argument function reference that inflates FragmentSendMoneyQrOutsideBinding, a
 * singleton held in INSTANCE. The reference's name and signature are not literals: the constructor
 * gets them from decodeArgOne and decodeArgTwo. Both run decodeString, a 16-round pairwise mixer
 * that calls static helpers found through MethodLookup, and decodeBytes builds the lookup strings
 * from encodedBytes. The companion's char keys must be set before INSTANCE is built. The invoke
 * pair casts untyped arguments and calls the generated inflate, and the guard counters it updates
 * do not change the returned binding.
 */
package app.com.brd.ui.outside.qrpay.sendmoney

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewConfiguration
import android.view.ViewGroup
import app.com.brd.databinding.FragmentSendMoneyQrOutsideBinding
import app.reflect.CounterHolder
import reflect.MethodLookup
import kotlin.jvm.internal.FunctionReferenceImpl
import java.lang.reflect.Method

// Function reference to FragmentSendMoneyQrOutsideBinding.inflate; its name and signature are decoded at construction.
internal class InflateBinding : FunctionReferenceImpl, Function3<Any?, Any?, Any?, Any?> {
    /**
     * Members run in textual order, so the keys, the guards and the first init block are ready
     * before INSTANCE is constructed.
     */
    companion object {
        /**
         * Byte table read by decodeBytes, starting at an offset computed from its first argument.
         */
        private val encodedBytes: ByteArray = byteArrayOf()
        private const val lengthConst: Int = 98
        private var stateA: Int = 0
        private var stateB: Int = 1
        private var guardA: Int = 0
        private var guardB: Int = 1
        private var guardC: Int = 0
        private var guardD: Int = 1
        /**
         * All four keys start as zero chars, and initKeys replaces them before any decoding reads
         * them.
         */
        private var charKeyA: Char = '\u0000'
        private var charKeyB: Char = '\u0000'
        private var charKeyC: Char = '\u0000'
        private var charKeyD: Char = '\u0000'

        /**
         * This must come before INSTANCE: building INSTANCE runs decodeString, which reads all
         * four keys.
         */
        init {
            initKeys()
        }

        /**
         * Building this singleton runs both decodeArg helpers once, while the class initializes.
         */
        @JvmField
        val INSTANCE: InflateBinding = InflateBinding()

        /**
         * guardC is 0 here, so i is 55, which is odd, so nothing is thrown and guardD becomes 55.
         */
        init {
            val i: Int = guardC + 55
            guardD = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * The requested length is 8 minus the sign of the scroll friction, so a positive friction
         * gives 7. The decoded string is interned before it goes to the constructor.
         */
        private fun decodeArgOne(): String {
            val scrollFriction: Float = ViewConfiguration.getScrollFriction()
            val i: Int = 8 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
            val array: CharArray = charArrayOf()
            val strg: Array<Any?> = arrayOfNulls(1)
            decodeString(i, array, strg)
            return (strg[0] as String).intern()
        }

        private fun decodeArgTwo(): String {
            // The length is 122 plus whatever offset getOffsetAfter returns for an empty text.
            val i: Int = TextUtils.getOffsetAfter("", 0) + 122
            val array: CharArray = charArrayOf()
            val strg: Array<Any?> = arrayOfNulls(1)
            decodeString(i, array, strg)
            return (strg[0] as String).intern()
        }

        // Decodes the characters pairwise in 16 rounds through reflectively resolved helpers.
        private fun decodeString(i: Int, array: CharArray, strg: Array<Any?>) {
            // m carries the read position, which the helper invoked after each pair moves along.
            // cArr is the output and has the same length as the input.
            val m: CounterHolder = CounterHolder()
            val cArr: CharArray = CharArray(array.size)
            m.index = 0
            val cArr2: CharArray = CharArray(2)
            // Nothing in this loop except the helper call near its end changes m.index, so the
            // loop relies on that call to end.
            while (m.index < array.size) {
                // stateA is never reassigned, so i3 is always 3, which is odd, and the else branch
                // loads a real pair of chars.
                val i3: Int = stateA + 3
                stateB = i3 % 128
                if (i3 % 2 == 0) {
                    cArr2[1] = array[m.index]
                    cArr2[1] = array[m.index]
                } else {
                    cArr2[0] = array[m.index]
                    cArr2[1] = array[m.index + 1]
                }
                val i4: Int = stateA + 121
                stateB = i4 % 128
                // i5 is the round sum: it starts at 58224 and drops by 40503 after each of the 16
                // rounds, so every round mixes with a different value.
                var i5: Int = 58224
                var i6: Int = 0
                while (i6 < 16) {
                    val c: Char = cArr2[1]
                    val i7: Char = cArr2[0]
                    // Mixes the left char with the round sum and with the left char shifted left 4
                    // plus a key char. That key char comes from charKeyC xored with a long
                    // constant and cut to 16 bits.
                    val mixed: Int = (i7.code + i5) xor
                            ((i7.code shl 4) + (charKeyC.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shifted: Int = i7.code ushr 5
                    val key: Char = charKeyA
                    // First half-round: a helper combines the right char, mixed, shifted and
                    // charKeyA into the new right char.
                    val charValue: Char = try {
                        val args: Array<Any?> = arrayOfNulls(4)
                        args[3] = key.code
                        args[2] = shifted
                        args[1] = mixed
                        args[0] = c.code
                        // Looks the helper up in the cache by id. Only on a cache miss does it
                        // call resolve with computed values and a signature of four ints.
                        var method: Any? = MethodLookup.cached(-1840227751)
                        if (method == null) {
                            val first: Int = 391 - TextUtils.indexOf("", '0', 0)
                            val second: Int = Color.red(0) + 10
                            val third: Char = (52783 - Color.red(0)).toChar()
                            val b: Byte = 1
                            val b1: Byte = (b - 1).toByte()
                            method = MethodLookup.resolve(first, second, third, 742145991, false,
                                    decodeBytes(b, b1, b1.toInt()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps the helper's exceptions in
                        // InvocationTargetException, so the cause is rethrown to expose the real
                        // failure.
                        throw e.cause ?: e
                    }
                    cArr2[1] = charValue
                    // Second half-round: the same steps, driven by the updated right char with
                    // charKeyD and charKeyB, produce the new left char.
                    val left: Char = cArr2[0]
                    val mixed2: Int = (charValue.code + i5) xor
                            ((charValue.code shl 4) + (charKeyD.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shifted2: Int = charValue.code ushr 5
                    val key2: Char = charKeyB
                    val charValue1: Char = try {
                        val args: Array<Any?> = arrayOfNulls(4)
                        args[3] = key2.code
                        args[2] = shifted2
                        args[1] = mixed2
                        args[0] = left.code
                        var method: Any? = MethodLookup.cached(-1840227751)
                        if (method == null) {
                            val first: Int = 392 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                            val second: Int = 10 - Color.green(0)
                            val third: Char = (Gravity.getAbsoluteGravity(0, 0) + 52783).toChar()
                            val b: Byte = 1
                            val b1: Byte = (b - 1).toByte()
                            method = MethodLookup.resolve(first, second, third, 742145991, false,
                                    decodeBytes(b, b1, b1.toInt()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    cArr2[0] = charValue1
                    i5 -= 40503
                    i6 += 1
                }
                // The finished pair goes back into the same two positions it was read from.
                cArr[m.index] = cArr2[0]
                cArr[m.index + 1] = cArr2[1]
                try {
                    // Passes the counter holder as both arguments to a second helper, found by its
                    // own id, with two Object parameters.
                    val args: Array<Any?> = arrayOf(m, m)
                    var method: Any? = MethodLookup.cached(874239138)
                    if (method == null) {
                        val elapsedRealtimeNanos: Long = SystemClock.elapsedRealtimeNanos()
                        val first: Int = 409 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                        val maxVolume: Float = AudioTrack.getMaxVolume()
                        val second: Int = 7 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                        val third: Char = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                        val b: Byte = 0
                        val b1: Byte = b
                        method = MethodLookup.resolve(first, second, third, -1971867332, false,
                                decodeBytes(b, b1, b1.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first i chars become the result, so the requested length can be shorter
            // than the decoded buffer.
            strg[0] = String(cArr, 0, i)
        }

        /**
         * charKeyC and charKeyD go through the xor step in the mixing, while charKeyA and charKeyB
         * go straight to the helpers.
         */
        private fun initKeys() {
            charKeyD = '\uc157'
            charKeyB = '\u35fe'
            charKeyC = '\u963e'
            charKeyA = '\u2eed'
        }

        /**
         * Builds a byte string. The first byte is a start value, and each later byte is the
         * previous one minus the next byte in the table.
         */
        private fun decodeBytes(i: Byte, i2: Byte, i3: Int): String {
            var b: Int = i2 * 3 + 4
            var b2: Int = 121 - i * 3
            val bArr: ByteArray = encodedBytes
            // The size is i3 * 4 + 1. Every caller passes 0, so one byte is written and the method
            // returns before it reads the table.
            val size: Int = i3 * 4 + 1
            val bArr2: ByteArray = ByteArray(size)
            var i4: Int
            if (bArr == null) {
                b2 = size + -b
                b += 1
                i4 = 0
            } else {
                i4 = 0
            }
            while (true) {
                val next: Int = i4 + 1
                bArr2[i4] = b2.toByte()
                if (next == size) {
                    // This String constructor turns each byte into a char whose high byte is 0.
                    return java.lang.String(bArr2, 0).toString()
                }
                b2 += -bArr[b]
                b += 1
                i4 = next
            }
        }
    }

    /**
     * The super constructor gets arity 3, the binding class as owner, the decoded name and
     * signature, and flags 0.
     */
    constructor() : super(3, FragmentSendMoneyQrOutsideBinding::class.java, decodeArgOne(), decodeArgTwo(), 0)

    /**
     * Calls the generated inflate with the inflater, optional parent and attach flag. The guard
     * updates only touch counters.
     */
    fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentSendMoneyQrOutsideBinding {
        val i: Int = guardB + 25
        guardA = i % 128
        val binding: FragmentSendMoneyQrOutsideBinding = FragmentSendMoneyQrOutsideBinding.inflate(p1, p2, p3)
        val i2: Int = guardB + 99
        guardA = i2 % 128
        return binding
    }

    /**
     * The bridge casts its three untyped arguments, and a wrong type throws ClassCastException. On
     * a first call guardB is 1, so i is 112 and the else branch runs.
     */
    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?): Any? {
        val i: Int = guardB + 111
        guardA = i % 128
        val inflater: LayoutInflater = obj as LayoutInflater
        val group: ViewGroup? = obj2 as ViewGroup?
        val binding: FragmentSendMoneyQrOutsideBinding
        if (i % 2 != 0) {
            binding = invoke(inflater, group, obj3 as Boolean)
            val unused: Int = 67 / 0
        } else {
            binding = invoke(inflater, group, obj3 as Boolean)
        }
        val i3: Int = guardA + 61
        guardB = i3 % 128
        return binding
    }
}
