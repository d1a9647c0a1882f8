/*
 * Runs a payment-request screen where the user picks a foreign-currency source account, sees the
 * payee, and chooses a remittance purpose and a charges option before continuing. The view model
 * holds the lists and every chooser position; each chooser writes its position back there and is
 * rebuilt from the stored value, so choices survive a recreated view. Observers are attached once
 * per view, from the completion block of the entry animation in onResume. Navigation and back
 * presses both play the exit animation first and only move on in its finish callback.
 */
package app.com.brd.ui.payment.oftt.pay.request

import android.os.Bundle
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentRemittancePaymentRequestBinding
import app.com.brd.ui.components.chooser.AccountChooserComponent
import app.com.brd.ui.components.chooser.DoubleItemChooserComponent
import app.com.brd.utils.extensions.isEnabled
import app.com.brd.utils.extensions.doOnRender
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.components.SingleItemChooserComponent
import com.veldarex.shared.data.api.helper.UserSession
import com.veldarex.shared.extensions.initials
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.visibility
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.showTitleSubtitle

class PaymentRequestFragment : BaseFragmentWithVm<PaymentRequestViewModel>(
    R.layout.fragment_remittance_payment_request,
    PaymentRequestViewModel::class.java
) {
    /**
     * Backing field for binding, set in onViewCreated and cleared in onDestroyView; reading
     * binding outside that span throws through the non-null assertion.
     */
    private var _binding: FragmentRemittancePaymentRequestBinding? = null
    private val binding get() = _binding!!
    /**
     * Guards addObservers against running on every onResume; reset in onDestroyView so a recreated
     * view gets its own observers.
     */
    private var observersAdded = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setBottomNavSelection(1)
        showTitleSubtitle(getString(R.string.payment_request))

        _binding = FragmentRemittancePaymentRequestBinding.bind(view)

        // Starts disabled; it is only enabled by the isFormValid collector, which is launched
        // after the entry animation.
        binding.componentContinue.btnContinue.isEnabled(false)

        // Accounts Setup
        AccountChooserComponent(
            binding.fromSelectAccountLayout,
            0,
            UserSession.foreignCurrencyAccounts,
            actionState = { expand, position ->
                position?.let { getViewModel.selectedAccountPosition.value = it }
                binding.groupAccount.visibility(expand.not())
                binding.componentSelectPurpose.root.visibility(expand.not())
                binding.componentSelectCharges.root.visibility(expand.not())
            })
            .setSelectedValue(
                getViewModel.selectedAccountPosition.value
            )

        // Placeholder labels shown until the purpose and charges lists arrive and addObservers
        // builds their choosers.
        binding.componentSelectPurpose.selectionValue.text =
            getString(R.string.select_purpose_of_remittance)
        binding.componentSelectCharges.selectionValue.text = getString(R.string.select_charges)

        binding.componentContinue.btnContinue.apply {
            text = getString(R.string.continue_text)
            // The click only asks the view model to proceed; any navigation comes back later as a
            // NavigateToAmountScreen event.
            setSingleClickListener { getViewModel.onProceedToPayClicked() }
        }

        // Back press plays the exit animation and only navigates back from its finish callback.
        registerBackPress {
            buildOutAnimation { navigateBack() }
        }
    }

    override fun onResume() {
        super.onResume()
        // Animates the views in the listed order; the button uses the disabled variant because it
        // is still disabled at this point.
        buildIn(
            AnimModel(
                view = heading,
                animType = ComponentAnimation.HEADING
            ),
            AnimModel(
                view = binding.payFrom.root,
                animType = ComponentAnimation.SUB_HEADING
            ),
            AnimModel(
                view = binding.fromSelectAccountLayout.root,
                animType = ComponentAnimation.CARD
            ),
            AnimModel(
                view = binding.payTo.root,
                animType = ComponentAnimation.SUB_HEADING
            ),
            AnimModel(
                view = binding.toSelectAccountLayout.root,
                animType = ComponentAnimation.CARD
            ),
            AnimModel(
                view = binding.componentSelectPurpose.root,
                animType = ComponentAnimation.CARD
            ),
            AnimModel(
                view = binding.componentSelectCharges.root,
                animType = ComponentAnimation.CARD
            ),
            AnimModel(
                view = binding.componentContinue.btnContinue,
                animType = ComponentAnimation.BOTTOM_BUTTON_DISABLED,
            ),
        ) {
            // onResume runs on each return to the screen, so without this flag every resume would
            // add another set of observers and collectors, rebuilding choosers and handling each
            // navigation event more than once.
            if (observersAdded) return@buildIn
            observersAdded = true
            // Mirrors form validity onto the button for as long as the view is started.
            launchWhenStarted {
                getViewModel.isFormValid.collect {
                    binding.componentContinue.btnContinue.isEnabled(it)
                }
            }
            addObservers()
        }
    }

    /**
     * All observers use viewLifecycleOwner or launchWhenStarted, tying them to the current view
     * rather than the fragment.
     */
    private fun addObservers() {
        getViewModel.payee.observe(viewLifecycleOwner) { payee ->
            binding.toSelectAccountLayout.apply {
                // Fills the destination card from the payee; the initials come from the payee
                // name.
                nameOfPerson.text = payee.payeeName
                accountNumber.text = payee.payeeAccountNo
                bankName.text = payee.bankName
                nameInitials.text = payee.payeeName.initials()
            }
        }

        getViewModel.purposeList.observe(viewLifecycleOwner) { purposeList ->
            binding.componentSelectPurpose.doOnRender {
                // Every purposeList emission builds a new chooser and reapplies
                // selectedPurposeItemPosition. While it is expanded, groupPurpose and the charges
                // card are hidden, and each callback stores its position in the view model.
                SingleItemChooserComponent(
                    binding = it,
                    title = getString(R.string.select_purpose_of_remittance),
                    subtitle = getString(R.string.purpose_of_remittance),
                    items = purposeList,
                    actionState = { expand, position ->
                        getViewModel.selectedPurposeItemPosition.value = position
                        binding.groupPurpose.visibility(expand.not())
                        binding.componentSelectCharges.root.visibility(expand.not())
                    }
                ).setSelectedValue(getViewModel.selectedPurposeItemPosition.value)
            }
        }

        getViewModel.chargeList.observe(viewLifecycleOwner) { chargesList ->
            binding.componentSelectCharges.doOnRender {
                // Each charge becomes a two-line item, with the name first and the description
                // second. The stored charges position is reapplied, and while the list is expanded
                // the purpose card is hidden.
                DoubleItemChooserComponent(
                    it,
                    getString(R.string.select_charges),
                    getString(R.string.charges),
                    items = chargesList.map { Pair(it.name, it.description) },
                    actionState = { expand, position ->
                        getViewModel.selectedChargesItemPosition.value = position
                        binding.groupCharges.visibility(expand.not())
                        binding.componentSelectPurpose.root.visibility(expand.not())
                    }
                ).setSelectedValue(getViewModel.selectedChargesItemPosition.value)
            }
        }

        // Only NavigateToAmountScreen is handled; it forwards the event's payRemittanceModel as
        // the navigation argument.
        launchWhenStarted {
            getViewModel.paymentRequestEvents.collect { event ->
                when (event) {
                    is PaymentRequestViewModel.PaymentRequestEvent.NavigateToAmountScreen -> {
                        val action =
                            PaymentRequestFragmentDirections.actionPaymentRequestFragmentToRemittancesAmountCommentFragment2(
                                payRemittanceModel = event.payRemittanceModel
                            )
                        navigateTo(action)
                    }
                }
            }
        }
    }

    private fun navigateTo(directions: NavDirections) {
        // Passes true, which buildOutAnimation hands to buildOut as its animate flag, and only
        // navigates once the exit animation finishes.
        buildOutAnimation(isThemeReverseRequire = true) {
            findNavController().navigate(directions)
        }
    }

    /**
     * Uses the same views and order as the entry animation, but the button gets BOTTOM_BUTTON
     * because it may be enabled by now. finishCallBack is passed as onFinished.
     */
    override fun buildOutAnimation(isThemeReverseRequire: Boolean, finishCallBack: () -> Unit) {
        buildOut(
            AnimModel(
                view = heading, animType = ComponentAnimation.HEADING
            ),
            AnimModel(
                view = binding.payFrom.root,
                animType = ComponentAnimation.SUB_HEADING
            ),
            AnimModel(
                view = binding.fromSelectAccountLayout.root,
                animType = ComponentAnimation.CARD
            ),
            AnimModel(
                view = binding.payTo.root,
                animType = ComponentAnimation.SUB_HEADING
            ),
            AnimModel(
                view = binding.toSelectAccountLayout.root,
                animType = ComponentAnimation.CARD
            ),
            AnimModel(
                view = binding.componentSelectPurpose.root,
                animType = ComponentAnimation.CARD
            ),
            AnimModel(
                view = binding.componentSelectCharges.root,
                animType = ComponentAnimation.CARD
            ),
            AnimModel(
                view = binding.componentContinue.btnContinue,
                animType = ComponentAnimation.BOTTOM_BUTTON,
            ),
            onFinished = finishCallBack,
            animate = isThemeReverseRequire
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding and clears the flag so the next onResume on a new view attaches
        // fresh observers.
        _binding = null
        observersAdded = false
    }
}
