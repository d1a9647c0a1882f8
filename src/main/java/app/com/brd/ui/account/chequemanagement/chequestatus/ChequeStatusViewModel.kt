/*
 * Checks a cheque number, fetches its status through the accounts repository and reports the
 * result to the screen as one-shot events. getChequeStatus first rejects blank or short input,
 * then shows the loader, calls the repository with the first account in the session, hides the
 * loader on either outcome and sends a navigation event with the cheque leaves or an error
 * message. Its fixed error texts come from a private routine that rebuilds strings from char
 * arrays, two chars at a time over 16 mixing rounds, calling helper methods that MethodLookup
 * resolves at run time.
 */
package app.com.brd.ui.account.chequemanagement.chequestatus

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.vmScopeLaunch
import app.com.brd.data.models.accountsmodels.ChequeLeaveStatus
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepoImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import app.reflect.CounterHolder
import reflect.MethodLookup
import java.lang.reflect.Method
import kotlin.math.sign

class ChequeStatusViewModel : BaseViewModel() {

    private val accountRepo: AccountsRepoImpl = AccountsRepoImpl()
    /**
     * Uses the default rendezvous capacity, so each send suspends until a collector takes the
     * event.
     */
    private val chequeStatusEventChannel = Channel<ChequeStatusEvent>()
    /**
     * receiveAsFlow hands each event to a single collector, so an event is consumed once rather
     * than replayed on re-collection.
     */
    val chequeStatusEvents = chequeStatusEventChannel.receiveAsFlow()
    val chequeNumber = MutableStateFlow("")

    /**
     * Returns the launched Job so the caller can cancel or wait for the lookup.
     */
    fun getChequeStatus(chequeNumber: String): Job = vmScopeLaunch {
        if (chequeNumber.isBlank()) {
            chequeStatusEventChannel.send(
                ChequeStatusEvent.ShowErrorMessage(
                    decodeString(30 - (ViewConfiguration.getScrollBarSize() shr 8), charArrayOf()).intern()
                )
            )
            return@vmScopeLaunch
        }

        // Numbers of one to six characters stop here, so the repository only sees input of seven
        // or more characters.
        if (chequeNumber.length < 7) {
            chequeStatusEventChannel.send(
                ChequeStatusEvent.ShowErrorMessage(
                    decodeString(View.resolveSizeAndState(0, 0, 0) + 32, charArrayOf()).intern()
                )
            )
            return@vmScopeLaunch
        }

        showLoader()

        // The typed number is passed as both refno and atype.
        when (val result = accountRepo.getChequeStatus(
            token = "",
            lang = "",
            refno = chequeNumber,
            accountnumber = UserSession.accounts[0].accountNo,
            atype = chequeNumber
        )) {
            is Result.Success -> {
                // The loader is hidden in each branch before any event is sent, because a send can
                // suspend until the screen collects it.
                hideLoader()
                val chequeStatusResponse = result.data
                if(chequeStatusResponse.response.isSuccessful()){
                    // When the request succeeds but dsChqLeaves is null, no event is sent and the
                    // screen gets no feedback.
                    if(chequeStatusResponse.dsChqLeaves!=null){
                        chequeStatusEventChannel.send(
                            ChequeStatusEvent.NavigateToChequeStatusDetailsScreen(
                                chequeStatusResponse.dsChqLeaves!!
                            )
                        )
                    }
                }
                else{
                    // Likewise a failed response with a null strReturnMessage sends nothing.
                    if(chequeStatusResponse.strReturnMessage!=null){
                        chequeStatusEventChannel.send(
                            ChequeStatusEvent.ShowErrorMessage(
                                chequeStatusResponse.strReturnMessage!!
                            )
                        )
                    }
                }
            }
            is Result.Error -> {
                hideLoader()
                chequeStatusEventChannel.send(
                    ChequeStatusEvent.ShowErrorMessage(result.error)
                )
            }
        }
    }

    /**
     * Sealed, so a collector's when over these two cases is exhaustive.
     */
    sealed class ChequeStatusEvent {
        data class ShowErrorMessage(val msg: String) : ChequeStatusEvent()
        data class NavigateToChequeStatusDetailsScreen(val dsChqLeaves : ChequeLeaveStatus.DsChqLeaves) :
            ChequeStatusEvent()
    }

    private companion object {
        private const val FIRST_MIX_KEY = '\ud10a'
        private const val FIRST_ROUND_KEY = '\u79e5'
        private const val SECOND_MIX_KEY = '\u9577'
        private const val SECOND_ROUND_KEY = '\ue64b'
        private const val KEY_MASK = 0x6ca76092893fc2dL
        private const val ROUND_METHOD_KEY = -1840227751
        private const val ADVANCE_METHOD_KEY = 874239138
        private const val NAME_SEED = 201
        private val NAME_TABLE = byteArrayOf()

        // Decodes an encoded string two chars at a time in 16 rounds, taking the first `length` chars.
        private fun decodeString(length: Int, encoded: CharArray): String {
            val position = CounterHolder()
            val decoded = CharArray(encoded.size)
            position.index = 0
            val block = CharArray(2)
            // Reads encoded[index + 1], so encoded must have an even size or the last block goes
            // out of bounds.
            while (position.index < encoded.size) {
                block[0] = encoded[position.index]
                block[1] = encoded[position.index + 1]
                // sum is an Int and never wraps to 16 bits: after the first round it is 17721,
                // after the second -22782.
                var sum = 58224
                for (round in 0 until 16) {
                    val high = block[1]
                    val low = block[0]
                    val lowMix = (low.code + sum) xor ((low.code shl 4) + maskKey(FIRST_MIX_KEY))
                    val newHigh = unwrapping {
                        // The result is cast to Char, so the resolved method must return a char;
                        // its four int arguments are the other half, the mix, the shifted half and
                        // a round key.
                        roundMethod().invoke(null, high.code, lowMix, low.code ushr 5, FIRST_ROUND_KEY.code) as Char
                    }
                    block[1] = newHigh
                    // Uses the updated high half, so the two halves must be processed in this
                    // order each round.
                    val highMix = (newHigh.code + sum) xor ((newHigh.code shl 4) + maskKey(SECOND_MIX_KEY))
                    block[0] = unwrapping {
                        roundMethod().invoke(null, block[0].code, highMix, newHigh.code ushr 5, SECOND_ROUND_KEY.code) as Char
                    }
                    sum -= 40503
                }
                decoded[position.index] = block[0]
                decoded[position.index + 1] = block[1]
                // Moves the position on to the next block
                unwrapping {
                    // The loop ends only because this resolved method moves position.index
                    // forward.
                    var method = MethodLookup.getCached(ADVANCE_METHOD_KEY)
                    if (method == null) {
                        val seed = NAME_SEED and 7
                        method = MethodLookup.resolve(
                            407 - TextUtils.lastIndexOf("", '0', 0),
                            5 - TextUtils.lastIndexOf("", '0'),
                            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                            -1971867332,
                            false,
                            nameOf(seed, seed - 1, seed - 1),
                            arrayOf(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, position, position)
                }
            }
            // length must not exceed encoded.size, or this constructor throws.
            return String(decoded, 0, length)
        }

        /**
         * Looks in MethodLookup's cache first and resolves the four-int method only on a miss.
         */
        private fun roundMethod(): Method {
            var method = MethodLookup.getCached(ROUND_METHOD_KEY)
            if (method == null) {
                method = MethodLookup.resolve(
                    392 - ((Process.getThreadPriority(0) + 20) shr 6),
                    SystemClock.elapsedRealtimeNanos().sign + 9,
                    (52783 - KeyEvent.normalizeMetaState(0)).toChar(),
                    742145991,
                    false,
                    nameOf(0, 0, 0),
                    arrayOf(
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                )
            }
            return method as Method
        }

        /**
         * toInt then toChar keeps only the low 16 bits, so the result equals key.code xor the low
         * 16 bits of KEY_MASK.
         */
        private fun maskKey(key: Char): Int = (key.code.toLong() xor KEY_MASK).toInt().toChar().code

        // Builds a method name from the name table.
        private fun nameOf(seed: Int, length: Int, offset: Int): String {
            // Each extra step adds the next NAME_TABLE entry to the running value, starting at
            // index 4 - 2 * offset, and the result has 2 * length + 1 chars.
            var tableIndex = 4 - offset * 2
            var value = seed * 3 + 118
            val last = length * 2
            val bytes = ByteArray(last + 1)
            var i = 0
            while (true) {
                bytes[i] = value.toByte()
                if (i == last) {
                    // Masking with 0xFF maps negative bytes to chars 128 to 255 instead of
                    // sign-extended values.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                i++
                value += NAME_TABLE[tableIndex]
                tableIndex++
            }
        }

        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Reflective invoke wraps failures in InvocationTargetException, so rethrowing the
                // cause lets callers see the original exception.
                throw e.cause ?: e
            }
    }
}
