/*
 * Wraps a fragment's back navigation as a no-argument function, so invoking it navigates back from
 * that fragment.
 */
package app.com.brd.ui.sidemenu.settings.aliasmanagement.relinkalias

import com.veldarex.shared.extensions.navigateBack

internal class RelinkAliasNavigateBack(private val receiver: RelinkAliasFragment) : Function0<Unit> {

    override fun invoke() {
        goBack()
    }

    fun goBack() {
        receiver.navigateBack()
    }
}
