/*
 * Turns a clicked list position into a show-spending-limits navigation event, emitting the
 * matching item's data and card as a pair.
 */
package app.com.brd.ui.account.cardmanagement.display

class DisplayCardsAddObserversLambda3(
    private val fragment: DisplayCardsFragment,
    private val event: DisplayCardsViewModel.DisplayCardsEvent,
    private val list: ArrayList<SelectCardSpendingLimitItem>
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        with(fragment) {
            // Destructures the item at the given position; a position outside the list throws.
            val (data, card) = list[position]
            event.emit(
                R.id.action_show_spending_limits,
                Pair(data, card)
            )
        }
    }
}
