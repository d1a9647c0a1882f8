package app.com.brd.ui.digitaltransaction.impact.paydonation

import app.com.brd.R
import app.com.brd.databinding.FragmentPayDonationsBinding
import app.com.brd.ui.components.chooser.AccountChooserComponent
import app.com.brd.ui.digitaltransaction.customModel.getTitleStringID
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

    var component: SingleItemChooserComponent? = null

    override fun onViewReady() {
        setBottomNavSelection(position = 0)
        hideGenericButton()

        showTitleSubtitle(heading = getString(viewModel.donationType.getTitleStringID()).toTitleCase())

        TempAccount.setWithDefaultAccount()

        binding.selectAccountLayout.apply {
            val c = AccountChooserComponent(
                selectAccountLayout = this,
            ) { isExpanded, position ->
                position?.let {
                    viewModel.selectedAccountPosition.value = it
                }
                binding.group.visibility(!isExpanded)
            }

            c.setSelectedValue(viewModel.selectedAccountPosition.value)

        }

        binding.componentContinue.btnContinue.apply {
            text = getString(R.string.next)
            setSingleClickListener {
                viewModel.onContinueClick()
            }
        }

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
            component = SingleItemChooserComponent(
                selectionInclude = binding.layoutItemSelection,
                heading = getString(R.string.select_organization),
                hintTitle = getString(R.string.organization),
                icon = R.drawable.ic_donations_selection,
                listItems = it!!,
                onItemSelect = { isExpanded, position ->
                    viewModel.selectedItemPosition.value = position
                    binding.groupCompany.visibility(!isExpanded)
                })

            component?.setSelectedValue(viewModel.selectedItemPosition.value)
        }


        launchWhenStarted {
            viewModel.isFormValid().collect { isFormValid ->

            }
        }

        launchWhenStarted {
            viewModel.selectedItemPosition.collect {
            }
        }

        launchWhenStarted {
            viewModel.payDonationsEvents.collect {

            }
        }
    }

    override fun buildOutAnimation(isBackPressed: Boolean, action: () -> Unit) {
        buildOut(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(binding.payFrom.root, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.payTo.root, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.selectAccountLayout.root, ComponentAnimation.CARD),
            AnimModel(binding.layoutItemSelection.root, ComponentAnimation.CARD),
            AnimModel(binding.componentContinue.root, ComponentAnimation.CARD),
            isBackPressed = isBackPressed, action = action)
    }

    override fun onBackPress() {
        buildOutAnimation {
            super.onBackPress()
        }
    }
}
