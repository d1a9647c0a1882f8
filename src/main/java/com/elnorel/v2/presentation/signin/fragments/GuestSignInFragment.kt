/*
 * Collects a guest's name and email and enables sign-in only while both are valid. On sign-in it
 * records the guest through SignInViewModel and pushes the bug report display onto the activity's
 * container. A shared text watcher re-runs validation after every edit to either field. Before the
 * first edit, the button keeps whatever enabled state the layout gives it.
 */
package com.elnorel.v2.presentation.signin.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.fragment.app.add
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels

import com.elnorel.bugreport.R
import com.elnorel.bugreport.databinding.FiFragmentGuestSignInBinding
import com.elnorel.di.BugReportDependencyManager
import com.elnorel.shared.extensions.fiClearBackStack
import com.elnorel.shared.extensions.fiIsValidEmail
import com.elnorel.shared.extensions.fiOnClick
import com.elnorel.shared.extensions.fiPopBackStack
import com.elnorel.shared.extensions.HideKeyboard
import com.elnorel.shared.v2.base.BaseFragmentVB
import com.elnorel.v2.presentation.bugreportdisplay.BugReportDisplayFragment
import com.elnorel.v2.presentation.signin.viewmodels.SignInViewModel

class GuestSignInFragment : BaseFragmentVB<FiFragmentGuestSignInBinding>(FiFragmentGuestSignInBinding::inflate) {


    /**
     * The view model comes from the dependency manager's factory and is scoped to this fragment.
     */
    private val viewModel: SignInViewModel by viewModels {
        BugReportDependencyManager.bugReportDependencyManager.SignInViewModelFactory()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {

            root.fiOnClick {
                etName.clearFocus()
                etEmail.clearFocus()

                root.HideKeyboard()
            }

            setTextChangeListeners(this)

            btnBack.fiOnClick {
                this@GuestSignInFragment.fiPopBackStack()
            }

            btnSignIn.fiOnClick {
                root.HideKeyboard()

                // No check is made here; input validity is enforced only through the button's
                // enabled state.
                viewModel.signInAsGuest(etName.text.toString(), etEmail.text.toString())

                this@GuestSignInFragment.fiClearBackStack()

                // This uses the activity's fragment manager, so the display fragment goes into the
                // activity container fi_fragmentContainer. Because this is an add rather than a
                // replace, other fragments' views already in that container are not removed by
                // this transaction.
                requireActivity().supportFragmentManager.commit {
                    setReorderingAllowed(true)
                    add<BugReportDisplayFragment>(R.id.fi_fragmentContainer, "TAG")
                    addToBackStack("TAG")
                }
            }
        }

    }


    /**
     * Both fields share one watcher, so an edit to either re-checks the two inputs together.
     */
    private fun setTextChangeListeners(binding: FiFragmentGuestSignInBinding) {
        binding.apply {

            val textWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    validateInputs(binding)
                }
            }

            etEmail.addTextChangedListener(textWatcher)
            etName.addTextChangedListener(textWatcher)

        }
    }

    /**
     * The email must pass fiIsValidEmail and the name must contain a non-whitespace character. For
     * example, name "  " with a valid email leaves the button disabled.
     */
    private fun validateInputs(binding: FiFragmentGuestSignInBinding){
        binding.apply {
            val isValidateEmail = etEmail.text.toString().fiIsValidEmail()
            val isValidateName = etName.text.toString().isNotBlank()

            btnSignIn.isEnabled = isValidateEmail && isValidateName
        }
    }

    override fun isResizableSoftInput() = true
}
