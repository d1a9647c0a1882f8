/*
 * Backs the screen where a user enters a payee's account number. It holds the typed number and the
 * PayeeType read from SavedStateHandle, and validates the number for that type into isFormValid.
 * On continue it asks PayAnyoneRepo for the account title of a UBL, Raast or other-bank payee. A
 * successful lookup stores the response (addPayeeModel or titleFetchSOA) and emits
 * ShowChoosePaymentOptionDialog; saveAndPay and payOnce then add the payee from that stored data,
 * and with isPayOnce set the add reloads the payee list so getPayees can emit NavigateToPayScreen
 * for the new account id. Request keys, field values and messages are rebuilt at run time by the
 * decoders at the top of the file, in Decoder, in PKRAccountDecoder and in the companion, each
 * driving reflectively resolved methods and shared counters.
 */
package com.veldarex.payanyone.presentation.enter_account_number

import android.graphics.Color
import android.text.TextUtils
import androidx.lifecycle.SavedStateHandle
import com.veldarex.payanyone.data.repo.PayAnyoneRepo
import com.veldarex.payanyone.domain.model.AddPayeeModel
import com.veldarex.payanyone.domain.model.PayeeType
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.payanyone.TitleFetchSOA
import kotlinx.coroutines.channels.Channel
import com.veldarex.payanyone.presentation.enter_account_number.onGetContacts as contactsBlock
import com.veldarex.payanyone.presentation.enter_account_number.getUBLAccountTitle as fetchUblAccountTitle
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import android.os.SystemClock
import android.text.AndroidCharacter
import com.veldarex.payanyone.presentation.utils.extensions.isValidUBLIBAN
import com.veldarex.shared.extensions.isValidIBAN
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlin.math.sign
import android.graphics.drawable.Drawable
import android.telephony.cdma.CdmaCellLocation
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.veldarex.payanyone.presentation.utils.extensions.isPMFundsDonationNumber
import com.veldarex.shared.extensions.isValidMobileNumber
import java.lang.reflect.Method
import app.reflect.CharIntHolder
import reflect.MethodLookup
import com.veldarex.network.utils.Result
import com.veldarex.shared.extensions.isSuccessful
import kotlinx.coroutines.Job
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.Process
import android.util.TypedValue
import com.veldarex.shared.data.api.helper.CachedResponse
import com.veldarex.shared.extensions.putAny
import protection.MethodCache
import protection.PairCipherState
import app.reflect.CharPermuter
import com.veldarex.shared.data.model.misc.GenericModel
import com.veldarex.shared.extensions.vmPreference
import android.view.MotionEvent
import app.reflect.PositionHolder
import com.veldarex.shared.data.api.helper.DefaultAccount
import android.content.Intent
import com.veldarex.shared.extensions.trimDot

/**
 * Key used by decodeAddAccountString in two ways: XORed with a constant, it seeds
 * CharPermuter.permute, and unchanged, it is the third argument of the reflective decode call for
 * each character.
 */
private const val ADD_ACCOUNT_KEY = 5737304061320668648L

/**
 * Byte table read by decodeAddAccountMethodName; its entry at index 3 also gives the count and
 * seeds passed when the decode method has to be loaded.
 */
private val ADD_ACCOUNT_NAME_BYTES = byteArrayOf()

// Decodes an encoded string literal: the characters after the four-character
// header are transformed in place through reflectively loaded methods.
private fun decodeAddAccountString(seed: Int, encoded: CharArray): String {
    // Carries the loop index and offset across the loop; after each character the same object is
    // passed as both arguments of the advance method.
    val state = CharPermuter()
    // chars is the permuted array that gets overwritten in place. Positions 0 to 3 form a header
    // that is never rewritten and is read as the XOR source for every later character.
    val chars = CharPermuter.permute(ADD_ACCOUNT_KEY xor 0xda446ec43d8e9a58UL.toLong(), encoded, seed)
    // Decoding starts after the header; offset is index - 4, so the first decoded character has
    // offset 0.
    state.index = 4
    while (state.index < chars.size) {
        state.offset = state.index - 4
        val position = state.index
        // Each character is XORed with one of the four header characters, cycling by position. For
        // example, position 9 pairs with chars[1] and gets offset 5.
        val mixed = (chars[position].code xor chars[position % 4].code).toLong()
        val offset = state.offset.toLong()
        val key = ADD_ACCOUNT_KEY
        try {
            // The decode method is fetched by id from the cache first. Only on a miss is it
            // loaded, with a name built by decodeAddAccountMethodName and three long parameters
            // matching the mixed value, offset and key passed below.
            val decodeMethod = MethodLookup.cached(-212998403) ?: run {
                val nameByte = ADD_ACCOUNT_NAME_BYTES[3]
                val negated = (-nameByte).toByte()
                MethodLookup.load(
                    (Process.getThreadPriority(0) + 20 shr 6) + 106,
                    6 - View.combineMeasuredStates(0, 0),
                    ((ViewConfiguration.getTouchSlop() shr 8) + 53785).toChar(),
                    1294041955,
                    false,
                    decodeAddAccountMethodName(
                        (nameByte - 1).toByte().toInt(),
                        negated.toInt(),
                        (negated + 1).toByte().toShort()
                    ),
                    arrayOf<Class<*>>(
                        Long::class.javaPrimitiveType!!,
                        Long::class.javaPrimitiveType!!,
                        Long::class.javaPrimitiveType!!
                    )
                )
            }
            // The returned Char replaces the character in place, which is why the final String can
            // be read straight from chars.
            chars[position] = (decodeMethod as Method).invoke(null, mixed, offset, key) as Char
            // The loop body never changes state.index itself, so the loop only advances through
            // what this advance call does to the state object it receives twice.
            val advanceMethod = MethodLookup.cached(1863778244) ?: run {
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                MethodLookup.load(
                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 60,
                    6 - (KeyEvent.getMaxKeyCode() shr 16),
                    ((Process.myPid() shr 22) + 43249).toChar(),
                    -780494246,
                    false,
                    "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (advanceMethod as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException.
            // Rethrowing its cause hands callers the original exception, and e itself is thrown
            // when there is no cause.
            throw e.cause ?: e
        }
    }
    // The header is dropped from the result. For example, a 10-character permuted array yields the
    // 6 characters starting at index 4.
    return String(chars, 4, chars.size - 4)
}

// Builds a method name from the encoded name bytes.
private fun decodeAddAccountMethodName(count: Int, start: Int, seed: Short): String {
    // position is incremented before each read, so table bytes are consumed from start + 5 onward.
    var position = start + 4
    val data = ADD_ACCOUNT_NAME_BYTES
    var value = 67 - seed * 3
    val length = count * 3
    // The output holds 1 - count * 3 bytes, so count has to be zero or negative. For example,
    // count -2 gives length -6, a 7-byte array and a last index of 6.
    val output = ByteArray(1 - length)
    val last = 0 - length
    var index = 0
    output[index] = value.toByte()
    // Each byte after the first is the previous value minus the next table byte, until index
    // reaches last.
    while (index != last) {
        position++
        value = -data[position] + value
        index++
        output[index] = value.toByte()
    }
    // ISO_8859_1 maps each byte to the char with the same code in 0..255, so the name has exactly
    // one char per byte.
    return String(output, Charsets.ISO_8859_1)
}

/**
 * Gets the payee type from saved state at construction and uses the repository for every title and
 * add-payee request. showLoader, hideLoader, sendErrorEvent and baseEventsChannel are not declared
 * in this class and are reached through BaseViewModel or imported extensions.
 */
class EnterAccountNumberViewModel(
    savedStateHandle: SavedStateHandle,
    internal val payAnyoneRepo: PayAnyoneRepo
) : BaseViewModel() {
    // ---- from EnterAccountNumberViewModel.kt
    private var addedPayeeAccountId: String? = null
    /**
     * Assigned only when getRaastTitle gets a successful response. addRaastPayee reads it with !!,
     * so adding a Raast payee before that fetch succeeded throws NullPointerException.
     */
    private var titleFetchSOA: TitleFetchSOA? = null
    /**
     * Assigned once in init. Each validation, continue and save branch dispatches on its value
     * through payeeType.
     */
    private val _payeeType: MutableStateFlow<PayeeType>

    init {
        // Decodes the saved-state key under which the payee type is stored
        val decoded = arrayOfNulls<Any>(1)
        decryptString(
            charArrayOf(),
            charArrayOf(),
            TextUtils.getOffsetBefore("", 0).toChar(),
            Color.blue(0),
            charArrayOf(),
            decoded
        )
        // The saved-state key is decoded into decoded[0] first. The !! requires the navigation
        // arguments to carry a PayeeType under that key; otherwise construction fails with
        // NullPointerException.
        _payeeType = MutableStateFlow(savedStateHandle.get<PayeeType>((decoded[0] as String).intern())!!)
    }

    /**
     * Property initializers and init blocks run in declaration order, so _payeeType is already
     * assigned by the init above when asStateFlow wraps it. This line has to stay below the init
     * block.
     */
    var payeeType: StateFlow<PayeeType> = _payeeType.asStateFlow()

    /**
     * Public MutableStateFlow holding the raw input. onAccountNumberChanged writes it, and
     * onContinueClicked and addRaastPayee read its current value when they run.
     */
    val accountNumber = MutableStateFlow("")

    /**
     * Channel() uses rendezvous capacity, so each send suspends until the UI receives the event.
     * receiveAsFlow hands each event to only one collector.
     */
    internal val _events = Channel<Events>()
    val events = _events.receiveAsFlow()

    /**
     * Starts false and changes only when onAccountNumberChanged runs a validation.
     */
    private val _isFormValid = MutableStateFlow(false)
    val isFormValid = _isFormValid.asStateFlow()

    fun onAccountNumberChanged(newAccountNumber: String) {
        // The number and its validity are written one after the other in the same call, so
        // isFormValid reflects the value last passed through here.
        accountNumber.value = newAccountNumber
        _isFormValid.value = validateAccountNumber(newAccountNumber)
    }
    // ---- from EnterAccountNumberViewModel.2.kt

    fun onContinueClicked() = vmScopeLaunch {
        when (payeeType.value){
            PayeeType.UBL ->{
                if (accountNumber.value.isValidIBAN()) {
                    getIBANTitleUBL(accountNumber.value)
                } else {
                    getUBLAccountTitle(accountNumber.value)
                }
            }
            PayeeType.Raast -> getRaastTitle(accountNumber.value)
            PayeeType.OtherBank -> {
                 if(accountNumber.value.isValidIBAN()){
                    getIBANTitleOtherBanks(accountNumber.value)
                }else{
                    // On this path no title is requested. The typed number travels in the
                    // navigation event so that it can be used once a bank has been picked.
                    _events.send(Events.NavigateToSelectBankScreen(accountNumber.value))
                }
            }
            else -> {}
        }
    }

    /**
     * Empty or whitespace-only input is rejected before any type-specific check. Payee types
     * outside the three handled ones also give false.
     */
    internal fun validateAccountNumber(accountNumber: String): Boolean{
        if (accountNumber.isBlank()){
            return false
        }
        return when(payeeType.value) {
            PayeeType.OtherBank -> validateOtherBankAccount(accountNumber)
            PayeeType.UBL -> validateUBLAccount(accountNumber)
            PayeeType.Raast -> validateRaastAccount(accountNumber)
            else -> return false
        }
    }

    // Numbers with the prefix must be a valid IBAN of a bank other than UBL; any other number needs at least nine characters.
    internal fun validateOtherBankAccount(accountNumber: String): Boolean {
        val os = arrayOfNulls<Any>(1)
        decryptString(
            charArrayOf(),
            charArrayOf('\u4cac'),
            (55242 - AndroidCharacter.getMirror('0').code).toChar(),
            SystemClock.uptimeMillis().sign - 1807069637,
            charArrayOf(),
            os
        )
        // The prefix is decoded and interned on each call. For prefixed numbers, isValidUBLIBAN
        // must be false, so an IBAN that belongs to PayeeType.UBL is refused here.
        val prefix = (os[0] as String).intern()
        if (accountNumber.startsWith(prefix)) {
            return accountNumber.isValidIBAN() && !accountNumber.isValidUBLIBAN()
        }
        // Numbers without the prefix are checked only for length; their characters are not
        // inspected. For example, "123456789" (9 characters) passes and "12345678" fails.
        return accountNumber.length >= 9
    }
    // ---- from EnterAccountNumberViewModel.3.kt

    fun saveAndPay() {
        // frameCounter and boundaryCounter are companion fields shared by every instance, and %
        // 128 keeps them in 0..127. For example, frameCounter 120 gives counter 147 and
        // boundaryCounter 19.
        val counter = frameCounter + 27
        boundaryCounter = counter % 128
        when (payeeType.value) {
            PayeeType.Raast -> {
                addRaastPayee(false)
            }
            PayeeType.OtherBank -> {
                val otherBankCounter = boundaryCounter + 21
                frameCounter = otherBankCounter % 128
                addIBFTPKRAccount(false)
            }
            else -> {
                addPKRAccount(false)
            }
        }

    }

    /**
     * Adds the payee for a single payment. The OtherBank branch and the default branch pass
     * isPayOnce true, so after a successful add they store the new id in preferences and call
     * getPayees, which navigates to the pay screen.
     */
    fun payOnce() {
        when (payeeType.value) {
            PayeeType.Raast -> {
                val counter = boundaryCounter + 61
                frameCounter = counter % 128
                if (counter % 2 == 0) {
                    addRaastPayee(false)
                } else {
                    addRaastPayee(true)
                }
            }
            PayeeType.OtherBank -> {
                addIBFTPKRAccount(true)
            }
            else -> {
                addPKRAccount(true)
                val counter = frameCounter + 81
                boundaryCounter = counter % 128
                if (counter % 2 != 0) {
                    throw NullPointerException()
                }
            }
        }

    }

    /**
     * Skips adding: it shows the loader and reloads the payee list. getPayees navigates only if an
     * entry's trimmed userAccountId equals addedPayeeAccountId.
     */
    fun payNow() {
        val counter = boundaryCounter + 93
        frameCounter = counter % 128
        if (counter % 2 == 0) {
            showLoader()
            getPayees()
            throw NullPointerException()
        }
        showLoader()
        getPayees()
        val endCounter = boundaryCounter + 3
        frameCounter = endCounter % 128
    }

    /**
     * Validates the account number entered by the user, either as a UBL IBAN or as an account of some other bank.
     *
     * @param accountNumber the entered account number
     * @return true if it is a valid UBL IBAN or, for other numbers, has at least 9 characters
     */
    internal fun validateUBLAccount(accountNumber: String): Boolean {
        val os = arrayOfNulls<Any>(1)
        decryptString(
            charArrayOf(),
            charArrayOf('\u4cac'),
            (Gravity.getAbsoluteGravity(0, 0) + 55194).toChar(),
            -1807069636 - Drawable.resolveOpacity(0, 0),
            charArrayOf(),
            os
        )
        // A prefixed number must pass isValidUBLIBAN here, which is the reverse of
        // validateOtherBankAccount, where prefixed numbers must not be UBL IBANs.
        return when {
            accountNumber.startsWith((os[0] as String).intern()) -> {
                val counter = boundaryCounter + 29
                frameCounter = counter % 128
                accountNumber.isValidUBLIBAN()
            }
            accountNumber.length >= 9 -> {
                val counter = frameCounter + 107
                boundaryCounter = counter % 128
                true
            }
            else -> false
        }
    }

    /**
     * Accepts a valid mobile number, a number for which isPMFundsDonationNumber holds, or a valid
     * IBAN. A valid mobile number returns true without running the other two checks.
     */
    internal fun validateRaastAccount(accountNumber: String): Boolean {
        if (!accountNumber.isValidMobileNumber()) {
            val counter = boundaryCounter + 45
            frameCounter = counter % 128
            if (counter % 2 == 0) {
                accountNumber.isPMFundsDonationNumber()
                throw NullPointerException()
            }
            if (!accountNumber.isPMFundsDonationNumber() && !accountNumber.isValidIBAN()) {
                val falseCounter = frameCounter + 85
                boundaryCounter = falseCounter % 128
                return false
            }
        }
        return true
    }
    // ---- from EnterAccountNumberViewModel.4.kt
    // A UBL IBAN's title, as getIBANTitleOtherBanks loads another bank's.
    private fun getIBANTitleUBL(iban: String): Job = vmScopeLaunch {
        showLoader()
        // Result.Error is a transport or request failure. Result.Success still carries a server
        // status that is checked below.
        when (val result = payAnyoneRepo.getIBANTitle(iban)) {
            is Result.Success -> {
                val model = result.data
                // A failed server status shows strReturnMessage through sendErrorEvent, and
                // hideLoader is not called in this function on that path or on Result.Error.
                if (model.response.isSuccessful) {
                    // Stored before the dialog event so that saveAndPay or payOnce, started from
                    // the dialog, can read it. bankIBFT stays null for an IBAN lookup, and
                    // accountType is searchBy, or empty when searchBy is null.
                    addPayeeModel = AddPayeeModel(null, model, model.searchBy.orEmpty(), iban)
                    // Because the channel is rendezvous, this send suspends until the UI takes the
                    // event, so hideLoader runs only after the dialog event has been received.
                    _events.send(Events.ShowChoosePaymentOptionDialog(model.lblAccountTitle.orEmpty(), model.lblAccountNumber.orEmpty(), model.lblBank.orEmpty()))
                    hideLoader()
                } else {
                    sendErrorEvent(model.strReturnMessage)
                }
            }
            is Result.Error -> sendErrorEvent(result.error)
        }
    }

    // Loads the account title for an IBAN and shows the result, or an error, to the user.
    // The loader is hidden here only after the payment option dialog was sent.
    private fun getIBANTitleOtherBanks(iban: String): Job = vmScopeLaunch {
        showLoader()
        when (val result = payAnyoneRepo.getIBANTitleOL(iban)) {
            is Result.Success -> {
                val model = result.data
                if (model.response.isSuccessful) {
                    addPayeeModel = AddPayeeModel(
                        bankIBFT = null,
                        accountTitleFetchResponse = model,
                        accountType = model.searchBy.orEmpty(),
                        accountNumber = iban
                    )
                    _events.send(
                        Events.ShowChoosePaymentOptionDialog(
                            payeeName = model.lblAccountTitle.orEmpty(),
                            accountNumber = model.lblAccountNumber.orEmpty(),
                            bankName = model.lblBank.orEmpty()
                        )
                    )
                    hideLoader()
                } else {
                    sendErrorEvent(model.strReturnMessage)
                }
            }

            is Result.Error -> {
                sendErrorEvent(result.error)
            }
        }
    }
    // ---- from EnterAccountNumberViewModel.5.kt

    private fun getUBLAccountTitle(accountNumber: String): Job {
        // fetchUblAccountTitle is the package-level getUBLAccountTitle under an import alias, so
        // this call reaches that function and not this member. The counter update after the launch
        // runs at once on the calling thread, not inside the coroutine.
        val job = vmScopeLaunch {
            fetchUblAccountTitle(accountNumber)
        }
        val step = frameCounter + 13
        stateMarker = step % 128
        return job
    }

    /**
     * Fetches a Raast account title. It picks a lookup key from the form of the number and calls
     * titleFetchSOA with that key, the number and a third decoded value. On success it keeps the
     * response in titleFetchSOA for addRaastPayee and shows the dialog with the title and bank
     * name from the first information entry.
     */
    private fun getRaastTitle(accountNumber: String): Job {
        val job = vmScopeLaunch {
            var step = innerMarker + 19
            innerFlow = step % 128
            step = innerMarker + 59
            innerFlow = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            showLoader()
            val repo: PayAnyoneRepo = payAnyoneRepo
            val lookupKey: String
            // There are two decoded lookup keys. A number that is neither a mobile number nor a
            // number for which isPMFundsDonationNumber holds gets the first key; for
            // validateRaastAccount that leaves an IBAN. Mobile and donation numbers get the second
            // key.
            if (!accountNumber.isValidMobileNumber() && !accountNumber.isPMFundsDonationNumber()) {
                step = innerFlow + 17
                innerMarker = step % 128
                val out = arrayOfNulls<Any>(1)
                decodeChars(
                    keyBlock = charArrayOf(),
                    xorBlock = charArrayOf(),
                    baseChar = (45538 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                    baseOffset = ViewConfiguration.getPressedStateDuration() shr 16,
                    baseXor = charArrayOf(),
                    out = out
                )
                lookupKey = (out[0] as String).intern()
            } else {
                val out = arrayOfNulls<Any>(1)
                decodeChars(
                    keyBlock = charArrayOf(),
                    xorBlock = charArrayOf(),
                    baseChar = (TextUtils.indexOf("", "", 0) + 17834).toChar(),
                    baseOffset = ViewConfiguration.getEdgeSlop() shr 16,
                    baseXor = charArrayOf(),
                    out = out
                )
                lookupKey = (out[0] as String).intern()
                step = innerMarker + 53
                innerFlow = step % 128
            }
            val threadTime = SystemClock.currentThreadTimeMillis()
            val requestOut = arrayOfNulls<Any>(1)
            decodeChars(
                keyBlock = charArrayOf(),
                xorBlock = charArrayOf(),
                baseChar = (12704 - threadTime.compareTo(-1L)).toChar(),
                baseOffset = TextUtils.getOffsetAfter("", 0) + 188588319,
                baseXor = charArrayOf(),
                out = requestOut
            )
            // All three string arguments are interned decoded or typed values; the typed number is
            // passed unchanged.
            val result = repo.titleFetchSOA(
                lookupKey,
                accountNumber,
                (requestOut[0] as String).intern()
            )
            when (result) {
                is Result.Error -> {
                    sendErrorEvent(result.error)
                }

                is Result.Success -> {
                    val data = result.data
                    // A failed server status shows strReturnMessage and sends no dialog; the
                    // loader is not hidden in that case here.
                    if (!(data.response.isSuccessful())) {
                        sendErrorEvent(data.strReturnMessage)
                    } else {
                        // Stored before the dialog is sent so that addRaastPayee can read dsOut
                        // and the first entry's bic when the user continues.
                        titleFetchSOA = data

                        // A null dsOut or a null information list gives a null entry and an empty
                        // title. first() on an empty list throws NoSuchElementException.
                        val firstInformation = data.dsOut?.information?.first()
                        var accountTitle: String? = null
                        if (firstInformation != null) {
                            step = innerFlow + 111
                            innerMarker = step % 128
                            if (step % 2 != 0) {
                                throw NullPointerException()
                            }
                            accountTitle = firstInformation.accTitle
                        }

                        val bankName: String
                        // For a mobile number the bank name shown is a decoded fixed string. For
                        // any other number it is the first information entry's bankName, or empty
                        // when that is missing.
                        if (accountNumber.isValidMobileNumber()) {
                            val elapsedNanos = SystemClock.elapsedRealtimeNanos()
                            val out = arrayOfNulls<Any>(1)
                            decodeChars(
                                keyBlock = charArrayOf(),
                                xorBlock = charArrayOf(),
                                baseChar = (37717 - elapsedNanos.compareTo(0L)).toChar(),
                                baseOffset = -766147560 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                baseXor = charArrayOf(),
                                out = out
                            )
                            bankName = (out[0] as String).intern()
                        } else {
                            var name: String? = null
                            val information = data.dsOut?.information
                            if (information != null) {
                                step = innerFlow + 85
                                innerMarker = step % 128
                                name = information.first()?.bankName
                            }
                            bankName = name ?: ""
                        }

                        // The dialog shows the number as typed, whereas the IBAN paths show
                        // lblAccountNumber from the response.
                        _events.send(
                            Events.ShowChoosePaymentOptionDialog(
                                accountTitle ?: "",
                                accountNumber,
                                bankName
                            )
                        )
                        hideLoader()
                    }

                }
            }
            step = innerFlow + 113
            innerMarker = step % 128
            if (step % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
        }
        val step = stateMarker + 75
        frameCounter = step % 128
        if (step % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return job
    }
    // ---- from EnterAccountNumberViewModel.6.kt
    /* -------------------- Add RaaST Payee -------------------- */

    private fun addRaastPayee(isPayOnce: Boolean): Job {
        // Adds the Raast payee from the stored titleFetchSOA. Its dsOut and the first information
        // entry's bic are read with !!, so this must follow a successful getRaastTitle. The
        // account number is read from the flow at launch time.
        val job = vmScopeLaunch {
            showLoader()
            // CachedResponse.PAY_TO_ANYONE is reset to an empty string before the request. The
            // IBFT and PKR adds reset it the same way.
            CachedResponse.PAY_TO_ANYONE = ""

            val accountNumberValue = accountNumber.value
            val dsOut = titleFetchSOA!!.dsOut!!
            val bic = titleFetchSOA!!.dsOut!!.information!!.first().bic!!
            val nameOut = arrayOfNulls<Any>(1)
            // The first request value comes from Decoder.decodeChars, which writes its string into
            // nameOut[0].
            Decoder.decodeChars(
                charArrayOf('\u35de', '\u35de', '\u35de', '\u35de', '\u35de', '\u35de'),
                Gravity.getAbsoluteGravity(0, 0) + 6,
                (ImageFormat.getBitsPerPixel(0) + 52).toByte(),
                nameOut
            )
            val result = payAnyoneRepo.addRaastPayee(
                (nameOut[0] as String).intern(),
                accountNumberValue,
                dsOut,
                bic
            )

            when (result) {
                is Result.Success -> {
                    val model = this@EnterAccountNumberViewModel
                    val setQRInstant = result.data
                    if (!setQRInstant.response.isSuccessful()) {
                        model.sendErrorEvent(setQRInstant.strReturnMessage)
                    } else {
                        // The server's strRetVal, or empty when it is null, becomes the id that
                        // getPayees matches against each payee's trimmed userAccountId.
                        model.addedPayeeAccountId = setQRInstant.strRetVal ?: ""
                        if (isPayOnce) {
                            val vmPreference = model.vmPreference
                            val retVal = setQRInstant.strRetVal ?: ""
                            val keyOut = arrayOfNulls<Any>(1)
                            val uptimeMillis = SystemClock.uptimeMillis()
                            Decoder.decodeChars(
                                charArrayOf(),
                                18 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                                (TextUtils.getOffsetAfter("", 0) + 59).toByte(),
                                keyOut
                            )
                            // In pay-once mode the id is saved in preferences under a decoded key
                            // before getPayees runs. The loader stays visible here and is hidden
                            // by getPayees on its success path.
                            vmPreference.putAny(
                                (keyOut[0] as String).intern(),
                                retVal
                            )
                            model.getPayees()
                        } else {
                            // For a permanent add, the loader is hidden first and then a decoded
                            // success message is sent on baseEventsChannel.
                            model.hideLoader()
                            val channel = model.baseEventsChannel
                            val messageOut = arrayOfNulls<Any>(1)
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            Decoder.decodeChars(
                                charArrayOf(),
                                40 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                                (40 - TextUtils.lastIndexOf("", '0', 0, 0)).toByte(),
                                messageOut
                            )
                            channel.send(
                                BaseViewModel.BaseEvent.ShowSuccessMessage(
                                    (messageOut[0] as String).intern()
                                )
                            )
                        }
                    }
                }

                is Result.Error -> {
                    sendErrorEvent(result.error)
                }
            }
        }
        val counter = artificialFrame + 13
        boundaryIndex = counter % 128
        return job
    }

    /**
     * String cipher used by [addRaastPayee]: characters are substituted in pairs
     * through a grid built from [creationChars], then masked with XOR.
     */
    private object Decoder {
        /**
         * Source bytes for decodeString. Each output byte after the first adds one entry from
         * here.
         */
        private val emptyBytes: ByteArray? = byteArrayOf()

        private val keyLength = 36
        private var stepOne = 0
        private var stepTwo = 1
        private var flagBase = 0
        private var countA = 1
        /**
         * The grid alphabet. Step 1 maps a copy of it on every call and leaves the field
         * unchanged; grid cells are read at row * width + column.
         */
        private var creationChars: CharArray? = charArrayOf()
        /**
         * Passed through the same resolved method as the alphabet characters to give the grid
         * width used in every row and column calculation.
         */
        private var markerChar: Char = '\u0cf0'

        /**
         * Writes a string of length chars into out[0]. An odd final char is only shifted. Each
         * pair is either shifted, when its chars are equal, or replaced from the grid by row and
         * column rules. The whole result is then XOR-masked.
         */
        fun decodeChars(chars: CharArray, length: Int, shift: Byte, out: Array<Any?>) {
            val state = PairCipherState()
            var alphabet = creationChars

            // ----- Step 1: map the grid alphabet through the resolved method -----
            if (alphabet != null) {
                // Runs only when creationChars is non-null; otherwise the pair rules index the
                // unmapped alphabet.
                val counter = stepOne + 77
                stepTwo = counter % 128
                val size = alphabet.size
                val shifted = CharArray(size)
                for (i in 0 until size) {
                    val ch = alphabet[i]
                    // Each alphabet character goes through the method with id 1367257159, which
                    // takes one int and returns a Char. On a cache miss that method is resolved
                    // using a name built by decodeString.
                    shifted[i] = try {
                        var method: Any? = MethodCache.find(1367257159)
                        if (method == null) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val methodIndex = (if (packedPositionForGroup < 0L) -1
                                else if (packedPositionForGroup == 0L) 0 else 1) + 320
                            val pointLength = PointF.length(0f, 0f)
                            val parameterCount = 6 - (if (pointLength > 0f) 1
                                else if (pointLength == 0f) 0 else -1)
                            val seed = (TextUtils.indexOf("", '0') + 3214).toChar()
                            val nameBase = 2.toByte()
                            val nameOffset = (nameBase - 2).toByte()
                            method = MethodCache.resolve(
                                methodIndex,
                                parameterCount,
                                seed,
                                -283978279,
                                false,
                                decodeString(nameBase.toInt(), nameOffset.toInt(), nameOffset),
                                arrayOf(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, ch.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                alphabet = shifted
            }

            // Grid width derived from markerChar
            val width = try {
                // Uses the same cached method id as the alphabet mapping, applied to markerChar.
                var method: Any? = MethodCache.find(1367257159)
                if (method == null) {
                    val fraction = TypedValue.complexToFraction(0, 0f, 0f)
                    val methodIndex = (if (fraction > 0f) 1 else if (fraction == 0f) 0 else -1) + 320
                    val parameterCount = Color.argb(0, 0, 0, 0) + 6
                    val seed = (3213 - TextUtils.indexOf("", "", 0)).toChar()
                    val nameBase = 2.toByte()
                    val nameOffset = (nameBase - 2).toByte()
                    method = MethodCache.resolve(
                        methodIndex,
                        parameterCount,
                        seed,
                        -283978279,
                        false,
                        decodeString(nameBase.toInt(), nameOffset.toInt(), nameOffset),
                        arrayOf(Int::class.javaPrimitiveType)
                    )
                }
                (method as Method).invoke(null, markerChar.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // ----- Step 2: Prepare output buffer -----
            val result = CharArray(length)

            // Odd length: the last char is only shifted by -shift
            var effectiveLength = length
            if (length % 2 != 0) {
                // For example, length 7 gives effectiveLength 6: chars[6] minus shift goes to
                // result[6], and pairs 0-1, 2-3 and 4-5 go through step 3.
                effectiveLength = length - 1
                result[effectiveLength] = (chars[effectiveLength].code - shift).toChar()
            }

            // ----- Step 3: Main pair-based transform -----
            if (effectiveLength > 1) {
                // Requires at least one full pair. chars must hold at least length characters,
                // since both members of each pair are read.
                val counter = stepTwo + 41
                stepOne = counter % 128
                state.index = 0
                while (state.index < effectiveLength) {
                    state.firstChar = chars[state.index]
                    state.secondChar = chars[state.index + 1]

                    // Equal characters in a pair are not looked up in the grid; each is simply
                    // lowered by shift.
                    if (state.firstChar == state.secondChar) {
                        result[state.index] = (state.firstChar.code - shift).toChar()
                        result[state.index + 1] = (state.secondChar.code - shift).toChar()
                    } else {
                        // The row and column fields of state are read right after this call and
                        // are not set anywhere else here, so this call supplies them for both
                        // characters. Its return value is compared with secondColumn to detect a
                        // shared column.
                        val column = try {
                            var method: Any? = MethodCache.find(-171403031)
                            if (method == null) {
                                val methodIndex = 111 - TextUtils.lastIndexOf("", '0')
                                val complexValue = TypedValue.complexToFloat(0)
                                val parameterCount = 6 - (if (complexValue > 0f) 1
                                    else if (complexValue == 0f) 0 else -1)
                                val seed = (Process.myTid() shr 22).toChar()
                                val nameBase = 0.toByte()
                                val nameOffset = nameBase
                                method = MethodCache.resolve(
                                    methodIndex,
                                    parameterCount,
                                    seed,
                                    1269103991,
                                    false,
                                    decodeString(nameBase.toInt(), nameOffset.toInt(), nameOffset),
                                    arrayOf(Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java)
                                )
                            }
                            val args = arrayOf<Any?>(
                                state, state, width.code,
                                state, state, width.code,
                                state, state, width.code,
                                state, state, width.code,
                                state
                            )
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }

                        if (column == state.secondColumn) {
                            // Shared column: the first output cell comes from another resolved
                            // method and the second from secondRow * width + secondColumn. For
                            // example, width 6, row 2 and column 3 give cell 15.
                            val firstPosition = try {
                                var method: Any? = MethodCache.find(-269196218)
                                if (method == null) {
                                    val methodIndex = 302 - View.MeasureSpec.getSize(0)
                                    val parameterCount = 5 - Process.getGidForName("")
                                    val seed = (AndroidCharacter.getMirror('0').code + 17058).toChar()
                                    val nameBase = 3.toByte()
                                    val nameOffset = (nameBase - 3).toByte()
                                    method = MethodCache.resolve(
                                        methodIndex,
                                        parameterCount,
                                        seed,
                                        1368916440,
                                        false,
                                        decodeString(nameBase.toInt(), nameOffset.toInt(), nameOffset),
                                        arrayOf(Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Int::class.javaPrimitiveType, Any::class.java)
                                    )
                                }
                                val args = arrayOf<Any?>(
                                    state, state, width.code, width.code,
                                    state, state, width.code, width.code,
                                    state, width.code, state
                                )
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondPosition = state.secondRow * width.code + state.secondColumn
                            result[state.index] = alphabet!![firstPosition]
                            result[state.index + 1] = alphabet[secondPosition]
                        } else if (state.firstRow == state.secondRow) {
                            // Shared row: both columns move one place left and wrap around. With
                            // width 6, column 0 becomes (0 + 6 - 1) % 6 = 5 and column 3 becomes
                            // 2.
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val firstPosition = state.firstRow * width.code + state.firstColumn
                            val secondPosition = state.secondRow * width.code + state.secondColumn
                            result[state.index] = alphabet!![firstPosition]
                            result[state.index + 1] = alphabet[secondPosition]
                        } else {
                            // Different row and column: each character takes the other's column in
                            // its own row. With width 6, (row 1, col 0) and (row 2, col 4) give
                            // cells 1*6+4 = 10 and 2*6+0 = 12.
                            val firstPosition = state.firstRow * width.code + state.secondColumn
                            val secondPosition = state.secondRow * width.code + state.firstColumn
                            result[state.index] = alphabet!![firstPosition]
                            result[state.index + 1] = alphabet[secondPosition]
                        }
                    }
                    // Moves to the next pair. effectiveLength is even, so index + 1 stays in
                    // range.
                    state.index += 2
                }
            }

            // Final XOR mask; the mask and step depend on the counter parity
            var position = 0
            // stepTwo does not change inside this loop, so counter and its parity are the same on
            // every pass. An even counter XORs every char with 0x359a; an odd one XORs only every
            // 72nd char with 0x428a.
            while (position < length) {
                val counter = stepTwo + 3
                stepOne = counter % 128
                if (counter % 2 != 0) {
                    result[position] = (result[position].code xor 0x428a).toChar()
                    position += 72
                    continue
                }
                result[position] = (result[position].code xor 0x359a).toChar()
                position++
            }

            out[0] = String(result)
        }

        /**
         * Produces count * 4 + 1 bytes. The first is base + 117, and each later byte adds the next
         * source byte, starting at index 4 - offset * 3. For example, count 1 and offset 0 give
         * five bytes built from source[4] to source[7].
         */
        fun decodeString(base: Int, count: Int, offset: Byte): String {
            val last = count * 4
            var position = 4 - offset * 3
            val source = emptyBytes
            var value = base + 117
            val bytes = ByteArray(last + 1)

            var index = 0
            if (source == null) {
                value += last
                position++
            }

            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    // Each byte becomes one char with a zero high byte
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                index++
                value += source!![position]
                position++
            }
        }
    }
    // ---- from EnterAccountNumberViewModel.7.kt
    internal lateinit var addPayeeModel: AddPayeeModel


    /**
     * Adds an other-bank payee from the title response stored in addPayeeModel. Null response
     * fields are sent as empty strings, and two request values are decoded by
     * decodeAddAccountString.
     */
    private fun addIBFTPKRAccount(isPayOnce: Boolean) = vmScopeLaunch {
        showLoader()
        CachedResponse.PAY_TO_ANYONE = ""
        // addPayeeModel is lateinit, and in this class only the two IBAN title fetches assign it.
        // Reaching this add before one of them succeeded throws
        // UninitializedPropertyAccessException.
        val payAnyoneModel = addPayeeModel.accountTitleFetchResponse
        // Each decodeAddAccountString result is interned before it is passed. The blank literals
        // are sent as empty fields.
        when (val result =
            payAnyoneRepo.btnAddFTOtpOL(
                "", decodeAddAccountString(View.resolveSize(0, 0), charArrayOf()).intern(),
                payAnyoneModel.lblAccountNumber ?: "",
                payAnyoneModel.lblAccountTitle ?: "",
                payAnyoneModel.currency ?: "",
                decodeAddAccountString(ViewConfiguration.getKeyRepeatDelay() shr 16, charArrayOf()).intern(),
                payAnyoneModel.lblBank ?: "",
                payAnyoneModel.bankImd ?: "",
                "", "", payAnyoneModel.bic ?: "",
                payAnyoneModel.isDefault ?: "",
                payAnyoneModel.searchBy ?: "",
                payAnyoneModel.bic ?: ""
            )) {
            is Result.Success<*> -> {
                // The success payload is cast to GenericModel; a payload of another type throws
                // ClassCastException here.
                val response = result.data as GenericModel
                if (response.response.isSuccessful()) {
                    // getPayees later compares this id with each payee's trimmed userAccountId, so
                    // it holds the server's strRetRegValue, or empty when that is null.
                    addedPayeeAccountId = response.strRetRegValue ?: ""
                    // The pay-once branch keeps the loader up and hands over to getPayees. The
                    // other branch hides the loader and reports success without navigating.
                    if (isPayOnce) {
                        vmPreference.putAny(
                            decodeAddAccountString(TextUtils.indexOf("", "", 0), charArrayOf()).intern(),
                            response.strRetRegValue ?: ""
                        )
                        getPayees()

                    } else {
                        hideLoader()
                        baseEventsChannel.send(
                            BaseEvent.ShowSuccessMessage(
                                decodeAddAccountString(
                                    SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1,
                                    charArrayOf()
                                ).intern()
                            )
                        )
                    }
                } else {
                    sendErrorEvent(response.strReturnMessage)

                }
            }
            is Result.Error -> {
                sendErrorEvent(result.error)
            }
        }
    }
    // ---- from EnterAccountNumberViewModel.8.kt


  /**************************************************************************************************************/
  /*                                    Pay To Anyone Related Work - Start                                      */
  /*************************************************************************************************************/

  private fun addPKRAccount(isPayOnce: Boolean): Job {
    // Adds a payee through the repository's addPKRAccount for every type other than Raast and
    // OtherBank. It uses addPayeeModel for the account number, type, bank, branch and nick, and
    // DefaultAccount.baseCCYPayee; the last argument is decoded by PKRAccountDecoder.decodeText.
    val job = vmScopeLaunch() {
        val entryStep = PKRAccountDecoder.bodySeed + 27
        PKRAccountDecoder.bodyState = entryStep % 128
        showLoader()
        CachedResponse.PAY_TO_ANYONE = ""
        // bankIBFT is null after an IBAN title fetch, so bank name and IMD are then sent as empty
        // strings.
        val response = payAnyoneRepo.addPKRAccount(
            addPayeeModel.accountTitleFetchResponse.lblAccountNumber ?: "",
            addPayeeModel.accountType,
            addPayeeModel.bankIBFT?.bankName ?: "",
            addPayeeModel.bankIBFT?.bankIMD ?: "",
            addPayeeModel.branchCode,
            DefaultAccount.baseCCYPayee,
            addPayeeModel.accountTitleFetchResponse.accountNick ?: "",
            "",
            "",
            PKRAccountDecoder.decodeText(
                Color.blue(0) - 94,
                -159704626 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                (56 - Color.argb(0, 0, 0, 0)).toShort(),
                (TextUtils.indexOf("", "", 0) - 101).toByte(),
                2087516015 - MotionEvent.axisFromString("")
            ).intern()
        )
        when (response) {
            is Result.Success -> {
                val responseData = response.data
                val _response = responseData.response
                if (_response.isSuccessful()) {
                    // Same id handling as the other adds: the server value, or empty, is kept for
                    // getPayees to match.
                    addedPayeeAccountId = responseData.strRetRegValue
                        ?: ""
                    if (isPayOnce) {
                        val payOnceStep = PKRAccountDecoder.bodySeed + 5
                        PKRAccountDecoder.bodyState = payOnceStep % 128
                        if (payOnceStep % 2 == 0) {
                            vmPreference
                            responseData.strRetRegValue
                            throw NullPointerException()
                        }
                        // The returned id is saved in preferences under a key decoded by
                        // decodeText before the payee list is reloaded.
                        vmPreference.putAny(
                            PKRAccountDecoder.decodeText(
                                -83 - ExpandableListView.getPackedPositionType(0L),
                                View.MeasureSpec.makeMeasureSpec(0, 0) - 159704621,
                                ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 48).toShort(),
                                (29 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).toByte(),
                                SystemClock.uptimeMillis().compareTo(0L) + 2087516077
                            ).intern(),
                            responseData.strRetRegValue ?: ""
                        )
                        getPayees()
                    }
                     else {
                        // For a permanent add, the loader is hidden before the decoded success
                        // message is sent.
                        hideLoader()
                        baseEventsChannel.send(
                            BaseViewModel.BaseEvent.ShowSuccessMessage(
                                PKRAccountDecoder.decodeText(
                                    ExpandableListView.getPackedPositionGroup(0L) - 61,
                                    -159704605 - Color.blue(0),
                                    (Color.blue(0) - 49).toShort(),
                                    (Color.argb(0, 0, 0, 0) - 29).toByte(),
                                    2087516057 - SystemClock.currentThreadTimeMillis().compareTo(-1L)
                                ).intern()
                            )
                        )
                    }
                } else {
                    sendErrorEvent(responseData.strReturnMessage)
                }
            }
            is Result.Error -> {

                sendErrorEvent(response.error)
            }
        }
    }
    // Counter check; an odd step throws.
    val launchStep = launchSeed + 29
    launchState = launchStep % 128
    if (launchStep % 2 != 0) {
        throw NullPointerException()
    }
    return job
  }



  /**
   * Decodes strings for addPKRAccount from keyTable or, when keyTable is null, from shortTable.
   * Each table entry is XORed with XOR_KEY before use, as are offsetKey and lengthKey wherever
   * they enter index or length arithmetic. bodySeed and bodyState are public so that addPKRAccount
   * can update them.
   */
  private object PKRAccountDecoder {
    private const val XOR_KEY = 0x2b0eaabdaf2d6d33L
    private const val NAME_SEED = 33
    private var decodeSeed = 0
    private var decodeState = 1
    var bodySeed = 0
    var bodyState = 1
    private val offsetKey = -1498838189
    private val lengthKey = -1355977385
    private val startKey = 750675442
    /**
     * Selects the byte path of decodeText whenever it is non-null; shortTable is read only when
     * this is null.
     */
    private var keyTable: ByteArray? = byteArrayOf()
    private var shortTable: ShortArray? = null

    // Rebuilds a string that is kept obfuscated in the key tables.
    fun decodeText(lengthCode: Int, offsetCode: Int, shift: Short, mask: Byte, startCode: Int): String {
        // Tracks the read index, the current and previous character, and the count of characters
        // produced.
        val position = PositionHolder()
        val builder = StringBuilder()
        val lengthKeyValue = lengthKey
        // The length comes first from a resolved two-int method applied to lengthCode and
        // lengthKey. A result of -1 sends decoding to the table lookup below.
        var length: Int = try {
            var method = MethodLookup.getCached(-1536757839)
            if (method == null) {
                val nameFirst: Byte = 0
                val nameSecond: Byte = nameFirst
                method = MethodLookup.resolve(
                    KeyEvent.getModifierMetaStateMask().toByte() + 185,
                    (ViewConfiguration.getTapTimeout() shr 16) + 6,
                    (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                    436898351,
                    false,
                    decodeString(nameFirst.toShort(), nameSecond, nameSecond.toShort()),
                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                )
            }
            (method as Method).invoke(null, lengthCode, lengthKeyValue) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val lookupFailed = if (length == -1) 1 else 0
        // lookupFailed is 1 only for a -1 length, and (1 xor 1) != 1 holds, so the table lookup
        // runs exactly in that case.
        if ((lookupFailed xor 1) != 1) {
            var table = keyTable
            if (table != null) {
                val step = decodeSeed + 113
                decodeState = step % 128
                val size = table.size
                val transformed = ByteArray(size)
                for (index in 0 until size) {
                    val value = table[index]
                    val mapped: Byte = try {
                        var method = MethodLookup.getCached(1027704143)
                        if (method == null) {
                            method = MethodLookup.resolve(
                                TextUtils.getOffsetBefore("", 0) + 344,
                                6 - View.getDefaultSize(0, 0),
                                (android.os.Process.myPid() shr 22).toChar(),
                                -2094145327,
                                false,
                                "",
                                arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, value.toInt()) as Byte
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[index] = mapped
                }
                table = transformed
            }
            if (table != null) {
                val sourceTable = keyTable
                val offsetKeyValue = offsetKey
                val tableIndex: Int = try {
                    var method = MethodLookup.getCached(-1536757839)
                    if (method == null) {
                        val nameFirst: Byte = 0
                        val nameSecond: Byte = nameFirst
                        method = MethodLookup.resolve(
                            183 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 6,
                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                            436898351,
                            false,
                            decodeString(nameFirst.toShort(), nameSecond, nameSecond.toShort()),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, offsetCode, offsetKeyValue) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Length taken from the byte table: the entry at the resolved index, XORed with
                // XOR_KEY and narrowed to a byte, plus the unmasked lengthKey, narrowed to a byte
                // again. A sum above 127 wraps to a negative length.
                length = ((sourceTable!![tableIndex].toLong() xor XOR_KEY).toInt().toByte() +
                        (lengthKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
            } else {
                // The short-table path indexes directly by offsetCode plus the unmasked offsetKey,
                // with the same XOR and addition narrowed to a short.
                length = ((shortTable!![offsetCode + (offsetKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                    .toInt().toShort() + (lengthKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
            }
        }
        // A zero or negative length skips decoding and returns an empty string.
        if (length > 0) {
            var seed = decodeSeed
            val step = seed + 13
            decodeState = step % 128
            val start = if (step % 2 == 0) {
                ((offsetCode - length) shl 3) shr (offsetKey.toLong() xor XOR_KEY).toInt()
            } else {
                offsetCode + length - 2 + (offsetKey.toLong() xor XOR_KEY).toInt()
            }
            val extra: Int
            if (lookupFailed == 0) {
                extra = 0
            } else {
                seed += 47
                decodeState = seed % 128
                extra = if (seed % 2 != 0) 1 else 0
            }
            position.index = start + extra
            val startKeyValue = startKey
            // This call supplies position.current, which has not been set before, using startCode
            // and startKey. It returns a StringBuilder, which then receives that first character.
            val appended: Any? = try {
                var method = MethodLookup.getCached(1851659315)
                if (method == null) {
                    val nameFirst = (NAME_SEED and 7).toByte()
                    val nameSecond = (nameFirst - 1).toByte()
                    method = MethodLookup.resolve(
                        142 - TextUtils.getTrimmedLength(""),
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 6,
                        (28755 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                        -802000467,
                        false,
                        decodeString(nameFirst.toShort(), nameSecond, nameSecond.toShort()),
                        arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java)
                    )
                }
                (method as Method).invoke(null, position, startCode, startKeyValue, builder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (appended as StringBuilder).append(position.current)
            // Each later character is built from the previous one, so previous must hold the first
            // character before the loop starts.
            position.previous = position.current
            var table = keyTable
            if (table != null) {
                val copyStep = decodeSeed + 105
                decodeState = copyStep % 128
                val size = table.size
                val transformed = ByteArray(size)
                var index = if (copyStep % 2 == 0) 1 else 0
                while (index < size) {
                    transformed[index] = (table[index].toLong() xor XOR_KEY).toInt().toByte()
                    index++
                }
                table = transformed
            }
            val useBytes: Int
            // useBytes is 1 exactly when keyTable is non-null, which fixes the table the loop
            // reads. The transformed copy only serves that null test.
            if (table != null) {
                val checkStep = decodeSeed + 39
                decodeState = checkStep % 128
                useBytes = 1
            } else {
                useBytes = 0
            }
            position.count = 1
            // Each later character is the previous one plus ((entry + shift) xor mask), reading
            // entries backwards as position.index decreases. For example, previous 'A' (65), entry
            // 3, shift 2 and mask 0 give 65 + 5 = 70, 'F'.
            while (position.count < length) {
                if (useBytes != 0) {
                    val value = (keyTable!![position.index--].toLong() xor XOR_KEY).toInt().toByte()
                    position.current =
                        (position.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    val loopStep = decodeState + 21
                    decodeSeed = loopStep % 128
                } else {
                    val value = (shortTable!![position.index--].toLong() xor XOR_KEY).toInt().toShort()
                    position.current =
                        (position.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                }
                builder.append(position.current)
                position.previous = position.current
                position.count++
            }
        }
        // Holds length characters when decoding ran, otherwise nothing.
        return builder.toString()
    }
  }
    // ---- from EnterAccountNumberViewModel.9.kt
    /* -------------------------------------------------
     * Events
     * ------------------------------------------------- */

    /**
     * =================================================
     * API CALL
     * =================================================
     */
    private fun getPayees(): Job = vmScopeLaunch {
        // Reloads all payees and looks for the one just added. A match emits NavigateToPayScreen;
        // no match shows strReturnMessage as an error.
        val result = payAnyoneRepo.getPayeeDetails()
        when (result) {
            is Result.Success -> {
                val paymentData = result.data
                if (paymentData.response.isSuccessful()) {
                    // A missing userAccountId counts as an empty string before trimDot. While
                    // addedPayeeAccountId is null, no entry can match.
                    val payeeData = paymentData.outDTDataset?.gnbPayAnyOneList?.find {
                        (it.userAccountId ?: "").trimDot() == addedPayeeAccountId
                    }
                    payeeData?.let {
                        _events.send(Events.NavigateToPayScreen(payeeData))
                    } ?: run {
                        sendErrorEvent(paymentData.strReturnMessage)
                    }
                } else {
                    sendErrorEvent(paymentData.strReturnMessage)
                }
                // Runs after both the found and not-found cases of a successful status, but not on
                // a failed status or on Result.Error.
                hideLoader()
            }
            is Result.Error -> {
                sendErrorEvent(result.error)
            }
        }
    }


    fun onGetContacts(intent: Intent): Job = vmScopeLaunch {
        // contactsBlock is the package-level onGetContacts under an import alias, so this call
        // reaches that function instead of recursing into this member.
        contactsBlock(intent)
    }


    /* -------------------------------------------------
     * Companion
     * ------------------------------------------------- */
    // ---- from EnterAccountNumberViewModel.10.kt
    sealed class Events {

        /**
         * Sent when an other-bank number is not an IBAN; carries the typed number on to bank
         * selection.
         */
        data class NavigateToSelectBankScreen(val accountNumber: String) : Events()

        /**
         * Sent by getPayees with the payee entry whose id matched addedPayeeAccountId.
         */
        data class NavigateToPayScreen(val payee: GetPayeeDetails.GnbPayAnyOne) : Events()

        /**
         * Sent after each successful title lookup, with fields that default to empty strings.
         */
        data class ShowChoosePaymentOptionDialog(val payeeName: String, val accountNumber: String, val bankName: String) : Events()

        /**
         * Not sent by any method declared in this class.
         */
        data class MultipleContactsFound(val list: List<String>) : Events()

        /**
         * Plain class with a private contactValue and hand-written getter, toString, hashCode,
         * equals, copy and component1. Equality and hashing use only contactValue.
         */
        class SingleContactsFound(contact: String) : Events() {

            private val contactValue: String = contact

            val contact: String
                get() {
                    val step = callCounter + 71
                    callState = step % 128
                    if (step % 2 != 0) {
                        throw NullPointerException()
                    }
                    return contactValue
                }

            override fun toString(): String {
                val contact = contactValue
                val prefixKey = charArrayOf()
                val prefixInput = charArrayOf()
                val prefixMask = (View.MeasureSpec.makeMeasureSpec(0, 0) + 10817).toChar()
                val prefixShift = ViewConfiguration.getMinimumFlingVelocity() shr 16
                val prefixTable = charArrayOf()
                val prefixResult = arrayOfNulls<Any>(1)
                decode(prefixKey, prefixInput, prefixMask, prefixShift, prefixTable, prefixResult)
                val prefix = (prefixResult[0] as String).intern()
                // The contact text sits between a decoded prefix and a decoded suffix, both
                // rebuilt by the companion's decode on each call.
                val builder = StringBuilder(prefix).append(contact)
                val suffixKey = charArrayOf()
                val suffixInput = charArrayOf('\ue536')
                val suffixMask = (60809 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar()
                val suffixShift = View.MeasureSpec.getSize(0) + 1377825401
                val suffixTable = charArrayOf()
                val suffixResult = arrayOfNulls<Any>(1)
                decode(suffixKey, suffixInput, suffixMask, suffixShift, suffixTable, suffixResult)
                val text = builder.append((suffixResult[0] as String).intern()).toString()
                val step = callCounter + 69
                callState = step % 128
                return text
            }

            override fun hashCode(): Int {
                val step = callCounter + 25
                callState = step % 128
                val stepParity = step % 2
                val contact = contactValue
                if (stepParity != 0) {
                    contact.hashCode()
                    throw NullPointerException()
                }
                return contact.hashCode()
            }

            override fun equals(other: Any?): Boolean {
                val step = callState + 113
                var state = step % 128
                callCounter = state
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                // The same instance is equal. Another SingleContactsFound is equal when its
                // contactValue matches, and any other type is not equal.
                if (this === other) {
                    return true
                }
                if (other !is SingleContactsFound) {
                    state += 31
                    callState = state % 128
                    return false
                }
                val found = other
                if (contactValue != found.contactValue) {
                    val next = callCounter + 19
                    callState = next % 128
                    return false
                }
                return true
            }

            /**
             * With no argument, the copy keeps the current contact.
             */
            fun copy(contact: String = contactValue): SingleContactsFound {
                val found = SingleContactsFound(contact)
                val step = callCounter + 73
                callState = step % 128
                if (step % 2 != 0) {
                    val quotient = 51 / 0
                }
                return found
            }

            /**
             * Allows destructuring such as val (contact) = event.
             */
            operator fun component1(): String {
                val step = callState + 121
                val state = step % 128
                callCounter = state
                val contact = contactValue
                val next = state + 15
                callState = next % 128
                return contact
            }


        }

    }

    /**
     * Holds the decoders and the counters shared by every instance. The class body uses these
     * private members, such as decryptString, decodeChars and boundaryCounter, without
     * qualification.
     */
    companion object {
        private val EMPTY_BYTE_ARRAY: ByteArray = byteArrayOf()
        private val BYTE_KEY = 129

        private var decodeStateEven: Int = 0
        private var decodeStateOdd = 1

        private var flowStateEven = 0
        private var flowStateOdd = 1

        private var seedLong: Long = -1708683562701075785
        private var seedInt: Int = -1873447299
        private var seedChar: Char = '\u767d'
    
        /**
         * Decodes an obfuscated string into os[0], using helper methods that are resolved reflectively.
         */
        @JvmStatic
        private fun decryptString(
            cs: CharArray,
            cs1: CharArray,
            c: Char,
            i: Int,
            cs2: CharArray,
            os: Array<Any?>
        ) {
            // cursor carries the loop index and the char value that the resolved methods compute
            // for each position.
            val cursor = CharIntHolder()
            val length = cs.size
            val cs3 = CharArray(length)
            val length1 = cs2.size
            val cs4 = CharArray(length1)
            // Works on copies: cs goes to the key buffer cs3 and cs2 to the table buffer cs4, so
            // the caller's arrays are not changed.
            cs.copyInto(cs3, 0, 0, length)
            cs2.copyInto(cs4, 0, 0, length1)
            // The key buffer's first char is XORed with c, and the table buffer's third char is
            // raised by i narrowed to a char.
            cs3[0] = (cs3[0].code xor c.code).toChar()
            cs4[2] = (cs4[2].code + i.toChar().code).toChar()
            val length2 = cs1.size
            val cs5 = CharArray(length2)
            cursor.index = 0
            // Produces one output char per char of cs1. Each pass gets two indices from resolved
            // methods that read the cursor.
            while (cursor.index < length2) {
                val loopCounter = flagIndex + 9
                currentIndex = loopCounter % 128

                val intValue: Int
                val intValue1: Int
                try {
                    var method: Any? = MethodLookup.getCachedMethod(-616750766)
                    if (method == null) {
                        val b = (emptyBytes[2] + 1).toByte()
                        method = MethodLookup.findMethod(
                            362 - (android.os.Process.myTid() shr 22),
                            KeyEvent.getModifierMetaStateMask().toByte() + 7,
                            (TextUtils.getOffsetBefore("", 0) + 48927).toChar(),
                            1699824844, false,
                            decodeString(14.toShort(), b, b.toShort()),
                            arrayOf<Class<*>?>(Any::class.java)
                        )
                    }
                    intValue = (method as Method).invoke(null, cursor) as Int

                    var method1: Any? = MethodLookup.getCachedMethod(-2127209001)
                    if (method1 == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val uptimeMillis = SystemClock.uptimeMillis()
                        method1 = MethodLookup.findMethod(
                            elapsedRealtimeNanos.sign + 59,
                            uptimeMillis.sign + 5,
                            (43249 - View.getDefaultSize(0, 0)).toChar(),
                            1062811721, false, "",
                            arrayOf<Class<*>?>(Any::class.java)
                        )
                    }
                    intValue1 = (method1 as Method).invoke(null, cursor) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // The key char at index % 4 times 32718 and the table char at the first index go
                // to a method that updates the cursor; cursor.value is read after it.
                val i4 = cs3[cursor.index % 4].code * 32718
                val c1 = cs4[intValue]
                try {
                    var method: Any? = MethodLookup.getCachedMethod(1900689338)
                    if (method == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val b = (emptyBytes[2] + 1).toByte()
                        method = MethodLookup.findMethod(
                            View.resolveSize(0, 0) + 374,
                            6 - TextUtils.indexOf("", "", 0, 0),
                            (packedPositionForChild.sign + 58977).toChar(),
                            -819572188, false,
                            decodeString(b.toShort(), b, b.toShort()),
                            arrayOf<Class<*>?>(
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                        )
                    }
                    (method as Method).invoke(null, cursor, i4, c1.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                val i5 = cs3[intValue1].code * 32718
                val c2 = cs4[intValue]
                val charValue: Char
                try {
                    var method: Any? = MethodLookup.getCachedMethod(622277679)
                    if (method == null) {
                        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val degreesSign = if (convertQuartSecToDecDegrees > 0.0) 1
                        else if (convertQuartSecToDecDegrees == 0.0) 0 else -1
                        val b = (-emptyBytes[2]).toByte()
                        val b1 = (b - 1).toByte()
                        method = MethodLookup.findMethod(
                            degreesSign + 448,
                            (android.os.Process.myPid() shr 22) + 6,
                            ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 59491).toChar(),
                            -1686416975, false,
                            decodeString(b.toShort(), b1, b1.toShort()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    charValue = (method as Method).invoke(null, i5, c2.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // The mixed char replaces the table entry, and the cursor value replaces the key
                // entry, at the second index, so later characters see the updated buffers.
                cs4[intValue1] = charValue
                cs3[intValue1] = cursor.value
                // The output char is the input char XOR the updated key char XOR creationKey,
                // stackKey and debugKey, each first XORed with 0x44faa26c9055767d, truncated to 16
                // bits.
                cs5[cursor.index] = (cs1[cursor.index].code.toLong()
                        xor cs3[intValue1].code.toLong()
                        xor (creationKey xor 0x44faa26c9055767dL)
                        xor (stackKey.toLong() xor 0x44faa26c9055767dL).toInt().toLong()
                        xor (debugKey.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                    .toInt().toChar()

                cursor.index++
            }
            // The result goes into os[0] because the method returns nothing.
            val result = String(cs5)
            val endCounter = currentIndex + 37
            flagIndex = endCounter % 128
            os[0] = result
        }

        /**
         * creationKey, stackKey and debugKey enter every char that decryptString outputs, each
         * after an XOR with the same 64-bit constant.
         */
        private var creationKey: Long = 0

        private var stackKey: Int = 0

        private var debugKey: Char = '\u0000'

        // Counters advanced along the control flow.
        private var flagIndex: Int = 0

        private var currentIndex: Int = 0

        /**
         * boundaryCounter and frameCounter are internal so that instance methods can advance them;
         * % 128 keeps each one in 0..127.
         */
        internal var boundaryCounter: Int = 0

        internal var frameCounter: Int = 0

        private val emptyBytes = byteArrayOf()
    
        // State used by the string decoding of the class
        private val encodedData = byteArrayOf()
        private var KEY_SEED = 0
        private var altCounterA = 0
        private var altCounterB = 0
        private var stateMarker = 0

        // State used by the string decoding of the raast title fetch
        private val encodedBytes = byteArrayOf()
        private val keyMask = 227
        private var stateIndex = 0
        private var stateCounter = 1
        private var innerMarker = 0
        private var innerFlow = 1
        private var innerSeedLong = 4970463725918451325L
        private var innerSeedInt = -1873447299
        private var innerSeedChar = 29939.toChar()

        // Builds a string from encodedBytes, read as single-byte characters
        private fun decodeBytes(base: Int, span: Int, offset: Int): String {
            // Reading starts at offset + 5, because idx is incremented before each read.
            var idx = offset + 4
            val k = encodedBytes
            var s = base * 4 + 66
            val doubled = span * 2
            // The output holds 1 - span * 2 bytes, so span has to be zero or negative. Span 0
            // gives a single byte, base * 4 + 66; span -1 gives three bytes.
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            val outIdxStart: Int
            if (k == null) {
                s += idx
                outIdxStart = 0
            } else {
                outIdxStart = 0
            }
            var outIdx = outIdxStart
            while (true) {
                out[outIdx] = s.toByte()
                // The loop ends after writing the byte at index last; there is no other exit.
                if (outIdx == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                idx++
                outIdx++
                s += k[idx]
            }
        }

        // Decodes the given blocks and stores the resulting string in out[0]
        private fun decodeChars(
            keyBlock: CharArray,
            xorBlock: CharArray,
            baseChar: Char,
            baseOffset: Int,
            baseXor: CharArray,
            out: Array<Any?>
        ) {
            // Same scheme as decryptString, except that the final XOR uses innerSeedLong,
            // innerSeedInt and innerSeedChar.
            val holder = CharIntHolder()
            val keys = CharArray(keyBlock.size)
            val table = CharArray(baseXor.size)
            System.arraycopy(keyBlock, 0, keys, 0, keyBlock.size)
            System.arraycopy(baseXor, 0, table, 0, baseXor.size)
            // Works on copies of keyBlock and baseXor, so the caller's arrays are left unchanged.
            keys[0] = (keys[0].code xor baseChar.code).toChar()
            table[2] = (table[2].code + baseOffset.toChar().code).toChar()
            val decoded = CharArray(xorBlock.size)
            holder.index = 0
            // Produces one decoded char per char of xorBlock; stateIndex is updated twice on each
            // pass.
            while (holder.index < xorBlock.size) {
                var step = stateCounter + 29
                stateIndex = step % 128
                val position = try {
                    var method = MethodLookup.getCached(-616750766)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            android.os.Process.getGidForName("") + 363,
                            ExpandableListView.getPackedPositionChild(0L) + 7,
                            (48927 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                            1699824844,
                            false,
                            decodeBytes(14, 0, -1),
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val nextPosition = try {
                    var method = MethodLookup.getCached(-2127209001)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            60 - (ViewConfiguration.getTouchSlop() shr 8),
                            (ViewConfiguration.getTouchSlop() shr 8) + 6,
                            ((ViewConfiguration.getTouchSlop() shr 8) + 43249).toChar(),
                            1062811721,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Key char times 32718, together with the table char, goes to the cursor-updating
                // method, as in decryptString.
                val keyProduct = keys[holder.index % 4].code * 32718
                val tableChar = table[position]
                try {
                    var method = MethodLookup.getCached(1900689338)
                    if (method == null) {
                        method = MethodLookup.resolve(
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 374,
                            Color.rgb(0, 0, 0) + 16777222,
                            (58976 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                            -819572188,
                            false,
                            decodeBytes(0, 0, -1),
                            arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, holder, keyProduct, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixProduct = keys[nextPosition].code * 32718
                val mixChar = table[position]
                val charValue = try {
                    var method = MethodLookup.getCached(622277679)
                    if (method == null) {
                        val first = (keyMask and 5).toByte()
                        val second = (first - 1).toByte()
                        method = MethodLookup.resolve(
                            448 - ExpandableListView.getPackedPositionGroup(0L),
                            (android.os.Process.myPid() shr 22) + 6,
                            (59491 - View.getDefaultSize(0, 0)).toChar(),
                            -1686416975,
                            false,
                            decodeBytes(first.toInt(), second.toInt(), (second - 1).toByte().toInt()),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, mixProduct, mixChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing back into table and keys makes each later position depend on the ones
                // before it.
                table[nextPosition] = charValue
                keys[nextPosition] = holder.key
                // The three inner seed fields are each XORed with 0x44faa26c9055767d before they
                // are mixed into the char.
                decoded[holder.index] = (xorBlock[holder.index].code.toLong() xor
                        keys[nextPosition].code.toLong() xor
                        (innerSeedLong xor 0x44faa26c9055767dL) xor
                        (innerSeedInt.toLong() xor 0x44faa26c9055767dL).toInt().toLong() xor
                        (innerSeedChar.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                    .toInt().toChar()
                holder.index++
                step = stateCounter + 5
                stateIndex = step % 128
            }
            // The decoded string is returned through out[0].
            out[0] = String(decoded)
        }
    
        // Counters feeding the parity checks spread through the class.
        private var artificialFrame = 0
        private var boundaryIndex = 0
        private var creationTime = 0L
        private var debugChar = ' '
        private var stackFrames = 0
    
    var launchState = 0
    var launchSeed = 1
  
        private var creationCounter = 0L
        private var stackFrameCount = 0

        // Builds a string of valueC * 3 + 1 chars, each step adding the next byte of emptyBytes
        private fun decodeString(valueA: Short, valueB: Byte, valueC: Short): String {
            var temp0 = valueA * 4 + 66
            val sequenceLimit = valueC * 3 + 1
            val tempLocal = emptyBytes
            // Reading starts at index 4 - valueB * 2 of emptyBytes. For example, valueB 0 starts
            // at index 4 and valueB 1 at index 2.
            var calcBase = 4 - valueB * 2
            val outBuffer = ByteArray(sequenceLimit)
            var bufferPos = 0
            while (true) {
                val nextPos = bufferPos + 1
                outBuffer[bufferPos] = temp0.toByte()
                if (nextPos == sequenceLimit) {
                    // ISO_8859_1 turns each byte into one char with a code in 0..255.
                    return String(outBuffer, Charsets.ISO_8859_1)
                }
                temp0 += tempLocal[calcBase]
                calcBase++
                bufferPos = nextPos
            }
        }
    
                /**
                 * nameBytes is the byte table read by decodeName.
                 */
                private val nameBytes: ByteArray = byteArrayOf()
                private const val nameOffset: Int = 22
                private var decodeCounter: Int = 0
                private var decodeState: Int = 1
                private var callState: Int = 0
                private var callCounter: Int = 1
                /**
                 * decodeKey, decodeSeed and decodeMask enter every output char of decode, each
                 * after an XOR with 0x44faa26c9055767d.
                 */
                private var decodeKey: Long = 4970463725918451325L
                private var decodeSeed: Int = -1873447299
                private var decodeMask: Char = '\ud4f8'

                // Decodes an encoded string into result[0]; the mixing steps are resolved reflectively.
                private fun decode(
                    key: CharArray,
                    input: CharArray,
                    mask: Char,
                    shift: Int,
                    table: CharArray,
                    result: Array<Any?>
                ) {
                    // Same copy-then-mix scheme as decryptString, with its own cached method ids
                    // and the decode* seed fields.
                    val holder = CharIntHolder()
                    val keyLength = key.size
                    val keyCopy = CharArray(keyLength)
                    val tableLength = table.size
                    val tableCopy = CharArray(tableLength)
                    System.arraycopy(key, 0, keyCopy, 0, keyLength)
                    System.arraycopy(table, 0, tableCopy, 0, tableLength)
                    // Only the local copies are changed, so callers such as toString can pass
                    // fresh arrays on every call.
                    keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
                    tableCopy[2] = (tableCopy[2].code + shift.toChar().code).toChar()
                    val inputLength = input.size
                    val output = CharArray(inputLength)
                    holder.index = 0
                    val step = decodeCounter + 11
                    decodeState = step % 128
                    while (holder.index < inputLength) {
                        val tableIndex = try {
                            val args = arrayOf<Any?>(holder)
                            var method: Any? = MethodLookup.cached(-616750766)
                            if (method == null) {
                                val first = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 362
                                val second = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 6
                                val marker = (Color.green(0) + 48927).toChar()
                                val zero: Byte = 0
                                val zeroCopy: Byte = zero
                                method = MethodLookup.resolve(
                                    first, second, marker, 1699824844, false,
                                    decodeName(zero, zeroCopy.toShort(), zeroCopy.toInt()),
                                    arrayOf<Class<*>>(Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            // The cause thrown by the target is rethrown when present; otherwise
                            // the reflection exception itself is thrown.
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        val keyIndex = try {
                            val args = arrayOf<Any?>(holder)
                            var method: Any? = MethodLookup.cached(-2127209001)
                            if (method == null) {
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                method = MethodLookup.resolve(
                                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 60,
                                    6 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                    (43248 - ExpandableListView.getPackedPositionChild(0L)).toChar(), 1062811721,
                                    false, "", arrayOf<Class<*>>(Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        val keyProduct = keyCopy[holder.index % 4].code * 32718
                        val tableChar = tableCopy[tableIndex]
                        try {
                            val args = arrayOf<Any?>(holder, keyProduct, tableChar.code)
                            var method: Any? = MethodLookup.cached(1900689338)
                            if (method == null) {
                                val floatValue = TypedValue.complexToFloat(0)
                                val first = (if (floatValue > 0.0f) 1 else if (floatValue == 0.0f) 0 else -1) + 374
                                val second = View.MeasureSpec.getSize(0) + 6
                                val marker = (58976 - (android.os.Process.myTid() shr 22)).toChar()
                                val zero: Byte = 0
                                method = MethodLookup.resolve(
                                    first, second, marker, -819572188, false,
                                    decodeName(14.toByte(), zero.toShort(), zero.toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        val mixProduct = keyCopy[keyIndex].code * 32718
                        val mixChar = tableCopy[tableIndex]
                        val mixed = try {
                            val args = arrayOf<Any?>(mixProduct, mixChar.code)
                            var method: Any? = MethodLookup.cached(622277679)
                            if (method == null) {
                                val first = TextUtils.getOffsetBefore("", 0) + 448
                                val second = 6 - ExpandableListView.getPackedPositionType(0L)
                                val pointLength = PointF.length(0.0f, 0.0f)
                                val marker =
                                    ((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 59491).toChar()
                                val zero: Byte = 0
                                method = MethodLookup.resolve(
                                    first, second, marker, -1686416975, false,
                                    decodeName(13.toByte(), zero.toShort(), zero.toInt()),
                                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        // The updated table and key entries feed the next position's mixing.
                        tableCopy[keyIndex] = mixed
                        keyCopy[keyIndex] = holder.charValue
                        // Output char = input XOR updated key XOR the three masked seeds,
                        // truncated to 16 bits.
                        output[holder.index] = (input[holder.index].code.toLong() xor
                                keyCopy[keyIndex].code.toLong() xor
                                (decodeKey xor 0x44faa26c9055767dL) xor
                                (decodeSeed.toLong() xor 0x44faa26c9055767dL).toInt().toLong() xor
                                (decodeMask.code.toLong() xor 0x44faa26c9055767dL).toInt().toChar().code.toLong())
                            .toInt().toChar()
                        holder.index++
                    }
                    val decoded = String(output)
                    val endStep = decodeCounter + 87
                    decodeState = endStep % 128
                    result[0] = decoded
                }

                // Builds a short name from the byte table and the given offsets.
                private fun decodeName(start: Byte, offset: Short, count: Int): String {
                    // position is incremented before each read, so nameBytes is read from 4 -
                    // offset * 4 onward.
                    var position = 3 - offset * 4
                    val bytes: ByteArray? = nameBytes
                    var value = 122 - start * 4
                    val scaled = count * 4
                    // The output holds 1 - count * 4 bytes. Count 0 gives one byte, 122 - start *
                    // 4; count -1 gives five bytes.
                    val out = ByteArray(1 - scaled)
                    val last = 0 - scaled
                    var index: Int
                    if (bytes == null) {
                        index = 0
                        value += last
                    } else {
                        index = 0
                    }
                    while (true) {
                        out[index] = value.toByte()
                        if (index == last) {
                            // java.lang.String(bytes, hibyte) with hibyte 0 gives each char a zero
                            // high byte, so each byte becomes one char with the same code.
                            return java.lang.String(out, 0).toString()
                        }
                        position++
                        index++
                        value += bytes!![position].toInt()
                    }
                }
            
        private val stringBytes: ByteArray = byteArrayOf()
        internal var flowCounter: Int = 0
        private var stringKey: Long = 0L
    
    }
}
