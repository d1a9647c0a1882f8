/*
 * Wraps navigateBack on a given fragment as a zero-argument function reference whose name and
 * signature strings are built by decodeStringOf when the object is constructed. Invoking it calls
 * invoke_2, which casts the bound receiver to PayQRDetailsFragment, navigates back, and then
 * returns Unit. Both methods advance the shared companion counters resultCounter and callCounter
 * modulo 128, and each method throws NullPointerException on one parity of its step.
 * decodeStringStatic builds a string from per-character values produced by two helper methods
 * found through MethodLookup, with one PairHolder carrying the seed and index across those calls.
 */
package app.com.brd.ui.payment.qrcodepay.send.pay

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.extensions.navigateBack
import java.lang.reflect.Method
import kotlin.jvm.internal.AdaptedFunctionReference
import reflect.MethodLookup
import app.reflect.PairHolder

/**
 * The fragment becomes the bound receiver, and invoke_2 later reads it back and casts it, so
 * passing anything other than a PayQRDetailsFragment makes invoke_2 fail.
 */
internal class PayQRDetailsFragmentOnBackPressed1(fragment: Any?) :
    AdaptedFunctionReference(
        0,
        fragment,
        // The owner is the Kotlin file facade, which Kotlin sources cannot name directly.
        Class.forName("com.veldarex.shared.extensions.ExtFragmentKt"),
        decodeStringOf(23143 - (Process.myTid() shr 22)),
        decodeStringOf(9859 - TextUtils.getCapsMode("", 0, 0)),
        9
    ), Function0<Any?> {

    override fun invoke(): Any? {
        // Trace from the starting values: callCounter 1 gives step 88, so resultCounter is 88 and
        // parity is 0. invoke_2 then sets resultCounter to 10 and callCounter to 83, and next
        // makes callCounter 73, so the first call returns Unit without throwing.
        val step = callCounter + 87
        resultCounter = step % 128
        val parity = step % 2
        invoke_2()
        // The check runs after invoke_2, so back navigation has already happened by the time an
        // odd step throws.
        if (parity != 0) {
            throw NullPointerException()
        }
        val next = resultCounter + 63
        callCounter = next % 128
        return Unit
    }

    /**
     * Does the actual navigation and advances the same shared counters as invoke, so the two
     * methods change each other's later parities.
     */
    fun invoke_2() {
        val step = callCounter + 9
        resultCounter = step % 128
        (receiver as PayQRDetailsFragment).navigateBack()
        val next = resultCounter + 73
        callCounter = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        // Counters updated by the obfuscator's opaque predicates.
        private var indexA = 0
        private var indexB = 1
        private var resultCounter = 0
        private var callCounter = 1
        /**
         * Not reassigned in this code. Each branch of decodeStringStatic combines it with its own
         * fixed constant.
         */
        private var stringKey = 5090291835947978930L

        /**
         * Hides the out-parameter form: it allocates a one-slot array, lets decodeStringStatic
         * fill it, and interns the result so that equal names share one String instance.
         */
        private fun decodeStringOf(seed: Int): String {
            val objArray: Array<Any?> = arrayOfNulls(1)
            decodeStringStatic(seed, charArrayOf(), objArray)
            return (objArray[0] as String).intern()
        }

        // Rebuilds an obfuscated string through reflectively resolved helper methods.
        @Throws(Throwable::class)
        private fun decodeStringStatic(
            seed: Int,
            data: CharArray,
            out: Array<Any?>
        ) {
            // One PairHolder carries the seed and the running index and is passed to every helper
            // call, so all helpers read and update the same state.
            val om = PairHolder()
            om.seed = seed
            val length = data.size
            val ls = LongArray(length)
            om.index = 0
            // The loop body never increments om.index itself. It moves forward only through the
            // helper that is invoked after each element.
            while (om.index < data.size) {
                // indexA is not written in this loop, so i, and with it the chosen branch, stays
                // the same for every element of one call. Only indexB changes.
                val i = indexA + 23
                indexB = i % 128
                if (i % 2 == 0) {
                    val target = om.index
                    val cVar = data[om.index]
                    val l2 = try {
                        val method = MethodLookup.findCached(-80743950)
                            ?: MethodLookup.resolve(
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 36,
                                5 - TextUtils.lastIndexOf("", '0', 0),
                                (36909 - Process.getGidForName("")).toChar(),
                                1162056812, false, "",
                                arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                            )
                        (method as Method).invoke(null, cVar.code, om, om) as Long
                    } catch (th3: Throwable) {
                        // Method.invoke wraps the helper's exception, so its cause is rethrown to
                        // surface the original error. If there is no cause, the wrapper itself is
                        // thrown.
                        throw th3.cause ?: th3
                    }
                    // This branch scales the helper's value by a multiplier derived from the key.
                    // Long multiplication wraps silently on overflow.
                    ls[target] = l2 * (stringKey - 2671674305391138023L)
                    try {
                        val method = MethodLookup.findCached(2115236661)
                            ?: MethodLookup.resolve(
                                30 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                5 - ExpandableListView.getPackedPositionChild(0L),
                                Drawable.resolveOpacity(0, 0).toChar(), -1065380181, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        (method as Method).invoke(null, om, om)
                    } catch (th3: Throwable) {
                        throw th3.cause ?: th3
                    }
                } else {
                    val target = om.index
                    val cVar2 = data[om.index]
                    val l2 = try {
                        val method = MethodLookup.findCached(-80743950)
                            ?: MethodLookup.resolve(
                                TextUtils.lastIndexOf("", '0') + 37,
                                5 - ImageFormat.getBitsPerPixel(0),
                                (CdmaCellLocation.convertQuartSecToDecDegrees(0).let {
                                    if (it > 0.0) 1 else if (it == 0.0) 0 else -1
                                } + 36910).toChar(),
                                1162056812, false, "",
                                arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                            )
                        (method as Method).invoke(null, cVar2.code, om, om) as Long
                    } catch (th3: Throwable) {
                        throw th3.cause ?: th3
                    }
                    // The other branch uses XOR instead of multiplication, with a mask built from
                    // stringKey and a second constant.
                    ls[target] = l2 xor (stringKey xor 0x2513b1a0286094e7L)
                    try {
                        val method = MethodLookup.findCached(2115236661)
                            ?: MethodLookup.resolve(
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 30,
                                (Process.myPid() shr 22) + 6,
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(), -1065380181, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        (method as Method).invoke(null, om, om)
                    } catch (th3: Throwable) {
                        throw th3.cause ?: th3
                    }
                }
            }
            val cArr = CharArray(length)
            om.index = 0
            while (om.index < data.size) {
                // This loop writes indexA but only reads indexB, so the same value is stored on
                // every pass.
                val i2 = indexB + 111
                indexA = i2 % 128
                // Keeps only the low 16 bits of each long as a char. For example, 0x10041 becomes
                // 0x0041.
                cArr[om.index] = ls[om.index].toInt().toChar()
                try {
                    val method = MethodLookup.findCached(2115236661)
                        ?: MethodLookup.resolve(
                            Color.alpha(0) + 30,
                            5 - ExpandableListView.getPackedPositionChild(0L),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(), -1065380181, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, om, om)
                } catch (th3: Throwable) {
                    throw th3.cause ?: th3
                }
            }
            // The result is handed back through out[0] rather than returned.
            out[0] = String(cArr)
        }
    }
}
