/*
 * Decodes an image file off the main thread, rotates it, and stores it; storing a non-null bitmap
 * hides the loader shown at construction and enables the button.
 */
package app.com.brd.ui.account.chequemanagement.digitalchequedeposit.imagedisplay.base

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import app.com.brd.utils.Utils
import app.com.brd.utils.extensions.toBitmap
import com.veldarex.shared.base.viewmodels.BaseViewModel
import com.veldarex.shared.extensions.vmScopeLaunch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

abstract class BaseImagePreviewViewModel : BaseViewModel() {

    var mBitmap : Bitmap? = null
        set(value) {
            // A loaded image ends the loading state and enables the button
            if (value != null) {
                hideLoader()
                vmScopeLaunch {
                    btnEnableState.emit(true)
                }
            }
            field = value
        }

    init {
        showLoader()
    }

    /**
     * Starts false, so the button stays disabled until a bitmap arrives.
     */
    val btnEnableState = MutableStateFlow(false)

    fun setBitmap(path: String): Job =
        viewModelScope.launch(Dispatchers.IO) {
          // A failed decode yields null, which leaves the loader visible and the button disabled.
          mBitmap = path.toBitmap()?.let { Utils.rotateBitmap(it, 270f) }
        }
}
