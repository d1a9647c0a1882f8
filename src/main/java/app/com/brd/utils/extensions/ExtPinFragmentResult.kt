package app.com.brd.utils.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import com.veldarex.shared.constant.Constants.PIN_OBJECT
import com.veldarex.shared.constant.Constants.PIN_RESULT

/** Hands the PIN that PINFragment sets as its fragment result to [onPin]. */
fun Fragment.setPINFragmentResultListener(onPin: (String) -> Unit) {
    setFragmentResultListener(PIN_RESULT) { _, bundle -> onPin(bundle.getString(PIN_OBJECT) ?: "") }
}
