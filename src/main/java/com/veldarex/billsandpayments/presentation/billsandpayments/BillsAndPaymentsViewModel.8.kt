/*
 * Defines the view model's navigation event for showing utility bills, whose string form is built
 * at run time rather than stored as text. The event object keeps pairs of counters, and each
 * member updates them modulo 128; their parity picks a branch, and some branches throw
 * NullPointerException. toString passes an int array to decode. decode maps a key table through a
 * reflectively resolved method, runs 16 rounds per pair of ints and writes four chars for each
 * pair. decodeName builds the name strings passed to MethodLookup.resolve.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.shared.base.viewmodels.BaseViewModel
import java.lang.reflect.Method
import kotlin.math.sign
import protection.CipherBlock
import protection.MethodLookup

class BillsAndPaymentsViewModel : BaseViewModel() {

    companion object {
        private val nameBytes = byteArrayOf()
        @JvmField
        internal var callCounter: Int = 0
        private var stringTable: CharArray? = null
        private var stringSeed: Long = 0L
        private var stringKey: Char = '\u0000'
    }

    /**
     * Sealed, so every event is declared inside this class; the one shown is a singleton object.
     */
    sealed class Events {

        object NavigateToDisplayUtilityBillsFragment : Events() {
            private var keyTable: IntArray? = null
            private val nameBytes = byteArrayOf()
            private val nameSeed: Int = 253
            /**
             * These fields form three pairs: decodeCounter with decodeToggle, methodCounter with
             * methodToggle, and initToggle with initCounter. Each update writes one field of a
             * pair from the other plus a constant, reduced modulo 128, so the values stay between
             * 0 and 127.
             */
            private var decodeCounter = 0
            private var decodeToggle = 1
            private var methodCounter = 0
            private var methodToggle = 1
            private var initToggle = 0
            private var initCounter = 1

            /**
             * initCounter starts at 1, so step is 66, which is even; loading the object fills
             * keyTable and does not throw.
             */
            init {
                initKeyTable()
                val step = initCounter + 65
                initToggle = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
            }

            // Each pair of encoded ints yields four chars after 16 rounds keyed by the mapped key table.
            private fun decode(length: Int, encoded: IntArray, result: Array<Any?>) {
                val block = CipherBlock()
                val chunk = CharArray(4)
                val output = CharArray(encoded.size * 2)
                // table starts as the raw keyTable. When it is non-null, each entry is replaced by
                // the Int that the method under id -642622809 returns, and only the size of table
                // is used after this.
                var table = keyTable
                if (table != null) {
                    val step = decodeCounter + 77
                    decodeToggle = step % 128
                    val mapped = IntArray(table.size)
                    for (i in table.indices) {
                        val round = decodeCounter + 107
                        decodeToggle = round % 128
                        val key = table[i]
                        mapped[i] = try {
                            val args = arrayOf<Any?>(key)
                            var method: Any? = MethodLookup.cached(-642622809)
                            if (method == null) {
                                // TextUtils.indexOf finds nothing in an empty string and returns
                                // -1, so the index is 511, the same value the second mapping loop
                                // derives.
                                val lookupIndex = 510 - TextUtils.indexOf("", '0', 0)
                                val lookupSize = 4 - ViewConfiguration.getGlobalActionKeyTimeout().sign
                                val lookupChar = (37197 - MotionEvent.axisFromString("")).toChar()
                                // 253 and 3 is 1, so b is 1 and b1 is 0; decodeName is called with
                                // s = 1 and with b and s1 both 0.
                                val b = (nameSeed and 3).toByte()
                                val b1 = (b - 1).toByte()
                                method = MethodLookup.resolve(
                                    lookupIndex, lookupSize, lookupChar, 1742618425, false,
                                    decodeName(b.toShort(), b1, b1.toShort()),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            // Method.invoke wraps anything the target throws, so the cause is
                            // rethrown to let callers see the original exception.
                            throw e.cause ?: e
                        }
                    }
                    table = mapped
                }
                // Whenever encoded is non-empty, keys needs at least 18 entries, because the
                // rounds read keys[0] to keys[15] and the final step reads keys[16] and keys[17].
                val keyCount = table!!.size
                val keys = IntArray(keyCount)
                // keyTable is mapped a second time in the same way, and these entries, not those
                // of table, fill keys.
                var source = keyTable
                if (source != null) {
                    val mapped = IntArray(source.size)
                    for (i in source.indices) {
                        val key = source[i]
                        mapped[i] = try {
                            val args = arrayOf<Any?>(key)
                            var method: Any? = MethodLookup.cached(-642622809)
                            if (method == null) {
                                // Thread priorities lie between -20 and 19, so (priority + 20) shr
                                // 6 is 0 and the index is again 511.
                                val lookupIndex = ((Process.getThreadPriority(0) + 20) shr 6) + 511
                                val lookupSize = 2 - Process.getGidForName("")
                                val lookupChar = ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 37198).toChar()
                                val b = (nameSeed and 3).toByte()
                                val b1 = (b - 1).toByte()
                                method = MethodLookup.resolve(
                                    lookupIndex, lookupSize, lookupChar, 1742618425, false,
                                    decodeName(b.toShort(), b1, b1.toShort()),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    source = mapped
                }
                // Copies keyCount entries, so source must be at least as long as table; both are
                // built from keyTable, so their lengths match.
                System.arraycopy(source, 0, keys, 0, keyCount)
                block.index = 0
                // block.index is not advanced in this method, so the loop ends only once a call it
                // makes moves the index to or past encoded.size. Each pass reads index and index +
                // 1, so encoded.size must be even.
                while (block.index < encoded.size) {
                    val step = decodeToggle + 99
                    decodeCounter = step % 128
                    // Splitting each int into high and low 16-bit chars and joining them again
                    // restores the same 32 bits. For example, 0x00010002 becomes chars 1 and 2,
                    // and left is then 0x00010002 again.
                    chunk[0] = (encoded[block.index] shr 16).toChar()
                    chunk[1] = encoded[block.index].toChar()
                    chunk[2] = (encoded[block.index + 1] shr 16).toChar()
                    chunk[3] = encoded[block.index + 1].toChar()
                    block.left = (chunk[0].code shl 16) + chunk[1].code
                    block.right = (chunk[2].code shl 16) + chunk[3].code
                    CipherBlock.prepareKeys(keys)
                    // Each round xors left with the next key and mixes it. It then passes the
                    // block and the mixed value to the method under id 1115630962, moves right
                    // into left and stores the returned Int in right.
                    for (round in 0 until 16) {
                        block.left = block.left xor keys[round]
                        val mixed = CipherBlock.mix(block.left)
                        val next = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = block
                            args[2] = block
                            args[1] = mixed
                            args[0] = block
                            var method: Any? = MethodLookup.cached(1115630962)
                            if (method == null) {
                                val lookupIndex = 535 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val lookupSize = 3 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                                val lookupChar = (SystemClock.elapsedRealtime().sign - 1).toChar()
                                // With both bytes 0, decodeName returns a one-byte name.
                                val b: Byte = 0
                                val b1: Byte = b
                                method = MethodLookup.resolve(
                                    lookupIndex, lookupSize, lookupChar, -65845012, false,
                                    decodeName(b.toShort(), b1, b1.toShort()),
                                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        block.left = block.right
                        block.right = next
                    }
                    // Undoes the swap from the last round before the two final keys are applied,
                    // so right takes keys[16] and left takes keys[17].
                    val swap = block.left
                    block.left = block.right
                    block.right = swap
                    block.right = block.right xor keys[16]
                    block.left = block.left xor keys[17]
                    chunk[0] = (block.left ushr 16).toChar()
                    chunk[1] = block.left.toChar()
                    chunk[2] = (block.right ushr 16).toChar()
                    chunk[3] = block.right.toChar()
                    CipherBlock.prepareKeys(keys)
                    // Output positions are twice block.index, so a pair at index 2 writes
                    // output[4] to output[7]. output has encoded.size * 2 slots, enough for every
                    // pair.
                    output[block.index * 2] = chunk[0]
                    output[block.index * 2 + 1] = chunk[1]
                    output[block.index * 2 + 2] = chunk[2]
                    output[block.index * 2 + 3] = chunk[3]
                    try {
                        val args = arrayOf<Any?>(block, block)
                        // The method under id -286704317 gets the block as both arguments, and its
                        // return value is discarded.
                        var method: Any? = MethodLookup.cached(-286704317)
                        if (method == null) {
                            val lookupIndex = View.MeasureSpec.getMode(0) + 24
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            method = MethodLookup.resolve(
                                lookupIndex,
                                6 - packedPosition.sign,
                                (ExpandableListView.getPackedPositionGroup(0L) + 10249).toChar(),
                                1350916317, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Only the first length chars become the result, so length must not exceed
                // encoded.size * 2.
                result[0] = String(output, 0, length)
            }

            @JvmStatic
            internal fun initKeyTable() {
                // Replaces keyTable with an empty array each time it runs; decode reads the field,
                // so every later decode uses the new table.
                keyTable = intArrayOf()
            }

            override fun toString(): String {
                // methodCounter starts at 0, so the first call gets step 17, which is odd, and
                // takes the second branch. combineMeasuredStates(1, 0) ORs the states to 1, so the
                // first branch has length 113; combineMeasuredStates(0, 0) is 0, so the second has
                // length 37.
                val step = methodCounter + 17
                methodToggle = step % 128
                val decoded: Any?
                if (step % 2 == 0) {
                    val length = 113 / View.combineMeasuredStates(1, 0)
                    val encoded = intArrayOf()
                    val result = arrayOfNulls<Any>(1)
                    decode(length, encoded, result)
                    decoded = result[0]
                } else {
                    val length = View.combineMeasuredStates(0, 0) + 37
                    val encoded = intArrayOf()
                    val result = arrayOfNulls<Any>(1)
                    decode(length, encoded, result)
                    decoded = result[0]
                }
                // intern returns the pooled copy, so equal results come back as one shared String
                // instance.
                return (decoded as String).intern()
            }

            override fun hashCode(): Int {
                // methodToggle starts at 1, so the first call gets step 54, which is even, and
                // returns the constant. Later parity depends on the calls that changed
                // methodToggle in between.
                val step = methodToggle + 53
                methodCounter = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                return -171737949
            }

            override fun equals(other: Any?): Boolean {
                var state = (methodToggle + 25) % 128
                methodCounter = state
                // As a singleton object this type has one instance, so a matching object normally
                // returns true here.
                if (this === other) {
                    return true
                }
                if (other !is NavigateToDisplayUtilityBillsFragment) {
                    state += 91
                    methodToggle = state % 128
                    return false
                }
                state += 27
                methodToggle = state % 128
                if (state % 2 == 0) {
                    throw NullPointerException()
                }
                return true
            }

            /**
             * Builds a string of 1 - b * 3 bytes. The first byte is 101 - s, and each later byte
             * is the previous one minus the next nameBytes entry, reading from index s1 * 4 + 4.
             */
            private fun decodeName(s: Short, b: Byte, s1: Short): String {
                val count = b * 3
                var value = 101 - s
                val bytes = nameBytes
                var position = s1 * 4 + 4
                val out = ByteArray(1 - count)
                // last is the final output index. Every call here passes b = 0, so count is 0, out
                // holds one byte, and the loop returns after the first store without reading
                // nameBytes.
                val last = 0 - count
                var index: Int
                if (bytes == null) {
                    val start = position
                    index = 0
                    position++
                    value = start + -last
                } else {
                    index = 0
                }
                while (true) {
                    out[index] = value.toByte()
                    if (index == last) {
                        // Every byte becomes the char of the same unsigned value.
                        return String(out, Charsets.ISO_8859_1)
                    }
                    val next = bytes[position]
                    index++
                    position++
                    value -= next
                }
            }
        }
    }
}
