/*
 * Holds the state of the pay-by-QR screen and decides which screen comes next. A QRPayModel is
 * read once from the SavedStateHandle under a key built at runtime by the companion's decoder, and
 * it is wrapped in a LiveData for the view. For IBFT accounts, init fetches transaction purposes
 * from the payments repository; on success it fills the purpose list and sets purposeFound.
 * onContinueClicked then reads the selected purpose, account and PIN, builds a copy of the model
 * and sends one navigation event through a channel that the UI collects as a flow.
 */
package app.com.brd.ui.payment.qrcodepay.send.pay

import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.com.brd.data.models.paymentsmodels.QrType
import app.com.brd.data.models.paymentsmodels.TransactionPurpose
import app.com.brd.data.repo.payments.PaymentsRepoImpl
import app.com.brd.ui.outside.qrpay.QRPayModel
import app.com.brd.utils.MasterQRDecoder
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.data.api.helper.UserSession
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
import protection.KeyDecoderState
import protection.ReflectionCache

class PayQRViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    private val repoPay: PaymentsRepoImpl by lazy {
        PaymentsRepoImpl()
    }
    /**
     * Resolved eagerly during construction, so a missing entry under the decoded key fails through
     * !! with a NullPointerException before the view model can be used.
     */
    private val _payModel: QRPayModel = run {
        val decodedKey = arrayOfNulls<Any>(1)
        decodeKey(
            charArrayOf(),
            charArrayOf(),
            (MotionEvent.axisFromString("") + 1).toChar(),
            1976316788 + View.MeasureSpec.getSize(0),
            charArrayOf(),
            decodedKey
        )
        // decodeKey writes its text into slot 0 of the one-element array; intern returns the
        // canonical String instance for that text.
        savedStateHandle.get<QRPayModel>((decodedKey[0] as String).intern())!!
    }

    /**
     * Set once from the saved model; nothing in this class posts a new value, so observers only
     * ever see that first model.
     */
    private val payModel: LiveData<QRPayModel> = MutableLiveData(_payModel)

    /**
     * False when accountInfoP2P or its isIbft flag is null, and in that case the purpose request
     * is skipped.
     */
    private val isIbft = _payModel.accountInfoP2P?.isIbft == true

    /**
     * Stays null until a successful purpose response arrives, so it remains null for non-IBFT
     * models and failed calls.
     */
    private val _purposeList =
        MutableStateFlow<List<TransactionPurpose.OutDtIBFTPOT>?>(null)
    private val purposeList = _purposeList.asStateFlow()

    /**
     * Position chosen by the view; it is read only when purposeFound is true and must lie within
     * the loaded list.
     */
    private val selectedPurposeItemPosition = MutableStateFlow(0)

    private val purposeFound = MutableStateFlow(false)

    /**
     * Index into UserSession.depositAccounts, used only when a non-Master QR that is not Static is
     * continued.
     */
    private val selectedAccountPosition = MutableStateFlow(0)

    private val qrPin = MutableStateFlow("")
    /**
     * The form counts as valid as soon as any PIN text is entered; no length or format check is
     * made.
     */
    private val isFormValid: Flow<Boolean> = qrPin.map { it.isNotEmpty() }

    /**
     * Initialisers and init blocks run in textual order, so the model and the flows declared above
     * already exist when the purpose request starts.
     */
    init {
        transactionPurpose()
    }

    /**
     * A rendezvous channel with no buffer: each send waits for a receiver, and receiveAsFlow hands
     * each event to only one collector.
     */
    private val payQREventsChannel = Channel<PayQREvent>()
    val payQREvents: Flow<PayQREvent> = payQREventsChannel.receiveAsFlow()

    /**
     * Example: a non-Master QR whose qrType is not Static goes to the review screen with the
     * amount carried in the QR, while a Static one, or any Master QR, goes to the amount screen.
     */
    fun onContinueClicked() = vmScopeLaunch {
        val purposeId = if (purposeFound.value) {
            _purposeList.value!![selectedPurposeItemPosition.value].purposeId
        } else {
            null
        }

        // Only a Master QR whose amount MasterQRDecoder has already filled pre-fills the amount;
        // every other case starts the amount screen empty.
        val amount = if (_payModel.isMaster && MasterQRDecoder.amount.isNotEmpty()) {
            MasterQRDecoder.amount
        } else {
            ""
        }

        // For every non-Master model, accountInfoP2P is asserted non-null here, and its amount is
        // asserted non-null below.
        if (!_payModel.isMaster && _payModel.accountInfoP2P!!.qrType != QrType.Static) {
            // Stores the chosen deposit account in TempAccount for later screens; when there are
            // no deposit accounts, nothing is stored.
            if (UserSession.depositAccounts.isNotEmpty()) {
                TempAccount.set(UserSession.depositAccounts[selectedAccountPosition.value])
            }

            // The copy carries the purpose, the QR's own amount and the PIN, and the saved model
            // itself is left unchanged.
            val payQRDataModel = _payModel.copy(
                purposeOfTransaction = purposeId,
                amountComment = AmountComment(
                    _payModel.accountInfoP2P.amount!!,
                    null
                ),
                qrPin = qrPin.value
            )
            sendEvent(
                PayQREvent.NavigateToReviewScreen(
                    payModel = payQRDataModel
                )
            )
        } else {
            val payQRDataModel = _payModel.copy(
                purposeOfTransaction = purposeId,
                amountComment = AmountComment(
                    amount,
                    null
                ),
                qrPin = qrPin.value
            )
            sendEvent(
                PayQREvent.NavigateToAmountScreen(
                    payModel = payQRDataModel
                )
            )
        }
    }

    /**
     * Loads IBFT purposes. On Result.Success the loader is hidden before the response code is
     * checked, so a rejected response also clears it and reports data.message.
     */
    private fun transactionPurpose() = vmScopeLaunch {
        if (!isIbft) {
            return@vmScopeLaunch
        }
        showLoader()

        when (val transactionPurposeResponse = repoPay.transactionPurpose()) {
            is Result.Success -> {
                hideLoader()
                val data = transactionPurposeResponse.data
                val response = data.response
                if (response.isSuccessful()) {
                    purposeFound.value = true
                    // emit on a MutableStateFlow does not suspend; the list simply replaces the
                    // null value.
                    _purposeList.emit(data.outDtIbftPot)
                } else {
                    sendErrorEvent(data.message)
                }
            }

            is Result.Error -> sendErrorEvent(transactionPurposeResponse.error)
        }
    }

    /**
     * The two destinations onContinueClicked can pick; each carries the updated copy of the model.
     */
    sealed class PayQREvent {
        data class NavigateToAmountScreen(
            val payModel: QRPayModel,
        ) : PayQREvent()

        data class NavigateToReviewScreen(
            val payModel: QRPayModel,
        ) : PayQREvent()
    }

    /**
     * Suspends until a collector takes the event, because the channel has no buffer.
     */
    private suspend fun sendEvent(event: PayQREvent) {
        payQREventsChannel.send(event)
    }

    fun getPayModel(): LiveData<QRPayModel> = payModel

    fun getPurposeList(): StateFlow<List<TransactionPurpose.OutDtIBFTPOT>?> = purposeList

    fun isIbft(): Boolean = isIbft

    /**
     * Returned as mutable, so the view writes selections straight into this view model's state;
     * the same holds for the PIN, purposeFound and the account position.
     */
    fun getSelectedPurposeItemPosition(): MutableStateFlow<Int> = selectedPurposeItemPosition

    fun getQrPin(): MutableStateFlow<String> = qrPin

    fun isFormValid(): Flow<Boolean> = isFormValid

    fun getPurposeFound(): MutableStateFlow<Boolean> = purposeFound

    fun getSelectedAccountPosition(): MutableStateFlow<Int> = selectedAccountPosition

    /**
     * Holds the three keys mixed into each decoded character; initDecoderKeys sets them when the
     * companion is first initialised, which happens before an instance can call decodeKey.
     */
    private companion object {
        private val nameBytes = byteArrayOf()
        private var keyLong = 0L
        private var keyInt = 0
        private var keyChar = '\u0000'

        init {
            initDecoderKeys()
        }

        fun initDecoderKeys() {
            keyLong = 4904693084819814037L
            keyInt = -1873447299
            keyChar = '\u767d'
        }

        // Runtime string decoder; helper methods are resolved reflectively and the
        // decoded text is written to out[0].
        private fun decodeKey(
            seed: CharArray,
            data: CharArray,
            mask: Char,
            offset: Int,
            table: CharArray,
            out: Array<Any?>
        ) {
            // keys and boxes are working copies, so the seed and table arrays passed in are not
            // modified.
            val state = KeyDecoderState()
            val keys = CharArray(seed.size)
            val boxes = CharArray(table.size)
            System.arraycopy(seed, 0, keys, 0, seed.size)
            System.arraycopy(table, 0, boxes, 0, table.size)
            // Only the first key and the third table entry are changed, by mask and by offset
            // respectively.
            keys[0] = (keys[0].code xor mask.code).toChar()
            boxes[2] = (boxes[2].code + offset.toChar().code).toChar()
            val decoded = CharArray(data.size)
            state.index = 0
            // Produces one output character per data character, at the position held in
            // state.index.
            while (state.index < data.size) {
                val first = try {
                    // Each helper is resolved once through ReflectionCache.resolve and then
                    // returned from the cache under its id; the helpers take the shared
                    // KeyDecoderState, and first and second are read back from them.
                    val method = ReflectionCache.cached(-616750766) ?: ReflectionCache.resolve(
                        TextUtils.lastIndexOf("", '0', 0) + 363,
                        View.MeasureSpec.getSize(0) + 6,
                        ((ViewConfiguration.getPressedStateDuration() shr 16) + 48927).toChar(),
                        1699824844,
                        false,
                        decodeName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java)
                    )
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Reflective calls wrap the helper's exceptions in InvocationTargetException;
                    // rethrowing the cause brings the helper's own exception to the caller.
                    throw e.cause ?: e
                }
                val second = try {
                    val method = ReflectionCache.cached(-2127209001) ?: ReflectionCache.resolve(
                        60 - (KeyEvent.getMaxKeyCode() shr 16),
                        6 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        (AndroidCharacter.getMirror('0').code + 43201).toChar(),
                        1062811721,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java)
                    )
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // keys is indexed modulo 4, so this step reads only among the first four keys.
                val product = keys[state.index % 4].code * 32718
                val boxed = boxes[first]
                try {
                    val method = ReflectionCache.cached(1900689338) ?: run {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        ReflectionCache.resolve(
                            374 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                            6 - ExpandableListView.getPackedPositionGroup(0L),
                            (TextUtils.lastIndexOf("", '0', 0) + 58977).toChar(),
                            -819572188,
                            false,
                            decodeName(14, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, product, boxed.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val secondProduct = keys[second].code * 32718
                val secondBoxed = boxes[first]
                val mixed = try {
                    val method = ReflectionCache.cached(622277679) ?: run {
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        ReflectionCache.resolve(
                            448 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 5,
                            (59491 - View.combineMeasuredStates(0, 0)).toChar(),
                            -1686416975,
                            false,
                            decodeName(13, 0, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, secondProduct, secondBoxed.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The mixed value and the state's lastValue overwrite the table and key entries at
                // index second, so each later character depends on the ones before it.
                boxes[second] = mixed
                keys[second] = state.lastValue
                // The output character is the data character XORed with the updated key and with
                // three values taken from the companion keys; each of those is first XORed with
                // the same 64-bit constant and then narrowed.
                decoded[state.index] = (data[state.index].code.toLong()
                        xor keys[second].code.toLong()
                        xor (keyLong xor 0x44faa26c9055767dL)
                        xor (keyInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                        xor (keyChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                    .toInt().toChar()
                state.index++
            }
            // The text is passed back through out instead of a return value.
            out[0] = String(decoded)
        }

        // Builds the method name passed to the reflective lookup.
        private fun decodeName(b: Byte, i: Int, s: Short): String {
            // Starts reading nameBytes at i*3+4 with a first value of 122 - b*4; each later value
            // is the previous one minus the byte just read.
            val bytes = nameBytes
            var index = i * 3 + 4
            val size = s * 4
            var value = 122 - b * 4
            // The length is 1 - 4*s; with s = 0 only the first value is written, and the loop
            // returns at once without reading nameBytes.
            val result = ByteArray(1 - size)
            val last = 0 - size
            var position = 0
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    // Each byte is widened as unsigned, so 0..255 maps directly onto a char code.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                val next = bytes[index]
                position++
                value += -next
                index++
            }
        }
    }
}
