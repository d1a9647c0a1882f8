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
    internal lateinit var _event: Channel<Events>
    internal lateinit var event: Flow<Events>

    // Payment Menu List
    internal val paymentMenuSeqId: Int = 0
    private lateinit var _paymentMenuList: MutableStateFlow<List<MenuItem>>
    internal lateinit var paymentMenuList: StateFlow<List<MenuItem>>

    internal var sdkInitiateCallingCount = 0
    internal var billData: GetBillData? = null
    internal var payments: List<GetBillData.GnbBillList>? = null
}
