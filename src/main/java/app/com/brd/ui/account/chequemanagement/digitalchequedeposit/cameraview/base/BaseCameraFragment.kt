/*
 * Provides a shared camera screen for subclasses. It hides the header, title and bottom
 * navigation, then shows the subclass's text. After three seconds it hides the rotate-device hint
 * and starts the camera preview. Each capture's result, as a string, goes to onContinueClick;
 * navigateTo lets subclasses move on.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.cameraview.base

import android.os.Bundle
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.com.brd.databinding.FragmentCameraBinding
import app.com.brd.utils.CameraManager
import app.com.brd.utils.goneViews
import com.veldarex.shared.extensions.hideBottomNav
import app.com.brd.utils.postDelayed
import com.veldarex.shared.base.fragment.BaseFragmentVMBP
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.hideTitleSubtitle
import com.veldarex.shared.extensions.hideTopHeader
import com.veldarex.shared.extensions.setSingleClickListener

abstract class BaseCameraFragment<VM : BaseViewModel>(vmClass: Class<VM>) :
    BaseFragmentVMBP<FragmentCameraBinding, VM>(FragmentCameraBinding::inflate, vmClass) {

    abstract val text : String
    abstract val fileName : String
    abstract fun onContinueClick(path: String)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hideTopHeader()
        hideTitleSubtitle(false)
        hideBottomNav()

        binding.apply {

            cameraLay.text = text

            // The capture and back buttons get their listeners only inside this delayed block, so
            // this code ignores taps on them for the first 3000 ms.
            postDelayed(3000) {
                goneViews(ivRotateDevice, tvRotatePhone)

                val camManager = CameraManager(previewView, this@BaseCameraFragment)

                btnTakeImage.setSingleClickListener {

                    // fileName is read on each tap, so a subclass can change it between captures.
                    camManager.takePhoto(fileName) {
                        onContinueClick(it.toString())
                    }
                }
                arrowBack.setSingleClickListener {
                    onBackPressed()
                }
            }
        }
    }

    fun navigateTo(directions: NavDirections) {

        findNavController().navigate(directions)
    }
}
