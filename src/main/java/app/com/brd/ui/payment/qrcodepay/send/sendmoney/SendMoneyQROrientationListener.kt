/*
 * Keeps the image analysis use case's target rotation in step with the physical device
 * orientation, which arrives in degrees.
 */
package app.com.brd.ui.payment.qrcodepay.send.sendmoney

import android.content.Context
import android.view.OrientationEventListener
import android.view.Surface
import androidx.camera.core.ImageAnalysis

class SendMoneyQROrientationListener(
    private val imageAnalysis: ImageAnalysis,
    context: Context?
) : OrientationEventListener(context) {
    override fun onOrientationChanged(
        orientation: Int
    ) {
        // Each 90-degree band maps to a Surface constant. For example, 100 falls in 45 to 134 and
        // gives ROTATION_270, while 330, 10 or an unknown orientation (-1) gives ROTATION_0.
        val rotation: Int = if (orientation >= 45 && orientation < 135) {
            Surface.ROTATION_270
        } else if (orientation >= 135 && orientation < 225) {
            Surface.ROTATION_180
        } else if (orientation >= 225 && orientation < 315) {
            Surface.ROTATION_90
        } else {
            Surface.ROTATION_0
        }
        imageAnalysis.targetRotation = rotation
    }
}
