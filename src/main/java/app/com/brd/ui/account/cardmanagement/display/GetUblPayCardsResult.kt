/*
 * Invoking an instance returns the Job from the view model's getUpiCards call.
 */
package app.com.brd.ui.account.cardmanagement.display

import kotlinx.coroutines.Job

internal class GetUblPayCardsResult(
    private val viewModel: DisplayCardsViewModel
) {
    suspend operator fun invoke(): Job {
        return viewModel.getUpiCards()
    }
}
