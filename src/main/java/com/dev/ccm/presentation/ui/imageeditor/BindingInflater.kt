/*
 * Adapts the generated view-binding inflate call to a plain three-argument function value, so code
 * expecting a (LayoutInflater, ViewGroup?, Boolean) function can create the editor screen's
 * binding.
 */
package com.dev.ccm.presentation.ui.imageeditor

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dev.ccm.databinding.FragmentImageEditorComplaintBinding

internal object BindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentImageEditorComplaintBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentImageEditorComplaintBinding {
        return FragmentImageEditorComplaintBinding.inflate(inflater, container, attachToParent)
    }
}
