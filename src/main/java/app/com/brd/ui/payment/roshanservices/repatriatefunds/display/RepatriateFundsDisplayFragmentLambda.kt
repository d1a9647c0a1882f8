/*
 * Wraps onIndexChanged as an untyped Function1; an argument that is not an Int makes the cast
 * fail.
 */
package app.com.brd.ui.payment.roshanservices.repatriatefunds.display

internal class RepatriateFundsDisplayFragmentLambda(private val fragment: RepatriateFundsDisplayFragment) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?): Unit = Unit.also {
        fragment.onIndexChanged(
            p1 as Int
        )
    }
}
