/*
 * Collects the amount for a digital cheque deposit and hands it to the view model. The view
 * model's events are routed through AmountCommentEventsCollector.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.amountcomment

import androidx.activity.result.contract.ActivityResultContracts
import com.veldarex.shared.base.baseamountcomment.AmountCommentBaseFragment
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.extensions.launchWhenStarted

class AmountCommentDigitalChequeFragment : AmountCommentBaseFragment<AmountCommentDigitalChequeViewModel>(
    AmountCommentDigitalChequeViewModel::class.java,
) {

    /**
     * The last amount submitted, kept so that a granted camera permission can resubmit it.
     */
    private var amountComment: AmountComment? = null

    // Once the camera is allowed, the amount that asked for it goes on to the scan.
    val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) amountComment?.let { onContinueClick(it) }
    }

    override fun onGetReady() {
        launchWhenStarted {
            // Collected only while the fragment is started.
            getViewModel.events.collect(AmountCommentEventsCollector(this@AmountCommentDigitalChequeFragment))
        }
    }

    override fun onContinueClick(amountComment: AmountComment) {
        // Stored before the view model is told, so the permission callback can find it.
        this.amountComment = amountComment
        getViewModel.onAmountCommentResult(amountComment)
    }
}
