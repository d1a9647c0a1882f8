/*
 * Forwards each AmountComment from the invest screen unchanged to the fragment's view model.
 */
package app.com.brd.ui.account.wealthmanagement.invest

import com.veldarex.shared.components.amountComment.AmountComment

class AmountCommentListener(private val fragment: InvestFragment) : (AmountComment) -> Unit {
    override fun invoke(p1: AmountComment) { fragment.getViewModel.onAmountComment(p1) }
}
