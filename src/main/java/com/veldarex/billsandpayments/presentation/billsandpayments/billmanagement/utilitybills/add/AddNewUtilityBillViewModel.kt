/*
 * Loads the utility companies when created, tracks the chosen company, consumer number and nick,
 * and adds the bill through OTP generation followed by the add call. The company list is held
 * twice, as full rows for the calls and as display names at the same indexes, so
 * selectedItemPosition indexes both. The passkey path runs fidoInitiateRegistration, which asks
 * the screen to create a credential, then fidoVerifyRegistration, which on success calls
 * generateOTPForAddition. Results leave as one-off events on a channel; failures go through
 * sendErrorEvent.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.utilitybills.add

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import com.veldarex.billsandpayments.data.repo.BillsAndPaymentsRepo
import com.veldarex.billsandpayments.data.repo.PaymentsRepo
import com.veldarex.network.utils.Result
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.api.helper.FidoHelper
import com.veldarex.shared.data.model.fido.toFidoInitiateRegistration
import com.veldarex.shared.data.model.paymentsmodels.bills.BillInfo
import com.veldarex.shared.data.repo.OTPRepo
import com.veldarex.shared.extensions.isSuccessful
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Adds a utility bill: written from AddNewUtilityBillFragment (company list, consumer number, nick, scan button,
 * OTP, passkey steps), its FIDO callbacks (ChallengeSolutionCallback, FidoRegistrationCallback) and the hub view
 * model's passkey registration, which these steps repeat.
 */
class AddNewUtilityBillViewModel(
    private val repoPay: PaymentsRepo,
    private val repoOTP: OTPRepo,
    private val repo: BillsAndPaymentsRepo
) : BaseViewModel() {

    /**
     * These are the company rows as the server returned them. selectedBill indexes into this list.
     */
    private val _listOfBills = MutableLiveData<List<BillInfo.Table>>()
    val listOfBills: LiveData<List<BillInfo.Table>> = _listOfBills

    /**
     * One display name per row in _listOfBills, in the same order, so a position picked in the
     * name list is valid for the rows too.
     */
    private val _bills = MutableLiveData<List<String>>()
    val bills: LiveData<List<String>> = _bills

    /** Whether the barcode scanner is offered: once there are companies to scan a bill of. */
    private val _btnEnableState = MutableLiveData(false)
    val btnEnableState: LiveData<Boolean> = _btnEnableState

    /**
     * -1 means no company is chosen. selectedBill must not be read while it is -1, and isFormValid
     * keeps the form invalid until it changes.
     */
    val selectedItemPosition = MutableLiveData(-1)
    /**
     * The consumer number as typed. It is sent as it stands to both the OTP and the add call.
     */
    val consumerNumber = MutableStateFlow("")
    /**
     * The nick the bill is saved under. It must not be blank for the form to be valid.
     */
    val billNick = MutableStateFlow("")

    /**
     * Rendezvous channel: send suspends until the fragment's collector receives the event.
     */
    internal val addNewUtilityBillEventsChannel = Channel<AddNewUtilityBillEvent>()
    val addNewUtilityBillEvents = addNewUtilityBillEventsChannel.receiveAsFlow()

    init {
        getUtilityCompanies()
    }

    /**
     * combine emits once each source has a value and again on every change. For example, position
     * 2, number "123" and nick " " gives false because the nick is blank.
     */
    fun isFormValid(): Flow<Boolean> =
        combine(selectedItemPosition.asFlow(), consumerNumber, billNick) { position, number, nick ->
            position != -1 && number.isNotBlank() && nick.isNotBlank()
        }

    private fun getUtilityCompanies(): Job = vmScopeLaunch {
        showLoader()
        when (val result = repoPay.getUtilityCompanies()) {
            is Result.Success -> {
                hideLoader()
                if (result.data.response.isSuccessful()) {
                    // A null dataset or table is treated as empty, which leaves the scan button
                    // disabled.
                    val table = result.data.dataset?.table ?: emptyList()
                    _listOfBills.value = table
                    // Each name falls back from companyName to name to "", so no row is skipped
                    // and the indexes stay aligned with _listOfBills.
                    _bills.value = table.map { it.companyName ?: it.name ?: "" }
                    _btnEnableState.value = table.isNotEmpty()
                } else {
                    // The call returned, but the response's status marked it as failed, so the
                    // server's message is shown.
                    sendErrorEvent(result.data.strReturnMessage)
                }
            }
            is Result.Error -> sendErrorEvent(result.error)
        }
    }

    /**
     * Precondition: the company list has loaded and the position is within it. Otherwise the !! or
     * the index throws.
     */
    private val selectedBill: BillInfo.Table
        get() = _listOfBills.value!![selectedItemPosition.value!!]

    fun onScanClicked(): Job = vmScopeLaunch {
        addNewUtilityBillEventsChannel.send(AddNewUtilityBillEvent.NavigateToScanner)
    }

    /**
     * Missing keys on the row are sent as empty strings; the fixed empty strings keep the
     * repository call's argument positions.
     */
    fun generateOTPForAddition(): Job = vmScopeLaunch {
        showLoader()
        val bill = selectedBill
        when (val result = repoOTP.generateOTPForAddition(
            consumerNumber.value, bill.tcAccessKey ?: "", billNick.value, "", "", bill.ttAccessKey ?: "", "",
            bill.ttId?.trimDot() ?: ""
        )) {
            is Result.Success -> {
                hideLoader()
                if (result.data.response.isSuccessful()) {
                    // The OTP dialog opens only when the response status says the OTP was
                    // generated.
                    addNewUtilityBillEventsChannel.send(AddNewUtilityBillEvent.ShowOTPDialog)
                } else {
                    sendErrorEvent(result.data.strReturnMessage)
                }
            }
            is Result.Error -> sendErrorEvent(result.error)
        }
    }

    /** Saves the bill, confirmed by the OTP or, on the passkey path, by the signed challenge. */
    fun addBill(otp: String, fidoResponse: String): Job = vmScopeLaunch {
        showLoader()
        // The last argument is the OTP unless it is empty, in which case fidoResponse is sent. For
        // example, otp "" with fidoResponse "abc" sends "abc", while otp "1234" sends "1234" and
        // ignores fidoResponse.
        val bill = selectedBill
        // The values in the order the add-bill confirm screen sends them (AddBillConfirmSharedViewModel.addBill).
        when (val result = repoPay.addUtilityBill(
            bill.ttId?.trimDot() ?: "",
            bill.ttAccessKey ?: "",
            billNick.value,
            consumerNumber.value,
            otp.ifEmpty { fidoResponse }
        )) {
            is Result.Success -> {
                hideLoader()
                if (result.data.response.isSuccessful()) {
                    // The added message is sent only after the response status confirms the save.
                    addNewUtilityBillEventsChannel.send(AddNewUtilityBillEvent.ShowBillAddedMessage)
                } else {
                    sendErrorEvent(result.data.strReturnMessage)
                }
            }
            is Result.Error -> sendErrorEvent(result.error)
        }
    }

    /**
     * The server's answer is parsed with toFidoInitiateRegistration, and its outResponseJson is
     * passed on unchanged as the screen's registration payload.
     */
    fun fidoInitiateRegistration(): Job = vmScopeLaunch {
        showLoader()
        when (val resp = repo.fidoInitiateRegistration()) {
            is Result.Success -> {
                hideLoader()
                val response = resp.data.toFidoInitiateRegistration()
                if (response.response.isSuccessful) {
                    addNewUtilityBillEventsChannel.send(AddNewUtilityBillEvent.CreateRegistration(response.outResponseJson))
                } else {
                    sendErrorEvent(response.returnMessage)
                }
            }
            is Result.Error -> sendErrorEvent(resp.error)
        }
    }

    /**
     * The registration the screen created goes back to the server, and its answer is parsed with
     * the same converter as the initiate call.
     */
    fun fidoVerifyRegistration(registrationResponse: String): Job = vmScopeLaunch {
        showLoader()
        when (val resp = repo.fidoVerifyRegistration(registrationResponse)) {
            is Result.Success -> {
                hideLoader()
                val response = resp.data.toFidoInitiateRegistration()
                if (response.response.isSuccessful) {
                    // This sets a flag on FidoHelper, outside this view model, before the OTP step
                    // begins.
                    FidoHelper.isFidoEnabled = true
                    // Successful registration leads straight into the same OTP step as the normal
                    // path, as a new job.
                    generateOTPForAddition()
                } else {
                    sendErrorEvent(response.returnMessage)
                }
            }
            is Result.Error -> sendErrorEvent(resp.error)
        }
    }

    /**
     * The one-off events the add screen's collector handles; only CreateRegistration carries data,
     * the server's payload.
     */
    sealed class AddNewUtilityBillEvent {
        object InitiateSDKRegistration : AddNewUtilityBillEvent()
        class CreateRegistration(val payload: String) : AddNewUtilityBillEvent()
        object NavigateToScanner : AddNewUtilityBillEvent()
        object ShowOTPDialog : AddNewUtilityBillEvent()
        object ShowBillAddedMessage : AddNewUtilityBillEvent()
    }
}
