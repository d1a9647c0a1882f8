/*
 * Shows a purpose chooser on the voice-command review-payment screen when a non-empty list of
 * purposes arrives, and reacts to selections in it. invoke makes the purpose component visible and
 * defers setup until that view has rendered. showPurposeChooser then builds a
 * SingleItemChooserComponent, preselecting the position stored in the fragment's view model.
 * PurposeSelectedCallback writes each selection back to that same view-model field and toggles the
 * review layout and continue-panel widgets.
 */
package com.veldarex.payanyone.presentation.voice_reviewpayment

import com.veldarex.payanyone.R
import com.veldarex.payanyone.databinding.PaFragmentReviewPaymentVoiceCommandBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.components.SingleItemChooserComponent
import com.veldarex.shared.databinding.LayoutItemSelectionBinding
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.doOnRender
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.isInValidState
import com.veldarex.shared.extensions.visible

internal class ReviewPaymentObserverCollector(private val owner: ReviewPaymentVoiceCommandFragment) {
    operator fun invoke(names: List<String>) {
        // An empty list leaves the purpose component in whatever visibility it already had and
        // installs no render callback.
        if (names.isNotEmpty()) {
            val binding: PaFragmentReviewPaymentVoiceCommandBinding = owner.binding
            binding.componentSelectPurpose.visible()

            // The chooser is set up once the selection view has been rendered
            binding.componentSelectPurpose.doOnRender {
                showPurposeChooser(owner, names, binding, it)
            }
        }
    }

    private fun showPurposeChooser(
        fragment: ReviewPaymentVoiceCommandFragment,
        purposes: List<String>,
        binding: PaFragmentReviewPaymentVoiceCommandBinding,
        itemBinding: LayoutItemSelectionBinding?,
    ) {
        // Setup is skipped when the fragment fails isInValidState at render time, so no chooser or
        // callback is created in that case.
        if (fragment.isInValidState()) {
            SingleItemChooserComponent(
                binding = itemBinding!!,
                title = fragment.getString(R.string.select_purpose_vc),
                subtitle = fragment.getString(R.string.purpose_vc),
                canSearch = false,
                items = purposes,
                actionState = PurposeSelectedCallback(
                    fragment = fragment,
                    binding = binding
                )
            ).setSelectedValue(
                fragment.viewModel.selectedPurposeItemPosition.value
            )
        }
    }

    class PurposeSelectedCallback internal constructor(
        private val fragment: ReviewPaymentVoiceCommandFragment,
        private val binding: PaFragmentReviewPaymentVoiceCommandBinding
    ) : (Boolean, Int) -> Unit {
        override fun invoke(isFromUser: Boolean, position: Int) {
            // The position is stored before any visibility change, and showPurposeChooser reads
            // this same field as the preselected value when it builds the chooser.
            fragment.viewModel.selectedPurposeItemPosition.value = position
            val continueButton = binding.componentContinue.btnContinue
            // A selection made by the user hides the review layout and every continue-panel view;
            // a call with isFromUser false shows them all again.
            if (isFromUser) {
                continueButton.gone()
                binding.reviewPaymentLayout.root.gone()
                binding.componentContinue.lblInfo.gone()
                binding.componentContinue.tvCharges.gone()
                binding.componentContinue.viewBg.gone()
                (binding.componentContinue.totalAmount).gone()
                (binding.componentContinue.ccy).gone()
            } else {
                binding.reviewPaymentLayout.root.visible()
                binding.componentContinue.lblInfo.visible()
                binding.componentContinue.tvCharges.visible()
                binding.componentContinue.totalAmount.visible()
                binding.componentContinue.ccy.visible()
                binding.componentContinue.viewBg.visible()
                binding.componentContinue.btnContinue.visible()
                // The bottom-button animation runs only in the non-user branch, after btnContinue
                // has been made visible.
                fragment.buildIn(
                    AnimModel(
                        binding.componentContinue.btnContinue,
                        ComponentAnimation.BOTTOM_BUTTON
                    )
                )
            }
        }
    }
}
