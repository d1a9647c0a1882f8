/*
 * Shows a credit-card request for confirmation and sends it. The view model's data fills the card
 * and employment types. TempAccount supplies the holder's name, shown twice, and the default
 * account number. The date is today's, taken again on each emission. Continue hands the request to
 * the view model. Its UI state then opens either an error box or the success dialog, whose done
 * action moves to the dashboard.
 */
package app.com.brd.ui.account.cardmanagement.requestcreditcard.review

import android.os.Bundle
import android.view.View
import app.com.brd.R
import app.com.brd.databinding.FragmentReviewCreditCardRequestBinding
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.currentDate
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigate
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle

/**
 * The credit-card request's review, on its binding: the card type and employment that the earlier steps chose, from the
 * account in use; continue sends the request and shows its success dialog, whose done returns to the dashboard.
 */
class ReviewCreditCardRequestFragment : BaseFragmentWithVm<ReviewCreditCardRequestViewModel>(
    R.layout.fragment_review_credit_card_request,
    ReviewCreditCardRequestViewModel::class.java
) {

    /**
     * Set in onViewCreated and cleared in onDestroyView; reading binding outside that span throws.
     */
    private var _binding: FragmentReviewCreditCardRequestBinding? = null
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentReviewCreditCardRequestBinding.bind(view)
        showTitleSubtitle(getString(R.string.review))
        // Observed with the view lifecycle, so updates stop once the view is destroyed.
        getViewModel.data.observe(viewLifecycleOwner) { data ->
            with(binding) {
                payFromName.text = TempAccount.accountHolderName
                nameOnCard.text = TempAccount.accountHolderName
                accountNumber.text = TempAccount.accountNumberDefault
                cardType.text = data.cardType
                employmentType.text = data.employmentType
                transactionDate.text = currentDate()
            }
        }
        binding.componentContinue.btnContinue.setSingleClickListener { getViewModel.requestNewCreditCard() }
        launchWhenStarted {
            // Each state opens one dialog on the child fragment manager; the success dialog's
            // callback runs when the user taps done or close.
            getViewModel.uiState.collect { state ->
                when (state) {
                    is ReviewCreditCardRequestViewModel.UIState.ShowError ->
                        DialogBox.ok(msg = state.msg) {}.show(childFragmentManager)
                    is ReviewCreditCardRequestViewModel.UIState.ShowSuccessDialog ->
                        CreditCardSuccessDialogFragment.display(state.model) {
                            navigate(R.id.dashboardFragmentContainer)
                        }.show(childFragmentManager, null)
                }
            }
        }
        // Back leaves this screen for the previous step.
        registerBackPress { navigateBack() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held while the fragment itself lives on.
        _binding = null
    }
}
