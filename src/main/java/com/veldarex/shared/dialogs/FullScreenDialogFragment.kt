/*
 * Base dialog fragment that shows its subclasses full screen, without a title bar.
 */
package com.veldarex.shared.dialogs

import android.os.Bundle
import androidx.fragment.app.DialogFragment

abstract class FullScreenDialogFragment : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before the dialog is built, so the theme takes effect.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }


}
