/*
 * Binds the franchise payment form and keeps the view model's input state in step with it: the
 * account chooser, the optional payment-method chooser and the two text fields write their values
 * into view model fields, and the continue button hands control to the view model. Results come
 * back through the flows collected in addObservers, which pass events and form validity to
 * separate handler objects. The binding exists only between onViewCreated and onDestroyView, so
 * every view access, including the out-animation, must happen in that window. A back press plays
 * the out-animation first and navigates back only once it finishes.
 */
package app.com.brd.ui.payment.franchisepayment.pay

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.widget.doOnTextChanged
import app.com.brd.databinding.FragmentFranchisePaymentBinding
import app.com.brd.ui.components.chooser.AccountChooserComponent
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.components.SingleItemChooserComponent
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.disableEmojis
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.initials
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.toTitleCase
import com.veldarex.shared.extensions.visibility
import com.veldarex.shared.extensions.visible
import kotlinx.coroutines.flow.collectLatest
import app.com.brd.R

class FranchisePaymentFragment : BaseFragmentWithVm<FranchisePaymentViewModel>(
    R.layout.fragment_franchise_payment, FranchisePaymentViewModel::class.java
) {

    private var _binding: FragmentFranchisePaymentBinding? = null
    /**
     * Throws if read before onViewCreated sets _binding or after onDestroyView clears it.
     */
    internal val binding: FragmentFranchisePaymentBinding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentFranchisePaymentBinding.bind(view)

        showTitleSubtitle(getString(R.string.franchise_payment))

        with(binding) {
            tieFranchiseId.disableEmojis()
            slView.setKeyboardHideOnClickListener()

            // The deposit slip field is shown only when the view model asks for it; without it the
            // franchise ID is the last field, so its keyboard action becomes Done instead of
            // moving to the next field.
            tilDepositSlipNumber.visibility(getViewModel.showDepositSlip)
            if (!getViewModel.showDepositSlip) {
                tieFranchiseId.imeOptions = EditorInfo.IME_ACTION_DONE
            }

            // Account chooser
            AccountChooserComponent(selectAccountLayout,
                actionState = { isExpanded, selectedAccountIndex ->
                    selectedAccountIndex?.let {
                        // Only a non-null index is stored, so opening the chooser and closing it
                        // without a choice keeps the previous position, which is also restored
                        // through setSelectedValue on recreation.
                        getViewModel.selectedAccountPosition.value = it
                    }

                    payFromGroup.visibility(!isExpanded)

                    // The payment method chooser only exists for this kind of payment
                    if (getViewModel.isFaujiFertilizerCoPayment) {
                        selectPaymentMethod.visibility(!isExpanded)
                    }

                    if (getViewModel.showDepositSlip) {
                        // Guarded so an expanded-then-collapsed chooser never reveals the deposit
                        // slip field when the form hides it.
                        tilDepositSlipNumber.visibility(!isExpanded)
                    }
                }).setSelectedValue(getViewModel.selectedAccountPosition.value)

            if (getViewModel.isFaujiFertilizerCoPayment) {
                selectPaymentMethod.visible()
                // For this payment kind the same input is reused for an order number, so only its
                // hint changes.
                tilDepositSlipNumber.hint = getString(R.string.order_number)
                // Chooser state changes are routed through the lambda object to
                // onPaymentMethodChooserState in the companion, which receives both the binding
                // and this fragment.
                SingleItemChooserComponent(
                    selectPaymentMethod,
                    getString(R.string.payment_method),
                    items = getViewModel.paymentMethods,
                    actionState = `FranchisePaymentFragmentExternalSyntheticLambda1`(this, this@FranchisePaymentFragment)::invoke
                ).setSelectedValue(getViewModel.selectedPaymentMethodPosition.value)
                // Animated on its own because the chooser is not in the main in-animation list
                // below.
                buildIn(
                    AnimModel(selectPaymentMethod.root, ComponentAnimation.TEXT_FIELD)
                )
            }

            payToComponent.run {
                tvTitle.text = getViewModel.model.item.companyName.orEmpty().toTitleCase()
                tvAccountNo.text = getViewModel.model.item.consumerNo
                // Unlike the title above, which falls back to an empty string, this throws when
                // companyName is null.
                tvCircle.text = getViewModel.model.item.companyName!!.initials()
            }

            // Listeners
            tieFranchiseId.doOnTextChanged { franchiseId, _, _, _ ->
                getViewModel.franchiseId.value = franchiseId.toString()
            }

            // Runs on every edit, so the view model sees each intermediate value, including an
            // empty string after clearing.
            tieDepositSlipNumber.doOnTextChanged { depositSlipNumber, _, _, _ ->
                getViewModel.depositSlipNumber.value = depositSlipNumber.toString()
            }

            // Continue button
            componentContinue.btnContinue.run {
                text = getString(R.string.next)
                // Nothing is validated or navigated here; any outcome reaches the fragment only
                // through the flows collected in addObservers.
                setSingleClickListener { getViewModel.onContinueClick() }
            }

            // Animations
            buildIn(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(payFrom.root, ComponentAnimation.SUB_HEADING),
                AnimModel(payToTxt.root, ComponentAnimation.SUB_HEADING),
                AnimModel(selectAccountLayout.root, ComponentAnimation.CARD),
                AnimModel(payToComponent.root, ComponentAnimation.CARD),
                AnimModel(tilFranchiseId, ComponentAnimation.TEXT_FIELD),
                AnimModel(tilDepositSlipNumber, ComponentAnimation.TEXT_FIELD)
            )

        }
        // Called after the views are configured, so handlers that touch the binding find them
        // ready.
        addObservers()

        // Handle back presses
        registerBackPress { buildOutAnimation { navigateBack() } }
    }

    /**
     * collectLatest cancels a still-running handler when a newer value arrives, so each handler
     * must tolerate being interrupted.
     */
    private fun addObservers() {
        launchWhenStarted { getViewModel.baseEvents.collectLatest { FranchisePaymentFragmentEventHandler(this@FranchisePaymentFragment).invoke(it) } }
        launchWhenStarted { getViewModel.channel.collectLatest { } }
        launchWhenStarted { getViewModel.isFormValid.collectLatest { FranchisePaymentStateCollector(this@FranchisePaymentFragment).invoke(it) } }
    }

    /**
     * Lists the payment method chooser and the continue button as well, so it runs whether or not
     * those views were animated in; isForward is passed as the animate flag and onFinished is
     * passed through so callers act after the animation.
     */
    override fun buildOutAnimation(isForward: Boolean, onFinished: () -> Unit) {
        buildOut(
            AnimModel(heading, ComponentAnimation.HEADING),
            AnimModel(binding.payFrom.root, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.payToTxt.root, ComponentAnimation.SUB_HEADING),
            AnimModel(binding.selectAccountLayout.root, ComponentAnimation.CARD),
            AnimModel(binding.payToComponent.root, ComponentAnimation.CARD),
            AnimModel(binding.selectPaymentMethod.root, ComponentAnimation.CARD),
            AnimModel(binding.tilFranchiseId, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.tilDepositSlipNumber, ComponentAnimation.TEXT_FIELD),
            AnimModel(binding.componentContinue.root, ComponentAnimation.CARD),
            animate = isForward,
            onFinished = onFinished
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference releases the destroyed view hierarchy; any later binding access
        // throws.
        _binding = null
    }

    companion object {
        // The payment method chooser's state, which FranchisePaymentFragmentExternalSyntheticLambda1 hands on.
        @JvmStatic
        internal fun onPaymentMethodChooserState(
            binding: FragmentFranchisePaymentBinding,
            fragment: FranchisePaymentFragment,
            isSelectNewPaymentMethod: Boolean,
            selectedPaymentMethod: Int
        ) = with(binding) {
            with(fragment) {
                // Storing the position lets the selection be restored through setSelectedValue
                // when the view is rebuilt.
                getViewModel.selectedPaymentMethodPosition.value = selectedPaymentMethod
                // Hides the payment method group while a new method is being picked and shows it
                // again once the chooser reports otherwise.
                selectPaymentMethodGroup.visibility(!isSelectNewPaymentMethod)
            }
        }
    }
}
