/*
 * Shows a loader while its view model works, and follows the view model's channel. OnNext moves on
 * to the e-mail step, and both exit events show an OK dialog whose button finishes the hosting
 * activity. Base error messages instead show a dialog that navigates up out of the loader.
 */
package app.com.brd.ui.smartaccount.accountinfo.ocrloader

import androidx.navigation.fragment.findNavController
import app.com.brd.databinding.FragmentSaOcrLoaderBinding
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.show
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Smart account: the scanned CNIC's details are saved (step 4) while this loader shows; then the e-mail step. */
class SAOcrLoaderFragment :
    BaseFragmentVBDIBP<FragmentSaOcrLoaderBinding, SAOcrLoaderViewModel>(FragmentSaOcrLoaderBinding::inflate) {

    override val viewModel: SAOcrLoaderViewModel by viewModel()

    override fun onViewReady() {
        launchWhenStarted {
            viewModel.channel.collect { event ->
                when (event) {
                    SAOcrLoaderViewModel.Events.OnNext ->
                        findNavController().navigate(SAOcrLoaderFragmentDirections.actionSaOcrLoaderFragmentToSaInputEmailFragment())
                    // The redirect's link and button texts are hidden in the siblings: both exits end the sign-up.
                    is SAOcrLoaderViewModel.Events.ExitSmartAccountWithDialog -> exitWithDialog(event.msg)
                    is SAOcrLoaderViewModel.Events.ExitSmartAccountWithRedirectDialog -> exitWithDialog(event.msg)
                }
            }
        }
        launchWhenStarted {
            viewModel.baseEvents.collect { event ->
                if (event is BaseViewModel.BaseEvent.ShowErrorMessage) {
                    // Both the button and a dismissal navigate up, so the user leaves the loader
                    // after an error either way.
                    DialogBox.ok(msg = event.msg, onClick = { dismiss() }, onDismiss = { dismiss() }).show(childFragmentManager)
                }
            }
        }
    }

    private fun exitWithDialog(msg: String) {
        // Only the button finishes the activity. No onDismiss is given here, unlike the error
        // dialog above.
        DialogBox.ok(msg = msg, onClick = { activity?.finish() }).show(childFragmentManager)
    }

    fun dismiss() {
        findNavController().navigateUp()
    }

    /**
     * Back does nothing while this loader shows.
     */
    override fun onBackPress() {}
}
