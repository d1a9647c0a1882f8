/*
 * Shows one attachment image in its own fragment. getInstance stores the Uri in the arguments, the
 * lazy uri reads it back, and onViewCreated has Glide load it into ivAttachment.
 */
package com.elnorel.v2.presentation.reportissue.fragments

import android.net.Uri
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.elnorel.bugreport.databinding.FiFragmentItemAttachmentBinding
import com.elnorel.shared.v2.base.BaseFragmentVB

internal class ItemAttachmentFragment : BaseFragmentVB<FiFragmentItemAttachmentBinding>(
    FiFragmentItemAttachmentBinding::inflate
) {

    /**
     * Read on first access and then cached, so the arguments must already be set; it is null when
     * they are missing.
     */
    private val uri: Uri? by lazy {
        arguments?.getParcelable(EXTRA_URI)
    }

    companion object {
        private const val EXTRA_URI = "EXTRA_URI"

        /**
         * Build instances here so that the Uri is in the arguments before the view is created.
         */
        fun getInstance(uri: Uri): ItemAttachmentFragment {
            val fragment = ItemAttachmentFragment()
            val bundle   = Bundle()

            bundle.putParcelable(EXTRA_URI, uri)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Glide.with(view).load(uri).into(binding.ivAttachment)
    }
}
