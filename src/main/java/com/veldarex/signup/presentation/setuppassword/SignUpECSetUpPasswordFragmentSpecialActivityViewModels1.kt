/*
 * Acts as a no-argument provider of the host activity's ViewModelStore, so view models built with
 * it are scoped to the activity.
 */
package com.veldarex.signup.presentation.setuppassword

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class SignUpECSetUpPasswordFragmentSpecialActivityViewModels1(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // requireActivity throws IllegalStateException when the fragment is not attached, so call
        // this only while attached.
        return fragment.requireActivity().viewModelStore
    }
}
