/*
 * Drives the screen for adding a tag ID. The user's consumer number is held in a state flow and
 * checked by a derived flow. On continue, it is sent with the saved payment details to a bill
 * inquiry. A successful inquiry builds a new detail model and sends it through a channel that the
 * screen collects for navigation, while failures go to the base error handler. The saved-state key
 * for the incoming model and the names of reflectively called methods are built at run time by
 * companion helpers.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.addmtagid

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue

import androidx.lifecycle.SavedStateHandle

import app.reflect.CharPermuter
import app.reflect.MethodLookup

import com.veldarex.billsandpayments.data.repo.PaymentsRepoImpl
import com.veldarex.billsandpayments.presentation.billsandpayments.mtag.domain.MTagDetailModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch

import java.lang.reflect.Method

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow

class AddMTagIdViewModel(
    private val repoPay: PaymentsRepoImpl,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    /**
     * The saved state must already hold an MTagDetailModel under the decoded key; otherwise the !!
     * throws during construction.
     */
    private val model =
        savedStateHandle.get<MTagDetailModel>(decode(-TextUtils.lastIndexOf("", '0'), charArrayOf()).intern())!!

    /**
     * A rendezvous channel: send suspends the inquiry coroutine until the screen collects, and
     * receiveAsFlow hands each event to only one collector.
     */
    private val addMTagIDEventsChannel = Channel<Events>()
    val addMTagIDEvents = addMTagIDEventsChannel.receiveAsFlow()

    val selectedAccountPosition = MutableStateFlow(0)


    val consumerNumber = MutableStateFlow("")

    /**
     * Emits true value only if consumerNo >= 5 and accounts are not empty
     */
    val isConsumerNoValid = combine(
        listOf(consumerNumber)
    ) {
        // Only consumerNumber is combined, so the accounts check is re-read just when the number
        // changes; for example "1234" gives false and "12345" gives true once accounts is
        // non-empty.
        return@combine consumerNumber.value.length >= 5 && UserSession.accounts.isNotEmpty()
    }

    private val _events = MutableSharedFlow<Events>()
    val events = _events.asSharedFlow()

    /**
     * The loader is shown first and hidden here only on a successful response; error paths are
     * left to sendErrorEvent.
     */
    fun onContinueClicked() = vmScopeLaunch {
        showLoader()
        // A null access key or payment mode id is sent as an empty string; the access key fills
        // both the second and fourth arguments.
        val response = repoPay.get1BillInquiry(
            consumerNumber.value,
            model.accessKey ?: "",
            model.paymentModeId ?: "", model.accessKey ?: ""
        )

        when (response) {
            is Result.Success -> {
                val res = response.data
                // A Success result can still carry a failed response code, which is reported with
                // the server's return message.
                if (res.response.isSuccessful()) {
                    hideLoader()
                    // first() needs a non-empty dataset; a null dataset instead leaves
                    // consumerName null and inquiryId empty. Fields the inquiry does not return
                    // are copied from the incoming model.
                    val detail = MTagDetailModel(
                        accessKey = model.accessKey,
                        paymentModeId = model.paymentModeId,
                        paymentModeDescription = model.paymentModeDescription,
                        companyCode = model.companyCode,
                        paymentMode = model.paymentMode,
                        consumerName = res.dataset?.first()?.consumerName,
                        consumerNumber = consumerNumber.value,
                        companyName = model.companyName,
                        ttId = model.ttId,
                        inquiryId = res.dataset?.first()?.inquiryId ?: "",
                        registeredConsumerId = model.registeredConsumerId ?: ""
                    )
                    addMTagIDEventsChannel.send(Events.NavigateToMTagConfirmDetailsScreen(detail))
                } else {
                    sendErrorEvent(res.strReturnMessage)
                }
            }
            is Result.Error -> sendErrorEvent(response.error)
        }
    }

    /**
     * The only event; it carries the enriched model to the confirm screen.
     */
    sealed class Events {
        data class NavigateToMTagConfirmDetailsScreen(val model: MTagDetailModel) : Events()
    }

    companion object {
        // bytes from which the names of reflectively resolved methods are built
        private val NAME_BYTES = byteArrayOf()
        private const val DECODE_KEY = -3966381994752029967L

        // Decodes an obfuscated string; the first four chars of the permuted buffer are a header
        private fun decode(length: Int, chars: CharArray): String {
            val permuter = CharPermuter()
            // The buffer starts with a four-char header. Each payload char from index 4 on is
            // XORed with header char index % 4 and passed on with its payload offset.
            val buffer = CharPermuter.permute(DECODE_KEY xor 0xda446ec43d8e9a58uL.toLong(), chars, length)
            permuter.index = 4
            while (permuter.index < buffer.size) {
                permuter.offset = permuter.index - 4
                val position = permuter.index
                val mixed = (buffer[permuter.index].code xor buffer[permuter.index % 4].code).toLong()
                val offset = permuter.offset.toLong()
                val decoded: Char
                try {
                    // The method is looked up in the cache first and resolved only when that
                    // yields null; it takes three longs and returns the decoded char.
                    val decodeChar = MethodLookup.cached(-212998403) ?: run {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        MethodLookup.resolve(
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 106,
                            -16777210 - Color.rgb(0, 0, 0),
                            ((Process.myPid() shr 22) + 53785).toChar(),
                            1294041955, false, methodName(0, 0, 0),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!
                            )
                        )
                    }
                    decoded = (decodeChar as Method).invoke(null, mixed, offset, DECODE_KEY) as Char
                } catch (e: Throwable) {
                    // Reflection wraps a thrown exception, so its cause is rethrown when present
                    // to surface the original error.
                    throw e.cause ?: e
                }
                buffer[position] = decoded
                try {
                    // The loop body never changes permuter.index itself, so ending the loop relies
                    // on this call, given the permuter as both arguments, to move it forward.
                    val advance = MethodLookup.cached(1863778244) ?: MethodLookup.resolve(
                        TextUtils.getCapsMode("", 0, 0) + 60,
                        5 - TextUtils.lastIndexOf("", '0'),
                        (TextUtils.getTrimmedLength("") + 43249).toChar(),
                        -780494246, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (advance as Method).invoke(null, permuter, permuter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The header is dropped; only the decoded payload becomes the string.
            return String(buffer, 4, buffer.size - 4)
        }

        // Builds a method name from NAME_BYTES, one char per byte
        private fun methodName(first: Int, count: Short, start: Int): String {
            // With count 0, last is 0 and one byte is allocated, so the loop returns after the
            // first write without reading the table; a count of -1 gives four bytes and last 3.
            var index = 3 - first * 2
            var value = start * 4 + 67
            val table = NAME_BYTES
            val last = 0 - count * 3
            val bytes = ByteArray(1 - count * 3)
            var position = -1
            while (true) {
                position++
                bytes[position] = value.toByte()
                index++
                if (position == last) {
                    // Masking with 0xff maps each byte to a char from 0 to 255 rather than a
                    // negative value.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // Each later byte is the running value plus the next table entry, so the table
                // holds differences between successive chars.
                value += table[index]
            }
        }
    }
}
