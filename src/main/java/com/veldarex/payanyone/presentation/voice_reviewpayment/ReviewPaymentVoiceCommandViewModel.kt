package com.veldarex.payanyone.presentation.voice_reviewpayment

import com.veldarex.payanyone.data.repo.PayAnyoneRepo
import com.veldarex.payanyone.domain.model.PayAnyonePayModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.paymentsmodels.GetPayeeDetails
import com.veldarex.shared.data.model.paymentsmodels.payanyone.PayeeList
import com.veldarex.shared.data.model.paymentsmodels.schedulepayment.ScheduleTransferDropdown
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class ReviewPaymentVoiceCommandViewModel(
    private val guid: String,
    private val selectedLanguage: String,
) : BaseViewModel() {
    private var payTo: ScheduleTransferDropdown.PayTo? = null
    private var payeeList: PayeeList? = null
    private var scheduleTransferDropdown: ScheduleTransferDropdown? = null

    private val payAnyoneRepo = PayAnyoneRepo()

    // Payment model built once the review is confirmed
    private var payAnyoneModel: PayAnyonePayModel? = null

    private val _payee = getPayeeDetailsJson<GetPayeeDetails.GnbPayAnyOne>() ?: error("Selected Payee is Null")

    private val _payModel = MutableStateFlow(
        PayAnyonePayModel(
            payeeType = _payee.payeeType!!,
            isSelected = true,
            transferFrom = _payee.transferFrom,
            payeeTitle = _payee.payeeTitle ?: _payee.payeeFullName ?: "",
            payeeBank = _payee.printBankName,
            payeeAccountNumber = _payee.payeeAccountNo,
            payeeBankID = _payee.bankId,
        )
    )
    private val payModel: SharedFlow<PayAnyonePayModel> = _payModel

    private val _uiEvents = Channel<Events>()
    private val uiEvents: Flow<Events> = _uiEvents.receiveAsFlow()
    private val selectedPurposeItemPosition = MutableStateFlow(1)
    private val _purposes = MutableStateFlow(emptyList<String>())
    private val purposes: StateFlow<List<String>> = _purposes
}
