/*
 * Routes each clicked View to the fragment's single onClick handler.
 */
package app.com.brd.ui.account.wealthmanagement.invest

import android.view.View

class ViewClickListener(private val fragment: InvestFragment) : (View) -> Unit {
    override fun invoke(p1: View) { fragment.onClick(p1) }
}
