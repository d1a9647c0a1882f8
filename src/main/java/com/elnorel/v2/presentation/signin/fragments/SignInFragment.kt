/*
 * Runs a sign-in screen. The typed e-mail and password go to the view model as a login request,
 * and the fragment shows the view model's state stream as loading, error or success UI.
 * onViewCreated sets up the click handlers, then the text watchers that gate the sign-in button,
 * then the state collector. On success the back stack is cleared and a bug report display fragment
 * is added to the activity's container. The back button pops the stack and finishes the activity
 * once the stack is empty.
 */
package com.elnorel.v2.presentation.signin.fragments

import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.elnorel.bugreport.R
import com.elnorel.bugreport.databinding.FiFragmentSignInBinding
import com.elnorel.di.BugReportDependencyManager
import com.elnorel.shared.extensions.fiClearBackStack
import com.elnorel.shared.extensions.fiIsValidEmail
import com.elnorel.shared.extensions.fiLaunchWhenStarted
import com.elnorel.shared.extensions.fiOnClick
import com.elnorel.shared.extensions.fiOpenForgotPassword
import com.elnorel.shared.extensions.fiPopBackStackImmediate
import com.elnorel.shared.extensions.fiSetKeyboardHideOnClickListener
import com.elnorel.shared.extensions.fiSupportFragmentManager
import com.elnorel.shared.extensions.HideKeyboard
import com.elnorel.shared.v2.base.BaseFragmentVB
import com.elnorel.v2.presentation.bugreportdisplay.BugReportDisplayFragment
import com.elnorel.v2.presentation.signin.intent.SignInIntent
import com.elnorel.v2.presentation.signin.state.SignInStatus
import com.elnorel.v2.presentation.signin.viewmodels.SignInViewModel

class SignInFragment : BaseFragmentVB<FiFragmentSignInBinding>
    (FiFragmentSignInBinding::inflate) {

    /**
     * The factory is used only when no SignInViewModel exists yet for this fragment, so the
     * instance and its state outlive configuration changes.
     */
    private val viewModel: SignInViewModel by viewModels {
        BugReportDependencyManager.bugReportDependencyManager
            .SignInViewModelFactory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setClickEvents()
        setTextChangeListeners(binding)
        initObservers()
    }

    override fun isResizableSoftInput() = true

    private fun setClickEvents() {
        with(binding) {

            root.fiSetKeyboardHideOnClickListener()

            btnBack.fiOnClick {
                // The activity and fragment manager are read before the pop, because popping may
                // remove this fragment, and requireActivity would then throw.
                val activity = requireActivity()
                val fiSupportFragmentManager = fiSupportFragmentManager

                fiPopBackStackImmediate()

                // Close the host activity once nothing is left to go back to
                if (fiSupportFragmentManager.backStackEntryCount == 0) {
                    activity.finish()
                }
            }

            btnForgotPassword.fiOnClick {
                requireActivity().fiOpenForgotPassword()
            }

            // The field text is sent untrimmed, exactly as typed.
            btnSignIn.fiOnClick {
                viewModel.onIntent(
                    intent = SignInIntent.RequestLogin(
                        email = etEmail.text.toString(),
                        password = etPassword.text.toString()
                    )
                )
            }

        }
    }

    private fun initObservers() {
        fiLaunchWhenStarted {
            // Branches are tested top to bottom, and a status that matches none of them is
            // ignored. SigningIn and NONE are matched by equality, while LoginSuccess and
            // LoginFailed are matched by type because they carry data such as the error.
            viewModel.state.collect { state ->
                when  {
                    state.signInState == SignInStatus.SigningIn -> {
                        showLoadingDialog()
                    }

                    state.signInState == SignInStatus.NONE -> {
                        clearAll()
                    }

                    state.signInState is SignInStatus.LoginSuccess -> {
                        onSignInSuccess()
                    }

                    state.signInState is SignInStatus.LoginFailed -> {
                        onSignInFailed(state.signInState)
                    }
                }

            }
        }
    }

    /**
     * A missing error, title or description becomes an empty string, so the error dialog is still
     * shown.
     */
    private fun onSignInFailed(loginFailed: SignInStatus.LoginFailed) {
        hideLoadingDialog()
        showErrorDialog(loginFailed.error?.title ?: "", loginFailed.error?.description ?: "")
    }

    private fun onSignInSuccess() {
        binding.root.HideKeyboard()
        hideLoadingDialog()
        // Clearing first makes the display fragment the only back-stack entry, and it is both
        // added and tagged under "TAG".
        fiClearBackStack()

        val fragmentManager: FragmentManager = requireActivity().supportFragmentManager
        fragmentManager.beginTransaction().apply {
            setReorderingAllowed(true)
            add(
                R.id.fi_fragmentContainer,
                BugReportDisplayFragment::class.java,
                null,
                "TAG"
            )
            addToBackStack("TAG")
            commit()
        }
    }

    private fun setTextChangeListeners(binding: FiFragmentSignInBinding) {
        // Sign-in is enabled only for a valid e-mail and a password of at least 6 characters
        val afterTextChanged: (Editable?) -> Unit = {
            with(binding) {
                // This is re-evaluated after every edit to either field. For example, a
                // 5-character password keeps the button disabled, and typing a sixth enables it if
                // the e-mail passes fiIsValidEmail. Until the first edit, the button keeps
                // whatever enabled state the layout gives it.
                btnSignIn.isEnabled =
                    etEmail.text.toString().fiIsValidEmail() &&
                            etPassword.text.toString().length >= 6
            }
        }

        binding.etEmail.addTextChangedListener(afterTextChanged = afterTextChanged)
        binding.etPassword.addTextChangedListener(afterTextChanged = afterTextChanged)
    }

    /**
     * Runs for the NONE status: it hides any loading dialog and clears the error shown on the
     * e-mail input layout.
     */
    private fun clearAll() {
        hideLoadingDialog()

        with(binding) {
            tvlEmail.error = null
            tvlEmail.error = null
        }
    }

}
