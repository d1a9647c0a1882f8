/*
 * Adapts a one-argument call into MakeDonationViewModel.exploreBtnClicked on a bound receiver, as
 * a Kotlin AdaptedFunctionReference whose name and signature strings come from decodeFirst and
 * decodeSecond at construction. Both pass a key and a char array to decodeString. That function
 * maps each char to a Long through a reflectively resolved helper, XORs it with a mask derived
 * from flagC, and then truncates each Long back to a char. Helpers are fetched from MethodLookup's
 * cache by integer id and resolved on a miss. The file-level counters are shared by all instances
 * and stepped on each call.
 */
package app.com.brd.ui.digitaltransaction.impact.makedonation

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.com.brd.ui.digitaltransaction.customModel.DonationType
import app.reflect.MethodLookup
import app.reflect.PairHolder
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * Parity state for decodeString: each call sets altCounterB to altCounterA + 3, and each character
 * sets altCounterA to altCounterB + 113, both modulo 128.
 */
private var altCounterA: Int = 0

private var altCounterB: Int = 1

/**
 * Base of both XOR masks in decodeString; it is never reassigned here, so the masks stay constant.
 */
private var flagC: Long = 7028195949996833971

/**
 * Together with flagE, stepped modulo 128 by the invoke overloads and shared by every instance.
 */
private var flagD: Int = 0

private var flagE: Int = 1

internal class RunOnInit5(receiver: Any?) :
    AdaptedFunctionReference(1, receiver, MakeDonationViewModel::class.java, decodeFirst(), decodeSecond(), 8), Function1<Any?, Any?> {
    public companion object {
        // Decodes the given characters into out[0], resolving the per-step helpers reflectively
        private fun decodeString(accessFrame: Int, cs: CharArray, out: Array<Any?>) {
            // om holds the key and the running index; nothing else in this method advances
            // om.index, so both loops rely on the (om, om) helper to move forward.
            val om = PairHolder()
            om.key = accessFrame
            val length = cs.size
            val ls = LongArray(length)
            om.index = 0
            // altCounterB is set once per call, so the parity test has the same value for every
            // character; with altCounterA even, as it starts, altCounterB is odd and the test is
            // even, for example 3 + 113 = 116.
            altCounterB = (altCounterA + 3) % 128
            while (om.index < cs.size) {
                val i3 = altCounterB + 113
                altCounterA = i3 % 128
                if (i3 % 2 != 0) {
                    val i4 = om.index
                    val c = cs[om.index]
                    // Each char code goes, together with om, to the helper cached under -80743950,
                    // which returns a Long.
                    val longValue = try {
                        val args = arrayOf<Any?>(c.code, om, om)
                        var method: Any? = MethodLookup.cached(-80743950)
                        if (method == null) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            method = MethodLookup.resolve(36
                                    - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
                                (ViewConfiguration.getEdgeSlop() shr 16) + 6,
                                (36910 - KeyEvent.normalizeMetaState(0)).toChar(), 1162056812, false, "",
                                arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        // Method.invoke wraps a helper's exception in InvocationTargetException,
                        // so the cause is rethrown to surface the helper's own exception.
                        throw e.cause ?: e
                    }
                    // The two branches differ only in the mask: flagC plus a constant here, and
                    // flagC XOR a constant in the other branch.
                    ls[i4] = longValue xor (flagC + 2671674305391138023L)
                    try {
                        val args = arrayOf<Any?>(om, om)
                        var method: Any? = MethodLookup.cached(2115236661)
                        if (method == null) {
                            val i5 = 30 - KeyEvent.getDeadChar(0, 0)
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            method = MethodLookup.resolve(i5,
                                7 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                                (android.os.Process.myTid() shr 22).toChar(), -1065380181, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val i4 = om.index
                    val c = cs[om.index]
                    val longValue = try {
                        val args = arrayOf<Any?>(c.code, om, om)
                        var method: Any? = MethodLookup.cached(-80743950)
                        if (method == null) {
                            method = MethodLookup.resolve(Color.blue(0) + 36,
                                5 - TextUtils.indexOf("", '0', 0, 0), (Color.red(0) + 36910).toChar(),
                                1162056812, false, "", arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    ls[i4] = longValue xor (flagC xor 0x2513b1a0286094e7L)
                    try {
                        val args = arrayOf<Any?>(om, om)
                        var method: Any? = MethodLookup.cached(2115236661)
                        if (method == null) {
                            val i5 = ExpandableListView.getPackedPositionGroup(0L) + 30
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            method = MethodLookup.resolve(i5,
                                7 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
                                (KeyEvent.getMaxKeyCode() shr 16).toChar(), -1065380181, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Second pass: toInt and then toChar keep only the low 16 bits of each masked Long, so
            // any higher bits set by the mask are dropped.
            val cs1 = CharArray(length)
            om.index = 0
            while (om.index < cs.size) {
                cs1[om.index] = ls[om.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(om, om)
                    var method: Any? = MethodLookup.cached(2115236661)
                    if (method == null) {
                        method = MethodLookup.resolve(30 - View.getDefaultSize(0, 0),
                            5 - TextUtils.lastIndexOf("", '0', 0, 0),
                            (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(), -1065380181, false,
                            "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // An empty input array skips both loops and yields a zero-length string; the result is
            // returned through out[0].
            out[0] = String(cs1)
        }

        /**
         * Supplies the reference name from key 5413 plus a platform-derived term, and interns it
         * so equal strings share one instance.
         */
        private fun decodeFirst(): String {
            val i = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 5413
            var cs = CharArray(0)
            val out = arrayOfNulls<Any?>(1)
            RunOnInit5.decodeString(i, cs, out)
            return (out[0] as String).intern()
        }

        /**
         * Supplies the signature from key 34840 plus the sign of the zoom-controls timeout, and
         * interns it in the same way.
         */
        private fun decodeSecond(): String {
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val i1 = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 34840
            var cs1 = CharArray(0)
            val out = arrayOfNulls<Any?>(1)
            RunOnInit5.decodeString(i1, cs1, out)
            return (out[0] as String).intern()
        }
    }

    /**
     * Function1 entry point; the argument must be a DonationType or the cast throws, and the typed
     * overload does the work.
     */
    override fun invoke(p1: Any?) {
        val i1 = flagE + 43
        flagD = i1 % 128
        invoke(p1 as DonationType)
        val i3 = flagE + 49
        flagD = i3 % 128
    }

    /**
     * Calls exploreBtnClicked on the bound receiver, which must be a MakeDonationViewModel for the
     * cast to succeed.
     */
    fun invoke(type: DonationType) {
        val i1 = flagE + 11
        flagD = i1 % 128
        (receiver as MakeDonationViewModel).exploreBtnClicked(type)
        val i3 = flagD + 109
        flagE = i3 % 128
        if (i3 % 2 == 0) {
            throw NullPointerException()
        }
    }
}
