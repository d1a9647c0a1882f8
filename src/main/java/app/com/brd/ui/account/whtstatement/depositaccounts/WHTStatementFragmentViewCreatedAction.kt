/*
 * Wraps a fragment as a no-argument callback that navigates that fragment back when invoked.
 */
package app.com.brd.ui.account.whtstatement.depositaccounts

import com.veldarex.shared.extensions.navigateBack

internal class WHTStatementFragmentViewCreatedAction(private val receiver: app.com.brd.ui.account.whtstatement.depositaccounts.WHTStatementFragment) :
kotlin.jvm.functions.Function0<kotlin.Unit>{

	override fun invoke() {
        // Invoking the callback and calling navigate directly both run the same back navigation.
        this.navigate()
	}

	fun navigate() {
		receiver.navigateBack();
	}
}
