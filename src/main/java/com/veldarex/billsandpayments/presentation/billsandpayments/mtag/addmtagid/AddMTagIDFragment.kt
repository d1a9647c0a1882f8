/*
 * Shows the M-Tag screen, where the user picks a paying account and types a consumer number.
 * onViewReady sets up the shared shell (header, bottom nav, payments tab, title) and the pay-to
 * card, then hands off to setupLayout. setupLayout feeds the chooser position and typed text into
 * the view model's state and runs the entry animations. Only when those animations finish does it
 * start collecting the view model's flows. Back press plays the exit animation and then pops the
 * navigation back stack.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.addmtagid

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.veldarex.billsandpayments.R
import com.veldarex.billsandpayments.databinding.FragmnetAddMTagBillBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.animation.toBottomButtonDisabledAnim
import com.veldarex.shared.animation.toCardAnim
import com.veldarex.shared.animation.toHeadingAnim
import com.veldarex.shared.animation.toSubHeadingAnim
import com.veldarex.shared.animation.toTextFieldAnim
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.components.chooser.AccountChooserComponent
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showBottomNav
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.showTopHeader
import com.veldarex.shared.extensions.visibility
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddMTagIDFragment : BaseFragmentVBDIBP<FragmnetAddMTagBillBinding, AddMTagIdViewModel>(
    FragmnetAddMTagBillBinding::inflate
) {

    // Shared ViewModel
    private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()

    override val viewModel: AddMTagIdViewModel by viewModel()

    override fun onViewReady() {
        showTopHeader(true)
        showBottomNav()
        // The activity-scoped shared view model is the same instance the host activity holds, so
        // this selection is what highlights the payments tab.
        mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
        showTitleSubtitle(getString(R.string.m_tag))
        // The heading is animated in by itself here, ahead of the fuller build-in in setupLayout.
        buildIn(arrayOf(AnimModel(heading, ComponentAnimation.HEADING)))

        binding.payToCard.apply {
            selectionText.text = getString(R.string.top_up)
            img.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_icon_utility_bills
                )
            )
        }

        setupLayout()
    }

    private fun setupLayout() {
        // A null position leaves the stored selection as it was, while the open state always
        // toggles the group below. setSelectedValue restores the position kept in the view model,
        // which outlives the view, so a recreated view shows the earlier choice.
        AccountChooserComponent(binding.selectAccountLayout) { isChooserOpen, position ->
            position?.let {
                viewModel.selectedAccountPosition.value = it
            }
            // The group below the chooser is hidden while the chooser is open
            binding.group.visibility(!isChooserOpen)
        }.setSelectedValue(viewModel.selectedAccountPosition.value)

        binding.componentContinue.btnContinue.setSingleClickListener {
            viewModel.onContinueClicked()
        }

        binding.psid.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // This runs on every edit, so consumerNumber always holds the field's whole
                // current text; typing 1, 2, 3 stores "1", then "12", then "123".
                viewModel.consumerNumber.value = s.toString()
            }
        })

        // Observers are started in the completion callback, so no view-model flow is collected
        // until this entry animation has run.
        buildIn(
            arrayOf(
                heading.toHeadingAnim,
                binding.payFrom.root.toSubHeadingAnim,
                binding.payTo.root.toSubHeadingAnim,
                binding.componentContinue.btnContinue.toBottomButtonDisabledAnim,
                binding.selectAccountLayout.root.toCardAnim,
                binding.payToCard.root.toCardAnim,
            )
        ) {
            allObservers()
        }
    }

    private fun allObservers() {
        // Each flow is collected in its own block because collect suspends for as long as the flow
        // runs, so a later collection in the same block would wait behind it.
        repeatWhenStarted {
            // collectLatest cancels handling of an older value as soon as a newer one arrives.
            viewModel.isConsumerNoValid.collectLatest {
                allObserversConsumer(it)
            }
        }

        repeatWhenStarted {
            viewModel.baseEvents.collect { event -> handleBaseEvent(event) }
        }

        repeatWhenStarted {
            viewModel.addMTagIDEvents.collectLatest {
                handleAddMTagEvent(it)
            }
        }

        repeatWhenStarted {
            viewModel.baseEvents.collectLatest {
                handleBaseEvent(it)
            }
        }
    }

    private fun allObserversConsumer(value: Boolean) {}

    @Suppress("UNUSED_PARAMETER")
    private fun handleBaseEvent(event: BaseViewModel.BaseEvent) {
    }

    private fun handleAddMTagEvent(event: AddMTagIdViewModel.Events) {}

    override fun buildOutAnimation(fromBackPress: Boolean, onAnimEnd: () -> Unit) {
        // This exit list also animates the consumer-number field, and it gives the continue button
        // the card animation where the entry used the disabled-button one.
        val listOfBuildOutAnimations = arrayOf(
            heading.toHeadingAnim,
            binding.payFrom.root.toSubHeadingAnim,
            binding.payTo.root.toSubHeadingAnim,
            binding.payToCard.root.toCardAnim,
            binding.componentContinue.btnContinue.toCardAnim,
            binding.selectAccountLayout.root.toCardAnim,
            binding.psidIl.toTextFieldAnim,
        )

        buildOut(listOfBuildOutAnimations, fromBackPress, onAnimEnd)
    }

    override fun onBackPress() {
        // The back stack is popped only in the animation's end callback, so the views stay on
        // screen until the exit animation is done.
        buildOutAnimation {
            findNavController().popBackStack()
        }
    }
}
