package app.com.brd.ui.payment.qrcodepay.receive.accountselect

/**
 * Forwards the observed values to [ReceiveMoneyAccountSelectObserverLambda.invokeSuspendLambda1].
 */
class ObserverLambda1(val fragment: ReceiveMoneyAccountSelectFragment) : Function2<Boolean?, Int, Any> {
  override fun invoke(p1: Boolean?, p2: Int): Any = ReceiveMoneyAccountSelectObserverLambda.invokeSuspendLambda1(fragment, p1 == true, p2)
}
