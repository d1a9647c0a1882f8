/*
 * A horizontal card carousel with a chooser for the name's form. onViewReady builds the chooser
 * and passes it to addObservers, whose collectors keep the adapter, selected position, name
 * suggestions, selected name and chooser visibility in line with the view model. Input flows the
 * other way: the chooser calls onSuggestionSelected, CardListScrollListener watches scrolling, and
 * Next calls onNextClick. openMailingScreen is public so event handling can move on after the out
 * animation.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.selectcard

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.com.brd.R
import app.com.brd.databinding.FragmentSaSelectDebitCardBinding
import app.com.brd.ui.smartaccount.cardactivationandsignup.selectcard.model.AtmCard
import app.com.brd.ui.smartaccount.components.SingleButtonOptionChooserComponent
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.setSingleClickListener
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Smart account: choose the debit card (and, for a long name, the form of the name that it carries). */
class SASelectDebitCardFragment :
    BaseFragmentVBDIBP<FragmentSaSelectDebitCardBinding, SASelectDebitCardViewModel>(FragmentSaSelectDebitCardBinding::inflate) {

    /**
     * Koin supplies the view model.
     */
    override val viewModel: SASelectDebitCardViewModel by viewModel()

    /**
     * Created once for each fragment instance and attached to rvAtmCards in onViewReady.
     */
    val atmCardsAdapter = AtmCardsAdapter()

    override fun onViewReady() {
        // The chooser starts with empty labels; each choice goes straight to onSuggestionSelected.
        // The same instance is given to the suggestion, selection and visibility collectors.
        val nameOptions = SingleButtonOptionChooserComponent(binding.nameOptions, "", "", 0) {
            viewModel.onSuggestionSelected(it)
        }
        binding.apply {
            // Horizontal layout, not reversed, so the cards scroll left to right.
            rvAtmCards.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            rvAtmCards.adapter = atmCardsAdapter
            // The scroll listener receives the list and this fragment.
            rvAtmCards.addOnScrollListener(CardListScrollListener(rvAtmCards, this@SASelectDebitCardFragment))
            // The indicator follows the same RecyclerView as the adapter.
            indicator.attachToRecyclerView(rvAtmCards)
            componentTopHeader.arrowBack.setSingleClickListener { onBackPress() }
            componentContinue.btnContinue.text = getString(R.string.next)
            componentContinue.btnContinue.setSingleClickListener { viewModel.onNextClick() }
        }
        buildIn(*animModels())
        addObservers(nameOptions)
    }

    /**
     * The suppression covers the casts of the collectors below to suspend functions.
     */
    @Suppress("UNCHECKED_CAST")
    private fun addObservers(nameOptions: SingleButtonOptionChooserComponent) {
        launchWhenStarted {
            // collectLatest cancels the handling of an older list when a newer one arrives.
            viewModel.listOfCards.collectLatest(
                SASelectDebitCardFragmentAddObservers41(this@SASelectDebitCardFragment, null) as suspend (List<AtmCard>) -> Unit
            )
        }
        launchWhenStarted {
            viewModel.selectedCardPosition.collectLatest(
                SASelectDebitCardFragmentAddObservers31(this@SASelectDebitCardFragment, null) as suspend (Int) -> Unit
            )
        }
        launchWhenStarted {
            // Suggestions arrive as a Pair of two strings and are given to nameOptions.
            viewModel.nameSuggestions.collectLatest(AddObservers5Lambda(nameOptions, null) as suspend (Pair<String, String>) -> Unit)
        }
        launchWhenStarted {
            viewModel.selectedNameIndex.collectLatest { AddObserversOptionHandler(this@SASelectDebitCardFragment, nameOptions).handle(it) }
        }
        launchWhenStarted {
            // Decides through NameLimitVisibilityObserver whether the chooser is shown.
            viewModel.showNameOptions.collectLatest(NameLimitVisibilityObserver(this@SASelectDebitCardFragment, nameOptions))
        }
        launchWhenStarted {
            // With collectLatest, a new event cancels the handling of the previous one if it is
            // still suspended.
            viewModel.event.collectLatest(
                SASelectDebitCardEventHandler(this@SASelectDebitCardFragment, null) as suspend (SASelectDebitCardViewModel.Events) -> Unit
            )
        }
        launchWhenStarted {
            // collect handles each base event to the end, unlike the collectors above.
            viewModel.baseEvents.collect { AddObserversEventHandler(this@SASelectDebitCardFragment).handle(it) }
        }
    }

    /**
     * Navigation to the mailing address step runs only after the out animation ends.
     */
    fun openMailingScreen() {
        buildOutAnimation(true) {
            findNavController().navigate(SASelectDebitCardFragmentDirections.actionSaSelectDebitCardFragmentToSaMailingAddressFragment())
        }
    }

    /**
     * The same four views animate in and out.
     */
    private fun animModels() = arrayOf(
        AnimModel(binding.componentTopHeader.arrowBack, ComponentAnimation.BACK_ARROW),
        AnimModel(binding.tvHeading, ComponentAnimation.HEADING),
        AnimModel(binding.rvAtmCards, ComponentAnimation.CARD),
        AnimModel(binding.componentContinue.root, ComponentAnimation.CARD),
    )

    override fun buildOutAnimation(animate: Boolean, onEnd: () -> Unit) {
        buildOut(*animModels(), animate = animate, onFinished = onEnd)
    }

    /**
     * Back also waits for the out animation before navigating.
     */
    override fun onBackPress() {
        buildOutAnimation(true) { navigateBack() }
    }
}
