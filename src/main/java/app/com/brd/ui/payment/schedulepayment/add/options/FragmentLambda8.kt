/*
 * Int callback object that forwards each position to the fragment's onItemSelected.
 */
package app.com.brd.ui.payment.schedulepayment.add.options

class FragmentLambda8(val fragment: SchedulePaymentOptionFragment) : (Int) -> Unit {

    override fun invoke(position: Int) = fragment.onItemSelected(position)
}
