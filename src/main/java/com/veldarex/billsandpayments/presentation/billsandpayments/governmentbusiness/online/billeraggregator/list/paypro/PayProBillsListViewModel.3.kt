/*
 * Keeps the aggregator navigation model it is given at construction, and passes it on when the add
 * action fires.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.list.paypro

import com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.domain.BillAggregatorNavModel
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Job

class PayProBillsListViewModel(
	val model: BillAggregatorNavModel,
) : BaseViewModel() {

	// Emits the navigation event that opens the add-biller screen for this aggregator.
	fun onAddClick(): Job =
		vmScopeLaunch {
			// The model from the constructor is passed as is, so the add screen receives this
			// aggregator's data.
			_events.emit(Events.NavigateToAggregatorAddScreen(model))
		}
}
