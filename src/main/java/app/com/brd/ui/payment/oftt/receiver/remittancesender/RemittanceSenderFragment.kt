/*
 * Sender step of receiving a remittance. It animates the screen in, and only then wires its
 * collectors to the view model, which supplies the sender names, the Next button's enabled state,
 * error messages and the navigation event. A picked row is written back to the view model's
 * selectedItemPosition, and Next calls continueClick. The resulting NavigateToAmountComment event
 * is copied into an AmountCommentDataModel and sent forward after the build-out animation, and
 * Back plays the same build-out before popping.
 */
package app.com.brd.ui.payment.oftt.receiver.remittancesender

import android.os.Bundle
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentRemittanceSenderBinding
import app.com.brd.ui.payment.oftt.receiver.model.AmountCommentDataModel
import com.veldarex.shared.extensions.hideGenericButton
import app.com.brd.utils.extensions.isEnabled
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.components.SingleItemChooserComponent
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.getSubHeading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.visibility

/**
 * The remittance receiver's sender step, written from its binding and [RemittanceSenderViewModel] in the shape of the
 * step before it (RemittanceCompanyFragment, the same binding shape): the user picks the sender; Next carries the
 * inquiry on to the amount step.
 */
class RemittanceSenderFragment :
    BaseFragmentWithVm<RemittanceSenderViewModel>(
        R.layout.fragment_remittance_sender,
        RemittanceSenderViewModel::class.java,
    ) {
        private var _binding: FragmentRemittanceSenderBinding? = null
        /**
         * Non-null only from the bind in onViewCreated until onDestroyView.
         */
        internal val binding get() = _binding!!

        override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?,
        ) {
            super.onViewCreated(view, savedInstanceState)
            // Marks bottom navigation item 1 as selected while this step is shown.
            setBottomNavSelection(1)
            hideGenericButton()
            showTitleSubtitle(getString(R.string.remittances))
            _binding = FragmentRemittanceSenderBinding.bind(view)
            // Next only asks the view model to continue; navigation happens when its
            // remitSenderChannel emits.
            binding.componentContinue.btnContinue.setSingleClickListener {
                getViewModel.continueClick()
            }
            binding.componentContinue.btnContinue.text = getString(R.string.next)
            // The continue bar enters in its disabled style, and the view model's
            // enableContinueButton takes over once addObserver runs.
            buildIn(
                arrayOf(
                    AnimModel(getHeading(), ComponentAnimation.HEADING),
                    AnimModel(getSubHeading(), ComponentAnimation.SUB_HEADING),
                    AnimModel(binding.componentContinue.root, ComponentAnimation.BOTTOM_BUTTON_DISABLED),
                    AnimModel(binding.component.root, ComponentAnimation.CARD),
                ),
            ) {
                // The collectors are started from buildIn's callback rather than straight away.
                addObserver()
            }
            registerBackPress {
                // Back first plays the build-out animation and navigates only in its callback.
                buildOutAnimation {
                    navigateBack()
                }
            }
        }

        override fun onDestroyView() {
            super.onDestroyView()
            // Releases the destroyed view's binding; binding must not be read after this.
            _binding = null
        }

        /**
         * Each collector runs in its own launchWhenStarted coroutine, and none of them depends on
         * another's order.
         */
        private fun addObserver() {
            launchWhenStarted {
                getViewModel.enableContinueButton.collect {
                    binding.componentContinue.btnContinue.isEnabled(it)
                }
            }
            launchWhenStarted {
                getViewModel.baseEvents.collect {
                    when (it) {
                        is BaseViewModel.BaseEvent.ShowErrorMessage -> {
                            // Shows the message in a dialog whose OK action does nothing more;
                            // every other base event is ignored here.
                            DialogBox.ok(it.msg) {
                            }.show(childFragmentManager)
                        }
                        else -> Unit
                    }
                }
            }
            launchWhenStarted {
                getViewModel.remitSenderChannel.collect {
                    when (it) {
                        is RemittanceSenderViewModel.RemittanceSenderEvent.NavigateToAmountComment -> {
                            // The six event fields are copied one for one into the parcelable
                            // model that the amount step receives.
                            navigateTo(
                                RemittanceSenderFragmentDirections.actionRemittanceSenderFragmentToRemittanceAmountCommentFragment(
                                    AmountCommentDataModel(
                                        inqID = it.inqID,
                                        senderName = it.senderName,
                                        remitterID = it.remitterID,
                                        companyName = it.companyName,
                                        apiType = it.apiType,
                                        remitterKey = it.remitterKey,
                                    ),
                                ),
                            )
                        }
                    }
                }
            }
            launchWhenStarted {
                // Each emission builds a new chooser on the same card view and then re-applies the
                // saved selectedItemPosition, so a re-emitted list shows the stored pick. Each
                // expand or collapse callback stores the index in the view model. Expanding also
                // hides the continue bar, and collapsing shows it again.
                getViewModel.senderNameList.collect { senderNames ->
                SingleItemChooserComponent(
                    binding = binding.component,
                    title = getString(R.string.remittances),
                    icon = R.drawable.ic_icon_billers,
                    items = senderNames,
                    actionState = { isExpanded, index ->
                        getViewModel.selectedItemPosition.value = index
                        binding.componentContinue.root.visibility(!isExpanded)
                    },
                ).setSelectedValue(getViewModel.selectedItemPosition.value)
                }
            }
        }

        fun navigateTo(directions: NavDirections) {
            // Plays the build-out with isBack set to true, and navigation waits for the
            // animation's callback.
            buildOutAnimation(true) {
                findNavController().navigate(
                    directions,
                )
            }
        }

        override fun buildOutAnimation(
            isBack: Boolean,
            onEnd: () -> Unit,
        ) {
            // Uses the same views as the build-in, except that the continue bar animates out as a
            // card instead of in the disabled bottom-button style.
            buildOut(
                arrayOf(
                    AnimModel(getHeading(), ComponentAnimation.HEADING),
                    AnimModel(getSubHeading(), ComponentAnimation.SUB_HEADING),
                    AnimModel(binding.componentContinue.root, ComponentAnimation.CARD),
                    AnimModel(binding.component.root, ComponentAnimation.CARD),
                ),
                isBack,
                onEnd,
            )
        }
    }
