/*
 * Runs the selfie step as a loop between the view model and FaceRecognizerTester. Continue goes to
 * the view model, whose StartFacialRecognition event makes the fragment start the recognizer with
 * the session's CNIC image and itself as OnResultListener. The recognizer's callbacks are handed
 * back to the view model. Its later events either open the loader with the similarity or show
 * TryAgain, whose button calls onContinueClick and starts the loop again. Base error messages
 * appear in a plain dialog.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.facial

import androidx.navigation.fragment.findNavController
import app.com.brd.R
import app.com.brd.data.api.helpers.SmartAccountSession
import app.com.brd.databinding.FragmentSaFacialHelpBinding
import app.com.brd.ui.smartaccount.cardactivationandsignup.facial.FaceRecognizerTester.startFaceRecognizer
import com.veldarex.shared.base.fragment.BaseFragmentVBDIBP
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.launchWhenStarted
import com.veldarex.shared.extensions.navigateBack
import com.veldarex.shared.extensions.setKeyboardHideOnClickListener
import com.veldarex.shared.extensions.setSingleClickListener
import com.veldarex.shared.extensions.show
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Smart account: the selfie step. Continue starts the face recognizer with the CNIC's image; a match goes on to the
 * facial loader with its similarity, an error offers to try again.
 */
class SAFacialHelpFragment :
    BaseFragmentVBDIBP<FragmentSaFacialHelpBinding, SAFacialHelpViewModel>(FragmentSaFacialHelpBinding::inflate),
    FaceRecognizerTester.OnResultListener {

    /**
     * Koin supplies the view model.
     */
    override val viewModel: SAFacialHelpViewModel by viewModel()

    override fun onViewReady() {
        with(binding) {
            root.setKeyboardHideOnClickListener(true)
            componentTopHeader.arrowBack.setSingleClickListener { onBack() }
            componentContinue.btnContinue.apply {
                text = getString(R.string.next)
                setSingleClickListener { viewModel.onContinueClick() }
            }
        }
        launchWhenStarted {
            // Each event is handled as it arrives: navigation, a recognizer start, or a retry
            // dialog.
            viewModel.events.collect { event ->
                when (event) {
                    is SAFacialHelpViewModel.Events.NavigateToLoader -> findNavController().navigate(
                        SAFacialHelpFragmentDirections.actionSaFacialHelpFragmentToSaFacialLoaderFragment(event.similarity)
                    )
                    // A null CNIC image is passed as an empty string, so the recognizer still
                    // starts.
                    SAFacialHelpViewModel.Events.StartFacialRecognition ->
                        startFaceRecognizer(SmartAccountSession.cnicImageBase64.orEmpty(), this@SAFacialHelpFragment)
                    is SAFacialHelpViewModel.Events.TryAgain -> DialogBox.ok(
                        event.msg,
                        buttonText = getString(R.string.try_again),
                        onClick = { viewModel.onContinueClick() }
                    ).show(childFragmentManager)
                }
            }
        }
        launchWhenStarted {
            // Only ShowErrorMessage is handled; other base events are ignored here.
            viewModel.baseEvents.collect { event ->
                if (event is BaseViewModel.BaseEvent.ShowErrorMessage) DialogBox.ok(event.msg).show(childFragmentManager)
            }
        }
    }

    /**
     * Recognizer callback; the match is passed on unchanged for the view model to act on.
     */
    override fun onFaceMatched(imagePath: String, similarity: Float) {
        viewModel.onFaceMatched(imagePath, similarity)
    }

    override fun onSdkError(message: String, imagePath: String) {
        viewModel.onSdkError(imagePath, message)
    }

    /**
     * The header arrow and system back both use this, so going back has one path.
     */
    private fun onBack() {
        navigateBack()
    }

    override fun onBackPress() {
        onBack()
    }
}
