/*
 * Builds argument-free navigation directions from the certificates screen, wrapping fixed action
 * IDs in ActionOnlyNavDirections for a NavController to navigate with.
 */
package app.com.brd.ui.account.certificates.display

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.com.brd.R

/**
 * The private constructor leaves the companion functions as the only way to obtain directions.
 */
class CertificatesFragmentDirections private constructor() {
    companion object {
        fun actionCertificateFragmentToAccountMaintenanceFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_certificateFragment_to_accountMaintenanceFragment)
        }

        fun actionCertificateFragmentToAccountBalanceFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_certificateFragment_to_accountBalanceFragment)
        }
    }
}
