package app.com.brd.ui.payment.banca.protectplans

import android.graphics.Color
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import cipher.BlockCursor
import cipher.MethodCache
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.loginmodel.AccountInfo
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * View model that exposes the plan state for an account and the plan navigation events.
 */
class YouProtectPlansViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {
    // account info read from the saved state handle
    private val accountInfo: AccountInfo? =
        savedStateHandle[decode(TextUtils.lastIndexOf("", '0', 0) + 13, charArrayOf())]

    /**
     * Event flow for managing state events.
     *
     * This [StateFlow] holds the current state event of the view model.
     */
    private val stateFlowBacking: MutableStateFlow<ViewPlanStateEvent> =
        MutableStateFlow(ViewPlanStateEvent.CasaAccount)

    /**
     * Event flow for managing state events.
     *
     * This [StateFlow] holds the current state event of the view model.
     */
    val stateFlow: StateFlow<ViewPlanStateEvent> = stateFlowBacking

    /**
     * Channel for managing YouProtect plan-related events.
     *
     * This [Channel] handles events related to YouProtect plans and has no buffer.
     */
    private val youProtectPlanChannelEvent: Channel<YouProtectPlanChannel> =
        Channel<YouProtectPlanChannel>()

    /**
     * Event flow for YouProtect plan-related events.
     *
     * This [Flow] provides access to the channel events related to YouProtect plans. The events
     * are converted into a flow for reactive processing.
     */
    val youProtectPlanChannel: Flow<YouProtectPlanChannel> =
        youProtectPlanChannelEvent.receiveAsFlow()

    /**
     * A sealed class representing events related to the view plan state.
     *
     * These events are used to manage and track different account types for viewing plans.
     */
    sealed class ViewPlanStateEvent {
        /**
         * Represents the state event when the account type is "Casa".
         */
        data object CasaAccount : ViewPlanStateEvent()

        /**
         * Represents the state event when the account type is "Ameen".
         */
        data object AmeenAccount : ViewPlanStateEvent()
    }

    /**
     * Retrieves the current account information.
     *
     * @return [AccountInfo] The current account information.
     */
    fun getAccountInfo() = this.accountInfo

    /**
     * YouProtectPlanChannel is a sealed class used in the YouProtectPlansViewModel class to represent
     * various events related to YouProtect plans.
     */
    sealed class YouProtectPlanChannel {
        /**
         * Represents an event to navigate to the plan details screen.
         *
         * This data class holds the account information for the plan details screen.
         *
         * @property accountInfo The account information for the plan details.
         */
        data class NavigateToPlanDetailsScreen(val accountInfo: AccountInfo) :
            YouProtectPlanChannel()
    }

    init {
        getStateflow()
    }

    suspend fun planClicked() {
        youProtectPlanChannelEvent.send(YouProtectPlanChannel.NavigateToPlanDetailsScreen(accountInfo = accountInfo!!))
    }

    /**
     * Launches a coroutine that compares the account's Ameen flag with two encoded values and
     * updates [stateFlowBacking] with the matching [ViewPlanStateEvent].
     */
    private fun getStateflow() {
        vmScopeLaunch {
            if (accountInfo!!.isAccountAmeen() == decode(1 - (ViewConfiguration.getTapTimeout() shr 16), charArrayOf('\u4825', '\uec30'))) {
                stateFlowBacking.emit(ViewPlanStateEvent.CasaAccount) // state flow emission
            } else if (accountInfo.isAccountAmeen() == decode(ExpandableListView.getPackedPositionType(0L) + 1, charArrayOf('\u7fb9', '\u89a8'))) {
                stateFlowBacking.emit(ViewPlanStateEvent.AmeenAccount) // state flow emission
            }
        }
    }

    companion object {
        private const val NAME_SEED = 51
        private const val FIRST_MIX_KEY = '\u968d'
        private const val FIRST_ROUND_KEY = '\u6486'
        private const val SECOND_MIX_KEY = '\u393f'
        private const val SECOND_ROUND_KEY = '\u635f'
        private const val MIX_MASK = 0x6ca76092893fc2dL
        private val NAME_BYTES = byteArrayOf()
        private val INT_TYPE: Class<*> = Int::class.javaPrimitiveType!!

        // Deciphers two chars per block in 16 rounds; the round step is a cached reflective routine.
        private fun decode(length: Int, data: CharArray): String {
            val cursor = BlockCursor()
            val out = CharArray(data.size)
            cursor.index = 0
            val block = CharArray(2)
            while (cursor.index < data.size) {
                var delta = 58224
                block[0] = data[cursor.index]
                block[1] = data[cursor.index + 1]
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    val leftMix = (left.code + delta) xor
                        ((left.code shl 4) + (FIRST_MIX_KEY.code.toLong() xor MIX_MASK).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    val newRight = invokeCached(-1840227751, {
                        MethodCache.resolve(
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 392,
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 10,
                            (52783 - TextUtils.indexOf("", "")).toChar(),
                            742145991, false, methodName(0, 0, -1),
                            arrayOf(INT_TYPE, INT_TYPE, INT_TYPE, INT_TYPE)
                        )
                    }, right.code, leftMix, leftShift, FIRST_ROUND_KEY.code) as Char
                    block[1] = newRight
                    val oldLeft = block[0]
                    val rightMix = (newRight.code + delta) xor
                        ((newRight.code shl 4) + (SECOND_MIX_KEY.code.toLong() xor MIX_MASK).toInt().toChar().code)
                    val rightShift = newRight.code ushr 5
                    val newLeft = invokeCached(-1840227751, {
                        MethodCache.resolve(
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 392,
                            signOf(ViewConfiguration.getGlobalActionKeyTimeout().toDouble()) + 9,
                            (52783 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
                            742145991, false, methodName(0, 0, -1),
                            arrayOf(INT_TYPE, INT_TYPE, INT_TYPE, INT_TYPE)
                        )
                    }, oldLeft.code, rightMix, rightShift, SECOND_ROUND_KEY.code) as Char
                    block[0] = newLeft
                    delta -= 40503
                }
                out[cursor.index] = block[0]
                out[cursor.index + 1] = block[1]
                invokeCached(874239138, {
                    val first = NAME_SEED and 5
                    val second = first - 1
                    MethodCache.resolve(
                        signOf(AudioTrack.getMinVolume().toDouble()) + 408,
                        Color.red(0) + 6,
                        (AndroidCharacter.getMirror('0').code - 48).toChar(),
                        -1971867332, false, methodName(first, second, second - 1),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }, cursor, cursor)
            }
            return String(out, 0, length)
        }

        // Looks up a cached reflective routine, resolving it on first use, and rethrows the cause of a failed call.
        private fun invokeCached(id: Int, resolve: () -> Any?, vararg args: Any?): Any? {
            try {
                val method = MethodCache.lookup(id) ?: resolve()
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds the name of a reflective routine from the seed values and NAME_BYTES.
        private fun methodName(first: Int, second: Int, third: Int): String {
            val source = NAME_BYTES
            var offset = third + 4
            val size = second * 4
            var value = first * 3 + 118
            val bytes = ByteArray(1 - size)
            val last = 0 - size
            var pos = -1
            while (true) {
                pos++
                offset++
                bytes[pos] = value.toByte()
                if (pos == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value += -source[offset]
            }
        }

        private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1
    }


}
