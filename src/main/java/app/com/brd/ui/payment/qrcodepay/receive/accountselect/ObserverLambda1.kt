/*
 * Wraps the fragment as a two-argument callback; each call forwards it with the position, and a
 * null expansion flag is passed on as false.
 */
package app.com.brd.ui.payment.qrcodepay.receive.accountselect

/**
 * Forwards the observed values to [ReceiveMoneyAccountSelectObserverLambda.invokeSuspendLambda1].
 */
class ObserverLambda1(val fragment: ReceiveMoneyAccountSelectFragment) : Function2<Boolean?, Int, Any> {
  override fun invoke(isExpanded: Boolean?, position: Int): Any = ReceiveMoneyAccountSelectObserverLambda.invokeSuspendLambda1(fragment, isExpanded == true, position)
}
