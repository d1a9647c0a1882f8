/*
 * Shows a review screen for receiving a remittance. It relabels the review-payment layout for the
 * receive flow, fills it from the view model's review model, and hands the continue tap to the
 * view model. Results come back through two flows, collected only while the fragment is started.
 * Base error events show a plain dialog. Remittance events show either a success dialog that leads
 * to the dashboard or an error dialog that returns to the remit number screen. Entry and back
 * navigation animate the same four views, in and out.
 */
package app.com.brd.ui.payment.oftt.receiver.remitreviewpayment

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import app.com.brd.R
import app.com.brd.databinding.FragmentReviewPaymentBinding
import app.com.brd.ui.dialogs.PaymentSuccessDialogFragmentForCOC
import com.veldarex.shared.extensions.hideBottomNav
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigate
import app.com.brd.utils.goneViews

import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.currentDate
import com.veldarex.shared.extensions.formatAmount
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.subHeading

class RemittanceReviewPaymentFragment :
    BaseFragmentWithVm<RemittanceReviewPaymentViewModel>(R.layout.fragment_review_payment, RemittanceReviewPaymentViewModel::class.java) {

    private var _binding: FragmentReviewPaymentBinding? = null
    /**
     * Throws if read before onViewCreated binds the view or after onDestroyView clears it, so
     * every use must stay inside the view's lifetime.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideBottomNav()
        showTitleSubtitle(getString(R.string.review_remittance))
        // Binding has to exist before buildIn, because two of the animated views are read through
        // it.
        _binding = FragmentReviewPaymentBinding.bind(view)
        buildIn(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.reviewPaymentLayout.root, ComponentAnimation.CARD),
                AnimModel(binding.componentContinue.root, ComponentAnimation.BOTTOM_BUTTON)
            )
        )

        binding.run {
            componentContinue.run {
                btnContinue.text = getString(R.string.receive_now)
                btnContinue.setSingleClickListener {
                    getViewModel.continueClick()
                }
                // Hides the continue component's background and info label, leaving only the
                // button and amount row visible.
                goneViews(viewBg, lblInfo)
            }
            reviewPaymentLayout.run {
                // The following lines replace the layout's labels with receive wording. The pay-to
                // row names the sender, the consumer-number row holds the TT number and the second
                // row holds the remitting company.
                gradientView.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.gradient_rec_violetpink_skyblue)
                type.setImageResource(R.drawable.ic_icon_menu_transfer_funds)
                tvPayTo.text = getString(R.string.receive_from)
                consumerNumberText.text = getString(R.string.tt_number)
                secondText.text = getString(R.string.remitting_company)
            }
        }
        addObservers()

        // Back press plays the exit animation first and only pops the screen in its end callback.
        registerBackPress {
            buildOutAnimation {
                navigateBack()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed view hierarchy is not held by the fragment.
        _binding = null
    }

    private fun addObservers() {
        launchWhenStarted {
            getViewModel.baseEvents.collect {
                // Only error messages are handled here; other base events are ignored.
                when (it) {
                    is BaseViewModel.BaseEvent.ShowErrorMessage -> {
                        DialogBox.ok(
                            it.msg
                        ) {}.show(childFragmentManager)
                    }
                    else -> {}
                }
            }
        }

        // Tied to viewLifecycleOwner, so updates stop at onDestroyView, before the binding is
        // nulled.
        getViewModel.reviewModel.observe(viewLifecycleOwner) {
            binding.reviewPaymentLayout.run {
                payFromName.text = it.accountInfo.accountName
                accountNumber.text = it.accountInfo.accountNo
                payToName.text = it.selectAccountDataModel.selectedSenderName
                consumerNumberValue.text = it.selectAccountDataModel.remitterNo
                secondTextValue.text = it.selectAccountDataModel.companyName
                // The date shown is the device's current date at render time, not a value from the
                // model.
                transactionDate.text = currentDate()
            }
            binding.componentContinue.run {
                ccy.text = getString(R.string.rs_dot)
                // The amount comes from the selected account data and is shown after the currency
                // label set just above.
                totalAmount.text = it.selectAccountDataModel.amount.formatAmount()
            }
        }

        launchWhenStarted {
            getViewModel.remitReviewPaymentChannel.collect {
                when (it) {
                    is RemittanceReviewPaymentViewModel.RemittanceReviewPaymentEvent.RemittanceSuccessDialog -> {
                        // The callback passed to the success dialog navigates to the dashboard
                        // container.
                        PaymentSuccessDialogFragmentForCOC.display(it.model) {
                            navigate(R.id.dashboardFragmentContainer)
                        }.show(childFragmentManager)
                    }

                    is RemittanceReviewPaymentViewModel.RemittanceReviewPaymentEvent.RemittanceErrorToGoNumberFrag -> {
                        // Confirming this error sends the user back to the remit number screen to
                        // enter the number again.
                        DialogBox.ok(it.msg, onClick = {
                            navigate(R.id.remitNumberFragment)
                        }).show(childFragmentManager)
                    }
                }
            }
        }
    }

    /**
     * Animates the same four views as buildIn, passing reverse and onEnd through, so navigation
     * runs only after the exit finishes.
     */
    override fun buildOutAnimation(reverse: Boolean, onEnd: () -> Unit) {
        buildOut(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.reviewPaymentLayout.root, ComponentAnimation.CARD),
                AnimModel(binding.componentContinue.root, ComponentAnimation.BOTTOM_BUTTON)
            ), reverse, onEnd
        )
    }
}
