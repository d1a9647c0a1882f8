/*
 * Picks a card when scrolling ends. Once the RecyclerView settles to idle, it takes the position
 * of the last item that is fully on screen and passes it to the fragment's view model as the
 * chosen card.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.selectcard

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CardListScrollListener(
    private val recyclerView: RecyclerView,
    private val fragment: SASelectDebitCardFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Reads the layout manager of the list given to the constructor, not the callback's
            // parameter. The cast throws ClassCastException unless that list uses a
            // LinearLayoutManager.
            val layoutManager = this.recyclerView.layoutManager as LinearLayoutManager
            val firstVisiblePositionFirstTimePosition =
                layoutManager.findLastCompletelyVisibleItemPosition()
            // NO_POSITION comes back when no item is fully visible, for example on an empty list.
            // In that case nothing is selected.
            if (firstVisiblePositionFirstTimePosition != RecyclerView.NO_POSITION) {
                fragment.viewModel.onCardSelected(firstVisiblePositionFirstTimePosition)
            }
        }
    }
}
