/*
 * Binds a card chooser to the view model's creditCards and selectedAccountPosition, and shows the
 * continue button only once a real card is picked. Collection of chooseCreditCardAccount starts
 * from the lambda given to buildIn; a CardType event plays the build-out and then moves on with
 * the event's model. Back also plays the build-out first. The nullable binding field is set in
 * onViewCreated and cleared in onDestroyView, and buildOutAnimation requires it to be set.
 */
package app.com.brd.ui.account.whtstatement.creditcard.choosecard

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentListOfCreditCardBinding
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.components.chooser.AccountChooserComponent
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.visibility

/**
 * The withholding-tax statement of a credit card, first step: the card is chosen (ListOfCreditCardViewModel's
 * creditCards) and goes on to the mailing-address step. Written from its view model, its binding and its Directions.
 */
class ListOfCreditCardFragment :
    BaseFragmentWithVm<ListOfCreditCardViewModel>(R.layout.fragment_list_of_credit_card, ListOfCreditCardViewModel::class.java) {

    private var binding: FragmentListOfCreditCardBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomNavSelection(0)
        showTitleSubtitle(getString(R.string.wht_statement))
        // A local val shadows the field so the code below does not need to unwrap it, while the
        // field keeps the same object for buildOutAnimation.
        val binding = FragmentListOfCreditCardBinding.bind(view).also { binding = it }

        // The chooser is not stored anywhere; its callback writes the pick back to the view model.
        AccountChooserComponent(
            binding.selectPayFromAccount,
            accounts = getViewModel.creditCards,
            actionState = { isPlaceholder, position ->
                position?.let { getViewModel.selectedAccountPosition.value = it }
                binding.componentContinue.btnContinue.visibility(!isPlaceholder)
            }
        ).setSelectedValue(getViewModel.selectedAccountPosition.value)
        binding.componentContinue.btnContinue.setSingleClickListener { getViewModel.onContinueClick() }

        buildIn(
            arrayOf(
                AnimModel(getHeading(), ComponentAnimation.HEADING),
                AnimModel(binding.selectPayFromAccount.root, ComponentAnimation.CARD)
            )
        ) {
            // Started inside buildIn's trailing lambda rather than directly, so collection depends
            // on buildIn running that lambda.
            launchWhenStarted {
                getViewModel.chooseCreditCardAccount.collect { event ->
                    if (event is ListOfCreditCardViewModel.ChooseCreditCardAccountEvents.CardType) {
                        val directions =
                            ListOfCreditCardFragmentDirections.actionChooseCardForWHTFragmentToMailingAddressFragment(event.model)
                        // The directions are built before the animation, and navigate runs once it
                        // ends.
                        buildOutAnimation(true) { findNavController().navigate(directions) }
                    }
                }
            }
        }

        registerBackPress {
            buildOutAnimation { navigateBack() }
        }
    }

    override fun buildOutAnimation(animate: Boolean, onEnd: () -> Unit) {
        buildOut(
            arrayOf(
                AnimModel(getHeading(), ComponentAnimation.HEADING),
                AnimModel(binding!!.selectPayFromAccount.root, ComponentAnimation.CARD)
            ),
            animate,
            onEnd
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference; buildOutAnimation throws after this.
        binding = null
    }
}
