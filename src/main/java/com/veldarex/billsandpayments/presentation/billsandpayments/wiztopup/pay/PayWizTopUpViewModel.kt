/*
 * Holds the state for one top-up payment step: a bill record read once from saved state, the
 * chosen account position, and a stream of navigation events for the screen. The screen calls
 * onContinueClicked first, which stores the selected account in TempAccount and asks for the
 * amount screen. It then calls onAmountCommentResult, which bundles the bill, the amount comment
 * and the same account into a PayWizTopUpModel for review. The saved-state key is rebuilt at run
 * time by the companion, which reads key tables backwards through methods found via
 * MethodRegistry.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.wiztopup.pay

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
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
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import runtime.DecodeState
import runtime.MethodRegistry

class PayWizTopUpViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {
    
    /**
     * Read only at construction. If the key holds no entry the value stays null, and both handlers
     * then throw on their non-null assertions, so a bill must be present before either is called.
     */
    private val _gnbBillList = MutableLiveData<PrepaidServices.GnbBillList>().apply {
        value = savedStateHandle.get<PrepaidServices.GnbBillList>(
            decodeString(
                -10 - Color.blue(0),
                View.MeasureSpec.getMode(0) + 395905599,
                (36 - Color.red(0)).toShort(),
                (AudioTrack.getMaxVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } - 1).toByte(),
                -1723372575 - (ViewConfiguration.getJumpTapTimeout() shr 16)
            ).intern()
        )
    }
    val table: LiveData<PrepaidServices.GnbBillList> = _gnbBillList
    /**
     * Index into the session's account list. Both handlers read it, so the screen must set it
     * before calling them.
     */
    val selectedAccountPosition = MutableStateFlow(0)
    
    /**
     * Created with no capacity, so send suspends until the screen collects. receiveAsFlow hands
     * each event to just one collector.
     */
    private val payWizTopUpEventsChannel = Channel<PayWizTopUpEvents>()
    val payWizTopUpEvents: Flow<PayWizTopUpEvents> = payWizTopUpEventsChannel.receiveAsFlow()
    
    fun onContinueClicked(): Job = vmScopeLaunch {
        TempAccount.set(UserSession.getAccount(selectedAccountPosition.value))
        // Also requires the bill's nick to be non-null.
        payWizTopUpEventsChannel.send(PayWizTopUpEvents.NavigateToAmountScreen(_gnbBillList.value?.nick!!))
    }
    
    fun onAmountCommentResult(amountComment: AmountComment): Job = vmScopeLaunch {
        // Reads the account through UserSession.accounts by the same position that
        // onContinueClicked passed to getAccount.
        payWizTopUpEventsChannel.send(PayWizTopUpEvents.NavigateToReviewScreen(
            PayWizTopUpModel(
                _gnbBillList.value!!,
                amountComment,
                UserSession.accounts[selectedAccountPosition.value]
            )
        ))
    }
    
    /**
     * Sealed, so a when over these events can be exhaustive without an else branch.
     */
    sealed class PayWizTopUpEvents {
        data class NavigateToAmountScreen(val name: String) : PayWizTopUpEvents()
        data class NavigateToReviewScreen(val payWizTopUpModel: PayWizTopUpModel) : PayWizTopUpEvents()
    }
    
    companion object {
        /**
         * XORed with table entries and constants before use; toInt keeps only the low 32 bits of
         * the result.
         */
        private const val KEY_MASK = 0x2b0eaabdaf2d6d33L
        private val lookupTable: ByteArray? = byteArrayOf()
        private val keyShorts: ShortArray? = null
        private val keyBytes: ByteArray? = byteArrayOf()
        private val keyOffset = 1196136690
        private val lengthSeed = -1355977414
        private val stepSeed = -912918091
        
        // Calls a method that is looked up at run time; failures surface as their underlying cause.
        private fun invokeHidden(id: Int, resolve: () -> Any?, vararg args: Any?): Any? =
            try {
                // A cached method is used first; the resolve lambda runs only on a miss. The null
                // receiver means a static method is invoked.
                val method = MethodRegistry.find(id) ?: resolve()
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Unwraps the reflection wrapper so callers see the exception the target threw.
                throw e.cause ?: e
            }
        
        // Rebuilds the saved-state key from its encoded form.
        private fun decodeString(index: Int, offset: Int, shift: Short, flip: Byte, seed: Int): String {
            // Carries position, previous, current and count between the loop and the looked-up
            // calls.
            val state = DecodeState()
            val builder = StringBuilder()
            // The first looked-up call derives the length from index and lengthSeed. A result of
            // -1 means the length must instead be read from the key tables.
            var length = invokeHidden(-1536757839, {
                val base = (lookupTable!![3] - 1).toByte()
                MethodRegistry.resolve(
                    (KeyEvent.getMaxKeyCode() shr 16) + 184,
                    6 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    (Color.rgb(0, 0, 0) + 16777216).toChar(),
                    436898351,
                    false,
                    lookupName(base.toShort(), base.toInt(), base.toInt()),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                )
            }, index, lengthSeed) as Int
            // Besides choosing the branch, this 0 or 1 shifts the start position below.
            val fromTable = if (length == -1) 1 else 0
            if (fromTable != 0) {
                // Whether keyBytes is null decides which table is read: bytes when present,
                // otherwise keyShorts.
                var bytes = keyBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (position in bytes.indices) {
                        decoded[position] = invokeHidden(1027704143, {
                            MethodRegistry.resolve(
                                (ViewConfiguration.getTapTimeout() shr 16) + 344,
                                6 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                KeyEvent.normalizeMetaState(0).toChar(),
                                -2094145327,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }, bytes[position].toInt()) as Byte
                    }
                    bytes = decoded
                }
                // The entry is unmasked, narrowed to the table's width, added to the unmasked
                // lengthSeed and narrowed again, so the length wraps within a byte or short.
                length = if (bytes != null) {
                    val tableIndex = invokeHidden(-1536757839, {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val base = (lookupTable!![3] - 1).toByte()
                        MethodRegistry.resolve(
                            184 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                            6 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            (-1 - Process.getGidForName("")).toChar(),
                            436898351,
                            false,
                            lookupName(base.toShort(), base.toInt(), base.toInt()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }, offset, keyOffset) as Int
                    ((keyBytes!![tableIndex].toLong() xor KEY_MASK).toInt().toByte() +
                        (lengthSeed.toLong() xor KEY_MASK).toInt()).toByte().toInt()
                } else {
                    ((keyShorts!![offset + (keyOffset.toLong() xor KEY_MASK).toInt()].toLong() xor KEY_MASK).toInt().toShort() +
                        (lengthSeed.toLong() xor KEY_MASK).toInt()).toShort().toInt()
                }
            }
            // A zero or negative length appends nothing, so the result is an empty string.
            if (length > 0) {
                // Points at the last entry to read. For example, with offset 0, length 3 and
                // fromTable 1, the position is 2 plus the unmasked keyOffset.
                state.position = offset + length - 2 + (keyOffset.toLong() xor KEY_MASK).toInt() + fromTable
                // Produces the first character in state.current and returns a builder.
                val output = invokeHidden(1851659315, {
                    val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val base = lookupTable!![3]
                    MethodRegistry.resolve(
                        142 - KeyEvent.keyCodeFromString(""),
                        (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 5,
                        (28754 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                        -802000467,
                        false,
                        lookupName((base - 1).toByte().toShort(), base.toInt(), (base - 1).toByte().toInt()),
                        arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                    )
                }, state, seed, stepSeed, builder) as StringBuilder
                // The first character goes into the returned builder, and later characters go into
                // builder, so both are expected to be the same instance.
                output.append(state.current)
                state.previous = state.current
                var bytes = keyBytes
                if (bytes != null) {
                    val unmasked = ByteArray(bytes.size)
                    for (position in bytes.indices) {
                        unmasked[position] = (bytes[position].toLong() xor KEY_MASK).toInt().toByte()
                    }
                    bytes = unmasked
                }
                // Only whether bytes is non-null matters here; the loop reads keyBytes directly.
                val useBytes = bytes != null
                state.count = 1
                // Count starts at 1 because the first character is already written. The loop adds
                // length minus 1 more, for length characters in total.
                while (state.count < length) {
                    if (useBytes) {
                        // The post-decrement walks the table from the end toward the start.
                        val value = (keyBytes!![state.position--].toLong() xor KEY_MASK).toInt().toByte()
                        // Each character is the previous code plus ((value + shift) narrowed, xor
                        // flip). For example, previous 'a' (97), a sum of 3 and flip 0 give 'd'
                        // (100). A sum of 130 narrows to -126 as a byte.
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor flip.toInt())).toChar()
                    } else {
                        val value = (keyShorts!![state.position--].toLong() xor KEY_MASK).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor flip.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            return builder.toString()
        }
        
        // Builds a method name for run-time lookup from the lookup table.
        private fun lookupName(start: Short, first: Int, size: Int): String {
            // Index into the lookup table where the running differences start.
            var position = start * 3 + 4
            val lookup = lookupTable
            // The first output byte comes directly from first; later bytes are built from it.
            var value = first * 2 + 108
            // Last index, so the name has size*2+1 bytes. For example, size 2 gives 5 bytes.
            val last = size * 2
            val bytes = ByteArray(last + 1)
            // Without a table, the first byte and the start index come from position and last
            // instead.
            if (lookup == null) {
                value = position + last
                position++
            }
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    // ISO-8859-1 maps each byte to exactly one character, so the name has the same
                    // length as the array.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // Each table entry is a difference added to the running value, so bytes accumulate
                // and are not looked up directly.
                value += lookup!![position]
                position++
                index++
            }
        }
    }
    
}
