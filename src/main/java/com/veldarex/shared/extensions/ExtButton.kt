package com.veldarex.shared.extensions

import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec
import com.google.android.material.progressindicator.IndeterminateDrawable

/** Shows a spinning indicator as the button's icon and takes no clicks until [hideProgressBar]. */
fun MaterialButton.showProgressBar() {
    icon = IndeterminateDrawable.createCircularDrawable(context, CircularProgressIndicatorSpec(context, null))
    isClickable = false
}

fun MaterialButton.hideProgressBar() {
    icon = null
    isClickable = true
}
