package app.com.brd.ui.account.login

import android.view.View
import app.com.brd.databinding.LoginFragmentBinding
import app.com.brd.ui.activities.OutsideActivity
import com.veldarex.shared.base.fragment.BaseFragmentVBDI
import com.veldarex.shared.extensions.setSingleClickListener

/**
 * The login screen: user name and password, the sign-in button and the links to forgotten
 * credentials and sign-up. Placed by BaseActivity; the sign-in runs in [LoginViewModel].
 */
class LoginFragment : BaseFragmentVBDI<LoginFragmentBinding, LoginViewModel>(LoginFragmentBinding::inflate) {

    override val viewModel: LoginViewModel by lazy(LazyThreadSafetyMode.NONE) {
        LoginViewModelProvider(this, null, ViewModelOwnerProducer(this), null, null).invoke()
    }

    override fun onViewReady() {
        binding.run {
            buildInAnimArrowUpButton(ibArrowUp)
            buildInAnimSwipeUpTextView(tvSwipeTo)
            loginButton.setSingleClickListener {
                viewModel.onLoginClicked(
                    usernameInput.text?.toString().orEmpty(),
                    passwordInput.text?.toString().orEmpty()
                )
            }
            forgotCredentials.setSingleClickListener {
                viewModel.onForgotCredentialsClicked()
            }
            signUpLabel.setSingleClickListener { OutsideActivity.startSignUp(requireActivity()) }
        }
    }

    fun logout() {
        viewModel.logout()
    }

    fun setLoginFieldsVisibility(visible: Boolean) {
        binding.group.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }
}
