/*
 * Backs the top-up payment screens: it reads the selected bill entry from the saved state, tracks
 * which user account is chosen, and turns button clicks into one-off navigation events. The
 * expected order is onContinueClicked, which goes to the amount screen, and then
 * onAmountCommentResult, which goes to the review screen. Both steps read the same saved bill
 * entry and the same selectedAccountPosition. Events go through a channel and are exposed as a
 * flow for the screen to collect. The companion builds the saved-state key at runtime through
 * reflectively loaded helpers.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.pay

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.custommodel.PayWizTopUpModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.data.model.paymentsmodels.PrepaidServices
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import reflection.DecodeCursor
import reflection.MethodCache

class PayWizTopUpCMViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * Filled once, when the view model is created; nothing in this class writes it again.
     */
    private val _gnbBillList =
        MutableLiveData<PrepaidServices.GnbBillList>().apply {
            value = savedStateHandle[decode((ViewConfiguration.getJumpTapTimeout() shr 16) + 38629, charArrayOf()).intern()]
        }
    val table: LiveData<PrepaidServices.GnbBillList> = _gnbBillList

    /**
     * Index into UserSession's accounts; both navigation steps read it, so the screen must update
     * it before the user continues.
     */
    val selectedAccountPosition = MutableStateFlow(0)

    sealed class PayWizTopUpEvents {
        data class NavigateToAmountScreen(val name: String) : PayWizTopUpEvents()
        data class NavigateToReviewScreen(val payWizTopUpModel: PayWizTopUpModel) : PayWizTopUpEvents()
    }

    /**
     * Created with no capacity argument, so it is a rendezvous channel: send suspends until a
     * collector takes the event, and events are not replayed.
     */
    private val payWizTopUpEventsChannel = Channel<PayWizTopUpEvents>()
    /**
     * Each event is received by exactly one collector of this flow.
     */
    val payWizTopUpEvents = payWizTopUpEventsChannel.receiveAsFlow()

    fun onContinueClicked() = vmScopeLaunch {
        // Stores the chosen account in TempAccount before navigating, so the next screen finds it
        // already set.
        TempAccount.set(UserSession.getAccount(selectedAccountPosition.value))
        // Requires that a bill entry with a nick was restored; otherwise the `!!` throws inside
        // the launched coroutine.
        payWizTopUpEventsChannel.send(
            PayWizTopUpEvents.NavigateToAmountScreen(
                _gnbBillList.value?.nick!!
            )
        )
    }

    /**
     * Bundles the restored bill entry, the amount and comment result, and the account at the same
     * selected index into one model for the review screen.
     */
    fun onAmountCommentResult(amountComment: AmountComment) = vmScopeLaunch {
        payWizTopUpEventsChannel.send(
            PayWizTopUpEvents.NavigateToReviewScreen(
                PayWizTopUpModel(
                    _gnbBillList.value!!,
                    amountComment,
                    UserSession.accounts[selectedAccountPosition.value]
                )
            )
        )
    }

    companion object {
        private const val KEY_MASK = 5884252958558267211L

        // Rethrows the cause of a failed reflective call, or the failure itself when it has none.
        private inline fun <T> unwrapped(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Reflective invoke wraps errors, so this rethrows the underlying exception rather
                // than the wrapper.
                throw e.cause ?: e
            }

        // Decodes an obfuscated string through reflectively loaded helpers; each helper call also advances the cursor.
        private fun decode(key: Int, chars: CharArray): String {
            val cursor = DecodeCursor()
            cursor.key = key
            val length = chars.size
            // Holds one intermediate value per input char, filled in by the first loop and read by
            // the second.
            val mixed = LongArray(length)
            cursor.index = 0
            // The loop has no increment of its own; it ends only because the helper call below
            // advances cursor.index.
            while (cursor.index < chars.size) {
                val position = cursor.index
                val value = unwrapped {
                    val method = MethodCache.get(-80743950) ?: MethodCache.load(
                        36 - (KeyEvent.getMaxKeyCode() shr 16),
                        5 - KeyEvent.getModifierMetaStateMask().toByte(),
                        (36909 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                        1162056812, false, "",
                        arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, chars[position].code, cursor, cursor) as Long
                }
                // Stored at the captured position, because the helper call after this may already
                // have moved cursor.index.
                mixed[position] = value xor (KEY_MASK xor 0x2513b1a0286094e7L)
                unwrapped {
                    val method = MethodCache.get(2115236661) ?: MethodCache.load(
                        Drawable.resolveOpacity(0, 0) + 30,
                        6 - TextUtils.getOffsetBefore("", 0),
                        (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                        -1065380181, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, cursor, cursor)
                }
            }
            // The second pass walks the cursor from zero again, this time only converting the
            // values.
            val result = CharArray(length)
            cursor.index = 0
            while (cursor.index < chars.size) {
                // Only the low 16 bits survive the conversion; for example, 0x10041 becomes the
                // char 0x0041.
                result[cursor.index] = mixed[cursor.index].toInt().toChar()
                unwrapped {
                    val method = MethodCache.get(2115236661) ?: MethodCache.load(
                        30 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                        6 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                        -1065380181, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, cursor, cursor)
                }
            }
            // An empty input array gives an empty result, because neither loop runs.
            return String(result)
        }
    }
}
