/*
 * Supplies CreationExtras for a view model lookup: the given producer's result wins when it and
 * its result are non-null, otherwise the owner's default extras, or Empty when the owner has no
 * default factory.
 */
package app.com.brd.ui.dialogs

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class ExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) :
    () -> CreationExtras {

    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: ownerDelegate.value
            .let { owner ->
                if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras
                else CreationExtras.Empty
            }
}
