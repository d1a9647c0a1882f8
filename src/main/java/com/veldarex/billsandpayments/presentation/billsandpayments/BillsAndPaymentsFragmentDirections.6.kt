/*
 * Supplies a navigation action that carries a bill, optional bill data and optional dialog text
 * from the bills-and-payments screen to the pay-online screen. The action reports its destination
 * id and packs its fields into a Bundle for the navigation library, while equality and hashing
 * combine the three fields. Its text form is put together from string pieces that companion
 * helpers rebuild at run time from a shared character table and masks, applying per-character
 * transforms obtained reflectively through MethodCache. The companion's counters are shared by
 * every instance and change as a side effect of toString, hashCode and equals.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcelable
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.ViewConfiguration
import androidx.navigation.NavDirections
import com.veldarex.billsandpayments.R
import com.veldarex.shared.data.model.paymentsmodels.GetBillData
import decoding.DecodeState
import decoding.MethodCache
import java.io.Serializable
import java.lang.reflect.Method

/**
 * The private constructor stops this holder from being instantiated, so it only scopes the nested
 * action.
 */
class BillsAndPaymentsFragmentDirections private constructor() {
    /**
     * Only bill is required; billData and dialogData default to null, so callers may pass just the
     * bill.
     */
    private data class ActionBillsAndPaymentsFragmentToPayOnlineFragment(
        val bill: GetBillData.GnbBillList,
        val billData: GetBillData? = null,
        val dialogData: String? = null
    ) : NavDirections {
        /**
         * The id names an action in the navigation graph resources, and the navigation library
         * resolves the destination from it.
         */
        override fun getActionId(): Int = R.id.action_billsAndPaymentsFragment_to_payOnlineFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(GetBillData.GnbBillList::class.java)) {
                result.putParcelable("bill", this.bill as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(GetBillData.GnbBillList::class.java)) {
                result.putSerializable("bill", this.bill as Serializable)
            }
            if (Parcelable::class.java.isAssignableFrom(GetBillData::class.java)) {
                // A null billData is still stored, so the "billData" key is present with a null
                // value rather than absent.
                result.putParcelable("billData", this.billData as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(GetBillData::class.java)) {
                result.putSerializable("billData", this.billData as Serializable?)
            }
            // dialogData goes in as a plain string, and null is stored under the key the same way.
            result.putString("dialogData", this.dialogData)
            return result
        }

        @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        override fun toString(): String {
            val bill = this.bill
            val billData = this.billData
            val dialogData = this.dialogData
            val first = arrayOfNulls<Any>(1)
            decryptString((ViewConfiguration.getScrollDefaultDelay() shr 16) + 55, charArrayOf(), first)
            // Interning makes equal pieces share one String instance across calls.
            val builder = StringBuilder((first[0] as java.lang.String).intern()).append(bill)
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val second = arrayOfNulls<Any>(1)
            decryptString(11 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1), charArrayOf(), second)
            val builder1 = builder.append((second[0] as java.lang.String).intern()).append(billData)
            val third = arrayOfNulls<Any>(1)
            decryptMaskedString(intArrayOf(), byteArrayOf(), true, third)
            val builder2 = builder1.append((third[0] as java.lang.String).intern()).append(dialogData)
            val fourth = arrayOfNulls<Any>(1)
            decryptMaskedString(intArrayOf(), byteArrayOf(1), true, fourth)
            val result = builder2.append((fourth[0] as java.lang.String).intern()).toString()
            // The shared counters are kept within 0 to 127 by the modulo; for example, callCounter
            // 0 gives step 71 and callState 71.
            val step = callCounter + 71
            callState = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }

        /**
         * The fields are combined with the usual multiplier of 31, and a null field adds 0. For
         * example, bill hash 2 with both optional fields null gives (2 * 31 + 0) * 31 + 0 = 1922.
         */
        override fun hashCode(): Int {
            val billHash = this.bill.hashCode()
            val billData = this.billData
            val billDataHash: Int
            if (billData == null) {
                // This counter update is only a side effect and does not change billDataHash.
                val step = callState + 77
                callCounter = step % 128
                billDataHash = 0
            } else {
                billDataHash = billData.hashCode()
            }
            val dialogData = this.dialogData
            var dialogHash = 0
            if (dialogData != null) {
                val step = callCounter + 29
                callState = step % 128
                if (step % 2 == 0) {
                    dialogData.hashCode()
                    throw NullPointerException()
                }
                dialogHash = dialogData.hashCode()
            }
            return (billHash * 31 + billDataHash) * 31 + dialogHash
        }

        override fun equals(other: Any?): Boolean {
            // Identity is checked first so that comparing an action with itself never reaches the
            // field checks.
            if (this === other) return true
            if (other !is ActionBillsAndPaymentsFragmentToPayOnlineFragment) return false
            if (this.bill != other.bill) return false
            // Once bill and billData match, the result depends only on dialogData.
            if (this.billData == other.billData) {
                if (this.dialogData != other.dialogData) {
                    // Both shared counters advance before the false result, and these values do
                    // not affect what is returned.
                    val step = callCounter + 33
                    callState = step % 128
                    val next = callState + 21
                    callCounter = next % 128
                    return false
                }
                return true
            }
            val step = callCounter + 79
            callState = step % 128
            return step % 2 == 0
        }

        companion object {
            /**
             * buildName walks this table, adding one entry for each character after the first.
             */
            private val nameBytes: ByteArray = byteArrayOf()
            private var decoderCounter = 0
            private var decoderState = 0
            private var callCounter = 0
            private var callState = 0
            /**
             * decryptMaskedString transforms the whole array one character at a time before
             * slicing. It writes the output to a local copy, so this field itself is left
             * unchanged.
             */
            private var encodedChars: CharArray? = null
            private var keyChar: Char = 0.toChar()
            private var seedChar: Char = 0.toChar()

            // Decodes a string from the shared encoded table: header holds offset, length, shift and
            // rotation; the mask selects the transform per character, and the result may be reversed.
            private fun decryptMaskedString(header: IntArray, mask: ByteArray?, reverse: Boolean, out: Array<Any?>) {
                val state = DecodeState()
                // start and length index the transformed copy of the table, so start + length must
                // not exceed its size.
                val start = header[0]
                val length = header[1]
                val shift = header[2]
                val rotation = header[3]
                var source = encodedChars
                if (source != null) {
                    val size = source.size
                    val decoded = CharArray(size)
                    for (i in 0 until size) {
                        val current = source[i]
                        decoded[i] = try {
                            // When lookup returns null, resolve supplies the method from its
                            // descriptor arguments and parameter types. It is invoked with a null
                            // receiver, so it runs as a static method.
                            var method = MethodCache.lookup(848394456)
                            if (method == null) {
                                method = MethodCache.resolve(
                                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 78,
                                    6 - TextUtils.indexOf("", ""),
                                    (10756 - TextUtils.getOffsetBefore("", 0)).toChar(),
                                    -1929568954, false, buildName(15, 0, 0),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, current.code) as Char
                        } catch (e: Throwable) {
                            // Reflection wraps the callee's exception, so the cause is rethrown
                            // when there is one, and otherwise the caught throwable is rethrown
                            // unchanged.
                            throw e.cause ?: e
                        }
                    }
                    source = decoded
                }
                var chars = CharArray(length)
                System.arraycopy(source, start, chars, 0, length)
                if (mask != null) {
                    val result = CharArray(length)
                    state.index = 0
                    val step = decoderState + 41
                    decoderCounter = step % 128
                    var previous = '\u0000'
                    while (state.index < length) {
                        val position = state.index
                        val current = chars[state.index]
                        if (mask[state.index].toInt() == 1) {
                            result[position] = try {
                                var method = MethodCache.lookup(-712647920)
                                if (method == null) {
                                    val minVolume = AudioTrack.getMinVolume()
                                    method = MethodCache.resolve(
                                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 484,
                                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 6,
                                        ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 33512).toChar(),
                                        1810480782, false, buildName(19, 0, 0),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                    )
                                }
                                (method as Method).invoke(null, current.code, previous.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        } else {
                            result[position] = try {
                                var method = MethodCache.lookup(2099920266)
                                if (method == null) {
                                    method = MethodCache.resolve(
                                        72 - Color.red(0), 6 - Color.green(0),
                                        (18001 - TextUtils.indexOf("", "")).toChar(),
                                        -1018800108, false, "",
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                    )
                                }
                                (method as Method).invoke(null, current.code, previous.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        // Each output feeds the next position, so the characters must be processed
                        // strictly in order.
                        previous = result[state.index]
                        // state.index is not incremented anywhere in this loop. The reflectively
                        // invoked method receives state and has to advance it, or the loop would
                        // not end.
                        try {
                            var method = MethodCache.lookup(541561906)
                            if (method == null) {
                                method = MethodCache.resolve(
                                    -16776756 - Color.rgb(0, 0, 0),
                                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 6,
                                    (TextUtils.indexOf("", '0', 0) + 54380).toChar(),
                                    -1641287252, false, buildName(17, 0, 0),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    chars = result
                }
                // Rotates the characters left by rotation places. For length 5 and rotation 2,
                // "abcde" becomes "cdeab": copy[0..1] moves to positions 3 and 4, and copy[2..4]
                // moves to 0 through 2. rotation must not exceed length.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
                // Mirrors the array so that reversed[i] = chars[length - 1 - i]; for example,
                // "abc" becomes "cba".
                if (reverse) {
                    val step = decoderState + 73
                    decoderCounter = step % 128
                    val reversed = CharArray(length)
                    state.index = if (step % 2 != 0) 1 else 0
                    while (state.index < length) {
                        reversed[state.index] = chars[length - state.index - 1]
                        state.index++
                    }
                    val next = decoderState + 61
                    decoderCounter = next % 128
                    chars = reversed
                }
                if (shift > 0) {
                    var position = 0
                    while (true) {
                        state.index = position
                        if (state.index >= length) {
                            break
                        }
                        val step = decoderCounter + 33
                        decoderState = step % 128
                        if (step % 2 == 0) {
                            chars[state.index] = (chars[state.index].code % header[5]).toChar()
                            position = state.index shr 1
                            continue
                        }
                        // On this branch the shift from header[2] is subtracted from each
                        // character, so 'd' (100) with shift 3 becomes 'a' (97).
                        chars[state.index] = (chars[state.index].code - header[2]).toChar()
                        position = state.index + 1
                    }
                }
                // Callers read the finished string from out[0].
                out[0] = String(chars)
            }

            // Builds the short name used for the reflective lookups from the name table.
            @Suppress("SENSELESS_COMPARISON")
            private fun buildName(first: Short, second: Short, third: Byte): String {
                // index is incremented before each table read, so the first entry read is at 4 - 2
                // * second.
                var index = 3 - second * 2
                var value = 121 - first
                val table = nameBytes
                // The output holds third * 3 + 1 characters. When third is 0, only the starting
                // value is emitted and the table is never read.
                val size = third * 3 + 1
                val bytes = ByteArray(size)
                var count = 0
                if (table == null) {
                    value += index
                }
                while (true) {
                    index++
                    val next = count + 1
                    // Each running value is truncated to a byte before it is stored.
                    bytes[count] = value.toByte()
                    if (next == size) {
                        // Masking with 0xff maps negative bytes to character codes 128 to 255
                        // instead of sign-extending them.
                        return String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
                    }
                    // The next character is the previous value plus the current table entry, so
                    // every character depends on all the entries read before it.
                    value += table[index]
                    count = next
                }
            }
        }
    }
}
