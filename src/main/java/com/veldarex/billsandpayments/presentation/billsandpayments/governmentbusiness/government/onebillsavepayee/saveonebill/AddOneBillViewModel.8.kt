/*
 * Defines a view model whose one shown event, NavigateToPayOnlineScreen, carries a bill entry, its
 * bill data and an optional message, with accessors, copy, destructuring, equality, hashing and a
 * text form. Most of these methods also step flowCounter and flowState. Both live in the event's
 * companion object, so all instances share them, and each is kept in 0..127 by modulo 128.
 * toString builds its labels through the companion's decode helper, which writes into a one-slot
 * array and relies on methods that MethodLookup resolves reflectively and that work on a shared
 * PairHolder.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.government.onebillsavepayee.saveonebill

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.GetBillData
import java.lang.reflect.Method
import reflect.MethodLookup
import app.reflect.PairHolder

/**
 * Holds a bill entry and the GetBillData it belongs to; the nested sealed class defines the events
 * tied to this view model.
 */
class AddOneBillViewModel : BaseViewModel {
    private val data: GetBillData.GnbBillList
    private val billData: GetBillData

    /**
     * Being sealed, a when over these events can be exhaustive; NavigateToPayOnlineScreen is the
     * case shown.
     */
    sealed class AddOneBillListEvent {

        /**
         * Fields are private and read through getBill, getBillData and getMsg or destructured in
         * the order bill, billData, msg.
         */
        class NavigateToPayOnlineScreen(
            private val bill: GetBillData.GnbBillList,
            private val billData: GetBillData,
            private val msg: String?
        ) : AddOneBillListEvent() {

            fun getBill(): GetBillData.GnbBillList {
                // Counter trace from the start values, flowCounter 1: step is 10, so flowState
                // becomes 10; next is 53, so flowCounter becomes 53.
                val step = flowCounter + 9
                val state = step % 128
                flowState = state
                val bill = this.bill
                val next = state + 43
                flowCounter = next % 128
                if (next % 2 == 0) {
                    33 / 0
                }
                return bill
            }

            fun getBillData(): GetBillData {
                // Unlike getBill, this reads flowState and writes only flowCounter; with flowState
                // 0 the step is 119 and flowCounter becomes 119.
                val step = flowState + 119
                flowCounter = step % 128
                val parity = step % 2
                val billData = this.billData
                if (parity == 0) {
                    64 / 0
                }
                return billData
            }

            fun getMsg(): String? {
                // msg is returned as stored, and null is a valid value that callers must handle.
                val step = flowCounter + 31
                val state = step % 128
                flowState = state
                val msg = this.msg
                val next = state + 65
                flowCounter = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                return msg
            }

            override fun toString(): String {
                val bill = this.bill
                val billData = this.billData
                val msg = this.msg
                val prefixOut = arrayOfNulls<Any>(1)
                // decode returns nothing, so each label arrives in a one-element array; the key is
                // a constant adjusted by a platform value, and the cast assumes decode filled slot
                // 0.
                decode(53639 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), charArrayOf(), prefixOut)
                val prefix = (prefixOut[0] as String).intern()
                // Output order is prefix, bill, billData label, billData, msg label, msg, suffix;
                // a null msg is appended by StringBuilder as the text null.
                val builder = StringBuilder(prefix).append(bill)
                val billDataLabelOut = arrayOfNulls<Any>(1)
                decode(((Process.getThreadPriority(0) + 20) shr 6) + 37483, charArrayOf(), billDataLabelOut)
                val builder1 = builder.append((billDataLabelOut[0] as String).intern()).append(billData)
                val msgLabelOut = arrayOfNulls<Any>(1)
                decode(60289 - View.getDefaultSize(0, 0), charArrayOf(), msgLabelOut)
                val builder2 = builder1.append((msgLabelOut[0] as String).intern()).append(msg)
                val suffixOut = arrayOfNulls<Any>(1)
                // Only this call passes a non-empty char array, so only the suffix goes through
                // decode's per-character loops.
                decode((ViewConfiguration.getScrollDefaultDelay() shr 16) + 33049, charArrayOf('\ue954'), suffixOut)
                val result = builder2.append((suffixOut[0] as String).intern()).toString()
                val step = flowState + 9
                flowCounter = step % 128
                return result
            }

            override fun hashCode(): Int {
                val step = flowState + 119
                flowCounter = step % 128
                val billHash = bill.hashCode()
                val billDataHash = billData.hashCode()
                val msg = this.msg
                val msgHash: Int
                // A null msg contributes 0, so the hash never dereferences it.
                if (msg == null) {
                    val next = flowCounter + 41
                    flowState = next % 128
                    msgHash = 0
                } else {
                    msgHash = msg.hashCode()
                }
                // Mixes the three field hashes with multiplier 31: with billHash 2, billDataHash 3
                // and no msg the result is (2*31+3)*31 = 2015.
                return (billHash * 31 + billDataHash) * 31 + msgHash
            }

            override fun equals(other: Any?): Boolean {
                val step = flowState + 91
                var state = step % 128
                flowCounter = state
                // Checks identity first, then type, then each field in declaration order; the
                // first mismatch returns false, and two null msg values compare equal.
                if (this === other) {
                    state += 99
                    flowState = state % 128
                    return true
                }
                if (other !is NavigateToPayOnlineScreen) {
                    return false
                }
                if (bill != other.bill) {
                    return false
                }
                if (billData != other.billData) {
                    return false
                }
                if (msg != other.msg) {
                    val next = flowCounter + 39
                    flowState = next % 128
                    return false
                }
                return true
            }

            /**
             * Each argument defaults to this instance's field, so copy(msg = null) keeps bill and
             * billData and clears only the message.
             */
            fun copy(
                bill: GetBillData.GnbBillList = this.bill,
                billData: GetBillData = this.billData,
                msg: String? = this.msg
            ): NavigateToPayOnlineScreen {
                val screen = NavigateToPayOnlineScreen(bill, billData, msg)
                val step = flowCounter + 67
                flowState = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                return screen
            }

            operator fun component3(): String? {
                val step = flowCounter + 5
                val state = step % 128
                flowState = state
                val msg = this.msg
                val next = state + 51
                flowCounter = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                return msg
            }

            /**
             * Reads flowCounter once and writes flowState twice, so only counter + 27 modulo 128
             * remains: starting from 1 that is 28.
             */
            operator fun component2(): GetBillData {
                val counter = flowCounter
                val step = counter + 67
                flowState = step % 128
                val billData = this.billData
                val next = counter + 27
                flowState = next % 128
                return billData
            }

            /**
             * Supplies the first destructured value; from flowState 0 it sets flowCounter to 83
             * and then flowState to 92.
             */
            operator fun component1(): GetBillData.GnbBillList {
                val step = flowState + 83
                val state = step % 128
                flowCounter = state
                val bill = this.bill
                val next = state + 9
                flowState = next % 128
                return bill
            }

            companion object {
                private var decodeCounter = 0
                private var decodeState = 1
                // Control-flow state counters.
                private var flowCounter = 1
                private var flowState = 0
                /**
                 * decode combines this with a second constant by xor and applies the result as a
                 * mask to each value the first reflective helper returns.
                 */
                private val decodeKey = 6475323741116923290L

                // Rebuilds a string from encoded characters through reflectively resolved helpers
                // and stores it in out[0].
                private fun decode(key: Int, chars: CharArray, out: Array<Any?>) {
                    // The holder carries the key and the running index and is passed as both
                    // object arguments to the reflective helpers.
                    val holder = PairHolder()
                    holder.key = key
                    val length = chars.size
                    val values = LongArray(length)
                    holder.index = 0
                    val step = decodeCounter + 117
                    decodeState = step % 128
                    // Nothing in this loop body assigns holder.index, so each pass moves on only
                    // if an invoked method changes it.
                    while (holder.index < chars.size) {
                        val position = holder.index
                        val c = chars[holder.index]
                        val value = try {
                            // The method is fetched from a cache by id and resolved only on a
                            // miss; changing the arguments built from platform calls changes what
                            // resolve is asked for.
                            var method: Any? = MethodLookup.cached(-80743950)
                            if (method == null) {
                                method = MethodLookup.resolve(
                                    View.MeasureSpec.getMode(0) + 36,
                                    6 - (ViewConfiguration.getEdgeSlop() shr 16),
                                    (36910 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(), 1162056812,
                                    false, "", arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, c.code, holder, holder) as Long
                        } catch (e: Throwable) {
                            // Reflective invoke wraps exceptions thrown by the target, so the
                            // cause is rethrown when present and callers see the helper's own
                            // exception.
                            throw e.cause ?: e
                        }
                        // Values are kept as masked Longs until the second pass turns them into
                        // characters.
                        values[position] = value xor (decodeKey xor 0x2513b1a0286094e7L)
                        try {
                            var method: Any? = MethodLookup.cached(2115236661)
                            if (method == null) {
                                // On a cache miss, the resolve arguments for the second helper
                                // come from the sign of AudioTrack.getMinVolume,
                                // TextUtils.lastIndexOf and the sign of
                                // TypedValue.complexToFraction.
                                val minVolume = AudioTrack.getMinVolume()
                                val first = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 30
                                val second = 5 - TextUtils.lastIndexOf("", '0')
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                method = MethodLookup.resolve(
                                    first, second,
                                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                                    -1065380181, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, holder, holder)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The second pass resets the index and converts each Long to Int and then to
                    // Char, which keeps the low 16 bits: 0x10041 becomes 0x0041.
                    val result = CharArray(length)
                    holder.index = 0
                    while (holder.index < chars.size) {
                        val next = decodeCounter + 109
                        decodeState = next % 128
                        if (next % 2 == 0) {
                            result[holder.index] = values[holder.index].toInt().toChar()
                            try {
                                val method: Any? = MethodLookup.cached(2115236661)
                                    ?: MethodLookup.resolve(
                                        30 - Color.argb(0, 0, 0, 0),
                                        6 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                        (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                                        -1065380181, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                    )
                                (method as Method).invoke(null, holder, holder)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            throw NullPointerException()
                        }
                        // After each character is written, the same helper id used in the first
                        // loop is invoked, and again only that call can change holder.index.
                        result[holder.index] = values[holder.index].toInt().toChar()
                        try {
                            // On a cache miss, resolve is called with the same id and types as
                            // above, with its numeric arguments built from other TextUtils and
                            // TypedValue calls.
                            var method: Any? = MethodLookup.cached(2115236661)
                            if (method == null) {
                                val first = TextUtils.indexOf("", "", 0, 0) + 30
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                method = MethodLookup.resolve(
                                    first,
                                    6 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                                    TextUtils.getOffsetBefore("", 0).toChar(), -1065380181, false, "",
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, holder, holder)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The characters become a new String in slot 0, which the callers cast and
                    // intern.
                    out[0] = String(result)
                }
            }
        }
    }

    companion object {
        private var keyChar: Char = '\u0000'
        private var seedChar: Char = '\u0000'
        private var stepCounter = 0
        private var stepState = 0
    }
}
