/*
 * Shows one attachment image in a fragment. getInstance puts the Uri into the arguments bundle,
 * the lazy uri property reads it back, and onViewCreated has Glide load it into the image view.
 */
package com.elnorel.v2complaint.presentation.reportcomplaint.fragments

import android.net.Uri
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.elnorel.complaint.databinding.FiFragmentItemAttachmentComplaintBinding
import com.elnorel.shared.v2.base.BaseFragmentVB

class ItemAttachmentFragment :
    BaseFragmentVB<FiFragmentItemAttachmentComplaintBinding>(FiFragmentItemAttachmentComplaintBinding::inflate) {
    companion object {
        /**
         * Passing the Uri through arguments rather than the constructor lets it survive the system
         * recreating the fragment.
         */
        fun getInstance(uri: Uri) = ItemAttachmentFragment().apply {
            arguments = Bundle().apply {
                putParcelable(EXTRA_URI, uri)
            }
        }

        private const val EXTRA_URI = "EXTRA_URI"
    }

    /**
     * Resolved on first use, which here is in onViewCreated. It is null if the fragment was
     * created without getInstance.
     */
    private val uri: Uri? by lazy {
        arguments?.getParcelable(EXTRA_URI)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Glide.with(view) ties the request to the lifecycle of the view's host, so the load does
        // not outlive it.
        Glide
            .with(view)
            .load(uri)
            .into(binding.ivAttachment)
    }


}
