/*
 * Wraps the navigateBack extension, bound to a SendMoneyQrOutsideFragment, as a no-argument
 * function reference. Each construction passes a class loaded by name and the name and signature
 * decoded by decodeArgOne and decodeArgTwo to AdaptedFunctionReference. Those strings come from
 * the same 16-round pairwise mixer and reflective helpers as the binding reference, and here the
 * keys are set at declaration. invoke forwards to invokeNavigateBack and returns Unit, and guardA
 * is never reassigned, so its parity checks always take the same path.
 */
package app.com.brd.ui.outside.qrpay.sendmoney

import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.extensions.navigateBack
import app.reflect.CounterHolder
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference

// Bound reference to the fragment's navigateBack extension; its name and signature are decoded at construction.
internal class NavigateBackReference(boundReceiver: Any?) : AdaptedFunctionReference(0, boundReceiver,
        Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"), decodeArgOne(), decodeArgTwo(), 9),
        Function0<Any?> {
    /**
     * The decoding calls sit in the supertype call, so every new instance decodes again and loads
     * the owner class again.
     */
    companion object {
        private val encodedBytes: ByteArray = byteArrayOf()
        private const val lengthConst: Int = 27
        private var stateA: Int = 0
        private var stateB: Int = 1
        private var guardA: Int = 0
        private var guardB: Int = 1
        private var charKeyD: Char = '\ucdd5'
        private var charKeyB: Char = '\u923f'
        private var charKeyC: Char = '\u1145'
        private var charKeyA: Char = '\u3e9a'

        /**
         * The length is 11 minus the low byte of the modifier meta-state mask.
         */
        private fun decodeArgOne(): String {
            val i: Int = 11 - KeyEvent.getModifierMetaStateMask().toByte()
            val array: CharArray = charArrayOf()
            val strg: Array<Any?> = arrayOfNulls(1)
            decodeString(i, array, strg)
            return (strg[0] as String).intern()
        }

        private fun decodeArgTwo(): String {
            // Shifting right by 16 gives 0 for any duration below 65536, so the length is then 70.
            val i: Int = 70 - (ViewConfiguration.getPressedStateDuration() shr 16)
            val array: CharArray = charArrayOf()
            val strg: Array<Any?> = arrayOfNulls(1)
            decodeString(i, array, strg)
            return (strg[0] as String).intern()
        }

        // Decodes the characters pairwise in 16 rounds through reflectively resolved helpers.
        private fun decodeString(i: Int, array: CharArray, strg: Array<Any?>) {
            val m: CounterHolder = CounterHolder()
            val cArr: CharArray = CharArray(array.size)
            m.index = 0
            val cArr2: CharArray = CharArray(2)
            while (m.index < array.size) {
                // stateA stays 0, so stateB always becomes 89. Each pass loads its two chars with
                // no branch.
                val i3: Int = stateA + 89
                stateB = i3 % 128
                cArr2[0] = array[m.index]
                cArr2[1] = array[m.index + 1]
                // The round schedule matches the binding reference: the sum starts at 58224, drops
                // by 40503 per round and runs for 16 rounds.
                var i5: Int = 58224
                var i6: Int = 0
                while (i6 < 16) {
                    val c: Char = cArr2[1]
                    val i7: Char = cArr2[0]
                    val mixed: Int = (i7.code + i5) xor
                            ((i7.code shl 4) + (charKeyC.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val shifted: Int = i7.code ushr 5
                    val key: Char = charKeyA
                    // First half-round: a helper found by id -1840227751 takes the right char, the
                    // mixed value, the shifted value and charKeyA, and returns the new right char.
                    val charValue: Char = try {
                        val args: Array<Any?> = arrayOfNulls(4)
                        args[3] = key.code
                        args[2] = shifted
                        args[1] = mixed
                        args[0] = c.code
                        var method: Any? = MethodLookup.cached(-1840227751)
                        if (method == null) {
                            val first: Int = View.resolveSize(0, 0) + 392
                            val second: Int = 10 - ExpandableListView.getPackedPositionGroup(0L)
                            val third: Char = (52783 - View.resolveSize(0, 0)).toChar()
                            val b: Byte = 0
                            val b1: Byte = (b - 1).toByte()
                            method = MethodLookup.resolve(first, second, third, 742145991, false,
                                    decodeBytes(b.toInt(), b1.toShort(), (b1 + 1).toByte()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // This unwraps InvocationTargetException so the caller sees the helper's
                        // own exception.
                        throw e.cause ?: e
                    }
                    cArr2[1] = charValue
                    val left: Char = cArr2[0]
                    // The second half-round uses the new right char with charKeyD and charKeyB to
                    // replace the left char.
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
                            val first: Int = (ViewConfiguration.getFadingEdgeLength() shr 16) + 392
                            val second: Int = 9 - Process.getGidForName("")
                            val third: Char = (52783 - Gravity.getAbsoluteGravity(0, 0)).toChar()
                            val b: Byte = 0
                            val b1: Byte = (b - 1).toByte()
                            method = MethodLookup.resolve(first, second, third, 742145991, false,
                                    decodeBytes(b.toInt(), b1.toShort(), (b1 + 1).toByte()),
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
                // The mixed pair is stored at the same positions it was read from.
                cArr[m.index] = cArr2[0]
                cArr[m.index + 1] = cArr2[1]
                try {
                    // The holder is passed twice to the helper that the loop relies on to move
                    // m.index forward.
                    val args: Array<Any?> = arrayOf(m, m)
                    var method: Any? = MethodLookup.cached(874239138)
                    if (method == null) {
                        val first: Int = 408 - (ViewConfiguration.getLongPressTimeout() shr 16)
                        val complexToFraction: Float = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val second: Int = 6 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
                        val third: Char = (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar()
                        // 27 and 5 is 1, and b1 is -1, so this calls decodeBytes(1, -1, 0).
                        val b: Byte = (lengthConst and 5).toByte()
                        val b1: Byte = (-b).toByte()
                        method = MethodLookup.resolve(first, second, third, -1971867332, false,
                                decodeBytes(b.toInt(), b1.toShort(), (b1 + 1).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val i9: Int = stateA + 37
                stateB = i9 % 128
            }
            // The result is cut to the requested length i.
            strg[0] = String(cArr, 0, i)
        }

        /**
         * The output holds b * 4 + 1 bytes and starts from i * 3 + 118. The table index starts at
         * s + 4 and goes up before each read. With b at 0, as every caller passes, one byte is
         * written and the method returns.
         */
        private fun decodeBytes(i: Int, s: Short, b: Byte): String {
            var i1: Int = i * 3 + 118
            val bArr: ByteArray = encodedBytes
            val i2: Int = b * 4
            var i3: Int = s + 4
            val bArr2: ByteArray = ByteArray(i2 + 1)
            var i4: Int = -1
            if (bArr == null) {
                i1 = i2 + -i3
                i4 = -1
            }
            while (true) {
                i4 += 1
                i3 += 1
                bArr2[i4] = i1.toByte()
                if (i4 == i2) {
                    return java.lang.String(bArr2, 0).toString()
                }
                i1 += -bArr[i3]
            }
        }
    }

    /**
     * guardA stays 0, so i is 31 and i2 is 1. Apart from the counter update, the call only runs
     * navigateBack and returns Unit.
     */
    override fun invoke(): Any? {
        val i: Int = guardA + 31
        guardB = i % 128
        val i2: Int = i % 2
        invokeNavigateBack()
        val unit: Unit = Unit
        if (i2 == 0) {
            val unused: Int = 12 / 0
        }
        return unit
    }

    /**
     * The bound receiver is cast to SendMoneyQrOutsideFragment, so any other receiver throws
     * ClassCastException. With guardA at 0, i is 11 and i4 is 55, both odd, so the plain call runs
     * and nothing is thrown.
     */
    fun invokeNavigateBack() {
        val i: Int = guardA + 11
        guardB = i % 128
        if (i % 2 == 0) {
            (receiver as SendMoneyQrOutsideFragment).navigateBack()
            val unused: Int = 58 / 0
        } else {
            (receiver as SendMoneyQrOutsideFragment).navigateBack()
        }
        val i4: Int = guardA + 55
        guardB = i4 % 128
        if (i4 % 2 == 0) {
            throw NullPointerException()
        }
    }
}
