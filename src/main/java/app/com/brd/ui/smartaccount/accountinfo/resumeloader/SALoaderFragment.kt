/*
 * Resumes an interrupted sign-up. onViewReady starts collecting the view model's channel and only
 * then calls resume, which answers with the saved step id or, for the device binding step, a
 * message. nextStep turns a step id into the screen after that step, and an id it does not know
 * leaves the user on the loader. After device binding the user goes to the user-name screen:
 * straight away when the message is empty, otherwise after tapping OK on a dialog showing it.
 */
package app.com.brd.ui.smartaccount.accountinfo.resumeloader

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.com.brd.databinding.FragmentSaLoaderBinding
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.show
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Smart account: an application begun before goes on after the last step that it saved. */
class SALoaderFragment : BaseFragmentVBDIBP<FragmentSaLoaderBinding, SALoaderViewModel>(FragmentSaLoaderBinding::inflate) {

    override val viewModel: SALoaderViewModel by viewModel()

    override fun onViewReady() {
        launchWhenStarted {
            viewModel.channel.collect { event ->
                when (event) {
                    is SALoaderViewModel.Events.ResumeAt -> nextStep(event.stepId)?.let { findNavController().navigate(it) }
                    is SALoaderViewModel.Events.DeviceBound -> {
                        val next = SALoaderFragmentDirections.actionSaLoaderFragmentToSaCreateUserNameFragment()
                        // An empty message skips the dialog entirely.
                        if (event.message.isEmpty()) findNavController().navigate(next)
                        else DialogBox.ok(event.message, onClick = { findNavController().navigate(next) }).show(childFragmentManager)
                    }
                }
            }
        }
        // Called after the collector is launched. The view model's channel has no buffer, so
        // resume's send waits until this collector takes the event.
        viewModel.resume()
    }

    /** The screen after the saved step (the order of the sign-up's save calls). */
    private fun nextStep(stepId: Int): NavDirections? = when (stepId) {
        // For example, step 4, the saved CNIC details, leads on to the e-mail step.
        4 -> SALoaderFragmentDirections.actionSaLoaderFragmentToSaInputEmailFragment()
        5 -> SALoaderFragmentDirections.actionSaLoaderFragmentToSaBankingReferenceFragment()
        // Saved steps 6 and 7 share one next screen, as do 11 and 12 below. Any id outside 4 to
        // 12, such as 3, gives null, and then nothing is navigated.
        6, 7 -> SALoaderFragmentDirections.actionSaLoaderFragmentToSaSelectBranchFragment()
        8 -> SALoaderFragmentDirections.actionSaLoaderFragmentToSaSelectDebitCardFragment()
        9 -> SALoaderFragmentDirections.actionSaLoaderFragmentToSaMailingAddressFragment()
        10 -> SALoaderFragmentDirections.actionSaLoaderFragmentToSaBiometricScanFragment()
        11, 12 -> SALoaderFragmentDirections.actionSaLoaderFragmentToSaFacialHelpFragment()
        else -> null
    }

    /**
     * Back pops the stack with no animation.
     */
    override fun onBackPress() {
        navigateBack()
    }
}
