/*
 * Wraps the fragment as a one-argument callback; each call passes it and the position to the
 * shared handler and returns the result.
 */
package app.com.brd.ui.payment.qrcodepay.receive.accountselect

/**
 * Forwards the observed value to [ReceiveMoneyAccountSelectObserverLambda.invokeSuspendLambda0].
 */
class ObserverLambda0(val fragment: ReceiveMoneyAccountSelectFragment) : Function1<Int, Any> {
  override fun invoke(position: Int): Any = ReceiveMoneyAccountSelectObserverLambda.invokeSuspendLambda0(fragment, position)
}
