/*
 * Shows a review screen for a top-up payment, fills it from the view model's pay model, and turns
 * the view model's events into dialogs and navigation. onViewCreated binds the layout, fills the
 * payer fields, wires the continue button, plays the build-in animation and starts the observers.
 * addObservers fills the payee and amount, shows a schedule button when canSchedule is true, and
 * handles the OTP, success, error and schedule events. The binding exists only between
 * onViewCreated and onDestroyView, and buildOutAnimation runs before leaving the screen, either by
 * back press or after a successful payment.
 */
package app.com.brd.ui.account.cardmanagement.managewizcard.wiztopup.reviewpay

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.data.api.helper.DefaultAccount
import com.veldarex.shared.data.api.helper.TempAccount
import com.veldarex.shared.databinding.FragmentReviewPaymentBinding
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.dialogs.PaymentSuccessDialogFragment
import com.veldarex.shared.dialogs.otp.OTPDialog
import com.veldarex.shared.extensions.*
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel
import app.com.brd.R
import app.com.brd.ui.account.cardmanagement.managewizcard.wiztopup.reviewpay.ReviewWizTopUpPaymentCMViewModel.ReviewWizTopUpPaymentEvents

class ReviewWizTopUpPaymentCMFragment : BaseFragmentWithVm<ReviewWizTopUpPaymentCMViewModel>(
  layoutRes = R.layout.fragment_review_payment,
  viewModelClass = ReviewWizTopUpPaymentCMViewModel::class.java
) {

  private var _binding: FragmentReviewPaymentBinding? = null
  /**
   * Throws if read before the bind call in onViewCreated or after onDestroyView, so anything that
   * touches it must run only while the view exists.
   */
  val binding get() = _binding!!
  private val mainActivitySharedViewModel: MainActivitySharedViewModel by activityViewModels()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    hideBottomNav()
    hideGenericButton()
    mainActivitySharedViewModel.setBottomNavSelection(BottomMenu.PAYMENTS)
    showTitleSubtitle(getString(R.string.review_payment))
    _binding = FragmentReviewPaymentBinding.bind(view)
    //Setup UI
    with(binding.reviewPaymentLayout) {
      type.setImageResource(R.drawable.ic_icon_menu_wiz_top_up)
      // The payer name and account number come from TempAccount, while the currency shown later
      // comes from DefaultAccount. A null holder name leaves the name text null.
      val defaultAccount = TempAccount

      payFromName.text = defaultAccount.accountHolderName?.toTitleCase()?.justName()
      accountNumber.text = defaultAccount.accountNumberDefault
    }
    // The click only asks the view model to proceed. Any OTP, error or success dialog that follows
    // comes back through the event flow collected in addObservers.
    binding.componentContinue.btnContinue.setSingleClickListener {
      getViewModel.onProceedToPayClicked()
    }

    buildIn(
      AnimModel(heading, ComponentAnimation.HEADING),
      AnimModel(genericButton, ComponentAnimation.GEN_BUTTON),
      AnimModel(binding.reviewPaymentLayout.root, ComponentAnimation.CARD),
      AnimModel(binding.componentContinue.root, ComponentAnimation.BOTTOM_BUTTON)
    )

    addObservers()
    // Back press first plays the build-out animation and navigates back only once it has ended.
    registerBackPress {
      buildOutAnimation {
        navigateBack()
      }
    }
  }

  private fun addObservers() {

    with(getViewModel) {
      payWizTopUpModel.observe(viewLifecycleOwner) {
        // Payee nick, consumer number and company name come from gnbBillList, and the amount comes
        // from amountComment. The transaction date is taken from currentDate() on each emission,
        // not from the model.
        with(it.gnbBillList) {
          with(binding.reviewPaymentLayout) {
            payToName.text = nick.toTitleCase()

            consumerNumberText.text = getString(R.string.card_number)
            consumerNumberValue.text = consumerNumber

            secondTextValue.text = companyName.toTitleCase()
            transactionDate.text = currentDate()
          }

          binding.componentContinue.totalAmount.text = it.amountComment.amount.formatAmount()
          binding.componentContinue.ccy.text = DefaultAccount.baseCCYPayee.inCurrencyFormat()
        }
      }
    }

    launchWhenStarted {
      // When the value is false, no button is shown, but genericButton's build-in animation still
      // runs on every emission.
      getViewModel.canSchedule.collect { canSchedule ->
        if (canSchedule) {
          showGenericButton(getString(R.string.schedule), R.drawable.ic_icon_schedule) {
            getViewModel.onScheduleClicked()
          }
        }

        buildIn(
          AnimModel(genericButton, ComponentAnimation.GEN_BUTTON)
        )
      }
    }

    launchWhenStarted {
      getViewModel.reviewWizTopUpPaymentEvents.collect { event ->
        when (event) {
          is ReviewWizTopUpPaymentEvents.ShowOTPDialog -> {
            // The OTP entered in the dialog is submitted through payAllBillConfirmSubmit, and its
            // resend action calls onResendOtp.
            OTPDialog(
              close = { otp -> getViewModel.payAllBillConfirmSubmit(otp) },
              resendAction = { getViewModel.onResendOtp() }
            ).show(childFragmentManager)
          }

          is ReviewWizTopUpPaymentEvents.ShowTransactionSuccessMessage -> {
            PaymentSuccessDialogFragment.display(event.model) {
              buildOutAnimation {
                navigate(R.id.dashboardFragmentContainer)
                // This callback runs after the animation and navigation. requireActivity would
                // throw if the fragment were no longer added by then.
                if (isAdded) {
                  requireActivity().initReviewManager()
                }
              }
            }.show(childFragmentManager)
          }
          is ReviewWizTopUpPaymentEvents.ShowErrorMessage -> {
            DialogBox.ok(event.msg) {

            }.show(childFragmentManager)
          }
          is ReviewWizTopUpPaymentEvents.NavigateToSchedulePaymentScreen -> {

            // temporarily uses paySchedulePaymentFragment as the nested graph's start destination
            // while navigating to the event's destination

            val destination = R.id.paySchedulePaymentFragment
            temporarilyChangeNestedGraphStartDestination(
              event.id,
              destination
            ) { findNavController().navigate(event.id, event.bundle) }
          }
        }
      }
    }
  }

  override fun buildOutAnimation(animate: Boolean, onEnd: () -> Unit) {
    val components = mutableListOf<AnimModel>()
    components.add(AnimModel(heading, ComponentAnimation.HEADING))
    components.add(AnimModel(genericButton, ComponentAnimation.GEN_BUTTON))
    components.add(AnimModel(binding.reviewPaymentLayout.root, ComponentAnimation.CARD))
    components.add(AnimModel(binding.componentContinue.root, ComponentAnimation.CARD))
    // Reads the current canSchedule value at the moment of build-out. When it is true,
    // genericButton is appended a second time after the heading, button, card and continue
    // entries.
    val canSchedule = getViewModel.canSchedule.value
    if (canSchedule) {
      components.add(AnimModel(genericButton, ComponentAnimation.GEN_BUTTON))
    }

    buildOut(ArrayList(components), animate, onEnd)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Releases the destroyed view's binding. After this, the binding getter throws until the view
    // is created again.
    _binding = null
  }
}
