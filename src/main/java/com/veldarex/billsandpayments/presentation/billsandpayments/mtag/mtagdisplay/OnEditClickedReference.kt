/*
 * Wraps a bound call to DisplayMTagBillFragment.onEditClicked as a one-argument Kotlin function
 * reference, so a GnbBillListDTO passed to invoke reaches the fragment held as receiver. The
 * reference's name and signature strings are built at construction by decodeString, which sends
 * each input char through two static helpers fetched from MethodLookup and returns the String in
 * out[0]. The companion counters are shared by every instance and updated modulo 128; they choose
 * branches but pass no data to onEditClicked.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.mtagdisplay

import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.data.model.paymentsmodels.GetOneBillPaymentList
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl
import reflect.MethodLookup
import app.reflect.PairHolder

/**
 * FunctionReferenceImpl takes arity 1, the bound receiver, the owner class, then the name and
 * signature strings; the final 0 is the flags value.
 */
internal class OnEditClickedReference(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    DisplayMTagBillFragment::class.java,
    run {
        /**
         * The seed subtracts the sign of elapsed time since boot, which is positive while running,
         * giving 49104 - 1 = 49103.
         */
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val out = arrayOfNulls<Any>(1)
        /**
         * An empty char array skips both loops in decodeString, so no helper is looked up and
         * out[0] gets a zero-length String.
         */
        decodeString(
            49104 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
            CharArray(0),
            out
        )
        (out[0] as String).intern()
    },
    run {
        val out = arrayOfNulls<Any>(1)
        // Shifting the scroll bar size right by 8 leaves any size under 256 at 0, so the seed
        // stays 34019.
        decodeString(34019 - (ViewConfiguration.getScrollBarSize() shr 8), CharArray(0), out)
        (out[0] as String).intern()
    },
    0
), Function1<GetOneBillPaymentList.GnbBillListDTO, Any?> {

    // receiver is the constructor argument cast back to DisplayMTagBillFragment, so any other
    // receiver type fails with ClassCastException.
    override fun invoke(dto: GetOneBillPaymentList.GnbBillListDTO) {
        lastFrameSlot = (stackFrameCount + 1) % 128
        val check = stackFrameCount + 73
        lastFrameSlot = check % 128
        // stackFrameCount is not changed in this class, so check is 0 + 73 = 73, which is odd, and
        // control reaches the single onEditClicked call after this block.
        if (check % 2 == 0) {
            (receiver as DisplayMTagBillFragment).onEditClicked(dto)
            throw NullPointerException()
        }
        (receiver as DisplayMTagBillFragment).onEditClicked(dto)
        lastFrameSlot = (stackFrameCount + 5) % 128
    }

    companion object {
        // Counters that only feed opaque branch checks.
        private var sequenceOffset = 0
        private var sequenceIndex = 1
        private var stackFrameCount = 0
        private var lastFrameSlot = 1
        /**
         * Used only XORed with a second constant, forming the mask applied to every value
         * decodeString produces.
         */
        private val decodeKey = 44260356178438127L

        // Decodes the given chars through reflectively resolved helpers and stores the result in out[0].
        private fun decodeString(seed: Int, chars: CharArray, out: Array<Any?>) {
            // holder carries the seed and the current index, and each reflective helper receives
            // it as both object arguments.
            val holder = PairHolder()
            holder.seed = seed
            val length = chars.size
            // Holds one 64-bit result per input char until the second loop narrows it back to a
            // char.
            val values = LongArray(length)
            holder.index = 0
            // Nothing in this loop changes holder.index directly, so it ends only if the helper
            // invoked after the XOR advances it.
            while (holder.index < chars.size) {
                val position = holder.index
                val c = chars[holder.index]
                val mixed: Long
                try {
                    // The helper is fetched by numeric id and built with MethodLookup.create only
                    // when lookup returns null; its parameters are (Int, Object, Object).
                    var method: Any? = MethodLookup.lookup(-80743950)
                    if (method == null) {
                        // resolveSize(0, 0) returns 0 and getMinVolume() returns 0.0f, so the
                        // first two arguments are 36 and 6.
                        val resolveSize = 36 - View.resolveSize(0, 0)
                        val minVolume = AudioTrack.getMinVolume()
                        method = MethodLookup.create(
                            resolveSize,
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 6,
                            (TextUtils.indexOf("", "", 0, 0) + 36910).toChar(),
                            1162056812,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                        )
                    }
                    // A null target makes Method.invoke call a static method; the char code and
                    // holder go in and a Long comes out.
                    mixed = (method as Method).invoke(null, c.code, holder, holder) as Long
                } catch (e: Throwable) {
                    // Reflection wraps a helper's failure in InvocationTargetException; rethrowing
                    // its cause surfaces the helper's own exception, or the reflective error
                    // itself when there is no cause.
                    throw e.cause ?: e
                }
                // Only the low 16 bits survive the later toInt().toChar(), so only those bits of
                // the mask change the output char.
                values[position] = mixed xor (decodeKey xor 0x2513b1a0286094e7L)
                try {
                    var method: Any? = MethodLookup.lookup(2115236661)
                    if (method == null) {
                        // With these arguments the three platform calls return 0, 0 and 0.0, so
                        // the helper is created with 30, 6 and a zero char.
                        val indexOf = TextUtils.indexOf("", "", 0) + 30
                        val packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L) + 6
                        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        method = MethodLookup.create(
                            indexOf,
                            packedPositionGroup,
                            (if (convertQuartSecToDecDegrees > 0.0) 1
                            else if (convertQuartSecToDecDegrees == 0.0) 0 else -1).toChar(),
                            -1065380181,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Each pass sets sequenceIndex to (sequenceOffset + 119) % 128, for example 119
                // when sequenceOffset is 0.
                val step = sequenceOffset + 119
                sequenceIndex = step % 128
            }
            val decoded = CharArray(length)
            holder.index = 0
            // After one first-loop pass from sequenceOffset 0, this gives (119 + 37) % 128 = 28.
            val step = sequenceIndex + 37
            sequenceOffset = step % 128
            while (holder.index < chars.size) {
                // sequenceOffset only ever takes even values and sequenceIndex odd ones, so check
                // is odd, as with 28 + 81 = 109, and each char is written by the path after this
                // block.
                val check = sequenceOffset + 81
                sequenceIndex = check % 128
                if (check % 2 == 0) {
                    decoded[holder.index] = values[holder.index].toInt().toChar()
                    try {
                        var method: Any? = MethodLookup.lookup(2115236661)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            method = MethodLookup.create(
                                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 29,
                                5 - ExpandableListView.getPackedPositionChild(0L),
                                (Process.myPid() shr 22).toChar(),
                                -1065380181,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val unreachable = 89 / 0
                    continue
                }
                // The Long is narrowed to its low 16 bits to form the char at holder.index.
                decoded[holder.index] = values[holder.index].toInt().toChar()
                try {
                    var method: Any? = MethodLookup.lookup(2115236661)
                    if (method == null) {
                        // lastIndexOf on an empty string returns -1, so the first argument is 29 +
                        // 1 = 30.
                        method = MethodLookup.create(
                            29 - TextUtils.lastIndexOf("", '0'),
                            KeyEvent.getDeadChar(0, 0) + 6,
                            KeyEvent.keyCodeFromString("").toChar(),
                            -1065380181,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // A new String is built from the decoded chars and returned through out[0], which
            // callers cast to String.
            out[0] = String(decoded)
        }
    }
}
