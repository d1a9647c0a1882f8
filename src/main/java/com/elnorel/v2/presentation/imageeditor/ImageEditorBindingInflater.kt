/*
 * Provides the inflate function for the image editor binding as a function object, passing the
 * inflater, parent and attach flag straight to the generated inflate.
 */
package com.elnorel.v2.presentation.imageeditor

import android.view.LayoutInflater
import android.view.ViewGroup
import com.elnorel.bugreport.databinding.FiFragmentImageEditorBinding

internal object ImageEditorBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FiFragmentImageEditorBinding {
  override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, autoAdd: Boolean): FiFragmentImageEditorBinding {
    return FiFragmentImageEditorBinding.inflate(inflater, parent, autoAdd)
  }
}
