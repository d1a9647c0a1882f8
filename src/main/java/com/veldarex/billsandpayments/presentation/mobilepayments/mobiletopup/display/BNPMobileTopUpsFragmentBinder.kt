/*
 * Supplies a three-argument function object that inflates BnpFragmentMobileTopUpsBinding from a
 * LayoutInflater, an optional parent and an attach flag, shared through INSTANCE. The
 * function-reference name and signature given to the superclass are produced while INSTANCE is
 * built, by decodeString. decodeString runs each input character through a method found by
 * reflection via MethodLookup, XORs the result with a key derived from keyMask, and narrows it
 * back to a character. Companion counters are mutable state shared by every instance and updated
 * on each invoke and decode.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.display

import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewConfiguration
import android.view.ViewGroup
import com.veldarex.billsandpayments.databinding.BnpFragmentMobileTopUpsBinding
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl
import reflect.MethodLookup
import app.reflect.PairHolder

/**
 * Function reference that inflates [BnpFragmentMobileTopUpsBinding] for [BNPMobileTopUpsFragment].
 */
internal class BNPMobileTopUpsFragmentBinder :
    FunctionReferenceImpl(
        3,
        BnpFragmentMobileTopUpsBinding::class.java,
        decodeAt(
            45943 - KeyEvent.normalizeMetaState(0),
            CharArray(0)
        ).intern(),
        decodeAt(
            26839 + (ViewConfiguration.getFadingEdgeLength() shr 16),
            CharArray(0)
        ).intern(),
        0
    ),
    Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {

    /**
     * Delegates to the generated inflate and returns its binding; the companion counters are
     * updated before and after inflation.
     */
    override fun invoke(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attachToParent: Boolean,
    ): BnpFragmentMobileTopUpsBinding {
        // Counters wrap into 0..127 via % 128; frameSeed feeds the second update, so the two
        // assignments must stay in this order.
        val i1 = counterBase + 109
        frameSeed = i1 % 128
        val binding = BnpFragmentMobileTopUpsBinding.inflate(inflater, group, attachToParent)
        val i3 = frameSeed + 111
        counterBase = i3 % 128
        // With the initial counterBase 0, the first call sets frameSeed to 109, then i3 is 109 +
        // 111 = 220, so counterBase becomes 92 and the even i3 lets the binding return.
        if (i3 % 2 != 0) {
            throw NullPointerException()
        }
        return binding
    }

    companion object {
        private var nextSlot = 0

        private var nextCursor = 1

        private var frameSeed = 1

        /**
         * Read at the first XOR step of decodeString; it is declared above INSTANCE so that it is
         * already initialized when the constructor calls decodeAt.
         */
        private var keyMask = -5033853028037011161L

        private var slotBase = 0

        private var counterBase = 0

        private var initFlag = 1

        /**
         * Property initializers and init blocks run in textual order, so this constructor, and its
         * two decodeAt calls, run after the fields above and before the init block below.
         */
        @JvmField
        val INSTANCE = BNPMobileTopUpsFragmentBinder()

        /**
         * With slotBase 0, i is 85, initFlag becomes 85 and the odd value skips the throw.
         */
        init {
            val i = slotBase + 85
            initFlag = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Wraps decodeString's out-parameter style: the one-element array receives the result, and
         * the cast holds because decodeString either fills os[0] or throws.
         */
        private fun decodeAt(slot: Int, cs: CharArray): String {
            val os = arrayOfNulls<Any>(1)
            decodeString(slot, cs, os)
            return os[0] as String
        }

        /**
         * Decodes [cs] with the key [slot] through reflectively resolved helpers and stores the result in os[0].
         * The helper calls advance the holder's index.
         */
        private fun decodeString(slot: Int, cs: CharArray, os: Array<Any?>) {
            try {
                val om = PairHolder()
                om.seed = slot
                val ls = LongArray(cs.size)
                val i = 0
                om.index = i
                // The loop body never increments om.index itself, so the loop ends only because
                // the second reflective call moves it.
                while (om.index < cs.size) {
                    val i1 = om.index
                    val cInt = cs[om.index].code
                    val objArr = arrayOf(
                        cInt as Any,
                        om as Any,
                        om as Any
                    )
                    // A cache miss falls back to loadMethod with arguments computed from framework
                    // calls; the lookup is repeated on every character until the cache returns a
                    // method.
                    var mInvMethod = MethodLookup.cachedMethod(-80743950)
                    if (mInvMethod == null) {
                        val clsArr = arrayOf(
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        val complexToFloat = TypedValue.complexToFloat(0)
                        mInvMethod = MethodLookup.loadMethod(
                            36 + (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                            7 + TextUtils.indexOf("", '0', 0),
                            (36909 - TextUtils.indexOf("", '0')).toChar(),
                            1162056812,
                            false,
                            "",
                            clsArr
                        )
                    }
                    // Invoked with a null receiver, so the resolved method is static; its result
                    // must be a boxed Long or the cast throws.
                    val j = (mInvMethod as Method).invoke(null, *objArr) as Long
                    // Both XOR operands are constants, so every character is masked with the same
                    // 64-bit key.
                    ls[i1] =
                        j xor (keyMask xor 0x2513b1a0286094e7L)
                    val obj = arrayOf(
                        om as Any,
                        om as Any
                    )
                    var mInvMethod1 = MethodLookup.cachedMethod(2115236661)
                    if (mInvMethod1 == null) {
                        val touchSlop =
                            (ViewConfiguration.getTouchSlop() shr 8) + 30

                        val priority = Process.getThreadPriority(0)

                        val indexOf1 =
                            TextUtils.indexOf("", '0', 0, 0) + 1
                        val clsArr1 = arrayOf(
                            Any::class.java,
                            Any::class.java
                        )
                        mInvMethod1 = MethodLookup.loadMethod(
                            touchSlop,
                            6 - (priority + 20 shr 6),
                            indexOf1.toChar(),
                            -1065380181,
                            false,
                            "",
                            clsArr1
                        )
                    }
                    (mInvMethod1 as Method).invoke(null, *obj)
                }
                val cs1 = CharArray(ls.size)
                val i2 = 0
                om.index = i2
                // Starting from nextCursor 1, nextSlot becomes 68, and inside the loop nextCursor
                // becomes (68 + 51) % 128 = 119.
                nextSlot = (nextCursor + 67) % 128
                while (om.index < cs1.size) {
                    nextCursor = (nextSlot + 51) % 128
                    // toInt().toChar() keeps only the low 16 bits of each long, discarding any
                    // higher bits left after the XOR.
                    cs1[om.index] =
                        ls[om.index].toInt().toChar()
                    val os1 = arrayOf(
                        om as Any,
                        om as Any
                    )
                    var mInvMethod2 = MethodLookup.cachedMethod(2115236661)
                    if (mInvMethod2 == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val mode =
                            31 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                        val mode1 =
                            6 - (KeyEvent.getMaxKeyCode() shr 16)

                        val indexOf2 =
                            (-1 - TextUtils.lastIndexOf("", '0')).toChar()
                        val clsArr2 = arrayOf(
                            Any::class.java,
                            Any::class.java
                        )
                        mInvMethod2 = MethodLookup.loadMethod(
                            mode,
                            mode1,
                            indexOf2,
                            -1065380181,
                            false,
                            "",
                            clsArr2
                        )
                    }
                    (mInvMethod2 as Method).invoke(null, *os1)
                }
                // Reached only after both passes finish, so os[0] is never left partly filled.
                os[0] = String(cs1)
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException;
                // rethrowing the cause surfaces the helper's own exception, and an exception
                // without a cause is rethrown unchanged.
                val cause = e.cause ?: throw e
                throw cause
            }
        }
    }
}
