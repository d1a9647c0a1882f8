/*
 * Turns an assistant tap into one event sent on the view model's event channel.
 */
package app.com.brd.ui.localsearch

import app.com.brd.ui.localsearch.LocalSearchViewModel.LocalSearchEvent
import com.veldarex.shared.localsearch.custommodels.Assistant
import kotlinx.coroutines.CoroutineScope

internal class LocalSearchViewModelOnAssistantItemClicked1(
    private val assistant: Assistant,
    private val viewModel: LocalSearchViewModel
) {

    suspend fun invoke(scope: CoroutineScope) {

        // A blank or whitespace-only web address falls through to showing the assistant's
        // description instead of launching a browser.
        if (assistant.webAddress.isNotBlank()) {
            viewModel.localSearchEventsChannel.send(LocalSearchEvent.LaunchBrowser(assistant.webAddress))
        } else {
            viewModel.localSearchEventsChannel.send(LocalSearchEvent.ShowAssistantDescription(assistant))
        }
    }
}
