/*
 * Shows a remittance payment for the user to check before confirming it. The view model's data
 * fills the review card (payee, bank, source account, date) and the continue bar (currency,
 * amount). The Continue button hands control to the view model. The screen then reacts to its
 * one-off events: an OTP prompt whose entry sends the payment request, an error dialog, or a
 * success dialog that animates the screen out and moves to the dashboard. The same three views,
 * heading, card and continue bar, animate in when the view is created and out on back press or
 * after success.
 */
package app.com.brd.ui.payment.oftt.pay.review

import android.os.Bundle
import android.view.View
import app.com.brd.R
import app.com.brd.databinding.FragmentReviewPaymentRemittanceBinding
import com.veldarex.shared.extensions.hideBottomNav
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigate
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import com.veldarex.shared.dialogs.otp.OTPDialog
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.currentDate
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.initReviewManager
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.extensions.visible

class ReviewRemittancePaymentFragment :
    BaseFragmentWithVm<ReviewRemittancePaymentViewModel>(
        R.layout.fragment_review_payment_remittance,
        ReviewRemittancePaymentViewModel::class.java,
    ) {
    private var _binding: FragmentReviewPaymentRemittanceBinding? = null

    private val binding: FragmentReviewPaymentRemittanceBinding get() = _binding!!

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        setBottomNavSelection(1)
        showTitleSubtitle(getString(R.string.review_payment))
        hideBottomNav()

        // Must run before setObservers and buildIn, which both read binding.
        _binding = FragmentReviewPaymentRemittanceBinding.bind(view)

        binding.apply {
            reviewPaymentLayout.gradientView.setBackgroundResource(R.drawable.gradient_rec_violetpink_skyblue)
            componentContinue.lblInfo.apply {
                visible()
                text = getString(R.string.remittance_label)
            }
            // Only tells the view model; the OTP dialog appears later, when the view model emits
            // OTPGenerated.
            componentContinue.btnContinue.setSingleClickListener {
                getViewModel.onPayNowClicked()
            }
        }

        setObservers()

        buildIn(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(binding.reviewPaymentLayout.root, ComponentAnimation.CARD),
            AnimModel(binding.componentContinue.root, ComponentAnimation.BOTTOM_BUTTON),
        )

        registerBackPress {
            buildOutAnimation {
                navigateBack()
            }
        }
    }

    private fun setObservers() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so this
        // block never runs while the binding is null.
        getViewModel.data.observe(viewLifecycleOwner) { model ->
            binding.apply {
                reviewPaymentLayout.apply {
                    tvPayTo.text = getString(R.string.payee)
                    payToName.text = model.payee.payeeName.toTitleCase()
                    consumerNumberText.text = getString(R.string.account_number)
                    consumerNumberValue.text = model.payee.payeeAccountNo
                    secondText.text = getString(R.string.bank)
                    secondTextValue.text = model.payee.bankName
                    type.setImageResource(
                        R.drawable.ic_icon_menu_personal_details,
                    )
                    // The date shown is the device's current date at each emission, not a value
                    // taken from the model.
                    transactionDate.text = currentDate()
                    payFromName.text = model.account.accountName
                    accountNumber.text = model.account.accountNo
                }

                componentContinue.apply {
                    ccy.text = model.account.currency
                    totalAmount.text = model.amountComment.formattedAmount
                }
            }
        }

        // Events are handled one at a time in arrival order; only three event kinds trigger UI,
        // and all others fall through to the empty else branch.
        launchWhenStarted {
            getViewModel.baseEvents.collect { event ->
                when (event) {
                    is BaseViewModel.BaseEvent.OTPGenerated -> {
                        // The value from the dialog's close callback goes straight into
                        // makePaymentRequest, and resend asks the view model for a new OTP.
                        OTPDialog(
                            close = { getViewModel.makePaymentRequest(it) },
                            resendAction = { getViewModel.generateOTP() },
                        ).show(childFragmentManager)
                    }

                    is BaseViewModel.BaseEvent.ShowErrorMessage -> {
                        // The OK action does nothing further, so the user stays on this screen and
                        // can try again.
                        DialogBox.ok(
                            msg = event.msg,
                        ) {
                        }.show(childFragmentManager)
                    }

                    is BaseViewModel.BaseEvent.ShowPaymentSuccessMessage -> {
                        PaymentSuccessDialogFragment.display(
                            event.model,
                        ) {
                            buildOutAnimation {
                                navigate(R.id.dashboardFragmentContainer)
                                // The fragment may already be detached after navigating, and
                                // requireActivity throws when there is no activity.
                                if (isAdded) {
                                    requireActivity().initReviewManager()
                                }
                            }
                        }.show(childFragmentManager)
                    }

                    else -> {
                        // Other events are ignored
                    }
                }
            }
        }
    }

    /**
     * Animates the same three views that buildIn brings in, and hands onEnd to onFinished, so
     * callers navigate only once the out animation has ended.
     */
    override fun buildOutAnimation(
        showAnimation: Boolean,
        onEnd: () -> Unit,
    ) {
        buildOut(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(binding.reviewPaymentLayout.root, ComponentAnimation.CARD),
            AnimModel(binding.componentContinue.root, ComponentAnimation.BOTTOM_BUTTON),
            animate = showAnimation,
            onFinished = onEnd,
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference releases the destroyed view hierarchy; any later binding access
        // throws instead of touching stale views.
        _binding = null
    }
}
