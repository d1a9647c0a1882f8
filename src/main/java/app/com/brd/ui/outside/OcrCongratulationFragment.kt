/*
 * Shows the screen that congratulates the user after the OCR step, with a Done button and a
 * learn-more link. Clicks only call the view model, which emits events on a flow. The fragment
 * collects that flow and turns each event into navigation: either restarting MainActivity or
 * moving to the learn-more fragment. Pressing back finishes the hosting activity.
 */
package app.com.brd.ui.outside

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentCongratulationBinding
import app.com.brd.ui.activities.MainActivity
import app.com.brd.ui.outside.deviceregistration.congratulations.CongratulationNewDeviceViewModel
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.base.fragment.BaseFragmentVMBP
import com.veldarex.shared.extensions.setSingleClickListener
import kotlinx.coroutines.flow.FlowCollector

class OcrCongratulationFragment : BaseFragmentVMBP<FragmentCongratulationBinding, CongratulationNewDeviceViewModel>(
    FragmentCongratulationBinding::inflate,
    CongratulationNewDeviceViewModel::class.java
) {
    
    /**
     * Maps each view model event to a navigation step, using the held fragment for its context,
     * activity and nav controller.
     */
    private class OcrCongratulationCollector(
        private val fragment: OcrCongratulationFragment
    ) : FlowCollector<CongratulationNewDeviceViewModel.CongratulationEvent> {

        override suspend fun emit(event: CongratulationNewDeviceViewModel.CongratulationEvent) {
            when (event) {
                is CongratulationNewDeviceViewModel.CongratulationEvent.NavigateToMoreContentScreen -> {
                    // The current activity finishes before MainActivity starts.
                    // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing MainActivity
                    // in the task.
                    fragment.requireActivity().finish()
                    val intent = Intent(fragment.requireContext(), MainActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                    fragment.startActivity(intent)
                }
                is CongratulationNewDeviceViewModel.CongratulationEvent.NavigateToMoreLearnMoreContentScreen -> {
                    val action = OcrCongratulationFragmentDirections
                        .actionOcrCongratulationFragmentToOcrLearnMoreFragment()
                    fragment.findNavController().navigate(action)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // The shared continue component is relabelled Done for this screen.
            componentContinue.btnContinue.text = getString(R.string.done)
            componentContinue.btnContinue.setSingleClickListener {
                viewModel.onContinueButtonClicked()
            }
            tvLearnMore.setSingleClickListener {
                viewModel.onLearnMoreClicked()
            }
        }

        // Events are collected through the shared launchWhenStarted helper, so navigation runs
        // only from the collector and never directly in the click handlers.
        launchWhenStarted {
            viewModel.congratulationNewDeviceEvent.collect(
                OcrCongratulationCollector(this@OcrCongratulationFragment))
        }
    }

    /**
     * Back finishes the whole activity rather than popping the navigation back stack.
     */
    override fun onBackPressed() {
        requireActivity().finish()
    }
}
