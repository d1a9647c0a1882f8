/*
 * Adds a suspending getLocation to SettingsFragment by delegating to the shared
 * awaitLocationAddress extension, so it must be called from a coroutine.
 */
package app.com.brd.ui.sidemenu.settings.display

import com.veldarex.shared.data.model.bmv.LocationData
import com.veldarex.shared.utils.extensions.awaitLocationAddress

internal suspend fun SettingsFragment.getLocation(): LocationData = awaitLocationAddress()
