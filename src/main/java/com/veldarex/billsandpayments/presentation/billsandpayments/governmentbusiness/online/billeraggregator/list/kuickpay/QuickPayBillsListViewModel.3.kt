package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.kuickpay

import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.domain.BillAggregatorNavModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job

class QuickPayBillsListViewModel(
    val model: BillAggregatorNavModel
) : BaseViewModel() {

    fun onAddClick(): Job = vmScopeLaunch {
        _events.emit(Events.NavigateToAggregatorAddScreen(model))
    }
}
