package app.com.brd.ui.account.wealthmanagementmain.verifydetails

import android.os.Bundle
import androidx.navigation.NavDirections
import app.com.brd.R
import app.com.brd.ui.account.wealthmanagementmain.webview.IPSWebViewFragmentArgs

/**
 * The verify-details step opens the terms in the IPS web view. Written from its caller; the bundle is the one
 * that IPSWebViewFragmentArgs makes, so its key is the one that the web view reads.
 */
class VerifyDetailsFragmentDirections private constructor() {

    private data class ActionVerifyDetailFragmentToIpsWebViewFragment(val fileName: String) : NavDirections {
        override val actionId: Int = R.id.action_verifyDetailFragment_to_ipsWebViewFragment

        override val arguments: Bundle
            get() = IPSWebViewFragmentArgs(fileName).toBundle()
    }

    companion object {
        fun actionVerifyDetailFragmentToIpsWebViewFragment(fileName: String): NavDirections =
            ActionVerifyDetailFragmentToIpsWebViewFragment(fileName)
    }
}
