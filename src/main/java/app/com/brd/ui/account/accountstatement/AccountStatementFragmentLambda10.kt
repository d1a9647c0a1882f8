/*
 * Adapts six captured values to a one-argument callback. Each call passes them to a static
 * AccountStatementFragment helper: dismiss, enabled, fragment, dateOrder, currentIndex and
 * onSelected, plus the chosen index.
 */
package app.com.brd.ui.account.accountstatement


class AccountStatementFragmentLambda10(dismiss: Function0<*>, enabled: Boolean, fragment: AccountStatementFragment, dateOrder: AccountStatementViewModel.DateOrder, currentIndex: Int, onSelected: Function0<*>) : Function1<Int, Unit> {
    val dismiss: Function0<*> = dismiss
    val enabled: Boolean = enabled
    val fragment: AccountStatementFragment = fragment
    val dateOrder: AccountStatementViewModel.DateOrder = dateOrder
    val currentIndex: Int = currentIndex
    val onSelected: Function0<*> = onSelected

    /**
     * The selected index is always passed as the last argument, after the captured values in
     * constructor order.
     */
    override fun invoke(selectedIndex: Int): Unit = AccountStatementFragment.`onDateOrderSelected$lambda10`(this.dismiss, this.enabled, this.fragment, this.dateOrder, this.currentIndex, this.onSelected, selectedIndex)
}
