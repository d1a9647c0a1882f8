/*
 * Backs an address entry step in a payment flow. It reads a shared AddOFTTModel from the saved
 * state, keeps the typed address in a state flow, and emits a navigation event carrying that model
 * when the user moves on. On creation it loads the outward currency list into the model, showing
 * and hiding the loader and reporting failures through the base class's error channel. The
 * saved-state key for the model comes from decodeString at construction time. decodeString runs a
 * 16-round routine over char pairs and calls its round step through reflection, using companion
 * key chars that the companion's init block sets first.
 */
package app.com.brd.ui.payment.oftt.add.address

import android.graphics.ImageFormat
import android.text.AndroidCharacter
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.repo.payments.PaymentsRepoImpl
import app.com.brd.ui.payment.oftt.add.AddOFTTModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import app.reflect.CounterHolder
import reflect.MethodLookup
import java.lang.reflect.Method

class AddressViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    private val repoPay: PaymentsRepoImpl by lazy { PaymentsRepoImpl() }

    /**
     * The sign of complexToFraction's result, mapped to 1, 0 or -1, is subtracted from 5 to give
     * how many decoded chars decodeString keeps.
     */
    internal val model: AddOFTTModel = run {
        val complexToFraction = TypedValue.complexToFraction(0, 0F, 0F)
        val out = arrayOfNulls<Any>(1)
        decodeString(
            5 - (if (complexToFraction > 0F) 1 else if (complexToFraction == 0F) 0 else -1),
            charArrayOf(),
            out
        )
        // The !! makes construction throw if the saved state holds no model under the decoded key.
        savedStateHandle.get<AddOFTTModel>((out[0] as String).intern())!!
    }

    val address = MutableStateFlow("")

    /**
     * The address starts empty, so this first emits false. Any non-empty text, including only
     * spaces, counts as valid.
     */
    val isAddressValid: Flow<Boolean> =
        address.map { s ->
            s.isNotEmpty()
        }

    /**
     * The private constructor keeps every subclass inside this sealed class.
     */
    sealed class AddressEvent private constructor() {
        data class NavigateToNextScreen(val model: AddOFTTModel): AddressEvent()
    }

    private companion object {

        private val nameBytes: ByteArray = byteArrayOf()

        /**
         * These start as zero and must be set by initKeyChars before decodeString runs. The
         * companion's init block does this.
         */
        private var firstMixKey: Char = '\u0000'
        private var firstRoundKey: Char = '\u0000'
        private var secondMixKey: Char = '\u0000'
        private var secondRoundKey: Char = '\u0000'

        init {
            initKeyChars()
        }

        @JvmStatic
        fun initKeyChars() {
            secondMixKey = '\u0be9'
            secondRoundKey = '\uabf0'
            firstMixKey = '\ud597'
            firstRoundKey = '\uf1aa'
        }

        /** Builds the name of a reflectively resolved method from [nameBytes]. */
        @JvmStatic
        fun decodeText(start: Short, seed: Short, count: Short): String {
            // The running value starts at seed * 3 + 118 and reading starts at byte start * 4 + 4.
            // The result holds count * 4 + 1 bytes, so a count of 0 returns after storing one byte
            // and never reads nameBytes.
            var value: Int = seed * 3 + 118
            var position: Int = start * 4 + 4
            val last: Int = count * 4
            val bytes: ByteArray = nameBytes
            val result = ByteArray(last + 1)
            var index = 0
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    // Masking with 0xff maps negative bytes to chars 128..255 instead of
                    // sign-extending them.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                index++
                val next = bytes[position]
                position++
                value = -next + value
            }
        }

        /**
         * Decodes [encoded] two chars at a time, each pair in 16 rounds, and stores
         * the first [length] chars of the result in [out].
         */
        @JvmStatic
        fun decodeString(length: Int, encoded: CharArray, out: Array<Any?>) {
            // The reflective advance step reads and moves this holder's index, so the pair loop
            // depends on that call to make progress.
            val counterHolder = CounterHolder()
            val decoded = CharArray(encoded.size)
            counterHolder.index = 0
            val block = CharArray(2)
            // Pairs are read at index and index + 1, so an odd-length input throws on the last
            // char.
            while (counterHolder.index < encoded.size) {
                var sum = 58224
                block[0] = encoded[counterHolder.index]
                block[1] = encoded[counterHolder.index + 1]
                try {
                    for (round in 0 until 16) {
                        val right: Char = block[1]
                        val left: Char = block[0]
                        // The mix key is the low 16 bits of firstMixKey XORed with the long
                        // constant.
                        val leftMix: Int = (left.code + sum) xor ((left.code shl 4) +
                                (firstMixKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                        // A cached method is reused by its id, and is resolved by name with four
                        // int parameters only when the cache is empty.
                        var roundMethod = MethodLookup.findCached(-1840227751)
                        if (roundMethod == null) {
                            roundMethod = MethodLookup.resolve(
                                ExpandableListView.getPackedPositionChild(0L) + 393,
                                ImageFormat.getBitsPerPixel(0) + 11,
                                (52831 - AndroidCharacter.getMirror('0').code).toChar(),
                                742145991,
                                false,
                                decodeText(0, 0, 0),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                            )
                        }
                        // It is invoked as a static method. Its Char result becomes the new right
                        // half, which the second half of the round then uses.
                        val newRight = (roundMethod as Method).invoke(
                            null, right.code, leftMix, left.code ushr 5, firstRoundKey.code
                        ) as Char
                        block[1] = newRight

                        val oldLeft: Char = block[0]
                        val rightMix: Int = (newRight.code + sum) xor ((newRight.code shl 4) +
                                (secondMixKey.code.toLong() xor 0x6ca76092893fc2dL).toInt().toChar().code)
                        roundMethod = MethodLookup.findCached(-1840227751)
                        if (roundMethod == null) {
                            roundMethod = MethodLookup.resolve(
                                View.combineMeasuredStates(0, 0) + 392,
                                10 - View.resolveSize(0, 0),
                                (View.getDefaultSize(0, 0) + 52783).toChar(),
                                742145991,
                                false,
                                decodeText(0, 0, 0),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                            )
                        }
                        block[0] = (roundMethod as Method).invoke(
                            null, oldLeft.code, rightMix, newRight.code ushr 5, secondRoundKey.code
                        ) as Char
                        // Over 16 rounds, sum drops from 58224 by 40503 per round and stays within
                        // Int range.
                        sum -= 40503
                    }
                    // Each decoded pair goes back to the same positions it was read from.
                    decoded[counterHolder.index] = block[0]
                    decoded[counterHolder.index + 1] = block[1]
                    // Moves the counter on to the next pair
                    var advanceMethod = MethodLookup.findCached(874239138)
                    if (advanceMethod == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        advanceMethod = MethodLookup.resolve(
                            (if (scrollFriction > 0F) 1 else if (scrollFriction == 0F) 0 else -1) + 407,
                            6 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            View.resolveSize(0, 0).toChar(),
                            -1971867332,
                            false,
                            decodeText(0, 1, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, counterHolder, counterHolder)
                } catch (th: Throwable) {
                    // Reflective calls wrap failures in InvocationTargetException. Rethrowing the
                    // cause surfaces the original exception.
                    throw th.cause ?: th
                }
            }
            // A length larger than the decoded size makes the String constructor throw.
            out[0] = String(decoded, 0, length)
        }
    }

    /**
     * A rendezvous channel: send suspends until a collector takes the event, and receiveAsFlow
     * hands each event to only one collector.
     */
    private val addressEventsChannel: Channel<AddressEvent> = Channel()

    val addressEvents: Flow<AddressEvent> = addressEventsChannel.receiveAsFlow()

    /**
     * Initializers run in declaration order. This call must stay below model, repoPay and the
     * channels, because the launched work uses them.
     */
    init {
        getCurrencyList()
    }

    private fun getCurrencyList(): Job = vmScopeLaunch {
        showLoader()
        when (val result = repoPay.getOutwardCurrencyList()) {
            is Result.Success -> {
                // The loader is hidden before the response code is checked, so it closes on both
                // outcomes.
                hideLoader()
                val response = result.data
                if (response.response.isSuccessful()) {
                    // The !! throws if a successful response has no dataset.
                    model.currencies = response.dataset!!.currencies
                } else {
                    // A missing return message is sent as an empty string.
                    baseEventsChannel.send(
                        BaseViewModel.BaseEvent.ShowErrorMessage(response.strReturnMessage ?: "")
                    )
                }
            }
            is Result.Error -> {
                hideLoader()
                baseEventsChannel.send(BaseViewModel.BaseEvent.ShowErrorMessage(result.error))
            }
        }
    }

    fun onNextClicked(): Job = vmScopeLaunch {
        // The same model instance is mutated and then passed on, so the next screen sees the
        // address and the loaded currencies.
        model.address = address.value
        addressEventsChannel.send(AddressEvent.NavigateToNextScreen(model))
    }
}
