package app.com.brd.ui.dialogs.signinloader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.com.brd.databinding.SignInLoaderBinding

/**
 * The loader shown while the login screen signs in (sign_in_loader): shown and dismissed by
 * LoginEventCollector's ShowSignInLoader/HideSignInLoader. Written from those calls.
 */
class SignInLoaderDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        SignInLoaderBinding.inflate(inflater, container, false).root
}
