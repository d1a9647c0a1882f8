/*
 * Backs a screen for adding an ISP bill: it loads a list of billers from PaymentsRepo, tracks the
 * chosen list index and the typed consumer number, and turns a Continue tap into either a repo
 * confirmation call or a navigation event. Loading starts when the bills StateFlow gets its first
 * collector, and selectedItemPosition is an index into that loaded list. After the first
 * successful confirmation, Continue only navigates. The companion object rebuilds the saved-state
 * key and the repo arguments from char arrays at runtime, using helper methods that are found
 * through MethodLookup and called by reflection.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.add

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.data.models.AddBillModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.bills.BillInfo
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.shared.utils.schedulepayment.BillType
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import app.reflect.CounterHolder
import app.reflect.DecodeState
import app.reflect.MethodLookup
import java.lang.reflect.Method

/**
 * Holds per-screen state shared by all its coroutines: the loaded list, the selection, the entered
 * number and a one-way confirmation flag.
 */
class AddISPBillViewModel(
    savedStateHandle: SavedStateHandle,
    private val repoPay: PaymentsRepo
) : BaseViewModel() {

    /**
     * Read once at construction; the !! makes construction throw if the saved state has no value
     * under the decoded key.
     */
    val bill: BillType =
        savedStateHandle.get<BillType>(decryptString(TextUtils.indexOf("", '0') + 10, charArrayOf()).intern())!!

    private val _bills: MutableStateFlow<List<BillInfo.Table>> = MutableStateFlow(emptyList())
    /**
     * onStart runs on the upstream flow, so getISPBills is launched when stateIn first starts
     * collecting, which happens when the first subscriber arrives. With a Long.MAX_VALUE stop
     * timeout the upstream is in practice never stopped, so the fetch is not repeated when
     * subscribers come and go.
     */
    val bills: StateFlow<List<BillInfo.Table>> = _bills.asStateFlow().onStart {
        getISPBills()
    }.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(Long.MAX_VALUE), emptyList()
    )

    /**
     * A rendezvous channel has no buffer, so send suspends until a collector takes the event, and
     * receiveAsFlow hands each event to exactly one collector.
     */
    private val addNewBillEventsChannel = Channel<AddNewBillEvent>(Channel.RENDEZVOUS)
    val addNewBillEvents: Flow<AddNewBillEvent> = addNewBillEventsChannel.receiveAsFlow()

    /**
     * -1 means nothing is selected; any other value is used directly as an index into _bills.
     */
    val selectedItemPosition = MutableStateFlow(-1)
    val consumerNumber = MutableStateFlow("")
    /**
     * Emits true only when a position is selected and the number has a non-whitespace character.
     * For example, position 2 with "  " gives false, and position 0 with "123" gives true.
     */
    val isFormValid: Flow<Boolean> = combine(selectedItemPosition, consumerNumber) { position, number ->
        position != -1 && number.isNotBlank()
    }

    /**
     * Starts false and is set to true only by a successful confirmation. Nothing here resets it,
     * so it stays true for the life of this ViewModel.
     */
    private var isISPConfirmed = false
    /**
     * Shows the loader, then branches on the repo Result. A successful call whose response is also
     * successful replaces the list; otherwise the message or error is sent as an error event.
     */
    private fun getISPBills() = vmScopeLaunch {
        showLoader()
        when (val result =
            repoPay.getBillCompanies(
                decryptCompanyArg(
                    135 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                    charArrayOf(),
                    Color.alpha(0) + 3,
                    1 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                    true
                ).intern(),
                decryptCompanyArg(
                    136 - View.MeasureSpec.getSize(0),
                    charArrayOf(),
                    KeyEvent.keyCodeFromString("") + 4,
                    1 - (ViewConfiguration.getPressedStateDuration() shr 16),
                    false
                ).intern()
            )) {
            is Result.Success -> {
                // The cast throws ClassCastException if the success payload is not a BillInfo.
                val data = result.data as BillInfo
                if (data.response.isSuccessful())
                    // Both !! throw if the dataset or its table is null, even when the response
                    // reports success.
                    _bills.value = data.dataset!!.table!!
                else sendErrorEvent(data.strReturnMessage)
                hideLoader()
            }

            is Result.Error -> {
                // The error is sent through the base class's error channel.
                sendErrorEvent(result.error)
            }
        }
    }

    /**
     * The first tap confirms the number with the server, and later taps go straight to navigation
     * because the flag is already set.
     */
    fun onContinueClicked() = vmScopeLaunch {
        when (isISPConfirmed) {
            false -> confirmAddISPBill(consumerNumber.value)
            true -> navigate(consumerNumber.value)
        }
    }

    /**
     * Needs selectedItemPosition to be a valid index into _bills; -1 or a stale index throws
     * IndexOutOfBoundsException inside the launched coroutine.
     */
    fun navigate(billId: String) = vmScopeLaunch {
        addNewBillEventsChannel.send(
            AddNewBillEvent.NavigateToReviewAddScreen(
                bill = AddBillModel(
                    "",
                    billId,
                    "",
                    bill = _bills.value[selectedItemPosition.value]
                )
            )
        )
    }

    /**
     * Both arguments from the list use !!, so a selected entry with a null ttAccessKey or ttId
     * throws before the request is made.
     */
    private fun confirmAddISPBill(billId: String) = vmScopeLaunch {
        showLoader()
        when (val result =
            repoPay.confirmAddISPBill(
                _bills.value[selectedItemPosition.value].ttAccessKey!!,
                "",
                billId,
                _bills.value[selectedItemPosition.value].ttId!!.trimDot()
            )) {
            is Result.Success -> {
                // The flag is set before navigate, so if the user taps again, the next
                // onContinueClicked skips confirmation.
                if (result.data.response.isSuccessful()) {
                    isISPConfirmed = true
                    navigate(consumerNumber.value)
                } else sendErrorEvent(result.data.strReturnMessage)
                hideLoader()
            }

            is Result.Error -> {
                sendErrorEvent(result.error)
            }
        }
    }

    /**
     * Sealed, so a when over these events can be exhaustive; its only case carries the model for
     * the review screen.
     */
    sealed class AddNewBillEvent {
        data class NavigateToReviewAddScreen(
            val bill: AddBillModel
        ) : AddNewBillEvent()
    }

    companion object {
        /**
         * XORed with the round keys below; only the low 16 bits of each result are used.
         */
        private const val ROUND_KEY_MASK = 0x6ca76092893fc2dL

        private val keyMethodNameBytes = byteArrayOf()
        private const val keyMethodNameSeed = 247
        /**
         * Shared, mutable state in the companion, so it is kept across calls and across instances.
         * Each update is taken mod 128, which keeps these counters in 0..127.
         */
        private var keyDecodeCounter = 0
        private var keyDecodeStep = 1
        private val secondRoundKey = '\uc863'
        private val secondRoundSalt = '\u4a86'
        private val firstRoundKey = '\ua64e'
        private val firstRoundSalt = '\ua045'

        private val companyMethodNameBytes = byteArrayOf()
        private var companyDecodeCounter = 0
        private var companyDecodeStep = 1
        /**
         * Passed as the second int argument to the per-char helper in decryptCompanyArg.
         */
        private const val companyDecodeKey = -1215772654

        /**
         * Returns 1, 0 or -1, for example signOf(0f) == 0; a NaN fails both comparisons and gives
         * -1.
         */
        private fun signOf(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

        private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        // Looks up a runtime helper method (cached or resolved) and calls it, unwrapping reflection errors
        private inline fun invokeHidden(id: Int, args: Array<Any?>, resolve: () -> Any?): Any? {
            try {
                // The resolve lambda runs only when the cache returns null, because invokeHidden
                // is inline and the lambda body is placed after the elvis.
                val method = MethodLookup.getCached(id) ?: resolve()
                // The null receiver means the target must be a static method.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps the target's exception in InvocationTargetException, so its
                // cause is rethrown; if there is no cause, the original throwable is rethrown.
                throw e.cause ?: e
            }
        }

        /**
         * Masks each byte with 0xFF so that negative bytes map to chars 128..255; for example,
         * byte -1 becomes char code 255.
         */
        private fun latin1String(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })

        /**
         * Builds a string of count*2+1 bytes: the first comes from the seed, and each later byte
         * adds the next entry of the source array.
         */
        private fun keyMethodName(seed: Int, count: Int, offset: Int): String {
            var position = 3 - offset * 4
            var value = seed * 3 + 118
            val source = keyMethodNameBytes
            val size = count * 2 + 1
            val bytes = ByteArray(size)
            var index = 0
            while (true) {
                val next = index + 1
                position++
                bytes[index] = value.toByte()
                // With count 0 the size is 1, so the loop returns after writing the seed-derived
                // byte and never reads the source array; keyMethodName(0, 0, 0) starts from
                // 0*3+118.
                if (next == size) {
                    return latin1String(bytes)
                }
                value += source[position]
                index = next
            }
        }

        /**
         * Works like keyMethodName, but the string has count*4+1 bytes and the first byte is 99
         * minus base.
         */
        private fun companyMethodName(start: Int, count: Int, base: Int): String {
            var value = 99 - base
            var position = start * 2 + 4
            val last = count * 4
            val source = companyMethodNameBytes
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                val next = index + 1
                // With count 0, last is 0, so companyMethodName(0, 0, 1) returns a single byte
                // with value 98 without reading the source array.
                if (index == last) {
                    return latin1String(bytes)
                }
                val delta = source[position]
                position++
                value += delta
                index = next
            }
        }

        // Decodes a string kept in encrypted form, two chars per block over 16 rounds
        private fun decryptString(length: Int, data: CharArray): String {
            val state = CounterHolder()
            val decoded = CharArray(data.size)
            state.index = 0
            val block = CharArray(2)
            // Reads data two chars at a time at index and index+1, so data must have an even size
            // or the second read goes out of bounds.
            while (state.index < data.size) {
                val step = keyDecodeStep + 65
                keyDecodeCounter = step % 128
                var delta = 58224
                var round: Int
                // The parity of the step sets the starting round: an odd step begins at round 1,
                // which gives 15 rounds instead of 16.
                if (step % 2 != 0) {
                    block[1] = data[state.index]
                    block[1] = data[state.index + 1]
                    round = 1
                } else {
                    block[0] = data[state.index]
                    block[1] = data[state.index + 1]
                    round = 0
                }
                // Each round first replaces the right char using a mix of the left char, then
                // replaces the left char using the new right char, so the two updates must happen
                // in this order.
                while (round < 16) {
                    keyDecodeCounter = (keyDecodeStep + 73) % 128
                    val right = block[1]
                    val left = block[0]
                    // Only the low 16 bits of the key XOR mask are added to the left char shifted
                    // left by 4.
                    val leftMix = (left.code + delta) xor
                            ((left.code shl 4) + ((firstRoundKey.code.toLong() xor ROUND_KEY_MASK).toInt() and 0xFFFF))
                    val newRight = invokeHidden(
                        -1840227751,
                        arrayOf<Any?>(right.code, leftMix, left.code ushr 5, firstRoundSalt.code)
                    ) {
                        MethodLookup.resolve(
                            392 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            10 - View.resolveSizeAndState(0, 0, 0),
                            (ImageFormat.getBitsPerPixel(0) + 52784).toChar(),
                            742145991, false, keyMethodName(0, 0, 0),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                        )
                    } as Char
                    // Stored before computing rightMix, because the second half of the round reads
                    // the updated right char.
                    block[1] = newRight
                    val current = block[0]
                    val rightMix = (newRight.code + delta) xor
                            ((newRight.code shl 4) + ((secondRoundKey.code.toLong() xor ROUND_KEY_MASK).toInt() and 0xFFFF))
                    block[0] = invokeHidden(
                        -1840227751,
                        arrayOf<Any?>(current.code, rightMix, newRight.code ushr 5, secondRoundSalt.code)
                    ) {
                        MethodLookup.resolve(
                            Color.alpha(0) + 392,
                            TextUtils.indexOf("", "") + 10,
                            (52784 - signOf(AudioTrack.getMaxVolume())).toChar(),
                            742145991, false, keyMethodName(0, 0, 0),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                        )
                    } as Char
                    // delta starts at 58224 and drops by 40503 each round, for example 58224, then
                    // 17721, then -22782.
                    delta -= 40503
                    round++
                }
                decoded[state.index] = block[0]
                decoded[state.index + 1] = block[1]
                // Nothing else in this loop changes state.index, so the loop only moves on to the
                // next pair through this call on the shared holder.
                invokeHidden(874239138, arrayOf<Any?>(state, state)) {
                    val seed = keyMethodNameSeed and 1
                    MethodLookup.resolve(
                        407 - TextUtils.lastIndexOf("", '0', 0),
                        (KeyEvent.getMaxKeyCode() shr 16) + 6,
                        KeyEvent.normalizeMetaState(0).toChar(),
                        -1971867332, false, keyMethodName(seed, seed - 1, seed - 1),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                keyDecodeStep = (keyDecodeCounter + 121) % 128
            }
            // Keeps only the first length chars of decoded, so length must not exceed data.size.
            return String(decoded, 0, length)
        }

        // Decodes an encrypted request argument: shift, per-char transform, optional rotation and reversal
        private fun decryptCompanyArg(
            offset: Int,
            data: CharArray,
            length: Int,
            rotation: Int,
            reverse: Boolean
        ): String {
            val state = DecodeState()
            var decoded = CharArray(length)
            state.index = 0
            // For each position, adds offset to the source char, runs the result through a helper
            // together with companyDecodeKey, then advances the shared index through a second
            // helper.
            while (state.index < length) {
                state.current = data[state.index]
                decoded[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val encoded = decoded[position]
                val key = companyDecodeKey
                decoded[position] = invokeHidden(590080652, arrayOf<Any?>(encoded.code, key)) {
                    MethodLookup.resolve(
                        TextUtils.lastIndexOf("", '0', 0) + 449,
                        6 - Color.red(0),
                        (59491 - View.combineMeasuredStates(0, 0)).toChar(),
                        -1656254702, false, companyMethodName(0, 0, 0),
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                    )
                } as Char
                invokeHidden(-490233314, arrayOf<Any?>(state, state)) {
                    MethodLookup.resolve(
                        signOf(SystemClock.uptimeMillis()) + 507,
                        3 - signOf(PointF.length(0.0f, 0.0f)),
                        (android.os.Process.getGidForName("") + 22442).toChar(),
                        1554761600, false, companyMethodName(0, 0, 1),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
            }
            // Rotates left by rotation places; rotation must not exceed length. For example,
            // "abcde" with rotation 2 becomes "cdeab": copy[2..4] moves to the front and
            // copy[0..1] to the end.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                System.arraycopy(copy, 0, decoded, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, decoded, 0, length - state.shift)
            }
            if (reverse) {
                val step = companyDecodeStep + 83
                companyDecodeCounter = step % 128
                val reversed = CharArray(length)
                // The start index depends on the parity of the step: 0 when the step is even and 1
                // when it is odd.
                state.index = if (step % 2 != 0) 1 else 0
                while (state.index < length) {
                    companyDecodeStep = (companyDecodeCounter + 39) % 128
                    // Mirrors the positions; starting from index 0, "abc" becomes "cba".
                    reversed[state.index] = decoded[length - state.index - 1]
                    invokeHidden(-490233314, arrayOf<Any?>(state, state)) {
                        MethodLookup.resolve(
                            508 - ExpandableListView.getPackedPositionGroup(0L),
                            Gravity.getAbsoluteGravity(0, 0) + 3,
                            ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 22441).toChar(),
                            1554761600, false, companyMethodName(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                }
                // The counter is updated after the loop so the next call sees a new step value.
                companyDecodeCounter = (companyDecodeStep + 103) % 128
                decoded = reversed
            }
            // Returns all length chars, so any slot of reversed that was not written stays as char
            // code 0.
            return String(decoded)
        }
    }
}
