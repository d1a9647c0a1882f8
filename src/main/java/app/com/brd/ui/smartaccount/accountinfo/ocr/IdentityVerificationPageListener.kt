/*
 * Reacts to page-load events from an IdentityWebView by cancelling the activity's pending timeout
 * callback on the binding root; on failure it also shows the activity's default error.
 */
package app.com.brd.ui.smartaccount.accountinfo.ocr

import app.com.brd.databinding.ActivityOcrBinding

class IdentityVerificationPageListener(
    private val binding: ActivityOcrBinding,
    private val activity: IdentityVerificationActivity,
) : IdentityWebView.OnPageLoadedListener {
    override fun onPageLoaded() {
        binding.root.removeCallbacks(activity.timeoutRunnable)
    }

    override fun onPageLoadingFailed() {
        binding.root.removeCallbacks(activity.timeoutRunnable)
        activity.showDefaultError()
    }
}
