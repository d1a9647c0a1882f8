package app.com.brd.ui.payment.qrcodepay.receive.accountselect

/**
 * Forwards the observed values to [ReceiveMoneyAccountSelectFragmentObservers.onToggle].
 */
class ObserverLambda1(val fragment: ReceiveMoneyAccountSelectFragment) : Function2<Boolean?, Int, Any> {
  override fun invoke(p1: Boolean?, p2: Int): Any = ReceiveMoneyAccountSelectFragmentObservers.onToggle(fragment, p1, p2)
}
