/*
 * Stores two boolean flags in the app's preferences through the shared extensions: which dashboard
 * is the default, and whether the user has chosen yet. Both read false until written.
 */
package app.com.brd.ui.sidemenu.settings.dashboard_setting

import app.com.brd.App
import com.veldarex.shared.extensions.getBooleanDecrypted
import com.veldarex.shared.extensions.preference
import com.veldarex.shared.extensions.putAny

/**
 * Keeps the user's default dashboard (old or new) and whether the user has made that choice.
 */
object DefaultDashboardHelper {
    private const val KEY_OLD_DASHBOARD_SELECTED = "default_dashboard_old_selected"
    private const val KEY_SELECTION_DONE = "default_dashboard_selection_done"

    /**
     * Defaults to false, so the old dashboard counts as unselected until a choice is saved.
     */
    fun isOldDashboardSelected(): Boolean =
        App.getContext().preference.getBooleanDecrypted(KEY_OLD_DASHBOARD_SELECTED, false)

    fun saveDashboardSelection(isOldDashboard: Boolean) {
        App.getContext().preference.putAny(KEY_OLD_DASHBOARD_SELECTED, isOldDashboard)
    }

    fun isSelectionDone(): Boolean =
        App.getContext().preference.getBooleanDecrypted(KEY_SELECTION_DONE, false)

    /**
     * Only ever writes true; nothing here clears the flag.
     */
    fun markSelectionDone() {
        App.getContext().preference.putAny(KEY_SELECTION_DONE, true)
    }
}
