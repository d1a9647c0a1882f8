/*
 * Backs a form where the user picks a mobile bill company, enters a consumer number and a
 * nickname, then moves on to a review step. The company list is fetched from PaymentsRepo the
 * first time mobileBills is collected and is kept in _mobileBills, while the three form flows feed
 * isFormValid. Navigation and contact-picker requests reach the UI as one-shot events through a
 * channel. The companion rebuilds string arguments, such as the saved-state key and the repository
 * request values, from encoded arrays at runtime, using helpers that MethodCache resolves by
 * reflection.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.add

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.billsandpayments.presentation.mobilepayments.mobilepostpaid.data.models.AddBillModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.bills.BillInfo
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.shared.utils.schedulepayment.BillType
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.asStateFlow
import stringcipher.BlockState
import stringcipher.CharPairState
import stringcipher.MethodCache
import java.lang.reflect.Method
import kotlin.math.sign

class AddMobilePayeeViewModel(
    savedStateHandle : SavedStateHandle,
    val repoPay: PaymentsRepo
) : BaseViewModel() {

    /**
     * The key is produced by decodeCharPairs; if the handle holds nothing under it, type becomes
     * an empty string rather than null.
     */
    private val type: String =
        savedStateHandle[decodeCharPairs(9 - TextUtils.getOffsetBefore("", 0), charArrayOf()).intern()] ?: ""
    /**
     * Computed once during construction, so later changes to the saved state do not change bill.
     */
    val bill: BillType = BillType.getBillType(type)

    /**
     * Starts empty, so any index lookup before the load finishes fails.
     */
    private val _mobileBills = MutableStateFlow(listOf<BillInfo.Table>())
    /**
     * onStart runs getMobileBillsInternal when the upstream starts;
     * WhileSubscribed(Long.MAX_VALUE) keeps it running after collectors leave, so the fetch
     * happens once for the life of viewModelScope instead of on every resubscription.
     */
    val mobileBills = _mobileBills.asStateFlow()
        .onStart {
            getMobileBillsInternal()
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(Long.MAX_VALUE), listOf())
    /**
     * A default Channel has no buffer, so send suspends until the UI collects; receiveAsFlow hands
     * each event to exactly one collector.
     */
    private val addNewBillEventsChannel = Channel<AddNewBillEvent>()
    val addNewBillEvents = addNewBillEventsChannel.receiveAsFlow()

    /**
     * -1 marks that no company is chosen; isFormValid and onContinueClicked both depend on this
     * sentinel.
     */
    val selectedItemPosition = MutableStateFlow(-1)
    val consumerNumber = MutableStateFlow("")
    val billNick = MutableStateFlow("")

    /**
     * Recomputed whenever any of the three flows changes; for example position 0, number "123" and
     * nick "" gives false until a nickname is typed.
     */
    val isFormValid = combine(selectedItemPosition, consumerNumber, billNick) {
        selectedItemPosition, consumerNumber, billNick ->

        selectedItemPosition >= 0 && consumerNumber.isNotEmpty() && billNick.isNotEmpty()
    }

    /**
     * Shows the loader and then requests the companies with two decoded string arguments. A
     * Success whose inner response is not successful sends the server message as an error, hides
     * the loader and leaves the list unchanged.
     */
    private fun getMobileBillsInternal() = vmScopeLaunch {
        showLoader()
        when (
            val response = repoPay.getBillCompanies(
                decodeIntBlocks(
                    2 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                    intArrayOf(-1088874169, 1818239148)
                ).intern(),
                decodeIntBlocks(
                    compareToZero(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 10,
                    intArrayOf()
                ).intern()
            )
        ) {
            is Result.Success -> {
                // Result.Success only means the call itself completed; the payload's own response
                // status still has to be checked here.
                if (!response.data.response.isSuccessful()) {
                    sendErrorEvent(response.data.strReturnMessage)
                    hideLoader()
                    return@vmScopeLaunch
                }

                // Assigning a new value pushes the company list to every mobileBills collector.
                _mobileBills.value = response.data.dataset?.table!!
                hideLoader()
            }
            is Result.Error -> {
                // The transport error is forwarded as it is; the list keeps its previous value.
                sendErrorEvent(response.error)
            }
        }
    }

    /**
     * Reads the current form values when clicked. The lookup by selectedItemPosition throws
     * IndexOutOfBoundsException while the position is -1 or the list is still empty, so this
     * should only run after isFormValid is true and the companies have loaded. The third
     * positional argument to AddBillModel is passed as an empty string.
     */
    fun onContinueClicked() = vmScopeLaunch {
        addNewBillEventsChannel.send(AddNewBillEvent.NavigateToReviewAddScreen(
            bill = AddBillModel(
                nick = billNick.value,
                accountNo = consumerNumber.value,
                "",
                bill = _mobileBills.value[selectedItemPosition.value]
            )
        ))
    }

    /**
     * Only asks the UI to start the contact picker; any chosen number has to come back through
     * consumerNumber.
     */
    fun getContact() = vmScopeLaunch {
        addNewBillEventsChannel.send(AddNewBillEvent.StartContactIntent)
    }

    /**
     * Every event the screen can receive from this ViewModel through addNewBillEvents.
     */
    sealed class AddNewBillEvent {
        data class NavigateToReviewAddScreen(val bill: AddBillModel) : AddNewBillEvent()
        data object StartContactIntent : AddNewBillEvent()
    }

    private companion object {
        private const val CHAR_KEY_0 = '\u0292'
        private const val CHAR_KEY_1 = '\u6cd0'
        private const val CHAR_KEY_2 = '\u3c6b'
        private const val CHAR_KEY_3 = '\u1ecb'
        /**
         * Each CHAR_KEY constant is combined with this mask in unmaskKey before use.
         */
        private const val CHAR_KEY_MASK = 0x6ca76092893fc2dL

        /**
         * Source arrays that the name builders and decodeSubkeys read by index.
         */
        private val charPairNameBytes = byteArrayOf()
        private val intBlockNameBytes = byteArrayOf()
        private val intBlockSubkeys = intArrayOf()

        // Looks up a cached helper method by id, resolving it on a miss, and calls it statically.
        private fun invokeCached(id: Int, resolve: () -> Any, vararg args: Any?): Any? =
            try {
                ((MethodCache.lookup(id) ?: resolve()) as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps a helper's failure in an InvocationTargetException, so the
                // cause is rethrown and callers see the helper's own exception.
                throw e.cause ?: e
            }

        /**
         * A NaN input fails both comparisons and yields -1.
         */
        private fun compareToZero(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        /**
         * XORs the key with the mask as a Long and keeps only the low 16 bits through the Char
         * conversion.
         */
        private fun unmaskKey(key: Char): Int = (key.code.toLong() xor CHAR_KEY_MASK).toInt().toChar().code

        // Decrypts a string stored as pairs of chars, each pair run through 16 rounds.
        private fun decodeCharPairs(length: Int, data: CharArray): String {
            // The loop index lives in state, not in a local, because the helper called at the end
            // of each pair receives state and is relied on to advance it; nothing else in this
            // loop moves the index forward.
            val state = CharPairState()
            val out = CharArray(data.size)
            state.index = 0
            val pair = CharArray(2)
            // Data is read two chars at a time, so an odd size makes data[state.index + 1] throw.
            while (state.index < data.size) {
                pair[0] = data[state.index]
                pair[1] = data[state.index + 1]
                var sum = 58224
                // Each round first replaces pair[1] using pair[0] and then replaces pair[0] using
                // the new pair[1]; swapping these steps would feed the wrong value into the second
                // mix.
                for (round in 0 until 16) {
                    val second = pair[1]
                    val first = pair[0]
                    val firstMix = (first.code + sum) xor ((first.code shl 4) + unmaskKey(CHAR_KEY_0))
                    val decodedSecond = invokeCached(-1840227751, {
                        val seed = charPairNameBytes[1]
                        MethodCache.resolve(
                            392 - (Process.myTid() shr 22),
                            10 - View.MeasureSpec.getMode(0),
                            (52783 - TextUtils.indexOf("", "")).toChar(),
                            742145991,
                            false,
                            charPairMethodName((seed - 1).toByte().toInt(), seed.toInt(), (-seed).toByte().toInt()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                        )
                    }, second.code, firstMix, first.code ushr 5, CHAR_KEY_1.code) as Char
                    pair[1] = decodedSecond
                    val original = pair[0]
                    val secondMix = (decodedSecond.code + sum) xor ((decodedSecond.code shl 4) + unmaskKey(CHAR_KEY_2))
                    pair[0] = invokeCached(-1840227751, {
                        val seed = charPairNameBytes[1]
                        MethodCache.resolve(
                            392 - (Process.myTid() shr 22),
                            compareToZero(AudioTrack.getMaxVolume().toDouble()) + 9,
                            (52783 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                            742145991,
                            false,
                            charPairMethodName((seed - 1).toByte().toInt(), seed.toInt(), (-seed).toByte().toInt()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                        )
                    }, original.code, secondMix, decodedSecond.code ushr 5, CHAR_KEY_3.code) as Char
                    // The round constant drops by 40503 each round, so after the first round it is
                    // 58224 - 40503 = 17721; Int arithmetic lets it go negative in later rounds.
                    sum -= 40503
                }
                out[state.index] = pair[0]
                out[state.index + 1] = pair[1]
                invokeCached(874239138, {
                    val seed = charPairNameBytes[1]
                    val previous = (seed - 1).toByte()
                    MethodCache.resolve(
                        compareToZero(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 408,
                        7 - ViewConfiguration.getGlobalActionKeyTimeout().sign,
                        (-1 - TextUtils.indexOf("", '0')).toChar(),
                        -1971867332,
                        false,
                        charPairMethodName(previous.toInt(), previous.toInt(), (-seed).toByte().toInt()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }, state, state)
            }
            // length trims the padded output and must not exceed data.size, or the String
            // constructor throws.
            return String(out, 0, length)
        }

        /**
         * Builds a name of 1 - 4 * lengthSeed bytes. The first byte is 121 - 3 * valueSeed, and
         * each later byte subtracts the next charPairNameBytes entry. Reading starts at indexSeed
         * + 5, because index is incremented before the first read. ISO-8859-1 maps each byte to
         * exactly one char.
         */
        private fun charPairMethodName(lengthSeed: Int, valueSeed: Int, indexSeed: Int): String {
            var index = indexSeed + 4
            val lastIndex = -(lengthSeed * 4)
            var value = 121 - valueSeed * 3
            val name = ByteArray(1 + lastIndex)
            var position = 0
            while (true) {
                name[position] = value.toByte()
                index++
                if (position == lastIndex) {
                    return String(name, Charsets.ISO_8859_1)
                }
                position++
                value += -charPairNameBytes[index]
            }
        }

        /**
         * Maps each stored subkey through the resolved helper, giving an array of the same length
         * as intBlockSubkeys.
         */
        private fun decodeSubkeys(resolve: () -> Any): IntArray {
            val decoded = IntArray(intBlockSubkeys.size)
            for (position in intBlockSubkeys.indices) {
                decoded[position] = invokeCached(-642622809, resolve, intBlockSubkeys[position]) as Int
            }
            return decoded
        }

        // Decrypts a string stored as 64-bit blocks with a 16-round Feistel network.
        private fun decodeIntBlocks(length: Int, data: IntArray): String {
            val state = BlockState()
            val halves = CharArray(4)
            val out = CharArray(data.size * 2)
            // Only the length of firstSubkeys is used below; the working subkeys are copied from
            // secondSubkeys.
            val firstSubkeys = decodeSubkeys {
                MethodCache.resolve(
                    512 - SystemClock.elapsedRealtime().sign,
                    compareToZero(PointF.length(0.0f, 0.0f).toDouble()) + 3,
                    ((ViewConfiguration.getTapTimeout() shr 16) + 37198).toChar(),
                    1742618425,
                    false,
                    intBlockMethodName(0, 0, 0),
                    arrayOf<Class<*>>(Int::class.java)
                )
            }
            val subkeys = IntArray(firstSubkeys.size)
            val secondSubkeys = decodeSubkeys {
                MethodCache.resolve(
                    511 - (ViewConfiguration.getPressedStateDuration() shr 16),
                    Color.blue(0) + 3,
                    (37198 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                    1742618425,
                    false,
                    intBlockMethodName(0, 0, 0),
                    arrayOf<Class<*>>(Int::class.java)
                )
            }
            System.arraycopy(secondSubkeys, 0, subkeys, 0, firstSubkeys.size)
            state.index = 0
            while (state.index < data.size) {
                // Each Int is split into two 16-bit chars and rejoined into left and right.
                // Because (high shl 16) + low reproduces the original value, this round trip does
                // not alter the block.
                halves[0] = (data[state.index] shr 16).toChar()
                halves[1] = data[state.index].toChar()
                halves[2] = (data[state.index + 1] shr 16).toChar()
                halves[3] = data[state.index + 1].toChar()
                state.left = (halves[0].code shl 16) + halves[1].code
                state.right = (halves[2].code shl 16) + halves[3].code
                // flipSubkeys is called once before and once after each block's rounds, so every
                // block starts from the same subkey order.
                BlockState.flipSubkeys(subkeys)
                // Each round XORs left with its subkey, passes it through roundFunction, lets the
                // helper combine the result into the next value and then shifts the halves; the
                // helper's exact combination is not visible here.
                for (round in 0 until 16) {
                    state.left = state.left xor subkeys[round]
                    val mixed = BlockState.roundFunction(state.left)
                    val next = invokeCached(1115630962, {
                        MethodCache.resolve(
                            536 - Process.getElapsedCpuTime().sign,
                            4 - Process.getElapsedCpuTime().sign,
                            TextUtils.getOffsetBefore("", 0).toChar(),
                            -65845012,
                            false,
                            intBlockMethodName(0, 1, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                        )
                    }, state, mixed, state, state) as Int
                    state.left = state.right
                    state.right = next
                }
                // Undoes the swap made by the last round, then applies the two closing subkeys;
                // subkeys therefore needs at least 18 entries.
                val swapped = state.left
                state.left = state.right
                state.right = swapped
                state.right = state.right xor subkeys[16]
                state.left = state.left xor subkeys[17]
                halves[0] = (state.left ushr 16).toChar()
                halves[1] = state.left.toChar()
                halves[2] = (state.right ushr 16).toChar()
                halves[3] = state.right.toChar()
                BlockState.flipSubkeys(subkeys)
                // Each two-Int block produces four chars at state.index * 2, so the output holds
                // twice as many chars as data has Ints.
                out[state.index * 2] = halves[0]
                out[state.index * 2 + 1] = halves[1]
                out[state.index * 2 + 2] = halves[2]
                out[state.index * 2 + 3] = halves[3]
                // As in decodeCharPairs, this helper receives state and is relied on to advance
                // state.index to the next block.
                invokeCached(-286704317, {
                    MethodCache.resolve(
                        ViewConfiguration.getGlobalActionKeyTimeout().sign + 23,
                        6 - TextUtils.indexOf("", "", 0, 0),
                        (10249 - TextUtils.indexOf("", "", 0)).toChar(),
                        1350916317,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }, state, state)
            }
            // Same rule as the char-pair decoder: length must not exceed data.size * 2.
            return String(out, 0, length)
        }

        /**
         * Builds a name of lengthSeed * 3 + 1 bytes starting at valueSeed + 100, adding the next
         * intBlockNameBytes entry for each further byte. With lengthSeed 0, as in every call here,
         * the name is a single byte and intBlockNameBytes is never read.
         */
        private fun intBlockMethodName(indexSeed: Int, valueSeed: Int, lengthSeed: Int): String {
            var index = 3 - indexSeed * 2
            val length = lengthSeed * 3 + 1
            var value = valueSeed + 100
            val name = ByteArray(length)
            var position = 0
            while (true) {
                name[position] = value.toByte()
                position++
                index++
                if (position == length) {
                    return String(name, Charsets.ISO_8859_1)
                }
                value += intBlockNameBytes[index]
            }
        }
    }

}
