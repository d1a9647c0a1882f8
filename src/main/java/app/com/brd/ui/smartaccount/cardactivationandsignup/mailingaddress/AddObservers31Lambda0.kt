/*
 * Wraps the fragment as a two-argument callback forwarding the nullable selection flag and
 * position to AddObservers31.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.mailingaddress

class AddObservers31Lambda0(val fragment: SAMailingAddressFragment) : Function2<Boolean?, Int, Unit> {

    override operator fun invoke(isSelected: Boolean?, position: Int) {
        AddObservers31.`invoke$lambda$0`(fragment, isSelected, position)
    }
}
