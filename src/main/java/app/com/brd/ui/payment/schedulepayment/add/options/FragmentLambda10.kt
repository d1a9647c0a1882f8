/*
 * Int callback object that forwards each position to the fragment's onPositionSelected.
 */
package app.com.brd.ui.payment.schedulepayment.add.options

class FragmentLambda10(val fragment: SchedulePaymentOptionFragment) : (Int) -> Unit {

    override fun invoke(position: Int) = fragment.onPositionSelected(position)
}
