package app.com.brd.ui.sidemenu.personaldetails

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block run at the end of the location check: hides the loader.
 */
internal fun PersonalDetailsFragment.checkLocationStep(): suspend CoroutineScope.() -> Unit = {
    hideLoader()
}
