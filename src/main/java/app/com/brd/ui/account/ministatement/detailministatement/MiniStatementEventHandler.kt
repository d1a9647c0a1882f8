/*
 * Turns mini statement events into UI actions: an error message shows an OK dialog, and closing it
 * plays the fragment's exit animation and then navigates to the dashboard container.
 */
package app.com.brd.ui.account.ministatement.detailministatement

import app.com.brd.R
import com.veldarex.shared.extensions.navigate

import com.veldarex.shared.dialogs.DialogBox
import com.veldarex.shared.extensions.show

class MiniStatementEventHandler(private val fragment: DetailMiniStatementFragment) {
    suspend operator fun invoke(event: DetailMiniStatementViewModel.MiniStatementEvent) {
        when (event) {
            is DetailMiniStatementViewModel.MiniStatementEvent.ShowErrorMessage -> {
                // Both the click and dismiss callbacks lead to the dashboard, so the user leaves
                // this screen however the dialog closes.
                DialogBox.ok(msg = event.msg, onClick = {
                    fragment.buildOutAnimation {
                        fragment.navigate(R.id.dashboardFragmentContainer)
                    }
                }, onDismiss = {
                    fragment.buildOutAnimation {
                        fragment.navigate(R.id.dashboardFragmentContainer)
                    }
                }).show(fragment.childFragmentManager)
            }
        }
    }
}
