package com.elnorel.shared.extensions

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.fragment.app.DialogFragment

/** Clears the dialog window's background so only the sheet's own layout is drawn. */
fun DialogFragment.fiMakeBackgroundTransparent() {
    dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
}
