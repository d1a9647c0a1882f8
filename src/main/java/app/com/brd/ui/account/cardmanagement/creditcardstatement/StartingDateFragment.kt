/*
 * Shows a screen where the user picks a statement month for a credit card. onViewReady sets the
 * title, the continue button and the entry animations, then registers observers on the view model.
 * When the month list arrives, a chooser is built over binding.component, and after its animation
 * the button's enabled state follows the form-validity flow. Pressing continue calls the view
 * model. A DateAndCard event from startingDateEvents then runs the exit animation and navigates to
 * the email step with the card model and date.
 */
package app.com.brd.ui.account.cardmanagement.creditcardstatement

import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentStartingDateBinding
import app.com.brd.utils.extensions.isEnabled
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.components.SingleItemChooserComponent
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.getSubHeading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.visible
import com.veldarex.shared.extensions.visibility
import org.koin.androidx.viewmodel.ext.android.viewModel

class StartingDateFragment :
    BaseFragmentVBDIBP<FragmentStartingDateBinding, StartingDateViewModel>(
        FragmentStartingDateBinding::inflate
    ) {

    override val viewModel: StartingDateViewModel by viewModel()

    override fun onViewReady() {
        setBottomNavSelection(0)
        showTitleSubtitle(getString(R.string.credit_card_bill_statement), getString(R.string.you_can_download_bill_statement))
        val button = binding.componentContinue.btnContinue
        button.text = getString(R.string.next)
        // The click only tells the view model to proceed. Navigation happens later, when the
        // DateAndCard event is collected in addObservers.
        button.setSingleClickListener {
            viewModel.onProceedNext()
        }

        buildIn(AnimModel(getHeading(), ComponentAnimation.HEADING), AnimModel(getSubHeading(), ComponentAnimation.SUB_HEADING), AnimModel(button, ComponentAnimation.BOTTOM_BUTTON), AnimModel(binding.component.root, ComponentAnimation.CARD))
        setDatePicker()
        // Observers are registered after the views and animations are set up, because their
        // callbacks write into binding.component and componentContinue.
        addObservers()
    }

    private fun setDatePicker() {
    }

    private fun addObservers() {
        launchWhenStarted {
            viewModel.startingDateEvents.collect { event ->
                when (event) {
                    is StartingDateViewModel.StartingDateEvents.DateAndCard -> {
                        // Navigation runs in the completion callback, so the screen finishes
                        // animating out before the email destination receives event.model and
                        // event.date.
                        buildOutAnimation(true) {
                            val action = StartingDateFragmentDirections.actionStartingDateFragmentToEmailFragment(event.model, event.date)
                            findNavController().navigate(action)
                        }
                    }
                }
            }
        }

        // Each emission of monthslist builds a new chooser on the same binding.component and
        // restores selectedItemPosition, so a redelivered list keeps the user's earlier choice.
        viewModel.monthslist.observe(viewLifecycleOwner) {
            SingleItemChooserComponent(
                binding.component,
                getString(R.string.select_statement_date),
                getString(R.string.select_statement_date),
                items = it,
            ) { isOpen, selectedIndex ->
                viewModel.selectedItemPosition.value = selectedIndex
                // The continue area is hidden while the chooser is open. On close it reappears,
                // with its enabled state taken from btnState.
                binding.componentContinue.root.visibility(!isOpen)
                binding.componentContinue.btnContinue.isEnabled(viewModel.btnState)
            }.setSelectedValue(viewModel.selectedItemPosition.value)

            binding.componentContinue.root.visible()
            // Validity collection starts only after this animation ends. Because this block runs
            // on every list emission, each emission starts another collector.
            buildIn(AnimModel(binding.component.root, ComponentAnimation.CARD), AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON)) {
                launchWhenStarted {
                    viewModel.isFormValid().collect { isValuaded ->
                        binding.componentContinue.btnContinue.isEnabled(isValuaded)
                    }
                }
            }
        }
    }

    /**
     * Both forward and back navigation use this. It animates the heading, subheading and whole
     * root out, then calls completed.
     */
    override fun buildOutAnimation(animated: Boolean, completed: () -> Unit) {
        buildOut(AnimModel(getHeading(), ComponentAnimation.HEADING), AnimModel(getSubHeading(), ComponentAnimation.SUB_HEADING), AnimModel(binding.root, ComponentAnimation.CARD),
            animate = animated, onFinished = completed)
    }

    override fun onBackPress() {
        // Leaving the screen also waits for the exit animation to finish.
        buildOutAnimation {
            this.navigateBack()
        }
    }
}
