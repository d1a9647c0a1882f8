package app.com.brd.ui.payment.qrcodepay.receive.accountselect

/**
 * Forwards the observed value to [ReceiveMoneyAccountSelectFragmentObservers.onStepChanged].
 */
class ObserverLambda0(val fragment: ReceiveMoneyAccountSelectFragment) : Function1<Int, Any> {
  override fun invoke(p1: Int): Any = ReceiveMoneyAccountSelectFragmentObservers.onStepChanged(fragment, p1)
}
