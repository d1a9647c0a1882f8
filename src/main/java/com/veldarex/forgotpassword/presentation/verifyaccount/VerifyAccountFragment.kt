/*
 * Takes the PIN and drives the follow-up checks for account recovery. A hidden text field receives
 * the typing, mirrors it into e1 to e4 and writes viewModel.pin, whose validity enables continue.
 * Continue is handed to the view model. Its base events go to EventCollector and its
 * verify-account events to VerifyAccountEventHandler. The identity launcher is started only when
 * the camera permission launcher reports a grant. A matching identity result leads to device
 * binding.
 */
package com.veldarex.forgotpassword.presentation.verifyaccount

import android.app.Activity
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.activityViewModels
import com.veldarex.forgotpassword.R
import com.veldarex.forgotpassword.databinding.FragmentVerifyAccountBinding
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.data.api.helper.APIHelper
import com.veldarex.shared.data.model.bmv.LocationData
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.enable
import com.veldarex.shared.extensions.repeatWhenStarted
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import com.veldarex.shared.ocr.model.IdentityResult
import com.veldarex.shared.ocr.registerForIdentityVerification
import com.veldarex.shared.sharedviewmodels.outside.forgotpassword.ForgotPasswordSharedViewModel
import com.veldarex.shared.utils.PermissionsManager.getPermissionLauncher
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withTimeoutOrNull
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Recover credentials, verify account step: the PIN sent for the account, then the OTP, and on a biometric
 * account the location and identity checks. Written from its collectors, its handler and its Directions.
 */
class VerifyAccountFragment :
    BaseFragmentVBDIBP<FragmentVerifyAccountBinding, VerifyAccountViewModel>(FragmentVerifyAccountBinding::inflate) {

    override val viewModel: VerifyAccountViewModel by viewModel()
    internal val sharedViewModel: ForgotPasswordSharedViewModel by activityViewModels()
    /**
     * Both launchers are created as properties during construction, because activity-result
     * launchers must be registered before the fragment is started.
     */
    internal val verificationLauncher = registerForIdentityVerification { handleVerificationResult(it) }
    internal val cameraPermissionLauncher = getPermissionLauncher { if (it) verificationLauncher.launch() }

    override fun onViewReady() {
        binding.hiddenEditText.setOnKeyListener(OtpKeyListener(binding))
        binding.hiddenEditText.doOnTextChanged { text, _, _, _ ->
            val pin = text.toString()
            // Position i gets the i-th character of the PIN, or an empty string, so deleting a
            // digit also clears its box, and characters past the fourth are not shown. For
            // example, "12" fills e1 and e2 and clears e3 and e4.
            listOf(binding.e1, binding.e2, binding.e3, binding.e4).forEachIndexed { i, field ->
                field.setText(pin.getOrNull(i)?.toString().orEmpty())
            }
            viewModel.pin.value = pin
        }
        binding.componentContinue.btnContinue.apply {
            text = getString(R.string.next)
            setSingleClickListener { viewModel.onConfirmButtonClicked() }
        }
        repeatWhenStarted {
            PinCombineFlow(arrayOf(viewModel.pin), viewModel).collectLatest { binding.componentContinue.btnContinue.enable(it) }
        }
        repeatWhenStarted { viewModel.baseEvents.collectLatest { EventCollector(this@VerifyAccountFragment).collect(it) } }
        repeatWhenStarted {
            viewModel.verifyAccountEvents.collectLatest { VerifyAccountEventHandler(this@VerifyAccountFragment).handle(it) }
        }
    }

    // A checked face that matches the account's CNIC binds the device; anything else is told to the user.
    private fun handleVerificationResult(result: IdentityResult) {
        // A cancelled or failed verification ends here, with no dialog.
        if (result.resultCode != Activity.RESULT_OK) return
        val face = result.facialResultData
        // Both face flags must be exactly true, so a missing facial result or a null flag counts
        // as a mismatch. The OCR CNIC must also equal forgotModel's cnicNumber.
        if (face?.isFaceRecognised == true && face.isExpressionsVerified == true &&
            result.ocrResultData?.cnic == viewModel.forgotModel.cnicNumber
        ) {
            viewModel.callDeviceBindingApi()
        } else {
            DialogBox.ok(getString(R.string.it_seems_we_couldn_t_match_your_face_to_your_cnic)).show(childFragmentManager)
        }
    }

    // Waits up to five seconds for the address; a found one is kept in APIHelper for the requests.
    internal suspend fun getLocationBPRD(): LocationData? {
        showLoader()
        // withTimeoutOrNull cancels a lookup slower than 5000 ms and yields null, which is treated
        // the same as no location found.
        val data = withTimeoutOrNull(5000) { VerifyAccountLocationLookup(this@VerifyAccountFragment).lookupLocation() }
        hideLoader()
        if (data == null) {
            DialogBox.ok(getString(R.string.location_error)).show(childFragmentManager)
            return null
        }
        APIHelper.latitude = data.latLng.latitude.toString()
        APIHelper.longitude = data.latLng.longitude.toString()
        APIHelper.area = data.area
        return data
    }

    override fun onBackPress() = VerifyAccountOnBackPressAction(this).invoke()
}
