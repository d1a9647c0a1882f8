package app.com.brd.utils.extensions

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.com.brd.ui.activities.MainActivity
import com.veldarex.shared.sharedviewmodels.inside.BottomMenu
import com.veldarex.shared.sharedviewmodels.inside.MainActivitySharedViewModel

/**
 * Selects the bottom-menu item at [item] (a [BottomMenu] ordinal): the request goes through the
 * activity's [MainActivitySharedViewModel], whose events MainActivity collects. An index past the
 * items (the dashboard's) goes to MainActivity as it is, which then clears the selection.
 */
fun Fragment.setBottomNavSelection(item: Int) {
    val menu = BottomMenu.entries.getOrNull(item)
    if (menu == null) (activity as? MainActivity)?.setBottomNavSelection(item)
    else ViewModelProvider(requireActivity())[MainActivitySharedViewModel::class.java].setBottomNavSelection(menu)
}

/** Whether the app holds the fine (precise) location permission; the account-type step asks for both kinds. */
fun Fragment.hasFineLocationPermission(): Boolean =
    ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) ==
        PackageManager.PERMISSION_GRANTED

/** Whether the app holds the coarse (approximate) location permission. */
fun Fragment.hasCoarseLocationPermission(): Boolean =
    ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) ==
        PackageManager.PERMISSION_GRANTED
