/*
 * Adapts a (Boolean, Int) callback to CurrencyFragment.handleToggle, passing the expanded flag and
 * position through unchanged.
 */
package app.com.brd.ui.payment.oftt.add.currency

internal class CurrencyFragmentExternalSyntheticLambda6(
    private val fragment: CurrencyFragment
) : Function2<Boolean, Int, Unit> {
    override fun invoke(isExpanded: Boolean, position: Int) {
        fragment.handleToggle(isExpanded, position)
    }
}
