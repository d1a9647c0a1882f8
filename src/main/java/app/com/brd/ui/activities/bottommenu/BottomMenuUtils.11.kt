/*
 * Collapses the menu and switches the bottom-menu destination, first letting the current fragment
 * play its exit animation. navigateTo either treats its argument as a destination id (singleTop)
 * or inflates it as a navigation graph and targets that graph's id. It uses the shared
 * navController, navHostFragment and collapseMenu, and it navigates only when the hosted fragment
 * is one of three base fragment types.
 */
package app.com.brd.ui.activities.bottommenu

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.com.brd.utils.postDelayed
import com.veldarex.shared.base.fragment.BaseFragment
import com.veldarex.shared.base.fragment.BaseFragmentVB
import com.veldarex.shared.base.fragment.BaseFragmentVBDI
import com.veldarex.shared.extensions.startDestination

class BottomMenuUtils {

    inner class Menus {

        /**
         * Returns early, after collapsing the menu, when the user is already at the target, so
         * reselecting a tab does not reload it.
         */
        private fun navigateTo(fragment: Int, bundle: Bundle? = null, singleTop: Boolean = false, isPopBackStack: Boolean = true) {
            collapseMenu()

            var newDestinationId = fragment
            if (singleTop) {
                if (navController.currentDestination?.id == fragment) return
            } else {
                // Inflating the graph resource gives its start destination for the check below and
                // its own id as the navigation target.
                val graph = navController.navInflater.inflate(fragment)
                // With isPopBackStack false, the check is skipped and navigation happens even from
                // the graph's start destination.
                if (isPopBackStack && navController.currentDestination?.id == graph.startDestination) return
                newDestinationId = graph.id
            }

            // If the host is not added, nothing is navigated, although the menu has already been
            // collapsed.
            if (navHostFragment.isAdded) {
                // Only the first child fragment is used; an empty fragment list throws
                // IndexOutOfBoundsException.
                val it: Fragment = navHostFragment.childFragmentManager.fragments[0]
                // Navigate shortly after the current fragment's exit animation has been started
                when (it) {
                    is BaseFragment -> {
                        // The navigate call waits 500 ms after the exit animation starts.
                        // Fragments matching no branch are never navigated away from.
                        it.buildOutAnimation {
                            postDelayed(500) {
                                navController.navigate(newDestinationId, bundle)
                            }
                        }
                    }
                    is BaseFragmentVB -> {
                        it.buildOutAnimation {
                            postDelayed(500) {
                                navController.navigate(newDestinationId, bundle)
                            }
                        }
                    }
                    is BaseFragmentVBDI -> {
                        it.buildOutAnimation {
                            postDelayed(500) {
                                navController.navigate(newDestinationId, bundle)
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
