/*
 * Int callback object that forwards each position to the fragment's onItemClicked.
 */
package app.com.brd.ui.payment.schedulepayment.add.options

class FragmentLambda9(val fragment: SchedulePaymentOptionFragment) : (Int) -> Unit {

    override fun invoke(position: Int) = fragment.onItemClicked(position)
}
