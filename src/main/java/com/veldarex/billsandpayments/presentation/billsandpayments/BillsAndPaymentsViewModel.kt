package com.veldarex.billsandpayments.presentation.billsandpayments

import com.veldarex.billsandpayments.data.repo.BillsAndPaymentsRepo
import com.veldarex.billsandpayments.data.repo.PaymentsRepoImpl
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.data.model.billmanagement.MenuItem
import com.veldarex.shared.data.model.paymentsmodels.GetBillData
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class BillsAndPaymentsViewModel : BaseViewModel() {
    private lateinit var repo: BillsAndPaymentsRepo

    private lateinit var repoPay: PaymentsRepoImpl
    private lateinit var _event: Channel<Events>
    private lateinit var event: Flow<Events>

    // Payment Menu List
    private val paymentMenuSeqId: Int = 0
    private lateinit var _paymentMenuList: MutableStateFlow<List<MenuItem>>
    private lateinit var paymentMenuList: StateFlow<List<MenuItem>>

    private var sdkInitiateCallingCount = 0
    private var billData: GetBillData? = null
    private var payments: List<GetBillData.GnbBillList>? = null
}
