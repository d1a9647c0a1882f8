/*
 * Resolves AddUBLBillViewModel through Koin on each call, taking the store from the owner
 * producer, choosing creation extras, and passing the fragment's Koin scope, qualifier and
 * parameters to resolveViewModel.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.veldarex.billsandpayments.presentation.billsandpayments.billmanagement.otherbills.add.ubl

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class AddUBLBillFragmentViewModelProvider(
	private val fragment: Fragment, private val qualifier: Qualifier?,
	private val ownerProducer: () -> ViewModelStoreOwner, private val extrasProducer: (() -> CreationExtras?)?,
	private val parameters: (() -> ParametersHolder)?
): () -> AddUBLBillViewModel {
	override fun invoke(): AddUBLBillViewModel {
		// The owner producer runs here rather than at construction, so the owner is only looked up
		// when the view model is requested.
		val viewModelStore = this.ownerProducer.invoke().viewModelStore
		val producedExtras = this.extrasProducer?.invoke()
		// Falls back to the fragment's own default extras, not the activity's, when the producer
		// is missing or yields null.
		val extras = if (producedExtras == null) {
			this.fragment.defaultViewModelCreationExtras
		} else {
			producedExtras
		}
		val scope = this.fragment.getKoinScope()
		val viewModelClass = AddUBLBillViewModel::class
		return resolveViewModel(viewModelClass, viewModelStore, null, extras, this.qualifier, scope, this.parameters)
	}
}
