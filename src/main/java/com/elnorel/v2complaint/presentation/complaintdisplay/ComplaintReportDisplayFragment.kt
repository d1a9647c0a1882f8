/*
 * Displays the bug-report home screen: a top bar showing the current user, a preview of the
 * captured screenshot, and buttons that open the report flow. The view model's state stream fills
 * in the user's name, email and avatar, and switches between the profile menu and a sign-in
 * button. The screenshot path is read from the shared session, decoded off the main thread, then
 * shown with rounded corners, and its shadow is tinted afterwards. The suggest and report buttons
 * set the session's isSuggestion flag and then add the same report fragment on top.
 */
package com.elnorel.v2complaint.presentation.complaintdisplay

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.palette.graphics.Palette
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.elnorel.complaint.R
import com.elnorel.complaint.databinding.FiFragmentBugReportDisplayComplaintBinding
import com.elnorel.dicomplaint.ComplaintReportDependencyManager
import com.elnorel.shared.extensions.fiLaunchWhenStarted
import com.elnorel.shared.extensions.fiOnClick
import com.elnorel.shared.extensions.fiShow
import com.elnorel.shared.extensions.fiSupportFragmentManager
import com.elnorel.shared.extensions.fiVisibility
import com.elnorel.shared.session.BugReportingAndComplaintSession
import com.elnorel.shared.v2.base.BaseFragmentVB
import com.elnorel.v2complaint.presentation.reportcomplaint.fragments.ReportIssueFragmentComplaint
import com.elnorel.v2complaint.presentation.signin.fragments.SignInFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ComplaintReportDisplayFragment :
    BaseFragmentVB<FiFragmentBugReportDisplayComplaintBinding>(FiFragmentBugReportDisplayComplaintBinding::inflate) {

    /**
     * Scoped to this fragment and built by the factory from the dependency manager, so it lives as
     * long as this fragment instance.
     */
    private val reportBugViewModel by viewModels<ComplaintReportDisplayViewModel> {
        ComplaintReportDependencyManager.complaintReportDependencyManager.BugReportDisplayViewModelFactory()
    }
    /**
     * Read once when the fragment object is constructed, so a path stored in the session
     * afterwards is not seen by this instance.
     */
    private val screenshot = BugReportingAndComplaintSession.getScreenShotPath()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.componentTopBar.ivMenu.setOnClickListener {
            ProfileFragment().fiShow(fiSupportFragmentManager)
        }
        binding.componentTopBar.btnSignIn.fiOnClick {
            requireActivity().supportFragmentManager.commit {
                setReorderingAllowed(true)
                // Added rather than replaced, so this screen stays underneath, and the back stack
                // entry lets Back remove the sign-in screen.
                add(R.id.fi_fragmentContainer, SignInFragment::class.java, null, "TAG")
                addToBackStack("TAG")
            }
        }
        initObservers()
    }

    private fun initObservers() {

        fiLaunchWhenStarted {
            reportBugViewModel.state.collect {
                binding.componentTopBar.tvTitle.text = it.name
                binding.componentTopBar.tvSubtitle.text = it.email
                Glide.with(binding.componentTopBar.root).load(it.imageUrl)
                    .placeholder(R.drawable.fi_ic_avatar).into(binding.componentTopBar.ivProfile)
                // The two calls take opposite flags, so exactly one of the menu icon and the
                // sign-in button is visible.
                binding.componentTopBar.ivMenu.fiVisibility(!it.isGuest)
                binding.componentTopBar.btnSignIn.fiVisibility(it.isGuest)
            }
        }

        fiLaunchWhenStarted {

            lifecycleScope.launch(Dispatchers.IO) {
                // The blocking submit().get() is why this runs on the IO dispatcher; any failure
                // gives null, the coroutine returns, and the screenshot view is left as it was.
                val bitmap = runCatching {
                    Glide.with(requireContext()).asBitmap().load(screenshot).submit().get()
                }.getOrNull() ?: return@launch

                withContext(Dispatchers.Main) {
                    val corner =
                        ShapeAppearanceModel.builder().setAllCorners(CornerFamily.ROUNDED, resources.getDimensionPixelSize(R.dimen._9sdp).toFloat()).build()
                    binding.ivScreenshot.shapeAppearanceModel = corner
                    // A signature from the current time gives each load a new cache key, so Glide
                    // does not serve an earlier cached image.
                    Glide.with(requireContext()).load(bitmap).signature(ObjectKey(System.currentTimeMillis().toString())).into(binding.ivScreenshot)
                }
                // Tint the screenshot's shadow with its dominant colour
                Palette.from(bitmap).generate { palette ->
                    if (palette != null) {
                        // The outline shadow colour properties exist only from API 28, so older
                        // devices keep the default shadow.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            // Falls back to black when the palette finds no dominant swatch.
                            val backgroundColor = palette.getDominantColor(Color.BLACK)
                            binding.ivScreenshot.outlineAmbientShadowColor = backgroundColor
                            binding.ivScreenshot.outlineSpotShadowColor = backgroundColor
                        }
                    }
                }
            }

            binding.btnSuggest.fiOnClick {
                // The session flag is the only difference from the report button; both open the
                // same fragment with no arguments.
                BugReportingAndComplaintSession.isSuggestion = true
                requireActivity().supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    add(R.id.fi_fragmentContainer, ReportIssueFragmentComplaint::class.java, null, "TAG")
                    addToBackStack("TAG")
                }
            }

            binding.btnReport.fiOnClick {
                BugReportingAndComplaintSession.isSuggestion = false
                requireActivity().supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    add(R.id.fi_fragmentContainer, ReportIssueFragmentComplaint::class.java, null, "TAG")
                    addToBackStack("TAG")
                }
            }

            binding.btnBack.fiOnClick {
                // Goes through the activity's normal back handling, which pops this screen's back
                // stack entry when there is one.
                activity?.onBackPressed()
            }
        }
    }
}
