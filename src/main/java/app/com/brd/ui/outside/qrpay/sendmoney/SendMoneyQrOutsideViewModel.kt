/*
 * Drives the screen for sending money from a scanned QR code. It takes a QRPayModel from the saved
 * state, and for IBFT accounts it loads a list of transaction purposes while the loader is shown.
 * It checks the entered PIN and, on continue, sends a one-time navigation event carrying a copy of
 * the model with the chosen purpose id, PIN and amount. The companion helpers turn an encoded char
 * array into the string used as the saved-state key, calling methods looked up through
 * MethodCache.
 */
package app.com.brd.ui.outside.qrpay.sendmoney

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.models.paymentsmodels.QrType
import app.com.brd.data.models.paymentsmodels.TransactionPurpose
import app.com.brd.data.repo.payments.PaymentsRepoImpl
import app.com.brd.ui.outside.qrpay.QRPayModel
import app.com.brd.utils.MasterQRDecoder
import codec.DecodeCursor
import codec.MethodCache
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow

class SendMoneyQrOutsideViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {
    
    /**
     * Created on first use, which happens only when transactionPurpose runs past its IBFT check.
     */
    private val repoPay by lazy { PaymentsRepoImpl() }

    /**
     * The `!!` makes construction throw if no model is stored under the decoded key, so the caller
     * must always supply one.
     */
    private val _payModel = savedStateHandle.get<QRPayModel>(decodeString(17483, charArrayOf()).intern())!!
    val payModel : LiveData<QRPayModel> = MutableLiveData(_payModel)
    /**
     * Falls back to false when accountInfoP2P or its flag is null, which turns off the purpose
     * lookup entirely.
     */
    private val isIbft = _payModel.accountInfoP2P?.isIbft ?: false

    private val _purposeList: MutableStateFlow<List<TransactionPurpose.OutDtIBFTPOT>?> = MutableStateFlow(null)
    val purposeList: StateFlow<List<TransactionPurpose.OutDtIBFTPOT>?> = _purposeList.asStateFlow()

    /**
     * Index into purposeList that onContinueClicked uses; it starts at the first entry.
     */
    val selectedPurposeItemPosition = MutableStateFlow(0)
    /**
     * Becomes true only after a successful purpose load, and it decides whether a purpose id is
     * read at all.
     */
    val purposeFound = MutableStateFlow(false)

    val qrPin = MutableStateFlow("")

    /**
     * True only for exactly five characters: "1234" and "123456" give false, "12345" gives true.
     */
    val isFormValid: Flow<Boolean> = qrPin.map {
        when {
            it.length < 5 || it.length > 5 -> false
            else -> true
        }
    }

    init {
        transactionPurpose()
    }

    private fun transactionPurpose() = vmScopeLaunch {
        if (!isIbft) return@vmScopeLaunch
        showLoader()
        repoPay.transactionPurpose().apply {
            when (this) {
                is Result.Success -> {
                    hideLoader()
                    // The call completed but the response reports failure, so the server message
                    // becomes an error event and the list stays null.
                    if (data.response.isSuccessful()) {
                        purposeFound.value = true
                        _purposeList.emit(data.outDtIbftPot)
                    } else {
                        sendErrorEvent(data.message)
                    }
                }
                is Result.Error -> {
                    sendErrorEvent(error)
                }
            }
        }
    }

    fun onContinueClicked() = vmScopeLaunch {
        // With purposes loaded, position 2 picks the third entry's purposeId; the position must
        // lie inside the list, otherwise the indexing throws.
        val selectedPurposeId: String? = if(purposeFound.value) _purposeList.value!![selectedPurposeItemPosition.value].purposeId else null
        val selectedAmount: String = when {
            // Master QR amounts come from the shared MasterQRDecoder state, which yields that
            // amount or an empty string; other QR types always start with an empty amount.
            _payModel.isMaster -> if (MasterQRDecoder.amount.isNotEmpty()) MasterQRDecoder.amount else ""
            else -> ""
        }

        // Master and static QR codes go to the amount screen so an amount can be entered; because
        // of short-circuiting, accountInfoP2P is dereferenced only for non-Master codes.
        if (_payModel.isMaster || _payModel.accountInfoP2P!!.qrType == QrType.Static) {
            sendEvent(
                SendMoneyQrOutsideEvent.NavigateToAmountScreen(
                    _payModel.copy(
                        purposeOfTransaction = selectedPurposeId,
                        qrPin = qrPin.value,
                        amountComment = AmountComment(selectedAmount, null)
                    )
                )
            )

        } else {
            // Dynamic QR codes already carry their amount, so the flow skips to review;
            // accountInfoP2P and its amount must be non-null here.
            sendEvent(
                SendMoneyQrOutsideEvent.NavigateToReviewScreen(
                    _payModel.copy(
                        purposeOfTransaction = selectedPurposeId,
                        qrPin = qrPin.value,
                        amountComment = AmountComment(_payModel.accountInfoP2P?.amount!!, null)
                    )
                )
            )
        }
    }

    /**
     * A default Channel has no buffer, so sendEvent suspends until a collector takes the event,
     * and each event reaches only one collector.
     */
    private val sendMoneyQrOutsideEventsChannel = Channel<SendMoneyQrOutsideEvent>()
    val sendMoneyQrOutsideEvents: Flow<SendMoneyQrOutsideEvent> = sendMoneyQrOutsideEventsChannel.receiveAsFlow()
    private suspend fun sendEvent(event: SendMoneyQrOutsideEvent) = sendMoneyQrOutsideEventsChannel.send(event)

    sealed class SendMoneyQrOutsideEvent {
        data class NavigateToAmountScreen(val payModel: QRPayModel): SendMoneyQrOutsideEvent()
        data class NavigateToReviewScreen(val payModel: QRPayModel): SendMoneyQrOutsideEvent()
    }

    companion object {
        private const val STRING_KEY = -5531012010461579682L

        // Decodes an encoded string literal through the reflectively resolved helper methods.
        private fun decodeString(seed: Int, encoded: CharArray): String {
            // The first pass turns each encoded char into a Long through a resolved method and
            // masks it; the second pass narrows each Long to a Char.
            val cursor = DecodeCursor()
            cursor.seed = seed
            val decoded = LongArray(encoded.size)
            cursor.position = 0
            // The loop ends only because advance moves cursor.position, since nothing here
            // increments it.
            while (cursor.position < encoded.size) {
                val index = cursor.position
                val encodedChar = encoded[cursor.position]
                val value = try {
                    val decodeChar = (MethodCache.cached(-80743950)
                        ?: MethodCache.resolve(
                            36, 6, 36910.toChar(), 1162056812, false, "",
                            arrayOf(Int::class.java, Any::class.java, Any::class.java)
                        )) as Method
                    decodeChar.invoke(null, encodedChar.code, cursor, cursor) as Long
                } catch (e: Throwable) {
                    // Unwraps the reflection wrapper so callers see the helper's own exception, or
                    // the original one if it has no cause.
                    throw e.cause ?: e
                }
                decoded[index] = value xor (STRING_KEY xor 0x2513b1a0286094e7L)
                advance(cursor)
            }
            val chars = CharArray(encoded.size)
            // Position must be reset, because the first pass leaves it at the end.
            cursor.position = 0
            while (cursor.position < encoded.size) {
                // toInt().toChar() keeps only the low 16 bits of each decoded value.
                chars[cursor.position] = decoded[cursor.position].toInt().toChar()
                advance(cursor)
            }
            return String(chars)
        }

        /**
         * Uses the cached method when MethodCache has one and resolves it otherwise.
         */
        private fun advance(cursor: DecodeCursor) {
            try {
                val step = (MethodCache.cached(2115236661)
                    ?: MethodCache.resolve(
                        30, 6, 0.toChar(), -1065380181, false, "",
                        arrayOf(Any::class.java, Any::class.java)
                    )) as Method
                step.invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }
}
