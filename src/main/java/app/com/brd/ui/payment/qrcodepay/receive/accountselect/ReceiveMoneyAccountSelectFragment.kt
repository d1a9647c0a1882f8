/*
 * Runs the screen where the user picks the account and date for a money request, then moves on to
 * the amount screen. On creation it animates its components in, and it attaches the view-model
 * observers only once that animation ends. The view model emits events that this fragment turns
 * into navigation, and the date picker's result is written back into the view model. Every exit
 * except opening the date picker plays the build-out animation before navigating.
 */
package app.com.brd.ui.payment.qrcodepay.receive.accountselect

import android.os.Bundle
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.com.brd.MainActivityNavigationDirections
import app.com.brd.R
import app.com.brd.databinding.FragmentReceieveMoneyAccountSelectBinding
import app.com.brd.ui.components.chooser.AccountChooserComponent
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setSingleDatePickerFragmentResultListener
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVMBP
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.components.datepicker.DateOption
import com.veldarex.shared.components.datepicker.DatePickerStartDateViewModel
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.toDateFormat
import com.veldarex.shared.extensions.visibility
import kotlinx.coroutines.flow.collectLatest

class ReceiveMoneyAccountSelectFragment : BaseFragmentVMBP<FragmentReceieveMoneyAccountSelectBinding, ReceiveMoneyAccountSelectViewModel>(FragmentReceieveMoneyAccountSelectBinding::inflate, ReceiveMoneyAccountSelectViewModel::class.java) {


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showTitleSubtitle(getString(R.string.request_money))
        with(binding) {

            // Observers are attached in onEnd, so list updates and navigation events are not
            // handled while the entry animation is still running.
            buildIn(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(selectAccount, ComponentAnimation.CARD),
                AnimModel(selectPayFromAccount.root, ComponentAnimation.CARD),
                AnimModel(componentSelectPurpose.root, ComponentAnimation.CARD),
                AnimModel(componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON),
                onEnd =    { addObservers() },
            )
            componentContinue.btnContinue.setSingleClickListener {
                viewModel.onContinueClicked()
            }

            // Only non-null positions are written to the view model. The account group is hidden
            // while the chooser is expanded and shown again when it collapses.
            val accountSelectComponent =
                AccountChooserComponent(binding.selectPayFromAccount, actionState = { isExpanded, position ->
                    position?.let {
                        viewModel.selectedAccountPosition.value = it
                    }
                    groupAccount.visibility(!isExpanded)
                })
            // Sets the chooser from the position stored in the view model, so a recreated view
            // shows the earlier choice.
            accountSelectComponent.setSelectedValue(viewModel.selectedAccountPosition.value)


            // Reformats the picked date from the first date-pattern resource to the second and
            // stores the result as a string in customDate.
            setSingleDatePickerFragmentResultListener {
                viewModel.customDate.value = it.toDateFormat(getString(R.string.date_format_ddMMyyyy), getString(R.string.date_format_ddMMMMyyyy)).toString()
            }


        }
    }

    private fun addObservers() {
        launchWhenStarted {
            viewModel.dateItemsList.collectLatest {
                // Each emitted date list goes to a ReceiveMoneyAccountSelectObserverLambda bound
                // to this fragment. collectLatest cancels an unfinished handler when a newer list
                // arrives.
                ReceiveMoneyAccountSelectObserverLambda(this@ReceiveMoneyAccountSelectFragment).invoke(it)
            }
        }

        launchWhenStarted {
            viewModel.receiveMoneyAccountSelectEvents.collectLatest {
                when (it) {
                    is ReceiveMoneyAccountSelectViewModel.ReceiveMoneyAccountSelectEvents.NavigateToAmount -> {
                        // The chosen date and account position travel to the amount screen as
                        // navigation arguments.
                        navigateNext(
                            ReceiveMoneyAccountSelectFragmentDirections.actionReceiveMoneyAccountSelectFragmentToAmountCommentRaastP2PQrFragment(
                                it.selectedDate,
                                it.accountPosition
                            )
                        )
                    }

                    ReceiveMoneyAccountSelectViewModel.ReceiveMoneyAccountSelectEvents.OpenDatePicker -> {
                        // Opens the picker without the build-out animation. Its result comes back
                        // through the listener registered in onViewCreated.
                        findNavController().navigate(
                            MainActivityNavigationDirections.actionGlobalSingleDatePickerFragment(
                                DateOption(dateFormat = DatePickerStartDateViewModel.DateFormat.DD_MM_YYYY)
                            )
                        )
                    }
                }
            }
        }

        launchWhenStarted {
            // Base events are handed to ErrorMessageLambda, which is cast to a suspend function
            // type so it can be called here.
            viewModel.baseEvents.collectLatest {
                (ErrorMessageLambda(this@ReceiveMoneyAccountSelectFragment, null) as suspend (BaseViewModel.BaseEvent) -> Any?)(it)
            }
        }
    }

        /**
         * Navigation happens only in the animation's completion callback, after the components
         * have been built out.
         */
        fun navigateNext(directions: NavDirections) {
            buildOutAnimation(true) {
                findNavController().navigate(directions)
            }
        }

        /**
         * isForward is passed straight through as the animate flag, so whether the components
         * animate out depends on the direction given.
         */
        override fun buildOutAnimation(isForward: Boolean, onBuiltOut: () -> Unit) {
            with(binding) {
                buildOut(
                    AnimModel(heading, ComponentAnimation.HEADING),
                    AnimModel(selectAccount, ComponentAnimation.CARD),
                    AnimModel(selectPayFromAccount.root, ComponentAnimation.CARD),
                    AnimModel(componentContinue.btnContinue, ComponentAnimation.CARD),
                    AnimModel(componentSelectPurpose.root, ComponentAnimation.CARD),
                    animate = isForward,
                    onFinished = onBuiltOut
                )
            }
        }

        /**
         * The back stack is popped only after the build-out callback fires.
         */
        override fun onBackPressed() {
            buildOutAnimation {
                findNavController().popBackStack()
            }
        }
    }
