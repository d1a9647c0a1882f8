/*
 * Loads the URL from the navigation arguments into a web view with JavaScript enabled, and after
 * each page finishes it asks the view model to check that page. The view model answers through two
 * LiveData flags, one that finishes the activity and one that goes back. It also sends two flows,
 * collected while the fragment is started: its own events and base events that show error
 * messages. The back press and the header arrow both go back. The binding exists only between
 * onViewCreated and onDestroyView.
 */
package app.com.brd.ui.accountopening.webview

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavArgsLazy
import app.com.brd.R
import app.com.brd.databinding.FragmentSaWebviewBinding
import com.veldarex.shared.base.fragment.BaseFragment
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener

/**
 * Account opening: the page named by the guidelines runs in a web view; the view model reads the page's verification
 * fields when it has loaded, and goes on to the fingerprint scan, back, or out of the activity.
 */
class MAWebViewFragment : BaseFragment(R.layout.fragment_sa_webview) {

    private val owner = lazy(LazyThreadSafetyMode.NONE, ViewModelOwnerProducer(FragmentSelfProducer(this)))
    private val viewModel: WebViewViewModel by ViewModelLazy(
        WebViewViewModel::class, ViewModelStoreProducer(owner), ViewModelFactoryProducer(this, owner), CreationExtrasProducer(null, owner)
    )
    private val args: MAWebViewFragmentArgs by NavArgsLazy(MAWebViewFragmentArgs::class, NavArgsLookup(this))

    private var _binding: FragmentSaWebviewBinding? = null
    /**
     * Throws if read outside the view's lifetime, because onDestroyView clears the backing field.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentSaWebviewBinding.bind(view)
        registerBackPress { navigateBack() }
        binding.componentTopHeader.arrowBack.setSingleClickListener { navigateBack() }

        // Only a true value acts; false or null leave the screen as it is.
        viewModel.shouldFinishActivity.observe(viewLifecycleOwner, ObserverAdapter { if (it == true) requireActivity().finish() })
        viewModel.navigateBackEvent.observe(viewLifecycleOwner, ObserverAdapter { if (it == true) navigateBack() })
        launchWhenStarted { viewModel.events.collect(NavigateToBmvCollector(this@MAWebViewFragment)) }
        launchWhenStarted { viewModel.baseEvents.collect(ErrorMessageCollector(this@MAWebViewFragment)) }

        binding.webView.apply {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                // Runs for every page that finishes loading, later ones included, so the check can
                // run more than once for each visit.
                override fun onPageFinished(view: WebView, url: String?) {
                    viewModel.checkHiddenFieldMukkammal(view)
                }
            }
            // Loading starts only after the client is set, so the finish of the first page is seen
            // too.
            loadUrl(args.url)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
