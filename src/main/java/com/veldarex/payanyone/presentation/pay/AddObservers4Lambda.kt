/*
 * Handles a list of purpose strings: when it is non-empty, it shows the purpose selector and, once
 * that view has rendered, builds a single-item chooser over the strings with the view model's
 * stored position preselected. Each choice the chooser reports goes through onPurposeChanged to
 * updateButtons. updateButtons works on the fragment's binding and view model: it toggles the
 * purpose/relation views from the validity flag, stores the chosen position, and shows, animates
 * or hides the continue button.
 */
package com.veldarex.payanyone.presentation.pay

import com.veldarex.payanyone.R
import com.veldarex.payanyone.databinding.PaFragmentPayAnyonePayBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.components.SingleItemChooserComponent
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.doOnRender
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.isInValidState
import com.veldarex.shared.extensions.visibility
import com.veldarex.shared.extensions.visible

/**
 * It can be passed wherever a suspending (List<String>) -> Unit is expected, and it reads the
 * binding and view model through the fragment it holds.
 */
internal class AddObservers4Lambda(private val fragment: PayAnyonePayFragment) : suspend (List<String>) -> Unit {

    override suspend fun invoke(list: List<String>) {
        // An empty list does nothing, so the selector keeps whatever visibility it already had.
        if (list.isNotEmpty()) {
            val binding = fragment.binding
            val selectPurposeComponent = binding.componentSelectPurpose
            selectPurposeComponent.visible()
            selectPurposeComponent.doOnRender {
                // The fragment may have been detached before the view was rendered
                if (fragment.isInValidState()) {
                    SingleItemChooserComponent(
                        binding = it,
                        title = fragment.getString(R.string.select_purpose),
                        subtitle = fragment.getString(R.string.purpose),
                        canSearch = false,
                        items = list,
                        actionState = { isValidState, itemSelectedPosition ->
                            onPurposeChanged(
                                binding,
                                fragment,
                                isValidState,
                                itemSelectedPosition
                            )
                        })
                        .setSelectedValue(fragment.viewModel.selectedPurposeItemPosition.value)
                }
            }
        }
    }

    internal fun onPurposeChanged(
        binding: PaFragmentPayAnyonePayBinding,
        fragment: PayAnyonePayFragment,
        isValidState: Boolean,
        itemSelectedPosition: Int
    ) {
        updateButtons(binding, fragment, isValidState, itemSelectedPosition)
    }

    private fun updateButtons(
        binding: PaFragmentPayAnyonePayBinding,
        fragment: PayAnyonePayFragment,
        isValidState: Boolean,
        itemSelectedPosition: Int
    ) {
        // The views get the negation of isValidState: true passes false, which is also the case
        // where the button is hidden below.
        binding.groupPurposeAndRelation.visibility(!isValidState)
        // With no relations loaded, the relation selector's visibility is left unchanged.
        if (fragment.viewModel.relations.value.isNotEmpty()) {
            binding.componentSelectRelation.root.visibility(!isValidState)
        }
        fragment.viewModel.selectedPurposeItemPosition.value = itemSelectedPosition
        if (!isValidState) {
            // The button is made visible in both branches; the disabled-button animation runs only
            // when isPurposeAndRelationSelected() returns false.
            if (fragment.viewModel.isPurposeAndRelationSelected()) {
                binding.componentContinue.btnContinue.visible()
            } else {
                binding.componentContinue.btnContinue.visible()
                fragment.buildIn(
                    AnimModel(
                        view = binding.componentContinue.btnContinue,
                        animType = ComponentAnimation.BOTTOM_BUTTON_DISABLED
                    )
                )
            }
        } else {
            // A valid state hides the continue button entirely.
            binding.componentContinue.btnContinue.gone()
        }
    }
}
