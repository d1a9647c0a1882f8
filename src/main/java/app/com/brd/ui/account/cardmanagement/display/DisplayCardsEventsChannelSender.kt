/*
 * Invoking an instance sends one ShowATMCards event into the injected channel.
 */
package app.com.brd.ui.account.cardmanagement.display

import kotlinx.coroutines.channels.Channel

internal class DisplayCardsEventsChannelSender(
    private val channel: Channel<DisplayCardsViewModel.DisplayCardsEvent>
) {
    suspend operator fun invoke() {
        // Suspends while the channel cannot accept the event.
        channel.send(DisplayCardsViewModel.DisplayCardsEvent.ShowATMCards)
    }
}
