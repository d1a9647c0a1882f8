/*
 * Shows one card, debit or credit, with its face, status and action buttons, and forwards every
 * button to ManageCardViewModel. A card without an ATM part is treated as a credit card, which
 * hides debit settings and tap-and-pay. A card with an ATM part hides the statement button.
 * Observers start only from buildIn's final callback, and every exit runs the exit animation
 * first. A PIN entered on the PIN screen comes back through the fragment result listener to the
 * view model.
 */
package app.com.brd.ui.account.cardmanagement.manage

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.com.brd.MainActivityNavigationDirections
import app.com.brd.R
import app.com.brd.databinding.FragmentManageCardBinding
import app.com.brd.ui.components.pin.PINModel
import app.com.brd.ui.dialogs.GenericDialogBox
import app.com.brd.utils.extensions.setPINFragmentResultListener
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.data.model.accountmodels.ATMCard
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle

/**
 * One card, from the card list: its face and details, and the buttons of ManageCardViewModel. Written from its
 * collectors (ManageCardEventCollector, ManageCardFragmentAddObservers4/5Collector, CardItemSelectedCallback)
 * and FragmentManageCardBinding.
 */
class ManageCardFragment : BaseFragmentWithVm<ManageCardViewModel>(R.layout.fragment_manage_card, ManageCardViewModel::class.java) {

    /**
     * Set in onViewCreated and cleared in onDestroyView. binding throws if it is read outside that
     * window, for example from a callback that runs after the view is gone.
     */
    private var _binding: FragmentManageCardBinding? = null
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentManageCardBinding.bind(view)
        showTitleSubtitle(getString(R.string.my_cards))
        val model = getViewModel.card
        with(binding) {
            changePin.text = getString(R.string.change_pin)
            // Each field prefers the ATM card's value and falls back to the credit card's. The
            // linked account has no fallback, so it is set to null for a credit card.
            componentAtmCard.cardHolderName.text = model.atmCard?.customerName ?: model.creditCard?.custName
            componentAtmCard.cardNumber.text = model.atmCard?.cardNo ?: model.creditCard?.cardNumber
            componentAtmCard.cardType.text = model.atmCard?.type ?: model.creditCard?.cardType
            componentCardDetails.cardStatus.text = model.atmCard?.status ?: model.creditCard?.cardStatus
            componentCardDetails.linkedAccount.text = model.atmCard?.accountNo
            // Buttons that don't apply to the card's kind are hidden before the click listeners
            // are set.
            if (model.atmCard == null) {
                debitCardSetting.gone()
                tapNPay.gone()
            } else {
                statement.gone()
            }
            changePin.setSingleClickListener { getViewModel.onChangePinClicked() }
            statement.setSingleClickListener { getViewModel.onStatementClicked() }
            debitCardSetting.setSingleClickListener { getViewModel.onDebitCardSettingClicked() }
            tapNPay.setSingleClickListener { getViewModel.onTapNPayClicked() }
            // Lock passes the ATM card, or null for a credit card, and onLockClicked chooses the
            // flow from that. Unlock always calls the view model with false.
            componentAtmCard.lock.setSingleClickListener { onLockClicked(model.atmCard) }
            componentAtmCard.unlock.setSingleClickListener { getViewModel.onLockUnlockClicked(false) }
        }
        // The new PIN from the PIN screen goes straight to the view model.
        setPINFragmentResultListener { pin -> getViewModel.onNewPinEntered(pin) }
        // addObservers is passed as buildIn's final callback, so no events are collected until
        // buildIn invokes it.
        buildIn(
            AnimModel(view = getHeading(), animType = ComponentAnimation.HEADING),
            AnimModel(view = binding.clRoot, animType = ComponentAnimation.CARD)
        ) { addObservers() }
        // Back runs the exit animation, and only then navigates back.
        registerBackPress { buildOutAnimation { navigateBack() } }
    }

    private fun addObservers() {
        // Each flow has its own collector, and each is started through launchWhenStarted.
        launchWhenStarted { getViewModel.manageCardEvents.collect(ManageCardEventCollector(this@ManageCardFragment)) }
        launchWhenStarted { getViewModel.baseEvents.collect(ManageCardFragmentAddObservers4Collector(this@ManageCardFragment)) }
        launchWhenStarted { getViewModel.pinChangeEvents.collect(ManageCardFragmentAddObservers5Collector(this@ManageCardFragment)) }
    }

    // A debit card is locked for a reason chosen from the list (the card list's reasons); a credit card through its OTP.
    private fun onLockClicked(card: ATMCard.Card?) {
        // A null card means a credit card, which is locked through the view model with true and
        // without a reason.
        if (card == null) {
            getViewModel.onLockUnlockClicked(true)
            return
        }
        // The callback gets this same list, so an index from the dialog maps back to its reason
        // text; the list's order fixes those indices.
        val reasons = arrayListOf(getString(R.string.misplaced), getString(R.string.traveling), getString(R.string.disputed_transaction))
        val callback = CardItemSelectedCallback(this, card, reasons)
        GenericDialogBox.create(
            title = getString(R.string.select_one_reason),
            icon = R.drawable.ic_icon_lock_dialog,
            buttons = reasons,
            actionClickListener = { callback(it) }
        ).show(childFragmentManager)
    }

    /**
     * Builds the global PIN action with the given title and navigates only after the forward exit
     * animation ends.
     */
    fun navigateToPinFragment(title: String) {
        val directions = MainActivityNavigationDirections.actionGlobalPinFragment(PINModel(title = title))
        buildOutAnimation(true) { findNavController().navigate(directions) }
    }

    /**
     * Plays the animations in the reverse of buildIn's order: the card first, then the heading.
     */
    override fun buildOutAnimation(isForward: Boolean, onFinished: () -> Unit) {
        buildOut(
            arrayListOf(
                AnimModel(view = binding.clRoot, animType = ComponentAnimation.CARD),
                AnimModel(view = getHeading(), animType = ComponentAnimation.HEADING)
            ), isForward, onFinished
        )
    }

    /**
     * The view is gone, so the binding is dropped and must not be read until the next
     * onViewCreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * Sends the text at the given index of the list as the lock reason. Example: index 1 of
         * the reasons list gives the traveling string.
         */
        @JvmStatic
        fun onCardItemSelected(fragment: ManageCardFragment, card: ATMCard.Card, edit: ArrayList<*>, index: Int): Any? =
            fragment.getViewModel.lockDebitCard(edit[index].toString())
    }
}
