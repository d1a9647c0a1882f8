package com.elnorel.v2complaint.presentation.complaintdisplay

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.elnorel.complaint.R
import com.elnorel.complaint.databinding.FiFragmentProfileComplaintBinding
import com.elnorel.dicomplaint.ComplaintReportDependencyManager
import com.elnorel.shared.base.BaseBottomSheetDialogFragment
import com.elnorel.shared.data.model.SignInResponse
import com.elnorel.shared.extensions.fiClearBackStack
import com.elnorel.shared.extensions.fiIncreaseHitArea
import com.elnorel.shared.extensions.fiOnClick
import com.elnorel.utility.FusionUtils
import com.elnorel.v2complaint.presentation.complaintdisplay.viewmodels.ProfileViewModel
import com.elnorel.v2complaint.presentation.mycomplaints.fragments.MyComplaintsFragment
import com.elnorel.v2complaint.presentation.signin.fragments.SignInFragment

/**
 * A [BaseBottomSheetDialogFragment] subclass that displays the user's profile details,
 * allows navigation to view complaints, and handles sign out functionality.
 */
internal class ProfileFragment : BaseBottomSheetDialogFragment<FiFragmentProfileComplaintBinding>(
    FiFragmentProfileComplaintBinding::class.java
) {

    // ViewModel instance, initialized lazily using the factory provided by the dependency manager
    private val viewModel: ProfileViewModel by viewModels {
        // The factory is only called when viewModel is first accessed, not when the fragment is
        // constructed.
        ComplaintReportDependencyManager.complaintReportDependencyManager.ProfileViewModelFactory()
    }

    /**
     * Initializes the UI and sets up user interactions.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no sign-in response or no user, the title, description and icon keep their layout
        // values.
        with(binding) {
            // Close button setup to dismiss the profile fragment/dialog
            btnClose.apply {
                fiIncreaseHitArea()
                fiOnClick { dismiss() }
            }

            // Fetch the current signed-in user's information and populate the profile header
            viewModel.currentSignInResponse()?.let { signInResponse ->
                signInResponse.user?.let { user ->
                    val userResultOrN: SignInResponse.User? = user
                    // The name is trimmed of surrounding whitespace, while the email is shown as
                    // it is.
                    tvTitle.text = user.fullName.trim()
                    tvDescription.text = user.email

                    // Only dev builds of the SDK log the user. The tag falls back to "TAG" if the
                    // class has no simple name.
                    if (FusionUtils.isDevBuildSDK()) Log.e(
                        SignInResponse.User::class.simpleName ?: "TAG",
                        "User $userResultOrN"
                    )

                    // Load profile image using Glide into the ImageView
                    Glide.with(root)
                        .load(user.avatar)
                        .placeholder(R.drawable.fi_ic_avatar)
                        .into(ivIcon)
                }
            }

            // Button to navigate to the "My Complaints" screen
            btnIssues.fiOnClick {
                // The activity's fragment manager runs this transaction, so the new screen is not
                // tied to this bottom sheet once it is dismissed.
                requireActivity().supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    // The fragment is added on top of what the container already holds, without
                    // replacing it, so Back returns to the earlier screen.
                    add(R.id.fi_fragmentContainer, MyComplaintsFragment::class.java, null, "TAG")
                    addToBackStack("TAG")
                }
                dismiss() // Close the profile fragment after navigation
            }

            // Sign out button handler
            btnSignOut.fiOnClick {
                // Sign-out runs only from the confirm action. Cancel leaves the session and this
                // sheet untouched.
                showTwoActionDialog(
                    getString(R.string.fi_title_sign_out),
                    getString(R.string.fi_desc_sign_out),
                    false,
                    true,
                    getString(R.string.fi_sign_out),
                    {
                        // Perform sign-out operations
                        viewModel.signOut()
                        // Close the fragment and clear the backstack
                        dismiss()
                        // This step comes before the sign-in transaction, so the sign-in entry is
                        // added after the clearing.
                        fiClearBackStack()
                        // Navigate to the sign-in fragment
                        requireActivity().supportFragmentManager.commit {
                            setReorderingAllowed(true)
                            add(
                                R.id.fi_fragmentContainer,
                                SignInFragment::class.java,
                                null,
                                "TAG"
                            )
                            // SignInFragment is recorded on the back stack under the same "TAG"
                            // name used for other entries.
                            addToBackStack("TAG")
                        }
                    },
                    getString(R.string.fi_cancel),
                    { /* No action on cancel */ }
                )
            }
        }
    }
}
