/*
 * Collects a mobile number and either a CNIC or a passport number, checks them, and runs a
 * two-step OTP exchange through AccountsRepo to fetch dormant accounts. A list position chooses
 * which identity field counts: 0 and 1 use the CNIC, and 2 uses the passport. A first call asks
 * for an SMS OTP and stores the returned token and session id in private state flows. A later call
 * sends those values together with the entered OTP. Navigation goes out as one-shot events over a
 * channel, and the screen collects them.
 */
package com.veldarex.moreoptions.presentation.dormancyremoval.contactverification

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.veldarex.moreoptions.data.models.dormancy.DormancyModel
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.isTrue
import com.veldarex.shared.extensions.isValidCNIC
import com.veldarex.shared.extensions.isValidPassportNumber
import com.veldarex.shared.extensions.isValidPkMobileNumber
import com.veldarex.shared.extensions.vmScopeLaunch
import com.veldarex.tempbase.tempdata.repo.accounts.AccountsRepo

import java.lang.reflect.Method

import kotlin.math.sign

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow

import reflect.CounterHolder
import reflect.MethodLookup

/**
 * Reports repository failures and rejected responses through sendErrorEvent, and drives the loader
 * through showLoader and hideLoader, all inherited from BaseViewModel.
 */
class DormancyContactVerificationViewModel(
    private val accountsRepo: AccountsRepo
) : BaseViewModel() {

    /**
     * Holds three strings, each built by decodeString from an offset, a key character and a length
     * that are computed from platform calls, then interned.
     */
    val idList = arrayListOf(
        decodeString(
            -1 - ImageFormat.getBitsPerPixel(0),
            ExpandableListView.getPackedPositionType(0L).toChar(),
            TypedValue.complexToFraction(0, 0.0f, 0.0f).sign.toInt() + 4
        ).intern(),
        decodeString(
            ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 5,
            Gravity.getAbsoluteGravity(0, 0).toChar(),
            59 - AndroidCharacter.getMirror('0').code
        ).intern(),
        decodeString(
            (ViewConfiguration.getLongPressTimeout() shr 16) + 15,
            (AndroidCharacter.getMirror('0').code + 26619).toChar(),
            8 - KeyEvent.normalizeMetaState(0)
        ).intern()
    )

    /**
     * This is a rendezvous channel, so send suspends the launching coroutine until a collector
     * takes the event.
     */
    private val dormancyContactVerificationEventsChannel =
        Channel<DormancyContactVerificationEvents>()
    /**
     * receiveAsFlow hands each event to only one collector, so a navigation event is consumed once
     * and is not replayed when the screen resubscribes.
     */
    val dormancyContactVerificationEvent =
        dormancyContactVerificationEventsChannel.receiveAsFlow()

    /**
     * Starts at -1, which matches no branch in isFormValid, so the form stays invalid until an
     * identity type is chosen.
     */
    val selectedItemPosition = MutableStateFlow(-1)
    val mobileNumber = MutableStateFlow("")
    val cnicNumber = MutableStateFlow("")
    /**
     * Filled only by a successful OTP request, and read when the entered OTP is sent and when the
     * DormancyModel is built.
     */
    private val tokens = MutableStateFlow("")
    private val sessionIds = MutableStateFlow("")
    val passportNumber = MutableStateFlow("")

    /**
     * Recomputes whenever any of the four flows changes. For example, position 2 with a valid
     * mobile number and a valid passport gives true, whatever the CNIC holds.
     */
    val isFormValid = combine(
        mobileNumber,
        cnicNumber,
        selectedItemPosition,
        passportNumber
    ) { mobileNumber, cnicNumber, selectedItemPosition, passportNumber ->
        when (selectedItemPosition) {
            // Positions 0 and 1 share one check: a valid Pakistani mobile number plus a valid
            // CNIC.
            0,
            1 -> (mobileNumber.isValidPkMobileNumber() && cnicNumber.isValidCNIC())
            2 -> (mobileNumber.isValidPkMobileNumber() && passportNumber.isValidPassportNumber())
            else -> false
        }
    }

    /**
     * Starts the first OTP request, which moves to the OTP screen when it succeeds.
     */
    fun onContinueClicked() = vmScopeLaunch {
        generateSmsOtpForDormantAccount(false)
    }

    /**
     * Shared by the first send and the resend. The flag decides only whether a navigation event
     * follows storing the token and session id.
     */
    private suspend fun generateSmsOtpForDormantAccount(resendOTP: Boolean = false) {
        showLoader()
        // The passport number is used only for position 2. Every other position sends the CNIC.
        val identity =
            if (selectedItemPosition.value == 2) passportNumber.value else cnicNumber.value
        val mobileNo = mobileNumber.value
        when (val result = accountsRepo.generateSmsOtpForDormantAccount(identity, mobileNo)) {
            is Result.Error -> {
                sendErrorEvent(result.error)
            }

            is Result.Success -> {
                val data = result.data
                hideLoader()
                // A Success result still carries a server response code, so a transport success
                // can still end in an error message.
                if (data.response.isSuccessful()) {
                    // The first request also forwards the RDA flag (false when null) and the
                    // return message to the OTP screen.
                    if (!resendOTP) {
                        tokens.value = data.token ?: ""
                        sessionIds.value = data.sessionId ?: ""
                        dormancyContactVerificationEventsChannel.send(
                            DormancyContactVerificationEvents.NavigateToOTPScreen(
                                data._isRDA.isTrue(),
                                data.strReturnMessage ?: ""
                            )
                        )
                    } else {
                        // A resend replaces the stored token and session id so that the next OTP
                        // check uses the latest pair, but it stays on the current screen.
                        tokens.value = data.token ?: ""
                        sessionIds.value = data.sessionId ?: ""

                    }
                } else {
                    // Passes the server's return message to the error event when the response code
                    // is not successful.
                    sendErrorEvent(data.strReturnMessage)
                }
            }

        }
    }

    fun onResendOTP() = vmScopeLaunch {
        generateSmsOtpForDormantAccount(true)
    }

    /**
     * Needs an earlier successful OTP request, because it sends the token and session id stored
     * then. The identity type is read again from the current selection.
     */
    fun onOTPEntered(otp: String) = vmScopeLaunch {
        showLoader()
        val identity =
            if (selectedItemPosition.value == 2) passportNumber.value else cnicNumber.value
        // The repository parameters are filled positionally by meaning: session id as cookie,
        // mobile as userid, token as isEncryped, identity as userType, and the OTP as cifNumber.
        val result = accountsRepo.getDormantAccountList(
            cookie = sessionIds.value,
            userid = mobileNumber.value,
            isEncryped = tokens.value,
            userType = identity,
            cifNumber = otp
        )
        when (result) {
            is Result.Error -> sendErrorEvent(result.error)
            is Result.Success -> {
                hideLoader()
                val data = result.data
                // On success, the accounts, session id, token, identity and mobile number are
                // bundled into one DormancyModel for the activation screen.
                if (data.response.isSuccessful()) {
                    dormancyContactVerificationEventsChannel.send(
                        DormancyContactVerificationEvents.NavigateToDormantAccountActivationScreen(
                            DormancyModel(
                                data.accounts,
                                sessionIds.value,
                                tokens.value,
                                identity,
                                mobileNumber.value
                            )
                        )
                    )
                } else {
                    sendErrorEvent(data.strReturnMessage)
                }
            }
        }
    }

    companion object {
        private val NAME_BYTES = byteArrayOf()
        private val ENCRYPTED_CHARS = charArrayOf()
        /**
         * Passed unchanged into the per-character mixing call for every character that
         * decodeString builds.
         */
        private const val STRING_KEY = 1441767596457740601L

        // Rebuilds an obfuscated string through reflectively resolved helper methods.
        private fun decodeString(offset: Int, key: Char, length: Int): String {
            // The loop index lives in a CounterHolder, not a local var, so the reflectively
            // invoked method can receive it as an argument.
            val counter = CounterHolder()
            val decoded = LongArray(length)
            counter.index = 0
            // This loop stops only when counter.index reaches length. Inside the loop that field
            // changes only through the reflected call at its end.
            while (counter.index < length) {
                val position = counter.index
                val encrypted = ENCRYPTED_CHARS[offset + position]
                try {
                    // Each helper is first looked up by number, and MethodLookup.load runs only
                    // when find returns null. The parameter type array must match the helper's
                    // signature.
                    val charToLong = MethodLookup.find(-723015336) ?: MethodLookup.load(
                        112 - (ViewConfiguration.getTouchSlop() shr 8),
                        6 - Color.blue(0),
                        ExpandableListView.getPackedPositionType(0L).toChar(),
                        1787546822,
                        false,
                        decodeName(0, 2, 0),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                    // Turns the code of the source character into a Long. The next call mixes that
                    // Long with the position, STRING_KEY and the key character.
                    val value = (charToLong as Method).invoke(null, encrypted.code) as Long
                    val mix = MethodLookup.find(-1106379734) ?: MethodLookup.load(
                        535 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        3 - View.getDefaultSize(0, 0),
                        View.getDefaultSize(0, 0).toChar(),
                        6396340,
                        false,
                        decodeName(0, 1, 0),
                        arrayOf<Class<*>>(
                            Long::class.javaPrimitiveType!!,
                            Long::class.javaPrimitiveType!!,
                            Long::class.javaPrimitiveType!!,
                            Int::class.javaPrimitiveType!!
                        )
                    )
                    // The mixed value for position i is stored in decoded[i]. Characters are built
                    // only in the second pass.
                    decoded[position] = (mix as Method).invoke(
                        null,
                        value,
                        position.toLong(),
                        STRING_KEY,
                        key.code
                    ) as Long
                    val advance = MethodLookup.find(-1087935850) ?: MethodLookup.load(
                        413 - TextUtils.lastIndexOf("", '0', 0),
                        View.MeasureSpec.getSize(0) + 10,
                        (1 - Process.getElapsedCpuTime().compareTo(0L)).toChar(),
                        21696264,
                        false,
                        decodeName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (advance as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException, so rethrowing the cause brings back the original
                    // exception.
                    throw e.cause ?: e
                }
            }
            // The second pass restarts the shared counter at 0 and walks it through the same
            // reflected call.
            val chars = CharArray(length)
            counter.index = 0
            while (counter.index < length) {
                // Each Long is cut to its low 32 bits and then to a 16-bit char, so any higher
                // bits the mixing step produced are dropped.
                chars[counter.index] = decoded[counter.index].toInt().toChar()
                try {
                    val advance = MethodLookup.find(-1087935850) ?: MethodLookup.load(
                        413 - TextUtils.lastIndexOf("", '0'),
                        -16777206 - Color.rgb(0, 0, 0),
                        View.combineMeasuredStates(0, 0).toChar(),
                        21696264,
                        false,
                        decodeName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (advance as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Returns exactly length characters. A length of 0 gives an empty string without any
            // reflective call.
            return String(chars)
        }

        // Builds the name of a reflectively resolved helper method.
        private fun decodeName(length: Int, start: Int, offset: Int): String {
            // index selects where in NAME_BYTES reading starts, and value is the first output
            // byte. Both shift with offset and start.
            var index = 4 - offset * 3
            var value = 109 - start * 2
            val last = length * 4
            // Produces length * 4 + 1 bytes. A length of 0 yields one byte and reads no NAME_BYTES
            // entry.
            val bytes = ByteArray(last + 1)
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    // Each byte is masked to 0..255 before becoming a char, so negative byte
                    // values map to chars 128 to 255, not to sign-extended codes.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                // Each following byte is the previous value plus the next NAME_BYTES entry, so the
                // table holds differences, not characters.
                value += NAME_BYTES[index]
                index++
                position++
            }
        }
    }


    /**
     * Sealed, so a `when` over these events in a collector can cover both navigation targets
     * without an else branch.
     */
    sealed class DormancyContactVerificationEvents {
        data class NavigateToOTPScreen(val isRDA: Boolean, val msg: String) :
            DormancyContactVerificationEvents()

        data class NavigateToDormantAccountActivationScreen(val dormancyModel: DormancyModel) :
            DormancyContactVerificationEvents()
    }


}
