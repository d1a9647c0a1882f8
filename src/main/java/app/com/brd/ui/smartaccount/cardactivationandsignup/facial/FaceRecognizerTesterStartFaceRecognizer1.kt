/*
 * Coroutine body that starts FaceRecognizerTester recognition on the CNIC image, using the
 * fragment's context.
 */
package app.com.brd.ui.smartaccount.cardactivationandsignup.facial

import androidx.fragment.app.Fragment
import app.com.brd.utils.extensions.isDebug
import kotlinx.coroutines.CoroutineScope

internal class FaceRecognizerTesterStartFaceRecognizer1(
    val cnicImageBase64: String,
    val fragment: Fragment,
    val onResultListener: FaceRecognizerTester.OnResultListener
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        isDebug()
        isDebug()
        isDebug()
        // requireContext() throws IllegalStateException if the fragment is detached when this
        // runs.
        FaceRecognizerTester.startRecognition(cnicImageBase64, fragment.requireContext())
    }
}
