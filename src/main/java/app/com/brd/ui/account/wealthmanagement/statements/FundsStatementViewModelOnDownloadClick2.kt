/*
 * A coroutine body that sends Events.DownloadStatement into the view model's channel, suspending
 * until the channel accepts the event.
 */
package app.com.brd.ui.account.wealthmanagement.statements

import kotlinx.coroutines.CoroutineScope

internal class FundsStatementViewModelOnDownloadClick2(
	private val viewModel: FundsStatementViewModel,
) : suspend (CoroutineScope) -> Unit {
	
	override suspend fun invoke(scope: CoroutineScope) {
		val channel = FundsStatementViewModel.channel(viewModel)
		channel.send(FundsStatementViewModel.Events.DownloadStatement)
	}
}
