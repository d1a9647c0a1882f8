package com.veldarex.moreoptions.presentation.help.display

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.veldarex.moreoptions.R

class HelpFragmentDirections private constructor() {
    companion object {
        fun actionHelpFragmentToHelpDetailFragment(title: String): NavDirections =
            ActionHelpFragmentToHelpDetailFragment(title)
    }

    // No Args class reads the detail screen's title: it goes under the argument's own name (a guess, README).
    private data class ActionHelpFragmentToHelpDetailFragment(val title: String) : NavDirections {
        override val actionId: Int = R.id.action_helpFragment_to_helpDetailFragment

        override val arguments get() = bundleOf("title" to title)
    }
}
