package app.com.brd.ui.account.cardmanagement.display

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll listener added to the displayCards recyclerView to get notified when a card is fully visible.
 *
 * @param linearLayoutManager is passed to calculate last visible Item Position.
 * @param fragment is passed to try to get the viewmodel and call the corresponding listener.
 */
class DisplayCardsScrollListener(private val linearLayoutManager: LinearLayoutManager,
                                 private val fragment: DisplayCardsFragment) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        // Acting only when idle selects one card per scroll rather than on every intermediate
        // state.
        if(newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Returns -1 (NO_POSITION) when no item is completely visible, so nothing is selected
            // between cards.
            linearLayoutManager.findLastCompletelyVisibleItemPosition().let { position ->
                if(position != RecyclerView.NO_POSITION) {
                    fragment.getViewModel.onCardSelected(position)
                }
            }
        }
    }
}
