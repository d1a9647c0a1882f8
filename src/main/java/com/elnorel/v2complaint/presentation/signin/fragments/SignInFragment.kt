/*
 * Sign-in screen that turns the e-mail and password fields into a login request and reacts to the
 * resulting state. onViewCreated wires click handlers, input validation and state observation in
 * that order. The sign-in button sends a RequestLogin intent to SignInViewModel. The fragment then
 * collects the view model's state stream and maps each signInState to one UI action: a loading
 * dialog, an error dialog, navigation to the complaint display screen, or a reset.
 */
package com.elnorel.v2complaint.presentation.signin.fragments

import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import com.elnorel.complaint.R
import com.elnorel.complaint.databinding.FiFragmentSignInComplaintBinding
import com.elnorel.dicomplaint.ComplaintReportDependencyManager
import com.elnorel.shared.extensions.HideKeyboard
import com.elnorel.shared.extensions.fiClearBackStack
import com.elnorel.shared.extensions.fiIsValidEmail
import com.elnorel.shared.extensions.fiLaunchWhenStarted
import com.elnorel.shared.extensions.fiOnClick
import com.elnorel.shared.extensions.fiOpenForgotPassword
import com.elnorel.shared.extensions.fiPopBackStackImmediate
import com.elnorel.shared.extensions.fiSetKeyboardHideOnClickListener
import com.elnorel.shared.extensions.fiSupportFragmentManager
import com.elnorel.shared.v2.base.BaseFragmentVB
import com.elnorel.v2complaint.presentation.complaintdisplay.ComplaintReportDisplayFragment
import com.elnorel.v2complaint.presentation.signin.intent.SignInIntent
import com.elnorel.v2complaint.presentation.signin.state.SignInStatus
import com.elnorel.v2complaint.presentation.signin.viewmodels.SignInViewModel

class SignInFragment : BaseFragmentVB<FiFragmentSignInComplaintBinding>(FiFragmentSignInComplaintBinding::inflate) {

    /**
     * The view model is scoped to this fragment and built by the factory from the shared
     * ComplaintReportDependencyManager instance.
     */
    private val viewModel: SignInViewModel by viewModels {
        ComplaintReportDependencyManager.complaintReportDependencyManager.SignInViewModelFactory()
    }

    override fun isResizableSoftInput(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setClickEvents()
        setTextChangeListeners(binding)
        initObservers()
    }

    private fun setClickEvents() {
        binding.root.fiSetKeyboardHideOnClickListener()

        binding.btnBack.fiOnClick {
            // The activity and fragment manager are captured before popping, because afterwards
            // this fragment may already be detached and requireActivity would throw.
            val activity = requireActivity()
            val fm = fiSupportFragmentManager
            fiPopBackStackImmediate()
            // If the pop left nothing on the stack, the activity is finished instead of showing an
            // empty container.
            if (fm.backStackEntryCount == 0) {
                activity.finish()
            }
        }

        binding.btnForgotPassword.fiOnClick {
            requireActivity().fiOpenForgotPassword()
        }

        // Field values are read at click time. Validation only controls whether the button is
        // enabled.
        binding.btnSignIn.fiOnClick {
            viewModel.onIntent(
                SignInIntent.RequestLogin(
                    email = binding.etEmail.text.toString(),
                    password = binding.etPassword.text.toString()
                )
            )
        }
    }



    private fun initObservers() {
        fiLaunchWhenStarted {
            // Each emitted state is matched on signInState alone, so repeated emissions of the
            // same status repeat its action.
            viewModel.state.collect { state ->
                when (state.signInState) {
                    SignInStatus.SigningIn -> {
                        showLoadingDialog()
                    }
                    is SignInStatus.LoginFailed -> {
                        onSignInFailed(state.signInState)
                    }
                    is SignInStatus.LoginSuccess -> {
                        onSignInSuccess()
                    }
                    SignInStatus.NONE -> {
                        clearAll()
                    }
                }
            }

        }
    }

    /**
     * The back stack is cleared before the display fragment is added and pushed. Back then returns
     * past the sign-in screen.
     */
    private fun onSignInSuccess(){
        binding.root.HideKeyboard()
        hideLoadingDialog()
        fiClearBackStack()
        requireActivity().supportFragmentManager.commit {
            setReorderingAllowed(true)
            add(R.id.fi_fragmentContainer, ComplaintReportDisplayFragment::class.java, null, "TAG")
            addToBackStack("TAG")
        }
    }

    private fun onSignInFailed(state: SignInStatus.LoginFailed){
        hideLoadingDialog()
        // A null error or null fields fall back to empty strings, so the dialog still appears.
        showErrorDialog(title = state.error?.title ?: "", message = state.error?.description ?: "")
    }

    private fun setTextChangeListeners(binding: FiFragmentSignInComplaintBinding) {
        // Sign-in is enabled only for a valid e-mail and a password of at least 6 characters
        val onTextChange = { _: Editable? ->
            binding.btnSignIn.isEnabled =
                binding.etEmail.text.toString().fiIsValidEmail()
                        && binding.etPassword.text.toString().length >= 6
        }
        // Both fields share one listener, so editing either one re-checks both. The check runs
        // only after a text change.
        binding.etEmail.addTextChangedListener(afterTextChanged = onTextChange)
        binding.etPassword.addTextChangedListener(afterTextChanged = onTextChange)
    }

    /**
     * Called for the NONE status to dismiss any loading dialog and clear the e-mail field's error.
     */
    private fun clearAll(){
        hideLoadingDialog()
        binding.tvlEmail.error = null
        binding.tvlEmail.error = null
    }
}
