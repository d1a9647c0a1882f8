/*
 * Creates the history screen's binding from an inflater, an optional parent and an attach flag.
 * Being a function object, it can be passed wherever binding creation is needed.
 */
package app.com.brd.ui.account.chequemanagement.chequehistory.otherchequehistory

import android.view.LayoutInflater
import android.view.ViewGroup
import app.com.brd.databinding.FragmentChequeHistoryBinding

internal object ChequeHistoryFragmentInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentChequeHistoryBinding {


	override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): FragmentChequeHistoryBinding {

		return FragmentChequeHistoryBinding.inflate(inflater, container, attachToParent)


	}
}
