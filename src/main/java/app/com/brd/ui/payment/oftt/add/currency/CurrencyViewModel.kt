/*
 * Reads an AddOFTTModel from the saved state, exposes its currency names, and holds the form's
 * address text, chosen currency index and chosen option index as state flows. isFormValid combines
 * these three flows, and onNextClicked writes the chosen values back into the same model and sends
 * a navigation event through a channel. The companion's decode builds the saved-state key while
 * the view model is being constructed, and each cipher step calls a static method that
 * MethodLookup finds at runtime.
 */
package app.com.brd.ui.payment.oftt.add.currency

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.com.brd.ui.payment.oftt.add.AddOFTTModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import reflect.CharDecodeState
import reflect.MethodLookup

class CurrencyViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    /**
     * The !! makes construction throw a NullPointerException when the saved state holds no model
     * under the decoded key.
     */
    private val model: AddOFTTModel = savedStateHandle.get<AddOFTTModel>(decode(5, charArrayOf()))!!
    private val _currencies = MutableLiveData<List<String>?>().apply {
        // A null currency list gives a null value here, while any entry with a null currency
        // throws during construction.
        value = model.currencies?.map {
            it.currency!!
        }
    }
    internal val currencies: LiveData<List<String>?> = _currencies
    internal val bankCodeAddress = MutableStateFlow("")
    /**
     * The value -1 means nothing is chosen, and isFormValid stays false while either position is
     * -1.
     */
    internal val selectedItemPosition = MutableStateFlow(-1)
    internal val optionPosition = MutableStateFlow(-1)
    internal val isFormValid: Flow<Boolean> =
        combine(bankCodeAddress, selectedItemPosition, optionPosition) { address, selected, option ->
            (selected != -1) and when (option) {
                0 -> address.length > 1
                1 -> address.length > 1
                else -> false
            }
        }
    /**
     * The channel has no buffer, so send suspends until a collector takes the event, and
     * receiveAsFlow hands each event to just one collector.
     */
    private val currencyEventsChannel = Channel<CurrencyEvent>()
    internal val currencyEvents: Flow<CurrencyEvent> = currencyEventsChannel.receiveAsFlow()

    sealed class CurrencyEvent {
        data class NavigateToReviewScreen(val model: AddOFTTModel) : CurrencyEvent()
    }

    fun getCurrencies() = currencies

    fun getBankCodeAddress() = bankCodeAddress

    fun getSelectedItemPosition() = selectedItemPosition

    fun getOptionPosition() = optionPosition

    fun isFormValid() = isFormValid

    fun getCurrencyEvents() = currencyEvents

    fun onNextClicked(): Job = vmScopeLaunch {
        // The fields are written before the send, so the event carries the user's choices. These
        // lines expect a loaded currency list and a chosen position.
        model.currency = getCurrencies().value!![getSelectedItemPosition().value]
        model.bankOption = getOptionPosition().value
        model.bankCodeAddress = getBankCodeAddress().value

        currencyEventsChannel.send(
            CurrencyEvent.NavigateToReviewScreen(
                model = model
            )
        )
    }

    companion object {
        // Keys of the block cipher that hides the saved-state key
        private const val FIRST_ROUND_KEY = '\u5f7b'
        private const val FIRST_MASK_KEY = '\uf1f8'
        private const val SECOND_ROUND_KEY = '\ue455'
        private const val SECOND_MASK_KEY = '\u500d'
        private val NAME_BYTES = byteArrayOf()

        // Decrypts the chars pairwise in 16 rounds; the round step and the index advance are resolved at runtime
        private fun decode(length: Int, encoded: CharArray): String {
            val state = CharDecodeState()
            val decoded = CharArray(encoded.size)
            val block = CharArray(2)
            // The loop can only end because advance moves state.index forward.
            state.index = 0
            while (state.index < encoded.size) {
                block[0] = encoded[state.index]
                block[1] = encoded[state.index + 1]
                var sum = 58224
                repeat(16) {
                    val left = block[0].code
                    block[1] = round(
                        block[1].code,
                        (left + sum) xor ((left shl 4) + keyMask(FIRST_MASK_KEY)),
                        left ushr 5,
                        FIRST_ROUND_KEY
                    )
                    val right = block[1].code
                    block[0] = round(
                        block[0].code,
                        (right + sum) xor ((right shl 4) + keyMask(SECOND_MASK_KEY)),
                        right ushr 5,
                        SECOND_ROUND_KEY
                    )
                    sum -= 40503
                }
                decoded[state.index] = block[0]
                decoded[state.index + 1] = block[1]
                advance(state)
            }
            return String(decoded, 0, length)
        }

        /**
         * Keeps the low 16 bits of the XOR, so the mask is always between 0 and 65535.
         */
        private fun keyMask(key: Char): Int = (key.code.toLong() xor 0x6ca76092893fc2dL).toInt() and 0xffff

        private fun round(value: Int, mixed: Int, shifted: Int, key: Char): Char =
            invokeResolved(-1840227751, arrayOf<Any>(value, mixed, shifted, key.code)) {
                MethodLookup.resolve(
                    392, 10, 52783.toChar(), 742145991, false, methodName(0, 0, 1),
                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                )
            } as Char

        private fun advance(state: CharDecodeState) {
            invokeResolved(874239138, arrayOf<Any>(state, state)) {
                MethodLookup.resolve(
                    408, 6, '\u0000', -1971867332, false, methodName(0, 0, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
        }

        // Calls a cached or freshly resolved static method and rethrows the cause of a failure
        private inline fun invokeResolved(id: Int, args: Array<Any>, resolve: () -> Any?): Any? {
            // A cached method is used first, and resolve runs only on a miss. Passing null to
            // invoke means the method must be static.
            try {
                val method = MethodLookup.cached(id) ?: resolve()
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Rethrowing the cause means callers see the invoked method's own exception
                // instead of the reflection wrapper.
                throw e.cause ?: e
            }
        }

        // Builds the name of a method to resolve from the name table
        private fun methodName(lengthSeed: Int, offsetSeed: Int, valueSeed: Int): String {
            // Called with lengthSeed 0, the array holds one byte and the loop breaks at index 0
            // before NAME_BYTES is read. So valueSeed 0 gives the single byte 121 and valueSeed 1
            // gives 118.
            val last = -lengthSeed * 4
            val bytes = ByteArray(1 - lengthSeed * 4)
            var value = 121 - valueSeed * 3
            var position = offsetSeed * 3 + 4
            for (index in bytes.indices) {
                bytes[index] = value.toByte()
                if (index == last) {
                    break
                }
                value -= NAME_BYTES[position]
                position++
            }
            // Masking with 0xff maps negative bytes to chars 128 to 255 instead of sign-extending
            // them.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
    }
}
