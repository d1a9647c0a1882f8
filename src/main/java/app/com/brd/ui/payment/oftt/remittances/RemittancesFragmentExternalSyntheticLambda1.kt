/*
 * Adapts a fragment-bound index callback to Function1, casting the argument to Int and passing it
 * to handleIndexLambda.
 */
package app.com.brd.ui.payment.oftt.remittances

class RemittancesFragmentExternalSyntheticLambda1(
    @JvmField val fragment: RemittancesFragment
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return RemittancesFragment.handleIndexLambda(fragment, value as Int)
    }
}
