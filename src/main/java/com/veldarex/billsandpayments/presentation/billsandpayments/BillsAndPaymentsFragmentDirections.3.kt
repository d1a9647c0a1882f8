/*
 * Supplies the navigation action from the bills-and-payments screen to the add-one-bill screen as
 * a NavDirections value that carries a required bill entry and an optional GetBillData. The
 * arguments getter packs both values into a Bundle. It picks putParcelable or putSerializable by
 * checking at runtime which interface each class implements. Every bundle key and every fixed
 * piece of toString text comes from the companion's decodeChars, which writes its string into
 * out[0]; each caller therefore allocates a one-slot array and casts the first element to String.
 * All instances share the companion's flowCounter and flowState, which every member reads and
 * rewrites modulo 128, so a call on one instance changes what later calls on any instance see.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.navigation.NavDirections
import com.veldarex.billsandpayments.R
import com.veldarex.shared.data.model.paymentsmodels.GetBillData
import app.reflect.CharIntHolder
import reflect.MethodLookup
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The constructor is private and the class has no other members besides the nested action, so it
 * only serves as a namespace and is never instantiated.
 */
class BillsAndPaymentsFragmentDirections private constructor() {

    // BillsAndPaymentsFragment to AddOneBillFragment.
    private class ActionBillsAndPaymentsFragmentToAddOneBillFragment(
        private val bill: GetBillData.GnbBillList,
        private val billData: GetBillData? = null
    ) : NavDirections {

        /**
         * The stored field holds the navigation resource id, and the getter returns it unchanged.
         * Before returning, it advances the shared counters and throws NullPointerException on
         * certain parities. With flowCounter at 0, step is 21, which is odd, so it continues and
         * sets flowState to 21.
         */
        override val actionId: Int = R.id.action_billsAndPaymentsFragment_to_addOneBillFragment
            get() {
                val unused = 2 % 2
                val step = flowCounter + 21
                var next = step % 128
                flowState = next
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                val actionId = field
                // Continuing that example, next becomes 22 and flowCounter becomes 22; 22 is even,
                // so the getter returns the id.
                next++
                flowCounter = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                return actionId
            }

        /**
         * Returns the required bill after writing flowState from flowCounter + 49; it throws
         * NullPointerException when that sum is even.
         */
        fun getBill(): GetBillData.GnbBillList {
            val unused = 2 % 2
            val step = flowCounter + 49
            flowState = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return bill
        }

        /**
         * Returns billData as stored, which may be null. flowState is written twice here, and the
         * second value is based on flowCounter + 79.
         */
        fun getBillData(): GetBillData? {
            val unused = 2 % 2
            var counter = flowCounter
            val step = counter + 21
            flowState = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            val billData = this.billData
            counter += 79
            flowState = counter % 128
            val parity = counter % 2
            return billData
        }

        /**
         * Builds a new Bundle on every read, so callers never share one. The bill is put first and
         * billData second.
         */
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val unused = 2 % 2
                val result = Bundle()
                val step: Int
                // Parcelable is tested before Serializable, so a GnbBillList that implements both
                // is stored with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(GetBillData.GnbBillList::class.java)) {
                    val bill = this.bill
                    val out = arrayOfNulls<Any>(1)
                    decodeChars(
                        charArrayOf(), charArrayOf(), (57878 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                        TextUtils.getOffsetBefore("", 0), charArrayOf(), out
                    )
                    // The key is the decoded and interned string from out[0]. bill is non-null, so
                    // the cast to Parcelable never sees null.
                    result.putParcelable((out[0] as String).intern(), bill as Parcelable)
                    step = flowState + 93
                    flowCounter = step % 128
                } else {
                    // A class that is neither Parcelable nor Serializable cannot go into a Bundle,
                    // so the getter throws UnsupportedOperationException. The message is the class
                    // name followed by a decoded suffix.
                    if (!Serializable::class.java.isAssignableFrom(GetBillData.GnbBillList::class.java)) {
                        val name = GetBillData.GnbBillList::class.java.name
                        val out = arrayOfNulls<Any>(1)
                        decodeChars(
                            charArrayOf(), charArrayOf(), Color.argb(0, 0, 0, 0).toChar(),
                            ViewConfiguration.getFadingEdgeLength() shr 16, charArrayOf(), out
                        )
                        throw UnsupportedOperationException(name + (out[0] as String).intern())
                    }
                    val bill = this.bill
                    val out = arrayOfNulls<Any>(1)
                    decodeChars(
                        charArrayOf(), charArrayOf(), (View.resolveSize(0, 0) + 57878).toChar(),
                        ViewConfiguration.getScrollBarFadeDuration() shr 16, charArrayOf(), out
                    )
                    // This branch is reached only when GnbBillList is Serializable but not
                    // Parcelable.
                    result.putSerializable((out[0] as String).intern(), bill as Serializable)
                    step = flowCounter + 49
                    flowState = step % 128
                }
                val parity = step % 2
                // billData uses the same Parcelable-first order, but the casts are nullable. A
                // null billData is therefore stored as a null entry under its key rather than
                // skipped.
                if (Parcelable::class.java.isAssignableFrom(GetBillData::class.java)) {
                    val check = flowCounter + 99
                    flowState = check % 128
                    val checkParity = check % 2
                    val cpuTime = android.os.Process.getElapsedCpuTime()
                    // When CPU time is positive, the sign is 1, so the seed is 0. A positive max
                    // volume then makes the offset 1242056420, which matches the seed and offset
                    // passed in the Serializable branch below.
                    val seed = ((if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) - 1).toChar()
                    val maxVolume = AudioTrack.getMaxVolume()
                    val offset = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 1242056419
                    val out = arrayOfNulls<Any>(1)
                    decodeChars(charArrayOf(), charArrayOf(), seed, offset, charArrayOf(), out)
                    result.putParcelable((out[0] as String).intern(), this.billData as Parcelable?)
                    val next = flowState + 71
                    flowCounter = next % 128
                    if (next % 2 != 0) {
                        throw NullPointerException()
                    }
                    // Returning here keeps billData from also being put through the Serializable
                    // branch.
                    return result
                }
                // If GetBillData is neither Parcelable nor Serializable, billData is silently left
                // out of the Bundle. The bill, by contrast, causes an exception in that case.
                if (Serializable::class.java.isAssignableFrom(GetBillData::class.java)) {
                    val out = arrayOfNulls<Any>(1)
                    decodeChars(
                        charArrayOf(), charArrayOf(), KeyEvent.normalizeMetaState(0).toChar(),
                        1242056420 - View.getDefaultSize(0, 0), charArrayOf(), out
                    )
                    result.putSerializable((out[0] as String).intern(), this.billData as Serializable?)
                }
                return result
            }

        /**
         * Joins a decoded prefix, the bill, a decoded separator, billData and a decoded suffix.
         * StringBuilder.append writes "null" for a null billData.
         */
        override fun toString(): String {
            val unused = 2 % 2
            val bill = this.bill
            val billData = this.billData
            val complexToFloat = TypedValue.complexToFloat(0)
            val out = arrayOfNulls<Any>(1)
            decodeChars(
                charArrayOf(), charArrayOf(),
                ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 50086).toChar(),
                -1 - ExpandableListView.getPackedPositionChild(0L), charArrayOf(), out
            )
            val prefix = (out[0] as String).intern()
            val builder = StringBuilder(prefix).append(bill)
            val uptimeMillis = SystemClock.uptimeMillis()
            // While the device runs, uptimeMillis is positive, so the sign term is 1 and
            // separatorOffset is -439529057.
            val separatorOffset = -439529056 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
            val separatorOut = arrayOfNulls<Any>(1)
            decodeChars(
                charArrayOf(), charArrayOf(), ExpandableListView.getPackedPositionType(0L).toChar(),
                separatorOffset, charArrayOf(), separatorOut
            )
            val builder1 = builder.append((separatorOut[0] as String).intern()).append(billData)
            val suffixOut = arrayOfNulls<Any>(1)
            // This is the only toString call that passes a non-empty source array, and decodeChars
            // produces one output char per source char.
            decodeChars(
                charArrayOf(), charArrayOf('\u771e'), (KeyEvent.getDeadChar(0, 0) + 27051).toChar(),
                -706034962 - View.resolveSizeAndState(0, 0, 0), charArrayOf(), suffixOut
            )
            val text = builder1.append((suffixOut[0] as String).intern()).toString()
            val step = flowState + 103
            flowCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return text
        }

        /**
         * Uses the same two fields that equals compares, so equal instances produce equal hashes.
         */
        @Suppress("NAME_SHADOWING")
        override fun hashCode(): Int {
            val unused = 2 % 2
            val step = flowState + 43
            flowCounter = step % 128
            if (step % 2 != 0) {
                bill.hashCode()
                throw NullPointerException()
            }
            val hashCode = bill.hashCode()
            val billData = this.billData
            // A null billData contributes 0. For example, a bill hash of 5 with a null billData
            // gives 5 * 31 + 0 = 155.
            val result = hashCode * 31 + (billData?.hashCode() ?: 0)
            val next = flowCounter + 71
            flowState = next % 128
            if (next % 2 == 0) {
                val quotient = 36 / 0
            }
            return result
        }

        /**
         * An identity match returns true before any field is read. After that the type is checked,
         * then bill, then billData.
         */
        override fun equals(other: Any?): Boolean {
            val unused = 2 % 2
            var counter = flowCounter
            val step = counter + 111
            flowState = step % 128
            if (step % 2 == 0) {
                val quotient = 98 / 0
                if (this === other) return true
            } else if (this === other) {
                return true
            }
            // Anything that is not this action type, including null, returns false.
            if (other !is ActionBillsAndPaymentsFragmentToAddOneBillFragment) {
                counter += 23
                flowState = counter % 128
                val parity = counter % 2
                return false
            }
            if (this.bill != other.bill) {
                val next = flowCounter + 91
                flowState = next % 128
                val parity = next % 2
                return false
            }
            // Here != calls equals, and two null billData values count as equal.
            if (this.billData != other.billData) return false
            val next = flowCounter + 35
            flowState = next % 128
            val parity = next % 2
            return true
        }

        /**
         * Builds a new instance from the arguments alone. Neither parameter defaults to the
         * current values, so callers must pass both.
         */
        fun copy(bill: GetBillData.GnbBillList, billData: GetBillData?): ActionBillsAndPaymentsFragmentToAddOneBillFragment {
            val unused = 2 % 2
            val copy = ActionBillsAndPaymentsFragmentToAddOneBillFragment(bill, billData)
            val step = flowState + 25
            flowCounter = step % 128
            if (step % 2 != 0) {
                val quotient = 11 / 0
            }
            return copy
        }

        /**
         * These fields exist once per class, so every instance and every decodeChars call reads
         * and writes the same values.
         */
        private companion object {
            /**
             * cipherSeed and cipherState are touched only by decodeChars, once per loop pass and
             * once after the loop.
             */
            private var cipherSeed = 0
            private var cipherState = 0
            private var flowCounter = 0
            private var flowState = 0
            /**
             * longKey, intKey and charKey are only read in this code. Each is XORed with the same
             * 64-bit constant and then folded into every output char.
             */
            private var longKey = 0L
            private var intKey = 0
            private var charKey = '\u0000'

            // Decodes an obfuscated string and stores it in out[0]; the cipher steps are resolved reflectively.
            private fun decodeChars(key: CharArray, source: CharArray, seed: Char, offset: Int, table: CharArray, out: Array<Any?>) {
                val unused = 2 % 2
                val holder = CharIntHolder()
                // key and table are copied first, so the caller's arrays are never modified; only
                // the working copies change during the loop.
                val length = key.size
                val keyChars = CharArray(length)
                val tableLength = table.size
                val state = CharArray(tableLength)
                System.arraycopy(key, 0, keyChars, 0, length)
                System.arraycopy(table, 0, state, 0, tableLength)
                // Only the first key char and the third table char are adjusted. The key therefore
                // needs at least one element and the table at least three.
                keyChars[0] = (keyChars[0].code xor seed.code).toChar()
                state[2] = (state[2].code + offset.toChar().code).toChar()
                val sourceLength = source.size
                // The output has exactly as many chars as source, with one output char for each
                // source char.
                val result = CharArray(sourceLength)
                holder.index = 0
                // holder carries the loop index and a current char, so each reflected method can
                // read it and update it between steps.
                while (holder.index < sourceLength) {
                    val step = cipherSeed + 41
                    cipherState = step % 128
                    val parity = step % 2
                    val first: Int
                    val second: Int
                    try {
                        // getCached can return null. Only in that case is resolve called with the
                        // computed arguments, so those arguments are built only when the lookup
                        // misses.
                        var method: Any? = MethodLookup.getCached(-616750766)
                        if (method == null) {
                            val x = 362 - KeyEvent.normalizeMetaState(0)
                            val y = 6 - TextUtils.indexOf("", "")
                            val c = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 48927).toChar()
                            val zero: Byte = 0
                            method = MethodLookup.resolve(
                                x, y, c, 1699824844, false,
                                decodeBytes(zero.toInt(), (zero.toInt() or 0xe).toByte(), zero.toShort()),
                                arrayOf<Class<*>?>(Any::class.java)
                            )
                        }
                        // first is used as an index into the table copy, so the invoked method
                        // must return a value within the table's bounds.
                        first = (method as Method).invoke(null, holder) as Int
                        var method1: Any? = MethodLookup.getCached(-2127209001)
                        if (method1 == null) {
                            method1 = MethodLookup.resolve(
                                ImageFormat.getBitsPerPixel(0) + 61,
                                6 - (ViewConfiguration.getTouchSlop() shr 8), (43249 - Color.alpha(0)).toChar(),
                                1062811721, false, "", arrayOf<Class<*>?>(Any::class.java)
                            )
                        }
                        // second indexes both the table copy and the key copy, so it must fit
                        // within both.
                        second = (method1 as Method).invoke(null, holder) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps errors thrown by the target in
                        // InvocationTargetException. Rethrowing the cause hands the method's own
                        // exception to the caller.
                        throw e.cause ?: e
                    }
                    // The key copy is read cyclically by index modulo 4; for example, index 5
                    // reads key char 1. This means the key needs four chars once source reaches
                    // four chars.
                    val mixed = keyChars[holder.index % 4].code * 32718
                    val entry = state[first]
                    try {
                        var method: Any? = MethodLookup.getCached(1900689338)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val x = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 373
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val y = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 5
                            val c = (58976 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar()
                            val zero: Byte = 0
                            method = MethodLookup.resolve(
                                x, y, c, -819572188, false,
                                decodeBytes(zero.toInt(), zero, zero.toShort()),
                                arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, holder, mixed, entry.code)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val mixed1 = keyChars[second].code * 32718
                    val entry1 = state[first]
                    val charValue: Char
                    try {
                        var method: Any? = MethodLookup.getCached(622277679)
                        if (method == null) {
                            val x = TextUtils.indexOf("", '0', 0) + 449
                            val y = View.combineMeasuredStates(0, 0) + 6
                            val c = (59491 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar()
                            val zero: Byte = 0
                            val one = (zero + 1).toByte()
                            method = MethodLookup.resolve(
                                x, y, c, -1686416975, false,
                                decodeBytes(zero.toInt(), one, (one - 1).toShort()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            )
                        }
                        charValue = (method as Method).invoke(null, mixed1, entry1.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The computed char replaces the table slot at second, and holder.current
                    // replaces the key slot at second. Later passes read these updated values.
                    state[second] = charValue
                    keyChars[second] = holder.current
                    // Each output char is the source char XORed with the freshly updated key char
                    // and the three companion keys, each first XORed with the shared constant. The
                    // long result is cut to 16 bits by toInt().toChar().
                    result[holder.index] = (source[holder.index].code.toLong()
                            xor keyChars[second].code.toLong()
                            xor (longKey xor 0x44faa26c9055767dL)
                            xor (intKey.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                            xor (charKey.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong()).toInt().toChar()
                    holder.index++
                }
                val text = String(result)
                val step = cipherSeed + 49
                cipherState = step % 128
                val parity = step % 2
                // The string is delivered through out[0] rather than returned, and every caller
                // casts that slot to String.
                out[0] = text
            }
        }
    }
}
