package app.com.brd.ui.sidemenu.settings.myalerts.myemailaddresses

import com.veldarex.shared.extensions.navigateBack

/** Navigates back from the bound list-of-email-addresses fragment. */
internal class OnViewCreatedSixFunction(private val receiver: Any) : () -> Unit {

    override fun invoke() {
        (receiver as ListOfEmailAddressesFragment).navigateBack()
    }
}
