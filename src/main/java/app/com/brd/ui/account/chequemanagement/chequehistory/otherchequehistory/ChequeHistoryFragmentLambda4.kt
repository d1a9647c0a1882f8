/*
 * Forwards each reported position to one fragment's scroll field; a null argument fails the cast.
 */
package app.com.brd.ui.account.chequemanagement.chequehistory.otherchequehistory

class ChequeHistoryFragmentLambda4(private val fragment: ChequeHistoryFragment) : Function1<Int?, Any?> {


	override operator fun invoke(it: Int?): Any? {
		return ChequeHistoryFragment.onScrollPositionChanged(fragment, it as Int)

	}

}
