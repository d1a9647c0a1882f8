package com.veldarex.shared.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import com.veldarex.shared.constant.Constants

/**
 * The range that the date picker hands back: its request and the start and end dates under the keys that
 * [Constants] names (written from the Pay Anyone transaction history, which sorts by the two dates).
 */
fun Fragment.setDatePickerFragmentResultListener(onResult: (String, String) -> Unit) =
    setFragmentResultListener(Constants.DATE_REQUEST) { _, bundle ->
        onResult(
            bundle.getString(Constants.START_DATE_RESULT).orEmpty(),
            bundle.getString(Constants.END_DATE_RESULT).orEmpty()
        )
    }
