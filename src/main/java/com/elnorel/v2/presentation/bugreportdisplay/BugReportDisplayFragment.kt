/*
 * Shows the bug-report landing screen: a top bar filled from view model state, the stored
 * screenshot with rounded corners and a shadow tinted to its dominant color, and buttons that open
 * the sign-in or report-issue screen. onViewCreated wires the top-bar clicks and then calls
 * initObservers, which starts one block that collects state and another that loads the screenshot
 * and sets the report buttons. The report buttons share the session object: each writes
 * isSuggestion before pushing ReportIssueFragment.
 */
package com.elnorel.v2.presentation.bugreportdisplay

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.palette.graphics.Palette
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.elnorel.bugreport.R
import com.elnorel.bugreport.databinding.FiFragmentBugReportDisplayBinding
import com.elnorel.di.BugReportDependencyManager
import com.elnorel.shared.extensions.fiLaunchWhenStarted
import com.elnorel.shared.extensions.fiOnClick
import com.elnorel.shared.extensions.fiShow
import com.elnorel.shared.extensions.fiSupportFragmentManager
import com.elnorel.shared.extensions.fiVisibility
import com.elnorel.shared.session.BugReportingAndComplaintSession
import com.elnorel.shared.v2.base.BaseFragmentVB
import com.elnorel.v2.presentation.reportissue.fragments.ReportIssueFragment
import com.elnorel.v2.presentation.signin.fragments.SignInFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BugReportDisplayFragment :
    BaseFragmentVB<FiFragmentBugReportDisplayBinding>(FiFragmentBugReportDisplayBinding::inflate) {

    /**
     * The factory comes from the shared dependency manager, and viewModels scopes the instance to
     * this fragment, so it keeps its state across configuration changes.
     */
    private val reportBugViewModel: BugReportDisplayViewModel by viewModels {
        BugReportDependencyManager.bugReportDependencyManager.BugReportDisplayViewModelFactory()
    }

    /**
     * The path is read once, when the fragment is built, so later session changes are not seen by
     * this instance.
     */
    private val screenshot: String = BugReportingAndComplaintSession.getScreenShotPath()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Whether this button or the sign-in button is visible is set by isGuest in the state
        // collector below.
        binding.componentTopBar.ivMenu.setOnClickListener {
            ProfileFragment().fiShow(fiSupportFragmentManager)
        }
        binding.componentTopBar.btnSignIn.fiOnClick {
            val signInFragment = SignInFragment::class.java

            val fragmentManager = requireActivity().supportFragmentManager
            val transaction: FragmentTransaction = fragmentManager.beginTransaction()

            val tag = "TAG"

            transaction.setReorderingAllowed(true)
            // add, not replace, puts the sign-in screen over this one, and the back stack entry
            // lets Back pop it and return here.
            transaction.add(R.id.fi_fragmentContainer, signInFragment, null, tag)
            transaction.addToBackStack(tag)
            transaction.commit()
        }

        initObservers()


    }

    private fun initObservers() {
        fiLaunchWhenStarted {
            // Each emitted state rewrites the whole top bar; for example, a state with isGuest =
            // true hides the menu and shows the sign-in button.
            reportBugViewModel.state.collect {
                binding.componentTopBar.tvTitle.text = it.name
                binding.componentTopBar.tvSubtitle.text = it.email

                // The avatar placeholder is shown while imageUrl loads.
                Glide
                    .with(binding.componentTopBar.root)
                    .load(it.imageUrl)
                    .placeholder(R.drawable.fi_ic_avatar)
                    .into(binding.componentTopBar.ivProfile)

                binding.componentTopBar.ivMenu.fiVisibility(!it.isGuest)
                binding.componentTopBar.btnSignIn.fiVisibility(it.isGuest)
            }

        }


        fiLaunchWhenStarted {

            // submit().get() blocks until the bitmap is decoded, so it runs on the IO dispatcher;
            // Glide rejects this call on the main thread.
            lifecycleScope.launch(Dispatchers.IO) {
                val mBitmap = try {
                    Glide.with(requireContext())
                        .asBitmap()
                        .load(screenshot)
                        .submit()
                        .get()
                } catch (e: Exception) {
                    // On any load failure the coroutine ends here, so the screenshot view keeps
                    // its default look and no shadow tint is computed.
                    return@launch
                }
                // View and resource access must happen on the main thread, so the coroutine
                // switches back to it only for this step.
                withContext(Dispatchers.Main) {
                    val cornerSize =
                        resources.getDimensionPixelSize(R.dimen._9sdp).toFloat()

                    val shapeAppearanceModel = ShapeAppearanceModel.builder()
                        .setAllCorners(CornerFamily.ROUNDED, cornerSize)
                        .build()
                    binding.ivScreenshot.shapeAppearanceModel = shapeAppearanceModel
                    // A time-based signature gives each load a new cache key, so a result cached
                    // earlier is not reused.
                    Glide
                        .with(requireContext())
                        .load(mBitmap)
                        .signature(ObjectKey(System.currentTimeMillis().toString() + ""))
                        .into(binding.ivScreenshot)
                }

                // Tint the screenshot's shadow with its dominant color
                Palette.from(mBitmap).generate { palette ->
                    if (palette != null) {
                        // Black is used when the palette finds no dominant swatch.
                        val shadowColor =
                            palette.getDominantColor(Color.BLACK)

                        safeBinding?.ivScreenshot?.run {
                            // outlineAmbientShadowColor and outlineSpotShadowColor exist only from API 28 (P).
                            // On older devices the shadow keeps its default color.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                outlineAmbientShadowColor = shadowColor
                                outlineSpotShadowColor = shadowColor
                            }
                        }
                    }
                }
            }

            // Both report buttons push the same fragment and differ only in the flag: true here
            // for a suggestion.
            binding.btnSuggest.fiOnClick {
                // The flag is written before the transaction is committed, so it is already set
                // when the new fragment is created.
                BugReportingAndComplaintSession.isSuggestion = true

                val reportIssueFragment = ReportIssueFragment::class.java

                val fragmentManager = requireActivity().supportFragmentManager
                val transaction: FragmentTransaction = fragmentManager.beginTransaction()

                val tag = "TAG"

                transaction.setReorderingAllowed(true)
                transaction.add(R.id.fi_fragmentContainer, reportIssueFragment, null, tag)
                transaction.addToBackStack(tag)
                transaction.commit()
            }

            binding.btnReport.fiOnClick {

                // False marks this as a bug report, not a suggestion.
                BugReportingAndComplaintSession.isSuggestion = false

                val reportIssueFragment = ReportIssueFragment::class.java

                val fragmentManager = requireActivity().supportFragmentManager
                val transaction: FragmentTransaction = fragmentManager.beginTransaction()

                val tag = "TAG"

                transaction.setReorderingAllowed(true)
                transaction.add(R.id.fi_fragmentContainer, reportIssueFragment, null, tag)
                transaction.addToBackStack(tag)
                transaction.commit()
            }

        }
    }


}
