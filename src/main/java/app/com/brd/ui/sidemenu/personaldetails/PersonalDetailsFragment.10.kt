/*
 * Shows the personal details screen and routes the user onward from it. A camera-permission
 * request leads to an identity scan, and the scan's result is handed to a handler along with the
 * address text view. Both launchers must exist before the fragment starts, and `binding` may only
 * be read while `_binding` is set.
 */
package app.com.brd.ui.sidemenu.personaldetails

import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import app.com.brd.databinding.FragmentPersonalDetailsBinding
import app.com.brd.ui.activities.MainActivity
import app.com.brd.utils.extensions.isEnabled
import com.veldarex.shared.animation.AnimModel
import com.veldarex.shared.animation.ComponentAnimation
import com.veldarex.shared.base.fragment.BaseFragmentWithVm
import com.veldarex.shared.extensions.buildOut
import com.veldarex.shared.extensions.heading
import com.veldarex.shared.extensions.subHeading
import com.veldarex.shared.ocr.IdentityResultLauncher

class PersonalDetailsFragment : BaseFragmentWithVm<PersonalDetailsViewModel>(), View.OnClickListener {

    private var _binding: FragmentPersonalDetailsBinding? = null
    /**
     * This throws if it is read after `onDestroy` has cleared `_binding`.
     */
    private val binding get() = _binding!!
    private val verificationLauncher: IdentityResultLauncher =
        IdentityLauncher.init(this@PersonalDetailsFragment) {
            // `binding` is only read when a result arrives, so the view must still exist at that
            // point.
            IdentityResultHandler(this@PersonalDetailsFragment, binding.tvAddress1).handle(it)
        }

    // Starts the identity scan once the camera permission is granted
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                verificationLauncher.launch()
            }
        }

    internal fun navigateToDashboard() {
        val intent = Intent(requireActivity(), MainActivity::class.java).apply {
            // `CLEAR_TOP` removes any activities above an existing `MainActivity` in the task.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        requireActivity().startActivity(intent)
    }

    internal fun navigateToCongratulationsFragment() {
        findNavController().navigate(PersonalDetailsFragmentDirections.actionPersonalDetailsFragmentToCongratulationsFragment())
    }

    private fun disableButtonsOnCoolingPeriod(coolPeriod: Boolean) {

        // All five edit buttons receive the same flag through the `isEnabled` extension.
        binding.btnEditName.isEnabled(coolPeriod)
        binding.btnEditMobile.isEnabled(coolPeriod)
        binding.btnEditEmail.isEnabled(coolPeriod)
        binding.btnEditMailingAddress.isEnabled(coolPeriod)
        binding.btnEditCNIC.isEnabled(coolPeriod)
    }

    private fun relaunchOCR() {
        // This starts the scan directly, without going through the permission launcher.
        verificationLauncher.launch()
    }

    override fun buildOutAnimation(animate: Boolean, onFinished: () -> Unit) {
        buildOut(
            arrayListOf(
                AnimModel(binding.clRoot, ComponentAnimation.CARD),
                AnimModel(heading, ComponentAnimation.HEADING),
                AnimModel(subHeading, ComponentAnimation.SUB_HEADING)
            ),
            animate,
            onFinished
        )
    }

    fun onBackPressed(onFinished: () -> Unit) {
        // No `animate` argument is passed, so the default declared in the base class applies.
        buildOutAnimation(onFinished = onFinished)
    }

    override fun onStop() {
        super.onStop()
        // This resets the scroll to the top, so the screen opens at the top when shown again.
        binding.scrollView.scrollTo(0, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
