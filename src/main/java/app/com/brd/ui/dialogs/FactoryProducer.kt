/*
 * Picks the view model factory: the owner's default factory when the owner implements
 * HasDefaultViewModelProviderFactory, otherwise the fragment's own default factory; reading
 * ownerDelegate.value resolves the lazy owner on the first call.
 */
package app.com.brd.ui.dialogs

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class FactoryProducer(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory =
        ownerDelegate.value
            .let { owner ->
                if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory
                else null
            }
            ?: thisViewModels.defaultViewModelProviderFactory
}
