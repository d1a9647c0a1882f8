/*
 * Maps a clicked item's code to its navigation event and sends it through the view model's
 * channel, suspending until a collector receives it.
 */
package app.com.brd.ui.payment.roshanservices.display

import app.com.brd.ui.payment.roshanservices.display.RoshanServicesDisplayViewModel.Events

// Sends the navigation event that matches the clicked list item's code.
internal class ListItemClickAction(
    private val code: Int,
    private val viewModel: RoshanServicesDisplayViewModel
) {
    suspend fun sendNavigation() = with(viewModel) {
        // Unknown codes send nothing.
        when (code) {
            REPATRIATE_FUNDS -> _channel.send(Events.NavigateToRepatriateFunds)
            NPC -> _channel.send(Events.NavigateToNPC)
            OTHER_ROSHAN_SERVICES -> _channel.send(Events.NavigateToOthers)
            else -> {}
        }
    }
}
