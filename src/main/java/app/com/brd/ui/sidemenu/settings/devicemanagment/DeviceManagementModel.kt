/*
 * One list row: drawable resource id, label, and tap callback.
 */
package app.com.brd.ui.sidemenu.settings.devicemanagment

data class DeviceManagementModel(
    val icon: Int,
    val name: String,
    val onClick: () -> Unit,
)
