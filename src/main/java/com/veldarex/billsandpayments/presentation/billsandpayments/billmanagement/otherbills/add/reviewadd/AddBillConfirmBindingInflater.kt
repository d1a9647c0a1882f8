/*
 * Exposes the inflate step of the add-bill confirmation binding as a three-argument function
 * reference whose owner is FragmentAddBillConfirmBinding. Its name and signature strings are built
 * when the object is created, through decodeName. The untyped invoke casts its arguments and
 * forwards them to the typed invoke, which calls the binding's inflate. decodeName hands its
 * arguments to decodeString, which builds each character with helper methods taken from the
 * MethodLookup cache or resolved on a miss, and then rotates the result. The top-level counters
 * are shared by every call in this file and are rewritten on each one.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.add.reviewadd

import android.graphics.Color
import android.graphics.ImageFormat
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewConfiguration
import android.view.ViewGroup
import com.veldarex.shared.databinding.FragmentAddBillConfirmBinding
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl
import app.reflect.IntTriple
import reflect.MethodLookup

/**
 * Byte source for decodeText, which reads it only when it produces more than one byte.
 */
private val encodedChars = byteArrayOf()
private const val decodeSeed = 206
private var stateIndex = 0
private var stateStep = 1
private var counter = 0
private var altCounter = 1
private var seed = 1
private var mark = 0
private var lookupKey = -1215772615

/**
 * The arity of 3 matches inflate's LayoutInflater, nullable ViewGroup and Boolean parameters.
 */
internal object AddBillConfirmBindingInflater : FunctionReferenceImpl(
    3,
    FragmentAddBillConfirmBinding::class.java,
    decodeName(TextUtils.indexOf("", "") + 123, CharArray(0), ImageFormat.getBitsPerPixel(0) + 8, 1 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)),
    decodeName(TextUtils.lastIndexOf("", '0', 0, 0) + 116, CharArray(0), Color.alpha(0) + 128, (ViewConfiguration.getTouchSlop() shr 8) + 121),
    0
), Function3<Any?, Any?, Any?, Any?> {

    init {
        val i = seed + 77
        mark = i % 128
        if (i % 2 != 0) {
            val i1 = 20 / 0
        }
    }

    /**
     * attachToParent is passed to inflate unchanged, so true attaches the inflated root view to
     * group.
     */
    fun invoke(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): FragmentAddBillConfirmBinding {
        val i1 = counter + 41
        altCounter = i1 % 128
        val binding = FragmentAddBillConfirmBinding.inflate(inflater, group, attachToParent)
        val i3 = counter + 119
        altCounter = i3 % 128
        if (i3 % 2 == 0) {
            throw NullPointerException()
        }
        return binding
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val i1 = counter + 73
        altCounter = i1 % 128
        // A null parent is accepted because the second cast is to the nullable ViewGroup?.
        // Arguments of any other type throw ClassCastException.
        val binding = invoke(p1 as LayoutInflater, p2 as ViewGroup?, p3 as Boolean)
        val i3 = altCounter + 99
        counter = i3 % 128
        if (i3 % 2 != 0) {
            val i4 = 8 / 0
        }
        return binding
    }
}

private fun decodeName(i: Int, cs: CharArray, i1: Int, i2: Int): String {
    val os = arrayOfNulls<Any>(1)
    decodeString(i, cs, i1, i2, false, os)
    // Interning makes equal decoded names share one String instance.
    return (os[0] as java.lang.String).intern()
}

// Decodes an obfuscated string; each character is transformed by helpers resolved through MethodLookup.
private fun decodeString(i: Int, cs: CharArray, i1: Int, i2: Int, z: Boolean, os: Array<Any?>) {
    try {
        val om = IntTriple()
        // cs1 has length i1 and the loop reads cs at every index below i1, so cs must hold at
        // least i1 characters.
        var cs1 = CharArray(i1)
        om.index = 0
        // The loop body never increments om.index itself. It relies on the helper that is invoked
        // with om to move the index forward.
        while (om.index < i1) {
            val i4 = stateStep + 13
            stateIndex = i4 % 128
            om.value = cs[om.index].code
            // Each character starts as the input code plus i. For example, an input code of 10
            // with i of 123 gives 133 before the helper replaces it.
            cs1[om.index] = (i + om.value).toChar()
            val index = om.index
            val c = cs1[index]
            val key = lookupKey
            val charValue: Char = try {
                val os1 = arrayOfNulls<Any>(2)
                os1[1] = key
                os1[0] = c.code
                // The helper is looked up in the cache by its id first. Only on a miss is it
                // resolved and then invoked reflectively.
                var o1: Any? = MethodLookup.getCachedMethod(590080652)
                if (o1 == null) {
                    val i6 = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 448
                    val i7 = 6 - KeyEvent.normalizeMetaState(0)
                    val c1 = (59539 - AndroidCharacter.getMirror('0').code).toChar()
                    val b: Byte = 1
                    val b1 = (b - 1).toByte()
                    o1 = MethodLookup.resolveMethod(i6, i7, c1, -1656254702, false, decodeText(b.toInt(), b1.toShort(), (b1 - 1).toByte().toShort()), arrayOf(Int::class.java, Int::class.java))
                }
                (o1 as Method).invoke(null, *os1) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps the helper's own exceptions in InvocationTargetException.
                // Rethrowing the cause lets the original exception propagate, or the throwable
                // itself when it has no cause.
                throw e.cause ?: e
            }
            cs1[index] = charValue
            try {
                val os2 = arrayOf<Any?>(om, om)
                var o2: Any? = MethodLookup.getCachedMethod(-490233314)
                if (o2 == null) {
                    val i6 = Color.green(0) + 508
                    val i7 = 3 - TextUtils.getOffsetAfter("", 0)
                    val c1 = (22440 - TextUtils.indexOf("", '0', 0)).toChar()
                    val b: Byte = 0
                    val b1 = b
                    o2 = MethodLookup.resolveMethod(i6, i7, c1, 1554761600, false, decodeText(b.toInt(), b1.toShort(), (b1 - 1).toByte().toShort()), arrayOf(Any::class.java, Any::class.java))
                }
                (o2 as Method).invoke(null, *os2)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val i6 = stateStep + 83
            stateIndex = i6 % 128
        }
        // Rotates left by i2. For example, with i1 of 5 and a shift of 2, "abcde" becomes "cdeab":
        // the first two characters move to the end and the rest move to the front.
        if (i2 > 0) {
            om.shift = i2
            val cs2 = CharArray(i1)
            System.arraycopy(cs1, 0, cs2, 0, i1)
            System.arraycopy(cs2, 0, cs1, i1 - om.shift, om.shift)
            System.arraycopy(cs2, om.shift, cs1, 0, i1 - om.shift)
        }
        // decodeName always passes false for z, so this reversal runs only for other callers.
        if (z) {
            val cs2 = CharArray(i1)
            om.index = 0
            while (om.index < i1) {
                // Reads cs1 from its end, so cs2 ends up holding cs1 reversed.
                cs2[om.index] = cs1[i1 - om.index - 1]
                try {
                    val os3 = arrayOf<Any?>(om, om)
                    var o3: Any? = MethodLookup.getCachedMethod(-490233314)
                    if (o3 == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val i4 = 508 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                        val i5 = 3 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                        val c = (22440 - TextUtils.indexOf("", '0')).toChar()
                        val b: Byte = 0
                        val b1 = b
                        o3 = MethodLookup.resolveMethod(i4, i5, c, 1554761600, false, decodeText(b.toInt(), b1.toShort(), (b1 - 1).toByte().toShort()), arrayOf(Any::class.java, Any::class.java))
                    }
                    (o3 as Method).invoke(null, *os3)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            cs1 = cs2
        }
        os[0] = String(cs1)
    } catch (th: Throwable) {
        throw th
    }
}

// Builds the string used to resolve a helper method from encodedChars.
private fun decodeText(i: Int, s: Short, s1: Short): String {
    var i1 = s1 + 4
    var i2 = i + 98
    val bs = encodedChars
    // With s of zero, as both callers pass, i3 is 1. One byte is written, and the function returns
    // before encodedChars is read.
    val i3 = 1 - s * 4
    val bs1 = ByteArray(i3)
    var i4 = 0
    if (bs == null) {
        i2 += -i1
    }
    while (true) {
        bs1[i4] = i2.toByte()
        i4++
        i1++
        if (i4 == i3) {
            // This constructor uses 0 as the high byte, so each byte becomes a char in the range 0
            // to 255.
            return java.lang.String(bs1, 0) as String
        }
        i2 += -bs[i1]
    }
}
