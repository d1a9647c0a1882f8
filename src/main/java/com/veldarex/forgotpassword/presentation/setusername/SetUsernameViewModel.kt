package com.veldarex.forgotpassword.presentation.setusername

import androidx.lifecycle.SavedStateHandle
import com.veldarex.shared.base.viewmodels.BaseViewModel

/**
 * Holds the username that the verification step hands to [SetUsernameFragment] as its `userName`
 * argument, for the view-username choice.
 */
class SetUsernameViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    val userName: String = SetUsernameFragmentArgs.fromSavedStateHandle(savedStateHandle).userName
}
