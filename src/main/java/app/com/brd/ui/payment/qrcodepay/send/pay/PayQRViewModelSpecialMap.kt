/*
 * Turns a flow of strings into a flow of Booleans by collecting upstream through a new
 * PayQRViewModelSpecialMapCollector for each collection.
 */
package app.com.brd.ui.payment.qrcodepay.send.pay

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PayQRViewModelSpecialMap
constructor(private val upstream: Flow<String>) : Flow<Boolean> {
	override suspend fun collect(collector: FlowCollector<Boolean>) {
		upstream.collect(PayQRViewModelSpecialMapCollector<Any?>(collector))
	}
}
