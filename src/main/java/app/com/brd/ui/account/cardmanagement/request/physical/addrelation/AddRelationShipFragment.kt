/*
 * A screen that collects a relation text, a keyword text and a single-or-married choice, then
 * hands all three to its view model when the continue button is tapped. The view model replies
 * through an event flow that the fragment collects while its view is started. An error event opens
 * an OK dialog. A proceed event builds a date picker option and navigates to the next screen once
 * the exit animation ends. Views animate in on creation, and a back press animates them out before
 * navigating back.
 */
package app.com.brd.ui.account.cardmanagement.request.physical.addrelation

import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.com.brd.App
import app.com.brd.R
import app.com.brd.databinding.FragmentAddRelationShipBinding
import com.veldarex.shared.extensions.hideGenericButton
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.components.datepicker.DateOption
import com.veldarex.shared.components.datepicker.DatePickerStartDateViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.registerBackPress
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.extensions.showTitleSubtitle
import kotlinx.coroutines.launch

class AddRelationShipFragment :
    BaseFragmentWithVm<AddRelationShipViewModel>(
        R.layout.fragment_add_relation_ship,
        AddRelationShipViewModel::class.java
    ) {


    /**
     * Backing field for the view binding, set in onViewCreated and cleared in onDestroyView; the
     * accessor below throws if it is read outside that window.
     */
    private var _binding: FragmentAddRelationShipBinding? = null
    private val binding get() = _binding!!

    /**
     * Stays empty until one of the two status buttons is tapped, so onProceedNext receives an
     * empty value if the user never chooses.
     */
    private var maritalStatus: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomNavSelection(0)
        hideGenericButton()

        showTitleSubtitle(getString(R.string.basic_info), getString(R.string.confirm_or_update))

        // Must be bound before any listener or animation below touches the binding.
        _binding = FragmentAddRelationShipBinding.bind(view)

        with(binding.componentContinue.btnContinue) {
            text = getString(R.string.next)
            setSingleClickListener {
                // Runs in the view lifecycle scope, so the call is cancelled if the view is
                // destroyed while it is still running.
                viewLifecycleOwner.lifecycleScope.launch {
                    getViewModel.onProceedNext(
                        binding.relation.text.toString(),
                        binding.keyword.text.toString(),
                        maritalStatus
                    )
                }
            }
        }

        with(binding){
            // The single and married buttons form a two-option toggle: the tapped one is tinted
            // green with white text, the other is reset to mischka with woodsmoke text.
            single.setSingleClickListener {
                binding.single.backgroundTintList = AppCompatResources.getColorStateList(
                    requireContext(),
                    R.color.green
                )
                binding.single.setTextColor(App.getColor(R.color.force_white))
                binding.married.backgroundTintList =
                    AppCompatResources.getColorStateList(requireContext(), R.color.mischka)
                binding.married.setTextColor(App.getColor(R.color.woodsmoke))
                // The stored status is the button's displayed label text, so its value follows
                // whatever string resource the layout shows. The explicit fragment reference
                // targets the fragment's field from inside the binding receiver.
                this@AddRelationShipFragment.maritalStatus = single.text.toString()
            }
            married.setSingleClickListener {
                binding.married.backgroundTintList = AppCompatResources.getColorStateList(
                    requireContext(),
                    R.color.green
                )
                binding.married.setTextColor(App.getColor(R.color.force_white))
                binding.single.backgroundTintList =
                    AppCompatResources.getColorStateList(requireContext(), R.color.mischka)
                binding.single.setTextColor(App.getColor(R.color.woodsmoke))
                this@AddRelationShipFragment.maritalStatus = married.text.toString()
            }
        }
        binding.root.setKeyboardHideOnClickListener()

        // The two input layouts enter with the TEXT_FIELD animation here but leave with CARD in
        // buildOutAnimation.
        buildIn(
            arrayOf(
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                AnimModel(binding.relationIl, ComponentAnimation.TEXT_FIELD),
                AnimModel(binding.lastNameIl, ComponentAnimation.TEXT_FIELD),
                AnimModel(binding.cvQuestion, ComponentAnimation.CARD),
                AnimModel(binding.cvAmountCardShadow, ComponentAnimation.CARD),
                AnimModel(binding.componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON),
            )
        )

        addObservers()

        // Back navigation waits for the exit animation's completion callback.
        registerBackPress {
            buildOutAnimation {
                navigateBack()
            }
        }
    }




    private fun addObservers() {
        // The flow is collected only while the view is at least started and suspends when it
        // stops, so events are handled only while the screen is visible.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            with(getViewModel) {

                addRelationShipEvents.collect {

                    when (it) {
                        is AddRelationShipViewModel.AddRelationShipEvents.ShowErrorMessage -> {
                            // The dismissal callback is empty, so closing the dialog only leaves
                            // the user on this screen to retry.
                            DialogBox.ok(
                                msg = it.msg
                            ) {}.show(childFragmentManager)
                        }

                        is AddRelationShipViewModel.AddRelationShipEvents.ProceedToGenderScreen -> {

                            // The next screen's date picker starts at 1900, rejects future dates
                            // and uses the day-month-year format.
                            val startDateOption = DateOption(
                                title = getString(R.string.starting_date),
                                dateFormat = DatePickerStartDateViewModel.DateFormat.DD_MMM_YYYY,
                                startYear = 1900,
                                allowFutureDates = false
                            )

                            // The secondary card model carried by the event and the date option
                            // travel together as navigation arguments.
                            val action =
                                AddRelationShipFragmentDirections.addRelationShipFragmentToAddGenderFragment(
                                    it.secondaryCardModel,
                                    startDateOption
                                )

                            // Navigation runs only after the exit animation finishes, so views are
                            // not torn down mid-animation.
                            buildOutAnimation(true) {
                                findNavController().navigate(action)
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Hands the flag and callback straight to buildOut. Every view here except the headings exits
     * with the CARD animation, including the continue button.
     */
    override fun buildOutAnimation(withAnimation: Boolean, onFinished: () -> Unit) {
        binding.run {
            buildOut(
                arrayOf(
                    AnimModel(heading, ComponentAnimation.HEADING),
                    AnimModel(subHeading, ComponentAnimation.SUB_HEADING),
                    AnimModel(relationIl, ComponentAnimation.CARD),
                    AnimModel(lastNameIl, ComponentAnimation.CARD),
                    AnimModel(cvQuestion, ComponentAnimation.CARD),
                    AnimModel(cvAmountCardShadow, ComponentAnimation.CARD),
                    AnimModel(componentContinue.btnContinue, ComponentAnimation.CARD),
                ),
                withAnimation,
                onFinished
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; any binding access after this point throws.
        _binding = null
    }
}
