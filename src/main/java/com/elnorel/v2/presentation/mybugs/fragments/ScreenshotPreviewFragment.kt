/*
 * Shows one screenshot attachment drawn behind a transparent status bar, with a close button that
 * pops the back stack. The attachment comes from the "screenshot" argument through a view-model
 * factory, and the view model's screenshot flow feeds Glide. The window's system UI flags are
 * saved when the view is created and restored when it is destroyed, so those two methods must stay
 * paired.
 */
package com.elnorel.v2.presentation.mybugs.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.elnorel.bugreport.R
import com.elnorel.bugreport.databinding.FiFragmentScreenshotPreviewBinding
import com.elnorel.di.BugReportDependencyManager
import com.elnorel.shared.data.model.AttachmentDto
import com.elnorel.shared.data.model.AttachmentType
import com.elnorel.shared.extensions.fiLaunchWhenStarted
import com.elnorel.shared.extensions.fiOnClick
import com.elnorel.shared.extensions.fiPopBackStack
import com.elnorel.shared.extensions.fiSetStatusBarColor
import com.elnorel.shared.v2.base.BaseFragmentVB
import com.elnorel.v2.presentation.mybugs.viewmodels.ScreenshotPreviewViewModel

class ScreenshotPreviewFragment :
    BaseFragmentVB<FiFragmentScreenshotPreviewBinding>(FiFragmentScreenshotPreviewBinding::inflate) {
    /**
     * The factory runs lazily on first access; requireArguments throws without arguments, and a
     * missing "screenshot" entry yields an empty PICTURE attachment.
     */
    private val viewModel: ScreenshotPreviewViewModel by viewModels {
        BugReportDependencyManager.bugReportDependencyManager.ScreenshotPreviewViewModelFactory(
            (requireArguments().getParcelable<AttachmentDto>(
                "screenshot"
            ) ?: AttachmentDto(type = AttachmentType.PICTURE)
                )
        )
    }
    /**
     * Stays -1 until onViewCreated stores the window's earlier flags here.
     */
    private var systemUiVisibility = -1
    override fun onDestroyView() {
        super.onDestroyView()
        with(requireActivity().window) {
            decorView.systemUiVisibility = systemUiVisibility
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(requireActivity().window) {
            // Window has no such property, so this writes the fragment field; inside the next
            // with, the name means decorView's flags.
            systemUiVisibility = decorView.systemUiVisibility
            with(decorView) {
                systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
        }
        fiSetStatusBarColor(R.color.transparent)
        binding.apply {
            btnClose.fiOnClick { fiPopBackStack() }
        }
        initObservers()
    }

    private fun initObservers() {
        fiLaunchWhenStarted {
            viewModel.screenshot.collect { attachment ->
                if (attachment != null)
                    Glide.with(binding.ivScreenshot).load(attachment.url)
                        .placeholder(R.drawable.fi_ic_placeholder).error(R.drawable.fi_ic_error_placeholder)
                        .into(binding.ivScreenshot)
            }
        }
    }

}
