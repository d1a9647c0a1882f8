package app.com.brd.ui.payment.oftt.add.currency

internal class CurrencyFragmentExternalSyntheticLambda6(
    private val fragment: CurrencyFragment
) : Function2<Boolean, Int, Unit> {
    override fun invoke(p1: Boolean, p2: Int) {
        fragment.handleToggle(p1, p2)
    }
}
