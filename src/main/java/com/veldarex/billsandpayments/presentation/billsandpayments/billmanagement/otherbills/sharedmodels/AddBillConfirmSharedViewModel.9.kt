/*
 * Picks a message string for the tc access key of the bill being added, and defines the event that
 * carries a GNB bill to the pay screen. getMessageFromAccessKey reads the current AddBillModel
 * from the shared LiveData and takes the tc access key from either the UBL bill or the regular
 * bill. It compares that key with keys built by decodeString or decryptString, then returns a
 * matching message, the caller's accessKey, or an empty string. NavigateToPayScreen holds a single
 * bill, and its members also step two companion counters kept in 0..127. Its toString wraps the
 * bill between two strings from decodeText, which turns a char table into text through
 * reflectively resolved helpers that share one PairHolder.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.sharedmodels

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import app.reflect.MethodLookup
import app.reflect.PairHolder
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.GetBill
import java.lang.reflect.Method

// Maps a tc access key to a message, decodes its byte table, and defines the navigation event type.
// Members declared elsewhere in this class and used here:
// private fun decodeString(code: Int, chars: CharArray, out: Array<Any?>)
// private fun decryptString(offset: Int, ints: IntArray?, bytes: ByteArray?, chars: CharArray?, out: Array<Any?>)
class AddBillConfirmSharedViewModel : BaseViewModel() {

    /**
     * Closed event type; NavigateToPayScreen carries the bill the pay screen needs.
     */
    sealed class AddBillConfirmEvent {
        class NavigateToPayScreen(private val bill: GetBill.GNBBill) : AddBillConfirmEvent() {

            /**
             * Returns the stored bill after two updates of callCounter, from callCounterAlt + 49
             * and callCounterAlt + 79. If either sum is even, the method throws
             * NullPointerException instead. For example, callCounterAlt 0 gives 49 and 79, so the
             * bill is returned, while callCounterAlt 1 gives 50 and the call throws.
             */
            fun getBill(): GetBill.GNBBill {
                var counter = callCounterAlt
                val first = counter + 49
                callCounter = first % 128
                if (first % 2 == 0) {
                    throw NullPointerException()
                }
                val bill = this.bill
                counter += 79
                callCounter = counter % 128
                if (counter % 2 == 0) {
                    throw NullPointerException()
                }
                return bill
            }

            /**
             * The text is a decoded prefix, then the bill's own toString, then a decoded suffix.
             * Each decodeText result is read back from the one-slot array it filled.
             */
            override fun toString(): String {
                val bill = this.bill
                val prefix = arrayOfNulls<Any>(1)
                decodeText(14173 - TextUtils.indexOf("", ""), charArrayOf(), prefix)
                val builder = StringBuilder((prefix[0] as String).intern()).append(bill)
                val suffix = arrayOfNulls<Any>(1)
                decodeText(8101 - (Process.myPid() shr 22), charArrayOf('\u9e80'), suffix)
                val text = builder.append((suffix[0] as String).intern()).toString()
                // Only updates callCounter; the returned text does not depend on it.
                val step = callCounterAlt + 63
                callCounter = step % 128
                return text
            }

            /**
             * Delegates to the bill's hash, so equal bills give equal hashes. When callCounter +
             * 65 is odd, it throws after computing the hash. For example, callCounter 0 gives 65
             * and throws, while 1 gives 66 and returns.
             */
            override fun hashCode(): Int {
                val step = callCounter + 65
                callCounterAlt = step % 128
                val bill = this.bill
                if (step % 2 != 0) {
                    bill.hashCode()
                    throw NullPointerException()
                }
                return bill.hashCode()
            }

            /**
             * Checks identity first, then type, then the bill's equals. This matches hashCode,
             * which also uses only the bill.
             */
            override fun equals(other: Any?): Boolean {
                val step = callCounter + 117
                var next = step % 128
                callCounterAlt = next
                if (this === other) {
                    return true
                }
                if (other !is NavigateToPayScreen) {
                    next += 101
                    callCounter = next % 128
                    return false
                }
                // other is smart-cast to NavigateToPayScreen here, so its private bill is
                // reachable from inside the same class.
                if (bill != other.bill) {
                    val miss = callCounterAlt + 109
                    callCounter = miss % 128
                    return false
                }
                return true
            }

            /**
             * Builds the new event first, defaulting to this event's bill. When callCounterAlt +
             * 59 is even, the call then throws ArithmeticException; for example, 1 + 59 = 60
             * throws.
             */
            fun copy(bill: GetBill.GNBBill = this.bill): NavigateToPayScreen {
                val screen = NavigateToPayScreen(bill)
                val step = callCounterAlt + 59
                callCounter = step % 128
                if (step % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
                return screen
            }

            /**
             * Allows destructuring such as val (bill) = event. Both steps read one snapshot of
             * callCounterAlt, so the second write to callCounter replaces the first.
             */
            operator fun component1(): GetBill.GNBBill {
                val counter = callCounterAlt
                val first = counter + 95
                callCounter = first % 128
                val bill = this.bill
                val second = counter + 17
                callCounter = second % 128
                return bill
            }

            /**
             * State shared by every NavigateToPayScreen: the two call counters, the decodeStep
             * pair that decodeText reads to choose its mixing branch, and decodeKey, which folds
             * each mixed value.
             */
            companion object {
                private var decodeStepA: Int = 0
                private var decodeStepB: Int = 1
                private var callCounter: Int = 1
                private var callCounterAlt: Int = 0
                /**
                 * Never reassigned here; each branch combines it with its own constant before use.
                 */
                private var decodeKey: Long = 762275673971558990L

                // Decodes a char table into out[0]; each char is mixed through methods resolved by MethodLookup.
                private fun decodeText(seed: Int, chars: CharArray, out: Array<Any?>) {
                    // PairHolder carries seed and index between this function and the resolved
                    // helpers, which receive it as both of their object arguments.
                    val state = PairHolder()
                    state.seed = seed
                    val length = chars.size
                    // One long per input char; phase one fills it and phase two narrows each value
                    // to a char.
                    val values = LongArray(length)
                    state.index = 0
                    var error: Throwable? = null
                    // Phase one mixes each char. state.index is never incremented in this
                    // function, so progress through the table depends on the advance helper
                    // changing it.
                    while (true) {
                        if (state.index >= chars.size) {
                            val decoded = CharArray(length)
                            // Phase two restarts at index 0 and walks the mixed values.
                            state.index = 0
                            val start = decodeStepB + 39
                            decodeStepA = start % 128
                            while (true) {
                                if (state.index >= chars.size) {
                                    out[0] = String(decoded)
                                    return
                                }
                                val step = decodeStepB + 95
                                decodeStepA = step % 128
                                // toInt().toChar() keeps only the low 16 bits, so a mixed value of
                                // 0x10041 yields char 0x0041.
                                decoded[state.index] = values[state.index].toInt().toChar()
                                try {
                                    // The advance helper is taken from MethodLookup's cache by id
                                    // and resolved only when the cache returns null. invoke is
                                    // called with a null receiver, so the helper must be static.
                                    var advance = MethodLookup.getCached(2115236661)
                                    if (advance == null) {
                                        advance = MethodLookup.resolve(
                                            30 - View.resolveSizeAndState(0, 0, 0),
                                            KeyEvent.keyCodeFromString("") + 6,
                                            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                                            -1065380181, false, "",
                                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                        )
                                    }
                                    (advance as Method).invoke(null, state, state)
                                } catch (e: Throwable) {
                                    // Any failure stops decoding and is rethrown after the loops.
                                    error = e
                                    break
                                }
                            }
                            break
                        }
                        // The parity of decodeStepA + 11 picks how the mixed value meets
                        // decodeKey: an even sum takes the AND branch and an odd sum the XOR
                        // branch. Phase one never writes decodeStepA, so every char in one call
                        // takes the same branch, set by the previous call's phase two.
                        val step = decodeStepA + 11
                        decodeStepB = step % 128
                        if (step % 2 == 0) {
                            val position = state.index
                            val c = chars[state.index]
                            val value = try {
                                var mix = MethodLookup.getCached(-80743950)
                                if (mix == null) {
                                    mix = MethodLookup.resolve(
                                        KeyEvent.normalizeMetaState(0) + 36,
                                        TextUtils.getCapsMode("", 0, 0) + 6,
                                        (View.resolveSize(0, 0) + 36910).toChar(), 1162056812, false, "",
                                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                                    )
                                }
                                (mix as Method).invoke(null, c.code, state, state) as Long
                            } catch (e: Throwable) {
                                error = e
                                break
                            }
                            // AND with the summed key keeps only the bits set in both. The Long
                            // addition wraps on overflow rather than failing.
                            values[position] = value and (decodeKey + 2671674305391138023L)
                            try {
                                var advance = MethodLookup.getCached(2115236661)
                                if (advance == null) {
                                    advance = MethodLookup.resolve(
                                        30 - KeyEvent.normalizeMetaState(0),
                                        ImageFormat.getBitsPerPixel(0) + 7, KeyEvent.getDeadChar(0, 0).toChar(),
                                        -1065380181, false, "",
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                    )
                                }
                                (advance as Method).invoke(null, state, state)
                                // continue returns to the index check. The break below is reached
                                // only after a caught failure.
                                continue
                            } catch (e: Throwable) {
                                error = e
                            }
                        } else {
                            val position = state.index
                            val c = chars[state.index]
                            val value = try {
                                var mix = MethodLookup.getCached(-80743950)
                                if (mix == null) {
                                    mix = MethodLookup.resolve(
                                        36 - (ViewConfiguration.getTapTimeout() shr 16),
                                        TextUtils.indexOf("", "", 0) + 6,
                                        (Color.argb(0, 0, 0, 0) + 36910).toChar(), 1162056812, false, "",
                                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                                    )
                                }
                                (mix as Method).invoke(null, c.code, state, state) as Long
                            } catch (e: Throwable) {
                                error = e
                                break
                            }
                            // The key is first XORed with a constant and then with the mixed
                            // value, so applying the same key again would restore the mixed value.
                            values[position] = value xor (decodeKey xor 0x2513b1a0286094e7L)
                            try {
                                var advance = MethodLookup.getCached(2115236661)
                                if (advance == null) {
                                    advance = MethodLookup.resolve(
                                        29 - TextUtils.indexOf("", '0'),
                                        6 - ExpandableListView.getPackedPositionType(0L),
                                        (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(), -1065380181,
                                        false, "",
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                    )
                                }
                                (advance as Method).invoke(null, state, state)
                                continue
                            } catch (e: Throwable) {
                                error = e
                            }
                        }
                        break
                    }
                    // error is always set at this point, because every path that reaches here
                    // passes through a catch.
                    val failure = error!!
                    // Method.invoke wraps a helper's own exception in InvocationTargetException,
                    // so the cause is rethrown to surface the helper's failure. Failures that have
                    // no cause are rethrown as they are.
                    val cause = failure.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw failure
                }
            }
        }
    }

    /**
     * Read at call time. getMessageFromAccessKey needs this value, and the chosen bill or ublBill,
     * to be set, or the !! operators throw NullPointerException.
     */
    private val bill: LiveData<AddBillModel> = sharedViewModel.addBillModelInProcess

    private fun getMessageFromAccessKey(accessKey: String): String {
        // isUBLBill false selects the regular bill's tcAccessKey; true selects the ublBill's.
        var tcAccessKey: String? = if (!bill.value!!.isUBLBill == true)  {
            bill.value!!.bill!!.tcAccessKey
        } else bill.value!!.ublBill!!.tcAccessKey
        // A null key skips all matching and yields the empty result.
        if (tcAccessKey != null) {
            // The hash only narrows the candidates. Each branch confirms with full string
            // equality, so another key with a colliding hash falls through to the empty result.
            when (tcAccessKey.hashCode()) {
                2515 -> {
                    val key = arrayOfNulls<Any>(1)
                    decodeString(2 - View.combineMeasuredStates(0, 0), charArrayOf('\ue5e7', '\u0954'), key)
                    // == here is Kotlin structural equality, so the match does not depend on
                    // intern returning the canonical instance.
                    if (tcAccessKey == (key[0] as String).intern()) {
                        val message = arrayOfNulls<Any>(1)
                        decryptString((ViewConfiguration.getFadingEdgeLength() shr 16) + 127, null, byteArrayOf(), null, message)
                        return (message[0] as String).intern()
                    }
                }
                72806 -> {
                    val key = arrayOfNulls<Any>(1)
                    decodeString(2 - TextUtils.indexOf("", '0'), charArrayOf(), key)
                    if (tcAccessKey == (key[0] as String).intern()) {
                        val message = arrayOfNulls<Any>(1)
                        decodeString(29 - Color.red(0), charArrayOf(), message)
                        return (message[0] as String).intern()
                    }
                }
                83811 -> {
                    val key = arrayOfNulls<Any>(1)
                    decodeString(3 - TextUtils.indexOf("", ""), charArrayOf(), key)
                    if (tcAccessKey == (key[0] as String).intern()) {
                        // Updates frameIndex from stateCursor; this does not affect the returned
                        // message.
                        val step = stateCursor + 17
                        frameIndex = step % 128
                        val length = PointF.length(0.0f, 0.0f)
                        // PointF.length(0, 0) is 0, so the sign term is 0 and the offset is 127.
                        val offset = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 127
                        val message = arrayOfNulls<Any>(1)
                        decryptString(offset, null, byteArrayOf(), null, message)
                        return (message[0] as String).intern()
                    }
                }
                80540653 -> {
                    val key = arrayOfNulls<Any>(1)
                    decryptString(127 - View.MeasureSpec.getMode(0), null, byteArrayOf(), null, key)
                    // This key returns the caller's accessKey unchanged instead of a stored
                    // message. When stateCursor + 125 is even, the call throws; for example,
                    // stateCursor 1 gives 126.
                    if (tcAccessKey == (key[0] as String).intern()) {
                        val counter = stateCursor
                        val first = counter + 19
                        frameIndex = first % 128
                        val second = counter + 125
                        frameIndex = second % 128
                        if (second % 2 == 0) {
                            throw NullPointerException()
                        }
                        return accessKey
                    }
                }
                106520016 -> {
                    val key = arrayOfNulls<Any>(1)
                    decodeString(View.resolveSize(0, 0) + 8, charArrayOf(), key)
                    if (tcAccessKey == (key[0] as String).intern()) {
                        val message = arrayOfNulls<Any>(1)
                        decodeString((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 37, charArrayOf(), message)
                        return (message[0] as String).intern()
                    }
                }
                else -> {}
            }
        }
        // Reached when the key is null, its hash has no branch, or the equality check fails.
        return ""
    }

    /**
     * stateCursor and frameIndex are the counters that getMessageFromAccessKey updates;
     * encodedBytes is the source table for decodeBytes.
     */
    companion object {
        private val encodedBytes = byteArrayOf()
        private var stateCursor: Int = 0
        private var frameIndex: Int = 0
        private var lastChar: Char = '\u0000'
        private var flagChar: Char = '\u0000'
        private var charTable: CharArray? = null

        // Builds a string from encodedBytes by running sums; each byte becomes one char (high byte 0).
        private fun decodeBytes(offset: Int, lengthSeed: Short, indexSeed: Byte): String {
            // The source index starts at 4 - 4 * indexSeed, and the first char is offset + 112 cut
            // to a byte. Each later char adds the next source byte to a running sum. For example,
            // offset -100 gives a first char of 12, and a following byte of 5 gives 17.
            var index = 4 - indexSeed * 4
            var value = offset + 112
            val source: ByteArray? = encodedBytes
            // length is 1 - 2 * lengthSeed, so it is always odd. lengthSeed must be 0 or negative:
            // -2 gives 5 chars, while a positive seed makes the array size negative and throws.
            val length = 1 - lengthSeed * 2
            val buffer = ByteArray(length)
            var position: Int
            if (source == null) {
                value = index + value
                index++
                position = 0
            } else {
                position = 0
            }
            while (true) {
                buffer[position] = value.toByte()
                // The first char is stored before any source byte is read, so a length of 1
                // returns without touching encodedBytes.
                if (++position == length) {
                    // Masking with 0xFF maps a negative byte into 128..255; for example, -56
                    // becomes char 200.
                    return String(CharArray(length) { (buffer[it].toInt() and 0xFF).toChar() })
                }
                value += source!![index]
                index++
            }
        }
    }
}
