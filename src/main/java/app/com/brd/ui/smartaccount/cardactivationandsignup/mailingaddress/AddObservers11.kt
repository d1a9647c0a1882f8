package app.com.brd.ui.smartaccount.cardactivationandsignup.mailingaddress

import com.veldarex.shared.extensions.enable

/** Enables or disables the continue button of the mailing address screen. */
internal fun enableContinueButton(fragment: SAMailingAddressFragment, enabled: Boolean) {
    val btn = fragment.binding.componentContinue.btnContinue
    btn.enable(enabled)
}
