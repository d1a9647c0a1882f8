package com.veldarex.shared.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import com.veldarex.shared.databinding.FragmentDialogBoxBinding

// Inflates the dialog box view binding; used as the binding factory for DialogBox.
internal object DialogBoxInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentDialogBoxBinding {
  override operator fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentDialogBoxBinding =
    FragmentDialogBoxBinding.inflate(inflater, parent, attachToParent)
}
