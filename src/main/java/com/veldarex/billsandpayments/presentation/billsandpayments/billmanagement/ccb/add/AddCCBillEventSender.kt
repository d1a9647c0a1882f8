package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.ccb.add

import kotlinx.coroutines.channels.Channel

// Queues the request to load the credit card companies, suspending until the channel accepts it.
suspend fun Channel<AddCCBillViewModel.AddCCBillEvent>.sendGetCCCompanies() {
        send(AddCCBillViewModel.AddCCBillEvent.GetCCCompanies)

}
