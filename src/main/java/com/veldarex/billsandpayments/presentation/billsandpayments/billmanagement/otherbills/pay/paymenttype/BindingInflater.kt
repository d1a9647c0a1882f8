/*
 * Builds a three-argument function that inflates the payment-type selection view binding from an
 * inflater, an optional parent and an attach flag. The name and signature strings the function
 * reference reports are produced when the object initializes, through decodeName. decodeString
 * converts each input character to a long through a reflectively loaded helper and XORs it with a
 * mask built from frameKey. A second pass turns those longs back into characters. A PairHolder
 * carries the key and the running index through every reflective call.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.pay.paymenttype

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import reflection.MethodLookup
import app.reflect.PairHolder
import com.veldarex.shared.databinding.FragmentPaymentTypeSelectionBinding
import java.lang.reflect.Method
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.math.sign

/**
 * Arity 3 matches Function3, and the owner class is the binding type the lambda inflates.
 */
internal object BindingInflater : FunctionReferenceImpl(
    3,
    FragmentPaymentTypeSelectionBinding::class.java,
    decodeName(Color.rgb(0, 0, 0) + 16838903, charArrayOf()),
    decodeName(27690 - SystemClock.elapsedRealtimeNanos().sign, charArrayOf()),
    0
), Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {
    /**
     * The return type is narrower than the declared Any?, so callers holding this object directly
     * get the binding without a cast.
     */
    override fun invoke(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): FragmentPaymentTypeSelectionBinding =
        FragmentPaymentTypeSelectionBinding.inflate(inflater, group, attachToParent)
}

/**
 * Each transformed value is XORed with this key combined with a fixed constant, so changing it
 * changes every decoded character.
 */
private var frameKey: Long = 7578995619820539943
private fun decodeName(key: Int, cs: CharArray): String {
    val os = arrayOfNulls<Any>(1)
    decodeString(key, cs, os)
    // The cast assumes decodeString always leaves a String in the first slot, and intern() lets
    // equal names share one instance.
    return (os[0] as String).intern()
}
// Decodes the characters through reflectively resolved helpers; the result is stored in os[0].
private fun decodeString(key: Int, cs: CharArray, os: Array<Any?>) {
    val om = PairHolder()
    om.frame = key
    val length = cs.size
    val ls = LongArray(length)
    om.index = 0
    
    // The first pass stores one long per character and moves to the conversion pass once the index
    // reaches the end of the array.
    while(true) {
        if (om.index >= cs.size) {
            val cs1 = CharArray(length)
            // Both passes share the holder's index, so it is reset here.
            om.index = 0
            while (true) {
                if (om.index >= cs.size) {
                    os[0] = String(cs1)
                    return
                }
                // Only the low 16 bits of each long survive the conversion to Char.
                cs1[om.index] = ls[om.index].toInt().toChar()
                try {
                    // This helper receives only the holder, so the loop ends only if that call
                    // advances om.index.
                    val os1 = arrayOf(om, om)
                    ((MethodLookup.getCachedMethod(2115236661)
                        ?: MethodLookup.loadMethod(30 - (ViewConfiguration.getLongPressTimeout() shr 16), (TextUtils.getCapsMode("", 0, 0) + 6), KeyEvent.normalizeMetaState(0).toChar(), -1065380181, false, "", arrayOf(Any::class.java, Any::class.java))) as Method)
                        .invoke(null, *os1)
                } catch (e: Throwable) {
                    // Reflective invocation wraps thrown exceptions, so the underlying cause is
                    // rethrown when there is one.
                    throw e.cause ?: e
                }
            }
        }
        // The index is captured before the advancing call, so the result lands in the slot of the
        // character just read.
        val i2 = om.index
        
        val c = cs[om.index]
        try {
            val os1 = arrayOfNulls<Any>(3)
            os1[2] = om
            os1[1] = om
            os1[0] = c.code
            val o1 = (MethodLookup.getCachedMethod(-80743950)
                ?: MethodLookup.loadMethod(36 - (ViewConfiguration.getScrollDefaultDelay() shr 16), (ExpandableListView.getPackedPositionForGroup(0).sign + 6), (36910 - KeyEvent.normalizeMetaState(0)).toChar(), 1162056812, false, "", arrayOf(Int::class.javaPrimitiveType, Any::class.java, Any::class.java))) as Method
            ls[i2] = (o1.invoke(null, *os1) as Long) xor (frameKey xor 0x2513b1a0286094e7)
            val os2 = arrayOf<Any>(om, om)
            ((MethodLookup.getCachedMethod(2115236661)
                ?: MethodLookup.loadMethod(30 + (ViewConfiguration.getScrollBarSize() shr 8), (6 - TextUtils.getCapsMode("", 0, 0)), (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(), -1065380181, false, "", arrayOf(Any::class.java, Any::class.java))) as Method)
                .invoke(null, *os2)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
}
