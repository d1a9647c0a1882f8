/*
 * Shows a city chooser for a credit card request and moves on once the view model reports a card
 * event. The base class inflates the layout, and onViewCreated binds it and plays the heading
 * animation. Each city list the view model emits builds the chooser, writes picks back to
 * selectedItemPosition and animates the card and button in. A separate collector turns card-type
 * events into an exit animation followed by navigation to the review screen. Back press runs the
 * same exit animation before navigating back.
 */
package app.com.brd.ui.account.cardmanagement.requestcreditcard.selectcity

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentSelectCityBinding
import app.com.brd.utils.extensions.isEnabled
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.components.SingleItemChooserComponent
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.getSubHeading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.gone
import com.veldarex.shared.extensions.visible
import com.veldarex.shared.extensions.visibility

class SelectCityFragment : BaseFragmentWithVm<SelectCityViewModel>(
    R.layout.fragment_select_city,
    SelectCityViewModel::class.java
) {

    private var _binding: FragmentSelectCityBinding? = null
    /**
     * Throws if read before bind in onViewCreated or after onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomNavSelection(0)
        showTitleSubtitle(
            title = getString(R.string.select_city),
            subtitle = getString(R.string.select_city_subheading)
        )
        // Binds the view already inflated from R.layout.fragment_select_city, which is passed to
        // the base class.
        _binding = FragmentSelectCityBinding.bind(view)
        binding.run {
            // The button and the chooser card start hidden so that nothing shows before the city
            // list arrives and its entry animation runs.
            componentContinue.root.gone()
            component.root.alpha = 0F

            componentContinue.apply {
                btnContinue.setSingleClickListener { getViewModel.onContinueClick() }
            }
        }

        buildIn(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(getSubHeading(), ComponentAnimation.SUB_HEADING)
        )

        addObservers()

        registerBackPress {
            buildOutAnimation {
                navigateBack()
            }
        }
    }

    private fun addObservers() {
        // Every emission builds a new chooser on the same binding and replays the entry animation.
        // setSelectedValue reapplies the position already stored in the view model, so a rebuilt
        // view keeps the earlier pick.
        getViewModel.citiesList.observe(viewLifecycleOwner) { citiesList ->
            SingleItemChooserComponent(
                binding = binding.component,
                title = getString(R.string.select_city),
                subtitle = getString(R.string.select_city),
                canSearch = false,
                items = citiesList
            ) { isEmpty, selectedValue ->
                getViewModel.selectedItemPosition.value = selectedValue
                // The callback's isEmpty flag hides the continue container when set and shows it
                // otherwise.
                binding.componentContinue.root.visibility(!isEmpty)
            }.setSelectedValue(getViewModel.selectedItemPosition.value)
            // Shows the container right after the chooser is set up, whatever the callback
            // decided, so the button can take part in the entry animation.
            binding.componentContinue.root.visible()

            buildIn(
                AnimModel(binding.component.root, ComponentAnimation.CARD),
                AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON)
            ) {
                // Button enabling follows isFormValid only once the entry animation has finished,
                // and only while the fragment is at least started.
                launchWhenStarted {
                    getViewModel.isFormValid.collect { isEnable ->
                        binding.componentContinue.btnContinue.isEnabled(isEnable)
                    }
                }
            }
        }

        launchWhenStarted {
            getViewModel.credCardsEvents.collect {
                when (it) {
                    is SelectCityViewModel.ChooseCreditCardEvents.CardType -> {
                        // Passing true plays the exit animation before navigating, and the event's
                        // model becomes the review screen's cardModel argument.
                        buildOutAnimation(true) {
                            findNavController().navigate(
                                SelectCityFragmentDirections
                                    .actionSelectCityFragmentToReviewCreditCardRequestFragment(
                                        cardModel = it.model
                                    )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Here the continue button uses the CARD animation rather than BOTTOM_BUTTON, and onFinished
     * runs once buildOut completes.
     */
    override fun buildOutAnimation(animate: Boolean, onFinished: () -> Unit) {
        buildOut(
            AnimModel(getHeading(), ComponentAnimation.HEADING),
            AnimModel(getSubHeading(), ComponentAnimation.SUB_HEADING),
            AnimModel(binding.component.root, ComponentAnimation.CARD),
            AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.CARD),
            animate = animate,
            onFinished = onFinished
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding views after they are destroyed.
        _binding = null
    }
}
