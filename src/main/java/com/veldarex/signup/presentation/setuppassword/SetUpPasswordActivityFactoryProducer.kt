/*
 * Supplies the hosting activity's default view model factory, read anew on each call;
 * requireActivity throws if the fragment is not attached.
 */
package com.veldarex.signup.presentation.setuppassword

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class SetUpPasswordActivityFactoryProducer(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
