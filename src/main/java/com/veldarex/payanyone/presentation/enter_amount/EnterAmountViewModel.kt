/*
 * Drives the amount-entry step of a pay-anyone transfer. The PayAnyonePayModel restored from saved
 * state supplies the source account, payee, purpose and relation, and the entered amount is
 * checked against the account balance before payAnyoneRepo.payAccount is called. The repository
 * result becomes a one-shot event on a channel: the review screen, a Raast-down dialog, or an
 * error through BaseViewModel. A voice-command path skips the repository and forwards the model
 * with the new amount. The companion object rebuilds string constants at runtime with methods
 * taken from MethodCache and called by reflection.
 */
package com.veldarex.payanyone.presentation.enter_amount

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import cipher.BlockState
import cipher.CharState
import cipher.MethodCache
import com.veldarex.network.utils.Result
import com.veldarex.payanyone.data.repo.PayAnyoneRepo
import com.veldarex.payanyone.domain.model.PayAnyonePayModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isRaastDown
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import java.lang.reflect.Method

class EnterAmountViewModel(
    savedState: SavedStateHandle,
    private val payAnyoneRepo: PayAnyoneRepo
) : BaseViewModel() {


    /**
     * The model is read from saved state under a key rebuilt by decodeKeyString. The non-null
     * assertion makes construction throw NullPointerException when no model is stored under that
     * key.
     */
    private val payAnyOneModel: PayAnyonePayModel =
        savedState[decodeKeyString(
            KeyEvent.getModifierMetaStateMask().toByte() + 15,
            intArrayOf()
        ).intern()]!!

    /**
     * These lazy views all read the same restored model. Because ccy and availableAmount read
     * account during construction, account is resolved as soon as the view model is built.
     */
    private val payeeList by lazy { payAnyOneModel.payeeList }
    private val account by lazy { payAnyOneModel.account }
    private val purpose by lazy { payAnyOneModel.purpose }
    private val relation by lazy { payAnyOneModel.relation }
    private val payee by lazy { payAnyOneModel.payee }

    val ccy: String = account.currency
    /**
     * availableAmount is a var, and its string must parse as a number for the balance check in
     * onProceedToPayClicked.
     */
    var availableAmount: String = account.balance
    val name: String = payAnyOneModel.payee.accountName

    /**
     * Each subclass is one navigation or dialog request for the screen. Review navigation carries
     * a freshly built model, while the voice-command variant carries a copy of the restored one.
     */
    sealed class Events {
        class NavigateToReviewScreen(val payModel: PayAnyonePayModel) : Events()
        data class ShowRaastDownDialog(val msg: String) : Events()
        data class NavigateToVoiceCommandReviewPayment(val payModel: PayAnyonePayModel) : Events()
    }

    /**
     * A default Channel is rendezvous, so send suspends until a collector takes the event.
     * receiveAsFlow hands each event to only one collector, so an event is not replayed to later
     * observers.
     */
    private val _event = Channel<Events>()
    val event = _event.receiveAsFlow()

    fun onContinueClick(data: String) {
        onProceedToPayClicked(data)
    }

    fun onProceedToPayClicked(data: String) = vmScopeLaunch {
        if (data.toDouble() <= availableAmount.toDouble()) {
            payAccount(data, "")
        } else {
            sendErrorEvent("Insufficient funds")
        }

    }

    /**
     * Does the same work as onContinueClick but lets the caller choose the action string, which
     * defaults to empty, and starts payAccount from its own launch.
     */
    fun payToAccount(amount: String, isRaastDown: String = "") = vmScopeLaunch {
        payAccount(amount, isRaastDown)
    }


    fun payAccount(amount: String, isRaastDown: String) = vmScopeLaunch {
        showLoader()

        // Payee identifiers come from the first payeeDetails entry when the list, dataset and
        // details are all present, and otherwise fall back to empty strings. The user account id
        // also goes through trimDot. ttAccessKey fills two positions, and the remaining blanks are
        // fixed empty arguments.
        val result = payAnyoneRepo.payAccount(
            account.registeredAccountId,
            account.accountName,
            account.accountNo,
            amount,
            (payeeList?.outDtDataset?.payeeDetails?.firstOrNull()?.userAccountId ?: "").trimDot(),
            payee.accountName,
            payee.accountNo ?: "",
            payeeList?.outDtDataset?.payeeDetails?.firstOrNull()?.bankName ?: "",
            "",
            payee.ttAccessKey ?: "",
            payee.ttAccessKey ?: "",
            purpose,
            relation,
            "",
            action = isRaastDown
        )


        when (result) {
            is Result.Success -> {
                val response = result.data
                // Each branch handles the loader on its own. Success and Raast-down hide it here,
                // while the other outcomes go to sendErrorEvent.
                if (response.response.isSuccessful()) {
                    hideLoader()
                    // The review model records whether an OTP is needed: an otp value that parses
                    // to 1, such as "1" or "1.0", sets that flag. isRaastDown is true when the
                    // action passed in differs from a string rebuilt at runtime by
                    // decodeFlagString.
                    val payModel = PayAnyonePayModel(
                        payee,
                        payeeList,
                        amount,
                        purpose,
                        relation,
                        (response.otp ?: "").toDouble().toInt() == 1,
                        account,
                        response.transactionMessage,
                        isRaastDown = isRaastDown != decodeFlagString(
                            Color.rgb(0, 0, 0) + 16777328,
                            charArrayOf('\u0000'),
                            -Process.getGidForName(""),
                            1 - Color.green(0)
                        ).intern()
                    )
                    _event.send(Events.NavigateToReviewScreen(payModel))
                } else if (response.response.isRaastDown()) {
                    hideLoader()
                    // A missing return message becomes an empty dialog text rather than null.
                    _event.send(Events.ShowRaastDownDialog(response.strReturnMessage ?: ""))
                } else {
                    sendErrorEvent(response.strReturnMessage)
                }
            }
            is Result.Error -> {
                sendErrorEvent(result.error)
            }
        }

    }

    /**
     * Unlike the amount-entry path, this one makes no balance check and no repository call. Only
     * the amount in the copied model changes.
     */
    fun triggerNavigateToVCReviewPayment(amount: String) = vmScopeLaunch {

        // Update the model with user-entered amount and send to review page
        val payModel = payAnyOneModel.copy(amount = amount)
        _event.send(Events.NavigateToVoiceCommandReviewPayment(payModel))
    }

    // Encoded string constants are restored at runtime through reflectively loaded helper methods
    companion object {
        private val KEY_NAME_BYTES = byteArrayOf()
        private val KEY_TABLE = intArrayOf()
        private val FLAG_NAME_BYTES = byteArrayOf()
        private const val FLAG_KEY = -1215772565

        // Invokes a cached helper method, loading it on first use, and rethrows the underlying cause on failure
        private fun invokeMethod(id: Int, vararg args: Any, load: () -> Any): Any? {
            try {
                val method = MethodCache.get(id) ?: load()
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Maps each table entry one-to-one through a reflectively called int-to-int helper. The
         * output has the same length as the input.
         */
        private fun decodeTable(table: IntArray): IntArray {
            val decoded = IntArray(table.size)
            for (index in table.indices) {
                decoded[index] = invokeMethod(-642622809, table[index]) {
                    MethodCache.load(
                        510 - TextUtils.lastIndexOf("", '0'),
                        Color.blue(0) + 3,
                        ((ViewConfiguration.getWindowTouchSlop() shr 8) + 37198).toChar(),
                        1742618425,
                        false,
                        keyMethodName(0, 0, 1),
                        arrayOf<Class<*>>(Integer.TYPE)
                    )
                } as Int
            }
            return decoded
        }

        /**
         * Each pair of input ints forms one block with two 32-bit halves. The block goes through
         * 16 rounds: XOR the left half with a key, mix it, derive a new right half through a
         * helper, then swap. A final swap and XOR with keys[16] and keys[17] finish the block, so
         * the key table needs at least 18 entries. Each pair of ints yields four chars, and the
         * result is cut to length.
         */
        private fun decodeKeyString(length: Int, data: IntArray): String {
            val state = BlockState()
            val block = CharArray(4)
            val out = CharArray(data.size * 2)
            // decodeTable is called twice, once for the count and once for the contents that are
            // copied into keys.
            val keyCount = decodeTable(KEY_TABLE).size
            val keys = IntArray(keyCount)
            System.arraycopy(decodeTable(KEY_TABLE), 0, keys, 0, keyCount)
            state.index = 0
            while (state.index < data.size) {
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // Reversing before the rounds applies the key schedule backwards. Reversing again
                // after the block restores the order for the next pair.
                BlockState.reverseKeys(keys)
                for (round in 0 until 16) {
                    state.left = state.left xor keys[round]
                    val mixed = BlockState.mix(state.left)
                    val next = invokeMethod(1115630962, state, mixed, state, state) {
                        val minVolume = AudioTrack.getMinVolume()
                        MethodCache.load(
                            535 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                            3 - (Process.myPid() shr 22),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                            -65845012,
                            false,
                            keyMethodName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Any::class.java, Any::class.java)
                        )
                    } as Int
                    state.left = state.right
                    state.right = next
                }
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockState.reverseKeys(keys)
                out[state.index * 2] = block[0]
                out[state.index * 2 + 1] = block[1]
                out[state.index * 2 + 2] = block[2]
                out[state.index * 2 + 3] = block[3]
                // Nothing else in this loop changes state.index, so the loop depends on this
                // helper to advance it.
                invokeMethod(-286704317, state, state) {
                    MethodCache.load(
                        24 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        Color.argb(0, 0, 0, 0) + 6,
                        (10249 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                        1350916317,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
            }
            return String(out, 0, length)
        }

        /**
         * The output length is 1 - 2i. With i = 0, as in both calls here, only the starting value
         * 101 - b is written and the method returns before reading KEY_NAME_BYTES.
         */
        private fun keyMethodName(s: Int, i: Int, b: Int): String {
            val bytes = KEY_NAME_BYTES
            var index = 3 - s * 3
            val size = 1 - i * 2
            var value = 101 - b
            val out = ByteArray(size)
            var position = 0
            while (true) {
                index++
                val next = position + 1
                out[position] = value.toByte()
                if (next == size) {
                    return String(out, Charsets.ISO_8859_1)
                }
                position = next
                value -= bytes[index]
            }
        }

        /**
         * Each output char is base plus the matching input char, then transformed by a helper that
         * also receives FLAG_KEY. A second helper takes the state and is the only code in the loop
         * that could move state.index.
         */
        private fun decodeFlagString(base: Int, chars: CharArray, length: Int, shift: Int): String {
            val state = CharState()
            val out = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.value = chars[state.index].code
                out[state.index] = (base + state.value).toChar()
                val position = state.index
                val current = out[position]
                out[position] = invokeMethod(590080652, current.code, FLAG_KEY) {
                    val b = FLAG_NAME_BYTES[0]
                    val b1 = (b - 1).toByte()
                    MethodCache.load(
                        448 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        KeyEvent.getModifierMetaStateMask().toByte() + 7,
                        (59491 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                        -1656254702,
                        false,
                        flagMethodName(b.toInt(), b1.toInt(), b1.toInt()),
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                    )
                } as Char
                invokeMethod(-490233314, state, state) {
                    val b = (FLAG_NAME_BYTES[0] - 1).toByte()
                    MethodCache.load(
                        KeyEvent.getDeadChar(0, 0) + 508,
                        3 - View.getDefaultSize(0, 0),
                        (ExpandableListView.getPackedPositionChild(0L) + 22442).toChar(),
                        1554761600,
                        false,
                        flagMethodName(b.toInt(), b.toInt(), b.toInt()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
            }
            // A positive shift rotates the result left. For example, with length 5 and shift 2,
            // "abcde" becomes "cdeab". A shift larger than length makes arraycopy throw.
            if (shift > 0) {
                state.shift = shift
                val copy = CharArray(length)
                System.arraycopy(out, 0, copy, 0, length)
                System.arraycopy(copy, 0, out, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, out, 0, length - state.shift)
            }
            return String(out)
        }

        /**
         * The output length is 1 - 3*b1, and the loop stops after writing position -3*b1. With b1
         * = -1, four bytes are written, and each byte after the first subtracts the next
         * FLAG_NAME_BYTES entry, starting at index 4 - 4s.
         */
        private fun flagMethodName(b: Int, s: Int, b1: Int): String {
            val bytes = FLAG_NAME_BYTES
            var value = b + 98
            var index = 4 - s * 4
            val out = ByteArray(1 - b1 * 3)
            val last = -(b1 * 3)
            var position = 0
            while (true) {
                out[position] = value.toByte()
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                position++
                value -= bytes[index]
                index++
            }
        }
    }

}
