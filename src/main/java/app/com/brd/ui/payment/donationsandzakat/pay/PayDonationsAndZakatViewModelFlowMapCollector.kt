package app.com.brd.ui.payment.donationsandzakat.pay

import kotlinx.coroutines.flow.FlowCollector

class PayDonationsAndZakatViewModelFlowMapCollector<T>(
  private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
  // Maps each numeric value to whether it differs from -1.
  override suspend fun emit(value: T) {
    collector.emit((value as Number).toInt() != -1)
  }
}
