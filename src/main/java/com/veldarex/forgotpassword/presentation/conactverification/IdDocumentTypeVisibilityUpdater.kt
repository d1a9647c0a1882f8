/*
 * Matches the ID input layouts of a ContactVerificationFragment to a selected document-type
 * position, reading the fragment's binding and its view model's idDocumentTypes labels.
 */
package com.veldarex.forgotpassword.presentation.conactverification

import com.veldarex.shared.extensions.clear
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.visible

internal class IdDocumentTypeVisibilityUpdater(private val fragment: ContactVerificationFragment) {

    // Shows the inputs for the selected ID document type and clears the one that gets hidden
    fun update(position: Int) {
        val b = fragment.binding
        when (position) {
            // CNIC and mobile CNIC, positions 0 and 1, share one layout; the hint label comes from
            // idDocumentTypes at that same index.
            Companion.CNIC_POSITION, Companion.MOBILE_CNIC -> {
                b.receiverCnicIl.visible()
                b.mobileNumberIl.visible()
                b.passportIl.gone()
                b.passportNumber.clear()
                b.receiverCnicIl.hint = fragment.viewModel.idDocumentTypes[position]
            }

            Companion.PASSPORT_POSITION -> {
                b.receiverCnicIl.gone()
                b.mobileNumberIl.visible()
                b.passportIl.visible()
                b.receiverCnic.clear()
                b.passportIl.hint = fragment.viewModel.idDocumentTypes[position]
            }

            else -> {
                b.receiverCnicIl.gone()
                b.mobileNumberIl.gone()
                b.passportIl.gone()
            }
        }
    }

    /**
     * Selection positions matched by update; they must line up with the order of idDocumentTypes.
     */
    companion object {

        internal final val MOBILE_CNIC: Int = 1
        internal final val CNIC_POSITION: Int = 0
        internal final val PASSPORT_POSITION: Int = 2

    }

}
