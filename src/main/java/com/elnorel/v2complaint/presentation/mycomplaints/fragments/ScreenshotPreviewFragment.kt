/*
 * Shows one screenshot attachment full screen. onViewCreated saves the window's system UI flags,
 * switches to a stable fullscreen layout with a transparent status bar, and wires the close button
 * to pop the back stack. onDestroyView puts the saved flags back. The view model is built from the
 * "screenshot" argument, and its screenshot flow is collected in a coroutine launched by
 * fiLaunchWhenStarted, with Glide loading the attachment's url into the image view.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.elnorel.complaint.R
import com.elnorel.complaint.databinding.FiFragmentScreenshotPreviewComplaintBinding
import com.elnorel.dicomplaint.ComplaintReportDependencyManager
import com.elnorel.shared.data.model.AttachmentDto
import com.elnorel.shared.data.model.AttachmentType
import com.elnorel.shared.extensions.fiLaunchWhenStarted
import com.elnorel.shared.extensions.fiOnClick
import com.elnorel.shared.extensions.fiPopBackStack
import com.elnorel.shared.extensions.fiSetStatusBarColor
import com.elnorel.shared.v2.base.BaseFragmentVB
import com.elnorel.v2complaint.presentation.mycomplaints.viewmodels.ScreenshotPreviewViewModel

class ScreenshotPreviewFragment :
    BaseFragmentVB<FiFragmentScreenshotPreviewComplaintBinding>
        (FiFragmentScreenshotPreviewComplaintBinding::inflate) {

    /**
     * Holds the decor view flags read in onViewCreated and stays -1 until then; onDestroyView
     * writes this value back.
     */
    private var systemUiVisibility = -1

    private val viewModel by viewModels<ScreenshotPreviewViewModel> {
        // A missing "screenshot" argument falls back to an empty PICTURE attachment instead of
        // failing.
        ComplaintReportDependencyManager.complaintReportDependencyManager.ScreenshotPreviewViewModelFactory(
            requireArguments().getParcelable("screenshot")
                ?: AttachmentDto(type = AttachmentType.PICTURE)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireActivity().window.decorView.systemUiVisibility = systemUiVisibility
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireActivity().window.apply {
            // The current flags are read before being overwritten so that onDestroyView can
            // restore the activity's original state.
            systemUiVisibility = decorView.systemUiVisibility
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }

        fiSetStatusBarColor(R.color.transparent)

        binding.btnClose.fiOnClick {
            fiPopBackStack()
        }
        initObservers()
    }

    private fun initObservers() {
        fiLaunchWhenStarted {
            viewModel.screenshot.collect {
                // Null emissions are skipped, so whatever image was loaded before stays on screen.
                it?.apply {
                    Glide.with(binding.ivScreenshot).load(url)
                        .placeholder(R.drawable.fi_ic_placeholder)
                        .error(R.drawable.fi_ic_error_placeholder)
                        .into(binding.ivScreenshot)
                }
            }
        }
    }
}
