/*
 * Runs a donation payment screen where the user picks a paying account and then an organization
 * from a list supplied by the view model, and continues with the Next button. Both choosers write
 * their positions into view model state, and each chooser is set from that state after it is
 * built. Three coroutines collect view model flows while the fragment is started: one for form
 * validity, one for the chosen organization and one for screen events. Entry and exit animations
 * run over the same headings and cards.
 */
package app.com.brd.ui.digitaltransaction.impact.paydonation

import app.com.brd.R
import app.com.brd.databinding.FragmentPayDonationsBinding
import app.com.brd.ui.components.chooser.AccountChooserComponent
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.components.SingleItemChooserComponent
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.extensions.visibility
import org.koin.androidx.viewmodel.ext.android.viewModel

class PayDonationsFragment : BaseFragmentVBDIBP<FragmentPayDonationsBinding,PayDonationsViewModel>(FragmentPayDonationsBinding::inflate) {

    override val viewModel: PayDonationsViewModel by viewModel()

    /**
     * Stays null until donations first emits, then is rebuilt on every emission.
     */
    var component: SingleItemChooserComponent? = null

    override fun onViewReady() {
        setBottomNavSelection(0)
        hideGenericButton()

        showTitleSubtitle(getString(viewModel.donationType.getTitleStringID()).toTitleCase())

        // Runs before the account chooser is built.
        TempAccount.setWithDefaultAccount()

        binding.selectAccountLayout.apply {
            val c = AccountChooserComponent(
                this,
            ) { isExpanded, position ->
                position?.let {
                    // Only a non-null position is stored, so a callback without a position keeps
                    // the earlier account choice.
                    viewModel.selectedAccountPosition.value = it
                }
                // Hides binding.group while the account list is expanded and shows it again when
                // the list collapses.
                binding.group.visibility(!isExpanded)
            }

            // Sets the chooser from the view model's stored position, so it shows the same account
            // whenever the view is rebuilt.
            c.setSelectedValue(viewModel.selectedAccountPosition.value)

        }

        binding.componentContinue.btnContinue.apply {
            text = getString(R.string.next)
            setSingleClickListener {
                // Validation is not checked here; the button state comes from isFormValid, which
                // is collected in addObservers.
                viewModel.onContinueClick()
            }
        }

        // Views are passed in screen order, from heading to bottom button.
        buildIn(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(binding.payFrom.root, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.payTo.root, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.selectAccountLayout.root, ComponentAnimation.CARD),
            AnimModel(binding.layoutItemSelection.root, ComponentAnimation.CARD),
            AnimModel(binding.componentContinue.root, ComponentAnimation.BOTTOM_BUTTON),
        )

        addObservers()
    }

    private fun addObservers() {
        viewModel.donations.observe(viewLifecycleOwner) {
            // Every list update replaces the previous component with a new chooser built from the
            // new items.
            component = SingleItemChooserComponent(
                binding = binding.layoutItemSelection,
                title = getString(R.string.select_organization),
                subtitle = getString(R.string.organization),
                icon = R.drawable.ic_donations_selection,
                items = it!!,
                actionState = { isExpanded, position -> PayDonationsFragmentExternalSyntheticLambda3(this).invoke(isExpanded, position) })

            // Runs after the new component is built, so the stored organization choice carries
            // over to the new list.
            component?.setSelectedValue(viewModel.selectedItemPosition.value)
        }


        // Each collector runs in its own launchWhenStarted block, so the three flows are collected
        // side by side.
        launchWhenStarted {
            viewModel.isFormValid().collect(ButtonStateCollector(this@PayDonationsFragment))
        }

        launchWhenStarted {
            viewModel.selectedItemPosition.collect(ChooserSelectionCollector(this@PayDonationsFragment))
        }

        launchWhenStarted {
            viewModel.payDonationsEvents.collect(PayDonationEventCollector(this@PayDonationsFragment))
        }
    }

    override fun buildOutAnimation(isBackPressed: Boolean, action: () -> Unit) {
        // Animation runs only when isBackPressed is true, and onFinished receives the caller's
        // action.
        buildOut(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(binding.payFrom.root, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.payTo.root, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.selectAccountLayout.root, ComponentAnimation.CARD),
            AnimModel(binding.layoutItemSelection.root, ComponentAnimation.CARD),
            AnimModel(binding.componentContinue.root, ComponentAnimation.CARD),
            animate = isBackPressed, onFinished = action)
    }

    override fun onBackPress() {
        buildOutAnimation {
            // Navigation happens inside the finish callback, so the screen leaves only after the
            // exit animation.
            navigateBack()
        }
    }

    companion object {
        /**
         * Stores the chosen organization position in the view model and hides groupCompany while
         * the organization list is expanded.
         */
        internal fun onItemSelected(fragment: PayDonationsFragment, isExpanded: Boolean, position: Int) {
            fragment.viewModel.selectedItemPosition.value = position
            fragment.binding.groupCompany.visibility(!isExpanded)
        }
    }
}
