/*
 * Drives the confirmation step of a cheque book request. It reads the cheque book details and the
 * chosen leaf option from the saved navigation state, requests a one-time password, and then
 * places the order with the code the user enters. Results reach the screen as one-shot events
 * through a channel exposed as a flow. The details and today's formatted date are exposed as
 * LiveData. Each repository call is wrapped in showLoader and hideLoader, and each failure becomes
 * a ShowErrorMessage event. Fixed strings passed to the repositories and to the saved state come
 * from decodeString, which calls helper methods resolved at runtime through MemberCache.
 */
package app.com.brd.ui.account.chequemanagement.chequebookrequest

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.repo.OTPRepoImpl
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.models.accountsmodels.ChequeBookData
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepoImpl
import reflection.CipherState
import reflection.MemberCache
import java.lang.reflect.Method
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class ConfirmChequeBookDetailsViewModel(savedStateHandle: SavedStateHandle) :
    BaseViewModel() {

    private val otpRepo = OTPRepoImpl()
    private val accountsRepo = AccountsRepoImpl()

    /**
     * A channel with default capacity is a rendezvous channel, so each send suspends until the
     * collector takes the event. receiveAsFlow hands each event to a single collector and never
     * replays it.
     */
    private val confirmChequeBookDetailsChannel = Channel<ConfirmChequeBookDetailsEvent>()
    val confirmChequeBookDetailsEvents = confirmChequeBookDetailsChannel.receiveAsFlow()

    /**
     * Filled once at construction from the saved state. It holds null when the key is absent, and
     * nothing later updates it.
     */
    private val dsChequeBook: LiveData<ChequeBookData.DsChqBook?> =
        MutableLiveData<ChequeBookData.DsChqBook?>().apply {
            value = savedStateHandle.get<ChequeBookData.DsChqBook>(
                decodeString(byteArrayOf(), 127, stringTable, STRING_KEY)
            )
        }

    private val numberOfLeaves: LiveData<ChequeBookData.DsChqBook.DtTemp2?> =
        MutableLiveData<ChequeBookData.DsChqBook.DtTemp2?>().apply {
            value = savedStateHandle.get<ChequeBookData.DsChqBook.DtTemp2>(
                decodeString(byteArrayOf(), 127, stringTable, STRING_KEY)
            )
        }

    /**
     * Formatted once, when the ViewModel is built, using the device's default locale. It keeps
     * that day's value for as long as this instance lives.
     */
    private val currentDate: LiveData<String> =
        MutableLiveData<String>().apply {
            value = SimpleDateFormat(
                decodeString(byteArrayOf(), 127, stringTable, STRING_KEY),
                Locale.getDefault()
            ).format(Calendar.getInstance().time)
        }

    /**
     * One-shot messages for the screen: an error text, the order summary, confirmation that an OTP
     * was issued, and a request to go back.
     */
    sealed class ConfirmChequeBookDetailsEvent {
        data class ShowErrorMessage(val msg: String) : ConfirmChequeBookDetailsEvent()
        data class ShowChequeBookRequestSummary(
            val numberOfLeaves: String,
            val deliveryAddress: String
        ) :
            ConfirmChequeBookDetailsEvent()

        data object OTPGenerated : ConfirmChequeBookDetailsEvent()
        data object NavigateBack : ConfirmChequeBookDetailsEvent()
    }

    fun getDsChequeBook() = dsChequeBook
    fun getNumberOfLeaves() = numberOfLeaves
    fun getCurrentDate() = currentDate

    /**
     * Runs in the ViewModel scope because send can suspend until the screen collects the event.
     */
    fun onChangeButtonClicked() = vmScopeLaunch {
        confirmChequeBookDetailsChannel.send(ConfirmChequeBookDetailsEvent.NavigateBack)
    }

    fun onNextButtonClicked() {
        generateOtp(true)
    }

    /**
     * sendEvent separates the first request from a resend. Both report errors in the same way, but
     * only a request with sendEvent true emits OTPGenerated.
     */
    private fun generateOtp(sendEvent: Boolean) = vmScopeLaunch {
        showLoader()
        // Precondition: dsChequeBook must hold a first dtTemp1 entry with customerNumber and
        // branchCode set. Otherwise the !! or get(0) throws before any request is sent.
        when (val result = otpRepo.generateOTPForAddition(
            getDsChequeBook().value?.dtTemp1?.get(0)?.customerNumber!!,
            decodeString(byteArrayOf(), 127, otpStringTable, OTP_STRING_KEY),
            decodeString(byteArrayOf(), 127, otpStringTable, OTP_STRING_KEY),
            decodeString(byteArrayOf(-101, -102), 127, otpStringTable, OTP_STRING_KEY),
            getDsChequeBook().value?.dtTemp1?.get(0)?.branchCode!!,
            decodeString(byteArrayOf(), 127, otpStringTable, OTP_STRING_KEY),
            decodeString(byteArrayOf(), 127, otpStringTable, OTP_STRING_KEY),
            decodeString(byteArrayOf(-95), 127, otpStringTable, OTP_STRING_KEY)
        )) {
            is Result.Success -> {
                hideLoader()
                result.data.apply {
                    // The request counts as accepted only when response equals the same decoded
                    // string that was passed as the last argument to the call.
                    if (this.response.equals(
                            decodeString(byteArrayOf(-95), 127, otpStringTable, OTP_STRING_KEY)
                        )
                    ) {
                        if (sendEvent) {
                            confirmChequeBookDetailsChannel.send(ConfirmChequeBookDetailsEvent.OTPGenerated)
                        }
                    } else {
                        // A null strReturnMessage is sent as an empty string, so the screen still
                        // receives an error event.
                        confirmChequeBookDetailsChannel.send(
                            ConfirmChequeBookDetailsEvent.ShowErrorMessage(
                                this.strReturnMessage ?: ""
                            )
                        )
                    }
                }
            }
            is Result.Error -> {
                hideLoader()
                confirmChequeBookDetailsChannel.send(
                    ConfirmChequeBookDetailsEvent.ShowErrorMessage(
                        result.error
                    )
                )
            }
        }
    }

    /**
     * otp is passed unchanged to setChequeConfirm. The leaf count comes from numberOfLeaves, which
     * must be non-null, as must the customer and branch values from the first dtTemp1 entry.
     */
    fun orderChequeBook(otp: String) = vmScopeLaunch {
        showLoader()
        when (val result = accountsRepo.setChequeConfirm(
            decodeString(byteArrayOf(-107), 127, orderStringTable, ORDER_STRING_KEY),
            getNumberOfLeaves().value?.noOfLeaves!!,
            decodeString(byteArrayOf(), 127, orderStringTable, ORDER_STRING_KEY),
            otp,
            getDsChequeBook().value?.dtTemp1?.get(0)?.customerNumber!!,
            decodeString(byteArrayOf(-100, -101), 127, orderStringTable, ORDER_STRING_KEY),
            getDsChequeBook().value?.dtTemp1?.get(0)?.branchCode!!
        )) {
            is Result.Success -> {
                hideLoader()
                result.data.apply {
                    // Success is decided by the isSuccessful extension on response, not by the
                    // string comparison used for the OTP request.
                    if (!this.response.isSuccessful()) {
                        confirmChequeBookDetailsChannel.send(
                            ConfirmChequeBookDetailsEvent.ShowErrorMessage(
                                this.strReturnMessage ?: ""
                            )
                        )
                    } else {
                        // The summary reuses the leaf count and the first entry's homeAddress, and
                        // both must be non-null at this point.
                        confirmChequeBookDetailsChannel.send(
                            ConfirmChequeBookDetailsEvent.ShowChequeBookRequestSummary(
                                getNumberOfLeaves().value?.noOfLeaves!!,
                                getDsChequeBook().value?.dtTemp1?.get(0)?.homeAddress!!
                            )
                        )
                    }
                }
            }
            is Result.Error -> {
                hideLoader()
                confirmChequeBookDetailsChannel.send(
                    ConfirmChequeBookDetailsEvent.ShowErrorMessage(
                        result.error
                    )
                )
            }
        }
    }

    /**
     * A resend requests a new code but emits no OTPGenerated event, so a successful resend sends
     * nothing to the screen.
     */
    fun onResendOtp() {
        generateOtp(false)
    }

    companion object {
        private val stringTable = charArrayOf()
        private const val STRING_KEY = 2083946259
        private val otpStringTable = charArrayOf()
        private const val OTP_STRING_KEY = 2083946008
        private val orderStringTable = charArrayOf()
        private const val ORDER_STRING_KEY = 2083946385
        private val memberNameBytes = byteArrayOf()

        // Rebuilds a string kept in encoded form: each byte, read back to front and shifted by
        // the offset, selects a character of the mapped table, which is then shifted by the key.
        private fun decodeString(bytes: ByteArray, offset: Int, table: CharArray, key: Int): String {
            val state = CipherState()
            val mapped = CharArray(table.size)
            for (i in table.indices) {
                // Each character of the table is converted by a method resolved at runtime that
                // takes an int. mapped keeps the table's length and order.
                mapped[i] = invokeRuntime(
                    884647761, 48, 6, 0.toChar(), -1965636913, "",
                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType), table[i].code
                ) as Char
            }
            // The key goes through another runtime method, and its int result is subtracted from
            // every output character.
            val keyValue = invokeRuntime(
                -527748713, 535, 3, 0.toChar(), 1592218633, memberName(-1, 1, 0),
                arrayOf<Class<*>?>(Int::class.javaPrimitiveType), key
            ) as Int
            state.length = bytes.size
            val out = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                // Position i reads bytes[length − 1 − i], so the output is built back to front.
                // With offset 127, a byte b selects mapped[b + 127], so every byte plus the offset
                // must fall inside the table.
                out[state.index] =
                    (mapped[bytes[state.length - 1 - state.index] + offset].code - keyValue).toChar()
                // Advances the state to the next position
                invokeRuntime(
                    -986271398, 296, 6, 0.toChar(), 2069550276, memberName(-1, 0, 0),
                    arrayOf<Class<*>?>(Any::class.java, Any::class.java), state, state
                )
            }
            // intern returns the canonical instance, so equal results share one String object.
            return String(out).intern()
        }

        // Looks up a cached runtime method by id, resolving it on first use, and invokes it statically.
        private fun invokeRuntime(
            id: Int,
            first: Int,
            second: Int,
            third: Char,
            seed: Int,
            name: String,
            parameterTypes: Array<Class<*>?>,
            vararg args: Any?
        ): Any? {
            try {
                // The cache is checked by id first. Only on a miss is the method resolved from the
                // remaining arguments.
                val member = MemberCache.lookup(id)
                    ?: MemberCache.resolve(first, second, third, seed, false, name, parameterTypes)
                // The receiver is null, so the resolved method must be static.
                return (member as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Method.invoke wraps anything the target throws in an InvocationTargetException.
                // Rethrowing the cause surfaces the original exception, and a throwable without a
                // cause is rethrown as it is.
                throw e.cause ?: e
            }
        }

        // Builds the name under which a runtime method is resolved.
        private fun memberName(b: Byte, s: Short, i: Int): String {
            // The output holds i * 4 + 1 bytes. The first byte is 116 − 4s, and each later byte
            // adds the next source byte, starting at index b + 5.
            var index = b + 4
            var value = 116 - s * 4
            val last = i * 4
            val source = memberNameBytes
            val out = ByteArray(last + 1)
            var pos = 0
            while (true) {
                out[pos] = value.toByte()
                // When i is 0, last is 0, so the loop returns after writing one byte and never
                // reads memberNameBytes.
                if (pos == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                // The index is advanced before the read, so the first byte read from source is at
                // b + 5, not b + 4.
                index++
                value += source[index]
                pos++
            }
        }
    }

}
