package com.veldarex.forgotpassword.presentation.recovercredentialsbmv

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the default [ViewModelProvider.Factory] of the host activity of [fragment]
 * for a view model scoped to that activity.
 */
class RcbmvActivityFactoryProducer(private val fragment: Fragment) : (() -> ViewModelProvider.Factory) {
	// Returns the default factory of the host activity.
	override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
