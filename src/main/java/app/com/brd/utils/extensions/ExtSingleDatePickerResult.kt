package app.com.brd.utils.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import com.veldarex.shared.constant.Constants

/**
 * The date that the single date picker hands back: its request and the date under the keys that [Constants] names
 * (written from the remittance payee's details step, which asks for the date of birth).
 */
fun Fragment.setSingleDatePickerFragmentResultListener(onResult: (String) -> Unit) =
    setFragmentResultListener(Constants.SINGLE_DATE_REQUEST) { _, bundle ->
        onResult(bundle.getString(Constants.SINGLE_DATE_RESULT).orEmpty())
    }
