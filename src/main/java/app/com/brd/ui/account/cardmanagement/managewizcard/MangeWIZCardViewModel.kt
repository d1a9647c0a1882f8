/*
 * Holds the state for a card-management screen: an account and a card read from the saved-state
 * handle under keys decoded at runtime, a CVV visibility flag, and a stream of one-shot events.
 * When top-up is requested, it builds a bill from the account's card number, name and registered
 * id plus several decoded constant strings, then sends a navigation event that the screen collects
 * from manageWIZCardEvents. Both decoders in the companion turn the stored arrays into those keys
 * and constants. They reach helper methods through invokeHidden, which looks each method up by a
 * numeric id at runtime.
 */
package app.com.brd.ui.account.cardmanagement.managewizcard

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.reflect.IntArrayUtils
import app.reflect.MethodLookup
import app.reflect.ParsedFields
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.data.model.paymentsmodels.PrepaidServices.GnbBillList
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.models.accountsmodels.SwipeWIZCard
import java.lang.reflect.Method
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class MangeWIZCardViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    /**
     * Filled once when the view model is built and never reassigned afterwards in this class; the
     * value is null if the saved state holds nothing under the decoded key. The length passed to
     * decodeString is a constant plus the result of a platform call on fixed inputs.
     */
    val account: LiveData<AccountInfo> = MutableLiveData<AccountInfo>().apply {
        value  = savedStateHandle.get<AccountInfo>(
            decodeString(TextUtils.getOffsetAfter("", 0) + 7, intArrayOf()).intern()
        )
    }
    /**
     * Read the same way as account, under a second decoded key. It also stays null when the key is
     * absent.
     */
    val wizCard: LiveData<SwipeWIZCard> = MutableLiveData<SwipeWIZCard>().apply {
        value  = savedStateHandle.get<SwipeWIZCard>(
            decodeString((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 8, intArrayOf()).intern()
        )
    }
    /**
     * Starts hidden; it is a public MutableStateFlow, so the screen itself sets and reads it.
     */
    val showCVV = MutableStateFlow(false)
    /**
     * A default Channel is a rendezvous, so send suspends until a collector takes the event, and
     * receiveAsFlow hands each event to exactly one collector rather than replaying it.
     */
    private val manageWIZCardEventsChannel = Channel<ManageWIZCardEvent>()
    val manageWIZCardEvents = manageWIZCardEventsChannel.receiveAsFlow()

    /**
     * Currently only one event type, carrying the prepared bill to the top-up screen.
     */
    sealed class ManageWIZCardEvent {
        data class NavigateToPayWIZTopUpScreen(val bill: GnbBillList) : ManageWIZCardEvent()
    }
    /**
     * Requires account to be non-null; if the saved state lacked it, the !! throws inside the
     * launched block and no event is sent.
     */
    fun onTopUpClicked() = vmScopeLaunch {
        val account = this@MangeWIZCardViewModel.account.value!!
        // GnbBillList takes its values by position, so the order of decoded constants, account
        // fields and empty strings here must match its constructor exactly. Each decodeTopUpString
        // call gets a length and a byte offset computed from a constant plus a platform call on
        // fixed inputs.
        val bill = GnbBillList(
            decodeTopUpString(
                charArrayOf(),
                58 - AndroidCharacter.getMirror('0').code,
                (SystemClock.currentThreadTimeMillis().compareTo(-1L) + 58).toByte()
            ).intern(),
            decodeTopUpString(
                charArrayOf('\u35b8'),
                floatSign(ViewConfiguration.getScrollFriction()),
                (14 - TextUtils.indexOf("", "", 0, 0)).toByte()
            ).intern(),
            decodeTopUpString(
                charArrayOf(),
                (ViewConfiguration.getTapTimeout() shr 16) + 7,
                (View.MeasureSpec.makeMeasureSpec(0, 0) + 46).toByte()
            ).intern(),
            account.cardNumber,
            "",
            "",
            account.accountName,
            "",
            "",
            account.registeredAccountId,
            decodeTopUpString(
                charArrayOf(),
                3 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                (15 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toByte()
            ).intern(),
            decodeTopUpString(
                charArrayOf(),
                TextUtils.getOffsetAfter("", 0) + 3,
                (SystemClock.uptimeMillis().compareTo(0L) + 80).toByte()
            ).intern(),
            "",
        )
        // Suspends until the screen's collector receives the event, because the channel has no
        // buffer.
        manageWIZCardEventsChannel.send(ManageWIZCardEvent.NavigateToPayWIZTopUpScreen(bill))
    }

    private companion object {
        private val keyTable = intArrayOf()
        private val nameBytes = byteArrayOf()
        private val topUpNameBytes = byteArrayOf()
        private val topUpTable = charArrayOf()
        /**
         * Converted through a hidden call to get the side length of the square table used by
         * decodeTopUpString.
         */
        private const val topUpTableWidth = '\u0cf0'

        /**
         * Returns 1, 0 or -1. NaN fails both comparisons, so floatSign(NaN) is -1.
         */
        private fun floatSign(value: Float) = if (value > 0f) 1 else if (value == 0f) 0 else -1

        // Resolves a method at runtime and invokes it, rethrowing the underlying cause of a failure.
        private fun invokeHidden(id: Int, args: Array<out Any?>, resolve: () -> Any?): Any? =
            try {
                ((MethodLookup.cached(id) ?: resolve()) as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Method.invoke wraps anything the target throws in InvocationTargetException, so
                // unwrapping the cause lets callers see the target's own exception. The resolve
                // lambda runs only when MethodLookup.cached returns null for the id, and invoke
                // gets a null receiver, so the resolved method must be static.
                throw e.cause ?: e
            }

        // Decodes a string stored as 16-round block-cipher words.
        private fun decodeString(length: Int, data: IntArray): String {
            // The state object carries index, left and right between this loop and the hidden
            // round and advance calls, which receive it as an argument.
            val state = IntArrayUtils()
            val block = CharArray(4)
            // Each int of data yields two chars, so out holds two chars per input int.
            val out = CharArray(data.size * 2)
            val firstPass = IntArray(keyTable.size)
            for (index in firstPass.indices) {
                firstPass[index] = invokeHidden(-642622809, arrayOf(keyTable[index])) {
                    MethodLookup.resolve(
                        View.MeasureSpec.getSize(0) + 511,
                        2 - TextUtils.lastIndexOf("", '0', 0, 0),
                        (37199 - SystemClock.uptimeMillis().compareTo(0L)).toChar(),
                        1742618425, false, methodName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                } as Int
            }
            // keys gets the second pass's values, one per keyTable entry. The rounds read keys[0]
            // to keys[15] and the finish reads keys[16] and keys[17], so the table needs at least
            // 18 entries.
            val keys = IntArray(firstPass.size)
            val secondPass = IntArray(keyTable.size)
            for (index in secondPass.indices) {
                secondPass[index] = invokeHidden(-642622809, arrayOf(keyTable[index])) {
                    MethodLookup.resolve(
                        TextUtils.getCapsMode("", 0, 0) + 511,
                        3 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        (37198 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                        1742618425, false, methodName(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                } as Int
            }
            System.arraycopy(secondPass, 0, keys, 0, firstPass.size)
            state.index = 0
            // Every pass reads data[index] and data[index + 1], so data must have an even length
            // or the second read goes out of bounds.
            while (state.index < data.size) {
                // Each int is split into its high and low 16 bits and then rejoined. For
                // 0x00410042 the chars are 0x0041 and 0x0042, and left becomes 0x00410042 again.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // The key order is changed before the rounds and again after the block is written,
                // so each block sees the keys in whatever order the previous reorder left them.
                IntArrayUtils.reorder(keys)
                // Each round XORs left with a key, mixes it, and passes it to a hidden function
                // for the new right half. The old right half becomes left, which is the usual
                // Feistel step.
                for (round in 0 until 16) {
                    state.left = state.left xor keys[round]
                    val mixed = IntArrayUtils.mix(state.left)
                    val next = invokeHidden(1115630962, arrayOf(state, mixed, state, state)) {
                        val start = (nameBytes[0] - 1).toByte()
                        val count = (start - 1).toByte()
                        MethodLookup.resolve(
                            535 - floatSign(PointF.length(0f, 0f)),
                            TextUtils.getOffsetBefore("", 0) + 3,
                            (MotionEvent.axisFromString("") + 1).toChar(),
                            -65845012, false, methodName(start, count.toInt(), count.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                        )
                    } as Int
                    state.left = state.right
                    state.right = next
                }
                // Undoes the swap made by the last round before the two closing key XORs.
                val swapped = state.left
                state.left = state.right
                state.right = swapped
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                // ushr moves the high half down without sign extension, so a negative word such as
                // 0x80000000 gives the char 0x8000.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                IntArrayUtils.reorder(keys)
                // Four chars are written from index*2 onward, so out fills without gaps when each
                // step moves the position forward by two ints.
                out[state.index * 2] = block[0]
                out[state.index * 2 + 1] = block[1]
                out[state.index * 2 + 2] = block[2]
                out[state.index * 2 + 3] = block[3]
                // Advances the read position.
                invokeHidden(-286704317, arrayOf(state, state)) {
                    MethodLookup.resolve(
                        24 - TextUtils.getOffsetAfter("", 0),
                        Process.getElapsedCpuTime().compareTo(0L) + 5,
                        (10249 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                        1350916317, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
            }
            // Only the first length chars are kept; length must not exceed data.size * 2.
            return String(out, 0, length)
        }

        /**
         * Builds a string from a running sum. The first byte is start + 100, and each further byte
         * adds the next nameBytes delta from position 4 - count*3 on. The size is 1 - offset*3, so
         * methodName(0, 0, 0) gives one char with code 100 and the loop never runs.
         */
        private fun methodName(start: Byte, count: Int, offset: Short): String {
            var position = 4 - count * 3
            var value = start + 100
            val size = 1 - offset * 3
            val bytes = ByteArray(size)
            bytes[0] = value.toByte()
            for (index in 1 until size) {
                value += nameBytes[position]
                position++
                bytes[index] = value.toByte()
            }
            // Masking with 0xFF maps each byte to a char from 0 to 255 instead of sign-extending
            // negative bytes.
            return String(CharArray(size) { (bytes[it].toInt() and 0xFF).toChar() })
        }

        // Decodes a string stored as character pairs looked up in a square table.
        private fun decodeTopUpString(data: CharArray, length: Int, offset: Byte): String {
            // The ParsedFields object holds the position, the current pair and their rows and
            // columns, and it is passed to the hidden index calls.
            val state = ParsedFields()
            // Each table entry is the stored char passed through the same hidden conversion, and
            // the width is converted the same way below. Cells are addressed as row * width +
            // column.
            val table = CharArray(topUpTable.size)
            for (index in table.indices) {
                table[index] = invokeHidden(1367257159, arrayOf(topUpTable[index].code)) {
                    MethodLookup.resolve(
                        320 - TextUtils.indexOf("", "", 0, 0),
                        (ViewConfiguration.getScrollBarSize() shr 8) + 6,
                        ((ViewConfiguration.getFadingEdgeLength() shr 16) + 3213).toChar(),
                        -283978279, false, topUpMethodName(0, 1, 0),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                } as Char
            }
            val width = invokeHidden(1367257159, arrayOf(topUpTableWidth.code)) {
                MethodLookup.resolve(
                    319 - TextUtils.lastIndexOf("", '0', 0, 0),
                    floatSign(PointF.length(0f, 0f)) + 6,
                    (3213 - Color.blue(0)).toChar(),
                    -283978279, false, topUpMethodName(0, 1, 0),
                    arrayOf<Class<*>>(Int::class.java)
                )
            } as Char
            val out = CharArray(length)
            val pairLength: Int
            // An odd length leaves the last char unpaired, and it is only shifted back by offset.
            // For length 5, pairLength is 4 and out[4] = data[4] - offset.
            if (length % 2 != 0) {
                pairLength = length - 1
                out[pairLength] = data[pairLength] - offset.toInt()
            } else {
                pairLength = length
            }
            if (pairLength > 1) {
                state.position = 0
                while (state.position < pairLength) {
                    state.firstChar = data[state.position]
                    state.secondChar = data[state.position + 1]
                    // A pair of identical chars bypasses the table, and both chars are simply
                    // shifted back by offset.
                    if (state.firstChar == state.secondChar) {
                        out[state.position] = state.firstChar - offset.toInt()
                        out[state.position + 1] = state.secondChar - offset.toInt()
                    } else {
                        // The row and column fields read by the branches below are not assigned
                        // earlier in this method, so they hold whatever this call leaves in state.
                        // The returned column is compared with secondColumn to choose the case.
                        val column = invokeHidden(
                            -171403031,
                            arrayOf(
                                state, state, width.code, state, state, width.code, state,
                                state, width.code, state, state, width.code, state
                            )
                        ) {
                            MethodLookup.resolve(
                                Color.argb(0, 0, 0, 0) + 112,
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 6,
                                Color.alpha(0).toChar(),
                                1269103991, false, topUpMethodName(0, 3, 0),
                                arrayOf<Class<*>>(
                                    Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                    Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                    Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                    Any::class.java
                                )
                            )
                        } as Int
                        // For a shared column, the first index comes from a second hidden call and
                        // the second is computed directly from the second char's row and column.
                        if (column == state.secondColumn) {
                            val firstIndex = invokeHidden(
                                -269196218,
                                arrayOf(
                                    state, state, width.code, width.code, state, state,
                                    width.code, width.code, state, width.code, state
                                )
                            ) {
                                MethodLookup.resolve(
                                    Process.getGidForName("") + 303,
                                    (ViewConfiguration.getLongPressTimeout() shr 16) + 6,
                                    (17106 - TextUtils.getTrimmedLength("")).toChar(),
                                    1368916440, false, topUpMethodName(0, 0, 0),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                        Any::class.java, Int::class.java, Any::class.java
                                    )
                                )
                            } as Int
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            out[state.position] = table[firstIndex]
                            out[state.position + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // For a shared row, each column moves one step left with wraparound,
                            // because adding width - 1 modulo width equals subtracting 1. With
                            // width 5, column 0 becomes 4 and column 3 becomes 2.
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val firstIndex = state.firstRow * width.code + state.firstColumn
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            out[state.position] = table[firstIndex]
                            out[state.position + 1] = table[secondIndex]
                        } else {
                            // Otherwise the pair forms a rectangle corner to corner: each char
                            // keeps its row and takes the other's column, so (r1, c1) and (r2, c2)
                            // become (r1, c2) and (r2, c1).
                            val firstIndex = state.firstRow * width.code + state.secondColumn
                            val secondIndex = state.secondRow * width.code + state.firstColumn
                            out[state.position] = table[firstIndex]
                            out[state.position + 1] = table[secondIndex]
                        }
                    }
                    state.position += 2
                }
            }
            // The XOR runs over every output char, including the odd tail and any identical pairs,
            // after all table lookups are done.
            for (index in 0 until length) {
                out[index] = (out[index].code xor 0x359a).toChar()
            }
            return String(out)
        }

        /**
         * Works like methodName but uses topUpNameBytes. The size is count*4 + 1, the first byte
         * is 120 - start, and the reads begin at offset*3 + 4. So topUpMethodName(0, 1, 0) is one
         * char with code 119, and a count of 3 reads 12 deltas from index 4 through 15.
         */
        private fun topUpMethodName(count: Int, start: Int, offset: Int): String {
            val size = count * 4 + 1
            var value = 120 - start
            var position = offset * 3 + 4
            val bytes = ByteArray(size)
            bytes[0] = value.toByte()
            for (index in 1 until size) {
                value += topUpNameBytes[position]
                position++
                bytes[index] = value.toByte()
            }
            return String(CharArray(size) { (bytes[it].toInt() and 0xFF).toChar() })
        }
    }
}
