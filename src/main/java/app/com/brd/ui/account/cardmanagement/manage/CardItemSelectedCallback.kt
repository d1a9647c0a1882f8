/*
 * Adapts ManageCardFragment.onCardItemSelected into an (Int) -> Any? function that keeps the
 * fragment, card and list, so each call supplies only the chosen index.
 */
package app.com.brd.ui.account.cardmanagement.manage

import com.veldarex.shared.data.model.accountmodels.ATMCard
import java.util.ArrayList

class CardItemSelectedCallback(
    val fragment: ManageCardFragment,
    val card: ATMCard.Card,
    val edit: ArrayList<*>,
) : (Int) -> Any? {
    public override fun invoke(index: Int): Any? {
        return ManageCardFragment.onCardItemSelected(fragment, card,
            edit,
            index)
    }
}
