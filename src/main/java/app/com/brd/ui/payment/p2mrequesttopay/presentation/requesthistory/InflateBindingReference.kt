/*
 * Supplies a three-argument function object that inflates FragmentP2mRequestHistoryBinding from a
 * LayoutInflater, an optional parent and an attach flag, with its name and signature text produced
 * by decodeChars. decodeChars passes each input character through helpers found by reflection,
 * which share one PairHolder carrying the seed and the current index. It masks each result with a
 * fixed key and then turns the values into a String. The counters lastSlot and nextSlot are only
 * touched while decoding and do not affect its output.
 */
package app.com.brd.ui.payment.p2mrequesttopay.presentation.requesthistory

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import app.com.brd.databinding.FragmentP2mRequestHistoryBinding
import reflect.MethodLookup
import app.reflect.PairHolder
import java.lang.reflect.Method
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 3 and the binding class as owner let this object stand in for a reference to the binding's
 * inflate method wherever a Function3 of these argument types is expected.
 */
internal object InflateBindingReference: FunctionReferenceImpl(3, FragmentP2mRequestHistoryBinding::class.java, decodeName(), decodeSignature(), 0), Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {
    private var stateA = 1
    private var stateB = 1
    private var stateC = 0
    private var stateD = 0

    /**
     * With stateB at 1, next is 58, which is even, so construction does not throw.
     */
    init {
        val next: Int = stateB + 57
        stateC = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * stateA is only read in this object, so next is always 84 here; the odd branch is not taken
     * and the freshly inflated binding is returned.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentP2mRequestHistoryBinding {
        val i: kotlin.Int = 2 % 2
        val next: kotlin.Int = stateA + 83
        stateD = next % 128
        if (next % 2 != 0) {
            FragmentP2mRequestHistoryBinding.inflate(inflater, parent, attachToParent)
            throw NullPointerException()
        }
        return FragmentP2mRequestHistoryBinding.inflate(inflater, parent, attachToParent)
    }
}

/**
 * Updated in the second decoding loop; the decoded characters never depend on these counters.
 */
private var lastSlot: Int = 0
private var nextSlot: Int = 1
/**
 * XORed with a second constant in decodeChars to form the mask applied to every decoded value.
 */
private var keySeed: Long = 6243432640019746587L

private fun decodeName(): String {
    val n = ExpandableListView.getPackedPositionForGroup(0)
    // Subtracts the sign of the packed position (-1, 0 or 1) from the base before it becomes the
    // seed.
    val p2 = 31963 - (if (n < 0L) -1 else if (n == 0L) 0 else 1)
    val d = arrayOfNulls<Any>(1)
    // The result comes back through the one-slot array and is interned, so equal names share one
    // instance.
    decodeChars(p2, charArrayOf(), d)
    return (d[0] as String).intern()
}

private fun decodeSignature(): String {
    val e1 = 33091 - View.resolveSizeAndState(0, 0, 0)
    val d2 = arrayOfNulls<Any>(1)
    decodeChars(e1, charArrayOf(), d2)
    return (d2[0] as String).intern()
}

// Decodes the given characters through reflectively resolved helpers and stores the text in d[0]
private fun decodeChars(seed: Int, s: CharArray, d: Array<Any?>) {
    // One holder carries both the seed and the loop index and is handed to every helper call, so
    // the helpers read and advance shared state.
    val holder = PairHolder()
    holder.seed = seed
    val length: Int = s.size
    val values = LongArray(length)
    holder.index = 0
    // Nothing in this body increments holder.index directly; the loop ends only because the second
    // helper call advances it through the holder.
    while (holder.index < s.size) {
        val position: Int = holder.index
        val e: Char = s[holder.index]
        val value: Long = try {
            // A helper is looked up by numeric id first and loaded with explicit parameter types
            // only when that lookup returns null.
            var method = MethodLookup.find(-80743950)
            if (method == null) {
                method = MethodLookup.load(36 - TextUtils.getOffsetAfter("", 0),
                        KeyEvent.getDeadChar(0, 0) + 6, (TextUtils.indexOf("", '0', 0, 0) + 36911).toChar(),
                        1162056812, false, "", arrayOf(Int::class.javaPrimitiveType, Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, e.code, holder, holder) as Long
        } catch (t: Throwable) {
            // Reflection wraps a helper's exception, so its cause is rethrown to surface the
            // original error, or t itself when there is no cause.
            throw t.cause ?: t
        }
        // The value is stored at the position captured before the helper call, since that call
        // receives the holder and may move the index.
        values[position] = value xor (keySeed xor 0x2513b1a0286094e7L)
        try {
            var method = MethodLookup.find(2115236661)
            if (method == null) {
                method = MethodLookup.load(30 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        6 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(), -1065380181, false, "",
                        arrayOf(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, holder, holder)
        } catch (t: Throwable) {
            throw t.cause ?: t
        }
    }
    val s2 = CharArray(length)
    holder.index = 0
    // The index is reset so this pass walks the same positions, again relying on the helper call
    // to advance it.
    while (holder.index < s.size) {
        val k: Int = nextSlot + 73
        lastSlot = k % 128
        // Only the low 16 bits of each masked value survive the conversion to Char.
        s2[holder.index] = values[holder.index].toInt().toChar()
        try {
            var method = MethodLookup.find(2115236661)
            if (method == null) {
                method = MethodLookup.load(30 - Color.argb(0, 0, 0, 0), 5 - TextUtils.lastIndexOf("", '0', 0),
                        (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(), -1065380181, false, "",
                        arrayOf(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, holder, holder)
        } catch (t: Throwable) {
            throw t.cause ?: t
        }
        val k3: Int = nextSlot + 79
        lastSlot = k3 % 128
    }
    d[0] = String(s2)
}
