/*
 * Holds one bill handed in through saved state, exposes it as LiveData, and sends a payee-name
 * update for it through the payments repository. The bill is read once at construction, under a
 * key that decodeString rebuilds from key tables, fixed constants and helper methods looked up
 * through MethodRegistry. editPayeeName passes the new name with the bill's consumer number and id
 * to updateBills. When the response is successful, it queues a navigation event carrying that
 * response on a channel that the screen reads as a flow.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.editmtagbill

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.veldarex.billsandpayments.data.repo.PaymentsRepoImpl
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.GetOneBillPaymentList
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import decoder.DecodeState
import decoder.MethodRegistry
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import java.lang.reflect.Method
import kotlin.math.sign

class EditMTagBillViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    val repoPay by lazy { PaymentsRepoImpl() }

    /**
     * The handle key is computed during construction, so the decode runs once per view model; the
     * !! makes construction throw if the handle holds no bill under that key.
     */
    private val data: GetOneBillPaymentList.GnbBillListDTO = savedStateHandle.get<GetOneBillPaymentList.GnbBillListDTO>(
        decodeString(
            -91 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
            1247069999 - (Process.myPid() shr 22),
            (64 - View.resolveSizeAndState(0, 0, 0)).toShort(),
            (61 - Color.blue(0)).toByte(),
            -1831093152 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
        ).intern()
    )!!

    private val _bill = MutableLiveData(data)
    val bill: LiveData<GetOneBillPaymentList.GnbBillListDTO>
        get() = _bill

    /**
     * A Channel created with no capacity is a rendezvous channel, so send suspends until a
     * collector takes the event; receiveAsFlow hands each event to exactly one collector.
     */
    private val editOneBillEventsChannel = Channel<Events>()
    val editOneBillEvents: Flow<Events> = editOneBillEventsChannel.receiveAsFlow()

    sealed class Events {
        data class NavigateBackToAddOneBillScreen(val response: String) : Events()
        data class ShowErrorMessage(val msg: String) : Events()
    }

    /**
     * A null consumer number or id is sent as an empty string rather than skipping the update.
     */
    fun editPayeeName(name: String) = vmScopeLaunch {
        showLoader()
        val result = repoPay.updateBills(
            name,
            data.consumerNumber ?: "",
            data.ttId ?: "",
        )
        // On Success with an unsuccessful response, no event is sent.
        when (result) {
            is Result.Error -> sendErrorEvent(result.error)
            is Result.Success -> {
                hideLoader()
                val resultData = result.data
                if (resultData.response.isSuccessful()) {
                    editOneBillEventsChannel.send(Events.NavigateBackToAddOneBillScreen(resultData.response))
                }
            }
        }
    }

}

private const val DECODE_XOR_KEY = 0x2b0eaabdaf2d6d33L
private const val KEY_SEED = -1355977364
private const val KEY_OFFSET = 445011426
private const val KEY_MASK = -1039587023
/**
 * decodeString picks its table by whether KEY_BYTES is null; KEY_SHORTS is read only when it is.
 */
private val KEY_BYTES: ByteArray? = byteArrayOf()
private val KEY_SHORTS: ShortArray? = null
private val METHOD_NAME_BYTES = byteArrayOf()

/** Runs a reflective call and rethrows the wrapped cause instead of the reflection wrapper. */
private inline fun <T> unwrapped(block: () -> T): T =
    try {
        block()
    } catch (e: Throwable) {
        // Any throwable that has a cause is replaced by that cause, not only reflection wrappers;
        // one with no cause is rethrown unchanged.
        throw e.cause ?: e
    }

/**
 * NaN is neither greater than nor equal to zero, so it yields -1.
 */
private fun compareToZero(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

/** Builds the name of a reflectively resolved helper method. */
private fun methodName(first: Byte, second: Short, third: Int): String {
    // Each later byte is the previous value minus the next table entry. For example, methodName(0,
    // 0, 1) gives length 1 and value 110, so it returns one character of code 110 without reading
    // the table.
    var value = third * 2 + 108
    val length = second * 3 + 1
    var index = 3 - first * 4
    val bytes = ByteArray(length)
    var position = 0
    while (true) {
        val next = position + 1
        bytes[position] = value.toByte()
        if (next == length) {
            // Masking with 0xff keeps each character code in 0..255 instead of sign-extending
            // negative bytes.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
        index++
        position = next
        value -= METHOD_NAME_BYTES[index]
    }
}

/** Decodes an obfuscated string from the key material with reflectively resolved helper methods. */
private fun decodeString(seedIndex: Int, offset: Int, shift: Short, mask: Byte, salt: Int): String {
    val state = DecodeState()
    val builder = StringBuilder()
    // The helper combines seedIndex with KEY_SEED; a result of -1 means the length must be read
    // from a key table instead.
    var length = unwrapped {
        val method = MethodRegistry.findCached(-1536757839) ?: MethodRegistry.resolve(
            KeyEvent.getModifierMetaStateMask().toByte() + 185,
            7 - Process.getElapsedCpuTime().sign,
            compareToZero(TypedValue.complexToFloat(0)).toChar(),
            436898351, false, methodName(0, 0, 0),
            arrayOf<Class<*>>(Int::class.java, Int::class.java),
        )
        (method as Method).invoke(null, seedIndex, KEY_SEED) as Int
    }
    // This flag also shifts the start index by one, past the entry that held the length.
    val usedKeyBytes = if (length == -1) 1 else 0
    if (usedKeyBytes != 0) {
        val keyBytes = KEY_BYTES
        if (keyBytes != null) {
            // Every key byte is passed through the resolved transform before indexing.
            ByteArray(keyBytes.size) { index ->
                unwrapped {
                    val method = MethodRegistry.findCached(1027704143) ?: MethodRegistry.resolve(
                        345 - SystemClock.uptimeMillis().sign,
                        6 - Color.green(0),
                        TextUtils.getOffsetBefore("", 0).toChar(),
                        -2094145327, false, "",
                        arrayOf<Class<*>>(Int::class.java),
                    )
                    (method as Method).invoke(null, keyBytes[index].toInt()) as Byte
                }
            }
            // The index of the byte that holds the length comes from offset combined with
            // KEY_OFFSET.
            val keyIndex = unwrapped {
                val method = MethodRegistry.findCached(-1536757839) ?: MethodRegistry.resolve(
                    183 - TextUtils.lastIndexOf("", '0'),
                    6 - (ViewConfiguration.getLongPressTimeout() shr 16),
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                    436898351, false, methodName(0, 0, 0),
                    arrayOf<Class<*>>(Int::class.java, Int::class.java),
                )
                (method as Method).invoke(null, offset, KEY_OFFSET) as Int
            }
            // Adding the unmasked KEY_SEED and narrowing to a signed byte limits the length to
            // -128..127.
            length = ((keyBytes[keyIndex].toLong() xor DECODE_XOR_KEY).toInt().toByte() +
                (KEY_SEED.toLong() xor DECODE_XOR_KEY).toInt()).toByte().toInt()
        } else {
            // This is the same length rule for the short table, narrowed to the signed 16-bit
            // range.
            length = ((KEY_SHORTS!![offset + (KEY_OFFSET.toLong() xor DECODE_XOR_KEY).toInt()].toLong() xor
                DECODE_XOR_KEY).toInt().toShort() + (KEY_SEED.toLong() xor DECODE_XOR_KEY).toInt()).toShort().toInt()
        }
    }
    // A length of zero or less skips decoding and returns an empty string.
    if (length > 0) {
        // Decoding starts at the far end of the entry run, because the loop below walks
        // sourceIndex downward.
        state.sourceIndex = offset + length - 2 + (KEY_OFFSET.toLong() xor DECODE_XOR_KEY).toInt() + usedKeyBytes
        // The helper sets state.currentChar to the first character and returns the builder it was
        // given.
        val target = unwrapped {
            val method = MethodRegistry.findCached(1851659315) ?: MethodRegistry.resolve(
                TextUtils.getTrimmedLength("") + 142,
                6 - (Process.myPid() shr 22),
                ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 28755).toChar(),
                -802000467, false, methodName(0, 0, 1),
                arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java),
            )
            (method as Method).invoke(null, state, salt, KEY_MASK, builder)
        }
        (target as StringBuilder).append(state.currentChar)
        state.previousChar = state.currentChar
        val useKeyBytes = KEY_BYTES != null
        state.position = 1
        while (state.position < length) {
            if (useKeyBytes) {
                val keyByte = (KEY_BYTES!![state.sourceIndex--].toLong() xor DECODE_XOR_KEY).toInt().toByte()
                // Each character is the previous code plus ((entry + shift), narrowed, xor mask).
                // For example, previous 65, entry 3, shift 2 and mask 1 give 5 xor 1 = 4, so the
                // new code is 69.
                state.currentChar =
                    (state.previousChar.code + ((keyByte + shift).toByte().toInt() xor mask.toInt())).toChar()
            } else {
                val keyShort = (KEY_SHORTS!![state.sourceIndex--].toLong() xor DECODE_XOR_KEY).toInt().toShort()
                state.currentChar =
                    (state.previousChar.code + ((keyShort + shift).toShort().toInt() xor mask.toInt())).toChar()
            }
            builder.append(state.currentChar)
            state.previousChar = state.currentChar
            state.position++
        }
    }
    // The result has length characters, or is empty when no length was decoded.
    return builder.toString()
}
