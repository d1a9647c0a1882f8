/*
 * For each selected-card index, scrolls the list there and shows that card's type name when
 * eligibility data is present. It also tints the matching dot black and every other dot with the
 * faded color, then refreshes the eligibility text.
 */
package app.com.brd.ui.account.cardmanagement.requestcreditcard.choosecreditcard

import app.com.brd.R
import com.veldarex.shared.extensions.setBackgroundTint
import kotlinx.coroutines.flow.FlowCollector

internal class CardIndexCollector(private val fragment: ChooseCreditCardFragment) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        fragment.binding.recyclerView.scrollToPosition(value)
        // A null list skips the name update, and an index past the list's end throws here.
        fragment.eligibility?.let { list -> fragment.binding.tvCardName.text = list[value].cardType }

        fragment.dotsList.forEachIndexed { i, view ->
            if (value == i) {
                view.setBackgroundTint(R.color.black)
            } else {
                view.setBackgroundTint(R.color.black_0_2)
            }
        }

        fragment.setEligibilityText(value)
    }

}
