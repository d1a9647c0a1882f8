/*
 * Drives the mobile top-up payment screen: it restores the chosen prepaid service table and a flag
 * from saved state, keeps the account and account-type choice in state flows, and turns continue
 * taps and amount results into navigation events sent over a channel. Both handlers pick the
 * account list from the type position, index it with the account position, and wrap the table,
 * amount and account in a PayTopUpModel. Saved-state keys are not literal text but are built at
 * runtime by the companion's decode routine, which rebuilds them from a packed character table
 * through a chain of transforms, some run through reflectively resolved, cached methods.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.paymobiletopup

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.presentation.mobilepayments.models.PayTopUpModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.model.paymentsmodels.PrepaidServices
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import protection.DecodeState
import protection.MethodCache

/**
 * ViewModel for Pay Mobile Top Up screen
 * Handles business logic for mobile prepaid top-up payment flow
 */
class PayMobileTopUpViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    // ViewModel Events for navigation
    sealed class PayMobileTopUpEvents {
        /**
         * Carries the table, an empty amount and the chosen account so the user can type an amount
         * on the next screen.
         */
        data class NavigateToAmountScreen(val payTopUpModel: PayTopUpModel) : PayMobileTopUpEvents()
        /**
         * Carries a complete model; sent when the amount is already known, either from a fixed
         * price or from the amount screen.
         */
        data class NavigateToReviewScreen(val payTopUpModel: PayTopUpModel) : PayMobileTopUpEvents()
    }

    /**
     * Seeded once at construction from the saved-state handle; the value is null if nothing was
     * stored under the decoded, interned key.
     */
    private val _table = MutableLiveData<PrepaidServices.Table>().apply {
        value = savedStateHandle.get<PrepaidServices.Table>(decode(intArrayOf(), byteArrayOf(), false).intern())
    }
    val table: LiveData<PrepaidServices.Table> = _table
    /**
     * Read once at construction; stays null when the handle holds no Boolean under the decoded
     * key.
     */
    var _isFromPayNowDialog: Boolean? = savedStateHandle.get<Boolean>(decode(intArrayOf(), byteArrayOf(), false).intern())

    /**
     * Created with default capacity, so each send suspends until the screen collects the event;
     * receiveAsFlow hands each event to a single collector rather than broadcasting it.
     */
    private val payMobileTopUpEventsChannel = Channel<PayMobileTopUpEvents>()
    val payMobileTopUpEvents: Flow<PayMobileTopUpEvents> = payMobileTopUpEventsChannel.receiveAsFlow()

    // StateFlow for account selection state
    val selectedAccountPosition: MutableStateFlow<Int> = MutableStateFlow(0)

    /**
     * Any value other than 1, including a negative one, falls through to the bank account list.
     */
    val selectedAccountTypePosition: MutableStateFlow<Int> = MutableStateFlow(0) // 1=Credit Card, otherwise Bank Account

    val isAccountDropdownExpanded: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Handle continue button click
     */
    fun onContinueClicked(): Job {
        // Runs in the view model scope, so the suspending channel send does not block the caller;
        // the returned Job lets callers wait for or cancel the work.
        return vmScopeLaunch {
            // Get current selection state (single source of truth)
            val accountTypePosition = selectedAccountTypePosition.value

            // Filter accounts based on type selection
            val accounts = when (accountTypePosition) {
                // Both lists are read from the session at click time, so changes made after the
                // user picked a position are seen here.
                1 -> UserSession.debitableCCAccounts // Credit Card
                else -> UserSession.debitableAccounts // Bank Account (default)
            }

            // Get current position from StateFlow
            val currentPosition = selectedAccountPosition.value

            // Validate account selection with bounds checking
            if (accounts.isEmpty()) {
                // No accounts available
                return@vmScopeLaunch
            }

            // Ensure position is within bounds
            if (currentPosition >= accounts.size) {
                // An out-of-range position is reset to the first account and the click ends
                // without navigating; for example, position 3 with a two-item list becomes 0 and
                // the user must press continue again.
                selectedAccountPosition.value = 0
                return@vmScopeLaunch
            }

            if (currentPosition < 0) {
                selectedAccountPosition.value = 0
                return@vmScopeLaunch
            }

            // Get validated account
            val selectedAccount = accounts[currentPosition]
            // Stores the chosen account in the shared temporary holder before any event is sent,
            // so it is in place when the next screen opens.
            TempAccount.set(selectedAccount)

            // Navigate to next screen based on table state
            _table.value?.superLoadPrice?.let { superLoadPrice ->
                if (superLoadPrice.isNotBlank()) {
                    // Direct navigation to review screen if superload price is set
                    payMobileTopUpEventsChannel.send(
                        PayMobileTopUpEvents.NavigateToReviewScreen(
                            PayTopUpModel(
                                table = _table.value!!,
                                amountComment = AmountComment(
                                    amount = _table.value?.superLoadPrice!!,
                                    comment = ""
                                ),
                                selectedAccount = selectedAccount
                            )
                        )
                    )
                } else {
                    // Navigate to amount screen for custom amount input
                    payMobileTopUpEventsChannel.send(
                        PayMobileTopUpEvents.NavigateToAmountScreen(
                            PayTopUpModel(
                                table = _table.value!!,
                                amountComment = AmountComment(
                                    amount = "",
                                    comment = ""
                                ),
                                selectedAccount = selectedAccount
                            )
                        )
                    )
                }
            } ?: run {
                // Default case: navigate to amount screen
                payMobileTopUpEventsChannel.send(
                    PayMobileTopUpEvents.NavigateToAmountScreen(
                        PayTopUpModel(
                            table = _table.value!!,
                            amountComment = AmountComment(
                                amount = "",
                                comment = ""
                            ),
                            selectedAccount = selectedAccount
                        )
                    )
                )
            }
        }
    }

    /**
     * Handle amount and comment result from amount screen
     */
    fun onAmountCommentResult(amountComment: AmountComment): Job {
        return vmScopeLaunch {
            // Moves on to the review screen with the entered amount and the selected account
            val accounts = when (selectedAccountTypePosition.value) {
                1 -> UserSession.debitableCCAccounts
                else -> UserSession.debitableAccounts
            }
            // Unlike the continue handler, an out-of-range or negative position is not reset here;
            // getOrNull yields null and the result is dropped without sending any event.
            val selectedAccount = accounts.getOrNull(selectedAccountPosition.value) ?: return@vmScopeLaunch
            // The amount and comment returned by the amount screen go into the review model
            // unchanged.
            payMobileTopUpEventsChannel.send(
                PayMobileTopUpEvents.NavigateToReviewScreen(
                    PayTopUpModel(
                        table = _table.value!!,
                        amountComment = amountComment,
                        selectedAccount = selectedAccount
                    )
                )
            )
        }
    }

    companion object {
        /**
         * Byte steps read by methodName when it builds names longer than one character; with
         * lengthKey 0 none are read.
         */
        private val nameBytes = byteArrayOf()
        /**
         * Packed character table that decode slices from; when it is non-null, every entry is
         * first mapped through a reflectively resolved method.
         */
        private var encodedChars: CharArray? = charArrayOf()

        // Runs a reflective call and rethrows the underlying cause of any failure
        private inline fun <T> unwrapped(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Method.invoke wraps a target's exception in InvocationTargetException, so
                // throwing the cause surfaces the original exception; failures without a cause are
                // rethrown as they are.
                throw e.cause ?: e
            }

        // Decodes a protected string from the packed character table
        private fun decode(keys: IntArray, mask: ByteArray?, reverse: Boolean): String {
            // Holds the index shared by the loops below; in the mask loop it is advanced only
            // through the reflective call.
            val state = DecodeState()
            // keys supplies, in order, the slice start, the slice length, the amount to subtract
            // from each char and the rotation count.
            val offset = keys[0]
            val length = keys[1]
            val shift = keys[2]
            val rotation = keys[3]
            var source = encodedChars
            if (source != null) {
                val mapped = CharArray(source.size)
                for (i in source.indices) {
                    val current = source[i]
                    mapped[i] = unwrapped {
                        // Resolved once and kept in MethodCache under this id; later characters
                        // reuse the cached method instead of resolving it again.
                        val method = MethodCache.cached(848394456) ?: run {
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            MethodCache.resolve(
                                View.getDefaultSize(0, 0) + 78,
                                Color.red(0) + 6,
                                (10756 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)).toChar(),
                                -1929568954,
                                false,
                                methodName(0, 0, 2),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, current.code) as Char
                    }
                }
                source = mapped
            }
            var chars = CharArray(length)
            // Takes length characters starting at offset from the table, after any mapping pass.
            System.arraycopy(source, offset, chars, 0, length)
            if (mask != null) {
                val decoded = CharArray(length)
                state.index = 0
                var previous = '\u0000'
                while (state.index < length) {
                    val position = state.index
                    val current = chars[state.index]
                    val prior = previous
                    // A mask byte of 1 selects one two-argument transform and any other value
                    // selects the other; both receive the current char and the previously decoded
                    // char, so each output depends on the one before it.
                    if (mask[state.index] == 1.toByte()) {
                        decoded[position] = unwrapped {
                            val method = MethodCache.cached(-712647920) ?: MethodCache.resolve(
                                ImageFormat.getBitsPerPixel(0) + 485,
                                6 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                (ExpandableListView.getPackedPositionChild(0L) + 33513).toChar(),
                                1810480782,
                                false,
                                methodName(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                            (method as Method).invoke(null, current.code, prior.code) as Char
                        }
                    } else {
                        decoded[position] = unwrapped {
                            val method = MethodCache.cached(2099920266) ?: MethodCache.resolve(
                                Gravity.getAbsoluteGravity(0, 0) + 72,
                                View.MeasureSpec.getMode(0) + 6,
                                (Color.blue(0) + 18001).toChar(),
                                -1018800108,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                            (method as Method).invoke(null, current.code, prior.code) as Char
                        }
                    }
                    // The decoded character, not the raw one, becomes the prior input for the next
                    // position.
                    previous = decoded[state.index]
                    // Advances the decode position
                    unwrapped {
                        // The loop relies on this call to advance state.index; nothing else in
                        // this loop increments it.
                        val method = MethodCache.cached(541561906) ?: MethodCache.resolve(
                            460 - (ViewConfiguration.getEdgeSlop() shr 16),
                            (Process.myPid() shr 22) + 6,
                            (54378 - TextUtils.indexOf("", '0')).toChar(),
                            -1641287252,
                            false,
                            methodName(0, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, state, state)
                    }
                }
                chars = decoded
            }
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                // Rotates left by rotation places: with length 5 and rotation 2, split is 3, so
                // "abcde" becomes "cdeab".
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal runs after rotation, and the two steps do not commute; "cdeab" reversed
            // gives "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    state.index++
                }
                chars = reversed
            }
            if (shift > 0) {
                state.index = 0
                while (state.index < length) {
                    // Subtracts the shift from each char code; for example, a shift of 3 turns
                    // code 100 into 97.
                    chars[state.index] = chars[state.index] - keys[2]
                    state.index++
                }
            }
            return String(chars)
        }

        // Builds the name of a reflectively resolved method
        private fun methodName(lengthKey: Int, startKey: Short, seedKey: Short): String {
            // With startKey 0, reading starts at index 4 of nameBytes.
            var index = 4 - startKey * 2
            // The first character code is seedKey*2+102: seeds 0, 1 and 2 give 102, 104 and 106,
            // matching the three calls made in decode.
            var value = seedKey * 2 + 102
            val bytes = nameBytes
            val count = lengthKey * 4
            // count is lengthKey*4, so lengthKey 0 yields a one-byte buffer and a last position of
            // 0; a negative lengthKey grows the buffer by four bytes per step.
            val result = ByteArray(1 - count)
            val last = 0 - count
            var position = -1
            while (true) {
                position++
                result[position] = value.toByte()
                // Returns as soon as the last slot is filled, so for lengthKey 0 the loop writes
                // one byte and reads nothing from nameBytes.
                if (position == last) {
                    // Bytes are widened as unsigned values 0 to 255 before becoming chars, so a
                    // byte of -1 becomes code 255.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                // Each further code is the previous code plus the next stored byte step.
                value += bytes[index]
                index++
            }
        }
    }
}
