/*
 * A view model for the summary step of a virtual card request reads the wizard model from saved
 * state and sends the card request to the accounts repository. When the backend accepts it, it
 * looks up the profile, starts OTP generation, and later submits the request together with the
 * OTP. Each repository call is wrapped in showLoader and hideLoader, and every outcome reaches the
 * UI as a SummaryEvents value sent through a channel that is exposed as a Flow. The order of calls
 * is requestWizCard, then getVirtualWizProfile on success, then generateOtp, then
 * requestWizCardSubmit from the UI; onResendOtp runs generateOtp again. Fixed text arguments are
 * built at run time by RequestWizCardText, which maps a table through reflectively loaded methods,
 * undoes a pairwise table substitution and then XORs each character.
 */
package app.com.brd.ui.account.cardmanagement.request.virtualwiz.summary

import android.text.TextUtils
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import codec.MethodLoader
import codec.PairState
import com.veldarex.network.utils.Result
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.com.brd.ui.account.cardmanagement.request.virtualwiz.custommodel.VirtualWizModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import app.com.brd.data.models.accountsmodels.RequestWizCard
import com.veldarex.shared.data.repo.OTPRepoImpl
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepoImpl
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * savedStateHandle is not stored as a property; it is only read once, while _virtualWizModel is
 * initialised during construction.
 */
class SummaryViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * The OTP repository is created on the first read of otpRepo, and each view model instance
     * keeps its own single repository.
     */
    private val otpRepoDelegate by lazy {
         OTPRepoImpl()
    }

    /**
     * This is internal rather than private so that code outside the class but in the same module
     * can reach the repository.
     */
    internal val otpRepo: OTPRepoImpl
        get() = otpRepoDelegate

     /**
      * Channel() has default rendezvous capacity, so each send suspends its coroutine until a
      * collector takes the event. Nothing is buffered or replayed for a collector that arrives
      * later.
      */
     internal val summaryEventsChannel = Channel<SummaryEvents>()

     /**
      * receiveAsFlow hands each event to exactly one collector, so two collectors split the events
      * between them rather than both seeing every event.
      */
     private val summaryEventsFlow = summaryEventsChannel.receiveAsFlow()

    /**
     * The initializer runs during construction. It decodes the saved-state key and then reads the
     * model stored under that key. The !! throws if nothing is stored there, so the screen must be
     * opened with the model present in its saved state.
     */
    private val _virtualWizModel = MutableLiveData<VirtualWizModel>().apply {
        // The saved-state key for the wizard model is stored encoded
        val decoded = arrayOfNulls<Any>(1)
        decodeString(
            charArrayOf(),
            charArrayOf(),
            (46462 - TextUtils.getOffsetAfter("", 0)).toChar(),
            439528542 - TextUtils.indexOf("", '0', 0),
            charArrayOf(),
            decoded
        )
        // The decoded value is cast to String, so any other result type throws ClassCastException
        // before the lookup happens.
        value = savedStateHandle.get<VirtualWizModel>(
            (decoded[0] as String).intern()
        )!!
    }

     val virtualWizModel: LiveData<VirtualWizModel> get() = _virtualWizModel

     val summaryEvents: Flow<SummaryEvents>
        get() = summaryEventsFlow

    /**
     * The repository is created eagerly with the view model, and every repository call in this
     * class goes through this one instance.
     */
    private val repository = AccountsRepoImpl()


    /**
     * These are the events the UI collects from summaryEvents. No method in this class sends the
     * two snackbar events or the navigation event.
     */
    sealed class SummaryEvents {
         // The message is an Int rather than text, unlike the string-carrying events below.
         class EventSnackBarRes(val message: Int) : SummaryEvents()
         class EventSnackBarResLong(val message: Int) : SummaryEvents()
         object EventNavigateOnOTPSuccessFul : SummaryEvents()
         // The cases that SummaryViewModelGenerateOtp11 sends.
         class ShowOTPDialog(val message: String, val card: RequestWizCard, val cnic: String) : SummaryEvents()
         // The text is either the backend's strReturnMessage, replaced by an empty string when
         // null, or the error string from Result.Error.
         class ShowErrorMessage(val msg: String) : SummaryEvents()
         class ShowSuccessMessage(
            val message: String
        ) : SummaryEvents()

    }

    /**
     * This shows the loader and calls the repository with nine arguments in a fixed order. The
     * arguments mix decoded constants, wizard model values and TempAccount values, with "" used
     * for any null. On Result.Success it hides the loader and either continues to the profile
     * lookup or sends the backend message as an error. The returned Job lets callers cancel or
     * await the request.
     */
    fun requestWizCard(): Job = vmScopeLaunch {

        showLoader()

        when (val result = repository.requestWizCard(
            run {
                val text = arrayOfNulls<Any>(1)
                // The sign test produces -1, 0 or 1, so the shift byte below always lies between
                // 88 and 90.
                val threadTime = SystemClock.currentThreadTimeMillis()
                RequestWizCardText.decode(
                    charArrayOf(),
                    4 - (ViewConfiguration.getEdgeSlop() shr 16),
                    ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 89).toByte(),
                    text
                )
                (text[0] as String).intern()
            },
            run {
                val text = arrayOfNulls<Any>(1)
                RequestWizCardText.decode(
                    charArrayOf(),
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 4,
                    (138 - AndroidCharacter.getMirror('0').code).toByte(),
                    text
                )
                (text[0] as String).intern()
            },
            _virtualWizModel.value?.amountComment?.amount ?: "",
            TempAccount.account?.registeredAccountId ?: "",
            run {
                val text = arrayOfNulls<Any>(1)
                // Zero quarter-seconds convert to 0.0 degrees, so the sign term here is 0 and the
                // length becomes 16.
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                RequestWizCardText.decode(
                    charArrayOf(),
                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 16,
                    (KeyEvent.normalizeMetaState(0) + 45).toByte(),
                    text
                )
                (text[0] as String).intern()
            },
            TempAccount.account?.accountNo ?: "",
            TempAccount.account?.accountName ?: "",
            _virtualWizModel.value?.prepaidCard ?: "",
            TempAccount.account?.ccy ?: run {
                val text = arrayOfNulls<Any>(1)
                RequestWizCardText.decode(
                    charArrayOf(),
                    3 - ExpandableListView.getPackedPositionType(0L),
                    (ExpandableListView.getPackedPositionGroup(0L) + 65).toByte(),
                    text
                )
                (text[0] as String).intern()
            }
        )) {
            is Result.Success -> {

                hideLoader()

                // The cast throws ClassCastException if the repository returns a different type,
                // and the catching branch then never sends an event.
                val requestWizCardResponse = result.data as RequestWizCard

                // Only a successful backend response moves on to getVirtualWizProfile, which shows
                // the loader again just after it was hidden here.
                if (requestWizCardResponse.response.isSuccessful())
                    getVirtualWizProfile(requestWizCardResponse)
                else
                    summaryEventsChannel.send(
                        SummaryEvents.ShowErrorMessage(
                            requestWizCardResponse.strReturnMessage ?: ""
                        )
                    )
            }

            is Result.Error -> {
                hideLoader()
                summaryEventsChannel.send(SummaryEvents.ShowErrorMessage(result.error))
            }
        }
    }

    // Decodes the encoded text values that requestWizCard sends to the repository.
    // The table and key are mapped through reflectively loaded methods, then the
    // input is decoded pairwise against the table and XOR-ed.
    private object RequestWizCardText {
        /**
         * nameBytes[0] is the seed for every decodeName call in this object. The later entries are
         * what decodeName subtracts to produce each following byte.
         */
        private val nameBytes = byteArrayOf()
        private val cipherTable = charArrayOf()
        /**
         * The key goes through the same reflective mapping as the table entries. The code of the
         * mapped key then acts as the table's row width in every row * width + column index below.
         */
        private val cipherKey = '\u0cf0'

        /**
         * encoded holds the input text, and length is the number of characters to produce. shift
         * is subtracted from characters that bypass the table, which are an odd trailing character
         * and the members of an identical pair. The decoded String is written to result[0].
         */
        fun decode(encoded: CharArray, length: Int, shift: Byte, result: Array<Any?>) {
            // state carries the current pair index and characters between steps, and it is passed
            // as every Any argument of the reflective calls.
            val state = PairState()
            var table = cipherTable
            val mapped = CharArray(table.size)
            for (index in table.indices) {
                val value = try {
                    // The method is looked up in the cache by id first and only loaded on a miss.
                    // The key step below uses the same id, so the table entries and the key go
                    // through one method. invoke with a null receiver means the method is static.
                    var method = MethodLoader.cached(1367257159)
                    if (method == null) {
                        val first = nameBytes[0]
                        method = MethodLoader.load(
                            320 - (ViewConfiguration.getTouchSlop() shr 8),
                            Process.getGidForName("") + 7,
                            (3212 - Process.getGidForName("")).toChar(),
                            -283978279,
                            false,
                            decodeName((first - 1).toByte().toInt(), first.toShort(), (first - 1).toByte()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, table[index].code) as Char
                } catch (e: Throwable) {
                    // Reflection wraps any exception thrown by the invoked method in
                    // InvocationTargetException. Rethrowing the cause surfaces the original
                    // exception to the caller.
                    throw e.cause ?: e
                }
                mapped[index] = value
            }
            // From here on, every table lookup reads the mapped characters, not cipherTable.
            table = mapped

            val key = try {
                var method = MethodLoader.cached(1367257159)
                if (method == null) {
                    val nanos = SystemClock.elapsedRealtimeNanos()
                    val first = nameBytes[0]
                    method = MethodLoader.load(
                        (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 319,
                        ImageFormat.getBitsPerPixel(0) + 7,
                        (3213 - View.MeasureSpec.getSize(0)).toChar(),
                        -283978279,
                        false,
                        decodeName((first - 1).toByte().toInt(), first.toShort(), (first - 1).toByte()),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, cipherKey.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val decoded = CharArray(length)
            val pairLength: Int
            // An odd length leaves the last character without a partner, so it is decoded by
            // subtracting shift alone. For example, length 5 gives pairLength 4: decoded[4] is
            // encoded[4] - shift, and the pairs are (0,1) and (2,3).
            if (length % 2 != 0) {
                pairLength = length - 1
                decoded[pairLength] = encoded[pairLength] - shift.toInt()
            } else {
                pairLength = length
            }
            // With length 1, pairLength is 0 and the pair loop is skipped, so only the shifted
            // character and the XOR step remain.
            if (pairLength > 1) {
                state.index = 0
                while (state.index < pairLength) {
                    state.first = encoded[state.index]
                    state.second = encoded[state.index + 1]
                    // An identical pair skips the table and is only shifted back.
                    if (state.first == state.second) {
                        decoded[state.index] = state.first - shift.toInt()
                        decoded[state.index + 1] = state.second - shift.toInt()
                    } else {
                        val firstColumn = try {
                            var method = MethodLoader.cached(-171403031)
                            if (method == null) {
                                val offset = (nameBytes[0] - 1).toByte()
                                val start = (offset + 3).toByte()
                                method = MethodLoader.load(
                                    112 - (KeyEvent.getMaxKeyCode() shr 16),
                                    5 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    TextUtils.getTrimmedLength("").toChar(),
                                    1269103991,
                                    false,
                                    decodeName(offset.toInt(), start.toShort(), (start - 3).toByte()),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java,
                                        Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(
                                null,
                                state, state, key.code, state, state, key.code, state,
                                state, key.code, state, state, key.code, state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // When the columns match, the first index comes from a second reflective
                        // method while the second index is computed directly. For example, with
                        // width 5, secondRow 2 and secondColumn 3 give index 13.
                        if (firstColumn == state.secondColumn) {
                            // Both characters share a column
                            val firstIndex = try {
                                var method = MethodLoader.cached(-269196218)
                                if (method == null) {
                                    val fraction = TypedValue.complexToFloat(0)
                                    val packed = ExpandableListView.getPackedPositionForGroup(0)
                                    val offset = (nameBytes[0] - 1).toByte()
                                    method = MethodLoader.load(
                                        302 - (if (fraction > 0.0F) 1 else if (fraction == 0.0F) 0 else -1),
                                        (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 6,
                                        (Process.getGidForName("") + 17107).toChar(),
                                        1368916440,
                                        false,
                                        decodeName(offset.toInt(), offset.toShort(), offset),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Int::class.java, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(
                                    null,
                                    state, state, key.code, key.code, state, state,
                                    key.code, key.code, state, key.code, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * key.code + state.secondColumn
                            decoded[state.index] = table[firstIndex]
                            decoded[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Both characters share a row: step each column back by one
                            state.firstColumn = (state.firstColumn + key.code - 1) % key.code
                            state.secondColumn = (state.secondColumn + key.code - 1) % key.code
                            val firstIndex = state.firstRow * key.code + state.firstColumn
                            val secondIndex = state.secondRow * key.code + state.secondColumn
                            decoded[state.index] = table[firstIndex]
                            decoded[state.index + 1] = table[secondIndex]
                        } else {
                            // Rectangle case: swap the columns
                            val firstIndex = state.firstRow * key.code + state.secondColumn
                            val secondIndex = state.secondRow * key.code + state.firstColumn
                            decoded[state.index] = table[firstIndex]
                            decoded[state.index + 1] = table[secondIndex]
                        }
                    }
                    // The index advances by two because each loop iteration consumes one pair.
                    state.index += 2
                }
            }
            // The XOR with 0x359a is applied to every output character after the table step,
            // including those that were only shifted.
            for (index in 0 until length) {
                decoded[index] = (decoded[index].code xor 0x359a).toChar()
            }
            // The result is returned through the out array, which is why each caller reads text[0]
            // afterwards.
            result[0] = String(decoded)
        }

        // Builds the reflective lookup name from the running sum of nameBytes.
        private fun decodeName(offset: Int, start: Short, half: Byte): String {
            var position = 3 - offset * 3
            val doubled = half * 2
            var current = 120 - start
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = 0
            while (true) {
                out[index] = current.toByte()
                position++
                if (index == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                current += -nameBytes[position]
            }
        }
    }


    /**
     * The lookup uses the regAccount from the first confirmation label. The !! calls throw if the
     * label list is null or empty, or if that field is null. On a successful profile response it
     * starts OTP generation with the profile's CNIC text.
     */
    private fun getVirtualWizProfile(card: RequestWizCard) = vmScopeLaunch {
        showLoader()

        val regAccount = card.dtConfirmationLabels!![0].regAccount!!
        when (val result = repository.getVirtualWizProfile(regAccount)) {

            is Result.Success -> {
                hideLoader()
                result.data.run {
                    // This first OTP request always passes false for sendEvent. Only onResendOtp
                    // can pass true.
                    if (response.isSuccessful()) generateOtp(
                        false,
                        data = card,
                        cnic = this.lblCnicNoText!!
                    )
                    else summaryEventsChannel.send(SummaryEvents.ShowErrorMessage(strReturnMessage.orEmpty()))
                }
            }

            is Result.Error -> {
                hideLoader()
                summaryEventsChannel.send(SummaryEvents.ShowErrorMessage(result.error))
            }
        }
    }

    /**
     * This submits the request using values from the first confirmation label plus the OTP and
     * CNIC. Every !! field must be non-null, or the coroutine throws after the loader has been
     * shown. lblTransactionType and lblActNum are each passed for two parameters. On success it
     * sends the backend message as a success or an error, depending on the response.
     */
    fun requestWizCardSubmit(
        card: RequestWizCard,
        otp: String,
        cnic: String
    ) = vmScopeLaunch {
        showLoader()
        when (val result = repository.requestWizCardSubmit(
            card.wizRequestProfileNo!!,
            card.dtConfirmationLabels!![0].lblAmount!!,
            cnic,
            card.dtConfirmationLabels!![0].lblActNum!!,
            card.dtConfirmationLabels!![0].regAccount!!,
            TempAccount.account?.accountName ?: "",
            card.dtConfirmationLabels!![0].currency!!,
            otp,
            card.dtConfirmationLabels!![0].lblTransactionType!!,
            card.dtConfirmationLabels!![0].lblTransactionType!!,
            card.dtConfirmationLabels!![0].lblActNum!!
        )) {
            is Result.Success -> {
                hideLoader()
                val requestWizCardSubmit = result.data
                requestWizCardSubmit.let {
                    if (it.response.isSuccessful) {
                        summaryEventsChannel.send(
                            SummaryEvents.ShowSuccessMessage(
                                it.strReturnMessage ?: ""
                            )
                        )
                    } else {
                        summaryEventsChannel.send(
                            SummaryEvents.ShowErrorMessage(
                                it.strReturnMessage ?: ""
                            )
                        )
                    }
                }
            }
            is Result.Error -> {
                hideLoader()
                summaryEventsChannel.send(SummaryEvents.ShowErrorMessage(result.error))
            }
        }
    }

    /**
     * step is flowCounter + 1, and an even step resends with sendEvent true. For example,
     * flowCounter 0 gives step 1, which is odd, so this calls generateOtp(false) and flowState
     * ends as 115.
     */
    fun onResendOtp(card: RequestWizCard, cnic: String) {
        val step = flowCounter + 1
        flowState = step % 128
        // the event flag follows the parity of the shared flow counter
        if (step % 2 == 0) {
            generateOtp(true, card, cnic)
        } else {
            generateOtp(false, card, cnic)
        }
        flowState = (flowCounter + 115) % 128
    }

    /**
     * This launches a coroutine that shows the loader and then launches the OTP block with this
     * view model, the flag, the card and the CNIC. The loader is not hidden in this method.
     * flowState becomes (flowCounter + 125) % 128, so it is 125 when flowCounter is 0.
     */
    private fun generateOtp(sendEvent: Boolean = true, data: RequestWizCard, cnic: String): Job {
        val job = vmScopeLaunch {
            showLoader()
            vmScopeLaunch(SummaryViewModelGenerateOtp11(this@SummaryViewModel, sendEvent, data, cnic, null) as suspend CoroutineScope.() -> Unit)
        }
        val step = flowCounter + 125
        flowState = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return job
    }

    /**
     * These JvmField fields are static and shared by every SummaryViewModel instance, and each
     * write to flowState is taken modulo 128.
     */
    private companion object {
        // The decoding table of this class's hidden strings is not part of this build.
        private fun decodeString(first: CharArray, second: CharArray, key: Char, seed: Int, third: CharArray, out: Array<Any?>): Unit =
            throw UnsupportedOperationException("the hidden string table is not part of this build")

        /**
         * flowCounter is read by onResendOtp and generateOtp but never written in this class, so
         * it stays 0 unless other code changes it.
         */
        @JvmField
        internal var flowCounter = 0

        @JvmField
        internal var flowState = 0
    }
}
