/*
 * Runs a mobile-number verification step and routes the user based on its outcome. When the view
 * is ready, it starts collectors on the view model's navigation channel and base events, then asks
 * the view model to verify the number, waiting two seconds first in debug builds. Navigation
 * events wait for the build-out animation to complete before moving to the guidelines or loader
 * screen. Error messages show an OK dialog, and dismissing it navigates up.
 */
package app.com.brd.ui.smartaccount.accountinfo.verifymobileno

import androidx.navigation.fragment.findNavController
import app.com.brd.databinding.FragmentSaVerifyMobileNoBinding
import app.com.brd.ui.smartaccount.accountinfo.inputmobile.SAInputMobileViewModel
import app.com.brd.utils.extensions.isDebug
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.show
import kotlinx.coroutines.delay
import org.koin.androidx.viewmodel.ext.android.viewModel

class SAVerifyMobileNoFragment : BaseFragmentVBDIBP<FragmentSaVerifyMobileNoBinding, SAVerifyMobileNoViewModel>(
    FragmentSaVerifyMobileNoBinding::inflate
) {

    override val viewModel : SAVerifyMobileNoViewModel by viewModel()

    override fun onViewReady() {
        // The collectors are launched before the verification call, so its outcome events already
        // have a listener.
        addObservers()
        launchWhenStarted {
            if (isDebug())
                delay(2_000)
            viewModel.verifyMobileNumber()
        }
    }

    private fun addObservers() {
        launchWhenStarted {
            viewModel.channel.collect {
                when (it) {
                     SAInputMobileViewModel.Events.NavigateToGuideLinesScreen -> buildOutAnimation(true) {
                        val action =
                            SAVerifyMobileNoFragmentDirections.actionSaVerifyDeviceLoaderFragmentToSaGuideLinesFragment()
                        findNavController().navigate(action)
                    }
                    is SAInputMobileViewModel.Events.ResumeApplication -> buildOutAnimation(true) {
                        val action =
                            SAVerifyMobileNoFragmentDirections.actionSaVerifyDeviceLoaderFragmentToSaLoaderFragment(it.stepTypeId)
                        findNavController().navigate(action)
                    }
                }
            }
        }
        launchWhenStarted {
            viewModel.baseEvents.collect {
                when(it){
                    is BaseViewModel.BaseEvent.ShowErrorMessage -> {
                        // Dismissing the error dialog pops this screen off the back stack, and any
                        // other base event is ignored.
                        DialogBox.ok(
                            msg = it.msg,
                            onDismiss = {
                                findNavController().navigateUp()
                            }
                        ).show(childFragmentManager)
                    }else -> {}
                }
            }
        }
    }

    private fun finishWithDialog(string : String?, desc: String?){
        // Null texts become empty strings, and both clicking and dismissing the dialog finish the
        // hosting activity.
        DialogBox.ok(
            msg = desc.orEmpty(),
            buttonText = string.orEmpty(),
            onClick = { activity?.finish() },
            onDismiss = { activity?.finish() }
        ).show(childFragmentManager)
    }

    override fun buildOutAnimation(uselessAnimation: Boolean , buildOutComplete: () -> Unit){
        // An empty view array is passed to buildOut, so only the flag and the completion callback
        // reach it.
        buildOut( arrayOf(), uselessAnimation , buildOutComplete)
    }

    /**
     * The empty body means a back press triggers no action from this screen.
     */
    override fun onBackPress() {}

}
