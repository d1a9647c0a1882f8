/*
 * Holds the state of the pay-bill screen for a biller aggregator payment. On construction it reads
 * a BillAggregatorNavModel from the SavedStateHandle, under a key that decodeKey builds at
 * runtime, and keeps that model both as a plain field and as a StateFlow. The UI writes the chosen
 * account index into selectedAccountPosition and then calls onContinueClicked. That call emits a
 * navigation event carrying a copy of the model with the index set. The companion helpers rebuild
 * string values, such as the handle key and the event's toString text, from encoded arrays, and
 * route single steps through methods that MethodLookup supplies and reflection invokes.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.pay

import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.lifecycle.SavedStateHandle

import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.domain.BillAggregatorNavModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch

import java.lang.reflect.Method

import kotlin.math.sign

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow

import app.reflect.CharPermuter
import app.reflect.IntArrayUtils
import reflect.MethodLookup

class AggregatorPayBillViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {
    /**
     * Resolved once, when the instance is created. The !! throws if nothing is stored under the
     * key, and the cast throws if the stored value has another type, so creation fails instead of
     * yielding a null model.
     */
    private val data: BillAggregatorNavModel = run {
        val key = arrayOfNulls<Any>(1)
        // decodeKey writes its result into slot 0 of the one-element array. The length argument
        // comes from a platform value and cuts the decoded chars down to that many.
        decodeKey((ViewConfiguration.getTouchSlop() shr 8) + 5, intArrayOf(), key)
        savedStateHandle.get<Any>((key[0] as String).intern())!! as BillAggregatorNavModel
    }

    /**
     * Starts with the model read from the handle. Nothing shown writes to it afterwards, so
     * payModel keeps that initial value.
     */
    private val _payModel = MutableStateFlow(data)
    /**
     * Exposes the same object cast to the read-only type, so collectors cannot set values through
     * it unless they cast it back.
     */
    val payModel get() = _payModel as StateFlow<BillAggregatorNavModel>

    /**
     * Created with no replay and no buffer. An event emitted while no collector is subscribed is
     * dropped, and emit suspends until every active collector has taken the value.
     */
    private val _events = MutableSharedFlow<Events>()
    val events: SharedFlow<Events> = _events.asSharedFlow()

    internal val selectedAccountPosition = MutableStateFlow(0)
    /**
     * Returns the mutable flow itself rather than a read-only view, so callers can change the
     * selection that onContinueClicked reads.
     */
    fun getSelectedAccountPosition() = selectedAccountPosition

    /**
     * The position is read when the coroutine runs. The copy is made from data, the model captured
     * at construction, and not from _payModel.
     */
    fun onContinueClicked(): Job = vmScopeLaunch {
        _events.emit(
            Events.NavigateToAggregatorReviewPaymentScreen(
                data.copy(
                    selectedAccountPosition = selectedAccountPosition.value,
                )
            )
        )
    }

    sealed class Events {
        data class NavigateToAggregatorReviewPaymentScreen(val model: BillAggregatorNavModel) : Events() {
            /**
             * Builds the text as a decoded prefix, then the model's own string form, then a
             * decoded suffix. It replaces the toString a data class would otherwise generate.
             */
            override fun toString(): String {
                val model = this.model
                val prefix = arrayOfNulls<Any>(1)
                decode(TextUtils.getCapsMode("", 0, 0), charArrayOf(), prefix)
                val builder = StringBuilder((prefix[0] as String).intern()).append(model)
                val suffix = arrayOfNulls<Any>(1)
                decode(TextUtils.getOffsetAfter("", 0), charArrayOf(), suffix)
                return builder.append((suffix[0] as String).intern()).toString()
            }

            companion object {
                /**
                 * CIPHER_KEY xor CIPHER_MASK seeds the permutation in decode, and CIPHER_KEY alone
                 * is passed to each per-char reflective call.
                 */
                private const val CIPHER_KEY = -7907392231036147598L
                private const val CIPHER_MASK = -0x25bb913bc27165a8L

                /**
                 * Read only by methodName. The single call shown builds a one-byte name, so it
                 * returns before any table entry is read.
                 */
                private val nameTable = byteArrayOf()

                // Decodes an encrypted char array; the first four chars are the seed and are dropped
                private fun decode(length: Int, chars: CharArray, out: Array<Any?>) {
                    val state = CharPermuter()
                    // permute returns the working buffer, built from the key, the input chars and
                    // the length. Decoded chars are written back into this buffer in place.
                    val buffer = CharPermuter.permute(CIPHER_KEY xor CIPHER_MASK, chars, length)
                    // Positions 0 to 3 hold the seed, so decoding starts at 4. Each later char is
                    // paired with seed char index % 4; for example, index 9 pairs with buffer[1].
                    state.index = 4
                    // The loop body never increments state.index itself. It ends only when the
                    // second reflective call, which receives state, moves the index to buffer.size
                    // or beyond.
                    while (state.index < buffer.size) {
                        state.offset = state.index - 4
                        val position = state.index
                        // Widened to Long to match the three-Long signature of the first
                        // reflective method.
                        val mixed = (buffer[state.index].code xor buffer[state.index % 4].code).toLong()
                        val offset = state.offset.toLong()
                        val key = CIPHER_KEY
                        val decoded = try {
                            // The method is looked up by a numeric id and built with create only
                            // when that lookup returns null.
                            var method = MethodLookup.getCached(-212998403)
                            if (method == null) {
                                val zero: Byte = 0
                                method = MethodLookup.create(
                                    106 - TextUtils.getCapsMode("", 0, 0),
                                    6 - View.resolveSizeAndState(0, 0, 0),
                                    (Gravity.getAbsoluteGravity(0, 0) + 53785).toChar(),
                                    1294041955,
                                    false,
                                    methodName(zero.toInt(), zero, zero),
                                    arrayOf<Class<*>>(
                                        Long::class.javaPrimitiveType!!,
                                        Long::class.javaPrimitiveType!!,
                                        Long::class.javaPrimitiveType!!
                                    )
                                )
                            }
                            (method as Method).invoke(null, mixed, offset, key) as Char
                        } catch (e: Throwable) {
                            // Reflection wraps exceptions thrown inside the invoked method in
                            // InvocationTargetException, so the underlying cause is rethrown when
                            // there is one.
                            throw e.cause ?: e
                        }
                        // position was captured before the second call could move state.index, so
                        // the decoded char lands on the slot it came from.
                        buffer[position] = decoded
                        try {
                            var method = MethodLookup.getCached(1863778244)
                            if (method == null) {
                                method = MethodLookup.create(
                                    59 - TextUtils.indexOf("", '0', 0, 0),
                                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 6,
                                    (43250 - android.os.Process.getElapsedCpuTime().sign).toChar(),
                                    -780494246,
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
                    // Drops the four seed chars. A buffer of size 4 gives an empty string.
                    out[0] = String(buffer, 4, buffer.size - 4)
                }

                // Builds a reflective method name from the name table
                private fun methodName(seed: Int, lengthSeed: Byte, offsetSeed: Byte): String {
                    // With the zero seeds used here, size is 1 and value starts at 67. The loop
                    // stores that single byte and returns on its first pass.
                    val size = 1 - lengthSeed * 2
                    var value = seed * 2 + 67
                    val table = nameTable
                    var position = 3 - offsetSeed * 4
                    val bytes = ByteArray(size)
                    var index = 0
                    while (true) {
                        position++
                        bytes[index] = value.toByte()
                        if (++index == size) {
                            // Each byte becomes one char in U+0000..U+00FF
                            return String(bytes, Charsets.ISO_8859_1)
                        }
                        value -= table[position]
                    }
                }
            }
        }
    }

    companion object {
        private val keySchedule = intArrayOf()
        private val nameTable = byteArrayOf()

        // Decodes a string packed as pairs of ints with a 16-round Feistel network
        private fun decodeKey(length: Int, blocks: IntArray, out: Array<Any?>) {
            // Carries index, left and right between steps. It is passed to the reflective methods,
            // which may read and change those fields.
            val state = IntArrayUtils()
            val quad = CharArray(4)
            // Each int becomes two chars, so the pair at index i fills chars 2i to 2i+3. blocks
            // must have even length, because each pass reads blocks[index + 1].
            val chars = CharArray(blocks.size * 2)
            val schedule = keySchedule
            val transformed = IntArray(schedule.size)
            for (index in schedule.indices) {
                transformed[index] = try {
                    var method = MethodLookup.getCached(-642622809)
                    if (method == null) {
                        val zero: Byte = 0
                        method = MethodLookup.create(
                            511 - KeyEvent.normalizeMetaState(0),
                            2 - ExpandableListView.getPackedPositionChild(0L),
                            ((ViewConfiguration.getJumpTapTimeout() shr 16) + 37198).toChar(),
                            1742618425,
                            false,
                            methodName(zero.toShort(), zero, zero),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, schedule[index]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Both arrays come from keySchedule, so keyCount equals its size.
            val keyCount = transformed.size
            val keys = IntArray(keyCount)
            val source = keySchedule
            val sourceKeys = IntArray(source.size)
            for (index in source.indices) {
                sourceKeys[index] = try {
                    var method = MethodLookup.getCached(-642622809)
                    if (method == null) {
                        val zero: Byte = 0
                        method = MethodLookup.create(
                            TextUtils.indexOf("", '0', 0, 0) + 512,
                            2 - TextUtils.indexOf("", '0'),
                            (37198 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                            1742618425,
                            false,
                            methodName(zero.toShort(), zero, zero),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, source[index]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // keys is a copy, so the reorder calls below act on it and never on keySchedule or
            // sourceKeys.
            System.arraycopy(sourceKeys, 0, keys, 0, keyCount)
            state.index = 0
            while (state.index < blocks.size) {
                // Splits each int into its high and low 16 bits; for example, 0x00410042 gives
                // 0x0041 and 0x0042. The next two assignments join the halves back into the same
                // ints.
                quad[0] = (blocks[state.index] shr 16).toChar()
                quad[1] = blocks[state.index].toChar()
                quad[2] = (blocks[state.index + 1] shr 16).toChar()
                quad[3] = blocks[state.index + 1].toChar()
                state.left = (quad[0].code shl 16) + quad[1].code
                state.right = (quad[2].code shl 16) + quad[3].code
                // reorder is called on keys before the rounds and again after the block is written
                // out.
                IntArrayUtils.reorder(keys)
                // The rounds use keys[0] to keys[15], and the final step uses keys[16] and
                // keys[17]. The schedule must therefore hold at least 18 entries whenever blocks
                // is not empty.
                for (round in 0 until 16) {
                    state.left = state.left xor keys[round]
                    val mixed = IntArrayUtils.round(state.left)
                    val next = try {
                        var method = MethodLookup.getCached(1115630962)
                        if (method == null) {
                            val zero: Byte = 0
                            method = MethodLookup.create(
                                536 - SystemClock.uptimeMillis().sign,
                                3 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                (android.os.Process.myPid() shr 22).toChar(),
                                -65845012,
                                false,
                                methodName(zero.toShort(), zero, (zero + 1).toByte()),
                                arrayOf<Class<*>>(
                                    Any::class.java,
                                    Int::class.javaPrimitiveType!!,
                                    Any::class.java,
                                    Any::class.java
                                )
                            )
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The old right half becomes left, and the reflective result becomes the new
                    // right half.
                    state.left = state.right
                    state.right = next
                }
                // Undoes the swap made by the last round before the two final key xors.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                // ushr splits each half back into two 16-bit chars.
                quad[0] = (state.left ushr 16).toChar()
                quad[1] = state.left.toChar()
                quad[2] = (state.right ushr 16).toChar()
                quad[3] = state.right.toChar()
                IntArrayUtils.reorder(keys)
                chars[state.index * 2] = quad[0]
                chars[state.index * 2 + 1] = quad[1]
                chars[state.index * 2 + 2] = quad[2]
                chars[state.index * 2 + 3] = quad[3]
                // Receives state. Since the loop has no other increment, this call must move
                // state.index on to the next pair.
                try {
                    var method = MethodLookup.getCached(-286704317)
                    if (method == null) {
                        method = MethodLookup.create(
                            24 - (ViewConfiguration.getTapTimeout() shr 16),
                            6 - ExpandableListView.getPackedPositionGroup(0L),
                            (10250 - ViewConfiguration.getZoomControlsTimeout().sign).toChar(),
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
            // Keeps only the first length chars. length must not exceed blocks.size * 2.
            out[0] = String(chars, 0, length)
        }

        // Builds a reflective method name from the name table
        private fun methodName(lengthSeed: Short, offsetSeed: Byte, valueSeed: Byte): String {
            // With all-zero seeds, position starts at 3 and last is 0, so a single byte equal to
            // valueSeed + 100 is stored and returned before the table is read. A valueSeed of 1
            // therefore gives 101.
            var position = 3 - offsetSeed * 3
            var value = valueSeed + 100
            val last = lengthSeed * 3
            val table = nameTable
            val bytes = ByteArray(last + 1)
            var index = -1
            while (true) {
                index++
                position++
                bytes[index] = value.toByte()
                if (index == last) {
                    // Each byte becomes one char in U+0000..U+00FF
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // Later bytes subtract successive table entries from the running value. This line
                // is reached only when lengthSeed is above 0.
                value -= table[position]
            }
        }
    }
}
