package app.com.brd.ui.payment.schedulepayment.add.options

import kotlinx.coroutines.CoroutineScope

/** Block that feeds the start date picker's months into the months adapter; never completes. */
internal fun collectMonths(fragment: SchedulePaymentOptionFragment): suspend CoroutineScope.() -> Unit = {
    fragment.startDateViewModel.monthsList.collect(MonthListCollector(fragment))
}
