package com.veldarex.shared.extensions

import android.app.Activity
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Colours the navigation bar with the colour resource [color]. */
fun Activity.setNavigationBarColor(@ColorRes color: Int) {
    window.navigationBarColor = ContextCompat.getColor(this, color)
}

/** Lets a bottom sheet's own rounded background show: the sheet's container draws nothing. */
fun androidx.fragment.app.DialogFragment.setTransparentBackground() {
    (view?.parent as? android.view.View)?.setBackgroundColor(android.graphics.Color.TRANSPARENT)
}
