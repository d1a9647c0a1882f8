/*
 * Lets the user pick a remittance company from a single-choice list and then moves on to the
 * sender step. An entrance animation plays first, and only when it ends does the fragment start
 * observing the view model. From then on it tracks whether the continue button is enabled, shows
 * error events in an OK dialog, navigates on the view model's event and rebuilds the chooser from
 * the list of remitter names. The chooser writes the picked index back into the view model, and
 * the continue button asks the view model to go on. Moves forward and back both play the exit
 * animation before navigating.
 */
package app.com.brd.ui.payment.oftt.receiver.remittancecompany

import android.os.Bundle
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentRemittanceCompanyBinding
import app.com.brd.ui.payment.oftt.receiver.model.RemitSenderDataModel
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

class RemittanceCompanyFragment :
    BaseFragmentWithVm<RemittanceCompanyViewModel>(
        R.layout.fragment_remittance_company,
        RemittanceCompanyViewModel::class.java,
    ) {
        /**
         * Holds the view binding only between onViewCreated and onDestroyView, so the screen does
         * not keep a destroyed view alive.
         */
        private var _binding: FragmentRemittanceCompanyBinding? = null
        /**
         * Throws if read before the bind call in onViewCreated or after onDestroyView has cleared
         * the backing field.
         */
        internal val binding get() = _binding!!

        override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?,
        ) {
            super.onViewCreated(view, savedInstanceState)
            setBottomNavSelection(1)
            hideGenericButton()
            showTitleSubtitle(getString(R.string.remittances), getString(R.string.remittances_company))
            _binding = FragmentRemittanceCompanyBinding.bind(view)
            binding.componentContinue.btnContinue.setSingleClickListener {
                getViewModel.continueClick()
            }
            binding.componentContinue.btnContinue.text = getString(R.string.next)
            // The continue button enters in its disabled animation state, and its real enabled
            // state comes only from the collector that addObserver starts.
            buildIn(
                arrayOf(
                    AnimModel(getHeading(), ComponentAnimation.HEADING),
                    AnimModel(getSubHeading(), ComponentAnimation.SUB_HEADING),
                    AnimModel(binding.componentContinue.root, ComponentAnimation.BOTTOM_BUTTON_DISABLED),
                    AnimModel(binding.component.root, ComponentAnimation.CARD),
                ),
            ) {
                // Observers start in the animation's end callback, so no list, button state or
                // event is applied while views are still animating in.
                addObserver()
            }
            // buildOutAnimation is called here without isBack, so the default declared on the
            // overridden base method applies.
            registerBackPress {
                buildOutAnimation {
                    navigateBack()
                }
            }
        }

        override fun onDestroyView() {
            super.onDestroyView()
            // Drops the view reference; any later use of binding would throw instead of touching a
            // dead view.
            _binding = null
        }

        private fun addObserver() {
            launchWhenStarted {
                getViewModel.nextButtonVisibility.collect {
                    binding.componentContinue.btnContinue.isEnabled(it)
                }
            }
            launchWhenStarted {
                getViewModel.baseEvents.collect {
                    when (it) {
                        is BaseViewModel.BaseEvent.ShowErrorMessage -> {
                            // The dialog's callback is empty, so tapping OK only closes the
                            // dialog.
                            DialogBox.ok(it.msg) {
                            }.show(childFragmentManager)
                        }
                        else -> Unit
                    }
                }
            }
            launchWhenStarted {
                getViewModel.remittanceEvent.collect {
                    when (it) {
                        is RemittanceCompanyViewModel.RemittanceCompanyEvent.NavigateToRemittanceSender -> {
                            // Copies the event's inquiry id, remitter number, company name, API
                            // type and remitter key into the argument for the sender screen.
                            navigateTo(
                                RemittanceCompanyFragmentDirections.actionRemittanceCompanyFragmentToRemittanceSenderFragment(
                                    RemitSenderDataModel(
                                        inqID = it.inqId,
                                        remitterNo = it.remitterNo,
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
            // Each new list builds a new chooser over the same card binding. Its callback stores
            // the index and hides the continue button while the list is open, so an expanded list
            // gives visibility(false). The !! needs selectedItemPosition to be set before the
            // first list arrives.
            getViewModel.remitterNameList.observe(viewLifecycleOwner) { billerNames ->
                SingleItemChooserComponent(
                    binding = binding.component,
                    title = getString(R.string.select_company),
                    icon = R.drawable.ic_icon_billers,
                    items = billerNames,
                    actionState = { isExpanded, index ->
                        getViewModel.selectedItemPosition.value = index
                        binding.componentContinue.root.visibility(!isExpanded)
                    },
                ).setSelectedValue(getViewModel.selectedItemPosition.value!!)
            }
        }

        /**
         * Navigation runs inside the exit animation's end callback, so the destination opens only
         * after the views have animated out. The call passes true for isBack.
         */
        fun navigateTo(directions: NavDirections) {
            buildOutAnimation(true) {
                findNavController().navigate(
                    directions,
                )
            }
        }

        /**
         * On the way out the continue button animates as a card, while on entry it used the
         * disabled bottom-button animation.
         */
        override fun buildOutAnimation(
            isBack: Boolean,
            onEnd: () -> Unit,
        ) {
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
