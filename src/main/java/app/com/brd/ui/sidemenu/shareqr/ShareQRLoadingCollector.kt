/*
 * Sets the fragment's root background to the concrete color when a true flag arrives; false leaves
 * the background unchanged.
 */
package app.com.brd.ui.sidemenu.shareqr

import app.com.brd.R
import kotlinx.coroutines.flow.FlowCollector

internal class ShareQRLoadingCollector(private val f: ShareQRFragment) : FlowCollector<Boolean>{
    override suspend fun emit(value: Boolean) {
        if (value) {
            f.binding.root.setBackgroundResource(R.color.concrete)
        }
    }
}
