/*
 * Calls the wrapped producer and casts its result to ViewModelStoreOwner; a result of another type
 * throws ClassCastException.
 */
package app.com.brd.ui.accountopening.webview

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(private val ownerProducer: () -> Any?): () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer() as ViewModelStoreOwner
}
