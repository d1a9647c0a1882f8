/*
 * Shows the review step of a mobile top-up before it is saved. On view ready it selects the
 * Payments tab, sets the title and subtitle, animates the screen in and fills the review card from
 * the view model's data. The Save button passes control to the view model, and its
 * reviewTopUpEvents are handed to ReviewTopUpEventsCollector inside launchWhenStarted. Both the
 * edit link and a back press play the build-out animation and navigate up from its end callback.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.mobiletopup.reviewadd

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.BnpFragmentReviewTopUpBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.initials
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class BNPReviewTopUpFragment :
    BaseFragmentVBDIBP<BnpFragmentReviewTopUpBinding, ReviewTopUpViewModel>(
        BnpFragmentReviewTopUpBinding::inflate
    ) {

    /**
     * Koin supplies this screen's own view model, while the shared view model below is scoped to
     * the activity.
     */
    override val viewModel: ReviewTopUpViewModel by viewModel()
    private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()


    override fun onViewReady() {
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        showTitleSubtitle(getString(R.string.confirm_details), getString(R.string.mobile_top_up))
        with(binding) {
            // The included continue button is reused here, so its label is overridden to Save.
            includeContinue.btnContinue.text = getString(R.string.save)

            includeContinue.btnContinue.setSingleClickListener {
                viewModel.onContinueClicked()
            }

            // Editing goes back to the previous screen rather than opening a new form.
            includeComponentReview.edit.setSingleClickListener {
                buildOutAnimation {
                    findNavController().navigateUp()
                }
            }

            buildIn(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                AnimModel(includeComponentReview.root, ComponentAnimation.CARD),
                AnimModel(includeContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON)
            )
        }

        addObservers()
    }

    private fun addObservers() {
        viewModel.apply {
            // Observing with viewLifecycleOwner ties updates to the view's life, not the
            // fragment's.
            data.observe(viewLifecycleOwner) {
                binding.includeComponentReview.apply {

                    // The nick fills both the payee name and the initials badge.
                    nameOfPayee.text = it.nick.toTitleCase()
                    consumerNumber.text = it.accountNumber
                    // A null companyName becomes an empty string before title casing.
                    payeeDetails.text = it.table.companyName.orEmpty().toTitleCase()
                    nameLetter.text = it.nick.initials()
                }

            }

            launchWhenStarted {
                // The collector receives this fragment as its argument.
                reviewTopUpEvents.collect(ReviewTopUpEventsCollector(this@BNPReviewTopUpFragment))
            }
        }
    }

    /**
     * The button leaves with the CARD animation, not the BOTTOM_BUTTON one used on entry.
     */
    override fun buildOutAnimation(animate: Boolean, onEnd: () -> Unit) {
        with(binding) {
            buildOut(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                AnimModel(includeComponentReview.root, ComponentAnimation.CARD),
                AnimModel(includeContinue.btnContinue, ComponentAnimation.CARD),
                animate = animate,
                onFinished = onEnd
            )

        }
    }

    /**
     * Back press runs the same exit as the edit link.
     */
    override fun onBackPress() {
        buildOutAnimation {
            findNavController().navigateUp()
        }
    }
}
