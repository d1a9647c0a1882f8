/*
 * Collects a guest's name and email and enables the sign-in button only when the email passes
 * fiIsValidEmail and the name is not blank. Tapping sign-in passes both values to SignInViewModel,
 * clears the back stack, then adds ComplaintReportDisplayFragment to fi_fragmentContainer as a new
 * back-stack entry. Tapping the background removes focus from both fields and hides the keyboard,
 * and back pops this fragment.
 */
package com.elnorel.v2complaint.presentation.signin.fragments

import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import com.elnorel.complaint.R
import com.elnorel.complaint.databinding.FiFragmentGuestSignInComplaintBinding
import com.elnorel.dicomplaint.ComplaintReportDependencyManager
import com.elnorel.shared.extensions.HideKeyboard
import com.elnorel.shared.extensions.fiClearBackStack
import com.elnorel.shared.extensions.fiIsValidEmail
import com.elnorel.shared.extensions.fiOnClick
import com.elnorel.shared.extensions.fiPopBackStack
import com.elnorel.shared.v2.base.BaseFragmentVB
import com.elnorel.v2complaint.presentation.complaintdisplay.ComplaintReportDisplayFragment
import com.elnorel.v2complaint.presentation.signin.viewmodels.SignInViewModel

class GuestSignInFragment : BaseFragmentVB<FiFragmentGuestSignInComplaintBinding>(
    FiFragmentGuestSignInComplaintBinding::inflate
) {

    /**
     * Created lazily on first access from the factory supplied by the shared dependency manager,
     * and scoped to this fragment.
     */
    private val viewModel by viewModels<SignInViewModel> {
        ComplaintReportDependencyManager.complaintReportDependencyManager.SignInViewModelFactory()
    }

    override fun isResizableSoftInput() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val root = binding.root
        root.fiOnClick {
            binding.etName.clearFocus()
            binding.etEmail.clearFocus()
            root.HideKeyboard()
        }
        setTextChangeListeners(binding)
        binding.btnBack.fiOnClick {
            fiPopBackStack()
        }
        binding.btnSignIn.fiOnClick {
            root.HideKeyboard()
            viewModel.signInAsGuest(binding.etName.text.toString(), binding.etEmail.text.toString())
            // Sign-in is requested before any navigation. The new fragment is added rather than
            // replacing anything, and addToBackStack records it under "TAG" so one back press
            // removes it again.
            fiClearBackStack()
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.setReorderingAllowed(true)
            transaction.add(R.id.fi_fragmentContainer, ComplaintReportDisplayFragment::class.java, null, "TAG")
            transaction.addToBackStack("TAG")
            transaction.commit()
        }
    }

    private fun setTextChangeListeners(binding: FiFragmentGuestSignInComplaintBinding) {
        // Both fields share one lambda, so editing either re-checks both; for example, a valid
        // email with a blank name leaves the button disabled. Before the first edit, the button
        // keeps whatever state the layout gives it.
        val afterTextChanged: (Editable?) -> Unit = {
            binding.btnSignIn.isEnabled =
                binding.etEmail.text.toString().fiIsValidEmail()
                        && binding.etName.text.toString().isNotBlank()
        }
        binding.etEmail.addTextChangedListener(
            afterTextChanged = afterTextChanged
        )
        binding.etName.addTextChangedListener(
            afterTextChanged = afterTextChanged
        )

    }
}
