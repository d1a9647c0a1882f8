/*
 * Holds the state of the staff-loan payment screen: a StaffLoanNavModel read from the saved-state
 * handle under a key built at runtime, or a default model when none is stored. The model is
 * exposed read-only through payModel, and onContinueClicked emits a navigation event carrying that
 * same model on the events flow. The key and the event's text come from private helpers that
 * transform char tables through static methods found by reflection and cached by numeric id.
 * selectedAccountPosition is a public mutable flow starting at 0 that the screen can read and
 * write directly.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.pay

import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.domain.models.StaffLoanNavModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.reflect.IntHolder
import app.reflect.IntHolder2
import reflect.MethodLookup
import java.lang.reflect.Method

public class StaffLoanPayViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    /**
     * The key length is a sign term (-1, 0 or 1 from comparing the converted value with 0.0) plus
     * 5, so a conversion result of 0.0 gives length 5. The decoded key is interned before lookup,
     * and a missing or null entry falls back to a freshly constructed StaffLoanNavModel.
     */
    private val data = savedStateHandle.get<StaffLoanNavModel>(
        decodeString(
            CdmaCellLocation.convertQuartSecToDecDegrees(0).let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 } + 5,
            charArrayOf()
        ).intern()
    ) ?: StaffLoanNavModel()
    /**
     * Seeded once with the restored model; nothing in this class assigns a new value afterwards.
     */
    private val _payModel: MutableStateFlow<StaffLoanNavModel> = MutableStateFlow(data)
    /**
     * The getter hands out the mutable flow under its read-only StateFlow type, so outside code
     * can observe but not set it.
     */
    public val payModel: StateFlow<StaffLoanNavModel>
        get() = _payModel

    /**
     * A MutableSharedFlow with no replay or extra buffer: emit waits for active collectors, and an
     * event emitted while nobody collects is dropped rather than kept for later subscribers.
     */
    private val _events: MutableSharedFlow<Events> = MutableSharedFlow()
    public val events: SharedFlow<Events> = _events.asSharedFlow()

    /**
     * Public and mutable, so the view writes the chosen position itself; 0 is the first account.
     */
    public val selectedAccountPosition: MutableStateFlow<Int> = MutableStateFlow(0)

    /**
     * Emits the model captured at construction, not the current payModel value, and returns the
     * launched Job so callers may cancel or await it.
     */
    public fun onContinueClicked(): Job = vmScopeLaunch {
        _events.emit(Events.NavigateToReviewStaffLoanScreen(data))
    }

    /**
     * Closed set of one-shot events sent to the screen over the events flow.
     */
    public sealed class Events {
        public data class NavigateToReviewStaffLoanScreen(public val model: StaffLoanNavModel) : Events() {
            /**
             * Builds the text as a decoded prefix, the model's own toString, then a decoded
             * suffix; both decoded pieces are interned.
             */
            public override fun toString(): String =
                StringBuilder(decodeText(intArrayOf(), byteArrayOf(), true).intern())
                    .append(model)
                    .append(decodeText(intArrayOf(), byteArrayOf(0), true).intern())
                    .toString()

            private companion object {
                // Tables read by the two helpers below; each helper treats a null table as a
                // separate case.
                private val nameTable: ByteArray? = byteArrayOf()
                private val textTable: CharArray? = charArrayOf()

                // Cuts a slice out of the text table, maps its chars through reflectively resolved
                // functions, then rotates, optionally reverses and shifts it.
                private fun decodeText(params: IntArray, flags: ByteArray?, reverse: Boolean): String {
                    // One mutable index shared by the flag loop, the reverse loop and the shift
                    // loop; each loop resets it to 0 first.
                    val holder = IntHolder2()
                    // params holds, in order: start offset into the table, slice length, per-char
                    // subtraction and rotation amount.
                    val start = params[0]
                    val count = params[1]
                    val shift = params[2]
                    val rotation = params[3]
                    var table: CharArray? = textTable
                    // Before slicing, every char of the whole table is passed through a one-int
                    // static method, so the slice is taken from mapped chars rather than raw ones.
                    if (table != null) {
                        val length = table.size
                        val mapped = CharArray(length)
                        for (i in 0 until length) {
                            val c = table[i]
                            mapped[i] = try {
                                // The Method is fetched by id and resolved only on a cache miss,
                                // so the reflective lookup cost is paid at most once per id.
                                var method = MethodLookup.getCached(848394456)
                                if (method == null) {
                                    method = MethodLookup.resolve(
                                        77 - TextUtils.lastIndexOf("", '0'),
                                        (ViewConfiguration.getScrollBarSize() shr 8) + 6,
                                        (10756 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                                        -1929568954,
                                        false,
                                        decodeName(0, 0, 2),
                                        arrayOf<Class<*>>(Integer.TYPE)
                                    )
                                }
                                (method as Method).invoke(null, c.code) as Char
                            } catch (e: Throwable) {
                                // Reflection wraps failures in an InvocationTargetException;
                                // rethrowing its cause surfaces the real exception to callers.
                                throw e.cause ?: e
                            }
                        }
                        table = mapped
                    }
                    // Copies count chars starting at start; start plus count must stay within the
                    // table or arraycopy throws.
                    var chars = CharArray(count)
                    System.arraycopy(table, start, chars, 0, count)
                    // With flags present, each char goes through one of two two-argument methods
                    // chosen by its flag byte (1 or anything else), both given the current char
                    // and the previous output char, so each output depends on the one before it.
                    if (flags != null) {
                        val out = CharArray(count)
                        holder.index = 0
                        var previous = '\u0000'
                        while (holder.index < count) {
                            if (flags[holder.index] == 1.toByte()) {
                                val at = holder.index
                                val c = chars[holder.index]
                                out[at] = try {
                                    var method = MethodLookup.getCached(-712647920)
                                    if (method == null) {
                                        method = MethodLookup.resolve(
                                            484 - (Process.myTid() shr 22),
                                            6 - TextUtils.indexOf("", ""),
                                            (33512 - KeyEvent.getDeadChar(0, 0)).toChar(),
                                            1810480782,
                                            false,
                                            decodeName(0, 0, 0),
                                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                                        )
                                    }
                                    (method as Method).invoke(null, c.code, previous.code) as Char
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                            } else {
                                val at = holder.index
                                val c = chars[holder.index]
                                out[at] = try {
                                    var method = MethodLookup.getCached(2099920266)
                                    if (method == null) {
                                        val length = PointF.length(0.0f, 0.0f)
                                        method = MethodLookup.resolve(
                                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 72,
                                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 6,
                                            ((if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 18001).toChar(),
                                            -1018800108,
                                            false,
                                            "",
                                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                                        )
                                    }
                                    (method as Method).invoke(null, c.code, previous.code) as Char
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                            }
                            // The output char, not the input, is what feeds the next position,
                            // chaining the transform left to right.
                            previous = out[holder.index]
                            // The loop index is advanced only by this reflective call on holder;
                            // the loop body has no other increment, so the loop ends only when
                            // this call moves holder.index to count.
                            try {
                                var method = MethodLookup.getCached(541561906)
                                if (method == null) {
                                    val minVolume = AudioTrack.getMinVolume()
                                    method = MethodLookup.resolve(
                                        460 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                        (ViewConfiguration.getEdgeSlop() shr 16) + 6,
                                        (((Process.getThreadPriority(0) + 20) shr 6) + 54379).toChar(),
                                        -1641287252,
                                        false,
                                        decodeName(0, 0, 1),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                    )
                                }
                                (method as Method).invoke(null, holder, holder)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        chars = out
                    }
                    // Rotates left by rotation: with count 5 and rotation 2, split is 3, the first
                    // two chars move to positions 3 and 4 and the other three to 0 to 2, so abcde
                    // becomes cdeab.
                    if (rotation > 0) {
                        val copy = CharArray(count)
                        System.arraycopy(chars, 0, copy, 0, count)
                        val split = count - rotation
                        System.arraycopy(copy, 0, chars, split, rotation)
                        System.arraycopy(copy, rotation, chars, 0, split)
                    }
                    // Reversal runs after rotation, so the order of these two steps changes the
                    // result whenever both apply.
                    if (reverse) {
                        val reversed = CharArray(count)
                        holder.index = 0
                        while (holder.index < count) {
                            reversed[holder.index] = chars[count - holder.index - 1]
                            holder.index++
                        }
                        chars = reversed
                    }
                    // Subtracts the shift from every char code, for example code 100 with shift 3
                    // becomes 97; a zero or negative shift leaves chars unchanged.
                    if (shift > 0) {
                        holder.index = 0
                        while (holder.index < count) {
                            chars[holder.index] = (chars[holder.index].code - params[2]).toChar()
                            holder.index++
                        }
                    }
                    return String(chars)
                }

                // Builds a method name from running sums over the name table.
                private fun decodeName(indexSeed: Short, lengthSeed: Short, valueSeed: Short): String {
                    // Start value is 102 plus twice valueSeed, the table cursor starts at 3 minus
                    // twice indexSeed, and the output has 2 times lengthSeed plus 1 bytes.
                    var value = valueSeed * 2 + 102
                    var index = 3 - indexSeed * 2
                    val table: ByteArray? = nameTable
                    val last = lengthSeed * 2
                    val out = ByteArray(last + 1)
                    var position: Int
                    // With no table the start value becomes cursor plus last; the position starts
                    // at 0 either way.
                    if (table == null) {
                        position = 0
                        value = index + last
                    } else {
                        position = 0
                    }
                    while (true) {
                        out[position] = value.toByte()
                        index++
                        val next = position + 1
                        // Returns right after writing the byte at position last, so with
                        // lengthSeed 0 only the start value is written and the table is never
                        // read; decodeName(0, 0, 2) yields one char of code 106.
                        if (position == last) {
                            // Each byte becomes one char with a zero high byte
                            return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                        }
                        // Each following byte is the previous value plus the table byte at the
                        // advanced cursor; the signed byte may lower it, and toByte keeps only the
                        // low eight bits.
                        val delta = table!![index]
                        position = next
                        value += delta
                    }
                }
            }
        }
    }

    private companion object {
        private val nameTable: ByteArray? = byteArrayOf()
        /**
         * The second mask and key feed the half-round that rewrites the left char; the first pair
         * feeds the half-round that rewrites the right char.
         */
        private val secondMask = '\uc9bc'
        private val secondKey = '\uc9bd'
        private val firstMask = '\u100b'
        private val firstKey = '\u7cb7'

        // Decodes char pairs with 16 rounds of a Feistel-style cipher whose round function is
        // resolved reflectively, then keeps the first `length` chars.
        private fun decodeString(length: Int, encoded: CharArray): String {
            // The read position lives in a holder because the reflective call at the end of each
            // pair advances it; the loop reads index and index plus 1, so encoded is taken two
            // chars at a time.
            val position = IntHolder()
            val decoded = CharArray(encoded.size)
            position.index = 0
            val block = CharArray(2)
            while (position.index < encoded.size) {
                block[0] = encoded[position.index]
                block[1] = encoded[position.index + 1]
                // The round sum starts at 58224 and drops by 40503 after each of the 16 rounds, so
                // each round mixes in a different value.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = block[1]
                    val left = block[0]
                    // Mixes the left char with the sum and with a left-shifted copy plus a masked
                    // constant; toInt().toChar().code keeps only the low 16 bits of that constant.
                    val leftMix = (left.code + sum) xor
                        ((left.code shl 4) + (firstMask.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    // The new right char comes from a four-int static method given the old right
                    // char, both mix values and the first key.
                    val newRight = try {
                        var method = MethodLookup.getCached(-1840227751)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                392 - TextUtils.getTrimmedLength(""),
                                ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 9,
                                (52782 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                                742145991,
                                false,
                                decodeName(0, -1, 0),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, right.code, leftMix, leftShift, firstKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The new right char is stored before the second half-round, which mixes from
                    // it instead of the old right char.
                    block[1] = newRight
                    val currentLeft = block[0]
                    val rightMix = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (secondMask.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                    val rightShift = newRight.code ushr 5
                    val newLeft = try {
                        // Both half-rounds share cache id -1840227751, so whichever resolves first
                        // fills the cache entry the other then reuses.
                        var method = MethodLookup.getCached(-1840227751)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                (ViewConfiguration.getEdgeSlop() shr 16) + 392,
                                TextUtils.indexOf("", '0', 0, 0) + 11,
                                (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 52782).toChar(),
                                742145991,
                                false,
                                decodeName(0, -1, 0),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, currentLeft.code, rightMix, rightShift, secondKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                    round++
                }
                // The pair is written at the same offsets it was read from, keeping decoded
                // aligned with encoded.
                decoded[position.index] = block[0]
                decoded[position.index + 1] = block[1]
                try {
                    var method = MethodLookup.getCached(874239138)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            AndroidCharacter.getMirror('0').code + 360,
                            5 - TextUtils.lastIndexOf("", '0', 0, 0),
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                            -1971867332,
                            false,
                            decodeName(1, -1, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, position, position)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps only the first length decoded chars, dropping any trailing chars of the final
            // pair.
            return String(decoded, 0, length)
        }

        // Builds a method name from running differences over the name table.
        private fun decodeName(valueSeed: Short, indexSeed: Short, lengthSeed: Short): String {
            // Cursor starts at 4 plus indexSeed, output length is 1 minus three times lengthSeed,
            // and the start value is 118 plus three times valueSeed.
            var index = indexSeed + 4
            val length = 1 - lengthSeed * 3
            val table: ByteArray? = nameTable
            var value = valueSeed * 3 + 118
            val out = ByteArray(length)
            var position: Int
            // With no table the start value is replaced by cursor minus value; the position starts
            // at 0 in both branches.
            if (table == null) {
                value = -value + index
                position = 0
            } else {
                position = 0
            }
            while (true) {
                index++
                val next = position + 1
                out[position] = value.toByte()
                // Stops once length bytes are written; decodeName(0, -1, 0) has length 1 and
                // returns one char of code 118 without touching the table.
                if (next == length) {
                    // Each byte becomes one char with a zero high byte
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                // Each next value is the running value minus the table byte at the advanced
                // cursor; the byte is signed, so the value may rise or fall before toByte trims
                // it.
                value = -table!![index] + value
                position = next
            }
        }
    }
}
