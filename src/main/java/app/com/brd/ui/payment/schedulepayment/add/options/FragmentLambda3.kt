/*
 * Callback object forwarding a nullable flag and a position, unchanged, to the fragment's
 * onToggleAt.
 */
package app.com.brd.ui.payment.schedulepayment.add.options

class FragmentLambda3(val fragment: SchedulePaymentOptionFragment) : (Boolean?, Int) -> Unit {

    override fun invoke(isExpanded: Boolean?, position: Int) = fragment.onToggleAt(isExpanded, position)
}
