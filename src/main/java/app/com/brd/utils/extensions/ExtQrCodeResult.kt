/*
 * Registers a listener for the scanner's request key on the calling fragment.
 */
package app.com.brd.utils.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import app.com.brd.ui.smartaccount.accountinfo.qrscanner.SAQrScannerFragment

/** Hands the code that [SAQrScannerFragment] returns to [onResult]. */
fun Fragment.setQrCodeResultListener(onResult: (String) -> Unit) {
    // A missing result string reaches onResult as an empty string.
    setFragmentResultListener(SAQrScannerFragment.requestKey()) { _, bundle ->
        onResult(bundle.getString(SAQrScannerFragment.resultKey()).orEmpty())
    }
}
