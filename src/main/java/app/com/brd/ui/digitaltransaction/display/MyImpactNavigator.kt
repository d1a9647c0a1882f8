package app.com.brd.ui.digitaltransaction.display

import app.com.brd.ui.digitaltransaction.impact.data.ImpactDataFlow
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the event that opens the impact page, carrying last month's digital
 * transaction count and its share of all debit transactions in percent.
 */
internal class MyImpactNavigator constructor(private val viewModel: DigitalTransactionViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val channel = viewModel._channel
        val digitalCount = viewModel.preMonthDigitalTransactionCount

        // Share of digital transactions in percent; 0 when there were no debit transactions
        val digitalPercent = if (viewModel.preMonthDebitTransactionCount != 0)
            (viewModel.preMonthDigitalTransactionCount * 100.0 / viewModel.preMonthDebitTransactionCount).roundToInt()
        else 0

        val impactData = ImpactDataFlow(digitalPercent, digitalCount)
        val event = DigitalTransactionViewModel.DigitalTransactionEvents.NavigateToMyImpact(
            impactData
        )

        channel.send(event)
    }
}
