/*
 * Supplies the fragment's view binding as a three-argument function object that inflates the
 * layout with the given inflater, parent and attach flag.
 */
package com.elnorel.v2complaint.presentation.imageeditor

import android.view.LayoutInflater
import android.view.ViewGroup
import com.elnorel.complaint.databinding.FiFragmentImageEditorComplaintBinding

internal object ImageEditorFragmentInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FiFragmentImageEditorComplaintBinding {
    override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean) =
        FiFragmentImageEditorComplaintBinding.inflate(layoutInflater, viewGroup, attachToParent)
}
