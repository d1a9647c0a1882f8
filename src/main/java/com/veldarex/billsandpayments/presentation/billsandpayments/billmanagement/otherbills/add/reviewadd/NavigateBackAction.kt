/*
 * Wraps a fragment as a zero-argument function reference that, when invoked, calls the
 * navigateBack extension on that fragment. The reference's owner class is loaded by name, and its
 * name and signature strings come from decodeName. decodeName hands its arguments to decodeString,
 * which transforms the input two characters at a time over 16 rounds, using helpers taken from the
 * MethodLookup cache or resolved on a miss. The top-level counters are shared across all calls in
 * this file and change on every invoke.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.add.reviewadd

import android.graphics.Color
import android.graphics.ImageFormat
import android.telephony.cdma.CdmaCellLocation
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference
import app.reflect.CounterHolder
import reflect.MethodLookup

private val encodedChars = byteArrayOf()
private const val decodeSeed = 102
private var stateIndex = 0
private var stateStep = 1
private var counterA = 0
private var counterB = 1
/**
 * decodeString reads these keys. keyA and keyD feed the update of the second character in each
 * round, and keyB and keyC feed the update of the first.
 */
private var keyA = '\u76e4'
private var keyB = '\ucf54'
private var keyC = '\uf61f'
private var keyD = '\u2552'

/**
 * The fragment is the bound receiver. Class.forName with initialize set to false loads the owner
 * class without running its static initializers.
 */
internal class NavigateBackAction(fragment: Any?) : AdaptedFunctionReference(
    0,
    fragment,
    Class.forName("com.veldarex.shared.extensions.ExtFragmentKt", false, NavigateBackAction::class.java.classLoader),
    decodeName(Color.alpha(0) + 12, CharArray(0)),
    decodeName(70 - Color.argb(0, 0, 0, 0), CharArray(0)),
    9
), Function0<Any?> {

    /**
     * The navigation runs before the return, and the caller always gets Unit back on a normal
     * return.
     */
    override fun invoke(): Any? {
        val i1 = counterA + 83
        counterB = i1 % 128
        val i2 = i1 % 2
        navigateBackFromReceiver()
        if (i2 == 0) {
            throw NullPointerException()
        }
        return Unit
    }

    fun navigateBackFromReceiver() {
        val i1 = counterB + 125
        counterA = i1 % 128
        (receiver as AddBillConfirmFragment).navigateBack()
        val i3 = counterA + 21
        counterB = i3 % 128
    }
}

private fun decodeName(i: Int, cs: CharArray): String {
    val os = arrayOfNulls<Any>(1)
    decodeString(i, cs, os)
    return (os[0] as java.lang.String).intern()
}

// Decodes an obfuscated string two characters at a time; the rounds are run by helpers resolved through MethodLookup.
@Suppress("NAME_SHADOWING")
private fun decodeString(i: Int, cs: CharArray, os: Array<Any?>) {
    try {
        val m = CounterHolder()
        // The loop reads cs at position and position + 1, so cs is processed as pairs and needs an
        // even length.
        val cs1 = CharArray(cs.size)
        m.position = 0
        val cs2 = CharArray(2)
        // Nothing in this loop increments m.position directly. The helper invoked with m after
        // each pair must move it forward.
        while (m.position < cs.size) {
            val i2 = stateStep + 39
            stateIndex = i2 % 128
            cs2[0] = cs[m.position]
            cs2[1] = cs[m.position + 1]
            val i4 = stateStep + 21
            stateIndex = i4 % 128
            // i6 starts at 58224 and drops by 40503 after each round, so the second round uses
            // 17721. i7 counts the 16 rounds.
            var i6 = 58224
            var i7 = 0
            while (true) {
                if (i7 < 16) {
                    val c = cs2[1]
                    val c1 = cs2[0]
                    // The mix adds the first character to i6 and XORs that with its left shift by
                    // 4 plus keyA, which is mixed with a fixed constant and cut to a char. The
                    // helper also receives the first character shifted right by 5, the second
                    // character and keyD, and it returns the new second character.
                    val i8 = (c1.code + i6) xor ((c1.code shl 4) + (keyA.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val i9 = c1.code ushr 5
                    val d = keyD
                    val charValue: Char = try {
                        val os1 = arrayOfNulls<Any>(4)
                        os1[3] = d.code
                        os1[2] = i9
                        os1[1] = i8
                        os1[0] = c.code
                        var o1: Any? = MethodLookup.getCachedMethod(-1840227751)
                        if (o1 == null) {
                            val d1 = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val i10 = (if (d1 > 0.0) 1 else if (d1 == 0.0) 0 else -1) + 392
                            val i11 = KeyEvent.normalizeMetaState(0) + 10
                            val c2 = (KeyEvent.normalizeMetaState(0) + 52783).toChar()
                            val b: Byte = 0
                            val b1 = b
                            o1 = MethodLookup.resolveMethod(i10, i11, c2, 742145991, false, decodeText(b, b1, (b1 + 1).toByte().toShort()), arrayOf(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                        }
                        (o1 as Method).invoke(null, *os1) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    cs2[1] = charValue
                    val c2 = cs2[0]
                    // The second half of the round uses the freshly updated second character to
                    // compute a new first character, with keyB and keyC. Each half therefore
                    // depends on the half before it.
                    val i10 = (charValue.code + i6) xor ((charValue.code shl 4) + (keyB.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val i11 = charValue.code ushr 5
                    val a = keyC
                    val charValue1: Char = try {
                        val os1 = arrayOfNulls<Any>(4)
                        os1[3] = a.code
                        os1[2] = i11
                        os1[1] = i10
                        os1[0] = c2.code
                        var o1: Any? = MethodLookup.getCachedMethod(-1840227751)
                        if (o1 == null) {
                            val i12 = (android.os.Process.getThreadPriority(0) + 20 shr 6) + 392
                            val i13 = 9 - ImageFormat.getBitsPerPixel(0)
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val c3 = (52783 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)).toChar()
                            val b: Byte = 0
                            val b1 = b
                            o1 = MethodLookup.resolveMethod(i12, i13, c3, 742145991, false, decodeText(b, b1, (b1 + 1).toByte().toShort()), arrayOf(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                        }
                        (o1 as Method).invoke(null, *os1) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    cs2[0] = charValue1
                    i6 -= 40503
                    i7++
                    continue
                }
                // After all 16 rounds, the finished pair is written back at its position in cs1.
                cs1[m.position] = cs2[0]
                cs1[m.position + 1] = cs2[1]
                try {
                    val os1 = arrayOf<Any?>(m, m)
                    var o1: Any? = MethodLookup.getCachedMethod(874239138)
                    if (o1 == null) {
                        val i8 = 408 - View.combineMeasuredStates(0, 0)
                        val i9 = 6 - View.resolveSizeAndState(0, 0, 0)
                        val c3 = (KeyEvent.getMaxKeyCode() shr 16).toChar()
                        val b: Byte = 0
                        val b1 = b
                        o1 = MethodLookup.resolveMethod(i8, i9, c3, -1971867332, false, decodeText(b, b1, b1.toShort()), arrayOf(Any::class.java, Any::class.java))
                    }
                    (o1 as Method).invoke(null, *os1)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                break
            }
        }
        // Only the first i characters of the decoded buffer become the result.
        os[0] = String(cs1, 0, i)
    } catch (th: Throwable) {
        throw th
    }
}

// Builds the string used to resolve a helper method from encodedChars.
private fun decodeText(b: Byte, b1: Byte, s: Short): String {
    var i = 121 - s * 3
    var i1 = 3 - b * 4
    @Suppress("SENSELESS_COMPARISON")
    val bs = encodedChars
    // When b1 is zero, as every caller passes, the array holds one byte and i3 is 0. The loop
    // writes once and returns before it reads encodedChars.
    val i2 = b1 * 2
    val bs1 = ByteArray(1 - i2)
    val i3 = 0 - i2
    var i4 = -1
    if (bs == null) {
        i = -i + i3
        i4 = -1
    }
    while (true) {
        i4++
        i1++
        bs1[i4] = i.toByte()
        if (i4 == i3) {
            return java.lang.String(bs1, 0) as String
        }
        i = -bs[i1] + i
    }
}
