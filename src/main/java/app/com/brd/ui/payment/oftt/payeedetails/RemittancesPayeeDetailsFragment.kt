/*
 * Shows one saved remittance payee and lets the user pay or delete them. The payee LiveData from
 * the view model fills the card, and taps are passed on as onContinueClick or, after the delete
 * dialog, onDeleteClick. The view model replies through its channel of Events. This fragment
 * collects them while started, either to open the payment request screen or to mark the payee as
 * changed and pop back. Error messages from baseEvents appear in an ok dialog. Back press,
 * navigation and delete all run buildOutAnimation before leaving the screen.
 */
package app.com.brd.ui.payment.oftt.payeedetails

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.com.brd.databinding.FragmentRemittancesPayeedetailsBinding
import app.com.brd.ui.payment.oftt.payeedetails.RemittancesPayeeDetailsViewModel.Events
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.setPayeeChanged
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation.BOTTOM_BUTTON
import com.veldarex.shared.animation.ComponentAnimation.CARD
import com.veldarex.shared.animation.ComponentAnimation.HEADING
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.initials
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.moreoptions.extensions.showTitleAndSubtitle
import com.veldarex.shared.extensions.trimDot
import com.veldarex.shared.extensions.visible
import app.com.brd.R

class RemittancesPayeeDetailsFragment :
    BaseFragmentWithVm<RemittancesPayeeDetailsViewModel>(
        R.layout.fragment_remittances_payeedetails,
        RemittancesPayeeDetailsViewModel::class.java
    ) {

    /**
     * Holds the view binding only between onViewCreated and onDestroyView.
     */
    private var _binding: FragmentRemittancesPayeedetailsBinding? = null
    /**
     * Throws if read before bind or after onDestroyView, because of the !! on the nullable field.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentRemittancesPayeedetailsBinding.bind(view)

        showTitleAndSubtitle(getString(R.string.payee_details))
        buildIn(AnimModel(getHeading(), HEADING))

        // The edit action is hidden, so delete is the only change this card offers.
        binding.componentPayeeDetails.edit.gone()
        //update the payee icon color
        binding.componentPayeeDetails.gradientView.setBackgroundResource(R.drawable.rectangle_round_grad_skyblue_violetpink_28dp)
        binding.componentContinue.btnContinue.text = getString(R.string.pay_now)
        binding.componentContinue.btnContinue.setSingleClickListener {
            getViewModel.onContinueClick()
        }

        binding.componentPayeeDetails.delete.setSingleClickListener {
            // onDeleteClick is not called directly; it is handed to the delete dialog as its
            // callback.
            DialogBox.delete {
                getViewModel.onDeleteClick()
            }.show(childFragmentManager)
        }

        // The heading animates in earlier, and the card and the continue button animate in
        // together here.
        buildIn(
            AnimModel(binding.componentPayeeDetails.rootLayout, CARD),
            AnimModel(binding.componentContinue.root, BOTTOM_BUTTON)
        )
        // Back press plays the exit animation first and calls navigateBack in its completion
        // callback.
        registerBackPress { buildOutAnimation { navigateBack() } }
        addObservers()

    }
    private fun addObservers() {
        // The observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed
        // and never reach a cleared binding.
        getViewModel.payee.observe(viewLifecycleOwner) { payee ->
            binding.componentPayeeDetails.apply {
                lblCurrency.visible()
                tvCurrency.visible()
                lblId.visible()
                tvIdNumber.visible()
                // payeeId is force-unwrapped, so a payee without an id throws here.
                tvIdNumber.text = payee.payeeId!!.trimDot()
                payeeName.text = payee.payeeName
                nameInitials.text = payee.payeeName.initials()
                accountNumber.text = payee.payeeAccountNo
                bankName.text = payee.bankName
                tvCurrency.text = payee.accountCurrency
            }
        }

        launchWhenStarted {
            getViewModel.channel.collect {
                when (it) {
                    is Events.NavigateToPayScreen -> {
                        // The payee carried by the event is passed as the navigation argument to
                        // the payment request screen.
                        val direction =
                            RemittancesPayeeDetailsFragmentDirections.actionRemittancesPayeeDetailsFragmentToPaymentRequestFragment(
                                it.payee
                            )
                        // Passes true so the exit animation plays before navigating.
                        buildOutAnimation(true) {
                            findNavController().navigate(direction)
                        }
                    }
                    Events.PayeeDeleteSuccess -> {
                        buildOutAnimation {
                            // The payee-changed flag is set before popBackStack, while this
                            // fragment is still on the back stack.
                            setPayeeChanged()
                            findNavController().popBackStack()
                        }
                    }
                }
            }
        }

        launchWhenStarted {
            // Only ShowErrorMessage is handled; the else branch drops every other base event.
            getViewModel.baseEvents.collect { event ->
                when (event) {
                    is BaseViewModel.BaseEvent.ShowErrorMessage -> {
                        DialogBox.ok(event.msg).show(childFragmentManager)
                    }
                    else -> {}
                }
            }
        }
    }

    override fun buildOutAnimation(toAnimate: Boolean, callBack: () -> Unit) {
        // The continue button leaves with the CARD animation, although it entered with
        // BOTTOM_BUTTON.
        buildOut(
            AnimModel(getHeading(), HEADING),
            AnimModel(binding.componentPayeeDetails.rootLayout, CARD),
            AnimModel(binding.componentContinue.root, CARD),
            animate = toAnimate
        ) {
            // The caller's navigation runs only once buildOut invokes this completion lambda.
            callBack()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

}
