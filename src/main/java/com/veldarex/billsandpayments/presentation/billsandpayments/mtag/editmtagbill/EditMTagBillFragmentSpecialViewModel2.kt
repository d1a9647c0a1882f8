/*
 * Resolves EditMTagBillViewModel through Koin when invoked. It gets the store from the owner
 * producer, and the creation extras from the optional producer or else the fragment's defaults.
 * The qualifier, the fragment's Koin scope and the optional parameters are passed along with them.
 */
package com.veldarex.billsandpayments.presentation.billsandpayments.mtag.editmtagbill

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

class EditMTagBillFragmentSpecialViewModel2(
    fragment: Fragment,
    qualifier: Qualifier?,
    ownerProducer: () -> ViewModelStoreOwner,
    extrasProducer: (() -> CreationExtras)?,
    parameters: (() -> ParametersHolder)?,
) : Function0<EditMTagBillViewModel> {
    private val extrasProducer: (() -> CreationExtras)?
    private val ownerProducer: () -> ViewModelStoreOwner
    private val parameters: (() -> ParametersHolder)?
    private val qualifier: Qualifier?
    private val fragment: Fragment

    init {
        this.fragment = fragment
        this.qualifier = qualifier
        this.ownerProducer = ownerProducer
        this.extrasProducer = extrasProducer
        this.parameters = parameters
    }

    @OptIn(KoinInternalApi::class)
    public override fun invoke(): EditMTagBillViewModel {
        // The owner is looked up on each call rather than at construction, so a producer that
        // returns the activity gives an activity-scoped instance.
        val viewModelStore: ViewModelStore = this.ownerProducer.invoke().viewModelStore
        // A null extrasProducer falls back to the fragment's own default extras, not the
        // activity's.
        var creationExtras: CreationExtras = this.extrasProducer?.invoke()
            ?: this.fragment.defaultViewModelCreationExtras
        // The null argument is the key, so resolveViewModel picks its default key for the class. A
        // store that already holds a matching view model returns that instance instead of creating
        // one.
        return resolveViewModel(
            EditMTagBillViewModel::class,
            viewModelStore,
            null,
            creationExtras,
            this.qualifier,
            this.fragment.getKoinScope(),
            this.parameters,
        )
    }
}
