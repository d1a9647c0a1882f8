/*
 * A loader screen that only reacts to events. Its channel routes to the user name step, back up to
 * the selfie help through dismiss, or to a dialog whose OK finishes the activity. A
 * ShowErrorMessage from base events shows a dialog that returns up whether it is tapped or
 * dismissed. Back is ignored, so the screen is left only through these events.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.facialloader

import androidx.navigation.fragment.findNavController
import app.com.brd.databinding.FragmentSaLoaderBinding
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.show
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Smart account: with the selfie's similarity (its Args), the account is created while this loader shows; then the
 * user name step, back to the selfie help, or out of the sign-up to the log-in.
 */
class SAFacialLoaderFragment :
    BaseFragmentVBDIBP<FragmentSaLoaderBinding, SAFacialLoaderViewModel>(FragmentSaLoaderBinding::inflate) {

    override val viewModel: SAFacialLoaderViewModel by viewModel()

    override fun onViewReady() {
        launchWhenStarted {
            // Each channel event is handled in turn.
            viewModel.channel.collect { event ->
                when (event) {
                    SAFacialLoaderViewModel.Events.NavigateToCreateUserName ->
                        findNavController().navigate(SAFacialLoaderFragmentDirections.actionSaFacialLoaderFragmentToSaCreateUserNameFragment())
                    is SAFacialLoaderViewModel.Events.NavigateBackToHelp -> dismiss()
                    is SAFacialLoaderViewModel.Events.NavigateToLoginScreen ->
                        DialogBox.ok(msg = event.msg, onClick = { activity?.finish() }).show(childFragmentManager)
                }
            }
        }
        launchWhenStarted {
            viewModel.baseEvents.collect { event ->
                if (event is BaseViewModel.BaseEvent.ShowErrorMessage) {
                    // Both the button and any other dismissal lead back up, so the user does not
                    // stay on the loader after an error.
                    DialogBox.ok(msg = event.msg, onClick = { dismiss() }, onDismiss = { dismiss() }).show(childFragmentManager)
                }
            }
        }
    }

    /**
     * navigateUp pops this loader and returns to the destination below it on the back stack.
     */
    fun dismiss() {
        findNavController().navigateUp()
    }

    /**
     * Back is ignored while the loader runs.
     */
    override fun onBackPress() {}
}
