/*
 * Shows the account funding payment page by posting the view model's data to its URL in a web
 * view. Each page start is reported to the view model, which decides when the payment is finished.
 * Error events from the base events open an OK dialog. AccountFundingSuccess navigates to the
 * dashboard container, and back simply returns to the previous screen.
 */
package app.com.brd.ui.outside.ssdob.mobileaccount.fundyouraccount.webview

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import app.com.brd.R
import app.com.brd.databinding.FragmentAccountFundingWebviewBinding
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigate
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.show

/**
 * Account funding's payment page: posts the transaction to the funding URL in a web view; when the page reaches the
 * payment URL the view model finalizes the payment, and its success leads to the dashboard.
 */
class AccountFundingWebviewFragment : BaseFragmentWithVm<AccountFundingWebviewViewModel>(
    R.layout.fragment_account_funding_webview,
    AccountFundingWebviewViewModel::class.java
) {
    private var _binding: FragmentAccountFundingWebviewBinding? = null
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentAccountFundingWebviewBinding.bind(view)
        binding.webView.apply {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // Every main-frame page start passes its URL, which may be null, to the view
                    // model.
                    getViewModel.onPageStarted(url)
                }
            }
            // The client is set before postUrl, so the start of the first page is reported as
            // well.
            postUrl(getViewModel.url, getViewModel.getPostData())
        }
        launchWhenStarted {
            getViewModel.baseEvents.collect { event ->
                if (event is BaseViewModel.BaseEvent.ShowErrorMessage) {
                    DialogBox.ok(event.msg).show(childFragmentManager)
                }
            }
        }
        launchWhenStarted {
            getViewModel.channel.collect { event ->
                when (event) {
                    AccountFundingWebviewViewModel.Events.AccountFundingSuccess -> navigate(id = R.id.dashboardFragmentContainer)
                }
            }
        }
        registerBackPress { navigateBack() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view is not kept. binding must not be read after this point.
        _binding = null
    }
}
