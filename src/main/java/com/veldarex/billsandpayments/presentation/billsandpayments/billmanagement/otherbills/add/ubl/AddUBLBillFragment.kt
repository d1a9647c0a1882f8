/*
 * Screen for adding a UBL bill. It copies the consumer number and nickname fields into view model
 * state, builds a bill chooser and, when the bill at position 1 is picked, a branch chooser, and
 * passes the continue tap to the view model. onViewReady sets the bottom-menu selection and title,
 * wires the inputs, runs the entry animation and then calls addObservers, which reacts to the view
 * model's bills and branches LiveData and collects its hint, form-validity and event flows. The
 * chooser actions write the chosen positions back to the view model and hide the form while a list
 * is expanded. Back press builds an exit animation from the same views.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.add.ubl

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.add.ubl.AddUBLBillViewModel.AddUBLBillEvent
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.components.SingleItemChooserComponent
import com.veldarex.shared.databinding.FragmentAddUblBillBinding
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.disableEmojis
import com.veldarex.shared.extensions.enable
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.visibility
import com.veldarex.shared.extensions.visible
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddUBLBillFragment :
    BaseFragmentVBDIBP<FragmentAddUblBillBinding, AddUBLBillViewModel>(FragmentAddUblBillBinding::inflate) {

    /**
     * Built lazily on first access through a provider object that receives this fragment, with the
     * other provider arguments passed as null.
     */
    override val viewModel: AddUBLBillViewModel by lazy(
        AddUBLBillFragmentViewModelProvider(this, null, AddUBLBillFragmentFragmentProvider(this), null, null)
    )
    /**
     * Scoped to the host activity, so the bottom-menu selection set here is shared state rather
     * than local to this screen.
     */
    private val mainActivitySharedViewModel by activityViewModels<MainActivitySharedViewModel>()

    override fun onViewReady() {
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        showTitleSubtitle(getString(R.string.add_new_bill), getString(R.string.ubl_bill))

        binding.apply {
            consumerNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Each change pushes the whole current text into consumerNumber, so the view
                    // model always holds the field's latest content rather than a delta.
                    viewModel.consumerNumber.value = s.toString()
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            // Applied to the nickname field only; the consumer number field gets no such
            // restriction here.
            nickName.disableEmojis()

            nickName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // billNick is mirrored the same way, updated with the full text on each
                    // change.
                    viewModel.billNick.value = s.toString()

                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            // The fragment passes the tap on without checking the form itself.
            componentContinue.btnContinue.setSingleClickListener { viewModel.onContinueClicked() }

            binding.root.setKeyboardHideOnClickListener()
            // The list order is the order handed to buildIn: heading, subheading, bill card, the
            // two text fields, the continue button, and optionally the branch card last.
            val animmodellist = arrayListOf<AnimModel>()
            animmodellist.add(AnimModel(heading, ComponentAnimation.HEADING))
            animmodellist.add(AnimModel(subHeading, ComponentAnimation.SUB_HEADING))
            animmodellist.add(AnimModel(binding.component.root, ComponentAnimation.CARD))
            animmodellist.add(AnimModel(binding.consumerNumberIl, ComponentAnimation.TEXT_FIELD))
            animmodellist.add(AnimModel(binding.nickNameIl, ComponentAnimation.TEXT_FIELD))
            animmodellist.add(AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON))
            // The branch card is shown and animated only when a branch is already chosen and the
            // selected bill is position 1, as when the view model kept earlier choices. With the
            // -1 branch position it is left as laid out.
            if (viewModel.selectedBranchPosition.value != -1 && viewModel.selectedItemPosition.value == 1) {
                binding.componentBranch.root.visible()
                animmodellist.add(AnimModel(binding.componentBranch.root, ComponentAnimation.CARD))
            }
            buildIn(
                animmodellist
            )
        }
        addObservers()
    }

    private fun addObservers() {
        // Each emission of bills builds a fresh chooser on binding.component and restores the view
        // model's selectedItemPosition, so a rebuilt view shows the earlier choice.
        viewModel.bills.observe(viewLifecycleOwner) {
            SingleItemChooserComponent(
                binding.component,
                getString(R.string.select_ubl_bill),
                getString(R.string.ubl_bill),
                R.drawable.ic_icon_menu_ubl_bills,
                items = it,
                actionState = AddUBLBillFragmentExternalSyntheticLambda4(this)).setSelectedValue(viewModel.selectedItemPosition.value)
        }

        viewModel.branches.observe(viewLifecycleOwner) {
            // Captures the current binding once so the branch action works on the same binding
            // this chooser was built on.
            val binding = binding
            SingleItemChooserComponent(
                binding.componentBranch,
                getString(R.string.select_branch),
                getString(R.string.branch),
                showIcon = false,
                items = it,
                actionState = AddUBLBillFragmentExternalSyntheticLambda1(this, binding)
            ).setSelectedValue(viewModel.selectedBranchPosition.value)
        }

        // Each flow gets its own launchWhenStarted block because collect suspends for as long as
        // its flow runs, so a second collect in the same block would not start until the first
        // flow ended.
        launchWhenStarted {
            viewModel.hint.collect(AddUBLBillFragmentAddObserversCollector3<String>(this@AddUBLBillFragment))
        }

        launchWhenStarted {
            viewModel.isFormValid.collect(AddUBLBillFragmentAddObserversCollector4<Boolean>(this@AddUBLBillFragment))
        }

        launchWhenStarted {
            viewModel.addUBLBillEvents.collect(AddUBLBillFragmentAddObserversCollector5<Any>(this@AddUBLBillFragment))
        }
    }

    /**
     * Builds the exit list from the same views as the entry list and forwards animdone and done
     * unchanged to buildOut.
     */
    override fun buildOutAnimation(animdone: Boolean, done: () -> Unit) {

        val animmodellist = arrayListOf<AnimModel>()
        animmodellist.add(AnimModel(heading, ComponentAnimation.HEADING))
        animmodellist.add(AnimModel(subHeading, ComponentAnimation.SUB_HEADING))
        animmodellist.add(AnimModel(binding.component.root, ComponentAnimation.CARD))
        animmodellist.add(AnimModel(binding.consumerNumberIl, ComponentAnimation.TEXT_FIELD))
        animmodellist.add(AnimModel(binding.nickNameIl, ComponentAnimation.TEXT_FIELD))
        animmodellist.add(AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.CARD))
        // Includes the branch card whenever any branch position is set, without checking which
        // bill is selected.
        if (viewModel.selectedBranchPosition.value != -1)
            animmodellist.add(AnimModel(binding.componentBranch.root, ComponentAnimation.CARD))

        buildOut(animmodellist, animdone, done)
    }

    override fun onBackPress() {
        // Plays the exit animation with animdone false and hands the follow-up to the callback
        // object created with this fragment.
        buildOutAnimation(false, AddUBLBillFragmentOnBackPress(this))
    }

    companion object {
        // The bill chooser's action (AddUBLBillFragmentExternalSyntheticLambda4).
        @JvmStatic
        fun invokeLambda4(fragment: AddUBLBillFragment, expanded: Boolean, position: Int) = with(fragment) {
            // The chosen bill is stored first, so selectedItemPosition is current before the
            // visibility changes below.
            viewModel.selectedItemPosition.value = position
            // Hide the form fields while the chooser is expanded
            binding.group.visibility(!expanded)
            // Position 1 is the bill that needs a branch. The card is made visible, then hidden
            // again while the chooser is expanded: expanded=true with position=1 leaves it hidden,
            // and expanded=false shows it.
            if (position == 1) {
                binding.componentBranch.root.visible()
                binding.componentBranch.root.visibility(!expanded)
                binding.consumerNumberIl.hint = getString(R.string.consumer_id)
            } else {
                // Any other bill takes the branch card out of the layout with gone, whatever the
                // expanded state.
                binding.componentBranch.root.gone()
                binding.consumerNumberIl.hint = getString(R.string.consumer_id)
            }
        }

        // The branch chooser's action (AddUBLBillFragmentExternalSyntheticLambda1).
        @JvmStatic
        fun invokeLambda1(fragment: AddUBLBillFragment, binding: FragmentAddUblBillBinding, expanded: Boolean, position: Int) {
            // Records the branch and hides both the form group and the bill card while the branch
            // list is expanded, showing them again when it collapses.
            fragment.viewModel.selectedBranchPosition.value = position
            binding.group.visibility(!expanded)
            binding.component.root.visibility(!expanded)
        }
    }
}
