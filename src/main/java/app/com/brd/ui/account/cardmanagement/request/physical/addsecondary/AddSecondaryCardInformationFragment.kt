/*
 * Collects a name on card, a first name and a last name for a secondary card request, and hands
 * them to the view model when Next is tapped. The view model answers on
 * addSecondaryCardInformationEvents with one of two events. An error message is shown in an OK
 * dialog. A secondary card model is passed as the argument to the relationship screen. Both back
 * press and forward navigation play the exit animation first and navigate only in its end
 * callback, and the binding is valid only between onViewCreated and onDestroyView.
 */
package app.com.brd.ui.account.cardmanagement.request.physical.addsecondary

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentAddSecondaryCardInformationBinding
import com.veldarex.shared.extensions.hideGenericButton
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation.BOTTOM_BUTTON
import com.veldarex.shared.animation.ComponentAnimation.CARD
import com.veldarex.shared.animation.ComponentAnimation.HEADING
import com.veldarex.shared.animation.ComponentAnimation.SUB_HEADING
import com.veldarex.shared.animation.ComponentAnimation.TEXT_FIELD
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setAlphaNumericInputType
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle
import com.veldarex.shared.extensions.subHeading

class AddSecondaryCardInformationFragment: BaseFragmentWithVm<AddSecondaryCardInformationViewModel>(
    R.layout.fragment_add_secondary_card_information,
    AddSecondaryCardInformationViewModel::class.java
) {
    /**
     * Backing field for the view binding, null whenever no view exists.
     */
    private var _binding: FragmentAddSecondaryCardInformationBinding? = null
    /**
     * Throws if read before the bind call in onViewCreated or after onDestroyView, so it may only
     * be used while the view is alive.
     */
    private val binding: FragmentAddSecondaryCardInformationBinding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // prepare dynamic and view menu's
        with(this) {
            setBottomNavSelection(0)
            hideGenericButton()
            showTitleSubtitle(getString(R.string.basic_info), getString(R.string.confirm_or_update))
        }

        // bind views
        _binding = FragmentAddSecondaryCardInformationBinding.bind(view)

        with(binding) {
            // alphanumeric input type for name fields
            nameOnCard.setAlphaNumericInputType()
            firstName.setAlphaNumericInputType()
            lastName.setAlphaNumericInputType()

            componentContinue.btnContinue.apply {
                text = getString(R.string.next)
                setSingleClickListener {
                    // Reads all three fields' text at tap time; the result comes back through the
                    // event flow observed in addObservers, not as a return value.
                    getViewModel.onProceedNext(
                        binding.nameOnCard.text.toString(),
                        binding.firstName.text.toString(),
                        binding.lastName.text.toString()
                    )
                }
            }

            // enable build in animation
            buildIn(
                arrayOf(
                    AnimModel(heading, HEADING),
                    AnimModel(subHeading, SUB_HEADING),
                    AnimModel(nameOnCardIl, TEXT_FIELD),
                    AnimModel(firstNameIl, TEXT_FIELD),
                    AnimModel(lastNameIl, TEXT_FIELD),
                    AnimModel(componentContinue.btnContinue, BOTTOM_BUTTON),
                )
            )
        }

        // Runs after the binding is set, since event handling reaches binding through
        // buildOutAnimation.
        addObservers()

        // Back press plays the exit animation and pops the back stack only once the animation
        // ends.
        this.registerBackPress {
            buildOutAnimation {
                this.navigateBack()
            }
        }

        binding.root.setKeyboardHideOnClickListener()
    }

    private fun addObservers() {
        // launchWhenStarted suspends collection while the view lifecycle is below STARTED and
        // cancels it when the view is destroyed, so events are never handled without a live
        // binding.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            getViewModel.addSecondaryCardInformationEvents.collect { event ->
                when (event) {
                    is AddSecondaryCardInformationViewModel.AddSecondaryCardInformationEvents.ShowErrorMessage -> {
                        // The dialog's click handler is empty, so closing it leaves the user on
                        // the same form with their input intact.
                        DialogBox.ok(
                            msg = event.msg
                        ) { }.show(childFragmentManager)
                    }
                    is AddSecondaryCardInformationViewModel.AddSecondaryCardInformationEvents.ProceedToRelationScreen -> {
                        // The Safe Args direction carries the model built by the view model to the
                        // relationship screen as its navigation argument.
                        val direction =
                            AddSecondaryCardInformationFragmentDirections
                            .actionAddSecondaryCardInformationToAddRelationShipFragment(event.secondaryCardModel)
                        // Navigation happens inside the end callback, after the exit animation has
                        // finished.
                        buildOutAnimation(isBackDevice = true) {
                            findNavController().navigate(direction)
                        }
                    }
                }
            }
        }
    }

    /**
     * Uses the CARD animation type for every view, including the fields and button that buildIn
     * animated as TEXT_FIELD and BOTTOM_BUTTON. isBackDevice is passed through as animate, and
     * onEndAction runs from buildOut's completion callback.
     */
    override fun buildOutAnimation(isBackDevice: Boolean, onEndAction: () -> Unit) {
        with(binding) {
            buildOut(
                arrayOf(
                    AnimModel(heading, HEADING),
                    AnimModel(subHeading, SUB_HEADING),
                    AnimModel(nameOnCardIl, CARD),
                    AnimModel(firstNameIl, CARD),
                    AnimModel(lastNameIl, CARD),
                    AnimModel(componentContinue.btnContinue, CARD),
                ),
                animate = isBackDevice
            ) { onEndAction() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy; any later access through binding
        // throws.
        _binding = null
    }
}
