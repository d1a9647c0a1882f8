/*
 * A two-argument callback that takes a chooser's validity flag and selected position and applies
 * the same view and button updates as AddObservers4Lambda's updateButtons, using the binding and
 * fragment it was constructed with.
 */
package com.veldarex.payanyone.presentation.pay

import com.veldarex.payanyone.databinding.PaFragmentPayAnyonePayBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.visibility
import com.veldarex.shared.extensions.visible
import kotlin.jvm.functions.Function2

internal class AddObservers5Lambda(val binding: PaFragmentPayAnyonePayBinding, private val fragment: PayAnyonePayFragment) : Function2<Boolean, Int, Unit> {

    /**
     * The arguments are forwarded unchanged together with the stored binding and fragment.
     */
    override fun invoke(isValidState: Boolean, itemSelectedPosition: Int) {
        updateButtons(binding, fragment, isValidState, itemSelectedPosition)
    }

    private fun updateButtons(binding: PaFragmentPayAnyonePayBinding, fragment: PayAnyonePayFragment, isValidState: Boolean, itemSelectedPosition: Int) {
        binding.groupPurposeAndRelation.visibility(!isValidState)
        // The relation selector is toggled only when relations exist.
        if (fragment.viewModel.relations.value.isNotEmpty()) {
            binding.componentSelectRelation.root.visibility(!isValidState)
        }
        // Storing the position here makes it available when a chooser is rebuilt.
        fragment.viewModel.selectedPurposeItemPosition.value = itemSelectedPosition
        if (!isValidState) {
            // False adds the disabled animation; in both branches the button stays visible.
            if (fragment.viewModel.isPurposeAndRelationSelected()) {
                binding.componentContinue.btnContinue.visible()
            } else {
                binding.componentContinue.btnContinue.visible()
                fragment.buildIn(AnimModel(view = binding.componentContinue.btnContinue, animType = ComponentAnimation.BOTTOM_BUTTON_DISABLED))
            }
        } else {
            binding.componentContinue.btnContinue.gone()
        }
    }
}
