package app.com.brd.ui.smartaccount.cardactivationandsignup.biometricscan

import app.com.brd.databinding.FragmentSaBiometricScanBinding
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Smart account: the biometric scan step that the mailing address and the resume loader lead to. Its view model holds
 * no member and no Directions lead on from it, so the screen shows its views and goes back.
 */
class SABiometricScanFragment :
    BaseFragmentVBDIBP<FragmentSaBiometricScanBinding, SABiometricScanViewModel>(FragmentSaBiometricScanBinding::inflate) {

    override val viewModel: SABiometricScanViewModel by viewModel()

    override fun onViewReady() {
        binding.root.setKeyboardHideOnClickListener(true)
        binding.componentTopHeader.arrowBack.setSingleClickListener { onBackPress() }
    }

    override fun onBackPress() {
        navigateBack()
    }
}
