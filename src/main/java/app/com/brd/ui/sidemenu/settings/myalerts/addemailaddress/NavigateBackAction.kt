package app.com.brd.ui.sidemenu.settings.myalerts.addemailaddress

import com.veldarex.shared.extensions.navigateBack

/** Navigates back from the [EmailFragment] passed as [receiver]. */
internal class NavigateBackAction(private val receiver: Any) : Function0<Unit> {
     override fun invoke() {
        (receiver as EmailFragment).navigateBack()
    }
}
