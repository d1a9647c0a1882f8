/*
 * Holds the result of a staff loan payment, read once from SavedStateHandle under a key that
 * decodeString builds at runtime, and exposes it as a flow for the screen. A share click sends a
 * ShareReceipt event carrying that same model through a channel, which the UI collects via event.
 * The companion helpers run while the model field is initialised.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.staffloan.paymentsucess

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import androidx.lifecycle.SavedStateHandle
import app.reflect.CharPermuter
import reflect.MethodLookup
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import java.lang.reflect.Method

class StaffLoanPaymentSuccessViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * The saved state must hold a model under the decoded key; the !! throws NullPointerException
     * during construction if it is absent.
     */
    private val successModel: PaymentSuccessDialogFragment.Model = run {
        val key = arrayOfNulls<Any>(1)
        decodeString(TextUtils.getOffsetBefore("", 0), charArrayOf(), key)
        // key[0] is filled by decodeString; the cast throws if it holds anything other than a
        // String.
        savedStateHandle.get<PaymentSuccessDialogFragment.Model>((key[0] as String).intern())!!
    }
    /**
     * Starts with the saved model, and nothing in this class assigns a new value, so collectors
     * see that one value.
     */
    private val _paymentSuccessModel = MutableStateFlow(successModel)
    val paymentSuccessModel: SharedFlow<PaymentSuccessDialogFragment.Model> = _paymentSuccessModel.asSharedFlow()

    sealed class Events {
        class ShareReceipt(val successModel: PaymentSuccessDialogFragment.Model) : Events()
    }

    /**
     * A default Channel has no buffer, so send suspends until a collector takes the event;
     * receiveAsFlow hands each event to a single collector and does not replay it.
     */
    private val _event = Channel<Events>()
    val event = _event.receiveAsFlow()
    /**
     * send suspends, so it has to run inside the coroutine block passed to vmScopeLaunch.
     */
    fun onShareClick() = vmScopeLaunch {
        _event.send(Events.ShareReceipt(successModel))
    }

    companion object {
        private val nameBytes = byteArrayOf()
        private const val stringKey = 7274324746418540552L

        // Decodes an obfuscated string literal and stores the result in out[0].
        private fun decodeString(seed: Int, encoded: CharArray, out: Array<Any?>) {
            val state = CharPermuter()
            val chars = CharPermuter.permute(stringKey xor 0xda446ec43d8e9a58uL.toLong(), encoded, seed)
            // From index 4 on, each char is XORed with chars[index % 4] before decoding, e.g.
            // index 6 mixes with chars[2] and start becomes 2; the first four chars are dropped at
            // the end.
            state.index = 4
            while (state.index < chars.size) {
                state.start = state.index - 4
                val position = state.index
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val start = state.start.toLong()
                val key = stringKey
                val decoded = try {
                    // Taken from the cache by id, else resolved with three long parameters, then
                    // invoked statically with mixed, start and stringKey; its Char replaces the
                    // current char.
                    val decodeChar = MethodLookup.cached(-212998403)
                        ?: MethodLookup.resolve(
                            Color.red(0) + 106,
                            6 - TextUtils.indexOf("", "", 0),
                            (53785 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                            1294041955,
                            false,
                            buildName(0, 0, 0),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                        )
                    (decodeChar as Method).invoke(null, mixed, start, key) as Char
                } catch (e: Throwable) {
                    // Reflective calls wrap the callee's exception, so its cause is rethrown when
                    // present.
                    throw e.cause ?: e
                }
                chars[position] = decoded
                try {
                    // Nothing else in the loop changes state.index, so the loop relies on this
                    // call to move it forward.
                    val advance = MethodLookup.cached(1863778244)
                        ?: MethodLookup.resolve(
                            60 - (Process.myPid() shr 22),
                            Color.blue(0) + 6,
                            (43248 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                            -780494246,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(chars, 4, chars.size - 4)
        }

        // Builds a reflective member name from the encoded name bytes.
        private fun buildName(seed: Int, start: Short, length: Byte): String {
            // Writes length*4+1 bytes, each the running value that starts at seed*4+67 and adds
            // nameBytes entries from index 4-start*3 on; with length 1 it reads nameBytes[4] to
            // nameBytes[7].
            var index = 4 - start * 3
            var value = seed * 4 + 67
            val bytes = nameBytes
            val last = length * 4
            val result = ByteArray(last + 1)
            var pos = 0
            while (pos != last) {
                // toByte keeps only the low 8 bits, so the running sum wraps per byte.
                result[pos] = value.toByte()
                value += bytes[index]
                index++
                pos++
            }
            result[last] = value.toByte()
            // ISO-8859-1 maps each byte to exactly one char, so the name has last+1 chars.
            return String(result, Charsets.ISO_8859_1)
        }
    }
}
