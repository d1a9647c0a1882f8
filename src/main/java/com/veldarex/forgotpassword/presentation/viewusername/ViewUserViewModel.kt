package com.veldarex.forgotpassword.presentation.viewusername

import androidx.lifecycle.SavedStateHandle
import com.veldarex.shared.base.viewmodels.BaseViewModel

/**
 * Holds the recovered username that the set-username step hands to [ViewUsernameFragment] as its
 * `userName` argument.
 */
class ViewUserViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    val userName: String? = ViewUsernameFragmentArgs.fromSavedStateHandle(savedStateHandle).userName
}
