/*
 * Drives the front-side capture screen. The image path handed to onContinueClick goes to
 * FrontCameraViewModel, which copies the session with frontImageUri set to that path and sends
 * NavigateToNextScreen. The fragment collects that event while started and navigates to the front
 * image's confirmation with the updated session.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.cameraview.frontcamera

import android.os.Bundle
import android.view.View
import app.com.brd.R
import app.com.brd.ui.account.chequemanagement.digitalchequedeposit.cameraview.base.BaseCameraFragment
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigateBack

/** The camera for the cheque's front side, written from the amount step's Directions and BaseCameraFragment. */
class FragmentFrontCamera : BaseCameraFragment<FrontCameraViewModel>(FrontCameraViewModel::class.java) {

    override val text: String get() = getString(R.string.front_side_of_your_cheque)
    /**
     * This is the base name for the saved capture; the back camera uses cheque_back, so the two
     * sides get different names.
     */
    override val fileName: String = "cheque_front"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The channel's send suspends until this collector takes the event, so a capture made
        // while the screen is stopped is delivered once collection resumes.
        launchWhenStarted {
            viewModel.cameraEvents.collect {
                when (it) {
                    is FrontCameraViewModel.FrontCameraEvents.NavigateToNextScreen ->
                        navigateTo(FragmentFrontCameraDirections.actionFragmentFrontCameraToFragmentChequeFront(it.data))
                }
            }
        }
    }

    override fun onContinueClick(path: String) {
        // For example, the path becomes data.copy(frontImageUri = path), and the date and amount
        // stay as they came in.
        viewModel.onImageCapture(path)
    }

    /**
     * This leaves without touching the session.
     */
    override fun onBackPressed() {
        navigateBack()
    }
}
