/*
 * Returns the view model store of the lazily resolved owner, so the lazy owner is initialized on
 * the first call.
 */
package app.com.brd.ui.dialogs

import androidx.lifecycle.ViewModelStore
import kotlin.Lazy
import androidx.lifecycle.ViewModelStoreOwner

class StoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore =
        ownerDelegate.value.viewModelStore
}
