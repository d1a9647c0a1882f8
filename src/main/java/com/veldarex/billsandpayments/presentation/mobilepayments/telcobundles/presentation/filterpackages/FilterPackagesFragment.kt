/*
 * Shows a filter screen where the user picks one of two amount sort orders for telco bundles and
 * then confirms. The view model owns the selection: chip clicks send a TelcoBundles value to it,
 * its lastSelectedAmount flow drives which chip is highlighted, and its btnConEnableState flow
 * enables or disables the continue button. The continue button and the back press both call
 * continueClicked, and any value on bundleFilterEventChannels pops this fragment off the back
 * stack.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.presentation.filterpackages

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmentFilterPackagesBinding
import com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.domain.helper.MobileHelper.TelcoBundles
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.genericButton
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class FilterPackagesFragment :
    BaseFragmentVBDIBP<FragmentFilterPackagesBinding, FilterPackagesVM>(
        FragmentFilterPackagesBinding::inflate
    ) {

    override val viewModel: FilterPackagesVM by viewModel()

    /** For controlling the state of bottomNavView*/
    private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()

    override fun onViewReady() {
        showTitleSubtitle(getString(R.string.filters))

        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)

        /** Hide buttons here */
        binding.apply {
            // Runs inside binding.apply, so the screen's generic button is hidden before the
            // heading build-in animation starts.
            hideGenericButton()
        }

        binding.apply {

            buildIn(AnimModel(heading, ComponentAnimation.HEADING))

            componentContinue.btnContinue.setSingleClickListener {
                viewModel.continueClicked()
            }

            /** handle all buttons click here */
            buttonClick()

            // Collection starts from onViewReady, so it runs for each view creation rather than
            // once per fragment instance.
            addEventObserver()
            amountSelectedBackground()
        }
    }

    private fun buttonClick() {
        /** handle all buttons click here */
        binding.apply {
            // Each chip maps to the TelcoBundles value it sends to the view model; a new sort
            // option needs an entry here, in chipList and in the when branch that highlights
            // chips.
            val bundleMap = mapOf(
                amountLowToHighChip to TelcoBundles.AMOUNT_LOW_HIGH.value,
                amountHighToLowChip to TelcoBundles.AMOUNT_HIGH_LOW.value,
            )
            for ((button, amount) in bundleMap) {
                button.setSingleClickListener { viewModel.amountClicked(amount) }
            }
        }
    }

    private fun addEventObserver() {
        launchWhenStarted {
            // The emitted value is ignored; any emission closes the screen.
            viewModel.bundleFilterEventChannels.collectLatest {
                findNavController().popBackStack()
            }
        }
    }

    fun amountSelectedBackground() {
        repeatWhenStarted {
            viewModel.btnConEnableState.collectLatest { enabled ->
                binding.componentContinue.btnContinue.isEnabled = enabled
            }
        }

        binding.apply {
            val chipList = listOf(
                amountLowToHighChip,
                amountHighToLowChip,
            )
            // The chips are reset to the unselected colours when collection starts, then the
            // current amount highlights its matching chip.
            repeatWhenStarted {
                chipList.forEach { resetButton(it) }
                viewModel.lastSelectedAmount.collectLatest { amount ->
                    when (amount) {
                        TelcoBundles.AMOUNT_LOW_HIGH.value -> highlightButton(amountLowToHighChip)
                        TelcoBundles.AMOUNT_HIGH_LOW.value -> highlightButton(amountHighToLowChip)
                    }
                }
            }
        }
    }

    /**
     * requireContext throws if the fragment is not attached, so this and resetButton must only run
     * while the view is alive.
     */
    fun highlightButton(button: MaterialButton) {
        button.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.mountain_meadow))
        button.setTextColor(ContextCompat.getColor(requireContext(), R.color.force_white))
    }

    private fun resetButton(button: MaterialButton) {
        button.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.concrete))
        button.setTextColor(ContextCompat.getColor(requireContext(), R.color.woodsmoke))
    }

    /**
     * Animates out the heading, generic button, amount card and continue button together, and
     * passes onEnd through as the completion callback.
     */
    override fun buildOutAnimation(animate: Boolean, onEnd: () -> Unit) {
        buildOut(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(genericButton, ComponentAnimation.GEN_BUTTON),
            AnimModel(binding.bundleAmountCard, ComponentAnimation.CARD),
            AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.CARD),
            onFinished = onEnd, animate = animate
        )
    }

    override fun onBackPress() {
        // Back press takes the same path as the continue button, so leaving the screen depends on
        // the view model emitting on bundleFilterEventChannels rather than on a direct pop here.
        viewModel.continueClicked()
    }
}
