package app.com.brd.utils.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel

/**
 * Selects the bottom-menu item at [item] (a [BottomMenu] ordinal): the request goes through the
 * activity's [MainActivitySharedViewModel], whose events MainActivity collects.
 */
fun Fragment.setBottomNavSelection(item: Int) {
    ViewModelProvider(requireActivity())[MainActivitySharedViewModel::class.java]
        .setBottomNavSelection(BottomMenu.entries[item])
}
