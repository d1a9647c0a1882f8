/*
 * Screen that passes the amount and comment the user enters to its view model and reacts to the
 * events the view model sends back. A continue click hands the AmountComment to
 * onAmountCommentResult. The view model then emits either a navigation event carrying a model for
 * the summary screen or an error message, which is shown in an OK dialog.
 */
package app.com.brd.ui.account.cardmanagement.request.virtualwiz.amountcomment

import androidx.navigation.fragment.findNavController
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.base.baseamountcomment.AmountCommentBaseFragment
import com.veldarex.shared.components.amountComment.AmountComment
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.collectLatest

class AmountCommentVirtualWizCardFragment : AmountCommentBaseFragment<AmountCommentVirtualWizCardViewModel>(
	AmountCommentVirtualWizCardViewModel::class.java,
) {

	override fun onGetReady() {
		launchWhenStarted {
			// collectLatest cancels unfinished handling of an earlier event when a newer one
			// arrives.
			getViewModel.event.collectLatest {
				when (it) {
					is AmountCommentVirtualWizCardViewModel.Event.NavigateToSummaryScreen -> {
						val request =
						    AmountCommentVirtualWizCardFragmentDirections.actionAmountCommentVirtualWizCardFragmentToSummaryFragment(it.model)

						// Navigation runs only inside the callback given to buildOutAnimation, not
						// right away.
						buildOutAnimation(true) {
							findNavController().navigate(request)
						}
					}
					is AmountCommentVirtualWizCardViewModel.Event.ShowErrorMessage -> {
						// The dialog's callback is empty, so pressing OK starts no further action
						// from this screen.
						DialogBox.ok(
							it.msg
						) {}.show(childFragmentManager)
					}
				}
			    
			}
		}
	}

	override fun onContinueClick(amountComment: AmountComment) {
		getViewModel.onAmountCommentResult(amountComment)
	}
}
