/*
 * Returns the lazily resolved owner's view model store, resolving the owner on the first call.
 */
package app.com.brd.ui.accountopening.webview

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore{
    override fun invoke() = ownerDelegate.value.viewModelStore
}
