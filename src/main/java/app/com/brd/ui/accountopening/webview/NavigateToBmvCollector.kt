/*
 * Handles CNIC verification events from the web view view model by navigating the fragment's nav
 * controller along the generated action to the BMV scan fragment.
 */
package app.com.brd.ui.accountopening.webview

import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.FlowCollector

class NavigateToBmvCollector(private val fragment: MAWebViewFragment) : FlowCollector<WebViewViewModel.VerifyCNICEvent> {
    /**
     * As an expression body, when must be exhaustive over VerifyCNICEvent, so each new event type
     * needs its own branch here.
     */
    override suspend fun emit(value: WebViewViewModel.VerifyCNICEvent) = when(value) {
        is WebViewViewModel.VerifyCNICEvent.NavigateToBMVScan -> fragment.findNavController().navigate(
            MAWebViewFragmentDirections.actionMAWebViewFragmentToMaBMVFragment()
        )
    }

}
