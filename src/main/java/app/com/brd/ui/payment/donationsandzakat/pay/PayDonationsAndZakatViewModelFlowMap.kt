/*
 * Turns any flow into a Boolean flow by passing each upstream value to a collector that compares
 * it with -1.
 */
package app.com.brd.ui.payment.donationsandzakat.pay

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PayDonationsAndZakatViewModelFlowMap(
  private val f: Flow<*>
) : Flow<Boolean> {
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    // Upstream is collected again on every collect call, and a non-numeric element makes the cast
    // throw.
    f.collect(PayDonationsAndZakatViewModelFlowMapCollector<Any?>(collector))
  }
}
