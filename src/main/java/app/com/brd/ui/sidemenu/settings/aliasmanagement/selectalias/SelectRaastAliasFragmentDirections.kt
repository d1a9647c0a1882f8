package app.com.brd.ui.sidemenu.settings.aliasmanagement.selectalias

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import app.com.brd.R

/** The Raast ID step's action, written from SelectRaastAliasEventCollector; the bundle key is the argument's name. */
class SelectRaastAliasFragmentDirections private constructor() {
    companion object {
        fun actionSelectRaastAliasFragmentToSelectAliasCopyFragment(mobile: String): NavDirections =
            Action(R.id.action_selectRaastAliasFragment_to_selectAliasCopyFragment, bundleOf("mobile" to mobile))
    }

    private class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections
}
