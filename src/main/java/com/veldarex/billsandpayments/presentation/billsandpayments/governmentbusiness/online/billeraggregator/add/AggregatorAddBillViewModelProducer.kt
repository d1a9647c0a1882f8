/*
 * Acts as a lazy producer that, on each call, resolves AggregatorAddBillViewModel through Koin. It
 * uses the ViewModelStore of the supplied owner, the fragment's Koin scope, the optional qualifier
 * and the optional parameters.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.governmentbusiness.online.billeraggregator.add

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class AggregatorAddBillViewModelProducer(
	private val fragment: Fragment,
	private val qualifier: Qualifier?,
	private val ownerProducer: () -> ViewModelStoreOwner,
	private val extrasProducer: (() -> CreationExtras)?,
	private val parameters: (() -> ParametersHolder)?
) : () -> AggregatorAddBillViewModel {
	/**
	 * When no extras producer is given, creation falls back to the fragment's default creation
	 * extras. The owner producer is called on every invoke, so the store it returns must already
	 * exist at that point.
	 */
	@OptIn(KoinInternalApi::class)
	override fun invoke(): AggregatorAddBillViewModel = resolveViewModel(
		AggregatorAddBillViewModel::class,
		ownerProducer().viewModelStore,
		null,
		extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
		qualifier,
		fragment.getKoinScope(),
		parameters,
	)
}
