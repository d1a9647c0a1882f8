/*
 * Shows the closing screen of device registration and relabels its continue button as done. Taps
 * on that button and on the learn-more text are only forwarded to the view model. The fragment
 * then collects the view model's event stream and turns each event into navigation. One event
 * replaces the current activity with MainActivity, the other moves to the learn-more destination.
 */
package app.com.brd.ui.outside.deviceregistration.congratulations

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.databinding.FragmentCongratulationBinding
import app.com.brd.ui.activities.MainActivity
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.base.fragment.BaseFragmentVMBP
import com.veldarex.shared.extensions.setSingleClickListener

class DRCongratulationFragment :
    BaseFragmentVMBP<FragmentCongratulationBinding, CongratulationNewDeviceViewModel>
        (FragmentCongratulationBinding::inflate, CongratulationNewDeviceViewModel::class.java) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.componentContinue.btnContinue.text = getString(R.string.done)
        // The click only notifies the view model, and the navigation it causes arrives later
        // through the event collection below.
        binding.componentContinue.btnContinue.setSingleClickListener {
            viewModel.onContinueButtonClicked()
        }
        binding.tvLearnMore.setSingleClickListener {
            viewModel.onLearnMoreClicked()
        }

        launchWhenStarted {
            viewModel.congratulationNewDeviceEvent.collect { event ->
                when (event) {
                    is CongratulationNewDeviceViewModel.CongratulationEvent.NavigateToMoreContentScreen -> {
                        requireActivity().finish()
                        val intent = Intent(requireContext(), MainActivity::class.java)
                        // With CLEAR_TOP, an existing MainActivity in the task is brought forward
                        // and any activities above it are removed.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(intent)
                    }

                    is CongratulationNewDeviceViewModel.CongratulationEvent.NavigateToMoreLearnMoreContentScreen -> {
                        findNavController().navigate(DRCongratulationFragmentDirections.actionDrCongratulationFragmentToDrLearnMoreFragment())
                    }

                }
            }
        }
    }

    /**
     * The empty override swallows back presses, so the buttons are the only way to leave this
     * screen.
     */
    override fun onBackPressed() {
        // Do nothing in this screen
    }
}
