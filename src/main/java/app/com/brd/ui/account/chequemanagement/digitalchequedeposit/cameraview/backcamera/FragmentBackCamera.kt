/*
 * Drives the back-side capture screen of the digital cheque deposit. The image path handed to
 * onContinueClick goes to the view model, which answers with a NavigateToNextScreen event carrying
 * a ChequeSession. The fragment collects those events while started and navigates to the back
 * image's confirmation with that session.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.cameraview.backcamera

import android.os.Bundle
import android.view.View
import app.com.brd.R
import app.com.brd.ui.account.chequemanagement.digitalchequedeposit.cameraview.base.BaseCameraFragment
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigateBack

/** The camera for the cheque's back side, written from BackCameraViewModel and the Directions that name it. */
class FragmentBackCamera : BaseCameraFragment<BackCameraViewModel>(BackCameraViewModel::class.java) {

    /**
     * This is a getter, so getString runs on every read and needs the fragment attached to a
     * context.
     */
    override val text: String get() = getString(R.string.back_side_of_your_cheque)
    /**
     * This is the base name for the saved capture; the front camera uses cheque_front, so the two
     * sides get different names.
     */
    override val fileName: String = "cheque_back"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Events come from a Channel read through receiveAsFlow, so each one reaches a single
        // collector once. An event sent while the screen is not started waits until collection
        // resumes.
        launchWhenStarted {
            viewModel.cameraEvents.collect {
                when (it) {
                    is BackCameraViewModel.BackCameraEvents.NavigateToNextScreen ->
                        navigateTo(FragmentBackCameraDirections.actionFragmentBackCameraToFragmentChequeBack(it.data))
                }
            }
        }
    }

    /**
     * Only the path is passed on; the view model decides what the next screen receives.
     */
    override fun onContinueClick(path: String) {
        viewModel.onImageCapture(path)
    }

    /**
     * This goes back without sending anything to the view model.
     */
    override fun onBackPressed() {
        navigateBack()
    }
}
