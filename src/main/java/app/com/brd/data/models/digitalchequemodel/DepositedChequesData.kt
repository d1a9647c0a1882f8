/*
 * Holds a deposited-cheque response, with Gson's @SerializedName mapping its four JSON keys, and
 * replaces the data-class toString, hashCode and equals with hand-written versions. toString
 * builds its text by alternating label strings from the companion's decrypt with the four property
 * values. decrypt runs each pair of input ints through a 16-round Feistel-style loop keyed by a
 * copy of the unwrapped KEY_TABLE, and calls helper methods fetched through MethodLookup to
 * compute each round and update state after each block. The companion's init sets KEY_TABLE before
 * decrypt can read it.
 */
package app.com.brd.data.models.digitalchequemodel

import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Method
import kotlin.math.sign
import app.reflect.IntArrayUtils
import reflect.MethodLookup

/**
 * cheque data response model
 */
data class DepositedChequesData(
    @SerializedName("Response") override val response: String?,
    @SerializedName("strReturnMessage") override val strReturnMessage: String?,
    @SerializedName("HeaderText") override val headerText: String?,
    @SerializedName("dsChqInOCS") override val dsChq: DsChq?
) : ChequeData {

    /**
     * Returns whatever the ChequeData interface's default yields and adds no behaviour of its own.
     */
    override val listICSTest: List<DsChq.Table>?
        get() = super.listICSTest

    /**
     * Each label comes from decrypt writing into a one-element array. The first argument sets how
     * many chars are kept. The int array is the input, empty for the first four labels and one
     * two-int block for the closing label.
     */
    override fun toString(): String {
        val first = arrayOfNulls<Any>(1)
        decrypt((ViewConfiguration.getJumpTapTimeout() shr 16) + 30, intArrayOf(), first)
        // The cast assumes decrypt stored a String in slot 0, and intern() returns the pooled
        // instance of that label.
        val builder = StringBuilder((first[0] as String).intern()).append(response)
        val second = arrayOfNulls<Any>(1)
        decrypt(AndroidCharacter.getMirror('0').code - 29, intArrayOf(), second)
        builder.append((second[0] as String).intern()).append(strReturnMessage)
        val third = arrayOfNulls<Any>(1)
        decrypt(SystemClock.elapsedRealtimeNanos().sign + 12, intArrayOf(), third)
        builder.append((third[0] as String).intern()).append(headerText)
        val fourth = arrayOfNulls<Any>(1)
        decrypt(8 - KeyEvent.normalizeMetaState(0), intArrayOf(), fourth)
        builder.append((fourth[0] as String).intern()).append(dsChq)
        val fifth = arrayOfNulls<Any>(1)
        decrypt(1 - View.MeasureSpec.getSize(0), intArrayOf(1202510230, -432010020), fifth)
        return builder.append((fifth[0] as String).intern()).toString()
    }

    /**
     * Folds the four fields in declaration order with the multiply-by-31 step, using 0 for null.
     * Instances equal under equals therefore hash alike, and an instance with all four fields null
     * hashes to 0.
     */
    override fun hashCode(): Int {
        var result = response?.hashCode() ?: 0
        result = 31 * result + (strReturnMessage?.hashCode() ?: 0)
        result = 31 * result + (headerText?.hashCode() ?: 0)
        result = 31 * result + (dsChq?.hashCode() ?: 0)
        return result
    }

    /**
     * Compares the same four fields that hashCode uses, so equality and hashing stay consistent,
     * and a null field matches only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DepositedChequesData) return false

        if (response != other.response) return false
        if (strReturnMessage != other.strReturnMessage) return false
        if (headerText != other.headerText) return false
        if (dsChq != other.dsChq) return false

        return true
    }

    private companion object {
        /**
         * Raw key words. unwrapKeyTable passes each one through unwrapKey into a new array, so the
         * stored values are never changed.
         */
        private var KEY_TABLE: IntArray? = null
        /**
         * Byte table that decodeName reads, by a running position, to build method names.
         */
        private val NAME_BYTES = byteArrayOf()

        /**
         * Runs on first companion access, so KEY_TABLE is set before decrypt's non-null assertions
         * read it.
         */
        init {
            initKeyTable()
        }

        private fun initKeyTable() {
            KEY_TABLE = intArrayOf()
        }

        /** Decrypts [data] block by block and stores the first [length] chars as a string in out[0]. */
        private fun decrypt(length: Int, data: IntArray, out: Array<Any?>) {
            // Carries the loop index and the two 32-bit halves, and is handed to the reflected
            // helpers so they can read and change them.
            val state = IntArrayUtils()
            val block = CharArray(4)
            val results = CharArray(data.size * 2)
            // Each unwrapKeyTable call builds a fresh unwrapped array, and its contents are copied
            // into keys for this call.
            val keys = IntArray(unwrapKeyTable()!!.size)
            System.arraycopy(unwrapKeyTable()!!, 0, keys, 0, keys.size)

            state.index = 0
            // Nothing in the loop body itself changes state.index, so the loop relies on the
            // method invoked after each block to advance it.
            while (state.index < data.size) {
                // Each int is split into its high and low 16 bits as chars, so 0x00410042 gives
                // 'A' then 'B'.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()

                // Rebuilds two 32-bit halves from the four chars, high half first.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code

                IntArrayUtils.expandKeys(keys)

                // Each round xors left with keys[round], runs it through substitute and passes it
                // to a reflected method. That method's Int result becomes the new right, and the
                // old right moves to left.
                for (round in 0 until 16) {
                    state.left = state.left xor keys[round]
                    val substituted = IntArrayUtils.substitute(state.left)
                    val next = try {
                        // The method is looked up by id in MethodLookup's cache and resolved only
                        // on a miss, with resolve's arguments computed from platform calls at run
                        // time.
                        var method: Any? = MethodLookup.getCached(1115630962)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                536 - SystemClock.elapsedRealtime().sign,
                                3 - TextUtils.getOffsetBefore("", 0),
                                (Process.myPid() shr 22).toChar(),
                                -65845012,
                                false,
                                decodeName(0, 0, -1),
                                arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, substituted, state, state) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions from the target in
                        // InvocationTargetException, so rethrowing the cause surfaces the original
                        // exception.
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // Undoes the last round's swap before the final xors with keys[16] and keys[17],
                // so keys must hold at least 18 words.
                val swap = state.left
                state.left = state.right
                state.right = swap

                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]

                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()

                IntArrayUtils.expandKeys(keys)

                // The block's four chars go to slots index*2 through index*2+3, so results needs
                // two chars per input int.
                results[state.index * 2] = block[0]
                results[state.index * 2 + 1] = block[1]
                results[state.index * 2 + 2] = block[2]
                results[state.index * 2 + 3] = block[3]

                try {
                    // Its return value is ignored, so this method acts only through the state
                    // object it receives twice.
                    var method: Any? = MethodLookup.getCached(-286704317)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            23 - TextUtils.lastIndexOf("", '0'),
                            6 - ExpandableListView.getPackedPositionType(0L),
                            (10249 - TypedValue.complexToFloat(0).sign.toInt()).toChar(),
                            1350916317,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Keeps the first length chars, and String(char[], int, int) throws unless 0 <= length
            // <= results.size.
            out[0] = String(results, 0, length)
        }

        /**
         * Returns null when KEY_TABLE is unset, otherwise a new array with every entry passed
         * through unwrapKey.
         */
        private fun unwrapKeyTable(): IntArray? {
            val table = KEY_TABLE ?: return null
            return IntArray(table.size) { unwrapKey(table[it]) }
        }

        private fun unwrapKey(value: Int): Int {
            try {
                var method: Any? = MethodLookup.getCached(-642622809)
                if (method == null) {
                    method = MethodLookup.resolve(
                        510 - TextUtils.lastIndexOf("", '0', 0, 0),
                        KeyEvent.getDeadChar(0, 0) + 3,
                        ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 37198).toChar(),
                        1742618425,
                        false,
                        decodeName(0, 1, -1),
                        arrayOf<Class<*>>(Integer.TYPE)
                    )
                }
                // Uses the same cache-then-resolve pattern as decrypt, taking one int and
                // returning one int.
                return (method as Method).invoke(null, value) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Builds count*3+1 bytes. The first byte is 101 - seed, and each later byte adds
         * NAME_BYTES at a position that starts at offset + 5. With count 0 the method returns
         * after one byte without reading NAME_BYTES.
         */
        private fun decodeName(count: Short, seed: Byte, offset: Byte): String {
            var value = 101 - seed
            val length = count * 3 + 1
            var position = offset + 4
            val bytes = ByteArray(length)
            var index = 0
            while (true) {
                val next = index + 1
                position++
                bytes[index] = value.toByte()
                // Returns as soon as length bytes are written, so NAME_BYTES is read length - 1
                // times.
                if (next == length) {
                    // each byte maps to the char with the same code
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // value is an Int, and toByte keeps only its low 8 bits, so running sums past 127
                // wrap.
                value += NAME_BYTES[position]
                index = next
            }
        }
    }
}
