/*
 * Shows the user's saved cost, time, fuel and CO2 figures from the view model, animates the
 * heading, subheading and card in, and only then wires the explore button and event collection. A
 * click is passed to the view model, which emits a navigation event. The fragment then animates
 * the same three components out before opening the donation screen. Back presses also animate out
 * before leaving.
 */
package app.com.brd.ui.digitaltransaction.impact.myimpact

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentMyImpactBinding
import com.veldarex.shared.extensions.launchWhenStarted
import app.com.brd.utils.extensions.setBottomNavSelection
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.buildIn
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.getHeading
import com.veldarex.shared.extensions.getSubHeading
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.showTitleSubtitle
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyImpactFragment :
    BaseFragmentVBDIBP<FragmentMyImpactBinding, MyImpactViewModel>(FragmentMyImpactBinding::inflate) {

    override val viewModel: MyImpactViewModel by viewModel()

    override fun onViewReady() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed; each emission
        // overwrites all four texts.
        viewModel.data.observe(viewLifecycleOwner) {
            binding.costSavedTitleTextView.text = it.getCost()
            binding.timeSavedTitleTextView.text = it.getTime()
            binding.fuelSavedTitleTextView.text = it.getFuel()
            binding.carbonEmissionAvoidedTitleTextView.text = it.getCo2()
        }

        val title = getString(R.string.my_impact)
        val subtitle = getString(R.string.my_impact_sub_heading)

        showTitleSubtitle(title, subtitle)
        setBottomNavSelection(0)

        // addObservers runs in the completion callback, so clicks and navigation events are
        // handled only after the entry animation finishes.
        buildIn(
            arrayOf(
                AnimModel(getHeading(), ComponentAnimation.HEADING),
                AnimModel(getSubHeading(), ComponentAnimation.SUB_HEADING),
                AnimModel(binding.clRoot, ComponentAnimation.CARD),
            )
        ) { addObservers() }
    }

    private fun addObservers() {
        binding.exploreBtn.setSingleClickListener {
            viewModel.exploreBtnClicked()
        }

        launchWhenStarted {
            viewModel.myImpactEvents.collect { event ->
                when (event) {
                    MyImpactViewModel.MyImpactEvents.NavigateToMakeDonation ->
                        navigate(MyImpactFragmentDirections.actionMyImpactFragmentToMakeDonationFragment())
                }
            }
        }
    }

    fun navigate(directions: NavDirections) {
        // Navigation waits for the exit animation's completion callback, with animation forced on.
        buildOutAnimation(true) {
            findNavController().navigate(directions)
        }
    }

    /**
     * Animates the same components that buildIn brought in; with withAnimation false, buildOut
     * gets animate = false.
     */
    override fun buildOutAnimation(withAnimation: Boolean, onComplete: () -> Unit) {
        buildOut(
            animModels = arrayOf(
                AnimModel(getHeading(), ComponentAnimation.HEADING),
                AnimModel(getSubHeading(), ComponentAnimation.SUB_HEADING),
                AnimModel(binding.clRoot, ComponentAnimation.CARD),
            ),
            animate = withAnimation,
            onFinished = onComplete
        )
    }

    override fun onBackPress() {
        // Back navigation likewise runs only once the exit animation reports completion.
        buildOutAnimation {
            navigateBack()
        }
    }
}
