/*
 * Binds a one-argument call to onListItemClick on a RoshanServicesDisplayViewModel receiver.
 * invoke(Any?) unboxes the argument to an Int and hands it to invoke(Int). The name and signature
 * passed to FunctionReferenceImpl are built at construction by decryptName and decryptSignature.
 * Both derive a char seed and an int seed from platform calls and run decryptChars. That loop
 * calls helpers found through MethodLookup, each cached by an integer id, and XORs every input
 * char with an evolving key. decodeBytes builds strings that are handed to
 * MethodLookup.loadMethod. The companion counters are shared by all instances and calls.
 */
package app.com.brd.ui.payment.roshanservices.display

import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.reflect.CharIntHolder
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The constructor argument p becomes the bound receiver. Arity 1 matches the single Int that
 * invoke(Int) forwards.
 */
private class RoshanServicesDisplayViewModelRoshanServices1(
    p: Any?
) : FunctionReferenceImpl(1, p, RoshanServicesDisplayViewModel::class.java, decryptName(), decryptSignature(), 0), Function1<Any?, Any?> {
    /**
     * Unboxing goes through Number, so any boxed numeric type is accepted; a non-Number argument
     * fails with ClassCastException before the handler runs. i2 keeps only the parity of scratchB
     * + 45. For example, scratchB = 1 gives i1 = 46, scratchA = 46 and i2 = 0, and Unit is
     * returned.
     */
    public override operator fun invoke(p: Any?): Any? {
        val i1 = scratchB + 45
        scratchA = i1 % 128
        val i2 = i1 % 2
        invoke((p as Number).toInt())
        val unit = Unit
        if (i2 != 0) {
            throw NullPointerException()
        }
        return unit
    }
    /**
     * The receiver is cast on every call, so a receiver of another type fails with
     * ClassCastException. The index i reaches onListItemClick unchanged. The % 128 steps keep the
     * counters below 128 for non-negative sums and do not touch the result.
     */
    public fun invoke(i: Int) {
        val i3 = scratchB + 63
        scratchA = i3 % 128
        (receiver as RoshanServicesDisplayViewModel).onListItemClick(i)
        val i5 = scratchA + 125
        scratchB = i5 % 128
    }
    companion object {
        private val keyBytes = ByteArray(0)
        /**
         * xorLong, xorInt and xorChar are never used raw. decryptChars XORs each one with the same
         * 64-bit mask before folding it into every output char.
         */
        private val xorLong: Long = 7988884858665178063L
        private val xorInt: Int = -1873447299
        private val xorChar: Char = '\u767d'
        private var scratchA: Int = 0
        private var scratchB: Int = 1
        private var stateIndex: Int = 0
        private var stepIndex: Int = 1
        private val keyLength: Int = 98
        /**
         * Builds the name argument. The int seed is a base constant minus the sign of a platform
         * float, and the char seed comes from a platform timeout. The decoded text is read back
         * from slot 0 of a one-element array.
         */
        private fun decryptName(): String {
            val charArray = CharArray(0)
            val charArray2 = CharArray(0)
            val char = (16726 - (android.view.ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
            val float = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            // The nested if turns the float into its sign, -1, 0 or 1. That sign is subtracted
            // from the base constant.
            val int = -1173478268 - (
                    if (float > 0.0f) {
                        1
                    } else {
                        if (float == 0.0f) {
                            0
                        } else {
                            -1
                        }
                    }
                    )
            val charArray3 = CharArray(0)
            val objArray2 = arrayOfNulls<Any?>(1)
            decryptChars(charArray, charArray2, char, int, charArray3, objArray2)
            // The cast relies on decryptChars having stored a String in slot 0. intern makes equal
            // results share one instance.
            return (objArray2[0] as String).intern()
        }
        /**
         * Uses the same pipeline as decryptName with different seeds, and its result becomes the
         * signature argument.
         */
        private fun decryptSignature(): String {
            val charArray = CharArray(0)
            val charArray2 = CharArray(0)
            val char = (63300 - View.combineMeasuredStates(0, 0)).toChar()
            val int = TextUtils.indexOf("", "", 0, 0) - 396037142
            val charArray3 = CharArray(0)
            val objArray2 = arrayOfNulls<Any?>(1)
            decryptChars(charArray, charArray2, char, int, charArray3, objArray2)
            return (objArray2[0] as String).intern()
        }
        /**
         * Returns its result through objArray[0] instead of a return value. charArray is copied
         * into a key and charArray3 into a table, so the callers' arrays stay unchanged. The
         * copies are then seeded: key slot 0 is XORed with char and table slot 2 is shifted by
         * int. The loop writes one output char per char of charArray2.
         */
        private fun decryptChars(
            charArray: CharArray,
            charArray2: CharArray,
            char: Char,
            int: Int,
            charArray3: CharArray,
            objArray: Array<Any?>
        ) {
            val com = CharIntHolder()
            val charArray4 = CharArray(charArray.size)
            val charArray5 = CharArray(charArray3.size)
            System.arraycopy(charArray, 0, charArray4, 0, charArray4.size)
            System.arraycopy(charArray3, 0, charArray5, 0, charArray5.size)
            charArray4[0] = (charArray4[0].toInt() xor char.toInt()).toChar()
            charArray5[2] = (charArray5[2].toInt() + int).toChar()
            val charArray6 = CharArray(charArray2.size)
            com.index = 0
            val i4 = stateIndex + 97
            stepIndex = i4 % 128
            // com.index serves as the output position, and modulo 4 it is also the key slot read
            // for the third helper.
            while (com.index < charArray2.size) {
                // Helper methods are resolved lazily and cached by id
                val tableIndex = try {
                    val obj = arrayOf<Any?>(com)
                    var method = MethodLookup.cachedMethod(-616750766)
                    if (method == null) {
                        val i6 = 362 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                        val i7 = 6 - TextUtils.getOffsetBefore("", 0)
                        val c1 = (TextUtils.lastIndexOf("", '0') + 48928).toChar()
                        val b = (-keyBytes[0]).toByte()
                        val b1 = (b + 1).toByte()
                        method = MethodLookup.loadMethod(i6, i7, c1, 1699824844, false, decodeBytes(b, b1, (b1.toInt() or 0xe).toByte().toInt()), arrayOf<Class<*>>(Any::class.java))
                    }
                    (method as Method).invoke(null, *obj) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException.
                    // Rethrowing the cause surfaces the helper's own exception, and a failure with
                    // no cause is rethrown as is.
                    throw e.cause ?: e
                }
                // keyIndex chooses which key slot is read for c3, and which key and table slots
                // are overwritten at the end of the step.
                val keyIndex = try {
                    val obj = arrayOf<Any?>(com)
                    var method = MethodLookup.cachedMethod(-2127209001)
                    if (method == null) {
                        val i6 = 60 - TextUtils.getOffsetAfter("", 0)
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        method = MethodLookup.loadMethod(i6,
                            (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 5,
                            ((android.os.Process.myPid() shr 22) + 43249).toChar(), 1062811721, false, "",
                            arrayOf<Class<*>>(Any::class.java))
                    }
                    (method as Method).invoke(null, *obj) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key slot cycles 0, 1, 2, 3 as com.index grows, so index 5 reads slot 1. The
                // char code times 32718 is passed as an Int.
                val c = charArray4[com.index % 4].code * 32718
                val c2 = charArray5[tableIndex]
                // The helper's return value is discarded. Its effect shows through com, whose
                // value field is copied into the key below.
                try {
                    val obj = arrayOfNulls<Any?>(3)
                    obj[2] = c2.code
                    obj[1] = c
                    obj[0] = com
                    var method = MethodLookup.cachedMethod(1900689338)
                    if (method == null) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val i6 = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 374
                        val i7 = 5 - TextUtils.lastIndexOf("", '0', 0, 0)
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val c1 = ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
                                + 58977).toChar()
                        val b = (-keyBytes[0]).toByte()
                        val b1 = (b + 1).toByte()
                        method = MethodLookup.loadMethod(i6, i7, c1, -819572188, false, decodeBytes(b, b1, b1.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, *obj)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val c3 = charArray4[keyIndex].code * 32718
                val c4 = charArray5[tableIndex]
                // c5 is the char the helper computes from the scaled key char at keyIndex and the
                // table char at tableIndex.
                val c5 = try {
                    val obj = arrayOfNulls<Any?>(2)
                    obj[1] = c4.code
                    obj[0] = c3
                    var method = MethodLookup.cachedMethod(622277679)
                    if (method == null) {
                        val i6 = 448 - TextUtils.indexOf("", "")
                        val i7 = 6 - TextUtils.indexOf("", "")
                        val c1 = (59491 - Gravity.getAbsoluteGravity(0, 0)).toChar()
                        val b = keyBytes[0]
                        val b1 = (-b).toByte()
                        method = MethodLookup.loadMethod(i6, i7, c1, -1686416975, false,
                            decodeBytes(b1, (b1 + 1).toByte(), b.toInt()), arrayOf<Class<*>>(Int::class.java, Int::class.java))
                    }
                    (method as Method).invoke(null, *obj) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Both arrays are changed in place, so each later step sees the key and table left
                // by the one before. Reordering these writes changes every later output char.
                charArray5[keyIndex] = c5
                charArray4[keyIndex] = com.value
                // Each output char is the input char XORed with the key char just written and with
                // the three masked constants. The int and char terms are narrowed first, and the
                // whole value is cut to a 16-bit char.
                charArray6[com.index] = (charArray2[com.index].code.toLong() xor charArray4[keyIndex].code.toLong()
                        xor (xorLong xor 0x44faa26c9055767dL)
                        xor (xorInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                        xor (xorChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt().toChar()
                // The counters updated after this line do not feed into the output.
                com.index++
                val i7 = stepIndex + 67
                stateIndex = i7 % 128
            }
            objArray[0] = String(charArray6)
        }
        /**
         * Returns 1 - 4*b2 chars. The first char is the low byte of 4*b3 + 66, and each next value
         * subtracts keyBytes at successive positions starting at b + 5. When bArr is null, the
         * start becomes i3 - i4. For example, b2 = 0 and b3 = 1 give one char with code 70.
         */
        private fun decodeBytes(b: Byte, b2: Byte, b3: Int): String {
            val i = b2 * 4
            val bArr = keyBytes
            var i2 = b3 * 4 + 66
            var i3 = b + 4
            val byteArray = ByteArray(1 - i)
            val i4 = 0 - i
            var i5 = -1
            if (bArr == null) {
                i2 = i3 + -i4
            }
            while (true) {
                i3++
                i5++
                byteArray[i5] = i2.toByte()
                if (i5 == i4) {
                    // Each byte becomes one char with a zero high byte
                    return String(CharArray(byteArray.size) { (byteArray[it].toInt() and 0xff).toChar() })
                }
                // The subtraction happens after the end check, so the last byte written never
                // consumes a further keyBytes entry.
                i2 += -bArr[i3]
            }
        }
    }
}
