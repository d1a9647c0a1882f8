/*
 * Shows the signed-in user's profile in a bottom sheet and routes the user to their bug list or
 * back to sign-in. On view creation it fills the name, email and avatar from the view model's
 * stored sign-in response, then wires the close, issues and sign-out buttons. Both navigation
 * actions add a fragment to the hosting activity's container and then dismiss this sheet. Sign-out
 * asks for confirmation first.
 */
package com.elnorel.v2.presentation.bugreportdisplay

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.elnorel.bugreport.R
import com.elnorel.bugreport.databinding.FiFragmentProfileBinding
import com.elnorel.di.BugReportDependencyManager
import com.elnorel.shared.base.BaseBottomSheetDialogFragment
import com.elnorel.shared.data.model.SignInResponse
import com.elnorel.shared.extensions.fiClearBackStack
import com.elnorel.shared.extensions.fiIncreaseHitArea
import com.elnorel.shared.extensions.fiOnClick
import com.elnorel.utility.FusionUtils
import com.elnorel.v2.presentation.bugreportdisplay.viewmodels.ProfileViewModel
import com.elnorel.v2.presentation.mybugs.fragments.MyBugsFragment
import com.elnorel.v2.presentation.signin.fragments.SignInFragment

internal class ProfileFragment: BaseBottomSheetDialogFragment<FiFragmentProfileBinding>(FiFragmentProfileBinding::class.java) {
    /**
     * The view model comes from a factory on the shared dependency manager instance.
     */
    private val viewModel: ProfileViewModel by viewModels { BugReportDependencyManager.bugReportDependencyManager.ProfileViewModelFactory() }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnClose.fiIncreaseHitArea()
        binding.btnClose.fiOnClick {
            dismiss()
        }
        // If there is no sign-in response or it has no user, the labels and image keep whatever
        // the layout sets.
        viewModel.currentSignInResponse()?.user?.let {
            binding.tvTitle.text = it.fullName.trim()
            binding.tvDescription.text = it.email
            // The message is built from the user object's string form.
            val message = "User $it"
            // Only logged in dev builds of the SDK
            if (FusionUtils.isDevBuildSDK()) {
                Log.e(SignInResponse.User::class.simpleName ?: "TAG", message)
            }
            // Glide shows the placeholder while the avatar URL loads.
            Glide.with(binding.root).load(it.avatar)
                .placeholder(R.drawable.fi_ic_avatar)
                .into(binding.ivIcon)
        }
        binding.btnIssues.fiOnClick {
            // The activity's fragment manager is used rather than this sheet's, so the added
            // screen stays after the sheet is dismissed, and the back button returns past it.
            requireActivity().supportFragmentManager
                .beginTransaction()
                .setReorderingAllowed(true)
                .add(R.id.fi_fragmentContainer, MyBugsFragment::class.java, null, "TAG")
                .addToBackStack("TAG")
                .commit()
            dismiss()
        }
        binding.btnSignOut.fiOnClick {
            showTwoActionDialog(
                getString(R.string.fi_title_sign_out),
                getString(R.string.fi_desc_sign_out),
                false,
                true,
                getString(R.string.fi_sign_out),
                {
                    // Signing out happens before the back stack is cleared and the sign-in screen
                    // is added.
                    viewModel.signOut()
                    dismiss()
                    fiClearBackStack()
                    requireActivity().supportFragmentManager
                        .beginTransaction()
                        .setReorderingAllowed(true)
                        .add(R.id.fi_fragmentContainer, SignInFragment::class.java, null, "TAG")
                        .addToBackStack("TAG")
                        .commit()
                },
                getString(R.string.fi_cancel),
                {}
            )
        }
    }
}
