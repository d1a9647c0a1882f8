/*
 * Forwards each (selected, position) callback to PayDonationsFragment.onItemSelected, together
 * with the held fragment.
 */
package app.com.brd.ui.digitaltransaction.impact.paydonation

class PayDonationsFragmentExternalSyntheticLambda3(val fragment: PayDonationsFragment) : Function2<Boolean, Int, Any?> {
    override fun invoke(selected: Boolean, position: Int): Any? {
        return PayDonationsFragment.onItemSelected(fragment, selected, position)
    }
}
