/*
 * Shows a remittance step with three selection cards (relation, occupation, purpose) and a
 * continue button, backed by RemittancesAdditionalDetailsViewModel. When the view is created, the
 * three list flows are collected at once, each by its own collector that receives this fragment.
 * The validity and event flows are collected only after the entry animation finishes. Leaving the
 * screen, through navigateTo or back, first plays an exit animation over the same views, and the
 * nav controller navigates or pops only when that animation completes.
 */
package app.com.brd.ui.payment.oftt.receiver.additionaldetails

import android.os.Bundle
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentRemittancesAdditionalDetailsBinding
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVMBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.getSubHeading
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle

class RemittancesAdditionalDetails : BaseFragmentVMBP<FragmentRemittancesAdditionalDetailsBinding, RemittancesAdditionalDetailsViewModel>(
    FragmentRemittancesAdditionalDetailsBinding::inflate,
    RemittancesAdditionalDetailsViewModel::class.java,
) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setBottomNavSelection(1)
        showTitleSubtitle(getString(R.string.remittances), getString(R.string.additional_details))

        binding.run {

            // This list of six views matches the one in buildOutAnimation, so a card added to the
            // layout has to go into both arrays to animate both in and out.
            buildIn(
                arrayOf(
                    AnimModel(getHeading(), ComponentAnimation.HEADING),
                    AnimModel(getSubHeading(), ComponentAnimation.SUB_HEADING),
                    AnimModel(componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON_DISABLED),
                    AnimModel(componentSelectRelation.root, ComponentAnimation.CARD),
                    AnimModel(componentSelectOccupation.root, ComponentAnimation.CARD),
                    AnimModel(componentSelectPurpose.root, ComponentAnimation.CARD),
                ),
            ) {
                // Starting the observers in the completion callback means the validity and event
                // flows are not collected until the entry animation has ended. The list collection
                // at setComponent starts right away.
                addObservers()
            }

            setComponent()

            // The tap is only passed on to the view model; this fragment reacts to the outcome
            // only through the collectors started in addObservers.
            componentContinue.btnContinue.setSingleClickListener { viewModel.onContinueClick() }

        }
    }

    private fun setComponent() {

        // Each flow gets its own coroutine because collect suspends until its flow completes, so a
        // second collect in the same block would not start until the first flow finished.
        launchWhenStarted {
            viewModel.relationList.collect(RelationItemsCollector(this@RemittancesAdditionalDetails))
        }

        launchWhenStarted {
            viewModel.occupationList.collect(OccupationItemsCollector(this@RemittancesAdditionalDetails))
        }

        launchWhenStarted {
            viewModel.purposeList.collect(PurposeItemsCollector(this@RemittancesAdditionalDetails))
        }
    }

    private fun addObservers() {

        launchWhenStarted {
            viewModel.isValid.collect(RemittancesAdditionalDetailsEnabledCollector(this@RemittancesAdditionalDetails))
        }

        launchWhenStarted {
            viewModel.remitAdditionalDetailChannel.collect(RemittancesAdditionalDetailsEventCollector(this@RemittancesAdditionalDetails))
        }
    }

    override fun buildOutAnimation(animate: Boolean, onComplete: () -> Unit) {
        binding.run {
            buildOut(arrayOf(
                AnimModel(getHeading(), ComponentAnimation.HEADING),
                AnimModel(getSubHeading(), ComponentAnimation.SUB_HEADING),
                AnimModel(componentContinue.btnContinue, ComponentAnimation.BOTTOM_BUTTON_DISABLED),
                AnimModel(componentSelectRelation.root, ComponentAnimation.CARD),
                AnimModel(componentSelectOccupation.root, ComponentAnimation.CARD),
                AnimModel(componentSelectPurpose.root, ComponentAnimation.CARD),
            ), animate, onComplete)
        }
    }

    //region NavController
    internal fun navigateTo(directions: NavDirections) {
        // Navigation runs inside the completion callback, so it happens only after the exit
        // animation, which is requested explicitly here.
        buildOutAnimation(true) {
            findNavController().navigate(directions)
        }
    }

    override fun onBackPressed() {
        // The animate argument is omitted, so the base class's default decides whether the exit
        // plays animated before the back stack is popped.
        buildOutAnimation {
            findNavController().popBackStack()
        }
    }
    //endregion
}
