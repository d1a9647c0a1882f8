/*
 * Shows the virtual Wiz card request's summary and drives its submission through SummaryViewModel.
 * The account title and number come straight from TempAccount; the card number and amount come
 * from virtualWizModel once the entrance animation ends and observers attach. Continue calls
 * requestWizCard, and the OTP event opens a dialog whose entry calls requestWizCardSubmit and
 * whose resend calls onResendOtp. Back plays the exit animation before popping.
 */
package app.com.brd.ui.account.cardmanagement.request.virtualwiz.summary

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentSummaryBinding
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.dialogs.otp.OTPDialog
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.hideGenericButton
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.flow.collectLatest

/**
 * The virtual Wiz card request's last step: the paying account (kept in TempAccount by the pay-from step), the prepaid
 * card and the amount that the request collected; Continue sends the request, and the view model's events bring its
 * OTP, error and success. Written from FragmentSummaryBinding, SummaryViewModel and its events, SummaryFragmentArgs,
 * the amount step's action and the request's other steps (PayFromVirtualWizFragment, ConfirmAddressFragment).
 */
class SummaryFragment : BaseFragmentWithVm<SummaryViewModel>(R.layout.fragment_summary, SummaryViewModel::class.java) {

    private var _binding: FragmentSummaryBinding? = null
    /**
     * Throws if read outside the span from onViewCreated to onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hideGenericButton()

        _binding = FragmentSummaryBinding.bind(view)
        binding.apply {
            // With no account in TempAccount the safe calls give null, and the TextView then shows
            // nothing.
            accountTitle.text = TempAccount.account?.accountName
            accountNumber.text = TempAccount.account?.accountNo
            // Each tap that gets through sends one request; its OTP, error and success come back
            // as events.
            componentContinue.btnContinue.setSingleClickListener {
                getViewModel.requestWizCard()
            }

            buildIn(
                AnimModel(getHeading(), ComponentAnimation.HEADING),
                AnimModel(cvAmount, ComponentAnimation.CARD),
                AnimModel(componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON)
            ) {
                // Runs only after the entrance animation, so the model and events are observed
                // from then on.
                addObservers()
            }
        }

        registerBackPress {
            buildOutAnimation {
                findNavController().popBackStack()
            }
        }
    }

    private fun addObservers() {
        // Tied to viewLifecycleOwner so updates stop with the view; a null amountComment leaves
        // the amount empty.
        getViewModel.virtualWizModel.observe(viewLifecycleOwner) {
            binding.cardNumber.text = it.prepaidCard
            binding.loadAmount.text = it.amountComment?.amount
        }

        launchWhenStarted {
            // collectLatest would cancel a handler still running when a new event arrives; each
            // branch here only shows a dialog.
            getViewModel.summaryEvents.collectLatest { event ->
                when (event) {
                    is SummaryViewModel.SummaryEvents.ShowOTPDialog -> OTPDialog(
                        otpMessage = event.message,
                        close = { otp -> getViewModel.requestWizCardSubmit(event.card, otp, event.cnic) },
                        resendAction = { getViewModel.onResendOtp(event.card, event.cnic) }
                    ).show(childFragmentManager)

                    is SummaryViewModel.SummaryEvents.ShowErrorMessage -> DialogBox.ok(event.msg) {}.show(childFragmentManager)

                    is SummaryViewModel.SummaryEvents.ShowSuccessMessage -> DialogBox.ok(event.message) {}.show(childFragmentManager)

                    else -> {}
                }
            }
        }
    }

    /**
     * Shared exit animation; onEnd runs when buildOut finishes, which is where back press pops the
     * stack.
     */
    override fun buildOutAnimation(animate: Boolean, onEnd: () -> Unit) {
        buildOut(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(binding.cvAmount, ComponentAnimation.CARD),
            AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.CARD),
            animate = animate,
            onFinished = onEnd
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view's binding is not held while the fragment lives on.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
